/*
 * Shows one reservation order as a frameset. The cards slot always holds a seating chart for the
 * active reservation line item. A second selection slot lists the order's root line items, but
 * only in landscape with more than one root item. setup loads the owning order and finds the
 * matching root line-item CDO, then fetches the service and the default debtor together, builds
 * the shared TimeBasedResourceReservationCDO, fetches its scales, builds the header and registers
 * for change notifications. Layout, slots, header and actions all read that CDO, so setup must
 * finish first. Activating an item, or the item becoming cancelled, swaps state and rebuilds the
 * cards slot; dispose unregisters.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ScreenAspectRatio;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Acts as the frameset itself, as the delegate of the line-item list in the selection slot, as the
 * header's delegate and as the notification delegate watching the reservation line item for
 * cancellation.
 */
public class N4ReservationOrderFramesetViewController extends FramesetViewController implements CollectionContentDelegate<LineItemCDO>, HeaderDelegate<Header<TimeBasedResourceReservationCDO>, TimeBasedResourceReservationCDO>, NotificationCenterDelegate
{
  private static final long serialVersionUID = 9221487262652035334L;
  
  private static final String LOG_TAG = N4ReservationOrderFramesetViewController.class.getSimpleName();
  
  /**
   * Slot IDs must match across getFramesetLayout, getControllerForSlot and every invalidateSlots
   * call, or a slot is never built or never rebuilt.
   */
  private static final String CARDS_SLOT = "cards";
  private static final String SELECTION_SLOT = "selection";
  
  /**
   * Handed to the cards controller only when that controller is created, so it must be set before
   * the cards slot is first requested.
   */
  private Consumer<ValueEditorResult<OrderCDO>> m_completionHandler;
  
  private LineItem m_reservationLineItem;
  private boolean m_checkIn;
  private Service m_reservationService;
  /**
   * Filled in setup from the default debtor fetch and passed to the header action delegate each
   * time the header is built.
   */
  private PDORef<? extends ContactBase> m_defaultCustomer;
  /**
   * Shared reservation state for the header, layout, slots and actions; it stays null until
   * setup's nested promise chain reaches its innermost step.
   */
  private TimeBasedResourceReservationCDO m_reservationCDO;
  /**
   * Not read here; it is passed through to createReservation when the add action fires.
   */
  private Supplier<List<PDORef<ServiceLocation>>> m_selectedAllowedServiceLocationsSupplier;
  
  private final TemplateConfig<LineItemCDO> m_lineItemTemplateConfig;
  private final TemplateConfig<TimeBasedResourceReservationCDO> m_headerTemplateConfig;
  
  /**
   * Both slot controllers are created lazily. Setting the cards controller to null makes the next
   * getControllerForSlot build a fresh one.
   */
  private N4SeatingChartViewController  m_cardsController;
  private N4ReservationLineItemsCollectionViewController m_selectionController;
  
  /**
   * Registration ID from the notification center; null means not registered, so
   * unregisterForChanges does nothing. Re-registration callbacks replace it.
   */
  private String m_lineItemChangeNotificationID;
  
  /**
   * Cancelled mode. It starts true only for a cancelled item outside check-in, e.g. check-in with
   * a cancelled item gives false. The notification and refetch paths can later flip it to true.
   */
  private boolean m_showCanceled;
  
  public N4ReservationOrderFramesetViewController(LineItem p_reservationLineItem, boolean p_checkIn)
  {
    m_reservationLineItem = p_reservationLineItem;
    m_checkIn = p_checkIn;
    m_lineItemTemplateConfig = new TemplateConfig<>("ReservationRequestSimpleLineItem");
    m_headerTemplateConfig = new TemplateConfig<>("ReservationHeader");
    
    m_showCanceled = !m_checkIn && JobStatusType.CANCELLED == StatusHelper.toStatusType(p_reservationLineItem.getStatus());
  }
  
  /**
   * @param p_completionHandler the m_completionHandler to set
   */
  public void setCompletionHandler(Consumer<ValueEditorResult<OrderCDO>> p_completionHandler)
  {
    m_completionHandler = p_completionHandler;
  }
  
