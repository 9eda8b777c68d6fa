/*
 * Holds an optional name for an abstract EDI format type and carries it through map-based
 * construction, strict and loose comparison, and NFON output, each time handling the name before
 * handing over to the inherited EDIFormat behaviour.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class BaseAssemblySlipLineItemGroupEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	protected static final String PROPERTY_NAME = "name";

	private static final long serialVersionUID = 20191209163423625L;



    @NFON_READ
    private String m_name;


    public BaseAssemblySlipLineItemGroupEDIFormat(){
        super();

    }

    /**
     * Runs the inherited constructor on the same map first, then takes the name entry out of it,
     * so the caller's map is left holding only keys that neither constructor consumed; for example
     * {name=A, x=1} ends with m_name A and the map reduced to {x=1}. A missing or null value
     * leaves the name null, and a non-String value throws ClassCastException.
     */
    public BaseAssemblySlipLineItemGroupEDIFormat(final Map<String,Object> props){
        super(props);
        if(props.isEmpty()){
            return;
        }

        Object prop_name = props.remove(PROPERTY_NAME);
        if(prop_name != null){
            m_name = (String) prop_name;
        }
    }

	@Override
    public boolean strictEquals(final Object o){
		if(this==o){
			return true;
		}
		if(o == null || !(o instanceof BaseAssemblySlipLineItemGroupEDIFormat)){
            return false;
        }
        return attributesEquals((BaseAssemblySlipLineItemGroupEDIFormat)o, true);
    }

	@Override
    public boolean looseEquals(final Object o){
        if(this==o){
			return true;
		}
		if(o == null || !(o instanceof BaseAssemblySlipLineItemGroupEDIFormat)){
            return false;
        }
        return attributesEquals((BaseAssemblySlipLineItemGroupEDIFormat)o, false);
	}

    /**
     * Returns false at a name mismatch without reaching the inherited comparison; only a matching
     * name goes on to the inherited fields.
     */
    protected boolean attributesEquals(BaseAssemblySlipLineItemGroupEDIFormat bo, final boolean strict){


			if(!CompareHelper.strictOrLooseEquals(m_name, bo.m_name, strict)){
				return false;
			}

        return super.attributesEquals(bo, strict);
	}





    public void setName(String attr_value){
		m_name = attr_value;
	}

    public String getName(){
        return m_name;
	}




    /**
     * The name is written only when set, and the inherited properties always follow it.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
        throws IOException
    {
		String value_m_name = m_name;
		if(value_m_name != null){
		    serializer.serializeValue(PROPERTY_NAME,value_m_name);
		}






        super.serializeToNFON(serializer);
	}

}
