/*
 * Holds the shared state for input fields that pick a VALUE from a set of OPTION items: the option
 * source, whether deselection is allowed, how the none option is shown, and the delegates for
 * filtering, the none option, option-set changes and option customization. presentEditorForOption
 * hands the request to the current view when one exists. When no view exists yet, it returns a
 * promise whose executor stores its resolve and reject handlers in the m_presentEditor fields,
 * together with the editor and option. A subclass that creates the view later is expected to
 * replay that pending request and then clear the fields.
 */
package com.n4.framework.ui_api.ui.fields.input;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.view.fields.input.N4SelectionInputFieldView;

public abstract class SelectionInputField<VALUE,OPTION> extends InputField
{
	/**
	 * Typed as Object, so nothing in this class limits what kind of option source may be assigned.
	 */
	public Object options;
		
	public boolean deselectionEnabled;
	
	public NoneOptionDisplayMode noneOptionDisplayMode = NoneOptionDisplayMode.ICON_AND_LABEL;
	
	
	public CollectionFilterDelegate<SelectionInputField<VALUE,OPTION>,OPTION> optionSetFilterDelegate;
	public NoneOptionDelegate<SelectionInputField<VALUE,OPTION>,OPTION> noneOptionDelegate;
	
	public OptionSetModificationDelegate<SelectionInputField<VALUE,OPTION>,OPTION> optionSetModificationDelegate;
	
	public SelectionInputFieldDelegate<SelectionInputField<VALUE,OPTION>,VALUE,OPTION> delegate;
	
	public OptionCustomizationDelegate<SelectionInputField<VALUE,OPTION>,OPTION> optionCustomizationDelegate;
	
	
	/**
	 * Holds one pending editor request for a field whose view does not exist yet. The resolve
	 * handler being non-null is the signal a subclass checks before replaying the request. A
	 * second call made before any view exists overwrites all four fields.
	 */
	protected Promise.PromiseFunction<ValueEditorResult<OPTION>> m_presentEditorResolveHandler;
	protected Promise.PromiseFunction<Exception> 	m_presentEditorRejectHandler;
	protected ValueEditor<?,OPTION> m_presentEditorEditor;
	protected OPTION 				m_presentEditorOption;
	

	
	@Override
	protected int  impl_getCallToActionType( )
	{
		return 1;
	}
	
	@Override
	protected N4SelectionInputFieldView<VALUE,OPTION> impl_getView( )
	{
		// Narrows the inherited view to the selection view type. A null result passes through the
		// cast unchanged, and presentEditorForOption relies on that null to tell whether a view
		// exists.
		return (N4SelectionInputFieldView<VALUE,OPTION>) super.impl_getView();
	}
	
	
	public Promise<ValueEditorResult<OPTION>,?> presentEditorForOption( ValueEditor<?,OPTION> editor, OPTION option)
	{
		N4SelectionInputFieldView<VALUE, OPTION> view = impl_getView();
		if(view != null)
		{
			return view.presentEditorForItem(editor, option);
		}
		else
		{
			// No view yet: keep the handlers until the view gets created
			Promise<ValueEditorResult<OPTION>,?> promise = new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<OPTION>,Exception>()
			{
				@Override
				public void execute(Promise<ValueEditorResult<OPTION>,Exception> promise, Promise.PromiseFunction<ValueEditorResult<OPTION>> resolveHandler, Promise.PromiseFunction<Exception> rejectHandler )
				{
					m_presentEditorResolveHandler = resolveHandler;
					m_presentEditorRejectHandler = rejectHandler;
				}
			});
			
			// Stored next to the handlers so that the view built later receives the same editor
			// and option the caller passed here.
			m_presentEditorEditor = editor;
			m_presentEditorOption = option;
			
			return promise;
		}
	}
	

	
}
