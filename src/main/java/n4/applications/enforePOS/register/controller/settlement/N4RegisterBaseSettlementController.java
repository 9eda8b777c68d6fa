/*
 * Presents a settlement as a two-slot frameset sheet and reports to a completion handler whether
 * the user confirmed it. The static present method sets up the settlement builder, runs the
 * access-rights checks and opens either the collective or the split subclass. When confirmation is
 * required, a checkmark primary action sends its trigger through onEvent to onConfirm, which
 * persists the builder and pops the sheet. After the sheet is disposed, the stored confirmation
 * state is passed to the completion handler. Subclasses share the builder, register data and
 * processing flag through the protected fields.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public abstract class N4RegisterBaseSettlementController extends FramesetViewController implements EventDelegateHandler<PlainPrimaryAction> {

	private static final long serialVersionUID = -4484795880071217088L;
	
	protected static final String FRAMESLOT_LEFT = "left";
	protected static final String FRAMESLOT_RIGHT = "right";
	
	/**
	 * Stays null until markAsConfirmed sets it to true, so the completion handler receives either
	 * true or null, never false.
	 */
	protected Boolean m_confirmed;
	protected N4SettlementBuilderCDO m_cdo;
	protected N4RegisterData m_data;
	protected boolean m_isProcessingRegister;
	protected Consumer<Boolean> m_completeHandler;
	/**
	 * Null when the constructor was told no confirmation is needed, which is why
	 * updateConfirmStatus checks it before use.
	 */
	protected PlainPrimaryAction m_confirmAction;

	protected N4RegisterBaseSettlementController(N4SettlementBuilderCDO cdo, N4RegisterData data, boolean isProcessingRegister, Consumer<Boolean> completeHandler, boolean requiresConfirm) {
		super();
		m_cdo = cdo;
		m_data = data;
		m_isProcessingRegister = isProcessingRegister;
		m_completeHandler = completeHandler;
		
		if(requiresConfirm) {
			PlainPrimaryAction confirmAction = new PlainPrimaryAction();
			confirmAction.icon = "checkmark2";
			// Registering this controller as the trigger handler routes a press on the checkmark
			// to onEvent and from there to onConfirm.
			confirmAction.onTriggered.add(this);

			m_confirmAction = confirmAction;

			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = confirmAction;

			setActionMenu(actionMenu);
		}
	}
	
	@Override
	public FramesetLayout getFramesetLayout() {
		// The slot names used here must match those that subclasses test in getControllerForSlot,
		// or a slot gets no controller.
		FramesetLayout layout = new FramesetLayout(RowLayout.AA);
		layout.addSlot(new SlotDefinition(FRAMESLOT_LEFT, 1, 1, 1));
		layout.addSlot(new SlotDefinition(FRAMESLOT_RIGHT, 1, 2, 1));
		return layout;
	}

	@Override
	public void onEvent(PlainPrimaryAction action) {
		onConfirm();
	}

	public void updateConfirmStatus(boolean isPossible) {
		if (m_confirmAction != null) {
			m_confirmAction.setEnabled(isPossible);
		}
	}

	protected void markAsConfirmed() {
		this.m_confirmed = true;
	}

	/**
	 * The builder is persisted through asyncUI. Only when that succeeds is the sheet marked
	 * confirmed and popped. A failure goes to the empty failure handler, so the sheet stays open
	 * and m_confirmed is left unchanged.
	 */
	public Promise<Void, ?> onConfirm() {
		return asyncUI
				.execute(() -> m_cdo.persist(), null)
				.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, nothing -> {
					markAsConfirmed();
					getUIStack().pop();
					return null;
				}), Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		// The completion handler runs only after the base dispose has succeeded. It is posted with
		// a delay of 125 instead of being called inline, so onComplete reads m_confirmed once the
		// dispose has finished.
		return super.dispose().then(nothing -> {
			if(m_completeHandler != null) {
				impl_postCallbackDelayed(this::onComplete, 125L);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	private void onComplete() {
		if(m_completeHandler != null) {
			m_completeHandler.accept(m_confirmed);
		}
	}
	
	private final static Promise<Boolean, ?> requestUserAccessRights(ActionBase action, Boolean accessAlreadyChecked) {
		// A true flag returns an already resolved TRUE. A false flag asks the framework to check
		// the user's rights for functions_sales_assignments on behalf of the action.
		if(!accessAlreadyChecked) {
			return N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_assignments");
		}
		return Promise.when(Boolean.TRUE);
	}
	
	/**
	 * Steps in order: set up the builder with the data, settle the initial flag, request user
	 * rights, then present the sheet. If accessRightsPreChecked is true, checkInitialAccessRights
	 * supplies the flag. Otherwise TRUE is passed, so requestUserAccessRights skips its own check,
	 * and with accessRightsPreChecked false the sheet opens with no rights check at all.
	 * isCollectiveUI chooses between the collective and the split controller.
	 */
	public static final void present(N4SettlementBuilderCDO cdo, boolean accessRightsPreChecked, ActionBase action, N4RegisterData data, boolean isProcessingRegister, Consumer<Boolean> inCompleteHandler) {
		action.asyncUI
			  .execute(() -> cdo.setup(data)
					.then(s -> (accessRightsPreChecked ? cdo.checkInitialAccessRights(data) : Promise.<Boolean, Object>when(Boolean.TRUE))
							.then(new N4UIActionPromiseSuccessHandler<Boolean, Void>(action, initialAccessRightsChecked -> N4RegisterBaseSettlementController.requestUserAccessRights(action, initialAccessRightsChecked)
									.then(new N4UIActionPromiseSuccessHandler<Boolean, Void>(action, accessRightsGiven -> {
										// Because Boolean.TRUE.equals treats false and null the
										// same way, a denied or missing answer opens no sheet and
										// does not call the completion handler.
										if(Boolean.TRUE.equals(accessRightsGiven)) {
											if(cdo.isCollectiveUI()) {
												N4RegisterCollectiveSettlementController controller = new N4RegisterCollectiveSettlementController(cdo, data, isProcessingRegister, inCompleteHandler);
												action.getNavigation().presentAsSheet(controller);
											} else {
												N4RegisterSplitSettlementController controller = new N4RegisterSplitSettlementController(cdo, data, isProcessingRegister, inCompleteHandler);
												action.getNavigation().presentAsSheet(controller);
											}
										}
										return null;
									}), Promise.emptyFailureHandler())),
									Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);
	}
}
