/*
 * Declares a header strength field on bits 33 to 35, holding codes 1 to 4 (deemphasised to heavy)
 * times 2^33; the codes are not separate flags.
 */
package com.n4.framework.uidl.generated;

public interface N4HasHeaderStrengthTrait
{
public static final long STATE_strength_MASK = 60129542144L;
public static final long STATE_strength_deemphasised = 8589934592L;
public static final long STATE_strength_normal = 17179869184L;
public static final long STATE_strength_emphasised = 25769803776L;
public static final long STATE_strength_heavy = 34359738368L;
}
