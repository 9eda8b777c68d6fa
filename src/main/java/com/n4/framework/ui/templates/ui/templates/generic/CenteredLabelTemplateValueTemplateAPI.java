/*
 * Picks one of two centered-label layouts for a label value and builds it. getTemplateIDFor checks
 * the hint and type name, then evaluates a JSON transformation expression against the value to get
 * a variant name, and returns the Regular or Large builder for that name. Both builders wrap one
 * centered text row between two spacer rows. Each returns an updater that writes the value's text
 * into that row. Large differs only in using a formatted cell with a TITLE_XS font span around the
 * text.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields; the chosen builder depends only on the hint, the type name and the value.
 */
public class CenteredLabelTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
        Object value,
        int index,
        String templateHint,
        int preferredWidth,
        String TypeName
    ) {
        // PLACARD_HEADER is accepted here and PLACARD_LIST is not. The type name must be null or
        // exactly the centered-label name.
        if ((
            "PLACARD_CARD".equals(templateHint)
                || "PLACARD_HEADER".equals(templateHint)
                || "OUTPUT_SELECTION".equals(templateHint)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateHint)
            )
            && (
            TypeName == null
                || TypeName.equals("n4.ui.templates.generic.CenteredLabelTemplateValue.CenteredLabel")
            )) {
            {
                // The value's variantID picks the layout; without one the Regular layout is used
                JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##variantID\"}},{\"Select\":\"obj##variantID\"},\"Regular\"]}");
                // The expression is parsed again on each matching call. A null parse result throws
                // IllegalArgumentException rather than returning null.
                if (jtlElement == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                // The expression's Select paths begin with obj##, the key under which the value is
                // stored here. The value is also passed as the transform's second argument.
                Map<String, Object> context = new HashMap<>();
                context.put("obj", value);
                // The cast to String throws ClassCastException if the transform yields another
                // type; a null result passes the cast and matches neither branch.
                String result = (String) JSONTransformator.transform(jtlElement, value, context);
                // Only two results are recognised. For example, a result of Large returns the
                // Large builder, while a result such as Compact matches neither branch and ends at
                // the null return below.
                if ("Regular".equals(result)) {
                    return CenteredLabelTemplateValueTemplateAPI::buildPlacardCardRegularRows;
                } else if ("Large".equals(result)) {
                    return CenteredLabelTemplateValueTemplateAPI::buildPlacardCardLargeRows;
                }
            }
        }

        return null;
    }

    /**
     * Regular layout: a plain PRIMARY text cell centered in one row, framed by spacer rows added
     * before and after it.
     */
    private static final N4TemplateProvider.TemplateUpdateProvider buildPlacardCardRegularRows(
        N4TemplateRowAPI rowModel,
        Object lambdaValue,
        Object lambdaTemplateHint,
        N4TemplateBoxType preferredBoxTypes,
        N4BasicTemplateStyleSetType styleSet
    ) {
        Context context = rowModel.getViewContext();
        // The cast runs before any row is added, so a value of the wrong type throws
        // ClassCastException and leaves rowModel unchanged.
        final CenteredLabelTemplateValue value = (CenteredLabelTemplateValue) lambdaValue;
        N4TemplateTextCellView labelRow1Cell0;
        // The order of the addSpacerRow and addRow calls sets the row order in rowModel: spacer,
        // label, spacer.
        rowModel.addSpacerRow();
        N4TemplateRow trRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellTd0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        labelRow1Cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        labelRow1Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        labelRow1Cell0.setLineSpacing(2);
        labelRow1Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellTd0.setContentView(labelRow1Cell0);
        trRow1.addCell(templateCellTd0);
        rowModel.addRow(trRow1);
        rowModel.addSpacerRow();
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object lambdaValue,
                Object lambdaTemplateHint,
                N4TemplateBoxType preferredBoxSpacings,
                N4BasicTemplateStyleSetType styleSet
            ) {
                final CenteredLabelTemplateValue value = (CenteredLabelTemplateValue) lambdaValue;
                // The label gets a temporal value and a status level from chooseValue calls whose
                // only non-null arguments are NONE, then plain text with no span.
                labelRow1Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                labelRow1Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(value);
                    b.appendValue(value.getText(), null);
                    labelRow1Cell0.setContent(b.getSpannableText());
                }
            }
        };
    }

    /**
     * Large layout: the same rows and alignment as Regular, but the cell is a formatted text cell
     * with no formatting class, and its text size comes from a font span set in updateTemplate.
     */
    private static final N4TemplateProvider.TemplateUpdateProvider buildPlacardCardLargeRows(
        N4TemplateRowAPI rowModel,
        Object lambdaValue,
        Object lambdaTemplateHint,
        N4TemplateBoxType preferredBoxTypes,
        N4BasicTemplateStyleSetType styleSet
    ) {
        Context context = rowModel.getViewContext();
        final CenteredLabelTemplateValue value = (CenteredLabelTemplateValue) lambdaValue;
        N4TemplateFormattedTextCellView labelRow1Cell0;
        rowModel.addSpacerRow();
        N4TemplateRow trRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellTd0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        labelRow1Cell0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        labelRow1Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        labelRow1Cell0.setLineSpacing(2);
        labelRow1Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellTd0.setContentView(labelRow1Cell0);
        trRow1.addCell(templateCellTd0);
        rowModel.addRow(trRow1);
        rowModel.addSpacerRow();
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object lambdaValue,
                Object lambdaTemplateHint,
                N4TemplateBoxType preferredBoxSpacings,
                N4BasicTemplateStyleSetType styleSet
            ) {
                final CenteredLabelTemplateValue value = (CenteredLabelTemplateValue) lambdaValue;
                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(value);
                    // appendFont opens a TITLE_XS span that endFont closes, so only the text
                    // appended between them takes that size. Unlike Regular, this cell gets no
                    // temporal value or status level.
                    b.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE_XS);
                    b.appendValue(value.getText(), null);
                    b.endFont();
                    labelRow1Cell0.setContent(b.getSpannableText());
                }
            }
        };
    }
}
