/*
 * Holds a FacebookSession reference and implements RequestContext with no methods of its own.
 */
package com.valvolio.slotRush2.facebook;

class InviteStatusListener implements RequestContext {
	final FacebookSession owner;
	
InviteStatusListener(FacebookSession owner)
{
this.owner=owner;}
}
