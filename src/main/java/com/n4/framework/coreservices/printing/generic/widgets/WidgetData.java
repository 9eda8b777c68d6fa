/*
 * Abstract base for printable widget data that carries an optional title. The map constructor
 * removes "title" after ValueObject has read the map, so a subclass constructor sees the map
 * without it. Equality and serialization handle the title and then defer to ValueObject. No
 * "@type" is written here; subclasses add it in their own toNFON before calling serializeToNFON.
 */
package com.n4.framework.coreservices.printing.generic.widgets;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class WidgetData extends ValueObject implements SupportsNFON {
    private static final long serialVersionUID = 20190621140723535L;

    protected static final String PROPERTY_TITLE = "title";

    @NFON_READ
    private String m_title;

    public WidgetData() {
    }

    public WidgetData(String title) {
        // A null title leaves the field null rather than storing an explicit null.
        if (title != null) this.m_title = title;
    }

    public WidgetData(Map<String, Object> data) {
        super(data);

        // An empty map leaves the title null.
        if (data.isEmpty()) {
            return;
        }

        Object tmp = data.remove(PROPERTY_TITLE);
        if (tmp != null) {
            this.m_title = (String) tmp;
        }
    }


    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // attributesEquals is resolved to the WidgetData overload here, so this comparison covers
        // the title and the parent's attributes.
        if (o instanceof WidgetData) {
            return attributesEquals((WidgetData) o, true);
        }
        return false;
    }

    public boolean looseEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof WidgetData) {
            return attributesEquals((WidgetData) o, false);
        }
        return false;
    }

    protected boolean attributesEquals(WidgetData o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_title, o.m_title, strict)) return false;
        return super.attributesEquals(o, strict);
    }

    public void setTitle(String title) {
        this.m_title = title;
    }

    public String getTitle() {
        return this.m_title;
    }

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // A null title is not written at all.
        if (this.m_title != null) serializer.serializeValue(PROPERTY_TITLE, this.m_title);
        super.serializeToNFON(serializer);
    }
}
