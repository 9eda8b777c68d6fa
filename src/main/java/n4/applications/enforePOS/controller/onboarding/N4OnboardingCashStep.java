/*
 * Lets the user pick the register's cash container type in the onboarding wizard and writes the
 * choice into the shared onboarding CDO through a two-way binding on its "cashContainerType" path.
 * getContent builds a single-selection list whose only regular option is the cash drawer, while
 * the NONE choice comes from a none-option delegate; both options map to CashContainerType values
 * through CashContainerOptionType. A selection made by the user, or a confirmation, invalidates
 * the guided flow's actions and moves to the next step. nextEnabled allows advancing once the CDO
 * holds any non-null container type.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.CashContainerType;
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
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

/**
 * Onboarding step that defines the container of the current register.
 */
class N4OnboardingCashStep extends GuidedFlowStepController implements N4OnboardingAbstractStep
{
    private static final long serialVersionUID = 4186494438186203107L;
    /**
     * Shared onboarding model; this step reads and writes only its cash container type.
     */
    private N4OnboardingPOSCDO m_cdo;

    /**
     * Unlike the device name step, the constructor leaves the CDO's current cash container type
     * untouched, so a value already set lets nextEnabled return true before the user picks
     * anything.
     */
    public N4OnboardingCashStep(N4OnboardingPOSCDO cdo)
    {
        m_cdo = cdo;
        info = new GuidedFlowStepInfo();
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing to prepare here, because the options are built fresh in each getContent call.
        return Promise.when((Void) null);
    }

    /**
     * @see com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities)
     */
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        // Cash options
        final CashContainerOptionType none = new CashContainerOptionType(CashContainerType.NONE, null);
        // The cash drawer is the only option with an image; both option objects are local, so each
        // getContent call creates new instances.
        final CashContainerOptionType cashDrawer = new CashContainerOptionType(CashContainerType.CASH_DRAWER, "CashContainerDrawer.png");

        SectionSingleSelection<CashContainerType, CashContainerOptionType> cashContainerSection = new SectionSingleSelection<CashContainerType, CashContainerOptionType>();

        cashContainerSection.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.title");
        cashContainerSection.intro = new StructuredText(I18N
                        .translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.intro"));
        cashContainerSection.displayMode = new SelectionDisplayModeList();
        // Two-way binding: a selection is written to the CDO's "cashContainerType" path, which
        // nextEnabled later reads through getCashContainerType.
        cashContainerSection.binding = Bindings.bidiBind(m_cdo, "cashContainerType");
        // Only the cash drawer is listed as an option; the "none" option is
        // provided by the none option delegate.
        cashContainerSection.options = Arrays.asList(cashDrawer);
        // Maps between option objects and enum values, so the binding stores a CashContainerType
        // rather than the option itself.
        cashContainerSection.delegate = new SectionSelectionDelegate<CashContainerType, CashContainerOptionType>()
        {

            @Override
            public boolean doesOptionMatchValue(SectionSelection<CashContainerType, CashContainerOptionType> section, CashContainerOptionType optionValue, CashContainerType value)
            {
                // Enum constants are compared by identity: a value of CASH_DRAWER matches only the
                // drawer option, NONE matches only the none option, and a null value matches
                // neither, so nothing shows as selected.
                return optionValue.getCashContainerType() == value;
            }

            @Override
            public Promise<CashContainerType, ?> convertToValue(SectionSelection<CashContainerType, CashContainerOptionType> section, CashContainerOptionType optionValue)
            {
                // The stored value is the option's enum, for example CASH_DRAWER for the drawer
                // option.
                return Promise.when(optionValue.getCashContainerType());
            }
        };
        // Supplies the NONE choice separately from the options list, so it is displayed as the
        // section's none option rather than as a regular list entry.
        cashContainerSection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<CashContainerType, CashContainerOptionType>, CashContainerOptionType>()
        {

            @Override
            public CashContainerOptionType getNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> section)
            {
                // Returns the instance created earlier in the same getContent call, so its type
                // NONE takes part in doesOptionMatchValue like any other option.
                return none;
            }

            @Override
            public String getLabelForNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> section, CashContainerOptionType defaultLabel)
            {
                return I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.none");
            }

            @Override
            public String getIconForNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> section, CashContainerOptionType defaultIcon)
            {
                // No icon is given for the none option, which matches the LABEL display mode set
                // below.
                return null;
            }
        };
        // Reacts to every selection change but acts only on those caused by the user, so a value
        // set from code does not skip the step.
        cashContainerSection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<CashContainerType, CashContainerOptionType>, CashContainerType, UIEventCause>()
        {

            @Override
            public void onEvent(SectionSingleSelection<CashContainerType, CashContainerOptionType> selection, CashContainerType value, UIEventCause cause)
            {
                // Only selections made by the user refresh the actions and advance
                if (cause == UIEventCause.USER_INTERACTION)
                {
                    // Actions are invalidated before advancing, so the flow's actions are
                    // refreshed for the newly bound value.
                    getGuidedFlowController().invalidateActions();
                    getGuidedFlowController().nextStep();
                }

            }
        });
        cashContainerSection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<CashContainerType, CashContainerOptionType>, CashContainerType>()
        {

            @Override
            public void onEvent(SectionSingleSelection<CashContainerType, CashContainerOptionType> selection, CashContainerType value)
            {
                // A confirmation advances regardless of its cause, again after invalidating the
                // actions.
                getGuidedFlowController().invalidateActions();
                getGuidedFlowController().nextStep();
            }
        });
        // Shows the none option as a text label.
        cashContainerSection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
        // The selection is wrapped in a SelectionSection, which is then added to a DetailContent
        // that the guided flow displays.
        final DetailContent guidedFlowContent = new DetailContent();
        final SelectionSection cashContainerSectionParent = new SelectionSection();
        cashContainerSectionParent.addSelection(cashContainerSection);
        guidedFlowContent.addSection(cashContainerSectionParent);
        return guidedFlowContent;
    }

    @Override
    public boolean nextEnabled()
    {
        // NONE is a non-null enum value, so choosing "none" enables advancing just as choosing the
        // cash drawer does; only a missing value blocks it.
        return m_cdo.getCashContainerType() != null;
    }

    /**
     * A utility option class to define the different options for the cash
     * container selection section.
     */
    private static final class CashContainerOptionType extends OptionWithDescriptionContextAndImageTemplateValue
    {
        private static final long serialVersionUID = 1360258940682004499L;
        // The type this option defines
        private CashContainerType m_type;

        /**
         * Constructor.
         * 
         * @param type The type option want to define.
         * @param image The image name for that option.
         */
        public CashContainerOptionType(CashContainerType type, String image)
        {
            m_type = type;
            // The image name is appended to a fixed clipart folder, for example
            // ".../Sales/CashContainerDrawer.png" for the drawer.
            setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/" + image);
            // Title and description keys end with the enum name, for example
            // "...selection.type.CASH_DRAWER", so type must be non-null or type.name() throws;
            // both callers pass constants.
            setTitle(I18N.translate(
                            "n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type." + type.name()));
            setDescription(I18N.translate(
                            "n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type.description." + type.name()));
        }

        /**
         * Get Cash Container Type.
         * 
         * @return The type this option defines.
         */
        public CashContainerType getCashContainerType()
        {
            return m_type;
        }

    }

}
