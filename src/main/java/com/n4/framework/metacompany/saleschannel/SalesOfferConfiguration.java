/*
 * Mutable value object that configures sales offers: one document distribution setting plus four
 * Boolean tracking flags. It can be created empty, from a write map, or as a clone through
 * _createClone and the copy constructor. Every path into a field except the plain constructor
 * passes through checkProperty or checkAndSetChangedValue. Setters call checkImmutable before
 * anything changes. Strict and loose equality share attributesEquals, which compares these fields
 * and then defers to the superclass. Serialization writes only the non-null fields, under the same
 * key names the map constructor reads.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesOfferConfiguration extends SimpleDataObject implements SupportsNFON {

	/**
	 * These names hold the same text as the literal keys used in the map constructor and in
	 * serializeToNFON. Renaming one side without the other breaks the round trip.
	 */
	protected static final String PROPERTY_SALESOFFERDOCUMENT = "salesOfferDocument";
	protected static final String PROPERTY_TRACKCONFIRMATION = "trackConfirmation";
	protected static final String PROPERTY_TRACKDELIVERY = "trackDelivery";
	protected static final String PROPERTY_TRACKFULFILLMENT = "trackFulfillment";
	protected static final String PROPERTY_TRACKRECEIPT = "trackReceipt";
	
	private static final long serialVersionUID = 20180412180126323L;

	@NFON_READ
	private DocumentDistribution m_salesOfferDocument;
	@NFON_READ
	private Boolean m_trackConfirmation;
	@NFON_READ
	private Boolean m_trackDelivery;
	@NFON_READ
	private Boolean m_trackFulfillment;
	@NFON_READ
	private Boolean m_trackReceipt;

	public SalesOfferConfiguration() {
	}

	/**
	 * The document is copied through N4Object.cloneCopy using the same mode, then run through
	 * checkProperty with a null old value. The Boolean flags are shared by reference, which is
	 * harmless because Boolean is immutable.
	 */
	protected SalesOfferConfiguration(SalesOfferConfiguration source, int mode) {
		super(source, mode);

		m_salesOfferDocument =
				checkProperty(PROPERTY_SALESOFFERDOCUMENT,
						null,
						N4Object.cloneCopy(source.m_salesOfferDocument, mode));

		m_trackConfirmation = source.m_trackConfirmation;
		m_trackDelivery = source.m_trackDelivery;
		m_trackFulfillment = source.m_trackFulfillment;
		m_trackReceipt = source.m_trackReceipt;
	}

	@Override
	protected N4Object _createClone(int mode) {
		return new SalesOfferConfiguration(this, mode);
	}

	/**
	 * Each key is removed once it is read, and passed through checkProperty with a null old value.
	 * A missing or null key leaves its field null, and a value of the wrong type throws
	 * ClassCastException.
	 */
	public SalesOfferConfiguration(Map<String,Object> writeMap) {
		super(writeMap);

		if (writeMap.isEmpty()) {
			return;
		}

		Object salesOfferDocument = writeMap.remove("salesOfferDocument");
		if (salesOfferDocument != null) {
			m_salesOfferDocument = checkProperty(PROPERTY_SALESOFFERDOCUMENT, null,
					(DocumentDistribution) salesOfferDocument);
		}

		Object trackConfirmation = writeMap.remove("trackConfirmation");
		if (trackConfirmation != null) {
			m_trackConfirmation = checkProperty(PROPERTY_TRACKCONFIRMATION, null,
					(Boolean)trackConfirmation);
		}

		Object trackDelivery = writeMap.remove("trackDelivery");
		if (trackDelivery != null) {
			m_trackDelivery = checkProperty(PROPERTY_TRACKDELIVERY, null,
					(Boolean)trackDelivery);
		}

		Object trackFulfillment = writeMap.remove("trackFulfillment");
		if (trackFulfillment != null) {
			m_trackFulfillment = checkProperty(PROPERTY_TRACKFULFILLMENT, null,
					(Boolean)trackFulfillment);
		}

		Object trackReceipt = writeMap.remove("trackReceipt");
		if (trackReceipt != null) {
			m_trackReceipt = checkProperty(PROPERTY_TRACKRECEIPT, null,
					(Boolean)trackReceipt);
		}
	}

	/**
	 * instanceof also accepts subclasses; the strict flag true is the only difference from
	 * looseEquals.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof SalesOfferConfiguration))
			return false;
		SalesOfferConfiguration that = (SalesOfferConfiguration) obj;
		return attributesEquals(that, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof SalesOfferConfiguration))
			return false;
		SalesOfferConfiguration that = (SalesOfferConfiguration) obj;
		return attributesEquals(that, false);
	}

	/**
	 * Fields are compared in declaration order, stopping at the first mismatch. Only when all five
	 * match does the superclass comparison run, in the same strict or loose mode.
	 */
	protected boolean attributesEquals(SalesOfferConfiguration that, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_salesOfferDocument, that.m_salesOfferDocument, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_trackConfirmation, that.m_trackConfirmation, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_trackDelivery, that.m_trackDelivery, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_trackFulfillment, that.m_trackFulfillment, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_trackReceipt, that.m_trackReceipt, strict)) {
			return false;
		}

		return super.attributesEquals(that, strict);
	}

	/**
	 * checkImmutable runs before the new value is handed on. checkAndSetChangedValue receives the
	 * property name, the old and new values, and a lambda that performs the assignment. The four
	 * flag setters below follow the same pattern.
	 */
	public void setSalesOfferDocument(DocumentDistribution salesOfferDocument) {
		checkImmutable();

		checkAndSetChangedValue(
				PROPERTY_SALESOFFERDOCUMENT,
				this.m_salesOfferDocument,
				salesOfferDocument,
				value -> m_salesOfferDocument = value);
	}

	public DocumentDistribution getSalesOfferDocument() {
		return m_salesOfferDocument;
	}

	public void setTrackConfirmation(Boolean trackConfirmation) {
		checkImmutable();

		checkAndSetChangedValue(
				PROPERTY_TRACKCONFIRMATION,
				this.m_trackConfirmation,
				trackConfirmation,
				value -> m_trackConfirmation = value);
	}

	public Boolean getTrackConfirmation() {
		return m_trackConfirmation;
	}

	public void setTrackDelivery(Boolean trackDelivery) {
		checkImmutable();

		checkAndSetChangedValue(
				PROPERTY_TRACKDELIVERY,
				this.m_trackDelivery,
				trackDelivery,
				value -> m_trackDelivery = value);
	}

	public Boolean getTrackDelivery() {
		return m_trackDelivery;
	}

	public void setTrackFulfillment(Boolean trackFulfillment) {
		checkImmutable();

		checkAndSetChangedValue(
				PROPERTY_TRACKFULFILLMENT,
				this.m_trackFulfillment,
				trackFulfillment,
				value -> m_trackFulfillment = value);
	}

	public Boolean getTrackFulfillment() {
		return m_trackFulfillment;
	}

	public void setTrackReceipt(Boolean trackReceipt) {
		checkImmutable();

		checkAndSetChangedValue(
				PROPERTY_TRACKRECEIPT,
				this.m_trackReceipt,
				trackReceipt,
				value -> m_trackReceipt = value);
	}

	public Boolean getTrackReceipt() {
		return m_trackReceipt;
	}

	/**
	 * Only the document field is passed to checkForObserving; the four Boolean flags are not. The
	 * superclass is notified last.
	 */
	@Override
	protected void observingChanged(boolean isObserving) {

		checkForObserving(isObserving, PROPERTY_SALESOFFERDOCUMENT, m_salesOfferDocument);

		super.observingChanged(isObserving);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_salesOfferDocument != null) {
			serializer.serializeValue("salesOfferDocument", m_salesOfferDocument);
		}

		if (m_trackConfirmation != null) {
			serializer.serializeValue("trackConfirmation", m_trackConfirmation);
		}

		if (m_trackDelivery != null) {
			serializer.serializeValue("trackDelivery", m_trackDelivery);
		}

		if (m_trackFulfillment != null) {
			serializer.serializeValue("trackFulfillment", m_trackFulfillment);
		}

		if (m_trackReceipt != null) {
			serializer.serializeValue("trackReceipt", m_trackReceipt);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The "@type" tag precedes all field data.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.SalesOfferConfiguration");

		serializeToNFON(serializer);
	}

}
