/*
 * Holds the description, payment method, account details and processing data attached to a
 * payment, as a change-tracked data object that can be built from a map, copied, compared and
 * written as NFON. Constructors pass each value through checkProperty. Setters call checkImmutable
 * first and then route the new value through checkAndSetChangedValue. The same four property keys
 * are used for reading from the map and for writing NFON, so they must stay in step for a written
 * object to read back. Copies share the description and method but clone the two nested objects,
 * which are also the only fields passed on when observing is switched on or off.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentInfo extends SimpleDataObject implements SupportsNFON {
	
	/**
	 * These names serve both as keys in the map constructor and as field names in serializeToNFON,
	 * so renaming one without the other breaks reading back written data.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_METHOD = "method";
	protected static final String PROPERTY_PAYMENTACCOUNTINFO = "paymentAccountInfo";
	protected static final String PROPERTY_PAYMENTPROCESSINGDATA = "paymentProcessingData";

	private static final long serialVersionUID = 20180807182827240L;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private PaymentMethod m_method;

	@NFON_READ
	private PaymentAccountInfo m_paymentAccountInfo;

	@NFON_READ
	private PaymentProcessingData m_paymentProcessingData;

	public PaymentInfo() {
		super();
	}

	/**
	 * A null method skips checkProperty and leaves the field null, the same state as the
	 * no-argument constructor.
	 */
	public PaymentInfo(PaymentMethod method) {
		super();
		if (method != null) {
			m_method = checkProperty(PROPERTY_METHOD, m_method, method);
		}
	}

	/**
	 * Used by _createClone. The string and enum are shared with the source. The two nested objects
	 * are copied through cloneCopy in the same copy mode and registered through checkProperty with
	 * no previous value.
	 */
	protected PaymentInfo(PaymentInfo src, int nCopyMode) {
		super(src, nCopyMode);

		m_description = src.m_description;
		m_method = src.m_method;
		m_paymentAccountInfo = checkProperty(PROPERTY_PAYMENTACCOUNTINFO, null,
			N4Object.<PaymentAccountInfo> cloneCopy(src.m_paymentAccountInfo, nCopyMode));
		m_paymentProcessingData = checkProperty(PROPERTY_PAYMENTPROCESSINGDATA, null,
			N4Object.<PaymentProcessingData> cloneCopy(src.m_paymentProcessingData, nCopyMode));
	}

	@Override
	protected N4Object _createClone(int nCopyMode) {
		return new PaymentInfo(this, nCopyMode);
	}

	/**
	 * The superclass reads the map first, and an empty map ends construction there. Each known key
	 * is then removed from the caller's map, so only unknown keys remain afterwards. A missing or
	 * null entry leaves its field null, and a value of the wrong type fails with
	 * ClassCastException.
	 */
	public PaymentInfo(Map<String, Object> jsonMap) {
		super(jsonMap);
		if (jsonMap.isEmpty()) {
			return;
		}

		Object obj = jsonMap.remove(PROPERTY_DESCRIPTION);
		if (obj != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) obj);
		}

		obj = jsonMap.remove(PROPERTY_METHOD);
		if (obj != null) {
			m_method = checkProperty(PROPERTY_METHOD, null, (PaymentMethod) obj);
		}

		obj = jsonMap.remove(PROPERTY_PAYMENTACCOUNTINFO);
		if (obj != null) {
			m_paymentAccountInfo = checkProperty(PROPERTY_PAYMENTACCOUNTINFO, null, (PaymentAccountInfo) obj);
		}

		obj = jsonMap.remove(PROPERTY_PAYMENTPROCESSINGDATA);
		if (obj != null) {
			m_paymentProcessingData = checkProperty(PROPERTY_PAYMENTPROCESSINGDATA, null,
				(PaymentProcessingData) obj);
		}
	}

	/**
	 * Identity, null and type checks run before any field comparison. Because of instanceof, a
	 * subclass instance reaches attributesEquals as well.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof PaymentInfo)) {
			return false;
		}

		return attributesEquals((PaymentInfo) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof PaymentInfo)) {
			return false;
		}

		return attributesEquals((PaymentInfo) other, false);
	}

	/**
	 * Compares the four fields in declaration order and returns false at the first difference.
	 * Only when all match is the superclass asked to compare its own attributes. isStrict selects
	 * strict or loose comparison for every field.
	 */
	protected boolean attributesEquals(PaymentInfo other, boolean isStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_method, other.m_method, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentAccountInfo, other.m_paymentAccountInfo, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentProcessingData, other.m_paymentProcessingData, isStrict)) {
			return false;
		}

		return super.attributesEquals(other, isStrict);
	}

	/**
	 * Like every setter here, this calls checkImmutable before anything else. It then gives the
	 * old value, new value and an assigning lambda to checkAndSetChangedValue, so the field is
	 * written only through that lambda.
	 */
	public void setDescription(String description) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description,
			v -> m_description = v);
	}

	public String getDescription() {
		return m_description;
	}

	public void setMethod(PaymentMethod method) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_METHOD, m_method, method,
			v -> m_method = v);
	}

	public PaymentMethod getMethod() {
		return m_method;
	}

	public void setPaymentAccountInfo(PaymentAccountInfo paymentAccountInfo) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PAYMENTACCOUNTINFO, m_paymentAccountInfo, paymentAccountInfo,
			v -> m_paymentAccountInfo = v);

	}

	public PaymentAccountInfo getPaymentAccountInfo() {
		return m_paymentAccountInfo;
	}

	public void setPaymentProcessingData(PaymentProcessingData value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PAYMENTPROCESSINGDATA, m_paymentProcessingData, value,
			v -> m_paymentProcessingData = v);
	}

	public PaymentProcessingData getPaymentProcessingData() {
		return m_paymentProcessingData;
	}

	/**
	 * Forwards the flag for the two nested objects before the superclass handles its own part. The
	 * string and method are not forwarded.
	 */
	@Override
	protected void observingChanged(boolean bEnable) {

		checkForObserving(bEnable, PROPERTY_PAYMENTACCOUNTINFO, m_paymentAccountInfo);
		checkForObserving(bEnable, PROPERTY_PAYMENTPROCESSINGDATA, m_paymentProcessingData);

		super.observingChanged(bEnable);
	}

	/**
	 * Only non-null fields are written, followed by the superclass fields, so an unset value is
	 * left out rather than written as null.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfOut) throws IOException {
		if (m_description != null)
			nfOut.serializeValue(PROPERTY_DESCRIPTION, m_description);
		if (m_method != null)
			nfOut.serializeValue(PROPERTY_METHOD, m_method);
		if (m_paymentAccountInfo != null)
			nfOut.serializeValue(PROPERTY_PAYMENTACCOUNTINFO, m_paymentAccountInfo);
		if (m_paymentProcessingData != null)
			nfOut.serializeValue(PROPERTY_PAYMENTPROCESSINGDATA, m_paymentProcessingData);

		super.serializeToNFON(nfOut);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfOut) throws IOException {
		nfOut.serializeValue("@type", "n4.metacompany.ledger.PaymentInfo");
		serializeToNFON(nfOut);
	}
}
