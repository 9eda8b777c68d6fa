/*
 * Shows the counting lines of one stock taking for one storage location at a time and lets the
 * user filter them by count status, add products inline or by barcode, and end, cancel or export
 * the stock taking. setup reads the stock taking's counting flags and builds the header, the
 * location tabs and the scanner attachment. getContent then fixes the current location, builds the
 * query scope and list, and rebuilds the header toolbar. Change events on the stock taking are
 * merged into a single posted run() that calls refresh. Scanned or typed identifiers go through
 * resolveLink, then handleAddResource, which creates or finds the counting line and then opens it
 * through N4StockTakingHelper.
 */
package n4.applications.enforePOS.inventory.controller.stocktaking;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StockCountingCompanionAllCountingCompanionsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.query.ScopeTransportBase;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.conversions.N4QuantityBasedResourceInputField;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.N4RegisterLinkResultSelectionEditor;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

/**
 * Also acts as the posted refresh callback (Runnable), as the scanner's barcode handler, and as
 * the delegate of each inline add editor. Its behaviour depends on the flags m_blindCounting,
 * m_autoReconcile and m_showUncountedProductsInBlindCounting, which setup copies from the stock
 * taking.
 */
public class N4StockTakingDetailsViewController extends ContentViewController implements Runnable, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler, EditorDelegate<InlineFieldEditor<QuantityBasedResource,StockCountingCompanion>,StockCountingCompanion> {


    /**
     * Only stores the stock taking and sets the title, formatting its description into the "name"
     * parameter. Flags, header, tabs and scanner are set up later in setup.
     */
    public N4StockTakingDetailsViewController(final StockTaking stockTaking){
       this.m_stockTaking = stockTaking;
       this.m_status = new DataList<>();
       // The filter starts out holding only NONE. getTypes maps NONE to no status, so the first
       // scope falls back to the default status set for the counting mode.
       this.m_status.push(StockTakingCountStatusGroup.NONE);
       title = I18N.translateWithParams("n4.applications.enforePOS.inventory.stocktaking.controller.details.title",I18N.asParameterMap("name",stockTaking.getDescription())); //$NON-NLS-1$
    }

    /**
     * Rebuilds the scope from the current location and filter and hands it to the list.
     * m_collectionContent is assigned only in getContent, so this must not run before getContent
     * has been called.
     */
    public void updateScope(){
        this.m_scope = createScope(this.m_storageLocationRef);

        this.m_collectionContent.setCollection(this.m_scope);

    }
    /**
     * Compares the completion state before and after updateActionMenu, which updates m_completed,
     * so the code can react to a change of state and not just to the current state.
     */
    public void refresh(){
        final boolean wasCompleted = m_completed;
        this.updateActionMenu();
        // When the stock taking has just become completed, the view is popped off the UI stack. A
        // change back to not completed only updates the menu. With no change and blind counting,
        // the list is reloaded, because that mode sorts by updatedOn and recounted lines move to
        // the top.
        if (wasCompleted != m_completed) {
            if (m_completed) {
                this.getUIStack().pop();
            }
        } else if (m_blindCounting == true) {
            m_collectionContent.reloadItems();
        }
    }
    /**
     * Asks N4StockTakingHelper for two flags: index 0 means completed, index 1 means the primary
     * action should cancel rather than end the stock taking. The menu is built only on the first
     * call or when the cancel/end mode flips. Every call refreshes m_completed and the enabled
     * state of the confirm button.
     */
    public void updateActionMenu(){
        final boolean[] stockTakingActionStats = N4StockTakingHelper.getStockTakingActionStats(m_stockTaking);
        final boolean completed = stockTakingActionStats[0];
        final boolean isCancelAction = stockTakingActionStats[1];
        // m_confirmAction is null only before the first call, so this always builds the menu once.
        // After that, the menu is built again only if isCancelAction differs from the stored
        // m_cancelAction.
        if(isCancelAction != m_cancelAction || m_confirmAction == null) {
            PlainPrimaryAction confirmAction = new PlainPrimaryAction();
            m_confirmAction = confirmAction;
            m_cancelAction = isCancelAction;
            if (isCancelAction) {
                confirmAction.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.actionitem.cancelStockTaking"); //$NON-NLS-1$
                confirmAction.icon = "void"; //$NON-NLS-1$
                confirmAction.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>() {
                    @Override
                    public void onEvent(PlainPrimaryAction plainPrimaryAction) {
                        // Both the cancel and the end handler pass refresh as the completion
                        // callback, so the new stock taking state flows back through
                        // updateActionMenu and may pop the view.
                        N4StockTakingHelper.cancelStockTaking(N4StockTakingDetailsViewController.this.getAction(), m_stockTaking,()->{
                            N4StockTakingDetailsViewController.this.refresh();
                        });

                    }
                });
            } else {

                confirmAction.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.actionitem.endStockTaking"); //$NON-NLS-1$
                confirmAction.icon = "checkmark2"; //$NON-NLS-1$
                confirmAction.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>() {
                    @Override
                    public void onEvent(PlainPrimaryAction plainPrimaryAction) {
                        N4StockTakingHelper.endStockTaking(N4StockTakingDetailsViewController.this.getAction(), m_stockTaking
                                ,()->{
                                    N4StockTakingDetailsViewController.this.refresh();
                                });
                    }
                });
            }

            ActionMenu menu = new ActionMenu();
            // The primary action is left off the menu if the stock taking is already completed
            // when the menu is built. If it completes later, setEnabled(false) below disables the
            // button instead.
            if(!completed)
                menu.primaryAction = confirmAction;


