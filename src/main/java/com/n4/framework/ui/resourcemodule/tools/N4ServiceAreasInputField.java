/*
 * A multi-selection field for choosing service areas from a time-based resource's service
 * location, with an action to create new areas. Options are computed from the resource's
 * serviceLocation. A loaded location supplies its areas directly, an unloaded one triggers a fetch
 * that later refills a shared holder list, and no location empties that list. The selection is
 * bound to the resource's serviceAreas set as a list of references. A chosen area is converted
 * into a reference taken from the fetched location, new areas come from an
 * N4ServiceAreaComplexValueEditor for that location, and existing options cannot be removed.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

public class N4ServiceAreasInputField extends MultiSelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea> implements SelectionInputFieldDelegate<SelectionInputField<IDORef<ServiceLocation, ServiceArea>,ServiceArea>, IDORef<ServiceLocation, ServiceArea>, ServiceArea>, OptionSetModificationDelegate<SelectionInputField<IDORef<ServiceLocation, ServiceArea>,ServiceArea>, ServiceArea>, CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea>, IDORef<ServiceLocation, ServiceArea>>{

	/**
	 * Holder list returned while the location is unloaded or absent. It stays the same object
	 * across recomputations, so the asynchronous refill changes the list that was already handed
	 * out.
	 */
	private  DataList<ServiceArea> m_options = new DataList<ServiceArea>();
	private AbstractTimeBasedResource m_resource;
	

	N4ServiceAreasInputField(AbstractTimeBasedResource dr){
		
		this.m_resource = dr;
		this.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceAreasField.label");
		this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		this.delegate = this;
		
		  // Recomputed from the resource, with serviceLocation read through the binding context.
		  this.options = Bindings.bindComputed(dr, (context) -> {
		    
		    PDORef<ServiceLocation> locationRef = (PDORef<ServiceLocation>) context.get("serviceLocation"); 

		    if (locationRef != null){
		      if (locationRef.getObject() != null){
		        // A loaded location returns its own areas list, not m_options.
		        return locationRef.getObject().getAreas();
		      } else {
  		      // Fill the options list once the location has been fetched
  		      locationRef.fetch().then((slcblocation) -> {
    		      // Clearing before pushAll keeps repeated fetches from duplicating areas.
    		      m_options.clear();
    		      m_options.pushAll(slcblocation.getAreas());
    		      return null;
    		    }, Promise.emptyFailureHandler());
		      }
		    } else {
		      if (m_options != null){
		        m_options.clear();
		      }
		      
		    }
		    
		    
		    // Until the fetch completes, this still holds whatever it held before, such as areas
		    // from an earlier location.
		    return m_options;
		  });
		  
		  // Bridges the resource's serviceAreas set to the list-valued selection.
		  this.binding = BindingsHelper.dataSet2DataListBinding(dr, "serviceAreas");
		  
		  this.optionSetModificationDelegate = this;
		  this.displayModeDelegate = this;		  
		  

	}
	
  @Override public Promise<IDORef<ServiceLocation, ServiceArea>, ?> convertToValue(SelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea> field, ServiceArea object) {
   
    PDORef<ServiceLocation> sLocRef =  m_resource.getServiceLocation();

    // Without a location there is nothing to resolve the area against, so conversion fails.
    if (sLocRef == null){
      return Promise.failure("No SerciceLocation defined!");
    }
     
    return sLocRef.getOrFetchObject().then(sliObject -> {
      
      // The option is matched by ID in the fetched location's areas, so the stored reference comes
      // from the location's instance; an unknown ID fails the promise.
      ServiceArea area = sliObject.getAreas().getByID(object.getID());
      if (area == null){
        return Promise.failure("Area not found!"); 
      } else {
        return area.getDOReference(false);
      }
      
    }, Promise.<IDORef<ServiceLocation, ServiceArea>, Promise.AnyFailure>emptyFailureHandler());
    

  }
  
 
  @Override public boolean doesOptionMatchValue(SelectionInputField<IDORef<ServiceLocation, ServiceArea>,ServiceArea> field,  ServiceArea option, IDORef<ServiceLocation, ServiceArea> value) {
    // Loose comparison lets an area object match a reference to the same area.
    return CompareHelper.looseEqualsDOOrRef(option, value);
  }
  
  @Override public AddItemAction getAddOptionAction(SelectionInputField<IDORef<ServiceLocation, ServiceArea>,ServiceArea> field) {
	// Without a location there is nowhere to store a new area, so no add action is offered.
	if (m_resource.getServiceLocation() == null)
		return null;
		
    PlainAddItemAction action = new PlainAddItemAction();
    action.type = AddItemActionType.CREATE;
    action.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationField.addAction");
    return action;
  }
  
  @Override public ValueEditor<?, ServiceArea> getEditorForAddOption(SelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea> field, AddItemOption option) {
	// The editor itself adds the area to the location on confirm, which is why handleAddOption
	// resolves at once without further changes.
	return new N4ServiceAreaComplexValueEditor( m_resource.getServiceLocation());
  }
  
  @Override public Promise<Void, ?> handleAddOption(SelectionInputField<IDORef<ServiceLocation, ServiceArea>,ServiceArea> field, ServiceArea object) {  
	  return Promise.when(null);
  }

  @Override public boolean canRemoveOption(SelectionInputField<IDORef<ServiceLocation, ServiceArea>,ServiceArea> field,  ServiceArea object) {
	// Existing areas can never be removed from this field.
	return false;
  }

}
