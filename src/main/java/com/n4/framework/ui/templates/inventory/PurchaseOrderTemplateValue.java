/*
 * Holds purchase-order template data as fifteen properties on top of TemplateValue: fourteen
 * strings and one Money amount. Instances can start empty, from three key values, as a copy of
 * another instance for cloning, or from a property map whose matching entries are consumed. Each
 * setter assigns only when CompareHelper.strictOrLooseEquals reports a difference, and each getter
 * returns its field directly. toNFON writes a type tag and then calls serializeToNFON, which emits
 * every non-null field under its property key before handing over to the superclass.
 */
package com.n4.framework.ui.templates.inventory;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.Serializable;

@Deprecated
public class PurchaseOrderTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Java serialization checks this value, so changing it makes previously serialized instances
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20191014182224799L;

	/**
	 * These keys repeat the literal strings used in the map constructor and in serializeToNFON,
	 * which do not reference the constants, so a key change must be made in all three places.
	 */
	protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
	protected static final String PROPERTY_DELIVERYDATE = "deliveryDate";
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	protected static final String PROPERTY_MERCHANTNAME = "merchantName";
	protected static final String PROPERTY_POAMOUNT = "poAmount";
	protected static final String PROPERTY_PODATE = "poDate";
	protected static final String PROPERTY_POLASTSAVEDDATE = "poLastSavedDate";
	protected static final String PROPERTY_PONUMBER = "poNumber";
	protected static final String PROPERTY_POPROCESSINGSTATUS = "poProcessingStatus";
	protected static final String PROPERTY_PURCHASERNAME = "purchaserName";
	protected static final String PROPERTY_REFERENCEDRFQNUMBER = "referencedRFQNumber";
	protected static final String PROPERTY_SUPPLIERADDRESS = "supplierAddress";
	protected static final String PROPERTY_SUPPLIERCOMPANYNAME = "supplierCompanyName";
	protected static final String PROPERTY_SUPPLIERNAME = "supplierName";
	protected static final String PROPERTY_VARIANTID = "variantID";

	/**
	 * Every field starts as null and stays null until a constructor or setter assigns it, and
	 * serializeToNFON skips any field that is still null.
	 */
	@NFON_READ
	private String m_deliveryAddress;
	@NFON_READ
	private String m_deliveryDate;
	@NFON_READ
	private String m_lineItems;
	@NFON_READ
	private String m_merchantName;
	@NFON_READ
	private Money m_poAmount;
	@NFON_READ
	private String m_poDate;
	@NFON_READ
	private String m_poLastSavedDate;
	@NFON_READ
	private String m_poNumber;
	@NFON_READ
	private String m_poProcessingStatus;
	@NFON_READ
	private String m_purchaserName;
	@NFON_READ
	private String m_referencedRFQNumber;
	@NFON_READ
	private String m_supplierAddress;
	@NFON_READ
	private String m_supplierCompanyName;
	@NFON_READ
	private String m_supplierName;
	@NFON_READ
	private String m_variantID;

	public PurchaseOrderTemplateValue()
	{
		super();
	}

	/**
	 * Each non-null argument is passed to the inherited checkProperty along with the current field
	 * value, which is still null at this point, and the result is stored. A null argument leaves
	 * its field null.
	 */
	public PurchaseOrderTemplateValue(final String lineItems,
			final Money poAmount, final String variantID)
	{
		super();
		if( lineItems != null )
			this.m_lineItems = checkProperty("lineItems", this.m_lineItems,
					lineItems);
		if( poAmount != null )
			this.m_poAmount = checkProperty("poAmount", this.m_poAmount,
					poAmount);
		if( variantID != null )
			this.m_variantID = checkProperty("variantID",
					this.m_variantID, variantID);

	}

	/**
	 * Fields are assigned by reference, so the clone and the original share the same Money object.
	 * A new field must be copied here as well, or clones will silently lose it.
	 */
	protected PurchaseOrderTemplateValue(
			final PurchaseOrderTemplateValue original, final int cloneIndex)
	{
		super(original, cloneIndex);
		this.m_deliveryAddress = original.m_deliveryAddress;
		this.m_deliveryDate = original.m_deliveryDate;
		this.m_lineItems = original.m_lineItems;
		this.m_merchantName = original.m_merchantName;
		this.m_poAmount = original.m_poAmount;
		this.m_poDate = original.m_poDate;
		this.m_poLastSavedDate = original.m_poLastSavedDate;
		this.m_poNumber = original.m_poNumber;
		this.m_poProcessingStatus = original.m_poProcessingStatus;
		this.m_purchaserName = original.m_purchaserName;
		this.m_referencedRFQNumber = original.m_referencedRFQNumber;
		this.m_supplierAddress = original.m_supplierAddress;
		this.m_supplierCompanyName = original.m_supplierCompanyName;
		this.m_supplierName = original.m_supplierName;
		this.m_variantID = original.m_variantID;
	}

	/**
	 * The map goes to the superclass first, and then each key this class knows is removed from it,
	 * so the caller's map is changed. For example, {poNumber: "PO-1", poAmount: null} sets
	 * m_poNumber to "PO-1", leaves m_poAmount null, and ends with both entries gone.
	 */
	public PurchaseOrderTemplateValue(
			final java.util.Map<String, Object> properties)
	{
		super(properties);

		// An empty map has nothing to consume, so all fields stay null.
		if( properties.isEmpty() )
			return;

		// A key mapped to null is treated the same as a missing key, and a value of the wrong type
		// throws ClassCastException at the cast.
		Object value = properties.remove("deliveryAddress");
		if( value != null )
			this.m_deliveryAddress = (String)value;

		value = properties.remove("deliveryDate");
		if( value != null )
			this.m_deliveryDate = (String)value;

		value = properties.remove("lineItems");
		if( value != null )
			this.m_lineItems = (String)value;

		value = properties.remove("merchantName");
		if( value != null )
			this.m_merchantName = (String)value;

		// This is the only entry cast to Money rather than String.
		value = properties.remove("poAmount");
		if( value != null )
			this.m_poAmount = (Money)value;

		value = properties.remove("poDate");
		if( value != null )
			this.m_poDate = (String)value;

		value = properties.remove("poLastSavedDate");
		if( value != null )
			this.m_poLastSavedDate = (String)value;

		value = properties.remove("poNumber");
		if( value != null )
			this.m_poNumber = (String)value;

		value = properties.remove("poProcessingStatus");
		if( value != null )
			this.m_poProcessingStatus = (String)value;

		value = (Object)properties.remove("purchaserName");
		if( value != null )
			this.m_purchaserName = (String)value;

		value = properties.remove("referencedRFQNumber");
		if( value != null )
			this.m_referencedRFQNumber = (String)value;

		value = properties.remove("supplierAddress");
		if( value != null )
			this.m_supplierAddress = (String)value;

		value = properties.remove("supplierCompanyName");
		if( value != null )
			this.m_supplierCompanyName = (String)value;

		value = properties.remove("supplierName");
		if( value != null )
			this.m_supplierName = (String)value;

		value = properties.remove("variantID");
		if( value != null )
			this.m_variantID = (String)value;
	}

	/**
	 * When the incoming value compares equal, the stored object is kept, so a value that matches
	 * only loosely does not replace the existing one.
	 */
	public void setDeliveryAddress(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_deliveryAddress, value,
				true) )
			this.m_deliveryAddress = value;
	}

	public String getDeliveryAddress()
	{
		return this.m_deliveryAddress;
	}

	public void setDeliveryDate(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_deliveryDate, value, true) )
			this.m_deliveryDate = value;
	}

	public String getDeliveryDate()
	{
		return this.m_deliveryDate;
	}

	public void setLineItems(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_lineItems, value, true) )
			this.m_lineItems = value;
	}

	public String getLineItems()
	{
		return this.m_lineItems;
	}

	public void setMerchantName(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_merchantName, value, true) )
			this.m_merchantName = value;
	}

	public String getMerchantName()
	{
		return this.m_merchantName;
	}

	/**
	 * The same comparison applies to Money, so an amount that compares equal to the stored one
	 * leaves the original Money instance in place.
	 */
	public void setPoAmount(final Money value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_poAmount, value, true) )
			this.m_poAmount = value;
	}

	public Money getPoAmount()
	{
		return this.m_poAmount;
	}

	public void setPoDate(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_poDate, value, true) )
			this.m_poDate = value;
	}

	public String getPoDate()
	{
		return this.m_poDate;
	}

	public void setPoLastSavedDate(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_poLastSavedDate, value,
				true) )
			this.m_poLastSavedDate = value;
	}

	public String getPoLastSavedDate()
	{
		return this.m_poLastSavedDate;
	}

	public void setPoNumber(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_poNumber, value, true) )
			this.m_poNumber = value;
	}

	public String getPoNumber()
	{
		return this.m_poNumber;
	}

	public void setPoProcessingStatus(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_poProcessingStatus, value,
				true) )
			this.m_poProcessingStatus = value;
	}

	public String getPoProcessingStatus()
	{
		return this.m_poProcessingStatus;
	}

	/**
	 * The cast is a no-op because value is already a String, and the guard follows the same
	 * pattern as the other setters.
	 */
	public void setPurchaserName(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_purchaserName, value, true) )
			this.m_purchaserName = (String)value;
	}

	public String getPurchaserName()
	{
		return this.m_purchaserName;
	}

	public void setReferencedRFQNumber(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_referencedRFQNumber, value,
				true) )
			this.m_referencedRFQNumber = value;
	}

	public String getReferencedRFQNumber()
	{
		return this.m_referencedRFQNumber;
	}

	public void setSupplierAddress(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_supplierAddress, value,
				true) )
			this.m_supplierAddress = value;
	}

	public String getSupplierAddress()
	{
		return this.m_supplierAddress;
	}

	public void setSupplierCompanyName(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_supplierCompanyName, value,
				true) )
			this.m_supplierCompanyName = value;
	}

	public String getSupplierCompanyName()
	{
		return this.m_supplierCompanyName;
	}

	public void setSupplierName(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_supplierName, value, true) )
			this.m_supplierName = value;
	}

	public String getSupplierName()
	{
		return this.m_supplierName;
	}

	public void setVariantID(final String value)
	{
		if( !CompareHelper.strictOrLooseEquals(this.m_variantID, value, true) )
			this.m_variantID = value;
	}

	public String getVariantID()
	{
		return this.m_variantID;
	}

	/**
	 * Cloning goes through the copy constructor, which passes cloneIndex on to the superclass's
	 * copy constructor.
	 */
	@Override
	protected N4Object _createClone(final int cloneIndex)
	{
		return new PurchaseOrderTemplateValue(this, cloneIndex);
	}

	/**
	 * Null fields are left out of the output entirely rather than written as nulls, so a reader
	 * sees them as absent. The properties are written in this fixed order.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws java.io.IOException
	{
		if( this.m_deliveryAddress != null )
			serializer.serializeValue("deliveryAddress", this.m_deliveryAddress);
		if( this.m_deliveryDate != null )
			serializer.serializeValue("deliveryDate", this.m_deliveryDate);
		if( this.m_lineItems != null )
			serializer.serializeValue("lineItems", this.m_lineItems);
		if( this.m_merchantName != null )
			serializer.serializeValue("merchantName", this.m_merchantName);
		// poAmount is handed to the serializer as a Money object, unlike the string fields.
		if( this.m_poAmount != null )
			serializer.serializeValue("poAmount", this.m_poAmount);
		if( this.m_poDate != null )
			serializer.serializeValue("poDate", this.m_poDate);
		if( this.m_poLastSavedDate != null )
			serializer.serializeValue("poLastSavedDate", this.m_poLastSavedDate);
		if( this.m_poNumber != null )
			serializer.serializeValue("poNumber", this.m_poNumber);
		if( this.m_poProcessingStatus != null )
			serializer.serializeValue("poProcessingStatus",
					this.m_poProcessingStatus);
		if( this.m_purchaserName != null )
			serializer.serializeValue("purchaserName", this.m_purchaserName);
		if( this.m_referencedRFQNumber != null )
			serializer.serializeValue("referencedRFQNumber",
					this.m_referencedRFQNumber);
		if( this.m_supplierAddress != null )
			serializer.serializeValue("supplierAddress", this.m_supplierAddress);
		if( this.m_supplierCompanyName != null )
			serializer.serializeValue("supplierCompanyName",
					this.m_supplierCompanyName);
		if( this.m_supplierName != null )
			serializer.serializeValue("supplierName", this.m_supplierName);
		if( this.m_variantID != null )
			serializer.serializeValue("variantID", this.m_variantID);

		// Inherited properties are written after this class's own fields, so they come last in the
		// output.
		super.serializeToNFON(serializer);
	}

	/**
	 * The type tag goes out before any property value, followed by every non-null field from
	 * serializeToNFON.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws java.io.IOException
	{
		serializer.serializeValue("@type",
				"n4.ui.templates.inventory.PurchaseOrderTemplateValue");
		this.serializeToNFON(serializer);
	}
}
