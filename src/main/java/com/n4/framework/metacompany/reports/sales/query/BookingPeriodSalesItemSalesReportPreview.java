/*
 * Holds the figures of one report row for a sales item over a booking period: gross and net money
 * amounts, unit quantities and per-tax breakdowns for sales, refunds and totals, plus a reference
 * to the item. Values come in through the positional constructors, a property map keyed by the
 * PROPERTY_ constants, the setters, or cloning. The same key strings then drive comparison, change
 * tracking, observing and NFON output. Scalar fields may stay null. The three per-tax lists are
 * final, are created in every constructor and are owned by this object, so callers edit them
 * through the getters instead of replacing them.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * attributesEquals, observingChanged and serializeToNFON handle this class's thirteen properties
 * first and then call the superclass version, so inherited state is compared, observed and written
 * after these fields.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class BookingPeriodSalesItemSalesReportPreview extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON {

    // Property keys. Each string is the map key read by the map constructor, the name passed to
    // checkProperty and checkAndSetChangedValue, the observing name for the lists and the NFON
    // field name, so renaming one changes all of these at once.
    protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
    protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
    protected static final String PROPERTY_REFUNDINFOPERTAX = "refundInfoPerTax";
    protected static final String PROPERTY_REFUNDUNITS = "refundUnits";
    protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
    protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
    protected static final String PROPERTY_SALESINFOPERTAX = "salesInfoPerTax";
    protected static final String PROPERTY_SALESITEM = "salesItem";
    protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";
    protected static final String PROPERTY_SALESTOTALINFOPERTAX = "salesTotalInfoPerTax";
    protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";
    protected static final String PROPERTY_SALESTOTALUNITS = "salesTotalUnits";
    protected static final String PROPERTY_SALESUNITS = "salesUnits";

    // Java serialization version; changing it stops previously serialized instances of this class
    // from deserializing.
    private static final long serialVersionUID = 201803281719257243L;

    // Scalar amounts and quantities such as this one stay null until set, and serializeToNFON
    // writes no key for them while they are null.
    @NFON_READ
    private com.n4.framework.model.common.Money m_refundAmountGross;

    @NFON_READ
    private com.n4.framework.model.common.Money m_refundAmountNet;

    // Per-tax breakdown of refunds. It is final and never null: each constructor creates it empty
    // or fills it from the source object or the map.
    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax> m_refundInfoPerTax;

    @NFON_READ
    private com.n4.framework.model.common.Quantity<?> m_refundUnits;

    @NFON_READ
    private com.n4.framework.model.common.Money m_salesAmountGross;

    @NFON_READ
    private com.n4.framework.model.common.Money m_salesAmountNet;

    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax> m_salesInfoPerTax;

    @NFON_READ
    private com.n4.framework.model.PDORef<?> m_salesItem;

    // Totals use the same Money and Quantity types as the sales and refund figures, but the totals
    // breakdown below holds SalesReportTaxAmountsPerTax, not the AndUnits element type used by the
    // other two lists.
    @NFON_READ
    private com.n4.framework.model.common.Money m_salesTotalGross;

    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax> m_salesTotalInfoPerTax;

    @NFON_READ
    private com.n4.framework.model.common.Money m_salesTotalNet;

    @NFON_READ
    private com.n4.framework.model.common.Quantity<?> m_salesTotalUnits;

    @NFON_READ
    private com.n4.framework.model.common.Quantity<?> m_salesUnits;

    // Creates an empty row with every scalar null and the three lists new and empty, each list
    // constructed with this instance as its argument.
    public BookingPeriodSalesItemSalesReportPreview() {
        super();
        _setupPropertyDefaults();
        m_refundInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
        m_salesInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
        m_salesTotalInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>(this);
    }

    // Copies the per-tax entries into freshly created owned lists through pushAll instead of
    // keeping the caller's DataList objects. Each non-null scalar is stored as returned by
    // checkProperty. A null argument leaves its field null, and a null list argument leaves that
    // list empty.
    public BookingPeriodSalesItemSalesReportPreview(com.n4.framework.model.common.Money refundAmountGross, com.n4.framework.model.common.Money refundAmountNet, com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax> refundInfoPerTax, com.n4.framework.model.common.Quantity<?> refundUnits, com.n4.framework.model.common.Money salesAmountGross, com.n4.framework.model.common.Money salesAmountNet, com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax> salesInfoPerTax, com.n4.framework.model.PDORef<?> salesItem, com.n4.framework.model.common.Money salesTotalGross, com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax> salesTotalInfoPerTax, com.n4.framework.model.common.Money salesTotalNet, com.n4.framework.model.common.Quantity<?> salesTotalUnits, com.n4.framework.model.common.Quantity<?> salesUnits) {
        super();
        _setupPropertyDefaults();
        m_refundInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
        m_salesInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
        m_salesTotalInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>(this);
        // Null arguments are skipped so the field keeps its initial null. The field is still null
        // when checkProperty runs, so checkProperty always sees no previous value here.
        if (refundAmountGross != null){
            m_refundAmountGross = (checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross));
        }
        if (refundAmountNet != null){
            m_refundAmountNet = (checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet));
        }
        if (refundInfoPerTax != null){
            // Only the entries move into this object's list; the caller's list object itself is
            // not stored.
            m_refundInfoPerTax.pushAll(refundInfoPerTax);
        }
        if (refundUnits != null){
            m_refundUnits = (checkProperty(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits));
        }
        if (salesAmountGross != null){
            m_salesAmountGross = (checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross));
        }
        if (salesAmountNet != null){
            m_salesAmountNet = (checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet));
        }
        if (salesInfoPerTax != null){
            m_salesInfoPerTax.pushAll(salesInfoPerTax);
        }
        if (salesItem != null){
            m_salesItem = (checkProperty(PROPERTY_SALESITEM, m_salesItem, salesItem));
        }
        if (salesTotalGross != null){
            m_salesTotalGross = (checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross));
        }
        if (salesTotalInfoPerTax != null){
            m_salesTotalInfoPerTax.pushAll(salesTotalInfoPerTax);
        }
        if (salesTotalNet != null){
            m_salesTotalNet = (checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet));
        }
        if (salesTotalUnits != null){
            m_salesTotalUnits = (checkProperty(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits, salesTotalUnits));
        }
        if (salesUnits != null){
            m_salesUnits = (checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits));
        }
    }

    // Same as the full constructor but without the per-tax lists, which therefore stay empty after
    // construction.
    public BookingPeriodSalesItemSalesReportPreview(com.n4.framework.model.common.Money refundAmountGross, com.n4.framework.model.common.Money refundAmountNet, com.n4.framework.model.common.Quantity<?> refundUnits, com.n4.framework.model.common.Money salesAmountGross, com.n4.framework.model.common.Money salesAmountNet, com.n4.framework.model.PDORef<?> salesItem, com.n4.framework.model.common.Money salesTotalGross, com.n4.framework.model.common.Money salesTotalNet, com.n4.framework.model.common.Quantity<?> salesTotalUnits, com.n4.framework.model.common.Quantity<?> salesUnits) {
        super();
        _setupPropertyDefaults();
        m_refundInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
        m_salesInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
        m_salesTotalInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>(this);
        if (refundAmountGross != null){
            m_refundAmountGross = (checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross));
        }
        if (refundAmountNet != null){
            m_refundAmountNet = (checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet));
        }
        if (refundUnits != null){
            m_refundUnits = (checkProperty(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits));
        }
        if (salesAmountGross != null){
            m_salesAmountGross = (checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross));
        }
        if (salesAmountNet != null){
            m_salesAmountNet = (checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet));
        }
        if (salesItem != null){
            m_salesItem = (checkProperty(PROPERTY_SALESITEM, m_salesItem, salesItem));
        }
        if (salesTotalGross != null){
            m_salesTotalGross = (checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross));
        }
        if (salesTotalNet != null){
            m_salesTotalNet = (checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet));
        }
        if (salesTotalUnits != null){
            m_salesTotalUnits = (checkProperty(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits, salesTotalUnits));
        }
        if (salesUnits != null){
            m_salesUnits = (checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits));
        }
    }

    // Used by _createClone. The scalar fields share the source's object references. Each list is
    // copied with N4Object.cloneCopy in the given clone mode and then passed through checkProperty
    // with no old value. The final list fields must be assigned exactly once on this path, as on
    // every constructor path.
    protected BookingPeriodSalesItemSalesReportPreview(BookingPeriodSalesItemSalesReportPreview src, int cloneMode) {
        super(src, cloneMode);
        m_refundAmountGross = (src.m_refundAmountGross);
        m_refundAmountNet = (src.m_refundAmountNet);
        m_refundInfoPerTax = checkProperty(PROPERTY_REFUNDINFOPERTAX, null, N4Object.cloneCopy(src.m_refundInfoPerTax, cloneMode));
        m_refundUnits = (src.m_refundUnits);
        m_salesAmountGross = (src.m_salesAmountGross);
        m_salesAmountNet = (src.m_salesAmountNet);
        m_salesInfoPerTax = checkProperty(PROPERTY_SALESINFOPERTAX, null, N4Object.cloneCopy(src.m_salesInfoPerTax, cloneMode));
        m_salesItem = (src.m_salesItem);
        m_salesTotalGross = (src.m_salesTotalGross);
        m_salesTotalInfoPerTax = checkProperty(PROPERTY_SALESTOTALINFOPERTAX, null, N4Object.cloneCopy(src.m_salesTotalInfoPerTax, cloneMode));
        m_salesTotalNet = (src.m_salesTotalNet);
        m_salesTotalUnits = (src.m_salesTotalUnits);
        m_salesUnits = (src.m_salesUnits);
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview(this, cloneMode);
    }

    // Empty hook. The no-argument and positional constructors call it, and the map constructor
    // calls it only when the map is empty.
    private final void _setupPropertyDefaults() {
        // Nothing.
    }

    @SuppressWarnings({"nls"})
    @Override
    protected String getTypeShortName() {
        return "salesreports_bookingperiodsalesitempreview";
    }

    // The superclass receives the map first. Then each of this class's keys is removed from the
    // caller's map and, if non-null, cast to the field type and stored through checkProperty, so
    // the caller's map is modified. A value of the wrong type throws ClassCastException. Example:
    // a map holding only salesUnits yields that quantity, null for the other scalars, and three
    // new empty lists.
    public BookingPeriodSalesItemSalesReportPreview(Map<String, Object> props) {
        super(props);
        // An empty map has nothing to remove, so this path only creates the empty lists and
        // returns early. The lists must still be assigned here because they are final.
        if (props.isEmpty()) {
            _setupPropertyDefaults();
            m_refundInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
            m_salesInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
            m_salesTotalInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>(this);
            return;
        }
        {
            // remove reads and consumes the entry in one step, so a key mapped to null is treated
            // the same as an absent key.
            Object value = props.remove(PROPERTY_REFUNDAMOUNTGROSS );
            if (value != null) {
                m_refundAmountGross = (checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, (((com.n4.framework.model.common.Money) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_REFUNDAMOUNTNET );
            if (value != null) {
                m_refundAmountNet = (checkProperty(PROPERTY_REFUNDAMOUNTNET, null, (((com.n4.framework.model.common.Money) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_REFUNDINFOPERTAX );
            if (value != null){
                // The map value is cast to DataList for checkProperty, and the result is cast to
                // ContentDataList. If checkProperty returns any other DataList type, the second
                // cast throws ClassCastException.
                m_refundInfoPerTax = ((com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>) checkProperty(PROPERTY_REFUNDINFOPERTAX, null, (((com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>) value))));
            } else {
                // A missing list entry still produces an empty owned list, which keeps every list
                // field non-null.
                m_refundInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
            }
        }
        {
            Object value = props.remove(PROPERTY_REFUNDUNITS );
            if (value != null) {
                m_refundUnits = (checkProperty(PROPERTY_REFUNDUNITS, null, (((com.n4.framework.model.common.Quantity<?>) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESAMOUNTGROSS );
            if (value != null) {
                m_salesAmountGross = (checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (((com.n4.framework.model.common.Money) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESAMOUNTNET );
            if (value != null) {
                m_salesAmountNet = (checkProperty(PROPERTY_SALESAMOUNTNET, null, (((com.n4.framework.model.common.Money) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESINFOPERTAX );
            if (value != null){
                m_salesInfoPerTax = ((com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>) checkProperty(PROPERTY_SALESINFOPERTAX, null, (((com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>) value))));
            } else {
                m_salesInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax>(this);
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESITEM );
            if (value != null) {
                m_salesItem = (checkProperty(PROPERTY_SALESITEM, null, (((com.n4.framework.model.PDORef<?>) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESTOTALGROSS );
            if (value != null) {
                m_salesTotalGross = (checkProperty(PROPERTY_SALESTOTALGROSS, null, (((com.n4.framework.model.common.Money) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESTOTALINFOPERTAX );
            if (value != null){
                m_salesTotalInfoPerTax = ((com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>) checkProperty(PROPERTY_SALESTOTALINFOPERTAX, null, (((com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>) value))));
            } else {
                m_salesTotalInfoPerTax = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax>(this);
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESTOTALNET );
            if (value != null) {
                m_salesTotalNet = (checkProperty(PROPERTY_SALESTOTALNET, null, (((com.n4.framework.model.common.Money) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESTOTALUNITS );
            if (value != null) {
                m_salesTotalUnits = (checkProperty(PROPERTY_SALESTOTALUNITS, null, (((com.n4.framework.model.common.Quantity<?>) value))));
            }
        }
        {
            Object value = props.remove(PROPERTY_SALESUNITS );
            if (value != null) {
                m_salesUnits = (checkProperty(PROPERTY_SALESUNITS, null, (((com.n4.framework.model.common.Quantity<?>) value))));
            }
        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        // The same instance is equal without comparing any fields.
        if (this == obj) {
            return true;
        }
        // instanceof also accepts subclasses, so this check does not require the exact same class.
        // attributesEquals then decides in strict mode.
        if ((obj == null) || (!(obj instanceof com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview))) {
            return false;
        }
        return attributesEquals(((BookingPeriodSalesItemSalesReportPreview) obj), true);
    }

    // Compares the thirteen properties in declaration order through
    // CompareHelper.strictOrLooseEquals and returns false at the first mismatch. Only when all of
    // them match does it ask the superclass to compare inherited attributes. strict chooses which
    // comparison CompareHelper applies.
    protected boolean attributesEquals(com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountGross, other.m_refundAmountGross, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountNet, other.m_refundAmountNet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundInfoPerTax, other.m_refundInfoPerTax, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundUnits, other.m_refundUnits, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountGross, other.m_salesAmountGross, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountNet, other.m_salesAmountNet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesInfoPerTax, other.m_salesInfoPerTax, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesItem, other.m_salesItem, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalGross, other.m_salesTotalGross, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalInfoPerTax, other.m_salesTotalInfoPerTax, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalNet, other.m_salesTotalNet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalUnits, other.m_salesTotalUnits, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesUnits, other.m_salesUnits, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    // Every setter here follows the same pattern. checkImmutable runs before any change is
    // attempted. checkAndSetChangedValue then gets the key, the old value and the new value, and
    // the field is written only through the lambda, so it changes only if that helper invokes the
    // lambda. Null is passed on like any other value.
    public void setRefundAmountGross(com.n4.framework.model.common.Money refundAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross, newValue -> m_refundAmountGross = (newValue));
    }

    public com.n4.framework.model.common.Money getRefundAmountGross() {
        return m_refundAmountGross;
    }

    public void setRefundAmountNet(com.n4.framework.model.common.Money refundAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet, newValue -> m_refundAmountNet = (newValue));
    }

    public com.n4.framework.model.common.Money getRefundAmountNet() {
        return m_refundAmountNet;
    }

    // The per-tax lists have no setters. This getter returns the live owned list, so callers add
    // or remove entries in place.
    public com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax> getRefundInfoPerTax() {
        return m_refundInfoPerTax;
    }

    public void setRefundUnits(com.n4.framework.model.common.Quantity<?> refundUnits) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits, newValue -> m_refundUnits = (newValue));
    }

    public com.n4.framework.model.common.Quantity<?> getRefundUnits() {
        return m_refundUnits;
    }

    public void setSalesAmountGross(com.n4.framework.model.common.Money salesAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross, newValue -> m_salesAmountGross = (newValue));
    }

    public com.n4.framework.model.common.Money getSalesAmountGross() {
        return m_salesAmountGross;
    }

    public void setSalesAmountNet(com.n4.framework.model.common.Money salesAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet, newValue -> m_salesAmountNet = (newValue));
    }

    public com.n4.framework.model.common.Money getSalesAmountNet() {
        return m_salesAmountNet;
    }

    public com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax> getSalesInfoPerTax() {
        return m_salesInfoPerTax;
    }

    public void setSalesItem(com.n4.framework.model.PDORef<?> salesItem) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESITEM, m_salesItem, salesItem, newValue -> m_salesItem = (newValue));
    }

    public com.n4.framework.model.PDORef<?> getSalesItem() {
        return m_salesItem;
    }

    public void setSalesTotalGross(com.n4.framework.model.common.Money salesTotalGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross, newValue -> m_salesTotalGross = (newValue));
    }

    public com.n4.framework.model.common.Money getSalesTotalGross() {
        return m_salesTotalGross;
    }

    public com.n4.framework.lang.DataList<com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax> getSalesTotalInfoPerTax() {
        return m_salesTotalInfoPerTax;
    }

    public void setSalesTotalNet(com.n4.framework.model.common.Money salesTotalNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet, newValue -> m_salesTotalNet = (newValue));
    }

    public com.n4.framework.model.common.Money getSalesTotalNet() {
        return m_salesTotalNet;
    }

    public void setSalesTotalUnits(com.n4.framework.model.common.Quantity<?> salesTotalUnits) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits, salesTotalUnits, newValue -> m_salesTotalUnits = (newValue));
    }

    public com.n4.framework.model.common.Quantity<?> getSalesTotalUnits() {
        return m_salesTotalUnits;
    }

    public void setSalesUnits(com.n4.framework.model.common.Quantity<?> salesUnits) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESUNITS, m_salesUnits, salesUnits, newValue -> m_salesUnits = (newValue));
    }

    public com.n4.framework.model.common.Quantity<?> getSalesUnits() {
        return m_salesUnits;
    }

    // Passes the three list fields with their keys to checkForObserving when observing is switched
    // on or off, then lets the superclass handle its own state. The scalar fields are not passed
    // here.
    @Override
    protected void observingChanged(boolean switchedOn) {
        checkForObserving(switchedOn, PROPERTY_REFUNDINFOPERTAX, m_refundInfoPerTax);
        checkForObserving(switchedOn, PROPERTY_SALESINFOPERTAX, m_salesInfoPerTax);
        checkForObserving(switchedOn, PROPERTY_SALESTOTALINFOPERTAX, m_salesTotalInfoPerTax);
        super.observingChanged(switchedOn);
    }

    // _getDOReference receives the dedicated DORef subclass and the reduced flag and builds the
    // reference.
    @Override
    public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview> getDOReference(boolean reduced) {
        return _getDOReference(com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewDORef.class, reduced);
    }

    // Typed variant of getDOReference that casts the result to the DORef subclass. It relies on
    // _getDOReference returning an instance of the class passed in.
    public com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewDORef getBookingPeriodSalesItemSalesReportPreviewDOReference(boolean reduced) {
        return ((com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewDORef) _getDOReference(com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewDORef.class, reduced));
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // The field is read once into a local so the null check and the write use the same value.
        Money refundAmountGross = m_refundAmountGross;
        if( refundAmountGross != null) {
            api.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, refundAmountGross);
        }
        Money refundAmountNet = m_refundAmountNet;
        if( refundAmountNet != null) {
            api.serializeValue(PROPERTY_REFUNDAMOUNTNET, refundAmountNet);
        }
        // The lists need no null check because they are final and every constructor assigns them.
        api.serializeValue(PROPERTY_REFUNDINFOPERTAX, m_refundInfoPerTax);
        Quantity<?> refundUnits = m_refundUnits;
        if( refundUnits != null) {
            api.serializeValue(PROPERTY_REFUNDUNITS, refundUnits);
        }
        Money salesAmountGross = m_salesAmountGross;
        if( salesAmountGross != null) {
            api.serializeValue(PROPERTY_SALESAMOUNTGROSS, salesAmountGross);
        }
        Money salesAmountNet = m_salesAmountNet;
        if( salesAmountNet != null) {
            api.serializeValue(PROPERTY_SALESAMOUNTNET, salesAmountNet);
        }
        api.serializeValue(PROPERTY_SALESINFOPERTAX, m_salesInfoPerTax);
        PDORef<?> salesItem = m_salesItem;
        if( salesItem != null) {
            api.serializeValue(PROPERTY_SALESITEM, salesItem);
        }
        Money salesTotalGross = m_salesTotalGross;
        if( salesTotalGross != null) {
            api.serializeValue(PROPERTY_SALESTOTALGROSS, salesTotalGross);
        }
        api.serializeValue(PROPERTY_SALESTOTALINFOPERTAX, m_salesTotalInfoPerTax);
        Money salesTotalNet = m_salesTotalNet;
        if( salesTotalNet != null) {
            api.serializeValue(PROPERTY_SALESTOTALNET, salesTotalNet);
        }
        Quantity<?> salesTotalUnits = m_salesTotalUnits;
        if( salesTotalUnits != null) {
            api.serializeValue(PROPERTY_SALESTOTALUNITS, salesTotalUnits);
        }
        Quantity<?> salesUnits = m_salesUnits;
        if( salesUnits != null) {
            api.serializeValue(PROPERTY_SALESUNITS, salesUnits);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // Writes the @type marker before the body, so it comes before every property in the
        // output.
        api.serializeValue("@type", "n4.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview");
        serializeToNFON(api);
    }
}
