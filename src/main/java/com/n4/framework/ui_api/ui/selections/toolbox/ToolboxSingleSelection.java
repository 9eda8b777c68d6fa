/*
 * Holds the single selected value of a toolbox selection, either in an external bidirectional
 * binding when one is set or in a private field when it is not. Every read and write checks the
 * binding first. Programmatic sets raise onSelectionChanged with PROGRAMMATIC_CHANGE and refresh
 * the view. Select and deselect callbacks raise it with USER_INTERACTION only when the value
 * actually changes. The current view is held weakly, and impl_pushView and impl_popView swap in a
 * pop-over view and back, so they must be called in push-then-pop order.
 */
package com.n4.framework.ui_api.ui.selections.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.selections.toolbox.N4ToolboxSingleSelectionView;

import java.lang.ref.WeakReference;

public class ToolboxSingleSelection<VALUE, OPTION> extends ToolboxSelection<VALUE, OPTION> {
    public BidirectionalBinding<VALUE> binding;
    /**
     * Listeners receive this selection, the value read back after the change, and the cause.
     */
    public final EventDelegate2<ToolboxSingleSelection<VALUE, OPTION>, VALUE, UIEventCause> onSelectionChanged = new EventDelegate2<>();

    /**
     * Backing store used only while binding is null; a binding set later takes over and this value
     * is no longer read.
     */
    private VALUE m_impl_selectedValue;

    public VALUE getSelectedValue() {
        return impl_getSelectedValue();
    }

    public void setSelectedValue(VALUE value) {
        impl_setSelectedValue(value);
    }

    private final VALUE impl_getSelectedValue() {
        if (binding != null) {
            return binding.getValue();
        } else {
            return this.m_impl_selectedValue;
        }
    }

    /**
     * Unlike the option callbacks, this always notifies and refreshes the view, even when the new
     * value equals the old one.
     */
    private final void impl_setSelectedValue(VALUE value) {
        if (binding != null) {
            boolean wasIgnoringDataChanges = m_impl_ignoreDataChanges;
            // The inherited flag is raised for the duration of the write and then restored to its
            // prior value rather than cleared, so a nested write does not drop an outer caller's
            // setting.
            m_impl_ignoreDataChanges = true;
            binding.setValue(value);
            m_impl_ignoreDataChanges = wasIgnoringDataChanges;
        } else {
            m_impl_selectedValue = value;
        }

        impl_notifyAPI(UIEventCause.PROGRAMMATIC_CHANGE);

        N4ToolboxSingleSelectionView<VALUE, OPTION> view = impl_getView();
        if (view != null) {
            view.updateSelectedOptions();
        }
    }

    public void impl_notifyAPI(UIEventCause cause) {
        // Re-reads the value from the binding instead of taking it as a parameter, so listeners
        // see whatever the binding holds after setValue.
        VALUE value = binding != null ? binding.getValue() : m_impl_selectedValue;
        onSelectionChanged.onEvent(this, value, cause);
    }

    public ToolboxSingleSelection() {
        // Single selection starts with deselection switched off;
        // impl_isOptionSelectionChangedAllowed reads this flag.
        deselectionEnabled = false;
    }

    /* Implementation */
    @Override
    public boolean impl_isOptionSelectionChangedAllowed(OPTION option, boolean selected, boolean impl_isInitialization) {
        // The result is true when selected is false; when it is true the result is
        // deselectionEnabled, which is false after construction.
        if (!selected) {
            return true;
        } else {
            return deselectionEnabled;
        }
    }

    @Override
    public boolean impl_onOptionSelected(VALUE value, OPTION option, boolean impl_isInitialization) {
        boolean changed;

        if (binding != null) {
            // Compares by reference, so a value that is equal but is a distinct instance still
            // counts as a change and fires an event.
            changed = binding.getValue() != value;
            if (changed) {
                boolean wasIgnoringDataChanges = m_impl_ignoreDataChanges;
                m_impl_ignoreDataChanges = true;
                binding.setValue(value);
                m_impl_ignoreDataChanges = wasIgnoringDataChanges;
            }
        } else {
            changed = m_impl_selectedValue != value;
            if (changed) {
                m_impl_selectedValue = value;
            }
        }

        if (changed) {
            impl_notifyAPI(UIEventCause.USER_INTERACTION);
        }
        return changed;
    }

