/*
 * Builds a new ServiceLocation around a fresh Place, with a name field and an address field bound
 * two-way to that place and a set field bound to its areas. The class is both the editor's own
 * confirm/cancel delegate and the delegate of the areas field, so adding an area opens a nested
 * one-field popup editor whose result is appended to the location's area set. Confirming is
 * allowed once the place has a non-empty name; it then runs the location's create command and
 * resolves with that command's primary result as a ServiceLocation.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4ServiceLocationComplexValueEditor
	extends ComplexValueEditor<ServiceLocation, ServiceLocation>
	implements EditorDelegate<ComplexValueEditor<ServiceLocation, ServiceLocation>, ServiceLocation>,
	           CollectionInputFieldDelegate<ServiceArea>
{
	private static final long serialVersionUID = -1918663783149340911L;

	N4ServiceLocationComplexValueEditor()
	{
		title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.title");
		// The value is set before any field is built because each binding below is given the
		// object that getValue() returns at that moment.
		setValue(new ServiceLocation(new Place()));
		
		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.field.name.label");
		nameField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.field.name.callToAction");
		// The path reaches through the location's Place, so typing edits the place's name, not a
		// property of the location itself.
		nameField.binding = Bindings.bidiBind(getValue(), "place.name");
		
		AddressInputField addressField = new AddressInputField();
		addressField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.field.address.label");
		addressField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.field.address.callToAction");
		addressField.binding = Bindings.bidiBind(getValue(), "place.address");
		
		@SuppressWarnings({ "rawtypes", "unchecked" })
		SetInputField areasField = new SetInputField<ServiceArea>();
		areasField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.field.areas.label");
		areasField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.field.areas.callToAction");
		// Bound as a data set rather than two-way, and changes to it go through handleAddItem and
		// handleRemoveItem via the delegate set next.
		areasField.binding = Bindings.bindDataSet(getValue(), "areas");
		areasField.delegate = this;
		// An anonymous subclass with no overrides, so the areas are shown with the display
		// delegate's default behaviour.
		areasField.displayModeDelegate = new CollectionValueDisplayDelegate<CollectionInputField<ServiceArea>, ServiceArea>(){};
		
		fields = new InputField[] {nameField, addressField, areasField};
		// The editor delegates to itself, so canConfirm, confirm and cancel below drive this
		// popup.
		delegate = this;
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<ServiceLocation, ServiceLocation> editor)
	{
		// Ignores the passed editor and checks this instance's own value; an empty name blocks
		// confirmation.
		return !StringHelper.isEmpty(getValue().getPlace().getName());
	}

	@Override
	public Promise<ServiceLocation, ?> confirm(ComplexValueEditor<ServiceLocation, ServiceLocation> editor)
	{
		// Only on confirm is the location persisted, through its create command; the resolved
		// value is the command's primaryResult, not the object edited here.
		return CommandExecutor.executeCommand(((ServiceLocation)getValue()).getCreateCommand())
			.then(result -> ((ServiceLocation)result.primaryResult), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<ServiceLocation, ServiceLocation> editor)
	{
		// Nothing was persisted before confirm, so cancelling has nothing to undo and resolves at
		// once.
		return Promise.when(null);
	}

	@Override
	public AddItemAction getAddItemAction(CollectionInputField<ServiceArea> field)
	{
		PlainAddItemAction action = new PlainAddItemAction();
		// Marks the add action as creating a new area rather than picking an existing one.
		action.type = AddItemActionType.CREATE;
		action.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.addAction.title");
		return action;
	}

	@Override
	public ValueEditor<?, ServiceArea> getEditorForAddItem(CollectionInputField<ServiceArea> field, AddItemOption option)
	{
		// A new ServiceArea is made per call, so every nested editor starts blank.
		ServiceArea area = new ServiceArea();

		TextInputField areaNameField = new TextInputField();
		areaNameField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.serviceAreaEditor.field.name.label");
		areaNameField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationEditor.serviceAreaEditor.field.name.callToAction");
		
		PopupFieldEditor<ServiceArea, ServiceArea> editor = new PopupFieldEditor<ServiceArea, ServiceArea>();
		editor.field = areaNameField;
		editor.setValue(area);
		// Bound after setValue, to the same local area the editor holds.
		areaNameField.binding = Bindings.bidiBind(area, "name");
		editor.delegate = new EditorDelegate<PopupFieldEditor<ServiceArea, ServiceArea>, ServiceArea>()
		{
			@Override
			public boolean canConfirm(PopupFieldEditor<ServiceArea, ServiceArea> editor)
			{
				String name = editor.getValue().getName();
				
				if (StringHelper.isEmpty(name))
				{
					return false;
				}

				// Rejects a name already used by an area of the enclosing location, compared
				// case-sensitively with equals; with an existing area "North", typing "North"
				// returns false while "north" returns true.
				for (ServiceArea area : getValue().getAreas())
				{
					if (name.equals(area.getName()))
					{
						return false;
					}
				}
				
				return true;
			}

			@Override
			public Promise<ServiceArea, ?> confirm(PopupFieldEditor<ServiceArea, ServiceArea> editor)
			{
				// No command runs for the area; the edited object is returned unchanged.
				return Promise.when(editor.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<ServiceArea, ServiceArea> editor)
			{
				return Promise.when(null);
			}
		};
		
		return editor;
	}

	@Override
	public void handleAddItem(CollectionInputField<ServiceArea> field, ServiceArea value)
	{
		// The area joins the location's set in memory only; it is saved along with the location
		// when the create command runs.
		getValue().getAreas().add(value);
	}

	@Override
	public void handleRemoveItem(CollectionInputField<ServiceArea> field, ServiceArea value)
	{
		getValue().getAreas().delete(value);
	}

	@Override
	public boolean canRemoveItem(CollectionInputField<ServiceArea> field, ServiceArea value)
	{
		// Every area may be removed, with no check.
		return true;
	}
}
