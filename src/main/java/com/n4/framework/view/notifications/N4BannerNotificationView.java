/*
 * Shows a short-lived banner message on the screen view. showMessageAsBannerNotification builds a
 * banner for a given message, configures it from the root banner config and passes it to the
 * screen view. The banner supplies its message to a template box view through
 * getTemplateOriginalValue, under a template ID derived from the class name. Attaching to a window
 * starts a delayed close that asks the screen view to hide the notification. Detaching cancels
 * that close, so a banner removed early never fires it.
 */
package com.n4.framework.view.notifications;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NotificationsAndAlertsConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.template.N4TemplateBlockPosition;
import com.n4.framework.view.template.N4TemplateBoxView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateIndicatorBlockColumn;
import com.n4.framework.view.template.N4TemplateIndicatorBlockView;
import com.n4.framework.view.template.N4TemplateIndicatorIconView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.Collections;

public class N4BannerNotificationView extends N4FlowLayout implements N4PlatformTemplateValueProvider<String> {
    public static final int SHOW_DELAY = 5000; // 5 sec.
    /**
     * The class name plus a suffix gives an ID unique to this view; fillTemplateView compares
     * against it to decide whether to build the banner layout.
     */
    private static final String s_templateID = N4BannerNotificationView.class.getCanonicalName() + ".message";
    private N4PlatformTemplateBoxView m_templateView;
    private N4View m_handleView;
    /**
     * This field is null whenever no close is pending, and it is the guard that stops a second
     * runnable from being posted.
     */
    private Runnable m_closeNotificationHandler;

    /**
     * Only showMessageAsBannerNotification writes this, before the config is applied, so the
     * template can read the message when it is configured.
     */
    private String m_message;

    public N4BannerNotificationView(Context context) {
        super(context);

        // create object template View for the banner notification
        m_templateView = new N4PlatformTemplateBoxView(context, this);
        // The String type parameter matches getTemplateOriginalValue, which hands the message to
        // the template.
        m_templateView.setTemplateConfig(new TemplateConfig<String>(s_templateID));

        addView(m_templateView);

        // handle view
        m_handleView = new N4View(context);
        // The handle view gets its look only from the Handle sub-config in onUpdateConfig.
        addView(m_handleView);

        // configure this container
        setClickable(true);
    }

    public N4PlatformTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    /**
     * The runnable is created and posted at most once per attach. Since stopping clears it, a
     * later attach posts it again.
     */
    private void startNotificationTimer() {
        if (m_closeNotificationHandler == null) {
            m_closeNotificationHandler = new Runnable() {
                @Override
                public void run() {
                    closeNotification();
                }
            };

            // The runnable runs on this view's message queue after SHOW_DELAY milliseconds, 5000,
            // unless it is removed first.
            postDelayed(m_closeNotificationHandler, SHOW_DELAY);
        }
    }

    private void stopNotificationTimer() {
        if (m_closeNotificationHandler != null) {
            removeCallbacks(m_closeNotificationHandler);
            // Clearing the field lets a later attach start a fresh full-length delay.
            m_closeNotificationHandler = null;
        }
    }

    private void closeNotification() {
        // A banner without a parent is no longer on screen, so there is nothing to hide.
        if (getParent() == null) {
            return;
        }

        // If the banner is not under a screen view, the close quietly does nothing.
        final N4ScreenView screenView = getScreenView();
        if (screenView != null) {
            screenView.hideNotification();
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast requires the banner notification config type; any other config throws
        // ClassCastException.
        final N4NotificationsAndAlertsConfig.N4BannerNotificationConfig cfg = (N4NotificationsAndAlertsConfig.N4BannerNotificationConfig)config;

        // 14: maxHeight, 13: minHeight
        if (cfg.has(14)) {
            // Explicit minimum and maximum heights are applied only when the config sets them;
            // otherwise the current limits stay.
            setMaximumHeight(cfg.get_maxHeight());
        }
        if (cfg.has(13)) {
            setMinimumHeight(cfg.get_minHeight());
        }
        if (m_templateView != null) {
            m_templateView.updateConfig(cfg.get_Template());
        }
        m_handleView.updateConfig((cfg.get_Handle()));
        super.onUpdateConfig(config);
    }

    @Override
    protected void onAttachedToWindow() {
        // The timer starts before the base attach handling, and a repeated attach while a close is
        // pending does not restart the delay.
        startNotificationTimer();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending close is removed after the base detach handling, so it cannot fire on a
        // detached banner.
        super.onDetachedFromWindow();
        stopNotificationTimer();
    }

    /**
     * Returns the banner that was shown, or null when the view has no screen view, the root config
     * is missing or no banner config exists. For example, a screen view without a root config
     * yields null and shows nothing.
     */
    public static N4BannerNotificationView showMessageAsBannerNotification(View view, String message) {
        final N4ScreenView screenView = N4ViewHelper.getScreenViewForView(view);
        if (screenView == null) {
            return null;
        }
        N4NotificationsAndAlertsConfig.N4BannerNotificationConfig cfg = null;
        if (screenView != null && screenView.getRootConfig() != null) {
            cfg = screenView.getRootConfig().get_NotificationsAndAlerts().get_BannerNotification();
            if (cfg != null) {
                final Context context = screenView.getContext();
                N4BannerNotificationView notificationView  = new N4BannerNotificationView(context);
                // The message is assigned before updateConfig so the template config applied there
                // already finds a value.
                notificationView.m_message = message;
                notificationView.updateConfig(cfg);
                // The screen view takes over display; once attached, the banner closes itself
                // through the timer.
                screenView.showNotification(notificationView);
                return notificationView;
            }
        }
        return null;
    }

    @Override
    public String getTemplateOriginalValue() {
        return m_message;
    }

    /**
     * Builds the banner layout only when templateId equals this class's template ID. The layout is
     * a bell indicator icon at the start, aligned to the top, plus one auto-size row with the
     * message as primary-formatted text; any other ID leaves the box untouched.
     */
    private static void fillTemplateView(N4TemplateBoxView templateBoxView, Object value, Object
            optionalInfo, String templateId, N4TemplateBoxType templateBoxTypeCfg,
                                         N4TemplateStyleSetType templateStyleSetTypeType) {
        final Context context = templateBoxView.getContext();
        // The value must be a String (the banner message); any other type throws
        // ClassCastException here.
        final String message = (String) value;
        if (s_templateID.equals(templateId)) {
            final N4TemplateIndicatorBlockColumn blockColumn =
                    new N4TemplateIndicatorBlockColumn(Collections.singletonList(
                            new N4TemplateIndicatorIconView(context, "Bell", StatusLevel.NONE)));
            final N4TemplateIndicatorBlockView indicatorBlockView = new N4TemplateIndicatorBlockView(
                    N4TemplateBlockPosition.START,
                    N4TemplateIndicatorBlockView.VerticalIconAlignment.TOP,
                    false, new N4TemplateIndicatorBlockColumn[]{blockColumn});
            templateBoxView.updateIndicatorBlockView(indicatorBlockView);
            // The builder turns the plain message into the spannable text that the value cell
            // shows.
            final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(null);
            builder.appendString(message);

            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateValueCellView primaryContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryContentView.setContent(builder.getSpannableText());
            cellView.setContentView(primaryContentView);
            row.addCell(cellView);
            templateBoxView.addRow(row);
        }
    }
}
