/*
 * Holds the options of one print job: content orientation, copy count, input source and media
 * format, each of which may be null. Values come in through the setters, a properties map, the
 * convenience constructor or the clone constructor. Each path passes them through the inherited
 * checkProperty or checkAndSetChangedValue helpers under the PROPERTY_* names. The same names key
 * the NFON output, so a map keyed the way serializeToNFON writes fills the same fields. Equality
 * and serialization handle this class's four fields first and then defer to SimpleDataObject for
 * inherited state.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.devices.PrinterMediaFormat;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PrintJobOptions extends SimpleDataObject implements SupportsNFON {

    /**
     * Java serialization version for this class; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 20180424111625129L;

    /**
     * Property names shared by the map constructor, the setters' change reporting, observation and
     * NFON serialization; renaming one changes the key in all of them.
     */
    protected static final String PROPERTY_CONTENTORIENTATION = "contentOrientation";
    protected static final String PROPERTY_INPUTSOURCE = "inputSource";
    protected static final String PROPERTY_MEDIAFORMAT = "mediaFormat";
    protected static final String PROPERTY_NUMBEROFCOPIES = "numberOfCopies";

    /**
     * Null until set; a null field is left out of the NFON output.
     */
    @NFON_READ
    private Long m_contentOrientation;

    @NFON_READ
    private PrinterInputSourceConfiguration m_inputSource;

    @NFON_READ
    private PrinterMediaFormat m_mediaFormat;

    @NFON_READ
    private Long m_numberOfCopies;

    /**
     * Default-Constructor.
     */
    public PrintJobOptions() {
        super();
    }

    /**
     * Convenience Constructor.
     * 
     * @param p_inputSource
     *            (PrinterInputSourceConfiguration)
     */
    public PrintJobOptions(PrinterInputSourceConfiguration p_inputSource) {
        super();
        // A null argument leaves the input source unset; otherwise the value goes through
        // checkProperty with the still-null field as the previous value.
        if (p_inputSource != null) {
            this.m_inputSource = checkProperty(PROPERTY_INPUTSOURCE, this.m_inputSource, p_inputSource);
        }
    }

    /**
     * Clone-Constructor, used by {@link #_createClone(int)}.
     * 
     * @param p_source
     *            (PrintJobOptions) source-object to be cloned
     * @param p_cloneDepth
     *            (int) clone depth
     */
    protected PrintJobOptions(PrintJobOptions p_source, int p_cloneDepth) {
        super(p_source, p_cloneDepth);
        // The Long fields are copied by reference, which is enough because Long is immutable; the
        // two nested objects go through N4Object.cloneCopy at the same depth and then
        // checkProperty with no previous value.
        this.m_contentOrientation = p_source.m_contentOrientation;
        this.m_inputSource = checkProperty(PROPERTY_INPUTSOURCE, null, N4Object.cloneCopy(p_source.m_inputSource, p_cloneDepth));
        this.m_mediaFormat = checkProperty(PROPERTY_MEDIAFORMAT, null, N4Object.cloneCopy(p_source.m_mediaFormat, p_cloneDepth));
        this.m_numberOfCopies = p_source.m_numberOfCopies;
    }

    @Override
    protected N4Object _createClone(int p_cloneDepth) {
        // Delegates to the clone constructor, so the copy is a PrintJobOptions built at the
        // requested depth.
        return new PrintJobOptions(this, p_cloneDepth);
    }

    /**
     * Map-Constructor.
     * 
     * @param properties
     *            (Map<String,Object>)
     */
    public PrintJobOptions(Map<String, Object> properties) {
        // super(properties) runs before the empty check, so the superclass always sees the map as
        // the caller passed it.
        super(properties);
        // test if map is empty
        if (properties.isEmpty()) {
            // An empty map leaves all four fields null.
            return;
        }

        // Handle 'contentOrientation' from Map
        // contentOrientation : Long
        Object contentOrientation = properties.remove(PROPERTY_CONTENTORIENTATION);
        if (contentOrientation != null) {
            m_contentOrientation = checkProperty(PROPERTY_CONTENTORIENTATION, null, (Long) contentOrientation);
        }

        // Handle 'inputSource' from Map
        // inputSource : PrinterInputSourceConfiguration
        Object inputSource = properties.remove(PROPERTY_INPUTSOURCE);
        if (inputSource != null) {
            m_inputSource = checkProperty(PROPERTY_INPUTSOURCE, null, (PrinterInputSourceConfiguration) inputSource);
        }

        // Handle 'mediaFormat' from Map
        // mediaFormat : PrinterMediaFormat
        Object mediaFormat = properties.remove(PROPERTY_MEDIAFORMAT);
        if (mediaFormat != null) {
            m_mediaFormat = checkProperty(PROPERTY_MEDIAFORMAT, null, (PrinterMediaFormat) mediaFormat);
        }

        // Handle 'numberOfCopies' from Map
        // numberOfCopies : Long
        Object numberOfCopies = properties.remove(PROPERTY_NUMBEROFCOPIES);
        if (numberOfCopies != null) {
            m_numberOfCopies = checkProperty(PROPERTY_NUMBEROFCOPIES, null, (Long) numberOfCopies);
        }
    }

    @Override
    public boolean strictEquals(Object p_other) {
        // Identity returns true at once; a null or non-PrintJobOptions argument fails the
        // instanceof test and returns false.
        if (this == p_other) {
            return true;
        }
        else if (p_other == null || !(p_other instanceof PrintJobOptions)) {
            return false;
        }
        return attributesEquals((PrintJobOptions) p_other, true);
    }

    @Override
    public boolean looseEquals(Object p_other) {
        if (this == p_other) {
            return true;
        }
        else if (p_other == null || !(p_other instanceof PrintJobOptions)) {
            return false;
        }
        // Same guards as strictEquals, but passes false so CompareHelper applies its loose
        // comparison to each field.
        return attributesEquals((PrintJobOptions) p_other, false);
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
    protected boolean attributesEquals(PrintJobOptions p_other, boolean p_strict) {
        // Fields are compared in declaration order and the method returns at the first mismatch;
        // inherited attributes are compared only when all four fields here match.
        if (!CompareHelper.strictOrLooseEquals(this.m_contentOrientation, p_other.m_contentOrientation, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_inputSource, p_other.m_inputSource, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_mediaFormat, p_other.m_mediaFormat, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_numberOfCopies, p_other.m_numberOfCopies, p_strict)) {
            return false;
        }
        return super.attributesEquals(p_other, p_strict);
    } // attributesEquals

    public void setContentOrientation(Long p_value) {
        // checkImmutable runs before anything is written; the field changes only through the
        // lambda, which checkAndSetChangedValue receives along with the property name and the
        // current value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONTENTORIENTATION, m_contentOrientation, p_value, (v) -> this.m_contentOrientation = v);
    }

    public Long getContentOrientation() {
        return m_contentOrientation;
    }

    public void setInputSource(PrinterInputSourceConfiguration p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INPUTSOURCE, m_inputSource, p_value, (v) -> this.m_inputSource = v);
    }

    public PrinterInputSourceConfiguration getInputSource() {
        return m_inputSource;
    }

    public void setMediaFormat(PrinterMediaFormat p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MEDIAFORMAT, m_mediaFormat, p_value, (v) -> this.m_mediaFormat = v);
    }

    public PrinterMediaFormat getMediaFormat() {
        return m_mediaFormat;
    }

    public void setNumberOfCopies(Long p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NUMBEROFCOPIES, m_numberOfCopies, p_value, (v) -> this.m_numberOfCopies = v);
    }

    public Long getNumberOfCopies() {
        return m_numberOfCopies;
    }

    @Override
    protected void observingChanged(boolean p_isObserving) {
        // Only the two object-valued properties are passed to checkForObserving; the Long fields
        // are not passed, and the superclass is informed last.
        checkForObserving(p_isObserving, PROPERTY_INPUTSOURCE, m_inputSource);
        checkForObserving(p_isObserving, PROPERTY_MEDIAFORMAT, m_mediaFormat);
        super.observingChanged(p_isObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // contentOrientation : Long
        if (this.m_contentOrientation != null) {
            serializer.serializeValue(PROPERTY_CONTENTORIENTATION, this.m_contentOrientation);
        }

        // inputSource : PrinterInputSourceConfiguration
        if (this.m_inputSource != null) {
            serializer.serializeValue(PROPERTY_INPUTSOURCE, this.m_inputSource);
        }

        // mediaFormat : PrinterMediaFormat
        if (this.m_mediaFormat != null) {
            serializer.serializeValue(PROPERTY_MEDIAFORMAT, this.m_mediaFormat);
        }

        // numberOfCopies : Long
        if (this.m_numberOfCopies != null) {
            serializer.serializeValue(PROPERTY_NUMBEROFCOPIES, this.m_numberOfCopies);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The "@type" entry is written before any property, then serializeToNFON adds the fields.
        serializer.serializeValue("@type", "n4.metacompany.devices.PrintJobOptions");
        serializeToNFON(serializer);
    }

}
