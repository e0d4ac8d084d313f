/*
 * Declares a container of SceneRange elements with id and eid attributes; entries are reached by
 * position through getSceneRange(i) or getSceneRangeList.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface SceneRanges extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getIdAttr();
    public SceneRanges setIdAttr(String idAttr);
    public String getEidAttr();
    public SceneRanges setEidAttr(String eidAttr);
    public void removeSceneRange();
    public SceneRange getSceneRange( int i );
    public List getSceneRangeList();
    public SceneRange addSceneRange();
    /**
     * addSceneRangeOfRelationType names a concrete type for the new entry, while addSceneRange
     * names none; both return the new SceneRange for further setup.
     */
    public SceneRange addSceneRangeOfRelationType();
    public void removeSceneRange( int i );
    public void removeAllSceneRange();

}