  public void setSelectedAllowedServiceLocationsSupplier(Supplier<List<PDORef<ServiceLocation>>> p_selectedAllowedServiceLocationsSupplier)
  {
    m_selectedAllowedServiceLocationsSupplier = p_selectedAllowedServiceLocationsSupplier;
  }

  private void createHeaderArea()
  {
    HeaderArea headerArea = getHeaderArea();
    Header<TimeBasedResourceReservationCDO> header = new Header<>();
    
    header.size = HeaderSize.FLEXIBLE;
    
    // createHeaderArea runs again on item activation and on cancellation, each time installing a
    // new header bound to whatever m_reservationCDO is at that moment.
    m_reservationCDO.observe(true);
    header.value = Bindings.bindConstant(m_reservationCDO);
    header.templateSize = TemplateSize.MEDIUM;
    header.delegate = this;
    
    // Uses m_defaultCustomer, so callers must fetch it first; setup does this before its first
    // call here.
    header.actionDelegate = N4SeatingChartViewController.getHeaderActionDelegate(m_defaultCustomer, getAction());
    
    headerArea.setHeader(header);
    headerArea.setStyle(HeaderStyle.ACTIVE);
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // In cancelled mode no add action and no action menu are created, so actionMenu keeps whatever
    // value the base class gives it.
    if(!m_showCanceled)
    {
      PlainPrimaryAction primaryAction = new PlainPrimaryAction();
      primaryAction.label = "";
      primaryAction.icon = "add";
      primaryAction.isAddAction = true;
      primaryAction.onTriggered.add(a -> addReservation());
      
      actionMenu = new ActionMenu();
      actionMenu.primaryAction = primaryAction;
    }
    
    if(m_reservationLineItem != null)
    {
      // Casts the line item's owner to an Order reference, so the item is expected to belong to an
      // order.
      return ((PDORef<Order>) m_reservationLineItem.getBelongsTo()).getOrFetchObject().then(order ->
      {
        // Pending sync changes are applied before the OrderCDO is built, so the loaded line items
        // reflect them.
        if (order.getOutOfSync())
          order.tryApplySyncChanges();
        
        final OrderCDO reservationCDO = new OrderCDO(order);
        
        return reservationCDO.cmdLoadOrder().then(n ->
        {
          String reservationOrderID = m_reservationLineItem.getID();
          LineItemCDO reservationItemCDO = null;
          
          // Only root line items are searched, matched by ID against the given reservation line
          // item.
          for (LineItemCDO lineItemCDO: reservationCDO.getRootLineItems())
          {
            if (reservationOrderID.equals(lineItemCDO.getPdo().getID()))
            {
              reservationItemCDO = lineItemCDO;
              break;
            }
          }
          
          // If the item is not among the loaded root items, cancelled mode wraps the original line
          // item in a new CDO and appends it, so the layout and list still show it. Otherwise
          // setup fails with a null reason.
          if (m_showCanceled && reservationItemCDO == null)
          {
            reservationItemCDO = new LineItemCDO(m_reservationLineItem);
            
            reservationCDO.getRootLineItems().push(reservationItemCDO);
          }
          else if (reservationItemCDO == null)
          {
            return Promise.failure(null);
          }
          
          // Effectively final copy, needed because reservationItemCDO is reassigned above and the
          // lambda must capture it.
          LineItemCDO reservationItemCDO2 = reservationItemCDO;
          
          // Both fetches run together; the result list keeps this order, so index 0 is the
          // resource cast to Service and index 1 is the default debtor reference.
          return Promise.all(Arrays.asList(m_reservationLineItem.getResource().getOrFetchObject(), 
                                           UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor()))
                        .then(r ->
          {
            m_reservationService = (Service) r.get(0);
            m_defaultCustomer = (PDORef<? extends ContactBase>) r.get(1);
            
            m_reservationCDO = new TimeBasedResourceReservationCDO(reservationCDO,
                                                                   m_reservationService,
                                                                   reservationItemCDO2);
            
            // The header is built only after scales are fetched, and registration for changes is
            // the last step, so setup resolves only once all of this succeeds.
            return m_reservationCDO.fetchScales().then(m ->
            {
              // Create header area, since the reservation is known
              createHeaderArea();
  
            // register for changes on the reservation item, so we remove selection menus and block calendar which
            // allows item changes as soon as we notice that the reservation item was canceled
            return registerForChanges();
          }, Promise.emptyFailureHandler());
          }, Promise.emptyAllAnyFailureHandler());
        }, Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
    }
    else
    {
      return Promise.failure("No reservation set");
    }
  }
  
  @Override
  public Promise<Void, ?> dispose()
  {
    // Unregisters the notification delegate if setup registered one.
    return unregisterForChanges();
  }
  
  /**
   * Creates a new reservation from the current one and, when an order is returned, opens its
   * seating chart as a medium popup. The open mode passed is 4 if ad-hoc check-in is possible,
   * else 0.
   */
  private void addReservation()
  {
    ActionBase action = getAction();
    
    N4ServiceReservationUIHelper.createReservation(m_reservationCDO,
                                                   m_selectedAllowedServiceLocationsSupplier,
                                                   this,
                                                   action).then(order ->
    {
      if(order != null)
      {
        N4SeatingChartViewController seatingChartController = new N4SeatingChartViewController(order, order.getAdhocCheckInPossible() ? 4 : 0,  false);
        
        // The split-target stack is looked up once, before the popup opens, and is used later by
        // the completion handler.
        UIStack splitStack = action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.SPLIT_TARGET);
        
        seatingChartController.setCompletionHandler(valueEditorResult ->
        {
          // if interactive and on the cards slot .... switch to this screen
          if(m_selectionController == null)
          {
            // we are a controller an not yet inflated since no items exist
            N4ReservationOrderFramesetViewController newViewController = new N4ReservationOrderFramesetViewController(m_reservationLineItem,
                                                                                                                      m_checkIn);
            
            // Takes over the cards controller's identifier so the stack entry keeps the same ID.
            newViewController.identifier = m_cardsController.identifier;
            newViewController.title = I18N.translate("n4.applications.enforePOS.service.framesetslot.cards.new.title");
            
            // An existing split stack is replaced wholesale, and an empty one gets the new
            // controller pushed.
            if(splitStack.getSize() > 0)
            {
              splitStack.replaceAll(newViewController);
            }
            else
            {
              // Push item on stack
              splitStack.push(newViewController);
            }
          }
        });
        
        seatingChartController.title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.assignTableTitle");
        
        action.getNavigation().presentAsPopup(seatingChartController, LayerSize.M, false);
      }
      
      return null;
    }, Promise.emptyFailureHandler());
  }
  
  @Override
  public FramesetLayout getFramesetLayout()
  {
    FramesetLayout layout;
    
    // Single slot if the screen state is known and not landscape, or if there is at most one root
    // item. With no screen state only the item count decides. Example: landscape with 3 root items
    // gives cards plus selection, while landscape with 1 item or portrait with 3 gives cards only.
    if((getAction().getCurrentScreenState() != null && ScreenAspectRatio.LANDSCAPE != getAction().getCurrentScreenState().getAspectRatio()) || 
       (1 >= m_reservationCDO.getReservationCDO().getRootLineItems().size()))
    {
      layout = new FramesetLayout(RowLayout.A);
      
      layout.addSlot(new SlotDefinition(CARDS_SLOT, 1, 1, 1));
    }
    else
    {
      layout = new FramesetLayout(RowLayout.AM);
      
      layout.addSlot(new SlotDefinition(CARDS_SLOT, 1, 1, 1));
      layout.addSlot(new SlotDefinition(SELECTION_SLOT, 1, 2, 1));
    }
    
    return layout;
  }
  
  @Override
  public FramesetSlotController getControllerForSlot(String slotID)
  {
    if(SELECTION_SLOT.equals(slotID))
    {
      if(m_selectionController == null)
      {
        // The list controller gets the order's root line-item list itself, not a copy, so removals
        // made on the order CDO show up there.
        m_selectionController = new N4ReservationLineItemsCollectionViewController(m_reservationCDO.getReservationCDO().getRootLineItems(),
                                                                                   this);
      }
      
      return m_selectionController;
    }
    
    // Any ID other than the two slot IDs throws.
    if(!CARDS_SLOT.equals(slotID))
      throw new IllegalArgumentException("Asked for unknown slot: " + slotID);
    
    if(m_cardsController == null)
    {
      // open mode of the seating chart
      int openMode;
      
      // Check-in takes precedence over cancelled mode: check-in gives 1, cancelled gives 3,
      // anything else gives 0. A rebuild after cancellation therefore gives 3, unless in check-in.
      if(m_checkIn)
      {
        openMode = 1;
      }
      else if(m_showCanceled)
      {
        openMode = 3;
      }
      else
      {
        openMode = 0;
      }
      m_cardsController = new N4SeatingChartViewController(m_reservationCDO,
                                                           openMode,
                                                           true);
      
      // The handler is copied at creation, so a later setCompletionHandler does not reach an
      // existing cards controller.
      m_cardsController.setCompletionHandler(m_completionHandler);
    }
    
    return m_cardsController;
  }
  
  @Override
  public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> content, LineItemCDO lineItemCDO, CollectionTemplateUseCase p_templateUsage)
  {
    return m_lineItemTemplateConfig;
  }
  
  @Override
  public void handleItemActivation(CollectionContent<LineItemCDO> content, final LineItemCDO lineItemCDO)
  {
    // This sets the service/resource and displays the header
    lineItemCDO.getPdo().getResource().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, resource ->
    {
      m_reservationService = (Service) resource;
      
      if(m_reservationCDO != null)
      {
        m_reservationCDO.activateReservationLineItem(lineItemCDO, m_reservationService);
      }
      else
      {
        m_reservationCDO = new TimeBasedResourceReservationCDO(m_reservationCDO.getReservationCDO(),
                                                               m_reservationService,
                                                               lineItemCDO);
      }
      
    return m_reservationCDO.fetchScales().then(new N4UIControllerPromiseSuccessHandler<>(N4ReservationOrderFramesetViewController.this,
                                                                                        n1 ->
    {
      // Create header area, since the reservation is known
      createHeaderArea();
        
        // The activated item's ID becomes this controller's identifier, which the split-stack
        // lookups by ID rely on. The cards controller is then dropped and its slot invalidated so
        // it is rebuilt around the new item.
        String id = lineItemCDO.getPdo().getID();
        
        // update the id of the active controller
        identifier = id;
        
        // since we change the underlying data, we need to invalidate the slot controllers
        m_cardsController = null;
        // invalidate the cards slot:
        invalidateSlots(Collections.singleton(CARDS_SLOT));
        
      return null;
    }), Promise.emptyFailureHandler());
    }), Promise.emptyFailureHandler());
  }

  @Override
  public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content, LineItemCDO lineItemCDO)
  {
    // find out if the reservation is cancelled or completed, since then we do not want to show the context menu
    JobStatusType type = StatusHelper.toStatusType(lineItemCDO.getPdo().getStatus());
    
    // Cancelled or completed items get no context menu, and null is returned for them. Other
    // statuses get a single destructive remove action.
    if(JobStatusType.CANCELLED != type && JobStatusType.COMPLETED != type)
    {
      ActionItem voidAction = new ActionItem();
      voidAction.title = I18N.translate("n4.applications.enforePOS.service.collectionview.new.contextmenu.remove.title");
      voidAction.icon = "void";
      voidAction.destructive = true;
      
      voidAction.onTriggered.add(a ->
      {
        // The order CDO is captured when the action fires; the popup collects a reason and a note
        // for the cancellation.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        
        N4CancelReservationPopupSelection cancelReservationPopupComponent = new N4CancelReservationPopupSelection(m_reservationCDO);
        
        getAction().getNavigation().presentValueEditor(cancelReservationPopupComponent).then(valueEditorResult ->
        {
          // A dismissed editor yields null, which is not TRUE, so the final step does nothing.
          if(valueEditorResult.wasCanceled)
            return null;
          
          // The item leaves the local order CDO before the cancel command runs. A successful
          // command maps to TRUE for the step below.
          reservationCDO.removeLineItem(lineItemCDO);
          
          return CommandExecutor.executeCommand(((OrderDORef)lineItemCDO.getPdo().getBelongsTo()).getCancelReservationItemsCommand(new DataList<PDORef<LineItem>>(lineItemCDO.getPdo().getDOReference(false)),
                                                                                valueEditorResult.value.reason,
                                                                                valueEditorResult.value.note))
                                .then(n -> Boolean.TRUE, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(N4ReservationOrderFramesetViewController.this,
                                                                                         n -> 
        {
          // Only a successful cancellation reaches the clean-up.
          if(Boolean.TRUE.equals(n))
          {
            String removedLineItemCDOID = lineItemCDO.getPdo().getID();
            
            // If items remain and the removed one was active, the first remaining root item is
            // activated. Example: removing active B from A, B, C leaves A, C and activates A.
            if(0 < reservationCDO.getRootLineItems().size())
            {
              if(m_reservationCDO != null &&
                 m_reservationCDO.getReservationLineItem() != null &&
                 removedLineItemCDOID.equals(m_reservationCDO.getReservationLineItem().getPdo().getID()))
              {
                // we have to activate another item since the activated was removed
                handleItemActivation(content, reservationCDO.getRootLineItems().get(0));
              }
            }
            else
            {
              // With no root items left, the split stack is popped to the entry whose ID is the
              // removed item's ID, if one exists.
              UIStack splitStack = getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.SPLIT_TARGET);
              
              // look if the item is on the stack
              if(splitStack.contains(removedLineItemCDOID))
              {
                // the detail view of the cancelled line item is presented - we need to remove it
                splitStack.popTo(removedLineItemCDOID);
              }
            }
          }
          
          return null;
        }), Promise.emptyFailureHandler());
        
      });
      
      ActionItem[] actions = { voidAction };
      
      return actions;
    }
    
    return null;
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO lineItemCDO)
  {
    // item addition not allowed/possible
    return Promise.when(null);
  }

  @Override
  public TemplateConfig<TimeBasedResourceReservationCDO> getTemplateConfigForValue(Header<TimeBasedResourceReservationCDO> p_header, TimeBasedResourceReservationCDO p_value)
  {
    return m_headerTemplateConfig;
  }

  //
  // HANDLE CHANGES FOR RESERVATION CANCELATION
  //
  
  private Promise<Void, ?> registerForChanges()
  {
    // In cancelled mode nothing is watched and no ID is stored, so dispose has nothing to undo.
    if (m_showCanceled)
      return Promise.when(null);
    
    // Watches the reservation line item's reference and stores the returned ID. A failure is only
    // logged and resolves, so setup still succeeds without notifications.
    return NotificationCenter.getInstance().registerDelegate(this,
                                                             m_reservationLineItem.getDOReference(false),
                                                             false).then(cdoid ->
    {
      m_lineItemChangeNotificationID = cdoid;
      return null;
    }, e ->
    {
      N4Log.w(LOG_TAG, "Can't register for changes, reason: %s", N4AsyncUI.getErrorMessage(e));
      return Promise.when(null);
    });
  }
  
  private Promise<Void, ?> unregisterForChanges()
  {
    if (m_lineItemChangeNotificationID == null)
      return Promise.when(null);
    
    // The ID is cleared only after the notification center confirms the unregistration.
    return NotificationCenter.getInstance().unregisterDelegate(this, m_lineItemChangeNotificationID).then(b ->
    {
      m_lineItemChangeNotificationID = null;
      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * We want to listen for this reservation item being canceled. If so we want to remove the calendar and the selection menu
   * since changes are no longer allowed
   */
  @Override
  public void handleNotification(NotificationCenter notificationCenter,
                                 Notification notification,
                                 NotificationCenterApplicationState applicationState)
  {
    DORef notifiedForObject = notification.getNotifiedForObject();
    
    // Only notifications for LineItem targets with display info are considered. Any single
    // "status" change whose value is a Status of type CANCELLED triggers cancelled mode.
    if (notifiedForObject != null && notifiedForObject.getDisplayInfo() != null
        && LineItem.class.isAssignableFrom(notifiedForObject.getTargetURI().getPdoClass()))
    {
      // Handle CANCELED state change
      if (notification.getChanges().stream().filter((Change change) -> 
      {
        // is the change a status property change?
        if(!"status".equals(change.getSelector()))
          return false;
        
        // does it have a status value?
        Object changeValue = change.valueAsValue();
        
        // is the status a canceled status?
        return (changeValue instanceof Status && JobStatusType.CANCELLED == ((Status)changeValue).getType());
      }).findAny().isPresent())
      {
        // The header is rebuilt and cancelled mode is set. The add action is disabled, and the
        // cards slot is rebuilt so the new cards controller opens in mode 3, or 1 during check-in.
        createHeaderArea();
        
        m_showCanceled = true;
        
        // The primary action exists only if it was created in setup, which happens outside
        // cancelled mode.
        if (actionMenu.primaryAction != null)
        {
          actionMenu.primaryAction.setEnabled(false);
        }
        
        // Since we are now in canceled mode we need to inflate a new cards component
        m_cardsController = null;
        
        invalidateSlots(Collections.singleton(CARDS_SLOT));
      }
    }
  }
  
  /**
   * Rechecks the line item's status after a re-registration. It runs only if not yet cancelled and
   * the ID is still the newest one, so calls left over from an older registration stop here.
   */
  private void fetchReservationItem(String newNotificationID)
  {
    if (!m_showCanceled && StringHelper.equals(m_lineItemChangeNotificationID, newNotificationID))
    {
      // Reloads the line item by ID. A failure is passed to the notification center's
      // re-registration failure handler with both IDs and this method as its callback.
      LineItem.loadByID(m_reservationLineItem.getID()).then(new N4UIControllerPromiseSuccessHandler<>(this,
                                                                                                      lineItem ->
      {
        // Repeats the same check after the async load, since a notification may have switched to
        // cancelled mode or a newer registration may have replaced the ID in the meantime.
        if (!m_showCanceled && StringHelper.equals(m_lineItemChangeNotificationID, newNotificationID)) // could be that we are
        {                                                                                               // meanwhile canceled (redundant check)
          if (JobStatusType.CANCELLED == StatusHelper.toStatusType(lineItem.getStatus()))
          {
            // Same cancelled-mode switch as in handleNotification: header, flag, disabled add
            // action and rebuilt cards slot.
            createHeaderArea();
            
            m_showCanceled = true;
            
            if (actionMenu.primaryAction != null)
            {
              actionMenu.primaryAction.setEnabled(false);
            }
            
            // Since we are now in canceled mode we need to inflate a new cards component
            m_cardsController = null;
            
            invalidateSlots(Collections.singleton(CARDS_SLOT));
          }
        }
        
        return null;
      }), 
      e -> NotificationCenter.reRegistrationFailureHandler(e,
                                                           m_lineItemChangeNotificationID,
                                                           newNotificationID,
                                                           this::fetchReservationItem));
    }
  }
  
  @Override
  public void handleReRegistration(String oldNotificationID,
                                   String newNotificationID)
  {
    // The new ID is stored before the fetch, because fetchReservationItem only proceeds when the
    // stored ID equals the one it is given.
    m_lineItemChangeNotificationID = newNotificationID;
    
    // Since we should check again if we missed the cancel state we fetch the reservation item again
    fetchReservationItem(newNotificationID);
  }

  @Override
  public void registrationIdentifierChanged(String oldNotificationID, String newNotificationID)
  {
    // Only the stored ID changes here, with no refetch, unlike handleReRegistration.
    m_lineItemChangeNotificationID = newNotificationID;
  }

  @Override
  public boolean canActivateItem(CollectionContent<LineItemCDO> content, LineItemCDO item)
  {
    // Every listed item can be activated, cancelled or completed ones included.
    return true;
  }
}
