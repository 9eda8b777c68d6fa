/*
 * Hosts an order editor that can sit beside a picker of related source orders, so that line items
 * chosen from those orders are copied, returned or referenced into the edited order. setup
 * resolves the title and loads the edited order. For planned orders of suitable types it also
 * queries matching source orders into m_orderMap, grouped by order type. A non-empty map sets
 * m_hasSelection, which getFramesetLayout reads to choose a one- or two-slot layout, so setup must
 * finish first. getControllerForSlot lazily builds the picker and a type-specific result
 * controller, then routes picker selection changes through selectionChanged into itemsAdded and
 * itemsRemoved, which edit the content controller's order.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.action.deliveries.N4GoodsInOrderViewController;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.inventory.controller.purchase.N4PurchasingOrderViewController;
import n4.applications.enforePOS.ordermgmt.controller.itemreturn.N4ConfigureReturnItemFlow;
import n4.applications.enforePOS.register.controller.N4InvoicingOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Frameset that pairs a source line-item picker with the edited order; all mutable state lives in
 * the fields below and is filled by setup and getControllerForSlot.
 */
public class N4OrderFramesetViewController
        extends FramesetViewController {

    private static final long serialVersionUID = -5384837483534980415L;

    /**
     * Slot names shared by getFramesetLayout, which declares the slots, and getControllerForSlot,
     * which maps each name to its controller.
     */
    public static final String SOURCE_SLOT = "source";
    public static final String RESULT_SLOT = "result";

    /**
     * Created lazily the first time the source slot is requested and reused afterwards.
     */
    private N4OrderLineItemsSelectionController m_sourceController;
    /**
     * Created lazily for the result slot; it is either one of the three type-specific editors or a
     * plain N4OrderContentViewController.
     */
    private ContentViewController m_resultController;

    /**
     * Set only when the result controller is an invoicing, purchasing or goods-in editor; it stays
     * null for the plain content view, and then no remove, persist, add or configure handlers are
     * installed.
     */
    N4OrderFramesetContentViewController m_contentController;

    /**
     * Reference to the edited order; when only this is known, setup fetches the order and builds
     * m_order from it.
     */
    private OrderDORef m_orderRef;
    /**
     * Working copy of the edited order; it stays null after the reference-only constructor until
     * setup's fetch completes.
     */
    OrderCDO m_order;
    /**
     * Candidate source orders keyed by order type, each list kept in fetch order (newest first);
     * setup replaces the map with a fresh one on every call.
     */
    private Map<OrderType, List<OrderCDO>> m_orderMap;

    private N4ApplicationData m_appData;
    N4RegisterData m_data;
    private ActionBase m_parentAction;

    /**
     * True when setup found at least one source order; it selects the two-slot layout and gates
     * the remove and persist handlers.
     */
    private boolean m_hasSelection;

    /**
     * When true, setup stops after loading the edited order, so no source orders are queried and
     * m_hasSelection is not set by setup.
     */
    private boolean m_disableSelection;

    /**
     * Set only by the return constructor; when present, setup fetches just this order as the
     * single source instead of running a query.
     */
    private OrderDORef m_orderToReturn;

    /**
     * Contract the type-specific result editors implement so this frameset can push source orders
     * into them and install its item handlers.
     */
    public interface N4OrderFramesetContentViewController {
        void setOnItemConfiguredListener(Consumer<LineItemCDO> consumer);

        OrderCDO getOrder();

        void setOrders(Map<OrderType, List<OrderCDO>> orderMap);

        void setRemoveItemHandler(Function<LineItemCDO, Boolean> removeItemHandler);

        void setPersistItemHandler(Function<Void, Promise<Void, ?>> persistHandler);

        SalesType getSalesType();

        void setAddItemHandler(BiConsumer<LineItemCDO, Resource> addItemHandler);

        void setConfigureItemHandler(Consumer<LineItemCDO> configureItemHandler);
    }

    /**
     * With forReturn, a new transient SALES credit memo dated now becomes the edited order and the
     * given reference becomes the order to return; otherwise only the reference is stored and
     * m_order stays null until setup. This constructor leaves m_appData, m_data and m_parentAction
     * null.
     */
    public N4OrderFramesetViewController(OrderDORef orderDOReference, boolean forReturn) {
        super();

        if(forReturn) {
            Order returnOrder = new Order();
            returnOrder.setType(OrderType.SALES_CREDIT_MEMO);
            returnOrder.setClassType(OrderClassType.SALES);
            returnOrder.setOrderDate(new DateTime());
            m_order = new OrderCDO(returnOrder);
            m_orderRef = returnOrder.getOrderDOReference(false);
            m_orderToReturn = orderDOReference;
        }
        else {
            m_orderRef = orderDOReference;
        }
    }

    public N4OrderFramesetViewController(Order order, N4ApplicationData data, N4RegisterData registerData,
            ActionBase parentAction) {
        // Wraps the plain order in an OrderCDO and delegates, so both constructors share the same
        // field setup.
        this(new OrderCDO(order), data, registerData, parentAction);
    }

    public N4OrderFramesetViewController(OrderCDO order, N4ApplicationData data, N4RegisterData registerData,
            ActionBase parentAction) {
        super();

        // The reference is derived from the order itself, so m_orderRef and m_order always
        // describe the same order in this constructor.
        m_orderRef = order.getPdo().getOrderDOReference(false);
        m_order = order;
        m_appData = data;
        m_data = registerData;

        m_parentAction = parentAction;
    }

    /**
     * Only has an effect if called before setup, since setup reads the flag once while building
     * its promise chain.
     */
    public void setDisableSelection(boolean disableSelection) {
        m_disableSelection = disableSelection;
    }

    /**
     * Sets the title, loads or reloads the edited order, then decides from its type, class type
     * and status whether to load source orders; the returned promise resolves only after that
     * loading finishes.
     */
    @Override
    public Promise<Void, ?> setup() {
        m_orderMap = new HashMap<>();

        String title = null;

        // Null when the controller was built from a reference alone, in which case the type comes
        // from the reference's display info.
        Order order = m_order != null ? m_order.getPdo() : null;

        OrderType orderType;
        // A transient order has never been persisted, so it gets an "add <type>" title and skips
        // the reload below.
        boolean newOne = order != null && order.getObjectState() == ObjectState.TRANSIENT;
        if (newOne) {
            orderType = order.getType();
            if (orderType != null) {
                title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.orders.showAddAction.title",
                    I18N.asParameterMap("orderName", orderType.getLocalizedString()));
            }
        }
        else {
            // Prefers the loaded order's type; without an order it falls back to the reference's
            // display info, but only when that info is an OrderDisplayInfo.
            orderType = order != null ? order.getType()
                    : m_orderRef != null && m_orderRef.getDisplayInfo() instanceof OrderDisplayInfo
                            ? m_orderRef.getDisplayInfo()
                                    .getType()
                            : null;

            if (orderType != null) {
                title = orderType.getLocalizedString();
            }
        }

        // Falls back to the generic frameset title when no order type could be found.
        this.title = title != null ? title
                : I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.title");

        // Return path: the single order being returned becomes the only source; if the fetch
        // yields null the map stays empty and the layout has one slot.
        if (m_orderToReturn != null) {
            return m_orderToReturn.getOrFetchObject().then(o -> {
                if (o != null) {
                    OrderCDO oCDO = new OrderCDO(o);
                    m_orderMap.put(o.getType(), Collections.singletonList(oCDO));
                }
                m_hasSelection = !m_orderMap.isEmpty();
                return null;
            }, Promise.emptyFailureHandler());

        }
        else {
            Promise<Void, ?> promise;

            // Only a reference is known, so the order is fetched, wrapped and then fully loaded
            // before anything downstream runs.
            if (m_orderRef != null && m_order == null) {
                promise = m_orderRef.getOrFetchObject().then(o -> {
                    m_order = new OrderCDO(o);
                    return m_order.cmdLoadOrder();
                }, Promise.emptyFailureHandler());
            }
            else {
                // A persisted order is reloaded; a transient one has nothing stored yet, so an
                // already resolved promise stands in.
                promise = m_order != null && ObjectState.TRANSIENT != m_order.getPdo().getObjectState()
                        ? m_order.cmdLoadOrder()
                        : Promise.when(null);
            }

            if (m_disableSelection) {
                return promise.then(Promise.emptyVoidSuccessHandler(),
                        Promise.emptyFailureHandler());
            }

            // An existing order whose status is not PLANNED is shown without a source picker.
            if (!newOne && JobStatusType.PLANNED != order.getStatus().getType()) {
                return promise.then(Promise.emptyVoidSuccessHandler(),
                        Promise.emptyFailureHandler());
            }

            // Estimates never get source orders; all other types go on to loadOrders once the
            // edited order is loaded.
            if (orderType != OrderType.SALES_ESTIMATE && orderType != OrderType.PURCHASE_ESTIMATE) {
                OrderClassType classType = m_order.getPdo().getClassType();

                // Goods-in and goods-out orders only look for sources when their class type is
                // SALES or PURCHASE.
                if (orderType == OrderType.GOODS_IN && (classType != OrderClassType.SALES && classType != OrderClassType.PURCHASE)) {
                    return promise.then(Promise.emptyVoidSuccessHandler(),
                            Promise.emptyFailureHandler());
                }
                if (orderType == OrderType.GOODS_OUT && (classType != OrderClassType.SALES && classType != OrderClassType.PURCHASE)) {
                    return promise.then(Promise.emptyVoidSuccessHandler(),
                            Promise.emptyFailureHandler());
                }

                // Chains loadOrders after the load so the scopes read the loaded order's entity
                // and status.
                return promise.then(m -> {
                    return loadOrders().then(Promise.emptyVoidSuccessHandler(),
                            Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
            }
            else {
                return promise.then(Promise.emptyVoidSuccessHandler(),
                        Promise.emptyFailureHandler());
            }
        }
    }

    /**
     * Builds one or two queries for orders that the edited order may draw line items from, based
     * on its type and class type, and fills m_orderMap from the results. Types outside the six
     * listed below resolve at once with no sources, as do statuses other than PLANNED or missing.
     */
    private Promise<Void, ?> loadOrders() {
        Order order = m_order.getPdo();
        OrderType orderType = order.getType();
        if (orderType == null) {
            return Promise.when(null);
        }

        // The title is refined per type here, even though setup set a title earlier.
        switch (orderType) {
            case GOODS_IN:
                setTitle(I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.goodsIn.title"));
                break;
            case GOODS_OUT:
                setTitle(I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.goodsOut.title"));
                break;
            case PURCHASE_CREDIT_MEMO:
                setTitle(I18N.translate(
                        "n4.applications.enforePOS.ordermanagement.orderFramesetViewController.purchaseCreditMemo.title"));
                break;
            case PURCHASE_ORDER:
                setTitle(I18N.translate(
                        "n4.applications.enforePOS.ordermanagement.orderFramesetViewController.purchaseOrder.title"));
                break;
            case SALES_CREDIT_MEMO:
                setTitle(I18N.translate(
                        "n4.applications.enforePOS.ordermanagement.orderFramesetViewController.salesCreditMemo.title"));
                break;
            case SALES_ORDER:
                setTitle(I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.title"));
                break;
            default:
                return Promise.when(null);
        }

        JobStatusType statusType = StatusHelper.toStatusType(order.getStatus());
        // A missing status is treated like PLANNED, since a new order may not carry a status yet.
        if (statusType == null || JobStatusType.PLANNED == statusType) {

            OrderAllOrdersScope orderScope = new OrderAllOrdersScope();
            OrderAllOrdersScope addOrderScope = null;

            // Each case picks the source order type and filters. For example, a SALES_CREDIT_MEMO
            // searches returnable MOTO sales orders that are shipped, in process, received or
            // fulfilled.
            switch (orderType) {
                case GOODS_IN:
                    // Sales goods-in also runs a second query for open sales credit memos, so both
                    // sales orders and credit memos can serve as sources.
                    if (order.getClassType() == OrderClassType.SALES) {
                        orderScope.type = Arrays.asList(OrderType.SALES_ORDER);
                        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.COMPLETED);
                        orderScope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.FULFILLED);
                        orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR, LineItemType.RESOURCE);
                        orderScope.conditionsIsReturnable = Boolean.TRUE;
    
                        addOrderScope = new OrderAllOrdersScope();
                        addOrderScope.type = Arrays.asList(OrderType.SALES_CREDIT_MEMO);
                        addOrderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
                        addOrderScope.conditionsFulfillmentStatusType =  Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED);
                    }
                    else if(order.getClassType() == OrderClassType.PURCHASE) {
                        orderScope.type = Arrays.asList(OrderType.PURCHASE_ORDER);
                        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.COMPLETED);
                        orderScope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.FULFILLED);
                        orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR, LineItemType.RESOURCE);
    
                        addOrderScope = new OrderAllOrdersScope();
                        addOrderScope.type = Arrays.asList(OrderType.PURCHASE_CREDIT_MEMO);
                        addOrderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
                        addOrderScope.conditionsFulfillmentStatusType =  Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED);
                    }
                    else if(order.getClassType() == OrderClassType.INVENTORY) {
                        // Inventory goods-in gets a scope here, though setup only calls loadOrders
                        // for goods-in of SALES or PURCHASE class.
                        orderScope.type = Arrays.asList(OrderType.INVENTORY_SHIPMENT);
                        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.COMPLETED);
                        orderScope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED);
                    }
                    
                    break;
                case GOODS_OUT:
                    if (order.getClassType() == OrderClassType.SALES) {
                        orderScope.type = Arrays.asList(OrderType.SALES_ORDER);
                        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
                        orderScope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.FULFILLED);
                        orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR, LineItemType.RESOURCE);
                    }
                    else if(order.getClassType() == OrderClassType.PURCHASE) {
                        orderScope.type =  Arrays.asList(OrderType.PURCHASE_CREDIT_MEMO);
                        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
                        orderScope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.FULFILLED);
                        orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR, LineItemType.RESOURCE);
                    }
                    else if(order.getClassType() == OrderClassType.INVENTORY) {
                        orderScope.type = Arrays.asList(OrderType.INVENTORY_SHIPMENT);
                        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
                        orderScope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED);
                        orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR, LineItemType.RESOURCE);
                    }
                    
                    break;
                // A purchase credit memo draws from returnable purchase orders in the listed
                // fulfillment states, with no job status filter.
                case PURCHASE_CREDIT_MEMO:
                    orderScope.type = Collections.singletonList(OrderType.PURCHASE_ORDER);
                    orderScope.conditionsIsReturnable = Boolean.TRUE;
                    orderScope.conditionsFulfillmentStatusType = Arrays.asList(
                            FulfillmentStatusType.SHIPPED, FulfillmentStatusType.IN_PROCESS,
                            FulfillmentStatusType.RECEIVED,
                            FulfillmentStatusType.FULFILLED);
                    break;
                // A purchase order draws from purchase estimates that are completed or active.
                case PURCHASE_ORDER:
                    orderScope.type = Collections.singletonList(OrderType.PURCHASE_ESTIMATE);
                    orderScope.conditionsJobStatusType = Arrays.asList(
                            JobStatusType.COMPLETED, JobStatusType.ACTIVE);
                    break;
                case SALES_CREDIT_MEMO:
                    orderScope.type = Collections.singletonList(OrderType.SALES_ORDER);
                    orderScope.conditionsFulfillmentStatusType = Arrays.asList(
                            FulfillmentStatusType.SHIPPED, FulfillmentStatusType.IN_PROCESS,
                            FulfillmentStatusType.RECEIVED,
                            FulfillmentStatusType.FULFILLED);
                    orderScope.conditionsSalesOrderType = Arrays.asList(SalesOrderType.MOTO);
                    orderScope.conditionsIsReturnable = Boolean.TRUE;
                    break;
                // A sales order draws from MOTO sales estimates that are planned, active or
                // pending.
                case SALES_ORDER:
                    orderScope.type = Collections.singletonList(OrderType.SALES_ESTIMATE);
                    orderScope.conditionsJobStatusType = Arrays.asList(
                            JobStatusType.PLANNED,
                            JobStatusType.ACTIVE,
                            JobStatusType.PENDING);
                    orderScope.conditionsSalesOrderType = Arrays.asList(SalesOrderType.MOTO);
                    break;
                default:
                    break;

            }

            // With an entity, both scopes are limited to that contact; without one, every
            // contact's orders match and handleScopeResult later adopts an entity from the
            // results.
            EntityRef entity = order.getEntity();
            if (entity != null) {
                orderScope.conditionsEntity = Collections
                        .singletonList(ContactsHelper.getContactRef(entity));

                if (addOrderScope != null) {
                    addOrderScope.conditionsEntity = Collections
                            .singletonList(ContactsHelper.getContactRef(entity));
                }
            }
            // Newest orders first, so each list in m_orderMap starts with the most recently
            // created order.
            orderScope.addSort("createdOn", SortOrder.DESCENDING);
            if (addOrderScope != null) {
                addOrderScope.addSort("createdOn", SortOrder.DESCENDING);
            }
            List<Promise<Void, ?>> promiseList = new ArrayList<>();

            // Each query appends to the shared map; the two queries in the sales goods-in case
            // return different order types, so they land under separate keys.
            promiseList.add(orderScope.createDataSource().fetchAll().then(ds -> {
                handleScopeResult(ds);
                return null;
            }, Promise.emptyFailureHandler()));
            if (addOrderScope != null) {
                promiseList.add(addOrderScope.createDataSource().fetchAll().then(ds -> {
                    handleScopeResult(ds);
                    return null;
                }, Promise.emptyFailureHandler()));
            }
            // m_hasSelection is set only after every query has finished, so one query's results
            // cannot decide the layout alone.
            return Promise.all(promiseList).then(p -> {
                m_hasSelection = !m_orderMap.isEmpty();
                return null;
            }, Promise.emptyFailureHandler());

        }
        // Reached for statuses other than PLANNED: no queries run and m_hasSelection keeps its
        // current value.
        return Promise.when(null);
    }

    /**
     * Appends every non-null fetched order to the map list for its type, creating the list on
     * first use.
     */
    private void handleScopeResult(DataSource<Order> ds) {
        // The data source is indexed with long, so the loop counter is long as well.
        for (long i = 0, count = ds.getNumberOfItems(); i < count; i++) {
            Order o = ds.get(i);
            if (o != null) {
                List<OrderCDO> orderCDOList = m_orderMap.get(o.getType());
                if (orderCDOList == null) {
                    orderCDOList = new ArrayList<>();
                    m_orderMap.put(o.getType(), orderCDOList);
                }
                orderCDOList.add(new OrderCDO(o));

                // Only the first result that has an entity fills in a missing entity on the edited
                // order; later results see it as already set and leave it alone. The entity is
                // cloned rather than shared with the source order.
                if (m_order != null && m_order.getPdo() != null &&
                        m_order.getPdo().getEntity() == null &&
                        o.getEntity() != null) {
                    m_order.getPdo().setEntity(
                            (EntityRef) o.getEntity().cloneObject());
                }
            }
        }

    }

    /**
     * Must be called after setup, since m_hasSelection decides between a two-slot layout (source
     * and result) and a result-only layout.
     */
    @Override
    public FramesetLayout getFramesetLayout() {
        FramesetLayout layout;

        if (m_hasSelection) {
            layout = new FramesetLayout(new RowLayout[] { RowLayout.AA });
            layout.addSlot(new SlotDefinition(SOURCE_SLOT, 1, 1, 1));
            layout.addSlot(new SlotDefinition(RESULT_SLOT, 1, 2, 1));
        }
        else {
            layout = new FramesetLayout(new RowLayout[] { RowLayout.A });
            layout.addSlot(new SlotDefinition(RESULT_SLOT, 1, 1, 1));
        }

        return layout;

    }

    /**
     * Lazily builds and caches the controller for the requested slot and returns null for unknown
     * names. Once picker, result and content controllers all exist, every call re-wires them
     * together.
     */
    @Override
    public FramesetSlotController getControllerForSlot(String slot) {
        FramesetSlotController controller = null;

        if (SOURCE_SLOT.equals(slot)) {
            if (m_sourceController == null) {
                // The picker is limited to the edited order's contact, which handleScopeResult may
                // have filled in from a source order.
                PDORef entityRef = ContactsHelper.getContactRef(m_order.getPdo().getEntity());
                if (m_orderToReturn != null) {
                    // In the return case the map holds exactly one list with one order, so the
                    // first key's first element is the order being returned.
                    m_sourceController = new N4OrderLineItemsSelectionController(entityRef,
                            m_orderMap.get(m_orderMap.keySet().iterator().next()).get(0), m_order);
                }
                else {
                    m_sourceController = new N4OrderLineItemsSelectionController(entityRef,
                            m_orderMap, m_order);
                }
            }
            controller = m_sourceController;
        }
        else if (RESULT_SLOT.equals(slot)) {
            if (m_resultController == null) {
                // The specialised editors are used only while the order is PLANNED; any other
                // status falls through to the plain content view.
                JobStatusType jobStatus = StatusHelper.toStatusType(m_order.getPdo().getStatus());
                if ((m_order.getPdo().getType() == OrderType.SALES_ORDER ||
                        m_order.getPdo().getType() == OrderType.SALES_CREDIT_MEMO ||
                        m_order.getPdo().getType() == OrderType.SALES_ESTIMATE) &&
                        jobStatus == JobStatusType.PLANNED) {
                    N4InvoicingOrderViewController invoicingController = new N4InvoicingOrderViewController(
                            m_order, this, m_appData, m_data, m_parentAction);
                    m_resultController = invoicingController;
                    m_contentController = invoicingController;

                }
                else if ((m_order.getPdo().getType() == OrderType.PURCHASE_ORDER ||
                        m_order.getPdo().getType() == OrderType.PURCHASE_CREDIT_MEMO ||
                        m_order.getPdo().getType() == OrderType.PURCHASE_ESTIMATE) &&
                        jobStatus == JobStatusType.PLANNED) {
                    N4PurchasingOrderViewController purchasingController = new N4PurchasingOrderViewController(
                            m_order, this, m_appData, m_data, m_parentAction);
                    m_resultController = purchasingController;
                    m_contentController = purchasingController;
                }
                else if ((m_order.getPdo().getType() == OrderType.GOODS_IN ||
                        m_order.getPdo().getType() == OrderType.GOODS_OUT) &&
                        jobStatus == JobStatusType.PLANNED) {

                    N4GoodsInOrderViewController goodsInController = new N4GoodsInOrderViewController(
                            m_order, this, m_appData, m_data, m_parentAction);

                    m_resultController = goodsInController;
                    m_contentController = goodsInController;

                }
                else {
                    // The plain view is not assigned to m_contentController, so the handler wiring
                    // below is skipped for it.
                    m_resultController = new N4OrderContentViewController(m_data, m_order);
                }
                if (m_hasSelection && m_contentController != null) {
                    // When the user removes a line from the edited order, each part bound to a
                    // source line item is traced back to that line in its source order and
                    // deselected there. The handler returns TRUE if at least one such line was
                    // found.
                    m_contentController.setRemoveItemHandler((removeItem) -> {
                        // A one-element array lets the nested lambdas record a result, because
                        // they cannot assign a local variable.
                        Boolean[] resultArray = new Boolean[1];
                        // Iterates over a copy of the parts, because deselecting runs
                        // itemsRemoved, which can clear and refill the parts list of the edited
                        // line.
                        removeItem.getPdo().getParts().stream().collect(Collectors.toList())
                                .forEach((partToRemove) -> {
                                    if (partToRemove.getBoundToOrder() != null &&
                                            partToRemove.getBoundTo() != null) {
                                        String oID = partToRemove.getBoundToOrder().getID();
                                        String id = partToRemove.getBoundTo().getID();
                                        // The inner returns exit only the lambda for the current
                                        // map entry, so orders of other types are still searched.
                                        m_orderMap.forEach((orderType, list) -> {
                                            for (OrderCDO o : list) {
                                                if (oID.equals(o.getPdo().getID())) {
                                                    DataList<LineItemCDO> lineItems = o
                                                            .getRootLineItems();
                                                    int count = lineItems.size();
                                                    for (int i = 0; i < count; i++) {
                                                        LineItemCDO current = lineItems.get(i);
                                                        if (id.equals(
                                                                current.getPdo().getID())) {
                                                            removeLineItemFromSelectionForOrder(
                                                                    current, o);

                                                            resultArray[0] = Boolean.TRUE;
                                                            return;
                                                        }
                                                    }
                                                    // Stops scanning this type's list once the bound
                                                    // source order is found, even if the line item was
                                                    // not in its root items.
                                                    return;
                                                }
                                            }
                                        });
                                    }
                                });
                        if (resultArray[0] != null) {
                            return resultArray[0];
                        }
                        return Boolean.FALSE;
                    });

                    // Persisting the edited order also persists changed references on every source
                    // order, such as the SALES_RETURN references added by addItem and removed by
                    // itemsRemoved; all are saved in parallel and the result carries no value.
                    m_contentController.setPersistItemHandler((a) -> {
                        List<OrderCDO> orders = new ArrayList<>();
                        m_orderMap.forEach((t, u) -> {
                            orders.addAll(u);
                        });

                        return Promise
                                .all(orders.stream().map(o -> o.cmdPersistChangedReferences())
                                        .collect(Collectors.toList()))
                                .then(Promise.emptyVoidSuccessHandler(),
                                        Promise.emptyFailureHandler());
                    });
                }
                if (m_contentController != null) {
                    // Return cases route adding and configuring through return popups; other cases
                    // only mirror edited quantities back to the source line item.
                    if (isReturnCase()) {
                        m_contentController
                                .setAddItemHandler((lineItem, resource) -> addItem(lineItem,
                                        resource,
                                        null));
                        m_contentController.setConfigureItemHandler((lineItem) -> {
                            configureItem(lineItem);
                        });
                    }
                    else {
                        m_contentController.setOnItemConfiguredListener((lineItem) -> {
                            if (lineItem != null) {
                                // Only persisted source lines take the referenced quantity; a
                                // transient source line is left alone.
                                LineItemCDO sourceLineItem = findSourceItem(lineItem);

                                if (sourceLineItem != null &&
                                        sourceLineItem.getPdo().getObjectState() != ObjectState.TRANSIENT) {

                                    // The edited quantity is converted to its base unit, written
                                    // onto the line's first part, and recorded as the quantity the
                                    // source line now has referenced.
                                    Quantity<UnitOfMeasure> qty = Quantity.castToBase(
                                            lineItem.getPdo().getQuantity());
                                    LineItemPart part = lineItem.getPdo().getParts().get(0);
                                    part.setQuantity(qty);

                                    sourceLineItem.setReferencedQuantity(qty);
                                }
                            }
                        });
                    }
                }
            }
            controller = m_resultController;
        }

        // Wiring needs both sides, so it happens on whichever slot request completes the pair and
        // is repeated on later calls.
        if (m_sourceController != null && m_resultController != null &&
                m_contentController != null) {
            m_contentController.setOrders(m_sourceController.getOrders());

            m_sourceController.setOrderLineItemSelectionHandler(
                    (lineItems, orderCDO) -> {
                        selectionChanged(lineItems, orderCDO);
                    });
        }

        return controller;
    }

    /**
     * Deselects one source line item in order o and pushes the new selection through
     * selectionChanged, which then removes the matching lines from the edited order.
     */
    @SuppressWarnings("unchecked")
	private void removeLineItemFromSelectionForOrder(LineItemCDO deletedLineItem, OrderCDO o) {
        // The selection list is recast through a wildcard to a line-item list, which is why the
        // unchecked warning is suppressed.
        DataList<LineItemCDO> selectedItems = (DataList<LineItemCDO>) (DataList<?>) o
                .getSelectedLineItems();

        if (selectedItems != null && m_sourceController != null && selectedItems.size() == 1 &&
                selectedItems.get(0) == m_sourceController.getNoneOption(null)) {
            // the "none" option stands for all unhandled items, so expand it without the deleted one
            DataList<LineItemCDO> unhandledItems = m_sourceController.getUnhandledLineItems(o);
            unhandledItems.deleteByValue(deletedLineItem);
            selectedItems.clear();
            selectedItems.pushAll(unhandledItems);
        }
        else {
            // Any other selection is a plain list of line items, so only the deleted item is
            // dropped.
            selectedItems.deleteByValue(deletedLineItem);
        }
        // Running the normal diff means the removal reaches itemsRemoved, the same as a manual
        // deselection in the picker.
        selectionChanged(selectedItems, o);
    }

    /**
     * True for both credit memo types, for goods-in of SALES class and for goods-out of PURCHASE
     * class; every other type returns false.
     */
    private boolean isReturnCase() {
        OrderType type = m_order.getPdo().getType();
        switch(type) {
        case GOODS_IN:
            return m_order.getPdo().getClassType() == OrderClassType.SALES;
        case GOODS_OUT:
            return m_order.getPdo().getClassType() == OrderClassType.PURCHASE;
        case PURCHASE_CREDIT_MEMO:
        case SALES_CREDIT_MEMO:
            return true;
        default:
            return false;
        }
        
    }

    /**
     * Diffs the new selection of one source order against that order's stored previous selection.
     * Additions go to itemsAdded, leftovers go to itemsRemoved one by one, and the new selection
     * becomes the stored one. For example, previous [A, B] and new [B, C] give added [C] and
     * removed [A].
     */
    private void selectionChanged(Iterable<LineItemCDO> selectedItems, OrderCDO orderCDO) {
        DataList<LineItemCDO> previousSelection = orderCDO.getPreviousSelection();
        // A copy is used so matches can be struck off without touching the stored selection. Each
        // remove takes out one equal element, so duplicates are matched one for one.
        List<LineItemCDO> previousSelectionList = previousSelection.stream()
                .collect(Collectors.toList());
        List<LineItemCDO> newItems = new ArrayList<>();
        for (LineItemCDO item : selectedItems) {
            if (!previousSelectionList.remove(item)) {
                newItems.add(item);
            }
        }

        if (!newItems.isEmpty()) {
            itemsAdded(newItems, orderCDO);
        }
        previousSelectionList.forEach((i) -> {
            itemsRemoved(i, orderCDO);
        });
        // The stored selection is replaced only after the diff, because the diff reads it.
        previousSelection.clear();
        
        previousSelection.pushAll(selectedItems);

        if (m_contentController != null) {
            // Recalculates the edited order once per selection change, after all additions and
            // removals.
            m_contentController.getOrder().cmdCalculateOrder(null);
        }
    }

    /**
     * Copies newly selected source lines into the edited order. Return-like cases go through the
     * addItem popup for each line; all others hand each line to handleItem with its referencable
     * quantity.
     */
    @SuppressWarnings("unchecked")
    private void itemsAdded(List<LineItemCDO> addedItems, OrderCDO orderCDO) {
        OrderType orderType = m_order.getPdo().getType();

        switch (orderType) {
        case GOODS_IN:
            // A source order with a missing class type is treated like SALES here.
            if (orderCDO.getPdo().getClassType() == OrderClassType.SALES ||
                    orderCDO.getPdo().getClassType() == null) {
                // Promise.forEach drives addItem per index, so each line gets its own return
                // popup.
                Promise.forEach(addedItems.size(), (i, u) -> {
                    return addItem(addedItems.get(i), null, orderCDO);
                }, null);
                return;
            }

            break;
        case PURCHASE_CREDIT_MEMO:
        case SALES_CREDIT_MEMO:
            Promise.forEach(addedItems.size(), (i, u) -> {
                return addItem(addedItems.get(i), null, orderCDO);
            }, null);

            return;
        default:
            break;
        }
        // Reached for goods-in from a non-SALES source and for every type without a case, such as
        // sales and purchase orders.
        OrderCDO order = m_contentController.getOrder();

        addedItems.forEach((lineItem) -> {
            order.handleItem(lineItem, orderCDO, order.getReferencableQuantity(lineItem));
        });
    }

    /**
     * Opens the return configuration popup for one line and resolves once it is applied to the
     * edited order. On cancel, or if the popup yields no item, the line is deselected in its
     * source order and the promise is rejected. order is null when called from the add-item
     * handler, which passes only a resource.
     */
    private Promise<Void, ?> addItem(LineItemCDO newLineItem, Resource resource, OrderCDO order) {
        Navigation navigation = getAction().getNavigation();

        return new Promise<>(new Promise.PromiseExecutor<Void, Void>() {

            @Override
            public void execute(Promise<Void, Void> arg0,
                    Promise.PromiseFunction<Void> resolve,
                    Promise.PromiseFunction<Void> reject) {
                // The popup is presented from a delayed UI-thread task, not directly from the
                // caller's thread.
                N4UISyncWithUIThread.syncDelayedWithUIThread(N4OrderFramesetViewController.this, 10,
                        () -> {
                            LineItemCDO lineItem = newLineItem;
                            LineItemPart fallBackPart = null;

                            // RESOURCE serves as a "no preference yet" marker here and is resolved
                            // further below.
                            LineItemType defaultType = LineItemType.RESOURCE;

                            // For goods-in and goods-out, the default return type and fallback
                            // part come from the line this item depends on, if that line is in the
                            // source order, and otherwise from the item itself.
                            if (lineItem != null &&
                                    (m_order.getPdo().getType() == OrderType.GOODS_IN ||
                                    m_order.getPdo().getType() == OrderType.GOODS_OUT)) {

                                LineItem dummyLineChild = lineItem.getPdo();
                                LineItemCDO dependingItem = null;
                                if (dummyLineChild.getDependsOn() != null) {
                                    for (LineItemCDO li : order.getLineItems()) {
                                        if (li.getPdo().getID()
                                                .equals(dummyLineChild.getDependsOn().getID())) {
                                            dependingItem = li;
                                            break;
                                        }
                                    }
                                }
                                if (dependingItem == null) {
                                    dependingItem = lineItem;
                                }

                                DataList<LineItemPart> parts = dependingItem.getPdo().getParts();
                                if (parts.size() > 0) {
                                    fallBackPart = parts.get(0);
                                }
                                // REPAIR, REPLACEMENT and RETURN carry over unchanged, and a
                                // CREDIT_REQUEST maps to RETURN; any other type keeps RESOURCE.
                                switch (dependingItem.getPdo().getType()) {
                                case REPAIR:
                                case REPLACEMENT:
                                case RETURN:
                                    defaultType = dependingItem.getPdo().getType();
                                    break;
                                case CREDIT_REQUEST:
                                    defaultType = LineItemType.RETURN;
                                    break;
                                default:
                                    break;
                                }
                            }
                            // An unresolved default falls back to the edited order's default type;
                            // if that is also RESOURCE, null is passed and the popup gets no
                            // preset type.
                            if (defaultType == LineItemType.RESOURCE) {
                                defaultType = m_order.getDefaultLineItemType();
                            }
                            if (defaultType == LineItemType.RESOURCE) {
                                defaultType = null;
                            }
                            N4ConfigureReturnItemFlow popupFlow = new N4ConfigureReturnItemFlow(
                                    m_data, newLineItem, resource, order, defaultType,
                                    m_order.getPdo().getType(), m_order.getPdo().getClassType(),
                                    fallBackPart, findSourceItem(newLineItem));
                            popupFlow.setCompletionHandler(new BiConsumer<LineItemCDO, Boolean>() {

                                @Override
                                public void accept(LineItemCDO returnItem, Boolean canceled) {
                                    // Cancelling undoes the selection in the source order so the
                                    // picker and the edited order stay in step.
                                    if (canceled || returnItem == null) {
                                        if (order != null) {
                                            order.getSelectedLineItems()
                                                    .deleteByValue(newLineItem);
                                        }
                                        reject.call(null);

                                        return;
                                    }

                                    // Type, quantity, condition and reason are read from the first
                                    // part of the configured item.
                                    LineItemPart part = returnItem.getPdo().getParts().get(0);
                                    LineItemType type = returnItem.getPdo().getType();
                                    Quantity quantity = part.getQuantity();

                                    OrderCDO orderCDO = m_contentController.getOrder();
                                    ManualPrice fee = null;
                                    // Fee and unit price become manual prices only when the popup
                                    // provided them, each keeping its own gross flag.
                                    if (popupFlow.getFee() != null) {
                                        fee = new ManualPrice(popupFlow.getFeeIsGross(),
                                                popupFlow.getFee());
                                    }
                                    ManualPrice price = null;
                                    if (popupFlow.getPricePerUnit() != null) {
                                        price = new ManualPrice(popupFlow.getPriceIsGross(),
                                                popupFlow.getPricePerUnit());
                                    }
                                    // The source line is passed when there is one; otherwise the
                                    // configured item itself. Options are forwarded only for
                                    // REPLACEMENT lines.
                                    orderCDO.addReturnForItem(
                                            newLineItem != null ? newLineItem
                                                    : returnItem,
                                            type,
                                            quantity,
                                            part.getItemCondition(),
                                            part.getReturnReason(),
                                            order,
                                            fee,
                                            price,
                                            LineItemType.REPLACEMENT == type
                                                    ? returnItem.getOptions()
                                                    : null,
                                            m_contentController.getSalesType());

                                    if (order != null) {
                                        String acID = orderCDO.getPdo().getID();

                                        // add return reference
                                        DataList<Reference> references = order.getPdo()
                                                .getReferences();

                                        // Adds a SALES_RETURN reference from the source order to
                                        // the edited order unless one already points at it, so
                                        // repeated additions create only one reference.
                                        Reference ref = references
                                                .stream()
                                                .filter(r -> r
                                                        .getRef() != null &&
                                                        acID.equals(r.getRef().getID()))
                                                .findAny().orElse(null);
                                        if (ref == null) {
                                            ref = new Reference(ReferenceKey.SALES_RETURN);
                                            ref.setRef(orderCDO.getPdo().getDOReference(false));
                                            references.push(ref);
                                        }
                                    }

                                    resolve.call(null);

                                }
                            });
                            navigation.presentAsContextPopup(popupFlow, navigation.getTopLayer(),
                                    LayerSize.M, false);
                        });
            }

        });
    }

    /**
     * Reopens the return popup for a line already in the edited order. If the line has a persisted
     * source line and the base-unit quantity changed, the source line's referenced quantity is
     * updated.
     */
    private void configureItem(LineItemCDO lineItem) {
        LineItemCDO sourceLineItem = findSourceItem(lineItem);
        // The old quantity is taken from the first part in base units, so the comparison after the
        // popup is unit-independent.
        Quantity<?> oldQty = sourceLineItem == null ? null
                : Quantity.castToBase(lineItem.getPdo().getParts().get(0).getQuantity());
        N4ConfigureReturnItemFlow popupFlow = new N4ConfigureReturnItemFlow(
                m_data, lineItem, m_order.getPdo().getType(), m_order.getPdo().getClassType(),
                sourceLineItem);
        popupFlow.setCompletionHandler(new BiConsumer<LineItemCDO, Boolean>() {

            @Override
            public void accept(LineItemCDO returnItem, Boolean canceled) {
                // A cancelled or empty result leaves everything unchanged.
                if (Boolean.TRUE.equals(canceled) || returnItem == null) {
                    return;
                }
                if (sourceLineItem != null &&
                        sourceLineItem.getPdo().getObjectState() != ObjectState.TRANSIENT) {
                    Quantity<UnitOfMeasure> newQty = Quantity
                            .castToBase(returnItem.getPdo().getParts().get(0).getQuantity());
                    if (!CompareHelper.strictOrLooseEquals(oldQty, newQty, true)) {
                        sourceLineItem.setReferencedQuantity(newQty);
                    }
                }
            }
        });
        Navigation navigation = getAction().getNavigation();
        navigation.presentAsContextPopup(popupFlow, navigation.getTopLayer(),
                LayerSize.M, false);

    }

    /**
     * Returns the line itself if it belongs to a source order, otherwise the source line its first
     * part is bound to, or null.
     */
    final LineItemCDO findSourceItem(LineItemCDO lineItem) {
        return lineItem == null ? null
                : isSourceItem(lineItem) ? lineItem : findSourceItem0(lineItem);
    }

    /**
     * Matches by object identity across all line items of all source orders, not by ID.
     */
    private boolean isSourceItem(LineItemCDO lineItem) {
        return m_orderMap.values().stream().flatMap(l -> l.stream())
                .flatMap(o -> o.getLineItems().stream())
                .filter(l -> l == lineItem).findFirst().isPresent();
    }

    /**
     * Only the first part's binding is followed. Both the bound order ID and the bound line ID
     * must match an entry in m_orderMap, otherwise the result is null.
     */
    private LineItemCDO findSourceItem0(LineItemCDO lineItem) {
        DataList<LineItemPart> parts = lineItem.getPdo().getParts();
        if (parts.size() > 0) {
            LineItemPart part = parts.get(0);
            if (part.getBoundTo() != null && part.getBoundToOrder() != null) {
                String orderID = part.getBoundToOrder().getID();
                String lineItemID = part.getBoundTo().getID();
                return m_orderMap.values().stream().flatMap(l -> l.stream())
                        .filter(o -> orderID.equals(o.getPdo().getID()))
                        .flatMap(o -> o.getLineItems().stream())
                        .filter(l -> lineItemID.equals(l.getPdo().getID())).findFirst()
                        .orElse(null);
            }
        }
        return null;
    }

    /**
     * Undoes one deselected source line in the edited order. Parts bound to it are stripped from
     * every root line, quantities are rebuilt, and lines left without parts are removed. If
     * nothing in the edited order still binds to the source order, that order's reference to the
     * edited order is deleted.
     */
    private void itemsRemoved(LineItemCDO removed, OrderCDO orderCDO) {
        // One-element array so the filter lambda can set the flag.
        boolean[] orderReferenceExisting = { false };
        String removedID = removed.getPdo().getID();
        String orderID = orderCDO.getPdo().getID();

        OrderCDO returnOrder = m_contentController.getOrder();

        // Iterates over a copy because removeLineItem changes the root line list during the loop.
        returnOrder.getRootLineItems().stream()
                .collect(Collectors.toList()).forEach((lineItem) -> {

                    LineItem item = lineItem.getPdo();
                    List<LineItemPart> parts = item.getParts().stream()
                            .filter((part) -> {
                                DORef boundTo = part.getBoundTo();
                                // Parts bound to the removed source line are dropped. The
                                // order-reference check runs only on kept parts, so dropped parts
                                // never keep the reference alive.
                                if (boundTo != null && boundTo.getID().equals(removedID)) {
                                    return false;
                                }

                                boundTo = part.getBoundToOrder();
                                if (!orderReferenceExisting[0] && boundTo != null &&
                                        boundTo.getID().equals(orderID)) {
                                    orderReferenceExisting[0] = true;
                                }
                                return true;
                            }).collect(Collectors.toList());
                    // A size change means at least one part was bound to the removed line;
                    // untouched lines are skipped.
                    if (parts.size() != item.getParts().size()) {
                        if (!parts.isEmpty()) {
                            item.getParts().clear();
                            item.getParts().pushAll(parts);
                            // The new line quantity is the sum of the kept parts, starting from
                            // null. For example, kept parts of 2 and 3 give 5.
                            int count = parts.size();
                            Quantity quantity = null;
                            for (int i = 0; i < count; i++) {
                                quantity = Quantity.addTo(parts.get(i).getQuantity(), quantity);
                            }
                            // The difference between the old and new totals is computed before the
                            // line quantity is overwritten, then applied to the first RETURN
                            // option.
                            Quantity diff = Quantity.subtractFrom(quantity, item.getQuantity());
                            item.setQuantity(quantity);
                            returnOrder.updateReferencedQuantity(removed, null);
                            DataList<LineItemCDO> options = lineItem.getOptions();
                            count = options.size();
                            for (int i = 0; i < count; i++) {
                                LineItemCDO optionItem = options.get(i);
                                item = optionItem.getPdo();
                                if (LineItemType.RETURN == item.getType()) {
                                    Quantity optionQuantity = Quantity.subtractFrom(diff,
                                            item.getQuantity());
                                    item.setQuantity(optionQuantity);
                                    if (optionQuantity.getValue().isZero()) {
                                        // An option whose quantity reaches zero is deleted; the
                                        // loop breaks right after, so the shifted indexes do not
                                        // matter.
                                        options.delete(i);
                                    }
                                    else {
                                        optionItem.anticipateAmount();
                                    }
                                    break;
                                }
                            }
                        }
                        else {
                            // Every part was bound to the removed source line, so the whole line
                            // leaves the edited order.
                            returnOrder.removeLineItem(lineItem);
                            returnOrder.updateReferencedQuantity(removed, null);
                        }
                    }
                });
        // Only when no kept part anywhere still binds to this source order is its reference to the
        // edited order removed.
        if (!orderReferenceExisting[0]) {
            String rOID = returnOrder.getPdo().getID();
            DataList<Reference> list = orderCDO.getPdo().getReferences();
            Reference reference = list.stream()
                    .filter(r -> r.getRef() != null && rOID.equals(r.getRef().getID()))
                    .findAny().orElse(null);
            if (reference != null) {
                list.deleteByValue(reference);
            }
        }
    }
}
