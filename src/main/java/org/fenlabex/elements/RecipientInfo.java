/*
 * Declares a wrapper over a Dom4j node with a single Recipient child and a single DailySequence
 * child, both reached without an index through get, create or add, and remove methods. The
 * DailySequence text can also be read or written straight from this object. setDailySequenceText
 * returns RecipientInfo, so it chains.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * RecipientInfo 加上了Dom4j节点属性 </p>
 */
public interface RecipientInfo extends IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public Recipient getRecipient();

    public Recipient createRecipient();

    /**
     * The typed adds return Recipient, the same type as createRecipient.
     */
    public Recipient addRecipientOfPersonGroupType();

    public Recipient addRecipientOfPersonType();

    public Recipient addRecipientOfOrganizationType();

    public void removeRecipient();

    public DailySequence getDailySequence();

    public String getDailySequenceText();

    public DailySequence createDailySequence();

    public DailySequence createDailySequenceWithText(String text);

    public RecipientInfo setDailySequenceText(String text);

    public void removeDailySequence();

}
