/*
 * Shows a collection of contacts kept in updatedOn-descending order and lets the user reorder it
 * by activating items. The constructor builds a one-item list and a scope over it sorted on
 * updatedOn. It also adds an "Add item" primary action that creates a time-stamped contact,
 * inserts it at its sorted position and enqueues a created notification. getContent hands that
 * scope to a collection content with this controller as delegate. Activating an item re-stamps it
 * with the current time and moves it to its new sorted position.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcherQueue;
import com.n4.framework.util.SortHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

class N4TestSortCollectionController_META_8432 extends ContentViewController implements CollectionContentDelegate<IndividualContact> {
	
	private static final long serialVersionUID = 140561362321391929L;
	/**
	 * Backing list whose order is kept by SortHelper on every insert; the scope is built over it.
	 */
	private DataList<IndividualContact> m_data;
	private Scope<?> m_scope;

	N4TestSortCollectionController_META_8432() {
		m_data = new DataList<IndividualContact>(createObject());
		// Specify that we want sorting on the property named "updatedOn"
		m_scope = InMemoryScope.createWithDataList(m_data, new String[]{"updatedOn"});
		// Descending order on updatedOn places the most recently stamped contact first.
		m_scope.addSort("updatedOn", SortOrder.DESCENDING);
		
		// Setup primary action to add items to our collection
		PlainPrimaryAction addItemAction = new PlainPrimaryAction();
		addItemAction.label = "Add item";
		addItemAction.icon = "add";
		addItemAction.onTriggered.add(data -> {
			IndividualContact newObject = createObject();
			// Inserts at the position given by the scope's active sort entries instead of
			// appending, so the list stays ordered without a full re-sort.
			SortHelper.addToSorted(m_data, newObject, m_scope.getAllActiveSortEntries());
			// Announces the new contact, with the current time in milliseconds as a Long payload.
			N4MessageDispatcherQueue.getInstance()
					.enqueue(new N4DispatcherMessage("PersistableDataObjectCreatedNotification", newObject, new Long(System.currentTimeMillis())));
		});
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = addItemAction;
		this.actionMenu = actionMenu;
	}
	
	/**
	 * Makes a contact whose name is the ISO string of its creation time and whose updatedOn is
	 * that same instant, so the name and the sort key agree.
	 */
	private static IndividualContact createObject() {
		DateTime now = new DateTime();
		// The name reflects the creation time
		IndividualContact newObject = new IndividualContact(new Name(now.toISOString()));
		newObject.setPropertyValue("updatedOn", now);
		return newObject;
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.success(null);
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		CollectionContent<IndividualContact> result = new CollectionContent<>();
		result.delegate = this;
		result.setCollection(m_scope);
		result.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		return result;
	}

	@Override
	public boolean canActivateItem(CollectionContent<IndividualContact> collectionContent, IndividualContact item) {
		return true;
	}

	@Override
	public void handleItemActivation(CollectionContent<IndividualContact> collectionContent, IndividualContact item) {
		// Removing before re-adding keeps the item from appearing twice and lets addToSorted place
		// it by its new timestamp; with descending order the freshly stamped item sorts ahead of
		// all older ones.
		m_data.deleteByValue(item); // Remove item from our datalist
		DateTime now = new DateTime();
		item.setPropertyValue("updatedOn", now); // Sets the update time used for sorting
		// Renamed to the same instant so the shown name keeps matching the sort key.
		item.setName(new Name(now.toISOString()));
		SortHelper.addToSorted(m_data, item, m_scope.getAllActiveSortEntries());
	}

	@Override
	public TemplateConfig<IndividualContact> getTemplateConfigForItem(CollectionContent<IndividualContact> collection, IndividualContact item, CollectionTemplateUseCase useCase) {
		// Every use case gets a single line showing the contact's full name.
		return new TemplateConfig<IndividualContact>(new SingleLineTemplateValue(item.getName().getFullName()));
	}
}
