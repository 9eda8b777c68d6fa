/*
 * Holds the selection of a single-selection toolbar component as either a value or an option, and
 * forwards it to a toolbar view while a weak reference still yields one. Setters write to the live
 * view, then cache their input and clear the other form, so at most one form is cached. Getters
 * prefer the view and fall back to the cache, and createView replays the cache into a new view.
 */
package com.n4.framework.ui_api.ui.toolbar.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.toolbar.N4ToolbarSingleSelectionComponentView;

import java.lang.ref.WeakReference;

public class SingleSelectionComponent<T> extends SelectionComponent<T> {
    public SingleSelectionComponent() {
        // Single selection starts with deselection off.
        this.deselectionEnabled = false;
    }

    public BidirectionalBinding<T> binding;
    public final EventDelegate2<SingleSelectionComponent<T>, T, UIEventCause> onSelectionChanged = new EventDelegate2<>();

    public T getSelectedValue() {
        N4ToolbarSingleSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if (view != null) {
            return view.getSelectedValue();
        }

        // Without a view, a cached option yields its value; failing that, the cached value is
        // returned, or null.
        if (m_selectedOption != null) {
            return m_selectedOption.value;
        }

        if (m_selectedValue != null) {
            return m_selectedValue;
        }

        return null;
    }

    public void setSelectedValue(T specifiedValue) {

        N4ToolbarSingleSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if (view != null) {
            view.setSelectedValue(specifiedValue);
        }

        m_selectedValue = specifiedValue;
        m_selectedOption = null;
    }

    public SelectionOption<T> getSelectedOption() {
        N4ToolbarSingleSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if (view != null) {
            return view.getSelectedOption();
        }

        // A value cached by setSelectedValue is not turned into an option, so in that case the
        // result is null.
        if (m_selectedOption != null) {
            return m_selectedOption;
        }

        return null;
    }

    public void setSelectedOption(SelectionOption<T> specifiedOption) {

        N4ToolbarSingleSelectionComponentView<T> view = m_view != null ? m_view.get() : null;
        if (view != null) {
            view.setSelectedOption(specifiedOption);
        }

        m_selectedOption = specifiedOption;
        m_selectedValue = null;
    }

    public N4ToolbarSingleSelectionComponentView<T> createView(Context context) {
        N4ToolbarSingleSelectionComponentView<T> view = new N4ToolbarSingleSelectionComponentView<T>(context);
        view.setAPI(this);

        // After any setter only one of these two fields is non-null, so at most one replay call
        // runs.
        if (m_selectedValue != null) {
            view.setSelectedValue(m_selectedValue);
        }

        if (m_selectedOption != null) {
            view.setSelectedOption(m_selectedOption);
        }

        m_view = new WeakReference<>(view);

        return view;
    }

    private SelectionOption<T> m_selectedOption;
    private T m_selectedValue;

    private WeakReference<N4ToolbarSingleSelectionComponentView<T>> m_view;
}
