/*
 * Wraps one dom4j node holding a license record and reads, writes, adds and removes its child
 * elements LicenseApprover, LicenseApprovedDate, ExpirationDateOfLicense, NameOfLicense and
 * LicenseNumber. The only state is domNode, set through setDomNode, and every other method queries
 * it, so it must be set before any other call. For the create, add and set methods it must also be
 * an Element, because they cast it. Typed getters wrap a matched child in its matching Impl class,
 * while the generic XPath methods pick the Impl class by reflection from the node name. Writers
 * append children with addElement, and single-value getters read the first match.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ExpirationDateOfLicense;
import org.fenlabex.elements.License;
import org.fenlabex.elements.LicenseApprovedDate;
import org.fenlabex.elements.LicenseApprover;
import org.fenlabex.elements.LicenseNumber;
import org.fenlabex.elements.NameOfLicense;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/** License Implementation Class.
*/

public class LicenseImpl implements License,IDom4jNodeObject{

 //Private Property
private Node   domNode;


 //get and set methods


public Node getDomNode() {
         // Returns the wrapped node itself, so changes made through it are seen by every method of
         // this wrapper.
         return domNode;
}


     /**
      * Replaces the wrapped node without any check; after passing null, every later query throws
      * NullPointerException.
      */
     public void setDomNode(Node domNode) {
         this.domNode = domNode;
}


 /**
  * Get generic element by XPath.
  * For instance, in order to retrieve Name element in TestElement,
  * you can use like following:
  * Name name = (Name)testElement.getNodeByXPath("Name");
  *
  * @param      nodeXPath XPath expression
  * @return     found Node or if not found, null.
  **/

   public Object getNodeByXPath(String nodeXPath){

     // The template holds only the placeholder, so after replacement xPath is just
     // String.valueOf(nodeXPath); a null argument becomes the text "null".
     String xPath="${nodeXPath}";
      xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
     String localPath=XPathBuilder.buildLocalPath(xPath);
     // selectSingleNode gives the first match in document order, or null when nothing matches.
     Node node=domNode.selectSingleNode(localPath);
  if (node==null) {
    return null;
}
  
    // reflect impl class objects
    String name = node.getName();
    // Reflection picks the wrapper by naming convention: a node named LicenseNumber becomes
    // org.fenlabex.elements.impl.LicenseNumberImpl. That class needs a public no-argument
    // constructor and must implement IDom4jNodeObject. A node with no name cannot be mapped to a
    // class.
    if (name == null) {
       return null;
    }
  IDom4jNodeObject object=null;
   try {
      object=(IDom4jNodeObject)
        Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
      object.setDomNode(node);
      return object;
   } catch (Exception ex) {
         return null;
   }
   
}



  public List  getNodesByXPath(String nodeXPath) {

     // Same placeholder step as getNodeByXPath; the argument ends up as the path unchanged.
     String xPath="${nodeXPath}";
      xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
     String localPath=XPathBuilder.buildLocalPath(xPath);
     List nodeList=domNode.selectNodes(localPath);
      if (nodeList==null) {
        return null;
}
     
     // An empty match gives an empty list, not null.
     List  resultList=new ArrayList();
     for (int i=0; i<nodeList.size();i++) {
       Node node= (Node)nodeList.get(i);
        // reflect impl class objects
        IDom4jNodeObject object=null;
        String name = null;
      // Each node is wrapped by the same naming rule as getNodeByXPath. A nameless node or any
      // reflection failure on one node makes the whole method return null, dropping the objects
      // already collected.
      try {
           name = node.getName();
           if (name == null) {
           return null;
}
          object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
          object.setDomNode(node);
          resultList.add(object);
        } catch (Exception ex) {
          return null;
        }
     }
    return resultList;

 }


public String getValueByXPath(String nodeXPath) {
     String xPath="${nodeXPath}";
      xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;
      }
     // For an element, dom4j getText gives its direct text, not the text of nested child elements,
     // so the path must reach the element that holds the value.
     String value=node.getText();
     return value;

}     



