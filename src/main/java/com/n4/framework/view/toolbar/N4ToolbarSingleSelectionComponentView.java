/*
 * Single-selection toolbar component: clicks keep at most one option view selected, and the chosen
 * value is kept in step with the API's binding in both directions. Every change made here, whether
 * by click, setSelectedValue, setSelectedOption or a pick in the overflow popup, ends in
 * notifyChangedValue, which refreshes the overflow summary, fires onSelectionChanged and writes
 * the binding. Binding changes from elsewhere arrive through onChanged and only update the option
 * views and summary. m_ignoreDataChanges stops this view's own binding writes from coming back in.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.button.N4SelectionOptionBaseView;

public class N4ToolbarSingleSelectionComponentView<T> extends N4ToolbarSelectionComponentView<T> implements BindingChangeListener<T> {

    public N4ToolbarSingleSelectionComponentView(Context context) {
        super(context);
    }

    /**
     * Builds the option views through the superclass, forces single mode and, if there is a
     * binding, subscribes to it and shows its current value. A second call throws in the
     * superclass.
     */
    @SuppressWarnings("unchecked")
    public void setAPI(SingleSelectionComponent<T> api) {
        super.setAPI(api);

        // Set directly because setStateMultiSelectionMode ignores changes once an API exists.
        m_stateMultiSelectionMode = false;

        if (api.binding != null) {
            api.binding.addListener(this);

            updateValue(api.binding.getValue());
        }
    }

    public SingleSelectionComponent<T> getAPI() {
        return (SingleSelectionComponent<T>) m_api;
    }

    public T getSelectedValue() {
        SelectionOption<T> option = getSelectedOption();
        return option != null ? option.value : null;
    }

    /**
     * Selects every enabled option whose value matches by CompareHelper.strictOrLooseEquals with
     * false, and deselects the rest; option views without an API are left as they are. The change
     * is reported as programmatic even when no option matched.
     */
    public void setSelectedValue(T value) {
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View child = getChildAt(idx);
            if (!isNoneLayeredChild(child)) {
                continue;
            }

            if (!child.isEnabled()) {
                continue;
            }

            if (!(child instanceof N4SelectionOptionBaseView)) {
                continue;
            }
            N4SelectionOptionBaseView option = (N4SelectionOptionBaseView) child;

            if (option.getAPI() == null) {
                continue;
            }

            if (CompareHelper.strictOrLooseEquals(value, option.getAPI().value, false)) {
                option.setSelected(true);
            } else {
                option.setSelected(false);
            }
        }

        notifyChangedValue(value, UIEventCause.PROGRAMMATIC_CHANGE);
    }

    /**
     * Returns the API option of the first enabled, selected option view, or null; a selected but
     * disabled view is ignored.
     */
    public SelectionOption<T> getSelectedOption() {
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View child = getChildAt(idx);
            if (!isNoneLayeredChild(child)) {
                continue;
            }

            if (!child.isEnabled()) {
                continue;
            }

            if (!(child instanceof N4SelectionOptionBaseView)) {
                continue;
            }
            N4SelectionOptionBaseView option = (N4SelectionOptionBaseView) child;

            if (option.getAPI() == null) {
                continue;
            }

            if (option.isSelected()) {
                return option.getAPI();
            }
        }
        return null;
    }

    /**
     * Works like setSelectedValue but is keyed by an option's value; valueOption must not be null,
     * since its value is read directly. The overflow popup uses it to apply a pick.
     */
    public void setSelectedOption(SelectionOption<T> valueOption) {
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View child = getChildAt(idx);
            if (!isNoneLayeredChild(child)) {
                continue;
            }

            if (!child.isEnabled()) {
                continue;
            }

            if (!(child instanceof N4SelectionOptionBaseView)) {
                continue;
            }
            N4SelectionOptionBaseView option = (N4SelectionOptionBaseView) child;

            if (option.getAPI() == null) {
                continue;
            }

            if (CompareHelper.strictOrLooseEquals(valueOption.value, option.getAPI().value, false)) {
                option.setSelected(true);
            } else {
                option.setSelected(false);
            }
        }

        notifyChangedValue(valueOption.value, UIEventCause.PROGRAMMATIC_CHANGE);
    }

    /**
     * Does nothing before an API is set. The summary is refreshed before listeners run. The
     * binding is then written with m_ignoreDataChanges raised so that onChanged skips the echo,
     * and the previous flag value is restored, so a nested call leaves the flag as it found it.
     */
    private void notifyChangedValue(T value, UIEventCause eventCause) {
        SingleSelectionComponent<T> api = getAPI();
        if (api == null) {
            return;
        }

        updateOverflowEntry();

        api.onSelectionChanged.onEvent(api, value, eventCause);

        if (api.binding != null) {
            boolean previously = m_ignoreDataChanges;
            m_ignoreDataChanges = true;

            api.binding.setValue(value);
            m_ignoreDataChanges = previously;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected SectionSelection<SelectionOption<T>, SelectionOption<T>> getSectionSelection() {
        SectionSingleSelection selection = new SectionSingleSelection<>();
        // A pick in the popup goes through setSelectedOption, so it fires events and writes the
        // binding like a click does, and then the popup is closed.
        selection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, SelectionOption, UIEventCause>) (sender, selection1, cause) -> {
            N4ToolbarSingleSelectionComponentView.this.setSelectedOption(selection1);
            N4ToolbarSingleSelectionComponentView.this.dismissOverflowPopup();
        });
        // Preselects the option currently selected in the toolbar, if any.
        SelectionOption<T> selectedOption = getSelectedOption();
        if (selectedOption != null) {
            selection.setSelectedValue(selectedOption);
        }

        return selection;
    }

    /**
     * Toggles the clicked option: clicking the selected one clears the selection to null unless
     * deselection is disabled, and clicking another selects it and deselects every other enabled
     * option view. Both paths report a user interaction.
     */
    @Override
    public void onActionClick(View caller) {
        if (!(caller instanceof N4SelectionOptionBaseView)) {
            return;
        }

        N4SelectionOptionBaseView<T> optionBaseView = (N4SelectionOptionBaseView<T>) caller;

        SingleSelectionComponent<T> api = getAPI();
        boolean isSelected = optionBaseView.isSelected();

        // deselection disabled: clicking the selected option does nothing
        if (api != null && isSelected && !api.deselectionEnabled) {
            return;
        }

        if (isSelected) {
            // we should select none here

            optionBaseView.setSelected(false);

            notifyChangedValue(null, UIEventCause.USER_INTERACTION);
        } else {
            int childCount = getChildCount();
            for (int idx = 0; idx < childCount; ++idx) {
                View child = getChildAt(idx);
                if (!isNoneLayeredChild(child)) {
                    continue;
                }

                if (!child.isEnabled()) {
                    continue;
                }

                if (!(child instanceof N4SelectionOptionBaseView)) {
                    continue;
                }
                N4SelectionOptionBaseView option = (N4SelectionOptionBaseView) child;

                if (option.getAPI() == null) {
                    continue;
                }

                // single selection
                if (optionBaseView == option) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
            }

            // The clicked view's API option supplies the value that is reported.
            notifyChangedValue(optionBaseView.getAPI().value, UIEventCause.USER_INTERACTION);
        }
    }

    /**
     * Mirrors a value from the binding into the views and the summary without firing
     * onSelectionChanged or writing the binding back. Unlike setSelectedValue, an option view with
     * no API is deselected rather than skipped.
     */
    private void updateValue(T value) {
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View child = getChildAt(idx);
            if (!isNoneLayeredChild(child)) {
                continue;
            }

            if (!child.isEnabled()) {
                continue;
            }

            if (!(child instanceof N4SelectionOptionBaseView)) {
                continue;
            }
            N4SelectionOptionBaseView option = (N4SelectionOptionBaseView) child;

            // single selection
            if (option.getAPI() != null && CompareHelper.strictOrLooseEquals(value, option.getAPI().value, false)) {
                option.setSelected(true);
            } else {
                option.setSelected(false);
            }
        }

        updateOverflowEntry();
    }

    @Override
    public void onChanged(BindingChangeEvent<T> e) {
        // Set while notifyChangedValue writes the binding, so this view does not reprocess its own
        // value.
        if (m_ignoreDataChanges) {
            return;
        }
        updateValue(e.getValue());
    }
}
