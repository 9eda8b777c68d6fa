package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldEditorBodyContentType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * 
 * N4FieldEditorBodyContentView is a N4FlowLayout class extension that holds the 
 * N4InputFieldView referenced to the editor.
 * 
 * We need this view, because it needs to adjust the configs set to the input fields.
 *
 */
public class N4FieldEditorBodyContentView extends N4FlowLayout implements N4ComponentViewAPI
{
	public N4FieldEditorBodyContentView(Context context)
	{
		super(context);
	}

	/**
	 * Set the input field view.
	 * 
	 * @param inputFieldView the input field view, or null to remove the current one
	 */
	public void setInputFieldView(N4InputFieldView inputFieldView)
	{
		// Passing the view already held does nothing, so it is not removed and added again.
		if (m_fieldView != inputFieldView)
		{
			// cleanup old view
			if (null != m_fieldView)
			{
				// The old field is removed first, so at most one input field is held; passing null
				// only removes it.
				removeView(m_fieldView);
			}
			
			// set new view
			m_fieldView = inputFieldView;
			
			// add new view to view hierarchy
			if (null != m_fieldView)
			{
				// Added as an item, so item config handling applies to it.
				addItem(m_fieldView);
			}
		}
	}
	
	public N4InputFieldView getInputFieldView()
	{
		return m_fieldView;
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemViewAccessHandler)
	{
		// need special handling for N4InputFieldView views
		if	(!(itemViewAccessHandler instanceof N4InputFieldView))
		{
			// Input field views skip the generic per-item config; they get their field configs
			// from onUpdateConfig through updateInputFieldsConfig instead.
			super.onUpdateItemConfig(itemConfig, itemViewAccessHandler);
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4FieldEditorBodyContentType specificConfig = (N4FieldEditorBodyContentType)config;
		if	(null != m_fieldView)
		{
			// With no input field set, the field configs are ignored.
			m_fieldView.updateInputFieldsConfig(specificConfig.get_Fields());
		}
		super.onUpdateConfig(config);
	}
	
	
	//
	// N4ComponentViewAPI methods
	//
	
	/**
	 * Get the platform component configuration key.
	 * 
	 * @return See result.
	 */
	@Override
	public int getComponentConfigKey()
	{
		// A fixed key, the same for every instance.
		return 21;
	}

	@Override
	public View getComponentView()
	{
		// This layout is itself the component view.
		return this;
	}
	
	// field view added as item to this layout
	private N4InputFieldView m_fieldView;
}
