/*
 * Reference wrapper for a loyalty points earning rule expression. It is built from the expression,
 * two display infos and a persistence tag, and it is cloned through a protected copy constructor.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Represents a reference to an instance of {@link LoyaltyPointsEarningRuleExpression}.
 * 
 */
public class LoyaltyPointsEarningRuleExpressionDORef
	extends IDORef<PersistableDataObject,LoyaltyPointsEarningRuleExpression>
{
	private static final long serialVersionUID = 20170816135822273L;

	public LoyaltyPointsEarningRuleExpressionDORef() 
	{
	}

	public LoyaltyPointsEarningRuleExpressionDORef(LoyaltyPointsEarningRuleExpression dataObject, DisplayInfo pdoDisplayInfo, DisplayInfo displayInfo, N4URI persistenceTag) 
	{
		super (dataObject, pdoDisplayInfo, displayInfo, persistenceTag);
	}
	
	protected LoyaltyPointsEarningRuleExpressionDORef(LoyaltyPointsEarningRuleExpressionDORef other, int deepCopyDepth) 
	{
		super(other, deepCopyDepth);
	}

	@Override
	protected DORef<LoyaltyPointsEarningRuleExpression> _createClone(int deepCopyDepth) 
	{
		// _createClone returns this concrete subclass, so clones keep their type; deepCopyDepth is
		// passed on unchanged.
		return new LoyaltyPointsEarningRuleExpressionDORef(this, deepCopyDepth);
	}
}
