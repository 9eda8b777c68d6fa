/*
 * Lists the line items of one or more source orders as multi-selections so a user can choose which
 * lines feed a target order. The constructor fixes the target's order type and picks the item and
 * header templates. setup() loads every source order in parallel, adds up their totals, restores
 * earlier choices from target parts bound to source lines, and installs the header. getContent()
 * then builds one multi-selection per order of the chosen type. getUnhandledLineItems decides
 * which lines are offered, and both methods use it. User changes go to the registered handler,
 * with the none option expanded to every offerable line of that order.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * This controller controls a view with a section showing all order lines for a list of orders. All or some order
 * line items can be used for further processing. E.g. for a return order it allows users to select which line items
 * from the source orders shall be used for the return order.
 * <p>
 * This controller is used to assist creating return/correction orders from sales history. It expects the orders
 * which are qualified for return/correction processing, grouped by order type.
 */

public class N4OrderLineItemsSelectionController extends ContentViewController
        implements HeaderDelegate<Header<N4Object>, N4Object>,
        SectionSelectionDelegate<LineItemCDO, LineItemCDO>,
        NoneOptionDelegate<SectionSelection<LineItemCDO, LineItemCDO>, LineItemCDO> {

    private static final long serialVersionUID = 5810995727285803219L;

    /**
     * Header template returned by getTemplateConfigForValue; the header uses it only in the
     * single-order case, where this controller is the header delegate.
     */
    private TemplateConfig<N4Object> m_headerTemplateConfig;
    /**
     * Sentinel "none" option, created in setup and recognised by identity in the selection-changed
     * handler. getNoneOption returns null until setup has run, so setup must come before
     * getContent.
     */
    private LineItemCDO m_noneOptionValue;
    /**
     * Receives the resolved selection and its source order after user changes; while null, changes
     * are not forwarded.
     */
    private BiConsumer<Iterable<LineItemCDO>, OrderCDO> m_orderLineItemSelectionHandler;
    private TemplateConfig<LineItemCDO> m_templateConfig;
    /**
     * Sum of all source order totals across every type; null until setup's loading promise
     * resolves, and reset on each setup.
     */
    private Money m_totalAmount;
    private DORef<? extends ContactBase> m_customer;
    /**
     * Source orders grouped by type; each key becomes a switcher tab whose identifier is parsed
     * back with OrderType.valueOf in getContent.
     */
    private Map<OrderType, List<OrderCDO>> m_orderMap;
    private OrderCDO m_target;
    /**
     * Target order type, fixed at construction; it alone selects the line item template.
     */
    private OrderType m_type;
    /**
     * Set only by the single-order constructor; makes setup show the source order itself in the
     * header instead of a customer summary.
     */
    private boolean m_returnForSingleOrder;

    /**
     * @param customer - customer object
     * @param orders   - the source order map
     * @param target   - the target order
     */
    public N4OrderLineItemsSelectionController(DORef<? extends ContactBase> customer,
            Map<OrderType, List<OrderCDO>> orders, OrderCDO target) {

        m_customer = customer;
        m_orderMap = orders;
        m_target = target;
        // The target must be non-null here; its type must be assigned before setupTemplateConfig,
        // which reads m_type and m_target.
        m_type = m_target.getPdo().getType();
        setupTemplateConfig();
    }

    public N4OrderLineItemsSelectionController(DORef<? extends ContactBase> customer,
            OrderCDO cdo, OrderCDO target) {
        m_customer = customer;
        Map<OrderType, List<OrderCDO>> mapOrders = new HashMap<>();
        // Wraps the single source order in an immutable one-element list keyed by that order's own
        // type, so setup and getContent can treat it like the multi-order case.
        mapOrders.put(cdo.getPdo().getType(), Collections.singletonList(cdo));
        m_orderMap = mapOrders;
        m_target = target;
        m_type = m_target.getPdo().getType();
        // Set before setupTemplateConfig, although only setup reads it.
        m_returnForSingleOrder = true;
        setupTemplateConfig();

    }

    /**
     * Set up template config for header and sections.
     */
    private void setupTemplateConfig() {

        // Goods in/out, purchase credit memo and purchase order targets each get a fixed template;
        // every other target type falls through to a name derived from the type.
        if (OrderType.GOODS_OUT == m_type || OrderType.GOODS_IN == m_type) {

            m_templateConfig = new TemplateConfig<>(
                    "SalesOrderLineItemForGoods");

        } else if (OrderType.PURCHASE_CREDIT_MEMO == m_type) {

            m_templateConfig = new TemplateConfig<>(
                    "PurchaseOrderLineItemSource");

        } else if (OrderType.PURCHASE_ORDER == m_type) {

            m_templateConfig = new TemplateConfig<>(
                    "RFQLineItemSource");

        } else {

            // Same value as m_type; for a SALES_CREDIT_MEMO target the template name becomes
            // "SalesSourceLineItem_SALES_CREDIT_MEMO".
            OrderType type = m_target.getPdo().getType();
            m_templateConfig = new TemplateConfig<>("SalesSourceLineItem_"
                    + type.name().toUpperCase());

        }

        // One header template regardless of order type.
        m_headerTemplateConfig = new TemplateConfig<>(
                "SalesHistoryVoidOrderHeader");
    }

    /**
     * Replaces the map only; tabs, totals and selections change only when setup or getContent runs
     * again.
     */
    void setOrders(Map<OrderType, List<OrderCDO>> orders) {
        m_orderMap = orders;
    }

    public Map<OrderType, List<OrderCDO>> getOrders() {
        return m_orderMap;
    }

    public void setOrderLineItemSelectionHandler(
            BiConsumer<Iterable<LineItemCDO>, OrderCDO> orderLineItemSelectionHandler) {
        m_orderLineItemSelectionHandler = orderLineItemSelectionHandler;
    }

    public BiConsumer<Iterable<LineItemCDO>, OrderCDO> getOrderLineItemSelectionHandler() {
        return m_orderLineItemSelectionHandler;
    }

    /**
     * Return unhandled line items from the passed order.
     *
     * @param order source order, unhandled line items will be extracted from this order
     * @return list of line items that can be handled.
     */
    DataList<LineItemCDO> getUnhandledLineItems(OrderCDO order) {

        // Builds the offerable lines from the order's root lines. For a source credit memo, each
        // root line is mapped by type to the line that should really be offered. Either way, a
        // line is kept only if its referenceable quantity toward the target type is non-null and
        // non-zero. The flags below describe the target. The condition that recurs, "goods out and
        // purchase" or "goods in and not purchase", is the one under which return options are
        // taken.
        DataList<LineItemCDO> result = new DataList<>();
        // in case of a credit memo source order, credit request, repair and
        // replacement lines are resolved to their matching options
        boolean onlyReturnLineItem = (order.getPdo().getType() == OrderType.PURCHASE_CREDIT_MEMO || order.getPdo()
                .getType() == OrderType.SALES_CREDIT_MEMO);

        boolean isTargetOrderGoodsIn = m_target.getPdo().getType() == OrderType.GOODS_IN ? true : false;
        boolean isTargetOrderTypeGoodsOut = m_target.getPdo().getType() == OrderType.GOODS_OUT ? true : false;
        boolean isPurchaseCase =
                m_target.getPdo().getClassType() == OrderClassType.PURCHASE ? true : false;

        // Only root lines are visited; nested options are reached only through the credit memo
        // mapping below.
        for (LineItemCDO lineItemCDO : order.getRootLineItems()) {

            LineItemCDO candidateLineItem = lineItemCDO;
            if (onlyReturnLineItem) {

                // Starts from null so that a credit memo line with no matching option is skipped
                // at the check below.
                candidateLineItem = null;

                switch (lineItemCDO.getPdo().getType()) {
                    // When the condition fails there is no break, so control falls into
                    // CREDIT_REQUEST. That case tests the same condition, so the candidate stays
                    // null and the repair line is skipped.
                    case REPAIR: {
                        // the repair line itself is kept for a purchase goods out or a sales goods in,
                        // otherwise its return option is looked up
                        if ((isTargetOrderTypeGoodsOut && isPurchaseCase) || (isTargetOrderGoodsIn && !isPurchaseCase)) {
                            candidateLineItem = lineItemCDO;
                            break;
                        }
                    }
                    case CREDIT_REQUEST: {
                        // For credit request and repair, select only the
                        // return option matching the target order
                        for (LineItemCDO option : lineItemCDO.getOptions()) {
                            // Takes the first RETURN option only, and only under the return
                            // condition.
                            if (option.getPdo().getType() == LineItemType.RETURN && ((isTargetOrderTypeGoodsOut && isPurchaseCase) || (isTargetOrderGoodsIn && !isPurchaseCase))) {
                                candidateLineItem = option;
                                break;
                            }
                        }
                        break;
                    }
                    // The replacement line itself is never offered. Its RETURN option may become
                    // the candidate, and its RESOURCE options may be pushed straight into the
                    // result along the way.
                    case REPLACEMENT: {

                        // in the case of replacement, only the matching return line item is the candidate;
                        // for goods in, resources with referencable quantity are added on the way
                        LineItemCDO returnItem = null;
                        for (LineItemCDO option : lineItemCDO.getOptions()) {

                            if (option.getPdo().getType() == LineItemType.RETURN) {
                                if ((isTargetOrderTypeGoodsOut && isPurchaseCase) || (isTargetOrderGoodsIn && !isPurchaseCase)) {
                                    returnItem = option;
                                    break;
                                }
                            } else if (option.getPdo().getType() == LineItemType.RESOURCE) {

                                // resources are only added for goods in
                                if (isTargetOrderGoodsIn && isPurchaseCase) {
                                    // Goods-in targets add resources whether or not the case is a
                                    // purchase; any other target skips them.
                                    candidateLineItem = option;
                                } else if (isTargetOrderGoodsIn && !isPurchaseCase) {
                                    candidateLineItem = option;
                                } else {
                                    continue;
                                }

                                // if there is no referencable quantity left, there
                                // is no point in adding the resource
                                Quantity<UnitOfMeasure> availableQty = m_target.getReferencableQuantity
                                        (candidateLineItem);

                                // Unlike the final check, this uses the target's own referencable
                                // quantity for the resource. Resources with none left are dropped.
                                if (availableQty != null && !availableQty.getValue().isZero()
                                ) {
                                    result.push(candidateLineItem);
                                }
                            }
                        }

                        // Replaces any resource held in candidateLineItem, so a resource already
                        // pushed is not added again. A null return item makes the line skip at the
                        // check below, though its resources may already be in the result.
                        candidateLineItem = returnItem;
                        break;
                    }
                    default:
                        // Any other line type on a credit memo is offered as it is.
                        candidateLineItem = lineItemCDO;
                        break;
                }

                if (candidateLineItem == null) {
                    continue;
                }
            }

            // add the candidate line item if its remaining referencable
            // quantity is not zero
            Quantity<UnitOfMeasure> referenceableQuantity = LineItemCDO
                    .getReferenceableQuantity(candidateLineItem.getPdo(), candidateLineItem
                            .getOrderType
                                    (), m_target.getPdo().getType());
            // The quantity depends on the candidate's data, its own order type and the target
            // type. For example, a line whose remaining quantity is zero is left out.
            if (referenceableQuantity != null && !referenceableQuantity.getValue().isZero()) {
                result.push(candidateLineItem);
            }
        }

        return result;
    }

    /**
     * On controller setup handler.
     *
     * @return promise resolved when all orders are loaded and the header is set.
     */
    @Override
    public Promise<Void, ?> setup() {

        // A content switcher is built only when there is more than one order type. With a single
        // type no tab exists, and getContent falls back to the map's first key.
        List<OrderType> types = new ArrayList<>(m_orderMap.keySet());
        if (types.size() > 1) {

            // The comparator returns -1 whenever the first argument is either credit memo type,
            // which pushes sales and purchase credit memo tabs toward the front.
            Collections.sort(types, (o1, o2) -> {
                // Sales credit memo first
                if (o1 == OrderType.SALES_CREDIT_MEMO) {
                    return -1;
                }
                // purchase credit memo next
                if (o1 == OrderType.PURCHASE_CREDIT_MEMO) {
                    return -1;
                }
                if (o1 == o2) {
                    return 0;
                }
                // then others
                return 1;
            });

            List<ContentSwitcherTab> tabs = new ArrayList<>();
            for (OrderType type : types) {
                // The identifier is the type's toString and the label its localized string;
                // getContent turns the identifier back into the map key.
                tabs.add(new ContentSwitcherTab(type.toString(), null, null, type.getLocalizedString()));
            }
            this.contentSwitcher = new ContentSwitcher(tabs.toArray(new ContentSwitcherTab[tabs.size()]));
            this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
            this.contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
        }

        // A fresh, otherwise empty instance. Only its identity matters, because the handler
        // compares values against it with ==.
        m_noneOptionValue = new LineItemCDO();

        // load all orders & line items
        List<OrderCDO> orders = new ArrayList<>(20);
        // Orders and their load promises are collected in the same order, across all types; 20 is
        // only an initial capacity.
        List<Promise<?, ?>> promises = new ArrayList<>(20);

        // Starts every order load at once; nothing below reads the line items until all of them
        // resolve.
        m_orderMap.forEach((o, list) -> {
            list.forEach(order -> {
                orders.add(order);
                promises.add(order.cmdLoadOrder());
            });
        });

        // Totals, restored selections and the header are computed only after every load has
        // resolved; the second argument is the failure handler passed to then.
        return Promise.all(promises).then(v -> {

            // sum up all totals, once the promises are resolved
            m_totalAmount = null;

            // Runs once per loaded order, whatever tab it belongs to.
            orders.forEach(order -> {

                Order pdo = order.getPdo();
                // sum up totals
                m_totalAmount = Money.addTo(pdo.getTotalAmount(), m_totalAmount);

                // Find the line items where the check was selected previously
                // by checking who is referenced among the existing bound to
                // line items in the return order.
                String orderID = pdo.getID();
                // The same list that getContent binds each multi-selection to through the
                // "selectedLineItems" property. Pushing into it here preselects lines in the view.
                DataList<LineItemCDO> selection = order.getSelectedLineItems();

                // only root lines of the target order are checked
                m_target.getRootLineItems().forEach(targetItem
                        -> {

                    // skip if this is not the root line
                    if (null != targetItem.getPdo().getDependsOn()) {
                        // Only top-level target lines, those with no dependsOn, are considered.
                        return;
                    }

                    // add only if the part is bound to this order
                    targetItem.getPdo().getParts().forEach(part -> {

                        PDORef<Order> boundOrder = part.getBoundToOrder();
                        PDORef<LineItem> boundItem = part.getBoundTo();

                        // Only parts bound both to this source order's ID and to a specific line
                        // count. For example, a part bound to order "A" is ignored while order "B"
                        // is processed.
                        if (boundOrder == null || !orderID.equals(boundOrder.getID()) || boundItem == null) {
                            return;
                        }

                        String pdoID = boundItem.getID();
                        // Recomputed for each part, so the matching works against exactly the
                        // options getContent will offer. For credit memos this means return
                        // options, not the root lines.
                        DataList<LineItemCDO> optionsToSelect = getUnhandledLineItems(order);

                        // match to get a DO Reference
                        optionsToSelect.forEach(option -> {

                            // Matches by line ID to get the option object that the selection list
                            // holds.
                            if (pdoID.equals(option.getPdo().getID())) {

                                // if the item is not in selection => push
                                if (-1 == selection.indexOf(option)) {
                                    // The indexOf check keeps a line bound by several parts from
                                    // being selected twice.
                                    selection.push(option);
                                }
                                Quantity qty = part.getQuantity();

                                // update the referenced quantity of the
                                // matched line item on the target order
                                m_target.updateReferencedQuantity(option, qty);
                            }
                        });
                    });
                });

                // do set the selection
                order.getPreviousSelection().clear();
                // The previous selection is cleared first so entries from an earlier setup do not
                // survive; it is refilled only when something was matched.
                if (selection.size() > 0) {
                    order.getPreviousSelection().pushAll(selection);
                }
            });

            // Setup the default header
            Header<N4Object> headerSection = new Header<>();
            // Flexible size lets the header take either the single order or the two-line summary
            // below.
            headerSection.size = HeaderSize.FLEXIBLE;
            // Different value for the order and return case
            if (m_returnForSingleOrder) {
                // The header shows the source order itself, rendered through
                // getTemplateConfigForValue because this controller is the delegate.
                if (!orders.isEmpty()) {
                    headerSection.value = Bindings.bindConstant(orders.get(0)
                            .getPdo());
                }
                headerSection.delegate = this;
            } else {
                // The summary shows the customer on the left (image, name, address) and the
                // overall total and order count on the right.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn value = new DoubleLineTemplateValueWithIdentityImageAndValueColumn();

                // Without a customer, or without display info, the identity part stays empty.
                DisplayInfo customerInfo = null;
                if (m_customer != null) {
                    customerInfo = m_customer.getDisplayInfo();
                }
                if (customerInfo != null) {
                    value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(customerInfo.getIdentityImage()));
                    value.setPrimaryInfo(customerInfo.getName());
                    Address add = null;
                    // An address is read only for individual or organization display info; other
                    // kinds leave the secondary line unset.
                    if (customerInfo instanceof IndividualContactDisplayInfo) {
                        add = ((IndividualContactDisplayInfo) customerInfo).getAddress();
                    } else if (customerInfo instanceof OrganizationContactDisplayInfo) {
                        add = ((OrganizationContactDisplayInfo) customerInfo).getAddress();
                    }
                    if (add != null) {
                        value.setSecondaryInfo(add.getFullAddress());
                    }
                }
                // Left unset when no order contributed a total.
                if (null != m_totalAmount) {
                    value.setPrimaryValue(FormatHelper.formatMoney(m_totalAmount));
                }
                // Counts orders across every type, not just those of the current tab.
                value.setSecondaryValue(I18N
                        .translateWithParams(
                                "n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.header.orderCount",
                                I18N.asParameterMap("count", orders.size())));
                headerSection.value = Bindings.bindConstant(value);
            }

            // The header is set only after all loads resolve, so the view has no header until
            // then.
            this.getHeaderArea().setHeader(headerSection);

            // Nothing to pass on; the promise resolves with Void.
            return null;
        }, Promise.emptyAllAnyFailureHandler());

    }

    /**
     * Provides section content.
     *
     * @param capabilities - capabilities.
     * @param tab          - the selected order type tab, or null if there is none
     * @return the content of this view
     */
    @Override
    public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab) {

        // The content part of this view
        DetailContent detail = new DetailContent();
        // Picks the orders for the selected tab's type, or with no tab the first key in the map's
        // iteration order. The single-order constructor's map has exactly one entry, and an empty
        // map shows an empty section.
        List<OrderCDO> orders;
        if (tab != null) {
            orders = m_orderMap.get(OrderType.valueOf(tab.identifier));
        } else if (!m_orderMap.isEmpty()) {
            orders = m_orderMap.get(m_orderMap.keySet().iterator().next());
        } else {
            orders = Collections.emptyList();
        }

        SelectionSection section = new SelectionSection();
        // Show lines of each order in its own selection
        orders.forEach(orderCDO -> {

            Order order = orderCDO.getPdo();
            // Each order gets its own multi-selection, so its choices and none option stay
            // separate from other orders.
            @SuppressWarnings("rawtypes") SectionMultiSelection orderSelection = new SectionMultiSelection<>();
            orderSelection.displayMode = new SelectionDisplayModeList();
            // Only the creation date, without time, is shown in the title.
            String date = FormatHelper.formatShortDateTimeNoTime(order.getCreatedOn());

            // set the order-specific intro text
            OrderType type = order.getType();
            if (type != null) {
                // Only sales orders and sales credit memos get an intro naming the sales channel,
                // or a no-channel text; every other type has no intro.
                switch (type) {
                    case SALES_ORDER: {
                        orderSelection.intro = new StructuredText(order.getSalesChannel() != null ? I18N
                                .translateWithParams(
                                        "n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.selection.viaChannel",
                                        I18N.asParameterMap("channel",
                                                N4CoreHelper
                                                        .nameFromDataObject(order.getSalesChannel()))
                                )
                                : I18N
                                        .translate("n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.selection.noChannel"));
                        break;
                    }
                    case SALES_CREDIT_MEMO: {
                        orderSelection.intro = new StructuredText(order.getSalesChannel() != null ? I18N
                                .translateWithParams(
                                        "n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.selection.viaChannel",
                                        I18N.asParameterMap("channel",
                                                N4CoreHelper.nameFromDataObject(order
                                                        .getSalesChannel()))
                                )
                                : I18N
                                        .translate("n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.selection.noChannel"));
                        break;
                    }
                    default:
                        break;
                }
            }

            // The title combines the localized order type, the order number and the formatted
            // date.
            orderSelection.title = I18N
                    .translateWithParams(
                            "n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.selection.title",
                            I18N.asParameterMap("orderType", order.getType()
                                    .getLocalizedString(), "number", order.getNumber
                                    (), "date", date));
            orderSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
            orderSelection.delegate = this;
            // Bound to the order's selected line items list, which setup filled with restored
            // choices.
            orderSelection.binding = Bindings.bindDataList(orderCDO, "selectedLineItems");
            orderSelection.noneOptionDelegate = this;
            // Uses the same rules setup used to restore selections, so restored lines are among
            // the options shown.
            orderSelection.options = getUnhandledLineItems(orderCDO);

            orderSelection.onSelectionChanged
                    .add((EventDelegateHandler2<SectionMultiSelection<LineItemCDO, LineItemCDO>, Iterable<LineItemCDO>, UIEventCause>)
                            (SectionMultiSelection<LineItemCDO, LineItemCDO>
                                  selection, Iterable<LineItemCDO> value, UIEventCause cause) -> {

                        // Programmatic changes, such as applying the binding, are not forwarded to
                        // the handler.
                        if (UIEventCause.USER_INTERACTION == cause) {

                            // resolve selection to iterable containing all lines if 'none' selected
                            if (null != m_orderLineItemSelectionHandler) {
                                List<LineItemCDO> selection2 = new ArrayList<>();
                                for (LineItemCDO lineItem : value) {
                                    // The sentinel is found by identity and replaced by all
                                    // offerable lines of this order. For example, choosing only
                                    // "none" on an order with three offerable lines sends those
                                    // three lines.
                                    if (lineItem == m_noneOptionValue) {
                                        getUnhandledLineItems(orderCDO).forEach(lineItem2 -> selection2.add(lineItem2));
                                    } else {
                                        selection2.add(lineItem);
                                    }
                                }
                                // Passes the order as well, so the handler knows which source the
                                // lines came from.
                                m_orderLineItemSelectionHandler.accept(selection2, orderCDO);
                            }
                        }
                    });

            section.addSelection(orderSelection);
        });

        detail.addSection(section);

        return detail;
    }

    /**
     * @see SectionSelectionDelegate#convertToValue
     */
    @Override
    public Promise<LineItemCDO, ?> convertToValue(SectionSelection<LineItemCDO, LineItemCDO>
                                                          selection, LineItemCDO option) {
        // Each option serves as its own value, wrapped in a promise without any lookup.
        return Promise.when(option);
    }


    /**
     * @see NoneOptionDelegate#getLabelForNoneOption
     */
    @Override
    public String getLabelForNoneOption(SectionSelection<LineItemCDO, LineItemCDO> selection,
                                        LineItemCDO cdo) {
        // Every order's selection shows the same translated label for the none option.
        return I18N
                .translate("n4.applications.enforePOS.ordermanagement.orderLineItemsSelectionsController.selection.noneOption.label");
    }

    /**
     * @see NoneOptionDelegate#getNoneOption
     */
    @Override
    public LineItemCDO getNoneOption(SectionSelection<LineItemCDO, LineItemCDO> selection) {
        // Shares one sentinel across all selections, which the handler relies on when comparing by
        // identity.
        return m_noneOptionValue;
    }

    /**
     * @see NoneOptionDelegate#getIconForNoneOption
     */
    @Override
    public String getIconForNoneOption(SectionSelection<LineItemCDO, LineItemCDO> selection,
                                       LineItemCDO value) {
        // The none option has no icon.
        return null;
    }

    /**
     * Returns the template config for each option.
     *
     * @see SectionSelectionDelegate#getTemplateConfigForOption
     */
    @Override
    public TemplateConfig<LineItemCDO> getTemplateConfigForOption(
            SectionSelection<LineItemCDO, LineItemCDO> selection, LineItemCDO option) {
        // Every option of every order shares the one template chosen from the target type at
        // construction.
        return m_templateConfig;
    }

    /**
     * @see HeaderDelegate#getTemplateConfigForValue
     */
    @Override
    public TemplateConfig<N4Object> getTemplateConfigForValue(Header<N4Object> header, N4Object value) {
        // Used for the header value in the single-order case, where the header delegate is set.
        return m_headerTemplateConfig;
    }
}
