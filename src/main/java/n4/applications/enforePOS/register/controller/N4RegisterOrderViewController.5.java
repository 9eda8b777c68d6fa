package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.LineItemDORef;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemFlow;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidOrderGuidedFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewControllerCDO;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {

  /**
   * for a potential following workflow after checkout is complete. Will be started with a delay
   */
  private String m_workflowAfterCheckout;

  private Order m_assignedGoodsOutOrder;

  private Set<String> m_cuwoSkipDetectionSet;

  private boolean m_viewOnly;

  protected N4RegisterProcessingManager m_processingManager;

  private void updateSplitAndCollectiveStatus() {
    boolean isPartOfCollective = isPartOfCollective();
    boolean isSplitted = isSplitted();
    // The alert is dismissed first so it is replaced, not stacked. It comes back only while the
    // order is split or part of a collective, and split takes the title.
    getHeaderArea().dismissMessage("#split_merge");

    if (isSplitted || isPartOfCollective) {
      String string = I18N.translate(isSplitted ? "n4.applications.enforePOS.register.controller.notification.split" : "n4.applications.enforePOS.register.controller.notification.collective");
      AlertMessage msg = new AlertMessage();
      msg.identifier = "#split_merge";
      msg.severity = AlertSeverity.WARN;
      msg.icon = "warning";
      msg.body = new StructuredText(string);
      msg.isDismissableByUser = false;
      getHeaderArea().showAlert(msg);
    }

    // View-only mode leaves the primary action and process button as they are.
    if (!m_viewOnly) {
      initPrimaryAction();
      updateProcessButton();
    }
  }

  private void voidOrder() {
    ActionBase action = getAction();
    N4RegisterOrderViewController that = this;
    // Nothing is voided unless the user holds the void payment right.
    N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment").then((success) -> {
      if (Boolean.TRUE.equals(success)) {
        OrderCDO orderCDO = m_data.data.getOrder();
        asyncUI.execute(() -> orderCDO.fetchIncomeTransactions(), null).then(new N4UIControllerPromiseSuccessHandler<>(that, (payments) -> {
          List<LineItemCDO> cancelItems = N4LineItemCUWOHelper.filterLineItemsOnExplicitCancelEnabled(orderCDO);
          Promise cancelPromise;
          if (cancelItems.isEmpty()) {
            cancelPromise = Promise.when(null);
          } else {
            // Created lazily and kept across void attempts, so cancelOrder gets the same set each
            // time.
            if (m_cuwoSkipDetectionSet == null) {
              m_cuwoSkipDetectionSet = new HashSet<>();
            }
            cancelPromise = N4LineItemCUWOHelper.cancelOrder(cancelItems, m_cuwoSkipDetectionSet, action);
          }
          List<N4PrintingHelperPrinterEntries> assemblySlipEntries = null;
          if (m_processingManager != null) {
            assemblySlipEntries = new ArrayList<>();
            final List<N4PrintingHelperPrinterEntries> _assemblySlipEntries = assemblySlipEntries;
            // The slip step hands the original cancel reason on, so the next step still gets the
            // reason and not the slip result. Slips are generated only after the cancel step
            // succeeds.
            cancelPromise = cancelPromise.then((Promise.SuccessHandler<LineItemCancelationReason>) cancelReason -> generateStornoAssemblySlips(_assemblySlipEntries, null).then(dummy -> cancelReason, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
          }
          // assemblySlipEntries is reassigned above, so lambdas need this final copy. It is null
          // when there is no processing manager, and then no slips are printed.
          final List<N4PrintingHelperPrinterEntries> _assemblySlipEntries = assemblySlipEntries;
          return cancelPromise.then((Promise.SuccessHandler<LineItemCancelationReason>) cancelReason -> {
            // An empty cancel list resolves with a null reason and so also ends in the guided
            // flow. The whole order is voided directly only when every root line item is
            // explicitly cancelable and a reason was given.
            if (cancelReason == null || cancelItems.size() != orderCDO.getRootLineItems().size()) {
              Navigation navigation = action.getNavigation();
              navigation.presentAsContextPopup(new N4RegisterVoidOrderGuidedFlowController(m_data, navigation, orderCDO, (voidCompleteOrder) -> {
                if (!voidCompleteOrder) {
                  handleCompleteVoidOrder(payments, _assemblySlipEntries);
                } else if (!cancelItems.isEmpty()) {
                  that.asyncUI.execute(() -> orderCDO.cmdVoidItems(cancelItems, cancelReason, null), null);
                }
              }), navigation.getTopLayer(), LayerSize.S, false);
            } else {
              return orderCDO.cmdVoidOrder(cancelReason).then(dummy -> {
                handleCompleteVoidOrder(payments, _assemblySlipEntries);
                return null;
              }, Promise.emptyFailureHandler());
            }
            return null;
          }, Promise.emptyFailureHandler());
        }), Promise.emptyFailureHandler());
      }
      return null;
    }, Promise.emptyFailureHandler());
  }

  private void handleCompleteVoidOrder(List<IncomeTransaction> payments, List<N4PrintingHelperPrinterEntries> _assemblySlipEntries) {
    // Collected storno slips are printed before the payment flow or close.
    if (_assemblySlipEntries != null && !_assemblySlipEntries.isEmpty()) {
      N4PrintingHelper.printPrinterEntries(_assemblySlipEntries);
    }
    boolean anyNegative = false;
    // Null amounts are skipped. One negative due amount is enough to start the payment flow
    // instead of closing the order.
    for (IncomeTransaction income : payments) {
      Money amount = income.getDue().getAmount();
      if (amount != null && amount.isNegative()) {
        anyNegative = true;
        break;
      }
    }
    if (anyNegative) {
      updateHeaderState();
      impl_postCallbackDelayed(() -> m_data.startPaymentFlow(getAction(), 1), 125);
    } else {
      onCloseOrder();
    }
  }

  private Promise<?, ?> generateStornoAssemblySlips(List<N4PrintingHelperPrinterEntries> printerEntries, List<LineItemCDO> cancelItems) {
    OrderCDO orderCDO = getOrder();
    return ReceiptEDIConverter.createConverter(orderCDO, m_data.cashRegisterService.getAssemblySlipConfiguration()).then(converter -> {
      List<Promise<?, ?>> promises = new ArrayList<>();
      String stornoTitle = I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.storno");
      CashRegisterService registerService = m_data.cashRegisterService;
      String takeAwayTitle;
      // Titles get inhouse and to-go prefixes when the register supports both consumption modes,
      // or when the void mixes both kinds of items. Otherwise both titles are the plain storno
      // title.
      if ((Boolean.TRUE.equals(registerService.getHasInhouseConsumption()) && Boolean.TRUE.equals(registerService.getAllowTakeAway())) || converter.hasTakeAwayAndInhouseItemsForVoid(orderCDO, cancelItems)) {
        StringBuilder revTitle = new StringBuilder();
        revTitle.append(I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.inhouse"));
        N4TemplateConversionHelper.appendWithSeparator(revTitle, stornoTitle);
        String inhouseTitle = revTitle.toString();
        revTitle = new StringBuilder();
        revTitle.append(I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.toGo"));
        N4TemplateConversionHelper.appendWithSeparator(revTitle, stornoTitle);
        takeAwayTitle = revTitle.toString();
        stornoTitle = inhouseTitle;
      } else {
        takeAwayTitle = stornoTitle;
      }
      converter.assemblyEDIFromOrderForVoid(orderCDO, stornoTitle, takeAwayTitle, cancelItems).forEach(doc -> promises.add(N4PrintingHelper.generateAssemblySlipPrintEntries(doc).then(printEntries -> {
        if (printEntries != null && !printEntries.isEmpty()) {
          // Several print-entry promises may append to the shared list, so additions are
          // serialized.
          synchronized (printerEntries) {
            printerEntries.addAll(printEntries);
          }
        }
        return null;
      }, Promise.emptyFailureHandler())));
      // This resolves once entries for every assembly document are generated.
      return Promise.all(promises);
    }, Promise.emptyFailureHandler());
  }

  private static Promise<Boolean, ?> endReservation(OrderCDO orderCDO, LineItem reservation) {
    /*
     * End of reservation: the duration of the reservation is corrected to end now, and the depending line items get a timespan up to the calculated end of reservation time.
     */
    return reservation.getResource().getOrFetchObject().then(reservedResource -> {
      DateTime now = new DateTime();
      DateTime end = N4SeatingChartViewControllerCDO.getEndReservationTime(now, (Service) reservedResource);
      // The order list is empty, so only this reservation is ended.
      PrimaryBatchQueueCommand cmd = ((OrderDORef) reservation.getBelongsTo()).getEndReservationCommand(new DataList<PDORef<Order>>(), new DataList<PDORef<LineItem>>(reservation.getDOReference(false)));
      // All duration changes ride as secondary commands on the end command, so they execute as one
      // batch. The reservation is cut to end now, while its dependents run from the reservation
      // start to the calculated end, which may be later than now.
      cmd.addSecondaryCommand(reservation.getSetDurationCommand(TimeSpanHelper.createTimeSpan(reservation.getDuration().getStart(), now)));
      // The new timespan we set in that case
      final TimeSpan timespan = TimeSpanHelper.createTimeSpan(reservation.getDuration().getStart(), end);
      reservation.getDependingLineItems().forEach(dep -> cmd.addSecondaryCommand(((LineItemDORef) dep).getSetDurationCommand(timespan)));
      return CommandExecutor.executeCommand(cmd).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler());
  }

  @Override
  public Promise<Boolean, ?> onFinishCheckout(final OrderCDO orderCDO, boolean checkoutComplete) {
    Promise promise;
    if (checkoutComplete) {
      addToClosedOrders(orderCDO.getPdo());
      if (m_data.cashRegisterService.getUsesReservations() == Boolean.TRUE) {
        // If there is a reservation we need to handle it on closing the order
        for (Reference reference : orderCDO.getPdo().getReferences()) {
          // A RESERVATION_LINEITEM reference on the order ends only that reservation. A
          // RESERVATION reference instead scans the root line items and ends the first reservation
          // line item reference of each. Either case stops the scan. Ending a reservation is not
          // awaited by the returned promise.
          if (reference.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
            reference.getRef().getOrFetchObject().then(o -> endReservation(orderCDO, (LineItem) o), Promise.emptyFailureHandler());
            break;
          } else {
            if (reference.getKey() == ReferenceKey.RESERVATION) {
              // we have to search all line items for a reservation line item
              for (LineItemCDO li : orderCDO.getRootLineItems()) {
                for (Reference referenceLi : li.getPdo().getReferences()) {
                  if (referenceLi.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                    referenceLi.getRef().getOrFetchObject().then(o -> endReservation(orderCDO, (LineItem) o), Promise.emptyFailureHandler());
                    break;
                  }
                }
              }
              break;
            }
          }
        }
      }

      if (m_assignedGoodsOutOrder != null) {
        // An empty item list is passed, and the result is not awaited.
        CommandExecutor.executeCommand(m_assignedGoodsOutOrder.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>()));
      }

      promise = onCloseOrder();
    } else {
      promise = Promise.when(null);
    }
    // The order is refreshed whether or not checkout completed. A follow-up workflow starts only
    // after the refresh, with a 500 ms delay.
    return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, (dummy) -> {
      return checkRefreshOrder(true).then((o) -> {
        if (m_workflowAfterCheckout != null) {
          impl_postCallbackDelayed(() -> startWorkflow(m_workflowAfterCheckout), 500);
        }
        return Boolean.TRUE;
      }, Promise.emptyFailureHandler());
    }), Promise.emptyFailureHandler());
  }

  private static final void startWorkflow(String workflowID) {
    ApplicationContainer.invokeWorkflow(new Workflow(workflowID, null), null);
  }

  /**
   * Adds the line items that belong to the current order to it.
   *
   * @param mapLineItemsPerOrder line items per order target URI
   */
  public void handleSplittedLineItems(Map<String, List<LineItem>> mapLineItemsPerOrder) {
    // Lists are keyed by order target URI. Entries for other orders are ignored, and a missing key
    // does nothing.
    List<LineItem> lineItemList = mapLineItemsPerOrder.get(m_data.data.getOrder().getPdo().getTargetURI().toString());
    if (lineItemList != null) {
      handleSplittedLineItems(lineItemList);
    }
  }

  /**
   * Adds the line items to the current order, merging them into existing compound line items where possible.
   *
   * @param splitLineItems the line items to add
   * @return the added root line items
   */
  public List<LineItemCDO> handleSplittedLineItems(List<LineItem> splitLineItems) {
    int size = splitLineItems.size();
    // An empty input returns an immutable empty list and triggers no order update.
    if (size == 0) {
      return Collections.emptyList();
    }
    List<LineItemCDO> items = new ArrayList<>(size);
    boolean hasDependencies = false;
    for (int i = 0; i < size; i++) {
      LineItem li = splitLineItems.get(i);
      items.add(new LineItemCDO(li));
      if (!hasDependencies && li.getDependsOn() != null) {
        hasDependencies = true;
      }
    }
    if (hasDependencies) {
      // we have to "move" dependencies to their parents
      new ArrayList<>(items).forEach(li -> {
        PDORef<LineItem> dependency = li.getPdo().getDependsOn();
        if (dependency != null) {
          for (int i = 0, t = items.size(); i < t; i++) {
            LineItemCDO item = items.get(i);
            if (CompareHelper.looseEqualsDOOrRef(dependency, item.getPdo())) {
              item.getOptions().push(li);
              items.remove(li);
              break;
            }
          }
        }
      });
    }
    OrderCDO orderCDO = m_data.data.getOrder();
    // Change tracking is off for the order while merging. The finally block turns it back on even
    // if a merge or add throws.
    EditSetThreadLocal.addIgnoreForChangeTraking(orderCDO);
    try {
      items.forEach(li -> {
        // The root list is copied anew for each item, so items added earlier in this batch can
        // take merges from later ones. The first successful merge ends the item; otherwise it is
        // added as a new root.
        DataList<LineItemCDO> rootLineItems = new DataList<>(orderCDO.getRootLineItems());
        for (int i = 0, t = rootLineItems.size(); i < t; i++) {
          if (orderCDO.mergeCommpoundLineItem(li, rootLineItems.get(i))) {
            return;
          }
        }
        orderCDO.addLineItem(li);
      });
    } finally {
      EditSetThreadLocal.removeIgnoreForChangeTraking(orderCDO);
    }
    m_data.startOrderUpdate();
    requestLineItemsUpdate(true);
    // The returned list holds every top-level item of the batch, including ones merged into
    // existing line items. Dependents moved into options are not in it.
    return items;
  }

  /**
   * checks if selecting a resource requires a configuration step.
   *
   * @param resource   the resource to require
   * @param lot        an Optional lot that should be used (can be null)
   * @param saleType   the sales type that would be used for the line item/posting
   * @param isExchange indicates that this is an item exchange
   * @param modifyOnly does this action even allow to configure the resource?
   * @return 0 is not needed, 1 is optional but possible, 2 is required, 4 is for gift card
   */
  public final int resourceNeedsConfiguration(final Resource resource, final Lot lot, final SalesType saleType, final boolean isExchange, final boolean modifyOnly, boolean lineItemHasReservation) {
    return resourceNeedsConfiguration(resource, lot, saleType, isExchange, modifyOnly, lineItemHasReservation, m_data);
  }

  /**
   * checks if selecting a resource requires a configuration step.
   *
   * @param resource   the resource to require
   * @param lot        an Optional lot that should be used (can be null)
   * @param saleType   the sales type that would be used for the line item/posting
   * @param isExchange indicates that this is an item exchange
   * @param modifyOnly does this action even allow to configure the resource?
   * @param data       register data context to use
   * @return 0 is not needed, 1 is optional but possible, 2 is required, 4 is for gift card
   */
  public static int resourceNeedsConfiguration(final Resource resource, final Lot lot, final SalesType saleType, final boolean isExchange, final boolean modifyOnly, boolean lineItemHasReservation, N4RegisterData data) {

    // Checks run in priority order. Variants, then sales order options and relations, then a lot
    // requirement all return 2 before the gift card result 4 or any price or unit rule is reached.
    if (resource.getVariantDefiningFeatureDefinitions().size() > 0) {
      return 2; // config is required
    }
    if (resource.getVariantsCount() > 0) {
      return 2;
    }
    // With null data this counts as a sales order.
    boolean isSalesOrder = isSalesOrder(data);
    if (isSalesOrder) {
      if (resource.getAvailableOptionGroups().size() > 0) {
        return 2;
      }
      if (resource.getAvailableOptions().size() > 0) {
        return 2;
      }
      // check for required relations
      if (!lineItemHasReservation && N4ConfigureLineItemFlow.hasRelatedResources(null, resource)) {
        return 2;
      }
    }

    if (resource instanceof QuantityBasedResource) {
      QuantityBasedResource baseRes = (QuantityBasedResource) resource;
      // A missing lot forces configuration only for non-exchange sales of type OTC or with no
      // sales type.
      if (Boolean.TRUE.equals(baseRes.getRequireLotForSalesFulfillment()) && lot == null && !isExchange) {
        if (saleType == null || saleType == SalesType.OTC) {
          return 2; // always require config here
        }
      }
      if (QuantityBasedResourceType.GIFT_CARD == baseRes.getType() && Boolean.TRUE.equals(baseRes.getCanTrackUniqueItems())) {
        return 4; // gift card
      }
    }
    Money price = N4RegisterData.getPricePerUnitFromResource(resource, data);
    Quantity quantity = N4RegisterData.getUnitFromResource(resource, data);
    if (quantity != null && quantity.getUnit() instanceof UnitOfMass) {
      // Weighing is required only when both a weighing service and a checkout scale exist.
      if (N4Factory.getInstance().getWeighingService() != null && data.cashRegisterService.getCheckoutScale() != null) {
        return 2; // required config is for the weighing screen
      } else {
      if (!N4Config.FEATUREPREVIEW_LANDGARD && price == null) {
        return 2;
      } else {
        return 1;
      }
      }
    } else if (quantity != null && !quantity.getValue().isZero()) {
      // fixed amount
      return modifyOnly || (price != null) || N4Config.FEATUREPREVIEW_LANDGARD ? 0 : 1;
    } else {
      if (price != null) {
        return 1; // optional
      }
      // These null checks let a call with null data fall through to 2.
      if (data != null && data.data != null && data.data.getOrder() != null && !N4RegisterData.requiresPrice(data.data.getOrder())) {
        if (quantity != null) {
          return 1;
        }
      }
      // configuration is required
      return 2;
    }
  }

  /**
   * checks if age verification is required for the given resource
   *
   * @param res the resource to check
   * @return true if the register operator has confirmed age
   */
  private Promise<Boolean, ?> checkAgeRating(Resource res) {
    // Only quantity based resources whose article ID is in the configured set get the popup. All
    // others resolve TRUE at once.
    if (res instanceof QuantityBasedResource && N4Config.FEATUREPREVIEW_CHECK_AGE_IDS != null) {
      QuantityBasedResource qbb = (QuantityBasedResource) res;
      if (N4Config.FEATUREPREVIEW_CHECK_AGE_IDS.contains(qbb.getArticleID())) {
        // confirm comes from a popup, so we use a weird async flow
        Navigation navigation = getAction().getNavigation();
        // This promise resolves only when the popup reports its result.
        return new Promise<>((promise, onSuccess, onFailure) -> {
          navigation.presentAsContextPopup(new N4AgeVerificationController(e -> onSuccess.call(e)), navigation.getTopLayer(), LayerSize.S, true);
        });
      }
    }
    return Promise.success(Boolean.TRUE);
  }

  /**
   * checks if the given register data is for a sales order; true if no data is given
   */
  public static boolean isSalesOrder(N4RegisterData data) {
    return data != null ? data.isSalesOrder() : true;
  }

  /**
   * This resolves to the OTC storage location reference of the fetched service location.
   */
  private static final Promise<PDORef<StorageLocation>, ?> getStorageLocationFromServiceLocation(PDORef<ServiceLocation> _ref) {
    return _ref.getOrFetchObject().then(loc -> {
      return loc.getOtcStorageLocation();
    }, Promise.emptyFailureHandler());
  }

}
