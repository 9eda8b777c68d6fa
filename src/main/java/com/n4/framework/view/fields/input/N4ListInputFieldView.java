/*
 * Edits a list-valued input field through its binding. setAPI registers the view as a binding
 * listener and matches the clear state to whether the list is empty. Add, remove and clear all
 * change the binding by index. Each of these edits sets m_ignoreChangeToUpdateViews around the
 * binding call, then notifies an EditValue change and passes the fresh list to
 * collectionChangedByBinding.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;

/**
 * View for {@link ListInputField}s.
 *
 * @param <T> The type of list elements
 */
public class N4ListInputFieldView<T> extends N4CollectionInputFieldView<T, DataList<T>> {

    public N4ListInputFieldView(Context context) {
        super(context);
    }

    @Override
    public void setAPI(InputField api) {
        if (! (api instanceof ListInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        ListInputField<T> listAPI = _getAPI();
        listAPI.binding.addListener(this);
        DataList<T> value = listAPI.binding.getValue();
        // A null or empty list counts as clear. When the state already matches, setStateClear is
        // not called, so the config update and collection refresh are requested here instead, and
        // the refresh happens only once a box config exists.
        boolean stateClear = value == null || value.size() == 0;
        if (getStateClear() != stateClear) {
            setStateClear(stateClear, null);
        } else {
            requestUpdateConfig();
            if (getBoxConfig() != null) {
                collectionChangedByBinding(value);
            }
        }
    }

    @Override
    protected void detachFromAPI() {
        if (m_api != null) {
            _getAPI().binding.removeListener(this);
        }
    }

    private ListInputField<T> _getAPI() {
        return (ListInputField<T>) m_api;
    }

    @Override
    protected DataList<T> getCollection() {
        return _getAPI().binding.getValue();
    }

    @Override
    protected void addNewValue(T newValue) {
        ListInputField<T> listAPI = _getAPI();
        if (listAPI != null) {
            DataList<T> value = listAPI.binding.getValue();
            m_ignoreChangeToUpdateViews = true;
            // Appends at the end, because the index is the current size, or 0 when the binding
            // holds no list yet. Notification and refresh run only if the binding reports that the
            // add succeeded.
            if (listAPI.binding.addValue(newValue, value != null ? value.size() : 0)) {
                notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                collectionChangedByBinding(listAPI.binding.getValue());
            }
            m_ignoreChangeToUpdateViews = false;
        }
    }

    @Override
    protected void removeValue(T sel) {
        ListInputField<T> listAPI = _getAPI();
        if (listAPI != null) {
            DataList<T> value = listAPI.binding.getValue();
            // Only the first element equal to sel is removed, as found by indexOf. An element not
            // in the list, or a null list, leaves everything untouched.
            int idx = value != null ? value.indexOf(sel) : -1;
            if (-1 != idx) {
                m_ignoreChangeToUpdateViews = true;
                if (listAPI.binding.removeValue(idx)) {
                    notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                    collectionChangedByBinding(listAPI.binding.getValue());
                }
                m_ignoreChangeToUpdateViews = false;
            }
        }
    }

    @Override
    protected boolean hasValue(T element) {
        ListInputField<T> listAPI = _getAPI();
        if (listAPI == null) {
            return false;
        }
        DataList<T> value = listAPI.binding.getValue();
        return value != null && (-1 != value.indexOf(element));
    }

    @Override
    public void onStateClearChanged(boolean oldState) {
        // Runs only when oldState is true and an API is attached, and then empties the list held
        // by the binding.
        if (oldState && m_api != null) {
            ListInputField<T> listAPI = _getAPI();
            DataList<T> setValue = listAPI.binding.getValue();
            if (setValue != null && setValue.size() > 0) {
                m_ignoreChangeToUpdateViews = true;
                // Removes from the last index down to 0, so the lower indices stay valid while the
                // list shrinks; for size 3 it removes 2, then 1, then 0. Notification and refresh
                // happen once, after the loop.
                for (int i = setValue.size(); i > 0; ) {
                    listAPI.binding.removeValue(--i);
                }
                notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                collectionChangedByBinding(listAPI.binding.getValue());
                m_ignoreChangeToUpdateViews = false;
            }
        }
        super.onStateClearChanged(oldState);
    }

}
