/*
 * Wraps one sales type for the register settings. For pickup, it copies the pickup types, the
 * default pickup type and the enforce-at-resource flag from path selectors into its own fields.
 * refetchSelectors reloads each selector from its root and merges the result, resetOptions clears
 * the copied values, and getTemplateValue turns the state into a one- or two-line display value.
 * Equality compares the sales type, the three copied values and the inherited attributes, either
 * strictly or loosely. Serializing writes nothing, and cloning always throws.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

import java.io.IOException;
import java.util.Iterator;
import java.util.stream.Collectors;

/**
 * CDO für einen Verkaufstyp. Bei salesType=Pickup ist er ein Wrapper um mehrere
 * Selektoren:
 * pickupTypes (Pickup Typen die bei Pickup verfügbar sind)
 * pickupDefault (Pickup Typ der als Default gilt)
 * enforcePickupAtResource (Option, bei Pickup eine Resource anzugeben)
 */
class N4SalesRegisterSalesTypeCDO extends CustomDataObject {
    private static final long serialVersionUID = -8261647291777538733L;
    /**
     * Fixed at construction; for non-pickup types it is the only field that gets set.
     */
    private final SalesType                            m_salesType;
    /**
     * Local copy of the selected pickup types; it stays null unless the object is built for the
     * pickup sales type, and the null checks below rely on that.
     */
    private       DataEnumSet<PickupType>              m_pickupTypes;
    private       PickupType                           m_pickupDefault;
    private       Boolean                              m_enforcePickupAtResource;
    /**
     * Selectors are stored only for pickup; a null selector makes refetchSelectors and
     * getTemplateValue skip its part.
     */
    private       PathSelector<DataEnumSet<PickupType>> m_pickupTypesSelector;
    private       PathSelector<PickupType>              m_pickupDefaultSelector;
    private       PathSelector<Boolean>                 m_enforcePickupAtResourceSelector;

    /**
     * Used for non-pickup types: every pickup field stays null, so the template value is a single
     * line.
     */
    N4SalesRegisterSalesTypeCDO(final SalesType salesType) {
        m_salesType = salesType;
    }

    /**
     * For pickup, a fresh empty set is created and filled right away from the selectors; for any
     * other sales type the selectors are ignored.
     */
    N4SalesRegisterSalesTypeCDO(final SalesType salesType, final DataEnumSet<PickupType> pickupTypes, final PathSelector<DataEnumSet<PickupType>> pickupTypesSelector, final PathSelector<PickupType> pickupDefaultSelector, final PathSelector<Boolean> enforcePickupAtResourceSelector) {
        m_salesType = salesType;
        if (SalesType.PICKUP == salesType) {
            m_pickupTypesSelector = pickupTypesSelector;
            m_pickupDefaultSelector = pickupDefaultSelector;
            m_enforcePickupAtResourceSelector = enforcePickupAtResourceSelector;
            m_pickupTypes = new DataEnumSet<>();
            this.refetchSelectors();
        }
    }

    SalesType getSalesType() {
        return m_salesType;
    }

    DataEnumSet<PickupType> getPickupTypes() {
        return m_pickupTypes;
    }

    public void setPickupDefault(final PickupType pickupDefault) {
        // The assignment happens in the callback handed to checkAndSetChangedValue together with
        // the property name.
        checkAndSetChangedValue("pickupDefault", m_pickupDefault, pickupDefault, (r) -> {
            m_pickupDefault = r;
        });
    }

    public PickupType getPickupDefault() {
        return m_pickupDefault;
    }

    public void setEnforcePickupAtResource(final Boolean enforcePickupAtResource) {
        checkAndSetChangedValue("enforcePickupAtResource", m_enforcePickupAtResource, enforcePickupAtResource, (r) -> {
            m_enforcePickupAtResource = r;
        });
    }

    public Boolean getEnforcePickupAtResource() {
        return m_enforcePickupAtResource;
    }

    /**
     * Setzt alle Optionen für den Pickup Channel zurück.
     */
    void resetOptions() {
        // Null on non-pickup objects, so only a pickup set is cleared; the other two values are
        // reset through their setters.
        if (m_pickupTypes != null) {
            m_pickupTypes.clear();
        }
        this.setPickupDefault(null);
        this.setEnforcePickupAtResource(null);
    }

