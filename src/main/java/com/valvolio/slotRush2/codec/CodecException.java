/*
 * IOException subclass that only passes a message string to its superclass.
 */
package com.valvolio.slotRush2.codec;

import java.io.IOException;

public class CodecException extends IOException {

	/**
	 * Constructor for the exception
	 */
	public CodecException(String aMessage) {
		super(aMessage);
	}
}
