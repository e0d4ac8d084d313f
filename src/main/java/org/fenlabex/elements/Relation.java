/*
 * Declares a relation element over a Dom4j node with text and content methods and id, eid, scheme,
 * topicRef, qNameRef and name attributes. It holds indexed Name, Description, Facet and Notes
 * collections and single Source and Target children. Attribute and text setters return Relation
 * for chaining, and collection adds return the new child. Source and Target each have a get, a
 * create, two add forms and a remove, none of which takes an index.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Relation 加上了Dom4j节点属性 </p>
 */
public interface Relation extends IDom4jNodeObject {

    /**
     * Three distinct int codes from 0 to 2, declared next to getType, which returns an int.
     */
    public final static int RELATIONTYPE = 0;

    public final static int TOPICUSEMETATYPE = 1;

    public final static int BASETOPICTYPE = 2;

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public Relation setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public Relation setContentCDATA(String content);

    public Relation setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public Relation setIdAttr(String id);

    public String getEidAttr();

    public Relation setEidAttr(String eid);

    public String getSchemeAttr();

    public Relation setSchemeAttr(String scheme);

    public String getTopicRefAttr();

    public Relation setTopicRefAttr(String topicRef);

    public String getQNameRefAttr();

    public Relation setQNameRefAttr(String qNameRef);

    /**
     * getNameAttr reads an attribute and is separate from the Name children reached through
     * getName(int).
     */
    public String getNameAttr();

    public Relation setNameAttr(String name);

    public void removeName();

    public Name getName(int index);

    public String getNameText(int index);

    public List getNameTextList();

    public List getNameList();

    public Name addName();

    public Name addNameOfNameComponentType();

    public Name addNameOfLocalStringMetaType();

    public Name addNameWithText(String text);

    public void removeName(int index);

    public void removeAllName();

    public void removeDescription();

    public Description getDescription(int index);

    public String getDescriptionText(int index);

    public List getDescriptionTextList();

    public List getDescriptionList();

    public Description addDescription();

    public Description addDescriptionOfNameComponentType();

    public Description addDescriptionOfLocalStringMetaType();

    public Description addDescriptionWithText(String text);

    public void removeDescription(int index);

    public void removeAllDescription();

    public void removeFacet();

    public Facet getFacet(int index);

    public List getFacetList();

    public Facet addFacet();

    public void removeFacet(int index);

    public void removeAllFacet();

    public void removeNotes();

    public Notes getNotes(int index);

    /**
     * Written with java.util.List fully qualified, but it is the same raw List type as the
     * imported one.
     */
    public java.util.List getNotesList();

    public Notes addNotes();

    public void removeNotes(int index);

    public void removeAllNotes();

    /**
     * Source is reachable through createSource and through the two add forms below, which all
     * return Source. The signatures alone do not tell them apart.
     */
    public Source getSource();

    public Source createSource();

    public void removeSource();

    public Target getTarget();

    public Target createTarget();

    public void removeTarget();

    public Source addSourceOfRelationNodeType();

    public Source addSource();

    public Target addTargetOfRelationNodeType();

    public Target addTarget();

    public int getType();

}
