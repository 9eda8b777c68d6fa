/*
 * Abstract base for price adjustments on an item, adding to PriceAdjustment a set of adjustment
 * applications taken from the order and an optional quantity amount. Each constructor runs the
 * matching PriceAdjustment constructor first and then creates or fills the applicationsFromOrder
 * set, which is final and non-null afterwards. The quantity amount has no setter and is filled
 * only by deserialization or copied from a source. Concrete subclasses such as ItemMarkup supply
 * _createClone and the @type tag, and they call these constructors and serializeToNFON.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class ItemPriceAdjustment extends PriceAdjustment implements SupportsNFON {

    protected static final String PROPERTY_APPLICATIONSFROMORDER = "applicationsFromOrder";

    protected static final String PROPERTY_QUANTITYAMOUNT = "quantityAmount";

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 20170223154953487L;

    /**
     * Final and set in every constructor path, either to a new empty set, a cloned copy or the
     * deserialized set.
     */
    @NFON_READ
    private final ContentDataSet<PriceAdjustmentApplication> m_applicationsFromOrder;

    /**
     * The wildcard type means any kind of quantity is accepted; the field is null when absent.
     */
    @NFON_READ
    private Quantity<?> m_quantityAmount;

    /**
     * default property values
     */
    private final void _setupPropertyDefaults() {
    }

    /**
     * Default constructor setting properties to default values
     */
    public ItemPriceAdjustment() {
        _setupPropertyDefaults();
        this.m_applicationsFromOrder = new ContentDataSet<>(this);
    }

    /**
     * Constructor using properties and using default for other properties
     */
    public ItemPriceAdjustment(DataSet<PriceAdjustmentApplication> applicationsFromOrder, DataSet<PriceAdjustmentApplication> applications) {
        // The regular applications go to the parent, while the order applications are added into a
        // new set created here.
        super(applications);
        _setupPropertyDefaults();
        this.m_applicationsFromOrder = new ContentDataSet<>(this);
        if (applicationsFromOrder != null) {
            // A null argument leaves the set empty instead of failing.
            this.m_applicationsFromOrder.addAll(applicationsFromOrder);
        }
    }

    /**
     * Constructor to create a copy
     */
    @SuppressWarnings("unchecked")
    protected ItemPriceAdjustment(ItemPriceAdjustment source, int desiredScope) {
        super(source, desiredScope);

        // The set goes through cloneCopy with the requested scope, but the quantity below is
        // shared with the source by reference.
        this.m_applicationsFromOrder = checkProperty(ItemPriceAdjustment.PROPERTY_APPLICATIONSFROMORDER, null,
                cloneCopy(source.m_applicationsFromOrder, desiredScope));
        this.m_quantityAmount = source.m_quantityAmount;
    }

    /**
     * Constructor for de-serialization
     */
    @SuppressWarnings("unchecked")
    public ItemPriceAdjustment(Map<String, Object> values) {
        // The parent constructor reads its keys first; the keys read below are removed from the
        // caller's map.
        super(values);

        // An empty map gives an empty set and a null quantity.
        if (values.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_applicationsFromOrder = new ContentDataSet<>(this);
            return;
        }

        Object applicationsFromOrderValue = values.remove(PROPERTY_APPLICATIONSFROMORDER);
        if (applicationsFromOrderValue != null) {
            this.m_applicationsFromOrder = (ContentDataSet<PriceAdjustmentApplication>) this.checkProperty(
                    PROPERTY_APPLICATIONSFROMORDER, null, (DataSet<PriceAdjustmentApplication>) applicationsFromOrderValue);
        } else {
            // Keeps the final set non-null when the key is absent.
            this.m_applicationsFromOrder = new ContentDataSet<>(this);
        }
        Object quantityAmountValue = values.remove(PROPERTY_QUANTITYAMOUNT);
        if (quantityAmountValue != null) {
            this.m_quantityAmount = this.checkProperty(PROPERTY_QUANTITYAMOUNT, null, (Quantity<?>) quantityAmountValue);
        }
    }

    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }

        if (((object == null) || !(object instanceof ItemPriceAdjustment))) {
            return false;
        }

        return this.attributesEquals((ItemPriceAdjustment) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }

        if (((object == null) || !(object instanceof ItemPriceAdjustment))) {
            return false;
        }

        return this.attributesEquals((ItemPriceAdjustment) object, false);
    }

    /**
     * used to compare if the attribute values are equal or not
     */
    protected boolean attributesEquals(ItemPriceAdjustment object, boolean strict) {
        // The order applications are compared before the quantity, and the first difference
        // returns false without reaching the parent.
        if (!CompareHelper.strictOrLooseEquals(this.m_applicationsFromOrder, object.m_applicationsFromOrder, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityAmount, object.m_quantityAmount, strict)) {
            return false;
        }
        return super.attributesEquals(object, strict);
    }

    /**
     * The PriceAdjustmentApplications coming from the original order.
     */
    public DataSet<PriceAdjustmentApplication> getApplicationsFromOrder() {
        return this.m_applicationsFromOrder;
    }

    /**
     * quantityAmount from this priceAdjustment
     */
    public Quantity<?> getQuantityAmount() {
        return this.m_quantityAmount;
    }
    
    @Override
    protected void observingChanged(boolean observing) {
        // Only the set is registered for observation; the quantity amount is not passed to
        // checkForObserving.
        checkForObserving(observing, ItemPriceAdjustment.PROPERTY_APPLICATIONSFROMORDER, this.m_applicationsFromOrder);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // The set is written even when empty, unlike the quantity, which is omitted when null; the
        // parent's properties follow.
        serializer.serializeValue(ItemPriceAdjustment.PROPERTY_APPLICATIONSFROMORDER, this.m_applicationsFromOrder);
        if (this.m_quantityAmount != null) {
            serializer.serializeValue(ItemPriceAdjustment.PROPERTY_QUANTITYAMOUNT, this.m_quantityAmount);
        }
        super.serializeToNFON(serializer);
    }

    
}
