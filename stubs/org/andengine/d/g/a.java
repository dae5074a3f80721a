// Stand-in for the game engine (AndEngine): MathUtils.
package org.andengine.d.g;

import java.util.Random;

public class a {
	public static final Random RANDOM = new Random();

	public static int a(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	public static float a(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	public static boolean a(float min, float max, float value) {
		return value >= min && value <= max;
	}
}
