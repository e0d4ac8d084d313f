package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Element with complex type metaGroupType.
 */
public interface MetaGroup extends IDom4jNodeObject
{
    /**
     * The physical type id of this element.
     */
    static final int BASEMETAGROUPTYPE = 0;

    /**
     * The physical type id of this element.
     */
    static final int ADMINISTRATIONMETAGROUPTYPE = 1;

    /**
     * The physical type id of this element.
     */
    static final int XINHUAADMINSTRATIVEMETAGROUPTYPE = 2;

    /**
     * The physical type id of this element.
     */
    static final int DESCRIPTIONMETAGROUPTYPE = 3;

    /**
     * The physical type id of this element.
     */
    static final int RIGHTSMETAGROUPTYPE = 4;

    /**
     * The physical type id of this element.
     */
    static final int CHARACTERISTICMETAGROUPTYPE = 5;

    /**
     * The physical type id of this element.
     */
    static final int TEXTCIMETAGROUPTYPE = 6;

    /**
     * The physical type id of this element.
     */
    static final int IMAGECIMETAGROUPTYPE = 7;

    /**
     * The physical type id of this element.
     */
    static final int KEYFRAMEMETAGROUPTYPE = 8;

    /**
     * The physical type id of this element.
     */
    static final int GRAPHCIMETAGROUPTYPE = 9;

    /**
     * The physical type id of this element.
     */
    static final int MULTIMEDIACIMETAGROUPTYPE = 10;

    /**
     * The physical type id of this element.
     */
    static final int AUDIOCIMETAGROUPTYPE = 11;

    /**
     * The physical type id of this element.
     */
    static final int AVCIMETAGROUPTYPE = 12;

    /**
     * The physical type id of this element.
     */
    static final int VIDEOCIMETAGROUPTYPE = 13;

    /**
     * The physical type id of this element.
     */
    static final int APPCIMETAGROUPTYPE = 14;

    /**
     * The physical type id of this element.
     */
    static final int XINHUACHARACTERISTICMETAGROUPTYPE = 15;

    /**
     * Get the node by XPath.
     */
    Object getNodeByXPath(String xpath);

    /**
     * Get the node list by XPath.
     */
    java.util.List getNodesByXPath(String xpath);

    /**
     * Get the value by XPath.
     */
    String getValueByXPath(String xpath);

    /**
     * Get the values by XPath.
     */
    java.util.List getValuesByXPath(String xpath);

    /**
     * Get the XPath.
     */
    String getXPath();

    /**
     * Set the value by XPath.
     */
    void setValueByXPath(String xpath, String value) throws XMLException;

    /**
     * Get as XML string.
     */
    String asXML();

    /**
     * Get the text of this element, represents the &lt;![CDATA[TEXT]]&gt; node.
     *
     * @return the text of this element.
     */
    String getText();

    /**
     * Set the text of this element, represents the &lt;![CDATA[TEXT]]&gt; node.
     *
     * @param text the text string to be set
     * @return the element itself.
     */
    MetaGroup setText(String text);

    /**
     * Whether the content in that element has CDATA section.
     *
     * @return true if the content has CDATA section, otherwise false.
     */
    boolean hasCDATA() throws XMLException;

    /**
     * Get the xml string of content in that element, including the
     * information of subelements.
     *
     * @return the xml string of this element.
     */
    String getXML();

    /**
     * Get the unescaped xml string of content in that element, including the
     * information of subelements.
     *
     * @return the xml string of this element.
     */
    String getXMLText();

    /**
     * Set the CDATA section to this element.
     *
     * @param content the text to be contained in the CDATA section to set to this element
     * @return the element itself.
     */
    MetaGroup setContentCDATA(String content);

    /**
     * Set the xml content of this element.
     *
     * @param xml the xml string to be set
     * @return the element itself.
     */
    MetaGroup setContentXML(String xml) throws XMLException;

    /**
     * Get value of attribute id
     *
     * @return value of attribute id
     */
    String getIdAttr();

    /**
     * Set value for attribute id
     *
     * @param id value of attribute id
     * @return the element itself.
     */
    MetaGroup setIdAttr(String id);

    /**
     * Get value of attribute eid
     *
     * @return value of attribute eid
     */
    String getEidAttr();

    /**
     * Set value for attribute eid
     *
     * @param eid value of attribute eid
     * @return the element itself.
     */
    MetaGroup setEidAttr(String eid);

    /**
     * Get element metaItemNotes
     *
     * @return element metaItemNotes
     */
    MetaItemNotes getMetaItemNotes();

