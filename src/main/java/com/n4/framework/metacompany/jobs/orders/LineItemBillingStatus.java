package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A billing status that also carries the amount and quantity still unbilled. Both may be null and
 * neither is set by the status-type constructors.
 */
public class LineItemBillingStatus extends Status<BillingStatusType> implements SupportsNFON {

	private static final long serialVersionUID = 20181009120724742L;
	@NFON_READ
	private Money m_unbilledAmount;
	@NFON_READ
	private Quantity<?> m_unbilledQuantity;

	/**
	 * Create a new instance of LineItemBillingStatus.
	 */
	public LineItemBillingStatus() {
		super();

	}

	/**
	 * Create a new instance of LineItemBillingStatus.
	 * 
	 * @param pStatusType
	 *            the billing status type
	 */
	public LineItemBillingStatus(BillingStatusType pStatusType) {
		super(pStatusType);

	}

	/**
	 * Constructor used for cloning.
	 * 
	 * @param pSrc
	 *            the source object which will be cloned
	 * @param pCloneMode
	 *            the cloning mode
	 */
	protected LineItemBillingStatus(LineItemBillingStatus pSrc, int pCloneMode) {
		// Both values are copied by reference, so the clone shares the same Money and Quantity
		// instances with the source.
		super(pSrc, pCloneMode);
		m_unbilledAmount = pSrc.m_unbilledAmount;
		m_unbilledQuantity = pSrc.m_unbilledQuantity;
	}

	@Override
	protected N4Object _createClone(int pCloneMode) {
		return new LineItemBillingStatus(this, pCloneMode);
	}

	/**
	 * Constructor which initializes attributes from the supplied attribute map
	 * 
	 * @param pProps
	 *            Map of attributes; each entry consists of a name and property
	 *            instance
	 */
	@SuppressWarnings("unchecked")
	public LineItemBillingStatus(Map<String, Object> pProps) {
		super(pProps);
		// If the superclass leaves the map empty, both values stay null.
		if (pProps.isEmpty()) {
			return;
		}

		// Entries are removed as they are read, and a missing or null entry leaves its value null.
		Object unbilledAmount = pProps.remove(PROPERTY_UNBILLEDAMOUNT);
		if (unbilledAmount != null) {
			m_unbilledAmount = checkProperty(PROPERTY_UNBILLEDAMOUNT, null, (Money) unbilledAmount);
		}

		Object unbilledQuantity = pProps.remove(PROPERTY_UNBILLEDQUANTITY);
		if (unbilledQuantity != null) {
			m_unbilledQuantity = (Quantity<?>) checkProperty(PROPERTY_UNBILLEDQUANTITY, null,
					(Quantity<?>) unbilledQuantity);
		}

	}

	@Override
	public boolean strictEquals(Object pObject) {
		if (this == pObject) {
			return true;
		}
		if (pObject == null || !(pObject instanceof LineItemBillingStatus)) {
			return false;
		}
		return attributesEquals((LineItemBillingStatus) pObject, true);
	}

	@Override
	public boolean looseEquals(Object pObject) {
		if (this == pObject) {
			return true;
		}
		if (pObject == null || !(pObject instanceof LineItemBillingStatus)) {
			return false;
		}
		return attributesEquals((LineItemBillingStatus) pObject, false);
	}

	/**
	 * Compares amount, then quantity, then the superclass status. pStrict selects strict or loose
	 * comparison for each.
	 */
	protected boolean attributesEquals(LineItemBillingStatus pCompared, boolean pStrict) {

		if (!CompareHelper.strictOrLooseEquals(m_unbilledAmount, pCompared.m_unbilledAmount, pStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_unbilledQuantity, pCompared.m_unbilledQuantity, pStrict)) {
			return false;
		}

		return super.attributesEquals(pCompared, pStrict);
	}

	/** PROPERTY CONSTANTS */
	protected static final String PROPERTY_UNBILLEDAMOUNT = "unbilledAmount";
	protected static final String PROPERTY_UNBILLEDQUANTITY = "unbilledQuantity";

	/**
	 * Set the value of the unbilledAmount property
	 * 
	 * @param pUnbilledAmount
	 *            value to which the unbilledAmount property is to be set
	 */
	public void setUnbilledAmount(Money pUnbilledAmount) {
		// Runs first so an immutable instance refuses the change before the new amount is compared
		// or assigned.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UNBILLEDAMOUNT, m_unbilledAmount, pUnbilledAmount, (nv) -> m_unbilledAmount = nv);
	}

	/**
	 * Returns the value of the unbilledAmount property
	 * 
	 * @return the unbilledAmount
	 */
	public Money getUnbilledAmount() {
		return m_unbilledAmount;
	}

	/**
	 * Set the value of the unbilledQuantity property
	 * 
	 * @param pUnbilledQuantity
	 *            value to which the unbilledQuantity property is to be set
	 */
	public void setUnbilledQuantity(Quantity<?> pUnbilledQuantity) {
		// As with the amount, an immutable instance is rejected before the quantity is compared or
		// assigned.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UNBILLEDQUANTITY, m_unbilledQuantity, pUnbilledQuantity, (nv) -> m_unbilledQuantity = nv);
	}

	/**
	 * Returns the value of the unbilledQuantity property
	 * 
	 * @return the unbilledQuantity
	 */
	public Quantity<?> getUnbilledQuantity() {
		return m_unbilledQuantity;
	}

	/**
	 * Emit the NFON object content.
	 * 
	 * @param pSerializer
	 *            NFONSerializer
	 * @throws IOException
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI pSerializer) throws IOException {
		// Null values are skipped, so reading the output back through the map constructor gives
		// null again. The superclass properties are written after these.
		Money unbilledAmount = m_unbilledAmount;
		if (unbilledAmount != null) {
			pSerializer.serializeValue(PROPERTY_UNBILLEDAMOUNT, unbilledAmount);
		}

		Quantity<?> unbilledQuantity = m_unbilledQuantity;
		if (unbilledQuantity != null) {
			pSerializer.serializeValue(PROPERTY_UNBILLEDQUANTITY, unbilledQuantity);
		}
		super.serializeToNFON(pSerializer);
	}

	/**
	 * Emit this objects properties in NFON format
	 * 
	 * @param pSerializer
	 *            NFONSerializerAPI
	 * @throws IOException
	 */
	@Override
	public void toNFON(NFONSerializerAPI pSerializer) throws IOException {
		pSerializer.serializeValue("@type", "n4.metacompany.jobs.orders.LineItemBillingStatus");
		serializeToNFON(pSerializer);
	}
}
