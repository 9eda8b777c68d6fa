/*
 * Wraps a single reference to an Offer in an identifiable data object. The reference can be given
 * at construction, read from a property map, set later after an immutability check, or shared when
 * cloning. It takes part in strict equality and is written out under the promotion key. Reference
 * objects for this type are produced as UsedOfferDORef through the inherited _getDOReference.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class UsedOffer extends IdentifiableDataObject implements SupportsNFON
{

	private static final long serialVersionUID = 201709291728207493L;

	protected static final String PROPERTY_PROMOTION = "promotion";
	
	@NFON_READ
	private PDORef<Offer> m_promotion;

	public UsedOffer()
	{
		super();
	}

	/**
	 * UsedOffer constructor to create a UsedOffer referencing an offer
	 * @param promotionRef - references the offer
	 */
	public UsedOffer(PDORef<Offer> promotionRef)
	{
		super();
		
		// Null leaves the promotion unset.
		if (promotionRef != null )
		{
			this.m_promotion = checkProperty(PROPERTY_PROMOTION, this.m_promotion, promotionRef);
		}
	}
	

	protected UsedOffer(UsedOffer p_offer, int p_iDepth)
	{
        super(p_offer, p_iDepth);        
        // The clone shares the same reference object with its source, whatever the depth.
        this.m_promotion = p_offer.m_promotion;
	}

	@Override
	protected N4Object _createClone(int p_iDepth)
	{
		return new UsedOffer(this, p_iDepth);
	}

	@Override
	protected String getTypeShortName() {
		// Distinct from the @type string written by toNFON.
		return "promotion_usedoffer";
	}
	
	/**
	 * Creation of the data object out of a map
	 * @param p_merge, new data object
	 */
	@SuppressWarnings("unchecked")
	public UsedOffer(Map<String, Object> p_merge)
	{
		super(p_merge);
		
		// An empty map leaves the promotion null; unlike RewardTarget, there is no final field
		// that must be assigned first.
		if (p_merge.isEmpty())
			return;
		
		//take over the promotion if present
		Object promotion = p_merge.remove(PROPERTY_PROMOTION);
		// The key has already been removed from the caller's map whether or not a value was
		// present.
		if (promotion!=null)
		{

			this.m_promotion = checkProperty(PROPERTY_PROMOTION, null, (PDORef<Offer>) promotion);
		}
		
	}
	
	@Override
	public boolean strictEquals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || !(obj instanceof UsedOffer))
			return false;
		return attributesEquals((UsedOffer)obj, true);
	}
	
	/**
	 * Compares the promotion reference first, then the inherited attributes; p_blnStrict picks
	 * strict or loose comparison.
	 */
	protected boolean attributesEquals(UsedOffer p_offer, boolean p_blnStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_promotion, p_offer.m_promotion, p_blnStrict))
			return false;
		
		return super.attributesEquals(p_offer, p_blnStrict);
	}
	
	// ----------------------Property Access------------------------------------------------------------
	
	public void setPromotion(PDORef<Offer> promotion)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PROMOTION, this.m_promotion, promotion, p -> this.m_promotion = p);
	}
	public PDORef<Offer> getPromotion()
	{
		return this.m_promotion;
	}
	// ----------------------Property Access------------------------------------------------------------
	@Override
	@SuppressWarnings("rawtypes")
	public IDORef<? extends PersistableDataObject, UsedOffer> getDOReference(final boolean reduced)
	{
		// This method and getUsedOfferDOReference both ask _getDOReference for a UsedOfferDORef.
		// This one returns it under the wider inherited type, while the other casts it back.
		return _getDOReference(UsedOfferDORef.class, reduced);
	}
	
	public UsedOfferDORef getUsedOfferDOReference(final boolean reduced)
    {
        return (UsedOfferDORef)_getDOReference(UsedOfferDORef.class, reduced);
    }
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_nfonSerializer) throws IOException {
		
		// The promotion key is omitted entirely when no offer is referenced.
		if(null!=this.m_promotion)
			p_nfonSerializer.serializeValue(PROPERTY_PROMOTION, this.m_promotion);
		
		super.serializeToNFON(p_nfonSerializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		nfon.serializeValue("@type","n4.metacompany.promotion.UsedOffer");
		this.serializeToNFON(nfon);
	}
}
