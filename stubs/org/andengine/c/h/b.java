// Stand-in for the game engine (AndEngine): IScreenCaptureCallback.
package org.andengine.c.h;

public interface b {
	void a(String path);

	void a(String path, Exception e);
}
