/*
 * Lists every variant of a root resource as a pre-selected multi-selection collection and lets the
 * user open inventory or price management for the selected ones. The constructor copies the inputs
 * and builds a header from the root. setup() then enumerates every combination of feature values
 * through computeVariantsForFeatureValues, reusing an existing variant or creating one for each.
 * It stores the result as the initial selection and adds the toolbar buttons. getContent() must
 * follow setup(), because it shows a copy of m_selection and replaces that field on every
 * selection change; the buttons hand whatever m_selection holds at that moment to the management
 * popup.
 */
package com.n4.framework.ui.resourcemodule.variants;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentMode;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentViewController;
import com.n4.framework.ui.templates.resources.QuantityBasedResourceVariantTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Controller for Variants list screen which shows the variants of the resource.
 */
public class N4ResourceVariantsListViewController extends ContentViewController implements CollectionContentDelegate<Resource>, CollectionEditModeDelegate<CollectionContent<Resource>, Resource> {

	private static final long serialVersionUID = -886430513695391068L;

	/**
	 * Set by getContent and cleared by dispose, which stops its edit mode first.
	 */
	private CollectionContent<Resource> m_content;

	/**
	 * Starts as every computed variant and is replaced wholesale on each selection change; read
	 * when a toolbar button fires.
	 */
	private DataList<Resource> m_selection;

	/**
	 * One list of candidate values per variant-defining feature, indexed by the feature's
	 * position; positions past the end fall back to the definition's own values.
	 */
	private List<List<AbstractFeatureValue>> m_featureValues;

	/**
	 * Existing variants searched before a new variant is created for a combination.
	 */
	private DataList<Resource> m_variants;

	private Resource m_root;

	/**
	 * Accumulator that computeVariantsForFeatureValues fills in combination order.
	 */
	private DataList<Resource> m_selectedVariants;

	private ModelInformation m_modelInformation;

	/**
	 * One config instance returned for every item and use case.
	 */
	private TemplateConfig<Resource> m_itemTemplateConfig;

	/**
	 * True only for a quantity-based root that is not BUILD_TO_ORDER when the user holds the
	 * inventory right; controls whether the inventory button exists.
	 */
	private boolean m_supportInventory;

	/**
	 * Constructor for @see {@link N4ResourceVariantsListViewController}
	 *
	 * @param featureValues   Feature values to use per variant defining feature
	 * @param root            root for which variants will be created
	 * @param variants        DataList with existing variants for the model
	 * @param modelInformation information about model and the variant
	 */
	public N4ResourceVariantsListViewController(final List<List<AbstractFeatureValue>> featureValues, final Resource root, final DataList<Resource> variants,
			ModelInformation modelInformation) {
		super();

		// A shallow ArrayList copy, so later changes to the caller's outer list do not alter the
		// enumeration.
		m_featureValues = new ArrayList<>(featureValues);
		m_variants = new DataList<>(variants);
		m_root = root;
		m_selectedVariants = new DataList<>();
		m_modelInformation = modelInformation;

		m_itemTemplateConfig = new TemplateConfig<>("InventoryVariantMultiSelection");

		final QuantityBasedResourceVariantTemplateValue templateValue = new QuantityBasedResourceVariantTemplateValue();
		// Null both for a null root and for a root that is not quantity-based; brand and inventory
		// support depend on it.
		QuantityBasedResource root1 = root instanceof  QuantityBasedResource ? (QuantityBasedResource) root : null;
		if (root != null) {
			templateValue.setName(root.getName());
			// Only the first identity image is shown; a root without images leaves the header
			// image unset.
			if (root.getIdentityImages().size() > 0) {
				templateValue.setIdentityImage(root.getIdentityImages().get(0));
			}
			if(root1 != null) {
				templateValue.setBrandName(N4CoreHelper.nameFromDataObject(root1.getBrand()));
			}
		}
		m_supportInventory = root1 != null && QuantityBasedResourceType.BUILD_TO_ORDER != root1.getType() && N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection(
				"functions_inventory_manageInventory");
		final Header<QuantityBasedResourceVariantTemplateValue> header = new Header<>();
		header.value = Bindings.bindConstant(templateValue);
		header.size = HeaderSize.FLEXIBLE;
		this.getHeaderArea().setHeader(header);
	}

	private void updateInventory(final N4InventoryManagmentMode mode) {
		// Passes the selection current at trigger time, not the one computed in setup.
		final N4InventoryManagmentViewController controller = new N4InventoryManagmentViewController(m_selection, m_root, mode, m_modelInformation);
		this.getAction().getNavigation().presentAsPopup(controller, LayerSize.L, false);
	}

