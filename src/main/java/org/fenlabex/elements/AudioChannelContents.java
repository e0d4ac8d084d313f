/*
 * Declares a container wrapper holding repeated AudioChannelContent children, plus the shared
 * XPath lookup, XPath write and asXML operations, with no attributes or text content. Children are
 * added one at a time, fetched or removed by int position, or all removed at once.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioChannelContents extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	//@description Track information. 
	public void removeAudioChannelContent();
	public AudioChannelContent getAudioChannelContent(int index);
	public List getAudioChannelContentList();
	public AudioChannelContent addAudioChannelContent();
	public void removeAudioChannelContent(int index);
	public void removeAllAudioChannelContent();
}
