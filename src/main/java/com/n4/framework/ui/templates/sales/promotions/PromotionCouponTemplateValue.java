/*
 * Holds the display data for one promotion coupon template as a serializable value: text fields
 * (amounts and dates held as strings), two Long counters, a reference to an identity image, and
 * two TextWithIcon parts for result and target. It can be built empty, from five display fields,
 * as a copy for cloning, or from a map of persisted values keyed by the PROPERTY_ constants. The
 * setters change a field only when CompareHelper reports that the new value differs from the
 * current one. toNFON writes a fixed type tag and then calls serializeToNFON, which writes each
 * non-null field under the same keys the map constructor reads, followed by the superclass's own
 * output.
 */
package com.n4.framework.ui.templates.sales.promotions;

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

public class PromotionCouponTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Each field may be null. A null field is skipped when serialized and stays null when read
     * back, so null and absent mean the same thing here.
     */
    @NFON_READ
    private String m_costAmount;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private String m_endDate;
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_identityImage;
    /**
     * Boxed Long rather than long, so an unset count is null and is left out of serialized output,
     * instead of being written as 0.
     */
    @NFON_READ
    private Long m_issuedCount;
    @NFON_READ
    private String m_lastSavedDate;
    @NFON_READ
    private String m_limitationInfo;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private TextWithIcon m_result;
    @NFON_READ
    private String m_revenueAmount;
    @NFON_READ
    private String m_startDate;
    @NFON_READ
    private TextWithIcon m_target;
    @NFON_READ
    private Long m_usedCount;
    @NFON_READ
    private String m_variantID;

    /**
     * These keys are used both for writing in serializeToNFON and for reading in the map
     * constructor. Renaming one means data written under the old key is no longer picked up when
     * read back.
     */
    protected static final String PROPERTY_COSTAMOUNT = "costAmount";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_ENDDATE = "endDate";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_ISSUEDCOUNT = "issuedCount";
    protected static final String PROPERTY_LASTSAVEDDATE = "lastSavedDate";
    protected static final String PROPERTY_LIMITATIONINFO = "limitationInfo";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_RESULT = "result";
    protected static final String PROPERTY_REVENUEAMOUNT = "revenueAmount";
    protected static final String PROPERTY_STARTDATE = "startDate";
    protected static final String PROPERTY_TARGET = "target";
    protected static final String PROPERTY_USEDCOUNT = "usedCount";
    protected static final String PROPERTY_VARIANTID = "variantID";
    /**
     * Java serialization compares this value; changing it makes streams written with the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20180226090424796L;

    /**
     * All fields stay null, so serializeToNFON writes none of this class's keys and only the
     * superclass output follows the type tag.
     */
    public PromotionCouponTemplateValue() {
    }

    /**
     * Only the five display fields are set here; counts, amounts, dates, description and image
     * stay null until their setters are called.
     */
    public PromotionCouponTemplateValue(String limitationInfo, String name, TextWithIcon result, TextWithIcon target, String variantID) {
        super();

        // Each non-null argument goes through checkProperty with its key and the current field
        // value, which is still null at this point, and the field takes whatever checkProperty
        // returns. A null argument skips the call and leaves the field null.
        if (limitationInfo != null) {
            m_limitationInfo = checkProperty(PROPERTY_LIMITATIONINFO, m_limitationInfo, limitationInfo);
        }
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
        if (result != null) {
            m_result = checkProperty(PROPERTY_RESULT, m_result, result);
        }
        if (target != null) {
            m_target = checkProperty(PROPERTY_TARGET, m_target, target);
        }
        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Used by _createClone. Strings and Longs are immutable, so sharing them is harmless; only
     * result and target go through N4Object.cloneCopy with the caller's clone level, and every
     * other field is assigned directly.
     */
    protected PromotionCouponTemplateValue(PromotionCouponTemplateValue _propertyObject, int _cloneLevel) {
        super(_propertyObject, _cloneLevel);

        m_costAmount = _propertyObject.m_costAmount;
        m_description = _propertyObject.m_description;
        m_endDate = _propertyObject.m_endDate;
        m_identityImage = _propertyObject.m_identityImage;
        m_issuedCount = _propertyObject.m_issuedCount;
        m_lastSavedDate = _propertyObject.m_lastSavedDate;
        m_limitationInfo = _propertyObject.m_limitationInfo;
        m_name = _propertyObject.m_name;
        m_result = N4Object.cloneCopy(_propertyObject.m_result, _cloneLevel);
        m_revenueAmount = _propertyObject.m_revenueAmount;
        m_startDate = _propertyObject.m_startDate;
        m_target = N4Object.cloneCopy(_propertyObject.m_target, _cloneLevel);
        m_usedCount = _propertyObject.m_usedCount;
        m_variantID = _propertyObject.m_variantID;
    }

    /**
     * The superclass gets the map first. This constructor then takes out each key it knows with
     * remove, which changes the caller's map. Entries under other keys remain in it afterwards.
     */
    public PromotionCouponTemplateValue(Map<String, Object> _persistentValues) {
        super(_persistentValues);

        // case: nothing persisted
        if (_persistentValues.isEmpty()) {
            return;
        }

        {
            // Example: if the map holds name "Spring" and usedCount 3L, those two fields are set
            // and both keys are removed; every other field stays null. A key that is missing or
            // maps to null leaves its field null.
            Object _persisted_m_costAmount = _persistentValues.remove(PROPERTY_COSTAMOUNT);
            if (_persisted_m_costAmount != null) {
                // The cast is checked at runtime, so a stored value of the wrong type throws
                // ClassCastException and the object is not built.
                m_costAmount = (String)_persisted_m_costAmount;
            }
        }
        {
            Object _persisted_m_description = _persistentValues.remove(PROPERTY_DESCRIPTION);
            if (_persisted_m_description != null) {
                m_description = (String)_persisted_m_description;
            }
        }
        {
            Object _persisted_m_endDate = _persistentValues.remove(PROPERTY_ENDDATE);
            if (_persisted_m_endDate != null) {
                m_endDate = (String)_persisted_m_endDate;
            }
        }
        {
            Object _persisted_m_identityImage = _persistentValues.remove(PROPERTY_IDENTITYIMAGE);
            if (_persisted_m_identityImage != null) {
                // The generic part of this cast is not checked at runtime; only the raw PDORef
                // type is checked here.
                m_identityImage = (PDORef<? extends PersistableDataObject>)_persisted_m_identityImage;
            }
        }
        {
            Object _persisted_m_issuedCount = _persistentValues.remove(PROPERTY_ISSUEDCOUNT);
            if (_persisted_m_issuedCount != null) {
                // A persisted Integer would fail this cast; the value must already be a Long.
                m_issuedCount = (Long)_persisted_m_issuedCount;
            }
        }
        {
            Object _persisted_m_lastSavedDate = _persistentValues.remove(PROPERTY_LASTSAVEDDATE);
            if (_persisted_m_lastSavedDate != null) {
                m_lastSavedDate = (String)_persisted_m_lastSavedDate;
            }
        }
        {
            Object _persisted_m_limitationInfo = _persistentValues.remove(PROPERTY_LIMITATIONINFO);
            if (_persisted_m_limitationInfo != null) {
                m_limitationInfo = (String)_persisted_m_limitationInfo;
            }
        }
        {
            Object _persisted_m_name = _persistentValues.remove(PROPERTY_NAME);
            if (_persisted_m_name != null) {
                m_name = (String)_persisted_m_name;
            }
        }
        {
            Object _persisted_m_result = _persistentValues.remove(PROPERTY_RESULT);
            if (_persisted_m_result != null) {
                m_result = (TextWithIcon)_persisted_m_result;
            }
        }
        {
            Object _persisted_m_revenueAmount = _persistentValues.remove(PROPERTY_REVENUEAMOUNT);
            if (_persisted_m_revenueAmount != null) {
                m_revenueAmount = (String)_persisted_m_revenueAmount;
            }
        }
        {
            Object _persisted_m_startDate = _persistentValues.remove(PROPERTY_STARTDATE);
            if (_persisted_m_startDate != null) {
                m_startDate = (String)_persisted_m_startDate;
            }
        }
        {
            Object _persisted_m_target = _persistentValues.remove(PROPERTY_TARGET);
            if (_persisted_m_target != null) {
                m_target = (TextWithIcon)_persisted_m_target;
            }
        }
        {
            Object _persisted_m_usedCount = _persistentValues.remove(PROPERTY_USEDCOUNT);
            if (_persisted_m_usedCount != null) {
                m_usedCount = (Long)_persisted_m_usedCount;
            }
        }
        {
            Object _persisted_m_variantID = _persistentValues.remove(PROPERTY_VARIANTID);
            if (_persisted_m_variantID != null) {
                m_variantID = (String)_persisted_m_variantID;
            }
        }
    }

    /**
     * The field is replaced only when strictOrLooseEquals, called with true, reports the values as
     * different. When they count as equal, the existing object is kept even if the argument is a
     * different instance. Each setter below follows the same rule.
     */
    public void setCostAmount(String costAmount) {
        if (!CompareHelper.strictOrLooseEquals(this.m_costAmount, costAmount, true)) {
            this.m_costAmount = costAmount;
        }
    }

    public String getCostAmount() {
        return m_costAmount;
    }

    public void setDescription(String description) {
        if (!CompareHelper.strictOrLooseEquals(this.m_description, description, true)) {
            this.m_description = description;
        }
    }

    public String getDescription() {
        return m_description;
    }

    public void setEndDate(String endDate) {
        if (!CompareHelper.strictOrLooseEquals(this.m_endDate, endDate, true)) {
            this.m_endDate = endDate;
        }
    }

    public String getEndDate() {
        return m_endDate;
    }

    /**
     * Stores the caller's PDORef itself; no copy is made.
     */
    public void setIdentityImage(PDORef<? extends PersistableDataObject> identityImage) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImage, identityImage, true)) {
            this.m_identityImage = identityImage;
        }
    }

    public PDORef<? extends PersistableDataObject> getIdentityImage() {
        return m_identityImage;
    }

    /**
     * Null is accepted and clears the count, which then drops it from serialized output.
     */
    public void setIssuedCount(Long issuedCount) {
        if (!CompareHelper.strictOrLooseEquals(this.m_issuedCount, issuedCount, true)) {
            this.m_issuedCount = issuedCount;
        }
    }

    public Long getIssuedCount() {
        return m_issuedCount;
    }

    public void setLastSavedDate(String lastSavedDate) {
        if (!CompareHelper.strictOrLooseEquals(this.m_lastSavedDate, lastSavedDate, true)) {
            this.m_lastSavedDate = lastSavedDate;
        }
    }

    public String getLastSavedDate() {
        return m_lastSavedDate;
    }

    public void setLimitationInfo(String limitationInfo) {
        if (!CompareHelper.strictOrLooseEquals(this.m_limitationInfo, limitationInfo, true)) {
            this.m_limitationInfo = limitationInfo;
        }
    }

    public String getLimitationInfo() {
        return m_limitationInfo;
    }

    public void setName(String name) {
        if (!CompareHelper.strictOrLooseEquals(this.m_name, name, true)) {
            this.m_name = name;
        }
    }

    public String getName() {
        return m_name;
    }

    /**
     * Stores the given TextWithIcon instance itself, unlike the copy constructor, which runs it
     * through cloneCopy.
     */
    public void setResult(TextWithIcon result) {
        if (!CompareHelper.strictOrLooseEquals(this.m_result, result, true)) {
            this.m_result = result;
        }
    }

    public TextWithIcon getResult() {
        return m_result;
    }

    public void setRevenueAmount(String revenueAmount) {
        if (!CompareHelper.strictOrLooseEquals(this.m_revenueAmount, revenueAmount, true)) {
            this.m_revenueAmount = revenueAmount;
        }
    }

    public String getRevenueAmount() {
        return m_revenueAmount;
    }

    public void setStartDate(String startDate) {
        if (!CompareHelper.strictOrLooseEquals(this.m_startDate, startDate, true)) {
            this.m_startDate = startDate;
        }
    }

    public String getStartDate() {
        return m_startDate;
    }

    /**
     * Like setResult, keeps the caller's instance rather than a copy.
     */
    public void setTarget(TextWithIcon target) {
        if (!CompareHelper.strictOrLooseEquals(this.m_target, target, true)) {
            this.m_target = target;
        }
    }

    public TextWithIcon getTarget() {
        return m_target;
    }

    public void setUsedCount(Long usedCount) {
        if (!CompareHelper.strictOrLooseEquals(this.m_usedCount, usedCount, true)) {
            this.m_usedCount = usedCount;
        }
    }

    public Long getUsedCount() {
        return m_usedCount;
    }

    public void setVariantID(String variantID) {
        if (!CompareHelper.strictOrLooseEquals(this.m_variantID, variantID, true)) {
            this.m_variantID = variantID;
        }
    }

    public String getVariantID() {
        return m_variantID;
    }

    /**
     * Passes the clone level on unchanged to the copy constructor, which hands it to cloneCopy for
     * result and target.
     */
    protected N4Object _createClone(int _cloneLevel) {
        return new PromotionCouponTemplateValue(this, _cloneLevel);
    }

    /**
     * Fields are written in the order of their keys, and each is written only when it is non-null.
     * Example: with only name "Spring" and usedCount 3L set, exactly two entries are written, name
     * then usedCount, followed by the superclass output. Reading that output back through the map
     * constructor restores the same two fields and leaves the rest null.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        {
            final String value = this.m_costAmount;
            if (value != null) {
                serializer.serializeValue(PROPERTY_COSTAMOUNT, value);
            }
        }
        {
            final String value = this.m_description;
            if (value != null) {
                serializer.serializeValue(PROPERTY_DESCRIPTION, value);
            }
        }
        {
            final String value = this.m_endDate;
            if (value != null) {
                serializer.serializeValue(PROPERTY_ENDDATE, value);
            }
        }
        {
            final PDORef<? extends PersistableDataObject> value = this.m_identityImage;
            if (value != null) {
                serializer.serializeValue(PROPERTY_IDENTITYIMAGE, value);
            }
        }
        {
            final Long value = this.m_issuedCount;
            if (value != null) {
                serializer.serializeValue(PROPERTY_ISSUEDCOUNT, value);
            }
        }
        {
            final String value = this.m_lastSavedDate;
            if (value != null) {
                serializer.serializeValue(PROPERTY_LASTSAVEDDATE, value);
            }
        }
        {
            final String value = this.m_limitationInfo;
            if (value != null) {
                serializer.serializeValue(PROPERTY_LIMITATIONINFO, value);
            }
        }
        {
            final String value = this.m_name;
            if (value != null) {
                serializer.serializeValue(PROPERTY_NAME, value);
            }
        }
        {
            final TextWithIcon value = this.m_result;
            if (value != null) {
                serializer.serializeValue(PROPERTY_RESULT, value);
            }
        }
        {
            final String value = this.m_revenueAmount;
            if (value != null) {
                serializer.serializeValue(PROPERTY_REVENUEAMOUNT, value);
            }
        }
        {
            final String value = this.m_startDate;
            if (value != null) {
                serializer.serializeValue(PROPERTY_STARTDATE, value);
            }
        }
        {
            final TextWithIcon value = this.m_target;
            if (value != null) {
                serializer.serializeValue(PROPERTY_TARGET, value);
            }
        }
        {
            final Long value = this.m_usedCount;
            if (value != null) {
                serializer.serializeValue(PROPERTY_USEDCOUNT, value);
            }
        }
        {
            final String value = this.m_variantID;
            if (value != null) {
                serializer.serializeValue(PROPERTY_VARIANTID, value);
            }
        }
        // The superclass writes after this class's fields, so its entries always come last in the
        // output.
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.ui.templates.sales.promotions.PromotionCouponTemplateValue");
        serializeToNFON(serializer);
    }

}
