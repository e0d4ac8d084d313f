/*
 * Declares the meta group of a text content item as a node object with id and eid attributes,
 * XPath queries over its node, and XML output, plus a get, remove and add method for each of its
 * thirteen child elements. A caller reads a child with get, drops it with remove, which declares
 * XMLException, and creates it with add, which returns an object of that child's element class for
 * further editing.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define meta group for text content item
 */
public interface TextCIMetaGroupType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.CharacteristicMetaGroupType {

    public String getIdAttr();

    /**
     * Returns TextCIMetaGroupType rather than void, so setIdAttr and setEidAttr can be written as
     * one chain of calls.
     */
    public TextCIMetaGroupType setIdAttr(String value);

    public String getEidAttr();

    public TextCIMetaGroupType setEidAttr(String value);

    /**
     * The result is typed Object, so a caller must cast it to the node type its XPath expression
     * selects before using it.
     */
    public Object getNodeByXPath(String xpath);

    /**
     * Returns a raw List, so each element comes back as Object and needs the same cast as a
     * getNodeByXPath result.
     */
    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.MetaItemNotes getMetaItemNotes();

    /**
     * Declares XMLException, so any caller removing MetaItemNotes must catch or propagate it,
     * while the matching get and add methods declare no exception.
     */
    public void removeMetaItemNotes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MetaItemNotes addMetaItemNotes();

    public org.fenlabex.elements.Format getFormat();

    public void removeFormat() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Format addFormat();

    public org.fenlabex.elements.Rendition getRendition();

    public void removeRendition() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Rendition addRendition();

    public org.fenlabex.elements.MediaType getMediaType();

    public void removeMediaType() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MediaType addMediaType();

    public org.fenlabex.elements.WordCount getWordCount();

    public void removeWordCount() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.WordCount addWordCount();

    public org.fenlabex.elements.SizeInBytes getSizeInBytes();

    public void removeSizeInBytes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.SizeInBytes addSizeInBytes();

    public org.fenlabex.elements.Encoding getEncoding();

    public void removeEncoding() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Encoding addEncoding();

    public org.fenlabex.elements.MIMEType getMIMEType();

    public void removeMIMEType() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MIMEType addMIMEType();

    /**
     * ParaMode, MaxWordsOfLine and LineCount are three separate children, each with its own get,
     * remove and add.
     */
    public org.fenlabex.elements.ParaMode getParaMode();

    public void removeParaMode() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.ParaMode addParaMode();

    public org.fenlabex.elements.MaxWordsOfLine getMaxWordsOfLine();

    public void removeMaxWordsOfLine() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MaxWordsOfLine addMaxWordsOfLine();

    public org.fenlabex.elements.LineCount getLineCount();

    public void removeLineCount() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.LineCount addLineCount();

    /**
     * IsCDATA and IsMonospaced are element classes, not boolean attributes, so they are read and
     * removed like every other child here.
     */
    public org.fenlabex.elements.IsCDATA getIsCDATA();

    public void removeIsCDATA() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.IsCDATA addIsCDATA();

    public org.fenlabex.elements.IsMonospaced getIsMonospaced();

    public void removeIsMonospaced() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.IsMonospaced addIsMonospaced();


}
