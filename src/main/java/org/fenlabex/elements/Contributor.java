package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 贡献者元素 贡献者包含对关联主题贡献的个体、团体或机构的信息。
 * 对应的Schema元素：/c:cnml/c:set/c:class/c:contributor
 * 当选择是partyType定义的属性元素时，定义的类型为core:party
 * 当选择是personGroup元素时，定义的类型为core:personGroup 当选择是person元素时，定义的类型为core:person
 * 当选择是organization元素，定义的类型为core:organization
 */
public interface Contributor extends IDom4jNodeObject {

  /**
   * Code for a contributor built from the partyType attribute elements, schema type core:party.
   * Contact declares the same names and numbers but uses edm: types. Values from the two getType
   * methods match numerically, yet they come from different interfaces. Contributors offers
   * addContributorOfPersonGroupType, addContributorOfPersonType and
   * addContributorOfOrganizationType for the other three codes.
   */
  public final static int PARTYTYPE = 0;
  /**
   * Code for a contributor given as a personGroup element, schema type core:personGroup.
   */
  public final static int PERSONGROUPTYPE = 1;
  /**
   * PERSONTYPE is 2 and ORGANIZATIONTYPE is 3, opposite to the order in the getType comment. Rely
   * on the names, not on that order.
   */
  public final static int PERSONTYPE = 2;
  /**
   * Code for a contributor given as an organization element, schema type core:organization. It is
   * the highest code, so getType results lie in 0 to 3. A contributor can hold nested Contact
   * children through getContact and addContact. Their getType uses Contact's own constants, not
   * these.
   */
  public final static int ORGANIZATIONTYPE = 3;

  /**
   * 基本节点索引
   *
   * @param xpath 贡献者的XPath表达式
   * @return 返回指定的contributor节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 贡献者的XPath表达式
   * @return 返回指定的contributor节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 贡献者的XPath表达式
   * @return 返回指定contributor节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 贡献者的XPath表达式
   * @return 返回指定contributor节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回贡献者的XPath表达式
   *
   * @return 贡献者的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 贡献者的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contributor节点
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
  Contributor setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  Contributor setEidAttr(String eidAttr);

  /** 元素分类属性 */
  String getKindAttr();

  /**
   * 元素分类属性
   *
   * @param kindAttr
   *            要设置的元素分类的值
   */
  Contributor setKindAttr(String kindAttr);

  /** contributor子元素：nameComponent */
  List getNameList();

  /** contributor子元素：nameComponent */
  Name getName(int index);

  /** contributor子元素：nameComponent */
  void removeName(int index);

  /** contributor子元素：nameComponent */
  Name addName();

  /** contributor子元素：nameComponent */
  Name addNameOfNameComponentType();

  /** contributor子元素：nameComponent */
  Name addNameOfLocalStringMetaType();

  /** contributor子元素：nameTopic */
  List getNameTopicList();

  /** contributor子元素：nameTopic */
  NameTopic getNameTopic(int index);

  /** contributor子元素：nameTopic */
  void removeNameTopic(int index);

  /** contributor子元素：nameTopic */
  NameTopic addNameTopic();

  /** contributor子元素：nameTopic */
  NameTopic addNameTopicOfRelationType();

  /** contributor子元素：member */
  List getMemberList();

  /** contributor子元素：member */
  Member getMember(int index);

  /** contributor子元素：member */
  void removeMember(int index);

  /** contributor子元素：member */
  Member addMember();

  /** contributor子元素：memberRef */
  List getMemberRefList();

  /** contributor子元素：memberRef */
  MemberRef getMemberRef(int index);

  /** contributor子元素：memberRef */
  void removeMemberRef(int index);

  /** contributor子元素：memberRef */
  MemberRef addMemberRef();

  /** contributor子元素：jurisdiction */
  Jurisdiction getJurisdiction();

  /** contributor子元素：jurisdiction */
  Jurisdiction addJurisdictionOfPlaceType();

  /** contributor子元素：jurisdiction */
  Jurisdiction addJurisdiction();

  /** contributor子元素：jurisdictionRef */
  JurisdictionRef getJurisdictionRef();

  /** contributor子元素：jurisdictionRef */
  JurisdictionRef addJurisdictionRefOfReferenceType();

  /** contributor子元素：jurisdictionRef */
  JurisdictionRef addJurisdictionRef();

  /** contributor子元素：address */
  Address getAddress();

  /** contributor子元素：address */
  Address addAddressOfPlaceType();

  /** contributor子元素：address */
  Address addAddress();

  /** contributor子元素：addressRef */
  AddressRef getAddressRef();

  /** contributor子元素：addressRef */
  AddressRef addAddressRefOfReferenceType();

  /** contributor子元素：addressRef */
  AddressRef addAddressRef();

  /** contributor子元素：electronicAddress */
  ElectronicAddress getElectronicAddress();

  /** contributor子元素：electronicAddress */
  void removeElectronicAddress() throws XMLException;

  /** contributor子元素：electronicAddress */
  ElectronicAddress addElectronicAddress();

  /** contributor子元素：affiliation */
  List getAffiliationList();

  /** contributor子元素：affiliation */
  Affiliation getAffiliation(int index);

  /** contributor子元素：affiliation */
  void removeAffiliation(int index);

  /** contributor子元素：affiliation */
  Affiliation addAffiliation();

  /** contributor子元素：electronicAddress */
  List getElectronicAddressList();

  /** contributor子元素：electronicAddress */
  ElectronicAddress getElectronicAddress(int index);

  /** contributor子元素：electronicAddress */
  void removeElectronicAddress(int index);

  /** contributor子元素：contact */
  List getContactList();

  /** contributor子元素：contact */
  Contact getContact(int index);

  /** contributor子元素：contact */
  void removeContact(int index);

  /** contributor子元素：contact */
  Contact addContact();

  /** contributor子元素：contact */
  Contact addContactOfPersonGroupType();

  /** contributor子元素：contact */
  Contact addContactOfPersonType();

  /** contributor子元素：contact */
  Contact addContactOfOrganizationType();

  /** contributor子元素：contactRef */
  List getContactRefList();

  /** contributor子元素：contactRef */
  ContactRef getContactRef(int index);

  /** contributor子元素：contactRef */
  void removeContactRef(int index);

  /** contributor子元素：contactRef */
  ContactRef addContactRef();

  /**
   * 获取Contributor的类型，PARTYTYPE，PERSONGROUPTYPE，ORGANIZATIONTYPE或PERSONTYPE。
   * 当选择是partyType定义的属性元素时，定义的类型为core:party
   * 当选择是personGroup元素时，定义的类型为core:personGroup 当选择是person元素时，定义的类型为core:person
   * 当选择是organization元素，定义的类型为core:organization
   *
   * @return PARTYTYPE，PERSONGROUPTYPE，ORGANIZATIONTYPE或PERSONTYPE。
   */
  int getType();
}
