/*
 * Five recipient classification constants, exposed to the framework as an N4EnumObject.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum RecipientClassification implements N4EnumObject {

    ANY,
    PERSONALLY,
    IDENT,
    OVER16,
    OVER18
}
