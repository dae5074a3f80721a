package com.valvolio.slotRush2.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Base for bytes-to-text encoders. encodeStream reads one line's worth of bytes at a time and
 * hands atoms to encodeAtom between the line and buffer hooks.
 */
public abstract class CharacterEncoder {

    public CharacterEncoder() {
    }

    /** Return the number of bytes per atom.
     */
    protected abstract int bytesPerAtom();

    /** Return the number of bytes that can be encoded per line.
     */
    protected abstract int bytesPerLine();

    /**
     * Reads bytes one at a time until the buffer is full or the stream ends;
     * returns the number of bytes read.
     */
    protected int readInto(InputStream aInStream,byte[] aBuffer) throws IOException {
        int i;
        for(i = 0;i<aBuffer.length;i++) {
            int datum = aInStream.read();
            if (datum==-1) {
                return i;
            }
            aBuffer[i] = (byte)datum;
        }

        return aBuffer.length;
    }

    /** Encode bytes from the input stream, and write them as text characters
     * to the output stream. This method will run until it exhausts the
     * input stream, but it will not call close() on either stream.
     */
    public void encodeStream(InputStream aInStream,OutputStream aOutStream) throws IOException {
        int j;
        int numBytes;
        // Sized to one line, so each pass of the loop produces exactly one output line.
        byte []  tmpbuffer = new byte[bytesPerLine()];

        encodeStart(aOutStream);
        while (true) {
            numBytes = readInto(aInStream,tmpbuffer);
            // The stream ended on a line boundary or was empty, so no further line is started.
            if (numBytes == 0) {
                break;
            }
            encodeLinePrefix(aOutStream,numBytes);
            for (int i=0; i<numBytes; i += bytesPerAtom()) {
                if ((i + bytesPerAtom()) <= numBytes) {
                    encodeAtom(aOutStream,tmpbuffer,i,bytesPerAtom());
                } else {
                    // This is the last, short atom. With atom 3 and 7 bytes, atoms start at 0 and
                    // 3, then 1 byte at 6.
                    encodeAtom(aOutStream,tmpbuffer,i,(numBytes)-i);
                }
            }

            // A short line means the input is exhausted, so only full lines are followed by
            // encodeLineSuffix.
            if (numBytes < bytesPerLine()) {
                break;
            } else {
                encodeLineSuffix(aOutStream);
            }
        }
        encodeEnd(aOutStream);
    }

    /** Encode the prefix that ought to be output at the beginning of
     * every line.
     */
    protected void encodeLinePrefix(OutputStream aStream,int aLength) {
    }

    /** Encode the suffix that ought to be output at the end of
     * every line.
     */
    protected void encodeLineSuffix(OutputStream aStream) {
        // printStream is set only in encodeStart, so an override of encodeStart that skips super
        // leaves it null here.
        printStream.println();
    }

    /** Encode the prefix that ought to be output at the beginning of
     * the buffer.
     */
    protected void encodeStart(OutputStream aStream) {
        // Each run gets a new PrintStream wrapping that run's output stream.
        printStream = new PrintStream(aStream);
    }

    /** Encode the suffix that ought to be output after the buffer.
     */
    protected void encodeEnd(OutputStream aStream) {
    }

    /** Encode one "atom" of information into characters. The atom to
     * be encoded resides in {@code tmpbuffer}, and its length is
     * guaranteed to be no more than {@code bytesPerAtom()}. The result should
     * be written to {@code aStream}.
     */
    protected abstract void encodeAtom(OutputStream aStream,byte[] tmpbuffer,int aOffset,int aLength) throws IOException;

    /** Encode the buffer in exactly the same way as {@code encodeStream()},
     * but return the result as a {@code String} instead of writing to
     * an OutputStream.
     */
    public String encode(byte aBuffer[]) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);
        String result = new String();
        try {
            encodeStream(inStream,outStream);
            // ISO-8859-1 maps each byte to one char, matching the one-byte-per-char input that
            // decodeString expects.
            result = outStream.toString("8859_1");
        } catch (Exception anException) {
            // Checked failures become an Error, so encode declares no exceptions.
            throw new Error("CharacterEncoder.encode internal error");
        }
        return (result);
    }

    protected PrintStream printStream;
}
