/*
 * Presents the "provided by" step of the service creation flow as a single tile selection with two
 * options, people and equipment. The selection is bound both ways to the service provider type of
 * the cdo's service, so choosing a tile writes the value straight into the model. Later steps read
 * that value to pick their title and the kind of resource they list. The step also acts as the
 * selection's delegate: it supplies each tile's image and label and passes the chosen option
 * through unchanged as the value. Changing or confirming the selection moves the guided flow on at
 * once.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

/**
 * N4CreateServiceGuidedFlowProvidedByStepController
 */
public class N4CreateServiceGuidedFlowProvidedByStepController extends GuidedFlowStepController implements
		SectionSelectionDelegate<ServiceProviderType, ServiceProviderType>
{
	/**
	 * Constructor
	 */
	public N4CreateServiceGuidedFlowProvidedByStepController(ServiceCDO cdo)
	{
		m_cdo = cdo;
		
		info =
				 new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.providedByStep.label"));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// There is nothing to load for this step, so setup resolves immediately.
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
	{	
		final SectionSingleSelection<ServiceProviderType, ServiceProviderType> selection = new SectionSingleSelection<>();

		selection.title = I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.intro");	
      // The footer is bound to a constant, so its text never changes while the step is shown.
      selection.footer = new TextInlineFooter(Bindings.bindConstant(
                                              new StructuredText(I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.footer"))));
		
		final SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
		displayMode.itemSize = ItemSize5.L;

		selection.displayMode = displayMode;
		// Only these two options are offered, shown as tiles in this order.
		selection.options     = Arrays.asList(ServiceProviderType.PEOPLE, ServiceProviderType.EQUIPMENT);
		// The current provider type preselects its tile, and picking a tile writes the type back
		// to the cdo's service.
		selection.binding     = Bindings.bidiBind(m_cdo, "pdo.serviceProviderType");
		// The delegate supplies the images, the labels and the value conversion implemented below.
		selection.delegate    = this;
		
		// Picking a tile advances to the next step with no separate confirmation; the option and
		// cause arguments are not used.
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<ServiceProviderType,ServiceProviderType>, ServiceProviderType, UIEventCause>(){
			@Override
			public void onEvent(SectionSingleSelection<ServiceProviderType, ServiceProviderType> self,ServiceProviderType option, UIEventCause cause)
			{
				getGuidedFlowController().nextStep();
			}
		});

		// Confirming a selection advances the flow in the same way as changing it.
		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<ServiceProviderType,ServiceProviderType>, ServiceProviderType>(){
			@Override
			public void onEvent(SectionSingleSelection<ServiceProviderType, ServiceProviderType> self,ServiceProviderType option)
			{
				getGuidedFlowController().nextStep();
			}

		});

		final DetailContent content = new DetailContent();

		final SelectionSection section = new SelectionSection();
		section.addSelection(selection);
		content.addSection(section);

		return content;
	}

	@Override
	public Promise<ServiceProviderType, ?> convertToValue(SectionSelection<ServiceProviderType, ServiceProviderType> selection,
			ServiceProviderType option)
	{
		// Options and values have the same type, so the option itself is the value, wrapped in an
		// already-resolved promise.
		return Promise.when(option);
	}

	/*-- SectionSelectionDelegate methods ----------------------------------------------------------------*/

	@Override
	public Object getImageForOption(
			SectionSelection<ServiceProviderType, ServiceProviderType> selection, ServiceProviderType option)
	{
		// Any option other than PEOPLE, including null, gets the equipment image;
		// getLabelForOption splits the options the same way.
		if(option == ServiceProviderType.PEOPLE)
		{
			return "res://cliparts/n4ui/Contacts/StaffMember.png";
		}
		else
		{
			return "res://cliparts/n4applications/enforePOS/Reservations/ServiceProviderEquipment.png";
		}
	}

	@Override
	public ComplexLabel getLabelForOption(
			SectionSelection<ServiceProviderType, ServiceProviderType> selection, ServiceProviderType option)
	{
		// Only the primary info of the label is filled.
		final ComplexLabel label = new ComplexLabel();
		if(option == ServiceProviderType.PEOPLE)
		{
			label.primaryInfo = I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.options.staffMember.label");
		}
		else{
			label.primaryInfo = I18N.translate("n4.applications.enforePOS.actions.service.createService.selectionEditor.options.equipment.label");
		}
		return label;
	}

	/*-- Member variables -------------------------------------------------------------------*/

	/**
	 * A reference to the cdo.
	 */
	private ServiceCDO m_cdo;

	/**
	 * the serial version uid
	 */
	private static final long serialVersionUID = -5242061828688740875L;

}
