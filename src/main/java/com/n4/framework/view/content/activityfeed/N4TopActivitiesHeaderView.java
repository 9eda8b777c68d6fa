/*
 * Builds the heading of the top-activities list: a title translated from a fixed key, added in the
 * constructor, and an optional group holding a translated show-all text. showActionView creates or
 * removes that group on demand. Clicks on the group come back through onActionClick and are passed
 * on by forwardOnActionClick. onUpdateConfig always styles the title, and styles the action parts
 * only while they exist.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TopActivitiesHeaderType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;

public class N4TopActivitiesHeaderView
        extends N4FlowLayout
         implements N4OnActionClickListener
{
    /** group view containing action */
    private N4FlowLayout m_showAllActionView;
    
    /** title view */
    private N4TextBoxView m_titleView;
    
    /** action view */
    private N4TextBoxView m_actionView;
    
    /** N4TopActivitiesHeaderView constructor. */
    public N4TopActivitiesHeaderView(Context a_context)
    {
        super(a_context);
        m_titleView = new N4TextBoxView(a_context);
        m_titleView.setText(I18N.translate("n4.ui.activity.topactivities.header"));
        // add title
        addView(m_titleView);
    }
    
    public N4TextBoxView showActionView(boolean a_show)
    {
        if (a_show)
        {
            // The group and text are created once; calling again while they are shown reuses them.
            if (m_showAllActionView == null)
            {
                 // add group view
                 m_showAllActionView = _addN4View(m_showAllActionView, N4FlowLayout.class, 14, -1);
                 m_actionView = m_showAllActionView._addN4View(m_actionView,
                                     N4TextBoxView.class, 10, -1);
                 m_actionView.setText(I18N.translate("n4.ui.activity.topactivities.show_all"));
                 m_showAllActionView.setOnActionClickInternalListener(this);
             }
         }
         else
         {
            if (m_showAllActionView != null)
            {
                // The text is taken out of the group before the group leaves the header, and both
                // fields keep whatever the remove calls return.
                m_actionView = m_showAllActionView._removeN4View(m_actionView);
                m_showAllActionView = _removeN4View(m_showAllActionView);
            }
         }
         // Returns the action text as it stands after the show or hide step.
         return m_actionView;
     }
    
     public N4TextBoxView getActionView()
     {
         return m_actionView;
     }
     
     /* (non-Javadoc)
     * @see com.n4.framework.view.N4OnActionClickListener#onActionClick(android.view.View)
     */
     @Override
     public void onActionClick(View a_view)
     {
        forwardOnActionClick(a_view);
     }
    
    @Override
    protected void onUpdateConfig(N4BoxType a_config)
    {
        N4TopActivitiesHeaderType config = (N4TopActivitiesHeaderType)a_config;
        // custom handling
        m_titleView.updateConfig(config.get_Title());
        // The show-all section is only applied while the group exists, and both the text and the
        // group get their parts of it.
        if (m_showAllActionView != null)
        {
            N4TopActivitiesHeaderType.N4ShowAllActionConfig actionConfig = config.get_ShowAllAction();
            
            m_actionView.updateConfig(actionConfig.get_Text());
            m_showAllActionView.updateConfig(actionConfig);
        }
        // call super at end
        super.onUpdateConfig(a_config);        
    }
    
}
