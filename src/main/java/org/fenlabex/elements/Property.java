/*
 * Declares an element over a Dom4j node that carries many string attributes, from did and eid
 * through to rule. It can also hold nested Property children of its own type, so properties can
 * form a tree. Each attribute pair is a getter returning String and a setter returning Property,
 * which lets a caller chain several setters on one object. Unlike most sibling elements, it has no
 * text or content methods. Children are read or removed by int index, listed as a raw List, or
 * appended with addProperty.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Property 加上了Dom4j节点属性 </p>
 */
public interface Property extends IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getDidAttr();

    public Property setDidAttr(String did);

    public String getEidAttr();

    public Property setEidAttr(String eid);

    public String getNormalNameAttr();

    public Property setNormalNameAttr(String normalName);

    public String getGlossaryAttr();

    public Property setGlossaryAttr(String glossary);

    public String getSchemeAttr();

    public Property setSchemeAttr(String scheme);

    public String getTopicRefAttr();

    public Property setTopicRefAttr(String topicRef);

    public String getSpecifiedByAttr();

    public Property setSpecifiedByAttr(String specifiedBy);

    public String getImportanceAttr();

    public Property setImportanceAttr(String importance);

    public String getConfidenceAttr();

    public Property setConfidenceAttr(String confidence);

    public String getHowPresentAttr();

    public Property setHowPresentAttr(String howPresent);

    public String getDateTimeAttr();

    public Property setDateTimeAttr(String dateTime);

    public String getValueAttr();

    /**
     * setValueAttr writes an attribute and is distinct from setValueByXPath, which takes an XPath
     * and declares XMLException.
     */
    public Property setValueAttr(String value);

    public String getValueRefAttr();

    public Property setValueRefAttr(String valueRef);

    public String getAllowedValuesAttr();

    public Property setAllowedValuesAttr(String allowedValues);

    public String getAllowedSchemesAttr();

    public Property setAllowedSchemesAttr(String allowedSchemes);

    public String getAliasAttr();

    public Property setAliasAttr(String alias);

    public String getTypeAttr();

    public Property setTypeAttr(String type);

    public String getRuleAttr();

    public Property setRuleAttr(String rule);

    public void removeProperty();

    public Property getProperty(int index);

    public List getPropertyList();

    /**
     * Returns the new child Property, so chained setters after this call configure the child
     * rather than the parent.
     */
    public Property addProperty();

    public void removeProperty(int index);

    public void removeAllProperty();

}