public List  getValuesByXPath(String nodeXPath) {

     String xPath="${nodeXPath}";
      xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
     String localPath=XPathBuilder.buildLocalPath(xPath);
     List nodeList=domNode.selectNodes(localPath);
      if (nodeList==null) {
        return null;
}
     
     // One value per matched node, kept in document order; any exception while reading discards
     // the whole list and returns null.
     List  resultList=new ArrayList();
     for (int i=0; i<nodeList.size();i++) {
       Node oneNode= (Node)nodeList.get(i);
      try {
        
        resultList.add(oneNode.getText());
        } catch (Exception ex) {
          return null;
        }
     }
    return resultList;

 }


/**
 * Return current element's XPath.
 * @return  return current element's XPath.
		 **/
 public String getXPath() {
	// getUniquePath gives an absolute path and adds a position where siblings share a name, so a
	// second NameOfLicense child shows up with [2].
	return domNode.getUniquePath();	  

}

// Set generic value by XPath

/**
 * Set value of generic element by XPath.
 * For instance, in order to set property value of element named Name in
 * TestElement, you can use like following:
 * <BR><I>
 * testElement.setValueByXPath("Name","JavaRecipes");
 * </I>
 * <BR>
 * Abstract, Comment, DataContent and LogContent elements get the value as CDATA.
 * @param      nodeXPath XPath expression
 * @param      value     value to be replaced
 * @exception  org.fenlabex.XMLException
 */

public void setValueByXPath(String nodeXPath, String value) throws XMLException {

     // Same placeholder step as the getters; the argument is used as the path.
     String xPath="${nodeXPath}";
      xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
  // Unlike the getters, a missing node is an error here, so a value is never silently dropped.
  if (node==null) {
    throw new NodeNotFoundException();
  }
   String name = node.getName();
   if (name == null) {
        throw new NodeNotFoundException();
   }
   // Trimming lets a name with surrounding whitespace still match the four CDATA names below.
   name = name.trim();

   //maybe you want to escape the value text
   if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
       // For these four names the value goes into a CDATA section that replaces all existing
       // content of the element, so markup characters in the value stay text. The node must be an
       // Element or the cast throws ClassCastException.
       List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));
       contents.add(contentNode);
       ((Element)node).setContent(contents);
   }else {
      // Every other node gets plain text through setText.
      node.setText(value);
   }

}

/**
 * Return current element and its children as XML stream.
 * @return  return current element's child as XML stream,
			or ,if not found, will return null.
									 **/
  public String asXML() {

     // The path "." selects domNode itself, so the output is this license element with all its
     // children.
     String xPath=".";

     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;

  }

   // asXML serialises the node and its descendants into one string.
   String xmlstream=node.asXML();
   return xmlstream;

  }


public LicenseApprover getLicenseApprover() {
     // name() compares the qualified name, so a child written with a namespace prefix does not
     // match. Only the first matching child is taken.
     String xPath="*[name()='LicenseApprover']";
     XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(xPath);
      if (node==null) {
        return null;
}
      // The typed getter wraps the node directly in LicenseApproverImpl, with no reflection, so
      // nothing can fail after a match.
      IDom4jNodeObject object=new LicenseApproverImpl();
      object.setDomNode(node);
      return (LicenseApprover) object;

}

public String getLicenseApproverText() {
     String xPath="*[name()='LicenseApprover']";
     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;
}
     String value=node.getText();
     return value;

}


public LicenseApprover createLicenseApprover(){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("LicenseApprover");

    IDom4jNodeObject licenseapprover=new LicenseApproverImpl();
    licenseapprover.setDomNode(newElement);
    return (LicenseApprover) licenseapprover;
}

public LicenseApprover createLicenseApproverWithText(String _licenseApprover){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("LicenseApprover");
        // The null check keeps a null argument from turning into the text "null"; any other string
        // passes through unchanged.
        newElement.addText(_licenseApprover == null ? null : String.valueOf(_licenseApprover));
    IDom4jNodeObject licenseapprover=new LicenseApproverImpl();
    licenseapprover.setDomNode(newElement);
    return (LicenseApprover) licenseapprover;
}

