/*
 * Adapts a tree-shaped selection input to a column list editor. The handler keeps the tree
 * selection input method and its data source, reports two or three levels and a column size for
 * each level from the method's display mode, and builds wrapped options that remember their parent
 * and index. getTreeListInputOption walks the data source from the root along the value's path.
 * getTreeListPrevInputOption and getTreeListNextInputOption then lazily link sibling wrappers in
 * both directions. Picking an option drills down through first children to the deepest level
 * before the value goes to onInputMethodAction.
 */
package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.TreeSelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.ValueInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.datasource.TreeInputDataSource;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4ValueConfigurationInputMethodHandler;
import com.n4.framework.view.input.list.N4TreeListInputMethodHandler;
import com.n4.framework.view.input.list.N4VerticalSelectionColumnView;

public abstract class N4TreeSelectionConfigurationInputMethodHandler<T> extends N4ValueConfigurationInputMethodHandler<T> implements N4TreeListInputMethodHandler<T> {

    /**
     * Set only by initTreeSelectionInputMethod, like the data source below. Every tree-list method
     * reads one of them, so a subclass built with the ValueInputConfiguration constructor must
     * call that method before the list is used.
     */
    private TreeSelectionInputMethod<T> m_treeSelectionInputMethod;
    private TreeInputDataSource<T> m_treeSelectionDataSource;

    /**
     * Written only together with m_inputMode, through initCurrentInputMethod, and returned by the
     * two final getters.
     */
    protected InputMethod<T> m_currentInputMethod;
    protected int m_inputMode;

    public N4TreeSelectionConfigurationInputMethodHandler(N4InputMethodHandler nextHandler, TreeSelectionInputConfiguration<T> ic) {
        super(nextHandler, ic);
        initTreeSelectionInputMethod(ic.inputMethod);
    }

    protected N4TreeSelectionConfigurationInputMethodHandler(N4InputMethodHandler nextHandler, ValueInputConfiguration<T> ic) {
        super(nextHandler, ic);
    }

    /**
     * Stores the method and its selectable values, then makes this method the current input method
     * with the tree selection's fixed mode value.
     */
    protected void initTreeSelectionInputMethod(TreeSelectionInputMethod<T> inputMethod) {
        m_treeSelectionInputMethod = inputMethod;
        m_treeSelectionDataSource = inputMethod.selectableValues;

        // input mode of the tree selection
        initCurrentInputMethod(inputMethod, 393229);
    }

    protected final void initCurrentInputMethod(InputMethod<T> inputMethod, int inputMode) {
        m_currentInputMethod = inputMethod;
        m_inputMode = inputMode;
    }

    @Override
    public final int getCurrentInputMethodMode() {
        return m_inputMode;
    }

    @Override
    public final InputMethod<T> getCurrentInputMethod() {
        return m_currentInputMethod;
    }



    // /////////////////////////////////////////////////////////////////////////
    // Input Editor
    // /////////////////////////////////////////////////////////////////////////



    @Override
    public final String getTreeListInputHeader() {
        return getInputMethodHeader();
    }

    @Override
    public int getTreeListInputLineCount() {
        // Display modes AA, SA and AS give two list columns; every other mode gives three. This
        // count also bounds the drilling in onTreeListInputAction.
        switch (m_treeSelectionInputMethod.displayMode) {
            case AA:
            case SA:
            case AS: {
                return 2;
            }
        }
        return 3;
    }

    @Override
    public N4VerticalSelectionColumnView.ColumnSizeMode getTreeListInputColumnSize(int level)
    {
        // Every level starts as A. For each mode in the switch, level i becomes S exactly when the
        // i-th letter of the mode's name is S; SAS, for example, gives S at levels 0 and 2 and A
        // at level 1. Modes not listed keep A at every level.
        N4VerticalSelectionColumnView.ColumnSizeMode spec = N4VerticalSelectionColumnView.ColumnSizeMode.A;
        switch (m_treeSelectionInputMethod.displayMode) {
            case SAA:
            case SA: {
                if (level == 0) {
                    spec = N4VerticalSelectionColumnView.ColumnSizeMode.S;
                }
                break;
            } case ASA:
            case AS: {
                if (level == 1) {
                    spec = N4VerticalSelectionColumnView.ColumnSizeMode.S;
                }
                break;
            } case AAS: {
                if (level == 2) {
                    spec = N4VerticalSelectionColumnView.ColumnSizeMode.S;
                }
                break;
            } case ASS: {
                if (level != 0) {
                    spec = N4VerticalSelectionColumnView.ColumnSizeMode.S;
                }
                break;
            } case SSA: {
                if (level != 2) {
                    spec = N4VerticalSelectionColumnView.ColumnSizeMode.S;
                }
                break;
            } case SAS: {
                if (level != 1) {
                    spec = N4VerticalSelectionColumnView.ColumnSizeMode.S;
                }
                break;
            }
        }
        return spec;
    }

