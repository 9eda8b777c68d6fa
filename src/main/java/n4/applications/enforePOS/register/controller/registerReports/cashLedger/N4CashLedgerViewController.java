/*
 * Shows one cash ledger period of a service location as a header plus a grid of its booking
 * entries, or a message page when there is no period to show. The constructor only stores the
 * report data, location and period. setup() must finish before getContent(), because it fills in
 * the location, the period, the entries list and the totals that the grid reads. A null period
 * means "the current period", which setup() fetches from the location. The controller acts as its
 * own header delegate, grid delegate and summary delegate, so every grid callback reads the same
 * in-memory entries and precomputed totals.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashLedger;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.CashLedgerClosingReason;
import com.n4.framework.metacompany.ledger.CashLedgerEntry;
import com.n4.framework.metacompany.ledger.CashLedgerEntryType;
import com.n4.framework.metacompany.ledger.CashLedgerPeriod;
import com.n4.framework.metacompany.ledger.query.CashLedgerEntryAllCashLedgerEntriesScope;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.HorizontalAlignment;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.GridSummaryType;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

/**
 * Grid rows and columns are both keyed by Integer. Rows are indices into m_entries, and columns
 * are the COLUMN_ constants.
 */
public class N4CashLedgerViewController extends ContentViewController
        implements HeaderDelegate<Header<TripleLineWithIdentityImageTemplateValue>, TripleLineWithIdentityImageTemplateValue>,
                   DataGridDelegate<Integer, Integer, GridCellDisplayValue>, DataGridSummaryDelegate<Integer, Integer, GridCellDisplayValue> {

   /**
    * Column identifiers used as grid column descriptors and in the switch statements below. The
    * order in which getContent() adds them sets the display order; their values are not positions.
    */
   private static final int COLUMN_DRAWER = 1;
   private static final int COLUMN_DATE = 2;
   private static final int COLUMN_EXT_NUMBER = 3;
   private static final int COLUMN_BOOKING_TYPE = 4;
   private static final int COLUMN_BOOKING_TEXT = 5;
   private static final int COLUMN_TAX = 6;
   private static final int COLUMN_EXPENSE = 7;
   private static final int COLUMN_REVENUE = 8;

   private static final long serialVersionUID = -7125137118117779035L;

   /**
    * Filled by setup() only once a period is known, and set to an empty list rather than null when
    * nothing was fetched. It stays null when there is no period, which is why getContent() returns
    * the message page before touching it. Grid row i shows element i.
    */
   private List<CashLedgerEntry> m_entries;

   /**
    * Calculated sum of all expense entries (negative amount) for display in the
    * grids summary row.
    */
   private Money m_totalExpenseAmount;
   /**
    * Calculated sum of all revenue entries (positive amount) for display in the
    * grids summary row.
    */
   private Money m_totalRevenueAmount;

   //
   // Initialized via the constructor.
   //

   private N4RegisterReportData m_registerReportData;
   /**
    * May be null at construction; setup() then falls back to the report data's current service
    * location.
    */
   private ServiceLocation m_serviceLocation;
   private CashLedgerPeriod m_period;
   /**
    * True when the controller was built without a period, meaning it shows the location's current
    * period. It stays true after setup() fills m_period. isPeriodClosed() reads it so that the
    * current view is judged closed only by a closing reason.
    */
   private boolean m_current;

   //
   // Constructor
   //
   public N4CashLedgerViewController(N4RegisterReportData registerReportData, String title, ServiceLocation serviceLocation,
      CashLedgerPeriod period) {
      m_registerReportData = registerReportData;
      m_serviceLocation = serviceLocation;
      m_period = period;
      // Must be derived here, before setup() overwrites m_period with the fetched current period.
      m_current = m_period == null;
      this.setTitle(title);
   }

   //
   // Helpers
   //
   private ActionMenu createActionMenu() {
      List<ActionItem> actions = new ArrayList<>();
      // With no period the menu is null, so setup() clears any action menu in that case.
      if (m_period == null)
         return null;
      // Email is the only action offered here.
      actions.add(
         createActionItem(I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.actions.email"), "email", new EventDelegateHandler<ActionItem>() {

            @Override
            public void onEvent(ActionItem sender) {
               onEMail();
            }
         }));
      ActionMenu menu = new ActionMenu();
      // The helper decides whether the single action becomes the primary action or goes into the
      // other-actions menu.
      N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(menu, actions);
      return menu;
   }

   /**
    * Builds a menu item whose trigger runs the given handler.
    */
   protected static ActionItem createActionItem(String label, String icon, EventDelegateHandler<ActionItem> handler) {
      ActionItem item = new ActionItem();
      item.title = label;
      item.icon = icon;
      item.onTriggered.add(handler);
      return item;
   }

   /**
    * Runs the open-reports check first. The command that switches cash ledger management on is
    * executed only from the success handler, so it never runs before the check resolves.
    */
   public final static Promise<?, ?> startCashLedger(ServiceLocation serviceLocation) {
      return N4RegisterReportHelper.checkOpenReports(serviceLocation).then(response -> {
         return CommandExecutor.executeCommand(serviceLocation.getSetManageCashLedgerCommand(Boolean.TRUE));
      }, Promise.<Object> emptyFailureHandler());
   }

   /**
    * Starts cash ledger management in the background. On success it replaces the whole UI stack
    * with a fresh controller built with a null period, so the new one loads the location's
    * now-current period through setup().
    */
   private void onStartCashLedger() {
      this.asyncUI.execute(() -> {
         return startCashLedger(m_serviceLocation);
      }, null)
            .then(new N4UIControllerPromiseSuccessHandler<>(this, newPeriod -> {
               // Reuses the report data, title and location; only the period is left for setup()
               // to resolve.
               N4CashLedgerViewController controller = new N4CashLedgerViewController(m_registerReportData, this.title, m_serviceLocation, null);
               this.getUIStack().replaceAll(controller);
               return null;
            }), Promise.emptyFailureHandler());
   }

   private void onPrint() {
      // The helper works on a list of periods, so the single shown period is wrapped in a
      // one-element DataList.
      DataList<CashLedgerPeriod> period = new DataList<>();
      period.push(m_period);
      N4CashLedgerHelper.printPeriods(period, this.getAction());
   }

   private void onEMail() {
      // Same wrapping as in onPrint(), here passed to the email helper together with this
      // controller's action.
      DataList<CashLedgerPeriod> period = new DataList<>();
      period.push(m_period);
      N4CashLedgerHelper.emailPeriods(period, this.getAction());
   }

   // -----------------------------------------------------------------------------------------------

   public final static boolean isPeriodClosed(CashLedgerPeriod period, boolean current) {
      // a CashLedgerPeriod with a closing reason is always closed
      if (period.getClosingReason() != null)
         return true;

      // Only for periods viewed explicitly: one whose end date lies before the hard-coded year and
      // month cutoff counts as closed even without a closing reason. For example, an end year
      // below the cutoff year returns true. A null end date skips this check, and current views
      // never use it.
      if (!current) {
         // periods ending before 2018-07 are always shown as closed
         Date endDate = period.getEndDate();
         if (endDate != null) {
            int year = endDate.getYear().intValue();
            int month = endDate.getMonth().intValue();
            if (year < 2018 || (year == 2018 && month < 7)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Builds the header value shared by this view and any caller that shows a period summary. The
    * closed/open decision from isPeriodClosed() chooses the wording of the balance label.
    */
   public final static TripleLineWithIdentityImageTemplateValue getTemplateValue(CashLedgerPeriod period, boolean current) {
      TripleLineWithIdentityImageTemplateValue headerValue = new TripleLineWithIdentityImageTemplateValue();
      CashLedgerClosingReason reason = period.getClosingReason();
      boolean isCurrent = !isPeriodClosed(period, current);
      // The same identity icon is used for open and closed periods; only the header style set in
      // updateHeader() differs.
      headerValue.setIdentityIcon("cashledgercurrent");

      String primary = I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.header.cashLedger");
      Date date = period.getStartDate();
      if (date != null) {
         // The title gets a middle dot and the month of the start date, e.g. "<title> · <month
         // description>"; with no start date the bare title is used.
         primary += " \u00b7 ";
         primary += N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(SalesReportTimePeriodType.MONTH, date);
      }
      headerValue.setPrimaryInfo(primary);
      String secondary = null;
      PDORef<ServiceLocation> serviceLocation = period.getServiceLocation();
      if (serviceLocation != null) {
         DisplayInfo displayInfo = serviceLocation.getDisplayInfo();
         if (displayInfo != null) {
            secondary = displayInfo.getName();
         }
      }
      // The secondary line is never null: a missing location, display info or name gives an empty
      // string.
      headerValue.setSecondaryInfo(secondary != null ? secondary : "");

      Money amount = period.getCurrentBalance();
      if (amount != null) {
         // An open period labels its balance as the current amount, a closed one as the end
         // amount; the value shown is the same current balance.
         String label = isCurrent ? I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.header.currentAmount")
               : I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.header.endAmount");
         headerValue.setPrimaryValueLabel(label);
         String value = FormatHelper.formatMoney(amount);
         headerValue.setPrimaryValue(value);
      }

      amount = period.getOpeningBalance();
      if (amount != null) {
         String label = I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.header.startAmount");
         headerValue.setSecondaryValueLabel(label);
         String value = FormatHelper.formatMoney(amount);
         headerValue.setSecondaryValue(value);
      }
      // Only deactivation adds extra info, naming the user who closed the period; other closing
      // reasons add none.
      if (reason == CashLedgerClosingReason.DEACTIVATION) {
         headerValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.reports.controller.cashLedger.header.deactived",
               I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(period.getClosedByUser()))));
      }

      return headerValue;
   }

   private void updateHeader() {
      // Needs m_period to be non-null, which holds because setup() calls this only after a period
      // was found.
      TripleLineWithIdentityImageTemplateValue value = getTemplateValue(m_period, m_current);

      Header<TripleLineWithIdentityImageTemplateValue> header = new Header<>();
      header.size = HeaderSize.FLEXIBLE;
      // The value is bound as a constant, so the header does not change until updateHeader() runs
      // again.
      header.value = Bindings.bindConstant(value);
      header.delegate = this;

      HeaderArea headerArea = getHeaderArea();
      headerArea.setHeader(header);
      // Closed periods get the passive style, open ones the active style, using the same rule as
      // the header text.
      headerArea.setStyle(isPeriodClosed(m_period, m_current) ? HeaderStyle.PASSIVE : HeaderStyle.ACTIVE);
   }

   // -----------------------------------------------------------------------------------------------
   //
   // Helpers
   //
   private void calculateTotals() {
      // Splits amounts by sign: negative amounts go to expenses, zero and positive ones to
      // revenue, and entries without an amount are skipped. For example, -5, 10 and 0 give an
      // expense total of -5 and a revenue total of 10. The fields start as null, and addTo
      // receives that null as the first value.
      for (CashLedgerEntry entry : m_entries) {
         Money amount = entry.getAmount();
         if (amount != null) {
            if (amount.isNegative())
               m_totalExpenseAmount = Money.addTo(m_totalExpenseAmount, amount);
            else
               m_totalRevenueAmount = Money.addTo(m_totalRevenueAmount, amount);
         }
      }
      // When no entry fell on a side, the total is set to the register's zero money, so the
      // summary row always has a value to format.
      if (m_totalExpenseAmount == null)
         m_totalExpenseAmount = m_registerReportData.getRegisterData().zeroMoney;
      if (m_totalRevenueAmount == null)
         m_totalRevenueAmount = m_registerReportData.getRegisterData().zeroMoney;
   }

   //
   // ContentViewController
   //
   @Override
   public Promise<Void, ?> setup() {
      // Set up the report data, then load the period and its booking entries.
      return m_registerReportData.setup().then(response -> {

         // Resolved only after the report data is set up, since the fallback location comes from
         // it.
         if (m_serviceLocation == null) {
            m_serviceLocation = m_registerReportData.getCurrentServiceLocation();
         }

         // Each branch below yields the period to show, or null when there is none.
         Promise<CashLedgerPeriod, Void> promise;
         if (m_period == null) {
            // means we show the current period
            if (Boolean.TRUE.equals(m_serviceLocation.getManageCashLedger())) {
               PDORef<CashLedgerPeriod> periodRef = m_serviceLocation.getCurrentCashLedgerPeriod();
               if (periodRef != null) {
                  N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
                  // The lambda parameter shadows the field, so the fetched period is stored
                  // through this.m_period.
                  multiFetchHelper.get(periodRef, m_period -> {
                     this.m_period = m_period;
                     return Promise.when(m_period);
                  });
                  // Here m_period is the field, which the fetch callback above has already set.
                  promise = multiFetchHelper.fetch().then(pHelper -> {
                     return m_period;
                  }, Promise.<CashLedgerPeriod> emptyFailureHandler());
               } else
                  promise = Promise.when(null);
            } else
               promise = Promise.when(null);
         } else
            promise = Promise.when(m_period);

         // Again the parameter shadows the field. The assignment keeps the field in step with
         // whatever the chosen branch produced, including null.
         return promise.then(m_period -> {
            this.m_period = m_period;
            if (m_period != null) {
               // Having a period, let's fetch all booking entries
               CashLedgerEntryAllCashLedgerEntriesScope scope = new CashLedgerEntryAllCashLedgerEntriesScope();
               // Limits the query to entries of this location and this period.
               scope.targetsServiceLocation = Collections.singletonList(m_serviceLocation.getDOReference(true));
               scope.targetsPeriod = Collections.singletonList(m_period.getCashLedgerPeriodDOReference(false));
               // Sorting by sortKey fixes the row order, so grid row indices match the sorted
               // list.
               scope.addSort("sortKey");
               return DataSourceHelper.fetchAll(scope).then(m_entries -> {
                  // Normalises a null or empty result to an empty list, so the grid code can
                  // always call size() and get().
                  if (m_entries == null || m_entries.size() == 0)
                     this.m_entries = new ArrayList<>();
                  else
                     this.m_entries = m_entries;

                  // The menu, totals and header are set only after the entries arrive, because the
                  // totals are computed from them.
                  setActionMenu(createActionMenu());
                  calculateTotals();
                  updateHeader();
                  return null; // Done!
               }, Promise.<Void> emptyFailureHandler());
            } else
               setActionMenu(createActionMenu());
            // Without a period no entries are fetched and the header is not built; getContent()
            // then shows a message instead.
            return null; // Done!
         }, Promise.<Void> emptyFailureHandler());

      }, Promise.<Void> emptyFailureHandler());
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
      // Without a period, show a message instead of the grid
      if (m_period == null) {

         // Decides between the "not managed" page, which offers a create button, and the "managed
         // but no period yet" page, which has no action.
         boolean notManaged = !Boolean.TRUE.equals(m_serviceLocation.getManageCashLedger());

         PageContent pageContent = new PageContent();
         pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

         Message message = new Message();
         message.size = ItemSize5.XL;
         if (notManaged) {
            message.imageIdentifier = "res://cliparts/n4applications/enforePOS/Sales/CashLedger.png";
            message.message = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.empty"));
         } else {
            message.imageIdentifier = "res://cliparts/n4applications/enforePOS/Sales/CashLedgerActive.png";
            message.message = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.notStarted"));
         }

         MessageSection section1 = new MessageSection();
         section1.messages = new Message[] { message };
         pageContent.addElement(section1);

         // The start button is offered only when management is off. Triggering it runs
         // onStartCashLedger(), which swaps in a fresh controller.
         if (notManaged) {
            ActionSection section2 = new ActionSection();
            section2.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
            section2.actionSize = ItemSize3.M;
            TextButtonAction action = new TextButtonAction();
            action.label = I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.action.create");
            action.type = ActionType.PRIMARY;
            action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

               @Override
               public void onEvent(GenericActionBase sender) {
                  onStartCashLedger();
               }
            });
            section2.actions = new TextButtonAction[] { action };
            pageContent.addElement(section2);

         }
         return pageContent;
      }

      // Step 1: We tell it the columns by returning them in a list.

      List<Integer> columnDesc = new ArrayList<>();
      columnDesc.add(COLUMN_DRAWER);
      columnDesc.add(COLUMN_DATE);
      columnDesc.add(COLUMN_EXT_NUMBER);
      columnDesc.add(COLUMN_BOOKING_TYPE);
      columnDesc.add(COLUMN_BOOKING_TEXT);
      columnDesc.add(COLUMN_TAX);
      columnDesc.add(COLUMN_EXPENSE);
      columnDesc.add(COLUMN_REVENUE);

      // Step 2: One row per ledger entry, identified by its index in m_entries; getDisplayCellInfo() resolves the cells.

      List<Integer> cellDesc = new ArrayList<>();
      // One row descriptor per entry, 0 to size-1, so a ledger with 3 entries yields rows 0, 1 and
      // 2.
      int entryCount = m_entries.size();
      for (int i = 0; i < entryCount; ++i) {
         cellDesc.add(i);
      }

      // Step 3: Create the data provider
      DataGridDataProvider<Integer, Integer, GridCellDisplayValue> dataProvider = DataGridDataProvider.createFromCellValueProvider(ref -> {
         // Each cell is resolved on demand from the in-memory entries; a null result leaves the
         // cell empty.
         return getDisplayCellInfo(ref);
      }, columnDesc, cellDesc);

      // Step 4: Create the grid.
      DataGrid<Integer, Integer, GridCellDisplayValue> grid = new DataGrid<>();

      grid.dataProvider = dataProvider;

      // The controller supplies the column and row header texts through the DataGridDelegate
      // callbacks.
      grid.delegate = this;

      grid.itemSize = ItemSize9.S;
      grid.itemValueSize = ItemSize3.S;
      grid.rowHeaderSize = GridRowHeaderSize.SMALL;

      // summary delegate
      DataGridSummaryConfig<Integer, Integer, GridCellDisplayValue> dataGridSummaryConfig = new DataGridSummaryConfig<>();
      // Column totals come from getSummaryValueForColumnTotal(), which returns the totals computed
      // in setup() instead of summing displayed cells.
      dataGridSummaryConfig.columnTotalSummaryType = GridSummaryType.PER_ITEM;
      dataGridSummaryConfig.delegate = this;
      grid.summaryConfig = dataGridSummaryConfig;

      GridContent gridContent = new GridContent();
      gridContent.grid = grid;
      return gridContent;
   }

   //
   // DataGridDelegate
   //
   @Override
   public GridHeaderInfo getHeaderInfoForColumn(DataGrid<Integer, Integer, GridCellDisplayValue> grid, Integer columnDesc) {
      String title = null;
      // Maps each column constant to the last part of its translation key.
      switch (columnDesc) {
         case COLUMN_DRAWER:
            title = "cashAccount";
            break;
         case COLUMN_DATE:
            title = "date";
            break;
         case COLUMN_EXT_NUMBER:
            title = "extNumber";
            break;
         case COLUMN_BOOKING_TYPE:
            title = "bookingType";
            break;
         case COLUMN_BOOKING_TEXT:
            title = "bookingText";
            break;
         case COLUMN_TAX:
            title = "tax";
            break;
         case COLUMN_EXPENSE:
            title = "expense";
            break;
         case COLUMN_REVENUE:
            title = "revenue";
            break;
      }
      // Any unknown column gets an empty label rather than a missing one.
      String value = (title != null) ? I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.grid." + title) : "";
      GridHeaderInfo info = new GridHeaderInfo();
      info.label = new StructuredText(value);
      return info;
   }

   @Override
   public GridHeaderInfo getHeaderInfoForRow(DataGrid<Integer, Integer, GridCellDisplayValue> grid, Integer rowDesc) {
      // The row header shows the entry's own number, not its position in the sorted list.
      int i = rowDesc;
      if (i < m_entries.size()) {
         CashLedgerEntry entry = m_entries.get(i);
         String stringValue = String.valueOf(entry.getNumber().longValue());
         GridHeaderInfo info = new GridHeaderInfo();
         info.label = new StructuredText(stringValue);
         return info;
      }

      // A row index outside the entries gets an empty label.
      GridHeaderInfo info = new GridHeaderInfo();
      info.label = new StructuredText("");
      return info;
   }

   // Return the cell information for every coordinate in the grid that the framework requests. All data
   // accessed is already in memory.

   private GridCellDisplayValue getDisplayCellInfo(DataGridCellRef<Integer, Integer> cellRef) {
      // Returns null for any cell with nothing to show: a missing field, an unknown column or an
      // out-of-range row. The grid then shows an empty cell.
      int columnIndex = cellRef.column;
      int rowIndex = cellRef.row;
      if (rowIndex < m_entries.size()) {
         CashLedgerEntry entry = m_entries.get(rowIndex);
         String text;
         switch (columnIndex) {
            case COLUMN_DRAWER: {
               String name = entry.getAccountName();
               String assignee = entry.getAccountAssigneeName();
               // The account name goes on the first line and the assignee on the second. One
               // missing value becomes an empty line; if both are missing the cell is empty.
               boolean emptyName = name == null, emptyAssignee = assignee == null;
               if (emptyName && emptyAssignee)
                  break;

               DoubleLineValueData value = new DoubleLineValueData();
               value.firstLine = new StructuredText(emptyName ? "" : name);
               value.secondLine = new StructuredText(emptyAssignee ? "" : assignee);
               return GridCellDisplayValue.createDoubleLineValue(value, HorizontalAlignment.LEFT);
            }
            case COLUMN_DATE: {
               Date date = entry.getDate();
               if (date != null) {
                  SingleLineValueData value = new SingleLineValueData();
                  value.value = new StructuredText(FormatHelper.formatShortDate(date));
                  return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.LEFT);
               }
               break;
            }
            case COLUMN_EXT_NUMBER: {
               text = entry.getExternalReference();
               if (text != null) {
                  SingleLineValueData value = new SingleLineValueData();
                  value.value = new StructuredText(text);
                  return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.LEFT);
               }
               break;
            }
            case COLUMN_BOOKING_TYPE: {
               CashLedgerEntryType type = entry.getType();
               if (type != null) {
                  SingleLineValueData value = new SingleLineValueData();
                  text = type.getLocalizedString();
                  value.value = new StructuredText(text);
                  return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.LEFT);
               }
               break;
            }

            case COLUMN_BOOKING_TEXT: {
               CashLedgerEntryType type = entry.getType();
               String line1 = entry.getTransactionDescription();
               String line2 = entry.getAdditionalDescription();
               // For INCOME_CREDIT and INCOME_DEBIT entries, the first line is replaced by a
               // translated text that takes the additional description as its periodID parameter,
               // and the second line is dropped.
               if (type != null) {
                  switch (type) {
                     case INCOME_CREDIT: {
                        line1 = I18N.translateWithParams("n4.applications.enforePOS.reports.template.bookingPeriodHeader.zbonPeriod", I18N.asParameterMap("periodID", line2));
                        line2 = null;
                        break;
                     }
                     case INCOME_DEBIT: {
                        line1 = I18N.translateWithParams("n4.applications.enforePOS.reports.template.bookingPeriodHeader.zbonPeriod", I18N.asParameterMap("periodID", line2));
                        line2 = null;
                        break;
                     }
                     default:
                        break;
                  }
               }

               // Same null handling as the drawer column: an empty line for one missing value, no
               // cell when both are missing.
               boolean empty1 = line1 == null, empty2 = line2 == null;
               if (empty1 && empty2)
                  break;

               DoubleLineValueData value = new DoubleLineValueData();
               value.firstLine = new StructuredText(empty1 ? "" : line1);
               value.secondLine = new StructuredText(empty2 ? "" : line2);
               return GridCellDisplayValue.createDoubleLineValue(value, HorizontalAlignment.LEFT);
            }
            case COLUMN_TAX: {
               FixedPoint6 tax = entry.getTaxRate();
               if (tax != null) {
                  SingleLineValueData value = new SingleLineValueData();
                  value.value = new StructuredText(FormatHelper.formatTaxRateWithPercent(tax));
                  return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.RIGHT);
               }
               break;
            }

            case COLUMN_EXPENSE:
            case COLUMN_REVENUE: {
               Money amount = entry.getAmount();
               // Zero amounts are not shown in either column, although calculateTotals() counts
               // them on the revenue side, where they do not change the sum.
               if (Money.isNotZero(amount)) {
                  // expenses are shown only in the expense column, revenues only in the revenue column
                  boolean sign = amount.isNegative();
                  // Hides the amount when its sign belongs to the other column. For example,
                  // -12.50 in the expense column gives sign true and a revenue-column test of
                  // false, so it is shown; in the revenue column both are true, so it is hidden.
                  if (sign == (columnIndex == COLUMN_REVENUE)) {
                     amount = null;
                  }
                  if (amount != null) {
                     SingleLineValueData value = new SingleLineValueData();
                     value.value = new StructuredText(FormatHelper.formatMoney(amount));
                     return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.RIGHT);
                  }
               }
               break;
            }
         }
      }
      return null;
   }

   @Override
   public GridHeaderInfo getHeaderInfoForRowTotalSummaries(DataGrid<Integer, Integer, GridCellDisplayValue> grid) {
      GridHeaderInfo result = new GridHeaderInfo();
      result.label = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.grid.total"));
      return result;
   }

   /**
    * The cell values from the data provider are used unchanged.
    */
   @Override
   public GridCellDisplayValue getDisplayValueForCell(DataGrid<Integer, Integer, GridCellDisplayValue> grid, DataGridCellRef<Integer, Integer> cellRef,
      GridCellDisplayValue originalDisplayValue) {
      return originalDisplayValue;
   }

   @Override
   public GridCellDisplayValue getSummaryValueForColumnTotal(DataGrid<Integer, Integer, GridCellDisplayValue> grid, Integer columnDesc,
      Iterable<GridCellDisplayValue> fetchedDisplayValues, boolean couldHaveMoreValues) {
      // Only the expense and revenue columns get a total, built from the precomputed fields. The
      // fetched values are ignored, so the totals cover all entries even if the grid has not
      // loaded every cell. Other columns return null.
      switch (columnDesc) {
         case COLUMN_EXPENSE: {
            SingleLineValueData value = new SingleLineValueData();
            value.value = new StructuredText(FormatHelper.formatMoney(this.m_totalExpenseAmount));
            return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.RIGHT);
         }
         case COLUMN_REVENUE: {
            SingleLineValueData value = new SingleLineValueData();
            value.value = new StructuredText(FormatHelper.formatMoney(this.m_totalRevenueAmount));
            return GridCellDisplayValue.createSingleLineValue(value, HorizontalAlignment.RIGHT);
         }
      }
      return null;
   }
}
