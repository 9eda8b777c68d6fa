/*
 * Spacer box whose content is a divider that starts hidden. With a bounded or exact width,
 * measuring shows the divider only when a width threshold is set and the available width is below
 * it. With an unspecified width it reports the divider's size plus padding. Its default width
 * wraps content when a minimum or maximum width is set and fills the parent otherwise.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SpacerType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewOptions;

/**
 * The view class that implements UIDL N4Spacer.
 */
public class N4SpacerView extends N4BoxView {

	/**
	 * Construct N4SpacerView.
	 * 
	 * @param context The context.
	 */
	public N4SpacerView(Context context) {
		super(context);

		N4DividerView divider = new N4DividerView(context);
		// Stays hidden until a measure pass finds the width below the threshold.
		divider.setViewVisibility(View.GONE);

		setContentView(divider);
	}

	/**
	 * Get the divider view used by the spacer.
	 * 
	 * @return the divider view used by the spacer
	 */
	public N4DividerView getDividerView() {
		// The cast holds because the constructor set a divider as content.
		return (N4DividerView)getContentView();
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4SpacerType config = (N4SpacerType)boxType;

		// Without field 8 the threshold resets to -1, which keeps the divider hidden.
		m_widthThreshold = (config.has(8)) ? config.get_widthThreshold():-1;
		
		getDividerView().updateConfig(config.get_Divider());

		super.onUpdateConfig(boxType);
	}

	@Override
	public int getDefaultWidth() {
		// A set maximum or nonzero minimum gives the spacer its own size, so it wraps; otherwise
		// it takes all available width.
		if(Integer.MAX_VALUE != getMaximumWidth() || 0 != getMinimumWidth())
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		else
			return ViewGroup.LayoutParams.MATCH_PARENT;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int width = View.MeasureSpec.getSize(widthMeasureSpec);

		if(View.MeasureSpec.UNSPECIFIED == widthMode)
		{
			N4ViewOptions viewOptions = getViewOptions();
			N4BoxType boxType = getBoxConfig();
			int widthPadding = 0;
			int heightPadding = 0;

			if(boxType != null)
			{
				int[] padding = getPadding(viewOptions,boxType);
				heightPadding = padding[0] + padding[1];
				widthPadding = padding[2] + padding[3];
			}

			N4DividerView divider = (N4DividerView)getContentView();
			divider.measure(widthMeasureSpec,heightMeasureSpec);
			// With no width limit the size is the divider's measured size plus padding, without
			// calling the superclass measure.
			super.setMeasuredDimension(divider.getMeasuredWidth()+widthPadding,divider.getMeasuredHeight()+heightPadding);
		}
		else
		{
			N4DividerView divider = (N4DividerView)getContentView();
			// Example: threshold 400 at width 320 shows the divider; width 480, or no threshold,
			// hides it.
			divider.setViewVisibility((-1 != m_widthThreshold && m_widthThreshold > width) ? View.VISIBLE : View.GONE);

			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		}
	}

	private int m_widthThreshold;
}
