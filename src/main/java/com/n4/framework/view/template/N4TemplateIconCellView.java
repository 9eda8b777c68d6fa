/*
 * Shows a single icon glyph as text inside a template grid cell, sized, colored and optionally
 * clickable. An icon identifier, set directly or resolved from an object, is turned into a text
 * character by N4IconMapping at the current fidelity, and a fallback identifier replaces any
 * unknown icon. Sizing runs through getFixCellSizesContentWidth, which records the pixel size and
 * fidelity that onMeasure and the glyph text then use. updateViewWithConfig colors the icon by its
 * status level. A click goes to a custom action handler when one is found, otherwise to the
 * template action.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4IconTextView;
import com.n4.framework.view.util.N4IconMapping;

import java.util.function.BiConsumer;

/**
 * Icon cell view. It handles display of icons
 * in template collection
 */
public class N4TemplateIconCellView extends N4IconTextView implements N4TemplateCellIconAPI, N4HasStatusLevelTraitAPI, View.OnClickListener
{
	private static final String LOG_TAG = N4TemplateIconCellView.class.getSimpleName();

	/**
	 * One-element array, allocated once and reused, that serves as an out parameter so the size
	 * helper can report the fidelity alongside the width.
	 */
	private int[]   m_fidelityArray = null;
	/**
	 * Stays -1 until the first getFixCellSizesContentWidth call supplies a real fidelity, so any
	 * text built earlier uses -1.
	 */
	private int m_fidelity = -1;
	private String m_iconIdentifier; //icon identifier
	/**
	 * Zero until getFixCellSizesContentWidth runs; onMeasure applies whatever value is stored.
	 */
	private int    m_iconPixelSize;  //size of the icon
	private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
	private CellSize  m_cellSize;
	private StatusLevel m_statusLevel;

	private N4TemplateAction m_action;//handler called on a click
	private Object           m_value; //value passed through the handler

	private String m_fallbackIconID; //icon identifier used when no valid icon is set

	/**
	 * Constructor
	 * @param context context
	 * @param cellSize cell size that define the icon height
	 * @param defaultIconID fallback icon identifier
	 */
	public N4TemplateIconCellView(Context context, CellSize cellSize, String defaultIconID)
	{
		super(context);

		m_cellSize = cellSize;
		m_statusLevel = StatusLevel.NONE;

		m_fallbackIconID = defaultIconID;
	}

	public void setIcon(Object icon)
	{
		String definedIcon =  null;
		// Only a String that N4IconMapping can map is kept. Anything else shows m_fallbackIconID,
		// including null, a non-String object or an unknown name.
		if (icon instanceof String && N4IconMapping.iconIdentifierToString((String)icon, false) != null)
			definedIcon = (String)icon;

		setIconIdentifier( definedIcon!=null ? definedIcon : m_fallbackIconID );
	}

	/**
	 * Set the icon from the primary object, or from the fallback object if the primary one has no icon
	 */
	public void setObjectIcon(Object primary, Object fallback ) {

		String iconID = null;
		if( primary!=null ) {
			// The fallback object is used when primary is null or has no icon ID. Either result
			// still goes through setIcon, so an unmapped ID ends up as m_fallbackIconID.
			iconID = N4IconHelper.getIconIDForObject(primary);
		}
		String fb = iconID!=null ? iconID : N4IconHelper.getIconIDForObject(fallback);

		setIcon(fb);
	}


	/**
	 * Set the icon identifier
	 * @param iconIdentifier icon identifier
	 */
	public void setIconIdentifier(String iconIdentifier)
	{
		// Null-safe inequality check, so setting the same identifier again, or null when it is
		// already null, does not rebuild the glyph text.
		if (m_iconIdentifier != null ? !m_iconIdentifier.equals(iconIdentifier) : iconIdentifier != null)
		{
			m_iconIdentifier = iconIdentifier;
			updateIconIdentifier();
		}
	}

	/**
	 * Get the icon identifier
	 * @return icon identifier
	 */
	public String getIconIdentifier()
	{
		return m_iconIdentifier;
	}

	public void setAction(N4TemplateAction action)
	{
		// Registering this view as its own click listener routes clicks to onClick. Clearing the
		// action also drops the stored value and removes the listener.
		if (null != action)
		{
			m_action = action;
			setOnClickListener(this);
		}
		else
		{
			m_action = null;
			m_value = null;;
			setOnClickListener(null);
		}
	}

	public void setValue(Object value)
	{
		m_value = value;
	}

	/**
	 * Update the icon text with the character corresponding to the m_iconIdentifier depending on the fidelity
	 */
	private void updateIconIdentifier()
	{
		// A null identifier clears the text. Otherwise the character depends on m_fidelity, so the
		// text is rebuilt when sizing reports a new fidelity.
		setIconText( (m_iconIdentifier!=null) ?
			N4IconMapping.iconIdentifierToString(m_iconIdentifier,m_fidelity) :
			null);
	}