            // The export item is added only when the status is not CANCELED at the moment the menu
            // is built. Since the menu is not rebuilt when only the status changes, the item can
            // outlive a later cancellation.
            final StockTakingStatusType stockTakingStatusType = StatusHelper.toStatusType(this.m_stockTaking.getStockTakingStatus());
            if(stockTakingStatusType != StockTakingStatusType.CANCELED){

                ActionItem exportItem = new ActionItem();
                exportItem.title = I18N.translate("n4.applications.enforePOS.inventory.goodslogentry.list.action.export");
                exportItem.icon = "export";

                exportItem.onTriggered.add(
                        actionItem -> exportCollection(this.getAction())
                );

                ActionItem[] items = new ActionItem[]{exportItem};
                menu.otherActionsProvider = new StaticOtherActionsProvider(items);
            }
            this.setActionMenu(menu);
        }

        // m_completed is read by refresh to detect the change of state and by createStatusSelector
        // to decide whether to offer the CANCELED filter.
        this.m_completed = completed;

        this.m_confirmAction.setEnabled(!this.m_completed);

    }


    /**
     * Asks for email recipients, validates them, and exports the rows of the current scope with
     * one column set per stock taking status. A cancelled picker or a null m_scope (getContent not
     * yet run) ends the chain with no export. Failures at each step go to
     * Promise.emptyFailureHandler.
     */
    Promise<Void,?> exportCollection(ActionBase action){


        final N4EmailRecipientsPickerEditor picker = new N4EmailRecipientsPickerEditor();
        return action.getNavigation().presentValueEditor(picker).then(
                (result)->{
                    if(result.wasCanceled==false && m_scope != null){


                        // The validation and export run inside asyncUI.execute, so they are tied
                        // to the action's UI while they are pending.
                        action.asyncUI.execute(()->{
                            return N4EmailPickerAndReportHelper.validateReceipients(result.value).then(
                              (processedrecipients)->{
                                       final String subject = I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.subject");
                                       final String formatId = StockCountingCompanion.getN4URI(); //Der DatenTyp
                                       final ScopeTransportBase scopeTransportBase = m_scope.getTransportObject(); //Scope definiert die Daten
                                       // columnHeaders and columns are parallel lists: the header
                                       // at index i labels the property at index i. Any added
                                       // column must be pushed to both lists in the same order.
                                       final DataList<String> columnHeaders = new DataList<String>();
                                       final DataList<String> columns = new DataList<String>();

                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.location.label"));
                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.productname.label"));
                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.articleid.label"));
                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.purchaseprice.label"));
                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.purchaseunit.label"));
                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.unit.label"));
                                       columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.stock.label"));

                                       columns.push("location");
                                       columns.push("resource");
                                       columns.push("articleID");
                                       columns.push("purchasePrice");
                                       columns.push("purchaseUnit");
                                       columns.push("trackingUnit");
                                       columns.push("currentStock");

                                       // The status is read again at export time, not taken from
                                       // the menu. IN_PROGRESS or IN_RECONCILIATION adds counted
                                       // stock, count time, counter and difference, giving 7 + 4 =
                                       // 11 columns. COMPLETED or COMPLETED_RECONCILIATION adds
                                       // count time, counter, reconcile time and reconciler, also
                                       // 11. Any other status exports only the 7 base columns.
                                       final StockTakingStatusType stockTakingStatusType = StatusHelper.toStatusType(this.m_stockTaking.getStockTakingStatus());
                                       if (stockTakingStatusType == StockTakingStatusType.IN_PROGRESS || stockTakingStatusType == StockTakingStatusType.IN_RECONCILIATION) {
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.counted.label"));
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.countedon.label"));
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.countedby.label"));

                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.difference.label"));

                                           columns.push("countedStock");
                                           columns.push("endTimeCount");
                                           columns.push("countedBy");
                                           columns.push("difference");

                                       } else if (stockTakingStatusType == StockTakingStatusType.COMPLETED_RECONCILIATION || stockTakingStatusType == StockTakingStatusType.COMPLETED) {
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.countedon.label"));
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.countedby.label"));
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.reconciledon.label"));
                                           columnHeaders.push(I18N.translate("n4.applications.enforePOS.inventory.stocktakingdetails.export.column.reconciledby.label"));

                                           columns.push("endTimeCount");
                                           columns.push("countedBy");
                                           columns.push("endTimeReconciliation");
                                           columns.push("reconciledBy");
                                       }

                                       // The export scope is the transport form of m_scope. The
                                       // file therefore holds the same location, status filter and
                                       // sort the user currently sees.
                                       return BusinessDocumentUtility.exportScopeData(subject,formatId,scopeTransportBase,columnHeaders,columns, processedrecipients,";","l10n",null)
                                           .then(new N4UIActionPromiseSuccessHandler<>(action,(xx)->{

                                               // On success, an alert lists the recipients returned
                                               // by validation and the promise resolves to null.
                                               final String message = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.message", I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(processedrecipients)));
                                               final PopupAlert alertmsg = PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.title"),message,PopupAlertActions.getActionsConfirm());
                                               alertmsg.present(action);
                                                  return null;
                                       }),Promise.emptyFailureHandler());
                               },Promise.emptyFailureHandler());
                            },null);
                    }
                    return null;
                },Promise.emptyFailureHandler()
        );
    }
    /**
     * Opens the barcode editor limited to products. A result that was not cancelled is passed to
     * barcodeDetected, the same path used by a hardware scanner.
     */
    public void onScan() {
        final N4BarcodeAction barcodeAction = new N4BarcodeAction(N4BarcodeMode.PRODUCTS_ONLY);

        this.getAction().getNavigation().presentValueEditor(barcodeAction).then((barcodeResult)-> {

            if (!barcodeResult.wasCanceled) {
                // The scanned code is handled on the UI thread after a 100 ms delay, not directly
                // inside the editor's promise callback.
                N4UISyncWithUIThread.syncDelayedWithUIThread(this.getAction(),100,()->{
                    final String code = barcodeResult.value.getCode();
                    barcodeDetected(barcodeResult.value.getBarcodeType(), code);
                });
            }
            return null;
        },Promise.emptyFailureHandler());
    }
    /**
     * Handles one barcode at a time. The barcode type is not used: only the code string is
     * resolved, as a link identifier.
     */
    @Override
    public void barcodeDetected(BarcodeType barcodeType, String value) {
        // m_handleBarcode is a busy flag. A scan that arrives while another is still resolving is
        // dropped, not queued.
        if(this.m_handleBarcode == true) {
            return;
        }
        this.m_handleBarcode = true;

        final Promise<Void,?> resolvePromise = this.asyncUI.execute(()->{

            final Promise<Void,?> promise = resolveBarcode(value);
            return promise;
        }, null);
        // The flag is cleared on both success and failure. A failed lookup, such as a product not
        // found, therefore does not block later scans.
        resolvePromise.then(o->{
            this.m_handleBarcode = false;
            return o;
        },o->{
            this.m_handleBarcode = false;
            return o;
        });
    }
    /**
     * Attaches the controller to the scanning service, or detaches it, but only when the running
     * application is N4EnforePOSApplication. Otherwise the call does nothing. The controller is
     * passed twice, once as the handler and once as the owner.
     */
    private void handleBarcodeScanning(boolean attach,BarcodeScanningService barcodeScanningService){
        final Application application = this.getAction().getApplication();
        if(application instanceof N4EnforePOSApplication){
            final N4EnforePOSApplication enforePOSApplication = (N4EnforePOSApplication) application;
            if(attach == true){
                enforePOSApplication.attachToBarcodeScanner(this.getAction().getNavigation(),this,this,barcodeScanningService);
            }else{
                enforePOSApplication.detachFromBarcodeScanner(this,this);
            }
        }
    }
    /**
     * Waits for N4ApplicationData to finish its setup, then fetches the register's barcode scanner
     * and attaches to it. The promise still resolves normally when there is no cash register
     * service or no scanner, just without attaching.
     */
    private Promise<Void,?> handleBarcodeScanningSetup(){

        final N4ApplicationData applicationData = N4ApplicationData.getInstance();
        return applicationData.setup().then((nothing)->{

                final CashRegisterService cashRegisterService = applicationData.getCashRegisterService();
                if(cashRegisterService != null && cashRegisterService.getBarcodeScanner() != null){
                    return cashRegisterService.getBarcodeScanner().getOrFetchObject().then(barcodeScanningService -> {
                        this.handleBarcodeScanning(true, barcodeScanningService);
                        return null;
                    },Promise.emptyFailureHandler());
                }

            return null;
        },Promise.emptyFailureHandler());
    }
    /**
     * Must run before getContent. It sets the counting flags used by createScope, the status
     * selector and the item templates, and it creates the content switcher whose tab identifiers
     * getContent uses to look up the location.
     */
    @Override
    public Promise<Void,?> setup() {

        boolean completedStockTaking = N4StockTakingHelper.isStockTakingCompleted(m_stockTaking);
        // Boolean.TRUE.equals treats a null flag as false. A flag is only ever raised here, never
        // cleared, and setup is the only place the three flags are set.
        if (Boolean.TRUE.equals(m_stockTaking.getAutoreconcileStockCounting())) {
            this.m_autoReconcile = true;
        }
        if (Boolean.TRUE.equals(m_stockTaking.getBlindStockCounting())) {
            this.m_blindCounting = true;
        }
        if (Boolean.TRUE.equals(m_stockTaking.getShowUncountedProductsInStockTakings())) {
            this.m_showUncountedProductsInBlindCounting = true;
        }
        // Builds the action menu before the header, so m_completed is set by the time
        // createStatusSelector reads it during getContent.
        this.updateActionMenu();

        Header<StockTaking> header = new Header<StockTaking>();
        header.size = HeaderSize.FLEXIBLE;
        header.value = Bindings.bindConstant(m_stockTaking);
        header.delegate = new HeaderDelegate<Header<StockTaking>, StockTaking>() {

            @Override
            public TemplateConfig<StockTaking> getTemplateConfigForValue(Header<StockTaking> source,
                                                                         StockTaking value) {
                // The header template depends only on blind counting. It is chosen each time the
                // header asks for a template, not once at setup.
                return (!m_blindCounting ? TEMPLATE_ID_HEADER : TEMPLATE_ID_BLIND_HEADER);
            }
        };
        final HeaderArea headerArea = this.getHeaderArea();
        // A completed stock taking gets the PASSIVE header style, all others ACTIVE. This is fixed
        // at setup and not changed later by refresh.
        if (completedStockTaking) {
            headerArea.setStyle(HeaderStyle.PASSIVE);

        } else {
            headerArea.setStyle(HeaderStyle.ACTIVE);
        }
        headerArea.setHeader(header);

        int storageLocationsSize = m_stockTaking.getStorageLocations().size();
        // Tabs are built only for more than one location. For example, three locations give three
        // text-only tabs, each identified by the location's ID. With one location no switcher is
        // set, and getContent falls back to the first location.
        if(storageLocationsSize > 1){

            ContentSwitcherTab[]tabs = new ContentSwitcherTab[storageLocationsSize];
            int tabsIndex = 0;
            for(PDORef<StorageLocation>locationPDORef:m_stockTaking.getStorageLocations()){
                ContentSwitcherTab tab = new ContentSwitcherTab();
                tab.identifier = locationPDORef.getID();
                tab.label = locationPDORef.getDisplayInfo().getName();

                tabs[tabsIndex] = tab;
                tabsIndex++;
            }
            ContentSwitcher contentSwitcher = new ContentSwitcher(tabs);
            contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
            this.contentSwitcher = contentSwitcher;

        }

        // Registers for changes to the stock taking. dispose removes the listener again, and
        // onChanged turns the events into a refresh.
        m_stockTaking.addChangeListener(this);

        // Setup completes only once the scanner attachment attempt has finished.
        return this.handleBarcodeScanningSetup();
    }
    /**
     * Refreshes first, so a stock taking completed while the view was suspended pops it. Once the
     * base resume has resolved, it attaches to the scanner again, which suspend had detached.
     */
    @Override
    public Promise<Void,?> resume() {
        this.refresh();
        return super.resume().then((v)->{
            return handleBarcodeScanningSetup();
        },Promise.emptyFailureHandler());
    }
    /**
     * Detaches from the scanner so scans do not reach a view that is not showing.
     */
    @Override
    public Promise<Void, ?> suspend() {
        handleBarcodeScanning(false,null);
        return super.suspend();
    }
    /**
     * Sets m_disposed before anything else, so a change event arriving during teardown posts no
     * new callback. A refresh that is already pending is cancelled.
     */
    @Override
    public Promise<Void,?> dispose() {

        handleBarcodeScanning(false,null);
        this.m_disposed = true;
        m_stockTaking.removeChangeListener(this);

        if (this.m_refreshRequested) {
            this.impl_removeCallbacks(this);
        }


        return super.dispose();
    }
    /**
     * The posted callback from onChanged. Clearing m_refreshRequested first allows the next change
     * event to schedule another refresh.
     */
    @Override
    public void run() {
        this.m_refreshRequested = false;
        this.refresh();
    }
    /**
     * Merges bursts of change events: only the first ChangeEvent posts a callback until run() has
     * executed, so ten changes in a row cause one refresh. After dispose, no callback is posted.
     */
    @Override
    public void onChanged(Event event) {
        if (event instanceof ChangeEvent && (!this.m_refreshRequested && !this.m_disposed)) {
            this.m_refreshRequested = true;
            this.impl_postCallback(this);
        }
        super.onChanged(event);
    }

    /**
     * The status options shown in the filter. Each option maps to one or more
     * StockTakingCountStatus values through getTypes, and NONE stands for the "all" choice.
     */
    private enum StockTakingCountStatusGroup implements N4EnumObject {
        NOT_COUNTED,
        PAUSED,
        COUNTED_UNRECONCILED,
        COUNTED_RECONCILED,
        CANCELED,
        /**
         * NONE maps to no count status. A filter holding only NONE therefore yields the default
         * set in getTypes.
         */
        NONE;

        /**
         * Turns the selected groups into the count statuses used by the scope, and falls back to a
         * default set for the counting mode when the selection maps to nothing.
         */
        static List<StockTakingCountStatus> getTypes(DataList<StockTakingCountStatusGroup> status,boolean isBlindCounting, boolean isShowUncountedProductsInBlindCounting,
                                                     boolean isStockTakingCompleted) {
            List<StockTakingCountStatus> statusTypes = new ArrayList<>();

            for (StockTakingCountStatusGroup taskingCountStatusGroup : status) {
                // NOT_COUNTED covers two stored statuses, NOT_COUNTED and PENDING. Selecting
                // NOT_COUNTED and PAUSED therefore gives [NOT_COUNTED, PENDING, PAUSED].
                if (taskingCountStatusGroup.equals(NOT_COUNTED)) {
                    statusTypes.add(StockTakingCountStatus.NOT_COUNTED);
                    statusTypes.add(StockTakingCountStatus.PENDING);
                } else if (taskingCountStatusGroup.equals(PAUSED)) {
                    statusTypes.add(StockTakingCountStatus.PAUSED);
                } else if (taskingCountStatusGroup.equals(COUNTED_UNRECONCILED)) {
                    statusTypes.add(StockTakingCountStatus.COUNTED_UNRECONCILED);
                } else if (taskingCountStatusGroup.equals(COUNTED_RECONCILED)) {
                    statusTypes.add(StockTakingCountStatus.COUNTED_RECONCILED);
                } else if (taskingCountStatusGroup.equals(CANCELED)) {
                    statusTypes.add(StockTakingCountStatus.CANCELED);
                }
            }

            // An empty result means "all", with uncounted and cancelled lines left out in blind
            // counting unless uncounted products are shown. Blind, hidden and open gives [PENDING,
            // PAUSED, COUNTED_UNRECONCILED, COUNTED_RECONCILED]. Not blind and completed adds
            // NOT_COUNTED and CANCELED, giving six statuses.
            if (statusTypes.size() == 0) {
                if (!isBlindCounting || isShowUncountedProductsInBlindCounting) {
                    statusTypes.add(StockTakingCountStatus.NOT_COUNTED);
                }
                statusTypes.add(StockTakingCountStatus.PENDING);
                statusTypes.add(StockTakingCountStatus.PAUSED);
                statusTypes.add(StockTakingCountStatus.COUNTED_UNRECONCILED);
                statusTypes.add(StockTakingCountStatus.COUNTED_RECONCILED);
                if ((!isBlindCounting || isShowUncountedProductsInBlindCounting) && isStockTakingCompleted) {
                    statusTypes.add(StockTakingCountStatus.CANCELED);
                }


            }

            return statusTypes;
        }

        /**
         * Builds the translation key as the fixed enum prefix, a dot, then the constant name, for
         * example the prefix followed by ".PAUSED", and translates it.
         */
        @Override
        public String getLocalizedString() {

            final StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append("n4.stdlib.enums.n4_metacompany_resources_StockTakingCountStatus"); //$NON-NLS-1$
            final int start = stringBuilder.length();
            for (int i = start, n = stringBuilder.length(); i < n; ++i) {
                if (('.') == stringBuilder.charAt(i)) {
                    stringBuilder.setCharAt(i, '_');
                }
            }
            stringBuilder.append('.');
            stringBuilder.append(this.name());
            return I18N.translate(stringBuilder.toString());
        }
    }

    /**
     * Combines the status selector and the scan button into one toolbar. The scan button is
     * offered only while the stock taking is not completed. The method returns null when there is
     * neither, and getContent then adds no toolbar.
     */
    public Toolbar createHeaderToolbar(){

        final N4InputFieldComponent statusSelector = createStatusSelector();


        final boolean completedTaking = N4StockTakingHelper.isStockTakingCompleted(m_stockTaking);
        final IconActionComponent iconActionComponent;
        if(!completedTaking) {
            final IconAction scanAction = new IconAction();
            scanAction.icon = "barcode";
            scanAction.size = ItemSize3C.M;
            scanAction.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.scan");
            scanAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase iconAction) {
                    N4StockTakingDetailsViewController.this.onScan();
                }
            });
            iconActionComponent = new IconActionComponent();
            iconActionComponent.actions = new IconAction[]{scanAction};
        }else{
            iconActionComponent = null;
        }
        AbstractToolbarElement[] toolbarElements = null;

        // Four cases: selector and scan give selector group, spacer, scan group; selector only
        // gives its group; scan only gives a spacer before the scan group; neither gives null.
        if (statusSelector != null) {
            if (iconActionComponent != null) {
                toolbarElements = new AbstractToolbarElement[]{new ToolbarComponentGroup(new AbstractToolbarComponent[]{statusSelector}), new ToolbarSpacer(), new ToolbarComponentGroup(iconActionComponent)};
            } else {
                toolbarElements = new AbstractToolbarElement[]{new ToolbarComponentGroup(new AbstractToolbarComponent[]{statusSelector})};
            }
        } else if (iconActionComponent != null) {
            toolbarElements = new AbstractToolbarElement[]{new ToolbarSpacer(), new ToolbarComponentGroup(iconActionComponent)};
        } else {
            toolbarElements = null;
        }
        if (toolbarElements == null) {
            return null;
        } else {
            final Toolbar toolbar = new Toolbar(toolbarElements);
            return toolbar;
        }

    }

    /**
     * Called for each tab selection. Each call fixes m_storageLocationRef, builds a fresh scope
     * and CollectionContent for that location, and rebuilds the header toolbar, so the filter and
     * scan button match the current state.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab selection) {
        final PDORef<StorageLocation>locationRef;
        // A tab's identifier is the location ID set in setup. Without a switcher, or without an
        // identifier, the first location of the stock taking is used.
        if(selection != null && selection.identifier != null){
            locationRef = m_stockTaking.getStorageLocations().getByID(selection.identifier);
        }else{
            locationRef = m_stockTaking.getStorageLocations().getFirstValue();
        }

        // The stored location also sets where handleAddResource and getStockCountingCompanion add
        // and look up lines, so scans always target the tab on screen.
        this.m_storageLocationRef = locationRef;


        this.m_scope = this.createScope(this.m_storageLocationRef);
        m_collectionContent = new CollectionContent<>();
        final CollectionContent<StockCountingCompanion> collectionContent = m_collectionContent;


        collectionContent.setCollection(this.m_scope);
        collectionContent.setEnableScopeChangeNotifications(true);

        final List<CollectionDisplayMode> displayModes = new ArrayList<>();

        setupDetailList(collectionContent, displayModes);

        collectionContent.displayModes = displayModes.toArray(new CollectionDisplayMode[displayModes.size()]);

        // Adding and activating items both go through N4StockTakingHelper.handleItemActivation
        // with the same final argument false. Context menus and the activation check also come
        // from N4StockTakingHelper.
        collectionContent.delegate = new CollectionContentDelegate<StockCountingCompanion>() {

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<StockCountingCompanion> content,
                                                  final StockCountingCompanion item) {
                // A null item, as returned by confirm when no product was picked, is ignored, and
                // the promise still resolves.
                if(item != null){
                    N4StockTakingHelper.handleItemActivation(getAction(),m_stockTaking,item,N4StockTakingDetailsViewController.this,false);
                }
                return Promise.when(null);
            }

            @Override
            public TemplateConfig<StockCountingCompanion> getTemplateConfigForItem(CollectionContent<StockCountingCompanion> source,
                                                                                   StockCountingCompanion value, CollectionTemplateUseCase useCase) {
                // A completed status takes priority: even a blind stock taking uses the completed
                // item template once it is COMPLETED or COMPLETED_RECONCILIATION.
                final StockTakingStatusType stockTakingStatusType = StatusHelper.toStatusType(m_stockTaking.getStockTakingStatus());
                if (stockTakingStatusType == StockTakingStatusType.COMPLETED || stockTakingStatusType == StockTakingStatusType.COMPLETED_RECONCILIATION) {
                    return TEMPLATE_ID_COMPLETED_ITEM;
                } else if (m_blindCounting) {
                    return TEMPLATE_ID_BLIND_ITEM;
                } else {
                    return TEMPLATE_ID_ITEM;
                }
            }

            @Override
            public String getGroupLabel(CollectionContent<StockCountingCompanion> content, Object group) {
                return N4CoreHelper.nameFromDataObject(group);
            }

            @Override
            public boolean canActivateItem(CollectionContent<StockCountingCompanion> content,
                                           StockCountingCompanion item) {
                return N4StockTakingHelper.canActivateItem(m_stockTaking, item);

            }

            @Override
            public ActionItem[] getContextMenu(CollectionContent<StockCountingCompanion> collectionContent,
                                               StockCountingCompanion item) {
                return N4StockTakingHelper.getContextMenu(getAction(),m_stockTaking, item, N4StockTakingDetailsViewController.this);
            }

            @Override
            public void handleItemActivation(CollectionContent<StockCountingCompanion> content,
                                             StockCountingCompanion item) {
                    N4StockTakingHelper.handleItemActivation(getAction(),m_stockTaking, item, N4StockTakingDetailsViewController.this,false);

            }
        };
        // Existing toolbars are removed first, so repeated getContent calls, for example when
        // switching tabs, do not stack toolbars.
        final HeaderArea headerArea = this.getHeaderArea();
        headerArea.removeAllToolbars();
        final Toolbar headerToolbar = this.createHeaderToolbar();
        if(headerToolbar != null){
            headerArea.addToolbar(headerToolbar);
        }
        return collectionContent;
    }
    /**
     * Sets up the single list display mode, without the augmentation row. It adds an inline "add
     * item" row only while the stock taking is not completed.
     */
    private void setupDetailList(CollectionContent<StockCountingCompanion> content, final List<CollectionDisplayMode> displayModes) {
        CollectionDisplayModeList<StockCountingCompanion> detailList = new CollectionDisplayModeList<>();
        detailList.showAugmentationRow = false;

        displayModes.add(detailList);
        N4StockTakingDetailsViewController controller = this;

        final boolean completedTaking = N4StockTakingHelper.isStockTakingCompleted(m_stockTaking);
        if(!completedTaking) {
            final InlineAddItemAction<StockCountingCompanion> addItemAction = new InlineAddItemAction<>();
            detailList.inlineAddItemAction = addItemAction;

            String callToAction = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.addAction");
            addItemAction.label = callToAction;
            // Each call to the provider makes a new editor whose product field is two-way bound to
            // the editor's value. The controller is its delegate, so confirm, cancel and
            // canConfirm below handle the result.
            addItemAction.editorProvider = () -> {
                InlineFieldEditor<QuantityBasedResource, StockCountingCompanion> itemEditor = new InlineFieldEditor<>();
                itemEditor.delegate = controller;
                N4QuantityBasedResourceInputField inputField = new N4QuantityBasedResourceInputField();
                inputField.binding = Bindings.bidiBind(itemEditor, "value");
                itemEditor.field = inputField;
                inputField.callToAction = callToAction;

                return itemEditor;
            };
        }

    }
    /**
     * The query for the list: lines of this stock taking at the given location, filtered by the
     * current status selection.
     */
    private StockCountingCompanionAllCountingCompanionsScope createScope(PDORef<StorageLocation> storageLocationPDORef) {

        boolean completedStockTaking = N4StockTakingHelper.isStockTakingCompleted(m_stockTaking);

        StockCountingCompanionAllCountingCompanionsScope scope = new StockCountingCompanionAllCountingCompanionsScope();

        scope.targetsPeriod = Collections.singletonList(m_stockTaking.getDOReference(false));
        scope.targetsLocation = (Collections.singletonList(storageLocationPDORef));
        // m_status holds the filter chosen in the status selector, and getTypes turns it into
        // concrete count statuses.
        scope.conditionsCountStatus = StockTakingCountStatusGroup.getTypes(m_status, m_blindCounting, m_showUncountedProductsInBlindCounting, completedStockTaking);

        // In open blind counting with uncounted products hidden, the most recently updated lines
        // come first, so a line just counted appears at the top. Otherwise lines are sorted by
        // name.
        if (m_blindCounting && !m_showUncountedProductsInBlindCounting && !completedStockTaking) {

            scope.addSort("updatedOn", SortOrder.DESCENDING);
        } else {
            scope.addSort("name");
        }

        return scope;

    }
    /**
     * Builds the list of filter options from the counting flags. It returns null when at most one
     * option remains, because a filter with a single choice would not narrow anything.
     */
    private final N4InputFieldComponent createStatusSelector() {
        List<StockTakingCountStatusGroup> statusList = new ArrayList<>();
        boolean completed = N4StockTakingHelper.isStockTakingCompleted(this.m_stockTaking);
        // Example: a blind, completed stock taking with auto-reconcile yields only
        // COUNTED_RECONCILED, so the size is 1 and there is no selector. The same stock taking not
        // blind and without auto-reconcile yields NOT_COUNTED, COUNTED_UNRECONCILED,
        // COUNTED_RECONCILED and CANCELED.
        if (this.m_blindCounting) {
            if (!completed) {
                statusList.add(StockTakingCountStatusGroup.PAUSED);
            }

            if (!this.m_autoReconcile) {
                statusList.add(StockTakingCountStatusGroup.COUNTED_UNRECONCILED);
            }

            statusList.add(StockTakingCountStatusGroup.COUNTED_RECONCILED);
        } else {
            statusList.add(StockTakingCountStatusGroup.NOT_COUNTED);
            if (!completed) {
                statusList.add(StockTakingCountStatusGroup.PAUSED);
            }

            if (!this.m_autoReconcile) {
                statusList.add(StockTakingCountStatusGroup.COUNTED_UNRECONCILED);
            }

            statusList.add(StockTakingCountStatusGroup.COUNTED_RECONCILED);
            // CANCELED is offered based on m_completed, the value set by the last
            // updateActionMenu, while PAUSED is decided by the helper's fresh completion check
            // above.
            if (this.m_completed) {
                statusList.add(StockTakingCountStatusGroup.CANCELED);
            }
        }

        if (statusList.size() <= 1) {
            return null;
        } else {
            DataList<StockTakingCountStatusGroup> statusGroups = new DataList();
            statusGroups.pushAll(statusList);
            MultiSelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup> statusSelectionField = new MultiSelectionInputField();
            statusSelectionField.options = statusGroups;
            statusSelectionField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.status.cta");
            statusSelectionField.labelIcon = "stocktaking";
            statusSelectionField.delegate = new SelectionInputFieldDelegate<SelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup>, StockTakingCountStatusGroup, StockTakingCountStatusGroup>() {
                @Override
                public Promise<StockTakingCountStatusGroup, ?> convertToValue(SelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup> selectionInputField,
                                                                              StockTakingCountStatusGroup option) {
                    return Promise.when(option);
                }
            };


            // The selection is bound to the controller's "status" data list by name. Only a change
            // made by the user triggers updateScope, so a change made by code does not run a new
            // query.
            statusSelectionField.binding = Bindings.bindDataList(this, "status");
            statusSelectionField.onSelectionChanged.add((source, selection, eventCause) -> {
                if (eventCause == UIEventCause.USER_INTERACTION) {
                    this.updateScope();
                }

            });
            statusSelectionField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup>, StockTakingCountStatusGroup>() {
            };
            // The "all" entry is represented by NONE, which getTypes maps to the default status
            // set.
            statusSelectionField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup>, StockTakingCountStatusGroup>() {
                @Override
                public StockTakingCountStatusGroup getNoneOption(SelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup> selectionInputField) {
                    return StockTakingCountStatusGroup.NONE;
                }

                @Override
                public String getLabelForNoneOption(SelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup> selectionInputField,
                                                    StockTakingCountStatusGroup value) {
                    return I18N.translate("n4.applications.enforePOS.searchFilter.status.all.label");
                }

                @Override
                public String getIconForNoneOption(SelectionInputField<StockTakingCountStatusGroup, StockTakingCountStatusGroup> selectionInputField,
                                                   StockTakingCountStatusGroup value) {
                    return null;
                }
            };
            N4InputFieldComponent selection = new N4InputFieldComponent();
            selection.inputField = statusSelectionField;
            selection.inputSize = ItemSize5.M;
            return selection;
        }
    }

    /**
     * Once the stock taking is completed, scans are ignored and the promise resolves at once,
     * without any link lookup.
     */
    public Promise<Void,?> resolveBarcode(String identifier){

        if(N4StockTakingHelper.isStockTakingCompleted(this.m_stockTaking)){
            return Promise.when(null);
        }
        return this.resolveLink(identifier);
    }

    /**
     * Acts only on a resource link to a quantity-based product. Any other result resolves to null
     * without adding anything.
     */
    private Promise<Void,?>resolveLinkResult(ResolveLinkResult result){

        if (result.getIntent() == LinkIntent.RESOURCE && (result.getPrimaryObject() instanceof QuantityBasedResource)) {
            return this.handleAddResource((QuantityBasedResource) result.getPrimaryObject()).then(item -> {
                if (item != null) {
                    N4StockTakingDetailsViewController controller = this;
                    // Activation is posted 175 ms later, not run inside the promise chain. A null
                    // line, meaning nothing was created or found, opens nothing.
                    this.impl_postCallbackDelayed(() -> {
                        N4StockTakingHelper.handleItemActivation(this.getAction(), this.m_stockTaking, item, controller,false);
                    }, 175);
                }
                return null;
            }, Promise.emptyFailureHandler());

        }


        return Promise.when(null);
    }
    /**
     * Resolves the identifier with the intent restricted to RESOURCE. The promise fails with a
     * translated "not found" message when no quantity-based product matches.
     */
    public Promise<Void,?> resolveLink(String link){
            N4StockTakingDetailsViewController controller = this;

            return LinkResolver.resolveIdentifier(link, new DataList<>(LinkIntent.RESOURCE)).then(new N4UIControllerPromiseSuccessHandler<>(this, resolveResult -> {
                DataList<ResolveLinkResult> results = (DataList)resolveResult.primaryResult;
                DataList<ResolveLinkResult> filteredResult = new DataList<>();


                // The results are filtered again by the same rule used in resolveLinkResult, so
                // only entries it can act on are counted or offered for choice.
                for(ResolveLinkResult result:results){
                    if(result.getIntent() == LinkIntent.RESOURCE && (result.getPrimaryObject() instanceof QuantityBasedResource)){
                        filteredResult.push(result);
                    }
                }

                // One match is used directly. Two or more open a selection editor; for example,
                // one code shared by two products lets the user pick one.
                if(filteredResult.size() > 0){
                    if(filteredResult.size() > 1){
                        N4RegisterLinkResultSelectionEditor linkResultSelectionEditor = new N4RegisterLinkResultSelectionEditor(link,filteredResult);
                        return this.getAction().getNavigation().presentValueEditor(linkResultSelectionEditor).then(new N4UIControllerPromiseSuccessHandler<>(controller,(result)->{

                            // Cancelling the choice fails the chain with NoDisplayAsyncFailureInfo
                            // rather than the translated "not found" message.
                            if(result.wasCanceled){
                                return Promise.failure(new NoDisplayAsyncFailureInfo());
                            }else{
                               return this.resolveLinkResult(result.value);
                            }

                        }),Promise.emptyFailureHandler());
                    }else {
                       return this.resolveLinkResult(filteredResult.get(0));
                    }

                }
                return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.message.resource.notFound")));
            }),Promise.emptyFailureHandler());
    }

    /**
     * Looks up the existing line for one product in this stock taking at the current location. It
     * resolves to the first match, or to null when there is none.
     */
    private Promise<StockCountingCompanion,?>getStockCountingCompanion(QuantityBasedResource resource){
        final StockCountingCompanionAllCountingCompanionsScope scope = new StockCountingCompanionAllCountingCompanionsScope();
        scope.targetsPeriod = Collections.singletonList(m_stockTaking.getDOReference(false));
        scope.targetsLocation = Collections.singletonList(this.m_storageLocationRef);
        scope.targetsResource = Collections.singletonList(resource.getDOReference(false));

        return DataSourceHelper.fetchAll(scope).then((companions)->{

            return companions.size() > 0 ? companions.get(0) : null;

        },Promise.emptyFailureHandler());
    }
    /**
     * Runs the product's add-to-stock-taking command for the current location. When the command
     * returns exactly one line, that line is registered with PersistenceCoordinator and returned.
     * With zero or several lines, the existing line is fetched instead by
     * getStockCountingCompanion.
     */
    private Promise<StockCountingCompanion,?> handleAddResource(QuantityBasedResource resource){

        return CommandExecutor.executeCommand(resource.getAddToStockTakingCommand(m_stockTaking.getDOReference(false),this.m_storageLocationRef)).then((result)->{

            // The count must be exactly 1: a product already in the stock taking, or a result with
            // several lines, takes the lookup path, which returns the first match.
            if(result.primaryResult.size() == 1){

                StockCountingCompanion companion = result.primaryResult.get(0);
                PersistenceCoordinator.registerPDO(companion);
                return companion;
            }else {

                return this.getStockCountingCompanion(resource);
            }
        },Promise.emptyFailureHandler());
    }

    /**
     * Confirming the inline editor adds the chosen product through the same path as a scan. With
     * no product chosen, it resolves to null and no command runs.
     */
    @Override
    public Promise<StockCountingCompanion, ?> confirm(InlineFieldEditor<QuantityBasedResource, StockCountingCompanion> editor) {
        QuantityBasedResource value = editor.getValue();
        if(value != null){
           return this.handleAddResource(value);
        }

        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> cancel(InlineFieldEditor<QuantityBasedResource, StockCountingCompanion> editor) {
        return Promise.when(null);
    }

    /**
     * Always true: an empty editor may be confirmed, and confirm then resolves to null.
     */
    @Override
    public boolean canConfirm(InlineFieldEditor<QuantityBasedResource, StockCountingCompanion> editor) {
        return true;
    }

    private static final long serialVersionUID = 5754972947891298430L;

    /**
     * Counting flags copied from the stock taking in setup. They only ever go from false to true.
     */
    private boolean m_autoReconcile;
    private boolean m_blindCounting;
    private boolean m_showUncountedProductsInBlindCounting;
    private final StockTaking m_stockTaking;
    /**
     * The location of the visible tab, set in getContent. It is null until then, and it is the
     * target of every add and lookup.
     */
    private PDORef<StorageLocation>m_storageLocationRef;
    /**
     * Busy flag for barcode handling, set and cleared in barcodeDetected.
     */
    private boolean m_handleBarcode;
    /**
     * The current status filter, bound to the status selector and read by createScope through
     * getTypes.
     */
    private DataList<StockTakingCountStatusGroup>m_status;
    /**
     * The list and its query. Both are replaced on each getContent call, and the scope is also
     * replaced by updateScope.
     */
    private CollectionContent<StockCountingCompanion>m_collectionContent;
    private StockCountingCompanionAllCountingCompanionsScope m_scope;

    /**
     * State kept by updateActionMenu: the last completion flag, the cancel/end mode of the built
     * menu, and its primary action, which is null until the first build.
     */
    private boolean m_completed;
    private boolean m_cancelAction;
    private PlainPrimaryAction m_confirmAction;
    /**
     * Lifecycle flags for onChanged: m_disposed stops new refresh callbacks, and
     * m_refreshRequested marks that one callback is already posted.
     */
    private boolean m_disposed;
    private boolean m_refreshRequested;

   /**
    * Template configs chosen by string ID: normal or blind for the header, and normal, blind or
    * completed for list items.
    */
   private final TemplateConfig<StockTaking> TEMPLATE_ID_HEADER = new TemplateConfig<>("StockTakingHeader");
    private final TemplateConfig<StockTaking> TEMPLATE_ID_BLIND_HEADER = new TemplateConfig<>("BlindStockTakingHeader");

    private final TemplateConfig<StockCountingCompanion> TEMPLATE_ID_ITEM = new TemplateConfig<>("StockTakingItem");
    private final TemplateConfig<StockCountingCompanion> TEMPLATE_ID_BLIND_ITEM = new TemplateConfig<>("BlindStockTakingItem");
    private final TemplateConfig<StockCountingCompanion> TEMPLATE_ID_COMPLETED_ITEM = new TemplateConfig<>("CompletedStockTakingItem");

}
