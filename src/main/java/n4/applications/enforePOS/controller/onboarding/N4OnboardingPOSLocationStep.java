/*
 * One step of the onboarding guided flow, where the user enters the point-of-sale location. Name,
 * address, phone number, email and opening hours are bound both ways to properties of the shared
 * onboarding data object. Addresses can be picked from the organisation contact's address set.
 * Opening hours are edited in a separate time-constraints editor that writes its result back to
 * the data object. The flow can move on only once a location name and an address are present.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.stream.Collectors;

class N4OnboardingPOSLocationStep extends GuidedFlowStepController implements N4OnboardingAbstractStep {

    private static final long serialVersionUID = 568221554267853999L;
    
    private N4OnboardingPOSCDO m_cdo;

    N4OnboardingPOSLocationStep( final N4OnboardingPOSCDO cdo )
    {
        this.m_cdo = cdo;
        
        this.info = new GuidedFlowStepInfo( I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.info" ) );
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities uiCapabilities )
    {
        final InputSection section = new InputSection();
        section.title = I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.section.title" );
        section.description = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.section.description") );
        
        final InputFieldSet inputFieldSet = new InputFieldSet();
        section.addFieldSet( inputFieldSet );
        
        final TextInputField locationNameField = new TextInputField();
        locationNameField.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.name.field.label");
        locationNameField.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.name.field.cta");
        // The string is a property path on the data object; nested paths such as phone.phoneNumber
        // below bind to a field of a sub-object.
        locationNameField.binding = Bindings.bidiBind( this.m_cdo, "locationName" );
        inputFieldSet.addField( locationNameField );
        
        final AddressInputField addressField = new AddressInputField();
        addressField.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.address.field.label");
        addressField.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.address.field.cta");
        addressField.binding = Bindings.bidiBind( this.m_cdo, "address" );
        // Suggestions come from the organisation contact's addresses, each passed through
        // cloneObject before being offered.
        addressField.relevantItemsProvider = () -> this.m_cdo.getOrgContact().getAddressSet().stream().map( address -> ( Address ) address.cloneObject() ).collect( Collectors.toList() );
        inputFieldSet.addField( addressField );
        
        final N4PhoneInputField phoneField = new N4PhoneInputField( () -> I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.phone.field.label") );
        phoneField.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.phone.field.cta");
        phoneField.binding = Bindings.bidiBind( this.m_cdo, "phone.phoneNumber" );
        inputFieldSet.addField( phoneField );
        
        final N4EmailInputField emailField = new N4EmailInputField( () -> I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.email.field.label" ) );
        emailField.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.email.field.cta");
        emailField.binding = Bindings.bidiBind( this.m_cdo, "email.address" );
        inputFieldSet.addField( emailField );
        
        final TemplateAnchorField< TimeConstraints > openHoursField = new TemplateAnchorField< TimeConstraints >();
        openHoursField.label = I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.field.label" );
        openHoursField.callToAction = I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.field.cta" );
        // The hours are not typed inline. Activating the anchor opens the editor below, and the
        // field only shows the bound value.
        openHoursField.actionType = AnchorFieldAction.INFO_POPOVER;
        openHoursField.actionHandler = ( context ) -> showOpenHoursTimeEditor();
        openHoursField.binding = Bindings.bidiBind( this.m_cdo, "timeConstraints" );
        section.addFieldSet( new AnchorFieldSet( Collections.singleton( openHoursField ) ) );
        
        final LightFormContent content = new LightFormContent( Collections.singleton( section ) );
        return content;
    }
    
    private void showOpenHoursTimeEditor()
    {
        final TimeConstraints existingConstraint = this.m_cdo.getTimeConstraints();
        // With no hours set yet, the editor starts from a new, empty TimeConstraints.
        final TimeConstraints timeConstraints = existingConstraint == null ? new TimeConstraints() : existingConstraint;
        
        // The editor works on a list, so the single constraint is wrapped in a one-element
        // DataList.
        final N4TimeConstraintsEditorAction timeConstraintsEditor = new N4TimeConstraintsEditorAction( new DataList< TimeConstraints >( timeConstraints ), N4TimeConstraintsEditorUsage.DEFAULT, I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.editor.title" ), I18N.translate( "n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.editor.intro" ) );
        // A cancelled editor leaves the data object unchanged; failures go to the empty failure
        // handler.
        this.getAction().getNavigation().presentValueEditor( timeConstraintsEditor ).then( ( result ) -> {
            if( !result.wasCanceled )
            {
                final DataList< TimeConstraints> timeConstraintsList = ( DataList< TimeConstraints> )result.value;
                TimeConstraints constraint = null;
                // An empty returned list leaves constraint null, so the opening hours are cleared.
                if( timeConstraintsList.size() > 0 )
                {
                    constraint  = timeConstraintsList.get( 0 );
                }

                // an empty rule set means no opening hours
                if( constraint != null && constraint.getRules().size() == 0 )
                {
                    constraint = null;
                }

                // The setter is called only when the result is a different reference, or when it
                // turns null where a value was set before.
                if( this.m_cdo.getTimeConstraints() != constraint )
                {
                    this.m_cdo.setTimeConstraints( constraint );
                }
            }
            
            // The result value of the chained promise is not used.
            return null;
        }, Promise.emptyFailureHandler() );
        
    }

    @Override
    public Promise< Void, ? > setup()
    {
        return Promise.when( ( Void ) null );
    }

    @Override
    public boolean nextEnabled()
    {
        // Phone, email and opening hours are optional. For example, name "Main" with a null
        // address keeps Next disabled, and an empty name does too.
        return !StringHelper.isEmpty( this.m_cdo.getLocationName() ) && this.m_cdo.getAddress() != null;
    }

}