public License setLicenseApproverText(String _licenseApprover){

   // Updates the first existing LicenseApprover or creates one if absent, so repeated calls never
   // add duplicates. Returning this allows chaining, e.g.
   // setLicenseApproverText(a).setLicenseNumberText(n).
   Node node=(Node) domNode.selectSingleNode("*[name()='LicenseApprover']");
   if(node==null){
    Element newElement=((Element) domNode).addElement("LicenseApprover");
    newElement.setText(_licenseApprover == null ? null : String.valueOf(_licenseApprover));
   }else{
      node.setText(_licenseApprover == null ? null : String.valueOf(_licenseApprover));
   }
    return this;
}
public LicenseApprover addLicenseApproverOfNameComponentType(){
    Element newElement=((Element) domNode).addElement("LicenseApprover");
   // Marks the new element with an xsi:type attribute naming its schema type; the prefixed name is
   // written as given, and no namespace declaration is added here.
   newElement.addAttribute("xsi:type", "NameComponentType");
 
    IDom4jNodeObject licenseapprover=new LicenseApproverImpl();
    licenseapprover.setDomNode(newElement);
    return (LicenseApprover) licenseapprover;
}

public LicenseApprover addLicenseApproverOfLocalStringMetaType(){
    Element newElement=((Element) domNode).addElement("LicenseApprover");
   // Same as the NameComponentType variant, with only the xsi:type value differing.
   newElement.addAttribute("xsi:type", "LocalStringMetaType");
 
    IDom4jNodeObject licenseapprover=new LicenseApproverImpl();
    licenseapprover.setDomNode(newElement);
    return (LicenseApprover) licenseapprover;
}

public void removeLicenseApprover() {
    String xPath="*[name()='LicenseApprover']";
    XPathBuilder.buildLocalPath(xPath);
    Node node=(Node) domNode.selectSingleNode(xPath);
    if(node!=null){
      // Detaches only the first matching child; a second LicenseApprover, if one was appended,
      // stays. An absent child is a no-op.
      node.detach();
    }
}


public LicenseApprovedDate getLicenseApprovedDate() {
     String xPath="*[name()='LicenseApprovedDate']";
     XPathBuilder.buildLocalPath(xPath);
     // Returns the first LicenseApprovedDate wrapped in LicenseApprovedDateImpl, or null if there
     // is none.
     Node node=domNode.selectSingleNode(xPath);
      if (node==null) {
        return null;
}
      IDom4jNodeObject object=new LicenseApprovedDateImpl();
      object.setDomNode(node);
      return (LicenseApprovedDate) object;

}

public String getLicenseApprovedDateText() {
     String xPath="*[name()='LicenseApprovedDate']";
     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;
}
     String value=node.getText();
     return value;

}


public LicenseApprovedDate createLicenseApprovedDate(){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("LicenseApprovedDate");

    IDom4jNodeObject licenseapproveddate=new LicenseApprovedDateImpl();
    licenseapproveddate.setDomNode(newElement);
    return (LicenseApprovedDate) licenseapproveddate;
}

public LicenseApprovedDate createLicenseApprovedDateWithText(String _licenseApprovedDate){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("LicenseApprovedDate");
        newElement.addText(_licenseApprovedDate == null ? null : String.valueOf(_licenseApprovedDate));
    IDom4jNodeObject licenseapproveddate=new LicenseApprovedDateImpl();
    licenseapproveddate.setDomNode(newElement);
    return (LicenseApprovedDate) licenseapproveddate;
}

public License setLicenseApprovedDateText(String _licenseApprovedDate){

   // Update-or-create, as in setLicenseApproverText; the returned License is this object.
   Node node=(Node) domNode.selectSingleNode("*[name()='LicenseApprovedDate']");
   if(node==null){
    Element newElement=((Element) domNode).addElement("LicenseApprovedDate");
    newElement.setText(_licenseApprovedDate == null ? null : String.valueOf(_licenseApprovedDate));
   }else{
      node.setText(_licenseApprovedDate == null ? null : String.valueOf(_licenseApprovedDate));
   }
    return this;
}
public LicenseApprovedDate addLicenseApprovedDateOfDatetimeMetaType(){
    Element newElement=((Element) domNode).addElement("LicenseApprovedDate");
   // DatetimeMetaType and DateTimeType are two separate xsi:type values that differ only in letter
   // case; the string is written exactly as given.
   newElement.addAttribute("xsi:type", "DatetimeMetaType");
 
    IDom4jNodeObject licenseapproveddate=new LicenseApprovedDateImpl();
    licenseapproveddate.setDomNode(newElement);
    return (LicenseApprovedDate) licenseapproveddate;
}

