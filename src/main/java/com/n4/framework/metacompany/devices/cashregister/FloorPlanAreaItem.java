/*
 * A floor plan item that adds an optional highlight color and a text label to the geometry handled
 * by FloorPlanItem. Neither property has a platform default: both stay null unless a constructor,
 * the value map or a setter provides them. Null values are skipped when writing NFON. Cloning,
 * equality and serialization each handle the two fields and then pass on to the superclass.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The type Floor plan area item.
 */
public class FloorPlanAreaItem extends FloorPlanItem implements SupportsNFON {
    
    private static final long serialVersionUID = 20191017075522128L;
    
    protected static final String PROPERTY_COLOR = "color";
    protected static final String PROPERTY_LABEL = "label";

    @NFON_READ
    private HighlightColor m_color;
    @NFON_READ
    private String m_label;
    
    /**
     * Instantiates a new Floor plan area item.
     */
    public FloorPlanAreaItem() {
        super();
    }
    
    /**
     * Instantiates a new Floor plan area item.
     *
     * @param color    the color
     * @param geometry the geometry
     */
    public FloorPlanAreaItem(HighlightColor color, PixelGridItemGeometry geometry) {
        // The geometry is passed to the superclass. The color is checked and stored only when
        // non-null, and the label is never set by this constructor.
        super(geometry);
        if (color!=null) {
            m_color=checkProperty(PROPERTY_COLOR, m_color, color);
        }
    }
    
    /**
     * Copy constructor used by _createClone; color and label are copied by reference.
     */
    protected FloorPlanAreaItem(FloorPlanAreaItem orig, final int clonecopy) {
        super(orig, clonecopy);
        m_color=orig.m_color;
        m_label=orig.m_label;
    }
    
    @Override
    protected N4Object _createClone(int clonecopy) {
        return new FloorPlanAreaItem(this, clonecopy);
    }
    
    public FloorPlanAreaItem(Map<String,Object> values) {
        super(values);
        // An empty map returns early and leaves both fields null, since this class has no defaults
        // to fill.
        if (values.isEmpty()) return;
        Object prop;
        // Each recognized key is removed from the caller's map. An absent or null value leaves the
        // field null, and a value of the wrong type throws ClassCastException at the cast.
        prop=values.remove(PROPERTY_COLOR);
        if (prop!=null)
            m_color=checkProperty(PROPERTY_COLOR, null, ((HighlightColor)prop));
        prop=values.remove(PROPERTY_LABEL);
        if (prop!=null)
            m_label=checkProperty(PROPERTY_LABEL, null, ((String)prop));
    }
    
    @Override
    public boolean strictEquals(Object arg) {
        if (this==arg) return true;
        if (arg==null || !(arg instanceof FloorPlanAreaItem)) return false;
        return attributesEquals((FloorPlanAreaItem)arg, true);
    }
    
    @Override
    public boolean looseEquals(Object arg) {
        if (this==arg) return true;
        if (arg==null || !(arg instanceof FloorPlanAreaItem)) return false;
        return attributesEquals((FloorPlanAreaItem)arg, false);
    }
    
    /**
     * Color and label are compared first, stopping at the first mismatch, and then the inherited
     * attributes through the superclass.
     */
    protected boolean attributesEquals(FloorPlanAreaItem arg, boolean strictTest) {
        if (!CompareHelper.strictOrLooseEquals(m_color, arg.m_color, strictTest)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_label, arg.m_label, strictTest)) return false;
        if (!super.attributesEquals(arg, strictTest)) return false;
        return true;
    }
    
    /**
     * Sets color
     * @param color
     */
    public void setColor(final HighlightColor color) {
        // The immutability check comes before the change, so a refused call leaves m_color
        // unchanged.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COLOR, m_color, color, param -> m_color=param);
    }
    
    /**
     * Return color
     * @return color
     */
    public HighlightColor getColor() {
        return m_color;
    }
    
    /**
     * Sets label
     * @param label
     */
    public void setLabel(final String label) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LABEL, m_label, label, param -> m_label=param);
    }
    
    /**
     * Return label
     * @return label
     */
    public String getLabel() {
        return m_label;
    }
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Null color or label is omitted, so a reader sees such a property as absent rather than
        // null.
        if (m_color!=null) {
            serializer.serializeValue(PROPERTY_COLOR, m_color);
        }
        if (m_label!=null) {
            serializer.serializeValue(PROPERTY_LABEL, m_label);
        }
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.FloorPlanAreaItem");
        serializeToNFON(serializer);
    }
}
