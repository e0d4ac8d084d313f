/*
 * Declares a revision entry element with three children reached without an index, a revisor, a
 * revision number and a revision date, each with get, create and remove operations. Comments, by
 * contrast, form a repeatable list addressed by position. Typed add methods name the concrete
 * schema type of the child they create.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface RevisionRecord extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public Revisor getRevisor();
    public Revisor createRevisor();
    /**
     * Unlike createRevisor, each of these add variants names the concrete type of the new revisor.
     */
    public Revisor addRevisorOfPersonGroupType();
    public Revisor addRevisorOfPersonType();
    public Revisor addRevisorOfOrganizationType();
    public void removeRevisor();
    public RevisionNumber getRevisionNumber();
    public RevisionNumber createRevisionNumber();
    public void removeRevisionNumber();
    public RevisionDate getRevisionDate();
    public RevisionDate createRevisionDate();
    public RevisionDate addRevisionDateOfDatetimeMetaType();
    public RevisionDate addRevisionDateOfDateTimeType();
    public void removeRevisionDate();
    public void removeComment();
    public Comment getComment( int i );
    /**
     * getCommentText(i) and getCommentTextList expose comment text directly, so callers need not
     * go through Comment objects.
     */
    public String getCommentText( int i );
    public List getCommentTextList();
    public List getCommentList();
    public Comment addComment();
    public Comment addCommentOfNameComponentType();
    public Comment addCommentOfLocalStringMetaType();
    public Comment addCommentWithText(String _textValue);
    public void removeComment( int i );
    public void removeAllComment();

}
