/*
 * Hosts one content view and maps its type to an index that picks that view's section out of the
 * config. setContentView decides the index; a change of index requests a config update, and
 * onUpdateConfig then passes the matching section to the content. onUpdateStates adds a state
 * chosen by the old-value flag, plus an extra state for two content types. Non-null content of any
 * other type is ignored.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;
import com.n4.framework.view.widget.N4CompoundDoubleLineHierarchyView;
import com.n4.framework.view.widget.N4CompoundDoubleLineView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;
import com.n4.framework.view.widget.N4DoubleLineListView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SingleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineWithIconView;
import com.n4.framework.view.widget.N4SingleLineWithSecondaryInfoView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

public class N4ValueDisplayValueView
        extends N4BoxView
        
{
    /** config item index used for the content view, -1 if none */
    private int m_configKey = -1;
    
    /**
     * Chooses between two context states in onUpdateStates, and changing it requests a state
     * update.
     */
    private boolean m_stateOldValue;
    
    /** N4ValueDisplayValueView constructor. */
    public N4ValueDisplayValueView(Context a_context)
    {
        super(a_context);
    }
    
    @Override
    public void setContentView(View a_view)
    {
        int contentConfigKey;
        if (a_view != null)
        {
            // Checks run in order and the first match wins, so a view matching several of these
            // types gets the key of the earliest one.
            if (a_view instanceof N4SingleLineWithIconView)
                contentConfigKey = 9;
            else if (a_view instanceof N4SingleLineWithSecondaryInfoView)
                contentConfigKey = 12;
            else if (a_view instanceof N4SingleLineWithAdditionalInfoView)
                contentConfigKey = 13;
            else if (a_view instanceof N4SingleLineValueView)
                contentConfigKey = 8;
            else if (a_view instanceof N4DoubleLineListView || a_view instanceof N4DoubleLineListView)
                contentConfigKey = 11;
            else if (a_view instanceof N4DoubleLineWithAdditionalInfoView)
                contentConfigKey = 14;
            else if (a_view instanceof N4DoubleLineValueView)
                contentConfigKey = 10;
            else if (a_view instanceof N4CompoundSingleLineView)
                contentConfigKey = 16;
            else if (a_view instanceof N4CompoundDoubleLineView)
                contentConfigKey = 17;
            else if (a_view instanceof N4CompoundDoubleLineHierarchyView)
                contentConfigKey = 18;
            else if (a_view instanceof N4SoftWrappedValueView)
                contentConfigKey = 15;
            else if (a_view instanceof N4StatusBadgeView)
                contentConfigKey = 19;
            else if (a_view instanceof N4ActionTemplateBoxView || (a_view instanceof N4ActionTemplateBoxView))
                contentConfigKey = 20;
            else if (a_view instanceof N4ImageListValueView)
                contentConfigKey = 21;
            else if (a_view instanceof N4ObjectEnumerationValueView)
                contentConfigKey = 22;
            else
                contentConfigKey = -1;
        }
        else
            contentConfigKey = -1;
        // unsupported content views are ignored
        if (-1 != contentConfigKey || a_view == null)
        {
            // Reached only for a supported view or null. An unsupported view skips all of this,
            // leaving the previous content and key in place. Null clears the content and sets the
            // key to -1.
            super.setContentView(a_view);
            // A config update is only requested when the key changes, so a new view with the same
            // key as the old one does not request one here.
            if (m_configKey != contentConfigKey)
            {
                m_configKey = contentConfigKey;
                requestUpdateConfig();
            }
        }
    }
    
    public void setStateOldValue(boolean a_set)
    {
        if (m_stateOldValue != a_set)
        {
            m_stateOldValue = a_set;
            requestUpdateStates();
        }
    }
    
    public boolean getStateOldValue()
    {
        return m_stateOldValue;
    }
    
    @Override
    protected void onUpdateStates(N4BoxType a_config,N4States a_contextStates)
    {
        // One of the two states is added on every call, picked by the old-value flag.
        a_contextStates.addState(m_stateOldValue ?  2199023255552L : 1099511627776L);
        
        // Keys 19 and 21 are the ones given to N4StatusBadgeView and N4ImageListValueView content,
        // which get one more state.
        if (19 == m_configKey || 
                            21 == m_configKey)
            a_contextStates.addState(4398046511104L);
        super.onUpdateStates(a_config, a_contextStates);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType a_config)
    {
        N4ViewHandler contentView = (N4ViewHandler)getContentView();
        // The key indexes into the config passed here, and that entry is cast to N4BoxType for the
        // content view. Nothing is passed on while the key is -1 or there is no content.
        if (-1 != m_configKey && contentView != null)
            contentView.updateConfig((N4BoxType)a_config.get(m_configKey));
        super.onUpdateConfig(a_config);
    }
    
}
