/*
 * Holds the state that the POS onboarding guided flow collects: register name, type, sales types
 * and currency; the choices about reference device, replacing and cloning; and the chosen or new
 * location with its contact data. Step controllers bind their UI fields to these properties by
 * string name, such as "registerName" or "posLocations". Each setter passes that same name to
 * checkAndSetChangedValue, so a renamed property must be renamed in both places. resetDeviceName
 * picks a default register name and is called when the register step is built. List-valued
 * properties have no setters; callers change the returned DataList in place.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.applications.ApplicationSubscription;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.I18N;

import java.io.IOException;

/**
 * The CDO used for the POS registration flow.
 */
public class N4OnboardingPOSCDO extends CustomDataObject {
	
	private static final long serialVersionUID = -276674105067018428L;

	private OrganizationContact m_orgContact;
	
	private CashContainerType m_cashContainerType;
	private String m_registerName;
	private CashRegisterType m_registerType;
	/**
	 * Built with SalesType.OTC, one of the three options the register step offers; that step keeps
	 * Next disabled while this list is empty.
	 */
	private DataList<SalesType> m_registerSalesTypes = new DataList<SalesType>(SalesType.OTC);
	private Currency m_defaultCurrency;

	private Device2 m_referenceDevice;
	private CashRegisterServiceStatus m_registerChoice;
	private Boolean m_replaceChoice;
	private Boolean m_cloneChoice;
	private InternalSalesChannel m_posLocation;
	/**
	 * The options of the location selection step are bound to this list, and a location created
	 * there is pushed onto it.
	 */
	private DataList<InternalSalesChannel> m_posLocations = new DataList<InternalSalesChannel>();	// Available POS locations
	/**
	 * Set only through setApplication; nothing in this class reads it besides the getter.
	 */
	private PDORef<EnforeApplication> m_application;
	private String m_locationName;
	private Address m_address;
	private Phone m_phone;
	private Email m_email;
	private TimeConstraints m_timeConstraints;
	private DataList<ServiceArea> m_serviceAreas = new DataList<ServiceArea>();	// Service areas of the register
	private DataList<ApplicationSubscription> m_appSubscriptions = new DataList<ApplicationSubscription>();	// Subscriptions to choose the application from
	
	/**
	 * Read by resetDeviceName as the first source of the default register name; this class never
	 * assigns it.
	 */
	public Device2 thisDevice;
	public CashRegisterServiceStatus refernceDeviceCashRegisterServiceStatus;
	
	/**
	 * Registers defaults for four properties by name; the backing fields themselves stay null
	 * until a setter runs. The currency default comes from I18N.getCurrencyInstance(null).
	 */
	N4OnboardingPOSCDO() {
		this.setDefaultFor("registerType", CashRegisterType.SALES);
		Currency defaultCurrency = I18N.getCurrencyInstance(null);
		this.setDefaultFor("defaultCurrency", defaultCurrency);
		this.setDefaultFor("email", new Email());
		this.setDefaultFor("phone", new Phone());
	}
	
	/**
	 * Chooses the first source that applies. If thisDevice is set, its name is used. Otherwise,
	 * unless the replace choice is exactly TRUE, the runtime config device name is used. Otherwise
	 * the reference device name is used, or null when there is none. Example: with thisDevice null
	 * and replaceChoice null, the default becomes the runtime config name.
	 */
	public void resetDeviceName() {
		if (this.thisDevice != null) {
			this.setDefaultFor("registerName", this.thisDevice.getName());
		}
		else if (!Boolean.TRUE.equals(this.getReplaceChoice())) {
					String deviceName = N4Factory.getInstance().getRuntimeConfig().getDeviceName();
			this.setDefaultFor("registerName", deviceName);
		}
		else {
			if (this.getReferenceDevice() != null) {
				this.setDefaultFor("registerName", this.getReferenceDevice().getName());
			}
			else {
				this.setDefaultFor("registerName", null);
			}			
		}
		
		// Clears any explicit name after the default is set, so getRegisterName returns null until
		// a new value is set.
		this.setRegisterName(null);
	}
	
	public void setOrgContact(OrganizationContact orgContact) {
		this.m_orgContact = orgContact;
	}

	public OrganizationContact getOrgContact() {
		return m_orgContact;
	}
	
	public void setCashContainerType(CashContainerType value) {
		// The lambda does the actual field write; the string is the property name used by bindings
		// and defaults.
		this.checkAndSetChangedValue("cashContainerType", this.m_cashContainerType, value, 
				m_cashContainerType -> this.m_cashContainerType = m_cashContainerType
				);
	}

	public CashContainerType getCashContainerType() {
		return m_cashContainerType;
	}

	public void setRegisterName(String value) {
		this.checkAndSetChangedValue("registerName", this.m_registerName, value, 
				m_registerName -> this.m_registerName = m_registerName
				);
	}

	public String getRegisterName() {
		return m_registerName;
	}

	public void setRegisterType(CashRegisterType value) {
		this.checkAndSetChangedValue("registerType", this.m_registerType, value, 
				m_registerType -> this.m_registerType = m_registerType
				);
	}

	public CashRegisterType getRegisterType() {
		return m_registerType;
	}

