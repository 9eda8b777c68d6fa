/*
 * Lets the user pick a variant of a resource by choosing feature values across object explorer
 * slots, one slot for each variant-defining feature definition of the variant root. setup loads
 * the root's existing variants into m_variants, or first builds a new root from a product's model
 * information. Selection changes pass from the slots through needNextSlot and handleSelection into
 * handleVariantSelection. That method either shows the details of one variant, found or newly
 * created, or a list view for partial or multi-value selections. Resources created meanwhile reach
 * m_variants through the dispatcher observer or the details controllers' create handlers. setup
 * must run before any slot is requested, because slot methods read the feature definitions it
 * sets.
 */
package com.n4.framework.ui.resourcemodule;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.N4AbstractDetailsContentViewController;
import com.n4.framework.ui.resourcemodule.details.N4QuantityBasedResourceDetailsViewController;
import com.n4.framework.ui.resourcemodule.variants.N4ResourceVariantsListViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ContentAreaLocation;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import n4.applications.enforePOS.labelprinting.N4LabelPrintingHelper;
import n4.applications.enforePOS.service.controller.services.N4ServiceDetailsViewController;

/**
 * Acts as the delegate of its own slot contents and observes the message dispatcher for newly
 * created data objects.
 */
public class N4ResourceVariantsViewController extends ObjectExplorerViewController
		implements ObjectExplorerSlotContentDelegate<AbstractFeatureValue>, N4MessageDispatcherConsumer {

	private static final long serialVersionUID = 2053069553449877128L;

	/**
	 * Variant root; null until setup when built from a product identifier, and replaced if a
	 * VARIANT_ROOT arrives through anticipateCreatedResources.
	 */
	private Resource m_resource;
	/**
	 * Slot contents in slot order, so list index equals slot index; getContentForSlot truncates it
	 * before appending.
	 */
	private List<ResourceVariantSlotContent> m_slotContents;
	private CollectionSelectionMode m_selectionMode;
	/**
	 * Known variants of the root, searched by selectVariantFromCandidates; filled by setup, the
	 * create handlers and dispatcher messages.
	 */
	private DataList<Resource> m_variants;
	/**
	 * Controller shown in the content area; null leaves the area empty.
	 */
	private ContentViewController m_detailsViewController;
	/**
	 * Holds the variant whose details are shown, a copy of the selection lists behind the list
	 * view, or null; compared by identity so reselecting the same variant keeps the current
	 * details.
	 */
	private Object m_currentSwitchableContent;
	/**
	 * Ordered definitions; slot i shows the feature values of the i-th definition.
	 */
	private DataSet<VariantDefiningFeatureDefinition> m_variantDefiningFeatureDefinitions;
	/**
	 * Can stay null for a service root, or when no fetched variant has a product identifier;
	 * passed on to the details and list controllers.
	 */
	private ModelInformation m_modelInformation;
	
	/**
	 * Null when label printing is unavailable or the root is a Service.
	 */
	private PlainPrimaryAction m_printAction;
	/**
	 * Set only for a product that has no resource yet; setup then builds the variant root.
	 */
	private ProductIdentifier m_productIdentifier;
	/**
	 * When set, the details of a chosen variant show the inventory of the supplied storage
	 * locations.
	 */
	private Supplier<List<StorageLocation>> m_inventoryContextSupplier;

	/**
	 * For a scanned product whose model has variants but no resource in the inventory yet.
	 */
	public N4ResourceVariantsViewController(ProductIdentifier productIdentifier) {
		// m_resource and the title stay unset here; setup fills both once the root is built.
		this.m_productIdentifier = productIdentifier;
		this.m_selectionMode = CollectionSelectionMode.SINGLE_SELECTION;
		this.m_slotContents = new ArrayList<>();
		this.m_variants = new DataList<>();
		// The root's type is not known yet, so the print action is offered regardless.
		showLabelPrintIcon();
	}

	/**
	 * Read each time a quantity-based details controller is created, so it takes effect for
	 * variants selected after this call.
	 */
	public void setInventoryContextSupplier(Supplier<List<StorageLocation>> inventoryContextSupplier) {
		this.m_inventoryContextSupplier = inventoryContextSupplier;
	}

	public N4ResourceVariantsViewController(Resource resource) {
		this.m_resource = resource;
		this.m_selectionMode = CollectionSelectionMode.SINGLE_SELECTION;
		this.m_slotContents = new ArrayList<>();
		this.m_variants = new DataList<>();
		title = this.m_resource.getName();
		// Services get no label print action.
		if (!(this.m_resource instanceof Service)) {
			showLabelPrintIcon();
		}
	}

	private void showLabelPrintIcon() {
		if (!N4LabelPrintingHelper.isLabelPrintingAvailable())
			return;
		m_printAction = new PlainPrimaryAction();
		m_printAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.item.label.print.action");
		m_printAction.icon = "printlabel";
		m_printAction.onTriggered.add(action -> handleLabelPrintClick());

		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = m_printAction;

		setActionMenu(actionMenu);

		// Starts disabled; handleVariantSelection enables it only when every slot has exactly one
		// value selected.
		m_printAction.setEnabled(false);
	}
	
	private void handleLabelPrintClick() {
		// Prints only a variant that is already persisted; a transient variant, a list selection
		// or no selection shows an alert instead.
		if (m_currentSwitchableContent != null && (m_currentSwitchableContent instanceof Resource)
				&& ((Resource)m_currentSwitchableContent).getObjectState() != ObjectState.TRANSIENT) {
			N4LabelPrintingHelper.handlePrint(this.getAction(), (Resource)m_currentSwitchableContent);
		} else {
			PopupAlert.createWithTitleAndMessage(
					I18N.translate("n4.applications.enforePOS.sales.items.details.label.printing.variant.not.saved.alert.title"),
					I18N.translate("n4.applications.enforePOS.sales.items.details.label.printing.variant.not.saved.alert.text"),
					PopupAlertActions.getActionsConfirm()).present(this.getAction());
		}
	}

	@Override
	public String getTitleForSlot(int slotIndex) {
		int i = 0;
		// Walks the set up to the slotIndex-th definition; returns null when the index is past the
		// end, the feature reference is null or it has no display info.
		for (VariantDefiningFeatureDefinition featureDef : m_variantDefiningFeatureDefinitions) {
			if (i == slotIndex) {
				PDORef featureRef = featureDef.getFeature();
				if (featureRef != null) {
					Object displayInfoObject = featureRef.getDisplayInfo();
					if (displayInfoObject != null) {
						return featureRef.getDisplayInfo().getName();
					}
				}
				break;
			}
			i++;
		}
		return null;
	}

	@Override
	public ContentAreaLocation getContentAreaLocation() {
		return ContentAreaLocation.RIGHT;
	}

	@Override
	public StructuredText getContentAreaPrompt() {
		return new StructuredText(I18N
				.translate("n4.ui.sharedappcomponents.resources.controller.resourceModelTreeExplorerVC.contentPrompt"));
	}

	@Override
	public ContentViewController getContentAreaController() {
		return m_detailsViewController;
	}

	@Override
	public ObjectExplorerSlotContent<?> getContentForSlot(int slotIndex, Iterable<?> selectedItems) {
		// drop the contents of this slot and of all slots behind it
		while (slotIndex < m_slotContents.size()) {
			// Removing at the same index shifts later entries down, so the loop stops when size
			// equals slotIndex; with three contents and slotIndex 1, two are removed, leaving slot
			// 0, and the new content is then appended at index 1.
			m_slotContents.remove(slotIndex);
		}
		ResourceVariantSlotContent slotContent = new ResourceVariantSlotContent();
		slotContent.resource = m_resource;
		slotContent.delegate = this;
		slotContent.selectionMode = m_selectionMode;
		slotContent.displayMode = new CollectionDisplayModeList<>();
		m_slotContents.add(slotContent);
		int i = 0;
		for (VariantDefiningFeatureDefinition featureDef : m_variantDefiningFeatureDefinitions) {
			if (i == slotIndex) {
				// If slotIndex is past the last definition, the collection is left unset.
				slotContent.setCollection(featureDef.getFeatureValues());
				break;
			}
			i++;
		}
		// Only the last definition's slot is a leaf; with two definitions slot 1 is the leaf.
		slotContent.leaf = slotIndex + 1 == m_variantDefiningFeatureDefinitions.size();
		// The handler captures this slot content so handleSelection can find its position in
		// m_slotContents.
		slotContent.onSelectionChanged.add((ui, selectedFeatureValues, cause) -> handleSelection(slotContent,
				selectedFeatureValues));
		return slotContent;
	}

	@Override
	public Promise<Void, ?> setup() {
		if (m_resource == null) {
			// The root is built from the product's model information and is new, so it has no
			// variants yet.
			return ResourcesHelper.getCachedModelInformation(m_productIdentifier, false).then(modelInformation -> {
				m_modelInformation = modelInformation;
				// Feature definitions can only be read after the root exists, so they are set up
				// inside the nested callback.
				return ResourcesHelper.createRootFromModelInformation(modelInformation).then(root -> {
					m_resource = root;
					title = root.getName();
					setupFeatureDefinitions();
					return null;
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}
		// For an existing root, definitions are set up at once, before its variants are fetched.
		setupFeatureDefinitions();
		
		if (m_resource instanceof Service) {
			ServiceVariantsNewScope variantsScope = new ServiceVariantsNewScope();
			variantsScope.conditionsIsDisabled = Boolean.FALSE;
			// Restricts the query to variants of this root through the root's reference.
			variantsScope.conditions = ((Service) m_resource).getDOReference(false);
			DataSource<Service> dataSource = variantsScope.createDataSource();
			return dataSource.fetchAll().then(variants -> {
				long numberOfItems = variants.getNumberOfItems();
				// Null entries are skipped, so m_variants may hold fewer items than the result
				// reports.
				for (long index = 0; index < numberOfItems; index++) {
					Service service = variants.get(index);
					if (service != null) {
						m_variants.push(service);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
		if (m_resource instanceof QuantityBasedResource) {
			QuantityBasedResourceVariantsScope variantsScope = new QuantityBasedResourceVariantsScope();
			variantsScope.conditionsIsDisabled = Boolean.FALSE;
			variantsScope.conditions = ((QuantityBasedResource) m_resource).getDOReference(false);
			DataSource<QuantityBasedResource> dataSource = variantsScope.createDataSource();
			return dataSource.fetchAll().then(variants -> {
				long numberOfItems = variants.getNumberOfItems();
				// The first product identifier found among the variants is used to load the model
				// information.
				ProductIdentifier productIdentifier = null;
				for (long index = 0; index < numberOfItems; index++) {
					QuantityBasedResource resource = variants.get(index);
					if (resource != null) {
						m_variants.push(resource);
						if (productIdentifier == null) {
							if (resource.getProductIdentifiers().size() > 0) {
								productIdentifier = resource.getProductIdentifiers().get(0);
							}
						}
					}
				}
				// If no variant carries a product identifier, m_modelInformation stays null.
				if (productIdentifier != null) {
					return ResourcesHelper.getCachedModelInformation(productIdentifier, true).then(modelInformation -> {
						m_modelInformation = modelInformation;
						return null;
					}, Promise.emptyFailureHandler());
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
		return Promise.failure("Resource don't support variants; type: " + m_resource.getClass().getName());
	}

	private void setupFeatureDefinitions() {
		m_variantDefiningFeatureDefinitions = m_resource.getVariantDefiningFeatureDefinitions();
		// A single feature gets one wide slot; two or more features get narrow slots.
		slotWidth = (m_variantDefiningFeatureDefinitions.size() == 1) ? ObjectExplorerSlotWidth.L
				: ObjectExplorerSlotWidth.S;
		
		// Paired with removeObserver in dispose; messages arrive in handleDispatcherMessage.
		N4MessageDispatcher.getInstance().addObserver(this, this, "PersistableDataObjectCreatedNotification");
	}

	@Override
	public Promise<Void, ?> dispose() {
		N4MessageDispatcher.getInstance().removeObserver(this, "PersistableDataObjectCreatedNotification");
		return Promise.when(null);
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		SelectionOption<CollectionSelectionMode> selectionOption1 = new SelectionOption<>();
		selectionOption1.label = I18N.translate(
				"n4.ui.sharedappcomponents.resources.controller.resourceModelTreeExplorerVC.leftToolbar.option1.label");
		selectionOption1.icon = "checkmark2";
		selectionOption1.value = CollectionSelectionMode.SINGLE_SELECTION;

		SelectionOption<CollectionSelectionMode> selectionOption2 = new SelectionOption<>();
		selectionOption2.label = I18N.translate(
				"n4.ui.sharedappcomponents.resources.controller.resourceModelTreeExplorerVC.leftToolbar.option2.label");
		selectionOption2.icon = "linktypeintersection";
		selectionOption2.value = CollectionSelectionMode.MULTI_SELECTION;

		@SuppressWarnings("unchecked")
		SingleSelectionComponent<CollectionSelectionMode> selectionComponent1 = new SingleSelectionComponent<>();
		selectionComponent1.displayMode = SelectionComponentDisplayMode.ICON;
		selectionComponent1.options = new SelectionOption[] { selectionOption1, selectionOption2 };
		selectionComponent1.setSelectedValue(m_selectionMode);
		selectionComponent1.onSelectionChanged
				.add((EventDelegateHandler2<SingleSelectionComponent<CollectionSelectionMode>, CollectionSelectionMode, UIEventCause>) (ui,
						selectedValue, cause) -> {
					// Only user-driven changes switch the mode, so setSelectedValue above does not
					// trigger a reset.
					if (cause == UIEventCause.USER_INTERACTION) {
						setSelectionMode(selectedValue);
					}
				});

		ToolbarComponentGroup group1 = new ToolbarComponentGroup(selectionComponent1);

		return Collections.singleton(group1);
	}

	private void setSelectionMode(CollectionSelectionMode selectionMode) {
		// A new mode drops the shown details and rebuilds every slot from 0, since
		// getContentForSlot reads m_selectionMode.
		if (this.m_selectionMode != selectionMode) {
			this.m_selectionMode = selectionMode;
			m_detailsViewController = null;
			m_currentSwitchableContent = null;
			invalidateFromSlot(0);
			invalidateContentArea();
		}
	}
	
	/**
	 * A created root replaces m_resource; created variants go in through addUnique, so a variant
	 * also reported by the dispatcher is not added twice.
	 */
	private void anticipateCreatedResources(List<? extends Resource> createdResources) {
		createdResources.forEach(createdResource -> {
			if (ResourceClassType.VARIANT_ROOT == createdResource.getClassType()) {
				m_resource = createdResource;
			} else if (ResourceClassType.VARIANT == createdResource.getClassType()) {
				m_variants.addUnique(createdResource);
			}
		});
	}

	/**
	 * Receives one list of selected values per slot, starting at slot 0, and picks what the
	 * content area shows.
	 */
	private void handleVariantSelection(List<List<AbstractFeatureValue>> selectedFeatureValues) {
		if (m_printAction != null) {
			m_printAction.setEnabled(false);
		}
		
		// No slot, or a single empty slot, means nothing is selected, so details and print stay
		// cleared.
		if (selectedFeatureValues.isEmpty()
				|| ((selectedFeatureValues.size() == 1) && selectedFeatureValues.get(0).isEmpty())) {
			m_detailsViewController = null;
			m_currentSwitchableContent = null;
			invalidateContentArea();
			return;
		} else if (selectedFeatureValues.size() == m_variantDefiningFeatureDefinitions.size()) {
			boolean eachSlotIsSingleSelect = true;
			for (List<AbstractFeatureValue> values : selectedFeatureValues) {
				if (!(1 == values.size())) {
					eachSlotIsSingleSelect = false;
					break;
				}
			}
			if (eachSlotIsSingleSelect) {
				if (m_printAction != null) {
					m_printAction.setEnabled(true);
				}
				// Takes the single value of each slot in order; for example Color [Red] and Size
				// [M] give [Red, M].
				List<AbstractFeatureValue> selectedSingleFeatureValues = new ArrayList<>(selectedFeatureValues.size());
				selectedFeatureValues.forEach(values -> {
					selectedSingleFeatureValues.add(values.get(0));
				});
				Resource variant = ResourcesHelper.selectVariantFromCandidates(m_resource, m_variants,
						selectedSingleFeatureValues);
				// No stored variant matches, so a new variant is built for these values; it is
				// handled as transient below.
				if (variant == null) {
					variant = ResourcesHelper.createVariantWithFeatureValues(m_resource, selectedSingleFeatureValues,
							ResourcesHelper.getProductInformationForFeatureValues(m_modelInformation,
									selectedSingleFeatureValues, m_resource));
				}
				// The print action is already enabled at this point, so returning keeps it usable
				// for the same variant.
				if (m_currentSwitchableContent == variant) {
					return;
				}
				N4AbstractDetailsContentViewController detailsController = null;
				if (m_resource instanceof QuantityBasedResource) {
					N4QuantityBasedResourceDetailsViewController resourceDetailsController = new N4QuantityBasedResourceDetailsViewController(
							(QuantityBasedResource) variant, (QuantityBasedResource) (m_resource), m_modelInformation);
					if (m_inventoryContextSupplier != null) {
						resourceDetailsController.setInventoryContext(true, m_inventoryContextSupplier.get());
					}
					detailsController = resourceDetailsController;
					// For an unsaved variant, cancel clears the details, and the create handler
					// records what was saved so later selections find it in m_variants.
					if (ObjectState.TRANSIENT == variant.getObjectState()) {
						resourceDetailsController.setCancelHandler(vh -> {
							m_detailsViewController = null;
							invalidateContentArea();
						});
						resourceDetailsController.setCreateResourceHandler(createdResources -> {
							anticipateCreatedResources(createdResources);
						});
					}
				} else if (m_resource instanceof Service) {
					N4ServiceDetailsViewController serviceDetailsController = new N4ServiceDetailsViewController(
							(Service) variant, (Service) m_resource);
					detailsController = serviceDetailsController;
					if (ObjectState.TRANSIENT == variant.getObjectState()) {
						serviceDetailsController.setCancelHandler(vh -> {
							m_detailsViewController = null;
							invalidateContentArea();
						});
						serviceDetailsController.setCreateResourceHandler(createdResources -> {
							anticipateCreatedResources(createdResources);
						});
					}
				}
				// If the root is neither quantity-based nor a service, detailsController stays
				// null and the content area is cleared.
				m_currentSwitchableContent = variant;
				m_detailsViewController = detailsController;
				invalidateContentArea();
				return;
			}
		}
		// Partial depth or several values in a slot show the list view; the outer list is copied
		// before being stored.
		m_currentSwitchableContent = new ArrayList<List<AbstractFeatureValue>>(selectedFeatureValues);
		m_detailsViewController = new N4ResourceVariantsListViewController(selectedFeatureValues, this.m_resource,
				this.m_variants, m_modelInformation);
		invalidateContentArea();
	}

	@Override
	public Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<AbstractFeatureValue> content,
			AbstractFeatureValue item) {
		// Adding items is a no-op that resolves at once.
		return Promise.when(null);
	}

	@Override
	public boolean isLeaf(ObjectExplorerSlotContent<AbstractFeatureValue> content, AbstractFeatureValue item) {
		// The leaf flag belongs to the slot, so every item in it gets the same answer.
		return ((ResourceVariantSlotContent) content).leaf;
	}

	private void handleSelection(ObjectExplorerSlotContent<AbstractFeatureValue> content,
			Iterable<AbstractFeatureValue> selectedFeatureValues) {
		// Collects the selections of all slots before the changed one, in slot order, then appends
		// the changed slot's selection.
		List<List<AbstractFeatureValue>> allSelectedFeatureValues = new ArrayList<>();
		int slotContentSize = m_slotContents.size();
		for (int index = 0; index < slotContentSize; index++) {
			ResourceVariantSlotContent slotContent = m_slotContents.get(index);
			// Stops at the changed slot; slots behind it are ignored because they are rebuilt.
			if (slotContent == content) {
				break;
			}
			List<AbstractFeatureValue> selectedItems = new ArrayList<>();
			for (AbstractFeatureValue featureValue : slotContent.getSelectedItems()) {
				selectedItems.add(featureValue);
			}
			allSelectedFeatureValues.add(selectedItems);
		}
		// An empty selection in the changed slot is not appended; with slot 0 [Red] and slot 1
		// emptied the result is [[Red]], which leads to the list view.
		if (selectedFeatureValues != null && selectedFeatureValues.iterator().hasNext()) {
			allSelectedFeatureValues.add(iterableToList(selectedFeatureValues));
		}
		handleVariantSelection(allSelectedFeatureValues);
	}

	@Override
	public boolean needNextSlot(ObjectExplorerSlotContent<AbstractFeatureValue> content,
			Iterable<AbstractFeatureValue> selectedFeatureValues) {
		handleSelection(content, selectedFeatureValues);
		// A next slot is opened only below a non-leaf slot that has at least one value selected.
		return !((ResourceVariantSlotContent) content).leaf && selectedFeatureValues.iterator().hasNext();
	}

	private static List<AbstractFeatureValue> iterableToList(Iterable<AbstractFeatureValue> iterable) {
		List<AbstractFeatureValue> list = new ArrayList<>();
		for (AbstractFeatureValue item : iterable) {
			list.add(item);
		}
		return list;
	}
	
	@Override
	public void handleDispatcherMessage(N4DispatcherMessage message) {
		// Adds a created variant only if its variant root matches this root and no variant with
		// the same ID is listed yet.
		Resource createdResource = null;
		if (message.object instanceof Resource) {
			createdResource = (Resource)message.object;
		}
		if (createdResource != null) {
			if (ResourceClassType.VARIANT == createdResource.getClassType()) {
				if (m_resource != null && m_resource.looseEquals(createdResource.getVariantRoot())) {
					if (m_variants.getByID(createdResource.getID()) == null) {
						this.m_variants.push(createdResource);
					}
				}
			}
		}
	}

	/**
	 * Slot content carrying the leaf flag, set in getContentForSlot and read by isLeaf and
	 * needNextSlot.
	 */
	private static class ResourceVariantSlotContent extends ObjectExplorerSlotContent<AbstractFeatureValue> {
		Resource resource;
		boolean leaf;
	}

}
