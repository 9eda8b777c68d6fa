package com.n4.framework.view.toolbar;

import android.content.Context;

import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollapsedToolbarIconActionComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.button.N4IconActionView;

import java.util.Arrays;

/**
 * Icon actions collapsed into one toolbar place: the first action stays as its icon, the others
 * are listed in a popover that an anchor icon beside it opens.
 */
public class N4CollapsedToolbarIconActionComponentView extends N4FlowLayout implements N4ComponentSizeAPI
{
	private N4IconActionView m_defaultActionView;
	private N4OverflowAnchorView m_actionListAnchorView;

	public N4CollapsedToolbarIconActionComponentView(Context context)
	{
		super(context);
	}

	/**
	 * Like the action component views, the API is set once.
	 */
	public void setAPI(IconActionComponent api)
	{
		Context context = getContext();
		IconAction[] actions = api.actions;
		if (actions == null || actions.length == 0)
			return;

		m_defaultActionView = new N4IconActionView(context);
		m_defaultActionView.setAPI(actions[0]);
		addView(m_defaultActionView);

		if (actions.length > 1)
		{
			m_actionListAnchorView = new N4OverflowAnchorView(context);
			addView(m_actionListAnchorView);

			// An action component view of the other actions lists them in the anchor's popover;
			// it is not shown itself.
			IconActionComponent listedActions = new IconActionComponent();
			listedActions.actions = Arrays.copyOfRange(actions, 1, actions.length);
			N4ToolbarActionComponentView listView = new N4ToolbarActionComponentView(context);
			listView.setAPI(listedActions);
			listView.addToOverflowView(m_actionListAnchorView, -1);
		}
	}

	@Override
	public ComponentSize getComponentSize()
	{
		return ComponentSize.CONTENT;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4CollapsedToolbarIconActionComponentType.N4CollapsedBoxConfig boxConfig = ((N4CollapsedToolbarIconActionComponentType) config).get_CollapsedBox();
		if (boxConfig != null)
		{
			if (m_defaultActionView != null)
				m_defaultActionView.updateConfig(boxConfig.get_DefaultAction());
			if (m_actionListAnchorView != null)
				m_actionListAnchorView.updateConfig(boxConfig.get_ActionListAnchor());
		}
		super.onUpdateConfig(config);
	}
}