	/**
	 * Returns the live list rather than a copy; the register step binds to it with
	 * Bindings.bindDataList.
	 */
	public DataList<SalesType> getRegisterSalesTypes() {
		return m_registerSalesTypes;
	}

	public void setDefaultCurrency(Currency value) {
		this.checkAndSetChangedValue("defaultCurrency", this.m_defaultCurrency, value,
				m_defaultCurrency -> this.m_defaultCurrency = m_defaultCurrency
				);
	}

	public Currency getDefaultCurrency() {
		return m_defaultCurrency;
	}

	public void setReferenceDevice(Device2 device) {
		this.checkAndSetChangedValue("referenceDevice", this.m_referenceDevice, device,
				m_referenceDevice -> this.m_referenceDevice = m_referenceDevice
				);
	}

	public Device2 getReferenceDevice() {
		return this.m_referenceDevice;
	}

	public void setRegisterChoice(CashRegisterServiceStatus value) {
		this.checkAndSetChangedValue("registerChoice", this.m_registerChoice, value,
				m_registerChoice -> this.m_registerChoice = m_registerChoice
				);
	}

	public CashRegisterServiceStatus getRegisterChoice() {
		return this.m_registerChoice;
	}

	public Boolean getReplaceChoice() {
		return this.m_replaceChoice;
	}

	public void setReplaceChoice(Boolean value) {
		this.checkAndSetChangedValue("replaceChoice", this.m_replaceChoice, value, 
				m_replaceChoice -> this.m_replaceChoice = m_replaceChoice
				);
	}

	public Boolean getCloneChoice() {
		return this.m_cloneChoice;
	}

	public void setCloneChoice(Boolean value) {
		this.checkAndSetChangedValue("cloneChoice", this.m_cloneChoice, value, 
				m_cloneChoice -> this.m_cloneChoice = m_cloneChoice
				);
	}

	public void setPosLocation(InternalSalesChannel posLocation) {
		this.checkAndSetChangedValue("posLocation", this.m_posLocation, posLocation, 
				m_posLocation -> this.m_posLocation = m_posLocation
				);
	}

	public InternalSalesChannel getPosLocation() {
		return this.m_posLocation;
	}

	/**
	 * Returns the live list; the selection step's add handler pushes new locations into it
	 * directly.
	 */
	public DataList<InternalSalesChannel> getPosLocations() {
		return this.m_posLocations;
	}

	public DataList<ServiceArea> getServiceAreas() {
		return this.m_serviceAreas;
	}

	/**
	 * An area counts as persisted when it belongs to a location that is stored already; a new area
	 * has no stored location yet.
	 */
	public boolean wasServiceAreaPersisted(ServiceArea area) {
		// A null parent gives false, and the && stops before getObjectState is called on it. Any
		// state other than TRANSIENT counts as persisted.
		return area.getParentPDO() != null && ObjectState.TRANSIENT != area.getParentPDO().getObjectState();
	}

	public void setLocationName(String value) {
		this.checkAndSetChangedValue("locationName", this.m_locationName, value,
				m_locationName -> this.m_locationName = m_locationName
				);
	}

	public String getLocationName() {
		return this.m_locationName;
	}

	public void setAddress(Address value) {
		this.checkAndSetChangedValue("address", this.m_address, value,
				m_address -> this.m_address = m_address
				);
	}

	public Address getAddress() {
		return this.m_address;
	}

	public void setPhone(Phone value) {
		this.checkAndSetChangedValue("phone", this.m_phone, value,
				m_phone -> this.m_phone = m_phone
				);
	}

	public Phone getPhone() {
		return this.m_phone;
	}

	public void setEmail(Email value) {
		this.checkAndSetChangedValue("email", this.m_email, value,
				m_email -> this.m_email = m_email
				);
	}

	public Email getEmail() {
		return this.m_email;
	}

	public void setTimeConstraints(TimeConstraints value) {
		this.checkAndSetChangedValue("timeConstraints", this.m_timeConstraints, value,
				m_timeConstraints -> this.m_timeConstraints = m_timeConstraints
				);
	}

	public TimeConstraints getTimeConstraints() {
		return this.m_timeConstraints;
	}

	public void setApplication(PDORef<EnforeApplication> application) {
		this.checkAndSetChangedValue("application", this.m_application, application,
				m_application -> this.m_application = m_application
				);
	}

	public PDORef<EnforeApplication> getApplication() {
		return this.m_application;
	}

	public DataList<ApplicationSubscription> getAppSubscriptions() {
		return this.m_appSubscriptions;
	}

	@Override
	protected N4Object _createClone(int sharedLevel) {
		return null;
	}

	@Override
	public boolean looseEquals(Object o) {
		return false;
	}

	@Override
	public boolean strictEquals(Object o) {
		return false;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
	}

	@Override
	protected void observingChanged(boolean isObserved) {
		// Only these two lists are passed to checkForObserving; their names match the
		// Bindings.bindDataList strings in the selection and register steps.
		this.checkForObserving(isObserved, "posLocations", m_posLocations);
		this.checkForObserving(isObserved, "registerSalesTypes", m_registerSalesTypes);
		// Runs after both lists are handled, so the superclass sees the same observing flag last.
		super.observingChanged(isObserved);
	}

}
