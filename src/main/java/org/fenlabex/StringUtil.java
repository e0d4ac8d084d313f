/*
 * Static helpers for rough text work on XML strings: cutting the outermost tag pair, dropping
 * every tag, and literal replacement.
 */
package org.fenlabex;

public class StringUtil {

	/**
	 * 通用方法，去掉最外层的Tag
	 * 
	 * @param inputXML
	 */
	public static String removeOutsideTag(String inputXML) {
		if (inputXML == null) {
			return "";
		}
		// Takes the text between the first '>' and the last '<'. For "<a><b/></a>" that is indices
		// 3 to 7, giving "<b/>". Null input, a missing bracket or nothing in between gives an
		// empty string.
		int first = inputXML.indexOf(">");
		if (first < 0) {
			return "";
		}
		int last = inputXML.lastIndexOf("<");
		if (last < 0) {
			return "";
		}
		if (first + 1 >= last) {
			return "";
		}
		return inputXML.substring(first + 1, last).trim();
	}

	/**
	 * 通用方法，过滤所有的Tag。
	 * 
	 * @param inputXML
	 */
	public static String filterAllTag(String inputXML) {
		boolean filter = false;
		StringBuffer sb = new StringBuffer();
		char c;
		// A '<' starts skipping and a '>' ends it, with no nesting, so "<p>Hi</p>" yields "Hi".
		for (int i = 0; i < inputXML.length(); i++) {
			c = inputXML.charAt(i);
			if (c == '<') {
				filter = true;
			} else if (c == '>') {
				filter = false;
			} else if (filter == false) {
				sb.append(c);
			}
		}
		return sb.toString().trim();
	}
	
	/**
	 * replace string method
	 * 
	 * @param input
	 *            =str
	 * @param srcPart
	 *            =old
	 * @param destPart
	 *            =new
	 * @return new string that has replaced part of input with destPart
	 */
	public static String replace(String input, String srcPart, String destPart) {
		// An empty srcPart is refused because indexOf would match at start every time and start
		// would never advance.
		if (input == null || srcPart == null || destPart == null
				|| srcPart.length() == 0) {
			return input;
		}

		StringBuffer buf = new StringBuffer(input.length());
		int start = 0;
		int end = 0;

		while ((end = input.indexOf(srcPart, start)) != -1) {
			buf.append(input.substring(start, end)).append(destPart);
			// Matches are found left to right without overlap. Replacing "aa" with "b" in "aaa"
			// matches at 0, resumes at 2, and gives "ba".
			start = end + srcPart.length();
		}

		buf.append(input.substring(start));

		return buf.toString();
	}
}
