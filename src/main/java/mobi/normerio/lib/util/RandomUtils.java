package mobi.normerio.lib.util;

import java.util.Random;

public class RandomUtils {
	private static final Random ranGen = new Random();

	// Returns random number between min and max inclusive.
	public static int randInt(int min, int max) {
		// Needs max >= min so the bound passed to nextInt is positive. For example, randInt(3, 5)
		// yields 3, 4 or 5.
		int randomNum = ranGen.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	// Returns a random string of the given length.
	private static String getRandomString(int len) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// Codes 32..126 are the printable ASCII range, from space to tilde.
			int printAble = ranGen.nextInt(95) + 32; // Only decent ascii
			// chars.
			b.append((char) printAble);
		}
		return b.toString();
	}

	// Returns a random string whose length is between 1 and the parameter.
	public static String getRandomStringOfRandomLength(int maxLen) {
		// maxLen must be positive. nextInt gives 0..maxLen-1, and the +1 makes the length
		// 1..maxLen.
		int len = ranGen.nextInt(maxLen);
		return getRandomString(len + 1);
	}
}
