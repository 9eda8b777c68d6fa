/*
 * Two channel choices, mail or SMS, for a contact self-invitation.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.N4EnumObject;

public enum IndividualContactSelfInvitationType implements N4EnumObject
{
    MAIL,
    SMS
}
