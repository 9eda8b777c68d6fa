/*
 * Requires implementing types to supply get_pinoekel, which returns an N4pinoekel.
 */
package com.n4.framework.uidl.generated;

public interface N4HasPinoekelTrait
{
N4pinoekel get_pinoekel();
}
