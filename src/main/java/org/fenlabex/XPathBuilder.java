/*
 * Rewrites slash-separated element paths into XPath expressions that match each step by its
 * qualified name through a name() test, not by a plain name step. The static methods share no
 * state. Each one cuts off the step before the next '/', wraps it, and carries over any bracketed
 * predicate. It then handles whatever follows the last slash as the final step.
 */
package org.fenlabex;

public class XPathBuilder {
	public static String buildLocalPath(String sXPath) {
		String buildXPath = null;
		int index = -1;
		buildXPath = "";
		
		if(sXPath.equals(".")) {
			return sXPath;
		}
		
		while((index = sXPath.indexOf('/'))!=-1) {
			//get choice index value
			int choiceIndexPos = sXPath.indexOf("[");
			String choiceIndex = "";
			String subString = "";
			// A '[' counts as this step's predicate only when it comes before the slash. The
			// search runs over the whole rest of the string, so a '[' in a later step is not used
			// here.
			if(choiceIndexPos != -1 && choiceIndexPos < index) {
				choiceIndex = sXPath.substring(choiceIndexPos, index);
				subString = sXPath.substring(0, choiceIndexPos);
			}
			else {
				subString = sXPath.substring(0, index);
			}
			
			sXPath = sXPath.substring(index + 1, sXPath.length());
			
			if(!"".equals(subString)) {
				if(subString.equals("*")) {
					buildXPath += subString;
				}
				else {
					buildXPath += "*[name()='";
					buildXPath += subString;
					buildXPath += "']";
				}
				if(choiceIndexPos != -1 && choiceIndexPos < index) {
					buildXPath += choiceIndex;
				}
			}
			buildXPath += "/";
		}
		//last token
		int choiceIndexPos = sXPath.indexOf("[");
		String choiceIndex = "";
		String subString = "";
		if(choiceIndexPos == -1) {
			subString = sXPath;
			// Only the last step is treated as an attribute, and it is copied with any predicate
			// it has. A last step of "*" is kept as it is, as in the loop above.
			if(subString.startsWith("@") || subString.equals("*")) {	//it's an attribute or *
				buildXPath += subString;
			}
			else {
				buildXPath += "*[name()='";
				buildXPath += subString;
				buildXPath += "']";
			}			
		}
		else {
			String tmpStr;
			subString = sXPath;
			if(subString.startsWith("@") || subString.startsWith("*[")) {	//it's an attribute or *
				buildXPath += subString;
			}
			else {
				choiceIndex = sXPath.substring(choiceIndexPos, sXPath.length());
				buildXPath += "*[name()='";
				tmpStr = sXPath.substring(0, choiceIndexPos);
				buildXPath += tmpStr;
				buildXPath += "']";
				buildXPath += choiceIndex;
			}
		}
		
		return buildXPath;
	}
	
	public static String buildStepLocalPath(String sXPath) {
		String buildXPath = null;
		int index = -1;
		buildXPath = "";

		while((index = sXPath.indexOf('/'))!=-1) {
			//get choice index value
			int choiceIndexPos = sXPath.indexOf("[");
			String choiceIndex = "";
			String subString = "";
			if(choiceIndexPos != -1 && choiceIndexPos < index) {
				choiceIndex = sXPath.substring(choiceIndexPos, index);
				subString = sXPath.substring(0, choiceIndexPos);
			}
			else {
				subString = sXPath.substring(0, index);
			}
			
			sXPath = sXPath.substring(index + 1, sXPath.length());
			
			buildXPath += "*[name()='";
			buildXPath += subString;
			buildXPath += "']";
			if(choiceIndexPos != -1 && choiceIndexPos < index) {
				buildXPath += choiceIndex;
			}
			buildXPath += "/";
		}
		//last token
		int choiceIndexPos = sXPath.indexOf("[");
		String choiceIndex = "";
		String subString = "";
		if(choiceIndexPos == -1) {
			subString = sXPath;
			buildXPath += "*[name()='";
			buildXPath += subString;
			buildXPath += "']";
		}
		else {
			String tmpStr;
			choiceIndex = sXPath.substring(choiceIndexPos, sXPath.length());
			buildXPath += "*[name()='";
			tmpStr = sXPath.substring(0, choiceIndexPos);
			buildXPath += tmpStr;
			buildXPath += "']";
			buildXPath += choiceIndex;
		}
		
		return buildXPath;
	}	

	public static String getAttributeXPath(String attributeName) {
		return new StringBuilder ("//*[attribute::").append(attributeName).append("]").toString();
	}
	
	public static String buildStepGlobalPath(String sXPath) {
		String buildXPath = null;
		int index = -1;
		buildXPath = "//";
		
		while((index = sXPath.indexOf('/'))!=-1) {
			String subString = sXPath.substring(0, index);
			sXPath = sXPath.substring(index + 1, sXPath.length());
			buildXPath += "*[name()='";
			buildXPath += subString;
			buildXPath += "']/";			
		}
		buildXPath += "*[name()='";
		buildXPath += sXPath;
		buildXPath += "']";
		
		return buildXPath;
	}	
}
