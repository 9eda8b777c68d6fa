/*
 * Supplies a three-line header layout for a TripleLineHeaderTemplateValue model, offered only for
 * the PLACARD_HEADER id with the asPlacardHeader style or no style. The fill method builds three
 * rows and adds each to the row provider in order. On the left, an icon cell spans all three rows,
 * next to the primary, secondary and additional text lines. It returns an update provider holding
 * final references to the four content views. Each updateTemplate call sets the icon and rewrites
 * the three texts from the model passed in, and adds an inline icon after the additional text when
 * the model reports one.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineHeaderTemplateValue;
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
 * Holds no fields; all per-header state lives in the views and in the updater built by
 * fillAsPlacardHeaderRow.
 */
public class TripleLineHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Only one pairing is recognised: templateId "PLACARD_HEADER" with a null style name or the
   * asPlacardHeader name. Any other id, a null id or any other style yields null.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int recyclingCode, String templateId, int deviceWidthInDp, String templateStyleName) {
    if(("PLACARD_HEADER".equals(templateId)) && ((templateStyleName == null) || templateStyleName.equals("n4.ui.templates.TripleLineHeaderTemplateValue.asPlacardHeader"))) {
      // Deferred, so each run with a row provider builds a new set of views.
      return (templateRowProvider, model, extraSettings, boxType, styles) -> {
        return fillAsPlacardHeaderRow(templateRowProvider, model, extraSettings, boxType, styles);
      };
    }
    return null;
  }

  /**
   * Rows are added in the order 0, 1, 2, so the primary line comes first and the additional line
   * last; the cast throws ClassCastException at build time for a model of another type.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillAsPlacardHeaderRow(N4TemplateRowAPI templateRowProvider, Object model, @SuppressWarnings("UnusedParameters") Object extraSettings, @SuppressWarnings("UnusedParameters") N4TemplateBoxType boxType, @SuppressWarnings("UnusedParameters") N4BasicTemplateStyleSetType styles) {
    Context c = templateRowProvider.getViewContext();
    TripleLineHeaderTemplateValue dataModel = (TripleLineHeaderTemplateValue) model;

    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // A FIX_SIZE cell holding an icon of size L, centred vertically.
    N4TemplateCellView contentCell12 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateIconCellView contentCell12Content = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.L, "null");
    contentCell12Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    contentCell12.setContentView(contentCell12Content);
    // The span of three rows covers the first slot of row1 and row2 as well as row0.
    contentCell12.setRowSpan(3);
    row0.addCell(contentCell12);

    final N4TemplateIconCellView contentCell12Content2 = contentCell12Content;

    N4TemplateCellView contentCell13 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView contentCell13Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    contentCell13Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contentCell13Content.setLineSpacing(2);
    // The text cells align on the text baseline, unlike the centred icon.
    contentCell13Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    contentCell13.setContentView(contentCell13Content);
    row0.addCell(contentCell13);

    final N4TemplateTextCellView contentCell13Content2 = contentCell13Content;

    templateRowProvider.addRow(row0);

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null fills the first slot, which the row-0 icon spans into, so the secondary text lines up
    // in the same position as the primary text.
    row1.addCell(null);
    N4TemplateCellView contentCell14 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView contentCell14Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    contentCell14Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contentCell14Content.setLineSpacing(2);
    contentCell14Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    contentCell14.setContentView(contentCell14Content);
    row1.addCell(contentCell14);

    final N4TemplateTextCellView contentCell14Content2 = contentCell14Content;

    templateRowProvider.addRow(row1);

    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Same null placeholder under the icon; this third line uses the ADDITIONAL formatting class.
    row2.addCell(null);
    N4TemplateCellView contentCell15 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView contentCell15Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    contentCell15Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contentCell15Content.setLineSpacing(2);
    contentCell15Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    contentCell15.setContentView(contentCell15Content);
    row2.addCell(contentCell15);

    final N4TemplateTextCellView contentCell15Content2 = contentCell15Content;

    templateRowProvider.addRow(row2);

    // The updater refers to the four captured views, so it only drives the rows built in this
    // call.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object model, Object extraSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styles) {

        // Casts the model passed to this update, so a different model of the same type can reuse
        // the views.
        TripleLineHeaderTemplateValue dataModel = (TripleLineHeaderTemplateValue) model;

        // The icon is replaced from getIconIdentifier on every update, and its state status level
        // is chosen only from null and NONE.
        contentCell12Content2.setIcon(dataModel.getIconIdentifier());
        contentCell12Content2.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        contentCell13Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell13Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder for each line on each update, so no text from a previous model is kept.
        N4TemplatePortionBuilder contentCell13Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell13Builder.appendValue(dataModel.getPrimaryInfo(), null);
        contentCell13Content2.setContent(contentCell13Builder.getSpannableText());

        contentCell14Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        contentCell14Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder contentCell14Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell14Builder.appendValue(dataModel.getSecondaryInfo(), null);
        contentCell14Content2.setContent(contentCell14Builder.getSpannableText());

        // Unlike the two lines above, the second argument here is null rather than NONE; the third
        // is still NONE.
        contentCell15Content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentCell15Content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder contentCell15Builder = new N4TemplatePortionBuilder(dataModel);
        contentCell15Builder.appendValue(dataModel.getAdditionalInfo(), null);
        // The inline icon is appended after the additional text, and only when whenSetOrNot
        // returns true for the "additionalInlineIcon" attribute of this model.
        if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "additionalInlineIcon", null)) {
          contentCell15Builder.appendIconWithSelector("additionalInlineIcon", false);
        }
        // Content is set last, after the optional icon append, so the icon becomes part of the
        // same spannable text.
        contentCell15Content2.setContent(contentCell15Builder.getSpannableText());
      }

    };
  }

}
