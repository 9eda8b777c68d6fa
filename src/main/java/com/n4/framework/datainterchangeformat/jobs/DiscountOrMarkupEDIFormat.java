/*
 * Describes a single discount or markup as an optional Money amount, a Boolean saying whether that
 * amount is gross, and a name. These values move through a property-map constructor, strict and
 * loose comparison, and NFON output. Comparison and output both visit amount, gross flag and name
 * in that order and then defer to the inherited EDIFormat behaviour.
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
 * Discount or Markup
 *
 */
public class DiscountOrMarkupEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_ISGROSSAMOUNT = "isGrossAmount";
	protected static final String PROPERTY_NAME = "name";

	private static final long serialVersionUID = 20200512152826009L;


    /**
    * Amount
    * Gross or net amount depending upon whether this is a net or gross discount or markup
    */
    @NFON_READ
    private Money m_amount;

    /**
     * Is Gross Amount
     */
    @NFON_READ
    private Boolean m_isGrossAmount;

    /**
     * Name
     */
     @NFON_READ
     private String m_name;


    public DiscountOrMarkupEDIFormat(){
        super();

    }

    /**
     * The inherited constructor sees the full map before this one removes amount, isGrossAmount
     * and name. For instance {amount=m, name=N, extra=1} leaves m_amount as m, m_name as N and
     * m_isGrossAmount null, and reduces the map to {extra=1}. Absent or null values leave their
     * fields null, and a value of the wrong type throws ClassCastException.
     */
    public DiscountOrMarkupEDIFormat(final Map<String,Object> props){
        super(props);
        if(props.isEmpty()){
            return;
        }

        Object prop_amount = props.remove(PROPERTY_AMOUNT);
        if(prop_amount != null){
            m_amount = (Money) prop_amount;
        }

        Object prop_isGrossAmount = props.remove(PROPERTY_ISGROSSAMOUNT);
        if(prop_isGrossAmount != null){
            m_isGrossAmount = (Boolean) prop_isGrossAmount;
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
		// Instances of any subclass pass this check too; the two equality methods differ only in
		// the strict flag.
		if(o == null || !(o instanceof DiscountOrMarkupEDIFormat)){
            return false;
        }
        return attributesEquals((DiscountOrMarkupEDIFormat)o, true);
    }

	@Override
    public boolean looseEquals(final Object o){
        if(this==o){
			return true;
		}
		if(o == null || !(o instanceof DiscountOrMarkupEDIFormat)){
            return false;
        }
        return attributesEquals((DiscountOrMarkupEDIFormat)o, false);
	}

    /**
     * Returns false at the first of amount, gross flag and name that differs; the inherited fields
     * are compared only once all three agree.
     */
    protected boolean attributesEquals(DiscountOrMarkupEDIFormat bo, final boolean strict){


			if(!CompareHelper.strictOrLooseEquals(m_amount, bo.m_amount, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_isGrossAmount, bo.m_isGrossAmount, strict)){
				return false;
			}


			if(!CompareHelper.strictOrLooseEquals(m_name, bo.m_name, strict)){
				return false;
			}

        return super.attributesEquals(bo, strict);
	}





    public void setAmount(Money attr_value){
		m_amount = attr_value;
	}

    public Money getAmount(){
        return m_amount;
	}




    public void setIsGrossAmount(Boolean attr_value){
		m_isGrossAmount = attr_value;
	}

    public Boolean getIsGrossAmount(){
        return m_isGrossAmount;
	}




    public void setName(String attr_value){
		m_name = attr_value;
	}

    public String getName(){
        return m_name;
	}




    /**
     * Only non-null values are written, so an unset isGrossAmount is absent from the output rather
     * than written as false; the inherited properties follow last.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
        throws IOException
    {
		Money value_m_amount = m_amount;
		if(value_m_amount != null){
    		serializer.serializeValue(PROPERTY_AMOUNT, value_m_amount);
    	}


		Boolean value_m_isGrossAmount = m_isGrossAmount;
		if(value_m_isGrossAmount != null){
		    serializer.serializeValue(PROPERTY_ISGROSSAMOUNT,value_m_isGrossAmount);
		}


		String value_m_name = m_name;
		if(value_m_name != null){
		    serializer.serializeValue(PROPERTY_NAME,value_m_name);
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
        // Writes the type tag before any property; the tag is a fixed literal, not derived from
        // the runtime class.
        serializer.serializeValue("@type", "n4.datainterchangeformat.jobs.DiscountOrMarkupEDIFormat");
        this.serializeToNFON(serializer);
    }

}
