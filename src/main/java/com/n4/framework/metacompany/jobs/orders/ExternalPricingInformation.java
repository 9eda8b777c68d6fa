/*
 * Carries the result of an external pricing call as a checksum string, an opaque data string and a
 * status object typed by ExternalPricingStatusType. The class follows the SimpleDataObject
 * pattern: construction from a field map or a clone source, guarded setters, strict or loose
 * equality, and NFON output. Unlike the two strings, the status is a nested object, so the clone
 * constructor copies it with the requested clone mode and observingChanged forwards observation to
 * it.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Contains the connector's response from invoking pricing from an external source.
 */
public class ExternalPricingInformation extends SimpleDataObject implements SupportsNFON {

	/* derived constants */
	protected static final String PROPERTY_CHECKSUM = "checksum";
	protected static final String PROPERTY_EXTERNALDATA = "externalData";
	protected static final String PROPERTY_STATUS = "status";

	private static final long serialVersionUID = 20191023064624304L;

	@NFON_READ
	private String m_checksum;
	@NFON_READ
	private String m_externalData;
	/**
	 * This is the only field holding a nested object, so cloning and observation treat it
	 * separately from the strings.
	 */
	@NFON_READ
	private Status<ExternalPricingStatusType> m_status;

	public ExternalPricingInformation() {
	}

	/**
	 * A null status leaves the field null; any other status goes through checkProperty with null
	 * as the old value.
	 */
	public ExternalPricingInformation(Status<ExternalPricingStatusType> status) {
		if (status != null) {
			this.m_status = checkProperty(PROPERTY_STATUS, this.m_status, status);
		}
	}

	/**
	 * The strings are shared by reference, while the status is copied through N4Object.cloneCopy
	 * with the same clone mode and then passed through checkProperty, so the clone gets its own
	 * status instance as that mode decides.
	 */
	protected ExternalPricingInformation(ExternalPricingInformation other, int cloneMode) {
		super(other, cloneMode);
		this.m_checksum = other.m_checksum;
		this.m_externalData = other.m_externalData;
		this.m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(other.m_status, cloneMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ExternalPricingInformation(this, cloneMode);
	}

	/**
	 * After the superclass has read the map, each known key is removed and cast. The status is
	 * cast to the raw Status type, so its generic argument is not checked here, and a status built
	 * for another type argument would only fail later, where its values are used as
	 * ExternalPricingStatusType.
	 */
	public ExternalPricingInformation(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}
		Object value;
		value = fields.remove(PROPERTY_CHECKSUM);
		if (value != null) {
			this.m_checksum = checkProperty(PROPERTY_CHECKSUM, null, (String) value);
		}
		value = fields.remove(PROPERTY_EXTERNALDATA);
		if (value != null) {
			this.m_externalData = checkProperty(PROPERTY_EXTERNALDATA, null, (String) value);
		}
		value = fields.remove(PROPERTY_STATUS);
		if (value != null) {
			this.m_status = checkProperty(PROPERTY_STATUS, null, (Status) value);
		}
	}

	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof ExternalPricingInformation)) {
			return false;
		}
		return attributesEquals((ExternalPricingInformation) other, true);
	}

	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof ExternalPricingInformation)) {
			return false;
		}
		return attributesEquals((ExternalPricingInformation) other, false);
	}

	/**
	 * The checksum is compared first, then the external data, then the status; any mismatch
	 * returns false before the superclass is consulted.
	 */
	protected boolean attributesEquals(ExternalPricingInformation other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_checksum, other.m_checksum, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_externalData, other.m_externalData, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_status, other.m_status, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setChecksum(String checksum) {
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_CHECKSUM, this.m_checksum, checksum, (m) -> {
			this.m_checksum = m;
		});
	}

	public String getChecksum() {
		return m_checksum;
	}

	public void setExternalData(String externalData) {
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_EXTERNALDATA, this.m_externalData, externalData, (m) -> {
			this.m_externalData = m;
		});
	}

	public String getExternalData() {
		return m_externalData;
	}

	/**
	 * Replacing the status goes through checkAndSetChangedValue like the strings do.
	 */
	public void setStatus(Status<ExternalPricingStatusType> status) {
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_STATUS, this.m_status, status, (m) -> {
			this.m_status = m;
		});
	}

	public Status<ExternalPricingStatusType> getStatus() {
		return m_status;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// The current status is forwarded together with the observing flag before the superclass
		// reacts, because it is the only nested object here; the strings are not forwarded.
		checkForObserving(observing, PROPERTY_STATUS, this.m_status);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null fields are left out, and this class's keys precede those written by the superclass.
		String checksum = this.m_checksum;
		if (checksum != null) {
			api.serializeValue(PROPERTY_CHECKSUM, checksum);
		}
		String externalData = this.m_externalData;
		if (externalData != null) {
			api.serializeValue(PROPERTY_EXTERNALDATA, externalData);
		}
		Status<ExternalPricingStatusType> status = this.m_status;
		if (status != null) {
			api.serializeValue(PROPERTY_STATUS, status);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The tag string must stay in step with whatever maps tags back to this class when NFON is
		// read.
		api.serializeValue("@type", "n4.metacompany.jobs.orders.ExternalPricingInformation");
		serializeToNFON(api);
	}

}
