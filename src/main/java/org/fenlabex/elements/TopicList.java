package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element topicList
 * 
 */
public interface TopicList extends IDom4jNodeObject {
	
	/**
	 * Two type codes, 0 and 1, which only have meaning for this interface.
	 */
	public static final int
		TOPICLISTTYPE = 0,
		BASETOPICLISTTYPE = 1;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Getter Setter for Attribute uri
	public String getUriAttr();
	public TopicList setUriAttr(String uri);
	
	
	// Getter Setter for Attribute domain
	public String getDomainAttr();
	/**
	 * Attribute setters return TopicList, so uri, domain, id and eid can be chained.
	 */
	public TopicList setDomainAttr(String domain);
	
	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public TopicList setIdAttr(String id);

	// Getter Setter for Attribute eid
	public String getEidAttr();
	public TopicList setEidAttr(String eid);

	// Getter Setter for Element import
	
	public void removeImport();
	
	/**
	 * The index picks one of the repeated import children. The raw list below needs casts on read.
	 */
	public Import getImport(int index);
	public java.util.List getImportList();
	public Import addImport();
	public void removeImport(int index);
	public void removeAllImport();
	
	// Getter Setter for Element topics
	
	public Topics getTopics();
	/**
	 * topics is a single child, with no index. Both createTopics and addTopics are declared, and
	 * both return Topics.
	 */
	public Topics createTopics();
	public void removeTopics();

	public Topics addTopics();

	/**
	 * Returns a plain int to read against the two constants above.
	 */
	public int getType();
}
