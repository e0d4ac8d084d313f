/*
 * Describes an element wrapped as an IDom4jNodeObject with two attributes and three single
 * children: MetaInfo, Contents and Relations. Each child has get, create and remove forms plus an
 * add form, and Contents also has several typed add variants that all return Contents. getType
 * gives an int of the same kind as the eleven codes declared here.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Item extends IDom4jNodeObject {

	/**
	 * Eleven distinct int codes, 0 through 10, forming one contiguous range, so a switch over
	 * getType's result can cover each of them.
	 */
	public static final int BASEITEMTYPE = 0;
	public static final int DESCRIPTIONITEMTYPE = 1;
	public static final int ENTITYITEMTYPE = 2;
	public static final int ADVERTISEMENTITEMTYPE = 3;
	public static final int NEWSITEMTYPE = 4;
	public static final int ABSTRACTITEMTYPE = 5;
	public static final int REFERENCEITEMTYPE = 6;
	public static final int MANAGEMENTITEMTYPE = 7;
	public static final int TOPICLISTITEMTYPE = 8;
	public static final int STATISTICITEMTYPE = 9;
	public static final int SIGNATUREITEMTYPE = 10;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getIdAttr();
	public Item setIdAttr(String value);

	public String getEidAttr();
	public Item setEidAttr(String value);

	public MetaInfo getMetaInfo();
	public MetaInfo createMetaInfo();
	public void removeMetaInfo();

	public Contents getContents();
	public Contents createContents();
	/**
	 * All the typed variants share the Contents return type, so callers get the same interface
	 * whichever variant they pick.
	 */
	public Contents addContentsOfEntityItemContentsType();
	public Contents addContentsOfTopicListItemContentsType();
	public Contents addContentsOfSignatureContentsType();
	public Contents addContentsOfReferenceItemContentsType();
	public void removeContents();

	public Relations getRelations();
	public Relations createRelations();
	public void removeRelations();

	public MetaInfo addMetaInfo();

	public Contents addContents();

	public Relations addRelations();
	public Contents addContentsOfContentsType();

	public int getType();
	
}
