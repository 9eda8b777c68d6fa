/*
 * Names the three custom workflow kinds a line item can have, as N4EnumObject constants.
 */
package com.n4.framework.metacompany.jobs.cuwo;

import com.n4.framework.lang.N4EnumObject;

/**
 * Specifies the workflow type
 *
 */
public enum CustomWorkflowTypeForLineItem implements N4EnumObject {

    ASSEMBLE_PRODUCT,
    CANCEL_LINEITEM,
    REFUND_LINEITEM
}
