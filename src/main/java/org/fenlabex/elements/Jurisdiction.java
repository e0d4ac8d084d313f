/*
 * Declares the operations on one XML element: XPath access, serialization and four string
 * attributes. Names, name topics, astronomical bodies, countries, regions and administrative units
 * repeat and are reached by int position or as raw Lists. Geographic position and postal address
 * are reached without a position. Setters return Jurisdiction so calls can be chained, and getType
 * returns an int.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Jurisdiction extends IDom4jNodeObject {
	/**
	 * PLACETYPE is 0 and COMPLEXMETATYPE is 1, both int, the same type that getType returns.
	 */
	public final static int PLACETYPE = 0;
	public final static int COMPLEXMETATYPE = 1;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	/**
	 * setValueByXPath is the only member here that declares the checked XMLException, because this
	 * type has no hasCDATA or setContentXML.
	 */
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getIdAttr();
	
	public Jurisdiction setIdAttr(String value);
	
	public String getEidAttr();
	
	public Jurisdiction setEidAttr(String value);
	
	public String getLangAttr();
	
	public Jurisdiction setLangAttr(String value);
	
	public String getKindAttr();
	
	public Jurisdiction setKindAttr(String value);
	
	public void removeName();
	
	public Name getName(int pos);
	
	public String getNameText(int pos);
	
	public List getNameTextList();
	
	public List getNameList();
	
	public Name addName();
	
	public Name addNameOfNameComponentType();
	
	public Name addNameOfLocalStringMetaType();
	
	public Name addNameWithText(String elementText);
	
	public void removeName(int pos);
	
	public void removeAllName();
	
	public void removeNameTopic();
	
	public NameTopic getNameTopic(int pos);
	
	public List getNameTopicList();
	
	public NameTopic addNameTopic();
	
	public NameTopic addNameTopicOfRelationType();
	
	public void removeNameTopic(int pos);
	
	public void removeAllNameTopic();
	
	/**
	 * GeographicPosition can be obtained from both createGeographicPosition and
	 * addGeographicPosition further down, and both return GeographicPosition. PostalAddress has
	 * the same create and add pair.
	 */
	public GeographicPosition getGeographicPosition();
	
	public GeographicPosition createGeographicPosition();
	
	public void removeGeographicPosition();
	
	public void removeAstronomicalBody();
	
	public AstronomicalBody getAstronomicalBody(int pos);
	
	/**
	 * Only names, astronomical bodies and administrative units offer text getters and WithText
	 * adders. Countries, regions and name topics offer a relation-type adder instead.
	 */
	public String getAstronomicalBodyText(int pos);
	
	public List getAstronomicalBodyTextList();
	
	public List getAstronomicalBodyList();
	
	public AstronomicalBody addAstronomicalBody();
	
	public AstronomicalBody addAstronomicalBodyWithText(String elementText);
	
	public void removeAstronomicalBody(int pos);
	
	public void removeAllAstronomicalBody();
	
	public void removeCountry();
	
	public Country getCountry(int pos);
	
	public List getCountryList();
	
	public Country addCountry();
	
	public Country addCountryOfRelationType();
	
	public void removeCountry(int pos);
	
	public void removeAllCountry();
	
	public void removeRegion();
	
	public Region getRegion(int pos);
	
	public List getRegionList();
	
	public Region addRegion();
	
	public Region addRegionOfRelationType();
	
	public void removeRegion(int pos);
	
	public void removeAllRegion();
	
	public void removeAdministrativeUnit();
	
	public AdministrativeUnit getAdministrativeUnit(int pos);
	
	public String getAdministrativeUnitText(int pos);
	
	public List getAdministrativeUnitTextList();
	
	public List getAdministrativeUnitList();
	
	public AdministrativeUnit addAdministrativeUnit();
	
	public AdministrativeUnit addAdministrativeUnitWithText(String elementText);
	
	public void removeAdministrativeUnit(int pos);
	
	public void removeAllAdministrativeUnit();
	
	public PostalAddress getPostalAddress();
	
	public PostalAddress createPostalAddress();
	
	public void removePostalAddress();
	
	public GeographicPosition addGeographicPosition();
	
	public PostalAddress addPostalAddress();
	
	public int getType();
}
