/*
 * Declares a product as a node object with productID and isSpecial attributes, XPath lookups and
 * XML output. It holds Notes, ProductName, Columns, SendSequence, SingleAddressList and
 * GroupAddressList children, each reached through get and created through add. Setters return
 * XinhuaProductType so they can be chained.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define the product for xinhuaml system
 */
public interface XinhuaProductType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.ProductType {

    public String getProductIDAttr();

    public XinhuaProductType setProductIDAttr(String value);

    public String getIsSpecialAttr();

    public XinhuaProductType setIsSpecialAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.Notes getNotes();

    public void removeNotes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Notes addNotes();

    /**
     * ProductName has only get and add, while every other child here also has a remove method
     * declaring XMLException.
     */
    public org.fenlabex.elements.ProductName getProductName();

    public org.fenlabex.elements.ProductName addProductName();

    public org.fenlabex.elements.Columns getColumns();

    public void removeColumns() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Columns addColumns();

    public org.fenlabex.elements.SendSequence getSendSequence();

    public void removeSendSequence() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.SendSequence addSendSequence();

    /**
     * SingleAddressList and GroupAddressList are separate children, each reached as a single
     * element through its own get.
     */
    public org.fenlabex.elements.SingleAddressList getSingleAddressList();

    public void removeSingleAddressList() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.SingleAddressList addSingleAddressList();

    public org.fenlabex.elements.GroupAddressList getGroupAddressList();

    public void removeGroupAddressList() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.GroupAddressList addGroupAddressList();


}
