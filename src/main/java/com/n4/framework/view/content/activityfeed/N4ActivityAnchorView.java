/*
 * Anchor column of an activity feed entry, showing the activity's time and either a user thumbnail
 * or an icon. updateViews fills these from an activity summary and picks image or icon by
 * importance. showIconBoxView and showImageBoxView each remove the other child before adding their
 * own, so at most one of the two is present. Config updates reach only the children present at
 * that moment.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.model.DORef;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.activityfeed.N4UIActivitySummary;
import com.n4.framework.ui.activityfeed.N4UIActivityUser;
import com.n4.framework.uidl.generated.N4ActivityAnchorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ThumbnailImageBoxView;

import java.util.List;

public class N4ActivityAnchorView extends N4FlowLayout
{
    private N4TextBoxView m_timeView;
    /**
     * Image and icon views are created on demand and are null until first shown.
     */
    private N4ThumbnailImageBoxView m_imageView;
    private N4IconBoxView m_iconView;

    public N4ActivityAnchorView(Context context)
    {
        super(context);
        m_timeView = new N4TextBoxView(context);
        m_timeView.setViewVisibility(View.GONE);  // by default the time view is hidden, it can be enabled via the config
        addView(m_timeView);
    }

    /**
     * Expects a non-null summary with a timestamp. The time text is set even while the time view
     * is hidden, so enabling it through config later shows the current value.
     */
    void updateViews(N4UIActivitySummary activitySummary)
    {
        //  update time
        m_timeView.setText(DateFormat.getTimeFormat(DateFormat.FORMAT.SHORT, null).format(activitySummary.getTimestamp().toDate()));

        //  determine if we show an icon or an image
        ActivityImportance importance = activitySummary.getImportance();
        // Primary and secondary activities show the first user's image; any other importance,
        // including null, shows the activity's icon.
        if ((ActivityImportance.PRIMARY == importance) || (ActivityImportance.SECONDARY == importance))
        {
            // show an image
            List<N4UIActivityUser> l = activitySummary.getUsers();
            // A null or empty user list gives a null reference, hence no short name and no
            // fallback icon, yet the image view is still shown with those nulls.
            DORef importantRef = (l != null) && !l.isEmpty() ? l.get(0).reference : null ;

            String importantName = importantRef != null ? importantRef.getShortName() : null;
            String fallbackIcon = importantName != null ? N4IconHelper.getFallbackIconIDForShortName(importantName) : null;
            showImageBoxView(true).setImageAndFallbackIcon(importantRef, fallbackIcon);

        }
        else
        {
            // else, show an icon
            N4IconBoxView ibv = showIconBoxView(true);
            ibv.setIconIdentifier(activitySummary.getActivityIconID(), true);
        }
    }

    public N4TextBoxView getTimeView()
    {
        return m_timeView;
    }

    /**
     * Showing the icon first removes any image, so the two never coexist. The result of
     * _addN4View, or of _removeN4View when hiding, is stored back into the field.
     */
    public N4IconBoxView showIconBoxView(boolean show)
    {
        if (show)
        {
            if (m_imageView != null)
            {
                showImageBoxView(false);
            }
            m_iconView = _addN4View(m_iconView, N4IconBoxView.class, 15, -1);
        }
        else
        {
            m_iconView = _removeN4View(m_iconView);
        }
        return m_iconView;
    }

    public N4IconBoxView getIconBoxView()
    {
        return m_iconView;
    }

    /**
     * Mirror of showIconBoxView: showing the image removes any icon first.
     */
    public N4ThumbnailImageBoxView showImageBoxView(boolean show)
    {
        if (show)
        {
            if (m_iconView != null)
            {
                showIconBoxView(false);
            }
            m_imageView = _addN4View(m_imageView, N4ThumbnailImageBoxView.class, 16, -1);
        }
        else
        {
            m_imageView = _removeN4View(m_imageView);
        }
        return m_imageView;
    }

    public N4ThumbnailImageBoxView getImageBoxView()
    {
        return m_imageView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4ActivityAnchorType cfg = (N4ActivityAnchorType) config;

        // Time is shown only when the flag is present and true; otherwise it is hidden, whatever
        // its earlier state.
        if (cfg.has(13) && cfg.get_showTime())
        {
            m_timeView.setViewVisibility(View.VISIBLE);
            m_timeView.updateConfig(cfg.opt_Time());
        }
        else
        {
            m_timeView.setViewVisibility(View.GONE);
        }

        // Only the child currently present is configured.
        if (m_iconView != null)
        {
            m_iconView.updateConfig(cfg.get_Icon());
        }

        if (m_imageView != null)
        {
            m_imageView.updateConfig(cfg.get_Image());
        }

        super.onUpdateConfig(config);
    }
}
