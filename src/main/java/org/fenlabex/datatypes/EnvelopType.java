/*
 * Transmission envelope whose ten child elements follow a fixed schema sequence, from notes
 * through products. Each element has a get method and an add method. The optional ones also have a
 * remove method that may throw XMLException. transferTime and sentTo are required, so neither can
 * be removed, and transferTime can be added as one of several time types.
 */
package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Priority;
import org.fenlabex.elements.Products;
import org.fenlabex.elements.ScheduleTime;
import org.fenlabex.elements.SentFrom;
import org.fenlabex.elements.SentTo;
import org.fenlabex.elements.Services;
import org.fenlabex.elements.SystemId;
import org.fenlabex.elements.TransferTime;
import org.fenlabex.elements.TransmissionID;

/**
 * 信封信息
 * XML Type:
<complexType name="envelopType">
<sequence>
 <element ref="notes" minOccurs="0" maxOccurs="1" />
 <element ref="transmissionID" minOccurs="0" maxOccurs="1" />
 <element ref="systemId" minOccurs="0" maxOccurs="1" />
 <element ref="transferTime" minOccurs="1" maxOccurs="1" />
 <element ref="scheduleTime" minOccurs="0" maxOccurs="1" />
 <element ref="sentFrom" minOccurs="0" maxOccurs="1" />
 <element ref="sentTo"  minOccurs="1" maxOccurs="1" />
 <element ref="priority" minOccurs="0" maxOccurs="1" />
 <element ref="services" minOccurs="0" maxOccurs="1" />
 <element ref="products" minOccurs="0" maxOccurs="1" />
</sequence>

</complexType>

 */
public interface EnvelopType
	extends IDom4jNodeObject 	
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public Notes getNotes();
    public void removeNotes() throws XMLException;
    public Notes addNotes();



    public TransmissionID getTransmissionID();
    public void removeTransmissionID() throws XMLException;
    public TransmissionID addTransmissionID();



    public SystemId getSystemId();
    public void removeSystemId() throws XMLException;
    public SystemId addSystemId();



    /**
     * The schema requires exactly one transferTime, so this element has no remove method.
     */
    public TransferTime getTransferTime();
    /**
     * These variants choose the time type the new transferTime carries: the generic timePointType,
     * a datetime metadata type, or a dateTime type that adds a kind attribute; addTransferTime
     * chooses none explicitly.
     */
    public TransferTime addTransferTimeOftimePointType();
    public TransferTime addTransferTime();
    public TransferTime addTransferTimeOfDatetimeMetaType();
    public TransferTime addTransferTimeOfDateTimeType();



    public ScheduleTime getScheduleTime();
    public void removeScheduleTime() throws XMLException;
    public ScheduleTime addScheduleTime();



    public SentFrom getSentFrom();
    public void removeSentFrom() throws XMLException;
    public SentFrom addSentFrom();



    public SentTo getSentTo();
    /**
     * sentTo has no remove method because the schema requires exactly one.
     */
    public SentTo addSentTo();



    public Priority getPriority();
    public void removePriority() throws XMLException;
    public Priority addPriority();



    public Services getServices();
    public void removeServices() throws XMLException;
    public Services addServices();



    public Products getProducts();
    public void removeProducts() throws XMLException;
    public Products addProducts();



}
