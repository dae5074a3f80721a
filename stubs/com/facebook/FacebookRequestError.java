// Stand-in for the Facebook Android SDK 3.x com.facebook.FacebookRequestError (the local account never errs).
package com.facebook;

public class FacebookRequestError {
}
