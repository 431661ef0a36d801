/*
 * Small string helpers: splitting on one character without regular expressions, dropping
 * non-digits, and replacing the first literal occurrence of a substring.
 */
package mobi.normerio.lib.util;

import java.util.Vector;

public class StringUtils {
	/**
	 * Get the element that from a string splitted by tag
	 * 
	 * @param text
	 * @param tag
	 * @return
	 */
	public static String[] split(String text, int tag) {
		Vector<String> vTemp = new Vector<String>(3);
		String t;
		String[] vReturn;

		int s = text.indexOf(tag);

		// Empty pieces are kept: splitting "a,,b," on ',' gives "a", "", "b", "", and text without
		// the tag gives one element.
		while (s != -1) {
			t = text.substring(0, s);
			vTemp.addElement(t);
			text = text.substring(s + 1);
			s = text.indexOf(tag);
		}
		vTemp.addElement(text);
		vReturn = new String[vTemp.size()];

		for (int i = 0; i < vTemp.size(); ++i) {
			vReturn[i] = vTemp.elementAt(i);
		}

		return vReturn;
	}

	public static String stripNonDigit(String str) {
		// "\\D" matches any non-digit character, so "(555) 12-3" becomes "555123".
		return str.replaceAll("\\D", "");
	}

	public static String replaceFirst(String srcString, String target,
			String replacement) {
		String ret = srcString;
		// The target is matched literally, not as a regex; an empty target is found at 0, so the
		// replacement is prepended.
		int startIdx = srcString.indexOf(target);

		if (startIdx != -1) {
			if (startIdx == 0) {
				ret = replacement + ret.substring(target.length());
			} else {
				String before = ret.substring(0, startIdx);
				String after = ret.substring(startIdx + target.length());
				ret = before + replacement + after;
			}
		}
		return ret;
	}
}
