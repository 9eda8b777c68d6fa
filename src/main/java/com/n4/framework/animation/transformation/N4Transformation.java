/*
 * Base for a time-driven change. doTransformation turns elapsed time into progress within the time
 * frame, passes it through the optional interpolator and hands it to onTransformation. The frame
 * defaults to 0..1, so elapsed time is read on the same scale as the frame bounds. A disabled
 * transformation returns before any of this, so the target is left as it is.
 */
package com.n4.framework.animation.transformation;

import android.animation.TimeInterpolator;

public abstract class N4Transformation
{
	private float m_timeFrameStart = 0;
	private float m_timeFrameEnd = 1;
	private TimeInterpolator m_interpolator;
	private boolean m_disabled = false;

    /**
     * When true, the progress is not clamped to the time frame, so times outside
     * of it produce values below 0 or above 1. False by default.
     */
    private boolean m_allowOverrun = false;
	
	public void setTimeFrame(float start, float end)
	{
		m_timeFrameStart = start;
		m_timeFrameEnd = end;
	}
	
	public float getTimeFrameStart()
	{
		return m_timeFrameStart;
	}
	
	public float getTimeFrameEnd()
	{
		return m_timeFrameEnd;
	}
	
	public void enableTransformation(boolean enabled)
	{
		m_disabled = !enabled;
	}
	
	public boolean isTransformationEnabled()
	{
		return !m_disabled;
	}

	public void enableAllowOverrun(boolean allow)
	{
		m_allowOverrun = allow;
	}
	
	public boolean isOverrunEnabled()
	{
		return m_allowOverrun;
	}
	
	public void setInterpolator(TimeInterpolator interpolator)
	{
		m_interpolator = interpolator;
	}
	
	public TimeInterpolator getInterpolator()
	{
		return m_interpolator;
	}
	
	public void doTransformation(float timeElapsed)
	{
		if (m_disabled) { return; }

        // Progress is linear within the frame: with frame 0.2 to 0.6 and time 0.4 it is 0.2 / 0.4
        // = 0.5. The frame span is the divisor, so start and end must differ.
        float transformPercentage = 0;
        if (m_allowOverrun) {
            transformPercentage = 1 / (m_timeFrameEnd - m_timeFrameStart) * (timeElapsed - m_timeFrameStart);

        } else {
            // Without overrun, times before or after the frame pin progress to 0 or 1. With frame
            // 0.2 to 0.6, time 0.1 gives 0 here, where overrun would give -0.25.
            if (timeElapsed < m_timeFrameStart) {
                transformPercentage = 0;
            } else if (timeElapsed > m_timeFrameEnd ) {
                transformPercentage = 1;
            } else {
                transformPercentage = 1 / (m_timeFrameEnd - m_timeFrameStart) * (timeElapsed - m_timeFrameStart);
            }
        }
		
        // Interpolation runs after clamping, so the interpolator sees only 0..1 unless overrun is
        // enabled.
        transformPercentage = applyInterpolation(transformPercentage);

        onTransformation(transformPercentage);
	}

	protected float applyInterpolation(float percentage)
	{
	    if (m_interpolator != null)
	    {
	        percentage = m_interpolator.getInterpolation(percentage);
	    }
	    
	    
		return percentage;
	}

	public void onSetup() {}
	public void onReset() {}

	public abstract void onTransformation(float percentage);
}
