/*
 * Pushes one anchor-field configuration to the anchor field views in this content area, then lets
 * the base content view apply the rest of the config. Anchor views found directly among the
 * children are updated in place; a child that is a sub-view-done wrapper is looked through to the
 * anchor view that handles it.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4AnchorFieldSetType;
import com.n4.framework.uidl.generated.N4AnchorFieldType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.anchor.N4AnchorFieldView;
import com.n4.framework.view.editorspickers.N4SubViewDone;

@SuppressWarnings("FieldCanBeLocal")
public class N4AnchorFieldSetContentView extends N4FieldSetContentView {

    public N4AnchorFieldSetContentView(Context context) {
        super(context);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The incoming config must be the anchor field set's content config; its single
        // anchor-field sub-config is shared by every anchor view reached below.
        N4AnchorFieldType fieldConfig = ((N4AnchorFieldSetType.N4ContentConfig)boxConfig).get_AnchorField();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof N4AnchorFieldView) {
                ((N4AnchorFieldView) child).updateConfig(fieldConfig);
            } else if (child instanceof N4SubViewDone) {
                N4SubViewDone subViewDone = (N4SubViewDone)child;
                if (subViewDone.getSubViewDoneHandler() instanceof N4AnchorFieldView) {
                    // The handler is not itself a child of this view, so it is attached here only
                    // around updateConfig and detached again straight after.
                    N4AnchorFieldView anchorFieldView = (N4AnchorFieldView) subViewDone.getSubViewDoneHandler();
                    anchorFieldView.attachTemporary(this);
                    anchorFieldView.updateConfig(fieldConfig);
                    anchorFieldView.detachTemporary();
                }
            }
        }
        super.onUpdateConfig(boxConfig);
    }

}
