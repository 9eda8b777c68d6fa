/*
 * Holds one reward target: an optional single reference, a list of references and an optional
 * RewardTargetType. Instances are built empty, from a type, from a property map whose known keys
 * are consumed, or by depth-limited cloning. All three properties then feed equality, observation
 * and NFON output under the same three property-name constants. Setters run the immutability check
 * before touching a field, while the reference list is final and can only be changed in place
 * through getReferences.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RewardTarget extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20180405112524141L;
	
	/**
	 * The same names serve as map keys when reading, as property names in the setters and as keys
	 * when serializing, so they must stay in step.
	 */
	protected static final String PROPERTY_REF = "ref";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_REFERENCES = "references";
	
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_ref;
	
	/**
	 * Final, so every constructor path, including the early return in the map constructor, has to
	 * assign it exactly once.
	 */
	@NFON_READ
	private final DataList< PDORef<? extends PersistableDataObject> > m_references;
	
	@NFON_READ
	private RewardTargetType m_type;
	
	public RewardTarget()
	{
		this._setupPropertyDefaults();
		
		/* References the rewardable items of this reward target */
		this.m_references = new DataList< PDORef<? extends PersistableDataObject> >();
	}
	
	/** Constructor for RewardTarget.
	 * @param p_type The type of the reward target 
	 */
	public RewardTarget(RewardTargetType p_type)
	{
		this._setupPropertyDefaults();
		
		/* References the rewardable items of this reward target */
		this.m_references 	= new DataList< PDORef<? extends PersistableDataObject> >();
		
		// A null type leaves m_type unset rather than passing null to checkProperty.
		if(p_type != null) this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, p_type);
	}
	
	protected RewardTarget(RewardTarget p_rewardTarget, int p_iDepth)
	{
        super(p_rewardTarget, p_iDepth);        
        // The ref and type are shared with the source, while the references list goes through
        // cloneCopy with the same depth.
        this.m_ref = p_rewardTarget.m_ref;
		
		this.m_references 			= checkProperty(PROPERTY_REFERENCES, (DataList<PDORef<? extends PersistableDataObject>>)null, cloneCopy(p_rewardTarget.m_references, p_iDepth));
		
		this.m_type = p_rewardTarget.m_type;

	}

	@Override
	protected N4Object _createClone(int depth)
	{
		return new RewardTarget(this, depth);
	}
	
	/**
	 * Creation of the data object out of a map
	 * @param p_merge, new data object
	 */
	@SuppressWarnings("unchecked")
	public RewardTarget(Map<String, Object> p_merge)
	{
		super(p_merge);
		
		// An empty map skips all lookups, but the final list still has to be assigned before
		// returning.
		if (p_merge.isEmpty())
		{
			this._setupPropertyDefaults();
			this.m_references = new DataList< PDORef<? extends PersistableDataObject> >();
			return;
		}
		
		// remove takes each known key out of the caller's map, so this constructor changes the map
		// it is given.
		Object ref = p_merge.remove(PROPERTY_REF);
		if (ref != null) this.m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>) ref);
		
		Object references = p_merge.remove(PROPERTY_REFERENCES);
		// A missing references entry yields a fresh empty list instead of null.
		this.m_references = references != null
				? checkProperty(PROPERTY_REFERENCES, null, (DataList< PDORef<? extends PersistableDataObject> >) references)
				: new DataList< PDORef<? extends PersistableDataObject> >();
		
		Object type = p_merge.remove(PROPERTY_TYPE);
		// The cast fails with ClassCastException if the entry is not a RewardTargetType.
		if (type != null) this.m_type = checkProperty(PROPERTY_TYPE, null, (RewardTargetType) type);
	}
	
	@Override
    public boolean strictEquals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || !(obj instanceof RewardTarget))
            return false;
        else
            return attributesEquals((RewardTarget)obj, true);
    }
	
	@Override
	public boolean looseEquals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || !(obj instanceof RewardTarget))
            return false;
        else
            return attributesEquals((RewardTarget)obj, false);
    }
	
	/**
	 * Compares ref, then references, then type, and stops at the first difference. Only after all
	 * three match does it defer to the superclass; strict selects strict or loose comparison for
	 * each.
	 */
	protected boolean attributesEquals(RewardTarget other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_ref, other.m_ref, strict))
        {
            return false;
        }

		if (!CompareHelper.strictOrLooseEquals(this.m_references, other.m_references, strict))
        {
			return false;
        }
		
		if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strict))
        {
			return false;
        }


		return super.attributesEquals(other, strict);
    }
	
	/*
	 * Reference of the listed item, product or category
	 */
	public void setRef(PDORef<? extends PersistableDataObject> value)
	{
		// Called first, so the immutability check happens before the field is touched; the field
		// itself is written only through the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REF, m_ref, value, p -> this.m_ref = p);
	}
	
	/*
	 * Reference of the listed item, product or category
	 */
	public PDORef<? extends PersistableDataObject> getRef()
	{
		return this.m_ref;
	}
	
	/**
	 * Returns the field itself, not a copy, so callers change references on this list directly
	 * since there is no setter.
	 */
	public DataList< PDORef<? extends PersistableDataObject> > getReferences()
	{
		return this.m_references;
	}
	
	public void setType(RewardTargetType value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, p -> this.m_type = p);
	}
	
	public RewardTargetType getType()
    {
        return m_type;
    }
	
	@Override
	protected void observingChanged(final boolean observing)
	{
		// Forwards the new observing state for the references list before calling the superclass.
		if(observing)
		{
			checkForObserving(true, PROPERTY_REFERENCES, this.m_references);
			
		}
		else
		{
			checkForObserving(false, PROPERTY_REFERENCES, this.m_references);			
		}

		super.observingChanged(observing);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_nfonSerializer) throws IOException {
		
		// ref and type are written only when set, while references is always written, even when
		// empty.
		if(null!=this.m_ref) p_nfonSerializer.serializeValue(PROPERTY_REF, this.m_ref);
		
		p_nfonSerializer.serializeValue(PROPERTY_REFERENCES, this.m_references);
	
		if(null != this.m_type) p_nfonSerializer.serializeValue(PROPERTY_TYPE, this.m_type);
		
		super.serializeToNFON(p_nfonSerializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The @type entry is written ahead of all property values.
		nfon.serializeValue("@type","n4.metacompany.promotion.RewardTarget");
		this.serializeToNFON(nfon);
	}
    
	private final void _setupPropertyDefaults()
	{
		/* No property defaults to set up. */
	}
	


}