    /**
     * Create element metaItemNotes
     *
     * @return created element metaItemNotes
     */
    MetaItemNotes createMetaItemNotes();

    /**
     * Remove element metaItemNotes
     */
    void removeMetaItemNotes();

    /**
     * Add element metaItemNotes
     *
     * @return element metaItemNotes
     */
    MetaItemNotes addMetaItemNotes();

    /**
     * Get element id
     *
     * @return element id
     */
    Id getId();

    /**
     * Add element id
     *
     * @return element id
     */
    Id addId();

    /**
     * Add element id with type StringMetaType
     */
    Id addIdOfStringMetaType();

    /**
     * Add element id with type string
     */
    Id addIdOfstring();

    /**
     * Get element status
     *
     * @return element status
     */
    Status getStatus();

    /**
     * Add element status
     *
     * @return element status
     */
    Status addStatus();

    /**
     * Add element status with type StringMetaType
     */
    Status addStatusOfStringMetaType();

    /**
     * Get element provider
     *
     * @return element provider
     */
    Provider getProvider();

    /**
     * Remove element provider
     */
    void removeProvider() throws XMLException;

    /**
     * Add element provider
     *
     * @return element provider
     */
    Provider addProvider();

    /**
     * Get element firstCreateTime
     *
     * @return element firstCreateTime
     */
    FirstCreateTime getFirstCreateTime();

    /**
     * Remove element firstCreateTime
     */
    void removeFirstCreateTime() throws XMLException;

    /**
     * Add element firstCreateTime
     *
     * @return element firstCreateTime
     */
    FirstCreateTime addFirstCreateTime();

    /**
     * Get element currentRevisionTime
     *
     * @return element currentRevisionTime
     */
    CurrentRevisionTime getCurrentRevisionTime();

    /**
     * Remove element currentRevisionTime
     */
    void removeCurrentRevisionTime() throws XMLException;

    /**
     * Add element currentRevisionTime
     *
     * @return element currentRevisionTime
     */
    CurrentRevisionTime addCurrentRevisionTime();

    /**
     * Get element processPriority
     *
     * @return element processPriority
     */
    ProcessPriority getProcessPriority();

    /**
     * Remove element processPriority
     */
    void removeProcessPriority() throws XMLException;

    /**
     * Add element processPriority
     *
     * @return element processPriority
     */
    ProcessPriority addProcessPriority();

    /**
     * Get element urgency
     *
     * @return element urgency
     */
    Urgency getUrgency();

    /**
     * Remove element urgency
     */
    void removeUrgency() throws XMLException;

    /**
     * Add element urgency
     *
     * @return element urgency
     */
    Urgency addUrgency();

    /**
     * Get element importance
     *
     * @return element importance
     */
    Importance getImportance();

    /**
     * Remove element importance
     */
    void removeImportance() throws XMLException;

    /**
     * Add element importance
     *
     * @return element importance
     */
    Importance addImportance();

    /**
     * Get element confidentialLevel
     *
     * @return element confidentialLevel
     */
    ConfidentialLevel getConfidentialLevel();

    /**
     * Remove element confidentialLevel
     */
    void removeConfidentialLevel() throws XMLException;

    /**
     * Add element confidentialLevel
     *
     * @return element confidentialLevel
     */
    ConfidentialLevel addConfidentialLevel();

    /**
     * Get element validTime
     *
     * @return element validTime
     */
    ValidTime getValidTime();

    /**
     * Remove element validTime
     */
    void removeValidTime() throws XMLException;

    /**
     * Add element validTime
     *
     * @return element validTime
     */
    ValidTime addValidTime();

    /**
     * Get element invalidTime
     *
     * @return element invalidTime
     */
    InvalidTime getInvalidTime();

    /**
     * Remove element invalidTime
     */
    void removeInvalidTime() throws XMLException;

    /**
     * Add element invalidTime
     *
     * @return element invalidTime
     */
    InvalidTime addInvalidTime();

    /**
     * Get element revisionRecords
     *
     * @return element revisionRecords
     */
    RevisionRecords getRevisionRecords();

    /**
     * Remove element revisionRecords
     */
    void removeRevisionRecords() throws XMLException;

    /**
     * Add element revisionRecords
     *
     * @return element revisionRecords
     */
    RevisionRecords addRevisionRecords();

    /**
     * Get element isDirectSend
     *
     * @return element isDirectSend
     */
    IsDirectSend getIsDirectSend();

    /**
     * Remove element isDirectSend
     */
    void removeIsDirectSend() throws XMLException;

