package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PlaceInputFieldView;

/**
 * Field for a Place value. usage, addressType and useFor describe which kind of address the value
 * stands for.
 */
public class PlaceInputField extends InputField {
    /**
     * the UsageContext for this field's Place value.
     */
    public UsageContext usage;

    /**
     * the AddressType for this field's Place value.
     */
    public AddressType addressType;

    /**
     * the AddressUseFor value for this field's Place value.
     */
    public AddressUseFor useFor;

    /**
     * observable binding for this field's value.
     */
    public BidirectionalBinding<Place> binding;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4PlaceInputFieldView view = new N4PlaceInputFieldView(context);
        view.setAPI(this);
        return view;
    }

    /**
     * The cast holds because impl_createInputFieldView returns an N4PlaceInputFieldView, including
     * in PlaceInputFieldWithRelatedItems.
     */
    @Override
    protected N4PlaceInputFieldView impl_getView() {
        return (N4PlaceInputFieldView)super.impl_getView();
    }
}
