/*
 * A popup field editor, acting as its own delegate, asks for an email address and requests a
 * password recovery for it. confirm rejects an empty value, otherwise calls
 * SignUp.requestRecoverPassword and resolves with the email on success. A NOT_FOUND command error
 * becomes a localized failure message, and any other error is passed on unchanged. Cancel does
 * nothing.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4ResetPasswordEditor
	extends PopupFieldEditor<String, String>
	implements EditorDelegate<PopupFieldEditor<String, String>, String>
{
	private static final long serialVersionUID = -6127485274638734671L;

	public N4ResetPasswordEditor( String email )
	{
		N4EmailInputField field = new N4EmailInputField();
		field.label = I18N.translate( "n4.ui.auth.userAccount.resetPasswordEditor.title" );
		field.callToAction = I18N.translate( "n4.ui.auth.userAccount.resetPasswordEditor.emailField.callToAction" );
		field.prompt = I18N.translate( "n4.ui.auth.userAccount.resetPasswordEditor.emailField.prompt" );
		// Binds the field both ways to the editor's "value" property; setValue then pre-fills the
		// field with the given email.
		field.binding = Bindings.bidiBind( this, "value" );
		setValue( email );

		this.field = field;
		this.confirmActionLabel = ConfirmActionLabel.RESET;
		this.delegate = this;
	}

	@Override
	public Promise<String, ?> confirm( PopupFieldEditor<String, String> editor )
	{
		String value = editor.getValue();

		if( StringHelper.isEmpty( value ) )
		{
			return Promise.failure( new AsyncFailureInfo( I18N.translate( "n4.ui.constraints.requiresEmail" ) ) );
		}

		// The success branch ignores the response and resolves with the submitted email.
		return SignUp.requestRecoverPassword( value ).
				then( r -> { return value; },
					e -> 
					{ 	
						if( e instanceof CommandError && e.getCode() == ErrorCode.NOT_FOUND )
						{
							return new AsyncFailureInfo( I18N.translate( "n4.ui.auth.userAccount.resetPasswordAlert.error.notFound" ) );
						}
						return e;
					} );
	}

	@Override
	public Promise<Void, ?> cancel( PopupFieldEditor<String, String> editor )
	{
		return Promise.when( null );
	}

	/**
	 * Always true, so the empty-value check only happens in confirm, which fails with a message
	 * instead of disabling the button.
	 */
	@Override
	public boolean canConfirm( PopupFieldEditor<String, String> editor )
	{
		return true;
	}
}
