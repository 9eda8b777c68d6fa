/*
 * Requires two integer getters, gradient and gradientDirection, from implementing types.
 */
package com.n4.framework.uidl.generated;

public interface N4HasLinearGradientTrait
{
int get_gradient();
int get_gradientDirection();
}
