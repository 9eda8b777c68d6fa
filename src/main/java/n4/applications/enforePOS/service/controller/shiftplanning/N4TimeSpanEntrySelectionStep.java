/*
 * Shows the time log entries held by the shared N4TimeSpanCDO as a single-selection list inside a
 * guided flow, and moves the flow on once the user picks one. The chosen entry is written back
 * into that same CDO, which is how later steps learn which entry to work on. Each row's two text
 * lines, status level and highlight come from N4ShiftPlanningViewController, fed with whether the
 * entry's service location differs from the CDO's. An extra plus action hands control to the
 * hosting editor to create a new entry.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class N4TimeSpanEntrySelectionStep extends GuidedFlowStepController implements CollectionContentDelegate<TimeLogEntry> {

    private static final long serialVersionUID = 3377518499132961481L;

    /**
     * Shared flow state passed in by the constructor: read for the entries, time zone and service
     * location, and written with the selected entry.
     */
    private N4TimeSpanCDO m_cdo;

    public N4TimeSpanEntrySelectionStep(N4TimeSpanCDO cdo) {
        m_cdo = cdo;
    }

    @Override
    public Promise<Void, ?> setup() {
        // There is nothing to load before display, so an already resolved promise is returned.
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        // The list content is rebuilt on each call from whatever entries the CDO holds at that
        // moment.
        CollectionContent content = new CollectionContent<>();
        CollectionDisplayModeList modeList = new CollectionDisplayModeList<>();
        // Both providers are evaluated per entry through getTimeSpanStyle, so the status level and
        // colour follow the entry's type, reason and location.
        modeList.statusLevelProvider = (Function<TimeLogEntry, StatusLevel>) (t) -> getStatusLevel(t);
        modeList.highlightProvider = (Function<TimeLogEntry, HighlightColor>) (t) -> getHighlightColor(t);
        final CollectionDisplayMode[] displayModes = new CollectionDisplayMode[] { modeList };
        content.setCollection(m_cdo.getTimeLogEntries());
        content.delegate = this;
        content.displayModes = displayModes;
        content.setInteractionMode(CollectionUIInteractionMode.SINGLE_SELECTION);
        content.onSelectionChanged.add((EventDelegateHandler2<CollectionUI, Iterable, UIEventCause>) (ui, selectionUpdates, cause) -> {
            // only react to a non-empty selection made by the user
            if (cause == UIEventCause.USER_INTERACTION && selectionUpdates != null
                    && selectionUpdates.iterator().hasNext()) {
                // Under single selection, the first element of the updates is the picked entry.
                GuidedFlowController controller = getGuidedFlowController();
                controller.invalidateActions();
                // The entry is stored in the CDO before nextStep is called, so the following step
                // can already read it.
                m_cdo.setTimeLogEntry((TimeLogEntry) selectionUpdates.iterator().next());
                controller.nextStep();
            }
        });
        return content;
    }

    @Override
    public void handleItemActivation(CollectionContent<TimeLogEntry> content, TimeLogEntry item) {
    }

    @Override
    public boolean canActivateItem(CollectionContent<TimeLogEntry> content, TimeLogEntry item) {
        return true;
    }

    @Override
    public Object getImageForItem(CollectionContent<TimeLogEntry> content, TimeLogEntry item) {
        // No row image is supplied.
        return null;
    }

    @Override
    public TemplateConfig<TimeLogEntry> getTemplateConfigForItem(CollectionContent<TimeLogEntry> content,
            TimeLogEntry item, CollectionTemplateUseCase templateLocation) {
        DoubleLineTemplateValue value = new DoubleLineTemplateValue();
        // The last flag is true when the entry's service location does not loosely match the
        // CDO's; the returned array must hold at least two strings, or the indexing below throws.
        String[] timeLogEntryInfo = N4ShiftPlanningViewController.getTimeLogEntryInfo(item, m_cdo.getTimeZone(),
                !CompareHelper.looseEqualsDOOrRef(m_cdo.getServiceLocation(), item.getServiceLocation()));
        value.setPrimaryInfo(timeLogEntryInfo[0]);
        value.setSecondaryInfo(timeLogEntryInfo[1]);
        final TemplateConfig config = new TemplateConfig<>();
        config.templateValue = value;
        return config;
    }

    /**
     * getStatusLevel and getHighlightColor make the same getTimeSpanStyle call, with the second
     * argument fixed to false, and each keeps one field of the result.
     */
    private final StatusLevel getStatusLevel(TimeLogEntry entry) {
        return N4ShiftPlanningViewController.getTimeSpanStyle(entry.getType(), false, entry.getReason(),
                !CompareHelper.looseEqualsDOOrRef(m_cdo.getServiceLocation(), entry.getServiceLocation())).statusLevel;
    }

    private final HighlightColor getHighlightColor(TimeLogEntry entry) {
        return N4ShiftPlanningViewController.getTimeSpanStyle(entry.getType(), false, entry.getReason(),
                !CompareHelper.looseEqualsDOOrRef(m_cdo.getServiceLocation(), entry.getServiceLocation())).highlightColor;
    }

    @Override
    public Iterable<ActionItem> getAdditionalActions() {
        // A new single-item list holding the add action is built on each call.
        final List<ActionItem> res = new ArrayList<>();
        ActionItem item = new ActionItem();
        item.icon = "plus";
        item.title = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.duration.action.add");
        item.onTriggered.add((x) -> onAdd());
        res.add(item);
        return res;
    }

    private void onAdd() {
        // The cast requires this step to run inside an N4TimeSpanEditor flow; any other
        // GuidedFlowController would throw ClassCastException.
        N4TimeSpanEditor editor = (N4TimeSpanEditor) getGuidedFlowController();
        editor.addNew();
    }

}