    /**
     * Add element isDirectSend
     *
     * @return element isDirectSend
     */
    IsDirectSend addIsDirectSend();

    /**
     * Get element documentType
     *
     * @return element documentType
     */
    DocumentType getDocumentType();

    /**
     * Remove element documentType
     */
    void removeDocumentType() throws XMLException;

    /**
     * Add element documentType
     *
     * @return element documentType
     */
    DocumentType addDocumentType();

    /**
     * Get element titles
     *
     * @return element titles
     */
    Titles getTitles();

    /**
     * Remove element titles
     */
    void removeTitles() throws XMLException;

    /**
     * Add element titles
     *
     * @return element titles
     */
    Titles addTitles();

    /**
     * Get element language
     *
     * @return element language
     */
    Language getLanguage();

    /**
     * Remove element language
     */
    void removeLanguage() throws XMLException;

    /**
     * Add element language
     *
     * @return element language
     */
    Language addLanguage();

    /**
     * Get element creators
     *
     * @return element creators
     */
    Creators getCreators();

    /**
     * Remove element creators
     */
    void removeCreators() throws XMLException;

    /**
     * Add element creators
     *
     * @return element creators
     */
    Creators addCreators();

    /**
     * Get element dateTimes
     *
     * @return element dateTimes
     */
    DateTimes getDateTimes();

    /**
     * Remove element dateTimes
     */
    void removeDateTimes() throws XMLException;

    /**
     * Add element dateTimes
     *
     * @return element dateTimes
     */
    DateTimes addDateTimes();

    /**
     * Get element abstract list
     *
     * @return element abstract list
     */
    java.util.List getAbstractList();

    /**
     * Get specified element abstract
     *
     * @return specified element abstract
     */
    Abstract getAbstract(int index);

    /**
     * Remove specified element abstract
     */
    void removeAbstract(int index);

    /**
     * Add element abstract
     *
     * @return element abstract
     */
    Abstract addAbstract();

    /**
     * Add element abstract with type NameComponentType
     */
    Abstract addAbstractOfNameComponentType();

    /**
     * Add element abstract with type LocalStringMetaType
     */
    Abstract addAbstractOfLocalStringMetaType();

    /**
     * Get element subjectCodes
     *
     * @return element subjectCodes
     */
    SubjectCodes getSubjectCodes();

    /**
     * Remove element subjectCodes
     */
    void removeSubjectCodes() throws XMLException;

    /**
     * Add element subjectCodes
     *
     * @return element subjectCodes
     */
    SubjectCodes addSubjectCodes();

    /**
     * Get element keywords
     *
     * @return element keywords
     */
    Keywords getKeywords();

    /**
     * Remove element keywords
     */
    void removeKeywords() throws XMLException;

    /**
     * Add element keywords
     *
     * @return element keywords
     */
    Keywords addKeywords();

    /**
     * Get element genres
     *
     * @return element genres
     */
    Genres getGenres();

    /**
     * Remove element genres
     */
    void removeGenres() throws XMLException;

    /**
     * Add element genres
     *
     * @return element genres
     */
    Genres addGenres();

    /**
     * Get element features
     *
     * @return element features
     */
    Features getFeatures();

    /**
     * Remove element features
     */
    void removeFeatures() throws XMLException;

    /**
     * Add element features
     *
     * @return element features
     */
    Features addFeatures();

    /**
     * Get element contributors
     *
     * @return element contributors
     */
    Contributors getContributors();

    /**
     * Remove element contributors
     */
    void removeContributors() throws XMLException;

    /**
     * Add element contributors
     *
     * @return element contributors
     */
    Contributors addContributors();

    /**
     * Get element sourceInfo
     *
     * @return element sourceInfo
     */
    SourceInfo getSourceInfo();

    /**
     * Remove element sourceInfo
     */
    void removeSourceInfo() throws XMLException;

    /**
     * Add element sourceInfo
     *
     * @return element sourceInfo
     */
    SourceInfo addSourceInfo();

    /**
     * Get element locations
     *
     * @return element locations
     */
    Locations getLocations();

    /**
     * Remove element locations
     */
    void removeLocations() throws XMLException;

    /**
     * Add element locations
     *
     * @return element locations
     */
    Locations addLocations();

    /**
     * Get element audienceInfo
     *
     * @return element audienceInfo
     */
    AudienceInfo getAudienceInfo();

    /**
     * Remove element audienceInfo
     */
    void removeAudienceInfo() throws XMLException;

