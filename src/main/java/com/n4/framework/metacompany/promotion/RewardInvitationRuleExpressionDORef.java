/*
 * Typed reference to a RewardInvitationRuleExpression. Its constructors pass the data object, two
 * display infos and a URI straight to IDORef.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class RewardInvitationRuleExpressionDORef
	extends
		IDORef<PersistableDataObject,RewardInvitationRuleExpression>
{
	private static final long serialVersionUID = 20170816145523391L;

	public RewardInvitationRuleExpressionDORef()
	{
		super();
	}
	
	public RewardInvitationRuleExpressionDORef( RewardInvitationRuleExpression _dataObject, DisplayInfo _entityDisplayInfo, DisplayInfo _displayObjectDisplayInfo, N4URI _uri )
	{
		super( _dataObject, _entityDisplayInfo, _displayObjectDisplayInfo, _uri );
	}
	
	protected RewardInvitationRuleExpressionDORef( RewardInvitationRuleExpressionDORef source, int mode )
	{
		super( source, mode );
	}

	/**
	 * Returns this class from cloning, so a copy keeps its concrete reference type.
	 */
	@Override
	protected DORef<RewardInvitationRuleExpression> _createClone( int mode )
	{
		return ( new RewardInvitationRuleExpressionDORef( this, mode ) );
	}
}
