/*
 * Builds a navigation bar row with a left action area, a title and a right action area. It also
 * adds or removes toolbar containers, each with a divider, beside the title on demand. initNavBar
 * fills the title, the toolbars (through initOrUpdateToolbars) and both action areas from a view
 * controller. It wires back, close and confirm clicks to the controller's UI stack and to its
 * asynchronous cancel or confirm promises. onMeasureContent measures each side against half the
 * available width, reserves room for the action areas and dividers, and sizes the title and
 * toolbars from what is left. onLayoutChildren places left items from the left edge and right
 * items back from the right edge.
 */
package com.n4.framework.view.topbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NavBarViewType;
import com.n4.framework.uidl.generated.N4OverflowAnchorType;
import com.n4.framework.uidl.generated.N4ToolbarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.kanban.KanbanSidebarMode;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.view.widget.N4SystemPopoverViewActionItemDataProvider;
import com.n4.framework.view.widget.N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider;

public class N4NavBarView extends N4FlowLayout {

	/**
	 * The three children created in the constructor are never reassigned, so the getters below can
	 * cast them to N4LeftActionAreaView and N4RightActionAreaView.
	 */
	protected N4FlowLayout m_leftActionAreaView;
	protected N4LabelBoxView m_titleView;
	protected N4FlowLayout m_rightActionAreaView;

	/**
	 * The left divider and toolbar container come and go together: showLeftToolbarView(true)
	 * creates both, and showLeftToolbarView(false) removes both and resets them to null, so null
	 * means no left toolbar.
	 */
	protected N4DividerView m_leftDividerView;
	protected N4StaticComponentContainerView m_leftToolbarCCView;

	/**
	 * Same pairing as on the left, managed by showRightToolbarView.
	 */
	protected N4DividerView m_rightDividerView;
	protected N4StaticComponentContainerView m_rightToolbarCCView;

	/**
	 * Adds the fixed children in the order left area, title, right area; the toolbar insert
	 * methods rely on the title's child index to place toolbars between them.
	 */
	public N4NavBarView(Context context) {
		super(context);

		{
			m_leftActionAreaView = new N4LeftActionAreaView(context);
			addItem(m_leftActionAreaView);
		}

		{
			m_titleView = new N4LabelBoxView(context);
			addItem(m_titleView);
		}

		{
			m_rightActionAreaView = new N4RightActionAreaView(context);
			addItem(m_rightActionAreaView);
		}
	}

	/**
	 * Set only by setTargetNavBar and never cleared; in sidebar mode it makes initNavBar show no
	 * left item instead of the sidebar item.
	 */
	private boolean m_targetNavBar;

	/**
	 * Shows, updates or removes both toolbars for the given controller, which may be null; then
	 * both toolbars are removed. The left toolbar gets the kanban selection component as its group
	 * only when the controller is a KanbanViewController that returns one; the right toolbar is
	 * always given a null group.
	 */
	public void initOrUpdateToolbars(ViewController viewController) {
		ToolbarComponentGroup leftToolbarComponentGroup;
		Iterable<AbstractToolbarElement> leftViewControllerToolbarElements;
		Iterable<AbstractToolbarElement> rightViewControllerToolbarElements;
		{
			SingleSelectionComponent<KanbanSidebarMode> kanbanToolbarComponent = null;
			if ((viewController instanceof KanbanViewController)) {
				KanbanViewController kanbanViewController = (KanbanViewController) viewController;
				kanbanToolbarComponent = kanbanViewController.impl_getKanbanToolbarComponent();
			}
			if (kanbanToolbarComponent != null) {
				leftToolbarComponentGroup = new ToolbarComponentGroup(kanbanToolbarComponent);
			}
			else {
				leftToolbarComponentGroup = null;
			}

			leftViewControllerToolbarElements = (viewController != null ? viewController.getElementsForLeftTopBarToolbar() : null);
			rightViewControllerToolbarElements = (viewController != null ? viewController.getElementsForRightTopBarToolbar() : null);
		}

		boolean hideLeftTB;
		{
			// The left toolbar is kept when there is a component group, or when the left element
			// list is non-null and non-empty; the group test short-circuits first, so the iterator
			// is only requested on a non-null list. Example: a kanban group with a null element
			// list still shows the toolbar and passes null elements to setNavBarAPI.
			hideLeftTB = true;
			if (!((leftToolbarComponentGroup == null) && (leftViewControllerToolbarElements == null)) && !(
					(leftToolbarComponentGroup == null) && (!leftViewControllerToolbarElements.iterator().hasNext()))
			) {
				hideLeftTB = false;

				ToolbarComponentGroup finalLeftToolbarComponentGroup = leftToolbarComponentGroup;
				Iterable<AbstractToolbarElement> finalLeftViewControllerToolbarElements = leftViewControllerToolbarElements;

				// When the container already exists, showLeftToolbarView(true) returns the
				// attached toolbar view, so repeated calls update it in place instead of adding
				// children.
				showLeftToolbarView(true).setNavBarAPI(LeftRightAlignment.LEFT, finalLeftToolbarComponentGroup, finalLeftViewControllerToolbarElements);
			}

			if (hideLeftTB)
				showLeftToolbarView(false);
		}

		boolean hideRightTB;
		{
			// Only a non-null list with at least one element keeps the right toolbar; null or
			// empty removes its container and divider.
			hideRightTB = true;
			if (rightViewControllerToolbarElements != null) {
				if (rightViewControllerToolbarElements.iterator().hasNext()) {
					hideRightTB = false;

					Iterable<AbstractToolbarElement> finalRightViewControllerToolbarElements = rightViewControllerToolbarElements;

					showRightToolbarView(true).setNavBarAPI(LeftRightAlignment.RIGHT, null, finalRightViewControllerToolbarElements);
				}
			}

			if (hideRightTB)
				showRightToolbarView(false);
		}
	}

