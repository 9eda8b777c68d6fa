/*
 * A dialog-style editor that creates a new, named service area for one service location. It starts
 * with an empty area bound to a single name field and allows confirming only once that name is
 * non-empty. Confirming fetches the location. A transient location simply gets the area appended
 * to its list, while a persisted one is sent an add-areas command that places the area at the end;
 * in that case the editor resolves with the location's own copy, looked up by the area's ID.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4ServiceAreaComplexValueEditor extends ComplexValueEditor<ServiceArea, ServiceArea> implements EditorDelegate<ComplexValueEditor<ServiceArea, ServiceArea>, ServiceArea>{

	private static final long serialVersionUID = -4466226117867990827L;
	/**
	 * The location that receives the new area; it is fetched at confirm time, not in the
	 * constructor.
	 */
	private PDORef<ServiceLocation> m_locationRef;

    N4ServiceAreaComplexValueEditor(PDORef<ServiceLocation> locationRef) {
		m_locationRef = locationRef;
		this.title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceAreaEditor.title");
		
		ServiceArea sloc = new ServiceArea();
		// The value must be set before the binding below, because bidiBind targets whatever object
		// getValue returns at that moment.
		this.setValue(sloc);
		
		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceAreaEditor.field.name.label");
		nameField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceAreaEditor.field.name.callToAction");
		nameField.binding = Bindings.bidiBind(this.getValue(), "name");
		this.fields = new InputField[] { nameField };
		this.delegate = this;
		
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<ServiceArea, ServiceArea>_editor) {
		// Confirm is enabled only when StringHelper reports the bound name as not empty.
		return !StringHelper.isEmpty(getValue().getName());
	}

	@Override
	public Promise<ServiceArea, ?> confirm(ComplexValueEditor<ServiceArea, ServiceArea>_editor) { 
		
		return m_locationRef.getOrFetchObject().then(location -> {
			ServiceArea areaWithName = getValue();
			// An unsaved location is changed only in memory, so the area is appended directly
			// without running a command.
			if (ObjectState.TRANSIENT == location.getObjectState()) {
				location.getAreas().add(areaWithName);
				return Promise.when(areaWithName);
			} else {
				
				// Wraps the single area in a positioned list placed at the end of the location's
				// areas and executes the add command.
				return CommandExecutor.executeCommand(location.getAddAreasCommand(new DataList<>(new PositionedItems<>(new DataList<>(areaWithName), new NewPosition(PositionType.AT_END))))).then((CommandResult cmdResult) -> {
					// Looks the area up by ID instead of returning areaWithName, so the caller
					// gets the instance the location holds after the command.
					ServiceArea theArea = location.getAreas().getByID(areaWithName.getID());
					return theArea;
				}, Promise.<ServiceArea, Promise.AnyFailure>emptyFailureHandler());
				
			}

		}, Promise.<ServiceArea, Promise.AnyFailure>emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<ServiceArea, ServiceArea>_editor) {
		// Nothing was added to any location before confirm, so cancelling has nothing to undo.
		return Promise.<Void, Promise.AnyFailure>when(null);
	}
	
	
}
