/*
 * Holds an item's price: the current amount, the amount before adjustments, an optional manual
 * value, and a list of price applications that every construction path creates and never leaves
 * null. Instances are built empty, from a list of applications, from a deserialization map, or as
 * a scoped copy through _createClone, where all four properties go through cloneCopy.
 * setManualValue is the only setter; it checks immutability first and then records the change.
 * Equality runs through attributesEquals with a strict or loose flag. Serialization writes the
 * @type tag, the properties, then the parent's data.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The Price holds the information of an Item about its current amount and adjustments that makes this Item to be like that. It also keeps information of original amount.
 */
public class ItemPrice extends SimpleDataObject implements SupportsNFON {

    protected static final String PROPERTY_AMOUNT = "amount";
    protected static final String PROPERTY_AMOUNTBEFORE = "amountBefore";
    protected static final String PROPERTY_APPLICATIONS = "applications";
    protected static final String PROPERTY_MANUALVALUE = "manualValue";

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 20170622175523484L;

    /**
     * Final and assigned exactly once in every constructor, so code can use it without a null
     * check.
     */
    @NFON_READ
    private final ContentDataList<PriceApplication> m_applications;

    @NFON_READ
    private PriceAmount m_amount;
    @NFON_READ
    private PriceAmount m_amountBefore;
    @NFON_READ
    private ManualPrice m_manualValue;

    /**
     * default property values
     */
    private final void _setupPropertyDefaults() {
    }

    /**
     * Default constructor setting properties to default values
     */
    public ItemPrice() {
        _setupPropertyDefaults();
        this.m_applications = new ContentDataList<>(this);
    }

    /**
     * Constructor using properties and using default for other properties
     */
    public ItemPrice(DataList<PriceApplication> applications) {
        _setupPropertyDefaults();
        this.m_applications = new ContentDataList<PriceApplication>(this);
        if (applications != null) {
            // Elements are pushed into the list created here, so the caller's list object itself
            // is not kept; a null argument leaves the list empty.
            this.m_applications.pushAll(applications);
        }
    }

    /**
     * Constructor to create a copy
     */
    @SuppressWarnings("unchecked")
    protected ItemPrice(ItemPrice source, int desiredScope) {
        // Unlike the references in ItemLoyaltyProgramAdjustment, every property here goes through
        // cloneCopy with the requested scope, including the applications list.
        super(source, desiredScope);

        this.m_amount = checkProperty(ItemPrice.PROPERTY_AMOUNT, null, cloneCopy(source.m_amount, desiredScope));
        this.m_amountBefore = checkProperty(ItemPrice.PROPERTY_AMOUNTBEFORE, null,
                cloneCopy(source.m_amountBefore, desiredScope));
        this.m_applications = checkProperty(ItemPrice.PROPERTY_APPLICATIONS, null,
                cloneCopy(source.m_applications, desiredScope));
        this.m_manualValue = checkProperty(ItemPrice.PROPERTY_MANUALVALUE, null, cloneCopy(source.m_manualValue, desiredScope));
    }

    @Override
    protected N4Object _createClone(int desiredScope) {
        return new ItemPrice(this, desiredScope);
    }

