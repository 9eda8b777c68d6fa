/*
 * Outcomes of a comparison, including DIFFERENT for unequal values that cannot be ordered.
 */
package com.n4.framework.util;

public enum CompareToResult
{
	UNSUPPORTED,
    LESS,
    EQUAL,
    GREATER,
    DIFFERENT
}
