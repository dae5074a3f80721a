// Stand-in for the Facebook Android SDK 3.x com.facebook.model.GraphObject.
package com.facebook.model;

public interface GraphObject {
	Object getProperty(String propertyName);
}
