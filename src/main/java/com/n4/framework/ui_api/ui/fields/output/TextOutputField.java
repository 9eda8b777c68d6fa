/*
 * Describes a text output field: a string binding, an optional mapping from the string to a status
 * level, wrap and text modes, and a custom action with its show-when-empty flag.
 * impl_createOutputFieldView builds an N4TextOutputFieldView and hands it this object through
 * setAPI. The two impl_ flags are read only while that view is being created, so changing them
 * later does not affect a view that already exists.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4TextOutputFieldView;

import java.util.function.Function;

public class TextOutputField extends OutputField implements SupportsCustomAction
{
	public Binding<String> binding;
	public Function<String, StatusLevel> statusLevelProvider;
	
	public SoftWrapMode softWrapMode = SoftWrapMode.OFF;
	public TextMode textMode = TextMode.PLAIN_TEXT;
	
	public boolean impl_developer_options_hack = false;
	public boolean impl_copy_to_clipboard = false;
	
	@Override
	public void setCustomAction(ActionItem action)
	{
		// Stores the action as given; passing null clears any action set before.
		m_customAction = action;
	}
	
	@Override
	public ActionItem getCustomAction()
	{
		return m_customAction;
	}
	
	@Override
	public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty)
	{
		m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
	}
	
	@Override
	public boolean getShowCustomActionWhenEmpty()
	{
		return m_showCustomActionWhenEmpty;
	}
	
	@Override
	protected N4OutputFieldView impl_createOutputFieldView(Context context)
	{
		N4TextOutputFieldView view;
		
		view = new N4TextOutputFieldView(context);
		view.setAPI(this);
		
		// The developer-options flag takes priority: when both flags are true, only
		// setDeveloperOptionsHack runs and the clipboard flag has no effect.
		if (impl_developer_options_hack)
		{
			view.setDeveloperOptionsHack();
		}
		else if (impl_copy_to_clipboard)
		{
			view.setCopyClipboardHack();
		}
		
		return view;
	}
	
	//// PRIVATE ////
	
	private ActionItem m_customAction;	
	private boolean m_showCustomActionWhenEmpty;
}
