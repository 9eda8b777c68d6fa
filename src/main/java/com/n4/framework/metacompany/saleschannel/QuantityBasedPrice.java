/*
 * Value object that pairs an item price with a per-unit money amount and a quantity, and
 * ResourcePrice uses it for base and graduated prices. priceInfo gets a new ItemPrice whenever a
 * constructor has no value for it. It is the only field deep-copied on clone and registered for
 * change observing, while copies share pricePerUnit and quantity by reference. Equality compares
 * the three fields in strict or loose mode and then the inherited ones. Serialization writes the
 * type tag, then the non-null fields, then the superclass data.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class QuantityBasedPrice extends SimpleDataObject implements SupportsNFON {
    /**
     * Property name constants; the code below uses the same strings as literals, so renaming a
     * property means changing both.
     */
    protected static final String PROPERTY_PRICEINFO = "priceInfo";
    protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
    protected static final String PROPERTY_QUANTITY = "quantity";

    private static final long serialVersionUID = 20170223154954173L;

    @NFON_READ
    private ItemPrice m_priceInfo;

    @NFON_READ
    private Money m_pricePerUnit;

    @NFON_READ
    private Quantity<?> m_quantity;

    /**
     * Only priceInfo has a default; pricePerUnit and quantity stay null until a map supplies them.
     */
    private final void _setupPropertyDefaults() {
        m_priceInfo = new ItemPrice();
    }

    public QuantityBasedPrice() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Copy constructor used by cloning: priceInfo is cloned with the same copy options and passed
     * through checkProperty, while pricePerUnit and quantity refer to the same objects as in the
     * source.
     */
    protected QuantityBasedPrice(final QuantityBasedPrice from, final int copyOptions) {
        super(from, copyOptions);
        m_priceInfo = checkProperty("priceInfo", null, N4Object.cloneCopy(from.m_priceInfo, copyOptions));
        m_pricePerUnit = from.m_pricePerUnit;
        m_quantity = from.m_quantity;
    }

    @Override
    protected N4Object _createClone(final int options) {
        return new QuantityBasedPrice(this, options);
    }

    /**
     * An empty map after the superclass has taken its entries gives the same state as the no-arg
     * constructor. Otherwise each key is removed from the map and passed through checkProperty
     * before the cast. A missing priceInfo falls back to a new ItemPrice, and a missing
     * pricePerUnit or quantity stays null.
     */
    public QuantityBasedPrice(final Map<String, Object> properties) {
        // first let super-type check for properties ...
        super(properties);
        // if there are no properties for the rest of this, we're done
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object tmpObj;
        // get property "priceInfo"
        tmpObj = properties.remove("priceInfo");
        if (tmpObj != null)
            m_priceInfo = (ItemPrice) checkProperty("priceInfo", null, tmpObj);
        else
            m_priceInfo = new ItemPrice();
        // get property "pricePerUnit"
        tmpObj = properties.remove("pricePerUnit");
        if (tmpObj != null)
            m_pricePerUnit = (Money) checkProperty("pricePerUnit", null, tmpObj);
        // get property "quantity"
        tmpObj = properties.remove("quantity");
        if (tmpObj != null)
            m_quantity = (Quantity) checkProperty("quantity", null, tmpObj);
    }

    /**
     * Identity returns true at once. Anything that is not a QuantityBasedPrice, null included, is
     * unequal, but subclass instances pass the instanceof test.
     */
    @Override
    public boolean strictEquals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof QuantityBasedPrice))
            return false;
        return attributesEquals((QuantityBasedPrice) o, true);
    }

    @Override
    public boolean looseEquals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof QuantityBasedPrice))
            return false;
        return attributesEquals((QuantityBasedPrice) o, false);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false, so the
     * superclass attributes are compared only when all three fields here match.
     */
    protected boolean attributesEquals(final QuantityBasedPrice o, final boolean strict) {
        // compare values of attributes according to equality assertion (strict or loose)
        if (!CompareHelper.strictOrLooseEquals(m_priceInfo, o.m_priceInfo, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, o.m_pricePerUnit, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_quantity, o.m_quantity, strict))
            return false;
        return super.attributesEquals(o, strict);
    }

    public ItemPrice getPriceInfo() {
        return m_priceInfo;
    }

    public Money getPricePerUnit() {
        return m_pricePerUnit;
    }

    public Quantity<?> getQuantity() {
        return m_quantity;
    }

    /**
     * Only priceInfo is registered for observing; pricePerUnit and quantity are not watched for
     * changes.
     */
    @Override
    protected void observingChanged(final boolean enabled) {
        // register observing callback for property "priceInfo"
        checkForObserving(enabled, "priceInfo", m_priceInfo);
        super.observingChanged(enabled);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
        // Output order is priceInfo, pricePerUnit, quantity and then the inherited properties. A
        // missing key is read back by the map constructor as a new ItemPrice for priceInfo and as
        // null for the other two.
        if (m_priceInfo != null)
            nfonSerializer.serializeValue("priceInfo", m_priceInfo);
        if (m_pricePerUnit != null)
            nfonSerializer.serializeValue("pricePerUnit", m_pricePerUnit);
        if (m_quantity != null)
            nfonSerializer.serializeValue("quantity", m_quantity);
        super.serializeToNFON(nfonSerializer);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
        // serialize the object type
        nfonSerializer.serializeValue("@type", "n4.metacompany.saleschannel.QuantityBasedPrice");
        // serialize all properties
        serializeToNFON(nfonSerializer);
    }

}
