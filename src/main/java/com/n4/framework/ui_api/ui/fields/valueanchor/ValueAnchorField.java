/*
 * Holds the settings of a value anchor field, including a bidirectional binding and a delegate,
 * and tracks whether a view owns it. impl_createView passes this object to a new view through
 * setAPI, and attach or detach set or clear a single flag.
 */
package com.n4.framework.ui_api.ui.fields.valueanchor;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.fields.valueanchor.N4ValueAnchorFieldView;

public class ValueAnchorField<T>
{
	// The delegate is used to determine information on the value of the value anchor
	public ValueAnchorFieldDelegate<T> delegate;

	public BidirectionalBinding<T> binding;

	public ValueAnchorDisplayMode displayMode = ValueAnchorDisplayMode.SINGLE_LINE;

	public AccessLimitation accessLimitation = AccessLimitation.NO;

	public String label;
	public String labelIcon;
	public StructuredText additionalInfo;

	public String identifier;

	public N4ValueAnchorFieldView<T> impl_createView(Context context)
	{
		N4ValueAnchorFieldView<T> view = new N4ValueAnchorFieldView<>(context);
		view.setAPI(this);
		return view;
	}

	/**
	 * The view argument is not stored, and the flag is a plain boolean, so one detach clears
	 * ownership however many attaches came before it.
	 */
	public void impl_attachView(N4ValueAnchorFieldView<T> view)
	{
		m_ownedByView = true;
	}

	public void impl_detachView()
	{
		m_ownedByView = false;
	}

	public boolean impl_isOwnedByAnyView()
	{
		return m_ownedByView;
	}

	//// PRIVATE ////

	private boolean m_ownedByView;
}
