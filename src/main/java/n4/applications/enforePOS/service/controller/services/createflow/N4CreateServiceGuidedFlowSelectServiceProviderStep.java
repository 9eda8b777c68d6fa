/*
 * Lets the user pick which staff members or equipment provide the new service, using a
 * multi-selection list bound to the cdo's serviceProvider list. getScopeForOptions builds the
 * query: equipment resources when the service's provider type is EQUIPMENT, human resources
 * otherwise. In both cases it keeps only enabled, non-internal, available resources, sorted by
 * name. setup runs the same query narrowed to resources that already provide this service and
 * appends the results to the bound list, so they start out selected. As delegate, the step passes
 * options through as values, disables resources that provide all services, and matches options to
 * values by identity or by ID.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * N4CreateServiceGuidedFlowSelectServiceProviderStep
 */
public class N4CreateServiceGuidedFlowSelectServiceProviderStep extends GuidedFlowStepController implements
		SectionSelectionDelegate<AbstractTimeBasedResource, AbstractTimeBasedResource>
{
	/**
	 * Constructor
	 */
	N4CreateServiceGuidedFlowSelectServiceProviderStep(ServiceCDO cdo)
	{
		m_cdo = cdo;
		
		info =
				 new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.selectServiceProvider.label"));
	}

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
   {
      final SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
      displayMode.itemSize = ItemSize3.S;

      final SectionMultiSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> selection = new SectionMultiSelection<>();

      // The options are not narrowed to current providers: every qualifying resource of the chosen
      // type is listed.
      selection.options     = getScopeForOptions(false);
      // Selecting and deselecting edit the cdo's serviceProvider list. deselectionEnabled also
      // lets the user remove entries that setup preselected.
      selection.binding     = Bindings.bindDataList(m_cdo, "serviceProvider");
      selection.displayMode = displayMode;
      selection.delegate    = this;
      selection.deselectionEnabled = true;
   
      final SelectionSection section = new SelectionSection();
      section.addSelection(selection);
      
		final DetailContent content = new DetailContent();
		content.addSection(section);
		
		return content;
	}

	/**
	 * Gets the scope for options
	 *
	 * @param providesThisService whether to restrict the scope to resources providing this service
	 * @return the scope
	 */
	private Scope<? extends AbstractTimeBasedResource> getScopeForOptions(boolean providesThisService)
	{
		Scope<? extends  AbstractTimeBasedResource> result;
		ServiceProviderType serviceProviderType = m_cdo.getPdo().getServiceProviderType();
		// The provider type is read on each call. Any value other than EQUIPMENT, including null,
		// falls to the human resource scope.
		if(ServiceProviderType.EQUIPMENT == serviceProviderType)
		{
				final TimeBasedResourceAllTimeBasedResourcesScope equipmentScope = new TimeBasedResourceAllTimeBasedResourcesScope();
				result = equipmentScope;
				// Both branches apply the same conditions: not disabled, not internal, and
				// availability status exactly AVAILABLE.
				equipmentScope.conditionsIsDisabled = Boolean.FALSE;
				equipmentScope.conditionsIsInternal   = Boolean.FALSE;
				equipmentScope.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
				// Only setup passes true. This narrows the query to resources whose provided
				// services include a reference to this service.
				if(providesThisService)
				{
					equipmentScope.conditionsProvidedService = Collections.singletonList(m_cdo.getPdo().getDOReference(false));
				}
		}
		else
		{
			final HumanResourceAllHumanResourcesScope peopleScope = new HumanResourceAllHumanResourcesScope();
			result = peopleScope;
			peopleScope.conditionsIsDisabled = Boolean.FALSE;
			peopleScope.conditionsIsInternal   = Boolean.FALSE;
			peopleScope.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
			if(providesThisService)
			{
				peopleScope.conditionsProvidedService = Collections.singletonList(m_cdo.getPdo().getDOReference(false));
			}
		}
		result.addSort("name");
		
		return result;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Same conditions as the options query, plus the provided-service restriction, so it finds
		// only current providers of this service.
		Scope<? extends AbstractTimeBasedResource> scope = getScopeForOptions(true);
      Promise<Void,?> promise = scope.createDataSource().fetchAll().then(data -> {
            // The raw cast lets fetched resources be pushed into the list the cdo returns; that
            // list is filled in place rather than replaced.
            DataList<AbstractTimeBasedResource> list = (DataList) m_cdo.getServiceProvider();
            // Walks the result by a long index up to the item count read once before the loop;
            // null entries are skipped.
            for(long i = 0, size = data.getNumberOfItems(); i < size; i++) {
               AbstractTimeBasedResource res = data.get(i);
               if(res != null) {
                  list.push(res);
               }
            }

            return null;
      }, Promise.emptyFailureHandler());


		return promise;
	}

	/*-- SectionSelectionDelegate methods --------------------------------------------------*/

	@Override
	public Promise<AbstractTimeBasedResource, ?> convertToValue(
			SectionSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> selection, AbstractTimeBasedResource option)
	{
		return Promise.when(option);
	}

	@Override
	public boolean isOptionEnabled(
			SectionSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> selection,
			AbstractTimeBasedResource option, Object collection)
	{
		// A resource whose providesAllServices is TRUE is listed but cannot be toggled; a null or
		// FALSE value leaves the option enabled.
		return !Boolean.TRUE.equals(option.getProvidesAllServices());
	}

	@Override
	public boolean doesOptionMatchValue(
			SectionSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> selection,
			AbstractTimeBasedResource option, AbstractTimeBasedResource object2)
	{
		// The same instance matches at once. Otherwise the IDs are compared, so a resource fetched
		// in setup matches the option object for the same resource from the options query.
		if(option == object2)
		{
			return true;
		}

		return StringHelper.equals(option.getID(), object2.getID());
	}

	/*-- Member variables -------------------------------------------------------------------*/

	/**
	 * A reference to the cdo.
	 */
	private ServiceCDO m_cdo;

	/**
	 * the serial version uid
	 */
	private static final long serialVersionUID = 939186836543106233L;

}
