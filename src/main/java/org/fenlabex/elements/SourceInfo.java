/*
 * Declares the source-information wrapper: XPath access, its own text content, id and eid
 * attributes, four repeatable child lists reached by int index, and a single SendMode child.
 * Setters return SourceInfo so edits can be chained, and only setValueByXPath, hasCDATA and
 * setContentXML declare XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Source information of an item: original item ids and sources, source item ids, item sources
 * and the send mode.
 */
public interface SourceInfo extends IDom4jNodeObject {
	public Object getNodeByXPath(String nodeXPath);
	public List getNodesByXPath(String nodeXPath);
	public String getValueByXPath(String nodeXPath);
	public List getValuesByXPath(String nodeXPath);
	public String getXPath();
	public void setValueByXPath(String nodeXPath, String text) throws XMLException;
	public String asXML();
	public String getText();
	public SourceInfo setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public SourceInfo setContentCDATA(String content);
	public SourceInfo setContentXML(String domXML) throws XMLException;

	public String getIdAttr();
	public SourceInfo setIdAttr(String id);
	public String getEidAttr();
	public SourceInfo setEidAttr(String eid);

	/**
	 * OriginalItemId is the only list here with text views and an add-with-text form; the other
	 * three lists deal in child objects only.
	 */
	public void removeOriginalItemId();
	public OriginalItemId getOriginalItemId(int index);
	public String getOriginalItemIdText(int index);
	public List getOriginalItemIdTextList();
	public List getOriginalItemIdList();
	public OriginalItemId addOriginalItemId();
	public OriginalItemId addOriginalItemIdWithText(String text);
	public void removeOriginalItemId(int index);
	public void removeAllOriginalItemId();

	/**
	 * OriginalItemSource and ItemSource each offer a second add form, OfRelationType, while
	 * SourceItemId has only addSourceItemId.
	 */
	public void removeOriginalItemSource();
	public OriginalItemSource getOriginalItemSource(int index);
	public List getOriginalItemSourceList();
	public OriginalItemSource addOriginalItemSource();
	public OriginalItemSource addOriginalItemSourceOfRelationType();
	public void removeOriginalItemSource(int index);
	public void removeAllOriginalItemSource();

	public void removeSourceItemId();
	public SourceItemId getSourceItemId(int index);
	public List getSourceItemIdList();
	public SourceItemId addSourceItemId();
	public void removeSourceItemId(int index);
	public void removeAllSourceItemId();

	public void removeItemSource();
	public ItemSource getItemSource(int index);
	public List getItemSourceList();
	public ItemSource addItemSource();
	public ItemSource addItemSourceOfRelationType();
	public void removeItemSource(int index);
	public void removeAllItemSource();

	/**
	 * SendMode is held singly, so it has get, create and a relation-type add but no index or list
	 * methods.
	 */
	public SendMode getSendMode();
	public SendMode createSendMode();
	public SendMode addSendModeOfRelationType();
	public void removeSendMode();
}
