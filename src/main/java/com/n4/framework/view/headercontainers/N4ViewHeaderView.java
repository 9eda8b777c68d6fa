/*
 * Connects a header API object to the header view. setAPI maps the API's size, template size,
 * status indicator and identity switcher onto the view and then attaches to the value binding.
 * After that, each value change calls requestUpdate, and onUpdate re-reads the bound value to
 * rebuild the template config and to recompute clickability, custom action and status level. Size
 * and strength are kept as fields and are turned into view states in onUpdateStates whenever
 * either changes. A click on the header reaches the API's action delegate only if that delegate
 * still accepts the current value.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderStrength;
import com.n4.framework.ui_api.ui.headerandfooter.header.MultiIdentityHeader;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HasHeaderStrengthTrait;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.content.N4StatusIndicatorView;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;

public class N4ViewHeaderView<T extends N4Object> extends N4ViewAndApplingHeaderBaseView<T> implements BindingChangeListener<T>, N4CustomTemplateValueProvider<T>, N4OnActionClickListener,
                                                                                                      N4HasHeaderStrengthTraitAPI {

    /**
     * DYNAMIC is the starting size; setAPI never picks FALLBACK or COLLAPSED, so only direct
     * setHeaderSize calls reach them.
     */
    public enum StateHeaderSize {FALLBACK, COLLAPSED, REGULAR, LARGE, DYNAMIC}


    private Header<T> m_api;
    private StateHeaderSize m_size = StateHeaderSize.DYNAMIC;
    private HeaderStrength m_headerStrength = HeaderStrength.NORMAL;


    public N4ViewHeaderView(Context context) {
        super(context);

        N4CustomTemplateBoxView templateView = m_headerView.getTemplateView();
        templateView.setTemplateValueProvider(this);
        // The ribbon cell may overflow only while neither an identity switcher nor a right action
        // area view exists.
        templateView.setRibbonCellOverflowStateProvider((view) -> {
            return (getIdentitySwitcherView() == null) && (getRightActionAreaView() == null);
        });
    }


    public void setAPI(Header<T> api) {
        m_api = api;

        // Starts at REGULAR so any API size not matched below still yields a defined size;
        // FLEXIBLE maps to DYNAMIC.
        StateHeaderSize size = StateHeaderSize.REGULAR;
        switch (m_api.size) {
            case REGULAR:
                size = StateHeaderSize.REGULAR;
                break;
            case LARGE:
                size = StateHeaderSize.LARGE;
                break;
            case FLEXIBLE:
                size = StateHeaderSize.DYNAMIC;
                break;
        }
        setHeaderSize(size);

        m_headerView.getTemplateView().setTemplateSize(m_api.templateSize);

        // The status indicator is shown, pinned to the right, only when the API carries a status
        // indicator config; otherwise it is hidden.
        if (m_api.statusIndicatorConfig != null) {
            N4StatusIndicatorView statusIndicatorView = showStatusIndicatorView(true);
            statusIndicatorView.setPosition(LeftRightAlignment.RIGHT);
        }
        else {
            showStatusIndicatorView(false);
        }

        notifyAPIAttachment();

        // A multi-identity header gets an identity switcher wired to the API and its identity
        // switcher delegate; any other header hides the switcher.
        if (m_api instanceof MultiIdentityHeader) {
            MultiIdentityHeader multiIdentityHeaderAPI = (MultiIdentityHeader) m_api;
            showIdentitySwitcherView(true).setDelegatorAndDelegate(m_api, multiIdentityHeaderAPI.identitySwitcherDelegate);
        }
        else {
            if (m_headerView != null) {
                showIdentitySwitcherView(false);
            }
        }
    }


    public void setHeaderSize(StateHeaderSize size) {
        // An unchanged size is ignored so repeated calls schedule no state refresh; a new size is
        // picked up by onUpdateStates.
        if (m_size != size) {
            m_size = size;
            requestUpdateStates();
        }
    }


    public StateHeaderSize getHeaderSize() {
        return m_size;
    }


    @Override
    public void setHeaderStrength(HeaderStrength headerStrength) {
        // Same pattern as setHeaderSize: only a real change schedules a state refresh.
        if (m_headerStrength != headerStrength) {
            m_headerStrength = headerStrength;
            requestUpdateStates();
        }
    }


    @Override
    public HeaderStrength getHeaderStrength() {
        return m_headerStrength;
    }


    @Override
    public void onChanged(BindingChangeEvent<T> event) {
        // No work happens in the listener itself; requestUpdate leads to onUpdate, which reads the
        // current value from the API.
        requestUpdate();
    }


    @Override
    public void onUpdate() {
        // Before setAPI there is no value to show, so nothing happens.
        if (m_api != null) {
            updateValue(m_api.value.getValue());
        }
    }


    private final void updateValue(T value) {
        updateTemplate(value);
        updateHeaderClickState(value);
    }




    @Override
    protected void onAttachToAPI() {
        if (m_api != null) {
            // onUpdate runs right after the listener is added, so the view shows the current value
            // without waiting for a change event; onDetachFromAPI removes the same listener.
            m_api.value.addListener(this);
            onUpdate();
        }
    }


    @Override
    protected void onDetachFromAPI() {
        if (m_api != null) {
            m_api.value.removeListener(this);
        }
    }


    private void updateTemplate(T value) {
        // Without a delegate the existing template config is kept. The template is marked invalid
        // only after the new config is set.
        if ((m_api != null) && (m_api.delegate != null)) {
            N4CustomTemplateBoxView templateView = m_headerView.getTemplateView();
            templateView.setTemplateConfig(m_api.delegate.getTemplateConfigForValue(m_api, value));
            templateView.setTempateInvalid();
        }
    }



    @Override
    public T getTemplateOriginalValue() {
        // Template bindings read the live value from the API, or null before an API is set.
        return (m_api == null) ? null : m_api.value.getValue();
    }


    private void updateHeaderClickState(T value) {
        // The header is actionable only when an action delegate exists and accepts this value;
        // then this view becomes the click listener, otherwise setActionable(false) turns the
        // action off.
        if ((m_api.actionDelegate != null) && m_api.actionDelegate.canActivateHeaderValue(m_api, value)) {
            m_headerView.setActionable(null);
            m_headerView.setOnActionClickInternalListener(this);
        }
        else {
            m_headerView.setActionable(false);
        }

        resetContextMenu();

        // A custom action view is shown and bound only while the API has a custom action.
        if (m_api.customAction != null) {
            showCustomActionView(true).setAPI(m_api.customAction);
        }
        else {
            showCustomActionView(false);
        }

        N4StatusIndicatorView statusIndicatorView = getStatusIndicatorView();
        if (statusIndicatorView != null && m_api != null) {
            // Without a status level provider the level is NONE; otherwise the provider maps the
            // current value to the level shown.
            StatusLevel statusLevel = ((m_api.statusIndicatorConfig.statusLevelProvider != null) ? m_api.statusIndicatorConfig.statusLevelProvider.apply(value) : StatusLevel.NONE);
            statusIndicatorView.setStateStatusLevel(statusLevel);
        }
    }




    @Override
    public void onActionClick(View view) {
        // The value is read and checked again at click time, because it may have changed since the
        // click state was last computed.
        if ((m_api != null) && (m_api.actionDelegate != null) && (m_api.value != null)) {
            T value = m_api.value.getValue();
            if (m_api.actionDelegate.canActivateHeaderValue(m_api, value) ){
                m_api.actionDelegate.handleHeaderValueActivation(m_api, value);
            }
        }
    }


    @Override
    public ActionItem[] getContextMenuActionItems() {
        // Returns null with no API or delegate; otherwise the delegate builds the menu from the
        // current value.
        return ((m_api != null) && (m_api.delegate != null)) ? m_api.delegate.getContextMenuForValue(m_api, m_api.value.getValue()) : null;
    }


    @Override
    protected void onUpdateStates(N4BoxType config, N4States stateSet) {
        // header size states
        switch (m_size) {
            case FALLBACK: stateSet.addState(1099511627776L); break;
            case COLLAPSED: stateSet.addState(2199023255552L); break;
            case REGULAR: stateSet.addState(3298534883328L); break;
            case LARGE: stateSet.addState(4398046511104L); break;
            case DYNAMIC: stateSet.addState(5497558138880L); break;
        }

        // Strength states are added after the size state and before the base class adds its own
        // states.
        addHeaderStrengthStates(this, config, stateSet);

        super.onUpdateStates(config, stateSet);
    }




    /**
     * Shared helper: any view exposing a header strength can add its strength state, but only if
     * its config has the header strength trait; otherwise it prints a message and adds nothing.
     */
    public static final void addHeaderStrengthStates(N4HasHeaderStrengthTraitAPI api, N4BoxType config, N4States stateSet) {
        if (config instanceof N4HasHeaderStrengthTrait == false) {
            System.out.println("Header doesn't have header strength trait: " + api.getClass().getName());
            return;
        }

        // header strength states; a missing strength counts as normal
        HeaderStrength headerStrength = api.getHeaderStrength();
        if (headerStrength == null){
            stateSet.addState(17179869184L);
        }else {
            switch (headerStrength) {
                case NORMAL:
                    stateSet.addState(17179869184L);
                    break;
                case DEEMPHASISED:
                    stateSet.addState(8589934592L);
                    break;
                case EMPHASISED:
                    stateSet.addState(25769803776L);
                    break;
                case HEAVY:
                    stateSet.addState(34359738368L);
                    break;
            }
        }
    }


}
