/*
 * Typed reference to a NotificationUserPoint that does not load its target and clones itself as
 * the same subclass.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class NotificationUserPointDORef extends PDORef<NotificationUserPoint> {
  private static final long serialVersionUID = 20171130174340870L;

  public NotificationUserPointDORef() {
  }

  public NotificationUserPointDORef(final NotificationUserPoint target, DisplayInfo displayInfo, N4URI targetURI) {
    super(target, displayInfo, targetURI);
  }

  protected NotificationUserPointDORef(final NotificationUserPointDORef notificationUserPointDORef, final int cloneDepth) {
    super(notificationUserPointDORef, cloneDepth);
  }

  /**
   * Every call returns a failed promise with the message "PDO has no read access", so callers get
   * no NotificationUserPoint through this reference and must handle the failure.
   */
  public Promise<NotificationUserPoint, ?> fetch() {
    return Promise.failure("PDO has no read access");
  }

  protected DORef<NotificationUserPoint> _createClone(final int cloneDepth) {
    return new NotificationUserPointDORef(this, cloneDepth);
  }

}
