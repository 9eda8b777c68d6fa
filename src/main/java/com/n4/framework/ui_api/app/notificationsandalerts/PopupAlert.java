/*
 * Turns plain alert data (title, message, optional content and a set of actions) into an
 * N4PopupAlertView shown over the caller's root view group, and returns a promise resolved with
 * the identifier of the button the user taps. The static factories fill the fields. Presenting
 * from an ActionBase walks to its top layer's root view parent. The view is built by adding the
 * title and message, then the content, then the buttons, then the popup alert config from the
 * screen's root config; only after that is it shown.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.editorspickers.N4PopupActionContainerActionView;
import com.n4.framework.view.notifications.N4PopupAlertView;

public class PopupAlert
{
    public String message;
    public String title;
    public PopupAlertContent content;
    /**
     * Defaults to a single confirm button with identifier "confirm". The factories overwrite it
     * with whatever they are given, and presenting reads it without a null check, so it must be
     * non-null by then.
     */
    public PopupAlertActions actions = PopupAlertActions.getActionsConfirm();

    public PopupAlert() {
    }

    public Promise<String, ?> present(ActionBase action){
        return impl_present(action);
    }
    public static PopupAlert createWithMessage(String message, PopupAlertActions actions){
        return impl_createWithMessage(message, actions);
    }
    public static PopupAlert createWithTitleAndMessage(String title, String message, PopupAlertActions actions){
        return impl_createWithTitleAndMessage(title, message, actions);
    }


    private Promise<String, ?> impl_present(ActionBase action){
        return impl_present(action.m_impl_topLayer.m_impl_rootViewParent);
    }

    public Promise<String, ?> impl_present(N4ViewGroup viewGroup){
        PromiseHolder<String, ?> holder = new PromiseHolder<>();

        Context context = viewGroup.getContext();

        N4PopupAlertView view = new N4PopupAlertView(context);
        // The title view is only revealed when a title is set, but the description view is always
        // shown with the message.
        if(this.title != null)
            view.showTitleView().setText(this.title);

        view.showDescriptionView().setText(this.message);

        if(this.content != null){
            // The concrete content type picks exactly one of icon, image or template; any other
            // subclass adds nothing.
            if(content instanceof PopupAlertIconContent)
                view.showIconView(((PopupAlertIconContent) content).icon);
            else if(content instanceof PopupAlertImageContent)
                view.showImageView(((PopupAlertImageContent) content).image);
            else if(content instanceof PopupAlertTemplateContent)
                view.showTemplateView((PopupAlertTemplateContent)this.content);
        }

        // Secondary buttons go into the container first, so the primary one is always added last.
        if(this.actions.otherActions != null)
            for (PopupAlertAction action : this.actions.otherActions)
                impl_addAction(context, view, holder, action, false);
        impl_addAction(context, view, holder, this.actions.primaryAction, true);

        // Styling is applied after every child view exists and before the alert is shown.
        view.updateConfig(viewGroup.getScreenView().getRootConfig().get_NotificationsAndAlerts().get_PopupAlert());
        view.showAlert(viewGroup);

        // The promise is returned at once and is resolved later from a button's click listener.
        return holder.promise;
    }

    private static void impl_addAction(Context context, N4PopupAlertView view, PromiseHolder<String, ?> holder, PopupAlertAction action, boolean isPrimary){
        N4PopupActionContainerActionView actionView = new N4PopupActionContainerActionView(context);
        if(isPrimary)
            actionView.setStatePrimary(true);

        // Text actions get a label and icon actions get an icon identifier; any other subclass
        // gets neither.
        if(action instanceof PopupAlertTextAction)
            actionView.setText(((PopupAlertTextAction)action).title);
        else if(action instanceof PopupAlertIconAction)
            actionView.setIconIdentifier(((PopupAlertIconAction) action).icon);
        actionView.setOnActionClickListener(new N4OnActionClickListener() {
            @Override
            public void onActionClick(View view) {
                // Each tap resolves with that button's own identifier, e.g. "cancel" for the
                // cancel button of a confirm/cancel set.
                holder.resolve(action.identifier);
            }
        });
        view.getActionContainerView().addItem(actionView);
    }

    private static PopupAlert impl_createWithMessage(String message, PopupAlertActions actions){
        return impl_createWithTitleAndMessage(null, message, actions);
    }
    private static PopupAlert impl_createWithTitleAndMessage(String title, String message, PopupAlertActions actions){
        PopupAlert alert = new PopupAlert();
        alert.title = title;
        alert.message = message;
        // Replaces the default confirm set with the passed actions as given.
        alert.actions = actions;
        return alert;
    }
}