public LicenseApprovedDate addLicenseApprovedDateOfDateTimeType(){
    Element newElement=((Element) domNode).addElement("LicenseApprovedDate");
   newElement.addAttribute("xsi:type", "DateTimeType");
 
    IDom4jNodeObject licenseapproveddate=new LicenseApprovedDateImpl();
    licenseapproveddate.setDomNode(newElement);
    return (LicenseApprovedDate) licenseapproveddate;
}

public void removeLicenseApprovedDate() {
    String xPath="*[name()='LicenseApprovedDate']";
    XPathBuilder.buildLocalPath(xPath);
    Node node=(Node) domNode.selectSingleNode(xPath);
    if(node!=null){
      // Removes the first LicenseApprovedDate only; nothing happens if none exists.
      node.detach();
    }
}


public ExpirationDateOfLicense getExpirationDateOfLicense() {
     String xPath="*[name()='ExpirationDateOfLicense']";
     XPathBuilder.buildLocalPath(xPath);
     // Returns the first ExpirationDateOfLicense wrapped in ExpirationDateOfLicenseImpl, or null
     // if absent.
     Node node=domNode.selectSingleNode(xPath);
      if (node==null) {
        return null;
}
      IDom4jNodeObject object=new ExpirationDateOfLicenseImpl();
      object.setDomNode(node);
      return (ExpirationDateOfLicense) object;

}

public String getExpirationDateOfLicenseText() {
     String xPath="*[name()='ExpirationDateOfLicense']";
     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;
}
     String value=node.getText();
     return value;

}


public ExpirationDateOfLicense createExpirationDateOfLicense(){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("ExpirationDateOfLicense");

    IDom4jNodeObject expirationdateoflicense=new ExpirationDateOfLicenseImpl();
    expirationdateoflicense.setDomNode(newElement);
    return (ExpirationDateOfLicense) expirationdateoflicense;
}

public ExpirationDateOfLicense createExpirationDateOfLicenseWithText(String _expirationDateOfLicense){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("ExpirationDateOfLicense");
        newElement.addText(_expirationDateOfLicense == null ? null : String.valueOf(_expirationDateOfLicense));
    IDom4jNodeObject expirationdateoflicense=new ExpirationDateOfLicenseImpl();
    expirationdateoflicense.setDomNode(newElement);
    return (ExpirationDateOfLicense) expirationdateoflicense;
}

public License setExpirationDateOfLicenseText(String _expirationDateOfLicense){

   // Update-or-create for the expiration date, returning this for chaining.
   Node node=(Node) domNode.selectSingleNode("*[name()='ExpirationDateOfLicense']");
   if(node==null){
    Element newElement=((Element) domNode).addElement("ExpirationDateOfLicense");
    newElement.setText(_expirationDateOfLicense == null ? null : String.valueOf(_expirationDateOfLicense));
   }else{
      node.setText(_expirationDateOfLicense == null ? null : String.valueOf(_expirationDateOfLicense));
   }
    return this;
}
public ExpirationDateOfLicense addExpirationDateOfLicenseOfDatetimeMetaType(){
    Element newElement=((Element) domNode).addElement("ExpirationDateOfLicense");
   // Same xsi:type pattern as the approved-date variants.
   newElement.addAttribute("xsi:type", "DatetimeMetaType");
 
    IDom4jNodeObject expirationdateoflicense=new ExpirationDateOfLicenseImpl();
    expirationdateoflicense.setDomNode(newElement);
    return (ExpirationDateOfLicense) expirationdateoflicense;
}

