/*
 * Declares an astronomical body element with text, CDATA and raw-XML content, id and eid
 * attributes, validation and generic XPath access. It has a single type constant and no getType
 * method.
 */
package org.fenlabex.elements;

public interface AstronomicalBody extends org.fenlabex.IDom4jNodeObject{
	/**
	 * The only code declared here; its value 0 also names different variants in other interfaces.
	 */
	public static final int STRINGMETATYPE = 0;

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getText();
	public AstronomicalBody setText(java.lang.String text);
	public boolean hasCDATA() throws org.fenlabex.XMLException;
	public java.lang.String getXML();
	public java.lang.String getXMLText();
	public AstronomicalBody setContentCDATA(java.lang.String cdata);
	public AstronomicalBody setContentXML(java.lang.String xml) throws org.fenlabex.XMLException;
	public java.lang.String getIdAttr();
	public AstronomicalBody setIdAttr(java.lang.String id);
	public java.lang.String getEidAttr();
	public AstronomicalBody setEidAttr(java.lang.String eid);
	public boolean validateType();
}
