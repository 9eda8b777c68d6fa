package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.N4ClientAssemblySlipEDIs;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.action.N4PrintProformaInvoiceAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Provides capabilities for presentation of selection to print proforma invoice or reprint assembly slips.
 */
class N4RegisterOrderPrintTypeSelection
{
  /**
   * The order is persisted first. The choice dialog is shown only when reprinting is requested and
   * some locations qualify; otherwise the proforma invoice is printed directly.
   */
  static void presentTypeSelection(N4RegisterData data, N4RegisterOrderViewController vc, ActionBase parent, boolean printOptionVisibility)
  {
    OrderCDO order = data.data.getOrder();
    // first persist the order asynchronously
    vc.asyncUI.execute(() -> vc.checkAndPersistOrder(), null).then(new N4UIControllerPromiseSuccessHandler<>(vc, iVoid -> {

      // determine re print available assembly locations
      final List<PDORef<AssemblyLocation>> rePrintAssemblyLocations ;
      if (printOptionVisibility) {
        // The candidate locations come from the order together with the register's assembly slip
        // configuration.
        rePrintAssemblyLocations = ReceiptEDIConverter.getRePrintAssemblyLocations(order, data.cashRegisterService.getAssemblySlipConfiguration());
      }
      else
      {
        // A null list sends the flow straight to printing the proforma invoice.
        rePrintAssemblyLocations = null ;
      }

      // Null and empty are handled the same way. Both skip the dialog and print the proforma
      // invoice.
      if (rePrintAssemblyLocations != null && !rePrintAssemblyLocations.isEmpty()) {
        // we have something to show to the user

        SingleLineTemplateValue proformaItem = new SingleLineTemplateValue(
                I18N.translate("n4.applications.enforePOS.register.printAction.typeSwitcher.option.proforma"));
        SingleLineTemplateValue reprintItem = new SingleLineTemplateValue(
                I18N.translate("n4.applications.enforePOS.register.printAction.typeSwitcher.option.assemblySlips"));
        final List<PDORef<AssemblyLocation>> fRePrintAssemblyLocations = rePrintAssemblyLocations ;
        // Show option selection
        showTypeSelection(parent.getNavigation(), Arrays.asList(proformaItem, reprintItem)).then(choice -> {
          // The choice is compared by identity. This works because convertToValue hands back the
          // option instance itself. A cancelled dialog or one with no selection gives null, which
          // matches neither item, so nothing is printed.
          if (choice == proformaItem) {
            // printing of proforma invoices has been selected
            printProformaInvoice(data, vc, parent) ;
          }
          else if (choice == reprintItem) {
            // printing of assembly slips has been selected
            if (1 == fRePrintAssemblyLocations.size())
            {
              // only one re print assembly location present
              reprintAssemblySlips(data, vc, fRePrintAssemblyLocations);
            }
            else
            {
              // there are multiple re print assembly locations. 
              // Therefore we must let the user choose the location to be re printed.
              showAssemblyLocationSelection(data, vc, parent.getNavigation(), fRePrintAssemblyLocations);
            }
          }
          return null;
        }, Promise.emptyFailureHandler());
      }
      else
      {
        // either no assembly locations are available for re print of assembly slips
        // or this option has not been requested by the caller -> print proforma invoice
        printProformaInvoice(data, vc, parent) ;
      }

      return null;
    }), Promise.emptyFailureHandler());
  }

  /**
   * Shows dialog to select invoice or assembly slips
   */
  private static Promise<SingleLineTemplateValue, ?> showTypeSelection(Navigation navigation, List<SingleLineTemplateValue> options)
  {
    SectionSingleSelection<SingleLineTemplateValue, SingleLineTemplateValue> selection = new SectionSingleSelection<>();
    selection.displayMode = new SelectionDisplayModeList();
    selection.options = options;
    selection.delegate = new SectionSelectionDelegate<SingleLineTemplateValue, SingleLineTemplateValue>() {

      @Override
      public Promise<SingleLineTemplateValue, ?> convertToValue(SectionSelection<SingleLineTemplateValue, SingleLineTemplateValue> selection,
              SingleLineTemplateValue option)
      {
        return Promise.success(option);
      }
    };
    SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> selectionEditor = new SelectionEditor<>();
    selectionEditor.title = I18N.translate("n4.applications.enforePOS.register.printAction.typeSwitcher.title");
    selectionEditor.selection = selection;
    selectionEditor.dynamicHeight = true;
    selectionEditor.delegate = new EditorDelegate<SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue>, SingleLineTemplateValue>() {
      @Override
      public Promise<SingleLineTemplateValue, ?> confirm(
              SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor)
      {
        return Promise.when(selection.getSelectedValue());
      }

      @Override
      public Promise<Void, ?> cancel(
              SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor)
      {
        return Promise.when(null);
      }

      @Override
      public boolean canConfirm(
              SelectionEditor<SingleLineTemplateValue, SingleLineTemplateValue> editor)
      {
        // Confirm is always enabled, so the result may be null when no option is selected.
        return true;
      }
    };
    Promise<ValueEditorResult<SingleLineTemplateValue>, ?> p = navigation.presentValueEditor(selectionEditor);
    return p.then(r -> {
      // A cancel is mapped to null, and the caller treats null as no action.
      if (r.wasCanceled)
      {
        return null;
      }
      return r.value;
    }, Promise.emptyFailureHandler());

  }

