package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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

// Factory methods that lay out a double-line template with an icon for each output kind,
// and return an updater that fills the cells with a value's primary and secondary information.
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

  /**
   * OUTPUT_ANCHOR="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // The cast throws a ClassCastException while the layout is being built if value is not a
    // DoubleLineTemplateValueWithIcon. Nothing from this value is displayed here. The cells start
    // empty and are filled only when the returned updater runs.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The starting icon identifier is the text "null", not a null reference. The updater
      // replaces it with the value's own icon identifier on every call.
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      // The icon spans both rows, so it stands to the left of both the primary and the secondary
      // line.
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // This empty cell fills the first column of row 2, the column the icon covers from row 1, so
    // the secondary text lines up under the primary text. Keep it in step with the icon's row span
    // of 2.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    // The updater captures the cell views created above and writes into those same views each time
    // it runs. It reads only value1, never the value given at build time, so one built layout can
    // show any number of values in turn.
    return (value1, secondaryValue1, box1, basic1) -> {
      // The same cast rule applies on every update: a value of another type throws here.
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      // Both choices passed are NONE. Setting the level on every update, rather than once at build
      // time, keeps a level from an earlier value out of the reused view.
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // The builder is created from the whole value, but row 1 receives only the primary info.
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A fresh builder is needed here. Appending the secondary info to the first builder would
      // put the primary text in front of it on row 2.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      // Row 2 shows only the secondary info, using the SECONDARY formatting class chosen when the
      // cell was built.
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_LIST="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // This layout and updater are identical to the OUTPUT_ANCHOR variant, with only the output
    // kind differing. A change made there is not carried over here, so the variants can drift
    // apart unless they are edited together. The cast throws if value is of another type.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // As in the other variants, the icon starts with the text "null" and is replaced on each
      // update.
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // This empty cell lies under the icon's two-row span and keeps the secondary text aligned with
    // the primary text.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A new builder keeps the primary text off the second line.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_LIST_MULTI_COLUMN="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // This is the same layout as the other variants, built separately for
    // OUTPUT_LIST_MULTI_COLUMN. Edits to the shared shape belong in every variant.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // This placeholder goes with the icon's row span of 2, and the two must change together.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A fresh builder is created so the secondary line does not repeat the primary info.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_NOTIFICATION="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // This is the same layout as the other variants, built separately for OUTPUT_NOTIFICATION. The
    // cast throws if value is not a DoubleLineTemplateValueWithIcon.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // This placeholder goes with the icon's row span of 2, and the two must change together.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A fresh builder is created so the secondary line does not repeat the primary info.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_PIXELGRID_ITEM="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // This is the same layout as the other variants, built separately for OUTPUT_PIXELGRID_ITEM.
    // Edits to the shared shape belong in every variant.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // This placeholder goes with the icon's row span of 2, and the two must change together.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      // Status and temporal levels are set again on each update because the views are reused
      // between values.
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A fresh builder is created so the secondary line does not repeat the primary info.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


}
