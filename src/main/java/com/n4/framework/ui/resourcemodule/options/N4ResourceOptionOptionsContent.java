/*
 * Shows option resources as a list grouped by the first letter of their names, with a search bar,
 * an inline quick-add editor and a context menu to trash, copy or edit each entry. The list's
 * scope is rebuilt from the current search term: with no term it comes from the controller's
 * OPTION scope, and with a term it is an autocomplete search over active, non-internal options.
 * Search-term changes do not rebuild the list directly but go through a batch updater that is
 * created lazily. Because a list can hold plain Resource objects or SearchResultObject hits, every
 * item action goes through handleItem, which first resolves a hit to its Resource. Quick-add edits
 * the name of a template resource, and confirm then runs the guided creation flow and settles with
 * its outcome.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.CompositeResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.function.Consumer;

/**
 * Items are typed as ReferenceableDataObject because the unfiltered scope yields Resource objects
 * while the search scope yields SearchResultObject hits.
 */
class N4ResourceOptionOptionsContent extends CollectionContent<ReferenceableDataObject>
		implements N4ResourceOptionsViewContent, CollectionContentDelegate<ReferenceableDataObject>,
		EditorDelegate<InlineFieldEditor<Resource, ReferenceableDataObject>, ReferenceableDataObject> {
	private final ActionBase m_actionBase;
	private final N4ResourceOptionsViewController m_controller;
	/**
	 * Stays null until the first search-term change creates it.
	 */
	private N4BatchUpdater m_updateCollectionUpdater;
	/**
	 * The current search term; null or empty means the list is unfiltered.
	 */
	private String m_userInput;

	private static final TemplateConfig<ReferenceableDataObject> s_templateConfig = new TemplateConfig<>(
			"SalesOptionsOption");

	N4ResourceOptionOptionsContent(N4ResourceOptionsViewController controller, ActionBase actionBase) {
		m_actionBase = actionBase;
		m_controller = controller;
		delegate = this;
		setEnableScopeChangeNotifications(true);
		// One template resource is created per content, and the editorProvider lambda captures it,
		// so every editor it returns edits this same object.
		CompositeResource optionTemplate = controller.createResourceForOption();

		InlineAddItemAction<ReferenceableDataObject> addItemAction = new InlineAddItemAction<>();
		addItemAction.label = I18N.translate(
				"n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.options.quickadd.name.cta");
		addItemAction.editorProvider = () -> {
			InlineFieldEditor<Resource, ReferenceableDataObject> editor = new InlineFieldEditor<>();
			editor.setValue(optionTemplate);
			editor.delegate = this;

			TextInputField textField = new TextInputField();
			textField.label = I18N.translate(
					"n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.options.quickadd.name.label");
			textField.callToAction = I18N.translate(
					"n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.options.quickadd.name.cta");
			// The two-way binding writes the typed text into the template's name, which canConfirm
			// checks.
			textField.binding = Bindings.bidiBind(optionTemplate, "name");
			editor.field = textField;
			return editor;
		};

		CollectionDisplayModeList<ReferenceableDataObject> displayMode = new CollectionDisplayModeList<>();
		displayMode.emptyCollectionText = I18N.translate(
				"n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.options.emptyCollection.text");
		displayMode.inlineAddItemAction = addItemAction;
		displayMode.showEmptyGroups = true;
		displayModes = new CollectionDisplayMode[] { displayMode };

		// At construction m_userInput is still null, so the first load uses the controller's
		// unfiltered OPTION scope.
		updateCollection();
	}

	private Scope<?> createScope() {
		Scope<?> scope = null;
		// A search index entity restricted to active, non-internal OPTION resources; its name
		// target is matched against the term.
		if (hasSearchFilter()) {
			final SearchableResource searchableEntity = m_controller.createSearchableResource();
			searchableEntity.matchClassType(ResourceClassType.OPTION);
			searchableEntity.matchIsActive(true).matchIsInternal(false);

			if (!StringHelper.isEmpty(m_userInput)) {
				AutocompleteScope2 autoScope = new AutocompleteScope2();
				autoScope.setSearchTermFilter(m_userInput);
				autoScope.targets = Collections.singletonList(searchableEntity.createAutocompleteScopeTargetForName());
				scope = autoScope;
			} else {
				BrowseScope2 browseScope = new BrowseScope2();
				browseScope.targets = Collections.singletonList(searchableEntity.createAutocompleteScopeTargetForName());
				scope = browseScope;
			}
		} else {
			// When there is no search term, the list comes from the controller's own OPTION scope.
			scope = m_controller.createScope(ResourceClassType.OPTION);
		}
		// Both paths sort by name, so entries within each first-letter group appear in name order.
		scope.addSort("name");
		return scope;
	}

	private void setNeedsUpdateCollection() {
		// The updater is bound to the controller and runs updateCollection when triggered; later
		// calls only mark it as needing an update.
		if (m_updateCollectionUpdater == null) {
			m_updateCollectionUpdater = new N4BatchUpdater(m_controller, () -> {
				updateCollection();
			});
		}
		m_updateCollectionUpdater.setNeedsUpdate();
	}

	private void updateCollection() {
		// Replaces the whole collection with a freshly built scope that reflects the current
		// m_userInput.
		setCollection(createScope());
	}

	private boolean hasSearchFilter() {
		return !StringHelper.isEmpty(m_userInput);
	}

	private void clearFilter() {
		m_userInput = null;
	}

	private void editOption(Resource resource) {
		Navigation navigation = m_actionBase.getNavigation();
		N4ResourceOptionDetailsViewController controller = new N4ResourceOptionDetailsViewController(resource);
		navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.M, false);
	}

	private void trashOption(Resource resource) {
		// A warning popup is shown only when getOptionFor() is non-empty; otherwise the deletion
		// counts as already confirmed.
		final Promise<Boolean, ?> confirmationPopup = resource.getOptionFor().size() > 0
				? N4DeleteOptionWarningsViewController.presentForOption(resource,
						m_actionBase.getNavigation())
				: Promise.when(Boolean.TRUE);
		confirmationPopup.then(confirmed -> {
			// Any answer other than TRUE, including null, stops here; otherwise the resource's
			// delete command runs through asyncUI.
			if (!Boolean.TRUE.equals(confirmed))
				return null;
			return m_actionBase.asyncUI.execute(
					() -> CommandExecutor.executeCommand(resource.getDeleteResourceCommand()), null);
		}, Promise.emptyFailureHandler());
	}

	private void copyOption(Resource resource) {
		final N4CopyResourceOptionToPopupEditor editor = new N4CopyResourceOptionToPopupEditor(resource);
		// The copy editor is presented only after its setup promise succeeds; a failure goes to
		// the empty handler and nothing is shown.
		editor.setup().then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, dummy -> {
			m_actionBase.getNavigation().presentValueEditor(editor);
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void handleItem(ReferenceableDataObject obj, Consumer<Resource> resourceHandler) {
		// A search hit carries only a reference, so the resource is fetched inside asyncUI before
		// the handler runs. A plain Resource is handled at once, and any other type is ignored.
		if (obj instanceof SearchResultObject) {
			m_actionBase.asyncUI.execute(() -> {
				return ((SearchResultObject) obj).getDisplayObject().getReference().getOrFetchObject();
			}, null).then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, object -> {
				resourceHandler.accept((Resource) object);
				return null;
			}), Promise.emptyFailureHandler());
		} else if (obj instanceof Resource) {
			resourceHandler.accept((Resource) obj);
		}
	}

	@Override
	public Toolbar createSearchbar(ScreenState screenState) {
		SearchComponent searchComponent = new SearchComponent();
		searchComponent.callToAction = I18N.translate(
				"n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");
		searchComponent.onSearchTermChanged.add((component, searchTerm, cause) -> {
			// Each term change is stored and a rebuild is scheduled, instead of rebuilding the
			// list immediately.
			m_userInput = searchTerm;
			setNeedsUpdateCollection();
		});

		// Setting the stored term means a newly created search bar shows the filter that is
		// currently in effect.
		searchComponent.setSearchTerm(m_userInput);
		ToolbarComponentGroup resourceSearchGroup = new ToolbarComponentGroup(searchComponent);
		return new Toolbar(resourceSearchGroup);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
		// Nothing to do here, because new options are already created by the guided flow that
		// confirm starts.
		return Promise.when((Void) null);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
		ActionItem trashAction = new ActionItem();
		trashAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.action.trash");
		trashAction.icon = "delete";
		// Each action routes the item through handleItem, so the same menu works for both Resource
		// objects and search hits.
		trashAction.onTriggered.add(element -> handleItem(item, this::trashOption));
		trashAction.destructive = true;

		ActionItem copyAction = new ActionItem();
		copyAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.action.copy");
		copyAction.icon = "assign";
		copyAction.onTriggered.add(element -> handleItem(item, this::copyOption));

		ActionItem editAction = new ActionItem();
		editAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.action.edit");
		editAction.icon = "edit";
		editAction.onTriggered.add(element -> handleItem(item, this::editOption));
		return new ActionItem[] {trashAction, copyAction, editAction};
	}

	@Override
	public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(
			CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item,
			CollectionTemplateUseCase useCase) {
		return s_templateConfig;
	}

	@Override
	public void handleItemActivation(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
		handleItem(item, this::editOption);
	}

	@Override
	public String getGroupValueForItem(CollectionContent<ReferenceableDataObject> collection,
			ReferenceableDataObject item) {
		// The name comes from either item kind and stays null for any other type.
		String name = null;
		if (item instanceof Resource) {
			name = ((Resource) item).getName();
		} else if (item instanceof SearchResultObject) {
			name = ((SearchResultObject) item).getDisplayObject().getName();
		}

		// An empty or missing name falls back to the translated no-group label. The result is
		// upper-cased and cut to its first character, so a name such as "apple" goes to group "A".
		if (StringHelper.isEmpty(name)) {
			name = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.noGroupLabel");
		}
		return StringHelper.toFirstCharUpperCaseAscii(name).substring(0, 1);
	}

	@Override
	public String getGroupLabel(CollectionContent<ReferenceableDataObject> collection, Object groupValue) {
		// The group value is already the one-letter label, so it is returned as it is.
		return (String) groupValue;
	}

	@Override
	public boolean canConfirm(InlineFieldEditor<Resource, ReferenceableDataObject> editor) {
		// Confirmation is allowed only once the bound template has a non-empty name.
		return !StringHelper.isEmpty(editor.getValue().getName());
	}


	@Override
	public Promise<ReferenceableDataObject, ?> confirm(InlineFieldEditor<Resource, ReferenceableDataObject> editor) {
		// The promise settles only when the guided flow ends. A cancelled flow rejects the promise
		// with NoDisplayAsyncFailureInfo; otherwise it resolves with the flow's result value. The
		// flow is given the shared template and the flag true.
		return new Promise<>(new Promise.PromiseExecutor<ReferenceableDataObject, Object>() {

			@Override
			public void execute(Promise<ReferenceableDataObject, Object> promise,
					Promise.PromiseFunction<ReferenceableDataObject> completeCallback,
					Promise.PromiseFunction<Object> errorCallback) {
				N4CreateResourceOptionGuidedFlowController controller = new N4CreateResourceOptionGuidedFlowController(
						editor.getValue(), true);
				controller.setCompletionHandler(result -> {
					if (result.wasCanceled) {
						errorCallback.call(new NoDisplayAsyncFailureInfo());
					} else {
						completeCallback.call(result.value);
					}
				});
				controller.present(m_actionBase.getNavigation());
			}
		});
	}

	@Override
	public Promise<Void, ?> cancel(InlineFieldEditor<Resource, ReferenceableDataObject> editor) {
		return Promise.when((Void) null);
	}

	@Override
	public boolean canActivateItem(CollectionContent<ReferenceableDataObject> collection, ReferenceableDataObject item) {
		return true;
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<ReferenceableDataObject> content) {
		// Grouping uses getGroupValueForItem and getGroupLabel above instead of the collection's
		// own order.
		return true;
	}
}