public ExpirationDateOfLicense addExpirationDateOfLicenseOfDateTimeType(){
    Element newElement=((Element) domNode).addElement("ExpirationDateOfLicense");
   newElement.addAttribute("xsi:type", "DateTimeType");
 
    IDom4jNodeObject expirationdateoflicense=new ExpirationDateOfLicenseImpl();
    expirationdateoflicense.setDomNode(newElement);
    return (ExpirationDateOfLicense) expirationdateoflicense;
}

public void removeExpirationDateOfLicense() {
    String xPath="*[name()='ExpirationDateOfLicense']";
    XPathBuilder.buildLocalPath(xPath);
    Node node=(Node) domNode.selectSingleNode(xPath);
    if(node!=null){
      // Detaches only the first ExpirationDateOfLicense.
      node.detach();
    }
}



public void removeNameOfLicense() {
    String xPath="*[name()='NameOfLicense']";
    XPathBuilder.buildLocalPath(xPath);
    // Removes only the first NameOfLicense; removeAllNameOfLicense clears them all, and
    // removeNameOfLicense(int) removes a given position.
    Node node=(Node) domNode.selectSingleNode(xPath);
    if(node!=null){
      node.detach();
    }
}

public NameOfLicense getNameOfLicense(int index) {
     // The index is zero-based and becomes a one-based XPath position. Index 0 gives [0+1], the
     // first NameOfLicense; index -1 gives [0], which matches nothing, so null is returned.
     String xPath="*[name()='NameOfLicense'][${index}+1]";
    xPath=StringUtil.replace(xPath, "${index}",String.valueOf(index));

     XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(xPath);
      if (node==null) {
        return null;
}
      IDom4jNodeObject object=new NameOfLicenseImpl();
      object.setDomNode(node);
      return (NameOfLicense) object;

}

public String  getNameOfLicenseText(int index) {
     // Here the path uses a plain NameOfLicense step, and the query runs on the path returned by
     // buildLocalPath; the zero-based index maps to a position as in getNameOfLicense.
     String xPath="NameOfLicense[${index}+1]";
    xPath=StringUtil.replace(xPath, "${index}",String.valueOf(index));

     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;
}
     String value=node.getText();
     return value;

}


public List  getNameOfLicenseTextList() {
     String xPath="*[name()='NameOfLicense']";
     XPathBuilder.buildLocalPath(xPath);
     List nodeList=domNode.selectNodes(xPath);
          List list=new ArrayList();
          // Unlike the generic getValuesByXPath, this always returns a list, in document order,
          // empty when there is no NameOfLicense.
          for (int i=0; i<nodeList.size();i++) {
            Node oneNode= (Node)nodeList.get(i);
            String value=oneNode.getText();
            list.add(value);
          }
     return list;

}

public List  getNameOfLicenseList() {
     String xPath="*[name()='NameOfLicense']";
     XPathBuilder.buildLocalPath(xPath);
     List nodeList=domNode.selectNodes(xPath);
          List list=new ArrayList();
          for (int i=0; i<nodeList.size();i++) {
            Node oneNode= (Node)nodeList.get(i);
            // Positions in this list match the index taken by getNameOfLicense(int): entry i wraps
            // the same node as getNameOfLicense(i).
            IDom4jNodeObject object=new NameOfLicenseImpl();
            object.setDomNode(oneNode);
            list.add(object);
          }
     return list;

}


public NameOfLicense addNameOfLicense(){
    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("NameOfLicense");
        IDom4jNodeObject nameoflicense=new NameOfLicenseImpl();
    nameoflicense.setDomNode(newElement);
    return (NameOfLicense) nameoflicense;
}
public NameOfLicense addNameOfLicenseOfNameComponentType(){
    Element newElement=((Element) domNode).addElement("NameOfLicense");
   newElement.addAttribute("xsi:type", "NameComponentType");
 
    IDom4jNodeObject nameoflicense=new NameOfLicenseImpl();
    nameoflicense.setDomNode(newElement);
    return (NameOfLicense) nameoflicense;
}

