/*
 * Shows a single-value section selection on Android and keeps it in step with the data binding of
 * the SectionSingleSelection it is given. The view is a listener on that binding only while
 * attached to a window, and setAPI and the attach and detach callbacks move that registration as
 * the API or attachment changes. A binding change refreshes the selected options and notifies the
 * API. The collapsed block shows either the selected none option, through the none-option
 * delegate, or the selected value, through the collapsed display delegate, sized to one or two
 * lines by the display mode.
 */
package com.n4.framework.view.selections.section;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.view.selections.N4SelectionCollapsedSelectionBlockView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

/**
 * Implementation of the {@link SectionSingleSelection} view for the
 * Android platform.
 * 
 * @param <VALUE> The data type for this selection.
 * @param <OPTION> The type of options that can be selected.
 */
public class N4SectionSingleSelectionView<VALUE, OPTION>
	extends N4SectionSelectionView<VALUE, OPTION>
	implements BindingChangeListener<VALUE>
{
	public void setAPI(SectionSingleSelection<VALUE, OPTION> p_api)
	{
		// Unregister from the old binding before swapping, otherwise the view would keep receiving
		// changes from a binding it no longer shows.
		if (isAttachedToWindow()) {
			detachBinding();
		}
		this.m_api = p_api;
		// Register with the new binding only if attached; otherwise onAttachedToWindow does it
		// later, so the listener is added once.
		if (isAttachedToWindow()) {
			attachBinding();
		}

		// Handed to the parent class as well; this class keeps its own typed reference for the
		// binding and collapsed-block code.
		super.setAPI(p_api);
	}

	private void attachBinding()
	{
		// Does nothing when no API is set or the API has no binding, so it can be called at any
		// point in the lifecycle.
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

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The listener exists only while attached, so a detached view holds no registration on the
		// binding.
		attachBinding();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Removed before the parent detaches, the reverse of the attach order.
		detachBinding();
		super.onDetachedFromWindow();
	}

	/**
	 * Creates a new instance of {@link N4SectionSingleSelectionView}.
	 * @param p_context Parent Android activity.
	 */
	public N4SectionSingleSelectionView(Context p_context)
	{
		super(p_context, false, false);
	}

	/**
	 * Creates a new instance of {@link N4SectionSingleSelectionView}.
	 * @param p_context Parent Android activity.
	 * @param p_inPopup <b>true</b> if selection is used in a popup
	 * window, <b>false</b> otherwise.
	 */
	public N4SectionSingleSelectionView(Context p_context, boolean p_inPopup)
	{
		super(p_context, false, p_inPopup);
	}

	@Override
	protected void updateCollapsedSelectionBlockView(final N4SelectionCollapsedSelectionBlockView p_view)
	{
		final SectionSingleSelection<VALUE, OPTION> list = this.m_api;
		// With no API nothing is drawn and the block keeps whatever it showed before.
		if(list==null)
			return;

		// Read up front because the value branch may rewrite it, turning SMALL_DOUBLE_LINE into
		// DOUBLE_LINE, before passing it to the template view.
		ObjectValueDisplayMode displayMode = list.collapsedDisplayMode;
		// check if none option is selected...
		final OPTION selectedNoneOption = getSelectedNoneOption();
		if (selectedNoneOption != null)
		{
			NoneOptionDelegate<SectionSelection<VALUE, OPTION>, OPTION> noneOptionDelegate = this.m_api.noneOptionDelegate;
			// Without a none-option delegate there is no label or template to show, so the block
			// is left unchanged.
			if (noneOptionDelegate == null)
			{
				return;
			}

			ObjectValueDisplayMode noneOptionObjectValueDisplayMode = noneOptionDelegate.getObjectValueDisplayModeForNoneOption(this.m_api, selectedNoneOption);

			if (this.m_api.noneOptionDisplayMode == NoneOptionDisplayMode.TEMPLATE)
			{
				// The provider hands the template the none option itself rather than a value.
				N4ObjectValueTemplateBoxView view = p_view.showObjectTemplateValueView(new N4PlatformTemplateValueProvider<OPTION>() {

					@Override
					public OPTION getTemplateOriginalValue() {
						return selectedNoneOption;
					}
				});
				view.setTemplateConfig(noneOptionDelegate.getTemplateConfigForNoneOption(this.m_api, selectedNoneOption));

				// Default size for any display mode the switch does not list.
				N4SelectionCollapsedSelectionBlockView.SizeType sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE;
				switch (noneOptionObjectValueDisplayMode)
				{
				// No break: SMALL_DOUBLE_LINE is turned into DOUBLE_LINE and then falls into the
				// DOUBLE_LINE case, so SMALL_DOUBLE_LINE ends as display mode DOUBLE_LINE with
				// size DOUBLE_LINE.
				case SMALL_DOUBLE_LINE:
					noneOptionObjectValueDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
				case DOUBLE_LINE:
					sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.DOUBLE_LINE;
					break;
				case SINGLE_LINE:
					sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE;
					break;

				case DOUBLE_LINE_NO_IMAGE:
					sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.DOUBLE_LINE;
					break;
				case SINGLE_LINE_NO_IMAGE:
					sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE;
					break;
				}

				view.setDisplayMode(noneOptionObjectValueDisplayMode);
				p_view.setSizeType(sizeType);
			} 
			else
			{
				// Non-template none-option modes show only the delegate's label as one line of
				// text.
				String label = noneOptionDelegate.getLabelForNoneOption(this.m_api, selectedNoneOption);
				p_view.setSizeType(N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE);
				p_view.showSingleLineValueView().setText(new StructuredText(label));
				p_view.setSizeType(N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE);
			}
		} 
		else
		{
			final VALUE selectedOption = list.getSelectedValue();
			ObjectValueDisplayDelegate<SectionSingleSelection<VALUE,OPTION>, VALUE> collapsedDisplayMode = list.collapsedDisplayModeDelegate;
			// Shown without a provider and given one just after; the provider returns the value
			// selected at this moment.
			N4ObjectValueTemplateBoxView view = p_view.showObjectTemplateValueView(null);
			view.setTemplateValueProvider(new N4PlatformTemplateValueProvider<VALUE>() {

				@Override
				public VALUE getTemplateOriginalValue() {
					return selectedOption;
				}
			});
			// Uses the collapsed display delegate, so an API reaching this branch needs one set.
			view.setTemplateConfig(collapsedDisplayMode.getTemplateConfigForObject(this.m_api, selectedOption));

			N4SelectionCollapsedSelectionBlockView.SizeType sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE;
			switch (displayMode)
			{
			case DOUBLE_LINE:
				sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.DOUBLE_LINE;
				break;
			case SMALL_DOUBLE_LINE:
				sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.DOUBLE_LINE;
				displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
				break;
			case SINGLE_LINE:
				sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE;
				break;

			case DOUBLE_LINE_NO_IMAGE:
				sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.DOUBLE_LINE;
				break;
			case SINGLE_LINE_NO_IMAGE:
				sizeType = N4SelectionCollapsedSelectionBlockView.SizeType.SINGLE_LINE;
				break;
			}

			view.setDisplayMode(displayMode);
			// Called last, once provider, configuration and display mode are in place.
			view.setTempateInvalid();
			p_view.setSizeType(sizeType);
		}
		
	}

	/**
	 * Data model change listener to observe data model changes.
	 * @see BindingChangeListener BindingChangeListener
	 */
	@Override
	public void onChanged(BindingChangeEvent<VALUE> p_event)
	{
		// Changes arriving while the API has m_impl_ignoreDataChanges set are skipped entirely:
		// neither the selected options nor the API are updated.
		if (m_api != null && !m_api.m_impl_ignoreDataChanges) {
			// update selected values as the data model has changed...
			updateSelectedOptions();
			// The API is notified after the options are refreshed, with MODEL_CHANGE as the cause.
			m_api.impl_notifyAPI(UIEventCause.MODEL_CHANGE);
		}
	}

    /**
     * Typed reference used for the binding, the none-option delegate and the collapsed display;
     * null until setAPI is called.
     */
    private SectionSingleSelection<VALUE,OPTION> m_api;	   
}
