/*
 * Holds the sales channel filter for the top bar toolbar: the sales channels the current staff
 * member may filter by, and an optional single selected channel. fetchAllowedSalesChannels fills
 * the allowed list asynchronously from a query over the staff role's additional service locations,
 * and may pre-select the channel at the role's main service location. getFilterSalesChannels gives
 * the selection alone when there is one, otherwise the allowed list.
 * getElementsForRightTopBarToolbar builds a combobox bound two-way to the "selectedSalesChannel"
 * property, so the field and setSelectedSalesChannel share the selection state; user-caused
 * changes also notify the caller's consumer.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelInputField;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Wrapper type for the sales channel filter selection shown in the top bar toolbar.
 */
public class N4SalesChannelFilterSingleSelectionData extends N4Object
{

    private static final long serialVersionUID = -5301791161741782287L;

    /**
     * Stays null until fetchAllowedSalesChannels first runs. After that it is filled inside the
     * promise callback, so reading it before the fetch resolves gives an empty or partial list.
     */
    private List<PDORef<SalesChannel>> m_allowedSalesChannels;

    /**
     * Null means no selection; getFilterSalesChannels then falls back to the allowed list.
     */
    private PDORef<SalesChannel> m_selectedSalesChannel;

    /**
     * Compares staff role servicelocations with an external sales channel list and stores the result in this model instance.
     */
    public Promise<?, ?> fetchAllowedSalesChannels()
    {
        // The list is reset before any check runs. Every early return therefore leaves it empty
        // rather than null, and a repeated call drops earlier results. The selection is not reset,
        // so a previous selection survives and blocks pre-selection below.
        m_allowedSalesChannels = new ArrayList<>();
        PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        // Without a loaded staff object no query starts and the method returns null rather than a
        // promise, so callers must handle a null result.
        if (currentStaff.getObject() != null)
        {
            StaffRole currentStaffRole = currentStaff.getObject().getStaffRole();
            // The query runs only for an active staff role with at least one additional service
            // location. In every other case the allowed list stays empty.
            if (currentStaffRole != null && Boolean.TRUE.equals(currentStaffRole.getIsActiveStaff()) && currentStaffRole.getAdditionalServiceLocations().size() > 0)
            {
                SalesChannelAllSalesChannelsScope salesChannelsQueryScope = new SalesChannelAllSalesChannelsScope();
                // Limits the query to the role's additional service locations, collected into a
                // List for the scope's condition field.
                salesChannelsQueryScope.conditionsLocations = currentStaffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());

                // The returned promise is the chained one; failures go to the empty failure
                // handler and leave the list as filled so far.
                return salesChannelsQueryScope.createDataSource().fetchAll().then(externalSalesChannels -> {
                    PDORef<ServiceLocation> mainServiceLocation = currentStaffRole.getServiceLocation();
                    long length = externalSalesChannels.getNumberOfItems();
                    for (long i = 0; i < length; i++)
                    {
                        SalesChannel salesChannel = externalSalesChannels.get(i);
                        if (salesChannel != null)
                        {
                            // Every non-null channel is added in query order, whether or not it
                            // becomes the pre-selection.
                            PDORef<SalesChannel> salesChannelRef = salesChannel.getSalesChannelDOReference(false);
                            m_allowedSalesChannels.add(salesChannelRef);

                            // if no sales channel has been pre-selected yet and a main service location has been set, check whether we have to pre-select this
                            if (m_selectedSalesChannel == null && mainServiceLocation != null)
                            {
                                // Only internal channels carry a location. The first match wins
                                // because later rows see a non-null selection: for rows A
                                // external, B internal at the main location, C internal at the
                                // main location, B is selected.
                                if (salesChannel instanceof InternalSalesChannel)
                                {
                                    PDORef<ServiceLocation> saleschannelLocation = ((InternalSalesChannel) salesChannel).getLocation();
                                    if (CompareHelper.looseEqualsDOOrRef(saleschannelLocation, mainServiceLocation))
                                    {
                                        // This writes the field directly and does not go through
                                        // checkAndSetChangedValue as setSelectedSalesChannel does.
                                        m_selectedSalesChannel = salesChannelRef;
                                    }
                                }
                            }
                        }
                    }

                    return null;
                }, Promise.emptyFailureHandler());
            }
        }
        return null;
    }

    /**
     * Example: with selection X and allowed [X, Y] the result is [X]. With no selection it is the
     * live allowed list itself, and before any fetch it is an empty list.
     */
    public List<PDORef<SalesChannel>> getFilterSalesChannels()
    {
        if (m_selectedSalesChannel != null)
        {
            return Collections.singletonList(m_selectedSalesChannel);
        }
        else if (m_allowedSalesChannels != null)
        {
            return m_allowedSalesChannels;
        }
        else
        {
            return Collections.emptyList();
        }
    }

    /**
     * @param selectedSalesChannel the reference to the selected SalesChannel. Can be null for "no selection"
     */
    public void setSelectedSalesChannel(PDORef<SalesChannel> selectedSalesChannel)
    {
        // The property name must match the one passed to Bindings.bidiBind, so that the combobox
        // binding writes through this setter.
        checkAndSetChangedValue("selectedSalesChannel", m_selectedSalesChannel, selectedSalesChannel,
                value -> m_selectedSalesChannel = value);
    }

    /**
     * @return the reference to the selected SalesChannel, or null if none is selected
     */
    public PDORef<SalesChannel> getSelectedSalesChannel()
    {
        return m_selectedSalesChannel;
    }

    /**
     * Determines whether the top bar should display a saleschannel selector.
     *
     * @param stateChangedConsumer
     *         a consumer to be called when the user has changed the selection in the combobox
     * @return an iterable of inline toolbar elements, to be used on the toolbar of the owning tab, or null
     */
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar(final Consumer<Void> stateChangedConsumer)
    {
        PDORef<IndividualContact> currentUserRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        // A null return means no selector is shown.
        if (currentUserRef.getObject() == null)
        {
            return null;
        }

        StaffRole currentStaffRole = currentUserRef.getObject().getStaffRole();
        if (currentStaffRole == null || !Boolean.TRUE.equals(currentStaffRole.getIsActiveStaff()))
        {
            return null;
        }

        DataList<PDORef<ServiceLocation>> allowedSalesChannels;
        // An owner role gets null here, which means no location restriction and a field built with
        // the no-argument constructor.
        if (Boolean.TRUE.equals(currentUserRef.getObject().getOwnerRole()))
        {
            allowedSalesChannels = null;
        }
        else
        {
            allowedSalesChannels = currentStaffRole.getAdditionalServiceLocations();
        }

        // Exactly one allowed location means there is nothing to choose, so no selector is shown.
        if (allowedSalesChannels != null && 1 == allowedSalesChannels.size())
        {
            return null;
        }

        final N4SalesChannelInputField salesChannelField;
        // The size check holds for every non-null list, so the branch is chosen by non-null alone,
        // and an empty list still takes it.
        if (allowedSalesChannels != null && allowedSalesChannels.size() >= 0)
        {
            salesChannelField = new N4SalesChannelInputField(null,
                    (List) allowedSalesChannels.stream().collect(Collectors.toList()));
        }
        else
        {
            salesChannelField = new N4SalesChannelInputField();
        }
        // Deselection lets the user clear the field, which leads back to a null selection and the
        // allowed-list fallback.
        salesChannelField.deselectionEnabled = true;
        salesChannelField.binding = Bindings.bidiBind(this, "selectedSalesChannel");
        salesChannelField.labelIcon = "saleschannels";
        salesChannelField.prompt = I18N.translate(
                "n4.ui.generic.fields.preconfigured.filter.salesChannel.prompt");
        salesChannelField.label = I18N.translate(
                "n4.ui.generic.fields.preconfigured.filter.salesChannel.label");

        // Only user-caused changes write the selection and call the consumer, with null.
        // Programmatic changes, such as updates from the binding, leave both untouched.
        salesChannelField.onSelectionChanged.add((childKey, newChildKey, cause) ->
        {
            if (UIEventCause.USER_INTERACTION == cause)
            {
                m_selectedSalesChannel = newChildKey;
                stateChangedConsumer.accept(null);
            }
        });

        N4InputFieldComponent salesChannelSelectionComponent = new N4InputFieldComponent();
        salesChannelSelectionComponent.inputField = salesChannelField;
        // Mobile mode uses the medium input size; otherwise the large one is used.
        if (N4GlobalConfig.USE_MOBILE_MODE)
        {
            salesChannelSelectionComponent.inputSize = ItemSize5.M;
        }
        else
        {
            salesChannelSelectionComponent.inputSize = ItemSize5.L;
        }

        return Collections.singleton(new ToolbarComponentGroup(
                new AbstractToolbarComponent[] { salesChannelSelectionComponent }));
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return null;
    }
}
