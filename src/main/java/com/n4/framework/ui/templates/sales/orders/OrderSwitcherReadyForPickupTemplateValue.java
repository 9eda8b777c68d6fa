/*
 * Holds eleven optional display values for a 'ready for pickup' order switcher element, ten of
 * them strings and one a Money amount, and writes them out in NFON form. An instance can start
 * empty, from five initial values, from a property map or as a clone of another instance. The
 * PROPERTY_ constants are the keys shared by the map constructor and serializeToNFON, so a map
 * shaped like the serialized output fills the same fields. Every field may be null, and the
 * serializer leaves a null field out.
 */
package com.n4.framework.ui.templates.sales.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value used for OrderSwitcher 'ready for pickup' elements.
 */
public class OrderSwitcherReadyForPickupTemplateValue  extends TemplateValue implements SupportsNFON, Serializable{

	
	/** serialVersionUID */
	private static final long serialVersionUID = 20200115160429788L;

	/**
	 * Each PROPERTY_ key is both the map key read by the map constructor and the name written by
	 * serializeToNFON. Renaming one on only one side breaks the round trip: for example,
	 * "pickupTime" written out but looked up under another name would leave m_pickupTime null when
	 * the data is read back.
	 */
	protected static final String PROPERTY_GOODSOUTNUMBER = "goodsOutNumber";
	@NFON_READ
    private String m_goodsOutNumber;
	
	protected static final String PROPERTY_PICKUPTIME = "pickupTime";
	@NFON_READ
    private String m_pickupTime;
	
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	@NFON_READ
    private String m_lineItems;
	
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
	@NFON_READ
    private Money m_totalAmount;
	
	protected static final String PROPERTY_CUSTOMERNAME = "customerName";
	@NFON_READ
    private String m_customerName;
	
	protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
	@NFON_READ
    private String m_salesChannelName;
	
	protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
	@NFON_READ
    private String m_staffMemberName;
	
	protected static final String PROPERTY_DEVICENAME = "deviceName";
	@NFON_READ
    private String m_deviceName;
	
	protected static final String PROPERTY_SALESORDERNUMBER = "salesOrderNumber";
	@NFON_READ
    private String m_salesOrderNumber;
	
	protected static final String PROPERTY_SALESORDERDATEANDTIME = "salesOrderDateAndTime";
	@NFON_READ
    private String m_salesOrderDateAndTime;
	
	protected static final String PROPERTY_PAGERNUMBERORPICKUPCODE = "pagerNumberOrPickupCode";
	@NFON_READ
    private String m_pagerNumberOrPickupCode;


