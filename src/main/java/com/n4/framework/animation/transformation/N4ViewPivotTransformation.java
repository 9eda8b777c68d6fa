/*
 * Moves a view's pivot to a point given per axis in a position mode, so the view's scale and
 * rotation act about that point. The pixel pivot is worked out from the view's size at setup time.
 * The pivot found there is kept for onReset to restore. A setPivot call made after setup has no
 * effect until the next setup.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewPivotTransformation extends N4ViewPositionTransformation
{
    private int m_pivotModeX = POSITION_MODE_THIS;
    private int m_pivotModeY = POSITION_MODE_THIS;
    private float m_pivotX;
    private float m_pivotY;
    private float m_savedValueX;
    private float m_savedValueY;

    /**
     * Both axes use POSITION_MODE_THIS, so (0.5, 0.5) is the view's centre.
     */
    public N4ViewPivotTransformation(float x, float y)
	{
		m_pivotX = x;
		m_pivotY = y;
	}
    
    public N4ViewPivotTransformation(int positionModeX, float x, int positionModeY, float y)
    {
        m_pivotModeX = positionModeX;
        m_pivotModeY = positionModeY;
        m_pivotX = x;
        m_pivotY = y;
    }

    public void setPivot(int positionModeX, float x, int positionModeY, float y)
    {
        m_pivotModeX = positionModeX;
        m_pivotModeY = positionModeY;
        m_pivotX = x;
        m_pivotY = y;
    }
    
    public int getPivotModeX()
    {
        return m_pivotModeX;
    }

    public float getPivotX()
    {
        return m_pivotX;
    }

    public int getPivotModeY()
    {
        return m_pivotModeY;
    }

    public float getPivotY()
    {
        return m_pivotY;
    }
    
    /**
     * E.g. mode THIS with x 0.5 on a 300-pixel-wide view gives 150; mode ABSOLUTE returns x
     * unchanged.
     */
    public float calcX(View target)
    {
        return calculateHorizontalPosition(m_pivotModeX, m_pivotX, target);
    }

    public float calcY(View target)
    {
        return calculateVerticalPosition(m_pivotModeY, m_pivotY, target);
    }
	
	@Override
	public void onSetup(View target)
	{
		m_savedValueX = target.getPivotX();
		m_savedValueY = target.getPivotY();
		
		target.setPivotX(calcX(target));
		target.setPivotY(calcY(target));
	}

	@Override
	public void onReset(View target)
	{
		target.setPivotX(m_savedValueX);
		target.setPivotY(m_savedValueY);
	}

    // The pivot is applied once in onSetup and does not change over time.
    @Override
    public void onTransformation(View target, float value) {
    }
}
