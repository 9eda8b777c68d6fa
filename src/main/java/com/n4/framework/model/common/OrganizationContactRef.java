package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Model used for storing a reference to an organization contact.
 */
public class OrganizationContactRef
    extends AbstractContactRef
    implements SupportsNFON
{
	/* Attribute Keys: */
	protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
	
	/** static serial version id */
	private static final long serialVersionUID = 20170622175524277L;
  
    /** HashMap for all attributes with a default value */
    private static final Map< String, Object > s_platformDefaultValues = new HashMap<>();
  
    static {
        // This is stored as a Supplier rather than a DateTime, so a fresh timestamp can be
        // produced for each use instead of one captured when the class loads.
        s_platformDefaultValues.put("lastUpdated", new Supplier<DateTime>() { @Override public DateTime get() { return new DateTime(); } } );
    }
     
	/**
	 * Name of the organization that this contact is associated with.
	 */
	@NFON_READ private OrganizationName m_organizationName;

	/**
	 * Constructs an OrganizationContactRef with optional dependencies.
	 */
	public OrganizationContactRef() 
	{
	}

	/**
	 * Constructs an OrganizationContactRef with required dependencies.
	 */
    public OrganizationContactRef(OrganizationName organizationName,
                       DORef<? extends ReferenceableDataObject> refObject)
    {
    	// The superclass keeps the reference target. A null name leaves m_organizationName null.
    	super(refObject);
        if (organizationName != null) {
            m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName);
        }
    }

    /**
     * helper to validate class invariants in cloning, later only delta changes can be applied
     * @param source
     * @param depth
     */
	protected OrganizationContactRef(OrganizationContactRef source, int depth) 
	{
        super(source, depth);
        
        // The name is a data object, so it is cloned to the requested depth and not shared with
        // the source.
        m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, N4Object.cloneCopy(source.m_organizationName, depth));
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        return new OrganizationContactRef(this, depth);
    }

	/**
	 * Constructs an OrganizationContactRef from an NFON Dump.
	 * @param unknownFields ignored fields which are left over
	 */
	public OrganizationContactRef(Map<String, Object> unknownFields) {
	    // The superclass reads its own fields from the map first. An empty map then returns early
	    // with a null name.
	    super(unknownFields);
	    // process unknownFields and initialize the members accordingly
	    if (unknownFields.isEmpty()) {
            // only this special case allows to skip the other initializations
	        return;
	    }
	    Object fieldValue = unknownFields.remove(PROPERTY_ORGANIZATIONNAME);
	    if (fieldValue != null) {
			// The decoded value must already be an OrganizationName, otherwise this cast throws
			// ClassCastException.
			m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, (OrganizationName)fieldValue);
		}
	}
	
	@Override	
	public boolean strictEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OrganizationContactRef))
        {
            return false;
        }
        return attributesEquals((OrganizationContactRef)other, true);
	}
  
	@Override	
	public boolean looseEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OrganizationContactRef))
        {
            return false;
        }
        return attributesEquals((OrganizationContactRef)other, false);
	}

	/** optimization to reduce implementation redundancies */
    protected boolean attributesEquals(OrganizationContactRef other, boolean strict)
    {
        // The name is compared before the inherited attributes.
        if (!CompareHelper.strictOrLooseEquals(this.m_organizationName, other.m_organizationName, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

	/**
	 * Sets name of the organization that this contact is associated with.
	 * @param organizationName organizationName attribute
	 */
	public void setOrganizationName(OrganizationName organizationName)
	{
		checkImmutable();
		// The old value is passed in alongside the new one. The assignment runs through the
		// callback so that the change can be tracked.
		checkAndSetChangedValue(PROPERTY_ORGANIZATIONNAME, this.m_organizationName, organizationName,
                (OrganizationName t) -> 
                {
                    this.m_organizationName = t;
                });
	}

	/**
	 * Gets name of the organization that this contact is associated with.
	 * @return the name of the organization that this contact is associated with. attribute
	 */
	public OrganizationName getOrganizationName() 
	{
		return this.m_organizationName;
	}
 
	@Override
    protected void observingChanged(boolean observing)
    {
        // The observing state is passed on to the nested name object.
        checkForObserving(observing, PROPERTY_ORGANIZATIONNAME, this.m_organizationName);
        super.observingChanged(observing);
    }

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// A null name is left out of the output, so after reading back it is again null.
		if (this.m_organizationName != null) 
		{
	        serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, this.m_organizationName);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.model.common.OrganizationContactRef");
		serializeToNFON(serializer);
	}
}
