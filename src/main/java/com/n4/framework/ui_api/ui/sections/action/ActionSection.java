/*
 * Holds the public settings of a titled section of text-button actions and builds its Android
 * view, which is given this object as its API.
 */
package com.n4.framework.ui_api.ui.sections.action;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.view.section.N4ActionSectionView;

public class ActionSection extends TitledSection {
    public TextButtonAction[] actions;
    public ActionSectionSize size = ActionSectionSize.REGULAR;
    public ItemSize3 actionSize = ItemSize3.M;
    public TextButtonActionDisplayMode actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY; // TODO: Does this make sense here?

    /**
     * Each call makes a new view bound to this object; no reference to that view is kept here.
     */
    public N4ActionSectionView createView(Context parent) {
        N4ActionSectionView view = new N4ActionSectionView(parent);

        view.setAPI(this);

        return view;
    }
}
