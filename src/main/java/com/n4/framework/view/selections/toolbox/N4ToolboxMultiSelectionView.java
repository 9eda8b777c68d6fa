package com.n4.framework.view.selections.toolbox;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxMultiSelection;

/**
 * Implementation of the {@link ToolboxMultiSelection} view for the
 * Android platform.
 * 
 * @param <VALUE> The data type for this selection.
 * @param <OPTION> The type of options that can be selected.
 */
public class N4ToolboxMultiSelectionView<VALUE, OPTION>
	extends N4ToolboxSelectionView<VALUE, OPTION>
	implements BindingChangeListener<DataList<VALUE>>
{

	/**
	 * The field is set before the superclass call. The listener is added here only if the view is
	 * already attached; otherwise onAttachedToWindow adds it.
	 */
	public void setAPI(ToolboxMultiSelection<VALUE, OPTION> p_api)
	{
		if (isAttachedToWindow()) {
			detachDataBridge();
		}
		this.m_api = p_api;
		if (isAttachedToWindow()) {
			attachDataBridge();
		}

		super.setAPI(p_api);
	}

	private void attachDataBridge()
	{
		if (m_api != null && m_api.binding != null) {
			m_api.binding.addListener(this);
		}
	}

	private void detachDataBridge()
	{
		if (m_api != null && m_api.binding != null) {
			m_api.binding.removeListener(this);
		}
	}

	/**
	 * The listener observes a DataList of values and is registered only while the view is attached
	 * to a window.
	 */
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attachDataBridge();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		detachDataBridge();
		super.onDetachedFromWindow();
	}

	/**
	 * Creates a new instance of {@link N4ToolboxMultiSelectionView}.
	 * @param p_context Parent Android activity.
	 */
	public N4ToolboxMultiSelectionView(Context p_context)
	{
		// true selects multi-selection behaviour in the base class.
		super(p_context, true);
	}

	/**
	 * Creates a new instance of {@link N4ToolboxMultiSelectionView}.
	 * @param p_context Parent Android activity.
	 * @param p_inPopup <b>true</b> if selection is used in a popup
	 * window, <b>false</b> otherwise.
	 */
	public N4ToolboxMultiSelectionView(Context p_context, boolean p_inPopup)
	{
		super(p_context, true, p_inPopup);
	}

	/**
	 * Data model change listener to observe data model changes.
	 * @see BindingChangeListener BindingChangeListener
	 */
	@Override
	public void onChanged(BindingChangeEvent<DataList<VALUE>> p_event)
	{
		// While m_impl_ignoreDataChanges is set, list changes are neither applied nor reported.
		if (m_api != null && !m_api.m_impl_ignoreDataChanges) {
			// update selected values as the data model has changed...
			updateSelectedOptions();
			// Called only after the selected options are refreshed.
			m_api.impl_notifyAPI(UIEventCause.MODEL_CHANGE);
		}
	}

    private ToolboxMultiSelection<VALUE,OPTION> m_api;	   
}