	/**
	 * Recursively builds the Cartesian product of feature values, extending a prefix by one value
	 * per level. Example with sizes {S,M} and colours {Red,Blue}: [] → [S] → [S,Red], [S,Blue],
	 * then [M] → [M,Red], [M,Blue], giving four variants in that order.
	 */
	private void computeVariantsForFeatureValues(final List<AbstractFeatureValue> featureValues) {
		final int count = featureValues.size();
		final int countDefinitions = m_root.getVariantDefiningFeatureDefinitions().size();

		// A prefix as long as the root's definition list is a complete combination.
		if (count == countDefinitions) {
			Resource resource = ResourcesHelper.selectVariantFromCandidates(m_root,m_variants, featureValues);
			// With no matching existing variant one is created, with product information only when
			// model information was supplied.
			if (resource == null) {
				ProductInformation info = m_modelInformation != null ? ResourcesHelper.getProductInformationForFeatureValues(m_modelInformation, featureValues, m_root) :
						null;
				resource = ResourcesHelper.createVariantWithFeatureValues(m_root, featureValues, info);
			}
			if(resource != null){
				m_selectedVariants.push(resource);
			}
		} else {
			final int level = featureValues.size();
			List<AbstractFeatureValue> f = null;
			if (level < m_featureValues.size()) {
				f = m_featureValues.get(level);
			} else {
				// Walks the definitions to the one at position level; if there is none, f stays
				// null and the branch ends.
				int i = 0;
				for (final VariantDefiningFeatureDefinition def : m_root.getVariantDefiningFeatureDefinitions()) {
					if (i == level) {
						f = def.getFeatureValues().stream().collect(Collectors.toList());
					}
					++i;
				}
			}

			// A level with no values stops the branch, so one empty feature yields no variants at
			// all.
			if (f != null && !f.isEmpty()) {
				// The extra null reserves the slot at index level, which each value overwrites in
				// turn; the same list is mutated after each recursive call returns.
				final List<AbstractFeatureValue> thisList = new ArrayList<>(level + 1);
				thisList.addAll(featureValues);
				thisList.add(null);
				f.forEach(v -> {
					thisList.set(level, v);
					this.computeVariantsForFeatureValues(thisList);
				});
			}
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		// Starts the enumeration from an empty prefix, so m_root must be non-null here.
		computeVariantsForFeatureValues(Collections.emptyList());
		m_selection = m_selectedVariants.stream().collect(DataList.toDataList());
		// Sized for the optional inventory button plus the price button; the inventory button,
		// when present, comes first.
		final TextButtonAction[] actions = new TextButtonAction[m_supportInventory ? 2 : 1];
		int i = 0;
		if(m_supportInventory){
			final TextButtonAction stockAction = new TextButtonAction();
			stockAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.controller.resourceVariantsListViewController.toolbar.inventory.action.title");
			stockAction.onTriggered.add(a -> {
				updateInventory(N4InventoryManagmentMode.INVENTORY);
			});
			actions[i++] = stockAction;
		}
		final TextButtonAction priceAction = new TextButtonAction();
		priceAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.controller.resourceVariantsListViewController.toolbar.action.title");
		priceAction.onTriggered.add(a -> {
			updateInventory(N4InventoryManagmentMode.PRICE);
		});
		actions[i] = priceAction;
		final TextButtonActionComponent buttonActions = new TextButtonActionComponent();
		buttonActions.actionSize = ItemSize3.L;
		buttonActions.size = ComponentSize.FILL;
		buttonActions.actions = actions;
		getHeaderArea().addToolbar(new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(buttonActions)}));
		// All work is synchronous, so the promise is already resolved.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Ends edit mode before the reference is dropped; relies on getContent having run.
		m_content.stopEditMode(true);
		m_content = null;
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(final ContentUICapabilities capbilities, final ContentSwitcherTab tab) {
		final CollectionContent<Resource> collectionContent = new CollectionContent<>();
		// Use a copy of the selection as the collection of the content
		collectionContent.setCollection(new DataList<>(m_selection));

		collectionContent.delegate = this;

		collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		collectionContent.setInteractionMode(CollectionUIInteractionMode.MULTI_SELECTION);

		// Keep m_selection in step with the selection of the content
		collectionContent.onSelectionChanged.add(
				(ui, selectedItems, eventCause) -> m_selection = StreamSupport.stream(selectedItems.spliterator(), false).collect(DataList.toDataList()));
		// Pre-selects every item in m_selection.
		collectionContent.startMultiSelectionEditMode(this, m_selection, true, false);
		// Kept so dispose can end edit mode.
		m_content = collectionContent;
		return collectionContent;
	}

	@Override
	public TemplateConfig<Resource> getTemplateConfigForItem(final CollectionContent<Resource> collectionContent, final Resource resource, final CollectionTemplateUseCase useCase) {
		return m_itemTemplateConfig;
	}

	@Override
	public Promise<Void, ?> handleAddItem(final CollectionContent<Resource> ui, final Resource resource) {
		// Adding items is not supported here; the call does nothing and resolves at once.
		return Promise.when(null);
	}

}
