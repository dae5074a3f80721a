package com.pay.geeksoftpay.codec;

import java.io.IOException;

public class CodecException extends IOException {
    /**
     * Constructs a <code>CodecException</code> with the specified detail message.
     * A detail message is a String that describes this particular exception.
     * @param s the String containing a detail message
     */
    public CodecException(String s) {
        super(s);
    }
}
