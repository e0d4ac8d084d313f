/*
 * Describes one XML element wrapped as an IDom4jNodeObject: reads and writes through XPath
 * strings, text set plainly, as CDATA or as XML, three attributes, and a type check. Each setter's
 * return type is FullName itself, so setter calls can be chained in one expression.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface FullName extends IDom4jNodeObject {

	/**
	 * Distinct int codes 0 and 1, of the same int type that getType yields.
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
	public FullName setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public FullName setContentCDATA(String text);
	public FullName setContentXML(String text) throws XMLException;

	public String getLangAttr();
	public FullName setLangAttr(String value);

	public String getInitialAttr();
	public FullName setInitialAttr(String value);

	public String getAbbrevAttr();
	public FullName setAbbrevAttr(String value);

	public boolean validateType();
	public int getType();
	
}
