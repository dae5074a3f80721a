package com.pay.geeksoftpay.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class CharacterEncoder {

	protected PrintStream printStream;

	/** Return the number of bytes for each encoding atom */
	protected abstract int bytesPerAtom();

	/** Return the maximum number of bytes allowed per line */
	protected abstract int bytesPerLine();

	/**
	*  encodeBufferPrefix - called before any bytes are encoded
	*  If you override this function, make sure to override
	*  encodeBufferSuffix to match it.
	*/
	protected void encodeBufferPrefix(OutputStream aStream) {
		printStream = new PrintStream(aStream);
	}

	/**
	*  encodeBufferSuffix - called after all bytes are encoded
	*  If you override this function, make sure to override
	*  encodeBufferPrefix to match it.
	*/
	protected void encodeBufferSuffix(OutputStream aStream) {
	}

	protected void encodeLinePrefix(OutputStream aStream, int aLength) {
	}

	protected abstract void encodeAtom(OutputStream aStream, byte buffer[],
	                                   int offset, int len) throws IOException;

	/**
	**  encodeLineSuffix - this is called after each full line of
	**  bytesPerLine() bytes has been encoded, and prints a line break.
	**
	**  If you override this method, make sure to override encodeLinePrefix
	**  in a compatable way.
	**/
	protected void encodeLineSuffix(OutputStream aStream) {
		printStream.println();
	}

	/**
	 * Encode the contents of the specified byte array.
	 * @param aBuf bytes to encode
	 * @return the encoded bytes as an ISO-8859-1 string
	 */
	public String encode(byte aBuf[]) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(aBuf);
		try {
			encode(inStream, outStream);
			return outStream.toString("8859_1");
		} catch (Exception e) {
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

	/**
	 * Read bytes from an InputStream, encode them, and write them to
	 * an OutputStream.
	 * It calls the following routines, in the following order:
	 *	encodeBufferPrefix(), called before any other.
	 *	for each line read:
	 *		encodeLinePrefix(); prefix routine, called before each line
	 *		encodeAtom();  Encode and write each atom of the line
	 *		encodeLineSuffix();  called after each full line
	 *	encodeBufferSuffix(); postfix routine, called after all else
	 */
	public void encode(InputStream inStream, OutputStream outStream) throws
			IOException {
		int j;
		int numBytes;
		byte tmpbuffer[] = new byte[bytesPerLine()];

		encodeBufferPrefix(outStream);

		while (true) {
			numBytes = readFully(inStream, tmpbuffer);
			if (numBytes == 0) break;
			encodeLinePrefix(outStream, numBytes);
			for (j = 0; j < numBytes; j += bytesPerAtom())
				if ((j + bytesPerAtom()) <= numBytes)
					encodeAtom(outStream, tmpbuffer, j, bytesPerAtom());
				else
					encodeAtom(outStream, tmpbuffer, j, (numBytes) - j);
			if (numBytes < bytesPerLine()) break;
			encodeLineSuffix(outStream);
		}
		encodeBufferSuffix(outStream);
	}

	protected int readFully(InputStream in, byte buffer[]) throws IOException {
		for (int i = 0; i < buffer.length; i++) {
			int q = in.read();
			if (q == -1) return i;
			buffer[i] = (byte) q;
		}
		return buffer.length;
	}

}
