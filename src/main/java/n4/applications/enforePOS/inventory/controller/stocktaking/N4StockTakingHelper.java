/*
 * Builds the per-location actions of a stock taking and runs the commands they trigger.
 * getContextMenu and handleItemActivation read two states: the overall stock-taking status and the
 * count status of one storage location. From these they choose between the counting screen, the
 * reconciliation popup, decommission and reset. endStockTaking, cancelStockTaking and
 * getStockTakingActionStats act on the stock taking as a whole. Every command path fetches or
 * builds a command, executes it through CommandExecutor inside actionBase.asyncUI, and runs the
 * optional completion runnable only from the success handler, so callers can refresh after a
 * change.
 */
package n4.applications.enforePOS.inventory.controller.stocktaking;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: every method is static and works only on the objects passed in, so the same
 * helper serves every list or detail screen that shows counts.
 */
public class N4StockTakingHelper {
    /**
     * Returns null, meaning no menu, when the stock taking is finished or the location's count is
     * PENDING or CANCELED. Otherwise it returns an array, which is empty for any count status not
     * matched below. Items always appear in the order decommission, reset, recount, reconcile,
     * resume. For example, COUNTED_UNRECONCILED yields reset, recount and reconcile in that order.
     */
    public static final ActionItem[] getContextMenu(ActionBase actionBase, StockTaking stockTaking, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        if (isStockTakingCompleted(stockTaking)) return null;
        StockTakingCountStatus status = stockCountingCompanion.getCountStatus();
        if (status == StockTakingCountStatus.PENDING) {
            return null;
        } else if (status == StockTakingCountStatus.CANCELED) {
            return null;
        } else {
            // Boolean.TRUE.equals treats a null blind flag as a normal, non-blind count.
            boolean isBlind = Boolean.TRUE.equals(stockTaking.getBlindStockCounting());
            boolean showDecommission = false;
            boolean showReset = false;
            boolean showRecount = false;
            boolean showReconcile = false;
            boolean showResume = false;
            // Each count status switches on its own set of flags. A blind COUNTED_RECONCILED count
            // gets only recount, while the same status on a non-blind count also gets reset.
            if (status == StockTakingCountStatus.NOT_COUNTED) showDecommission = true;
            else if (status == StockTakingCountStatus.COUNTED_RECONCILED) {
                showRecount = true;
                // blind counts cannot be reset once reconciled
                if (!isBlind) showReset = true;
            } else if (status == StockTakingCountStatus.COUNTED_UNRECONCILED) {
                showRecount = true;
                showReconcile = true;
                showReset = true;
            } else if (status == StockTakingCountStatus.PAUSED) {
                showResume = true;
                showReset = true;
            }
            List<ActionItem> items = new ArrayList<>();
            if (showDecommission) {
                ActionItem decommission = new ActionItem();
                decommission.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.decommission");
                decommission.icon = "removefromstoragelocation";
                // The trigger argument is ignored; each action captures the same actionBase,
                // companion and completion that were passed to this method.
                decommission.onTriggered.add((x) -> N4StockTakingHelper.decommission(actionBase, stockCountingCompanion, completion));
                items.add(decommission);
            }
            if (showReset) {
                ActionItem reset = new ActionItem();
                reset.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.reset");
                reset.icon = "countreset";
                reset.onTriggered.add((x) -> N4StockTakingHelper.reset(actionBase, stockCountingCompanion, completion));
                items.add(reset);
            }
            if (showRecount) {
                ActionItem recount = new ActionItem();
                recount.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.recount");
                recount.icon = "countnew";
                // Recount and resume both open the counting screen through showCountInventory;
                // they differ only in title and icon.
                recount.onTriggered.add((x) -> N4StockTakingHelper.showCountInventory(actionBase, stockTaking, stockCountingCompanion, completion));
                items.add(recount);
            }
            if (showReconcile) {
                ActionItem reconcile = new ActionItem();
                reconcile.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.reconcile");
                reconcile.icon = "reconcile";
                reconcile.onTriggered.add((x) -> N4StockTakingHelper.showReconciliations(actionBase, stockCountingCompanion, completion));
                items.add(reconcile);
            }
            if (showResume) {
                ActionItem resume = new ActionItem();
                resume.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.continue");
                resume.icon = "startpaused";
                resume.onTriggered.add((x) -> N4StockTakingHelper.showCountInventory(actionBase, stockTaking, stockCountingCompanion, completion));
                items.add(resume);
            }
            // The array is sized to the list, so toArray fills it in place and the menu holds
            // exactly the enabled actions.
            ActionItem[] result = new ActionItem[items.size()];
            items.toArray(result);
            return result;
        }
    }

