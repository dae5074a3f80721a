/*
 * Thrown from decodeAtom to end CharacterDecoder.decodeBuffer's line loop.
 */
package com.pay.geeksoftpay.codec;

import java.io.IOException;

public class StopDecodingException extends IOException {
    public StopDecodingException() {
    }
}
