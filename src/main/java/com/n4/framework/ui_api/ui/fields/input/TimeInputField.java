/*
 * Input field for a Time value bound bidirectionally, with an optional format and a mixed input
 * configuration. It implements the custom-action and supplemental-value contracts by storing each
 * value in a private field and returning it unchanged from the matching getter. It builds an
 * N4TimeInputFieldView and links it back to this field so the view can read the binding and these
 * settings.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Time;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeInputFieldView;

public class TimeInputField extends InputField implements SupportsCustomAction, SupportsSupplementalValue
{
	public BidirectionalBinding<Time> binding;
	public Format<Time> format;
	public MixedInputConfiguration<Time> inputConfiguration;

	/**
	 * Backing state for SupportsCustomAction. The action starts out null and the show-when-empty
	 * flag starts out false until a setter is called.
	 */
	private ActionItem m_customAction;
	private boolean    m_showCustomActionWhenEmpty;

	/**
	 * The wildcard lets a supplemental value config of any type be attached, since this field does
	 * not look inside it.
	 */
	private SupplementalValueConfig<?> m_supplementalValueConfig;
	
	public TimeInputField( )
	{
		super();
	}

	@Override
	public void setCustomAction(ActionItem actionItem)
	{
		m_customAction = actionItem;
	}

	@Override
	public ActionItem getCustomAction()
	{
		return m_customAction;
	}

	@Override
	public void setShowCustomActionWhenEmpty(boolean showActionWhenEmpty)
	{
		m_showCustomActionWhenEmpty = showActionWhenEmpty;
	}

	@Override
	public boolean getShowCustomActionWhenEmpty()
	{
		return m_showCustomActionWhenEmpty;
	}

	@Override
	public void setSupplementalValueConfig( SupplementalValueConfig<?> config)
	{
		m_supplementalValueConfig = config;
	}

	@Override
	public SupplementalValueConfig<?> getSupplementalValueConfig()
	{
		return m_supplementalValueConfig;
	}

	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4TimeInputFieldView view = new N4TimeInputFieldView(context);
		view.setAPI(this);
		return view;
	}

}
