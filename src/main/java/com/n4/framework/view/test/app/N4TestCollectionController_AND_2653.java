/*
 * Shows twenty fixed entries in a list whose grouping can be switched from the item context menu.
 * The controller is its own collection delegate: setup fills m_list, getContent wraps that list in
 * a new CollectionContent with the standard list display modes, and getGroupValueForItem groups
 * entries by the number in their text, in blocks of m_groupDivisor. The context-menu action flips
 * the divisor between 3 and 5 and then rebuilds the list.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.util.N4UIUtilities;

public class N4TestCollectionController_AND_2653 extends ContentViewController implements CollectionContentDelegate<SingleLineTemplateValue>
{
    private static final long serialVersionUID = -8462581131592027861L;

    private DataList<SingleLineTemplateValue> m_list = new DataList<SingleLineTemplateValue>();

    /** Constructor */
    N4TestCollectionController_AND_2653()
    {
        super();
    }
    
    // -----------------------------------------------------------------------------------------------------------------
    // #refreshList
    // -----------------------------------------------------------------------------------------------------------------
    
    private int m_groupDivisor = 3;
    
    /**
     * Clearing first keeps repeated calls from setup and from the refresh action at exactly twenty
     * entries, "1 Entry" to "20 Entry".
     */
    private void refreshList()
    {
        m_list.clear();
        for (int i = 0; i < 20; i++) {
            String name = Integer.toString(i + 1) + " Entry";
            m_list.push(new SingleLineTemplateValue(name));
        }
    }
    
    // -----------------------------------------------------------------------------------------------------------------
    // From ContentViewController
    // -----------------------------------------------------------------------------------------------------------------
    
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab)
    {
        // A new content is created on each call, but each one shows the same m_list and uses this
        // controller as its delegate.
        CollectionContent content = new CollectionContent<SingleLineTemplateValue>();
        content.setCollection(m_list);
        content.delegate = this;
        content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        
        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        refreshList();
        return Promise.when(null);
    }
    
    // -----------------------------------------------------------------------------------------------------------------
    // From CollectionContentDelegate
    // -----------------------------------------------------------------------------------------------------------------
    
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<SingleLineTemplateValue> content, SingleLineTemplateValue defaultData)
    {
        return Promise.when(null);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<SingleLineTemplateValue> content, SingleLineTemplateValue itemData)
    {
        ActionItem refresh = new ActionItem();
        refresh.icon = "retry";
        refresh.title = "refreshItems";
        refresh.onTriggered.add((triggerInfo) -> {
            // Toggles the block size between 3 and 5 before the list is rebuilt.
            m_groupDivisor = 3 == m_groupDivisor ? 5 : 3;
            refreshList();
        });
        return new ActionItem[] {
            refresh
        };
    }
    
    @Override
    public String getGroupValueForItem(CollectionContent<SingleLineTemplateValue> content, SingleLineTemplateValue item)
    {
        String primaryInfo = item.getPrimaryInfo();
        // Parses the leading number before the first space, which every name built by refreshList
        // has; a text without a space would make substring throw.
        int i = Integer.parseInt(primaryInfo.substring(0, primaryInfo.indexOf(" ")));

        // Entry numbers start at 1, so subtracting 1 makes the first block start at entry 1: with
        // divisor 3, "7 Entry" gives (6/3)+1 = 3, and with divisor 5 it gives (6/5)+1 = 2.
        return Integer.toString( ((i -1)/m_groupDivisor) + 1);
    }

    @Override
    public String getGroupLabel(CollectionContent<SingleLineTemplateValue> content, Object groupValue)
    {
        // groupValue is the string returned by getGroupValueForItem, so "3" becomes "Group 3".
        return "Group " + ((String)groupValue);
    }

    @Override
    public boolean shouldPerformCustomGrouping(CollectionContent<SingleLineTemplateValue> content)
    {
        return true;
    }
}
