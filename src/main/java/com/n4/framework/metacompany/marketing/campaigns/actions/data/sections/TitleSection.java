/*
 * Holds three optional strings, kicker, subtitle and title, as a SimpleDataObject. An instance is
 * built empty, from a title alone, from a property map whose known keys are removed, or by the
 * depth-aware copy constructor behind _createClone. Setters run checkImmutable and then
 * checkAndSetChangedValue. Equality compares the three strings in strict or loose mode before the
 * base class. Serialization writes the type tag, then the non-null strings, then the inherited
 * properties.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TitleSection extends SimpleDataObject
    implements SupportsNFON
{
    /**
     * These keys are shared by the map constructor, the setters and the NFON output, so renaming
     * one changes what is read and written.
     */
    protected static final String PROPERTY_KICKER = "kicker"; //$NON-NLS-1$
    protected static final String PROPERTY_SUBTITLE = "subtitle"; //$NON-NLS-1$
    protected static final String PROPERTY_TITLE = "title"; //$NON-NLS-1$
    private static final long serialVersionUID = 20200717112825343L;

    @NFON_READ
    private String m_kicker;
    @NFON_READ
    private String m_subtitle;
    @NFON_READ
    private String m_title;

    public TitleSection()
    {
    }

    /**
     * A null title is skipped, so TitleSection(null) ends up the same as TitleSection(). Kicker
     * and subtitle always start null here.
     */
    public TitleSection(final String title)
    {
        super();

        if ( title != null )
        {
            m_title = checkProperty(PROPERTY_TITLE, m_title, title);
        }
    }

    /**
     * Copy constructor used for cloning this object
     */
    protected TitleSection(final TitleSection source, int depth)
    {
        // The three strings are shared by reference because Java strings are immutable, so depth
        // reaches only the base class.
        super(source, depth);

        m_kicker = source.m_kicker;
        m_subtitle = source.m_subtitle;
        m_title = source.m_title;
    }

    /**
     * Returns a copy of this object.
     *
     */
    @Override
    protected N4Object _createClone(int depth)
    {
        return (new TitleSection(this, depth));
    }

    /**
     * @param properties the map that holds all the data for this object
     */
    public TitleSection(final Map<String, Object> properties)
    {
        // The base class sees the whole map first. An empty map leaves all three strings null, and
        // a non-string value under a known key makes its cast throw ClassCastException.
        super(properties);

        // Handle case where we are created as coming out of the default constructor
        if ( properties.isEmpty() )
        {
            return;
        }

        // Take the known properties out of the map; anything else stays in it
        final Object kicker = properties.remove(PROPERTY_KICKER);
        if ( kicker != null )
        {
            m_kicker = checkProperty(PROPERTY_KICKER, null, (String) kicker);
        }

        final Object subtitle = properties.remove(PROPERTY_SUBTITLE);
        if ( subtitle != null )
        {
            m_subtitle = checkProperty(PROPERTY_SUBTITLE, null, (String) subtitle);
        }

        final Object title = properties.remove(PROPERTY_TITLE);
        if ( title != null )
        {
            m_title = checkProperty(PROPERTY_TITLE, null, (String) title);
        }
    }

    /**
     * Identity gives true. Any TitleSection, subclasses included, is compared in strict mode, and
     * null or another type gives false.
     */
    @Override
    public boolean strictEquals(Object object)
    {
        if ( this == object )
        {
            return true;
        }

        if( (object != null) && object instanceof TitleSection )
        {
            return attributesEquals((TitleSection) object, true);
        }

        return false;
    }

    /**
     * Loose counterpart of strictEquals; the flag decides how CompareHelper compares.
     */
    @Override
    public boolean looseEquals(Object object)
    {
        if ( this == object )
        {
            return true;
        }

        if( (object != null) && object instanceof TitleSection )
        {
            return attributesEquals((TitleSection) object, false);
        }

        return false;
    }

    /**
     * Helper method to ultimately compare object attributes in loose or strict mode.
     */
    protected boolean attributesEquals(final TitleSection compareObj,
                                       boolean strict)
    {
        // Fields are compared in the order kicker, subtitle, title, and the first mismatch returns
        // false. For example, equal kickers with different subtitles stop at the second check, so
        // the base class is not consulted.
        if ( !CompareHelper.strictOrLooseEquals(m_kicker, compareObj.m_kicker, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_subtitle, compareObj.m_subtitle, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_title, compareObj.m_title, strict) )
        {
            return false;
        }
        return super.attributesEquals(compareObj, strict);
    }

    public void setKicker(final String kicker)
    {
        // checkImmutable precedes the change attempt, and the field is written only by the
        // callback that checkAndSetChangedValue receives.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_KICKER, m_kicker, kicker, (final String newValue) -> {
            m_kicker = newValue;
        }
        );
    }

    public String getKicker()
    {
        return m_kicker;
    }

    public void setSubtitle(final String subtitle)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_SUBTITLE, m_subtitle, subtitle, (final String newValue) -> {
            m_subtitle = newValue;
        }
        );
    }

    public String getSubtitle()
    {
        return m_subtitle;
    }

    public void setTitle(final String title)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TITLE, m_title, title, (final String newValue) -> {
            m_title = newValue;
        }
        );
    }

    public String getTitle()
    {
        return m_title;
    }

    /**
     * This method can be overridden by derived classes to add own properties to the NFON representation.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer)
            throws IOException
    {
        // Null strings are omitted, and the map constructor reads a missing key back as a null
        // field. This class has no observingChanged override, and all its properties are strings.
        if ( m_kicker != null )
        {
            serializer.serializeValue(PROPERTY_KICKER, m_kicker);
        }
        if ( m_subtitle != null )
        {
            serializer.serializeValue(PROPERTY_SUBTITLE, m_subtitle);
        }
        if ( m_title != null )
        {
            serializer.serializeValue(PROPERTY_TITLE, m_title);
        }
        // Inherited properties are written after these three.
        super.serializeToNFON(serializer);
    }

    /**
     * Tell the serializer to serialize this object.
     */
    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer)
            throws IOException
    {
        // The type tag is written before any property.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.sections.TitleSection"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(serializer);
    }
}
