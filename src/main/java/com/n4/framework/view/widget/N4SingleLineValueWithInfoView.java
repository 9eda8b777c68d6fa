/*
 * Shows a value, a separator and an info text box in one flow row, each configured from its own
 * part of the box config. When a value width percentage is configured and the three natural widths
 * plus spacing do not fit, measuring takes the width left after spacing and separator and splits
 * it between value and info by that percentage, giving either side's unused share to the other.
 * getChildWidth then hands those two widths to the flow layout. Without a percentage, or with an
 * unspecified width, the flow layout's own widths apply.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SingleLineValueWithInfoType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

/**
 * The view class that implements UIDL N4SingleLineValueWithInfo.
 *
 */
public class N4SingleLineValueWithInfoView extends N4FlowLayout {

	/**
	 * Construct N4SingleLineValueWithInfoView.
	 * 
	 * @param context The context.
	 */
	public N4SingleLineValueWithInfoView(Context context) {
		super(context);

		// The three children are created once here and kept for the view's lifetime, and the
		// getters return these same instances.
		m_valueView = new N4ValueTextBoxView(context);
		addView(m_valueView);
		
		m_separatorView = new N4ValueTextBoxView(context);
		addView(m_separatorView);

		m_infoView = new N4ValueTextBoxView(context);
		addView(m_infoView);
	}

	/**
	 * @return the valueView
	 */
	public N4ValueTextBoxView getValueView() {
		return m_valueView;
	}

	/**
	 * @return the separatorView
	 */
	public N4ValueTextBoxView getSeparatorView() {
		return m_separatorView;
	}
	
	/**
	 * @return the infoView
	 */
	public N4ValueTextBoxView getInfoView() {
		return m_infoView;
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		
		// Reset on every pass so widths from an earlier pass do not linger; -1 tells getChildWidth
		// to use the flow layout's width.
		m_valueViewWidth = -1;
		m_infoViewWidth = -1;
		// An unspecified width gives no limit to split, and -1 means no percentage has been
		// configured.
		if(widthMode != View.MeasureSpec.UNSPECIFIED && -1 != m_valueWidthPercentage)
		{
			int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec); 
			// Children are measured with no width limit to learn their natural widths.
			int maxChildWidth = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.UNSPECIFIED);

			m_valueView.measure(maxChildWidth,heightMeasureSpec);
			int valueWidth = m_valueView.getMeasuredWidth();

			m_separatorView.measure(maxChildWidth,heightMeasureSpec);
			int separatorWidth = m_separatorView.getMeasuredWidth();

			m_infoView.measure(maxChildWidth,heightMeasureSpec);
			int infoWidth = m_infoView.getMeasuredWidth();

			// Counted twice for the two gaps between the three children.
			int padding = getInterChildSpacing(getBoxConfig(),getViewOptions(),true)*2;

			if(valueWidth+infoWidth+separatorWidth+padding > maxWidth)
			{
				// Example: maxWidth 300, padding 20, separator 10, percentage 40 leaves 270; the
				// value share is 108 and info 162; a natural value width of 80 gives info
				// 162+28=190, and an info width of 250 does not fit 190, so value keeps 108.
				maxWidth -= padding + separatorWidth;
				
				int valueMaxWidth = maxWidth * m_valueWidthPercentage / 100;
				int infoMaxWidth = maxWidth - valueMaxWidth;

				if(valueWidth < valueMaxWidth)
					infoMaxWidth += (valueMaxWidth - valueWidth);

				if(infoWidth < infoMaxWidth)
					valueMaxWidth += (infoMaxWidth - infoWidth);
				
				m_valueViewWidth = valueMaxWidth;
				m_infoViewWidth = infoMaxWidth;
			}
		}

		super.onMeasureChildren(widthMeasureSpec,heightMeasureSpec);
	}

	@Override
	public int getChildWidth(N4ViewHandler child,N4ViewOptions viewOptions,N4BoxType boxConfig) {
		// Only value and info are overridden, and only after a pass that computed a split; the
		// separator always keeps the flow layout's width.
		if(child == m_valueView && -1!=m_valueViewWidth)
			return m_valueViewWidth;
		else if(child == m_infoView && -1!=m_infoViewWidth)
			return m_infoViewWidth;
	
		return super.getChildWidth(child,viewOptions,boxConfig);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4SingleLineValueWithInfoType config = (N4SingleLineValueWithInfoType)boxType;

		// When field 13 is absent the stored percentage is kept, which starts as -1.
		if(config.has(13))
			m_valueWidthPercentage = config.get_valueWidthPercentage();
		m_valueView.updateConfig(config.get_Value());
		m_separatorView.updateConfig(config.get_Separator());
		m_infoView.updateConfig(config.get_Info());

		super.onUpdateConfig(boxType);
	}

	private N4ValueTextBoxView m_valueView;
	private N4ValueTextBoxView m_separatorView;
	private N4ValueTextBoxView m_infoView;
	/**
	 * Percentage of the remaining width given to the value; -1 turns the split off.
	 */
	private int m_valueWidthPercentage = -1;
	private int m_valueViewWidth = -1;
	private int m_infoViewWidth = -1;
}
