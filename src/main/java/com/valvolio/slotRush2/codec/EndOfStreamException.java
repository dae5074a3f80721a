/*
 * Message-less IOException that CharacterDecoder.decodeBuffer catches to end its decode loop.
 */
package com.valvolio.slotRush2.codec;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
