/*
 * Carries the state of one priced line item: gross, net and per-unit money, three quantities,
 * references to a resource and a lot, dependency links to other items, and six lists of invoice
 * information, discount and markup snapshots and depending item ids. Instances are built empty,
 * from a merged flag, from a property map whose keys are removed as they are read, or as a clone
 * through _createClone. After that, scalar properties change only through setters that call
 * checkImmutable and then checkAndSetChangedValue. The lists have no setters and are edited in
 * place. The same property keys drive map loading, change handling, observation, comparison and
 * NFON output, so a new property has to be added to each of these paths.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItemDependencyType;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Relies on inherited helpers called throughout, namely checkProperty, checkAndSetChangedValue,
 * checkImmutable and checkForObserving, and implements SupportsNFON so that toNFON can write it
 * with a type tag.
 */
public class MergedIncomeItemData
	extends SimpleDataObject
		implements
			SupportsNFON
{
	private static final long serialVersionUID = 20200714192826326L;

	/**
	 * Property keys: each string serves as the map key read by the map constructor, the name
	 * passed to checkProperty, checkAndSetChangedValue and checkForObserving, and the field name
	 * written by serializeToNFON, so changing one value changes all of these at once and data
	 * stored under the old key would load as unset.
	 */
	protected static final String PROPERTY_ADDITIONALINVOICEINFORMATION = "additionalInvoiceInformation";

	protected static final String PROPERTY_DEPENDENCYTYPE = "dependencyType";

	protected static final String PROPERTY_DEPENDINGITEMS = "dependingItems";

	protected static final String PROPERTY_DEPENDSON = "dependsOn";

	protected static final String PROPERTY_EXTERNALPRICINGINFORMATION = "externalPricingInformation";

	protected static final String PROPERTY_EXTRACHARGETYPE = "extraChargeType";

	protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";

	protected static final String PROPERTY_ITEMDISCOUNTS = "itemDiscounts";

	protected static final String PROPERTY_ITEMMARKUPS = "itemMarkups";

	protected static final String PROPERTY_LOT = "lot";

	protected static final String PROPERTY_MANUFACTURER = "manufacturer";

	protected static final String PROPERTY_MERGED = "merged";

	protected static final String PROPERTY_NETAMOUNT = "netAmount";

	protected static final String PROPERTY_ORDERDISCOUNTS = "orderDiscounts";

	protected static final String PROPERTY_ORDERMARKUPS = "orderMarkups";

	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";

	protected static final String PROPERTY_QUANTITY = "quantity";

	protected static final String PROPERTY_REFUNDEDQUANTITY = "refundedQuantity";

	protected static final String PROPERTY_RESOURCE = "resource";

	protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";

	protected static final String PROPERTY_UNIT = "unit";

	/**
	 * Final and created with this object as owner; no setter exists, so it is assigned once by a
	 * constructor and callers edit the instance returned by the getter.
	 */
	@NFON_READ
	private final ContentDataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	@NFON_READ
	private LineItemDependencyType m_dependencyType;

	/**
	 * Unlike the other five lists, this one is a plain DataList of bare strings, and the
	 * constructors create it without an owner.
	 */
	@NFON_READ
	private final DataList<String> m_dependingItems;

	/**
	 * Like every non-list property, null means unset: the constructors other than the clone leave
	 * it null unless a value is given, and serializeToNFON skips it while null.
	 */
	@NFON_READ
	private String m_dependsOn;

	/**
	 * The only non-list property that the clone constructor copies with cloneCopy and that
	 * observingChanged passes to checkForObserving; every other non-list field is copied by
	 * reference.
	 */
	@NFON_READ
	private ExternalPricingInformation m_externalPricingInformation;

	@NFON_READ
	private ExtraChargeType m_extraChargeType;

	/**
	 * grossAmount, netAmount and pricePerUnit are independent fields; nothing in this class
	 * computes one from the others, and each is set only by a constructor or its own setter.
	 */
	@NFON_READ
	private Money m_grossAmount;

	/**
	 *A list of discount application snapshots for item.
	 */
	@NFON_READ
	private final ContentDataList<DiscountApplicationSnapshot> m_itemDiscounts;

	/**
	 *A list of markup application snapshots for item.
	 */
	@NFON_READ
	private final ContentDataList<MarkupApplicationSnapshot> m_itemMarkups;

	/**
	 * Holds a reference to a lot rather than the lot itself; a clone shares the same PDORef
	 * instance with its source.
	 */
	@NFON_READ
	private PDORef<Lot> m_lot;

	@NFON_READ
	private String m_manufacturer;

	/**
	 * Boxed, so it has three states; the one-argument constructor and the map constructor assign
	 * it only for a non-null value.
	 */
	@NFON_READ
	private Boolean m_merged;

	@NFON_READ
	private Money m_netAmount;

	/**
	 *A list of discount application snapshots for order.
	 */
	@NFON_READ
	private final ContentDataList<DiscountApplicationSnapshot> m_orderDiscounts;

	/**
	 *A list of markup application snapshots for order.
	 */
	@NFON_READ
	private final ContentDataList<MarkupApplicationSnapshot> m_orderMarkups;

	@NFON_READ
	private Money m_pricePerUnit;

	/**
	 * quantity, refundedQuantity and unit share this wildcard type; nothing here relates them, and
	 * the clone copies all three by reference.
	 */
	@NFON_READ
	private Quantity<?> m_quantity;

	@NFON_READ
	private Quantity<?> m_refundedQuantity;

	/**
	 * The wildcard accepts a reference to any Resource subtype; the map constructor casts only to
	 * PDORef, because generic arguments are not checked at run time.
	 */
	@NFON_READ
	private PDORef<? extends Resource> m_resource;

	@NFON_READ
	private String m_specialInstructions;

	@NFON_READ
	private Quantity<?> m_unit;

	/**
	 *Constructs a new empty instance of the class.
	 */
	public MergedIncomeItemData()
	{
		super();
		// _setupPropertyDefaults has an empty body, so this call sets nothing and every scalar
		// property starts as null.
		_setupPropertyDefaults();

		// Each ContentDataList gets this object as its owner; all six lists are created before the
		// constructor returns, so on an instance built this way the list getters never return
		// null.
		m_additionalInvoiceInformation = new ContentDataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation>(this);
		m_dependingItems = new DataList<String>();
		m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		m_itemMarkups = new ContentDataList<MarkupApplicationSnapshot>(this);
		m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		m_orderMarkups = new ContentDataList<MarkupApplicationSnapshot>(this);
	}

	/**
	 *Constructs a new instance initialized with the given values.
	 */
	public MergedIncomeItemData(Boolean merged)
	{
		super();
		_setupPropertyDefaults();

		m_additionalInvoiceInformation = new ContentDataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation>(this);
		m_dependingItems = new DataList<String>();
		m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		m_itemMarkups = new ContentDataList<MarkupApplicationSnapshot>(this);
		m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		m_orderMarkups = new ContentDataList<MarkupApplicationSnapshot>(this);
		// A null argument leaves merged unset, giving the same state as the no-argument
		// constructor; new MergedIncomeItemData(null), for example, serializes no merged field.
		if (merged != null)
		{
			// The old value handed to checkProperty is the field itself, which is still null at
			// this point.
			m_merged = checkProperty(
					PROPERTY_MERGED,
					m_merged,
					merged);
		}
	}

	/**
	 *Constructs the clone instance of the other.
	 */
	protected MergedIncomeItemData(MergedIncomeItemData other, int cloneMode)
	{
		// Clone constructor reached through _createClone; cloneMode goes unchanged to super and to
		// every cloneCopy call.
		super(other, cloneMode);
		// The six lists and externalPricingInformation are copied with cloneCopy and passed
		// through checkProperty with a null old value, as on a fresh object; the remaining fields
		// are plain reference copies, so the clone and its source share those value objects.
		m_additionalInvoiceInformation = checkProperty(
				PROPERTY_ADDITIONALINVOICEINFORMATION,
				null,
				N4Object.cloneCopy(other.m_additionalInvoiceInformation, cloneMode));
		m_dependencyType = other.m_dependencyType;
		m_dependingItems = checkProperty(
				PROPERTY_DEPENDINGITEMS,
				null,
				N4Object.cloneCopy(other.m_dependingItems, cloneMode));
		m_dependsOn = other.m_dependsOn;
		m_externalPricingInformation = checkProperty(
				PROPERTY_EXTERNALPRICINGINFORMATION,
				null,
				N4Object.cloneCopy(other.m_externalPricingInformation, cloneMode));
		m_extraChargeType = other.m_extraChargeType;
		m_grossAmount = other.m_grossAmount;
		m_itemDiscounts = checkProperty(
				PROPERTY_ITEMDISCOUNTS,
				null,
				N4Object.cloneCopy(other.m_itemDiscounts, cloneMode));
		m_itemMarkups = checkProperty(
				PROPERTY_ITEMMARKUPS,
				null,
				N4Object.cloneCopy(other.m_itemMarkups, cloneMode));
		m_lot = other.m_lot;
		m_manufacturer = other.m_manufacturer;
		m_merged = other.m_merged;
		m_netAmount = other.m_netAmount;
		m_orderDiscounts = checkProperty(
				PROPERTY_ORDERDISCOUNTS,
				null,
				N4Object.cloneCopy(other.m_orderDiscounts, cloneMode));
		m_orderMarkups = checkProperty(
				PROPERTY_ORDERMARKUPS,
				null,
				N4Object.cloneCopy(other.m_orderMarkups, cloneMode));
		m_pricePerUnit = other.m_pricePerUnit;
		m_quantity = other.m_quantity;
		m_refundedQuantity = other.m_refundedQuantity;
		m_resource = other.m_resource;
		m_specialInstructions = other.m_specialInstructions;
		m_unit = other.m_unit;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// A subclass that does not override this method would be cloned as a plain
		// MergedIncomeItemData.
		return new MergedIncomeItemData(this, cloneMode);
	}

	/**
	 *Constructs a new instance of the class initialized with the given values.
	 */
	public MergedIncomeItemData(Map<String, Object> map)
	{
		// super(map) runs first with the map as given; this class then takes its own keys out with
		// map.remove, so the caller's map no longer holds any key read here.
		super(map);
		// An empty map gives the same state as the no-argument constructor: empty owned lists and
		// null scalars.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			m_additionalInvoiceInformation = new ContentDataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation>(this);
			m_dependingItems = new DataList<String>();
			m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
			m_itemMarkups = new ContentDataList<MarkupApplicationSnapshot>(this);
			m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
			m_orderMarkups = new ContentDataList<MarkupApplicationSnapshot>(this);
		}
		else
		{
			// An absent key or a null value leaves a scalar property null and gives a list
			// property a new empty list. For example, a map holding only merged=true and netAmount
			// sets those two fields, leaves grossAmount null, gives itemDiscounts a new empty list
			// owned by this, and leaves the map without those two keys.
			Object propertyValue = null;
			propertyValue = map.remove(PROPERTY_ADDITIONALINVOICEINFORMATION);
			// The map value is cast to DataList and the result of checkProperty to
			// ContentDataList, so that result must be a ContentDataList or a ClassCastException is
			// thrown; the same holds for the four snapshot lists below.
			m_additionalInvoiceInformation = (propertyValue != null) ? (ContentDataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation>)checkProperty(
					PROPERTY_ADDITIONALINVOICEINFORMATION,
					null,
					(com.n4.framework.lang.DataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation>)propertyValue) : new ContentDataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation>(this);
			propertyValue = map.remove(PROPERTY_DEPENDENCYTYPE);
			if (propertyValue != null)
			{
				m_dependencyType = checkProperty(
						PROPERTY_DEPENDENCYTYPE,
						null,
						(com.n4.framework.metacompany.jobs.LineItemDependencyType)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_DEPENDINGITEMS);
			// Only a DataList cast is applied here, with no ContentDataList cast as for the other
			// lists, matching the field's plain DataList type.
			m_dependingItems = (propertyValue != null) ? checkProperty(
					PROPERTY_DEPENDINGITEMS,
					null,
					(com.n4.framework.lang.DataList<java.lang.String>)propertyValue) : new DataList<String>();
			propertyValue = map.remove(PROPERTY_DEPENDSON);
			if (propertyValue != null)
			{
				m_dependsOn = checkProperty(
						PROPERTY_DEPENDSON,
						null,
						(java.lang.String)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_EXTERNALPRICINGINFORMATION);
			if (propertyValue != null)
			{
				m_externalPricingInformation = checkProperty(
						PROPERTY_EXTERNALPRICINGINFORMATION,
						null,
						(com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_EXTRACHARGETYPE);
			if (propertyValue != null)
			{
				m_extraChargeType = checkProperty(
						PROPERTY_EXTRACHARGETYPE,
						null,
						(com.n4.framework.metacompany.resources.ExtraChargeType)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_GROSSAMOUNT);
			if (propertyValue != null)
			{
				m_grossAmount = checkProperty(
						PROPERTY_GROSSAMOUNT,
						null,
						(com.n4.framework.model.common.Money)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_ITEMDISCOUNTS);
			m_itemDiscounts = (propertyValue != null) ? (ContentDataList<DiscountApplicationSnapshot>)checkProperty(
					PROPERTY_ITEMDISCOUNTS,
					null,
					(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot>)propertyValue) : new ContentDataList<DiscountApplicationSnapshot>(this);
			propertyValue = map.remove(PROPERTY_ITEMMARKUPS);
			m_itemMarkups = (propertyValue != null) ? (ContentDataList<MarkupApplicationSnapshot>)checkProperty(
					PROPERTY_ITEMMARKUPS,
					null,
					(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.MarkupApplicationSnapshot>)propertyValue) : new ContentDataList<MarkupApplicationSnapshot>(this);
			propertyValue = map.remove(PROPERTY_LOT);
			if (propertyValue != null)
			{
				m_lot = checkProperty(
						PROPERTY_LOT,
						null,
						(com.n4.framework.model.PDORef<com.n4.framework.metacompany.resources.lots.Lot>)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_MANUFACTURER);
			if (propertyValue != null)
			{
				m_manufacturer = checkProperty(
						PROPERTY_MANUFACTURER,
						null,
						(java.lang.String)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_MERGED);
			if (propertyValue != null)
			{
				m_merged = checkProperty(
						PROPERTY_MERGED,
						null,
						(java.lang.Boolean)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_NETAMOUNT);
			if (propertyValue != null)
			{
				m_netAmount = checkProperty(
						PROPERTY_NETAMOUNT,
						null,
						(com.n4.framework.model.common.Money)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_ORDERDISCOUNTS);
			m_orderDiscounts = (propertyValue != null) ? (ContentDataList<DiscountApplicationSnapshot>)checkProperty(
					PROPERTY_ORDERDISCOUNTS,
					null,
					(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot>)propertyValue) : new ContentDataList<DiscountApplicationSnapshot>(this);
			propertyValue = map.remove(PROPERTY_ORDERMARKUPS);
			m_orderMarkups = (propertyValue != null) ? (ContentDataList<MarkupApplicationSnapshot>)checkProperty(
					PROPERTY_ORDERMARKUPS,
					null,
					(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.MarkupApplicationSnapshot>)propertyValue) : new ContentDataList<MarkupApplicationSnapshot>(this);
			propertyValue = map.remove(PROPERTY_PRICEPERUNIT);
			if (propertyValue != null)
			{
				m_pricePerUnit = checkProperty(
						PROPERTY_PRICEPERUNIT,
						null,
						(com.n4.framework.model.common.Money)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_QUANTITY);
			if (propertyValue != null)
			{
				m_quantity = checkProperty(
						PROPERTY_QUANTITY,
						null,
						(com.n4.framework.model.common.Quantity<?>)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_REFUNDEDQUANTITY);
			if (propertyValue != null)
			{
				m_refundedQuantity = checkProperty(
						PROPERTY_REFUNDEDQUANTITY,
						null,
						(com.n4.framework.model.common.Quantity<?>)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_RESOURCE);
			if (propertyValue != null)
			{
				m_resource = checkProperty(
						PROPERTY_RESOURCE,
						null,
						(com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.resources.Resource>)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_SPECIALINSTRUCTIONS);
			if (propertyValue != null)
			{
				m_specialInstructions = checkProperty(
						PROPERTY_SPECIALINSTRUCTIONS,
						null,
						(java.lang.String)propertyValue);
			}
			propertyValue = map.remove(PROPERTY_UNIT);
			if (propertyValue != null)
			{
				m_unit = checkProperty(
						PROPERTY_UNIT,
						null,
						(com.n4.framework.model.common.Quantity<?>)propertyValue);
			}
		}
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// A subclass instance passes this check and is compared on this class's fields and the
		// superclass's.
		if (other == null || !(other instanceof MergedIncomeItemData))
		{
			return false;
		}
		// With strict set to true, CompareHelper applies its strict comparison to every field
		// inside attributesEquals.
		return attributesEquals((MergedIncomeItemData)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof MergedIncomeItemData))
		{
			return false;
		}
		// Takes the same path as strictEquals, with strict set to false.
		return attributesEquals((MergedIncomeItemData)other, false);
	}

	/**
	 * Compares every property field of this class in declaration order and returns false at the
	 * first mismatch, so the superclass attributes are checked only when all of them match. For
	 * example, two objects that differ only in unit pass the first twenty comparisons, fail on
	 * unit, and never reach super.attributesEquals. A new property needs its own check here, or
	 * both equality methods ignore it.
	 */
	protected boolean attributesEquals(MergedIncomeItemData other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(
				m_additionalInvoiceInformation,
				other.m_additionalInvoiceInformation,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_dependencyType,
				other.m_dependencyType,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_dependingItems,
				other.m_dependingItems,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_dependsOn,
				other.m_dependsOn,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_externalPricingInformation,
				other.m_externalPricingInformation,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_extraChargeType,
				other.m_extraChargeType,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_grossAmount,
				other.m_grossAmount,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_itemDiscounts,
				other.m_itemDiscounts,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_itemMarkups,
				other.m_itemMarkups,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_lot,
				other.m_lot,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_manufacturer,
				other.m_manufacturer,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_merged,
				other.m_merged,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_netAmount,
				other.m_netAmount,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_orderDiscounts,
				other.m_orderDiscounts,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_orderMarkups,
				other.m_orderMarkups,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_pricePerUnit,
				other.m_pricePerUnit,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_quantity,
				other.m_quantity,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_refundedQuantity,
				other.m_refundedQuantity,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_resource,
				other.m_resource,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_specialInstructions,
				other.m_specialInstructions,
				strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_unit,
				other.m_unit,
				strict))
		{
			return false;
		}
		// Superclass attributes are compared last, with the same strict flag.
		return super.attributesEquals(other, strict);
	}

	/**
	 *Returns the value of the "additionalInvoiceInformation" property.
	 */
	public DataList<com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation> getAdditionalInvoiceInformation()
	{
		// Returns the live owned list, not a copy; since there is no setter, editing this list is
		// the only way to change the property, and such edits alter this object directly.
		return m_additionalInvoiceInformation;
	}

	/**
	 *Sets the new value on the "dependencyType" property.
	 */
	public void setDependencyType(LineItemDependencyType value)
	{
		// Every setter in this class follows this pattern: checkImmutable is called before
		// anything else, so it sees the object before the field is written. The field is written
		// only inside the lambda, which leaves checkAndSetChangedValue to decide whether and when
		// the assignment runs, given the key, the old value and the new one.
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_DEPENDENCYTYPE,
				m_dependencyType,
				value,
				(newValue) -> {m_dependencyType = newValue;});
	}

	/**
	 *Returns the value of the "dependencyType" property.
	 */
	public LineItemDependencyType getDependencyType()
	{
		return m_dependencyType;
	}

	/**
	 *Returns the value of the "dependingItems" property.
	 */
	public DataList<String> getDependingItems()
	{
		return m_dependingItems;
	}

	/**
	 *Sets the new value on the "dependsOn" property.
	 */
	public void setDependsOn(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_DEPENDSON,
				m_dependsOn,
				value,
				(newValue) -> {m_dependsOn = newValue;});
	}

	/**
	 *Returns the value of the "dependsOn" property.
	 */
	public String getDependsOn()
	{
		return m_dependsOn;
	}

	/**
	 *Sets the new value on the "externalPricingInformation" property.
	 */
	public void setExternalPricingInformation(ExternalPricingInformation value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_EXTERNALPRICINGINFORMATION,
				m_externalPricingInformation,
				value,
				(newValue) -> {m_externalPricingInformation = newValue;});
	}

	/**
	 *Returns the value of the "externalPricingInformation" property.
	 */
	public ExternalPricingInformation getExternalPricingInformation()
	{
		return m_externalPricingInformation;
	}

	/**
	 *Sets the new value on the "extraChargeType" property.
	 */
	public void setExtraChargeType(ExtraChargeType value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_EXTRACHARGETYPE,
				m_extraChargeType,
				value,
				(newValue) -> {m_extraChargeType = newValue;});
	}

	/**
	 *Returns the value of the "extraChargeType" property.
	 */
	public ExtraChargeType getExtraChargeType()
	{
		return m_extraChargeType;
	}

	/**
	 *Sets the new value on the "grossAmount" property.
	 */
	public void setGrossAmount(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_GROSSAMOUNT,
				m_grossAmount,
				value,
				(newValue) -> {m_grossAmount = newValue;});
	}

	/**
	 *Returns the value of the "grossAmount" property.
	 */
	public Money getGrossAmount()
	{
		return m_grossAmount;
	}

	/**
	 *Returns the value of the "itemDiscounts" property.  A list of discount application snapshots for item.
	 */
	public DataList<DiscountApplicationSnapshot> getItemDiscounts()
	{
		return m_itemDiscounts;
	}

	/**
	 *Returns the value of the "itemMarkups" property.  A list of markup application snapshots for item.
	 */
	public DataList<MarkupApplicationSnapshot> getItemMarkups()
	{
		return m_itemMarkups;
	}

	/**
	 *Sets the new value on the "lot" property.
	 */
	public void setLot(PDORef<Lot> value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_LOT,
				m_lot,
				value,
				(newValue) -> {m_lot = newValue;});
	}

	/**
	 *Returns the value of the "lot" property.
	 */
	public PDORef<Lot> getLot()
	{
		return m_lot;
	}

	/**
	 *Sets the new value on the "manufacturer" property.
	 */
	public void setManufacturer(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_MANUFACTURER,
				m_manufacturer,
				value,
				(newValue) -> {m_manufacturer = newValue;});
	}

	/**
	 *Returns the value of the "manufacturer" property.
	 */
	public String getManufacturer()
	{
		return m_manufacturer;
	}

	/**
	 *Sets the new value on the "merged" property.
	 */
	public void setMerged(Boolean value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_MERGED,
				m_merged,
				value,
				(newValue) -> {m_merged = newValue;});
	}

	/**
	 *Returns the value of the "merged" property.
	 */
	public Boolean getMerged()
	{
		return m_merged;
	}

	/**
	 *Sets the new value on the "netAmount" property.
	 */
	public void setNetAmount(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_NETAMOUNT,
				m_netAmount,
				value,
				(newValue) -> {m_netAmount = newValue;});
	}

	/**
	 *Returns the value of the "netAmount" property.
	 */
	public Money getNetAmount()
	{
		return m_netAmount;
	}

	/**
	 *Returns the value of the "orderDiscounts" property.  A list of discount application snapshots for order.
	 */
	public DataList<DiscountApplicationSnapshot> getOrderDiscounts()
	{
		return m_orderDiscounts;
	}

	/**
	 *Returns the value of the "orderMarkups" property.  A list of markup application snapshots for order.
	 */
	public DataList<MarkupApplicationSnapshot> getOrderMarkups()
	{
		return m_orderMarkups;
	}

	/**
	 *Sets the new value on the "pricePerUnit" property.
	 */
	public void setPricePerUnit(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_PRICEPERUNIT,
				m_pricePerUnit,
				value,
				(newValue) -> {m_pricePerUnit = newValue;});
	}

	/**
	 *Returns the value of the "pricePerUnit" property.
	 */
	public Money getPricePerUnit()
	{
		return m_pricePerUnit;
	}

	/**
	 *Sets the new value on the "quantity" property.
	 */
	public void setQuantity(Quantity<?> value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_QUANTITY,
				m_quantity,
				value,
				(newValue) -> {m_quantity = newValue;});
	}

	/**
	 *Returns the value of the "quantity" property.
	 */
	public Quantity<?> getQuantity()
	{
		return m_quantity;
	}

	/**
	 *Sets the new value on the "refundedQuantity" property.
	 */
	public void setRefundedQuantity(Quantity<?> value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_REFUNDEDQUANTITY,
				m_refundedQuantity,
				value,
				(newValue) -> {m_refundedQuantity = newValue;});
	}

	/**
	 *Returns the value of the "refundedQuantity" property.
	 */
	public Quantity<?> getRefundedQuantity()
	{
		return m_refundedQuantity;
	}

	/**
	 *Sets the new value on the "resource" property.
	 */
	public void setResource(PDORef<? extends Resource> value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_RESOURCE,
				m_resource,
				value,
				(newValue) -> {m_resource = newValue;});
	}

	/**
	 *Returns the value of the "resource" property.
	 */
	public PDORef<? extends Resource> getResource()
	{
		return m_resource;
	}

	/**
	 *Sets the new value on the "specialInstructions" property.
	 */
	public void setSpecialInstructions(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_SPECIALINSTRUCTIONS,
				m_specialInstructions,
				value,
				(newValue) -> {m_specialInstructions = newValue;});
	}

	/**
	 *Returns the value of the "specialInstructions" property.
	 */
	public String getSpecialInstructions()
	{
		return m_specialInstructions;
	}

	/**
	 *Sets the new value on the "unit" property.
	 */
	public void setUnit(Quantity<?> value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_UNIT,
				m_unit,
				value,
				(newValue) -> {m_unit = newValue;});
	}

	/**
	 *Returns the value of the "unit" property.
	 */
	public Quantity<?> getUnit()
	{
		return m_unit;
	}

	/**
	 * Passes the seven nested properties, the six lists and externalPricingInformation, to
	 * checkForObserving with the new observing state, then lets the superclass handle its own;
	 * plain value properties are not passed.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(
				observing,
				PROPERTY_ADDITIONALINVOICEINFORMATION,
				m_additionalInvoiceInformation);
		checkForObserving(
				observing,
				PROPERTY_DEPENDINGITEMS,
				m_dependingItems);
		// This field can be null or replaced by setExternalPricingInformation, so the object
		// passed here is whichever instance the field holds at the time of the call.
		checkForObserving(
				observing,
				PROPERTY_EXTERNALPRICINGINFORMATION,
				m_externalPricingInformation);
		checkForObserving(
				observing,
				PROPERTY_ITEMDISCOUNTS,
				m_itemDiscounts);
		checkForObserving(
				observing,
				PROPERTY_ITEMMARKUPS,
				m_itemMarkups);
		checkForObserving(
				observing,
				PROPERTY_ORDERDISCOUNTS,
				m_orderDiscounts);
		checkForObserving(
				observing,
				PROPERTY_ORDERMARKUPS,
				m_orderMarkups);
		super.observingChanged(observing);
	}

	/**
	 * Writes the six lists on every call, even when empty, and each other property only when it is
	 * non-null, all in key declaration order; superclass properties come last.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
		throws IOException
	{
		serializer.serializeValue(PROPERTY_ADDITIONALINVOICEINFORMATION,
				m_additionalInvoiceInformation);
		if (m_dependencyType != null)
		{
			serializer.serializeValue(PROPERTY_DEPENDENCYTYPE,
					m_dependencyType);
		}
		serializer.serializeValue(PROPERTY_DEPENDINGITEMS,
				m_dependingItems);
		if (m_dependsOn != null)
		{
			serializer.serializeValue(PROPERTY_DEPENDSON,
					m_dependsOn);
		}
		if (m_externalPricingInformation != null)
		{
			serializer.serializeValue(PROPERTY_EXTERNALPRICINGINFORMATION,
					m_externalPricingInformation);
		}
		if (m_extraChargeType != null)
		{
			serializer.serializeValue(PROPERTY_EXTRACHARGETYPE,
					m_extraChargeType);
		}
		if (m_grossAmount != null)
		{
			serializer.serializeValue(PROPERTY_GROSSAMOUNT,
					m_grossAmount);
		}
		serializer.serializeValue(PROPERTY_ITEMDISCOUNTS,
				m_itemDiscounts);
		serializer.serializeValue(PROPERTY_ITEMMARKUPS,
				m_itemMarkups);
		if (m_lot != null)
		{
			serializer.serializeValue(PROPERTY_LOT,
					m_lot);
		}
		if (m_manufacturer != null)
		{
			serializer.serializeValue(PROPERTY_MANUFACTURER,
					m_manufacturer);
		}
		if (m_merged != null)
		{
			serializer.serializeValue(PROPERTY_MERGED,
					m_merged);
		}
		if (m_netAmount != null)
		{
			serializer.serializeValue(PROPERTY_NETAMOUNT,
					m_netAmount);
		}
		serializer.serializeValue(PROPERTY_ORDERDISCOUNTS,
				m_orderDiscounts);
		serializer.serializeValue(PROPERTY_ORDERMARKUPS,
				m_orderMarkups);
		if (m_pricePerUnit != null)
		{
			serializer.serializeValue(PROPERTY_PRICEPERUNIT,
					m_pricePerUnit);
		}
		if (m_quantity != null)
		{
			serializer.serializeValue(PROPERTY_QUANTITY,
					m_quantity);
		}
		if (m_refundedQuantity != null)
		{
			serializer.serializeValue(PROPERTY_REFUNDEDQUANTITY,
					m_refundedQuantity);
		}
		if (m_resource != null)
		{
			serializer.serializeValue(PROPERTY_RESOURCE,
					m_resource);
		}
		if (m_specialInstructions != null)
		{
			serializer.serializeValue(PROPERTY_SPECIALINSTRUCTIONS,
					m_specialInstructions);
		}
		if (m_unit != null)
		{
			serializer.serializeValue(PROPERTY_UNIT,
					m_unit);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
		throws IOException
	{
		// The type tag is written before any property and is a fixed string rather than one taken
		// from getClass, so a subclass that does not override toNFON is tagged as this class.
		serializer.serializeValue("@type", "n4.metacompany.ledger.MergedIncomeItemData");
		serializeToNFON(serializer);
	}

	/**
	 * Empty; both plain constructors and the empty-map path call it, but it sets no default.
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
