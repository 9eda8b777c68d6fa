/*
 * Defines the shared base for processor responses: the no-argument, clone-with-mode and map-import
 * constructors forward to SimpleDataObject, and the equality and NFON hooks defer to the
 * superclass. Subclasses compare their own fields first and then call attributesEquals here, so a
 * comparison runs from the most derived fields up toward the base.
 */
package com.n4.framework.model.common.n4ml;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Common base of all processor responses.
 */
public abstract class AbstractProcessorResponse extends SimpleDataObject
implements SupportsNFON
{
    public AbstractProcessorResponse()
    {
        super();
    }

    protected AbstractProcessorResponse(AbstractProcessorResponse source, int cloneMode)
    {
        super(source, cloneMode);
    }

    public AbstractProcessorResponse(Map<String,Object> importProperty)
    {
        super(importProperty);
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The strict and loose paths differ only in the flag passed on, and an instance of any
        // subclass passes this instanceof test.
        if (obj != null && obj instanceof AbstractProcessorResponse)
        {
            return attributesEquals((AbstractProcessorResponse)obj, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null && obj instanceof AbstractProcessorResponse)
        {
            return attributesEquals((AbstractProcessorResponse)obj, false);
        }
        return false;
    }

    protected boolean attributesEquals(AbstractProcessorResponse obj,
            boolean strict)
    {
        return super.attributesEquals(obj, strict);
    }
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {
        super.serializeToNFON(ser);
    }

    private static final long serialVersionUID = 20170223154954414L;
}
