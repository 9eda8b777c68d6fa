/*
 * Describes one row of a summary widget: a label, a value and a display strength that defaults to
 * REGULAR. The constructors take optional label and strength and leave the value null. The map
 * constructor removes each of its three keys and sets strength to REGULAR when it is absent.
 * Equality compares label, strength and value in that order before the parent's check.
 * Serialization skips any null field, so a strength cleared through setStrength is left out of the
 * output.
 */
package com.n4.framework.coreservices.printing.generic.widgets;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SummaryWidgetItemData extends ValueObject implements SupportsNFON {
    private static final long serialVersionUID = 20190621140723532L;

    private final void _setupPropertyDefaults() {
        // Default strength; a constructor argument or a map entry may replace it.
        this.m_strength = SummaryWidgetItemStrength.REGULAR;
    }

    protected static final String PROPERTY_LABEL = "label";

    @NFON_READ
    private String m_label;
    protected static final String PROPERTY_STRENGTH = "strength";

    @NFON_READ
    private SummaryWidgetItemStrength m_strength;
    protected static final String PROPERTY_VALUE = "value";

    @NFON_READ
    private String m_value;

    public SummaryWidgetItemData() {
        _setupPropertyDefaults();
    }

    public SummaryWidgetItemData(String label, SummaryWidgetItemStrength strength) {
        _setupPropertyDefaults();
        // A null argument keeps the default, so new SummaryWidgetItemData("Total", null) ends with
        // strength REGULAR and a null value.
        if (label != null) this.m_label = label;
        if (strength != null) this.m_strength = strength;
    }

    public SummaryWidgetItemData(String label) {
        _setupPropertyDefaults();
        if (label != null) this.m_label = label;
    }

    public SummaryWidgetItemData(Map<String, Object> data) {
        super(data);

        // An empty map still needs the REGULAR default; the branch below never calls
        // _setupPropertyDefaults, so it sets that fallback itself.
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object tmp = data.remove(PROPERTY_LABEL);
        if (tmp != null) {
            this.m_label = (String) tmp;
        }
        tmp = data.remove(PROPERTY_STRENGTH);
        if (tmp != null) {
            // The map must already hold the enum constant; a value such as its name as a String
            // fails this cast with ClassCastException.
            this.m_strength = (SummaryWidgetItemStrength) tmp;
        } else {
            this.m_strength = SummaryWidgetItemStrength.REGULAR;
        }
        tmp = data.remove(PROPERTY_VALUE);
        if (tmp != null) {
            this.m_value = (String) tmp;
        }
    }


    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof SummaryWidgetItemData) {
            return attributesEquals((SummaryWidgetItemData) o, true);
        }
        return false;
    }

    public boolean looseEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof SummaryWidgetItemData) {
            return attributesEquals((SummaryWidgetItemData) o, false);
        }
        return false;
    }

    protected boolean attributesEquals(SummaryWidgetItemData o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_label, o.m_label, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_strength, o.m_strength, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_value, o.m_value, strict)) return false;
        return super.attributesEquals(o, strict);
    }

    public void setLabel(String label) {
        this.m_label = label;
    }

    public String getLabel() {
        return this.m_label;
    }

    /**
     * Unlike the constructors, this accepts null, and a null strength is then left out by
     * serializeToNFON.
     */
    public void setStrength(SummaryWidgetItemStrength strength) {
        this.m_strength = strength;
    }

    public SummaryWidgetItemStrength getStrength() {
        return this.m_strength;
    }

    public void setValue(String value) {
        this.m_value = value;
    }

    public String getValue() {
        return this.m_value;
    }

    /**
     * Each field is written only when non-null, so a reader sees a missing key rather than a null
     * value.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (this.m_label != null) serializer.serializeValue(PROPERTY_LABEL, this.m_label);
        if (this.m_strength != null) serializer.serializeValue(PROPERTY_STRENGTH, this.m_strength);
        if (this.m_value != null) serializer.serializeValue(PROPERTY_VALUE, this.m_value);
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.coreservices.printing.generic.widgets.SummaryWidgetItemData");
        serializeToNFON(serializer);
    }
}
