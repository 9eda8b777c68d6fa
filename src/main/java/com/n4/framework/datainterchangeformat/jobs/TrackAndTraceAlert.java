/*
 * Holds one carrier tracking event for a package and moves it between a property map, field
 * accessors and the NFON serializer. The map constructor pulls each known key out of the map and
 * casts it into its field. serializeToNFON writes the same keys back for every non-null field, so
 * a null field simply has no key. strictEquals and looseEquals share attributesEquals, which
 * compares the fields of this class one by one and then hands the inherited ones to the
 * superclass. toNFON tags the output with a type name before writing any property.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class TrackAndTraceAlert extends ValueObject implements SupportsNFON {
	/**
	 * Property keys shared by the map constructor and serializeToNFON. Changing one string changes
	 * both the accepted input key and the written output key, so data stored under the old key
	 * would no longer load into the field.
	 */
	protected static final String PROPERTY_CARRIERCODE = "carrierCode";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_ESTIMATEDARRIVALDATE = "estimatedArrivalDate";
	protected static final String PROPERTY_SIGNATURE = "signature";
	protected static final String PROPERTY_SIGNEDFORBY = "signedForBy";
	protected static final String PROPERTY_TRACKINGNUMBER = "trackingNumber";
	protected static final String PROPERTY_TRACKINGSTATUS = "trackingStatus";
	protected static final String PROPERTY_WHEN = "when";
	protected static final String PROPERTY_WHERE = "where";
	
	/**
	 * serialVersionUID for this class.
	 */
	private static final long serialVersionUID = 20190611184920568L;

	@NFON_READ
	/**
	 * Carrier assigned identifier for the package
	 */
	private String m_trackingNumber;

	/**
	 * Status wrapper typed to TrackAndTraceStatusType. Apart from the tracking number, it is the
	 * only field that a constructor other than the map one can set.
	 */
	@NFON_READ
	private Status<TrackAndTraceStatusType> m_trackingStatus;

	@NFON_READ
	/**
	 * Code provided by shipping carrier identifying the carrier
	 */
	private String m_carrierCode;

	@NFON_READ
	/**
	 * Free form description of the package status
	 */
	private String m_description;

	@NFON_READ
	/**
	 * Estimated date of delivery provided by the carrier
	 */
	private DateTime m_estimatedArrivalDate;

	@NFON_READ
	/**
	 * Signature of recipient provided by the carrier, if available
	 */
	private String m_signature;

	@NFON_READ
	/**
	 * Name of recipient provided by the carrier, if available
	 */
	private String m_signedForBy;

	@NFON_READ
	/**
	 * Datetime of the event provided by carrier
	 */
	private DateTime m_when;

	@NFON_READ
	/**
	 * Address of the event provided by carrier
	 */
	private PlaceEDIFormat m_where;

	public TrackAndTraceAlert() {
		super();
	}

	/**
	 * Sets the two fields it is given and leaves the other seven null. A null argument is skipped,
	 * which also leaves that field at its default null.
	 */
	public TrackAndTraceAlert(String p_trackingNumber, Status<TrackAndTraceStatusType> p_trackingStatus) {
		super();

		if (p_trackingNumber != null) {
			m_trackingNumber = p_trackingNumber;
		}

		if (p_trackingStatus != null) {
			m_trackingStatus = p_trackingStatus;
		}
	}

	/**
	 * Builds the object from a property map and removes every key it reads, so the caller's map is
	 * changed and afterwards lacks the nine keys handled here. A key present with a null value is
	 * treated like a missing one. A value of the wrong type throws ClassCastException at its cast.
	 */
	public TrackAndTraceAlert(Map<String,Object> map) {
		super(map);

		// The test runs after super(map), so it sees the map as the superclass constructor left
		// it. An empty map at this point leaves all nine fields null.
		if (map.isEmpty()) {
			return;
		}

		Object __tmp_carrierCode = map.remove(PROPERTY_CARRIERCODE);
		if (__tmp_carrierCode != null) {
			m_carrierCode = (String)__tmp_carrierCode;
		}

		Object __tmp_description = map.remove(PROPERTY_DESCRIPTION);
		if (__tmp_description != null) {
			m_description = (String)__tmp_description;
		}

		Object __tmp_estimatedArrivalDate = map.remove(PROPERTY_ESTIMATEDARRIVALDATE);
		if (__tmp_estimatedArrivalDate != null) {
			m_estimatedArrivalDate = (DateTime)__tmp_estimatedArrivalDate;
		}

		Object __tmp_signature = map.remove(PROPERTY_SIGNATURE);
		if (__tmp_signature != null) {
			m_signature = (String)__tmp_signature;
		}

		Object __tmp_signedForBy = map.remove(PROPERTY_SIGNEDFORBY);
		if (__tmp_signedForBy != null) {
			m_signedForBy = (String)__tmp_signedForBy;
		}

		Object __tmp_trackingNumber = map.remove(PROPERTY_TRACKINGNUMBER);
		if (__tmp_trackingNumber != null) {
			m_trackingNumber = (String)__tmp_trackingNumber;
		}

		Object __tmp_trackingStatus = map.remove(PROPERTY_TRACKINGSTATUS);
		if (__tmp_trackingStatus != null) {
			// The cast is unchecked because of erasure: only the Status type is checked at
			// runtime. A Status holding another type argument is accepted here and fails only
			// where its value is used as a TrackAndTraceStatusType.
			m_trackingStatus = (Status<TrackAndTraceStatusType>)__tmp_trackingStatus;
		}

		Object __tmp_when = map.remove(PROPERTY_WHEN);
		if (__tmp_when != null) {
			m_when = (DateTime)__tmp_when;
		}

		Object __tmp_where = map.remove(PROPERTY_WHERE);
		if (__tmp_where != null) {
			m_where = (PlaceEDIFormat)__tmp_where;
		}
	}

	/* ==============================================
	 * ===          equals(Object)                ===
	 * ============================================== */

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// instanceof also accepts subclasses; any other type returns false without comparing
		// fields.
		if (obj instanceof TrackAndTraceAlert) {
			return attributesEquals((TrackAndTraceAlert)obj, true);
		}

		return false;
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Takes the same path as strictEquals but passes false as the strict flag, which then
		// reaches every field comparison and the superclass comparison.
		if (obj instanceof TrackAndTraceAlert) {
			return attributesEquals((TrackAndTraceAlert)obj, false);
		}

		return false;
	}

	protected boolean attributesEquals(TrackAndTraceAlert obj, boolean strict) {
		// Fields are compared in a fixed order, and the first mismatch returns false. The
		// superclass comparison runs only when all nine fields here match. The strict flag goes
		// unchanged to each CompareHelper call.
		if (!CompareHelper.strictOrLooseEquals(this.m_carrierCode, obj.m_carrierCode, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_description, obj.m_description, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_estimatedArrivalDate, obj.m_estimatedArrivalDate, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_signature, obj.m_signature, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_signedForBy, obj.m_signedForBy, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_trackingNumber, obj.m_trackingNumber, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_trackingStatus, obj.m_trackingStatus, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_when, obj.m_when, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_where, obj.m_where, strict)) {
			return false;
		}

		return super.attributesEquals(obj, strict);
	}

	/* ==============================================
	 * ===          Property Accessors            ===
	 * ============================================== */

	public void setCarrierCode(String p_carrierCode) {
		// Setters store the value as given, null included. A field set to null is left out of
		// serializeToNFON output and comes back null through the map constructor.
		m_carrierCode = p_carrierCode;
	}

	public String getCarrierCode() {
		return m_carrierCode;
	}

	public void setDescription(String p_description) {
		m_description = p_description;
	}

	public String getDescription() {
		return m_description;
	}

	public void setEstimatedArrivalDate(DateTime p_estimatedArrivalDate) {
		m_estimatedArrivalDate = p_estimatedArrivalDate;
	}

	public DateTime getEstimatedArrivalDate() {
		return m_estimatedArrivalDate;
	}

	public void setSignature(String p_signature) {
		m_signature = p_signature;
	}

	public String getSignature() {
		return m_signature;
	}

	public void setSignedForBy(String p_signedForBy) {
		m_signedForBy = p_signedForBy;
	}

	public String getSignedForBy() {
		return m_signedForBy;
	}

	public void setTrackingNumber(String p_trackingNumber) {
		m_trackingNumber = p_trackingNumber;
	}

	public String getTrackingNumber() {
		return m_trackingNumber;
	}

	public void setTrackingStatus(Status<TrackAndTraceStatusType> p_trackingStatus) {
		m_trackingStatus = p_trackingStatus;
	}

	public Status<TrackAndTraceStatusType> getTrackingStatus() {
		return m_trackingStatus;
	}

	public void setWhen(DateTime p_when) {
		m_when = p_when;
	}

	public DateTime getWhen() {
		return m_when;
	}

	public void setWhere(PlaceEDIFormat p_where) {
		m_where = p_where;
	}

	public PlaceEDIFormat getWhere() {
		return m_where;
	}

	/* ==============================================
	 * ===          SupportsNFON                  ===
	 * ============================================== */

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Handle: carrierCode
		{
			// Each block reads a field into a local and writes it only when it is non-null, so an
			// absent value produces no key rather than a null entry.
			String output_carrierCode = m_carrierCode;

			if (output_carrierCode != null) {


				api.serializeValue(PROPERTY_CARRIERCODE, output_carrierCode);
			}
		}

		// Handle: description
		{
			String output_description = m_description;

			if (output_description != null) {


				api.serializeValue(PROPERTY_DESCRIPTION, output_description);
			}
		}

		// Handle: estimatedArrivalDate
		{
			DateTime output_estimatedArrivalDate = m_estimatedArrivalDate;

			if (output_estimatedArrivalDate != null) {


				api.serializeValue(PROPERTY_ESTIMATEDARRIVALDATE, output_estimatedArrivalDate);
			}
		}

		// Handle: signature
		{
			String output_signature = m_signature;

			if (output_signature != null) {


				api.serializeValue(PROPERTY_SIGNATURE, output_signature);
			}
		}

		// Handle: signedForBy
		{
			String output_signedForBy = m_signedForBy;

			if (output_signedForBy != null) {


				api.serializeValue(PROPERTY_SIGNEDFORBY, output_signedForBy);
			}
		}

		// Handle: trackingNumber
		{
			String output_trackingNumber = m_trackingNumber;

			if (output_trackingNumber != null) {


				api.serializeValue(PROPERTY_TRACKINGNUMBER, output_trackingNumber);
			}
		}

		// Handle: trackingStatus
		{
			Status<TrackAndTraceStatusType> output_trackingStatus = m_trackingStatus;

			if (output_trackingStatus != null) {


				api.serializeValue(PROPERTY_TRACKINGSTATUS, output_trackingStatus);
			}
		}

		// Handle: when
		{
			DateTime output_when = m_when;

			if (output_when != null) {


				api.serializeValue(PROPERTY_WHEN, output_when);
			}
		}

		// Handle: where
		{
			PlaceEDIFormat output_where = m_where;

			if (output_where != null) {


				api.serializeValue(PROPERTY_WHERE, output_where);
			}
		}

		// Inherited properties are written after the nine of this class, so they follow them in
		// the output.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written first, before serializeToNFON adds any property, so it leads the
		// output for this object.
		api.serializeValue("@type", "n4.datainterchangeformat.jobs.TrackAndTraceAlert");



		serializeToNFON(api);
	}
}
