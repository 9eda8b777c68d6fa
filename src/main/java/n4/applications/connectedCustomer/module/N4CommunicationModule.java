/*
 * Builds the communication module's menu. It has an "Incoming" section, and a channels section
 * whose entries come from an asynchronous fetch of all sites plus fixed SMS and Email channels,
 * followed by a settings item. The module is its own dynamic-group delegate and turns each fetched
 * N4ChannelMenuEntry into a menu item. That item opens the channel workflow for the entry's
 * location. The site fetch starts as soon as the module is constructed.
 */
package n4.applications.connectedCustomer.module;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.query.SiteAllSitesScope;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroupDelegate;
import com.n4.framework.ui_api.app.menu.itemgroups.MenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.connectedCustomer.action.communication.N4AllIncomingAction;
import n4.applications.connectedCustomer.action.communication.N4ChannelAction;
import n4.applications.connectedCustomer.action.communication.N4SettingsAction;
import n4.applications.connectedCustomer.communication.N4ChannelMenuEntry;

public class N4CommunicationModule extends N4ConnectedCustomerModule implements DynamicMenuItemGroupDelegate<N4ChannelMenuEntry> {
	
	/**
	 * Expands to "n4.applications.ConnectedCustomer.modules.communication", the resource prefix
	 * handed to the base module.
	 */
	private static final String MODULE_COMMUNICATION_PREFIX = RESOURCE_PREFIX + "communication";
	private static final String ICON_NAME = "communications";
	private static final String COMMUNICATION_MODULE_NAME = "communication";

	public N4CommunicationModule() {
		// Registers the module's workflows in two groups: incoming and channel first, then
		// settings alone.
		super(MODULE_COMMUNICATION_PREFIX, ICON_NAME);
		
		// Module actions & settings
		initWorkflows(Arrays.asList(Arrays.asList(N4AllIncomingAction.ACTION_WORKFLOW_DEFAULT, N4ChannelAction.ACTION_WORKFLOW_DEFAULT), 
				Collections.singletonList(N4SettingsAction.ACTION_WORKFLOW_DEFAULT)));

		// 1st section - only "Incoming" option
		MenuSection incomingSection = new MenuSection();
		// The first section holds one static item built from the incoming workflow declaration.
		StaticMenuItemGroup itemGroup = new StaticMenuItemGroup();
		itemGroup.items = Arrays.<MenuItemBase>asList(
				createMenuItemFromWorkflowDeclaration(N4AllIncomingAction.ACTION_WORKFLOW_DEFAULT));
		incomingSection.itemGroups = Arrays.<StaticMenuItemGroup>asList(itemGroup);

		// 2nd section
		MenuSection channelsSection = new MenuSection();
		// The channels section reuses the channel workflow's title as its heading.
		channelsSection.title = N4ChannelAction.ACTION_WORKFLOW_DEFAULT.title;
		
		// Dynamic menu items for channel
		DynamicMenuItemGroup<N4ChannelMenuEntry> channels = new DynamicMenuItemGroup<N4ChannelMenuEntry>();
		// fetchSites() runs here, during construction, and the scope fills from its promise once
		// all site pages are in.
		channels.scope = InMemoryScope.createWithPromiseOfList(fetchSites());
		
		// With this module as delegate, getMenuItemForObject builds the item for every entry the
		// scope yields.
		channels.delegate = this;

		StaticMenuItemGroup staticSettings = new StaticMenuItemGroup();
	
		//Settings
		staticSettings.items = Arrays.<MenuItemBase>asList(
				createMenuItemFromWorkflowDeclaration(N4SettingsAction.ACTION_WORKFLOW_DEFAULT));
		
		// Channel entries are listed before the static settings item within the same section.
		channelsSection.itemGroups = Arrays.<MenuItemGroup>asList(channels, staticSettings);

		// Menu order is the incoming section first, then the channels section.
		menu = new MenuSectionBase[] {incomingSection, channelsSection};
	}

	/**
	 * Collects every site in pages and resolves one list with an entry per site, followed by SMS
	 * and Email. The returned promise is resolved only from inside the success handler.
	 */
	private static Promise<List<N4ChannelMenuEntry>, Void> fetchSites() {
		final PromiseHolder<List<N4ChannelMenuEntry>, Void> promise = new PromiseHolder<List<N4ChannelMenuEntry>, Void>();

		// Pages through all sites, then adds the fixed SMS and Email channels
		Promise.SuccessHandler<DataSource.FetchResult<Site>> s = new Promise.SuccessHandler<DataSource.FetchResult<Site>>() {
			@Override
			public Object success(DataSource.FetchResult<Site> result) {
				// result.to is the last index fetched so far. Example: with 250 sites and pages of
				// 100, the fetches reach to = 99, then 199, then 249; 250 < 250 fails, so the else
				// branch runs.
				if (result.to + 1 < result.source.getNumberOfItems()) {
					// Passes this same handler again, so each page re-enters success() until the
					// last index is reached.
					result.source.fetchRange(result.to + 1, 100L).then(this, Promise.emptyFailureHandler());
				} else {
					// Reads the whole range from the data source that accumulated the pages, from
					// index 0 to count - 1.
					List<Site> data = result.source.getRange(0, result.source.getNumberOfItems() - 1);
					List<N4ChannelMenuEntry> channels;
					if (data != null) {
						// Room for two more entries is reserved for the SMS and Email channels
						// added below.
						channels = new ArrayList<>(data.size() + 2);
						for (Site site : data) {
							channels.add(new N4ChannelMenuEntry(site));
						}
					} else {
						// When the range is null, the result holds only the two fixed channels.
						channels = new ArrayList<>(2);
					}
					
					channels.add(new N4ChannelMenuEntry("SMS", "SMS channel", "phone"));
					channels.add(new N4ChannelMenuEntry("Email", "Email channel", "email"));

					promise.resolve(channels);
				}
				return null;
			}
		};

		SiteAllSitesScope scope = new SiteAllSitesScope();
		DataSource<Site> src = scope.createDataSource();
		// Starts paging at index 0 with the same 100L argument the handler uses for later pages.
		src.fetchRange(0, 100L).then(s, Promise.emptyFailureHandler());
		return promise.promise;
	}

	@Override
	public String getObjectIDForWorkflow(DynamicMenuItemGroup<N4ChannelMenuEntry> group, Workflow workflow) {
		return null;
	}

	@Override
	public MenuItemBase getMenuItemForObject(DynamicMenuItemGroup<N4ChannelMenuEntry> group, N4ChannelMenuEntry aEntry) {
		DoubleLineTemplateValueWithIcon v = aEntry.getTemplateValue();
		TextMenuItem item = new TextMenuItem();
		item.icon = v.getIconIdentifier();
		item.label = v.getPrimaryInfo();
		item.targetWorkflow = new Workflow(N4ChannelAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, aEntry.getMCLocation());
		// The target module is named by this class's fully qualified name.
		item.targetModule = this.getClass().getName();
		
		return item;
	}

}
