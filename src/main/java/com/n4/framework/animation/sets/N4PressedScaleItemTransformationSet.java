/*
 * Groups the changes for a pressed item. At setup the pivot moves to the view's centre. Then both
 * scale axes grow from 1.035 to 1.08 as progress runs from 0 to 1.
 */
package com.n4.framework.animation.sets;

import com.n4.framework.animation.transformation.N4ViewPivotTransformation;
import com.n4.framework.animation.transformation.N4ViewPositionTransformation;
import com.n4.framework.animation.transformation.N4ViewScaleXTransformation;
import com.n4.framework.animation.transformation.N4ViewScaleYTransformation;
import com.n4.framework.animation.transformation.N4ViewTransformationSet;

public class N4PressedScaleItemTransformationSet extends N4ViewTransformationSet
{
	public N4PressedScaleItemTransformationSet()
	{
		addTransformation(new N4ViewPivotTransformation(N4ViewPositionTransformation.POSITION_MODE_THIS, 0.5f, N4ViewPositionTransformation.POSITION_MODE_THIS, 0.5f));
		
		addTransformation(new N4ViewScaleXTransformation(1.035f, 1.08f));
		addTransformation(new N4ViewScaleYTransformation(1.035f, 1.08f));
	}
}
