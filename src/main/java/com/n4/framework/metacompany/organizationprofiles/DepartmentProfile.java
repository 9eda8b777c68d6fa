/*
 * Holds a department profile: one optional reference to a department plus seven sets of references
 * to addresses, emails, leaders, locations, members, phones and web addresses. Instances are built
 * empty, from explicit values, from a property map or as a mode-dependent clone, and every path
 * leaves all seven sets non-null. Only the department reference has a setter. The sets are read
 * through getters, and changes meant to be persisted are expressed as queued add, remove and move
 * commands built by the factory methods. Equality, change observation and NFON output each walk
 * the same property list and then delegate to the superclass for inherited state.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Seven of the eight properties are final sets, so each constructor must assign every one exactly
 * once; only m_department may stay null.
 */
public class DepartmentProfile extends IdentifiableDataObject implements SupportsNFON {

	/**
	 * Produces a profile with seven empty sets and a null department.
	 */
	public DepartmentProfile() {
		_setupPropertyDefaults();
		m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
		m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
		m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
		m_locations = new DataSet<IDORef<OrganizationProfile, LocationProfile>>();
		m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
		m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
		m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
	}


	/**
	 * The caller's sets are never kept: their elements are copied with addAll into fresh sets, so
	 * later changes to an argument do not reach this object. A null argument leaves the matching
	 * set empty rather than null, and a null department leaves m_department null.
	 */
	public DepartmentProfile(DataSet<IDORef<OrganizationContact, Address>> addresses, IDORef<OrganizationContact, OrganizationDepartment> department, DataSet<IDORef<OrganizationContact, Email>> emails, DataSet<IDORef<IndividualContact, ProfessionalIdentity>> leaders, DataSet<IDORef<OrganizationProfile, LocationProfile>> locations, DataSet<IDORef<IndividualContact, ProfessionalIdentity>> members, DataSet<IDORef<OrganizationContact, Phone>> phones, DataSet<IDORef<OrganizationContact, WebAddress>> webAddresses) {
		_setupPropertyDefaults();
		m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
		m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
		m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
		m_locations = new DataSet<IDORef<OrganizationProfile, LocationProfile>>();
		m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
		m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
		m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
		if(addresses != null) { m_addresses.addAll(addresses); }
		// The department goes through checkProperty with the current, still null, field value as
		// the old value, the same way the other constructors treat it.
		if(department != null) { m_department = checkProperty(PROPERTY_DEPARTMENT, m_department, department); }
		if(emails != null) { m_emails.addAll(emails); }
		if(leaders != null) { m_leaders.addAll(leaders); }
		if(locations != null) { m_locations.addAll(locations); }
		if(members != null) { m_members.addAll(members); }
		if(phones != null) { m_phones.addAll(phones); }
		if(webAddresses != null) { m_webAddresses.addAll(webAddresses); }
	}

	/**
	 * Same empty start as the default constructor; only the department is taken from the argument
	 * when it is non-null.
	 */
	public DepartmentProfile(IDORef<OrganizationContact, OrganizationDepartment> department) {
		_setupPropertyDefaults();
		m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
		m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
		m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
		m_locations = new DataSet<IDORef<OrganizationProfile, LocationProfile>>();
		m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
		m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
		m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
		if(department != null) { m_department = checkProperty(PROPERTY_DEPARTMENT, m_department, department); }
	}

	/**
	 * Each set is cloned with N4Object.cloneCopy using the same mode and then passed through
	 * checkProperty with a null old value. The department reference is assigned as is, so the
	 * clone and the source point at the same reference object.
	 */
	protected DepartmentProfile(DepartmentProfile other, int mode) {
		super(other, mode);
		m_addresses = checkProperty(PROPERTY_ADDRESSES, null, N4Object.cloneCopy(other.m_addresses, mode));
		m_department = other.m_department;
		m_emails = checkProperty(PROPERTY_EMAILS, null, N4Object.cloneCopy(other.m_emails, mode));
		m_leaders = checkProperty(PROPERTY_LEADERS, null, N4Object.cloneCopy(other.m_leaders, mode));
		m_locations = checkProperty(PROPERTY_LOCATIONS, null, N4Object.cloneCopy(other.m_locations, mode));
		m_members = checkProperty(PROPERTY_MEMBERS, null, N4Object.cloneCopy(other.m_members, mode));
		m_phones = checkProperty(PROPERTY_PHONES, null, N4Object.cloneCopy(other.m_phones, mode));
		m_webAddresses = checkProperty(PROPERTY_WEBADDRESSES, null, N4Object.cloneCopy(other.m_webAddresses, mode));
	}

