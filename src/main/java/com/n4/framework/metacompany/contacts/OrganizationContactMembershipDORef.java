/*
 * Gives a typed reference to an OrganizationContactMembership by fixing IDORef's generic types.
 * Its public constructors pass straight to IDORef, and _createClone goes through the protected
 * copy constructor so that a clone keeps this class rather than falling back to a generic
 * reference.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class OrganizationContactMembershipDORef extends IDORef<PersistableDataObject, OrganizationContactMembership> {

	private static final long serialVersionUID = 20170214175653975L;

	public OrganizationContactMembershipDORef() {
	}

	public OrganizationContactMembershipDORef(OrganizationContactMembership dataobject, DisplayInfo displayInfo, DisplayInfo reference, N4URI remotecontext) {
		super(dataobject, displayInfo, reference, remotecontext);
	}

	protected OrganizationContactMembershipDORef(OrganizationContactMembershipDORef organizationcontactmembershipdoref, int cloneIndex) {
		super(organizationcontactmembershipdoref, cloneIndex);
	}

	@Override
	protected DORef<OrganizationContactMembership> _createClone(int cloneIndex) {
		return new OrganizationContactMembershipDORef(this, cloneIndex);
	}

}
