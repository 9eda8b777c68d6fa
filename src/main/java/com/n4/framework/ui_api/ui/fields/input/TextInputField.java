/*
 * Input field for String values bound bidirectionally, with a soft-wrap mode that defaults to OFF,
 * a text mode that defaults to plain text, and an optional text input configuration. The custom
 * action, its show-when-empty flag and the related-value config are kept in private fields that
 * the interface methods set and return without checks. It builds an N4TextInputFieldView and links
 * it back to this field.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.SupportsRelatedValue;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldView;

public class TextInputField extends InputField implements SupportsCustomAction, SupportsRelatedValue<TextInputField>
{
	public BidirectionalBinding<String> binding;
	
	public SoftWrapMode softWrapMode = SoftWrapMode.OFF;
	public TextMode textMode = TextMode.PLAIN_TEXT;
	
	public TextInputConfiguration inputConfiguration;

	private ActionItem m_customAction;
	private boolean    m_showCustomActionWhenEmpty;

	/**
	 * Unlike the other private fields, this one has no m_ prefix. It is reached only through the
	 * two related-value methods below.
	 */
	private RelatedValueConfig<TextInputField,?> relatedValueConfig;
	
	public TextInputField( )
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
	public void setRelatedValueConfig(RelatedValueConfig<TextInputField,?> config)
	{
		// The value is stored as given. Passing null clears any earlier config.
		relatedValueConfig = config;
	}

	@Override
	public RelatedValueConfig<TextInputField,?> getRelatedValueConfig()
	{
		return relatedValueConfig;
	}

	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4TextInputFieldView view = new N4TextInputFieldView(context);
		view.setAPI(this);
		return view;
	}
}
