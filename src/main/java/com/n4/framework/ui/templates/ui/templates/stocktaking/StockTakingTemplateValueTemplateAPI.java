/*
 * Chooses and builds the row layouts for stock-taking placards, in a list form and a header form,
 * and fills them from a StockTakingTemplateValue. getTemplateIDFor runs one embedded JSON rule on
 * the data object to get a variant name. It then returns a callback bound to the matching builder,
 * or null when the template ID, model class or variant matches nothing. Each builder runs once per
 * view: it creates a three-row grid of cells, hands the rows to the given N4TemplateRowAPI, and
 * returns an update provider holding the cell views. Content appears only when that provider's
 * updateTemplate is called, because the build step itself sets no text, image, badge or status
 * level.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Every builder here is private static and is referenced only from getTemplateIDFor. The class
 * declares no fields, so all per-view state lives in the cell views captured by each returned
 * provider.
 */
public class StockTakingTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill callback rather than an ID string. For a matching templateID and model class,
     * it parses the variant rule, evaluates it against obj, and maps the resulting name to one of
     * six builders per placard type. A null return means no layout in this class fits, so callers
     * must be ready for it.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int counter, String templateID, int valueStreamID, String modelClass) {
        // A null modelClass counts as a match, so a PLACARD_LIST request with no class is answered
        // by the list layouts. A non-null class must equal the list model class string exactly,
        // including case.
        if ("PLACARD_LIST".equals(templateID) && (modelClass == null || modelClass.equals("n4.ui.templates.stocktaking.StockTakingTemplateValue.StockTaking"))) {
            // The rule reads: if obj's variantID equals Counting, yield Counting_withUnreconciled
            // when countUnreconciled is greater than 0, and Counting_noUnreconciled otherwise; in
            // every other case yield variantID unchanged. Example: variantID Counting with
            // countUnreconciled 2 gives Counting_withUnreconciled. The same variantID with count 0
            // gives Counting_noUnreconciled. A variantID of Completed passes through as Completed.
            // The string is parsed afresh on every call.
            JSONTransformator.JTLElement unknown = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##variantID\"},\"Counting\"]},{\"IfThenElse\":[{\"IsGreater\":[{\"Select\":\"obj##countUnreconciled\"},0]},\"Counting_withUnreconciled\",\"Counting_noUnreconciled\"]},{\"Select\":\"obj##variantID\"}]}");
            // A null parse result means the embedded rule text could not be read. It is turned
            // into the IllegalArgumentException in the else branch rather than silently falling
            // through to the null return.
            if (unknown != null) {
                // The rule's Select paths begin with obj##, so the data object is registered under
                // the key obj. The same object is also passed directly as the root argument of
                // transform.
                Map<String, Object> args = new HashMap<>();
                args.put("obj", obj);
                // The cast relies on the rule yielding a String. Both literal outcomes are
                // strings, and the pass-through branch yields whatever variantID holds, so a
                // non-String value there would stop with ClassCastException at this point.
                String result = (String) JSONTransformator.transform(unknown, obj, args);

                // Each comparison puts the literal first, so a null result matches no branch
                // without throwing. Like any variant name not listed below, it ends in the
                // method's final null return.
                if ("Counting_noUnreconciled".equals(result)) {
                    // The lambda adapts the framework callback to the builder by passing all five
                    // parameters straight through in order. As a result, valueStream arrives as
                    // boxType and subValueStream arrives as styleSet.
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCounting_noUnreconciledVariant1(api, data, item, valueStream, subValueStream);
                } else if ("Counting_withUnreconciled".equals(result)) {
                    // Both Counting_ names come only from the rule's inner branch. A variantID of
                    // plain Counting is therefore always rewritten into one of them and never
                    // reaches the later cases under its own name.
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCounting_withUnreconciledVariant1(api, data, item, valueStream, subValueStream);
                } else if ("InReconciliation".equals(result)) {
                    // InReconciliation, PartiallyCompleted, Completed and Canceled are never
                    // produced by the rule's inner branch. Each one arrives here only as a
                    // variantID passed through unchanged.
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingInReconciliationVariant1(api, data, item, valueStream, subValueStream);
                } else if ("PartiallyCompleted".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPartiallyCompletedVariant1(api, data, item, valueStream, subValueStream);
                } else if ("Completed".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCompletedVariant1(api, data, item, valueStream, subValueStream);
                } else if ("Canceled".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCanceledVariant1(api, data, item, valueStream, subValueStream);
                }
            } else {
                // Reached only when the embedded rule fails to parse, and it stops the whole
                // lookup. By contrast, a rule that parses but yields an unknown name leads to a
                // null return.
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
        } else if ("PLACARD_HEADER".equals(templateID) && (modelClass == null || modelClass.equals("n4.ui.templates.stocktaking.StockTakingTemplateValue.StockTakingHeader"))) {
            // This is the same rule text as in the list branch, so header and list pick the same
            // variant for the same object. Editing only one of the two strings would let the two
            // placards disagree about which state a stock-taking is in.
            JSONTransformator.JTLElement unknown = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##variantID\"},\"Counting\"]},{\"IfThenElse\":[{\"IsGreater\":[{\"Select\":\"obj##countUnreconciled\"},0]},\"Counting_withUnreconciled\",\"Counting_noUnreconciled\"]},{\"Select\":\"obj##variantID\"}]}");
            if (unknown != null) {
                Map<String, Object> args = new HashMap<>();
                args.put("obj", obj);
                String result = (String) JSONTransformator.transform(unknown, obj, args);

                if ("Counting_noUnreconciled".equals(result)) {
                    // Each header variant name routes to its own header builder. The header
                    // Counting and InReconciliation layouts differ from their list counterparts by
                    // an extra badge in the last row. The other three header layouts match the
                    // list ones.
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCounting_noUnreconciledVariant1(api, data, item, valueStream, subValueStream);
                } else if ("Counting_withUnreconciled".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCounting_withUnreconciledVariant1(api, data, item, valueStream, subValueStream);
                } else if ("InReconciliation".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderInReconciliationVariant1(api, data, item, valueStream, subValueStream);
                } else if ("PartiallyCompleted".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPartiallyCompletedVariant1(api, data, item, valueStream, subValueStream);
                } else if ("Completed".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCompletedVariant1(api, data, item, valueStream, subValueStream);
                } else if ("Canceled".equals(result)) {
                    return (api, data, item, valueStream, subValueStream) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCanceledVariant1(api, data, item, valueStream, subValueStream);
                }
            } else {
                // As in the list branch, only a failed parse gets here, and it throws instead of
                // returning null.
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
        }
        // Reached when the templateID is neither placard type, when the model class matches
        // neither string, or when the variant name has no builder.
        return null;
    }

    /**
     * Builds the list layout for a count in progress with nothing unreconciled: a square identity
     * image beside three rows. Row0 holds the title and counted info, row1 the storage locations
     * and start time, and row2 the responsible-staff line. The template argument is only cast
     * here; all values are written later by the returned provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCounting_noUnreconciledVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The view context from the row API is required to construct every cell view created
        // below.
        Context context = templateAPI.getViewContext();
        // Casting at build time makes a value of the wrong type fail with ClassCastException
        // before any row is added. The provider casts again because it receives a fresh value on
        // every update.
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        // Every row in this file uses spacing M. Rows are handed to templateAPI in the order row0,
        // row1, row2.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image cell gets a null first argument and the key StockTaking. It shows no picture
        // until the provider calls setIdentityImage.
        N4TemplateImageCellView x112 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x112.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x112.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView11.setContentView(x112);
        // A row span of 3 lets the image fill the first column of all three rows. That is why row1
        // and row2 each start with a null cell.
        cellView11.setRowSpan(3);
        row0.addCell(cellView11);
        N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Text cells in this file all use left alignment, line spacing 2 and baseline alignment.
        // Only their formatting class changes, from PRIMARY in row0 to SECONDARY in row1 to
        // ADDITIONAL in row2.
        N4TemplateTextCellView x122 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x122.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x122.setLineSpacing(2);
        x122.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView12.setContentView(x122);
        row0.addCell(cellView12);
        // The right-hand column uses CONTENT_SIZE value cells aligned right, beside the AUTO_SIZE
        // text cell in the middle column. Their formatting class follows the row, PRIMARY here and
        // SECONDARY in row1.
        N4TemplateCellView cellView13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x132 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x132.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x132.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView13.setContentView(x132);
        row0.addCell(cellView13);
        // Row0 is complete with three slots, image, title and counted info, before row1 is begun.
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the text and value cells in the second and third slots, matching
        // row0's column order under the spanning image.
        row1.addCell(null);
        N4TemplateCellView cellView12_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x122_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x122_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x122_1.setLineSpacing(2);
        x122_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView12_1.setContentView(x122_1);
        row1.addCell(cellView12_1);
        N4TemplateCellView cellView13_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x132_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        x132_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x132_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView13_1.setContentView(x132_1);
        row1.addCell(cellView13_1);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row2 has only two slots, the placeholder and the staff text. In this variant nothing is
        // placed in its right-hand column.
        row2.addCell(null);
        N4TemplateCellView cellView12_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x122_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x122_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x122_2.setLineSpacing(2);
        x122_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView12_2.setContentView(x122_2);
        row2.addCell(cellView12_2);
        templateAPI.addRow(row2);
        // The provider captures the image cell and the five text and value cells. Each
        // updateTemplate call sets the image and calls setContent on every one of the five cells,
        // in row order.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue)template;
                // The identity image is taken from templateItem, while every text below is taken
                // from the template value t.
                x112.setIdentityImage(null, templateItem, "StockTaking");
                // Every chooseValue call in this file gets null as its first argument. The choice
                // between the two candidates therefore rests entirely on how chooseValue treats
                // null. Here both candidates are NONE anyway, so the title gets NONE either way.
                x122.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x122.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made per cell on each update and bound to t, so no text
                // carries over from a previous value.
                N4TemplatePortionBuilder x123 = new N4TemplatePortionBuilder(t);
                // With this guard passing, the title reads description, then a DOT separator and
                // the ID, with the separator and ID de-emphasised. For example, description Aisle
                // 4 and ID 17 give Aisle 4 followed by a dimmed dot and a dimmed 17.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x123.appendValue(t.getStockTakingDescription(), null);
                    x123.appendDeemphasis();
                    x123.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x123.appendValue(t.getStockTakingID(), null);
                    // Closes the de-emphasis opened two steps above, so only the separator and the
                    // ID fall inside it.
                    x123.endDeemphasis();
                }
                // The second guard moves the field name to the last argument slot and appends only
                // the bare ID. Whether it runs instead of, or alongside, the first guard depends
                // solely on how whenSetOrNot reads the two slots.
                if(N4TemplateBuilderBase.whenSetOrNot(t, null, "stockTakingDescription")) {
                    x123.appendValue(t.getStockTakingID(), null);
                }

                // getSpannableText turns the portions appended so far into the text handed to the
                // title cell. The builder is not used after this.
                x122.setContent(x123.getSpannableText());
                x132.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x132.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x133 = new N4TemplatePortionBuilder(t);
                // appendLabel and endLabel bracket the translated counted caption, keeping it
                // apart from the countedInfo value appended after it.
                x133.appendLabel();
                x133.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x133.endLabel();
                x133.appendValue(t.getCountedInfo(), null);

                x132.setContent(x133.getSpannableText());
                x122_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x122_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x1234 = new N4TemplatePortionBuilder(t);
                // The storage location names are appended with no guard and no caption, so this
                // cell always receives t's value as it is.
                x1234.appendValue(t.getStorageLocationNames(), null);

                x122_1.setContent(x1234.getSpannableText());
                x132_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x132_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x1332 = new N4TemplatePortionBuilder(t);
                x1332.appendLabel();
                // In this variant, row1's right cell shows the started caption with
                // timestampStart. The unreconciled variants show the unreconciled count in this
                // position instead.
                x1332.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.started");
                x1332.endLabel();
                x1332.appendValue(t.getTimestampStart(), null);

                x132_1.setContent(x1332.getSpannableText());
                // For the staff line, both the first and the second arguments of chooseValue are
                // null, unlike the other cells, whose second candidate is NONE. The third
                // candidate is still NONE.
                x122_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x122_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x1235 = new N4TemplatePortionBuilder(t);
                // The staff line is added only when the responsibleStaffName guard passes. The
                // name is read by path through PathSelector and passed to the format text under
                // the parameter key name.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x1235.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                // Even when the guard fails, this cell still gets content, taken from a builder
                // with nothing appended.
                x122_2.setContent(x1235.getSpannableText());
            }
        };
    }

    /**
     * Builds the list layout for counting with countUnreconciled above 0. It uses the same grid as
     * the no-unreconciled case, but row1's right cell shows the unreconciled count instead of the
     * start time. Example: a value with countUnreconciled 4 routes here and shows the unreconciled
     * caption followed by 4.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCounting_withUnreconciledVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The local names differ from the previous builder, but the roles are the same: x3 image,
        // x4 title, x5 counted info, x7 locations, x8 unreconciled count, x10 staff text.
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        // As in every builder here, the image spans all three rows and the later rows start with a
        // null slot.
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column, keeping x7 and x8 in the second and third slots.
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // x8 is a SECONDARY value cell. In this variant it carries the unreconciled count rather
        // than a timestamp.
        N4TemplateValueCellView x8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        x8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Like the no-unreconciled layout, row2 holds only the placeholder and the staff text.
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        templateAPI.addRow(row2);
        // The provider captures x3, x4, x5, x7, x8 and x10 and rewrites each of them on every
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x45 = new N4TemplatePortionBuilder(t);

                // The title is built exactly as in the no-unreconciled layout: description with a
                // de-emphasised dot and ID when the first guard passes.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x45.appendValue(t.getStockTakingDescription(), null);
                    x45.appendDeemphasis();
                    x45.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x45.appendValue(t.getStockTakingID(), null);
                    x45.endDeemphasis();
                }

                // Bare-ID fallback, controlled by the swapped argument slot of whenSetOrNot.
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x45.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x45.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x56 = new N4TemplatePortionBuilder(t);
                x56.appendLabel();
                x56.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x56.endLabel();
                // countedInfo is appended after the counted caption without any guard.
                x56.appendValue(t.getCountedInfo(), null);
                x5.setContent(x56.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);
                x7.setContent(x78.getSpannableText());
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the first status level in the file with RED as a candidate. Because the
                // first argument is null, whether the count shows RED or NONE is decided inside
                // chooseValue.
                x8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder x89 = new N4TemplatePortionBuilder(t);
                x89.appendLabel();
                x89.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.unreconciled");
                x89.endLabel();
                // updateTemplate does not re-check the variant. A value passed to it later is
                // shown in this layout whatever its count, even 0.
                x89.appendValue(t.getCountUnreconciled(), null);
                x8.setContent(x89.getSpannableText());
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // The same guarded staff line as the other builders, with the name passed under
                // the key name.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                // The staff cell is set on every update, from an empty builder when the guard
                // fails.
                x10.setContent(x910.getSpannableText());
            }
        };
    }

    /**
     * Builds the list layout for the InReconciliation variant. Its cells, captions and status
     * candidates match the Counting_withUnreconciled builder line for line, so in the list the two
     * look the same and differ only in how the variant is reached.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingInReconciliationVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        // The three-row image span again requires the leading null slots in row1 and row2.
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder slot under the spanning image.
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        x8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row2 again has no right-hand cell, so the staff text is its only content.
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        templateAPI.addRow(row2);
        // The provider holds the same six captured cells as the unreconciled counting layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                // The image is keyed from templateItem, so it can change between updates
                // independently of t.
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x45 = new N4TemplatePortionBuilder(t);
                // Description, dimmed dot and ID when the first guard passes.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x45.appendValue(t.getStockTakingDescription(), null);
                    x45.appendDeemphasis();
                    x45.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x45.appendValue(t.getStockTakingID(), null);
                    x45.endDeemphasis();
                }
                // ID alone under the swapped guard.
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x45.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x45.getSpannableText());

                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x56 = new N4TemplatePortionBuilder(t);
                x56.appendLabel();
                x56.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x56.endLabel();
                x56.appendValue(t.getCountedInfo(), null);

                x5.setContent(x56.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());

                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // RED is offered as the candidate for the unreconciled count, just as in the
                // counting layout.
                x8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder x89 = new N4TemplatePortionBuilder(t);
                x89.appendLabel();
                x89.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.unreconciled");
                x89.endLabel();
                // The count is shown here even though this variant was chosen from variantID, not
                // from countUnreconciled.
                x89.appendValue(t.getCountUnreconciled(), null);

                x8.setContent(x89.getSpannableText());

                // The staff cell's candidates follow the null, null, NONE pattern used for every
                // staff line.
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // PathSelector reads responsibleStaffName by path rather than through a getter,
                // unlike the other fields.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                // Staff content is rewritten on each update whether or not a name is present.
                x10.setContent(x910.getSpannableText());
            }
        };
    }

    /**
     * Builds the list layout for a partially completed stock-taking. Row1 replaces the value cell
     * with a badge showing the partiallyCompleted caption. Row2 gains a DERIVED value cell with
     * timestampEnd beside the staff line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPartiallyCompletedVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Every row that holds a badge in this file sets its text lane to TOP. Rows without a
        // badge leave the lane unset.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        // Placeholder for the spanning image, as in every row after row0.
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is built from the context alone. Its maximum size M and its top alignment are
        // set separately afterwards.
        N4TemplateBadgeCellView x8 = new N4TemplateBadgeCellView(context);
        x8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row2 starts with the image placeholder and, unlike the counting layouts, fills all three
        // slots.
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The end-time cell uses the DERIVED formatting class, unlike the PRIMARY and SECONDARY
        // value cells elsewhere.
        N4TemplateValueCellView x11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        x11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        // The provider rewrites the image, four text and value cells, and the badge on each
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x46 = new N4TemplatePortionBuilder(t);
                // Title assembly matches every other builder: description with a dimmed dot and
                // ID, or the ID alone.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x46.appendValue(t.getStockTakingDescription(), null);
                    x46.appendDeemphasis();
                    x46.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x46.appendValue(t.getStockTakingID(), null);
                    x46.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x46.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x46.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x57 = new N4TemplatePortionBuilder(t);
                x57.appendLabel();
                x57.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x57.endLabel();
                // The counted caption and countedInfo remain in row0 in this variant.
                x57.appendValue(t.getCountedInfo(), null);
                x5.setContent(x57.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                // The badge text is translated from the partiallyCompleted key on each update.
                // setText receives null in its first and third argument slots.
                x8.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.partiallyCompleted"), null);
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Badges take a state status level rather than the plain status level used on text
                // cells. Both candidates are NONE here.
                x8.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The display mode offers DEEMPHASISED as the second argument and NORMAL as the
                // third. As everywhere, the null first argument leaves the choice to chooseValue.
                x8.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // Guarded staff line, added only when responsibleStaffName passes the check.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x910.getSpannableText());
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x1112 = new N4TemplatePortionBuilder(t);
                // The end timestamp is appended without a caption, so the DERIVED cell shows only
                // the value.
                x1112.appendValue(t.getTimestampEnd(), null);

                x11.setContent(x1112.getSpannableText());
            }
        };
    }

    /**
     * Builds the list layout for a completed stock-taking. Row0's right cell shows the completed
     * caption with timestampEnd in place of the counted info. The completed badge in row1 spans
     * two rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCompletedVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Text lane at the top because row1 holds the badge.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView x8 = new N4TemplateBadgeCellView(context);
        x8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView8.setContentView(x8);
        // A row span of 2 lets the badge reach into row2's right column, which is why row2 ends
        // with a null cell. The canceled and partially completed layouts use that column for the
        // end time instead.
        cellView8.setRowSpan(2);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Leading placeholder under the image, just as the trailing placeholder below sits under
        // the badge.
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        // Trailing null slot, left free for the badge spanning down from row1.
        row2.addCell(null);
        templateAPI.addRow(row2);
        // The provider captures five cells here, with no separate end-time cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x46 = new N4TemplatePortionBuilder(t);
                // Same title assembly: description with a dimmed dot and ID, or the ID alone.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x46.appendValue(t.getStockTakingDescription(), null);
                    x46.appendDeemphasis();
                    x46.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x46.appendValue(t.getStockTakingID(), null);
                    x46.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x46.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x46.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x57 = new N4TemplatePortionBuilder(t);
                x57.appendLabel();
                // The completed caption replaces counted in row0, and the value shown is
                // timestampEnd rather than countedInfo.
                x57.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.completed");
                x57.endLabel();
                x57.appendValue(t.getTimestampEnd(), null);

                x5.setContent(x57.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                // Storage locations stay in row1's text cell, as in every layout.
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                // Completed badge text. Both of its state level candidates are NONE, unlike the
                // canceled badge.
                x8.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.completed"), null);
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x8.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                x8.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // Staff line under the usual guard.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                // Last write of the update, which leaves row2's right column to the spanning
                // badge.
                x10.setContent(x910.getSpannableText());
            }
        };
    }

    /**
     * Builds the list layout for a canceled stock-taking. Its grid equals the partially completed
     * one, with the canceled badge in row1 and the end time in row2's DERIVED cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingPLACARD_LISTn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingCanceledVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Top text lane for the badge row.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView x8 = new N4TemplateBadgeCellView(context);
        x8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView8.setContentView(x8);
        // The badge here has no row span, so row2 keeps its own right-hand cell.
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED cell for timestampEnd, placed in row2's third slot.
        N4TemplateValueCellView x11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        x11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x46 = new N4TemplatePortionBuilder(t);
                // Title assembly identical to the other builders.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x46.appendValue(t.getStockTakingDescription(), null);
                    x46.appendDeemphasis();
                    x46.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x46.appendValue(t.getStockTakingID(), null);
                    x46.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x46.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x46.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x57 = new N4TemplatePortionBuilder(t);
                x57.appendLabel();
                // Canceled items still show the counted caption with countedInfo in row0, not the
                // completed caption.
                x57.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x57.endLabel();
                x57.appendValue(t.getCountedInfo(), null);

                x5.setContent(x57.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                // Canceled badge text, translated on each update.
                x8.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.canceled"), null);
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This badge's state level offers RED as its candidate, the only badge in the file
                // to do so.
                x8.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                x8.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    // Guarded staff line with the name passed under the key name.
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x910.getSpannableText());
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x1112 = new N4TemplatePortionBuilder(t);
                // timestampEnd appears here without a caption, as in the partially completed
                // layout.
                x1112.appendValue(t.getTimestampEnd(), null);

                x11.setContent(x1112.getSpannableText());
            }
        };
    }

    /**
     * Builds the header layout for counting without unreconciled items. It has the same content as
     * the list version, plus a counting badge in row2's right column that is centered vertically,
     * and row2's text lane is moved to the top.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCounting_noUnreconciledVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        // The image spans three rows, so the header keeps the same column scheme as the list.
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        x8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row2 gets the top text lane because it carries the header badge.
        row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The header badge is centered vertically, whereas the badges in row1 of the
        // completed-type layouts are top-aligned.
        N4TemplateBadgeCellView x11 = new N4TemplateBadgeCellView(context);
        x11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        // The provider captures six text, value and badge cells plus the image.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x45 = new N4TemplatePortionBuilder(t);
                // Title assembly as in the list layouts.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x45.appendValue(t.getStockTakingDescription(), null);
                    x45.appendDeemphasis();
                    x45.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x45.appendValue(t.getStockTakingID(), null);
                    x45.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x45.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x45.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x56 = new N4TemplatePortionBuilder(t);
                x56.appendLabel();
                x56.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x56.endLabel();
                x56.appendValue(t.getCountedInfo(), null);

                x5.setContent(x56.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x89 = new N4TemplatePortionBuilder(t);
                x89.appendLabel();
                // Start time under the started caption, the same as the list's no-unreconciled
                // layout.
                x89.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.started");
                x89.endLabel();
                x89.appendValue(t.getTimestampStart(), null);
                x8.setContent(x89.getSpannableText());
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // Guarded staff line.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x910.getSpannableText());
                // The counting badge label is fixed for this builder and does not depend on
                // countUnreconciled.
                x11.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.counting"), null);
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Display mode candidates DEEMPHASISED and NORMAL, with the choice left to
                // chooseValue.
                x11.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

    /**
     * Builds the header layout for counting with unreconciled items. It matches the list's
     * withUnreconciled layout, plus the same centered counting badge in row2 as the
     * no-unreconciled header.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCounting_withUnreconciledVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        // Three-row image span with null leading slots below.
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        x8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Top text lane because row2 holds the badge.
        row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Centered badge in row2's right column.
        N4TemplateBadgeCellView x11 = new N4TemplateBadgeCellView(context);
        x11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        // The provider rewrites all six content cells and the image on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x45 = new N4TemplatePortionBuilder(t);
                // Title assembly identical to the other builders.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x45.appendValue(t.getStockTakingDescription(), null);
                    x45.appendDeemphasis();
                    x45.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x45.appendValue(t.getStockTakingID(), null);
                    x45.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x45.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x45.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x56 = new N4TemplatePortionBuilder(t);
                x56.appendLabel();
                x56.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x56.endLabel();
                x56.appendValue(t.getCountedInfo(), null);

                x5.setContent(x56.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // RED is offered for the unreconciled count, as in the list layouts.
                x8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder x89 = new N4TemplatePortionBuilder(t);
                x89.appendLabel();
                x89.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.unreconciled");
                x89.endLabel();
                // The count is shown raw after the unreconciled caption.
                x89.appendValue(t.getCountUnreconciled(), null);

                x8.setContent(x89.getSpannableText());
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // Guarded staff line.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x910.getSpannableText());
                // This badge uses the same counting key as the no-unreconciled header, so only
                // row1's right cell tells the two header layouts apart.
                x11.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.counting"), null);
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                x11.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

    /**
     * Builds the header layout for InReconciliation. It equals the withUnreconciled header except
     * that the badge shows the inReconciliation caption.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderInReconciliationVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        // Image span of three rows, shared by every layout here.
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        x8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Top text lane for the badge row.
        row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView x11 = new N4TemplateBadgeCellView(context);
        x11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // Centered header badge, as in both counting headers.
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                // Image keyed from templateItem.
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x45 = new N4TemplatePortionBuilder(t);
                // Description, dimmed dot and ID when the first guard passes.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x45.appendValue(t.getStockTakingDescription(), null);
                    x45.appendDeemphasis();
                    x45.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x45.appendValue(t.getStockTakingID(), null);
                    x45.endDeemphasis();
                }
                // Bare-ID fallback under the swapped guard.
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x45.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x45.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x56 = new N4TemplatePortionBuilder(t);
                x56.appendLabel();
                x56.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x56.endLabel();
                x56.appendValue(t.getCountedInfo(), null);

                x5.setContent(x56.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());

                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // RED candidate for the unreconciled count.
                x8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder x89 = new N4TemplatePortionBuilder(t);
                x89.appendLabel();
                x89.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.unreconciled");
                x89.endLabel();
                x89.appendValue(t.getCountUnreconciled(), null);

                x8.setContent(x89.getSpannableText());
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    // Guarded staff line.
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x910.getSpannableText());
                // The badge caption here is the only difference between this header and the
                // unreconciled counting header.
                x11.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.inReconciliation"), null);
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Display mode chosen between DEEMPHASISED and NORMAL inside chooseValue.
                x11.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

    /**
     * Builds the header layout for PartiallyCompleted. Its cells and contents match the list
     * PartiallyCompleted builder, so this placard state looks the same in both forms.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPartiallyCompletedVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Top text lane for the badge row.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Top-aligned badge in row1, unlike the centered row2 badge in the counting headers.
        N4TemplateBadgeCellView x8 = new N4TemplateBadgeCellView(context);
        x8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED end-time cell in row2.
        N4TemplateValueCellView x11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        x11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x46 = new N4TemplatePortionBuilder(t);
                // Title assembly as elsewhere.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x46.appendValue(t.getStockTakingDescription(), null);
                    x46.appendDeemphasis();
                    x46.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x46.appendValue(t.getStockTakingID(), null);
                    x46.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x46.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x46.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x57 = new N4TemplatePortionBuilder(t);
                x57.appendLabel();
                x57.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x57.endLabel();
                x57.appendValue(t.getCountedInfo(), null);

                x5.setContent(x57.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                // partiallyCompleted badge caption.
                x8.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.partiallyCompleted"), null);
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x8.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                x8.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x911 = new N4TemplatePortionBuilder(t);
                // Guarded staff line.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x911.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x911.getSpannableText());
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x1112 = new N4TemplatePortionBuilder(t);
                // timestampEnd without a caption.
                x1112.appendValue(t.getTimestampEnd(), null);
                x11.setContent(x1112.getSpannableText());
            }
        };
    }

    /**
     * Builds the header layout for Completed. It matches the list Completed builder, including the
     * completed caption with timestampEnd in row0 and the two-row badge.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCompletedVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Top text lane for the badge row.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView x8 = new N4TemplateBadgeCellView(context);
        x8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView8.setContentView(x8);
        // A span of 2 reaches into row2, whose trailing null slot leaves room for it.
        cellView8.setRowSpan(2);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        // Trailing placeholder under the spanning badge.
        row2.addCell(null);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x46 = new N4TemplatePortionBuilder(t);
                // Title assembly as elsewhere.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x46.appendValue(t.getStockTakingDescription(), null);
                    x46.appendDeemphasis();
                    x46.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x46.appendValue(t.getStockTakingID(), null);
                    x46.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x46.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x46.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x57 = new N4TemplatePortionBuilder(t);
                x57.appendLabel();
                // Completed caption with timestampEnd replaces the counted information.
                x57.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.completed");
                x57.endLabel();
                x57.appendValue(t.getTimestampEnd(), null);

                x5.setContent(x57.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                // Completed badge with NONE candidates.
                x8.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.completed"), null);
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x8.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                x8.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x911 = new N4TemplatePortionBuilder(t);
                // Guarded staff line.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x911.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x911.getSpannableText());
            }
        };
    }

    /**
     * Builds the header layout for Canceled. It matches the list Canceled builder, with the
     * canceled badge and an end-time cell in row2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderPLACARD_HEADERn4_ui_templates_stocktaking_StockTakingTemplateValue_StockTakingHeaderCanceledVariant1(N4TemplateRowAPI templateAPI, Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateAPI.getViewContext();
        StockTakingTemplateValue t = (StockTakingTemplateValue) template;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView x3 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        x3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        x3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(x3);
        cellView3.setRowSpan(3);
        row0.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        x4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x4.setLineSpacing(2);
        x4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(x4);
        row0.addCell(cellView4);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView x5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        x5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(x5);
        row0.addCell(cellView5);
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Top text lane for the badge row.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        x7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x7.setLineSpacing(2);
        x7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(x7);
        row1.addCell(cellView7);
        N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView x8 = new N4TemplateBadgeCellView(context);
        x8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        x8.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView8.setContentView(x8);
        row1.addCell(cellView8);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView x10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        x10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        x10.setLineSpacing(2);
        x10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(x10);
        row2.addCell(cellView10);
        N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED end-time cell, present because this badge does not span into row2.
        N4TemplateValueCellView x11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        x11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        x11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView11.setContentView(x11);
        row2.addCell(cellView11);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object templateItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                StockTakingTemplateValue t = (StockTakingTemplateValue) template;
                x3.setIdentityImage(null, templateItem, "StockTaking");
                x4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x46 = new N4TemplatePortionBuilder(t);
                // Title assembly as elsewhere.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "stockTakingDescription", null)) {
                    x46.appendValue(t.getStockTakingDescription(), null);
                    x46.appendDeemphasis();
                    x46.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    x46.appendValue(t.getStockTakingID(), null);
                    x46.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(t,null, "stockTakingDescription")) {
                    x46.appendValue(t.getStockTakingID(), null);
                }

                x4.setContent(x46.getSpannableText());
                x5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x57 = new N4TemplatePortionBuilder(t);
                x57.appendLabel();
                // Counted caption with countedInfo, as in the list canceled layout.
                x57.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.valueLabels.counted");
                x57.endLabel();
                x57.appendValue(t.getCountedInfo(), null);

                x5.setContent(x57.getSpannableText());
                x7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x78 = new N4TemplatePortionBuilder(t);
                x78.appendValue(t.getStorageLocationNames(), null);

                x7.setContent(x78.getSpannableText());
                // Canceled badge caption.
                x8.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.badgeLabels.canceled"), null);
                x8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // RED candidate for the canceled badge's state level.
                x8.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                x8.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                x10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                x10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder x910 = new N4TemplatePortionBuilder(t);
                // Guarded staff line.
                if(N4TemplateBuilderBase.whenSetOrNot(t, "responsibleStaffName", null)) {
                    x910.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(t, "responsibleStaffName")));
                }

                x10.setContent(x910.getSpannableText());
                x11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                x11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder x1112 = new N4TemplatePortionBuilder(t);
                // timestampEnd is the last value written on each update.
                x1112.appendValue(t.getTimestampEnd(), null);

                x11.setContent(x1112.getSpannableText());
            }
        };
    }

}
