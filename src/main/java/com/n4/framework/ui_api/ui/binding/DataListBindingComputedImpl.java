/*
 * Computed DataList binding whose add and remove operations run caller-supplied lambdas, passing
 * the binding itself as the WriteContext so the lambdas can write back through set. Each write
 * marks m_inSetValue for its duration and resets m_hasCurrentValue around the lambda call. Change
 * events always carry a value freshly read by getValue rather than the value handed in.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataList;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.TriFunction;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Binding for computed {@link DataList} from {@link ReadContext},
 * with lambda expressions adding and removing elements.
 * (see {@link BindingsHelper#dataSet2DataListBinding(Object, String)} for a usage)
 *
 * @param <OBJECT> Type of root.
 * @param <V> Class used as element of DataList.
 */
public class DataListBindingComputedImpl<OBJECT, V> extends BindingComputedImpl<OBJECT, DataList<V>> implements DataListBinding<V>, WriteContext<OBJECT> {

    private static final String LOG_TAG = DataListBindingComputedImpl.class.getSimpleName();

    private final TriFunction<WriteContext<OBJECT>, V, Integer, Boolean> m_addValue;
    private final BiFunction<WriteContext<OBJECT>, Integer, Boolean> m_removeValue;

    DataListBindingComputedImpl(OBJECT root,
                                Function<ReadContext<OBJECT>,
                                DataList<V>> computed,
                                TriFunction<WriteContext<OBJECT>, V, Integer, Boolean> addValue,
                                BiFunction<WriteContext<OBJECT>, Integer, Boolean> removeValue) {
        super(root, computed, null);
        m_addValue = addValue;
        m_removeValue = removeValue;
    }

    @Override
    public boolean addValue(V value, int index) {
        // Null values are rejected before the lambda is invoked.
        if (value == null) return false;

        // The previous flag is saved and restored rather than cleared, so a nested write leaves
        // the outer write's flag intact.
        boolean holdStatus = m_inSetValue;
        m_inSetValue = true;
        // Reset both before the lambda runs and after it returns, whatever the lambda left in it.
        m_hasCurrentValue = false;
        boolean success;
        // A throwing lambda is logged and reported as failure, so the flags are restored below in
        // either case.
        try {
            success = m_addValue.apply(this, value, index);
        } catch (Exception e) {
            N4Log.e(LOG_TAG, e, "AddValue fails with exception: %s", e.getMessage());
            success = false;
        }
        m_hasCurrentValue = false;
        m_inSetValue = holdStatus;

        return success;
    }

    @Override
    public boolean removeValue(int index) {
        // Same save-and-restore of m_inSetValue as in addValue; unlike addValue, no argument is
        // checked before the lambda runs.
        boolean holdStatus = m_inSetValue;

        m_inSetValue = true;
        m_hasCurrentValue = false;
        boolean success;
        try {
            success = m_removeValue.apply(this, index);
        } catch (Exception e) {
            N4Log.e(LOG_TAG, "RemoveValue fails with exception: %s", e.getMessage(), e);
            success = false;
        }
        m_hasCurrentValue = false;
        m_inSetValue = holdStatus;
        return success;
    }

    @Override
    public <V> boolean set(String path, V value) {
        // A new selector is built on m_root for each call; returns false without writing unless
        // every step of the path is bound.
        PathSelector<V> selector = new PathSelector<>(m_root, path);
        if (!selector.isCompletePathBound()) return false;

        selector.setValue(value);
        return true;
    }

    @Override
    protected BindingChangeEvent<DataList<V>> createChangeEvent(int matchType, Object oldValue, Object value)  {
        // The passed value is ignored and getValue() is read instead; match type 3 forces
        // MODIFIED.
        return new BindingChangeEvent<DataList<V>>(
                3 == matchType ? BindingChangeEvent.ChangeType.MODIFIED : toChangeType(oldValue, value),getValue());
    }
}
