/*
 * Holds the working data of one sign-up: the user, the organization, an optional department, the
 * retyped password and a list of staff member entries. The step controllers of the flow all share
 * this one object by reference. The constructor pre-fills an empty OrganizationName and JobTitle
 * so steps can bind to their fields without null checks. When observation is toggled, the nested
 * objects are passed to checkForObserving under their property names. Equality compares every
 * field in strict or loose mode, cloning is refused, and NFON serialization writes nothing.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.coreservices.auth.SignUpDepartment;
import com.n4.framework.coreservices.auth.SignUpOrganization;
import com.n4.framework.coreservices.auth.SignUpUser;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

/**
 * The SignUpCDO class to create and edit the sign up objects
 */
public class N4SignUpCDO extends CustomDataObject {

	private static final long serialVersionUID = -7876489369153794597L;

	private SignUpUser						m_user				= new SignUpUser();
	private SignUpOrganization				m_organization		= new SignUpOrganization();
	/**
	 * Starts null and has no setter in this class; handleCompleteFlow in N4SignUpController treats
	 * null as no department chosen.
	 */
	private SignUpDepartment			   	m_department;
	private String							m_retypePassword;

	/**
	 * One entry per invited staff member; at completion each entry's staff object and department
	 * are copied into the submitted staff list.
	 */
	private DataList<N4SignUpStaffCDO>		m_staffMembers		= new DataList<N4SignUpStaffCDO>();

	public N4SignUpCDO() {
		m_organization.setName(new OrganizationName());
		m_user.setJobTitle(new JobTitle());
	}

	public SignUpUser getUser() {
		return m_user;
	}

	public SignUpOrganization getOrganization() {
		return m_organization;
	}

	public SignUpDepartment getDepartment() {
		return m_department;
	}

	public DataList<N4SignUpStaffCDO> getStaffMembers() {
		return m_staffMembers;
	}
	
	/**
	 * @return the m_retypePassword
	 */
	public String getRetypePassword() {
		return m_retypePassword;
	}

	/**
	 * @param retypePassword the m_retypePassword to set
	 */
	public void setRetypePassword(String retypePassword) {
		// Equality with the password is validated by a custom constraint.
		checkAndSetChangedValue(
			"retypePassword",
			this.m_retypePassword,
			retypePassword,
			m_retypePassword -> {
			    // The property name passed above, "retypePassword", is the same path the
			    // password-match constraint in N4SignUpController reads together with
			    // "user.password".
			    this.m_retypePassword = m_retypePassword;
			});
	}

	@Override
	protected N4Object _createClone(int copyType) {
		// Any clone request fails with IllegalCloneCopyCallException, whatever copyType is given.
		throw new IllegalCloneCopyCallException(getClass(), copyType);
	}

	@Override
	protected void observingChanged(boolean observing) {

		// Each nested object is registered under the name used in constraint paths such as
		// "user.password" and "organization.address.fullAddress"; department may still be null at
		// this point.
		checkForObserving(observing, "user", m_user);
		checkForObserving(observing, "organization", m_organization);
		checkForObserving(observing, "department", m_department);
		checkForObserving(observing, "staffMembers", m_staffMembers);

		super.observingChanged(observing);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof N4SignUpCDO)) {
			return false;
		}

		N4SignUpCDO other = (N4SignUpCDO) obj;
		// Strict mode passes true to attributesEquals, which forwards the flag to every nested
		// comparison.
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof N4SignUpCDO)) {
			return false;
		}

		N4SignUpCDO other = (N4SignUpCDO) obj;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(N4SignUpCDO other, boolean strict) {
	    // The retyped password is compared first, with plain string equality in both modes,
	    // because it is a String rather than a model object.
	    if (!StringHelper.equals(this.m_retypePassword, other.m_retypePassword)) {
	        return false;
	    }
	    
	    if (!CompareHelper.strictOrLooseEquals(this.m_user, other.m_user, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_organization, other.m_organization, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_department, other.m_department, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_staffMembers, other.m_staffMembers, strict)) {
			return false;
		}

		// The superclass compares its own attributes only after all five fields of this class have
		// matched.
		return super.attributesEquals(other, strict);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI i_api) throws IOException {
		// Nothing is serialized
	}

}
