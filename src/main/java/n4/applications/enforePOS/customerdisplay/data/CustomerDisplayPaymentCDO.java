package n4.applications.enforePOS.customerdisplay.data;

import android.graphics.Bitmap;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.servicemessage.customerdisplay.PaymentType;
import com.n4.framework.util.CompareHelper;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;

/**
 * Class containing all the data for the payment view of the N4CustomerDisplay.
 */
public class CustomerDisplayPaymentCDO extends N4Object implements com.n4.framework.lang.Comparable
{
    /**
     * Fields are set only through the setters below, each of which hands the property name, the
     * old value and a lambda to checkAndSetChangedValue instead of assigning directly.
     */
    private static final long serialVersionUID = -7025654168002629773L;

    private CustomerDisplayPaymentMode m_paymentMode;
    private Money                      m_dueAmount;
    private Money                      m_totalDueAmount;
    private Money                      m_tipAmount;
    private Money                      m_cashBackAmount;
    private Money                      m_chargedAmount;
    private Money                      m_cashReceived;
    private Money                      m_requestedChange;
    private Bitmap                     m_qrCode;
    private PaymentType                m_paymentType;

    /**
     * Constructor. Constructs an empty CustomerDisplayPaymentCDO.
     */
    public CustomerDisplayPaymentCDO()
    {
        
    }

    /**
     * Protected constructor for cloning.
     */
    protected CustomerDisplayPaymentCDO(CustomerDisplayPaymentCDO orgCDO,
            int cloneID)
    {
        // The base state is cloned first with the clone id. Every field is then copied by hand, so
        // a field added to this class must also be added here or clones will lose it.
        super(orgCDO, cloneID);

        // These are reference assignments: the clone and the original share the same Money and
        // Bitmap instances.
        this.m_paymentMode = orgCDO.m_paymentMode;
        this.m_dueAmount = orgCDO.m_dueAmount;
        this.m_totalDueAmount = orgCDO.m_totalDueAmount;
        this.m_tipAmount = orgCDO.m_tipAmount;
        this.m_cashBackAmount = orgCDO.m_cashBackAmount;
        this.m_chargedAmount = orgCDO.m_chargedAmount;
        this.m_cashReceived = orgCDO.m_cashReceived;
        this.m_requestedChange = orgCDO.m_requestedChange;
        this.m_qrCode = orgCDO.m_qrCode;
        this.m_paymentType = orgCDO.m_paymentType;
    }

    /**
     * Sets the payment mode.
     * 
     * @param paymentMode the payment mode
     */
    public void setPaymentMode(CustomerDisplayPaymentMode paymentMode)
    {
        checkAndSetChangedValue("paymentMode", this.m_paymentMode,
                paymentMode, p -> this.m_paymentMode = p);
    }

    /**
     * Gets the payment mode.
     * 
     * @return Returns the payment mode
     */
    public CustomerDisplayPaymentMode getPaymentMode()
    {
        return this.m_paymentMode;
    }

    /**
     * Sets the due amount.
     * 
     * @param dueAmount the due amount
     */
    public void setDueAmount(Money dueAmount)
    {
        checkAndSetChangedValue("dueAmount", this.m_dueAmount, dueAmount,
                d -> this.m_dueAmount = d);
    }

    /**
     * Gets the due amount.
     * 
     * @return Returns the due amount
     */
    public Money getDueAmount()
    {
        return this.m_dueAmount;
    }

    /**
     * Sets the total due amount.
     * 
     * @param totalDueAmount the total due amount
     */
    public void setTotalDueAmount(Money totalDueAmount)
    {
        checkAndSetChangedValue("totalDueAmount", this.m_totalDueAmount,
                totalDueAmount, t -> this.m_totalDueAmount = t);
    }

    /**
     * Gets the total due amount.
     * 
     * @return Returns the total due amount
     */
    public Money getTotalDueAmount()
    {
        return this.m_totalDueAmount;
    }
    
    /**
     * Sets the tip amount.
     * 
     * @param tipAmount the tip amount
     */
    public void setTipAmount(Money tipAmount)
    {
        checkAndSetChangedValue("tipAmount", this.m_tipAmount, tipAmount,
                t -> this.m_tipAmount = t);
    }

    /**
     * Gets the tip amount.
     * 
     * @return Returns the tip amount
     */
    public Money getTipAmount()
    {
        return this.m_tipAmount;
    }
    
    /**
     * Sets the cash back amount.
     * 
     * @param cashBackAmount the cash back amount
     */
    public void setCashBackAmount(Money cashBackAmount)
    {
        checkAndSetChangedValue("cashBackAmount", this.m_cashBackAmount,
                cashBackAmount, c -> this.m_cashBackAmount = c);
    }

