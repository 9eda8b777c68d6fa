/*
 * Runs the order list of a point-of-sale register. It shows the order's root line items in a
 * collection view and changes the order's price rules, coupons, rewards, sales vouchers, customer
 * and recorded-for tags, each time while holding a lock on the order PDO. New items pass through
 * addLineItem2, which adds mandatory options asynchronously, and then through
 * addProcessedLineItem, which applies any pending refund mode and quantity multiplier, merges the
 * item into an existing root item or appends it, and starts an order update. Header and list
 * refreshes are coalesced: a request removes and re-posts a single Runnable, and the list flags
 * accumulate until that Runnable runs. Requests are ignored until getContent has run and after
 * dispose. Subclasses supply line-item adding and configuration, and override the no-op hooks.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.CategoryDisplayInfo;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.AbstractResourceRef;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceAssemblyArea;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceRef;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Serves as the callback target for N4RegisterHelper, through the handler interface, and as the
 * delegate of the LineItemCDO collection built in getContent.
 */
public abstract class N4AbstractRegisterOrderViewController extends ContentViewController implements N4RegisterHelperHandler, CollectionContentDelegate<LineItemCDO> {
  private static final long serialVersionUID = 1532042810932041446L;

  /**
   * Field initializers, including m_helper, run before this body. data.initViews(this) is called
   * last, so it receives a controller whose data references and both refresh handlers are already
   * assigned.
   */
  public N4AbstractRegisterOrderViewController(SalesOrderType salesOrderType, N4RegisterData data) {
    this.m_salesOrderType = salesOrderType;
    this.m_appData = data.applicationData;
    this.m_data = data;

    this.m_updateHeaderHandler = new Runnable() {
      public void run() {
        // Posted header refreshes become no-ops after dispose, and also before getContent has set
        // m_initialized.
        if (!isDisposed() && N4AbstractRegisterOrderViewController.this.m_initialized) {
          N4AbstractRegisterOrderViewController.this.updateHeaderArea();
        }
      }
    };

    this.m_updateLineItemListHandler = new Runnable() {
      public void run() {
        if (!m_disposed) {
          // Both pending flags are read and cleared before the update runs. A request raised
          // during the update therefore sets fresh flags and posts a new pass instead of being
          // lost.
          boolean updateGroups = N4AbstractRegisterOrderViewController.this.m_updateGroups;
          N4AbstractRegisterOrderViewController.this.m_updateGroups = false;
          boolean refreshItems = m_refreshItems;
          m_refreshItems = false;

          updateLineItems(updateGroups, refreshItems);
        }
      }
    };

    data.initViews(this);

  }

  public boolean isDisposed() {
    return this.m_disposed;
  }

  public boolean isSuspended() {
    return this.m_suspended;
  }

  public boolean isContentInitialized() {
    return this.m_contentInitialized;
  }

  public boolean isInitialized() {
    return this.m_initialized;
  }

  @Override
  public Promise<Void, ?> setup() {
    // Only an IndividualContact is kept as the default customer. Any other contact type leaves
    // m_defaultCustomer null, and a failure is absorbed by the empty failure handler.
    return this.m_data.applicationData.getDefaultCustomer().then((contactBase) -> {
      if (contactBase instanceof IndividualContact) {
        this.m_defaultCustomer = (IndividualContact) contactBase;
      }
      return null;
    }, Promise.emptyFailureHandler());
  }

  @Override
  public Promise<Void, ?> dispose() {
    // The flag is set first so that any handler already running sees the controller as disposed.
    // The pending callbacks are then removed so that no further refresh runs.
    this.m_disposed = true;
    this.m_helper.dispose();
    this.impl_removeCallbacks(this.m_updateHeaderHandler);
    this.impl_removeCallbacks(this.m_updateLineItemListHandler);
    return super.dispose();
  }

  @Override
  public Promise<Void, ?> resume() {
    this.m_suspended = false;

    return super.resume();
  }

  @Override
  public Promise<Void, ?> suspend() {
    this.m_suspended = true;
    return super.suspend();
  }

  public void requestHeaderUpdate() {
    // Removing the callback before posting it again means a burst of requests leaves only one
    // pending header update. The main selection controller is also asked to refresh its own
    // header.
    if (!this.isDisposed() && this.isContentInitialized()) {
      if (this.m_data.mainSelectionViewController != null) {
        this.m_data.mainSelectionViewController.requestHeaderAreaUpdate(false);
      }
      this.impl_removeCallbacks(this.m_updateHeaderHandler);
      this.impl_postCallback(this.m_updateHeaderHandler);
    }
  }

  /**
   * Sums the quantities of the root line items that carry a SALES_VOUCHER reference to the given
   * URI. The inner break counts each item at most once. For example, items of 2 and 3 pieces that
   * both reference the voucher give 5 pieces. The result is null when no item references the
   * voucher.
   */
  private Quantity<?> calculateQuantitiesForProductVoucher(String voucherURI) {
    Quantity quantity = null;
    for (LineItemCDO oli : this.m_data.data.getOrder().getRootLineItems()) {
      for (Reference ref : oli.getPdo().getReferences()) {
        if (ref.getKey() == ReferenceKey.SALES_VOUCHER && StringHelper.equals(ref.getRef().getTargetURI().toString(), voucherURI)) {
          Quantity oliQuantity = oli.getPdo().getQuantity();
          if (quantity == null) {
            quantity = oliQuantity;
            break;
          } else {
            quantity = quantity.add(oliQuantity);
            break;
          }
        }
      }
    }
    return quantity;
  }

  /**
   * Strips the voucher's reference from every root line item. The break after delete removes only
   * the first matching reference per item, so the loop never reads past the shortened list with
   * the stale count.
   */
  private void removedApplyProductVoucherFromExistingProducts(SalesVoucher voucher) {
    OrderCDO orderCDO = this.m_data.data.getOrder();

    String voucherURI = voucher.getTargetURI().toString();
    for (LineItemCDO oli : orderCDO.getRootLineItems()) {
      DataList<Reference> references = oli.getPdo().getReferences();
      int cnt = references.size();
      for (int i = 0; i < cnt; i++) {
        Reference ref = references.get(i);
        if (ref.getKey() == ReferenceKey.SALES_VOUCHER && StringHelper.equals(ref.getRef().getTargetURI().toString(), voucherURI)) {
          // Remove
          oli.getPdo().getReferences().delete(i);
          break;
        }
      }
    }
  }

