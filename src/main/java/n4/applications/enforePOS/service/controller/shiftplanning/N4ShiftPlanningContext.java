/*
 * Keeps shift planning state shared between views: the current service location as a reference
 * and, after setup, as the fetched object, plus the selected service area. It also caches the
 * plannable human resources of that location and builds the date header formats lazily. setup must
 * complete before the location object, its areas or the restored area are read. It resolves the
 * location from application data or by fetching the stored reference, loads the CUSTOMER_SUPPLIER
 * category type on its first successful run, and then restores the area ID saved in local storage.
 * updateServiceLocation and updateServiceArea persist the choice in local storage, and a changed
 * location clears the cached location, area and resources.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4ShiftPlanningContext extends N4Object
{
    private static final long serialVersionUID = -5296913025867702247L;
    /**
     * Local storage keys under which the chosen location ID and area ID are saved.
     */
    private static final String SETTINGS_KEY_LOCATION = "shiftplanning.location";
    private static final String SETTINGS_KEY_AREA = "shiftplanning.area";
    private DateFormat<Date> m_weekDayHeaderFormat;
    private DateFormat<Date> m_monthDayHeaderFormat;
    private DateFormat<Date> m_montWeekHeaderFormat;
    private PDORef<ServiceLocation> m_currentServiceLocationRef;
    private ServiceLocation m_currentServiceLocation;
    private ServiceArea m_currentServiceArea;
    /**
     * Null until fetchOrGetResources stores a result, and reset to null when the location changes.
     */
    private List<AbstractTimeBasedResource> m_resources;
    /**
     * Becomes true only after a setup in which both the location lookup and the category load
     * succeed.
     */
    private boolean m_initialized;

    public void setCurrentServiceLocation(PDORef<ServiceLocation> currentServiceLocationRef)
    {
        this.checkAndSetChangedValue("currentServiceLocationRef", this.m_currentServiceLocationRef, currentServiceLocationRef,
                (PDORef<ServiceLocation> m) -> this.m_currentServiceLocationRef = m);
    }

    public PDORef<ServiceLocation> getCurrentServiceLocationRef()
    {
        return this.m_currentServiceLocationRef;
    }

    public ServiceLocation getCurrentServiceLocation()
    {
        return this.m_currentServiceLocation;
    }

    public ServiceArea getCurrentServiceArea()
    {
        return this.m_currentServiceArea;
    }

    public void updateServiceLocation(PDORef<ServiceLocation> location)
    {
        // location must be non-null because its ID is read; comparing by ID means reselecting the
        // same location, even as another reference object, keeps all cached state.
        if (this.m_currentServiceLocationRef == null || !StringHelper.equals(location.getID(), this.m_currentServiceLocationRef.getID()))
        {
            this.setCurrentServiceLocation(location);
            N4Factory.getInstance().getLocalStorageAccess().setStringItem(N4ShiftPlanningContext.SETTINGS_KEY_LOCATION, location.getID());
            // These belong to the previous location; m_currentServiceLocation stays null until
            // setup runs again, so getServiceAreas and the area restore need that call first.
            this.m_currentServiceLocation = null;
            this.m_currentServiceArea = null;
            this.m_resources = null;
        }
    }

    public void updateServiceArea(ServiceArea area)
    {
        LocalStorageAccess storage = N4Factory.getInstance().getLocalStorageAccess();

        // A null area removes the stored ID, so a later setup has no area to restore.
        if (area != null)
        {
            storage.setStringItem(N4ShiftPlanningContext.SETTINGS_KEY_AREA, area.getID());
        }
        else
        {
            storage.removeItem(N4ShiftPlanningContext.SETTINGS_KEY_AREA);
        }

        this.m_currentServiceArea = area;
    }

    public Promise<Void, ?> setup(ActionBase action)
    {
        Promise queryCommand;

        // Without a reference the location comes from the application data setup and the reference
        // is derived from it; otherwise the stored reference is resolved.
        if (this.m_currentServiceLocationRef == null)
        {
            N4ApplicationData applicationData = N4ApplicationData.getInstance();

            queryCommand = applicationData.setup().then(c ->
            {
                this.m_currentServiceLocation = applicationData.getServiceLocation();
                this.m_currentServiceLocationRef = this.m_currentServiceLocation.getDOReference(false);
                return null;
            }, Promise.emptyFailureHandler());
        }
        else
        {
            queryCommand = this.m_currentServiceLocationRef.getOrFetchObject().then(location ->
            {
                this.m_currentServiceLocation = location;
                return null;
            }, Promise.emptyFailureHandler());
        }

        Promise initialize;

        // m_initialized is set only when both promises succeed, so a failed first run repeats the
        // category load on the next setup.
        if (!this.m_initialized)
        {
            initialize = Promise
                    .all(Arrays.asList(new Promise[] { queryCommand, GlobalCategoryCache.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER)) }))
                    .then(g ->
                    {
                        this.m_initialized = true;
                        return null;
                    }, Promise.emptyAllAnyFailureHandler());
        }
        else
        {
            initialize = queryCommand;
        }

        // Runs after the location is known because the stored area ID is looked up among that
        // location's areas; with no stored ID the current area is left unchanged.
        return initialize.then(o ->
        {
            LocalStorageAccess storage = N4Factory.getInstance().getLocalStorageAccess();
            String areaID = storage.getStringItem(N4ShiftPlanningContext.SETTINGS_KEY_AREA, null);

            if (areaID != null)
            {
                this.m_currentServiceArea = this.m_currentServiceLocation.getAreas().getByID(areaID);
            }

            return null;
        }, Promise.emptyFailureHandler());
    }

    public DataList<ServiceArea> getServiceAreas()
    {
        // Copies the location's ordered areas into a new list; needs a completed setup so that
        // m_currentServiceLocation is set.
        return new DataList<ServiceArea>(this.m_currentServiceLocation.getAreas().getOrderedValues());
    }

    public static DataList<ServiceArea> getServiceAreasForResources(DataList<ServiceArea> serviceAreas, List<AbstractTimeBasedResource> resourceList)
    {
        // A null or empty resource list gives back the same list instance, unfiltered.
        if (resourceList == null || resourceList.size() <= 0)
        {
            return serviceAreas;
        }

        DataList<ServiceArea> retValue = new DataList<ServiceArea>();

        // Each area is kept once if any resource has it, in input order; for example, areas A, B,
        // C with r1 in B and r2 in B and C give B, C.
        for (ServiceArea a : serviceAreas)
        {
            for (AbstractTimeBasedResource r : resourceList)
            {
                if (r.getServiceAreas().getByID(a.getID()) != null)
                {
                    retValue.push(a);
                    break;
                }
            }
        }

        return retValue;
    }

    public Promise<List<HumanResource>, ?> fetchOrGetResources()
    {
        // The cached list is returned without a query until updateServiceLocation clears it.
        if (this.m_resources != null)
        {
            return Promise.when(this.m_resources);
        }
        
        // Captured before the query; the callback compares it with the field by reference
        // identity, not by ID.
        PDORef<ServiceLocation> locationRef = this.m_currentServiceLocationRef;
        HumanResourceAllHumanResourcesScope allResources = new HumanResourceAllHumanResourcesScope();

        // Only enabled, non-internal resources of the current location that are available for
        // resource planning, sorted by name.
        allResources.conditionsAnyServiceLocation = Collections.singletonList(locationRef);
        allResources.conditionsIsDisabled = Boolean.FALSE;
        allResources.conditionsIsInternal = Boolean.FALSE;
        allResources.conditionsAvailableForResourcePlanning = Boolean.TRUE;

        allResources.addSort("name");

        return DataSourceHelper.fetchAll(allResources).then(resultSet ->
        {
            List<AbstractTimeBasedResource> resources = new ArrayList<AbstractTimeBasedResource>();

            resources.addAll(resultSet);

            // A result for a location that is no longer current is not cached.
            if (locationRef == this.m_currentServiceLocationRef)
            {
                this.m_resources = resources;
            }

            // The caller gets the result even when it was not cached.
            return resources;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Filters by services only: a resource is kept if it provides all services or at least one of
     * those given. With an empty services list only resources that provide all services remain, in
     * input order.
     */
    public static final List<AbstractTimeBasedResource> getResourcesForServiceAndServiceArea(List<AbstractTimeBasedResource> resourceList,
            DataList<Service> services)
    {
        List<AbstractTimeBasedResource> retValue = new ArrayList<AbstractTimeBasedResource>();

        for (AbstractTimeBasedResource r : resourceList)
        {
            boolean serviceFilter = false;

            // Boolean.TRUE.equals treats a null flag as false.
            if (Boolean.TRUE.equals(r.getProvidesAllServices()))
            {
                serviceFilter = true;
            }
            else
            {
                for (Service s : services)
                {
                    if (r.getProvidedServices().getByID(s.getID()) != null)
                    {
                        serviceFilter = true;
                        break;
                    }
                }
            }

            if (serviceFilter)
            {
                retValue.add(r);
            }
        }
        return retValue;
    }

    public DateFormat<Date> getWeekDayHeaderFormat()
    {
        // Each format is built on first use from a translated pattern and then reused for the life
        // of this context.
        if (this.m_weekDayHeaderFormat == null)
        {
            this.m_weekDayHeaderFormat = DateFormat.getDateFormat(I18N.translate(
                    "n4.applications.enforePOS.shiftPlanning.week.day.header.format"),
                    null);
        }

        return this.m_weekDayHeaderFormat;
    }

    public DateFormat<Date> getMonthDayHeaderFormat()
    {
        if (this.m_monthDayHeaderFormat == null)
        {
            this.m_monthDayHeaderFormat = DateFormat.getDateFormat(I18N.translate(
                    "n4.applications.enforePOS.shiftPlanning.month.day.header.format"),
                    null);
        }

        return this.m_monthDayHeaderFormat;
    }

    public DateFormat<Date> getMonthWeekHeaderFormat()
    {
        if (this.m_montWeekHeaderFormat == null)
        {
            this.m_montWeekHeaderFormat = DateFormat.getDateFormat(I18N.translate(
                    "n4.applications.enforePOS.shiftPlanning.month.week.header.format"),
                    null);
        }

        return this.m_montWeekHeaderFormat;
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // This context cannot be cloned; every clone request throws.
        throw new IllegalCloneCopyCallException(this.getClass(), cloneMode);
    }
}
