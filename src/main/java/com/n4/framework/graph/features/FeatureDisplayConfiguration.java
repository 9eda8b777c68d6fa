/*
 * Keeps a feature's display settings, a highlight color, an icon string and a set of display
 * contexts, and fills color and contexts from a class-wide defaults table whenever a constructor
 * gets no value for them. Every constructor except the copy constructor takes those defaults
 * through _setupPropertyDefaults or _getPlatformDefaultAndUpdateState; icon has no default and
 * stays null. The contexts set is the only field cloned on copy and handed to checkForObserving.
 * Equality compares color, icon and contexts in that order before inherited attributes.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The <code>FeatureDisplayConfiguration</code> class holds the GUI
 * display relevant configuration data of a <code>Feature</code>.
 */
public class FeatureDisplayConfiguration extends SimpleDataObject
        implements SupportsNFON
{
    private static final long serialVersionUID = 20200326072823507L;

    protected final static String PROPERTY_COLOR = "color";
    protected final static String PROPERTY_ICON = "icon";
    protected final static String PROPERTY_SHOWINCONTEXTS = "showInContexts";

    /**
     * Class-wide table of defaults keyed by property name, filled once in the static block below;
     * it holds no icon entry.
     */
    private static final Map<String, Object> s_platformDefaultValues;

    @NFON_READ
    private HighlightColor m_color;

    @NFON_READ
    private DataEnumSet<FeatureDisplayContext> m_showInContexts;

    @NFON_READ
    private String m_icon;


    static
    {
        s_platformDefaultValues = new HashMap<>();

        s_platformDefaultValues.put(PROPERTY_COLOR, HighlightColor.NONE);
        // Contexts are stored as a Supplier rather than as one DataEnumSet, so a new set can be
        // made per request instead of one mutable set being shared by every instance; the cast
        // gives the constructor reference its Supplier target type.
        s_platformDefaultValues.put(PROPERTY_SHOWINCONTEXTS,
                (Supplier<DataEnumSet<FeatureDisplayContext>>)  DataEnumSet<FeatureDisplayContext>::new);
    }

    /**
     * Assigns color and contexts from _getPlatformDefaultAndUpdateState, casting the Object it
     * returns; icon is not touched, so it keeps its null field default.
     */
    private final void _setupPropertyDefaults()
    {
        m_color = (HighlightColor)_getPlatformDefaultAndUpdateState(PROPERTY_COLOR);
        m_showInContexts = (DataEnumSet<FeatureDisplayContext>)_getPlatformDefaultAndUpdateState(PROPERTY_SHOWINCONTEXTS);
    }

    /**
     * Do not use this constructor!
     * Only for internal use.
     */
    public FeatureDisplayConfiguration()
    {
        _setupPropertyDefaults();
    }

    public FeatureDisplayConfiguration(final HighlightColor color, final DataEnumSet<FeatureDisplayContext> showInContexts)
    {
        // Defaults come first so a null argument keeps them: for example (null, contexts) yields
        // the default color and the given set, and checkProperty sees the default as the old
        // value.
        _setupPropertyDefaults();

        if (color != null)
        {
            m_color = checkProperty(PROPERTY_COLOR, m_color, color);
        }

        if (showInContexts != null)
        {
            m_showInContexts = checkProperty(PROPERTY_SHOWINCONTEXTS, m_showInContexts, showInContexts);
        }
    }

    protected FeatureDisplayConfiguration(final FeatureDisplayConfiguration source, final int copyMode)
    {
        super(source, copyMode);

        // Color and icon references are shared with the source, while the contexts set gets its
        // own clone under copyMode.
        m_color = source.m_color;
        m_icon = source.m_icon;
        m_showInContexts = checkProperty(PROPERTY_SHOWINCONTEXTS, null, N4Object.cloneCopy(source.m_showInContexts, copyMode));
    }

    @Override
    protected N4Object _createClone(final int copyMode)
    {
        return new FeatureDisplayConfiguration(this, copyMode);
    }

    public FeatureDisplayConfiguration(final Map<String, Object> properties)
    {
        super(properties);

        // An empty map gives the same defaults as the no-argument constructor.
        if (properties.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        Object value;

        // Each key is removed from the caller's map; a missing or null color falls back to the
        // default, and a value of the wrong type fails the cast.
        value = properties.remove(PROPERTY_COLOR);
        if (value != null)
        {
            m_color = checkProperty(PROPERTY_COLOR, null, (HighlightColor) value);
        }
        else
        {
            m_color = (HighlightColor) _getPlatformDefaultAndUpdateState(PROPERTY_COLOR);
        }

        // Icon has no default, so a missing key leaves it null.
        value = properties.remove(PROPERTY_ICON);
        if (value != null)
        {
            m_icon = checkProperty(PROPERTY_ICON, null, (String)value);
        }

        value = properties.remove(PROPERTY_SHOWINCONTEXTS);
        if (value != null)
        {
            m_showInContexts = checkProperty(PROPERTY_SHOWINCONTEXTS, null, (DataEnumSet<FeatureDisplayContext>)value);
        }
        else
        {
            // The literal equals PROPERTY_SHOWINCONTEXTS, so this reads the same default as
            // _setupPropertyDefaults.
            m_showInContexts = (DataEnumSet<FeatureDisplayContext>)_getPlatformDefaultAndUpdateState("showInContexts");
        }
    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj != null && obj instanceof FeatureDisplayConfiguration)
        {
            return attributesEquals((FeatureDisplayConfiguration)obj, true);
        }

        return false;
    }

    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj != null && obj instanceof FeatureDisplayConfiguration)
        {
            return attributesEquals((FeatureDisplayConfiguration)obj, false);
        }

        return false;
    }

    protected boolean attributesEquals(final FeatureDisplayConfiguration other, final boolean strict)
    {
        // Fields are checked in the order color, icon, contexts, and the first mismatch returns
        // false before the superclass is asked.
        if (!CompareHelper.strictOrLooseEquals(m_color, other.m_color, strict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_icon, other.m_icon, strict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_showInContexts, other.m_showInContexts, strict))
        {
            return false;
        }

        return super.attributesEquals(other, strict);
    }

    /**
     * Set the highlight color to be used.
     *
     * @param color The highlight color.
     */
    public void setColor(final HighlightColor color)
    {
        // Each setter runs checkImmutable and then hands the old value, the new value and a
        // storing lambda to checkAndSetChangedValue under the property's key.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COLOR, m_color, color, (v) -> {m_color = v;});
    }

    /**
     * Get the highlight color.
     *
     * @return The currently set highlight color.
     */
    public HighlightColor getColor()
    {
        return m_color;
    }

    /**
     * Set the icon to be used.
     *
     * @param icon The icon.
     */
    public void setIcon(final String icon)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ICON, m_icon, icon, (v) -> {m_icon = v;});
    }

    /**
     * Get the icon.
     *
     * @return The currently set icon.
     */
    public String getIcon()
    {
        return m_icon;
    }

    /**
     * Set the contexts, in which this value should be shown.
     *
     * @param value The set of contexts.
     */
    public void setShowInContexts(final DataEnumSet<FeatureDisplayContext> value)
    {
        checkImmutable();
        // Defaults are applied only in the constructors, not in this setter.
        checkAndSetChangedValue(PROPERTY_SHOWINCONTEXTS, m_showInContexts, value, (v) -> {m_showInContexts = v;});
    }

    /**
     * Get the contexts, in which this value should be shown.
     *
     * @return The set of contexts.
     */
    public DataEnumSet<FeatureDisplayContext> getShowInContexts()
    {
        return m_showInContexts;
    }

    @Override
    protected void observingChanged(final boolean isObserving)
    {
        // Only the contexts set is handed to checkForObserving; color and icon are not passed on
        // when the observing state changes.
        checkForObserving(isObserving, PROPERTY_SHOWINCONTEXTS, m_showInContexts);

        super.observingChanged(isObserving);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // Null fields are left out; since icon has no default, it appears only after the map
        // constructor or setIcon supplied one.
        if (m_color != null)
        {
            serializer.serializeValue(PROPERTY_COLOR, m_color);
        }

        if (m_icon != null)
        {
            serializer.serializeValue(PROPERTY_ICON, m_icon);
        }

        if (m_showInContexts != null)
        {
            serializer.serializeValue(PROPERTY_SHOWINCONTEXTS, m_showInContexts);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any field.
        serializer.serializeValue("@type",
                "n4.graph.features.FeatureDisplayConfiguration");
        serializeToNFON(serializer);
    }
}
