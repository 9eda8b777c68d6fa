/*
 * Pairs an operation string with a list of QuantityBasedResource entries as a change-tracked model
 * object that can be cloned, compared strictly or loosely, and written as NFON. The list field is
 * final, and every constructor path assigns it exactly once. It gets a new ContentDataList created
 * with this object as its argument, a depth-based clone of another object's list, or the list
 * found in a value map. The list also takes part in observation changes.
 */
package com.n4.framework.dataexchange.connector.mws;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Transaction extends SimpleDataObject implements SupportsNFON {
	
	protected static final String PROPERTY_OPERATION = "operation";

	protected static final String PROPERTY_RS = "rs";
	
	private static final long serialVersionUID = 20170622175522636L;
	

	@NFON_READ
	private final ContentDataList<QuantityBasedResource> m_rs;

	@NFON_READ
	private String m_operation;
	
	public Transaction() {
		super();
		_setupPropertyDefaults();
		m_rs = new ContentDataList<QuantityBasedResource>(this);
	}

	/**
	 * The caller's list is not adopted; its elements are pushed into the new list, and a null list
	 * leaves it empty.
	 */
	public Transaction(final String operation, final DataList<QuantityBasedResource> rs) {
		super();
		_setupPropertyDefaults();
		m_rs = new ContentDataList<QuantityBasedResource>(this);
		if(operation != null) {
			m_operation = checkProperty(PROPERTY_OPERATION, m_operation, operation);
		}
		if(rs != null) {
			m_rs.pushAll(rs);
		}
	}
	
	public Transaction(final String operation) {
		super();
		_setupPropertyDefaults();
		m_rs = new ContentDataList<QuantityBasedResource>(this);
		if(operation != null) {
			m_operation = checkProperty(PROPERTY_OPERATION, m_operation, operation);
		}
	}
	
	/**
	 * The list goes through N4Object.cloneCopy with the given depth and then through
	 * checkProperty, while the operation string is shared directly.
	 */
	protected Transaction(Transaction other, int depth) {
		super(other, depth);
		m_operation = other.m_operation;
		m_rs = checkProperty(PROPERTY_RS, null, N4Object.cloneCopy(other.m_rs, depth));
	}
	
	@Override
	protected N4Object _createClone(int depth) {
		return new Transaction(this, depth);
	}
	@SuppressWarnings("unchecked")
	public Transaction(final Map<String, Object> values) {
		super(values);
		// An empty map still has to assign the final list, which is why this early branch exists.
		if(values.isEmpty()) {
			_setupPropertyDefaults();
			m_rs = new ContentDataList<QuantityBasedResource>(this);
			return;
		}
		
		final Object operation = values.remove(PROPERTY_OPERATION);
		if(operation != null) {
			m_operation = checkProperty(PROPERTY_OPERATION, null, (String)operation);
		}
		
		final Object rs = values.remove(PROPERTY_RS);
		if(rs != null) {
			// The result of checkProperty is cast to ContentDataList, so it must be that type or
			// the cast throws ClassCastException. A missing entry falls back to a new empty list.
			m_rs = (ContentDataList<QuantityBasedResource>)checkProperty(PROPERTY_RS, null, (DataList<QuantityBasedResource>)rs);
		} else {
			m_rs = new ContentDataList<QuantityBasedResource>(this);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if(this == other) return true;
		if(other == null || (other instanceof Transaction == false)) {
			return false;
		}
		return attributesEquals((Transaction)other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if(this == other) return true;
		if(other == null || (other instanceof Transaction == false)) {
			return false;
		}
		return attributesEquals((Transaction)other, false);
	}

	protected boolean attributesEquals(final Transaction other, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(this.m_operation, other.m_operation, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_rs, other.m_rs, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}
	
	public void setOperation(final String p_value) {
		checkImmutable();
		
		final String o_value = this.m_operation;
		checkAndSetChangedValue(PROPERTY_OPERATION, o_value, p_value, (v) -> this.m_operation = v );
	}

	public String getOperation() {
		return m_operation;
	}
	
	/**
	 * Returns the live list, not a copy, so edits go straight into this object's state.
	 */
	public DataList<QuantityBasedResource> getRs() {
		return m_rs;
	}
	
	/**
	 * Passes the list with its property name to checkForObserving before calling the superclass,
	 * so a change in observing also reaches the list field.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_RS, m_rs);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonWriter) throws IOException {
		if(m_operation != null) {
			nfonWriter.serializeValue(PROPERTY_OPERATION, m_operation);
		}
		// The list is always written, even when empty, while a null operation is left out.
		nfonWriter.serializeValue(PROPERTY_RS, m_rs);
		super.serializeToNFON(nfonWriter);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonWriter) throws IOException {
		nfonWriter.serializeValue("@type", "n4.dataexchange.connector.mws.Transaction");
		serializeToNFON(nfonWriter);
	}

	private final void _setupPropertyDefaults() {

	}
}
