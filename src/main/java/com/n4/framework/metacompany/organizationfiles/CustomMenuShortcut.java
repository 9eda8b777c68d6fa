package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.util.Map;

/**
 * Element type of the shortcuts set in CustomMenuShortcuts. All three properties are optional
 * strings with no defaults.
 */
public class CustomMenuShortcut extends IdentifiableDataObject implements SupportsNFON
{
    /**
     * Same value as in CustomMenuShortcutDORef. Java serialization versions each class separately,
     * so changing one does not affect the other.
     */
    private static final long serialVersionUID = 20190806111024374L;

    /* Property-name and -type constants */
    protected static final String PROPERTY_ICON = "icon";
    protected static final String PROPERTY_LABEL = "label";
    protected static final String PROPERTY_URL = "url";

    /**
     * Creates a new empty object of this type.
     */
    public CustomMenuShortcut()
    {
        super();
    }

    /**
     * Creates a new object of this type with the specified values.
     * All given non-{@code null} values will be assigned to the properties of this instance.
     *
     * @param icon  The initial value for the property {@code icon} - passing {@code null} will result in no value assignment!
     * @param label The initial value for the property {@code label} - passing {@code null} will result in no value assignment!
     * @param url   The initial value for the property {@code url} - passing {@code null} will result in no value assignment!
     */
    public CustomMenuShortcut(String icon, String label, String url)
    {
        super();

        // Each null argument is skipped, so any subset of icon, label and url can be given.
        if (icon != null)
        {
            // The fields are still null here, so each check sees the change from unset.
            this.m_icon = this.checkProperty(PROPERTY_ICON, this.m_icon, icon);
        }
        if (label != null)
        {
            this.m_label = this.checkProperty(PROPERTY_LABEL, this.m_label, label);
        }
        if (url != null)
        {
            this.m_url = this.checkProperty(PROPERTY_URL, this.m_url, url);
        }
    }

    /**
     * Clone-Constructor: Creates a new object using the DataObject passed as parameter and copies all property
     * values.
     *
     * @param n4ObjectToClone DataObject to clone.
     * @param cloneDepth      The clone depth.
     */
    protected CustomMenuShortcut(CustomMenuShortcut n4ObjectToClone, int cloneDepth)
    {
        super(n4ObjectToClone, cloneDepth);
        // Strings are immutable, so the clone shares them instead of copying.
        this.m_icon = n4ObjectToClone.m_icon;
        this.m_label = n4ObjectToClone.m_label;
        this.m_url = n4ObjectToClone.m_url;
    }

    /**
     * Returns a new clone of this instance.
     *
     * @param cloneDepth See {@link CustomMenuShortcut#CustomMenuShortcut(CustomMenuShortcut, int)}
     * @return A new clone of this instance.
     * @see CustomMenuShortcut#CustomMenuShortcut(CustomMenuShortcut, int)
     */
    @Override
    protected N4Object _createClone(int cloneDepth)
    {
        return (N4Object) new CustomMenuShortcut(this, cloneDepth);
    }

    /**
     * Deserialization-Constructor: creates an object from the given map (map -> object conversion).
     *
     * @param map Construction/Initialization settings.
     */
    public CustomMenuShortcut(Map<String, Object> map)
    {
        super(map);
        // No defaults exist, so an empty map leaves all three properties null.
        if (map.isEmpty())
        {
            /* No defaults to assign */
        }
        else
        {
            /* - Load initial values from the given map - */
            Object iconObject = map.remove(PROPERTY_ICON);
            // Keys are removed from the caller's map as they are read. A non-String value fails
            // the cast with ClassCastException.
            if (iconObject != null)
            {
                this.m_icon = this.checkProperty(PROPERTY_ICON, null,
                        (String) iconObject);
            }
            Object labelObject = map.remove(PROPERTY_LABEL);
            if (labelObject != null)
            {
                this.m_label = this.checkProperty(PROPERTY_LABEL, null,
                        (String) labelObject);
            }
            Object urlObject = map.remove(PROPERTY_URL);
            if (urlObject != null)
            {
                this.m_url = this.checkProperty(PROPERTY_URL, null,
                        (String) urlObject);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof CustomMenuShortcut))
        {
            return false;
        }
        CustomMenuShortcut otherSafe = (CustomMenuShortcut) other;

        // Strict comparison: icon, label and url in that order, then the superclass properties,
        // stopping at the first difference.
        return this.attributesEquals(otherSafe, true);
    }

