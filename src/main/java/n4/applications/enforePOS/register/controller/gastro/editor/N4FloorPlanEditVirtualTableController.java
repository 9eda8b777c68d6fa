/*
 * Edits one virtual-table item of a floor plan through an in-memory edit set: the constructor
 * keeps the original item and asks the edit set for a mutable counterpart, and every field built
 * in getContent binds to that counterpart. The footer toolbar from setup offers cancel, duplicate,
 * delete and save; each pops the top UI layer, and only save commits the edit set. Before saving,
 * the color is read from the color collection section that getContent creates, so getContent must
 * run before save is triggered. Delete and duplicate hand the original item, not the edit copy, to
 * the callbacks given by the caller. The controller is also the delegate of its own color
 * collection.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanVirtualTableItem;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;

import java.util.Collections;
import java.util.Iterator;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.N4TagsSelectionViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Serves as the CollectionSectionDelegate for the color cards, so the overrides at the end of the
 * class decide how each HighlightColor card is rendered and activated.
 */
public class N4FloorPlanEditVirtualTableController extends ContentViewController
		implements CollectionSectionDelegate<HighlightColor> {

	// --------------------------------------------------------------------------
	// serialization
	// --------------------------------------------------------------------------

	private static final long serialVersionUID = 8539855584529851482L;

	// --------------------------------------------------------------------------
	// members
	// --------------------------------------------------------------------------

	private CollectionSection<HighlightColor> m_colorSelection;
	
	/**
	 * Holds the pending edits; nothing reaches the item until commitChanges is called in the save
	 * handler.
	 */
	private InMemoryEditSet m_editSet = new InMemoryEditSet();

	/**
	 * The item as passed in, used as the argument to the delete and duplicate callbacks.
	 */
	private FloorPlanVirtualTableItem m_item;
	/**
	 * Mutable counterpart of m_item inside m_editSet; all bindings and the color write in save
	 * target this object.
	 */
	private FloorPlanVirtualTableItem m_editItem;
		
	/**
	 * Optional callbacks; each is checked for null before use, so either may be omitted.
	 */
	private Consumer<FloorPlanVirtualTableItem> m_deleteHandler;
	private Consumer<FloorPlanVirtualTableItem> m_duplicateHandler;

	/**
	 * Register settings; hasInhouseConsumption and allowTakeAway decide whether the delivery type
	 * section is shown.
	 */
	private N4RegisterData m_data;
	
	// --------------------------------------------------------------------------
	// constructor
	// --------------------------------------------------------------------------

	public N4FloorPlanEditVirtualTableController(FloorPlanVirtualTableItem item, Consumer<FloorPlanVirtualTableItem> deleteHandler, Consumer<FloorPlanVirtualTableItem> duplicateHandler, N4RegisterData data) {
		super();

		m_item = item;
		// Taken right after m_item is set, so the edit copy belongs to m_editSet from the start
		// and its changes stay there until committed.
		m_editItem = m_editSet.getMutableObject(item);
		m_deleteHandler = deleteHandler;
		m_duplicateHandler = duplicateHandler;
		m_data = data;
		
		setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.element.edit.title"));		
	}

	// --------------------------------------------------------------------------
	// toolbar
	// --------------------------------------------------------------------------

	private Toolbar createToolbar() {

		// cancel action -> pop top layer
		TextButtonAction cancelAction = new TextButtonAction();
		// Cancel only pops the layer and never calls commitChanges, so edits made in this editor
		// are not committed.
		cancelAction.label = CancelActionLabel.CANCEL.getLocalizedString();
	    cancelAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

	      @Override
	      public void onEvent(GenericActionBase event) {
	        getUIStack().pop();
	      }
	    });

		// delete action
		TextButtonAction deleteAction = new TextButtonAction();
		deleteAction.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.delete.label");
		deleteAction.type = ActionType.DESTRUCTIVE;
		deleteAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
	
			@Override
			public void onEvent(GenericActionBase event) {
				// The layer is popped before the callback runs, so the handler acts after this
				// editor has been dismissed; edits in m_editSet are not committed on this path.
				getUIStack().pop();
				if (m_deleteHandler != null) {
					m_deleteHandler.accept(m_item);
				}
			}
	      
	    });
		
		
		// duplicate action
		TextButtonAction duplicateAction = new TextButtonAction();
		duplicateAction.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.duplicate.label");
		duplicateAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
	
			@Override
			public void onEvent(GenericActionBase event) {
				// Same order as delete: dismiss first, then pass the original m_item to the
				// duplicate callback, leaving uncommitted edits behind.
				getUIStack().pop();
				if (m_duplicateHandler != null) {
					m_duplicateHandler.accept(m_item);
				}
			}
	      
	    });
				
		// save action -> pop top layer
		TextButtonAction saveAction = new TextButtonAction();
		saveAction.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.confirm.label");
		saveAction.type = ActionType.PRIMARY;
	    saveAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

	      @Override
	      public void onEvent(GenericActionBase event) {
	    	  
	    	// Defaults to NONE, so an empty or null selection clears the color rather than keeping
	    	// the old one.
	    	HighlightColor col = HighlightColor.NONE;
	  		// m_colorSelection is assigned in getContent; this handler depends on that having run.
	  		Iterable<HighlightColor> selColCollection = m_colorSelection.getSelectedItems();
	  		if (selColCollection != null) {
	  			// Takes only the first selected item; with SINGLE_SELECTION there is at most one.
	  			// For example, picking TEAL makes col TEAL.
	  			for (Iterator<HighlightColor> iterator = selColCollection.iterator(); iterator.hasNext();) {
	  				col = iterator.next();
	  				break;
	  			}
	  		}
	  		
    	    // The color is written here instead of through a binding because the collection
    	    // section has no binding to the item.
    	    m_editItem.setColor(col);
    	    
  			// Commits after the color write so that the color and all bound field changes are
  			// applied together.
  			m_editSet.commitChanges();
  			
	        getUIStack().pop();
	      }
	    });
		
		TextButtonActionComponent cancelActionComp = new TextButtonActionComponent();
		cancelActionComp.actions = new TextButtonAction[] { cancelAction };
		cancelActionComp.actionSize = ItemSize3.L;
		cancelActionComp.size = ComponentSize.CONTENT;

		TextButtonActionComponent saveActionComp = new TextButtonActionComponent();
		// Duplicate, delete and save share one component and appear in that order.
		saveActionComp.actions = new TextButtonAction[] { duplicateAction, deleteAction, saveAction };
		saveActionComp.actionSize = ItemSize3.L;
		saveActionComp.size = ComponentSize.CONTENT;
		
		// Cancel sits in the left group, the spacer pushes the other actions to the right group.
		AbstractToolbarElement[] tbElem = new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelActionComp),
				new ToolbarSpacer(), new ToolbarComponentGroup(saveActionComp) };

		return new Toolbar(tbElem);
	}

	// --------------------------------------------------------------------------
	// content
	// --------------------------------------------------------------------------

	@Override
	public Promise<Void, ?> setup() {
		
		// The toolbar is built once per setup and added to the footer, not to the detail content.
		getFooterArea().addToolbar(createToolbar());

		// Nothing is loaded asynchronously here, so setup returns a promise wrapping null.
		return Promise.when(null);

	}

	/**
	 * Raw DataList types and unchecked casts of the tags value need these suppressions.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
		DetailContent detail = new DetailContent();

		// --- CATEGORY ---

		InputSection categorySection = new InputSection();
		InputFieldSet categoryFieldSet = new InputFieldSet();

		final ObjectInputField<PDORef<Category>> categoryField = new ObjectInputField<>();
		// Two-way binding to the edit copy's categoryRef, so a picked category changes only the
		// edit copy until save commits.
		categoryField.binding = Bindings.bidiBind(m_editItem, "categoryRef");
		categoryField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		categoryField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.virtualtable.category.label");
		categoryField.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.virtualtable.category.cta");
		
		ObjectPicker<PDORef<Category>, Category> categoryPicker = new ObjectPicker<>();
		categoryPicker.delegate = new ObjectPickerDelegate<PDORef<Category>, Category>() {

			@Override
			public TemplateConfig<Category> getTemplateConfigForItem(
					ObjectPicker<PDORef<Category>, Category> picker, Object item,
					ObjectPickerTemplateUseCase templateUseCase) {
				
				// Every picker row uses the template named "Picker", whatever the use case.
				return new TemplateConfig<>("Picker");
			}

			@Override
			public Object getSearchItems(ObjectPicker<PDORef<Category>, Category> picker, String searchString) {

				// The search scope is limited to active categories of type ORDER_GROUP.
				final CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
				scope.conditionsIsActive = Boolean.TRUE;
				scope.type = java.util.Collections.singletonList(CategoryType.ORDER_GROUP);
				// The typed searchString is not passed into this scope; only createNewValue
				// applies it as a name filter.
				scope.setNameFilter("");
				
				return scope;
			}

			@Override
			public Promise<PDORef<Category>, ?> convertToValue(
					ObjectPicker<PDORef<Category>, Category> picker, Category selectedItem, Category originalItem) {
				
				// The picker stores a reference to the chosen category, matching the PDORef type
				// of categoryRef.
				return Promise.when(selectedItem.getDOReference(false));
			}

			@Override
			public boolean canQuickCreateItem(ObjectPicker<PDORef<Category>, Category> picker, String searchString) {
				// Quick create needs at least two characters: "a" gives false, "ab" gives true,
				// and null gives false.
				return ((searchString != null) && (searchString.length() > 1));
			}

		
			@Override
			public CreateItemAction getCreateItemAction(
					ObjectPicker<PDORef<Category>, Category> picker, String searchString) {
				// A DIRECT create action whose preview shows the typed text as the new category's
				// name with the category icon.
				PlainCreateItemAction createItemAction = new PlainCreateItemAction();
				createItemAction.type = CreateItemActionType.DIRECT;
						
				CreateItemPreviewValue createItemPreviewVal = new CreateItemPreviewValue();
				createItemPreviewVal.setPrimaryInfo(searchString);
				createItemPreviewVal.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.virtualtable.category.createAction.label"));
				createItemPreviewVal.setIconIdentifier(N4IconHelper.getIconIDForClass(Category.class, true));
				createItemAction.preview = createItemPreviewVal;
			
				return createItemAction;							
			}

			@SuppressWarnings("rawtypes")
			@Override
			public Promise<PDORef<Category>, ?> createNewValue(
					ObjectPicker<PDORef<Category>, Category> picker, String searchString, CreateItemOption option) {

				// Same scope as the search, but filtered by the typed name so an existing order
				// group can be found before creating one.
				final CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
				scope.conditionsIsActive = Boolean.TRUE;
				scope.type = java.util.Collections.singletonList(CategoryType.ORDER_GROUP);
				scope.setNameFilter(searchString);
				
				// reuse an existing order group with the same name, otherwise create a new one
				return DataSourceHelper.fetchAll(scope).then(categoryList -> {
			
					// The size check only skips the loop on an empty result; matching happens by
					// exact name below.
					if (categoryList.size() > 0) {
						for (Category category:categoryList) {
							final String name = category.getName();
							// equals is case-sensitive, so with search text "Bar" a returned
							// category named "bar" is skipped and a new "Bar" category is created.
							if ((name != null) && name.equals(searchString)) {
								return Promise.when(category.getDOReference(false));
							}
						}		
					}

					// Only reached when no returned category has exactly the typed name; the new
					// category is an ORDER_GROUP named by the search text.
					final Category newCategory = new Category();
					newCategory.setType(CategoryType.ORDER_GROUP);
					newCategory.setName(searchString);
					// Runs the create command and maps its primaryResult to a reference, so both
					// branches resolve to a PDORef<Category>.
					return CommandExecutor
							.executeCommand(newCategory.getCreateCategoryCommand(null, null))
							.then(result -> {
								return result.primaryResult.getDOReference(false);
							}, Promise.emptyFailureHandler());

				}, Promise.emptyFailureHandler());
			}

		};
		
		categoryField.picker = categoryPicker;
				
		categoryFieldSet.addField(categoryField);
		categorySection.addFieldSet(categoryFieldSet);
		
		detail.addSection(categorySection);
		
		// --- delivery type ---

		if (m_data.hasInhouseConsumption && m_data.allowTakeAway) {

			// Both options are built only when the register allows in-house consumption and
			// take-away; otherwise the item's delivery type cannot be changed here.
			final SingleLineWithIdentityImageTemplateValue inhouse = new SingleLineWithIdentityImageTemplateValue();
			inhouse.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelection.options.inhouse.label"));
			inhouse.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/DiningOptionInhouse.png");
			inhouse.setUseLargeImage(true);
	
			final SingleLineWithIdentityImageTemplateValue takeaway = new SingleLineWithIdentityImageTemplateValue();
			takeaway.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelection.options.takeaway.label"));
			takeaway.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/DiningOptionTakeAway.png");
			takeaway.setUseLargeImage(true);
	
	
			// Options are the two template values themselves; convertToValue passes the chosen
			// option through unchanged for the binding to map.
			SectionSingleSelection<TemplateValue, TemplateValue> deliveryTypeSk = new SectionSingleSelection<TemplateValue, TemplateValue>();
			deliveryTypeSk.options = java.util.Arrays.asList(inhouse, takeaway);
			deliveryTypeSk.displayMode = new SelectionDisplayModeList();
			deliveryTypeSk.delegate = new SectionSelectionDelegate<TemplateValue, TemplateValue>() {
				
				@Override
				public Promise<TemplateValue, ?> convertToValue(
						SectionSelection<TemplateValue, TemplateValue> selection, TemplateValue secondaryOption) {
	
					return Promise.when(secondaryOption);
				}
			};
			// Getter maps DIRECT_SALE to the take-away option and every other value, null
			// included, to in-house.
			deliveryTypeSk.binding = Bindings.bidiBindComputed(m_editItem, context -> {
				DeliveryType type = (DeliveryType)context.get("deliveryType");
				if (type == DeliveryType.DIRECT_SALE) {
					return takeaway;
				} else {
					return inhouse;
				}
			}, (context, number) -> {
				// Compared by identity against the inhouse instance built above; any other value
				// sets DIRECT_SALE. Returning true accepts the change.
				if (number == inhouse) {
					context.set("deliveryType", DeliveryType.INHOUSE_CONSUMPTION);
				} else {
					context.set("deliveryType", DeliveryType.DIRECT_SALE);
				}
				return true;
			});
			deliveryTypeSk.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.element.edit.deliveryType.title");
			
			SelectionSection deliveryTypeSection = new SelectionSection();
			deliveryTypeSection.addSelection(deliveryTypeSk);
	
			
			detail.addSection(deliveryTypeSection);			
		}
		
		// --- Tags ---
		
		final Navigation navigation = getAction().getNavigation();

		// Reads the edit copy's tags path when the popup opens, so the selection controller
		// receives the current list of the edit copy.
		final PathSelector<DataList> tagsSelector = new PathSelector<DataList>(m_editItem, "tags");  
		
		TemplateAnchorField<DataList> tagsField = new TemplateAnchorField<>();
		tagsField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.virtualtable.tags.label");
		tagsField.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.virtualtable.tags.cta");
		tagsField.actionType = AnchorFieldAction.INFO_POPOVER;
		// Tags are edited in a context popup sized S over the current top layer, not through the
		// field binding.
		tagsField.actionHandler = tags -> {				
			navigation.presentAsContextPopup(new N4TagsSelectionViewController(false, tagsSelector.get(), null), 
					navigation.getTopLayer(), LayerSize.S, false);						
		};			
		// Getter turns an empty tag list into null, so a list of size 0 and a missing list both
		// show the field's empty call-to-action state.
		tagsField.binding = Bindings.bidiBindComputed(m_editItem, context -> {
			final DataList<String> tags = (DataList<String>)context.get("tags");
			if (tags == null) {
				return null;
			}
			// A non-empty list is returned as a new DataList built from the tags rather than the
			// stored list itself.
			return (tags.size() > 0) ? new DataList<>(tags) : null;
		}, (context, tags) -> {
			// only clearing the tags is supported here
			if (tags != null) {
				// Returning false rejects any non-null value, so the binding cannot replace the
				// tag list.
				return false;
			}
								
			// A null value clears the existing list in place, keeping the same list object on the
			// edit copy.
			final DataList<String> origList = (DataList<String>)context.get("tags");								
			origList.clear();

			return true;
		});
		
		// Every tags value renders with the template named "TagsAnchorFieldOutput".
		tagsField.templateConfigProvider = tags -> {
			return new TemplateConfig<DataList>("TagsAnchorFieldOutput");
		};
		
		AnchorFieldSet tagsFieldset = new AnchorFieldSet();
		tagsFieldset.addField(tagsField);
		
		InputSection tagsSection = new InputSection();
		tagsSection.addFieldSet(tagsFieldset);			
		detail.addSection(tagsSection);
		
		
		// -- color --
		
		m_colorSelection = new CollectionSection<>();
		m_colorSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.element.edit.color.label");

		// Card display for the colors; the highlight provider below decides each card's highlight.
		final CollectionDisplayModeCards<HighlightColor> colCards = new CollectionDisplayModeCards<HighlightColor>();
		// Each card is highlighted with the color it stands for, so the NONE card gets NONE.
		colCards.highlightProvider = color -> {
			return color;
		};

		// Offers six colors in a fixed order with NONE first; the save handler stores whichever of
		// these is selected.
		m_colorSelection.setCollection(java.util.Arrays.asList(HighlightColor.NONE, HighlightColor.GLUE, HighlightColor.GOLDEN, HighlightColor.PURPLE, HighlightColor.TEAL, HighlightColor.YELLOW ));
		m_colorSelection.delegate = this;
		m_colorSelection.displayMode = colCards;
		m_colorSelection.setInteractionMode(CollectionUIInteractionMode.SINGLE_SELECTION);

		// Preselects the edit copy's current color; if it is null nothing is selected, and saving
		// without a choice writes NONE.
		HighlightColor color = m_editItem.getColor();
		if (color != null) {
			m_colorSelection.setSelectedItems(Collections.singletonList(color));
		}
		
		detail.addSection(m_colorSelection);

		// -- return --
		
		return detail;
	}
	
	/**
	 * Every color card can be activated.
	 */
	@Override
	public boolean canActivateItem(CollectionSection<HighlightColor> section, HighlightColor item) {
		return true;
	}

	@Override
	public TemplateConfig<HighlightColor> getTemplateConfigForItem(CollectionSection<HighlightColor> section,
			HighlightColor item, CollectionTemplateUseCase templateUseCase) {

		final SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
		// The card label is the constant name, for example TEAL, not a translated text.
		templateValue.setPrimaryInfo(item.name());

		TemplateConfig<HighlightColor> colorTemplateConfig = new TemplateConfig<>();
		colorTemplateConfig.templateValue = templateValue;
		return colorTemplateConfig;
	}

	@Override
	public Object getImageForItem(CollectionSection<HighlightColor> section, HighlightColor item) {
		// Color cards show no image; the highlight provider supplies their look.
		return null;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionSection<HighlightColor> section,
			HighlightColor initialPrimaryInput) {
		return null;
	}

	/**
	 * Activation needs no handling because the save handler reads the chosen color from the
	 * section's selection.
	 */
	@Override
	public void handleItemActivation(CollectionSection<HighlightColor> section, HighlightColor highlightColor) {

	}
}
