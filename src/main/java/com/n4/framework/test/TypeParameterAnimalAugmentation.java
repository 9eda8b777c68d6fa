/*
 * Generic interface with two type parameters and no methods.
 */
package com.n4.framework.test;

public interface TypeParameterAnimalAugmentation<FIRST_TYPE, SECOND_TYPE>
{
}
