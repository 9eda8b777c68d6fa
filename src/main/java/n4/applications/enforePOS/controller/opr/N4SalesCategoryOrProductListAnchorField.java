package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.CategoryDisplayObject;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListDisplayObject;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.search.SearchableSmartlist;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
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
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.Arrays;
import java.util.Collections;

public class N4SalesCategoryOrProductListAnchorField extends TemplateAnchorField<DataList<PDORef<?>>>
{
	/**
	 * Each time the field is triggered, the handler builds a new controller from the list
	 * currently bound to this field, so the popup always starts from the latest value. The
	 * controller reports no result back. On commit it writes into that same bound DataList
	 * instance, and this is how edits reach the field.
	 */
	public N4SalesCategoryOrProductListAnchorField(PDORef<? extends SalesChannel> shopRef, int maxItems, Navigation navigation)
	{
		this.actionType = AnchorFieldAction.START_TASK;
		this.actionHandler = value -> {
			N4SalesCategoryOrProductListViewController controller = new N4SalesCategoryOrProductListViewController(this.binding.getValue(), maxItems, shopRef);
			controller.title = this.label;
			navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, false);
		};

		// One TemplateConfig is built here, and the provider returns that same instance whatever
		// values it is given.
		TemplateConfig<DataList<PDORef<?>>> templateConfig = new TemplateConfig<>("CategoryOrProductListField");
		this.templateConfigProvider = values -> templateConfig;
	}

	/**
	 * A popup controller that edits a list of category and product-list references. Adding goes
	 * through an inline picker editor, removing through each row's context menu, and rows can be
	 * reordered by drag. Every edit changes m_collection and enables the commit button. The
	 * caller's list is written only when the user commits.
	 */
	private static class N4SalesCategoryOrProductListViewController extends ContentViewController implements CollectionContentDelegate<PDORef<?>>,
			CollectionReorderDelegate<CollectionContent<PDORef<?>>, PDORef<?>>
	{
		private static final long serialVersionUID = 6340073069134172817L;
		/**
		 * Assigned in setup, so it is null until setup has run; onChange checks for that.
		 */
		private TextButtonAction m_commitAction;
		/**
		 * The caller's list, written only by onCommit.
		 */
		private DataList<PDORef<?>> m_value;
		/**
		 * The working list that adding, removing and reordering all act on, and that the
		 * collection content displays.
		 */
		private DataSet<PDORef<?>> m_collection;
		/**
		 * Zero means no limit. Every limit check below treats only values greater than zero as a
		 * cap.
		 */
		private int m_maxItems;
		private PDORef<? extends SalesChannel> m_channelRef;

		N4SalesCategoryOrProductListViewController(DataList<PDORef<?>> currentSelection, int maxItems, PDORef<? extends SalesChannel> channelRef)
		{
			m_value = currentSelection;
			m_collection = new DataSet<>(currentSelection);
			m_maxItems = maxItems;
			m_channelRef = channelRef;
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentContentSwitcherTab)
		{
			CollectionContent<PDORef<?>> content = new CollectionContent<>();
			content.setCollection(m_collection);
			content.delegate = this;
			content.reorderDelegate = this;

			CollectionDisplayModeList collectionDisplayModeList = new CollectionDisplayModeList<>();

			// The add row exists only while the list has room. With maxItems 3 and 2 entries it is
			// shown; with 3 entries it is left out. Because this check runs only when content is
			// built, handleAddItem and onRemoveElement call invalidateContent when the size
			// crosses the limit.
			if (m_maxItems == 0 || m_maxItems > m_collection.size())
			{
				InlineAddItemAction<PDORef<?>> inlineAddItemAction = new InlineAddItemAction<>();
				inlineAddItemAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.cta");
				inlineAddItemAction.reopenEditorOnConfirm = false;
				inlineAddItemAction.editorProvider = this::createInlineEditor;
				collectionDisplayModeList.inlineAddItemAction = inlineAddItemAction;
			}

			// Java does not allow creating a generic array, so a raw array is created and the
			// unchecked assignment is suppressed.
			@SuppressWarnings("unchecked")
			CollectionDisplayMode<PDORef<?>>[] value = new CollectionDisplayMode[1];
			value[0] = collectionDisplayModeList;
			content.displayModes = value;

			return content;
		}

		@Override
		public TemplateConfig<PDORef<?>> getTemplateConfigForItem(CollectionContent<PDORef<?>> content, PDORef<?> item, CollectionTemplateUseCase useCase)
		{
			DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
			if (item.getObject() instanceof Category)
			{
				Category category = (Category) item.getObject();
				value.setPrimaryInfo(category.getName());
				value.setSecondaryInfo(category.getDescription());
				if (category.getIcon() != null)
				{
					value.setIdentityIcon(category.getIcon());
				}
				else
				{
					// Categories without their own icon use the generic sales-category icon.
					value.setIdentityIcon("salescategories");
				}

				if (category.getIdentityImages().size() > 0)
				{
					value.setIdentityImageReference(category.getIdentityImages().get(0));
				}

				// A null total count is shown as 0 rather than failing the unboxing.
				value.setPrimaryValue(I18N.translateWithParams("n4.ui.templates.helpers.n4_metacompany_smartlists.smartlist.templates.count",
						I18N.asParameterMap("count", category.getTotalCount() != null ? category.getTotalCount().longValue() : 0L)));
				value.setSecondaryValue(
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.valueLabel.category"));
				value.setSecondaryValueStatusLevel(StatusLevel.GREY);
			}
			else if (item.getObject() instanceof SmartList)
			{
				SmartList smartList = (SmartList) item.getObject();
				value.setPrimaryInfo(smartList.getName());
				value.setSecondaryInfo(smartList.getDescription());
				if (smartList.getIcon() != null)
				{
					value.setIdentityIcon(smartList.getIcon());
				}
				else
				{
					value.setIdentityIcon("productlist");
				}

				if (smartList.getIdentityImages().size() > 0)
				{
					value.setIdentityImageReference(smartList.getIdentityImages().get(0));
				}

				// Product lists have no stored total, so the count is the number of elements in
				// the list.
				value.setPrimaryValue(I18N.translateWithParams("n4.ui.templates.helpers.n4_metacompany_smartlists.smartlist.templates.count",
						I18N.asParameterMap("count", smartList.getElements().size())));
				value.setSecondaryValue(
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.valueLabel.productList"));
				value.setSecondaryValueStatusLevel(StatusLevel.GREY);
			}
			else
			{
				// The fallback icon is derived from the reference's short name, since no object
				// type could be identified here.
				value.setPrimaryInfo(item.getDisplayInfo().getName());
				value.setIdentityIcon(N4IconHelper.getFallbackIconIDForShortName(item.getShortName()));
			}
			return new TemplateConfig<>(value);
		}

		/**
		 * Builds the single-line template for picker entries, which both the search suggestions
		 * and the relevant-items list use. Only category and smart-list display objects get a real
		 * name and icon. Any other result or object shows its class's simple name as the label.
		 */
		private static TemplateValue getTemplateValueForItem(Object item)
		{
			SingleLineWithIdentityImageTemplateValue value = new SingleLineWithIdentityImageTemplateValue();
			if (item instanceof SearchResultObject)
			{
				SearchResultObject searchResult = (SearchResultObject) item;
				if (searchResult.getDisplayObject() instanceof CategoryDisplayObject)
				{
					final CategoryDisplayObject displayObject = ((CategoryDisplayObject) searchResult.getDisplayObject());
					value.setPrimaryInfo(displayObject.getName());
					if (displayObject.getIcon() != null)
					{
						value.setIdentityIcon(displayObject.getIcon());
					}
					else
					{
						value.setIdentityIcon("salescategories");
					}
				}
				else if (searchResult.getDisplayObject() instanceof SmartListDisplayObject)
				{
					value.setPrimaryInfo(((SmartListDisplayObject) searchResult.getDisplayObject()).getName());
					value.setIdentityIcon("productlist");
				}
				else
				{
					value.setPrimaryInfo(searchResult.getDisplayObject().getClass().getSimpleName());
				}
			}
			else
			{
				value.setPrimaryInfo(item.getClass().getSimpleName());
			}
			return value;
		}

		/**
		 * Builds the inline editor behind the add row. An object input field wraps a picker that
		 * searches categories and product lists. The field is bound two-way to the editor's value.
		 * The editor's delegate fetches the chosen object before handing the reference to
		 * handleAddItem.
		 */
		private ValueEditor<?, PDORef<?>> createInlineEditor()
		{
			InlineFieldEditor<PDORef<?>, PDORef<?>> inlineFieldEditor = new InlineFieldEditor<>();
			ObjectInputField<PDORef<?>> field = new ObjectInputField<>();
			field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.label");
			field.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.cta");
			ObjectPickerWithRelevantItems<PDORef<?>, SearchResultObject, SearchResultObject> picker = new ObjectPickerWithRelevantItems<>();
			picker.delegate = new ObjectPickerDelegate<>()
			{
				@Override
				public Object getSearchItems(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, String s)
				{
					final AutocompleteScope2 scope = new AutocompleteScope2();
					SearchTarget categories = new SearchableCategory().matchIsActive(true).matchIsGlobal(false).matchType(CategoryType.RESOURCE_BROWSE_TYPE).createAutocompleteScopeTargetForName();
					SearchTarget smartlists = new SearchableSmartlist().matchMcLocations(m_channelRef).matchPurpose(SmartListPurpose.PRODUCT_LIST).createAutocompleteScopeTargetForName();
					scope.targets = Arrays.asList(categories, smartlists);
					final GroupByConfiguration groupByConfiguration = new GroupByConfiguration("config");
					DataList<GroupDefinition> groups = groupByConfiguration.getGroups();
					GroupDefinition categoryGroup = new GroupDefinition(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.groups.category.title"));
					// Each group matches on the target's type, so every result falls into the
					// group for the target that produced it.
					categoryGroup.getValues().push(categories.getType());
					groups.push(categoryGroup);
					GroupDefinition productlistGroup = new GroupDefinition(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.groups.productList.title"));
					productlistGroup.getValues().push(smartlists.getType());
					groups.push(productlistGroup);

					scope.groupBy = groupByConfiguration;
					scope.setSearchTermFilter(s);
					scope.addSort("sortName");
					return scope;
				}

				@Override
				public TemplateConfig<SearchResultObject> getTemplateConfigForItem(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, Object
						searchResultObject, ObjectPickerTemplateUseCase objectPickerTemplateUseCase)
				{
					return new TemplateConfig<>(getTemplateValueForItem(searchResultObject));
				}

				@Override
				public Promise<PDORef<?>, ?> convertToValue(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, SearchResultObject
						valueDisplayObject, SearchResultObject searchResultObject)
				{
					// The picked suggestion's reference is already in hand, so it is wrapped in a
					// promise that is already resolved.
					return Promise.when(valueDisplayObject.getDisplayObject().getReference());
				}

				@Override
				public String getGroupLabel(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, Object groupValue)
				{
					return N4CoreHelper.nameFromDataObject(groupValue);
				}

				@Override
				public boolean doesSuggestionMatchValue(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, SearchResultObject
						valueDisplayObject, PDORef<?> value)
				{
					// Marks a suggestion as matching when its reference is already in
					// m_collection, using loose equality that accepts either an object or a
					// reference. Entries already in the list are therefore flagged in the picker.
					DORef reference = valueDisplayObject.getDisplayObject().getReference();
					if (m_collection.stream().anyMatch(ref -> CompareHelper.looseEqualsDOOrRef(reference, ref)))
					{
						return true;
					}
					return false;
				}

				@Override
				public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<?>, SearchResultObject> picker, String s)
				{
					// Returning null means the picker offers no action to create a new item from
					// the typed text.
					return null;
				}
			};
			picker.relevantItemsDelegate = new RelevantItemsHandlingDelegate<>()
			{
				@Override
				public String getGroupLabel(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, Object groupValue)
				{
					return N4CoreHelper.nameFromDataObject(groupValue);
				}

				@Override
				public Object getRelevantItems(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker)
				{
					// Builds the list shown before anything is typed. It has the same two targets,
					// groups and sort as getSearchItems but uses a browse scope with no
					// search-term filter.
					final BrowseScope2 scope = new BrowseScope2();
					SearchTarget categories = new SearchableCategory().matchIsActive(true).matchIsGlobal(false).matchType(CategoryType.RESOURCE_BROWSE_TYPE).createAutocompleteScopeTargetForName();
					SearchTarget smartlists = new SearchableSmartlist().matchMcLocations(m_channelRef).matchPurpose(SmartListPurpose.PRODUCT_LIST).createAutocompleteScopeTargetForName();
					scope.targets = Arrays.asList(categories, smartlists);
					final GroupByConfiguration groupByConfiguration = new GroupByConfiguration("config");
					DataList<GroupDefinition> groups = groupByConfiguration.getGroups();
					GroupDefinition categoryGroup = new GroupDefinition(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.groups.category.title"));
					categoryGroup.getValues().push(categories.getType());
					groups.push(categoryGroup);
					GroupDefinition productlistGroup = new GroupDefinition(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.salesCategoryOrProductListAnchorField.inlineAddItemAction.groups.productList.title"));
					productlistGroup.getValues().push(smartlists.getType());
					groups.push(productlistGroup);

					scope.groupBy = groupByConfiguration;
					scope.addSort("sortName");
					return scope;
				}

				@Override
				public Promise<PDORef<?>, ?> convertToTarget(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, SearchResultObject searchResultObject)
				{
					return Promise.when(searchResultObject.getDisplayObject().getReference());
				}

				@Override
				public Iterable<PDORef<?>> getMatchingValues(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, SearchResultObject searchResultObject, Iterable<PDORef<?>> values)
				{
					// The reference is cast to PDORef so it can be returned as a value. The result
					// holds that reference when m_collection already contains it, and is empty
					// otherwise.
					PDORef<?> reference = (PDORef<?>) searchResultObject.getDisplayObject().getReference();
					if (m_collection.stream().anyMatch(ref -> CompareHelper.looseEqualsDOOrRef(reference, ref)))
					{
						return Collections.singleton(reference);
					}
					return Collections.emptyList();
				}

				@Override
				public TemplateConfig<SearchResultObject> getTemplateConfigForRelevantItem(ObjectPicker<PDORef<?>, SearchResultObject> objectObjectObjectPicker, SearchResultObject
						searchResultObject)
				{
					return new TemplateConfig<>(getTemplateValueForItem(searchResultObject));
				}
			};
			field.picker = picker;
			field.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
			// The two-way binding makes the picker's selection the editor's value, which
			// canConfirm and confirm then read.
			field.binding = Bindings.bidiBind(inlineFieldEditor, "value");
			inlineFieldEditor.field = field;
			inlineFieldEditor.delegate = new EditorDelegate<InlineFieldEditor<PDORef<?>, PDORef<?>>, PDORef<?>>()
			{
				@Override
				public Promise<PDORef<?>, ?> confirm(InlineFieldEditor<PDORef<?>, PDORef<?>> editor)
				{
					final PDORef<?> ref = editor.getValue();
					// Loads the referenced object before resolving with the reference. This lets
					// getTemplateConfigForItem show the detailed row right after handleAddItem
					// inserts it.
					return ref.getOrFetchObject().then(result -> ref, Promise.emptyFailureHandler());
				}

				@Override
				public Promise<Void, ?> cancel(InlineFieldEditor<PDORef<?>, PDORef<?>> editor)
				{
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(InlineFieldEditor<PDORef<?>, PDORef<?>> editor)
				{
					// Confirm stays unavailable until something is picked, so confirm never reads
					// a null reference.
					return editor.getValue() != null;
				}
			};
			return inlineFieldEditor;
		}

		private void onRemoveElement(PDORef<?> ref)
		{
			m_collection.delete(ref);
			// the list has just dropped below the limit again, so the add action has to be shown
			if (m_maxItems > 0 && m_maxItems - 1 == m_collection.size()) invalidateContent();
			onChange();
		}

		private void onCancel()
		{
			// Closes the popup without writing to m_value, so the field keeps its previous list.
			getUIStack().pop();
		}

		private void onCommit()
		{
			// Clears and refills the caller's own list instance, in the order of m_collection. The
			// anchor field's binding holds that same instance, so it sees the result without a new
			// value being set.
			m_value.clear();
			m_value.pushAll(m_collection);
			getUIStack().pop();
		}

		private void onChange()
		{
			// Enables commit after the first add, remove or reorder. The null check covers calls
			// made before setup has created the button.
			if (m_commitAction != null && !m_commitAction.isEnabled()) m_commitAction.setEnabled(true);
		}

		@Override
		public Promise<Void, ?> setup()
		{
			TextButtonActionComponent ennoActions = new TextButtonActionComponent();
			TextButtonActionComponent beamActions = new TextButtonActionComponent();

			TextButtonAction cancelAction = new TextButtonAction();
			cancelAction.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			cancelAction.onTriggered.add(a -> onCancel());
			ennoActions.actions = new TextButtonAction[] {
					cancelAction
			};
			ennoActions.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			TextButtonAction commitAction = new TextButtonAction();
			commitAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
			commitAction.type = ActionType.PRIMARY;
			commitAction.onTriggered.add(a -> onCommit());
			// Commit starts disabled and is enabled only by onChange, so confirming an unchanged
			// list is not offered.
			commitAction.setEnabled(false);
			m_commitAction = commitAction;
			beamActions.actions = new TextButtonAction[] {
					commitAction
			};
			beamActions.actionSize = ItemSize3.L;
			beamActions.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
					new ToolbarComponentGroup(ennoActions),
					new ToolbarSpacer(),
					new ToolbarComponentGroup(beamActions)
			});
			getFooterArea().addToolbar(toolbar);

			N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
			for (PDORef<?> element : m_collection)
			{
				// Each existing entry is registered with the helper so that fetch() loads them all
				// together.
				fetchHelper.getReference(element, null);
			}

			return fetchHelper.fetch();
		}

		@Override
		public ActionItem[] getContextMenu(CollectionContent<PDORef<?>> content, PDORef<?> element)
		{
			ActionItem removeAction = new ActionItem();
			removeAction.icon = "trash";
			removeAction.destructive = true;
			removeAction.title = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListViewController.action.remove.label");
			removeAction.onTriggered.add(a -> onRemoveElement(element));

			return new ActionItem[] {
					removeAction
			};
		}

		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<PDORef<?>> collectionContent, PDORef<?> object)
		{
			// New entries go to the start of the list. When the list becomes full, for example
			// reaching 3 of maxItems 3, the content is rebuilt so the add row disappears.
			m_collection.add(object, new NewPosition(PositionType.AT_START));
			if (m_maxItems > 0 && m_maxItems == m_collection.size()) invalidateContent();
			onChange();
			return Promise.when(null);
		}

		@Override
		public Promise<Boolean, ?> handleReorder(CollectionContent<PDORef<?>> collectionContent, PDORef<?> object, ReorderTargetLocation<PDORef<?>> targetLocation)
		{
			NewPosition newPosition = new NewPosition();
			if (targetLocation.referenceItem != null)
			{
				String id = targetLocation.referenceItem.getID();
				newPosition.setRefID(id);
				newPosition.setRefPkey(m_collection.getPkey(id));
			}

			switch (targetLocation.positionType)
			{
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

			// Moves the element, enables commit, and resolves true, meaning the reorder was
			// applied.
			m_collection.move(object, newPosition);
			onChange();
			return Promise.when(true);
		}
	}
}