  /**
   * Attaches the voucher to root items that sell the voucher's resource (matched by ID) and do not
   * reference it yet. Each item is attached only if the running covered total plus its own
   * quantity fits the voucher's quantity balance. Returns true when at least one item was
   * attached.
   */
  private boolean applyProductVoucherToExistingProducts(SalesVoucher voucher, SourceMaterial sourceMaterial) {
    boolean onApplied = false;
    OrderCDO orderCDO = this.m_data.data.getOrder();

    // Set or add sales voucher
    String voucherURI = voucher.getTargetURI().toString();
    Quantity remainingQuantity = voucher.getQuantityBalance();

    Quantity existingProductQuantity = this.calculateQuantitiesForProductVoucher(voucherURI);

    PDORef<? extends Resource> voucherResource = voucher.getResource();
    for (LineItemCDO oli : orderCDO.getRootLineItems()) {
      boolean salesVoucherNotFound = true;
      for (Reference ref : oli.getPdo().getReferences()) {
        if (ref.getKey() == ReferenceKey.SALES_VOUCHER && StringHelper.equals(ref.getRef().getTargetURI().toString(), voucherURI)) {
          salesVoucherNotFound = false;
          break;
        }
      }
      // Items that already carry this voucher are skipped, because their quantity is already part
      // of existingProductQuantity.
      if (!salesVoucherNotFound) {
        continue;
      }
      PDORef<? extends Resource> oliResource = oli.getPdo().getResource();
      if (oliResource != null && StringHelper.equals(oliResource.getID(), voucherResource.getID())) {
        Quantity oliRemainingQuantity = oli.getPdo().getQuantity();
        if (oliRemainingQuantity != null) {
          if (existingProductQuantity != null) {
            // Example with a balance of 5 and 2 pieces already covered: an item of 2 gives 4,
            // which is 5 or less, so it is attached and the total becomes 4. A following item of 2
            // gives 6 and is skipped.
            oliRemainingQuantity = existingProductQuantity.add(oliRemainingQuantity);
          }
          if (oliRemainingQuantity.lessThanOrEqual(remainingQuantity)) {
            Reference ref = new Reference(ReferenceKey.SALES_VOUCHER);
            ref.setRef(voucher.getDOReference(false));

            oli.getPdo().getReferences().push(ref);
            existingProductQuantity = oliRemainingQuantity;
            onApplied = true;
          }
        }
      }
    }
    return onApplied;
  }

  /**
   * Builds the requested quantity as the multiplicator in the voucher balance's unit, plus the
   * quantity already covered, and returns a failure with a translated message or null when the
   * request fits. For example, a balance of 5 with 3 covered and a multiplicator of 3 requests 6,
   * which exceeds 5 and fails.
   */
  static AsyncFailureInfo checkProductSalesVoucherQuantity(SalesVoucher voucher, BigDecimal multiplicator, Quantity<?> existingProductQuantity) {
    String name = voucher.getName();
    Quantity<?> remainingQuantity = voucher.getQuantityBalance();
    Quantity requestedQuantity = new Quantity<>(remainingQuantity.getUnit(), FixedPoint6.fromBigDecimal(multiplicator));

    if (existingProductQuantity != null) {
      requestedQuantity = requestedQuantity.add(existingProductQuantity);
      // With a zero multiplicator this branch reports a voucher whose balance is exactly used up
      // by existing items. It reports this before the general check, which would pass because 5 is
      // not greater than 5.
      if (existingProductQuantity.equals(remainingQuantity) && N4UIUtilities.isZero(multiplicator)) {
        String failureMessage = I18N.translateWithParams("n4.applications.enforePOS.register.controller.voucher.error.noRemainingQuantity",
            I18N.asParameterMap("requestedQuantity", FormatHelper.formatQuantityWithXForPieces(requestedQuantity), "remainingQuantity",
                FormatHelper.formatQuantityWithXForPieces(remainingQuantity), "name", name));
        AsyncFailureInfo failureInfo = new AsyncFailureInfo();
        failureInfo.message = failureMessage;
        return failureInfo;
      }
    }
    if (requestedQuantity.greaterThan(remainingQuantity)) {
      String failureMessage = I18N.translateWithParams("n4.applications.enforePOS.register.controller.voucher." + "error.quantityExceedsRemainingQuantity",
          I18N.asParameterMap("requestedQuantity", FormatHelper.formatQuantityWithXForPieces(requestedQuantity), "remainingQuantity",
              FormatHelper.formatQuantityWithXForPieces(remainingQuantity), "name", name));
      AsyncFailureInfo failureInfo = new AsyncFailureInfo();
      failureInfo.message = failureMessage;
      return failureInfo;
    }

    return null;
  }

  /**
   * The root reference is taken before the asynchronous fetch. The new option is linked to its
   * root through dependsOn and pushed into the root's options. A fetched object that is not a
   * Resource is ignored.
   */
  private Promise<Void, ?> addOption(final LineItemCDO cdo, ResourceRef resourceRef) {
    final PDORef<LineItem> rootLineItemRef = cdo.getPdo().getDOReference(false);
    return resourceRef.getResource().getOrFetchObject().then(resourceObj -> {
      if (resourceObj instanceof Resource) {
        Resource resource = (Resource) resourceObj;
        final LineItemCDO newOptionCdo = this.m_data.orderLineItemFromResource(resource);
        newOptionCdo.getPdo().setDependsOn(rootLineItemRef);
        cdo.getOptions().push(newOptionCdo);
      }
      return null;
    }, Promise.emptyFailureHandler());
  }

