package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Tax data for an item: a list of tax applications, an optional manual value and a set of
 * referenced taxes.
 */
public class ItemTax extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170622175523489L;
	/**
	 * applications and taxes are final and assigned on every constructor path, so they are never
	 * null. Only manualValue may be null.
	 */
	@NFON_READ
	private final ContentDataList<TaxApplication> m_applications;
	@NFON_READ
	private ManualTax m_manualValue;
	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;

	/**
	 * Create a new instance of ItemTax.
	 */
	public ItemTax() {
		super();
		_setupPropertyDefaults();
		m_applications = new ContentDataList<>(this);
		// Unlike the applications list, the taxes set is created without being bound to this
		// instance.
		m_taxes = new DataSet<>();
	}

	/**
	 * Create a new instance of ItemTax.
	 * 
	 * @param pApplications
	 *            value for the applications property
	 */
	public ItemTax(DataList<TaxApplication> pApplications) {
		super();
		_setupPropertyDefaults();
		m_applications = new ContentDataList<>(this);
		m_taxes = new DataSet<>();
		if (pApplications != null) {
			// The passed list itself is not stored; its elements are added to the list this object
			// owns.
			m_applications.pushAll(pApplications);
		}

	}

	/**
	 * Constructor used for cloning.
	 * 
	 * @param pSrc
	 *            the source object which will be cloned
	 * @param pCloneMode
	 *            the cloning mode
	 */
	protected ItemTax(ItemTax pSrc, int pCloneMode) {
		super(pSrc, pCloneMode);
		// All three properties go through cloneCopy with the clone mode instead of being assigned
		// directly. Each is registered under its property name.
		m_applications = checkProperty(PROPERTY_APPLICATIONS, null,
				N4Object.cloneCopy(pSrc.m_applications, pCloneMode));
		m_manualValue = checkProperty(PROPERTY_MANUALVALUE, null,
				N4Object.cloneCopy(pSrc.m_manualValue, pCloneMode));
		m_taxes = checkProperty(PROPERTY_TAXES, null,
				N4Object.cloneCopy(pSrc.m_taxes, pCloneMode));
	}

	@Override
	protected N4Object _createClone(int pCloneMode) {
		return new ItemTax(this, pCloneMode);
	}

	/**
	 * Constructor which initializes attributes from the supplied attribute map
	 * 
	 * @param pProps
	 *            Map of attributes; each entry consists of a name and property
	 *            instance
	 */
	@SuppressWarnings("unchecked")
	public ItemTax(Map<String, Object> pProps) {
		super(pProps);
		// The final fields must be assigned before returning. The empty case therefore builds the
		// same empty collections as the no-argument constructor.
		if (pProps.isEmpty()) {
			_setupPropertyDefaults();
			m_applications = new ContentDataList<>(this);
			m_taxes = new DataSet<>();
			return;
		}

		Object applications = pProps.remove(PROPERTY_APPLICATIONS);
		// Missing entries fall back to empty collections, while a missing manualValue stays null.
		m_applications = (applications != null)
				? (ContentDataList<TaxApplication>) checkProperty(PROPERTY_APPLICATIONS, null,
						(DataList<TaxApplication>) applications)
				: new ContentDataList<>(this);

		Object manualValue = pProps.remove(PROPERTY_MANUALVALUE);
		if (manualValue != null) {
			m_manualValue = checkProperty(PROPERTY_MANUALVALUE, null, (ManualTax) manualValue);
		}

		Object taxes = pProps.remove(PROPERTY_TAXES);
		m_taxes = (taxes != null) ? checkProperty(PROPERTY_TAXES, null,
				(DataSet<PDORef<Tax>>) taxes) : new DataSet<>();

	}

	@Override
	public boolean strictEquals(Object pObject) {
		if (this == pObject) {
			return true;
		}
		if (pObject == null || !(pObject instanceof ItemTax)) {
			return false;
		}
		return attributesEquals((ItemTax) pObject, true);
	}

	@Override
	public boolean looseEquals(Object pObject) {
		if (this == pObject) {
			return true;
		}
		if (pObject == null || !(pObject instanceof ItemTax)) {
			return false;
		}
		return attributesEquals((ItemTax) pObject, false);
	}

	/**
	 * Applications, the manual value and the taxes are compared in that order, then the superclass
	 * attributes. The first mismatch returns false.
	 */
	protected boolean attributesEquals(ItemTax pCompared, boolean pStrict) {

		if (!CompareHelper.strictOrLooseEquals(m_applications, pCompared.m_applications, pStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_manualValue, pCompared.m_manualValue, pStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_taxes, pCompared.m_taxes, pStrict)) {
			return false;
		}

		return super.attributesEquals(pCompared, pStrict);
	}

	/** PROPERTY CONSTANTS */
	protected static final String PROPERTY_APPLICATIONS = "applications";
	protected static final String PROPERTY_MANUALVALUE = "manualValue";
	protected static final String PROPERTY_TAXES = "taxes";

	/**
	 * Returns the value of the applications property
	 * 
	 * @return the applications
	 */
	public DataList<TaxApplication> getApplications() {
		return m_applications;
	}

	/**
	 * Set the value of the manualValue property
	 * 
	 * @param pManualValue
	 *            value to which the manualValue property is to be set
	 */
	public void setManualValue(ManualTax pManualValue) {
		// Refuses the change on an immutable instance before anything is compared or assigned.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANUALVALUE, m_manualValue, pManualValue, (nv) -> m_manualValue = nv);
	}

	/**
	 * Returns the value of the manualValue property
	 * 
	 * @return the manualValue
	 */
	public ManualTax getManualValue() {
		return m_manualValue;
	}

	/**
	 * Returns the value of the taxes property
	 * 
	 * @return the taxes
	 */
	public DataSet<PDORef<Tax>> getTaxes() {
		return m_taxes;
	}

	@Override
	protected void observingChanged(boolean pObserving) {
		checkForObserving(pObserving, PROPERTY_APPLICATIONS, m_applications);
		checkForObserving(pObserving, PROPERTY_MANUALVALUE, m_manualValue);
		checkForObserving(pObserving, PROPERTY_TAXES, m_taxes);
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
		// Both collections are always written and manualValue only when set. The order is
		// applications, manualValue, taxes, then the superclass properties.
		pSerializer.serializeValue(PROPERTY_APPLICATIONS, m_applications);
		ManualTax manualValue = m_manualValue;
		if (manualValue != null) {
			pSerializer.serializeValue(PROPERTY_MANUALVALUE, manualValue);
		}
		pSerializer.serializeValue(PROPERTY_TAXES, m_taxes);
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
		pSerializer.serializeValue("@type", "n4.metacompany.jobs.orders.ItemTax");
		serializeToNFON(pSerializer);
	}

	/**
	 * Initialize your properties to their default values here
	 */
	private final void _setupPropertyDefaults() {

	}
}
