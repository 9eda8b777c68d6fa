/*
 * Enumerates payment status kinds; PaymentStatus pairs one with a date.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentStatusType implements N4EnumObject
{

    CLEARED_ON,
    SCHEDULED_ON, 
    IN_TRANSIT_SINCE, 
    AUTHORIZED_SINCE, 
    REJECTED_ON ;
    
    
}
