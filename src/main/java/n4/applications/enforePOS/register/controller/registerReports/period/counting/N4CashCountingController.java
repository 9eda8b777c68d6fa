/*
 * Runs the cash-counting screen. The constructor builds the count model. setup adds a toolbar with
 * cancel, an optional "not counting" button and confirm, creates the input and output slot
 * controllers, and registers the controller as the model's change handler. From then on run()
 * refreshes the output header and the confirm button's enabled state after every recalculation.
 * Confirming turns the item counts into protocol entries, may ask through N4CountingHelper whether
 * to use the current balance, and passes the money and entries to the confirm handler on asyncUI.
 * The screen is popped only when the handler confirms. Cancel pops the screen without calling the
 * handler.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4CashCountingController extends FramesetViewController implements Runnable {
	private static final long serialVersionUID = 5679931660431419394L;

	/**
	 * These slot IDs link getFramesetLayout to getControllerForSlot.
	 */
	private static final String SLOT_INPUT = "input";
	private static final String SLOT_OUTPUT = "output";

	private N4CashCountingCDO m_cdo;
	private N4CountingHelper.CountMode m_countMode;
	private N4CountingHelper.ConfirmHandler m_confirmHandler;

	private N4CashCountingInputSlotController m_inputSlotController;
	private N4CashCountingOutputSlotController m_outputSlotController;
	private TextButtonAction m_confirmAction;

	public N4CashCountingController(boolean showExpectedCash, N4CountingHelper.CountMode countMode, boolean lateCashDrawing,
									boolean applyCounts, Money currentBalance, Currency currency,
									CurrencySplitData[] currencyData, DataList<CountingProtocolEntry> entries,
									N4CountingHelper.ConfirmHandler confirmHandler) {
		if (countMode == N4CountingHelper.CountMode.DRAWING) {
			setTitle(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.drawing.title"));
		} else {
			setTitle(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawer.count.title"));
		}
		m_cdo = new N4CashCountingCDO(showExpectedCash, currentBalance, currency, currencyData, entries,
				countMode == N4CountingHelper.CountMode.DRAWING, lateCashDrawing, applyCounts);
		m_countMode = countMode;
		m_confirmHandler = confirmHandler;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<Void, ?> setup() {
		TextButtonAction action;

		// Set up the toolbar
		TextButtonActionComponent leftGroup = new TextButtonActionComponent();
		TextButtonActionComponent rightGroup = new TextButtonActionComponent();

		action = new TextButtonAction();
		action.label = CancelActionLabel.CANCEL.getLocalizedString();
		action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase cause) {
				onCancel();
			}
		});
		leftGroup.actions = new TextButtonAction[] {
				action,
		};
		leftGroup.actionSize = ItemSize3.L;
		leftGroup.size = ComponentSize.CONTENT;

		TextButtonAction notCountingAction = null;
		// START always gets the "not counting" button. END gets it only when the expected cash
		// amount is shown. COUNT and DRAWING never get it.
		if (m_countMode == N4CountingHelper.CountMode.START
				|| m_countMode == N4CountingHelper.CountMode.END) {
			if (m_countMode != N4CountingHelper.CountMode.END
					|| m_cdo.getShowExpectedCashAmount()) {
				notCountingAction = new TextButtonAction();
				notCountingAction.label = N4CountingHelper.getNotCountingButtonLabel(m_countMode);
				notCountingAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					@Override
					public void onEvent(GenericActionBase cause) {
						onConfirm(false);
					}
				});
			}
		}
		// The confirm action is kept in a field because run() enables and disables it.
		m_confirmAction = new TextButtonAction();
		m_confirmAction.label = N4CountingHelper.getConfirmButtonLabel(m_countMode);
		m_confirmAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase cause) {
				onConfirm(true);
			}
		});
		m_confirmAction.type = ActionType.PRIMARY;
		if (notCountingAction != null) {
			rightGroup.actions = new TextButtonAction[] {
					notCountingAction,
					m_confirmAction,
			};
		} else {
			rightGroup.actions = new TextButtonAction[] {
					m_confirmAction,
			};
		}
		rightGroup.actionSize = ItemSize3.L;
		rightGroup.size = ComponentSize.CONTENT;

		Toolbar toolbar = new Toolbar(
				new AbstractToolbarElement[] {
						new ToolbarComponentGroup(leftGroup),
						new ToolbarSpacer(),
						new ToolbarComponentGroup(rightGroup),
				}
		);
		getFooterArea().addToolbar(toolbar);

		// run() uses m_outputSlotController and m_confirmAction, so a change must not reach it
		// before both are assigned. The direct call at the end of setup applies the state the
		// model computed in its constructor, when no handler existed yet.
		m_cdo.setChangeHandler(this);

		m_inputSlotController = new N4CashCountingInputSlotController(m_cdo);
		m_inputSlotController.updateHeader(m_countMode);
		m_outputSlotController = new N4CashCountingOutputSlotController(m_cdo);

		run();

		return Promise.when(null);
	}

	@Override
	public void run() {
		m_outputSlotController.updateHeader(m_countMode);
		// In COUNT mode, and in START or END without the expected amount, confirming needs a valid
		// and non-zero total. In DRAWING, and in START or END with the expected amount, validity
		// alone is enough.
		m_confirmAction.setEnabled(m_cdo.isValid(m_countMode == N4CountingHelper.CountMode.COUNT
				|| (m_countMode == N4CountingHelper.CountMode.END
				|| m_countMode == N4CountingHelper.CountMode.START)
					&& !m_cdo.getShowExpectedCashAmount()));
	}

	@Override
	public FramesetLayout getFramesetLayout() {
		FramesetLayout layout = new FramesetLayout(new RowLayout[] {
				RowLayout.AL,
		});
		layout.addSlot(new SlotDefinition(SLOT_INPUT, 1, 1, 1));
		layout.addSlot(new SlotDefinition(SLOT_OUTPUT, 1, 2, 1));

		return layout;
	}

	@Override
	public FramesetSlotController getControllerForSlot(String slotID) {
		FramesetSlotController controller;
		
		// Any slot ID other than "input" gets the output controller.
		if (SLOT_INPUT.equals(slotID)) {
			controller = m_inputSlotController;
		}
		else {
			controller = m_outputSlotController;
		}
		
		return controller;
	}

	/**
	 * counted is false only when the "not counting" button is used. In DRAWING mode the typed
	 * counts become drawingEntries, while entries receives what remains: the maximum minus the
	 * count, or the whole maximum when nothing is typed. For example, a maximum of 10 with a count
	 * of 3 gives a drawing entry of 3 and an entry of 7. Counts are cut to whole numbers by
	 * longValue, and only values above zero produce entries.
	 */
	public void onConfirm(final boolean counted) {
		final DataList<CountingProtocolEntry> entries = new DataList<>();
		final DataList<CountingProtocolEntry> drawingEntries = m_countMode == N4CountingHelper.CountMode.DRAWING
				? new DataList<CountingProtocolEntry>()
				: null;
		boolean hasRealCounts = false;
		for (N4CashDrawerCountingItem item : m_cdo.getItems()) {
			BigDecimal count = item.getCount();
			if (m_countMode == N4CountingHelper.CountMode.DRAWING) {
				if (drawingEntries != null
						&& count != null) {
					long countValue = count.longValue();
					if (countValue > 0) {
						drawingEntries.push(new CountingProtocolEntry(
								countValue,
								new Money(item.currencySplitData.value, m_cdo.getCurrency()),
								item.currencySplitData.isCoin));
						hasRealCounts = true;
					}
				}
				BigDecimal maxCount = item.getMaxCount();
				if (maxCount != null) {
					if (count == null) {
						count = maxCount;
					} else {
						count = maxCount.subtract(count);
					}
				}
			}
			if (count != null) {
				long countValue = count.longValue();
				if (countValue > 0) {
					entries.push(new CountingProtocolEntry(
							countValue,
							new Money(item.currencySplitData.value, m_cdo.getCurrency()),
							item.currencySplitData.isCoin));
					hasRealCounts = true;
				}
			}
		}

		// Skipping the start count uses the current balance without asking
		boolean askForCurrentBalance = false;
		boolean putMaxToEntries = false;
		if (!counted && m_countMode == N4CountingHelper.CountMode.START) {
			putMaxToEntries = true;
		} else if (m_countMode != N4CountingHelper.CountMode.DRAWING) {
			askForCurrentBalance = !counted || !hasRealCounts;
			putMaxToEntries = askForCurrentBalance;
		}

		final boolean putMaxToEntriesFinal = putMaxToEntries;
		N4CountingHelper.askForUseCurrentBalance(
				getAction(), m_countMode, askForCurrentBalance, m_cdo.getCurrentBalance())
			.then(useCurrentBalance -> {
					// Only an explicit TRUE goes on; any other answer leaves the screen open and
					// calls no handler.
					if (Boolean.TRUE.equals(useCurrentBalance)) {
						DataList<CountingProtocolEntry> localEntries = entries;
						boolean useMaxAsAmount = putMaxToEntriesFinal;
						// When the balance is used, entries are passed as null. Otherwise the
						// total is recalculated, which also runs the change handler once more.
						if (useMaxAsAmount) {
							localEntries = null;
						}

						Money money = useMaxAsAmount
								? m_cdo.getCurrentBalance()
								: new Money(
										FixedPoint6.fromBigDecimal(m_cdo.calculateTotalAndUpdateList()),
										m_cdo.getCurrency());
						if (m_confirmHandler != null) {
							Money finalMoney = money;
							DataList<CountingProtocolEntry> finalEntries = localEntries;
							// The confirm handler runs through asyncUI, and the screen is popped
							// only if it returns TRUE.
							asyncUI.execute(() -> m_confirmHandler.confirm(finalMoney, finalEntries, drawingEntries), null)
								.then(new N4UIControllerPromiseSuccessHandler<>(
									N4CashCountingController.this,
									confirmed -> {
											if (Boolean.TRUE.equals(confirmed)) {
												getUIStack().pop();
											}
											return null;
									}), Promise.emptyFailureHandler());
						}
					}
					return useCurrentBalance;
			}, Promise.emptyFailureHandler());
	}

	/**
	 * Leaves the screen without calling the confirm handler.
	 */
	public void onCancel() {
		getUIStack().pop();
	}
}