    /**
     * The companion is not consulted; activation is allowed for any location count while the stock
     * taking itself is not completed or canceled.
     */
    public static final boolean canActivateItem(StockTaking stockTaking, StockCountingCompanion stockCountingCompanion) {
        return !isStockTakingCompleted(stockTaking);
    }

    /**
     * Does nothing on a finished stock taking. A reconciled count always asks before recounting. A
     * blind unreconciled count asks only on a single touch. Trace for a blind COUNTED_UNRECONCILED
     * count: a single touch shows the warning, and answering yes opens the counting screen. A
     * double touch skips the warning and falls through to the reconciliation popup.
     */
    public static final void handleItemActivation(ActionBase actionBase, StockTaking stockTaking, StockCountingCompanion stockCountingCompanion, Runnable completion, boolean isDoubleTouched) {
        if (isStockTakingCompleted(stockTaking)) return;
        boolean isBlind = Boolean.TRUE.equals(stockTaking.getBlindStockCounting());
        StockTakingCountStatus status = stockCountingCompanion.getCountStatus();
        boolean showWarning = false;
        if (status == StockTakingCountStatus.COUNTED_RECONCILED) {
            showWarning = true;
        } else if (!isDoubleTouched && isBlind && status == StockTakingCountStatus.COUNTED_UNRECONCILED) {
            showWarning = true;
        }

        if (showWarning) {
            // The standard yes/no actions are kept, but the primary action is replaced with one
            // titled for this alert whose identifier is "yes", so the check below compares against
            // that identifier.
            PopupAlertActions actions = PopupAlertActions.getActionsYesNo();
            PopupAlertTextAction action = new PopupAlertTextAction();
            action.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.alert.counted.button.yes");
            action.identifier = "yes";
            actions.primaryAction = action;
            PopupAlert.createWithTitleAndMessage(
                    I18N.translate("n4.applications.enforePOS.inventory.stocktaking.alert.counted.title"),
                    I18N.translateWithParams("n4.applications.enforePOS.inventory.stocktaking.alert.counted.message", I18N.asParameterMap("name", stockCountingCompanion.getName())), actions).
            present(actionBase).then(action1 -> {
                // Only the "yes" answer opens the counting screen; any other answer closes the
                // alert without navigating. The chosen identifier is returned unchanged.
                if (StringHelper.equals(action1, action.identifier)) {
                    N4StockTakingHelper.showCountInventory(actionBase, stockTaking, stockCountingCompanion, completion);
                }
                return action1;
            }, Promise.emptyFailureHandler());
            // Returning here keeps the direct navigation below from also running while the alert
            // is shown.
            return;
        }

        // Every status other than COUNTED_UNRECONCILED, including NOT_COUNTED, PAUSED and PENDING,
        // opens the counting screen.
        if (status == StockTakingCountStatus.COUNTED_UNRECONCILED) {
            N4StockTakingHelper.showReconciliations(actionBase, stockCountingCompanion, completion);
        } else {
            N4StockTakingHelper.showCountInventory(actionBase, stockTaking, stockCountingCompanion, completion);
        }
    }

    /**
     * The raw status is first mapped through StatusHelper. Completed, completed with
     * reconciliation and canceled all count as finished, which hides menus and blocks activation.
     */
    public static final boolean isStockTakingCompleted(StockTaking stockTaking) {
        StockTakingStatusType status = StatusHelper.toStatusType(stockTaking.getStockTakingStatus());
        return status == StockTakingStatusType.COMPLETED || status == StockTakingStatusType.COMPLETED_RECONCILIATION || status == StockTakingStatusType.CANCELED;
    }

