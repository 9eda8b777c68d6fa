/*
 * Holds header display data for a sales channel as five optional strings: an identity icon, the
 * channel's name and type, a sales types info text and a variant ID. Values arrive through the
 * five-argument constructor, a key/value map or the setters, and serializeToNFON writes each
 * non-null one under its key before the TemplateValue part is written. Because every property is a
 * String, the copy constructor used by _createClone copies references only and passes copyDepth on
 * to TemplateValue alone.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template header for the Sales Channel.
 */
public class SalesChannelHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Each key names its property both in the value map read by the map constructor and in the
     * NFON output.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
    protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
    protected static final String PROPERTY_SALESCHANNELTYPE = "salesChannelType";
    protected static final String PROPERTY_SALESTYPESINFO = "salesTypesInfo";
    protected static final String PROPERTY_VARIANTID = "variantID";
    /**
     * Java serialization checks this value, so changing it makes instances stored with the old
     * value unreadable.
     */
    private static final long serialVersionUID = 20180223112824576L;
    @NFON_READ
    private String m_identityIcon;
    @NFON_READ
    private String m_salesChannelName;
    @NFON_READ
    private String m_salesChannelType;
    @NFON_READ
    private String m_salesTypesInfo;
    @NFON_READ
    private String m_variantID;

    /**
     * Leaves all five properties null, so none of this class's keys are written until setters fill
     * them.
     */
    public SalesChannelHeaderTemplateValue() {
    }

    /**
     * A null argument is skipped and leaves its field null; each non-null value goes through
     * checkProperty with its key and the current field value, which is still null here.
     */
    public SalesChannelHeaderTemplateValue(final String identityIcon,
                                           final String salesChannelName,
                                           final String salesChannelType,
                                           final String salesTypesInfo,
                                           final String variantID) {
        if (identityIcon != null) {
            m_identityIcon = checkProperty(PROPERTY_IDENTITYICON, m_identityIcon, identityIcon);
        }
        if (salesChannelName != null) {
            m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);
        }
        if (salesChannelType != null) {
            m_salesChannelType = checkProperty(PROPERTY_SALESCHANNELTYPE, m_salesChannelType, salesChannelType);
        }
        if (salesTypesInfo != null) {
            m_salesTypesInfo = checkProperty(PROPERTY_SALESTYPESINFO, m_salesTypesInfo, salesTypesInfo);
        }
        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * No field needs cloneCopy since all of them are Strings.
     */
    protected SalesChannelHeaderTemplateValue(SalesChannelHeaderTemplateValue src, int copyDepth) {
        super(src, copyDepth);
        m_identityIcon = src.m_identityIcon;
        m_salesChannelName = src.m_salesChannelName;
        m_salesChannelType = src.m_salesChannelType;
        m_salesTypesInfo = src.m_salesTypesInfo;
        m_variantID = src.m_variantID;
    }

    /**
     * TemplateValue reads the map before any key is removed here; afterwards the caller's map
     * holds none of this class's keys. An empty map returns at once with every property null, and
     * a non-String value under a known key throws ClassCastException.
     */
    public SalesChannelHeaderTemplateValue(Map<String, Object> valueMap) {
        super(valueMap);
        if (valueMap.isEmpty()) return;
        Object value;
        value = valueMap.remove(PROPERTY_IDENTITYICON);
        if (value != null) {
            m_identityIcon = (String) value;
        }
        value = valueMap.remove(PROPERTY_SALESCHANNELNAME);
        if (value != null) {
            m_salesChannelName = (String) value;
        }
        value = valueMap.remove(PROPERTY_SALESCHANNELTYPE);
        if (value != null) {
            m_salesChannelType = (String) value;
        }
        value = valueMap.remove(PROPERTY_SALESTYPESINFO);
        if (value != null) {
            m_salesTypesInfo = (String) value;
        }
        value = valueMap.remove(PROPERTY_VARIANTID);
        if (value != null) {
            m_variantID = (String) value;
        }
    }

    /**
     * Like every setter here, assigns only when CompareHelper.strictOrLooseEquals, with true as
     * its third argument, reports a difference, and skips checkProperty.
     */
    public void setIdentityIcon(final String identityIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon, true)) {
            m_identityIcon = identityIcon;
        }
    }

    public String getIdentityIcon() {
        return m_identityIcon;
    }

    public void setSalesChannelName(final String salesChannelName) {
        if (!CompareHelper.strictOrLooseEquals(m_salesChannelName, salesChannelName, true)) {
            m_salesChannelName = salesChannelName;
        }
    }

    public String getSalesChannelName() {
        return m_salesChannelName;
    }

    public void setSalesChannelType(final String salesChannelType) {
        if (!CompareHelper.strictOrLooseEquals(m_salesChannelType, salesChannelType, true)) {
            m_salesChannelType = salesChannelType;
        }
    }

    public String getSalesChannelType() {
        return m_salesChannelType;
    }

    public void setSalesTypesInfo(final String salesTypesInfo) {
        if (!CompareHelper.strictOrLooseEquals(m_salesTypesInfo, salesTypesInfo, true)) {
            m_salesTypesInfo = salesTypesInfo;
        }
    }

    public String getSalesTypesInfo() {
        return m_salesTypesInfo;
    }

    public void setVariantID(final String variantID) {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) {
            m_variantID = variantID;
        }
    }

    public String getVariantID() {
        return m_variantID;
    }

    /**
     * Builds the copy through the copy constructor with the same copyDepth.
     */
    @Override
    protected N4Object _createClone(int copyDepth) {
        return new SalesChannelHeaderTemplateValue(this, copyDepth);
    }

    /**
     * Null properties are left out instead of being written as null, and the base class properties
     * follow after this class's keys.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        String val;
        val = m_identityIcon;
        if (val != null) out.serializeValue(PROPERTY_IDENTITYICON, val);
        val = m_salesChannelName;
        if (val != null) out.serializeValue(PROPERTY_SALESCHANNELNAME, val);
        val = m_salesChannelType;
        if (val != null) out.serializeValue(PROPERTY_SALESCHANNELTYPE, val);
        val = m_salesTypesInfo;
        if (val != null) out.serializeValue(PROPERTY_SALESTYPESINFO, val);
        val = m_variantID;
        if (val != null) out.serializeValue(PROPERTY_VARIANTID, val);
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(NFONSerializerAPI out) throws IOException {
        out.serializeValue("@type", "n4.ui.templates.sales.SalesChannelHeaderTemplateValue");
        serializeToNFON(out);
    }

}
