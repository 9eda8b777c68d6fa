package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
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
 * Holds the layout for TripleLineTemplateValueWithValueColumn in three output variants. Each
 * method builds the cell tree once and returns an updater that only rebinds content. Structure
 * changes belong in the build part, and data changes belong in updateTemplate. The three bodies
 * are identical, so a change meant for every variant has to be made in each method.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds three rows into api. The primary and secondary rows each hold a left label and a
     * right value column, and the context row holds one text cell. Only the content cells are
     * final, because the returned updater captures them; the rows and cell groups are not used
     * after the build.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI api, Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = api.getViewContext();
        // The cast runs before any row is built, so an item of another type throws
        // ClassCastException and adds nothing to api. A null item passes this cast.
        final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        N4TemplateRow primary;
        N4TemplateCellView primaryTemplateCellGroup0;
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryTemplateCellGroup1;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateRow secondary;
        N4TemplateCellView secondaryTemplateCellGroup0;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryTemplateCellGroup1;
        final N4TemplateValueCellView secondaryValueCell;
        N4TemplateRow context;
        N4TemplateCellView contextCellGroup0;
        final N4TemplateTextCellView contextLabelCell;


        // Add primary row
        {
            // Rows reach api in the order of their addRow calls: primary, secondary, then context.
            // Moving a block moves its row.
            primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            primaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The label group is AUTO_SIZE and the value group is CONTENT_SIZE, so the value
            // column is sized by its content while the label sizes itself. Left alignment here and
            // right alignment on the value cell keep label and value at opposite edges of the row.
            primaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            // Label and value cells both use TEXT_BASELINE, so their text sits on one baseline.
            // Changing one without the other shifts the label against its value.
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup0.setContentView(primaryLabelCell);
            primary.addCell(primaryTemplateCellGroup0);
            // Value cell with the value
            primaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The value cell takes its formatting class from
            // N4TemplateValueCellView.FormattingClass, not from N4TemplateFormattingClass as the
            // text cells do.
            primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // The value cell is built at size M and capped at L, so a longer value can widen the
            // column only up to L. The label cells set no cap.
            primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup1.setContentView(primaryValueCell);
            primary.addCell(primaryTemplateCellGroup1);
            // The label cell is added before the value cell. Swapping the addCell calls swaps the
            // columns but not their alignments.
            api.addRow(primary);
        }

        // Add secondary row
        {
            secondary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            secondaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup0.setContentView(secondaryLabelCell);
            secondary.addCell(secondaryTemplateCellGroup0);
            // Value cell with the value
            secondaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Keep this setup equal to the primary value cell's, apart from the SECONDARY class,
            // so both rows lay out their value columns alike.
            secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup1.setContentView(secondaryValueCell);
            secondary.addCell(secondaryTemplateCellGroup1);
            api.addRow(secondary);
        }

        // Add context row
        {
            // The context row has a single AUTO_SIZE text cell and no value column. Unlike the
            // value cells, it sets no maximum cell size.
            context = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Context text cell
            contextCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contextCellGroup0.setContentView(contextLabelCell);
            context.addCell(contextCellGroup0);
            api.addRow(context);
        }

        // The updater can be called again for later items. Each call rewrites every cell's
        // temporal value, status level and content, so none of these cells keeps anything from an
        // earlier item. The item passed to updateTemplate supplies the data, not the one given to
        // the build.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                N4TemplatePortionBuilder contentBuilder;
                // This cast shadows the outer model. An item of another type throws
                // ClassCastException here, before any cell is changed. A null item passes the
                // cast, and the first getter call on it throws NullPointerException.
                final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Primary
                // Set temporal and status level for label cell
                primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Every candidate passed to chooseValue for these cells is null or NONE, the same
                // on every call, so these settings never depend on the item.
                primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // Each cell gets a new builder, so its text comes only from its own getter.
                contentBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueCell.setContent(contentBuilder.getSpannableText());

        // Secondary
                // Set temporal and status level for label cell
                secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueCell.setContent(contentBuilder.getSpannableText());

        // Context
                // Set temporal and status level for context cell
                contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Unlike the other cells, the context cell passes null rather than NONE as the
                // second candidate for both temporal value and status level. NONE stays the last
                // candidate.
                contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getContext(), null);
                contextLabelCell.setContent(contentBuilder.getSpannableText());

            }
        };
    }

    /**
     * This variant has the same rows, cells and bindings as the selection-customizable variant
     * above; only the method name differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI api, Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = api.getViewContext();
        // As in the other variants, a mismatched item throws here before any row reaches api.
        final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        N4TemplateRow primary;
        N4TemplateCellView primaryTemplateCellGroup0;
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryTemplateCellGroup1;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateRow secondary;
        N4TemplateCellView secondaryTemplateCellGroup0;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryTemplateCellGroup1;
        final N4TemplateValueCellView secondaryValueCell;
        N4TemplateRow context;
        N4TemplateCellView contextCellGroup0;
        final N4TemplateTextCellView contextLabelCell;


        // Add primary row
        {
            primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            primaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup0.setContentView(primaryLabelCell);
            primary.addCell(primaryTemplateCellGroup0);
            // Value cell with the value
            primaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup1.setContentView(primaryValueCell);
            primary.addCell(primaryTemplateCellGroup1);
            api.addRow(primary);
        }

        // Add secondary row
        {
            secondary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            secondaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup0.setContentView(secondaryLabelCell);
            secondary.addCell(secondaryTemplateCellGroup0);
            // Value cell with the value
            secondaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup1.setContentView(secondaryValueCell);
            secondary.addCell(secondaryTemplateCellGroup1);
            api.addRow(secondary);
        }

        // Add context row
        {
            context = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Context text cell
            contextCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contextCellGroup0.setContentView(contextLabelCell);
            context.addCell(contextCellGroup0);
            api.addRow(context);
        }

        // The updater rewrites all five cells on every call, exactly as in the
        // selection-customizable variant.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                N4TemplatePortionBuilder contentBuilder;
                // This cast shadows the outer model; a mismatched item fails here before any cell
                // changes.
                final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Primary
                // Set temporal and status level for label cell
                primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueCell.setContent(contentBuilder.getSpannableText());

        // Secondary
                // Set temporal and status level for label cell
                secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueCell.setContent(contentBuilder.getSpannableText());

        // Context
                // Set temporal and status level for context cell
                contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getContext(), null);
                contextLabelCell.setContent(contentBuilder.getSpannableText());

            }
        };
    }

    /**
     * The collapsed header builds all three rows, including the context row, exactly as the
     * expanded header variant does.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI api, Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        N4TemplateRow primary;
        N4TemplateCellView primaryTemplateCellGroup0;
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryTemplateCellGroup1;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateRow secondary;
        N4TemplateCellView secondaryTemplateCellGroup0;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryTemplateCellGroup1;
        final N4TemplateValueCellView secondaryValueCell;
        N4TemplateRow context;
        N4TemplateCellView contextCellGroup0;
        final N4TemplateTextCellView contextLabelCell;


        // Add primary row
        {
            primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            primaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup0.setContentView(primaryLabelCell);
            primary.addCell(primaryTemplateCellGroup0);
            // Value cell with the value
            primaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup1.setContentView(primaryValueCell);
            primary.addCell(primaryTemplateCellGroup1);
            api.addRow(primary);
        }

        // Add secondary row
        {
            secondary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            secondaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup0.setContentView(secondaryLabelCell);
            secondary.addCell(secondaryTemplateCellGroup0);
            // Value cell with the value
            secondaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup1.setContentView(secondaryValueCell);
            secondary.addCell(secondaryTemplateCellGroup1);
            api.addRow(secondary);
        }

        // Add context row
        {
            context = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Context text cell
            contextCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contextCellGroup0.setContentView(contextLabelCell);
            context.addCell(contextCellGroup0);
            api.addRow(context);
        }

        // The updater rebinds the same five cells with the same getters as the other two variants.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                N4TemplatePortionBuilder contentBuilder;
                // This cast shadows the outer model; a mismatched item fails here before any cell
                // changes.
                final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Primary
                // Set temporal and status level for label cell
                primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueCell.setContent(contentBuilder.getSpannableText());

        // Secondary
                // Set temporal and status level for label cell
                secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueCell.setContent(contentBuilder.getSpannableText());

        // Context
                // Set temporal and status level for context cell
                contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                contentBuilder.appendValue(model.getContext(), null);
                contextLabelCell.setContent(contentBuilder.getSpannableText());

            }
        };
    }

}
