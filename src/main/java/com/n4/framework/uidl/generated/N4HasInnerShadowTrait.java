/*
 * Requires an inner shadow getter from every type that implements it.
 */
package com.n4.framework.uidl.generated;

public interface N4HasInnerShadowTrait
{
N4innerShadow get_innerShadow();
}
