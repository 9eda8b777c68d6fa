/*
 * Provides a single-selection field whose options are all sales channels sorted by name,
 * optionally narrowed by channel types and service locations. The value is a reference to the
 * chosen channel. The field is its own selection delegate and value display delegate. Options
 * render with one fixed named template, and the selected reference renders as its name on a single
 * line. Picking an option turns the channel into its reference right away.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

import java.util.List;

public class N4SalesChannelInputField extends SingleSelectionInputField<PDORef<SalesChannel>, SalesChannel> implements SelectionInputFieldDelegate<SelectionInputField<PDORef<SalesChannel>, SalesChannel>, PDORef<SalesChannel>, SalesChannel>,
		ObjectValueDisplayDelegate<SingleSelectionInputField<PDORef<SalesChannel>, SalesChannel>, PDORef<SalesChannel>> {

	/**
	 * Shared by all instances; every option is rendered with this same named template.
	 */
	private static final TemplateConfig<SalesChannel> TEMPLATE_ID_SALES_CHANNEL = new TemplateConfig<>("SalesChannel");

	public N4SalesChannelInputField() {
		// No filters, so every sales channel is offered.
		this(null, null);
	}

	public N4SalesChannelInputField(List<SalesChannelType> filterSalesChannelTypes) {
		this(filterSalesChannelTypes, null);
	}

	/**
	 * A null type list leaves the scope's type filter untouched, but an empty type list is still
	 * assigned. Locations are applied only when the list is non-null and non-empty, so an empty
	 * location list adds no location condition.
	 */
	public N4SalesChannelInputField(List<SalesChannelType> filterSalesChannelTypes, List<PDORef<ServiceLocation>> serviceLocationRefs) {
		SalesChannelAllSalesChannelsScope salesChannelsScope = new SalesChannelAllSalesChannelsScope();
		salesChannelsScope.addSort("name");

		if (filterSalesChannelTypes != null) {
			salesChannelsScope.type = filterSalesChannelTypes;
		}

		if (serviceLocationRefs != null && !serviceLocationRefs.isEmpty()) {
			salesChannelsScope.conditionsLocations = serviceLocationRefs;
		}
		this.options = salesChannelsScope;

		this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;

		this.delegate = this;

		this.displayModeDelegate = this;
	}

	@Override
	public TemplateConfig<SalesChannel> getTemplateConfigForOption(SelectionInputField<PDORef<SalesChannel>, SalesChannel> selectionInputField, SalesChannel salesChannel) {
		return N4SalesChannelInputField.TEMPLATE_ID_SALES_CHANNEL;
	}

	@Override
	public TemplateConfig<PDORef<SalesChannel>> getTemplateConfigForObject(SingleSelectionInputField<PDORef<SalesChannel>, SalesChannel> multiSelectionInputField, PDORef<SalesChannel> object) {
		// A null reference yields a template with no primary info, so an empty selection still
		// gets a template to render.
		SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
		if (object != null) {
			templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(object));
		}
		return new TemplateConfig<>(templateValue);
	}

	@Override
	public Promise<PDORef<SalesChannel>, ?> convertToValue(SelectionInputField<PDORef<SalesChannel>, SalesChannel> selectionInputField, SalesChannel salesChannel) {
		// The reference is built synchronously and wrapped in an already-resolved promise; the
		// cast is unchecked.
		return Promise.when(
				(PDORef<SalesChannel>) N4CoreHelper.dataObjectRefFromObject(salesChannel)
		);
	}

	@Override
	public String getOptionListLabel(SelectionInputField<PDORef<SalesChannel>, SalesChannel> selectionInputField) {
		// The option list title is the label of the field passed in, not a separate text.
		return selectionInputField.label;
	}
}
