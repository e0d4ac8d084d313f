/*
 * Declares the operations on a license element: XPath access, serialization and five kinds of
 * child. Approver, approved date, expiration date and license number are reached without a
 * position, while license names repeat and are reached by int position or as a raw List. Text
 * setters return License, so a chain continues on the license rather than on the child.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface License extends IDom4jNodeObject {
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	/**
	 * setValueByXPath is the only member here that declares the checked XMLException, because
	 * License has no text or CDATA methods of its own.
	 */
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	/**
	 * The approver and both dates follow one pattern: get, getText, create, createWithText,
	 * setText and typed add variants. The dates use datetime-meta and date-time adders, and the
	 * approver uses name-component and local-string-meta adders.
	 */
	public LicenseApprover getLicenseApprover();
	
	public String getLicenseApproverText();
	
	public LicenseApprover createLicenseApprover();
	
	public LicenseApprover createLicenseApproverWithText(String elementText);
	
	public License setLicenseApproverText(String value);
	
	public LicenseApprover addLicenseApproverOfNameComponentType();
	
	public LicenseApprover addLicenseApproverOfLocalStringMetaType();
	
	public void removeLicenseApprover();
	
	public LicenseApprovedDate getLicenseApprovedDate();
	
	public String getLicenseApprovedDateText();
	
	public LicenseApprovedDate createLicenseApprovedDate();
	
	public LicenseApprovedDate createLicenseApprovedDateWithText(String elementText);
	
	public License setLicenseApprovedDateText(String value);
	
	public LicenseApprovedDate addLicenseApprovedDateOfDatetimeMetaType();
	
	public LicenseApprovedDate addLicenseApprovedDateOfDateTimeType();
	
	public void removeLicenseApprovedDate();
	
	public ExpirationDateOfLicense getExpirationDateOfLicense();
	
	public String getExpirationDateOfLicenseText();
	
	public ExpirationDateOfLicense createExpirationDateOfLicense();
	
	public ExpirationDateOfLicense createExpirationDateOfLicenseWithText(String elementText);
	
	public License setExpirationDateOfLicenseText(String value);
	
	public ExpirationDateOfLicense addExpirationDateOfLicenseOfDatetimeMetaType();
	
	public ExpirationDateOfLicense addExpirationDateOfLicenseOfDateTimeType();
	
	public void removeExpirationDateOfLicense();
	
	public void removeNameOfLicense();
	
	public NameOfLicense getNameOfLicense(int pos);
	
	public String getNameOfLicenseText(int pos);
	
	public List getNameOfLicenseTextList();
	
	public List getNameOfLicenseList();
	
	public NameOfLicense addNameOfLicense();
	
	public NameOfLicense addNameOfLicenseOfNameComponentType();
	
	public NameOfLicense addNameOfLicenseOfLocalStringMetaType();
	
	public NameOfLicense addNameOfLicenseWithText(String elementText);
	
	public void removeNameOfLicense(int pos);
	
	public void removeAllNameOfLicense();
	
	/**
	 * License number alone has no typed add method, only create and createWithText.
	 */
	public LicenseNumber getLicenseNumber();
	
	public String getLicenseNumberText();
	
	public LicenseNumber createLicenseNumber();
	
	public LicenseNumber createLicenseNumberWithText(String elementText);
	
	public License setLicenseNumberText(String value);
	
	public void removeLicenseNumber();
}
