/*
 * Holds the state shared by the reservation screens: the reservable service locations, the
 * selected location and area, and caches of services and resources for the selected location.
 * setup fills most of the state the accessors rely on. It builds the location-to-services maps
 * once, picks a location from local storage, the user's own location or the first listed one,
 * loads the order singleton once, and restores the stored area. updateServiceLocation and
 * updateServiceArea persist the choice in local storage. A location change clears the derived
 * location, area and resource cache, so setup and fetchOrGetResources reload them. The static
 * helpers filter services, areas and resources by what the resources provide.
 */
package n4.applications.enforePOS.service.controller.reservation;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * The N4 Context object for reservations
 *
 */
public class N4ReservationContext extends N4Object
{
	private static final long serialVersionUID = -5296913025867702247L;

	/**
	 * the current order singleton used to fetch the reservation configuration
	 */
	private OrderSingleton m_orderSingleton;
	
	/**
	 * Local storage keys that keep the last chosen location and area IDs across contexts.
	 */
	private static final String SETTINGS_KEY_LOCATION = "reservations.location";
	private static final String SETTINGS_KEY_AREA = "reservations.area";
			
	/**
	 * locations where services are defined currently
	 */
	private DataList<PDORef<ServiceLocation>> m_locations;
	
	/**
	 * currently selected location reference
	 */
	private PDORef<ServiceLocation> m_currentServiceLocationRef;
	
	/**
	 * the (full) current location
	 */
	private ServiceLocation m_currentServiceLocation;
	
	/**
	 * currently selected area
	 */
	private ServiceArea m_currentServiceArea;
	
	/**
	 * Location2Services map
	 */
	private Map<String, DataList<Service>> m_location2Services;
	
	/**
	 * ObjectID2Service variant map
	 */
	private Map<String, PDORef<? extends Resource>> m_variantToRootServiceMap = new HashMap<>();
	
	/**
	 * Inverse of m_variantToRootServiceMap: it maps a root service ID to the refs of its variants,
	 * in fetch order, and is filled in the same pass.
	 */
	private Map<String, List<PDORef<? extends Resource>>> m_rootToVariantServiceMap = new HashMap<>();
	
	
	/**
	 * Cache of the reservable resources for the current location; null means not fetched yet or
	 * cleared by a location change.
	 */
	private List<AbstractTimeBasedResource> m_resources;
	
	// ========================= bound properties ========================================================================================
	
	public PDORef<ServiceLocation> getCurrentServiceLocationRef ()
	{
		return m_currentServiceLocationRef;
	}
	
	public void setCurrentServiceLocation (PDORef<ServiceLocation> ref)
	{
		// The property name must match the one that N4ReservationHelper binds the site switcher to
		// with Bindings.bidiBind.
		checkAndSetChangedValue ("currentServiceLocationRef", m_currentServiceLocationRef, ref, newValue -> m_currentServiceLocationRef = newValue);
	}
	
	// ========================= properties derived from the ref =========================================================================
	

	public ServiceLocation getCurrentServiceLocation ()
	{
		// Null after a location change until setup resolves it again from the ref.
		return m_currentServiceLocation;
	}
	
	public ServiceArea getCurrentServiceArea ()
	{
		return m_currentServiceArea;
	}
		
	public DataList<PDORef<ServiceLocation>> getLocations ()
	{
		// Null until mapServicesToLocations has run; the list is sorted by display name.
		return m_locations;
	}
	
	// ========================= actions =================================================================================================
	