    @Override
    public void onTreeListInputAction(int level, N4InputOption<T> select) {
        // drill for selection:
        int l = getTreeListInputLineCount();
        InputOption<T> current = select.inputOption;
        int i = level+1;
        while(i < l) {
            current = m_treeSelectionDataSource.getOptionFor(current, 0);
            i++;
        }

        onInputMethodAction(current.value);
    }

    @Override
    public N4InputOption<T> getTreeListInputOption(int level, T value) {
        // The path holds one child index per level from the root. When the data source returns no
        // path, index 0 is taken at every level, so the first option of each level is shown.
        int[] path = m_treeSelectionDataSource.getPathForValue(value);

        InputOption<T> parentOpt = null;
        // Walks from the root (parent null) one level per pass and returns at the requested level.
        // For level 1 with path {2, 5}, it reads root child 2, then that option's child 5, and
        // returns it with index 5 and child 2 as parent. A level of 0 or below returns on the
        // first pass.
        for (int i = 0;; i++) {
            int index = 0;
            if (path != null) {
                index = path[i];
            }

            InputOption<T> option = m_treeSelectionDataSource.getOptionFor(parentOpt, index);
            if (i >= level) {
                // The wrapper keeps parent and index so sibling navigation can ask the data source
                // for neighbours directly.
                N4ExtendedInputOption<T> select = new N4ExtendedInputOption<T>(option);
                select.parentOption = parentOpt;
                select.index = index;
                return select;
            }
            parentOpt = option;
        }
    }

    @Override
    public N4InputOption<T> getTreeListPrevInputOption(int level, N4InputOption<T> option) {
        // The cast requires an option made by this handler's get methods, each of which creates an
        // N4ExtendedInputOption.
        N4ExtendedInputOption<T> select = (N4ExtendedInputOption<T>)option;
        // Neighbours are built once and cached on both wrappers, so repeated calls return the same
        // object. The first sibling (index 0) has no previous and gets null.
        if (select.prevOption == null) {
            // node-internal prev calculation
            if (select.index > 0) {
                int index = select.index-1;
                InputOption<T> parentOpt = select.parentOption;
                InputOption<T> parentNode = m_treeSelectionDataSource.getOptionFor(parentOpt, index);
                N4ExtendedInputOption<T> prev = new N4ExtendedInputOption<T>(parentNode);
                prev.index = index;
                prev.parentOption = parentOpt;
                prev.nextOption = select;

                select.prevOption = prev;
            }
        }
        return select.prevOption;
    }

    @Override
    public N4InputOption<T> getTreeListNextInputOption(int level, N4InputOption<T> option) {
        N4ExtendedInputOption<T> select = (N4ExtendedInputOption<T>)option;
        if (select.nextOption == null) {
            // node-internal next calculation
            InputOption<T> parentOpt = select.parentOption;
            int index = select.index+1;
            // A next sibling exists only while the new index is below the parent's option count;
            // past the last one, null is returned.
            if (index < m_treeSelectionDataSource.getNumberOfOptionsForNode(parentOpt)) {
                InputOption<T> parentNode = m_treeSelectionDataSource.getOptionFor(parentOpt, index);
                N4ExtendedInputOption<T> next = new N4ExtendedInputOption<T>(parentNode);
                next.index = index;
                next.parentOption = parentOpt;
                // Back-link, so stepping back from the new wrapper returns this one instead of
                // building a duplicate.
                next.prevOption = select;

                select.nextOption = next;;
            }
        }
        return select.nextOption;
    }



    protected abstract String getInputMethodHeader();
}
