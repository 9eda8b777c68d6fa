package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents an object that tracks each KPIs for a given {@link CustomerDisplayAction}.
 *
 * <br/>A companion object to {@link CustomerDisplayAction}.
 * 
 */
public class CustomerDisplayActionKPIs
    extends PersistableDataObject
    implements SupportsNFON
{
    private static final long serialVersionUID = 20200717112825252L;
    /**
     * Number of times the action ran and resulted in a show of content (controlled output) on whatever CustomerDisplayDevice the action targets.
     */
    @NFON_READ private Long m_actionTriggerCount;

    /**
     * The CustomerDisplayAction which the KPIs are associated (tracked).
     */
    @NFON_READ private PDORef<CustomerDisplayAction> m_companionOf;

    /**
     * Number of times a landing page action was clicked (if exists).
     */
    @NFON_READ private Long m_landingPageActionClickCount;

    /**
     * Number of times the landing page was shown.
     */
    @NFON_READ private Long m_landingPageShowCount;

    /**
     * The number of times this CustomerDisplayAction's content was shown on whatever CustomerDisplayDevice it targeted.
     */
    @NFON_READ private Long m_showCount;

    /**
     * Defines a XON property for {@link #getActionTriggerCount()}.
     */
    protected static final String PROPERTY_ACTIONTRIGGERCOUNT = "actionTriggerCount";

    /**
     * Defines a XON property for {@link #getCompanionOf()}.
     */
    protected static final String PROPERTY_COMPANIONOF = "companionOf";

    /**
     * Defines a XON property for {@link #getLandingPageActionClickCount()}.
     */
    protected static final String PROPERTY_LANDINGPAGEACTIONCLICKCOUNT = "landingPageActionClickCount";

    /**
     * Defines a XON property for {@link #getLandingPageShowCount()}.
     */
    protected static final String PROPERTY_LANDINGPAGESHOWCOUNT = "landingPageShowCount";

    /**
     * Defines a XON property for {@link #getShowCount()}.
     */
    protected static final String PROPERTY_SHOWCOUNT = "showCount";

	/**
	 * This is internal - do not USE
	 * @param obj
	 * @param cloneType
	 */
	protected CustomerDisplayActionKPIs(CustomerDisplayActionKPIs obj, int cloneType)
	{
		// Every field is assigned directly, so the clone shares the same companionOf reference
		// object; only the superclass receives cloneType.
		super(obj, cloneType);
        m_actionTriggerCount = obj.m_actionTriggerCount;
        m_companionOf = obj.m_companionOf;
        m_landingPageActionClickCount = obj.m_landingPageActionClickCount;
        m_landingPageShowCount = obj.m_landingPageShowCount;
        m_showCount = obj.m_showCount;
	}


	/**
     * Returns a clone of <code>this</code> object (as an N4Object) of the requested clone type.
     */
    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new CustomerDisplayActionKPIs(this, cloneType);
    }

	/**
	 * Sets the four counters to 0 and leaves companionOf as it is, which is null on a new object.
	 * The counters are private with no setters here, so only constructors and clones give them
	 * values.
	 */
	private final void _setupPropertyDefaults()
    {
        m_actionTriggerCount = (long)0;
        m_landingPageActionClickCount = (long)0;
        m_landingPageShowCount = (long)0;
        m_showCount = (long)0;
    }

	/**
     * Default constructor.
     */
    public CustomerDisplayActionKPIs()
    {
        _setupPropertyDefaults();
    }


	/**
     * Convenience constructor, taking all properties as inputs.
     */
    public CustomerDisplayActionKPIs(Long actionTriggerCount
                           , PDORef<CustomerDisplayAction> companionOf
                           , Long landingPageActionClickCount
                           , Long landingPageShowCount
                           , Long showCount
                           )
    {
        // Defaults come first so that a null argument leaves its counter at 0, not null, and
        // checkProperty receives 0 as the previous value.
        _setupPropertyDefaults();
        if (actionTriggerCount != null) {
            m_actionTriggerCount = checkProperty(PROPERTY_ACTIONTRIGGERCOUNT, m_actionTriggerCount, actionTriggerCount);
        }
        if (companionOf != null) {
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
        }
        if (landingPageActionClickCount != null) {
            m_landingPageActionClickCount = checkProperty(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, m_landingPageActionClickCount, landingPageActionClickCount);
        }
        if (landingPageShowCount != null) {
            m_landingPageShowCount = checkProperty(PROPERTY_LANDINGPAGESHOWCOUNT, m_landingPageShowCount, landingPageShowCount);
        }
        if (showCount != null) {
            m_showCount = checkProperty(PROPERTY_SHOWCOUNT, m_showCount, showCount);
        }
    }


    /**
     * Convenience constructor, taking only properties which may be configured after creation as input.
     */
    public CustomerDisplayActionKPIs(PDORef<CustomerDisplayAction> companionOf
                           )
    {
        // The counters stay at 0; only companionOf can be supplied here.
        _setupPropertyDefaults();
        if (companionOf != null) {
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
        }
    }




    /**
     * Map constructor inputs must use the XON property names (case-sensitive) of each property of
     * <code>this</code> object.
     */
    public CustomerDisplayActionKPIs(Map<String, Object> mapContents)
    {
        // The superclass is handed the full map before this constructor removes its own keys from
        // it.
        super(mapContents);
        // An empty map yields zero counters and a null companionOf, the same as the default
        // constructor.
        if (mapContents.isEmpty()) {
			_setupPropertyDefaults();
            return;
        }

        // Each recognised key is removed from the caller's map, so only unrecognised entries
        // remain afterwards. A counter that is missing or mapped to null becomes 0. The casts do
        // not convert: an Integer 5 under "showCount" throws ClassCastException instead of
        // becoming 5L.
        Object snapshotObj = null;
        snapshotObj = mapContents.remove(PROPERTY_ACTIONTRIGGERCOUNT);
        if (snapshotObj != null) {
            m_actionTriggerCount = checkProperty(PROPERTY_ACTIONTRIGGERCOUNT, null, (Long)snapshotObj);
        } else {
            /*
             * missing mandatory properties, set default values */
            m_actionTriggerCount = (long)0;
        }
        snapshotObj = mapContents.remove(PROPERTY_COMPANIONOF);
        if (snapshotObj != null) {
            // Only the PDORef class is checked at runtime, not its generic argument. A missing or
            // null entry leaves companionOf null, with no default.
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null, (PDORef<CustomerDisplayAction>)snapshotObj);
        } 
        snapshotObj = mapContents.remove(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT);
        if (snapshotObj != null) {
            m_landingPageActionClickCount = checkProperty(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, null, (Long)snapshotObj);
        } else {
            /*
             * missing mandatory properties, set default values */
            m_landingPageActionClickCount = (long)0;
        }
        snapshotObj = mapContents.remove(PROPERTY_LANDINGPAGESHOWCOUNT);
        if (snapshotObj != null) {
            m_landingPageShowCount = checkProperty(PROPERTY_LANDINGPAGESHOWCOUNT, null, (Long)snapshotObj);
        } else {
            /*
             * missing mandatory properties, set default values */
            m_landingPageShowCount = (long)0;
        }
        snapshotObj = mapContents.remove(PROPERTY_SHOWCOUNT);
        if (snapshotObj != null) {
            m_showCount = checkProperty(PROPERTY_SHOWCOUNT, null, (Long)snapshotObj);
        } else {
            /*
             * missing mandatory properties, set default values */
            m_showCount = (long)0;
        }
    }


    /**
     * Strict equality means all fields in parent and child classes are equal (same versions, same values, same address)
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        // Null and objects of other classes compare unequal; subclass instances pass the
        // instanceof test and are compared on these fields.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CustomerDisplayActionKPIs)) {
            return false;
        }
        return attributesEquals((CustomerDisplayActionKPIs)obj, true);   // strict equality testing
    }

    /**
     * General method to test equality of attributes for strict compares and loose compares.
     */
    protected boolean attributesEquals(CustomerDisplayActionKPIs obj, boolean strict)
    {
        // Fields are compared in property order, and the first mismatch returns false before the
        // superclass attributes are examined.
        if (!CompareHelper.strictOrLooseEquals(m_actionTriggerCount,obj.m_actionTriggerCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_companionOf,obj.m_companionOf, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_landingPageActionClickCount,obj.m_landingPageActionClickCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_landingPageShowCount,obj.m_landingPageShowCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_showCount,obj.m_showCount, strict))
            return false;

        return super.attributesEquals(obj, strict);
    }

    /**
     * Gets the number of times the action ran and resulted in a show of content (controlled output) on whatever CustomerDisplayDevice the action targets.
     */
    public Long getActionTriggerCount()
    {
        return m_actionTriggerCount;
    }

    /**
     * The CustomerDisplayAction which the KPIs are associated (tracked).
     */
    public void setCompanionOf(PDORef<CustomerDisplayAction> newValue)
    {
        // checkImmutable runs before the old and new values reach checkAndSetChangedValue; the
        // lambda is the only write to the field.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, newValue, v -> m_companionOf = v);
    }

    /**
     * Gets the CustomerDisplayAction which the KPIs are associated (tracked).
     */
    public PDORef<CustomerDisplayAction> getCompanionOf()
    {
        return m_companionOf;
    }

    /**
     * Gets the number of times a landing page action was clicked (if exists).
     */
    public Long getLandingPageActionClickCount()
    {
        return m_landingPageActionClickCount;
    }

    /**
     * Gets the number of times the landing page was shown.
     */
    public Long getLandingPageShowCount()
    {
        return m_landingPageShowCount;
    }

    /**
     * Gets the number of times this CustomerDisplayAction's content was shown on whatever CustomerDisplayDevice it targeted.
     */
    public Long getShowCount()
    {
        return m_showCount;
    }

	/**
	 * Returns the internally utilized DisplayInfo.
	 * 
	 */
	@Override
    protected DisplayInfo _createDisplayInfo()
	{	
		// The transform is chosen by this full name string, which does not follow a rename or move
		// of the class.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionKPIs##DisplayInfo", this, true, null);
	}


	/**
     * Returns the command used to execute the getForAction method for an instance of CustomerDisplayActionKPIs.
     *
     * @param action
     * @return Command
     */
    public static Command<CustomerDisplayActionKPIs, Void> getGetForActionCommand(PDORef<CustomerDisplayAction> action) 
	{
        Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("action", action);
        Command<CustomerDisplayActionKPIs, Void> command = new Command<CustomerDisplayActionKPIs, Void>(
				new StaticCommandReceiver(),
				"n4.metacompany.marketing.campaigns.actions.commands.GetCustomerDisplayActionKPIsForActionCommand",
				PersistenceOperation.OTHER,
				"getForAction",
				false,
				parameters, 
				"n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/marketing_customerdisplayactionkpis",
				new AuthPermissionGroup[] {AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE});
        // The same action reference is passed again here, besides the "action" entry in the
        // parameter map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, action)});
        return command;
	}


	/**
     * Retrieve an instance of CustomerDisplayActionKPIs for a given action
     *
     * @param action
     * @return Promise
     */
    public static Promise<CommandResult<CustomerDisplayActionKPIs, Void>, CommandError> getForAction(PDORef<CustomerDisplayAction> action) {
        // Builds a new command on every call; the result arrives through the promise rather than
        // being returned directly.
        return CommandExecutor.executeCommand(getGetForActionCommand(action));
	}


	/**
	 * Get a reference to this object.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
	@Override
    @SuppressWarnings("unchecked")
    public PDORef<CustomerDisplayActionKPIs> getDOReference (boolean copyDisplayInfo)
	{
		return _getDOReference(CustomerDisplayActionKPIsDORef.class, copyDisplayInfo);
	}


	/**
	 * Get a typed reference to this object.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
    public CustomerDisplayActionKPIsDORef getCustomerDisplayActionKPIsDOReference (boolean copyDisplayInfo)
	{
		// The cast relies on _getDOReference returning an instance of the class passed to it.
		return (CustomerDisplayActionKPIsDORef) _getDOReference(CustomerDisplayActionKPIsDORef.class, copyDisplayInfo);
	}

	/**
     * Returns the {@link N4URI} for <code>this</code> object, built from the organization space and its ID.
     */
	@Override
    public N4URI getTargetURI()
	{
		// Uses the object's own organization from getSpaceOrg(), whereas getN4URI() uses the
		// current organization context; the two differ when the object belongs to an organization
		// other than the current context.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_customerdisplayactionkpis", this.getID());
	}

    /**
     * Returns the {@link N4URI} for CustomerDisplayActionKPIs type in the current organization context.
     * <p/>
     * This is helpful for static usages, such as queries or prompts.
     * You need to call the non static version on an instance to obtain the instance specific URI.
     *
     */
    public static String getN4URI()
    {
        // The type segment must stay equal to getTypeShortName() and to the segments used in
        // getTargetURI and the command URI.
        return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/marketing_customerdisplayactionkpis";
    }

    /**
     * Loads the CustomerDisplayActionKPIs with the given ID from the current organization.
     *
     * @param id ID of the object
     * @return Promise to the loaded object
     */
    public static Promise<CustomerDisplayActionKPIs, ?> loadByID(String id) {
        // Looks the ID up under getN4URI(), so the current organization context decides where the
        // search happens.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    /**
     * Serialises the attributes of this class in the correct
     * alphabetical order so that they can be read with NFON out again.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Properties go out in alphabetical order of their names, followed by the superclass
        // properties; a new property must be placed at its alphabetical position. Null fields are
        // skipped rather than written, so an unset companionOf is absent from the output.
        Long v0 = m_actionTriggerCount;
        if (v0 != null) {
            api.serializeValue(PROPERTY_ACTIONTRIGGERCOUNT, v0);
        }
        PDORef<CustomerDisplayAction> v1 = m_companionOf;
        if (v1 != null) {
            api.serializeValue(PROPERTY_COMPANIONOF, v1);
        }
        Long v2 = m_landingPageActionClickCount;
        if (v2 != null) {
            api.serializeValue(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, v2);
        }
        Long v3 = m_landingPageShowCount;
        if (v3 != null) {
            api.serializeValue(PROPERTY_LANDINGPAGESHOWCOUNT, v3);
        }
        Long v4 = m_showCount;
        if (v4 != null) {
            api.serializeValue(PROPERTY_SHOWCOUNT, v4);
        }
        super.serializeToNFON(api);
    }

    /**
     * Serialization to NFON.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any property.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionKPIs");
        serializeToNFON(api);
    }
	
	/**
	 * Returns the short type name.
	 * 
	 */
	@Override
    protected String getTypeShortName()
    {
        // Same text as the type segment of the URIs built in getTargetURI, getN4URI and
        // getGetForActionCommand.
        return "marketing_customerdisplayactionkpis";
    }
}
