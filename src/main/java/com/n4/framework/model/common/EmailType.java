/*
 * Kinds of email entry; NOT_QUALIFIED is Email's platform default type.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum EmailType
    implements N4EnumObject
{
    PERSONAL_EMAIL , WORK_EMAIL , EMAIL_ALIAS , MAILING_LIST , NOT_QUALIFIED;
}
