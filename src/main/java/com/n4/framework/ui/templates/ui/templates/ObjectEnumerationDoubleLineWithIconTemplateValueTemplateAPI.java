/*
 * Turns a template type name and an optional template ID into a routine that lays out and fills a
 * row for an ObjectEnumerationDoubleLineWithIconTemplateValue. getTemplateIDFor picks one of seven
 * variants by type name and returns a lambda without building anything. When the caller runs that
 * lambda, the matching static fill method adds rows of cell views to the given row API and returns
 * an anonymous TemplateUpdateProvider that has captured those cells. Each updateTemplate call then
 * casts the data it receives and writes its label, context text and item list into the captured
 * cells. The build step must come first, because the updater only writes into cells that the build
 * created.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

/**
 * The class holds no fields. All state lives in the cell views that a fill method creates and its
 * anonymous updater captures, so one instance can serve any number of rows.
 */
public class ObjectEnumerationDoubleLineWithIconTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns a deferred fill routine rather than an ID. A type name outside the seven handled
     * here falls through to the final null. So does a known name paired with a non-null templateID
     * other than that branch's fixed ID. For example, "PLACARD_LIST" with a null templateID yields
     * the placard list routine, but "PLACARD_LIST" with the output anchor ID yields null, because
     * each branch tests only its own ID.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
            final Object data,
            int dataModelVersion,
            String templateTypeName,
            int selectMode,
            String templateID) {
        // Variant selection
        if ("OUTPUT_ANCHOR".equals(templateTypeName)) {
            // A null templateID accepts the single variant of this type. A non-null one must match
            // the fixed ID exactly, case included, since String.equals is used.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.output_anchor")) {
                // The lambda parameters are named rowData and selectMode2 because a lambda may not
                // redeclare the enclosing method's parameters data and selectMode. The lambda's
                // own arguments, not the ones passed to getTemplateIDFor, are what reach the fill
                // method.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_output_anchorOUTPUT_ANCHORVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        } else if ("PLACARD_LIST".equals(templateTypeName)) {
            // The placard list variant builds the output anchor rows without the icon cell.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.placard_list")) {
                // The lambda keeps no state of its own. Each invocation builds a new set of rows
                // and returns a new updater bound to those rows.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_placard_listPLACARD_LISTVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        } else if ("OUTPUT_SELECTION".equals(templateTypeName)) {
            // The output selection variant is accepted by the same null-or-exact-ID rule.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.output_selection")) {
                // Routes to a fill method whose cells and updater match the placard list variant
                // line for line.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_output_selectionOUTPUT_SELECTIONVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        } else if ("EDIT_DOUBLE_LINE".equals(templateTypeName)) {
            // The edit double line variant puts the label and context in one row above the
            // enumeration.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.edit_double_line")) {
                // Runs the edit double line routine, which builds two rows instead of three.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_double_lineEDIT_DOUBLE_LINEVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        } else if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateTypeName)) {
            // Accepted under its own fixed ID even though the routine it leads to builds the same
            // cells as EDIT_DOUBLE_LINE.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.edit_double_line_no_image")) {
                // The enumeration entries built by this routine still receive an icon path for
                // each item.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_double_line_no_imageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        } else if ("EDIT_SINGLE_LINE".equals(templateTypeName)) {
            // The edit single line variant shows only the enumeration, with no label or context
            // cells.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.edit_single_line")) {
                // Runs the single line routine, whose updater reads only the item list from the
                // value.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        } else if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateTypeName)) {
            // The last accepted type name. Its routine builds the same single enumeration row as
            // EDIT_SINGLE_LINE.
            if (templateID == null ||
                    templateID.equals("n4.ui.templates.ObjectEnumerationDoubleLineWithIconTemplateValue.edit_single_line_no_image")) {
                // Returns the single-line-no-image routine for this ID or a null templateID.
                return (api, rowData, selectMode2, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_single_line_no_imageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
                        api, rowData, selectMode2, boxType, styleSetType);
            }
        }

        // Reached for an unknown type name or a mismatched templateID. Invoking this null result
        // without a check throws NullPointerException.
        return null;
    }

    //
    // Template Variants for templateType OUTPUT_ANCHOR
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_output_anchorOUTPUT_ANCHORVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds three rows: a fixed-size icon beside the label, then the context text, then the
        // enumeration of items. The Context from the row API is passed to every cell constructor.
        final Context context = tapi.getViewContext();
        // The cast runs at build time, so data of another type throws ClassCastException before
        // any row is added, while null passes. The updater declares its own value from the data it
        // receives, so this local does not supply the displayed text.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        // row and cellView are reassigned for each row and cell, so the updater never captures
        // them.
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // Each cell local is assigned exactly once, which keeps it effectively final and lets the
        // anonymous updater capture it. Assigning one a second time would stop the class from
        // compiling.
        N4TemplateIconCellView iconCellView;
        N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView2;
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        // RowSpacing.M is used for every row that this class builds.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE appears only here. Every other cell in the class is AUTO_SIZE, except the
        // context cell in the two edit double line variants, which is CONTENT_SIZE.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        {
            // The chained assignment stores the new cell both in icvw, used for setup in this
            // block, and in iconCellView, which the updater reads later.
            final N4TemplateIconCellView icvw = iconCellView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "null");
            icvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            // The row receives the wrapping cellView, not the icon view itself.
            cellView.setContentView(icvw);
        }
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // PRIMARY formatting marks the label cell. The context cell below is built identically
            // but with CONTEXT formatting.
            final N4TemplateTextCellView tcvw = textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            // Text cells align on TEXT_BASELINE, while the icon and enumeration cells use CENTER.
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        // A row is handed to tapi only after all of its cells are added. Rows are added in the
        // order label, context, enumeration.
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The context text gets a row of its own in this variant.
            final N4TemplateTextCellView tcvw = textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // DOUBLE_LINE_ICON mode goes with the addDoubleLineWithIcon calls in the updater,
            // which pass two text lines and an icon path for each item.
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        // The caller keeps this updater. It rewrites the captured cells on every call and never
        // calls addRow, so the row structure stays as built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // Inside the anonymous class this local shadows the build-time value, so each
                // update shows the data just passed in. Data of the wrong type throws
                // ClassCastException here.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;


                // This is the only variant with an icon cell, and it takes value.getIcon() on
                // every update.
                iconCellView.setIcon(value.getIcon());
                // All three chooseValue arguments are constants, so the icon's state level does
                // not depend on the data.
                iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                // The label's temporal value and status level are set before its text, and both
                // come from constant arguments.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder is made on each update and seeded with value. It collects the
                // label, and getSpannableText turns it into the cell content.
                final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                {
                    builder.appendValue(value.getLabel(), null);
                }
                textCellView.setContent(builder.getSpannableText());

                // The context cell's temporal and status calls pass their arguments in a different
                // order from the label's: an untyped null, then a typed null, then NONE.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));

                // A second builder keeps the context text apart from the label text.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
                {
                    builder2.appendValue(value.getContext(), null);
                }
                textCellView2.setContent(builder2.getSpannableText());

                // getObjectEnumerationView returns the view inside the enumeration cell created at
                // build time.
                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                // Entries are added only between beginUpdate and endUpdate, so the loop must stay
                // between them. An empty getValues() adds no entries, and a null one throws
                // NullPointerException at the for-each.
                objectEnumView.beginUpdate();
                {
                    for (Object item: value.getValues()) {
                        // Each item gets its own string builder, so no text carries over from the
                        // item before it.
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        // primaryInfo and secondaryInfo are selectors resolved against the item.
                        // primary is read with getString before the second selector is appended to
                        // the same builder.
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // The icon is fetched separately with PathSelector and cast to String. A
                        // non-String icon throws ClassCastException, while null passes the cast.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                // endUpdate is reached once the loop has passed over every item.
                objectEnumView.endUpdate();

            }
        };
    }

    //
    // Template Variants for templateType PLACARD_LIST
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_placard_listPLACARD_LISTVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds the output anchor layout without the icon: a label row, a context row and an
        // enumeration row, each holding a single AUTO_SIZE cell.
        final Context context = tapi.getViewContext();
        // As in every variant, this cast checks the type only at build time, and the updater casts
        // its own data again.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        // Only the two text cells and the enumeration cell are captured, since no icon cell exists
        // here.
        N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView2;
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The label has a row of its own here, unlike the edit double line variants, where it
            // shares a row with the context.
            final N4TemplateTextCellView tcvw = textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        // The label row goes in first, so it sits above the context and the enumeration in the row
        // order.
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The CONTEXT-formatted cell that the updater fills from value.getContext().
            final N4TemplateTextCellView tcvw = textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The enumeration cell is configured the same way in all seven variants.
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        // This updater writes the same label, context and items as the output anchor one but sets
        // no icon.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // Each call casts the data it receives, so later updates with new data replace the
                // shown content.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;


                // The arguments are constants, so only the text, not the temporal or status state,
                // changes with the data.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                // A new portion builder is created on each update and wraps the current value.
                final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                {
                    builder.appendValue(value.getLabel(), null);
                }
                // The content is replaced on each update, not appended to.
                textCellView.setContent(builder.getSpannableText());

                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));

                // The context text is built separately so that it lands in the second row's cell.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
                {
                    builder2.appendValue(value.getContext(), null);
                }
                textCellView2.setContent(builder2.getSpannableText());

                // The updater reaches the list through the cell captured at build time, not
                // through tapi.
                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                objectEnumView.beginUpdate();
                {
                    // Items are added in the order getValues() yields them.
                    for (Object item: value.getValues()) {
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        // The two text lines per item come from these two selectors on one
                        // builder.
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // Every entry passes null as its first argument and takes its icon path
                        // from the item.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                objectEnumView.endUpdate();

            }
        };
    }

    //
    // Template Variants for templateType OUTPUT_SELECTION
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_output_selectionOUTPUT_SELECTIONVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds cells identical to the placard list variant: label, context and enumeration, each
        // in its own AUTO_SIZE row.
        final Context context = tapi.getViewContext();
        // A build-time type check only; the values shown come from the updater's own cast.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        // The updater captures these three cells; the other locals are reused while building.
        N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView2;
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The label cell, filled later from value.getLabel().
            final N4TemplateTextCellView tcvw = textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        // Rows are added in the order label, context, enumeration.
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The context cell, filled later from value.getContext().
            final N4TemplateTextCellView tcvw = textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // Item entries are rendered in DOUBLE_LINE_ICON mode, as in every other variant.
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        // Same update steps as the placard list: label, context, then the bracketed item loop.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // Shadows the build-time value so each call reflects its own argument.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;


                // The temporal and status inputs are fixed constants here as well.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder per update, used only for the label.
                final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                {
                    builder.appendValue(value.getLabel(), null);
                }
                textCellView.setContent(builder.getSpannableText());

                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));

                // A second builder so that label and context never mix.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
                {
                    builder2.appendValue(value.getContext(), null);
                }
                textCellView2.setContent(builder2.getSpannableText());

                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                // Opens the batch in which all item entries for this update are added.
                objectEnumView.beginUpdate();
                {
                    for (Object item: value.getValues()) {
                        // A per-item builder, so the strings read from one item never include
                        // another item's text.
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // The icon path is read directly from the item and cast to String, which
                        // fails for any other type.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                // Closes the batch that beginUpdate opened above.
                objectEnumView.endUpdate();

            }
        };
    }

    //
    // Template Variants for templateType EDIT_DOUBLE_LINE
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_double_lineEDIT_DOUBLE_LINEVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds two rows: the label and the context side by side in the first, and the
        // enumeration in the second.
        final Context context = tapi.getViewContext();
        // Checks the data type before any cell is built; the updater casts again on each call.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView2;
        // No icon cell is declared, so this variant shows nothing from value.getIcon().
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The label cell is the AUTO_SIZE half of the first row.
            final N4TemplateTextCellView tcvw = textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        // The label cell is added without handing over the row, because the context cell joins
        // this same row.
        row.addCell(cellView);

        // CONTENT_SIZE for the context cell is used only in this variant and its no-image twin.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            final N4TemplateTextCellView tcvw = textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        // The first row now holds two cells, label then context, and is added to tapi once.
        tapi.addRow(row);

        // The enumeration gets the second and last row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        // The updater is identical in steps to the three-row variants. Only the position of the
        // cells it writes into differs.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // The cast applies to each new data object handed to the updater.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;


                // Constant inputs again, so the label's state never follows the data.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                {
                    builder.appendValue(value.getLabel(), null);
                }
                textCellView.setContent(builder.getSpannableText());

                // Sets the context cell's state before its text, in the same order used for the
                // label.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
                {
                    builder2.appendValue(value.getContext(), null);
                }
                textCellView2.setContent(builder2.getSpannableText());

                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                // The item batch runs after both text cells are filled.
                objectEnumView.beginUpdate();
                {
                    for (Object item: value.getValues()) {
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        // Reads the primary line before the secondary selector is appended.
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // The icon path from the item is included even though this layout's own
                        // rows hold no icon cell.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                // Ends the item batch for this update.
                objectEnumView.endUpdate();

            }
        };
    }

    //
    // Template Variants for templateType EDIT_DOUBLE_LINE_NO_IMAGE
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_double_line_no_imageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds the same two rows as EDIT_DOUBLE_LINE: label and context in one row, then the
        // enumeration.
        final Context context = tapi.getViewContext();
        // Type check at build time, as in the other variants.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView2;
        // The same three cells are captured as in the edit double line variant.
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            final N4TemplateTextCellView tcvw = textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        // The row stays open for the CONTENT_SIZE context cell added next.
        row.addCell(cellView);

        // The context cell is sized by its content, while the label beside it is AUTO_SIZE.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            final N4TemplateTextCellView tcvw = textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            tcvw.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            tcvw.setLineSpacing(2);
            tcvw.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(tcvw);
        }
        row.addCell(cellView);
        // Adds the shared label-and-context row.
        tapi.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The enumeration mode still includes icons, despite the no-image type name.
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        tapi.addRow(row);

        // The update sequence matches the edit double line updater step for step.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // Casts the data passed to this call, not the data seen at build time.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;


                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                // Label builder, rebuilt on every update.
                final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                {
                    builder.appendValue(value.getLabel(), null);
                }
                textCellView.setContent(builder.getSpannableText());

                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));

                // Context builder, also rebuilt on every update.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
                {
                    builder2.appendValue(value.getContext(), null);
                }
                textCellView2.setContent(builder2.getSpannableText());

                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                // Starts the item batch after both text cells are set.
                objectEnumView.beginUpdate();
                {
                    for (Object item: value.getValues()) {
                        // A fresh builder for each item keeps each entry's lines separate.
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // The icon path is passed for each item regardless of the variant's name.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                // Ends the batch after the last item.
                objectEnumView.endUpdate();

            }
        };
    }

    //
    // Template Variants for templateType EDIT_SINGLE_LINE
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds a single row holding only the enumeration. The updater never reads
        // value.getLabel() or value.getContext().
        final Context context = tapi.getViewContext();
        // The build-time cast still rejects data of the wrong type even though this variant shows
        // no label.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        // Only the enumeration cell needs capturing, since it is the only cell built.
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        // The only row in this layout.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        // Adds the single enumeration row to tapi.
        tapi.addRow(row);

        // This updater touches only the item list; there are no text cells to set.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // Re-casts the data so each update lists the items of the value just passed in.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                // With no text cells to fill first, the item batch opens right away.
                objectEnumView.beginUpdate();
                {
                    // Iterates getValues() in order; a null list throws NullPointerException here.
                    for (Object item: value.getValues()) {
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        // Each entry's two lines come from the primaryInfo and secondaryInfo
                        // selectors.
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // Every entry is added with a null first argument, a primary line, a
                        // secondary line and an icon path.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                // Closes the batch once every item has been added.
                objectEnumView.endUpdate();

            }
        };
    }

    //
    // Template Variants for templateType EDIT_SINGLE_LINE_NO_IMAGE
    //

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationDoubleLineWithIconTemplateValue_edit_single_line_no_imageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI tapi,
            Object data,
            Object options,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {
        // Builds the same single enumeration row as EDIT_SINGLE_LINE and returns an updater with
        // the same steps.
        final Context context = tapi.getViewContext();
        // The data must be of the template value type, or the cast throws before any row is added.
        final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        // The enumeration cell is the only state shared between build and update.
        N4TemplateObjectEnumerationCellView objectEnumerationCellView;

        // A single row at RowSpacing.M, like every row in this class.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            final N4TemplateObjectEnumerationCellView ocvw = objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
            // CENTER alignment, the same as every enumeration cell in this class.
            ocvw.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(ocvw);
        }
        row.addCell(cellView);
        // Adds the only row this variant builds.
        tapi.addRow(row);

        // Fills only the enumeration; no label, context or icon is written.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object data,
                Object options,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType) {

                // Uses the data passed to this call, shadowing the build-time cast.
                final ObjectEnumerationDoubleLineWithIconTemplateValue value = (ObjectEnumerationDoubleLineWithIconTemplateValue)data;

                final N4ObjectEnumerationValueView<Void> objectEnumView = objectEnumerationCellView.getObjectEnumerationView();
                // Every entry for this update is added between this call and endUpdate.
                objectEnumView.beginUpdate();
                {
                    for (Object item: value.getValues()) {
                        // A new builder for each item, so no text from an earlier item appears in
                        // this one.
                        final N4TemplateStringBuilder itemBuilder = new N4TemplateStringBuilder(item);
                        itemBuilder.appendSelector("primaryInfo", null);
                        String primary = itemBuilder.getString();
                        itemBuilder.appendSelector("secondaryInfo", null);
                        String secondary = itemBuilder.getString();
                        // Each entry still receives an icon path cast to String, despite the
                        // no-image name.
                        objectEnumView.addDoubleLineWithIcon(
                            null,
                            primary,
                            secondary,
                            (String) PathSelector.select(item, "icon"));
                    }
                }
                // Ends the item batch; the enumeration cell is the only thing this updater
                // changes.
                objectEnumView.endUpdate();

            }
        };
    }
}
