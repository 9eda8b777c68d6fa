/*
 * Extends the abstract base with one setting, the axis direction, which starts as ASCENDING and is
 * carried through cloning. The base's clone methods call the _createClone override here, so copies
 * stay AxisConfiguration instances with the same direction. The map constructor reads no key for
 * the direction, and the inherited serializeToNFON writes nothing. As a result the NFON form
 * carries only the type tag, and a deserialized object starts as ASCENDING.
 */
package com.n4.framework.model.query;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AxisConfiguration extends AxisConfiguration_gen
{

    // ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
    private static final long serialVersionUID = -1613656783532649524L;

    // ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
    private AxisDirection m_axisDirection = AxisDirection.ASCENDING;

    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
    public AxisConfiguration()
    {
        super();
    }

    // ========================================================================
    // Clone Constructor
    // ------------------------------------------------------------------------
    protected AxisConfiguration( AxisConfiguration original, final int cloneMode)
    {
        super( original, cloneMode);
        // The base constructor copies nothing, so this enum constant is the only state carried
        // into the copy.
        this.m_axisDirection = original.m_axisDirection;
    }

    // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------
    public AxisConfiguration( Map< String, Object> deserializedValues)
    {
        // No key is read for the direction, so it keeps its field initializer value ASCENDING.
        super( deserializedValues);
    }

    // ========================================================================
    // Getters/Setters
    // ------------------------------------------------------------------------
    public void setAxisDirection( AxisDirection axisDirection)
    {
        m_axisDirection = axisDirection;
    }
    public AxisDirection getAxisDirection()
    {
        return m_axisDirection;
    }

    @Override
    protected Object _createClone( int cloneMode)
    {
        // Overrides the base's abstract factory so that createMutableClone, copyObject and
        // cloneObject return this subclass with its direction.
        return new AxisConfiguration( this, cloneMode);
    }

    // ========================================================================
    // NFONSerializable Methods
    // ------------------------------------------------------------------------
    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI serializerAPI)
            throws IOException
    {
        serializerAPI.serializeValue( "@type", "n4.model.query.AxisConfiguration");
        serializeToNFON( serializerAPI);
    }

    // ========================================================================
    // Inner Enums
    // ------------------------------------------------------------------------
    public enum AxisDirection
    {
        ASCENDING,
        DESCENDING
    }
}