    /**
     * Lädt die Werte der Selektoren neu und übernimmt sie in diesen CDO.
     */
    void refetchSelectors() {
        if (m_pickupTypesSelector != null) {
            // Each selector is reloaded from its root before it is read, so the copy reflects the
            // current value at its path.
            m_pickupTypesSelector.refetch(m_pickupTypesSelector.getRoot());
            var r = m_pickupTypesSelector.get();
            // A null or empty selection clears the local set. Otherwise the set is updated in
            // place, and it is copied to a list first so deletions don't change the set being
            // iterated. For example, local {A,B} and selected {B,C} drop A, then add B and C,
            // which leaves {B,C}.
            if (r != null && r.size() != 0) {
                //# remove options that are no longer selected
                m_pickupTypes.stream()
                    .collect(Collectors.toList())
                    .forEach((e) -> {
                        if (!r.has(e)) {
                            m_pickupTypes.delete(e);
                        }
                    });
                //# add all enums from the selected path
                r.forEach(m_pickupTypes::add);
            } else {
                m_pickupTypes.clear();
            }
        }
        if (m_pickupDefaultSelector != null) {
            m_pickupDefaultSelector.refetch(m_pickupDefaultSelector.getRoot());
            // Default and enforce flag are assigned through their setters, which means through
            // checkAndSetChangedValue, rather than directly.
            this.setPickupDefault(m_pickupDefaultSelector.get());
        }
        if (m_enforcePickupAtResourceSelector != null) {
            m_enforcePickupAtResourceSelector.refetch(m_enforcePickupAtResourceSelector.getRoot());
            this.setEnforcePickupAtResource(m_enforcePickupAtResourceSelector.get());
        }
    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (!(o instanceof N4SalesRegisterSalesTypeCDO)) return false;
        return this.attributesEquals((N4SalesRegisterSalesTypeCDO)o, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) return true;
        if (!(o instanceof N4SalesRegisterSalesTypeCDO)) return false;
        return this.attributesEquals((N4SalesRegisterSalesTypeCDO)o, false);
    }

    /**
     * The sales type is compared by identity; the other values go through CompareHelper with the
     * strict flag, followed by the inherited attributes.
     */
    protected boolean attributesEquals(N4SalesRegisterSalesTypeCDO v, boolean strict) {
        // Comparing 'salesType'
        if (m_salesType != v.m_salesType) return false;
        // Comparing 'pickupTypes'
        if (!CompareHelper.strictOrLooseEquals(m_pickupTypes, v.m_pickupTypes, strict)) return false;
        // Comparing 'pickupDefault'
        if (!CompareHelper.strictOrLooseEquals(m_pickupDefault, v.m_pickupDefault, strict)) return false;
        // Comparing 'enforcePickupAtResource'
        if (!CompareHelper.strictOrLooseEquals(m_enforcePickupAtResource, v.m_enforcePickupAtResource, strict)) return false;
        // looking for attribute equality in super type
        if (!super.attributesEquals(v, strict)) return false;
        return true;
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {}

    @Override
    protected void observingChanged(final boolean enable) {
        // Passes the pickup types set to checkForObserving whenever observing is switched on or
        // off.
        checkForObserving(enable, "pickupTypes", m_pickupTypes);
        super.observingChanged(enable);
    }

    /**
     * Only a pickup object with selectors gets two lines: the sales type name and the joined
     * pickup types. With a default selector and more than one type, the selectors are refetched
     * first, and the default type's name is wrapped in the translated default label. For example,
     * types {A,B} with default B list A and the labelled B; otherwise the set's own iterator is
     * used.
     */
    TemplateValue getTemplateValue() {
        DataEnumSet<PickupType> pickupTypes = null;
        if (m_pickupTypesSelector != null) {
            pickupTypes = this.getPickupTypes();
        }
        if (pickupTypes != null) {
            Iterator<?> lines = null;
            if (m_pickupDefaultSelector != null && 1 < pickupTypes.size()) {
                this.refetchSelectors();
                if (m_pickupDefault != null) {
                    lines = pickupTypes.stream()
                        .map((e) -> {
                            final var n = e.getLocalizedString();
                            return e == m_pickupDefault ? I18N.translateWithParams("n4.applications.enforePOS.register.controller.settings.register.buildToOrder.pickupType.default", I18N.asParameterMap("name", n)) : n;
                        }).collect(Collectors.toList()).iterator();
                } else {
                    lines = pickupTypes.iterator();
                }
            } else {
                lines = pickupTypes.iterator();
            }
            return new DoubleLineTemplateValue(m_salesType.getLocalizedString(), N4TemplateConversionHelper.joinedStringFor(lines));
        }
        return new SingleLineTemplateValue(m_salesType.getLocalizedString());
    }

    @Override
    protected N4Object _createClone(int p) {
        // Cloning is always rejected with this exception.
        throw new IllegalCloneCopyCallException("Not allowed to clone " + N4SalesRegisterSalesTypeCDO.class.getName());
    }
}
