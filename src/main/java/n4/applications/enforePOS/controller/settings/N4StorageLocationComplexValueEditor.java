/*
 * Edits a storage location's name, service location and responsible contact, and either creates
 * the location or updates it. The editor is its own delegate. The name and contact fields bind to
 * a clone returned by getValue(), while the untouched original in m_location is kept for
 * comparison and as the target of commands. The service location field binds to a
 * "serviceLocation" property of the editor, and confirm reads the choice from m_serviceLocation.
 * Confirm runs a single create command for a transient location, or a batch holding only the
 * changed parts for an existing one.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.delegates.N4StaffObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui.businesscomponents.fields.N4POSSelectionInputField;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4StorageLocationComplexValueEditor
extends ComplexValueEditor<StorageLocation, StorageLocation>
implements EditorDelegate<ComplexValueEditor<StorageLocation, StorageLocation>, StorageLocation> {

	private static final long serialVersionUID = -6155785630272599217L;
	private ServiceLocation m_serviceLocation;
	private StorageLocation m_location;
	private N4StaffObjectPickerDelegate<ContactRef> m_contactsPickerDelegate;

	
	public N4StorageLocationComplexValueEditor(final StorageLocation storageLocation, ServiceLocation serviceLocation, List<ServiceLocation> serviceLocations) {
		super();
		m_location = storageLocation;
		this.m_serviceLocation = serviceLocation;
		// A new location without a place gets an empty Place before cloning, so the clone has a
		// place for the "place.name" binding and for canConfirm's getPlace() call. Existing
		// locations are left as they are.
		if (m_location.getPlace() == null && ObjectState.TRANSIENT == m_location.getObjectState()) {
			m_location.setPlace(new Place());
		}
		// Edits go to this clone, so m_location keeps its stored values until confirm copies or
		// compares them.
		this.setValue(storageLocation.cloneObject());
		this.delegate = this;
		this.title = I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.title");
		
		/* ******************************
		 *	populate the identity section
		 ****************************** */
		
		//name of the location
		TextInputField locationName = new TextInputField();
		locationName.label = I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.field.name.label");
		locationName.prompt = I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.field.name.prompt");
		locationName.binding = Bindings.bidiBind(this.getValue(), "place.name");
		
		//create identity section
		final SimpleIdentitySection identitySection = new SimpleIdentitySection();
		identitySection.field = locationName;
		
		/*****************************
		 *	populate the other fields
		 *****************************/
		List<InputField> fields = new ArrayList<>();
		
		//service location reference selection box
		N4POSSelectionInputField servicelocationNameInputField = new N4POSSelectionInputField();
		// This field binds to the editor instead of the clone, because confirm applies the service
		// location from m_serviceLocation rather than from the edited value.
		servicelocationNameInputField.binding = Bindings.bidiBind(this, "serviceLocation");
		// Options are only assigned when the list has entries. For a null or empty list, the field
		// keeps whatever options it had by default.
		if (serviceLocations != null && !(serviceLocations.isEmpty())) {
			servicelocationNameInputField.options = serviceLocations;
		}
		fields.add(servicelocationNameInputField);

		//create Responsible contact object picker
		this.m_contactsPickerDelegate = new N4StaffObjectPickerDelegate<ContactRef>(ResultType.CONTACTREF);
		ObjectInputField<ContactRef> populationContactInputField = new ObjectInputField<ContactRef>();
		populationContactInputField.label = I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.field.responsible.label");
		populationContactInputField.callToAction = I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.field.responsible.callToAction");
		ObjectPickerWithRelevantItems<ContactRef, Object, Object> contactPicker = new ObjectPickerWithRelevantItems<>();
		contactPicker.delegate = m_contactsPickerDelegate;
		contactPicker.relevantItemsDelegate = m_contactsPickerDelegate;
		populationContactInputField.picker = contactPicker;
		populationContactInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		populationContactInputField.binding = Bindings.bidiBind(this.getValue(), "responsibleContact");
		fields.add(populationContactInputField);
		
		//adopt the fields
		this.fields = fields.toArray(new InputField[fields.size()]);
		this.identitySection = identitySection;
	
	}
	
	
	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<StorageLocation, StorageLocation> sender) {
		//no special undo needed
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<StorageLocation, StorageLocation> sender) {
		Place place = this.getValue().getPlace();
		// Confirming needs both a chosen service location and a place name. For example, a null or
		// empty name, or no service location, keeps confirm disabled.
		return (!(m_serviceLocation == null) && !(StringHelper.isEmpty(place.getName())));
	}

	@Override
	public Promise<StorageLocation, ?> confirm(ComplexValueEditor<StorageLocation, StorageLocation> sender) {
		
		StorageLocation editedLocation = this.getValue();
		final CommandBatch batch;
		
		// A transient location is created from the original object after copying in the edited
		// place and contact and the service location reference. The promise resolves with the
		// command's primaryResult rather than with m_location.
		if (ObjectState.TRANSIENT == m_location.getObjectState()) {
			
			//set relevant information for creation
			m_location.setPlace(editedLocation.getPlace());
			m_location.setServiceLocation(m_serviceLocation.getDOReference(false));
			m_location.setResponsibleContact(editedLocation.getResponsibleContact());

			return CommandExecutor.executeCommand(m_location.getCreateCommand())
					.then((CommandResult commandResult) -> {
                            return commandResult.primaryResult;
                    }, Promise.emptyFailureHandler());
		}
		
		Place defaultPlace = m_location.getPlace();
		Place editedPlace = editedLocation.getPlace();
		// The place and contact comparisons pass different third arguments to strictOrLooseEquals,
		// true for the place and false for the contact.
		boolean equalPlaces = CompareHelper.strictOrLooseEquals(defaultPlace, editedPlace, true);
		boolean equalContact = CompareHelper.strictOrLooseEquals(m_location.getResponsibleContact(), editedLocation.getResponsibleContact(), false);

		// apply the service location, if it changed
	    boolean applyServiceLoc = (!((m_location.getServiceLocation() != null)
	    				&& (StringHelper.equals(m_serviceLocation.getID(), m_location.getServiceLocation().getID()))));

		// return, if nothing changed
		if (equalPlaces && equalContact && !applyServiceLoc) {
			// applyServiceLoc is true when the stored location has no service location or its ID
			// differs from the chosen one. For example, stored null with X chosen gives true, and
			// stored X with X chosen gives false. When nothing differs, the original resolves
			// without running any command.
			return Promise.when(m_location);
		}

		// All changes go into one batch on the original location, so they run in a single
		// execution.
		batch = new CommandBatch(this.m_location);
		
		//if the place changed
		if (!equalPlaces) { 
			Place place = editedLocation.getPlace();
			
            // The update takes the edited name and address; the third argument is passed as null.
            batch.addCommand(m_location.getUpdateStorageLocationCommand(place.getName(), place.getAddress(), null));
		}
		
		//if the responsible contact changed
		if (!equalContact) {
			ContactRef contactRef = editedLocation.getResponsibleContact();
			batch.addCommand(m_location.getSetResponsibleContactCommand(contactRef));
		}
		
		if (applyServiceLoc) {
			batch.addCommand(m_location.getSetServiceLocationCommand(m_serviceLocation.getDOReference(false)));
		}
		
		// After the batch runs, the promise resolves with the original location object, not with
		// the edited clone.
		return CommandExecutor.executeCommand(batch).then((CommandResult result) -> { return m_location; }, Promise.emptyFailureHandler());
	}


}
