package com.n4.framework.view;

import android.view.View;

/**
 * Request view action handling to find out about a parent view response to an action of an item
 * for example: text item button press in a collection to be handled by an action overriden sub collection view.<br/>
 *
 */
public class N4RequestViewActionHandling extends N4RequestViewContextInfo
{
	/**
	 * Action ID value a parent can compare against getActionID.
	 */
	public static final int ACTION_SHOW_TODO = 999;

	private final int m_actionID;
	private View m_requestingView;
	private Object m_additionalData;

	/**
	 * @param actionID identifier of the action type requested for handling
	 * @param requestingView the requesting view
	 * @param additionalData any additional data
	 */
	public N4RequestViewActionHandling(int actionID, View requestingView, Object additionalData)
	{
		super(ContextInfoType.HANDLE_ACTION);
		m_actionID = actionID;
		m_requestingView = requestingView;
		m_additionalData = additionalData;
	}

	public final int getActionID()
	{
		return m_actionID;
	}

	/**
	 * @return additional data
	 */
	public final Object getAdditionalData()
	{
		return m_additionalData;
	}

	/**
	 * @return requesting view
	 */
	public final View getRequestingView()
	{
		return m_requestingView;
	}
}
