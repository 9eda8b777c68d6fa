/*
 * Builds a vertical flow of views from an ApplingContent. setAPI attaches this view to the
 * content, adds a quick-add view if the content has one, then turns each section object into a
 * view by checking its type and adds it. The addItem override keeps at most one quick-add view and
 * forces it to child position 0. It moves any other insertion at 0 to position 1.
 * onChildViewRemoved forgets the quick-add view when it leaves, and removeSection uses that state
 * to turn section indices into child indices. onUpdateItemConfig gives each child the part of the
 * N4ApplingType config that matches its view class.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.content.ApplingContent;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.uidl.generated.N4ApplingType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.quickadd.N4QuickAddView;
import com.n4.framework.view.section.N4ActionSectionView;
import com.n4.framework.view.section.N4CollectionSectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4SelectionSectionView;
import com.n4.framework.view.section.N4WidgetSectionView;

public class N4ApplingView extends N4FlowLayout {
    /**
     * Set only by addItem when a quick-add view arrives and cleared by onChildViewRemoved. While
     * non-null, addItem has placed this view at position 0.
     */
    private N4QuickAddView m_quickAddView;

    public N4ApplingView(Context context) {
        super(context);
    }

    /**
     * Attaches the view before any child is created. Sections are then added in the order
     * getSections yields them, each with position -1 rather than an explicit index.
     */
    public void setAPI(ApplingContent value) {
        Context ctx = this.getContext();
        value.impl_attachView(this);

        if (value.quickAdd != null) {
            N4QuickAddView quickAddView = new N4QuickAddView(ctx);
            quickAddView.setAPI(value.quickAdd);
            addItem(quickAddView);
        }
        for (Object section : value.getSections()) {
            addSection(ctx, section, -1);
        }
    }

    /**
     * Convenience overload that supplies this view's own context.
     */
    public void addSection(Object section, int position) {
        addSection(getContext(), section, position);
    }

    /**
     * Input, output, selection and widget sections build their view through impl_createView, while
     * collection and action sections use createView. A section of any other type is only logged to
     * standard output and adds no child, so later sections sit one index lower for removeSection.
     * A null section reaches the else branch and throws NullPointerException from getClass.
     */
    public void addSection(Context ctx, Object section, int position) {
        if (section instanceof InputSection) {
            InputSection inputSection = (InputSection)section;
            addItem(inputSection.impl_createView(ctx), position);
        } else if (section instanceof OutputSection) {
            OutputSection outputSection = (OutputSection)section;
            addItem(outputSection.impl_createView(ctx), position);
        } else if (section instanceof CollectionSection) {
            CollectionSection collectionSection = (CollectionSection)section;
            addItem(collectionSection.createView(ctx), position);
        } else if (section instanceof ActionSection) {
            ActionSection actionSection = (ActionSection)section;
            addItem(actionSection.createView(ctx), position);
        } else if (section instanceof SelectionSection) {
            SelectionSection selectionSection = (SelectionSection)section;
            addItem(selectionSection.impl_createView(ctx), position);
        } else if (section instanceof WidgetSection) {
            WidgetSection widgetSection = (WidgetSection)section;
            addItem(widgetSection.impl_createView(ctx), position);
        } else {
            System.out.println("ApplingContent: no handling implemented for " + section.getClass().getName());
        }
    }

    /**
     * The index counts sections only. While a quick-add view occupies child 0, the child index is
     * one higher, so it is shifted up first.
     */
    public void removeSection(int index) {
        // Example: with a quick-add view present, removeSection(2) removes child 3; without one it
        // removes child 2.
        if(m_quickAddView != null) {
            ++index;
        }
        removeItemAt(index);
    }

    @Override
    public void addItem(N4ViewHandler view, int position) {
        // A second quick-add view is rejected with IllegalArgumentException. The first one is
        // stored and always inserted at 0, whatever position was requested.
        if(view instanceof N4QuickAddView) {
            if(m_quickAddView != null) {
                throw new IllegalArgumentException("Not allowed to add QuickAdd twice");
            }
            m_quickAddView = (N4QuickAddView)view;
            position = 0;
        } else if(m_quickAddView != null && position == 0) {
            position = 1;
        }
        super.addItem(view, position);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only a direct child of this view clears the reference. After that, removeSection stops
        // shifting indices and a new quick-add view may be added.
        if(parent == this && child == m_quickAddView) {
            m_quickAddView = null;
        }
        super.onChildViewRemoved(parent, child);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler view) {
        // The cast requires an N4ApplingType config. The matching sub-config is chosen by the
        // child's view class, and any unmatched view gets the base handling.
        N4ApplingType type = (N4ApplingType)config;
        if(view instanceof N4QuickAddView) {
            view.updateConfig(type.get_QuickAdd());
        } else if(view instanceof N4InputSectionView) {
            view.updateConfig(type.get_InputSection());
        } else if(view instanceof N4OutputSectionView) {
            view.updateConfig(type.get_OutputSection());
        } else if(view instanceof N4SelectionSectionView) {
            view.updateConfig(type.get_SelectionSection());
        } else if(view instanceof N4CollectionSectionView) {
            view.updateConfig(type.get_CollectionSection());
        } else if(view instanceof N4ActionSectionView) {
            view.updateConfig(type.get_ActionSection());
        } else if(view instanceof N4WidgetSectionView) {
            view.updateConfig(type.get_WidgetSection());
        } else {
            super.onUpdateItemConfig(config, view);
        }
    }
}
