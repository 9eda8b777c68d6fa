package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Old/new value change visualization. newValues and oldValues are final and are never null: every
 * constructor assigns them on every path, including the early return for an empty map. Callers
 * change the lists through the getters, since there are no list setters.
 */
public class ValueChangeVisualization extends ChangeVisualization implements SupportsNFON {
    protected static final String PROPERTY_DISPLAYMODE = "displayMode";
    protected static final String PROPERTY_LABELKEY = "labelKey";
    protected static final String PROPERTY_NEWVALUES = "newValues";
    protected static final String PROPERTY_OLDVALUES = "oldValues";
    protected static final String PROPERTY_VALUESEPARATOR = "valueSeparator";

    private static final long serialVersionUID = 20170622175522899L;

    @NFON_READ
    private ValueChangeVisualizationDisplayMode m_displayMode;
    @NFON_READ
    private String m_labelKey;
    @NFON_READ
    private final DataList<Object> m_newValues;
    @NFON_READ
    private final DataList<Object> m_oldValues;
    @NFON_READ
    private String m_valueSeparator;

    /**
     * <p>
     * Unparameterized constructor.
     * </p>
     */
    public ValueChangeVisualization() {
        super();
        // initialize properties to their default value, if specified
        _setupPropertyDefaults();
        // initialize list fields
        this.m_newValues = new DataList<Object>();
        // No constructor sets valueSeparator, so it stays null until setValueSeparator is called
        // or the map supplies it.
        this.m_oldValues = new DataList<Object>();
    }