    /**
     * Add element audienceInfo
     *
     * @return element audienceInfo
     */
    AudienceInfo addAudienceInfo();

    /**
     * Get element subtitleForm
     *
     * @return element subtitleForm
     */
    SubtitleForm getSubtitleForm();

    /**
     * Remove element subtitleForm
     */
    void removeSubtitleForm() throws XMLException;

    /**
     * Add element subtitleForm
     *
     * @return element subtitleForm
     */
    SubtitleForm addSubtitleForm();

    /**
     * Get element subtitles
     *
     * @return element subtitles
     */
    Subtitles getSubtitles();

    /**
     * Remove element subtitles
     */
    void removeSubtitles() throws XMLException;

    /**
     * Add element subtitles
     *
     * @return element subtitles
     */
    Subtitles addSubtitles();

    /**
     * Get element programType
     *
     * @return element programType
     */
    ProgramType getProgramType();

    /**
     * Remove element programType
     */
    void removeProgramType() throws XMLException;

    /**
     * Add element programType
     *
     * @return element programType
     */
    ProgramType addProgramType();

    /**
     * Get element programForm
     *
     * @return element programForm
     */
    ProgramForm getProgramForm();

    /**
     * Remove element programForm
     */
    void removeProgramForm() throws XMLException;

    /**
     * Add element programForm
     *
     * @return element programForm
     */
    ProgramForm addProgramForm();

    /**
     * Get element coverages
     *
     * @return element coverages
     */
    Coverages getCoverages();

    /**
     * Remove element coverages
     */
    void removeCoverages() throws XMLException;

    /**
     * Add element coverages
     *
     * @return element coverages
     */
    Coverages addCoverages();

    /**
     * Get element characters
     *
     * @return element characters
     */
    Characters getCharacters();

    /**
     * Remove element characters
     */
    void removeCharacters() throws XMLException;

    /**
     * Add element characters
     *
     * @return element characters
     */
    Characters addCharacters();

    /**
     * Get element ISRC
     *
     * @return element ISRC
     */
    ISRC getISRC();

    /**
     * Remove element ISRC
     */
    void removeISRC() throws XMLException;

    /**
     * Add element ISRC
     *
     * @return element ISRC
     */
    ISRC addISRC();

    /**
     * Get element comment list
     *
     * @return element comment list
     */
    java.util.List getCommentList();

    /**
     * Get specified element comment
     *
     * @return specified element comment
     */
    Comment getComment(int index);

    /**
     * Remove specified element comment
     */
    void removeComment(int index);

    /**
     * Add element comment
     *
     * @return element comment
     */
    Comment addComment();

    /**
     * Add element comment with type NameComponentType
     */
    Comment addCommentOfNameComponentType();

    /**
     * Add element comment with type LocalStringMetaType
     */
    Comment addCommentOfLocalStringMetaType();

    /**
     * Get element copyrightHolder
     *
     * @return element copyrightHolder
     */
    CopyrightHolder getCopyrightHolder();

    /**
     * Remove element copyrightHolder
     */
    void removeCopyrightHolder() throws XMLException;

    /**
     * Add element copyrightHolder
     *
     * @return element copyrightHolder
     */
    CopyrightHolder addCopyrightHolder();

    /**
     * Get element copyrightLevel
     *
     * @return element copyrightLevel
     */
    CopyrightLevel getCopyrightLevel();

    /**
     * Remove element copyrightLevel
     */
    void removeCopyrightLevel() throws XMLException;

    /**
     * Add element copyrightLevel
     *
     * @return element copyrightLevel
     */
    CopyrightLevel addCopyrightLevel();

    /**
     * Get element copyrightDeclaration
     *
     * @return element copyrightDeclaration
     */
    CopyrightDeclaration getCopyrightDeclaration();

    /**
     * Remove element copyrightDeclaration
     */
    void removeCopyrightDeclaration() throws XMLException;

    /**
     * Add element copyrightDeclaration
     *
     * @return element copyrightDeclaration
     */
    CopyrightDeclaration addCopyrightDeclaration();

    /**
     * Get element authorizedUsageInfo
     *
     * @return element authorizedUsageInfo
     */
    AuthorizedUsageInfo getAuthorizedUsageInfo();

    /**
     * Remove element authorizedUsageInfo
     */
    void removeAuthorizedUsageInfo() throws XMLException;

    /**
     * Add element authorizedUsageInfo
     *
     * @return element authorizedUsageInfo
     */
    AuthorizedUsageInfo addAuthorizedUsageInfo();

    /**
     * Get element format
     *
     * @return element format
     */
    Format getFormat();

