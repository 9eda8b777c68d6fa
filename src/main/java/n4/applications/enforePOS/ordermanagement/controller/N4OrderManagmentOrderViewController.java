/*
 * An abstract order view for order management that shows one existing order, given at
 * construction, and lets outside code take over item handling through pluggable handlers. It
 * reuses the register's order view: add, trash and configure requests go to an installed handler
 * when one is set, and otherwise fall back to the register's own behavior. New orders are never
 * created from here, and initNewOrderCDO copies entity, date and references from the shown order
 * into a new one. Change events mark an N4BatchUpdater, whose callback asks the subclass to
 * refresh its primary action. Rows use templates chosen by order type, and a built three-line
 * template describes returns for purchase credit memos and goods-in. getSourceLineItem searches
 * the orders passed to setOrders for the line item that a row's first part is bound to.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4CreateOrderSettings;
import n4.applications.enforePOS.register.controller.N4InvoicingAddActionCDO;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Subclasses must supply createResourcePicker, used by every inline add editor, and
 * updatePrimaryActionState, called from onOrderUpdate.
 */
public abstract class N4OrderManagmentOrderViewController extends N4RegisterOrderViewController implements N4OrderFramesetViewController.N4OrderFramesetContentViewController {
    private static final long serialVersionUID = 8143609146558945615L;

    /**
     * Shared row template for sales estimates and sales orders; sales credit memos use the return
     * template below.
     */
    private static final TemplateConfig<LineItemCDO> TEMPLATE_SALES_ORDER_LINE_ITEM_INVOICING = new TemplateConfig<>("SalesOrderLineItemInvoicing");
    private static final TemplateConfig<LineItemCDO> TEMPLATE_SALES_RETURN_LINE_ITEM = new TemplateConfig<>("SalesReturnLineItem");

    /**
     * Its pdo supplies the order type for templates and the entity, date and references copied by
     * initNewOrderCDO.
     */
    private OrderCDO m_cdo;
    /**
     * Optional hooks set from outside; each is tested for null where it is used, and what a null
     * hook means differs per method.
     */
    private BiConsumer<LineItemCDO, Resource> m_addItemHandler;
    private Function<LineItemCDO, Boolean> m_removeItemHandler;
    private Consumer<LineItemCDO> m_configureItemHandler;
    private Function<Void, Promise<Void, ?>> m_persistItemHandler;
    private Consumer<LineItemCDO> m_onItemConfiguredListener;
    /**
     * Set only through setOrders and read by getSourceLineItem without a null check, so it must be
     * set before a bound line item is looked up.
     */
    private Map<OrderType, List<OrderCDO>> m_orders;
    /**
     * Stays null until setSalesType is called; handleAddItem passes it on for every resource that
     * is not a Service.
     */
    private SalesType m_salesType;

    private N4BatchUpdater m_updater;

    public N4OrderManagmentOrderViewController(OrderCDO cdoOrder, UIController controller, N4ApplicationData appData, N4RegisterData registerData,  boolean fullModal) {
        // The superclass is built from this order's sales order type, but a POS order is shown
        // here as MOTO: with POS the register's base would create and persist the register's own
        // order, which createNewOrder refuses. m_cdo is assigned only afterwards, so getOrder()
        // returns null while the super constructor runs.
        super(cdoOrder.getPdo().getSalesOrderType() == SalesOrderType.POS ? SalesOrderType.MOTO : cdoOrder.getPdo().getSalesOrderType(), controller, appData, registerData, fullModal);
        m_cdo = cdoOrder;

        // The updater is assigned after the super constructor returns, so it is null for any
        // onChanged call made before this line.
        m_updater = new N4BatchUpdater(this, () -> onOrderUpdate());

    }

    @Override
    protected void onTrashLineItem(LineItemCDO lineItem){
        // The handler's result is compared with the Boolean.FALSE instance: an autoboxed false
        // declines and the register's default trash runs, as it does with no handler; TRUE or null
        // means the handler dealt with the item.
        if(this.getRemoveItemHandler() == null || this.getRemoveItemHandler().apply(lineItem) == Boolean.FALSE){
            super.onTrashLineItem(lineItem);
        }
    }

