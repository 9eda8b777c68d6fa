/*
 * Flow layout that lists items as structured text views under an optional header, with a divider
 * between each pair of adjacent items. setFooterAPI may run only once. It sets the header from the
 * title and fills the list from the items. If the items object is itself an Iterable it is listed
 * once. Otherwise it is a binding: the view listens to it, and each change removes every text item
 * and rebuilds the list from the new value. Config is split so that the header, dividers and items
 * each get their own part.
 */
package com.n4.framework.view.inlinefooter;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.inlinefooter.ListInlineFooter;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FooterListType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;

public class N4FooterListView<T> extends N4FlowLayout implements BindingChangeListener<Iterable<T>>{
    
    
    private ListInlineFooter<T> m_api;
    private N4TextBoxView m_headerView;
    
    public N4FooterListView(Context context) {
        super(context);
    }

    public void setFooterAPI(ListInlineFooter<T> params){
        if(m_api != null){
            // A second call would add a second listener and a second set of items.
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = params;
        if(m_api.title != null){
            showHeaderView(true).setText(m_api.title);
        }
        // Here an Iterable is read once and never listened to.
        if(m_api.items instanceof Iterable<?>){
            //noinspection unchecked
            updateList((Iterable<T>) m_api.items,m_api.itemTextProvider);
        }else {
            Binding<? extends Iterable<T>> items = m_api.items;
            items.addListener(this);
            Iterable<T> iterable = items.getValue();
            // A binding that has no value yet leaves the list empty until its first change.
            if (iterable != null) {
                updateList(iterable, m_api.itemTextProvider);
            }
        }
    }

    @Override
    public void onChanged(BindingChangeEvent<Iterable<T>> event) {
        Iterable<T> newItems = event.getValue();
        // Old items are removed before any new ones are added, so items are never listed twice and
        // a null value leaves the list empty.
        removeList();
        if(newItems != null){
            updateList(newItems,m_api.itemTextProvider);
        }
    }
    
    private void updateList(Iterable<T> new_items, ListInlineFooter.N4ItemTextProvider<T> itemTextProvider) {
        for(T item: new_items){
            StructuredText itemText;
            // With no provider the item's own toString text is shown. A provider that returns null
            // skips that item.
            if(itemTextProvider !=null){
                itemText = itemTextProvider.getTextFor(item);
            }else{
                itemText = new StructuredText(item.toString());
            }
            if(itemText != null){
                N4StructuredTextBoxView  textView = new N4StructuredTextBoxView(getContext());
                textView.setText(itemText);
                addItem(textView);
            }
        }
    }

    /**
     * Only structured text items are removed. Their dividers are cleaned up through
     * onChildViewRemoved.
     */
    private void removeList() {
        int idx = getChildCount();
        // Walks from the last child down, so a removal at idx does not shift the children below it
        // that are still to be visited.
        while (idx > 0) {
            --idx;
            View child = getChildAt(idx);
            if (child instanceof N4StructuredTextBoxView) {
                removeViewAt(idx);
            }
        }
    }

    
    /**
     * Add or remove the header of this object
     * @param enable If true header will be added if not already present, if false header will removed if present
     * @return Returns the header view if present or null if there isn't any
     */
    public N4TextBoxView showHeaderView(boolean enable) {
        if (enable) {
            m_headerView = _addN4View(m_headerView, N4TextBoxView.class, 13, 0);
        } else {
            m_headerView = _removeN4View(m_headerView);
        }
        return m_headerView;
    }
    
    @Override
    public void addItem(N4ViewHandler view, int index) {
        // Index -1 is passed through unchanged. A text item asked for index 0 while a header
        // exists goes to index 1. For example, with the header and two items present, inserting at
        // 0 puts the new item right after the header.
        if (-1 != index && (view instanceof N4StructuredTextBoxView) && m_headerView != null) {
            if(index == 0){
                index++;//ensure not to add in front of header
            }
        }
        super.addItem(view, index);
    }
    
    
    @Override
    public void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);
        // Only direct children of this layout get dividers.
        if (parent != this) {
            return;
        }
        if (child instanceof N4StructuredTextBoxView) {
            int index = indexOfChild(child);
            // A divider goes only between two adjacent text items. The following child is checked
            // first, then the preceding one when index is above 0. Dividers are not text items, so
            // adding one does not come back here.
            if(index + 1 < getChildCount() && getChildAt(index + 1) instanceof N4StructuredTextBoxView){
                addDivider(index + 1);
            }else if(index > 0 && getChildAt(index - 1) instanceof N4StructuredTextBoxView){
                addDivider(index);
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        super.onChildViewRemoved(parent, child);
        if (parent != this) {
            return;
        }
        if (child instanceof N4StructuredTextBoxView) {
            // Removing an item hands its adjacent divider to the shared helper, which keeps
            // dividers only between items that remain.
            N4ViewHelper.removeItemDividerHandling(this, child);
        }
    }
    

    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemView) {
        N4FooterListType config = ((N4FooterListType) itemConfig);
        
        
        // The header is configured in onUpdateConfig, so it is skipped here.
        if (itemView != m_headerView) {
            if (itemView instanceof N4DividerView) {
                itemView.updateConfig(config.get_ItemDivider());
            } else if (itemView instanceof N4StructuredTextBoxView) {
                itemView.updateConfig(config.get_Item());
            } else {
                super.onUpdateItemConfig(itemConfig, itemView);
            }
        }
    }

                
    @Override
    protected void onUpdateConfig(N4BoxType config0) {
        // The header is updated from the container config before the base class configures the
        // remaining items.
        m_headerView = _updateConfigN4View(m_headerView, config0, 13);
        super.onUpdateConfig(config0);
    }
}
