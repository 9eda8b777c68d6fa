/*
 * Int transformation base for scroll offsets, adding nothing to the start and end handling.
 */
package com.n4.framework.animation.transformation;

public abstract class N4ViewScrollOffsetTransformation extends N4ViewIntTransformation
{    
	public N4ViewScrollOffsetTransformation(int start, int end)
	{
		super(start, end);
	}
}
