/*
 * Declares an envelope element held as a dom4j node, reachable by XPath or through typed accessors
 * for its children. The children are notes, transmission ID, system id, transfer and schedule
 * times, sender, recipient, priority, services and products. Most children come in get, create and
 * remove forms, and the add methods pick a content model by name. Only transmissionID has text
 * shortcuts, and its setter returns this Envelop so calls can be chained.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @envelop
 * 
 *   
 */
public interface Envelop extends IDom4jNodeObject
{
	
	/**
	 * This is the only named int code here, and it is implicitly public static final; Envelop
	 * itself declares no getType method.
	 */
	static final int ENVELOPTYPE = 0;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    /**
     * The content methods mirror those of the child elements: setText and the two setContent
     * methods return this Envelop, and only hasCDATA and setContentXML declare XMLException.
     */
    String getText();
    Envelop setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    Envelop setContentCDATA(String aCDATA);
    Envelop setContentXML(String anXML) throws XMLException;
    
	
	
	
	/**
	* 获取元素notes
	*/
	Notes getNotes();
	/**
	 * Notes has both createNotes here and addNotes further down, each returning a Notes; the
	 * interface alone does not say how the two differ, so read the implementing class before
	 * choosing one.
	 */
	Notes createNotes();
	
	/**
	* 删除元素notes
	*/
	void removeNotes();
	
	/**
	* 获取元素transmissionID
	*/
	TransmissionID getTransmissionID();
	
	/**
	* 获取元素transmissionID的值
	*/
	String getTransmissionIDText();
	TransmissionID createTransmissionID();
    /**
     * The WithText form takes the value together with the creation request, so a transmission ID
     * can be made and filled in one call.
     */
    TransmissionID createTransmissionIDWithText(String aValue);
	
	/**
	* 设置元素transmissionID的值
	*/
	Envelop setTransmissionIDText(String aValue);
	
	/**
	* 删除元素transmissionID
	*/
	void removeTransmissionID();
	
	/**
	* 获取元素systemId
	*/
	SystemId getSystemId();
	SystemId createSystemId();
	
	


	/**
	 * System id has a single content-model variant in addition to the plain addSystemId declared
	 * at the end.
	 */
	SystemId addSystemIdOfRelationType();
		
	/**
	* 删除1个值元素
	*/
	void removeSystemId();

	
	/**
	* 获取元素transferTime
	*/
	TransferTime getTransferTime();
	TransferTime createTransferTime();
	
	/**
	 * Both time children get variants named after a content model, and transfer time has a third,
	 * addTransferTimeOftimePointType, at the end.
	 */
	TransferTime addTransferTimeOfDatetimeMetaType();
	TransferTime addTransferTimeOfDateTimeType();
	/**
	* 删除元素transferTime
	*/
	void removeTransferTime();
	
	/**
	* 获取元素scheduleTime
	*/
	ScheduleTime getScheduleTime();
	ScheduleTime createScheduleTime();
	
	ScheduleTime addScheduleTimeOfDatetimeMetaType();
	ScheduleTime addScheduleTimeOfDateTimeType();
	/**
	* 删除元素scheduleTime
	*/
	void removeScheduleTime();
	
	/**
	* 获取元素sentFrom
	*/
	SentFrom getSentFrom();
	SentFrom createSentFrom();
	
	
	


	/**
	 * The sender has three add variants, one for each model in the method name; all return
	 * SentFrom, so the caller works with the same interface whichever is chosen.
	 */
	SentFrom addSentFromOfPersonGroupType();
	SentFrom addSentFromOfPersonType();
	SentFrom addSentFromOfOrganizationType();
		
	/**
	* 删除1个值元素
	*/
	void removeSentFrom();

	/**
	* 获取元素sentTo
	*/
	SentTo getSentTo();
	SentTo createSentTo();
	
	/**
	* 删除元素sentTo
	*/
	void removeSentTo();



	
	/**
	* 获取元素priority
	*/
	Priority getPriority();
	Priority createPriority();
	
	
	


	Priority addPriorityOfRelationType();
		
	/**
	* 删除1个值元素
	*/
	void removePriority();

	
	/**
	* 获取元素services
	*/
	Services getServices();
	Services createServices();
	
	/**
	* 删除元素services
	*/
	void removeServices();
	
	/**
	* 获取元素products
	*/
	Products getProducts();
	Products createProducts();
	
	/**
	* 删除元素products
	*/
	void removeProducts();
	
	Notes addNotes();
	TransmissionID addTransmissionID();
	SystemId addSystemId();
	/**
	 * The lower-case t in OftimePoint makes this a separate method from the DatetimeMetaType and
	 * DateTimeType variants above, so callers must spell it exactly.
	 */
	TransferTime addTransferTimeOftimePointType();
	TransferTime addTransferTime();
	ScheduleTime addScheduleTime();
	SentFrom addSentFrom();
	SentTo addSentTo();
	Priority addPriority();
	Services addServices();
	Products addProducts();
}
