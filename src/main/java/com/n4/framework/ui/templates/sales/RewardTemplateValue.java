/*
 * Holds the display data for one reward as eleven optional properties: mostly strings, plus an
 * image reference and a TextWithIcon source. The properties move between constructor arguments, a
 * key/value map and NFON output. The map constructor takes each known key out of the map it is
 * given, and serializeToNFON writes the same keys back, leaving out null fields, before the
 * TemplateValue part is written. Cloning runs through _createClone into the copy constructor,
 * which reuses each field's reference except rewardSource, which is copied with N4Object.cloneCopy
 * at the requested depth. Setters assign only when CompareHelper.strictOrLooseEquals reports a
 * difference.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template entry for rewards. Provides display of a reward's source, type and variant, and includes relevant
 * date properties.
 */
public class RewardTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Each key names its property both in the value map read by the map constructor and in the
     * NFON output, so renaming a key changes what is read and what is written at once.
     */
    protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
    protected static final String PROPERTY_IDENTITYFALLBACKICON = "identityFallbackIcon";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_ISSUEDATE = "issueDate";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_REDEMPTIONDATE = "redemptionDate";
    protected static final String PROPERTY_REWARDID = "rewardID";
    protected static final String PROPERTY_REWARDSOURCE = "rewardSource";
    protected static final String PROPERTY_REWARDTYPE = "rewardType";
    protected static final String PROPERTY_VALIDITYDURATION = "validityDuration";
    protected static final String PROPERTY_VARIANTID = "variantID";
    /**
     * Java serialization checks this value, so changing it stops instances serialized with the old
     * value from being read back.
     */
    private static final long serialVersionUID = 20180206143427491L;
    @NFON_READ
    private String m_expirationDate;
    @NFON_READ
    private String m_identityFallbackIcon;
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_identityImage;
    @NFON_READ
    private String m_issueDate;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private String m_redemptionDate;
    @NFON_READ
    private String m_rewardID;
    /**
     * The only field that the copy constructor copies through N4Object.cloneCopy instead of
     * sharing the reference.
     */
    @NFON_READ
    private TextWithIcon m_rewardSource;
    @NFON_READ
    private String m_rewardType;
    @NFON_READ
    private String m_validityDuration;
    @NFON_READ
    private String m_variantID;

    /**
     * Leaves every property null, so serializeToNFON writes none of this class's keys until
     * setters fill them.
     */
    public RewardTemplateValue() {
    }

    /**
     * Sets only five display properties; the dates, rewardID, identityImage and validityDuration
     * stay null until their setters run. A null argument is skipped, leaving that field null, and
     * each non-null one passes through checkProperty with its key and the field's current value,
     * which is still null at this point.
     */
    public RewardTemplateValue(final String identityFallbackIcon,
                               final String name,
                               final TextWithIcon rewardSource,
                               final String rewardType,
                               final String variantID) {
        if (identityFallbackIcon != null) {
            m_identityFallbackIcon = checkProperty(PROPERTY_IDENTITYFALLBACKICON, m_identityFallbackIcon, identityFallbackIcon);
        }
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
        if (rewardSource != null) {
            m_rewardSource = checkProperty(PROPERTY_REWARDSOURCE, m_rewardSource, rewardSource);
        }
        if (rewardType != null) {
            m_rewardType = checkProperty(PROPERTY_REWARDTYPE, m_rewardType, rewardType);
        }
        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Used by _createClone; the strings and identityImage are shared by reference, and copyDepth
     * is forwarded both to TemplateValue and to the copy of rewardSource.
     */
    protected RewardTemplateValue(RewardTemplateValue src, int copyDepth) {
        super(src, copyDepth);
        m_expirationDate = src.m_expirationDate;
        m_identityFallbackIcon = src.m_identityFallbackIcon;
        m_identityImage = src.m_identityImage;
        m_issueDate = src.m_issueDate;
        m_name = src.m_name;
        m_redemptionDate = src.m_redemptionDate;
        m_rewardID = src.m_rewardID;
        m_rewardSource = N4Object.cloneCopy(src.m_rewardSource, copyDepth);
        m_rewardType = src.m_rewardType;
        m_validityDuration = src.m_validityDuration;
        m_variantID = src.m_variantID;
    }

    /**
     * Runs super(valueMap) first, so TemplateValue sees the map before any key is removed here;
     * afterwards the caller's map holds none of this class's keys. An empty map returns at once
     * with all properties null. Values are cast directly, so a value of the wrong type throws
     * ClassCastException, and unlike the five-argument constructor none of them goes through
     * checkProperty.
     */
    public RewardTemplateValue(Map<String, Object> valueMap) {
        super(valueMap);
        if (valueMap.isEmpty()) return;
        Object value;
        value = valueMap.remove(PROPERTY_EXPIRATIONDATE);
        if (value != null) {
            m_expirationDate = (String) value;
        }
        value = valueMap.remove(PROPERTY_IDENTITYFALLBACKICON);
        if (value != null) {
            m_identityFallbackIcon = (String) value;
        }
        value = valueMap.remove(PROPERTY_IDENTITYIMAGE);
        if (value != null) {
            // Only the raw PDORef type is checked at runtime; the type argument is erased and
            // cannot be verified by this cast.
            m_identityImage = (PDORef<? extends PersistableDataObject>) value;
        }
        value = valueMap.remove(PROPERTY_ISSUEDATE);
        if (value != null) {
            m_issueDate = (String) value;
        }
        value = valueMap.remove(PROPERTY_NAME);
        if (value != null) {
            m_name = (String) value;
        }
        value = valueMap.remove(PROPERTY_REDEMPTIONDATE);
        if (value != null) {
            m_redemptionDate = (String) value;
        }
        value = valueMap.remove(PROPERTY_REWARDID);
        if (value != null) {
            m_rewardID = (String) value;
        }
        value = valueMap.remove(PROPERTY_REWARDSOURCE);
        if (value != null) {
            m_rewardSource = (TextWithIcon) value;
        }
        value = valueMap.remove(PROPERTY_REWARDTYPE);
        if (value != null) {
            m_rewardType = (String) value;
        }
        value = valueMap.remove(PROPERTY_VALIDITYDURATION);
        if (value != null) {
            m_validityDuration = (String) value;
        }
        value = valueMap.remove(PROPERTY_VARIANTID);
        if (value != null) {
            m_variantID = (String) value;
        }
    }

    /**
     * As with each setter in this class, the field changes only when
     * CompareHelper.strictOrLooseEquals, called with true as its third argument, reports the old
     * and new values as different; setters do not call checkProperty.
     */
    public void setExpirationDate(final String expirationDate) {
        if (!CompareHelper.strictOrLooseEquals(m_expirationDate, expirationDate, true)) {
            m_expirationDate = expirationDate;
        }
    }

    public String getExpirationDate() {
        return m_expirationDate;
    }

    public void setIdentityFallbackIcon(final String identityFallbackIcon) {
        if (!CompareHelper.strictOrLooseEquals(m_identityFallbackIcon, identityFallbackIcon, true)) {
            m_identityFallbackIcon = identityFallbackIcon;
        }
    }

    public String getIdentityFallbackIcon() {
        return m_identityFallbackIcon;
    }

    public void setIdentityImage(final PDORef<? extends PersistableDataObject> identityImage) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
            m_identityImage = identityImage;
        }
    }

    public PDORef<? extends PersistableDataObject> getIdentityImage() {
        return m_identityImage;
    }

    public void setIssueDate(final String issueDate) {
        if (!CompareHelper.strictOrLooseEquals(m_issueDate, issueDate, true)) {
            m_issueDate = issueDate;
        }
    }

    public String getIssueDate() {
        return m_issueDate;
    }

    public void setName(final String name) {
        if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
            m_name = name;
        }
    }

    public String getName() {
        return m_name;
    }

    public void setRedemptionDate(final String redemptionDate) {
        if (!CompareHelper.strictOrLooseEquals(m_redemptionDate, redemptionDate, true)) {
            m_redemptionDate = redemptionDate;
        }
    }

    public String getRedemptionDate() {
        return m_redemptionDate;
    }

    public void setRewardID(final String rewardID) {
        if (!CompareHelper.strictOrLooseEquals(m_rewardID, rewardID, true)) {
            m_rewardID = rewardID;
        }
    }

    public String getRewardID() {
        return m_rewardID;
    }

    /**
     * Stores the caller's TextWithIcon itself, so later changes made through that object show up
     * here and in the NFON output.
     */
    public void setRewardSource(final TextWithIcon rewardSource) {
        if(!CompareHelper.strictOrLooseEquals(m_rewardSource, rewardSource, true)) {
            m_rewardSource = rewardSource;
        }
    }

    public TextWithIcon getRewardSource() {
        return m_rewardSource;
    }

    public void setRewardType(final String rewardType) {
        if(!CompareHelper.strictOrLooseEquals(m_rewardType, rewardType, true)) {
            m_rewardType = rewardType;
        }
    }

    public String getRewardType() {
        return m_rewardType;
    }

    public void setValidityDuration(final String validityDuration) {
        if (!CompareHelper.strictOrLooseEquals(m_validityDuration, validityDuration, true)) {
            m_validityDuration = validityDuration;
        }
    }

    public String getValidityDuration() {
        return m_validityDuration;
    }

    public void setVariantID(final String variantID) {
        if(!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) {
            m_variantID = variantID;
        }
    }

    public String getVariantID() {
        return m_variantID;
    }

    /**
     * Returns a new instance built by the copy constructor, carrying copyDepth through to it.
     */
    @Override
    protected N4Object _createClone(int copyDepth) {
        return new RewardTemplateValue(this, copyDepth);
    }

    /**
     * Writes each non-null property under its key in a fixed order, then lets TemplateValue add
     * its own properties. A null field produces no entry at all rather than an explicit null.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        String val;
        val = m_expirationDate;
        if (val != null) out.serializeValue(PROPERTY_EXPIRATIONDATE, val);
        val = m_identityFallbackIcon;
        if (val != null) out.serializeValue(PROPERTY_IDENTITYFALLBACKICON, val);
        // Non-string properties use their own typed locals because val is declared as String.
        PDORef<? extends PersistableDataObject> image = m_identityImage;
        if (image != null) out.serializeValue(PROPERTY_IDENTITYIMAGE, image);
        val = m_issueDate;
        if (val != null) out.serializeValue(PROPERTY_ISSUEDATE, val);
        val = m_name;
        if (val != null) out.serializeValue(PROPERTY_NAME, val);
        val = m_redemptionDate;
        if (val != null) out.serializeValue(PROPERTY_REDEMPTIONDATE, val);
        val = m_rewardID;
        if (val != null) out.serializeValue(PROPERTY_REWARDID, val);
        TextWithIcon source = m_rewardSource;
        if (source != null) out.serializeValue(PROPERTY_REWARDSOURCE, source);
        val = m_rewardType;
        if (val != null) out.serializeValue(PROPERTY_REWARDTYPE, val);
        val = m_validityDuration;
        if (val != null) out.serializeValue(PROPERTY_VALIDITYDURATION, val);
        val = m_variantID;
        if (val != null) out.serializeValue(PROPERTY_VARIANTID, val);
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(NFONSerializerAPI out) throws IOException {
        out.serializeValue("@type", "n4.ui.templates.sales.RewardTemplateValue");
        serializeToNFON(out);
    }

}
