/*
 * Flow layout that turns a content preview into up to three item views, in the order text,
 * template and poll result. Each item is added only when its part of the preview is present.
 * onUpdateItemConfig then gives each item the matching part of the preview config by its view type
 * and defers other types to the base layout.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.metacompany.activitylog.ContentPreview;
import com.n4.framework.metacompany.conversations.polls.PollResult;
import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4ActivityContentPreviewType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.section.poll.N4PollOrVoteDisplayView;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;

public class N4ActivityContentPreviewView extends N4FlowLayout
{
    public N4ActivityContentPreviewView(Context context)
    {
        super(context);
    }

    /**
     * This method only adds items and removes none, so each call appends to whatever items the
     * layout already holds.
     */
    void updateViews(ContentPreview content)
    {
        Context context = getContext();
        String text = content.getText();
        // Null and empty text both skip the text item.
        if (text != null && !text.isEmpty())
        {
            N4StructuredTextBoxView textView = new N4StructuredTextBoxView(context);
            textView.setText(new StructuredText(text));
            addItem(textView);
        }

        Object template = content.getTemplate();
        if (template != null)
        {
            N4ActionTemplateBoxView templateView = new N4ActionTemplateBoxView(context);
            // The lambda captures this template object, so the view gets the same value each time
            // it asks the provider.
            templateView.setTemplateValueProvider(() -> template);
            addItem(templateView);
        }

        PollResult pollResult = content.getPollResult();
        // A null poll result adds no poll view.
        if (pollResult != null)
        {
            N4PollOrVoteDisplayView pollView = new N4PollOrVoteDisplayView(context);
            pollView.setPollResult(pollResult);
            addItem(pollView);
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler itemView)
    {
        N4ActivityContentPreviewType cfg = (N4ActivityContentPreviewType) config;
        // Each item type maps to one optional part of the preview config; unknown types fall
        // through to the base layout.
        if (itemView instanceof N4StructuredTextBoxView)
        {
            itemView.updateConfig(cfg.opt_Text());
        }
        else if (itemView instanceof N4ActionTemplateBoxView)
        {
            itemView.updateConfig(cfg.opt_Template());
        }
        else if (itemView instanceof N4PollOrVoteDisplayView)
        {
            itemView.updateConfig(cfg.opt_PollResult());
        }
        else
        {
            super.onUpdateItemConfig(config, itemView);
        }
    }
}
