/*
 * Builds the vertical list that shows input options as selectable items, with two frame views
 * layered into the list. Each option is written into an item view: the label, plus an icon and
 * extra info when present. When the list moves from one item to another, only the label's text
 * size and colour are animated. Preselection is added as a state, and a change of preselection
 * asks for the states to be refreshed. Configuration is passed to the two frame views and to the
 * item views.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.transformation.N4ViewTextColorTransformation;
import com.n4.framework.animation.transformation.N4ViewTextSizeTransformation;
import com.n4.framework.animation.transformation.N4ViewTransformationSet;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodVerticalSelectionBandType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.input.N4SelectionBandItemView;
import com.n4.framework.view.input.N4SelectionBandView;
import com.n4.framework.view.input.selection.N4InputOption;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Class for Vertical SelectionBandViews (with the features of the N4SelectionBandView).<br/>
 * In general every item is displayed as a label and optionally as an icon or as additional info.<br/>
 * If the preselection is changed the states are updated.
 *
 */
public class N4VerticalSelectionBandView extends N4SelectionBandView
{
    /**
     * Both frame views are added as children in the constructor, foreground first, and each gets
     * its own part of the configuration in onUpdateConfig.
     */
    private N4View m_selectionFrameForeground;
    private N4View m_selectionFrameBackground;
    /**
     * Alignment used for items that show no icon; onFillItemView forces left alignment for any
     * item whose icon is shown.
     */
    private boolean m_leftAlignment;

    /**
     * Creates new N4VerticalSelectionBandView
     * @param context the context
     */
    public N4VerticalSelectionBandView(Context context)
    {
        super(context);

        m_selectionFrameForeground = new N4View(context);
        m_selectionFrameForeground.setLayerIdentifier(12);
        addView(m_selectionFrameForeground);

        m_selectionFrameBackground = new N4View(context);
        m_selectionFrameBackground.setLayerIdentifier(13);
        addView(m_selectionFrameBackground);
    }

    public void setLeftAlignment(boolean value)
    {
        m_leftAlignment = value;
    }

    public boolean getLeftAlignment()
    {
        return m_leftAlignment;
    }

    @Override
    public void onPreselectionChanged()
    {
        // Asking for a state refresh makes onUpdateStates check isPreselected again, so the
        // preselection state is added or left out to match.
        requestUpdateStates();
        super.onPreselectionChanged();
    }

    @Override
    public N4SelectionBandItemView onCreateItemView()
    {
        // Every item is this vertical type, and onFillItemView and onAddTransformations cast to
        // it; a different type here would make those casts throw ClassCastException.
        return new N4VerticalSelectionBandItemView(getContext());
    }

    @Override
    public void onFillItemView(N4SelectionBandItemView view, N4InputOption<Object> inputOption)
    {
        N4VerticalSelectionBandItemView itemView = (N4VerticalSelectionBandItemView) view;
        // Both the wrapper and the option inside it must be non-null; otherwise the else branch
        // empties the label and hides the icon and info views.
        if (inputOption != null && inputOption.inputOption != null)
        {
            final InputOption<Object> option = inputOption.inputOption;

            // Label
            N4TextBoxView labelView = itemView.getValueView();
            labelView.setText(option.label);

            // Iconview
            String iconId = option.icon;
            boolean leftAligned = m_leftAlignment;
            // The icon is shown only when the option has an icon id and the handler says this band
            // uses icons, and then alignment is forced left; for example, with m_leftAlignment
            // false and an option with an icon, setLeftAlignment gets true, while with no icon it
            // keeps false.
            if (iconId != null && getSelectionBandHandler().isSelectionBandWithIcons(this))
            {
                N4IconBoxView iconView = itemView.showIconView(true);
                iconView.setIconIdentifier(iconId);
                leftAligned = true;
            }
            else
            {
                itemView.showIconView(false);
            }
            itemView.setLeftAlignment(leftAligned);

            // Item info
            String additionalInfo = option.additionalInfo;
            // Only null hides the info view; an empty string still shows it, with empty text.
            if (additionalInfo != null)
            {
                N4TextBoxView infoView = itemView.showAdditionalInfoView(true);
                infoView.setText(additionalInfo);
            }
            else
            {
                itemView.showAdditionalInfoView(false);
            }
        }
        else
        {
            // Value/Label
            N4TextBoxView labelView = itemView.getValueView();
            labelView.setText("");
            // Iconview
            itemView.showIconView(false);
            // Item info
            itemView.showAdditionalInfoView(false);
        }
    }

    /**
     * Creates animations for label.
     */
    @Override
    public void onAddTransformations(N4Animation animation, N4SelectionBandItemView fromItemView, N4SelectionBandItemView toItemView)
    {
        N4VerticalSelectionBandItemView fromView = (N4VerticalSelectionBandItemView) fromItemView;
        N4VerticalSelectionBandItemView toView = (N4VerticalSelectionBandItemView) toItemView;
        N4ViewTransformationSet labelAnimationSet = new N4ViewTransformationSet();

        N4TextBoxView fromLabelView = fromView.getValueView();
        N4TextBoxView toLabelView = toView.getValueView();

        // The size and colour transformations take their start values from the old label and their
        // end values from the new one, and the set targets the old label, so that label changes
        // toward the new item's look.
        labelAnimationSet.addTransformation(new N4ViewTextSizeTransformation(fromLabelView.getTextSize(), toLabelView.getTextSize()));
        labelAnimationSet.addTransformation(new N4ViewTextColorTransformation(fromLabelView.getARGBTextColor(), toLabelView.getARGBTextColor()));

        labelAnimationSet.setTarget(fromLabelView);
        animation.addTransformation(labelAnimationSet);
    }

    /**
     * Adds the Preselection property to states.
     */
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
        if (isPreselected())
        {
            // This flag is added only while isPreselected is true, and it goes in before the base
            // class adds its own states.
            states.addState(1099511627776L);
        }

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4InputMethodVerticalSelectionBandType selectionBandConfig = (N4InputMethodVerticalSelectionBandType) config;

        // Supported item sizes come from the state groups of the Item part, which is the same part
        // that onUpdateItemConfig gives to each item.
        setSupportedItemSizes(selectionBandConfig.get_Item().getSupportedStatesForStateGroupSizes());

        m_selectionFrameForeground.updateConfig(selectionBandConfig.get_selectionFrameForeground_SelectionFrameForeground());
        m_selectionFrameBackground.updateConfig(selectionBandConfig.get_selectionFrameBackground_SelectionFrameBackground());

        super.onUpdateConfig(selectionBandConfig);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler itemView)
    {
        N4InputMethodVerticalSelectionBandType selectionBandConfig = (N4InputMethodVerticalSelectionBandType) config;

        // Only vertical item views get the Item part directly; any other child goes through the
        // base class.
        if (itemView instanceof N4VerticalSelectionBandItemView)
        {
            itemView.updateConfig(selectionBandConfig.get_Item());
        }
        else
        {
            super.onUpdateItemConfig(selectionBandConfig, itemView);
        }
    }
}
