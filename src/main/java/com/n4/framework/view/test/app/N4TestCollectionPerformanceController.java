/*
 * Measures how fast a list view updates when its source list is refilled or repeatedly edited. All
 * six menu items route to onEvent. A numeric identifier rebuilds m_dataList with that many test
 * items and prints the fill time. "Replace" starts a chain in which run() swaps out the first item
 * and reposts itself until 101 swaps are done, then prints the total time. The inner content class
 * shows the same m_dataList, colours items by the last character of their name and puts them under
 * one group header; m_count, m_startTime and m_replaceRunning are shared between onEvent and run.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.function.Function;

/**
 * Implements Runnable so the controller itself can be posted to the root view as each replace
 * step.
 */
public class N4TestCollectionPerformanceController extends ContentViewController implements EventDelegateHandler<ActionItem>, Runnable
{

    private static final long serialVersionUID = 3853228837200263259L;

    /**
     * Shared with N4TestCollectionContent through setCollection; onEvent and run only mutate this
     * one instance and never replace it.
     */
    private DataList<N4TestItemData> m_dataList = new DataList<>();
    /**
     * Number of replace steps done in the current chain; zero marks the start of a new
     * measurement.
     */
    private int m_count;
    private long m_startTime;
    private boolean m_useGrouping = true;
    /**
     * True from posting the first step until the 101st step finishes, so a second press does not
     * start a parallel chain.
     */
    private boolean m_replaceRunning;
    public N4TestCollectionPerformanceController()
    {
        super();
        this.title = "Collection Performance";
        
        ActionItem item1 = new ActionItem();
        item1.title = "1";
        item1.icon = "about";
        // onEvent parses the identifier as the item count, so each numeric item must carry a plain
        // decimal integer.
        item1.identifier = "1";
        item1.onTriggered.add(this);
        
        ActionItem item5 = new ActionItem();
        item5.title = "5";
        item5.icon = "about";
        item5.identifier = "5";
        item5.onTriggered.add(this);
        
        ActionItem item6 = new ActionItem();
        item6.title = "10";
        item6.icon = "about";
        item6.identifier = "10";
        item6.onTriggered.add(this);
        
        ActionItem item7 = new ActionItem();
        item7.title = "50";
        item7.icon = "about";
        item7.identifier = "50";
        item7.onTriggered.add(this);
        
        ActionItem item4 = new ActionItem();
        item4.title = "1000";
        item4.icon = "about";
        item4.identifier = "1000";
        item4.onTriggered.add(this);
        
        ActionItem item2 = new ActionItem();
        item2.title = "Replace";
        item2.icon = "about";
        // Checked by name before any parsing; every other identifier is passed to
        // Integer.parseInt.
        item2.identifier = "Replace";
        item2.onTriggered.add(this);
        
        this.menu = new ActionItem[]{item1, item5, item6, item7, item4, item2};
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // Every call creates a new content, but all of them view the same m_dataList.
        return new N4TestCollectionContent();
    }
    
    @Override
    public void onEvent(ActionItem source)
    {
        String identifier = source.identifier;
        if ("Replace".equals(identifier))
        {
            // For example, pressing Replace while the chain is at step 40 sets the counter back to
            // 0. The next run() then restarts the timer, and 101 further steps follow before the
            // time is printed.
            m_count = 0;
            // A chain already rescheduling itself restarts from the reset counter.
            if (!m_replaceRunning)
            {
                m_replaceRunning = true;
                // After this first post, run() keeps the chain going by itself.
                super.impl_getBaseRootView().post(this);
            }
        }
        else
        {
            int count = Integer.parseInt(identifier);
            long t1 = System.currentTimeMillis();
            // The whole batch is built first, then m_dataList is cleared and refilled item by
            // item. The printed time therefore covers both generation and refill, for example of
            // 1000 items on "1000".
            DataList<N4TestItemData> dataList = N4TestItemData.createTestData(1, count);
            m_dataList.clear();
            for (N4TestItemData n4TestItemData : dataList)
            {
                m_dataList.push(n4TestItemData);
            }
            long t2 = System.currentTimeMillis();
            // Difference of two currentTimeMillis readings, so the value is in milliseconds.
            System.out.println("FILL: " + String.valueOf(t2 - t1));
        }
    }
    
