/*
 * Audio content item interface that narrows ContentItemType. It redeclares the id, eid, href and
 * isEssential accessors so that their setters return AudioCIType, and it adds XPath queries, XML
 * output, optional metaInfo and required dataContent access.
 */
package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;

/**
 * 音频内容条目类型
 */
public interface AudioCIType
	extends IDom4jNodeObject 	 ,ContentItemType
{
	public String getIdAttr();
	public AudioCIType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public AudioCIType setEidAttr( String anEidAttr );

	public String getHrefAttr();
	public AudioCIType setHrefAttr( String anHrefAttr );

	public String getIsEssentialAttr();
	public AudioCIType setIsEssentialAttr( String anIsEssentialAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public MetaInfo getMetaInfo();
    public void removeMetaInfo() throws XMLException;
    public MetaInfo addMetaInfo();



    /**
     * dataContent has only get and add, with no remove, matching minOccurs=1 in the
     * contentItemType schema.
     */
    public DataContent getDataContent();
    public DataContent addDataContent();


}
