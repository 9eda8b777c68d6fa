package com.n4.framework.view.selections.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSingleSelection;

/**
 * Implementation of the {@link ToolboxSingleSelection} view for the
 * Android platform.
 * 
 * @param <VALUE> The data type for this selection.
 * @param <OPTION> The type of options that can be selected.
 */
public class N4ToolboxSingleSelectionView<VALUE, OPTION>
	extends N4ToolboxSelectionView<VALUE, OPTION>
	implements BindingChangeListener<VALUE>
{
	/**
	 * The field is set before the superclass call. The listener is added here only if the view is
	 * already attached; otherwise onAttachedToWindow adds it.
	 */
	public void setAPI(ToolboxSingleSelection<VALUE, OPTION> p_api)
	{
		if (isAttachedToWindow()) {
			detachBinding();
		}
		this.m_api = p_api;
		if (isAttachedToWindow()) {
			attachBinding();
		}

		super.setAPI(p_api);
	}

	private void attachBinding()
	{
		if (m_api != null && m_api.binding != null) {
			m_api.binding.addListener(this);
		}
	}

	private void detachBinding()
	{
		if (m_api != null && m_api.binding != null) {
			m_api.binding.removeListener(this);
		}
	}

	/**
	 * The listener is added after the superclass attach and removed before the superclass detach.
	 * It stays registered only while the view is attached.
	 */
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attachBinding();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		detachBinding();
		super.onDetachedFromWindow();
	}

	/**
	 * Creates a new instance of {@link N4ToolboxSingleSelectionView}.
	 * @param p_context Parent Android activity.
	 */
	public N4ToolboxSingleSelectionView(Context p_context)
	{
		// false selects single-selection behaviour in the base class.
		super(p_context, false);
	}

	/**
	 * Creates a new instance of {@link N4ToolboxSingleSelectionView}.
	 * @param p_context Parent Android activity.
	 * @param p_inPopup <b>true</b> if selection is used in a popup
	 * window, <b>false</b> otherwise.
	 */
	public N4ToolboxSingleSelectionView(Context p_context, boolean p_inPopup)
	{
		super(p_context, false, p_inPopup);
	}

	/**
	 * Data model change listener to observe data model changes.
	 * @see BindingChangeListener BindingChangeListener
	 */
	@Override
	public void onChanged(BindingChangeEvent<VALUE> p_event)
	{
		// While m_impl_ignoreDataChanges is set, value changes neither refresh the selection nor
		// notify the API.
		if (m_api != null && !m_api.m_impl_ignoreDataChanges) {
			// update selected values as the data model has changed...
			updateSelectedOptions();
			// Called only after the selected options are refreshed.
			m_api.impl_notifyAPI(UIEventCause.MODEL_CHANGE);
		}
	}

    private ToolboxSingleSelection<VALUE,OPTION> m_api;	   
}
