/*
 * Draws a centred row of round dots, one per page, with the current page's dot in the selected
 * color. Its size, spacing and colors come from its box config, scaled through the view options.
 * The paging container sets the count and the current page. It also exposes a runtime-hidden flag
 * from the config, which lets the container show it only when there are several pages.
 */
package com.n4.framework.view.pageing;

import android.content.Context;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PositionalPagingIndicatorType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4PositionalPagingIndicatorView extends N4View {

	private int m_pageCount;
	private int m_currPage;

	private int m_color;
	private int m_selectedColor;
	private int m_radius;
	private int m_spacing;
	
	private boolean m_hiddenRuntime;
	
	public N4PositionalPagingIndicatorView(Context context) {
		super(context);
	}

	public void setPageCount(int pageCount) {
		if (m_pageCount != pageCount) {
			m_pageCount = pageCount;
			requestLayout();
			invalidate();
		}
	}

	public int getPageCount() {
		return m_pageCount;
	}

	public void setCurrPage(int currPage) {
		if (m_currPage != currPage) {
			m_currPage = currPage;
			invalidate();
		}
	}

	public int getCurrPage() {
		return m_currPage;
	}
	
	public boolean isHiddenRuntime() {
		return m_hiddenRuntime;
	}
	
	@Override
	protected void onMeasure(int legacyWidthMeasureSpec, int legacyHeightMeasureSpec) {
		// Width is the dots plus their gaps plus horizontal padding, e.g. radius 4, spacing 6 and
		// 5 pages give 8 * 5 + 4 * 6 = 64; height is one dot plus vertical padding.
		int padding[] = getPadding(getViewOptions(), getBoxConfig());
		int paddingX = padding[0] + padding[1];
		int paddingY = padding[2] + padding[3];
		
		int w = 0;
		int h = 0;
		
		int dotWidth = m_radius << 1;
		int pageDotsWidth = dotWidth * m_pageCount + (m_pageCount - 1) * m_spacing;
		
		w += pageDotsWidth;
		w += paddingX;
		
		h += dotWidth;
		h += paddingY;
		
		setMeasuredDimension(N4ViewHelper.resolveMeasureWidth(this, this, w, legacyWidthMeasureSpec), 
				N4ViewHelper.resolveMeasureHeight(this, this, h, legacyHeightMeasureSpec));
	}

	@Override
	protected void onDrawContent(N4Graphics graphics) {
		int padding[] = getPadding(getViewOptions(), getBoxConfig());
		int paddingX = padding[0] + padding[1];
		int paddingY = padding[2] + padding[3];
		
		int canvasWidth = getWidth() - paddingX;
		int canvasHeight = getHeight() - paddingY; 

		int currPage = m_currPage;
		int pageCount = m_pageCount;
		int radius = m_radius;
		int spacing = m_spacing;
		int dotWidth = radius << 1;

		int pageDotsWidth = dotWidth * pageCount + (pageCount - 1) * spacing;
		
		// Centres the row in the padded area, with padding[0] and padding[2] as the left and top
		// offsets. The +1 before halving rounds odd leftovers up, e.g. 100 - 64 gives an offset of
		// 18.
		int startX = padding[0] + ((canvasWidth - pageDotsWidth + 1) >> 1);
		int centerY = padding[2] + ((canvasHeight - dotWidth + 1) >> 1);
		
		int color = m_color;
		for (int i=0; i < pageCount; i++) {
			
			// Only the dot whose index equals the current page uses the selected color.
			graphics.fillEllipse(startX, centerY, dotWidth, dotWidth, i == currPage ? m_selectedColor : color);
			startX += dotWidth + spacing;
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4PositionalPagingIndicatorType positionalIndicatorBoxConfig = (N4PositionalPagingIndicatorType) boxConfig;

		// Read on every config update, and checked by the container before its trial measure.
		m_hiddenRuntime = boxConfig.hasRuntime(6);
		
		N4ViewOptions options = getViewOptions();

		int radius = options.scale(positionalIndicatorBoxConfig.get_dotRadius());
		// Radius and spacing change the size, so they also request layout; color changes only need
		// a redraw.
		if (radius != m_radius) {
			m_radius = radius;
			requestLayout();
			invalidate();
		}

		int spacing = options.scale(positionalIndicatorBoxConfig.get_dotSpacing());
		if (spacing != m_spacing) {
			m_spacing = spacing;
			requestLayout();
			invalidate();
		}

		int color = positionalIndicatorBoxConfig.get_dotColor().getARGBColor(options.getColorList());
		if (color != m_color) {
			m_color = color;
			invalidate();
		}

		color = positionalIndicatorBoxConfig.get_selectedDotColor().getARGBColor(options.getColorList());
		if (color != m_selectedColor) {
			m_selectedColor = color;
			invalidate();
		}
		
		// Passes the config to the superclass after the dot settings are applied.
		super.onUpdateConfig(positionalIndicatorBoxConfig);
	}
}
