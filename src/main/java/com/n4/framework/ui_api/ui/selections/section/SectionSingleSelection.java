/*
 * Holds one selected value for a selection shown on a section, stored either in a
 * BidirectionalBinding or, when no binding is set, in a private field. Option taps from the view
 * arrive through impl_onOptionSelected and impl_onOptionDeselected, which update whichever store
 * is active and fire onSelectionChanged with USER_INTERACTION only when something changed.
 * Programmatic writes through setSelectedValue always fire PROGRAMMATIC_CHANGE and then ask the
 * live view to redraw its selected options. The view is held weakly. A push/pop pair swaps in a
 * temporary view and later restores the earlier one.
 */
package com.n4.framework.ui_api.ui.selections.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.selections.section.N4SectionSingleSelectionView;

import java.lang.ref.WeakReference;

/** A single selection situated on a section.
 */
public class SectionSingleSelection<VALUE, OPTION> extends SectionSelection<VALUE, OPTION> {

    /** The single value. Use this property or the binding. */
    private VALUE m_impl_selectedValue;

    /** The binding to the value. Use this property or the "selectedValue" property. */
    public BidirectionalBinding<VALUE> binding;

    public ObjectValueDisplayMode collapsedDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;

    public ObjectValueDisplayDelegate<SectionSingleSelection<VALUE, OPTION>, VALUE> collapsedDisplayModeDelegate;

    {
        // Runs before any constructor body, so a new single selection starts with deselection off;
        // callers may turn it on after construction.
        deselectionEnabled = false;
    }


    /*************************************************************************
     * API
     *************************************************************************/

    public SectionSingleSelection() {
    }


    /*************************************************************************
     * Properties
     *************************************************************************/

    public VALUE getSelectedValue() {
        return impl_getSelectedValue();
    }

    /**
     * When a binding is set, the value goes to the binding and the private field is left
     * untouched.
     */
    public void setSelectedValue(VALUE selectedValue_) {
        impl_setSelectedValue(selectedValue_);
    }

    /**
     * The binding takes priority, so a value stored in the field before a binding was attached is
     * hidden, not merged.
     */
    private final VALUE impl_getSelectedValue() {
        if (null != binding) {
            return binding.getValue();
        } else {
            return m_impl_selectedValue;
        }
    }

    private final void impl_setSelectedValue(VALUE selectedValue_) {
        if (null != binding) {
            // The previous flag value is restored instead of reset to false, so a write nested
            // inside another binding write keeps the outer setting.
            boolean lastIgnoreDataChanges = m_impl_ignoreDataChanges;
            m_impl_ignoreDataChanges = true;
            binding.setValue(selectedValue_);
            m_impl_ignoreDataChanges = lastIgnoreDataChanges;
        } else {
            m_impl_selectedValue = selectedValue_;
        }
        // Fires even when the new value equals the old one. The view is redrawn only if its weak
        // reference has not been cleared.
        impl_notifyAPI(UIEventCause.PROGRAMMATIC_CHANGE);
        N4SectionSingleSelectionView<VALUE, OPTION> view = impl_getView();
        if (null != view) {
            view.updateSelectedOptions();
        }
    }


    /*************************************************************************
     * API methods
     *************************************************************************/

    public void impl_notifyAPI(UIEventCause uiEventCause_) {
        // Listeners receive null when nothing is selected, since neither the binding nor the field
        // is defaulted here.
        VALUE selectedValue = null;
        if (null != binding) {
            selectedValue = binding.getValue();
        } else {
            selectedValue = m_impl_selectedValue;
        }
        onSelectionChanged.onEvent(this, selectedValue, uiEventCause_);
    }

    /** An already selected option may only change when deselection is enabled. */
    @Override
    public boolean impl_isOptionSelectionChangedAllowed(OPTION option_, boolean selected_, boolean forced) {
        // The forced flag plays no part in this decision.
        if ((selected_) && (!deselectionEnabled)) {
            return false;
        }
        return true;
    }

    /**
     * Changes are detected by reference, not equals(): passing the instance already selected
     * returns false and fires nothing, while an equal but distinct instance counts as a change and
     * is written and announced.
     */
    @Override
    public boolean impl_onOptionSelected(VALUE value_, OPTION option_, boolean forced) {
        boolean isSelectionChanged;
        if (null != binding) {
            VALUE oldSelectedValue = binding.getValue();
            if (oldSelectedValue != value_) {
                boolean lastIgnoreDataChanges = m_impl_ignoreDataChanges;
                m_impl_ignoreDataChanges = true;
                binding.setValue(value_);
                m_impl_ignoreDataChanges = lastIgnoreDataChanges;
                isSelectionChanged = true;
            } else {
                isSelectionChanged = false;
            }
        } else {
            if (m_impl_selectedValue != value_) {
                m_impl_selectedValue = value_;
                isSelectionChanged = true;
            } else {
                isSelectionChanged = false;
            }
        }
        if (isSelectionChanged) {
            impl_notifyAPI(UIEventCause.USER_INTERACTION);
        }
        return isSelectionChanged;
    }

