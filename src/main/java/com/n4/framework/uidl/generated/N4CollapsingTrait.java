/*
 * Defines a two-bit collapsing state field: expanded is bit 14, collapsed is bit 15, and the mask
 * 0xC000 covers both.
 */
package com.n4.framework.uidl.generated;

/* begin trait */
public interface N4CollapsingTrait
{
    public static final long STATE_collapsing_collapsingExpanded = 0x0000000000004000L;
    public static final long STATE_collapsing_collapsingCollapsed = 0x0000000000008000L;
    public static final long STATE_collapsing_MASK = 0x000000000000C000L;
}
/* end trait */
