/*
 * Provides an inline editor that creates or renames a service area. It edits a separate copy that
 * carries only the name and a required-name constraint, and binds a single text field to that
 * copy. Confirm validates the copy and then writes the name into the area given to the
 * constructor, or, when none was given, returns the copy itself as the new area. Cancel resolves
 * without touching anything, so the original area is unchanged unless confirm succeeds.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;

public class N4ServiceAreaEditor extends InlineValueEditor<ServiceArea, ServiceArea>
        implements EditorDelegate<InlineValueEditor<ServiceArea, ServiceArea>, ServiceArea> {

    private static final long serialVersionUID = -2701719856664868904L;

    private UIController       m_controller;
    private ServiceArea        m_serviceArea;

    public N4ServiceAreaEditor(UIController controller, ServiceArea serviceArea) {
        m_serviceArea = serviceArea;
        m_controller = controller;
        // Editing a copy keeps typed changes out of the given area until confirm passes
        // validation.
        ServiceArea serviceAreaCopy = new ServiceArea();
        if (serviceArea != null) {
            serviceAreaCopy.setName(serviceArea.getName());
        }
        // Requires a non-empty name on the copy; the check runs in confirm through
        // validateConstraints.
        serviceAreaCopy.addCustomConstraint(
                new CustomConstraint("n4.applications.enforePOS.onboarding.controller.posAreas.step.section."
                                             + "editor.name.constraint.message", "name",
                        CustomConstraint::stringRequired));

        setValue(serviceAreaCopy);

        TextInputField nameField = new TextInputField();
        nameField.label = I18N
                .translate("n4.applications.enforePOS.onboarding.controller.posAreas.step.section.editor.field.label");
        // Binds to the copy set just above, so setValue has to come before this binding.
        nameField.binding = Bindings.bidiBind(getValue(), "name");
        fields = new InputField[] { nameField };

        // Makes the editor its own delegate so its canConfirm, confirm and cancel methods handle
        // the editor's actions.
        delegate = this;

    }

    @Override
    public boolean canConfirm(InlineValueEditor<ServiceArea, ServiceArea> editor) {
        // Confirm is always enabled; an empty name is rejected by constraint validation inside
        // confirm instead.
        return true;
    }

    @Override
    public Promise<ServiceArea, ?> confirm(InlineValueEditor<ServiceArea, ServiceArea> editor) {
        ServiceArea valueCopy = editor.getValue();
        // Validation runs through the controller's async UI executor, and the name is copied only
        // after it succeeds.
        return m_controller.asyncUI.execute(() -> valueCopy.validateConstraints().then((__) -> {
            if (m_serviceArea != null) {
                m_serviceArea.setName(getValue().getName());
            } else {
                // With no area given, the edited copy becomes the stored area, so a later confirm
                // renames that same object.
                m_serviceArea = getValue();
            }
            return m_serviceArea;
        }, Promise.emptyFailureHandler()), null);
    }

    @Override
    public Promise<Void, ?> cancel(InlineValueEditor<ServiceArea, ServiceArea> editor) {
        return Promise.when(null);
    }
}