    /**
     * Leaves every field null. Until a setter is called, serializeToNFON writes nothing of its own
     * and only the superclass output follows.
     */
    public OrderSwitcherReadyForPickupTemplateValue() {
        // empty.
    }

 
    /**
     * Convenience constructor for providing initial values
     * 
     */
    public OrderSwitcherReadyForPickupTemplateValue(String goodsOutNumber, String lineItems, String pickupTime, String salesChannelName, Money totalAmount) {
        // Fills five of the eleven fields and leaves customer, staff, device, order number, order
        // date and pager or pickup code null. Note that lineItems comes before pickupTime in the
        // argument list. Both are Strings, so swapped arguments still compile. Null arguments are
        // skipped. Since the fields are still null at this point, checkProperty always gets null
        // as the old value, and its result becomes the field.
        if (goodsOutNumber != null) {
            this.m_goodsOutNumber = checkProperty(PROPERTY_GOODSOUTNUMBER, this.m_goodsOutNumber, goodsOutNumber);
        }
        if (lineItems != null) {
            this.m_lineItems = checkProperty(PROPERTY_LINEITEMS, this.m_lineItems, lineItems);
        }
        if (pickupTime != null) {
            this.m_pickupTime = checkProperty(PROPERTY_PICKUPTIME, this.m_pickupTime, pickupTime);
        }
        if (salesChannelName != null) {
            this.m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, this.m_salesChannelName, salesChannelName);
        }
        if (totalAmount != null) {
            this.m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, this.m_totalAmount, totalAmount);
        }
    }

    /**
     * The superclass gets cloneDepth, but this class ignores it and assigns every field directly.
     * The Money field copies only the reference, so the clone and its source point to one Money
     * instance. A new field must be added here too, or clones will lose it.
     */
    protected OrderSwitcherReadyForPickupTemplateValue(final OrderSwitcherReadyForPickupTemplateValue source, final int cloneDepth) {
        super (source, cloneDepth);
        // clone primitive and immutable data

        m_goodsOutNumber=source.m_goodsOutNumber;
        m_lineItems=source.m_lineItems;
        m_pickupTime=source.m_pickupTime;
        m_salesChannelName=source.m_salesChannelName;
        m_staffMemberName=source.m_staffMemberName;
        m_deviceName=source.m_deviceName;
        m_salesOrderNumber=source.m_salesOrderNumber;
        m_salesOrderDateAndTime=source.m_salesOrderDateAndTime;
        m_pagerNumberOrPickupCode=source.m_pagerNumberOrPickupCode;
        m_totalAmount=source.m_totalAmount;
        m_customerName=source.m_customerName;
    }

    /**
     * super runs first, and only then does this class read its own eleven keys. Each key that is
     * found is removed from the caller's map, so on return the map holds only the keys that
     * neither class consumed. A missing key or a null value leaves the field null.
     */
    public OrderSwitcherReadyForPickupTemplateValue(Map<String, Object> properties) {
        super (properties);
        // When the superclass leaves the map empty there is nothing to read, so all eleven fields
        // stay null.
        if (properties.isEmpty()) {
            return;
        }
        // Using remove rather than get marks the key as consumed. Callers that inspect the map
        // afterwards can then treat what is left as unrecognized.
        Object property = properties.remove(PROPERTY_GOODSOUTNUMBER);
        if (property != null) {
            this.m_goodsOutNumber = (String) property;
        }
        property = properties.remove(PROPERTY_PICKUPTIME);
        if (property != null) {
            this.m_pickupTime = (String) property;
        }
        property = properties.remove(PROPERTY_LINEITEMS);
        if (property != null) {
            this.m_lineItems = (String) property;
        }
        property = properties.remove(PROPERTY_SALESCHANNELNAME);
        if (property != null) {
            this.m_salesChannelName = (String) property;
        }
        property = properties.remove(PROPERTY_TOTALAMOUNT);
        if (property != null) {
            // This cast and the String casts above throw ClassCastException if the map holds a
            // value of another type under the key. The fields set before that point keep their
            // values.
            this.m_totalAmount = (Money) property;
        }
        property = properties.remove(PROPERTY_CUSTOMERNAME);
        if (property != null) {
            this.m_customerName = (String) property;
        }
        property = properties.remove(PROPERTY_STAFFMEMBERNAME);
        if (property != null) {
            this.m_staffMemberName = (String) property;
        }
        property = properties.remove(PROPERTY_DEVICENAME);
        if (property != null) {
            this.m_deviceName = (String) property;
        }
        property = properties.remove(PROPERTY_SALESORDERNUMBER);
        if (property != null) {
            this.m_salesOrderNumber = (String) property;
        }
        property = properties.remove(PROPERTY_SALESORDERDATEANDTIME);
        if (property != null) {
            this.m_salesOrderDateAndTime = (String) property;
        }
        property = properties.remove(PROPERTY_PAGERNUMBERORPICKUPCODE);
        if (property != null) {
            this.m_pagerNumberOrPickupCode = (String) property;
        }
    }

 
    // Setters and getters
    public void setCustomerName(final String customerName) {
        // All the setters follow this pattern. When CompareHelper.strictOrLooseEquals reports the
        // old and new values equal, the method returns and the field keeps its current object.
        // Otherwise the new value, null included, replaces it. Unlike the convenience constructor,
        // these setters do not go through checkProperty.
        final String old = this.m_customerName;
        if (CompareHelper.strictOrLooseEquals(old, customerName, true)) {
            return;
        }
        this.m_customerName = customerName;
    }
    public String getCustomerName() {
        return m_customerName;
    }
    
    public void setDeviceName(final String deviceName) {
        final String old = this.m_deviceName;
        if (CompareHelper.strictOrLooseEquals(old, deviceName, true)) {
            return;
        }
        this.m_deviceName = deviceName;
    }
    public String getDeviceName() {
        return m_deviceName;
    }

    public void setGoodsOutNumber(final String goodsOutNumber) {
        final String old = this.m_goodsOutNumber;
        if (CompareHelper.strictOrLooseEquals(old, goodsOutNumber, true)) {
            return;
        }
        this.m_goodsOutNumber = goodsOutNumber;
    }
    public String getGoodsOutNumber() {
        return m_goodsOutNumber;
    }
    
    public void setLineItems(final String lineItems) {
        final String old = this.m_lineItems;
        if (CompareHelper.strictOrLooseEquals(old, lineItems, true)) {
            return;
        }
        this.m_lineItems = lineItems;
    }
    public String getLineItems() {
        return m_lineItems;
    }
    
    public void setPagerNumberOrPickupCode(final String pagerNumberOrPickupCode) {
        final String old = this.m_pagerNumberOrPickupCode;
        if (CompareHelper.strictOrLooseEquals(old, pagerNumberOrPickupCode, true)) {
            return;
        }
        this.m_pagerNumberOrPickupCode = pagerNumberOrPickupCode;
    }
    public String getPagerNumberOrPickupCode() {
        return m_pagerNumberOrPickupCode;
    }

    public void setPickupTime(final String pickupTime) {
        final String old = this.m_pickupTime;
        if (CompareHelper.strictOrLooseEquals(old, pickupTime, true)) {
            return;
        }
        this.m_pickupTime = pickupTime;
    }
    public String getPickupTime() {
        return m_pickupTime;
    }
   
    public void setSalesChannelName(final String salesChannelName) {
        final String old = this.m_salesChannelName;
        if (CompareHelper.strictOrLooseEquals(old, salesChannelName, true)) {
            return;
        }
        this.m_salesChannelName = salesChannelName;
    }
    public String getSalesChannelName() {
        return m_salesChannelName;
    }
    
    public void setSalesOrderDateAndTime(final String salesOrderDateAndTime) {
        final String old = this.m_salesOrderDateAndTime;
        if (CompareHelper.strictOrLooseEquals(old, salesOrderDateAndTime, true)) {
            return;
        }
        this.m_salesOrderDateAndTime = salesOrderDateAndTime;
    }
    public String getSalesOrderDateAndTime() {
        return m_salesOrderDateAndTime;
    }
    
    public void setSalesOrderNumber(final String salesOrderNumber) {
        final String old = this.m_salesOrderNumber;
        if (CompareHelper.strictOrLooseEquals(old, salesOrderNumber, true)) {
            return;
        }
        this.m_salesOrderNumber = salesOrderNumber;
    }
    public String getSalesOrderNumber() {
        return m_salesOrderNumber;
    }

    public void setStaffMemberName(final String staffMemberName) {
        final String old = this.m_staffMemberName;
        if (CompareHelper.strictOrLooseEquals(old, staffMemberName, true)) {
            return;
        }
        this.m_staffMemberName = staffMemberName;
    }
    public String getStaffMemberName() {
        return m_staffMemberName;
    }
  
    public void setTotalAmount(final Money totalAmount) {
        final Money old = this.m_totalAmount;
        // The Money comparison goes through the same helper as the string setters. A new Money
        // that the helper reports equal therefore leaves the existing instance in place rather
        // than replacing the reference.
        if (CompareHelper.strictOrLooseEquals(old, totalAmount, true)) {
            return;
        }
        this.m_totalAmount = totalAmount;
    }
    public Money getTotalAmount() {
        return m_totalAmount;
    }


    // Interface overrides TemplateValue
    @Override
    protected N4Object _createClone(final int cloneDepth) {
        // Delegates to the protected copy constructor. That constructor passes cloneDepth up to
        // the superclass and copies this class's fields by reference.
        return new OrderSwitcherReadyForPickupTemplateValue(this, cloneDepth);
    }

    /**
     * Writes one entry per non-null field, with the key from the matching PROPERTY_ constant, in
     * alphabetical key order from customerName to totalAmount. A null field is skipped entirely
     * rather than written as null. Reading the output back through the map constructor therefore
     * leaves that field null again.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
        {
            final String fieldValue = m_customerName;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_CUSTOMERNAME, fieldValue);
            }
        }
        {
            final String fieldValue = m_deviceName;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_DEVICENAME, fieldValue);
            }
        }
        {
            final String fieldValue = m_goodsOutNumber;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_GOODSOUTNUMBER, fieldValue);
            }
        }
        {
            final String fieldValue = m_lineItems;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_LINEITEMS, fieldValue);
            }
        }
        {
            final String fieldValue = m_pagerNumberOrPickupCode;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_PAGERNUMBERORPICKUPCODE, fieldValue);
            }
        }
        {
            final String fieldValue = m_pickupTime;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_PICKUPTIME, fieldValue);
            }
        }
        {
            final String fieldValue = m_salesChannelName;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_SALESCHANNELNAME, fieldValue);
            }
        }
        {
            final String fieldValue = m_salesOrderDateAndTime;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_SALESORDERDATEANDTIME, fieldValue);
            }
        }
        {
            final String fieldValue = m_salesOrderNumber;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_SALESORDERNUMBER, fieldValue);
            }
        }
        {
            final String fieldValue = m_staffMemberName;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_STAFFMEMBERNAME, fieldValue);
            }
        }
        {
            // The only non-String field, so it goes through the Money overload of serializeValue
            // with the Money object itself.
            final Money fieldValue = m_totalAmount;
            if (fieldValue != null) {
                api.serializeValue(PROPERTY_TOTALAMOUNT, fieldValue);
            }
        }
        // The superclass entries are written after all of this class's entries, so in the output
        // this class's fields come first.
        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException {
        // The "@type" entry must be written before serializeToNFON so that the type name leads the
        // field entries. The type string is fixed here and is not derived from getClass().
        // Subclasses that rely on this method therefore also report this type.
        api.serializeValue("@type", "n4.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValue");
        serializeToNFON(api);
    }
}
