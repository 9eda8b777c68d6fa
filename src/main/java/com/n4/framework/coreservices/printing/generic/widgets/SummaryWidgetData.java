/*
 * Holds a summary widget for printing: a title handled by WidgetData plus a list of
 * SummaryWidgetItemData rows. The list field is final and every constructor gives it a list, so
 * getItems never returns null and callers change rows through that same list. The map constructor
 * lets the parent take "title" first, then takes "items". Equality compares the items, strictly or
 * loosely, before the parent's title check. Output is "@type", then items, then the parent's
 * fields.
 */
package com.n4.framework.coreservices.printing.generic.widgets;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SummaryWidgetData extends WidgetData implements SupportsNFON {
    private static final long serialVersionUID = 20190621140723528L;

    private final void _setupPropertyDefaults() {
    }

    protected static final String PROPERTY_ITEMS = "items";

    @NFON_READ
    private final DataList<SummaryWidgetItemData> m_items;

    public SummaryWidgetData() {
        _setupPropertyDefaults();
        this.m_items = new DataList<>();
    }

    public SummaryWidgetData(DataList<SummaryWidgetItemData> items, String title) {
        super(title);
        _setupPropertyDefaults();
        this.m_items = new DataList<>();
        if (items != null) {
            // Rows are pushed into this object's own new list instead of keeping the caller's list
            // reference; a null items argument leaves the list empty.
            this.m_items.pushAll(items);
        }
    }

    public SummaryWidgetData(String title) {
        super(title);
        _setupPropertyDefaults();
        this.m_items = new DataList<>();
    }

    public SummaryWidgetData(Map<String, Object> data) {
        // super(data) runs first and removes "title", so a map holding only a title is empty by
        // the check below and takes the default branch.
        super(data);

        if (data.isEmpty()) {
            _setupPropertyDefaults();
            this.m_items = new DataList<>();
            return;
        }

        // Removing the entry takes it out of the caller's map; the cast is unchecked, so a value
        // that is not a DataList throws ClassCastException here.
        Object tmp = data.remove(PROPERTY_ITEMS);
        this.m_items = tmp != null ? (DataList<SummaryWidgetItemData>) tmp : new DataList<>();
    }


    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof SummaryWidgetData) {
            return attributesEquals((SummaryWidgetData) o, true);
        }
        return false;
    }

    public boolean looseEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof SummaryWidgetData) {
            return attributesEquals((SummaryWidgetData) o, false);
        }
        return false;
    }

    protected boolean attributesEquals(SummaryWidgetData o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_items, o.m_items, strict)) return false;
        return super.attributesEquals(o, strict);
    }

    public DataList<SummaryWidgetItemData> getItems() {
        return this.m_items;
    }

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue(PROPERTY_ITEMS, this.m_items);
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.coreservices.printing.generic.widgets.SummaryWidgetData");
        serializeToNFON(serializer);
    }
}
