/*
 * Declares a time point as a node object whose text is read and set as a String and checked by
 * validateType, which reports the outcome as a boolean.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * TimePoint type is for time in xhml document
 */
public interface TimePointType extends org.fenlabex.IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public String getText();

    public TimePointType setText(String value);

    public boolean validateType();


}
