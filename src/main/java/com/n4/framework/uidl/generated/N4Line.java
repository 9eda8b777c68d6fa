/*
 * Holds a line property, a color plus a pixel thickness, which is either read from a resource
 * stream or built directly with createFromValues. LINE_EMPTY is a shared transparent,
 * zero-thickness instance that readData leaves untouched, and equals compares color and thickness.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ColorList;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

public final class N4Line
        extends N4UIDLResourceStrandardProperty
{
    public final static N4Line LINE_EMPTY = createFromValues(N4ColorList.COLOR_TRANSPARENT, 0);

    private N4Color    m_color;
    public final N4Color    getColor()      { return  m_color; }

    private int        m_thickness;
    public final int        getThickness()  { return  m_thickness; }

    @Override
    public void readData(N4ResourceFile f, BinaryReaderWriter brw)
            throws N4ResourceException
    {
        // Returning early keeps the shared LINE_EMPTY from being overwritten by stream data, which
        // would change it for every holder of the constant.
        if (this == LINE_EMPTY)
        {
            return;
        }

        // Both reads take data from the same reader in this order, color then thickness; swapping
        // them would change what each field receives.
        m_color = N4Color.readColor(brw);
        m_thickness = readPixelValue(f, brw);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if ((obj == null) || !(obj instanceof N4Line))
        {
            return false;
        }

        N4Line other = (N4Line) obj;

        if (!m_color.equals(other.m_color))
        {
            return false;
        }

        if (m_thickness != other.m_thickness)
        {
            return false;
        }

        return true;
    }

    @Override
    public String toString()
    {
        // For color index 3 and thickness 2 this gives "line{color=3, thickness=2}";
        // toString(indent) with indent "  " gives "  {color=3, thickness=2}".
        return "line{color=" + m_color.getIndex() + ", thickness=" + m_thickness + "}";
    }

    public String toString(String indent)
    {
        return indent + "{color=" + m_color.getIndex() + ", thickness=" + m_thickness + "}";
    }

    public final static N4Line createFromValues(N4Color color, int thickness)
    {
        N4Line retVal = new N4Line();

        retVal.m_color = color;
        retVal.m_thickness = thickness;

        return retVal;
    }

    @Override
    public String getUIDLName()
    {
        return "line";
    }
}
