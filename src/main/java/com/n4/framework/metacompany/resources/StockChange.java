/*
 * Holds one stock movement: a count, an intent, a reason with a free-text custom reason, and
 * source and target stock items. Values arrive through the count/intent constructor, the NFON map
 * constructor, the clone constructor or the setters, and every setter calls checkImmutable before
 * checkAndSetChangedValue. Strict and loose equality share one field-by-field comparison that ends
 * in the superclass. toNFON writes a type tag and then each non-null field ahead of the
 * superclass's own.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StockChange extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20190503205521969L;

	/**
	 * Property keys used by the map constructor, the setters, observing and NFON output alike, so
	 * renaming one changes the key for both reading and writing.
	 */
	protected static final String PROPERTY_COUNT = "count";
	protected static final String PROPERTY_CUSTOMREASON = "customReason";
	protected static final String PROPERTY_INTENT = "intent";
	protected static final String PROPERTY_REASON = "reason";
	protected static final String PROPERTY_SOURCE = "source";
	protected static final String PROPERTY_TARGET = "target";

	/**
	 * All six fields start null and stay null until a constructor or setter assigns them.
	 */
	@NFON_READ
	private Long m_count;
	@NFON_READ
	private String m_customReason;
	@NFON_READ
	private StockChangeIntent m_intent;
	@NFON_READ
	private StockChangeReason m_reason;
	@NFON_READ
	private StockItem m_source;
	@NFON_READ
	private StockItem m_target;

	
	public StockChange() {
		super();
	}

	public StockChange(Long count, StockChangeIntent intent) {
		super();
		// Only non-null arguments go through checkProperty, so a null count or intent leaves that
		// field null; the old value passed is the field itself, still null at this point.
		if(count != null) {
			m_count = checkProperty(PROPERTY_COUNT, m_count, count);
		}
		if(intent != null) {
			m_intent = checkProperty(PROPERTY_INTENT, m_intent, intent);
		}
	}

	
	
	// Copy constructor used for cloning

	protected StockChange(StockChange src, int recursionDepth) {
		super(src, recursionDepth);
		// Count, custom reason, intent and reason are copied by reference. Only source and target
		// go through N4Object.cloneCopy with the same recursionDepth, and checkProperty gets null
		// as the old value because the new object had none.
		m_count = src.m_count;
		m_customReason = src.m_customReason;
		m_intent = src.m_intent;
		m_reason = src.m_reason;
		m_source = checkProperty(PROPERTY_SOURCE, null, N4Object.cloneCopy(src.m_source, recursionDepth));
		m_target = checkProperty(PROPERTY_TARGET, null, N4Object.cloneCopy(src.m_target, recursionDepth));
	}

	@Override
	protected N4Object _createClone(int depth)
	{
		// Routes cloning through the copy constructor so the depth reaches the nested stock items.
		return new StockChange(this, depth);
	}


	// NFON deserialization constructor	
	public StockChange(Map<String, Object> inProperties) {
		super(inProperties);
		// If the map is empty once the superclass constructor has run, every field stays null.
		if(inProperties.isEmpty())
			return;

		{
			// Each key is removed as it is read, so the caller's map is consumed. The value is
			// cast straight to the field type, so a wrong-typed entry, such as an Integer under
			// count, throws ClassCastException.
			Object value = inProperties.remove(PROPERTY_COUNT);
			if(value != null)
				m_count = checkProperty(PROPERTY_COUNT, null, (Long) value);
		}
		{
			Object value = inProperties.remove(PROPERTY_CUSTOMREASON);
			if(value != null)
				m_customReason = checkProperty(PROPERTY_CUSTOMREASON, null, (String) value);
		}
		{
			Object value = inProperties.remove(PROPERTY_INTENT);
			if(value != null)
				m_intent = checkProperty(PROPERTY_INTENT, null, (StockChangeIntent) value);
		}
		{
			Object value = inProperties.remove(PROPERTY_REASON);
			if(value != null)
				m_reason = checkProperty(PROPERTY_REASON, null, (StockChangeReason) value);
		}
		{
			Object value = inProperties.remove(PROPERTY_SOURCE);
			if(value != null)
				m_source = checkProperty(PROPERTY_SOURCE, null, (StockItem) value);
		}
		{
			Object value = inProperties.remove(PROPERTY_TARGET);
			if(value != null)
				m_target = checkProperty(PROPERTY_TARGET, null, (StockItem) value);
		}
	}


	@Override
	public boolean strictEquals(Object obj) {
		if(this == obj) {			
			return true;
		}

		// Any StockChange, subclasses included, passes this check before the fields are compared
		// strictly.
		if(obj == null || !(obj instanceof StockChange)) {
			return false;
		}

		return attributesEquals((StockChange)obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if(this == obj) {			
			return true;
		}

		if(obj == null || !(obj instanceof StockChange)) {
			return false;
		}

		return attributesEquals((StockChange)obj, false);
	}
	
	/**
	 * Fields are compared in declaration order and the first mismatch returns false; the
	 * superclass compares its own attributes only when all six match, using the same strict flag.
	 */
	protected boolean attributesEquals(StockChange schemaClone, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_count, schemaClone.m_count, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_customReason, schemaClone.m_customReason, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_intent, schemaClone.m_intent, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_reason, schemaClone.m_reason, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_source, schemaClone.m_source, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_target, schemaClone.m_target, strict)) {
			return false;
		}
		return super.attributesEquals(schemaClone, strict);
	}

	// count
	public void setCount(Long count) {
		// The setter hands checkAndSetChangedValue the old value, the new value and a lambda that
		// writes the field, leaving the assignment to that call.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNT, m_count, count, (o)->m_count=o);
	}

	public Long getCount() {
		return m_count;
	}
	// customReason
	public void setCustomReason(String customReason) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CUSTOMREASON, m_customReason, customReason, (o)->m_customReason=o);
	}

	public String getCustomReason() {
		return m_customReason;
	}
	// intent
	public void setIntent(StockChangeIntent intent) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INTENT, m_intent, intent, (o)->m_intent=o);
	}

	public StockChangeIntent getIntent() {
		return m_intent;
	}
	// reason
	public void setReason(StockChangeReason reason) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REASON, m_reason, reason, (o)->m_reason=o);
	}

	public StockChangeReason getReason() {
		return m_reason;
	}
	// source
	public void setSource(StockItem source) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SOURCE, m_source, source, (o)->m_source=o);
	}

	public StockItem getSource() {
		return m_source;
	}
	// target
	public void setTarget(StockItem target) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGET, m_target, target, (o)->m_target=o);
	}

	public StockItem getTarget() {
		return m_target;
	}
	
	
	/**
	 * Source and target are the only nested objects, so only they are passed to checkForObserving
	 * before the superclass handles the rest.
	 */
	@Override
	protected void observingChanged(boolean sync) {
		// source
		checkForObserving(sync, PROPERTY_SOURCE, m_source);
		// target
		checkForObserving(sync, PROPERTY_TARGET, m_target);
		super.observingChanged(sync);
	}
	
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
		// Null fields are not written, which matches the map constructor leaving a field null when
		// its key is absent.
		if(m_count != null)
			nfon.serializeValue(PROPERTY_COUNT, m_count);
		if(m_customReason != null)
			nfon.serializeValue(PROPERTY_CUSTOMREASON, m_customReason);
		if(m_intent != null)
			nfon.serializeValue(PROPERTY_INTENT, m_intent);
		if(m_reason != null)
			nfon.serializeValue(PROPERTY_REASON, m_reason);
		if(m_source != null)
			nfon.serializeValue(PROPERTY_SOURCE, m_source);
		if(m_target != null)
			nfon.serializeValue(PROPERTY_TARGET, m_target);
		super.serializeToNFON(nfon);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		// The type tag goes out before any field.
		nfon.serializeValue("@type", "n4.metacompany.resources.StockChange");
		serializeToNFON(nfon);
	}
	
}
