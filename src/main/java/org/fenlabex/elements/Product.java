/*
 * Declares a Product node object: XPath access, a product id attribute and an isSpecial attribute,
 * and six single children (Notes, ProductName, Columns, SendSequence, SingleAddressList and
 * GroupAddressList). Each child has get, create and remove members plus an add member further
 * down, and SendSequence also has text getters and setters. getType returns an int beside the two
 * type constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProductÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>ProductId : String ¿ÉÑ¡
 *   <li>isSpecial : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>Notes ¿ÉÑ¡
 *   <li>ProductName ¿ÉÑ¡
 *   <li>Columns ¿ÉÑ¡
 *   <li>SendSequence ¿ÉÑ¡
 *   <li>SingleAddressList ¿ÉÑ¡
 *   <li>GroupAddressList ¿ÉÑ¡
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProduct
 */
public interface Product extends IDom4jNodeObject
{	
	/**
	 * The two constants are 0 and 1 and are implicitly static and final, so they are read through
	 * Product without an instance.
	 */
	public final int XINHUAPRODUCTTYPE = 0;
	public final int PRODUCTTYPE = 1;
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	public String asXML();


	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getProductIDAttr();
	public Product setProductIDAttr(String productId);
	
	public String getIsSpecialAttr();
	public Product setIsSpecialAttr(String isSpecial);
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	public Notes getNotes();
	public Notes createNotes();
	public void removeNotes();
	
	public ProductName getProductName();
	public ProductName createProductName();
	public void removeProductName();
	
	public Columns getColumns();
	public Columns createColumns();
	public void removeColumns();
	
	public SendSequence getSendSequence();
	public String getSendSequenceText();
	public SendSequence createSendSequence();
	public SendSequence createSendSequenceWithText(String text);
	/**
	 * Returns Product rather than SendSequence, so text updates chain with setProductIDAttr and
	 * setIsSpecialAttr, while createSendSequenceWithText returns a SendSequence.
	 */
	public Product setSendSequenceText(String text);
	public void removeSendSequence();
	
	public SingleAddressList getSingleAddressList();
	public SingleAddressList createSingleAddressList();
	public void removeSingleAddressList();
	
	public GroupAddressList getGroupAddressList();
	public GroupAddressList createGroupAddressList();
	public void removeGroupAddressList();

	/**
	 * Each add member here takes no arguments and returns the same type as the matching create
	 * member above, so the interface itself does not tell the two apart.
	 */
	public Notes addNotes();
	public ProductName addProductName();
	public Columns addColumns();
	public SendSequence addSendSequence();
	public SingleAddressList addSingleAddressList();
	public GroupAddressList addGroupAddressList();
	
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public int getType();
	
}
