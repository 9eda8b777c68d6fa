package com.n4.framework.view.selections;

/**
 * Implemented by containers that build one item view for each option of a group.
 */
public interface N4SelectionItemContainer<VALUE, OPTION> {
    /**
     * Called to create item views for the options in the group.
     * 
     * @param selectionView
     * @param option
     * @return  a new view
     */
    public N4SelectionItemView<OPTION> createItemView( N4SelectionView<VALUE, OPTION> selectionView, OPTION option );

}