    /**
     * Remove element format
     */
    void removeFormat() throws XMLException;

    /**
     * Add element format
     *
     * @return element format
     */
    Format addFormat();

    /**
     * Get element rendition
     *
     * @return element rendition
     */
    Rendition getRendition();

    /**
     * Remove element rendition
     */
    void removeRendition() throws XMLException;

    /**
     * Add element rendition
     *
     * @return element rendition
     */
    Rendition addRendition();

    /**
     * Get element mediaType
     *
     * @return element mediaType
     */
    MediaType getMediaType();

    /**
     * Remove element mediaType
     */
    void removeMediaType() throws XMLException;

    /**
     * Add element mediaType
     *
     * @return element mediaType
     */
    MediaType addMediaType();

    /**
     * Get element wordCount
     *
     * @return element wordCount
     */
    WordCount getWordCount();

    /**
     * Remove element wordCount
     */
    void removeWordCount() throws XMLException;

    /**
     * Add element wordCount
     *
     * @return element wordCount
     */
    WordCount addWordCount();

    /**
     * Get element sizeInBytes
     *
     * @return element sizeInBytes
     */
    SizeInBytes getSizeInBytes();

    /**
     * Remove element sizeInBytes
     */
    void removeSizeInBytes() throws XMLException;

    /**
     * Add element sizeInBytes
     *
     * @return element sizeInBytes
     */
    SizeInBytes addSizeInBytes();

    /**
     * Get element encoding
     *
     * @return element encoding
     */
    Encoding getEncoding();

    /**
     * Remove element encoding
     */
    void removeEncoding() throws XMLException;

    /**
     * Add element encoding
     *
     * @return element encoding
     */
    Encoding addEncoding();

    /**
     * Get element MIMEType
     *
     * @return element MIMEType
     */
    MIMEType getMIMEType();

    /**
     * Remove element MIMEType
     */
    void removeMIMEType() throws XMLException;

    /**
     * Add element MIMEType
     *
     * @return element MIMEType
     */
    MIMEType addMIMEType();

    /**
     * Get element paraMode
     *
     * @return element paraMode
     */
    ParaMode getParaMode();

    /**
     * Remove element paraMode
     */
    void removeParaMode() throws XMLException;

    /**
     * Add element paraMode
     *
     * @return element paraMode
     */
    ParaMode addParaMode();

    /**
     * Get element maxWordsOfLine
     *
     * @return element maxWordsOfLine
     */
    MaxWordsOfLine getMaxWordsOfLine();

    /**
     * Remove element maxWordsOfLine
     */
    void removeMaxWordsOfLine() throws XMLException;

    /**
     * Add element maxWordsOfLine
     *
     * @return element maxWordsOfLine
     */
    MaxWordsOfLine addMaxWordsOfLine();

    /**
     * Get element lineCount
     *
     * @return element lineCount
     */
    LineCount getLineCount();

    /**
     * Remove element lineCount
     */
    void removeLineCount() throws XMLException;

    /**
     * Add element lineCount
     *
     * @return element lineCount
     */
    LineCount addLineCount();

    /**
     * Get element isCDATA
     *
     * @return element isCDATA
     */
    IsCDATA getIsCDATA();

    /**
     * Remove element isCDATA
     */
    void removeIsCDATA() throws XMLException;

    /**
     * Add element isCDATA
     *
     * @return element isCDATA
     */
    IsCDATA addIsCDATA();

    /**
     * Get element isMonospaced
     *
     * @return element isMonospaced
     */
    IsMonospaced getIsMonospaced();

    /**
     * Remove element isMonospaced
     */
    void removeIsMonospaced() throws XMLException;

    /**
     * Add element isMonospaced
     *
     * @return element isMonospaced
     */
    IsMonospaced addIsMonospaced();

    /**
     * Get element colorType
     *
     * @return element colorType
     */
    ColorType getColorType();

    /**
     * Remove element colorType
     */
    void removeColorType() throws XMLException;

    /**
     * Add element colorType
     *
     * @return element colorType
     */
    ColorType addColorType();

    /**
     * Get element orientation
     *
     * @return element orientation
     */
    Orientation getOrientation();

    /**
     * Remove element orientation
     */
    void removeOrientation() throws XMLException;

    /**
     * Add element orientation
     *
     * @return element orientation
     */
    Orientation addOrientation();

    /**
     * Get element pixelWidth
     *
     * @return element pixelWidth
     */
    PixelWidth getPixelWidth();

