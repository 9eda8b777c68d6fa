/*
 * Lets the user choose the kind of time span for the shared N4TimeSpanCDO from the fixed list in
 * N4TimeSpanType.getAllValues. The single selection is bound both ways to the CDO's type property,
 * so the choice reaches the CDO through the binding rather than through the listener. A user pick
 * then advances the guided flow. Each option is drawn as one line holding its name and a small
 * image, chosen from its status level or, failing that, its highlight colour.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public class N4TimeSpanTypeStep extends GuidedFlowStepController
        implements SectionSelectionDelegate<N4TimeSpanType, N4TimeSpanType> {

    private static final long serialVersionUID = 3377518499132961481L;

    /**
     * Shared flow state; its type property receives the selected N4TimeSpanType.
     */
    private N4TimeSpanCDO m_cdo;

    public N4TimeSpanTypeStep(N4TimeSpanCDO cdo) {
        m_cdo = cdo;
    }

    @Override
    public Promise<Void, ?> setup() {
        // There is no data to load, so the promise resolves immediately.
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        DetailContent content = new DetailContent();
        SectionSingleSelection selection = new SectionSingleSelection<>();
        SelectionDisplayModeList modeList = new SelectionDisplayModeList();
        selection.options = N4TimeSpanType.getAllValues();
        // The binding is by property name, so the CDO must expose a readable and writable property
        // called type.
        selection.binding = Bindings.bidiBind(m_cdo, "type");
        selection.delegate = this;
        selection.displayMode = modeList;
        // Only user changes advance the flow; nothing is stored here because the binding already
        // updates the CDO.
        selection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, N4TimeSpanType, UIEventCause>) (ui, selectionUpdates, cause) -> {
            if (cause == UIEventCause.USER_INTERACTION && selectionUpdates != null) {
                GuidedFlowController controller = getGuidedFlowController();
                controller.invalidateActions();
                controller.nextStep();
            }
        });
        SelectionSection section = new SelectionSection();
        section.addSelection(selection);
        content.addSection(section);
        return content;
    }

    @Override
    public TemplateConfig<N4TimeSpanType> getTemplateConfigForOption(
            SectionSelection<N4TimeSpanType, N4TimeSpanType> section, N4TimeSpanType value) {
        SingleLineWithIdentityImageTemplateValue singleLineTemplate = new SingleLineWithIdentityImageTemplateValue();
        // The status level takes precedence: the highlight image is used only when the status
        // level is null or NONE, and when neither is set, no image is assigned.
        StatusLevel statusLevel = value.getStyle().statusLevel;
        if (statusLevel != null && statusLevel != StatusLevel.NONE) {
            singleLineTemplate.setIdentityImageIdentifier(getStatusLevelImageURL(statusLevel));
        } else {
            HighlightColor highlightColor = value.getStyle().highlightColor;
            if (highlightColor != null && highlightColor != HighlightColor.NONE) {
                singleLineTemplate.setIdentityImageIdentifier(getHighlightColorImageURL(highlightColor));
            }
        }
        singleLineTemplate.setPrimaryInfo(value.getName());
        TemplateConfig templateConfig = new TemplateConfig<>();
        templateConfig.templateValue = singleLineTemplate;
        return templateConfig;
    }

    public static final String getStatusLevelImageURL(StatusLevel statusLevel) {
        String imageItem = null;
        switch (statusLevel) {
        case BLUE:
            imageItem = "statusNormal";
            break;
        case GREEN:
            imageItem = "statusAllGood";
            break;
        case GREY:
            imageItem = "statusInactive";
            break;
        case ORANGE:
            imageItem = "statusWarning";
            break;
        case RED:
            imageItem = "statusProblem";
            break;
        case NONE:
        default:
            imageItem = null;
            break;
        }
        return "res://images/n4ui/" + imageItem + ".png";
    }

    public static final String getHighlightColorImageURL(HighlightColor highlightColor) {
        String imageItem = null;
        switch (highlightColor) {
        case GLUE:
            imageItem = "highlightGlue";
            break;
        case GOLDEN:
            imageItem = "highlightGolden";
            break;
        case PURPLE:
            imageItem = "highlightPurple";
            break;
        case TEAL:
            imageItem = "highlightTeal";
            break;
        case YELLOW:
            imageItem = "highlightYellow";
            break;
        case NONE:
        default:
            imageItem = null;
            break;
        }
        return "res://images/n4ui/" + imageItem + ".png";
    }

    @Override
    public Promise<N4TimeSpanType, ?> convertToValue(
            SectionSelection<N4TimeSpanType, N4TimeSpanType> section, N4TimeSpanType option) {
        // Options and values are the same type, so the option itself is returned as an already
        // resolved promise.
        return Promise.when(option);
    }

}
