/*
 * Lets a view say whether it has its own relevant-items list and show or hide it.
 */
package com.n4.framework.view.editorspickers;

public interface N4RelevantItemsListHandler
{
    public void showOwnRelevantItmsList(boolean visible);
    public boolean hasOwnRelevantItemsList();
    
}
