/*
 * A vertical divider cell whose line style and overflow amount come from the grid's divider style,
 * chosen by a strong or normal state. updateViewWithConfig reads both values from the style set.
 * It must run before the line style is non-null and the natural width is nonzero. The cell asks
 * for no base height and no fixed content width, and its width is the scaled line thickness.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.widget.LinearLayout;

import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4DividerView;

/**
 * A cell showing a vertical divider line.
 */
public class N4TemplateVerticalDividerCellView extends N4DividerView implements
		N4TemplateCellBaseAPI
{

	/**
	 * Creates a divider cell with the specified thickness.
	 * @param context Specifies the context on which the cell operates.
	 * @param strongThickness Specifies if this divider shall use a
	 *            strong/thicker line or not.
	 */
	public N4TemplateVerticalDividerCellView(Context context, boolean strongThickness)
	{
		super(context);
		// Only the flag is stored here; the line style is resolved later in updateViewWithConfig.
		m_stateStrong = strongThickness;
	}
	
	public void setStateStrong(boolean state)
	{
		// The new strength takes effect at the next updateViewWithConfig call, not immediately.
		m_stateStrong = state;
	}

	public boolean getStateStrong()
	{
		return m_stateStrong;
	}

	public int getOverflowIntoPaddingOrSpacing()
	{
		// 0 until updateViewWithConfig has read it from the divider config.
		return m_overflowIntoPaddingOrSpacing;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	protected N4Line getLineStyle()
	{
		// Null until updateViewWithConfig has run.
		return  m_lineStyle;
	}

	@Override
	public void updateViewWithConfig(N4ViewOptions options, N4TemplateCellView view,
			N4TemplateGridInfo gridInfo)
	{
		N4TemplateStyleSetType.N4DividerConfig divider_base = gridInfo.getTemplateStyleSetConfig().get_Divider();
		// A new state set is built on each call, so a previous strength does not carry over.
		N4States divider_base_states = new N4States();
		// state bits: strong (1L << 43) or normal (1L << 42), plus vertical (1L << 41)
		if (m_stateStrong)
		{
			divider_base_states.addState(8796093022208L);
		} else {
			divider_base_states.addState(4398046511104L);
		}
		divider_base_states.addState(2199023255552L);

		// Applying the states yields the divider config variant from which both values below are
		// read.
		N4TemplateStyleSetType.N4DividerConfig dividerConfig = divider_base.applyStates(divider_base_states);

		m_lineStyle = dividerConfig.get_lineStyle();

		m_overflowIntoPaddingOrSpacing = dividerConfig.get_overflowIntoPaddingOrSpacing();
	}

	/**
	 * Sets the vertical alignment. Defaults to
	 * N4TemplateVerticalAlignment.CENTER.
	 */
	@Override
	public void setVerticalAlignment(N4TemplateVerticalAlignment alignment)
	{
		// Stored as given, with no fallback for null, unlike the text cell's getter.
		m_vertAlignment = alignment;
	}

	/**
	 * Gets the vertical alignment.
	 */
	@Override
	public N4TemplateVerticalAlignment getVerticalAlignment(boolean forTemplateSetting)
	{
		// Ignores forTemplateSetting and returns the stored alignment.
		return m_vertAlignment;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public int getNaturalWidth(N4ViewOptions options, N4TemplateCellView.TemplateType type,
			TemplateSize size, N4ContentSizeConfig config, int availableWidth, int requestedWidth, int unit)
	{
		// Width is the line thickness scaled by the view options, or 0 while no style has been
		// resolved.
		return (null != m_lineStyle) ? options.scale(m_lineStyle.getThickness()) : 0;
	}

	@Override
	protected int getOrientation()
	{
		return LinearLayout.VERTICAL;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public int getFixCellSizesContentWidth(N4ViewOptions options,
			N4TemplateGridInfo lastMeasuredTemplate)
	{
		// Returns 0, so the divider adds nothing to fixed cell size widths.
		return 0;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public int getBaseHeight(N4ViewOptions options, N4TemplateCellView.TemplateType type,
			N4ContentSizeConfig config, int availableHeight)
	{
		// Returns 0, so the divider asks for no height of its own.
		return 0;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public boolean getNoOverflow()
	{
		return false;
	}

	@Override
	public int getTemplateFontSize()
	{
		return 1 << 11;
	}

	@Override
	public String getUIDLName()
	{
		return "VertDividerC";
	}

	private N4Line m_lineStyle;
	private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
	/**
	 * The constructor always overwrites this default.
	 */
	private boolean m_stateStrong = false;
	private int m_overflowIntoPaddingOrSpacing;
}
