/*
 * Builds the customer module. It registers its workflow declarations in four groups and assembles
 * a fixed menu section: all customers, four list filters, and settings last. It adds a collapsible
 * section listing contact-list smart lists, which are loaded asynchronously. The module is the
 * delegate of that dynamic group: it turns each list into a menu item and supplies a create action
 * with a name popup. On confirm, the popup saves a new user list, opens it, and swaps the group's
 * scope so the section fetches the lists again.
 */
package n4.applications.enforePOS.module;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroupDelegate;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.desktop.N4ScreenView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.action.customer.N4ActiveAction;
import n4.applications.enforePOS.action.customer.N4AllCustomerAction;
import n4.applications.enforePOS.action.customer.N4CustomListAction;
import n4.applications.enforePOS.action.customer.N4CustomerSettingsAction;
import n4.applications.enforePOS.action.customer.N4ImportantAction;
import n4.applications.enforePOS.action.customer.N4InactiveAction;
import n4.applications.enforePOS.action.customer.N4ReturningAction;
import n4.applications.enforePOS.customer.N4CustomListMenuEntry;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4CustomerModule extends N4EnforePOSModule implements DynamicMenuItemGroupDelegate<N4CustomListMenuEntry> {
	private static final String RESOURCE_MODULE_NAME = "customer";
	public static final String MODULE_RESOURCE_PREFIX = "n4.applications.enforePOS.modules." + RESOURCE_MODULE_NAME;
	private static final String ICON_NAME = "customer";

	/**
	 * Kept as a field so the popup's confirm callback can replace its scope after a new list is
	 * created.
	 */
	private DynamicMenuItemGroup<N4CustomListMenuEntry> m_customListSub;

	public N4CustomerModule() {
		// The title resource key resolves to "module_customer".
		super(MODULE_RESOURCE_PREFIX, RESOURCE_MODULE_NAME, "module_" + RESOURCE_MODULE_NAME);

		//initialize workflow declarations
		initWorkflows(Arrays.asList(
				Collections.singletonList(N4AllCustomerAction.ACTION_WORKFLOW_DEFAULT),
				Arrays.<N4WorkflowDeclaration>asList(
						N4ImportantAction.ACTION_WORKFLOW_DEFAULT,
						N4ActiveAction.ACTION_WORKFLOW_DEFAULT,
						N4ReturningAction.ACTION_WORKFLOW_DEFAULT,
						N4InactiveAction.ACTION_WORKFLOW_DEFAULT
				),
				Collections.singletonList(N4CustomerSettingsAction.ACTION_WORKFLOW_DEFAULT),
				Collections.singletonList(N4CustomListAction.ACTION_WORKFLOW_DEFAULT)
		));

		//prepare main menu hierarchy
		MenuSection customerMenuSection = new MenuSection();

		//all customer item first group
		StaticMenuItemGroup allCustomerGroup = new StaticMenuItemGroup();
		allCustomerGroup.items = Arrays.<MenuItemBase>asList(
				createMenuItemFromWorkflowDeclaration(N4AllCustomerAction.ACTION_WORKFLOW_DEFAULT));

		//list items second group
		StaticMenuItemGroup listGroup = new StaticMenuItemGroup();
		listGroup.items = Arrays.<MenuItemBase>asList(
				createMenuItemFromWorkflowDeclaration(N4ImportantAction.ACTION_WORKFLOW_DEFAULT),
				createMenuItemFromWorkflowDeclaration(N4ActiveAction.ACTION_WORKFLOW_DEFAULT),
				createMenuItemFromWorkflowDeclaration(N4ReturningAction.ACTION_WORKFLOW_DEFAULT),
				createMenuItemFromWorkflowDeclaration(N4InactiveAction.ACTION_WORKFLOW_DEFAULT)
		);

		//settings must always be last item, so group it
		StaticMenuItemGroup settingsGroup = new StaticMenuItemGroup();
		settingsGroup.items = Arrays.<MenuItemBase>asList(
				createMenuItemFromWorkflowDeclaration(N4CustomerSettingsAction.ACTION_WORKFLOW_DEFAULT)
		);

		//add all groups to the customer menu section
		customerMenuSection.itemGroups = Arrays.<StaticMenuItemGroup>asList(allCustomerGroup, listGroup, settingsGroup);

		// The section title comes from the custom-list workflow declaration. That workflow has no
		// static menu item; each dynamic item below targets it instead.
		MenuSection customListMenuSection = new MenuSection();
		customListMenuSection.title = N4CustomListAction.ACTION_WORKFLOW_DEFAULT.title;
		customListMenuSection.collapsible = true;

		//because custom list could be added and removed, this section is constructed dynamically
		m_customListSub = new DynamicMenuItemGroup<>();
		// Fetching starts here, during construction; the group fills in once the promise resolves.
		m_customListSub.scope = InMemoryScope.createWithPromiseOfList(fetchCustomLists());
		m_customListSub.delegate = this;
		m_customListSub.identifier = "workflow_customer_customList";
		customListMenuSection.itemGroups = Collections.singletonList(m_customListSub);

		// Order of sections: the fixed customer section, then the custom lists.
		menu = new MenuSectionBase[] {
				customerMenuSection,
				customListMenuSection
		};
	}

	/**
	 * Queries all smart lists with the CONTACT_LIST purpose, fetches every item and wraps each
	 * non-null one in a menu entry. For example, 3 items with one null yield 2 entries. Failures
	 * go to the empty failure handler.
	 */
	private static Promise<List<N4CustomListMenuEntry>, ?> fetchCustomLists() {
		SmartListAllSmartListsScope cl = new SmartListAllSmartListsScope();
		cl.conditionsPurpose = SmartListPurpose.CONTACT_LIST;

		return cl.createDataSource().fetchAll().then(dataSource -> {
            List<N4CustomListMenuEntry> customLists = new ArrayList<>();
            long numberOfItems = dataSource.getNumberOfItems();
            // A long index is used because the data source reports its size as a long.
            for (long i=0; i < numberOfItems; i++) {
                SmartList smartList = dataSource.get(i);
                if (smartList != null) {
                    customLists.add(new N4CustomListMenuEntry(smartList));
                }
            }

            return customLists;
        }, Promise.emptyFailureHandler());
	}

	@Override
	public MenuItemBase getMenuItemForObject(DynamicMenuItemGroup<N4CustomListMenuEntry> group, N4CustomListMenuEntry value) {
		SingleLineTemplateValueWithIcon templateValue = value.getTemplateValue();
		TextMenuItem item = new TextMenuItem();
		item.icon = "customerlist";
		item.label = templateValue.getPrimaryInfo();
		item.targetWorkflow = new Workflow(N4CustomListAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, value.getSmartList());
		item.targetModule = getClass().getName();
		return item;
	}

	@Override
	public AddItemAction getAddItemAction(DynamicMenuItemGroup<N4CustomListMenuEntry> group) {
		PlainAddItemAction addItemAction = new PlainAddItemAction();
		// CREATE type, with the translated label; the actual editing is provided by
		// getEditorForAddItem.
		addItemAction.type = AddItemActionType.CREATE;
		addItemAction.label = I18N.translate("n4.applications.enforePOS.actions.customer.customList.addAction.label");
		return addItemAction;
	}

	@Override
	public ValueEditor<?, N4CustomListMenuEntry> getEditorForAddItem(DynamicMenuItemGroup<N4CustomListMenuEntry> group, AddItemOption option) {
		// The new list is not persisted here; it exists only in memory until confirm runs the
		// create command.
		final SmartList smartList = new SmartList(null, SmartListPurpose.CONTACT_LIST);
		smartList.setType(SmartListType.USER_LIST);
		final N4CustomListMenuEntry entry = new N4CustomListMenuEntry(smartList);
		PopupFieldEditor popup = new PopupFieldEditor<N4CustomListMenuEntry, N4CustomListMenuEntry>();
		popup.setValue(entry);
		popup.delegate = new EditorDelegate<PopupFieldEditor<N4CustomListMenuEntry, N4CustomListMenuEntry>, N4CustomListMenuEntry>() {
			@Override
			public boolean canConfirm(PopupFieldEditor<N4CustomListMenuEntry, N4CustomListMenuEntry> editor) {
				// Confirm stays disabled while the name is empty; the name is filled through the
				// binding on the name field below.
				return !StringHelper.isEmpty(smartList.getName());
			}

			@Override
			public Promise<N4CustomListMenuEntry, ?> confirm(PopupFieldEditor<N4CustomListMenuEntry, N4CustomListMenuEntry> editor) {
				// Runs the create command, then on success opens the new list's workflow and
				// refreshes the menu scope. It resolves to the same entry that was edited.
				return CommandExecutor.executeCommand(smartList.getCreateSmartListCommand())
						.then(new N4UIPromiseSuccessHandler<>(N4ScreenView.s_screenView,
								value -> {
									// let's open custom list view - new menu item will appear in the custom list section thanks to DynamicMenuItemGroup
									ApplicationContainer.invokeWorkflow(new Workflow(N4CustomListAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, entry.getSmartList()), null);
									//scope with new object has to be created for DynamicMenuItemGroup to be updated correctly
									m_customListSub.scope = InMemoryScope.createWithPromiseOfList(fetchCustomLists());
									return entry;
								}
						), Promise.emptyFailureHandler());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<N4CustomListMenuEntry, N4CustomListMenuEntry> popupEditor) {
				// Cancel discards the unsaved list and resolves immediately with no further work.
				return Promise.when(null);
			}
		};

		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.applications.enforePOS.actions.customer.customList.addAction.field.label");
		// The two-way binding on "smartList.name" writes typed text into the same SmartList that
		// canConfirm checks and confirm saves.
		nameField.binding = Bindings.bidiBind(entry, "smartList.name");
		popup.field = nameField;

		return popup;
	}

	@Override
	public String getObjectIDForWorkflow(DynamicMenuItemGroup<N4CustomListMenuEntry> group, Workflow workflow) {
		// Returns null for every workflow.
		return null;
	}
}
