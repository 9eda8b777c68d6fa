package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builders for the SingleLineTemplateValueWithIcon template, one per display variant. Each builds
 * a single row with an icon cell followed by a text cell, then returns a provider that fills those
 * cells from a template object. Every variant repeats the same code, so a change to one should be
 * copied to the others that share its layout.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase  {

   /* ---------------- */
   /* - Text Outputs - */
   /* ---------------- */

   /* ------ OUTPUT_SELECTION ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Builds the OUTPUT_SELECTION row once and returns the provider that fills it. The template
      // must be a SingleLineTemplateValueWithIcon, or the cast below throws ClassCastException.
      // The layout and the update code are the same as in the other three output variants.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // cell101 and cell102 are final because the provider below captures them. Each update writes
      // into these same view instances and never creates new ones.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      // Both cells are centered vertically, so the icon lines up with the middle of the text,
      // including when the text takes two lines.
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      // The icon cell is added before the text cell, which puts the icon first in the row.
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      // The text cell is added second, after the icon cell.
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         // Runs on each update after the row has been built once. It only sets the icon, the
         // levels and the text content; it never adds cells or rows.
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Cast the template passed to this call, not the one captured at build time, so the
            // same views can be refilled from another SingleLineTemplateValueWithIcon. Any other
            // type throws ClassCastException here.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            // The icon is set on each update from the template's icon identifier, which replaces
            // the value given to the constructor above.
            cell101.setIcon(templateCasted.getIconIdentifier());
            // The state, temporal value and status level get the same arguments on every update,
            // so a reused cell always receives these values again.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // A new builder is made on every update, so the text comes only from the current
            // template's primary info and is not appended to text from an earlier call.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            // The text content is replaced in full on each update with the text built just above.
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ OUTPUT_SELECTION_CUSTOMIZABLE ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Same layout and update as the OUTPUT_SELECTION variant. Keep the two in step when changing
      // either one.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ OUTPUT_CONVERSATION_HEADER ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Same layout and update as the OUTPUT_SELECTION variant. Keep the two in step when changing
      // either one.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ OUTPUT_CONVERSATION_HEADER_COLLAPSED ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Same layout and update as the OUTPUT_SELECTION variant. Keep the two in step when changing
      // either one.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ---------------- */
   /* - Line Breaks - */
   /* ---------------- */

   /* ------ PLACARD_LIST ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_LISTVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Line-wrap layout: the same as the output variants, except that the text cell is held at
      // two lines. PLACARD_HEADER and EDIT_DOUBLE_LINE repeat this code.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Min and max are both 2, so the text cell is held at two lines in the line-wrap variants.
      // The output variants set no line limits at all.
      cell102.setMinLines(2);
      cell102.setMaxLines(2);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ PLACARD_HEADER ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_HEADERVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Same two-line layout and update as the PLACARD_LIST variant.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Equal min and max of 2, as in the PLACARD_LIST variant, fix the text at two lines.
      cell102.setMinLines(2);
      cell102.setMaxLines(2);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ EDIT_DOUBLE_LINE ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // Same two-line layout and update as the PLACARD_LIST variant.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Equal min and max of 2, as in the other line-wrap variants, fix the text at two lines.
      cell102.setMinLines(2);
      cell102.setMaxLines(2);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

}
