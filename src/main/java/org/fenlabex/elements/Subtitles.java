/*
 * Declares the container for Subtitle entries: XPath access, id and eid attributes whose setters
 * return Subtitles, and child access by int index or as a List, with one add form returning the
 * new Subtitle.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * List container for Subtitle children addressed by int index, with id and eid attributes.
 */
public interface Subtitles extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	public String getIdAttr();
	public Subtitles setIdAttr(String str);
	public String getEidAttr();
	public Subtitles setEidAttr(String str);

	/**
	 * Removal comes in three forms: without argument, by index, and of all children.
	 */
	public void removeSubtitle();
	public Subtitle getSubtitle(int index);
	public List getSubtitleList();
	public Subtitle addSubtitle();
	public void removeSubtitle(int index);
	public void removeAllSubtitle();
}
