package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Value object for the pair of discount rule and reward ID. Its fields are assigned directly, with
 * no checkProperty call and no change tracking. Its setters do not check immutability.
 */
public class RewardIdentifier extends ValueObject implements SupportsNFON {

	/*
	 * Property names.
	 */
	protected static final String PROPERTY_DISCOUNTRULE = "discountRule";
	protected static final String PROPERTY_REWARDID = "rewardID";

	/*
	 * Property variables for attributes and references.
	 */
	@NFON_READ
	private PDORef<PriceRule> m_discountRule;
	@NFON_READ
	private String m_rewardID;

	/*
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20190521154422983L;

	/**
	 * Creates a new instance of RewardIdentifier.
	 */
	public RewardIdentifier() {
		super();
	}

	/**
	 * Creates a new instance of RewardIdentifier with a discount rule and a reward id.
	 * 
	 * @param p_discountRule discount rule
	 * @param p_rewardID reward id
	 */
	public RewardIdentifier(PDORef<PriceRule> p_discountRule, String p_rewardID) {
		super();
		// A null argument leaves the field null.
		if (p_discountRule != null) {
			m_discountRule = p_discountRule;
		}
		if (p_rewardID != null) {
			m_rewardID = p_rewardID;
		}
	}

	/**
	 * Creates a new instance of RewardIdentifier by initialization values.
	 * 
	 * @param p_attributes initialization values
	 * @see RewardIdentifier
	 */
	@SuppressWarnings("unchecked")
	public RewardIdentifier(Map<String, Object> p_attributes) {
		super(p_attributes);

		// Nothing more to read from an empty map
		if (p_attributes.isEmpty()) {
			return;
		}

		/*
		 * Discount rule can be PDORef<PriceRule>
		 */
		Object discountRuleValue = p_attributes.remove(PROPERTY_DISCOUNTRULE);
		if (discountRuleValue != null) {
			m_discountRule = (PDORef<PriceRule>) discountRuleValue;
		}

		/*
		 * Reward id can be String
		 */
		Object rewardIDValue = p_attributes.remove(PROPERTY_REWARDID);
		if (rewardIDValue != null) {
			m_rewardID = (String) rewardIDValue;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean strictEquals(Object p_compare) {
		if (this == p_compare) {
			return true;
		}
		if (p_compare == null || !(p_compare instanceof RewardIdentifier)) {
			return false;
		}
		return attributesEquals((RewardIdentifier) p_compare, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean looseEquals(Object p_compare) {
		if (this == p_compare) {
			return true;
		}
		if (p_compare == null || !(p_compare instanceof RewardIdentifier)) {
			return false;
		}
		return attributesEquals((RewardIdentifier) p_compare, false);
	}

	/**
	 * Compares the attributes of this RewardIdentifier with another one.
	 */
	protected boolean attributesEquals(RewardIdentifier p_compare, boolean p_strictCompare) {
		// Compares the discount rule, then the reward ID, then the superclass attributes, and
		// stops at the first difference.
		if (!CompareHelper.strictOrLooseEquals(
			m_discountRule,
			p_compare.m_discountRule,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_rewardID,
			p_compare.m_rewardID,
			p_strictCompare)) {
			return false;
		}
		return super.attributesEquals(p_compare, p_strictCompare);
	}

	/**
	 * Sets the discount rule.
	 * 
	 * @param p_discountRule discount rule
	 */
	public void setDiscountRule(PDORef<PriceRule> p_discountRule) {
		// Accepts null. A null value clears the field and drops it from the NFON output.
		m_discountRule = p_discountRule;
	}

	/**
	 * Returns the discount rule.
	 * 
	 * @return discount rule or null
	 */
	public PDORef<PriceRule> getDiscountRule() {
		return m_discountRule;
	}

	/**
	 * Sets the reward id.
	 * 
	 * @param p_rewardID reward id
	 */
	public void setRewardID(String p_rewardID) {
		m_rewardID = p_rewardID;
	}

	/**
	 * Returns the reward id.
	 * 
	 * @return reward id or null
	 */
	public String getRewardID() {
		return m_rewardID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_api) throws IOException {
		// Null fields are left out of the output. Superclass properties follow.
		if (m_discountRule != null) {
			p_api.serializeValue(PROPERTY_DISCOUNTRULE, m_discountRule);
		}
		if (m_rewardID != null) {
			p_api.serializeValue(PROPERTY_REWARDID, m_rewardID);
		}
		super.serializeToNFON(p_api);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void toNFON(NFONSerializerAPI p_api) throws IOException {
		// The type marker is written first, then this class's properties, then the superclass's.
		p_api.serializeValue("@type", "n4.metacompany.promotion.RewardIdentifier");
		serializeToNFON(p_api);
	}

}
