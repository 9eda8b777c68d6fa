package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.function.Function;

public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    private final static String IDENTITY_IMAGE_ACTION_ID = "identityImage";

    // Lays out the rows and cells of a sales line item with a de-emphasised badge and an actionable
    // identity image, and returns a provider that fills those cells from a line item value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(final N4TemplateRowAPI treeNodeViewAPI, Object model, final Object context, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = treeNodeViewAPI.getViewContext();
        // The cast fails at layout time with a ClassCastException if the model is not a
        // LineItemTemplateValue.
        final LineItemTemplateValue lineItem = (LineItemTemplateValue) model;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied straight away with null. So one action is built while
        // the layout is set up, and that same action stays attached to the image for every later
        // update.
        imageCellView.setActions(new Function<Void, N4TemplateAction>() {
                @Override public N4TemplateAction apply(Void input) {
                    // The event is fired under IDENTITY_IMAGE_ACTION_ID. Whatever handles the tap
                    // matches on that id, so renaming the constant changes which handler responds.
                    N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, LineItemTemplateValueTemplateAPI.IDENTITY_IMAGE_ACTION_ID, false, N4TemplateAction.Type.NORMAL, null);
                    return action;
                }
            }.apply(null), null);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCell.setContentView(imageCellView);
        // The image spans rows 1 and 2, which is why row 2 begins with a null cell. If the span
        // changes, that placeholder has to be added or removed to match, or the later cells in row
        // 2 shift one column.
        imageCell.setRowSpan(2);
        row1.addCell(imageCell);
        final N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        // Both cells in row 1 align on the text baseline. This lets the left primary text and the
        // right-aligned values line up even though they use different formatting.
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(textCellView1);
        row1.addCell(cellView1);
        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView textCellView2 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(textCellView2);
        row1.addCell(cellView2);
        treeNodeViewAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image of the first row spans this row, so its slot stays empty here
        final N4TemplateCellView imageCellView2 = null;
        row2.addCell(imageCellView2);
        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView3.setLineSpacing(2);
        // The secondary text is top-aligned under the primary text, while the badge beside it is
        // centred in its cell.
        textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(textCellView3);
        row2.addCell(cellView3);
        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView1 = new N4TemplateBadgeCellView(viewContext);
        badgeCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView4.setContentView(badgeCellView1);
        row2.addCell(cellView4);
        treeNodeViewAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 3 holds only this divider, which separates the item details above from the context
        // line in row 4.
        final N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(viewContext, com.n4.framework.view.template.N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView5.setContentView(dividerCellView);
        row3.addCell(cellView5);
        treeNodeViewAPI.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView6.setLineSpacing(2);
        textCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(textCellView6);
        row4.addCell(cellView6);
        treeNodeViewAPI.addRow(row4);
        // The provider keeps the cell views created above and only sets new content on them. The
        // layout is built once, and updateTemplate runs for each value shown in these same cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

                @Override public void updateTemplate(Object model, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                    // The model must be a LineItemTemplateValue here too; any other type fails
                    // with a ClassCastException before any cell is touched.
                    final LineItemTemplateValue lineItem = (LineItemTemplateValue) model;
                    // The tint id comes from the context object, not the line item, and is passed
                    // together with the image. The same context is also set as the image cell's
                    // value.
                    String tintColorID1 = N4IconHelper.getIconIDForObject(context);
                    imageCellView.setImage(lineItem.getIdentityImage(), context, tintColorID1);
                    imageCellView.setValue(context);
                    textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Each cell's text gets its own builder, so portions from one cell never
                        // leak into another.
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        portionBuilder1.appendValue(lineItem.getPrimaryInfo(), null);
                        textCellView1.setContent(portionBuilder1.getSpannableText());
                    }
                    {
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        // The void, past and current values are appended in this order into one
                        // text. Each is wrapped in its own value class that is opened and then
                        // closed. Every appendValueClass needs its endValueClass before the next
                        // one opens, so each value keeps its own status and temporal styling.
                        portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                        portionBuilder1.appendValue(lineItem.getVoidPrimaryValue(), null);
                        portionBuilder1.endValueClass();
                        portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                        portionBuilder1.appendValue(lineItem.getPastPrimaryValue(), null);
                        portionBuilder1.endValueClass();
                        portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        portionBuilder1.appendValue(lineItem.getPrimaryValue(), null);
                        portionBuilder1.endValueClass();
                        textCellView2.setContent(portionBuilder1.getSpannableText());
                    }
                    textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        portionBuilder1.appendValue(lineItem.getSecondaryInfo(), null);
                        textCellView3.setContent(portionBuilder1.getSpannableText());
                    }
                    // The badge value goes through objectToString, so any object type returned by
                    // getBadge can be shown as text.
                    badgeCellView1.setText(null, N4TemplateBuilderBase.objectToString(lineItem.getBadge()), null);
                    badgeCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Only the badge's status level comes from the line item; the rest of its
                    // settings here are fixed.
                    badgeCellView1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(lineItem.getStatusLevel(), null, StatusLevel.NONE));
                    badgeCellView1.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                    textCellView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        portionBuilder1.appendValue(lineItem.getContext(), null);
                        textCellView6.setContent(portionBuilder1.getSpannableText());
                    }
                }
            };
    }
}
