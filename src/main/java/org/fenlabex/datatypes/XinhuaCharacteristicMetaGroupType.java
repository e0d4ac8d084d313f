/*
 * Declares the characteristic meta group as a node object with id and eid attributes, XPath
 * lookups and XML output. It holds four children, MetaItemNotes, HasWaterMark, WaterMarkPosition
 * and WaterMarkPattern, each with a get, a remove that declares XMLException, and an add.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Definitions for characteristic meta data.
 */
public interface XinhuaCharacteristicMetaGroupType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.BaseMetaGroupType {

    public String getIdAttr();

    public XinhuaCharacteristicMetaGroupType setIdAttr(String value);

    public String getEidAttr();

    public XinhuaCharacteristicMetaGroupType setEidAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.MetaItemNotes getMetaItemNotes();

    public void removeMetaItemNotes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MetaItemNotes addMetaItemNotes();

    /**
     * HasWaterMark, WaterMarkPosition and WaterMarkPattern are three separate element classes, so
     * the interface lets each be read, added or removed on its own.
     */
    public org.fenlabex.elements.HasWaterMark getHasWaterMark();

    public void removeHasWaterMark() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.HasWaterMark addHasWaterMark();

    public org.fenlabex.elements.WaterMarkPosition getWaterMarkPosition();

    public void removeWaterMarkPosition() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.WaterMarkPosition addWaterMarkPosition();

    public org.fenlabex.elements.WaterMarkPattern getWaterMarkPattern();

    public void removeWaterMarkPattern() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.WaterMarkPattern addWaterMarkPattern();


}
