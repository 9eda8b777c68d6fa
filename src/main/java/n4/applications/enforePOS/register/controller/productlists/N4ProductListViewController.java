/*
 * Shows and edits one product smart list for a register, optionally within one sales channel.
 * setup installs the header and loads the channel and every referenced resource into
 * m_fetchedResources. Templates, activation and the context menu all read from that cache, so it
 * must be filled before they can show or edit anything. getContent binds a collection to the
 * list's elements and adds an inline editor whose picker searches sellable items and variant
 * roots. A confirmed pick is fetched into the cache, then handleAddItem makes sure the product is
 * sold on the channel and has a matching sales type before the add command runs. Remove and
 * reorder go through list commands run by CommandExecutor.
 */
package n4.applications.enforePOS.register.controller.productlists;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceSalesItem;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.templates.metacompany.resources.ResourceTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main controller of the enforePOS product list feature.
 */
public class N4ProductListViewController extends ContentViewController implements
		CollectionContentDelegate<SmartListElement>, HeaderDelegate<Header<SmartList>, SmartList>,
		CollectionReorderDelegate<CollectionContent<SmartListElement>, SmartListElement> {

	private static final long serialVersionUID = -6178376146166373946L;

	/**
	 * The list being edited; it is replaced only through setProductList so the change is reported
	 * under the "productList" property that the header binds to.
	 */
	private SmartList m_productList;

	/**
	 * Sales channel in whose context the product list is edited.
	 */
	private PDORef<SalesChannel> m_salesChannelRef;

	/**
	 * Sales channel configuration used to check eligibility of the resources
	 * fetched by the ui control for the smartlist elements
	 */
	private SalesChannel m_salesChannel;

	/**
	 * Cache of the loaded pdo objects for the smartlist elements.
	 * <p/>
	 * The keys are the IDs of the referenced pdos, the values are the
	 * loaded pdo objects. Because the smartlist can contain both sales items
	 * and variants, we model the value as a super type which is compatible to
	 * both, i.e. {@link Resource}.
	 */
	private Map<String, Resource> m_fetchedResources;

	/**
	 * @param productList    product list to edit
	 * @param salesChannelID sales channel in which context the product list is edited
	 */
	public N4ProductListViewController(SmartList productList, PDORef<SalesChannel> salesChannelID) {
		// Goes through the setter so the initial value is set the same way as later changes.
		// productList must not be null, since its name is read for the title right after.
		setProductList(productList);
		// May be null; every channel filter, channel assignment and channel lookup below is then
		// skipped.
		m_salesChannelRef = salesChannelID;
		this.title = I18N.translateWithParams(
			"n4.applications.enforePOS.register.controller.productlists.productListViewController.title",
			I18N.asParameterMap("name", productList.getName())
		);
	}

	/**
	 * Setter for the product list to edit.
	 *
	 * @param productList productlist to edit
	 */
	public void setProductList(SmartList productList) {
		// The field is assigned inside the lambda handed to the base helper, together with the old
		// value and the property name "productList".
		checkAndSetChangedValue(
			"productList",
			m_productList,
			productList,
			smartList -> m_productList = smartList
		);
	}

	public SmartList getProductList() {
		return m_productList;
	}

	@Override
	protected void observingChanged(boolean started) {
		// Observation of the current list is registered under the same property name that
		// setProductList reports.
		checkForObserving(started, "productList", m_productList);
		super.observingChanged(started);
	}

	private void editIdentityImage() {
		// Reached from the header template's action handler.
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_productList, true, getAction().getNavigation());
	}

	@Override
	public TemplateConfig<SmartList> getTemplateConfigForValue(Header<SmartList> header, SmartList value) {
		TemplateConfig<SmartList> config = new TemplateConfig<>("WithActionableIdentityImage");
		// Every custom action on this header template opens the image editor, whatever its
		// actionId.
		config.customActionHandler = (smartList, actionId) -> editIdentityImage();
		return config;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		CollectionContent content = new CollectionContent<SmartListElement>();
		// Adds, removes and moves are all made through list commands, and the collection is bound
		// to the list's "elements" data set, so each of these shows up without a manual refresh.
		content.setCollection(Bindings.bindDataSet(m_productList, "elements"));
		// This controller answers the collection's calls for activation, context menus, item
		// templates, adding and reordering.
		content.delegate = this;
		content.reorderDelegate = this;

		CollectionDisplayModeList listDisplayMode = new CollectionDisplayModeList<SmartListElement>();
		InlineAddItemAction<SmartListElement> inlineAddItemAction = new InlineAddItemAction<>();
		inlineAddItemAction.label = I18N.translate(
			"n4.applications.enforePOS.register.controller.productlists.productListViewController.inlineAddAction.cta"
		);
		inlineAddItemAction.reopenEditorOnConfirm = true;
		// A method reference, so each editor comes from createInlineEditor with its own fresh
		// element.
		inlineAddItemAction.editorProvider = this::createInlineEditor;
		listDisplayMode.inlineAddItemAction = inlineAddItemAction;
		content.displayModes = new CollectionDisplayMode[]{ listDisplayMode };
		return content;
	}

	private ValueEditor<?, SmartListElement> createInlineEditor() {
		// The element gets an empty StringOrRef so that the "value.refValue" binding below has a
		// target to write the picked reference into.
		SmartListElement elementValue = new SmartListElement();
		elementValue.setValue(new StringOrRef());

		InlineFieldEditor<SmartListElement, SmartListElement> editor = new InlineFieldEditor<>();
		editor.setValue(elementValue);

		ObjectInputField field = new ObjectInputField<>();
		field.label = I18N.translate(
			"n4.applications.enforePOS.register.controller.productlists.productListViewController.inlineAddAction.label"
		);
		field.callToAction = I18N.translate(
			"n4.applications.enforePOS.register.controller.productlists.productListViewController.inlineAddAction.cta"
		);

		// The picker produces a resource reference from search results. Its delegate builds the
		// query, marks results already on the list and offers no create option.
		ObjectPicker<PDORef<Resource>, SearchResultObject> picker =
			new ObjectPicker<PDORef<Resource>, SearchResultObject>();
		picker.delegate = new ObjectPickerDelegate<PDORef<Resource>, SearchResultObject>() {
			// Fills four search targets: a name target and a product-identifier target for plain
			// resources, and the same two for variant roots. Both sets require sellable,
			// non-internal, active items, and both are limited to the channel when a channel ref
			// is set. A single group labelled for sales items is defined.
			public void fillSearchTermsAndGroups(List<SearchTarget> outSearchTargets, DataList<GroupDefinition> outGroupDefs) {
				SearchableQuantityBasedResource salesItemSearchFields
						= new SearchableQuantityBasedResourceSalesItem();
				// The group's value is the type string of the first search-field set.
				final String salesGroupLabel = salesItemSearchFields.getType();

				salesItemSearchFields.matchClassType(ResourceClassType.RESOURCE);
				salesItemSearchFields.matchIntendedUse(IntendedUse.SELL);
				salesItemSearchFields.matchIsInternal(false);
				salesItemSearchFields.matchIsActive(true);
				// Without a channel ref, items from every channel are offered.
				if (m_salesChannelRef != null) {
					salesItemSearchFields.matchSalesChannels(m_salesChannelRef);
				}
				outSearchTargets.add(salesItemSearchFields.createAutocompleteScopeTargetForName());
				outSearchTargets.add(salesItemSearchFields.createAutocompleteScopeTargetForProductIdentifiers());

				//search for variants
				SearchableQuantityBasedResource variantSearchFields
						= new SearchableQuantityBasedResourceSalesItem();

				variantSearchFields.matchClassType(ResourceClassType.VARIANT_ROOT);
				variantSearchFields.matchIntendedUse(IntendedUse.SELL);
				variantSearchFields.matchIsInternal(false);
				variantSearchFields.matchIsActive(true);
				if (m_salesChannelRef != null) {
					variantSearchFields.matchSalesChannels(m_salesChannelRef);
				}
				outSearchTargets.add(variantSearchFields.createAutocompleteScopeTargetForName());
				outSearchTargets.add(variantSearchFields.createAutocompleteScopeTargetForProductIdentifiers());

				GroupDefinition salesItemGroup = new GroupDefinition(I18N.translate(
						"n4.ui.sharedappcomponents.resources.tools.resourceObjectPickerDelegate.groups.salesItem.label"));
				salesItemGroup.getValues().push(salesGroupLabel);
				outGroupDefs.push(salesItemGroup);
			}

			@Override
			public Object getSearchItems(ObjectPicker<PDORef<Resource>, SearchResultObject> picker, String searchTerm) {
				// Builds a fresh query for the typed term on each call.
				AutocompleteScope2 searchQuery = new AutocompleteScope2();
				searchQuery.setSearchTermFilter(searchTerm);

				ArrayList<SearchTarget> searchTargets = new ArrayList<>();
				DataList<GroupDefinition> groupDefs = new DataList<>();
				fillSearchTermsAndGroups(searchTargets, groupDefs);

				searchQuery.targets = searchTargets;

				// fillSearchTermsAndGroups always pushes one group, so this branch always runs and
				// caps results at 5 per group.
				if (groupDefs.size() > 0) {
					searchQuery.itemLimitPerGroup = 5;

					GroupByConfiguration groupBy = new GroupByConfiguration("config");
					groupBy.setGroups(groupDefs);
					searchQuery.groupBy = groupBy;
				}
				return searchQuery;
			}

			@Override
			public Promise<PDORef<Resource>, ?> convertToValue(
				ObjectPicker<PDORef<Resource>, SearchResultObject> picker, SearchResultObject suggestion,
				SearchResultObject currentValue
			) {
				// The picked value is the reference of the suggestion's display object, returned
				// as an already resolved promise.
				return Promise.when(suggestion.getDisplayObject().getReference());
			}

			@Override
			public String getGroupLabel(ObjectPicker<PDORef<Resource>, SearchResultObject> picker, Object group) {
				return N4CoreHelper.nameFromDataObject(group);
			}

			@Override
			public boolean doesSuggestionMatchValue(ObjectPicker<PDORef<Resource>, SearchResultObject> picker, SearchResultObject suggestion, PDORef<Resource> currentValue) {
				boolean alreadyOnList = false;
				DORef suggestionRef = suggestion.getDisplayObject().getReference();
				alreadyOnList = m_productList.getElements().stream().anyMatch(
					(SmartListElement slElement) -> slElement.getValue() != null
						&& CompareHelper.looseEqualsDOOrRef(suggestionRef, slElement.getValue().getRefValue())
				);
				return alreadyOnList;
			}

			@Override
			public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<Resource>, SearchResultObject> picker, String searchTerm) {
				// Returning null offers no create-new entry in the picker.
				return null;
			}
		};

		field.picker = picker;
		field.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		// The two-way binding writes the reference chosen in the picker into the fresh element.
		field.binding = Bindings.bidiBind(elementValue, "value.refValue");

		editor.field = field;

		editor.delegate = new EditorDelegate<InlineFieldEditor<SmartListElement, SmartListElement>, SmartListElement>() {
			@Override
			public Promise<SmartListElement, ?> confirm(InlineFieldEditor<SmartListElement, SmartListElement> editor) {
				SmartListElement editorValue = editor.getValue();
				return editorValue.getValue().getRefValue().getOrFetchObject().then(resource -> {
					m_fetchedResources.put(resource.getID(), (Resource) resource);
					return editorValue;
				}, Promise.emptyFailureHandler());
			}

			@Override
			public Promise<Void, ?> cancel(InlineFieldEditor<SmartListElement, SmartListElement> editor) {
				// Nothing has been changed yet, so cancelling resolves at once.
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(InlineFieldEditor<SmartListElement, SmartListElement> editor) {
				// Confirming is allowed only once a reference has been picked.
				SmartListElement value = editor.getValue();
				return value.getValue() != null && value.getValue().getRefValue() != null;
			}
		};
		return editor;
	}

	@Override
	public Promise<Void, ?> setup() {
		// The settings action in the header opens the identity editor for the list.
		ActionItem customAction = new ActionItem();
		customAction.icon = "settings";
		customAction.title = I18N.translate(
			"n4.applications.enforePOS.register.controller.productlists.productListViewController.action.edit.label"
		);
		customAction.onTriggered.add(action -> onEditIdentity());

		Header<SmartList> header = new Header<>();
		// The header follows the "productList" property, so a later setProductList updates it.
		header.value = Bindings.bind(this, "productList");
		header.customAction = customAction;
		header.delegate = this;
		getHeaderArea().setHeader(header);

		// fetch the sales channel if needed
		if (m_salesChannel == null && m_salesChannelRef != null) {
			return Promise.all(
				Arrays.asList(new Promise[]{
					m_salesChannelRef.getOrFetchObject().then(
						salesChannel -> {
							m_salesChannel = salesChannel;
							return null;
						},
						Promise.emptyFailureHandler()
					),
					fetchProducts()
				})
			).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}
		else {
			return fetchProducts();
		}
	}

	private void onEditIdentity() {
		// Opens the list's identity editor on the current navigation.
		N4ProductListIdentityEditAction editor = new N4ProductListIdentityEditAction(m_productList);
		getAction().getNavigation().presentValueEditor(editor);
	}

	private void onEditElement(SmartListElement element) {
		// The cast relies on the callers: the edit menu entry is added only for a cached
		// QuantityBasedResource, and canActivateItem reports the same test.
		N4ProductListElementEditor editor = new N4ProductListElementEditor(
			(QuantityBasedResource) getSalesItemForElement(element),
			m_salesChannel
		);
		getAction().getNavigation().presentValueEditor(editor);
	}

	private void onRemoveElement(SmartListElement element) {
		// Removes only this element by ID. The change reaches the view through the bound data set.
		asyncUI.execute(
			() -> CommandExecutor.executeCommand(
				m_productList.getRemoveElementsCommand(new DataList<>(element.getID()))
			),
			null);
	}

	private Promise<Void, ?> fetchProducts() {
		// Rebuilds the cache on each call and drops earlier entries. Its size hint is the element
		// count.
		m_fetchedResources = new HashMap<>(m_productList.getElements().size());
		// An empty list needs no fetch, so the promise resolves at once.
		if (m_productList.getElements().size() == 0) {
			return Promise.when(null);
		}
		N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
		for (SmartListElement element : m_productList.getElements()) {
			// Elements without a value have no reference to load.
			if (element.getValue() == null) {
				continue;
			}
			PDORef salesItemRef = element.getValue().getRefValue();
			// once the fetch is done, the elements should allow navigating to the associated sales item
			if (salesItemRef != null && !multiFetchHelper.isInFetchObjectList(salesItemRef)) {
				multiFetchHelper.getReference(salesItemRef, resource -> {
					// Stored under the reference's ID, the same key getSalesItemForElement and
					// confirm use.
					m_fetchedResources.put(salesItemRef.getID(), (Resource) resource);
				});
			}
		}
		// The returned promise settles when the helper finishes its batched fetch.
		return multiFetchHelper.fetch();
	}

	private Resource getSalesItemForElement(SmartListElement element) {
		// Returns null when the element has no value or no reference, or when its resource is not
		// cached.
		return element.getValue() == null || element.getValue().getRefValue() == null
			? null
			: m_fetchedResources.get(element.getValue().getRefValue().getID());
	}

	@Override
	public boolean canActivateItem(CollectionContent<SmartListElement> content, SmartListElement item) {
		// A null or uncached resource fails the instanceof test, so the item cannot be activated.
		return getSalesItemForElement(item) instanceof QuantityBasedResource;
	}

	@Override
	public void handleItemActivation(CollectionContent<SmartListElement> content, SmartListElement item) {
		onEditElement(item);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<SmartListElement> content, SmartListElement item) {
		// Remove is always offered. Edit is added only when the cached resource is a
		// QuantityBasedResource. Example: a cached sales item gives two entries, an uncached one
		// gives only remove.
		ActionItem removeItem = new ActionItem();
		removeItem.icon = "trash";
		removeItem.destructive = true;
		removeItem.title = I18N.translate(
			"n4.applications.enforePOS.register.controller.productlists.productListViewController.action.remove.label"
		);
		removeItem.onTriggered.add(action -> onRemoveElement(item));
		if (getSalesItemForElement(item) instanceof QuantityBasedResource) {
			ActionItem editItem = new ActionItem();
			editItem.icon = "edit";
			editItem.title = I18N.translate(
				"n4.applications.enforePOS.register.controller.productlists.productListViewController.action.edit.label"
			);
			editItem.onTriggered.add(action -> onEditElement(item));
			return new ActionItem[]{ removeItem, editItem };
		}
		else {
			return new ActionItem[]{ removeItem };
		}
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<SmartListElement> content, SmartListElement item) {
		// The resource is taken from the cache that the inline editor's confirm filled.
		Resource addedProduct = getSalesItemForElement(item);
		// Steps run in order: assign the channel, check sales types (which may open an editor),
		// then insert the item at the start of the list and cache the product. A
		// NoDisplayAsyncFailureInfo from a cancelled sales type editor becomes a resolved null, so
		// a cancelled add stops quietly without changing the list. Other failures are passed on.
		return ensureSoldOnSalesChannel(addedProduct)
			.then(v -> ensureSalesTypes(addedProduct), Promise.emptyFailureHandler())
			.then(
				o -> CommandExecutor.executeCommand(
					m_productList.getAddElementsCommand(
						new DataList<>(item),
						new NewPosition(PositionType.AT_START)
					)
				)
				.then(
					new N4UIControllerPromiseSuccessHandler<>(
						this, result -> {
							// from now on, we have a representative SKU object for this key, so put data into the cache
							m_fetchedResources.put(addedProduct.getID(), addedProduct);
							return null;
						}
					),
					Promise.emptyFailureHandler()
				),
				o -> o instanceof NoDisplayAsyncFailureInfo ? Promise.when(null) : o
			);
	}

	/**
	 * In case the given sales product was not assigned to the register's sales channel yet, assign it.
	 *
	 * @param salesItem SKU object, checked and updated
	 * @return promise
	 */
	private Promise<Void, ?> ensureSoldOnSalesChannel(Resource salesItem) {
		// Returns at once when no channel ref is set or any of the product's channel entries loosely
		// equals the register's channel. Otherwise one entry for that channel is appended through a
		// set-add operation.
		if (m_salesChannelRef == null || salesItem.getSoldOnSalesChannels().stream()
			.filter(
				channelInfo -> channelInfo.getSalesChannel().looseEquals(m_salesChannelRef)
			)
			.findFirst()
			.orElse(null) != null) {
			return Promise.when(null);
		}

		// The new entry carries only the channel ref and is appended at the end through one
		// set-add operation.
		ResourceSalesChannelInformation updatedChannelInfo = new ResourceSalesChannelInformation();
		updatedChannelInfo.setSalesChannel(m_salesChannelRef);
		PositionedItems<ResourceSalesChannelInformation> itemToUpdate = new PositionedItems<>(
			new DataList(updatedChannelInfo),
			new NewPosition(PositionType.AT_END)
		);
		SetAddOperation<ResourceSalesChannelInformation> operationToApply = new SetAddOperation<>(
			itemToUpdate
		);

		// The command result is reduced to Void.
		return CommandExecutor.executeCommand(
			salesItem.getUpdateSoldOnSalesChannelsCommand(new DataList<>(operationToApply))
		).then(
			Promise.emptyVoidSuccessHandler(),
			Promise.emptyFailureHandler()
		);
	}

	/**
	 * Resolves at once when the channel is not loaded or the resource is not quantity based.
	 * Otherwise the product passes when one of the channel's sales types is identical (==) to one
	 * of the product's own. If none is, or the channel has no sales types at all, the element
	 * editor opens. Example: channel {A, B} with product {B} passes, but product {} opens the
	 * editor.
	 */
	private Promise<Void, ?> ensureSalesTypes(Resource salesType) {
		if (m_salesChannel != null && salesType instanceof QuantityBasedResource) {
			for (SalesType salesTypeOfChannel : m_salesChannel.getSalesTypes()) {
				if (
					((QuantityBasedResource) salesType).getSalesTypes()
						.stream()
						.anyMatch(
							salesTypeOfProduct -> salesTypeOfChannel == salesTypeOfProduct
						)
				) {
					// at least one matches, so we are ok
					return Promise.when(null);
				}
			}
			N4ProductListElementEditor editor = new N4ProductListElementEditor(
				(QuantityBasedResource) salesType,
				m_salesChannel
			);
			// A cancelled editor becomes a NoDisplayAsyncFailureInfo failure, which handleAddItem
			// turns into a quiet stop.
			return getAction().getNavigation().presentValueEditor(editor)
				.then(
					result -> result.wasCanceled ? Promise.failure(new NoDisplayAsyncFailureInfo()) : result,
					Promise.emptyFailureHandler()
				);
		}
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<SmartListElement> getTemplateConfigForItem(
		CollectionContent<SmartListElement> content, SmartListElement item, CollectionTemplateUseCase useCase
	) {
		// Returns null when the element has no cached resource.
		Resource salesItem = getSalesItemForElement(item);
		if (salesItem == null) {
			return null;
		}
		SalesItemTemplateValue templateValue = new SalesItemTemplateValue();
		// The channel ID is passed when a ref is set, so the filled values are those for that
		// channel.
		ResourceTemplateConvertAPI.fillSalesItemTemplateValueBase(
			templateValue,
			salesItem,
			m_salesChannelRef != null ? m_salesChannelRef.getID() : null
		);
		return new TemplateConfig<>(templateValue, "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItem");
	}

	@Override
	public Promise<Boolean, ?> handleReorder(
		CollectionContent<SmartListElement> collection,
		SmartListElement draggedElement,
		ReorderTargetLocation<SmartListElement> dropLocation
	) {
		// Turns the drop location into a list position. When there is a reference item, its ID and
		// its pkey from the elements data set are both set. Each drop position type maps to the
		// PositionType of the same name.
		NewPosition newPosition = new NewPosition();
		DataSet<SmartListElement> elements = m_productList.getElements();
		if (dropLocation.referenceItem != null) {
			String refID = dropLocation.referenceItem.getID();
			newPosition.setRefID(refID);
			newPosition.setRefPkey(elements.getPkey(refID));
		}
		switch (dropLocation.positionType) {
			case BEFORE:
				newPosition.setType(PositionType.BEFORE);
				break;
			case AFTER:
				newPosition.setType(PositionType.AFTER);
				break;
			case BETWEEN:
				newPosition.setType(PositionType.BETWEEN);
				break;
			case AT_START:
				newPosition.setType(PositionType.AT_START);
				break;
			case AT_END:
				newPosition.setType(PositionType.AT_END);
				break;
		}
		// Moves only the dragged element, and resolves true once the command succeeds.
		return CommandExecutor.executeCommand(
			m_productList.getMoveElementsCommand(
				new DataList<>(draggedElement.getID()),
				newPosition
			)
		).then(
			result -> true,
			Promise.emptyFailureHandler()
		);
	}
}
