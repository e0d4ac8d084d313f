/*
 * Declares a recipient wrapper with two child kinds: a repeatable RecipientInfo list reached by
 * int index, and a single ProductId. It has no text or attribute accessors.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * SingleRecipient holds a list of RecipientInfo children and a single ProductId child.
 */
public interface SingleRecipient extends IDom4jNodeObject {

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	public void removeRecipientInfo();
	public RecipientInfo getRecipientInfo(int index);
	public List getRecipientInfoList();
	public RecipientInfo addRecipientInfo();
	public void removeRecipientInfo(int index);
	public void removeAllRecipientInfo();

	/**
	 * getProductId reads the single child; createProductId and addProductIdOfRelationType both
	 * return a ProductId, and there are no index or list forms.
	 */
	public ProductId getProductId();
	public ProductId createProductId();
	public ProductId addProductIdOfRelationType();
	public void removeProductId();

}