	private void updateFidelity( int newFidelity )
	{
		if (m_fidelity !=newFidelity)
		{
			m_fidelity = newFidelity;
			updateIconIdentifier();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (null != m_action)
		{
			// A custom handler found for this view takes priority and receives the value and the
			// action's event ID. Anything it throws is logged, not rethrown. Without a handler,
			// the action itself is called.
			BiConsumer<Object, String> customActionHandler = N4TemplateCellAPIHelper.getCustomActionHandler(this);
			if (null != customActionHandler)
			{
				try
				{
					customActionHandler.accept(m_value, m_action.getEventID());//TODO: for now only eventID metatData is supported
				}
				catch (Throwable t)
				{
					N4Log.e(LOG_TAG, t);
				}
			}
			else
				m_action.call();
		}
	}
	////////////////////
	// N4TemplateCellIconAPI related stuff
	////////////////////

	@Override
	public void setCellSize(CellSize cellSize)
	{
		if (m_cellSize != cellSize)
		{
			// Only stores the size. It takes effect at the next getFixCellSizesContentWidth call,
			// which recomputes the pixel size and fidelity.
			m_cellSize = cellSize;
			//TODO invalidate layout
		}
	}

	@Override
	public CellSize getCellSize()
	{
		return m_cellSize;
	}

	@Override
	public void setStateStatusLevel(StatusLevel statusLevel)
	{
		if (m_statusLevel != statusLevel)
		{
			m_statusLevel = statusLevel;
			//TODO invalidate layout
		}
	}

	@Override
	public StatusLevel getStateStatusLevel()
	{
		return m_statusLevel;
	}

	@Override
	public void setStatusLevel(StatusLevel level)
	{
		// Shares one field with the state status level, which updateViewWithConfig turns into
		// style states.
		setStateStatusLevel(level);
	}

	@Override
	public StatusLevel getStatusLevel()
	{
		return getStateStatusLevel();
	}

	@Override
	public int getFixCellSizesContentWidth(N4ViewOptions viewOptions,	N4TemplateGridInfo tmpGridInfo)
	{
		if( m_fidelityArray==null)
			m_fidelityArray = new int[1];
		// The helper writes the chosen fidelity into m_fidelityArray[0]. The width is kept for
		// onMeasure, and a changed fidelity re-renders the glyph.
		m_iconPixelSize = N4TemplateCellAPIHelper.getIconCellFixSizesContentWidth(viewOptions, tmpGridInfo.contentSizeCfg, m_cellSize, tmpGridInfo.unitWidth,m_fidelityArray);

		updateFidelity(m_fidelityArray[0]);
		return m_iconPixelSize;
	}

	@Override
	public String getUIDLName()
	{
		return N4TemplateCellAPIHelper.getIconCellUIDLName(m_cellSize);
	}

	@Override
	public void updateViewWithConfig(N4ViewOptions viewOptions, N4TemplateCellView parentCell, N4TemplateGridInfo tmpGridInfo)
	{
		setAlignment(34);
		// Reads the basic style set, so unlike the divider cell this works with any style set
		// type.
		N4BasicTemplateStyleSetType.N4IconConfig iconCfg = tmpGridInfo.getBasicTemplateStyleSetConfig().get_Icon();

		N4States states = new N4States();
		// Adds states derived from this view's status level, so the icon config resolves to that
		// level's color.
		N4ViewHelper.addStatusLevelStates(this, states);

		iconCfg = iconCfg.applyStates(states);

		// The configured color is resolved to an ARGB int against the view options' color list.
		int color = iconCfg.get_color().getARGBColor(viewOptions.getColorList());

		setIconColor(color);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Applied on every measure pass, so the icon size follows the most recent sizing call.
		setIconSize( m_iconPixelSize );

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	////////////////////
	// N4TemplateCellAPI related stuff
	////////////////////

	@Override
	public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlignment)
	{
		m_vertAlignment = vertAlignment;
	}

	@Override
	public N4TemplateVerticalAlignment getVerticalAlignment(boolean evaluate)
	{
		return m_vertAlignment;
	}

	@Override
	public int getBaseHeight(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSizeCfg, int unitWidth)
	{
		// Calls the helper without the fidelity array, so neither m_iconPixelSize nor the fidelity
		// changes. The height equals the width that getNaturalWidth returns.
		return N4TemplateCellAPIHelper.getIconCellFixSizesContentWidth(viewOptions, contentSizeCfg, m_cellSize, unitWidth);
	}

	@Override
	public int getNaturalWidth(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig contentSizeCfg, int unitWidth, int maxLinesForThatNumberOfRows, int maxLinesForThatTotalRowspan)
	{
		return N4TemplateCellAPIHelper.getIconCellFixSizesContentWidth(viewOptions, contentSizeCfg, m_cellSize, unitWidth);
	}

	@Override
	public boolean isEmpty()
	{
		// Counts as non-empty whenever a fallback identifier exists, even if no icon identifier
		// has been set yet.
		return StringHelper.isEmpty(m_iconIdentifier) && StringHelper.isEmpty(m_fallbackIconID);
	}

	@Override
	public boolean getNoOverflow()
	{
		return false;
	}

	@Override
	public int getTemplateFontSize()
	{
		return 2048;
	}
}