    /**
     * <p>
     * Constructor with value parameters.
     * </p>
     *
     * @param displayMode
     *            value
     * @param labelKey
     *            value
     * @param newValues
     *            value
     * @param oldValues
     *            value
     */
    public ValueChangeVisualization(final ValueChangeVisualizationDisplayMode displayMode, final String labelKey,
            final DataList<Object> newValues, final DataList<Object> oldValues) {
        super();
        // initialize properties to their default value, if specified
        _setupPropertyDefaults();
        // initialize list fields
        this.m_newValues = new DataList<Object>();
        this.m_oldValues = new DataList<Object>();
        // apply values of parameters to the property fields
        if (displayMode != null)
            this.m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, this.m_displayMode, displayMode);
        if (labelKey != null)
            this.m_labelKey = checkProperty(PROPERTY_LABELKEY, this.m_labelKey, labelKey);
        // The elements are pushed into the list just created. The caller's list object itself is
        // not kept.
        if (newValues != null)
            this.m_newValues.pushAll(newValues);
        if (oldValues != null)
            this.m_oldValues.pushAll(oldValues);
    }

    /**
     * <p>
     * Constructor with value parameters.
     * </p>
     *
     * @param displayMode
     *            value
     * @param labelKey
     *            value
     */
    public ValueChangeVisualization(final ValueChangeVisualizationDisplayMode displayMode, final String labelKey) {
        super();
        // initialize properties to their default value, if specified
        _setupPropertyDefaults();
        // initialize list fields
        this.m_newValues = new DataList<Object>();
        this.m_oldValues = new DataList<Object>();
        // apply values of parameters to the property fields
        if (displayMode != null)
            this.m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, this.m_displayMode, displayMode);
        if (labelKey != null)
            this.m_labelKey = checkProperty(PROPERTY_LABELKEY, this.m_labelKey, labelKey);
    }

    /**
     * <p>
     * Clone constructor.
     * </p>
     *
     * @param origin
     *            N4Object to clone
     * @param depth
     *            number of levels to clone
     */
    protected ValueChangeVisualization(final ValueChangeVisualization origin, final int depth) {
        super(origin, depth);
        this.m_displayMode = origin.m_displayMode;
        this.m_labelKey = origin.m_labelKey;
        // Both lists are cloned down to the given depth, so the clone has its own list objects.
        // Display mode, label key and separator are copied by reference.
        this.m_newValues = checkProperty(PROPERTY_NEWVALUES, null,
                N4Object.cloneCopy(origin.m_newValues, depth));
        this.m_oldValues = checkProperty(PROPERTY_OLDVALUES, null,
                N4Object.cloneCopy(origin.m_oldValues, depth));
        this.m_valueSeparator = origin.m_valueSeparator;
    }

    /** {@inheritDoc} */
    @Override
    protected N4Object _createClone(final int depth) {
        return new ValueChangeVisualization(this, depth);
    }

    /**
     * <p>
     * Constructor for de-serialization.
     * </p>
     *
     * @param map
     *            NFON de-serialization values map
     */
    public ValueChangeVisualization(final Map<String, Object> map) {
        super(map);
        // directly return if values map is empty
        if (map.isEmpty()) {
            // initialize properties to their default value, if specified
            _setupPropertyDefaults();
            // initialize list fields
            this.m_newValues = new DataList<Object>();
            // The final list fields must be assigned before returning, or the constructor would
            // not compile. So the empty-map path creates them here.
            this.m_oldValues = new DataList<Object>();
            return;
        }
        // ValueChangeVisualizationDisplayMode displayMode
        Object displayMode = map.remove(PROPERTY_DISPLAYMODE);
        if (displayMode != null)
            this.m_displayMode =
                    checkProperty(PROPERTY_DISPLAYMODE, null, (ValueChangeVisualizationDisplayMode) displayMode);
        // String labelKey
        Object labelKey = map.remove(PROPERTY_LABELKEY);
        if (labelKey != null)
            this.m_labelKey = checkProperty(PROPERTY_LABELKEY, null, (String) labelKey);
        // DataList<Object> newValues
        Object newValues = map.remove(PROPERTY_NEWVALUES);
        // A list read from the map is kept as is, not copied. A missing entry gives an empty list,
        // keeping the never-null rule.
        if (newValues != null)
            this.m_newValues = checkProperty(PROPERTY_NEWVALUES, null, (DataList<Object>) newValues);
        else
            // initialize list field
            this.m_newValues = new DataList<Object>();
        // DataList<Object> oldValues
        Object oldValues = map.remove(PROPERTY_OLDVALUES);
        if (oldValues != null)
            this.m_oldValues = checkProperty(PROPERTY_OLDVALUES, null, (DataList<Object>) oldValues);
        else
            // initialize list field
            this.m_oldValues = new DataList<Object>();
        // String valueSeparator
        Object valueSeparator = map.remove(PROPERTY_VALUESEPARATOR);
        if (valueSeparator != null)
            this.m_valueSeparator = checkProperty(PROPERTY_VALUESEPARATOR, null, (String) valueSeparator);
    }

    /** {@inheritDoc} */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj instanceof ValueChangeVisualization == false)
            return false;
        return attributesEquals((ValueChangeVisualization) obj, true);
    }

    /** {@inheritDoc} */
    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj instanceof ValueChangeVisualization == false)
            return false;
        return attributesEquals((ValueChangeVisualization) obj, false);
    }

    /** {@inheritDoc} */
    protected boolean attributesEquals(final ValueChangeVisualization descendant, final boolean enforceStrict) {
        // test property displayMode
        if (!CompareHelper.strictOrLooseEquals(this.m_displayMode, descendant.m_displayMode, enforceStrict))
            return false;

        // test property labelKey
        if (!CompareHelper.strictOrLooseEquals(this.m_labelKey, descendant.m_labelKey, enforceStrict))
            return false;

        // test property newValues
        if (!CompareHelper.strictOrLooseEquals(this.m_newValues, descendant.m_newValues, enforceStrict))
            return false;

        // test property oldValues
        if (!CompareHelper.strictOrLooseEquals(this.m_oldValues, descendant.m_oldValues, enforceStrict))
            return false;

        // test property valueSeparator
        if (!CompareHelper.strictOrLooseEquals(this.m_valueSeparator, descendant.m_valueSeparator, enforceStrict))
            return false;

        // delegate to super
        return super.attributesEquals(descendant, enforceStrict);
    }

    /**
     * <p>
     * _setupPropertyDefaults.
     * </p>
     */
    private final void _setupPropertyDefaults() {
    }

    /**
     * <p>
     * Setter for property displayMode.
     * </p>
     *
     * @param displayMode
     */
    public void setDisplayMode(final ValueChangeVisualizationDisplayMode displayMode) {
        // The immutability check precedes the change, so a frozen instance throws before any value
        // is compared or written.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DISPLAYMODE, this.m_displayMode, displayMode,
                m_displayMode -> this.m_displayMode = m_displayMode);
    }

    /**
     * <p>
     * Getter for property displayMode.
     * </p>
     *
     * @return the property value
     */
    public ValueChangeVisualizationDisplayMode getDisplayMode() {
        return this.m_displayMode;
    }

    /**
     * <p>
     * Setter for property labelKey.
     * </p>
     *
     * @param labelKey
     */
    public void setLabelKey(final String labelKey) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LABELKEY, this.m_labelKey, labelKey,
                m_labelKey -> this.m_labelKey = m_labelKey);
    }

    /**
     * <p>
     * Getter for property labelKey.
     * </p>
     *
     * @return the property value
     */
    public String getLabelKey() {
        return this.m_labelKey;
    }

    /**
     * <p>
     * Getter for property newValues.
     * </p>
     * <p>
     * Returns the direct reference of the property newValues
     * </p>
     *
     * @return the direct reference of the property newValues
     */
    public DataList<Object> getNewValues() {
        // Returns the live list. Adding or removing through it changes this object directly.
        return this.m_newValues;
    }

    /**
     * <p>
     * Getter for property oldValues.
     * </p>
     * <p>
     * Returns the direct reference of the property oldValues
     * </p>
     *
     * @return the direct reference of the property oldValues
     */
    public DataList<Object> getOldValues() {
        return this.m_oldValues;
    }

    /**
     * <p>
     * Setter for property valueSeparator.
     * </p>
     *
     * @param valueSeparator
     */
    public void setValueSeparator(final String valueSeparator) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUESEPARATOR, this.m_valueSeparator, valueSeparator,
                m_valueSeparator -> this.m_valueSeparator = m_valueSeparator);
    }

    /**
     * <p>
     * Getter for property valueSeparator.
     * </p>
     *
     * @return the property value
     */
    public String getValueSeparator() {
        return this.m_valueSeparator;
    }

    /** {@inheritDoc} */
    @Override
    protected void observingChanged(final boolean enable) {
        // Both lists are registered for observing because they are changed in place through the
        // getters rather than replaced.
        checkForObserving(enable, PROPERTY_NEWVALUES, m_newValues);
        checkForObserving(enable, PROPERTY_OLDVALUES, m_oldValues);
        // delegate to super
        super.observingChanged(enable);
    }

    /** {@inheritDoc} */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializerAPI) throws IOException {
        // ValueChangeVisualizationDisplayMode displayMode
        if (this.m_displayMode != null)
            serializerAPI.serializeValue(PROPERTY_DISPLAYMODE, this.m_displayMode);
        // String labelKey
        if (this.m_labelKey != null)
            serializerAPI.serializeValue(PROPERTY_LABELKEY, this.m_labelKey);
        // DataList<Object> newValues
        serializerAPI.serializeValue(PROPERTY_NEWVALUES, this.m_newValues);
        // DataList<Object> oldValues
        serializerAPI.serializeValue(PROPERTY_OLDVALUES, this.m_oldValues);
        // String valueSeparator
        if (this.m_valueSeparator != null)
            serializerAPI.serializeValue(PROPERTY_VALUESEPARATOR, this.m_valueSeparator);
        // delegate to super
        super.serializeToNFON(serializerAPI);
    }

    /** {@inheritDoc} */
    @Override
    public void toNFON(final NFONSerializerAPI serializerAPI) throws IOException {
        // The @type entry comes first. In serializeToNFON both lists are always written, even when
        // empty; null display mode, label key and separator are omitted.
        serializerAPI.serializeValue("@type", "n4.metacompany.activitylog.ValueChangeVisualization");
        serializeToNFON(serializerAPI);
    }
}
