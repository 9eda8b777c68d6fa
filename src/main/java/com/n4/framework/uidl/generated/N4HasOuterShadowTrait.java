/*
 * Requires get_outerShadow; N4BodyConfig in N4GridSectionType implements it with get.
 */
package com.n4.framework.uidl.generated;

public interface N4HasOuterShadowTrait
{
N4OuterShadow get_outerShadow();
}
