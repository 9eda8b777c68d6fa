package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Model used for storing general opening / open hours
 */
public class OpeningHours
    extends SimpleDataObject
    implements SupportsNFON
{
	/* Attribute Keys: */
	protected static final String PROPERTY_ISALWAYSOPEN = "isAlwaysOpen";
	protected static final String PROPERTY_ISPERMANENTLYCLOSED = "isPermanentlyClosed";
	protected static final String PROPERTY_OPENINGRULES = "openingRules";
	
	/** static serial version id */
	private static final long serialVersionUID = 20180524114027475L;

    /** HashMap for all attributes with a default value */
    private static final Map< String, Object > s_platformDefaultValues = new HashMap<>();
  
    static {
        // Each value must be a Boolean, because _setupPropertyDefaults and the NFON constructor
        // cast what is stored under these keys to Boolean.
        s_platformDefaultValues.put(PROPERTY_ISALWAYSOPEN, Boolean.valueOf(false));
        s_platformDefaultValues.put(PROPERTY_ISPERMANENTLYCLOSED, Boolean.valueOf(false));
    }
    
    /** sets all default values for primitive members */
    private final void _setupPropertyDefaults() 
    {
        // Both flags start from the platform default (false) and never from null. Changing a map
        // value to a non-Boolean fails this cast at construction.
        m_isAlwaysOpen = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISALWAYSOPEN);
        m_isPermanentlyClosed = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISPERMANENTLYCLOSED);
    }

	/**
	 * Attribute true indicates if a resource is open all the time,
     * defaults to false
	 */
	@NFON_READ private Boolean m_isAlwaysOpen;

	/**
	 * Attribute true if the selected resource is permanently closed,
     * defaults to false
	 */
	@NFON_READ private Boolean m_isPermanentlyClosed;

	/**
     * List of opening rules specifying when the
     * resource is available to the provider.
	 */
	@NFON_READ private final ContentDataList<OpeningRule> m_openingRules;

	/**
	 * Constructs an OpeningHours with optional dependencies.
	 */
	public OpeningHours() 
	{
	    _setupPropertyDefaults();
        // m_openingRules is final, so every constructor path must assign it exactly once. The list
        // is created with this object as its owner.
        m_openingRules = new ContentDataList<>(this);
	}

    /**
     * helper to validate class invariants in cloning, later only delta changes can be applied
     * @param source
     * @param depth
     */
	protected OpeningHours(OpeningHours source, int depth) 
	{
        super(source, depth);
        
        m_isAlwaysOpen = source.m_isAlwaysOpen;
        m_isPermanentlyClosed = source.m_isPermanentlyClosed;             
        // The flags are immutable Booleans, so sharing them is enough. The rules list is cloned to
        // the requested depth so that the copy and the source do not share it.
        m_openingRules = (ContentDataList<OpeningRule>) checkProperty(PROPERTY_OPENINGRULES, null, (DataList<OpeningRule>)N4Object.cloneCopy(source.m_openingRules, depth));
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        return new OpeningHours(this, depth);
    }

	/**
	 * Constructs an OpeningHours from an NFON Dump.
	 * @param unknownFields ignored fields which are left over
	 */
	public OpeningHours(Map<String, Object> unknownFields) {
	    super(unknownFields);
	    // process unknownFields and initialize the members accordingly
	    if (unknownFields.isEmpty()) {
            // only this special case allows to skip the other initializations
	        _setupPropertyDefaults();
	        m_openingRules = new ContentDataList<>(this);
	        return;
	    }
	    // Each key is removed once it is read, so whatever stays in unknownFields is the set of
	    // left-over fields.
	    Object fieldValue = unknownFields.remove(PROPERTY_ISALWAYSOPEN);
	    if (fieldValue != null) {
			m_isAlwaysOpen = checkProperty(PROPERTY_ISALWAYSOPEN, null, (Boolean)fieldValue);
		} else {
	        // An absent flag falls back to the platform default instead of staying null.
	        m_isAlwaysOpen = ((Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISALWAYSOPEN));
		}
    	fieldValue = unknownFields.remove(PROPERTY_ISPERMANENTLYCLOSED);
	    if (fieldValue != null) {
			m_isPermanentlyClosed = checkProperty(PROPERTY_ISPERMANENTLYCLOSED, null, (Boolean)fieldValue);
		} else {
	        m_isPermanentlyClosed = ((Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISPERMANENTLYCLOSED));
		}
	    fieldValue = unknownFields.remove(PROPERTY_OPENINGRULES);
	    if (fieldValue != null) {
			// The decoded value must already be a ContentDataList, otherwise this cast throws
			// ClassCastException.
			m_openingRules = (ContentDataList<OpeningRule>) checkProperty(PROPERTY_OPENINGRULES, null, (DataList<OpeningRule>)fieldValue);
		} else {
	        // A missing rules entry gives an empty list, so m_openingRules is never null.
	        m_openingRules = new ContentDataList<OpeningRule>(this);
		}
	}
	
	@Override	
	public boolean strictEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OpeningHours))
        {
            return false;
        }
        return attributesEquals((OpeningHours)other, true);
	}
  
	@Override	
	public boolean looseEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OpeningHours))
        {
            return false;
        }
        return attributesEquals((OpeningHours)other, false);
	}

	/** optimization to reduce implementation redundancies */
    protected boolean attributesEquals(OpeningHours other, boolean strict)
    {
        // The own attributes are compared first, and the inherited ones only when all of these
        // match.
        if (!CompareHelper.strictOrLooseEquals(this.m_isAlwaysOpen, other.m_isAlwaysOpen, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_isPermanentlyClosed, other.m_isPermanentlyClosed, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_openingRules, other.m_openingRules, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

	/**
	 * Sets if a resource is open all the time,
     * defaults to false
	 * @param isAlwaysOpen isAlwaysOpen attribute
	 */
	public void setIsAlwaysOpen(Boolean isAlwaysOpen)
	{
		checkImmutable();
		// The old value is passed in alongside the new one. The assignment runs through the
		// callback so that the change can be tracked.
		checkAndSetChangedValue(PROPERTY_ISALWAYSOPEN, this.m_isAlwaysOpen, isAlwaysOpen,
                (Boolean t) -> 
                {
                    this.m_isAlwaysOpen = t;
                });
	}

	/**
	 * Gets if a resource is open all the time,
     * defaults to false
	 * @return the true indicates if a resource is open all the time attribute
	 */
	public Boolean getIsAlwaysOpen() 
	{
		return this.m_isAlwaysOpen;
	}

	/**
     * Sets if a resource is permanently closed,
     * defaults to false
	 * @param isPermanentlyClosed isPermanentlyClosed attribute
	 */
	public void setIsPermanentlyClosed(Boolean isPermanentlyClosed)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISPERMANENTLYCLOSED, this.m_isPermanentlyClosed, isPermanentlyClosed,
                (Boolean t) -> 
                {
                    this.m_isPermanentlyClosed = t;
                });
	}

	/**
     * Gets whether the resource is permanently closed;
     * defaults to false.
     * @return the permanentlyClosed state of the resource
	 */
	public Boolean getIsPermanentlyClosed() 
	{
		return this.m_isPermanentlyClosed;
	}

	/**
	 * Gets the list of opening rules specifying when the
     * resource is available to the provider.
	 * @return the list of available rules.
	 */
	public DataList<OpeningRule> getOpeningRules() 
	{
		// This returns the owned list itself, so edits through it change this object.
		return this.m_openingRules;
	}
 
	@Override
    protected void observingChanged(boolean observing)
    {
        // The observing state is passed on to the rules list, which is the only container
        // attribute.
        checkForObserving(observing, PROPERTY_OPENINGRULES, this.m_openingRules);
        super.observingChanged(observing);
    }

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// Null flags are left out of the output. The rules list is always written, even when it is
		// empty.
		if (this.m_isAlwaysOpen != null) 
		{
	        serializer.serializeValue(PROPERTY_ISALWAYSOPEN, this.m_isAlwaysOpen);
		}
		if (this.m_isPermanentlyClosed != null) 
		{
	        serializer.serializeValue(PROPERTY_ISPERMANENTLYCLOSED, this.m_isPermanentlyClosed);
		}
        serializer.serializeValue(PROPERTY_OPENINGRULES, this.m_openingRules);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any attribute.
        serializer.serializeValue("@type", "n4.model.common.OpeningHours");
		serializeToNFON(serializer);
	}
}
