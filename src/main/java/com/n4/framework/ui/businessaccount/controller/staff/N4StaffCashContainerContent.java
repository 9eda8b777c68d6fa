/*
 * Builds a detail page where the staff member's cash container type is picked from a list, and
 * where a device field for the cash drawer appears only while that type is cash drawer. The
 * selection binds to the cashContainerType property and the device field to the cashDrawer
 * property of the same N4StaffMemberCDO. Every selection change calls showHideCashDrawerSelection,
 * which adds or removes the one drawer section kept in m_cashDrawerSelectionInputSection. The
 * constructor calls it once, so the initial layout matches the stored type.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

import n4.applications.enforePOS.controller.settings.N4SettingsDevicesContent;

/**
 * N4StaffCashContainerContent displays cash container selections and the cash drawer settings.
 */
public class N4StaffCashContainerContent extends DetailContent {

   /**
    * Non-null exactly while the drawer section is on the page. It keeps the section from being
    * added twice and lets it be found for removal.
    */
   private InputSection m_cashDrawerSelectionInputSection;
   private ActionBase m_action;
   private N4StaffMemberCDO m_staffMemberCDO;

   /**
    * Creates the instance of N4StaffCashContainerContent class
    * @param action the ActionBase object
    * @param staffMemberCDO the N4StaffMemberCDO object
    */
   public N4StaffCashContainerContent(ActionBase action, N4StaffMemberCDO staffMemberCDO) {
      m_action = action;
      m_staffMemberCDO = staffMemberCDO;

      // Option for none cash container selection
      CashContainerOptionType noneOption = new CashContainerOptionType(CashContainerType.NONE, null);
      // Option for cash drawer container selection
      CashContainerOptionType drawerOption = new CashContainerOptionType(CashContainerType.CASH_DRAWER, "CashContainerDrawer.png");
      // Option for wallet container selection
      CashContainerOptionType walletOption = new CashContainerOptionType(CashContainerType.WALLET, "CashContainerWallet.png");

      // Selection for cash container selection
      SectionSingleSelection<CashContainerType, CashContainerOptionType> selection = new SectionSingleSelection<>();
      selection.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash.selection.title");
      selection.intro = new StructuredText(I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash.selection.intro"));
      selection.displayMode = new SelectionDisplayModeList();
      // Bidirectional, so picking an option writes the converted type straight into the staff
      // member data object.
      selection.binding = Bindings.bidiBind(staffMemberCDO, "cashContainerType");
      // Only drawer and wallet are listed. The NONE option is supplied through noneOptionDelegate
      // and displayed as a label, as set below.
      selection.options = Arrays.asList(drawerOption, walletOption);
      selection.delegate = new SectionSelectionDelegate<CashContainerType, CashContainerOptionType>() {
         @Override
         public boolean doesOptionMatchValue(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType option, CashContainerType value) {
            // Enum identity comparison: a value of NONE matches the none option, and CASH_DRAWER
            // or WALLET matches its own option.
            return option.getCashContainerType() == value;
         }

         @Override
         public Promise<CashContainerType, ?> convertToValue(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType selectedOption) {
            // The stored value is always the option's own type, resolved immediately without any
            // lookup.
            return Promise.when(selectedOption.getCashContainerType());
         }
      };
      selection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<CashContainerType, CashContainerOptionType>, CashContainerOptionType>() {
         @Override
         public CashContainerOptionType getNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> selection) {
            // Returns the same instance every time, and its NONE type is what doesOptionMatchValue
            // compares against.
            return noneOption;
         }

         @Override
         public String getLabelForNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType noneOption) {
            return I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash.selection.none");
         }

         @Override
         public String getIconForNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType noneOption) {
            // The none option is shown without an icon.
            return null;
         }
      };
      selection.onSelectionChanged.add((refSelection, value, uiEventCause) -> {
         // Any value other than CASH_DRAWER, including NONE, hides the drawer field.
         showHideCashDrawerSelection(value == CashContainerType.CASH_DRAWER);
      });
      selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;

      SelectionSection selectionSection = new SelectionSection();
      selectionSection.addSelection(selection);

      addSection(selectionSection);

      // If CashContainerType is drawer, add cash drawer selection
      showHideCashDrawerSelection(staffMemberCDO.getCashContainerType() == CashContainerType.CASH_DRAWER);
   }

   /**
    * If showCashDrawerSelection is true then adds the InputSection with cash drawer selection,
    * and remove previously added InputSection if showCashDrawerSelection is false
    * @param showCashDrawerSelection flag for cash drawer selection
    */
   private void showHideCashDrawerSelection(boolean showCashDrawerSelection) {
      if (showCashDrawerSelection) {
         // Repeated requests to show the drawer field do nothing while the section exists, so at
         // most one drawer section is ever present.
         if (m_cashDrawerSelectionInputSection == null) {
            InputSection cashDrawerSelectionInputSection = new InputSection();
            InputFieldSet inputFieldSet = new InputFieldSet();
            cashDrawerSelectionInputSection.addFieldSet(inputFieldSet);

            inputFieldSet.addField(N4SettingsDevicesContent.getSingleDeviceIF(I18N
                  .translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.cashDrawer.label"), Bindings.bidiBind(m_staffMemberCDO, "cashDrawer"),
                  DeviceServiceType.CASH_DRAWER));

            // Appended after the selection section, so the drawer field appears below the list.
            addSection(cashDrawerSelectionInputSection);
            m_cashDrawerSelectionInputSection = cashDrawerSelectionInputSection;
         }
      } else if (m_cashDrawerSelectionInputSection != null) {
         // The index is looked up at removal time because it depends on the current list of
         // sections.
         removeSection(getSections().indexOf(m_cashDrawerSelectionInputSection));
         // Cleared so that the next time the drawer is selected a fresh section with a new binding
         // is built.
         m_cashDrawerSelectionInputSection = null;
      }
   }

   /**
    * Has nothing to release, because only sections and bindings are created here.
    */
   public void dispose() {
   }

   /**
    * Class for cash container options.
    */
   private static final class CashContainerOptionType extends OptionWithDescriptionContextAndImageTemplateValue {
      private static final long serialVersionUID = -187907062127983613L;

      private CashContainerType m_type;

      /**
       * Creates the instance of CashContainerOptionType class
       * @param type the CashContainerType instance
       * @param imageName the name of image for the cash container type
       */
      public CashContainerOptionType(CashContainerType type, String imageName) {
         m_type = type;
         // The image path is the fixed clip-art folder followed by the given file name.
         setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/" + imageName);
         // The title and description keys end in the enum constant's name; for example,
         // CASH_DRAWER yields a title key ending in "selection.type.CASH_DRAWER".
         setTitle(I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash.selection.type." + type.name()));
         setDescription(I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash.selection.type.description." + type.name()));
      }

      /**
       * Gets the cash container type
       * @return the cash container type
       */
      public CashContainerType getCashContainerType() {
         return m_type;
      }
   }
}