	/**
	 * Fills the right action area from the controller's ActionMenu using two slots, primary and
	 * other, each either a single icon or a popover anchor. Both need flags start true and are
	 * cleared when a slot is filled; any slot still flagged at the end is hidden, which removes
	 * views left from an earlier menu. When getActionMenu returns null nothing is shown or hidden.
	 */
	public void updateActionMenu(HasActionMenu hasActionMenu) {
		{
			N4RightActionAreaView rightActionAreaView = getRightActionAreaView();

			boolean needPrimaryActionItemView = true;
			boolean needOtherActionsItemView = true;
			{
				ActionMenu actionMenu = hasActionMenu.getActionMenu();
				if (actionMenu != null) {
					// PrimaryAction
					PrimaryAction actionMenuItem = actionMenu.primaryAction;
					if (actionMenuItem != null) {
						// A plain primary action takes the primary icon; a multi-option one takes
						// a menu anchor instead, laid out as a grid only for GRID mode, with a
						// data provider built from that action.
						if (actionMenuItem instanceof PlainPrimaryAction) {
							PlainPrimaryAction plainPrimaryAction = (PlainPrimaryAction) actionMenuItem;

							needPrimaryActionItemView = false;
							{
								N4IconBoxView view = rightActionAreaView.showPrimaryActionItemView();
								view.setPrimaryActionAPI(plainPrimaryAction);
							}
						} else if (actionMenuItem instanceof MultiOptionPrimaryAction) {
							MultiOptionPrimaryAction multiOptionPrimaryAction = (MultiOptionPrimaryAction) actionMenuItem;

							needPrimaryActionItemView = false;
							{
								N4IconActionsMenuAnchorView view = rightActionAreaView.showPrimaryActionMenuAnchorView();
								view.setPrimaryActionAPI(multiOptionPrimaryAction);
								view.setGridContent(
										multiOptionPrimaryAction.displayMode ==
												MultiOptionDisplayMode.GRID
								);

								view.setFillSystemPopoverViewDataProvider(new N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider(
										multiOptionPrimaryAction
								));
							}
						}
					}
					// OtherActionsProvider
					OtherActionsProvider hasOtherActions = actionMenu.otherActionsProvider;
					if (hasOtherActions != null) {
						if (hasOtherActions instanceof StaticOtherActionsProvider) {
							StaticOtherActionsProvider staticOtherActionsProvider = (StaticOtherActionsProvider) hasOtherActions;
							ActionItem[] otherActions = staticOtherActionsProvider.actions;
							int len;
							// Static actions are placed by count. One action goes into the other
							// icon. Two actions fill both icons only when no primary action
							// claimed the primary slot. Every other non-empty case puts all
							// actions into a popover anchor. Example: a primary action plus two
							// static actions gives the primary icon and an anchor holding both;
							// three actions always give an anchor. An empty array leaves the other
							// slot flagged, so it is hidden.
							if ((len = otherActions.length) > 0) {
								if (len == 1) {
									needOtherActionsItemView = false;
									{
										N4IconBoxView view = rightActionAreaView.showOtherActionsItemView();
										view.setAPI(otherActions[0]);
									}
								} else if ((len == 2) && (needPrimaryActionItemView)) {
									needPrimaryActionItemView = false;
									needOtherActionsItemView = false;

									{
										N4IconBoxView view = rightActionAreaView.showPrimaryActionItemView();
										view.setAPI(otherActions[0]);
									}
									{
										N4IconBoxView view = rightActionAreaView.showOtherActionsItemView();
										view.setAPI(otherActions[1]);
									}
								}

								// Reached with the flag still set only when neither icon case
								// applied; clearing it afterwards keeps the hide step below from
								// running for this slot.
								if (needOtherActionsItemView) {
									rightActionAreaView.showOtherActionsMenuAnchorView()
											.setFillSystemPopoverViewDataProvider(
													new N4SystemPopoverViewActionItemDataProvider(otherActions)
											);
									needOtherActionsItemView = false;
								}
							}
						} else if (hasOtherActions instanceof DynamicOtherActionsProvider) {
							// A dynamic provider always gets the anchor, and its popover data
							// comes from the provider's own data provider rather than an array
							// counted here.
							DynamicOtherActionsProvider dynamicOtherActions = (DynamicOtherActionsProvider) hasOtherActions;
							needOtherActionsItemView = false;
							{
								rightActionAreaView.showOtherActionsMenuAnchorView()
										.setFillSystemPopoverViewDataProvider(
												dynamicOtherActions.impl_createSystemPopoverDataProvider()
										);
							}
						}
					}

					if (needPrimaryActionItemView)
						rightActionAreaView.hidePrimaryActionItemView();

					if (needOtherActionsItemView)
						rightActionAreaView.hideOtherActionsItemView();
				}
			}
		}
	}

