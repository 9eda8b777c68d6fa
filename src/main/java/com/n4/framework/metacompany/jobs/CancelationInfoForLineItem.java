/*
 * A data object describing a line item's cancellation: when it happened, a free-text note, a
 * reason, and a reference to the contact who canceled it. It follows the same pattern as the other
 * data objects: an empty constructor, a convenience constructor for date and reason, a
 * depth-limited copy constructor, a constructor that consumes an attribute map, guarded setters,
 * strict and loose equality, observation of the date, and NFON serialization that writes an
 * "@type" marker followed by each non-null property. Setters call checkImmutable first and change
 * fields only through checkAndSetChangedValue.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CancelationInfoForLineItem
		extends SimpleDataObject
		implements SupportsNFON
{
	protected static final String PROPERTY_CANCELATIONDATE = "cancelationDate";
	protected static final String PROPERTY_CANCELATIONNOTE = "cancelationNote";
	protected static final String PROPERTY_CANCELATIONREASON = "cancelationReason";
	protected static final String PROPERTY_CANCELEDBY = "canceledBy";
	private static final long serialVersionUID = 20190328131924543L;

	@NFON_READ
	private DateTime m_cancelationDate;
	@NFON_READ
	private String m_cancelationNote;
	@NFON_READ
	private LineItemCancelationReason m_cancelationReason;
	@NFON_READ
	private PDORef<IndividualContact> m_canceledBy;



	public CancelationInfoForLineItem() {
	}

	/**
	 * Sets only the date and the reason; the note and canceledBy stay null until their setters are
	 * called.
	 */
	public CancelationInfoForLineItem(
			DateTime _cancelationDate,
			LineItemCancelationReason _cancelationReason) {
		// A null argument skips checkProperty and leaves the field unset. The current field, which
		// is still null at this point, is passed as the old value.
		if(_cancelationDate != null) {
			m_cancelationDate = checkProperty(PROPERTY_CANCELATIONDATE, m_cancelationDate, _cancelationDate);
		}
		if(_cancelationReason != null) {
			m_cancelationReason = checkProperty(PROPERTY_CANCELATIONREASON, m_cancelationReason, _cancelationReason);
		}
	}

	protected CancelationInfoForLineItem(CancelationInfoForLineItem other, int copyDepth) {
		super(other, copyDepth);
		// Only the date is deep-copied to copyDepth. The note, reason and canceledBy are assigned
		// directly, so the copy holds the same canceledBy reference as the source.
		m_cancelationDate = checkProperty(PROPERTY_CANCELATIONDATE, null, N4Object.cloneCopy(other.m_cancelationDate, copyDepth));
		m_cancelationNote = other.m_cancelationNote;
		m_cancelationReason = other.m_cancelationReason;
		m_canceledBy = other.m_canceledBy;
	}

	@Override
	protected N4Object _createClone(int copyDepth) {
		return new CancelationInfoForLineItem(this, copyDepth);
	}

	public CancelationInfoForLineItem(
			Map<String, Object> attributes) {
		super(attributes);
		// An empty map leaves all four fields null.
		if (attributes.isEmpty()) {
			return;
		}
		// Each recognised key is removed from the caller's map as it is read, so after
		// construction only unconsumed keys remain.
		Object attributeCancelationDate = attributes.remove(PROPERTY_CANCELATIONDATE);
		if (null != attributeCancelationDate) {
			m_cancelationDate = checkProperty(PROPERTY_CANCELATIONDATE, null, (DateTime) attributeCancelationDate);
		}
		Object attributeCancelationNote = attributes.remove(PROPERTY_CANCELATIONNOTE);
		if (null != attributeCancelationNote) {
			// A value of the wrong type fails the cast with a ClassCastException.
			m_cancelationNote = checkProperty(PROPERTY_CANCELATIONNOTE, null, (String) attributeCancelationNote);
		}
		Object attributeCancelationReason = attributes.remove(PROPERTY_CANCELATIONREASON);
		if (null != attributeCancelationReason) {
			m_cancelationReason = checkProperty(PROPERTY_CANCELATIONREASON, null, (LineItemCancelationReason) attributeCancelationReason);
		}
		Object attributeCanceledBy = attributes.remove(PROPERTY_CANCELEDBY);
		if (null != attributeCanceledBy) {
			// Unchecked cast: only the raw PDORef type is verified at runtime.
			m_canceledBy = checkProperty(PROPERTY_CANCELEDBY, null, (PDORef<IndividualContact>) attributeCanceledBy);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof CancelationInfoForLineItem)) {
			return false;
		}
		return attributesEquals((CancelationInfoForLineItem) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof CancelationInfoForLineItem)) {
			return false;
		}
		return attributesEquals((CancelationInfoForLineItem) obj, false);
	}

	/**
	 * Fields are compared in the order date, note, reason, canceledBy, then the superclass
	 * attributes, stopping at the first mismatch.
	 */
	protected boolean attributesEquals(CancelationInfoForLineItem other, boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_cancelationDate, other.m_cancelationDate, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_cancelationNote, other.m_cancelationNote, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_cancelationReason, other.m_cancelationReason, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canceledBy, other.m_canceledBy, strictEquals)) {
			return false;
		}
		return super.attributesEquals(other, strictEquals);
	}

	public void setCancelationDate(DateTime value) {
		// checkImmutable runs before the change, so an object that rejects changes throws before
		// any field or change state is touched.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANCELATIONDATE, m_cancelationDate, value, (val) -> m_cancelationDate = val);
	}
	
	public DateTime getCancelationDate() {
		return m_cancelationDate;
	}

	public void setCancelationNote(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANCELATIONNOTE, m_cancelationNote, value, (val) -> m_cancelationNote = val);
	}
	
	public String getCancelationNote() {
		return m_cancelationNote;
	}

	public void setCancelationReason(LineItemCancelationReason value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANCELATIONREASON, m_cancelationReason, value, (val) -> m_cancelationReason = val);
	}
	
	public LineItemCancelationReason getCancelationReason() {
		return m_cancelationReason;
	}

	public void setCanceledBy(PDORef<IndividualContact> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANCELEDBY, m_canceledBy, value, (val) -> m_canceledBy = val);
	}
	
	public PDORef<IndividualContact> getCanceledBy() {
		return m_canceledBy;
	}

	@Override
	protected void observingChanged(boolean decreaseRefCount) {
		// The date is the only property registered for observation; the note, reason and
		// canceledBy are not passed.
		checkForObserving(decreaseRefCount, PROPERTY_CANCELATIONDATE, m_cancelationDate);
		super.observingChanged(decreaseRefCount);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// Each property is read into a local once and written only when non-null, so unset fields
		// do not appear in the output.
		DateTime attrCancelationDate = m_cancelationDate;
		if (null != attrCancelationDate) {
			serializerAPI.serializeValue(PROPERTY_CANCELATIONDATE, attrCancelationDate);
		}
		String attrCancelationNote = m_cancelationNote;
		if (null != attrCancelationNote) {
			serializerAPI.serializeValue(PROPERTY_CANCELATIONNOTE, attrCancelationNote);
		}
		LineItemCancelationReason attrCancelationReason = m_cancelationReason;
		if (null != attrCancelationReason) {
			serializerAPI.serializeValue(PROPERTY_CANCELATIONREASON, attrCancelationReason);
		}
		PDORef<IndividualContact> attrCanceledBy = m_canceledBy;
		if (null != attrCanceledBy) {
			serializerAPI.serializeValue(PROPERTY_CANCELEDBY, attrCanceledBy);
		}
		// The superclass properties follow this class's four properties.
		super.serializeToNFON(serializerAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// The "@type" marker comes first so it precedes every property in the output.
		serializerAPI.serializeValue("@type", "n4.metacompany.jobs.CancelationInfoForLineItem");
		serializeToNFON(serializerAPI);
	}


}