    /**
     * Gets the cash back amount.
     * 
     * @return Returns the cash back amount
     */
    public Money getCashBackAmount()
    {
        return this.m_cashBackAmount;
    }
    
    /**
     * Sets the charged amount.
     * 
     * @param chargedAmount the charged amount
     */
    public void setChargedAmount(Money chargedAmount)
    {
        checkAndSetChangedValue("chargeAmount", this.m_chargedAmount, 
                chargedAmount,c -> this.m_chargedAmount = c);
    }

    /**
     * Gets the charged amount.
     * 
     * @return Returns the charged amount
     */
    public Money getChargedAmount()
    {
        return this.m_chargedAmount;
    }
    
    /**
     * Sets the cash received.
     * 
     * @param cashReceived the cash received
     */
    public void setCashReceived(Money cashReceived)
    {
        checkAndSetChangedValue("cashReceived", this.m_cashReceived,
                cashReceived, c -> this.m_cashReceived = c);
    }

    /**
     * Gets the cash received.
     * 
     * @return Returns the cash received
     */
    public Money getCashReceived()
    {
        return this.m_cashReceived;
    }
    
    /**
     * Sets the requested change.
     * 
     * @param requestedChange the requested change
     */
    public void setRequestedChange(Money requestedChange)
    {
        checkAndSetChangedValue("requestedChange", this.m_requestedChange,
                requestedChange, r -> this.m_requestedChange = r);
    }

    /**
     * Gets the requested change.
     * 
     * @return Returns the requested change
     */
    public Money getRequestedChange()
    {
        return this.m_requestedChange;
    }

    /**
     * Sets the QR code.
     * 
     * @param qrCode the QR code bitmap
     */
    public void setQrCode(Bitmap qrCode)
    {
        checkAndSetChangedValue("qrCode", this.m_qrCode, qrCode,
                q -> this.m_qrCode = q);
    }

    /**
     * Gets the QR code.
     * 
     * @return Returns the qrCode
     */
    public Bitmap getQrCode()
    {
        return this.m_qrCode;
    }

    /**
     * Sets the payment type; CASH makes the receipt show the requested change.
     * 
     * @param paymentType the payment type
     */
    public void setPaymentType(PaymentType paymentType)
    {
        checkAndSetChangedValue("paymentType", this.m_paymentType,
                paymentType, p -> this.m_paymentType = p);
    }

    /**
     * Gets the payment type.
     * 
     * @return Returns the payment type, null while it is not known
     */
    public PaymentType getPaymentType()
    {
        return this.m_paymentType;
    }

    /**
     * Loose comparison: the same instance is always equal, and anything that is not a
     * CustomerDisplayPaymentCDO never is. Otherwise the attributes are compared in non-strict
     * mode.
     */
    @Override
    public boolean looseEquals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // instanceof is false for null, so a null argument returns false.
        if(!(obj instanceof CustomerDisplayPaymentCDO))
        {
            return false;
        }
        return attributesEquals((CustomerDisplayPaymentCDO) obj, false);
    }

    /**
     * Checks the attributes of the given CustomerDisplayPaymentCDO.
     * 
     * @param obj the CustomerDisplayPaymentCDO to check against
     * @param strict uses strict equals if set to true, loose equals otherwise
     * @return Returns true if all attributes are equal, false otherwise
     */
    protected boolean attributesEquals(CustomerDisplayPaymentCDO obj,
            boolean strict)
    {
        // Checks stop at the first mismatch. The payment mode is compared by reference, not with
        // equals.
        if(this.m_paymentMode != obj.m_paymentMode)
        {
            return false;
        }
        // The Money fields go through CompareHelper, which picks strict or loose equality from the
        // flag passed in.
        if(!CompareHelper.strictOrLooseEquals(this.m_dueAmount, obj.m_dueAmount,
                strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_totalDueAmount,
                obj.m_totalDueAmount, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_tipAmount, obj.m_tipAmount,
                strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_cashBackAmount,
                obj.m_cashBackAmount, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_chargedAmount,
                obj.m_chargedAmount, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_cashReceived,
                obj.m_cashReceived, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(this.m_requestedChange,
                obj.m_requestedChange, strict))
        {
            return false;
        }
        // The bitmap is compared by reference, so two bitmaps with the same pixels still count as
        // different.
        if(this.m_qrCode != obj.m_qrCode)
        {
            return false;
        }
        if(this.m_paymentType == null ? obj.m_paymentType != null
                : !this.m_paymentType.equals(obj.m_paymentType))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns a new instance built by the protected copy constructor with the given clone id.
     */
    @Override
    protected N4Object _createClone(int aID)
    {
        return new CustomerDisplayPaymentCDO(this, aID);
    }
}
