/*
 * Configures a three level hierarchical content switcher with itself as delegate and shows the
 * current tab's selection path as one text field. The switcher is given items through
 * getItemsForSelection, which receives the path chosen so far, and draws them with getLabelForItem
 * and getIconForItem. The static m_index counter varies the deepest level's list between requests.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcherDelegate;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;

import java.util.Arrays;
import java.util.List;

public class N4TestHierarchicalContentSwitcherController extends ContentViewController implements HierarchicalContentSwitcherDelegate<String>
{
    /**
     * Static, so shared by every instance and kept for the life of the class; incremented on each
     * request for the third level, it makes every third such request return the short list.
     */
    private static int m_index = 1;
    private static final long serialVersionUID = 3413416007501469272L;

    public N4TestHierarchicalContentSwitcherController()
    {
        title = "HierarchicalContentSwitcher";
    }

    @Override
    public Promise<Void, ?> setup()
    {
        HierarchicalContentSwitcher<String> contentSwitcher = new HierarchicalContentSwitcher<String>();
        contentSwitcher.delegate = this;
        // Three levels, with one empty-list text per level and two texts for missing selections.
        contentSwitcher.numberOfLevels = 3;
        contentSwitcher.noItemsInfoTexts = Arrays.asList("Empty_1", "Empty_2", "Empty_3");
        contentSwitcher.noSelectionInfoTexts = Arrays.asList("Nothing_Selected_1", "Nothing_Selected_2");

        this.contentSwitcherNew = contentSwitcher;

        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {

        // Elements are cast to String below, so the path is expected to hold the String items this
        // delegate returns.
        List<?> selectionPath = tab.getSelectionPath();

        DetailContent content = new DetailContent();
        OutputSection section = new OutputSection();
        OutputFieldSet fieldset = new OutputFieldSet();
        fieldset.numberOfColumns = 1;
        TextOutputField field = new TextOutputField();
        field.label = "Selection";
        String value = null;
        // Example: a path of AAA then bbbbbb shows "AAA, bbbbbb"; an empty path shows "nothing
        // selected".
        if (selectionPath.size() == 0)
        {
            value = "nothing selected";
        }
        else
        {
            value = (String) selectionPath.get(0);
            for (int i = 1; i < selectionPath.size(); i++)
            {
                value += ", " + (String) selectionPath.get(i);
            }
        }
        field.binding = Bindings.bindConstant(value);
        fieldset.addField(field);
        section.addFieldSet(fieldset);
        content.addSection(section);
        return content;
    }

    @Override
    public Object getItemsForSelection(HierarchicalContentSwitcher<String> contentSwitcher, List<String> selectionPath)
    {
        String[] items = null;
        // Path length picks the level: an empty path gives the nine upper case items, one entry
        // gives the nine lower case items, and any longer path gives the numeric items.
        if (selectionPath.size() == 0)
        {
            items = new String[] { "AAA", "BBBBBB", "CCCCCCCCC", "DDDDDDDDDDDDD", "EEE", "FFF", "GGG", "HHH", "III", };
        }
        else if (selectionPath.size() == 1)
        {
                items = new String[] { "aaaaaa", "bbbbbb", "cccccc", "dddddd", "eeeeee", "ffffff", "gggggg", "hhhhhh", "iiiiii", };
        }
        else
        {
            // m_index starts at 1, so deep requests 1 and 2 get the nine long entries, request 3
            // (3 % 3 == 0) the three short ones, then the cycle repeats.
            if (m_index % 3 > 0)
            {
                items = new String[] { "111111111", "222222222222222222", "333333333", "444444444", "555555555555555555555555555", "666666666",
                        "777777777", "8888888888888888", "999999999", };
            }
            else
            {
                items = new String[] { "1111", "222", "3333",  };
            }
            m_index++;
        }
        // Arrays.asList returns a fixed size list backed by the array.
        return Arrays.asList(items);
    }

    @Override
    public String getIconForItem(HierarchicalContentSwitcher<String> contentSwitcher, String item)
    {
        // Every item at every level gets the same icon, and its label is the item string itself.
        return "favorites";
    }

    @Override
    public String getLabelForItem(HierarchicalContentSwitcher<String> contentSwitcher, String item)
    {
        return item;
    }

    /**
     * This page shows no appling.
     */
    @Override
    public ApplingController getApplingController()
    {
        return null;
    }

    @Override
    public boolean shouldShowAppling()
    {
        return false;
    }
}
