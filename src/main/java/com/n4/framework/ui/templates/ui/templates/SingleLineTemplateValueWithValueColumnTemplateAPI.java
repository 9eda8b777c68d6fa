/*
 * Picks, from a template id and an optional style name, a routine that lays out one row of cells
 * for a SingleLineTemplateValueWithValueColumn model and then fills it. getTemplateIDFor returns a
 * lambda, and when the framework runs that lambda with a row provider, one of the three private
 * fill methods creates the cell views, adds the row to the provider and returns an update
 * provider. That update provider keeps final references to the created content views. Each
 * updateTemplate call rewrites their text, temporal value and status, so the layout is built once
 * while its content can be refreshed for new models of the same type. Two layouts show the primary
 * info beside a right-aligned primary value and differ only in formatting class, and the third
 * shows the primary info alone.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields; all per-row state lives in the views and in the anonymous update providers that
 * the fill methods create.
 */
public class SingleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * The three checks run in order and the first match wins, and the choice depends only on
   * templateId and templateStyleName. A null templateId matches nothing because each test is
   * written as "LITERAL".equals(templateId). A null style name counts as matching either style and
   * so never reaches equals. For example, "OUTPUT_LIST" with the ".secondary" style returns null:
   * the first branch rejects the style, and the second and third reject the id.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int recyclingCode, String templateId, int deviceWidthInDp, String templateStyleName) {
    // Twenty-two ids are accepted here with the default style or no style; they include every id
    // of the secondary branch plus OUTPUT_SELECTION, OUTPUT_SELECTION_CUSTOMIZABLE and
    // OUTPUT_LIST.
    if((("PLACARD_LIST".equals(templateId)) || ("PLACARD_CARD".equals(templateId)) || ("PLACARD_HEADER".equals(templateId)) || ("PLACARD_FOOTER".equals(templateId)) || ("EDIT_SINGLE_LINE".equals(templateId)) || ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_DOUBLE_LINE".equals(templateId)) || ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateId)) || ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateId)) || ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_SINGLE_LINE".equals(templateId)) || ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateId)) || ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateId)) || ("OUTPUT_FOOTER".equals(templateId)) || ("OUTPUT_SELECTION".equals(templateId)) || ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateId)) || ("OUTPUT_LIST".equals(templateId))) && ((templateStyleName == null) || templateStyleName.equals("n4.ui.templates.SingleLineTemplateValueWithValueColumn.default"))) {
      // Building is deferred, because the lambda runs the fill method only when the framework
      // supplies a row provider, so each call creates new views.
      return (templateRowProvider, model, extraSettings, boxType, styles) -> {
        return fillDefaultPlacardListRow(templateRowProvider, model, extraSettings, boxType, styles);
      };
    }
    // Twenty-two further ids, none of them shared with the first list, get a single text cell with
    // no value column under the same default-or-null style rule.
    if((("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateId)) || ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateId)) || ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateId)) || ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_SUMMARY".equals(templateId)) || ("OUTPUT_LABEL".equals(templateId)) || ("OUTPUT_BUTTON".equals(templateId)) || ("OUTPUT_ANCHOR".equals(templateId)) || ("OUTPUT_LIST_MULTI_COLUMN".equals(templateId)) || ("OUTPUT_NOTIFICATION".equals(templateId)) || ("OUTPUT_PIXELGRID_ITEM".equals(templateId)) || ("OUTPUT_MENUITEM".equals(templateId)) || ("OUTPUT_TABLEOUTPUTFIELD".equals(templateId)) || ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateId)) || ("OUTPUT_LIST_ADDITEM".equals(templateId)) || ("OUTPUT_ACTIVITY_OBJECT".equals(templateId)) || ("OUTPUT_ACTIVITY_VALUE".equals(templateId)) || ("OUTPUT_CONVERSATION_HEADER".equals(templateId)) || ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateId))) && ((templateStyleName == null) || templateStyleName.equals("n4.ui.templates.SingleLineTemplateValueWithValueColumn.default"))) {
      return (templateRowProvider, model, extraSettings, boxType, styles) -> {
        return fillDefaultEditMultiColumnSingleLineRow(templateRowProvider, model, extraSettings, boxType, styles);
      };
    }
    // All nineteen ids here are also in the first list, which accepts a null style, so this branch
    // is reached only when the style name equals the ".secondary" name; with a null style the
    // default layout wins.
    if((("PLACARD_LIST".equals(templateId)) || ("PLACARD_CARD".equals(templateId)) || ("PLACARD_HEADER".equals(templateId)) || ("PLACARD_FOOTER".equals(templateId)) || ("EDIT_SINGLE_LINE".equals(templateId)) || ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_DOUBLE_LINE".equals(templateId)) || ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateId)) || ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateId)) || ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_SINGLE_LINE".equals(templateId)) || ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateId)) || ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateId)) || ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateId)) || ("OUTPUT_FOOTER".equals(templateId))) && ((templateStyleName == null) || templateStyleName.equals("n4.ui.templates.SingleLineTemplateValueWithValueColumn.secondary"))) {
      return (templateRowProvider, model, extraSettings, boxType, styles) -> {
        return fillSecondaryPlacardListRow(templateRowProvider, model, extraSettings, boxType, styles);
      };
    }
    // Null means this class offers no layout for the given pair of id and style.
    return null;
  }

  /**
   * Builds one row with a left text cell and a right value cell, both in PRIMARY formatting, adds
   * it to the provider and returns the updater that fills them.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillDefaultPlacardListRow(N4TemplateRowAPI templateRowProvider, Object model, @SuppressWarnings("UnusedParameters") Object extraSettings, @SuppressWarnings("UnusedParameters") N4TemplateBoxType boxType, @SuppressWarnings("UnusedParameters") N4BasicTemplateStyleSetType styles) {
    Context c = templateRowProvider.getViewContext();
    // The cast throws ClassCastException at build time for a model of another type; the updater
    // casts its own model argument again instead of reusing this one.
    SingleLineTemplateValueWithValueColumn dataModel = (SingleLineTemplateValueWithValueColumn) model;

    // Uses M row spacing, and the row is handed to the provider only after both cells have been
    // added to it.
    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView contentCell78 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView contentCell78Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    contentCell78Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contentCell78Content.setLineSpacing(2);
    contentCell78Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    contentCell78.setContentView(contentCell78Content);
    row0.addCell(contentCell78);

    // This final alias lets the anonymous updater below capture the view, and every later
    // updateTemplate call writes into this same instance.
    final N4TemplateTextCellView contentCell78Content2 = contentCell78Content;

    // The right column is a CONTENT_SIZE cell whose value view starts at size M, is capped at L by
    // setMaxCellSize and is right-aligned, unlike the left-aligned AUTO_SIZE text cell before it.
    N4TemplateCellView contentCell79 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView contentCell79Content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    contentCell79Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    contentCell79Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    contentCell79Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    contentCell79.setContentView(contentCell79Content);
    row0.addCell(contentCell79);

    final N4TemplateValueCellView contentCell79Content2 = contentCell79Content;

    // The row is added here, before the return, so the cells are part of the template while the
    // updater only changes their content.
    templateRowProvider.addRow(row0);

    // The updater has no views of its own and refers to the two captured content views, so it only
    // drives the row built in this call.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object model, Object extraSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styles) {

        // Casts the model passed to this call rather than the one seen at build time, so the same
        // views can show a different model of this type.
        SingleLineTemplateValueWithValueColumn dataModel = (SingleLineTemplateValueWithValueColumn) model;

        // Temporal value and status level are set before the content on every update; each
        // argument here is null or NONE, so neither depends on the model.
        contentCell78Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell78Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made on each update so that no text from an earlier model carries over;
        // appendValue adds the primary info with a null second argument, and getSpannableText
        // gives the text that is set on the view.
        N4TemplatePortionBuilder contentCell78Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell78Builder.appendValue(dataModel.getPrimaryInfo(), null);
        contentCell78Content2.setContent(contentCell78Builder.getSpannableText());

        // The value column goes through the same sequence of temporal value, then status, then
        // content, but it shows getPrimaryValue instead of getPrimaryInfo.
        contentCell79Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell79Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder contentCell79Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell79Builder.appendValue(dataModel.getPrimaryValue(), null);
        contentCell79Content2.setContent(contentCell79Builder.getSpannableText());
      }

    };
  }

  /**
   * Uses the same text cell as the default layout but has no value column, so only getPrimaryInfo
   * is shown; this serves the ids of the second branch.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillDefaultEditMultiColumnSingleLineRow(N4TemplateRowAPI templateRowProvider, Object model, @SuppressWarnings("UnusedParameters") Object extraSettings, @SuppressWarnings("UnusedParameters") N4TemplateBoxType boxType, @SuppressWarnings("UnusedParameters") N4BasicTemplateStyleSetType styles) {
    Context c = templateRowProvider.getViewContext();
    SingleLineTemplateValueWithValueColumn dataModel = (SingleLineTemplateValueWithValueColumn) model;

    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView contentCell60 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView contentCell60Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    contentCell60Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contentCell60Content.setLineSpacing(2);
    contentCell60Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    contentCell60.setContentView(contentCell60Content);
    row0.addCell(contentCell60);

    final N4TemplateTextCellView contentCell60Content2 = contentCell60Content;

    // The single-cell row is added to the provider before the updater is returned.
    templateRowProvider.addRow(row0);

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object model, Object extraSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styles) {

        // Casts the model given to each update, so the one captured view can be refilled from
        // different models.
        SingleLineTemplateValueWithValueColumn dataModel = (SingleLineTemplateValueWithValueColumn) model;

        // As in the other layouts, temporal value and status level come from null or NONE choices
        // and are set before the content.
        contentCell60Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell60Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder contentCell60Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell60Builder.appendValue(dataModel.getPrimaryInfo(), null);
        contentCell60Content2.setContent(contentCell60Builder.getSpannableText());
      }

    };
  }

  /**
   * Same two-column layout as fillDefaultPlacardListRow; the text view and the value view both use
   * SECONDARY formatting in place of PRIMARY.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillSecondaryPlacardListRow(N4TemplateRowAPI templateRowProvider, Object model, @SuppressWarnings("UnusedParameters") Object extraSettings, @SuppressWarnings("UnusedParameters") N4TemplateBoxType boxType, @SuppressWarnings("UnusedParameters") N4BasicTemplateStyleSetType styles) {
    Context c = templateRowProvider.getViewContext();
    SingleLineTemplateValueWithValueColumn dataModel = (SingleLineTemplateValueWithValueColumn) model;

    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView contentCell80 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // SECONDARY formatting is the only change from the default text cell; alignment, line spacing
    // and size are the same.
    N4TemplateTextCellView contentCell80Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    contentCell80Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contentCell80Content.setLineSpacing(2);
    contentCell80Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    contentCell80.setContentView(contentCell80Content);
    row0.addCell(contentCell80);

    final N4TemplateTextCellView contentCell80Content2 = contentCell80Content;

    N4TemplateCellView contentCell81 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The value view also uses SECONDARY formatting, while its size M, maximum L and right
    // alignment match the default layout.
    N4TemplateValueCellView contentCell81Content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    contentCell81Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    contentCell81Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    contentCell81Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    contentCell81.setContentView(contentCell81Content);
    row0.addCell(contentCell81);

    final N4TemplateValueCellView contentCell81Content2 = contentCell81Content;

    // The row is added to the provider before the updater is returned, as in the default layout.
    templateRowProvider.addRow(row0);

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object model, Object extraSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styles) {

        // Casts the model passed to each update; the text column is then filled from
        // getPrimaryInfo exactly as in the default layout.
        SingleLineTemplateValueWithValueColumn dataModel = (SingleLineTemplateValueWithValueColumn) model;

        contentCell80Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell80Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder contentCell80Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell80Builder.appendValue(dataModel.getPrimaryInfo(), null);
        contentCell80Content2.setContent(contentCell80Builder.getSpannableText());

        contentCell81Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell81Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The value column is filled from getPrimaryValue, so this layout binds the same data as
        // the default one and the style choice changes only formatting.
        N4TemplatePortionBuilder contentCell81Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell81Builder.appendValue(dataModel.getPrimaryValue(), null);
        contentCell81Content2.setContent(contentCell81Builder.getSpannableText());
      }

    };
  }

}
