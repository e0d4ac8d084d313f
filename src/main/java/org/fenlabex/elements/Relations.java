/*
 * Declares a group over a Dom4j node with id and eid attributes and an indexed collection of
 * Relation children. Relations are fetched or removed by int index, listed as a raw List, cleared
 * with removeAllRelation, or appended with addRelation, which returns the new child.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Relations 加上了Dom4j节点属性 </p>
 */
public interface Relations extends IDom4jNodeObject {

    /**
     * The only int code declared here, and this interface has no getType method.
     */
    public final static int RELATIONGROUPTYPE = 0;

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getIdAttr();

    public Relations setIdAttr(String id);

    public String getEidAttr();

    public Relations setEidAttr(String eid);

    public void removeRelation();

    public Relation getRelation(int index);

    public List getRelationList();

    public Relation addRelation();

    public void removeRelation(int index);

    public void removeAllRelation();

}
