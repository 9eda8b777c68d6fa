package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.deployment.ApplicationVariance;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents an application subscription.
 */
@Deprecated
public class ApplicationSubscription extends IdentifiableDataObject implements SupportsNFON
{
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 202005111104280773L;

    /* Property-name and -type constants */
    protected static final String PROPERTY_APP = "app";
    protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
    protected static final String PROPERTY_ISACTIVE = "isActive";

    /**
     * Property default map.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    /**
     * The map is shared by all instances. Only isActive has a platform default, true; app and
     * deactivationDate start unset.
     */
    static
    {
        s_platformDefaultValues.put(PROPERTY_ISACTIVE, true);
    }

    /**
     * Called by the no-argument, app and empty-map constructors. The clone constructor copies
     * isActive from the source instead.
     */
    private final void _setupPropertyDefaults()
    {
        /* assign default values to properties (if available) */
        m_isActive = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);
    }

    /**
     * Creates a new empty object of this type and assigns default values.
     */
    public ApplicationSubscription()
    {
        super();
        this._setupPropertyDefaults();
    }

    /**
     * Creates a new object of this type with the specified values.
     * All given non-{@code null} values will be assigned to the properties of this instance.
     *
     * @param app The initial value for the property {@code app} - passing {@code null} will result in no value assignment!
     */
    public ApplicationSubscription(PDORef<ApplicationVariance> app)
    {
        super();
        // Defaults are applied before any given value, so a passed app is never overwritten by a
        // default.
        this._setupPropertyDefaults();

        // A null app leaves the property unset instead of being passed to checkProperty.
        if (app != null)
        {
            // m_app is still null here, so the check sees the change from unset to the given
            // reference.
            this.m_app = this.checkProperty(PROPERTY_APP, this.m_app, app);
        }
    }

    /**
     * Clone-Constructor: Creates a new object using the DataObject passed as parameter and copies all property
     * values (cloning the deactivation date).
     *
     * @param n4ObjectToClone DataObject to clone.
     * @param cloneDepth      The clone depth.
     */
    protected ApplicationSubscription(ApplicationSubscription n4ObjectToClone, int cloneDepth)
    {
        super(n4ObjectToClone, cloneDepth);
        // The app reference is shared with the source, not copied.
        this.m_app = n4ObjectToClone.m_app;

        // Only the deactivation date is deep-copied, up to cloneDepth. App and isActive are
        // assigned directly.
        this.m_deactivationDate = this.checkProperty(PROPERTY_DEACTIVATIONDATE, null, com.n4.framework.model.N4Object.cloneCopy(n4ObjectToClone.m_deactivationDate, cloneDepth));

        // Boolean is immutable, so sharing the value needs no copy.
        this.m_isActive = n4ObjectToClone.m_isActive;
    }

    /**
     * Returns a new clone of this instance.
     *
     * @param cloneDepth See {@link ApplicationSubscription#ApplicationSubscription(ApplicationSubscription, int)}
     * @return A new clone of this instance.
     * @see ApplicationSubscription#ApplicationSubscription(ApplicationSubscription, int)
     */
    @Override
    protected N4Object _createClone(int cloneDepth)
    {
        return (N4Object) new ApplicationSubscription(this, cloneDepth);
    }

    /**
     * Deserialization-Constructor: creates an object from the given map (map -> object conversion).
     *
     * @param map Construction/Initialization settings.
     */
    public ApplicationSubscription(Map<String, Object> map)
    {
        super(map);
        // An empty map is treated like the no-argument constructor: only the defaults are applied.
        if (map.isEmpty())
        {
            this._setupPropertyDefaults();
        }
        else
        {
            /* - Load initial values from the given map - */
            Object appObject = map.remove(PROPERTY_APP);
            // Each key is removed from the caller's map as it is read, so construction changes
            // that map. A key present with a null value counts as missing.
            if (appObject != null)
            {
                // A value of another type fails the cast with ClassCastException. The generic
                // argument itself is not checked at runtime.
                this.m_app = this.checkProperty(PROPERTY_APP, null,
                        (PDORef<ApplicationVariance>) appObject);
            }
            Object deactivationDateObject = map.remove(PROPERTY_DEACTIVATIONDATE);
            if (deactivationDateObject != null)
            {
                this.m_deactivationDate = this.checkProperty(PROPERTY_DEACTIVATIONDATE, null,
                        (com.n4.framework.model.common.DateTime) deactivationDateObject);
            }
            Object isActiveObject = map.remove(PROPERTY_ISACTIVE);
            // A non-empty map without isActive still gets the platform default, as the empty-map
            // path does. An isActive omitted by serializeToNFON therefore reads back as that
            // default, not as null.
            if (isActiveObject != null)
            {
                this.m_isActive = this.checkProperty(PROPERTY_ISACTIVE, null,
                        (Boolean) isActiveObject);
            }
            else
            {
                this.m_isActive = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);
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
        if (other == null || !(other instanceof ApplicationSubscription))
        {
            return false;
        }
        ApplicationSubscription otherSafe = (ApplicationSubscription) other;

        // Strict comparison: app, deactivationDate and isActive in that order, then the superclass
        // properties, stopping at the first difference.
        return this.attributesEquals(otherSafe, true);
    }

    /**
     * Helper method to just compare all property values of this instance.
     *
     * @param other  The other ApplicationSubscription instance whose property values will be compared.
     * @param strict TRUE for a strict comparison - FALSE for a loose one.
     * @return TRUE if all property values were equal - false otherwise.
     * @see N4Object#strictEquals(Object)
     */
    protected boolean attributesEquals(ApplicationSubscription other, boolean strict)
    {
        // check application of property 'app'
        if (!CompareHelper.strictOrLooseEquals(this.m_app, other.m_app, strict))
        {
            // application wert ungleich
            return false;
        }

        // check [DateTime] deactivationDate property
        if (!CompareHelper.strictOrLooseEquals(this.m_deactivationDate, other.m_deactivationDate, strict))
        {
            // deactivationdate ungleich
            return false;
        }

        // check boolean property isActive
        if (!CompareHelper.strictOrLooseEquals(this.m_isActive, other.m_isActive, strict))
        {
            // status ungleich
            return false;
        }

        /*
         * No difference was found so far - now the same will be done for the parent class instance.
         */
        return super.attributesEquals(other, strict);
    }

    /**
     * Changes the application of this instance.
     *
     * @param app The new application of this type.
     */
    public void setApp(PDORef<ApplicationVariance> app)
    {
        // Checked first, so an immutable instance throws before any change is recorded.
        this.checkImmutable(); /* may throw ImmutableChangeException */
        // The field is written only inside the lambda, so checkAndSetChangedValue decides whether
        // it changes. Null is passed on as a value, not skipped as in the constructors.
        this.checkAndSetChangedValue(PROPERTY_APP, this.m_app, app,
                (PDORef<ApplicationVariance> newValue) -> this.m_app = newValue);
    }

    /**
     * Provides access to the current value of the application of this type.
     *
     * @return The application of this instance.
     */
    public PDORef<ApplicationVariance> getApp()
    {
        return this.m_app;
    }

    /**
     * Sets the deactivationDate.
     *
     * @param deactivationDate The new deactivationDate.
     */
    public void setDeactivationDate(DateTime deactivationDate)
    {
        this.checkImmutable(); /* may throw ImmutableChangeException */
        this.checkAndSetChangedValue(PROPERTY_DEACTIVATIONDATE,
                this.m_deactivationDate, deactivationDate,
                (DateTime newValue) -> this.m_deactivationDate = newValue);
    }

    /**
     * Returns the current deactivationDate.
     *
     * @return The current deactivationDate.
     */
    public DateTime getDeactivationDate()
    {
        return this.m_deactivationDate;
    }

    /**
     * @param isActive the isActive to set
     */
    public void setIsActive(Boolean isActive)
    {
        this.checkImmutable(); /* may throw ImmutableChangeException */
        // Null is forwarded to the check here, whereas the constructors never assign a null
        // isActive directly.
        this.checkAndSetChangedValue(PROPERTY_ISACTIVE,
                this.m_isActive, isActive,
                (Boolean newValue) -> this.m_isActive = newValue);
    }

    /**
     * @return the isActive
     */
    public Boolean getIsActive()
    {
        return this.m_isActive;
    }

    /**
     * Invoked whenever the observing state changed; checks the deactivation date for observing.
     *
     * @param strictCheck Passed on to the observing checks.
     */
    @Override
    protected void observingChanged(boolean strictCheck)
    {
        // Only the deactivation date is passed to the observing check; app and isActive are not.
        // This class's property is handled before the superclass.
        this.checkForObserving(strictCheck, PROPERTY_DEACTIVATIONDATE, this.m_deactivationDate);
        super.observingChanged(strictCheck);
    }

    /**
     * Returns a reference to this DataObject.
     *
     * @return A DataObjectReference object.
     * @param reduced true to create the reference without display infos
     */
    @Override
    public IDORef<? extends PersistableDataObject, ApplicationSubscription> getDOReference(boolean reduced)
    {
        return this._getDOReference(com.n4.framework.metacompany.organizationfiles.ApplicationSubscriptionDORef.class, reduced);
    }

    /**
     * Returns a reference to this DataObject.
     *
     * @return A DataObjectReference object.
     * @param reduced true to create the reference without display infos
     */
    public ApplicationSubscriptionDORef getApplicationSubscriptionDOReference(boolean reduced)
    {
        // The same reference as getDOReference, cast to the concrete reference type. reduced
        // is passed through unchanged.
        return (ApplicationSubscriptionDORef) this._getDOReference(com.n4.framework.metacompany.organizationfiles.ApplicationSubscriptionDORef.class, reduced);
    }

    /**
     * Writes the non-{@code null} properties of this instance to the given serializer.
     */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
    {
        com.n4.framework.model.PDORef<ApplicationVariance> app = this.m_app;
        if (app != null)
        {
            // The key literals must match the PROPERTY_ constants read by the map constructor.
            // Null properties are left out of the output entirely.
            serializer.serializeValue("app", app);
        }
        com.n4.framework.model.common.DateTime deactivationDate = this.m_deactivationDate;
        if (deactivationDate != null)
        {
            serializer.serializeValue("deactivationDate", deactivationDate);
        }
        Boolean isActive = this.m_isActive;
        if (isActive != null)
        {
            serializer.serializeValue("isActive", isActive);
        }

        // Superclass properties are written after this class's own.
        super.serializeToNFON(serializer);
    }


    /**
     * This method will be used to serialize the object to n4-format.
     */
    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException
    {
        // The type tag is written before serializeToNFON adds any property.
        api.serializeValue("@type", "n4.metacompany.organizationfiles.ApplicationSubscription");
        serializeToNFON(api);
    }

    /**
     * The subscribed application.
     */
    @NFON_READ private PDORef<ApplicationVariance> m_app;

    /**
     * The date of deactivation.
     */
    @NFON_READ private com.n4.framework.model.common.DateTime m_deactivationDate;

    /**
     * True if this instance is activated.
     */
    @NFON_READ private Boolean m_isActive;

    @Override
    protected String getTypeShortName()
    {
        // The short type name is a separate string from the "@type" tag written in toNFON.
        return "organizationfiles_applicationsubscription";
    }

}
