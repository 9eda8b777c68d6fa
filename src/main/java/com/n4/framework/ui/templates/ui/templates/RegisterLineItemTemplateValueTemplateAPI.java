package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

/*
 * Template API for register line item values: selects the template fill handler for a
 * given template type and template id, and builds the placard list layout.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

   /**
    * Maps a principal context and an optional template id to a fill handler. Each handler is a
    * lambda that forwards its five arguments unchanged to one static fill method. The dataObject,
    * style and flags parameters play no part in the choice.
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int style, String principalContext, int flags, String requestedTemplateID) {
      // Checks run in order and the first match wins, and a null requestedTemplateID matches any
      // branch whose context fits. So for PLACARD_LIST with no requested id this placard_list
      // handler is always chosen. The later PLACARD_LIST branches (partial_paid, full_paid,
      // output_selection, partial_paid_invoiced) are reached only when their id is passed
      // explicitly. Moving a branch above this one changes the default for PLACARD_LIST.
      if ("PLACARD_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.placard_list"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_listPLACARD_LISTVariant1(api, data, object, boxType, styleSet);
      }
      if ("PLACARD_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_LISTVariant1(api, data, object, boxType, styleSet);
      }
      if ("PLACARD_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_LISTVariant1(api, data, object, boxType, styleSet);
      }
      if ("EDIT_SINGLE_LINE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.edit_single_line"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(api, data, object, boxType, styleSet);
      }
      if ("OUTPUT_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.output_list"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_listOUTPUT_LISTVariant1(api, data, object, boxType, styleSet);
      }
      if ("PLACARD_HEADER".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.placard_header"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_headerPLACARD_HEADERVariant1(api, data, object, boxType, styleSet);
      }
      if ("PLACARD_HEADER".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_HEADERVariant1(api, data, object, boxType, styleSet);
      }
      if ("PLACARD_HEADER".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_HEADERVariant1(api, data, object, boxType, styleSet);
      }
      // This branch accepts two contexts. For OUTPUT_SELECTION with a null id it is the first
      // match, so it is that context's default. For PLACARD_LIST it is reached only when the
      // output_selection id is requested, because the branch at the top already takes the null
      // case.
      if (("OUTPUT_SELECTION".equals(principalContext) || "PLACARD_LIST".equals(principalContext)) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.output_selection"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selectionOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      if ("OUTPUT_SELECTION".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      if ("OUTPUT_SELECTION".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.output_selection_customizable"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, object, boxType, styleSet);
      }
      if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, object, boxType, styleSet);
      }
      if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, object, boxType, styleSet);
      }
      // The OUTPUT_SELECTION variant of partial_paid_invoiced also serves PLACARD_LIST. Both
      // contexts only reach it when this exact id is requested, since earlier branches catch a
      // null id for each of them. The partial_paid branches above compare the whole string with
      // equals, so they never claim this longer id.
      if (("OUTPUT_SELECTION".equals(principalContext) || "PLACARD_LIST".equals(principalContext)) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid_invoiced"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paid_invoicedOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      // Null is returned when no context and id pair matches. This includes an unknown context, a
      // known context with an id listed only for other contexts, or an id not listed at all.
      // Callers must handle the missing handler.
      return null;
   }

   /**
    * Builds the four-row placard list layout through templateAPI and returns the provider that
    * fills it. Row 1 holds the image, the name and the price. Row 2 holds the primary option and
    * its price adjustment. Row 3 holds the primary discount and its price adjustment. Row 4 holds
    * the comment and a tag badge.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_listPLACARD_LISTVariant1(N4TemplateRowAPI templateAPI, Object data, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

      Context context = templateAPI.getViewContext();
      RegisterLineItemTemplateValue model = (RegisterLineItemTemplateValue) data;

      // Cells are added left to right in creation order. In every row, an AUTO_SIZE cell comes
      // before a CONTENT_SIZE cell, and the rows after the first keep that same column layout.
      N4TemplateRow mainRow_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView mainCell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      N4TemplateImageCellView nestedImageCell_1_1_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
      nestedImageCell_1_1_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
      nestedImageCell_1_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      mainCell_1_1.setContentView(nestedImageCell_1_1_0);
      // A row span of 4 covers rows 1 to 4. If rows are added or removed, this span and the null
      // placeholders in the following rows must change together.
      mainCell_1_1.setRowSpan(4);
      mainRow_1.addCell(mainCell_1_1);

      N4TemplateCellView mainCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView nestedTextCell_1_2_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      nestedTextCell_1_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_1_2_0.setLineSpacing(2);
      nestedTextCell_1_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_1_2.setContentView(nestedTextCell_1_2_0);
      mainRow_1.addCell(mainCell_1_2);

      N4TemplateCellView mainCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateTextCellView nestedTextCell_1_3_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      nestedTextCell_1_3_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_1_3_0.setLineSpacing(2);
      nestedTextCell_1_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_1_3.setContentView(nestedTextCell_1_3_0);
      mainRow_1.addCell(mainCell_1_3);
      // Rows are added to templateAPI in order, so row 1 must be added before the rows its image
      // spans.
      templateAPI.addRow(mainRow_1);

      N4TemplateRow mainRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null cell fills the column under the image, which spans four rows from row 1. Without
      // it, this row's text cells would shift left into the image column. Rows 3 and 4 need the
      // same placeholder.
      mainRow_2.addCell(null);

      N4TemplateCellView mainCell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView nestedTextCell_2_1_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      nestedTextCell_2_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_2_1_0.setLineSpacing(2);
      nestedTextCell_2_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_2_1.setContentView(nestedTextCell_2_1_0);
      mainRow_2.addCell(mainCell_2_1);

      N4TemplateCellView mainCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateTextCellView nestedTextCell_2_2_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      nestedTextCell_2_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_2_2_0.setLineSpacing(2);
      nestedTextCell_2_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_2_2.setContentView(nestedTextCell_2_2_0);
      mainRow_2.addCell(mainCell_2_2);
      templateAPI.addRow(mainRow_2);

      N4TemplateRow mainRow_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      mainRow_3.addCell(null);

      N4TemplateCellView mainCell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView nestedTextCell_3_1_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      nestedTextCell_3_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_3_1_0.setLineSpacing(2);
      nestedTextCell_3_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_3_1.setContentView(nestedTextCell_3_1_0);
      mainRow_3.addCell(mainCell_3_1);

      N4TemplateCellView mainCell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateTextCellView nestedTextCell_3_2_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      nestedTextCell_3_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_3_2_0.setLineSpacing(2);
      nestedTextCell_3_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_3_2.setContentView(nestedTextCell_3_2_0);
      mainRow_3.addCell(mainCell_3_2);
      templateAPI.addRow(mainRow_3);

      N4TemplateRow mainRow_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      mainRow_4.addCell(null);

      N4TemplateCellView mainCell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The comment cell is a formatted text cell, unlike the plain text cells above, so it can
      // show the emphasis span built in updateTemplate.
      N4TemplateFormattedTextCellView nestedTextCell_4_1_1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
      nestedTextCell_4_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_4_1_1.setLineSpacing(2);
      nestedTextCell_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_4_1.setContentView(nestedTextCell_4_1_1);
      mainRow_4.addCell(mainCell_4_1);

      N4TemplateCellView mainCell_4_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

      // The badge is sized by a maximum cell size instead of a fixed one. It is centered
      // vertically, while the text cells align on the text baseline.
      N4TemplateBadgeCellView nestedBadgeCell_4_2_0 = new N4TemplateBadgeCellView(context);
      nestedBadgeCell_4_2_0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
      nestedBadgeCell_4_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      mainCell_4_2.setContentView(nestedBadgeCell_4_2_0);
      mainRow_4.addCell(mainCell_4_2);
      templateAPI.addRow(mainRow_4);

      // The rows and cells are created once, here, and captured by this provider. updateTemplate
      // only writes content into those views and never adds rows. A view added to the layout must
      // therefore be both created above and filled below.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object data, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
            // This cast throws ClassCastException if data is not a RegisterLineItemTemplateValue.
            // Callers must pass this type for this template.
            RegisterLineItemTemplateValue model = (RegisterLineItemTemplateValue) data;

            // The icon id is looked up from object, not from the model. It is handed to the image
            // cell together with the model's identity image.
            String iconID_0_0 = N4IconHelper.getIconIDForObject(object);
            nestedImageCell_1_1_0.setImage(model.getIdentityImage(), object, iconID_0_0);

            TemporalValue temporalValueUID_1_2_0_0_1 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_2_0_0_2 = TemporalValue.NONE;
            // Both candidates here are NONE, and the first argument is null. Changing either
            // candidate is where a computed temporal value for the name cell would go.
            TemporalValue temporalValueUID_1_2_0_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_1_2_0_0_1, temporalValueUID_1_2_0_0_2);
            nestedTextCell_1_2_0.setTemporalValue(temporalValueUID_1_2_0_0_3);

            StatusLevel statusLevelUID_1_2_0_1_1 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_2_0_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_2_0_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_1_2_0_1_1, statusLevelUID_1_2_0_1_2);
            nestedTextCell_1_2_0.setStatusLevel(statusLevelUID_1_2_0_1_3);

            N4TemplatePortionBuilder portion_1_2_0 = new N4TemplatePortionBuilder(model);
            portion_1_2_0.appendValue(model.getName(), null);
            nestedTextCell_1_2_0.setContent(portion_1_2_0.getSpannableText());

            TemporalValue temporalValueUID_1_3_8_0_1 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_3_8_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_3_8_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_1_3_8_0_1, temporalValueUID_1_3_8_0_2);
            nestedTextCell_1_3_0.setTemporalValue(temporalValueUID_1_3_8_0_3);

            StatusLevel statusLevelUID_1_3_8_1_1 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_3_8_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_3_8_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_1_3_8_1_1, statusLevelUID_1_3_8_1_2);
            nestedTextCell_1_3_0.setStatusLevel(statusLevelUID_1_3_8_1_3);

            N4TemplatePortionBuilder portion_1_3_8 = new N4TemplatePortionBuilder(model);
            portion_1_3_8.appendValue(model.getPrice(), null);
            nestedTextCell_1_3_0.setContent(portion_1_3_8.getSpannableText());

            // Unlike the first row, the first candidate in rows 2 and 3 is null and only the
            // second is NONE. The same pattern is repeated for the status level and for each text
            // cell in these rows.
            TemporalValue temporalValueUID_2_1_14_0_1 = null;
            TemporalValue temporalValueUID_2_1_14_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_2_1_14_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_2_1_14_0_1, temporalValueUID_2_1_14_0_2);
            nestedTextCell_2_1_0.setTemporalValue(temporalValueUID_2_1_14_0_3);

            StatusLevel statusLevelUID_2_1_14_1_1 = null;
            StatusLevel statusLevelUID_2_1_14_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_2_1_14_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_2_1_14_1_1, statusLevelUID_2_1_14_1_2);
            nestedTextCell_2_1_0.setStatusLevel(statusLevelUID_2_1_14_1_3);

            N4TemplatePortionBuilder portion_2_1_14 = new N4TemplatePortionBuilder(model);
            portion_2_1_14.appendValue(model.getPrimaryOption(), null);
            nestedTextCell_2_1_0.setContent(portion_2_1_14.getSpannableText());

            TemporalValue temporalValueUID_2_2_23_0_1 = null;
            TemporalValue temporalValueUID_2_2_23_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_2_2_23_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_2_2_23_0_1, temporalValueUID_2_2_23_0_2);
            nestedTextCell_2_2_0.setTemporalValue(temporalValueUID_2_2_23_0_3);

            StatusLevel statusLevelUID_2_2_23_1_1 = null;
            StatusLevel statusLevelUID_2_2_23_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_2_2_23_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_2_2_23_1_1, statusLevelUID_2_2_23_1_2);
            nestedTextCell_2_2_0.setStatusLevel(statusLevelUID_2_2_23_1_3);

            N4TemplatePortionBuilder portion_2_2_23 = new N4TemplatePortionBuilder(model);
            portion_2_2_23.appendValue(model.getPrimaryOptionPriceAdjustment(), null);
            nestedTextCell_2_2_0.setContent(portion_2_2_23.getSpannableText());

            TemporalValue temporalValueUID_3_1_28_0_1 = null;
            TemporalValue temporalValueUID_3_1_28_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_3_1_28_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_3_1_28_0_1, temporalValueUID_3_1_28_0_2);
            nestedTextCell_3_1_0.setTemporalValue(temporalValueUID_3_1_28_0_3);

            StatusLevel statusLevelUID_3_1_28_1_1 = null;
            StatusLevel statusLevelUID_3_1_28_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_3_1_28_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_3_1_28_1_1, statusLevelUID_3_1_28_1_2);
            nestedTextCell_3_1_0.setStatusLevel(statusLevelUID_3_1_28_1_3);

            N4TemplatePortionBuilder portion_3_1_28 = new N4TemplatePortionBuilder(model);
            portion_3_1_28.appendValue(model.getPrimaryDiscount(), null);
            nestedTextCell_3_1_0.setContent(portion_3_1_28.getSpannableText());

            TemporalValue temporalValueUID_3_2_37_0_1 = null;
            TemporalValue temporalValueUID_3_2_37_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_3_2_37_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_3_2_37_0_1, temporalValueUID_3_2_37_0_2);
            nestedTextCell_3_2_0.setTemporalValue(temporalValueUID_3_2_37_0_3);

            StatusLevel statusLevelUID_3_2_37_1_1 = null;
            StatusLevel statusLevelUID_3_2_37_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_3_2_37_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_3_2_37_1_1, statusLevelUID_3_2_37_1_2);
            nestedTextCell_3_2_0.setStatusLevel(statusLevelUID_3_2_37_1_3);

            N4TemplatePortionBuilder portion_3_2_37 = new N4TemplatePortionBuilder(model);
            portion_3_2_37.appendValue(model.getPrimaryDiscountPriceAdjustment(), null);
            nestedTextCell_3_2_0.setContent(portion_3_2_37.getSpannableText());

            N4TemplatePortionBuilder portion_4_1_46 = new N4TemplatePortionBuilder(model);
            // Emphasis is opened before the comment value and closed after it. Only the comment
            // text carries the emphasis, and any value appended after endEmphasis would be plain.
            portion_4_1_46.appendEmphasis();
            portion_4_1_46.appendValue(model.getComment(), null);
            portion_4_1_46.endEmphasis();
            nestedTextCell_4_1_1.setContent(portion_4_1_46.getSpannableText());

            // The tag is turned into a string before it is set. It goes in the middle argument of
            // setText, and the other two arguments are null.
            String textUID_4_2_0_0 = N4TemplateBuilderBase.objectToString(model.getTag());
            nestedBadgeCell_4_2_0.setText(null, textUID_4_2_0_0, null);

            TemporalValue temporalValueUID_4_2_0_1_1 = TemporalValue.NONE;
            TemporalValue temporalValueUID_4_2_0_1_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_4_2_0_1_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_4_2_0_1_1, temporalValueUID_4_2_0_1_2);
            nestedBadgeCell_4_2_0.setTemporalValue(temporalValueUID_4_2_0_1_3);

            StatusLevel statusLevelUID_4_2_0_2_1 = StatusLevel.NONE;
            StatusLevel statusLevelUID_4_2_0_2_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_4_2_0_2_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_4_2_0_2_1, statusLevelUID_4_2_0_2_2);
            nestedBadgeCell_4_2_0.setStateStatusLevel(statusLevelUID_4_2_0_2_3);

            // Both display mode candidates are NORMAL. As with the temporal and status values
            // above, the first argument to chooseValue is null.
            RibbonAndBadgeCellDisplayMode ribbonAndBadgeCellDisplayModeUID_4_2_0_3_1 = RibbonAndBadgeCellDisplayMode.NORMAL;
            RibbonAndBadgeCellDisplayMode ribbonAndBadgeCellDisplayModeUID_4_2_0_3_2 = RibbonAndBadgeCellDisplayMode.NORMAL;
            RibbonAndBadgeCellDisplayMode ribbonAndBadgeCellDisplayModeUID_4_2_0_3_3 = N4TemplateBuilderBase.chooseValue(null, ribbonAndBadgeCellDisplayModeUID_4_2_0_3_1, ribbonAndBadgeCellDisplayModeUID_4_2_0_3_2);
            nestedBadgeCell_4_2_0.setDisplayMode(ribbonAndBadgeCellDisplayModeUID_4_2_0_3_3);
         }
      };
   }
}
