package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated. Fields are private and, apart from the selection
 * type, are set only by the constructors. The protected copy constructor is for subclass copies.
 */
public abstract class Reward extends IdentifiableDataObject implements SupportsNFON {

	/*
	 * Property names.
	 */
	protected static final String PROPERTY_DISCOUNTRULE = "discountRule";
	protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
	protected static final String PROPERTY_INVITATIONDATE = "invitationDate";
	protected static final String PROPERTY_ISSUEDATE = "issueDate";
	protected static final String PROPERTY_NETVALUE = "netValue";
	protected static final String PROPERTY_PASSID = "passID";
	protected static final String PROPERTY_PROMOTION = "promotion";
	protected static final String PROPERTY_REDEMPTIONDATE = "redemptionDate";
	protected static final String PROPERTY_REWARDCERTIFICATE = "rewardCertificate";
	protected static final String PROPERTY_REWARDID = "rewardID";
	protected static final String PROPERTY_SELECTIONTYPE = "selectionType";

	/*
	 * Property variables for attributes and references.
	 */
	@NFON_READ
	private PDORef<PriceRule> m_discountRule;
	@NFON_READ
	private DateTime m_expirationDate;
	@NFON_READ
	private DateTime m_invitationDate;
	@NFON_READ
	private DateTime m_issueDate;
	@NFON_READ
	private Money m_netValue;
	@NFON_READ
	private String m_passID;
	@NFON_READ
	private PDORef<? extends Promotion> m_promotion;
	@NFON_READ
	private DateTime m_redemptionDate;
	@NFON_READ
	private PDORef<Document> m_rewardCertificate;
	@NFON_READ
	private String m_rewardID;
	@NFON_READ
	private RewardSelectionType m_selectionType;

	/*
	 * Serial version UID
	 */
	private static final long serialVersionUID = 201810251108496903L;

	/**
	 * Creates a new instance of Reward.
	 */
	public Reward() {
		super();
	}

	/**
	 * Creates a new instance of Reward with a discount rule and a selection type.
	 * 
	 * @param p_discountRule discount rule
	 * @param p_selectionType selection type
	 */
	public Reward(PDORef<PriceRule> p_discountRule, RewardSelectionType p_selectionType) {
		// Each argument is stored only when non-null. A null argument leaves the field null, and
		// no property check runs for it. The field is still null here, so checkProperty sees null
		// as the old value.
		super();
		if (p_discountRule != null) {
			m_discountRule =
				checkProperty(PROPERTY_DISCOUNTRULE, m_discountRule, p_discountRule);
		}
		if (p_selectionType != null) {
			m_selectionType =
				checkProperty(PROPERTY_SELECTIONTYPE, m_selectionType, p_selectionType);
		}
	}

	/*
	 * Copy constructor.
	 */
	protected Reward(Reward p_reward, int p_clonedObjects) {
		// The four DateTime fields go through N4Object.cloneCopy with the same clone counter as
		// the superclass. The other fields are assigned, so both instances hold the same
		// references.
		super(p_reward, p_clonedObjects);
		m_discountRule = p_reward.m_discountRule;
		m_expirationDate =
			checkProperty(
				PROPERTY_EXPIRATIONDATE,
				null,
				N4Object.cloneCopy(p_reward.m_expirationDate, p_clonedObjects));
		m_invitationDate =
			checkProperty(
				PROPERTY_INVITATIONDATE,
				null,
				N4Object.cloneCopy(p_reward.m_invitationDate, p_clonedObjects));
		m_issueDate =
			checkProperty(
				PROPERTY_ISSUEDATE,
				null,
				N4Object.cloneCopy(p_reward.m_issueDate, p_clonedObjects));
		m_netValue = p_reward.m_netValue;
		m_passID = p_reward.m_passID;
		m_promotion = p_reward.m_promotion;
		m_redemptionDate =
			checkProperty(
				PROPERTY_REDEMPTIONDATE,
				null,
				N4Object.cloneCopy(p_reward.m_redemptionDate, p_clonedObjects));
		m_rewardCertificate = p_reward.m_rewardCertificate;
		m_rewardID = p_reward.m_rewardID;
		m_selectionType = p_reward.m_selectionType;
	}

	/**
	 * Creates a new instance of Reward by initialization values.
	 * 
	 * @param p_attributes initialization values
	 * @see Reward
	 */
	@SuppressWarnings("unchecked")
	public Reward(Map<String, Object> p_attributes) {
		// The superclass reads the map first. Each key below is removed as it is read, so a
		// subclass constructor that calls this one sees only the keys still left.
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
			m_discountRule =
				checkProperty(
					PROPERTY_DISCOUNTRULE,
					null,
					(PDORef<PriceRule>) discountRuleValue);
		}

