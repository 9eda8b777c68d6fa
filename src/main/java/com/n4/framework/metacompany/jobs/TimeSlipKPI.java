package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Data object holding time-slip totals. Budget and forecast are Effort values; the rest are
 * amounts, unit sums and entry counts.
 */
public class TimeSlipKPI extends SimpleDataObject implements SupportsNFON {

    /* ============= */
    /*    PROPERTIES */
    /* ============= */

    protected static final String PROPERTY_BUDGET = "budget";
    protected static final String PROPERTY_FORECAST = "forecast";
    protected static final String PROPERTY_TOTALBILLEDAMOUNT = "totalBilledAmount";
    protected static final String PROPERTY_TOTALBILLEDUNITS = "totalBilledUnits";
    protected static final String PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES = "totalNumberBilledTimeLogEntries";
    protected static final String PROPERTY_TOTALNUMBERTIMELOGENTRIES = "totalNumberTimeLogEntries";
    protected static final String PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES =
            "totalNumberUnbilledTimeLogEntries";
    protected static final String PROPERTY_TOTALRECORDEDUNITS = "totalRecordedUnits";
    protected static final String PROPERTY_TOTALUNBILLEDAMOUNT = "totalUnbilledAmount";
    protected static final String PROPERTY_TOTALUNBILLEDUNITS = "totalUnbilledUnits";

    private static final long serialVersionUID = 20170622175523469L;
    /**
     * Only unit sums and entry counts have defaults here. Budget, forecast and both amounts have
     * none and start null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        // Each default's type must match the cast in _setupPropertyDefaults and the map
        // constructor. A Long stored for a Double field would throw ClassCastException there.
        s_platformDefaultValues.put(PROPERTY_TOTALBILLEDUNITS, new Double("0"));
        s_platformDefaultValues.put(PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES, Long.valueOf(0));
        s_platformDefaultValues.put(PROPERTY_TOTALNUMBERTIMELOGENTRIES, Long.valueOf(0));
        s_platformDefaultValues.put(PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES, Long.valueOf(0));
        s_platformDefaultValues.put(PROPERTY_TOTALRECORDEDUNITS, new Double("0"));
        s_platformDefaultValues.put(PROPERTY_TOTALUNBILLEDUNITS, new Double("0"));
    }

    @NFON_READ private Effort m_budget;
    @NFON_READ private Effort m_forecast;
    @NFON_READ private Money m_totalBilledAmount;
    @NFON_READ private Double m_totalBilledUnits;
    @NFON_READ private Long m_totalNumberBilledTimeLogEntries;
    @NFON_READ private Long m_totalNumberTimeLogEntries;
    @NFON_READ private Long m_totalNumberUnbilledTimeLogEntries;
    @NFON_READ private Double m_totalRecordedUnits;
    @NFON_READ private Money m_totalUnbilledAmount;
    @NFON_READ private Double m_totalUnbilledUnits;

    /* =============== */
    /*    CONSTRUCTORS */
    /* =============== */