    public static final void showCountInventory(ActionBase actionBase, StockTaking stockTaking, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        N4StockTakingViewController stockTaker = new N4StockTakingViewController(stockTaking, stockCountingCompanion);
        // On a small screen the counting controller is pushed onto the main stack of the top
        // navigation layer; on larger screens it opens as a large popup.
        if (actionBase.getCurrentScreenState().getRelativeSize() == RelativeScreenSize.SMALL) {
            actionBase.getNavigation().getTopLayer().getUIStackOfType(
                    com.n4.framework.ui_api.app.navigation.UIStackType.MAIN).push(stockTaker);
        } else {
            actionBase.getNavigation().presentAsPopup(stockTaker, LayerSize.L, false);
        }
    }

    public static final void showReconciliations(ActionBase actionBase, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        N4InventoryManagmentViewController reconciliationController = new N4InventoryManagmentViewController(stockCountingCompanion);
        // The completion runnable is called when the reconciliation controller reports completion;
        // the handler's argument is ignored and a null runnable is skipped.
        reconciliationController.setCompletionHandler(nsRect_and_Enum -> {
            if (completion != null) completion.run();
        });
        actionBase.getNavigation().presentAsPopup(reconciliationController, LayerSize.XL, false);
    }

    public static final void decommission(ActionBase actionBase, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        // The command chain is built lazily inside asyncUI.execute and returned as a promise; the
        // second argument is passed as null.
        actionBase.asyncUI.execute(() -> decommissionInternal(actionBase, stockCountingCompanion, completion), null);
    }

