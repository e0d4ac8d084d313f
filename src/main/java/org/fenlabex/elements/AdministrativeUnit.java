/*
 * Declares an administrative unit element with text, CDATA and raw-XML content, a kind attribute
 * and generic XPath access; it has no type constants, no getType and no validateType.
 */
package org.fenlabex.elements;

public interface AdministrativeUnit extends org.fenlabex.IDom4jNodeObject{

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getText();
	public AdministrativeUnit setText(java.lang.String text);
	public boolean hasCDATA() throws org.fenlabex.XMLException;
	public java.lang.String getXML();
	public java.lang.String getXMLText();
	public AdministrativeUnit setContentCDATA(java.lang.String cdata);
	public AdministrativeUnit setContentXML(java.lang.String xml) throws org.fenlabex.XMLException;
	/**
	 * kind is read and written as raw text; the interface places no restriction on its values.
	 */
	public java.lang.String getKindAttr();
	public AdministrativeUnit setKindAttr(java.lang.String kind);
}
