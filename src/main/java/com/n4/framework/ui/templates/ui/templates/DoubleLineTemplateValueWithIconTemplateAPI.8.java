package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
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
 * This class builds row layouts for DoubleLineTemplateValueWithIcon, one private static method per
 * output context. Each method adds rows to the given row API and returns the provider that fills
 * them with data.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    /**
     * This builds the menu-item layout: a fixed-size icon spanning two rows on the left, primary
     * text in row one and secondary text in row two. The layout is built here; values are set
     * later by the returned provider. parentObject must be a DoubleLineTemplateValueWithIcon, or
     * the cast below throws.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon cell starts with the four-letter string "null", not a null reference. The icon
        // actually shown comes from setIcon in updateTemplate, which runs on every update.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        // The icon is centered vertically because it spans both text rows, not just the first.
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        // The row span of (int)(2d/1d) = 2 is set before the cell joins the row, so the icon
        // covers this row and the one added next. That second row must open with an empty cell, or
        // its text would move into the icon's column.
        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The primary text uses the PRIMARY formatting class and the second row uses SECONDARY.
        // That difference alone sets the two lines apart in style.
        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        // Line spacing is (int)(2d/1d), which is 2.0 / 1.0 cast to the int 2.
        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        // Baseline alignment keeps this text level with the other text in its row.
        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The content view is attached before the cell is added to the row, so the row never holds
        // a cell without content.
        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The secondary line sits in the second column, under the primary text and right of the
        // icon span.
        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        // Line spacing is (int)(2d/1d) = 2, the same as the primary line.
        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // The views above are built once per call of this method, and each call adds two rows to
        // calleeRef. The returned provider keeps the content views and only rewrites their values,
        // so calling updateTemplate again adds no rows and can rebind the same views to another
        // object.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                // This uses updateTemplate's own parentObject, not the one given at build time.
                // Any other type throws ClassCastException here. A null passes the cast but throws
                // NullPointerException at getIconIdentifier.
                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                // The status level is set on every update, always to StatusLevel.NONE here. A view
                // that is updated again therefore never keeps a level from an earlier object.
                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // Temporal value is reset to TemporalValue.NONE on each update, like the status
                // level.
                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // A new builder on each update means the cell shows only the current object's
                // primary info, passed with a null second argument.
                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                // The secondary line is bound the same way as the primary one, with its own
                // builder, so the two texts never share spans.
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * This table-field variant has no icon cell, no row span and no empty cell. It is just two
     * rows of one right-aligned text cell each, and its update never reads getIconIdentifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // With no icon column, this text cell is the only cell in its row.
        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // firstRow
        uiReferenceTemplate1_node1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        // (int)(2d/1d) gives a line spacing of 2.
        uiReferenceTemplate1_node1Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // This is the second-row counterpart of the primary cell, with SECONDARY formatting and
        // the same right alignment.
        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        uiReferenceTemplate2_node1Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node1.setContentView(uiReferenceTemplate2_node1Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node1);

        // End of child 1 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // Only text, temporal value and status level are refreshed here; alignment and size stay
        // as built above.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                // A wrong type throws ClassCastException; a null object fails at getPrimaryInfo.
                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // A new builder per update, so earlier content is never carried over.
                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node1Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node1Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * This action-list layout and its binding match the menu-item variant cell for cell. No code
     * is shared, so a change to one leaves the others as they are.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The string "null" is not a null reference; setIcon in updateTemplate sets the icon
        // shown.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        // A row span of 2 lets the icon cover the second row, whose first cell is left empty to
        // match.
        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // The views are built once; this provider only refreshes their values and adds no rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                // A wrong type throws ClassCastException; null fails at getIconIdentifier.
                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * This add-item layout and its binding match the menu-item variant cell for cell. No code is
     * shared, so a change to one leaves the others as they are.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The string "null" is not a null reference; setIcon in updateTemplate sets the icon
        // shown.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        // A row span of 2 lets the icon cover the second row, whose first cell is left empty to
        // match.
        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // The views are built once; this provider only refreshes their values and adds no rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                // A wrong type throws ClassCastException; null fails at getIconIdentifier.
                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * This activity-object layout and its binding match the menu-item variant cell for cell. No
     * code is shared, so a change to one leaves the others as they are.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The string "null" is not a null reference; setIcon in updateTemplate sets the icon
        // shown.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        // A row span of 2 lets the icon cover the second row, whose first cell is left empty to
        // match.
        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // The views are built once; this provider only refreshes their values and adds no rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                // A wrong type throws ClassCastException; null fails at getIconIdentifier.
                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }

}
