/*
 * Holds an assembly grid's display settings, its bound map of items keyed by slot index, and its
 * delegate, and forwards refresh requests to the view it is attached to. Subclasses store the view
 * in m_view when they create it. Until then, or after the view is collected, every refresh returns
 * without doing anything.
 */
package com.n4.framework.ui_api.ui.grids.assembly;

import com.n4.framework.lang.IDataMap;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.grid.assembly.N4AssemblyGridBaseView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.stream.StreamSupport;

public abstract class AssemblyGridBase<T> {
    public ItemSize5 itemSize = ItemSize5.M;

    public AssemblyGridDisplayMode displayMode = AssemblyGridDisplayMode.TILE;

    public boolean emptySlotsCanBeActivated = false;

    public Binding<? extends IDataMap<Long, T>> items;

    public AssemblyGridDelegate<AssemblyGridBase<T>, T> delegate;

    public AssemblyGridConfigLabelMode configModeLabelMode = AssemblyGridConfigLabelMode.SINGLE_LINE;

    /**
     * Kept weak so this API object does not keep the view alive; impl_getView then returns null.
     */
    protected WeakReference<? extends N4AssemblyGridBaseView<T>> m_view;

    public void refreshItems() {
        impl_refreshItems();
    }

    public void refreshItem(T item) {
        impl_refreshItem(item);
    }

    public void refreshItem(Long slotIndex) {
        impl_refreshItem(slotIndex);
    }

    private void impl_refreshItems() {
        final N4AssemblyGridBaseView<T> view = impl_getView();
        if (view == null) {
            return;
        }

        view.refreshItems();
    }

    private void impl_refreshItem(T item) {
        final N4AssemblyGridBaseView<T> view = impl_getView();
        if (view == null) {
            return;
        }

        // The items binding must be set before refreshing by item, but an empty binding value just
        // returns.
        IDataMap<Long, T> items = this.items.getValue();
        if (items == null) {
            return;
        }

        // Look up the slot index of the item by identity
        Long slotIndex = StreamSupport.stream(items.spliterator(), false)
            .filter((e) -> e.getValue() == item)
            .map(Map.Entry::getKey)
            .findAny()
            .orElse(null);

        // The view takes an int index, so keys at or above Integer.MAX_VALUE are skipped; for
        // example, key 3 refreshes slot 3.
        if (slotIndex == null || slotIndex >= Integer.MAX_VALUE) {
            return;
        }

        view.refreshItem(slotIndex.intValue());
    }

    private void impl_refreshItem(Long slotIndex) {
        final N4AssemblyGridBaseView<T> view = impl_getView();
        if (view == null) {
            return;
        }

        if (slotIndex != null && slotIndex < Integer.MAX_VALUE) {
            view.refreshItem(slotIndex.intValue());
        }
    }

    protected N4AssemblyGridBaseView<T> impl_getView() {
        return (m_view != null) ? m_view.get() : null;
    }
}
