package n4.applications.enforePOS.service.controller.reservation.manager;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.util.I18N;

import java.util.List;

import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;

/**
 * Controller used for a potential tab within the reservations manager.
 */
public class N4ReservationsManagerDurationGridController extends N4ReservationsBaseDurationGridController {
  // #region Members
  private static final long serialVersionUID = 6715363349284744211L;

  // #endregion

  // #region Constructors
  public N4ReservationsManagerDurationGridController(N4ReservationContext context) {
    // The translated manager title is assigned only after the superclass constructor has finished.
    super(context, false);
    init();
  }

  /**
   * Creates the controller from an existing base controller; the resource title is initialized when one is given.
   * 
   * @param context
   * @param baseController
   * @param services
   * @param serviceAreas
   * @param resources
   * @param selectedResource
   */
  public N4ReservationsManagerDurationGridController(N4ReservationContext context,
      N4ReservationsBaseDurationGridController baseController, DataList<Service> services,
      DataList<ServiceArea> serviceAreas, List<AbstractTimeBasedResource> resources,
      AbstractTimeBasedResource selectedResource) {
    super(context, false, baseController, services, serviceAreas, resources, selectedResource);
    init();
    // The resource title is initialized only when a base controller is given. With null, the
    // resource title is left as the superclass constructor set it.
    if (baseController != null) {
      initResourceTitle();
    }
  }

  /**
   * Abstraction for constructing the class.
   */
  private void init() {
    // Both constructors call this, so the tab title is the same whichever constructor is used.
    title = I18N.translate("n4.applications.enforePOS.service.reservation.manager.title");
  }

  // endregion
}