		/*
		 * Expiration date can be DateTime
		 */
		Object expirationDateValue = p_attributes.remove(PROPERTY_EXPIRATIONDATE);
		if (expirationDateValue != null) {
			m_expirationDate =
				checkProperty(PROPERTY_EXPIRATIONDATE, null, (DateTime) expirationDateValue);
		}

		/*
		 * Invitation date can be DateTime
		 */
		Object invitationDateValue = p_attributes.remove(PROPERTY_INVITATIONDATE);
		if (invitationDateValue != null) {
			m_invitationDate =
				checkProperty(PROPERTY_INVITATIONDATE, null, (DateTime) invitationDateValue);
		}

		/*
		 * Issue date can be DateTime
		 */
		Object issueDateValue = p_attributes.remove(PROPERTY_ISSUEDATE);
		if (issueDateValue != null) {
			m_issueDate = checkProperty(PROPERTY_ISSUEDATE, null, (DateTime) issueDateValue);
		}

		/*
		 * Net value can be Money
		 */
		Object netValueValue = p_attributes.remove(PROPERTY_NETVALUE);
		if (netValueValue != null) {
			m_netValue = checkProperty(PROPERTY_NETVALUE, null, (Money) netValueValue);
		}

		/*
		 * Pass id can be String
		 */
		Object passIDValue = p_attributes.remove(PROPERTY_PASSID);
		if (passIDValue != null) {
			m_passID = checkProperty(PROPERTY_PASSID, null, (String) passIDValue);
		}

		/*
		 * Promotion can be PDORef<Promotion>
		 */
		Object promotionValue = p_attributes.remove(PROPERTY_PROMOTION);
		if (promotionValue != null) {
			m_promotion =
				checkProperty(
					PROPERTY_PROMOTION,
					null,
					(PDORef<? extends Promotion>) promotionValue);
		}

		/*
		 * Redemption date can be DateTime
		 */
		Object redemptionDateValue = p_attributes.remove(PROPERTY_REDEMPTIONDATE);
		if (redemptionDateValue != null) {
			m_redemptionDate =
				checkProperty(PROPERTY_REDEMPTIONDATE, null, (DateTime) redemptionDateValue);
		}

		/*
		 * Reward certificate can be PDORef<Document>
		 */
		Object rewardCertificateValue = p_attributes.remove(PROPERTY_REWARDCERTIFICATE);
		if (rewardCertificateValue != null) {
			m_rewardCertificate =
				checkProperty(
					PROPERTY_REWARDCERTIFICATE,
					null,
					(PDORef<Document>) rewardCertificateValue);
		}

		/*
		 * Reward id can be String
		 */
		Object rewardIDValue = p_attributes.remove(PROPERTY_REWARDID);
		if (rewardIDValue != null) {
			m_rewardID = checkProperty(PROPERTY_REWARDID, null, (String) rewardIDValue);
		}

		/*
		 * Selection type can be RewardSelectionType
		 */
		Object selectionTypeValue = p_attributes.remove(PROPERTY_SELECTIONTYPE);
		if (selectionTypeValue != null) {
			m_selectionType =
				checkProperty(
					PROPERTY_SELECTIONTYPE,
					null,
					(RewardSelectionType) selectionTypeValue);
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
		// Any Reward subclass passes this check. The result then depends only on the fields
		// compared in attributesEquals.
		if (p_compare == null || !(p_compare instanceof Reward)) {
			return false;
		}
		return attributesEquals((Reward) p_compare, true);
	}

