package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.util.I18N;

import java.util.stream.Collectors;

/**
 * This class is used to build a single selection drop down field for filtering the
 * sales channel keeping the default configurations for the widget.
 * 
 * <strong>ATTENTION</strong>: If you use this field for a filter, make sure that the None option
 * will not filter the model, otherwise you could describe this situation.
 * <ul>
 * <li>User configured the filter settings for the listing</li><li>Those settings
 * will be saved on the filter</li>li>Admin changed the service location, added or
 * removed the sales channels </il> <li>The dropdown filter has now a different
 * states in comparison to the N4 one. </li><li>That could be an issue if the
 * model is filtered using the None option (even if visually no sales channel is
 * selected)</li>
 * </ul>
 */
public class N4InternalSalesChannelFilterSingleSelectionField
        extends SingleSelectionInputField<InternalSalesChannel, Object>
        implements
        SelectionInputFieldDelegate<SelectionInputField<InternalSalesChannel, Object>, InternalSalesChannel, Object> {

    /**
     * False by default; when set, a chosen channel's location is loaded before the value is
     * accepted.
     */
    private boolean m_requiresServiceLocationInstance;

    public N4InternalSalesChannelFilterSingleSelectionField() {
        init();

        InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
        scope.addSort("name");
        options = scope;
    }

    /**
     * Offers only channels at the given locations, sorted by name.
     */
    public N4InternalSalesChannelFilterSingleSelectionField(DataList<PDORef<ServiceLocation>> locations){
        init();

        InternalSalesChannelAllInternalSalesChannelsScope
                allInternalSalesChannels = new InternalSalesChannelAllInternalSalesChannelsScope();

        // The locations are copied into a new list here, so later changes to the DataList do not
        // reach the scope.
        allInternalSalesChannels.conditionsLocations = locations.stream().collect(Collectors.toList());
        allInternalSalesChannels.addSort("name");
        options = allInternalSalesChannels;

    }

    public void setRequiresServiceLocationInstance(boolean requires) {
        m_requiresServiceLocationInstance = requires;
    }

    public boolean getRequiresServiceLocationInstance() {
        return m_requiresServiceLocationInstance;
    }

    private void init() {
        displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        prompt = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.prompt");
        label = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.label");
        labelIcon = "location";

        // There is no none option here, so clearing a choice relies on deselection.
        deselectionEnabled = true;
        delegate = this;
    }

    @Override
    public Promise<InternalSalesChannel, ?> convertToValue(
            SelectionInputField<InternalSalesChannel, Object> sender,
            Object option) {
        if (option instanceof InternalSalesChannel) {
            if(m_requiresServiceLocationInstance) {
                // The value is the same option once its location has been fetched, so readers of
                // the value find the location loaded.
                return ((InternalSalesChannel) option).getLocation()
                        .getOrFetchObject()
                        .then((location) -> option, Promise.emptyFailureHandler());
            }
            return Promise.when((InternalSalesChannel) option);
        }
        // Anything that is not a channel, including null, is rejected with its class name.
        return Promise
                .failure("unknown option class: " + (option != null ? option.getClass().getName() : "null"));
    }

    @Override
    public String getOptionListLabel(SelectionInputField<InternalSalesChannel, Object> sender) {
        return sender.label;
    }

}
