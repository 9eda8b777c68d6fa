/*
 * Forwards the hooks of the generic Android selection view to a ToolboxSelection API object and
 * its delegates. Once setAPI has stored the API, the option list, group labels, icons, images,
 * labels, context menus, templates and selection decisions come from it, and selection events go
 * back to its impl_ methods. While no API is set, each hook falls back to the parent class or to a
 * fixed default. Subclasses keep their own typed API reference and call setAPI here after wiring
 * up the binding listener.
 */
package com.n4.framework.view.selections.toolbox;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayMode;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.selections.N4SelectionItemView;
import com.n4.framework.view.selections.N4SelectionView;

/**
 * Abstract base implementation of the {@link ToolboxSelection} view
 * for the Android platform.
 * 
 * @param <VALUE> The data type for this selection.
 * @param <OPTION> The type of options that can be selected.
 */
public abstract class N4ToolboxSelectionView<VALUE, OPTION>
	extends N4SelectionView<VALUE, OPTION>
{
	/**
	 * Null until setAPI; each hook checks it to choose between the API and its fallback.
	 */
	private ToolboxSelection<VALUE, OPTION> m_api;

	/**
	 * Stays false with the two-argument constructor; read by setAPI when the title is set up.
	 */
	protected boolean m_inPopup;

	/**
	 * Creates a new instance of {@link N4ToolboxSelectionView}.
	 * @param p_context Parent Android activity.
	 * @param p_multiSelect <b>true</b> for multi selection lists,
	 * <b>false</b> for single selection lists.
	 */
	public N4ToolboxSelectionView(Context p_context, boolean p_multiSelect)
	{
		// Passes false as the parent's third flag; with p_inPopup false the other constructor
		// passes true, so the two constructors differ for a non-popup view.
		super(p_context, p_multiSelect, false);
	}

	/**
	 * Creates a new instance of {@link N4ToolboxSelectionView}.
	 * @param p_context Parent Android activity.
	 * @param p_multiSelect <b>true</b> for multi selection  lists,
	 * <b>false</b> for single selection lists.
	 * @param p_inPopup <b>true</b> if selection is shown in a popup view.
	 */
	public N4ToolboxSelectionView(Context p_context, boolean p_multiSelect, boolean p_inPopup)
	{
		// The parent's third flag is the inverse of p_inPopup: true for a view outside a popup,
		// false inside one.
		super(p_context, p_multiSelect, !p_inPopup);
		m_inPopup = p_inPopup;
	}

    public void setAPI(ToolboxSelection<VALUE, OPTION> p_api)
	{	
		// p_api must be non-null, as its displayMode is read just below.
		m_api = p_api;

		// Title set up after the API is stored, since getSelectionTitle reads the title from it.
		initTitle(m_inPopup);

		this.setDisplayMode((SelectionDisplayMode) p_api.displayMode);

		// Options are reloaded last, once API and display mode are in place, since getOptions and
		// the per-option hooks read the API.
		updateOptions();
    }

	@Override
	protected boolean hasAPISupport()
	{
		return m_api != null;
	}

	@Override
	protected String getSelectionTitle()
	{
		return m_api != null ? m_api.title : super.getSelectionTitle();
	}

	@Override
	protected N4SelectionView<VALUE, OPTION> showSubSelectionView(Context p_context)
	{
		// Sub-selection views are pushed and popped through the API when one is set.
		return m_api != null ? m_api.impl_pushView(p_context) : super.showSubSelectionView(p_context);
	}

	@Override
	protected void hideSubSelectionView(N4SelectionView<VALUE, OPTION> selection)
	{
		if (m_api != null) {
			m_api.impl_popView();
		} else {
			super.hideSubSelectionView(selection);
		}
	}

	@Override
	protected Object getOptions()
	{
		return m_api != null ? m_api.options : super.getOptions();
	}

	@Override
	protected boolean shouldPerformCustomGrouping()
	{
		// Group and option hooks call m_api.delegate directly, so an API set here needs a
		// delegate.
		return m_api != null ? m_api.delegate.shouldPerformCustomGrouping(m_api) : super.shouldPerformCustomGrouping();
	}

	@Override
	protected String getGroupLabel(Object p_groupValue)
	{
		return m_api != null ? m_api.delegate.getGroupLabel(m_api, p_groupValue) : super.getGroupLabel(p_groupValue);
	}

	@Override
	protected String getGroupIcon(Object p_groupValue)
	{
		return m_api != null ? m_api.delegate.getGroupIcon(m_api, p_groupValue) : super.getGroupIcon(p_groupValue);
	}

	@Override
	protected ActionItem getGroupAction(Object p_groupValue)
	{
		return m_api != null ? m_api.delegate.getGroupAction(m_api, p_groupValue) : super.getGroupAction(p_groupValue);
	}

	@Override
	protected Object getGroupValueForOption(OPTION p_option)
	{
		return m_api != null ? m_api.delegate.getGroupValueForItem(m_api, p_option) : super.getGroupValueForOption(p_option);
	}

	@Override
	protected OptionCustomizationState getCustomizationStateForOption(OPTION p_option)
	{
		// The customization delegate is optional; without it the parent decides the state.
		return m_api != null && m_api.optionCustomizationDelegate != null ? 
				m_api.optionCustomizationDelegate.getCustomizationStateForOption(m_api, p_option) : 
					super.getCustomizationStateForOption(p_option);
	}

	@Override
	protected ActionItem[] getContextMenuForOption(OPTION p_option)
	{
		return m_api != null ? m_api.delegate.getContextMenu(m_api, p_option) : super.getContextMenuForOption(p_option);
	}

	@Override
	protected Object getImageForOption(OPTION p_option)
	{
		return m_api != null ? m_api.delegate.getImageForOption(m_api, p_option) : super.getImageForOption(p_option);
	}

	@Override
	protected String getIconForOption(OPTION p_option)
	{
		return m_api != null ? m_api.delegate.getIconForOption(m_api, p_option) : super.getIconForOption(p_option);
	}

	@Override
	protected String getButtonLabelForOption(OPTION p_option)
	{
		return m_api != null ? m_api.delegate.getButtonLabelForOption(m_api, p_option) : super.getButtonLabelForOption(p_option);
	}

	@Override
	protected ComplexLabel getLabelForOption(OPTION p_option)
	{
		return m_api != null ? m_api.delegate.getLabelForOption(m_api, p_option) : super.getLabelForOption(p_option);
	}

	@Override
	public TemplateConfig<OPTION> getTemplateConfig(OPTION p_option)
	{
		// Returns null without an API instead of asking the parent class.
		return m_api != null ? m_api.delegate.getTemplateConfigForOption(m_api, p_option) : null;
	}

	@Override
	protected void onItemCustomize(N4SelectionItemView<OPTION> p_itemView, OPTION p_option)
	{
		// Without a customization delegate no editor is presented.
		if (m_api != null && m_api.optionCustomizationDelegate != null) {
			this.presentEditorForItem(p_itemView, p_option,
					m_api.optionCustomizationDelegate.getCustomizationEditorForOption(m_api, p_option));
		}
	}

	@Override
	protected Promise<VALUE, ?> convertOptionToValue(OPTION p_option)
	{
		return m_api != null ? m_api.impl_convertOptionToValue(p_option) : null;
	}

	@Override
	protected boolean isOptionSelectionChangedAllowed(OPTION p_option, boolean p_shouldSelect, boolean p_isUserInitiated)
	{
		// Without an API every selection change is allowed, while select, deselect and isSelected
		// report false and the count is 0.
		return m_api != null ? m_api.impl_isOptionSelectionChangedAllowed(p_option, p_shouldSelect, p_isUserInitiated) : true;
	}

	@Override
	protected boolean onOptionSelected(VALUE p_selectedValue, OPTION p_option, boolean p_userInitiated)
	{
		return m_api != null ? m_api.impl_onOptionSelected(p_selectedValue, p_option, p_userInitiated) : false;
	}

	@Override
	protected boolean onOptionDeselected(OPTION p_option, boolean p_userInitiated)
	{
		return m_api != null ? m_api.impl_onOptionDeselected(p_option, p_userInitiated) : false;
	}

	@Override
	protected boolean isOptionSelected(OPTION p_option)
	{
		return m_api != null ? m_api.impl_isOptionSelected(p_option) : false;
	}

	@Override
	protected boolean isOptionEnabled(OPTION p_option, Object p_groupValue)
	{
		// Options count as enabled when no API is set.
		return m_api != null ? m_api.delegate.isOptionEnabled(m_api, p_option, p_groupValue) : true;
	}

	@Override
	protected int getSelectedValuesCount()
	{
		return m_api != null ? m_api.impl_getSelectedValuesCount() : 0;
	}

	@Override
	protected void notifyDataStateChanged(DataState p_newState)
	{
		if (m_api != null) {
			// The API's onDataStateChanged event fires with the API as sender; with no API the new
			// state is dropped.
			m_api.onDataStateChanged.onEvent(m_api, p_newState);
		}
	}
}
