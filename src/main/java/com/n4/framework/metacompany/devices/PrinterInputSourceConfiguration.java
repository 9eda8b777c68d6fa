/*
 * Describes one printer input source: a name, a media sensing type, a default media format, and a
 * page size and four margins as length quantities, all of which may be null. Values come in
 * through the setters, a properties map or the clone constructor. Each path routes them through
 * the inherited checkProperty or checkAndSetChangedValue helpers under the PROPERTY_* names, which
 * also key the NFON output. Of the nine properties, only defaultMediaFormat is deep-cloned and
 * registered for observation; the others are copied by reference. Equality and serialization
 * handle the nine fields here before deferring to SimpleDataObject.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.devices.PrinterMediaFormat;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PrinterInputSourceConfiguration extends SimpleDataObject implements SupportsNFON {

    /**
     * Java serialization version for this class; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 20180301160122958L;

    /**
     * Keys shared by the map constructor, the setters' change reporting, observation and NFON
     * serialization, so each name must stay identical across all of them.
     */
    protected static final String PROPERTY_BOTTOMMARGIN = "bottomMargin";
    protected static final String PROPERTY_DEFAULTMEDIAFORMAT = "defaultMediaFormat";
    protected static final String PROPERTY_LEFTMARGIN = "leftMargin";
    protected static final String PROPERTY_MEDIASENSINGTYPE = "mediaSensingType";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PAGEHEIGHT = "pageHeight";
    protected static final String PROPERTY_PAGEWIDTH = "pageWidth";
    protected static final String PROPERTY_RIGHTMARGIN = "rightMargin";
    protected static final String PROPERTY_TOPMARGIN = "topMargin";

    /**
     * The margins and the page size are nullable Quantity<UnitOfLength> values; a null one is
     * omitted from NFON output.
     */
    @NFON_READ
    private Quantity<UnitOfLength> m_bottomMargin;

    @NFON_READ
    private PrinterMediaFormat m_defaultMediaFormat;

    @NFON_READ
    private Quantity<UnitOfLength> m_leftMargin;

    /**
     * One of CONTINUOUS, MARK or WEB, or null when unset.
     */
    @NFON_READ
    private PrintMediaSensingType m_mediaSensingType;

    /**
     * A plain string that is not validated here; null when unset.
     */
    @NFON_READ
    private String m_name;

    @NFON_READ
    private Quantity<UnitOfLength> m_pageHeight;

    @NFON_READ
    private Quantity<UnitOfLength> m_pageWidth;

    @NFON_READ
    private Quantity<UnitOfLength> m_rightMargin;

    @NFON_READ
    private Quantity<UnitOfLength> m_topMargin;

    /**
     * Default-Constructor.
     */
    public PrinterInputSourceConfiguration() {
        super();
    }

    /**
     * Clone-Constructor, used by {@link #_createClone(int)}.
     * 
     * @param p_source
     *            (PrinterInputSourceConfiguration) source-object to be cloned
     * @param p_cloneDepth
     *            (int) clone depth
     */
    protected PrinterInputSourceConfiguration(PrinterInputSourceConfiguration p_source, int p_cloneDepth) {
        super(p_source, p_cloneDepth);
        // Only defaultMediaFormat is copied through N4Object.cloneCopy. The five Quantity fields
        // are assigned by reference, so the clone and the source share those instances. The enum
        // and String values are immutable, so sharing them is harmless.
        this.m_bottomMargin = p_source.m_bottomMargin;
        this.m_defaultMediaFormat = checkProperty(PROPERTY_DEFAULTMEDIAFORMAT, null, N4Object.cloneCopy(p_source.m_defaultMediaFormat, p_cloneDepth));
        this.m_leftMargin = p_source.m_leftMargin;
        this.m_mediaSensingType = p_source.m_mediaSensingType;
        this.m_name = p_source.m_name;
        this.m_pageHeight = p_source.m_pageHeight;
        this.m_pageWidth = p_source.m_pageWidth;
        this.m_rightMargin = p_source.m_rightMargin;
        this.m_topMargin = p_source.m_topMargin;
    }

    @Override
    protected N4Object _createClone(int p_cloneDepth) {
        // Delegates to the clone constructor, so the copy keeps this class and the requested
        // depth.
        return new PrinterInputSourceConfiguration(this, p_cloneDepth);
    }

    /**
     * Map-Constructor.
     * 
     * @param properties
     *            (Map<String,Object>)
     */
    public PrinterInputSourceConfiguration(Map<String, Object> properties) {
        // The superclass sees the full map before anything is removed; an empty map then leaves
        // all nine fields null.
        super(properties);
        // test if map is empty
        if (properties.isEmpty()) {
            return;
        }

        // One local is reused for every key. Each remove deletes the entry from the caller's map,
        // so after construction the map holds only the keys not consumed here.
        Object value = null;

        value = properties.remove(PROPERTY_BOTTOMMARGIN);
        if (value != null) {
            // The cast to raw Quantity checks only the class, not the unit type, because of
            // generic erasure; a non-Quantity value throws ClassCastException.
            this.m_bottomMargin = checkProperty(PROPERTY_BOTTOMMARGIN, null, (Quantity) value);
        }

        value = properties.remove(PROPERTY_DEFAULTMEDIAFORMAT);
        if (value != null) {
            this.m_defaultMediaFormat = checkProperty(PROPERTY_DEFAULTMEDIAFORMAT, null, (PrinterMediaFormat) value);
        }

        value = properties.remove(PROPERTY_LEFTMARGIN);
        if (value != null) {
            this.m_leftMargin = checkProperty(PROPERTY_LEFTMARGIN, null, (Quantity) value);
        }

        value = properties.remove(PROPERTY_MEDIASENSINGTYPE);
        if (value != null) {
            // The map must already hold a PrintMediaSensingType constant; a name string such as
            // "MARK" makes this cast throw ClassCastException.
            this.m_mediaSensingType = checkProperty(PROPERTY_MEDIASENSINGTYPE, null, (PrintMediaSensingType) value);
        }

        value = properties.remove(PROPERTY_NAME);
        if (value != null) {
            this.m_name = checkProperty(PROPERTY_NAME, null, (String) value);
        }

        value = properties.remove(PROPERTY_PAGEHEIGHT);
        if (value != null) {
            this.m_pageHeight = checkProperty(PROPERTY_PAGEHEIGHT, null, (Quantity) value);
        }

        value = properties.remove(PROPERTY_PAGEWIDTH);
        if (value != null) {
            this.m_pageWidth = checkProperty(PROPERTY_PAGEWIDTH, null, (Quantity) value);
        }

        value = properties.remove(PROPERTY_RIGHTMARGIN);
        if (value != null) {
            this.m_rightMargin = checkProperty(PROPERTY_RIGHTMARGIN, null, (Quantity) value);
        }

        value = properties.remove(PROPERTY_TOPMARGIN);
        if (value != null) {
            this.m_topMargin = checkProperty(PROPERTY_TOPMARGIN, null, (Quantity) value);
        }
    }

    @Override
    public boolean strictEquals(Object p_other) {
        // Identity returns true at once; null or another class returns false before any field is
        // compared.
        if (this == p_other) {
            return true;
        }
        else if (p_other == null || !(p_other instanceof PrinterInputSourceConfiguration)) {
            return false;
        }
        return attributesEquals((PrinterInputSourceConfiguration) p_other, true);
    }

    @Override
    public boolean looseEquals(Object p_other) {
        if (this == p_other) {
            return true;
        }
        else if (p_other == null || !(p_other instanceof PrinterInputSourceConfiguration)) {
            return false;
        }
        // Same guards as strictEquals, with the loose flag passed to every field comparison.
        return attributesEquals((PrinterInputSourceConfiguration) p_other, false);
    }

    /**
     * compare all attributes.
     * 
     * @param p_other
     *            the other object
     * @param p_strict
     *            strict or loose equals
     * @return true, if all attributes are equal
     */
    protected boolean attributesEquals(PrinterInputSourceConfiguration p_other, boolean p_strict) {
        // Comparison stops at the first differing field. For example, two configurations that
        // differ only in name pass the margin, format and sensing-type checks, then return false
        // at the name check without consulting the superclass.
        if (!CompareHelper.strictOrLooseEquals(this.m_bottomMargin, p_other.m_bottomMargin, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_defaultMediaFormat, p_other.m_defaultMediaFormat, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_leftMargin, p_other.m_leftMargin, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_mediaSensingType, p_other.m_mediaSensingType, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_name, p_other.m_name, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_pageHeight, p_other.m_pageHeight, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_pageWidth, p_other.m_pageWidth, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_rightMargin, p_other.m_rightMargin, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_topMargin, p_other.m_topMargin, p_strict)) {
            return false;
        }
        return super.attributesEquals(p_other, p_strict);
    } // attributesEquals

    public void setBottomMargin(Quantity<UnitOfLength> p_value) {
        // Every setter follows this order: checkImmutable first, then checkAndSetChangedValue,
        // which gets the property name and the current value and writes the field only through the
        // lambda.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BOTTOMMARGIN, m_bottomMargin, p_value, (v) -> this.m_bottomMargin = v);
    }

    public Quantity<UnitOfLength> getBottomMargin() {
        return m_bottomMargin;
    }

    public void setDefaultMediaFormat(PrinterMediaFormat p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEFAULTMEDIAFORMAT, m_defaultMediaFormat, p_value, (v) -> this.m_defaultMediaFormat = v);
    }

    public PrinterMediaFormat getDefaultMediaFormat() {
        return m_defaultMediaFormat;
    }

    public void setLeftMargin(Quantity<UnitOfLength> p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LEFTMARGIN, m_leftMargin, p_value, (v) -> this.m_leftMargin = v);
    }

    public Quantity<UnitOfLength> getLeftMargin() {
        return m_leftMargin;
    }

    public void setMediaSensingType(PrintMediaSensingType p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MEDIASENSINGTYPE, m_mediaSensingType, p_value, (v) -> this.m_mediaSensingType = v);
    }

    public PrintMediaSensingType getMediaSensingType() {
        return m_mediaSensingType;
    }

    public void setName(String p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, p_value, (v) -> this.m_name = v);
    }

    public String getName() {
        return m_name;
    }

    public void setPageHeight(Quantity<UnitOfLength> p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAGEHEIGHT, m_pageHeight, p_value, (v) -> this.m_pageHeight = v);
    }

    public Quantity<UnitOfLength> getPageHeight() {
        return m_pageHeight;
    }

    public void setPageWidth(Quantity<UnitOfLength> p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAGEWIDTH, m_pageWidth, p_value, (v) -> this.m_pageWidth = v);
    }

    public Quantity<UnitOfLength> getPageWidth() {
        return m_pageWidth;
    }

    public void setRightMargin(Quantity<UnitOfLength> p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RIGHTMARGIN, m_rightMargin, p_value, (v) -> this.m_rightMargin = v);
    }

    public Quantity<UnitOfLength> getRightMargin() {
        return m_rightMargin;
    }

    public void setTopMargin(Quantity<UnitOfLength> p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TOPMARGIN, m_topMargin, p_value, (v) -> this.m_topMargin = v);
    }

    public Quantity<UnitOfLength> getTopMargin() {
        return m_topMargin;
    }

    @Override
    protected void observingChanged(boolean p_isObserving) {
        // defaultMediaFormat is the only field handed to checkForObserving; the other eight are
        // not passed, and the superclass is informed afterwards.
        checkForObserving(p_isObserving, PROPERTY_DEFAULTMEDIAFORMAT, m_defaultMediaFormat);
        super.observingChanged(p_isObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // bottomMargin : Quantity<UnitOfLength>
        if (this.m_bottomMargin != null) {
            serializer.serializeValue(PROPERTY_BOTTOMMARGIN, this.m_bottomMargin);
        }

        // defaultMediaFormat : PrinterMediaFormat
        if (this.m_defaultMediaFormat != null) {
            serializer.serializeValue(PROPERTY_DEFAULTMEDIAFORMAT, this.m_defaultMediaFormat);
        }

        // leftMargin : Quantity<UnitOfLength>
        if (this.m_leftMargin != null) {
            serializer.serializeValue(PROPERTY_LEFTMARGIN, this.m_leftMargin);
        }

        // mediaSensingType : PrintMediaSensingType
        if (this.m_mediaSensingType != null) {
            serializer.serializeValue(PROPERTY_MEDIASENSINGTYPE, this.m_mediaSensingType);
        }

        // name : String
        if (this.m_name != null) {
            serializer.serializeValue(PROPERTY_NAME, this.m_name);
        }

        // pageHeight : Quantity<UnitOfLength>
        if (this.m_pageHeight != null) {
            serializer.serializeValue(PROPERTY_PAGEHEIGHT, this.m_pageHeight);
        }

        // pageWidth : Quantity<UnitOfLength>
        if (this.m_pageWidth != null) {
            serializer.serializeValue(PROPERTY_PAGEWIDTH, this.m_pageWidth);
        }

        // rightMargin : Quantity<UnitOfLength>
        if (this.m_rightMargin != null) {
            serializer.serializeValue(PROPERTY_RIGHTMARGIN, this.m_rightMargin);
        }

        // topMargin : Quantity<UnitOfLength>
        if (this.m_topMargin != null) {
            serializer.serializeValue(PROPERTY_TOPMARGIN, this.m_topMargin);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The "@type" marker is written first, then the properties from serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.devices.PrinterInputSourceConfiguration");
        serializeToNFON(serializer);
    }

}
