/*
 * Keeps the sales channels that the current staff member may filter by, plus one selected channel.
 * fetchAllowedServiceLocations queries the channels for the staff role's additional service
 * locations, collects a reference to each one, and preselects the first whose location matches the
 * role's own service location. getFilterServiceLocations then returns either just the selected
 * channel or the whole allowed list. The selection can also be changed through the setter, which
 * reports the change, or through the toolbar component, whose callback writes the field and then
 * notifies the given consumer.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.CompareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Small helper PDO to filter for all allowed InternalSalesChannels
 */
public class N4InternalSalesChannelFilterSingleSelectionData extends N4Object
{
    private static final long serialVersionUID = -8519843744134261254L;
    /**
     * Null until the first fetch, and replaced by a new empty list at the start of every fetch.
     */
    private List<PDORef<SalesChannel>> m_allowedServiceLocations;
    /**
     * When non-null, narrows getFilterServiceLocations to this single channel.
     */
    private InternalSalesChannel m_selectedServiceLocation;

    /**
     * Returns null instead of a promise when there is no current staff object, the role is missing
     * or inactive, or it has no additional locations, so callers must handle a null result.
     */
    public Promise<?, ?> fetchAllowedServiceLocations()
    {
        // Reset before the early returns, so a failed precondition leaves an empty list rather
        // than the result of an earlier fetch.
        m_allowedServiceLocations = new ArrayList<>();
        PDORef<IndividualContact> currentStaffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaffRef.getObject() == null)
        {
            return null;
        }
        StaffRole role = currentStaffRef.getObject().getStaffRole();
        // Boolean.TRUE.equals counts a null isActiveStaff as inactive.
        if (role == null || !Boolean.TRUE.equals(role.getIsActiveStaff()) || role.getAdditionalServiceLocations().size() <= 0) {
            return null;
        }
        InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
        scope.conditionsLocations = role.getAdditionalServiceLocations().stream().collect(Collectors.toList());
        return scope.createDataSource().fetchAll().then((result) -> {

            InternalSalesChannel item;
            PDORef<SalesChannel> channelRef;
            // The role's main service location, used only to choose the preselected channel.
            PDORef<ServiceLocation> location = role.getServiceLocation();

            for (long i = 0, s = result.getNumberOfItems(); i< s; i++ )
            {
                item = result.get(i);
                if (item != null)
                {
                    channelRef = item.getSalesChannelDOReference(false);
                    m_allowedServiceLocations.add(channelRef);
                    // Only the first match is taken, and only when nothing is selected yet, so an
                    // earlier selection is kept. Example: channels A at location X and B at Y,
                    // role location Y, no prior selection gives the list [A, B] with B selected.
                    if (m_selectedServiceLocation == null && location != null && CompareHelper.looseEqualsDOOrRef(item.getLocation(), location))
                    {
                        m_selectedServiceLocation = item;
                    }
                }
            }
            return null;
         }, Promise.emptyFailureHandler());


    }


    /**
     * Order of precedence: the selected channel alone, then an empty list if nothing has been
     * fetched, then the live allowed list, which is returned without copying.
     */
    public List<PDORef<SalesChannel>> getFilterServiceLocations()
    {
        if (m_selectedServiceLocation != null)
        {
            return Collections.singletonList(m_selectedServiceLocation.getSalesChannelDOReference(false));
        }
        else if (m_allowedServiceLocations == null)
        {
            return Collections.emptyList();
        }
        return m_allowedServiceLocations;
    }
    
    public void setSelectedServiceLocation(InternalSalesChannel value)
    {
        // Uses the property name "selectedServiceLocation", the same name the toolbar binding
        // below refers to.
        checkAndSetChangedValue("selectedServiceLocation", m_selectedServiceLocation, value, (newValue) -> m_selectedServiceLocation = newValue);
    }
    
    public InternalSalesChannel getSelectedServiceLocation()
    {
        return m_selectedServiceLocation;
    }
    
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar(Consumer<Void> consumer)
    {
        ToolbarComponentGroup comp = N4ServiceLocationFilterToolbarHelper.getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(
                        Bindings.bidiBind(this, "selectedServiceLocation"), (value) -> {
                            // The callback assigns the field directly, without
                            // checkAndSetChangedValue, and then calls the consumer with null.
                            m_selectedServiceLocation = value;
                            consumer.accept(null);
                        });

        if (comp != null)
        {
            return Collections.singleton(comp);
        }

        // Returns null rather than an empty iterable when the helper supplies no component.
        return null;
    }

    @Override
    protected N4Object _createClone(int mode)
    {
        return null;
    }

}