	/**
	 * Compares the attributes of this Reward with another one.
	 */
	protected boolean attributesEquals(Reward p_compare, boolean p_strictCompare) {
		// Compares fields in declaration order and stops at the first difference. The superclass
		// attributes are compared last. p_strictCompare picks strict or loose comparison for every
		// field.
		if (!CompareHelper.strictOrLooseEquals(
			m_discountRule,
			p_compare.m_discountRule,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_expirationDate,
			p_compare.m_expirationDate,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_invitationDate,
			p_compare.m_invitationDate,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_issueDate,
			p_compare.m_issueDate,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_netValue,
			p_compare.m_netValue,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_passID, p_compare.m_passID, p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_promotion,
			p_compare.m_promotion,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_redemptionDate,
			p_compare.m_redemptionDate,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_rewardCertificate,
			p_compare.m_rewardCertificate,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_rewardID,
			p_compare.m_rewardID,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_selectionType,
			p_compare.m_selectionType,
			p_strictCompare)) {
			return false;
		}
		return super.attributesEquals(p_compare, p_strictCompare);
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
	 * Returns the expiration date.
	 * 
	 * @return expiration date or null
	 */
	public DateTime getExpirationDate() {
		return m_expirationDate;
	}

	/**
	 * Returns the invitation date.
	 * 
	 * @return invitation date or null
	 */
	public DateTime getInvitationDate() {
		return m_invitationDate;
	}

	/**
	 * Returns the issue date.
	 * 
	 * @return issue date or null
	 */
	public DateTime getIssueDate() {
		return m_issueDate;
	}

	/**
	 * Returns the net value.
	 * 
	 * @return net value or null
	 */
	public Money getNetValue() {
		return m_netValue;
	}

	/**
	 * Returns the pass id.
	 * 
	 * @return pass id or null
	 */
	public String getPassID() {
		return m_passID;
	}

	/**
	 * Returns the promotion.
	 * 
	 * @return promotion or null
	 */
	public PDORef<? extends Promotion> getPromotion() {
		return m_promotion;
	}

	/**
	 * Returns the redemption date.
	 * 
	 * @return redemption date or null
	 */
	public DateTime getRedemptionDate() {
		return m_redemptionDate;
	}

	/**
	 * Returns the reward certificate.
	 * 
	 * @return reward certificate or null
	 */
	public PDORef<Document> getRewardCertificate() {
		return m_rewardCertificate;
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
	 * Sets the selection type.
	 * 
	 * @param p_selectionType selection type
	 */
	public void setSelectionType(RewardSelectionType p_selectionType) {
		// Immutability is checked before the value changes, so a frozen instance is never
		// modified. The lambda is the only path in this class that changes a field after
		// construction.
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_SELECTIONTYPE,
			m_selectionType,
			p_selectionType,
			(v) -> m_selectionType = v);
	}

	/**
	 * Returns the selection type.
	 * 
	 * @return selection type or null
	 */
	public RewardSelectionType getSelectionType() {
		return m_selectionType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void observingChanged(boolean p_added) {
		// Only the four DateTime fields are registered for observation. References, money, strings
		// and the enum are not. This class's fields come before the superclass's.
		checkForObserving(p_added, PROPERTY_EXPIRATIONDATE, m_expirationDate);
		checkForObserving(p_added, PROPERTY_INVITATIONDATE, m_invitationDate);
		checkForObserving(p_added, PROPERTY_ISSUEDATE, m_issueDate);
		checkForObserving(p_added, PROPERTY_REDEMPTIONDATE, m_redemptionDate);
		super.observingChanged(p_added);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IDORef<? extends PersistableDataObject, ? extends Reward> getDOReference(boolean p_reduced) {
		// Returns the same kind of reference as getRewardDOReference, but typed as IDORef.
		return _getDOReference(RewardDORef.class, p_reduced);
	}

	/**
	 * Returns the DORef for this Reward.
	 * 
	 * @param p_reduced true to create the reference without display infos
	 * @return DORef for this Reward
	 */
	public RewardDORef getRewardDOReference(boolean p_reduced) {
		// The cast relies on _getDOReference returning the class passed in.
		return (RewardDORef) _getDOReference(RewardDORef.class, p_reduced);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_api) throws IOException {
		// Null fields are left out of the output rather than written as null. Reading the result
		// back through the map constructor therefore leaves them null. Superclass properties are
		// written after this class's.
		if (m_discountRule != null) {
			p_api.serializeValue(PROPERTY_DISCOUNTRULE, m_discountRule);
		}
		if (m_expirationDate != null) {
			p_api.serializeValue(PROPERTY_EXPIRATIONDATE, m_expirationDate);
		}
		if (m_invitationDate != null) {
			p_api.serializeValue(PROPERTY_INVITATIONDATE, m_invitationDate);
		}
		if (m_issueDate != null) {
			p_api.serializeValue(PROPERTY_ISSUEDATE, m_issueDate);
		}
		if (m_netValue != null) {
			p_api.serializeValue(PROPERTY_NETVALUE, m_netValue);
		}
		if (m_passID != null) {
			p_api.serializeValue(PROPERTY_PASSID, m_passID);
		}
		if (m_promotion != null) {
			p_api.serializeValue(PROPERTY_PROMOTION, m_promotion);
		}
		if (m_redemptionDate != null) {
			p_api.serializeValue(PROPERTY_REDEMPTIONDATE, m_redemptionDate);
		}
		if (m_rewardCertificate != null) {
			p_api.serializeValue(PROPERTY_REWARDCERTIFICATE, m_rewardCertificate);
		}
		if (m_rewardID != null) {
			p_api.serializeValue(PROPERTY_REWARDID, m_rewardID);
		}
		if (m_selectionType != null) {
			p_api.serializeValue(PROPERTY_SELECTIONTYPE, m_selectionType);
		}
		super.serializeToNFON(p_api);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getTypeShortName() {
		return "reward";
	}

}
