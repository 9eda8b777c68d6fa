/*
 * Builds the guided-flow step where a new reservation gets its location and area, reading and
 * writing both on the reservation CDO held in the shared flow data. If the CDO has no location yet
 * and the service offers more than one, the step shows a list of the service's locations. Picking
 * one with several areas first opens an area editor. Otherwise the location is fixed and defaulted
 * on the CDO, and only that location's areas are listed. In both branches a non-null choice calls
 * nextStep, and nextEnabled reads the same two CDO properties to decide whether the flow may move
 * on.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.businesscomponents.editors.N4ServiceAreaSelectionEditor;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.stream.Collectors;

class N4NewReservationGuidedFlowLocationSelectionStepController extends GuidedFlowStepController
	implements GuidedFlowStepHandler
{
	private static final long serialVersionUID = -2261498652735400255L;
	
	/**
	 * The flow data object is shared with the other steps, so changes made here to its CDO are
	 * seen by later steps.
	 */
	N4NewReservationGuidedFlowLocationSelectionStepController
	(
		N4NewReservationGuidedFlowData 		p_data
	)
	{
		m_data = p_data;
		info = new GuidedFlowStepInfo
		(
			I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.selectLocation.title")
		);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities caps)
	{
		TimeBasedResourceReservationCDO cdo = m_data.cdo;
		
		DetailContent content = new DetailContent();

		DataSet<ServiceLocationAndArea> 				available = cdo.getService().getServiceLocations();
		// The branch depends on the CDO state when the content is built. With 3 locations and none
		// chosen, the list is shown. With 1 location, or with a location already set, the else
		// branch fixes the location and shows only its areas.
		if(cdo.getReservationLocation()==null && 1<available.size())
		{
			// One template config, created per content build, is returned for every location
			// option.
			TemplateConfig<ServiceLocation> m_optionTmplCfg = new TemplateConfig<>("SalesSettings");
			SectionSingleSelection<ServiceLocationAndAreas, ServiceLocation>	selection = new SectionSingleSelection<>();
			// The computed binding folds the CDO's two properties, reservationLocation and
			// reservationArea, into one ServiceLocationAndAreas value and splits it back on write.
			selection.binding = Bindings.bidiBindComputed
			(
				cdo,
				(p_context) -> 
				{
					PDORef<ServiceLocation>							curLoc = p_context.get("reservationLocation");
					// This stays null when no location is set, so the list shows no current
					// selection.
					ServiceLocationAndAreas							value = null;
					if(null!=curLoc)
					{
						value = new ServiceLocationAndAreas();
						value.setLocation(curLoc);
						IDORef<ServiceLocation, ServiceArea> 			serviceArea = p_context.get("reservationArea");
						if(null!=serviceArea)
						{
							value.getAreas().push(serviceArea);
						}
					}
					return value;
				},
				(p_context, p_newValue) ->
				{
					// A null write clears both properties together, so the area can never belong
					// to a location that is no longer selected.
					if(null==p_newValue)
					{
						p_context.set("reservationLocation",null);
						p_context.set("reservationArea",null);
					}
					else
					{
						p_context.set("reservationLocation",p_newValue.getLocation());
						// Only the first area is stored, because the CDO holds a single
						// reservationArea.
						if(0<p_newValue.getAreas().size())
						{
							p_context.set("reservationArea", p_newValue.getAreas().get(0));
						}
						else
						{
							p_context.set("reservationArea", null);
						}
						// The flow advances only for a non-null selection. Clearing the selection
						// leaves the step where it is.
						this.getGuidedFlowController().nextStep();
					}
					return true;
				}
			);
			// The location object of each service location is resolved through Promise.all, so the
			// options list fills once all of them have been obtained.
			selection.options = InMemoryScope.createWithPromiseOfList
			(
				Promise
					.all
					(
						available.stream()
							.map((sl) -> sl.getLocation().getOrFetchObject())
							.collect(Collectors.toList())
					)
					.then
					(
						Promise.emptySuccessHandler(),
						Promise.emptyAllAnyFailureHandler()
					)
			);
			selection.displayMode = new SelectionDisplayModeList();
			selection.delegate = new SectionSelectionDelegate<ServiceLocationAndAreas, ServiceLocation> ()
			{
				@Override
				public TemplateConfig<ServiceLocation> getTemplateConfigForOption
				(
					SectionSelection<ServiceLocationAndAreas, ServiceLocation> p_selection,
					ServiceLocation p_option
				) 
				{
					return m_optionTmplCfg;
				}

				@Override
				public boolean doesOptionMatchValue
				(
					SectionSelection<ServiceLocationAndAreas, ServiceLocation> 		p_selection,
					ServiceLocation 												p_option,
					ServiceLocationAndAreas 										p_value
				) 
				{
					// Options are matched to the value by location ID. A value without a location
					// never matches any option.
					if(null==p_value.getLocation())
					{
						return false;
					}
					else
					{
						return StringHelper.equals(p_option.getID(), p_value.getLocation().getID());
					}
				}

				@Override
				public Promise<ServiceLocationAndAreas, ?> convertToValue
				(
					SectionSelection<ServiceLocationAndAreas, ServiceLocation> p_selection,
					ServiceLocation p_option
				)
				{
					// The result depends on how many areas the chosen location has. With 0 areas
					// it is the location alone. With 1 area that area is attached without asking.
					// With 2 or more areas the user is asked through an editor.
					ServiceLocationAndAreas 			returnValue = new ServiceLocationAndAreas(p_option.getDOReference(false));
					DataSet<ServiceArea> 				subAreas = p_option.getAreas();
					if(0==subAreas.size())							/* There are no sub areas				*/
					{
						return Promise.when(returnValue);
					}
					else if(1==subAreas.size()) 					/* There is only one sub area			*/
					{
						// The cast matches the IDORef<ServiceLocation, ServiceArea> element type
						// of the value's area list.
						IDORef<ServiceLocation, ServiceArea> subAreaRef = (IDORef<ServiceLocation, ServiceArea>) subAreas.getFirstValue().getDOReference(false);
						returnValue.getAreas().push(subAreaRef);
						return Promise.when(returnValue);
					}
					else
					{												/* Could be more than 1 sub area		*/
						// If the location being picked is the one already bound and it had an
						// area, that area is passed to the editor as the preselection.
						ServiceLocationAndAreas 		currentValue = selection.binding.getValue();
						if(null!=currentValue)
						{
							if(0<currentValue.getAreas().size() && doesOptionMatchValue(p_selection,p_option, currentValue))			
							{										/* Same location selected, keep sel.	*/
								returnValue.getAreas().push(currentValue.getAreas().get(0));
							}
						}
						N4ServiceAreaSelectionEditor editor = new N4ServiceAreaSelectionEditor(true, p_option);
						editor.setValue(returnValue.getAreas());
						
						// The editor runs on the navigation of this step's action. On confirm, the
						// result is returnValue, the same object whose area list was handed to the
						// editor through setValue.
						return 
							N4NewReservationGuidedFlowLocationSelectionStepController.this
								.getAction()
								.getNavigation()
								.presentValueEditor(editor)
								.then
								(
									(p_result) ->
									{
										// On cancel, the current bound value is returned, so the
										// earlier selection stays as it was.
										if(p_result.wasCanceled)
										{
											return Promise.when(selection.binding.getValue());
										}
										else
										{
											return returnValue;
										}	
									}, 
									Promise.emptyFailureHandler()
								);
					}
				}
			};
			SelectionSection	section = new SelectionSection();
			section.addSelection(selection);
			content.addSection(section);		
		}
		else
		{
			ServiceLocationAndArea out;
			// A location already on the CDO is kept. Otherwise the first of the service's
			// locations is used.
			if(null!=cdo.getReservationLocation())
			{
				out = new ServiceLocationAndArea(cdo.getReservationLocation());
			}
			else
			{
				out = available.getFirstValue();
			}
			ServiceLocation location = out.getLocation().getObject();
			// The area defaults to the location's first area, or to null when it has none. It is
			// written before the location.
			ServiceArea 			area = location.getAreas().getFirstValue();
			cdo.setReservationArea(null!=area ? (IDORef<ServiceLocation, ServiceArea>) area.getDOReference(false) : null);
			cdo.setReservationLocation(out.getLocation());

			content.addSection
			(
				new ServiceAreaSectionSection
				(
					location, 
					Bindings.bidiBindComputed
					(
						cdo,
						(p_context) -> p_context.get("reservationArea"),
						(p_context, p_newValue) ->
						{
							// The flow advances only when the set succeeded and a real area was
							// chosen.
							boolean result = p_context.set("reservationArea",p_newValue);
							if(result && null!=p_newValue)
							{
								this.getGuidedFlowController().nextStep();
							}
							return result;
						}
					)
				)
			);
		}
		return content;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing needs preparing before this step's content is built.
		return Promise.success(null);
	}

	
	/**********************************************************************************************
	 * Check if a {@link ServiceArea} or a location has been selected.
	 *  
	 *
	 * @return True if one has been selected
	 *********************************************************************************************/
	@Override public boolean nextEnabled() 
	{
		TimeBasedResourceReservationCDO cdo = m_data.cdo;
		// In the else branch of getContent the location is always set on the CDO, so Next is
		// enabled as soon as that content has been built.
		return (null!=cdo.getReservationArea()||null!=cdo.getReservationLocation());
	} 

	/**
	 * Later steps follow this one, so it never finishes the flow.
	 */
	@Override public boolean isFinal() {return false;}

	
	/**
	 * A selection section that also acts as its own delegate. It offers the areas of one location
	 * as a single-choice list, bound through the binding the caller supplies.
	 */
	private static class ServiceAreaSectionSection extends SelectionSection implements SectionSelectionDelegate<IDORef<ServiceLocation, ServiceArea>, ServiceArea> 
	{
		
		ServiceAreaSectionSection
		(
			ServiceLocation  											p_location, 
			BidirectionalBinding<IDORef<ServiceLocation, ServiceArea>>	p_binding
		)
		{
			SectionSingleSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea>	selection = new SectionSingleSelection<>();
			selection.binding = p_binding;
			// The areas are collected into a list once, when the section is constructed.
			selection.options = p_location.getAreas().stream().collect(Collectors.toList());
			selection.displayMode = new SelectionDisplayModeList();
			selection.delegate = this;
			this.addSelection(selection);
		}
		
		/**
		 * Each area option becomes its own reference, cast to the location-scoped IDORef type and
		 * resolved immediately.
		 */
		@Override
		public Promise<IDORef<ServiceLocation, ServiceArea>, ?> convertToValue
		(
			SectionSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea> selection,
			ServiceArea 					p_option
		)
		{
			// Convert the option to the value
			return Promise.success((IDORef<ServiceLocation, ServiceArea>) p_option.getDOReference(false));
		}
	}

	private N4NewReservationGuidedFlowData												m_data;

}
