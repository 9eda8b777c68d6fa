/*
 * Arranges the input fields of a CompoundInputField as one row of a flow layout with m_columnCount
 * columns. setAPI attaches to the API once and creates a child view for each field. calcColSpans
 * lazily works out each input-field child's column span: it clips a span to the columns left,
 * gives any leftover columns to the last field that fits, hides fields that do not fit and records
 * whether single-line and multi-line fields are mixed. Adding or removing a child and updating the
 * config clear this cache. During measuring, the fitted fields are measured a second time at a
 * shared height when their heights differ, and getChildWidth and getChildHeight hand the spans and
 * that height to the flow layout.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundInputFieldType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.widget.N4CompoundViewType;

public class N4CompoundInputFieldView extends N4FlowLayout implements N4CompoundViewType {

    /**
     * Set once by setAPI; resetAPI detaches it and allows setAPI to be called again.
     */
    private CompoundInputField m_api;
    
    private int m_columnCount = 1;
    private int m_baselineAdjustmentValue;

    /**
     * Parallel arrays indexed by fitted-field order; a null m_fields means the spans need to be
     * computed, and unused slots stay null.
     */
    private int[] m_fieldSizes;
    private View[] m_fields;
    private boolean m_mixedSizeStateFields;
    /**
     * WRAP_CONTENT during the first measure pass and the largest fitted-field height during the
     * second.
     */
    private int m_maxFieldHeight;


    public N4CompoundInputFieldView(Context context) {
        super(context);
        setPositionInFlowTrait(true);
    }


    public void setAPI(CompoundInputField api) {
        // setAPI must not be called twice without resetAPI in between.
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = api;
        api.impl_attachView(this);

        Context ctx = getContext();

        for (InputField field : api.fields) {
            addItem(field.impl_createView(ctx));
        }
    }


    public void resetAPI() {
        if (m_api != null) {
            m_api.impl_detachView();
        }
        m_api = null;
    }


    public void setColumnCount(int cols) {
        m_columnCount = cols;
    }


    private void clearFieldSizes() {
        m_fieldSizes = null;
        m_fields = null;
    }


    int getBaselineAdjustmentValue() {
        return m_baselineAdjustmentValue;
    }


    /**
     * Computes the spans first if needed, since the mixed flag is set as a side effect of
     * calcColSpans.
     */
    boolean hasMixedSizeStateFields() {
        if (m_fields == null) {
            calcColSpans();
        }
        return m_mixedSizeStateFields;
    }


    private void calcColSpans() {
        if (m_fields == null) {
            // Arrays hold up to m_columnCount entries, one per fitted field.
            m_fields = new View[m_columnCount];
            m_fieldSizes = new int[m_columnCount];
            m_mixedSizeStateFields = false;

            //calc layout

            int columnIndex = 0;
            int viewIndex;
            int colSpanEntryIndex = 0;
            Boolean isSingleLine = null; //to calc mixed sizes

            int childCount = getChildCount();
            // The loop stops once all columns are used; viewIndex is kept so the hiding loop below
            // starts at the first child not visited.
            for (viewIndex = 0; viewIndex < childCount && columnIndex < m_columnCount; viewIndex++) {
                View child = getChildAt(viewIndex);
                if (child instanceof N4InputFieldView) {
                    N4InputFieldView fieldView = (N4InputFieldView) child;
                    m_fields[colSpanEntryIndex] = child;
                    int colSpan = fieldView.getColSpan();
                    // A span is clipped to the columns left; for example, with 3 columns and spans
                    // 2 and 2, the second field gets 1.
                    if (columnIndex + colSpan > m_columnCount) {
                        colSpan = m_columnCount - columnIndex;
                    }
                    m_fieldSizes[colSpanEntryIndex] = colSpan;
                    colSpanEntryIndex++;
                    columnIndex += colSpan;

                    // Each field's single-line state is compared with the first field's, and once
                    // a difference is found no further checks are made.
                    if (!m_mixedSizeStateFields) {
                        if (isSingleLine == null) {
                            isSingleLine = (N4SizeState.SINGLE_LINE == fieldView.getSizeState());
                        } else {
                            if (isSingleLine != (N4SizeState.SINGLE_LINE == fieldView.getSizeState())) {
                                m_mixedSizeStateFields = true;
                            }
                        }
                    }
                }
            }

            // Unused columns go to the last fitted field; for example, with 4 columns and spans 1
            // and 2, the second field gets 3. With no fitted field nothing changes.
            if (columnIndex < m_columnCount) {
                if (colSpanEntryIndex > 0) {
                    m_fieldSizes[colSpanEntryIndex - 1] += (m_columnCount - columnIndex);
                }
            }

            //hide all input-fields that did not fit
            for (/*viewIndex is set from above !!*/; viewIndex < childCount; viewIndex++) {
                // Only input-field children past the last fitted one are hidden; other children
                // are left as they are.
                View child = getChildAt(viewIndex);
                if (child instanceof N4InputFieldView) {
                    child.setVisibility(GONE);
                }
            }
        }
    }


    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct children of this layout matter; adding an input field marks it as embedded
        // and invalidates the spans.
        if (this == parent) {
            if (child instanceof N4InputFieldView) {
                ((N4InputFieldView) child).setEmbeddingContext(N4InputFieldView.EmbeddingContext.COMPOUND_FIELD);
                clearFieldSizes();
            }
        }
        super.onChildViewAdded(parent, child);
    }


    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (this == parent) {
            if (child instanceof N4InputFieldView) {
                clearFieldSizes();
            }
        }
        super.onChildViewRemoved(parent, child);
    }


    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // first pass: let all children measure their own height
        m_maxFieldHeight = LayoutParams.WRAP_CONTENT;
        // First pass: with m_maxFieldHeight at WRAP_CONTENT, input fields report their natural
        // height through getChildHeight.
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
        if (m_fields == null) {
            calcColSpans();
        }
        boolean heightIsSame = true;
        int maxHeight = 0;
        // heightIsSame compares each later height with the running maximum; for example, heights
        // 40, 40, 56 give false and a maximum of 56.
        for (int idx = 0, cnt = m_fields.length; idx < cnt; idx++) {
            View fieldView = m_fields[idx];
            if (fieldView != null) {
                int fieldMeasuredHeight = fieldView.getMeasuredHeight();
                if (idx != 0) {
                    if (heightIsSame) heightIsSame = (maxHeight == fieldMeasuredHeight);
                    if (maxHeight < fieldMeasuredHeight) maxHeight = fieldMeasuredHeight;
                } else {
                    maxHeight = fieldMeasuredHeight;
                }
            }
        }

        // A second pass runs only when heights differ, and uses the maximum so all fitted fields
        // line up.
        if (!heightIsSame) {
            // height still not the same; measure again with max height
            m_maxFieldHeight = maxHeight;
            super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public int getChildWidth(N4ViewHandler childView, N4ViewOptions opts, N4BoxType C) {
        if (!(childView instanceof N4InputFieldView)) {
            return super.getChildWidth(childView, opts, C);
        }

        if (m_fields == null) {
            calcColSpans();
        }

        for (int idx = 0, cnt = m_fields.length; idx < cnt; idx++) {
            View fieldView = m_fields[idx];
            if (fieldView == childView) {
                // Returns the field's column span combined with the EXACTLY mode bits; for
                // example, span 2 gives 2 | MeasureSpec.EXACTLY.
                return m_fieldSizes[idx] | MeasureSpec.EXACTLY;
            } else if (fieldView == null) {
                break;
            }
        }
        // no valid cs in m_fieldSizes
        return 0;
    }


    @Override
    public int getChildHeight(N4ViewHandler childView, N4ViewOptions opts, N4BoxType C) {
        // Input fields get the shared height only when the box config reports that runtime flag;
        // other children use the flow layout's rule.
        if ((childView instanceof N4InputFieldView) && C.hasRuntime(1)) {
            return m_maxFieldHeight;
        }
        return super.getChildHeight(childView, opts, C);
    }


    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewChild) {
        // Input-field children are configured from the compound config's Fields part rather than
        // the item config.
        if (viewChild instanceof N4InputFieldView) {
            N4CompoundInputFieldType cfg = (N4CompoundInputFieldType) config;
            ((N4InputFieldView) viewChild).updateInputFieldsConfig(cfg.get_Fields());
        } else {
            super.onUpdateItemConfig(config, viewChild);
        }
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CompoundInputFieldType cfg = (N4CompoundInputFieldType) config;

        // Spans are cleared so they are rebuilt on the next use with the new config.
        clearFieldSizes();

        if (cfg.has(13)) {
            // The baseline adjustment is scaled by the view options, and it resets to 0 when the
            // config does not carry it.
            m_baselineAdjustmentValue = getViewOptions().scale(cfg.get_baseLineAdjustmentValue());
        } else {
            m_baselineAdjustmentValue = 0;
        }

        super.onUpdateConfig(config);
    }

}
