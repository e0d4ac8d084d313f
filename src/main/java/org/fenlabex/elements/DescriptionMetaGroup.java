/*
 * Declares a wrapper for a description group element that carries id and eid attributes, its own
 * text content, and many optional child sections. Each of twenty single-child sections has get,
 * create and remove methods, and a matching add method appears in a block near the end.
 * ProgramType, ProgramForm and ISRC also have a text getter, a create-with-text factory and a text
 * setter. Abstract and Comment are repeated children with index, list and text-list access.
 * getType returns an int, with two constants at the end.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DescriptionMetaGroup extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract DescriptionMetaGroup setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract DescriptionMetaGroup setContentCDATA( String content );

    public abstract DescriptionMetaGroup setContentXML( String content ) throws XMLException;

    public abstract String getIdAttr();

    public abstract DescriptionMetaGroup setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract DescriptionMetaGroup setEidAttr( String eid );

    /**
     * Each single-child section has both createX here and addX in the block near the end, declared
     * with the same return type.
     */
    public abstract MetaItemNotes getMetaItemNotes();

    public abstract MetaItemNotes createMetaItemNotes();

    public abstract void removeMetaItemNotes();

    public abstract Titles getTitles();

    public abstract Titles createTitles();

    public abstract void removeTitles();

    public abstract Language getLanguage();

    public abstract Language createLanguage();

    /**
     * Language and SubtitleForm each have a third factory named for a relation type, which returns
     * the same interface as create.
     */
    public abstract Language addLanguageOfRelationType();

    public abstract void removeLanguage();

    public abstract Creators getCreators();

    public abstract Creators createCreators();

    public abstract void removeCreators();

    public abstract DateTimes getDateTimes();

    public abstract DateTimes createDateTimes();

    public abstract void removeDateTimes();

    /**
     * Abstract has three removal forms: this no-argument overload, removal by index, and
     * removeAllAbstract.
     */
    public abstract void removeAbstract();

    public abstract Abstract getAbstract( int idx );

    /**
     * Text access by index returns the child's text as a String without the Abstract wrapper;
     * getAbstractTextList returns a raw List of texts.
     */
    public abstract String getAbstractText( int idx );

    public abstract List   getAbstractTextList();

    public abstract List getAbstractList();

    public abstract Abstract addAbstract();

    /**
     * Abstract can be added plainly, with one of two named types, or with text. The name-component
     * and local-string-meta variants match the Comment adds below.
     */
    public abstract Abstract addAbstractOfNameComponentType();

    public abstract Abstract addAbstractOfLocalStringMetaType();

    public abstract Abstract addAbstractWithText( String text );

    public abstract void removeAbstract( int idx );

    public abstract void removeAllAbstract();

    public abstract SubjectCodes getSubjectCodes();

    public abstract SubjectCodes createSubjectCodes();

    public abstract void removeSubjectCodes();

    public abstract Keywords getKeywords();

    public abstract Keywords createKeywords();

    public abstract void removeKeywords();

    public abstract Genres getGenres();

    public abstract Genres createGenres();

    public abstract void removeGenres();

    public abstract Features getFeatures();

    public abstract Features createFeatures();

    public abstract void removeFeatures();

    public abstract Contributors getContributors();

    public abstract Contributors createContributors();

    public abstract void removeContributors();

    public abstract SourceInfo getSourceInfo();

    public abstract SourceInfo createSourceInfo();

    public abstract void removeSourceInfo();

    public abstract Locations getLocations();

    public abstract Locations createLocations();

    public abstract void removeLocations();

    public abstract AudienceInfo getAudienceInfo();

    public abstract AudienceInfo createAudienceInfo();

    public abstract void removeAudienceInfo();

    public abstract SubtitleForm getSubtitleForm();

    public abstract SubtitleForm createSubtitleForm();

    public abstract SubtitleForm addSubtitleFormOfRelationType();

    public abstract void removeSubtitleForm();

    public abstract Subtitles getSubtitles();

    public abstract Subtitles createSubtitles();

    public abstract void removeSubtitles();

    /**
     * ProgramType, ProgramForm and ISRC are single text children. Their text getter and setter
     * work on the group, and the setter returns DescriptionMetaGroup so calls on the group can
     * chain.
     */
    public abstract ProgramType getProgramType();

    public abstract String getProgramTypeText();

    public abstract ProgramType createProgramType();

    public abstract ProgramType createProgramTypeWithText( String text );

    public abstract DescriptionMetaGroup setProgramTypeText( String text );

    public abstract void removeProgramType();

    public abstract ProgramForm getProgramForm();

    public abstract String getProgramFormText();

    public abstract ProgramForm createProgramForm();

    public abstract ProgramForm createProgramFormWithText( String text );

    public abstract DescriptionMetaGroup setProgramFormText( String text );

    public abstract void removeProgramForm();

    public abstract Coverages getCoverages();

    public abstract Coverages createCoverages();

    public abstract void removeCoverages();

    public abstract Characters getCharacters();

    public abstract Characters createCharacters();

    public abstract void removeCharacters();

    public abstract ISRC getISRC();

    public abstract String getISRCText();

    public abstract ISRC createISRC();

    public abstract ISRC createISRCWithText( String text );

    public abstract DescriptionMetaGroup setISRCText( String text );

    public abstract void removeISRC();

    /**
     * Comment repeats Abstract's repeated-child shape: no-argument and indexed removal, text by
     * index, a text list, a wrapper list, plain, typed and with-text adds, and removeAll.
     */
    public abstract void removeComment();

    public abstract Comment getComment( int idx );

    public abstract String getCommentText( int idx );

    public abstract List   getCommentTextList();

    public abstract List getCommentList();

    public abstract Comment addComment();

    public abstract Comment addCommentOfNameComponentType();

    public abstract Comment addCommentOfLocalStringMetaType();

    public abstract Comment addCommentWithText( String text );

    public abstract void removeComment( int idx );

    public abstract void removeAllComment();

    /**
     * These are the add counterparts of the create methods above, one per single-child section in
     * the same order, and each returns the same interface as its matching create.
     */
    public abstract MetaItemNotes addMetaItemNotes();

    public abstract Titles addTitles();

    public abstract Language addLanguage();

    public abstract Creators addCreators();

    public abstract DateTimes addDateTimes();

    public abstract SubjectCodes addSubjectCodes();

    public abstract Keywords addKeywords();

    public abstract Genres addGenres();

    public abstract Features addFeatures();

    public abstract Contributors addContributors();

    public abstract SourceInfo addSourceInfo();

    public abstract Locations addLocations();

    public abstract AudienceInfo addAudienceInfo();

    public abstract SubtitleForm addSubtitleForm();

    public abstract Subtitles addSubtitles();

    public abstract ProgramType addProgramType();

    public abstract ProgramForm addProgramForm();

    public abstract Coverages addCoverages();

    public abstract Characters addCharacters();

    public abstract ISRC addISRC();

    /**
     * getType returns a plain int, and the two constants that follow name codes 0 and 1.
     */
    public abstract int getType();

    public static final int DESCRIPTIONMETAGROUPTYPE = 0;

    public static final int BASEMETAGROUPTYPE = 1;
}
