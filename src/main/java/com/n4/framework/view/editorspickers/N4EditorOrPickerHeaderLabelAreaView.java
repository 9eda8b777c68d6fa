/*
 * Lays out a label followed by a context indicator icon whose handler opens a tooltip. The label
 * fills the width when the indicator is hidden; otherwise it wraps its content and is remeasured
 * after the first pass so both fit. Both children take their settings from the label-area config.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorOrPickerHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.text.N4StructuredTextBoxView;

/**
 * EditorOrPickerHeaderLabel holds the Label component and an outer
 * Context Indicator Icon which is responsible for opening the Tool-Tip-Popup
 */
public class N4EditorOrPickerHeaderLabelAreaView extends N4FlowLayout
{
   private N4StructuredTextBoxView m_labelView;
   private N4FieldContextIndicatorView m_contextIndicatorView;

   public N4EditorOrPickerHeaderLabelAreaView(Context context, N4FieldContextToolTipOpenHandler toolTipOpenHandler)
   {
      super(context);

      // The label is added first and the indicator second, so the indicator follows the label in
      // the flow.
      this.m_labelView = new N4StructuredTextBoxView(context);
      this.addView(this.m_labelView);
      this.m_contextIndicatorView = new N4FieldContextIndicatorView(context, toolTipOpenHandler);
      this.addView(this.m_contextIndicatorView);
   }

   /**
    * @return The N4StructuredTextBoxView
    */
   public N4StructuredTextBoxView getLabelView()
   {
      return this.m_labelView;
   }

   /**
    * @return The N4FieldContextIndicatorView
    */
   public N4FieldContextIndicatorView getContextIndicatorView()
   {
      return this.m_contextIndicatorView;
   }

   /**
    * @return The child width
    */
   @Override
   public int getChildWidth(N4ViewHandler child, N4ViewOptions context, N4BoxType boxConfig)
   {
      // A visible indicator needs room beside the label, so the label only wraps its content;
      // otherwise it takes the full width.
      if (child == m_labelView) {
         if ((m_contextIndicatorView != null) && (m_contextIndicatorView.getVisibility() == View.VISIBLE)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
         }
         return ViewGroup.LayoutParams.MATCH_PARENT;
      }
      return super.getChildWidth(child, context, boxConfig);
   }

   @Override
   protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
   {
      super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

      if ((m_contextIndicatorView != null) && (m_contextIndicatorView.getVisibility() == View.VISIBLE)
            && (m_labelView.getVisibility() == View.VISIBLE)) {
         // The label is shrunk to exactly the remaining width and keeps its height. For example,
         // with a maximum of 300, a label of 280 and an indicator of 40, 320 exceeds 300, so the
         // label is remeasured at exactly 260.
         final int labelMaxWidth = getTemporaryMaxChildWidth();
         if ((m_labelView.getMeasuredWidth() + m_contextIndicatorView.getMeasuredWidth()) > labelMaxWidth) {
            m_labelView.measure(MeasureSpec.makeMeasureSpec(labelMaxWidth - m_contextIndicatorView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                  MeasureSpec.makeMeasureSpec(m_labelView.getMeasuredHeight(), MeasureSpec.EXACTLY));
         }
      }
   }

   @Override
   protected void onUpdateConfig(N4BoxType boxConfig)
   {
      // The config must be an N4LabelAreaConfig; its Label and ContextIndicator parts configure
      // the two children before the superclass applies the rest.
      N4EditorOrPickerHeaderType.N4LabelAreaConfig labelAreaConfig = (N4EditorOrPickerHeaderType.N4LabelAreaConfig) boxConfig;
      this.m_labelView.updateConfig(labelAreaConfig.get_Label());
      this.m_contextIndicatorView.updateConfig(labelAreaConfig.get_ContextIndicator());
      super.onUpdateConfig(boxConfig);
   }
}
