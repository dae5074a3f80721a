package com.valvolio.slotRush2.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base for text-to-bytes decoders. Subclasses supply the atom and line sizes and override the
 * hooks, and decodeBuffer calls them in order.
 */
public abstract class CharacterDecoder {

    /** Return the number of bytes produced by decoding a pre-processed input
     * block.
     */
    protected abstract int bytesPerAtom();

    /** Decode all of the characters in the input stream and write them
     * to the output stream.
     */
    public void decodeBuffer(InputStream aInput, OutputStream aOutput) throws IOException {
        int           i;
        int           totalBytes = 0;
        // The hooks receive a PushbackInputStream so they can unread a byte of look-ahead.
        PushbackInputStream aInStream = new PushbackInputStream(aInput);

        decodeStart(aInStream,aOutput);
        try {
            // runs until decodeAtom signals the end with EndOfStreamException
            while (true) {
                int length = decodeLineLength(aInStream, aOutput);
                // Strict less-than keeps the last atom of the line, full or partial, for the
                // branch below. With atom 4 and length 10, atoms start at 0 and 4, then 2 bytes at
                // 8.
                for (i = 0; (i+bytesPerAtom()) < length; i += bytesPerAtom()) {
                    decodeAtom(aInStream,aOutput,bytesPerAtom());
                    totalBytes += bytesPerAtom();
                }
                // With length 8, the loop stops at i=4 and this branch decodes a full atom at 4.
                if ((i+bytesPerAtom()) == length) {
                    decodeAtom(aInStream,aOutput,bytesPerAtom());
                    totalBytes += bytesPerAtom();
                } else {
                    decodeAtom(aInStream,aOutput,length-i);
                    totalBytes += (length-i);
                }

                decodeLineSuffix(aInStream,aOutput);
            }
        } catch (EndOfStreamException e) {
            decodeEnd(aInStream,aOutput);
            return;
        }
    }


    /** Returns the number of bytes to decode on the next line; by default
     * {@code bytesPerLine()}.
     */
    protected int decodeLineLength(PushbackInputStream aInStream, OutputStream aOutput) {
        return (bytesPerLine());
    }

    /** This method runs once before a group of bytes is decoded.
     */
    protected void decodeStart(PushbackInputStream aInStream, OutputStream aOutStream) {
    }

    /** This method runs once after a group of bytes is decoded.
     */
    protected void decodeEnd(PushbackInputStream aInStream, OutputStream aOutStream) {
    }

    /** This method runs once at the end of a line.
     */
    protected void decodeLineSuffix(PushbackInputStream aInStream, OutputStream aOutStream) {
    }

    /** This is the number of bytes decoded per line.*/
    protected abstract int bytesPerLine();

    /** Decode one string of characters into bytes. The default
     * implementation signals the end of the stream.
     */
    protected void decodeAtom(PushbackInputStream aInStream, OutputStream aOutStream, int aLength) throws IOException {
        throw new EndOfStreamException();
    }

    /** Reads up to {@code aLength} bytes into {@code aBuffer} at {@code aOffset};
     * returns the number read, or -1 if the stream was already at its end.
     */
    protected int readBytes(InputStream aInStream, byte aBuffer[], int aOffset, int aLength) throws IOException {
        int i;
        for (i=0; i<aLength; i++) {
            int datum = aInStream.read();
            if (datum == -1) {
                if (i == 0) {
                    return (-1);
                } else {
                    return (i);
                }
            }
            aBuffer[i+aOffset] = (byte)datum;
        }
        // An aLength of 0 returns 0, not -1.
        return (aLength);
    }

    /**
     * Converts an encoded String to a byte array by creating streams and
     * delegating to decodeBuffer. This method saves you from writing your own
     * streams.
     */
    public byte[] decodeString(String aString) throws IOException {

        byte []  bytes = new byte[aString.length()];

        // The deprecated getBytes keeps only the low eight bits of each char, so the input is
        // taken as one byte per character.
        aString.getBytes(0,aString.length(),bytes,0);
        ByteArrayInputStream inStream = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        decodeBuffer(inStream,outStream);
        return (outStream.toByteArray());
    }
}