    /**
     * Fetches the resource if it is not loaded, then looks up its storage location by the
     * companion's location ID. It sends the decommission command with a one-element list holding
     * that location's reference. Completion runs only after the command succeeds.
     */
    private static final Promise<Void, ?> decommissionInternal(ActionBase actionBase, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        return stockCountingCompanion.getResource().
                getOrFetchObject().
                then(resource -> {
                    ResourceStorageLocation location = ResourcesHelper.resourceStorageLocation(resource, stockCountingCompanion.getLocation().getID());
                    DataList<PDORef<StorageLocation>> args = new DataList<>();
                    args.push(location.getLocation());
                    return CommandExecutor.executeCommand(resource.getDecommissionResourceCommand(args)).
                            then(new N4UIActionPromiseSuccessHandler<>(actionBase, result -> {
                                if (completion != null) completion.run();
                                return null;
                            }), Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
    }

    public static final void reset(ActionBase actionBase, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        actionBase.asyncUI.execute(() -> resetInternal(actionBase, stockCountingCompanion, completion), null);
    }

    /**
     * The count status is read again after the resource is fetched, so the commands match the
     * state at that moment rather than when the menu was built.
     */
    private static final Promise<Void, ?> resetInternal(ActionBase actionBase, StockCountingCompanion stockCountingCompanion, Runnable completion) {
        return stockCountingCompanion.getResource().
                getOrFetchObject().
                then(resource -> {
                    ResourceStorageLocation location = ResourcesHelper.resourceStorageLocation(resource, stockCountingCompanion.getLocation().getID());
                    IDORef locationRef = location.getDOReference(false);
                    Promise promise;
                    StockTakingCountStatus status = stockCountingCompanion.getCountStatus();
                    // PENDING or PAUSED counts only need their count stopped. NOT_COUNTED has
                    // nothing to undo, so an already resolved promise is used, and completion
                    // still runs.
                    if (status == StockTakingCountStatus.PENDING || status == StockTakingCountStatus.PAUSED) {
                        promise = CommandExecutor.executeCommand(resource.getStopCountCommand(locationRef));
                    } else if (status == StockTakingCountStatus.NOT_COUNTED) {
                        promise = Promise.when(null);
                    } else {
                        // Counted locations get a recount command followed by a stop-count
                        // command, both added to one batch that is executed as a single command.
                        CommandBatch batch = new CommandBatch(resource);
                        batch.addCommand(resource.getRecountCommand(locationRef));
                        batch.addCommand(resource.getStopCountCommand(locationRef));
                        promise = CommandExecutor.executeCommand(batch);
                    }
                    return promise.
                            then(new N4UIActionPromiseSuccessHandler<>(actionBase, result -> {
                                if (completion != null) completion.run();
                                return null;
                            }), Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
    }

    /**
     * Cancels with no confirmation; completion runs only after the cancel command succeeds.
     */
    public static final void cancelStockTaking(ActionBase actionBase, StockTaking stockTaking, Runnable completion) {
        actionBase.asyncUI.execute(() -> {
            return CommandExecutor.executeCommand(stockTaking.getCancelStockTakingCommand()).
                    then(new N4UIActionPromiseSuccessHandler<>(actionBase, result -> {
                if (completion != null) completion.run();
                return null;
            }), Promise.emptyFailureHandler());
        }, null);
    }

    /**
     * Asks for confirmation unless the status is already COMPLETED, in which case it ends at once.
     * The prompt text depends on the autoreconcile flag, with null read as false.
     */
    public static final void endStockTaking(ActionBase actionBase, StockTaking stockTaking, Runnable completion) {
        StockTakingStatusType status = StatusHelper.toStatusType(stockTaking.getStockTakingStatus());
        if (status != StockTakingStatusType.COMPLETED) {
            String message = Boolean.TRUE.equals(stockTaking.getAutoreconcileStockCounting()) ?
                    I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.endStockTaking.message.withAutoReconcile") :
                    I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.endStockTaking.message.withoutAutoReconcile");
            PopupAlert.createWithMessage(message, PopupAlertActions.getActionsYesNo()).
                    present(actionBase).then(action -> {
                        // Only the "yes" answer ends the stock taking; any other answer does
                        // nothing and is returned unchanged.
                        if (StringHelper.equals(action, "yes")) {
                            handleEndStockTaking(actionBase, stockTaking, completion);
                        }
                        return action;
                    }, Promise.emptyFailureHandler());
        } else {
            handleEndStockTaking(actionBase, stockTaking, completion);
        }
    }

    /**
     * Shared by both branches of endStockTaking so the end command and its completion run the same
     * way with or without the prompt.
     */
    private static final void handleEndStockTaking(ActionBase actionBase, StockTaking stockTaking, Runnable completion) {
        actionBase.asyncUI.execute(() -> {
            return CommandExecutor.executeCommand(stockTaking.getEndStockTakingCommand()).
                    then(new N4UIActionPromiseSuccessHandler<>(actionBase, result -> {
                if (completion != null) completion.run();
                return null;
            }), Promise.emptyFailureHandler());
        }, null);
    }

    /**
     * Returns a two-element array. Index 0 is whether the stock taking is finished (completed or
     * canceled), so that neither cancel nor end is offered. Index 1 is whether cancel is offered
     * instead of end, which is the case while nothing has been counted.
     */
    public static final boolean[] getStockTakingActionStats(StockTaking stockTaking) {
        boolean finished = false;
        boolean cancelInsteadOfEnd = false;
        // Examples: COMPLETED gives {true, false}; CANCELED gives {true, true}; any other status
        // with 3 counted resources gives {false, false}; with 0 or null counted it gives {false,
        // true}.
        StockTakingStatusType status = StatusHelper.toStatusType(stockTaking.getStockTakingStatus());
        if (status == StockTakingStatusType.COMPLETED || status == StockTakingStatusType.COMPLETED_RECONCILIATION) {
            finished = true;
        } else if (status == StockTakingStatusType.CANCELED) {
            // Unlike the completed statuses, a canceled stock taking also sets the second flag.
            finished = true;
            cancelInsteadOfEnd = true;
        } else {
            // A null count of counted resources is treated like zero, which offers cancel.
            Long counted = stockTaking.getCountedResources();
            if (counted != null && counted.longValue() != 0L) {
                finished = false;
            } else {
                cancelInsteadOfEnd = true;
            }
        }
        return new boolean[]{finished, cancelInsteadOfEnd};
    }
}
