/*
 * Builds and shows popups for views and controllers, turns error objects into message text, and
 * finds the action and navigation of the UIController that owns a view. The N4ViewGroup popup
 * methods create an alert view, add a cancel action before a primary confirm action, attach a
 * click listener only when a shown action has a handler, apply the popup alert settings from the
 * screen's root config and then present the alert. The UIController overloads forward through the
 * controller's base root view. showErrorMessagePopup formats its error with createErrorMessage and
 * shows it with a single confirm action, and showAsPopup presents a controller through the
 * navigation that findNavigation returns.
 */
package com.n4.framework.view.util;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.editorspickers.N4PopupActionContainerActionView;
import com.n4.framework.view.notifications.N4PopupAlertView;

import java.util.stream.Collectors;

/**
 * Helper, mainly for popups
 */
public class N4UIControllerHelper {

	/**
	 * Cancel appears only when showCancel is true, labelled with cancelLabel or a translated
	 * default; confirm appears when confirmLabel or confirmHandler is non-null, labelled with
	 * confirmLabel or a translated default.
	 */
	@Deprecated
	public static final void showMessagePopup(
			final N4ViewGroup controller,
			String title, String description,
			String confirmLabel, String cancelLabel,
			final Runnable confirmHandler, boolean showCancel,
			final Runnable cancelHandler){

		Context context = controller.getContext();

		final N4PopupAlertView alertView = new N4PopupAlertView(context);
		alertView.showTitleView().setText(title);
		alertView.showDescriptionView().setText(description);

		N4PopupActionContainerActionView cancelView = null;
		if(showCancel){
			cancelView = new N4PopupActionContainerActionView(context);
			final String label =  (cancelLabel==null)
					? I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL")
					:  cancelLabel;
			cancelView.setText(label);
			alertView.getActionContainerView().addItem(cancelView);
		}

		N4PopupActionContainerActionView confirmView = null;
		if(confirmLabel!=null || confirmHandler!=null ) {
			confirmView = new N4PopupActionContainerActionView(context);
			final String label =  (confirmLabel==null)
					? I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.OK")
					:  confirmLabel;
			confirmView.setText(label);
			confirmView.setStatePrimary(true);
			alertView.getActionContainerView().addItem(confirmView);
		}

		// Final copies let the anonymous listener tell which action view was clicked by reference
		// comparison.
		final N4PopupActionContainerActionView finalC = cancelView;
		final N4PopupActionContainerActionView finalO = confirmView;
		// When no shown action has a handler, no listener is set and a click runs no handler.
		if ((finalO!=null && confirmHandler!=null) || (finalC!=null&&cancelHandler!=null)){
			alertView.setOnActionClickListener(new N4OnActionClickListener() {
				@Override
				public void onActionClick(View v) {
					if (v == finalO) {
						if (confirmHandler != null) confirmHandler.run();
					} else if (v == finalC) {
						if (cancelHandler != null) cancelHandler.run();
					}
				}
			});
		}

		// The alert is styled from the root config before it is shown, which needs the
		// controller's screen view and its root config.
		alertView.updateConfig(controller.getScreenView().getRootConfig().
				get_NotificationsAndAlerts().get_PopupAlert());

		alertView.showAlert(controller);
	}

	/**
	 * Same flow as showMessagePopup, but the actions show icons instead of text: cancelIcon or
	 * "cancel", and confirmIcon or "checkmark2".
	 */
	@Deprecated
	public static final void showMessagePopupWithIcons(
			final N4ViewGroup controller,
			String title, String description,
			final String confirmIcon ,
			final Runnable confirmHandler,
			boolean showCancel,
			final String cancelIcon,
			final Runnable cancelHandler){

		Context context = controller.getContext();

		final N4PopupAlertView alertView = new N4PopupAlertView(context);
		alertView.showTitleView().setText(title);
		alertView.showDescriptionView().setText(description);

		N4PopupActionContainerActionView cancelView = null;
		if(showCancel){
			cancelView = new N4PopupActionContainerActionView(context);
			cancelView.setIconIdentifier(cancelIcon == null ? "cancel": cancelIcon);
			alertView.getActionContainerView().addItem(cancelView);
		}

		N4PopupActionContainerActionView okView = null;
		if(confirmIcon!=null || confirmHandler!=null ) {
			okView = new N4PopupActionContainerActionView(context);
			okView.setIconIdentifier(confirmIcon == null ? "checkmark2" : confirmIcon);
			okView.setStatePrimary(true);
			alertView.getActionContainerView().addItem(okView);
		}

		final N4PopupActionContainerActionView finalC = cancelView;
		final N4PopupActionContainerActionView finalO = okView;
		if ((finalO!=null && confirmHandler!=null) || (finalC!=null&&cancelHandler!=null)){
			alertView.setOnActionClickListener(new N4OnActionClickListener() {
				@Override
				public void onActionClick(View v) {
					if (v == finalO) {
						if (confirmHandler != null) confirmHandler.run();
					} else if (v == finalC) {
						if (cancelHandler != null) cancelHandler.run();
					}
				}
			});
		}

		alertView.updateConfig(controller.getScreenView().getRootConfig().
				get_NotificationsAndAlerts().get_PopupAlert());

		alertView.showAlert(controller);
	}

	@Deprecated
	public static final void showMessagePopup(UIController controller,
											  final String title, final String description,
											  final String confirmLabel, final String cancelLabel,
											  final Runnable confirmHandler, final boolean showCancel){
		// Passes no cancel handler, so only the confirm action can run code on click.
		showMessagePopup(controller.impl_getBaseRootView(),title,description,
				confirmLabel,cancelLabel,confirmHandler,showCancel,null);
	}


