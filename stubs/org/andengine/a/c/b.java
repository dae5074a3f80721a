// Stand-in for the game engine (AndEngine): SoundFactory: every sound is a silent Sound.
package org.andengine.a.c;

public class b {
	public static void a(String assetBasePath) {
	}

	public static a_2 a(c soundManager, android.content.Context context, String assetPath) throws java.io.IOException {
		return new a_2();
	}

	public static a_2 a(c soundManager, java.io.File file) {
		return new a_2();
	}
}