    /**
     * Helper method to just compare all property values of this instance.
     *
     * @param other  The other CustomMenuShortcut instance whose property values will be compared.
     * @param strict TRUE for a strict comparison - FALSE for a loose one.
     * @return TRUE if all property values were equal - false otherwise.
     * @see N4Object#strictEquals(Object)
     */
    protected boolean attributesEquals(CustomMenuShortcut other, boolean strict)
    {
        // check [String] icon property
        if (!CompareHelper.strictOrLooseEquals(this.m_icon, other.m_icon, strict))
        {
            // icon ungleich
            return false;
        }

        // check [String] label property
        if (!CompareHelper.strictOrLooseEquals(this.m_label, other.m_label, strict))
        {
            // label ungleich
            return false;
        }

        // check [String] url property
        if (!CompareHelper.strictOrLooseEquals(this.m_url, other.m_url, strict))
        {
            // url ungleich
            return false;
        }


        /*
         * No difference was found so far - now the same will be done for the parent class instance.
         */
        return super.attributesEquals(other, strict);
    }

    /**
     * Changes the icon of this instance.
     *
     * @param icon The new icon of this type.
     */
    public void setIcon(String icon)
    {
        // Checked before the value check, so an immutable instance throws without changing
        // anything.
        this.checkImmutable(); /* may throw ImmutableChangeException */
        // Null is forwarded to the check here, unlike the constructor, which skips null arguments.
        this.checkAndSetChangedValue(PROPERTY_ICON, this.m_icon, icon,
                (String newValue) -> this.m_icon = newValue);
    }

    /**
     * Provides access to the current value of the icon of this type.
     *
     * @return The icon of this instance.
     */
    public String getIcon()
    {
        return this.m_icon;
    }

    /**
     * Changes the label of this instance.
     *
     * @param label The new label of this type.
     */
    public void setLabel(String label)
    {
        this.checkImmutable(); /* may throw ImmutableChangeException */
        this.checkAndSetChangedValue(PROPERTY_LABEL, this.m_label, label,
                (String newValue) -> this.m_label = newValue);
    }

    /**
     * Provides access to the current value of the label of this type.
     *
     * @return The label of this instance.
     */
    public String getLabel()
    {
        return this.m_label;
    }

    /**
     * Changes the url of this instance.
     *
     * @param url The new url of this type.
     */
    public void setUrl(String url)
    {
        this.checkImmutable(); /* may throw ImmutableChangeException */
        this.checkAndSetChangedValue(PROPERTY_URL, this.m_url, url,
                (String newValue) -> this.m_url = newValue);
    }

    /**
     * Provides access to the current value of the url of this type.
     *
     * @return The url of this instance.
     */
    public String getUrl()
    {
        return this.m_url;
    }

    /**
     * Creates the DisplayInfo object to be used for this instance.
     *
     * @return An instance of DisplayInfo - or one of it's sub-classes.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The display info comes from a named transformation of this object. The name contains
        // this class's full name, so moving or renaming the class means changing it too. Any
        // result that is not a DisplayInfo fails the cast.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationfiles.CustomMenuShortcut##DisplayInfo", this, true, null);
    }

    /**
     * Returns a reference to this DataObject.
     *
     * @return A DataObjectReference object.
     * @param reduced true to create the reference without display infos
     */
    @Override
    public IDORef<? extends PersistableDataObject, CustomMenuShortcut> getDOReference(boolean reduced)
    {
        return this._getDOReference(com.n4.framework.metacompany.organizationfiles.CustomMenuShortcutDORef.class, reduced);
    }

    /**
     * Returns a reference to this DataObject.
     *
     * @return A DataObjectReference object.
     * @param reduced true to create the reference without display infos
     */
    public CustomMenuShortcutDORef getCustomMenuShortcutDOReference(boolean reduced)
    {
        // The same reference as getDOReference, cast to the concrete reference type.
        return (CustomMenuShortcutDORef) this._getDOReference(com.n4.framework.metacompany.organizationfiles.CustomMenuShortcutDORef.class, reduced);
    }

    /**
     * Writes the non-{@code null} properties of this instance to the given serializer.
     */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
    {
        String icon = this.m_icon;
        if (icon != null)
        {
            // Null properties are left out. The key literals must match the PROPERTY_ constants
            // read by the map constructor.
            serializer.serializeValue("icon", icon);
        }
        String label = this.m_label;
        if (label != null)
        {
            serializer.serializeValue("label", label);
        }
        String url = this.m_url;
        if (url != null)
        {
            serializer.serializeValue("url", url);
        }

        // Superclass properties follow this class's own.
        super.serializeToNFON(serializer);
    }


    /**
     * This method will be used to serialize the object to n4-format.
     */
    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException
    {
        // The type tag comes first. It is distinct from the short name returned by
        // getTypeShortName.
        api.serializeValue("@type", "n4.metacompany.organizationfiles.CustomMenuShortcut");
        serializeToNFON(api);
    }

    /**
     * The icon of the shortcut.
     */
    @NFON_READ private String m_icon;

    /**
     * The label of the shortcut.
     */
    @NFON_READ private String m_label;

    /**
     * The url of the shortcut.
     */
    @NFON_READ private String m_url;

    @Override
    protected String getTypeShortName()
    {
        return "organizationfiles_custommenushortcut";
    }

}
