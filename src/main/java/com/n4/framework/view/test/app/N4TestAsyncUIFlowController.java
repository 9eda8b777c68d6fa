/*
 * Builds a one-step guided flow that exercises how the async UI reacts to successful, failing,
 * slow and throwing work. The single step lists every N4AsyncTestType constant and records the
 * user's pick in its public selectedValue field. handleCompleteFlow later reads that field and
 * returns a promise chosen by the pick. Delayed outcomes come from startThread, which runs test on
 * a new thread that sleeps and then settles a PromiseHolder. developerTest wraps that delay in
 * asyncUI.execute with failure info, and editorTest chains it with a popup value editor. The
 * nested failing controller and action classes supply setups that reject on purpose.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;

import java.util.Arrays;
import java.util.Collections;

public class N4TestAsyncUIFlowController extends StaticGuidedFlowController
{
    private static final long serialVersionUID = -2835361367553524244L;

    /**
     * Each constant names one scenario that handleCompleteFlow handles, and it also renders as a
     * list row through getN4TemplateObject.
     */
    public static enum N4AsyncTestType
    implements N4TemplateConvertAPIToN4TemplateObject
    {
        EXCEPTION,
        SUCCESS_IMMEDIATE,
        FAILURE_IMMEDIATE,
        SUCCESS_WAIT,
        FAILURE_WAIT,
        SUCCESS_SLOW,
        FAILURE_SLOW,
        SUCCESS_DEVELOPER,
        FAILURE_DEVELOPER,
        FAILURE_DEVELOPER_RETRY,
        SUCCESS_DEVELOPER_LOADING,
        FAILURE_EDITOR,
        FAILURE_EDITOR_SECOND,
        SYSTEM_POPUP,
        FAILURE_CONTROLLER,
        FAILURE_ACTION,
        FAILURE_ACTION_CONTROLLER;

        @Override
        public Object getN4TemplateObject(Object view)
        {
            // The label is taken from the argument cast to this enum, not from the constant the
            // method is called on, so an argument of another type throws ClassCastException.
            N4AsyncTestType s = (N4AsyncTestType) view;
            // Only the primary info of the single-line template is filled.
            SingleLineTemplateValue p = new SingleLineTemplateValue();
            // n starts as the enum name, so any constant without a case below would keep that name
            // as its label.
            String n = s.toString();

            switch (s)
            {
                case EXCEPTION:
                    n = "Direct Exception";
                    break;
                case SUCCESS_IMMEDIATE:
                    n = "Success immediate";
                    break;
                case FAILURE_IMMEDIATE:
                    n = "Failure immediate";
                    break;
                case SUCCESS_WAIT:
                    n = "Success wait";
                    break;
                case FAILURE_WAIT:
                    n = "Failure wait";
                    break;
                case SUCCESS_SLOW:
                    n = "Success slow";
                    break;
                case FAILURE_SLOW:
                    n = "Failure slow";
                    break;
                case SUCCESS_DEVELOPER:
                    n = "Success Developer";
                    break;
                case FAILURE_DEVELOPER:
                    n = "Failure Developer";
                    break;
                case FAILURE_DEVELOPER_RETRY:
                    n = "Failure Developer with Retry";
                    break;
                case SUCCESS_DEVELOPER_LOADING:
                    n = "Success Developer with direct loading";
                    break;
                case FAILURE_EDITOR:
                    n = "Failure with Editor";
                    break;
                case FAILURE_EDITOR_SECOND:
                    n = "Failure with Editor and second Error";
                    break;
                case SYSTEM_POPUP:
                    n = "System Popup";
                    break;
                case FAILURE_CONTROLLER:
                    n = "Failure Controller";
                    break;
                case FAILURE_ACTION:
                    n = "Failure Action";
                    break;
                case FAILURE_ACTION_CONTROLLER:
                    n = "Failure Controller from Action";
                    break;
            }

            p.setPrimaryInfo((n != null ? n : s.toString()));

            return p;
        }
    }

    /**
     * The flow's only step: it shows the scenarios as a single-selection list and keeps the latest
     * choice for handleCompleteFlow.
     */
    private static final class TestAsyncUIGuidedFlowStepController
    extends GuidedFlowStepController
    implements EventDelegateHandler2<SectionSingleSelection<N4AsyncTestType, N4AsyncTestType>, N4AsyncTestType, UIEventCause>
    {
        private static final long serialVersionUID = 1716054988905421906L;
        /**
         * Null until the user picks an option; onEvent writes it and the outer controller's
         * handleCompleteFlow reads it, falling back to the superclass while it is null.
         */
        public N4AsyncTestType selectedValue;

        public TestAsyncUIGuidedFlowStepController(GuidedFlowStepInfo info) {
            super();

            this.info = info;
        }

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities variant)
        {
            DetailContent result = new DetailContent();
            SelectionSection selectionSection = new SelectionSection();
            SelectionDisplayModeList displayModeList = new SelectionDisplayModeList();
            // List rows use the medium item size.
            displayModeList.itemSize = ItemSize3.M;
            SectionSingleSelection<N4AsyncTestType, N4AsyncTestType> selection = new SectionSingleSelection<N4AsyncTestType, N4AsyncTestType>();
            selection.delegate = new SectionSelectionDelegate<N4AsyncTestType, N4AsyncTestType>() {

                @Override
                public Promise<N4AsyncTestType, ?> convertToValue(SectionSelection<N4AsyncTestType, N4AsyncTestType> selection, N4AsyncTestType value)
                {
                    // Options and values are the same enum type, so each option converts to itself
                    // through an already-resolved promise.
                    return Promise.when(value);
                }

            };
            selection.displayMode = displayModeList;
            // values() returns the constants in declaration order, so the list shows EXCEPTION
            // first and FAILURE_ACTION_CONTROLLER last.
            N4AsyncTestType[] options = N4AsyncTestType.values();
            selection.options = Arrays.asList(options);
            // Registering the step itself as handler is what routes each change to onEvent and so
            // into selectedValue; without it handleCompleteFlow would always see null.
            selection.onSelectionChanged.add(this);
            selectionSection.addSelection(selection);
            result.addSection(selectionSection);
            return result;
        }

        @Override
        public Promise<Void, ?> setup() {
            // The step needs no preparation, so setup resolves at once with null.
            return Promise.when(null);
        }

        @Override
        public void onEvent(SectionSingleSelection<N4AsyncTestType, N4AsyncTestType> object, N4AsyncTestType value, UIEventCause cause)
        {
            // Later changes overwrite earlier ones, so only the last selection counts when the
            // flow completes.
            selectedValue = value;
        }
    };

    /**
     * Created once per flow controller and returned by getSteps, so handleCompleteFlow reads the
     * same instance the user edited.
     */
    private TestAsyncUIGuidedFlowStepController m_step = new TestAsyncUIGuidedFlowStepController(new GuidedFlowStepInfo("Step 1"));

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

    @Override
    public Iterable<GuidedFlowStepController> getSteps() {
        // The flow always has exactly this one step.
        return Collections.<GuidedFlowStepController>singletonList(m_step);
    }

    /*
     * Wait methods
     */
    private static Promise<Boolean, Object> startThread(final int waitTime, final boolean fail)
    {
        // The holder's promise is returned at once, and the worker thread settles it later.
        PromiseHolder<Boolean, Object> promise = new PromiseHolder<>();

        // Each call starts its own thread; the caller is not blocked, and the thread ends after
        // settling the promise.
        Thread thread = new Thread(() -> {
            test(promise, waitTime, fail);
        });

        thread.start();
        return promise.promise;
    }

    /**
     * Runs on a new worker thread: it sleeps for executeTimeInMS, then rejects with the string
     * FAILURE or resolves with false.
     */
    private static void test(PromiseHolder<Boolean, Object> promise, int executeTimeInMS, boolean fail)
    {
        try
        {
            Thread.sleep(executeTimeInMS);
        }
        catch (InterruptedException ignore) {}

        if (fail)
        {
            promise.reject("FAILURE");
        }
        else
        {
            promise.resolve(false);
        }
    }

    /**
     * Test the AsyncUI-Performer
     * @param waitTime The time the async task takes
     * @param fail <code>true</code> if it should fail
     * @param allowRetry If the async task allows a retry
     * @param loadingCallback Passed as the last argument to the AsyncUI execution
     * @return The {@link Promise}
     */
    final Promise<Boolean, ?> developerTest(int waitTime, boolean fail, boolean allowRetry, boolean loadingCallback)
    {
        // asyncUI.execute receives the work as a lambda, a processing message, a slow-processing
        // message and the loadingCallback flag, and returns the promise handed back to the caller.
        Promise<Boolean, ?> promise = this.asyncUI.execute(() -> {

            Promise<Boolean, Object> nestedPromise = startThread(waitTime, fail);

            // Success goes through the empty success handler; a rejection is turned into the
            // AsyncFailureInfo returned from the failure handler.
            Promise<Boolean, ?> handledPromise = nestedPromise.then(Promise.emptySuccessHandler(), error -> {
                AsyncFailureInfo info = null;

                if (allowRetry) {
                    AsyncFailureInfoWithRetry<Boolean, Object> retryInfo = new AsyncFailureInfoWithRetry<>();
                    // A retry starts a fresh thread with the same waitTime and fail values, so
                    // with fail set every retry rejects again; FAILURE_DEVELOPER_RETRY, for
                    // example, waits 5000 ms and fails on each attempt.
                    retryInfo.retryHandler = ignore -> startThread(waitTime, fail);

                    info = retryInfo;
                } else {
                    // Without retry the plain info type is used, which carries no retry handler.
                    info = new AsyncFailureInfo();
                }

                info.message = "This is the long failure message provided from the developer in the AsyncUI";

                return info;
            });

            return handledPromise;
        }, "This is the long processing message provided from the developer in the AsyncUI ...", "Developer Procssing Slow Message", loadingCallback);

        return promise;
    }

    private Promise<Boolean, ?> editorTest(final Navigation navigation, boolean secondError)
    {
        // The first phase is a 1750 ms developer task that succeeds, with no retry and no loading
        // callback.
        Promise<Boolean, ?> firstTest = developerTest(1750, false, false, false);

        // The editor is only built after that task resolves, inside a success handler bound to
        // this controller.
        Promise<Boolean, ?> promise = firstTest.then(new N4UIControllerPromiseSuccessHandler<>(this, (ignore) -> {
            PopupFieldEditor<String, String> editor = new PopupFieldEditor<String, String>();
            TextInputField field = new TextInputField();
            field.label = "Test";
            // Two-way binding between the text field and the editor's value property, so edits in
            // either one show up in the other.
            field.binding = Bindings.<PopupFieldEditor<String, String>, String>bidiBind(editor, "value");
            editor.field = field;
            editor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {

                @Override
                public Promise<String, ?> confirm(PopupFieldEditor<String, String> object)
                {
                    // Confirming runs a 2750 ms developer task with fail set and retry allowed,
                    // and its retries fail too; a success would map to the string Test as the
                    // editor value.
                    return developerTest(2750, true, true, false).then(result -> "Test", Promise.emptyFailureHandler());
                }

                @Override
                public Promise<Void, ?> cancel(PopupFieldEditor<String, String> object) {
                    return Promise.when(null);
                }

                @Override
                public boolean canConfirm(PopupFieldEditor<String, String> object)
                {
                    // Confirm is never blocked, so every confirmation reaches the failing task.
                    return true;
                }
            };

            // Runs after the editor closes successfully: with secondError a further 2500 ms thread
            // rejects with FAILURE, otherwise the result is false.
            return navigation.presentValueEditor(editor).then(editorResult -> {
                if (secondError)
                {
                    Promise<Boolean, Object> testPromise = startThread(2500, true);
                    return testPromise;
                }
                else
                {
                    return Promise.<Boolean, Object>when(false);
                }
            }, Promise.<Boolean, Object>emptyFailureHandler());
        }), Promise.emptyFailureHandler());

        return promise;
    }

    @Override
    public Promise<Boolean, ?> handleCompleteFlow()
    {
        // Switching on a null enum throws NullPointerException, so a missing selection is
        // handled before the switch.
        if (m_step.selectedValue == null)
        {
            return super.handleCompleteFlow();
        }
        // Each case returns the promise that decides how completion goes for that scenario.
        switch (m_step.selectedValue)
        {
            case EXCEPTION:

                // s_null is never assigned, so this call throws a NullPointerException straight
                // out of handleCompleteFlow and the return below is not reached.
                s_null.equals(true);

                return Promise.when(false);

            case SUCCESS_IMMEDIATE:

                return Promise.when(false);

            case FAILURE_IMMEDIATE:

                // Rejects at once, without starting any thread.
                return Promise.failure("FAILURE");

            case SUCCESS_WAIT:

                // Wait for 2.5 seconds and then proceed
                return startThread(2500, false);

            case FAILURE_WAIT:

                // Same delay as the case above, but the promise is rejected with FAILURE.
                return startThread(2500, true);

            case SUCCESS_SLOW:

                // 100 * 1000 ms is 100 seconds.
                return startThread(100 * 1000, false);

            case FAILURE_SLOW:

                return startThread(100 * 1000, true);

            case SUCCESS_DEVELOPER:

                // All developer cases wait 5000 ms; the three flags are fail, allowRetry and
                // loadingCallback, in that order.
                return developerTest(5000, false, false, false);

            case FAILURE_DEVELOPER:

                return developerTest(5000, true, false, false);

            case FAILURE_DEVELOPER_RETRY:

                return developerTest(5000, true, true, false);

            case SUCCESS_DEVELOPER_LOADING:

                // Only this case sets loadingCallback, which is passed on as the last argument to
                // asyncUI.execute.
                return developerTest(5000, false, false, true);

            case FAILURE_EDITOR:

                // The editor is presented through the navigation of the action that runs this
                // flow.
                return editorTest(getAction().getNavigation(), false);

            case FAILURE_EDITOR_SECOND:

                return editorTest(getAction().getNavigation(), true);

            case SYSTEM_POPUP:

                PopupAlert alert = PopupAlert.createWithMessage("Text", PopupAlertActions.getActionsConfirm());
                // Any successful close of the alert completes the flow with true.
                return alert.present(getAction()).then(ignore -> true, Promise.<Boolean, Object>emptyFailureHandler());

           case FAILURE_CONTROLLER:

                N4NotWorkingController controller = new N4NotWorkingController();
                // The popup's controller rejects in setup, but the flow returns false at once
                // without waiting for that failure.
                getAction().getNavigation().presentAsContextPopup(controller, getAction().getNavigation().getTopLayer(), null, false);
                return Promise.when(false);

            case FAILURE_ACTION:

                // With false the action's own setup rejects with Action Setup failed; the flow
                // does not wait for it.
                new N4NotWorkingAction(false).invokeAsPopup(LayerSize.S, false);
                return Promise.when(false);

            case FAILURE_ACTION_CONTROLLER:

                // With true the action's setup succeeds but pushes a controller whose setup
                // rejects.
                new N4NotWorkingAction(true).invokeAsPopup(LayerSize.S, false);
                return Promise.when(false);

           default:
               return super.handleCompleteFlow();
        }
    }

    /**
     * Delays a promise's result: a worker thread sleeps for delay ms and resolves, then the chain
     * switches to toPerform. toPerform already exists when passed in, so only the point at which
     * its result is passed on is delayed.
     */
    public static final <T> Promise<T, ?> wait(int delay, Promise<T, ?> toPerform)
    {
        PromiseHolder<Boolean, Object> promise = new PromiseHolder<>();

        Thread thread = new Thread(() -> {
            test(promise, delay, false);
        });

        thread.start();
        // Both handlers ignore the boolean and return toPerform, so even an interrupted wait ends
        // in toPerform's outcome.
        return promise.promise.then(ignore -> (Promise<T, ?>) toPerform, ignore -> (Promise<T, ?>) toPerform);
    }

    /**
     * Never assigned, so it stays null; the EXCEPTION case and testDirectException depend on that
     * to throw.
     */
    private static Boolean s_null;

    /**
     * Throws a NullPointerException before returning, so callers get a thrown exception rather
     * than a rejected promise.
     */
    public static final Promise<Void, ?> testDirectException()
    {
        s_null.equals(true);
        return Promise.when(null);
    }

    /**
     * A controller that cannot start: setup always rejects with Failure in Setup, and getContent
     * returns null.
     */
    public static final class N4NotWorkingController
    extends ContentViewController
    {

        private static final long serialVersionUID = 955939688252365953L;

        @Override
        public Promise<Void, ?> setup() {
            return Promise.failure("Failure in Setup");
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
            return null;
        }
    }

    /**
     * An action whose setup fails either directly or through the controller it pushes, as
     * controllerFail chooses; the remaining lifecycle methods resolve at once.
     */
    public static final class N4NotWorkingAction
    extends Action
    {
        private boolean m_controllerFail;

        public N4NotWorkingAction(boolean controllerFail)
        {
            m_controllerFail = controllerFail;
        }

        @Override
        public String getIdentifier()
        {
            // The class name serves as identifier, so every instance has the same one.
            return getClass().getName();
        }

        @Override
        public Promise<ActionBase, ?> setup() {

            if (m_controllerFail)
            {
                N4NotWorkingController controller = new N4NotWorkingController();
                // Pushed onto the MAIN stack of the top navigation layer; the failure then comes
                // from that controller's rejecting setup, while the action itself resolves.
                getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).push(controller);
                return Promise.when(this);
            }

            return Promise.failure("Action Setup failed");
        }

        @Override
        public Promise<Void, ?> dispose() {
            return Promise.when(null);
        }

        @Override
        public Promise<Void, ?> suspend() {
            return Promise.when(null);
        }

        @Override
        public Promise<ActionBase, ?> resume(ActionResult previous) {
            return Promise.when(this);
        }

        @Override
        public Promise<SerializedActionState, ?> persist() {
            return Promise.when(null);
        }

        @Override
        public Promise<ActionBase, ?> restore(SerializedActionState persistedSate) {
            return Promise.when(this);
        }

        @Override
        public String getOperationDescription() {
            return null;
        }
    }
}
