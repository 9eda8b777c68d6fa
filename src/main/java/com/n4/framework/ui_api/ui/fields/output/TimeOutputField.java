/*
 * Describes a time output field: a Time binding, a Format for rendering it, an optional mapping
 * from time to status level, a custom action with its show-when-empty flag, and a supplemental
 * value config. The getters and setters only store and return private state.
 * impl_createOutputFieldView builds an N4TimeOutputFieldView and passes this object to it through
 * setAPI, so the view works from this field object rather than from separately handed-over values.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.Time;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4TimeOutputFieldView;

import java.util.function.Function;

public class TimeOutputField extends OutputField implements SupportsCustomAction, SupportsSupplementalValue
{
	public Binding<Time> binding;
	public Format<Time> format;
	public Function<Time, StatusLevel> statusLevelProvider;

	@Override
	public void setCustomAction(ActionItem action)
	{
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

	/**
	 * The wildcard type lets a config of any value type be attached; nothing here checks it
	 * against the Time binding.
	 */
	@Override
	public void setSupplementalValueConfig(SupplementalValueConfig<?> config)
	{
		m_supplementalValueConfig = config;
	}
	
	@Override
	public SupplementalValueConfig<?> getSupplementalValueConfig()
	{
		return m_supplementalValueConfig;
	}
	
	@Override
	protected N4OutputFieldView impl_createOutputFieldView(Context context)
	{
		N4TimeOutputFieldView view;
		
		view = new N4TimeOutputFieldView(context);
		view.setAPI(this);
		return view;
	}
	
	//// PRIVATE ////
	
	private ActionItem m_customAction;
	private boolean m_showCustomActionWhenEmpty;
	private SupplementalValueConfig<?> m_supplementalValueConfig;
}
