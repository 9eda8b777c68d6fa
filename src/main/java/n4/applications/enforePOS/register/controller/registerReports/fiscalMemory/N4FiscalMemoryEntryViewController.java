/*
 * Shows one fiscal memory entry as a detail view with a header, a print action, a field set and a
 * one-cell image grid. The constructor binds the header to the entry, sets the title and installs
 * the print action as the primary action. getContent builds the fields again on each call and adds
 * a receipt number only for RKSV entries. setup loads nothing, so the entry passed to the
 * constructor must already hold the values the bindings read. The header delegate returns one
 * template config that is created once in the constructor.
 */
package n4.applications.enforePOS.register.controller.registerReports.fiscalMemory;

import com.n4.framework.async.Promise;
import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.fiscalmemory.FiscalMemoryEntry;
import com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintStandardHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.output.DateTimeOutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridDisplayMode;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

/**
 * Acts as its own header delegate, so the header asks this class for its template through
 * getTemplateConfigForValue.
 */
class N4FiscalMemoryEntryViewController extends ContentViewController implements HeaderDelegate<Header<FiscalMemoryEntry>, FiscalMemoryEntry> {

   /**
    * Type codes for m_type: TYPE_RKSV when the entry is an RKSVFiscalMemoryEntry and TYPE_UNKNOWN
    * for any other entry.
    */
   private static final int TYPE_UNKNOWN = 0;
   private static final int TYPE_RKSV = 1;

   private FiscalMemoryEntry m_entry;
   private TemplateConfig<FiscalMemoryEntry> m_headerTemplateConfig;
   private final CashRegisterService m_cashRegisterService;
   private final int m_type;

   private static final long serialVersionUID = -4238271123733377845L;

   N4FiscalMemoryEntryViewController(CashRegisterService cashRegiterService, FiscalMemoryEntry fiscalMemoryEntry) {

      m_cashRegisterService = cashRegiterService;
      m_entry = fiscalMemoryEntry;
      // The type is fixed at construction; a null entry fails the instanceof test and is classed
      // as TYPE_UNKNOWN.
      m_type = fiscalMemoryEntry instanceof RKSVFiscalMemoryEntry ? TYPE_RKSV : TYPE_UNKNOWN;
      m_headerTemplateConfig = new TemplateConfig<>("HeaderFiscalMemoryEntry");

      Header<FiscalMemoryEntry> header = new Header<>();
      // The header value is a constant binding to this entry; because the delegate is this
      // controller, the header's template comes from m_headerTemplateConfig.
      header.value = Bindings.bindConstant(m_entry);
      header.delegate = this;
      header.size = HeaderSize.FLEXIBLE;
      HeaderArea headerArea = getHeaderArea();
      headerArea.setHeader(header);
      headerArea.setStyle(HeaderStyle.ACTIVE);
      title = I18N.translate("n4.applications.enforePOS.registerReports.controller.fiscalMemoryEntryViewController.title");

      PlainPrimaryAction reprintAction = new PlainPrimaryAction();
      reprintAction.icon = "print";
      reprintAction.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.fiscalMemoryEntryViewController.actions.print");
      // Triggering the primary action prints the entry shown in this view.
      reprintAction.onTriggered.add(action -> printFicalMemoryEntry());

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = reprintAction;
      this.actionMenu = actionMenu;
   }

   private void printFicalMemoryEntry() {
      N4SendOrPrintStandardHandler handler = new N4SendOrPrintStandardHandler(m_entry, m_entry);
      N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(m_cashRegisterService, false);
      // Queues the job only when the flags found a printer reference through the cash register
      // service; otherwise sendToPrintQueue keeps the value the flags constructor gave it.
      if (flags.printerRef != null) {
         flags.sendToPrintQueue = true;
      }
      // Only the FISCAL_MEMORY_ENTRY document class is requested, and the action of this
      // controller is passed as the context.
      N4SendOrPrintHelper.sendOrPrintBusinessDocuments(getAction(), handler, Collections.singletonList(N4BusinessDocumentClassType.FISCAL_MEMORY_ENTRY), null, null,
                                                       flags, 0);
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
      DetailContent content = new DetailContent();

      OutputFieldSet fieldSet = new OutputFieldSet();
      fieldSet.numberOfColumns = 1;

      // The receipt number field is added only for RKSV entries, so any other entry shows just the
      // date and the responsible contact.
      if (TYPE_RKSV == m_type) {

         TextOutputField receiptNumberField = new TextOutputField();
         receiptNumberField.label = I18N.translate(
               "n4.applications.enforePOS.registerReports.controller.fiscalMemoryEntryViewController.field.receiptNumber.label");
         receiptNumberField.binding = Bindings.bind(m_entry, "receiptNumber");
         fieldSet.addField(receiptNumberField);
      }

      DateTimeOutputField receiptCreatedDateField = new DateTimeOutputField();
      receiptCreatedDateField.label = I18N.translate(
            "n4.applications.enforePOS.registerReports.controller.fiscalMemoryEntryViewController.field.receiptDate.label");
      // Bound by the property name "createdOn" and formatted with a pattern read from a
      // translation key, so the date layout follows the active language.
      receiptCreatedDateField.binding = Bindings.bind(m_entry, "createdOn");
      receiptCreatedDateField.format = DateFormat.getDateTimeFormat(I18N.translate(
            "n4.ui.templates.helpers.n4_metacompany_fiscalmemory_RKSVFiscalMemory.fiscalMemory.datePattern"), null);
      fieldSet.addField(receiptCreatedDateField);

      TextOutputField responsibleContactField = new TextOutputField();
      responsibleContactField.label = I18N.translate(
            "n4.applications.enforePOS.registerReports.controller.fiscalMemoryEntryViewController.field.responsible.label");
      // A constant binding, so the responsible contact's name is worked out once, when the content
      // is built, and is not refreshed if the entry changes later.
      responsibleContactField.binding = Bindings.bindConstant(N4CoreHelper.nameFromDataObject(m_entry.getResponsibleContact()));
      fieldSet.addField(responsibleContactField);

      OutputSection section = new OutputSection();
      section.addFieldSet(fieldSet);

      content.addSection(section);

      // A 1×1 square grid holding a single item, the entry itself.
      ImageGridSection<FiscalMemoryEntry> imageSection = new ImageGridSection<>();
      imageSection.numberOfColumns = 1;
      imageSection.numberOfRows = 1;
      imageSection.displayMode = ImageGridDisplayMode.SQUARE;
      imageSection.delegate = new ImageGridSectionDelegate<FiscalMemoryEntry>() {
         @Override
         public Object getImageForItem(ImageGridSection<FiscalMemoryEntry> section, FiscalMemoryEntry item) {

            // Returns the same placeholder clipart for any item, whatever the entry holds.
            return N4ResourceBitmapCache.getClipartResourceName("Placeholder.png");
         }
      };

      imageSection.items = Bindings.bindConstant(new DataList<FiscalMemoryEntry>(m_entry));
      content.addSection(imageSection);

      return content;
   }

   @Override
   public Promise<Void, ?> setup() {

      // Nothing needs loading, so the view reports success at once.
      return Promise.success(null);
   }

   @Override
   public TemplateConfig<FiscalMemoryEntry> getTemplateConfigForValue(Header<FiscalMemoryEntry> header, FiscalMemoryEntry value) {

      // Returns the same config for any header and value.
      return m_headerTemplateConfig;
   }
}
