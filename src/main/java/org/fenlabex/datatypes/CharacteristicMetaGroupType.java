package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;

/**
 * 特征元数据组类型, 支持继承自基类BaseMetaGroupType的属性和元素
 * XML Type:
<complexType name="characteristicMetaGroupType">
<complexContent>
<extension base="c:baseMetaGroupType">
<sequence>
 <element ref ="metaItemNotes" minOccurs="0" maxOccurs="1" />
 <element ref ="format" minOccurs="0" maxOccurs="1" />
 <element ref ="rendition" minOccurs="0" maxOccurs="1" />
 <element ref ="mediaType" minOccurs="0" maxOccurs="1" />
 <element ref ="wordCount" minOccurs="0" maxOccurs="1" />
 <element ref ="sizeInBytes" minOccurs="0" maxOccurs="1" />
 <element ref ="encoding" minOccurs="0" maxOccurs="1" />
 <element ref ="MIMEType" minOccurs="0" maxOccurs="1" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</extension>
</complexContent>
</complexType>

 */
public interface CharacteristicMetaGroupType
	extends IDom4jNodeObject 	,BaseMetaGroupType
{
	/**
	 * Redeclared so the setters return CharacteristicMetaGroupType, narrowing the
	 * BaseMetaGroupType return type.
	 */
	public String getIdAttr();
	public CharacteristicMetaGroupType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public CharacteristicMetaGroupType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * The schema fixes the order of these children, from metaItemNotes first to MIMEType last.
     * Each is optional and single, so each has get, remove and add.
     */
    public MetaItemNotes getMetaItemNotes();
    public void removeMetaItemNotes() throws XMLException;
    public MetaItemNotes addMetaItemNotes();



    public Format getFormat();
    public void removeFormat() throws XMLException;
    public Format addFormat();



    public Rendition getRendition();
    public void removeRendition() throws XMLException;
    public Rendition addRendition();



    public MediaType getMediaType();
    public void removeMediaType() throws XMLException;
    public MediaType addMediaType();



    /**
     * wordCount and sizeInBytes are separate optional children, so either may be present without
     * the other.
     */
    public WordCount getWordCount();
    public void removeWordCount() throws XMLException;
    public WordCount addWordCount();



    public SizeInBytes getSizeInBytes();
    public void removeSizeInBytes() throws XMLException;
    public SizeInBytes addSizeInBytes();



    public Encoding getEncoding();
    public void removeEncoding() throws XMLException;
    public Encoding addEncoding();



    /**
     * The element name keeps its capitals, so the accessors are getMIMEType and friends rather
     * than a camel-cased form.
     */
    public MIMEType getMIMEType();
    public void removeMIMEType() throws XMLException;
    public MIMEType addMIMEType();



}
