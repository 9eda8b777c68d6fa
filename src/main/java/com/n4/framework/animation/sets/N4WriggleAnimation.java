/*
 * Builds a side-to-side shake of a view group by scrolling its content horizontally and putting
 * the scroll back afterwards.
 */
package com.n4.framework.animation.sets;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.transformation.N4ViewMultiScrollOffsetXTransformation;
import com.n4.framework.animation.transformation.N4ViewTransformationSet;
import com.n4.framework.view.N4ViewGroup;

public class N4WriggleAnimation extends N4Animation
{
    public N4WriggleAnimation(N4ViewGroup target)
    {
    	// The 4-unit swing is scaled through the target's view options rather than used as raw
    	// pixels.
    	int offset = target.getViewOptions().scaleStandardPixelValue(4);
        // Each cycle scrolls 0, offset, 0, -offset and back to 0, one quarter of the cycle per
        // step.
        N4ViewMultiScrollOffsetXTransformation scrollXTransition = new N4ViewMultiScrollOffsetXTransformation(0, offset, 0, -offset);
        
        N4ViewTransformationSet transformation = new N4ViewTransformationSet();
        transformation.setTarget(target);
        
        transformation.addTransformation(scrollXTransition);
        addTransformation(transformation);
        
        // Each cycle lasts 150 and repeats 3 times.
        setDuration(3 * 50);
        setRepeatCount(3);
        setAutoResetAfterEnd(true);
    }

}
