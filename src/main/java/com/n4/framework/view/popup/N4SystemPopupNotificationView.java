/*
 * Binds a PopupNotification API object to a popup with an optional header and a message body.
 * setAPI lays out the body from the API, shows the current message, image and value, and creates
 * listeners for the message, the optional image and the optional value binding. Those listeners
 * are registered only while the view is attached, through setAPI itself or onAttachedToWindow, and
 * are removed again in onDetachedFromWindow. Value changes reach onUpdateValue, which refreshes
 * the template config and status level, and the view also serves as the template's value provider.
 */
package com.n4.framework.view.popup;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.DORef;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupNotification;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupNotificationLayout;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemPopupNotificationType;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4SystemPopupNotificationView<T extends Object> extends N4PopupBaseView implements BindingChangeListener<T>, N4PlatformTemplateValueProvider<T> {

    private N4SystemPopupNotificationHeaderView m_headerView;
    private N4SystemPopupNotificationBodyView m_bodyView;
    /**
     * Null until setAPI is called; the attach and detach callbacks skip all listener work while it
     * is null.
     */
    private PopupNotification<T> m_api;
    /**
     * The value binding currently listened to; setAPI compares it by identity with the API's
     * binding, so the same binding is not registered again.
     */
    private Binding<T> m_valueDB;
    private BindingChangeListener<StructuredText> m_messageChangeListener;
    private BindingChangeListener<Object> m_imageChangeListener;

    public N4SystemPopupNotificationView(Context context, PopupNotificationLayout layout, ItemSize5 size) {
        super(context);
        m_bodyView = new N4SystemPopupNotificationBodyView(context);
        addView(m_bodyView);
        // A null layout gives IMAGE_LEFT through toMessageLayout.
        m_bodyView.getMessageView().setData(toMessageLayout(layout), size, StatusLevel.NONE);
    }

    public void setAPI(PopupNotification<T> api) {
        // Old listeners are removed only while attached, because that is the only time they are
        // registered.
        if (m_api != null && isAttachedToWindow()) {
            m_api.message.removeListener(m_messageChangeListener);
            if (m_api.image != null) {
                m_api.image.removeListener(m_imageChangeListener);
            }
        }
        m_api = api;

        Binding<?> imageDB = m_api.image;
        // A String image value is passed to the image view as a URI; any other value is passed on
        // as a DORef.
        m_imageChangeListener = event -> {

            Object icon = event.getValue();
            N4ImageBoxView imageView = getBodyView().getMessageView().getImageView();

            if (icon instanceof String) {
                imageView.setImageURI((String) icon);
            } else {
                imageView.setImageAndFallbackIcon((DORef) icon, null);
            }
        };
        m_messageChangeListener = new BindingChangeListener<StructuredText>() {
            @Override
            public void onChanged(BindingChangeEvent<StructuredText> event) {
                getBodyView().getMessageView().getTextView().setText(event.getValue());
            }
        };

        // When not attached, registration waits for onAttachedToWindow, which uses the listeners
        // built just above.
        if (isAttachedToWindow()) {
            m_api.message.addListener(m_messageChangeListener);
            if (imageDB != null) {
                imageDB.addListener(m_imageChangeListener);
            }
        }

        N4ImageBoxView imageBoxView = getBodyView().getMessageView().getImageView();

        // With an image binding, the API's layout and size are used; without one, the message
        // falls back to IMAGE_BELOW at size S and the image view is hidden.
        if (imageDB != null) {
            imageBoxView.setImageIdentifier(imageDB.getValue());
            m_bodyView.getMessageView().setData(toMessageLayout(m_api.layout), m_api.size, StatusLevel.NONE);
        } else {
            m_bodyView.getMessageView().setData(MessageLayout.IMAGE_BELOW, ItemSize5.S, StatusLevel.NONE);
            imageBoxView.setViewVisibility(View.GONE);
        }
        // Shows the current message value now; m_messageChangeListener updates the text on later
        // change events.
        getBodyView().getMessageView().getTextView().setText(m_api.message.getValue());

        // Runs only when the value binding changed: the listener moves from the old binding to the
        // new one, the template view is shown with this view as provider and filled with the
        // current value, or it is removed when the binding is null.
        if (m_valueDB != m_api.value) {
            if (m_valueDB != null) {
                m_valueDB.removeListener(this);
            }
            m_valueDB = m_api.value;
            if (m_valueDB != null) {
                getBodyView().showTemplateView(true, this);
                onUpdateValue(m_valueDB.getValue());
                if (isAttachedToWindow()) {
                    m_valueDB.addListener(this);
                }
            } else {
                getBodyView().showTemplateView(false, null);
            }
        }

    }

    /**
     * Shows a plain text message with no image, using the same fixed layout as setAPI uses when
     * there is no image binding.
     */
    public void setMessage(String message) {
        m_bodyView.getMessageView().setData(MessageLayout.IMAGE_BELOW, ItemSize5.S, StatusLevel.NONE);
        getBodyView().getMessageView().getImageView().setViewVisibility(View.GONE);
        getBodyView().getMessageView().getTextView().setText(new StructuredText(message));
    }

    private void updateStatus(T value) {
        // Without a status provider, the status level shown is left unchanged.
        if (m_api.statusLevelProvider != null) {
            getBodyView().getMessageView().setStateStatusLevel(m_api.statusLevelProvider.apply(value));
        }
    }

    private final void onUpdateValue(T value) {
        // A null value changes nothing, so the template config and status level from the last
        // non-null value stay.
        if (value != null) {
            N4PlatformTemplateBoxView templateView = getBodyView().getTemplateView();
            if (templateView != null) {
                // The template config is null when there is no API or no config provider.
                templateView.setTemplateConfig((m_api != null && m_api.valueTemplateConfigProvider != null) ? m_api.valueTemplateConfigProvider.apply(value) : null);
                templateView.setTempateInvalid();
            }
            updateStatus(value);
        }
    }

    private final static MessageLayout toMessageLayout(PopupNotificationLayout layout) {
        // IMAGE_LEFT is used for a null layout and for any layout other than IMAGE_ABOVE and
        // IMAGE_BELOW.
        MessageLayout messageLayout = MessageLayout.IMAGE_LEFT;
        if (layout != null) {
            switch (layout) {
                case IMAGE_ABOVE:
                    messageLayout = MessageLayout.IMAGE_ABOVE;
                    break;

                case IMAGE_BELOW:
                    messageLayout = MessageLayout.IMAGE_BELOW;
                    break;
            }
        }
        return messageLayout;
    }

    @Override
    public void onChanged(BindingChangeEvent<T> event) {
        onUpdateValue(event.getValue());
    }

    public N4SystemPopupNotificationHeaderView showHeaderView(boolean visible) {
        // attribute 15: header config
        m_headerView = visible ? _addN4View(m_headerView, N4SystemPopupNotificationHeaderView.class, 15, 0) : _removeN4View(m_headerView);
        return m_headerView;
    }

    public N4SystemPopupNotificationHeaderView getHeaderView() {
        return m_headerView;
    }

    public N4SystemPopupNotificationBodyView getBodyView() {
        return m_bodyView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again the listeners built by the last setAPI call; does nothing if no API has
        // been set.
        if (m_api != null) {
            m_api.message.addListener(m_messageChangeListener);
            if (m_api.image != null) {
                m_api.image.addListener(m_imageChangeListener);
            }
            if (m_valueDB != null) {
                m_valueDB.addListener(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (m_api != null) {
            // Each removal is guarded, so detaching before setAPI or without an image binding does
            // not touch missing listeners or bindings.
            if (m_messageChangeListener != null) {
                m_api.message.removeListener(m_messageChangeListener);
            }
            if (m_imageChangeListener != null && m_api.image != null) {
                m_api.image.removeListener(m_imageChangeListener);
            }
            if (m_valueDB != null) {
                m_valueDB.removeListener(this);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onUpdateConfig(N4BoxType collectionType) {
        N4SystemPopupNotificationType systemPopupNotificationType = (N4SystemPopupNotificationType) collectionType;

        // The header gets its sub-config only while it is shown; the body, which always exists,
        // gets its sub-config every time.
        if (null != m_headerView) {
            m_headerView.updateConfig(systemPopupNotificationType.get_Header());
        }
        m_bodyView.updateConfig(systemPopupNotificationType.get_Body());

        super.onUpdateConfig(systemPopupNotificationType);
    }

    // N4PlatformTemplateValueProvider
    @Override
    public T getTemplateOriginalValue() {
        // Reads the API's value binding directly rather than m_valueDB, and returns null while no
        // API is set.
        return m_api != null ? m_api.value.getValue() : null;
    }
}
