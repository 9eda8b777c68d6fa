/*
 * Shows a title text box as the only child of the navigator header and configures it from the
 * header's box type.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanNavigatorHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4KanbanNavigatorHeaderView extends N4FlowLayout {

    private N4TextBoxView m_titleView;

    public N4KanbanNavigatorHeaderView(Context context) {
        super(context);
        
        m_titleView = new N4TextBoxView(context);
        addView(m_titleView);
    }
    
    
    public N4TextBoxView getTitleView() {
        return m_titleView;
    }

    
    // ################################################################################
    // ViewElementAPI Implementation
    // ################################################################################

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4KanbanNavigatorHeaderType headerType = (N4KanbanNavigatorHeaderType)boxType;
        
        // The cast requires a navigator header type. The title gets its own sub-config before
        // super runs.
        m_titleView.updateConfig(headerType.get_Title());

        super.onUpdateConfig(boxType);
    }
}
