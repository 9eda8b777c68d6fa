/*
 * Shows a multi-selection list of sellable resources and services, lets the user narrow it with a
 * search term and filters, and starts a bulk change for either the picked items or everything the
 * current filters match. SearchFilterEntry holds the filter state, and m_scopeChangeConsumer
 * rebuilds the list's scope from it after every filter edit. The footer buttons call
 * handleSelectedOrScope. That method first clears out any pending bulk-change command queue, then
 * ends selection mode and reads the selection from m_editModePromise. It then runs the guided
 * flow, and on success pops this screen or on failure restarts selection mode.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.commandqueues.query.CommandQueueAllCommandQueuesScope;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

/**
 * Start screen to select the items for a bulk change
 */
public class N4ResourceBulkCollectionViewController extends ContentViewController implements CollectionContentDelegate<SearchResultObject>, CollectionEditModeDelegate<CollectionContent<SearchResultObject>, SearchResultObject>
{
	private static final long serialVersionUID = 6405165520672827869L;

	/**
	 * One template config is shared by every row; getTemplateConfigForItem returns it whatever the
	 * item or use case.
	 */
	private static final TemplateConfig<SearchResultObject> TEMPLATE_CONFIG = new TemplateConfig<>("SalesItem");
	private CollectionContent<SearchResultObject> m_content;
	/**
	 * Pending result of the current multi-selection edit mode; it is replaced each time selection
	 * mode is restarted after a failed or declined bulk run.
	 */
	private Promise<EditModeResult<SearchResultObject>, Void> m_editModePromise;
	private SearchFilterEntry m_searchEntry = new SearchFilterEntry();
	/**
	 * Created in the constructor so the selection listener in getContent and the footer toolbar
	 * share the same instance.
	 */
	private TextButtonAction m_executeSelectedButton;
	/**
	 * Assigned in getContent; it stays null until then, and its argument is ignored.
	 */
	private Consumer<Void> m_scopeChangeConsumer;

	public N4ResourceBulkCollectionViewController()
	{
		super();

		title = I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.title");

		m_executeSelectedButton = new TextButtonAction();
		// Stays disabled until the selection listener reports at least one selected item.
		m_executeSelectedButton.setEnabled(false);
	}