    private final void _setupPropertyDefaults() {
        // Called from the no-arg constructor and for an empty value map, so both start with the
        // same zeroed unit and count fields.
        m_totalBilledUnits =
                (Double)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALBILLEDUNITS);
        m_totalNumberBilledTimeLogEntries =
                (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES);
        m_totalNumberTimeLogEntries =
                (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERTIMELOGENTRIES);
        m_totalNumberUnbilledTimeLogEntries =
                (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES);
        m_totalRecordedUnits =
                (Double)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALRECORDEDUNITS);
        m_totalUnbilledUnits =
                (Double)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALUNBILLEDUNITS);
    }

    public TimeSlipKPI() {
        super();
        _setupPropertyDefaults();
    }

    protected TimeSlipKPI(TimeSlipKPI ref, int copyMode) {
        super(ref, copyMode);
        // Budget and forecast go through cloneCopy with the copy mode, as they are the observed
        // fields. All other fields are assigned by reference.
        m_budget = checkProperty(PROPERTY_BUDGET, null, N4Object.cloneCopy(ref.m_budget, copyMode));
        m_forecast = checkProperty(PROPERTY_FORECAST, null, N4Object.cloneCopy(ref.m_forecast, copyMode));
        m_totalBilledAmount = ref.m_totalBilledAmount;
        m_totalBilledUnits = ref.m_totalBilledUnits;
        m_totalNumberBilledTimeLogEntries = ref.m_totalNumberBilledTimeLogEntries;
        m_totalNumberTimeLogEntries = ref.m_totalNumberTimeLogEntries;
        m_totalNumberUnbilledTimeLogEntries = ref.m_totalNumberUnbilledTimeLogEntries;
        m_totalRecordedUnits = ref.m_totalRecordedUnits;
        m_totalUnbilledAmount = ref.m_totalUnbilledAmount;
        m_totalUnbilledUnits = ref.m_totalUnbilledUnits;
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new TimeSlipKPI(this, mode);
    }

    /**
     * super(values) runs first and sees every key. Each own key is then removed from the caller's
     * map, so the map is changed by this call. A wrong value type throws ClassCastException.
     */
    public TimeSlipKPI(Map<String, Object> values) {
        super(values);
        // An empty map yields the same state as the no-arg constructor.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object v;
        v = values.remove(PROPERTY_BUDGET);
        if (v != null) m_budget = checkProperty(PROPERTY_BUDGET, null, (Effort)v);
        v = values.remove(PROPERTY_FORECAST);
        if (v != null) m_forecast = checkProperty(PROPERTY_FORECAST, null, (Effort)v);
        v = values.remove(PROPERTY_TOTALBILLEDAMOUNT);
        if (v != null) m_totalBilledAmount = checkProperty(PROPERTY_TOTALBILLEDAMOUNT, null,
                (Money)v);
        // A missing or null unit or count entry falls back to its platform default. Budget,
        // forecast and the two amounts simply stay null.
        v = values.remove(PROPERTY_TOTALBILLEDUNITS);
        if (v != null) m_totalBilledUnits = checkProperty(PROPERTY_TOTALBILLEDUNITS, null, (Double)v);
        else {
            m_totalBilledUnits =
                    (Double)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALBILLEDUNITS);

        }
        v = values.remove(PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES);
        if (v != null) m_totalNumberBilledTimeLogEntries = checkProperty(
                PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES, null,
                (Long)v);
        else {
            m_totalNumberBilledTimeLogEntries =
                    (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES);

        }
        v = values.remove(PROPERTY_TOTALNUMBERTIMELOGENTRIES);
        if (v != null) m_totalNumberTimeLogEntries = checkProperty(
                PROPERTY_TOTALNUMBERTIMELOGENTRIES, null,
                (Long)v);
        else {
            m_totalNumberTimeLogEntries =
                    (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERTIMELOGENTRIES);

        }
        v = values.remove(PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES);
        if (v != null) m_totalNumberUnbilledTimeLogEntries = checkProperty(
                PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES, null, (Long)v);
        else {
            m_totalNumberUnbilledTimeLogEntries =
                    (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES);

        }
        v = values.remove(PROPERTY_TOTALRECORDEDUNITS);
        if (v != null) m_totalRecordedUnits = checkProperty(PROPERTY_TOTALRECORDEDUNITS, null,
                (Double)v);
        else {
            m_totalRecordedUnits =
                    (Double)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALRECORDEDUNITS);
        }
        // No default exists for the unbilled amount, so a missing entry leaves it null.
        v = values.remove(PROPERTY_TOTALUNBILLEDAMOUNT);
        if (v != null) m_totalUnbilledAmount = checkProperty(PROPERTY_TOTALUNBILLEDAMOUNT, null,
                (Money)v);
        v = values.remove(PROPERTY_TOTALUNBILLEDUNITS);
        if (v != null) m_totalUnbilledUnits = checkProperty(PROPERTY_TOTALUNBILLEDUNITS, null,
                (Double)v);
        else m_totalUnbilledUnits =
                (Double)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALUNBILLEDUNITS);
    }

    /* ================ */
    /*    EQUALS        */
    /* ================ */

    /**
     * Checks if this TimeSlipKPI is stricly equals to the 'other' TimeSlipKPI.
     * @see N4Object#strictEquals(Object)
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof accepts subclasses, so a subclass instance can compare equal on these fields.
        if (other == null || !(other instanceof TimeSlipKPI)) {
            return false;
        }
        return attributesEquals((TimeSlipKPI) other, true);
    }

    /**
     * Checks if this TimeSlipKPI is loosely equals to the 'other' TimeSlipKPI.
     * @see N4Object#looseEquals(Object)
     */
    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof TimeSlipKPI)) {
            return false;
        }
        return attributesEquals((TimeSlipKPI) other, false);
    }


    /**
     * Checks that the 'other' TimeSlipKPI has the same set of attributes and values as this TimeSlipKPI
     * either using strict or loose equality.
     *
     * @param other The 'other' TimeSlipKPI to compare to this TimeSlipKPI.
     * @param strict True to use strict equality or False to use loose equality.
     * @return True if this TimeSlipKPI has the same set of attributes and values as the 'other' TimeSlipKPI.
     */
    protected boolean attributesEquals(TimeSlipKPI other, boolean strict) {
        // Fields are compared in declaration order and the first mismatch returns false. The
        // superclass fields are compared only after all of these match.
        if (!(CompareHelper.strictOrLooseEquals(m_budget, other.m_budget, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_forecast, other.m_forecast, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalBilledAmount, other.m_totalBilledAmount, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalBilledUnits, other.m_totalBilledUnits, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalNumberBilledTimeLogEntries,
                other.m_totalNumberBilledTimeLogEntries, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalNumberTimeLogEntries, other.m_totalNumberTimeLogEntries,
                strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalNumberUnbilledTimeLogEntries,
                other.m_totalNumberUnbilledTimeLogEntries, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalRecordedUnits, other.m_totalRecordedUnits, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalUnbilledAmount, other.m_totalUnbilledAmount, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_totalUnbilledUnits, other.m_totalUnbilledUnits, strict))) return false;
        return super.attributesEquals(other, strict);
    }

    /* ========================= */
    /* accessor/getter/setter */
    /* ========================= */

    /**
     * Sets the value of the budget property
     *
     * @param budget The value of the budget property.
     */
    public void setBudget(Effort budget) {
        // checkImmutable runs before the old value is read, so an immutable instance is rejected
        // before any change is attempted. The field is assigned only through the lambda handed to
        // checkAndSetChangedValue.
        checkImmutable();
        Effort oldBudget = m_budget;
        checkAndSetChangedValue(PROPERTY_BUDGET, oldBudget, budget, value -> m_budget = value);
    }

    /**
     * Gets the value of the budget property.
     *
     * @return The value of the budget property.
     */
    public Effort getBudget() {
        return m_budget;
    }

    /**
     * Sets the value of the forecast property
     *
     * @param forecast The value of the forecast property.
     */
    public void setForecast(Effort forecast) {
        checkImmutable();
        Effort oldForecast = m_forecast;
        checkAndSetChangedValue(PROPERTY_FORECAST, oldForecast, forecast, value -> m_forecast = value);
    }

    /**
     * Gets the value of the forecast property.
     *
     * @return The value of the forecast property.
     */
    public Effort getForecast() {
        return m_forecast;
    }

    /**
     * Sets the value of the totalBilledAmount property
     *
     * @param totalBilledAmount The value of the totalBilledAmount property.
     */
    public void setTotalBilledAmount(Money totalBilledAmount) {
        checkImmutable();
        Money oldTotalBilledAmount = m_totalBilledAmount;
        checkAndSetChangedValue(PROPERTY_TOTALBILLEDAMOUNT, oldTotalBilledAmount, totalBilledAmount,
                value -> m_totalBilledAmount = value);
    }

    /**
     * Gets the value of the totalBilledAmount property.
     *
     * @return The value of the totalBilledAmount property.
     */
    public Money getTotalBilledAmount() {
        return m_totalBilledAmount;
    }

    /**
     * Sets the value of the totalBilledUnits property
     *
     * @param totalBilledUnits The value of the totalBilledUnits property.
     */
    public void setTotalBilledUnits(Double totalBilledUnits) {
        checkImmutable();
        Double oldTotalBilledUnits = m_totalBilledUnits;
        checkAndSetChangedValue(PROPERTY_TOTALBILLEDUNITS, oldTotalBilledUnits, totalBilledUnits,
                value -> m_totalBilledUnits = value);
    }

    /**
     * Gets the value of the totalBilledUnits property.
     *
     * @return The value of the totalBilledUnits property.
     */
    public Double getTotalBilledUnits() {
        return m_totalBilledUnits;
    }

    /**
     * Sets the value of the totalNumberBilledTimeLogEntries property
     *
     * @param totalNumberBilledTimeLogEntries The value of the totalNumberBilledTimeLogEntries property.
     */
    public void setTotalNumberBilledTimeLogEntries(Long totalNumberBilledTimeLogEntries) {
        checkImmutable();
        Long oldTotalNumberBilledTimeLogEntries = m_totalNumberBilledTimeLogEntries;
        checkAndSetChangedValue(PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES,
                oldTotalNumberBilledTimeLogEntries,
                totalNumberBilledTimeLogEntries,
                value -> m_totalNumberBilledTimeLogEntries = value);
    }

    /**
     * Gets the value of the totalNumberBilledTimeLogEntries property.
     *
     * @return The value of the totalNumberBilledTimeLogEntries property.
     */
    public Long getTotalNumberBilledTimeLogEntries() {
        return m_totalNumberBilledTimeLogEntries;
    }

    /**
     * Sets the value of the totalNumberTimeLogEntries property
     *
     * @param totalNumberTimeLogEntries The value of the totalNumberTimeLogEntries property.
     */
    public void setTotalNumberTimeLogEntries(Long totalNumberTimeLogEntries) {
        checkImmutable();
        Long oldTotalNumberTimeLogEntries = m_totalNumberTimeLogEntries;
        checkAndSetChangedValue(PROPERTY_TOTALNUMBERTIMELOGENTRIES, oldTotalNumberTimeLogEntries, totalNumberTimeLogEntries,
                value -> m_totalNumberTimeLogEntries = value);
    }

    /**
     * Gets the value of the totalNumberTimeLogEntries property.
     *
     * @return The value of the totalNumberTimeLogEntries property.
     */
    public Long getTotalNumberTimeLogEntries() {
        return m_totalNumberTimeLogEntries;
    }

    /**
     * Sets the value of the totalNumberUnbilledTimeLogEntries property
     *
     * @param totalNumberUnbilledTimeLogEntries The value of the totalNumberUnbilledTimeLogEntries property.
     */
    public void setTotalNumberUnbilledTimeLogEntries(Long totalNumberUnbilledTimeLogEntries) {
        checkImmutable();
        Long oldTotalNumberUnbilledTimeLogEntries = m_totalNumberUnbilledTimeLogEntries;
        checkAndSetChangedValue(PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES, oldTotalNumberUnbilledTimeLogEntries, totalNumberUnbilledTimeLogEntries,
                value -> m_totalNumberUnbilledTimeLogEntries = value);
    }

    /**
     * Gets the value of the totalNumberUnbilledTimeLogEntries property.
     *
     * @return The value of the totalNumberUnbilledTimeLogEntries property.
     */
    public Long getTotalNumberUnbilledTimeLogEntries() {
        return m_totalNumberUnbilledTimeLogEntries;
    }

    /**
     * Sets the value of the totalRecordedUnits property
     *
     * @param totalRecordedUnits The value of the totalRecordedUnits property.
     */
    public void setTotalRecordedUnits(Double totalRecordedUnits) {
        checkImmutable();
        Double oldTotalRecordedUnits = m_totalRecordedUnits;
        checkAndSetChangedValue(PROPERTY_TOTALRECORDEDUNITS, oldTotalRecordedUnits, totalRecordedUnits,
                value -> m_totalRecordedUnits = value);
    }

    /**
     * Gets the value of the totalRecordedUnits property.
     *
     * @return The value of the totalRecordedUnits property.
     */
    public Double getTotalRecordedUnits() {
        return m_totalRecordedUnits;
    }

    /**
     * Sets the value of the totalUnbilledAmount property
     *
     * @param totalUnbilledAmount The value of the totalUnbilledAmount property.
     */
    public void setTotalUnbilledAmount(Money totalUnbilledAmount) {
        checkImmutable();
        Money oldTotalUnbilledAmount = m_totalUnbilledAmount;
        checkAndSetChangedValue(PROPERTY_TOTALUNBILLEDAMOUNT, oldTotalUnbilledAmount, totalUnbilledAmount,
                value -> m_totalUnbilledAmount = value);
    }

    /**
     * Gets the value of the totalUnbilledAmount property.
     *
     * @return The value of the totalUnbilledAmount property.
     */
    public Money getTotalUnbilledAmount() {
        return m_totalUnbilledAmount;
    }

    /**
     * Sets the value of the totalUnbilledUnits property
     *
     * @param totalUnbilledUnits The value of the totalUnbilledUnits property.
     */
    public void setTotalUnbilledUnits(Double totalUnbilledUnits) {
        checkImmutable();
        Double oldTotalUnbilledUnits = m_totalUnbilledUnits;
        checkAndSetChangedValue(PROPERTY_TOTALUNBILLEDUNITS, oldTotalUnbilledUnits, totalUnbilledUnits,
                value -> m_totalUnbilledUnits = value);
    }

    /**
     * Gets the value of the totalUnbilledUnits property.
     *
     * @return The value of the totalUnbilledUnits property.
     */
    public Double getTotalUnbilledUnits() {
        return m_totalUnbilledUnits;
    }


    /**
     * Only budget and forecast are passed to checkForObserving, because they are the Effort-typed
     * fields. The superclass is told after them.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_BUDGET, m_budget);
        checkForObserving(observing, PROPERTY_FORECAST, m_forecast);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are left out of the output. When read back through the map constructor, a
        // null unit or count field comes back as its default, while the others stay null.
        if (m_budget != null) api.serializeValue(PROPERTY_BUDGET, m_budget);
        if (m_forecast != null) api.serializeValue(PROPERTY_FORECAST, m_forecast);
        if (m_totalBilledAmount != null) api.serializeValue(PROPERTY_TOTALBILLEDAMOUNT,
                m_totalBilledAmount);
        if (m_totalBilledUnits != null) api.serializeValue(PROPERTY_TOTALBILLEDUNITS,
                m_totalBilledUnits);
        if (m_totalNumberBilledTimeLogEntries != null) api.serializeValue(
                PROPERTY_TOTALNUMBERBILLEDTIMELOGENTRIES,
                m_totalNumberBilledTimeLogEntries);
        if (m_totalNumberTimeLogEntries != null) api.serializeValue(
                PROPERTY_TOTALNUMBERTIMELOGENTRIES,
                m_totalNumberTimeLogEntries);
        if (m_totalNumberUnbilledTimeLogEntries != null) api.serializeValue(
                PROPERTY_TOTALNUMBERUNBILLEDTIMELOGENTRIES,
                m_totalNumberUnbilledTimeLogEntries);
        if (m_totalRecordedUnits != null) api.serializeValue(PROPERTY_TOTALRECORDEDUNITS,
                m_totalRecordedUnits);
        if (m_totalUnbilledAmount != null) api.serializeValue(PROPERTY_TOTALUNBILLEDAMOUNT,
                m_totalUnbilledAmount);
        if (m_totalUnbilledUnits != null) api.serializeValue(PROPERTY_TOTALUNBILLEDUNITS,
                m_totalUnbilledUnits);
        // Own fields are written before the superclass fields.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any field.
        api.serializeValue("@type", "n4.metacompany.jobs.TimeSlipKPI");
        serializeToNFON(api);
    }

}
