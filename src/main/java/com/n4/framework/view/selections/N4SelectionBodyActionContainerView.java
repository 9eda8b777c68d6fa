/*
 * Action bar of a selection body with a single close text box. A click on that box makes the
 * owning selection view close its in-place expanded mode. A config update passes the close part of
 * the action container config to the text box before the base layout config.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;

public class N4SelectionBodyActionContainerView extends N4FlowLayout implements N4OnActionClickListener
{
	private N4SelectionView<?, ?> m_selectionView;
	private N4TextBoxView m_closeView;
	
	public N4SelectionBodyActionContainerView(Context context, N4SelectionView<?,?> selectionView)
	{
		super(context);

		m_selectionView = selectionView;
		
		m_closeView = new N4TextBoxView(context);
		// The label comes from a translation key, so the box has text before any config arrives.
		m_closeView.setText(I18N.translate("n4.ui.generic.selections.close.label"));
		m_closeView.setOnActionClickListener(this);
		addView(m_closeView);
	}
	
	@Override
	public void onActionClick(View v)
	{
		// The listener checks which view was clicked, so only a click on the close box triggers
		// the close.
		if(v == m_closeView)
		{
			m_selectionView.closeInPlaceExpandedMode();
		}
	}

	@Override                 
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SelectionType.N4BodyConfig.N4ActionContainerConfig actionContainerConfig = (N4SelectionType.N4BodyConfig.N4ActionContainerConfig)config;
		
		m_closeView.updateConfig(actionContainerConfig.get_Close());
		
		super.onUpdateConfig(config);
	}
}
