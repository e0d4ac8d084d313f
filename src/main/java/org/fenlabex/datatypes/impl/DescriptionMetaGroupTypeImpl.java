/*
 * Wraps one dom4j element so its metadata children and its id and eid attributes can be read,
 * created and removed through typed wrapper objects. Every method except the two node accessors
 * works on the node given to setDomNode, so that must be called first with an Element; the
 * attribute setters and add methods cast it to Element. Readers find a child with an XPath
 * relative to the node, such as *[name()='Titles'], and hand it to a new wrapper from
 * org.fenlabex.elements.impl. Add methods append a fresh child and wrap it the same way, and the
 * single-child remove methods detach the first match. Abstract and Comment may repeat, so they are
 * reached by list or by zero-based index, and the generic XPath methods pick the wrapper class
 * from the found node's own name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DescriptionMetaGroupType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * The only field declared here is the wrapped node, and every read goes back to the tree, so
 * nothing is cached between calls and several wrappers over one element see the same data.
 */
public class DescriptionMetaGroupTypeImpl extends BaseMetaGroupTypeImpl
    implements DescriptionMetaGroupType,IDom4jNodeObject
{
    /**
     * Null until setDomNode runs; every query and edit below starts from it, so it has to be an
     * element, not a text or attribute node, for the casting methods to work.
     */
    private Node domNode;

    /**
     * Hands back the wrapped node itself, so changes made through it show up in every accessor
     * here.
     */
    public Node getDomNode(){
        return domNode;
    }

    /**
     * Stores the node with no check. Child wrappers built below receive their node the same way,
     * through setDomNode right after construction, and passing null leaves this object unusable
     * until it is set again.
     */
    public void setDomNode(Node _node){
        this.domNode = _node;
    }

    /**
     * Returns the id attribute, or null if it is absent.
     */
    public String getIdAttr(){
        //build XPath
        String xPath="@id";
        XPathBuilder.buildLocalPath(xPath);
        // The path is relative, so @id names the attribute on the wrapped element only, never one
        // on a descendant.
        Node node = domNode.selectSingleNode(xPath);
        // A missing attribute gives null, while one that is present but empty gives an empty
        // string, so callers can tell the two apart.
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    /**
     * Sets the id attribute.
     */
    public DescriptionMetaGroupType setIdAttr(String _id){
        // Fails with ClassCastException if the wrapped node is not an element, and with
        // NullPointerException if none has been set.
        Element xmlNode  =  (Element)domNode;
        // dom4j replaces an existing id instead of adding a second one, and a null value removes
        // the attribute; String.valueOf leaves a non-null String unchanged.
        xmlNode.addAttribute("id", _id == null ? null:String.valueOf(_id));
        // Returning this lets setter calls be chained on the same object.
        return this;
    }
    /**
     * Returns the eid attribute, or null if it is absent.
     */
    public String getEidAttr(){
        //build XPath
        String xPath="@eid";
        XPathBuilder.buildLocalPath(xPath);
        // Same lookup as getIdAttr, applied to eid: null when the attribute is absent, its text
        // otherwise.
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    /**
     * Sets the eid attribute.
     */
    public DescriptionMetaGroupType setEidAttr(String _eid){
        Element xmlNode  =  (Element)domNode;
        // Same replace-or-remove behaviour as setIdAttr, keyed on eid.
        xmlNode.addAttribute("eid", _eid == null ? null:String.valueOf(_eid));
        return this;
    }


   /**
    * Resolves a caller's path against the wrapped node and wraps the first match in the
    * elements.impl class named after it. The result is null when nothing matches, when the match
    * has no name, or when no usable class exists.
    */
   public Object getNodeByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        // The template is nothing but the placeholder, so after substitution the path is the
        // caller's text; a null argument becomes the literal text null through String.valueOf.
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localXPath = XPathBuilder.buildLocalPath(xPath);
        // selectSingleNode keeps only the first match in document order, so when a path matches
        // several nodes the rest are lost; getNodesByXPath returns all of them.
        Node node = domNode.selectSingleNode(localXPath);
        if(node == null){
            return null;
        };

        String sClsName = node.getName();
        // A node without a name cannot choose a wrapper class, so it ends the call with null.
        if(sClsName == null)
        {
            return null;
        }

        Object backObject = null;
        try {
            // The wrapper class is found by name: an element named Titles loads
            // org.fenlabex.elements.impl.TitlesImpl. Any failure returns null instead of throwing: the
            // class is missing, it does not implement IDom4jNodeObject, or it has no public
            // no-argument constructor.
            IDom4jNodeObject xobj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+sClsName+"Impl").newInstance();
            // The wrapper receives the live node from this tree.
            xobj.setDomNode(node);
            backObject = xobj;
        } catch (Exception ex) {
            // Loading, casting and constructing errors are all swallowed, so callers see only
            // null, the same result as when no node matches.
            return null;
        }
        return backObject;
    }

    /**
     * Works like getNodeByXPath but wraps every match in document order; a path that matches
     * nothing gives an empty list.
     */
    public List getNodesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localXPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localXPath);
        if(nodeList == null){
            return null;
        };
        List resultList = new ArrayList();
        // The class is looked up from each node's own name, so a path such as * over mixed
        // children yields a list of different wrapper types.
        for(int i=0; i < nodeList.size(); i++)
        {
        	Node node = (Node)nodeList.get(i);
        	Object xobj = null;
            try {
				// the wrapper class is named after the element
	        	String sClsName = node.getName();
	        	if(sClsName == null)
	        	{
	        		// One nameless node makes the whole call return null, discarding the wrappers
	        		// already built.
	        		return null;
	        	}
	        	IDom4jNodeObject xobj1 = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+sClsName+"Impl").newInstance();
	        	xobj1.setDomNode(node);
	        	xobj = xobj1;
				resultList.add(xobj);
			} catch (Exception e) {
        		// In the same way, one node without a loadable wrapper class turns the whole
        		// result into null instead of skipping that node.
        		return null;
			}
        }

        return resultList;
    }

    /**
     * Returns the text of the first node the path finds, without wrapping it: for an element,
     * dom4j's getText gives its direct text content, and for an attribute it gives the attribute's
     * value.
     */
    public String getValueByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localXPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localXPath);
        // Null means no match; a match with no text comes back as an empty string.
        if(node == null){
            return null;
        };
        String value = node.getText();
        return value;
    }

    /**
     * Serialises the wrapped element together with its attributes and all its descendants.
     */
    public String asXML(){
        // The path . selects the context node itself, so the lookup finds the wrapped node
        // whenever one is set.
        String xPath =".";
        xPath =  XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        return node.asXML();
    }

    /**
     * Returns the first child whose qualified name is exactly MetaItemNotes, wrapped in a new
     * MetaItemNotesImpl, or null if there is none.
     */
    public org.fenlabex.elements.MetaItemNotes getMetaItemNotes()
    {
        //build XPath
        String xPath="*[name()='MetaItemNotes']";
        XPathBuilder.buildLocalPath(xPath);
        // name() compares the prefixed name, so a child written as x:MetaItemNotes does not match,
        // while an unprefixed one matches whatever its namespace.
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        // A new wrapper is built on every call, so two calls return distinct objects over the same
        // element; compare nodes, not wrappers.
        Object newObj = new org.fenlabex.elements.impl.MetaItemNotesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.MetaItemNotes)newObj;
    }

    /**
     * Detaches only the first MetaItemNotes child; any others stay, and when there is none the
     * call changes nothing.
     */
    public void removeMetaItemNotes() throws XMLException
    {
         String xPath="*[name()='MetaItemNotes']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            // detach unlinks the node from its parent, so it no longer appears in later lookups or
            // in asXML output.
            node.detach();
         }
    }

    /**
     * Always appends a new MetaItemNotes as the last child, even when one exists already; because
     * the getter returns the first match, after two adds it still returns the older element.
     */
    public org.fenlabex.elements.MetaItemNotes addMetaItemNotes()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("MetaItemNotes");
        Object newObj = new org.fenlabex.elements.impl.MetaItemNotesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.MetaItemNotes)newObj;
    }

    /**
     * Same first-match lookup as getMetaItemNotes, for Titles, wrapped in a new TitlesImpl.
     */
    public org.fenlabex.elements.Titles getTitles()
    {
        //build XPath
        String xPath="*[name()='Titles']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.TitlesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Titles)newObj;
    }

    /**
     * Removes the first Titles child only; a second one, if added, then becomes the one getTitles
     * finds.
     */
    public void removeTitles() throws XMLException
    {
         String xPath="*[name()='Titles']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends Titles at the end even if one exists, so calling it twice leaves two, and getTitles
     * keeps returning the first.
     */
    public org.fenlabex.elements.Titles addTitles()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Titles");
        Object newObj = new org.fenlabex.elements.impl.TitlesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Titles)newObj;
    }

    /**
     * First Language child in a new LanguageImpl, or null when there is none.
     */
    public org.fenlabex.elements.Language getLanguage()
    {
        //build XPath
        String xPath="*[name()='Language']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.LanguageImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Language)newObj;
    }

    /**
     * Detaches only the first Language child; with none present nothing happens.
     */
    public void removeLanguage() throws XMLException
    {
         String xPath="*[name()='Language']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends a Language element after all existing children, with no check for an earlier one.
     */
    public org.fenlabex.elements.Language addLanguage()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Language");
        Object newObj = new org.fenlabex.elements.impl.LanguageImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Language)newObj;
    }

    /**
     * First Creators child, wrapped afresh on each call, or null.
     */
    public org.fenlabex.elements.Creators getCreators()
    {
        //build XPath
        String xPath="*[name()='Creators']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.CreatorsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Creators)newObj;
    }

    /**
     * Only the first Creators child is removed.
     */
    public void removeCreators() throws XMLException
    {
         String xPath="*[name()='Creators']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * A new, empty Creators element goes last among the children and is wrapped at once.
     */
    public org.fenlabex.elements.Creators addCreators()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Creators");
        Object newObj = new org.fenlabex.elements.impl.CreatorsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Creators)newObj;
    }

    /**
     * First DateTimes child in a new DateTimesImpl, or null.
     */
    public org.fenlabex.elements.DateTimes getDateTimes()
    {
        //build XPath
        String xPath="*[name()='DateTimes']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.DateTimesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.DateTimes)newObj;
    }

    /**
     * Removes the first DateTimes child if one exists.
     */
    public void removeDateTimes() throws XMLException
    {
         String xPath="*[name()='DateTimes']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends DateTimes even when one is already present.
     */
    public org.fenlabex.elements.DateTimes addDateTimes()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("DateTimes");
        Object newObj = new org.fenlabex.elements.impl.DateTimesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.DateTimes)newObj;
    }

    /**
     * Collects every Abstract child in document order, each in its own new AbstractImpl; with none
     * present the result is an empty list.
     */
    public List getAbstractList()
    {
        //build XPath
        String xPath="*[name()='Abstract']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            org.fenlabex.IDom4jNodeObject xobj = new org.fenlabex.elements.impl.AbstractImpl();
            xobj.setDomNode(oneNode);
            resultList.add(xobj);
        }
        return resultList;
    }

    /**
     * index is zero-based: it is put into a position predicate as index+1, so index 0 becomes
     * [0+1], the first Abstract, and index 2 becomes [2+1], the third.
     */
    public org.fenlabex.elements.Abstract getAbstract(int index)
    {
        String xPath="*[name()='Abstract'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        // A negative index such as -1 gives position 0, and an index at or past the count names a
        // position with no child; both end in null.
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.AbstractImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Abstract)newObj;
    }

    /**
     * Detaches the Abstract at the same zero-based position getAbstract uses; later ones then
     * shift down by one, so removing index 0 twice removes the first two.
     */
    public void removeAbstract(int index)
    {
        String xPath="*[name()='Abstract'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        // An out-of-range index finds nothing and the tree is left unchanged.
        if(node != null){
            node.detach();
        }
    }

    /**
     * Appends after all existing children, so the new Abstract is last in getAbstractList and can
     * be reached by an index equal to the old list size.
     */
    public org.fenlabex.elements.Abstract addAbstract()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Abstract");
        Object newObj = new org.fenlabex.elements.impl.AbstractImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Abstract)newObj;
    }

    /**
     * Same as addAbstract, but the new element carries an xsi:type attribute of NameComponentType;
     * it is still wrapped as AbstractImpl, and getAbstract ignores the mark when counting.
     */
    public org.fenlabex.elements.Abstract addAbstractOfNameComponentType()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Abstract");
        ((Element)pNode).addAttribute("xsi:type", "NameComponentType");
        Object newObj = new org.fenlabex.elements.impl.AbstractImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Abstract)newObj;
    }

    /**
     * Same as addAbstractOfNameComponentType, with LocalStringMetaType as the xsi:type value.
     */
    public org.fenlabex.elements.Abstract addAbstractOfLocalStringMetaType()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Abstract");
        ((Element)pNode).addAttribute("xsi:type", "LocalStringMetaType");
        Object newObj = new org.fenlabex.elements.impl.AbstractImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Abstract)newObj;
    }

    /**
     * First SubjectCodes child in a new SubjectCodesImpl, or null.
     */
    public org.fenlabex.elements.SubjectCodes getSubjectCodes()
    {
        //build XPath
        String xPath="*[name()='SubjectCodes']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.SubjectCodesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.SubjectCodes)newObj;
    }

    /**
     * Only the first SubjectCodes child is detached.
     */
    public void removeSubjectCodes() throws XMLException
    {
         String xPath="*[name()='SubjectCodes']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends SubjectCodes with no duplicate check.
     */
    public org.fenlabex.elements.SubjectCodes addSubjectCodes()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("SubjectCodes");
        Object newObj = new org.fenlabex.elements.impl.SubjectCodesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.SubjectCodes)newObj;
    }

    /**
     * First Keywords child, matched by its unprefixed qualified name, or null.
     */
    public org.fenlabex.elements.Keywords getKeywords()
    {
        //build XPath
        String xPath="*[name()='Keywords']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.KeywordsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Keywords)newObj;
    }

    /**
     * Removes the first Keywords child if present.
     */
    public void removeKeywords() throws XMLException
    {
         String xPath="*[name()='Keywords']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Adds Keywords as the last child.
     */
    public org.fenlabex.elements.Keywords addKeywords()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Keywords");
        Object newObj = new org.fenlabex.elements.impl.KeywordsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Keywords)newObj;
    }

    /**
     * First Genres child in a new GenresImpl, or null.
     */
    public org.fenlabex.elements.Genres getGenres()
    {
        //build XPath
        String xPath="*[name()='Genres']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.GenresImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Genres)newObj;
    }

    /**
     * Detaches only the first Genres child.
     */
    public void removeGenres() throws XMLException
    {
         String xPath="*[name()='Genres']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends Genres even if one exists.
     */
    public org.fenlabex.elements.Genres addGenres()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Genres");
        Object newObj = new org.fenlabex.elements.impl.GenresImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Genres)newObj;
    }

    /**
     * First Features child, or null when absent.
     */
    public org.fenlabex.elements.Features getFeatures()
    {
        //build XPath
        String xPath="*[name()='Features']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.FeaturesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Features)newObj;
    }

    /**
     * Removes the first Features child if one exists.
     */
    public void removeFeatures() throws XMLException
    {
         String xPath="*[name()='Features']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * New Features element goes after all existing children.
     */
    public org.fenlabex.elements.Features addFeatures()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Features");
        Object newObj = new org.fenlabex.elements.impl.FeaturesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Features)newObj;
    }

    /**
     * First Contributors child in a fresh ContributorsImpl, or null.
     */
    public org.fenlabex.elements.Contributors getContributors()
    {
        //build XPath
        String xPath="*[name()='Contributors']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.ContributorsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Contributors)newObj;
    }

    /**
     * Only the first Contributors child is removed.
     */
    public void removeContributors() throws XMLException
    {
         String xPath="*[name()='Contributors']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends Contributors with no check for an earlier one.
     */
    public org.fenlabex.elements.Contributors addContributors()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Contributors");
        Object newObj = new org.fenlabex.elements.impl.ContributorsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Contributors)newObj;
    }

    /**
     * First SourceInfo child, or null.
     */
    public org.fenlabex.elements.SourceInfo getSourceInfo()
    {
        //build XPath
        String xPath="*[name()='SourceInfo']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.SourceInfoImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.SourceInfo)newObj;
    }

    /**
     * Detaches the first SourceInfo child if present.
     */
    public void removeSourceInfo() throws XMLException
    {
         String xPath="*[name()='SourceInfo']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Adds SourceInfo as the last child.
     */
    public org.fenlabex.elements.SourceInfo addSourceInfo()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("SourceInfo");
        Object newObj = new org.fenlabex.elements.impl.SourceInfoImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.SourceInfo)newObj;
    }

    /**
     * First Locations child in a new LocationsImpl, or null.
     */
    public org.fenlabex.elements.Locations getLocations()
    {
        //build XPath
        String xPath="*[name()='Locations']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.LocationsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Locations)newObj;
    }

    /**
     * Removes only the first Locations child.
     */
    public void removeLocations() throws XMLException
    {
         String xPath="*[name()='Locations']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends Locations even when one exists.
     */
    public org.fenlabex.elements.Locations addLocations()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Locations");
        Object newObj = new org.fenlabex.elements.impl.LocationsImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Locations)newObj;
    }

    /**
     * First AudienceInfo child, or null.
     */
    public org.fenlabex.elements.AudienceInfo getAudienceInfo()
    {
        //build XPath
        String xPath="*[name()='AudienceInfo']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.AudienceInfoImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.AudienceInfo)newObj;
    }

    /**
     * Detaches the first AudienceInfo child if there is one.
     */
    public void removeAudienceInfo() throws XMLException
    {
         String xPath="*[name()='AudienceInfo']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * New AudienceInfo element is added last.
     */
    public org.fenlabex.elements.AudienceInfo addAudienceInfo()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("AudienceInfo");
        Object newObj = new org.fenlabex.elements.impl.AudienceInfoImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.AudienceInfo)newObj;
    }

    /**
     * First SubtitleForm child; the match is on the exact name, so a Subtitles element is never
     * returned here.
     */
    public org.fenlabex.elements.SubtitleForm getSubtitleForm()
    {
        //build XPath
        String xPath="*[name()='SubtitleForm']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.SubtitleFormImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.SubtitleForm)newObj;
    }

    /**
     * Removes the first SubtitleForm child only.
     */
    public void removeSubtitleForm() throws XMLException
    {
         String xPath="*[name()='SubtitleForm']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends SubtitleForm with no duplicate check.
     */
    public org.fenlabex.elements.SubtitleForm addSubtitleForm()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("SubtitleForm");
        Object newObj = new org.fenlabex.elements.impl.SubtitleFormImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.SubtitleForm)newObj;
    }

    /**
     * First Subtitles child in a new SubtitlesImpl, or null.
     */
    public org.fenlabex.elements.Subtitles getSubtitles()
    {
        //build XPath
        String xPath="*[name()='Subtitles']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.SubtitlesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Subtitles)newObj;
    }

    /**
     * Detaches only the first Subtitles child.
     */
    public void removeSubtitles() throws XMLException
    {
         String xPath="*[name()='Subtitles']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Adds Subtitles after all existing children.
     */
    public org.fenlabex.elements.Subtitles addSubtitles()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Subtitles");
        Object newObj = new org.fenlabex.elements.impl.SubtitlesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Subtitles)newObj;
    }

    /**
     * First ProgramType child, or null.
     */
    public org.fenlabex.elements.ProgramType getProgramType()
    {
        //build XPath
        String xPath="*[name()='ProgramType']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.ProgramTypeImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.ProgramType)newObj;
    }

    /**
     * Removes the first ProgramType child if present.
     */
    public void removeProgramType() throws XMLException
    {
         String xPath="*[name()='ProgramType']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends ProgramType even if one exists.
     */
    public org.fenlabex.elements.ProgramType addProgramType()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("ProgramType");
        Object newObj = new org.fenlabex.elements.impl.ProgramTypeImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.ProgramType)newObj;
    }

    /**
     * First ProgramForm child in a fresh ProgramFormImpl, or null.
     */
    public org.fenlabex.elements.ProgramForm getProgramForm()
    {
        //build XPath
        String xPath="*[name()='ProgramForm']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.ProgramFormImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.ProgramForm)newObj;
    }

    /**
     * Only the first ProgramForm child is detached.
     */
    public void removeProgramForm() throws XMLException
    {
         String xPath="*[name()='ProgramForm']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * New ProgramForm element goes last.
     */
    public org.fenlabex.elements.ProgramForm addProgramForm()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("ProgramForm");
        Object newObj = new org.fenlabex.elements.impl.ProgramFormImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.ProgramForm)newObj;
    }

    /**
     * First Coverages child, or null.
     */
    public org.fenlabex.elements.Coverages getCoverages()
    {
        //build XPath
        String xPath="*[name()='Coverages']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.CoveragesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Coverages)newObj;
    }

    /**
     * Removes the first Coverages child if one exists.
     */
    public void removeCoverages() throws XMLException
    {
         String xPath="*[name()='Coverages']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends Coverages with no check for an earlier one.
     */
    public org.fenlabex.elements.Coverages addCoverages()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Coverages");
        Object newObj = new org.fenlabex.elements.impl.CoveragesImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Coverages)newObj;
    }

    /**
     * First Characters child in a new CharactersImpl, or null.
     */
    public org.fenlabex.elements.Characters getCharacters()
    {
        //build XPath
        String xPath="*[name()='Characters']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.CharactersImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Characters)newObj;
    }

    /**
     * Detaches only the first Characters child.
     */
    public void removeCharacters() throws XMLException
    {
         String xPath="*[name()='Characters']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Adds Characters as the last child.
     */
    public org.fenlabex.elements.Characters addCharacters()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Characters");
        Object newObj = new org.fenlabex.elements.impl.CharactersImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Characters)newObj;
    }

    /**
     * First ISRC child; the name test is case-sensitive, so an element named Isrc does not match.
     */
    public org.fenlabex.elements.ISRC getISRC()
    {
        //build XPath
        String xPath="*[name()='ISRC']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.ISRCImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.ISRC)newObj;
    }

    /**
     * Removes the first ISRC child if present.
     */
    public void removeISRC() throws XMLException
    {
         String xPath="*[name()='ISRC']";
         XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(xPath);
         if(node != null){
            node.detach();
         }
    }

    /**
     * Appends ISRC even when one exists.
     */
    public org.fenlabex.elements.ISRC addISRC()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("ISRC");
        Object newObj = new org.fenlabex.elements.impl.ISRCImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.ISRC)newObj;
    }

    /**
     * Every Comment child in document order, each in its own CommentImpl; the list is empty when
     * there are none.
     */
    public List getCommentList()
    {
        //build XPath
        String xPath="*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            org.fenlabex.IDom4jNodeObject xobj = new org.fenlabex.elements.impl.CommentImpl();
            xobj.setDomNode(oneNode);
            resultList.add(xobj);
        }
        return resultList;
    }

    /**
     * Zero-based like getAbstract: index 1 becomes [1+1], the second Comment, and a negative or
     * too-large index returns null.
     */
    public org.fenlabex.elements.Comment getComment(int index)
    {
        String xPath="*[name()='Comment'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        Object newObj = new org.fenlabex.elements.impl.CommentImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(node);
        return (org.fenlabex.elements.Comment)newObj;
    }

    /**
     * Detaches the Comment at that zero-based position; later Comment children move up one place,
     * and an out-of-range index changes nothing.
     */
    public void removeComment(int index)
    {
        String xPath="*[name()='Comment'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node != null){
            node.detach();
        }
    }

    /**
     * The new Comment is last, so its index equals the list size before the call.
     */
    public org.fenlabex.elements.Comment addComment()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Comment");
        Object newObj = new org.fenlabex.elements.impl.CommentImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Comment)newObj;
    }

    /**
     * Adds a Comment carrying xsi:type NameComponentType; it is wrapped and indexed like any other
     * Comment.
     */
    public org.fenlabex.elements.Comment addCommentOfNameComponentType()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Comment");
        ((Element)pNode).addAttribute("xsi:type", "NameComponentType");
        Object newObj = new org.fenlabex.elements.impl.CommentImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Comment)newObj;
    }

    /**
     * Same as addCommentOfNameComponentType, with LocalStringMetaType as the xsi:type value.
     */
    public org.fenlabex.elements.Comment addCommentOfLocalStringMetaType()
    {
        Element xmlNode  =  (Element)domNode;
        Element pNode = xmlNode.addElement("Comment");
        ((Element)pNode).addAttribute("xsi:type", "LocalStringMetaType");
        Object newObj = new org.fenlabex.elements.impl.CommentImpl();
        ((org.fenlabex.IDom4jNodeObject)newObj).setDomNode(pNode);
        return (org.fenlabex.elements.Comment)newObj;
    }

}
