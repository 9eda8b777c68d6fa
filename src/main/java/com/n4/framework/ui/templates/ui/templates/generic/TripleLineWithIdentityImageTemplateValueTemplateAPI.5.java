package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// The template API class represents provisions for a certain UI Template
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the three-row layout (identity image spanning all rows, info text and value per row)
    // and returns the provider that fills the cells from a template value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(
          N4TemplateRowAPI templateRowAPI, Object templateValue, Object metadataObj, N4TemplateBoxType boxType,
          N4BasicTemplateStyleSetType styleSetType) {
        Context context = templateRowAPI.getViewContext();

        //Get handle on actual template value representing this template
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)
                templateValue;

        //Create Content Row 1
        N4TemplateRow contentRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Graphic cell
        N4TemplateCellView cellView101 = new N4TemplateCellView(context,
              N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell101ImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                  cell101ImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                  // The image is aligned to TOP because it spans all three rows. It sits level
                  // with the first line, not centred across the block.
                  cell101ImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
          cellView101.setContentView(cell101ImageView);

        // The span of 3 covers rows 2 and 3. Those rows add a null cell in the first column to
        // keep the text and value cells in line. If the span or the row count changes, the null
        // placeholders must change with it.
        cellView101.setRowSpan(3);
        contentRow1.addCell(cellView101);

        //Text cell
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          // The three text cells differ only in formatting class: PRIMARY, SECONDARY and
          // ADDITIONAL, one per row.
          N4TemplateTextCellView cell102TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                  cell102TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                  cell102TextView.setLineSpacing(2);
                  // The text and value cells in a row both align to TEXT_BASELINE, so the info
                  // text and the value share one baseline.
                  cell102TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView102.setContentView(cell102TextView);

        contentRow1.addCell(cellView102);

        //Value cell
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          N4TemplateValueCellView cell103ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                  cell103ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                  cell103ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView103.setContentView(cell103ValueView);

        contentRow1.addCell(cellView103);

        // Rows are added in display order. Row 1 must come first, since the image's row span
        // reaches down over the rows added after it.
        templateRowAPI.addRow(contentRow1);

        //Create Content Row 2
        N4TemplateRow contentRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Graphic cell (covered by the row span of row 1)
            contentRow2.addCell(null);

        //Text cell
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView cell201TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                  cell201TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                  cell201TextView.setLineSpacing(2);
                  cell201TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView201.setContentView(cell201TextView);

        contentRow2.addCell(cellView201);

        //Value cell
        N4TemplateCellView cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          N4TemplateValueCellView cell202ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                  cell202ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                  cell202ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView202.setContentView(cell202ValueView);

        contentRow2.addCell(cellView202);

        templateRowAPI.addRow(contentRow2);

        //Create Content Row 3
        N4TemplateRow contentRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Graphic cell (covered by the row span of row 1)
            contentRow3.addCell(null);

        //Text cell
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView cell301TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                  cell301TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                  cell301TextView.setLineSpacing(2);
                  cell301TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView301.setContentView(cell301TextView);

        contentRow3.addCell(cellView301);

        //Value cell
        N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          N4TemplateValueCellView cell302ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                  cell302ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                  cell302ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView302.setContentView(cell302ValueView);

        contentRow3.addCell(cellView302);

        templateRowAPI.addRow(contentRow3);

      // The layout above is built once. This provider may then run again for each new template
      // value and rewrites every cell from that value. It reads only its own parameters and the
      // captured cell views, never the outer value variable.
      return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object metadataObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
              //Get handle on actual template value representing this template
              TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)
                        templateValue;

              //Graphic image
              String fallbackUrl = value.getIdentityIcon();
              // The identity icon is passed as the fallback for the image reference. The metadata
              // object is handed through with it.
              cell101ImageView.setImage(value.getIdentityImageReference(), metadataObj, fallbackUrl);

              //Text
                cell102TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, so spans from an earlier value never
                // carry over into this cell.
                N4TemplatePortionBuilder portionBuilderCell102 = new N4TemplatePortionBuilder(value);

                //Append the optional leading icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    portionBuilderCell102.appendIconWithSelector("primaryInfoLeadingIcon",
                            false);
                }

                //Append the primary information string
                portionBuilderCell102.appendValue(value.getPrimaryInfo(), null);

                //Append the optional trailing icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon",
                            null)) {
                    portionBuilderCell102.appendIconWithSelector("primaryInfoTrailingIcon",
                            false);
                }
                // The deemphasised part comes after the trailing icon, so it always ends the line.
                // appendDeemphasis and endDeemphasis must stay paired around the separator and the
                // text, or the deemphasis styling runs past them.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised",
                            null)) {
                    portionBuilderCell102.appendDeemphasis();
                    portionBuilderCell102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    //Append optional info deemphasised statement
                    portionBuilderCell102.appendValue(value.getPrimaryInfoDeemphasised(),
                            null);
                    portionBuilderCell102.endDeemphasis();
                }

                // The content is set only after every portion has been appended. Anything appended
                // after this call would not be shown.
                cell102TextView.setContent(portionBuilderCell102.getSpannableText());

              //Value
                cell103ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Only the value cells take a status level from the template value. The three text
                // cells pass null in that position.
                cell103ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell103 = new N4TemplatePortionBuilder(value);

                //Label
                portionBuilderCell103.appendLabel();
                portionBuilderCell103.appendValue(value.getPrimaryValueLabel(), null);

                // The label must be closed before the value is appended. Otherwise the value takes
                // on the label styling.
                portionBuilderCell103.endLabel();
                //append the value
                portionBuilderCell103.appendValue(value.getPrimaryValue(), null);
                cell103ValueView.setContent(portionBuilderCell103.getSpannableText());

              //Text
                cell201TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell201TextView = new N4TemplatePortionBuilder(value);

                //Append the optional leading icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    portionBuilderCell201TextView.appendIconWithSelector("secondaryInfoLeadingIcon",
                            false);
                }

                //Append the information string
                portionBuilderCell201TextView.appendValue(value.getSecondaryInfo(), null);

                //Append the optional trailing icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon",
                            null)) {
                    portionBuilderCell201TextView.appendIconWithSelector("secondaryInfoTrailingIcon",
                            false);
                }

                cell201TextView.setContent(portionBuilderCell201TextView.getSpannableText());

              //Value
                cell202ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell202ValueView = new N4TemplatePortionBuilder(value);

                //Label
                portionBuilderCell202ValueView.appendLabel();
                portionBuilderCell202ValueView.appendValue(value.getSecondaryValueLabel(), null);

                portionBuilderCell202ValueView.endLabel();
                //append the value
                portionBuilderCell202ValueView.appendValue(value.getSecondaryValue(), null);
                cell202ValueView.setContent(portionBuilderCell202ValueView.getSpannableText());

              //Text
                cell301TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell301TextView = new N4TemplatePortionBuilder(value);

                //Append the optional leading icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
                    portionBuilderCell301TextView.appendIconWithSelector("additionalInfoLeadingIcon",
                            false);
                }

                //Append the information string
                portionBuilderCell301TextView.appendValue(value.getAdditionalInfo(), null);

                //Append the optional trailing icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon",
                            null)) {
                    portionBuilderCell301TextView.appendIconWithSelector("additionalInfoTrailingIcon",
                            false);
                }

                cell301TextView.setContent(portionBuilderCell301TextView.getSpannableText());

              //Value
                cell302ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The row 3 value cell shows the derived value, label and status level. It was
                // built with the DERIVED formatting class.
                cell302ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell302ValueView = new N4TemplatePortionBuilder(value);

                //Label
                portionBuilderCell302ValueView.appendLabel();
                portionBuilderCell302ValueView.appendValue(value.getDerivedValueLabel(), null);

                portionBuilderCell302ValueView.endLabel();
                //append the value
                portionBuilderCell302ValueView.appendValue(value.getDerivedValue(), null);
                cell302ValueView.setContent(portionBuilderCell302ValueView.getSpannableText());
            }
        };
    }
}