  @Override
  public void activateOffers(Iterable<Offer> offers) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      offers.forEach((offer) -> {
        orderPDO.getUserSelectedPriceRules().push(offer.getBenefit());
      });
      N4RegisterHelper.updatePriceAdjustments(orderPDO.getUserSelectedPriceRules(), orderPDO.getUserDeselectedPriceRules(), new DataList(), new DataList());
      orderCDO.updateDiscountRules();
      orderCDO.updateMarkupRules();
      this.startEvaluation();
    }
  }

  @Override
  public DataList<PriceAdjustmentApplication> getPriceAdjustments(boolean automatic, boolean primary) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return N4RegisterHelper.getPriceAdjustmentsFromDiscount(orderPDO.getPrimaryDiscount(), orderPDO.getUserSelectedPriceRules(), orderPDO.getUserDeselectedPriceRules(), automatic, primary);
    }
  }

  @Override
  public DataList<PriceAdjustmentApplication> getMarkupPriceAdjustments(boolean automatic, boolean primary) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      // Passes the four order markups in a fixed order: primary discountable, primary
      // non-discountable, secondary discountable, secondary non-discountable.
      return N4RegisterHelper.getPriceAdjustmentsFromMarkups(
          Arrays.asList(new Markup[] { orderPDO.getPrimaryDiscountableMarkup(), orderPDO.getPrimaryNonDiscountableMarkup(), orderPDO.getSecondaryDiscountableMarkup(), orderPDO.getSecondaryNonDiscountableMarkup() }),
          orderPDO.getUserSelectedPriceRules(), orderPDO.getUserDeselectedPriceRules(), automatic, primary);
    }
  }

  @Override
  public void updatePriceAdjustments(DataList<PriceAdjustmentApplication> adjustmentsToSelect,
      DataList<PriceAdjustmentApplication> adjustmentsToDeselect) {
    // Does nothing without an order. After the selection lists change, the discount and markup
    // rules are rebuilt so that the order reflects the new choice.
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return;
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      N4RegisterHelper.updatePriceAdjustments(orderPDO.getUserSelectedPriceRules(), orderPDO.getUserDeselectedPriceRules(), adjustmentsToSelect,
          adjustmentsToDeselect);
      orderCDO.updateDiscountRules();
      orderCDO.updateMarkupRules();
    }
  }

  @Override
  public void setManualDiscount(Money amount) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return;
    }
    synchronized (orderCDO.getPdo()) {
      orderCDO.setManualDiscount(amount, true, true);
    }
  }

  @Override
  public Money getManualDiscount() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return null;
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      Discount discount = orderPDO.getPrimaryDiscount();
      if (discount != null) {
        ManualPriceAdjustment manualPriceAdjustment = discount.getManualValue();
        if (manualPriceAdjustment != null) {
          return manualPriceAdjustment.getAmount();
        }
      }
    }
    return null;
  }

  @Override
  public DataList<PromotionReward> getEarnedRewards() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    } else {
      Order orderPDO = orderCDO.getPdo();
      synchronized (orderPDO) {
        // The result is a new DataList built while the lock is held, so callers do not iterate the
        // order's live list.
        return new DataList(orderPDO.getRewardInvitations());
      }
    }
  }

  @Override
  public void addCoupon(DORef<? extends ReferenceableDataObject> coupon) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return;
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      // addUnique keeps a coupon that is added twice from appearing twice in the selection.
      orderPDO.getUserSelectedCoupons().addUnique(coupon);
    }
  }

  @Override
  public void updateCoupons(DataList<DORef<? extends ReferenceableDataObject>> coupons) {
    // Expects an order to exist, because getOrder() is dereferenced without a null check. The same
    // holds for addReward, updateRewards, addSalesVoucher, updateSalesVouchers, assignCustomer and
    // internalTagsUpdated.
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    synchronized (orderPDO) {
      N4RegisterHelper.updateDataList(coupons, orderPDO.getUserSelectedCoupons());
    }
  }

  @Override
  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return new DataList<>(orderPDO.getUserSelectedCoupons());
    }
  }

  @Override
  public DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return new DataList(orderPDO.getAppliedCoupons());
    }
  }

  @Override
  public void addReward(DORef<? extends ReferenceableDataObject> reward) {
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    synchronized (orderPDO) {
      orderPDO.getUserSelectedRewards().addUnique(reward);
    }
  }

  @Override
  public void updateRewards(DataList<DORef<? extends ReferenceableDataObject>> rewards) {
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    synchronized (orderPDO) {
      N4RegisterHelper.updateDataList(rewards, orderPDO.getUserSelectedRewards());
    }
  }

  @Override
  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return new DataList(orderPDO.getUserSelectedRewards());
    }
  }

  @Override
  public DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return new DataList(orderPDO.getAppliedRewards());
    }
  }

  protected static final void calcLineItemQuantity(LineItemCDO cdo, BigDecimal multiplicator, boolean clearCountedInput) {
    // Does nothing when the quantity or the multiplicator is null. For PIECES the multiplicator is
    // cut to a whole number with longValue, which truncates toward zero. With clearCountedInput
    // the quantity is multiplied: 3 pieces times 2.5 becomes 3 times 2, which is 6 pieces. Without
    // it the quantity is replaced by the multiplicator in the same unit, giving 2 pieces.
    Quantity<?> quantity = cdo.getQuantity();
    if (quantity != null && multiplicator != null) {
      if (quantity.getUnit() == UnitOfQuantity.PIECES) {
        multiplicator = BigDecimal.valueOf(multiplicator.longValue());
      }
      cdo.setQuantity(clearCountedInput ? quantity.multiply(multiplicator) : new Quantity(quantity.getUnit(), FixedPoint6.fromBigDecimal(multiplicator)));
    }
  }

  @Override
  public Promise<Void, ?> addProductSalesVoucher(SalesVoucher voucher) {
    return voucher.getResource()
        .getOrFetchObject()
        .then(
            new N4UIControllerPromiseSuccessHandler<>(
                this,
                (ReferenceableDataObject resourceObj) -> {
                  // The subclass check can veto the item. The promise then resolves with nothing
                  // added and the voucher not selected.
                  if (!isLineItemAddingAllowed((Resource) resourceObj)) {
                    return null;
                  }
                  final LineItemCDO cdo = m_data.orderLineItemFromResource((Resource) resourceObj);
                  Reference ref = new Reference(ReferenceKey.SALES_VOUCHER);
                  ref.setRef(voucher.getDOReference(false));
                  cdo.getPdo().getReferences().push(ref);

                  /*
                   * Add the options before checking and setting the quantity
                   */
                  return voucher.getVoucherResource()
                      .getOrFetchObject()
                      .then(
                          new N4UIControllerPromiseSuccessHandler<>(
                              N4AbstractRegisterOrderViewController.this,
                              (ReferenceableDataObject voucherResourceObj) -> {
                                // Starts from an already resolved promise, so the later steps run
                                // the same way whether or not options are added.
                                Promise<Void, ?> addOptionPromise = Promise.when(null);
                                SourceMaterial sourceMaterial = null;
                                // Only the first source material is used, and only when its
                                // resource is a ResourceRef. Its selected options are added in
                                // their order through addOption.
                                if (voucherResourceObj instanceof QuantityBasedResource) {
                                  QuantityBasedResource qbr = (QuantityBasedResource) voucherResourceObj;
                                  sourceMaterial = qbr.getSourceMaterials().getFirstValue();
                                  if (sourceMaterial != null) {
                                    AbstractResourceRef absctractResourceRef = sourceMaterial.getResource();
                                    if (absctractResourceRef instanceof ResourceRef) {
                                      ResourceRef resouceRef = (ResourceRef) absctractResourceRef;
                                      List<ResourceRef> options = resouceRef.getSelectedOptions().getOrderedValues();
                                      if (options.size() > 0) {
                                        addOptionPromise = Promise.forEach(options.size(),
                                            (index, context) -> addOption(cdo, options.get(index)), null);
                                      }
                                    }
                                  }
                                }
                                final SourceMaterial finalSourceMaterial = sourceMaterial;

                                return addOptionPromise.then(
                                    new N4UIControllerPromiseSuccessHandler<>(N4AbstractRegisterOrderViewController.this, (Void v) -> {
                                      // When existing items can absorb the voucher, no new line
                                      // item is created. The voucher is selected and the order is
                                      // re-evaluated.
                                      if (applyProductVoucherToExistingProducts(voucher, finalSourceMaterial)) {
                                        m_data.data.getOrder().getPdo().getUserSelectedSalesVouchers().addUnique(voucher.getDOReference(false));
                                        m_data.startOrderUpdate();
                                        return Promise.when(null);
                                      }
                                      // A zero multiplicator makes this call reject a voucher
                                      // whose balance is already fully covered by items in the
                                      // order.
                                      Quantity<?> existingProductQuantity = calculateQuantitiesForProductVoucher(voucher.getTargetURI().toString());
                                      if (existingProductQuantity != null) {
                                        AsyncFailureInfo failureInfo = checkProductSalesVoucherQuantity(voucher, BigDecimal.ZERO, existingProductQuantity);
                                        if (failureInfo != null) {
                                          return Promise.failure(failureInfo);
                                        }
                                      }
                                      if (m_multiplicator != null) {
                                        AsyncFailureInfo failureInfo = checkProductSalesVoucherQuantity(voucher, m_multiplicator, existingProductQuantity);
                                        if (failureInfo != null) {
                                          return Promise.failure(failureInfo);
                                        }

                                        // Refund mode and the multiplier are cleared before
                                        // addLineItem2. As a result addProcessedLineItem sees no
                                        // pending multiplier and does not apply it a second time,
                                        // and the voucher item is never turned into a refund.
                                        m_refundMode = false;
                                        BigDecimal multiplicator = m_multiplicator;
                                        m_multiplicator = null;
                                        updateInputModeMessage();
                                        calcLineItemQuantity(cdo, multiplicator, true);

                                        return addLineItem2(cdo).then(
                                            new N4UIControllerPromiseSuccessHandler<Object, Void>(N4AbstractRegisterOrderViewController.this, (Object obj) -> {
                                              m_data.data.getOrder().getPdo().getUserSelectedSalesVouchers().addUnique(voucher.getDOReference(false));
                                              m_data.startOrderUpdate();
                                              return null;
                                            }), Promise.emptyFailureHandler());
                                      } else {

                                        // Without a pending multiplier, the quantity is asked for
                                        // in a calculator popup. The returned promise settles only
                                        // from the calculator's callbacks.
                                        Quantity<?> finalExistingProductQuantity = existingProductQuantity;
                                        return new Promise<Void, Object>((Promise<Void, Object> promise,
                                            Promise.PromiseFunction<Void> onSuccess,
                                            Promise.PromiseFunction<Object> onFailure) -> {
                                          final N4RegisterCalculatorController calculatorController = new N4RegisterCalculatorController(3,
                                              UnitOfQuantity.PIECES, true, (value, inputMode) -> {

                                                // A zero input is ignored
                                                if (N4UIUtilities.isZero(value)) {
                                                  return;
                                                }

                                                // A quantity that exceeds the balance rejects the
                                                // whole promise with the translated message, and the
                                                // item is not added.
                                                AsyncFailureInfo failureInfo = checkProductSalesVoucherQuantity(voucher, value, finalExistingProductQuantity);
                                                if (failureInfo != null) {
                                                  onFailure.call(failureInfo);
                                                  return;
                                                }

                                                m_refundMode = false;
                                                updateInputModeMessage();

                                                calcLineItemQuantity(cdo, value, true);

                                                // The add runs through asyncUI. The voucher is
                                                // selected and the outer promise resolved only after
                                                // the item has been added, and a failure there is
                                                // passed on to the outer promise.
                                                asyncUI.execute(() -> {
                                                  return addLineItem2(cdo);
                                                }, null).then(
                                                    new N4UIControllerPromiseSuccessHandler<Object, Void>(N4AbstractRegisterOrderViewController.this, (Object obj) -> {
                                                      m_data.data.getOrder().getPdo().getUserSelectedSalesVouchers().addUnique(voucher.getDOReference(false));
                                                      m_data.startOrderUpdate();
                                                      onSuccess.call(null);
                                                      return null;
                                                    }), (Object obj) -> {
                                                      onFailure.call(obj);
                                                      return obj;
                                                    });

                                              });
                                          // Cancelling the calculator resolves the outer promise
                                          // successfully, with no item added and the voucher not
                                          // selected.
                                          calculatorController.setCancelationHandler(() -> {
                                            onSuccess.call(null);
                                          });

                                          calculatorController.showHeader(m_data.data.getOrder(), cdo);

                                          Navigation navigation = getAction().getNavigation();
                                          // The calculator opens as a context popup of size M on
                                          // the navigation's current top layer, after its header
                                          // has been filled from the order and the pending item.
                                          navigation.presentAsContextPopup(calculatorController, navigation.getTopLayer(), LayerSize.M, false);
                                        });
                                      }
                                    }),
                                    Promise.emptyFailureHandler());
                              }),
                          Promise.emptyFailureHandler());
                }),
            Promise.emptyFailureHandler());
  }

  @Override
  public void addSalesVoucher(PDORef<SalesVoucher> salesVoucher) {
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    synchronized (orderPDO) {
      orderPDO.getUserSelectedSalesVouchers().addUnique(salesVoucher);
    }
  }

  @Override
  public void updateSalesVouchers(DataList<PDORef<SalesVoucher>> vouchers, SalesVoucher[] deselectedVouchers) {
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    synchronized (orderPDO) {
      N4RegisterHelper.updateDataList(vouchers, orderPDO.getUserSelectedSalesVouchers());
      if (deselectedVouchers != null) {
        DataList<PDORef<SalesVoucher>> selectedVouchers = orderPDO.getUserSelectedSalesVouchers();
        for (SalesVoucher voucher : deselectedVouchers) {
          if (selectedVouchers.getByID(voucher.getID()) == null && voucher.getType() == SalesVoucherType.PRODUCT_VOUCHER) {
            this.removedApplyProductVoucherFromExistingProducts(voucher);
          }
        }
      }
    }
  }

  @Override
  public DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return new DataList(orderPDO.getUserSelectedSalesVouchers());
    }
  }

  @Override
  public DataList<SalesVoucherAdjustment> getApplicableSalesVouchers() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return new DataList<>();
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return new DataList(orderPDO.getApplicableSalesVouchers());
    }
  }

  @Override
  public EntityRef getCustomer() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return null;
    }

    synchronized (orderCDO.getPdo()) {
      return this.hasEntity(orderCDO.getPdo()) ? orderCDO.getPdo().getEntity() : null;
    }
  }

  /**
   * A null entity gives false. An individual entity equal to the default customer, compared
   * loosely by object or reference, also gives false. Any other entity type gives true.
   */
  protected boolean hasEntity(Order orderPDO) {
    EntityRef entityRef = orderPDO.getEntity();
    if (entityRef == null) {
      return false;
    } else if (entityRef instanceof IndividualEntityRef) {
      // the default customer counts as no entity
      return !CompareHelper.looseEqualsDOOrRef(((IndividualEntityRef) entityRef).getIndividualContact(), this.m_defaultCustomer);
    } else {
      return true;
    }
  }

  @Override
  public void assignCustomer(EntityRef entity, boolean isNewCustomer) {
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    synchronized (orderPDO) {
      if (isNewCustomer) {
        orderPDO.getUserSelectedCoupons().clear();
        orderPDO.getUserSelectedRewards().clear();
      }
      orderPDO.setEntity(entity);
    }
  }

  @Override
  public ExternalPricingInformation getExternalPricingInformation() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return null;
    }
    Order orderPDO = orderCDO.getPdo();
    synchronized (orderPDO) {
      return orderPDO.getLastExternalPricingInformation();
    }
  }

  @Override
  public void startEvaluation() {
    this.m_data.startOrderUpdate();
  }

  @Override
  public void setFooterTemplateValue(RegisterBonInlineFooterTemplateValue inlineFooterTemplateValue) {
    this.m_data.data.setFooterTemplateValue(inlineFooterTemplateValue);
  }

  @Override
  public Money getTotalDiscountedAmount() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    return orderCDO != null ? orderCDO.getAmount() : null;
  }

  @Override
  public Money getTotalFooterPriceAdjustment() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO != null) {
      // Combines the order's discount and markup through Money.subtractFrom into the single
      // adjustment shown in the footer. Returns null without an order.
      return Money.subtractFrom(orderCDO.getDiscount(), orderCDO.getMarkup());
    }
    return null;
  }

  @Override
  public ActionBase getControllerAction() {
    return this.getAction();
  }

  @Override
  public HeaderArea getControllerHeaderArea() {
    return this.getHeaderArea();
  }

  protected boolean hasOrder() {
    return this.m_data.data.getOrder() != null;
  }

  protected Promise<Void, ?> onTagsUpdated() {
    return Promise.when(null);
  }

  /**
   * Returns true for references whose target class is AbstractTimeBasedResource or a subclass of
   * it, and for category references whose display info has the ORDER_GROUP type. Every other
   * reference returns false.
   */
  protected static boolean isRecordedForReference(PDORef<?> tagRef) {
    boolean supportedForRecordedFor = AbstractTimeBasedResource.class.isAssignableFrom(tagRef.getTargetURI().getPdoClass());
    if (supportedForRecordedFor) {
      return true;
    } else if (tagRef.getDisplayInfo() instanceof CategoryDisplayInfo) {
      CategoryDisplayInfo categoryDisplayInfo = (CategoryDisplayInfo) tagRef.getDisplayInfo();
      return categoryDisplayInfo.getType() == CategoryType.ORDER_GROUP;
    } else {
      return false;
    }
  }

  /**
   * Brings the order's recordedFor list in line with its tags. Each qualifying tag reuses the
   * first recordedFor entry with the same URI, or gets a cloned reference appended. Afterwards
   * every entry that was not reused or appended is removed, as is any entry that no longer
   * qualifies.
   */
  protected void internalTagsUpdated() {
    Order orderPDO = this.m_data.data.getOrder().getPdo();

    List<PDORef<?>> matchingTagRefs = new ArrayList<>();
    for (PDORef<?> tagRef : orderPDO.getTags()) {
      if (isRecordedForReference(tagRef)) {
        boolean found = false;
        String tagURI = tagRef.getTargetURI().toString();
        for (PDORef<?> ref : orderPDO.getRecordedFor()) {
          if (StringHelper.equals(tagURI, ref.getTargetURI().toString())) {
            found = true;
            matchingTagRefs.add(ref);
            break;
          }
        }
        if (!found) {
          PDORef<?> newTagRef = (PDORef<?>) tagRef.cloneObject();
          matchingTagRefs.add(newTagRef);
          orderPDO.getRecordedFor().push(newTagRef);
        }
      }
    }

    List<PDORef<?>> recordsToDelete = new ArrayList<>();
    for (PDORef<?> ref : orderPDO.getRecordedFor()) {
      // An entry stays only if it is among the collected matchingTagRefs entries. Because only the
      // first entry per tag URI was collected, later duplicates with the same URI are removed as
      // well.
      boolean isTagValid = isRecordedForReference(ref) && N4CoreHelper.findIndexByInstance(ref, matchingTagRefs) >= 0;
      if (!isTagValid) {
        recordsToDelete.add(ref);
      }
    }

    // Deletions are collected first and applied afterwards, so the recordedFor list is never
    // changed while it is being iterated.
    for (PDORef<?> ref : recordsToDelete) {
      orderPDO.getRecordedFor().deleteByValue(ref);
    }
  }

  /**
   * Called by the posted list handler. Subclasses can override it to do more than refresh the
   * list.
   */
  protected void updateLineItems(boolean updateGroups, boolean refreshItems) {
    this.updateLineItemList(updateGroups, refreshItems);
  }

  /**
   * When the order's root list is a different object from the cached one, the collection is
   * rebound to it and both flags are ignored. Otherwise groups and items are refreshed as
   * requested. Without an order nothing changes.
   */
  protected void updateLineItemList(boolean updateGroups, boolean refreshItems) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return;
    }
    DataList<LineItemCDO> rootLineItems = orderCDO.getRootLineItems();
    if (this.m_rootLineItems != rootLineItems) {
      this.m_rootLineItems = rootLineItems;
      if (this.m_collectionContent != null) {
        this.m_collectionContent.setCollection(rootLineItems);
      }
    } else if (this.m_collectionContent != null) {
      if (updateGroups) {
        this.m_collectionContent.refreshGroupHandling();
      }
      if (refreshItems) {
        this.m_collectionContent.refreshItems();
      }
    }
  }

  /**
   * Closes the order only when finishOrder is set, and reports TRUE once onCloseOrder has
   * resolved. Otherwise it resolves TRUE at once.
   */
  public Promise<Boolean, ?> onFinishCheckout(OrderCDO order, boolean finishOrder) {
    if (finishOrder) {
      return onCloseOrder().then((Void v) -> Boolean.TRUE, Promise.emptyFailureHandler());
    } else {
      return Promise.when(Boolean.TRUE);
    }
  }

  protected Promise<Void, ?> checkRefreshOrder(boolean updateImmediately) {
    return Promise.when(null);
  }

  protected Promise<Void, ?> checkOrderBeforePayment() {
    return this.checkRefreshOrder(false);
  }

  public Promise<Void, ?> onCloseOrder() {
    return Promise.when(null);
  }

  /**
   * Items that already have an assembly location keep it. Only a quantity-based resource gets one,
   * and it is the first location found for the register's service location.
   */
  void findAssemblyLocation(final LineItemCDO cdo) {
    if (cdo.getPdo().getAssemblyLocation() != null) {
      return;
    }
    // Default
    cdo.getPdo().setAssemblyLocation(null);
    Resource resource = cdo.getResource();
    if (resource instanceof QuantityBasedResource) {
      List<PDORef<AssemblyLocation>> assemblyLocations = this.getAssemblyLocationsForResource((QuantityBasedResource) resource, this.m_data.serviceLocation);
      if (assemblyLocations != null && assemblyLocations.size() > 0) {
        cdo.getPdo().setAssemblyLocation(assemblyLocations.get(0));
      }
    }
  }

  /**
   * Collects the assembly locations of the resource's assembly areas. When there is more than one,
   * it narrows them to those listed by the cash-register service as build-to-order locations. When
   * none remain for a BUILD_TO_ORDER resource, it can fall back to the default location.
   * Non-quantity resources and resources without areas give null, unless the fallback applies.
   */
  public List<PDORef<AssemblyLocation>> getAssemblyLocationsForResource(Resource resource, ServiceLocation serviceLocation) {
    List<PDORef<AssemblyLocation>> assemblyLocations = null;
    if (resource instanceof QuantityBasedResource) {
      QuantityBasedResource qbr = (QuantityBasedResource) resource;
      if (qbr.getAssemblyAreas() != null) {
        assemblyLocations = qbr.getAssemblyAreas().stream().map((ResourceAssemblyArea assemblyArea) -> assemblyArea.getAssemblyLocation()).collect(Collectors.toList());
      }

      if (assemblyLocations != null && assemblyLocations.size() > 1) {
        List<PDORef<AssemblyLocation>> filteredLocations = null;
        for (PDORef<AssemblyLocation> assemblyLocation : this.m_data.cashRegisterService.getBtoAssemblyLocations()) {
          for (PDORef<AssemblyLocation> areaLocation : assemblyLocations) {
            // The match is by ID, and the service's reference is the one kept, in the service's
            // order. For example, areas A and B with a service list of B and C give just B. With
            // no match the unfiltered list is kept.
            if (areaLocation.getID().equals(assemblyLocation.getID())) {
              if (filteredLocations == null) {
                filteredLocations = new ArrayList<>();
              }
              filteredLocations.add(assemblyLocation);
              break;
            }
          }
        }
        if (filteredLocations != null) {
          assemblyLocations = filteredLocations;
        }
      }
      if ((assemblyLocations == null || assemblyLocations.size() == 0) && qbr.getType() == QuantityBasedResourceType.BUILD_TO_ORDER && this.m_data.defaultBTOAssemblyLocation != null) {
        DocumentDistribution assemblySlipDistribution = null;
        AssemblyLocationConfiguration assemblyLocationConfiguration = this.m_data.defaultBTOAssemblyLocation.getBtoConfiguration();
        if (assemblyLocationConfiguration != null) {
          assemblySlipDistribution = assemblyLocationConfiguration.getAssemblyList();
        }
        AssemblySlipConfiguration assemblySlipConfiguration = this.m_data.cashRegisterService.getAssemblySlipConfiguration();
        boolean assemblySlipPrinterSet = assemblySlipConfiguration != null && assemblySlipConfiguration.getAssemblyPrinter() != null;
        boolean assemblySlipListSet = assemblySlipDistribution != null && assemblySlipDistribution.getPrinters().size() != 0;
        // The default location is used when its assembly list has printers, or when no separate
        // assembly-slip printer is configured.
        if (assemblySlipListSet || !assemblySlipPrinterSet) {
          assemblyLocations = new ArrayList<>();
          assemblyLocations.add(this.m_data.defaultBTOAssemblyLocation.getDOReference(false));
        }
      }
    }
    return assemblyLocations;
  }

  public abstract Promise<Void, ?> addLineItemWithResource(Resource resource);

  public abstract Promise<Void, ?> configureLineItem(LineItemCDO lineItem);

  public abstract Promise<Void, ?> configureLineItemWithFlow(final LineItemCDO lineItem, final Resource resource,
      final SalesType salesType, final List<PDORef<AssemblyLocation>> assemblyLocations, final boolean firstFlag, final boolean secondFlag,
      final Consumer<LineItemCDO> firstCallback, final Consumer<LineItemCDO> secondCallback);

  /**
   * Hook that subclasses use to refuse items. This base class allows every resource.
   */
  public boolean isLineItemAddingAllowed(Resource resource) {
    return true;
  }

  /**
   * isTakeAway is null when take-away is disabled. Otherwise it is TRUE for every delivery type
   * except in-house consumption.
   */
  public LineItemCDO createLineItemFromResource(Resource resource) {
    Order orderPDO = this.m_data.data.getOrder().getPdo();
    Boolean isTakeAway = this.m_data.allowTakeAway
        ? (orderPDO.getDeliveryType() != DeliveryType.INHOUSE_CONSUMPTION ? Boolean.TRUE : Boolean.FALSE) : null;
    return LineItemCDO.orderLineItemFromResource(resource, orderPDO.getSalesChannel(), orderPDO.getInvoiceNetAmounts(), isTakeAway);
  }

  /**
   * The root is initialized first, setting its assembly location, processing slot, date and sales
   * type, so that the mandatory options can copy its sales type and assembly location. Only
   * options whose isMandatory is TRUE are added, and a null value counts as not mandatory. The
   * item is processed only after every option fetch has resolved.
   */
  public final Promise<Void, ?> addLineItem2(final LineItemCDO cdo) {
    this.initNewLineItemCDO(cdo);

    if (cdo.getResource() != null) {
      List<Promise<Void, ?>> optionalItemPromises = new ArrayList<>();
      /*
       * Add all mandatory optional resources
       */
      for (ResourceOption availableOptionalResource : cdo.getResource().getAvailableOptionalResources()) {
        if (!Boolean.TRUE.equals(availableOptionalResource.getIsMandatory())) {
          continue;
        }

        Promise<Void, ?> optionPromise = this.m_data.resourceCache.getResource(availableOptionalResource.getResource()).then((Resource optionalResource) -> {
          // Locks the root because several option fetches may complete and push into its options
          // list at the same time.
          synchronized (cdo) {
            LineItem oli = cdo.getPdo();
            LineItemCDO optionCDO = this.createLineItemFromResource(optionalResource);
            LineItem optionOLI = optionCDO.getPdo();
            // The option's own unit takes precedence over the option resource's default unit.
            Quantity<?> quantity = availableOptionalResource.getUnit();
            if (quantity == null) {
              quantity = optionalResource.getUnit();
            }
            optionCDO.setQuantity(quantity);
            // A refund root passes its REFUND type to its options, except to escrow-outgoing
            // options, which keep their type.
            if (oli.getType() == LineItemType.REFUND && optionOLI.getType() != LineItemType.ESCROW_OUTGOING) {
              optionOLI.setType(oli.getType());
            }
            optionOLI.setSalesType(oli.getSalesType());
            optionOLI.setAssemblyLocation(oli.getAssemblyLocation());
            if (availableOptionalResource.getPricePerUnit() != null) {
              optionCDO.setPricePerUnit(availableOptionalResource.getPricePerUnit());
            }
            optionOLI.setIsAutomaticDependency(Boolean.TRUE);
            optionOLI.setDependsOn(oli.getDOReference(false));
            cdo.getOptions().push(optionCDO);
            this.initNewLineItemCDO(optionCDO);
          }
          return null;
        }, Promise.emptyFailureHandler());
        optionalItemPromises.add(optionPromise);
      }
      if (optionalItemPromises.size() > 0) {
        return Promise.all(optionalItemPromises).then(new N4UIControllerPromiseSuccessHandler<>(this, (results) -> {
          return this.addProcessedLineItem(cdo);
        }), Promise.emptyFailureHandler());
      }
    }

    return this.addProcessedLineItem(cdo);
  }

  protected Promise<Void, ?> checkAddLineItem(LineItemCDO cdo) {
    return Promise.when(null);
  }

  /**
   * Runs after the checkAddLineItem hook has resolved. Refund mode and the multiplier are read and
   * reset at once, so each applies to exactly one item. The item is then merged into the first
   * matching root item or added, and both the customer display and the list are refreshed.
   */
  public final Promise<Void, ?> addProcessedLineItem(final LineItemCDO cdo) {
    return this.checkAddLineItem(cdo).then(new N4UIControllerPromiseSuccessHandler<>(this, (arg0) -> {
      boolean refundMode = this.m_refundMode;
      this.m_refundMode = false;

      BigDecimal multiplicator = this.m_multiplicator;
      this.m_multiplicator = null;

      this.updateInputModeMessage();

      LineItem orderLineItemPDO = cdo.getPdo();
      if (refundMode) {
        // In refund mode, incoming escrow becomes outgoing escrow and every other type becomes
        // REFUND. Options take the root's new type, the sales type becomes OTC and the amount is
        // invalidated so that it is recalculated.
        if (orderLineItemPDO.getType() == LineItemType.ESCROW_INCOMING) {
          orderLineItemPDO.setType(LineItemType.ESCROW_OUTGOING);
        } else {
          orderLineItemPDO.setType(LineItemType.REFUND);
        }
        for (LineItemCDO optionCDO : cdo.getOptions()) {
          optionCDO.getPdo().setType(orderLineItemPDO.getType());
        }

        cdo.getPdo().setSalesType(SalesType.OTC);
        cdo.invalidateAmount();
      }
      calcLineItemQuantity(cdo, multiplicator, true);

      OrderCDO order = this.m_data.data.getOrder();
      LineItemCDO existingItem = null;
      // Only root items can merge. Build-to-order items merge only when mergeBTOItems is set, so
      // each of them otherwise stays a separate row.
      if (cdo.getPdo().getDependsOn() == null && (this.m_data.mergeBTOItems || !(cdo.getResource() instanceof QuantityBasedResource)
          || ((QuantityBasedResource) cdo.getResource()).getType() != QuantityBasedResourceType.BUILD_TO_ORDER)) {
        for (LineItemCDO otherCDO : order.getRootLineItems()) {
          if (order.mergeCommpoundLineItem(cdo, otherCDO)) {
            existingItem = otherCDO;
            break;
          }
        }
      }

      // The customer display is updated with whichever item now holds the quantity: the new item
      // or the one it was merged into.
      if (existingItem == null) {
        order.addLineItem(cdo);
        updateCustomerDisplayOrderLineItem(this.m_data, cdo);
      } else {
        updateCustomerDisplayOrderLineItem(this.m_data, existingItem);
      }

      this.m_data.startOrderUpdate();
      this.requestLineItemsUpdate(true);
      return null;
    }), Promise.emptyFailureHandler());
  }

  /**
   * One-shot input state consumed by the next added item: the refund flag and a pending quantity
   * multiplier, where null means no multiplier.
   */
  protected boolean m_refundMode;
  protected BigDecimal m_multiplicator;

  public void requestLineItemsUpdate(boolean updateGroups) {
    this.requestLineItemsUpdate(updateGroups, false);
  }

  /**
   * Flags are only ever set here, never cleared, so pending requests combine. For example, a
   * request with groups only and one with items only, made before the handler runs, give one pass
   * that does both. Requests are ignored before getContent and after dispose.
   */
  public void requestLineItemsUpdate(boolean updateGroups, boolean refreshItems) {
    if (m_disposed || !m_contentInitialized) {
      return;
    }
    if (updateGroups) {
      this.m_updateGroups = updateGroups;
    }
    if (refreshItems) {
      this.m_refreshItems = refreshItems;
    }
    this.impl_removeCallbacks(this.m_updateLineItemListHandler);
    this.impl_postCallback(this.m_updateLineItemListHandler);
  }

  protected static final void updateCustomerDisplayOrderLineItem(N4RegisterData data, LineItemCDO oli) {
    if (data.customerDisplayHandler != null) {
      data.customerDisplayHandler.updateOrderLineItem(oli);
    }
  }

  protected static final void removeCustomerDisplayOrderLineItem(N4RegisterData data, LineItemCDO oli) {
    if (data.customerDisplayHandler != null) {
      data.customerDisplayHandler.removeOrderLineItem(oli.getPdo().getID());
    }
  }

  public static final void sendOrderToCustomerDisplay(N4RegisterData data) {
    if (data.customerDisplayHandler != null) {
      data.customerDisplayHandler.updateCompleteOrder();
    }
  }

  /**
   * An item that is not among the root items, checked by instance, is added through addLineItem2.
   * An existing item moves to the top and is re-evaluated, and the onLineItemConfigured hook runs
   * last.
   */
  public final Promise<Void, ?> updateLineItem(LineItemCDO cdo) {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (N4CoreHelper.findIndexByInstance(cdo, orderCDO.getRootLineItems()) < 0) {
      return this.asyncUI.execute(() -> {
        return this.addLineItem2(cdo);
      }, null);
    } else {
      orderCDO.moveLineItemToTop(cdo);
      orderCDO.anticipateUpdateLineItem(cdo);
      updateCustomerDisplayOrderLineItem(this.m_data, cdo);
      this.m_data.startOrderUpdate();
      this.requestLineItemsUpdate(true);
      this.onLineItemConfigured(cdo);
      return Promise.when(null);
    }
  }

  protected OrderCDO getOrder() {
    return this.m_data.data.getOrder();
  }

  /**
   * The customer display is told about the removal by the item's PDO ID, and then the item is
   * removed from the order and the list refreshed.
   */
  protected void onTrashLineItem(LineItemCDO cdo) {
    OrderCDO orderCDO = this.getOrder();
    removeCustomerDisplayOrderLineItem(this.m_data, cdo);
    orderCDO.removeLineItem(cdo);

    m_data.startOrderUpdate();
    this.requestLineItemsUpdate(true);
  }

  protected Object getCollection() {
    return this.m_rootLineItems;
  }

  protected DataList<LineItemCDO> getRootLineItems() {
    return this.m_rootLineItems;
  }

  protected void setRootLineItems(DataList<LineItemCDO> rootLineItems) {
    this.m_rootLineItems = rootLineItems;
  }

  public void updateEvaluationResults() {
    this.m_helper.updateEvaluationResults();
  }

  /**
   * The list currently bound to the collection. It starts as an empty list, so the collection has
   * something to show before an order exists, and updateLineItemList compares it by reference to
   * detect a new order list.
   */
  private DataList<LineItemCDO> m_rootLineItems = new DataList<>();
  protected N4RegisterHelper m_helper = new N4RegisterHelper(this);
  protected SalesOrderType m_salesOrderType;
  protected N4ApplicationData m_appData;
  protected N4RegisterData m_data;
  protected CollectionContent<LineItemCDO> m_collectionContent;
  protected PDORef<SalesChannel> m_salesChannelRef;
  /**
   * m_contentInitialized enables the refresh requests. m_initialized enables the header handler
   * and is set only after the first list update in getContent.
   */
  private boolean m_initialized;
  private boolean m_contentInitialized;

  private boolean m_disposed;
  private boolean m_suspended;
  /**
   * Pending refresh flags, combined by requestLineItemsUpdate and cleared by the list handler.
   */
  private boolean m_updateGroups;
  private boolean m_refreshItems;
  private Runnable m_updateHeaderHandler;
  private Runnable m_updateLineItemListHandler;
  private IndividualContact m_defaultCustomer;

  protected String getCollectionDisplayModeEmptyText() {
    return I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection");
  }

  protected ItemSize3 getCollectionItemDisplaySize() {
    return ItemSize3.M;
  }

  protected void initCollectionAndDisplayMode(CollectionContent<LineItemCDO> collectionContent, CollectionDisplayModeList<LineItemCDO> collectionDisplayMode) {

  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities cuic, ContentSwitcherTab cst) {
    // The first update runs while m_collectionContent is still null, so it only caches the order's
    // current root list. That list is then bound to the new collection through getCollection.
    this.m_contentInitialized = true;
    this.updateLineItemList(true, false);
    this.m_initialized = true;

    if (this.m_data.mainSelectionViewController != null) {
      this.m_data.mainSelectionViewController.requestHeaderAreaUpdate(true);
    }
    CollectionContent<LineItemCDO> collectionContent = new CollectionContent<>();
    collectionContent.setCollection(this.getCollection());

    this.m_collectionContent = collectionContent;

    ObjectInlineFooter inlineFooter = new ObjectInlineFooter<>();
    inlineFooter.templateConfigProvider = (footerValue, useCase) -> {
      RegisterBonInlineFooterTemplateValue footerTemplateValue = (RegisterBonInlineFooterTemplateValue) footerValue;
      TemplateConfig<RegisterBonInlineFooterTemplateValue> templateConfig = new TemplateConfig<>();
      templateConfig.templateID = "n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue.RegisterBonInlineFooter";
      templateConfig.templateValue = footerTemplateValue;
      return templateConfig;
    };
    // The footer is bound both ways to the data's footerTemplateValue, which
    // setFooterTemplateValue writes.
    inlineFooter.object = Bindings.bidiBind(m_data.data, "footerTemplateValue");

    CollectionDisplayMode[] compactDisplayMode = new CollectionDisplayMode[1];
    CollectionDisplayModeList<LineItemCDO> displayModeList = new CollectionDisplayModeList<>();

    displayModeList.itemSize = getCollectionItemDisplaySize();
    displayModeList.emptyCollectionText = this.getCollectionDisplayModeEmptyText();
    displayModeList.footer = inlineFooter;

    // With in-house consumption enabled, take-away items get a BLUE status indicator and all other
    // items get none.
    if (m_data.hasInhouseConsumption) {
      displayModeList.statusIndicatorConfig = new StatusIndicatorConfig();
      displayModeList.statusIndicatorConfig.statusLevelProvider = (LineItemCDO lineItem) -> {
        if (Boolean.TRUE.equals(lineItem.getPdo().getIsTakeAway())) {
          return StatusLevel.BLUE;
        }
        return null;
      };
    }

    compactDisplayMode[0] = displayModeList;

    collectionContent.displayModes = compactDisplayMode;
    collectionContent.delegate = this;

    // The subclass hook runs last, so it can change any setting made above.
    this.initCollectionAndDisplayMode(collectionContent, displayModeList);

    return collectionContent;
  }

  protected boolean isCustomSortingAndGroupingNeccessary() {
    return false;
  }

  @Override
  public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> collectionContent, LineItemCDO lineItem,
      CollectionTemplateUseCase useCase) {
    return new TemplateConfig<LineItemCDO>("SalesOrderLineItemSalesRegister");
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> collectionContent, LineItemCDO cdo) {
    return Promise.when(null);
  }

  @Override
  public Object getImageForItem(CollectionContent<LineItemCDO> collectionContent, LineItemCDO cdo) {
    return null;
  }

  @Override
  public Object getImagesForCompoundItem(CollectionContent<LineItemCDO> collectionContent, LineItemCDO cdo) {
    return null;
  }

  @Override
  public boolean areAppliedNotificationsVisible() {
    return true;
  }

  /**
   * The order's current processing slot is set on both the CDO and the PDO, and an existing order
   * date is kept. A root quantity-based item without a sales type gets OTC when the resource's
   * list is empty or contains OTC, and otherwise gets the first listed type. A null list leaves
   * the sales type unset.
   */
  protected void initNewLineItemOrOptionCDO(LineItemCDO lineItem, LineItem newLineItemPDO, DateTime dateTime) {
    OrderCDO order = this.m_data.data.getOrder();
    lineItem.setProcessingSlot(order.getCurrentProcessingSlot());
    newLineItemPDO.setProcessingSlot(order.getCurrentProcessingSlot());
    if (newLineItemPDO.getOrderDate() == null) {
      newLineItemPDO.setOrderDate(dateTime);
    }
    Resource resource = lineItem.getResource();
    if (resource instanceof QuantityBasedResource) {
      QuantityBasedResource qbr = (QuantityBasedResource) resource;
      if (newLineItemPDO.getDependsOn() == null && newLineItemPDO.getSalesType() == null && qbr.getSalesTypes() != null) {
        if (qbr.getSalesTypes().size() == 0 || qbr.getSalesTypes().has(SalesType.OTC)) {
          newLineItemPDO.setSalesType(SalesType.OTC);
        } else {
          newLineItemPDO.setSalesType(qbr.getSalesTypes().iterator().next());
        }
      }
      updateOptionsForSalesType(lineItem, order);
    }
  }

  /**
   * A missing sales type counts as OTC. Only OTC items get the order's current processing slot and
   * item group, and other sales types have both cleared. Values are changed only when the
   * reference differs, and every option is then updated from its root.
   */
  protected static void updateOptionsForSalesType(LineItemCDO lineItem, OrderCDO order) {
    SalesType salesType = lineItem.getPdo().getSalesType() != null ? lineItem.getPdo().getSalesType() : SalesType.OTC;
    PDORef<Category> processingSlot = salesType == SalesType.OTC ? order.getCurrentProcessingSlot() : null;
    PDORef<Category> itemGroup = salesType == SalesType.OTC ? order.getCurrentItemGroup() : null;
    if (lineItem.getPdo().getLineItemGroup() != itemGroup) {
      lineItem.getPdo().setLineItemGroup(itemGroup);
    }
    if (lineItem.getProcessingSlot() != processingSlot) {
      lineItem.setProcessingSlot(processingSlot);
      lineItem.getPdo().setProcessingSlot(processingSlot);
    }
    for (LineItemCDO option : lineItem.getOptions()) {
      option.updateFromRoot(lineItem);
    }
  }

  /**
   * The root and each of its options receive the same timestamp.
   */
  private void initNewLineItemCDO(LineItemCDO lineItem, DateTime dateTime) {
    initNewLineItemOrOptionCDO(lineItem, lineItem.getPdo(), dateTime);
    for (LineItemCDO option : lineItem.getOptions()) {
      initNewLineItemOrOptionCDO(option, option.getPdo(), dateTime);
    }
  }

  /**
   * The assembly location is resolved before the rest of initialization, and one DateTime is
   * created for the root and all its options.
   */
  protected void initNewLineItemCDO(LineItemCDO lineItem) {
    if (lineItem.getPdo().getAssemblyLocation() == null) {
      findAssemblyLocation(lineItem);
    }
    initNewLineItemCDO(lineItem, new DateTime());
  }

  @Override
  public String checkCouponAndVoucherPossible() {
    return null;
  }

  /**
   * Counts every line item of the order, not only the root items, and expects an order to exist.
   */
  protected boolean hasLineItems() {
    DataList<?> items = m_data.data.getOrder().getLineItems();
    return items != null && items.length > 0;
  }

  /**
   * Without an order payment is not possible. Otherwise at least one line item is needed.
   */
  protected boolean isPaymentPossible() {
    OrderCDO orderCDO = this.m_data.data.getOrder();
    if (orderCDO == null) {
      return false;
    }
    return orderCDO.getLineItems().size() > 0;
  }

  /**
   * Hook called at the end of updateLineItem for an item already in the order. It does nothing
   * here.
   */
  protected void onLineItemConfigured(LineItemCDO lineItem) {
  }

  /**
   * Hook run by the posted header handler once the controller is initialized. It does nothing
   * here.
   */
  protected void updateHeaderArea() {
  }

  /**
   * Hook called after refund mode or the multiplier has been reset. It does nothing here.
   */
  protected void updateInputModeMessage() {
  }
}
