package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.PathSelector;

import java.util.List;

/**
 * Base for onboarding wizard steps that allow single selection of some value
 * defined by an underlying CDO.
 */
public abstract class N4OnboardingAbstractChoiceStep<VALUE> extends GuidedFlowStepController implements N4OnboardingAbstractStep
{

    private static final long                                     serialVersionUID = 4142314063855560763L;
    /**
     * Parallel to m_values: the option at index i selects the value at index i, so both lists must
     * have the same length and order. Both stay null until setup() runs.
     */
    private List<OptionWithDescriptionContextAndImageTemplateValue> m_options;
    private List<VALUE>                                             m_values;
    // CDO and selector defining the path that is selected by this step
    private N4OnboardingPOSCDO m_cdo;
    private String             m_selector;
    // Title can be specified to be different from onboarding wizard steps
    private String             m_title;
    // Info text can be defined for each step too
    private String             m_intro;

    /**
     * Constructor.
     * 
     * @param cdo
     *            The cdo model produced by the onboarding wizard.
     * @param selector
     *            The field within the model that should hold the selected value
     * @param title
     *            The title to use for the step.
     * @param intro
     *            The text to show in the intro area for options tab.
     */
    N4OnboardingAbstractChoiceStep(N4OnboardingPOSCDO cdo, String selector, String title, String intro)
    {
        m_cdo = cdo;
        m_selector = selector;
        m_title = title;
        m_intro = intro;
        info = new GuidedFlowStepInfo();
        // Clear any initial value so the user has to select one explicitly
        // to advance.
        PathSelector.set(cdo, selector, null);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Lists of options are instantiated in separate methods, whose
        // implementation are the responsibility of subclasses.
        m_options = getOptions();
        // Values are loaded right after options. getContent() and the delegate index into both
        // lists, so content must not be built before setup() has run.
        m_values = getValues();
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        // Create a selection section.
        SectionSingleSelection<VALUE, OptionWithDescriptionContextAndImageTemplateValue> sectionSelection = 
                        new SectionSingleSelection<VALUE, OptionWithDescriptionContextAndImageTemplateValue>();
        sectionSelection.displayMode = new SelectionDisplayModeList();
        // Deselection is off, so once a value is chosen the step cannot go back to the null state
        // that nextEnabled() rejects.
        sectionSelection.deselectionEnabled = false;
        if (m_title != null)
        {
            sectionSelection.title = m_title;
        }
        if (m_intro != null)
        {
            sectionSelection.intro = new StructuredText(m_intro);
        }
        // This is the same list instance that the delegate searches with indexOf, so option
        // lookups match what is displayed.
        sectionSelection.options = m_options;
        // Bind to CDO
        sectionSelection.binding = Bindings.bidiBind(m_cdo,
                        m_selector);

        // Delegate maps each option to the value at the same index in the
        // list of values.
        sectionSelection.delegate = new SectionSelectionDelegate<VALUE, OptionWithDescriptionContextAndImageTemplateValue>()
        {

            @Override
            public Promise<VALUE, ?> convertToValue(SectionSelection<VALUE, OptionWithDescriptionContextAndImageTemplateValue> section,
                            OptionWithDescriptionContextAndImageTemplateValue optionValue)
            {
                // indexOf matches with equals(), so of two equal options the first one's value
                // wins. A null or unknown option converts to a null value.
                int index = optionValue != null ? m_options.indexOf(optionValue) : -1;

                if (index >= 0)
                    return Promise.when(m_values.get(index));
                return Promise.when((VALUE) null);
            }

            @Override
            public boolean doesOptionMatchValue(SectionSelection<VALUE, OptionWithDescriptionContextAndImageTemplateValue> selection,
                            OptionWithDescriptionContextAndImageTemplateValue option, VALUE value)
            {
                int index = option != null ? m_options.indexOf(option) : -1;
                // Calls equals on the stored value, so entries in m_values must not be null. A
                // null value never matches any option.
                return index >= 0 && m_values.get(index).equals(value);
            }
        };
        // Handle selection changes and confirmation. In both case we go to
        // next step.
        sectionSelection.onSelectionChanged.add((section, option, cause) ->
        {
            // Only selection changes made by the user advance the flow, as in the cash step.
            if (cause == UIEventCause.USER_INTERACTION)
            {
                getGuidedFlowController().nextStep();
            }
        });
        sectionSelection.onSelectionConfirmed.add((section, option) ->
        {
            getGuidedFlowController().nextStep();
        });

        // Add the selection section.
        SelectionSection selectionSection = new SelectionSection();
        selectionSection.addSelection(sectionSelection);
        // add section to guided flow content
        DetailContent guidedFlowContent = new DetailContent();
        guidedFlowContent.addSection(selectionSection);
        return guidedFlowContent;
    }

    /**
     * @see n4.applications.enforePOS.controller.onboarding.N4OnboardingAbstractStep#nextEnabled()
     */
    @Override
    public boolean nextEnabled()
    {
        // Reads through the same path that the binding writes, so the check sees the current
        // selection.
        PathSelector<String> selector = new PathSelector<>(m_cdo, m_selector);
        // Advancing is disabled as long as no value is selected.
        return selector.get() != null;
    }

    /**
     * Get the options that should be provided to the user. This must always be
     * set according to what subclass needs. The list is only loaded when setup()
     * is called.
     * 
     * @return The list of options to show to user.
     */
    public abstract List<OptionWithDescriptionContextAndImageTemplateValue> getOptions();

    /**
     * Get the values that should be set in CDO according to what the user
     * selects. This must always be set according to what subclass needs. The list is only loaded when setup() is called.
     *
     * @return The list of values.
     */
    public abstract List<VALUE> getValues();

}
