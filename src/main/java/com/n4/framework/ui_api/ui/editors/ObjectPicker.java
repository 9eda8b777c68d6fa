package com.n4.framework.ui_api.ui.editors;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.view.editorspickers.N4ObjectPickerView;

/**
 * Can handle group display.
 *
 * @param <VALUE>
 * @param <SUGGESTIONS>
 */
public class ObjectPicker<VALUE, SUGGESTIONS> {

    /**
     *  How to display components of the object when used on an object gadget.
     */
    public ObjectValueDisplayMode           valueDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;

    /**
     *  The field label. Required for accessibility.
     */
    public StructuredText                   label;

    /**
     * Button label to change the value.
     */
    public StructuredText                   changeLabel;

    /**
     * Label of an object picker is its value is unknown or invalid.
     */
    public String                           prompt;

    /**
     * Items that can be directly suggested from the parent context
     */
    public Object                           browseItems;

    /**
     * Maximum number of items to show in the pop up as relevant items The rest is accessible in a dialog window (using browse & search).
     */
    public int                              maxRelevantItemsShownPerGroup  = -1;

    /**
     * If some search results are to be shown in the pop-up list,
     * the maximum number of such results to show.
     */
    public int                              maxResultItemsShownPerGroup = -1;

    /**
     * If some items from browsing are to be shown in the pop-up list,
     * the maximum number of such items to show.
     */
    public int                              maxBrowseItemsShownPerGroup = -1;


    /**
     * The maximum number of sub-entity items to suggest in the pop-in list of relevant items or in the sub-entity list.
     */
    public int                              maxSubEntityItemsShownPerGroup = -1;

    /**
     * delegate used to suggest items to the object picker.
     */
    public ObjectPickerDelegate<VALUE, SUGGESTIONS> delegate;

    /**
     * Each call builds a new N4ObjectPickerView; nothing is cached, so two calls give two views
     * sharing this one picker. ObjectPickerWithRelevantItems overrides this to build its own view
     * type.
     */
    public N4ObjectPickerView<VALUE, SUGGESTIONS> createView (Context context) {
    	N4ObjectPickerView<VALUE, SUGGESTIONS> view =
    			new N4ObjectPickerView<VALUE, SUGGESTIONS>(context);
    	// The view receives this picker instance itself as its API object, so delegate and limits
    	// are read from this picker.
    	view.setAPI(this);
    	return view;
    }


}
