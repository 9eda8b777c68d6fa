/*
 * Typed reference to a Notification: it passes target, display info and URI through to PDORef and
 * only adds a clone factory.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class NotificationDORef extends PDORef<Notification> {
  private static final long serialVersionUID = 20170214175651246L;

  public NotificationDORef() {
  }

  public NotificationDORef(final Notification target, DisplayInfo displayInfo, N4URI targetURI) {
    super(target, displayInfo, targetURI);
  }

  protected NotificationDORef(final NotificationDORef notificationDORef, final int cloneDepth) {
    super(notificationDORef, cloneDepth);
  }

  /**
   * Building a NotificationDORef here, not a plain PDORef, keeps copies of the reference typed as
   * this subclass.
   */
  protected DORef<Notification> _createClone(final int cloneDepth) {
    return new NotificationDORef(this, cloneDepth);
  }

}
