/*
 * Provides a modal editor for the name of a service reservation site topic. The nested view
 * controller renders one text field bound both ways to "topicName". It guards that property with a
 * name constraint. When editing finishes, it resolves the owning action with null.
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

class N4ServiceReservationSettingsEditor extends N4AbstractSiteTopicSettingsEditAction
{

	N4ServiceReservationSettingsEditor(SiteTopic topic)
	{
		// The base action receives the nested controller built here for the given topic.
		super(new RoomReservationSettingsViewController(topic));
	}

	private static class RoomReservationSettingsViewController extends N4AbstractSiteTopicSettingsEditorViewController
	{
		
		private static final long serialVersionUID = -6837945724278864738L;
		
		RoomReservationSettingsViewController(SiteTopic topic)
		{
			super(topic);
			// The constraint and the text field both refer to "topicName", so validation applies
			// to the value the field edits.
			this.addCustomConstraint(CustomConstraint.createNameConstraint("topicName"));
		}
		
		@Override
		protected void finishEditing()
		{
			((N4ServiceReservationSettingsEditor) this.getAction()).resolveOk(null);
		}
		
		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
		{
			DetailContent ret = new DetailContent();
			
			TextInputField nameField = new TextInputField();
			nameField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.name.label");
			// The two-way binding pushes typed text back into the controller's "topicName"
			// property.
			nameField.binding = Bindings.bidiBind(this, "topicName");
			
			SimpleIdentitySection section = new SimpleIdentitySection();
			section.field = nameField;
			ret.identitySection = section;
			
			// The only input, the name field, receives the initial focus.
			ret.initialFocusComponent = nameField;
			
			return ret;
		}
	}
}
