/*
 * Draws a horizontal divider line as a cell in a template grid. Its width comes from the same
 * fixed-size helper a content, icon or image cell would use, chosen by the cell size type given at
 * construction. Its height comes from the thickness of its line style. updateViewWithConfig must
 * run first: it resolves the divider config under the strong or normal state and stores the line
 * style that getLineStyle and getBaseHeight read. Before that, the height is 0.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4DividerView;

public class N4TemplateHorizontalDividerCellView extends N4DividerView implements N4TemplateCellBaseAPI
{
	/**
	 * Selects which helper is used and which CellSize enum m_cellSize is cast to. It must match
	 * the runtime type of the cellSize passed in, or the casts below throw ClassCastException.
	 */
	public enum CellSizeType
	{
		CONTENT,
		IMAGE,
		ICON
	}

	private CellSizeType m_cellSizeType;
	/**
	 * Kept as a plain Enum so one field can carry any of the three CellSize types.
	 */
	private Enum<?> m_cellSize;
	private boolean m_stateStrong = false;
	private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
	private boolean  m_isEmpty;
	/**
	 * Null until updateViewWithConfig runs, which makes getBaseHeight return 0.
	 */
	private N4Line    m_lineStyle;

	public N4TemplateHorizontalDividerCellView(Context context, CellSizeType cellSizeType, Enum<?> cellSize, boolean stateStrong)
	{
		super(context);

		m_cellSize = cellSize;
		m_cellSizeType = cellSizeType;
		m_stateStrong = stateStrong;
	}

	public Enum<?> getCellSize()
	{
		return m_cellSize;
	}

	public void setStateStrong(boolean stateStrong)
	{
		m_stateStrong = stateStrong;
	}

	public boolean getStateStrong()
	{
		return m_stateStrong;
	}

	@Override
	protected N4Line getLineStyle()
	{
		return m_lineStyle;
	}

	////////////////////
	// Divider related stuff
	////////////////////

	@Override
	protected int getOrientation()
	{
		// horizontal orientation
		return 2;
	}

	@Override
	public int getTemplateFontSize()
	{
		return 2048;
	}

	////////////////////
	// N4TemplateCellBaseAPI related stuff
	////////////////////

	@Override
	public int getFixCellSizesContentWidth(N4ViewOptions viewOptions,	N4TemplateGridInfo tmpGridInfo)
	{
		// A null size type matches neither test and falls through to the image branch.
		if (CellSizeType.CONTENT == m_cellSizeType)
			return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(viewOptions, tmpGridInfo.contentSizeCfg, (N4TemplateCellBaseContentAPI.CellSize)m_cellSize, tmpGridInfo.unitWidth);
		else if (CellSizeType.ICON == m_cellSizeType)
			return N4TemplateCellAPIHelper.getIconCellFixSizesContentWidth(viewOptions, tmpGridInfo.contentSizeCfg, (N4TemplateCellIconAPI.CellSize)m_cellSize, tmpGridInfo.unitWidth);
		else
			return N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(viewOptions, tmpGridInfo.contentSizeCfg, (N4TemplateCellGraphicAPI.CellSize)m_cellSize, tmpGridInfo.unitWidth);
	}

	@Override
	public String getUIDLName()
	{
		if (CellSizeType.CONTENT == m_cellSizeType)
			return N4TemplateCellAPIHelper.getContentCellUIDLName((N4TemplateCellBaseContentAPI.CellSize)m_cellSize);
		else if (CellSizeType.ICON == m_cellSizeType)
			return N4TemplateCellAPIHelper.getIconCellUIDLName((N4TemplateCellIconAPI.CellSize)m_cellSize);
		else
			return N4TemplateCellAPIHelper.getGraphicCellUIDLName((N4TemplateCellGraphicAPI.CellSize)m_cellSize);
	}

	@Override
	public void updateViewWithConfig(N4ViewOptions viewOptions, N4TemplateCellView parentCell, N4TemplateGridInfo tmpGridInfo)
	{
		// getTemplateStyleSetConfig throws N4IllegalTemplateStyleSetTypeException when the grid
		// holds only a basic style set, so this cell needs a full template style set.
		N4TemplateStyleSetType.N4DividerConfig dividerCfg = tmpGridInfo.getTemplateStyleSetConfig().get_Divider();

		N4States states = new N4States();
		// strong or normal divider state
		states.addState(m_stateStrong ? 8796093022208L : 4398046511104L);
		// divider category state
		states.addState(1099511627776L);

		// The result is reassigned because the line style is read from the value applyStates
		// returns.
		dividerCfg = dividerCfg.applyStates(states);

		m_lineStyle = dividerCfg.get_lineStyle();
	}

	////////////////////
	// N4TemplateCellAPI related stuff
	////////////////////

	@Override
	public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlignment)
	{
		m_vertAlignment = vertAlignment;
	}

	/**
	 * The evaluate flag is ignored; the stored alignment, CENTER unless set, is returned.
	 */
	@Override
	public N4TemplateVerticalAlignment getVerticalAlignment(boolean evaluate)
	{
		return m_vertAlignment;
	}

	@Override
	public int getBaseHeight(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSizeCfg, int unitWidth)
	{
		// Height is the line thickness passed through viewOptions.scale. The template type,
		// content size and unit width play no part.
		return (null != m_lineStyle) ? viewOptions.scale(m_lineStyle.getThickness()) : 0;
	}

	@Override
	public int getNaturalWidth(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig contentSizeCfg, int unitWidth, int maxLinesForThatNumberOfRows, int maxLinesForThatTotalRowspan)
	{
		// Only FIX_SIZE templates get a width; every other template type yields 0. The inner
		// switch throws NullPointerException when the size type is null, unlike
		// getFixCellSizesContentWidth, which falls back to the image branch.
		switch(templateType)
		{
			case FIX_SIZE:
			{
				switch (m_cellSizeType)
				{
					case CONTENT:
						return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(viewOptions, contentSizeCfg, (N4TemplateCellBaseContentAPI.CellSize)m_cellSize, unitWidth);
					case ICON:
						return N4TemplateCellAPIHelper.getIconCellFixSizesContentWidth(viewOptions, contentSizeCfg, (N4TemplateCellIconAPI.CellSize)m_cellSize, unitWidth);
					case IMAGE:
						return N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(viewOptions, contentSizeCfg, (N4TemplateCellGraphicAPI.CellSize)m_cellSize, unitWidth);
					default:
						return 0;
				}
			}
			default:
			break;
		}
		return 0;
	}

	@Override
	public void setEmpty(boolean isEmpty)
	{
		// Only stored. Nothing in this class sets it by itself, so isEmpty stays false until a
		// caller sets it.
		m_isEmpty = isEmpty;
	}

	@Override
	public boolean isEmpty()
	{
		return m_isEmpty;
	}

	@Override
	public boolean getNoOverflow()
	{
		return false;
	}
}
