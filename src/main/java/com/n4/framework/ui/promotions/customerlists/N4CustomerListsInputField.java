/*
 * Provides a multi-select field of contact lists that serves as all of its own delegates. Options
 * come from a query of every smart list with the contact-list purpose, each is shown by its name,
 * and a pick is stored as a reference. Creating a new list and editing an existing one both go
 * through N4CustomerContactListCreateOrEditAction, which opens the contact-list edit form. Every
 * option is reported as customized and none can be removed.
 */
package com.n4.framework.ui.promotions.customerlists;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4CustomerListsInputField extends MultiSelectionInputField<PDORef<SmartList>, SmartList>
      implements SelectionInputFieldDelegate<SelectionInputField<PDORef<SmartList>, SmartList>, PDORef<SmartList>, SmartList>
      , OptionSetModificationDelegate<SelectionInputField<PDORef<SmartList>, SmartList>, SmartList>
      , OptionCustomizationDelegate<SelectionInputField<PDORef<SmartList>, SmartList>, SmartList>
      , CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<SmartList>, SmartList>, PDORef<SmartList>>
{
   public N4CustomerListsInputField()
   {
      // The field is its own selection, option-set, customization and display delegate, so the
      // overrides below set how it behaves.
      this.delegate = this;
      this.optionSetModificationDelegate = this;
      this.optionCustomizationDelegate = this;
      this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
      this.displayModeDelegate = this;

      SmartListAllSmartListsScope smartListScope = new SmartListAllSmartListsScope();
      // Limits the option query to smart lists with the CONTACT_LIST purpose, the same purpose the
      // edit controller gives new lists.
      smartListScope.conditionsPurpose = SmartListPurpose.CONTACT_LIST;
      this.options = smartListScope;
   }

   @Override
   public String getOptionListLabel(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField)
   {
      return I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.title");
   }

   @Override
   public TemplateConfig<SmartList> getTemplateConfigForOption(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField,
         SmartList smartList)
   {
      TemplateConfig<SmartList> config = new TemplateConfig<>();
      // Each option shows as one line holding the list's name.
      config.templateValue = new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(smartList));

      return config;
   }

   @Override
   public Promise<PDORef<SmartList>, ?> convertToValue(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField,
         SmartList element)
   {
      // A picked SmartList becomes a reference, the value type this field holds.
      return Promise.when(N4CoreHelper.<SmartList> dataObjectRefFromObject(element));
   }

   @Override
   public AddItemAction getAddOptionAction(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField)
   {
      PlainAddItemAction addAction = new PlainAddItemAction();
      // Marked as a create action, with a translated label.
      addAction.type = AddItemActionType.CREATE;
      addAction.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.addAction.label");

      return addAction;
   }

   @SuppressWarnings("rawtypes")
   @Override
   public ValueEditor<?, SmartList> getEditorForAddOption(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField,
         AddItemOption option)
   {
      // No value is set, so the action's reference stays null and its controller starts a new
      // list.
      return new N4CustomerContactListCreateOrEditAction();
   }

   @Override
   public Promise<Void, ?> handleAddOption(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField, SmartList pdo)
   {
      // Returns at once, doing nothing further with the created list.
      return Promise.when(null);
   }

   @Override
   public OptionCustomizationState getCustomizationStateForOption(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField,
         SmartList pdo)
   {
      // Every option is reported as CUSTOMIZED, whatever the list holds.
      return OptionCustomizationState.CUSTOMIZED;
   }

   @SuppressWarnings("rawtypes")
   @Override
   public ValueEditor<?, SmartList> getCustomizationEditorForOption(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField,
         SmartList pdo)
   {
      N4CustomerContactListCreateOrEditAction editAction = new N4CustomerContactListCreateOrEditAction();
      // Passes the option's reference so the action's controller fetches and edits that existing
      // list.
      editAction.setValue(pdo.getDOReference(false));
      return editAction;
   }

   @Override
   public boolean canRemoveOption(SelectionInputField<PDORef<SmartList>, SmartList> selectionInputField, SmartList option)
   {
      // No option can be removed through this field.
      return false;
   }
}
