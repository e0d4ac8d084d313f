/*
 * Declares an affiliation that links either to an inline Organization or PersonGroup or to them by
 * reference. The Ref children are text-valued, so each has a Text getter, a create-with-text
 * method and a setText that returns the Affiliation. Each of the four children has its own remove
 * method.
 */
package org.fenlabex.elements;

public interface Affiliation extends org.fenlabex.IDom4jNodeObject{

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public Organization getOrganization();
	public Organization createOrganization();
	public void removeOrganization();
	/**
	 * The Ref form stores a reference as text, whereas getOrganization returns an inline element;
	 * both may be read independently.
	 */
	public OrganizationRef getOrganizationRef();
	public java.lang.String getOrganizationRefText();
	public OrganizationRef createOrganizationRef();
	public OrganizationRef createOrganizationRefWithText(java.lang.String organizationRefText);
	public Affiliation setOrganizationRefText(java.lang.String organizationRefText);
	public void removeOrganizationRef();
	public PersonGroup getPersonGroup();
	public PersonGroup createPersonGroup();
	public void removePersonGroup();
	public PersonGroupRef getPersonGroupRef();
	public java.lang.String getPersonGroupRefText();
	public PersonGroupRef createPersonGroupRef();
	public PersonGroupRef createPersonGroupRefWithText(java.lang.String personGroupRefText);
	public Affiliation setPersonGroupRefText(java.lang.String personGroupRefText);
	public void removePersonGroupRef();
}