    @Override
    public void setOrders(Map<OrderType, List<OrderCDO>> orders){
        // The map is stored as given, so later changes by the caller are seen by
        // getSourceLineItem.
        m_orders = orders;
    }

    /**
     * Package-private accessor for other classes in the ordermanagement controller package.
     */
    Map<OrderType, List<OrderCDO>> getOrders(){
        return m_orders;
    }

    @Override
    public OrderCDO getOrder(){
        return m_cdo;
    }

    @Override
    public SalesType getSalesType(){
        return m_salesType;
    }

    /**
     * Must be called before items are added without an add handler, otherwise non-service
     * resources are added with a null sales type.
     */
    protected void setSalesType(SalesType salesType){
        m_salesType = salesType;
    }

    @Override
    public void setAddItemHandler(BiConsumer<LineItemCDO, Resource> handler){
        m_addItemHandler = handler;
    }

    protected BiConsumer<LineItemCDO, Resource> getAddItemHandler(){
       return m_addItemHandler;
    }

    @Override
    public void setRemoveItemHandler(Function<LineItemCDO, Boolean> handler){
        m_removeItemHandler = handler;
    }

    protected Function<LineItemCDO, Boolean> getRemoveItemHandler(){
        return m_removeItemHandler;
    }

    @Override
    public void setConfigureItemHandler(Consumer<LineItemCDO> handler){
        m_configureItemHandler = handler;
    }

    protected Consumer<LineItemCDO> getConfigureItemHandler(){
        return m_configureItemHandler;
    }

    @Override
    public void setPersistItemHandler(Function<Void, Promise<Void, ?>> handler){
        m_persistItemHandler = handler;
    }

    protected Function<Void, Promise<Void, ?>> getPersistItemHandler(){
        return m_persistItemHandler;
    }

    @Override
    public void setOnItemConfiguredListener(Consumer<LineItemCDO> listener){
        m_onItemConfiguredListener = listener;
    }

    protected Consumer<LineItemCDO> getOnItemConfiguredListener(){
        return m_onItemConfiguredListener;
    }

    @Override
    public void onConfigureLineItem(LineItemCDO lineItem){
        // A configure handler replaces the register's configuration completely; the super method
        // is not called as well.
        if(this.getConfigureItemHandler() != null){
            this.getConfigureItemHandler().accept(lineItem);
        } else {
            super.onConfigureLineItem(lineItem);
        }
    }

    @Override
    protected void onLineItemConfigured(LineItemCDO lineItem){
        // With no listener nothing happens, and the inherited onLineItemConfigured is never
        // invoked from here.
        if(this.getOnItemConfiguredListener() != null){
            this.getOnItemConfiguredListener().accept(lineItem);
        }
    }

    /**
     * Returns a failed promise with a null error, so any base-class flow that needs a new order
     * stops at this point; the shown order is only ever the constructor's.
     */
    @Override
    protected Promise<Void, ?> createNewOrder(N4CreateOrderSettings settings) {
        // Orders are not created here
        return Promise.failure(null);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO lineItem){
        // The promise returned below is already resolved in both branches, whatever the handler
        // does with the item.
        if (getAddItemHandler() != null)
        {
            Resource resource = null;

            // For a variant root the handler gets (null, root resource); for any other item it
            // gets (lineItem, null), so handlers must accept either argument as null.
            if (lineItem.getResource() != null && lineItem.getResource().getClassType() == ResourceClassType.VARIANT_ROOT)
            {
                // A variant root is handed over as resource only, without the line item
                resource = lineItem.getResource();
                lineItem = null;
            }

            getAddItemHandler().accept(lineItem, resource);
        } else {
            // Without a handler, lineItem must be non-null because its resource is read directly
            // here.
            SalesType type = getSalesType();
            if (lineItem.getResource() instanceof Service) {
                // Services are always added as OTC.
                type = SalesType.OTC;
            }
            // The line item itself is dropped and only its resource is added: for example a
            // Service with the view's type MAIL is still added as OTC, and a plain product is
            // added with MAIL.
            addLineItemWithResource(lineItem.getResource(), null, type);
        }
        return Promise.when(null);
    }

