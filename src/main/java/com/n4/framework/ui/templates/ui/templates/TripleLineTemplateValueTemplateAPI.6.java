package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * template API for TripleLineTemplateValue
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {


    // variants for OUTPUT_SUMMARY
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Builds the summary layout once and returns an updater that writes its content. The
        // layout has three rows (primary, secondary and context), and none of it depends on the
        // value, so the same rows can be rebound to any TripleLineTemplateValue through
        // updateTemplate. The cast below throws ClassCastException when the value is of another
        // type, but the cells get their text only from the value passed to updateTemplate.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // textCellView is declared final and the other two cells are assigned once, so all three
        // can be captured by the anonymous updater below. Assigning any of them a second time
        // would stop the class from compiling.
        final N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView1;
        N4TemplateTextCellView textCellView2;
        // Each row holds a single auto-sized cell with one text view. Rows are added primary,
        // secondary, context, and this order decides which line each getter fills in the updater.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every cell in every variant gets the same left alignment, line spacing 2 and baseline
        // alignment. Change them in all variants together, or the variants will stop matching.
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // row and cellView are reused for the next line. The previous ones were already added, so
        // reassigning the locals leaves them in place.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView2 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT
        );
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // The updater keeps references to the cells created above and may be called many times.
        // Each call replaces the content and state of all three lines.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                // Content comes from this call's value, not the one given at build time, so one
                // layout can show successive values.
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                // Temporal value and status level are written on every update, not once at build
                // time, so each rebind overwrites what the previous value set.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per line and per update keeps text from one line, or from
                // an earlier update, out of another line.
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());
                // The context line passes null as the second argument to chooseValue where the
                // other two lines pass NONE. The same split appears in every variant that shows
                // this line, so keep it when editing them.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(value);
                textPortionBuilder2.appendValue(value.getContext(), null);
                textCellView2.setContent(textPortionBuilder2.getSpannableText());

            }
        };
    }

    // variants for OUTPUT_LABEL
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Label variant: rows, formatting classes, spacing and update steps match the summary
        // variant exactly. Edit both together if they are meant to stay alike.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView1;
        N4TemplateTextCellView textCellView2;
        // Medium row spacing here, as in the summary and footer variants; only the button variant
        // uses small spacing.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView2 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT
        );
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Same update sequence as the summary variant. The context line again uses null as
        // chooseValue's second argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(value);
                textPortionBuilder2.appendValue(value.getContext(), null);
                textCellView2.setContent(textPortionBuilder2.getSpannableText());

            }
        };
    }

    // variants for OUTPUT_BUTTON
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Button variant: only the primary and secondary rows are built, with small row spacing.
        // The context line is never shown, and the updater never reads getContext.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView1;
        // Small spacing, unlike the medium spacing of the other three variants.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Fills only the two cells built above. A third line added to the layout also needs its
        // own update steps here, or it stays empty.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());

            }
        };
    }

    // variants for OUTPUT_FOOTER
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Footer variant: rows, spacing, formatting classes and update steps are identical to the
        // summary and label variants. A change to one of the three usually belongs in all of them.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView1;
        N4TemplateTextCellView textCellView2;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView2 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT
        );
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Same updater as the summary variant: all three lines are rewritten on each call, each
        // line from its own getter.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(value);
                textPortionBuilder2.appendValue(value.getContext(), null);
                textCellView2.setContent(textPortionBuilder2.getSpannableText());

            }
        };
    }

}
