/*
 * Box holding one spinner, sized to a square from the configured spinner size and placed by an
 * alignment bit mask. Measuring gives the spinner exactly that square and adds the box padding to
 * get the box size. Layout offsets the spinner inside the given area by the alignment bits.
 * onUpdateConfig sets alignment, color and size; before it runs the content size is 0, so the
 * spinner measures as 0 by 0.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SpinnerBoxType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

/**
 * The view class that implements UIDL N4SpinnerBox.
 *
 */
public class N4SpinnerBoxView extends N4ViewGroup {

	/**
	 * Construct N4SpinnerBoxView.
	 * 
	 * @param context The context.
	 */
	public N4SpinnerBoxView(Context context) {
		super(context);

		m_spinnerView = new N4SpinnerView(context);
		addView(m_spinnerView);
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		N4ViewOptions viewOptions = getViewOptions();
		N4BoxType boxType = getBoxConfig();
		int widthPadding = 0;
		int heightPadding = 0;

		if(boxType != null)
		{
			int[] padding = getPadding(viewOptions,boxType);
			// Padding only enlarges the box; the spinner itself stays at the content size.
			widthPadding = padding[0] + padding[1];
			heightPadding = padding[2] + padding[3];
		}

		// The same size for both sides keeps the spinner square whatever spec the box receives.
		int childWidthSpec = View.MeasureSpec.makeMeasureSpec(m_contentSize,View.MeasureSpec.EXACTLY);
		int childHeightSpec = View.MeasureSpec.makeMeasureSpec(m_contentSize,View.MeasureSpec.EXACTLY);

		m_spinnerView.measure(childWidthSpec,childHeightSpec);

		int width = m_spinnerView.getMeasuredWidth() + widthPadding;
		int height = m_spinnerView.getMeasuredHeight() + heightPadding;

		// The helper resolves spinner size plus padding against the box's own measure specs.
		setMeasuredDimension(N4ViewHelper.resolveMeasureWidth(this,this,width,widthMeasureSpec),N4ViewHelper.resolveMeasureHeight(this,this,height,heightMeasureSpec));
	}

	@Override
	protected void onLayoutChildren(int maxWidth, int maxHeight) {
		// Uses the measured size rather than the full area so alignment can move the spinner; e.g.
		// area width 100, child 40 and bit 2 give x = 30.
		int childWidth = m_spinnerView.getMeasuredWidth();
		int childHeight = m_spinnerView.getMeasuredHeight();
		int x = 0;
		int y = 0;

		// horizontal alignment: 4 = right, 2 = centered, otherwise left
		if((m_alignment & 4) != 0)
			x += 0+(maxWidth-childWidth);
		else if((m_alignment & 2) != 0)
			x += (int)(0 + (maxWidth-childWidth)/2.0f);
		
		// vertical alignment: 0x40 = bottom, 0x20 = middle, otherwise top
		if((m_alignment & 0x40) != 0)
			y += 0+(maxHeight-childHeight);
		else if((m_alignment & 0x20) != 0)
			y += (int)(0 + (maxHeight-childHeight)/2.0f);

		m_spinnerView.layout(x,y,x+childWidth,y+childHeight);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4SpinnerBoxType config = (N4SpinnerBoxType)boxType;
		N4ViewOptions viewOptions = getViewOptions();
		
		m_alignment = config.get_spinnerAlignment();
		
		// Color used when config field 12 is absent.
		int color = 0xffcd11cd;

		if(config.has(12))
			color = config.get_baseColor().getARGBColor(viewOptions.getColorList());

		m_spinnerView.setColor(color);

		// The size comes from the icon asset size definition for the configured spinner size,
		// scaled by the view options.
		m_contentSize = viewOptions.scale(N4ViewHelper.getIconAssetSizeDefinition(viewOptions,config.get_spinnerSize()).get_size());

		super.onUpdateConfig(boxType);
	}

	
	private N4SpinnerView m_spinnerView;
	private int m_alignment;
	private int m_contentSize;
}
