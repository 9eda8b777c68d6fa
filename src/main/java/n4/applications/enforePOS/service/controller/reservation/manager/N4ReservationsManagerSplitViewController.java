/*
 * Supplies a split view whose only side is a reservations manager source view at large width,
 * built from the reservation context handed in at construction. Setup does no work of its own, and
 * no target controller is given.
 */
package n4.applications.enforePOS.service.controller.reservation.manager;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;

import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;

/**
 * Split view controller showing the reservations source view without a target view.
 */
public class N4ReservationsManagerSplitViewController extends SplitViewController {
  // #region Members
  private static final long serialVersionUID = -1423634684136879874L;

  /**
   * Held only so it can be passed on to each source view controller this split view creates.
   */
  private N4ReservationContext m_reservationContext;

  // #endregion

  // #region Constructors
  public N4ReservationsManagerSplitViewController(N4ReservationContext reservationContext) {
    m_reservationContext = reservationContext;
  }

  // #endregion

  // #region Methods
  /**
   * {@inheritDoc}
   */
  @Override
  public UsableInSplitViewSource getSourceViewController() {
    // A new source controller is made on each call, and all of them share the one context object.
    return new N4ReservationsManagerSourceViewController(m_reservationContext);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SplitViewSourceWidth getSourceWidth() {
    return SplitViewSourceWidth.L;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Promise<Void, ?> setup() {
    // There is nothing to prepare here, so this returns a promise made from null straight away.
    return Promise.when(null);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UsableInSplitViewTarget getTargetViewController() {
    return null;
  }

  // #endregion
}
