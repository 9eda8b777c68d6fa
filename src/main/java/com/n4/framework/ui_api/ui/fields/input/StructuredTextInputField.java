/*
 * Input field for StructuredText values bound bidirectionally, with a soft-wrap mode that defaults
 * to OFF and an optional text input configuration. It implements the custom-action and
 * related-value contracts by simply storing the values passed in and returning them from the
 * matching getters. It keeps no other logic. It builds an N4StructuredTextInputFieldView and links
 * it back to this field, which lets the view read this configuration.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.SupportsRelatedValue;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4StructuredTextInputFieldView;

public class StructuredTextInputField extends InputField implements SupportsCustomAction, SupportsRelatedValue<StructuredTextInputField>
{
	public BidirectionalBinding<StructuredText> binding;
	
	public SoftWrapMode softWrapMode = SoftWrapMode.OFF;
	
	public TextInputConfiguration inputConfiguration;

	/**
	 * Plain storage behind SupportsCustomAction. The setters do no checks, so null clears the
	 * action, and the show-when-empty flag defaults to false.
	 */
	private ActionItem m_customAction;
	private boolean    m_showCustomActionWhenEmpty;

	/**
	 * The wildcard lets a config carry any related value type, as long as it is tied to this field
	 * type.
	 */
	private RelatedValueConfig<StructuredTextInputField,?> m_relatedValueConfig;

	public StructuredTextInputField( )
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
	public void setRelatedValueConfig(RelatedValueConfig<StructuredTextInputField,?> config)
	{
		m_relatedValueConfig = config;
	}

	@Override
	public RelatedValueConfig<StructuredTextInputField,?> getRelatedValueConfig()
	{
		return m_relatedValueConfig;
	}

	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4StructuredTextInputFieldView view = new N4StructuredTextInputFieldView(context);
		view.setAPI(this);
		return view;
	}
}
