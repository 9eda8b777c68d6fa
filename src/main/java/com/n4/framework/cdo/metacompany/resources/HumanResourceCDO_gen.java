/*
 * Holds the editable state of a human resource: a mutable HumanResource (the pdo) taken from the
 * edit set, plus birthday, department, email, job title and phone values kept alongside it. The
 * creating constructors ask m_editSet for a mutable copy, attach the default delegate, then set
 * the pdo and, except for the map constructor, let the subclass's fromPDO fill the fields while
 * observation is switched off, and turn it back on afterwards. Every setter goes through
 * checkAndSetChangedValue under a PROPERTY_ key. The same keys are read by the map constructor and
 * written by serializeToNFON, and equality compares the six fields before the inherited ones.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class HumanResourceCDO_gen extends AbstractTimeBasedResourceCDO
		implements SupportsNFON {
	private static final long serialVersionUID = 20181025110847568L;
	
	/**
	 * Platform default values by property name; both boolean flags listed here default to false.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	
	static {
		s_platformDefaultValues.put("hasConflicts", Boolean.FALSE);
		s_platformDefaultValues.put("outOfService", Boolean.FALSE);
	}
	
	@NFON_READ private Date m_birthday;
	@NFON_READ private IDORef <com.n4.framework.metacompany.contacts.OrganizationContact, OrganizationDepartment> m_department;
	@NFON_READ private Email m_email;
	@NFON_READ private JobTitle m_jobTitle;
	@NFON_READ private HumanResource m_pdo;
	@NFON_READ private Phone m_phone;
	
	protected static final String PROPERTY_BIRTHDAY = "birthday";
	protected static final String PROPERTY_DEPARTMENT = "department";
	protected static final String PROPERTY_EMAIL = "email";
	protected static final String PROPERTY_JOBTITLE = "jobTitle";
	protected static final String PROPERTY_PDO = "pdo";
	protected static final String PROPERTY_PHONE = "phone";
	
	/**
	 * The pdo reference goes through the same change check as the public setters.
	 */
	protected void setPdo(HumanResource pdo) {
		checkAndSetChangedValue(PROPERTY_PDO, m_pdo, pdo, (v) -> m_pdo = v);
	}
	
	protected HumanResourceCDO_gen() {
		super();
		HumanResource pdo = m_editSet.getMutableObject(new HumanResource());
		pdo.setDelegate(getDefaultDelegate());
		// The pdo is set and fromPDO fills the fields with observation off; it is switched back on
		// only after both steps.
		observe(false);
		setPdo(pdo);
		fromPDO();
		observe(true);
	}
	
	protected HumanResourceCDO_gen(HumanResource human) {
		super();
		// The constructor makes its own mutable copy from the edit set, so a caller may not hand
		// in one that is already a mutable clone.
		if (human.isMutableClonedObject()) {
			throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
		}
		HumanResource pdo = m_editSet.getMutableObject(human);
		pdo.setDelegate(getDefaultDelegate());
		// Both the given object and its mutable copy get the delegate, and the given object is
		// linked to the copy through setCDOMutablePdo.
		human.setDelegate(getDefaultDelegate());
		human.setCDOMutablePdo(pdo);
		observe(false);
		setPdo(pdo);
		fromPDO();
		observe(true);
	}
	
	public HumanResourceCDO_gen(Boolean initialLoadingComplete, Boolean fromRemote) {
		// Same set-up as the no-argument constructor; the two flags are only passed on to the
		// superclass.
		super(initialLoadingComplete, fromRemote);
		HumanResource pdo = m_editSet.getMutableObject(new HumanResource());
		pdo.setDelegate(getDefaultDelegate());
		observe(false);
		setPdo(pdo);
		fromPDO();
		observe(true);
	}
	
	protected HumanResourceCDO_gen(HumanResourceCDO_gen original, int depth) {
		super(original, depth);
		m_birthday = N4Object.cloneCopy(original.m_birthday, depth);
		// The department reference is shared with the original, while every other field is cloned
		// to the given depth.
		m_department = original.m_department;
		m_email = N4Object.cloneCopy(original.m_email, depth);
		m_jobTitle = N4Object.cloneCopy(original.m_jobTitle, depth);
		m_pdo = N4Object.cloneCopy(original.m_pdo, depth);
		m_phone = N4Object.cloneCopy(original.m_phone, depth);
	}
	
	@SuppressWarnings("unchecked")
	public HumanResourceCDO_gen(Map<String, Object> properties) {
		// Each known key is removed from the map, so entries left afterwards belong to no property
		// here; a missing or null value leaves the field null, and a value of the wrong type fails
		// the cast with ClassCastException.
		super(properties);
		if (!properties.isEmpty()) {
			Object obj;
			obj = properties.remove(PROPERTY_BIRTHDAY);
			if (obj != null) {
				m_birthday = this.<Date>checkProperty(PROPERTY_BIRTHDAY, null, (Date)obj);
			}
			obj = properties.remove(PROPERTY_DEPARTMENT);
			if (obj != null) {
				m_department = this.<IDORef<OrganizationContact, OrganizationDepartment>>checkProperty(PROPERTY_DEPARTMENT, null, (IDORef<OrganizationContact, OrganizationDepartment>)obj);
			}
			obj = properties.remove(PROPERTY_EMAIL);
			if (obj != null) {
				m_email = this.<Email>checkProperty(PROPERTY_EMAIL, null, (Email)obj);
			}
			obj = properties.remove(PROPERTY_JOBTITLE);
			if (obj != null) {
				m_jobTitle = this.<JobTitle>checkProperty(PROPERTY_JOBTITLE, null, (JobTitle)obj);
			}
			obj = properties.remove(PROPERTY_PDO);
			if (obj != null) {
				m_pdo = this.<HumanResource>checkProperty(PROPERTY_PDO, null, (HumanResource)obj);
			}
			obj = properties.remove(PROPERTY_PHONE);
			if (obj != null) {
				m_phone = this.<Phone>checkProperty(PROPERTY_PHONE, null, (Phone)obj);
			}
		}
		// Unlike the other constructors, fromPDO is not called; fields come from the map, and only
		// the pdo is swapped for its edit-set mutable copy, or for a fresh HumanResource when the
		// map had none.
		HumanResource pdo = getPdo() != null ? getPdo() : new HumanResource();
		HumanResource editSetPdo = m_editSet.getMutableObject(pdo);
		editSetPdo.setDelegate(getDefaultDelegate());
		pdo.setDelegate(getDefaultDelegate());
		pdo.setCDOMutablePdo(editSetPdo);
		observe(false);
		setPdo(editSetPdo);
		observe(true);
	}
	
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		// Only HumanResourceCDO instances can match; identity returns true at once, and anything
		// else, null included, is unequal.
		if (other != null && other instanceof HumanResourceCDO) {
			return attributesEquals((HumanResourceCDO)other, true);
		}
		return false;
	}
	
	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null && other instanceof HumanResourceCDO) {
			return attributesEquals((HumanResourceCDO)other, false);
		}
		return false;
	}
	
	protected boolean attributesEquals(HumanResourceCDO_gen other, boolean strict) {
		// Stops at the first field that differs; the inherited attributes are compared only when
		// all six agree.
		if (!CompareHelper.strictOrLooseEquals(m_birthday, other.m_birthday, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_department, other.m_department, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_email, other.m_email, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_jobTitle, other.m_jobTitle, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_phone, other.m_phone, strict)) return false;
		return super.attributesEquals(other, strict);
	}
	
	public HumanResource getImmutablePdo() {
		// Maps the current mutable pdo back to its immutable counterpart held by the edit set.
		return m_editSet.getImmutableObject(getPdo());
	}
	
	public void applyNotificationChanges(DataList<Change> changes, long newRevision, long newMinorRevision) {
		HumanResource pdo = getPdo();
		HumanResource immutablePdo = m_editSet.getImmutableObject(pdo);
		// The changes are applied to both the immutable and the mutable pdo inside
		// executeWithoutChanges so they do not show up as local edits. Revision and minorRevision
		// are set on both so the two objects stay at the same revision.
		m_editSet.executeWithoutChanges((v) -> {
			Change.applyToObjects(changes, immutablePdo, pdo);
			pdo.setPropertyValueWithoutChangeEvent("revision", newRevision);
			pdo.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
			immutablePdo.setPropertyValueWithoutChangeEvent("revision", newRevision);
			immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
		});
	}
	
	public void setBirthday(Date birthday) {
		checkAndSetChangedValue(PROPERTY_BIRTHDAY, m_birthday, birthday, (v) -> m_birthday = v);
	}
	
	/**
	 * Human Resources Birthday property getter.
	 * 
	 * @return The birthday of the human resource.
	 */
	public Date getBirthday() {
		return m_birthday;
	}
	
	public void setDepartment(IDORef<OrganizationContact, OrganizationDepartment> department) {
		checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, department, (v) -> m_department = v);
	}
	
	/**
	 * Human Resources Department property getter.
	 * 
	 * @return The department of the human resource.
	 */
	public IDORef<OrganizationContact, OrganizationDepartment> getDepartment() {
		return m_department;
	}
	
	public void setEmail(Email email) {
		checkAndSetChangedValue(PROPERTY_EMAIL, m_email, email, (v) -> m_email = v);
	}
	
	/**
	 * Human Resources Email property getter.
	 * 
	 * @return The email of the human resource.
	 */
	public Email getEmail() {
		return m_email;
	}
	
	public void setJobTitle(JobTitle jobTitle) {
		checkAndSetChangedValue(PROPERTY_JOBTITLE, m_jobTitle, jobTitle, (v) -> m_jobTitle = v);
	}
	
	/**
	 * Human Resources JobTitle property getter.
	 * 
	 * @return The job title of the human resource.
	 */
	public JobTitle getJobTitle() {
		return m_jobTitle;
	}
	
	public HumanResource getPdo() {
		return m_pdo;
	}
	
	public void setPhone(Phone phone) {
		checkAndSetChangedValue(PROPERTY_PHONE, m_phone, phone, (v) -> m_phone = v);
	}
	
	/**
	 * Human Resources Phone property getter.
	 * 
	 * @return The phone of the human resource.
	 */
	public Phone getPhone() {
		return m_phone;
	}
	
	@Override
	protected void observingChanged(boolean observing) {
		// Observation is toggled on the five value fields, though not on the department reference,
		// and then on the inherited ones.
		checkForObserving(observing, "birthday", m_birthday);
		checkForObserving(observing, "email", m_email);
		checkForObserving(observing, "jobTitle", m_jobTitle);
		checkForObserving(observing, "pdo", m_pdo);
		checkForObserving(observing, "phone", m_phone);
		super.observingChanged(observing);
	}
	
	/**
	 * Fill CDO from PDO.
	 */
	protected abstract void fromPDO();
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are left out of the output, which matches the map constructor treating an
		// absent key as null.
		if (m_birthday != null) {
			serializer.serializeValue(PROPERTY_BIRTHDAY, m_birthday);
		}
		if (m_department != null) {
			serializer.serializeValue(PROPERTY_DEPARTMENT, m_department);
		}
		if (m_email != null) {
			serializer.serializeValue(PROPERTY_EMAIL, m_email);
		}
		if (m_jobTitle != null) {
			serializer.serializeValue(PROPERTY_JOBTITLE, m_jobTitle);
		}
		if (m_pdo != null) {
			serializer.serializeValue(PROPERTY_PDO, m_pdo);
		}
		if (m_phone != null) {
			serializer.serializeValue(PROPERTY_PHONE, m_phone);
		}
		super.serializeToNFON(serializer);
	}
}
