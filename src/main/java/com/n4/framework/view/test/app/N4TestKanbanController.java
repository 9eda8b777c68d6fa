/*
 * Configures a Kanban demo screen with no appling. The constructor sets the title, an "Add Slot"
 * call to action, fixed header and footer texts, and a sidebar that combines a source column of
 * generated test items with a navigator of three menu sections. getSlots builds eight columns,
 * each with its own generated items, four actions that print their title, and a footer.
 * createCollectionContent, createMenuSection and createMenuSectionGroup supply the generated
 * content, and setup has no asynchronous work and resolves at once.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanNavigator;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSidebar;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlotFooterArea;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSource;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSourceFooterArea;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.footer.FooterSize;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;

import java.util.Arrays;

public class N4TestKanbanController extends KanbanViewController
{
	private static final long serialVersionUID = -2142785644701481020L;

	@Override
	public ApplingController getApplingController()
	{
		// No appling controller exists here; shouldShowAppling below returns false to match.
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		return false;
	}

	@SuppressWarnings("deprecation")
	public N4TestKanbanController()
	{
		this.title = "Kanban";
		this.hasCallToAction = true;
		this.callToAction = "Add Slot";
		this.callToActionIcon = "plus";

		final Header header = new Header();
		header.size = HeaderSize.FLEXIBLE;
		final SingleLineTemplateValue headerValue = new SingleLineTemplateValue();
		headerValue.setPrimaryInfo("KanbanContentHeader");
		// The header text is bound as a constant, so it stays fixed after construction; the footer
		// below is built the same way.
		header.value = Bindings.bindConstant(headerValue);
		this.getHeaderArea().setHeader(header);

		final Footer footer = new Footer();
		footer.size = FooterSize.FLEXIBLE;
		final SingleLineTemplateValue footerValue = new SingleLineTemplateValue();
		footerValue.setPrimaryInfo("KanbanContentFooter");
		footer.value = Bindings.bindConstant(footerValue);
		this.getFooterArea().setFooter(footer);

		final ActionItem action1 = new ActionItem();
		action1.title = "Action 1";
		action1.icon = "bell";
		action1.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(final ActionItem task_)
			{
				// Reads the title when the action fires, not when the handler is added, so it
				// prints the action's title at that moment; the other handlers here and in
				// getSlots behave the same way.
				System.out.println("Action: " + action1.title);
			}
		});
		final ActionItem action2 = new ActionItem();
		action2.title = "Action 2";
		action2.icon = "alarm";
		action2.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(final ActionItem task_)
			{
				System.out.println("Action: " + action2.title);
			}
		});
		final ActionItem action3 = new ActionItem();
		action3.title = "Action 3";
		action3.icon = "calendar";
		action3.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(final ActionItem task_)
			{
				System.out.println("Action: " + action3.title);
			}
		});

		//-- Source -------------------------------------------------------------------------------------
		final KanbanSource source = new KanbanSource();
		source.title = "Unscheduled";
		source.icon = "calendar";
		source.secondLine = "Sprint 31, Sprint 37";
		source.menu = new ActionItem[] { action1 };
		// Page 10 generates 10 * 10 + 10 = 110 items starting at identifier 1000, so the source
		// holds items 1000 to 1109, grouped by default as 1000-1099 and 1100-1199.
		source.collection = this.createCollectionContent(10);
		final KanbanSourceFooterArea sourceFooterArea = new KanbanSourceFooterArea();
		sourceFooterArea.text = new StructuredText("Source Footer");
		source.footerArea = sourceFooterArea;

		//-- Nagivator ----------------------------------------------------------------------------------
		final KanbanNavigator nagivator = new KanbanNavigator();
		nagivator.title = "Navigator";
		// Each of the three sections holds three groups with 3, 5 and 2 items, built by
		// createMenuSection.
		nagivator.navigatorSectionGroup = new MenuSection[] { this.createMenuSection(1), this.createMenuSection(2),
				this.createMenuSection(3) };

		//-- Sidebar ------------------------------------------------------------------------------------
		final KanbanSidebar sidebar = new KanbanSidebar();
		sidebar.source = source;
		sidebar.navigator = nagivator;
		this.sidebar = sidebar;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// There is nothing to load, so the returned promise is already resolved with null.
		return Promise.when(null);
	}

	@SuppressWarnings("deprecation")
	@Override
	public KanbanSlot[] getSlots()
	{
		// Slot i uses page i: column 1 gets items 0 to 9, and column 8 gets 7 * 10 + 10 = 80
		// items, numbered 700 to 779.
		final int count = 8;
		final KanbanSlot[] slots = new KanbanSlot[count];
		// Every call creates new slots, actions and collections, and each pass through the loop
		// makes its own four ActionItems, so no column shares action objects with another.
		for (int i = 0; i < slots.length; i++)
		{
			final ActionItem action1 = new ActionItem();
			action1.title = "Action 1";
			action1.icon = "bell";
			action1.onTriggered.add(new EventDelegateHandler<ActionItem>()
			{
				@Override
				public void onEvent(final ActionItem task_)
				{
					System.out.println("Action: " + action1.title);
				}
			});
			final ActionItem action2 = new ActionItem();
			action2.title = "Action 2";
			action2.icon = "alarm";
			action2.onTriggered.add(new EventDelegateHandler<ActionItem>()
			{
				@Override
				public void onEvent(final ActionItem task_)
				{
					System.out.println("Action: " + action2.title);
				}
			});
			final ActionItem action3 = new ActionItem();
			action3.title = "Action 3";
			action3.icon = "calendar";
			action3.onTriggered.add(new EventDelegateHandler<ActionItem>()
			{
				@Override
				public void onEvent(final ActionItem task_)
				{
					System.out.println("Action: " + action3.title);
				}
			});
			final ActionItem action4 = new ActionItem();
			action4.title = "Action 4";
			action4.icon = "coffee";
			action4.onTriggered.add(new EventDelegateHandler<ActionItem>()
			{
				@Override
				public void onEvent(final ActionItem task_)
				{
					System.out.println("Action: " + action4.title);
				}
			});

			final KanbanSlot slot = new KanbanSlot();
			slot.collection = this.createCollectionContent(i);
			// Titles and footers count from 1, while the loop index and page number count from 0.
			slot.title = "Column: " + (i + 1);
			slot.pinningAllowed = true;
			slot.menu = new ActionItem[] { action1, action2, action3, action4 };
			final KanbanSlotFooterArea slotFooterArea = new KanbanSlotFooterArea();
			slotFooterArea.text = new StructuredText("Footer from Column: " + (i + 1));
			slot.footerArea = slotFooterArea;
			slots[i] = slot;
		}
		return slots;
	}

	public KanbanCollectionContent createCollectionContent(final int _pageNumber)
	{
		// Page 0 still yields ten items, because KanbanCollectionContent adds ten to the count.
		return new KanbanCollectionContent(_pageNumber);
	}

	@SuppressWarnings("deprecation")
	public MenuSection createMenuSection(final int _sectionNumber)
	{
		final MenuSection section = new MenuSection("Section " + _sectionNumber);
		section.itemGroups = Arrays.asList(this.createMenuSectionGroup(_sectionNumber, 1, 3), this.createMenuSectionGroup(_sectionNumber, 2, 5),
				this.createMenuSectionGroup(_sectionNumber, 3, 2));
		return section;
	}

	@SuppressWarnings("deprecation")
	public StaticMenuItemGroup createMenuSectionGroup(final int _sectionNumber, final int _groupNumber, final int _objectCount)
	{
		final StaticMenuItemGroup group = new StaticMenuItemGroup();
		final MenuItemBase[] items = new MenuItemBase[_objectCount];
		for (int i = 0; i < _objectCount; i++)
		{
			final TextMenuItem item = new TextMenuItem();
			// The label uses only the section and group numbers, so every item in a group carries
			// the same text; for example, section 2, group 3 yields two items labelled "Item 2-3".
			item.label = "Item " + _sectionNumber + "-" + _groupNumber;
			items[i] = item;
		}
		group.items = Arrays.asList(items);
		return group;
	}

	private static final class KanbanCollectionContent extends N4TestCollectionContent
	{
		public KanbanCollectionContent(final int _pageNumber)
		{
			// Page n covers identifiers starting at n * 100, with n * 10 + 10 items; for example,
			// page 3 gives 40 items numbered 300 to 339.
			super(N4TestItemData.createTestData(_pageNumber * 100, _pageNumber * 10 + 10));
		}
	}
}
