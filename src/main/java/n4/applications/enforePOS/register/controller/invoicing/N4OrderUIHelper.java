/*
 * Static helpers that decide which context actions an order offers and build them: void or delete,
 * print, and, for purchase orders when a handler is given, clone. Status is read through
 * StatusHelper.toStatusType, and the canVoidOrder and canPrintOrder checks gate the matching
 * builders. Voiding runs the order's cancel command asynchronously, and printing opens a printing
 * flow as a context popup on the top layer. When no action applies, the list builders return null
 * rather than an empty array.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.ordermgmt.N4BusinessDocumentsPrintingFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4OrderUIHelper {

	/**
	 * Cancelled and completed orders can't be voided and planned ones always can. For any other
	 * status only the type decides: sales estimates and the three purchase types yes, everything
	 * else no. For example, an in-progress SALES_ORDER gives false.
	 */
	public static boolean canVoidOrder(Order order) {
		JobStatusType statusType = StatusHelper.toStatusType(order.getStatus());
		if(statusType == JobStatusType.CANCELLED)
			return false;
		if(statusType == JobStatusType.COMPLETED)
			return false;
		if(statusType == JobStatusType.PLANNED) {
			return true;
		}
		switch (order.getType()) {
			case SALES_ESTIMATE:
			case PURCHASE_ORDER:
			case PURCHASE_ESTIMATE:
			case PURCHASE_CREDIT_MEMO:
				return true;
			default:
				return false;
		}
	}

	public static ActionItem[] createActionsForOrder(Order order, ActionBase action, N4RegisterData data) {
		// Passes null for both handlers, so the result never contains a clone item and voiding
		// notifies no one.
		return createActionsForOrder(order, action, data, null, null);
	}

	public static ActionItem[] createActionsForOrder(Order order, ActionBase action, N4RegisterData data, Consumer<Boolean> cancelHandler, EventDelegateHandler<ActionItem> postCloneAction) {

		List<ActionItem> actions = new ArrayList<>();
		// Clone is offered only for purchase orders, and only when the caller supplies what
		// happens after cloning.
		if (postCloneAction != null && order.getType() == OrderType.PURCHASE_ORDER) {
			ActionItem clone = new ActionItem();
			clone.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.clone.action.title");
			clone.icon = "clone";
			clone.onTriggered.add(postCloneAction);
			actions.add(clone);
		}
		JobStatusType statusType = StatusHelper.toStatusType(order.getStatus());
		// A cancelled order keeps at most the clone item. A cancelled purchase order with a clone
		// handler yields a one-element array, while without a clone handler it yields null.
		if (statusType == JobStatusType.CANCELLED) {
			if (actions.size() == 0)
				return null;
			ActionItem[] result = new ActionItem[actions.size()];
			actions.toArray(result);
			return result;
		}

		if (canVoidOrder(order)) {
			actions.add(createVoidAction(order, evt -> voidOrder(evt, order, action, data, cancelHandler)));
		}

		if (canPrintOrder(order)) {
			actions.add(createPrintAction(evt -> printOrder(evt, order, action, data)));
		}
		// Callers receive null, not an empty array, when neither void nor print applies.
		if (actions.size() == 0)
			return null;
		ActionItem[] result = new ActionItem[actions.size()];
		actions.toArray(result);
		return result;
	}

	/**
	 * Returns true at the first reference whose key matches according to
	 * CompareHelper.strictOrLooseEquals with its flag set to true; an order without references
	 * gives false.
	 */
	static boolean containsReference(Order order, ReferenceKey key) {
		for (Reference reference : order.getReferences()) {
			if (CompareHelper.strictOrLooseEquals(reference.getKey(), key, true))
				return true;
		}
		return false;
	}

	/**
	 * Planned orders are never printable; otherwise at least one reference must point to a
	 * DocumentDORef.
	 */
	public static boolean canPrintOrder(Order order) {
		JobStatusType statusType = StatusHelper.toStatusType(order.getStatus());
		if (statusType == JobStatusType.PLANNED) {
			return false;
		}
		for (Reference reference : order.getReferences()) {
			if (reference.getRef() instanceof DocumentDORef)
				return true;
		}
		return false;
	}

	public static ActionItem createPrintAction(EventDelegateHandler<ActionItem> onTriggered) {
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.printAction.title");
		action.icon = "print";
		action.onTriggered.add(onTriggered);
		return action;
	}

	public static void printOrder(ActionItem actionItem, Order order, ActionBase action, N4RegisterData data) {
		Navigation navigation = action.getNavigation();
		N4BusinessDocumentsPrintingFlowController printing = new N4BusinessDocumentsPrintingFlowController(order);
		// The printing flow is anchored to the current top layer and shown as a medium context
		// popup.
		navigation.presentAsContextPopup(printing, navigation.getTopLayer(), LayerSize.M, false);
	}

	public static ActionItem createVoidAction(Order order, EventDelegateHandler<ActionItem> onTriggered) {
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.cancelAction.title");
		JobStatusType statusType = StatusHelper.toStatusType(order.getStatus());
		// Transient, draft or planned orders show a delete icon, and all others show void. Either
		// way the item is marked destructive.
		if (order.getObjectState() == ObjectState.TRANSIENT || statusType == JobStatusType.DRAFT || statusType == JobStatusType.PLANNED)
			action.icon = "delete";
		else
			action.icon = "void";
		action.destructive = true;
		action.onTriggered.add(onTriggered);
		return action;
	}

	public static void voidOrder(ActionItem actionItem, Order order, ActionBase action, N4RegisterData data, Consumer<Boolean> cancelHandler) {
		// The cancel command runs through the action's asyncUI. Only on success does
		// cancelHandler, when present, receive false, and failures go to the empty failure handler
		// without calling it.
		action.asyncUI.execute(() -> CommandExecutor.executeCommand(order.getCancelCommand(null)).then(result -> {
			if (cancelHandler != null)
				cancelHandler.accept(false);
			return null;
		}, Promise.emptyFailureHandler()), null);
	}
}
