/*
 * Provides a settings editor for a site topic whose only editable value is its name. The editor
 * passes a nested view controller to its superclass. The controller puts a name constraint on its
 * "topicName" property and shows one text field bound to that property. When editing finishes, it
 * resolves the owning editor with a null result.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

/**
 * Settings page for a consultation space reservation topic.
 * It lets the user edit the topic name.
 */
@SuppressWarnings("serial")
class N4ConsultationSpaceReservationSettingsEditor extends N4AbstractSiteTopicSettingsEditAction {


    N4ConsultationSpaceReservationSettingsEditor(SiteTopic topic) {
        // The controller is built here and handed to the superclass, which is how finishEditing
        // can later reach this editor through getAction().
        super(new ConsultationSpaceReservationSettingsViewController(topic));
    }
    
    
    private static class ConsultationSpaceReservationSettingsViewController
    extends N4AbstractSiteTopicSettingsEditorViewController {
		private static final long serialVersionUID = -7618984880350284104L;
		
		ConsultationSpaceReservationSettingsViewController(SiteTopic topic) {
            super(topic);
            //ensure the topic name is a valid name
            addCustomConstraint(CustomConstraint.createNameConstraint("topicName"));
        }

		@Override
		protected void finishEditing() {
			// The cast expects the owning action to be this editor class; any other action type
			// would throw a ClassCastException here.
			N4ConsultationSpaceReservationSettingsEditor editor = 
					(N4ConsultationSpaceReservationSettingsEditor)getAction();
			// Resolves the editor with no result value; the edited name lives in the controller's
			// "topicName" property, not in this result.
			editor.resolveOk(null);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
			
			TextInputField topicNameField = new TextInputField();
            topicNameField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.consultationSpaceTopic.settings.name.label");
            // The field is bound two ways to the same "topicName" property that the constructor's
            // name constraint checks, so the typed text is what gets validated.
            topicNameField.binding = Bindings.bidiBind(ConsultationSpaceReservationSettingsViewController.this, "topicName");

            SimpleIdentitySection identitySection = new SimpleIdentitySection();
            identitySection.field = topicNameField;

            DetailContent detailContent = new DetailContent();
            detailContent.identitySection = identitySection;
            // The name field gets focus when the page opens, since it is the only input.
            detailContent.initialFocusComponent = topicNameField;
			
            return detailContent;
		}
    }

}
