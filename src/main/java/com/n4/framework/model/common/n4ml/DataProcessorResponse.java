/*
 * Wraps a single arbitrary data object as a processor response, with import from a property map,
 * cloning by mode, strict or loose comparison and NFON output. The data value is copied through
 * cloneCopy, passed to checkForObserving when observing changes, and serialized only when it is
 * non-null. In the output it follows the @type tag written by toNFON and comes before the base
 * class attributes.
 */
package com.n4.framework.model.common.n4ml;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Processor response carrying a data object.
 */
public class DataProcessorResponse
extends AbstractProcessorResponse
implements SupportsNFON
{

    protected static final String PROPERTY_DATA = "data";
    
    public DataProcessorResponse()
    {
        super();
    }

    protected DataProcessorResponse(DataProcessorResponse source, int cloneMode)
    {
        super(source,cloneMode);
        // Data can be any object, so it goes through cloneCopy with the caller's cloneMode and
        // then through checkProperty, rather than being assigned directly.
        m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(source.m_data,cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new DataProcessorResponse(this,cloneMode);
    }

    public DataProcessorResponse(Map<String,Object> importProperty)
    {
        super(importProperty);
        if (importProperty.isEmpty())
        {
            return;
        }

        // check the properties from imported map
        Object rawObj = importProperty.remove(PROPERTY_DATA);
        // The data key is removed from the passed map once it is read. A null entry leaves m_data
        // unset, and a non-null value of any type is accepted without a cast.
        if (rawObj != null)
        {
            m_data = checkProperty(PROPERTY_DATA,null,rawObj);
        }
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null && obj instanceof DataProcessorResponse)
        {
            return attributesEquals((DataProcessorResponse)obj, true);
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
        if (obj != null && obj instanceof DataProcessorResponse)
        {
            return attributesEquals((DataProcessorResponse)obj, false);
        }
        return false;
    }

    /**
     * Data is compared before the inherited attributes, so a data mismatch returns false without
     * consulting the base class.
     */
    protected boolean attributesEquals(DataProcessorResponse obj, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_data, obj.m_data, strict))
        {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }
    
    public void setData(Object data)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATA, this.m_data, data,
                value -> m_data = value
            );
    }

    public Object getData()
    {
        return m_data;
    }

    @Override
    protected void observingChanged(boolean registerObserving)
    {
        // The flag and the current data value go to checkForObserving before the base class
        // handles its own observing.
        checkForObserving(registerObserving, PROPERTY_DATA, m_data);
        super.observingChanged(registerObserving);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {
        Object value;
        value = m_data;
        if (value != null)
        {
            ser.serializeValue(PROPERTY_DATA, value);
        }
        super.serializeToNFON(ser);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {
        ser.serializeValue("@type", "n4.model.common.n4ml.DataProcessorResponse");
        serializeToNFON(ser);
    }

    @NFON_READ
    private Object m_data;

    private static final long serialVersionUID = 20170622175524357L;
}
