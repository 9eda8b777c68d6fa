/*
 * Abstract base shared by the page-data classes. It declares no fields and passes construction,
 * cloning, equality and serialization straight through to SimpleDataObject, so subclasses add
 * their sections and then call back here.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class PageData
        extends
          SimpleDataObject
        implements
          SupportsNFON
{

    private static final long serialVersionUID = 20200717112825293L;;

    public PageData() {
    }

    protected PageData(PageData source, int cloneMode) {
        super(source, cloneMode);
    }

    public PageData(Map<String, Object> keyValueMap) {
        super(keyValueMap);
    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        // Any PageData subclass passes this test, so two different page types can reach
        // attributesEquals here.
        if ((o == null)||(!(o instanceof PageData))) {
            return false;
        }
        PageData that = ((PageData) o);
        return attributesEquals(that, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)||(!(o instanceof PageData))) {
            return false;
        }
        PageData that = ((PageData) o);
        return attributesEquals(that, false);
    }

    /**
     * PageData adds no attributes, so the result is SimpleDataObject's comparison alone.
     */
    protected boolean attributesEquals(PageData that, boolean strict) {
        return super.attributesEquals(that, strict);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer)
            throws IOException
    {
        super.serializeToNFON(serializer);
    }

}
