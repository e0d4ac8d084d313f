/*
 * Describes an element wrapped as an IDom4jNodeObject whose text can be set plainly, as CDATA or
 * as XML, with three attributes and XPath access. Its members match FullName's one for one.
 * Setters return GivenName, which lets calls chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface GivenName extends IDom4jNodeObject {

	/**
	 * Distinct int codes 0 and 1, matching the int type of getType's result.
	 */
	public static final int NAMECOMPONENTTYPE = 0;
	public static final int LOCALSTRINGTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public GivenName setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public GivenName setContentCDATA(String text);
	public GivenName setContentXML(String text) throws XMLException;

	public String getLangAttr();
	public GivenName setLangAttr(String value);

	public String getInitialAttr();
	public GivenName setInitialAttr(String value);

	public String getAbbrevAttr();
	public GivenName setAbbrevAttr(String value);

	public boolean validateType();
	public int getType();
	
}
