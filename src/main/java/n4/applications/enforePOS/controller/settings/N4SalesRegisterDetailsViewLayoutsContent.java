/*
 * Builds the layout settings of a sales register as three sections, added in this order: a picker
 * for the active layout, a collection of the register's layout definitions, and the category
 * browser settings. The picker's options and the collection both read the register definition set
 * held by the CDO's service. Adding, deleting and importing layouts all follow the same steps:
 * change that set, give the register type's default token a default if it has none, then call
 * updateDefaultRegisterDefinition so the picker follows. Edits to existing layouts go through an
 * InMemoryEditSet and reach the stored definition only on confirm. The static helpers read and
 * apply a common tab item size across layouts.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabItemSize;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.ui.configuration.CollectionItemSize;
import com.n4.framework.metacompany.ui.configuration.CollectionViewType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.editor.N4CashRegisterEditDefinitionController;
import n4.applications.enforePOS.register.controller.editor.N4RegisterCustomGridEditViewController;
import n4.applications.enforePOS.register.controller.editor.importFlow.N4CashRegisterImportDefinitionController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Section containing the layout settings
 */
public class N4SalesRegisterDetailsViewLayoutsContent extends DetailContent
{
  /**
   * Stores the CDO, register data and action first, because the delegates and lambdas built below
   * read these fields later when the user acts, not while the constructor runs.
   */
  public N4SalesRegisterDetailsViewLayoutsContent(N4SalesRegisterDetailsCDO cdo, N4RegisterData data, ActionBase action)
  {
    m_cdo = cdo;
    m_data = data;
    m_action = action;
    //Register
    {
      InputSection activeLayoutSection = new InputSection();

      InputFieldSet fieldSet = new InputFieldSet();

      // Placeholder definition that stands for "no active layout". It is never added to the
      // definition set. The binding and the none-option delegate share this one instance, so the
      // write side can detect it by identity and not by name.
      CashRegisterDefinition noneOption = new CashRegisterDefinition();
      noneOption.setName(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.layout.section.field.activeLayout.noneOption"));
      SingleSelectionInputField<CashRegisterDefinition, CashRegisterDefinition> activeLayoutSelect = new SingleSelectionInputField<>();
      activeLayoutSelect.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.layout.section.field.activeLayout.label");
      // Reading returns defaultRegisterDefinition, or the placeholder when that is null. Writing
      // stores null when the picked value is the placeholder instance itself. For example,
      // choosing the none label writes null, while a real layout that happens to have the
      // placeholder's name is still stored as itself.
      activeLayoutSelect.binding = Bindings.bidiBindComputed(
              m_cdo,
              (context) ->
              {
                CashRegisterDefinition definition = context.get("defaultRegisterDefinition");
                return (definition != null) ? definition : noneOption;
              },
              (context, value) ->
              {
                return context.set("defaultRegisterDefinition", (noneOption == value) ? null : value);
              }
      );
      // Options come from the same definition set the collection section edits, so adding or
      // deleting a layout changes this list.
      activeLayoutSelect.options = Bindings.bind(m_cdo, "service.registerDefinitions");
      activeLayoutSelect.displayModeDelegate = new ObjectValueDisplayDelegate<>() {};
      // Option and value have the same type, so the chosen definition is passed through unchanged
      // as the field value.
      activeLayoutSelect.delegate = new SelectionInputFieldDelegate<>()
      {
        @Override
        public Promise<CashRegisterDefinition, ?> convertToValue(SelectionInputField<CashRegisterDefinition, CashRegisterDefinition> field, CashRegisterDefinition value)
        {
          return Promise.when(value);
        }
      };
      activeLayoutSelect.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
      // Returns the same placeholder instance the binding uses, so picking the none entry reaches
      // the identity check in the write lambda. The label is the placeholder's translated name,
      // with no icon.
      activeLayoutSelect.noneOptionDelegate = new NoneOptionDelegate<>() {
        @Override
        public CashRegisterDefinition getNoneOption(SelectionInputField<CashRegisterDefinition, CashRegisterDefinition> field)
        {
          return noneOption;
        }

        @Override
        public String getLabelForNoneOption(SelectionInputField<CashRegisterDefinition, CashRegisterDefinition> field, CashRegisterDefinition noneOption)
        {
          return noneOption.getName();
        }

        @Override
        public String getIconForNoneOption(SelectionInputField<CashRegisterDefinition, CashRegisterDefinition> field, CashRegisterDefinition noneOption)
        {
          return null;
        }
      };

      fieldSet.addField(activeLayoutSelect);

      activeLayoutSection.addFieldSet(fieldSet);

      this.addSection(activeLayoutSection);
    }
    //Layout/Register Definitions
    {
      // Inline add: each call to getEditor creates a fresh definition and edits only its name. The
      // full layout editing happens afterwards in handleAddItem.
      InlineAddItemAction<CashRegisterDefinition> addAction = new InlineAddItemAction<>();
      addAction.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.add");
      addAction.editorProvider = new InlineAddItemAction.EditorProvider<>()
      {
        @Override
        public ValueEditor<?, CashRegisterDefinition> getEditor()
        {
          CashRegisterDefinition definition = new CashRegisterDefinition();
          TextInputField nameInput = new TextInputField();
          nameInput.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.add.editor.label");
          nameInput.prompt = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.add.editor.prompt");
          nameInput.binding = Bindings.bidiBind(definition, "name");

          InlineFieldEditor<CashRegisterDefinition, CashRegisterDefinition> editor = new InlineFieldEditor<>();
          editor.setValue(definition);
          editor.field = nameInput;
          // canConfirm lets a name through only if validDefinition accepts it, so an empty name or
          // a name already used blocks confirming. Confirm gives the new layout LARGE relative
          // screen size and the ICON_WITH_LABEL tab switcher mode before handing it on. Cancel
          // resolves with null.
          editor.delegate = new EditorDelegate<InlineFieldEditor<CashRegisterDefinition, CashRegisterDefinition>, CashRegisterDefinition>()
          {
            @Override
            public Promise<CashRegisterDefinition, ?> confirm(InlineFieldEditor<CashRegisterDefinition, CashRegisterDefinition> editor)
            {
              CashRegisterDefinition value = editor.getValue();
              value.setRelativeScreenSize(RelativeScreenSize.LARGE);
              value.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
              return Promise.when(value);
            }

            @Override
            public Promise<Void, ?> cancel(InlineFieldEditor<CashRegisterDefinition, CashRegisterDefinition> editor)
            {
              return Promise.when(null);
            }

            @Override
            public boolean canConfirm(InlineFieldEditor<CashRegisterDefinition, CashRegisterDefinition> editor)
            {
              return validDefinition(editor.getValue());
            }
          };

          return editor;
        }
      };

      // Placed in the section's other-actions menu and opens the import popup through
      // importLayoutDefinitions.
      ActionItem importAction = new ActionItem();
      importAction.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.importAction");
      importAction.icon = "search";
      importAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
      {
        @Override
        public void onEvent(ActionItem item)
        {
          importLayoutDefinitions();
        }
      });

      StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
      otherActionsProvider.actions = new ActionItem[]{ importAction };

      CollectionSection<CashRegisterDefinition> layoutDefinitionsSection = new CollectionSection<>();
      layoutDefinitionsSection.setOtherActionsProvider(otherActionsProvider);
      layoutDefinitionsSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.title");
      layoutDefinitionsSection.delegate = new CollectionSectionDelegate<CashRegisterDefinition>()
      {
        // Opens the confirmed inline item in the grid editor. The item is appended at the end of
        // the set only when that editor confirms. The promise is fulfilled with null in both
        // cases, so cancelling the grid editor does not reject the add.
        @Override
        public Promise<Void, ?> handleAddItem(CollectionSection<CashRegisterDefinition> collectionSection, CashRegisterDefinition item)
        {
          return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
          {
            @Override
            public void execute(Promise<Void, Object> completionSource, Promise.PromiseFunction<Void> onFulfilled, Promise.PromiseFunction<Object> onRejected)
            {
              presentEditItemEditor(item,
                      (confirm) ->
                      {
                        if (confirm)
                        {
                          DataSetWithDefaults<CashRegisterDefinition> definitions = m_cdo.getService().getRegisterDefinitions();
                          definitions.add(item, new NewPosition(PositionType.AT_END));

                          // The token depends on the register type; delete and import look up the
                          // default with the same token. A newly added layout becomes the default
                          // only when the token has no default yet, for example when it is the
                          // first layout.
                          String[] defaultToken = N4RegisterData.geDefaultTokenForLayouts(m_cdo.getCashRegisterType());
                          if (definitions.getDefaultFor(defaultToken) == null)
                          {
                            definitions.markAsDefault(item, defaultToken);
                          }

                          // Called after the set and its default change, so the active-layout
                          // picker reflects the new state.
                          m_cdo.updateDefaultRegisterDefinition();
                        }
                        onFulfilled.call(null);
                      }
              );
            }
          });
        }

        // Activation edits the object handed out by the edit set. Changes reach the stored item
        // only through commitChanges on confirm; on cancel nothing is committed.
        @Override
        public void handleItemActivation(CollectionSection<CashRegisterDefinition> collectionSection, CashRegisterDefinition item)
        {
          InMemoryEditSet edits = new InMemoryEditSet();
          CashRegisterDefinition definition = edits.getMutableObject(item);
          presentEditItemEditor(definition,
                  (confirm) ->
                  {
                    if (confirm)
                    {
                      edits.commitChanges();
                    }
                  }
          );
        }

        @Override
        public boolean canActivateItem(CollectionSection<CashRegisterDefinition> collectionSection, CashRegisterDefinition item)
        {
          return true;
        }

        @Override
        public Object getImageForItem(CollectionSection<CashRegisterDefinition> collectionSection, CashRegisterDefinition item)
        {
          return null;
        }

        // Returns the delete action first and the settings action second for the item's context
        // menu.
        @Override
        public ActionItem[] getContextMenu(CollectionSection<CashRegisterDefinition> collectionSection, CashRegisterDefinition item)
        {
          ActionItem settingsActionItem = new ActionItem();
          settingsActionItem.identifier = "settings";
          settingsActionItem.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.action.settings");
          settingsActionItem.icon = "settings";
          settingsActionItem.onTriggered.add(
                  (actionItem) ->
                  {
                    // Same commit-on-confirm rule as item activation. validDefinition is passed so
                    // the settings popup applies the same name rules as adding, except that the
                    // layout may keep its own name.
                    InMemoryEditSet edits = new InMemoryEditSet();
                    CashRegisterDefinition definition = edits.getMutableObject(item);
                    // The validator compares against item.getName(), the name before editing. For
                    // example, a layout named "Bar" that keeps "Bar" passes, although
                    // validDefinition alone would reject it because "Bar" is already in the set.
                    N4CashRegisterEditDefinitionController controller = new N4CashRegisterEditDefinitionController(
                            definition,
                            (value) -> (value != null && !StringHelper.isEmpty(value.getName()) && value.getName().equals(item.getName()))
                                    || N4SalesRegisterDetailsViewLayoutsContent.this.validDefinition(value),
                            (confirm) ->
                            {
                              if (confirm)
                              {
                                edits.commitChanges();
                              }
                            }
                    );
                    ActionBase action = N4SalesRegisterDetailsViewLayoutsContent.this.m_action;
                    action.getNavigation().presentAsPopup(controller, LayerSize.S, false);
                  }
          );

          ActionItem deleteItem = new ActionItem();
          deleteItem.identifier = "delete";
          deleteItem.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.action.trash");
          deleteItem.icon = "delete";
          deleteItem.destructive = true;
          // After deleting, if the token has lost its default (for example because the deleted
          // layout was the default), the first remaining layout becomes the default. If the set is
          // now empty, no default is set and the picker falls back to the placeholder after the
          // CDO update.
          deleteItem.onTriggered.add(
                  (actionItem) ->
                  {
                    DataSetWithDefaults<CashRegisterDefinition> definitions = m_cdo.getService().getRegisterDefinitions();
                    definitions.delete(item);

                    String[] defaultToken = N4RegisterData.geDefaultTokenForLayouts(m_cdo.getCashRegisterType());
                    if (definitions.getDefaultFor(defaultToken) == null)
                    {
                      CashRegisterDefinition firstItem = definitions.getFirstValue();
                      if (firstItem != null)
                      {
                        definitions.markAsDefault(firstItem, defaultToken);
                      }
                    }

                    m_cdo.updateDefaultRegisterDefinition();
                  }
          );
          return new ActionItem[]{deleteItem, settingsActionItem};
        }
      };
      // The same set that the picker uses for its options.
      layoutDefinitionsSection.setCollection(m_cdo.getService().getRegisterDefinitions());

      // List display mode that hosts the inline add action and shows the empty text when there are
      // no layouts.
      CollectionDisplayModeList<CashRegisterDefinition> displayMode = new CollectionDisplayModeList<>();
      displayMode.inlineAddItemAction = addAction;
      displayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.empty");
      layoutDefinitionsSection.displayMode = displayMode;

      this.addSection(layoutDefinitionsSection);
    }
    //Category Browser
    {
      this.addSection(this.getCategoryBrowserSection());
    }

  }

  /**
   * Creates an empty category browser definition when the service has none, because every binding
   * below uses a path through categoryBrowserDefinition. This also replaces
   * m_categoryBrowserItemSizeOptions, so each call builds a fresh options list.
   */
  private InputSection getCategoryBrowserSection()
  {
    /*
     * Ensure existence of category browser definition
     */
    if(m_cdo.getService().getCategoryBrowserDefinition() == null)
    {
      CategoryBrowserDefinition categoryBrowserDefinition = new CategoryBrowserDefinition();
      m_cdo.getService().setCategoryBrowserDefinition(categoryBrowserDefinition);
    }

    InputSection inputSection = new InputSection();
    inputSection.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.title");

    //Levels
    SingleSelectionInputField<Long,Long> levelField = new SingleSelectionInputField<>();
    levelField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.levels.label");
    // Number of levels, limited to 1, 2 or 3. Option and value are the same Long.
    levelField.binding = Bindings.bidiBind(m_cdo.getService(), "categoryBrowserDefinition.numberOfLevels");
    levelField.options = Arrays.asList(1L,2L,3L);
    levelField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    // The selected value and each option use the same translated template with the level as
    // parameter, so the field and the list show the same text, such as the text for level 2.
    levelField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<Long, Long>, Long>()
    {
      @Override
      public TemplateConfig<Long> getTemplateConfigForObject(SingleSelectionInputField<Long, Long> field, Long level)
      {
        return new TemplateConfig<>(new SingleLineTemplateValue(I18N.translateWithParams("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.levels.template", I18N.asParameterMap("level", level))));
      }
    };
    levelField.delegate = new SelectionInputFieldDelegate<SelectionInputField<Long, Long>, Long, Long>()
    {
      @Override
      public Promise<Long, ?> convertToValue(SelectionInputField<Long, Long> field, Long level)
      {
        return Promise.when(level);
      }

      @Override
      public TemplateConfig<Long> getTemplateConfigForOption(SelectionInputField<Long, Long> field, Long level)
      {
        return new TemplateConfig<>(new SingleLineTemplateValue(I18N.translateWithParams("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.levels.template", I18N.asParameterMap("level", level))));
      }
    };
    InputFieldSet levelFieldSet = new InputFieldSet();
    levelFieldSet.addField(levelField);
    inputSection.addFieldSet(levelFieldSet);

    //Collection View Type / Item Size
    SingleSelectionInputField<CollectionViewType,CollectionViewType> collectionViewTypeField = new SingleSelectionInputField<>();
    collectionViewTypeField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.type.label");
    collectionViewTypeField.binding = Bindings.bidiBind(m_cdo.getService(), "categoryBrowserDefinition.collectionViewType");
    collectionViewTypeField.options = Arrays.asList(CollectionViewType.CARDS, CollectionViewType.LIST, CollectionViewType.TILES,CollectionViewType.PREVIEW,CollectionViewType.BUTTON);
    collectionViewTypeField.displayModeDelegate = new ObjectValueDisplayDelegate<>() {};
    collectionViewTypeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<CollectionViewType, CollectionViewType>, CollectionViewType, CollectionViewType>()
    {
      @Override
      public Promise<CollectionViewType, ?> convertToValue(SelectionInputField<CollectionViewType, CollectionViewType> field, CollectionViewType viewType)
      {
        return Promise.when(viewType);
      }
    };

    // Created before the size field binds to it under the property name
    // categoryBrowserItemSizeOptions. The view-type handler only ever changes this instance in
    // place with clear and pushAll.
    m_categoryBrowserItemSizeOptions = new DataList<>();
    SingleSelectionInputField<CollectionItemSize,CollectionItemSize> collectionItemSizeField = new SingleSelectionInputField<>();
    collectionItemSizeField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.size.label");
    collectionItemSizeField.binding = Bindings.bidiBind(m_cdo.getService(), "categoryBrowserDefinition.collectionItemSize");
    collectionItemSizeField.options = Bindings.bind(this,"categoryBrowserItemSizeOptions");
    collectionItemSizeField.displayModeDelegate = new ObjectValueDisplayDelegate<>() {};
    collectionItemSizeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<CollectionItemSize, CollectionItemSize>, CollectionItemSize, CollectionItemSize>()
    {
      @Override
      public Promise<CollectionItemSize, ?> convertToValue(SelectionInputField<CollectionItemSize, CollectionItemSize> field, CollectionItemSize size)
      {
        return Promise.when(size);
      }
    };

    // CARDS limits the sizes to M, L and XL and moves an XS or S size up to M. For example, TILES
    // with XS switched to CARDS gives options M, L, XL and size M. Any other view type refills all
    // sizes only when the list is empty or does not start with XS, that is, when it holds the
    // cards subset. Leaving CARDS never changes the stored size.
    collectionViewTypeField.onSelectionChanged.add((field, value2, cause) ->
    {
      if(CollectionViewType.CARDS == value2)
      {
        //only show item sizes cards is supported for
        m_categoryBrowserItemSizeOptions.clear();
        m_categoryBrowserItemSizeOptions.pushAll(Arrays.asList(CollectionItemSize.M, CollectionItemSize.L, CollectionItemSize.XL));
        CollectionItemSize size = m_cdo.getService().getCategoryBrowserDefinition().getCollectionItemSize();
        if(CollectionItemSize.XS == size || CollectionItemSize.S == size)
        {
          // smallest size supported so far is MEDIUM, so change this to MEDIUM when current size is not supported by cards
          m_cdo.getService().getCategoryBrowserDefinition().setCollectionItemSize(CollectionItemSize.M);
        }
      }
      else
      {
        if(m_categoryBrowserItemSizeOptions.size() == 0 || CollectionItemSize.XS != m_categoryBrowserItemSizeOptions.get(0))
        {
          m_categoryBrowserItemSizeOptions.clear();
          m_categoryBrowserItemSizeOptions.pushAll(Arrays.asList(CollectionItemSize.values()));
        }
      }
    });
    //Trigger this once manually for correct initialization
    collectionViewTypeField.onSelectionChanged.onEvent(collectionViewTypeField, m_cdo.getService().getCategoryBrowserDefinition().getCollectionViewType(), UIEventCause.PROGRAMMATIC_CHANGE);

    CompoundInputField viewField = new CompoundInputField();
    viewField.fields = new InputField[]{collectionViewTypeField,collectionItemSizeField};
    CompoundInputFieldSet compoundFieldSet = new CompoundInputFieldSet();
    // Two columns, so view type and item size sit side by side in one compound field.
    compoundFieldSet.numberOfColumns = 2;
    compoundFieldSet.addField(viewField);
    inputSection.addFieldSet(compoundFieldSet);

    //Filter bar
    CategoryAllCategoriesScope categoryQueryScope = new CategoryAllCategoriesScope();
    categoryQueryScope.setNameFilter("");
    categoryQueryScope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
    categoryQueryScope.addSort("name");
    categoryQueryScope.conditionsHasParents = false;
    categoryQueryScope.conditionsIsActive = true;
    MultiSelectionInputField<PDORef<? extends AbstractCategory>, AbstractCategory> filterbarMSI = new MultiSelectionInputField<>();
    filterbarMSI.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.filterBar.label");
    filterbarMSI.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.filterBar.cta");
    // Stores a data list of category references in filterBarVisibleInMainCategories while the
    // options are category objects. convertToValue turns a picked category into a reference with
    // getDOReference(false), and option labels come from nameFromDataObject. Deselection is
    // enabled so that entries can be removed again.
    filterbarMSI.binding = Bindings.bindDataList(m_cdo.getService(),"categoryBrowserDefinition.filterBarVisibleInMainCategories");
    filterbarMSI.options = categoryQueryScope;
    filterbarMSI.deselectionEnabled = true;
    filterbarMSI.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
    filterbarMSI.displayModeDelegate = new CollectionValueDisplayDelegate<>() {};
    filterbarMSI.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<? extends AbstractCategory>, AbstractCategory>, PDORef<? extends AbstractCategory>, AbstractCategory>()
    {
      @Override
      public Promise<PDORef<? extends AbstractCategory>, ?> convertToValue(SelectionInputField<PDORef<? extends AbstractCategory>, AbstractCategory> field, AbstractCategory option)
      {
        return Promise.when(option.getDOReference(false));
      }

      @Override
      public TemplateConfig<AbstractCategory> getTemplateConfigForOption(SelectionInputField<PDORef<? extends AbstractCategory>, AbstractCategory> field, AbstractCategory option)
      {
        return new TemplateConfig<>(new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(option)));
      }
    };
    // Controls whether the filter bar shows while no category is selected. It is bound to the same
    // category browser definition.
    BooleanInputField showFilterBarIfEmptyBooleanField = new BooleanInputField();
    showFilterBarIfEmptyBooleanField.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.categoryBrowserSection.field.showFilterBar.label");
    showFilterBarIfEmptyBooleanField.binding = Bindings.bidiBind(m_cdo.getService(), "categoryBrowserDefinition.showFilterBarWhenNoCategoryIsSelected");

    InputFieldSet filterBarFieldSetMulti = new InputFieldSet();
    filterBarFieldSetMulti.addField(filterbarMSI);
    filterBarFieldSetMulti.addField(showFilterBarIfEmptyBooleanField);
    inputSection.addFieldSet(filterBarFieldSetMulti);

    return inputSection;
  }

  /**
   * Opens the import controller as a medium popup for this device and service. Boolean.TRUE.equals
   * treats a null result like a cancel. On confirm it applies the same default rule as delete: if
   * the token has no default, the first layout becomes the default. It then refreshes the CDO.
   */
  private void importLayoutDefinitions()
  {
    final N4CashRegisterImportDefinitionController controller = new N4CashRegisterImportDefinitionController(
            1,
            m_cdo.getDevice().getID(),
            m_cdo.getService(),
            null
    );

    controller.setCompletionHandler((confirm) ->
    {
      if (Boolean.TRUE.equals(confirm))
      {
        String[] defaultToken = N4RegisterData.geDefaultTokenForLayouts(m_cdo.getCashRegisterType());
        DataSetWithDefaults<CashRegisterDefinition> definitions = m_cdo.getService().getRegisterDefinitions();
        if (definitions.getDefaultFor(defaultToken) == null)
        {
          CashRegisterDefinition first = definitions.getFirstValue();
          if (first != null)
          {
            definitions.markAsDefault(first, defaultToken);
          }
        }

        m_cdo.updateDefaultRegisterDefinition();
      }
    });

    m_action.getNavigation().presentAsPopup(controller, LayerSize.M, false);
  }

  /**
   * Rejects a null definition or an empty name. Otherwise it accepts only a name that no
   * definition in the set has, compared with case-sensitive equals. For example, with "Bar"
   * stored, "bar" passes and "Bar" fails. An existing layout always clashes with its own name,
   * which is why the settings action adds its own exception.
   */
  private boolean validDefinition(CashRegisterDefinition value)
  {
    String name = (value != null) ? value.getName() : null;
    if(StringHelper.isEmpty(name))
    {
      return false;
    }
    return m_cdo.getService().getRegisterDefinitions().stream()
            .filter((definition) -> name.equals(definition.getName()))
            .findAny().orElse(null) == null;
  }

  /**
   * Used by both add and activation. It pushes the grid editor onto the top navigation layer, not
   * into a popup, and passes the editor's confirm flag to completionHandler.
   */
  private void presentEditItemEditor(CashRegisterDefinition layout, Consumer<Boolean> completionHandler)
  {
    final N4RegisterCustomGridEditViewController controller = new N4RegisterCustomGridEditViewController(
            m_data,
            m_cdo.getService(),
            layout
    );

    controller.setCompletionHandler(completionHandler);

    m_action.getNavigation().getTopLayer().push(controller);
  }

  /**
   * The tab item size the register's layouts use: that of the first tab that carries one. MEDIUM,
   * the size new tabs get, when no tab carries one.
   */
  public static CashRegisterTabItemSize getCashRegisterTabItemSize(DataSetWithDefaults<CashRegisterDefinition> definitions)
  {
    // Null definitions give MEDIUM. Layouts are scanned in set order and tabs in tab order, and
    // the first non-null size wins. For example, if the first layout has only sizeless tabs and
    // the second has a tab with size S, the result is S.
    if (definitions != null)
    {
      for (CashRegisterDefinition definition : definitions)
      {
        for (CashRegisterAbstractTab tab : definition.getTabs())
        {
          if (tab.getItemSize() != null)
            return tab.getItemSize();
        }
      }
    }
    return CashRegisterTabItemSize.MEDIUM;
  }

  /**
   * Gives every tab of the layout the item size, so an imported layout matches the register.
   */
  public static void applyCashRegisterTabItemSize(CashRegisterTabItemSize itemSize, CashRegisterDefinition definition)
  {
    // Overwrites every tab's size, including tabs that had their own. A layout with no tabs is
    // left as it is.
    for (CashRegisterAbstractTab tab : definition.getTabs())
      tab.setItemSize(itemSize);
  }

  /**
   * Source of the service, device ID and register type used by every section and action.
   */
  private N4SalesRegisterDetailsCDO m_cdo;
  /**
   * Only passed on to the grid editor in presentEditItemEditor.
   */
  private N4RegisterData m_data;
  /**
   * Supplies the navigation for popups and for the editor pushed onto the top layer.
   */
  private ActionBase m_action;
  /**
   * Backing list for the item size options. It is refilled in place by the view-type handler.
   */
  private DataList<CollectionItemSize> m_categoryBrowserItemSizeOptions;
}
