package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data.DisplayData;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.actions.Action;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Snapshot for a displayed customer display action.
 * 
 */
public class CustomerDisplayActionSnapshot
    extends SimpleDataObject
    implements SupportsNFON
{
    private static final long serialVersionUID = 20200721124622956L;

        /**
     * The CustomerDisplayAction which triggered the display.
     */
    @NFON_READ private PDORef<CustomerDisplayAction> m_action;

    /**
     * Action at the time the display was triggered.
     */
    @NFON_READ private Action m_actionData;

    /**
     * Display data at the time the display was triggered.
     */
    @NFON_READ private DisplayData m_displayData;

    /**
     * Landing page URL at the time the display was triggered (if one exists).
     */
    @NFON_READ private String m_landingPageURL;

    /**
     * Defines a XON property for {@link #getAction()}.
     */
    protected static final String PROPERTY_ACTION = "action";

    /**
     * Defines a XON property for {@link #getActionData()}.
     */
    protected static final String PROPERTY_ACTIONDATA = "actionData";

    /**
     * Defines a XON property for {@link #getDisplayData()}.
     */
    protected static final String PROPERTY_DISPLAYDATA = "displayData";

    /**
     * Defines a XON property for {@link #getLandingPageURL()}.
     */
    protected static final String PROPERTY_LANDINGPAGEURL = "landingPageURL";

	/**
	 * Clone constructor.
	 * @param cloneType Clone semantics.
     * @param obj  CustomerDisplayActionSnapshot source object template
	 */
	protected CustomerDisplayActionSnapshot(CustomerDisplayActionSnapshot obj, int cloneType)
	{
		// The action reference and the URL string are shared with the source, while actionData and
		// displayData are copied with the same cloneType and passed through checkProperty with no
		// previous value.
		super(obj, cloneType);
        m_action = obj.m_action;
        m_actionData = checkProperty(PROPERTY_ACTIONDATA, null, N4Object.cloneCopy(obj.m_actionData, cloneType));
        m_displayData = checkProperty(PROPERTY_DISPLAYDATA, null, N4Object.cloneCopy(obj.m_displayData, cloneType));
        m_landingPageURL = obj.m_landingPageURL;
	}


	/**
     * Returns a clone of <code>this</code> object (as an N4Object) of the requested clone type.
     */
    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new CustomerDisplayActionSnapshot(this, cloneType);
    }



    /**
     * Default constructor.
     */
    public CustomerDisplayActionSnapshot()
    {
    }


	/**
     * Convenience constructor, taking properties which may be configured (set) after creation as inputs.
     */
    public CustomerDisplayActionSnapshot(PDORef<CustomerDisplayAction> action
                           , DisplayData displayData
                           , String landingPageURL
                           )
    {
        // Each field stays null unless its argument is non-null; actionData is not taken here and
        // stays null until setActionData, the map constructor or a clone sets it.
        if (action != null) {
            m_action = checkProperty(PROPERTY_ACTION, m_action, action);
        }
        if (displayData != null) {
            m_displayData = checkProperty(PROPERTY_DISPLAYDATA, m_displayData, displayData);
        }
        if (landingPageURL != null) {
            m_landingPageURL = checkProperty(PROPERTY_LANDINGPAGEURL, m_landingPageURL, landingPageURL);
        }
    }




    /**
     * Map constructor inputs must use the XON property names (case-sensitive) of each property of
     * <code>this</code> object.
     */
    public CustomerDisplayActionSnapshot(Map<String, Object> mapContents)
    {
        // The superclass is handed the full map before the keys below are removed from it.
        super(mapContents);
        // An empty map leaves every field null.
        if (mapContents.isEmpty()) {
            return;
        }

        // Recognised keys are removed from the caller's map, leaving only unrecognised entries.
        // Missing or null entries leave the field null, as there are no defaults. A value of the
        // wrong type throws ClassCastException from the cast.
        Object snapshotObj = null;
        snapshotObj = mapContents.remove(PROPERTY_ACTION);
        if (snapshotObj != null) {
            // Only the PDORef class is checked at runtime, not its generic argument.
            m_action = checkProperty(PROPERTY_ACTION, null, (PDORef<CustomerDisplayAction>)snapshotObj);
        }
        snapshotObj = mapContents.remove(PROPERTY_ACTIONDATA);
        if (snapshotObj != null) {
            m_actionData = checkProperty(PROPERTY_ACTIONDATA, null, (Action)snapshotObj);
        }
        snapshotObj = mapContents.remove(PROPERTY_DISPLAYDATA);
        if (snapshotObj != null) {
            m_displayData = checkProperty(PROPERTY_DISPLAYDATA, null, (DisplayData)snapshotObj);
        }
        snapshotObj = mapContents.remove(PROPERTY_LANDINGPAGEURL);
        if (snapshotObj != null) {
            m_landingPageURL = checkProperty(PROPERTY_LANDINGPAGEURL, null, (String)snapshotObj);
        }
    }


    /**
     * Strict equality means all fields in parent and child classes are equal (same versions, same values, same address)
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        // Null and objects of other classes compare unequal; subclass instances pass the
        // instanceof test.
        if (obj == null || !(obj instanceof CustomerDisplayActionSnapshot)) {
            return false;
        }
        return attributesEquals((CustomerDisplayActionSnapshot)obj, true);   // strict equality testing
    }
    /**
    * Same fields in child classes are equal (same values)
    */
   @Override
   public boolean looseEquals(Object obj)
   {
       // Same checks as strictEquals, but every field is compared with strict set to false.
       if (this == obj) {
           return true;
       }
       if (obj == null || !(obj instanceof CustomerDisplayActionSnapshot)) {
           return false;
       }
       return attributesEquals((CustomerDisplayActionSnapshot)obj, false);   // loose equality testing
   }

    /**
     * General method to test equality of attributes for strict compares and loose compares.
     */
    protected boolean attributesEquals(CustomerDisplayActionSnapshot obj, boolean strict)
    {
        // Fields are compared in property order, and the first mismatch returns false before the
        // superclass attributes are checked.
        if (!CompareHelper.strictOrLooseEquals(m_action,obj.m_action, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_actionData,obj.m_actionData, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_displayData,obj.m_displayData, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_landingPageURL,obj.m_landingPageURL, strict))
            return false;

        return super.attributesEquals(obj, strict);
    }

    /**
     * The CustomerDisplayAction which triggered the display.
     */
    public void setAction(PDORef<CustomerDisplayAction> newValue)
    {
        // checkImmutable runs before the value reaches checkAndSetChangedValue, and the lambda is
        // the only place the field is written.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTION, m_action, newValue,
                                 v -> m_action = v);
    }

    /**
     * Gets the CustomerDisplayAction which triggered the display.
     */
    public PDORef<CustomerDisplayAction> getAction()
    {
        return m_action;
    }

    /**
     * Action at the time the display was triggered.
     */
    public void setActionData(Action newValue)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIONDATA, m_actionData, newValue,
                                 v -> m_actionData = v);
    }

    /**
     * Gets the Action at the time the display was triggered.
     */
    public Action getActionData()
    {
        return m_actionData;
    }

    /**
     * Display data at the time the display was triggered.
     */
    public void setDisplayData(DisplayData newValue)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DISPLAYDATA, m_displayData, newValue,
                                 v -> m_displayData = v);
    }

    /**
     * Gets the Display data at the time the display was triggered.
     */
    public DisplayData getDisplayData()
    {
        return m_displayData;
    }

    /**
     * Landing page URL at the time the display was triggered (if one exists).
     */
    public void setLandingPageURL(String newValue)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LANDINGPAGEURL, m_landingPageURL, newValue,
                                 v -> m_landingPageURL = v);
    }

    /**
     * Gets the Landing page URL at the time the display was triggered (if one exists).
     */
    public String getLandingPageURL()
    {
        return m_landingPageURL;
    }

    /**
     * Only the two nested data objects are registered for observing; the action reference and the
     * URL string are not. The nested objects are handled before the superclass.
     */
    @Override
    protected void observingChanged(boolean turnOn)
    {
        this.checkForObserving(turnOn, PROPERTY_ACTIONDATA, m_actionData);
        this.checkForObserving(turnOn, PROPERTY_DISPLAYDATA, m_displayData);
        super.observingChanged(turnOn);
    }


    /**
     * Serialises the attributes of this class in the correct
     * alphabetical order so that they can be read with NFON out again.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Properties go out in alphabetical order of their names, then the superclass properties;
        // a new property belongs at its alphabetical position. Null fields are skipped, so an
        // unset landing page URL is absent from the output.
        PDORef<CustomerDisplayAction> v0 = m_action;
        if (v0 != null) {
            api.serializeValue(PROPERTY_ACTION, v0);
        }
        Action v1 = m_actionData;
        if (v1 != null) {
            api.serializeValue(PROPERTY_ACTIONDATA, v1);
        }
        DisplayData v2 = m_displayData;
        if (v2 != null) {
            api.serializeValue(PROPERTY_DISPLAYDATA, v2);
        }
        String v3 = m_landingPageURL;
        if (v3 != null) {
            api.serializeValue(PROPERTY_LANDINGPAGEURL, v3);
        }
        super.serializeToNFON(api);
    }

    /**
     * Serialization to NFON.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any property.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionSnapshot");
        serializeToNFON(api);
    }
	
}
