package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wraps a repeatable AuthorizedUsage list with id attributes. Single-valued children such as
 * License and AuthorizedText hang off each AuthorizedUsage, not off this container.
 */
public interface AuthorizedUsageInfo extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getIdAttr();
	public AuthorizedUsageInfo setIdAttr(String str);
	public String getEidAttr();
	public AuthorizedUsageInfo setEidAttr(String str);

	//@description Tag for all that is comprised in AuthorizedUsage element of the complexType UsageInfoType, such as License, Authorized text/video, other usage description  
	public void removeAuthorizedUsage();
	/**
	 * Takes an index into the usage list.
	 */
	public AuthorizedUsage getAuthorizedUsage(int index);
	public List getAuthorizedUsageList();
	public AuthorizedUsage addAuthorizedUsage();
	public void removeAuthorizedUsage(int index);
	public void removeAllAuthorizedUsage();
}
