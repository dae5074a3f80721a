// Stand-in for the game engine (AndEngine): FileUtils.
package org.andengine.d;

public class b_2 {
	public static String a(android.content.Context context, String path) {
		return android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getApplicationInfo().packageName + "/files/" + path;
	}
}