    /**
     * Remove element pixelWidth
     */
    void removePixelWidth() throws XMLException;

    /**
     * Add element pixelWidth
     *
     * @return element pixelWidth
     */
    PixelWidth addPixelWidth();

    /**
     * Get element pixelHeight
     *
     * @return element pixelHeight
     */
    PixelHeight getPixelHeight();

    /**
     * Remove element pixelHeight
     */
    void removePixelHeight() throws XMLException;

    /**
     * Add element pixelHeight
     *
     * @return element pixelHeight
     */
    PixelHeight addPixelHeight();

    /**
     * Get element resolution
     *
     * @return element resolution
     */
    Resolution getResolution();

    /**
     * Remove element resolution
     */
    void removeResolution() throws XMLException;

    /**
     * Add element resolution
     *
     * @return element resolution
     */
    Resolution addResolution();

    /**
     * Get element filmNumber
     *
     * @return element filmNumber
     */
    FilmNumber getFilmNumber();

    /**
     * Remove element filmNumber
     */
    void removeFilmNumber() throws XMLException;

    /**
     * Add element filmNumber
     *
     * @return element filmNumber
     */
    FilmNumber addFilmNumber();

    /**
     * Get element timeCodes
     *
     * @return element timeCodes
     */
    TimeCodes getTimeCodes();

    /**
     * Remove element timeCodes
     */
    void removeTimeCodes() throws XMLException;

    /**
     * Add element timeCodes
     *
     * @return element timeCodes
     */
    TimeCodes addTimeCodes();

    /**
     * Get element frameFilePath
     *
     * @return element frameFilePath
     */
    FrameFilePath getFrameFilePath();

    /**
     * Remove element frameFilePath
     */
    void removeFrameFilePath() throws XMLException;

    /**
     * Add element frameFilePath
     *
     * @return element frameFilePath
     */
    FrameFilePath addFrameFilePath();

    /**
     * Get element ratio
     *
     * @return element ratio
     */
    Ratio getRatio();

    /**
     * Remove element ratio
     */
    void removeRatio() throws XMLException;

    /**
     * Add element ratio
     *
     * @return element ratio
     */
    Ratio addRatio();

    /**
     * Get element mediaFlag
     *
     * @return element mediaFlag
     */
    MediaFlag getMediaFlag();

    /**
     * Remove element mediaFlag
     */
    void removeMediaFlag() throws XMLException;

    /**
     * Add element mediaFlag
     *
     * @return element mediaFlag
     */
    MediaFlag addMediaFlag();

    /**
     * Get element mediaNumber
     *
     * @return element mediaNumber
     */
    MediaNumber getMediaNumber();

    /**
     * Remove element mediaNumber
     */
    void removeMediaNumber() throws XMLException;

    /**
     * Add element mediaNumber
     *
     * @return element mediaNumber
     */
    MediaNumber addMediaNumber();

    /**
     * Get element audioStartingPoint
     *
     * @return element audioStartingPoint
     */
    AudioStartingPoint getAudioStartingPoint();

    /**
     * Remove element audioStartingPoint
     */
    void removeAudioStartingPoint() throws XMLException;

    /**
     * Add element audioStartingPoint
     *
     * @return element audioStartingPoint
     */
    AudioStartingPoint addAudioStartingPoint();

    /**
     * Get element audioDuration
     *
     * @return element audioDuration
     */
    AudioDuration getAudioDuration();

    /**
     * Remove element audioDuration
     */
    void removeAudioDuration() throws XMLException;

    /**
     * Add element audioDuration
     *
     * @return element audioDuration
     */
    AudioDuration addAudioDuration();

    /**
     * Get element medium
     *
     * @return element medium
     */
    Medium getMedium();

    /**
     * Remove element medium
     */
    void removeMedium() throws XMLException;

    /**
     * Add element medium
     *
     * @return element medium
     */
    Medium addMedium();

    /**
     * Get element audioSamplingFrequency
     *
     * @return element audioSamplingFrequency
     */
    AudioSamplingFrequency getAudioSamplingFrequency();

    /**
     * Remove element audioSamplingFrequency
     */
    void removeAudioSamplingFrequency() throws XMLException;

    /**
     * Add element audioSamplingFrequency
     *
     * @return element audioSamplingFrequency
     */
    AudioSamplingFrequency addAudioSamplingFrequency();

    /**
     * Get element bitDepth
     *
     * @return element bitDepth
     */
    BitDepth getBitDepth();

    /**
     * Remove element bitDepth
     */
    void removeBitDepth() throws XMLException;

