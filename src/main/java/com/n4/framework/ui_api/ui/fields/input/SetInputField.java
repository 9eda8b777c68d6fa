/*
 * Input field for a set of Identifiable items bound through a DataSetBinding. Its view is an
 * N4SetInputFieldView, which is linked back to this field through setAPI.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SetInputFieldView;

public class SetInputField<T extends Identifiable> extends CollectionInputField<T>
{
	public DataSetBinding<T> binding;
	
	public SetInputField( )
	{
		super();
	}
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4SetInputFieldView<T> view = new N4SetInputFieldView<T>(context);
		view.setAPI(this);
		return view;
	}
}