    /**
     * Leaves the view without persisting anything; edits made so far are not saved by this action.
     */
    protected TextButtonAction createCancelAction()
    {
        TextButtonAction action = new TextButtonAction();
        action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.cancel.label");

            action.onTriggered.add((obj) -> {

                popController();
            });

        return action;
    }

    /**
     * failRefs only chooses between the draft and the normal save label; the triggered behavior is
     * identical, always persisting with false.
     */
    protected TextButtonAction createSaveAction(final boolean failRefs){
        TextButtonAction action = new TextButtonAction();
        if(failRefs){
            action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.saveDraft.label");
        } else {
            action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.save.label");
        }


        action.onTriggered.add((obj) -> {

            // popController runs only on success; the empty failure handler swallows the error, so
            // the view stays open after a failed save.
            persistOrderDirect(false).then(nil -> {

                popController();

                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Pops the MAIN stack of the top navigation layer, wrapped in N4UISyncWithUIThread with this
     * controller's action because save calls it from a promise continuation.
     */
    protected void popController() {
        ActionBase action = this.getAction();
        N4UISyncWithUIThread.syncWithUIThread(action, () -> action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
    }

    @Override
    public boolean isLineItemAddingAllowed(Resource res){
        // Reads the order from the register data in m_data rather than m_cdo, and ignores the
        // resource: a cancelled order refuses every addition.
        return !m_data.data.getOrder().isCancelled();
    }

    /* (non-Javadoc)
    * @see n4.applications.enforePOS.register.controller.N4RegisterOrderViewController#onChanged(com.n4.framework.event.Event)
    */
    @Override
    public void onChanged(Event event) {
        // The base view handles the event first; only ChangeEvent instances then mark the updater,
        // other events cause no primary action refresh.
        super.onChanged(event);
        if (event instanceof ChangeEvent) {

            m_updater.setNeedsUpdate();
        }

    }


    /**
     * Runs as the updater's callback, not directly from onChanged, so several change events can
     * lead to a single refresh.
     */
    protected void onOrderUpdate() {
        this.updatePrimaryActionState();

    }

    /* (non-Javadoc)
     * @see n4.applications.enforePOS.register.controller.N4RegisterOrderViewController#getAssemblyLocations()
     */
    @Override
    protected Promise<Void, ?> getAssemblyLocations()
    {
        // Instead of loading assembly locations, both values are cleared and the promise resolves
        // at once.
        m_data.salesChannel = null;
        m_data.serviceLocation = null;
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> initNewOrderCDO(OrderCDO newOrder) {
        Order orderPdo = newOrder.getPdo();
        // getOrder must be non-null here; the new order takes over the shown order's entity and
        // order date.
        orderPdo.setEntity(getOrder().getPdo().getEntity());
        orderPdo.setOrderDate(getOrder().getPdo().getOrderDate());
        // Each reference of the shown order is pushed onto the new order's reference list in
        // order.
        for(Reference ref : getOrder().getPdo().getReferences()){
            orderPdo.getReferences().push(ref);
        }

        return Promise.when(null);
    }

    @Override
    protected void initCollectionAndDisplayMode(CollectionContent<LineItemCDO> collection, CollectionDisplayModeList<LineItemCDO> display){
            // The base setup runs first so that the inline add action set below is not replaced by
            // it.
            super.initCollectionAndDisplayMode(collection, display);

            // Just add the inline add in display mode.
            InlineAddItemAction<LineItemCDO> action = new InlineAddItemAction<LineItemCDO>();
            display.inlineAddItemAction = action;
            action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label"); //$NON-NLS-1$

            // The provider builds a fresh add-data object, picker and editor for each inline add,
            // so no state carries over between adds.
            action.editorProvider = () -> {
            N4InvoicingAddActionCDO addData = new N4InvoicingAddActionCDO();
            InlineFieldEditor editor = new InlineFieldEditor();


            ObjectInputField<Resource> input = createResourcePicker();
            // The property name string must match the resource property of
            // N4InvoicingAddActionCDO, which the delegate reads back through getResource.
            input.binding = Bindings.bidiBind(addData, "resource"); //$NON-NLS-1$

            editor.field = input;
            editor.delegate = new EditorDelegate<InlineFieldEditor<N4InvoicingAddActionCDO,LineItemCDO>, LineItemCDO>(){
                @Override
                public boolean canConfirm(InlineFieldEditor<N4InvoicingAddActionCDO,LineItemCDO> editor)
                {
                    // Confirm stays disabled until a resource has been picked.
                    return editor.getValue().getResource() != null;
                }
                @Override
                public Promise<LineItemCDO, ?> confirm(InlineFieldEditor<N4InvoicingAddActionCDO,LineItemCDO> editor)
                {
                    Resource resource = editor.getValue().getResource();
                    // The picked resource is turned into a line item synchronously and wrapped in
                    // a resolved promise.
                    return Promise.when(createLineItemFromResource(resource));
                }
                 @Override
                public Promise<Void, ?> cancel(InlineFieldEditor<N4InvoicingAddActionCDO,LineItemCDO> editor)
                {

                     //Nothing to do here

                    return Promise.when(null);
                }
            };
            // The editor value is set to the same object the binding writes into, so getValue in
            // the delegate sees the picked resource.
            editor.setValue(addData);

            return editor;
          };
    }

    @Override
    public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> contents, LineItemCDO lineItemCDO, CollectionTemplateUseCase useCase){


        // Only the shown order's type decides the template; contents and useCase reach only the
        // super call in the default branch.
        OrderType type =  getOrder().getPdo().getType();
        switch(type)
        {
            case SALES_ESTIMATE:
            case SALES_ORDER:
                return TEMPLATE_SALES_ORDER_LINE_ITEM_INVOICING;
            case SALES_CREDIT_MEMO:
                return TEMPLATE_SALES_RETURN_LINE_ITEM;
            case PURCHASE_CREDIT_MEMO:
            case GOODS_IN:

              // Purchase credit memos and goods-in rows get a newly built value on each call: name
              // and image, an action line and a quantity/price line.
              TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();


            final Resource resource = lineItemCDO.getResource();
            final LineItem lineItem = lineItemCDO.getPdo();

           final PDORef<? extends com.n4.framework.metacompany.resources.Resource> resPDORef = lineItem.getResource();

            String primaryInfo = lineItem.getName();

            PDORef<Document> identityImage = null;

            // A loaded resource supplies the image; otherwise the reference's display info does,
            // and only in that branch may an empty item name be replaced.
            if(resource != null){
                identityImage = N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resource));
            } else {
                if(resPDORef != null){
                    DisplayInfo resDisplayInfo = resPDORef.getDisplayInfo();

                    if(resDisplayInfo != null){
                        identityImage = N4CoreHelper.toIdentityImageRefHACK(resDisplayInfo.getIdentityImage());

                        // The line item name might be empty - use the name from the display info.
                        if(StringHelper.isEmpty(primaryInfo)){
                            primaryInfo = resDisplayInfo.getName();
                        }
                    }
                }
            }

            value.setPrimaryInfo(primaryInfo);
            value.setIdentityImageReference(identityImage);

            // Every case below sets the label except RETURN, which keeps this initial value.
            String actionDisplayName = "Return";

            LineItemPart inlinePart = null;

            // Only the first part is used; without any part, fees, condition and reason are left
            // out of the action line.
            if(lineItemCDO.getPdo().getParts().size() > 0){
                inlinePart = lineItemCDO.getPdo().getParts().get(0);
            }

            LineItemType type2 = lineItem.getType();

            Money additionalRefund = null;
            LineItemCDO actionItem = null;

            switch (type2){
                // The first REFUND or RETURN option decides both the label and the option shown on
                // the second line; with neither the label stays "?".
                case CREDIT_REQUEST: {
                    // The first refund or return option decides the action
                    actionDisplayName = "?";
                    for(LineItemCDO cou : lineItemCDO.getOptions()){
                        LineItemType couType = cou.getPdo().getType();
                        if(couType == LineItemType.REFUND){
                            actionItem = cou;
                            actionDisplayName = "Refund";
                            break;
                        } else if (couType == LineItemType.RETURN){
                            actionItem = cou;
                            actionDisplayName = "Return";
                            break;
                        }
                    }

                    // Fees come from the item's own manual per-unit price, not from the chosen
                    // option.
                    if(lineItem.getPriceInfo() != null && lineItem.getPriceInfo().getManualValue() != null){
                        additionalRefund = lineItem.getPriceInfo().getManualValue().getPricePerUnit();
                    }
                    break;
                }
                case REPLACEMENT: {

                    List<LineItemCDO> replacementItems = new ArrayList<LineItemCDO>();
                    // With no break, the last REFUND or RETURN option wins here, while every
                    // RESOURCE option is collected as a replacement.
                    for(LineItemCDO cou : lineItemCDO.getOptions()){
                        LineItemType couType = cou.getPdo().getType();
                        if(couType == LineItemType.REFUND || couType == LineItemType.RETURN){
                            actionItem = cou;
                        } else if (couType == LineItemType.RESOURCE){
                            replacementItems.add(cou);
                        }
                    }

                    if(replacementItems.size() > 0){
                        StringBuilder replacemenstString = new StringBuilder();
                        replacemenstString.append("Replacement");
                        // List the items being assigned as replacements
                        replacemenstString.append(" with ");

                        boolean first = true;

                        for(LineItemCDO replterm : replacementItems){

                            if(first){
                                first = false;
                            } else {
                                replacemenstString.append(", ");
                            }

                            Quantity quantity = replterm.getPdo().getQuantity();

                            // A quantity of 1 PIECES is left out, so items of quantity 1 and 3
                            // PIECES read "Replacement with Cable, 3 Plug", each followed by a
                            // bracketed price when one is set.
                            if(quantity != null && (quantity.getValue().toInt() != 1 || quantity.getUnit() != UnitOfQuantity.PIECES)){
                                replacemenstString.append(FormatHelper.formatQuantity(quantity));
                                replacemenstString.append(' ');
                            }

                            replacemenstString.append(replterm.getPdo().getName());

                            Money rawTermPrice = replterm.getPdo().getPricePerUnit();

                            // A manual per-unit price overrides the item's own price per unit; a
                            // zero or missing price adds no bracket.
                            if(replterm.getPdo().getPriceInfo() != null && replterm.getPdo().getPriceInfo().getManualValue() != null && replterm.getPdo().getPriceInfo().getManualValue().getPricePerUnit() != null){
                                rawTermPrice = replterm.getPdo().getPriceInfo().getManualValue().getPricePerUnit();
                            }

                            if(rawTermPrice != null && rawTermPrice.isZero() == false){
                                replacemenstString.append(" (");
                                Money price = LineItemCDO.priceForQuantity(quantity, rawTermPrice, replterm.getPdo().getSourceUnit());
                                replacemenstString.append(FormatHelper.formatMoney(price));
                                replacemenstString.append(')');
                            }
                        }

                        actionDisplayName = replacemenstString.toString();
                    } else {
                        actionDisplayName = "Replacement";
                    }

                    if(lineItem.getPriceInfo() != null && lineItem.getPriceInfo().getManualValue() != null){
                        additionalRefund = lineItem.getPriceInfo().getManualValue().getPricePerUnit();
                    }

                    break;
                }
                case RETURN:{
                    for(LineItemCDO cou : lineItemCDO.getOptions()){
                        LineItemType couType = cou.getPdo().getType();
                        if(couType == LineItemType.REFUND){
                            actionItem = cou;
                            break;
                        }
                    }

                    // For a return, fees are shown only when a REFUND option exists.
                    if(actionItem != null && lineItem.getPriceInfo() != null && lineItem.getPriceInfo().getManualValue() != null){

                        additionalRefund = lineItem.getPriceInfo().getManualValue().getPricePerUnit();
                    }
                    break;
                }
                case REPAIR:{
                    for(LineItemCDO cou : lineItemCDO.getOptions()){
                        LineItemType couType = cou.getPdo().getType();
                        if(couType == LineItemType.REFUND){
                            actionItem = cou;
                            break;
                        }
                    }
                    // As for RETURN, fees need a REFUND option; the label is always "Repair".
                    if(actionItem != null && lineItem.getPriceInfo() != null && lineItem.getPriceInfo().getManualValue() != null){

                        additionalRefund = lineItem.getPriceInfo().getManualValue().getPricePerUnit();
                    }

                    actionDisplayName = "Repair";
                    break;
                }
                default: {
                    // Any other line item type shows its enum name as the label.
                    actionDisplayName = lineItem.getType().toString();
                    break;
                }
            }

            StringBuilder text = new StringBuilder();
            // General format will be rma-action (part info)

            text.append(actionDisplayName);

            // With a part, the line reads like "Refund (Fees:<amount>) - <condition> - <reason>",
            // each piece present only if its value is set and the fee is non-zero.
            if(inlinePart != null){
                if(additionalRefund != null && additionalRefund.isZero() == false){
                    text.append(" (Fees:");
                    // The fee is the per-unit manual price scaled by priceForQuantity for the
                    // item's own quantity and source unit.
                    Money refTotal = LineItemCDO.priceForQuantity(lineItem.getQuantity(), additionalRefund, lineItemCDO.getPdo().getSourceUnit());
                    text.append(FormatHelper.formatMoney(refTotal));
                    text.append(")");
                }

                if(inlinePart.getItemCondition() != null){
                    text.append(" - ");
                    text.append(inlinePart.getItemCondition().getLocalizedString());
                }

                if(inlinePart.getReturnReason() != null){
                    text.append(" - ");
                    text.append(inlinePart.getReturnReason().getLocalizedString());
                }
            }

            value.setAdditionalInfo(text.toString());

            // The builder is emptied and reused for the second line.
            text.delete(0, text.length());

            // The second line describes the chosen option if one was found, else the item itself:
            // quantity, a space, then its manual per-unit price if any.
            LineItemCDO finalPart = actionItem;
            if(finalPart == null){
                finalPart = lineItemCDO;
            }

            text.append(FormatHelper.formatQuantity(finalPart.getQuantity()));
            text.append(' ');

            if(finalPart.getPdo().getPriceInfo() != null && finalPart.getPdo().getPriceInfo().getManualValue() != null){
                text.append(FormatHelper.formatMoney(finalPart.getPdo().getPriceInfo().getManualValue().getPricePerUnit()));
            }

            value.setSecondaryInfo(text.toString());

            return new TemplateConfig<>(value);
            // Every other order type uses the register's template.
            default:
                return super.getTemplateConfigForItem(contents, lineItemCDO, useCase);
        }
    }

    /**
     * Returns null for a null item, an item without parts, or a first part not bound to both an
     * order and an item.
     */
    @Override
    protected final LineItemCDO getSourceLineItem(LineItemCDO cdo) {

        if(cdo != null){

            DataList<LineItemPart> lineParts = cdo.getPdo().getParts();

            if(lineParts.size() > 0){
                LineItemPart lPart = lineParts.get(0);

                if(lPart.getBoundTo() != null && lPart.getBoundToOrder() != null){
                    // Extract the id of the item and order we want to search for.

                    String boundOrderID = lPart.getBoundToOrder().getID();
                    String boundItemId = lPart.getBoundTo().getID();


                    // Walks every list in the orders map for orders whose ID matches the bound
                    // order, then their line items for the bound item ID, returning the first
                    // match in the map's iteration order or null.
                    return m_orders.values()

                                    .stream()
                                    .flatMap(list -> list.stream())
                                    .filter(ord -> (boundOrderID.equals(ord.getPdo().getID())))
                                    .flatMap(o -> o.getLineItems().stream())
                                    .filter(li -> boundItemId.equals(li.getPdo().getID()))
                                    .findFirst()
                                    .orElse(null);

                }
            }
        }

        return null;
    }

    /**
     * Creates the field used to pick the resource of a new line item.
     */
    protected abstract ObjectInputField<Resource> createResourcePicker();

    /**
     * No header context menu items are offered for this view.
     */
    @Override
    protected ActionItem[] getHeaderContextMenu()
    {
        return null;
    }

    /**
     * The register's primary action setup is skipped; here the primary action is changed only
     * through updatePrimaryActionState.
     */
    @Override
    public void initPrimaryAction()
    {

        //Intentionally empty.
    }

    /**
     * Updates the state of the primary action.
     */
    protected abstract void updatePrimaryActionState();



}
