package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.util.I18N;

import java.util.stream.Collectors;

/**
 * This class is used to build a multi selection drop down field for filtering the
 * sales channel keeping the default configurations for the widget.
 *
 * <strong>ATTENTION</strong>: If you use this field for a filter, make sure that the None option
 * will not filter the model, otherwise you could describe this situation. <ul>
 * <li>User configured the filter settings for the listing</li><li>Those settings
 * will be saved on the filter</li>li>Admin changed the service location, added or
 * removed the sales channels </il> <li>The dropdown filter has now a different
 * states in comparison to the N4 one. </li><li>That could be an issue if the
 * model is filtered using the None option (even if visually no sales channel is
 * selected)</li> </ul>
 */
public class N4InternalSalesChannelFilterMultiSelectionField
        extends MultiSelectionInputField<InternalSalesChannel, Object>
        implements SelectionInputFieldDelegate<SelectionInputField<InternalSalesChannel, Object>, InternalSalesChannel, Object>,
        NoneOptionDelegate<SelectionInputField<InternalSalesChannel, Object>, Object>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<InternalSalesChannel, Object>, InternalSalesChannel> {
    /**
     * The none option is the translated label instance itself and is matched by identity (==), so
     * only this same object counts as none, not an equal string.
     */
    private Object m_noneOption;

    private DataList<InternalSalesChannel> m_locations;

    public N4InternalSalesChannelFilterMultiSelectionField(DataList<InternalSalesChannel> internalSalesChannels) {
        init();

        // The given list holds the selection and is changed in place by this field.
        m_locations = internalSalesChannels;

        InternalSalesChannelAllInternalSalesChannelsScope allInternalSalesChannels = new InternalSalesChannelAllInternalSalesChannelsScope();

        options = allInternalSalesChannels;

    }

    /**
     * Offers only channels at the given locations, sorted by name; the other constructor neither
     * filters nor sorts.
     */
    public N4InternalSalesChannelFilterMultiSelectionField(DataList<InternalSalesChannel> internalSalesChannels, DataList<PDORef<ServiceLocation>> locations) {
        init();

        m_locations = internalSalesChannels;

        InternalSalesChannelAllInternalSalesChannelsScope allInternalSalesChannels = new InternalSalesChannelAllInternalSalesChannelsScope();
        // The locations are copied into a new list here, so later changes to the DataList do not
        // reach the scope.
        allInternalSalesChannels.conditionsLocations = locations.stream().collect(Collectors.toList());
        allInternalSalesChannels.addSort("name");
        options = allInternalSalesChannels;

    }

    private void init() {
        displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        prompt = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.prompt");
        label = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.label");
        m_noneOption = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.noneOption.label");
        labelIcon = "location";

        delegate = this;
        noneOptionDelegate = this;
        displayModeDelegate = this;

        binding = Bindings.bindComputedDataList(this, (ctx) -> {
            // An empty selection is shown as a single-element list holding the none option.
            if (m_locations.size() == 0)
                return new DataList(m_noneOption);
            return m_locations;
        }, (ctx, sl, i) -> {
            // Choosing none clears every selected channel.
            if (sl == m_noneOption) {
                m_locations.clear();
                return true;
            } else {
                return m_locations.push(sl);
            }
        }, (ctx, i) -> {
            // Index 0 of an empty selection is the shown none placeholder; removing it succeeds
            // without touching the list.
            if (i == 0 && m_locations.size() == 0)
                return true;

            return (m_locations.delete(i) != null);
        });
    }

    @Override
    public Promise<InternalSalesChannel, ?> convertToValue(SelectionInputField<InternalSalesChannel, Object> sender,
                                                          Object option) {
        if (option instanceof InternalSalesChannel) {
            return Promise.when((InternalSalesChannel) option);
        } else if (option == m_noneOption) {
            // None maps to a null value.
            return Promise.when(null);
        }
        return Promise.failure("unknown option class: " + (option != null ? option.getClass().getName() : "null"));
    }

    @Override
    public String getOptionListLabel(SelectionInputField<InternalSalesChannel, Object> sender) {
        return sender.label;
    }

    @Override
    public Object getNoneOption(SelectionInputField<InternalSalesChannel, Object> sender) {
        return m_noneOption;
    }

    @Override
    public String getLabelForNoneOption(SelectionInputField<InternalSalesChannel, Object> sender, Object noneOption) {
        // noneOption is the translated string set in init.
        return (String) noneOption;
    }

    @Override
    public String getIconForNoneOption(SelectionInputField<InternalSalesChannel, Object> sender, Object noneOption) {
        return null;
    }
}
