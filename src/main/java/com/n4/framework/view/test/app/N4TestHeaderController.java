/*
 * Builds a test page of buttons that drive the application header: each button changes the header
 * style, shows an alert or info bar, installs a step progress indicator, or pushes a guided flow
 * using the chosen step display mode. getContent registers every button through the inherited
 * action-section helpers, and the handlers close over the header area fetched at that time.
 * showProgressIndicator and the Next Step handler share the current indicator and its step count,
 * so Next Step does nothing until one of the progress indicator buttons has run. Guided flow
 * buttons build short-lived flow and step controllers, defined as nested classes, and push them on
 * the UI stack.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStep;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepDisplayMode;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepIndicator;

import java.util.ArrayList;

public class N4TestHeaderController extends N4TestBaseButtonController
{
    private static final long serialVersionUID = -1365752003875457108L;

    /**
     * Number of steps in m_progressStepIndicator, kept beside it so Next Step knows when it has
     * passed the last step; it is set together with the indicator in showProgressIndicator.
     */
    private int m_progressStepCount;
    /**
     * Indicator most recently installed by showProgressIndicator; null until then, and not cleared
     * when Next Step removes it from the header, so later Next Step clicks still see it.
     */
    private ProgressStepIndicator m_progressStepIndicator;

    /**
     * Step counts offered in every progress and guided flow section; each section gets one button
     * per entry, labelled with the count, ranging from a two step bar up to 111 steps.
     */
    private int[] m_testSteps = new int[] { 2, 3, 4, 5, 6, 7, 10, 16, 32, 111 };

    public N4TestHeaderController()
    {
        title = "Header";
    }

    /**
     * Registers every test button in display order, grouped by the startNewActionSection calls,
     * and returns getDetailContent(), which these inherited helpers build up.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab)
    {
        // Fetched once and captured by every handler below, so clicks act on this header area
        // instance; showProgressIndicator instead calls getHeaderArea() again each time.
        final HeaderArea headerArea = getHeaderArea();

        // The first section has no title and holds the three header style buttons.
        startNewActionSection();
        addTextButtonAction("Active", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                headerArea.setStyle(HeaderStyle.ACTIVE);
            }
        });

        addTextButtonAction("Passive", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                headerArea.setStyle(HeaderStyle.PASSIVE);
            }
        });

        addTextButtonAction("Neutral", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                headerArea.setStyle(HeaderStyle.NEUTRAL);
            }
        });

        // The three alert buttons differ only in severity; body, icon and icon size are the same
        // for each.
        startNewActionSection("Alert");

        addTextButtonAction("Info", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                AlertMessage message = new AlertMessage();
                message.body = N4TestApplicationHelper.GENERIC_STRUCTURED_TEXT;
                message.icon = "identityplaceholderinboxmessagesysteminfo";
                message.iconSize = RelativeIconSize.REGULAR;
                message.severity = AlertSeverity.INFO;
                headerArea.showAlert(message);
            }
        });

        addTextButtonAction("Warning", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                AlertMessage message = new AlertMessage();
                message.body = N4TestApplicationHelper.GENERIC_STRUCTURED_TEXT;
                message.icon = "identityplaceholderinboxmessagesysteminfo";
                message.iconSize = RelativeIconSize.REGULAR;
                message.severity = AlertSeverity.WARN;
                headerArea.showAlert(message);
            }
        });

        addTextButtonAction("Error", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                AlertMessage message = new AlertMessage();
                message.body = N4TestApplicationHelper.GENERIC_STRUCTURED_TEXT;
                message.icon = "identityplaceholderinboxmessagesysteminfo";
                message.iconSize = RelativeIconSize.REGULAR;
                message.severity = AlertSeverity.ERROR;
                headerArea.showAlert(message);
            }
        });

        // Info messages carry no severity; the two buttons here differ only in icon size.
        startNewActionSection("Info Bar");

        addTextButtonAction("Regular Icon", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                InfoMessage message = new InfoMessage();
                message.body = N4TestApplicationHelper.GENERIC_STRUCTURED_TEXT;
                message.icon = "identityplaceholderinboxmessagesysteminfo";
                message.iconSize = RelativeIconSize.REGULAR;
                headerArea.showInfo(message);
            }
        });

        addTextButtonAction("Large Icon", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                InfoMessage message = new InfoMessage();
                message.body = N4TestApplicationHelper.GENERIC_STRUCTURED_TEXT;
                message.icon = "identityplaceholderinboxmessagesysteminfo";
                message.iconSize = RelativeIconSize.LARGE;
                headerArea.showInfo(message);
            }
        });

        startNewActionSection("Progress Indicator");

        addTextButtonAction("Next Step", new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase sender)
            {
                // Null until a progress indicator button has been clicked, in which case this
                // click is ignored.
                if (m_progressStepIndicator != null)
                {
                    // Steps are indexed from zero here, so valid indexes run up to
                    // m_progressStepCount - 1. Example: with 4 steps and active step 2, nextStep
                    // is 3 and becomes active; the next click gives 4, which is not below the
                    // count, so the bar is removed.
                    int nextStep = m_progressStepIndicator.getActiveStep() + 1;
                    if (nextStep < m_progressStepCount)
                    {
                        m_progressStepIndicator.setActiveStep(nextStep);
                    }
                    else
                    {
                        // Removes the bar from the header only; m_progressStepIndicator stays set
                        // with the same active step, so a further click again finds no next step
                        // and clears the header again.
                        headerArea.setProgressIndicator(null);
                    }
                }
            }
        });

        startNewActionSection("Progress Indicator with Numbers only");

        // The loop variable is final so each anonymous handler captures its own count rather than
        // a shared one.
        for (final int count : m_testSteps)
        {
            addTextButtonAction(String.valueOf(count), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showProgressIndicator(count, ProgressStepDisplayMode.NUMBERS_ONLY, false);
                }
            });
        }

        // Same counts and display mode as the previous section, but each step also gets a status
        // colour.
        startNewActionSection("Progress Indicator with Numbers only and with StatusLevel");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showProgressIndicator(i, ProgressStepDisplayMode.NUMBERS_ONLY, true);
                }
            });
        }

        startNewActionSection("Progress Indicator with Labels below");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showProgressIndicator(i, ProgressStepDisplayMode.NUMBERS_WITH_LABEL_BELOW, false);
                }
            });
        }

        startNewActionSection("Progress Indicator with Labels below and with StatusLevel");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showProgressIndicator(i, ProgressStepDisplayMode.NUMBERS_WITH_LABEL_BELOW, true);
                }
            });
        }

        startNewActionSection("Progress Indicator with Labels after");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showProgressIndicator(i, ProgressStepDisplayMode.NUMBERS_WITH_LABEL_AFTER, false);
                }
            });
        }

        startNewActionSection("Progress Indicator with Labels after and with StatusLevel");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showProgressIndicator(i, ProgressStepDisplayMode.NUMBERS_WITH_LABEL_AFTER, true);
                }
            });
        }

        // Guided flow buttons push a new flow controller instead of touching the header indicator
        // fields, so Next Step has no effect on them.
        startNewActionSection("Progress Guided Flow Indicator Numbers Only");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showGuidedFlowProgressIndicator(i, GuidedFlowStepDisplayMode.NUMBERS_ONLY);
                }
            });
        }

        startNewActionSection("Progress Guided Flow Indicator with Labels below");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showGuidedFlowProgressIndicator(i, GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_BELOW);
                }
            });
        }

        startNewActionSection("Progress Guided Flow Indicator with Labels after");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showGuidedFlowProgressIndicator(i, GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER);
                }
            });
        }

        startNewActionSection("Progress Guided Flow Indicator with Labels only");

        for (final int i : m_testSteps)
        {
            addTextButtonAction(String.valueOf(i), new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase sender)
                {
                    showGuidedFlowProgressIndicator(i, GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY);
                }
            });
        }

        return getDetailContent();
    }

    /**
     * Replaces the header's progress indicator with a new one of count steps and remembers it for
     * Next Step; shouldShowStatusLevel adds a colour to some steps. A count of zero would give an
     * indicator with no steps, but m_testSteps never supplies one.
     */
    private void showProgressIndicator(int count, ProgressStepDisplayMode stepDisplayMode, boolean shouldShowStatusLevel)
    {
        final ProgressStep[] steps = new ProgressStep[count];

        for (int i = 0; i < count; i++)
        {
            ProgressStep step = new ProgressStep();
            // Labels rotate by divisibility, tested in this order: i = 0, 7, 14 give Step, i = 5,
            // 10 give Schritt, i = 3, 6, 9 give Position, others Label. Numbers are one based, so
            // i = 5 reads Schritt 6, and since 5 is tested before 3, i = 15 reads Schritt 16.
            if (i % 7 == 0)
            {
                step.label = "Step " + String.valueOf(i + 1);
            }
            else if (i % 5 == 0)
            {
                step.label = "Schritt " + String.valueOf(i + 1);
            }
            else if (i % 3 == 0)
            {
                step.label = "Position " + String.valueOf(i + 1);
            }
            else
            {
                step.label = "Label " + String.valueOf(i + 1);
            }

            if (shouldShowStatusLevel)
            {
                // The first matching divisor wins: i = 0 and 6 give GREEN, 5 and 10 BLUE, 4 and 8
                // GREY, 3 and 9 ORANGE, 2 and 14 RED; odd i divisible by neither 3 nor 5, such as
                // 1, 7 and 11, get no status level assigned.
                if (i % 6 == 0)
                {
                    step.statusLevel = StatusLevel.GREEN;
                }
                else if (i % 5 == 0)
                {
                    step.statusLevel = StatusLevel.BLUE;
                }
                else if (i % 4 == 0)
                {
                    step.statusLevel = StatusLevel.GREY;
                }
                else if (i % 3 == 0)
                {
                    step.statusLevel = StatusLevel.ORANGE;
                }
                else if (i % 2 == 0)
                {
                    step.statusLevel = StatusLevel.RED;
                }
            }

            steps[i] = step;
        }

        // The step count is stored with the indicator so it always matches the new steps array; a
        // stale count would make Next Step stop early or try to pass the last step.
        m_progressStepIndicator = new ProgressStepIndicator(steps);
        m_progressStepIndicator.stepDisplayMode = stepDisplayMode;
        m_progressStepCount = count;

        getHeaderArea().setProgressIndicator(m_progressStepIndicator);
    }

    /**
     * Builds count step infos with the same label rule as showProgressIndicator but no status
     * levels, then pushes a new guided flow controller listing them; the shared indicator fields
     * are left untouched.
     */
    private void showGuidedFlowProgressIndicator(int count, GuidedFlowStepDisplayMode stepDisplayMode)
    {

        final GuidedFlowStepInfo[] steps = new GuidedFlowStepInfo[count];

        for (int i = 0; i < count; i++)
        {
            GuidedFlowStepInfo step = new GuidedFlowStepInfo();
            if (i % 7 == 0)
            {
                step.label = "Step " + String.valueOf(i + 1);
            }
            else if (i % 5 == 0)
            {
                step.label = "Schritt " + String.valueOf(i + 1);
            }
            else if (i % 3 == 0)
            {
                step.label = "Position " + String.valueOf(i + 1);
            }
            else
            {
                step.label = "Label " + String.valueOf(i + 1);
            }

            steps[i] = step;
        }

        TestStaticGuidedFlowController staticGuidedFlowController = new TestStaticGuidedFlowController(steps);
        staticGuidedFlowController.stepDisplayMode = stepDisplayMode;
        // Each click pushes a fresh flow onto the UI stack above this page.
        this.getUIStack().push(staticGuidedFlowController);
    }

    /**
     * Minimal flow controller that wraps each given step info in a step controller, keeping their
     * order, and does no setup work of its own.
     */
    private static final class TestStaticGuidedFlowController extends StaticGuidedFlowController
    {
        private static final long serialVersionUID = 7936524855836824714L;

        /**
         * One step controller per info passed to the constructor, with capacity sized to match.
         */
        private ArrayList<GuidedFlowStepController> m_steps;

        public TestStaticGuidedFlowController(GuidedFlowStepInfo[] steps)
        {
            m_steps = new ArrayList<GuidedFlowStepController>(steps.length);
            for (GuidedFlowStepInfo guidedFlowStepInfo : steps)
            {
                m_steps.add(new TestStaticGuidedFlowStepController(guidedFlowStepInfo));
            }
        }

        @Override
        public Iterable<GuidedFlowStepController> getSteps()
        {
            // Returns the list itself rather than a copy, so every call yields the same step
            // controllers.
            return m_steps;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.when(null);
        }

    }

    /**
     * Step controller whose only data is the step info handed to it; it has no setup work and no
     * content of its own.
     */
    private static final class TestStaticGuidedFlowStepController extends GuidedFlowStepController
    {
        private static final long serialVersionUID = -8961842051606213212L;

        public TestStaticGuidedFlowStepController(GuidedFlowStepInfo info)
        {
            this.info = info;
        }

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities capabilities)
        {
            // A new, empty DetailContent on each call.
            return new DetailContent();
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.when(null);
        }
    }
}
