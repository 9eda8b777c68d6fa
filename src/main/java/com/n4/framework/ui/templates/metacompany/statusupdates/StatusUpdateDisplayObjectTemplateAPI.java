package com.n4.framework.ui.templates.metacompany.statusupdates;

import android.content.Context;

import com.n4.framework.metacompany.statusupdates.StatusUpdateDisplayObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 *  Generated source for  StatusUpdateDisplayObjectTemplateAPI
 * @generated
 */
public class StatusUpdateDisplayObjectTemplateAPI extends N4TemplateAPIBase
{

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int contextPosition, String targetTemplate, int targetFlags, String variant)
    {
        if("OUTPUT_ACTIVITY_OBJECT".equals(targetTemplate) && (variant == null ||variant.equals("n4.metacompany.statusupdates.StatusUpdateDisplayObject.asActivityObject")))
        {
            return StatusUpdateDisplayObjectTemplateAPI::fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1;
        }
        if("PLACARD_HEADER".equals(targetTemplate) && (variant == null ||variant.equals("n4.metacompany.statusupdates.StatusUpdateDisplayObject.asViewHeader")))
        {
            return StatusUpdateDisplayObjectTemplateAPI::fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayObject_asViewHeaderPLACARD_HEADERVariant1;
        }
        return null;
    }


    /**
     * Template builder for N4::Metacompany::StatusUpdates::StatusUpdateDisplayObject -> OUTPUT_ACTIVITY_OBJECT
     * @generated
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api, Object data, Object target, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType)
    {
        final Context context = api.getViewContext();
        StatusUpdateDisplayObject viewObject = (StatusUpdateDisplayObject)data;

        // Row 0

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 0 - Col 0

        N4TemplateCellView row0_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView row0_col0_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS,
                null,
                null);
        row0_col0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        row0_col0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row0_col0.setContentView(row0_col0_content);
        row0_col0.setRowSpan(2);
        row0.addCell(row0_col0);
        // Row 0 - Col 1

        N4TemplateCellView row0_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row0_col1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row0_col1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row0_col1_content.setLineSpacing(2);
        row0_col1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row0_col1.setContentView(row0_col1_content );
        row0.addCell(row0_col1);
        api.addRow(row0);

        // Row 1

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 1 - Col 0


        row1.addCell(null);
        // Row 1 - Col 1

        N4TemplateCellView row1_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView row1_col1_content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        row1_col1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_col1_content.setMinLines(1);
        row1_col1_content.setMaxLines(2);
        row1_col1_content.setLineSpacing(2);
        row1_col1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_col1.setContentView(row1_col1_content );
        row1.addCell(row1_col1);
        api.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object target, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType)
            {
                StatusUpdateDisplayObject viewObject = (StatusUpdateDisplayObject)data;

                // Row 0

                // Row 0 - Col 0
                String row0_col0_id = N4IconHelper.getIconIDForObject(target);
                row0_col0_content.setIdentityImage(null, target, row0_col0_id);
                // Row 0 - Col 1
                row0_col1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row0_col1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row0_col1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(viewObject);
                row0_col1_N4TemplatePortionBuilder.appendValue(viewObject.getAuthorName(), null);
                row0_col1_content.setContent(row0_col1_N4TemplatePortionBuilder.getSpannableText());


                // Row 1

                // Row 1 - Col 1
                N4TemplatePortionBuilder row1_col1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(viewObject);
                row1_col1_N4TemplatePortionBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1_col1_N4TemplatePortionBuilder.appendValue(viewObject.getName(), null);
                row1_col1_N4TemplatePortionBuilder.endTextClass();
                row1_col1_content.setContent(row1_col1_N4TemplatePortionBuilder.getSpannableText());

            }
        };
    }


    /**
     * Template builder for N4::Metacompany::StatusUpdates::StatusUpdateDisplayObject -> PLACARD_HEADER
     * @generated
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayObject_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object data, Object target, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType)
    {
        final Context context = api.getViewContext();
        StatusUpdateDisplayObject viewObject = (StatusUpdateDisplayObject)data;

        // Row 0

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 0 - Col 0

        N4TemplateCellView row0_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView row0_col0_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS,
                null,
                null);
        row0_col0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        row0_col0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row0_col0.setContentView(row0_col0_content);
        row0_col0.setRowSpan(2);
        row0.addCell(row0_col0);
        // Row 0 - Col 1

        N4TemplateCellView row0_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row0_col1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row0_col1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row0_col1_content.setLineSpacing(2);
        row0_col1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row0_col1.setContentView(row0_col1_content );
        row0.addCell(row0_col1);
        api.addRow(row0);

        // Row 1

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 1 - Col 0


        row1.addCell(null);
        // Row 1 - Col 1

        N4TemplateCellView row1_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView row1_col1_content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        row1_col1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_col1_content.setMinLines(1);
        row1_col1_content.setMaxLines(2);
        row1_col1_content.setLineSpacing(2);
        row1_col1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_col1.setContentView(row1_col1_content );
        row1.addCell(row1_col1);
        api.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object target, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType)
            {
                StatusUpdateDisplayObject viewObject = (StatusUpdateDisplayObject)data;

                // Row 0

                // Row 0 - Col 0
                String row0_col0_id = N4IconHelper.getIconIDForObject(target);
                row0_col0_content.setIdentityImage(null, target, row0_col0_id);
                // Row 0 - Col 1
                row0_col1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row0_col1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row0_col1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(viewObject);
                row0_col1_N4TemplatePortionBuilder.appendValue(viewObject.getAuthorName(), null);
                row0_col1_content.setContent(row0_col1_N4TemplatePortionBuilder.getSpannableText());


                // Row 1

                // Row 1 - Col 1
                N4TemplatePortionBuilder row1_col1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(viewObject);
                row1_col1_N4TemplatePortionBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1_col1_N4TemplatePortionBuilder.appendValue(viewObject.getName(), null);
                row1_col1_N4TemplatePortionBuilder.endTextClass();
                row1_col1_content.setContent(row1_col1_N4TemplatePortionBuilder.getSpannableText());

            }
        };
    }
}
