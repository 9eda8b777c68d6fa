package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * fontSize strand property type.
 */
public final class N4FontSize extends N4UIDLResourceStrandardProperty
{
    //
    //  -- ENUMERATIONS --
    //
    /**
     * Mini font size (i.e. 0)
     */
    public static final int MINI = 0;
    /**
     * XXXS font size (i.e. 1)
     */
    public static final int XXXS = 1;
    /**
     * XXS font size (i.e. 2)
     */
    public static final int XXS = 2;
    /**
     * XS font size (i.e. 3)
     */
    public static final int XS = 3;
    /**
     * S font size (i.e. 4)
     */
    public static final int S = 4;
    /**
     * M font size (i.e. 5)
     */
    public static final int M = 5;
    /**
     * L font size (i.e. 6)
     */
    public static final int L = 6;
    /**
     * XL font size (i.e. 7)
     */
    public static final int XL = 7;
    /**
     * XXL font size (i.e. 8)
     */
    public static final int XXL = 8;
    /**
     * XXXL font size (i.e. 9)
     */
    public static final int XXXL = 9;
    /**
     * Title font size (i.e. 10)
     */
    public static final int TITLE = 10;
    /**
     * Title-XS font size (i.e. 11)
     */
    public static final int TITLE_XS = 11;
    /**
     * Title-S font size (i.e. 12)
     */
    public static final int TITLE_S = 12;
    /**
     * Title-M font size (i.e. 13)
     */
    public static final int TITLE_M = 13;
    /**
     * Title-L font size (i.e. 14)
     */
    public static final int TITLE_L = 14;
    /**
     * Title-XL font size (i.e. 15)
     */
    public static final int TITLE_XL = 15;

    //
    //  -- MEMBERS --
    //
    private int m_size;
    /**
     * Set at construction; readData uses it to choose between reading an enumeration index and
     * reading a pixel value.
     */
    private boolean m_enumSize;

    //
    //  -- CONSTRUCTOR --
    //
    /**
     * Initialize a new empty instance of fontSize.
     */
    public N4FontSize(boolean enumSize)
    {
        // Leaves m_size at 0 until readData runs. With enumSize true, that 0 equals MINI.
        m_enumSize = enumSize;
    }

    /**
     * Used only by createFromValues, to build an instance without reading any stream.
     */
    private N4FontSize(boolean enumSize,
                      int size)
    {
        m_enumSize = enumSize;
        m_size = size;
    }

    //
    //  -- PUBLIC METHODS --
    //
    /**
     * Get the font size.
     */
    public final int getSize()
    {
        return m_size;
    }

    /**
     * Is size an enumeration.
     */
    public final boolean isEnumSize()
    {
        return m_enumSize;
    }

    //
    //  -- N4UIDLResourceStrandardProperty CLASS --
    //
    /**
     * {@inheritDoc}
     */
    @Override
    public void readData(N4ResourceFile containingFile, BinaryReaderWriter rw) throws N4ResourceException
    {
        // Read either regular size or enumeration.
        m_size = (m_enumSize) ? rw.readInt() : readPixelValue(containingFile, rw);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "fontSize{enumSize=" + m_enumSize + ", size=" + m_size + "}";
    }

    /**
     * Create a font size instance from the provided values.
     */
    public static final N4FontSize createFromValues(boolean enumSize,
                                                    int size)
    {
        // The size is stored as given. Unlike N4Font, a pixel size of Integer.MIN_VALUE is not
        // treated as a runtime marker, here or in readData. When enumSize is true, size is
        // expected to be one of the constants above, from MINI (0) to TITLE_XL (15).
        return new N4FontSize(enumSize, size);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIDLName()
    {
        return "fontSize";
    }
}
