/*
 * Three roles a RelatedObject can hold in its role field.
 */
package com.n4.framework.metacompany.activitylog;

public enum RelatedObjectRole implements com.n4.framework.lang.N4EnumObject {
    PARTICIPANT,
    INTENDED_FOR,
    BELONGS_TO;
}
