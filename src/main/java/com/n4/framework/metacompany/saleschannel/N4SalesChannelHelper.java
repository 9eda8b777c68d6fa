/*
 * Decides asynchronously whether the current staff user may use a given sales channel, resolving
 * to the channel or to null. A null reference or a non-active channel yields null, and active
 * non-internal channels are returned unchanged. Internal channels are returned only to active
 * staff who hold the owner role or whose additional service locations include the channel's
 * location. The failure callback turns an error into a successful null result.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentityDORef;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;

public class N4SalesChannelHelper {

	public static Promise<SalesChannel, ?> checkAllowedSalesChannelOfCurrentStaff(PDORef<SalesChannel> salesChannelRef) {
		if (salesChannelRef == null) {
			return Promise.success(null);
		}
		return salesChannelRef.getOrFetchObject().then(sc -> {
			if (ObjectState.ACTIVE != sc.getObjectState()) {
				return null;
			}
			if (!(sc instanceof InternalSalesChannel)) {
				return sc;
			}
			// A professional identity is unwrapped to its base reference so the checks run against
			// the individual contact.
			final DORef<?> currentStaffIdentity = N4Instance.getInstance().getUserConfig().getCurrentAccessInfo().getIndividualContact();
			final PDORef<IndividualContact> staffRef;
			if (currentStaffIdentity instanceof ProfessionalIdentityDORef) {
				staffRef = (PDORef<IndividualContact>) (PDORef<?>) ((ProfessionalIdentityDORef) currentStaffIdentity).getBaseReference();
			} else {
				staffRef = (PDORef<IndividualContact>) currentStaffIdentity;
			}
			// Checks use the contact object held by the reference; if none is held, the channel is
			// refused.
			if(staffRef.getObject() != null) {
				final StaffRole staffRole = staffRef.getObject().getStaffRole();
				if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
					if (Boolean.TRUE.equals(staffRef.getObject().getOwnerRole())) {
						// owners get every sales channel
						return sc;
					} else if (staffRole.getAdditionalServiceLocations().size() > 0) {
						final PDORef<ServiceLocation> channelLocationRef = ((InternalSalesChannel) sc).getLocation();
						// Matching uses loose equality on object or reference; with staff
						// locations A and B and a channel at B, the second iteration returns the
						// channel.
						for (PDORef<ServiceLocation> locationRef : staffRole.getAdditionalServiceLocations()) {
							if (CompareHelper.looseEqualsDOOrRef(locationRef, channelLocationRef)) {
								// sales channel is assigned to a location assigned to the staff as well
								return sc;
							}
						}
					}
				}
			}
			return null;
		}, e -> Promise.success(null));
	}

}
