/*
 * Holds a template value made of a context, an icon, a label and a list of entry values, and
 * writes it out as NFON. It can be built empty, as a clone, or from a property map whose known
 * keys are removed as they are read. toNFON writes the type tag first; serializeToNFON then writes
 * the own properties before the superclass's.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ObjectEnumerationDoubleLineWithIconTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    private static final long serialVersionUID = 20170405132224738L;

    @NFON_READ
    private String m_context;
    /**
     * These keys name the properties both in the map read by the constructor and in the NFON
     * output.
     */
    protected static final String PROPERTY_CONTEXT = "context";

    @NFON_READ
    private String m_icon;
    protected static final String PROPERTY_ICON = "icon";

    @NFON_READ
    private String m_label;
    protected static final String PROPERTY_LABEL = "label";

    @NFON_READ
    private DataList<ObjectEnumerationDoubleLineWithIconValue> m_values;
    protected static final String PROPERTY_VALUES = "values";


    /**
     * Only the list gets a default; the strings stay null and are then left out of the NFON
     * output.
     */
    private final void _setupPropertyDefaults() {
        m_values = new DataList<ObjectEnumerationDoubleLineWithIconValue>();
    }

    public ObjectEnumerationDoubleLineWithIconTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Strings are shared with the source, while the list goes through N4Object.cloneCopy with the
     * same clone options.
     */
    protected ObjectEnumerationDoubleLineWithIconTemplateValue(ObjectEnumerationDoubleLineWithIconTemplateValue src, int cloneOptions) {
        super(src, cloneOptions);

        m_context = src.m_context;
        m_icon = src.m_icon;
        m_label = src.m_label;
        m_values = N4Object.cloneCopy(src.m_values, cloneOptions);
    }

    /**
     * Runs after the superclass constructor has received the map. Each known key is removed as it
     * is read, so leftover entries stay in the caller's map. An empty map gives the same defaults
     * as the no-argument constructor, and a missing values entry gives an empty list.
     */
    public ObjectEnumerationDoubleLineWithIconTemplateValue(Map<String, Object> propertyValueMap) {
        super(propertyValueMap);

        if (propertyValueMap.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            Object value;

            value = propertyValueMap.remove(PROPERTY_CONTEXT);
            if (value != null) {
                m_context = (java.lang.String) value;
            }

            value = propertyValueMap.remove(PROPERTY_ICON);
            if (value != null) {
                m_icon = (java.lang.String) value;
            }

            value = propertyValueMap.remove(PROPERTY_LABEL);
            if (value != null) {
                m_label = (java.lang.String) value;
            }

            value = propertyValueMap.remove(PROPERTY_VALUES);
            if (value != null) {
                m_values = checkProperty(PROPERTY_VALUES, null, (DataList<ObjectEnumerationDoubleLineWithIconValue>) value);
            } else {
                m_values = new DataList<ObjectEnumerationDoubleLineWithIconValue>();
            }
        }
    }

    public void setContext(String value) {
        // The field is assigned only when CompareHelper reports old and new value as different.
        if (!(CompareHelper.strictOrLooseEquals(m_context, value, true))) {
            m_context = value;
        }
    }

    public String getContext() {
        return m_context;
    }

    public void setIcon(String value) {
        if (!(CompareHelper.strictOrLooseEquals(m_icon, value, true))) {
            m_icon = value;
        }
    }

    public String getIcon() {
        return m_icon;
    }

    public void setLabel(String value) {
        if (!(CompareHelper.strictOrLooseEquals(m_label, value, true))) {
            m_label = value;
        }
    }

    public String getLabel() {
        return m_label;
    }

    public void setValues(DataList<ObjectEnumerationDoubleLineWithIconValue> value) {
        // The given list is stored, not copied, so later changes to it show up in this value.
        if (!(CompareHelper.strictOrLooseEquals(m_values, value, true))) {
            m_values = value;
        }
    }

    public DataList<ObjectEnumerationDoubleLineWithIconValue> getValues() {
        return m_values;
    }

    @Override
    protected N4Object _createClone(int cloneOptions) {
        return new ObjectEnumerationDoubleLineWithIconTemplateValue(this, cloneOptions);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // Null properties are left out rather than written as null. The values list is non-null
        // after every constructor, so it is written even when empty unless it was set to null.
        String value_context = m_context;
        if (value_context != null) {
            out.serializeValue(PROPERTY_CONTEXT, value_context);
        }

        String value_icon = m_icon;
        if (value_icon != null) {
            out.serializeValue(PROPERTY_ICON, value_icon);
        }

        String value_label = m_label;
        if (value_label != null) {
            out.serializeValue(PROPERTY_LABEL, value_label);
        }

        DataList<ObjectEnumerationDoubleLineWithIconValue> value_values = m_values;
        if (value_values != null) {
            out.serializeValue(PROPERTY_VALUES, value_values);
        }

        super.serializeToNFON(out);
    }

    /**
     * The type tag has to go out before serializeToNFON writes the properties.
     */
    @Override
    public void toNFON(NFONSerializerAPI out) throws IOException {

        // type/xsi:type
        out.serializeValue("@type", "n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue");

        serializeToNFON(out);
    }
}
