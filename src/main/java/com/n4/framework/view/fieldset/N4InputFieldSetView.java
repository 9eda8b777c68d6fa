package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldSetType;
import com.n4.framework.uidl.generated.N4InputFieldsType;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class N4InputFieldSetView extends N4FieldSetView {
	private N4InputFieldSetContentView m_contentView;
	
	/**
	 * The content view is added first; header and intro are later inserted in front of it.
	 */
	public N4InputFieldSetView(Context context) {
		super(context);
		m_contentView = new N4InputFieldSetContentView(context);
		addView(m_contentView);
	}

	/**
	 * Each field view takes alignment, display mode and de-emphasis from the field set. The fields
	 * config is applied only when one exists, since fields can be created before the box config is
	 * set.
	 */
	private static N4InputFieldView createFieldView(InputField field, Context context, InputFieldSet fieldSet, N4InputFieldsType inputFieldsConfig) {
		N4InputFieldView fieldView = field.impl_createView(context);
		fieldView.setFieldAlignment(fieldSet.fieldAlignment);
		/*
		 * N4InputFieldSetView doesn't support inline context objects in input
		 * fields since there are no multiple-input fields in the context area so
		 * there would no room for inline context object anyway.
		 */
		fieldView.setFieldContextAlwaysInline(false);
		fieldView.setDisplayMode(fieldSet.displayMode);
		fieldView.setStateDeemphasised(fieldSet.isDeemphasised);

		if (inputFieldsConfig != null)
			fieldView.updateInputFieldsConfig(inputFieldsConfig);
		
		return fieldView;
	}
	
	/**
	 * Null while no box config has been set.
	 */
	private final N4InputFieldsType getFieldsConfig() {
		N4InputFieldSetType config = (N4InputFieldSetType)getBoxConfig();
		return config == null ? null : (N4InputFieldsType)config.findType(N4InputFieldsType.class);
	}

	@Override
	public void setAPI(FieldSet api) {
		if (api instanceof InputFieldSet) {
			// super.setAPI must run first: addField casts m_api, which is null before it.
			super.setAPI(api);
			InputFieldSet fieldSet = (InputFieldSet)api;
			
			Context context = getContext();
			N4InputFieldsType inputFieldsConfig = getFieldsConfig();
			// Fields are appended in API order.
			for (InputField child : fieldSet.getFields()) {
				addField(context, inputFieldsConfig, child, -1);
			}
		} else {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "+api.getClass().getSimpleName());
		}
	}
	
	/**
	 * Public API-call to add a field to this field set at the given position.
	 * @param fieldToAdd Field to be added to the field set.
	 * @param index Position of the new field among the input fields, -1 to append.
	 */
	public void addField(InputField fieldToAdd, int index) {
		addField(getContext(), getFieldsConfig(), fieldToAdd, index);
	}
	
	/**
	 * Internal call to add a field to this field set, optionally supplying config info.
	 * @param ctx Context to be used when creating new sub-views.
	 * @param inputFieldsConfig We have to pass on the config though it is set as our children would not have been created yet.
	 * @param fieldToAdd Field to be added to the field set.
	 * @param index Position of the new field among the input fields, -1 to append.
	 */
	public void addField(Context ctx, N4InputFieldsType inputFieldsConfig, InputField fieldToAdd, int index) {
		InputFieldSet api = (InputFieldSet)m_api;
		// The index counts input fields only; it is translated to a child index of the content
		// view.
		index = m_contentView.getRealItemIndex(index, N4InputFieldView.class);
		m_contentView.addView(createFieldView(fieldToAdd, ctx, api, inputFieldsConfig), index);
	}
	
	/**
	 * Remove a field from the field set.
	 * @param fieldIndex Index of the field to be removed
	 */
	public void removeField(int fieldIndex) {
		// The index counts input fields only. The view is removed first, then detached from its
		// API.
		fieldIndex = m_contentView.getRealItemIndex(fieldIndex, N4InputFieldView.class);
		N4InputFieldView inputFieldView = (N4InputFieldView)m_contentView.getChildAt(fieldIndex);
		m_contentView.removeViewAt(fieldIndex);
		inputFieldView.resetAPI();
	}
	
	/**
	 * Returns the content view container for the input fields in this field set.
	 * @return The content view.
	 */
	public N4InputFieldSetContentView getContentView() {
		return m_contentView;
	}
	
	@Override
	public N4FieldSetContentView getFieldSetContentView() {
		return m_contentView;
	}
	

	@Override
	protected void onUpdateConfig(N4BoxType abstractBoxConfig) {
		N4InputFieldSetType boxConfig = (N4InputFieldSetType)abstractBoxConfig;
		
		// The content config is applied before the base update of header, intro, footer and
		// description.
		m_contentView.updateConfig(boxConfig.get_Content());
		
		// hand over the config to fields added later on
		super.onUpdateConfig(boxConfig);
	}
	
}
