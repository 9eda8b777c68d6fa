package n4.applications.enforePOS.service.controller.reservation.manager;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;

import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;

/**
 * Controller used for navigating to the duration grid, with the preferred resource.
 *
 */
public class N4ResourceWorkloadController extends N4ReservationsBaseDurationGridController {
  // #region Members
  private static final long serialVersionUID = 6715363349284744211L;

  // #endregion

  // #region Constructors
  public N4ResourceWorkloadController(AbstractTimeBasedResource resource) {
    // Each instance creates its own new reservation context instead of sharing the manager's.
    super(new N4ReservationContext(), resource);
  }

  // #endregion

  // #region Methods
  @Override
  public Promise<Void, ?> setup() {
    // This only maps the superclass result to null. Failures go to the empty failure handler.
    return super.setup().then(ignoredValue -> {
      return null;
    }, Promise.emptyFailureHandler());
  
  }
  // #endregion
}
