/*
 * Declares the wrapper for an authorized usage node whose children are addressed singly, by
 * getters without an index, rather than as indexed lists: an AuthorizedUser, a License, and six
 * text-bearing children (start date, term, geographic area, pattern, times and text). Each child
 * has a getter, a create method returning the new wrapper, and a remove method. Text-bearing
 * children also get a text getter, a create-with-text form, a setter that returns AuthorizedUsage
 * for chaining, and two typed add variants. It also offers XPath access, asXML, and id and eid
 * attributes.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AuthorizedUsage extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getIdAttr();
	public AuthorizedUsage setIdAttr(String str);
	public String getEidAttr();
	public AuthorizedUsage setEidAttr(String str);

	/**
	 * AuthorizedUser and License have only get, create and remove, with no text accessors, so
	 * their content is edited through the returned wrapper.
	 */
	public AuthorizedUser getAuthorizedUser();
	public AuthorizedUser  createAuthorizedUser();
	public void removeAuthorizedUser();
	public AuthorizedDateOfStart getAuthorizedDateOfStart();
	/**
	 * Each text-bearing child can be read either as a wrapper or, as here, directly as a String
	 * without the caller unwrapping it.
	 */
	public String getAuthorizedDateOfStartText();
	public AuthorizedDateOfStart createAuthorizedDateOfStart();
	public AuthorizedDateOfStart createAuthorizedDateOfStartWithText(String str);
	/**
	 * Text setters return AuthorizedUsage rather than the child, so several children can be set in
	 * one chain, for example setAuthorizedDateOfStartText(a).setAuthorizedGeographicAreaText(b).
	 */
	public AuthorizedUsage setAuthorizedDateOfStartText(String str);
	/**
	 * The two typed add variants here are named for date-time types, while every other
	 * text-bearing child's variants are named for name-component and local-string types.
	 */
	public AuthorizedDateOfStart	addAuthorizedDateOfStartOfDatetimeMetaType();
	public AuthorizedDateOfStart	addAuthorizedDateOfStartOfDateTimeType();
	public void removeAuthorizedDateOfStart();
	public TermOfAuthorizedUsage getTermOfAuthorizedUsage();
	public String getTermOfAuthorizedUsageText();
	public TermOfAuthorizedUsage createTermOfAuthorizedUsage();
	public TermOfAuthorizedUsage createTermOfAuthorizedUsageWithText(String str);
	public AuthorizedUsage setTermOfAuthorizedUsageText(String str);
	public TermOfAuthorizedUsage	addTermOfAuthorizedUsageOfNameComponentType();
	public TermOfAuthorizedUsage	addTermOfAuthorizedUsageOfLocalStringMetaType();
	public void removeTermOfAuthorizedUsage();
	public AuthorizedGeographicArea getAuthorizedGeographicArea();
	public String getAuthorizedGeographicAreaText();
	public AuthorizedGeographicArea createAuthorizedGeographicArea();
	public AuthorizedGeographicArea createAuthorizedGeographicAreaWithText(String str);
	public AuthorizedUsage setAuthorizedGeographicAreaText(String str);
	public AuthorizedGeographicArea	addAuthorizedGeographicAreaOfNameComponentType();
	public AuthorizedGeographicArea	addAuthorizedGeographicAreaOfLocalStringMetaType();
	public void removeAuthorizedGeographicArea();
	public PatternOfAuthorizedUsage getPatternOfAuthorizedUsage();
	public String getPatternOfAuthorizedUsageText();
	public PatternOfAuthorizedUsage createPatternOfAuthorizedUsage();
	public PatternOfAuthorizedUsage createPatternOfAuthorizedUsageWithText(String str);
	public AuthorizedUsage setPatternOfAuthorizedUsageText(String str);
	public PatternOfAuthorizedUsage	addPatternOfAuthorizedUsageOfNameComponentType();
	public PatternOfAuthorizedUsage	addPatternOfAuthorizedUsageOfLocalStringMetaType();
	public void removePatternOfAuthorizedUsage();
	public TimesOfAuthorizedUsage getTimesOfAuthorizedUsage();
	public String getTimesOfAuthorizedUsageText();
	public TimesOfAuthorizedUsage createTimesOfAuthorizedUsage();
	public TimesOfAuthorizedUsage createTimesOfAuthorizedUsageWithText(String str);
	public AuthorizedUsage setTimesOfAuthorizedUsageText(String str);
	public TimesOfAuthorizedUsage	addTimesOfAuthorizedUsageOfNameComponentType();
	public TimesOfAuthorizedUsage	addTimesOfAuthorizedUsageOfLocalStringMetaType();
	public void removeTimesOfAuthorizedUsage();
	public AuthorizedText getAuthorizedText();
	public String getAuthorizedTextText();
	public AuthorizedText createAuthorizedText();
	public AuthorizedText createAuthorizedTextWithText(String str);
	public AuthorizedUsage setAuthorizedTextText(String str);
	public AuthorizedText	addAuthorizedTextOfNameComponentType();
	public AuthorizedText	addAuthorizedTextOfLocalStringMetaType();
	public void removeAuthorizedText();
	public License getLicense();
	public License createLicense();
	public void removeLicense();

}
