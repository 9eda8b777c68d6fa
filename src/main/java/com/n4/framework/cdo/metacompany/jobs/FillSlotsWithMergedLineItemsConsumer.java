/*
 * Adapts ReceiptEDIConverter.fillSlotsWithMergedLineItems to a raw Consumer. The format, set,
 * function, both flags and the DataList are fixed at construction, and each accepted element is
 * cast to Group and passed as the last argument.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.query.Group;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

public final class FillSlotsWithMergedLineItemsConsumer implements Consumer
{
    private final ReceiptEDIConverter converter;
    private final OrderEDIFormat format;
    private final Set set;
    private final Function function;
    private final boolean flag;
    private final boolean secondFlag;
    private final DataList list;

    public FillSlotsWithMergedLineItemsConsumer(ReceiptEDIConverter converter, OrderEDIFormat format, Set set,
                                                Function function, boolean flag, boolean secondFlag, DataList list) {
        this.converter = converter;
        this.format = format;
        this.set = set;
        this.function = function;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Every call gets the same set, function and list instances. An element that is not a
        // Group throws ClassCastException before the converter runs.
        converter.fillSlotsWithMergedLineItems(format, set, function, flag, secondFlag, list, (Group) obj);
    }
}
