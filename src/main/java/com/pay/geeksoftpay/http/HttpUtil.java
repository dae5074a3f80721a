/*
 * Small HTTP helpers on the Apache HttpClient API. postJson wraps a JSON body in a POST, and
 * executeRequest builds a new client per call, adds headers and body, runs it and turns the
 * response into text with readText. closeQuietly then releases the streams. Failures along that
 * path end in a null result rather than an exception. reportOrder hands order details to an
 * OrderReportThread, so the caller does not wait on the network.
 */
package com.pay.geeksoftpay.http;

import android.app.Activity;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    /**
     * 使用指定编码读取一个流，编码不支持时使用UTF-8。
     *
     * @param stream 输入流
     * @param charsetName 编码
     * @return 字符串
     * @throws IOException 出错时
     */
    public static String readText(final InputStream stream, final String charsetName) throws IOException {
        return readText(stream, charsetName, "\n");
    }

    /**
     * 使用指定编码读取一个流，编码不支持时使用UTF-8。
     *
     * @param stream 输入流
     * @param charsetName 编码
     * @param newLine 每行后追加的分隔符
     * @return 字符串
     * @throws IOException 出错时
     */
    public static String readText(final InputStream stream, final String charsetName, final String newLine) throws IOException {
        if (stream != null) {
            BufferedReader reader = null;
            final StringBuilder builder = new StringBuilder();
            InputStreamReader isReader;
            try {
                // Only an unknown charset name throws here; the read then falls back to UTF-8
                // instead of failing.
                isReader = new InputStreamReader(stream, charsetName);
            } catch (UnsupportedEncodingException ex) {
                isReader = new InputStreamReader(stream, "UTF-8");
            }
            try {
                reader = new BufferedReader(isReader);
                String line;
                // readLine strips \r, \n or \r\n, and newLine is appended after every line, the
                // last included. So "a\r\nb" read with "\n" yields "a\nb\n".
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append(newLine);
                }
            } finally {
                // Closes in reverse argument order: isReader, then reader, then stream. reader can
                // still be null if BufferedReader construction failed, and the single-argument
                // closeQuietly skips null.
                closeQuietly(stream, reader, isReader);
            }
            return builder.toString();
        } else {
            // A null stream gives an empty string, not null.
            return "";
        }
    }

    /**
     * 关闭指定对象，忽略异常
     *
     * @param closeable closeable对象
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                // An IOException from close is dropped so that cleanup does not replace the
                // caller's result.
                closeable.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * 关闭指定对象
     *
     * @param closeables closeable对象
     */
    public static void closeQuietly(final Closeable... closeables) {
        if (closeables == null || closeables.length == 0) {
            return;
        }
        // Walks from last to first, so a wrapper passed after the stream it wraps is closed before
        // that stream.
        for (int i = closeables.length - 1; i > -1; i--) {
            HttpUtil.closeQuietly(closeables[i]);
        }
    }

    /**
     * 创建HTTP请求客户端。
     */
    public static DefaultHttpClient createHttpClient() {
        final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "utf8");
        // Turns off Expect: 100-continue, so a POST body goes out with the headers instead of
        // waiting for an interim reply.
        params.setBooleanParameter("http.protocol.expect-continue", false);

        // 注册http scheme
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only http on port 80 is registered, so an https URL needs useSslClient set to true.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        final ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
        return new DefaultHttpClient(ccm, params);
    }

    /**
     * HTTP POST提交Json请求。
     */
    public static JSONObject postJson(final String reqUrl, final Header[] headers,
                                      final JSONObject reqJson, final boolean useSslClient) {
        final HttpPost request = new HttpPost(reqUrl);
        request.addHeader(new BasicHeader("Content-Type", "application/json"));
        try {
            final HttpEntity entity = new StringEntity(reqJson.toString(), "utf-8");
            // ok200 is true, so any status other than 200 yields null.
            final String s = executeRequest(request, headers, entity, useSslClient, true);
            // An empty or unparsable body also yields null; callers must treat null as failure.
            if (!TextUtils.isEmpty(s)) {
                try {
                    return new JSONObject(s);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (UnsupportedEncodingException ex) {
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 执行请求。
     */
    public static String executeRequest(final HttpUriRequest request, final Header[] headers,
                                        final HttpEntity entity, final boolean useSslClient, final boolean ok200) {
        HttpClient httpClient;
        // A new client is created on every call, so no connection is reused across requests.
        if (useSslClient) {
            httpClient = createSslHttpClient();
        } else {
            httpClient = createHttpClient();
        }
        if (httpClient != null) {
            if (headers != null && headers.length > 0) {
                for (Header header : headers) {
                    request.addHeader(header);
                }
            }
            // The body is attached only to requests that can carry one, such as POST; otherwise it
            // is ignored.
            if (request instanceof HttpEntityEnclosingRequestBase && entity != null) {
                ((HttpEntityEnclosingRequestBase) request).setEntity(entity);
            }
            HttpResponse response;
            HttpEntity respEntity;
            try {
                response = httpClient.execute(request);
                // With ok200 false, the body is read whatever the status.
                if (ok200) {
                    final int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode != HttpStatus.SC_OK) {
                        return null;
                    }
                }
                respEntity = response.getEntity();
                return readText(respEntity.getContent(), "utf-8");
            } catch (IllegalStateException ex) {
            } catch (IOException ex) {
            } catch (Exception ex) {
            }
        }
        // Reached when execution or reading throws, since those exceptions are swallowed above.
        return null;
    }

    /**
     * 创建支持HTTPS的请求客户端。
     */
    public static DefaultHttpClient createSslHttpClient() {
        // Registers https on 443 with the default SSL socket factory and the browser-compatible
        // host name check, plus plain http on 80. Both sit behind a SingleClientConnManager, which
        // holds one connection at a time.
        X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
        SchemeRegistry registry = new SchemeRegistry();
        SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
        socketFactory.setHostnameVerifier(hostnameVerifier);
        registry.register(new Scheme("https", socketFactory, 443));
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        DefaultHttpClient client = new DefaultHttpClient();
        SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);
        DefaultHttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());
        // Set verifier
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        return httpClient;
    }

    /**
     * Returns at once, and the report runs on a new thread. The thread's constructor takes
     * payType, total and tradeNo first, so the arguments are reordered here.
     */
    public static void reportOrder(Activity activity, String tradeNo, String itemName, float total, String payType, String currency, String serverNo, String serverInfo, int subscribe, String subscribeType, long payTime) {
        new OrderReportThread(activity, payType, total, tradeNo, currency, itemName, subscribe, subscribeType, serverNo, serverInfo, payTime).start();
    }
}
