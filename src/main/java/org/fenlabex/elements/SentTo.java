/*
 * Declares a recipients element that holds two separate position-addressed lists, single
 * recipients and group recipients. Each list has get(i), get-list, add, indexed removal,
 * remove-all and a no-argument remove.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface SentTo extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public void removeSingleRecipient();
    public SingleRecipient getSingleRecipient( int i );
    public List getSingleRecipientList();
    /**
     * addSingleRecipient and addGroupRecipient each return the new child so the caller can fill it
     * in; each list has its own set of methods.
     */
    public SingleRecipient addSingleRecipient();
    public void removeSingleRecipient( int i );
    public void removeAllSingleRecipient();
    public void removeGroupRecipient();
    public GroupRecipient getGroupRecipient( int i );
    public List getGroupRecipientList();
    public GroupRecipient addGroupRecipient();
    public void removeGroupRecipient( int i );
    public void removeAllGroupRecipient();

}