    /**
     * Add element bitDepth
     *
     * @return element bitDepth
     */
    BitDepth addBitDepth();

    /**
     * Get element dataRate
     *
     * @return element dataRate
     */
    DataRate getDataRate();

    /**
     * Remove element dataRate
     */
    void removeDataRate() throws XMLException;

    /**
     * Add element dataRate
     *
     * @return element dataRate
     */
    DataRate addDataRate();

    /**
     * Get element audioQuality
     *
     * @return element audioQuality
     */
    AudioQuality getAudioQuality();

    /**
     * Remove element audioQuality
     */
    void removeAudioQuality() throws XMLException;

    /**
     * Add element audioQuality
     *
     * @return element audioQuality
     */
    AudioQuality addAudioQuality();

    /**
     * Get element audioChannelNumber
     *
     * @return element audioChannelNumber
     */
    AudioChannelNumber getAudioChannelNumber();

    /**
     * Remove element audioChannelNumber
     */
    void removeAudioChannelNumber() throws XMLException;

    /**
     * Add element audioChannelNumber
     *
     * @return element audioChannelNumber
     */
    AudioChannelNumber addAudioChannelNumber();

    /**
     * Get element audioChannelFormat
     *
     * @return element audioChannelFormat
     */
    AudioChannelFormat getAudioChannelFormat();

    /**
     * Remove element audioChannelFormat
     */
    void removeAudioChannelFormat() throws XMLException;

    /**
     * Add element audioChannelFormat
     *
     * @return element audioChannelFormat
     */
    AudioChannelFormat addAudioChannelFormat();

    /**
     * Get element audioChannelContents
     *
     * @return element audioChannelContents
     */
    AudioChannelContents getAudioChannelContents();

    /**
     * Remove element audioChannelContents
     */
    void removeAudioChannelContents() throws XMLException;

    /**
     * Add element audioChannelContents
     *
     * @return element audioChannelContents
     */
    AudioChannelContents addAudioChannelContents();

    /**
     * Get element logContent
     *
     * @return element logContent
     */
    LogContent getLogContent();

    /**
     * Remove element logContent
     */
    void removeLogContent() throws XMLException;

    /**
     * Add element logContent
     *
     * @return element logContent
     */
    LogContent addLogContent();

    /**
     * Get element logTimePoint
     *
     * @return element logTimePoint
     */
    LogTimePoint getLogTimePoint();

    /**
     * Remove element logTimePoint
     */
    void removeLogTimePoint() throws XMLException;

    /**
     * Add element logTimePoint
     *
     * @return element logTimePoint
     */
    LogTimePoint addLogTimePoint();

    /**
     * Get element videoStartingPoint
     *
     * @return element videoStartingPoint
     */
    VideoStartingPoint getVideoStartingPoint();

    /**
     * Remove element videoStartingPoint
     */
    void removeVideoStartingPoint() throws XMLException;

    /**
     * Add element videoStartingPoint
     *
     * @return element videoStartingPoint
     */
    VideoStartingPoint addVideoStartingPoint();

    /**
     * Get element videoDuration
     *
     * @return element videoDuration
     */
    VideoDuration getVideoDuration();

    /**
     * Remove element videoDuration
     */
    void removeVideoDuration() throws XMLException;

    /**
     * Add element videoDuration
     *
     * @return element videoDuration
     */
    VideoDuration addVideoDuration();

    /**
     * Get element bitRate
     *
     * @return element bitRate
     */
    BitRate getBitRate();

    /**
     * Remove element bitRate
     */
    void removeBitRate() throws XMLException;

    /**
     * Add element bitRate
     *
     * @return element bitRate
     */
    BitRate addBitRate();

    /**
     * Get element frameWidth
     *
     * @return element frameWidth
     */
    FrameWidth getFrameWidth();

    /**
     * Remove element frameWidth
     */
    void removeFrameWidth() throws XMLException;

    /**
     * Add element frameWidth
     *
     * @return element frameWidth
     */
    FrameWidth addFrameWidth();

    /**
     * Get element frameHeight
     *
     * @return element frameHeight
     */
    FrameHeight getFrameHeight();

    /**
     * Remove element frameHeight
     */
    void removeFrameHeight() throws XMLException;

    /**
     * Add element frameHeight
     *
     * @return element frameHeight
     */
    FrameHeight addFrameHeight();

    /**
     * Get element videoAspectRatio
     *
     * @return element videoAspectRatio
     */
    VideoAspectRatio getVideoAspectRatio();