	@Deprecated
	public static void showMessagePopupWithIcons(UIController controller,
												 String title, String description,
												 String confirmIcon, Runnable confirmHandler,
												 boolean showCancel, String cancelIcon,
												 Runnable cancelHandler){
		showMessagePopupWithIcons(controller.impl_getBaseRootView(),title,description,
				confirmIcon,confirmHandler,showCancel,cancelIcon,cancelHandler);
	}


	/**
	 * Shows the title with a fixed message and only a confirm action.
	 */
	public static final void showNotImplementedYetPopup(final N4ViewGroup control,String title){
		final PopupAlert popupAlert = PopupAlert.createWithTitleAndMessage(
				title,
				"Not implemented yet",
				PopupAlertActions.getActionsConfirm());

		popupAlert.impl_present(control);
	}

	/**
	 * Example: an IllegalStateException with an empty message and a stack of five frames gives
	 * "Exception: IllegalStateException" followed by its top three frames, one per line; null or
	 * an object of another type gives the translated generic message.
	 */
	public static final String createErrorMessage(Object error){
		String errorMessage = null;
		if(error instanceof Throwable){
			Throwable exc = (Throwable)error;
			StringBuilder b = new StringBuilder();
			String excMessage = exc.getMessage();
			b.append("Exception: ");
			b.append((StringHelper.isEmpty(excMessage)) 
					? error.getClass().getSimpleName() : excMessage);
			StackTraceElement[] stack = exc.getStackTrace();
			// Frames are added only when there are at least three, and then exactly the top three,
			// written as Class.method:line, with ":line" left out when the number is negative,
			// which marks an unknown line.
			if(stack!=null && stack.length>=3 ){
				for(int i=0; i<3; ++i){
					b.append("\n");
					final int line = stack[i].getLineNumber();
					if(line>=0){
					b.append(stack[i].getClassName());
					b.append(".");
					b.append(stack[i].getMethodName());
					b.append(":");
					b.append(line);					
					} else {
					b.append(stack[i].getClassName());
					b.append(".");
					b.append(stack[i].getMethodName());						
					}
				}
			}				
			errorMessage = b.toString();
		}
		// Checked after the Throwable branch, so for an error that is also a Throwable the text
		// built here replaces the stack text; CDOCommandError is tested before CommandError, so it
		// wins if both match.
		if(error instanceof CDOCommandError){
			CDOCommandError c = (CDOCommandError)error;
			errorMessage = c.getMessage();
			
		} else if(error instanceof CommandError){
			CommandError c = (CommandError)error;
			StringBuilder b = new StringBuilder();
			// A captured throwable takes precedence over the code, the message and the constraint
			// hints.
			if(c.catchedThrowable != null){
				b.append("Exception: ");
				final String m = c.catchedThrowable.getMessage();
				b.append(m);
			} else {
				b.append("Error: ");
				b.append(c.getCode());
				b.append(", '");
				b.append(c.getMessage());
				b.append('\'');
	
				// Example: code 3 with message bad and two constraint failures gives "Error: 3,
				// 'bad'" followed by each failure's developer hint on its own line.
				if(c.getConstraintFailures().size() >0){
					b.append(System.lineSeparator());
					String constraintInfo = 
							c.getConstraintFailures().stream().
								map(cf -> cf.getDeveloperHint()).
								collect(Collectors.joining(System.lineSeparator()));
					b.append(constraintInfo);
				}
			}
			errorMessage = b.toString();
		} else if(error instanceof String){
			errorMessage =(String)error;
		}
		// Reached for null or unrecognised error types, and also when a CDOCommandError's
		// getMessage returns null.
		if(errorMessage == null){
			final String genericError = I18N.translate("n4.ui.generic.asyncui.default.errormessage"); 
			errorMessage =genericError;
		}
		
		return errorMessage;		
	}

	public static final void showErrorMessagePopup(
			final N4ViewGroup control, Object error){

		final String title = "Error detected";
		String errorMessage = createErrorMessage(error);

		// Present popup
		final PopupAlert popupAlert = PopupAlert.createWithTitleAndMessage(
				title,
				errorMessage, 
				PopupAlertActions.getActionsConfirm());
		
		popupAlert.impl_present(control);
	}

	
	/**
	 * Returns null when no UIController is found for the view.
	 */
	public static ActionBase findAction(View view){
		UIController controller = N4ViewHelper.findUIController(view);
		if(controller!=null){
			return controller.m_impl_action;
		}
		return null;
	}
	
	public static ActionBase.ImplNavigation findNavigation(View view){
		UIController controller = N4ViewHelper.findUIController(view);
		if(controller!=null){
			return controller.m_impl_layer.m_impl_navigation;
		}
		return null;
	}

	/**
	 * Does nothing when the view has no navigation; hideTitle affects only ViewController
	 * instances, and with showAsContext the controller is presented as a context popup over the
	 * navigation's current top layer.
	 */
	public static void showAsPopup(View view,UIController controller,
			LayerSize size, boolean animated,boolean showAsContext,boolean hideTitle){

		Navigation navigation = findNavigation(view);
		if(navigation != null){
			if(hideTitle && controller instanceof ViewController){
				((ViewController) controller).titleShown = false;
			}
			if(showAsContext){
				navigation.presentAsContextPopup(controller,
							navigation.getTopLayer(),
							size,animated);
			}else{
				navigation.presentAsPopup(controller,
					size,animated);
			}
		}

	}
	
	public static void showAsPopup(UIController view,UIController controller,
			LayerSize size, boolean animated,boolean showAsContext,boolean hideTitle){
		// Uses the first controller's sync view only to locate the navigation.
		showAsPopup(view.impl_getSyncView(),controller,size,animated,showAsContext,hideTitle);
	}
}
