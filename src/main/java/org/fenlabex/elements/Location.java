package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Điểm qui chiếu trong không gian hoặc trên mặt đất. Gồm:</p>
 * 
 * <pre>
 * <b>Location </b>
 *    [@kind]
 *    <b>Name </b>
 *       [@lang]?
 *       []*
 *       <b>NameTopic </b>
 *          [@lang]?
 *          []*
 *       <b>GeographicPosition </b>
 *       <b>AstronomicalBody </b>
 *          [@lang]?
 *          [@transcr]?
 *          []*
 *       <b>Country </b>
 *       <b>Region </b>
 *       <b>AdministrativeUnit </b>
 *          [@transcr]?
 *          [@kind]?
 *          [@lang]?
 *          []*
 *       <b>PostalAddress </b>
 * </pre>
 */
public interface Location extends IDom4jNodeObject
{
	/**
	 * Type definition: PlaceType
	 */
	public static final int PLACETYPE = 0;
	/**
	 * Type definition: ComplexMetaType
	 */
	public static final int COMPLEXMETATYPE = 1;
	/**
	 * Get a node by XPath
	 * @param xpath
	 * @return
	 */
	public Object getNodeByXPath(String xpath);
	/**
	 * Get a node list by XPath
	 * @param xpath
	 * @return
	 */
	public List getNodesByXPath(String xpath);
	/**
	 * Get a text value by XPath
	 * @param xpath
	 * @return
	 */
	public String getValueByXPath(java.lang.String xpath);
	/**
	 * Get a text value list by XPath
	 * @param xpath
	 * @return
	 */
	public List getValuesByXPath(String xpath);

	/**
	 * Takes no expression, unlike the four lookups above. Among the XPath methods of this
	 * Location, only setValueByXPath declares XMLException; the readers report no checked error.
	 */
	public String getXPath();
	/**
	 * Set a text value by XPath
	 * @param xpath
	 * @param value
	 * @throws XMLException
	 */
	public void setValueByXPath(String xpath, String value)throws XMLException;
	
