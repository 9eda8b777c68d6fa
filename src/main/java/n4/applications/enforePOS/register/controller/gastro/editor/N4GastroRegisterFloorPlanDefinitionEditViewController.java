/*
 * Shows one screen with a single text field that is two-way bound to the floor-plan definition's
 * name, so typing renames the definition in place. A checkmark menu action passes the definition
 * to the completion handler. Only when that handler returns TRUE does it call the cancel handler
 * with true, if one was given, and pop the screen off the UI stack.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Controller to edit the floor plan name.
 *
 */
public class N4GastroRegisterFloorPlanDefinitionEditViewController extends ContentViewController {

	private static final long serialVersionUID = 7883488034213262411L;

	/**
	 * Shared with the caller, which sees the name edits made through the binding at once.
	 */
	private FloorPlanDefinition m_definition;

	public N4GastroRegisterFloorPlanDefinitionEditViewController(FloorPlanDefinition definition,
			Function<FloorPlanDefinition, Boolean> completionHandler, Consumer<Boolean> cancelHandler) {
		m_definition = definition;
		// The title is computed once here from the name at construction, with an empty string for
		// a null name, so later edits in the field do not change it in this code.
		title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.editor.floorplans.title",
				I18N.asParameterMap("definition", definition.getName() != null ? definition.getName() : ""));

		{
			ActionItem action = new ActionItem();
			action.icon = "checkmark2";
			action.onTriggered.add((item) -> {
				// completionHandler must not be null, because it is applied without a check. A
				// FALSE or null result leaves the user on this screen with the edits still applied
				// to the definition.
				if (Boolean.TRUE.equals(completionHandler.apply(m_definition))) {
					if (cancelHandler != null) {
						cancelHandler.accept(true);
					}
					getUIStack().pop();
				}
			});
			this.menu = new ActionItem[] { action };
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing needs loading, because the definition is passed in ready to edit.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab) {
		TextInputField nameField = new TextInputField();
		nameField.label = I18N
				.translate("n4.applications.enforePOS.register.controller.editor.floorplans.name.label");
		nameField.prompt = I18N
				.translate("n4.applications.enforePOS.register.controller.editor.floorplans.name.prompt");
		nameField.binding = Bindings.bidiBind(m_definition, "name");

		SimpleIdentitySection section = new SimpleIdentitySection();
		section.field = nameField;

		DetailContent content = new DetailContent();
		content.identitySection = section;
		return content;
	}
}
