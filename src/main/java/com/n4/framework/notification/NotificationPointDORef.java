package com.n4.framework.notification;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * References a remote {@link com.n4.framework.notification.NotificationPoint}.
 */
public class NotificationPointDORef
    extends PDORef<NotificationPoint>
{
    /**
     * References are serializable, so this value fixes the stream identity.
     */
    private static final long serialVersionUID = 20170214175703228L;

    public NotificationPointDORef() {
        super();
    }

    public NotificationPointDORef(NotificationPoint persistedObject, DisplayInfo displayInfo, N4URI targetRef) {
        super(persistedObject, displayInfo, targetRef);
    }

    /**
     * Copy-constructor/creation of cloned object instances.
     */
    protected NotificationPointDORef(NotificationPointDORef ref, int cloneOption) {
        super(ref, cloneOption);
    }

    /**
     * Always fails, as there is no read access.
     */
    @Override
    public Promise<NotificationPoint, ?> fetch() {
        // Always returns a failed promise and makes no request, so the referenced object can never
        // be loaded through this reference.
        return Promise.failure("PDO has no read access");
    }

    /**
     * Creates subclass instance of this reference.
     */
    @Override
    protected DORef<NotificationPoint> _createClone(int cloneOption) {
        // Clones keep the NotificationPointDORef type; cloneOption is passed through to the
        // superclass copy constructor.
        return new NotificationPointDORef(this, cloneOption);
    }

} // end of class
