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
import com.n4.framework.util.N4IconHelper;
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

/**
 * Template API for a three-row layout: an identity image on the left, info text in the middle, and
 * a labelled value on the right of each row.
 */
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the rows and cells of a triple-line template with an identity image and returns
    // the provider that fills those cells with values on each update.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(
            N4TemplateRowAPI api, Object objTemplateValue,
            Object objFallbackIconNameOrUrl, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every cell view in this template is created with this view context.
        Context context = api.getViewContext();
        // The cast throws ClassCastException if the caller passes any other value type.
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) objTemplateValue;

        // ---------------------- First row -----------------------------------------   
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // ---------------------- row 1 cell 101 -----------------------------------------
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null, null);
        // A square, top-aligned image keeps the image at the top of the three rows it spans,
        // instead of centring it.
        image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView101.setContentView(image101);
        // The image spans all three rows, so rows 2 and 3 each start with a null cell that holds
        // the image's column; removing either null, or changing this span, shifts the text and
        // value cells out of their columns.
        cellView101.setRowSpan(3);
        row1.addCell(cellView101);
        // ---------------------- row 1 cell 102 -----------------------------------------
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellText102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
        cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // All three text cells use the same line spacing, so the rows keep an even rhythm when the
        // text wraps.
        cellText102.setLineSpacing(2);
        // The text cells and value cells in a row all align to the text baseline, so the left text
        // and the right value line up on the same line.
        cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102.setContentView(cellText102);
        row1.addCell(cellView102);
        // ---------------------- row 1 cell 103 -----------------------------------------
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cells sit in CONTENT_SIZE cells, while the text cells use AUTO_SIZE, and value
        // cells are right-aligned. The formatting class steps down by row: PRIMARY, then
        // SECONDARY, then DERIVED.
        final N4TemplateValueCellView cellValue103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellValue103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView103.setContentView(cellValue103);
        row1.addCell(cellView103);
        // ---------------------- Add row 1 -----------------------------------------
        api.addRow(row1);

        // ---------------------- Second row -----------------------------------------   
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // ---------------------- row 2 cell 201 -----------------------------------------
        row2.addCell(null);
        // ---------------------- row 2 cell 202 -----------------------------------------
        N4TemplateCellView cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellText202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
        cellText202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText202.setLineSpacing(2);
        cellText202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202.setContentView(cellText202);
        row2.addCell(cellView202);
        // ---------------------- row 2 cell 203 -----------------------------------------
        N4TemplateCellView cellView203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellValue203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellValue203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView203.setContentView(cellValue203);
        row2.addCell(cellView203);
        // ---------------------- Add row 2 -----------------------------------------
        api.addRow(row2);

        // ---------------------- Third row -----------------------------------------   
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // ---------------------- row 3 cell 301 -----------------------------------------
        row3.addCell(null);
        // ---------------------- row 3 cell 302 -----------------------------------------
        N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The third-row text uses the ADDITIONAL formatting class, where the first and second rows
        // use PRIMARY and SECONDARY.
        final N4TemplateTextCellView cellText302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.ADDITIONAL);
        cellText302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText302.setLineSpacing(2);
        cellText302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302.setContentView(cellText302);
        row3.addCell(cellView302);
        // ---------------------- row 3 cell 303 -----------------------------------------
        N4TemplateCellView cellView303 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellValue303 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cellValue303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView303.setContentView(cellValue303);
        row3.addCell(cellView303);
        // ---------------------- Add row 3 -----------------------------------------
        api.addRow(row3);

        // The build step sets no text, status or image content. All content is written here, from
        // the objValue passed to each update, not from the value cast at build time. The
        // parameters shadow the outer method's parameters of the same names.
        N4TemplateProvider.TemplateUpdateProvider tup = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objValue, Object objFallbackIconNameOrUrl, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) objValue;
                // The fallback icon id is worked out again on every update, so a changed fallback
                // name or URL takes effect without rebuilding the rows.
                String fallbackIconId = N4IconHelper.getIconIDForObject(objFallbackIconNameOrUrl);
                // The identity image reference is passed together with both the raw fallback and
                // its icon id.
                image101.setImage(value.getIdentityImageReference(), objFallbackIconNameOrUrl, fallbackIconId);
                // ---------------------- Update row 1 cell 102 -----------------------------------------
                cellText102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellText102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made for each cell on every update, so no spans from an earlier
                // update carry over.
                N4TemplatePortionBuilder builder101_N4TemplateTextCellView = new N4TemplatePortionBuilder(value);
// The leading icon, the info text and the trailing icon are appended in that order. Each icon is
// appended only when its selector is set on the value.
if (N4TemplateBuilderBase.whenSetOrNot(value,"primaryInfoLeadingIcon",null)) {
                builder101_N4TemplateTextCellView.appendIconWithSelector("primaryInfoLeadingIcon", false);
}
                builder101_N4TemplateTextCellView.appendValue(value.getPrimaryInfo(), null);
