package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ItemServiceSurcharge extends ServiceSurcharge implements SupportsNFON {

	private static final long serialVersionUID = 20170223154953489L;
	/**
	 * This field is final and assigned on every constructor path, so it is never null. An empty
	 * set means no applications from the order.
	 */
	@NFON_READ
	private final ContentDataSet<ServiceSurchargeApplication> m_applicationsFromOrder;

	/**
	 * Create a new instance of ItemServiceSurcharge.
	 */
	public ItemServiceSurcharge() {
		super();
		_setupPropertyDefaults();
		// The set is created bound to this instance, as in every other constructor.
		m_applicationsFromOrder = new ContentDataSet<>(this);
	}

	/**
	 * Create a new instance of ItemServiceSurcharge.
	 * 
	 * @param pApplicationsFromItems
	 *            value for the applicationsFromItems property
	 * @param pApplicationsFromOrder
	 *            value for the applicationsFromOrder property
	 * @param pKeywordType
	 *            value for the keywordType property
	 */
	public ItemServiceSurcharge(DataSet<ServiceSurchargeApplication> pApplicationsFromOrder,
			DataSet<ServiceSurchargeApplication> pApplicationsFromItems, IncomeKeywordType pKeywordType) {
		// The second DataSet argument goes to the superclass as applicationsFromItems. The first
		// is added to applicationsFromOrder below, and a null first argument leaves that set
		// empty.
		super(pApplicationsFromItems, pKeywordType);
		_setupPropertyDefaults();
		m_applicationsFromOrder = new ContentDataSet<>(this);
		if (pApplicationsFromOrder != null) {
			m_applicationsFromOrder.addAll(pApplicationsFromOrder);
		}

	}

	/**
	 * Create a new instance of ItemServiceSurcharge.
	 * 
	 * @param pKeywordType
	 *            value for the keywordType property
	 */
	public ItemServiceSurcharge(IncomeKeywordType pKeywordType) {
		super(pKeywordType);
		_setupPropertyDefaults();
		m_applicationsFromOrder = new ContentDataSet<>(this);
	}

	/**
	 * Constructor used for cloning.
	 * 
	 * @param pSrc
	 *            the source object which will be cloned
	 * @param pCloneMode
	 *            the cloning mode
	 */
	protected ItemServiceSurcharge(ItemServiceSurcharge pSrc, int pCloneMode) {
		super(pSrc, pCloneMode);
		// The source set goes through cloneCopy with the same clone mode instead of being assigned
		// directly. It is then registered under its property name.
		m_applicationsFromOrder = checkProperty(
				PROPERTY_APPLICATIONSFROMORDER, null,
				N4Object.cloneCopy(pSrc.m_applicationsFromOrder, pCloneMode));
	}

	@Override
	protected N4Object _createClone(int pCloneMode) {
		return new ItemServiceSurcharge(this, pCloneMode);
	}

	/**
	 * Constructor which initializes attributes from the supplied attribute map
	 * 
	 * @param pProps
	 *            Map of attributes; each entry consists of a name and property
	 *            instance
	 */
	@SuppressWarnings("unchecked")
	public ItemServiceSurcharge(Map<String, Object> pProps) {
		super(pProps);
		// This branch runs only when the superclass has left the map empty. It must still create a
		// set because the field is final.
		if (pProps.isEmpty()) {
			_setupPropertyDefaults();
			m_applicationsFromOrder = new ContentDataSet<>(this);
			return;
		}

		Object applicationsFromOrder = pProps.remove(PROPERTY_APPLICATIONSFROMORDER);
		// A missing entry yields a new empty set, so the field is non-null on every path.
		m_applicationsFromOrder = (applicationsFromOrder != null)
				? (ContentDataSet<ServiceSurchargeApplication>) checkProperty(PROPERTY_APPLICATIONSFROMORDER, null,
						(DataSet<ServiceSurchargeApplication>) applicationsFromOrder)
				: new ContentDataSet<>(this);

	}

	@Override
	public boolean strictEquals(Object pObject) {
		if (this == pObject) {
			return true;
		}
		if (pObject == null || !(pObject instanceof ItemServiceSurcharge)) {
			return false;
		}
		return attributesEquals((ItemServiceSurcharge) pObject, true);
	}

	@Override
	public boolean looseEquals(Object pObject) {
		if (this == pObject) {
			return true;
		}
		if (pObject == null || !(pObject instanceof ItemServiceSurcharge)) {
			return false;
		}
		return attributesEquals((ItemServiceSurcharge) pObject, false);
	}

	protected boolean attributesEquals(ItemServiceSurcharge pCompared, boolean pStrict) {

		if (!CompareHelper.strictOrLooseEquals(m_applicationsFromOrder, pCompared.m_applicationsFromOrder, pStrict)) {
			return false;
		}

		return super.attributesEquals(pCompared, pStrict);
	}

	/** PROPERTY CONSTANTS */
	protected static final String PROPERTY_APPLICATIONSFROMORDER = "applicationsFromOrder";

	/**
	 * Returns the value of the applicationsFromOrder property
	 * 
	 * @return the applicationsFromOrder
	 */
	public DataSet<ServiceSurchargeApplication> getApplicationsFromOrder() {
		return m_applicationsFromOrder;
	}

	@Override
	protected void observingChanged(boolean pObserving) {
		// The collection is hooked into observation before the superclass handles its own
		// properties.
		checkForObserving(pObserving, PROPERTY_APPLICATIONSFROMORDER, m_applicationsFromOrder);
		super.observingChanged(pObserving);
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
		// The set is written even when it is empty, and it comes before the superclass properties.
		pSerializer.serializeValue(PROPERTY_APPLICATIONSFROMORDER, m_applicationsFromOrder);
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
		pSerializer.serializeValue("@type", "n4.metacompany.jobs.orders.ItemServiceSurcharge");
		serializeToNFON(pSerializer);
	}

	/**
	 * Initialize your properties to their default values here
	 */
	private final void _setupPropertyDefaults() {

	}
}
