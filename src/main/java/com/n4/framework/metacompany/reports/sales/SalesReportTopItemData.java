/*
 * Holds one item's sales and refund figures for a sales report: an item reference, gross and net
 * money amounts, discounts, totals and unit quantities, all kept as a property-tracked data
 * object. Values enter through the property constructor, through the map constructor used for
 * deserialization, or through the setters, each keyed by the PROPERTY_ constants and routed
 * through the inherited checkProperty or checkAndSetChangedValue helpers. The copy constructor
 * backs _createClone, strictEquals and looseEquals share attributesEquals, and toNFON writes a
 * type tag and then every non-null field through serializeToNFON. Each of the twelve fields
 * appears in every one of these paths, so a new field must be added to all of them to copy,
 * compare and round-trip correctly.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportTopItemData extends SimpleDataObject implements SupportsNFON {

    // item
    protected static final String PROPERTY_ITEM = "item";
    // refundAmountGross
    protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
    // refundAmountNet
    protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
    // refundUnits
    protected static final String PROPERTY_REFUNDUNITS = "refundUnits";
    // salesAmountGross
    protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
    // salesAmountNet
    protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
    // salesDiscountGross
    protected static final String PROPERTY_SALESDISCOUNTGROSS = "salesDiscountGross";
    // salesDiscountNet
    protected static final String PROPERTY_SALESDISCOUNTNET = "salesDiscountNet";
    // salesTotalGross
    protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";
    // salesTotalNet
    protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";
    // salesTotalUnits
    protected static final String PROPERTY_SALESTOTALUNITS = "salesTotalUnits";
    // salesUnits
    protected static final String PROPERTY_SALESUNITS = "salesUnits";

    /**
     * Standard Java serialization identifier; changing it makes previously serialized instances of
     * this class incompatible.
     */
    private static final long serialVersionUID = 20180323113725126L;

    /**
     * Every property field below starts as null, and null is treated as absent: the constructors
     * skip null inputs and serializeToNFON omits null fields.
     */
    @NFON_READ
    private PDORef<?> m_item;

    @NFON_READ
    private Money m_refundAmountGross;

    @NFON_READ
    private Money m_refundAmountNet;

    @NFON_READ
    private Quantity<?> m_refundUnits;

    @NFON_READ
    private Money m_salesAmountGross;

    @NFON_READ
    private Money m_salesAmountNet;

    @NFON_READ
    private Money m_salesDiscountGross;

    @NFON_READ
    private Money m_salesDiscountNet;

    @NFON_READ
    private Money m_salesTotalGross;

    @NFON_READ
    private Money m_salesTotalNet;

    @NFON_READ
    private Quantity<?> m_salesTotalUnits;

    @NFON_READ
    private Quantity<?> m_salesUnits;

    /**
     * Default constructor.
     */
    public SalesReportTopItemData() {
        // Default constructor
    }

    /**
     * Constructor with properties.
     */
    public SalesReportTopItemData(PDORef<?> item, Money refundAmountGross, Money refundAmountNet, Quantity<?> refundUnits, Money salesAmountGross, Money salesAmountNet, Money salesDiscountGross, Money salesDiscountNet, Money salesTotalGross, Money salesTotalNet, Quantity<?> salesTotalUnits, Quantity<?> salesUnits) {
        // Each argument is applied only when non-null, so passing null leaves that field at its
        // default null rather than recording a value. The current field is still null at each
        // checkProperty call, because no field initializers run before this body.
        if (item != null) {
            m_item = checkProperty(PROPERTY_ITEM, m_item, item);
        }
        if (refundAmountGross != null) {
            m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross);
        }
        if (refundAmountNet != null) {
            m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
        }
        if (refundUnits != null) {
            m_refundUnits = checkProperty(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits);
        }
        if (salesAmountGross != null) {
            m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
        }
        if (salesAmountNet != null) {
            m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
        }
        if (salesDiscountGross != null) {
            m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross);
        }
        if (salesDiscountNet != null) {
            m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet);
        }
        if (salesTotalGross != null) {
            m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
        }
        if (salesTotalNet != null) {
            m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
        }
        if (salesTotalUnits != null) {
            m_salesTotalUnits = checkProperty(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits, salesTotalUnits);
        }
        if (salesUnits != null) {
            m_salesUnits = checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits);
        }
    }

    /**
     * Copy constructor.
     */
    protected SalesReportTopItemData(SalesReportTopItemData original, int mode) {
        // The superclass copies its own state first using the same mode; the assignments below
        // share the original's field objects by reference rather than copying them.
        super(original, mode);
        m_item = original.m_item;
        m_refundAmountGross = original.m_refundAmountGross;
        m_refundAmountNet = original.m_refundAmountNet;
        m_refundUnits = original.m_refundUnits;
        m_salesAmountGross = original.m_salesAmountGross;
        m_salesAmountNet = original.m_salesAmountNet;
        m_salesDiscountGross = original.m_salesDiscountGross;
        m_salesDiscountNet = original.m_salesDiscountNet;
        m_salesTotalGross = original.m_salesTotalGross;
        m_salesTotalNet = original.m_salesTotalNet;
        m_salesTotalUnits = original.m_salesTotalUnits;
        m_salesUnits = original.m_salesUnits;
    }

    @Override
    protected N4Object _createClone(int mode) {
        // Cloning goes through the copy constructor, so a field left out there is silently dropped
        // from every clone.
        return new SalesReportTopItemData(this, mode);
    }

    /**
     * Constructor to deserealize from map
     */
    public SalesReportTopItemData(Map<String, Object> props) {
        // The superclass reads its own entries first, and only then does the empty check run; an
        // empty map yields an instance whose fields are all null.
        super(props);
        if (props.isEmpty()) {
            return;
        }
        // item
        Object item = props.remove(PROPERTY_ITEM);
        // Entries are taken with remove, so the caller's map loses every key this class consumes,
        // and only unconsumed keys remain afterwards. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (item != null) {
            // Null is passed as the previous value because this constructor has not yet set the
            // field.
            m_item = checkProperty(PROPERTY_ITEM, null, (PDORef<?>) item);
        }

        // refundAmountGross
        Object refundAmountGross = props.remove(PROPERTY_REFUNDAMOUNTGROSS);
        if (refundAmountGross != null) {
            m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, (Money) refundAmountGross);
        }

        // refundAmountNet
        Object refundAmountNet = props.remove(PROPERTY_REFUNDAMOUNTNET);
        if (refundAmountNet != null) {
            m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, null, (Money) refundAmountNet);
        }

        // refundUnits
        Object refundUnits = props.remove(PROPERTY_REFUNDUNITS);
        if (refundUnits != null) {
            m_refundUnits = checkProperty(PROPERTY_REFUNDUNITS, null, (Quantity<?>) refundUnits);
        }

        // salesAmountGross
        Object salesAmountGross = props.remove(PROPERTY_SALESAMOUNTGROSS);
        if (salesAmountGross != null) {
            m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (Money) salesAmountGross);
        }

        // salesAmountNet
        Object salesAmountNet = props.remove(PROPERTY_SALESAMOUNTNET);
        if (salesAmountNet != null) {
            m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, null, (Money) salesAmountNet);
        }

        // salesDiscountGross
        Object salesDiscountGross = props.remove(PROPERTY_SALESDISCOUNTGROSS);
        if (salesDiscountGross != null) {
            m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, null, (Money) salesDiscountGross);
        }

        // salesDiscountNet
        Object salesDiscountNet = props.remove(PROPERTY_SALESDISCOUNTNET);
        if (salesDiscountNet != null) {
            m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, null, (Money) salesDiscountNet);
        }

        // salesTotalGross
        Object salesTotalGross = props.remove(PROPERTY_SALESTOTALGROSS);
        if (salesTotalGross != null) {
            m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, null, (Money) salesTotalGross);
        }

        // salesTotalNet
        Object salesTotalNet = props.remove(PROPERTY_SALESTOTALNET);
        if (salesTotalNet != null) {
            m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, null, (Money) salesTotalNet);
        }

        // salesTotalUnits
        Object salesTotalUnits = props.remove(PROPERTY_SALESTOTALUNITS);
        if (salesTotalUnits != null) {
            m_salesTotalUnits = checkProperty(PROPERTY_SALESTOTALUNITS, null, (Quantity<?>) salesTotalUnits);
        }

        // salesUnits
        Object salesUnits = props.remove(PROPERTY_SALESUNITS);
        if (salesUnits != null) {
            m_salesUnits = checkProperty(PROPERTY_SALESUNITS, null, (Quantity<?>) salesUnits);
        }
    }

    @Override
    public boolean strictEquals(Object other) {
        // An identical reference short-circuits to true before any field is compared.
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test, and so do objects of other classes; instances
        // of subclasses pass and are compared on this class's fields.
        if (other == null || !(other instanceof SalesReportTopItemData)) {
            return false;
        }
        // Passing true makes every field comparison strict; looseEquals differs only by passing
        // false.
        return attributesEquals((SalesReportTopItemData) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof SalesReportTopItemData)) {
            return false;
        }
        return attributesEquals((SalesReportTopItemData) other, false);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false at once. Each
     * pair is delegated to CompareHelper with the same strictness flag, so two null fields are
     * judged by that helper, not here.
     */
    protected boolean attributesEquals(SalesReportTopItemData other, boolean isStrict) {
        // Cater for first level properties
        if (!CompareHelper.strictOrLooseEquals(m_item, other.m_item, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountGross, other.m_refundAmountGross, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountNet, other.m_refundAmountNet, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_refundUnits, other.m_refundUnits, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountGross, other.m_salesAmountGross, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountNet, other.m_salesAmountNet, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountGross, other.m_salesDiscountGross, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountNet, other.m_salesDiscountNet, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalGross, other.m_salesTotalGross, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalNet, other.m_salesTotalNet, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalUnits, other.m_salesTotalUnits, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesUnits, other.m_salesUnits, isStrict)) {
            return false;
        }

        // Only after all twelve local fields match are the inherited attributes compared, so both
        // levels must agree for a true result.
        return super.attributesEquals(other, isStrict);
    }

    public void setItem(PDORef<?> item) {
        // The immutability check runs before checkAndSetChangedValue, so it precedes any write to
        // the field.
        checkImmutable();
        // The lambda is the only write path and runs through checkAndSetChangedValue, which
        // receives the old and new values together with the property name. Its parameter shadows
        // the field name, so this. is required; without it the assignment would only change the
        // lambda parameter. The other setters follow the same pattern.
        checkAndSetChangedValue(PROPERTY_ITEM, m_item, item, (m_item) -> this.m_item = m_item);
    }

    public PDORef<?> getItem() {
        return m_item;
    }

    public void setRefundAmountGross(Money refundAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross, (m_refundAmountGross) -> this.m_refundAmountGross = m_refundAmountGross);
    }

    public Money getRefundAmountGross() {
        return m_refundAmountGross;
    }

    public void setRefundAmountNet(Money refundAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet, (m_refundAmountNet) -> this.m_refundAmountNet = m_refundAmountNet);
    }

    public Money getRefundAmountNet() {
        return m_refundAmountNet;
    }

    public void setRefundUnits(Quantity<?> refundUnits) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits, (m_refundUnits) -> this.m_refundUnits = m_refundUnits);
    }

    public Quantity<?> getRefundUnits() {
        return m_refundUnits;
    }

    public void setSalesAmountGross(Money salesAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross, (m_salesAmountGross) -> this.m_salesAmountGross = m_salesAmountGross);
    }

    public Money getSalesAmountGross() {
        return m_salesAmountGross;
    }

    public void setSalesAmountNet(Money salesAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet, (m_salesAmountNet) -> this.m_salesAmountNet = m_salesAmountNet);
    }

    public Money getSalesAmountNet() {
        return m_salesAmountNet;
    }

    public void setSalesDiscountGross(Money salesDiscountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross, (m_salesDiscountGross) -> this.m_salesDiscountGross = m_salesDiscountGross);
    }

    public Money getSalesDiscountGross() {
        return m_salesDiscountGross;
    }

    public void setSalesDiscountNet(Money salesDiscountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet, (m_salesDiscountNet) -> this.m_salesDiscountNet = m_salesDiscountNet);
    }

    public Money getSalesDiscountNet() {
        return m_salesDiscountNet;
    }

    public void setSalesTotalGross(Money salesTotalGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross, (m_salesTotalGross) -> this.m_salesTotalGross = m_salesTotalGross);
    }

    public Money getSalesTotalGross() {
        return m_salesTotalGross;
    }

    public void setSalesTotalNet(Money salesTotalNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet, (m_salesTotalNet) -> this.m_salesTotalNet = m_salesTotalNet);
    }

    public Money getSalesTotalNet() {
        return m_salesTotalNet;
    }

    public void setSalesTotalUnits(Quantity<?> salesTotalUnits) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits, salesTotalUnits, (m_salesTotalUnits) -> this.m_salesTotalUnits = m_salesTotalUnits);
    }

    public Quantity<?> getSalesTotalUnits() {
        return m_salesTotalUnits;
    }

    public void setSalesUnits(Quantity<?> salesUnits) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESUNITS, m_salesUnits, salesUnits, (m_salesUnits) -> this.m_salesUnits = m_salesUnits);
    }

    public Quantity<?> getSalesUnits() {
        return m_salesUnits;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

        // Null fields are skipped, so a value that was never set is not written, and reading the
        // output back through the map constructor leaves that field null again.
        if (m_item != null) {
            api.serializeValue(PROPERTY_ITEM, m_item);
        }
        if (m_refundAmountGross != null) {
            api.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross);
        }
        if (m_refundAmountNet != null) {
            api.serializeValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet);
        }
        if (m_refundUnits != null) {
            api.serializeValue(PROPERTY_REFUNDUNITS, m_refundUnits);
        }
        if (m_salesAmountGross != null) {
            api.serializeValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross);
        }
        if (m_salesAmountNet != null) {
            api.serializeValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet);
        }
        if (m_salesDiscountGross != null) {
            api.serializeValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross);
        }
        if (m_salesDiscountNet != null) {
            api.serializeValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet);
        }
        if (m_salesTotalGross != null) {
            api.serializeValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross);
        }
        if (m_salesTotalNet != null) {
            api.serializeValue(PROPERTY_SALESTOTALNET, m_salesTotalNet);
        }
        if (m_salesTotalUnits != null) {
            api.serializeValue(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits);
        }
        if (m_salesUnits != null) {
            api.serializeValue(PROPERTY_SALESUNITS, m_salesUnits);
        }
        // This class's properties are written before the superclass adds its own.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any property, so a reader meets it first; its text is not
        // derived from the Java package name and must be changed by hand if this class is renamed.
        api.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportTopItemData");
        serializeToNFON(api);

    }

}
