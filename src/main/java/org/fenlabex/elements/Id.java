/*
 * Describes an element wrapped as an IDom4jNodeObject that has its own text and two attributes
 * plus five single children: PublicId, ProviderId, DateId, ItemId and VersionId. Each child has
 * the same get, create and remove trio and is reached without an index.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Id extends IDom4jNodeObject {

	/**
	 * Sole type code, 0, checked through validateType; no getType is declared.
	 */
	public static final int STRINGMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public Id setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public Id setContentCDATA(String text);
	/**
	 * Declares XMLException, which setContentCDATA does not.
	 */
	public Id setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public Id setIdAttr(String value);

	public String getEidAttr();
	public Id setEidAttr(String value);

	public PublicId getPublicId();
	public PublicId createPublicId();
	public void removePublicId();

	public ProviderId getProviderId();
	public ProviderId createProviderId();
	public void removeProviderId();

	public DateId getDateId();
	public DateId createDateId();
	public void removeDateId();

	public ItemId getItemId();
	public ItemId createItemId();
	public void removeItemId();

	public VersionId getVersionId();
	public VersionId createVersionId();
	public void removeVersionId();

	public boolean validateType();
	
}