    /**
     * Remove element videoAspectRatio
     */
    void removeVideoAspectRatio() throws XMLException;

    /**
     * Add element videoAspectRatio
     *
     * @return element videoAspectRatio
     */
    VideoAspectRatio addVideoAspectRatio();

    /**
     * Get element videoQuality
     *
     * @return element videoQuality
     */
    VideoQuality getVideoQuality();

    /**
     * Remove element videoQuality
     */
    void removeVideoQuality() throws XMLException;

    /**
     * Add element videoQuality
     *
     * @return element videoQuality
     */
    VideoQuality addVideoQuality();

    /**
     * Get element videoSamplingFormat
     *
     * @return element videoSamplingFormat
     */
    VideoSamplingFormat getVideoSamplingFormat();

    /**
     * Remove element videoSamplingFormat
     */
    void removeVideoSamplingFormat() throws XMLException;

    /**
     * Add element videoSamplingFormat
     *
     * @return element videoSamplingFormat
     */
    VideoSamplingFormat addVideoSamplingFormat();

    /**
     * Get element system
     *
     * @return element system
     */
    System getSystem();

    /**
     * Remove element system
     */
    void removeSystem() throws XMLException;

    /**
     * Add element system
     *
     * @return element system
     */
    System addSystem();

    /**
     * Get element standardRate
     *
     * @return element standardRate
     */
    StandardRate getStandardRate();

    /**
     * Remove element standardRate
     */
    void removeStandardRate() throws XMLException;

    /**
     * Add element standardRate
     *
     * @return element standardRate
     */
    StandardRate addStandardRate();

    /**
     * Get element cameraMotions
     *
     * @return element cameraMotions
     */
    CameraMotions getCameraMotions();

    /**
     * Remove element cameraMotions
     */
    void removeCameraMotions() throws XMLException;

    /**
     * Add element cameraMotions
     *
     * @return element cameraMotions
     */
    CameraMotions addCameraMotions();

    /**
     * Get element sceneRanges
     *
     * @return element sceneRanges
     */
    SceneRanges getSceneRanges();

    /**
     * Remove element sceneRanges
     */
    void removeSceneRanges() throws XMLException;

    /**
     * Add element sceneRanges
     *
     * @return element sceneRanges
     */
    SceneRanges addSceneRanges();

    /**
     * Get element cameraAngles
     *
     * @return element cameraAngles
     */
    CameraAngles getCameraAngles();

    /**
     * Remove element cameraAngles
     */
    void removeCameraAngles() throws XMLException;

    /**
     * Add element cameraAngles
     *
     * @return element cameraAngles
     */
    CameraAngles addCameraAngles();

    /**
     * Get element natureSound
     *
     * @return element natureSound
     */
    NatureSound getNatureSound();

    /**
     * Remove element natureSound
     */
    void removeNatureSound() throws XMLException;

    /**
     * Add element natureSound
     *
     * @return element natureSound
     */
    NatureSound addNatureSound();

    /**
     * Get element createTool
     *
     * @return element createTool
     */
    CreateTool getCreateTool();

    /**
     * Remove element createTool
     */
    void removeCreateTool() throws XMLException;

    /**
     * Add element createTool
     *
     * @return element createTool
     */
    CreateTool addCreateTool();

    /**
     * Get element hasWaterMark
     *
     * @return element hasWaterMark
     */
    HasWaterMark getHasWaterMark();

    /**
     * Remove element hasWaterMark
     */
    void removeHasWaterMark() throws XMLException;

    /**
     * Add element hasWaterMark
     *
     * @return element hasWaterMark
     */
    HasWaterMark addHasWaterMark();

    /**
     * Get element waterMarkPosition
     *
     * @return element waterMarkPosition
     */
    WaterMarkPosition getWaterMarkPosition();

    /**
     * Remove element waterMarkPosition
     */
    void removeWaterMarkPosition() throws XMLException;

    /**
     * Add element waterMarkPosition
     *
     * @return element waterMarkPosition
     */
    WaterMarkPosition addWaterMarkPosition();

    /**
     * Get element waterMarkPattern
     *
     * @return element waterMarkPattern
     */
    WaterMarkPattern getWaterMarkPattern();

    /**
     * Remove element waterMarkPattern
     */
    void removeWaterMarkPattern() throws XMLException;

    /**
     * Add element waterMarkPattern
     *
     * @return element waterMarkPattern
     */
    WaterMarkPattern addWaterMarkPattern();

    /**
     * Get the physical type id of this element
     *
     * @return the physical type id of this element
     */
    int getType();
}
