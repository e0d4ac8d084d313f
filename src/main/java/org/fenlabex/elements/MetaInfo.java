package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Element with complex type metaInfoType.
 */
public interface MetaInfo extends IDom4jNodeObject
{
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
     * Remove element metaGroup
     */
    void removeMetaGroup();

    /**
     * Get specified element metaGroup
     *
     * @return specified element metaGroup
     */
    MetaGroup getMetaGroup(int index);

    /**
     * Get element metaGroup list
     *
     * @return element metaGroup list
     */
    java.util.List getMetaGroupList();

    /**
     * Add element metaGroup
     *
     * @return element metaGroup
     */
    MetaGroup addMetaGroup();

    /**
     * Add element metaGroup with type AdministrationMetaGroupType
     */
    MetaGroup addMetaGroupOfAdministrationMetaGroupType();

    /**
     * Add element metaGroup with type XinhuaAdminstrativeMetaGroupType
     */
    MetaGroup addMetaGroupOfXinhuaAdminstrativeMetaGroupType();

    /**
     * Add element metaGroup with type DescriptionMetaGroupType
     */
    MetaGroup addMetaGroupOfDescriptionMetaGroupType();

    /**
     * Add element metaGroup with type RightsMetaGroupType
     */
    MetaGroup addMetaGroupOfRightsMetaGroupType();

    /**
     * Add element metaGroup with type TextCIMetaGroupType
     */
    MetaGroup addMetaGroupOfTextCIMetaGroupType();

    /**
     * Add element metaGroup with type ImageCIMetaGroupType
     */
    MetaGroup addMetaGroupOfImageCIMetaGroupType();

    /**
     * Add element metaGroup with type KeyFrameMetaGroupType
     */
    MetaGroup addMetaGroupOfKeyFrameMetaGroupType();

    /**
     * Add element metaGroup with type GraphCIMetaGroupType
     */
    MetaGroup addMetaGroupOfGraphCIMetaGroupType();

    /**
     * Add element metaGroup with type MultimediaCIMetaGroupType
     */
    MetaGroup addMetaGroupOfMultimediaCIMetaGroupType();

    /**
     * Add element metaGroup with type AudioCIMetaGroupType
     */
    MetaGroup addMetaGroupOfAudioCIMetaGroupType();

    /**
     * Add element metaGroup with type AVCIMetaGroupType
     */
    MetaGroup addMetaGroupOfAVCIMetaGroupType();

    /**
     * Add element metaGroup with type VideoCIMetaGroupType
     */
    MetaGroup addMetaGroupOfVideoCIMetaGroupType();

    /**
     * Add element metaGroup with type AppCIMetaGroupType
     */
    MetaGroup addMetaGroupOfAppCIMetaGroupType();

    /**
     * Add element metaGroup with type XinhuaCharacteristicMetaGroupType
     */
    MetaGroup addMetaGroupOfXinhuaCharacteristicMetaGroupType();

    /**
     * Remove specified element metaGroup.
     */
    void removeMetaGroup(int index);

    /**
     * Remove all element metaGroup
     */
    void removeAllMetaGroup();

    /**
     * Get element administrationMetaGroup
     *
     * @return element administrationMetaGroup
     */
    AdministrationMetaGroup getAdministrationMetaGroup();

    /**
     * Create element administrationMetaGroup
     *
     * @return created element administrationMetaGroup
     */
    AdministrationMetaGroup createAdministrationMetaGroup();

    /**
     * Remove element administrationMetaGroup
     */
    void removeAdministrationMetaGroup();

    /**
     * Get element descriptionMetaGroup
     *
     * @return element descriptionMetaGroup
     */
    DescriptionMetaGroup getDescriptionMetaGroup();

    /**
     * Create element descriptionMetaGroup
     *
     * @return created element descriptionMetaGroup
     */
    DescriptionMetaGroup createDescriptionMetaGroup();

    /**
     * Remove element descriptionMetaGroup
     */
    void removeDescriptionMetaGroup();

    /**
     * Get element rightsMetaGroup
     *
     * @return element rightsMetaGroup
     */
    RightsMetaGroup getRightsMetaGroup();

    /**
     * Create element rightsMetaGroup
     *
     * @return created element rightsMetaGroup
     */
    RightsMetaGroup createRightsMetaGroup();

    /**
     * Remove element rightsMetaGroup
     */
    void removeRightsMetaGroup();

    /**
     * Get element characteristicMetaGroup
     *
     * @return element characteristicMetaGroup
     */
    CharacteristicMetaGroup getCharacteristicMetaGroup();

    /**
     * Create element characteristicMetaGroup
     *
     * @return created element characteristicMetaGroup
     */
    CharacteristicMetaGroup createCharacteristicMetaGroup();

    /**
     * Add element characteristicMetaGroup with type TextCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfTextCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type ImageCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfImageCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type KeyFrameMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfKeyFrameMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type GraphCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfGraphCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type MultimediaCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfMultimediaCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type AudioCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfAudioCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type AVCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfAVCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type VideoCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfVideoCIMetaGroupType();

    /**
     * Add element characteristicMetaGroup with type AppCIMetaGroupType
     */
    CharacteristicMetaGroup addCharacteristicMetaGroupOfAppCIMetaGroupType();

    /**
     * Remove element characteristicMetaGroup
     */
    void removeCharacteristicMetaGroup();
}
