/*
 * Shows a notification popup whose look is set by the public fields. The popup view is created
 * with the chosen layout and size and receives this object through setAPI, then is shown in the
 * action's root view group. The single popup reference is the only state: presenting is ignored
 * while it is set, and dismissing clears it before closing the view. An optional timeout posts a
 * delayed dismiss that only acts on the popup it was posted for.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.popup.N4SystemPopupNotificationView;

import java.util.function.Function;

public class PopupNotification<T>
{
    public ItemSize5 size = ItemSize5.M;

    public PopupNotificationLayout layout = PopupNotificationLayout.IMAGE_ABOVE;

    public Binding<?> image;
    public Binding<StructuredText> kicker;
    public Binding<StructuredText> message;
    public Binding<T> value;
    public Function<T, TemplateConfig<T>> valueTemplateConfigProvider;
    public Function<T, StatusLevel> statusLevelProvider;

    /**
     * Non-null exactly while a popup created by this object is showing.
     */
    private N4SystemPopupNotificationView<T> m_impl_notification_popup;

    public PopupNotification() {
    }

    public void present(ActionBase action){
        impl_present(action);
    }
    /**
     * A timeout of zero or less shows the popup with no automatic dismissal.
     */
    public void presentWithTimeout(ActionBase action, int timeoutMillis){
        impl_present(action, timeoutMillis);
    }
    public void dismiss(){
        impl_dismiss();
    }


    private final void impl_present(ActionBase action){
        // -1 stands for no timeout.
        impl_present(action, -1);
    }
    private final void impl_present(ActionBase action, int timeoutMillis){
        // A second present while one is showing does nothing, even with a different timeout.
        if(this.m_impl_notification_popup == null)
        {
            N4ViewGroup viewGroup = action.m_impl_topLayer.m_impl_rootViewParent;

            Context context = action.impl_getContext();

            N4SystemPopupNotificationView<T> popup = new N4SystemPopupNotificationView<>(context, this.layout, this.size);

            // Stored before the delayed callback is posted, so its identity check can match this
            // popup.
            this.m_impl_notification_popup = popup;

            popup.setAPI(this);

            popup.showPopup(viewGroup);

            if(timeoutMillis > 0) {
                // dismiss() does not cancel this callback; it only dismisses if the popup it was
                // posted for is still the one showing.
                viewGroup.postDelayed(() -> {
                    // Example: present with 3000 ms, dismiss, then present again within that time;
                    // the first callback sees a different popup and leaves it open.
                    if(this.m_impl_notification_popup == popup) {
                        impl_dismiss();
                    }
                }, timeoutMillis);
            }
        }
    }
    private final void impl_dismiss(){
        if(this.m_impl_notification_popup != null)
        {
            if(this.m_impl_notification_popup != null)
            {
                N4SystemPopupNotificationView<T> popup = this.m_impl_notification_popup;
                // Cleared before dismissPopup runs, so any call made meanwhile sees no popup and a
                // later present can build a new one.
                this.m_impl_notification_popup = null;
                popup.dismissPopup();
            }
        }
    }
}
