/*
 * Keeps the optional resources (options) of the resource held by a ResourceCDO in step with a
 * collection UI, which may be either a CollectionContent or a CollectionSection. The constructor
 * builds a delegate matching the UI's type; both delegates forward to the same private helpers for
 * templates, activation, context menu and add. updateCollection fetches each option's referenced
 * resource into m_options, keyed by ID, and hands the UI a sorted list once the fetch resolves.
 * Add, trash and edit change the PDO's option list and notify the model-change handler; add and
 * trash also reload the collection. Template lookups and editOption read m_options, so they depend
 * on that fetch having filled it.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.templates.metacompany.resources.ResourceOptionTemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * An adapter class that represents a collection of available optional resources
 * in the resources create or edit UI.
 *
 */
public class N4OptionalResourcesCollectionUI extends CollectionContent<ResourceOption>
		implements HeaderDelegate<Header<ResourceOption>, ResourceOption> {

	/**
	 * Built lazily by getDisplayMode and then reused.
	 */
	private CollectionDisplayModeList<ResourceOption> m_displayMode;
	private Consumer<Void> m_onModelChangeHandler;
	private ResourceCDO m_cdo;
	private CollectionUI<ResourceOption> m_collectionUI;
	private ActionBase m_actionBase;
	/**
	 * Fetched resources keyed by ID; read when building templates and when opening the editor.
	 */
	private DataMap<String, Resource> m_options;

	/**
	 * Exactly one of this and m_sectionDelegate is non-null, depending on the UI type given to the
	 * constructor.
	 */
	private final CollectionContentDelegate<ResourceOption> m_contentDelegate;

	private final CollectionSectionDelegate<ResourceOption> m_sectionDelegate;

	/**
	 * Creates a new instance of {@link N4OptionalResourcesCollectionUI}.
	 *
	 * @param collectionUI {@link CollectionUI} that represents the collection
	 *        of available options.
	 * @param cdo {@link ResourceCDO} on which to operate
	 * @param editor {@link ActionBase} that contains this controller
	 */
	public N4OptionalResourcesCollectionUI(CollectionUI<ResourceOption> collectionUI,
											ResourceCDO cdo,
											ActionBase editor) {
		super();

		m_cdo = cdo;
		m_collectionUI = collectionUI;
		m_actionBase = editor;
		m_options = new DataMap<String, Resource>();

		final String suggestionsLabel = I18N.translate("n4.ui.sharedappcomponents.resources." +
				"create.guidedflow.optionalResourcesCollectionUI.groups.suggestion.label");
		final String depositLabel = I18N.translate("n4.ui.sharedappcomponents.resources." +
				"create.guidedflow.optionalResourcesCollectionUI.groups.deposit.label");
		// The UI's runtime type decides which delegate exists; callers must fetch the matching one
		// through getCollectionContentDelegate or getCollectionSectionDelegate, because the other
		// getter returns null.
		if (collectionUI instanceof CollectionContent<?>) {
			m_sectionDelegate = null;

			m_contentDelegate = new CollectionContentDelegate<ResourceOption>() {
				@Override
				public TemplateConfig<ResourceOption> getTemplateConfigForItem(CollectionContent<ResourceOption> section,
																				ResourceOption value,
																				CollectionTemplateUseCase useCase) {
					return getTemplateConfig(value);
				}

				@Override
				public void handleItemActivation(CollectionContent<ResourceOption> collectionContent,
						ResourceOption item) {
					editOption(item);
				}

				@Override
				public ActionItem[] getContextMenu(CollectionContent<ResourceOption> collectionContent,
						ResourceOption item) {
					return _getContextMenu(item);
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<ResourceOption> collectionContent,
						ResourceOption value) {
					return _handleAddItem(value);
				}

				public String getGroupLabel(CollectionContent<ResourceOption> section, Object groupID) {
					return (String) groupID;
				}

				@Override
				public String getGroupValueForItem(CollectionContent<ResourceOption> section,
													ResourceOption option) {
					// Mandatory options are grouped under the deposit label; false or null is
					// grouped under the suggestions label.
					return Boolean.TRUE.equals(option.getIsMandatory()) ? depositLabel : suggestionsLabel;
				}

				@Override
				public boolean canActivateItem(CollectionContent<ResourceOption> collectionContent,
						ResourceOption value) {
					return true;
				}

				@Override
				public boolean shouldPerformCustomGrouping(CollectionContent<ResourceOption> section) {
					// Grouping is always on, so mandatory and non-mandatory options are always
					// shown in separate groups.
					return true;
				}
			};
		} else {
			m_contentDelegate = null;

			m_sectionDelegate = new CollectionSectionDelegate<ResourceOption>() {
				@Override
				public TemplateConfig<ResourceOption> getTemplateConfigForItem(CollectionSection<ResourceOption> section,
																				ResourceOption value,
																				CollectionTemplateUseCase useCase) {
					return getTemplateConfig(value);
				}

				@Override
				public void handleItemActivation(CollectionSection<ResourceOption> collectionSection,
						ResourceOption item) {
					editOption(item);
				}

				@Override
				public ActionItem[] getContextMenu(CollectionSection<ResourceOption> collectionContent,
						ResourceOption item) {
					return _getContextMenu(item);
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionSection<ResourceOption> collectionContent,
						ResourceOption value) {
					return _handleAddItem(value);
				}

				public String getGroupLabel(CollectionSection<ResourceOption> section, Object groupID) {
					return (String) groupID;
				}

				@Override
				public String getGroupValueForItem(CollectionSection<ResourceOption> section,
													ResourceOption option) {
					return Boolean.TRUE.equals(option.getIsMandatory()) ? depositLabel : suggestionsLabel;
				}

				@Override
				public boolean canActivateItem(CollectionSection<ResourceOption> collectionSection,
						ResourceOption value) {
					return true;
				}

				@Override
				public boolean shouldPerformCustomGrouping(CollectionSection<ResourceOption> collectionSection) {
					return true;
				}

				@Override
				public Object getImageForItem(CollectionSection<ResourceOption> collectionSection,
												ResourceOption value) {
					return null;
				}
			};
		}

		// Loads the initial collection straight away, so m_options starts filling during
		// construction.
		this.updateCollection();
	}

	/**
	 * Update the collectionUI object with changed options from the CDO
	 */
	private void updateCollection() {
		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		// Queues a fetch of every option's resource; each result is stored in m_options under its
		// ID, replacing any earlier entry for that ID.
		m_cdo.getResourcePDO().getAvailableOptionalResources().forEach(option -> {
			helper.getReference(option.getResource(), data -> {
				m_options.set(data.getID(), data);
			});
		});

		// The UI gets a scope backed by a promise, so the list appears once all resources are
		// fetched and sort has run.
		m_collectionUI.setCollection(InMemoryScope.createWithPromiseOfList(
				helper.fetch().then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, v -> {
					return sort();
				}), Promise.emptyFailureHandler())));
	}

	private List<ResourceOption> sort() {
		ArrayList<ResourceOption> sortedList =
				new ArrayList<ResourceOption>(m_cdo.getResourcePDO().getAvailableOptionalResources().getOrderedValues());

		// Non-mandatory options sort before mandatory ones, matching the grouping order. For
		// example, a suggestion compared with a deposit returns -1 and comes first. Ties are
		// broken by comparing the names of the referenced resources.
		Collections.sort(sortedList, (ResourceOption o1, ResourceOption o2) -> {
			Boolean mand1 = o1.getIsMandatory();
			Boolean mand2 = o2.getIsMandatory();

			if (Boolean.TRUE.equals(mand1) && !Boolean.TRUE.equals(mand2)) {
				return 1;
			}
			if (!Boolean.TRUE.equals(mand1) && Boolean.TRUE.equals(mand2)) {
				return -1;
			}

			PDORef base1 = o1.getResource();
			PDORef base2 = o2.getResource();
			return N4CoreHelper.nameFromDataObject(base1).compareTo(N4CoreHelper.nameFromDataObject(base2));
		});

		return sortedList;
	}

	private TemplateConfig<ResourceOption> getTemplateConfig(ResourceOption option) {

		// Looks up the fetched resource by the option's reference ID; the header value is built
		// from it plus the option's unit, price and mandatory flag.
		Resource resource = m_options.get(option.getResource().getID());

		return new TemplateConfig<ResourceOption>(ResourceOptionTemplateConvertAPI.createHeaderTemplateValue(resource,
				option.getUnit(), option.getPricePerUnit(), Boolean.TRUE.equals(option.getIsMandatory())));
	}

	/**
	 * Get the CollectionContentDelegate object for an instance of
	 * CollectionContent set in the constructor.
	 *
	 * @return {@link CollectionContentDelegate}
	 */
	public CollectionContentDelegate<ResourceOption> getCollectionContentDelegate() {
		return m_contentDelegate;
	}

	/**
	 * Get the CollectionSectionDelegate object for an instance of
	 * CollectionSection set in the constructor.
	 *
	 * @return {@link CollectionSectionDelegate}
	 */
	public CollectionSectionDelegate<ResourceOption> getCollectionSectionDelegate() {
		return m_sectionDelegate;
	}

	/**
	 * Get the {@link CollectionDisplayModeList} for the collection.
	 *
	 * @return {@link CollectionDisplayModeList}
	 */
	public CollectionDisplayModeList<ResourceOption> getDisplayMode() {

		// Created on the first call only, so every later call returns the same instance.
		if (m_displayMode == null) {
			InlineAddItemAction<ResourceOption> action = new InlineAddItemAction<>();
			action.label =
					I18N.translate("n4.ui.sharedappcomponents.resources." +
									"create.guidedflow.optionalResourcesCollectionUI.displayMode.inlineAddAction.label");
			// Each inline add creates a fresh edit action for the current PDO.
			action.editorProvider = () -> new N4CreateRelatedProductEditAction(m_cdo.getResourcePDO());
			// The editor is not reopened after confirm, so each add is a single pass.
			action.reopenEditorOnConfirm = false;

			CollectionDisplayModeList<ResourceOption> displayMode = new CollectionDisplayModeList<ResourceOption>();
			displayMode.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources." +
							"create.guidedflow.optionalResourcesCollectionUI.displayMode.emptyText");
			// Empty groups are still shown, so both group headings stay visible even when a group
			// has no options.
			displayMode.showEmptyGroups = true;
			displayMode.inlineAddItemAction = action;
			m_displayMode = displayMode;
		}

		return m_displayMode;
	}

	/**
	 * Register a callback that is informed when an option is added, deleted
	 * or edited.
	 *
	 * @param handler {@link Consumer}
	 */
	public void setOnModelChangeHandler(Consumer<Void> handler) {
		m_onModelChangeHandler = handler;
	}

	/**
	 * Only a non-ResourceOption value yields a failed promise. A refused add, whether the option
	 * points at the edited resource itself or at a resource already present, still resolves with
	 * null and leaves the model and UI unchanged.
	 */
	private Promise<Void, ?> _handleAddItem(Object value) {
		if (value instanceof ResourceOption) {
			ResourceOption option = (ResourceOption) value;
			Resource resource = m_cdo.getResourcePDO();
			PDORef ref = option.getResource();

			// If it is loose equals to the subject you cannot add it.
			if (!CompareHelper.looseEqualsDOOrRef(ref, resource)) {
				boolean found = false;
				// If it is a duplicate you cannot add it.
				for (ResourceOption checkOption : resource.getAvailableOptionalResources()) {
					if (CompareHelper.looseEqualsDOOrRef(ref, checkOption.getResource())) {
						found = true;
						break;
					}
				}

				if (!found) {
					// The change handler is told before the reload, so listeners see the new
					// option in the model before the UI refetches.
					resource.getAvailableOptionalResources().add(option);
					if (m_onModelChangeHandler != null) {
						m_onModelChangeHandler.accept(null);
					}

					updateCollection();
				}
			}
		} else {
			return Promise.failure("Unexpected type of option");
		}

		return Promise.when(null);
	}

	private ActionItem[] _getContextMenu(ResourceOption option) {
		ActionItem actionItem = new ActionItem();
		actionItem.title = I18N.translate("n4.ui.sharedappcomponents.resources." +
											"create.guidedflow.optionalResourcesCollectionUI.contextMenu.trash.title");
		actionItem.icon = "delete";
		// The handler keeps the option it was built for, so triggering it trashes that exact
		// entry.
		actionItem.onTriggered.add(e -> trashOption(option));

		return new ActionItem[]{
			actionItem	
		};
	}

	/**
	 * Called when the edited option was updated, so notify listeners
	 */
	private void onEditComplete() {
		if (m_onModelChangeHandler != null) {
			m_onModelChangeHandler.accept(null);
		}
	}

	/**
	 * Remove an option from the collection
	 *
	 * @param option {@link ResourceOption}
	 */
	private void trashOption(ResourceOption option) {
		// Notifies and reloads only when the delete actually removed the option; if it was not
		// present, nothing happens.
		if (m_cdo.getResourcePDO().getAvailableOptionalResources().delete(option)) {
			onEditComplete();
			updateCollection();
		}
	}

	/**
	 * Enable the user to edit a particular resource option
	 *
	 * @param option {@link ResourceOption}
	 */
	private void editOption(ResourceOption option) {
		N4ResourceOptionCDO editCdo = new N4ResourceOptionCDO();

		// The editor works on a clone, so cancelling leaves the listed option untouched.
		editCdo.setOption((ResourceOption) option.cloneObject());

		editCdo.setResource(m_options.get(option.getResource().getID()));
		N4ResourceOptionPopupEditor dialog = new N4ResourceOptionPopupEditor(editCdo, true);
		// When the handler's argument is null or false, only the gross flag, the price per unit
		// and the unit are copied back from the clone; other fields changed in the editor are
		// dropped. When it is TRUE, nothing is copied.
		dialog.setCompleteHandler(reopenEdito -> {
			if (!Boolean.TRUE.equals(reopenEdito)) {
				ResourceOption updated = editCdo.getOption();

				option.setPriceIsGross(updated.getPriceIsGross());
				option.setPricePerUnit(updated.getPricePerUnit());
				option.setUnit(updated.getUnit());

				onEditComplete();
			}
		});

		Navigation navigation = m_actionBase.getNavigation();
		// The editor opens on the current top layer at small size.
		navigation.presentAsContextPopup(dialog, navigation.getTopLayer(), LayerSize.S, false);
	}

	/**
	 * Return template for the header
	 */
	@Override
	public TemplateConfig<ResourceOption> getTemplateConfigForValue(Header<ResourceOption>  header,
																	ResourceOption value) {

		// Builds the same header value as getTemplateConfig, reading the resource from m_options.
		Resource resource = m_options.get(value.getResource().getID());

		return new TemplateConfig<ResourceOption>(ResourceOptionTemplateConvertAPI.createHeaderTemplateValue(resource,
				value.getUnit(), value.getPricePerUnit(), Boolean.TRUE.equals(value.getIsMandatory())));
	}
}