    /**
     * The delegate decides whether the tapped option corresponds to the current value, which may
     * be null. On a match the value is cleared to null and one USER_INTERACTION event fires;
     * otherwise nothing changes and false is returned.
     */
    @Override
    public boolean impl_onOptionDeselected(OPTION option_, boolean forced) {
        boolean isValueFound;
        if (null != binding) {
            VALUE oldSelectedValue = binding.getValue();
            if (delegate.doesOptionMatchValue(this, option_, oldSelectedValue)) {
                boolean lastIgnoreDataChanges = m_impl_ignoreDataChanges;
                m_impl_ignoreDataChanges = true;
                binding.setValue(null);
                m_impl_ignoreDataChanges = lastIgnoreDataChanges;
                isValueFound = true;
            } else {
                isValueFound = false;
            }
        } else {
            VALUE oldSelectedValue = m_impl_selectedValue;
            if (delegate.doesOptionMatchValue(this, option_, oldSelectedValue)) {
                m_impl_selectedValue = null;
                isValueFound = true;
            } else {
                isValueFound = false;
            }
        }
        if (isValueFound) {
            impl_notifyAPI(UIEventCause.USER_INTERACTION);
        }
        return isValueFound;
    }

    @Override
    public boolean impl_isOptionSelected(OPTION option_) {
        VALUE lastSelected;
        if (null != binding) {
            lastSelected = binding.getValue();
        } else {
            lastSelected = m_impl_selectedValue;
        }
        // A null selection returns false before the delegate is consulted, so doesOptionMatchValue
        // is never asked about null here.
        if (lastSelected != null) {
            return delegate.doesOptionMatchValue(this, option_, lastSelected);
        }
        return false;
    }

    /**
     * Returns 0 or 1, using the same binding-first choice of store as the getter.
     */
    @Override
    public int impl_getSelectedValuesCount() {
        if (null != binding) {
            VALUE selectedValue = binding.getValue();
            if (selectedValue != null) {
                return 1;
            }
        } else {
            if (m_impl_selectedValue != null) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Unlike onSelectionChanged, the confirmation event carries no cause.
     */
    @Override
    public void impl_onSelectionConfirmed() {
        onSelectionConfirmed.onEvent(this, getSelectedValue());
    }

    public final EventDelegate2<SectionSingleSelection<VALUE, OPTION>, VALUE, UIEventCause> onSelectionChanged = new EventDelegate2<>();
    public final EventDelegate1<SectionSingleSelection<VALUE, OPTION>, VALUE> onSelectionConfirmed = new EventDelegate1<>();


    /**************************************************************************
     * View related
     *************************************************************************/


    @Override
    public N4SectionSingleSelectionView<VALUE, OPTION> impl_createView(Context androidContext_) {
        return impl_createView(androidContext_, false);
    }

    /**
     * The view receives this selection through setAPI, but the selection keeps only a weak
     * reference, so it does not keep the view alive.
     */
    public N4SectionSingleSelectionView<VALUE, OPTION> impl_createView(Context androidContext_, boolean isViewPushed) {
        N4SectionSingleSelectionView<VALUE, OPTION> view = new N4SectionSingleSelectionView<VALUE, OPTION>(androidContext_, isViewPushed);
        view.setAPI(this);
        m_impl_view = new WeakReference<>(view);
        return view;
    }

    private WeakReference<N4SectionSingleSelectionView<VALUE, OPTION>> m_impl_view;
    /**
     * A strong reference that holds the earlier view while a pushed view is shown, so it is not
     * lost to garbage collection in the meantime.
     */
    private N4SectionSingleSelectionView<VALUE, OPTION> m_impl_saved_view;

    protected N4SectionSingleSelectionView<VALUE, OPTION> impl_getView() {
        if (null != m_impl_view) {
            return m_impl_view.get();
        } else {
            return null;
        }
    }

    /**
     * Saves the current view before creating the pushed one, because impl_createView overwrites
     * the weak reference; impl_popView relies on this earlier push to restore it.
     */
    @Override
    public N4SectionSingleSelectionView<VALUE, OPTION> impl_pushView(Context androidContext_) {
        m_impl_saved_view = impl_getView();
        N4SectionSingleSelectionView<VALUE, OPTION> view = impl_createView(androidContext_, true);
        return view;
    }

    @Override
    public N4SectionSingleSelectionView<VALUE, OPTION> impl_popView() {
        // Re-points the weak reference at the saved view and drops the strong one. The restored
        // view then redraws its selection, since changes may have been made through the pushed
        // view.
        m_impl_view = new WeakReference<>(m_impl_saved_view);
        N4SectionSingleSelectionView<VALUE, OPTION> view = m_impl_saved_view;
        m_impl_saved_view = null;
        view.updateSelectedOptions();
        return view;
    }

    /**
     * A no-op when no live view exists; the refresh is not remembered for a view created later.
     */
    @Override
    protected void impl_refreshItems() {
        N4SectionSingleSelectionView<VALUE, OPTION> view = impl_getView();
        if (null != view) {
            view.refreshItems();
        }
    }

    /**
     * Like impl_refreshItems, the override is only forwarded to a live view and is not stored
     * here.
     */
    @Override
    protected void impl_setDataStateEmptyOverride(DataState dataStateEmptyOverride_) {
        N4SectionSingleSelectionView<VALUE, OPTION> view = impl_getView();
        if (null != view) {
            view.setDataStateEmptyOverride(dataStateEmptyOverride_);
        }
    }

}
