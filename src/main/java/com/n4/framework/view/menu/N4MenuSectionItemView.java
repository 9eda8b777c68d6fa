/*
 * Renders one menu entry as a flow layout with an icon followed by either a text label (which may
 * carry a badge after it) or a template view, and turns clicks into module or workflow switches or
 * trigger events. setAPI or setAddItemActionAPI builds the children and then calls
 * notifyAPIAttachment. onAttachToAPI registers the view with its menu item and, when the item has
 * a badge identifier, with its module as well. Invalidations from those two objects arrive in
 * onUpdateView: the item refreshes the enabled state and the module refreshes the badge
 * asynchronously. The size and group-divider fields feed extra states into onUpdateStates, and
 * onUpdateConfig passes config on to whichever children currently exist.
 */
package com.n4.framework.view.menu;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TemplateMenuItem;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.ui.BadgeData;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MenuSectionType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4MenuSectionItemView extends N4FlowLayout implements N4OnActionClickListener, N4PlatformTemplateValueProvider<Object>, N4ViewBindingChangeListener {

    /**
     * Height variant that onUpdateStates turns into a state flag; each of the three values adds a
     * different flag.
     */
    public enum Size {
        SINGLE,
        DOUBLE,
        TRIPPLE,
    }

    /**
     * Supplies badge data, and is the second object this view registers with when the item has a
     * badge identifier.
     */
    private ApplicationModule m_module;
    /**
     * Menu item behind this view, assigned only by setAPI; while it is null, attach, detach,
     * selection, click and template-value handling do nothing.
     */
    private MenuItemBase m_api;

    /**
     * Created in the constructor and added first, so it stays at child index 0; the label or
     * template is inserted at index 1 right after it.
     */
    private N4IconBoxView m_iconView;
    /**
     * The label and the template never coexist: showing one removes the other and clears its
     * reference.
     */
    private N4TextBoxView m_labelView;
    /**
     * Exists only next to a label, and is placed directly after it.
     */
    private N4MenuSectionItemBadgeView m_badgeView;
    private N4PlatformTemplateBoxView m_templateView;

    /**
     * State inputs for onUpdateStates, defaulting to a single-height item with no dividers.
     */
    private Size m_stateSize = Size.SINGLE;
    private boolean m_stateAboveGroupDivider;
    private boolean m_stateBelowGroupDivider;

    /**
     * Only the icon is built up front, and it starts hidden; the label, badge and template are
     * created lazily by the show methods. Registering this view as the internal click listener
     * routes clicks to onActionClick.
     */
    public N4MenuSectionItemView(Context context) {
        super(context);
        m_iconView = new N4IconBoxView(context);
        m_iconView.setViewVisibility(GONE);
        addView(m_iconView);
        setOnActionClickInternalListener(this);
    }

    /**
     * The icon is shown only when the item has one. The content then depends on the item type: a
     * TextMenuItem gets a label, a TemplateMenuItem gets a template (which removes any label and
     * badge), and any other type hides both. notifyAPIAttachment runs only after both fields are
     * assigned and the children are built.
     */
    public void setAPI(ApplicationModule module, MenuItemBase item) {
        m_module = module;
        m_api = item;
        if (item.icon != null) {
            showIconView(true).setIconIdentifier(item.icon);
        } else {
            showIconView(false);
        }
        if (item instanceof TextMenuItem) {
            TextMenuItem textItem = (TextMenuItem)item;
            showLabelView(true).setText(textItem.label);
        } else if (item instanceof TemplateMenuItem) {
            TemplateMenuItem templateItem = (TemplateMenuItem)item;
            N4PlatformTemplateBoxView templateView = showTemplateView(true);

            // The config is set first and then the template is marked invalid so it is rebuilt.
            // Its value comes from getTemplateOriginalValue, because this view was passed to the
            // template as its value provider.
            templateView.setTemplateConfig(templateItem.templateConfig);
            templateView.setTempateInvalid();
        } else {
            showLabelView(false);
            showTemplateView(false);
        }

        notifyAPIAttachment();
    }

    /**
     * Fills the view for an add-item action with the fixed "add" icon and the action's label.
     * m_api is left untouched, so a fresh view filled this way has no enabled-state or badge
     * binding.
     */
    public void setAddItemActionAPI(ApplicationModule module, AddItemAction action) {
        m_module = module;
        showIconView(true).setIconIdentifier("add");
        showLabelView(true).setText(action.label);

        notifyAPIAttachment();
    }

    /**
     * Registers with the module only for items that have a badge identifier, because onUpdateView
     * uses module invalidations only for badges. The item itself is registered whenever m_api is
     * set.
     */
    @Override
    public void onAttachToAPI() {
        if (m_api != null) {
            if (m_api.badgeIdentifier != null && m_module != null) {
                m_module.impl_attachView(this);
            }
            m_api.impl_attachView(this);
        }
    }

    /**
     * Uses exactly the same conditions as onAttachToAPI, so each registration made there is undone
     * here.
     */
    @Override
    public void onDetachFromAPI() {
        if (m_api != null) {
            if (m_api.badgeIdentifier != null && m_module != null) {
                m_module.impl_detachView(this);
            }
            m_api.impl_detachView(this);
        }
    }

    /**
     * Dispatches on which registered object was invalidated. identifier narrows a module
     * invalidation: null refreshes every badge, otherwise only the item whose badgeIdentifier
     * equals it is refreshed.
     */
    @Override
    public void onUpdateView(Object invalidatedObject, int invalidationFlags, Object identifier) {
        if (m_api == invalidatedObject) {
            if (N4ViewBinding.needUpdate(invalidationFlags, 1)) {
                setEnabled(m_api.isEnabled());
            }
        } else if (m_module == invalidatedObject) {
            // badge invalidation of the module
            if (N4ViewBinding.needUpdate(invalidationFlags, 1000) && m_api.badgeIdentifier != null) {
                if (m_module != null && (identifier == null || m_api.badgeIdentifier.equals(identifier))) {
                    // The badge data arrives asynchronously. On success the badge is shown
                    // (created after the label if needed) and type, strength, text and status
                    // level are copied from the result. On failure the badge is hidden.
                    m_module.getBadgeDataForIdentifier(m_api.badgeIdentifier)
                            .then(
                                    new N4UIPromiseSuccessHandler<BadgeData>(this, new Promise.SuccessHandler<BadgeData>() {
                                        @Override
                                        public Object success(BadgeData result) {
                                            N4MenuSectionItemBadgeView badge = showBadgeView(true);
                                            badge.setStateType(result.type);
                                            badge.setStateStrength(result.strength);
                                            badge.setText(result.value);
                                            badge.setStateStatusLevel(result.statusLevel);
                                            return null;
                                        }
                                    }),
                                    new N4UIPromiseFailureHandler<Object>(this, new Promise.FailureHandler<Object>() {
                                        @Override
                                        public Object failure(Object reason) {
                                            showBadgeView(false);
                                            return null;
                                        }
                                    })
                            );
                }
            }
        }
    }

    /**
     * Only toggles visibility, because the icon view lives as long as this view does; it is
     * returned so callers can chain setters.
     */
    public N4IconBoxView showIconView(boolean show) {
        m_iconView.setViewVisibility(show ? VISIBLE : GONE);
        return m_iconView;
    }

    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    /**
     * The template is removed first because the label takes the same index 1. Hiding sets the
     * label to GONE instead of removing it. The method returns null when hiding a label that was
     * never created.
     */
    public N4TextBoxView showLabelView(boolean show) {
        if (show) {
            if (m_templateView != null) {
                removeView(m_templateView);
                m_templateView = null;
            }
            if (m_labelView == null) {
                m_labelView = new N4TextBoxView(getContext());
                addView(m_labelView, 1);
            } else {
                m_labelView.setViewVisibility(VISIBLE);
            }
        } else if (m_labelView != null) {
            m_labelView.setViewVisibility(GONE);
        }
        return m_labelView;
    }

    public N4TextBoxView getLabelView() {
        return m_labelView;
    }

    public N4MenuSectionItemBadgeView showBadgeView(boolean show) {
        // the badge is only displayed next to a label
        if (m_labelView != null) {
            if (show) {
                if (m_badgeView == null) {
                    m_badgeView = new N4MenuSectionItemBadgeView(getContext());
                    // Goes directly after the label; for example, with the icon at 0 and the label
                    // at 1, the badge lands at 2.
                    addView(m_badgeView, indexOfChild(m_labelView) + 1);
                } else {
                    m_badgeView.setViewVisibility(VISIBLE);
                }
            } else if (m_badgeView != null) {
                m_badgeView.setViewVisibility(GONE);
            }
        }
        // Null when no badge was ever created, which is always the case while there is no label.
        return m_badgeView;
    }

    public N4TextBoxView getBadgeView() {
        return m_badgeView;
    }

    /**
     * Showing the template removes both label and badge and drops their references, so a later
     * showLabelView starts with a fresh label. The new template gets this view as its value
     * provider and goes to index 1, after the icon.
     */
    public N4PlatformTemplateBoxView showTemplateView(boolean show) {
        if (show) {
            if (m_labelView != null) {
                removeView(m_labelView);
                m_labelView = null;
            }
            if (m_badgeView != null) {
                removeView(m_badgeView);
                m_badgeView = null;
            }
            if (m_templateView == null) {
                m_templateView = new N4PlatformTemplateBoxView(getContext(), this);
                addView(m_templateView, 1);
            } else {
                m_templateView.setViewVisibility(VISIBLE);
            }
        } else if (m_templateView != null) {
            m_templateView.setViewVisibility(GONE);
        }
        return m_templateView;
    }

    public N4PlatformTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    /**
     * Every call sets the selection, so items that do not match are deselected. A null
     * targetModule matches any moduleId; a set one must equal it. After that, targetWorkflow must
     * be non-null, its identifier must equal workflowId, and its parameter data must equal nfon.
     * Example: an item with targetModule "a" and no workflow, called with ("a", "w", p), ends up
     * false, because an item without a target workflow is never selected. A selected item is
     * scrolled into view.
     */
    public void selectWorkflow(String moduleId, String workflowId, SupportsNFON nfon) {
        if (m_api != null) {
            boolean selected = true;

            if (m_api.targetModule != null) {
                selected = StringHelper.equals(m_api.targetModule, moduleId);
            }

            if (selected) {
                if (m_api.targetWorkflow != null) {
                    selected = StringHelper.equals(m_api.targetWorkflow.identifier, workflowId);
                    if (selected) {
                        selected = N4ApplicationTask.equalsParameterData(m_api.targetWorkflow.parameterData, nfon);
                    }
                } else {
                    selected = false;
                }
            }
            setSelected(selected);
            if (selected) {
                makeVisibleOnScreen();
            }
        }
    }

    /**
     * Each state setter compares before storing, so a state update is requested only on a real
     * change.
     */
    public void setStateSize(Size value) {
        if (m_stateSize != value) {
            m_stateSize = value;
            requestUpdateStates();
        }
    }

    public Size getStateSize() {
        return m_stateSize;
    }

    /**
     * N4MenuSectionView sets this on the view just before a group boundary.
     */
    public void setStateAboveGroupDivider(boolean value) {
        if (m_stateAboveGroupDivider != value) {
            m_stateAboveGroupDivider = value;
            requestUpdateStates();
        }
    }

    public boolean getStateAboveGroupDivider() {
        return m_stateAboveGroupDivider;
    }

    /**
     * N4MenuSectionView sets this on the first view of a group that follows another group.
     */
    public void setStateBelowGroupDivider(boolean value) {
        if (m_stateBelowGroupDivider != value) {
            m_stateBelowGroupDivider = value;
            requestUpdateStates();
        }
    }

    public boolean getStateBelowGroupDivider() {
        return m_stateBelowGroupDivider;
    }

    /**
     * Adds one flag for each divider flag that is set and exactly one flag for the current size.
     * These go into the same states object before the superclass adds its own.
     */
    @Override
    protected void onUpdateStates(N4BoxType desc, N4States states) {
        if (m_stateAboveGroupDivider) {
            states.addState(4398046511104L);
        }
        if (m_stateBelowGroupDivider) {
            states.addState(8796093022208L);
        }
        switch (m_stateSize) {
            case DOUBLE:
                states.addState(2199023255552L);
                break;
            case SINGLE:
                states.addState(1099511627776L);
                break;
            case TRIPPLE:
                states.addState(3298534883328L);
                break;
        }
        super.onUpdateStates(desc, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType desc) {
        // The descriptor is cast to the item config type, so this view expects a menu section item
        // config.
        N4MenuSectionType.N4ItemContainerConfig.N4ItemConfig conf = (N4MenuSectionType.N4ItemContainerConfig.N4ItemConfig)desc;

        m_iconView.updateConfig(conf.get_Icon());

        // Children that were never created or were removed are skipped. The badge is configured
        // only when a label exists, which matches showBadgeView.
        if (m_labelView != null) {
            m_labelView.updateConfig(conf.get_Label());

            if (m_badgeView != null) {
                m_badgeView.updateConfig(conf.opt_Badge());
            }
        }
        if (m_templateView != null) {
            m_templateView.updateConfig(conf.get_Template());
        }

        super.onUpdateConfig(conf);
    }

    /**
     * Built from the item's icon and the label's current text, each null when absent. Views filled
     * only through setAddItemActionAPI contribute just their label text.
     */
    @Override
    public String getControlIdentifier() {
        String icon = m_api != null? m_api.icon : null;
        String label = m_labelView != null? m_labelView.getText() : null;
        return getControlIdentifier(null, icon, label);
    }

    /**
     * Items with a target module or workflow switch to it through the window's async UI executor,
     * and the sidebar is closed first only when a workflow is targeted. Items with neither target
     * close the sidebar and fire onTriggered with the item. Nothing happens without m_api or when
     * the view has no window.
     */
    @Override
    public void onActionClick(View view) {
        if (m_api != null) {
            N4WindowView window = getWindowView();
            if (window != null) {
                if (m_api.targetModule != null || m_api.targetWorkflow != null) {
                    if (m_api.targetWorkflow != null) {
                        window.showOrHideSidebar(false, true);
                    }
                    final N4ApplicationTask task = window.getTask();
                    final boolean swipeBack = false;
                    // The lambda reads m_api when it runs, not when it is queued.
                    window.getAsyncUI().execute(() -> task.impl_switchToModule(m_api.targetModule, m_api.targetWorkflow, swipeBack), null);
                } else {
                    window.showOrHideSidebar(false, true);
                    m_api.onTriggered.onEvent(m_api);
                }
            }
        }
    }

    /**
     * When the parent is an item container, it rechecks the divider states around the highlighted
     * item before the selection is passed on.
     */
    @Override
    public void dispatchSetSelected(boolean selected) {
        if (getParent() instanceof N4MenuSectionItemContainerView) {
            N4MenuSectionItemContainerView container = (N4MenuSectionItemContainerView)getParent();
            container.checkDividerStateAdjacentToHighlightedItem();
        }
        super.dispatchSetSelected(selected);
    }

    /**
     * Value the template view shows; only template items carry one, and every other item yields
     * null.
     */
    @Override
    public Object getTemplateOriginalValue() {
        if (m_api instanceof TemplateMenuItem) {
            TemplateMenuItem item = (TemplateMenuItem)m_api;
            return item.object;
        }
        return null;
    }
}