	/**
	 * Overload for a controller outside a split view; back clicks then act on the controller's own
	 * UI stack.
	 */
	public void initNavBar(ViewController viewController, boolean sidebarSupported, boolean composeMobile) {
		initNavBar(null, viewController, sidebarSupported, composeMobile);
	}

	/**
	 * Configures the whole bar for viewController, which must be non-null because its UI stack is
	 * read first. In sidebar mode without composeMobile, the left item is the sidebar item (none
	 * for a target bar) and the click listener is cleared. Otherwise it is CLOSE for edit
	 * controllers or compose mode with sidebar, else BACK. On the right, an edit controller gets a
	 * checkmark confirm icon, a controller with an ActionMenu goes through updateActionMenu, and
	 * others use the plain menu array.
	 */
	public void initNavBar(SplitViewController splitViewController, ViewController viewController,
			boolean sidebarSupported, boolean composeMobile) {
		final UIStack m_impl_uiStack = viewController.m_impl_uiStack;
		{
			{
				N4LabelBoxView titleView = getTitleView();
				titleView.setIcon(viewController.titleIcon);
				titleView.setLabel(viewController.title);
			}

			initOrUpdateToolbars(viewController);

			EditViewController editViewController
					= ((viewController instanceof EditViewController) ? (EditViewController) viewController : null);

			{
				N4LeftActionAreaView leftActionAreaView = getLeftActionAreaView();
				if (sidebarSupported && !composeMobile) {
					leftActionAreaView.setOnItemActionClickListener(null);
					if (!m_targetNavBar) {
						leftActionAreaView.showActionItemView(N4LeftActionAreaView.ItemActionType.SIDEBAR);
					} else {
						leftActionAreaView.showActionItemView(null);
					}
				} else {
					final ActionBase m_impl_action = viewController.m_impl_action;
					// editAction is null whenever the controller is itself an EditViewController,
					// so at most one of the two cancel paths in the click handler can apply.
					EditAction editAction = ((editViewController == null)
							&& (m_impl_action instanceof EditAction) ? (EditAction) m_impl_action : null);

					if ((editViewController != null) || (composeMobile && sidebarSupported)) {
						leftActionAreaView.showActionItemView(N4LeftActionAreaView.ItemActionType.CLOSE);
					} else {
						leftActionAreaView.showActionItemView(N4LeftActionAreaView.ItemActionType.BACK);
					}

					leftActionAreaView.setOnItemActionClickListener(new N4OnActionClickListener() {

						// Click handling is tried in order: the split view goes back, an edit
						// controller cancels, an EditAction cancels only when its view is the last
						// stack entry, and otherwise the top entry is popped if the stack is not
						// empty. Example: an EditAction with two stack entries is simply popped
						// without calling cancel.
						@Override
						public void onActionClick(View clickedView) {

							// dismiss the split view or view.
							if (splitViewController != null) {
								splitViewController.impl_back(viewController);
							} else if (editViewController != null) {
								handleEditViewControllerCancel(editViewController);
							} else if ((editAction != null) && (1 == m_impl_uiStack.getSize())) {
								handleEditActionCancel(editAction, m_impl_uiStack);
							} else {
								if (m_impl_uiStack.getSize() > 0) {
									m_impl_uiStack.pop();
								}
							}
						}
					});
				}
			}

			{
				N4RightActionAreaView rightActionAreaView = getRightActionAreaView();

				if (editViewController != null) {
					// Edit
					N4IconBoxView view = rightActionAreaView.showPrimaryActionItemView();
					view.setIconIdentifier("checkmark");

					// Confirm is routed through handleEditViewControllerConfirm, which does
					// nothing unless the controller can confirm.
					view.setOnActionClickListener(new N4OnActionClickListener() {

						@Override
						public void onActionClick(View clickedView) {
							handleEditViewControllerConfirm(editViewController);
						}
					});
				} else if ((viewController instanceof HasActionMenu)
						&& (((HasActionMenu) viewController).getActionMenu() != null)) {
					// A controller implementing HasActionMenu whose getActionMenu returns null
					// does not reach this call; it falls back to the menu array below.
					updateActionMenu((HasActionMenu) viewController);
				} else {
					// menu.
					ActionItem[] menu = viewController.menu;
					// The first menu item always takes the primary icon. With exactly two items
					// the second goes into the other icon. With three or more, the whole array,
					// first item included, is handed to the popover anchor; example: four items
					// give menu[0] as an icon plus an anchor over all four. A single item hides
					// the other slot; null or empty hides both.
					if ((menu != null) && (menu.length > 0)) {
						{
							N4IconBoxView view = rightActionAreaView.showPrimaryActionItemView();
							view.setAPI(menu[0]);
						}

						if (menu.length == 2) {
							N4IconBoxView view = rightActionAreaView.showOtherActionsItemView();
							view.setAPI(menu[1]);
						} else if (menu.length > 2) {
							rightActionAreaView.showOtherActionsMenuAnchorView()
									.setFillSystemPopoverViewDataProvider(
											new N4SystemPopoverViewActionItemDataProvider(menu)
									);
						} else {
							rightActionAreaView.hideOtherActionsItemView();
						}
					} else {
						rightActionAreaView.hidePrimaryActionItemView();
						rightActionAreaView.hideOtherActionsItemView();
					}
				}
			}
		}
	}

