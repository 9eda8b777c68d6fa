/*
 * Holds a markup string and an arbitrary params object as a processor response, with guarded
 * setters, strict or loose equality, cloning and NFON output. Values arrive through the setters,
 * the import map or a clone source. toNFON writes the type tag, then serializeToNFON writes
 * whichever fields are non-null, followed by the base class attributes. Only params goes through
 * clone copying and observation registration.
 */
package com.n4.framework.model.common.n4ml;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Processor response carrying markup and parameters.
 */
public class ContentProcessorResponse
extends AbstractProcessorResponse
implements SupportsNFON
{
    protected static final String PROPERTY_MARKUP = "markup";
    protected static final String PROPERTY_PARAMS = "params";
    
    public ContentProcessorResponse()
    {
        super();
    }

    protected ContentProcessorResponse(ContentProcessorResponse source, int cloneMode)
    {
        // Markup is a String and is assigned directly, while params goes through cloneCopy with
        // the same cloneMode and then through checkProperty.
        super(source,cloneMode);
        m_markup = source.m_markup;
        m_params = checkProperty(PROPERTY_PARAMS, null, N4Object.cloneCopy(source.m_params, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new ContentProcessorResponse(this,cloneMode);
    }

    public ContentProcessorResponse(Map<String,Object> importProperty)
    {
        super(importProperty);
        // The base constructor has already run, and an empty map at this point leaves both fields
        // null.
        if (importProperty.isEmpty())
        {
            return;
        }
        
        // check the properties from imported map
        Object rawObj = importProperty.remove(PROPERTY_MARKUP);
        // Each key is removed from the caller's map once read, and a null entry counts as absent.
        // A markup value that is not a String fails at the cast with ClassCastException.
        if (rawObj != null)
        {
            m_markup = checkProperty(PROPERTY_MARKUP,null,(String)rawObj);
        }
        rawObj = importProperty.remove(PROPERTY_PARAMS);
        if (rawObj != null)
        {
            m_params = checkProperty(PROPERTY_PARAMS,null,rawObj);
        }
    }
    
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null  && obj instanceof ContentProcessorResponse)
        {
            return attributesEquals((ContentProcessorResponse)obj, true);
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
        if (obj != null  && obj instanceof ContentProcessorResponse)
        {
            return attributesEquals((ContentProcessorResponse)obj, false);
        }
        return false;
    }

    /**
     * This overloads the base method rather than overriding it, and the first differing field
     * returns false before the base attributes are compared.
     */
    protected boolean attributesEquals(ContentProcessorResponse obj, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_markup, obj.m_markup, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_params, obj.m_params, strict))
        {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

   public void setMarkup(String markup)
    {
        checkImmutable();

        // The old value, the new value and a lambda that assigns the field are passed together, so
        // the field is written only through that lambda.
        checkAndSetChangedValue(PROPERTY_MARKUP, this.m_markup, markup, 
            value -> m_markup = value
        );
    }

   public String getMarkup()
    {
        return m_markup;
    }

    public void setParams(Object params)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PARAMS, this.m_params, params,
                value -> m_params = value
            );
    }

    public Object getParams()
    {
        return m_params;
    }

    @Override
    protected void observingChanged(boolean registerObserving)
    {
        checkForObserving(registerObserving, PROPERTY_PARAMS, m_params);
        super.observingChanged(registerObserving);
    }
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {
        String markup = m_markup;
        if (markup != null)
        {
            ser.serializeValue(PROPERTY_MARKUP, markup);
        }
        Object params = m_params;
        if (params != null)
        {
            ser.serializeValue(PROPERTY_PARAMS, params);
        }
        super.serializeToNFON(ser);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {   
        // The @type tag is written before any field, so it comes ahead of markup, params and the
        // base attributes in the output.
        ser.serializeValue("@type", "n4.model.common.n4ml.ContentProcessorResponse");
        serializeToNFON(ser);
    }

    @NFON_READ
    private Object m_params;
    @NFON_READ
    private String m_markup;
    
    private static final long serialVersionUID = 20170622175524356L;
}
