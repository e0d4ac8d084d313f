package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Abstract;
import org.fenlabex.elements.AudienceInfo;
import org.fenlabex.elements.Characters;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.Contributors;
import org.fenlabex.elements.Coverages;
import org.fenlabex.elements.Creators;
import org.fenlabex.elements.DateTimes;
import org.fenlabex.elements.Features;
import org.fenlabex.elements.Genres;
import org.fenlabex.elements.ISRC;
import org.fenlabex.elements.Keywords;
import org.fenlabex.elements.Language;
import org.fenlabex.elements.Locations;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.ProgramForm;
import org.fenlabex.elements.ProgramType;
import org.fenlabex.elements.SourceInfo;
import org.fenlabex.elements.SubjectCodes;
import org.fenlabex.elements.SubtitleForm;
import org.fenlabex.elements.Subtitles;
import org.fenlabex.elements.Titles;

/**
 * 描述性元数据组类型
 * XML Type:
<complexType name="descriptionMetaGroupType">
<complexContent>
<extension base="c:baseMetaGroupType">
<sequence>
 <element ref ="metaItemNotes" minOccurs="0" maxOccurs="1" />
 <element ref ="titles" minOccurs="0" maxOccurs="1" />
 <element ref ="language" minOccurs="0" maxOccurs="1" />
 <element ref ="creators" minOccurs="0" maxOccurs="1" />
 <element ref ="dateTimes" minOccurs="0" maxOccurs="1" />
 <element ref ="abstract" minOccurs="0" maxOccurs="unbounded" />
 <element ref ="subjectCodes" minOccurs="0" maxOccurs="1" />
 <element ref ="keywords" minOccurs="0" maxOccurs="1" />
 <element ref ="genres" minOccurs="0" maxOccurs="1" />
 <element ref ="features" minOccurs="0" maxOccurs="1" />
 <element ref ="contributors" minOccurs="0" maxOccurs="1" />
 <element ref ="sourceInfo" minOccurs="0" maxOccurs="1" />
 <element ref ="locations" minOccurs="0" maxOccurs="1" />
 <element ref ="audienceInfo" minOccurs="0" maxOccurs="1" />
 <element ref ="subtitleForm" minOccurs="0" maxOccurs="1" />
 <element ref ="subtitles" minOccurs="0" maxOccurs="1" />
 <element ref ="programType" minOccurs="0" maxOccurs="1" />
 <element ref ="programForm" minOccurs="0" maxOccurs="1" />
 <element ref ="coverages" minOccurs="0" maxOccurs="1" />
 <element ref ="characters" minOccurs="0" maxOccurs="1" />
 <element ref="ISRC" minOccurs="0" maxOccurs="1" />
 <element ref ="comment" minOccurs="0" maxOccurs="unbounded" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</extension>
</complexContent>
</complexType>

 */
public interface DescriptionMetaGroupType
	extends IDom4jNodeObject 	,BaseMetaGroupType
{
	/**
	 * Setters narrow the return type to DescriptionMetaGroupType. As xsd:ID values, id and eid
	 * must be unique within a document.
	 */
	public String getIdAttr();
	public DescriptionMetaGroupType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public DescriptionMetaGroupType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * The children follow the schema sequence from metaItemNotes to comment. All are optional, and
     * only abstract and comment may repeat.
     */
    public MetaItemNotes getMetaItemNotes();
    public void removeMetaItemNotes() throws XMLException;
    public MetaItemNotes addMetaItemNotes();



    /**
     * titles, language, creators and dateTimes are single optional wrappers, so each has get,
     * remove and add.
     */
    public Titles getTitles();
    public void removeTitles() throws XMLException;
    public Titles addTitles();



    public Language getLanguage();
    public void removeLanguage() throws XMLException;
    public Language addLanguage();



    public Creators getCreators();
    public void removeCreators() throws XMLException;
    public Creators addCreators();



    public DateTimes getDateTimes();
    public void removeDateTimes() throws XMLException;
    public DateTimes addDateTimes();



    /**
     * abstract repeats without limit, so it is reached by index. The OfNameComponentType and
     * OfLocalStringMetaType adders create it under that content type instead of the default.
     */
    public java.util.List getAbstractList();
    public Abstract getAbstract(int index);
    public void removeAbstract(int index);
    public Abstract addAbstract();
    public Abstract addAbstractOfNameComponentType();
    public Abstract addAbstractOfLocalStringMetaType();



    /**
     * Each child from subjectCodes through characters is optional and appears at most once.
     */
    public SubjectCodes getSubjectCodes();
    public void removeSubjectCodes() throws XMLException;
    public SubjectCodes addSubjectCodes();



    public Keywords getKeywords();
    public void removeKeywords() throws XMLException;
    public Keywords addKeywords();



    public Genres getGenres();
    public void removeGenres() throws XMLException;
    public Genres addGenres();



    public Features getFeatures();
    public void removeFeatures() throws XMLException;
    public Features addFeatures();



    public Contributors getContributors();
    public void removeContributors() throws XMLException;
    public Contributors addContributors();



    public SourceInfo getSourceInfo();
    public void removeSourceInfo() throws XMLException;
    public SourceInfo addSourceInfo();



    public Locations getLocations();
    public void removeLocations() throws XMLException;
    public Locations addLocations();



    public AudienceInfo getAudienceInfo();
    public void removeAudienceInfo() throws XMLException;
    public AudienceInfo addAudienceInfo();



    public SubtitleForm getSubtitleForm();
    public void removeSubtitleForm() throws XMLException;
    public SubtitleForm addSubtitleForm();



    public Subtitles getSubtitles();
    public void removeSubtitles() throws XMLException;
    public Subtitles addSubtitles();



    public ProgramType getProgramType();
    public void removeProgramType() throws XMLException;
    public ProgramType addProgramType();



    public ProgramForm getProgramForm();
    public void removeProgramForm() throws XMLException;
    public ProgramForm addProgramForm();



    public Coverages getCoverages();
    public void removeCoverages() throws XMLException;
    public Coverages addCoverages();



    public Characters getCharacters();
    public void removeCharacters() throws XMLException;
    public Characters addCharacters();



    /**
     * The element keeps its capitalised name ISRC, and the accessor names do too.
     */
    public ISRC getISRC();
    public void removeISRC() throws XMLException;
    public ISRC addISRC();



    /**
     * comment repeats like abstract and has the same three adders.
     */
    public java.util.List getCommentList();
    public Comment getComment(int index);
    public void removeComment(int index);
    public Comment addComment();
    public Comment addCommentOfNameComponentType();
    public Comment addCommentOfLocalStringMetaType();



}
