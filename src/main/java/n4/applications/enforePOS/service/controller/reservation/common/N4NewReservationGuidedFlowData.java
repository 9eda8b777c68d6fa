/*
 * Holds the state shared by the steps of a new-reservation guided flow. Its fields are
 * package-private with no accessors, so steps read and write them directly; the edit step reads
 * cdo, resourceCDO and time.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;

class N4NewReservationGuidedFlowData {
    /**
     * Reservation being edited; source of the form fields and identity section, and the object the
     * notes popup binds to.
     */
    TimeBasedResourceReservationCDO cdo;
    ServiceCDO rootCDO;
    DateTime time;
    DataList<Service> services;
    DataList<? extends Resource> variants;
    PDORef<ServiceLocation> reservationLocation;
    AbstractTimeBasedResourceCDO resourceCDO;
    ServiceCDO selectedService;
    boolean checkOnAdhocCheckin;
}