	/**
	 * Cloning is routed through the copy constructor, so the mode chosen by the caller controls
	 * how deeply the sets are copied.
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new DepartmentProfile(this, mode);
	}

	/**
	 * super(jsonObject) runs first and sees the map before any key of this class is removed. Each
	 * property key is then taken out of the map with remove, so the caller's map loses these
	 * entries. A missing key or a null value yields an empty set, or a null department.
	 */
	public DepartmentProfile(Map<String, Object> jsonObject) {
		super(jsonObject);
		// An empty map yields an object with default values
		if (jsonObject.isEmpty()) {
			// The early return still has to assign all seven final sets, because the keyed reads
			// below are skipped on this path.
			_setupPropertyDefaults();
			m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
			m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
			m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
			m_locations = new DataSet<IDORef<OrganizationProfile, LocationProfile>>();
			m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
			m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
			m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
			return;
		}

		// Reused for each key in turn; every value is cast straight to the field type, so a value
		// that is not a DataSet, or not an IDORef for the department, throws ClassCastException.
		// The element types are not checked by these casts.
		Object obj;

		obj = jsonObject.remove(PROPERTY_ADDRESSES);
		m_addresses = obj != null
				? checkProperty(PROPERTY_ADDRESSES, null, (DataSet<IDORef<OrganizationContact, Address>>)obj)
				: new DataSet<IDORef<OrganizationContact, Address>>();

		// Unlike the sets, an absent department is not replaced by a default and stays null.
		obj = jsonObject.remove(PROPERTY_DEPARTMENT);
		if(obj != null) { m_department = checkProperty(PROPERTY_DEPARTMENT, null, (IDORef<OrganizationContact, OrganizationDepartment>)obj); }

		obj = jsonObject.remove(PROPERTY_EMAILS);
		m_emails = obj != null
				? checkProperty(PROPERTY_EMAILS, null, (DataSet<IDORef<OrganizationContact, Email>>)obj)
				: new DataSet<IDORef<OrganizationContact, Email>>();

		obj = jsonObject.remove(PROPERTY_LEADERS);
		m_leaders = obj != null
				? checkProperty(PROPERTY_LEADERS, null, (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>)obj)
				: new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();

		obj = jsonObject.remove(PROPERTY_LOCATIONS);
		m_locations = obj != null
				? checkProperty(PROPERTY_LOCATIONS, null, (DataSet<IDORef<OrganizationProfile, LocationProfile>>)obj)
				: new DataSet<IDORef<OrganizationProfile, LocationProfile>>();

		obj = jsonObject.remove(PROPERTY_MEMBERS);
		m_members = obj != null
				? checkProperty(PROPERTY_MEMBERS, null, (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>)obj)
				: new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();

		obj = jsonObject.remove(PROPERTY_PHONES);
		m_phones = obj != null
				? checkProperty(PROPERTY_PHONES, null, (DataSet<IDORef<OrganizationContact, Phone>>)obj)
				: new DataSet<IDORef<OrganizationContact, Phone>>();

		obj = jsonObject.remove(PROPERTY_WEBADDRESSES);
		m_webAddresses = obj != null
				? checkProperty(PROPERTY_WEBADDRESSES, null, (DataSet<IDORef<OrganizationContact, WebAddress>>)obj)
				: new DataSet<IDORef<OrganizationContact, WebAddress>>();

	}

