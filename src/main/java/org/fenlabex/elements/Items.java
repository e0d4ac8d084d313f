/*
 * Declares a container element whose only child kind is Item, with XPath queries and
 * serialization. Items are reached by int position or as a raw List, and are added either through
 * the untyped addItem or through six typed add variants, each returning Item. It has no text,
 * content or attribute methods.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Items extends IDom4jNodeObject {
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public void removeItem();
	
	public Item getItem(int pos);
	
	public List getItemList();
	
	public Item addItem();
	
	public Item addItemOfAdvertisementItemType();
	
	public Item addItemOfNewsItemType();
	
	public Item addItemOfReferenceItemType();
	
	public Item addItemOfTopicListItemType();
	
	public Item addItemOfStatisticItemType();
	
	public Item addItemOfSignatureItemType();
	
	public void removeItem(int pos);
	
	public void removeAllItem();
}
