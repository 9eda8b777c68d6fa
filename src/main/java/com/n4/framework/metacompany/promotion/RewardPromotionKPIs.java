/*
 * Holds three optional counters for a reward promotion: invites, issued rewards and redeemed
 * rewards. The PROPERTY_ constants supply the keys shared by the map constructor, the setters'
 * change tracking and serializeToNFON. Setters go through checkImmutable and
 * checkAndSetChangedValue rather than assigning directly, the copy constructor backs _createClone,
 * and both equality methods compare the counters before deferring to SimpleDataObject with the
 * same strictness flag.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RewardPromotionKPIs extends SimpleDataObject implements SupportsNFON {
	
	private static final long serialVersionUID = 20170720153124649L;

	protected static final String PROPERTY_NUMBEROFINVITES = "numberOfInvites";
	
	protected static final String PROPERTY_NUMBEROFISSUEDREWARDS = "numberOfIssuedRewards";
	
	protected static final String PROPERTY_NUMBEROFREDEEMEDREWARDS = "numberOfRedeemedRewards";
	
	@NFON_READ
	private Long m_numberOfInvites;
	
	@NFON_READ
	private Long m_numberOfIssuedRewards;
	
	@NFON_READ
	private Long m_numberOfRedeemedRewards;
	
	public RewardPromotionKPIs() {
	}
	
	/**
	 * Copies the three Long references; since a setter replaces a reference rather than mutating
	 * it, a later change on one instance does not affect the other.
	 */
	protected RewardPromotionKPIs(RewardPromotionKPIs copy, int cloneMode) {
		super(copy, cloneMode);
		m_numberOfInvites = copy.m_numberOfInvites;
		m_numberOfIssuedRewards = copy.m_numberOfIssuedRewards;
		m_numberOfRedeemedRewards = copy.m_numberOfRedeemedRewards;
	}
	
	@Override
	protected N4Object _createClone(int mode) {
		// The clone mode is passed unchanged through the copy constructor to SimpleDataObject.
		return new RewardPromotionKPIs(this, mode);
	}
	
	/**
	 * Each key that is present with a non-null value is removed and passed through checkProperty
	 * with its key. A value that is not a Long, such as an Integer 5, throws ClassCastException at
	 * the cast.
	 */
	public RewardPromotionKPIs(final Map<String, Object> properties) {
		
		super(properties);
		
		if (properties.isEmpty()) return;

		Object numberOfInvites = properties.remove(PROPERTY_NUMBEROFINVITES);
		if (numberOfInvites != null) this.m_numberOfInvites = checkProperty(PROPERTY_NUMBEROFINVITES, null, (Long) numberOfInvites);

		Object numberOfIssuedRewards = properties.remove(PROPERTY_NUMBEROFISSUEDREWARDS);
		if (numberOfIssuedRewards != null) this.m_numberOfIssuedRewards = checkProperty(PROPERTY_NUMBEROFISSUEDREWARDS, null, (Long) numberOfIssuedRewards);

		Object numberOfRedeemedRewards = properties.remove(PROPERTY_NUMBEROFREDEEMEDREWARDS);
		if (numberOfRedeemedRewards != null) this.m_numberOfRedeemedRewards = checkProperty(PROPERTY_NUMBEROFREDEEMEDREWARDS, null, (Long) numberOfRedeemedRewards);
	
	}
	
	/**
	 * Identity short-circuits first; any subclass instance passes the instanceof test, and the
	 * counters are then compared with strict set to true.
	 */
	@Override
    public boolean strictEquals(Object object) {
        if (this == object)
            return true;

        if (object == null || !(object instanceof RewardPromotionKPIs))
            return false;

        return attributesEquals((RewardPromotionKPIs) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {
        if (this == object)
            return true;

        if (object == null || !(object instanceof RewardPromotionKPIs))
            return false;

        return attributesEquals((RewardPromotionKPIs) object, false);
    }

    /**
     * Returns false at the first counter CompareHelper reports as different, without checking the
     * remaining counters or the superclass; only when all three match does SimpleDataObject
     * decide.
     */
    protected boolean attributesEquals(RewardPromotionKPIs other, boolean strict) {

        if (!CompareHelper.strictOrLooseEquals(m_numberOfInvites, other.m_numberOfInvites, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfIssuedRewards, other.m_numberOfIssuedRewards, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfRedeemedRewards, other.m_numberOfRedeemedRewards, strict))
            return false;

        return super.attributesEquals(other, strict);
    }

	/**
	 * checkImmutable runs before any comparison, and the field is assigned only inside the
	 * callback handed to checkAndSetChangedValue, so every write to this counter goes through that
	 * method.
	 */
	public void setNumberOfInvites(Long numberOfInvites) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBEROFINVITES, this.m_numberOfInvites, numberOfInvites, newValue -> { this.m_numberOfInvites = newValue; });		
	}

	public Long getNumberOfInvites() {
		return m_numberOfInvites;
	}

	public void setNumberOfIssuedRewards(Long numberOfIssuedRewards) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBEROFISSUEDREWARDS, this.m_numberOfIssuedRewards, numberOfIssuedRewards, newValue -> { this.m_numberOfIssuedRewards = newValue; });		
	}

	public Long getNumberOfIssuedRewards() {
		return m_numberOfIssuedRewards;
	}
	
	public void setNumberOfRedeemedRewards(Long numberOfRedeemedRewards) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBEROFREDEEMEDREWARDS, this.m_numberOfRedeemedRewards, numberOfRedeemedRewards, newValue -> { this.m_numberOfRedeemedRewards = newValue; });		
	}

	public Long getNumberOfRedeemedRewards() {
		return m_numberOfRedeemedRewards;
	}
	
	/**
	 * Only null is tested, so a zero count is still written; the superclass attributes follow the
	 * three counters.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		if (m_numberOfInvites != null) api.serializeValue(PROPERTY_NUMBEROFINVITES, this.m_numberOfInvites);
		if (m_numberOfIssuedRewards != null) api.serializeValue(PROPERTY_NUMBEROFISSUEDREWARDS, this.m_numberOfIssuedRewards);
		if (m_numberOfRedeemedRewards != null) api.serializeValue(PROPERTY_NUMBEROFREDEEMEDREWARDS, this.m_numberOfRedeemedRewards);
		
		super.serializeToNFON(api);
	}

	/**
	 * The type tag goes out before any counter, because serializeToNFON writes none.
	 */
	public void toNFON(final NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.promotion.RewardPromotionKPIs");
		serializeToNFON(api);
	}

}
