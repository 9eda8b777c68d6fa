package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;

import java.math.BigDecimal;
import java.util.Iterator;

public class BindingsHelper {
    /**
     * Dividing by 100 always terminates, so BigDecimal.divide without a MathContext cannot throw
     * here. For example, 12.5 reads as 0.125, and writing 0.125 stores 12.500.
     */
    private static BigDecimal PERCENT_DIVISOR = BigDecimal.valueOf(100);

    /**
     * Get bidirectional Binding for PathSelector targeting to DataSet member
     * carrying {@link com.n4.framework.lang.Identifiable Identifiable} data.<br/>
     * <b>ATTENTION: Generated List is based on current data state and needs new creation if changed.</b>
     *
     * @param root Root of data hierarchy
     * @param path Path to DataSet
     */
    public static <ROOT, T extends Identifiable> DataListBinding<T> dataSet2DataListBinding(ROOT root, String path) {
        return dataSet2DataListBinding(root, path, null);
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to DataSet member
     * carrying {@link com.n4.framework.lang.Identifiable Identifiable} data.<br/>
     * <b>ATTENTION: Generated List is based on current data state and needs new creation if changed.</b>
     *
     * @param root Root of data hierarchy
     * @param path Path to DataSet
     * @param moreDependingPaths even more members of the binding to register for change detection to fire events after creation of List.
     */
    public static <ROOT, T extends Identifiable> DataListBinding<T> dataSet2DataListBinding(ROOT root, String path, String[] moreDependingPaths) {
        return Bindings.bindComputedDataList(root,
                (context) -> {
                    // These values are discarded. Reading them only registers the paths for change
                    // detection on this computed binding.
                    if (moreDependingPaths != null) {
                        for (String otherPath : moreDependingPaths) {
                            context.get(otherPath);
                        }
                    }

                    //noinspection unchecked
                    DataSet<T> dataSet = (DataSet<T>) context.get(path);
                    return new DataList<>(dataSet);
                },
                (context, value, index) -> {
                    //noinspection unchecked
                    DataSet<T> dataSet = (DataSet<T>) context.get(path);
                    // An index at or past the size appends, which covers the Integer.MAX_VALUE
                    // default.
                    if (index >= dataSet.size()) return dataSet.add(value);
                    if (index == 0) return dataSet.add(value, new NewPosition(PositionType.AT_START));

                    // The loop steps index times and inserts after the item reached. For example,
                    // index 2 stops on the second item, so the new item lands at position 2.
                    Iterator<T> it = dataSet.iterator();
                    T item;
                    do {
                        item = it.next();
                        index--;
                    } while (index > 0);

                    NewPosition position = new NewPosition(PositionType.AFTER);
                    position.setRefID(item.getID());
                    return dataSet.add(value, position);
                },
                (context, index) -> {
                    //noinspection unchecked
                    DataSet<T> dataSet = (DataSet<T>) context.get(path);
                    // Walks to the item at the given position. An index past the end deletes
                    // nothing and returns false.
                    for (T item : dataSet) {
                        if (index == 0) return dataSet.delete(item);
                        index--;
                    }
                    return false;
                });
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to DataEnumSet member.<br/>
     * <b>ATTENTION: Generated List is based on current data state and needs new creation if changed.</b>
     *
     * @param root Root of data hierarchy
     * @param path Path to DataEnumSet
     */
    public static <ROOT, T extends Enum<T>> DataListBinding<T> dataEnumSet2DataListBinding(ROOT root, String path) {
        return Bindings.bindComputedDataList(root,
                (context) -> {
                    DataEnumSet<T> dataEnumSet = (DataEnumSet<T>) context.get(path);
                    if (dataEnumSet != null) {
                        return new DataList<>(dataEnumSet);
                    } else {
                        return new DataList<>();
                    }
                },
                (context, value, index) -> {
                    // The index is ignored. The element's place is decided by the enum set itself.
                    DataEnumSet<T> dataEnumSet = (DataEnumSet<T>) context.get(path);
                    if (dataEnumSet == null) {
                        // A missing set is created holding just the new value and written back
                        // through the context.
                        dataEnumSet = new DataEnumSet<>(value);
                        context.set(path, dataEnumSet);
                        return true;
                    } else {
                        dataEnumSet.add(value);
                        return true;
                    }
                },
                (context, index) -> {
                    DataEnumSet<T> dataEnumSet = (DataEnumSet<T>) context.get(path);
                    if (dataEnumSet != null) {
                        for (T item : dataEnumSet) {
                            if (index == 0) return dataEnumSet.delete(item);
                            index--;
                        }
                        return false;
                    }
                    // With no set there is nothing to remove, and this counts as success.
                    return true;
                });
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to DateTime member.
     * Reads the local date of the DateTime, writes dates converted by {@link DateTime#fromLocalDate}.
     *
     * @param root Root of data hierarchy
     * @param path Path to DateTime member
     */
    public static <ROOT> BidirectionalBinding<Date> dateTime2DateBinding(ROOT root, String path) {
        return Bindings.bidiBindComputed(root,
                (context) -> {DateTime dateTime = (DateTime) context.get(path);
                            if (dateTime == null) return null;
                            return dateTime.getLocalDate();
                        },
                (context, value) -> {
                            // Null clears the member instead of converting.
                            context.set(path, value != null ?DateTime.fromLocalDate(value) : null);
                            return true;
                        });
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to FixedPoint6 member.
     *
     * @param root Root of data hierarchy
     * @param path Path to FixedPoint6 member
     * @param asPercentage Read values factored to 100th.
     */
    public static <ROOT> BidirectionalBinding<BigDecimal> fixedPoint62BigDecimalBinding(ROOT root, String path, boolean asPercentage) {
        return Bindings.bidiBindComputed(root,
                (context) -> {
                    FixedPoint6 fixedPoint6 = (FixedPoint6) context.get(path);
                    if (fixedPoint6 == null) return null;
                    BigDecimal bigDecimal = fixedPoint6.toBigDecimal();
                    if (asPercentage) return bigDecimal.divide(PERCENT_DIVISOR);
                    return bigDecimal;
                },
                (context, value) -> {
                            if (value != null && asPercentage) {
                                value = value.multiply(PERCENT_DIVISOR);
                            }
                            context.set(path, value != null ? FixedPoint6.fromBigDecimal(value) : null);
                            return true;
                        });
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to long member.
     *
     * @param root Root of data hierarchy
     * @param path Path to long member
     */
    public static <ROOT> BidirectionalBinding<BigDecimal> long2BigDecimalBinding (ROOT root, String path) {
        return Bindings.bidiBindComputed(root,
                (context) -> {
                    Long longValue = (Long) context.get(path);
                    // The conversion is exact: every long fits a BigDecimal.
                    return longValue != null ? BigDecimal.valueOf(longValue) : null;
                },
                (context, value) -> {
                    // longValue() drops any fraction, so 2.7 is stored as 2.
                    return context.set(path, value != null ? Long.valueOf(value.longValue()) : null);
                });
    }

    /**
     * Get bidirectional Binding for PathSelector targeting to long member.
     * Read integer long member as quantity time.
     *
     * @param root Root of data hierarchy
     * @param path Path to long member
     */
    public static <ROOT> BidirectionalBinding<Quantity<UnitOfTime>> long2QuantityTimeBinding(ROOT root, String path) {
        return Bindings.bidiBindComputed(root,
                (context) -> {
                    Long longValue = (Long) context.get(path);
                    if (longValue == null) return null;

                    // Whole hours are shown as hours: 120 reads as 2 HOURS and 90 as 90 MINUTES.
                    // Zero also reads as 0 HOURS.
                    if (0 == ((longValue % 60))) {
                        return new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromLong((longValue / 60)));
                    }

                    return new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromLong(longValue));
                },
                (context, value) -> {
                    // Stored in minutes whatever unit is entered, so 1.5 HOURS is written as 90.
                    return context.set(path, value != null ? Long.valueOf(value.convertTo(UnitOfTime.MINUTES).getValue().toLong()) : null);
                });
    }
}
