/*
 * Holds the display data for one line item of a sales income transaction: item name, variant,
 * quantity and unit price text, totals, badge settings, discount, option and feature lists, and
 * void and error text. Instances are built with defaults, from five leading values, from a map of
 * property names to values, or as clones through the copy constructor; the map path reads each
 * field by the same key constants the serializer writes. Setters replace a field only when
 * CompareHelper reports the new value as different. Serialization writes a type tag, then every
 * non-null field in alphabetical key order, then the superclass properties.
 */
package com.n4.framework.ui.templates.sales.lineitems;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextWithIconOrLabel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Supplies the clone and NFON hooks that TemplateValue calls; no field here is transient, so each
 * one is also part of the standard Java serialized form.
 */
public class SalesIncomeTransactionLineItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Property keys shared by the map constructor, the five-argument constructor's checkProperty
     * calls and serializeToNFON; changing one string changes both the key read from a map and the
     * key written to NFON output, so data written under the old key is no longer picked up by the
     * map constructor.
     */
    protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
    protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
    protected static final String PROPERTY_BADGETEXT = "badgeText";
    protected static final String PROPERTY_DISCOUNTINFOS = "discountInfos";
    protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
    protected static final String PROPERTY_FALLBACKICON = "fallbackIcon";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_OPTIONINFOS = "optionInfos";
    protected static final String PROPERTY_PRODUCTFEATURES = "productFeatures";
    protected static final String PROPERTY_QUANTITYANDPRICEPERUNIT = "quantityAndPricePerUnit";
    protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
    protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";
    protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
    protected static final String PROPERTY_TOTALAMOUNTWITHOUTOPTIONSDEPOSITSANDDISCOUNTS = "totalAmountWithoutOptionsDepositsAndDiscounts";
    protected static final String PROPERTY_VARIANTID = "variantID";
    protected static final String PROPERTY_VOIDINFO = "voidInfo";
    protected static final String PROPERTY_VOIDREASON = "voidReason";

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized before
     * the change fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 20200331183253829L;

    @NFON_READ
    private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;

    @NFON_READ
    private StatusLevel m_badgeStatusLevel;

    @NFON_READ
    private String m_badgeText;

    /**
     * The discount, option and feature lists start as empty lists from the no-argument,
     * five-argument and map constructors when no value is supplied; the setters accept null, and
     * serializeToNFON then skips that key.
     */
    @NFON_READ
    private DataList<TextPair> m_discountInfos;

    @NFON_READ
    private String m_errorMessage;

    @NFON_READ
    private String m_fallbackIcon;

    /**
     * Holds a reference to a Document rather than the image data itself; the copy constructor
     * hands the same PDORef instance to the clone.
     */
    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private DataList<TextPair> m_optionInfos;

    @NFON_READ
    private DataList<TextWithIconOrLabel> m_productFeatures;

    @NFON_READ
    private String m_quantityAndPricePerUnit;

    @NFON_READ
    private String m_salesItemName;

    @NFON_READ
    private String m_specialInstructions;

    /**
     * Money values are not defaulted anywhere, so both totals stay null until a constructor or
     * setter supplies them, and a null total is left out of the serialized output.
     */
    @NFON_READ
    private Money m_totalAmount;

    @NFON_READ
    private Money m_totalAmountWithoutOptionsDepositsAndDiscounts;

    @NFON_READ
    private String m_variantID;

    @NFON_READ
    private String m_voidInfo;

    @NFON_READ
    private String m_voidReason;

    /**
     * Gives the two enum fields and the three list fields their starting values; the other twelve
     * fields stay null. The map constructor repeats these same defaults field by field instead of
     * calling this method on a non-empty map, so a new default must be added in both places.
     */
    private final void _setupPropertyDefaults() {
        m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = StatusLevel.NONE;
        m_discountInfos = new DataList<TextPair>();
        m_optionInfos = new DataList<TextPair>();
        m_productFeatures = new DataList<TextWithIconOrLabel>();
    }

    /**
     * Public no-argument constructor.
     */
    public SalesIncomeTransactionLineItemTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Public constructor with initial property values.
     */
    public SalesIncomeTransactionLineItemTemplateValue(String fallbackIcon, String quantityAndPricePerUnit, String salesItemName, Money totalAmount, String variantID) {
        super();
        // Defaults come first so the three lists are non-null even though this constructor takes
        // no list arguments.
        _setupPropertyDefaults();
        // Each argument is applied only when non-null; a null leaves the field at null and skips
        // checkProperty. The current value passed as the second argument is null here, because
        // none of these five fields gets a default.
        if (fallbackIcon != null) {
            m_fallbackIcon = checkProperty(PROPERTY_FALLBACKICON, m_fallbackIcon, fallbackIcon);
        }
        if (quantityAndPricePerUnit != null) {
            m_quantityAndPricePerUnit = checkProperty(PROPERTY_QUANTITYANDPRICEPERUNIT, m_quantityAndPricePerUnit, quantityAndPricePerUnit);
        }
        if (salesItemName != null) {
            m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
        }
        if (totalAmount != null) {
            m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount);
        }
        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Protected copy constructor.
     */
    protected SalesIncomeTransactionLineItemTemplateValue(SalesIncomeTransactionLineItemTemplateValue objToCopy, int cloneMode) {
        // Copies every field from the source after the base constructor has run with the same
        // source and clone mode.
        super(objToCopy, cloneMode);
        // Enums, strings, Money and PDORef values are assigned directly, so the clone and the
        // source share those instances; only the three lists go through cloneCopy, which receives
        // the clone mode.
        m_badgeDisplayMode = objToCopy.m_badgeDisplayMode;
        m_badgeStatusLevel = objToCopy.m_badgeStatusLevel;
        m_badgeText = objToCopy.m_badgeText;
        m_discountInfos = cloneCopy(objToCopy.m_discountInfos, cloneMode);
        m_errorMessage = objToCopy.m_errorMessage;
        m_fallbackIcon = objToCopy.m_fallbackIcon;
        m_identityImage = objToCopy.m_identityImage;
        m_optionInfos = cloneCopy(objToCopy.m_optionInfos, cloneMode);
        m_productFeatures = cloneCopy(objToCopy.m_productFeatures, cloneMode);
        m_quantityAndPricePerUnit = objToCopy.m_quantityAndPricePerUnit;
        m_salesItemName = objToCopy.m_salesItemName;
        m_specialInstructions = objToCopy.m_specialInstructions;
        m_totalAmount = objToCopy.m_totalAmount;
        m_totalAmountWithoutOptionsDepositsAndDiscounts = objToCopy.m_totalAmountWithoutOptionsDepositsAndDiscounts;
        m_variantID = objToCopy.m_variantID;
        m_voidInfo = objToCopy.m_voidInfo;
        m_voidReason = objToCopy.m_voidReason;
    }

    /**
     * Public constructor from map.
     */
    public SalesIncomeTransactionLineItemTemplateValue(Map<String, Object> htAsmbly) {
        // Removes each key it reads from the caller's map, so that map loses those entries once
        // construction finishes.
        super(htAsmbly);

        // The emptiness test runs after super(htAsmbly), so it sees the map as the base
        // constructor leaves it; an empty map gets the same defaults as the no-argument
        // constructor and skips every lookup below.
        if (htAsmbly.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // A missing or null value falls back to NORMAL, matching the default; a value of another
        // type throws ClassCastException on this cast.
        Object objBadgeDisplayMode = htAsmbly.remove(PROPERTY_BADGEDISPLAYMODE);
        if (objBadgeDisplayMode != null) {
            m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) objBadgeDisplayMode;
        } else {
            m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        }

        Object objBadgeStatusLevel = htAsmbly.remove(PROPERTY_BADGESTATUSLEVEL);
        if (objBadgeStatusLevel != null) {
            m_badgeStatusLevel = (StatusLevel) objBadgeStatusLevel;
        } else {
            m_badgeStatusLevel = StatusLevel.NONE;
        }

        // Plain string fields have no default: they stay null when their key is absent or maps to
        // null, and a non-string value throws ClassCastException.
        Object objBadgeText = htAsmbly.remove(PROPERTY_BADGETEXT);
        if (objBadgeText != null) {
            m_badgeText = (String) objBadgeText;
        }

        Object objDiscountInfos = htAsmbly.remove(PROPERTY_DISCOUNTINFOS);
        // The cast to DataList<TextPair> is an unchecked generic cast: only the runtime class is
        // checked against DataList, not its element type, so a list holding other elements passes
        // here and fails where an element is read as a TextPair. An absent list becomes a new
        // empty list, and checkProperty is given null as the current value.
        m_discountInfos = objDiscountInfos != null ? checkProperty(PROPERTY_DISCOUNTINFOS, (DataList<TextPair>) null, (DataList<TextPair>) objDiscountInfos) : new DataList<TextPair>();

        Object objErrorMessage = htAsmbly.remove(PROPERTY_ERRORMESSAGE);
        if (objErrorMessage != null) {
            m_errorMessage = (String) objErrorMessage;
        }

        Object objFallbackIcon = htAsmbly.remove(PROPERTY_FALLBACKICON);
        if (objFallbackIcon != null) {
            m_fallbackIcon = (String) objFallbackIcon;
        }

        Object objIdentityImage = htAsmbly.remove(PROPERTY_IDENTITYIMAGE);
        if (objIdentityImage != null) {
            // Unchecked cast: the value is checked only for being a PDORef, not for its Document
            // type argument.
            m_identityImage = (PDORef<Document>) objIdentityImage;
        }

        Object objOptionInfos = htAsmbly.remove(PROPERTY_OPTIONINFOS);
        m_optionInfos = objOptionInfos != null ? checkProperty(PROPERTY_OPTIONINFOS, (DataList<TextPair>) null, (DataList<TextPair>) objOptionInfos) : new DataList<TextPair>();

        Object objProductFeatures = htAsmbly.remove(PROPERTY_PRODUCTFEATURES);
        m_productFeatures = objProductFeatures != null ? checkProperty(PROPERTY_PRODUCTFEATURES, (DataList<TextWithIconOrLabel>) null, (DataList<TextWithIconOrLabel>) objProductFeatures) : new DataList<TextWithIconOrLabel>();

        Object objQuantityAndPricePerUnit = htAsmbly.remove(PROPERTY_QUANTITYANDPRICEPERUNIT);
        if (objQuantityAndPricePerUnit != null) {
            m_quantityAndPricePerUnit = (String) objQuantityAndPricePerUnit;
        }

        Object objSalesItemName = htAsmbly.remove(PROPERTY_SALESITEMNAME);
        if (objSalesItemName != null) {
            m_salesItemName = (String) objSalesItemName;
        }

        Object objSpecialInstructions = htAsmbly.remove(PROPERTY_SPECIALINSTRUCTIONS);
        if (objSpecialInstructions != null) {
            m_specialInstructions = (String) objSpecialInstructions;
        }

        // Money values are cast and stored directly, without the checkProperty call the lists go
        // through.
        Object objTotalAmount = htAsmbly.remove(PROPERTY_TOTALAMOUNT);
        if (objTotalAmount != null) {
            m_totalAmount = (Money) objTotalAmount;
        }

        Object objTotalAmountWithoutOptionsDepositsAndDiscounts = htAsmbly.remove(PROPERTY_TOTALAMOUNTWITHOUTOPTIONSDEPOSITSANDDISCOUNTS);
        if (objTotalAmountWithoutOptionsDepositsAndDiscounts != null) {
            m_totalAmountWithoutOptionsDepositsAndDiscounts = (Money) objTotalAmountWithoutOptionsDepositsAndDiscounts;
        }

        Object objVariantID = htAsmbly.remove(PROPERTY_VARIANTID);
        if (objVariantID != null) {
            m_variantID = (String) objVariantID;
        }

        Object objVoidInfo = htAsmbly.remove(PROPERTY_VOIDINFO);
        if (objVoidInfo != null) {
            m_voidInfo = (String) objVoidInfo;
        }

        Object objVoidReason = htAsmbly.remove(PROPERTY_VOIDREASON);
        if (objVoidReason != null) {
            m_voidReason = (String) objVoidReason;
        }
    }

    /**
     * Sets 'BadgeDisplayMode' property.
     */
    public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode newValue) {
        // The field is replaced only when strictOrLooseEquals returns false for the current and
        // new values. There is no null check, so null can be stored, and a null mode is then left
        // out of serializeToNFON output. Example: with the field at NORMAL,
        // setBadgeDisplayMode(null) stores null if the helper reports the two as different.
        if (!CompareHelper.strictOrLooseEquals(m_badgeDisplayMode, newValue, true)) {
            m_badgeDisplayMode = newValue;
        }
    }
    /**
     * Returns current value of 'BadgeDisplayMode' property.
     */
    public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
        return m_badgeDisplayMode;
    }

    /**
     * Sets 'BadgeStatusLevel' property.
     */
    public void setBadgeStatusLevel(StatusLevel newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_badgeStatusLevel, newValue, true)) {
            m_badgeStatusLevel = newValue;
        }
    }
    /**
     * Returns current value of 'BadgeStatusLevel' property.
     */
    public StatusLevel getBadgeStatusLevel() {
        return m_badgeStatusLevel;
    }

    /**
     * Sets 'BadgeText' property.
     */
    public void setBadgeText(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_badgeText, newValue, true)) {
            m_badgeText = newValue;
        }
    }
    /**
     * Returns current value of 'BadgeText' property.
     */
    public String getBadgeText() {
        return m_badgeText;
    }

    /**
     * Sets 'DiscountInfos' property.
     */
    public void setDiscountInfos(DataList<TextPair> newValue) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list appear in this object; passing null drops the key from serialized output.
        if (!CompareHelper.strictOrLooseEquals(m_discountInfos, newValue, true)) {
            m_discountInfos = newValue;
        }
    }
    /**
     * Returns current value of 'DiscountInfos' property.
     */
    public DataList<TextPair> getDiscountInfos() {
        // Returns the stored list itself, so adding to or clearing the result changes this
        // object's discount infos directly.
        return m_discountInfos;
    }

    /**
     * Sets 'ErrorMessage' property.
     */
    public void setErrorMessage(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_errorMessage, newValue, true)) {
            m_errorMessage = newValue;
        }
    }
    /**
     * Returns current value of 'ErrorMessage' property.
     */
    public String getErrorMessage() {
        return m_errorMessage;
    }

    /**
     * Sets 'FallbackIcon' property.
     */
    public void setFallbackIcon(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_fallbackIcon, newValue, true)) {
            m_fallbackIcon = newValue;
        }
    }
    /**
     * Returns current value of 'FallbackIcon' property.
     */
    public String getFallbackIcon() {
        return m_fallbackIcon;
    }

    /**
     * Sets 'IdentityImage' property.
     */
    public void setIdentityImage(PDORef<Document> newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, newValue, true)) {
            m_identityImage = newValue;
        }
    }
    /**
     * Returns current value of 'IdentityImage' property.
     */
    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }

    /**
     * Sets 'OptionInfos' property.
     */
    public void setOptionInfos(DataList<TextPair> newValue) {
        // Same reference rule as the discount list: the given list is stored as is, and null
        // removes the key from the output.
        if (!CompareHelper.strictOrLooseEquals(m_optionInfos, newValue, true)) {
            m_optionInfos = newValue;
        }
    }
    /**
     * Returns current value of 'OptionInfos' property.
     */
    public DataList<TextPair> getOptionInfos() {
        return m_optionInfos;
    }

    /**
     * Sets 'ProductFeatures' property.
     */
    public void setProductFeatures(DataList<TextWithIconOrLabel> newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_productFeatures, newValue, true)) {
            m_productFeatures = newValue;
        }
    }
    /**
     * Returns current value of 'ProductFeatures' property.
     */
    public DataList<TextWithIconOrLabel> getProductFeatures() {
        // Returns the stored feature list itself, not a copy, so callers share it with this
        // object.
        return m_productFeatures;
    }

    /**
     * Sets 'QuantityAndPricePerUnit' property.
     */
    public void setQuantityAndPricePerUnit(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_quantityAndPricePerUnit, newValue, true)) {
            m_quantityAndPricePerUnit = newValue;
        }
    }
    /**
     * Returns current value of 'QuantityAndPricePerUnit' property.
     */
    public String getQuantityAndPricePerUnit() {
        return m_quantityAndPricePerUnit;
    }

    /**
     * Sets 'SalesItemName' property.
     */
    public void setSalesItemName(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_salesItemName, newValue, true)) {
            m_salesItemName = newValue;
        }
    }
    /**
     * Returns current value of 'SalesItemName' property.
     */
    public String getSalesItemName() {
        return m_salesItemName;
    }

    /**
     * Sets 'SpecialInstructions' property.
     */
    public void setSpecialInstructions(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_specialInstructions, newValue, true)) {
            m_specialInstructions = newValue;
        }
    }
    /**
     * Returns current value of 'SpecialInstructions' property.
     */
    public String getSpecialInstructions() {
        return m_specialInstructions;
    }

    /**
     * Sets 'TotalAmount' property.
     */
    public void setTotalAmount(Money newValue) {
        // No currency or sign check is made here; any Money instance, or null, is stored if the
        // helper reports it as different.
        if (!CompareHelper.strictOrLooseEquals(m_totalAmount, newValue, true)) {
            m_totalAmount = newValue;
        }
    }
    /**
     * Returns current value of 'TotalAmount' property.
     */
    public Money getTotalAmount() {
        return m_totalAmount;
    }

    /**
     * Sets 'TotalAmountWithoutOptionsDepositsAndDiscounts' property.
     */
    public void setTotalAmountWithoutOptionsDepositsAndDiscounts(Money newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_totalAmountWithoutOptionsDepositsAndDiscounts, newValue, true)) {
            m_totalAmountWithoutOptionsDepositsAndDiscounts = newValue;
        }
    }
    /**
     * Returns current value of 'TotalAmountWithoutOptionsDepositsAndDiscounts' property.
     */
    public Money getTotalAmountWithoutOptionsDepositsAndDiscounts() {
        return m_totalAmountWithoutOptionsDepositsAndDiscounts;
    }

    /**
     * Sets 'VariantID' property.
     */
    public void setVariantID(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, newValue, true)) {
            m_variantID = newValue;
        }
    }
    /**
     * Returns current value of 'VariantID' property.
     */
    public String getVariantID() {
        return m_variantID;
    }

    /**
     * Sets 'VoidInfo' property.
     */
    public void setVoidInfo(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_voidInfo, newValue, true)) {
            m_voidInfo = newValue;
        }
    }
    /**
     * Returns current value of 'VoidInfo' property.
     */
    public String getVoidInfo() {
        return m_voidInfo;
    }

    /**
     * Sets 'VoidReason' property.
     */
    public void setVoidReason(String newValue) {
        if (!CompareHelper.strictOrLooseEquals(m_voidReason, newValue, true)) {
            m_voidReason = newValue;
        }
    }
    /**
     * Returns current value of 'VoidReason' property.
     */
    public String getVoidReason() {
        return m_voidReason;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        // Delegates to the copy constructor, so any field added to the class must also be copied
        // there or clones will have it at null.
        return new SalesIncomeTransactionLineItemTemplateValue(this, cloneMode);
    }

    /**
     * Objects built by the no-argument, five-argument or map constructors carry both enums and all
     * three lists, so those five keys are written unless a setter has since set them to null; the
     * other twelve appear only once given a value.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_badgeDisplayMode != null) {
            serializer.serializeValue(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode);
        }
        if (m_badgeStatusLevel != null) {
            serializer.serializeValue(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel);
        }
        if (m_badgeText != null) {
            serializer.serializeValue(PROPERTY_BADGETEXT, m_badgeText);
        }
        // An empty list is non-null and is still written; only a null list is skipped.
        if (m_discountInfos != null) {
            serializer.serializeValue(PROPERTY_DISCOUNTINFOS, m_discountInfos);
        }
        if (m_errorMessage != null) {
            serializer.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);
        }
        if (m_fallbackIcon != null) {
            serializer.serializeValue(PROPERTY_FALLBACKICON, m_fallbackIcon);
        }
        if (m_identityImage != null) {
            serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        }
        if (m_optionInfos != null) {
            serializer.serializeValue(PROPERTY_OPTIONINFOS, m_optionInfos);
        }
        if (m_productFeatures != null) {
            serializer.serializeValue(PROPERTY_PRODUCTFEATURES, m_productFeatures);
        }
        if (m_quantityAndPricePerUnit != null) {
            serializer.serializeValue(PROPERTY_QUANTITYANDPRICEPERUNIT, m_quantityAndPricePerUnit);
        }
        if (m_salesItemName != null) {
            serializer.serializeValue(PROPERTY_SALESITEMNAME, m_salesItemName);
        }
        if (m_specialInstructions != null) {
            serializer.serializeValue(PROPERTY_SPECIALINSTRUCTIONS, m_specialInstructions);
        }
        if (m_totalAmount != null) {
            serializer.serializeValue(PROPERTY_TOTALAMOUNT, m_totalAmount);
        }
        if (m_totalAmountWithoutOptionsDepositsAndDiscounts != null) {
            serializer.serializeValue(PROPERTY_TOTALAMOUNTWITHOUTOPTIONSDEPOSITSANDDISCOUNTS, m_totalAmountWithoutOptionsDepositsAndDiscounts);
        }
        if (m_variantID != null) {
            serializer.serializeValue(PROPERTY_VARIANTID, m_variantID);
        }
        if (m_voidInfo != null) {
            serializer.serializeValue(PROPERTY_VOIDINFO, m_voidInfo);
        }
        if (m_voidReason != null) {
            serializer.serializeValue(PROPERTY_VOIDREASON, m_voidReason);
        }
        // Runs last, so the base class properties follow this class's keys in the output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // Writes the type tag before any property, making it the first key of the output; changing
        // this string changes the type name written for every serialized line item.
        serializer.serializeValue("@type", "n4.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue");
        serializeToNFON(serializer);
    }
}
