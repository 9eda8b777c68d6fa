/*
 * Holds the figures of one sales report entry for a sales item: refund, sales, discount and total
 * amounts as gross and net Money, unit counts as Quantity, and three child lists broken down by
 * sales channel, staff member and variant. Every constructor path gives the three final lists a
 * value: either a new empty ContentDataList built with this object or, in the map constructor, the
 * list taken from the map. Each scalar field stays null until a constructor argument, map entry or
 * setter supplies it. Scalar setters go through checkImmutable and checkAndSetChangedValue, while
 * the lists are changed in place through their getters. Equality, observation and NFON
 * serialization each handle this class's properties first and then delegate to SalesReportData.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportDataForSalesItem extends SalesReportData implements SupportsNFON {

	/* Properties ------------------------------- */

	protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
	/**
	 * The PROPERTY_ names here and in this block are the keys used by the map constructor, by
	 * checkProperty and checkAndSetChangedValue, and as NFON field names, so renaming one changes
	 * all of these at once.
	 */
	protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
	protected static final String PROPERTY_REFUNDUNITS = "refundUnits";
	protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
	protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
	protected static final String PROPERTY_SALESCHANNELS = "salesChannels";
	protected static final String PROPERTY_SALESDISCOUNTGROSS = "salesDiscountGross";
	protected static final String PROPERTY_SALESDISCOUNTNET = "salesDiscountNet";
	protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";
	protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";
	protected static final String PROPERTY_SALESTOTALUNITS = "salesTotalUnits";
	protected static final String PROPERTY_SALESUNITS = "salesUnits";
	protected static final String PROPERTY_STAFFMEMBERS = "staffMembers";
	protected static final String PROPERTY_VARIANTS = "variants";

	/**
	 * Fixed version identifier for Java serialization of this class.
	 */
	private static final long serialVersionUID = 20180323113725107L;

	/**
	 * Scalar fields are null until set. Null means "no value", so equality compares them as null
	 * and serializeToNFON leaves them out.
	 */
	@NFON_READ
	private Money m_refundAmountGross;
	@NFON_READ
	private Money m_refundAmountNet;
	@NFON_READ
	private Quantity<?> m_refundUnits;
	@NFON_READ
	private Money m_salesAmountGross;
	@NFON_READ
	private Money m_salesAmountNet;

	/**
	 * The three list fields are final and never reassigned after construction. Callers change
	 * their contents through the getters instead of replacing them, which is why there are no
	 * setters for them.
	 */
	@NFON_READ
	private final ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>> m_salesChannels;
	@NFON_READ
	private Money m_salesDiscountGross;
	@NFON_READ
	private Money m_salesDiscountNet;
	@NFON_READ
	private Money m_salesTotalGross;
	@NFON_READ
	private Money m_salesTotalNet;
	@NFON_READ
	private Quantity<?> m_salesTotalUnits;
	@NFON_READ
	private Quantity<?> m_salesUnits;

	@NFON_READ
	private final ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>> m_staffMembers;

	@NFON_READ
	private final ContentDataList<SalesReportTopItemData> m_variants;

	/**
	 * Builds an empty entry: every scalar is null and every list is empty.
	 */
	public SalesReportDataForSalesItem() {
		super();
		_setupPropertyDefaults();
		// Each list is created with this object as its constructor argument.
		m_salesChannels = new ContentDataList<>(this);
		m_staffMembers = new ContentDataList<>(this);
		m_variants = new ContentDataList<>(this);
	}

	/**
	 * Sets every property from arguments. A null scalar argument is skipped and a null list
	 * argument leaves that list empty.
	 */
	public SalesReportDataForSalesItem(Money refundAmountGross, Money refundAmountNet, Quantity<?> refundUnits,
			Money salesAmountGross, Money salesAmountNet,
			DataList<SalesReportSalesAmountsInContext<SalesChannel>> salesChannels, Money salesDiscountGross,
			Money salesDiscountNet, Money salesTotalGross, Money salesTotalNet, Quantity<?> salesTotalUnits,
			Quantity<?> salesUnits, DataList<SalesReportSalesAmountsInContext<IndividualContact>> staffMembers,
			DataList<SalesReportTopItemData> variants) {
		super();
		_setupPropertyDefaults();
		m_salesChannels = new ContentDataList<>(this);
		m_staffMembers = new ContentDataList<>(this);
		m_variants = new ContentDataList<>(this);
		// The field is still null here, so checkProperty receives null as the old value. The
		// assignment happens only for non-null arguments, so a null argument never reaches
		// checkProperty.
		if (refundAmountGross != null) {
			m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross,
					refundAmountGross);
		}
		if (refundAmountNet != null) {
			m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
		}
		if (refundUnits != null) {
			m_refundUnits = (Quantity<?>) checkProperty(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits);
		}
		if (salesAmountGross != null) {
			m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross,
					salesAmountGross);
		}
		if (salesAmountNet != null) {
			m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
		}
		// pushAll appends the caller's elements to this object's own list. The caller's DataList
		// object itself is not stored, so later changes to that list object do not reach this
		// field.
		if (salesChannels != null) {
			m_salesChannels.pushAll(salesChannels);
		}
		if (salesDiscountGross != null) {
			m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross,
					salesDiscountGross);
		}
		if (salesDiscountNet != null) {
			m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet);
		}
		if (salesTotalGross != null) {
			m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
		}
		if (salesTotalNet != null) {
			m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
		}
		if (salesTotalUnits != null) {
			m_salesTotalUnits = (Quantity<?>) checkProperty(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits,
					salesTotalUnits);
		}
		if (salesUnits != null) {
			m_salesUnits = (Quantity<?>) checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits);
		}
		if (staffMembers != null) {
			m_staffMembers.pushAll(staffMembers);
		}
		if (variants != null) {
			m_variants.pushAll(variants);
		}
	}

	/**
	 * Same as the full constructor without the three lists, which stay empty.
	 */
	public SalesReportDataForSalesItem(Money refundAmountGross, Money refundAmountNet, Quantity<?> refundUnits,
			Money salesAmountGross, Money salesAmountNet, Money salesDiscountGross, Money salesDiscountNet,
			Money salesTotalGross, Money salesTotalNet, Quantity<?> salesTotalUnits, Quantity<?> salesUnits) {
		super();
		_setupPropertyDefaults();
		m_salesChannels = new ContentDataList<>(this);
		m_staffMembers = new ContentDataList<>(this);
		m_variants = new ContentDataList<>(this);
		if (refundAmountGross != null) {
			m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross,
					refundAmountGross);
		}
		if (refundAmountNet != null) {
			m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
		}
		if (refundUnits != null) {
			m_refundUnits = (Quantity<?>) checkProperty(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits);
		}
		if (salesAmountGross != null) {
			m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross,
					salesAmountGross);
		}
		if (salesAmountNet != null) {
			m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
		}
		if (salesDiscountGross != null) {
			m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross,
					salesDiscountGross);
		}
		if (salesDiscountNet != null) {
			m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet);
		}
		if (salesTotalGross != null) {
			m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
		}
		if (salesTotalNet != null) {
			m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
		}
		if (salesTotalUnits != null) {
			m_salesTotalUnits = (Quantity<?>) checkProperty(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits,
					salesTotalUnits);
		}
		if (salesUnits != null) {
			m_salesUnits = (Quantity<?>) checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits);
		}
	}

	/**
	 * Copy constructor used by _createClone. copyDepthMinusOne is passed unchanged to the
	 * superclass and to each cloneCopy call.
	 */
	protected SalesReportDataForSalesItem(SalesReportDataForSalesItem orig, int copyDepthMinusOne) {
		super(orig, copyDepthMinusOne);
		// Scalar properties are assigned directly, so the copy and orig refer to the same Money
		// and Quantity objects.
		m_refundAmountGross = orig.m_refundAmountGross;
		m_refundAmountNet = orig.m_refundAmountNet;
		m_refundUnits = orig.m_refundUnits;
		m_salesAmountGross = orig.m_salesAmountGross;
		m_salesAmountNet = orig.m_salesAmountNet;
		// Lists are passed through cloneCopy at the given depth and then through checkProperty
		// with null as the old value, the same pattern the map constructor uses.
		m_salesChannels = checkProperty(
				PROPERTY_SALESCHANNELS, null,
				cloneCopy(orig.m_salesChannels, copyDepthMinusOne));
		m_salesDiscountGross = orig.m_salesDiscountGross;
		m_salesDiscountNet = orig.m_salesDiscountNet;
		m_salesTotalGross = orig.m_salesTotalGross;
		m_salesTotalNet = orig.m_salesTotalNet;
		m_salesTotalUnits = orig.m_salesTotalUnits;
		m_salesUnits = orig.m_salesUnits;
		m_staffMembers = checkProperty(
				PROPERTY_STAFFMEMBERS, null,
				cloneCopy(orig.m_staffMembers, copyDepthMinusOne));
		m_variants = checkProperty(PROPERTY_VARIANTS, null,
				cloneCopy(orig.m_variants, copyDepthMinusOne));
	}

	/**
	 * Hook for the cloning machinery. It routes to the copy constructor so every property of this
	 * subclass is carried over.
	 */
	@Override
	protected N4Object _createClone(int copyDepthMinusOne) {
		return new SalesReportDataForSalesItem(this, copyDepthMinusOne);
	}

	/**
	 * Builds an entry from named properties. The superclass receives the map first, before any of
	 * this class's keys are removed.
	 */
	public SalesReportDataForSalesItem(Map<String, Object> initialProperties) {
		super(initialProperties);
		// For an empty map the three final lists must still be assigned before returning, because
		// Java requires every final field to be set on every constructor path.
		if (initialProperties.isEmpty()) {
			_setupPropertyDefaults();
			m_salesChannels = new ContentDataList<>(this);
			m_staffMembers = new ContentDataList<>(this);
			m_variants = new ContentDataList<>(this);
			return;
		}
		// remove both reads and deletes the key, so the caller's map loses each key this class
		// knows. Any key this class does not know stays in the map.
		Object refundAmountGrossObj = initialProperties.remove(PROPERTY_REFUNDAMOUNTGROSS);
		if (refundAmountGrossObj != null) {
			// The value is cast without a type check, so an entry of the wrong type fails with
			// ClassCastException. An entry mapped to null is treated like a missing key.
			m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, (Money) refundAmountGrossObj);
		}
		Object refundAmountNetObj = initialProperties.remove(PROPERTY_REFUNDAMOUNTNET);
		if (refundAmountNetObj != null) {
			m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, null, (Money) refundAmountNetObj);
		}
		Object refundUnitsObj = initialProperties.remove(PROPERTY_REFUNDUNITS);
		if (refundUnitsObj != null) {
			m_refundUnits = (Quantity<?>) checkProperty(PROPERTY_REFUNDUNITS, null, (Quantity<?>) refundUnitsObj);
		}
		Object salesAmountGrossObj = initialProperties.remove(PROPERTY_SALESAMOUNTGROSS);
		if (salesAmountGrossObj != null) {
			m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (Money) salesAmountGrossObj);
		}
		Object salesAmountNetObj = initialProperties.remove(PROPERTY_SALESAMOUNTNET);
		if (salesAmountNetObj != null) {
			m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, null, (Money) salesAmountNetObj);
		}
		{
			// Each list key gets its own block. When the key is present, the checked DataList is
			// cast to ContentDataList and stored. When it is absent, a new empty list is created,
			// for example a map holding only refundUnits ends with refundUnits set and all three
			// lists empty.
			Object salesChannelsObj = initialProperties.remove(PROPERTY_SALESCHANNELS);
			if (salesChannelsObj != null) {
				m_salesChannels = (ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>) checkProperty(
						PROPERTY_SALESCHANNELS, null,
						(DataList<SalesReportSalesAmountsInContext<SalesChannel>>) salesChannelsObj);
			} else {
				m_salesChannels = new ContentDataList<>(this);
			}
		}
		Object salesDiscountGrossObj = initialProperties.remove(PROPERTY_SALESDISCOUNTGROSS);
		if (salesDiscountGrossObj != null) {
			m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, null,
					(Money) salesDiscountGrossObj);
		}
		Object salesDiscountNetObj = initialProperties.remove(PROPERTY_SALESDISCOUNTNET);
		if (salesDiscountNetObj != null) {
			m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, null, (Money) salesDiscountNetObj);
		}
		Object salesTotalGrossObj = initialProperties.remove(PROPERTY_SALESTOTALGROSS);
		if (salesTotalGrossObj != null) {
			m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, null, (Money) salesTotalGrossObj);
		}
		Object salesTotalNetObj = initialProperties.remove(PROPERTY_SALESTOTALNET);
		if (salesTotalNetObj != null) {
			m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, null, (Money) salesTotalNetObj);
		}
		Object salesTotalUnitsObj = initialProperties.remove(PROPERTY_SALESTOTALUNITS);
		if (salesTotalUnitsObj != null) {
			m_salesTotalUnits = (Quantity<?>) checkProperty(PROPERTY_SALESTOTALUNITS, null,
					(Quantity<?>) salesTotalUnitsObj);
		}
		Object salesUnitsObj = initialProperties.remove(PROPERTY_SALESUNITS);
		if (salesUnitsObj != null) {
			m_salesUnits = (Quantity<?>) checkProperty(PROPERTY_SALESUNITS, null, (Quantity<?>) salesUnitsObj);
		}
		{
			Object staffMembersObj = initialProperties.remove(PROPERTY_STAFFMEMBERS);
			if (staffMembersObj != null) {
				m_staffMembers = (ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>) checkProperty(
						PROPERTY_STAFFMEMBERS, null,
						(DataList<SalesReportSalesAmountsInContext<IndividualContact>>) staffMembersObj);
			} else {
				m_staffMembers = new ContentDataList<>(this);
			}
		}
		{
			Object variantsObj = initialProperties.remove(PROPERTY_VARIANTS);
			if (variantsObj != null) {
				m_variants = (ContentDataList<SalesReportTopItemData>) checkProperty(PROPERTY_VARIANTS, null,
						(DataList<SalesReportTopItemData>) variantsObj);
			} else {
				m_variants = new ContentDataList<>(this);
			}
		}
	}

	/**
	 * Strict comparison: same identity, or a SalesReportDataForSalesItem (or subclass) whose
	 * attributes all match with strict set to true.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || (!(other instanceof SalesReportDataForSalesItem))) {
			return false;
		}
		return attributesEquals((SalesReportDataForSalesItem) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null and for other types, so both cases return false before the
		// cast.
		if (other == null || (!(other instanceof SalesReportDataForSalesItem))) {
			return false;
		}
		// Loose comparison differs from strictEquals only by passing false to attributesEquals.
		return attributesEquals((SalesReportDataForSalesItem) other, false);
	}

	/**
	 * Compares this class's fields one by one in declaration order and returns false at the first
	 * pair that differs. The superclass attributes are checked only after all of them match.
	 */
	protected boolean attributesEquals(SalesReportDataForSalesItem thatObj, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_refundAmountGross, thatObj.m_refundAmountGross, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_refundAmountNet, thatObj.m_refundAmountNet, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_refundUnits, thatObj.m_refundUnits, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesAmountGross, thatObj.m_salesAmountGross, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesAmountNet, thatObj.m_salesAmountNet, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesChannels, thatObj.m_salesChannels, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesDiscountGross, thatObj.m_salesDiscountGross, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesDiscountNet, thatObj.m_salesDiscountNet, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesTotalGross, thatObj.m_salesTotalGross, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesTotalNet, thatObj.m_salesTotalNet, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesTotalUnits, thatObj.m_salesTotalUnits, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesUnits, thatObj.m_salesUnits, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_staffMembers, thatObj.m_staffMembers, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_variants, thatObj.m_variants, strict)) {
			return false;
		}
		// Superclass state is checked last, so two entries with equal figures still differ if
		// SalesReportData's own attributes differ.
		return super.attributesEquals(thatObj, strict);
	}

	/**
	 * Scalar setter pattern shared by every setter below: checkImmutable runs first, then
	 * checkAndSetChangedValue gets the property name, old value and new value, and the field is
	 * written only through the lambda it is given.
	 */
	public void setRefundAmountGross(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, value, (v) -> {
			m_refundAmountGross = v;
		});
	}

	public Money getRefundAmountGross() {
		return m_refundAmountGross;
	}

	public void setRefundAmountNet(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, value, (v) -> {
			m_refundAmountNet = v;
		});
	}

	public Money getRefundAmountNet() {
		return m_refundAmountNet;
	}

	public void setRefundUnits(Quantity<?> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REFUNDUNITS, m_refundUnits, value, (v) -> {
			m_refundUnits = v;
		});
	}

	public Quantity<?> getRefundUnits() {
		return m_refundUnits;
	}

	public void setSalesAmountGross(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, value, (v) -> {
			m_salesAmountGross = v;
		});
	}

	public Money getSalesAmountGross() {
		return m_salesAmountGross;
	}

	public void setSalesAmountNet(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, value, (v) -> {
			m_salesAmountNet = v;
		});
	}

	public Money getSalesAmountNet() {
		return m_salesAmountNet;
	}

	/**
	 * Returns the object's own list rather than a copy, so adding or removing elements changes
	 * this entry directly.
	 */
	public DataList<SalesReportSalesAmountsInContext<SalesChannel>> getSalesChannels() {
		return m_salesChannels;
	}

	public void setSalesDiscountGross(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, value, (v) -> {
			m_salesDiscountGross = v;
		});
	}

	public Money getSalesDiscountGross() {
		return m_salesDiscountGross;
	}

	public void setSalesDiscountNet(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, value, (v) -> {
			m_salesDiscountNet = v;
		});
	}

	public Money getSalesDiscountNet() {
		return m_salesDiscountNet;
	}

	public void setSalesTotalGross(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, value, (v) -> {
			m_salesTotalGross = v;
		});
	}

	public Money getSalesTotalGross() {
		return m_salesTotalGross;
	}

	public void setSalesTotalNet(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESTOTALNET, m_salesTotalNet, value, (v) -> {
			m_salesTotalNet = v;
		});
	}

	public Money getSalesTotalNet() {
		return m_salesTotalNet;
	}

	public void setSalesTotalUnits(Quantity<?> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits, value, (v) -> {
			m_salesTotalUnits = v;
		});
	}

	public Quantity<?> getSalesTotalUnits() {
		return m_salesTotalUnits;
	}

	public void setSalesUnits(Quantity<?> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESUNITS, m_salesUnits, value, (v) -> {
			m_salesUnits = v;
		});
	}

	public Quantity<?> getSalesUnits() {
		return m_salesUnits;
	}

	/**
	 * Same live-list behaviour as getSalesChannels, for the staff breakdown.
	 */
	public DataList<SalesReportSalesAmountsInContext<IndividualContact>> getStaffMembers() {
		return m_staffMembers;
	}

	/**
	 * Same live-list behaviour, for the variants breakdown.
	 */
	public DataList<SalesReportTopItemData> getVariants() {
		return m_variants;
	}

	/**
	 * Passes the new observing state, with each list's property name, to checkForObserving for all
	 * three lists and then lets the superclass handle its own state. Scalar fields are not passed
	 * here.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_SALESCHANNELS, m_salesChannels);
		checkForObserving(observing, PROPERTY_STAFFMEMBERS, m_staffMembers);
		checkForObserving(observing, PROPERTY_VARIANTS, m_variants);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
		if (m_refundAmountGross != null) {
			nfonSerializer.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross);
		}
		if (m_refundAmountNet != null) {
			nfonSerializer.serializeValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet);
		}
		if (m_refundUnits != null) {
			nfonSerializer.serializeValue(PROPERTY_REFUNDUNITS, m_refundUnits);
		}
		if (m_salesAmountGross != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross);
		}
		if (m_salesAmountNet != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet);
		}
		// No null check is needed, because every constructor gives this final field a list.
		nfonSerializer.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);
		if (m_salesDiscountGross != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross);
		}
		if (m_salesDiscountNet != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet);
		}
		if (m_salesTotalGross != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross);
		}
		if (m_salesTotalNet != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESTOTALNET, m_salesTotalNet);
		}
		if (m_salesTotalUnits != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESTOTALUNITS, m_salesTotalUnits);
		}
		if (m_salesUnits != null) {
			nfonSerializer.serializeValue(PROPERTY_SALESUNITS, m_salesUnits);
		}
		nfonSerializer.serializeValue(PROPERTY_STAFFMEMBERS, m_staffMembers);
		nfonSerializer.serializeValue(PROPERTY_VARIANTS, m_variants);
		// Superclass fields come after this class's fields in the output.
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
		// The type tag is written before any property, so it comes first in the serialized object.
		nfonSerializer.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportDataForSalesItem");
		serializeToNFON(nfonSerializer);
	}

	/* Implementation helper ------------------------------- */

	private final void _setupPropertyDefaults() {
	}
}
