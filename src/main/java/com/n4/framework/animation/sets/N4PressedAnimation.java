/*
 * Builds an animation that scales one view up slightly about its centre, with a duration of 3 * 16
 * = 48; setView picks the view.
 */
package com.n4.framework.animation.sets;

import android.view.View;

import com.n4.framework.animation.N4Animation;

public class N4PressedAnimation extends N4Animation
{
	private N4PressedScaleItemTransformationSet m_transition;
	
	public N4PressedAnimation()
	{
		m_transition = new N4PressedScaleItemTransformationSet();
		
		addTransformation(m_transition);
		
		setDuration(3 * 16);
	}
	
	public void setView(View view)
	{
		m_transition.setTarget(view);
	}
}
