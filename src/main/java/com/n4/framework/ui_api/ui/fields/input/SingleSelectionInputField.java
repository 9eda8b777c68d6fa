/*
 * Selection field for a single VALUE with a bidirectional binding, a selection-changed event and a
 * display mode, defaulting to two lines. When it creates its view, it first links the view to this
 * field and then replays any editor request that presentEditorForOption stored before the view
 * existed.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SingleSelectionInputFieldView;

public class SingleSelectionInputField<VALUE,OPTION> extends SelectionInputField<VALUE,OPTION>
{
	public BidirectionalBinding<VALUE> binding;
	
	/**
	 * Final, so subscribers attached to this event stay attached. Events carry the field, the new
	 * value and the cause.
	 */
	public final EventDelegate2<SingleSelectionInputField<VALUE,OPTION>,VALUE,UIEventCause> onSelectionChanged = new EventDelegate2<>();
	
	public ObjectValueDisplayMode displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
	public ObjectValueDisplayDelegate<SingleSelectionInputField<VALUE,OPTION>,VALUE> displayModeDelegate;
	
	
	public SingleSelectionInputField( )
	{
		super();
		// Runs after the base constructor so this field starts with deselection off. Callers may
		// still set it to true afterwards.
		deselectionEnabled = false;
	}
	
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4SingleSelectionInputFieldView<VALUE,OPTION> view = new N4SingleSelectionInputFieldView<VALUE,OPTION>(context);
		view.setAPI(this);

		// Check if we actually have a promise to resolve from
		// a "presentEditor" call for the not-yet-constructed view
		if( m_presentEditorResolveHandler != null )
		{
			// Must run after setAPI so the view is already linked to this field when it presents
			// the editor and settles the stored promise.
			view.presentEditorForItem(m_presentEditorResolveHandler, m_presentEditorRejectHandler, m_presentEditorEditor, m_presentEditorOption);
			// Clearing all four fields ensures the same request is not replayed if another view is
			// created later.
			m_presentEditorResolveHandler = null;
			m_presentEditorRejectHandler = null;
			m_presentEditorEditor = null;
			m_presentEditorOption = null;
		}
		
		return view;
	}


}
