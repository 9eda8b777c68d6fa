/*
 * Holds the chosen cancellation reason for a reservation and an optional free-text note, where the
 * note alone describes a custom reason.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.metacompany.jobs.LineItemCancelationReason;

public class N4CancelReservationData {

	public final LineItemCancelationReason reason;
	public String note;
	
	public N4CancelReservationData(LineItemCancelationReason _reason, String _note) {
		this.reason = _reason;
		this.note = _note;
	}
	
	public N4CancelReservationData(LineItemCancelationReason _reason) {
		this(_reason, null);
	}

}
