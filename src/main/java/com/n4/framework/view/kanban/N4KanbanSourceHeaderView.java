/*
 * Builds a kanban source header row from a title view and an action anchor, fills both from a
 * source object in setAPI, and turns the source's menu and second line into state flags. setAPI
 * has to run before any state update, because onUpdateStates reads the stored source. Config flows
 * down through onUpdateConfig to the two children. The view is also the anchor's popover
 * properties provider and answers it by casting the config box it is handed.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSource;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSourceHeaderArea;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanSourceHeaderType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4SystemPopoverViewActionItemDataProvider;

public class N4KanbanSourceHeaderView extends N4FlowLayout
    implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider
{
    private N4KanbanSourceHeaderTitleView m_titleView;
    private N4IconActionsMenuAnchorView m_actionView;
    private KanbanSourceHeaderArea     m_headerAPI;
    private KanbanSource      m_sourceAPI;

    public N4KanbanSourceHeaderView(Context context)
    {
        super(context);

        m_titleView = new N4KanbanSourceHeaderTitleView(context);
        addView(m_titleView);

        // The header passes itself as the properties provider, so the anchor obtains its popover
        // settings by calling getProperties on this view.
        m_actionView = new N4IconActionsMenuAnchorView(context, this);
        addView(m_actionView);
    }

    public N4KanbanSourceHeaderTitleView
    getTitleView()
    {
        return m_titleView;
    }

    public void setAPI
    (
    KanbanSource sourceAPI,
    KanbanSourceHeaderArea headerAPI
    )
    {
        m_sourceAPI = sourceAPI;
        m_headerAPI = headerAPI;

        // The title's first line takes the icon and title and the second line takes the
        // second-line text, all straight from the source.
        N4KanbanSourceHeaderTitleFirstLineView firstLineView =
            m_titleView.getFirstLineView();

        firstLineView.getIconView().setIconIdentifier(m_sourceAPI.icon);
        firstLineView.getTextiew().setText(m_sourceAPI.title);
        m_titleView.getSecondLineView().setText(m_sourceAPI.secondLine);

        // A single entry is bound directly to the anchor, and two or more sit behind an ellipsis
        // icon whose popover lists them all; a null or empty menu leaves the anchor untouched.
        ActionItem[] menu = m_sourceAPI.menu;
        if(menu != null && menu.length>0) {
            if(menu.length==1) {
                m_actionView.setAPI(menu[0]);
            }
            else {
                m_actionView.setIconIdentifier("ellipsis");
                m_actionView.setFillSystemPopoverViewDataProvider(
                    new N4SystemPopoverViewActionItemDataProvider(menu)
                    );
            }
        }

        // The states depend on the menu and the second line, so they are recomputed after every
        // new source.
        requestUpdateStates();
    }

    public N4anchoredSystemPopover getProperties(N4BoxType boxType)
    {
        // The box is expected to be the header's action config; any other box type throws
        // ClassCastException here.
        N4KanbanSourceHeaderType.N4ActionConfig config =
            (N4KanbanSourceHeaderType.N4ActionConfig) boxType;

        return config.get_anchoredSystemPopover();
    }

    protected void onUpdateStates
    (
    N4BoxType boxType,
    N4States states
    )
    {
        // One flag from each pair is always added: non-empty menu versus null or empty, then
        // present versus null second line.
        if(m_sourceAPI.menu != null && m_sourceAPI.menu.length > 0) {
            states.addState(4398046511104L);
        }
        else {
            states.addState(8796093022208L);
        }
        if(m_sourceAPI.secondLine != null) {
            states.addState(2199023255552L);
        }
        else {
            states.addState(1099511627776L);
        }
    }

    protected void onUpdateConfig(N4BoxType boxType)
    {
        N4KanbanSourceHeaderType kanbanSourceHeaderType =
            (N4KanbanSourceHeaderType) boxType;

        // Children receive their sub-configs before the superclass applies this box's own config.
        m_titleView.updateConfig(kanbanSourceHeaderType.get_Title());
        m_actionView.updateConfig(kanbanSourceHeaderType.get_Action());

        super.onUpdateConfig(boxType);
    }
}
