package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Three layout builders, one for each box type (placard list, placard card, placard header). The
 * shown code builds the same three-row layout and the same bindings in all three, so a change to
 * one should be mirrored in the other two.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds the cell views once and returns an updater that writes a new item's values into those
     * same views. anInstance must be a TripleLineTemplateValueWithIdentityImage, or the cast below
     * throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI theRowApi,
                                                                                     Object anInstance,
                                                                                     Object theValue,
                                                                                     N4TemplateBoxType theBoxType,
                                                                                     N4BasicTemplateStyleSetType theStyleSetType) {
        // Every cell view in this layout is created with this one context from the row API.
        Context context = theRowApi.getViewContext();
        TripleLineTemplateValueWithIdentityImage identityInstance = (TripleLineTemplateValueWithIdentityImage) anInstance;

        com.n4.framework.view.template.N4TemplateRow forRow;
        com.n4.framework.view.template.N4TemplateCellView cellView;
        com.n4.framework.view.template.N4TemplateImageCellView forImageCell;
        com.n4.framework.view.template.N4TemplateTextCellView forPrimaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forSecondaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forContextElement;

        // Row one holds the identity image plus the primary line. Rows two and three each start
        // with a null cell and then add their text cell.
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // The image stays square whatever size the text column needs.
        forImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        forImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(forImageCell);
        // The span of 3 matches the three rows added to theRowApi. Adding or removing a text row
        // means changing this span and the null placeholders together.
        cellView.setRowSpan(3);
        forRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // All three text cells share size M, left alignment, line spacing 2 and baseline
        // alignment. Only the formatting class differs: PRIMARY, SECONDARY, CONTEXT.
        forPrimaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        forPrimaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forPrimaryElement.setLineSpacing(2);
        forPrimaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forPrimaryElement);
        forRow.addCell(cellView);
        // Rows are added in display order (primary, then secondary, then context), so moving these
        // addRow calls reorders the lines.
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell fills the position beside the spanning image, so the secondary text
        // sits one cell in, under the primary line.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forSecondaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        forSecondaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forSecondaryElement.setLineSpacing(2);
        forSecondaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forSecondaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as the secondary row, so the context line sits in the same column as
        // the other two.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forContextElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        forContextElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forContextElement.setLineSpacing(2);
        forContextElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forContextElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);

        // The anonymous class captures forImageCell and the three text cells, so each must be
        // assigned exactly once. Reassigning one after this point stops the code from compiling.
        // forRow and cellView are reused freely because they are not captured.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object forInstance, Object theItem, N4TemplateBoxType theBoxType, N4BasicTemplateStyleSetType theStyleSetType) {
                // forInstance must also be a TripleLineTemplateValueWithIdentityImage, or this
                // cast throws ClassCastException on every update.
                TripleLineTemplateValueWithIdentityImage instance = (TripleLineTemplateValueWithIdentityImage) forInstance;
                // The icon ID comes from theItem, not from the instance, and is passed to the
                // image cell along with the instance's identity image.
                String uidrIDForItem = N4IconHelper.getIconIDForObject(theItem);
                forImageCell.setImage(instance.getIdentityImage(), theItem, uidrIDForItem);
                N4TemplatePortionBuilder nameBuilder;

                // Temporal value and status level are set again on every update, so a reused view
                // does not keep them from the previous item.
                forPrimaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forPrimaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each line gets a fresh builder, so text appended for one field can't end up in
                // another cell's content.
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getPrimaryInfo(), null);
                forPrimaryElement.setContent(nameBuilder.getSpannableText());

                forSecondaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forSecondaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getSecondaryInfo(), null);
                forSecondaryElement.setContent(nameBuilder.getSpannableText());

                // Here the middle argument to chooseValue is null, while the primary and secondary
                // lines pass NONE. This is the only difference between the three bindings, so keep
                // it when editing them.
                forContextElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                forContextElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getContext(), null);
                forContextElement.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and bindings as the placard list variant. Only the box type this builder is
     * registered for differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI theRowApi,
                                                                                    Object anInstance,
                                                                                    Object theValue,
                                                                                    N4TemplateBoxType theBoxType,
                                                                                    N4BasicTemplateStyleSetType theStyleSetType) {
        Context context = theRowApi.getViewContext();
        TripleLineTemplateValueWithIdentityImage identityInstance = (TripleLineTemplateValueWithIdentityImage) anInstance;

        com.n4.framework.view.template.N4TemplateRow forRow;
        com.n4.framework.view.template.N4TemplateCellView cellView;
        com.n4.framework.view.template.N4TemplateImageCellView forImageCell;
        com.n4.framework.view.template.N4TemplateTextCellView forPrimaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forSecondaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forContextElement;

        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        forImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        forImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(forImageCell);
        // Must match the three rows added below, the same as in the list variant.
        cellView.setRowSpan(3);
        forRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forPrimaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        forPrimaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forPrimaryElement.setLineSpacing(2);
        forPrimaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forPrimaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell sits beside the spanning image so the secondary text lines up under the
        // primary line.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forSecondaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        forSecondaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forSecondaryElement.setLineSpacing(2);
        forSecondaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forSecondaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forContextElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        forContextElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forContextElement.setLineSpacing(2);
        forContextElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forContextElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);

        // The captured cell views must stay assigned only once, as in the list variant.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object forInstance, Object theItem, N4TemplateBoxType theBoxType, N4BasicTemplateStyleSetType theStyleSetType) {
                TripleLineTemplateValueWithIdentityImage instance = (TripleLineTemplateValueWithIdentityImage) forInstance;
                String uidrIDForItem = N4IconHelper.getIconIDForObject(theItem);
                forImageCell.setImage(instance.getIdentityImage(), theItem, uidrIDForItem);
                N4TemplatePortionBuilder nameBuilder;

                forPrimaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forPrimaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getPrimaryInfo(), null);
                forPrimaryElement.setContent(nameBuilder.getSpannableText());

                forSecondaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forSecondaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getSecondaryInfo(), null);
                forSecondaryElement.setContent(nameBuilder.getSpannableText());

                // The null middle argument here differs from the NONE passed for the primary and
                // secondary lines. Keep it in step with the other variants.
                forContextElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                forContextElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getContext(), null);
                forContextElement.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and bindings as the placard list and card variants. Only the box type this
     * builder is registered for differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI theRowApi,
                                                                                       Object anInstance,
                                                                                       Object theValue,
                                                                                       N4TemplateBoxType theBoxType,
                                                                                       N4BasicTemplateStyleSetType theStyleSetType) {
        Context context = theRowApi.getViewContext();
        TripleLineTemplateValueWithIdentityImage identityInstance = (TripleLineTemplateValueWithIdentityImage) anInstance;

        com.n4.framework.view.template.N4TemplateRow forRow;
        com.n4.framework.view.template.N4TemplateCellView cellView;
        com.n4.framework.view.template.N4TemplateImageCellView forImageCell;
        com.n4.framework.view.template.N4TemplateTextCellView forPrimaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forSecondaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forContextElement;

        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        forImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        forImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(forImageCell);
        // Must match the three rows added below, the same as in the other variants.
        cellView.setRowSpan(3);
        forRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forPrimaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        forPrimaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forPrimaryElement.setLineSpacing(2);
        forPrimaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forPrimaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell sits beside the spanning image so the secondary text lines up under the
        // primary line.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forSecondaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        forSecondaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forSecondaryElement.setLineSpacing(2);
        forSecondaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forSecondaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forContextElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        forContextElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forContextElement.setLineSpacing(2);
        forContextElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forContextElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);

        // The captured cell views must stay assigned only once, as in the other variants.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object forInstance, Object theItem, N4TemplateBoxType theBoxType, N4BasicTemplateStyleSetType theStyleSetType) {
                TripleLineTemplateValueWithIdentityImage instance = (TripleLineTemplateValueWithIdentityImage) forInstance;
                String uidrIDForItem = N4IconHelper.getIconIDForObject(theItem);
                forImageCell.setImage(instance.getIdentityImage(), theItem, uidrIDForItem);
                N4TemplatePortionBuilder nameBuilder;

                forPrimaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forPrimaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getPrimaryInfo(), null);
                forPrimaryElement.setContent(nameBuilder.getSpannableText());

                forSecondaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forSecondaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getSecondaryInfo(), null);
                forSecondaryElement.setContent(nameBuilder.getSpannableText());

                // The null middle argument here differs from the NONE passed for the primary and
                // secondary lines. Keep it in step with the other variants.
                forContextElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                forContextElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getContext(), null);
                forContextElement.setContent(nameBuilder.getSpannableText());
            }
        };
    }

}
