package com.n4.framework.factory;

import com.n4.ServiceMessage.Locker.LockerState;
import com.n4.ServiceMessage.Locker.LockerStatusCode;

/**
 * Device access to lockers by ID; results come back through the given callback.
 */
public interface N4LockerService {

    //Returns false if the action could not be started
    boolean openLocker(N4LockerServiceCallback<LockerStatusCode> callback, String lockerID);

    /**
     * Returns false if the action could not be started.
     */
    boolean closeLocker(N4LockerServiceCallback<LockerState> callback, String lockerID);
}
