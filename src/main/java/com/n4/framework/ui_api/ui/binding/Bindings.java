package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.util.TriFunction;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Factory class to create implementation of {@link Binding}
 */
public class Bindings {

    /**
     * Get Binding for PathSelector.
     *
     * @param root Root of data hierarchy
     * @param path Path to selected member
     * @param <OBJECT> Type of root
     * @param <T> Type of selected member
     * @return Binding for Path
     */
    public static <OBJECT, T> Binding<T> bind(OBJECT root, String path) {
        // The path is only stored here. Resolution happens on the first getValue.
        return new BindingPathImpl<>(root, path);
    }

    /**
     * Get Binding giving constant member on getValue.
     * (Just a Binding alternative for Constant)
     *
     * @param constValue Constant to return on getValue
     * @param <T> Type of Constant
     * @return Binding for Constant
     */
    public static <T> Binding<T> bindConstant(T constValue) {
        return new BindingConstantImpl<>(constValue);
    }

    /**
     * Get Binding with lambda expression fired on each getValue request.
     *
     * @param root Root of data hierarchy
     * @param computed Lambda expression called on each getValue request.
     * @param <OBJECT> Type of root
     * @param <T> Type of selected member
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, T> Binding<T> bindComputed(OBJECT root, Function<ReadContext<OBJECT>, T> computed) {
        // A null derivation function is passed, so the plain computed value is used.
        return new BindingComputedImpl<>(root, computed, null);
    }

    /**
     * (internal) Advanced Binding with lambda expression fired on each getValue request.
     *
     * @param root Root of data hierarchy
     * @param computed Lambda expression called on each getValue request.
     * @param valueDerivationFunction Additional function handed to the binding implementation.
     * @param <OBJECT> Type of root
     * @param <T> Type of selected member
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, T> Binding<T> impl_bindComputed(OBJECT root,
            Function<ReadContext<OBJECT>, T> computed,
            TriFunction<ReadContext<OBJECT>, T, T, Boolean> valueDerivationFunction) {
        return new BindingComputedImpl<>(root, computed, valueDerivationFunction);
    }

    /**
     * Get bidirectional Binding for PathSelector.
     * (Getter and setter/writer of data. Read settings from selected node, write value into it)
     *
     * @param root Root of data hierarchy
     * @param path Path to selected member
     * @param <OBJECT> Type of root
     * @param <T> Type of selected member
     * @return Binding for Path
     */
    public static <OBJECT, T> BidirectionalBinding<T> bidiBind(OBJECT root, String path) {
        // DataListBindingPathImpl extends this same implementation and adds list editing on top of
        // setValue.
        return new WriteBindingPathImpl<>(root, path);
    }

    /**
     * Get bidirectional Binding for lambda expressions.
     *
     * @param root Root of data hierarchy
     * @param reader Lambda expression reading the value through a {@link ReadContext}
     * @param writer Lambda expression writing the value through a {@link WriteContext}
     * @param <OBJECT> Type of root
     * @param <T> Type of selected member
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, T> BidirectionalBinding<T> bidiBindComputed(OBJECT root,
                                                                       Function<? super ReadContext<OBJECT>, T> reader,
                                                                       BiFunction<? super WriteContext<OBJECT>, T, Boolean> writer) {
        return new WriteBindingComputedImpl<>(root, reader::apply, writer::apply, null);
    }

    /**
     * (internal) Advanced computed {@link BidirectionalBinding} Binding with lambda expression fired on each getValue request.
     *
     * @param root Root of data hierarchy
     * @param computed Lambda expression called on each getValue request.
     * @param writer Lambda expression writing the value through a {@link WriteContext}
     * @param valueDerivationFunction Additional function handed to the binding implementation.
     * @param <OBJECT> Type of root
     * @param <T> Type of selected member
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, T> BidirectionalBinding<T> impl_bidiBindComputed(OBJECT root,
                                                                            Function<? super ReadContext<OBJECT>, T> computed,
                                                                            BiFunction<? super WriteContext<OBJECT>, T, Boolean> writer,
                                                                            TriFunction<ReadContext<OBJECT>, T, T, Boolean> valueDerivationFunction) {
        return new WriteBindingComputedImpl<>(root, computed::apply, writer::apply, valueDerivationFunction);
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to DataList member.
     *
     * @param root Root of data hierarchy
     * @param path Path to selected member
     * @param <OBJECT> Type of root
     * @param <V> Type of objects in selected dataList
     * @return Binding for Path
     */
    public static <OBJECT, V> DataListBinding<V> bindDataList(OBJECT root, String path) {
        // On an unset list, addValue with a non-negative index creates a one-element list through
        // setValue, whatever the index is. A negative index is rejected.
        return new DataListBindingPathImpl<>(root, path);
    }

