/*
 * Wraps a dom4j node that holds a time value as text. It offers the shared XPath lookup helpers,
 * get and set of the node's own text, and a pattern check of that text. getText and setText both
 * select "." against the wrapped node and work on the result, and validateType reads through
 * getText, so a setText followed by validateType checks the new value. setDomNode has to come
 * first, because every other method reads domNode.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.dom4j.Node;

public class TimePointTypeImpl implements org.fenlabex.datatypes.TimePointType,org.fenlabex.IDom4jNodeObject  {

    private Node domNode;
    public Node getDomNode(){return domNode;}
    public void setDomNode(Node domNode){this.domNode=domNode;}

    public Object getNodeByXPath(String nodeXPath){
    
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);
                if (targetNode == null) return null;
    
                // A node without a name gives null. Named matches load a wrapper class named after
                // the node, as in the comment below.
                String nodeName=targetNode.getName();
                if(nodeName==null){
                    return null;
                }
                IDom4jNodeObject retNode=null;
                try {
                    // The element name picks the class, so MetaInfo loads
                    // org.fenlabex.elements.impl.MetaInfoImpl. Any lookup or construction failure
                    // returns null.
                    retNode= (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
                    retNode.setDomNode(targetNode);
                    return retNode;
                }
                catch (Exception ex) {
                }
    
                return null;
            }    public List getNodesByXPath(String nodeXPath){
                
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));

                xPath = XPathBuilder.buildLocalPath(xPath);
                List targetNodeList = (List)domNode.selectNodes(xPath);

                if (targetNodeList == null) return null;
                List retList=new ArrayList();
                // One node that has no name or no loadable class makes the whole call return null,
                // not a shorter list.
                for(int i=0;i<targetNodeList.size();i++){
                    Node dom4jNode=(Node)targetNodeList.get(i);
                    IDom4jNodeObject retNode=null;
                    try{
                        String nodeName=dom4jNode.getName();
                        if(nodeName==null){
                            return null;
                        }
                        retNode= (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
                        retNode.setDomNode(dom4jNode);
                        retList.add(retNode);
                    }
                    catch (Exception ex) {
                     return null;
                    }
                }
                return retList;
            }    public String getValueByXPath(String nodeXPath){
                
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));

                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                // Returns the text of the first match, or null when nothing matches.
                return ((String)targetNode.getText());
            }    public String asXML(){
                String xPath = ".";
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if(targetNode == null) return null;

                return targetNode.asXML();
            }    public String getText() {

                // Reads the text of the wrapped node itself by selecting ".".
                String xPath = ".";
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.TimePointType setText(String _text) {
    	
                String xPath = ".";
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                // When the selection finds nothing, the text stays unchanged and no error is
                // raised, but this is still returned.
                if (targetNode != null) {
                    targetNode.setText((_text == null) ? null : String.valueOf(_text));
                }

                return this;
            }
            /**
             * Null text fails. Empty text passes because matching is skipped, and since every
             * group in the pattern is optional an empty value would match anyway.
             */
            public boolean validateType(){ 
                String value = getText();
                if(value == null) return false;

                // Pattern.matches needs the whole value to fit. "-44" matches the signed leading
                // number alone, "T12:30" matches the time group, and "T12:30Z" adds the zone.
                // "12:30" fails because a time part must start with T.
                String pattern = "(\\-?\\d+(\\-\\d{2}(\\-\\d{2})?)?)?(T\\d{2}(:\\d{2}(:\\d{2}(:\\d+)?)?)?)?(F\\d+)?(Z|((\\-|\\+)\\d{2}:\\d{2}))?";
                boolean b=true;
                if (!pattern.equals("") && !value.equals("")) {
                    b = Pattern.matches(pattern, value);
                }
                return b;

            }


}
