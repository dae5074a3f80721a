/*
 * Marker interface with no methods; RequestHolder stores an instance of it.
 */
package com.valvolio.slotRush2.facebook;

public interface RequestContext {
}
