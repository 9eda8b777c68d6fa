/*
 * Provides a multi-selection field over all sales channels whose value is a collection of channel
 * references. As its own selection delegate and collection display delegate, it shows each option
 * through one named template. It turns each picked channel into a reference inside a resolved
 * promise. The selected values are listed as a single-line object enumeration of normal strength.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

public class N4SalesChannelsInputField extends MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel> implements SelectionInputFieldDelegate<SelectionInputField<PDORef<SalesChannel>, SalesChannel>, PDORef<SalesChannel>, SalesChannel>,
																													CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel>, PDORef<SalesChannel>> {

	/**
	 * Shared by all instances; every option is rendered with this same named template.
	 */
	private static final TemplateConfig<SalesChannel> TEMPLATE_ID_SALES_CHANNEL = new TemplateConfig<>("SalesChannel");

	public N4SalesChannelsInputField() {
		// Unlike the single-channel field, no sort and no filter are added to this scope.
		SalesChannelAllSalesChannelsScope salesChannelsScope = new SalesChannelAllSalesChannelsScope();
		this.options = salesChannelsScope;

		this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;

		this.delegate = this;

		this.displayModeDelegate = this;
	}

	@Override
	public ObjectEnumerationConfig getObjectEnumerationConfig(MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel> multiSelectionInputField) {
		// A new config object is built on every call, with fixed style and strength.
		ObjectEnumerationConfig config = new ObjectEnumerationConfig();
		config.style = ObjectEnumerationStyle.SINGLE_LINE;
		config.strength = ObjectEnumerationStrength.NORMAL;
		return config;
	}


	@Override
	public TemplateConfig<SalesChannel> getTemplateConfigForOption(SelectionInputField<PDORef<SalesChannel>, SalesChannel> selectionInputField, SalesChannel salesChannel) {
		return N4SalesChannelsInputField.TEMPLATE_ID_SALES_CHANNEL;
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
		// Uses this field's own label and ignores the field argument.
		return label;
	}

}
