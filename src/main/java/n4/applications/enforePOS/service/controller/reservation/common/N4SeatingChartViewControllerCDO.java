/*
 * Wraps one time-based resource reservation for a seating chart view and turns user actions on it
 * into order commands. The static factory builds the wrapper and copies the reservation's assigned
 * resources into a local cache, which holds either one single assignment or a list of manual
 * assignments. Assign, reassign, unassign and feature or time changes send a command only when the
 * order is already persisted (not TRANSIENT). On success they update the local cache and the
 * reservation's assigned-resource list together, then clear the order's line item changes.
 * Lifecycle methods choose commands from the reservation line item's fulfillment status, and
 * ending can route through the register workflow or a settlement popup.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.MultiStringFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.ChangedOrder;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemDORef;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderChangeIntent;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.orders.BillingStatusType;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeatureDisplayInfo;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.action.service.N4ActiveReservationsAction;
import n4.applications.enforePOS.action.service.N4ReservationManagerAction;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterBaseSettlementController;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementBuilderCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Holds the reservation wrapper plus two caches of its assignment. The assignment methods keep at
 * most one cache populated: m_assigned in normal mode, or m_manuallyAssignedItems in manual mode.
 * The reservation's own assigned-resource list is rebuilt or pushed to so it mirrors whichever
 * cache is in use. Static helpers for new reservations, ending, payment and time alignment share
 * the class but use no instance state.
 */
public class N4SeatingChartViewControllerCDO extends CustomDataObject implements N4TemplateConvertAPIConvertInstanceForTemplate {
	private static final long serialVersionUID = -2512641534684663360L;

	/**
	 * Tag for the debug log lines written when triggerReservationPayment cannot run.
	 */
	private static final String LOG_TAG = N4SeatingChartViewControllerCDO.class.getSimpleName();

	/**
	 * Create a seating CDO for the given reservation and evaluate its assigned resources
	 */
	public static N4SeatingChartViewControllerCDO createSeatingCDO(TimeBasedResourceReservationCDO reservationCDO) {
		// The reservation must be set before setupAssignedResources runs, because that method
		// dereferences it; a null reservation fails there.
		N4SeatingChartViewControllerCDO seatingCDO = new N4SeatingChartViewControllerCDO();
		seatingCDO.setReservationCDO(reservationCDO);
		seatingCDO.setupAssignedResources();
		return seatingCDO;
	}

	@Override
	protected N4Object _createClone(int arg0) {
		return null;
	}

	@Override
	public boolean looseEquals(Object arg0) {
		return false;
	}

	@Override
	public boolean strictEquals(Object arg0) {
		return false;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
	}

	@Override
	protected void observingChanged(boolean observing) {

		// Forwards the observing flag for the held reservation under its property name before the
		// base class handles its own observing change.
		checkForObserving(observing, "reservationCDO", m_reservationCDO);

		super.observingChanged(observing);
	}

	//////////////////////////////////////////////////////////////////////////////
	///////////////////// Property reservationCDO Definition ////////////////////
	//////////////////////////////////////////////////////////////////////////////
	private TimeBasedResourceReservationCDO m_reservationCDO;

	public void setReservationCDO(TimeBasedResourceReservationCDO aValue) {
		// Goes through checkAndSetChangedValue so the change is reported under "reservationCDO".
		// It does not rebuild the assignment caches, so a caller that swaps the reservation must
		// call setupAssignedResources itself, as createSeatingCDO does.
		checkAndSetChangedValue("reservationCDO", m_reservationCDO, aValue, newValue -> this.m_reservationCDO = newValue);
	}

	public TimeBasedResourceReservationCDO getReservationCDO() {
		return m_reservationCDO;
	}

	//////////////////////////////////////////////////////////////////////////////
	///////////////////// Property Now Definition ////////////////////
	//////////////////////////////////////////////////////////////////////////////
	private DateTime m_now;

	public void setNow(DateTime aValue) {
		checkAndSetChangedValue("now", m_now, aValue, newValue -> this.m_now = newValue);
	}

	public DateTime getNow() {
		return m_now;
	}

    //////////////////////////////////////////////////////////////////////////////
    ///////////////////// Property View Selection  Definition ////////////////////
    //////////////////////////////////////////////////////////////////////////////
    private Boolean m_viewSelectionValue;

    public void setViewSelectionValue(Boolean aValue) {
        checkAndSetChangedValue("viewSelectionValue", m_viewSelectionValue, aValue, newValue -> this.m_viewSelectionValue = newValue);
    }

    public Boolean getViewSelectionValue() {
        return m_viewSelectionValue;
    }

    /**
     * Cache pointer to assigned resource. [IF THIS VALUE CHANGES - OPERATION MODE CHANGES TO NORMAL]
     */
    private PDORef<? extends AbstractTimeBasedResource> m_assigned;
    /**
     * Cache list of manually assigned resources. [IF THIS VALUE CHANGES - OPERATION MODE CHANGES TO MANUAL]
     */
    private List<PDORef<? extends AbstractTimeBasedResource>> m_manuallyAssignedItems = new ArrayList<>();

    /**
     * Only this setter reports an "assigned" change; setupAssignedResources, clearAssignment and
     * removeAssignmentsAndChangeReservation write the field directly and bypass
     * checkAndSetChangedValue.
     */
    public void setAssigned(PDORef<? extends AbstractTimeBasedResource> aValue) {
        checkAndSetChangedValue("assigned", m_assigned, aValue, newValue -> this.m_assigned = newValue);
    }

    public PDORef<? extends AbstractTimeBasedResource> getAssigned() {
        return m_assigned;
    }

    /**
     * Returns the live cache list rather than a copy, so a caller that mutates it changes this
     * object's manual-mode state directly.
     */
    public List<PDORef<? extends AbstractTimeBasedResource>> getManuallyAssignedItems() {
        return m_manuallyAssignedItems;
    }

    /**
     * Reservation in this CDO could have one or more assigned resources, we need to evaluate them
     */
    void setupAssignedResources() {
        // Clearing first means repeated calls rebuild the cache instead of appending duplicates to
        // the manual list.
        clearAssignment();
        // The count decides the mode. For example, zero assigned resources leave both caches
        // empty, one goes to m_assigned, and three all go to the manual list while m_assigned
        // stays null.
        DataList<PDORef<? extends AbstractTimeBasedResource>> assignedResources = (DataList) m_reservationCDO.getAssignedResources();
        int assignedCount = assignedResources.size();
        if (1 == assignedCount) {
            m_assigned = assignedResources.get(0);
        } else if (1 < assignedCount) {
            // The entries are collected into a new list before being added, so the cache is a
            // separate list from the reservation's own assigned-resource list.
            m_manuallyAssignedItems.addAll(assignedResources.stream().map(i -> i).collect(Collectors.toList()));
        }
    }

    /**
     * Fulfillment status of the reservation order
     *
     * @return status
     */
    public FulfillmentStatusType getFulfillmentStatus() {
        // Reads the status from the reservation's order object and converts the Status wrapper to
        // its enum through StatusHelper. Both the reservation and its order must be non-null.
        return StatusHelper.toStatusType(m_reservationCDO.getReservationCDO().getPdo().getFulfillmentStatus());
    }

    /**
     * Check if given item is assigned either automatically or manually
     *
     * @param item to check
     * @return a boolean
     */
    public boolean isAssignedResource(PDORef<? extends AbstractTimeBasedResource> item) {
        // Both the single assignment and the manual list match by equality.
        return (null != m_assigned && m_assigned.equals(item)) || -1 != m_manuallyAssignedItems.indexOf(item);
    }

    /**
     * Unassign anything assigned
     */
    public void clearAssignment() {
        // Touches only the local caches; the reservation's assigned-resource list and the order
        // stay as they are.
        m_assigned = null;
        m_manuallyAssignedItems.clear();
    }

    /**
     * Check if any resource is assigned in this CDO
     *
     * @return a boolean
     */
    public boolean hasAssignment() {
        // True as soon as either cache holds a resource, whichever mode is active.
        return null != m_assigned || !m_manuallyAssignedItems.isEmpty();
    }

