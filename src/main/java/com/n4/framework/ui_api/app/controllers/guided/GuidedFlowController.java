package com.n4.framework.ui_api.app.controllers.guided;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.button.N4ButtonActionView;
import com.n4.framework.view.button.N4IconActionView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.frameset.N4FramesetSlotView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.headercontainers.progress.N4ProgressIndicatorBarView;
import com.n4.framework.view.root.N4RootContentBaseView;
import com.n4.framework.view.root.root.N4RootView;
import com.n4.framework.view.root.rootinpopover.N4RootInPopoverView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.root.rootinsheet.N4RootInSheetView;
import com.n4.framework.view.toolbar.N4ToolbarActionComponentView;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.view.widget.N4SpacerView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Generic Controller, that supports a series of an arbitrary number of steps to
 * implement a wizard-like task. Implementing classes have to implement the following methods:
 * <ul>
 * <li>{@link #getFirstStep()}</li>
 * <li>{@link #getNextStep(GuidedFlowStepController)}</li>
 * <li>{@link #getActionsForStep(GuidedFlowStepController)}</li>
 * </ul>
 * @see GuidedFlowStepController::impl_handle_activate()
 * @see GuidedFlowStepController::impl_handle_suspend()
 * @see GuidedFlowStepController::impl_getContent(View)
 */
public abstract class GuidedFlowController extends UIController implements FramesetSlotController {

  //######################################################################################################################
  // STATIC FIELDS
  //######################################################################################################################

  private static final long serialVersionUID = -6511435461620277350L;

  private static final String IMPL_LOG_TAG = GuidedFlowController.class.getSimpleName();


  //######################################################################################################################
  // PUBLIC FIELDS
  //######################################################################################################################

  public N4FramesetSlotView m_impl_frameslotView;

  public N4NavBarView m_impl_navBarView;

  public N4RootContentBaseView m_impl_contentView;

  public N4RootInPopupView m_impl_rootInPopupView;
  public N4RootInPopoverView m_impl_rootInPopoverView;

  public N4RootInSheetView m_impl_rootInSheetView;

  public N4RootView m_impl_rootView;

  /**
   * The title of the Guided Flow
   */
  public String title;

  /**
   * The icon of the Guided Flow
   */
  public String titleIcon;

  /**
   * The style of the progress indication
   */
  public GuidedFlowStepDisplayMode stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_ONLY;

  /**
   * Indicates if the flow can be aborted by the user.
   */
  public boolean isAbortable = true;

  /**
   * This {@link EventDelegate2} is published, when a new {@link GuidedFlowStepController} is activated.
   * The parameters are this flow controller, the new {@link GuidedFlowStepController} and the event cause.
   */
  public final EventDelegate2<GuidedFlowController, GuidedFlowStepController, UIEventCause> onStepActivated = new EventDelegate2<GuidedFlowController, GuidedFlowStepController, UIEventCause>();

  //######################################################################################################################
  // IMPL_INTERNAL FIELDS
  //######################################################################################################################

  // NOTE (m_impl_BACK_REFS): A reference of this controller is held by the HeaderArea, so a finalize() call will not happen automatically.
  public HeaderArea m_impl_headerArea;

  // NOTE (m_impl_BACK_REFS): A reference of this controller is held by the FooterArea, so a finalize() call will not happen automatically.
  public FooterArea m_impl_footerArea;


  // the steps of the flow visited so far
  private ArrayList<GuidedFlowStepController> m_impl_stepController;

  // the step infos shown by the progress indicator
  private ArrayList<GuidedFlowStepInfo> m_impl_flowInfos;

  /**
   * current index in "m_impl_stepController" -1 is for "NOT_STARTED"
   */
  private int m_impl_currentIndex;

  private boolean m_impl_in_updateContent;
  private boolean m_impl_updateButtons;

  private N4FooterContainerView m_impl_footerAreaView;

  // TODO: check if this reference is used, if not remove it, but better is to add this view to the m_impl_rootInPopupView...
  public View m_impl_syncView;

  private N4HeaderContainerView m_impl_headerAreaView;
  private N4ProgressIndicatorBarView m_impl_oldProgressIndicatorBarView;

  private N4ProgressIndicatorBarView m_impl_progressIndicatorBarView;
  private N4ToolbarView m_impl_toolbarView;

  //######################################################################################################################
  // CONSTRUCTOR
  //######################################################################################################################

  /**
   * Creates a new {@link GuidedFlowController}
   */
  public GuidedFlowController() {
    m_impl_headerArea = new HeaderArea();
    m_impl_footerArea = new FooterArea();

    // NOTE (m_impl_BACK_REFS):
    m_impl_headerArea.m_impl_flowController = this;
    m_impl_footerArea.m_impl_flowController = this;

    // The initial capacity is only a size hint. The lists grow beyond 8 as needed.
    m_impl_stepController = new ArrayList<GuidedFlowStepController>(8); //TODO: use "N4GuidedFlowStepView.MAX_COUNT"
    m_impl_flowInfos = new ArrayList<GuidedFlowStepInfo>(8); //TODO: use "N4GuidedFlowStepView.MAX_COUNT"
    // -1 marks "not started". The first nextStep() moves to index 0.
    m_impl_currentIndex = -1;
  }

  //######################################################################################################################
  // PUBLIC METHODS
  //######################################################################################################################

  /**
   * Sets the title for the flow.
   * Can be directly called and will be buffered if navBar isn't yet available
   * @param title
   *        the title to set
   * @hide
   */
  public void setTitle(String title) {
    this.setTitle(title, null);
  }

  /**
   * Sets the title for the flow and optionally an icon.
   * Can be directly called and will be buffered if navBar isn't yet available
   * @param title
   * @param icon
   */
  public void setTitle(String title, String icon) {
    this.title = title;
    this.titleIcon = icon;

    // update titleBar if already existing
    if (m_impl_navBarView != null) {
      final N4NavBarView navBarView = m_impl_navBarView;
      if (navBarView != null) {
        final N4LabelBoxView titleView =  navBarView.getTitleView();
        titleView.setIcon(icon);
        titleView.setLabel(title);
      }
    }
  }

  /**
   * Gets the current {@link GuidedFlowStepController}.
   * @return the current {@link GuidedFlowStepController} or <code>null</code> if not yet started or finished
   */
  protected final GuidedFlowStepController getCurrentStep() {
    return this.impl_getCurrentStep();
  }

  /**
   * Handles the complete action.
   * @return a {@link Promise}, that will determine, if the guided flow can be completed regularly or not
   */
  public Promise<Boolean, ?> handleCompleteFlow() {
    // default behavior
    return Promise.when(Boolean.TRUE);
  }

  /**
   * Handles the abort action.
   * @return a {@link Promise}, that will determine, if the guided flow can be aborted or not
   */
  public Promise<Boolean, ?> handleAbortFlow() {
    // default behavior
    return Promise.when(Boolean.TRUE);
  }

  /**
   * Implement this method to react on a click to the "customAction". The "customAction" button can be situated on
   * the left or right side (just read the "GuidedFlowNavigationAction" object).
   * You must implement this method, if you adding a "GuidedFlowNavigationAction" object of the "CUSTOM"
   * type to the "GuidedFlowNavigationActions" when the "getActionsForStep()" method is called.
   * @param customAction
   *        the action, e.g. for getting the label of the action item and so on
   */
  public void handleCustomAction(GuidedFlowNavigationAction customAction) {
    // default behavior
    throw new RuntimeException("handleCustomAction() is not overridden");
  }

  /**
   * Gets the current {@link HeaderArea} object.
   * @return the current {@link HeaderArea} object
   */
  protected final HeaderArea getHeaderArea() {
    return this.impl_getHeaderArea();
  }

  /**
   * Gets the current {@link FooterArea} object.
   * @return the current {@link FooterArea} object
   */
  protected final FooterArea getFooterArea() {
    return this.impl_getFooterArea();
  }

  /**
   * Goes to the next step. This is identical to selecting the next step button.
   */
  public final void nextStep() {
    this.impl_nextStep();
  }

  /**
   * Goes to the previous step. This is identical to selecting the previous step button.
   */
  public final void previousStep() {
    this.impl_previousStep();
  }

  /**
   * Goes back to a previous step while skipping steps in between.
   * @param stepController
   *        the step to go back to
   */
  public final void backToStep(GuidedFlowStepController stepController) {
    this.impl_backToStep(stepController);
  }

  /**
   * Aborts the flow. This is identical to selecting the abort step button.
   */
  public final void abortFlow() {
    this.impl_abortFlow();
  }

  /**
   * Completes the flow. This is identical to selecting the complete button.
   */
  public final void completeFlow() {
    this.impl_completeFlow();
  }

  /**
   * Invalidates the states of the buttons in the toolbars.
   */
  public final void invalidateActions() {
    this.impl_invalidateActions();
  }

  /**
  * Overriding this method is mandatory.
  * @param current
  *        the current step
  * @return the successor of the current step
  */
  public abstract GuidedFlowStepController getNextStep(GuidedFlowStepController current);

  /**
  * Overriding this method is mandatory.
  * @return the first step
  */
  public abstract GuidedFlowStepController getFirstStep();

  /**
   * Overriding this method is <b>optionally</b>.
   * If this method will be not overridden by deriving classes, the "stepInfo"s will be determined from the respective "GuidedFlowStepController"s.
   * @param currentStep
   *        the currentStep (use it for convergence checks)
   * @return a list of "GuidedFlowStepInfo"s to define the current part of the future flow
   */
  public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController currentStep){
    // Returning null means the progress indicator shows only the steps visited so far.
    return null;
  }

  /**
  * Overriding this method is mandatory in order to set the necessary buttons.
  * @param currentStep
  *        the current step
  * @return a "GuidedFlowNavigationActions" object that defines the buttons that appear in the toolbar
  */
  public abstract GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep);

  /**
   * Overriding this method is <b>optionally</b>, if you want to disable steps.
   * @return 'true' if the specified step is disabled, otherwise 'false'
   */
  public boolean isStepDisabled(GuidedFlowStepController step){
    return false;
  }

  // ######################################################################################################################
  // INTERNAL METHODS OF UIController
  // ######################################################################################################################

  @Override
  protected Promise<Void, Object> impl_setup() {
    return super.impl_setup().then(
        (v) -> {
          // The flow starts with the first enabled step. It is marked as an initialize request so
          // that a flow with no enabled step is not completed immediately.
          return this.impl_nextStep(UIEventCause.PROGRAMMATIC_CHANGE, true);
        },
        Promise.emptyFailureHandler()); // TODO: what to do in the error case?
  }

  @Override
  protected Promise<Void, Object> impl_suspend() {
    return super.impl_suspend().then(
        (v) -> {
          // Suspend and resume are forwarded only to the active step. Cached steps are left
          // untouched.
          final UIController currentChild = this.impl_getCurrentStep();
          if(currentChild != null){
            return currentChild.impl_handle_suspend();
          }
          return null;
        },
        Promise.emptyFailureHandler()); // TODO: what to do in the error case?
  }

  @Override
  protected Promise<Void, Object> impl_resume() {
    return super.impl_resume().then(
              (v) -> {
                final UIController currentChild = this.impl_getCurrentStep();
                if(currentChild != null){
                  return currentChild.impl_handle_activate();
                }
                return null;
              },
              Promise.emptyFailureHandler()); // TODO: what to do in the error case?
  }

  @Override
  protected Promise<Void, Object> impl_dispose() {
    Promise<Void, Object> result = super.impl_dispose()
        .then(
            new N4UIPromiseSuccessHandler<>(
                this.impl_getSyncView(),
                (v) -> {
                  // dispose all GuidedFlowStepControllers
                  final ArrayList<Promise<Void, Object>> promises = new ArrayList<Promise<Void, Object>>();
                  // Every cached step is disposed, including steps after the current index that
                  // were kept for reuse.
                  for (GuidedFlowStepController controller : m_impl_stepController) {
                    promises.add(controller.impl_handle_dispose());
                  }
                  return Promise.all(promises).<Void, Object>then((v2) -> { return null; }, Promise.emptyAllAnyFailureHandler());
                }),
            Promise.emptyFailureHandler()); // TODO: what to do in the error case?

    result.then(
        // success
        new N4UIPromiseSuccessHandler<>(
            this.impl_getSyncView(),
            (v) -> {
              // The reset runs on both success and failure, so the header and footer views get
              // their original layout back either way.
              this.impl_reset();
              return null;
            }),
        // failure
        new N4UIPromiseFailureHandler<>(
            this.impl_getSyncView(),
            (e) -> {
              this.impl_reset();
              return e;
            }));

    return result;
  }

  @Override
  protected void impl_doCleanup() {
    // The list is cleared before being dropped, and the index goes back to -1, so
    // impl_getCurrentStep() returns null instead of reading a missing list.
    m_impl_stepController.clear();
    m_impl_currentIndex = -1;

    m_impl_footerAreaView = null;

    m_impl_stepController = null;

    m_impl_frameslotView = null;

    m_impl_contentView = null;

    m_impl_rootView = null;
    m_impl_rootInPopupView = null;
    m_impl_rootInPopoverView = null;
    m_impl_rootInSheetView = null;

    // clean up from constructor
    {
      // NOTE (m_impl_BACK_REFS):
      m_impl_headerArea.m_impl_flowController = null;
      m_impl_footerArea.m_impl_flowController = null;
    }
  }

  private final void impl_reset(){
    if (m_impl_headerAreaView !=  null) {
      // This follows the same rule as in impl_updateGuidedFlowProgress(): the saved bar is
      // restored only while this flow's bar is still installed.
      if(m_impl_progressIndicatorBarView != null && m_impl_progressIndicatorBarView == m_impl_headerAreaView.getProgressIndicatorBarView()) {
        // switch back before clear value from the view
        m_impl_headerAreaView.setProgressIndicatorBarView(m_impl_oldProgressIndicatorBarView);
      }
    }

    if (m_impl_footerAreaView != null) {
      // Removing the toolbar and hiding the spacer undoes what impl_updateGuidedFlowButtons()
      // added to the footer.
      m_impl_footerAreaView.setGuidedFlowToolbarView(null);
      m_impl_footerAreaView.showSpacerView(false);
    }

    // switch off the guided flow in the "N4FramesetSlotView"
    if (m_impl_frameslotView != null) {
      m_impl_frameslotView.updateSlotGuidedFlowHeader(null);
    }

    // Clearing these references makes the next update create a fresh progress bar and toolbar.
    m_impl_progressIndicatorBarView = null;
    m_impl_toolbarView = null;
  }

  //######################################################################################################################
  // IMPL_INTERNAL METHODS
  //######################################################################################################################

  public boolean impl_isCurrentController(UIController controller) {
    // Matching is by instance identity, and a controller that is not a step never matches.
    return (controller instanceof GuidedFlowStepController && this.getCurrentStep() == controller);
  }

  private final int impl_findStep(GuidedFlowStepController stepController) {
    return N4CoreHelper.<GuidedFlowStepController>findIndexByInstance(stepController, m_impl_stepController);
  }

  private final GuidedFlowStepController impl_getCurrentStep() {
    // An index of -1 means the flow has not started, and null is returned.
    return (m_impl_currentIndex >= 0 ? m_impl_stepController.get(m_impl_currentIndex) : null);
  }

  private final Promise<Void, Object> impl_suspendCurrentStep() {
    final GuidedFlowStepController currentChild = this.impl_getCurrentStep();
    Promise<Void, Object> result = null;
    if(currentChild != null){
      result = currentChild.impl_handle_suspend();
    }else{
      result = Promise.<Void, Object>when(null);
    }
    return result;
  }

  private final Promise<Void, ?> impl_activeStepInternal(final GuidedFlowStepController controller, final UIEventCause eventCause, final boolean foreward) {
    // The preview is requested before the current step is suspended, and only when moving forward.
    // Backward moves leave m_impl_flowInfos as it was, so the progress bar keeps showing the
    // longer path.
    final Iterable<GuidedFlowStepInfo> newPreviewInfo = (foreward ? this.getFlowPreviewForStep(controller) : null);
    final GuidedFlowController self = this;
    return this
        .impl_suspendCurrentStep()
        .<Void, Object>then(
            (v)  -> {
              return controller.impl_handle_activate();
            },
            Promise.<Void, Object>emptyFailureHandler())
        .then(
            new N4UIPromiseSuccessHandler<>(
                this.impl_getSyncView(),
                new Promise.SuccessHandler<Void>() {

                  @Override
                  public Object success(Void value) {
                    // switch the current index to the index of the new controller
                    m_impl_currentIndex = impl_findStep(controller);
                    if(foreward){
                      m_impl_flowInfos.clear();

                      // add already "visited"/"finished" steps
                      for (int i = 0; i <= m_impl_currentIndex; i++) {
                        final GuidedFlowStepInfo stepInfo = m_impl_stepController.get(i).info;
                        m_impl_flowInfos.add(stepInfo);
                      }

                      if (newPreviewInfo != null) {
                        // add future steps
                        for (GuidedFlowStepInfo stepInfo : newPreviewInfo) {
                          m_impl_flowInfos.add(stepInfo);
                        }
                      }
                    }
                    // The content is replaced before onStepActivated fires, so listeners already
                    // see the new step's content.
                    impl_updateContent();
                    onStepActivated.onEvent(self, controller, eventCause);
                    return null;
                  }
                }),
            Promise.<Void, Object>emptyFailureHandler()); // TODO: what to do in the error case?
  }

  private final Promise<Void, ?> impl_activeStep(final GuidedFlowStepController controller, final UIEventCause eventCause, final boolean foreward) {
    // Activation runs under impl_executeLock, together with the abort and complete handlers, so
    // these operations do not interleave.
    return this.impl_executeLock(() -> {
      return this.impl_activeStepInternal(controller, eventCause, foreward);
    });
  }

  /**
   * Goes to the next step. This is identical to selecting the next step button.
   */
  private final void impl_nextStep() {
    this.impl_nextStep(UIEventCause.PROGRAMMATIC_CHANGE);
  }

  private final void impl_nextStep(UIEventCause eventCause) {
    this.impl_nextStep(eventCause, false);
  }

  private final Promise<Void, ?> impl_nextStep(UIEventCause eventCause, boolean isInitializeRequest) {
    // A disposed flow ignores the request and resolves immediately.
    if (impl_getState() == UIControllerState.DISPOSED) {
      //TODO: throw exception;
      N4Log.wtf(IMPL_LOG_TAG, "nextStep called on already disposed controller");
      return Promise.<Void, Object>when(null);
    }

    GuidedFlowStepController next;
    // Starting from the first step sets nextIndex to 0, so a cached first step is reused when
    // getFirstStep() returns the same instance.
    GuidedFlowStepController current = this.impl_getCurrentStep(); // can be "null", if not initialized yet (guided flow not yet started)
    int nextIndex;

    // is the guided flow not yet started?
    if ( current == null ) {

      // go to the first step of the flow
      current = this.getFirstStep();
      nextIndex = 0;
      next = current;
    }
    else {

      // switch to the successor step
      nextIndex = (m_impl_currentIndex + 1);
      next = this.getNextStep(current);
    }


    //----
    while (next != null) {

      {
        boolean needInit = true;
        // A step is reused only when the same instance already sits at nextIndex. Otherwise every
        // cached step from nextIndex to the end is disposed before the new one is appended. For
        // example, with the list [A, B, C] and the current index 0, a successor D removes and
        // disposes B and C, and then D lands at index 1.
        if (nextIndex < m_impl_stepController.size()) {
          if (m_impl_stepController.get(nextIndex) == next) {
            // the next step has been active before, so it is already in the list
            needInit = false;
          } else {

            // dispose whole cached tail
            do {
              // remove() shifts the remaining tail down, so removing at the same index again and
              // again empties the list from nextIndex onward.
              m_impl_stepController.remove(nextIndex).impl_handle_dispose();
            } while (nextIndex < m_impl_stepController.size());
          }
        }

        // add the step to the list, if needed
        if (needInit) {
          m_impl_stepController.add(next);
        }
      }

      // check, if controller is disabled
      if ( !isStepDisabled(next) ) {

        // initialize the step with the context of this controller
        next.impl_init(m_impl_action, m_impl_layer, m_impl_uiStack);

        {
          // NOTE: Initialize the "m_impl_guidedFlowController" property for all steps, if this is the GuidedFlow-master!
          next.m_impl_guidedFlowController = this;
        }

        return this.impl_activeStep(next, eventCause, true);
      }

      // jump to the next step
      nextIndex++;
      next = this.getNextStep(next);
    }

    // The flow is completed only when no enabled successor exists after a regular next request.
    // During setup a flow with no enabled step just resolves, so it does not close itself while it
    // is being set up.
    if (!isInitializeRequest) {
      // if this was the last step:
      this.impl_completeFlow();
    }
    return Promise.<Void, Object>when(null);
  }

  /**
   * Goes to the previous step. This is identical to selecting the previous step button.
   */
  private final void impl_previousStep() {
    this.impl_previousStep(UIEventCause.PROGRAMMATIC_CHANGE);
  }

  private final void impl_previousStep(UIEventCause eventCause) {
    if ( impl_getState() == UIControllerState.DISPOSED ) {
      //TODO: throw exception;
      N4Log.wtf(IMPL_LOG_TAG, "previousStep called on already disposed controller");
      return;
    }

    // jump to the previous step
    for (int index = (m_impl_currentIndex - 1); index >= 0; index--) {
      final GuidedFlowStepController prev = m_impl_stepController.get(index);
      if ( !isStepDisabled(prev) ) {
        this.impl_activeStep(prev, eventCause, false);
        return;
      }
    }

    // if not other step is enabled ==> cancel flow
    this.abortFlow();
  }

  /**
   * Goes back to a previous step while skipping steps in between.
   * The step given must be part of the current flow and index must be before the current step.
   * If the step is not found an exception is thrown. This is identical to selecting an arbitrary step button.
   */
  private final void impl_backToStep(GuidedFlowStepController stepController) {
    if (this.impl_getState() == UIControllerState.DISPOSED) {
      //TODO: throw exception;
      N4Log.wtf(IMPL_LOG_TAG, "backToStep called on already disposed controller");
      return;
    }

    // first check if stepController exists in this flow steps list
    final int stepIndexFound = this.impl_findStep(stepController);
    // An unknown step is rejected here, before any state changes.
    if(stepIndexFound < 0){
      throw new IllegalArgumentException("step is not available in the Guided-Flow");
    }

    // we could only go back to steps before
    else if(stepIndexFound < m_impl_currentIndex){
      // try to go back to the step (but skip disabled steps)
      for (int i = stepIndexFound; i >= 0; i--) {
        final GuidedFlowStepController prev = m_impl_stepController.get(i);
        if ( !this.isStepDisabled(prev) ) {
          this.impl_activeStep(prev, UIEventCause.PROGRAMMATIC_CHANGE, false);
          return;
        }
      }
      // if not other step is enabled ==> cancel flow
      this.abortFlow();
      return;
    }

    // if stepIndexFound == m_impl_currentIndex
    else if(stepIndexFound == m_impl_currentIndex){
      return;
    }

    // if stepIndexFound > m_impl_currentIndex
    throw new IllegalArgumentException("back is not possible to the specified step");
  }

  /**
   * Aborts the flow. This is identical to selecting the abort step button.
   */
  private final void impl_abortFlow() {
    if(this.impl_getState() == UIControllerState.DISPOSED){
      //TODO: throw exception;
      N4Log.wtf(IMPL_LOG_TAG, "abortFlow called on already disposed controller");
      return;
    }

    final Promise<Boolean, ?> handlePromise = this.impl_executeLock(() -> {
      return this.handleAbortFlow();
    });

    handlePromise.then(
        // success
        new N4UIPromiseSuccessHandler<>(
            this.impl_getSyncView(),
            new Promise.SuccessHandler<Boolean>() {

              @Override
              public Object success(Boolean value) {
                // Only an explicit TRUE closes the flow. FALSE or null keeps it open.
                if ( Boolean.TRUE.equals(value) ) {
                  GuidedFlowController.this.impl_do_abortFlow();
                }
                return null;
              }
            }),
        Promise.<Void, Object>emptyFailureHandler()); // TODO: what to do in the error case?
  }

  private final void impl_do_abortFlow() {
    this.getUIStack().impl_popTop(this);
  }

  private final Promise<Boolean, ?> impl_completeFlow() {
    if(this.impl_getState() == UIControllerState.DISPOSED){
      // TODO: throw exception;
      N4Log.wtf(IMPL_LOG_TAG, "completeFlow called on already disposed controller");
      // A disposed flow reports TRUE so that callers waiting on completion do not block.
      return Promise.<Boolean, Object>when(Boolean.TRUE);
    }

    final Promise<Boolean, ?> handlePromise = this.impl_executeLock(() -> {
      return this.handleCompleteFlow();
    });

    return handlePromise.then(
        // success
        new N4UIPromiseSuccessHandler<>(
            this.impl_getSyncView(),
            new Promise.SuccessHandler<Boolean>() {

              @Override
              public Object success(Boolean value) {
                // The handler's value is passed on, so callers learn whether the flow actually
                // closed.
                if ( Boolean.TRUE.equals(value) ) {
                  GuidedFlowController.this.impl_do_completeFlow();
                }
                return value;
              }
            }),
        Promise.<Void, Object>emptyFailureHandler()); // TODO: what to do in the error case?
  }

  private final void impl_do_completeFlow() {
    this.getUIStack().impl_popTop(this);
  }

  /**
   * Perform an arbitrary "customAction".
   * Is called on click to the "GuidedFlowNavigationAction" of type "GuidedFlowNavigationType.CUSTOM".
   */
  private final void impl_handleCustomAction(GuidedFlowNavigationAction customAction) {
    this.handleCustomAction(customAction);
  }

  /**
   * Invalidates the states of the buttons in the toolbars.
   */
  private final void impl_invalidateActions() {
    // During impl_updateContent() the request is only recorded. impl_updateContent() then rebuilds
    // the buttons once after the new content is in place.
    if (m_impl_in_updateContent) {
      // do not update buttons during content update
      m_impl_updateButtons = true;
    }
    else if (m_impl_footerAreaView != null) {
      this.impl_updateGuidedFlowButtons(m_impl_footerAreaView);
    }
  }

  /**
   * Internal access to the header.
   * @return {@link HeaderArea} referenced by this object, never returns <code>null</code>
   */
  private final HeaderArea impl_getHeaderArea() {
    return m_impl_headerArea;
  }

  /**
   * Internal access to the footer.
   * @return {@link FooterArea} referenced by this object, never returns <code>null</code>
   */
  private final FooterArea impl_getFooterArea() {
    return m_impl_footerArea;
  }

  /**
   * Updates the content area.
   */
  public void impl_updateContent() {
    final GuidedFlowController self = this;

    // first reset all displayed values and switch back to the origin layouts
    this.impl_reset();

    final GuidedFlowStepController controller = this.impl_getCurrentStep();
    if (controller != null) {

      // The try/finally makes sure the suppression flag is cleared even if the step's content
      // throws, so later invalidateActions() calls are not deferred forever.
      try {
        // suppress button updates for children during the content update
        m_impl_in_updateContent = true;

        // clear flag "m_impl_updateButtons" before we update the content and e.g. a "GuidedFlowStepView"
        m_impl_updateButtons = false;

        final GuidedFlowContent content = controller.impl_getContent(null);
        if (content != null) {
          // The frameset slot takes precedence. The root content view is used only when no slot
          // view is attached.
          if (m_impl_frameslotView != null) {
            m_impl_frameslotView.getContentContainerView().getContentView().replaceGuidedFlowContent(self, controller, content);
          }
          else if (m_impl_contentView != null) {
            m_impl_contentView.replaceGuidedFlowContent(self, controller, content);
          }
        }

        // update header content, if available
        if(m_impl_headerAreaView != null){
          this.impl_updateGuidedFlowProgress(m_impl_headerAreaView);
        }

        // At most one rebuild is done, no matter how many invalidations happened during the
        // update.
        if (m_impl_updateButtons) {
          // re-update the buttons if they were invalidated during the content update
          m_impl_updateButtons = false;
          if (m_impl_footerAreaView != null) {
            this.impl_updateGuidedFlowButtons(m_impl_footerAreaView);
          }
        }
      }
      finally {
        m_impl_in_updateContent = false;
      }
    }
  }

  /**
  * Fills the title bar of the guided flow with the progress component and the current step
  * title.
  */
  public void impl_updateGuidedFlowHeader(N4HeaderContainerView headerContainerView) {
    m_impl_headerAreaView = headerContainerView;
    this.impl_updateGuidedFlowProgress(m_impl_headerAreaView);
  }

  /* @hide */
  public boolean impl_isTitleBarNeeded() {
    // A title bar is needed for an abort button, a flow title, or a step label shown as the title.
    // For example, a non-abortable flow without a title in NUMBERS_ONLY mode needs none.
    final boolean result = (this.isAbortable || this.title != null || stepDisplayMode == GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY);
    return result;
  }

  private void impl_updateGuidedFlowProgress(N4HeaderContainerView headerContainerView) {
    if(headerContainerView != null){
      String titleString = this.title;
      String iconString = this.titleIcon;

      boolean needUpdateNavBar = true;

      final GuidedFlowStepController currentStep = this.impl_getCurrentStep();
      // NONE mode, or a flow without a current step, skips this block. needUpdateNavBar then stays
      // true and any progress bar installed by this flow is swapped back out below.
      if (this.stepDisplayMode != GuidedFlowStepDisplayMode.NONE && currentStep != null) {
        // if this flow shows the current step label, we use the current steps label as the flow title
        if (this.stepDisplayMode == GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY) {
          final GuidedFlowStepInfo currentStepInfo = currentStep.info;
          // If the step has no label, the flow's own title and icon stay in place.
          if (currentStepInfo != null && currentStepInfo.label != null) {
            titleString = currentStepInfo.label;
            iconString = currentStepInfo.icon;
          }
        }
        else {
          if(m_impl_progressIndicatorBarView == null){
            m_impl_progressIndicatorBarView = new N4ProgressIndicatorBarView(this.impl_getContext());
          }
          m_impl_progressIndicatorBarView.setSteps(m_impl_flowInfos, m_impl_currentIndex, this.stepDisplayMode);

          // The bar that was shown before is saved only when this flow's bar first replaces it.
          // Repeated updates therefore never save this flow's own bar as the "old" one.
          if (m_impl_progressIndicatorBarView != headerContainerView.getProgressIndicatorBarView()) {
            // switch in new "N4ProgressIndicatorBarView" only if we have to switch it
            m_impl_oldProgressIndicatorBarView = headerContainerView.getProgressIndicatorBarView();
            headerContainerView.setProgressIndicatorBarView(m_impl_progressIndicatorBarView);
          }
        }

        // keep the current "N4ProgressIndicatorBarView" while steps are displayed
        needUpdateNavBar = false;
      }


      // add close button if close actions activated
      if (isAbortable) {
        if (titleString == null) {
          // there's only the abort button, put it into the nav bar instead
          titleString = "";
          iconString = null;
        }
      }

      final N4NavBarView navBarView = m_impl_navBarView;
      if (navBarView != null) {
        final N4LabelBoxView titleView = navBarView.getTitleView();
        titleView.setIcon(iconString);
        titleView.setLabel(titleString);

        if (isAbortable) {
          final N4LeftActionAreaView leftActionAreaView = navBarView.getLeftActionAreaView();
          leftActionAreaView.showActionItemView(N4LeftActionAreaView.ItemActionType.CLOSE);
          // The listener is replaced on every update, so only one abort handler is attached.
          leftActionAreaView.setOnItemActionClickListener(new N4OnActionClickListener() {

            @Override
            public void onActionClick(View actionView) {
              GuidedFlowController.this.abortFlow();
            }
          });
        }
      }
      else if (m_impl_frameslotView != null) {
        m_impl_frameslotView.updateSlotGuidedFlowHeader(titleString);
      }

      // switch back to the default value
      if(needUpdateNavBar){
        if(m_impl_progressIndicatorBarView != null){
          // The old bar is restored only if this flow's bar is still the one installed, so a bar
          // set by someone else is left alone.
          if(m_impl_progressIndicatorBarView == headerContainerView.getProgressIndicatorBarView()){
            // switch back before clear value from the view
            headerContainerView.setProgressIndicatorBarView(m_impl_oldProgressIndicatorBarView);
            m_impl_progressIndicatorBarView = null;
          }
        }
      }
    }
  }

  /**
   * Fills the footer of the guided flow with the navigation buttons for the given step.
   */
  public void impl_updateGuidedFlowFooter(N4FooterContainerView footerContainerView) {
    // TODO: check if we have to remove the Impl_OnNavigationActionListener listeners?
    m_impl_footerAreaView = footerContainerView;
    this.impl_updateGuidedFlowButtons(footerContainerView);
  }

  private void impl_updateGuidedFlowButtons(N4FooterContainerView footerContainerView) {
    final GuidedFlowStepController currentStep = this.impl_getCurrentStep();
    final GuidedFlowNavigationActions actions = this.getActionsForStep(currentStep);

    // if we have a toolbar to add the buttons to
    boolean hasAnyActions = (actions != null && (actions.secondary != null || actions.primary != null));
    final Iterable<ActionItem> additionalActions = currentStep.getAdditionalActions();
    Iterator<ActionItem> itr = null;
    if(additionalActions != null){
      itr = additionalActions.iterator();
      // hasNext() does not consume an item, so the same iterator still yields every additional
      // action below.
      if (itr.hasNext()) {
        hasAnyActions = true;
      }
    }

    if (hasAnyActions) {
      final Context context = this.impl_getContext();
      // An existing toolbar is reused and emptied rather than replaced, so the footer keeps the
      // same toolbar view.
      N4ToolbarView toolbarView =  m_impl_toolbarView;

      // create new toolbar, if component was not already added before
      if (toolbarView == null) {
        toolbarView = new N4ToolbarView(context);
        footerContainerView.setGuidedFlowToolbarView(toolbarView);
        m_impl_toolbarView = toolbarView;

        // show the spacer of the footer together with the toolbar
        footerContainerView.showSpacerView(true);
      }
      else {
        toolbarView.removeAllItems();
      }

      // set up back and next/finish buttons in the toolbar
      if (actions != null && actions.secondary != null) {
        // add back button
        final N4ToolbarActionComponentView toolbarActionComponentView = new N4ToolbarActionComponentView(context);
        final N4ButtonActionView redoActionView = this.addButton(toolbarActionComponentView);
        this.updateNavigationButton(redoActionView, actions.secondary, false);
        toolbarView.addItem(toolbarActionComponentView);
      }

      if (itr != null) {
        toolbarView.addItem(new N4SpacerView(context));

        final N4ToolbarActionComponentView toolbarActionComponentView = new N4ToolbarActionComponentView(toolbarView.getContext());
        while (itr.hasNext()) {
          final ActionItem actionItem = itr.next();

          final N4IconActionView iconActionView = new N4IconActionView(context);
          toolbarActionComponentView.addItem(iconActionView);
          iconActionView.setStateSize(ItemSize3C.CONTENT);
          // A destructive item is styled DESTRUCTIVE, and every other item NORMAL.
          iconActionView.setStateActionType(actionItem.destructive ? ActionType.DESTRUCTIVE : ActionType.NORMAL);
          iconActionView.getIconView().setIconIdentifier(actionItem.icon);
          if (actionItem.title != null) {
            iconActionView.showLabelView(true).setText(actionItem.title);
          }
          // A click is handed to the item's own listener and does not go through the navigation
          // action types.
          iconActionView.setOnActionClickListener(new ActionItem.Impl_OnActionItemListener(actionItem));
        }
        toolbarView.addItem(toolbarActionComponentView);
      }

      if (actions != null &&  actions.primary != null) {
        toolbarView.addItem(new N4SpacerView(context));

        // add action button on the right after another spacer
        N4ToolbarActionComponentView toolbarActionComponentView = new N4ToolbarActionComponentView(toolbarView.getContext());
        final N4ButtonActionView actionView = this.addButton(toolbarActionComponentView);
        this.updateNavigationButton(actionView, actions.primary, true);
        toolbarView.addItem(toolbarActionComponentView);
      }
    }
    else {
      // delete toolbar (and reference)
      footerContainerView.setGuidedFlowToolbarView(null);
      m_impl_toolbarView = null;
    }
  }

  /**
   * Forbidden Method.
   * This is just used internally for developing purposes and should not used by consumers
   * @param toolbarActionComponentView
   * @return
   * @hide
   */
  public N4ButtonActionView addButton(N4ToolbarActionComponentView toolbarActionComponentView) {
    N4ButtonActionView result = new N4ButtonActionView(this.impl_getContext());
    toolbarActionComponentView.addItem(result);

    return result;
  }

  /**
  * Forbidden Method.
  * This is just used internally for developing purposes and should not used by consumers.
  * Updates a single navigation button.
  */
  public void updateNavigationButton(N4ButtonActionView navigationButton, final GuidedFlowNavigationAction action, boolean primary) {
    // Only the primary action gets the PRIMARY style. The secondary action is shown as NORMAL.
    navigationButton.setStateActionType(primary ? ActionType.PRIMARY : ActionType.NORMAL);

    String label = action.label;
    if ((label == null) && (action != null)) {
      // append default label if not set
      String absoluteKey = null;

      // Only the four built-in types have a default key. Any other type, such as CUSTOM, gets an
      // empty label.
      switch (action.type) {
        case PREVIOUS_STEP: {
          absoluteKey = "n4.ui.generic.guidedflow.prev.label";
          break;
        }
        case NEXT_STEP: {
          absoluteKey = "n4.ui.generic.guidedflow.next.label";
          break;
        }
        case ABORT_FLOW: {
          absoluteKey = "n4.ui.generic.guidedflow.abort.label";
          break;
        }
        case COMPLETE_FLOW: {
          absoluteKey = "n4.ui.generic.guidedflow.complete.label";
          break;
        }
      }

      label = ((absoluteKey != null) ? I18N.translate(absoluteKey) : "");
    }
    navigationButton.getTextView().setText(label);

    // check if action should be enabled/disabled
    boolean isEnabled = action.isEnabled;

    navigationButton.setEnabled(isEnabled);
    // set the actionListener according to the information provided in the action. Might be "Custom" etc.
    navigationButton.setOnActionClickListener(new Impl_OnNavigationActionListener(this, action));
  }


  //######################################################################################################################
  // IMPL_INTERNAL CLASSES
  //######################################################################################################################

  //=========================================================================
  /**
   * The listener attached to all navigation buttons.
   * It forwards the event to the "GuidedFlowController.this" object according to the type of the action.
   */
  private static final class Impl_OnNavigationActionListener implements N4OnActionClickListener {

    //-----------------------------------------------------------------------------------------------------------------
    // PRIVATE FIELDS
    //-----------------------------------------------------------------------------------------------------------------

    private GuidedFlowNavigationAction m_impl_navgiationAction;

    private GuidedFlowController m_impl_flowController;

    //-----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------------------------------------------------

    public Impl_OnNavigationActionListener(GuidedFlowController flowController, GuidedFlowNavigationAction navigationAction) {
      m_impl_flowController = flowController;
      m_impl_navgiationAction = navigationAction;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS (IMPLEMENTED)
    //-----------------------------------------------------------------------------------------------------------------

    @Override
    public void onActionClick(View actionView) {
      switch (m_impl_navgiationAction.type) {
        case PREVIOUS_STEP: {
          // Button clicks are reported as user interaction. The public nextStep()/previousStep()
          // methods report a programmatic change instead.
          m_impl_flowController.impl_previousStep(UIEventCause.USER_INTERACTION);
          break;
        }
        case NEXT_STEP: {
          m_impl_flowController.impl_nextStep(UIEventCause.USER_INTERACTION);
          break;
        }
        case ABORT_FLOW: {
          // Abort and complete go through the public methods, so
          // handleAbortFlow()/handleCompleteFlow() can still veto the action.
          m_impl_flowController.abortFlow();
          break;
        }
        case COMPLETE_FLOW: {
          m_impl_flowController.completeFlow();
          break;
        }
        case CUSTOM: {
          // For CUSTOM, the subclass must override handleCustomAction(), because the default
          // implementation throws.
          m_impl_flowController.impl_handleCustomAction(m_impl_navgiationAction);
          break;
        }
      }
    }
  }

}
