/*
 * Static helpers that decide which actions an expense transaction offers and build the matching
 * ActionItems. createActionsForExpenseTransaction checks the transaction status, then adds void,
 * print and pay items in that order, each gated by its can... check. Each item's handler calls the
 * package-private operation with the transaction, action and register data.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ExpenseTransactionUIHelper {

	static void voidExpenseTransaction(ActionItem itm, ExpenseTransaction tx, ActionBase action, N4RegisterData data,
			Consumer<Boolean> result) {
	}
	
	static void printExpenseTransaction(ExpenseTransaction tx, ActionBase action, N4RegisterData data) {
	}
	
	public static ActionItem createVoidAction(ExpenseTransaction tx, EventDelegateHandler<ActionItem> handler) {

		ActionItem itm = new ActionItem();
		itm.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.cancelAction.title");
		// The icon is "delete" for transactions that are unsaved (TRANSIENT) or only PLANNED, and
		// "void" for all others.
		TransactionProcessingStatusType status = StatusHelper.toStatusType(tx.getStatus());
		if (tx.getObjectState() == ObjectState.TRANSIENT || status == TransactionProcessingStatusType.PLANNED) {
			itm.icon = "delete";
		} else {
			itm.icon = "void";
		}

		itm.destructive = true;

		itm.onTriggered.add(handler);

		return itm;
	}
	
	/**
	 * False for cancelled transactions or when the due status is PAID_ON. A transaction with no
	 * due gives a null status and so counts as payable.
	 */
	public static boolean canPayExpenseTransaction(ExpenseTransaction tx) {
		TransactionProcessingStatusType status = StatusHelper.toStatusType(tx.getStatus());
		if (status == TransactionProcessingStatusType.CANCELLED) {
			return false;
		}
		DueStatusType dueStatus = tx.getDue() != null ? StatusHelper.toStatusType(tx.getDue().getStatus()) : null;

		return dueStatus != DueStatusType.PAID_ON;
	}
	
	public static boolean canVoidExpenseTransaction(ExpenseTransaction tx) {
		return false;
	}
	
	/**
	 * Allows printing for every status except CANCELLED.
	 */
	public static boolean canPrintExpenseTransaction(ExpenseTransaction tx) {
		TransactionProcessingStatusType status = StatusHelper.toStatusType(tx.getStatus());
		if (status == TransactionProcessingStatusType.CANCELLED) {
			return false;
		}
		
		return true;
	}
	
	public static ActionItem createPrintAction(EventDelegateHandler<ActionItem> handler) {

		ActionItem itm = new ActionItem();
		itm.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.printAction.title");
		itm.icon = "print";

		itm.onTriggered.add(handler);

		return itm;
	}
	
	public static ActionItem createPayAction(EventDelegateHandler<ActionItem> handler) {

		ActionItem itm = new ActionItem();
		itm.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.payAction.title");
		itm.icon = "payitem";

		itm.onTriggered.add(handler);

		return itm;
	}
	
	static void payExpenseTransaction(ActionItem itm, ExpenseTransaction tx, ActionBase action, N4RegisterData data,
			Consumer<Boolean> result) {
	}
	
	public static ActionItem[] createActionsForExpenseTransaction(ExpenseTransaction tx, ActionBase action,
			N4RegisterData data) {

		TransactionProcessingStatusType status = StatusHelper.toStatusType(tx.getStatus());
		// Cancelled transactions get null before any item is built.
		if (status == TransactionProcessingStatusType.CANCELLED) {
			return null;
		}

		List<ActionItem> actions = new ArrayList<ActionItem>();

		// canVoidExpenseTransaction returns false for every transaction, so only print and pay can
		// be added. For example, an unpaid planned transaction gives [print, pay], and one whose
		// due is PAID_ON gives [print].
		if (canVoidExpenseTransaction(tx)) {
			actions.add(
					createVoidAction(tx, itm -> voidExpenseTransaction(itm, tx, action, data, null)));
		}

		if (canPrintExpenseTransaction(tx)) {
			actions.add(createPrintAction(itm -> printExpenseTransaction(tx, action, data)));
		}

		if (canPayExpenseTransaction(tx)) {
			actions.add(createPayAction(
					itm -> payExpenseTransaction(itm, tx, action, data, null)));
		}

		// Null, not an empty array, signals that there are no actions.
		if (actions.size() == 0) {
			return null;
		}

		ActionItem[] itms = new ActionItem[actions.size()];

		actions.toArray(itms);

		return itms;
	}

}
