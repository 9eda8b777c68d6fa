/*
 * Shows a grid header element as either a text label or an icon, adds an indicator icon while a
 * content state is set, and turns its display settings into style state bits. Each setter stores
 * its value and calls requestUpdateStates only when the value changes. That request later reaches
 * onUpdateStates, which adds content-state, size, element-type, multi-line and pinned bits before
 * passing on to the superclass. Adding or removing a child calls requestUpdateConfig, so
 * onUpdateConfig gives each child that is present its part of the header element configuration.
 */
package com.n4.framework.view.grid;

import android.content.Context;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridHeaderElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * A N4GridHeaderElementView instance represents a grid header element showing either a text label or an icon,
 * plus an indicator while a content state is set.
 */
public class N4GridHeaderElementView extends N4FlowLayout implements N4HasContentState, N4HasStatusLevelTraitAPI,
                                                                    N4HasHighlightColorTraitAPI {

    /**
     * Define the grid element types
     */
	public enum GridElementType{
		FOR_GROUP,
		FOR_ITEM,
		FOR_SUMMARY
	};
	
	@Override
	public void setContentState(N4ContentState state) {
		// Null removes the indicator; a non-null state creates it once and reuses it for later
		// states. Only creation requests a config update, so the new indicator receives its
		// configuration.
		if (m_contentState != state) {
		    if (state == null) {
		        if (m_indicatorView != null) {
		            removeView(m_indicatorView);
		            m_indicatorView = null;
		        }
		    } else if (m_indicatorView == null) {
		        m_indicatorView = new N4IconBoxView(getContext());
		        addView(m_indicatorView);
		        requestUpdateConfig();
		    }
		    
			m_contentState = state;
			requestUpdateStates();
		}
	}

	@Override
	public N4ContentState getContentState() {
		return m_contentState;
	}


    private N4ContentState m_contentState;
	
	private Object m_data;
	
	public void setData(Object newData){
		m_data = newData;	
	}
	
	public Object getData(){
		return m_data;
	}
	
    private int m_groupSize;
    
    public void setGroupSize(int groupSize){
        m_groupSize = groupSize;
    }
    
    public int getGroupSize() {
        return m_groupSize;
    }
    
	private GridRowHeaderSize m_size = GridRowHeaderSize.AUTO;
	private GridElementType m_elementType;
	
    /**
     * The value must be non-null, because onUpdateStates switches on it and a switch on a null
     * enum throws NullPointerException.
     */
    public void setHeaderSize(GridRowHeaderSize newHeaderSize) {
        if (m_size != newHeaderSize) {
            m_size = newHeaderSize;
            requestUpdateStates();
        }
    }
    
    public GridRowHeaderSize getHeaderSize() {
        return m_size;
    }
    
    private boolean m_multiLine;
    
    public void setMultiLine(boolean multiLine) {
        if(m_multiLine != multiLine ){
            m_multiLine = multiLine;
            requestUpdateStates();
        }
    }
    
    public boolean getMultiLine(){
        return m_multiLine;
    }

	private StatusLevel m_stateStatusLevel = StatusLevel.NONE;

	@Override
	public void setStateStatusLevel(StatusLevel newLevel) {
        if(m_stateStatusLevel != newLevel )
        {
            m_stateStatusLevel = newLevel;
            requestUpdateStates();
        }
	}

	@Override
	public StatusLevel getStateStatusLevel() {
		return m_stateStatusLevel;
	}

	private HighlightColor m_stateHighlightColor = HighlightColor.NONE;

	public void setStateHighlightColor(HighlightColor newColor) {
        if(m_stateHighlightColor != newColor )
        {
            m_stateHighlightColor = newColor;
            requestUpdateStates();
        }
	}

	@Override
	public HighlightColor getStateHighlightColor() {
		return m_stateHighlightColor;
	}

	/**
	 * The element type is fixed for the view's lifetime and must be non-null for the same switch
	 * reason. No child views exist until showText or showIcon is called.
	 */
	public N4GridHeaderElementView(Context context, GridElementType elementType) {
		super(context);
		m_elementType = elementType;
	}
	
    private N4StructuredTextBoxView m_labelView;
    
    /**
     * Only the first call has an effect: once a label exists, the method returns without touching
     * its text. Any icon is removed first, so a label and an icon are never shown together.
     */
    public void showText(StructuredText text) {
        if (m_labelView == null) {
            if (m_iconView != null) {
                removeView(m_iconView);
                m_iconView = null;
            }
            
            m_labelView = new N4StructuredTextBoxView(getContext());
            m_labelView.setText(text);
            addView(m_labelView);
            requestUpdateConfig();
        }
    }
    
    private N4IconBoxView m_iconView;
    
    /**
     * Mirrors showText: it replaces a label with an icon, and later calls leave the existing icon
     * identifier unchanged.
     */
    public void showIcon(String icon) {
        if (m_iconView == null) {
            if (m_labelView != null) {
                removeView(m_labelView);
                m_labelView = null;
            }
            
            m_iconView = new N4IconBoxView(getContext());
            m_iconView.setIconIdentifier(icon);
            addView(m_iconView);
            requestUpdateConfig();
        }
    }
    
    private N4IconBoxView m_indicatorView;
    
    private boolean m_pinned;
    
    public void setPinned(boolean pinned) {
        if (m_pinned != pinned) {
            m_pinned = pinned;
            requestUpdateStates();
        }
    }
    
    public boolean getPinned() {
        return m_pinned;
    }
    
    /**
     * Sizes are stored as the numbers 1 to 5 shifted up to bit 42, forming a three-bit field over
     * bits 42 to 44 rather than separate flags. For example, MEDIUM gives 4L << 42, setting bit
     * 44, and LARGE gives 5L << 42, setting bits 42 and 44. Other values add nothing.
     */
    static public final void addHeaderSizeStates(GridRowHeaderSize size, N4States states) {
        switch (size) {
        case AUTO:
            states.addState(1L << (10 + 32));
            break;
            
        case MINI:
            states.addState(2L << (10 + 32));
            break;
            
        case SMALL:
            states.addState(3L << (10 + 32));
            break;
            
        case MEDIUM:
            states.addState(4L << (10 + 32));
            break;
            
        case LARGE:
            states.addState(5L << (10 + 32));
            break;
            
        default:
            break;
        }
    }
    
    /**
     * Types are stored as the numbers 1 to 3 shifted up to bit 40, using bits 40 and 41 just below
     * the size field. FOR_SUMMARY, for instance, gives 3L << 40 and sets both bits.
     */
    static public final void addElementTypeStates(GridElementType elementType, N4States states) {
        switch (elementType) {
        case FOR_GROUP:
            states.addState(1L << (8 + 32));
            break;
        case FOR_ITEM:
            states.addState(2L << (8 + 32));
            break;
        case FOR_SUMMARY:
            states.addState(3L << (8 + 32));
            break;
            
        default:
            break;
        }
    }
      
    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        // The cast requires the box type to be N4GridHeaderElementType; any other type throws
        // ClassCastException.
        final N4GridHeaderElementType imp = (N4GridHeaderElementType)boxType;

        N4ContentState.addContentStateStates(m_contentState, states);
        addHeaderSizeStates(m_size, states);
        addElementTypeStates(m_elementType, states);
        
        // Multi-line uses bit 45 and pinned uses bit 46, both above the size field, so none of the
        // state fields overlap.
        if(m_multiLine){
             states.addState(1l << (13 + 32));
        }
        
        if (m_pinned) {
            states.addState(1l << (14 + 32));
        }
        
        // This view's own bits are added before the superclass is called.
        super.onUpdateStates(imp, states);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        final N4GridHeaderElementType imp = (N4GridHeaderElementType)boxType;
        // Only the children that currently exist are configured: the label or the icon, plus the
        // indicator while a content state is set.
        if (m_iconView != null) {
            m_iconView.updateConfig(imp.get_Icon());
        }
        if (m_labelView != null) {
            m_labelView.updateConfig(imp.get_Label());
        }
        if (m_indicatorView != null) {
            m_indicatorView.updateConfig(imp.opt_Indicator());
        }
        
        super.onUpdateConfig(imp);
    }
}
