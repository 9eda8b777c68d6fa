/*
 * Carries the output of evaluating invitation and promotion price rules: a list of newly granted
 * reward invitations. The list defaults to empty in the no-argument constructor and when the map
 * is empty or lacks the key. The map constructor removes the key it reads, so the caller's map
 * shrinks. createMutableClone, copyObject and cloneObject all pass a mode flag through
 * _createClone into the copy constructor, and toNFON writes a type tag first, then the list when
 * it is not null.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Result of evaluating the PriceRules of invitation/promotion rules
 *
 */
@SuppressWarnings("unused")
public class RewardInvitationsEvaluationResult
		implements N4Cloneable, SupportsNFON, Serializable {
	private static final long serialVersionUID = 20170912093726382L;

	protected static final String PROPERTY_NEWREWARDINVITATIONS = "newRewardInvitations";

	@NFON_READ
	private DataList<PromotionReward> m_newRewardInvitations;

	private final void _setupPropertyDefaults() {
		m_newRewardInvitations = new DataList<>();
	}

	/**
	 * Ctor for in-class object creation
	 */
	public RewardInvitationsEvaluationResult() {
		_setupPropertyDefaults();
	}

	/**
	 * Clone ctor for the clone()/copy() methods
	 */
	protected RewardInvitationsEvaluationResult(RewardInvitationsEvaluationResult theObject, int cloneMode) {
		// The list is copied through N4Object.cloneCopy with the given mode; the empty default is
		// not set up first.
		this.m_newRewardInvitations = N4Object.cloneCopy(theObject.m_newRewardInvitations, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public RewardInvitationsEvaluationResult(final Map<String, Object> values) {
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		{
			Object value = values.remove(PROPERTY_NEWREWARDINVITATIONS);
			// A missing or null entry becomes a fresh empty list rather than null.
			this.m_newRewardInvitations = value != null ? (DataList<PromotionReward>) value
					: new DataList<PromotionReward>();
		}
	}

	/**
	 *
	 * @param newRewardInvitations
	 *            a value to be set
	 */
	public void setNewRewardInvitations(final DataList<PromotionReward> newRewardInvitations) {
		// Keeps the reference passed in, null included; serialization then skips the property.
		this.m_newRewardInvitations = newRewardInvitations;
	}

	/**
	 * @return the value in this object
	 */
	public DataList<PromotionReward> getNewRewardInvitations() {
		// Returns the live list, so callers can add rewards to the result directly.
		return m_newRewardInvitations;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The cast is unchecked; a wrong target type at the call site raises a ClassCastException
		// there.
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

	protected Object _createClone(int cloneMode) {
		return new RewardInvitationsEvaluationResult(this, cloneMode);
	}

	protected void serializeToNFON(final NFONSerializerAPI theApi) throws IOException {
		if (m_newRewardInvitations != null) {
			theApi.serializeValue(PROPERTY_NEWREWARDINVITATIONS, m_newRewardInvitations);
		}
	}

	@Override
	public void toNFON(final NFONSerializerAPI theApi) throws IOException {
		theApi.serializeValue("@type", "n4.metacompany.pricerules.RewardInvitationsEvaluationResult");
		serializeToNFON(theApi);
	}
}
