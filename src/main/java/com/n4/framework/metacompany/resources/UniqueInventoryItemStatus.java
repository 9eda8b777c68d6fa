/*
 * Lists the states that the status field of a unique inventory item's display info and display
 * object can hold.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum UniqueInventoryItemStatus implements N4EnumObject {
    /**
     * Moving these constants changes their ordinals, and renaming one changes its name.
     */
    IN_STOCK, IN_TRANSIT_OUTGOING, IN_TRANSIT_INCOMING, WITH_CUSTOMER, WITH_SUPPLIER, IN_SERVICE_REPAIR, LOST_UNKNOWN, IN_QUARANTINE, IN_USE, TERMINATED, USED_AS_MATERIAL
}
