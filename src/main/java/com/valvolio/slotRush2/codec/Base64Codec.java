package com.valvolio.slotRush2.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder: 3 bytes per atom, 57 bytes (76 characters) per line.
 */
public class Base64Codec extends CharacterEncoder {

    static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    protected int bytesPerAtom() {
        return 3;
    }

    protected int bytesPerLine() {
        return 57;
    }

    /** A short atom of 1 or 2 bytes is padded with '='. */
    protected void encodeAtom(OutputStream aStream, byte[] data, int offset, int len) throws IOException {
        int bits = (data[offset] & 0xff) << 16;
        if (len > 1) {
            bits |= (data[offset + 1] & 0xff) << 8;
        }
        if (len > 2) {
            bits |= data[offset + 2] & 0xff;
        }
        for (int i = 0; i < 4; i++) {
            aStream.write(i <= len ? CHARS.charAt((bits >> (18 - 6 * i)) & 0x3f) : '=');
        }
    }
}
