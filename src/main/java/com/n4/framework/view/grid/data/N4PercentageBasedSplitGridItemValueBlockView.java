/*
 * Shows one block of a percentage-based split as a primary text line and an optional second text
 * line. Its strength, status level and highlight color become style states. setData copies a block
 * into the text views and these states. The containing split view stores a pixel width here during
 * its measure pass and reads it back when it sizes the block.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlock;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlockStrength;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PercentageBasedSplitGridItemValueType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.text.N4TextBoxView;

public class N4PercentageBasedSplitGridItemValueBlockView extends N4FlowLayout implements N4HasStatusLevelTraitAPI, N4HasHighlightColorTraitAPI
{
	private PercentageBasedSplitBlock m_data;

    private N4TextBoxView m_firstLineView;
    /**
     * Null while the block has no secondary info; created and removed by showSecondLineView.
     */
    private N4TextBoxView m_seocndLineView;

	private PercentageBasedSplitBlockStrength m_strength = PercentageBasedSplitBlockStrength.NORMAL;
	
	private StatusLevel m_stateStatusLevel = StatusLevel.NONE;
	private HighlightColor m_stateHighlightColor = HighlightColor.NONE;
	
	/**
	 * Pixel width assigned by N4PercentageBasedSplitGridItemValueView.onMeasure and returned by
	 * its getChildWidth.
	 */
	private int m_measureWidth;

    public N4PercentageBasedSplitGridItemValueBlockView(Context context)
    {
        super(context);
        m_firstLineView = new N4TextBoxView(context);
        addView(m_firstLineView);
    }

    public void setData(PercentageBasedSplitBlock block)
    {
    	m_data = block;
    	m_firstLineView.setText(block.primaryInfo);
    	
    	// The second line exists only when the block has secondary info, so switching to a block
    	// without it removes the view.
    	if (block.secondaryInfo != null)
    	{
    		showSecondLineView(true).setText(block.secondaryInfo);
    	}
    	else
    	{
    		showSecondLineView(false);
    	}
    	
    	// Each of these setters requests a state update only if its value differs from the current
    	// one.
    	setStrength(block.strength);
    	setStateStatusLevel(block.statusLevel);
    	setStateHighlightColor(block.highlightColor);
    }
    
    public PercentageBasedSplitBlock getData()
    {
    	return m_data;
    }

    /**
     * Returns the second-line view when showing and null when hiding. Showing twice reuses the
     * same view instead of adding another, and hiding when nothing is shown changes nothing.
     */
    public N4TextBoxView showSecondLineView(boolean b)
    {
    	if(b)
    	{
    		if(m_seocndLineView != null)
    			return m_seocndLineView;

    		m_seocndLineView = new N4TextBoxView(getContext());
    		addView(m_seocndLineView);
    		requestUpdateStates();
    	}
    	else
    	{
    		if(m_seocndLineView == null)
    			return null;

    		removeView(m_seocndLineView);
    		m_seocndLineView = null;
    	}

    	return m_seocndLineView;
    }
    
	public void setStrength(PercentageBasedSplitBlockStrength strength)
	{
		if(m_strength != strength)
		{
			m_strength = strength;
			requestUpdateStates();
		}
	}

	public PercentageBasedSplitBlockStrength getStrength()
	{
		return m_strength;
	}
	
	@Override
	public void setStateStatusLevel(StatusLevel state)
	{
		if(m_stateStatusLevel != state)
		{
			m_stateStatusLevel = state;
			requestUpdateStates();
		}
	}

	@Override
	public StatusLevel getStateStatusLevel()
	{
		return m_stateStatusLevel;
	}

	public void setStateHighlightColor(HighlightColor color)
	{
		if(m_stateHighlightColor != color)
		{
			m_stateHighlightColor = color;
			requestUpdateStates();
		}
	}
	
	@Override
	public HighlightColor getStateHighlightColor()
	{
		return m_stateHighlightColor;
	}
    
	public void setMeasureWidth(int measureWidth)
	{
		m_measureWidth = measureWidth;
	}
	
	public int getMeasureWidth()
	{
		return m_measureWidth;
	}
	
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
    	N4PercentageBasedSplitGridItemValueType.N4BlockConfig blockConfig = (N4PercentageBasedSplitGridItemValueType.N4BlockConfig) config;

		// Exactly one state is added for each of the three strengths; any other value adds none.
		switch (m_strength) 
		{
			case NORMAL:
				states.addState(2199023255552L);
				break;
			case EMPHASISED:
				states.addState(3298534883328L);
				break;
			case DEEMPHASISED:
				states.addState(1099511627776L);
				break;
		}

        super.onUpdateStates(blockConfig, states);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
    	N4PercentageBasedSplitGridItemValueType.N4BlockConfig blockConfig = (N4PercentageBasedSplitGridItemValueType.N4BlockConfig) config;

    	// Each text line takes its own sub-config from the block config; a second line that does
    	// not exist gets no config here.
    	m_firstLineView.updateConfig(blockConfig.get_FirstLine());
    	if(m_seocndLineView != null)
    		m_seocndLineView.updateConfig(blockConfig.get_SecondLine());
    	
    	super.onUpdateConfig(blockConfig);
    }
}
