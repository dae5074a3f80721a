package com.pay.geeksoftpay.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class CharacterDecoder {

	/** Return the number of bytes handled per atom */
	protected abstract int bytesPerAtom();

	/**
	 * Return the number of bytes per line.
	 * (Returned by decodeLinePrefix by default.)
	 */
	protected abstract int bytesPerLine();

	/**
	 * decodeBufferPrefix is called once before decoding starts.
	 * Does nothing by default.
	 */
	protected void decodeBufferPrefix(PushbackInputStream aStream, OutputStream
			bStream) {
	}

	/**
	 * decodeBufferSuffix is called once after decoding has stopped.
	 * Does nothing by default.
	 */
	protected void decodeBufferSuffix(PushbackInputStream aStream, OutputStream
			bStream) {
	}

	protected int decodeLinePrefix(PushbackInputStream aStream, OutputStream
			bStream) {
		return bytesPerLine();
	}

	/** decodeLineSuffix is called after each decoded line.
	 * Does nothing by default.
	 */
	protected void decodeLineSuffix(PushbackInputStream aStream, OutputStream
			bStream) {
	}

	/**
	 * Decodes one atom of the given length.
	 * The default implementation stops decoding.
	 */
	protected void decodeAtom(PushbackInputStream aStream, OutputStream
			bStream,
			int l) throws IOException {
		throw new StopDecodingException();
	}

	/** Returns the number of bytes read, or -1 if the stream ended before any byte. */
	protected int readFully(InputStream in, byte buffer[], int offset, int len)
			throws IOException {
		for (int i = 0; i < len; i++) {
			int q = in.read();
			if (q == -1) return ((i == 0) ? -1 : i);
			buffer[i + offset] = (byte) q;
		}
		return len;
	}

	/**
	 * decodeBuffer decodes the InputStream into the OutputStream line by line.
	 * It calls decodeBufferPrefix() once, then for each line decodeLinePrefix(),
	 * decodeAtom() for each atom and decodeLineSuffix(), until decodeAtom()
	 * throws a StopDecodingException; then it calls decodeBufferSuffix().
	 */
	public void decodeBuffer(InputStream aStream, OutputStream bStream) throws
			IOException {
		int readLength;
		int totalBytes;
		int i;
		PushbackInputStream inStream;
		inStream = new PushbackInputStream(aStream);
		decodeBufferPrefix(inStream, bStream);
		try {
			totalBytes = 0;
			while (true) {
				readLength = decodeLinePrefix(inStream, bStream);

				for (i = 0; (i + bytesPerAtom()) < readLength; i += bytesPerAtom()) {
					decodeAtom(inStream, bStream, bytesPerAtom());
					totalBytes += bytesPerAtom();
				}

				if ((i + bytesPerAtom()) == readLength) {
					decodeAtom(inStream, bStream, bytesPerAtom());
					totalBytes += bytesPerAtom();
				} else {
					decodeAtom(inStream, bStream, (readLength - i));
					totalBytes += (readLength - i);
				}
				decodeLineSuffix(inStream, bStream);
			}
		} catch (StopDecodingException e) {
			decodeBufferSuffix(inStream, bStream);
		}
	}

	/**
	 * Decode the contents of the given String and return the decoded bytes,
	 * using the decodeBuffer method.
	 * @param inStr string to decode
	 * @exception IOException on error.
	 */
	public byte decodeBuffer(String inStr)[] throws IOException {
		byte inBuf[] = new byte[inStr.length()];
		inStr.getBytes(0, inStr.length(), inBuf, 0);
		ByteArrayInputStream inStream = new ByteArrayInputStream(inBuf);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		decodeBuffer(inStream, outStream);
		return outStream.toByteArray();
	}

}
