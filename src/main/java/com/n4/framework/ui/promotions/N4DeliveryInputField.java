/*
 * A single-choice input whose options are all InvitationDeliveryChannel values, shown on one line
 * without images. It acts as its own selection delegate, so each picked option becomes the field's
 * value unchanged.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.promotion.InvitationDeliveryChannel;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;

import java.util.Arrays;

public class N4DeliveryInputField extends
		SingleSelectionInputField<InvitationDeliveryChannel, InvitationDeliveryChannel> implements
		SelectionInputFieldDelegate<SelectionInputField<InvitationDeliveryChannel, InvitationDeliveryChannel>, InvitationDeliveryChannel, InvitationDeliveryChannel>
{

	public N4DeliveryInputField()
	{
		this.options = Arrays.asList(InvitationDeliveryChannel.values());
		this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// Registering itself as delegate is what routes option-to-value conversion to
		// convertToValue below.
		this.delegate = this;
	}

	@Override
	public Promise<InvitationDeliveryChannel, ?> convertToValue(
			SelectionInputField<InvitationDeliveryChannel, InvitationDeliveryChannel> input,
			InvitationDeliveryChannel option)
	{
		// Already resolved: the chosen option is the value itself.
		return Promise.when(option);
	}

}
