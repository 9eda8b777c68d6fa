/*
 * Holds stock, sales and purchase-order counters plus three money amounts and a per-condition
 * stock map for a storage location. Instances are built empty, from a property map, or as a copy
 * of another instance with a clone mode, and there are no setters. In every constructor the ten
 * Long counters get a value, falling back to zero, while Money fields left unset stay null.
 * Equality checks this class's fields in a fixed order before deferring to the superclass. NFON
 * output writes a type tag, then the non-null fields, then the inherited ones.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StorageLocationKPI extends SimpleDataObject implements SupportsNFON {

	/**
	 * These names are the keys read from the property map, written by serializeToNFON and passed
	 * to checkProperty and checkForObserving, so renaming one changes the wire format.
	 */
	protected static final String PROPERTY_CONFIRMEDPURCHASEORDERS = "confirmedPurchaseOrders";
	protected static final String PROPERTY_CONFIRMEDSALES = "confirmedSales";
	protected static final String PROPERTY_CURRENTSTOCK = "currentStock";
	protected static final String PROPERTY_CURRENTSTOCKBOOKVALUE = "currentStockBookValue";
	protected static final String PROPERTY_CURRENTSTOCKBYITEMCONDITION = "currentStockByItemCondition";
	protected static final String PROPERTY_CURRENTSTOCKINREPAIR = "currentStockInRepair";
	protected static final String PROPERTY_CURRENTSTOCKVALUE = "currentStockValue";
	protected static final String PROPERTY_NUMBEROFRESOURCES = "numberOfResources";
	protected static final String PROPERTY_PLANNEDPURCHASEORDERS = "plannedPurchaseOrders";
	protected static final String PROPERTY_PLANNEDSALES = "plannedSales";
	protected static final String PROPERTY_PROJECTEDSTOCKCHANGE = "projectedStockChange";
	protected static final String PROPERTY_PROJECTEDSTOCKVALUECHANGE = "projectedStockValueChange";
	protected static final String PROPERTY_RESERVEDSTOCK = "reservedStock";
	protected static final String PROPERTY_STOCKPREPARINGFORSHIPMENT = "stockPreparingForShipment";

	@NFON_READ
	private Long m_confirmedPurchaseOrders;
	@NFON_READ
	private Long m_confirmedSales;
	@NFON_READ
	private Long m_currentStock;
	@NFON_READ
	private Money m_currentStockBookValue;
	/**
	 * Being final, this map is assigned exactly once in each constructor. Its contents can still
	 * change, because the getter hands out this same instance.
	 */
	@NFON_READ
	private final DataMap<String, Long> m_currentStockByItemCondition;
	@NFON_READ
	private Long m_currentStockInRepair;
	@NFON_READ
	private Money m_currentStockValue;
	@NFON_READ
	private Long m_numberOfResources;
	@NFON_READ
	private Long m_plannedPurchaseOrders;
	@NFON_READ
	private Long m_plannedSales;
	@NFON_READ
	private Long m_projectedStockChange;
	@NFON_READ
	private Money m_projectedStockValueChange;
	@NFON_READ
	private Long m_reservedStock;
	@NFON_READ
	private Long m_stockPreparingForShipment;

	/**
	 * Sets only the ten Long counters to 0, and the labels on the blocks do not change behavior.
	 * The three Money fields stay null. The final map cannot be assigned here, because Java only
	 * allows a final field to be assigned in a constructor or initializer, so each constructor
	 * creates it itself.
	 */
	private final void _setupPropertyDefaults() {
		$defaultValue_m_confirmedPurchaseOrders: {
		m_confirmedPurchaseOrders = 0l;
		}
		$defaultValue_m_confirmedSales: {
		m_confirmedSales = 0l;
		}
		$defaultValue_m_currentStock: {
		m_currentStock = 0l;
		}
		$defaultValue_m_currentStockInRepair: {
		m_currentStockInRepair = 0l;
		}
		$defaultValue_m_numberOfResources: {
		m_numberOfResources = 0l;
		}
		$defaultValue_m_plannedPurchaseOrders: {
		m_plannedPurchaseOrders = 0l;
		}
		$defaultValue_m_plannedSales: {
		m_plannedSales = 0l;
		}
		$defaultValue_m_projectedStockChange: {
		m_projectedStockChange = 0l;
		}
		$defaultValue_m_reservedStock: {
		m_reservedStock = 0l;
		}
		$defaultValue_m_stockPreparingForShipment: {
		m_stockPreparingForShipment = 0l;
		}
	}

	/**
	 * Produces an instance with every counter at 0, all Money fields null and an empty condition
	 * map.
	 */
	public StorageLocationKPI() {
		_setupPropertyDefaults();
		m_currentStockByItemCondition = new DataMap<String, Long>();
	}

	/**
	 * Long and Money values are copied by reference; Long is immutable, so sharing it cannot leak
	 * changes. Only the condition map is passed through N4Object.cloneCopy with the same mode, and
	 * the result goes through checkProperty before it is stored.
	 */
	protected StorageLocationKPI(final StorageLocationKPI source, final int mode) {
		super(source, mode);
		m_confirmedPurchaseOrders = source.m_confirmedPurchaseOrders;
		m_confirmedSales = source.m_confirmedSales;
		m_currentStock = source.m_currentStock;
		m_currentStockBookValue = source.m_currentStockBookValue;
		m_currentStockByItemCondition = checkProperty(PROPERTY_CURRENTSTOCKBYITEMCONDITION, null, N4Object.cloneCopy(source.m_currentStockByItemCondition, mode));
		m_currentStockInRepair = source.m_currentStockInRepair;
		m_currentStockValue = source.m_currentStockValue;
		m_numberOfResources = source.m_numberOfResources;
		m_plannedPurchaseOrders = source.m_plannedPurchaseOrders;
		m_plannedSales = source.m_plannedSales;
		m_projectedStockChange = source.m_projectedStockChange;
		m_projectedStockValueChange = source.m_projectedStockValueChange;
		m_reservedStock = source.m_reservedStock;
		m_stockPreparingForShipment = source.m_stockPreparingForShipment;
	}

	@Override
	protected N4Object _createClone(final int mode) {
		return new StorageLocationKPI(this, mode);
	}

	/**
	 * Each known key is removed from the caller's map and its value is cast to the field type. A
	 * present value goes through checkProperty. An absent Long key becomes 0, an absent map key a
	 * new empty map, and an absent Money key leaves null. For example, {currentStock=5L} yields
	 * currentStock 5, every other counter 0, all Money fields null and an empty map. An Integer 5
	 * in place of 5L would throw ClassCastException at the cast.
	 */
	public StorageLocationKPI(final Map<String, Object> props) {
		super(props);

		// immediately return if props is empty
		if(props.isEmpty()) {
			_setupPropertyDefaults();
			m_currentStockByItemCondition = new DataMap<String, Long>();
			return;
		}

		Object propValue;

		// A null value is treated the same as a missing key, so a caller cannot pass an explicit
		// null to clear a counter; it becomes 0.
		propValue = props.remove(PROPERTY_CONFIRMEDPURCHASEORDERS);
		if (propValue != null) {
			m_confirmedPurchaseOrders = checkProperty(PROPERTY_CONFIRMEDPURCHASEORDERS, null, (Long) propValue);
		} else {
			m_confirmedPurchaseOrders = 0l;
		}
		propValue = props.remove(PROPERTY_CONFIRMEDSALES);
		if (propValue != null) {
			m_confirmedSales = checkProperty(PROPERTY_CONFIRMEDSALES, null, (Long) propValue);
		} else {
			m_confirmedSales = 0l;
		}
		propValue = props.remove(PROPERTY_CURRENTSTOCK);
		if (propValue != null) {
			m_currentStock = checkProperty(PROPERTY_CURRENTSTOCK, null, (Long) propValue);
		} else {
			m_currentStock = 0l;
		}
		// Money fields have no else branch, so when missing they stay null rather than getting a
		// zero amount.
		propValue = props.remove(PROPERTY_CURRENTSTOCKBOOKVALUE);
		if (propValue != null) {
			m_currentStockBookValue = checkProperty(PROPERTY_CURRENTSTOCKBOOKVALUE, null, (Money) propValue);
		}
		propValue = props.remove(PROPERTY_CURRENTSTOCKBYITEMCONDITION);
		if (propValue != null) {
			// This generic cast is unchecked: only the DataMap type is verified at runtime, so a
			// map holding non-Long values is accepted here and fails later when an entry is read
			// as a Long.
			m_currentStockByItemCondition = checkProperty(PROPERTY_CURRENTSTOCKBYITEMCONDITION, null, (DataMap<String, Long>) propValue);
		} else {
			m_currentStockByItemCondition = new DataMap<String, Long>();
		}
		propValue = props.remove(PROPERTY_CURRENTSTOCKINREPAIR);
		if (propValue != null) {
			m_currentStockInRepair = checkProperty(PROPERTY_CURRENTSTOCKINREPAIR, null, (Long) propValue);
		} else {
			m_currentStockInRepair = 0l;
		}
		propValue = props.remove(PROPERTY_CURRENTSTOCKVALUE);
		if (propValue != null) {
			m_currentStockValue = checkProperty(PROPERTY_CURRENTSTOCKVALUE, null, (Money) propValue);
		}
		propValue = props.remove(PROPERTY_NUMBEROFRESOURCES);
		if (propValue != null) {
			m_numberOfResources = checkProperty(PROPERTY_NUMBEROFRESOURCES, null, (Long) propValue);
		} else {
			m_numberOfResources = 0l;
		}
		propValue = props.remove(PROPERTY_PLANNEDPURCHASEORDERS);
		if (propValue != null) {
			m_plannedPurchaseOrders = checkProperty(PROPERTY_PLANNEDPURCHASEORDERS, null, (Long) propValue);
		} else {
			m_plannedPurchaseOrders = 0l;
		}
		propValue = props.remove(PROPERTY_PLANNEDSALES);
		if (propValue != null) {
			m_plannedSales = checkProperty(PROPERTY_PLANNEDSALES, null, (Long) propValue);
		} else {
			m_plannedSales = 0l;
		}
		propValue = props.remove(PROPERTY_PROJECTEDSTOCKCHANGE);
		if (propValue != null) {
			m_projectedStockChange = checkProperty(PROPERTY_PROJECTEDSTOCKCHANGE, null, (Long) propValue);
		} else {
			m_projectedStockChange = 0l;
		}
		propValue = props.remove(PROPERTY_PROJECTEDSTOCKVALUECHANGE);
		if (propValue != null) {
			m_projectedStockValueChange = checkProperty(PROPERTY_PROJECTEDSTOCKVALUECHANGE, null, (Money) propValue);
		}
		propValue = props.remove(PROPERTY_RESERVEDSTOCK);
		if (propValue != null) {
			m_reservedStock = checkProperty(PROPERTY_RESERVEDSTOCK, null, (Long) propValue);
		} else {
			m_reservedStock = 0l;
		}
		propValue = props.remove(PROPERTY_STOCKPREPARINGFORSHIPMENT);
		if (propValue != null) {
			m_stockPreparingForShipment = checkProperty(PROPERTY_STOCKPREPARINGFORSHIPMENT, null, (Long) propValue);
		} else {
			m_stockPreparingForShipment = 0l;
		}
	}

	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) {
			return true;
		}
		if(other == null || !(other instanceof StorageLocationKPI)) {
			return false;
		}
		return attributesEquals((StorageLocationKPI)other, true);
	}

	@Override
	public boolean looseEquals(final Object other) {
		if (this == other) {
			return true;
		}
		if(other == null || !(other instanceof StorageLocationKPI)) {
			return false;
		}
		return attributesEquals((StorageLocationKPI)other, false);
	}

	/**
	 * Fields are compared in declaration order and the method returns false at the first pair that
	 * differs. The strict flag is passed unchanged to every CompareHelper call. For example, two
	 * instances that differ only in reservedStock (3 against 4) are rejected before
	 * stockPreparingForShipment or any inherited field is looked at.
	 */
	protected boolean attributesEquals(final StorageLocationKPI other, final boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_confirmedPurchaseOrders, other.m_confirmedPurchaseOrders, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_confirmedSales, other.m_confirmedSales, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_currentStock, other.m_currentStock, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_currentStockBookValue, other.m_currentStockBookValue, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_currentStockByItemCondition, other.m_currentStockByItemCondition, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_currentStockInRepair, other.m_currentStockInRepair, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_currentStockValue, other.m_currentStockValue, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_numberOfResources, other.m_numberOfResources, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_plannedPurchaseOrders, other.m_plannedPurchaseOrders, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_plannedSales, other.m_plannedSales, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_projectedStockChange, other.m_projectedStockChange, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_projectedStockValueChange, other.m_projectedStockValueChange, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_reservedStock, other.m_reservedStock, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_stockPreparingForShipment, other.m_stockPreparingForShipment, strict)) {
			return false;
		}
		// The superclass is consulted last, so its fields are compared only when all fourteen here
		// match.
		return super.attributesEquals(other, strict);
	}

	/**
	 * No field has a setter, so after construction only the contents of the condition map can
	 * change.
	 */
	public Long getConfirmedPurchaseOrders() {
		return m_confirmedPurchaseOrders;
	}

	public Long getConfirmedSales() {
		return m_confirmedSales;
	}

	public Long getCurrentStock() {
		return m_currentStock;
	}

	public Money getCurrentStockBookValue() {
		return m_currentStockBookValue;
	}

	/**
	 * Returns the stored map itself rather than a copy. Entries a caller adds or removes change
	 * this object and its equality, serialization and clones.
	 */
	public DataMap<String, Long> getCurrentStockByItemCondition() {
		return m_currentStockByItemCondition;
	}

	public Long getCurrentStockInRepair() {
		return m_currentStockInRepair;
	}

	public Money getCurrentStockValue() {
		return m_currentStockValue;
	}

	public Long getNumberOfResources() {
		return m_numberOfResources;
	}

	public Long getPlannedPurchaseOrders() {
		return m_plannedPurchaseOrders;
	}

	public Long getPlannedSales() {
		return m_plannedSales;
	}

	public Long getProjectedStockChange() {
		return m_projectedStockChange;
	}

	public Money getProjectedStockValueChange() {
		return m_projectedStockValueChange;
	}

	public Long getReservedStock() {
		return m_reservedStock;
	}

	public Long getStockPreparingForShipment() {
		return m_stockPreparingForShipment;
	}

	@Override
	protected void observingChanged(final boolean value) {
		checkForObserving(value, PROPERTY_CURRENTSTOCKBYITEMCONDITION, m_currentStockByItemCondition);
		super.observingChanged(value);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
		if(m_confirmedPurchaseOrders != null) {
			serializer.serializeValue(PROPERTY_CONFIRMEDPURCHASEORDERS, m_confirmedPurchaseOrders);
		}
		if(m_confirmedSales != null) {
			serializer.serializeValue(PROPERTY_CONFIRMEDSALES, m_confirmedSales);
		}
		if(m_currentStock != null) {
			serializer.serializeValue(PROPERTY_CURRENTSTOCK, m_currentStock);
		}
		if(m_currentStockBookValue != null) {
			serializer.serializeValue(PROPERTY_CURRENTSTOCKBOOKVALUE, m_currentStockBookValue);
		}
		// The map is written without a null check, unlike the other fields. Every constructor
		// assigns it, either a new map or the checkProperty result.
		serializer.serializeValue(PROPERTY_CURRENTSTOCKBYITEMCONDITION, m_currentStockByItemCondition);
		if(m_currentStockInRepair != null) {
			serializer.serializeValue(PROPERTY_CURRENTSTOCKINREPAIR, m_currentStockInRepair);
		}
		if(m_currentStockValue != null) {
			serializer.serializeValue(PROPERTY_CURRENTSTOCKVALUE, m_currentStockValue);
		}
		if(m_numberOfResources != null) {
			serializer.serializeValue(PROPERTY_NUMBEROFRESOURCES, m_numberOfResources);
		}
		if(m_plannedPurchaseOrders != null) {
			serializer.serializeValue(PROPERTY_PLANNEDPURCHASEORDERS, m_plannedPurchaseOrders);
		}
		if(m_plannedSales != null) {
			serializer.serializeValue(PROPERTY_PLANNEDSALES, m_plannedSales);
		}
		if(m_projectedStockChange != null) {
			serializer.serializeValue(PROPERTY_PROJECTEDSTOCKCHANGE, m_projectedStockChange);
		}
		if(m_projectedStockValueChange != null) {
			serializer.serializeValue(PROPERTY_PROJECTEDSTOCKVALUECHANGE, m_projectedStockValueChange);
		}
		if(m_reservedStock != null) {
			serializer.serializeValue(PROPERTY_RESERVEDSTOCK, m_reservedStock);
		}
		if(m_stockPreparingForShipment != null) {
			serializer.serializeValue(PROPERTY_STOCKPREPARINGFORSHIPMENT, m_stockPreparingForShipment);
		}
		// Inherited properties are written after this class's, so the order of keys in the output
		// is fixed by this sequence.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException {
		// The type tag is written ahead of every property that serializeToNFON emits.
		serializer.serializeValue("@type", "n4.metacompany.resources.StorageLocationKPI");
		serializeToNFON(serializer);
	}

	private static final long serialVersionUID = 20171022154923988L;
}
