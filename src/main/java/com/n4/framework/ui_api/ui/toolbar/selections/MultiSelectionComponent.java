/*
 * Holds the selection of a multi-selection toolbar component as either a list of values or a list
 * of options, and passes it to a toolbar view when one exists. Each setter first forwards its
 * input to the live view, then caches it and clears the other form, so at most one form is cached
 * at a time. Getters read from the view while the weak reference still yields it. Otherwise they
 * fall back to the cache, which holds only what was last set through this component and not later
 * changes made in the view. createView replays the cache into a new view.
 */
package com.n4.framework.ui_api.ui.toolbar.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.toolbar.N4ToolbarMultiSelectionComponentView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiSelectionComponent<T> extends SelectionComponent<T> {

    public MultiSelectionComponent() {
        // Multi-selection starts with deselection on, unlike SingleSelectionComponent.
        deselectionEnabled = true;
    }

    public DataListBinding<T> binding;
    public final EventDelegate2<MultiSelectionComponent<T>, Iterable<T>, UIEventCause> onSelectionChanged = new EventDelegate2<>();

    public Iterable<T> getSelectedValues() {
        N4ToolbarMultiSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if(view != null) {
            return view.getSelectedValues();
        }

        // Stored values are checked before stored options, and the setters leave at most one of
        // the two non-null.
        if(m_selectedValues != null) {
            return m_selectedValues;
        }

        // derive the values from the stored options
        if(m_selectedOptions != null) {
            // A new list is built on each call, so options holding values 1 and 2 give [1, 2].
            List<T> values = new ArrayList<>();
            for(SelectionOption<T> option : m_selectedOptions) {
                values.add(option.value);
            }
            return values;
        }

        return Collections.emptyList();
    }

    public void setSelectedValues(Iterable<T> specifiedValues) {

        N4ToolbarMultiSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if(view != null) {
            view.setSelectedValues(specifiedValues);
        }

        m_selectedValues = specifiedValues;
        m_selectedOptions = null;
    }

    public Iterable<SelectionOption<T>> getSelectedOptions() {
        N4ToolbarMultiSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if(view!= null) {
            return view.getSelectedOptions();
        }

        // Values stored by setSelectedValues are not mapped back to options, so in that case this
        // returns the empty list.
        if(m_selectedOptions != null) {
            return m_selectedOptions;
        }

        return Collections.emptyList();
    }

    public void setSelectedOptions(Iterable<SelectionOption<T>> specifiedOptions) {

        N4ToolbarMultiSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if(view != null) {
            view.setSelectedOptions(specifiedOptions);
        }

        m_selectedOptions = specifiedOptions;
        m_selectedValues = null;
    }

    public N4ToolbarMultiSelectionComponentView<T> createView(Context context) {
        N4ToolbarMultiSelectionComponentView<T> view = new N4ToolbarMultiSelectionComponentView<T>(context);
        view.setAPI(this);

        if(m_selectedOptions != null) {
            view.setSelectedOptions(m_selectedOptions);
        }

        if(m_selectedValues != null) {
            view.setSelectedValues(m_selectedValues);
        }

        m_view = new WeakReference<>(view);

        return view;
    }

    private Iterable<SelectionOption<T>> m_selectedOptions;
    private Iterable<T> m_selectedValues;

    private WeakReference<N4ToolbarMultiSelectionComponentView<T>> m_view;
}
