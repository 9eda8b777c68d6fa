/*
 * Holds one sales category's sales, refund and total amounts for a booking-period report preview:
 * gross and net Money values, a PDORef to the category, and three per-tax breakdown lists.
 * Instances are built empty, from explicit values, by cloning, or from a map of NFON values, and
 * serializeToNFON writes them back under the same property keys. Money and category setters run
 * checkImmutable and then checkAndSetChangedValue. The three lists are final, created with this
 * object passed in, have no setters, and are changed only through their own contents.
 * observingChanged passes observation switching on to those lists.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class BookingPeriodSalesCategorySalesReportPreview
	extends IdentifiableDataObject
	implements SupportsNFON
{
	/**
	 * Property keys are used by checkProperty, the setters, the map constructor and
	 * serializeToNFON; the map constructor reads exactly the keys that serializeToNFON writes, so
	 * renaming one here changes both sides together.
	 */
	protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
	protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
	protected static final String PROPERTY_REFUNDINFOPERTAX = "refundInfoPerTax";
	protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
	protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
	protected static final String PROPERTY_SALESCATEGORY = "salesCategory";
	protected static final String PROPERTY_SALESINFOPERTAX = "salesInfoPerTax";
	protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";
	protected static final String PROPERTY_SALESTOTALINFOPERTAX = "salesTotalInfoPerTax";
	protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";

	/**
	 * Changing this value makes instances serialized with the old value fail Java deserialization.
	 */
	private static final long serialVersionUID = 201803281719257213L;


	/**
	 * The refund amount gross.
	 */
	@NFON_READ
	private Money m_refundAmountGross;


	/**
	 * The refund amount net.
	 */
	@NFON_READ
	private Money m_refundAmountNet;


	/**
	 * The refund info per tax.
	 */
	@NFON_READ
	private final ContentDataList<SalesReportTaxAmountsPerTax> m_refundInfoPerTax;


	/**
	 * The sales amount gross.
	 */
	@NFON_READ
	private Money m_salesAmountGross;


	/**
	 * The sales amount net.
	 */
	@NFON_READ
	private Money m_salesAmountNet;


	/**
	 * The sales category.
	 */
	@NFON_READ
	private PDORef<?> m_salesCategory;


	/**
	 * The sales info per tax.
	 */
	@NFON_READ
	private final ContentDataList<SalesReportTaxAmountsPerTax> m_salesInfoPerTax;


	/**
	 * The sales total gross.
	 */
	@NFON_READ
	private Money m_salesTotalGross;


	/**
	 * The sales total info per tax.
	 */
	@NFON_READ
	private final ContentDataList<SalesReportTaxAmountsPerTax> m_salesTotalInfoPerTax;


	/**
	 * The sales total net.
	 */
	@NFON_READ
	private Money m_salesTotalNet;


	/**
	 * Leaves every Money field and the category null and starts the three per-tax lists empty.
	 */
	public BookingPeriodSalesCategorySalesReportPreview()
	{
		super();

		_setupPropertyDefaults();

		// Each final list field must be assigned exactly once on every constructor path, so every
		// constructor creates or assigns all three.
		m_refundInfoPerTax = new ContentDataList<>(this);
		m_salesInfoPerTax = new ContentDataList<>(this);
		m_salesTotalInfoPerTax = new ContentDataList<>(this);
	}

	/**
	 * A null argument leaves its field null, or its list empty. The caller's DataList objects are
	 * not stored: their elements are pushed into this object's own lists.
	 */
	public BookingPeriodSalesCategorySalesReportPreview(Money refundAmountGross, Money refundAmountNet,
		DataList<SalesReportTaxAmountsPerTax> refundInfoPerTax, Money salesAmountGross, Money salesAmountNet,
		PDORef<?> salesCategory, DataList<SalesReportTaxAmountsPerTax> salesInfoPerTax, Money salesTotalGross,
		DataList<SalesReportTaxAmountsPerTax> salesTotalInfoPerTax, Money salesTotalNet)
	{
		super();

		_setupPropertyDefaults();

		m_refundInfoPerTax = new ContentDataList<>(this);
		m_salesInfoPerTax = new ContentDataList<>(this);
		m_salesTotalInfoPerTax = new ContentDataList<>(this);

		if(refundAmountGross != null)
		{
			// The old value passed to checkProperty is still null here, because nothing has
			// assigned the field yet.
			m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross);
		}

		if(refundAmountNet != null)
		{
			m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
		}

		if(refundInfoPerTax != null)
		{
			m_refundInfoPerTax.pushAll(refundInfoPerTax);
		}

		if(salesAmountGross != null)
		{
			m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
		}

		if(salesAmountNet != null)
		{
			m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
		}

		if(salesCategory != null)
		{
			m_salesCategory = checkProperty(PROPERTY_SALESCATEGORY, m_salesCategory, salesCategory);
		}

		if(salesInfoPerTax != null)
		{
			m_salesInfoPerTax.pushAll(salesInfoPerTax);
		}

		if(salesTotalGross != null)
		{
			m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
		}

		if(salesTotalInfoPerTax != null)
		{
			m_salesTotalInfoPerTax.pushAll(salesTotalInfoPerTax);
		}

		if(salesTotalNet != null)
		{
			m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
		}
	}

	/**
	 * Same as the full constructor without the three per-tax lists, which stay empty.
	 */
	public BookingPeriodSalesCategorySalesReportPreview(Money refundAmountGross, Money refundAmountNet,
		Money salesAmountGross, Money salesAmountNet, PDORef<?> salesCategory, Money salesTotalGross,
		Money salesTotalNet)
	{
		super();

		_setupPropertyDefaults();

		m_refundInfoPerTax = new ContentDataList<>(this);
		m_salesInfoPerTax = new ContentDataList<>(this);
		m_salesTotalInfoPerTax = new ContentDataList<>(this);

		if(refundAmountGross != null)
		{
			m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross);
		}

		if(refundAmountNet != null)
		{
			m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
		}

		if(salesAmountGross != null)
		{
			m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
		}

		if(salesAmountNet != null)
		{
			m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
		}

		if(salesCategory != null)
		{
			m_salesCategory = checkProperty(PROPERTY_SALESCATEGORY, m_salesCategory, salesCategory);
		}

		if(salesTotalGross != null)
		{
			m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
		}

		if(salesTotalNet != null)
		{
			m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
		}
	}

	/**
	 * Used by _createClone. Money values and the category are assigned by reference, so the clone
	 * shares those objects with the source. Each list is cloned with N4Object.cloneCopy using the
	 * same levels value and then passed through checkProperty.
	 */
	protected BookingPeriodSalesCategorySalesReportPreview(BookingPeriodSalesCategorySalesReportPreview toCopy,
		int levels)
	{
		super(toCopy, levels);

		m_refundAmountGross = toCopy.m_refundAmountGross;

		m_refundAmountNet = toCopy.m_refundAmountNet;

		// The old value is null because a final field cannot be read before its first assignment.
		m_refundInfoPerTax =
			checkProperty(PROPERTY_REFUNDINFOPERTAX, null, N4Object.cloneCopy(toCopy.m_refundInfoPerTax, levels));

		m_salesAmountGross = toCopy.m_salesAmountGross;

		m_salesAmountNet = toCopy.m_salesAmountNet;

		m_salesCategory = toCopy.m_salesCategory;

		m_salesInfoPerTax =
			checkProperty(PROPERTY_SALESINFOPERTAX, null, N4Object.cloneCopy(toCopy.m_salesInfoPerTax, levels));

		m_salesTotalGross = toCopy.m_salesTotalGross;

		m_salesTotalInfoPerTax = checkProperty(PROPERTY_SALESTOTALINFOPERTAX, null,
			N4Object.cloneCopy(toCopy.m_salesTotalInfoPerTax, levels));

		m_salesTotalNet = toCopy.m_salesTotalNet;
	}

	@Override
	protected N4Object _createClone(int levels)
	{
		// Keeps clones of this concrete type, including clones requested through N4Object.
		return new BookingPeriodSalesCategorySalesReportPreview(this, levels);
	}

	/**
	 * The superclass receives the full map before any key is removed here. For a non-empty map,
	 * each property key is removed as it is read, so the map must be mutable. A value of the wrong
	 * type fails the cast with a ClassCastException.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public BookingPeriodSalesCategorySalesReportPreview(Map<String, Object> nfonValues)
	{
		super(nfonValues);

		// An empty map yields the same state as the no-argument constructor. The early return is
		// safe because the lists are assigned just before it.
		if(nfonValues.isEmpty())
		{
			_setupPropertyDefaults();

			m_refundInfoPerTax = new ContentDataList<>(this);
			m_salesInfoPerTax = new ContentDataList<>(this);
			m_salesTotalInfoPerTax = new ContentDataList<>(this);

			return;
		}

		// Map.remove returns the value and deletes its key in one step. A missing key and a null
		// value are treated the same: the field stays null.
		Object refundAmountGross = nfonValues.remove(PROPERTY_REFUNDAMOUNTGROSS);

		if(refundAmountGross != null)
		{
			m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, (Money)refundAmountGross);
		}

		Object refundAmountNet = nfonValues.remove(PROPERTY_REFUNDAMOUNTNET);

		if(refundAmountNet != null)
		{
			m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, null, (Money)refundAmountNet);
		}

		Object refundInfoPerTax = nfonValues.remove(PROPERTY_REFUNDINFOPERTAX);

		if(refundInfoPerTax != null)
		{
			// The value is passed on as a DataList, and the result of checkProperty is cast to
			// ContentDataList. If checkProperty returns another DataList type, the cast throws.
			m_refundInfoPerTax =
				(ContentDataList<SalesReportTaxAmountsPerTax>)checkProperty(PROPERTY_REFUNDINFOPERTAX, null,
					(DataList<SalesReportTaxAmountsPerTax>)refundInfoPerTax);
		}
		else
		{
			// A missing list still gets an empty list, so the list fields are never null.
			m_refundInfoPerTax = new ContentDataList<>(this);
		}

		Object salesAmountGross = nfonValues.remove(PROPERTY_SALESAMOUNTGROSS);

		if(salesAmountGross != null)
		{
			m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (Money)salesAmountGross);
		}

		Object salesAmountNet = nfonValues.remove(PROPERTY_SALESAMOUNTNET);

		if(salesAmountNet != null)
		{
			m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, null, (Money)salesAmountNet);
		}

		Object salesCategory = nfonValues.remove(PROPERTY_SALESCATEGORY);

		if(salesCategory != null)
		{
			m_salesCategory = checkProperty(PROPERTY_SALESCATEGORY, null, (PDORef<?>)salesCategory);
		}

		Object salesInfoPerTax = nfonValues.remove(PROPERTY_SALESINFOPERTAX);

		if(salesInfoPerTax != null)
		{
			m_salesInfoPerTax =
				(ContentDataList<SalesReportTaxAmountsPerTax>)checkProperty(PROPERTY_SALESINFOPERTAX, null,
					(DataList<SalesReportTaxAmountsPerTax>)salesInfoPerTax);
		}
		else
		{
			m_salesInfoPerTax = new ContentDataList<>(this);
		}

		Object salesTotalGross = nfonValues.remove(PROPERTY_SALESTOTALGROSS);

		if(salesTotalGross != null)
		{
			m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, null, (Money)salesTotalGross);
		}

		Object salesTotalInfoPerTax = nfonValues.remove(PROPERTY_SALESTOTALINFOPERTAX);

		if(salesTotalInfoPerTax != null)
		{
			m_salesTotalInfoPerTax =
				(ContentDataList<SalesReportTaxAmountsPerTax>)checkProperty(PROPERTY_SALESTOTALINFOPERTAX, null,
					(DataList<SalesReportTaxAmountsPerTax>)salesTotalInfoPerTax);
		}
		else
		{
			m_salesTotalInfoPerTax = new ContentDataList<>(this);
		}

		Object salesTotalNet = nfonValues.remove(PROPERTY_SALESTOTALNET);

		if(salesTotalNet != null)
		{
			m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, null, (Money)salesTotalNet);
		}
	}

	/**
	 * Because the test uses instanceof, a subclass instance can compare equal if all shared
	 * attributes match.
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if(this == other)
		{
			return true;
		}

		if(other == null || !(other instanceof BookingPeriodSalesCategorySalesReportPreview))
		{
			return false;
		}

		return attributesEquals((BookingPeriodSalesCategorySalesReportPreview)other, true);
	}

	/**
	 * Compares fields in declaration order and stops at the first difference.
	 * CompareHelper.strictOrLooseEquals receives the strict flag, and the superclass attributes
	 * are checked last. A new field must get its own check here, or it is ignored by equality.
	 */
	protected boolean attributesEquals(BookingPeriodSalesCategorySalesReportPreview other, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_refundAmountGross, other.m_refundAmountGross, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_refundAmountNet, other.m_refundAmountNet, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_refundInfoPerTax, other.m_refundInfoPerTax, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesAmountGross, other.m_salesAmountGross, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesAmountNet, other.m_salesAmountNet, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesCategory, other.m_salesCategory, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesInfoPerTax, other.m_salesInfoPerTax, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesTotalGross, other.m_salesTotalGross, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesTotalInfoPerTax, other.m_salesTotalInfoPerTax, strict))
		{
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_salesTotalNet, other.m_salesTotalNet, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * checkImmutable runs first, so a frozen instance is rejected before anything changes. The
	 * lambda is the only code that writes the field, and checkAndSetChangedValue decides whether
	 * to call it after seeing the old and new values.
	 */
	public void setRefundAmountGross(Money refundAmountGross)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross,
			(value) -> m_refundAmountGross = value);
	}

	public Money getRefundAmountGross()
	{
		return m_refundAmountGross;
	}

	public void setRefundAmountNet(Money refundAmountNet)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet,
			(value) -> m_refundAmountNet = value);
	}

	public Money getRefundAmountNet()
	{
		return m_refundAmountNet;
	}

	/**
	 * Returns the field itself rather than a copy. Adding or removing elements through the result
	 * changes this object.
	 */
	public DataList<SalesReportTaxAmountsPerTax> getRefundInfoPerTax()
	{
		return m_refundInfoPerTax;
	}

	public void setSalesAmountGross(Money salesAmountGross)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross,
			(value) -> m_salesAmountGross = value);
	}

	public Money getSalesAmountGross()
	{
		return m_salesAmountGross;
	}

	public void setSalesAmountNet(Money salesAmountNet)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet,
			(value) -> m_salesAmountNet = value);
	}

	public Money getSalesAmountNet()
	{
		return m_salesAmountNet;
	}

	public void setSalesCategory(PDORef<?> salesCategory)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SALESCATEGORY, m_salesCategory, salesCategory,
			(value) -> m_salesCategory = value);
	}

	public PDORef<?> getSalesCategory()
	{
		return m_salesCategory;
	}

	public DataList<SalesReportTaxAmountsPerTax> getSalesInfoPerTax()
	{
		return m_salesInfoPerTax;
	}

	public void setSalesTotalGross(Money salesTotalGross)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross,
			(value) -> m_salesTotalGross = value);
	}

	public Money getSalesTotalGross()
	{
		return m_salesTotalGross;
	}

	public DataList<SalesReportTaxAmountsPerTax> getSalesTotalInfoPerTax()
	{
		return m_salesTotalInfoPerTax;
	}

	public void setSalesTotalNet(Money salesTotalNet)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet,
			(value) -> m_salesTotalNet = value);
	}

	public Money getSalesTotalNet()
	{
		return m_salesTotalNet;
	}

	/**
	 * Each per-tax list is told about the switch under its own property name before the superclass
	 * handles the rest.
	 */
	@Override
	protected void observingChanged(boolean enabled)
	{
		checkForObserving(enabled, PROPERTY_REFUNDINFOPERTAX, m_refundInfoPerTax);

		checkForObserving(enabled, PROPERTY_SALESINFOPERTAX, m_salesInfoPerTax);

		checkForObserving(enabled, PROPERTY_SALESTOTALINFOPERTAX, m_salesTotalInfoPerTax);

		super.observingChanged(enabled);
	}

	@Override
	public IDORef<?extends PersistableDataObject, BookingPeriodSalesCategorySalesReportPreview> getDOReference(
		boolean reduced)
	{
		// reduced is passed through unchanged, and the reference class requested is the matching
		// DORef type.
		return _getDOReference(BookingPeriodSalesCategorySalesReportPreviewDORef.class, reduced);
	}

	public BookingPeriodSalesCategorySalesReportPreviewDORef getBookingPeriodSalesCategorySalesReportPreviewDOReference(
		boolean reduced)
	{
		// The cast relies on _getDOReference returning an instance of the class it was given.
		return (BookingPeriodSalesCategorySalesReportPreviewDORef)_getDOReference(
			BookingPeriodSalesCategorySalesReportPreviewDORef.class, reduced);
	}

	/**
	 * Money values and the category are written only when non-null, so the map constructor reads
	 * them back as absent. The three lists are always written, even when empty. Superclass
	 * properties are written last.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
		throws IOException
	{
		Money refundAmountGross = m_refundAmountGross;

		if(refundAmountGross != null)
		{
			serializer.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, refundAmountGross);
		}

		Money refundAmountNet = m_refundAmountNet;

		if(refundAmountNet != null)
		{
			serializer.serializeValue(PROPERTY_REFUNDAMOUNTNET, refundAmountNet);
		}

		serializer.serializeValue(PROPERTY_REFUNDINFOPERTAX, m_refundInfoPerTax);

		Money salesAmountGross = m_salesAmountGross;

		if(salesAmountGross != null)
		{
			serializer.serializeValue(PROPERTY_SALESAMOUNTGROSS, salesAmountGross);
		}

		Money salesAmountNet = m_salesAmountNet;

		if(salesAmountNet != null)
		{
			serializer.serializeValue(PROPERTY_SALESAMOUNTNET, salesAmountNet);
		}

		PDORef<?> salesCategory = m_salesCategory;

		if(salesCategory != null)
		{
			serializer.serializeValue(PROPERTY_SALESCATEGORY, salesCategory);
		}

		serializer.serializeValue(PROPERTY_SALESINFOPERTAX, m_salesInfoPerTax);

		Money salesTotalGross = m_salesTotalGross;

		if(salesTotalGross != null)
		{
			serializer.serializeValue(PROPERTY_SALESTOTALGROSS, salesTotalGross);
		}

		serializer.serializeValue(PROPERTY_SALESTOTALINFOPERTAX, m_salesTotalInfoPerTax);

		Money salesTotalNet = m_salesTotalNet;

		if(salesTotalNet != null)
		{
			serializer.serializeValue(PROPERTY_SALESTOTALNET, salesTotalNet);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer)
		throws IOException
	{
		// The "@type" entry is written before the properties, ahead of everything serializeToNFON
		// emits.
		serializer.serializeValue("@type", "n4.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreview");

		serializeToNFON(serializer);
	}

	/**
	 * Its body is empty, so the constructors that call it set no defaults through it.
	 */
	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName()
	{
		// A fixed short name that is the same for every instance.
		return "salesreports_bookingperiodsalescategorypreview";
	}
}
