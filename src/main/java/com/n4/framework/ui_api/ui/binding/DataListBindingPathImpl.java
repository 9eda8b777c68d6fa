/*
 * Path-bound DataList binding that edits the list in place, or creates it through setValue when
 * the path holds no list yet, marking m_inSetValue while it mutates.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataList;

public class DataListBindingPathImpl<OBJECT, T> extends WriteBindingPathImpl<OBJECT, DataList<T>> implements DataListBinding<T> {
    DataListBindingPathImpl(OBJECT root, String path) {
        super(root, path);
    }

    @Override
    public boolean addValue(T value, int index) {
        if (value == null) return false;

        DataList<T> values = getValue();
        if (values == null) {
            // With no list, any non-negative index creates a one-element list; the index itself is
            // not used.
            if (index < 0) return false;

            return setValue(new DataList<>(value));
        }

        boolean holdStatus = m_inSetValue;
        m_inSetValue = true;
        boolean success;
        // Exceptions from the mutation are turned into a false result.
        try {
            // An index at or past the end appends, e.g. size 3 with index 3 or the default
            // Integer.MAX_VALUE pushes; smaller indexes insert.
            success = index >= values.size() ? values.push(value) : values.insertAt(index, value);
        } catch (Exception e) {
            success = false;
        }
        m_inSetValue = holdStatus;

        return success;
    }

    @Override
    public boolean removeValue(int index) {
        DataList<T> values = getValue();
        if (values == null) return false;

        // An index at or past the end returns false without touching the list.
        if (index >= values.size()) return false;

        boolean holdStatus = m_inSetValue;
        m_inSetValue = true;
        boolean success;
        try {
            values.delete(index);
            success = true;
        } catch (Exception e) {
            success = false;
        }
        m_inSetValue = holdStatus;

        return success;
    }
}
