/*
 * Declares the operations on an element holding localized text content: generic XPath reads and
 * writes, plain text, CDATA and raw-XML content, the lang, id and eid attributes, validation, and
 * an int type code. The setters are declared to return Abstract, allowing chained calls.
 */
package org.fenlabex.elements;

public interface Abstract extends org.fenlabex.IDom4jNodeObject{
	/**
	 * Codes are unique only within this interface; Address uses 0 for a different variant, so
	 * compare getType only against the constants of the same interface.
	 */
	public static final int LOCALSTRINGMETATYPE = 0;
	public static final int LOCALSTRINGTYPE = 1;

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getText();
	public Abstract setText(java.lang.String text);
	public boolean hasCDATA() throws org.fenlabex.XMLException;
	public java.lang.String getXML();
	public java.lang.String getXMLText();
	public Abstract setContentCDATA(java.lang.String cdata);
	public Abstract setContentXML(java.lang.String xml) throws org.fenlabex.XMLException;
	public java.lang.String getLangAttr();
	public Abstract setLangAttr(java.lang.String lang);
	public java.lang.String getIdAttr();
	public Abstract setIdAttr(java.lang.String id);
	public java.lang.String getEidAttr();
	public Abstract setEidAttr(java.lang.String eid);
	public boolean validateType();
	public int getType();
}
