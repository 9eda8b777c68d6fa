/*
 * Static helpers shared by the cash counting screens turn an expected and a counted amount into
 * header messages, pick per-mode button labels and hints, and run popups whose chosen action
 * identifiers are mapped to Boolean or BalanceResult promises. The helpers keep no state. Every
 * amount message uses the identifier "amount", and handleAmountChanged dismisses the previous one
 * first, so at most one amount message is shown at a time. CountMode steers several branches, and
 * DRAWING skips the comparison messages and the use-current-balance question. Some translation
 * keys get CountMode.name() appended.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class N4CountingHelper {

	/**
	 * Outcome of askForBalance: STORE when the difference is within the threshold or the user
	 * accepts it, COUNT when the user takes the count action of the threshold popup, GO_AHEAD when
	 * the user answers anything but yes to the shortfall or overhang popup.
	 */
	public static enum BalanceResult {
		STORE, COUNT, GO_AHEAD
	}

	/**
	 * DRAWING gets its own label and message handling, and some translation keys end in the
	 * constant's name.
	 */
	public static enum CountMode {
		START, END, COUNT, DRAWING
	}

	/**
	 * Receives the final amount together with the counting entries; N4ManualCashCountingController
	 * passes null for both entry lists.
	 */
	public static interface ConfirmHandler {

		Promise<Boolean, ?> confirm(Money amount, DataList<CountingProtocolEntry> protocolEntries,
				DataList<CountingProtocolEntry> noteEntries);

	}

	/**
	 * Refreshes the header's "amount" message for the current count; amount is null while nothing
	 * has been entered. These messages cannot be dismissed by the user, so each call has to
	 * replace the previous one through the dismiss step below.
	 */
	public static final void handleAmountChanged(boolean showExpectedCashAmount, CountMode countMode,
			boolean isLateCashDrawing, final HeaderArea headerArea, final Money expected, final Money amount,
			boolean protocolEntriesInconsistent) {

		headerArea.dismissMessage("amount");

		// The operand order fixes the sign of diff, and the branches below read a negative diff as
		// a shortfall; DRAWING recomputes it the other way round.
		Money diff = Money.subtractFrom(expected, amount);

		// Drawing mode shows at most a remaining-amount info, and only for a late drawing with a
		// non-zero difference; it never reaches the comparison alerts below.
		if (countMode == CountMode.DRAWING) {
			if (isLateCashDrawing && Money.isNotZero(diff)) {

				final InfoMessage msg = new InfoMessage();

				// Operands are swapped here, so the remaining amount is shown with the opposite
				// sign of the diff used in the other modes.
				diff = Money.subtractFrom(amount, expected);

				final Map<String, Object> messageParameters = I18N.asParameterMap("total", FormatHelper.formatMoney(expected), "amount", FormatHelper.formatMoney(diff));
				msg.identifier = "amount";
				msg.body = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.info.remaining", messageParameters));
				msg.isDismissableByUser = false;

				headerArea.showInfo(msg);
			}
			return;
		}

		// An inconsistent protocol takes precedence over any amount comparison and shows a
		// non-dismissable error.
		if (protocolEntriesInconsistent) {

			final AlertMessage msg = new AlertMessage();
			msg.identifier = "amount";
			msg.severity = AlertSeverity.ERROR;
			msg.body = new StructuredText(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.error.negative"));
			msg.isDismissableByUser = false;
			headerArea.showAlert(msg);

		} else {
			// With a counted amount, a message appears only when the expected amount may be shown;
			// otherwise the header stays empty after the dismiss above.
			if (amount != null) {
				if (showExpectedCashAmount) {

					final AlertMessage msg = new AlertMessage();
					msg.identifier = "amount";
					final String key;
					// Unequal amounts warn with the difference as a positive magnitude: a diff of
					// -12.50 is negated to 12.50 and reported as a shortfall, while a diff of
					// 12.50 is reported as an overhang.
					if (!amount.equals(expected)) {
						msg.severity = AlertSeverity.WARN;
						if (diff.isNegative()) {
							diff = diff.negate();
							key = "n4.applications.enforePOS.registerReports.controller.periodViewController.counting.warning.shortfall";
						} else {
							key = "n4.applications.enforePOS.registerReports.controller.periodViewController.counting.warning.overhang";
						}
					} else {
						msg.severity = AlertSeverity.INFO;
						key = "n4.applications.enforePOS.registerReports.controller.periodViewController.counting.info.match";
					}

					final Map<String, Object> messageParameters = I18N.asParameterMap("expected", FormatHelper.formatMoney(expected), "counted",
							FormatHelper.formatMoney(amount), "diff", FormatHelper.formatMoney(diff));

					msg.body = new StructuredText(I18N.translateWithParams(key, messageParameters));
					msg.isDismissableByUser = false;
					headerArea.showAlert(msg);

				}
			} else if (showExpectedCashAmount) {

				final InfoMessage msg = new InfoMessage();
				final Map<String, Object> messageParameters = I18N.asParameterMap("expected", FormatHelper.formatMoney(expected), "counted", FormatHelper.formatMoney(amount), "diff",
						FormatHelper.formatMoney(diff));
				msg.identifier = "amount";
				msg.body = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.info.initial", messageParameters));
				msg.isDismissableByUser = false;

				headerArea.showInfo(msg);
			}
		}
	}

	/**
	 * Shows the optional per-mode hint, e.g. the key ending in ".START" for START, and shows
	 * nothing when that translation is empty. The hint has no identifier and the user may dismiss
	 * it, so it is separate from the amount message.
	 */
	public static final void showInfo(CountMode countMode, HeaderArea headerArea) {
		final String key = "n4.applications.enforePOS.registerReports.controller.periodViewController.counting.message.info." + countMode.name();
		final String message = I18N.translate(key);
		if (!StringHelper.isEmpty(message)) {
			final InfoMessage msg = new InfoMessage();
			msg.body = new StructuredText(message);
			msg.isDismissableByUser = true;
			headerArea.showInfo(msg);
		}
	}

	/**
	 * DRAWING uses the generic Next label; every other mode reads a key suffixed with its name,
	 * e.g. ".confirm.label.END".
	 */
	public static final String getConfirmButtonLabel(CountMode countMode) {
		if (countMode == CountMode.DRAWING) {
			return ConfirmActionLabel.NEXT.getLocalizedString();
		}
		return I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.label." + countMode.name());
	}

	public static final String getNotCountingButtonLabel(CountMode countMode) {
		return I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.notCounting.label");
	}

	/**
	 * The promise resolves to whether the flow may go on to confirmation. It resolves true at once
	 * in DRAWING mode or when an amount was entered. Only when nothing was counted does it ask
	 * whether the current balance should be used, and only the answer "yes" gives true.
	 */
	public static final Promise<Boolean, ?> askForUseCurrentBalance(ActionBase action, CountMode countMode,
			boolean isAmountNull, Money currentBalance) {
		if (countMode == CountMode.DRAWING) {
			return Promise.when(Boolean.TRUE);
		}
		if (!isAmountNull) {
			return Promise.when(Boolean.TRUE);
		}
		return PopupAlert
				.createWithMessage(
						I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.message.useCurrentBalance",
								I18N.asParameterMap("amount", FormatHelper.formatMoney(currentBalance))),
						PopupAlertActions.getActionsYesNo())
				.present(action).then(result -> {
					if (result.equals("yes")) {
						return Boolean.TRUE;
					}
					return Boolean.FALSE;
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Decides what to do with a counted difference. Example with a threshold of 5.00: a diff of
	 * -3.00 compares as 3.00, which is within the threshold, so STORE comes back without a popup,
	 * while a diff of 7.00 opens the threshold popup. Without a threshold the user is asked
	 * directly about the shortfall or overhang.
	 */
	public static final Promise<BalanceResult, ?> askForBalance(ActionBase action, CountMode countMode,
			ServiceLocation sl, Money amount, Money currentBalance, Money diff) {

		final Money threshold;
		// When the location shows the expected amount no threshold is applied; only otherwise is
		// the location's amount threshold read.
		if (Boolean.TRUE.equals(sl.getShowExpectedAmountWhenCountingCash())) {
			threshold = null;
		} else {
			threshold = sl.getAmountThreshold();
		}

		final boolean thresholdSet = Money.isNotZero(threshold);
		if (thresholdSet) {
			// The difference is compared as an absolute value, and a difference equal to the
			// threshold still counts as within it.
			if (threshold.compareTo(diff.isNegative() ? diff.negate() : diff) >= 0) {
				return Promise.success(BalanceResult.STORE);
			}

			final PopupAlertTextAction closeAction = new PopupAlertTextAction();
			closeAction.identifier = "close";
			closeAction.title = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.threshold.close.label");

			final PopupAlertTextAction countAction = new PopupAlertTextAction();
			countAction.identifier = "count";
			countAction.title = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.threshold.count.label");

			final PopupAlertActions actions = new PopupAlertActions();
			// Close is the primary action and maps to STORE; the count action, and any other
			// result, maps to COUNT.
			actions.primaryAction = closeAction;
			actions.otherActions = new PopupAlertAction[] { countAction };

			final Map<String, Object> alertDiffParameters = I18N.asParameterMap("threshold", FormatHelper.formatMoney(threshold));

			return PopupAlert
					.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.threshold.title"),
							I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.threshold.message", alertDiffParameters),
							actions)
					.present(action).then(choice -> {
						if (choice.equals("close")) {
							return BalanceResult.STORE;
						}
						return BalanceResult.COUNT;
					}, Promise.emptyFailureHandler());

		} else {
			final String key;

			// Negating only changes the displayed diff; the popup answer alone decides the result.
			if (diff.isNegative()) {
				diff = diff.negate();
				key = "n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.shortfall";
			} else {
				key = "n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.overhang";
			}

			final Map<String, Object> messageParameters = I18N.asParameterMap("expected", FormatHelper.formatMoney(currentBalance), "counted", FormatHelper.formatMoney(amount), "diff",
					FormatHelper.formatMoney(diff));

			// Title and message share one key base with ".title" and ".message" appended; "yes"
			// stores, and any other answer continues with GO_AHEAD.
			return PopupAlert
					.createWithTitleAndMessage(I18N.translateWithParams(key + ".title", messageParameters),
							I18N.translateWithParams(key + ".message", messageParameters), PopupAlertActions.getActionsYesNo())
					.present(action).then(result -> {
						if (result.equals("yes")) {
							return BalanceResult.STORE;
						}
						return BalanceResult.GO_AHEAD;
					}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Asks at close whether an unbalanced count should still be saved. The save action carries the
	 * identifier "store", the only result that resolves to true; cancel and anything else resolve
	 * to false.
	 */
	public static final Promise<Boolean, ?> askStoreWhenNotBalancedAtClose(ActionBase action) {
		return PopupAlert
				.createWithMessage(
						I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.message.error.closeNotBalanced"),
						PopupAlertActions.impl_getActions(null,
								I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.message.error.closeNotBalanced.action.save"),
								"store", CancelActionLabel.CANCEL, null, null))
				.present(action).then(result -> {
					if (result.equals("store")) {
						return Boolean.TRUE;
					}
					return Boolean.FALSE;
				}, Promise.emptyFailureHandler());
	}
}
