/*
 * Adapts ReceiptEDIConverter.fillSlotsWithIncomeItems to a raw Consumer. The converter, the four
 * maps, the flag and the DataList are fixed at construction, and each accepted element supplies
 * the final ProcessingSlotStatusInformation argument.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;

import java.util.Map;
import java.util.function.Consumer;

public final class FillSlotsWithIncomeItemsConsumer implements Consumer
{
    private final ReceiptEDIConverter converter;
    private final Map slotsByKey;
    private final Map slotsByNumber;
    private final Map itemsByKey;
    private final Map itemsByNumber;
    private final boolean flag;
    private final DataList list;

    public FillSlotsWithIncomeItemsConsumer(ReceiptEDIConverter converter, Map slotsByKey, Map slotsByNumber, Map itemsByKey, Map itemsByNumber, boolean flag, DataList list) {
        this.converter = converter;
        this.slotsByKey = slotsByKey;
        this.slotsByNumber = slotsByNumber;
        this.itemsByKey = itemsByKey;
        this.itemsByNumber = itemsByNumber;
        this.flag = flag;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Every call gets the same map and list instances, so a consumer run over many elements
        // shares that state across all of them. An element that is not a
        // ProcessingSlotStatusInformation throws ClassCastException before the converter is
        // reached.
        converter.fillSlotsWithIncomeItems(slotsByKey, slotsByNumber, itemsByKey, itemsByNumber, flag, list, (ProcessingSlotStatusInformation) obj);
    }
}
