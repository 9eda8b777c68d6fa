/*
 * A horizontal selection band whose items each show a value text and an optional header text, with
 * an optional additional info line below the band. onCreateItemView and onFillItemView build items
 * and fill them from an option's label and additionalInfo. onAddTransformations animates text size
 * and colour from one item to another. The additional info view is created lazily and removed when
 * neither info text is given. Config flows from the band type to the item views and the info
 * container through onUpdateConfig and onUpdateItemConfig.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.transformation.N4ViewTextColorTransformation;
import com.n4.framework.animation.transformation.N4ViewTextSizeTransformation;
import com.n4.framework.animation.transformation.N4ViewTransformationSet;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodHorizontalSelectionBandType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.input.N4InputMethodAdditionalInfoView;
import com.n4.framework.view.input.N4SelectionBandItemView;
import com.n4.framework.view.input.N4SelectionBandView;
import com.n4.framework.view.input.selection.N4InputOption;
import com.n4.framework.view.text.N4TextBoxView;

public class N4HorizontalSelectionBandView extends N4SelectionBandView {


    /**
     * Holds the additional info
     */
    private N4HorizontalSelectionBandAdditionalInfoView m_additionalInfoView;

    public N4HorizontalSelectionBandView(Context context) {
        super(context);
    }

    // ----------------------------
    // Information
    // ----------------------------

    public void handleAdditionalInfo(String primaryText, boolean dimPrimary, String secondaryText, boolean dimSecondary) {
        // The info view exists only while at least one text is non-null; each part is shown only
        // when its own text is non-null. For example, primary "A" with secondary null shows the
        // primary view with "A" and hides the secondary view.
        if (primaryText == null && secondaryText == null) {
            showAdditionalInfoView(false);
        } else {
            // showAdditionalInfoView(true) returns the existing view or creates one, so it is
            // non-null here.
            N4HorizontalSelectionBandAdditionalInfoView additionalInfoView = showAdditionalInfoView(true);

            if (primaryText != null) {
                N4InputMethodAdditionalInfoView primaryView = additionalInfoView.showPrimaryView(true);
                primaryView.setText(primaryText);
                primaryView.setDimmed(dimPrimary);
            } else {
                additionalInfoView.showPrimaryView(false);
            }

            if (secondaryText != null) {
                N4InputMethodAdditionalInfoView secondaryView = additionalInfoView.showSecondaryView(true);
                secondaryView.setText(secondaryText);
                secondaryView.setDimmed(dimSecondary);
            } else {
                additionalInfoView.showSecondaryView(false);
            }
        }
    }

    /**
     * Shows or hides additional info view
     *
     * @param visible true or false
     */
    public N4HorizontalSelectionBandAdditionalInfoView showAdditionalInfoView(boolean visible) {
        // Creation and removal are idempotent: asking to show an existing view, or to hide a
        // missing one, changes nothing. A new view triggers a state update so it gets styled like
        // the rest of the band.
        if (visible) {
            if (m_additionalInfoView == null) {
                m_additionalInfoView = new N4HorizontalSelectionBandAdditionalInfoView(getContext());
                m_additionalInfoView.setLayerIdentifier(12);
                addView(m_additionalInfoView);

                requestUpdateStates();
            }
        } else {
            // After removal the field is null, so the method returns null whenever visible is
            // false.
            if (m_additionalInfoView != null) {
                removeView(m_additionalInfoView);

                m_additionalInfoView = null;
            }
        }


        return m_additionalInfoView;
    }

    /**
     * Returns additional info view of rows
     *
     * @return Info view or null
     */
    public N4HorizontalSelectionBandAdditionalInfoView getAdditionalInfoView() {
        return m_additionalInfoView;
    }


    // --------------------------
    // Selection Band
    // --------------------------

    @Override
    public N4SelectionBandItemView onCreateItemView() {
        N4HorizontalSelectionBandItemView itemView = new N4HorizontalSelectionBandItemView(getContext());

        return itemView;
    }

    @Override
    public void onFillItemView(N4SelectionBandItemView view, N4InputOption<Object> option) {
        // Item views always come from onCreateItemView, so the cast holds for views this band
        // creates.
        N4HorizontalSelectionBandItemView itemView = (N4HorizontalSelectionBandItemView) view;

        // A null option clears the item to an empty value and drops its header, which lets the
        // view be reused for a blank position.
        if (option == null) {
            itemView.getValueView().setText("");
            itemView.showHeader(false);
        } else {
            InputOption<Object> data = option.inputOption;

            itemView.getValueView().setText(data.label);

            String additionalInfo = data.additionalInfo;
            // The header is created on demand and set to the option's additionalInfo. For example,
            // label "20" with additionalInfo "km" shows "km" above "20"; with null additionalInfo,
            // any earlier header is removed.
            if (additionalInfo != null) {
                itemView.showHeader(true).setText(additionalInfo);
            } else {
                itemView.showHeader(false);
            }
        }
    }

    @Override
    public void onAddTransformations(N4Animation animation, N4SelectionBandItemView fromView, N4SelectionBandItemView toView) {

        N4HorizontalSelectionBandItemView fromItemView = (N4HorizontalSelectionBandItemView) fromView;
        N4HorizontalSelectionBandItemView toItemView = (N4HorizontalSelectionBandItemView) toView;


        N4TextBoxView valueFromView = fromItemView.getValueView();
        N4TextBoxView valueToView = toItemView.getValueView();

        // Only the from-item's views are animated: their text size and ARGB colour run from their
        // own current values to the to-item's values, so the from-item ends up looking like the
        // target item.
        N4ViewTransformationSet fromValueTransformationSet = new N4ViewTransformationSet();
        fromValueTransformationSet.addTransformation(new N4ViewTextSizeTransformation(valueFromView.getTextSize(), valueToView.getTextSize()));
        fromValueTransformationSet.addTransformation(new N4ViewTextColorTransformation(valueFromView.getARGBTextColor(), valueToView.getARGBTextColor()));
        fromValueTransformationSet.setTarget(valueFromView);
        animation.addTransformation(fromValueTransformationSet);


        N4TextBoxView fromHeaderView = fromItemView.getHeader();
        N4TextBoxView toHeaderView = toItemView.getHeader();

        // The header gets a transition only when both items have one; otherwise the header change
        // happens without animation.
        if ((fromHeaderView != null) && (toHeaderView != null)) {
            N4ViewTransformationSet fromHeaderTransformationSet = new N4ViewTransformationSet();
            fromHeaderTransformationSet.addTransformation(new N4ViewTextSizeTransformation(fromHeaderView.getTextSize(), toHeaderView.getTextSize()));
            fromHeaderTransformationSet.addTransformation(new N4ViewTextColorTransformation(fromHeaderView.getARGBTextColor(), toHeaderView.getARGBTextColor()));
            fromHeaderTransformationSet.setTarget(fromHeaderView);
            animation.addTransformation(fromHeaderTransformationSet);
        }
    }


    // --------------------------
    // Layout / Processing
    // --------------------------

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Both casts assume the band's config is an N4InputMethodHorizontalSelectionBandType. The
        // item's supported size states are passed on before super runs.
        N4InputMethodHorizontalSelectionBandType options = (N4InputMethodHorizontalSelectionBandType) config;

        //
        // Update supported states for item
        //

        setSupportedItemSizes(options.get_Item().getSupportedStatesForStateGroupSizes());

        // The info view may not exist yet; a view created later is configured through
        // onUpdateItemConfig.
        if (m_additionalInfoView != null) {
            m_additionalInfoView.updateConfig(options.get_additionalInfo_ElementContainer());
        }

        super.onUpdateConfig(options);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler handler) {
        N4InputMethodHorizontalSelectionBandType options = (N4InputMethodHorizontalSelectionBandType) config;

        //
        // Handle specific item views
        //

        if (handler instanceof N4HorizontalSelectionBandItemView) {
            // Item views get the item config.
            handler.updateConfig(options.get_Item());
        } else {
            // The info container is matched by identity and gets its element container config;
            // every other handler goes to super.
            if (handler == m_additionalInfoView) {
                m_additionalInfoView.updateConfig(options.get_additionalInfo_ElementContainer());
            } else {
                super.onUpdateItemConfig(options, handler);
            }
        }
    }

}
