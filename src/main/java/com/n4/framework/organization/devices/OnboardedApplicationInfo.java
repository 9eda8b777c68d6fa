package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.applications.ApplicationOnboardingState;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Information about an onboarded application and its onboarding state.
 * 
 */
public class OnboardedApplicationInfo extends IdentifiableDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 202005120949264943L;
    protected static final String PROPERTY_APPLICATION = "application";
    protected static final String PROPERTY_STATE = "state";

    /** Reference to the selected application. */
    @NFON_READ
    private PDORef<EnforeApplication> m_application;

    /** Onboarding state chosen for the application. */
    @NFON_READ
    private ApplicationOnboardingState m_state;

    /**
     * Default constructor for deserialization
     */
    public OnboardedApplicationInfo()
    {
        // There is no defaults table here, so both fields start as null.
        super();
    }

    /**
     * Constructs a new OnboardedApplicationInfo with the given values
     * 
     * @param application Reference to the selected application.
     */
    public OnboardedApplicationInfo(PDORef<EnforeApplication> application)
    {
        super();
        // A null application leaves the field null rather than passing null to checkProperty.
        if (application != null)
            m_application = checkProperty(PROPERTY_APPLICATION, m_application, application);
    }

    /**
     * Constructor for clone operation
     * 
     * @param dataObject The instance to be cloned
     * @param cloningFlags defines what values will be copied
     */
    protected OnboardedApplicationInfo(OnboardedApplicationInfo dataObject, int cloningFlags)
    {
        super(dataObject, cloningFlags);
        // The application reference is shared with the source. The state goes through cloneCopy
        // with the flags and, unlike the reference, is observed in observingChanged.
        m_application = dataObject.m_application;
        m_state = checkProperty(PROPERTY_STATE, null, N4Object.cloneCopy(dataObject.m_state, cloningFlags));
    }

    @Override
    protected N4Object _createClone(int cloningFlags)
    {
        return new OnboardedApplicationInfo(this, cloningFlags);
    }

    /**
     * Constructor for NFON deserialization
     * 
     * @param attributes A map of attributes passed to the constructor from the NFON parser
     */
    public OnboardedApplicationInfo(Map<String, Object> attributes)
    {
        super(attributes);
        // Unlike DeviceService, an empty map leaves both fields null. No field is final or
        // defaulted, so nothing must be assigned before returning.
        if (attributes.isEmpty())
            return;

        // Process the attributes from the input map
        Object propertyValue;
        // remove consumes each key, so it is not left in the map after construction.
        propertyValue = attributes.remove(PROPERTY_APPLICATION);
        if (propertyValue != null)
            m_application = checkProperty(PROPERTY_APPLICATION, null, (PDORef<EnforeApplication>)propertyValue);
        propertyValue = attributes.remove(PROPERTY_STATE);
        // A value of another type throws ClassCastException at the cast. The PDORef type argument
        // above is not checked at runtime.
        if (propertyValue != null)
            m_state = checkProperty(PROPERTY_STATE, null, (ApplicationOnboardingState)propertyValue);
    }

    /**
     * Compares this instance with another object.
     * 
     * @param other The object that should be compared to this object
     * @return Returns true if all attributes of both objects has the same state, false otherwise.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || !(other instanceof OnboardedApplicationInfo))
            return false;
        return attributesEquals((OnboardedApplicationInfo)other, true);
    }

    /**
     * Returns true if all attributes of both objects has the same state, false otherwise.
     * 
     * @param strict If true a strict check will be performed
     * @param other The object that should be compared to this object
     */
    protected boolean attributesEquals(OnboardedApplicationInfo other, boolean strict)
    {
        // Application is compared before state; the parent's fields are checked last.
        if (!CompareHelper.strictOrLooseEquals(m_application, other.m_application, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_state, other.m_state, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Set the reference to the selected application.
     * 
     * @param application The application to set
     */
    public void setApplication(final PDORef<EnforeApplication> application)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_APPLICATION, this.m_application, application, app -> m_application = app);
    }

    /**
     * Returns the reference to the selected application.
     * 
     * @return The reference to the selected application
     * @see OnboardedApplicationInfo#PROPERTY_APPLICATION
     */
    public PDORef<EnforeApplication> getApplication()
    {
        return m_application;
    }

    /**
     * Set the Onboarding state chosen for the application.
     * 
     * @param state The state to set
     */
    public void setState(final ApplicationOnboardingState state)
    {
        checkImmutable();
        // A null state is accepted and is then omitted from NFON output.
        checkAndSetChangedValue(PROPERTY_STATE, this.m_state, state, appState -> m_state = appState);
    }

    /**
     * Returns the Onboarding state chosen for the application.
     * 
     * @return The Onboarding state chosen for the application
     * @see OnboardedApplicationInfo#PROPERTY_STATE
     */
    public ApplicationOnboardingState getState()
    {
        return m_state;
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        // Only m_state is registered for observation; the application reference is not.
        checkForObserving(observing, PROPERTY_STATE, m_state);
        super.observingChanged(observing);
    }

    /**
     * @return a customized implementation of {@link DisplayInfo}, created by the named JSON transformation
     */
    @Override
    protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
    {
        // The transformation is looked up by this literal name, which spells out the fully
        // qualified class name. Moving or renaming the class does not change the string, so it
        // must be updated here by hand.
        return (com.n4.framework.model.DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.organization.devices.OnboardedApplicationInfo##DisplayInfo", this, true, null);
    }

    @Override
    public IDORef<? extends PersistableDataObject, OnboardedApplicationInfo> getDOReference(boolean reduced)
    {
        // The cast to the generic reference type is unchecked.
        return (IDORef<? extends PersistableDataObject, OnboardedApplicationInfo>)_getDOReference(OnboardedApplicationInfoDORef.class, reduced);
    }

    /**
     * @return Returns the reference to this objects <b>root</b> business object if there is one (or null if none, but !noThrow) - behaves exactly as
     *         {@link #getDOReference(boolean)} besides that the specific type is returned incl. its specific type specific additional methods
     */
    public OnboardedApplicationInfoDORef getOnboardedApplicationInfoDOReference(boolean reduced)
    {
        return (OnboardedApplicationInfoDORef)_getDOReference(OnboardedApplicationInfoDORef.class, reduced);
    }

    /**
     * Serializes this object to its NFON presentation.
     * 
     * @param serializer The NFON serializer to use
     * 
     * @throws IOException
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Write the instance attributes to the stream
        if (m_application != null)
            serializer.serializeValue(PROPERTY_APPLICATION, m_application);
        // Null fields are left out. The map constructor reads a missing key back as null, so nulls
        // survive a round trip.
        if (m_state != null)
            serializer.serializeValue(PROPERTY_STATE, m_state);
        super.serializeToNFON(serializer);
    }

    /**
     * This method needs to be implemented in order to get a write API
     * 
     * @param api The serializer API
     * @throws IOException if something goes wrong
     * 
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Names this concrete class. It is written before any attribute.
        api.serializeValue("@type", "n4.organization.devices.OnboardedApplicationInfo");
        serializeToNFON(api);
    }

    /*
     * @see com.n4.framework.model.N4Object#getTypeShortName()
     */
    @Override
    protected String getTypeShortName()
    {
        // The short name is abbreviated, unlike the full lowercase class names the device service
        // types use.
        return "devices_onboardedappinfo";
    }
}
