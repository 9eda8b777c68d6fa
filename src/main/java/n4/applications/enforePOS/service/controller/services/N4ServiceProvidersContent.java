/*
 * Lets the user pick which equipment or human resources provide a service, and pushes each change
 * to the backend as add or remove commands. The multi-selection lists available, enabled,
 * non-internal resources sorted by name, and its selection is bound to the CDO's serviceProvider
 * list. On each selection change the handler stores the new selection as a snapshot. For
 * user-driven changes it first diffs the new selection against the previous snapshot and passes
 * the added and removed resources to updateServiceProviders. That method refreshes reservable
 * features and runs the commands through the action's asyncUI. The class is also its own selection
 * delegate, matching options by identity or ID and disabling resources that provide all services.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.query.Scope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class N4ServiceProvidersContent extends DetailContent implements SectionSelectionDelegate<AbstractTimeBasedResource, AbstractTimeBasedResource>
{
	private ServiceCDO m_cdo;
	private Service m_service;
	private ActionBase m_action;
	
	/**
	 * Holds the selection as it was before the latest change. The change handler computes its diff
	 * against this list.
	 */
	private List<AbstractTimeBasedResource> m_previoiusSelectedResources;
	
	public N4ServiceProvidersContent(ServiceCDO serviceCDO, ActionBase action)
	{
		this.m_cdo = serviceCDO;
		this.m_service = serviceCDO.getPdo();
		this.m_action = action;

		// Seeds the snapshot with a new list copied from the CDO's current providers, so the first
		// user change is diffed against what was already stored.
		this.m_previoiusSelectedResources = m_cdo.getServiceProvider().stream().collect(Collectors.toList());
		
		SectionMultiSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> providersSection = new SectionMultiSelection<>();

		providersSection.options = createScopeForOptions();
		providersSection.binding = Bindings.bindDataList(m_cdo, "serviceProvider");

		providersSection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.controller.service.serviceProvider.intro"));
		
		providersSection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<AbstractTimeBasedResource, AbstractTimeBasedResource>, Iterable<AbstractTimeBasedResource>, UIEventCause>() {

			@Override
			public void onEvent(SectionMultiSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> sender,
					Iterable<AbstractTimeBasedResource> data, UIEventCause cause)
			{
				// The Iterable is copied into a list so it can be walked during the diff and then
				// kept as the next snapshot.
				List<AbstractTimeBasedResource> selectedResources = new ArrayList<>();
				for (AbstractTimeBasedResource abstractTimeBasedResource: data)
				{
					selectedResources.add(abstractTimeBasedResource);
				}
				
				// Only user interaction issues commands. For any other cause, only the snapshot is
				// refreshed.
				if (cause == UIEventCause.USER_INTERACTION)
				{
					List<AbstractTimeBasedResource> toBeAdded = new ArrayList<>();
					List<AbstractTimeBasedResource> toBeDeleted = new ArrayList<>();
					// toBeDeleted starts as the whole previous selection. Each match is removed
					// from it, so whatever remains was deselected.
					if (m_previoiusSelectedResources != null)
						toBeDeleted.addAll(m_previoiusSelectedResources);
					
					for (AbstractTimeBasedResource selectedResource: selectedResources)
					{
						boolean found = false;
						// Example: previous [A, B] and new [B, C]. B matches and is taken out of
						// toBeDeleted; C has no match. The result is toBeAdded [C] and toBeDeleted
						// [A]. Removing each matched entry pairs items one to one.
						for (int i=0; i < toBeDeleted.size(); i++)
						{
							AbstractTimeBasedResource previouslySelected = toBeDeleted.get(i);
							// Matching uses CompareHelper.strictOrLooseEquals rather than
							// identity.
							if (CompareHelper.strictOrLooseEquals(selectedResource, previouslySelected, false))
							{
								found = true;
								toBeDeleted.remove(i);
								break;
							}
						}
						if (!found)
							toBeAdded.add(selectedResource);
					}
					
					updateServiceProviders(toBeAdded, toBeDeleted);
				}
				// The snapshot is updated for every cause, so the next user diff starts from the
				// selection now shown.
				m_previoiusSelectedResources = selectedResources;
			}
		});

		SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
		displayMode.itemSize = ItemSize3.S;
		providersSection.displayMode = displayMode;
		providersSection.delegate = this;
		// Allowing deselection is what lets the user remove a provider, which produces the remove
		// commands.
		providersSection.deselectionEnabled = true;
				
		SelectionSection selectionSection = new SelectionSection(Collections.singletonList(providersSection));
		addSection(selectionSection);
		
	}

	/**
	 * Equipment services offer time-based resources; every other provider type offers human
	 * resources. Both scopes use the same filters: available, not disabled, not internal.
	 */
	private Scope<? extends Resource> createScopeForOptions()
	{
		Scope<? extends Resource> scope;
		
		if (m_service.getServiceProviderType() == ServiceProviderType.EQUIPMENT)
		{
			TimeBasedResourceAllTimeBasedResourcesScope newScope = new TimeBasedResourceAllTimeBasedResourcesScope();
			newScope.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
			newScope.conditionsIsDisabled = false;
			newScope.conditionsIsInternal = false;
			scope = newScope;
		}
		else
		{
			HumanResourceAllHumanResourcesScope newScope = new HumanResourceAllHumanResourcesScope();
			newScope.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
			newScope.conditionsIsDisabled = false;
			newScope.conditionsIsInternal = false;
			scope = newScope;
		}
		
		scope.addSort("name");
		
		return scope;
	}

	@Override
	public Promise<AbstractTimeBasedResource, ?> convertToValue(
			SectionSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> section,
			AbstractTimeBasedResource data)
	{
		// Options and values share one type, so the chosen option is itself the value and is
		// returned as an already-resolved promise.
		return Promise.when(data);
	}
	
	@Override
	public boolean doesOptionMatchValue(SectionSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> section,
			AbstractTimeBasedResource option, AbstractTimeBasedResource value)
	{
		// An option matches when it is the same object or its ID equals the value's ID.
		return (value == option || StringHelper.equals(option.getID(), value.getID()));
	}

	@Override
	public boolean isOptionEnabled(SectionSelection<AbstractTimeBasedResource, AbstractTimeBasedResource> section,
			AbstractTimeBasedResource data, Object param)
	{
		// A resource is disabled only when getProvidesAllServices is exactly TRUE. A null result
		// leaves it selectable.
		return !Boolean.TRUE.equals(data.getProvidesAllServices());
	}

	private void updateServiceProviders(List<AbstractTimeBasedResource> listPDOsToAdd, List<AbstractTimeBasedResource> listPDOsToRemove)
	{
		// Reservable features are refreshed synchronously, before the commands are queued on
		// asyncUI.
		m_cdo.updateReservableFeatures();
		m_action.asyncUI.execute(() -> {return impl_updateServiceProviders(listPDOsToAdd, listPDOsToRemove);}, null);
	}
	
	/**
	 * Starts one command per add, per location assignment and per removal, collects their
	 * promises, and returns a single combined promise.
	 */
	private Promise<Void, ?> impl_updateServiceProviders(List<AbstractTimeBasedResource> listPDOsToAdd, List<AbstractTimeBasedResource> listPDOsToRemove)
	{
		List<Promise<?, ?>> items = new ArrayList<>();
		
		if (listPDOsToAdd.size() > 0)
		{
			// A location is assigned automatically only when the service has exactly one location.
			boolean addAtFirstLocation = (1 == m_service.getServiceLocations().size());
			
			// One positioned-items list, holding this service's reference placed at the end, is
			// shared by every add command.
			DataList<PositionedItems<PDORef<Service>>> dataListPositionedValuesReferences = new DataList<>(new PositionedItems<>(new DataList<>(
					m_service.getDOReference(false)), new NewPosition(PositionType.AT_END)));

			PDORef<ServiceLocation> firstLocationReference = null;
			for (AbstractTimeBasedResource pdo : listPDOsToAdd)
			{				
				Promise<CommandResult<Void, Void>, CommandError> p = CommandExecutor
						.executeCommand(pdo.getAddProvidedServicesCommand(dataListPositionedValuesReferences));
				
				items.add(p);
				
				// Only added resources that have no service location yet get the single location.
				if (addAtFirstLocation && pdo.getServiceLocation() == null)
				{
					// The location reference is looked up lazily, once for all resources.
					if (firstLocationReference == null)
						firstLocationReference = m_service.getServiceLocations().getFirstValue().getLocation();

					if (firstLocationReference != null)
					{
						Promise<CommandResult<Void, Void>, CommandError> setLocationCommand = CommandExecutor.executeCommand(
								pdo.getSetServiceLocationCommand(firstLocationReference, null));
						
						items.add(setLocationCommand);
					}
					else
					{
						// If the single location has no reference, the flag is cleared so later
						// resources skip the lookup.
						addAtFirstLocation = false;
					}
				}
			}
		}
		
		if (listPDOsToRemove.size() > 0)
		{
			DataList<String> dataListIdsOfPDoToRemove = new DataList<String>();
			// Every remove command gets the same list, containing only this service's ID.
			dataListIdsOfPDoToRemove.push(m_service.getID());
			
			for (AbstractTimeBasedResource pdo: listPDOsToRemove)
			{
				@SuppressWarnings("unchecked")
				Promise<CommandResult<Void, Void>, CommandError> p = CommandExecutor
						.executeCommand(pdo.getRemoveProvidedServicesCommand(dataListIdsOfPDoToRemove));
								
				items.add(p);
			}
			
			// This runs right after the remove commands are issued, without waiting for their
			// promises.
			m_cdo.removeUnprovidedDependingFeatures();
		}

		// If both lists are empty, items is empty. The combined promise resolves to Void, and
		// failures go to the shared empty failure handler.
		return Promise.all(items).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
	}
}
