/*
 * Price entry for one resource: an optional base QuantityBasedPrice, a list of graduated
 * QuantityBasedPrice entries, a gross flag, tax info and a set of tax references. Apart from the
 * copy constructor, every constructor creates empty graduatedPrices and taxes collections when
 * none is supplied, and taxInfo gets a new ItemTax. basePrice, priceIsGross and resource may stay
 * null. Cloning deep-copies basePrice, graduatedPrices, taxInfo and taxes, and those same four are
 * observed for changes, while priceIsGross and resource are shared. Equality and serialization
 * follow the field order, and the two collections are written even when empty.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.jobs.orders.ItemTax;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ResourcePrice extends SimpleDataObject implements SupportsNFON {
    /**
     * Property name constants; like QuantityBasedPrice, the methods below repeat these names as
     * literals.
     */
    protected static final String PROPERTY_BASEPRICE = "basePrice";
    protected static final String PROPERTY_GRADUATEDPRICES = "graduatedPrices";
    protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
    protected static final String PROPERTY_RESOURCE = "resource";
    protected static final String PROPERTY_TAXES = "taxes";
    protected static final String PROPERTY_TAXINFO = "taxInfo";

    private static final long serialVersionUID = 20170223154954176L;

    @NFON_READ
    private QuantityBasedPrice m_basePrice;

    /**
     * Final, so every constructor must assign it. It is constructed with this object as argument,
     * unlike taxes, which is a plain DataSet.
     */
    @NFON_READ
    private final ContentDataList<QuantityBasedPrice> m_graduatedPrices;

    @NFON_READ
    private Boolean m_priceIsGross;

    @NFON_READ
    private PDORef<? extends Resource> m_resource;

    @NFON_READ
    private ItemTax m_taxInfo;

    @NFON_READ
    private final DataSet<PDORef<Tax>> m_taxes;

    /**
     * Only taxInfo gets a default here; the two final collections are created separately in each
     * constructor because a helper method cannot assign final fields.
     */
    private final void _setupPropertyDefaults() {
        m_taxInfo = new ItemTax();
    }

    public ResourcePrice() {
        super();
        _setupPropertyDefaults();
        m_graduatedPrices = new ContentDataList<QuantityBasedPrice>(this);
        m_taxes = new DataSet<PDORef<Tax>>();
    }

    /**
     * The resource is set only when non-null. m_resource is still null at this point, so
     * checkProperty gets null as its middle argument, as in the other constructors.
     */
    public ResourcePrice(final PDORef<? extends Resource> resource) {
        super();
        _setupPropertyDefaults();
        m_graduatedPrices = new ContentDataList<QuantityBasedPrice>(this);
        m_taxes = new DataSet<PDORef<Tax>>();
        if (resource != null)
            m_resource = (PDORef<? extends Resource>) checkProperty("resource", m_resource, resource);
    }

    /**
     * Copy constructor for cloning: the four nested values are cloned with the same options and
     * passed through checkProperty, while priceIsGross and resource are the same objects as in the
     * source.
     */
    protected ResourcePrice(final ResourcePrice from, final int copyOptions) {
        super(from, copyOptions);
        m_basePrice = checkProperty("basePrice", null, N4Object.cloneCopy(from.m_basePrice, copyOptions));
        m_graduatedPrices = checkProperty("graduatedPrices", null, N4Object.cloneCopy(from.m_graduatedPrices, copyOptions));
        m_priceIsGross = from.m_priceIsGross;
        m_resource = from.m_resource;
        m_taxInfo = checkProperty("taxInfo", null, N4Object.cloneCopy(from.m_taxInfo, copyOptions));
        m_taxes = checkProperty("taxes", null, N4Object.cloneCopy(from.m_taxes, copyOptions));
    }

    @Override
    protected N4Object _createClone(final int options) {
        return new ResourcePrice(this, options);
    }

    /**
     * An empty map after the super call gives the same state as the no-arg constructor. Otherwise
     * each key is removed from the caller's map, and every branch assigns both final collections,
     * with a fresh empty one when its key is missing.
     */
    public ResourcePrice(final Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            m_graduatedPrices = new ContentDataList<QuantityBasedPrice>(this);
            m_taxes = new DataSet<PDORef<Tax>>();
            return;
        }
        Object tmpObj;
        tmpObj = properties.remove("basePrice");
        if (tmpObj != null)
            m_basePrice = (QuantityBasedPrice) checkProperty("basePrice", null, tmpObj);
        tmpObj = properties.remove("graduatedPrices");
        if (tmpObj != null)
            m_graduatedPrices = (ContentDataList<QuantityBasedPrice>) checkProperty("graduatedPrices", null, tmpObj);
        else
            m_graduatedPrices = new ContentDataList<QuantityBasedPrice>(this);
        tmpObj = properties.remove("priceIsGross");
        if (tmpObj != null)
            m_priceIsGross = (Boolean) checkProperty("priceIsGross", null, tmpObj);
        tmpObj = properties.remove("resource");
        if (tmpObj != null)
            m_resource = (PDORef<? extends Resource>) checkProperty("resource", null, tmpObj);
        // A missing taxInfo falls back to a new ItemTax, matching _setupPropertyDefaults.
        tmpObj = properties.remove("taxInfo");
        if (tmpObj != null)
            m_taxInfo = (ItemTax) checkProperty("taxInfo", null, tmpObj);
        else
            m_taxInfo = new ItemTax();
        tmpObj = properties.remove("taxes");
        if (tmpObj != null)
            m_taxes = (DataSet<PDORef<Tax>>) checkProperty("taxes", null, tmpObj);
        else
            m_taxes = new DataSet<PDORef<Tax>>();
    }

    @Override
    public boolean strictEquals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof ResourcePrice))
            return false;
        return attributesEquals((ResourcePrice) o, true);
    }

    @Override
    public boolean looseEquals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof ResourcePrice))
            return false;
        return attributesEquals((ResourcePrice) o, false);
    }

    /**
     * The first differing field returns false in the order basePrice, graduatedPrices,
     * priceIsGross, resource, taxInfo, taxes, and the superclass attributes are checked last.
     */
    protected boolean attributesEquals(final ResourcePrice o, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_basePrice, o.m_basePrice, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_graduatedPrices, o.m_graduatedPrices, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, o.m_priceIsGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_resource, o.m_resource, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_taxInfo, o.m_taxInfo, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_taxes, o.m_taxes, strict))
            return false;
        return super.attributesEquals(o, strict);
    }

    public QuantityBasedPrice getBasePrice() {
        return m_basePrice;
    }

    /**
     * Returns the field itself typed as DataList, so changes a caller makes to the returned list
     * go straight into this price.
     */
    public DataList<QuantityBasedPrice> getGraduatedPrices() {
        return m_graduatedPrices;
    }

    public Boolean getPriceIsGross() {
        return m_priceIsGross;
    }

    public PDORef<? extends Resource> getResource() {
        return m_resource;
    }

    public ItemTax getTaxInfo() {
        return m_taxInfo;
    }

    /**
     * Also returns the live set, so callers add or remove tax references on it directly.
     */
    public DataSet<PDORef<Tax>> getTaxes() {
        return m_taxes;
    }

    /**
     * Registers the four nested values with checkForObserving; priceIsGross and resource are not
     * registered.
     */
    @Override
    protected void observingChanged(final boolean enabled) {
        checkForObserving(enabled, "basePrice", m_basePrice);
        checkForObserving(enabled, "graduatedPrices", m_graduatedPrices);
        checkForObserving(enabled, "taxInfo", m_taxInfo);
        checkForObserving(enabled, "taxes", m_taxes);
        super.observingChanged(enabled);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
        if (m_basePrice != null)
            nfonSerializer.serializeValue("basePrice", m_basePrice);
        // Written with no null check, relying on the constructors having set the collection, so an
        // empty list still appears in the output.
        nfonSerializer.serializeValue("graduatedPrices", m_graduatedPrices);
        if (m_priceIsGross != null)
            nfonSerializer.serializeValue("priceIsGross", m_priceIsGross);
        if (m_resource != null)
            nfonSerializer.serializeValue("resource", m_resource);
        if (m_taxInfo != null)
            nfonSerializer.serializeValue("taxInfo", m_taxInfo);
        // Like graduatedPrices, taxes is written every time, and the inherited properties follow
        // it.
        nfonSerializer.serializeValue("taxes", m_taxes);
        super.serializeToNFON(nfonSerializer);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
        // serialize the object type
        nfonSerializer.serializeValue("@type", "n4.metacompany.saleschannel.ResourcePrice");
        // serialize all properties
        serializeToNFON(nfonSerializer);
    }

}
