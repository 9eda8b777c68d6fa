package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts of the triple-line value-with-icon-and-value-column template
 * and the providers that refresh their content.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase
{
  /**
   * Menu item output template fragment (two rows).
   * 
   * @param templateRowAPI template row API instance responsible for configuring particular template row
   * @param viewEntity all data bindings are done using <code>TripleLineTemplateValueWithIconAndValueColumn</code> instance as a source of data
   * @param n4Entity unused
   * @param templateBoxType unused
   * @param n4TemplateStyleSetType unused
   * @return template provider
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
      @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
  {
    // All cells of this template are created with the row API's view context.
    final Context context = templateRowAPI.getViewContext();

    // Casting here makes a wrong entity type fail while the layout is built, not at the first
    // update. A null entity passes the cast. The layout itself never reads the entity.
    TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

    // create row cache instance (all of the cell references defined here are stored for later access via "TemplateUpdateProvider" instance
    final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView cell00 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The icon identifier given here is the string "null", not a null reference. The shown icon is
    // replaced on every update through setIcon.
    final N4TemplateIconCellView iconCellView0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell00.setContentView(iconCellView0);
    // The icon cell spans both rows, so row 1 starts with a null cell in its place to keep the
    // text and value cells in the same columns as row 0. If rows are added or removed, this span
    // and the null placeholders must change with them.
    cell00.setRowSpan(2);
    row0.addCell(cell00);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0.setLineSpacing(2);
    // The text and value cells of a row both align to the text baseline, so label and value line
    // up, while the icon is centered over the rows it spans.
    textCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell01.setContentView(textCell0);
    row0.addCell(cell01);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell02 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Value cells take their formatting class from N4TemplateValueCellView, not from
    // N4TemplateFormattingClass as the text cells do.
    final N4TemplateValueCellView valueCell0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell starts at size M and may grow up to L.
    valueCell0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell02.setContentView(valueCell0);
    row0.addCell(cell02);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row0);

    // create row "1"
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // (1) create appropriate row cell instance and add into the row instance
    row1.addCell(null);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1.setLineSpacing(2);
    textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell11.setContentView(textCell1);
    row1.addCell(cell11);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell starts at size M and may grow up to L.
    valueCell1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(valueCell1);
    row1.addCell(cell12);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row1);

    // The provider captures the cell views built above and writes only into those instances. It
    // must be used with the rows this call added to templateRowAPI, and every update reuses the
    // same views instead of creating new ones.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      // The entity is read again on every update, not taken from the build call, so each refresh
      // shows the object passed in now. An entity of another type fails the cast with a
      // ClassCastException.
      @Override
      public void updateTemplate(final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
          @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
      {
        // (1) populate (copy) object data via updating the cached cells content
        final TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

        // update view to reflect changed data
        iconCellView0.setIcon(type.getIconIdentifier());

        // Every status and temporal call in this update passes null first and NONE for both other
        // arguments.
        iconCellView0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        // set value
        textCell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made on each update, so the cell content is replaced with the current
        // primary info instead of being appended to earlier text.
        final N4TemplatePortionBuilder textLabelContent0 = new N4TemplatePortionBuilder(type);
        textLabelContent0.appendValue(type.getPrimaryInfo(), null);
        textCell0.setContent(textLabelContent0.getSpannableText());

        // set value
        valueCell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder per update replaces the previous value text instead of adding to it.
        final N4TemplatePortionBuilder valueContent0 = new N4TemplatePortionBuilder(type);
        valueContent0.appendValue(type.getPrimaryValue(), null);
        valueCell0.setContent(valueContent0.getSpannableText());

        // set value
        textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder textLabelContent1 = new N4TemplatePortionBuilder(type);
        textLabelContent1.appendValue(type.getSecondaryInfo(), null);
        textCell1.setContent(textLabelContent1.getSpannableText());

        // set value
        valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder valueContent1 = new N4TemplatePortionBuilder(type);
        valueContent1.appendValue(type.getSecondaryValue(), null);
        valueCell1.setContent(valueContent1.getSpannableText());
      }
    };
  }

  /**
   * Table output field template fragment (three rows).
   *
   * @param templateRowAPI template row API instance responsible for configuring particular template row
   * @param viewEntity all data bindings are done using <code>TripleLineTemplateValueWithIconAndValueColumn</code> instance as a source of data
   * @param n4Entity unused
   * @param templateBoxType unused
   * @param n4TemplateStyleSetType unused
   * @return template provider
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
      @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
  {
    // All cells of this template are created with the row API's view context.
    final Context context = templateRowAPI.getViewContext();

    // Casting here makes a wrong entity type fail while the layout is built, not at the first
    // update. A null entity passes the cast. The layout itself never reads the entity.
    TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

    // create row cache instance (all of the cell references defined here are stored for later access via "TemplateUpdateProvider" instance
    final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView cell60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The icon identifier given here is the string "null", not a null reference. The shown icon is
    // replaced on every update through setIcon.
    final N4TemplateIconCellView iconCellView6 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell60.setContentView(iconCellView6);
    // The icon cell spans all three rows (6, 7, 8), so each later row starts with a null cell to
    // keep its other cells in the same columns as row 6. If the number of rows changes, this span
    // must change with it.
    cell60.setRowSpan(3);
    row6.addCell(cell60);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell61 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell6.setLineSpacing(2);
    textCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell61.setContentView(textCell6);
    row6.addCell(cell61);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell62 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell62.setContentView(valueCell6);
    row6.addCell(cell62);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row6);

    // create row "7"
    final N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // (1) create appropriate row cell instance and add into the row instance
    row7.addCell(null);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell71 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell7.setLineSpacing(2);
    textCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell71.setContentView(textCell7);
    row7.addCell(cell71);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell72 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell72.setContentView(valueCell7);
    row7.addCell(cell72);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row7);

    // create row "8"
    final N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // (1) create appropriate row cell instance and add into the row instance
    row8.addCell(null);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell81 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Row 8 holds only the placeholder and this text cell, with CONTEXT formatting. It has no
    // value column, unlike rows 6 and 7.
    final N4TemplateTextCellView textCell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell8.setLineSpacing(2);
    textCell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell81.setContentView(textCell8);
    row8.addCell(cell81);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row8);

    // The provider captures the cell views of rows 6 to 8 and writes only into those instances.
    // Row 8 has no value cell, so nothing here updates a third value column.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
          @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
      {
        // (1) populate (copy) object data via updating the cached cells content
        final TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

        // update view to reflect changed data
        iconCellView6.setIcon(type.getIconIdentifier());

        // Every status and temporal call in this update except row 8 passes null first and NONE
        // for both other arguments.
        iconCellView6.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        // set value
        textCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made on each update, so the cell content is replaced with the current
        // primary info instead of being appended to earlier text.
        final N4TemplatePortionBuilder textLabelContent6 = new N4TemplatePortionBuilder(type);
        textLabelContent6.appendValue(type.getPrimaryInfo(), null);
        textCell6.setContent(textLabelContent6.getSpannableText());

        // set value
        valueCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder valueContent6 = new N4TemplatePortionBuilder(type);
        valueContent6.appendValue(type.getPrimaryValue(), null);
        valueCell6.setContent(valueContent6.getSpannableText());

        // set value
        textCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder textLabelContent7 = new N4TemplatePortionBuilder(type);
        textLabelContent7.appendValue(type.getSecondaryInfo(), null);
        textCell7.setContent(textLabelContent7.getSpannableText());

        // set value
        valueCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder valueContent7 = new N4TemplatePortionBuilder(type);
        valueContent7.appendValue(type.getSecondaryValue(), null);
        valueCell7.setContent(valueContent7.getSpannableText());

        // set value
        textCell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // The middle argument is null here as well. Keep it matched with the temporal value call
        // above if either one changes.
        textCell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder textLabelContent8 = new N4TemplatePortionBuilder(type);
        // This reads the entity's own getContext(), not the Android Context used to build the
        // views.
        textLabelContent8.appendValue(type.getContext(), null);
        textCell8.setContent(textLabelContent8.getSpannableText());
      }
    };
  }
}
