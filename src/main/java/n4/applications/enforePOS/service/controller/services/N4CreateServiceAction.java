/*
 * Offers the user a choice between a reservation item and a reservable sales item, stores the
 * answer in m_salesItem, and then opens this action as a medium popup. The guided creation flow
 * reads m_classType and m_salesItem when it is built, in presentGuidedFlow or restore. So the flag
 * must already hold the user's choice before either of those runs. The constructors only preset
 * the flag, and a confirmed type selection overwrites it.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

import n4.applications.enforePOS.service.controller.services.createflow.N4CreateServiceGuidedFlow;
import n4.applications.shared.action.N4Action;

public class N4CreateServiceAction extends N4Action{
	/**
	 * Passed unchanged to every guided flow this action builds.
	 */
	private ResourceClassType 	m_classType;
	/**
	 * True means the reservable sales item was chosen, false means the reservation item; it stays
	 * false unless the second constructor or a selection sets it.
	 */
	private boolean 			m_salesItem;
	
	public N4CreateServiceAction (ResourceClassType classType) {
		m_classType = classType;
		m_salesItem = false;
	}
	
	/**
	 * The second argument only presets the flag, and it is replaced when presentTypeSelection
	 * completes with a confirmed choice.
	 */
	public N4CreateServiceAction (ResourceClassType classType, boolean selectedType) {
		m_classType = classType;
		m_salesItem = selectedType;
	}
	
	/**
	 * Reads the fields as they are at call time, so a flow pushed before the type selection
	 * finishes gets the preset flag rather than the user's choice.
	 */
	public void presentGuidedFlow () {
		N4CreateServiceGuidedFlow guidedFlow = new N4CreateServiceGuidedFlow(m_classType, m_salesItem, null);
		getNavigation().getTopLayer().push(guidedFlow);
	}
	
	public Promise<Boolean, ?> presentTypeSelection (Navigation navigation) {
		SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> typeSelection = new SectionSingleSelection<>();
		typeSelection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.actions.service.createService.typeSwitcher.intro"));
		
		OptionWithDescriptionContextAndImageTemplateValue reservationItem = new OptionWithDescriptionContextAndImageTemplateValue();
		reservationItem.setTitle(I18N.translate("n4.applications.enforePOS.actions.service.createService.typeSwitcher.options.reservationItem.label"));
		reservationItem.setDescription(I18N.translate("n4.applications.enforePOS.actions.service.createService.typeSwitcher.options.reservationItem.description"));
		reservationItem.setImageIdentifier("res://cliparts/n4applications/enforePOS/Reservations/ReservationItem.png");
		
		OptionWithDescriptionContextAndImageTemplateValue reservableSalesItem = new OptionWithDescriptionContextAndImageTemplateValue();
		reservableSalesItem.setTitle(I18N.translate("n4.applications.enforePOS.actions.service.createService.typeSwitcher.options.reservableSalesItem.label"));
		reservableSalesItem.setDescription(I18N.translate("n4.applications.enforePOS.actions.service.createService.typeSwitcher.options.reservableSalesItem.description"));
		reservableSalesItem.setImageIdentifier("res://cliparts/n4applications/enforePOS/Reservations/ServiceProviderEquipment.png");
		
		// Set the selection editor to show the 2 values
		typeSelection.displayMode = new SelectionDisplayModeList();
		// The list order sets the display order, and the option objects themselves are what the
		// selection later hands back.
		typeSelection.options = Arrays.asList(reservationItem, reservableSalesItem);
		typeSelection.delegate = new SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>() {
	        /**
	         * Converts selected option to its value object
	         */
	        @Override
	        public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection, OptionWithDescriptionContextAndImageTemplateValue option) {
	          // Each option is returned as its own value, so the selected value is the same object
	          // instance; the reference comparison in the result handler depends on this.
	          return Promise.when(option);
	        }
	    };
	    
	    SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor = new SelectionEditor<>();
	    editor.title = I18N.translate("n4.applications.enforePOS.actions.service.createService.typeSwitcher.title");
	    editor.selection = typeSelection;
	    editor.dynamicHeight = true;
	    editor.delegate = new EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>, OptionWithDescriptionContextAndImageTemplateValue>() {
	        @Override
	        public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
	          // Resolves with whatever is selected when the user confirms; since canConfirm
	          // returns true, confirming is allowed with no check on the selection.
	          return Promise.when(typeSelection.getSelectedValue());
	        }

	        @Override
	        public Promise<Void, ?> cancel(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
	          return Promise.when(null);
	        }

	        @Override
	        public boolean canConfirm(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
	            return true;
	        }
	      };

	     return navigation.presentValueEditor(editor).then(result -> {
	         // On cancel the flag keeps its earlier value, no popup is opened, and the promise
	         // resolves with null.
	         if (result.wasCanceled) {
	           return Promise.when(null);
	         }
	         
	         else {
	        	 // This is an identity comparison, so any value other than the reservableSalesItem
	        	 // object, including null, is treated as a reservation item and the flag becomes
	        	 // false.
	        	 if(result.value == reservableSalesItem) {
		        	 m_salesItem = true;
		         }else {
		        	 m_salesItem = false;
		         }
	         }
	         // The popup is opened only after the flag is set, so whatever it shows already sees
	         // the chosen type.
	         invokeAsPopup(LayerSize.M, false);
	         // The chosen type is passed on as the Boolean result; for example, picking the second
	         // option yields true.
	         return m_salesItem;
	     }, Promise.emptyFailureHandler());
	}
	
	/**
	 * Every invocation starts with the type selection and does not build the flow directly.
	 */
	public Promise<Boolean, ?> invoke (Navigation navigation) {
		return presentTypeSelection(navigation);
	}
	
	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		// Rebuilds the guided flow from the current fields in the same way as presentGuidedFlow,
		// then resolves with this action itself.
		N4CreateServiceGuidedFlow guidedFlow = new N4CreateServiceGuidedFlow(m_classType, m_salesItem, null);
		getNavigation().getTopLayer().push(guidedFlow);
		return Promise.when(this);
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return "resource title";
	}
}
