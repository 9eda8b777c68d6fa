/*
 * Drives the screen for one order: a header bound to the order, a collection of its line items,
 * and a footer toolbar whose buttons persist, record, convert, advance, hold, release or void the
 * order. setup() has to finish before anything else, because it loads the order and builds the
 * N4OrderUIConfiguration that most later choices depend on. A confirmed or in-process sales order
 * with a planned processing slot is loaded through N4OrderAssembly instead. setup() also fills in
 * the header and toolbar and reads the currency and taxes that the item editor needs. The
 * framework then calls the header, collection, checkmark and editor delegate methods. These change
 * the order through its command methods and persist at once unless the configuration asks for a
 * commit. Most finishing actions pop this controller off the main stack on the UI thread once
 * their promise succeeds.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.ui.businesscomponents.fields.N4EnumInputMethodDataSource;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.N4OrganizationContactCustomerProfileViewController;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepIndicator;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.ordermgmt.N4OrderSlot;
import n4.applications.enforePOS.ordermgmt.N4OrderSlotType;
import n4.applications.enforePOS.ordermgmt.N4OrderUIConfiguration;
import n4.applications.enforePOS.ordermgmt.action.N4EditManufacturerIDsEditAction;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.invoicing.N4OrderUIHelper;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidOrderGuidedFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Acts as its own header, collection, checkmark and inline editor delegate, so one instance holds
 * the state for all of them. The header shows m_orderObject, while adds, edits and removals act on
 * m_editedObject. After a successful setup() both fields refer to the same loaded order.
 */
