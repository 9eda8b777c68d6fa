/*
 * Edit action for a home site topic's settings. It hands the base action a view controller with
 * one name field and a name constraint, both tied to the topicName property. When Done passes
 * validation, the base controller writes the name to the topic, and this controller resolves the
 * owning action as OK with no value.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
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

class N4HomeSettingsEditor extends N4AbstractSiteTopicSettingsEditAction
{

	N4HomeSettingsEditor(SiteTopic topic) {
		super(new HomeSettingsViewController(topic));
	}

	
	private static class HomeSettingsViewController extends N4AbstractSiteTopicSettingsEditorViewController {

		private static final long serialVersionUID = 2643984540233959304L;

		HomeSettingsViewController(SiteTopic topic) {
			super(topic);
			// Registers the name constraint that validateConstraints checks before Done is
			// accepted; it names the same property the text field binds.
			addCustomConstraint(CustomConstraint.createNameConstraint("topicName"));
		}

		/**
		 * getAction is cast to this editor, so this controller must be run by an
		 * N4HomeSettingsEditor.
		 */
		@Override
		protected void finishEditing() {
			((N4HomeSettingsEditor) getAction()).resolveOk(null);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
			final DetailContent content = new DetailContent();
			final TextInputField tf = new TextInputField();
			tf.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.name.label");
			// Two-way binding to the controller's topicName property rather than to the topic, so
			// typing changes the topic only when Done succeeds.
			tf.binding = Bindings.bidiBind(this, "topicName");

			final SimpleIdentitySection identitySection = new SimpleIdentitySection();
			identitySection.field = tf;

			content.identitySection = identitySection;
			// The name field gets focus when the content opens.
			content.initialFocusComponent = tf;

			return content;
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.success(null);
		}
	}
}