public NameOfLicense addNameOfLicenseOfLocalStringMetaType(){
    Element newElement=((Element) domNode).addElement("NameOfLicense");
   newElement.addAttribute("xsi:type", "LocalStringMetaType");
 
    IDom4jNodeObject nameoflicense=new NameOfLicenseImpl();
    nameoflicense.setDomNode(newElement);
    return (NameOfLicense) nameoflicense;
}

public NameOfLicense addNameOfLicenseWithText(String text){
    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("NameOfLicense");
        // Adds and fills the element in one step, with the same null handling as the other
        // WithText methods.
        newElement.addText(text == null ? null : String.valueOf(text));
    IDom4jNodeObject nameoflicense=new NameOfLicenseImpl();
    nameoflicense.setDomNode(newElement);
    return (NameOfLicense) nameoflicense;
}

public void removeNameOfLicense(int index) {
    String xPath="*[name()='NameOfLicense'][${index}+1]";
    xPath=StringUtil.replace(xPath, "${index}",String.valueOf(index));

    XPathBuilder.buildLocalPath(xPath);
    // Removing shifts later entries down by one: after removeNameOfLicense(0), the former index 1
    // becomes index 0.
    Node node=(Node) domNode.selectSingleNode(xPath);
    if(node!=null){
      node.detach();
    }
}

public void removeAllNameOfLicense() {
   String xPath="*[name()='NameOfLicense']";
   XPathBuilder.buildLocalPath(xPath);
     List nodeList=domNode.selectNodes(xPath);
     // Iterates the list returned by selectNodes and detaches each node in turn; with no
     // NameOfLicense children, nothing happens.
     for (int i=0; i<nodeList.size();i++) {
          Node node= (Node)nodeList.get(i);
          node.detach();
     }
}

public LicenseNumber getLicenseNumber() {
     String xPath="*[name()='LicenseNumber']";
     XPathBuilder.buildLocalPath(xPath);
     // Returns the first LicenseNumber wrapped in LicenseNumberImpl, or null when absent.
     Node node=domNode.selectSingleNode(xPath);
      if (node==null) {
        return null;
}
      IDom4jNodeObject object=new LicenseNumberImpl();
      object.setDomNode(node);
      return (LicenseNumber) object;

}

public String getLicenseNumberText() {
     String xPath="*[name()='LicenseNumber']";
     String localPath=XPathBuilder.buildLocalPath(xPath);
     Node node=domNode.selectSingleNode(localPath);
      if (node==null) {
        return null;
}
     String value=node.getText();
     return value;

}


public LicenseNumber createLicenseNumber(){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("LicenseNumber");

    IDom4jNodeObject licensenumber=new LicenseNumberImpl();
    licensenumber.setDomNode(newElement);
    return (LicenseNumber) licensenumber;
}

public LicenseNumber createLicenseNumberWithText(String _licenseNumber){

    // IElement to Dom4j Element
    Element newElement=((Element) domNode).addElement("LicenseNumber");
        newElement.addText(_licenseNumber == null ? null : String.valueOf(_licenseNumber));
    IDom4jNodeObject licensenumber=new LicenseNumberImpl();
    licensenumber.setDomNode(newElement);
    return (LicenseNumber) licensenumber;
}

public License setLicenseNumberText(String _licenseNumber){

   // Update-or-create for the license number; returns this so calls can chain.
   Node node=(Node) domNode.selectSingleNode("*[name()='LicenseNumber']");
   if(node==null){
    Element newElement=((Element) domNode).addElement("LicenseNumber");
    newElement.setText(_licenseNumber == null ? null : String.valueOf(_licenseNumber));
   }else{
      node.setText(_licenseNumber == null ? null : String.valueOf(_licenseNumber));
   }
    return this;
}

public void removeLicenseNumber() {
    String xPath="*[name()='LicenseNumber']";
    XPathBuilder.buildLocalPath(xPath);
    Node node=(Node) domNode.selectSingleNode(xPath);
    if(node!=null){
      // Detaches only the first LicenseNumber; nothing happens if none exists.
      node.detach();
    }
}

}
