package com.n4.framework.uidl.generated;

import com.n4.framework.graphics.N4FontDefinition;
import com.n4.framework.uidl.N4ResourceBaseType;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * font strand property type.
 */
public final class N4Font extends N4UIDLResourceStrandardProperty
{
    //
    //  -- MEMBERS --
    //
    private N4FontDefinition m_fontDefinition = null;
    /**
     * The read order in readData is fixed: definition ID, family, typeface, then size. This must
     * match the stream layout.
     */
    private String m_familyName;
    private String m_typefaceName;
    private int m_size;
    private boolean m_enumSize;
    private boolean m_isRuntimeSize;

    //
    //  -- CONSTRUCTORS --
    //
    /**
     * Initialize a new empty instance of font.
     */
    public N4Font(boolean enumSize)
    {
        // Chosen at construction and used by readData to decide whether the size is read as an
        // enumeration or as a pixel value.
        m_enumSize = enumSize;
    }

    //
    //  -- PUBLIC METHODS --
    //
    /**
     * Get the optional font definition associated with this font property.
     */
    public final N4FontDefinition getFontDefinition()
    {
        return m_fontDefinition;
    }

    /**
     * Get the font family name.
     */
    public final String getFamilyName()
    {
        return m_familyName;
    }

    /**
     * Get the typeface name.
     */
    public final String getTypefaceName()
    {
        return m_typefaceName;
    }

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

    /**
     * Regive a runtime font size.  This is only applied if the resource value was a runtime font size.  Don't
     * try to force runtime font resolution if the resource file has a static font size.
     *
     * @param size  Runtime font size (if enumerated, it should match the N4FontSize enumerations).
     * @param isEnumSize  Whether the runtime font size is an enumeration.
     */
    public final void setRuntimeSize(int size, boolean isEnumSize)
    {
        // Ignored unless readData saw the runtime marker. A static size from the resource
        // therefore cannot be overwritten here.
        if (m_isRuntimeSize)
        {
            m_size = size;
            m_enumSize = isEnumSize;
        }
    }

    /**
     * Is this font size runtime provided (i.e. a size of Integer.MIN_VALUE)?  In that case, the runtime
     * font size has to be given through setRuntimeSize.
     */
    public final boolean isRuntimeSize()
    {
        return m_isRuntimeSize;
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
        // Read standard definition ID (1-indexed)
        int id = rw.readInt();
        // The ID is 1-indexed, so 0 or a negative value means no standard definition and
        // m_fontDefinition stays null. Example: ID 3 resolves index 2.
        if (id > 0)
        {
            // We have a standard font definition, so resolve it
            m_fontDefinition = N4FontDefinition.getStandardFontDefinition(id - 1);
        }

        // Read family name
        m_familyName = N4ResourceBaseType.readSharedString(containingFile, rw);

        // Read typeface name
        m_typefaceName = N4ResourceBaseType.readSharedString(containingFile, rw);

        // Read either regular size or enumeration.
        if (m_enumSize)
        {
            // Read enumeration.
            m_size = rw.readInt();
        }
        else
        {
            // Read actual size
            m_size = readPixelValue(containingFile, rw);
            // Integer.MIN_VALUE marks a size supplied at runtime. This can happen only on the
            // pixel path; an enumerated size is never treated as runtime.
            if (Integer.MIN_VALUE == m_size)
            {
                // Runtime. Record. Use 1 for now as initial scale factor.
                m_isRuntimeSize = true;
                // 1 is a placeholder until setRuntimeSize supplies the real size.
                m_size = 1;
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "font{family=" + m_familyName + "}";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIDLName()
    {
        return "font";
    }
}
