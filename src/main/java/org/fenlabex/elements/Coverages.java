/*
 * Declares a wrapper for a container element that carries id and eid attributes and holds repeated
 * Coverage children. The children can be reached by index, as a raw List, or added one at a time,
 * and the attribute setters return Coverages so calls can chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Coverages extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getIdAttr();

    public abstract Coverages setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract Coverages setEidAttr( String eid );

    /**
     * This no-argument overload sits beside removeCoverage(int idx) and removeAllCoverage, giving
     * three removal forms.
     */
    public abstract void removeCoverage();

    public abstract Coverage getCoverage( int idx );

    public abstract List getCoverageList();

    public abstract Coverage addCoverage();

    public abstract void removeCoverage( int idx );

    public abstract void removeAllCoverage();
}