    /**
     * Constructor for de-serialization
     */
    @SuppressWarnings("unchecked")
    public ItemPrice(Map<String, Object> values) {
        super(values);

        // An empty map yields the same state as the default constructor: an empty list and null
        // amounts and manual value.
        if (values.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_applications = new ContentDataList<>(this);
            return;
        }

        Object amountValue = values.remove(PROPERTY_AMOUNT);
        if (amountValue != null) {
            this.m_amount = this.checkProperty(PROPERTY_AMOUNT, null, (PriceAmount) amountValue);
        }
        Object amountBeforeValue = values.remove(PROPERTY_AMOUNTBEFORE);
        if (amountBeforeValue != null) {
            this.m_amountBefore = this.checkProperty(PROPERTY_AMOUNTBEFORE, null, (PriceAmount) amountBeforeValue);
        }
        Object applicationsValue = values.remove(PROPERTY_APPLICATIONS);
        if (applicationsValue != null) {
            // The stored value is cast to DataList for checkProperty, and the result is cast back
            // to ContentDataList; a value of another runtime type fails with a ClassCastException.
            this.m_applications = (ContentDataList<PriceApplication>) this.checkProperty(PROPERTY_APPLICATIONS, null,
                    (DataList<PriceApplication>) applicationsValue);
        } else {
            // A missing applications key still produces an empty list, so the final field is set
            // and non-null.
            this.m_applications = new ContentDataList<>(this);
        }
        Object manualValueValue = values.remove(PROPERTY_MANUALVALUE);
        if (manualValueValue != null) {
            this.m_manualValue = this.checkProperty(PROPERTY_MANUALVALUE, null, (ManualPrice) manualValueValue);
        }
    }

    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }

        if (((object == null) || !(object instanceof ItemPrice))) {
            return false;
        }

        // This is the same comparison as looseEquals except for the strict flag.
        return this.attributesEquals((ItemPrice) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }

        if (((object == null) || !(object instanceof ItemPrice))) {
            return false;
        }

        return this.attributesEquals((ItemPrice) object, false);
    }

    /**
     * used to compare if the attribute values are equal or not
     */
    protected boolean attributesEquals(ItemPrice object, boolean strict) {
        // Compares amount, amountBefore, applications and manualValue in that order, returning
        // false at the first mismatch and only then consulting the parent.
        if (!CompareHelper.strictOrLooseEquals(this.m_amount, object.m_amount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_amountBefore, object.m_amountBefore, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_applications, object.m_applications, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_manualValue, object.m_manualValue, strict)) {
            return false;
        }
        return super.attributesEquals(object, strict);
    }

    /**
     * amount from this price
     */
    public PriceAmount getAmount() {
        return this.m_amount;
    }

    /**
     * amountBefore from this price
     */
    public PriceAmount getAmountBefore() {
        return this.m_amountBefore;
    }

    /**
     * The price applications of this price.
     */
    public DataList<PriceApplication> getApplications() {
        return this.m_applications;
    }

    /**
     * Sets the manual pricing value.
     */
    public void setManualValue(ManualPrice manualValue) {
        // If checkImmutable throws, m_manualValue is left untouched.
        this.checkImmutable();
        // The lambda is the only place the field is written after construction;
        // checkAndSetChangedValue receives the old and new values along with it.
        checkAndSetChangedValue(ItemPrice.PROPERTY_MANUALVALUE, this.m_manualValue, manualValue,
                (ManualPrice newValue) -> this.m_manualValue = newValue);
    }

    /**
     * The manual pricing value.
     */
    public ManualPrice getManualValue() {
        return this.m_manualValue;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // All four properties are registered here, including the applications list.
        checkForObserving(observing, ItemPrice.PROPERTY_AMOUNT, this.m_amount);
        checkForObserving(observing, ItemPrice.PROPERTY_AMOUNTBEFORE, this.m_amountBefore);
        checkForObserving(observing, ItemPrice.PROPERTY_APPLICATIONS, this.m_applications);
        checkForObserving(observing, ItemPrice.PROPERTY_MANUALVALUE, this.m_manualValue);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (this.m_amount != null) {
            serializer.serializeValue(ItemPrice.PROPERTY_AMOUNT, this.m_amount);
        }
        if (this.m_amountBefore != null) {
            serializer.serializeValue(ItemPrice.PROPERTY_AMOUNTBEFORE, this.m_amountBefore);
        }
        // The applications list is written even when empty, while the other three properties are
        // omitted when null.
        serializer.serializeValue(ItemPrice.PROPERTY_APPLICATIONS, this.m_applications);
        if (this.m_manualValue != null) {
            serializer.serializeValue(ItemPrice.PROPERTY_MANUALVALUE, this.m_manualValue);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The @type tag comes before this class's properties and the parent's.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ItemPrice");
        this.serializeToNFON(serializer);
    }

}
