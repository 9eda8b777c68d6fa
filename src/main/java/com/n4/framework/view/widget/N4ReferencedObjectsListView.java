/*
 * Shows a header plus one actionable template row per object from a ReferencedObjectsList API,
 * with dividers between rows. While attached, the view listens to the API's binding and rebuilds
 * every row on each change event. Each row's template, actionability, click handling and context
 * menu are delegated back to the API's delegate along with the row's object. Rows and dividers get
 * their configs in onUpdateItemConfig, and the header gets its config in onUpdateConfig.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ReferencedObjectsListType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;

import java.util.Iterator;
import java.util.function.Function;

public class N4ReferencedObjectsListView<OBJECT> extends N4FlowLayout implements BindingChangeListener<Iterable<OBJECT>> {

    private ReferencedObjectsList<OBJECT> m_api;

    private N4ItemListGroupHeaderView m_headerView;

    public N4ReferencedObjectsListView(Context context) {
        super(context);

        m_headerView = new N4ItemListGroupHeaderView(getContext());
        addView(m_headerView);
    }

    /**
     * api must be non-null, because its title is read right away. The old listener is removed only
     * while attached, which matches where onAttachToAPI adds it.
     */
    public void setAPI(ReferencedObjectsList<OBJECT> api) {

        if (isAttachedToWindow() && m_api != null) {
            m_api.binding.removeListener(this);
        }
        m_api = api;

        m_headerView.getTitleView().setLabel(m_api.title);
        // A null action leaves any previously set action item on the header.
        if (m_api.action != null) {
            m_headerView.setActionItem(m_api.action);
        }
        // When already attached, notifyAPIAttachment is called at once for the new API instead of
        // waiting for a later attachment.
        if (isAttachedToWindow()) {
            notifyAPIAttachment();
        }
    }

    public N4ItemListGroupHeaderView getHeaderView() {
        return m_headerView;
    }

    @Override
    public void onChanged(BindingChangeEvent<Iterable<OBJECT>> event) {

        updateList(event.getValue());
    }

    @Override
    protected void onAttachToAPI() {
        super.onAttachToAPI();

        // The view registers for changes and renders the binding's current value immediately, so
        // rows exist before the first change event.
        if (m_api != null) {
            Binding<Iterable<OBJECT>> itemsBinding = m_api.binding;
            itemsBinding.addListener(this);
            updateList(itemsBinding.getValue());
        }
    }

    @Override
    protected void onDetachFromAPI() {
        super.onDetachFromAPI();

        if (m_api != null) {
            Binding<Iterable<OBJECT>> itemsBinding = m_api.binding;
            itemsBinding.removeListener(this);
        }
    }

    /**
     * Rebuilds from scratch. Without an API or a delegate nothing changes. Otherwise items are
     * removed, the header is added again ahead of the rows, and one row per object is appended; a
     * null value leaves only the header.
     */
    private void updateList(Iterable<OBJECT> value) {

        if (m_api != null) {

            if (m_api.delegate != null) {
                boolean first = true;

                removeAllItems();

                addView(m_headerView);
                if (value != null) {

                    Context context = getContext();

                    Iterator<OBJECT> iterator = value.iterator();

                    while(iterator.hasNext()) {
                        OBJECT referencedObject = iterator.next();

                        // Dividers go only between rows: three objects give row, divider, row,
                        // divider, row.
                        if (!first) {
                            addDivider();
                        }
                        N4ActionTemplateBoxView view = new N4ActionTemplateBoxView(context);

                        view.setValue(referencedObject);
                        view.setTemplateConfig(m_api.delegate.getTemplateConfigForReferencedObject(m_api, referencedObject));

                        // Whether a row can be activated is decided once per rebuild, not when it
                        // is clicked.
                        view.setActionable(m_api.delegate.canActivateReferencedObject(m_api, referencedObject) ? Boolean.TRUE : Boolean.FALSE);

                        // The handler reads the object back from the clicked view's value and
                        // passes it with the API to the delegate.
                        view.setOnActionClickListener(
                                (clicked) -> {
                                    N4ActionTemplateBoxView actionTemplateBoxView = (N4ActionTemplateBoxView) clicked;

                                    m_api.delegate.handleReferencedObjectActivation(m_api, (OBJECT) actionTemplateBoxView.getValue());
                                }
                        );
                        // Context menu items are requested from the delegate each time the handler
                        // runs, for the clicked row's stored object.
                        view.setContextActionItemHandler(
                                (Function<View, ActionItem[]>) (clicked) -> {
                                    N4ActionTemplateBoxView actionTemplateBoxView = (N4ActionTemplateBoxView) clicked;

                                    return m_api.delegate.getContextMenuForReferencedObject(m_api, (OBJECT) actionTemplateBoxView.getValue());
                                }
                        );

                        addItem(view);
                        first = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler viewHandler) {
        N4ReferencedObjectsListType listConfig = (N4ReferencedObjectsListType) boxConfig;

        // Items are matched by type: template rows get the Object config and dividers the Divider
        // config; the header is configured in onUpdateConfig instead.
        if (viewHandler instanceof N4ActionTemplateBoxView) {
            viewHandler.updateConfig(listConfig.get_Object());
        }
        else if (viewHandler instanceof N4DividerView) {
            viewHandler.updateConfig(listConfig.get_Divider());
        }

        super.onUpdateItemConfig(boxConfig, viewHandler);
    }

    @Override
    public void onUpdateConfig(N4BoxType boxConfig) {
        N4ReferencedObjectsListType listConfig = (N4ReferencedObjectsListType) boxConfig;

        m_headerView.updateConfig(listConfig.get_Header());

        super.onUpdateConfig(boxConfig);
    }
}
