/*
 * Shows the current time resolution as a label next to a switcher icon and lets the user pick
 * another from an anchored popover list. The popover is created and managed by an
 * N4ActionsMenuAnchorHolder, which calls back into fillSystemPopoverView to fill it with every
 * N4TimeResolution. Clicks on this view and on list items in the popover both come in through
 * onActionClick. A chosen item goes to the change handler if one is set; otherwise it is applied
 * here directly. The popover is closed after each pick.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ActionsMenuAnchorHolder;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.Arrays;
import java.util.function.Consumer;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class N4TimeResolutionSwitcherView extends N4FlowLayout implements N4OnActionClickListener, N4ActionsMenuSystemPopoverViewDataProvider, N4LabelBasedListDataProvider<N4TimeResolution> {
    // Stateless and so shared by all instances: it reads the popover properties from the switcher
    // config, so it only works with box types of that config class.
    private static final N4ActionsMenuAnchoredSystemPopoverPropertiesProvider s_propsProvider = new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
        @Override
        public N4anchoredSystemPopover getProperties(N4BoxType boxType) {
            return ((N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4TimeResolutionSwitcherConfig) boxType).get_anchoredSystemPopover();
        }
    };

    private N4TextBoxView m_labelView;
    private N4IconBoxView m_switcherView;
    private N4ActionsMenuAnchorHolder<N4TimeResolutionSwitcherView> m_actionMenuAnchorHolder;
    private N4TimeResolution m_timeResolution;
    private Consumer<N4TimeResolution> m_timeResolutionChangeHandler;

    public N4TimeResolutionSwitcherView(Context context) {
        super(context);
        m_labelView = new N4TextBoxView(context);
        addView(m_labelView);
        m_switcherView = new N4IconBoxView(context);
        addView(m_switcherView);

        // The holder needs this view as its anchor. Registering this as the fill provider and as
        // the click listener sends popover building and clicks back to the methods below.
        m_actionMenuAnchorHolder = new N4ActionsMenuAnchorHolder<>(this, s_propsProvider);
        m_actionMenuAnchorHolder.setFillSystemPopoverViewDataProvider(this);
        setOnActionClickInternalListener(this);
    }

    public void setTimeResolution(N4TimeResolution timeResolution) {
        // The label is rewritten only on a real change, so setting the same resolution again has
        // no effect.
        if (m_timeResolution != timeResolution) {
            m_timeResolution = timeResolution;
            m_labelView.setText(m_timeResolution.getLocalizedString());
        }
    }

    public N4TimeResolution getTimeResolution() {
        return m_timeResolution;
    }

    public void setTimeResolutionChangeHandler(Consumer<N4TimeResolution> timeResolutionChangeHandler) {
        m_timeResolutionChangeHandler = timeResolutionChangeHandler;
    }

    public Consumer<N4TimeResolution> getTimeResolutionChangeHandler() {
        return m_timeResolutionChangeHandler;
    }

    public N4TextBoxView getLabelView() {
        return m_labelView;
    }

    public N4SystemPopoverView createSystemPopoverView() {
        return m_actionMenuAnchorHolder.createSystemPopoverView();
    }

    public N4SystemPopoverView getSystemPopoverView() {
        return m_actionMenuAnchorHolder.getSystemPopoverView();
    }

    public void showPopover(boolean show) {
        m_actionMenuAnchorHolder.showPopover(show);
    }

    public boolean isPopoverVisible() {
        return m_actionMenuAnchorHolder.isPopoverVisible();
    }

    public void setPopupDismissListener(N4OnPopupDismissAfterListener onPopupDismissAfterListener) {
        m_actionMenuAnchorHolder.setPopupDismissListener(onPopupDismissAfterListener);
    }

    public void setOverlayListItemClickHandler(N4OnActionClickListener onActionClickListener) {
        m_actionMenuAnchorHolder.setOverlayListItemClickHandler(onActionClickListener);
    }

    @Override
    public void onActionClick(View view) {
        // A click on the switcher itself goes to the anchor holder, which handles the popover. A
        // click on a list item is a resolution pick.
        if (view == this) {
            m_actionMenuAnchorHolder.handleOnActionClick(view);
        } else if (view instanceof N4LabelBasedListItemView) {
            N4LabelBasedListItemView listItemView = (N4LabelBasedListItemView) view;
            // With a handler set, the view's own value is not changed here; the handler must call
            // setTimeResolution, as N4TimelineSettingsContainerView does, or the label keeps the
            // old value.
            if (m_timeResolutionChangeHandler != null) {
                m_timeResolutionChangeHandler.accept((N4TimeResolution) listItemView.getItem());
            } else {
                setTimeResolution((N4TimeResolution) listItemView.getItem());
            }
            showPopover(false);
        }
    }

    @Override
    public void fillSystemPopoverView(N4SystemPopoverView systemPopoverView) {
        // Makes this the click listener on the overlay body so that clicks on list items come back
        // to onActionClick.
        systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);

        @SuppressWarnings("unchecked")
        N4LabelBasedActionListView<N4TimeResolution> timeResolutionListView = new N4LabelBasedActionListView<>(getContext());
        systemPopoverView.getListOverlayBodyView().addItem(timeResolutionListView);
        timeResolutionListView.setListDataProvider(this, null, null);
        // The list holds every resolution in declaration order, from HOUR to MONTH_WITH_QUARTER.
        timeResolutionListView.setSource(Arrays.asList(N4TimeResolution.values()));
        timeResolutionListView.setInteractionType(3);
    }

    @Override
    public String getLabelFor(N4TimeResolution timeResolution) {
        return timeResolution.getLocalizedString();
    }

    @Override
    public N4SelectionObjectType getSelectionType(N4TimeResolution timeResolution) {
        // Only the current resolution is marked as preselected, so the list highlights the active
        // choice; with no resolution set, nothing is marked.
        return (timeResolution == m_timeResolution) ? N4SelectionObjectType.PRESELECTION : N4SelectionObjectType.NONE;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4TimeResolutionSwitcherConfig config = (N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4TimeResolutionSwitcherConfig) boxType;
        m_labelView.updateConfig(config.get_Label());
        m_switcherView.updateConfig(config.get_Switcher());
        // The holder gets the whole switcher config, which s_propsProvider reads the popover
        // properties from.
        m_actionMenuAnchorHolder.updateConfig(boxType);

        super.onUpdateConfig(boxType);
    }
}
