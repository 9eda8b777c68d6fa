/*
 * Holds a list of text-with-icon entries as a template value and keeps it in one field, m_values,
 * across default construction, cloning and building from an NFON property map. The map constructor
 * runs the parent constructor first and then takes the "values" entry out of the map.
 * Serialization writes the "@type" marker, then the list if it is not null, then the parent's
 * properties.
 */
package com.n4.framework.ui.templates.generic.objectenumerations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * TemplateValue to display a list of strings where each element may have an icon.
 */
public class ObjectEnumerationSingleLineWithIconTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    protected static final String PROPERTY_VALUES = "values";

    private static final long serialVersionUID = 20191014182224794L;

    /**
     * The only property; it is read from NFON and can become null through setValues.
     */
    @NFON_READ
    private DataList<TextWithIcon> m_values;

    /**
     * Gives a fresh empty list, so a default or empty-map instance never starts with a null list.
     */
    private final void _setupPropertyDefaults() {
        m_values = new DataList<TextWithIcon>();
    }

    /**Create an instance with default values. */
    public ObjectEnumerationSingleLineWithIconTemplateValue() {
        _setupPropertyDefaults();
    }

    /**Clone constructor for cloneCopy(). */
    protected ObjectEnumerationSingleLineWithIconTemplateValue(ObjectEnumerationSingleLineWithIconTemplateValue source, int cloneMode) {
        super(source, cloneMode);
        // The list is copied with the same clone mode the parent constructor received.
        m_values = N4Object.cloneCopy(source.m_values, cloneMode);
    }

    /** Constructor for NFONCreator. */
    public ObjectEnumerationSingleLineWithIconTemplateValue(Map<String, Object> values) {
        // The parent sees the whole map, because the "values" key is removed only after this call
        // returns.
        super(values);
        // An empty map gets the same defaults as the no-argument constructor.
        if (values.isEmpty())
            _setupPropertyDefaults();
        else {
            Object propertyValue = null;
            propertyValue = values.remove(PROPERTY_VALUES);
            // The cast is unchecked. If the map has entries but no "values" key, the field still
            // gets an empty list.
            m_values = propertyValue != null ? checkProperty(PROPERTY_VALUES, null, (DataList<TextWithIcon>)propertyValue) : new DataList<TextWithIcon>();
        }
    }

    /**Set property values.<br/>
     * values */
    public void setValues(DataList<TextWithIcon> values) {
        // The field is replaced only when CompareHelper.strictOrLooseEquals reports the lists as
        // different. Passing null is accepted.
        if (!CompareHelper.strictOrLooseEquals(m_values, values, true)) {
            m_values = values;
        }
    }

    /** Get property values.<br/>
     * values */
    public DataList<TextWithIcon> getValues() {
        return m_values;
    }

    /**{@inheritDoc} */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new ObjectEnumerationSingleLineWithIconTemplateValue(this, cloneMode);
    }

    /**{@inheritDoc} */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        DataList<TextWithIcon> value = null;
        value = m_values;
        // A null list is skipped, so the output has no "values" key at all.
        if (value != null)
            serializer.serializeValue(PROPERTY_VALUES, value);
        // This class's own property is written before the parent's.
        super.serializeToNFON(serializer);
    }

    /**{@inheritDoc} */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type marker is written before all properties.
        serializer.serializeValue("@type", "n4.ui.templates.generic.objectenumerations.ObjectEnumerationSingleLineWithIconTemplateValue"); //$NON-NLS-1$
        serializeToNFON(serializer);
    }

}
