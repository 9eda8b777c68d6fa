/*
 * Lays out a compound output field's child output field views side by side in a fixed number of
 * columns. setAPI attaches the API and adds one child view per API field. calcColSpans then lazily
 * gives each output child a column span and caches the result in m_fields and m_fieldSizes until
 * children are added or removed or the config is updated. During measurement getChildWidth hands
 * each child its cached span. When the children come out at different heights, onMeasureChildren
 * measures them again with a shared height, which getChildHeight then supplies.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.ui_api.ui.fields.output.CompoundOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundOutputFieldType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.fields.N4SizeState;

public class N4CompoundOutputFieldView extends N4FlowLayout {

   /**
    * Set once by setAPI and cleared by resetAPI; calling setAPI again without a reset throws.
    */
   private CompoundOutputField m_api;

   private int m_columnCount = 1;

   /**
    * Output children that fit in the columns, in child order, with unused slots left null; a null
    * array means the spans must be recomputed.
    */
   private View[] m_fields;

   private int[] m_fieldSizes; // widget width in columns

   private boolean m_mixedSizeStateFields; // beware of mixed output field size states

   /**
    * Stays WRAP_CONTENT unless the last measure found differing heights among the fitted fields.
    */
   private int m_maxFieldHeight; // height to apply to all child views to prevent stepping

   private int m_baselineAdjustmentValue;

   public N4CompoundOutputFieldView(Context a_context) {
      super(a_context);

      setPositionInFlowTrait(true);
   }

   public void setAPI(CompoundOutputField a_api) {

      // Throws instead of replacing an attached API, so resetAPI must be called first.
      if (null != m_api) {
         throw new IllegalArgumentException(
               "API still defined for this element; can't set twice");
      }

      m_api = a_api;

      a_api.impl_attachView(this);

      Context myContext = getContext();
      // Adds one child per API field, in the API's order.
      for (OutputField f : a_api.fields) {
         addItem(f.impl_createView(myContext));
      }
   }

   public void resetAPI() {
      if (m_api != null)
         m_api.impl_detachView();

      m_api = null;
   }

   public void setColumnCount(int columnCount) {
      m_columnCount = columnCount;
   }

   private void clearFieldSizes() {
      m_fieldSizes = null;
      m_fields = null;
   }

   int getBaselineAdjustmentValue() {
      return m_baselineAdjustmentValue;
   }

   boolean hasMixedSizeStateFields() {

      if (null == m_fields)
         calcColSpans();

      return m_mixedSizeStateFields;
   }

   private void calcColSpans() {

      if (null != m_fields)
         return;

      // Both arrays hold at most one entry per column.
      m_fields = new View[m_columnCount];
      m_fieldSizes = new int[m_columnCount];
      m_mixedSizeStateFields = false;

      int cnt = getChildCount();

      int colsLeft = m_columnCount;
      int fldCnt = 0;
      int idx = 0;

      Boolean isSingleline = null;

      // Stops when the columns run out; idx then points at the first unvisited child, where the
      // discard loop below starts.
      for (; (colsLeft > 0) && (idx < cnt); idx++) {

         View child = getChildAt(idx);

         if (!(child instanceof N4OutputFieldView)) {
            continue;
         }

         N4OutputFieldView field = (N4OutputFieldView)child;
         int span = field.getColumnSpan();

         // The first output field decides whether the group counts as single-line; any later field
         // that differs marks it mixed, and after that no further check is made.
         if (!m_mixedSizeStateFields) {
            if (null == isSingleline) {
               isSingleline = (N4SizeState.SINGLE_LINE == field.getSizeState());
            } else if (isSingleline != (N4SizeState.SINGLE_LINE == field.getSizeState())) {
               m_mixedSizeStateFields = true;
            }
         }

         m_fields[fldCnt] = child;

         // Clamps the span to the remaining columns: with 4 columns and spans 1, 2, 3 the fields
         // get 1, 2 and 1, and the loop ends with no columns left.
         if (colsLeft < span)
            span = colsLeft;
         m_fieldSizes[fldCnt] = span;
         fldCnt++;

         // Columns left over after the loop go to the last fitted field: 4 columns holding two
         // single-column fields yield spans 1 and 3.
         colsLeft -= span;

      }

      // let the last field fill the space;

      if ((colsLeft > 0) && (fldCnt > 0))
         m_fieldSizes[fldCnt - 1] += colsLeft;

      // discard further fields

      for (; idx < cnt; idx++) {
         // Output children beyond the available columns are set to GONE so they take no space.
         View child = getChildAt(idx);

         if (!(child instanceof N4OutputFieldView)) {
            continue;
         }

         child.setVisibility(View.GONE);
      }
   }

   @Override
   protected void onUpdateItemConfig(N4BoxType ui, N4ViewHandler fld) {

      // Output field children receive the compound's Fields config; any other child is configured
      // by the base layout.
      N4CompoundOutputFieldType comp = (N4CompoundOutputFieldType)ui;

      if (fld instanceof N4OutputFieldView) {
         ((N4OutputFieldView)fld).updateOutputFieldsConfig(comp.get_Fields());
      } else {
         super.onUpdateItemConfig(ui, fld);
      }
   }

   @Override
   public void onChildViewAdded(View parent, View child) {
      // Only direct output field children count; each is marked as embedded in a compound field
      // and invalidates the cached spans.
      if (this == parent && (child instanceof N4OutputFieldView)) {
         ((N4OutputFieldView)child).setEmbeddingContext(N4OutputFieldView.EmbeddingContext.COMPOUND_FIELD);
         clearFieldSizes();
      }

      super.onChildViewAdded(parent, child);
   }

   @Override
   public void onChildViewRemoved(View parent, View child) {
      if (this == parent && (child instanceof N4OutputFieldView)) {
         clearFieldSizes();
      }

      super.onChildViewRemoved(parent, child);
   }

   @Override
   protected void onMeasureChildren(int parentWidthMeasureSpec,
         int parentHeightMeasureSpec) {

      // get the max height among all the fields
      m_maxFieldHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
      // singleLine stays true only while every fitted field measures the same height as the first
      // one.
      boolean singleLine = true;
      int max = 0;

      // The first pass runs with m_maxFieldHeight at WRAP_CONTENT, so each child reports its
      // natural height.
      super.onMeasureChildren(parentWidthMeasureSpec, parentHeightMeasureSpec);

      if (null == m_fields)
         calcColSpans();

      int cnt = m_fields.length;

      // Scans the fitted fields, skipping empty slots: heights 20, 30, 20 give max 30 and
      // singleLine false.
      for (int i = 0; i < cnt; i++) {
         View view = m_fields[i];
         if (view == null)
            continue;
         int height = view.getMeasuredHeight();

         if (i != 0) {
            if (singleLine) {
               singleLine = height == max;
            }
            if (max < height) {
               max = height;
            }
         } else {
            max = height;
         }
      }

      if (!singleLine) {
         m_maxFieldHeight = max;
         // The second pass runs only when heights differ; getChildHeight now returns max for
         // output fields, so they line up.
         super.onMeasureChildren(parentWidthMeasureSpec, parentHeightMeasureSpec);
      }

   }

   @Override
   public int getChildWidth(N4ViewHandler vh, N4ViewOptions opt, N4BoxType hints) {

      if (!(vh instanceof N4OutputFieldView))
         return super.getChildWidth(vh, opt, hints);

      if (null == m_fields)
         calcColSpans();

      int cnt = m_fields.length;

      for (int i = 0; i < cnt; i++) {
         View view = m_fields[i];
         // The width is MeasureSpec mode EXACTLY combined with the span in columns, not pixels; a
         // field that is not among the fitted ones gets 0.
         if (view == vh)
            return View.MeasureSpec.EXACTLY
                  | m_fieldSizes[i];
         else if (view == null)
            break;
      }
      return 0;
   }

   @Override
   public int getChildHeight(N4ViewHandler vh, N4ViewOptions opt, N4BoxType hints) {
      // The shared height applies only when hints.hasRuntime(1) holds; otherwise the base layout
      // decides.
      if ((vh instanceof N4OutputFieldView) && hints.hasRuntime(1)) {
         return m_maxFieldHeight;
      } else {
         return super.getChildHeight(vh, opt, hints);
      }
   }

   @Override
   protected void onUpdateConfig(N4BoxType ui) {

      N4CompoundOutputFieldType comp = (N4CompoundOutputFieldType)ui;

      // Dropping the cache makes the spans be recomputed with the new config on next use.
      clearFieldSizes();
      // The value is stored already scaled by the view options, and getBaselineAdjustmentValue
      // returns it scaled.
      m_baselineAdjustmentValue = getViewOptions().scale(
            comp.get_baseLineAdjustmentValue());

      super.onUpdateConfig(ui);
   }
}
