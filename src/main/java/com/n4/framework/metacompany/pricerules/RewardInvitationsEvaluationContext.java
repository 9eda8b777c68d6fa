/*
 * Carries the input for evaluating invitation and promotion price rules, namely an optional
 * customer and a list of reward invitations. Instances are built empty, from a customer, or from a
 * property map whose entries are consumed. The three clone entry points all route through
 * _createClone into the copy constructor with a mode flag, and toNFON writes a type tag before the
 * properties that are not null.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Context for Evaluating the PriceRules of invitation/promotion rules
 *
 */
@SuppressWarnings("unused")
public class RewardInvitationsEvaluationContext
		implements N4Cloneable, SupportsNFON, Serializable {
	private static final long serialVersionUID = 20170912093726380L;

	protected static final String PROPERTY_CUSTOMER = "customer";
	protected static final String PROPERTY_REWARDINVITATIONS = "rewardInvitations";

	@NFON_READ
	private ContactBase m_customer;
	@NFON_READ
	private DataList<PromotionReward> m_rewardInvitations;

	/**
	 * Gives the reward list an empty default, so constructors other than the clone one never leave
	 * the list null.
	 */
	private final void _setupPropertyDefaults() {
		m_rewardInvitations = new DataList<>();
	}

	/**
	 * Ctor for in-class object creation
	 */
	public RewardInvitationsEvaluationContext() {
		_setupPropertyDefaults();
	}

	public RewardInvitationsEvaluationContext(ContactBase customer) {
		_setupPropertyDefaults();
		if (customer != null) {
			this.m_customer = customer;
		}
	}

	/**
	 * Clone ctor for the clone()/copy() methods
	 */
	protected RewardInvitationsEvaluationContext(RewardInvitationsEvaluationContext theObject, int cloneMode) {
		// Both fields go through N4Object.cloneCopy with the same mode, so the depth of the copy
		// follows that mode; the defaults setup is not run here.
		this.m_customer = N4Object.cloneCopy(theObject.m_customer, cloneMode);
		this.m_rewardInvitations = N4Object.cloneCopy(theObject.m_rewardInvitations, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public RewardInvitationsEvaluationContext(final Map<String, Object> values) {
		// An empty map takes the defaults path: the customer stays null and the list is empty.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		{
			// Uses remove rather than get, so each recognised key is taken out of the caller's map
			// and only unrecognised keys remain there afterwards.
			Object value = values.remove(PROPERTY_CUSTOMER);
			if (value != null) {
				this.m_customer = (ContactBase) value;
			}
		}
		{
			Object value = values.remove(PROPERTY_REWARDINVITATIONS);
			// A missing or null entry falls back to a fresh empty list, matching the other
			// constructors.
			this.m_rewardInvitations = value != null ? (DataList<PromotionReward>) value
					: new DataList<PromotionReward>();
		}
	}

	/**
	 *
	 * @param customer
	 *            a value to be set
	 */
	public void setCustomer(final ContactBase customer) {
		this.m_customer = customer;
	}

	/**
	 * @return the value in this object
	 */
	public ContactBase getCustomer() {
		return m_customer;
	}

	/**
	 *
	 * @param rewardInvitations
	 *            a value to be set
	 */
	public void setRewardInvitations(final DataList<PromotionReward> rewardInvitations) {
		// Stores the given list itself, null included; a null list is then left out by
		// serializeToNFON.
		this.m_rewardInvitations = rewardInvitations;
	}

	/**
	 * @return the value in this object
	 */
	public DataList<PromotionReward> getRewardInvitations() {
		// Returns the stored list rather than a copy, so adding to it changes this context.
		return m_rewardInvitations;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The unchecked cast takes the caller's target type; assigning the result to an
		// incompatible type fails with a ClassCastException at the call site.
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * All three clone entry points meet here and differ only in the mode flag.
	 */
	protected Object _createClone(int cloneMode) {
		return new RewardInvitationsEvaluationContext(this, cloneMode);
	}

	protected void serializeToNFON(final NFONSerializerAPI theApi) throws IOException {
		if (m_customer != null) {
			theApi.serializeValue(PROPERTY_CUSTOMER, m_customer);
		}
		if (m_rewardInvitations != null) {
			theApi.serializeValue(PROPERTY_REWARDINVITATIONS, m_rewardInvitations);
		}
	}

	@Override
	public void toNFON(final NFONSerializerAPI theApi) throws IOException {
		// The type tag is written before the properties that serializeToNFON adds.
		theApi.serializeValue("@type", "n4.metacompany.pricerules.RewardInvitationsEvaluationContext");
		serializeToNFON(theApi);
	}
}
