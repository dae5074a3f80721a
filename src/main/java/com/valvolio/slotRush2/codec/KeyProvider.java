package com.valvolio.slotRush2.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 decoder, the counterpart of Base64Codec: 4 characters per atom, line breaks skipped.
 */
public class KeyProvider extends CharacterDecoder {

    protected int bytesPerAtom() {
        return 4;
    }

    protected int bytesPerLine() {
        return 72;
    }

    /**
     * Decodes the whole string through CharacterDecoder's decodeString.
     */
    public byte[] decode(String aString) throws IOException {
        return decodeString(aString);
    }

    protected void decodeAtom(PushbackInputStream aInStream, OutputStream aOutStream, int aLength) throws IOException {
        byte[] atom = new byte[4];
        int c;
        // Line breaks are skipped only before an atom's first character. A break inside characters
        // two to four reaches indexOf and throws.
        do {
            c = aInStream.read();
            if (c == -1) {
                throw new EndOfStreamException();
            }
        } while (c == '\n' || c == '\r');
        atom[0] = (byte) c;
        if (readBytes(aInStream, atom, 1, 3) != 3) {
            throw new EndOfStreamException();
        }
        // '=' pads a short last atom: "xx==" holds 1 byte, "xxx=" holds 2.
        int len = atom[3] != '=' ? 3 : atom[2] != '=' ? 2 : 1;
        int bits = 0;
        // Each character adds 6 bits from the top. For "TWE=", len is 2, and T=19, W=22, E=4 give
        // 19<<18 | 22<<12 | 4<<6 = 5071104.
        for (int i = 0; i <= len; i++) {
            int v = Base64Codec.CHARS.indexOf(atom[i]);
            if (v < 0) {
                throw new CodecException("Bad Base64 character");
            }
            bits |= v << (18 - 6 * i);
        }
        for (int i = 0; i < len; i++) {
            // write keeps the low 8 bits, so 5071104 yields 77 ('M'), then 19809 & 0xFF = 97
            // ('a').
            aOutStream.write(bits >> (16 - 8 * i));
        }
    }
}
