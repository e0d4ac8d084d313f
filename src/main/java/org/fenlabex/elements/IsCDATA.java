/*
 * Describes a text element wrapped as an IDom4jNodeObject, with two attributes, XPath access, and
 * text set plainly, as CDATA or as XML. Setters return IsCDATA for chaining. Only validateType is
 * declared, not getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface IsCDATA extends IDom4jNodeObject {

	/**
	 * Sole type code, 0, and the only one this interface declares.
	 */
	public static final int BOOLEANMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public IsCDATA setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public IsCDATA setContentCDATA(String text);
	public IsCDATA setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public IsCDATA setIdAttr(String value);

	public String getEidAttr();
	public IsCDATA setEidAttr(String value);

	public boolean validateType();
	
}
