/*
 * Builds the editor content for one cash register tab: an identity section for the tab's name and
 * an input section whose field sets depend on the tab's runtime type. The fields are bound to the
 * tab's properties, so edits change the tab object itself. Quantity-based resource tabs get a
 * display mode picker with every mode, an inverted search-bar switch, brand and sales-category
 * lists, and a tag anchor that opens a tag selection popup. Collection tabs get a display mode
 * picker limited to four modes. The static canConfirm check is separate from the content and
 * decides whether the edited tab's name is usable within its definition.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.ui.businesscomponents.fields.N4IconInputField;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceBrandsListInputField;
import com.n4.framework.ui.resourcemodule.tools.N4SalesCategoryListInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.controller.N4TagsSelectionViewController;

public class N4CashRegisterTabContent extends DetailContent
{
   /**
    * The identity section is assigned to the inherited field, while the input section is added
    * through addSection. The controller is only needed for its navigation, which the tag popup
    * uses.
    */
   public N4CashRegisterTabContent(CashRegisterAbstractTab tab, ActionBase controller)
   {
      identitySection = createIdenitySectionForTab(tab);
      InputSection inputSection = createInputSectionForTab(tab, controller);
      addSection(inputSection);
   }

   /**
    * The single text field is bound two-way to the tab's "name" property. This is the value
    * canConfirm tests for emptiness and uniqueness.
    */
   public IdentitySection createIdenitySectionForTab(CashRegisterAbstractTab tab)
   {
      TextInputField field = new TextInputField();
      field.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.tab.name.label");
      field.prompt = I18N.translate("n4.applications.enforePOS.register.controller.editor.tab.name.prompt");
      field.binding = Bindings.bidiBind(tab, "name");

      SimpleIdentitySection identitySection = new SimpleIdentitySection();
      identitySection.field = field;

      return identitySection;
   }

   /**
    * Every tab starts with one field set holding the icon field. For quantity-based tabs, `set` is
    * reassigned to a second field set so the brand and category lists are grouped apart from the
    * icon, display mode and search switch.
    */
   public InputSection createInputSectionForTab(CashRegisterAbstractTab tab, ActionBase controller)
   {
      InputSection section = new InputSection();

      InputFieldSet set = new InputFieldSet();
      section.addFieldSet(set);

      N4IconInputField iconField = new N4IconInputField();
      iconField.displayMode = ElementDisplayMode.ICON_AND_TEXT;
      iconField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.tab.editor.icon.label");
      iconField.binding = Bindings.bidiBind(tab, "iconOrImage");

      set.addField(iconField);

      if(tab instanceof CashRegisterQuantityBasedResourcesTab)
      {
         CashRegisterQuantityBasedResourcesTab quantityBasedResourcesTab = (CashRegisterQuantityBasedResourcesTab)tab;

         ElementInputField<CashRegisterTabDisplayMode> displayModeField = new ElementInputField<>();
         displayModeField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.tab.editor.displaymode.label");
         // Offers every CashRegisterTabDisplayMode value. The collection branch below builds its
         // own data source with only four of them.
         com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource<CashRegisterTabDisplayMode> displayModeDatasource = new com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource<>(CashRegisterTabDisplayMode.values());
         displayModeField.displayMode = ElementDisplayMode.TEXT;
         displayModeField.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod<>(displayModeDatasource, FlatSelectionInputDisplayMode.LIST));
         displayModeField.binding = Bindings.bidiBind(quantityBasedResourcesTab, "displayMode");
         set.addField(displayModeField);

         BooleanInputField showSearchField = new BooleanInputField();
         showSearchField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.tab.editor.showSearchAndFilterBar.label");

         // The field shows the inverse of the stored "hideSearchAndFilterBar" flag
         showSearchField.binding = Bindings.bidiBindComputed(quantityBasedResourcesTab, (c) -> {
            // Only a stored TRUE hides the bar, so a stored null or false both show the switch as
            // on. For example, a tab that never set the flag reads as null and displays "show
            // search" as true.
            Boolean hide = (Boolean)c.get("hideSearchAndFilterBar");
            return !Boolean.TRUE.equals(hide);
         }, (c, showSearch) -> {
            // A null from the field is stored as null rather than false, returning the flag to
            // unset. Otherwise the value is inverted: switching the field to true stores false,
            // and switching it to false stores true.
            if(showSearch != null)
            {
               c.set("hideSearchAndFilterBar", !Boolean.TRUE.equals(showSearch));
            }
            else
            {
               c.set("hideSearchAndFilterBar", null);
            }

            return true;
         });

         set.addField(showSearchField);

         // The new set is added to the section before fields are put into it. The brand and
         // category fields that follow therefore appear after the first set.
         set = new InputFieldSet();
         section.addFieldSet(set);

         N4ResourceBrandsListInputField brandsField = new N4ResourceBrandsListInputField();
         brandsField.binding = Bindings.bindDataList(quantityBasedResourcesTab, "brand");
         set.addField(brandsField);

         N4SalesCategoryListInputField salesCategoryField = new N4SalesCategoryListInputField();
         salesCategoryField.binding = Bindings.bindDataList(quantityBasedResourcesTab, "browseCategory");
         set.addField(salesCategoryField);

         quantityBasedResourcesTab.observe(true);

         // Navigation is looked up once here and captured by the action handler, so the popup uses
         // the navigation the controller had when the content was built.
         Navigation navigation = controller.getNavigation();

         TemplateAnchorField<DataList> multiTagsField = new TemplateAnchorField<>();
         multiTagsField.label = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.label");
         multiTagsField.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.callToAction");
         multiTagsField.actionType = AnchorFieldAction.INFO_POPOVER;
         // Opens a tag selection controller on the tab's current tag list as an extra-small
         // context popup over the current top layer.
         multiTagsField.actionHandler = t -> {
            N4TagsSelectionViewController vc = new N4TagsSelectionViewController(true,quantityBasedResourcesTab.getTag(), null);
            navigation.presentAsContextPopup(vc, navigation.getTopLayer(), LayerSize.XS, false);
         };

         // Only clearing the tags is supported through the binding; any other write is rejected
         multiTagsField.binding = Bindings.bidiBindComputed(quantityBasedResourcesTab, (c) -> {
            // Assumes the "tag" list is never null, since size() is called on it directly. A
            // non-empty list is handed out as a new DataList built from it, and an empty list
            // yields null, so the anchor shows no value.
            DataList tagsList = (DataList)c.get("tag");
            return (tagsList.size() > 0) ? new DataList<>(tagsList) : null;
         }, (c, tagsList) ->  {
            // Any non-null value is refused by returning false, so this binding cannot replace the
            // tags.
            if(tagsList != null)
            {
               return false;
            }

            DataList tags = (DataList)c.get("tag");

            // Clears the list the tab already holds in place instead of swapping in a new list.
            tags.clear();

            return true;
         });

         // The tags value is ignored, and every value gets the same "TagsAnchorFieldOutput"
         // template.
         multiTagsField.templateConfigProvider = (tagsList) -> {
            TemplateConfig templateConfig = new TemplateConfig<>("TagsAnchorFieldOutput");
            return templateConfig;
         };

         AnchorFieldSet anchorFieldSet = new AnchorFieldSet();
         anchorFieldSet.addField(multiTagsField);
         section.addFieldSet(anchorFieldSet);
      }

      if(tab instanceof CashRegisterCollectionTab)
      {
         CashRegisterCollectionTab collectionTab = (CashRegisterCollectionTab)tab;

         ElementInputField<CashRegisterTabDisplayMode> displayModeField = new ElementInputField<>();
         displayModeField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.tab.editor.displaymode.label");

         com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource<CashRegisterTabDisplayMode> displayModeDatasource = new com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource<>(new CashRegisterTabDisplayMode[]
                                                                                                                                                                                                                {
                                                                                                                                                                                                                   CashRegisterTabDisplayMode.LIST,
                                                                                                                                                                                                                   CashRegisterTabDisplayMode.CARDS,
                                                                                                                                                                                                                   CashRegisterTabDisplayMode.TILES,
                                                                                                                                                                                                                   CashRegisterTabDisplayMode.PREVIEW
                                                                                                                                                                                                                });
         displayModeField.displayMode = ElementDisplayMode.TEXT;
         displayModeField.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod<>(displayModeDatasource, FlatSelectionInputDisplayMode.LIST));
         displayModeField.binding = Bindings.bidiBind(collectionTab, "displayMode");

         set.addField(displayModeField);
      }

      return section;
   }

   /**
    * Returns false for an empty name, or when another tab of the definition has exactly the same
    * name. Example: with tabs "Drinks" (ID A) and "Food" (ID B), renaming A to "Food" gives false,
    * while keeping A as "Drinks" gives true.
    */
   public static final boolean canConfirm(CashRegisterDefinition definition, CashRegisterAbstractTab tab)
   {
      String name = tab.getName();

      if(StringHelper.isEmpty(name))
      {
         return false;
      }

      for(CashRegisterAbstractTab item : definition.getTabs())
      {
         // The tab itself is skipped by ID, so a tab already in the definition never clashes with
         // its own name. A tab whose ID matches none of the listed tabs is compared against all of
         // them.
         if(StringHelper.equals(item.getID(), tab.getID()))
         {
            continue;
         }

         if(StringHelper.equals(item.getName(), name))
         {
            return false;
         }
      }

      return true;
   }
}
