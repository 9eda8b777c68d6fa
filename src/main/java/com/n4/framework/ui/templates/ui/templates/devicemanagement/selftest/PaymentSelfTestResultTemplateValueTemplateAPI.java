/*
 * Supplies the card layout for a payment self-test result: a status line with a dot icon, status
 * text and a right-aligned code, then a divider, the name and the description. getTemplateIDFor
 * accepts four list, card and selection hints and hands back buildPlacardListRows as the fill
 * function. That function creates the cell views once, adds four rows to the row model, and
 * returns an updater whose updateTemplate writes text into those same views. The views pass from
 * the build stage to the update stage only through the locals the anonymous updater captures, so
 * building must come first.
 */
package com.n4.framework.ui.templates.ui.templates.devicemanagement.selftest;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.devicemanagement.selftest.PaymentSelfTestResultTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Has no fields, so every result depends only on the arguments of the call.
 */
public class PaymentSelfTestResultTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
        Object value,
        int index,
        String templateHint,
        int preferredWidth,
        String TypeName
    ) {
        // Both conditions must hold: the hint is one of the four listed, and the type name is
        // either absent or exactly the qualified name of the result type. For example, hint
        // PLACARD_CARD with a null type name matches, while PLACARD_HEADER or a differing type
        // name falls through to the null return.
        if ((
            "PLACARD_LIST".equals(templateHint)
                || "PLACARD_CARD".equals(templateHint)
                || "OUTPUT_SELECTION".equals(templateHint)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateHint)
            )
            && (
            TypeName == null
                || TypeName.equals("n4.ui.templates.devicemanagement.selftest.PaymentSelfTestResultTemplateValue.PaymentSelfTestResult")
            )) {
            // Returns the builder itself, not a built layout; the caller runs it later with the
            // row model and the value.
            return PaymentSelfTestResultTemplateValueTemplateAPI::buildPlacardListRows;
        }

        // Null tells the caller that this API has no layout for the request.
        return null;
    }

    /**
     * Adds rows to rowModel in the order status line, divider, secondary, additional, each with M
     * spacing, and returns the updater that fills them. Of its arguments, only rowModel and
     * lambdaValue are read while building.
     */
    private static final N4TemplateProvider.TemplateUpdateProvider buildPlacardListRows(
        N4TemplateRowAPI rowModel,
        Object lambdaValue,
        Object lambdaTemplateHint,
        N4TemplateBoxType preferredBoxTypes,
        N4BasicTemplateStyleSetType styleSet
    ) {
        Context context = rowModel.getViewContext();
        // The cast comes before any row is added, so a value of another type throws
        // ClassCastException while rowModel is still unchanged.
        final PaymentSelfTestResultTemplateValue value = (PaymentSelfTestResultTemplateValue) lambdaValue;
        // These are declared here and assigned once below; the anonymous updater can read them
        // because each is assigned exactly once and so is effectively final.
        N4TemplateFormattedTextCellView labelRow0Cell0;
        N4TemplateTextCellView contextRow0Cell1;
        N4TemplateHorizontalDividerCellView horizontalSeparatorRow1Cell0;
        N4TemplateTextCellView secondaryRow2Cell0;
        N4TemplateTextCellView additionalRow3Cell0;

        N4TemplateRow trRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The status label cell is AUTO_SIZE, while its neighbour holding the code is the only
        // CONTENT_SIZE cell in this layout.
        N4TemplateCellView templateCellTd0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A formatted cell rather than a plain text cell, because its content mixes an icon span
        // and styled text built in updateTemplate.
        labelRow0Cell0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        labelRow0Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        labelRow0Cell0.setLineSpacing(2);
        labelRow0Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellTd0.setContentView(labelRow0Cell0);
        trRow0.addCell(templateCellTd0);
        N4TemplateCellView templateCellTd1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        contextRow0Cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextRow0Cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contextRow0Cell1.setLineSpacing(2);
        contextRow0Cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellTd1.setContentView(contextRow0Cell1);
        trRow0.addCell(templateCellTd1);
        rowModel.addRow(trRow0);
        N4TemplateRow trRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellTd4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row has a single cell and no text; updateTemplate never touches it, so it
        // stays as built.
        horizontalSeparatorRow1Cell0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalSeparatorRow1Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellTd4.setContentView(horizontalSeparatorRow1Cell0);
        trRow1.addCell(templateCellTd4);
        rowModel.addRow(trRow1);
        N4TemplateRow trRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellTd6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryRow2Cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryRow2Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The secondary and additional rows each show between one and three lines, whereas the two
        // cells of row 0 set no line limits.
        secondaryRow2Cell0.setMinLines(1);
        secondaryRow2Cell0.setMaxLines(3);
        secondaryRow2Cell0.setLineSpacing(2);
        secondaryRow2Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellTd6.setContentView(secondaryRow2Cell0);
        trRow2.addCell(templateCellTd6);
        rowModel.addRow(trRow2);
        N4TemplateRow trRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellTd8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        additionalRow3Cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalRow3Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalRow3Cell0.setMinLines(1);
        additionalRow3Cell0.setMaxLines(3);
        additionalRow3Cell0.setLineSpacing(2);
        additionalRow3Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellTd8.setContentView(additionalRow3Cell0);
        trRow3.addCell(templateCellTd8);
        rowModel.addRow(trRow3);
        // The updater reads the value passed to updateTemplate, not the one given to the builder,
        // so the views show whatever value the latest call supplies.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object lambdaValue,
                Object lambdaTemplateHint,
                N4TemplateBoxType preferredBoxSpacings,
                N4BasicTemplateStyleSetType styleSet
            ) {
                final PaymentSelfTestResultTemplateValue value = (PaymentSelfTestResultTemplateValue) lambdaValue;
                {
                    // Each block owns its own builder b, scoped by the braces, so the name can be
                    // reused and no spans carry from one cell into the next.
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(value);
                    // The value class and the text class are each closed by a matching end call.
                    // Between them the dot icon and then the status text are appended, so the
                    // label reads dot followed by status text. The status level is the first
                    // argument of the first chooseValue, with NONE as its last.
                    b.appendValueClass(
                        N4TemplateValueCellView.FormattingClass.DERIVED,
                        N4TemplateBuilderBase.chooseValue(
                            value.getStatusLevel(),
                            null,
                            StatusLevel.NONE
                        ),
                        N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE
                        )
                    );
                    b.appendIcon("Dot", false);
                    b.endValueClass();
                    b.appendTextClass(N4TemplateFormattingClass.CONTEXT);
                    b.appendValue(value.getStatusText(), null);
                    b.endTextClass();
                    // Unlike the other three cells, this label gets no setTemporalValue or
                    // setStatusLevel call; the status level reaches it only through the value
                    // class span.
                    labelRow0Cell0.setContent(b.getSpannableText());
                }
                // The code, secondary and additional cells each receive a temporal value and a
                // status level from chooseValue calls whose only non-null arguments are NONE
                // constants, and then receive their text.
                contextRow0Cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextRow0Cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(value);
                    b.appendValue(value.getCode(), null);
                    contextRow0Cell1.setContent(b.getSpannableText());
                }
                secondaryRow2Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryRow2Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(value);
                    b.appendValue(value.getName(), null);
                    secondaryRow2Cell0.setContent(b.getSpannableText());
                }
                additionalRow3Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalRow3Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(value);
                    b.appendValue(value.getDescription(), null);
                    additionalRow3Cell0.setContent(b.getSpannableText());
                }
            }
        };
    }
}
