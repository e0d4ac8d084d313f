package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 联系方式元素 联系元素包含对某个个体、团体或机构的联系方式信息。 对应的Schema元素：/c:cnml/c:set/c:block/c:contact
 * 当选择是partyType定义的属性元素时，定义的类型为edm:party 当选择是personGroup元素时，定义的类型为edm:personGroup
 * 当选择是person元素时，定义的类型为edm:person 当选择是organization元素，定义的类型为edm:organization
 */
public interface Contact extends IDom4jNodeObject {

  /**
   * Code for a contact built from the partyType attribute elements, schema type edm:party. The
   * four codes 0 to 3 are what getType returns. addContactOfPersonGroupType,
   * addContactOfPersonType and addContactOfOrganizationType cover the other three codes, while
   * plain addContact carries no type in its name.
   */
  public final static int PARTYTYPE = 0;
  /**
   * Code for a contact given as a personGroup element, schema type edm:personGroup.
   */
  public final static int PERSONGROUPTYPE = 1;
  /**
   * PERSONTYPE is 2 and ORGANIZATIONTYPE is 3, the reverse of the order the getType comment lists
   * them in. Switch on the names, not on an assumed order. Contributor declares the same four
   * names with the same numbers, but for core: schema types.
   */
  public final static int PERSONTYPE = 2;
  /**
   * Code for a contact given as an organization element, schema type edm:organization. It is the
   * highest code, so getType results lie in 0 to 3.
   */
  public final static int ORGANIZATIONTYPE = 3;

  /**
   * 基本节点索引
   *
   * @param xpath 联系方式的XPath表达式
   * @return 返回指定的contact节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 联系方式的XPath表达式
   * @return 返回指定的contact节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 联系方式的XPath表达式
   * @return 返回指定contact节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 联系方式的XPath表达式
   * @return 返回指定contact节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回联系方式的XPath表达式
   *
   * @return 联系方式的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 联系方式的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contact节点
   */
  String asXML();

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  Contact setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  Contact setEidAttr(String eidAttr);

  /** 元素分类属性 */
  String getKindAttr();

  /**
   * 元素分类属性
   *
   * @param kindAttr
   *            要设置的元素分类的值
   */
  Contact setKindAttr(String kindAttr);

  /** contact子元素：nameComponent */
  List getNameList();

  /** contact子元素：nameComponent */
  Name getName(int index);

  /** contact子元素：nameComponent */
  void removeName(int index);

  /** contact子元素：nameComponent */
  Name addName();

  /** contact子元素：nameComponent */
  Name addNameOfNameComponentType();

  /** contact子元素：nameComponent */
  Name addNameOfLocalStringMetaType();

  /** contact子元素：nameTopic */
  List getNameTopicList();

  /** contact子元素：nameTopic */
  NameTopic getNameTopic(int index);

  /** contact子元素：nameTopic */
  void removeNameTopic(int index);

  /** contact子元素：nameTopic */
  NameTopic addNameTopic();

  /** contact子元素：nameTopic */
  NameTopic addNameTopicOfRelationType();

  /** contact子元素：member */
  List getMemberList();

  /** contact子元素：member */
  Member getMember(int index);

  /** contact子元素：member */
  void removeMember(int index);

  /** contact子元素：member */
  Member addMember();

  /** contact子元素：memberRef */
  List getMemberRefList();

  /** contact子元素：memberRef */
  MemberRef getMemberRef(int index);

  /** contact子元素：memberRef */
  void removeMemberRef(int index);

  /** contact子元素：memberRef */
  MemberRef addMemberRef();

  /** contact子元素：jurisdiction */
  Jurisdiction getJurisdiction();

  /** contact子元素：jurisdiction */
  Jurisdiction addJurisdictionOfPlaceType();

  /** contact子元素：jurisdiction */
  Jurisdiction addJurisdiction();

  /** contact子元素：jurisdictionRef */
  JurisdictionRef getJurisdictionRef();

  /** contact子元素：jurisdictionRef */
  JurisdictionRef addJurisdictionRefOfReferenceType();

  /** contact子元素：jurisdictionRef */
  JurisdictionRef addJurisdictionRef();

  /** contact子元素：address */
  Address getAddress();

  /** contact子元素：address */
  Address addAddressOfPlaceType();

  /** contact子元素：address */
  Address addAddress();

  /** contact子元素：addressRef */
  AddressRef getAddressRef();

  /** contact子元素：addressRef */
  AddressRef addAddressRefOfReferenceType();

  /** contact子元素：addressRef */
  AddressRef addAddressRef();

  /** contact子元素：electronicAddress */
  ElectronicAddress getElectronicAddress();

  /** contact子元素：electronicAddress */
  void removeElectronicAddress() throws XMLException;

  /** contact子元素：electronicAddress */
  ElectronicAddress addElectronicAddress();

  /** contact子元素：affiliation */
  List getAffiliationList();

  /** contact子元素：affiliation */
  Affiliation getAffiliation(int index);

  /** contact子元素：affiliation */
  void removeAffiliation(int index);

  /** contact子元素：affiliation */
  Affiliation addAffiliation();

  /** contact子元素：electronicAddress */
  List getElectronicAddressList();

  /** contact子元素：electronicAddress */
  ElectronicAddress getElectronicAddress(int index);

  /** contact子元素：electronicAddress */
  void removeElectronicAddress(int index);

  /** contact子元素：contact */
  List getContactList();

  /** contact子元素：contact */
  Contact getContact(int index);

  /** contact子元素：contact */
  void removeContact(int index);

  /** contact子元素：contact */
  Contact addContact();

  /** contact子元素：contact */
  Contact addContactOfPersonGroupType();

  /** contact子元素：contact */
  Contact addContactOfPersonType();

  /** contact子元素：contact */
  Contact addContactOfOrganizationType();

  /** contact子元素：contactRef */
  List getContactRefList();

  /** contact子元素：contactRef */
  ContactRef getContactRef(int index);

  /** contact子元素：contactRef */
  void removeContactRef(int index);

  /** contact子元素：contactRef */
  ContactRef addContactRef();

  /**
   * 获取Contact的类型，PARTYTYPE，PERSONGROUPTYPE，ORGANIZATIONTYPE或PERSONTYPE。 当选择是partyType定义的属性元素时，定义的类型为edm:party
   * 当选择是personGroup元素时，定义的类型为edm:personGroup 当选择是person元素时，定义的类型为edm:person
   * 当选择是organization元素，定义的类型为edm:organization
   *
   * @return PARTYTYPE，PERSONGROUPTYPE，ORGANIZATIONTYPE或PERSONTYPE。
   */
  int getType();

}
