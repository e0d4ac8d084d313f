/*
 * Declares the TopicList root element as a node object with uri, domain, id and eid attributes,
 * XPath lookups and XML output, holding an indexed list of Import children and one Topics child.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.elements.Import;

/**
 * Define structure for <TopicList> root element
 */
public interface TopicListType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.BaseTopicListType {

    public String getUriAttr();

    public TopicListType setUriAttr(String value);

    public String getDomainAttr();

    public TopicListType setDomainAttr(String value);

    public String getIdAttr();

    public TopicListType setIdAttr(String value);

    public String getEidAttr();

    public TopicListType setEidAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public List getImportList();

    /**
     * Index i is a position in the list from getImportList, and removeImport takes the same index.
     */
    public Import getImport(int i);

    public void removeImport(int i);

    public org.fenlabex.elements.Import addImport();

    public org.fenlabex.elements.Topics getTopics();

    public org.fenlabex.elements.Topics addTopics();


}