public class N4OrderContentViewController extends ContentViewController
      implements
         HeaderDelegate<Header<OrderCDO>, OrderCDO>,
         HeaderActionDelegate<Header<OrderCDO>, OrderCDO>,
         CollectionContentDelegate<LineItemCDO>,
         CollectionCheckmarkDelegate<CollectionContent<LineItemCDO>, LineItemCDO>,
         EditorDelegate<InlineValueEditor<LineItemCDO, LineItemCDO>, LineItemCDO>
{
   private static final long serialVersionUID = 2540478911408893724L;
   
   /**
    * Built in setup() from the order and its sales channel and null until then. Any method that
    * reads it, including the toolbar builders and delegate callbacks, therefore needs setup() to
    * have succeeded.
    */
   private N4OrderUIConfiguration m_config;
   /**
    * Stays null when the configuration names no line item template; getTemplateConfigForItem then
    * hands out null for every item.
    */
   private TemplateConfig<LineItemCDO> m_lineItemTemplateCfg;
   /**
    * The primary advance or convert button of the progress toolbar. It is kept so its enabled
    * state can be refreshed at the end of setup() and after each checkmark change.
    */
   private GenericActionBase m_actionButton;
   /**
    * Holds the item made by the inline add action's editor provider; it is replaced each time a
    * new add editor opens.
    */
   private LineItemCDO m_addLineItem;
   /**
    * Filled only for a new (transient) order, from the cash register service of the current device
    * during setup().
    */
   private InternalSalesChannel m_salesChannel;

   /**
    * Register data passed on to the void guided flow that the reject action opens.
    */
   private N4RegisterData m_data;
   private OrderCDO m_cdo;
   private List<OrderCDO> m_orders;
   
   /** Order shown in the header */
   private OrderCDO m_orderObject;
   /** Order whose line items are edited in the collection */
   private OrderCDO m_editedObject;
   
   /**
    * Decides which role the given order takes first: a GOODS_OUT order becomes the edited object,
    * and any other type becomes the header object. setup() later fills the other field with the
    * same loaded order.
    */
   N4OrderContentViewController(N4RegisterData data, OrderCDO order)
   {
      m_data = data;
      m_cdo = order;
      
      Order pdo = order.getPdo();
      if (OrderType.GOODS_OUT == pdo.getType())
      {
         m_editedObject = m_cdo;
      }
      else
      {
         m_orderObject = m_cdo;
      }
   }
   
   public void setOrders(List<OrderCDO> orders) { m_orders = orders; }
   List<OrderCDO> getOrders() { return m_orders; }
   
   public OrderCDO getOrder() { return m_cdo; }
   
   /**
    * When set, the delete context action calls this instead of removing the item from
    * m_editedObject directly.
    */
   private Consumer<LineItemCDO> m_removeItemHandler;
   public void setRemoveItemHandler(Consumer<LineItemCDO> handler) { m_removeItemHandler = handler; }
   Consumer<LineItemCDO> getRemoveItemHandler() { return m_removeItemHandler; }
   
   /**
    * When set, persistOrder chains this after the order has been persisted. It is applied with a
    * null argument, and its promise becomes the result of the save.
    */
   private Function<Void, Promise<Void, ?>> m_persistItemHandler;
   public void setPersistItemHandler(Function<Void, Promise<Void, ?>> handler) { m_persistItemHandler = handler; }
   Function<Void, Promise<Void, ?>> getPersistItemHandler() { return m_persistItemHandler; }
   
   private N4ResourceObjectPickerDelegate<Object> m_resourcePickerDelegate;
   /**
    * Creates the picker delegate once, with services excluded, and reuses it for every editor.
    * createEditorForItem calls this before it reads m_resourcePickerDelegate directly, so the
    * field is never null there.
    */
   private N4ResourceObjectPickerDelegate<Object> getResourcePickerDelegate()
   {
      if (m_resourcePickerDelegate == null)
      {
         m_resourcePickerDelegate = new N4ResourceObjectPickerDelegate<>();
         m_resourcePickerDelegate.setAllowServices(false);
      }
      return m_resourcePickerDelegate;
   }

   /** Commits changes to the {@link OrderCDO} object as whole */
   private Promise<Void, ?> persistOrder(boolean commit)
   {
      // With commit false the order is only persisted. With commit true, a sales credit memo
      // records a sales return and any other type is persisted and processed. Example: Record on a
      // SALES_CREDIT_MEMO goes to recordSalesReturn, while Save on the same order goes to
      // cmdPersist.
      return ((commit) 
            ? (OrderType.SALES_CREDIT_MEMO == m_editedObject.getPdo().getType())
                  ? m_editedObject.recordSalesReturn()
                  : m_editedObject.cmdPersistAndProcess()
            : m_editedObject.cmdPersist())
               .then(v -> 
                     {
                        // The handler is read into a local once, so the null check and the call
                        // use the same reference. Without a handler the stage yields null.
                        Function<Void, Promise<Void, ?>> _itemHandler = m_persistItemHandler;
                        if (_itemHandler != null) return _itemHandler.apply(null);
                        return null;
                     }, Promise.emptyFailureHandler());
   }
   
   /** Pops this {@link N4OrderContentViewController} off the main UI stack. */
   private void popController()
   {
      // The pop runs through syncWithUIThread, so it may be called from the promise callbacks used
      // throughout this class. It removes the top entry of the main stack in the current top
      // navigation layer.
      ActionBase action = getAction();
      N4UISyncWithUIThread.syncWithUIThread(action, ()-> action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
   }
   
   private TextButtonAction createCancelAction()
   {
      TextButtonAction action = new TextButtonAction();
      action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.cancel.label");
      // Leaves the screen without persisting anything.
      action.onTriggered.add(a -> 
                                   {
                                      popController();
                                   });
      return action;
   }
   
   private TextButtonAction createSaveAction()
   {
      TextButtonAction action = new TextButtonAction();
      action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.save.label");
      action.onTriggered.add(a -> 
      {
         // Persists without processing and closes the screen only when persisting succeeds. If
         // persisting fails, the user stays on the screen with the edits.
         persistOrder(false).then(v ->
         {
            popController();
            return null;
         }, Promise.emptyFailureHandler());

      });
      return action;
   }
   
   private TextButtonAction createRecordAction()
   {
      TextButtonAction action = new TextButtonAction();
      action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.record.label");
      action.type = ActionType.PRIMARY;
      action.onTriggered.add(a -> 
      {
         // Same as save, but passes commit true, so the order is processed (or a sales return is
         // recorded for a credit memo) before the screen closes.
         persistOrder(true).then(v ->
         {
            popController();
            return null;
         }, Promise.emptyFailureHandler());

      });
      return action;
   }
   
   private TextButtonAction createOnHoldOrReleaseAction()
   {
      // The hold state is read once, when the button is built, so the label and the command chosen
      // on trigger both follow that snapshot and not any later status change.
      JobStatusType status = StatusHelper.toStatusType(m_orderObject.getPdo().getStatus());
      final boolean onHold;
      if (JobStatusType.ON_HOLD == status)
      {
         onHold = true;
      }
      else
      {
         onHold = false;
      }
      
      TextButtonAction action = new TextButtonAction();
      action.label = (onHold) 
            ? I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.release.label")
            : I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.onHold.label");
      action.onTriggered.add(a -> 
      {
         // The immutable order is taken before any persist starts, and the hold or release command
         // is built from that reference.
         final Order origOrder = m_orderObject.getImmutablePdo();
         final Promise<Void, ?> dataPromise; 
         // Pending edits are persisted before the status command. Without edits, an already
         // resolved promise keeps the same chain shape.
         if (m_orderObject.hasChanges())
         {
            dataPromise = persistOrder(false); 
         }
         else
         {
            dataPromise = Promise.success(null);
         }
         // The chain runs through asyncUI: it releases when the order was on hold and sets on hold
         // otherwise, then pops the controller. A failed persist skips both the command and the
         // pop.
         asyncUI.execute(() -> dataPromise.then((Promise.SuccessHandler<Void>) v -> 
               {
                  if (onHold)
                  {
                     return CommandExecutor.executeCommand(origOrder.getReleaseOnHoldCommand(null));
                  }
                  else
                  {
                     return CommandExecutor.executeCommand(origOrder.getSetOrderOnHoldCommand("", null));
                  }
               }, Promise.emptyFailureHandler())
               .then( v -> 
               {
                  popController();
                  return null;
               }, Promise.emptyFailureHandler()), null);
      });
      return action;
   }
   
   private TextButtonAction createConvertAction()
   {
      TextButtonAction action = new TextButtonAction();
      final OrderType targetOrderType;
      // Purchase estimates convert to purchase orders; every other type gets the sales-order
      // target, which is the case createToolbar uses for received sales estimates.
      if (m_cdo.getPdo().getType() == OrderType.PURCHASE_ESTIMATE)
      {
        targetOrderType = OrderType.PURCHASE_ORDER;
        action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.convertToPurchaseOrder.label");
      }
      else
      {
         targetOrderType = OrderType.SALES_ORDER;
         action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.convertToSalesOrder.label");
      }
      action.setEnabled(true);
      // Unlike the advance button this one starts enabled. Because it is also stored in
      // m_actionButton, setup() still applies actionButtonEnabled() to it when progress is shown.
      m_actionButton = action;
      action.type = ActionType.PRIMARY;
      // The screen is popped first, and then the assembly popup opens with the target type, the
      // source order and this controller's action as parent.
      action.onTriggered.add(a ->                   {
                                                            popController();
                                                            N4OrderAssemblyViewAction popupAction = new N4OrderAssemblyViewAction(targetOrderType, m_cdo, null, null, getAction());
                                                            popupAction.invokeAsPopup(LayerSize.XL, true);
                                                         });
      return action;
   }
   
   private TextButtonAction createAdvanceAction()
   {
      TextButtonAction action = new TextButtonAction();
      action.label = m_config.getSlotActionName();
      // Starts disabled. setup() enables it through actionButtonEnabled() once the toolbar exists,
      // and setCheckmarkForItem refreshes it after each goods-out change.
      action.setEnabled(false);
      m_actionButton = action;
      action.type = ActionType.PRIMARY;
      // Advancing passes the immutable order, the action and all line items of the edited order to
      // N4OrderSlot.advance, and closes the screen only after that succeeds.
      action.onTriggered.add(a ->                   asyncUI.execute(()-> N4OrderSlot.advance(m_editedObject.getImmutablePdo(), 
                                                                        getAction(),  
                                                                        m_editedObject.getLineItems()).then(b ->
                                                         { 
                                                            popController();
                                                            return null;
                                                         }, Promise.emptyFailureHandler()), null));
      
      return action;
   }
   
   private TextButtonAction createPauseAction()
   {
      TextButtonAction action = new TextButtonAction();
      action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.pause.label");
      action.onTriggered.add(a -> { });
      return action;
   }
   
   private TextButtonAction createRejectAction()
   {     
      // voidMode is handed unchanged to the void guided flow; a value of 0 only signals that no
      // button is created.
      int voidMode;
      final String voidACTKey;
      N4OrderSlotType registerStatus = m_config.slotType;
      if (registerStatus != null)
      {
         // Maps the configured slot type to a mode and a label. Acknowledged and received slots,
         // purchase order in preparation and goods in pending get mode 2 with the reject label.
         // Confirmed and in-process slots get mode 1 with the cancel-order label. Any other slot
         // gets no button. Example: SALES_OFFER_CONFIRMED yields mode 1 and the cancelOrder label.
         switch(registerStatus)
         {
            // Cases without a break fall through, so each group of slot types shares the
            // assignment at the end of its group.
            case SALES_ORDER_ACKNOWLEDGED:
            case SALES_RETURN_ACKNOWLEDGED:
            case SALES_OFFER_RECEIVED:
               
            case PURCHASE_ORDER_ACKNOWLEDGED:
            case PURCHASE_RETURN_ACKNOWLEDGED:
            case PURCHASE_RFQ_ACKNOWLEDGED:
               
            case PURCHASE_ORDER_IN_PREPARATION:
            case GOODS_IN_PENDING:
               voidMode = 2;
               voidACTKey = "n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.reject.label";
               break;
               
            case SALES_ORDER_CONFIRMED:
            case SALES_ORDER_IN_PROCESS:
            case SALES_RETURN_CONFIRMED:
            case SALES_OFFER_CONFIRMED:
               
            case PURCHASE_ORDER_CONFIRMED:
            case PURCHASE_RETURN_CONFIRMED:
            case PURCHASE_RFQ_CONFIRMED:
               voidMode = 1;
               voidACTKey = "n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.cancelOrder.label";
               break;

            default:
               voidMode = 0;
               voidACTKey = null;
               break;

         }
      }
      else
      {
         // Reject-Action is only allowed if order is SALES ESTIMATE
         if (m_editedObject.getPdo().getType() == OrderType.SALES_ESTIMATE)
         {
            voidMode = 2;
            voidACTKey = "n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.reject.label";
         }
         else
         {
            voidMode = 0;
            voidACTKey = null;
         }
      }
      
      // A null return tells both toolbar builders to leave the reject button out.
      if (voidACTKey == null)
      {
         return null;
      }
      
      TextButtonAction action = new TextButtonAction();
      action.type = ActionType.DESTRUCTIVE;
      action.label = I18N.translate(voidACTKey);
      
      // Opens the void guided flow as a context popup on the top layer. Its callback receives a
      // value r from the flow and returns the promise of the void work run through asyncUI.
      action.onTriggered.add(a ->      {
                                          ActionBase baseAction = getAction();
                                          Navigation navi = baseAction.getNavigation();
                                          N4OrderContentViewController base = this;
                                          navi.presentAsContextPopup(new N4RegisterVoidOrderGuidedFlowController(navi,
                                                                          m_data, 
                                                                          m_orderObject, 
                                                                          voidMode, 
                                                                          r -> 
                                                                     {
                                                                        return baseAction.asyncUI.execute(()->                                                                        {
                                                                           final Order origOrder = m_orderObject.getImmutablePdo();
                                                                           Promise<CommandResult<Void, Void>, ?> prom;
                                                                           // Sales orders are voided together with their
                                                                           // invoices, using r. Every other type is cancelled,
                                                                           // and r is not used.
                                                                           if (OrderType.SALES_ORDER == origOrder.getType()){
                                                                              prom = CommandExecutor.executeCommand(origOrder.getVoidOrderAndInvoicesCommand(
                                                                                                                      r,
                                                                                                                      null,
                                                                                                                      null,
                                                                                                                      null,
                                                                                                                      null));
                                                                           }
                                                                           else
                                                                           {
                                                                              prom = CommandExecutor.executeCommand(origOrder.getCancelCommand(null));
                                                                           }
                                                                           // The success step is wrapped in
                                                                           // N4UIControllerPromiseSuccessHandler with this
                                                                           // controller as base. The pop then runs on the UI
                                                                           // thread after a delay of 200 rather than at once.
                                                                           return prom.then(new N4UIControllerPromiseSuccessHandler<>(base, cmd ->
                                                                        {
                                                                            N4UISyncWithUIThread.syncDelayedWithUIThread(baseAction, 200, () -> 
                                                                            { 
                                                                              popController();
                                                                            });
                                                                            return null;
                                                                        }), Promise.emptyFailureHandler());
                                                                        }, null);
                                                                     }), 
                                                                     navi.getTopLayer(), 
                                                                     null, 
                                                                     false);
                                       });
      
      return action;
   }
   
   /**
    * Used when the configuration shows no progress. The checks run in order: a transient order
    * gets save and record whatever its status, and a planned order gets cancel plus save and
    * record. A purchase estimate gets cancel plus an optional reject and convert, and anything
    * else gets cancel only.
    */
   private Toolbar createSimpleToolbar()
   {
      Toolbar toolbar;
      Order order = m_editedObject.getPdo();
      JobStatusType status = StatusHelper.toStatusType(order.getStatus());

      if (ObjectState.TRANSIENT == order.getObjectState())
      {

         TextButtonActionComponent helper = new TextButtonActionComponent();
         helper.actionSize = ItemSize3.S;
         helper.actions = new TextButtonAction[] 
               { 
                    createSaveAction(),
                    createRecordAction(),
               };

         toolbar = new Toolbar(
               new ToolbarSpacer(),
               new ToolbarComponentGroup(helper));
         toolbar.elementAlignment = LeftRightAlignment.RIGHT;
      }
      else if (JobStatusType.PLANNED == status)
      {

         TextButtonActionComponent leftHelper = new TextButtonActionComponent();
         leftHelper.actionSize = ItemSize3.S;
         leftHelper.actions = new TextButtonAction[] 
               { 
                     createCancelAction()
               };
         
         TextButtonActionComponent rightHelper = new TextButtonActionComponent();
         rightHelper.actionSize = ItemSize3.S;
         rightHelper.actions = new TextButtonAction[] 
               { 
                    createSaveAction(),
                    createRecordAction(),
               };


         toolbar = new Toolbar(
               new ToolbarComponentGroup(leftHelper),
               new ToolbarSpacer(),
               new ToolbarComponentGroup(rightHelper));
         toolbar.elementAlignment = LeftRightAlignment.RIGHT;
      }
      else if (order.getType() == OrderType.PURCHASE_ESTIMATE)
      {

         TextButtonActionComponent leftHelper = new TextButtonActionComponent();
         leftHelper.actionSize = ItemSize3.S;
         leftHelper.actions = new TextButtonAction[] 
               { 
                     createCancelAction()
               };
         
         TextButtonActionComponent rightHelper = new TextButtonActionComponent();
         rightHelper.actionSize = ItemSize3.S;
         TextButtonAction rejectAction = createRejectAction();
         if (rejectAction != null)
         {
            rightHelper.actions = new TextButtonAction[] 
                  { 
                        rejectAction,
                        createConvertAction()
                  };
         }
         else
         {
            rightHelper.actions = new TextButtonAction[] 
                  { 
                        createConvertAction()
                  };
         }


         // This branch and the cancel-only branch keep the toolbar's default element alignment;
         // the first two branches align right.
         toolbar = new Toolbar(
               new ToolbarComponentGroup(leftHelper),
               new ToolbarSpacer(),
               new ToolbarComponentGroup(rightHelper));
      }
      else
      {
         TextButtonActionComponent helper = new TextButtonActionComponent();
         helper.actionSize = ItemSize3.S;
         helper.actions = new TextButtonAction[] 
               { 
                     createCancelAction()
               };

         toolbar = new Toolbar(
               new ToolbarComponentGroup(helper)
         );
      }

      return toolbar;
   }
   
   /**
    * Used when progress is shown. The right group holds the optional reject button and then either
    * convert, for a sales estimate whose fulfillment is RECEIVED, or advance. The left group holds
    * hold or release when the configuration allows holding.
    */
   private Toolbar createToolbar()
   {
         TextButtonActionComponent leftHelper = new TextButtonActionComponent();
         TextButtonActionComponent rightHelper = new TextButtonActionComponent();
  
         TextButtonAction advanceOrConvertAction; 

         Order order = m_editedObject.getPdo();
         if (order.getType() == OrderType.SALES_ESTIMATE && 
             StatusHelper.toStatusType(order.getFulfillmentStatus()) == FulfillmentStatusType.RECEIVED)  
         {
            advanceOrConvertAction = createConvertAction();
         }
         else
         {
            advanceOrConvertAction = createAdvanceAction();
         }
         
         // Both branches add hold or release only when canHold is true, so canPause on its own
         // adds nothing to the left group.
         if (m_config.canPause)
         {
            if (m_config.canHold)
            {
               leftHelper.actions = new TextButtonAction[] 
                     { 
                           createOnHoldOrReleaseAction()
                     };
            }
         }
         else if  (m_config.canHold)
         {
            leftHelper.actions = new TextButtonAction[] 
                  { 
                        createOnHoldOrReleaseAction()
                  };
         }

         TextButtonAction rejectAction = createRejectAction();
         if (rejectAction != null)
         {
            rightHelper.actions = new TextButtonAction[] 
                  { 
                        rejectAction,
                        advanceOrConvertAction
                  };
         }
         else
         {
            if (advanceOrConvertAction != null)
            {
               rightHelper.actions = new TextButtonAction[] 
               { 
                     advanceOrConvertAction
               };
            }
         }
         
         // Sales orders outside an assembly only show the right-hand actions when acknowledged, confirmed or in process
         FulfillmentStatusType fulfillment = StatusHelper.toStatusType(m_cdo.getPdo().getFulfillmentStatus());
         
         Toolbar toolbar;
         if ((m_cdo.getPdo().getType() == OrderType.SALES_ORDER) && !isSalesOrderInAssembly() && 
              fulfillment != FulfillmentStatusType.ACKNOWLEDGED && 
              fulfillment != FulfillmentStatusType.CONFIRMED &&
              fulfillment != FulfillmentStatusType.IN_PROCESS)
         {
            toolbar = new Toolbar(
                  new ToolbarComponentGroup(leftHelper));
         }
         else
         {
            // The left group and its spacer are added only when the left group holds the hold or
            // release button; otherwise the toolbar carries just the right group.
            if (leftHelper.actions != null)
            {
            toolbar = new Toolbar(
                  new ToolbarComponentGroup(leftHelper),
                   new ToolbarSpacer(),
                   new ToolbarComponentGroup(rightHelper)
               );
            }
            else
            {
              toolbar = new Toolbar(
                      new ToolbarComponentGroup(rightHelper));
            }
         }
         toolbar.elementAlignment = LeftRightAlignment.RIGHT;
      

      return toolbar;
   }
   
  
   /**
    * Never enabled while the order is on hold. With checkmarks, it is enabled only when
    * N4OrderSlot.allItemsSelected accepts the root and all line items. For a confirmed sales order
    * paid by prepayment, it needs a non-zero total that strictly equals the paid amount. Example:
    * total 100 with 60 paid gives false, and 100 paid gives true. All other cases give true.
    */
   private boolean actionButtonEnabled()
   {
      Order order = m_orderObject.getPdo();
      if (JobStatusType.ON_HOLD == StatusHelper.toStatusType(order.getStatus()))
      {
         return false;
      }
      if (m_config.showCheckMarks)
      {
         return N4OrderSlot.allItemsSelected(m_orderObject.getRootLineItems(), m_orderObject.getLineItems());
      }
      else
      {
         if (N4OrderSlotType.SALES_ORDER_CONFIRMED == m_config.slotType)
         {
            PaymentData payData = order.getPaymentData();
            if (payData != null && payData.getTarget() != null)
            {
               if (PaymentTargetType.PREPAYMENT == payData.getTarget().getType())
               {
                  Money paidAmount = order.getPaidAmount();
                  Money totalAmount = order.getTotalAmount();
                  return ((Money.isNotZero(totalAmount)) && totalAmount != null && totalAmount.strictEquals(paidAmount));
               }
            }
         }
      }
      return true;
   }
   
   /**
    * True only for a sales order that is CONFIRMED or IN_PROCESS and has at least one processing
    * slot with status PLANNED. Example: an IN_PROCESS order with two slots, one of them PLANNED,
    * returns true; the same order with no slots returns false.
    */
   private Boolean isSalesOrderInAssembly()
   {
      Order order = m_cdo.getPdo();
      if (OrderType.SALES_ORDER != order.getType()) return false;
      FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
      if (FulfillmentStatusType.IN_PROCESS != fulfillmentStatus && FulfillmentStatusType.CONFIRMED != fulfillmentStatus) return false;
      
      // An empty slot array ends the check early; otherwise the loop stops at the first PLANNED
      // slot it finds.
      if (order.getProcessingSlotStatus().length == 0) return false;
      
      Boolean noPlannedSlot = true;
      
      for (ProcessingSlotStatusInformation statusInfo : order.getProcessingSlotStatus() )
      {
         if (statusInfo.getStatus() == ProcessingSlotStatus.PLANNED)
         {
            noPlannedSlot = false;
            break;
         }
      }
      
      return !noPlannedSlot;
   }
   
   /**
    * Filled at the end of setup() from the current organization. The currency and selection mode
    * feed the price, tax and discount fields of the item editor.
    */
   private List<Tax> m_allowedTaxes; 
   private Currency m_defaultCurrency; 
   private CollectionSelectionMode m_taxSelectionMode;
      
   @Override
   public Promise<Void, ?> setup()
   {
      Promise<OrderCDO, ?> loadDataProm;
      
      Order order = m_cdo.getPdo();
      
      // An order in assembly is loaded and rendered by N4OrderAssembly without checkmarks.
      // getContent later hands out the assembly's content instead of the line-item collection.
      if (isSalesOrderInAssembly())
      {
         m_assembly = new N4OrderAssembly(this, m_cdo, null);
         m_assembly.setNoCheckmarks(true);
         m_assembly.createContent();
         loadDataProm = m_assembly.setup().then(v -> {return m_cdo;}, Promise.emptyFailureHandler());
      }
      else
      {
         loadDataProm = m_cdo.cmdLoadOrder().then(v -> {return m_cdo;}, Promise.emptyFailureHandler());
      }
      
      // The sales channel fetch (or an immediate null) and the order load run together, and the
      // next stage receives both results as a list in that order.
      return Promise.all(Arrays.asList(((order.getSalesChannel() != null) 
                                    ? order.getSalesChannel().getOrFetchObject() 
                                    : Promise.when(null)), 
                                loadDataProm))
                 .then(l -> 
                       {
                          SalesChannel salesChannel = null;
                          
                          // The instanceof test also covers the null result of an order without a
                          // sales channel; the configuration is then built with a null channel.
                          if (l.get(0) instanceof SalesChannel)
                          {
                             salesChannel = (SalesChannel)l.get(0);
                          }
                          
                          m_config = new N4OrderUIConfiguration(m_cdo, salesChannel);
                          if (m_config.lineItemTemplateID != null)
                          {
                             m_lineItemTemplateCfg = new TemplateConfig<>(m_config.lineItemTemplateID);
                          }
                          // A new order takes the sales channel of the first cash register service
                          // on this device. The stage yields m_cdo only after that channel has
                          // been fetched. It yields null when no such service exists or that
                          // service has no channel.
                          if (ObjectState.TRANSIENT == m_cdo.getPdo().getObjectState())
                          {
                             N4ApplicationData appData = N4ApplicationData.getInstance();
                             return appData.setup()
                                           .then(v -> 
                                                 {
                                                    for (DeviceService deviceService : appData.getDevice().getServices())
                                                    {
                                                       if (deviceService instanceof CashRegisterService)
                                                       {
                                                          CashRegisterService cashRegisterService = (CashRegisterService)deviceService;
                                                          PDORef<InternalSalesChannel> salesChannelRef = cashRegisterService.getSalesChannel();
                                                          m_cdo.getPdo().setSalesChannel((PDORef) salesChannelRef);
                                                          if (cashRegisterService.getSalesChannel() != null)
                                                          {
                                                             return cashRegisterService.getSalesChannel().getOrFetchObject().then(channel -> 
                                                             {
                                                                m_salesChannel = channel;
                                                                return m_cdo;
                                                             }, Promise.emptyFailureHandler());
                                                          }
                                                          else
                                                          {
                                                             break;
                                                          }
                                                       }
                                                    }
                                                    return null;
                                                 }, Promise.emptyFailureHandler());
                          }
                          return m_cdo;
                       }, Promise.emptyFailureHandler())
                 .then(l -> 
                       {
                          // A null result from the transient branch fails the whole setup here,
                          // before any header or toolbar is built.
                          if (l == null)
                          {
                             return Promise.failure(null);
                          }
                          
                          // Whichever role the constructor left empty receives the loaded order,
                          // so from here on both fields point at it.
                          if (m_orderObject == null)
                          {
                             m_orderObject = (OrderCDO) l;
                          }
                          else
                          {
                             m_editedObject = (OrderCDO) l;
                          }
                          
                          Header<OrderCDO> header = new Header<>();
                          header.size = HeaderSize.FLEXIBLE;
                          // The header is bound once to the header order. Its template, context
                          // menu and activation come back through the header delegate methods of
                          // this class.
                          header.value = Bindings.bindConstant(m_orderObject);
                          header.delegate = this;
                          header.actionDelegate = this;
                          HeaderArea headerArea = getHeaderArea();
                          headerArea.setHeader(header);
                          headerArea.setStyle(m_config.canEditItems ? HeaderStyle.ACTIVE : HeaderStyle.PASSIVE);
                          if (m_config.showProgress)
                          {
                             // A progress indicator needs more than one step; with a single step
                             // only the toolbar is added.
                             if (m_config.getProgressSteps() != null && m_config.getProgressSteps().length > 1)
                             {
                                headerArea.setProgressIndicator(new ProgressStepIndicator(m_config.getProgressSteps(), m_config.getCurrentStepIndex()));
                             }
                             if (m_config.showToolbar)
                             {
                                getFooterArea().addToolbar(createToolbar());
                             }
                             // createToolbar has just set m_actionButton, so the initial enabled
                             // state is applied after the button exists, on the UI thread.
                             if (m_actionButton != null)
                             {
                                N4UISyncWithUIThread.syncWithUIThread(this, () -> m_actionButton.setEnabled(actionButtonEnabled()));
                             }
                          }
                          else if  (m_config.showToolbar)
                          {
                             getFooterArea().addToolbar(createSimpleToolbar());
                          }
                          N4Factory fabrik = N4Factory.getInstance();                   
                          return fabrik .getUserConfig() .getCurrentOrganizationFile() .then(organization ->
                          {
                             m_defaultCurrency = organization.getAccountCurrency();
                             // The first address of the organization decides the tax mode: a US
                             // address allows several taxes per item, and any other country allows
                             // only one. The organization needs at least one address for this
                             // lookup.
                             Address address = organization.getAddresses().get(0);
                             m_taxSelectionMode = (Country.US == address.getCountry()) 
                                                  ? CollectionSelectionMode.MULTI_SELECTION
                                                  : CollectionSelectionMode.SINGLE_SELECTION;
                                            
                             return TaxHelper.getAllTaxesForAddress(address).then(suc -> {        
                                                                                        m_allowedTaxes = suc;
                                                                                        return null;
                                                                                     }, Promise.emptyFailureHandler());
                          }, Promise.emptyFailureHandler());
                       }, Promise.emptyFailureHandler());
    
   }
   
   private N4OrderAssembly m_assembly;

   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
   {
      // An assembly replaces the plain collection completely, including its add action and
      // checkmarks.
      if (m_assembly != null)
      {
         return m_assembly.getContent();
      }
      
      CollectionContent<LineItemCDO> collection = new CollectionContent<>();
      // The collection lists the root line items of the header order, with this controller as item
      // and checkmark delegate.
      collection.setCollection(m_orderObject.getRootLineItems());
      collection.delegate = this;
      collection.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.S);
      if (m_config.showCheckMarks)
      {
         collection.checkmarkDelegate = this;
      }
      
      if (m_config.canEditItems)
      {
         
         InlineAddItemAction<LineItemCDO> action = new InlineAddItemAction<>();
         action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label");
         // Each add opens an editor on a fresh item that carries the edited order's type and class
         // type.
         action.editorProvider = () -> {m_addLineItem = new LineItemCDO(); 
                                           m_addLineItem.setOrderType(m_editedObject.getPdo().getType());
                                           m_addLineItem.setOrderClassType(m_editedObject.getPdo().getClassType());
                                        return this.createEditorForItem(m_addLineItem);};
         // The add action is attached to the first display mode, which must be a list display mode
         // for this cast to hold; the add row sits at the top.
         CollectionDisplayModeList displayMode = (CollectionDisplayModeList) collection.displayModes[0];
         displayMode.inlineAddItemAction = action;
         displayMode.addAnchorPosition = AddAnchorPosition.TOP;
      }
      
      return collection;
   }
   
   @Override
   public TemplateConfig<OrderCDO> getTemplateConfigForValue(Header<OrderCDO> ui, OrderCDO order)
   {
      if (m_config.headerTemplateID != null)
      {
         return new TemplateConfig<>(m_config.headerTemplateID);
      }

      return null;
   }
   
   @Override
   public ActionItem[] getContextMenuForValue(Header<OrderCDO> ui, OrderCDO order)
   {
      N4RegisterData data = null;
      
      // The order context menu is offered only inside the enforePOS application when its sales
      // module has register data; otherwise no menu is returned.
      Application application = getAction().getApplication();
      if (application instanceof N4EnforePOSApplication)
      {
         data = ((N4EnforePOSApplication)application).getSalesModule().getRegisterData();
      }

      if (data == null)
      {
         return null;
      }
      ActionBase parentAction = getAction();
      // The callback given to the order actions pops this controller's UI stack after a delay of
      // 24.
      return N4OrderUIHelper.createActionsForOrder(order.getPdo(), parentAction, data,(v) -> {impl_postCallbackDelayed(()->{ getUIStack().pop();},24);},null);
   }
   
   @Override
   public boolean canActivateHeaderValue(Header<OrderCDO> ui, OrderCDO order)
   {
      // Activation is allowed only when the order has an entity that N4TemplateConversionHelper
      // treats as a real customer.
      EntityRef entity = order.getPdo().getEntity();
      
      return (entity != null && N4TemplateConversionHelper.isRealCustomer(entity));
   }
   
   @Override
   public void handleHeaderValueActivation(Header<OrderCDO> ui, OrderCDO order)
   {
      EntityRef entity = order.getPdo().getEntity();
      
      PDORef<IndividualContact> customer = null;
      PDORef<OrganizationContact> company = null;
      IDORef<IndividualContact, ProfessionalIdentity> representative = null;
      
      // An individual entity counts only if its contact is a real customer. An organizational
      // entity uses its first representative if it has any, and otherwise the organization contact
      // itself.
      if (entity instanceof IndividualEntityRef)
      {
         PDORef<IndividualContact> iRef = ((IndividualEntityRef)entity).getIndividualContact();
         if (N4TemplateConversionHelper.isRealCustomer(iRef))
         {
            customer = iRef;
         }
      }
      else if (entity instanceof OrganizationalEntityRef)
      {
         OrganizationalEntityRef entityRef = (OrganizationalEntityRef)entity;
         if ( entityRef.getOrganizationRepresentatives().size() > 0)
         {
            representative = entityRef.getOrganizationRepresentatives().get(0).getRepresentative();
         }
         else
         {
            company = entityRef.getOrganizationContact();
         }
      }
      
      // Customer and representative share the customer profile view. The organization view is used
      // only when neither of them is set.
      if (customer != null || representative != null)
      {
         N4CustomerSelectionProfileViewController.presentForShowing(getAction().getNavigation(),
                                                                    customer,
                                                                    representative);
      }
      else if (company != null)
      {
         N4OrganizationContactCustomerProfileViewController.presentForShowing(getAction().getNavigation(), company);
      }
   }
   
   @Override
   public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> collection, LineItemCDO lineItem,
         CollectionTemplateUseCase useCase)
   {
      // The same template config, possibly null, is returned for every item and every use case.
      return m_lineItemTemplateCfg;
   }
   
   @Override
   public boolean canActivateItem(CollectionContent<LineItemCDO> collection, LineItemCDO lineItem)
   {
      // Items can be tapped when they are editable or when manufacturer IDs may be added.
      return (m_config.canEditItems || m_config.canAddManufactuerIDs);
   }
   
   @Override
   public void handleItemActivation(CollectionContent<LineItemCDO> collection, LineItemCDO lineItem)
   {
      // Editing takes precedence: with canEditItems the inline editor opens, and only otherwise
      // does a small popup for manufacturer IDs open.
      if (m_config.canEditItems)
      {
         collection.presentEditorForItem(createEditorForItem(lineItem), lineItem);
      }
      else if (m_config.canAddManufactuerIDs)
      {
         N4EditManufacturerIDsEditAction act = new N4EditManufacturerIDsEditAction(lineItem);
         act.invokeAsPopup(LayerSize.S, false);
      }
   }
   
   @Override
   public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> collection, LineItemCDO item)
   {
      // The item is added to the edited order and the order is recalculated. Unless the
      // configuration needs a commit, the order is then persisted right away, with SHIPMENT filled
      // in when no delivery type is set yet.
      OrderCDO orderCDO = m_editedObject;
      orderCDO.addLineItem(item);
      return orderCDO.cmdCalculateOrder(null).then(v -> 
      {
         if (!m_config.needsCommit)
         {
            Order order = orderCDO.getPdo();
            if (order.getDeliveryType() == null)
            {
               order.setDeliveryType(DeliveryType.SHIPMENT);
            }
            return orderCDO.cmdPersist().then(v2 -> 
                                              {
                                                 return null;
                                              }, Promise.emptyFailureHandler());
         }
         
         return null;
      }, Promise.emptyFailureHandler());
   }
   
   @Override
   public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> collection, LineItemCDO lineItem)
   {
      if (!m_config.canEditItems)
      {
         return null;
      }
      ActionItem item = new ActionItem();
      item.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.delete");
      item.icon = "delete";
      item.destructive = true;
      // Removal goes through the registered handler if there is one. The order is persisted
      // immediately only when no commit step is configured.
      item.onTriggered.add(v -> 
                           {
                              OrderCDO order = m_editedObject;

                              Consumer<LineItemCDO> removeItemHandler = m_removeItemHandler;
                              if (removeItemHandler != null)
                              {
                                 removeItemHandler.accept(lineItem);
                              }
                              else
                              {
                                 order.removeLineItem(lineItem);
                              }
                              
                              if (!m_config.needsCommit)
                              {
                                 order.cmdPersist();
                              }
                           });
      return new ActionItem[] {item};
   }
   
   @Override
   public CollectionCheckmarkInfo getCheckmarkInfoForItem(CollectionContent<LineItemCDO> collection, LineItemCDO lineItem)
   {
      // Cancelled items stay unmarked and disabled. Other items are marked when their fulfillment
      // status is known and is not ACKNOWLEDGED. Example: CONFIRMED gives marked (and therefore
      // disabled), while ACKNOWLEDGED or a null status gives unmarked and enabled.
      CollectionCheckmarkInfo check = new CollectionCheckmarkInfo();
      check.enabled = false;
      LineItemCDO item = lineItem;
      LineItem cdo = item.getPdo();
      JobStatusType status = StatusHelper.toStatusType(cdo.getStatus());
      if (JobStatusType.CANCELLED != status)
      {
         FulfillmentStatusType fulfillment = StatusHelper.toStatusType(cdo.getFulfillmentStatus());
         check.marked = (fulfillment != null && FulfillmentStatusType.ACKNOWLEDGED != fulfillment); 
         check.enabled = true;
      }
      // marked items cannot be unchecked
      if (check.marked) check.enabled = false;
      return check;
   }
   
   /**
    * Collects the goods-out targets for one checkmark: the item's own reference followed by one
    * reference per option. Confirming a line therefore also covers its options.
    */
   private static DataList<PDORef<LineItem>> fillGoodsOutLineItemsList(LineItemCDO item)
   {
      final DataList<PDORef<LineItem>> pdoRefList;
      pdoRefList = new DataList<>(item.getPdo().getDOReference(false));
      for ( final LineItemCDO optionItem : item.getOptions() )
      {
         pdoRefList.push(optionItem.getPdo().getDOReference(false));
      }
      return pdoRefList;
   }

   
   @Override
   public Promise<Void, ?> setCheckmarkForItem(CollectionContent<LineItemCDO> collection, boolean marked, LineItemCDO lineItem)
   {
      {
         final DataList<PDORef<LineItem>> items = fillGoodsOutLineItemsList(lineItem);
         // An empty list resolves at once without running a command.
         if ( 0 == items.size() ) return Promise.when(null);
         
         final Promise<CommandResult<Void, Void>, ?> res;
         // Checking confirms goods out for the collected items, and unchecking unconfirms them.
         // Both commands come from the immutable header order.
         if ( marked )
         {
            res =CommandExecutor.executeCommand(m_orderObject.getImmutablePdo().getConfirmGoodsOutCommand(items));
         }
         else
         {
            res =CommandExecutor.executeCommand(m_orderObject.getImmutablePdo().getUnconfirmGoodsOutCommand(items));
         }
         
         return res
               .then((CommandResult<Void, Void> result)->
                     {
                        if (m_actionButton != null)
                        {
                           // The enabled state is computed after the command succeeds, because the
                           // goods-out change may alter the selection that actionButtonEnabled
                           // checks; only the UI update moves to the UI thread.
                           boolean enabled = actionButtonEnabled();
                           N4UISyncWithUIThread.syncWithUIThread(this, () -> m_actionButton.setEnabled(enabled));
                        }
                        return null;
                     }, Promise.emptyFailureHandler());
      }

   }
   
   @Override
   public boolean canConfirm(InlineValueEditor<LineItemCDO, LineItemCDO> editor)
   {
      // The editor's confirm button follows the item's own validity check.
      return editor.getValue().isValidItem();
   }

   @Override
   public Promise<LineItemCDO, ?> confirm(InlineValueEditor<LineItemCDO, LineItemCDO> editor)
   {
        LineItemCDO item = editor.getValue();
        
        OrderCDO orderCDO = m_editedObject;

        // An item not yet in the edited order comes from the add editor. It is only prepared and
        // returned here; adding it and persisting happen elsewhere.
        int index = orderCDO.getLineItems().indexOf(item);
        
        if (-1 == index)
        {
           {
              final Resource resource = item.getResource();
              // The picked Resource object becomes a reference on the pdo, or the reference is
              // cleared when nothing was picked.
              item.getPdo().setResource((resource != null) ? resource.getDOReference(false) : null);
           }
           
           if ( item.getPriceIsGross() == null)
           {
              // default setting
              item.setPriceIsGross(true);
           }
           return Promise.when(item);
        }
        else 
        {
           // An existing item is marked as updated before the recalculation, then persisted unless
           // a commit step is configured. The promise yields the same item either way.
           orderCDO.anticipateUpdateLineItem(item);
           return orderCDO.cmdCalculateOrder(null).then(v -> 
                                                         {
                                                            if (!m_config.needsCommit)
                                                            {
                                                               return orderCDO.cmdPersist().then(v2 -> 
                                                               {
                                                                  return item;
                                                               }, Promise.emptyFailureHandler());
                                                            }
                                                            
                                                            return item;
                                                         }, Promise.emptyFailureHandler());
        }
   }

   @Override
   public Promise<Void, ?> cancel(InlineValueEditor<LineItemCDO, LineItemCDO> editor)
   {
      return Promise.when(null); // cancel does not need to take action
   }
   
   /* Private Methods */
   
   private ValueEditor<?, LineItemCDO> createEditorForItem(LineItemCDO item)
   {
      // Builds the inline editor with this controller as delegate. Its fields depend on the header
      // order type: sales orders and estimates get resource, price, quantity and discount.
      // Purchase orders and estimates get resource, price and quantity. Every other type gets
      // resource, quantity and condition.
      InlineValueEditor<LineItemCDO, LineItemCDO> editor = new InlineValueEditor<>();
      editor.setValue(item);
      editor.delegate = this;

      ObjectInputField<Resource> resourceInput = new ObjectInputField<>();
      resourceInput.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.resource.label");
      resourceInput.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.resource.prompt");
      ObjectPicker object = new ObjectPicker<>();
      object.delegate = getResourcePickerDelegate();
      resourceInput.picker = object; 
      // An item that already holds a resource reference binds to that reference, and the picker is
      // told to return references. Otherwise the field binds to the resource object, and the
      // picker returns objects.
      if (item.getPdo().getResource() != null)
      {
         m_resourcePickerDelegate.setReferenceResult(true);
         resourceInput.binding = Bindings.bidiBind(item, "pdo.resource");
      }
      else
      {
         m_resourcePickerDelegate.setReferenceResult(false);
         resourceInput.binding = Bindings.bidiBind(item, "resource");
      }
 
        
      OrderCDO order = m_orderObject;
      OrderType type = order.getPdo().getType();
      boolean isSalesOrder = OrderType.SALES_ORDER == type
            || OrderType.SALES_ESTIMATE == type;

      boolean isPurchaseOrder =  OrderType.PURCHASE_ORDER == type
            || OrderType.PURCHASE_ESTIMATE == type;
         
      if (isSalesOrder || isPurchaseOrder)
      {
         SimplePriceInputField priceInput = new SimplePriceInputField();
         priceInput.label = I18N.translate(
               isSalesOrder ? "n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.salesPricePerUnit.label"
                        : "n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.purchasePricePerUnit.label");
         priceInput.amountBinding = Bindings.bidiBind(item, "pricePerUnit");
         priceInput.amountIsGrossBinding = Bindings.bidiBind(item, "priceIsGross");
         priceInput.displayMode = PriceDisplayMode.DOUBLE_LINE;
         priceInput.numericInputMode = NumericInputMode.ACCOUNTING;
         // Taxes are bound as a data set on the pdo and picked with the single or multi selection
         // mode chosen in setup().
         priceInput.taxBinding = Bindings.bindDataSet(item, "pdo.taxes");
         priceInput.taxSelectionMode = m_taxSelectionMode;
         priceInput.defaultCurrency = m_defaultCurrency;

         QuantityInputField quantityField = new QuantityInputField();
         quantityField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.quantity.label");
         // Units come from the fixed three-entry data source at the end of this class.
         quantityField.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(new N4UnitsInputMethodDataSource(), 
               FlatSelectionInputDisplayMode.LIST));
         quantityField.binding = Bindings.bidiBind(item, "quantity");

         if (isSalesOrder)
         {
            MoneyInputField discountInput = new MoneyInputField();
            discountInput.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.discount.label");
            // The discount binds to the amount of the item's custom discount, with the
            // organization's account currency as default.
            discountInput.binding = Bindings.bidiBind(item, "customDiscount.amount");
            discountInput.defaultCurrency = m_defaultCurrency;
            editor.fields = new InputField[] {                
                  resourceInput,
                  priceInput,
                  quantityField,
                  discountInput
            };
         }
         else
         {
            editor.fields = new InputField[] { 
                  resourceInput,
                  priceInput,
                  quantityField
            };
         }
      }
      else
      {
         QuantityInputField quantityField = new QuantityInputField();
         quantityField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.quantity.label");
         quantityField.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(new N4UnitsInputMethodDataSource(), 
               FlatSelectionInputDisplayMode.LIST));
         quantityField.binding = Bindings.bidiBind(item, "quantity");
         
         // Types outside sales and purchase orders and estimates record the item's condition,
         // chosen from the ItemCondition values, instead of a price.
         ElementInputField conditionFieldGoodsIn = new ElementInputField();
         conditionFieldGoodsIn.label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.condition.label");
         conditionFieldGoodsIn.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.editor.field.condition.prompt");     
         conditionFieldGoodsIn.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(
               new N4EnumInputMethodDataSource(ItemCondition.class), 
               FlatSelectionInputDisplayMode.LIST));
         conditionFieldGoodsIn.binding = Bindings.bidiBind(item, "condition");
            
         editor.fields = new InputField[] 
             { 
               resourceInput,
               quantityField,
               conditionFieldGoodsIn
            };
      }
      return editor;
   }
   
   /**
    * Offers pieces, meters and kilograms as a flat list. m_units and m_options hold the same units
    * in the same order, so an index into one list addresses the other.
    */
   private static final class N4UnitsInputMethodDataSource implements IndexBasedFlatInputDataSource<UnitOfMeasure>
   {
      private List<InputOption<UnitOfMeasure>> m_options;
      private List<UnitOfMeasure> m_units = Arrays.asList(UnitOfQuantity.PIECES, UnitOfLength.METERS, UnitOfMass.KILOGRAMS);
      
      N4UnitsInputMethodDataSource()
      {
         m_options = Arrays.asList(
               toOption(UnitOfQuantity.PIECES),
               toOption(UnitOfLength.METERS),
               toOption(UnitOfMass.KILOGRAMS)
               );
      }
      
      private static InputOption<UnitOfMeasure> toOption(UnitOfMeasure unit)
      {
         return new InputOption<>(unit.getName(), unit);
      }
      
      @Override
      public InputOption<UnitOfMeasure> getNearestOptionLessThanOrEqualTo(UnitOfMeasure input)
      {
         // A unit not in the list falls back to index 0. Example: PIECES gives index 0, METERS
         // gives index 1, and any other unit gets the PIECES option.
         int index = m_units.indexOf(input);
         int targetIndex = (-1 == index ? 0 : index);
         return m_options.get(targetIndex);
      }
      
      @Override
      public int getNumberOfOptions()
      {
         return m_options.size();
      }
      
      @Override
      public InputOption<UnitOfMeasure> getOptionFor(int index)
      {
         return m_options.get(index);
      }
      
      @Override
      public int getIndexForValue(UnitOfMeasure value)
      {
         // Returns -1 for a unit outside the three offered, unlike the nearest-option lookup,
         // which falls back to the first option.
         return m_units.indexOf(value);
      }
      
   }
}
