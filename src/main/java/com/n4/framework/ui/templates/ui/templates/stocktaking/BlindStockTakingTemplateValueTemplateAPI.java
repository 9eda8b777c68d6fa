/*
 * Picks and builds the cell layout for a blind stock-taking value shown either as a placard list
 * entry or as a placard header. getTemplateIDFor reads the value's variantID through a JSON
 * transformation and, for the variants Counting, PartiallyCompleted and Completed, returns a
 * callback that forwards its five arguments to one of six static factories; any other item ID,
 * translator name or variant yields null. Each factory creates three rows of cells once, adds them
 * to the row API in order, and returns an update provider that keeps the content views and refills
 * their text, badge and image for whatever object it is later handed. The variants differ in which
 * cells hold a status badge, an end timestamp or a completion label.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.BlindStockTakingTemplateValue;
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
 * Holds no instance state; all layout work happens in the static factories, so a single instance
 * can answer any number of lookups.
 */
public class BlindStockTakingTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns a fill callback or null, and chooses in two steps: first the list item ID plus
     * translator name pick the list or header family, then the object's variantID picks the
     * variant inside that family. A null translatorClassName accepts either family, while a
     * non-null one must equal the exact qualified name tested in that branch. Example: listItemId
     * "PLACARD_HEADER", translatorClassName null and a variantID of "Completed" give a callback
     * that calls createPlacardHeaderCompletedProvider.
     */
    @Override
    public  N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int listViewEntryType, String listItemId, int displayMode, String translatorClassName) {
        // The constant sits on the left of equals, so a null listItemId just fails the test
        // instead of throwing; the translator name is checked for null before its own equals call
        // for the same reason.
        if (("PLACARD_LIST".equals(listItemId)) && ((translatorClassName == null) || translatorClassName.equals("n4.ui.templates.stocktaking.BlindStockTakingTemplateValue.BlindStockTaking"))) {

            // The JTL expression is parsed from a fixed literal on every call; a null parse result
            // is turned into an IllegalArgumentException, so a broken expression fails loudly
            // instead of silently selecting nothing.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The selection path begins with "obj", the same key under which the incoming object
            // is registered here, so the transform can resolve variantID against it.
            Map<String, Object> contexts = new HashMap<>();
            contexts.put("obj", obj);

            // The cast turns any non-String result into a ClassCastException; a null result passes
            // the cast, matches none of the three variant names below and so ends in the final
            // return null.
            final String _variantID = (String) JSONTransformator.transform(jtl, obj, contexts);

            // Each comparison puts the literal first, so a null variant is handled without a
            // NullPointerException. The returned lambda does not keep obj; the factory it calls
            // casts whatever object the fill call later supplies.
            if ("Counting".equals(_variantID)) {
                // Counting in the list family builds the only layout in this file with no badge
                // cell.
                return ((api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet) -> BlindStockTakingTemplateValueTemplateAPI.createPlacardListCountingProvider(api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet));
            } else if ("PartiallyCompleted".equals(_variantID)) {
                // PartiallyCompleted adds a badge in the second row and an end timestamp in the
                // third.
                return ((api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet) -> BlindStockTakingTemplateValueTemplateAPI.createPlacardListPartiallyCompletedProvider(api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet));
            } else if ("Completed".equals(_variantID)) {
                // Completed shows a completion label with the end time in the first row and a
                // badge spanning the lower two rows.
                return ((api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet) -> BlindStockTakingTemplateValueTemplateAPI.createPlacardListCompletedProvider(api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet));
            }
        } else if (("PLACARD_HEADER".equals(listItemId)) && ((translatorClassName == null) || translatorClassName.equals("n4.ui.templates.stocktaking.BlindStockTakingTemplateValue.BlindStockTakingHeader"))) {

            // The header branch repeats the same parse and lookup; only the accepted translator
            // name, ending in BlindStockTakingHeader, and the factories it maps to differ.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            Map<String, Object> contexts = new HashMap<>();
            contexts.put("obj", obj);

            // Same cast rules as the list branch: a non-String fails with ClassCastException, null
            // falls through to return null.
            final String _variantID = (String) JSONTransformator.transform(jtl, obj, contexts);

            // The three variant names are matched in the same order and with the same spelling as
            // in the list branch, so a new variant has to be added to both chains.
            if ("Counting".equals(_variantID)) {
                return ((api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet) -> BlindStockTakingTemplateValueTemplateAPI.createPlacardHeaderCountingProvider(api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet));
            } else if ("PartiallyCompleted".equals(_variantID)) {
                return ((api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet) -> BlindStockTakingTemplateValueTemplateAPI.createPlacardHeaderPartiallyCompletedProvider(api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet));
            } else if ("Completed".equals(_variantID)) {
                return ((api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet) -> BlindStockTakingTemplateValueTemplateAPI.createPlacardHeaderCompletedProvider(api, object, templateViewModeIdentifier, dataScope, preferredTemplateStyleSet));
            }
        }

        // Reached when listItemId matches neither family, a non-null translator name differs from
        // the expected one, or the variantID is not one of the three recognised names.
        return null;
    }

    /**
     * Builds the list layout for the Counting variant. The grid is three rows: an identity image
     * spanning all rows on the left; beside it, row 0 holds the primary description text and a
     * right-aligned counted value, row 1 the storage location names and a right-aligned started
     * timestamp, row 2 the responsible staff line alone. Views are created once here; the returned
     * provider only fills them. The returned provider must be used with objects of
     * BlindStockTakingTemplateValue type, since every update casts to it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createPlacardListCountingProvider(N4TemplateRowAPI rowAPI, Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
        // Every view below is constructed with this context taken from the row API, tying the
        // cells to the view hierarchy that row API belongs to.
        Context ctx = rowAPI.getViewContext();

        // The cast fails fast with a ClassCastException when the fill callback is handed any other
        // type.
        BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;


        // All three rows in this file use spacing M; cell names follow row then column, so cell01
        // is row 0, column 1.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image column is FIX_SIZE, text cells AUTO_SIZE and right-hand value or badge cells
        // CONTENT_SIZE, a pattern every factory here repeats.
        N4TemplateCellView cell00 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The identity name "StockTaking" given at construction is passed again in every update
        // together with that update's view mode identifier.
        N4TemplateImageCellView cell00Content = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        cell00Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell00.setContentView(cell00Content);
        // The image spans three rows, which is why rows 1 and 2 each begin with addCell(null):
        // that null stands for the first column already covered by this cell, keeping the later
        // cells in their intended columns.
        cell00.setRowSpan(3);
        row0.addCell(cell00);
        N4TemplateCellView cell01 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary formatting marks the headline text of the entry; rows 1 and 2 use SECONDARY and
        // ADDITIONAL for their text cells.
        N4TemplateTextCellView cell01Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every text cell in this file sets line spacing 2 and left alignment, while value cells
        // are right-aligned and set no line spacing.
        cell01Content.setLineSpacing(2);
        // Text and value cells use TEXT_BASELINE, whereas the image uses TOP and badges use TOP or
        // CENTER.
        cell01Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell01.setContentView(cell01Content);
        row0.addCell(cell01);


        N4TemplateCellView cell02 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A value cell, not a text cell, holds the labelled counted figure; its PRIMARY class
        // comes from the value cell's own FormattingClass enum.
        N4TemplateValueCellView cell02Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02Content);
        row0.addCell(cell02);


        // Rows are added in index order 0, 1, 2; the null placeholders in rows 1 and 2 rely on the
        // spanning image having been placed in row 0.
        rowAPI.addRow(row0);


        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column the row-spanning image occupies.
        row1.addCell(null);
        N4TemplateCellView cell110 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell110Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110Content.setLineSpacing(2);
        cell110Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell110.setContentView(cell110Content);
        row1.addCell(cell110);

        N4TemplateCellView cell111 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Right-hand secondary value cell that the update fills with the started label and the
        // start timestamp.
        N4TemplateValueCellView cell111Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell111Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell111Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell111.setContentView(cell111Content);
        row1.addCell(cell111);

        // Row 1 keeps the default text lane position here, unlike the variants where row 1 carries
        // a badge and sets TOP.
        rowAPI.addRow(row1);



        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column again; row 2 has no right-hand cell in this variant.
        row2.addCell(null);
        N4TemplateCellView cell210 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the third-tier line that shows the responsible staff member.
        N4TemplateTextCellView cell210Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell210Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell210Content.setLineSpacing(2);
        cell210Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell210.setContentView(cell210Content);
        row2.addCell(cell210);

        // With row 2 added the layout is complete; nothing else is registered on rowAPI after this
        // point.
        rowAPI.addRow(row2);

        // The anonymous provider captures the content views as effectively final locals, so each
        // updateTemplate call writes into the very views built above rather than creating new
        // ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
                // The provider re-casts its own argument, so the same views can be refilled for a
                // different stock-taking value without rebuilding the layout.
                BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;

                // row 0

                cell00Content.setIdentityImage(null, templateViewModeIdentifier, "StockTaking");
                // Text and value cells get both a temporal value and a status level before their
                // content, each chosen by chooseValue with a null first argument and NONE for both
                // alternatives.
                cell01Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per cell and per update means the content is assembled from
                // scratch each time, with nothing left over from the previous object.
                N4TemplatePortionBuilder cell01ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // When the description check passes, the text becomes the description followed by
                // a deemphasised dot separator and the ID; for example description "Hall A" and ID
                // "ST-7" give "Hall A", a dot, then a deemphasised "ST-7".
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "stockTakingDescription", null)) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingDescription(), null);
                    // appendDeemphasis and endDeemphasis bracket the separator and ID; keeping
                    // them paired confines the deemphasis to those two parts.
                    cell01ContentBuilder.appendDeemphasis();
                    cell01ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                    cell01ContentBuilder.endDeemphasis();
                }
                // The same property name is passed in the other argument slot; this branch appends
                // the bare ID.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, null, "stockTakingDescription")) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                }

                // The spannable text from the builder is handed to the cell only after all parts
                // are appended.
                cell01Content.setContent(cell01ContentBuilder.getSpannableText());
                cell02Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell02ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // appendLabel and endLabel bracket the translated caption so it is marked as a
                // label, followed by the counted info as the value proper.
                cell02ContentBuilder.appendLabel();
                // The caption comes from the translation key for the counted label, resolved
                // through the builder rather than I18N directly.
                cell02ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.counted");
                cell02ContentBuilder.endLabel();
                cell02ContentBuilder.appendValue(objWrapper.getCountedInfo(), null);
                cell02Content.setContent(cell02ContentBuilder.getSpannableText());

                // row 1

                cell110Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell110Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell110ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Row 1 text is the storage location names as one value, with no conditional check
                // before appending.
                cell110ContentBuilder.appendValue(objWrapper.getStorageLocationNames(), null);
                cell110Content.setContent(cell110ContentBuilder.getSpannableText());

                cell111Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell111ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell111ContentBuilder.appendLabel();
                // Same label-then-value pattern as the counted cell, here pairing the started
                // caption with the start timestamp.
                cell111ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.started");
                cell111ContentBuilder.endLabel();
                cell111ContentBuilder.appendValue(objWrapper.getTimestampStart(), null);
                cell111Content.setContent(cell111ContentBuilder.getSpannableText());

                // row 2

                cell210Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Unlike the other cells, the staff line passes null as the second chooseValue
                // argument for both the temporal value and the status level.
                cell210Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell210ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // The staff line is added only when the responsibleStaffName check passes;
                // otherwise the builder stays empty and the cell gets empty text.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "responsibleStaffName", null)) {
                    // The name is read by property path through PathSelector and stored under the
                    // key "name" in a map, which serves as the parameter set for the translated
                    // format string.
                    cell210ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(objWrapper, "responsibleStaffName")));
                }
                // The staff cell is the last content set in this update; the image and all five
                // text or value cells have been refilled by now.
                cell210Content.setContent(cell210ContentBuilder.getSpannableText());

            }
        };


    }

    /**
     * Builds the list layout for the PartiallyCompleted variant. Row 0 matches the Counting list
     * layout. Row 1 replaces the started value with a status badge and sets its text lane to TOP.
     * Row 2 gains a right-hand value cell with DERIVED formatting that shows the end timestamp
     * beside the staff line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createPlacardListPartiallyCompletedProvider(N4TemplateRowAPI rowAPI, Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
        Context ctx = rowAPI.getViewContext();

        // The cast rejects any object that is not a BlindStockTakingTemplateValue with a
        // ClassCastException.
        BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;


        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell00 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView cell00Content = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        cell00Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell00.setContentView(cell00Content);
        // Three-row span again, matched by the null first cells of rows 1 and 2.
        cell00.setRowSpan(3);
        row0.addCell(cell00);
        N4TemplateCellView cell01 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01Content.setLineSpacing(2);
        cell01Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell01.setContentView(cell01Content);
        row0.addCell(cell01);


        N4TemplateCellView cell02 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02Content);
        row0.addCell(cell02);


        rowAPI.addRow(row0);


        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // In every layout here, the row that holds a badge sets its text lane position to TOP, and
        // no other row does.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        // Placeholder for the image column covered by the span from row 0.
        row1.addCell(null);
        N4TemplateCellView cell110 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell110Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110Content.setLineSpacing(2);
        cell110Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell110.setContentView(cell110Content);
        row1.addCell(cell110);

        N4TemplateCellView cell111 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge cell is built from the context alone; its size limit and alignment are set
        // afterwards, and its text only arrives in the update.
        N4TemplateBadgeCellView cell111Content = new N4TemplateBadgeCellView(ctx);
        cell111Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // The badge aligns to TOP in this row, unlike the CENTER alignment used for the Counting
        // header badge.
        cell111Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell111.setContentView(cell111Content);
        row1.addCell(cell111);

        rowAPI.addRow(row1);



        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column; row 2 then carries two real cells in this variant.
        row2.addCell(null);
        N4TemplateCellView cell210 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell210Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell210Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell210Content.setLineSpacing(2);
        cell210Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell210.setContentView(cell210Content);
        row2.addCell(cell210);

        N4TemplateCellView cell211 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED is the value cell formatting class used only for the end timestamp cell in the
        // partially completed layouts.
        N4TemplateValueCellView cell211Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell211Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell211Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell211.setContentView(cell211Content);
        row2.addCell(cell211);

        rowAPI.addRow(row2);

        // Provider closing over the seven content views built above; it keeps no other state
        // between calls.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
                // Each update works on its own argument, cast afresh.
                BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;

                // row 0

                cell00Content.setIdentityImage(null, templateViewModeIdentifier, "StockTaking");
                cell01Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell01ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Same description-or-ID logic as the other variants: description plus
                // deemphasised separator and ID in one branch, the bare ID in the other.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "stockTakingDescription", null)) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingDescription(), null);
                    cell01ContentBuilder.appendDeemphasis();
                    cell01ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                    cell01ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, null, "stockTakingDescription")) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                }

                cell01Content.setContent(cell01ContentBuilder.getSpannableText());
                cell02Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Row 0 still shows the counted figure in this variant; only the completed layouts
                // show the completion label here.
                N4TemplatePortionBuilder cell02ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell02ContentBuilder.appendLabel();
                cell02ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.counted");
                cell02ContentBuilder.endLabel();
                cell02ContentBuilder.appendValue(objWrapper.getCountedInfo(), null);
                cell02Content.setContent(cell02ContentBuilder.getSpannableText());

                // row 1

                cell110Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell110Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell110ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Storage location names fill row 1's text cell as in every variant.
                cell110ContentBuilder.appendValue(objWrapper.getStorageLocationNames(), null);
                cell110Content.setContent(cell110ContentBuilder.getSpannableText());

                // Badge text is translated directly through I18N and passed as a plain string in
                // the middle slot of setText, with null in the other two slots, instead of being
                // built with a portion builder.
                cell111Content.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.badgeLabels.partiallyCompleted"), null);
                cell111Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Badges take a state status level rather than the plain status level the text and
                // value cells use.
                cell111Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The display mode is chosen between DEEMPHASISED and NORMAL by chooseValue with a
                // null first argument, the same call every badge in this file makes.
                cell111Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                // row 2

                cell210Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Staff line with null second arguments to chooseValue, as in every variant.
                cell210Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell210ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Same guarded, parameterised staff line as the Counting layouts.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "responsibleStaffName", null)) {
                    cell210ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(objWrapper, "responsibleStaffName")));
                }
                cell210Content.setContent(cell210ContentBuilder.getSpannableText());

                cell211Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell211Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell211ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // The end timestamp is appended without a label, unlike the counted and started
                // values that carry a translated caption.
                cell211ContentBuilder.appendValue(objWrapper.getTimestampEnd(), null);
                // Last content set in this update; the derived end-time cell completes row 2.
                cell211Content.setContent(cell211ContentBuilder.getSpannableText());


            }
        };


    }

    /**
     * Builds the list layout for the Completed variant. Row 0's right cell shows a completed
     * caption with the end timestamp instead of the counted figure. The badge in row 1 spans rows
     * 1 and 2, so row 2 ends with a null cell for the column it covers, and no separate end-time
     * cell exists.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createPlacardListCompletedProvider(N4TemplateRowAPI rowAPI, Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
        Context ctx = rowAPI.getViewContext();

        BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;


        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell00 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView cell00Content = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        cell00Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell00.setContentView(cell00Content);
        // Image span of three rows, so both lower rows start with a null cell.
        cell00.setRowSpan(3);
        row0.addCell(cell00);
        N4TemplateCellView cell01 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01Content.setLineSpacing(2);
        cell01Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell01.setContentView(cell01Content);
        row0.addCell(cell01);


        N4TemplateCellView cell02 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02Content);
        row0.addCell(cell02);


        rowAPI.addRow(row0);


        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Badge row, so its text lane goes to TOP.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cell110 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell110Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110Content.setLineSpacing(2);
        cell110Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell110.setContentView(cell110Content);
        row1.addCell(cell110);

        N4TemplateCellView cell111 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView cell111Content = new N4TemplateBadgeCellView(ctx);
        cell111Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell111Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell111.setContentView(cell111Content);
        // This badge spans two rows, covering the right-hand column of row 2 as well.
        cell111.setRowSpan(2);
        row1.addCell(cell111);

        rowAPI.addRow(row1);



        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column on the left.
        row2.addCell(null);
        N4TemplateCellView cell210 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell210Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell210Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell210Content.setLineSpacing(2);
        cell210Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell210.setContentView(cell210Content);
        row2.addCell(cell210);

        // Placeholder for the right-hand column covered by the two-row badge; without it row 2
        // would not account for that column.
        row2.addCell(null);

        // Row 2 holds a placeholder, the staff text and a second placeholder.
        rowAPI.addRow(row2);

        // Provider filling the image, two row 0 cells, the row 1 text and badge, and the staff
        // line.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
                BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;

                // row 0

                cell00Content.setIdentityImage(null, templateViewModeIdentifier, "StockTaking");
                cell01Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell01ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Headline text built with the same two-branch description and ID logic.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "stockTakingDescription", null)) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingDescription(), null);
                    cell01ContentBuilder.appendDeemphasis();
                    cell01ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                    cell01ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, null, "stockTakingDescription")) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                }

                cell01Content.setContent(cell01ContentBuilder.getSpannableText());
                cell02Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell02ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell02ContentBuilder.appendLabel();
                // The completed caption key replaces the counted caption used by the other
                // variants in this cell.
                cell02ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.completed");
                cell02ContentBuilder.endLabel();
                // The end timestamp moves up into row 0 here, since there is no row 2 value cell
                // in this layout.
                cell02ContentBuilder.appendValue(objWrapper.getTimestampEnd(), null);
                cell02Content.setContent(cell02ContentBuilder.getSpannableText());

                // row 1

                cell110Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell110Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell110ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Storage location names, as in every variant.
                cell110ContentBuilder.appendValue(objWrapper.getStorageLocationNames(), null);
                cell110Content.setContent(cell110ContentBuilder.getSpannableText());

                // Translated completed badge text, set as a plain string with null in the first
                // and third setText arguments.
                cell111Content.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.badgeLabels.completed"), null);
                cell111Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Same chooseValue call for the display mode as every other badge here.
                cell111Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                // row 2

                cell210Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell210Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell210ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Staff line only when the responsibleStaffName check passes.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "responsibleStaffName", null)) {
                    cell210ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(objWrapper, "responsibleStaffName")));
                }
                cell210Content.setContent(cell210ContentBuilder.getSpannableText());

            }
        };


    }

    /**
     * Builds the header layout for the Counting variant. Rows 0 and 1 match the Counting list
     * layout, with counted info in row 0 and the started timestamp in row 1. Row 2 differs: it
     * sets a TOP text lane and adds a counting badge, aligned CENTER, to the right of the staff
     * line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createPlacardHeaderCountingProvider(N4TemplateRowAPI rowAPI, Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
        Context ctx = rowAPI.getViewContext();

        // Fails with ClassCastException for any object that is not a
        // BlindStockTakingTemplateValue.
        BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;


        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell00 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView cell00Content = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        cell00Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell00.setContentView(cell00Content);
        // The image spans all three rows, matched by the null cells at the start of rows 1 and 2.
        cell00.setRowSpan(3);
        row0.addCell(cell00);
        N4TemplateCellView cell01 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01Content.setLineSpacing(2);
        cell01Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell01.setContentView(cell01Content);
        row0.addCell(cell01);


        N4TemplateCellView cell02 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02Content);
        row0.addCell(cell02);


        rowAPI.addRow(row0);


        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cell110 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell110Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110Content.setLineSpacing(2);
        cell110Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell110.setContentView(cell110Content);
        row1.addCell(cell110);

        N4TemplateCellView cell111 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Secondary value cell for the started caption and start timestamp, as in the Counting
        // list.
        N4TemplateValueCellView cell111Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell111Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell111Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell111.setContentView(cell111Content);
        row1.addCell(cell111);

        rowAPI.addRow(row1);



        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 carries the badge in this layout, so it is the row set to a TOP text lane.
        row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row2.addCell(null);
        N4TemplateCellView cell210 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell210Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell210Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell210Content.setLineSpacing(2);
        cell210Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell210.setContentView(cell210Content);
        row2.addCell(cell210);

        N4TemplateCellView cell211 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge built from the context alone; its text comes from the update.
        N4TemplateBadgeCellView cell211Content = new N4TemplateBadgeCellView(ctx);
        cell211Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // CENTER alignment is used only by this badge; the other badges in this file align TOP.
        cell211Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell211.setContentView(cell211Content);
        row2.addCell(cell211);

        rowAPI.addRow(row2);

        // Provider closing over the content views of this header layout, including the row 2
        // badge.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
                BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;

                // row 0

                cell00Content.setIdentityImage(null, templateViewModeIdentifier, "StockTaking");
                cell01Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell01ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Same description-or-ID headline logic as every other variant.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "stockTakingDescription", null)) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingDescription(), null);
                    cell01ContentBuilder.appendDeemphasis();
                    cell01ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                    cell01ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, null, "stockTakingDescription")) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                }

                cell01Content.setContent(cell01ContentBuilder.getSpannableText());
                cell02Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell02ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell02ContentBuilder.appendLabel();
                cell02ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.counted");
                cell02ContentBuilder.endLabel();
                // The counted figure follows the counted caption bracketed by appendLabel and
                // endLabel.
                cell02ContentBuilder.appendValue(objWrapper.getCountedInfo(), null);
                cell02Content.setContent(cell02ContentBuilder.getSpannableText());

                // row 1

                cell110Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell110Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell110ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Storage location names as row 1 text.
                cell110ContentBuilder.appendValue(objWrapper.getStorageLocationNames(), null);
                cell110Content.setContent(cell110ContentBuilder.getSpannableText());

                cell111Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell111ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell111ContentBuilder.appendLabel();
                cell111ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.started");
                cell111ContentBuilder.endLabel();
                // Start timestamp after the started caption, as in the Counting list.
                cell111ContentBuilder.appendValue(objWrapper.getTimestampStart(), null);
                cell111Content.setContent(cell111ContentBuilder.getSpannableText());

                // row 2

                cell210Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell210Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell210ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // The staff line is guarded by the responsibleStaffName check; when it fails the
                // cell receives empty text.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "responsibleStaffName", null)) {
                    cell210ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(objWrapper, "responsibleStaffName")));
                }
                cell210Content.setContent(cell210ContentBuilder.getSpannableText());

                // Counting badge text translated directly through I18N, passed as the middle
                // setText argument.
                cell211Content.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.badgeLabels.counting"), null);
                cell211Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // State status level and, next, display mode are chosen with the same chooseValue
                // pattern as the other badges.
                cell211Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell211Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };


    }

    /**
     * Builds the header layout for the PartiallyCompleted variant; its rows, cells, alignments and
     * update content are the same as those of createPlacardListPartiallyCompletedProvider, so a
     * change to one usually has to be mirrored in the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createPlacardHeaderPartiallyCompletedProvider(N4TemplateRowAPI rowAPI, Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
        Context ctx = rowAPI.getViewContext();

        // Casts with ClassCastException on any other type.
        BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;


        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell00 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView cell00Content = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        cell00Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell00.setContentView(cell00Content);
        cell00.setRowSpan(3);
        row0.addCell(cell00);
        N4TemplateCellView cell01 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01Content.setLineSpacing(2);
        cell01Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell01.setContentView(cell01Content);
        row0.addCell(cell01);


        N4TemplateCellView cell02 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02Content);
        row0.addCell(cell02);


        rowAPI.addRow(row0);


        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Badge row, so the text lane is TOP.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cell110 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell110Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110Content.setLineSpacing(2);
        cell110Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell110.setContentView(cell110Content);
        row1.addCell(cell110);

        N4TemplateCellView cell111 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge cell with maximum size M and TOP alignment.
        N4TemplateBadgeCellView cell111Content = new N4TemplateBadgeCellView(ctx);
        cell111Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell111Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell111.setContentView(cell111Content);
        row1.addCell(cell111);

        rowAPI.addRow(row1);



        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView cell210 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell210Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell210Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell210Content.setLineSpacing(2);
        cell210Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell210.setContentView(cell210Content);
        row2.addCell(cell210);

        N4TemplateCellView cell211 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED value cell for the end timestamp, right-aligned in row 2.
        N4TemplateValueCellView cell211Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell211Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell211Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell211.setContentView(cell211Content);
        row2.addCell(cell211);

        rowAPI.addRow(row2);

        // Provider keeping the seven content views created above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
                BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;

                // row 0

                cell00Content.setIdentityImage(null, templateViewModeIdentifier, "StockTaking");
                cell01Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell01ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "stockTakingDescription", null)) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingDescription(), null);
                    cell01ContentBuilder.appendDeemphasis();
                    cell01ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                    cell01ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, null, "stockTakingDescription")) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                }

                cell01Content.setContent(cell01ContentBuilder.getSpannableText());
                cell02Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell02ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell02ContentBuilder.appendLabel();
                cell02ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.counted");
                cell02ContentBuilder.endLabel();
                // Counted info after its caption, as in the list variant.
                cell02ContentBuilder.appendValue(objWrapper.getCountedInfo(), null);
                cell02Content.setContent(cell02ContentBuilder.getSpannableText());

                // row 1

                cell110Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell110Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell110ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell110ContentBuilder.appendValue(objWrapper.getStorageLocationNames(), null);
                cell110Content.setContent(cell110ContentBuilder.getSpannableText());

                // Partially completed badge text, translated directly.
                cell111Content.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.badgeLabels.partiallyCompleted"), null);
                cell111Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell111Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                // row 2

                cell210Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell210Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell210ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "responsibleStaffName", null)) {
                    cell210ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(objWrapper, "responsibleStaffName")));
                }
                cell210Content.setContent(cell210ContentBuilder.getSpannableText());

                cell211Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell211Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell211ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // End timestamp without a caption in the derived cell.
                cell211ContentBuilder.appendValue(objWrapper.getTimestampEnd(), null);
                cell211Content.setContent(cell211ContentBuilder.getSpannableText());


            }
        };


    }

    /**
     * Builds the header layout for the Completed variant; its rows, cells, spans and update
     * content are the same as those of createPlacardListCompletedProvider, including the two-row
     * badge and the trailing null cell in row 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createPlacardHeaderCompletedProvider(N4TemplateRowAPI rowAPI, Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
        Context ctx = rowAPI.getViewContext();

        // Casts with ClassCastException on any other type.
        BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;


        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell00 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView cell00Content = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
        cell00Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell00.setContentView(cell00Content);
        cell00.setRowSpan(3);
        row0.addCell(cell00);
        N4TemplateCellView cell01 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01Content.setLineSpacing(2);
        cell01Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell01.setContentView(cell01Content);
        row0.addCell(cell01);


        N4TemplateCellView cell02 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02Content = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02Content);
        row0.addCell(cell02);


        rowAPI.addRow(row0);


        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        row1.addCell(null);
        N4TemplateCellView cell110 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell110Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110Content.setLineSpacing(2);
        cell110Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell110.setContentView(cell110Content);
        row1.addCell(cell110);

        N4TemplateCellView cell111 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView cell111Content = new N4TemplateBadgeCellView(ctx);
        cell111Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell111Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cell111.setContentView(cell111Content);
        // Two-row badge span, matched by the null cell at the end of row 2.
        cell111.setRowSpan(2);
        row1.addCell(cell111);

        rowAPI.addRow(row1);



        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView cell210 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell210Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell210Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell210Content.setLineSpacing(2);
        cell210Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell210.setContentView(cell210Content);
        row2.addCell(cell210);

        // Placeholder for the column the badge covers in row 2.
        row2.addCell(null);

        rowAPI.addRow(row2);

        // Provider refilling the image, headline, completion value, location text, badge and staff
        // line.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object templateViewModeIdentifier, N4TemplateBoxType dataScope, N4BasicTemplateStyleSetType preferredTemplateStyleSet) {
                BlindStockTakingTemplateValue objWrapper = (BlindStockTakingTemplateValue) object;

                // row 0

                cell00Content.setIdentityImage(null, templateViewModeIdentifier, "StockTaking");
                cell01Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell01ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "stockTakingDescription", null)) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingDescription(), null);
                    cell01ContentBuilder.appendDeemphasis();
                    cell01ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                    cell01ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, null, "stockTakingDescription")) {
                    cell01ContentBuilder.appendValue(objWrapper.getStockTakingID(), null);
                }

                cell01Content.setContent(cell01ContentBuilder.getSpannableText());
                cell02Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell02ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell02ContentBuilder.appendLabel();
                // Completed caption in place of the counted one.
                cell02ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.valueLabels.completed");
                cell02ContentBuilder.endLabel();
                // End timestamp shown as the row 0 value in the completed layouts.
                cell02ContentBuilder.appendValue(objWrapper.getTimestampEnd(), null);
                cell02Content.setContent(cell02ContentBuilder.getSpannableText());

                // row 1

                cell110Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell110Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell110ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                cell110ContentBuilder.appendValue(objWrapper.getStorageLocationNames(), null);
                cell110Content.setContent(cell110ContentBuilder.getSpannableText());

                // Completed badge text, translated directly and set as a plain string.
                cell111Content.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.badgeLabels.completed"), null);
                cell111Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell111Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                // row 2

                cell210Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell210Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell210ContentBuilder = new N4TemplatePortionBuilder(objWrapper);
                // Staff line added only when the responsibleStaffName check passes, using the name
                // as the parameter of the format string.
                if (N4TemplateBuilderBase.whenSetOrNot(objWrapper, "responsibleStaffName", null)) {
                    cell210ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select(objWrapper, "responsibleStaffName")));
                }
                // Final content step; the header layout is fully refilled for this object.
                cell210Content.setContent(cell210ContentBuilder.getSpannableText());

            }
        };


    }

}