    /**
     * Assign resource to reservation either by toggle or manually (if manual = true)
     *
     * @param reservation item to assign
     * @param item        item to add to seat
     * @param manual      a boolean flag to assign resource manually
     * @return a promise
     */
    public Promise<Void, ?> assignItem(LineItemCDO reservation, PDORef<? extends AbstractTimeBasedResource> item, boolean manual) {
        // The reservation argument is the parent reservation line item. The new child line item
        // for the resource is added under it in this order.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();

        // The child is added to the local order before any command is sent, because the add
        // command needs its object. The error handler removes it again if the command fails.
        LineItemCDO child = reservationCDO.addReservationFor(item, reservation.getPdo().getDuration(), reservation);
        ItemPrice priceInfo = child.getPdo().getPriceInfo();
        if (null != priceInfo) {
            // The child gets a manual price of zero, so assigning a resource adds no charge of its
            // own; a child without price info is left as is.
            priceInfo.setManualValue(new ManualPrice(Boolean.TRUE, Money.zero()));
        }

        Order order = reservationCDO.getImmutablePdo();
        Promise<?, ?> promise;
        // A transient order has nothing on the server yet. The promise resolves at once and only
        // local state changes; the child goes to the server later, when the order is persisted.
        if (ObjectState.TRANSIENT == order.getObjectState()) {
            promise = Promise.when(null);
        } else {
            // The child is sent as a depending line item of the existing order.
            PrimarySecondaryBatchQueueCommand<Void, Void> addCommand = order.getAddDependingLineItemsCommand(new DataList<>(child.getPdo()));
            // When the order is on hold, the add and the release of the hold on the parent line
            // item are sent together in one CommandBatch. Assigning a resource therefore also
            // takes the reservation off hold.
            if (JobStatusType.ON_HOLD == StatusHelper.toStatusType(reservationCDO.getPdo().getStatus())) {
                // Release the hold on the reservation item together with the assignment
                CommandBatch cmd = new CommandBatch(order);
                cmd.addCommand(addCommand);
                cmd.addCommand(order.getReleaseOnHoldCommand(new DataList<>(reservation.getPdo().getDOReference(false))));
                promise = CommandExecutor.executeCommand(cmd);
            } else {
                promise = CommandExecutor.executeCommand(addCommand);
            }
        }

        return promise.then(
                o -> {
                    // The mode is chosen after success. With A single-assigned and an empty list,
                    // a manual call for B gives list [A, B] and m_assigned null. With nothing
                    // assigned and manual false, B becomes the single assignment. With a non-empty
                    // list, B is appended whatever the flag.
                    if (0 < m_manuallyAssignedItems.size()) {
                        // Stay in manual mode
                        m_manuallyAssignedItems.add(item);
                        // Manual mode appends to the reservation's list instead of replacing it,
                        // so earlier manual assignments stay there.
                        m_reservationCDO.getAssignedResources().push(item);
                    } else if (!manual && null == m_assigned) {
                        // Switch/stay in normal mode
                        setAssigned(item);
                        // Normal mode replaces the reservation's list so it holds only the new
                        // single assignment.
                        m_reservationCDO.getAssignedResources().clear();
                        m_reservationCDO.getAssignedResources().push(item);
                    } else {
                        // Switch to manual mode
                        if (null != m_assigned) {
                            // The previous single assignment moves into the manual list. Only the
                            // new item is pushed to the reservation's list, because the old one
                            // was already placed there when it became the single assignment.
                            m_manuallyAssignedItems.add(m_assigned);
                            setAssigned(null);
                        }
                        m_manuallyAssignedItems.add(item);
                        m_reservationCDO.getAssignedResources().push(item);
                    }

                    // Clears the order's tracked line item changes once the add has been applied
                    // locally and, for persisted orders, on the server.
                    reservationCDO.clearLineItemsChanges();
                    return null;
                },
                error -> {
                    // Remove optimistically added reference
                    reservationCDO.removeLineItem(child, reservation);
                    // After removing the optimistically added child, tracked changes are cleared
                    // as well. The error is returned so the caller still sees the failure.
                    reservationCDO.clearLineItemsChanges();
                    return error;
                }
        );
    }


    /**
     * Moves an existing resource line item to another resource, keeping normal mode. Here the
     * reservation argument is the child option line item that currently holds the old resource, as
     * passed by toggleAssignment.
     */
    public Promise<Void, ?> reassignItem(LineItemCDO reservation, PDORef<? extends AbstractTimeBasedResource> item) {
        // This will not be called in manual mode, just to double-check
        if (!m_manuallyAssignedItems.isEmpty()) {
            // Manual mode holds several resources, so there is no single line to move. The call
            // fails with a plain message and nothing changes.
            return Promise.failure("in manual mode");
        }
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        Order order = reservationCDO.getImmutablePdo();
        // Persisted orders send a reassign command for the option line item. On success the local
        // line item is updated, the single assignment is set, and the reservation's list becomes
        // just [item]. On failure the success step does not run, so local state is unchanged.
        return ((ObjectState.TRANSIENT == order.getObjectState()) ? Promise.when(null) :
                CommandExecutor.executeCommand(order.getReassignResourceCommand(reservation.getPdo().getDOReference(false), item)))
                .then(
                        o -> {
                            // The local line item is updated only after the server accepted the
                            // change, so a failed command leaves the old resource on it.
                            reservationCDO.reassignReservationLineItem(reservation, item);
                            setAssigned(item);
                            m_reservationCDO.getAssignedResources().clear();
                            m_reservationCDO.getAssignedResources().push(item);
                            reservationCDO.clearLineItemsChanges();
                            return null;
                        },
                        Promise.emptyFailureHandler()
                );
    }

    /**
     * Removes one resource assignment. The first argument is the option line item to drop; the
     * second is its parent reservation line item, which is needed to remove it locally.
     */
    public Promise<Void, ?> unAssignItem(LineItemCDO reservation, LineItemCDO reservationItem, PDORef<? extends AbstractTimeBasedResource> item) {
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();

        Order order = reservationCDO.getImmutablePdo();
        // Persisted orders send a change order command with no new line items, the option's
        // reference in the second list, and an empty ChangedOrder.
        return ((ObjectState.TRANSIENT == order.getObjectState()) ? Promise.when(null) :
                CommandExecutor.executeCommand(
                                order.getChangeOrderCommand(new DataList<LineItem>(),
                                new DataList<PDORef<LineItem>>(reservation.getPdo().getDOReference(false)),
                                new ChangedOrder(),
                                OrderChangeIntent.BUSINESS_REQUEST)))

                        .then(
                                o -> {
                                    // In manual mode the item is removed by equals first. If no
                                    // entry is equal, every entry that is looseEquals to it is
                                    // removed. For example, with [A, B] and a reference B' that is
                                    // only loosely equal to B, the list becomes [A].
                                    if (!m_manuallyAssignedItems.isEmpty()) {
                                        // List.remove removes only the first equal entry and
                                        // returns false when none matched, which is what triggers
                                        // the looser fallback.
                                        if (!m_manuallyAssignedItems.remove(item)) {
                                            m_manuallyAssignedItems.removeAll(
                                                    m_manuallyAssignedItems.stream().filter(i -> i.looseEquals(item)).collect(Collectors.toList())
                                            );
                                        }
                                        // The reservation's list is rebuilt from the remaining
                                        // manual entries. With one entry left, the object stays in
                                        // manual mode, because m_assigned is not set back.
                                        m_reservationCDO.getAssignedResources().clear();
                                        m_reservationCDO.getAssignedResources().pushAll(m_manuallyAssignedItems.stream().map(i -> i).collect(Collectors.toList()));
                                    } else {
                                        // In normal mode the single assignment and the
                                        // reservation's list are both emptied.
                                        setAssigned(null);
                                        m_reservationCDO.getAssignedResources().clear();
                                    }
                                    // The option line item leaves the local order only after the
                                    // server step has succeeded.
                                    reservationCDO.removeLineItem(reservation, reservationItem);
                                    reservationCDO.clearLineItemsChanges();
                                    return null;
                                },
                                Promise.emptyFailureHandler()
                        );
    }

    /**
     * Apply feature values to reservation. This leads to removal of preassignment and a new resource might need to be assigned
     *
     * @return a promise
     */
    public Promise<LineItemCDO, ?> persistChangeFeature() {
        // Applies the wrapper's current feature values to the matching reservation line item and
        // persists them. If the single assigned resource no longer satisfies the new values, every
        // assignment is removed instead. The result is the first option line item that was
        // removed, or null.
        TimeBasedResourceReservationCDO reservationCDO = m_reservationCDO;
        String serviceID = reservationCDO.getService().getID();
        LineItemCDO lineItem = null;
        LineItemCDO newReservation = null;
        DataList<InstantiatedFeatureValue> backup = null;
        // Only the first root line item whose resource ID equals the service ID is used, because
        // the loop breaks after it.
        for (LineItemCDO reservation : reservationCDO.getReservationCDO().getRootLineItems()) {
            if (serviceID.equals(reservation.getPdo().getResource().getID())) {
                lineItem = reservation;
                // A copy of the current feature values is kept so both failure handlers can put
                // them back on the line item.
                backup = new DataList<>(reservation.getPdo().getResourceFeatureValues());
                // The first option, if any, is the assignment that may have to go; it becomes the
                // promise value when the assignments are removed.
                newReservation = (0 < reservation.getOptions().size()) ? reservation.getOptions().get(0) : null;

                // This writes the wrapper's features into the line item before the constraint
                // check, so the check and the later persist both use the new values.
                reservationCDO.applyFeatureValues(reservation);

                DataList<InstantiatedFeatureValue> features = reservationCDO.getFeatures();
                PDORef<? extends AbstractTimeBasedResource> assigned = m_assigned;
                // No new reservation is needed if nothing is assigned or the assigned resource satisfies the new feature values
                if (null == assigned || checkConstraints(assigned, features)) {
                    // Only m_assigned is tested. In manual mode m_assigned is null, so manual
                    // assignments are always kept here. For example, a table whose quantity
                    // feature is 4 checked against a filter asking for 6 fails, and its assignment
                    // is removed.
                    newReservation = null;
                }
                break;
            }
        }

        // The assignment must go: the options are removed and the changed line item is sent in one
        // order change. If that fails, the backed-up features are restored on both the wrapper and
        // the line item.
        if (null != newReservation) {
            DataList<InstantiatedFeatureValue> finalBackup = backup;
            LineItemCDO finalNewReservation = newReservation;
            LineItemCDO finalLineItem = lineItem;
            // Both handlers yield the same option line item, whether the change succeeded or the
            // features were restored.
            return removeAssignmentsAndChangeReservation(lineItem).then(
                    (v) -> finalNewReservation,
                    (e) -> {
                        // restore original feature values
                        reservationCDO.getFeatures().clear();
                        reservationCDO.getFeatures().pushAll(finalBackup);
                        reservationCDO.applyFeatureValues(finalLineItem);
                        return Promise.when(finalNewReservation);
                    }
            );
        } else if (null != lineItem && ObjectState.TRANSIENT != reservationCDO.getReservationCDO().getPdo().getObjectState()) {

            // The assignment still fits and the order is persisted, so the whole order is
            // persisted and processed with the new feature values. If that fails, the backup is
            // restored.
            DataList<InstantiatedFeatureValue> finalBackup = backup;
            LineItemCDO finalLineItem = lineItem;
            return reservationCDO.getReservationCDO().cmdPersistAndProcess().then(
                    Promise.emptyVoidSuccessHandler(),
                    (e) -> {
                        // restore original feature values
                        reservationCDO.getFeatures().clear();
                        reservationCDO.getFeatures().pushAll(finalBackup);
                        reservationCDO.applyFeatureValues(finalLineItem);
                        return Promise.when(null);
                    }
            );
        }
        // Also reached for a transient order or when no root line item matches the service. For a
        // transient order the applied features stay only in local state.
        return Promise.when(null);
    }