	/**
	 * Declares no checked exception, so reading this Location as XML needs no try block. Writing
	 * through setValueByXPath is the only step in this group that can throw XMLException.
	 */
	public String asXML();	
	/**
	 * Attribute
	 * XML Name: @id
	 * @return Attribute Value
	 */
	public String getIdAttr();
	/**
	 * Set Attribute
	 * XML Name: @id
	 * @param value
	 */
	public Location setIdAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @eid
	 * @return Attribute Value
	 */
	public String getEidAttr();
	/**
	 * Set Attribute
	 * XML Name: @eid
	 * @param value
	 */
	public Location setEidAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @lang
	 * @return Attribute Value
	 */
	public String getLangAttr();
	/**
	 * Set Attribute
	 * XML Name: @lang
	 * @param value
	 */
	public Location setLangAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @kind
	 * @return Attribute Value
	 */
	public String getKindAttr();
	/**
	 * Set Attribute
	 * XML Name: @kind
	 * @param value
	 */
	public Location setKindAttr(java.lang.String value);
	/**
	 * Remove all child element(s): Name<br>
	 * 0..N
	 */
	public void removeName();
	/**
	 * Get child element(s) by index: Name<br>
	 * 0..N
	 * @param index
	 * @return Name Object
	 */
	public Name getName(int index);
	/**
	 * Get child element text(s) by index: Name<br>
	 * 0..N
	 * @param index
	 * @return TEXTNODE
	 */
	public String getNameText(int index);
	/**
	 * This is the list counterpart of getNameText(int): each Name child is read as a String rather
	 * than as a Name object. The List is raw, so callers cast each element. Name is documented
	 * 0..N, so callers must also handle a Location that has no Name children.
	 */
	public List getNameTextList();
	/**
	 * Name List<br>
	 * 0..N<br>
	 * @return List of child elements: Name
	 */
	public List getNameList();
	/**
	 * Name
	 * 0..N
	 * @return the new child object
	 */
	public Name addName();
	/**
	 * Create new Name object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameOfNameComponentType();
	/**
	 * Create new Name object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameOfLocalStringMetaType();
	/**
	 * Create new Name object with text content<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameWithText(String textNodeContent);
	/**
	 * Remove child element with specified index: Name<br>
	 * 0..N
	 * @param index
	 */
	public void removeName(int index);
	/**
	 * Remove all child element(s): Name<br>
	 * 0..N
	 */
	public void removeAllName();
	/**
	 * Remove all child element(s): NameTopic<br>
	 * 0..N
	 */
	public void removeNameTopic();
	/**
	 * Get child element(s) by index: NameTopic<br>
	 * 0..N
	 * @param index
	 * @return NameTopic Object
	 */
	public NameTopic getNameTopic(int index);
	/**
	 * NameTopic List<br>
	 * 0..N<br>
	 * @return List of child elements: NameTopic
	 */
	public List getNameTopicList();
	/**
	 * NameTopic
	 * 0..N
	 * @return the new child object
	 */
	public NameTopic addNameTopic();
	/**
	 * Create new NameTopic object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public NameTopic addNameTopicOfRelationType();
	/**
	 * Remove child element with specified index: NameTopic<br>
	 * 0..N
	 * @param index
	 */
	public void removeNameTopic(int index);
	/**
	 * Remove all child element(s): NameTopic<br>
	 * 0..N
	 */
	public void removeAllNameTopic();
	/**
	 * Remove child element: GeographicPosition<br>
	 * 0..1
	 */
	public void removeGeographicPosition();
	/**
	 * Get child element: GeographicPosition<br>
	 * 0..1
	 * @return GeographicPosition Object
	 */
	public GeographicPosition getGeographicPosition();
	/**
	 * Create new GeographicPosition object<br>
	 * 0..1
	 * @return the new child object
	 */
	public GeographicPosition createGeographicPosition();
	/**
	 * Remove all child element(s): AstronomicalBody<br>
	 * 0..N
	 */
	public void removeAstronomicalBody();
	/**
	 * Get child element(s) by index: AstronomicalBody<br>
	 * 0..N
	 * @param index
	 * @return AstronomicalBody Object
	 */
	public AstronomicalBody getAstronomicalBody(int index);
	/**
	 * Get child element text(s) by index: AstronomicalBody<br>
	 * 0..N
	 * @param index
	 * @return TEXTNODE
	 */
	public String getAstronomicalBodyText(int index);
	public List getAstronomicalBodyTextList();
	/**
	 * AstronomicalBody List<br>
	 * 0..N<br>
	 * @return List of child elements: AstronomicalBody
	 */
	public List getAstronomicalBodyList();
	/**
	 * AstronomicalBody
	 * 0..N
	 * @return the new child object
	 */
	public AstronomicalBody addAstronomicalBody();
	/**
	 * Create new AstronomicalBody object with text content<br>
	 * 0..N
	 * @return the new child object
	 */
	public AstronomicalBody addAstronomicalBodyWithText(String textNodeContent);
	/**
	 * Remove child element with specified index: AstronomicalBody<br>
	 * 0..N
	 * @param index
	 */
	public void removeAstronomicalBody(int index);
	/**
	 * Remove all child element(s): AstronomicalBody<br>
	 * 0..N
	 */
	public void removeAllAstronomicalBody();
	/**
	 * Remove all child element(s): Country<br>
	 * 0..N
	 */
	public void removeCountry();
	/**
	 * Get child element(s) by index: Country<br>
	 * 0..N
	 * @param index
	 * @return Country Object
	 */
	public Country getCountry(int index);
	/**
	 * Country List<br>
	 * 0..N<br>
	 * @return List of child elements: Country
	 */
	public List getCountryList();
	/**
	 * Country
	 * 0..N
	 * @return the new child object
	 */
	public Country addCountry();
	/**
	 * Create new Country object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Country addCountryOfRelationType();
	/**
	 * Remove child element with specified index: Country<br>
	 * 0..N
	 * @param index
	 */
	public void removeCountry(int index);
	/**
	 * Remove all child element(s): Country<br>
	 * 0..N
	 */
	public void removeAllCountry();
	/**
	 * Remove all child element(s): Region<br>
	 * 0..N
	 */
	public void removeRegion();
	/**
	 * Get child element(s) by index: Region<br>
	 * 0..N
	 * @param index
	 * @return Region Object
	 */
	public Region getRegion(int index);
	/**
	 * Region List<br>
	 * 0..N<br>
	 * @return List of child elements: Region
	 */
	public List getRegionList();
	/**
	 * Region
	 * 0..N
	 * @return the new child object
	 */
	public Region addRegion();
	/**
	 * Create new Region object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Region addRegionOfRelationType();
	/**
	 * Remove child element with specified index: Region<br>
	 * 0..N
	 * @param index
	 */
	public void removeRegion(int index);
	/**
	 * Remove all child element(s): Region<br>
	 * 0..N
	 */
	public void removeAllRegion();
	/**
	 * Remove all child element(s): AdministrativeUnit<br>
	 * 0..N
	 */
	public void removeAdministrativeUnit();
	/**
	 * Get child element(s) by index: AdministrativeUnit<br>
	 * 0..N
	 * @param index
	 * @return AdministrativeUnit Object
	 */
	public AdministrativeUnit getAdministrativeUnit(int index);
	/**
	 * Get child element text(s) by index: AdministrativeUnit<br>
	 * 0..N
	 * @param index
	 * @return TEXTNODE
	 */
	public String getAdministrativeUnitText(int index);
	public List getAdministrativeUnitTextList();
	/**
	 * AdministrativeUnit List<br>
	 * 0..N<br>
	 * @return List of child elements: AdministrativeUnit
	 */
	public List getAdministrativeUnitList();
	/**
	 * AdministrativeUnit
	 * 0..N
	 * @return the new child object
	 */
	public AdministrativeUnit addAdministrativeUnit();
	/**
	 * Create new AdministrativeUnit object with text content<br>
	 * 0..N
	 * @return the new child object
	 */
	public AdministrativeUnit addAdministrativeUnitWithText(String textNodeContent);
	/**
	 * Remove child element with specified index: AdministrativeUnit<br>
	 * 0..N
	 * @param index
	 */
	public void removeAdministrativeUnit(int index);
	/**
	 * Remove all child element(s): AdministrativeUnit<br>
	 * 0..N
	 */
	public void removeAllAdministrativeUnit();
	/**
	 * Remove child element: PostalAddress<br>
	 * 0..1
	 */
	public void removePostalAddress();
	/**
	 * Get child element: PostalAddress<br>
	 * 0..1
	 * @return PostalAddress Object
	 */
	public PostalAddress getPostalAddress();
	/**
	 * Create new PostalAddress object<br>
	 * 0..1
	 * @return the new child object
	 */
	public PostalAddress createPostalAddress();
	
	/**
	 * This is a second way to obtain a GeographicPosition, besides createGeographicPosition. The
	 * child is documented 0..1, and getGeographicPosition returns a single object rather than a
	 * list, so a Location is meant to hold at most one.
	 */
	public GeographicPosition addGeographicPosition();
	
	/**
	 * This is a second way to obtain a PostalAddress, besides createPostalAddress. PostalAddress
	 * is documented 0..1 and is read through the single-object getPostalAddress, so a Location is
	 * meant to hold at most one.
	 */
	public PostalAddress addPostalAddress();
	/**
	 * @return Location.PLACETYPE or Location.COMPLEXMETATYPE
	 */
	public int getType();
}