    // Replaces the first item 101 times, rescheduling itself, and then prints the elapsed time
    @Override
    public void run()
    {
        // The timer starts on the first step of a chain, including a chain restarted by a reset
        // counter.
        if (m_count == 0)
        {
            m_startTime = System.nanoTime();
        }
        // On an empty list the first step only inserts, so from then on the list holds at least
        // one item.
        if (m_dataList.length > 0)
        {
            m_dataList.delete(0);
        }
        // The argument grows with each step, from 10000 on the first step to 10100 on the 101st.
        m_dataList.insertAt(0, N4TestItemData.createTestData(10000+m_count));
        m_count++;
        // m_count is raised after each step, so it reads exactly 101 after the 101st replacement.
        if (m_count == 101)
        {
            long t2 = System.nanoTime();
            m_replaceRunning = false;
            // Nanoseconds divided by 1000000 give whole milliseconds for all 101 steps, including
            // the delays between them.
            System.out.println("REPLACE: " + String.valueOf((t2 - m_startTime)/1000000));
        }
        else
        {
            // Schedules the next step on the root view with a delay of 3 instead of looping in
            // place.
            super.impl_getBaseRootView().postDelayed(this, 3);
        }
    }

    /**
     * Inner, non-static class, so it reads m_dataList and m_useGrouping of the enclosing
     * controller.
     */
    public class N4TestCollectionContent extends CollectionContent<N4TestItemData>
    {

        public N4TestCollectionContent()
        {
            // Binds the outer list directly, so the view shows the pushes, deletes and inserts the
            // controller makes.
            this.setCollection(m_dataList);
            CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
            
            CollectionDisplayModeList list = new CollectionDisplayModeList<>();
            
            list.itemSize = ItemSize3.S;
            list.addAnchorPosition = AddAnchorPosition.TOP;
            list.identifier = "List";
            list.emptyCollectionText = "Empty Source";
            // Names ending in "8", such as one ending in "18", get a purple highlight; all others
            // get NONE.
            list.highlightProvider = (Function<N4TestItemData, HighlightColor>) (e) -> {
                if (e.getName().endsWith("8"))
                {
                    return HighlightColor.PURPLE;
                }
                return HighlightColor.NONE;
            };
            // Both checks test the final character, so a name matches at most one: "5" gives
            // GREEN, "1" gives RED, anything else gives NONE.
            list.statusLevelProvider = (Function<N4TestItemData, StatusLevel>) (e) -> {
                if (e.getName().endsWith("5"))
                {
                    return StatusLevel.GREEN;
                }
                if (e.getName().endsWith("1"))
                {
                    return StatusLevel.RED;
                }
                return StatusLevel.NONE;
            };
            // Fixed footer text through a constant binding, so it does not change with the data.
            TextInlineFooter listFooter = new TextInlineFooter(Bindings.bindConstant(new StructuredText("Source Collection")));
            list.footer = listFooter;
            displayModes[0] = list;
            this.displayModes = displayModes;
            this.delegate = new CollectionContentDelegate<N4TestItemData>(){

                @Override
                public void handleItemActivation(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    // Nothing to do
                }
    
                @Override
                public ComplexLabel getLabelForItem(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    ComplexLabel label = new ComplexLabel();
                    label.primaryInfo = entry.getName();
                    return label;
                }
    
                @Override
                public Object getImageForItem(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    return entry.getImage();
                }
    
                @Override
                public boolean canActivateItem(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    // Returning false for every item makes activation unavailable, and
                    // handleItemActivation is empty.
                    return false;
                }
    
                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForItem(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry, CollectionTemplateUseCase collectionTemplateUseCase)
                {
                    // Every item uses the same template, whatever the use case.
                    return new TemplateConfig<>("N4TestItemData.list");
                }
    
                @Override
                public ActionItem[] getContextMenu(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    return null;
                }
    
                @Override
                public Object getImagesForCompoundItem(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    return null;
                }

                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<N4TestItemData> content, N4TestItemData editorValue)
                {
                    // Resolves at once without adding anything to m_dataList.
                    return Promise.when(null);
                }

                @Override
                public boolean shouldPerformCustomGrouping(CollectionContent<N4TestItemData> collectionContent)
                {
                    // Grouping follows the controller's flag, which starts as true.
                    return m_useGrouping;
                }

                @Override
                public String getGroupLabel(CollectionContent<N4TestItemData> collectionContent, Object group)
                {
                    return group.toString();
                }

                @Override
                public String getGroupIcon(CollectionContent<N4TestItemData> collectionContent, Object group)
                {
                    return null;
                }

                @Override
                public String getGroupValueForItem(CollectionContent<N4TestItemData> collectionContent, N4TestItemData entry)
                {
                    // Every item reports the same group value, so grouping yields a single group
                    // for the whole list; getGroupLabel turns that group into text with toString.
                    return "TEST GROUP HEADER";
                }

                @Override
                public void handleCustomMoreItemsAction(CollectionContent<N4TestItemData> collectionContent, Object group)
                {
                }
            };
    
        }
    }

}