    /**
     * Compares resource IDs only, not whole references. When a single assignment exists the manual
     * list is not consulted. For example, m_assigned with ID "x" against a resource with ID "x"
     * gives true.
     */
    public boolean isSameResource(PDORef<? extends Resource> resource) {
        // The resource must be non-null, because its ID is read before any check.
        String rid = resource.getID();
        if (null != m_assigned) {
            return m_assigned.getID().equals(rid);
        } else {
            // Only reached when there is no single assignment. It returns true on the first manual
            // entry with the same ID, and false for an empty list.
            for (PDORef<? extends AbstractTimeBasedResource> ref : m_manuallyAssignedItems) {
                if (rid.equals(ref.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Change reservation time from reservationCDO parameters
     *
     * @param fetchAvailabilities passed to the reservation validation
     * @return promise
     */
    public Promise<Void, ?> persistChangeTimeWithReservations(boolean fetchAvailabilities) {
        // Verify that the changes are valid before applying them
        return m_reservationCDO.validateReservation(fetchAvailabilities).then(
                (v) -> {
                    // The work runs only after validateReservation succeeds, so an invalid time
                    // leaves every line item untouched.
                    DateTime reservationTime = m_reservationCDO.getReservationTime();
                    // If the wrapper has no reservation line item, the first root line item whose
                    // resource ID matches the service is used instead. Line items without a
                    // resource are skipped.
                    LineItemCDO reservationItem = m_reservationCDO.getReservationLineItem();
                    if (null == reservationItem) {
                        String serviceID = m_reservationCDO.getService().getID();
                        for (LineItemCDO reservation : m_reservationCDO.getReservationCDO().getRootLineItems()) {
                            PDORef<? extends Resource> resource = reservation.getPdo().getResource();
                            if (null != resource && serviceID.equals(resource.getID())) {
                                reservationItem = reservation;
                                break;
                            }
                        }
                    }
                    if (null != reservationItem) {
                        LineItem li = reservationItem.getPdo();
                        // The old span is kept so the failure handler can restore it on the parent
                        // and on every option.
                        TimeSpan backup = li.getDuration();
                        // The new span starts at the reservation time and lasts the wrapper's
                        // duration. For example, a time of 18:00 with a two-hour duration gives
                        // 18:00 to 20:00.
                        TimeSpan newDuration = new TimeSpan(reservationTime, m_reservationCDO.getDuration());
                        li.setDuration(newDuration);

                        // Each option, one per assigned resource, gets the same span object, so
                        // the children stay aligned with the parent.
                        for (LineItemCDO option : reservationItem.getOptions()) {
                            option.getPdo().setDuration(newDuration);
                        }

                        // A transient order sends nothing, so the new span stays local until the
                        // order is persisted; a persisted order is persisted and processed at
                        // once.
                        Promise<?, ?> p = (ObjectState.TRANSIENT == m_reservationCDO.getReservationCDO().getPdo().getObjectState()) ?
                                Promise.when(null) :
                                m_reservationCDO.getReservationCDO().cmdPersistAndProcess();

                        LineItemCDO finalReservationItem = reservationItem;
                        return p.then(
                                Promise.emptyVoidSuccessHandler(),
                                (e) -> {
                                    // On failure the parent and all options are set back to the
                                    // span they had before.
                                    finalReservationItem.getPdo().setDuration(backup);
                                    for (LineItemCDO option : finalReservationItem.getOptions()) {
                                        option.getPdo().setDuration(backup);
                                    }
                                    return Promise.when(null);
                                });

                    }
                    // Reached when no reservation line item could be found; nothing is changed.
                    return Promise.when(null);
                },
                Promise.emptyFailureHandler());

    }

    /**
     * With no assigned resource, assign one. With assigned resource, reassign if these are not the same, otherwise remove the assignment
     *
     * @param item             to toggle existence for
     * @param manualAssignment a boolean flag to assign resources manually
     */
    public Promise<Void, ?> toggleAssignment(PDORef<? extends AbstractTimeBasedResource> item, boolean manualAssignment) {
        // Decides between reassign, assign and unassign for a click on a resource, then delegates
        // to the matching method.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();

        boolean alreadyExists = false;
        // Manual handling applies when the caller asks for it or when manual assignments already
        // exist.
        boolean isManualSelected = manualAssignment || 0 < m_manuallyAssignedItems.size();
        // Options are matched to the clicked resource by ID, not by reference equality.
        String selectedHash = item.getID();
        LineItemCDO reservationItem = m_reservationCDO.getReservationLineItem();
        if (null == reservationItem) {
            String serviceID = m_reservationCDO.getService().getID();
            // Fallback lookup: any root TIME_RESERVATION line item whose resource ID equals the
            // service ID.
            reservationItem = reservationCDO.getRootLineItems().stream().filter(
                    (i) -> {
                        LineItem item1 = i.getPdo();
                        return LineItemType.TIME_RESERVATION == item1.getType() && serviceID.equals(item1.getResource().getID());
                    }
            ).findAny().orElse(null);
        }
        LineItemCDO selectedReservation = null;

        // Without a reservation line item all flags stay false, so the call falls through and
        // resolves to null without changing anything.
        if (null != reservationItem) {
            LineItemCDO assignedItem = null;
            // Only active TIME_RESERVATION options count. In normal mode only the first one is
            // looked at. In manual mode all of them are scanned for one matching the clicked
            // resource.
            for (LineItemCDO option : reservationItem.getOptions()) {
                LineItem item1 = option.getPdo();
                // Cancelled options are skipped, so a resource whose line was cancelled can be
                // assigned again.
                if (LineItemType.TIME_RESERVATION == item1.getType() && JobStatusType.CANCELLED != StatusHelper.toStatusType(item1.getStatus())) {
                    String rHash = item1.getResource().getID();
                    boolean isLineSelected = selectedHash.equals(rHash);
                    // A matching option means the resource is already assigned, which leads to
                    // unassigning it.
                    if (isLineSelected) {
                        assignedItem = option;
                    } else if (!isManualSelected) {
                        alreadyExists = true;
                        selectedReservation = option;
                    }
                    if (!isManualSelected) {
                        break;
                    }
                }
            }

            // Outcome table. Normal mode: the first option matches, so it is unassigned; it
            // differs, so it is reassigned; there is no option, so the resource is assigned.
            // Manual mode: a matching option is unassigned; otherwise the resource is assigned,
            // and manual mode never reassigns.
            if (null != assignedItem) {
                selectedReservation = assignedItem;
            } else if (isManualSelected) {
                alreadyExists = true;
            }


            // No option was picked at all, so the clicked resource is treated as a new assignment.
            if (null == selectedReservation) {
                alreadyExists = true;
            }
        }

        if (alreadyExists && selectedReservation != null) {
            return reassignItem(selectedReservation, item);
        } else if (alreadyExists) {
            // The manual flag is passed as true only when manual handling applies and the resource
            // does not meet the features. For example, with manualAssignment true, an empty list,
            // nothing assigned and a resource that fits, the flag is false, and assignItem sets
            // the resource as the single assignment.
            return assignItem(reservationItem, item,
                    isManualSelected && !checkConstraints(item, m_reservationCDO.getFeatures())
            );
        } else if (selectedReservation != null) {
            // Unassigns the matching option, passing the parent line item so it can be removed
            // locally.
            return unAssignItem(selectedReservation, reservationItem, item);
        } else
            return Promise.when(null);


    }

    /**
     * Apply feature constraints filter to given resource features - if satisfied, return true, otherwise false
     *
     * @param ref     to check
     * @param filters to check
     * @return Boolean
     */
    static boolean checkConstraints(PDORef<? extends AbstractTimeBasedResource> ref, DataList<InstantiatedFeatureValue> filters) {
        // Only references with display info whose target class is TimeBasedResource or a subclass
        // are checked. Anything else, including a null reference, fails.
        if (null != ref && null != ref.getDisplayInfo() && TimeBasedResource.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
            // The resource's features are read from its display info, so no fetch of the resource
            // object is needed.
            DataList<ResourceFeatureDisplayInfo> features = ((TimeBasedResourceDisplayInfo) ref.getDisplayInfo()).getFeatures();
            int featureSize = features.size();

            // A resource with no features satisfies every filter.
            if (0 == featureSize) {
                return true;
            }

            // An empty filter list passes. So does a filter without a feature, a display info or a
            // name, or one whose name no resource feature has.
            for (InstantiatedFeatureValue filter : filters) {
                if (null != filter.getFeature() && null != filter.getFeature().getDisplayInfo()) {
                    String name = filter.getFeature().getDisplayInfo().getName();
                    if (!StringHelper.isEmpty(name)) {

                        // For each named filter, the first resource feature with the same name
                        // whose value class accepts the filter value's class is compared. The loop
                        // then breaks, so later features with that name are ignored.
                        AbstractFeatureValue value = filter.getFeatureValue();

                        for (int i = 0; i < featureSize; i++) {
                            ResourceFeatureDisplayInfo feature = features.get(i);
                            if (StringHelper.equals(feature.getName(), name)
                                    && null != feature.getFeatureValue() && feature.getFeatureValue().getClass().isAssignableFrom(value.getClass())) {
                                AbstractFeatureValue pdoValue = feature.getFeatureValue();
                                // Quantities are a minimum: the resource fails when its amount is
                                // below the filter's. For example, 4 seats fail a filter of 6 and
                                // pass a filter of 4, and a null filter amount is ignored.
                                if (pdoValue instanceof QuantityFeatureValue) {
                                    // Both amounts are cast to their base unit before comparing.
                                    Quantity<UnitOfMeasure> pdoAmount = Quantity.castToBase(((QuantityFeatureValue) pdoValue).getValue());
                                    Quantity<UnitOfMeasure> filterAmount = Quantity.castToBase(((QuantityFeatureValue) value).getValue());
                                    if (null != filterAmount && pdoAmount.lessThan(filterAmount)) {
                                        return false;
                                    }
                                } else if (pdoValue instanceof StringFeatureValue) {
                                    // A string filter must match exactly; a null filter value
                                    // matches anything.
                                    String filterValue = ((StringFeatureValue) value).getValue();
                                    if (null != filterValue && !((StringFeatureValue) pdoValue).getValue().equals(filterValue)) {
                                        return false;
                                    }
                                } else if (pdoValue instanceof NumericFeatureValue) {
                                    // Null numbers become Long.MIN_VALUE, and the resource fails
                                    // when its number is below the filter's. For example, a null
                                    // resource value against a filter of 2 fails, while a null
                                    // filter passes any resource.
                                    Long v1 = ((NumericFeatureValue) pdoValue).getValue();
                                    if (null == v1) {
                                        v1 = Long.MIN_VALUE;
                                    }
                                    Long v2 = ((NumericFeatureValue) value).getValue();
                                    if (null == v2) {
                                        v2 = Long.MIN_VALUE;
                                    }
                                    if (v1.compareTo(v2) < 0) {
                                        return false;
                                    }
                                } else if (pdoValue instanceof BooleanFeatureValue) {
                                    // A boolean filter must be equal; a null filter value matches
                                    // anything.
                                    Boolean filterValue = ((BooleanFeatureValue) value).getValue();
                                    if (null != filterValue && !((BooleanFeatureValue) pdoValue).getValue().equals(filterValue)) {
                                        return false;
                                    }
                                } else if (pdoValue instanceof MultiStringFeatureValue) {
                                    // Multi-string values must hold the same entries regardless of
                                    // order. For example, [b, a] matches [a, b], but [a] does not
                                    // match [a, b], because the sizes differ.
                                    MultiStringFeatureValue p = (MultiStringFeatureValue) pdoValue;
                                    MultiStringFeatureValue f = (MultiStringFeatureValue) value;
                                    int s1 = p.getValues().size();
                                    int s2 = f.getValues().size();
                                    if (s1 != s2) {
                                        return false;
                                    } else {
                                        List<String> p1 = p.getValues().stream().map(x -> x.getValue()).collect(Collectors.toList());
                                        List<String> f1 = f.getValues().stream().map(x -> x.getValue()).collect(Collectors.toList());

                                        // Both value lists are sorted so that an
                                        // element-by-element comparison ignores the original
                                        // order.
                                        Collections.sort(p1);
                                        Collections.sort(f1);

                                        for (int q = 0; q < s1; q++) {
                                            String ps = p1.get(q);
                                            String fs = f1.get(q);
                                            if (!ps.equals(fs)) {
                                                return false;
                                            }
                                        }
                                    }
                                } else {
                                    // Any other feature value type fails the check.
                                    return false;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the reference cannot be checked as a time-based resource.
            return false;
        }
        return true;
    }


    /**
     * Remove all manual assignments, then remove item - this also deletes the existing reservation
     *
     * @param reservationItem line item to send as changed with the order change
     * @return a promise
     */
    public Promise<Void, ?> removeAssignmentsAndChangeReservation(LineItemCDO reservationItem) {
        // Removes every option under the wrapper's reservation line item and clears both caches.
        // For a persisted order the given line item is sent as changed in the same order change.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        // The wrapper's reservation line item must be non-null; its options are the assignments
        // being removed.
        LineItemCDO current = m_reservationCDO.getReservationLineItem();

        Order order = reservationCDO.getImmutablePdo();

        Promise<?, ?> promise;
        // A transient order skips the server and only local state is cleared.
        if (ObjectState.TRANSIENT == order.getObjectState()) {
            promise = Promise.when(null);
        } else {
            // The references of all current options, whether single or manual assignments, are
            // collected for the change order command.
            DataList<PDORef<LineItem>> list = current.getOptions().stream()
                    .map(i -> i.getPdo().getDOReference(false)).collect(DataList.toDataList());
            ChangedOrder changedOrder = new ChangedOrder();
            // The given line item travels as changed in the same command, so a feature change and
            // the removal of the assignments are applied together.
            changedOrder.getLineItems().push(reservationItem.getPdo());

            promise = CommandExecutor.executeCommand(
                    order.getChangeOrderCommand(new DataList<LineItem>(), list, changedOrder, OrderChangeIntent.BUSINESS_REQUEST));
        }

        return promise.then(
                o -> {
                    // The loop runs over a copy of the options, so removing each one from current
                    // does not disturb the iteration.
                    new DataList<>(current.getOptions()).forEach(i -> reservationCDO.removeLineItem(i, current));
                    // Both caches are written directly, so no "assigned" change is reported
                    // through setAssigned.
                    m_assigned = null;
                    m_manuallyAssignedItems.clear();
                    m_reservationCDO.getAssignedResources().clear();
                    reservationCDO.clearLineItemsChanges();
                    return null;
                },
                Promise.emptyFailureHandler()
        );
    }

    /**
     * Counts only ORDER_LINEITEM references as a sales link; SALES_ORDER references do not count.
     */
    private static Boolean hasSalesReference(LineItem lineItem) {
        for (Reference ref : lineItem.getReferences()) {
            if (ReferenceKey.ORDER_LINEITEM == ref.getKey()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the missing resources of the root line items and stores each one on its line item.
     * It resolves when every fetch has finished; when all resources are already loaded, the list
     * passed to Promise.all is empty.
     */
    private Promise<List<Object>, List<Object>> loadResources() {
        List<Promise<?, ?>> promises = new ArrayList<>();

        for (LineItemCDO reservation : m_reservationCDO.getReservationCDO().getRootLineItems()) {
            if (null == reservation.getResource()) {
                promises.add(reservation.getPdo().getResource().getOrFetchObject().then(
                        p -> {
                            reservation.setResource((Resource) p);
                            return null;
                        },
                        Promise.emptyFailureHandler()));
            }
        }
        return Promise.all(promises);
    }

    /**
     * Start the reservation and also start service
     *
     * @param force          start even if no resource is assigned
     * @param performCheckIn if true it means 'arrived at location' and the reservation will change start date to 'now'
     * @param salesChannel   sales channel to set on the order
     */
    public Promise<Void, ?> startReservation(boolean force, boolean performCheckIn, PDORef<SalesChannel> salesChannel) {
        // Starts both the reservation and its service, persisting a transient order first.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        LineItem ri = (null != m_reservationCDO.getReservationLineItem()) ? m_reservationCDO.getReservationLineItem().getPdo() : null;
        // The command list holds the reservation line item's reference, or is empty when there is
        // none.
        DataList<PDORef<LineItem>> list = (null != ri) ? new DataList<>(ri.getDOReference(false)) : new DataList<>();

        // Without force the start is refused unless a resource is assigned in either mode.
        if (!force && null == m_assigned && m_manuallyAssignedItems.size() == 0) {
            return Promise.failure("Wrong status");
        }
        // The sales channel is set on the order before it may be persisted, so a transient order
        // is saved with it.
        reservationCDO.getPdo().setSalesChannel(salesChannel);

        // Only a transient order is persisted here. Persisted orders go straight to the status
        // checks.
        Promise<?, ?> promise = (ObjectState.TRANSIENT == reservationCDO.getImmutablePdo().getObjectState()) ?
                reservationCDO.cmdPersistAndProcess() :
                Promise.when(null);

        LineItem finalRi = ri;
        return promise.then(o -> {
            Order order = reservationCDO.getImmutablePdo();

            // Sales-item services without a linked sales line item take the persist-and-check-in
            // path. A time-based quantity is first set to the line item's duration length, so the
            // quantity matches the booked time span.
            if (Boolean.TRUE.equals(m_reservationCDO.getService().getIsSalesItem()) && !hasSalesReference(finalRi)) {
                if (finalRi.getQuantity().getUnit() instanceof UnitOfTime) {
                    finalRi.setQuantity(finalRi.getDuration().getDuration());
                }
                // Resources are loaded before the check-in persist, so every root line item has
                // its resource object set.
                return loadResources().then(
                                r -> m_reservationCDO.getReservationCDO().cmdPersistReservationAndCheckIn(finalRi, performCheckIn)
                                        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()),
                                Promise.emptyFailureHandler()
                        );
            } else {
                // Otherwise the path depends on fulfillment status. ACKNOWLEDGED and CONFIRMED get
                // a batch that starts both; IN_PROCESS only starts the service; anything else
                // fails with "Wrong status".
                FulfillmentStatusType fulfillmentStatusType = (null != finalRi) ? StatusHelper.toStatusType(finalRi.getFulfillmentStatus()) : null;
                if (FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType || FulfillmentStatusType.CONFIRMED == fulfillmentStatusType) {
                    CommandBatch cmd = new CommandBatch(order);
                    if (performCheckIn) {
                        ChangedOrder ci = new ChangedOrder();

                        // For check-in, "now" is truncated to the minute. Each active child
                        // TIME_RESERVATION depending on this line item, and the line item itself,
                        // then starts at now while keeping its end. For example, 19:00 to 21:00
                        // checked in at 18:42:37 becomes 18:42 to 21:00.
                        String riRef = finalRi.getID();
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.MILLISECOND, 0);
                        cal.set(Calendar.SECOND, 0);
                        DateTime now = DateTime.fromCalendar(cal);
                        reservationCDO.getLineItems().forEach(li -> {
                            if (!li.isCancelled()) {
                                LineItem item = li.getPdo();
                                PDORef<LineItem> dependsOn = item.getDependsOn();

                                if ((null != dependsOn &&
                                        LineItemType.TIME_RESERVATION == item.getType() &&
                                        riRef.equals(dependsOn.getID())
                                ) || (performCheckIn && riRef.equals(item.getID()))) {
                                    item.setDuration(TimeSpanHelper.createTimeSpan(now, item.getDuration().getEnd()));
                                    ci.getLineItems().push(item);
                                }
                            }
                        });

                        // The change command is added only when at least one line item was moved.
                        if (0 < ci.getLineItems().size()) {
                            cmd.addCommand(order.getChangeOrderCommand(null, null, ci, OrderChangeIntent.BUSINESS_REQUEST));
                        }
                    }
                    // An ACKNOWLEDGED reservation is confirmed in the same batch, ahead of the
                    // start commands; a CONFIRMED one skips that step.
                    if (FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType) {
                        cmd.addCommand(order.getConfirmReservationCommand(list));
                    }
                    // Start reservation comes before start service in the batch, and both take the
                    // same line item list.
                    cmd.addCommand(order.getStartReservationCommand(null, list, Boolean.FALSE));
                    cmd.addCommand(order.getStartServiceCommand(list, Boolean.FALSE));
                    return CommandExecutor.executeCommand(cmd).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                } else if (FulfillmentStatusType.IN_PROCESS == fulfillmentStatusType) {
                    return CommandExecutor.executeCommand(order.getStartServiceCommand(list, Boolean.FALSE))
                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                }
            }
            // Reached for any status other than ACKNOWLEDGED, CONFIRMED or IN_PROCESS, including a
            // null status when there is no reservation line item.
            return Promise.failure("Wrong status");
        }, Promise.emptyFailureHandler());
    }

    /**
     * Persist a new reservation
     */
    public Promise<Void, ?> acknowledge() {
        // Only a transient order is persisted; a persisted order resolves at once and nothing is
        // sent.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();

        Order order = reservationCDO.getImmutablePdo();
        if (ObjectState.TRANSIENT == order.getObjectState()) {
            // Persist as reservation
            return reservationCDO.cmdPersistAndProcess()
                    .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }

    /**
     * Mark the reservation as arrived
     */
    public Promise<Void, ?> arrived() {
        // Marks arrival. An acknowledged or confirmed reservation is started without starting its
        // service; any other open status pauses the order.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        LineItem ri = (null != m_reservationCDO.getReservationLineItem()) ? m_reservationCDO.getReservationLineItem().getPdo() : null;
        DataList<PDORef<LineItem>> list = (null != ri) ? new DataList<>(ri.getDOReference(false)) : new DataList<>();

        Promise<?, ?> promise;
        // A transient order is persisted first and its status is checked only afterwards, inside
        // the callback.
        if (ObjectState.TRANSIENT == reservationCDO.getImmutablePdo().getObjectState()) {
            promise = reservationCDO.cmdPersistAndProcess();
        } else {
            FulfillmentStatusType fulfillmentStatusType = (null != ri) ? StatusHelper.toStatusType(ri.getFulfillmentStatus()) : null;
            // Persisted reservations that are already shipped, received or fulfilled are refused
            // before any command is built.
            if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType || FulfillmentStatusType.RECEIVED == fulfillmentStatusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType) {
                return Promise.failure("Wrong status");
            }
            promise = Promise.when(null);
        }


        LineItem finalRi = ri;
        DataList<PDORef<LineItem>> finalList = list;
        return promise.then(o -> {
            Order order = reservationCDO.getImmutablePdo();

            // The status is read again after the possible persist, so a newly persisted order is
            // judged by its current line item status.
            FulfillmentStatusType fulfillmentStatusType = (null != finalRi) ? StatusHelper.toStatusType(finalRi.getFulfillmentStatus()) : null;
            if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType || FulfillmentStatusType.RECEIVED == fulfillmentStatusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType) {
                return Promise.failure("Wrong status");
            } else if (FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType || FulfillmentStatusType.CONFIRMED == fulfillmentStatusType) {
                // ACKNOWLEDGED adds a confirm ahead of start reservation; CONFIRMED only starts.
                // Unlike startReservation, no start service command is sent.
                CommandBatch cmd = new CommandBatch(order);
                if (FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType) {
                    cmd.addCommand(order.getConfirmReservationCommand(finalList));
                }
                cmd.addCommand(order.getStartReservationCommand(null, finalList, Boolean.FALSE));
                return CommandExecutor.executeCommand(cmd)
                        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            } else {
                // Any other status, including IN_PROCESS or a null status, sends a pause order
                // command for the line item list.
                return CommandExecutor.executeCommand(order.getPauseOrderCommand(finalList))
                        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Remove / Cancel a reservation
     */
    public Promise<Boolean, ?> cancelReservation(ActionBase baseAction) {
        // The wrapper's reservation line item must be non-null, because it is dereferenced right
        // away. A transient order resolves TRUE; a persisted one resolves TRUE after the cancel
        // command succeeds.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        LineItemCDO lic = m_reservationCDO.getReservationLineItem();
        LineItem ri = lic.getPdo();

        Promise<Boolean, ?> promise;
        if (ObjectState.TRANSIENT == reservationCDO.getImmutablePdo().getObjectState()) {
            // A transient order is cancelled locally only. The line item is removed, and the order
            // and the line item get the same CANCELLED status instance.
            reservationCDO.removeLineItem(lic);
            Status status = new Status<>(JobStatusType.CANCELLED);
            reservationCDO.getPdo().setStatus(status);
            ri.setStatus(status);
            promise = Promise.when(Boolean.TRUE);

        } else {
            // present popup to choose reason and note
            N4CancelReservationPopupSelection param = new N4CancelReservationPopupSelection(m_reservationCDO);

            // A persisted order first asks for a cancel reason and note in a value editor popup.
            promise = baseAction.getNavigation().presentValueEditor(param).then(
                    o -> {
                        // A dismissed popup resolves to null rather than FALSE, and nothing is
                        // removed.
                        if (o.wasCanceled) {
                            return null;
                        }
                        // The line item is removed locally before the cancel command is sent,
                        // using the reason and note chosen in the popup.
                        reservationCDO.removeLineItem(lic);

                        // The command comes from the order reference the line item belongs to, not
                        // from the wrapper's order object.
                        return CommandExecutor.executeCommand(
                                        ((OrderDORef) ri.getBelongsTo()).getCancelReservationItemsCommand(
                                                new DataList<PDORef<LineItem>>(ri.getDOReference(false)),
                                                o.value.reason,
                                                o.value.note))
                                .then(o1 -> Boolean.TRUE, Promise.emptyFailureHandler());

                    },
                    Promise.emptyFailureHandler());
        }

        return promise;
    }

    /**
     * Move the reservation to the waitlist
     */
    public Promise<Void, ?> addToWaitList() {
        // Puts the reservation line item on hold with the reason "waitlist", persisting a
        // transient order first.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();

        LineItem ri = (null != m_reservationCDO.getReservationLineItem()) ? m_reservationCDO.getReservationLineItem().getPdo() : null;
        DataList<PDORef<LineItem>> list = (null != ri) ? new DataList<>(ri.getDOReference(false)) : new DataList<>();

        FulfillmentStatusType fulfillmentStatusType = (null != ri) ? StatusHelper.toStatusType(ri.getFulfillmentStatus()) : null;

        Promise<?, ?> promise = (ObjectState.TRANSIENT == reservationCDO.getImmutablePdo().getObjectState()) ?
                reservationCDO.cmdPersistAndProcess() :
                Promise.when(null);

        DataList<PDORef<LineItem>> finalList = list;
        return promise.then(o -> {
            // The order is read again inside the callback, after the possible persist, rather than
            // captured before it.
            return CommandExecutor.executeCommand(reservationCDO.getImmutablePdo().getSetOrderOnHoldCommand("waitlist", finalList))
                    .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    /**
     * Confirm a reservation
     */
    public Promise<Void, ?> confirmReservation() {
        // Confirms only a reservation that is ACKNOWLEDGED or has no reservation line item status,
        // persisting a transient order first.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        Order order = reservationCDO.getImmutablePdo();

        Promise<?, ?> promise = (ObjectState.TRANSIENT == order.getObjectState()) ?
                reservationCDO.cmdPersistAndProcess() :
                Promise.when(null);

        return promise.then(o -> {
            // The line item is read after the persist, so its status reflects the persisted order.
            LineItem ri = (null != m_reservationCDO.getReservationLineItem()) ? m_reservationCDO.getReservationLineItem().getPdo() : null;
            DataList<PDORef<LineItem>> list = (null != ri) ? new DataList<>(ri.getDOReference(false)) : new DataList<>();

            FulfillmentStatusType fulfillmentStatusType = (null != ri) ? StatusHelper.toStatusType(ri.getFulfillmentStatus()) : null;
            // A null status passes, so a missing reservation line item leads to a confirm with an
            // empty list.
            if (null != fulfillmentStatusType && FulfillmentStatusType.ACKNOWLEDGED != fulfillmentStatusType) {
                return Promise.failure("Wrong status");
            }

            return CommandExecutor.executeCommand(reservationCDO.getImmutablePdo().getConfirmReservationCommand(list))
                    .then(Promise.emptyVoidSuccessHandler(), error -> {
                        // BAD_INPUT errors with one exact known message or a known message
                        // fragment are replaced by translated failure infos; every other error
                        // passes through unchanged.
                        Object replacementError = error;
                        if (ErrorCode.BAD_INPUT == error.getCode()) {
                            String msg = error.getMessage();
                            if ("startService not allowed in allocationStatus BUSY".equals(msg)) {
                                replacementError = new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.checkin.message.resourceBlocked"));

                            } else if (null != msg && -1 != msg.indexOf("can't be confirmed because of log entries")) {
                                replacementError = new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.confirm.error.conflict"));
                            }
                        }
                        return replacementError;
                    });
        }, Promise.emptyFailureHandler());
    }

    /**
     * Remove reservation from waitlist
     */
    public Promise<Void, ?> removeFromWaitList() {
        // Releases the hold and, for an ACKNOWLEDGED or unknown status, confirms in the same
        // batch. For example, a CONFIRMED reservation only gets the release. Unlike the other
        // lifecycle methods, it does not persist a transient order first.
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();

        LineItem ri = (null != m_reservationCDO.getReservationLineItem()) ? m_reservationCDO.getReservationLineItem().getPdo() : null;
        DataList<PDORef<LineItem>> list = (null != ri) ? new DataList<>(ri.getDOReference(false)) : new DataList<>();

        Order order = reservationCDO.getImmutablePdo();

        CommandBatch cmd = new CommandBatch(order);
        cmd.addCommand(order.getReleaseOnHoldCommand(list));

        FulfillmentStatusType fulfillmentStatusType = (null != ri) ? StatusHelper.toStatusType(ri.getFulfillmentStatus()) : null;
        if (null == fulfillmentStatusType || FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType) {
            cmd.addCommand(order.getConfirmReservationCommand(list));
        }
        return CommandExecutor.executeCommand(cmd).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * Ends a shipped or received reservation; every other status, including FULFILLED, fails with
     * "Wrong status".
     */
    public Promise<Void, ?> endReservation(Boolean registerMode, Consumer<ValueEditorResult<OrderCDO>> completionHandler, ActionBase baseAction) {
        // Remove reservation item
        OrderCDO reservationCDO = m_reservationCDO.getReservationCDO();
        LineItemCDO reservationItem = m_reservationCDO.getReservationLineItem();
        LineItem ri = (null != reservationItem) ? reservationItem.getPdo() : null;
        FulfillmentStatusType fulfillmentStatusType = (null != ri) ? StatusHelper.toStatusType(ri.getFulfillmentStatus()) : null;
        if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType || FulfillmentStatusType.RECEIVED == fulfillmentStatusType) {
            // The reservation line item is removed locally before ending.
            reservationCDO.removeLineItem(reservationItem);
            DataList<PDORef<LineItem>> list = new DataList<>();
            // Its reference is sent only if other root line items remain. For example, an order
            // with this single root line item passes an empty list.
            if (0 != reservationCDO.getRootLineItems().size()) {
                list.push(ri.getDOReference(false));
            }

            // The completion handler is wrapped so it receives a ValueEditorResult built from
            // false and this order; without a handler, null is passed on.
            return endReservation(ri, list, m_reservationCDO.getService(), registerMode,
                    (null != completionHandler) ? (o) -> completionHandler.accept(new ValueEditorResult<>(false, reservationCDO)) : null, baseAction);
        } else {
            return Promise.failure("Wrong status");
        }
    }

    /**
     * Complete a reservation, trigger billing / register
     *
     * @param registerMode if true, invoke register, future calls should set this to false
     * @param m_service        associated service
     */
    public static Promise<Void, ?> endReservation(LineItem mainLineItem, DataList<PDORef<LineItem>> m_selectedReservations, Service m_service, Boolean registerMode, Consumer<Void> completionHandler, ActionBase baseAction) {
        // In register mode the sales reference is found first. An unbilled order or line item
        // opens the register; an already billed one ends the reservation directly.
        if (Boolean.TRUE.equals(registerMode)) {
            List<PDORef<?>> salesReferences = new ArrayList<>();
            // ORDER_LINEITEM references are put at the front and SALES_ORDER ones at the back. For
            // example, references [SALES_ORDER S, ORDER_LINEITEM L] give [L, S], so L is the one
            // fetched.
            for (Reference ref : mainLineItem.getReferences()) {
                PDORef<?> r1 = ref.getRef();
                if (ReferenceKey.ORDER_LINEITEM == ref.getKey()) {
                    salesReferences.add(0, r1);
                } else if (ReferenceKey.SALES_ORDER == ref.getKey()) {
                    salesReferences.add(r1);
                }
            }
            if (!salesReferences.isEmpty()) {
                PDORef<?> firstRef = salesReferences.get(0);
                return firstRef.getOrFetchObject().then(po -> {
                    if (po instanceof Order) {
                        BillingStatusType billingStatusType = StatusHelper.toStatusType(((Order) po).getBillingStatus());
                        if (BillingStatusType.BILLED != billingStatusType) {
                            // An unbilled sales order opens the register on that order.
                            return onStartRegister(baseAction, (PDORef<Order>) firstRef, null);
                        }
                    } else if (po instanceof LineItem) {
                        BillingStatusType billingStatusType = StatusHelper.toStatusType(((LineItem) po).getBillingStatus());
                        if (BillingStatusType.BILLED != billingStatusType) {
                            // A referenced line item opens the register on the order it belongs
                            // to, if it is not billed.
                            return onStartRegister(baseAction, (PDORef<Order>) ((LineItem) po).getBelongsTo(), null);
                        }
                    } else {
                        // A reference that resolves to neither an order nor a line item fails the
                        // promise.
                        return Promise.failure("Unexpected reference type");
                    }
                    // Already billed: the reservation is ended without the register. That call's
                    // promise is chained, so this promise resolves when the end command
                    // completes.
                    return endReservation(mainLineItem, m_selectedReservations, m_service, Boolean.FALSE, completionHandler, baseAction);  // already billed, end without register
                }, Promise.emptyFailureHandler());
            } else {
                // With no sales reference at all, the register opens on the reservation line item
                // itself.
                return onStartRegister(baseAction, null, mainLineItem);
            }
        } else {
            // Outside register mode the end reservation command for the selected line items is the
            // primary command, and duration updates are attached to it as secondary commands.
            PrimaryBatchQueueCommand<Void, Void> cmdEndReservations = ((OrderDORef) mainLineItem.getBelongsTo()).getEndReservationCommand(new DataList<PDORef<Order>>(), m_selectedReservations);
            // "Now" is truncated to the minute before being aligned to the service unit.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            DateTime now = DateTime.fromCalendar(cal);
            DateTime endReservationDateTime = getEndReservationTime(now, m_service);
            DateTime requestedDateTime = mainLineItem.getDuration().getStart();

            // For sales items the main line item's duration is set to the time actually used. For
            // example, a start of 18:00 ended at 19:47 gives 18:00 to 19:47, and a start of 20:00
            // ended at 19:47 gives zero seconds at 20:00.
            if (Boolean.TRUE.equals(m_service.getIsSalesItem())) {
                cmdEndReservations.addSecondaryCommand(
                        mainLineItem.getSetDurationCommand(
                                (requestedDateTime.compareTo(now) > 0) ?
                                        new TimeSpan(requestedDateTime, new Quantity<UnitOfTime>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0))) :
                                        TimeSpanHelper.createTimeSpan(requestedDateTime, now)));
            }


            // Depending line items end at the aligned end time, or get a zero-length span when
            // they start after it.
            TimeSpan timeSpan = (requestedDateTime.compareTo(endReservationDateTime) > 0) ?
                    new TimeSpan(requestedDateTime, new Quantity<UnitOfTime>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0))) :
                    TimeSpanHelper.createTimeSpan(requestedDateTime, endReservationDateTime);
            for (PDORef<LineItem> li : mainLineItem.getDependingLineItems()) {
                cmdEndReservations.addSecondaryCommand(((LineItemDORef) li).getSetDurationCommand(timeSpan));
            }
            // Only a null register mode, not FALSE, handles an unreconciled amount by opening
            // payment. The recursive call from the billed case passes FALSE, so it never takes
            // this path.
            return CommandExecutor.executeCommand(cmdEndReservations).then(Promise.emptyVoidSuccessHandler(), (e) -> {
                if (null == registerMode && ErrorCode.BAD_INPUT == e.getCode()) {
                    String error = e.getMessage();
                    if (null != error && -1 != error.indexOf("has unreconciledAmount")) {
                        // Show register with the reservation
                        triggerReservationPayment(mainLineItem, (o) -> {
                            if (null != o) {
                                // After a settlement that checked out the order, the same end
                                // command is run again through the action's async UI executor, and
                                // the completion handler runs once it succeeds.
                                Promise<?, ?> p = baseAction.asyncUI.execute(() -> CommandExecutor.executeCommand(cmdEndReservations), null);
                                if (null != completionHandler) {
                                    p.then(
                                            new N4UIActionPromiseSuccessHandler<>(baseAction, (oo) -> {
                                                completionHandler.accept(null);
                                                return null;
                                            }),
                                            Promise.emptyFailureHandler()
                                    );
                                }
                            }
                        }, baseAction);
                        // The promise resolves at once here, before payment is done; the later end
                        // happens inside the settlement callback.
                        return Promise.when(null);
                    }
                }
                // Any other error is returned unchanged, so the caller sees the failure.
                return e;
            });
        }
    }

    /**
     * Sends the register either a sales order reference or a reservation line item, as chosen by
     * the caller.
     */
    private static Promise<Void, ?> onStartRegister(ActionBase baseAction, PDORef<Order> salesRef, LineItem reservationLineItem) {
        N4RegisterAction.N4RegisterLoadParams param = new N4RegisterAction.N4RegisterLoadParams();
        param.setSalesOrderRef(salesRef);
        param.setReservationLineItem(reservationLineItem);

        // The workflow identifier set on the params depends on which action started the flow;
        // other actions leave it unset.
        if (baseAction instanceof N4ActiveReservationsAction) {
            param.setWorkflow(N4ActiveReservationsAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier);
        } else if (baseAction instanceof N4ReservationManagerAction) {
            param.setWorkflow(N4ReservationManagerAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier);
        }

        // The register is opened through the application container's workflow mechanism, and its
        // result is reduced to a Void promise.
        Promise<?, ?> promise = ApplicationContainer.invokeWorkflow(new Workflow(N4RegisterAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, param), null);

        return promise.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * Query the sales/reservation reference and open register with reservation selected
     *
     * @param ri to trigger settlement for
     */
    public static void triggerReservationPayment(LineItem ri, Consumer<Order> settlementCompletion, ActionBase baseAction) {
        // Opens the settlement UI for the order linked to the reservation. It returns quietly
        // without calling the completion when the application has no register data or when no
        // sales reference exists.
        Application application = baseAction.getApplication();
        N4RegisterData registerData = (application instanceof N4EnforePOSApplication) ?
                ((N4EnforePOSApplication) application).getSalesModule().getRegisterData() :
                null;
        if (null == registerData) {
            N4Log.d(LOG_TAG, "Not called in EnforePOSApplication context");
            return;
        }

        Promise<?, ?> promise = null;
        // The first SALES_ORDER or ORDER_LINEITEM reference found, in reference order, decides the
        // order; other reference keys are skipped.
        for (Reference ref : ri.getReferences()) {
            switch (ref.getKey()) {
                case SALES_ORDER:
                    promise = ref.getRef().getOrFetchObject();
                    break;
                // A line item reference needs two fetches: first the line item, then the order it
                // belongs to.
                case ORDER_LINEITEM:
                    // Fetch the order the referenced line item belongs to
                    promise = ref.getRef().getOrFetchObject().then(
                            o -> ((LineItem) o).getBelongsTo().getOrFetchObject(),
                            Promise.emptyFailureHandler());
                    break;
            }
            if (null != promise) {
                break;
            }
        }
        if (null == promise) {
            N4Log.d(LOG_TAG, "No sales order available");
            return;
        }
        final N4RegisterData finalRegisterData = registerData;
        promise.then((p) -> {
            Order so = (Order) p;

            N4SettlementBuilderCDO settlementBuilderCDO = new N4SettlementBuilderCDO(so);
            OrderBillingStatus dar = so.getBillingStatus();
            // Billing that is merged and not split shows the collective settlement UI.
            if (null != dar && !Boolean.TRUE.equals(dar.getSplit()) && Boolean.TRUE.equals(dar.getMerged())) {
                settlementBuilderCDO.markAsCollectiveUI();
            }
            settlementBuilderCDO.markUseAsCheckout(); // Indicate this is check out
            settlementBuilderCDO.setIsReservationCheckout(Boolean.TRUE); // Indicate this is a reservation checkout
            N4RegisterBaseSettlementController.present(settlementBuilderCDO, true, baseAction, finalRegisterData, false,
                    (settlementResult) -> {
                        // The completion runs only if the fetched order reports CHECKED_OUT after
                        // the settlement finishes.
                        if (null != settlementCompletion && CheckoutStatus.CHECKED_OUT == so.getCheckoutStatus()) {
                            settlementCompletion.accept(so);
                        }
                    });
            return null;
        }, Promise.emptyFailureHandler());

    }

    /**
     * Start new reservation by reservation guided flow
     */
    public static void newReservation(ServiceLocation serviceLocation, DataList<Service> services, boolean showAvailabilities, UIController controller, final ActionBase baseAction) {
        // The guided flow starts without a preassigned resource, and no completion consumer is
        // passed on.
        Promise<?, ?> promise = N4ServiceReservationUIHelper.createReservation(serviceLocation.getDOReference(false), null, services, null, false, controller, baseAction);
        N4SeatingChartViewControllerCDO.handleNewReservation(promise, null, showAvailabilities, null, controller, baseAction);
    }

    /**
     * Start new reservation by reservation guided flow with preassigned resource (returns resulting CDO only)
     */
    public static void newReservation(ServiceLocation serviceLocation, final Service service, final PDORef<? extends AbstractTimeBasedResource> preassignedResource, final DateTime nextBookingTime, final boolean showAvailabilities, final Consumer<OrderCDO> completedController, final UIController controller, final ActionBase baseAction) {
        // The preassigned resource is fetched first, because the guided flow needs it as a
        // resource wrapper.
        Promise<?, ?> promise = preassignedResource.getOrFetchObject().then(
                d -> {
                    // HumanResource objects get a HumanResourceCDO; every other object is cast to
                    // TimeBasedResource.
                    AbstractTimeBasedResourceCDO resource = (d instanceof HumanResource) ?
                            new HumanResourceCDO((HumanResource) d) :
                            new TimeBasedResourceCDO((TimeBasedResource) d);

                    // Without a given time, the next booking time is derived from the current time
                    // and the service location.
                    DateTime newAutoNextBookingTime = nextBookingTime;
                    if (nextBookingTime == null) {
                        newAutoNextBookingTime = N4ServiceReservationUIHelper.toNextBookingTime(new DateTime(), serviceLocation, true);
                    }
                    final DateTime nextAvailableSlot = newAutoNextBookingTime;
                    // The promise resolves when the guided flow controller completes. Only
                    // promiseSuccess is called, so a dismissed flow resolves with null rather than
                    // failing.
                    return new Promise<TimeBasedResourceReservationCDO, Object>(new Promise.PromiseExecutor<TimeBasedResourceReservationCDO, Object>() {
                        @Override
                        public void execute(Promise<TimeBasedResourceReservationCDO, Object> promise, final Promise.PromiseFunction<TimeBasedResourceReservationCDO> promiseSuccess, final Promise.PromiseFunction<Object> promiseError) {
                            // The popup is presented on the UI thread of the given controller.
                            N4UISyncWithUIThread.syncWithUIThread(controller, () -> {
                                Navigation nav = baseAction.getNavigation();
                                N4NewReservationGuidedFlowController reservationController = new N4NewReservationGuidedFlowController(new DataList<Service>(service), serviceLocation.getDOReference(false), nextAvailableSlot, resource, true,
                                        (o) -> {
                                            // A completed reservation takes its location and first
                                            // service area from the resource.
                                            if (null != o) {
                                                AbstractTimeBasedResource pdo = (AbstractTimeBasedResource) resource.getResourcePDO();
                                                o.setReservationLocation(pdo.getServiceLocation());
                                                o.setReservationArea((IDORef) pdo.getServiceAreas().getFirstValue());
                                            }

                                            promiseSuccess.call(o);
                                        });
                                nav.presentAsContextPopup(reservationController, nav.getTopLayer(), null, false);
                            });
                        }
                    });
                },
                Promise.emptyFailureHandler());

        // The preassigned resource and the completion consumer are passed on, so the seating chart
        // opens with the resource already assigned.
        N4SeatingChartViewControllerCDO.handleNewReservation(promise, preassignedResource, showAvailabilities, completedController, controller, baseAction);
    }

    private static void handleNewReservation(Promise<?, ?> promise, PDORef<? extends AbstractTimeBasedResource> preassignedResource, boolean showAvailabilities, Consumer<OrderCDO> completedController, final UIController controller, final ActionBase baseAction) {
        // The promise value is accepted either as a ValueEditorResult wrapping the reservation or
        // as the reservation itself; anything else ends the flow.
        promise.then(o -> {
            TimeBasedResourceReservationCDO p = null;
            if (o instanceof ValueEditorResult) {
                Object value = ((ValueEditorResult) o).value;
                p = (value instanceof TimeBasedResourceReservationCDO) ? (TimeBasedResourceReservationCDO) value : null;
            } else if (o instanceof TimeBasedResourceReservationCDO) {
                p = (TimeBasedResourceReservationCDO) o;
            }
            if (null == p) {
                return null;
            }

            // A reservation without an order ends the flow without opening the seating chart.
            if (p.getReservationCDO() == null) {
                return null;
            }
            final TimeBasedResourceReservationCDO finalParam = p;
            // The resource is preassigned before the seating chart opens, so the chart shows it
            // assigned; a null resource is passed through as is.
            return p.preAssignResource(preassignedResource).then(
                    new N4UIControllerPromiseSuccessHandler<>(
                            controller,
                            (a) -> {
                                // Mode 4 when an ad hoc check-in is possible, otherwise mode 0
                                N4SeatingChartViewController seatingChartController = new N4SeatingChartViewController(finalParam,
                                        (finalParam.getAdhocCheckInPossible()) ? 4 : 0,
                                        false);
                                seatingChartController.title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.assignTableTitle");
                                seatingChartController.setCompletionHandler(
                                        o2 -> {
                                            // The consumer receives the order only when the chart
                                            // was not cancelled, the order exists and it is not
                                            // CANCELLED.
                                            if (!o2.wasCanceled) {
                                                OrderCDO reservationCDO = o2.value;
                                                if (null != reservationCDO && null != completedController && JobStatusType.CANCELLED != StatusHelper.toStatusType(reservationCDO.getPdo().getStatus())) {
                                                    completedController.accept(reservationCDO);
                                                }
                                            }
                                        });
                                // The seating chart opens as a medium-sized popup.
                                baseAction.getNavigation().presentAsPopup(seatingChartController, LayerSize.M, false);
                                return null;
                            }
                    ),
                    Promise.emptyFailureHandler());

        }, Promise.emptyFailureHandler());
    }


    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object arg1) {
        // Only three template names are supported; any other returns null. The second argument is
        // not used.
        if ("CustomerButton".equals(templateName)) {
            return convertInstanceForTemplateCustomerButton();
        } else if ("TimeButton".equals(templateName)) {
            return convertInstanceForTemplateTimeButton();
        } else if ("PeopleButton".equals(templateName)) {
            return convertInstanceForTemplatePeopleButton();
        }
        return null;
    }

    private N4TemplateValueWithTemplateID convertInstanceForTemplateCustomerButton() {
        DoubleLineTemplateValue template = new DoubleLineTemplateValue();
        // The primary line is the customer's name. The secondary line is filled in by the callback
        // passed to getEntityRefName, with the job title and organization name.
        template.setPrimaryInfo(N4TemplateConversionHelper.getEntityRefName(m_reservationCDO.getReservationCDO().getPdo().getEntity(), null, (i) -> template.setSecondaryInfo(
                I18N.translateWithParams("n4.applications.enforePOS.service.seatingChartCdo.template.customerButton.secondaryInfo",
                        I18N.asParameterMap("jobTitle", i.getJobTitle(), "orgName", i.getOrganizationName())))));
        return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.DoubleLineTemplateValue.asOutputButton");
    }

    private N4TemplateValueWithTemplateID convertInstanceForTemplateTimeButton() {
        DoubleLineTemplateValue template = new DoubleLineTemplateValue();
        // The reservation line item must be non-null, since its start time is read directly.
        DateTime dateTime = m_reservationCDO.getReservationLineItem().getPdo().getDuration().getStart();
        template.setPrimaryInfo(DateFormat.getTimeFormat(DateFormat.FORMAT.SHORT, null).format(dateTime.getTime()));
        Date today = new Date();
        // Day, month and year are compared one by one, so only a start on today's date shows the
        // "today" label; other dates show the long date.
        if (today.getDay().equals(dateTime.getDay()) && today.getMonth().equals(dateTime.getMonth()) && today.getYear().equals(dateTime.getYear())) {
            template.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.service.seatingChartCdo.template.timeButton.secondaryInfo"));
        } else {
            template.setSecondaryInfo(FormatHelper.formatLongDateTimeNoTime(dateTime));
        }
        return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.DoubleLineTemplateValue.asOutputButton");
    }

    private N4TemplateValueWithTemplateID convertInstanceForTemplatePeopleButton() {
        DoubleLineTemplateValue template = new DoubleLineTemplateValue();
        Long capacity = m_reservationCDO.getCapacity();
        // Without a capacity the template is returned empty.
        if (capacity != null) {
            template.setPrimaryInfo(capacity.toString());
            template.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.service.seatingChartCdo.template.peopleButton.secondaryInfo"));
        }

        return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.DoubleLineTemplateValue.asOutputButton");
    }

    /**
     * Align given service with intervall and return date time
     *
     * @param service to check
     * @return DateTime
     */
    public static DateTime alignToServiceUnit(Service service) {
        // Returns a start time aligned to the service's time unit. Services without a time unit
        // get the current time unchanged, seconds included.
        Calendar now = Calendar.getInstance();
        Quantity<?> serviceUnit = service.getUnit();
        if (null != serviceUnit && serviceUnit.getUnit() instanceof UnitOfTime) {
            UnitOfTime time = (UnitOfTime) serviceUnit.getUnit();
            // Seconds and milliseconds are cleared only for time-based units.
            now.set(Calendar.MILLISECOND, 0);
            now.set(Calendar.SECOND, 0);
            if (UnitOfTime.MINUTES == time || UnitOfTime.HOURS == time) {
                // Minutes are rounded down to the quarter hour by integer division, then the
                // helper's default step is added. For example, 14:38 becomes 14:30 plus that step.
                now.set(Calendar.MINUTE, now.get(Calendar.MINUTE) / 15 * 15);
                now.add(Calendar.MINUTE, N4ServiceReservationUIHelper.getDefaultMinuteTimeStep());
            } else if (UnitOfTime.DAYS == time || UnitOfTime.WEEKS == time || UnitOfTime.MONTHS == time || UnitOfTime.YEARS == time) {
                // Day-or-longer units start at midnight today.
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.HOUR_OF_DAY, 0);
            }
        }
        return DateTime.fromCalendar(now);
    }

    /**
     * Calculate end of reservation for service and given date time
     *
     * @param requestedDateTime time to align
     * @param service           service whose unit decides the alignment
     * @return DateTime end
     */
    public static DateTime getEndReservationTime(DateTime requestedDateTime, Service service) {
        // Aligns a time by cropping it to a quarter hour for minute or hour units, or to a day for
        // day-or-longer units. Other or missing units return the input unchanged.
        DateTime endReservationDateTime = requestedDateTime;

        Quantity<?> serviceUnit = service.getUnit();
        if (null != serviceUnit && serviceUnit.getUnit() instanceof UnitOfTime) {
            UnitOfTime time = (UnitOfTime) serviceUnit.getUnit();
            Calendar now = null;
            if (UnitOfTime.MINUTES == time || UnitOfTime.HOURS == time) {
                now = requestedDateTime.cropToCalendar(TimeAxisGroupSize.QUARTER_HOUR);
            } else if (UnitOfTime.DAYS == time || UnitOfTime.WEEKS == time || UnitOfTime.MONTHS == time || UnitOfTime.YEARS == time) {
                now = requestedDateTime.cropToCalendar(TimeAxisGroupSize.DAY);
            }
            // Units of time that are neither minute/hour nor day-or-longer leave the calendar
            // null, so the input is returned as is.
            if (null != now) {
                endReservationDateTime = DateTime.fromCalendar(now);
            }
        }

        return endReservationDateTime;
    }


}