if (N4TemplateBuilderBase.whenSetOrNot(value,"primaryInfoTrailingIcon",null)) {
                builder101_N4TemplateTextCellView.appendIconWithSelector("primaryInfoTrailingIcon", false);
}
// The deemphasised part goes after a dot separator, and both sit inside the deemphasis span.
// appendDeemphasis and endDeemphasis must stay paired, or the styling would carry on past this
// part.
if (N4TemplateBuilderBase.whenSetOrNot(value,"primaryInfoDeemphasised",null)) {
                builder101_N4TemplateTextCellView.appendDeemphasis();
                builder101_N4TemplateTextCellView.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder101_N4TemplateTextCellView.appendValue(value.getPrimaryInfoDeemphasised(), null);
                builder101_N4TemplateTextCellView.endDeemphasis();
}
                cellText102.setContent(builder101_N4TemplateTextCellView.getSpannableText());
                // ---------------------- Update row 1 cell 103 -----------------------------------------
                cellValue103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // In row 1, only the value cell takes a status level from the value. The text cell
                // beside it gets only constant arguments, with StatusLevel.NONE last.
                cellValue103.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(),null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder102_N4TemplateValueCellView = new N4TemplatePortionBuilder(value);
                // Only the label text sits between appendLabel and endLabel. The value appended
                // after endLabel is outside the label span. The same pattern is repeated for the
                // secondary and derived values.
                builder102_N4TemplateValueCellView.appendLabel();
                builder102_N4TemplateValueCellView.appendValue(value.getPrimaryValueLabel(), null);
                builder102_N4TemplateValueCellView.endLabel();
                builder102_N4TemplateValueCellView.appendValue(value.getPrimaryValue(), null);
                cellValue103.setContent(builder102_N4TemplateValueCellView.getSpannableText());
                // ---------------------- Update row 2 cell 202 -----------------------------------------
                cellText202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellText202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201_N4TemplateTextCellView = new N4TemplatePortionBuilder(value);
if (N4TemplateBuilderBase.whenSetOrNot(value,"secondaryInfoLeadingIcon",null)) {
                builder201_N4TemplateTextCellView.appendIconWithSelector("secondaryInfoLeadingIcon", false);
}
                builder201_N4TemplateTextCellView.appendValue(value.getSecondaryInfo(), null);
if (N4TemplateBuilderBase.whenSetOrNot(value,"secondaryInfoTrailingIcon",null)) {
                builder201_N4TemplateTextCellView.appendIconWithSelector("secondaryInfoTrailingIcon", false);
}
                cellText202.setContent(builder201_N4TemplateTextCellView.getSpannableText());
                // ---------------------- Update row 2 cell 203 -----------------------------------------
                cellValue203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellValue203.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(),null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder202_N4TemplateValueCellView = new N4TemplatePortionBuilder(value);
                builder202_N4TemplateValueCellView.appendLabel();
                builder202_N4TemplateValueCellView.appendValue(value.getSecondaryValueLabel(), null);
                builder202_N4TemplateValueCellView.endLabel();
                builder202_N4TemplateValueCellView.appendValue(value.getSecondaryValue(), null);
                cellValue203.setContent(builder202_N4TemplateValueCellView.getSpannableText());
                // ---------------------- Update row 3 cell 302 -----------------------------------------
                cellText302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cellText302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder301_N4TemplateTextCellView = new N4TemplatePortionBuilder(value);
if (N4TemplateBuilderBase.whenSetOrNot(value,"additionalInfoLeadingIcon",null)) {
                builder301_N4TemplateTextCellView.appendIconWithSelector("additionalInfoLeadingIcon", false);
}
                builder301_N4TemplateTextCellView.appendValue(value.getAdditionalInfo(), null);
if (N4TemplateBuilderBase.whenSetOrNot(value,"additionalInfoTrailingIcon",null)) {
                builder301_N4TemplateTextCellView.appendIconWithSelector("additionalInfoTrailingIcon", false);
}
                cellText302.setContent(builder301_N4TemplateTextCellView.getSpannableText());
                // ---------------------- Update row 3 cell 303 -----------------------------------------
                cellValue303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellValue303.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(),null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder302_N4TemplateValueCellView = new N4TemplatePortionBuilder(value);
                builder302_N4TemplateValueCellView.appendLabel();
                builder302_N4TemplateValueCellView.appendValue(value.getDerivedValueLabel(), null);
                builder302_N4TemplateValueCellView.endLabel();
                builder302_N4TemplateValueCellView.appendValue(value.getDerivedValue(), null);
                cellValue303.setContent(builder302_N4TemplateValueCellView.getSpannableText());
            }

        };

        // The caller must invoke updateTemplate on this provider before the cells show anything.
        return tup;
    }

}
