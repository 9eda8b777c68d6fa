/*
 * Holds sales-return settings: three document-distribution objects and four optional Boolean
 * tracking flags, none of which has a default, so absent values stay null. A map constructor
 * consumes its keys into fields, a copy constructor clones the document objects to a given depth,
 * and setters guard mutability before routing writes through the inherited change helper. Equality
 * compares all seven fields before inherited state, observation is passed on only for the document
 * objects, and NFON output writes the type tag, then non-null fields, then inherited data.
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

public class SalesReturnConfiguration extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_INVOICEDOCUMENT = "invoiceDocument";
	protected static final String PROPERTY_ORDERACKNOWLEDGEMENTDOCUMENT = "orderAcknowledgementDocument";
	protected static final String PROPERTY_ORDERCONFIRMATIONDOCUMENT = "orderConfirmationDocument";
	protected static final String PROPERTY_TRACKCONFIRMATION = "trackConfirmation";
	protected static final String PROPERTY_TRACKDELIVERY = "trackDelivery";
	protected static final String PROPERTY_TRACKFULFILLMENT = "trackFulfillment";
	protected static final String PROPERTY_TRACKRECEIPT = "trackReceipt";
	private static final long serialVersionUID = 20180412180126325L;

	@NFON_READ
	private DocumentDistribution m_invoiceDocument;

	@NFON_READ
	private DocumentDistribution m_orderAcknowledgementDocument;

	@NFON_READ
	private DocumentDistribution m_orderConfirmationDocument;

	@NFON_READ
	private Boolean m_trackConfirmation;

	@NFON_READ
	private Boolean m_trackDelivery;

	@NFON_READ
	private Boolean m_trackFulfillment;

	@NFON_READ
	private Boolean m_trackReceipt;

	/**
	 * No defaults are set here, so every property starts null until it is assigned.
	 */
	public SalesReturnConfiguration() {
		super();

	}

	protected SalesReturnConfiguration(SalesReturnConfiguration source, int depth) {
		super(source, depth);

		// Document objects are copied through cloneCopy with the same depth and passed through
		// checkProperty with a null old value. The Boolean flags below are immutable, so they are
		// shared by reference.
		m_invoiceDocument = checkProperty("invoiceDocument", null, N4Object.cloneCopy(source.m_invoiceDocument, depth));
		m_orderAcknowledgementDocument = checkProperty("orderAcknowledgementDocument", null,
				N4Object.cloneCopy(source.m_orderAcknowledgementDocument, depth));
		m_orderConfirmationDocument = checkProperty("orderConfirmationDocument", null,
				N4Object.cloneCopy(source.m_orderConfirmationDocument, depth));
		m_trackConfirmation = source.m_trackConfirmation;
		m_trackDelivery = source.m_trackDelivery;
		m_trackFulfillment = source.m_trackFulfillment;
		m_trackReceipt = source.m_trackReceipt;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new SalesReturnConfiguration(this, depth);
	}

	@SuppressWarnings("unchecked")
	public SalesReturnConfiguration(Map<String, Object> map) {
		super(map);

		// If nothing is left after the superclass constructor, the fields stay null, because there
		// is no default fallback in this class.
		if (map.isEmpty()) {
			return;
		}

		{
			// Each block removes its key, so the map no longer holds it afterwards. A missing or
			// null value leaves the field null, and a value of the wrong type makes the cast throw
			// ClassCastException. Example: a map with only trackDelivery=TRUE yields trackDelivery
			// TRUE and the other six properties null.
			Object o = map.remove("invoiceDocument");
			if (o != null) {
				m_invoiceDocument = checkProperty("invoiceDocument", null, (DocumentDistribution) o);
			}
		}
		{
			Object o = map.remove("orderAcknowledgementDocument");
			if (o != null) {
				m_orderAcknowledgementDocument = checkProperty("orderAcknowledgementDocument", null, (DocumentDistribution) o);
			}
		}
		{
			Object o = map.remove("orderConfirmationDocument");
			if (o != null) {
				m_orderConfirmationDocument = checkProperty("orderConfirmationDocument", null, (DocumentDistribution) o);
			}
		}
		{
			Object o = map.remove("trackConfirmation");
			if (o != null) {
				m_trackConfirmation = checkProperty("trackConfirmation", null, (Boolean) o);
			}
		}
		{
			Object o = map.remove("trackDelivery");
			if (o != null) {
				m_trackDelivery = checkProperty("trackDelivery", null, (Boolean) o);
			}
		}
		{
			Object o = map.remove("trackFulfillment");
			if (o != null) {
				m_trackFulfillment = checkProperty("trackFulfillment", null, (Boolean) o);
			}
		}
		{
			Object o = map.remove("trackReceipt");
			if (o != null) {
				m_trackReceipt = checkProperty("trackReceipt", null, (Boolean) o);
			}
		}

	}

	@Override
	public boolean strictEquals(Object o) {
		// Identity check first, then a type check that rejects null and other classes before the
		// attributes are compared strictly.
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof SalesReturnConfiguration)) {
			return false;
		}

		SalesReturnConfiguration other = (SalesReturnConfiguration) o;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object o) {
		// Differs from strictEquals only in passing strict=false down to each field comparison.
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof SalesReturnConfiguration)) {
			return false;
		}

		SalesReturnConfiguration other = (SalesReturnConfiguration) o;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(SalesReturnConfiguration other, boolean strict) {

		// The seven fields are checked in declaration order, and the first mismatch returns false.
		// Superclass attributes are compared only when all of them match, and the strict flag is
		// passed to every field comparison.
		if (!CompareHelper.strictOrLooseEquals(m_invoiceDocument, other.m_invoiceDocument, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_orderAcknowledgementDocument, other.m_orderAcknowledgementDocument, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_orderConfirmationDocument, other.m_orderConfirmationDocument, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_trackConfirmation, other.m_trackConfirmation, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_trackDelivery, other.m_trackDelivery, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_trackFulfillment, other.m_trackFulfillment, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_trackReceipt, other.m_trackReceipt, strict)) {
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	public void setInvoiceDocument(DocumentDistribution value) {
		// Rejects the call before touching state when the object is immutable. The assignment is
		// wrapped in a lambda and given to the helper together with the property name and current
		// value, so the helper controls when it is applied.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_INVOICEDOCUMENT, m_invoiceDocument, value, v -> {

			m_invoiceDocument = v;
		});
	}

	public DocumentDistribution getInvoiceDocument() {
		return m_invoiceDocument;
	}

	public void setOrderAcknowledgementDocument(DocumentDistribution value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ORDERACKNOWLEDGEMENTDOCUMENT, m_orderAcknowledgementDocument, value, v -> {

			m_orderAcknowledgementDocument = v;
		});
	}

	public DocumentDistribution getOrderAcknowledgementDocument() {
		return m_orderAcknowledgementDocument;
	}

	public void setOrderConfirmationDocument(DocumentDistribution value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ORDERCONFIRMATIONDOCUMENT, m_orderConfirmationDocument, value, v -> {

			m_orderConfirmationDocument = v;
		});
	}

	public DocumentDistribution getOrderConfirmationDocument() {
		return m_orderConfirmationDocument;
	}

	/**
	 * The Boolean setters follow the same guard-then-helper order as the document setters.
	 */
	public void setTrackConfirmation(Boolean value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TRACKCONFIRMATION, m_trackConfirmation, value, v -> {

			m_trackConfirmation = v;
		});
	}

	public Boolean getTrackConfirmation() {
		return m_trackConfirmation;
	}

	public void setTrackDelivery(Boolean value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TRACKDELIVERY, m_trackDelivery, value, v -> {

			m_trackDelivery = v;
		});
	}

	public Boolean getTrackDelivery() {
		return m_trackDelivery;
	}

	public void setTrackFulfillment(Boolean value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TRACKFULFILLMENT, m_trackFulfillment, value, v -> {

			m_trackFulfillment = v;
		});
	}

	public Boolean getTrackFulfillment() {
		return m_trackFulfillment;
	}

	public void setTrackReceipt(Boolean value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TRACKRECEIPT, m_trackReceipt, value, v -> {

			m_trackReceipt = v;
		});
	}

	public Boolean getTrackReceipt() {
		return m_trackReceipt;
	}

	@Override
	protected void observingChanged(boolean observe) {

		// Only the three document objects are passed on here; the Boolean flags are not. Own
		// fields are handled before the superclass call.
		checkForObserving(observe, "invoiceDocument", m_invoiceDocument);
		checkForObserving(observe, "orderAcknowledgementDocument", m_orderAcknowledgementDocument);
		checkForObserving(observe, "orderConfirmationDocument", m_orderConfirmationDocument);
		super.observingChanged(observe);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		{
			// Absent properties are skipped rather than written as null, so a freshly built
			// instance contributes only inherited data. The order of the blocks here fixes the
			// order of keys in the output.
			DocumentDistribution p = m_invoiceDocument;
			if (p != null) {
				api.serializeValue("invoiceDocument", p);
			}
		}
		{
			DocumentDistribution p = m_orderAcknowledgementDocument;
			if (p != null) {
				api.serializeValue("orderAcknowledgementDocument", p);
			}
		}
		{
			DocumentDistribution p = m_orderConfirmationDocument;
			if (p != null) {
				api.serializeValue("orderConfirmationDocument", p);
			}
		}
		{
			Boolean p = m_trackConfirmation;
			if (p != null) {
				api.serializeValue("trackConfirmation", p);
			}
		}
		{
			Boolean p = m_trackDelivery;
			if (p != null) {
				api.serializeValue("trackDelivery", p);
			}
		}
		{
			Boolean p = m_trackFulfillment;
			if (p != null) {
				api.serializeValue("trackFulfillment", p);
			}
		}
		{
			Boolean p = m_trackReceipt;
			if (p != null) {
				api.serializeValue("trackReceipt", p);
			}
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {

		// The type tag goes out before any property, so it leads the serialized object.
		api.serializeValue("@type", "n4.metacompany.saleschannel.SalesReturnConfiguration");
		serializeToNFON(api);
	}
}
