/*
 * Paints a grid cell as a solid colour box, optionally split diagonally into two colours. setData
 * supplies the primary and secondary status levels and highlight colours, and onUpdateConfig
 * supplies the colour palettes and divider thickness. Both must be set before the first draw,
 * because onDrawContent reads both fields directly. Each colour is resolved by getColor: the
 * status level is checked first, then the highlight colour, then a shared fallback. onDraw clips
 * to the view bounds before the N4View drawing runs, so nothing is painted outside the cell.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StyledBoxGridItemValueType;
import com.n4.framework.uidl.generated.N4statusAndHighlightColors;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewOptions;

public class N4StyledBoxGridItemValueView
	extends N4View
{
	/**
	 * Cell values read on every draw and replaced wholesale by setData; setting new data does not
	 * call invalidate here.
	 */
	private GridCellDisplayValue.ImplGridCellStyledBoxData	m_data;

	/**
	 * Palettes and divider thickness, stored by onUpdateConfig; onDrawContent reads it without a
	 * null check.
	 */
	private N4StyledBoxGridItemValueType			        m_config;

	public void setData(GridCellDisplayValue.ImplGridCellStyledBoxData data)
	{
		m_data = data;
	}


	/**
	 * Status level takes precedence over highlight colour. For example, ORANGE with TEAL yields
	 * the warning colour, null with TEAL yields the teal colour, and null with null yields the
	 * none/none colour. A status value not matched by a case falls through to the highlight check.
	 * Callers skip painting when the chosen colour is null.
	 */
	private static N4Color getColor(StatusLevel statusLevel, HighlightColor highlightColor, N4statusAndHighlightColors colors)
	{
	    if(statusLevel != null) {
            switch(statusLevel) {
                case BLUE:
                    return colors.get_statusLevelNormal();
                case GREEN:
                    return colors.get_statusLevelAllGood();
                case GREY:
                    return colors.get_statusLevelInactive();
                case ORANGE:
                    return colors.get_statusLevelWarning();
                case RED:
                    return colors.get_statusLevelProblem();
            }
        }
        if(highlightColor != null) {
            switch(highlightColor) {
                case GLUE:
                    return colors.get_highlightColorGlue();
                case GOLDEN:
                    return colors.get_highlightColorGolden();
                case PURPLE:
                    return colors.get_highlightColorPurple();
                case TEAL:
                    return colors.get_highlightColorTeal();
                case YELLOW:
                    return colors.get_highlightColorYellow();
            }
        }
	    return colors.get_statusLevelNoneAndHighlightColorNone();
    }

	/**
	 * Clearing the will-not-draw flag makes Android call onDraw for this view, which is where the
	 * coloured fill is painted.
	 */
	public N4StyledBoxGridItemValueView(Context context)
	{
		super(context);

		// override resource requirements from superclass
		setWillNotDraw(false);
	}
	
	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		final int w = getWidth();
		final int h = getHeight();
		
		// clip rect
		canvas.save();
		// The save and restore pair limits the clip to this draw, so the canvas state the parent
		// passed in is unchanged afterwards.
		canvas.clipRect(0, 0, w, h);
	    super.onDraw(canvas);
	    canvas.restore();
	}

	@Override
	protected void onDrawContent(N4Graphics g)
	{
		final N4ViewOptions vo = getViewOptions();
		final N4statusAndHighlightColors colors = m_config.get_backgroundColors();
		final int w = getWidth();
		final int h = getHeight();
		// A split box is drawn as soon as either secondary value is present, even if the primary
		// values are both null.
		if(m_data.secondaryStatusLevel != null || m_data.secondaryHighlightColor != null) {
		    // 2 triangle regions drawn on top of each other in the specified colors
		    
	        final N4statusAndHighlightColors dividerColors = m_config.get_dividerColors();
	        // The thickness is scaled through the view options; a scaled result of 0 or less skips
	        // the divider entirely.
	        final int pixelDividerThickness = vo.scale(m_config.get_dividerThickness());

	        // fill primary
	        {
	            // The primary colour first covers the whole cell, so the secondary triangle only
	            // needs to paint over half of it.
	            final N4Color color = getColor(m_data.primaryStatusLevel, m_data.primaryHighlightColor, colors);
	            if(color != null) {
	                g.fillRect(0, 0, w, h, color.getARGBColor(vo.getColorList()));
	            }
	        }

	        // fill secondary
	        {
	            // With w=100 and h=40, the triangle corners are (100,0), (100,40) and (0,40). This
	            // is the bottom-right half below the diagonal from top-right to bottom-left.
	            final N4Color color = getColor(m_data.secondaryStatusLevel, m_data.secondaryHighlightColor, colors);
	            if(color != null) {
                    // fill bottom-right triangle region
	                g.fillTriangle(
	                        w, 0,
	                        w, h,
	                        0, h,
	                        color.getARGBColor(vo.getColorList()),
	                        null, 0);
	            }
	        }
	        
	        // draw the divider line on top
	        if(pixelDividerThickness > 0) {

                {
                    // The divider colour comes from the primary values mapped through the divider
                    // palette, not the background palette or the secondary values.
                    final N4Color color = getColor(m_data.primaryStatusLevel, m_data.primaryHighlightColor, dividerColors);
                    if(color != null) {
                        // draw divider line
                        g.drawLines(
                                color.getARGBColor(vo.getColorList()), pixelDividerThickness,
                                0, w,
                                0, 0,
                                h);
                    }
                }
	        }
		}
		else {
		    // fill 100% to the specific color
		   
            final N4Color color = getColor(m_data.primaryStatusLevel, m_data.primaryHighlightColor, colors);
            // Without secondary values the cell is one flat colour, or left unpainted when
            // getColor returns null.
            if(color != null) {
                g.fillRect(0, 0, w, h, color.getARGBColor(vo.getColorList()));
            }
		}

		// Called after the fills, so anything the base class draws sits on top of the background.
		super.onDrawContent(g);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The cast requires a N4StyledBoxGridItemValueType config; any other box type throws
		// ClassCastException here.
		m_config = (N4StyledBoxGridItemValueType)config;

		// Requests a redraw so new palettes or divider thickness take effect without waiting for
		// new data.
		invalidate();

		super.onUpdateConfig(m_config);
	}

}
