/*
 * Describes a redirect as a processor response through four optional values: a method string, an
 * arbitrary params object, a nullable remote flag and a target string. Each value can come from
 * its setter, the import map or a clone source. Equality compares them in the order method,
 * params, remote, target, and then the base attributes. serializeToNFON skips null values and
 * writes the rest in that same order, after toNFON has written the type tag. Only params is cloned
 * by mode and registered for observing, while the strings and the Boolean are copied directly.
 */
package com.n4.framework.model.common.n4ml;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Processor response describing a redirect: method, parameters, remote flag and target.
 */
public class RedirectProcessorResponse
extends AbstractProcessorResponse
implements SupportsNFON
{
    protected static final String PROPERTY_METHOD = "method";
    protected static final String PROPERTY_PARAMS = "params";
    protected static final String PROPERTY_REMOTE = "remote";
    protected static final String PROPERTY_TARGET = "target";
    
    public RedirectProcessorResponse()
    {
        super();
    }

    protected RedirectProcessorResponse(RedirectProcessorResponse source, int cloneMode)
    {
        super(source,cloneMode);
        // Strings and the Boolean are immutable and are assigned as is. Params alone passes
        // through cloneCopy with the given cloneMode and then through checkProperty.
        m_method = source.m_method;
        m_params = checkProperty(PROPERTY_PARAMS, null, N4Object.cloneCopy(source.m_params, cloneMode));
        m_remote = source.m_remote;
        m_target = source.m_target;
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new RedirectProcessorResponse(this,cloneMode );
    }

    public RedirectProcessorResponse(Map<String,Object> importProperty)
    {
        super(importProperty);
        // An empty map after the base constructor has run leaves all four fields null.
        if (importProperty.isEmpty())
        {
            return;
        }

        // check the properties from imported map
        Object rawObj = importProperty.remove(PROPERTY_METHOD);
        // Each known key is removed from the caller's map, and absent or null entries leave the
        // field null. A value of the wrong type, such as the string "true" for remote, fails at
        // the cast with ClassCastException.
        if (rawObj != null)
        {
            m_method = checkProperty(PROPERTY_METHOD,null,(String)rawObj);
        }
        rawObj = importProperty.remove(PROPERTY_PARAMS);
        if (rawObj != null)
        {
            m_params = checkProperty(PROPERTY_PARAMS,null,rawObj);
        }
        rawObj = importProperty.remove(PROPERTY_REMOTE);
        if (rawObj != null)
        {
            m_remote = checkProperty(PROPERTY_REMOTE,null,(Boolean)rawObj);
        }
        rawObj = importProperty.remove(PROPERTY_TARGET);
        if (rawObj != null)
        {
            m_target = checkProperty(PROPERTY_TARGET,null,(String)rawObj);
        }
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null && obj instanceof RedirectProcessorResponse)
        {
            return attributesEquals((RedirectProcessorResponse)obj, true);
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
        if (obj != null && obj instanceof RedirectProcessorResponse)
        {
            return attributesEquals((RedirectProcessorResponse)obj, false);
        }
        return false;
    }

    protected boolean attributesEquals(RedirectProcessorResponse obj,
            boolean strict)
    {
        // Comparison stops at the first differing field. For example, two responses with equal
        // method but different params return false without comparing remote, target or the base
        // attributes.
        if (!CompareHelper.strictOrLooseEquals(m_method, obj.m_method, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_params, obj.m_params, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_remote, obj.m_remote, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_target, obj.m_target, strict))
        {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    public void setMethod(String method)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_METHOD, this.m_method, method, 
            value -> m_method = value
        );
    }

    public String getMethod()
    {
        return m_method;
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

    /**
     * The remote flag is a Boolean, so null is a third state, neither true nor false, and it is
     * left out of the NFON output.
     */
    public void setRemote(Boolean remote)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_REMOTE, this.m_remote, remote, 
            value -> m_remote = value
        );
    }

    public Boolean getRemote()
    {
        return m_remote;
    }

    public void setTarget(String target)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TARGET, this.m_target, target, 
            value -> m_target = value
        );
    }

    public String getTarget()
    {
        return m_target;
    }
    
    @Override
    protected void observingChanged(boolean registerObserving)
    {
        // Only params is passed to checkForObserving, and the string and Boolean fields are not
        // registered.
        checkForObserving(registerObserving, PROPERTY_PARAMS, m_params);
        super.observingChanged(registerObserving);
    }
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {
        String method = m_method;
        if (method != null)
        {
            ser.serializeValue(PROPERTY_METHOD, method);
        }
        Object params = m_params;
        if (params != null)
        {
            ser.serializeValue(PROPERTY_PARAMS, params);
        }
        Boolean remote = m_remote;
        if (remote != null)
        {
            ser.serializeValue(PROPERTY_REMOTE, remote);
        }
        String target = m_target;
        if (target != null)
        {
            ser.serializeValue(PROPERTY_TARGET, target);
        }
        super.serializeToNFON(ser);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
    {   
        // Writing @type first places the type name ahead of method, params, remote, target and the
        // base attributes.
        ser.serializeValue("@type", "n4.model.common.n4ml.RedirectProcessorResponse");
        serializeToNFON(ser);
    }

    @NFON_READ
    private Object m_params;
    @NFON_READ
    private String m_method;
    @NFON_READ
    private String m_target;
    @NFON_READ
    private Boolean m_remote;
    private static final long serialVersionUID = 20170622175524358L;
}
