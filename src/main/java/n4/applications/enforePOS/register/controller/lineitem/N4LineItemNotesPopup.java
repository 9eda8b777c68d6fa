/*
 * Shows a one-step context popup that edits a text note through a bidirectional binding, by
 * default a line item's specialInstructions. Typing changes only the local m_notes, through a
 * binding on this controller's own "notes" property. The source binding is written only when the
 * flow completes. The commit button is enabled only while the text differs from the source
 * binding's value. The promise returned by present resolves with (false, notes) on completion and
 * with (true, null) on abort.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

public class N4LineItemNotesPopup extends StaticGuidedFlowController {

    private static final long serialVersionUID = 8309786781748362065L;
    protected static final String PROPERTY_NOTES = "notes";
    
    /**
     * Resolved by handleCompleteFlow or handleAbortFlow; present hands its promise to the caller.
     */
    private final PromiseHolder<ValueEditorResult<String>, ?> m_promiseHolder = new PromiseHolder<>();
    private BidirectionalBinding<String> m_notesBinding;
    /**
     * Working copy, seeded from the source binding in the constructor.
     */
    private String m_notes;
    /**
     * Boxed flag, compared through booleanValue when notes change.
     */
    private Boolean m_commitEnabled = false;

    private N4LineItemNotesPopup(BidirectionalBinding<String> notes_binding) {
        m_notesBinding = notes_binding;
        m_notes = notes_binding.getValue();
        stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;
    }

    public static Promise<ValueEditorResult<String>, ?> present(LineItemCDO line_item, Navigation navigation) {
	return present(Bindings.bidiBind(line_item.getPdo(), "specialInstructions"), navigation);
    }
    
    public static Promise<ValueEditorResult<String>, ?> present(BidirectionalBinding<String> notes_binding, Navigation navigation) {
	N4LineItemNotesPopup controller = new N4LineItemNotesPopup(notes_binding);
        // Shown as an XS context popup on the current top layer; the caller gets the result
        // promise immediately.
        navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.XS, true);
        return controller.m_promiseHolder.promise;
    }

    private BidirectionalBinding<String> getBinding() {
	// The binding targets this controller's notes property, so editor input reaches setNotes
	// rather than the line item.
	return Bindings.bidiBind(this, PROPERTY_NOTES);
    }
    
    public String getNotes() {
	return m_notes;
    }
    
    public void setNotes(String value) {
	checkImmutable();
	checkAndSetChangedValue(PROPERTY_NOTES, m_notes, value, v -> m_notes = v);
	// Commit state is recomputed against the source value; actions are invalidated only when the
	// flag flips, for example typing "a" into empty notes enables it and deleting it disables it
	// again.
	boolean commit_enabled = !StringHelper.equals(m_notesBinding.getValue(), m_notes);
	if (commit_enabled != m_commitEnabled.booleanValue()) {
	    m_commitEnabled = commit_enabled;
	    invalidateActions();
	}
    }
    
    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController controller) {
	GuidedFlowNavigationActions actions = super.getActionsForStep(controller);
	actions.primary.label = I18N.translate("n4.applications.enforePOS.register.lineItemNotesPopup.commit");   
	// Read whenever the actions are rebuilt; setNotes calls invalidateActions when this flag
	// changes.
	actions.primary.isEnabled = m_commitEnabled;
	return actions;
    }
    
    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
	// The only place the edited text is written back to the source binding.
	m_notesBinding.setValue(m_notes);
	m_promiseHolder.resolve(new ValueEditorResult<>(false, m_notes));
	return Promise.when(true);
    }
    
    @Override
    public Promise<Boolean, ?> handleAbortFlow() {
	// Abort leaves the source binding untouched.
	m_promiseHolder.resolve(new ValueEditorResult<>(true, null));
	return Promise.when(true);
    }

    @Override
    public Iterable<GuidedFlowStepController> getSteps() {
	return Arrays.asList(new StepController());
    }

    @Override
    public Promise<Void, ?> setup() {
	return Promise.when(null);
    }

    private class StepController extends GuidedFlowStepController {
        private static final long serialVersionUID = -64861036070511174L;

        StepController() {
            info = new GuidedFlowStepInfo();
            info.label = I18N.translate("n4.applications.enforePOS.register.lineItemNotesPopup.title");
            info.icon = "editnote";
        }

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities ui_capabilities) {
	    PlainTextEditContent editable_notes_content = new PlainTextEditContent();
	    PlainTextEditBlock text_edit = new PlainTextEditBlock();
	    text_edit.prompt = I18N.translate("n4.applications.enforePOS.register.lineItemNotesPopup.notesContent.section.cta");
	    // The editor uses the controller's own binding, not m_notesBinding, so edits stay local
	    // until commit.
	    text_edit.binding = getBinding();
	    editable_notes_content.textEditBlock = text_edit;
	    return editable_notes_content;
        }

        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }

    }

}