	/**
	 * Runs the edit action's cancel on its async UI runner. The stack is popped only when the
	 * promise resolves to Boolean.TRUE and the stack still has entries. The result is passed on
	 * unchanged, and failures go to Promise.emptyFailureHandler().
	 */
	private void handleEditActionCancel(EditAction<?, ?> editAction, UIStack m_impl_uiStack) {
		editAction.asyncUI.execute(() -> editAction.cancel()
				.then(new N4UIPromiseSuccessHandler<>(this, (cancelled) -> {
					if ((Boolean.TRUE.equals(cancelled)) && (m_impl_uiStack.getSize() > 0)) {
						// pop the view controller
						m_impl_uiStack.pop();
					}
					return cancelled;
				}), Promise.emptyFailureHandler()), null);
	}

	/**
	 * Acts only when canConfirm returns true. The action and stack are captured before the
	 * asynchronous confirm, so the success handler works on those same objects. On success the
	 * view is popped unless the action exists and is already marked resolved. Failures go to
	 * Promise.emptyFailureHandler() and leave the view shown.
	 */
	private void handleEditViewControllerConfirm(EditViewController editViewController) {
		if (editViewController.canConfirm()) {
			final ActionBase controllerAction = editViewController.m_impl_action;
			final UIStack uiStack = editViewController.m_impl_uiStack;
			editViewController.asyncUI
					.execute(() -> doEditViewControllerConfirm(editViewController), null)
					.then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Object>() {

						@Override
						public Object success(Object result) {
							if ((controllerAction == null) || (!controllerAction.m_impl_resolved)) {
								// Edit view
								uiStack.pop();
							}

							return result;
						}
					}), Promise.emptyFailureHandler());
		}
	}

	/**
	 * Returns the controller's confirm promise; the lambda above calls it on the async UI runner.
	 */
	private static Promise<Object, ?> doEditViewControllerConfirm(EditViewController editViewController) {
		return editViewController.confirm();
	}

	/**
	 * Same flow as confirm but without a canConfirm check: cancel runs asynchronously, and on
	 * success the stack is popped unless the captured action is present and resolved.
	 */
	private void handleEditViewControllerCancel(EditViewController editViewController) {
		final ActionBase controllerAction = editViewController.m_impl_action;
		final UIStack uiStack = editViewController.m_impl_uiStack;
		editViewController.asyncUI
				.execute(() -> doEditViewControllerCancel(editViewController), null)
				.then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Object>() {

					@Override
					public Object success(Object result) {
						if ((controllerAction == null) || (!controllerAction.m_impl_resolved)) {
							// Edit view
							uiStack.pop();
						}
						return result;
					}
				}), Promise.emptyFailureHandler());
	}

	private static Promise<Object, ?> doEditViewControllerCancel(EditViewController editViewController) {
		return editViewController.cancel();
	}


	@Override
	public int getDefaultWidth() {
		return -1;
	}

	/**
	 * The flag cannot be reset and only affects initNavBar calls made after this.
	 */
	public void setTargetNavBar() {
		m_targetNavBar = true;
	}

	private boolean m_stateForKanban;

	/**
	 * Requests a state update only when the value changes; onUpdateStates then adds the kanban
	 * state bit.
	 */
	public void setStateForKanban(boolean stateForKanban) {
		if (m_stateForKanban != stateForKanban) {
			m_stateForKanban = stateForKanban;
			requestUpdateStates();
		}
	}

	public boolean getStateForKanban() {
		return m_stateForKanban;
	}

	/**
	 * Creates, reuses or removes the left toolbar container and its divider, returning the toolbar
	 * view, or null when hiding. Both are inserted at the title's current index: the container
	 * goes in first, then the divider at the same index pushes it right, giving left area,
	 * divider, container, title. Hiding detaches the toolbar from the container before removing
	 * both children.
	 */
	public N4ToolbarView showLeftToolbarView(boolean show) {
		N4ToolbarForToolbarCCView n4ToolbarView = null;

		if (show) {
			if (m_leftToolbarCCView == null) {
				int insertIndex = indexOfChild(m_titleView);

				Context context = getContext();
				{
					m_leftToolbarCCView = new N4StaticComponentContainerView(context);
					addItem(m_leftToolbarCCView, insertIndex);

					n4ToolbarView = new N4ToolbarForToolbarCCView(context);
					m_leftToolbarCCView.setComponentViewAPI(n4ToolbarView);
				}

				{
					m_leftDividerView = new N4DividerView(context);
					addItem(m_leftDividerView, insertIndex);
				}

				requestUpdateConfig();
			} else
				n4ToolbarView = (N4ToolbarForToolbarCCView) m_leftToolbarCCView.getComponentViewAPI();
		} else {
			if (m_leftToolbarCCView != null) {
				final N4StaticComponentContainerView _m_leftToolbarCCView = m_leftToolbarCCView;
				_m_leftToolbarCCView.setComponentViewAPI(null);
				removeItem(_m_leftToolbarCCView);
				m_leftToolbarCCView = null;
				removeItem(m_leftDividerView);
				m_leftDividerView = null;
			}
		}
		return n4ToolbarView;
	}

	/**
	 * Returns null while no left toolbar is attached.
	 */
	public N4ToolbarView getLeftToolbarView() {
		return (N4ToolbarView) (m_leftToolbarCCView != null ? m_leftToolbarCCView.getComponentViewAPI() : null);
	}

	/**
	 * Mirror of the left version, inserting just after the title: the divider goes in first, then
	 * the container at the same index, giving title, container, divider, right area. Returns null
	 * when hiding.
	 */
	public N4ToolbarView showRightToolbarView(boolean show) {
		N4ToolbarForToolbarCCView n4ToolbarView = null;

		if (show) {
			if (m_rightToolbarCCView == null) {
				int insertIndex = indexOfChild(m_titleView) + 1;

				Context context = getContext();
				{
					m_rightDividerView = new N4DividerView(context);
					addItem(m_rightDividerView, insertIndex);
				}

				{
					m_rightToolbarCCView = new N4StaticComponentContainerView(context);
					addItem(m_rightToolbarCCView, insertIndex);

					n4ToolbarView = new N4ToolbarForToolbarCCView(context);
					m_rightToolbarCCView.setComponentViewAPI(n4ToolbarView);
				}
			} else
				n4ToolbarView = (N4ToolbarForToolbarCCView) m_rightToolbarCCView.getComponentViewAPI();
		} else {
			if (m_rightToolbarCCView != null) {
				final N4StaticComponentContainerView _m_rightToolbarCCView = m_rightToolbarCCView;
				_m_rightToolbarCCView.setComponentViewAPI(null);
				removeItem(_m_rightToolbarCCView);
				m_rightToolbarCCView = null;
				removeItem(m_rightDividerView);
				m_rightDividerView = null;
			}
		}
		return n4ToolbarView;
	}

	public N4ToolbarView getRightToolbarView() {
		return (N4ToolbarView) (m_rightToolbarCCView != null ? m_rightToolbarCCView.getComponentViewAPI() : null);
	}

	public N4LeftActionAreaView getLeftActionAreaView() {
		return (N4LeftActionAreaView) m_leftActionAreaView;
	}

	public N4LabelBoxView getTitleView() {
		return m_titleView;
	}

	public N4RightActionAreaView getRightActionAreaView() {
		return (N4RightActionAreaView) m_rightActionAreaView;
	}

	/**
	 * Measures in three passes. First the action areas are measured, or set GONE when empty, and
	 * their widths with margins are summed per side. Next a minimum toolbar span is derived from
	 * the title's room, and dividers are measured where needed. Last the title and toolbars are
	 * measured from the remaining half widths. The result is the full available width and the
	 * value accumulated by checkMaxSize over every measured child.
	 */
	@Override
	protected void onMeasureContent(
			N4ViewOptions viewOptions,
			N4BoxType viewConfig,
			int availableWidth,

			int parentWidth,
			int contentHeight,
			int parentHeight,

			int[] size) {
		int leftWidth_occupied = 0;
		int rightWidth_occupied = 0;
		int maxSize = 0;

		{
			{
				int childWidth;
				if ((m_leftActionAreaView != null) && (m_leftActionAreaView.getChildCount() > 0)) {
					m_leftActionAreaView.setViewVisibility(View.VISIBLE);

					int[] childMeasure = measureChild(
							viewOptions,
							m_leftActionAreaView,
							999999,
							0,
							parentWidth, parentHeight);
					maxSize = checkMaxSize(maxSize, m_leftActionAreaView, childMeasure, false);

					// Occupied width is the first two values returned by measureChild plus the
					// measured width; the same pair is read as start and end margins for the title
					// below.
					childWidth = childMeasure[0] + childMeasure[1] + m_leftActionAreaView.getMeasuredWidth();
				} else {
					m_leftActionAreaView.setViewVisibility(View.GONE);
					childWidth = 0;
				}
				leftWidth_occupied += childWidth;
			}

			{
				int childWidth;
				if ((m_rightActionAreaView != null) && (m_rightActionAreaView.getChildCount() > 0)) {
					m_rightActionAreaView.setViewVisibility(View.VISIBLE);

					int[] childMeasure = measureChild(
							viewOptions,
							m_rightActionAreaView,
							999999,
							0,
							parentWidth, parentHeight);
					maxSize = checkMaxSize(maxSize, m_rightActionAreaView, childMeasure, false);

					childWidth = childMeasure[0] + childMeasure[1] + m_rightActionAreaView.getMeasuredWidth();
				} else {
					m_rightActionAreaView.setViewVisibility(View.GONE);
					childWidth = 0;
				}
				rightWidth_occupied += childWidth;
			}

			int leftWidth_occupied2;
			int rightWidth_occupied2;
			int minSpanForLeftToolbarCC = 0;
			int minSpanForRightToolbarCC = 0;
			{
				int spaceIncludingMargins;
				{
					// Each side is measured against half the width, so the title's room is twice
					// the smaller side's remainder minus its margins. Example: availableWidth 400,
					// left area 50, right area 80 and title margins 8 and 8 give min(150, 120) * 2
					// - 16 = 224. A quarter of that, 56, is the base toolbar span.
					int spaceAfterLA = availableWidth >> 1;
					// Title
					int[] initHorizontalMargin = getMargin(viewOptions, m_titleView.getBoxConfig());

					spaceIncludingMargins = Math.min(
							spaceAfterLA - leftWidth_occupied,
							spaceAfterLA - rightWidth_occupied) * 2 - initHorizontalMargin[0] - initHorizontalMargin[1];
				}

				int minSpanForToolbarCC = spaceIncludingMargins / 4;

				leftWidth_occupied2 = leftWidth_occupied;
				// Toolbar Left side
				{
					if (m_leftToolbarCCView != null) {
						getPadding(viewOptions, m_leftToolbarCCView.getBoxConfig());

						// The toolbar's config is cast to N4ToolbarType; its horizontal padding
						// plus the overflow anchor's margins and width form a floor, so the span
						// is never below that even when the quarter share is smaller.
						N4ToolbarType toolbarType = (N4ToolbarType) ((N4ToolbarView) m_leftToolbarCCView.getComponentViewAPI()).getBoxConfig();
						int[] toolbarPadding = getPadding(viewOptions, toolbarType);
						int _thpX = toolbarPadding[0] + toolbarPadding[1];
						{
							N4OverflowAnchorType _overflowAnchor = toolbarType.get_OverflowAnchor();
							int[] _overflowAnchorMargin = getMargin(viewOptions, _overflowAnchor);

							_thpX += _overflowAnchorMargin[0] + _overflowAnchorMargin[1]
									+ _overflowAnchor.get_width();
						}

						minSpanForLeftToolbarCC = Math.max(minSpanForToolbarCC, _thpX);

						// A divider is measured only when that side's action area takes width and
						// the toolbar has visible elements; otherwise it is set GONE and adds
						// nothing.
						if ((leftWidth_occupied > 0)
								&& ((N4ToolbarView) m_leftToolbarCCView.getComponentViewAPI()).hasVisibleElements()) {
							// Divider
							m_leftDividerView.setViewVisibility(View.VISIBLE);

							int[] childMeasure = measureChild(
									viewOptions,
									m_leftDividerView,
									999999,
									0,
									parentWidth, parentHeight);
							maxSize = checkMaxSize(maxSize, m_leftDividerView, childMeasure, false);

							leftWidth_occupied2 += childMeasure[0] + childMeasure[1] + m_leftDividerView.getMeasuredWidth();
						} else {
							m_leftDividerView.setViewVisibility(View.GONE);
						}
					}
				}

				rightWidth_occupied2 = rightWidth_occupied;
				// Toolbar Right side
				{
					if (m_rightToolbarCCView != null) {
						getPadding(viewOptions, m_rightToolbarCCView.getBoxConfig());

						N4ToolbarType toolbarType = (N4ToolbarType) ((N4ToolbarView) m_rightToolbarCCView.getComponentViewAPI()).getBoxConfig();
						int[] toolbarPadding = getPadding(viewOptions, toolbarType);
						int _thpX = toolbarPadding[0] + toolbarPadding[1];
						{
							N4OverflowAnchorType _overflowAnchor = toolbarType.get_OverflowAnchor();
							int[] _overflowAnchorMargin = getMargin(viewOptions, _overflowAnchor);

							_thpX += _overflowAnchorMargin[0] + _overflowAnchorMargin[1]
									+ _overflowAnchor.get_width();
						}

						minSpanForRightToolbarCC = Math.max(minSpanForToolbarCC, _thpX);

						if ((rightWidth_occupied > 0)
								&& ((N4ToolbarView) m_rightToolbarCCView.getComponentViewAPI()).hasVisibleElements()) {
							// Divider
							m_rightDividerView.setViewVisibility(View.VISIBLE);

							int[] childMeasure = measureChild(
									viewOptions,
									m_rightDividerView,
									999999,
									0,
									parentWidth, parentHeight);
							maxSize = checkMaxSize(maxSize, m_rightDividerView, childMeasure, false);

							rightWidth_occupied2 += childMeasure[0] + childMeasure[1] + m_rightDividerView.getMeasuredWidth();
						} else {
							m_rightDividerView.setViewVisibility(View.GONE);
						}
					}
				}
			}

			// Remaining half widths after action areas and dividers. Continuing the example with
			// no dividers: leftSpace 150 and rightSpace 120, and with both spans at 56 the title
			// may take at most min(94, 64) * 2 = 128.
			int leftSpace = (availableWidth >> 1) - leftWidth_occupied2;
			int rightSpace = (availableWidth >> 1) - rightWidth_occupied2;

			// Title
			{
				int titleMaxWidth = Math.min(
						leftSpace - minSpanForLeftToolbarCC,
						rightSpace - minSpanForRightToolbarCC) * 2;

				int[] initHorizontalMargin = measureChild(
						viewOptions,
						m_titleView,
						0,
						titleMaxWidth,
						Integer.MIN_VALUE,
						0,
						parentWidth, parentHeight);
				maxSize = checkMaxSize(maxSize, m_titleView, initHorizontalMargin, false);

				int marginStart = initHorizontalMargin[0];
				int marginEnd = initHorizontalMargin[1];

				// Each toolbar is offered its side's remaining half minus half the measured title
				// and the title margin on that side, with its span as the minimum. Example: a
				// title measured 100 wide with start margin 8 gives the left toolbar 150 - 50 - 8
				// = 92.
				int spaceForToolbars = m_titleView.getMeasuredWidth() / 2;

				// Toolbar Left side
				{
					if (m_leftToolbarCCView != null) {
						int toolbarWidth = leftSpace - spaceForToolbars - marginStart;

						int[] childMeasure = measureChild(
								viewOptions,
								m_leftToolbarCCView,
								minSpanForLeftToolbarCC,
								toolbarWidth,
								Integer.MIN_VALUE,
								0,
								parentWidth, parentHeight);
						maxSize = checkMaxSize(maxSize, m_leftToolbarCCView, childMeasure, false);
					}
				}

				// Toolbar Right side
				{
					if (m_rightToolbarCCView != null) {
						int toolbarWidth = rightSpace - spaceForToolbars - marginEnd;

						int[] childMeasure = measureChild(
								viewOptions,
								m_rightToolbarCCView,
								minSpanForRightToolbarCC,
								toolbarWidth,
								Integer.MIN_VALUE,
								0,
								parentWidth, parentHeight);
						maxSize = checkMaxSize(maxSize, m_rightToolbarCCView, childMeasure, false);
					}
				}
			}
		}

		{
			size[0] = availableWidth;
			size[1] = maxSize;
		}
	}

	@Override
	protected void onMeasureChildren(int parentWidth, int parentHeight) {
		doMeasureContent(
				parentWidth, parentHeight);
	}

	/**
	 * Lays out children inside the padding. Visible left children are placed left to right in
	 * fixed order, each advancing by its laid-out width. The title and right action area get the
	 * inner box starting at the left padding. After that the right edge moves in by the action
	 * area's width, and the divider and toolbar are placed right to left, each ending at the
	 * current edge after its margins and measured width are subtracted. GONE children take no
	 * space.
	 */
	@Override
	protected void onLayoutChildren(int w, int h) {
		N4ViewOptions viewOptions = getViewOptions();
		N4BoxType viewConfig = getBoxConfig();
		int right, width, height;
		int leftSpace = 0, topSpace = 0;
		right = width = w;
		height = h;
		// Padding is read as left, right, top, bottom by index; left and top become the origin
		// while width, height and the right edge shrink by both sides.
		if (viewConfig != null) {
			int[] initSpacing = getPadding(viewOptions, viewConfig);
			leftSpace += initSpacing[0];
			topSpace += initSpacing[2];

			width -= initSpacing[0] + initSpacing[1];
			height -= initSpacing[2] + initSpacing[3];
			// right.
			right -= initSpacing[1];
		}

		int left = leftSpace;
		final int top = topSpace;

		final int[] size = new int[2];
		{
			View[] leftViews = {
					m_leftActionAreaView, m_leftDividerView,
					m_leftToolbarCCView
			};

			for (View leftView : leftViews) {
				if (leftView != null) {
					if (View.GONE != leftView.getVisibility()) {
						layoutChild(
								viewOptions,
								leftView,
								left,
								top,
								width,
								height,
								size
						);
						left += size[0];
					}
				}
			}

			layoutChild(
					viewOptions,

					m_titleView,
					leftSpace,
					top,
					width,
					height,
					size
			);

			if (m_rightActionAreaView != null) {
				if (View.GONE != m_rightActionAreaView.getVisibility()) {
					layoutChild(
							viewOptions,
							m_rightActionAreaView,
							leftSpace,
							top,
							width,
							height,
							size
					);
					right -= size[0];
				}
			}

			if (m_rightDividerView != null) {
				if (View.GONE != m_rightDividerView.getVisibility()) {
					int[] initMargin = getMargin(viewOptions, m_rightDividerView.getBoxConfig());

					int x = right
							- initMargin[0] - initMargin[1]
							- m_rightDividerView.getMeasuredWidth();

					layoutChild(
							viewOptions,
							m_rightDividerView,
							x,
							top,
							width,
							height,
							size
					);
					right -= size[0];
				}
			}

			if (m_rightToolbarCCView != null) {
				if (View.GONE != m_rightToolbarCCView.getVisibility()) {
					int[] initMargin = getMargin(viewOptions, m_rightToolbarCCView.getBoxConfig());

					int x = right
							- initMargin[0] - initMargin[1]
							- m_rightToolbarCCView.getMeasuredWidth();

					layoutChild(
							viewOptions,
							m_rightToolbarCCView,
							x,
							top,
							width,
							height,
							null
					);
				}
			}
		}
	}

	/**
	 * When kanban mode is on, a fixed state bit is added before the superclass adds its own
	 * states.
	 */
	@Override
	protected void onUpdateStates(N4BoxType viewConfig, N4States states) {
		// state bit for kanban mode
		if (m_stateForKanban)
			states.addState(1099511627776L);

		super.onUpdateStates(viewConfig, states);
	}

	/**
	 * Hands each known child its section of the bar's config, matched by identity. The config is
	 * cast to N4NavBarViewType unconditionally, and any other item falls through to the
	 * superclass.
	 */
	@Override
	protected void onUpdateItemConfig(N4BoxType viewConfig, N4ViewHandler itemView) {

		N4NavBarViewType navBarConfig = (N4NavBarViewType) viewConfig;

		// left
		if (itemView == m_leftActionAreaView) {
			itemView.updateConfig(navBarConfig.get_LeftActionArea());
		}
		else if (itemView == m_leftDividerView) {
			itemView.updateConfig(navBarConfig.opt_LeftDivider());
		}
		else if (itemView == m_leftToolbarCCView) {
			itemView.updateConfig(navBarConfig.opt_LeftToolbarCC());
		}
		else if (itemView == m_titleView) {
			itemView.updateConfig(navBarConfig.get_Title());
		}

		// right
		else if (itemView == m_rightDividerView) {
			itemView.updateConfig(navBarConfig.opt_RightDivider());
		}
		else if (itemView == m_rightToolbarCCView) {
			itemView.updateConfig(navBarConfig.opt_RightToolbarCC());
		}
		else if (itemView == m_rightActionAreaView) {
			itemView.updateConfig(navBarConfig.get_RightActionArea());
		} else
			super.onUpdateItemConfig(viewConfig, itemView);
	}

}
