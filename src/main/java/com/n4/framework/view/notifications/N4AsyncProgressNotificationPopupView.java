/*
 * Shows a popup that holds a progress indicator above a row of optional cancel and retry buttons,
 * and hands button clicks back to the caller's handlers. The constructor registers this view as
 * the action container's internal listener. That routes every button click into onActionClick,
 * which compares the clicked view with the stored button references and forwards the click to the
 * matching handler. updateButtonArea creates, relabels or removes the buttons whenever it is
 * called. createPopupLayerView builds the async layer hosting the popup and keeps it, so
 * getAsyncLayerView returns null until that method has run.
 */
package com.n4.framework.view.notifications;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4AsyncProgressNotificationPopupType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.editorspickers.N4PopupActionContainerActionView;
import com.n4.framework.view.editorspickers.N4PopupActionContainerView;
import com.n4.framework.view.popup.N4PopupBaseView;
import com.n4.framework.view.root.container.N4AsyncLayerView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

public class N4AsyncProgressNotificationPopupView extends N4PopupBaseView implements N4OnActionClickListener {
    private N4AsyncLayerView m_asyncLayerView;
    private N4PopupActionContainerView m_actionContainerView;
    private N4PopupActionContainerActionView m_retryActionView;
    private N4PopupActionContainerActionView m_cancelActionView;
    private N4ListStateIndicatorView m_progressStateIndicatorView;
    /**
     * Both handlers are replaced on every updateButtonArea call; the cancel handler may be null
     * while the cancel button is shown, because a caption alone creates the button.
     */
    private N4OnActionClickListener m_retryHandler;
    private N4OnActionClickListener m_cancelHandler;

    public N4AsyncProgressNotificationPopupView(Context context) {
        super(context);

        // progress indicator
        m_progressStateIndicatorView = new N4ListStateIndicatorView(context);
        addView(m_progressStateIndicatorView);

        // action container
        m_actionContainerView = new N4PopupActionContainerView(context);
        // Without this registration, button clicks would never reach onActionClick.
        m_actionContainerView.setOnActionClickInternalListener(this);
        addView(m_actionContainerView);

        // configure this container
        setClickable(true);
    }

    public N4PopupActionContainerView getActionContainerView() {
        return m_actionContainerView;
    }

    public N4ListStateIndicatorView getProgressStateIndicatorView() {
        return m_progressStateIndicatorView;
    }

    public N4AsyncLayerView getAsyncLayerView() {
        return m_asyncLayerView;
    }

    @Override
    public N4PopupLayerView createPopupLayerView() {
        // A new layer is created and stored on each call, replacing any earlier one.
        m_asyncLayerView = new N4AsyncLayerView(getContext(), this);
        return m_asyncLayerView;
    }

    /**
     * The cancel button exists when a handler or a caption is given, and the retry button exists
     * only while retryHandler is non-null. For example, (h1, null, null) removes any cancel button
     * and shows only retry, while (null, "Stop", null) shows a "Stop" cancel button whose clicks
     * do nothing.
     */
    public void updateButtonArea(N4OnActionClickListener retryHandler, String cancelCaption, N4OnActionClickListener cancelHandler) {
        final Context context = getContext();

        if (cancelHandler == null && cancelCaption == null) {
            if (m_cancelActionView != null) {
                m_actionContainerView.removeItem(m_cancelActionView);
                m_cancelActionView = null;
            }
        } else {
            if (m_cancelActionView == null) {
                m_cancelActionView = new N4PopupActionContainerActionView(context);
                // Inserting at index 0 keeps cancel as the first item, ahead of the retry button,
                // which is appended.
                m_actionContainerView.addItem(m_cancelActionView, 0);
            }

            if (cancelCaption != null) {
                m_cancelActionView.setText(cancelCaption);
            } else {
                // With no caption, the translated abort label is used, and it is set again on each
                // call.
                m_cancelActionView.setText(I18N.translate("n4.ui.generic.asyncui.button.abort.label"));
            }
        }
        // The handler is assigned even when it is null, so an earlier handler does not outlive a
        // call that drops it.
        m_cancelHandler = cancelHandler;

        if (retryHandler != null) {
            if (m_retryActionView == null) {
                m_retryActionView = new N4PopupActionContainerActionView(context);
                // The retry label is set only when the button is created; later calls keep the
                // existing button unchanged.
                m_retryActionView.setText(I18N.translate("n4.ui.generic.asyncui.button.retry.label"));
                m_actionContainerView.addItem(m_retryActionView);
            }
        } else {
            if (m_retryActionView != null) {
                m_actionContainerView.removeItem(m_retryActionView);
                m_retryActionView = null;
            }
        }

        m_retryHandler = retryHandler;

    }

    @Override
    public void onActionClick(View v) {
        if (v instanceof  N4PopupActionContainerActionView) {
            // Clicks are matched by reference, so a button that has been removed (its field is
            // then null) can no longer match.
            if (v == m_retryActionView) {
                m_retryHandler.onActionClick(m_retryActionView);
            }
            if (v == m_cancelActionView) {
                if (m_cancelHandler != null) {
                    m_cancelHandler.onActionClick(m_cancelActionView);
                }
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType cfg) {
        // The cast requires the async progress popup config type; any other type throws
        // ClassCastException.
        final N4AsyncProgressNotificationPopupType dialogCfg = (N4AsyncProgressNotificationPopupType)cfg;
        m_progressStateIndicatorView.updateConfig(dialogCfg.get_ProgressStateIndicator());
        m_actionContainerView.updateConfig(dialogCfg.get_ActionContainer());
        // Child configs are applied before the base class handles the popup's own config.
        super.onUpdateConfig(cfg);
    }
}
