/*
 * Shows one order's line items as a kanban slot and keeps them current through change
 * notifications. The constructor builds an N4OrderAssembly, which supplies the collection content,
 * and sets the title from the order. setup registers for line item changes and only then sets up
 * the assembly. Notifications either apply changes to the cached line items directly or trigger a
 * delayed reload. unregisterForChanges disposes the assembly and sets it to null, after which
 * handleNotification and handleReRegistration stop acting. checkOrderNotification handles
 * notifications about the order itself.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4AssemblyViewSlot extends KanbanSlot implements NotificationCenterDelegate {
    private static final String LOG_TAG = N4AssemblyViewSlot.class.getSimpleName();

    /**
     * Optional: when null, the change scope covers the order's line items at every location.
     */
    private PDORef<AssemblyLocation> m_assemblyLocation;
    /**
     * Holds the order, its line items and the collection content; it is null once
     * unregisterForChanges has run.
     */
    private N4OrderAssembly m_assembly;
    /**
     * Registration ID from NotificationCenter: null before registration completes and after
     * unregistering, and replaced by the re-registration callbacks.
     */
    private String m_scopeChangeNotificationID;
    /**
     * Debounce counter: of several queued reload tasks, only the one whose number is still current
     * performs the reload.
     */
    private int m_addLineItemSequenceNumber;

    /**
     * The assembly must exist before the collection is assigned, because the collection content is
     * created from it.
     */
    public N4AssemblyViewSlot(
            UIController controller,
            OrderCDO order,
            PDORef<AssemblyLocation> assemblyLocation) {
        m_assemblyLocation = assemblyLocation;
        m_assembly = new N4OrderAssembly(controller, order, m_assemblyLocation);
        collection = m_assembly.createContent();
        setupTitle(order.getPdo());
    }

    private void setupTitle(Order order) {
        String tagName = null;
        {
            // Only the first tag is used in the title.
            DataList tags = order.getTags();
            if (tags.size() > 0) {
                tagName = N4CoreHelper.nameFromDataObject(tags.get(0));
            }
        }

        String customerName = null;
        {
            EntityRef entity = order.getEntity();
            // Only entities that count as real customers contribute a name; any other entity
            // leaves customerName null, so the order number is used instead.
            if ((entity != null) && (N4TemplateConversionHelper.isRealCustomer(entity))) {
                customerName = N4CoreHelper.nameFromDataObject(entity);
            }
        }

        // if nothing was fetched up to now, use the number instead
        if (StringHelper.isEmpty(customerName) && !StringHelper.isEmpty(order.getNumber())) {
            customerName = I18N.translateWithParams(
                "n4.applications.enforePOS.ordermanagement.assemblykanban.slot.title.orderName",
                I18N.asParameterMap(
                    "number",
                    order.getNumber()));
        }

        // no table number is available here, so the title starts with the tag or customer name
        String tableNumber = null;

        // With tag T and customer name C the title is T, then the separator, then C; with only one
        // of them it is that one alone; with neither it stays empty.
        StringBuilder titleBuilder = new StringBuilder();
        if (!StringHelper.isEmpty(tableNumber)) {
            titleBuilder.append('#');
            titleBuilder.append(tableNumber);
            if (!StringHelper.isEmpty(tagName)) {
                titleBuilder.append(N4TemplateConversionHelper.separator());
                titleBuilder.append(tagName);
            } else if (!StringHelper.isEmpty(customerName)) {
                titleBuilder.append(N4TemplateConversionHelper.separator());
                titleBuilder.append(customerName);
            }
        } else if (!StringHelper.isEmpty(tagName)) {
            titleBuilder.append(tagName);
            if (!StringHelper.isEmpty(customerName)) {
                titleBuilder.append(N4TemplateConversionHelper.separator());
                titleBuilder.append(customerName);
            }
        } else if (!StringHelper.isEmpty(customerName)) {
            titleBuilder.append(customerName);
        }

        title = titleBuilder.toString();
    }

    /**
     * Registers first and sets up the assembly only after registration resolves, so changes made
     * during loading still reach handleNotification, which holds back reloads until all line items
     * are loaded. Group handling is refreshed through the controller's success handler once
     * assembly setup resolves.
     */
    public Promise<?, ?> setup() {
        N4Log.v(LOG_TAG, "setup (%s)", m_assembly.order.getPdo().getID());
        return registerForChanges().then(result -> {
            N4Log.v(LOG_TAG, "setup (%s) done.", m_assembly.order.getPdo().getID());
            return m_assembly.setup().then(
                    new N4UIControllerPromiseSuccessHandler<>(m_assembly.controller, result2 -> {
                        ((CollectionContent)collection).refreshGroupHandling();
                        return null;
                    }
                    ),
                    Promise.emptyFailureHandler()
            );
        },
        Promise.emptyAllAnyFailureHandler());
    }

    /**
     * The collection refresh is posted to the UI thread after the assembly has resumed, so the
     * group headers and checkmarks reflect the resumed state.
     */
    void resume() {
        m_assembly.resume();
        N4UISyncWithUIThread.syncWithUIThread(
                m_assembly.controller,
                () -> {
                    ((CollectionContent)collection).refreshGroupHandling();
                    ((CollectionContent)collection).refreshCheckmarks();
                });
    }


    /**
     * Reads through m_assembly, so it may only be called before unregisterForChanges.
     */
    public OrderCDO getOrder() {
        return m_assembly.order;
    }

    /**
     * Resolves to null once the ID is stored; a registration failure goes to the empty failure
     * handler and leaves the ID null.
     */
    private Promise<Void, ?> registerForChanges() {
        LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
        scope.targetsOrder = Collections.singletonList(m_assembly.order.getPdo().getDOReference(false));
        if (m_assemblyLocation != null) {
            scope.conditionsAssemblyLocation = Collections.singletonList(m_assemblyLocation);
        }
        return NotificationCenter.getInstance().registerDelegate(this, scope, false)
            .then((notificationID) -> {
                m_scopeChangeNotificationID = notificationID;
                return null;
            }, Promise.emptyFailureHandler());
    }

    private void triggerReloadChangedLineItems() {
        // Several ScopeChange notifications can arrive in a row. We wait for at least 250ms before getting the line items.
        // If another Change happens up that time, we wait some more after that.

        int sequenceNumber = ++m_addLineItemSequenceNumber;
        // Capturing the assembly lets a delayed task detect that the slot was unregistered or its
        // assembly replaced in the meantime, and then do nothing.
        final N4OrderAssembly assembly = m_assembly;
        N4UISyncWithUIThread.syncDelayedWithUIThread(assembly.controller,250, () -> {
            // Example: notifications at 0, 100 and 200 ms raise the counter to 1, 2 and 3; the
            // tasks that fire at 250 and 350 ms see a stale number and skip, and only the task at
            // 450 ms reloads.
            if (m_assembly == assembly && sequenceNumber == m_addLineItemSequenceNumber) assembly.controller.asyncUI.execute(() -> assembly.reloadChangedLineItemsFromOrder(), null);
        });
    }

    /**
     * The assembly is disposed and cleared before unregistering, so notifications or delayed
     * reloads that arrive in between are ignored. Without a stored ID the promise resolves at
     * once; otherwise the ID is cleared only after NotificationCenter confirms.
     */
    Promise<Void, ?> unregisterForChanges() {
        m_assembly.dispose();
        m_assembly = null;

        if (m_scopeChangeNotificationID == null) return Promise.when(null);

        return NotificationCenter.getInstance()
            .unregisterDelegate(this, m_scopeChangeNotificationID)
            .then((nullable) -> {
                m_scopeChangeNotificationID = null;
                return null;
            }, Promise.emptyFailureHandler());
    }

    /**
     * Reads m_assembly without a null check, so it must be called before unregisterForChanges.
     * Order changes can be applied only when the local order is at the revision the notification
     * was built on; otherwise goods-out is rechecked and the slot statuses refreshed.
     */
    void checkOrderNotification(Notification notification) {
        DisplayInfo displayInfo = notification.getNotifiedForObject().getDisplayInfo();
        if (displayInfo == null) return;

        final N4OrderAssembly assembly = m_assembly;
        OrderCDO orderCDO = m_assembly.order;

        Order order = orderCDO.getPdo();
        // Example: a local revision of 5.2 against a notification revision of 5.3 differs in the
        // minor part, so the changes are skipped and only the goods-out check runs.
        if (order.getMinorRevision() != displayInfo.getMinorRevision()
                || order.getRevision() != displayInfo.getRevision()) {
            m_assembly.checkGoodsOut().then((v) -> {
                orderCDO.addSlotStatusToLineItems();
                N4UISyncWithUIThread.syncWithUIThread(assembly.controller, () -> ((CollectionContent)collection).refreshGroupHandling());
                return null;
            }, Promise.emptyFailureHandler());
            return;
        }

        // A change of the order summary means the line items have changed, so they are reloaded.
        boolean updateAllLineItems = false;
        // Changes are applied only when there are some and both update revisions are present;
        // otherwise updateAllLineItems stays false and the goods-out branch runs.
        if (notification.getChanges().size() > 0 && notification.getUpdateRevision() != null
                && notification.getUpdateMinorRevision() != null) {
            DataList<Change> changes = notification.getChanges();
            orderCDO.applyNotificationChanges(changes, notification.getUpdateRevision(), notification.getUpdateMinorRevision());
            for (int i = 0, n = changes.size(); i < n; i++) {
                if ("summary".equals(changes.get(i).getSelector())) {
                    updateAllLineItems = true;
                    break;
                }
            }
        }

        if (updateAllLineItems) {
            // Unlike a scope addition, this reload is not debounced; it runs right away once all
            // line items are loaded.
            if (!m_assembly.allLineItemsLoaded()) {
                N4Log.v(LOG_TAG, "checkOrderNotification(%s) - ignore because assembly havn't load all lineItems", notification.getSequenceNumber());
                return;
            }

            m_assembly.reloadChangedLineItemsFromOrder();
        }
        else {
            // Slot statuses are added again after the goods-out check, then group handling is
            // refreshed on the UI thread.
            m_assembly.checkGoodsOut().then((v) -> {
                orderCDO.addSlotStatusToLineItems();
                N4UISyncWithUIThread.syncWithUIThread(assembly.controller, () -> ((CollectionContent)collection).refreshGroupHandling());
                return null;
            }, Promise.emptyFailureHandler());
        }
    }


    //@formatter:off ----- N4Notification observer methods -------------------------------------------- BEGIN
    @Override
    public void handleNotification(
            NotificationCenter center,
            Notification notification,
            NotificationCenterApplicationState state) {
        // Notifications without an object or display info carry no revision to compare and are
        // dropped; a null assembly means the slot was unregistered.
        DORef notificationRef = notification.getNotifiedForObject();
        if (notificationRef == null) return;

        DisplayInfo displayInfo = notificationRef.getDisplayInfo();
        if (displayInfo == null) return;

        if (m_assembly == null) return;

        NotificationType type = notification.getType();
        // A line item that has just entered the scope is not yet in the order's list, so it cannot
        // be matched by ID and is fetched through a delayed reload.
        if (NotificationType.SCOPE_CHANGE == type && ScopeChangeType.ADDED == notification.getScopeChangeType()) {
            // only reload once all line items have been loaded
            if (!m_assembly.allLineItemsLoaded()) {
                N4Log.v(LOG_TAG, "handleNotification(%s) - ignore because assembly havn't load all lineItems", notification.getSequenceNumber());
                return;
            }

            triggerReloadChangedLineItems();
            return;
        }

        // Any other notification is matched by ID against the cached line items; the first match
        // ends the loop, and a notification with no match is ignored.
        DataList<LineItemCDO> lineItems = m_assembly.order.getLineItems();

        for (int i = 0, n = lineItems.size(); i < n; i++) {
            LineItemCDO lineItemCDO = lineItems.get(i);

            // find lineItem that corresponds to notification
            if (!lineItemCDO.getPdo().getID().equals(notificationRef.getID())) continue;

            // Changes are applied only if the revisions match; otherwise a changed processing slot triggers a reload
            if (NotificationType.SCOPE_CHANGE == type && ScopeChangeType.CHANGED == notification.getScopeChangeType()) {
                LineItem lineItem = lineItemCDO.getPdo();

                long myMinor = lineItem.getMinorRevision();
                long myMajor = lineItem.getRevision();
                long notifMinor = displayInfo.getMinorRevision();
                long notifMajor = displayInfo.getRevision();

                // Example: a local revision of 3.1 against a notification revision of 3.2 means an
                // update was missed, so nothing is applied; a reload is triggered only if one of
                // the changes is to processingSlot.
                if (myMinor != notifMinor || myMajor != notifMajor) {
                    boolean foundData = notification.getChanges().stream()
                            .filter((change) -> "processingSlot".equals(change.getSelector())).findAny().isPresent();
                    if (foundData) {
                        triggerReloadChangedLineItems();
                    }
                }
                else {
                    lineItemCDO.applyNotificationChanges(
                            notification.getChanges(),
                            notification.getUpdateRevision(),
                            notification.getUpdateMinorRevision());
                }
            }

            // A match whose notification is not a CHANGED scope change also ends here without any
            // effect.
            return;
        }
    }

    @Override
    public void handleReRegistration(String identifier, String notificationID) {
        // The new ID replaces the old one, so unregisterForChanges releases the current
        // registration.
        m_scopeChangeNotificationID = notificationID;

        // Changes made before the re-registration may have been missed, so the line items are reloaded.
        if (m_assembly != null && m_assembly.allLineItemsLoaded()) {
            triggerReloadChangedLineItems();
        }
    }

    @Override
    public void registrationIdentifierChanged(String identifier, String notificationID) {
        // Only the stored ID changes here; unlike handleReRegistration, no reload is triggered.
        m_scopeChangeNotificationID = notificationID;
    }
    //@formatter:on
}
