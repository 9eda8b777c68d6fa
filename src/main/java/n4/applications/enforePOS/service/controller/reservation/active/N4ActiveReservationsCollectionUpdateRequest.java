/*
 * Declares one callback, requestUpdate, that receives a date, a service reference and a boolean
 * flag; implementers decide what the update does.
 */
package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;

public interface N4ActiveReservationsCollectionUpdateRequest
{
	void  requestUpdate
	(
		DateTime 				p_date,
		PDORef<Service> 		p_service,
		boolean 				p_updateCollection
	);
}