	/**
	 * @return a new Toolbar for the header
	 */
	private Toolbar createHeaderToolbar()
	{
		String callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.toolbar.search.name.cta");

		SearchComponent searchComponent = new SearchComponent();
		searchComponent.onSearchTermChanged.add((component, searchTerm, cause) -> {
			// Only user-typed changes update the filter and re-query; changes reported with any
			// other cause are ignored here.
			if (UIEventCause.USER_INTERACTION == cause)
			{
				m_searchEntry.setUserInput(searchTerm);
				m_scopeChangeConsumer.accept(null);
			}
		});
		searchComponent.callToAction = callToAction;
		// Pre-fills the field with any term already held in the filter state.
		searchComponent.setSearchTerm(m_searchEntry.getUserInput());

		ActionBase baseAction = getAction();

		// Mobile mode offers only browse-category and tag filters in one popup and has no clear
		// button, so m_searchEntry's clear action stays null there.
		if (N4GlobalConfig.USE_MOBILE_MODE)
		{
			// The filter components receive m_scopeChangeConsumer itself, so it must already be
			// assigned when this toolbar is built, as getContent ensures.
			IconActionComponent filterComponent = N4FilterBuilderPopupAction.getFilterComponent(config -> {
				config.addGenericCategoryFilterField(m_searchEntry.getBrowseCategories(), CategoryType.RESOURCE_BROWSE_TYPE, false,
						I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.browsecategory.cta"),
						I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.browsecategory.cta"),
						I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.browsecategory.prompt"));
				config.addTagsFilterField(m_searchEntry.getTags());
			}, m_scopeChangeConsumer, () -> m_searchEntry.hasFilter(), baseAction);

			return new Toolbar(new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), new ToolbarComponentGroup(filterComponent));
		}
		else
		{
			// Each filter button edits one of m_searchEntry's lists in place and then calls
			// m_scopeChangeConsumer to reload the collection.
			TemplateButtonActionComponent typesFilterComponent = new TemplateButtonActionComponent();
			typesFilterComponent.actionSize = ItemSize3.M;
			typesFilterComponent.actions = new TemplateButtonAction[] {
					N4SearchFilterUIHelper.getEnumSelectionFilter(m_searchEntry.getTypes(), Arrays.asList(SearchResourceType.values()), false,
							I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.resourceType.cta"), m_scopeChangeConsumer,
							baseAction),
					N4SearchFilterUIHelper.getTagsFilter(m_searchEntry.getTags(), m_scopeChangeConsumer, baseAction),
					N4SearchFilterUIHelper.getGenericCategoryFilter(m_searchEntry.getBrowseCategories(), CategoryType.RESOURCE_BROWSE_TYPE, false,
							I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.browsecategory.cta"),
							I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.browsecategory.prompt"),
							m_scopeChangeConsumer, baseAction),
					N4SearchFilterUIHelper.getEnumSelectionFilter(m_searchEntry.getSalesTypes(),
							Arrays.asList(SalesType.OTC, SalesType.PICKUP, SalesType.DELIVERY), false,
							I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.salesType.cta"), m_scopeChangeConsumer,
							baseAction), };

			// Does nothing when no term or filter is set; otherwise it empties the search field
			// and every filter list, then reloads the collection once.
			IconActionComponent clearFilterComponent = N4SearchFilterUIHelper.getClearFilterComponent(v -> {
				if (!m_searchEntry.isEmpty())
				{
					searchComponent.setSearchTerm(null);
					m_searchEntry.clear();

					m_scopeChangeConsumer.accept(null);
				}
			});
			// The clear action is handed to the filter state so m_scopeChangeConsumer can toggle
			// it whenever filters change.
			IconAction clearFilterAction = clearFilterComponent.actions[0];
			// Sets the initial enabled state, which is false when the controller starts with no
			// filters.
			clearFilterAction.setEnabled(!m_searchEntry.isEmpty());

			m_searchEntry.setClearAction(clearFilterAction);

			return new Toolbar(new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), new ToolbarComponentGroup(typesFilterComponent),
					new ToolbarSpacer(), new ToolbarComponentGroup(clearFilterComponent));
		}
	}

	/**
	 * Checks for an existing bulk change command queue. One created from this device is discarded, for one created elsewhere we first
	 * ask if it should be discarded, a running one aborts with an error. When it is discarded or none exists we present the
	 * N4BulkActionGuidedFlowController and finalize this view.
	 *
	 * @param isSelection
	 *           true if the currently selected items should be used, false if the current scope is to be used for the bulk
	 *           change
	 */
	private void handleSelectedOrScope(boolean isSelection)
	{
		// Navigation is read up front and used later inside the promise callbacks to present the
		// guided flow.
		final Navigation navigation = getAction().getNavigation();
		final N4ResourceBulkCollectionViewController controller = this;
		this.asyncUI.execute(() -> {
			// Looks for a bulk-change queue that is still INITIAL or PROCESSING; a finished queue
			// does not block a new run.
			final CommandQueueAllCommandQueuesScope scope = new CommandQueueAllCommandQueuesScope();
			scope.conditionsUsageIdentifier = Collections.singletonList("n4.enforePOS#resource-bulk-change");
			scope.conditionsStatus = Arrays.asList(CommandQueueStatus.INITIAL, CommandQueueStatus.PROCESSING);
			return DataSourceHelper.fetchFirst(scope).then(new N4UIControllerPromiseSuccessHandler<>(this, queue -> {
				// No open queue means nothing needs discarding, so the chain continues directly.
				if (queue == null)
				{
					return null;
				}
				else if (CommandQueueStatus.INITIAL == queue.getStatus()
						&& CompareHelper.looseEqualsDOOrRef(queue.getCreatedFromDevice(), N4ApplicationData.getInstance().getDeviceRef()))
				{
					// An unstarted queue created from this device is discarded without asking.
					return CommandExecutor.executeCommand(queue.getDiscardCommand());
				}
				else if (CommandQueueStatus.INITIAL == queue.getStatus())
				{
					// An unstarted queue from another device is discarded only after the user
					// confirms. The prompt names the first recipient, or shows "?" when there is
					// none, and shows the creation date.
					return PopupAlert
							.createWithMessage(
									I18N.translateWithParams(
											"n4.ui.sharedappcomponents.resources.bulkCollectionController.commandQueue.askPopup.delete",
											I18N.asParameterMap("name",
													queue.getRecipients().size() > 0 ? N4CoreHelper.nameFromDataObject(queue.getRecipients().get(0))
															: "?",
													"date", FormatHelper.formatShortDateTime(queue.getCreatedOn()))),
									PopupAlertActions.getActionsYesNo())
							.present(getAction()).then(result -> {
								// Any answer other than "yes" fails the chain silently, so
								// selection mode is never stopped.
								if (!"yes".equals(result))
								{
									return Promise.failure(new NoDisplayAsyncFailureInfo());
								}
								return CommandExecutor.executeCommand(queue.getDiscardCommand());
							}, Promise.emptyFailureHandler());
				}
				else
				{
					// The remaining case is a PROCESSING queue, which aborts with a visible error.
					// The outer failure handler is empty, so selection mode stays active.
					return Promise.failure(new AsyncFailureInfo(
							I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.commandQueue.error.running")));
				}
			}), Promise.emptyFailureHandler());
		}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, ok -> {
			// Ending selection mode settles m_editModePromise, which is awaited next to obtain the
			// user's selection.
			m_content.stopEditMode(false);
			return this.asyncUI.execute(() -> m_editModePromise.then(selection -> {
				// For a selection, the chosen items are copied into a new list. Otherwise a fresh
				// scope is built from the current filters, so the flow works on everything that
				// matches them.
				N4BulkActionCDO cdo = isSelection ? new N4BulkActionCDO(new ArrayList<>(selection.selectedItems)) : new N4BulkActionCDO(m_searchEntry.getSearchScope());
				// Turns the guided flow's callback into a promise: Boolean.TRUE resolves it, while
				// false or null rejects it silently.
				return new Promise<>((resolve, resolveFunc, rejectFunc) -> {
					navigation.presentAsContextPopup(new N4BulkActionGuidedFlowController(cdo, v -> {
						if (Boolean.TRUE.equals(v))
						{
							resolveFunc.call(null);
						}
						else
						{
							rejectFunc.call(new NoDisplayAsyncFailureInfo());
						}
					}),
							navigation.getTopLayer(), LayerSize.M, false);
				});
			}, Promise.emptyFailureHandler()), null).then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
				// After a completed flow, a confirmation popup is shown and, once confirmed, this
				// controller is popped off the UI stack.
				return PopupAlert
						.createWithMessage(I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.doneMessage"),
								PopupAlertActions.getActionsConfirm())
						.present(getAction()).then(new N4UIControllerPromiseSuccessHandler<>(controller, result -> {
							this.getUIStack().pop();
							return null;
						}), Promise.emptyFailureHandler());
			}), new N4UIControllerPromiseFailureHandler<>(controller, v -> {
				// If the guided flow or anything after stopping selection mode fails, selection
				// mode restarts with a new promise so the user can pick again. The failure value
				// passes on unchanged.
				m_editModePromise = m_content.startMultiSelectionEditMode(this, null, true, true);
				return v;
			}));
		}), Promise.emptyFailureHandler());
	}

	/**
	 * @return new Toolbar for the footer
	 */
	private Toolbar createFooterToolbar()
	{
		TextButtonAction cancelButton = new TextButtonAction();
		cancelButton.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
		// Cancelling ends selection mode with true, unlike the false used before a bulk run, and
		// leaves the screen.
		cancelButton.onTriggered.add(a -> {
			m_content.stopEditMode(true);
			getUIStack().pop();
		});

		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[] { cancelButton };
		cancelComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		//we need the action here so we can enable/disable it if selection changes
		m_executeSelectedButton.type = ActionType.PRIMARY;
		m_executeSelectedButton.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.confirmSelection.label");
		// Runs the bulk change on the selected items only.
		m_executeSelectedButton.onTriggered.add(a -> handleSelectedOrScope(true));

		TextButtonActionComponent selectedComponent = new TextButtonActionComponent();
		selectedComponent.actions = new TextButtonAction[] { m_executeSelectedButton };
		selectedComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		TextButtonAction selectAllButton = new TextButtonAction();
		selectAllButton.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkCollectionController.confirmAllSelection.label");
		// Runs the bulk change on the whole current filter scope, whether or not anything is
		// selected.
		selectAllButton.onTriggered.add(a -> handleSelectedOrScope(false));

		TextButtonActionComponent allComponent = new TextButtonActionComponent();
		allComponent.actions = new TextButtonAction[] { selectAllButton };
		allComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Left to right the order is cancel, all matching, then selected.
		return new Toolbar(new ToolbarComponentGroup(cancelComponent), new ToolbarSpacer(), new ToolbarComponentGroup(allComponent), new ToolbarSpacer(),
				new ToolbarComponentGroup(selectedComponent));
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab)
	{
		// Each call creates a new content and replaces m_content, which the listeners and
		// handleSelectedOrScope all read.
		m_content = new CollectionContent<>();
		m_content.delegate = this;
		m_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		//enable select mode
		m_editModePromise = m_content.startMultiSelectionEditMode(this, null, true, true);
		m_content.onSelectionChanged.add((c, selection, cause) -> {
			// Enabled only while the selection yields at least one item; an empty selection
			// disables it again.
			m_executeSelectedButton.setEnabled(selection.iterator().hasNext());
		});

		//prepare content scope change
		m_scopeChangeConsumer = arg -> {
			m_content.setCollection(m_searchEntry.getSearchScope());
			if (m_searchEntry.getClearAction() != null)
			{
				m_searchEntry.getClearAction().setEnabled(m_searchEntry.hasFilter());
			}
		};

		//trigger initial scope
		m_scopeChangeConsumer.accept(null);

		// Toolbars are built only after m_scopeChangeConsumer is assigned, because the filter
		// helpers receive its current value.
		this.getHeaderArea().addToolbar(createHeaderToolbar());
		this.getFooterArea().addToolbar(createFooterToolbar());

		return m_content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing needs loading ahead of getContent, so setup succeeds at once.
		return Promise.success(null);
	}

	@Override
	public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> content, SearchResultObject item,
			CollectionTemplateUseCase useCase)
	{
		return TEMPLATE_CONFIG;
	}

	/**
	 * Inner class that keeps track of current filter data and creates a Scope
	 */
	private static class SearchFilterEntry
	{
		/**
		 * Only RESOURCE and VARIANT class types are searched, for both services and quantity-based
		 * resources.
		 */
		private static List<ResourceClassType> s_resourceClassTypes = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT);
		/**
		 * These four types are used when INVENTORY is picked or when no resource type filter is
		 * set.
		 */
		private static List<QuantityBasedResourceType> s_inventoryResourceTypes = Arrays.asList(
				QuantityBasedResourceType.PRODUCT, QuantityBasedResourceType.COMMODITY, QuantityBasedResourceType.PICKUP_PRODUCT,
				QuantityBasedResourceType.PICKUP_COMMODITY);

		private String m_userInput;
		/**
		 * An empty list means no type restriction: services, inventory and build-to-order items
		 * are all searched.
		 */
		private DataList<SearchResourceType> m_types = new DataList<>();
		private DataList<PDORef<? extends PersistableDataObject>> m_tags = new DataList<>();
		private DataList<PDORef<? extends AbstractCategory>> m_browseCategories = new DataList<>();
		private DataList<SalesType> m_salesTypes = new DataList<>();
		private IconAction m_clearAction;

		/**
		 * Always the opposite of isEmpty; both count a null or empty search term as no input.
		 */
		public Boolean hasFilter()
		{
			return (m_userInput != null && !m_userInput.isEmpty()) || m_types.size() != 0 || m_browseCategories.size() != 0 || m_tags.size() != 0
					|| m_salesTypes.size() != 0;
		}

		public boolean isEmpty()
		{
			return (m_userInput == null || m_userInput.isEmpty()) && m_types.size() == 0 && m_browseCategories.size() == 0 && m_tags.size() == 0
					&& m_salesTypes.size() == 0;
		}

		/**
		 * The lists are cleared in place because the filter buttons hold these same list objects.
		 * The clear action reference is kept.
		 */
		public void clear()
		{
			m_userInput = null;
			m_types.clear();
			m_browseCategories.clear();
			m_tags.clear();
			m_salesTypes.clear();
		}

		/**
		 * Builds up to two searchables and wraps them in a scope. For example, types [SERVICE]
		 * searches services only, and [INVENTORY] searches only the four inventory types. Types
		 * [BTO, SERVICE] searches services and build-to-order items, while [] searches all of
		 * them.
		 */
		public Scope<SearchResultObject> getSearchScope()
		{
			final SearchableQuantityBasedResource resourceSearchable;
			final SearchableService serviceSearchable;
			// Services are included when no type is selected or SERVICE is among the selection.
			// Sales-type filters are never applied to them.
			if (m_types.size() == 0 || -1 != m_types.indexOf(SearchResourceType.SERVICE))
			{
				serviceSearchable = new SearchableService();
				SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), s_resourceClassTypes, "classType");
				serviceSearchable.matchIsInternal(false).matchIsActive(true);
				serviceSearchable.matchIsSalesItem(true);
				SearchScopeHelper.addOrConditionTo(serviceSearchable.getConditions(), m_browseCategories, "browseCategories");
				SearchScopeHelper.addAndConditionTo(serviceSearchable.getConditions(), m_tags, "tags");
			}
			else
			{
				serviceSearchable = null;
			}
			// Quantity-based resources are left out only when SERVICE is the single selected type.
			if (1 == m_types.size() && SearchResourceType.SERVICE == m_types.get(0))
			{
				resourceSearchable = null;
			}
			else
			{
				// Restricted to active, non-internal items intended for sale.
				resourceSearchable = new SearchableQuantityBasedResource();
				SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), s_resourceClassTypes, "classType");
				resourceSearchable.matchIntendedUse(IntendedUse.SELL);
				resourceSearchable.matchIsInternal(false).matchIsActive(true);
				List<QuantityBasedResourceType> typesFilterList = new ArrayList<>();
				if (m_types.size() == 0 || -1 != m_types.indexOf(SearchResourceType.INVENTORY))
				{
					typesFilterList.addAll(s_inventoryResourceTypes);
				}
				if (m_types.size() == 0 || -1 != m_types.indexOf(SearchResourceType.BTO))
				{
					typesFilterList.add(QuantityBasedResourceType.BUILD_TO_ORDER);
				}
				// Without this guard, an empty type list would add no usable type condition.
				// Skipping it leaves the resource search unrestricted by type.
				if (!typesFilterList.isEmpty())
				{
					SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), typesFilterList, "type");
				}
				// Browse categories are combined with OR. Tags, and for resources sales types, are
				// combined with AND.
				SearchScopeHelper.addOrConditionTo(resourceSearchable.getConditions(), m_browseCategories, "browseCategories");
				SearchScopeHelper.addAndConditionTo(resourceSearchable.getConditions(), m_tags, "tags");
				SearchScopeHelper.addAndConditionTo(resourceSearchable.getConditions(), m_salesTypes, "salesTypes");
			}
			Scope<SearchResultObject> scope;
			// A non-empty term switches to autocomplete on names plus product identifiers or
			// service IDs. Otherwise a browse scope with one target per searchable is used.
			if (!StringHelper.isEmpty(m_userInput))
			{
				AutocompleteScope2 autoCompleteScope = new AutocompleteScope2();
				scope = autoCompleteScope;
				autoCompleteScope.setSearchTermFilter(m_userInput);
				List<SearchTarget> targets = new ArrayList<>(4);
				if (resourceSearchable != null)
				{
					targets.add(resourceSearchable.createAutocompleteScopeTargetForName());
					targets.add(resourceSearchable.createAutocompleteScopeTargetForProductIdentifiers());
				}
				if (serviceSearchable != null)
				{
					targets.add(serviceSearchable.createAutocompleteScopeTargetForName());
					targets.add(serviceSearchable.createAutocompleteScopeTargetForServiceID());
				}
				autoCompleteScope.targets = targets;
			}
			else
			{
				BrowseScope2 browseScope = new BrowseScope2();
				scope = browseScope;
				List<SearchTarget> targets = new ArrayList<>(2);
				if (resourceSearchable != null)
				{
					targets.add(resourceSearchable.createBrowseTarget());
				}
				if (serviceSearchable != null)
				{
					targets.add(serviceSearchable.createBrowseTarget());
				}
				browseScope.targets = targets;
			}
			// Both scope kinds are sorted by name.
			scope.addSort("name");
			return scope;
		}

		public void setClearAction(IconAction clearAction)
		{
			m_clearAction = clearAction;
		}

		public IconAction getClearAction()
		{
			return m_clearAction;
		}

		public String getUserInput()
		{
			return m_userInput;
		}

		public void setUserInput(String userInput)
		{
			this.m_userInput = userInput;
		}

		public DataList<SearchResourceType> getTypes()
		{
			return m_types;
		}

		public DataList<PDORef<? extends AbstractCategory>> getBrowseCategories()
		{
			return m_browseCategories;
		}

		public DataList<PDORef<? extends PersistableDataObject>> getTags()
		{
			return m_tags;
		}

		public DataList<SalesType> getSalesTypes()
		{
			return m_salesTypes;
		}
	}

	/**
	 * Enum of types of entries exposed to the user to filter on
	 */
	private static enum SearchResourceType implements N4EnumObject
	{
		/**
		 * Each constant's display text comes from a key ending in its name, for example the key
		 * suffix ".BTO".
		 */
		INVENTORY, BTO, SERVICE;

		public String getLocalizedString()
		{
			return I18N.translate(new StringBuilder(80).append("n4.ui.sharedappcomponents.resources.bulkCollectionController.filter.resourceType")
					.append('.').append(name()).toString());
		}
	}
}
