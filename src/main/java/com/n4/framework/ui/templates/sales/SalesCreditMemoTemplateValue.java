/*
 * Carries the fields of a sales credit memo for a template: eleven text properties and three Money
 * amounts, all of them optional. Values come in through the four-argument constructor, the
 * setters, or an NFON map whose entries the map constructor removes as it reads them. They go out
 * through toNFON, which writes an "@type" marker, then every non-null property, then whatever
 * TemplateValue adds. Cloning runs through _createClone and the protected copy constructor. The
 * keys, the fields, the copy constructor, the map constructor and the write order are parallel
 * lists, so a new property needs an entry in each of them or it will be lost on cloning or on a
 * round trip.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesCreditMemoTemplateValue extends TemplateValue implements SupportsNFON, Serializable  {

    /**
     * Keys that tie each field to its NFON entry; the same constants are used for reading in the
     * map constructor and for writing in serializeToNFON, so renaming one breaks round trips of
     * data written under the old key.
     */
    protected static final String PROPERTY_CREDITMEMODATE = "creditMemoDate";
	protected static final String PROPERTY_CREDITMEMONUMBER = "creditMemoNumber";
	protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
	protected static final String PROPERTY_CUSTOMERNAME = "customerName";
	protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
	protected static final String PROPERTY_INVOICEAMOUNT = "invoiceAmount";
	protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	protected static final String PROPERTY_MERCHANTNAME = "merchantName";
	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
	protected static final String PROPERTY_REFUNDINFO = "refundInfo";
	protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
	protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
	protected static final String PROPERTY_VARIANTID = "variantID";


	/**
	 * Java serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 20171221104928704L;


	@NFON_READ
	private String m_creditMemoDate;

	@NFON_READ
	private String m_creditMemoNumber;

	@NFON_READ
	private String m_customerCompanyName;

	@NFON_READ
	private String m_customerName;

	@NFON_READ
	private String m_invoiceAddress;

	/**
	 * The three Money fields are read from the map by a cast, so the map must already hold Money
	 * objects under their keys rather than numbers or strings.
	 */
	@NFON_READ
	private Money m_invoiceAmount;

	@NFON_READ
	private String m_invoiceNumber;

	@NFON_READ
	private String m_lineItems;

	@NFON_READ
	private String m_merchantName;

	@NFON_READ
	private Money m_paidAmount;

	@NFON_READ
	private String m_refundInfo;

	@NFON_READ
	private String m_staffMemberName;

	@NFON_READ
	private Money m_unpaidAmount;

	@NFON_READ
	private String m_variantID;


		/**
		 * Leaves all fourteen properties null; serializeToNFON then writes only what the setters
		 * have filled in.
		 */
		public SalesCreditMemoTemplateValue() {
	}

	/**
	 * Only four of the fourteen properties can be set here; the other ten, including all three
	 * amounts, stay null until their setters run.
	 */
	public SalesCreditMemoTemplateValue(String creditMemoDate, String lineItems, String refundInfo, String variantID) {

    	// A null argument skips checkProperty and leaves its field null; a non-null one is passed
    	// with the field's current value, which is still null in a fresh instance.
    	if (creditMemoDate!=null) {
    		this.m_creditMemoDate = checkProperty(PROPERTY_CREDITMEMODATE, this.m_creditMemoDate, creditMemoDate);
		}

    	if (lineItems!=null) {
    		this.m_lineItems = checkProperty(PROPERTY_LINEITEMS, this.m_lineItems, lineItems);
		}

    	if (refundInfo!=null) {
    		this.m_refundInfo = checkProperty(PROPERTY_REFUNDINFO, this.m_refundInfo, refundInfo);
		}

    	if (variantID!=null) {
    		this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
		}
	}


    /**
 	 * Copy constructor used for cloning; all properties are copied shallowly.
 	 * @param src the instance to copy
 	 * @param copyId the clone mode passed on to the super class
 	 */
    protected SalesCreditMemoTemplateValue(SalesCreditMemoTemplateValue src, int copyId) {
		// The base part is copied first; then every field, including the three Money amounts, is
		// assigned by reference, so the clone and src hold the same Money instances.
		super(src, copyId);

		this.m_creditMemoDate = src.m_creditMemoDate;
		this.m_creditMemoNumber = src.m_creditMemoNumber;
		this.m_customerCompanyName = src.m_customerCompanyName;
		this.m_customerName = src.m_customerName;
		this.m_invoiceAddress = src.m_invoiceAddress;
		this.m_invoiceAmount = src.m_invoiceAmount;
		this.m_invoiceNumber = src.m_invoiceNumber;
		this.m_lineItems = src.m_lineItems;
		this.m_merchantName = src.m_merchantName;
		this.m_paidAmount = src.m_paidAmount;
		this.m_refundInfo = src.m_refundInfo;
		this.m_staffMemberName = src.m_staffMemberName;
		this.m_unpaidAmount = src.m_unpaidAmount;
		this.m_variantID = src.m_variantID;

	}

    /**
     * super runs before the empty check, so the base class sees the map even when this class reads
     * nothing from it; each key below is removed as it is read, so afterwards the map holds none
     * of these fourteen keys.
     */
    public SalesCreditMemoTemplateValue(Map<String, Object> nfonMap) {
    	super(nfonMap);

        // An empty map has nothing to read, so every field stays null.
        if (nfonMap.isEmpty()) {
            return;
        }

		// A missing key and an explicit null value both leave the field null, while a value of the
		// wrong type makes the cast throw ClassCastException.
		Object creditMemoDate = nfonMap.remove(PROPERTY_CREDITMEMODATE);
		if (creditMemoDate!=null) {
			this.m_creditMemoDate = (String)creditMemoDate;
		}

		Object creditMemoNumber = nfonMap.remove(PROPERTY_CREDITMEMONUMBER);
		if (creditMemoNumber!=null) {
			this.m_creditMemoNumber = (String)creditMemoNumber;
		}

		Object customerCompanyName = nfonMap.remove(PROPERTY_CUSTOMERCOMPANYNAME);
		if (customerCompanyName!=null) {
			this.m_customerCompanyName = (String)customerCompanyName;
		}

		Object customerName = nfonMap.remove(PROPERTY_CUSTOMERNAME);
		if (customerName!=null) {
			this.m_customerName = (String)customerName;
		}

		Object invoiceAddress = nfonMap.remove(PROPERTY_INVOICEADDRESS);
		if (invoiceAddress!=null) {
			this.m_invoiceAddress = (String)invoiceAddress;
		}

		// The cast to Money throws ClassCastException for any other type, for example a plain
		// number, and construction then fails partway through.
		Object invoiceAmount = nfonMap.remove(PROPERTY_INVOICEAMOUNT);
		if (invoiceAmount!=null) {
			this.m_invoiceAmount = (Money)invoiceAmount;
		}

		Object invoiceNumber = nfonMap.remove(PROPERTY_INVOICENUMBER);
		if (invoiceNumber!=null) {
			this.m_invoiceNumber = (String)invoiceNumber;
		}

		Object lineItems = nfonMap.remove(PROPERTY_LINEITEMS);
		if (lineItems!=null) {
			this.m_lineItems = (String)lineItems;
		}

		Object merchantName = nfonMap.remove(PROPERTY_MERCHANTNAME);
		if (merchantName!=null) {
			this.m_merchantName = (String)merchantName;
		}

		Object paidAmount = nfonMap.remove(PROPERTY_PAIDAMOUNT);
		if (paidAmount!=null) {
			this.m_paidAmount = (Money)paidAmount;
		}

		Object refundInfo = nfonMap.remove(PROPERTY_REFUNDINFO);
		if (refundInfo!=null) {
			this.m_refundInfo = (String)refundInfo;
		}

		Object staffMemberName = nfonMap.remove(PROPERTY_STAFFMEMBERNAME);
		if (staffMemberName!=null) {
			this.m_staffMemberName = (String)staffMemberName;
		}

		Object unpaidAmount = nfonMap.remove(PROPERTY_UNPAIDAMOUNT);
		if (unpaidAmount!=null) {
			this.m_unpaidAmount = (Money)unpaidAmount;
		}

		Object variantID = nfonMap.remove(PROPERTY_VARIANTID);
		if (variantID!=null) {
			this.m_variantID = (String)variantID;
		}


    }

	public void setCreditMemoDate(String creditMemoDate) {
    	// The field is assigned only when strictOrLooseEquals reports the stored and new values as
    	// different; every setter in this class uses the same guard.
    	if (!CompareHelper.strictOrLooseEquals(this.m_creditMemoDate, creditMemoDate, true)) {
    		this.m_creditMemoDate = creditMemoDate;
		}
	}

	public String getCreditMemoDate() {
        return this.m_creditMemoDate;
    }

	public void setCreditMemoNumber(String creditMemoNumber) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_creditMemoNumber, creditMemoNumber, true)) {
    		this.m_creditMemoNumber = creditMemoNumber;
		}
	}

	public String getCreditMemoNumber() {
        return this.m_creditMemoNumber;
    }

	public void setCustomerCompanyName(String customerCompanyName) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_customerCompanyName, customerCompanyName, true)) {
    		this.m_customerCompanyName = customerCompanyName;
		}
	}

	public String getCustomerCompanyName() {
        return this.m_customerCompanyName;
    }

	public void setCustomerName(String customerName) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_customerName, customerName, true)) {
    		this.m_customerName = customerName;
		}
	}

	public String getCustomerName() {
        return this.m_customerName;
    }

	public void setInvoiceAddress(String invoiceAddress) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_invoiceAddress, invoiceAddress, true)) {
    		this.m_invoiceAddress = invoiceAddress;
		}
	}

	public String getInvoiceAddress() {
        return this.m_invoiceAddress;
    }

	public void setInvoiceAmount(Money invoiceAmount) {
    	// For Money the same comparison decides; when it reports the two as equal, the stored
    	// instance is kept and the new object is not stored.
    	if (!CompareHelper.strictOrLooseEquals(this.m_invoiceAmount, invoiceAmount, true)) {
    		this.m_invoiceAmount = invoiceAmount;
		}
	}

	public Money getInvoiceAmount() {
        return this.m_invoiceAmount;
    }

	public void setInvoiceNumber(String invoiceNumber) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_invoiceNumber, invoiceNumber, true)) {
    		this.m_invoiceNumber = invoiceNumber;
		}
	}

	public String getInvoiceNumber() {
        return this.m_invoiceNumber;
    }

	public void setLineItems(String lineItems) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_lineItems, lineItems, true)) {
    		this.m_lineItems = lineItems;
		}
	}

	public String getLineItems() {
        return this.m_lineItems;
    }

	public void setMerchantName(String merchantName) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_merchantName, merchantName, true)) {
    		this.m_merchantName = merchantName;
		}
	}

	public String getMerchantName() {
        return this.m_merchantName;
    }

	public void setPaidAmount(Money paidAmount) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, paidAmount, true)) {
    		this.m_paidAmount = paidAmount;
		}
	}

	public Money getPaidAmount() {
        return this.m_paidAmount;
    }

	public void setRefundInfo(String refundInfo) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_refundInfo, refundInfo, true)) {
    		this.m_refundInfo = refundInfo;
		}
	}

	public String getRefundInfo() {
        return this.m_refundInfo;
    }

	public void setStaffMemberName(String staffMemberName) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_staffMemberName, staffMemberName, true)) {
    		this.m_staffMemberName = staffMemberName;
		}
	}

	public String getStaffMemberName() {
        return this.m_staffMemberName;
    }

	public void setUnpaidAmount(Money unpaidAmount) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_unpaidAmount, unpaidAmount, true)) {
    		this.m_unpaidAmount = unpaidAmount;
		}
	}

	public Money getUnpaidAmount() {
        return this.m_unpaidAmount;
    }

	public void setVariantID(String variantID) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_variantID, variantID, true)) {
    		this.m_variantID = variantID;
		}
	}

	public String getVariantID() {
        return this.m_variantID;
    }



	@Override
	protected N4Object _createClone(int clone_mode) {
		// Passes the clone mode on to the copy constructor, which forwards it to TemplateValue.
		return new SalesCreditMemoTemplateValue(this, clone_mode);
	}

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

		// A null property is left out instead of being written as null, which matches the map
		// constructor treating an absent key as null; properties go out in this fixed order, ahead
		// of the super class's output.
		if ( this.m_creditMemoDate!=null ) {
			serializer.serializeValue(PROPERTY_CREDITMEMODATE, this.m_creditMemoDate);
		}

		if ( this.m_creditMemoNumber!=null ) {
			serializer.serializeValue(PROPERTY_CREDITMEMONUMBER, this.m_creditMemoNumber);
		}

		if ( this.m_customerCompanyName!=null ) {
			serializer.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, this.m_customerCompanyName);
		}

		if ( this.m_customerName!=null ) {
			serializer.serializeValue(PROPERTY_CUSTOMERNAME, this.m_customerName);
		}

		if ( this.m_invoiceAddress!=null ) {
			serializer.serializeValue(PROPERTY_INVOICEADDRESS, this.m_invoiceAddress);
		}

		// Money values are handed to the serializer as objects, so their written form is decided
		// by NFONSerializerAPI and not by this class.
		if ( this.m_invoiceAmount!=null ) {
			serializer.serializeValue(PROPERTY_INVOICEAMOUNT, this.m_invoiceAmount);
		}

		if ( this.m_invoiceNumber!=null ) {
			serializer.serializeValue(PROPERTY_INVOICENUMBER, this.m_invoiceNumber);
		}

		if ( this.m_lineItems!=null ) {
			serializer.serializeValue(PROPERTY_LINEITEMS, this.m_lineItems);
		}

		if ( this.m_merchantName!=null ) {
			serializer.serializeValue(PROPERTY_MERCHANTNAME, this.m_merchantName);
		}

		if ( this.m_paidAmount!=null ) {
			serializer.serializeValue(PROPERTY_PAIDAMOUNT, this.m_paidAmount);
		}

		if ( this.m_refundInfo!=null ) {
			serializer.serializeValue(PROPERTY_REFUNDINFO, this.m_refundInfo);
		}

		if ( this.m_staffMemberName!=null ) {
			serializer.serializeValue(PROPERTY_STAFFMEMBERNAME, this.m_staffMemberName);
		}

		if ( this.m_unpaidAmount!=null ) {
			serializer.serializeValue(PROPERTY_UNPAIDAMOUNT, this.m_unpaidAmount);
		}

		if ( this.m_variantID!=null ) {
			serializer.serializeValue(PROPERTY_VARIANTID, this.m_variantID);
		}


    	// delegate to super
    	super.serializeToNFON(serializer);
    }



    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type marker is written first, ahead of every property, and names the NFON type of
		// this value.
		serializer.serializeValue("@type", "n4.ui.templates.sales.SalesCreditMemoTemplateValue");

		// serialize the properties
	    serializeToNFON(serializer);
    }

}
