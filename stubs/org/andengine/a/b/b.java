// Stand-in for the game engine (AndEngine): MusicFactory: every track is a silent Music.
package org.andengine.a.b;

public class b {
	public static void a(String assetBasePath) {
	}

	public static a_2 a(c musicManager, android.content.Context context, String assetPath) throws java.io.IOException {
		return new a_2();
	}
}
