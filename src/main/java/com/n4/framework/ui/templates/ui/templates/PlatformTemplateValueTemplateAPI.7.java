package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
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
import java.util.function.Function;

/**
 * Holds one static builder per display variant of PlatformTemplateValue. Each builder adds its
 * rows to the given row API once and returns a provider that later writes data into the cells it
 * created.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase
{
   /**
    * Builds a single row with one text cell and no image. The returned provider only sets the text
    * from getPrimaryInfo(); boxType, additionalData and the style set do not affect this layout.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_line_no_imageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      // If objectData is not a PlatformTemplateValue, this cast throws ClassCastException before
      // any row is added, so a bad call leaves the row API untouched. A null objectData passes the
      // cast.
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_6lhitJimEeq3gvAjWB_VFg = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_8D6sEJimEeq3gvAjWB_VFg = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The cell is final because the update provider below captures it and writes new content
      // into it on every update.
      final N4TemplateTextCellView cell_etWz4MQcEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_etWz4MQcEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Size M, PRIMARY formatting, LEFT alignment, line spacing 2 and baseline alignment are
      // identical in every variant of this class, so the text looks the same across layouts.
      cell_etWz4MQcEeqziJn17FNiiA.setLineSpacing(2);
      cell_etWz4MQcEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Each inner view is attached to its cell view, the cell to the row, and the row to the row
      // API, in that order. A cell added after addRow would not be part of the row as it was
      // handed over.
      cell_8D6sEJimEeq3gvAjWB_VFg.setContentView(cell_etWz4MQcEeqziJn17FNiiA);
      row_6lhitJimEeq3gvAjWB_VFg.addCell(cell_8D6sEJimEeq3gvAjWB_VFg);
      templateRowAPI.addRow(row_6lhitJimEeq3gvAjWB_VFg);
      // The layout is built only once. Each updateTemplate call just rewrites the captured cells,
      // so one provider can be reused for successive data objects without rebuilding views.
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // This reads the objectData passed to this call, not the one given at build time. A
            // non-PlatformTemplateValue throws ClassCastException here. A null value fails at the
            // first getter.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            // Both candidates passed to chooseValue are NONE, and so are the status level
            // candidates on the next line. These are set again on every update, so nothing carries
            // over from the previous data.
            cell_etWz4MQcEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_etWz4MQcEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A new builder is created on every update, so text appended for earlier data is never
            // part of the new spannable.
            N4TemplatePortionBuilder multParamsrc_mLrpAJclEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_mLrpAJclEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            // The content is replaced as a whole. The cell shows only what was appended to this
            // call's builder.
            cell_etWz4MQcEeqziJn17FNiiA.setContent(multParamsrc_mLrpAJclEeqziJn17FNiiA.getSpannableText());
         }
      };
      return updateProvider;
   }

   /**
    * Builds one row with a square image cell on the left and a text cell on the right. Column
    * order follows the order of the addCell calls.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_notificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_LH1wEJcsEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_ODf0YJcsEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The two trailing nulls are passed as-is at construction. The image itself is supplied only
      // when the provider runs.
      final N4TemplateImageCellView cell_pviCsJcuEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_pviCsJcuEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      // The anonymous Function is applied at once with null. Its only job is to produce a single
      // N4TemplateAction while the layout is built. That same action instance stays on the cell
      // for every later update.
      cell_pviCsJcuEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            // The action fires the event named "editIdentityImage". Every image variant in this
            // class uses the same name, so a handler keyed on it covers all of them.
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      // The image is centred vertically, while the neighbouring text aligns on its baseline. The
      // two cells in this row use different alignment rules.
      cell_pviCsJcuEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_ODf0YJcsEeqziJn17FNiiA.setContentView(cell_pviCsJcuEeqziJn17FNiiA);
      row_LH1wEJcsEeqziJn17FNiiA.addCell(cell_ODf0YJcsEeqziJn17FNiiA);
      // The second column is created only after the image cell has been added, which keeps the
      // text to the right of the image.
      N4TemplateCellView cell_ANsooJcuEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_yOC6wJcwEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_yOC6wJcwEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_yOC6wJcwEeqziJn17FNiiA.setLineSpacing(2);
      cell_yOC6wJcwEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_ANsooJcuEeqziJn17FNiiA.setContentView(cell_yOC6wJcwEeqziJn17FNiiA);
      row_LH1wEJcsEeqziJn17FNiiA.addCell(cell_ANsooJcuEeqziJn17FNiiA);
      templateRowAPI.addRow(row_LH1wEJcsEeqziJn17FNiiA);
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            // The fallback icon ID is read before setImage and passed as its third argument, next
            // to the identity image and additionalData.
            String valueID_nItfcJctEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            // additionalData is passed through unchanged, both here and to setValue below. This
            // method never inspects it, so its meaning is decided by the cell view.
            cell_pviCsJcuEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_nItfcJctEeqziJn17FNiiA);
            // setValue runs after setImage, so the cell receives the new image before its value is
            // replaced.
            cell_pviCsJcuEeqziJn17FNiiA.setValue(additionalData);
            cell_yOC6wJcwEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_yOC6wJcwEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // As in the other variants, the text is rebuilt from getPrimaryInfo() with a fresh
            // builder on each update.
            N4TemplatePortionBuilder multParamsrc_TeMdUJcwEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_TeMdUJcwEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_yOC6wJcwEeqziJn17FNiiA.setContent(multParamsrc_TeMdUJcwEeqziJn17FNiiA.getSpannableText());
         }
      };
      return updateProvider;
   }

   /**
    * Same structure as the notification variant: a square image cell with the editIdentityImage
    * action, followed by a primary text cell. Only the identifiers differ.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_pixelgrid_itemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_9yI8UNDZEeq4Qaap9BwrIg = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_sD8msNDZEeq4Qaap9BwrIg = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateImageCellView cell_sunk0NDZEeq4Qaap9BwrIg = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_sunk0NDZEeq4Qaap9BwrIg.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_sunk0NDZEeq4Qaap9BwrIg.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      cell_sunk0NDZEeq4Qaap9BwrIg.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_sD8msNDZEeq4Qaap9BwrIg.setContentView(cell_sunk0NDZEeq4Qaap9BwrIg);
      row_9yI8UNDZEeq4Qaap9BwrIg.addCell(cell_sD8msNDZEeq4Qaap9BwrIg);
      N4TemplateCellView cell_GfxokNDaEeq4Qaap9BwrIg = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_2aQr8NDZEeq4Qaap9BwrIg = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_2aQr8NDZEeq4Qaap9BwrIg.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_2aQr8NDZEeq4Qaap9BwrIg.setLineSpacing(2);
      cell_2aQr8NDZEeq4Qaap9BwrIg.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_GfxokNDaEeq4Qaap9BwrIg.setContentView(cell_2aQr8NDZEeq4Qaap9BwrIg);
      row_9yI8UNDZEeq4Qaap9BwrIg.addCell(cell_GfxokNDaEeq4Qaap9BwrIg);
      // The row is handed over only after both cells are in it.
      templateRowAPI.addRow(row_9yI8UNDZEeq4Qaap9BwrIg);
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_92XX0tDaEeq4Qaap9BwrIg = platformTemplateValue.getFallbackIconID();
            // Image, fallback icon ID and additionalData are bound the same way as in the other
            // image variants.
            cell_sunk0NDZEeq4Qaap9BwrIg.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_92XX0tDaEeq4Qaap9BwrIg);
            cell_sunk0NDZEeq4Qaap9BwrIg.setValue(additionalData);
            cell_2aQr8NDZEeq4Qaap9BwrIg.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_2aQr8NDZEeq4Qaap9BwrIg.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder multParamsrc_940n0NDaEeq4Qaap9BwrIg = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_940n0NDaEeq4Qaap9BwrIg.appendValue(platformTemplateValue.getPrimaryInfo() ,null);
            cell_2aQr8NDZEeq4Qaap9BwrIg.setContent(multParamsrc_940n0NDaEeq4Qaap9BwrIg.getSpannableText());
         }
      };
      return updateProvider;
   }

   /**
    * Same image-plus-text row as the notification and pixel grid variants.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_lineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_RUrlYJclEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_3g3wYJclEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateImageCellView cell_9YYjAJcuEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_9YYjAJcuEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_9YYjAJcuEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      cell_9YYjAJcuEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_3g3wYJclEeqziJn17FNiiA.setContentView(cell_9YYjAJcuEeqziJn17FNiiA);
      row_RUrlYJclEeqziJn17FNiiA.addCell(cell_3g3wYJclEeqziJn17FNiiA);
      N4TemplateCellView cell_DXAfQJclEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_U3hTwJclEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_U3hTwJclEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_U3hTwJclEeqziJn17FNiiA.setLineSpacing(2);
      cell_U3hTwJclEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_DXAfQJclEeqziJn17FNiiA.setContentView(cell_U3hTwJclEeqziJn17FNiiA);
      row_RUrlYJclEeqziJn17FNiiA.addCell(cell_DXAfQJclEeqziJn17FNiiA);
      templateRowAPI.addRow(row_RUrlYJclEeqziJn17FNiiA);
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_C1PKgJctEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            cell_9YYjAJcuEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_C1PKgJctEeqziJn17FNiiA);
            cell_9YYjAJcuEeqziJn17FNiiA.setValue(additionalData);
            cell_U3hTwJclEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_U3hTwJclEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder multParamsrc_xTTDYJclEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_xTTDYJclEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_U3hTwJclEeqziJn17FNiiA.setContent(multParamsrc_xTTDYJclEeqziJn17FNiiA.getSpannableText());
         }
      };
      return updateProvider;
   }

   /**
    * Text-only row, laid out like the multi-column no-image variant. There is no image cell, so
    * the fallback icon ID and identity image are never read here.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_line_no_imageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_EYqw8JclEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_EDcFUNcbEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_DjfUUNcbEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_DjfUUNcbEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_DjfUUNcbEeqziJn17FNiiA.setLineSpacing(2);
      cell_DjfUUNcbEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_EDcFUNcbEeqziJn17FNiiA.setContentView(cell_DjfUUNcbEeqziJn17FNiiA);
      row_EYqw8JclEeqziJn17FNiiA.addCell(cell_EDcFUNcbEeqziJn17FNiiA);
      templateRowAPI.addRow(row_EYqw8JclEeqziJn17FNiiA);
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            cell_DjfUUNcbEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_DjfUUNcbEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder multParamsrc_HVMzwNcbEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_HVMzwNcbEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_DjfUUNcbEeqziJn17FNiiA.setContent(multParamsrc_HVMzwNcbEeqziJn17FNiiA.getSpannableText());
         }
      };
      return updateProvider;
   }

   /**
    * Image-plus-text row, configured the same as the other image variants.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_summaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_o1xaIJClEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_5oQucJClEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateImageCellView cell_qS3p9JCqEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_qS3p9JCqEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_qS3p9JCqEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      cell_qS3p9JCqEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_5oQucJClEeqziJn17FNiiA.setContentView(cell_qS3p9JCqEeqziJn17FNiiA);
      row_o1xaIJClEeqziJn17FNiiA.addCell(cell_5oQucJClEeqziJn17FNiiA);
      N4TemplateCellView cell_YhlM8JClEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_zBvF0JCqEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_zBvF0JCqEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_zBvF0JCqEeqziJn17FNiiA.setLineSpacing(2);
      cell_zBvF0JCqEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_YhlM8JClEeqziJn17FNiiA.setContentView(cell_zBvF0JCqEeqziJn17FNiiA);
      row_o1xaIJClEeqziJn17FNiiA.addCell(cell_YhlM8JClEeqziJn17FNiiA);
      templateRowAPI.addRow(row_o1xaIJClEeqziJn17FNiiA);
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_oKyzcJCqEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            cell_qS3p9JCqEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_oKyzcJCqEeqziJn17FNiiA);
            cell_qS3p9JCqEeqziJn17FNiiA.setValue(additionalData);
            cell_zBvF0JCqEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_zBvF0JCqEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder multParamsrc_qwl8kJCqEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_qwl8kJCqEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_zBvF0JCqEeqziJn17FNiiA.setContent(multParamsrc_qwl8kJCqEeqziJn17FNiiA.getSpannableText());
         }
      };
      return updateProvider;
   }

   /**
    * Image-plus-text row used for the table output field. Its cells are configured the same as the
    * other image variants.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_tableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_glx6AJCxEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_wejEMJCxEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateImageCellView cell_kS0LwJCxEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_kS0LwJCxEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_kS0LwJCxEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      cell_kS0LwJCxEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_wejEMJCxEeqziJn17FNiiA.setContentView(cell_kS0LwJCxEeqziJn17FNiiA);
      row_glx6AJCxEeqziJn17FNiiA.addCell(cell_wejEMJCxEeqziJn17FNiiA);
      N4TemplateCellView cell_QqrD4JCxEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_S8x1IJCxEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_S8x1IJCxEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_S8x1IJCxEeqziJn17FNiiA.setLineSpacing(2);
      cell_S8x1IJCxEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_QqrD4JCxEeqziJn17FNiiA.setContentView(cell_S8x1IJCxEeqziJn17FNiiA);
      row_glx6AJCxEeqziJn17FNiiA.addCell(cell_QqrD4JCxEeqziJn17FNiiA);
      templateRowAPI.addRow(row_glx6AJCxEeqziJn17FNiiA);
      N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_9ooNAJCxEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            cell_kS0LwJCxEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_9ooNAJCxEeqziJn17FNiiA);
            cell_kS0LwJCxEeqziJn17FNiiA.setValue(additionalData);
            cell_S8x1IJCxEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_S8x1IJCxEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder multParamsrc_2i77EJCxEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_2i77EJCxEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_S8x1IJCxEeqziJn17FNiiA.setContent(multParamsrc_2i77EJCxEeqziJn17FNiiA.getSpannableText());
         }
      };
      return updateProvider;
   }
}
