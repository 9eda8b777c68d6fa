package com.n4.framework.notification;

import com.n4.framework.lang.N4EnumObject;

/** Type of registered notification points. */
public enum NotificationPointType implements N4EnumObject {

    /**
     * The kinds of endpoint a NotificationPoint's type property can hold.
     */
    IOS_NOTIFICATION,

    IOS_PASSBOOK,

} // end of enum-class
