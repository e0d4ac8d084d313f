/*
 * Declares a subtitle wrapper with no text or attributes of its own. It holds one SubtitleNum,
 * readable as an object or as text, and repeatable SubtitleText children reached by int index.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * One subtitle entry: a single SubtitleNum child and repeatable SubtitleText children.
 */
public interface Subtitle extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	public SubtitleNum getSubtitleNum();
	public String getSubtitleNumText();
	public SubtitleNum createSubtitleNum();
	/**
	 * createSubtitleNumWithText returns the new child, while setSubtitleNumText returns this
	 * Subtitle, so the chain stays on the parent.
	 */
	public SubtitleNum createSubtitleNumWithText(String str);
	public Subtitle setSubtitleNumText(String str);
	public void removeSubtitleNum();

	public void removeSubtitleText();
	public SubtitleText getSubtitleText(int index);
	/**
	 * getSubtitleTextText gives one child's text by index; getSubtitleTextTextList gives all of
	 * them as a List.
	 */
	public String getSubtitleTextText(int index);
	public List getSubtitleTextTextList();
	public List getSubtitleTextList();
	public SubtitleText addSubtitleText();
	public SubtitleText addSubtitleTextOfNameComponentType();
	public SubtitleText addSubtitleTextOfLocalStringMetaType();
	public SubtitleText addSubtitleTextWithText(String str);
	public void removeSubtitleText(int index);
	public void removeAllSubtitleText();
}
