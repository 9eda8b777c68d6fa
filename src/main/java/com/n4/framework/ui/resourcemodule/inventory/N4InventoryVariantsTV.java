/*
 * Holds one row of variant data for an inventory view, in one of two modes fixed at construction.
 * Price mode keeps the current and starting unit price plus an availability flag. Inventory mode
 * keeps stock per storage location as parallel lists of starting and current quantities. The
 * constructor registers the row as a change listener on the resource and makes both observed, so
 * price and orderability changes on the resource reach the row's setters; dispose removes that
 * registration. convertInstanceForTemplate2Columns turns a row into a titled-column template
 * value, and setTitle, setValue and setAdditionalValue route each piece to a column by index.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.inventory.ResourceVariantInventoryTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.List;

final class N4InventoryVariantsTV extends CustomDataObject
{

    private static final long serialVersionUID = -328369084730442108L;

    /**
     * Resource this row follows. The constructor registers the row as its change listener, and
     * every value shown in the template is read from it or derived from it.
     */
    private Resource m_resource;

    /**
     * Price read in the constructor. Only setOldPrice changes it, so it keeps the starting price
     * while m_price follows the resource, and the template shows it as a second line whenever the
     * two differ.
     */
    private Money m_oldPrice;

    private Money m_price;

    /**
     * Decides which fields are filled. In price mode the three lists stay empty; in inventory mode
     * m_price, m_oldPrice and m_available stay null.
     */
    private final boolean m_forPrice;

    /**
     * Locations in column order. Index i here, in m_wasInventory and in m_inventory always refers
     * to the same location, and all three have the same length.
     */
    private DataList<StorageLocation> m_allLocations = new DataList<StorageLocation>();

    /**
     * Stock per location as read in the constructor, with 0 for a location that has no storage
     * record for the resource.
     */
    private DataList<Long> m_wasInventory = new DataList<Long>();

    /**
     * Starts with the same values as m_wasInventory but is a separate list, so changes to it leave
     * the starting values intact for comparison.
     */
    private DataList<Long> m_inventory = new DataList<Long>();

    /**
     * TRUE or FALSE in price mode and null in inventory mode; the template conversion unboxes it
     * only in price mode.
     */
    private Boolean m_available;

    public N4InventoryVariantsTV(Resource resource, List<StorageLocation> allLocations, boolean forPrice)
    {
        // Registering before the fields are set lets onChanged refresh price and availability from
        // the resource later; dispose must be called to undo this and the observe(true) below.
        resource.addChangeListener(this);
        resource.observe(true);
        m_resource = resource;
        m_forPrice = forPrice;
        if (forPrice)
        {
            // Price
            m_oldPrice = resource.getPricePerUnit();
            // Goes through setPrice so the price starts equal to m_oldPrice, which means no "price
            // before" line appears until the price changes.
            setPrice(m_oldPrice);
            // Availability
            m_available = (StatusHelper.toStatusType(resource.getAvailabilityStatus()) == AvailabilityStatusType.AVAILABLE) ? Boolean.TRUE : Boolean.FALSE;
        }
        else
        {
            // Inventory
            if (resource instanceof QuantityBasedResource)
            {
                final QuantityBasedResource qbResource = (QuantityBasedResource)resource;
                m_allLocations.pushAll(allLocations);

                for (final StorageLocation location : allLocations)
                {
                    final ResourceStorageLocation resSL = ResourcesHelper.resourceStorageLocation(qbResource, location.getID());
                    // A location without a storage record for this resource counts as 0. Example:
                    // locations A and B with 5 in stock at A only give [5, 0] in both lists.
                    final Long quantity = ((resSL == null) ? Long.valueOf(0) : resSL.getKpi().getCurrentStock());
                    m_wasInventory.push(quantity);
                    m_inventory.push(quantity);
                }
            }
        }
        // Runs after the lists are filled; observingChanged then passes the same flag on to the
        // three lists.
        this.observe(true);
    }

    public void dispose()
    {
        // Counterpart of addChangeListener and observe in the constructor. After this call the row
        // no longer follows resource changes.
        m_resource.removeChangeListener(this);
        m_resource.observe(false);
    }

    @Override
    public void onChanged(Event event) {
        if (event instanceof ChangeEvent) {
            // Only ChangeEvents with a non-null selector are handled; the selector is matched by
            // prefix, and the new value is read back from the resource rather than from the event.
            final String selector = ((ChangeEvent)event).selector;
            if (selector != null)
            {
                if (selector.startsWith("pricePerUnit")) {
                    // Only m_price follows the resource; m_oldPrice stays as it was, so the
                    // difference to the starting price persists.
                    setPrice(m_resource.getPricePerUnit());
                } else if (selector.startsWith("canBeOrdered")) {
                    setAvailable(m_resource.getCanBeOrdered());
                }
            }
        }

        // The superclass is called for every event, whether or not it was handled above.
        super.onChanged(event);
    }

    public Resource getResource()
    {
        return m_resource;
    }

    public DataList<StorageLocation> getAllLocations()
    {
        return m_allLocations;
    }

    public boolean isForPrice()
    {
        return m_forPrice;
    }

    public DataList<Long> getWasInventory()
    {
        return m_wasInventory;
    }

    public DataList<Long> getInventory()
    {
        return m_inventory;
    }

    public void setPrice(final Money price)
    {
        // The value is passed to checkAndSetChangedValue under the key "price" rather than
        // assigned directly; the lambda performs the actual assignment. The other two setters
        // follow the same pattern.
        this.checkAndSetChangedValue("price", m_price, price, (final Money newValue) -> { m_price = newValue; });
    }

    public Money getPrice()
    {
        return m_price;
    }

    public void setOldPrice(final Money oldPrice)
    {
        this.checkAndSetChangedValue("oldPrice", m_oldPrice, oldPrice, (final Money newValue) -> { m_oldPrice = newValue; });
    }

    public Money getOldPrice()
    {
        return m_oldPrice;
    }

    public void setAvailable(final Boolean available)
    {
        this.checkAndSetChangedValue("available", m_available, available, (final Boolean newValue) -> { m_available = newValue; });
    }

    public Boolean getAvailable()
    {
        return m_available;
    }

    // ---------------------------------------------------
    //        Observing support
    // ---------------------------------------------------
    @Override
    protected void observingChanged(final boolean becomeObserved)
    {
        // Each list is passed on together with its key, so the lists follow the row's observed
        // state. The price and availability fields are not lists and are not included.
        checkForObserving(becomeObserved, "allLocations", m_allLocations);
        checkForObserving(becomeObserved, "wasInventory", m_wasInventory);
        checkForObserving(becomeObserved, "inventory",    m_inventory);

        super.observingChanged(becomeObserved);
    }

    // -----------------------------------------------------------------------------------------------
    //    Equality support
    // -----------------------------------------------------------------------------------------------
    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj == null) || !(obj instanceof N4InventoryVariantsTV))
        {
            return false;
        }

        return attributesEquals((N4InventoryVariantsTV)obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj == null) || !(obj instanceof N4InventoryVariantsTV))
        {
            return false;
        }
        return attributesEquals((N4InventoryVariantsTV)obj, false);
    }

    protected boolean attributesEquals(final N4InventoryVariantsTV N4InventoryVariantsTV, final boolean strictMode)
    {
        // All eight fields are compared in the same strict or loose mode, and the superclass is
        // asked only once every one of them matches; the first mismatch returns false.
        if (!CompareHelper.strictOrLooseEquals(m_resource, N4InventoryVariantsTV.m_resource, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_allLocations, N4InventoryVariantsTV.m_allLocations, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_forPrice, N4InventoryVariantsTV.m_forPrice, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_wasInventory, N4InventoryVariantsTV.m_wasInventory, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_inventory, N4InventoryVariantsTV.m_inventory, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_price, N4InventoryVariantsTV.m_price, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_oldPrice, N4InventoryVariantsTV.m_oldPrice, strictMode))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_available, N4InventoryVariantsTV.m_available, strictMode))
        {
            return false;
        }

        return super.attributesEquals(N4InventoryVariantsTV, strictMode);
    }


    // -----------------------------------------------------------------------------------------------
    //        Copy Support
    // -----------------------------------------------------------------------------------------------


    @Override
    protected N4Object _createClone(final int option) {
        // Any clone option throws, so rows cannot be copied through the framework's copy support.
        throw new IllegalCloneCopyCallException(getClass(), option);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Nothing is serialized
    }

    public static final N4TemplateValueWithTemplateID convertInstanceForTemplate2Columns(final N4InventoryVariantsTV cdo, final N4InventoryManagmentViewController delegate)
    {
        // Builds a new template value from the row's current fields on every call, so each call
        // reflects the latest price, availability and stock.
        final ResourceVariantInventoryTemplateValue variantTV = new ResourceVariantInventoryTemplateValue();
        variantTV.setName(cdo.m_resource.getName());
        // Joins the names of the features of type VARIANT_DEFINING_PRODUCT_FEATURE in feature
        // order; other feature types are skipped, and a resource with none gives an empty size
        // text.
        final StringBuilder sizeSB = new StringBuilder(40);
        for (final ResourceFeature feature : cdo.m_resource.getFeatures())
        {
            if (feature.getType() == ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE)
            {
                N4TemplateConversionHelper.appendJoin(sizeSB, N4CoreHelper.nameFromDataObject(feature));
            }
        }
        variantTV.setSize(sizeSB.toString());

        if (cdo.m_forPrice)
        {
            variantTV.setColumn1Title(I18N.translate("n4.applications.enforePOS.inventory.templateValue.variants.price"));
            variantTV.setColumn2Title(I18N.translate("n4.applications.enforePOS.inventory.templateValue.variants.available"));

            final Money price = cdo.m_price;
            // A null price is shown as the translated "na" text rather than as formatted money.
            variantTV.setColumn1Value((price != null) ? FormatHelper.formatMoney(price) : I18N.translate("n4.applications.enforePOS.inventory.templateValue.variants.na"));
            // The previous price appears only when equalsValueTo reports a difference. Example: a
            // starting price of 10.00 and a current price of 12.00 show 12.00 with 10.00 as the
            // "price before" line.
            if (!CompareHelper.equalsValueTo(cdo.m_price, cdo.m_oldPrice)) {
                final Money oldPrice = cdo.m_oldPrice;
                variantTV.setColumn1AdditionalValue(
                    I18N.translateWithParams(
                        "n4.applications.enforePOS.inventory.templateValue.variants.priceBefore",
                        I18N.asParameterMap(
                            "price",
                            (oldPrice != null) ? FormatHelper.formatMoney(oldPrice) : I18N.translate("n4.applications.enforePOS.inventory.templateValue.variants.na")
                        )
                    )
                );
            }

            // Unboxes m_available, which the constructor always sets in price mode.
            variantTV.setColumn2Value(I18N.translate(cdo.m_available.booleanValue() ? "n4.applications.enforePOS.inventory.templateValue.variants.available.yes" : "n4.applications.enforePOS.inventory.templateValue.variants.available.no"));
        }
        else
        {
            // One column per existing location is filled, within max(2, locations). The setters
            // only fill indexes 0 to 2, so columns beyond the third never reach the template.
            final int columns = Math.max(2, cdo.m_allLocations.size());

            int column = 0;

            // Because columns is never smaller than the number of locations, the loop runs once
            // per location. Example: one location gives columns = 2, but only column 0 is filled.
            for (; column < columns && column < cdo.m_allLocations.size(); ++column)
            {
                final String location = cdo.m_allLocations.get(column).getPlace().getName();
                setTitle(variantTV, location, column);

                // Unboxes both lists at the same index, which works because the constructor fills
                // them in step with m_allLocations.
                final long inventory = cdo.m_inventory.get(column);
                final long wasInventory = cdo.m_wasInventory.get(column);
                setValue(variantTV, delegate.formatKpiValueForChangeLog(inventory), column);
                // The old stock goes into the additional value only when it differs. Example:
                // current 7 and starting 5 show 7 with 5 below it, both formatted by the delegate.
                if (inventory != wasInventory)
                {
                    setAdditionalValue(variantTV, delegate.formatKpiValueForChangeLog(wasInventory), column);
                }
            }
        }

        // Both modes use the same template ID.
        return new N4TemplateValueWithTemplateID(variantTV, "n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue.columns2");
    }

    public static final void setTitle(final ResourceVariantInventoryTemplateValue cdo, final String title, final int column)
    {
        // Index 0 goes to column 1, index 1 to column 2 and index 2 to column 3; any other index
        // is ignored. setValue and setAdditionalValue use the same mapping.
        switch (column)
        {
            case 0:
                cdo.setColumn1Title(title);
                break;
            case 1:
                cdo.setColumn2Title(title);
                break;
            case 2:
                cdo.setColumn3Title(title);
                break;
        }
    }

    public static final void setValue(final ResourceVariantInventoryTemplateValue cdo, final String value, final int column)
    {
        switch (column)
        {
            case 0:
                cdo.setColumn1Value(value);
                break;
            case 1:
                cdo.setColumn2Value(value);
                break;
            case 2:
                cdo.setColumn3Value(value);
                break;
        }
    }

    public static final void setAdditionalValue(final ResourceVariantInventoryTemplateValue cdo, final String additionalValue, final int column)
    {
        switch (column)
        {
            case 0:
                cdo.setColumn1AdditionalValue(additionalValue);
                break;
            case 1:
                cdo.setColumn2AdditionalValue(additionalValue);
                break;
            case 2:
                cdo.setColumn3AdditionalValue(additionalValue);
                break;
        }
    }
}
