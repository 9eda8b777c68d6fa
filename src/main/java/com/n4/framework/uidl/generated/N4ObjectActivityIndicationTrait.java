/*
 * Declares a single-bit state flag at bit 32 whose set value equals its own mask.
 */
package com.n4.framework.uidl.generated;

public interface N4ObjectActivityIndicationTrait
{
    /**
     * The "indicateObjectActivity" state.
     */
    public static final long STATE_indicateObjectActivity_MASK = 0x0000000100000000L;
    public static final long STATE_indicateObjectActivity = STATE_indicateObjectActivity_MASK;
}
