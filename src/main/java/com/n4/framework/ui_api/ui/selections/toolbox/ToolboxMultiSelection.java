/*
 * Keeps a list of selected values for a toolbox selection, either in a DataListBinding or in a
 * lazily created local list. Option taps from the view arrive through impl_onOptionSelected and
 * impl_onOptionDeselected, which edit the active store and fire onSelectionChanged with
 * USER_INTERACTION. setSelectedValues applies a whole new list: against a binding it computes a
 * minimal diff by instance so that entries already present stay in place. It then fires
 * PROGRAMMATIC_CHANGE and redraws the live view. The view is held weakly, with a push/pop pair
 * that swaps in a temporary view and restores the earlier one.
 */
package com.n4.framework.ui_api.ui.selections.toolbox;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.selections.toolbox.N4ToolboxMultiSelectionView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToolboxMultiSelection<VALUE, OPTION> extends ToolboxSelection<VALUE, OPTION> {

    private List<VALUE> m_impl_selectedValues;
    public DataListBinding<VALUE> binding;

    {
        // Multi selections start with deselection on; callers may switch it off after
        // construction.
        deselectionEnabled = true;
    }

    public Iterable<VALUE> getSelectedValues() {
        return impl_getSelectedValues();
    }

    public void setSelectedValues(Iterable<VALUE> selectedValues_) {
        impl_setSelectedValues(selectedValues_);
    }


    /*************************************************************************
     * API
     *************************************************************************/

    private final Iterable<VALUE> impl_getSelectedValues() {
        // A null bound list is reported as an empty list. Without a binding, the live local list
        // itself is returned, so changes a caller makes to it bypass notification.
        if (null != binding) {
            DataList<VALUE> bindingSelectedValues = binding.getValue();
            return (bindingSelectedValues == null) ? Collections.emptyList() : bindingSelectedValues;
        } else {
            if (m_impl_selectedValues == null) {
                m_impl_selectedValues = new ArrayList<>();
            }
            return m_impl_selectedValues;
        }
    }

    /**
     * Against a binding, values are matched by instance through N4CoreHelper.findIndexByInstance.
     * Example: binding [a,b], argument [b,c] gives valuesToAdd [b,c]; a is not found and goes to
     * valuesToRemove, and b is found and dropped from valuesToAdd. Then a is removed and c
     * appended, leaving [b,c]. Kept entries stay in place and new ones are appended, so an
     * argument [b,a] against [a,b] changes nothing and the order stays [a,b].
     */
    private final void impl_setSelectedValues(Iterable<VALUE> selectedValues_) {
        if (null != binding) {
            boolean lastIgnoreDataChanges = m_impl_ignoreDataChanges;
            m_impl_ignoreDataChanges = true;
            DataList<VALUE> bindingSelectedValues = binding.getValue();
            if (null != bindingSelectedValues) {
                ArrayList<VALUE> valuesToRemove = new ArrayList<>();
                ArrayList<VALUE> valuesToAdd = new ArrayList<>();
                // Each bound entry that matches consumes one occurrence, so duplicates carry
                // through: binding [a] with argument [a,a] ends as [a,a].
                for (VALUE selectedValue : selectedValues_) {
                    valuesToAdd.add(selectedValue);
                }
                for (VALUE valueFound : bindingSelectedValues) {
                    int indexOfValueToAdd = N4CoreHelper.findIndexByInstance(valueFound, valuesToAdd);
                    if (indexOfValueToAdd < 0) {
                        valuesToRemove.add(valueFound);
                    } else {
                        valuesToAdd.remove(indexOfValueToAdd);
                    }
                }
                for (VALUE valueToRemove : valuesToRemove) {
                    // The index is looked up again for every value because each removal shifts the
                    // later entries; after a successful removal the list is fetched afresh from
                    // the binding.
                    int indexOfValueToRemove = (bindingSelectedValues != null) ? N4CoreHelper.findIndexByInstance(valueToRemove, bindingSelectedValues) : 0;
                    if (-1 != indexOfValueToRemove) {
                        if (binding.removeValue(indexOfValueToRemove)) {
                            bindingSelectedValues = binding.getValue();
                        }
                    }
                }
                for (VALUE valueToAdd : valuesToAdd) {
                    binding.addValue(valueToAdd);
                }
            } else {
                for (VALUE selectedValue : selectedValues_) {
                    binding.addValue(selectedValue);
                }
            }
            m_impl_ignoreDataChanges = lastIgnoreDataChanges;
        } else {
            // Without a binding, the local list is cleared and refilled in the argument's order,
            // unlike the diff used for a binding.
            if (m_impl_selectedValues == null) {
                m_impl_selectedValues = new ArrayList<>();
            } else {
                m_impl_selectedValues.clear();
            }
            for (VALUE selectedValue : selectedValues_) {
                m_impl_selectedValues.add(selectedValue);
            }
        }
        // Fires even if the resulting selection is unchanged.
        impl_notifyAPI(UIEventCause.PROGRAMMATIC_CHANGE);
        N4ToolboxMultiSelectionView<VALUE, OPTION> view = impl_getView();
        if (null != view) {
            view.updateSelectedOptions();
        }
    }


    /*************************************************************************
     * API methods
     *************************************************************************/

    public void impl_notifyAPI(UIEventCause uiEventCause_) {
        // Listeners never receive null: a missing bound list becomes an empty list, and a missing
        // local list is created.
        Iterable<VALUE> selectedValues;
        if (null != binding) {
            selectedValues = binding.getValue();
            if (selectedValues == null) {
                selectedValues = Collections.emptyList();
            }
        } else {
            if (m_impl_selectedValues == null) {
                m_impl_selectedValues = new ArrayList<>();
            }
            selectedValues = m_impl_selectedValues;
        }

        onSelectionChanged.onEvent(this, selectedValues, uiEventCause_);
    }

    /** A forced change is always allowed; otherwise the last selected option stays unless deselection is enabled. */
    @Override
    public boolean impl_isOptionSelectionChangedAllowed(OPTION option_, boolean selected_, boolean forceOption) {
        if (forceOption) {
            return true;
        }
        // Only a last remaining selected value is protected. With two values selected, either may
        // be deselected even when deselection is disabled; with one, the request is refused.
        if (selected_ && impl_getSelectedValuesCount() == 1 && deselectionEnabled == false) {
            return false;
        }
        return true;
    }

    @Override
    public boolean impl_onOptionSelected(VALUE value_, OPTION option_, boolean forced) {
        if (null != binding) {
            boolean lastIgnoreDataChanges = m_impl_ignoreDataChanges;
            m_impl_ignoreDataChanges = true;
            DataList<VALUE> selectedValues = binding.getValue();
            if (forced && selectedValues != null) {
                for (int index = (selectedValues.length); index > 0; --index) {
                    binding.removeValue(index - 1);
                }
            }
            binding.addValue(value_);
            m_impl_ignoreDataChanges = lastIgnoreDataChanges;
        } else {
            if (forced) {
                if (m_impl_selectedValues != null) {
                    m_impl_selectedValues.clear();
                }
            }
            if (m_impl_selectedValues == null) {
                m_impl_selectedValues = new ArrayList<>();
            }
            m_impl_selectedValues.add(value_);
        }
        impl_notifyAPI(UIEventCause.USER_INTERACTION);
        return true;
    }

    @Override
    public boolean impl_onOptionDeselected(OPTION option_, boolean forced) {
        boolean isSelectionChanged = false;
        if (null != binding) {
            DataList<VALUE> selectedValues = binding.getValue();
            if (selectedValues != null) {
                boolean lastIgnoreDataChanges = m_impl_ignoreDataChanges;
                m_impl_ignoreDataChanges = true;
                ArrayList<VALUE> valuesToRemove = new ArrayList<>();
                for (VALUE value : selectedValues) {
                    if (delegate.doesOptionMatchValue(this, option_, value)) {
                        valuesToRemove.add(value);
                    }
                }
                isSelectionChanged = false;
                for (VALUE valueToRemove : valuesToRemove) {
                    int indexOfOptionToRemove = (selectedValues != null) ? N4CoreHelper.findIndexByInstance(valueToRemove, selectedValues) : 0;
                    if (-1 != indexOfOptionToRemove) {
                        if (binding.removeValue(indexOfOptionToRemove)) {
                            selectedValues = binding.getValue();
                            isSelectionChanged = true;
                        }
                    }
                }
                m_impl_ignoreDataChanges = lastIgnoreDataChanges;
            }
        } else {
            if (m_impl_selectedValues != null) {
                // Walks backwards so that removing an entry does not shift entries that have not
                // been visited yet.
                for (int index = m_impl_selectedValues.size(); index > 0; --index) {
                    VALUE value = m_impl_selectedValues.get(index - 1);
                    if (delegate.doesOptionMatchValue(this, option_, value)) {
                        m_impl_selectedValues.remove(index - 1);
                        isSelectionChanged = true;
                    }
                }
            }
        }
        if (isSelectionChanged) {
            impl_notifyAPI(UIEventCause.USER_INTERACTION);
        }
        return isSelectionChanged;
    }

    @Override
    public boolean impl_isOptionSelected(OPTION option_) {
        // True as soon as any selected value matches the option; a null store means nothing is
        // selected.
        Iterable<VALUE> selectedValues;
        if (null != binding) {
            selectedValues = binding.getValue();
        } else {
            selectedValues = m_impl_selectedValues;
        }
        if (selectedValues != null) {
            for (VALUE value : selectedValues) {
                if (delegate.doesOptionMatchValue(this, option_, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int impl_getSelectedValuesCount() {
        if (null != binding) {
            DataList<VALUE> selectedValues = binding.getValue();
            if (selectedValues == null) {
                return 0;
            }
            return selectedValues.size();
        } else {
            if (m_impl_selectedValues == null) {
                return 0;
            }
            return m_impl_selectedValues.size();
        }
    }

    public final EventDelegate2<ToolboxMultiSelection<VALUE, OPTION>, Iterable<VALUE>, UIEventCause> onSelectionChanged = new EventDelegate2<>();


    /**************************************************************************
     * View related
     *************************************************************************/


    @Override
    public N4ToolboxMultiSelectionView<VALUE, OPTION> impl_createView(Context androidContext_) {
        return impl_createView(androidContext_, false);
    }

    /**
     * The selection keeps only a weak reference to the view it hands itself to, so it does not
     * keep the view alive.
     */
    public N4ToolboxMultiSelectionView<VALUE, OPTION> impl_createView(Context androidContext_, boolean isViewPushed) {
        N4ToolboxMultiSelectionView<VALUE, OPTION> view = new N4ToolboxMultiSelectionView<VALUE, OPTION>(androidContext_, isViewPushed);
        view.setAPI(this);
        m_impl_view = new WeakReference<>(view);
        return view;
    }

    private WeakReference<N4ToolboxMultiSelectionView<VALUE, OPTION>> m_impl_view;
    /**
     * Strong reference that keeps the earlier view while a pushed view is shown, for impl_popView
     * to restore.
     */
    private N4ToolboxMultiSelectionView<VALUE, OPTION> m_impl_saved_view;

    protected N4ToolboxMultiSelectionView<VALUE, OPTION> impl_getView() {
        if (null != m_impl_view) {
            return m_impl_view.get();
        } else {
            return null;
        }
    }

    @Override
    public N4ToolboxMultiSelectionView<VALUE, OPTION> impl_pushView(Context androidContext_) {
        // Must run before impl_createView, which overwrites the weak reference with the pushed
        // view.
        m_impl_saved_view = impl_getView();
        N4ToolboxMultiSelectionView<VALUE, OPTION> view = impl_createView(androidContext_, true);
        return view;
    }

    @Override
    public N4ToolboxMultiSelectionView<VALUE, OPTION> impl_popView() {
        // Restores the saved view as the current one, releases the strong reference, and redraws
        // the selection to reflect changes made through the pushed view.
        m_impl_view = new WeakReference<>(m_impl_saved_view);
        N4ToolboxMultiSelectionView<VALUE, OPTION> view = m_impl_saved_view;
        m_impl_saved_view = null;
        view.updateSelectedOptions();
        return view;
    }

    /**
     * Forwarded only to a live view; nothing is remembered for a view created later.
     */
    @Override
    protected void impl_refreshItems() {
        N4ToolboxMultiSelectionView<VALUE, OPTION> view = impl_getView();
        if (null != view) {
            view.refreshItems();
        }
    }

    @Override
    protected void impl_setDataStateEmptyOverride(DataState dataStateEmptyOverride_) {
        N4ToolboxMultiSelectionView<VALUE, OPTION> view = impl_getView();
        if (null != view) {
            view.setDataStateEmptyOverride(dataStateEmptyOverride_);
        }
    }
}
