/*
 * Builds a message row: an outer flow layout holding an inner content layout with an image box and
 * a structured text box, plus an optional kicker text box placed before that content. setAPI
 * copies a Message model into the view: layout, size and status level go through setData, and the
 * kicker, image, text, user data and click handler are set on the children. Layout and size are
 * not applied to the children directly; onUpdateStates turns them into state flags on each state
 * update. onUpdateConfig hands each child its part of the N4MessageType config and removes the
 * kicker when that config has none.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MessageType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * A view that represents a message.
 */
public class N4MessageView extends N4FlowLayout implements N4HasStatusLevelTraitAPI
{
    /**
     * Created in the constructor and holds the image and text; its index among this view's
     * children is where the kicker gets inserted.
     */
    private N4FlowLayout m_contentView;
    private N4ImageBoxView m_imageView;
    /**
     * Null until showKickerView(true) creates it, and replaced by the result of _removeN4View when
     * hidden.
     */
    private N4StructuredTextBoxView m_kickerView;
    private N4StructuredTextBoxView m_textView;

    /* nullable */private Object m_userData;

    /* nonnull */private MessageLayout m_layout = MessageLayout.IMAGE_LEFT;

    /* nonnull */private ItemSize5 m_size = ItemSize5.M;

    public N4MessageView(Context context)
    {
        super(context);

        m_contentView = new N4FlowLayout(context);
        addView(m_contentView);

        m_imageView = new N4ImageBoxView(context);
        m_contentView.addView(m_imageView);

        m_textView = new N4StructuredTextBoxView(context);
        m_contentView.addView(m_textView);
    }

    public void setUserData(Object userData)
    {
        m_userData = userData;
    }

    public Object getUserData()
    {
        return m_userData;
    }

    /**
     * A null layout or size keeps the current value, so a caller can change only the status level.
     * Changing layout or size here does not request a state update; the new value is read the next
     * time onUpdateStates runs.
     */
    public void setData(
        /* nullable */MessageLayout layout,
        /* nullable */ItemSize5 size,
        /* nullable */StatusLevel statusLevel)
    {
        if (layout != null)
        {
            m_layout = layout;
        }

        if (size != null)
        {
            m_size = size;
        }

        // Compared first to skip a redundant call; setStateStatusLevel repeats the same check.
        if (statusLevel != m_statusLevel)
        {
            setStateStatusLevel(statusLevel);
        }
    }

    public void setAPI(Message message)
    {
        setData(message.layout, message.size, message.statusLevel);

        // With no kicker the kicker view is removed, so a view reused for another message does not
        // keep an old kicker.
        if (message.kicker != null)
        {
            N4StructuredTextBoxView kickerBoxView = showKickerView(true);
            kickerBoxView.setText(message.kicker);
        }
        else
        {
            showKickerView(false);
        }

        getImageView().setImageIdentifier(message.imageIdentifier, ImageLoadSize.LARGE);
        getTextView().setText(message.message);

        setUserData(message.m_implUserData);

        // The listener is replaced on every call, and null clears the handler of a previous
        // message.
        if (message.actionHandler != null)
        {
            this.setOnClickListener((view) -> message.actionHandler.onAction());
        }
        else
        {
            this.setOnClickListener(null);
        }
    }

    public MessageLayout getLayout()
    {
        return m_layout;
    }

    public ItemSize5 getImageSize()
    {
        return m_size;
    }

    private StatusLevel m_statusLevel = StatusLevel.NONE;

    @Override
    public void setStateStatusLevel(StatusLevel statusLevel)
    {
        // Only a real change calls requestUpdateStates, which leads to onUpdateStates adding the
        // current flags.
        if (m_statusLevel != statusLevel)
        {
            m_statusLevel = statusLevel;
            requestUpdateStates();
        }
    }

    @Override
    public StatusLevel getStateStatusLevel()
    {
        return m_statusLevel;
    }

    public N4ImageBoxView getImageView()
    {
        return m_imageView;
    }

    public N4StructuredTextBoxView getTextView()
    {
        return m_textView;
    }

    public N4StructuredTextBoxView showKickerView(boolean visible)
    {
        // The kicker is added at the content view's index, which puts it before the content; the
        // key 13 is the same one onUpdateConfig checks with has().
        m_kickerView = visible ? _addN4View(m_kickerView, N4StructuredTextBoxView.class, 13 /*kicker*/, indexOfChild(m_contentView)) : _removeN4View(m_kickerView);
        return m_kickerView;
    }

    public N4StructuredTextBoxView getKickerView()
    {
        return m_kickerView;
    }

    /**
     * Adds exactly one layout flag and one size flag, then lets the superclass add its own; a
     * value outside the listed cases falls back to the IMAGE_LEFT and M flags, matching the field
     * defaults.
     */
    @Override
    protected void onUpdateStates(N4BoxType box, N4States states)
    {
        // layout state
        switch (m_layout)
        {
            case IMAGE_LEFT:
                states.addState(1099511627776L);
                break;
            case IMAGE_ABOVE:
                states.addState(2199023255552L);
                break;
            case IMAGE_BELOW:
                states.addState(3298534883328L);
                break;
            default:
                states.addState(1099511627776L);
        }

        // size state
        switch (m_size)
        {
            case XS:
                states.addState(4398046511104L);
                break;
            case S:
                states.addState(8796093022208L);
                break;
            case M:
                states.addState(13194139533312L);
                break;
            case L:
                states.addState(17592186044416L);
                break;
            case XL:
                states.addState(21990232555520L);
                break;
            default:
                states.addState(13194139533312L);
        }

        super.onUpdateStates(box, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType box)
    {
        // The cast requires the box handed to this view to be an N4MessageType.
        N4MessageType messageBox = (N4MessageType)box;

        N4MessageType.N4ContentConfig contentConfig = messageBox.get_Content();

        m_imageView.updateConfig(contentConfig.get_Image());
        m_textView.updateConfig(contentConfig.get_Text());
        m_contentView.updateConfig(contentConfig);

        // A kicker config only updates an existing kicker and never creates one; without a kicker
        // config an existing kicker is removed.
        if (messageBox.has(13 /*kicker*/))
        {
            if (m_kickerView != null)
            {
                m_kickerView.updateConfig(messageBox.opt_Kicker());
            }
        }
        else if (m_kickerView != null)
        {
            showKickerView(false);
        }

        super.onUpdateConfig(messageBox);
    }
}