    /**
     * Get bidirectional Binding for lambda expressions targeting to DataList member.
     *
     * @param root Root of data hierarchy
     * @param reader Lambda expression reading the DataList through a {@link ReadContext}
     * @param addValue Implementation of {@link DataListBinding#addValue(Object, int)}
     * @param removeValue Implementation of {@link DataListBinding#removeValue(int)}
     * @param <OBJECT> Type of root
     * @param <V> Type of objects in selected dataList
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, V> DataListBinding<V> bindComputedDataList(OBJECT root,
                                                                      Function<? super ReadContext<OBJECT>, DataList<V>> reader,
                                                                      TriFunction<WriteContext<OBJECT>, V, Integer, Boolean> addValue,
                                                                      BiFunction<WriteContext<OBJECT>, Integer, Boolean> removeValue) {
        // addValue receives the requested index unchanged. The default DataListBinding.addValue(V)
        // passes Integer.MAX_VALUE, so these functions must treat an index at or past the size as
        // "append". Exceptions thrown by addValue or removeValue are caught and reported as false.
        return new DataListBindingComputedImpl<>(root, reader::apply, addValue, removeValue);
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to DataSet member.
     *
     * @param root Root of data hierarchy
     * @param path Path to selected member
     * @param <OBJECT> Type of root
     * @param <V> Type of objects in selected DataSet (must implement {@link Identifiable})
     * @return Binding for Path
     */
    public static <OBJECT, V extends Identifiable> DataSetBinding<V> bindDataSet(OBJECT root, String path) {
        return new DataSetBindingPathImpl<>(root, path);
    }

    /**
     * Get bidirectional Binding for lambda expressions targeting to DataSet member.
     *
     * @param root Root of data hierarchy
     * @param reader Lambda expression reading the DataSet through a {@link ReadContext}
     * @param addValue Lambda expression adding a value at a {@link NewPosition}
     * @param removeValue Lambda expression removing a value
     * @param moveValue Lambda expression moving a value to a {@link NewPosition}
     * @param <OBJECT> Type of root
     * @param <V> Type of objects in selected DataSet (must implement {@link Identifiable})
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, V extends Identifiable> DataSetBinding<V> bindComputedDataSet(OBJECT root,
                                                                                         Function<ReadContext<OBJECT>, DataSet<V>> reader,
                                                                                         TriFunction<WriteContext<OBJECT>, V, NewPosition, Boolean> addValue,
                                                                                         BiFunction<WriteContext<OBJECT>, V, Boolean> removeValue,
                                                                                         TriFunction<WriteContext<OBJECT>, V, NewPosition, Boolean> moveValue) {
        // The position functions receive NewPosition objects rather than indices, so ordering is
        // decided by the DataSet.
        return new DataSetBindingComputedImpl<>(root, reader, addValue, removeValue, moveValue);
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to DataMap member.
     *
     * @param root Root of data hierarchy
     * @param path Path to selected member
     * @param <OBJECT> Type of root
     * @param <K> Type of objects used as Key for mapping
     * @param <V> Type of objects mapped to key
     * @return Binding for Path
     */
    public static <OBJECT, K, V> DataMapBinding<K, V> bindDataMap(OBJECT root, String path) {
        return new DataMapBindingPathImpl<>(root, path);
    }

    /**
     * Get bidirectional Binding for lambda expressions targeting to DataMap member.
     *
     * @param root Root of data hierarchy
     * @param reader Lambda expression reading the DataMap through a {@link ReadContext}
     * @param setKey Implementation of {@link DataMapBinding#setKey(Object, Object)}
     * @param clearKey Implementation of {@link DataMapBinding#clearKey(Object)}
     * @param <OBJECT> Type of root
     * @param <K> Type of objects used as Key for mapping
     * @param <V> Type of objects mapped to key
     * @return Binding for computed value of lambda expression
     */
    public static <OBJECT, K, V> DataMapBinding<K, V> bindComputedDataMap(OBJECT root,
                                                                          Function<ReadContext<OBJECT>, DataMap<K, V>> reader,
                                                                          TriFunction<WriteContext<OBJECT>, K, V, Boolean> setKey,
                                                                          BiFunction<WriteContext<OBJECT>, K, Boolean> clearKey) {
        // setKey and clearKey are handed to the computed map binding. Their Boolean result is the
        // success value reported to the caller.
        return new DataMapBindingComputedImpl<>(root, reader, setKey, clearKey);
    }
}