	/**
	 * Identity is checked first as a shortcut. Any instance of DepartmentProfile, including a
	 * subclass, passes the type check, and then all attributes are compared in strict mode.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) { return true; }
		if (other == null || !(other instanceof DepartmentProfile)) { return false; }
		DepartmentProfile castedOther = (DepartmentProfile)other;
		return attributesEquals(castedOther, true);
	}

	/**
	 * Compares the properties in declaration order and returns false at the first mismatch, so the
	 * superclass attributes are compared only when all eight of this class's properties match. The
	 * strict flag is passed unchanged to every CompareHelper call and to the superclass.
	 */
	protected boolean attributesEquals(DepartmentProfile other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_addresses, other.m_addresses, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_department, other.m_department, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_emails, other.m_emails, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_leaders, other.m_leaders, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_locations, other.m_locations, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_members, other.m_members, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_phones, other.m_phones, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_webAddresses, other.m_webAddresses, strict)) { return false; }
		if (!super.attributesEquals(other, strict)) { return false; }
		return true;
	}

	/**
	 * Returns the live set held by this object, not a copy. The same holds for every set getter
	 * below.
	 */
	public DataSet<IDORef<OrganizationContact, Address>> getAddresses() {
		return m_addresses;
	}

	/**
	 * checkImmutable runs before anything else, so an immutable profile is rejected before the
	 * value is compared or written. The field is assigned only through the lambda that
	 * checkAndSetChangedValue receives together with the old and new values.
	 */
	public void setDepartment(IDORef<OrganizationContact, OrganizationDepartment> department) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, department, value -> m_department = value);
	}

	public IDORef<OrganizationContact, OrganizationDepartment> getDepartment() {
		return m_department;
	}

	public DataSet<IDORef<OrganizationContact, Email>> getEmails() {
		return m_emails;
	}

	public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getLeaders() {
		return m_leaders;
	}

	public DataSet<IDORef<OrganizationProfile, LocationProfile>> getLocations() {
		return m_locations;
	}

	public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getMembers() {
		return m_members;
	}

	public DataSet<IDORef<OrganizationContact, Phone>> getPhones() {
		return m_phones;
	}

	public DataSet<IDORef<OrganizationContact, WebAddress>> getWebAddresses() {
		return m_webAddresses;
	}

	/**
	 * Turns observation on or off for each of the seven sets under its property name. The
	 * department is not passed here because it is a single reference, not a set; the superclass is
	 * informed last.
	 */
	@Override
	protected void observingChanged(boolean isChanging) {
		checkForObserving(isChanging, PROPERTY_ADDRESSES, m_addresses);
		checkForObserving(isChanging, PROPERTY_EMAILS, m_emails);
		checkForObserving(isChanging, PROPERTY_LEADERS, m_leaders);
		checkForObserving(isChanging, PROPERTY_LOCATIONS, m_locations);
		checkForObserving(isChanging, PROPERTY_MEMBERS, m_members);
		checkForObserving(isChanging, PROPERTY_PHONES, m_phones);
		checkForObserving(isChanging, PROPERTY_WEBADDRESSES, m_webAddresses);
		super.observingChanged(isChanging);
	}

	/**
	 * The display info is produced by a named JSONTransformator transform of this object and cast
	 * to DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationprofiles.DepartmentProfile##DisplayInfo", this, true, null);
	}

	/**
	 * Same approach as the display info, with the DisplayObject transform name.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationprofiles.DepartmentProfile##DisplayObject", this, true, null);
	}

	/**
	 * Every command factory below follows one pattern: the input is stored in a fresh parameter
	 * map, a command is built on this object with a command type name, PersistenceOperation.OTHER,
	 * an operation name and the flag true, and the same input is also attached as the single apply
	 * parameter with the value 128. For add commands the batch is stored under the property name,
	 * here "locations". The object itself is not changed by building the command.
	 */
	public BatchableQueueableCommand<Void, Void> getAddLocationsCommand(DataList<PositionedItems<IDORef<OrganizationProfile, LocationProfile>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_LOCATIONS, batch);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentLocationsCommand", PersistenceOperation.OTHER, "addDepartmentLocations", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove commands carry the IDs to remove under the key "ids" instead of the property name.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveLocationsCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentLocationsCommand", PersistenceOperation.OTHER, "removeDepartmentLocations", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move commands carry the position changes under the key "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMoveLocationsCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentLocationsCommand", PersistenceOperation.OTHER, "moveDepartmentLocations", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * Add command for leaders; the batch is stored under "leaders".
	 */
	public BatchableQueueableCommand<Void, Void> getAddLeadersCommand(DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_LEADERS, batch);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentLeadersCommand", PersistenceOperation.OTHER, "addDepartmentLeaders", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove command for leaders, with the IDs under "ids".
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveLeadersCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentLeadersCommand", PersistenceOperation.OTHER, "removeDepartmentLeaders", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move command for leaders, with the movements under "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMoveLeadersCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentLeadersCommand", PersistenceOperation.OTHER, "moveDepartmentLeaders", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * Add command for members; the batch is stored under "members". Leaders and members hold the
	 * same reference type but are kept under separate keys and commands.
	 */
	public BatchableQueueableCommand<Void, Void> getAddMembersCommand(DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_MEMBERS, batch);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentMembersCommand", PersistenceOperation.OTHER, "addDepartmentMembers", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove command for members, with the IDs under "ids".
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveMembersCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentMembersCommand", PersistenceOperation.OTHER, "removeDepartmentMembers", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move command for members, with the movements under "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMoveMembersCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentMembersCommand", PersistenceOperation.OTHER, "moveDepartmentMembers", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * The add commands for emails, addresses, phones and web addresses are primary batch commands,
	 * and each receives a one-entry array like this one naming the secondary command it allows, in
	 * the form of a command type name, then '#', then an operation name.
	 */
	protected static final String[] s_allowedSecondaryCommands_addEmails = new String[] { "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet" };
	/**
	 * Same parameters as the other add commands, plus the allowed secondary commands defined
	 * above.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddEmailsCommand(DataList<PositionedItems<IDORef<OrganizationContact, Email>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_EMAILS, batch);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentEmailsCommand", PersistenceOperation.OTHER, "addDepartmentEmails", true, parameters, s_allowedSecondaryCommands_addEmails);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove command for emails, with the IDs under "ids".
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveEmailsCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentEmailsCommand", PersistenceOperation.OTHER, "removeDepartmentEmails", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move command for emails, with the movements under "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMoveEmailsCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentEmailsCommand", PersistenceOperation.OTHER, "moveDepartmentEmails", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * Allowed secondary commands for adding addresses, passed to the primary command below.
	 */
	protected static final String[] s_allowedSecondaryCommands_addAddresses = new String[] { "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet" };
	/**
	 * Primary add command for addresses; the batch is stored under "addresses".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddAddressesCommand(DataList<PositionedItems<IDORef<OrganizationContact, Address>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_ADDRESSES, batch);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentAddressesCommand", PersistenceOperation.OTHER, "addDepartmentAddresses", true, parameters, s_allowedSecondaryCommands_addAddresses);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove command for addresses, with the IDs under "ids".
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAddressesCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentAddressesCommand", PersistenceOperation.OTHER, "removeDepartmentAddresses", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move command for addresses, with the movements under "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMoveAddressesCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentAddressesCommand", PersistenceOperation.OTHER, "moveDepartmentAddresses", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * Allowed secondary commands for adding phones.
	 */
	protected static final String[] s_allowedSecondaryCommands_addPhones = new String[] { "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet" };
	/**
	 * Primary add command for phones; the batch is stored under "phones".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddPhonesCommand(DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_PHONES, batch);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentPhonesCommand", PersistenceOperation.OTHER, "addDepartmentPhones", true, parameters, s_allowedSecondaryCommands_addPhones);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove command for phones, with the IDs under "ids".
	 */
	public BatchableQueueableCommand<Void, Void> getRemovePhonesCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentPhonesCommand", PersistenceOperation.OTHER, "removeDepartmentPhones", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move command for phones, with the movements under "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMovePhonesCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentPhonesCommand", PersistenceOperation.OTHER, "moveDepartmentPhones", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * Allowed secondary commands for adding web addresses.
	 */
	protected static final String[] s_allowedSecondaryCommands_addWebAddresses = new String[] { "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet" };
	/**
	 * Primary add command for web addresses; the batch is stored under "webAddresses".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddWebAddressesCommand(DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> batch) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_WEBADDRESSES, batch);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.AddDepartmentWebAddressesCommand", PersistenceOperation.OTHER, "addDepartmentWebAddresses", true, parameters, s_allowedSecondaryCommands_addWebAddresses);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, batch) });
		return command;
	}

	/**
	 * Remove command for web addresses, with the IDs under "ids".
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveWebAddressesCommand(DataList<String> objectIDs) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", objectIDs);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.RemoveDepartmentWebAddressesCommand", PersistenceOperation.OTHER, "removeDepartmentWebAddresses", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectIDs) });
		return command;
	}

	/**
	 * Move command for web addresses, with the movements under "positions".
	 */
	public BatchableQueueableCommand<Void, Void> getMoveWebAddressesCommand(DataList<PositionedItems<String>> movements) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", movements);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.MoveDepartmentWebAddressesCommand", PersistenceOperation.OTHER, "moveDepartmentWebAddresses", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, movements) });
		return command;
	}

	/**
	 * Builds the reference with the DepartmentProfileDORef class and passes the reduced flag
	 * through.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, DepartmentProfile> getDOReference(boolean reduced) {
		return _getDOReference(DepartmentProfileDORef.class, reduced);
	}

	/**
	 * Same reference as getDOReference, cast to DepartmentProfileDORef so callers get the concrete
	 * type without casting.
	 */
	public DepartmentProfileDORef getDepartmentProfileDOReference(boolean reduced) {
		return (DepartmentProfileDORef) _getDOReference(DepartmentProfileDORef.class, reduced);
	}

	/**
	 * Every set is written, even when empty, while the department is written only when non-null.
	 * The inherited properties are written after this class's own properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// ADDRESSES: required
		api.serializeValue(PROPERTY_ADDRESSES, m_addresses);
		// The field is read once into a local, so the null check and the written value use the
		// same reference.
		IDORef<OrganizationContact, OrganizationDepartment> department = m_department;
		if (department != null) {
			api.serializeValue(PROPERTY_DEPARTMENT, department); } 

		// EMAILS: required
		api.serializeValue(PROPERTY_EMAILS, m_emails);
		// LEADERS: required
		api.serializeValue(PROPERTY_LEADERS, m_leaders);
		// LOCATIONS: required
		api.serializeValue(PROPERTY_LOCATIONS, m_locations);
		// MEMBERS: required
		api.serializeValue(PROPERTY_MEMBERS, m_members);
		// PHONES: required
		api.serializeValue(PROPERTY_PHONES, m_phones);
		// WEBADDRESSES: required
		api.serializeValue(PROPERTY_WEBADDRESSES, m_webAddresses);
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.organizationprofiles.DepartmentProfile");
		serializeToNFON(api);
	}

	/**
	 * Called by all constructors except the copy constructor; this class has no property defaults,
	 * so the body is empty.
	 */
	private final void _setupPropertyDefaults() {}

	/**
	 * Like the other sets, assigned once per constructor and never reassigned; its contents can
	 * still change through the getter.
	 */
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, Address>> m_addresses;
	/**
	 * The only property that is neither final nor defaulted, so it can be null after construction
	 * and is changed through setDepartment.
	 */
	@NFON_READ
	private IDORef<OrganizationContact, OrganizationDepartment> m_department;
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, Email>> m_emails;
	@NFON_READ
	private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_leaders;
	@NFON_READ
	private final DataSet<IDORef<OrganizationProfile, LocationProfile>> m_locations;
	@NFON_READ
	private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_members;
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, Phone>> m_phones;
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, WebAddress>> m_webAddresses;

	/**
	 * Java serialization checks this value, so changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 201812041227122023L;

	/**
	 * Short type name returned to the superclass for this class.
	 */
	@Override
	protected String getTypeShortName() { return "organizationprofiles_departmentprofile"; }

	/**
	 * These keys serve as the map keys read by the map constructor, as the names passed to
	 * checkProperty and observation, as the NFON field names and as the parameter keys of the add
	 * commands, so renaming one changes all of those at once.
	 */
	protected static final String PROPERTY_ADDRESSES = "addresses";
	protected static final String PROPERTY_DEPARTMENT = "department";
	protected static final String PROPERTY_EMAILS = "emails";
	protected static final String PROPERTY_LEADERS = "leaders";
	protected static final String PROPERTY_LOCATIONS = "locations";
	protected static final String PROPERTY_MEMBERS = "members";
	protected static final String PROPERTY_PHONES = "phones";
	protected static final String PROPERTY_WEBADDRESSES = "webAddresses";
}
