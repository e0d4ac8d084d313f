/*
 * Declares a container element that holds revision records reached by position through
 * getRevisionRecord(i) or getRevisionRecordList, with id and eid attributes and XPath access.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface RevisionRecords extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getIdAttr();
    public RevisionRecords setIdAttr(String idAttr);
    public String getEidAttr();
    public RevisionRecords setEidAttr(String eidAttr);
    public void removeRevisionRecord();
    public RevisionRecord getRevisionRecord( int i );
    public List getRevisionRecordList();
    /**
     * addRevisionRecord returns the new child so the caller can fill it in next, for example
     * through addComment or createRevisor.
     */
    public RevisionRecord addRevisionRecord();
    public void removeRevisionRecord( int i );
    public void removeAllRevisionRecord();

}
