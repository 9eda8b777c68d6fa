/*
 * Carries a discount's five optional values, two Money amounts, two Boolean flags and a name, into
 * and out of NFON form. The map constructor pulls the values out of a property map. The equality
 * methods compare them field by field in a fixed order before the inherited ones. toNFON writes a
 * type tag, then every value that is set, then the inherited properties. All five fields are
 * nullable, and an unset one is simply left out of the output.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Discount Format
 *
 */
public class DiscountEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
	protected static final String PROPERTY_GROSSDISCOUNT = "grossDiscount";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_NETDISCOUNT = "netDiscount";
	protected static final String PROPERTY_SELECTED = "selected";

	private static final long serialVersionUID = 20190611184920527L;


    /**
     * Compoundable
     */
    @NFON_READ
    private Boolean m_compoundable;

    /**
    * Gross Discount
    */
    @NFON_READ
    private Money m_grossDiscount;

    /**
     * Name
     */
     @NFON_READ
     private String m_name;

     /**
     * Net Discount
     */
     @NFON_READ
     private Money m_netDiscount;

     /**
     * Selected
     */
     @NFON_READ
     private Boolean m_selected;


    public DiscountEDIFormat(){
        super();

    }

    /**
     * Removes each known key from the caller's map after the inherited constructor has run on it,
     * so the map ends up holding only keys that no constructor in the chain claimed. An empty map
     * returns early and leaves every field null. A present key with a null value leaves that one
     * field null, while a value of the wrong type fails the cast with ClassCastException.
     */
    public DiscountEDIFormat(final Map<String,Object> props){
        super(props);
        if(props.isEmpty()){
            return;
        }

        Object prop_compoundable = props.remove(PROPERTY_COMPOUNDABLE);
        if(prop_compoundable != null){
            m_compoundable = (Boolean) prop_compoundable;
        }

        Object prop_grossDiscount = props.remove(PROPERTY_GROSSDISCOUNT);
        if(prop_grossDiscount != null){
            m_grossDiscount = (Money) prop_grossDiscount;
        }

        Object prop_name = props.remove(PROPERTY_NAME);
        if(prop_name != null){
            m_name = (String) prop_name;
        }

        Object prop_netDiscount = props.remove(PROPERTY_NETDISCOUNT);
        if(prop_netDiscount != null){
            m_netDiscount = (Money) prop_netDiscount;
        }

        Object prop_selected = props.remove(PROPERTY_SELECTED);
        if(prop_selected != null){
            m_selected = (Boolean) prop_selected;
        }
    }

	@Override
    public boolean strictEquals(final Object o){
		if(this==o){
			return true;
		}
		// Any DiscountEDIFormat, including a subclass instance, passes this check; strictEquals
		// and looseEquals differ only in the flag they hand to attributesEquals.
		if(o == null || !(o instanceof DiscountEDIFormat)){
            return false;
        }
        return attributesEquals((DiscountEDIFormat)o, true);
    }

	@Override
    public boolean looseEquals(final Object o){
        if(this==o){
			return true;
		}
		if(o == null || !(o instanceof DiscountEDIFormat)){
            return false;
        }
        return attributesEquals((DiscountEDIFormat)o, false);
	}

    /**
     * Compares compoundable, gross discount, name, net discount and selected in that order and
     * stops at the first difference, so two discounts whose compoundable flags differ return false
     * before any Money is compared. Only when all five agree does the inherited comparison decide.
     */
    protected boolean attributesEquals(DiscountEDIFormat bo, final boolean strict){


			if(!CompareHelper.strictOrLooseEquals(m_compoundable, bo.m_compoundable, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_grossDiscount, bo.m_grossDiscount, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_name, bo.m_name, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_netDiscount, bo.m_netDiscount, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_selected, bo.m_selected, strict)){
				return false;
			}

        return super.attributesEquals(bo, strict);
	}





    public void setCompoundable(Boolean attr_value){
		m_compoundable = attr_value;
	}

    public Boolean getCompoundable(){
        return m_compoundable;
	}




    public void setGrossDiscount(Money attr_value){
		m_grossDiscount = attr_value;
	}

    public Money getGrossDiscount(){
        return m_grossDiscount;
	}




    public void setName(String attr_value){
		m_name = attr_value;
	}

    public String getName(){
        return m_name;
	}




    public void setNetDiscount(Money attr_value){
		m_netDiscount = attr_value;
	}

    public Money getNetDiscount(){
        return m_netDiscount;
	}




    public void setSelected(Boolean attr_value){
		m_selected = attr_value;
	}

    public Boolean getSelected(){
        return m_selected;
	}




    /**
     * Each field is read once into a local, so the null test and the write see the same value. A
     * null field produces no entry at all. Properties of this class are written before the
     * inherited ones because super.serializeToNFON runs last.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
        throws IOException
    {
		Boolean value_m_compoundable = m_compoundable;
		if(value_m_compoundable != null){
		    serializer.serializeValue(PROPERTY_COMPOUNDABLE,value_m_compoundable);
		}


		Money value_m_grossDiscount = m_grossDiscount;
		if(value_m_grossDiscount != null){
    		serializer.serializeValue(PROPERTY_GROSSDISCOUNT, value_m_grossDiscount);
    	}


		String value_m_name = m_name;
		if(value_m_name != null){
		    serializer.serializeValue(PROPERTY_NAME,value_m_name);
		}


		Money value_m_netDiscount = m_netDiscount;
		if(value_m_netDiscount != null){
    		serializer.serializeValue(PROPERTY_NETDISCOUNT, value_m_netDiscount);
    	}


		Boolean value_m_selected = m_selected;
		if(value_m_selected != null){
		    serializer.serializeValue(PROPERTY_SELECTED,value_m_selected);
		}


        super.serializeToNFON(serializer);
	}


    /**
     * Write this value out in NFON format.
     */
    @Override
    public void toNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        // The @type entry is written first, ahead of every property, and its name is a fixed
        // literal, so it stays the same even for a subclass that does not override toNFON.
        serializer.serializeValue("@type", "n4.datainterchangeformat.jobs.DiscountEDIFormat");
        this.serializeToNFON(serializer);
    }

}
