/*
 * Adds an optional ScaleType to DisplayObject that can be read from a constructor argument map,
 * set through an accessor, or marked NFON_READ for reading. On output, toNFON writes an "@type"
 * tag, then the scale type if it is set, then the parent's fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ValueScaleDisplayObject
    extends DisplayObject
{

    private static final long serialVersionUID = 20170223154952849L;

    @NFON_READ
    private ScaleType m_scaleType;


    public ValueScaleDisplayObject() {
    }


    public ValueScaleDisplayObject(final Map<String, Object> args) {
        super(args);

        // An empty map ends construction here, after the superclass constructor has run.
        if (args.isEmpty()) {
            return;
        }

        // remove takes "scaleType" out of the caller's map, so it is absent afterwards; a missing
        // or null entry leaves m_scaleType null.
        Object value = args.remove("scaleType");
        if (value != null) {
            // This cast throws ClassCastException if the entry holds anything other than a
            // ScaleType.
            m_scaleType = (ScaleType) value;
        }
    }


    public void setScaleType(ScaleType scaleType) {
        m_scaleType = scaleType;
    }


    public ScaleType getScaleType() {
        return m_scaleType;
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
        // A null scale type is omitted rather than written as null, and this class's field
        // precedes the superclass's.
        if (m_scaleType != null) {
            nfon.serializeValue("scaleType", m_scaleType);
        }
        super.serializeToNFON(nfon);
    }


    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
        nfon.serializeValue("@type", "n4.graph.features.ValueScaleDisplayObject");
        this.serializeToNFON(nfon);
    }

}