	public void updateServiceLocation (PDORef<ServiceLocation> newValue)
	{
		// a change on the selection
		if (m_currentServiceLocationRef == null ||
			!StringHelper.equals(newValue.getID(), m_currentServiceLocationRef.getID()))
		{
			// Only a different ID counts as a change, and the first selection always does. A ref
			// for the same location that is a different instance therefore keeps the caches.
			setCurrentServiceLocation(newValue);
			// The ID is persisted so that a later setup, even in a new context, restores this
			// location.
			N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY_LOCATION, newValue.getID());
			// reset some calculated fields
			m_currentServiceLocation = null;
			// The area belongs to the old location, so it is dropped. The stored area key is left
			// in place, and setup looks it up in the new location's areas.
			m_currentServiceArea = null;
			m_resources = null;
		}
	}	
	
	/**
	 * Sets the current area and remembers it in the local storage
	 * @param newValue the new area, or null to clear it
	 */
	public void updateServiceArea (ServiceArea newValue)
	{
		// a change on the selection
		LocalStorageAccess ls = N4Factory.getInstance().getLocalStorageAccess();
		// Clearing the area also removes the stored key, so setup cannot restore an old area.
		if (newValue != null)
			ls.setStringItem(SETTINGS_KEY_AREA, newValue.getID());
		else
			ls.removeItem(SETTINGS_KEY_AREA);
			
		m_currentServiceArea = newValue;
	}			
			
	/**
	 * Guards the one-time loading of categories and the order singleton in setup; it is set only
	 * when that combined promise succeeds.
	 */
	private boolean m_initialized;
	
	// ========================= set up ==================================================================================================
	public Promise<Void, ?> setup (ActionBase actionBase)
	{
		Promise<Void, ?> promise;
		
		// With no selected location the full discovery runs; otherwise only the full object for
		// the already chosen ref is loaded.
		if (m_currentServiceLocationRef == null)
		{
			// default mode:
			promise = mapServicesToLocations ().then (v ->
			{
				N4ApplicationData appData = N4ApplicationData.getInstance ();
				
				// also make sure the current user's configuration is available
				return appData.setup().then (v2 ->
				{
					ServiceLocation myLocation = appData.getServiceLocation ();
					
					// check storage settings
					PDORef<ServiceLocation> locationRef = null;
					boolean foundMyLocation = false;
					// The ID written by an earlier updateServiceLocation, or null if none was
					// stored.
					String storedId = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY_LOCATION, null);
					// One pass records a match for the stored ID and whether the user's own
					// location is among those listed.
					for (PDORef<ServiceLocation> potentialLocationRef : m_locations)
					{
						if (StringHelper.equals(potentialLocationRef.getID(), storedId))
							locationRef = potentialLocationRef;
						else if (StringHelper.equals(potentialLocationRef.getID(), myLocation.getID()))							
							foundMyLocation = true;
					}
											
					// use my own location, if no match ...
					if (locationRef == null)
					{
						// Example with own location A and locations [A, B]: a stored "B" picks B.
						// With no stored match, A is listed, locationRef stays null, and A is used
						// below. If A were not listed, the first sorted location would be taken,
						// and an empty list also falls back to the own location.
						if (!foundMyLocation && m_locations.size() > 0)
							locationRef = m_locations.get(0);						
					}
					
					if (locationRef != null)
					{
						m_currentServiceLocationRef = locationRef;
						// The full ServiceLocation is needed by getCurrentServiceLocation,
						// getServiceAreas and the area restore below.
						return m_currentServiceLocationRef.getOrFetchObject().then (loc ->						
						{									
							m_currentServiceLocation = loc;
							return null;						
						}, Promise.emptyFailureHandler());
					}						
					else
					{							
						// set this location
						m_currentServiceLocation = myLocation;
						// Own-location fallback. When the list does not contain it,
						// m_location2Services has no entry for it and getServices returns null.
						m_currentServiceLocationRef = myLocation.getDOReference(false);
						return null;
					}						
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler ());
		}
		else
		{
			// A ref is already chosen, for example after a switch, so only the full object is
			// loaded, because updateServiceLocation cleared it.
			promise = m_currentServiceLocationRef.getOrFetchObject().then (loc ->
			{
				// also sets current site
				m_currentServiceLocation = loc;
				return null;
			}, Promise.emptyFailureHandler ());
		}			

		// this is supposed to be setup only once
		if (!m_initialized)
		{
			// Runs the location promise together with the category cache and the order singleton
			// fetch. Results keep list order, so index 2 is the order singleton.
			promise = Promise.all (Arrays.asList(promise,									
					GlobalCategoryCache.ensureCategories (Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER)),
					JobsHelper.getOrFetchOrderSingleton (5))).then (results ->
			{				
				// If any of the three fails, this line is not reached and the next setup tries
				// again.
				m_initialized = true;
				// gather all needed results
				m_orderSingleton = (OrderSingleton) results.get(2);
				
				return null;
			}, Promise.emptyAllAnyFailureHandler());
		}
		// Runs after either path and reads getCurrentServiceLocation, so the location has to be
		// resolved by then.
		return promise.then (v2 ->
		{							
			// restore area, if could be found
			String areaId = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY_AREA, null);
			// The stored area ID is looked up only among the current location's areas.
			if (areaId != null)
				m_currentServiceArea = getCurrentServiceLocation ().getAreas().getByID(areaId);
			return null;							
		}, Promise.emptyFailureHandler());					
	}


	/**
	 * Create map between servicelocations and services defined at that location
	 *
	 * @return A promise which resolves to null
	 */
	private Promise<Void, ?> mapServicesToLocations ()
	{
		// The maps are built once per context; later calls reuse them even if staff or services
		// have changed since.
		if (m_location2Services != null)
			return Promise.when(null);
		
		ServiceAllServicesScope searchScope = new ServiceAllServicesScope();
		// Only reservable, enabled services are fetched, sorted by name, so each location's list
		// keeps name order.
		searchScope.conditionsRequiresReservation = Boolean.TRUE;
		searchScope.conditionsIsDisabled = Boolean.FALSE;
		searchScope.addSort ("name");
		
		Set<String> validLocationIds = null;
		
		// restrict to the additional service locations of the current staff, if it has any
		PDORef<IndividualContact> staffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
		// Owners, and sessions with no staff object, see every location. Other staff whose role is
		// active and has additional locations are restricted to those, both in the query and in
		// the per-location filter below.
		if (staffRef.getObject() != null && !Boolean.TRUE.equals(staffRef.getObject().getOwnerRole()))
		{
			StaffRole staffRole = staffRef.getObject().getStaffRole();
			if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff()) && staffRole.getAdditionalServiceLocations().size() > 0)
			{
				validLocationIds = new HashSet<String> ();
				final List<PDORef<ServiceLocation>> additional = new ArrayList<PDORef<ServiceLocation>> ();
				// Effectively-final alias so the lambda can add to the set.
				final Set<String> finalSet = validLocationIds;
				staffRole.getAdditionalServiceLocations().forEach (loc -> {				
					finalSet.add (loc.getID());
					additional.add (loc);
				});
				searchScope.conditionsServiceLocation = additional;
			}
		}

		// Null means no staff restriction.
		final Set<String> finalLocations = validLocationIds;
		return searchScope.createDataSource ().fetchAll ().then (source ->
		{			
			m_location2Services = new HashMap<> ();
			List<PDORef<ServiceLocation>> locations = new ArrayList<>();
			Set<String> locationIds = new HashSet<String> ();
			for (long i=0,count=source.getNumberOfItems(); i<count; i++)
			{
				Service service = source.get(i);				
				// Services without locations are skipped entirely, including variants.
				if (service == null || service.getServiceLocations().size() <= 0)
					continue;

				PDORef<? extends Resource> rootService = service.getVariantRoot();
				// Variants are recorded only in the two variant maps and are never put into a
				// location's list. getServices therefore holds only services without a variant
				// root.
				if (rootService != null)
				{
					m_variantToRootServiceMap.put(service.getID(), rootService);
					
					// add to other map as well
					List<PDORef<? extends Resource>> variants = m_rootToVariantServiceMap.get(rootService.getID());
					
					if (variants == null)
					{
						variants = new ArrayList<>();
						m_rootToVariantServiceMap.put(rootService.getID(), variants);
					}
					variants.add(service.getDOReference(true));
					continue;
				}
								
				service.getServiceLocations().forEach(l -> 
				{
					PDORef<ServiceLocation> ref = l.getLocation();
					if (ref != null)
					{
						// Under a staff restriction, a location outside the set is ignored even if
						// the service lists it.
						String locationId = ref.getID();
						// restrict by staff if needed
						if (finalLocations == null || finalLocations.contains (locationId))
						{
							DataList<Service> services = m_location2Services.get(locationId);
						
							if (services == null)
							{
								services = new DataList<> ();
								m_location2Services.put (locationId, services);
							}
							services.push(service);
							// The set keeps each location once in the list, using the first ref
							// seen for it.
							if (locationIds.add(locationId))
								locations.add(ref);
						}
					}				
				});
			}
			
			// sort the locations by name
			Collections.sort(locations, (l1, l2) -> 
			{
				// A missing display info or name sorts as an empty string, so such locations come
				// first. The comparison ignores case, so "annex" sorts before "Main".
				String name1 = l1.getDisplayInfo() != null ? l1.getDisplayInfo ().getName() : null;      	
      	String name2 = l2.getDisplayInfo() != null ? l2.getDisplayInfo ().getName() : null;
      	
      	return (name1 != null ? name1 : "").compareToIgnoreCase (name2 != null ? name2 : "");
			});
			
			// Published only after every fetched service has been processed.
			this.m_locations = new DataList<PDORef<ServiceLocation>> (locations);
			return null;
		}, Promise.emptyFailureHandler ());
	}

	// =========================================== helper methods ==================================================
	
	private static final boolean isDailyService (Service service)
	{
		// A service is daily when its unit or its duration is in days, weeks, months or years. For
		// example, a unit of hours with a duration of two days still counts as daily; other units,
		// or none, do not.
		Quantity<?> unit = service.getUnit();
		
		if (unit != null)
		{
			UnitOfMeasure uom = unit.getUnit();		
			if (uom == UnitOfTime.DAYS || uom == UnitOfTime.WEEKS || uom == UnitOfTime.MONTHS || uom == UnitOfTime.YEARS)
				return true;
		}
		
		Quantity<UnitOfTime> duration = service.getServiceDuration();
		if (duration != null)
		{
			UnitOfMeasure uom = duration.getUnit();		
			if (uom == UnitOfTime.DAYS || uom == UnitOfTime.WEEKS || uom == UnitOfTime.MONTHS || uom == UnitOfTime.YEARS)
				return true;
		}
		return false;
	}
	
	private static final boolean isTimeBased (AbstractTimeBasedResource res)
	{
		Quantity<?> unit = res.getUnit();
		// A resource without a unit counts as time based; a unit that is not a UnitOfTime does
		// not.
		return unit == null || unit.getUnit() instanceof UnitOfTime; 
	}
	
	// =================================== accessors =========================================================================================
	
	public DataList<Service> getServices ()
	{
		// Needs the maps and a chosen location from setup; returns null when the current location
		// has no reservable services.
		return m_location2Services.get(m_currentServiceLocationRef.getID());
	}
	
	public PDORef<? extends Resource> getRootService (PDORef<? extends Resource> serviceRef)
	{
		// A ref that is not a variant maps to itself, so callers can always group by the returned
		// root.
		PDORef<? extends Resource> root = m_variantToRootServiceMap.get(serviceRef.getID());
		if (root != null)
			return root;
		else
			return serviceRef;
	}
	
	public List<PDORef<? extends Resource>> getServiceVariants (Service service)
	{
		// Null for services without variants, including a variant passed in itself.
		return m_rootToVariantServiceMap.get(service.getID());
	}
	
	public DataList<ServiceArea> getServiceAreas ()
	{
		// Builds a new list on each call, in the areas' order; needs the full location loaded by
		// setup.
		return new DataList<ServiceArea>(m_currentServiceLocation.getAreas().getOrderedValues());
	}

	/**
	 * Each service goes into exactly one of the two lists. A null source adds nothing, and the
	 * target lists are not cleared first.
	 */
	public static final void splitServices (DataList<Service> source, DataList<Service> defaultService, DataList<Service> dailyServices)
	{
		if (source != null)
		{
			for (Service service : source)
			{
				if (isDailyService (service))
					dailyServices.push(service);
				else
					defaultService.push (service);
			}
		}
	}
	
	
	public static DataList<Service> getServicesForResources (DataList<Service> source, List<AbstractTimeBasedResource> resources)
	{
		// With no source (a location without reservable services) or no resources the same source
		// is returned, not a copy, so changes by the caller affect the source.
		if (source == null || resources == null || resources.size() <= 0)
			return source;
		DataList<Service> result = new DataList<Service> ();
		for (Service service : source)
		{
			// A service is kept if at least one resource provides all services or lists it. For
			// example, R1 providing S1 and R2 providing all keep every service; the break stops a
			// service from being added twice.
			for (AbstractTimeBasedResource resource : resources)
			{
				if (Boolean.TRUE.equals (resource.getProvidesAllServices()) ||
					resource.getProvidedServices().getByID (service.getID()) != null)
				{
					result.push(service);
					break;
				}
			}
		}
		return result;
	}
	
	public static DataList<ServiceArea> getServiceAreasForResources (DataList<ServiceArea> source, List<AbstractTimeBasedResource> resources)
	{
		// With no resources, the same source list is returned and not a copy.
		if (resources == null || resources.size() <= 0)
			return source;
		DataList<ServiceArea> result = new DataList<ServiceArea> ();
		for (ServiceArea area : source)
		{
			for (AbstractTimeBasedResource resource : resources)
			{
				// An area is kept if any resource is assigned to it; unlike services, there is no
				// provides-all case here.
				if (resource.getServiceAreas().getByID(area.getID()) != null)
				{
					result.push(area);
					break;
				}
			}
		}
		return result;
	}
	
	public Promise<List<AbstractTimeBasedResource>, ?> fetchOrGetResources ()
	{
		if (m_resources != null)
			return Promise.when(m_resources);
		
		// Captured so the result can be checked against the location that is still current when
		// the fetch completes.
		PDORef<ServiceLocation> sitePDORef = m_currentServiceLocationRef;

		// build scope and source
		TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
		// Two queries: time-based resources located at the site, and reservable human resources
		// that have the site among any of their locations. Both only return available, enabled,
		// non-internal resources.
		scope.conditionsAvailabilityStatus = Collections.singletonList (AvailabilityStatusType.AVAILABLE);
		scope.conditionsServiceLocation = Collections.singletonList (sitePDORef);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		scope.addSort ("name");

		HumanResourceAllHumanResourcesScope scope2 = new HumanResourceAllHumanResourcesScope();
		scope2.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
    scope2.conditionsAnyServiceLocation = Collections.singletonList(sitePDORef);
    scope2.conditionsIsDisabled = Boolean.FALSE;
    scope2.conditionsIsInternal = Boolean.FALSE;
    scope2.conditionsCanBeReserved = Boolean.TRUE;
    scope2.addSort ("name");
    
    List<Promise<?, ?>> list = new ArrayList<Promise<?, ?>> ();
    list.add (DataSourceHelper.fetchAll(scope));
    list.add (DataSourceHelper.fetchAll(scope2));
    
    return Promise.all(list).then (results ->
    {
    	ArrayList<AbstractTimeBasedResource> finalResult = new ArrayList<>();
    	// Time-based results come first, then human ones; no de-duplication is done between the
    	// two.
    	addAllResource (finalResult, (List<AbstractTimeBasedResource>) results.get(0));
    	addAllResource (finalResult, (List<AbstractTimeBasedResource>) results.get(1));
    	      	
			// Cached only on success and while the location is still current; a failed fetch is
			// retried on the next call.
			if (sitePDORef == m_currentServiceLocationRef)
				m_resources = finalResult;
			return finalResult; 
     },Promise.emptyAllAnyFailureHandler ());
	}
	
	private static void addAllResource (List<AbstractTimeBasedResource> target, List<AbstractTimeBasedResource> list)
	{
		for (AbstractTimeBasedResource res : list)
		{
			// A resource that provides nothing can never match a service, so it is left out of the
			// result.
			if (!Boolean.TRUE.equals(res.getProvidesAllServices()) && res.getProvidedServices().size() <= 0)
				continue; // we won't consider this one
			target.add(res);
		}
	}
	
	public static final List<AbstractTimeBasedResource> getResourcesForServiceAndServiceArea (List<AbstractTimeBasedResource> source, DataList<Service> services, ServiceArea selectedArea, boolean onlyTimeBased)
	{
		// A null area applies no area filter.
		String areaId = selectedArea != null ? selectedArea.getID() : null;
		
		List<AbstractTimeBasedResource> result = new ArrayList<> ();
		
		for (AbstractTimeBasedResource resource : source)
		{
			// With onlyTimeBased, resources whose unit is not a time unit are skipped.
			if (onlyTimeBased && !isTimeBased(resource))
				continue;
			
			if (areaId != null && resource.getServiceAreas().getByID(areaId) == null)
				continue;
			
			boolean matched = true;
			// A resource matches if it provides all services or at least one in services. For
			// example, a resource providing S2 matches [S1, S2]; with an empty services list, only
			// provides-all resources match.
			if (!Boolean.TRUE.equals(resource.getProvidesAllServices()))
			{
				matched = false;
				
				for (Service service : services)
				{
					if (resource.getProvidedServices().getByID(service.getID()) != null)
					{
						matched = true;
						break;
					}
				}
			}
	
			if (matched)
				result.add (resource);
		}
		return result;
	}

	public ReservationConfiguration getReservationConfiguration ()
	{
		// Needs the one-time block of setup to have completed, since m_orderSingleton is set only
		// there.
		return m_orderSingleton.getReservationConfiguration();
	}
	
	@Override
	protected N4Object _createClone (int depth)
	{
		// Cloning always throws, so a context cannot be copied through the clone machinery.
		throw new IllegalCloneCopyCallException (this.getClass(), depth);
	}
}
