/*
 * Declares a topics container that holds only repeated topic children, with indexed get and
 * remove, a list view, removal of all, and add methods that can fix a new child's content type.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element topics
 * 
 */
public interface Topics extends IDom4jNodeObject {

	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Getter Setter for Element topic
	
	public void removeTopic();
	
	public Topic getTopic(int index);
	public java.util.List getTopicList();
	/**
	 * Each add method returns a Topic, so the child can be configured right away.
	 */
	public Topic addTopic();
	public Topic addTopicOfTopicType();
	public Topic addTopicOfTopicUseMetaType();
	public Topic addTopicOfRelationType();
	public void removeTopic(int index);
	public void removeAllTopic();
}