  /**
   * Shows dialog to select assembly locations
   */
  private static void showAssemblyLocationSelection(N4RegisterData data, N4RegisterOrderViewController vc, Navigation parentNavigation, List<PDORef<AssemblyLocation>> options)
  {
    List<PDORef<AssemblyLocation>> sortedOptions = new ArrayList<>(options);
    // Transient locations sort to the top and the rest sort by display name. A reference whose
    // object is null is treated as not transient.
    Collections.sort(sortedOptions, (o1, o2) -> {
      boolean t1 = null != o1.getObject() && ObjectState.TRANSIENT == o1.getObject().getObjectState();
      boolean t2 = null != o2.getObject() && ObjectState.TRANSIENT == o2.getObject().getObjectState();
      if (t1 && !t2)
      {
        // transient assembly locations are put to the top of the list
        return -1;
      }
      if (t2 && !t1)
      {
        // transient assembly locations are put to the top of the list
        return 1;
      }

      // compare assembly location names
      return o1.getDisplayInfo().getName().compareTo(o2.getDisplayInfo().getName());
    });
    // create 'none' option representing all assembly locations
    AssemblyLocation none = new AssemblyLocation();
    // This reference stands for all locations. It is compared by identity after confirmation, so
    // the same instance must be used for the preselection and the none option.
    PDORef<AssemblyLocation> noneRef = none.getDOReference(false);
    SectionMultiSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection = new SectionMultiSelection<>();
    selection.displayMode = new SelectionDisplayModeList();
    selection.options = sortedOptions;
    // The none option starts selected, so confirming without changes reprints all locations.
    selection.setSelectedValues(Collections.singleton(noneRef));
    selection.delegate = new SectionSelectionDelegate<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>>() {
      @Override
      public Promise<PDORef<AssemblyLocation>, ?> convertToValue(
              SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection,
              PDORef<AssemblyLocation> option)
      {
        return Promise.success(option);
      }
    };
    selection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>>, PDORef<AssemblyLocation>>() {

      @Override
      public PDORef<AssemblyLocation> getNoneOption(
              SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection)
      {
        return noneRef;
      }

      @Override
      public String getLabelForNoneOption(
              SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection,
              PDORef<AssemblyLocation> locationRef)
      {
        return I18N.translate("n4.applications.enforePOS.register.printAction.assemblyLocationSwitcher.noneOption");
      }

      @Override
      public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(
              SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection,
              PDORef<AssemblyLocation> locationRef)
      {
        return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
      }

      @Override
      public String getIconForNoneOption(
              SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection,
              PDORef<AssemblyLocation> locationRef)
      {
        return null;
      }
    };

    SelectionEditor<DataList<PDORef<AssemblyLocation>>, DataList<PDORef<AssemblyLocation>>> selectionEditor = new SelectionEditor<>();
    selectionEditor.title = I18N.translate("n4.applications.enforePOS.register.printAction.assemblyLocationSwitcher.title");
    selectionEditor.selection = selection;
    selectionEditor.dynamicHeight = true;
    selectionEditor.delegate = new EditorDelegate<SelectionEditor<DataList<PDORef<AssemblyLocation>>, DataList<PDORef<AssemblyLocation>>>, DataList<PDORef<AssemblyLocation>>>() {

      @Override
      public Promise<DataList<PDORef<AssemblyLocation>>, ?> confirm(
              SelectionEditor<DataList<PDORef<AssemblyLocation>>, DataList<PDORef<AssemblyLocation>>> editor)
      {
        // The selected values are copied into a new DataList so the result does not reference the
        // selection itself.
        return Promise.when(new DataList<>(selection.getSelectedValues()));
      }

      @Override
      public Promise<Void, ?> cancel(
              SelectionEditor<DataList<PDORef<AssemblyLocation>>, DataList<PDORef<AssemblyLocation>>> editor)
      {
        return Promise.when(null);
      }

      @Override
      public boolean canConfirm(
              SelectionEditor<DataList<PDORef<AssemblyLocation>>, DataList<PDORef<AssemblyLocation>>> editor)
      {
        // Confirm is always enabled, so an empty selection can be confirmed and leads to no
        // printing.
        return true;
      }
    };

    Promise<ValueEditorResult<DataList<PDORef<AssemblyLocation>>>, ?> p = parentNavigation.presentValueEditor(selectionEditor);
    p.then(r -> {
      if (r.wasCanceled)
      {
        return null;
      }
      DataList<PDORef<AssemblyLocation>> selectedLocations = r.value;
      // Identity check against the same noneRef instance that getNoneOption returns and that was
      // preselected. Only a selection made of that single entry becomes null, which means all
      // locations. An empty selection yields an empty list, and reprintAssemblySlips then prints
      // nothing.
      if (1 == selectedLocations.size() && noneRef == selectedLocations.get(0))
      {
        // the provided locations list is not populated so all locations will be re printed
        reprintAssemblySlips(data, vc, null);
      }
      else
      {
        // The result is copied into a plain List of the selected locations.
        reprintAssemblySlips(data, vc, selectedLocations.stream().collect(Collectors.toList()));
      }
      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Generates and prints a proforma invoice
   */
  private static void printProformaInvoice(N4RegisterData data, N4RegisterOrderViewController vc, ActionBase action)
  {
    N4PrintProformaInvoiceAction printTask = new N4PrintProformaInvoiceAction(action, data, data.data.getOrder());
    // Printing is started asynchronously and is not awaited here.
    vc.asyncUI.execute(() -> printTask.run(), null);
  }

  /**
   * Generates and prints assembly slips.
   * <li>If the parameter assemblyLocations is null then all assembly slips for all assembly locations will be regenerated.
   * <li>If the parameter assemblyLocations is empty then no assembly slips will be generated.
   * <li>Otherwise only the assembly slips for the provided assembly locations will be regenerated.
   */
  private static void reprintAssemblySlips(N4RegisterData data, N4RegisterOrderViewController vc, List<PDORef<AssemblyLocation>> assemblyLocations)
  {
    // A null list means all locations and an empty list means nothing to print. The two must stay
    // distinct because the location dialog relies on null for its none option.
    if (null != assemblyLocations && assemblyLocations.isEmpty())
    {
      // no locations to print -> abort
      return;
    }
    OrderCDO order = data.data.getOrder();
    CashRegisterService cashRegisterService = data.cashRegisterService;
    // Converter creation, entry generation and printing all run in one asyncUI task.
    vc.asyncUI.execute(() -> {
      // creates a converter for creating assemblySlips EDI object and provides it through the promise
      return ReceiptEDIConverter.createConverter(order, cashRegisterService.getAssemblySlipConfiguration()).then(converter -> {
        // OK, converter is created and can be used here to generate assemblySlip EDI objects from the order

        // default text for take away or inhouse items
        String takeAwayText = I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.reprint");
        String inhouseText;
        // The && pair binds tighter than ||, so labelled texts are used either when the register
        // allows both in-house consumption and take away, or when the converter reports both kinds
        // of items for the reprint. Boolean.TRUE.equals treats a null setting as false.
        if (Boolean.TRUE.equals(cashRegisterService.getHasInhouseConsumption()) && Boolean.TRUE.equals(cashRegisterService.getAllowTakeAway()) || converter.hasTakeAwayAndInhouseItemsForReprint(order, assemblyLocations))
        {
          StringBuilder inhouseBuilder = new StringBuilder();
          inhouseBuilder.append(I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.inhouse"));
          // The combined in-house label must be built while takeAwayText still holds the plain
          // reprint text, so this append has to stay before takeAwayText is reassigned below.
          // Example: in-house label, separator, reprint text.
          N4TemplateConversionHelper.appendWithSeparator(inhouseBuilder, takeAwayText);
          inhouseText = inhouseBuilder.toString();
          StringBuilder takeAwayBuilder = new StringBuilder();
          takeAwayBuilder.append(I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.toGo"));
          N4TemplateConversionHelper.appendWithSeparator(takeAwayBuilder, takeAwayText);
          takeAwayText = takeAwayBuilder.toString();
        }
        else
        {
          // Without the mixed case, both kinds of slips carry the same plain reprint text.
          inhouseText = takeAwayText;
        }

        // array lists to accumulate entries from parallel promises
        List promises = new ArrayList<>();
        // This collects entries from every slip, and the complete set is printed only after all
        // generation promises are done, as one call.
        List printerEntries = new ArrayList<>();

        // Generate assemblySlip EDI objects from order by using the converter
        List<N4ClientAssemblySlipEDIs> assemblySlips = converter.assemblyEDIFromOrderForReprint(order, inhouseText, takeAwayText, assemblyLocations);

        // iterate over all assemblySlips EDI objects
        assemblySlips.forEach(slip -> promises.add(
                // create print entries asynchronously
                N4PrintingHelper.generateAssemblySlipPrintEntries(slip).then(entries -> {

                  // accumulate printer entries
                  if (null != entries && !entries.isEmpty())
                  {
                    // The entry callbacks may complete concurrently, so the shared list is
                    // guarded. Entries end up in the order the promises resolve, not in slip
                    // order.
                    synchronized (printerEntries)
                    {
                      printerEntries.addAll(entries);
                    }
                  }

                  return null;
                }, Promise.emptyFailureHandler())
                ));
        /*
         * Wait for completion of all parallely generated print entries and send the complete set to the print service
         */
        return Promise.all(promises).then(e -> N4PrintingHelper.printPrinterEntries(printerEntries), Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
    }, null);
  }
}
