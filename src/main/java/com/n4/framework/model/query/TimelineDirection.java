/*
 * Names the two timeline directions, LATER and EARLIER, as an N4 enum.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

public enum TimelineDirection implements N4EnumObject
{
    LATER,
        
    EARLIER;
}
