/*
 * State bits shared by actionable types: hover is bit value 4, pressed is 8, and inactive sets
 * both, so it equals the mask 12.
 */
package com.n4.framework.uidl.generated;

public interface N4ActionableTrait
{
    //--------------------------------------------------------------------------
    //-- State Variables --//
    //--------------------------------------------------------------------------
    long STATE_actionable_inactive = 12L;
    long STATE_actionable_hover = 4L;
    long STATE_actionable_pressed = 8L;
    long STATE_actionable_MASK = 12L;
}
