package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4NamedLocationInputFieldView;

public class NamedLocationInputField extends InputField {

    /**
     * The {@link UsageContext} (if given), in which the address value should be used.
     */
    public UsageContext usage;

    /**
     * The optional {@link AddressUseFor address use definition} to be used for the address.
     */
    public AddressUseFor useFor;

    /**
     * The address type for the address.
     */
    public AddressType addressType;

    /**
     * Data binding definition.
     */
    public BidirectionalBinding<NamedLocation> binding;

    /**
     * Creates a {@link N4NamedLocationInputFieldView} and sets this field as its API.
     *
     * @return View that renders this input field
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4NamedLocationInputFieldView view = new N4NamedLocationInputFieldView(context);
        view.setAPI(this);
        return view;
    }

    /**
     * Narrows the return type by cast. It returns null when no view is attached or the view was
     * collected. Any other attached view type throws ClassCastException.
     */
    @Override
    protected N4NamedLocationInputFieldView impl_getView() {
        return (N4NamedLocationInputFieldView) super.impl_getView();
    }

}
