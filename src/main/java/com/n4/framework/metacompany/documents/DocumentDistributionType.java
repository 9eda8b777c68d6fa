/*
 * Two distribution channels as an N4EnumObject: e-mail and SMS.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentDistributionType implements N4EnumObject
{
    EMAIL, SMS
}
