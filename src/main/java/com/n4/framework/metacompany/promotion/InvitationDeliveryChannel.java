/*
 * Three N4EnumObject constants: receipt, email and SMS.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum InvitationDeliveryChannel implements N4EnumObject {
   RECEIPT,
   EMAIL,
   SMS
}
