/*
 * Provides the final step of a new-reservation guided flow: an input form built from the shared
 * flow data, plus a notes action. getContent builds the field set and identity section from the
 * data's cdo, resourceCDO and time, then asks the owning flow controller to refresh its header.
 * dispose empties the field set built there, so getContent must run before dispose.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Collections;

import n4.applications.enforePOS.register.controller.lineitem.N4LineItemNotesPopup;

class N4NewReservationGuidedFlowEditStepController extends GuidedFlowStepController implements GuidedFlowStepHandler {
    private static final long serialVersionUID = -8925867848284003103L;
    private N4NewReservationGuidedFlowData m_data;

    N4NewReservationGuidedFlowEditStepController(
            N4NewReservationGuidedFlowData data) {
        m_data = data;
        // The step title comes from a translation key, set once at construction.
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.edit.title"));
    }

    private InputFieldSet m_fieldSet;

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
        // A new field set is built on every getContent call and kept in m_fieldSet so that dispose
        // can clear it later.
        m_fieldSet = new InputFieldSet(N4ServiceReservationUIHelper.getFields(m_data.cdo, m_data.resourceCDO, m_data.time, getAction()));
        LightFormContent ret = new LightFormContent(Collections.singleton(new InputSection(Collections.singleton(m_fieldSet))));
        // The second argument is true whenever the reservation PDO's object state is anything
        // other than TRANSIENT.
        ret.identitySection = N4ServiceReservationUIHelper.getIdentitySection(m_data.cdo, ObjectState.TRANSIENT != m_data.cdo.getReservationCDO().getPdo().getObjectState(), getAction());
        ((N4NewReservationGuidedFlowController) getGuidedFlowController()).updateHeader();
        return ret;
    }

    @Override
    public Iterable<ActionItem> getAdditionalActions() {
        ActionItem noteItem = new ActionItem();
        noteItem.title = I18N.translate("n4.applications.enforePOS.service.collectionview.new.contextmenu.notes.title");
        noteItem.icon = "editnote";
        // The binding is bidirectional, so notes edited in the popup are written straight back to
        // the cdo's specialInstructions.
        noteItem.onTriggered.add((t) -> N4LineItemNotesPopup.present(Bindings.bidiBind(m_data.cdo, "specialInstructions"), getAction().getNavigation()));
        return Collections.singleton(noteItem);
    }

    @Override
    public Promise<Void, ?> setup() {
        // No setup work is needed, so an already resolved promise is returned.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Removing index 0 until the list is empty clears every field without skipping any as
        // later ones shift forward.
        while (m_fieldSet.getFields().size() > 0) {
            m_fieldSet.removeField(0);
        }
        return Promise.when(null);
    }

    @Override
    public boolean isFinal() {
        // No step follows this one, and Next is always enabled.
        return true;
    }

    @Override
    public boolean nextEnabled() {
        return true;
    }
}
