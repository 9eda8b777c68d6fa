/*
 * Shows single- and multi-selection toolbox pickers in each display mode over one shared list of
 * test items. setup builds the item list from four N4TestItemData calls and copies it into
 * m_optionList. getContent then calls createToolboxSelection eight times, so setup must run first
 * or each selection gets null options. The eight selections are split across Single and Multi tabs
 * of a component switcher, placed in a large toolbox in the footer area, while the returned
 * DetailContent itself is empty. All selections share the same delegate logic and differ only in
 * display mode and template, both chosen from the type code.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcher;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcherDisplayMode;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxSize;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.toolbox.SelectionComponent;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxMultiSelection;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSelection;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.ArrayList;

public class N4TestToolboxSelectionController extends ContentViewController
{
	public N4TestToolboxSelectionController()
	{
		title = "Toolbox Selection";
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Test data is built in four steps: each call's result is reassigned and fed to the next
		// addTestData call.
		DataList<N4TestItemData> dataList = N4TestItemData.createTestData(1, 14);
		dataList = N4TestItemData.addTestData(dataList, 100, 27);
		dataList = N4TestItemData.addTestData(dataList, 200, 62);
		dataList = N4TestItemData.addTestData(dataList, 300, 12);
		
		// A fresh ArrayList copy is made on every setup, and all eight selections later share this
		// one instance as their options.
		m_optionList = new ArrayList<>();

		for (N4TestItemData data : dataList)
		{
			m_optionList.add(data);
		}

		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// Single

		SelectionComponent singleComponent = new SelectionComponent();
		// Four single selections, one per display mode; the titles only label them.
		singleComponent.selections = new ToolboxSelection[] {
			createToolboxSelection(false, TYPE_CARDS, "Cards-Single"),
			createToolboxSelection(false, TYPE_TILES, "Tiles-Single"),
			createToolboxSelection(false, TYPE_ICONS, "Icons-Single"),
			createToolboxSelection(false, TYPE_BUTTONS, "Buttons-Single") };

		// Multi

		SelectionComponent multiComponent = new SelectionComponent();
		multiComponent.selections = new ToolboxSelection[] {
			createToolboxSelection(true, TYPE_CARDS, "Cards-Multi"),
			createToolboxSelection(true, TYPE_TILES, "Tiles-Multi"),
			createToolboxSelection(true, TYPE_ICONS, "Icons-Multi"),
			createToolboxSelection(true, TYPE_BUTTONS, "Buttons-Multi") };

		ComponentSwitcherTab singleTab = new ComponentSwitcherTab();
		singleTab.label = "Single";
		singleTab.content = singleComponent;

		ComponentSwitcherTab multiTab = new ComponentSwitcherTab();
		multiTab.label = "Multi";
		multiTab.content = multiComponent;

		ComponentSwitcherTab[] componentSwitcherTabs = new ComponentSwitcherTab[] { singleTab, multiTab };
		ComponentSwitcher componentSwitcher = new ComponentSwitcher(componentSwitcherTabs, singleTab);
		componentSwitcher.displayMode = ComponentSwitcherDisplayMode.LABEL_ONLY;

		Toolbox toolbox = new Toolbox();
		toolbox.size = ToolboxSize.LARGE;
		toolbox.content = componentSwitcher;

		// The toolbox is placed in the footer area as a side effect of getContent, so each call
		// installs a new toolbox; the returned DetailContent carries no sections.
		getFooterArea().setToolbox(toolbox);

		return new DetailContent();
	}

	@Override
	public ApplingController getApplingController()
	{
		// This view has no appling: the controller is null and shouldShowAppling is false.
		return null;
	}

	@Override
	public boolean shouldShowAppling()
	{
		return false;
	}

	/**
	 * Builds one selection: isMulti picks the multi or single class, type picks the display mode
	 * and the template, and options always point at m_optionList.
	 */
	public ToolboxSelection<N4TestItemData, N4TestItemData> createToolboxSelection(boolean isMulti, final int type, String title)
	{
		ToolboxSelection<N4TestItemData, N4TestItemData> selection = null;

		if (isMulti)
		{
			selection = new ToolboxMultiSelection<>();
		}
		else
		{
			selection = new ToolboxSingleSelection<>();
		}

		selection.title = title;

		selection.options = m_optionList;

		// Display Mode

		switch (type)
		{
			// A type other than the four constants matches no case and leaves displayMode as the
			// new selection had it.
			case TYPE_CARDS:
				selection.displayMode = new SelectionDisplayModeCards();
				break;
			case TYPE_TILES:
				selection.displayMode = new SelectionDisplayModeTiles();
				break;
			case TYPE_ICONS:
				selection.displayMode = new SelectionDisplayModeIcons();
				break;
			case TYPE_BUTTONS:
				selection.displayMode = new SelectionDisplayModeButtons();
				break;
		}

		// Selection Delegate

		selection.delegate = new ToolboxSelectionDelegate<N4TestItemData, N4TestItemData>()
		{
			@Override
			public TemplateConfig<N4TestItemData> getTemplateConfigForOption(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData option)
			{
				// Cards use the card template, all other modes the list template
				if (type == TYPE_CARDS)
				{
					return new TemplateConfig<>("N4TestItemData.card");
				}

				return new TemplateConfig<>("N4TestItemData.list");
			}

			@Override
			public ComplexLabel getLabelForOption(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData option)
			{
				ComplexLabel label = new ComplexLabel();
				// The label carries only the item name as primary info.
				label.primaryInfo = option.getName();
				return label;
			}

			@Override
			public String getGroupValueForItem(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData item)
			{
				// Groups are keyed by the item's group string, so getGroupLabel can cast the group
				// value straight back to String and use it as the label.
				return item.getGroupOrDefaultGroupValue();
			}

			@Override
			public String getGroupLabel(ToolboxSelection<N4TestItemData, N4TestItemData> selection, Object groupValue)
			{
				return (String)groupValue;
			}

			@Override
			public String getIconForOption(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData option)
			{
				return option.getIcon();
			}

			@Override
			public Object getImageForOption(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData option)
			{
				return option.getImage();
			}

			@Override
			public String getButtonLabelForOption(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData option)
			{
				return option.getName();
			}

			@Override
			public ActionItem[] getContextMenu(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData item)
			{
				// Every item gets the same one-entry context menu: a destructive action with the
				// delete icon and no title.
				ActionItem action = new ActionItem();
				action.icon = "delete";
				action.destructive = true;

				return new ActionItem[] { action };
			}

			@Override
			public Promise<N4TestItemData, ?> convertToValue(ToolboxSelection<N4TestItemData, N4TestItemData> selection, N4TestItemData option)
			{
				// Selecting an option yields the option itself, already resolved, so the value and
				// option types are the same.
				return Promise.when(option);
			}

			@Override
			public boolean shouldPerformCustomGrouping(ToolboxSelection<N4TestItemData, N4TestItemData> selection)
			{
				return true;
			}
		};

		return selection;
	}

	/**
	 * Type codes passed to createToolboxSelection; each one picks both the display mode and the
	 * template.
	 */
	private static final int TYPE_CARDS = 1;
	private static final int TYPE_TILES = 2;
	private static final int TYPE_ICONS = 3;
	private static final int TYPE_BUTTONS = 4;

	private ArrayList<N4TestItemData> m_optionList;

	private static final long serialVersionUID = 7043977579500931217L;
}