    @Override
    public boolean impl_onOptionDeselected(OPTION option, boolean impl_isInitialization) {
        boolean changed;
        if (binding != null) {
            VALUE value = binding.getValue();
            // Clears the value only when the tapped option matches the current value; deselecting
            // any other option changes nothing and raises no event.
            changed = delegate.doesOptionMatchValue(this, option, value);
            if (changed) {
                boolean wasIgnoringDataChanges = m_impl_ignoreDataChanges;
                m_impl_ignoreDataChanges = true;
                binding.setValue(null);
                m_impl_ignoreDataChanges = wasIgnoringDataChanges;
            }
        } else {
            VALUE value = m_impl_selectedValue;
            changed = delegate.doesOptionMatchValue(this, option, value);
            if (changed) {
                m_impl_selectedValue = null;
            }
        }
        if (changed) {
            impl_notifyAPI(UIEventCause.USER_INTERACTION);
        }
        return changed;
    }

    @Override
    public boolean impl_isOptionSelected(OPTION option) {
        Object value;
        if (binding != null) {
            value = binding.getValue();
        } else {
            value = m_impl_selectedValue;
        }
        // A null value means nothing is selected, and the delegate is then not consulted.
        return value != null && delegate.doesOptionMatchValue(this, option, (VALUE)value);
    }

    @Override
    public int impl_getSelectedValuesCount() {
        if (binding != null) {
            // Single selection reports 0 or 1: 0 for a null value, otherwise 1.
            return binding.getValue() == null ? 0 : 1;
        } else {
            return m_impl_selectedValue == null ? 0 : 1;
        }
    }

    @Override
    public N4ToolboxSingleSelectionView<VALUE, OPTION> impl_createView(Context context) {
        // The plain factory builds a non-pop-over view.
        return impl_createView(context, false);
    }

    public N4ToolboxSingleSelectionView<VALUE, OPTION> impl_createView(Context context, boolean forPopOver) {
        N4ToolboxSingleSelectionView<VALUE, OPTION> view = new N4ToolboxSingleSelectionView<>(context, forPopOver);
        view.setAPI(this);
        // Only a weak reference is kept, so the caller owns the view and impl_getView returns null
        // once it has been collected.
        m_impl_view = new WeakReference<>(view);
        return view;
    }

    private WeakReference<N4ToolboxSingleSelectionView<VALUE, OPTION>> m_impl_view;

    protected N4ToolboxSingleSelectionView<VALUE, OPTION> impl_getView() {
        return m_impl_view != null ? m_impl_view.get() : null;
    }

    /**
     * Strong reference to the view that was current before impl_pushView; it lives until
     * impl_popView restores it.
     */
    private N4ToolboxSingleSelectionView<VALUE, OPTION> m_impl_saved_view;
    @Override
    public N4ToolboxSingleSelectionView<VALUE, OPTION> impl_pushView(Context context) {
        // The new pop-over view replaces m_impl_view through impl_createView, so the old one is
        // saved first.
        m_impl_saved_view = impl_getView();

        N4ToolboxSingleSelectionView<VALUE, OPTION> view = impl_createView(context, true);

        return view;
    }

    @Override
    public N4ToolboxSingleSelectionView<VALUE, OPTION> impl_popView() {
        m_impl_view = new WeakReference<>(m_impl_saved_view);
        N4ToolboxSingleSelectionView<VALUE, OPTION> view = m_impl_saved_view;
        m_impl_saved_view = null;

        // Refreshes the restored view so it shows any selection made while the pop-over view was
        // current.
        view.updateSelectedOptions();
        return view;
    }

    @Override
    protected void impl_refreshItems() {
        // Does nothing when no view exists or the weakly held view has been collected.
        N4ToolboxSingleSelectionView<VALUE, OPTION> view = impl_getView();
        if (view != null) {
            view.refreshItems();
        }
    }

    @Override
    protected void impl_setDataStateEmptyOverride(DataState dataStateEmptyOverride) {
        N4ToolboxSingleSelectionView<VALUE, OPTION> view = impl_getView();
        if (view != null) {
            view.setDataStateEmptyOverride(dataStateEmptyOverride);
        }
    }
}
