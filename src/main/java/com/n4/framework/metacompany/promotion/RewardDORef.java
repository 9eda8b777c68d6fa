package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference class returned by Reward.getDOReference and getRewardDOReference.
 */
public class RewardDORef extends IDORef<PersistableDataObject, Reward> {

	/*
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20170802170421614L;

	/**
	 * Creates a new instance of RewardDORef.
	 */
	public RewardDORef() {
		super();
	}

	/**
	 * Creates a new instance of RewardDORef for a Reward.
	 */
	public RewardDORef(Reward p_reward, DisplayInfo p_info, DisplayInfo p_orgInfo, N4URI n4uri) {
		super(p_reward, p_info, p_orgInfo, n4uri);
	}

	/*
	 * Copy constructor.
	 */
	protected RewardDORef(RewardDORef p_rewardDORef, int p_clonedObjects) {
		super(p_rewardDORef, p_clonedObjects);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DORef<Reward> _createClone(int p_clonedObjects) {
		// Returns this subclass, so a clone stays a RewardDORef and not a plain DORef.
		return new RewardDORef(this, p_clonedObjects);
	}

}
