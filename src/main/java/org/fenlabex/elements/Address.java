/*
 * Declares an address element built from repeated children (Name, NameTopic, AstronomicalBody,
 * Country, Region, AdministrativeUnit) and from the single children GeographicPosition and
 * PostalAddress. Each repeated child has an indexed getter, a list getter, add methods and three
 * removal forms: no argument, by index, and all. Where a child carries text, Text getters return
 * that text, and WithText adders set it when the child is created. The Of...Type adders create a
 * child of a named variant.
 */
package org.fenlabex.elements;

public interface Address extends org.fenlabex.IDom4jNodeObject{
	/**
	 * PLACETYPE and COMPLEXMETATYPE are this interface's values for getType; the numbers overlap
	 * with other interfaces' codes.
	 */
	public static final int PLACETYPE = 0;
	public static final int COMPLEXMETATYPE = 1;

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getIdAttr();
	public Address setIdAttr(java.lang.String id);
	public java.lang.String getEidAttr();
	public Address setEidAttr(java.lang.String eid);
	public java.lang.String getLangAttr();
	public Address setLangAttr(java.lang.String lang);
	public java.lang.String getKindAttr();
	public Address setKindAttr(java.lang.String kind);
	public void removeName();
	public Name getName(int i);
	public java.lang.String getNameText(int i);
	public java.util.List getNameTextList();
	public java.util.List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	/**
	 * Creates the Name and sets its text in one call, instead of add followed by setText.
	 */
	public Name addNameWithText(java.lang.String nameText);
	public void removeName(int i);
	public void removeAllName();
	public void removeNameTopic();
	public NameTopic getNameTopic(int i);
	public java.util.List getNameTopicList();
	public NameTopic addNameTopic();
	public NameTopic addNameTopicOfRelationType();
	public void removeNameTopic(int i);
	public void removeAllNameTopic();
	public GeographicPosition getGeographicPosition();
	public GeographicPosition createGeographicPosition();
	public void removeGeographicPosition();
	public void removeAstronomicalBody();
	public AstronomicalBody getAstronomicalBody(int i);
	public java.lang.String getAstronomicalBodyText(int i);
	public java.util.List getAstronomicalBodyTextList();
	public java.util.List getAstronomicalBodyList();
	public AstronomicalBody addAstronomicalBody();
	public AstronomicalBody addAstronomicalBodyWithText(java.lang.String astronomicalBodyText);
	public void removeAstronomicalBody(int i);
	public void removeAllAstronomicalBody();
	public void removeCountry();
	public Country getCountry(int i);
	public java.util.List getCountryList();
	public Country addCountry();
	public Country addCountryOfRelationType();
	public void removeCountry(int i);
	public void removeAllCountry();
	public void removeRegion();
	public Region getRegion(int i);
	public java.util.List getRegionList();
	public Region addRegion();
	public Region addRegionOfRelationType();
	public void removeRegion(int i);
	public void removeAllRegion();
	public void removeAdministrativeUnit();
	public AdministrativeUnit getAdministrativeUnit(int i);
	public java.lang.String getAdministrativeUnitText(int i);
	public java.util.List getAdministrativeUnitTextList();
	public java.util.List getAdministrativeUnitList();
	public AdministrativeUnit addAdministrativeUnit();
	public AdministrativeUnit addAdministrativeUnitWithText(java.lang.String administrativeUnitText);
	public void removeAdministrativeUnit(int i);
	public void removeAllAdministrativeUnit();
	/**
	 * GeographicPosition and PostalAddress each offer get, create, add and remove, without index
	 * or list forms.
	 */
	public PostalAddress getPostalAddress();
	public PostalAddress createPostalAddress();
	public void removePostalAddress();
	public GeographicPosition addGeographicPosition();
	public PostalAddress addPostalAddress();
	public int getType();
}
