/*
 * Chooses and builds the grid layouts that display a register line item: its identity image, name,
 * price, primary option and primary discount with their price adjustments, comment and tag badge.
 * getTemplateIDFor compares the display context and the requested template ID against a fixed,
 * ordered list. It returns a lambda that forwards to one static builder, or null when nothing
 * matches. Each builder appends its rows of cell views to the row API it is given and returns an
 * update provider that keeps those views. The rows are built first; each later updateTemplate call
 * reads the line item it is handed and writes new values into the captured cells.
 */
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
import android.graphics.Typeface;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;

/*
 * Template API for register line item values: selects the template fill handler for a
 * given template type and template id, and builds the placard list layout.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

   /**
    * The checks run in source order and the first match returns, so reordering them changes which
    * layout a caller gets. A null requestedTemplateID matches the first entry of its context:
    * PLACARD_LIST gives placard_list, PLACARD_HEADER gives placard_header, OUTPUT_SELECTION gives
    * output_selection, and OUTPUT_SELECTION_CUSTOMIZABLE gives output_selection_customizable. The
    * partial_paid, full_paid and partial_paid_invoiced entries are therefore reached only when
    * their ID is passed explicitly. Nothing is built here; the returned lambda does the building
    * when it is invoked.
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int style, String principalContext, int flags, String requestedTemplateID) {
      // The context literal is the receiver of equals, so a null principalContext makes every
      // check false and the method ends by returning null instead of throwing. requestedTemplateID
      // is tested for null before its own equals call for the same reason.
      if ("PLACARD_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.placard_list"))) {
         // The lambda passes its five arguments through unchanged. The builder runs only when the
         // caller invokes the lambda, and it runs again on each invocation, appending another set
         // of rows to whatever row API it is given.
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_listPLACARD_LISTVariant1(api, data, object, boxType, styleSet);
      }
      // Reached only with the explicit partial_paid ID, because a null ID in PLACARD_LIST has
      // already returned at the check above.
      if ("PLACARD_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_LISTVariant1(api, data, object, boxType, styleSet);
      }
      // Full-paid list layout, likewise reachable in PLACARD_LIST only when the full_paid ID is
      // named, since a null ID stops at the first PLACARD_LIST check.
      if ("PLACARD_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_LISTVariant1(api, data, object, boxType, styleSet);
      }
      // EDIT_SINGLE_LINE has this single entry, so a null ID or its own ID both select the one-row
      // layout. Any other ID in this context matches nothing further down and the method returns
      // null.
      if ("EDIT_SINGLE_LINE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.edit_single_line"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(api, data, object, boxType, styleSet);
      }
      // OUTPUT_LIST also has only this entry. A partial_paid or full_paid ID in this context has
      // no match and ends in null.
      if ("OUTPUT_LIST".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.output_list"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_listOUTPUT_LISTVariant1(api, data, object, boxType, styleSet);
      }
      // Default for PLACARD_HEADER: a null ID stops here, ahead of the partial_paid and full_paid
      // header entries that follow.
      if ("PLACARD_HEADER".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.placard_header"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_headerPLACARD_HEADERVariant1(api, data, object, boxType, styleSet);
      }
      // Header variant whose price cell carries a de-emphasized price followed by the remaining
      // due; reached only with its explicit ID.
      if ("PLACARD_HEADER".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_HEADERVariant1(api, data, object, boxType, styleSet);
      }
      // Full-paid header, whose price cell shows the price only; reached only with its explicit
      // ID.
      if ("PLACARD_HEADER".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_HEADERVariant1(api, data, object, boxType, styleSet);
      }
      // Serves two contexts. For OUTPUT_SELECTION it is the default, being the first check for
      // that context. For PLACARD_LIST it is reachable only with the output_selection ID. Example:
      // context PLACARD_LIST with ID output_selection fails the three earlier PLACARD_LIST checks
      // on their IDs and matches here, while context PLACARD_LIST with a null ID returned at the
      // very first check.
      if (("OUTPUT_SELECTION".equals(principalContext) || "PLACARD_LIST".equals(principalContext)) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.output_selection"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selectionOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      // OUTPUT_SELECTION with the explicit partial_paid ID; a null ID was already taken by the
      // check above.
      if ("OUTPUT_SELECTION".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      // OUTPUT_SELECTION with the explicit full_paid ID.
      if ("OUTPUT_SELECTION".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      // Default for OUTPUT_SELECTION_CUSTOMIZABLE, being the first check for that context.
      if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.output_selection_customizable"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, object, boxType, styleSet);
      }
      // Customizable selection with the explicit partial_paid ID.
      if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, object, boxType, styleSet);
      }
      // Customizable selection with the explicit full_paid ID.
      if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(principalContext) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.full_paid"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, object, boxType, styleSet);
      }
      // Invoiced variant for both OUTPUT_SELECTION and PLACARD_LIST. Both contexts already
      // returned earlier for a null ID, so only the explicit partial_paid_invoiced ID reaches this
      // builder.
      if (("OUTPUT_SELECTION".equals(principalContext) || "PLACARD_LIST".equals(principalContext)) && (requestedTemplateID == null || requestedTemplateID.equals("n4.ui.templates.RegisterLineItemTemplateValue.partial_paid_invoiced"))) {
         return (api, data, object, boxType, styleSet) -> fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paid_invoicedOUTPUT_SELECTIONVariant1(api, data, object, boxType, styleSet);
      }
      // No entry matched. Example: context OUTPUT_LIST with ID full_paid fails every check,
      // because full_paid is listed only for the placard list, placard header, selection and
      // customizable contexts.
      return null;
   }

   /**
    * Builds the default placard list layout: four rows, with an XXS square image in a fixed-size
    * cell spanning all four on the left and two text columns to its right. The columns hold name
    * and price, primary option and its adjustment, primary discount and its adjustment, then
    * comment and tag badge. The price is a plain SECONDARY text cell. The output_list builder
    * creates the same cells and sets the same values, so a change here usually belongs there too.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_listPLACARD_LISTVariant1(N4TemplateRowAPI templateAPI, Object data, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

      // Every cell view below is created with this context, taken from the row API the rows are
      // appended to.
      Context context = templateAPI.getViewContext();
      // This cast throws ClassCastException during the build when the bound data has another type.
      // The update provider later casts its own data argument and reads its values from that one,
      // not from this variable.
      RegisterLineItemTemplateValue model = (RegisterLineItemTemplateValue) data;

      // Every row in this builder uses spacing M; this first row holds the image, the name and the
      // price.
      N4TemplateRow mainRow_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The image sits in a FIX_SIZE cell, while each text row pairs an AUTO_SIZE cell on the left
      // with a CONTENT_SIZE cell on the right.
      N4TemplateCellView mainCell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      N4TemplateImageCellView nestedImageCell_1_1_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
      // Square aspect ratio and TOP vertical alignment for the image, the same settings every
      // spanning image in this file uses.
      nestedImageCell_1_1_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
      nestedImageCell_1_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      mainCell_1_1.setContentView(nestedImageCell_1_1_0);
      // A row span of 4 covers this row and the three added after it, which is why rows two to
      // four each begin with a null cell in the image column.
      mainCell_1_1.setRowSpan(4);
      mainRow_1.addCell(mainCell_1_1);

      // AUTO_SIZE cell for the name; the CONTENT_SIZE cell added next holds the price.
      N4TemplateCellView mainCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // PRIMARY formatting for the name; the price uses SECONDARY and the three lower rows use
      // ADDITIONAL.
      N4TemplateTextCellView nestedTextCell_1_2_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      nestedTextCell_1_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Each text cell in this builder gets LEFT alignment, line spacing 2 and TEXT_BASELINE
      // vertical alignment, so all share one text setup across the rows.
      nestedTextCell_1_2_0.setLineSpacing(2);
      nestedTextCell_1_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // setContentView places the text cell inside its grid cell; the update provider later writes
      // to the inner text cell, never to the grid cell.
      mainCell_1_2.setContentView(nestedTextCell_1_2_0);
      mainRow_1.addCell(mainCell_1_2);

      N4TemplateCellView mainCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // SECONDARY plain text cell for the price; the partial_paid and full_paid variants use a
      // formatted text cell here instead.
      N4TemplateTextCellView nestedTextCell_1_3_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      nestedTextCell_1_3_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_1_3_0.setLineSpacing(2);
      nestedTextCell_1_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_1_3.setContentView(nestedTextCell_1_3_0);
      mainRow_1.addCell(mainCell_1_3);
      // Row one is handed to the row API here; the three later addRow calls supply the rows the
      // image spans.
      templateAPI.addRow(mainRow_1);

      N4TemplateRow mainRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null cell stands in the image column, so the option and adjustment cells fall into the
      // same two columns as name and price above.
      mainRow_2.addCell(null);

      N4TemplateCellView mainCell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // ADDITIONAL formatting for the primary option text.
      N4TemplateTextCellView nestedTextCell_2_1_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      nestedTextCell_2_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_2_1_0.setLineSpacing(2);
      nestedTextCell_2_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_2_1.setContentView(nestedTextCell_2_1_0);
      mainRow_2.addCell(mainCell_2_1);

      N4TemplateCellView mainCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // Right column of row two, holding the option's price adjustment.
      N4TemplateTextCellView nestedTextCell_2_2_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      nestedTextCell_2_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_2_2_0.setLineSpacing(2);
      nestedTextCell_2_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_2_2.setContentView(nestedTextCell_2_2_0);
      mainRow_2.addCell(mainCell_2_2);
      // Second row appended: primary option and its price adjustment.
      templateAPI.addRow(mainRow_2);

      N4TemplateRow mainRow_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Null placeholder under the spanning image for row three.
      mainRow_3.addCell(null);

      N4TemplateCellView mainCell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Left column of row three, filled with the primary discount.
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
      // Third row appended: primary discount and its price adjustment.
      templateAPI.addRow(mainRow_3);

      N4TemplateRow mainRow_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Null placeholder again; this is the last of the three rows under the image.
      mainRow_4.addCell(null);

      N4TemplateCellView mainCell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The comment cell is a formatted text cell and its content is wrapped in emphasis. Unlike
      // the plain text cells it gets no temporal value or status level in the update.
      N4TemplateFormattedTextCellView nestedTextCell_4_1_1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
      nestedTextCell_4_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      nestedTextCell_4_1_1.setLineSpacing(2);
      nestedTextCell_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      mainCell_4_1.setContentView(nestedTextCell_4_1_1);
      mainRow_4.addCell(mainCell_4_1);

      N4TemplateCellView mainCell_4_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

      // The tag badge has a maximum size of M and is centered vertically rather than placed on the
      // text baseline used by its neighbours.
      N4TemplateBadgeCellView nestedBadgeCell_4_2_0 = new N4TemplateBadgeCellView(context);
      nestedBadgeCell_4_2_0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
      nestedBadgeCell_4_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      mainCell_4_2.setContentView(nestedBadgeCell_4_2_0);
      mainRow_4.addCell(mainCell_4_2);
      // Fourth and last row; the image's span of 4 ends here.
      templateAPI.addRow(mainRow_4);

      // The provider keeps references to the nine content views created above and fills them on
      // each updateTemplate call. It is meant for use after this build has appended the rows, and
      // it may be called again for another line item, writing again into the same views.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object data, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
            // The provider reads its own data argument, not the one given at build time. A null
            // argument fails at the first getter call with NullPointerException; another type
            // fails this cast.
            RegisterLineItemTemplateValue model = (RegisterLineItemTemplateValue) data;

            // The icon ID is derived from the second argument, the owner object, not from the line
            // item; the identity image, the owner object and the icon ID all go to setImage
            // together.
            String iconID_0_0 = N4IconHelper.getIconIDForObject(object);
            nestedImageCell_1_1_0.setImage(model.getIdentityImage(), object, iconID_0_0);

            // Temporal value for the name: chooseValue receives a null first argument and NONE for
            // both candidates.
            TemporalValue temporalValueUID_1_2_0_0_1 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_2_0_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_2_0_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_1_2_0_0_1, temporalValueUID_1_2_0_0_2);
            nestedTextCell_1_2_0.setTemporalValue(temporalValueUID_1_2_0_0_3);

            // Status level for the name is chosen the same way, from a null first argument and two
            // NONE candidates.
            StatusLevel statusLevelUID_1_2_0_1_1 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_2_0_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_2_0_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_1_2_0_1_1, statusLevelUID_1_2_0_1_2);
            nestedTextCell_1_2_0.setStatusLevel(statusLevelUID_1_2_0_1_3);

            // A new portion builder bound to the line item is made for each cell on every update,
            // so no text from an earlier update or from another cell carries over.
            N4TemplatePortionBuilder portion_1_2_0 = new N4TemplatePortionBuilder(model);
            portion_1_2_0.appendValue(model.getName(), null);
            // getSpannableText turns the builder's collected portion into the cell content.
            nestedTextCell_1_2_0.setContent(portion_1_2_0.getSpannableText());

            // The price cell receives the same inputs as the name cell: null first argument and
            // two NONE candidates.
            TemporalValue temporalValueUID_1_3_8_0_1 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_3_8_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_1_3_8_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_1_3_8_0_1, temporalValueUID_1_3_8_0_2);
            nestedTextCell_1_3_0.setTemporalValue(temporalValueUID_1_3_8_0_3);

            StatusLevel statusLevelUID_1_3_8_1_1 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_3_8_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_1_3_8_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_1_3_8_1_1, statusLevelUID_1_3_8_1_2);
            nestedTextCell_1_3_0.setStatusLevel(statusLevelUID_1_3_8_1_3);

            N4TemplatePortionBuilder portion_1_3_8 = new N4TemplatePortionBuilder(model);
            // Price text for the right column of row one, appended with a null second argument
            // like every value in this file.
            portion_1_3_8.appendValue(model.getPrice(), null);
            nestedTextCell_1_3_0.setContent(portion_1_3_8.getSpannableText());

            // From the option row onward the first candidate is null instead of NONE, leaving NONE
            // only as the last argument to chooseValue.
            TemporalValue temporalValueUID_2_1_14_0_1 = null;
            TemporalValue temporalValueUID_2_1_14_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_2_1_14_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_2_1_14_0_1, temporalValueUID_2_1_14_0_2);
            nestedTextCell_2_1_0.setTemporalValue(temporalValueUID_2_1_14_0_3);

            // Status level for the option uses the same null-then-NONE inputs.
            StatusLevel statusLevelUID_2_1_14_1_1 = null;
            StatusLevel statusLevelUID_2_1_14_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_2_1_14_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_2_1_14_1_1, statusLevelUID_2_1_14_1_2);
            nestedTextCell_2_1_0.setStatusLevel(statusLevelUID_2_1_14_1_3);

            N4TemplatePortionBuilder portion_2_1_14 = new N4TemplatePortionBuilder(model);
            // Primary option text for the left column of row two.
            portion_2_1_14.appendValue(model.getPrimaryOption(), null);
            nestedTextCell_2_1_0.setContent(portion_2_1_14.getSpannableText());

            // The option's price adjustment cell gets the same null-then-NONE temporal input as
            // the option cell.
            TemporalValue temporalValueUID_2_2_23_0_1 = null;
            TemporalValue temporalValueUID_2_2_23_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_2_2_23_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_2_2_23_0_1, temporalValueUID_2_2_23_0_2);
            nestedTextCell_2_2_0.setTemporalValue(temporalValueUID_2_2_23_0_3);

            StatusLevel statusLevelUID_2_2_23_1_1 = null;
            StatusLevel statusLevelUID_2_2_23_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_2_2_23_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_2_2_23_1_1, statusLevelUID_2_2_23_1_2);
            nestedTextCell_2_2_0.setStatusLevel(statusLevelUID_2_2_23_1_3);

            N4TemplatePortionBuilder portion_2_2_23 = new N4TemplatePortionBuilder(model);
            // Option price adjustment, right column of row two.
            portion_2_2_23.appendValue(model.getPrimaryOptionPriceAdjustment(), null);
            nestedTextCell_2_2_0.setContent(portion_2_2_23.getSpannableText());

            // Discount row: same null-then-NONE inputs as the option row.
            TemporalValue temporalValueUID_3_1_28_0_1 = null;
            TemporalValue temporalValueUID_3_1_28_0_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_3_1_28_0_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_3_1_28_0_1, temporalValueUID_3_1_28_0_2);
            nestedTextCell_3_1_0.setTemporalValue(temporalValueUID_3_1_28_0_3);

            StatusLevel statusLevelUID_3_1_28_1_1 = null;
            StatusLevel statusLevelUID_3_1_28_1_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_3_1_28_1_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_3_1_28_1_1, statusLevelUID_3_1_28_1_2);
            nestedTextCell_3_1_0.setStatusLevel(statusLevelUID_3_1_28_1_3);

            N4TemplatePortionBuilder portion_3_1_28 = new N4TemplatePortionBuilder(model);
            // Primary discount text, left column of row three.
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
            // Discount price adjustment, right column of row three.
            portion_3_2_37.appendValue(model.getPrimaryDiscountPriceAdjustment(), null);
            nestedTextCell_3_2_0.setContent(portion_3_2_37.getSpannableText());

            // The comment cell receives content only. Its builder opens emphasis, appends the
            // comment and closes emphasis; each appendEmphasis is paired with an endEmphasis
            // before getSpannableText is read.
            N4TemplatePortionBuilder portion_4_1_46 = new N4TemplatePortionBuilder(model);
            portion_4_1_46.appendEmphasis();
            portion_4_1_46.appendValue(model.getComment(), null);
            portion_4_1_46.endEmphasis();
            nestedTextCell_4_1_1.setContent(portion_4_1_46.getSpannableText());

            // objectToString turns the tag object into the badge text; the badge's first and third
            // text arguments are passed as null.
            String textUID_4_2_0_0 = N4TemplateBuilderBase.objectToString(model.getTag());
            nestedBadgeCell_4_2_0.setText(null, textUID_4_2_0_0, null);

            // Badge temporal value from a null first argument and two NONE candidates.
            TemporalValue temporalValueUID_4_2_0_1_1 = TemporalValue.NONE;
            TemporalValue temporalValueUID_4_2_0_1_2 = TemporalValue.NONE;
            TemporalValue temporalValueUID_4_2_0_1_3 = N4TemplateBuilderBase.chooseValue(null, temporalValueUID_4_2_0_1_1, temporalValueUID_4_2_0_1_2);
            nestedBadgeCell_4_2_0.setTemporalValue(temporalValueUID_4_2_0_1_3);

            // The badge takes its status through setStateStatusLevel, whereas the text cells use
            // setStatusLevel.
            StatusLevel statusLevelUID_4_2_0_2_1 = StatusLevel.NONE;
            StatusLevel statusLevelUID_4_2_0_2_2 = StatusLevel.NONE;
            StatusLevel statusLevelUID_4_2_0_2_3 = N4TemplateBuilderBase.chooseValue(null, statusLevelUID_4_2_0_2_1, statusLevelUID_4_2_0_2_2);
            nestedBadgeCell_4_2_0.setStateStatusLevel(statusLevelUID_4_2_0_2_3);

            // Both display-mode candidates are NORMAL.
            RibbonAndBadgeCellDisplayMode ribbonAndBadgeCellDisplayModeUID_4_2_0_3_1 = RibbonAndBadgeCellDisplayMode.NORMAL;
            RibbonAndBadgeCellDisplayMode ribbonAndBadgeCellDisplayModeUID_4_2_0_3_2 = RibbonAndBadgeCellDisplayMode.NORMAL;
            RibbonAndBadgeCellDisplayMode ribbonAndBadgeCellDisplayModeUID_4_2_0_3_3 = N4TemplateBuilderBase.chooseValue(null, ribbonAndBadgeCellDisplayModeUID_4_2_0_3_1, ribbonAndBadgeCellDisplayModeUID_4_2_0_3_2);
            nestedBadgeCell_4_2_0.setDisplayMode(ribbonAndBadgeCellDisplayModeUID_4_2_0_3_3);
         }
      };
   }

    /**
     * Placard list layout for a partially paid line item. The grid matches placard_list, but the
     * price cell is a formatted text cell whose content puts the price in a character style and
     * follows it with the remaining due, both inside a SECONDARY text class. Unlike the
     * partial_paid header and selection builders, this one applies no de-emphasis to the price.
     * Reached only with the explicit partial_paid ID in PLACARD_LIST.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_LISTVariant1(N4TemplateRowAPI T,
                                                                                                                                          Object O, Object IO, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType USS) {
        // Context for all cells. No cast of O happens during this build, so a wrongly typed data
        // object shows up only when the provider casts its own argument.
        Context context = T.getViewContext();
        // Content cells are filled later by the returned update provider
        N4TemplateImageCellView cell101;
        // These content cells are declared without values and each is assigned exactly once inside
        // the blocks below, which leaves them effectively final so the anonymous provider may read
        // them; a second assignment to any of them would stop the class compiling.
        N4TemplateTextCellView cell102;
        N4TemplateFormattedTextCellView cell103;
        N4TemplateTextCellView cell202;
        N4TemplateTextCellView cell203;
        N4TemplateTextCellView cell302;
        N4TemplateTextCellView cell303;
        N4TemplateFormattedTextCellView cell402;
        N4TemplateBadgeCellView cell403;
        {
            {
                // The nested blocks only scope the reused names row and cell; each block builds
                // one row or one grid cell and hands it on before the name is declared again.
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                    // XXS square image, the same size as in the default list layout.
                    cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
                    {
                        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    }
                    cell.setContentView(cell101);
                    {
                        // Span of 4 over this row and the three below, matched by the null first
                        // cells of those rows.
                        cell.setRowSpan(4);
                    }
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    {
                        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell102.setLineSpacing(2);
                        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell102);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // A formatted text cell here, where placard_list uses a plain SECONDARY text
                    // cell; its content is built from a nested text class and character style.
                    cell103 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                    {
                        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell103.setLineSpacing(2);
                        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell103);
                    row.addCell(cell);
                }
                // Row one appended; the next three blocks append rows two to four in order.
                T.addRow(row);
            }
            {
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    // The grid cell variable is null and is added as the first cell, leaving the
                    // image column free in this row.
                    N4TemplateCellView cell = null;
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // ADDITIONAL plain text cell for the primary option.
                    cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell202.setLineSpacing(2);
                        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell202);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell203 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell203.setLineSpacing(2);
                        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell203);
                    row.addCell(cell);
                }
                T.addRow(row);
            }
            {
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    N4TemplateCellView cell = null;
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell302.setLineSpacing(2);
                        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell302);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell303.setLineSpacing(2);
                        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell303);
                    row.addCell(cell);
                }
                T.addRow(row);
            }
            {
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    N4TemplateCellView cell = null;
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // Comment cell, a formatted text cell as in the other layouts.
                    cell402 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                    {
                        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell402.setLineSpacing(2);
                        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell402);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // Tag badge, capped at size M and centered vertically.
                    cell403 = new N4TemplateBadgeCellView(context);
                    {
                        cell403.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                        cell403.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    }
                    cell.setContentView(cell403);
                    row.addCell(cell);
                }
                // Fourth row appended; the image span ends here.
                T.addRow(row);
            }
        }
        // The provider captures the nine cells assigned above; each update writes all of them
        // again from its own arguments.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object O,
                                       Object IO, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType USS) {
                {
                    // O and IO here are the provider's own parameters and shadow the builder's
                    // parameters of the same names; DO is the line item from this update call.
                    RegisterLineItemTemplateValue DO = (RegisterLineItemTemplateValue) O;
                    {
                        {
                            {
                                // Icon ID derived from the owner object IO, passed to setImage
                                // with the identity image.
                                String iconID = N4IconHelper.getIconIDForObject(IO);
                                cell101.setImage(DO.getIdentityImage(), IO, iconID);
                            }
                            {
                                // Name cell: temporal value and status level each from chooseValue
                                // with a null first argument and two NONE candidates.
                                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getName(), null);
                                }
                                cell102.setContent(builder.getSpannableText());
                            }
                            {
                                // The price cell gets no setTemporalValue or setStatusLevel call;
                                // the text class opened on its builder takes the SECONDARY class,
                                // a status level and a temporal value instead.
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    // Opens a SECONDARY text class whose status and temporal
                                    // inputs are each chosen from null and two NONE values;
                                    // endTextClass below closes it.
                                    builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    {
                                        // The character style arguments 0, 1, null, true, null,
                                        // null wrap only the price; 0 equals Typeface.NORMAL, the
                                        // value some other builders pass by name.
                                        builder.appendCharacterStyle(
                                                0,
                                                1,
                                                null,
                                                true,
                                                null,
                                                null);
                                        {
                                            // Price text inside both the text class and the
                                            // character style.
                                            builder.appendValue(DO.getPrice(), null);
                                        }
                                        builder.endCharacterStyle();
                                    }
                                    {
                                        // Remaining due, placed after endCharacterStyle so it lies
                                        // outside the style but still inside the text class. Order
                                        // traced: open class, open style, price, close style,
                                        // remaining due, close class.
                                        builder.appendValue(DO.getRemainingDue(), null);
                                    }
                                    // The text class closes last, mirroring its opening first, so
                                    // both values stay under SECONDARY.
                                    builder.endTextClass();
                                }
                                // The finished spannable text, price then remaining due, becomes
                                // the price cell content.
                                cell103.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                // From row two the first candidate is null, with NONE only as the
                                // last argument.
                                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    // Primary option text for row two.
                                    builder.appendValue(DO.getPrimaryOption(), null);
                                }
                                cell202.setContent(builder.getSpannableText());
                            }
                            {
                                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getPrimaryOptionPriceAdjustment(), null);
                                }
                                cell203.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    // Primary discount text for row three.
                                    builder.appendValue(DO.getPrimaryDiscount(), null);
                                }
                                cell302.setContent(builder.getSpannableText());
                            }
                            {
                                cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getPrimaryDiscountPriceAdjustment(), null);
                                }
                                cell303.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    {
                                        // Emphasis wraps only the comment; endEmphasis follows the
                                        // single appendValue.
                                        builder.appendEmphasis();
                                        {
                                            builder.appendValue(DO.getComment(), null);
                                        }
                                        builder.endEmphasis();
                                    }
                                }
                                cell402.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                // Badge: tag text through objectToString, then temporal value,
                                // state status level and NORMAL display mode.
                                cell403.setText(null, N4TemplateBuilderBase.objectToString(DO.getTag()), null);
                                cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                cell403.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                cell403.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                            }
                        }
                    }
                }
            }
        }

        // This semicolon ends the return statement whose anonymous provider body closes above.
        ;
    }


    /**
     * Placard list layout for a fully paid line item. Grid and cells match the partial_paid list
     * builder; the difference lies in the price cell, which shows the price inside a SECONDARY
     * text class and character style and appends no remaining due. Reached only with the explicit
     * full_paid ID in PLACARD_LIST.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_LISTVariant1(N4TemplateRowAPI api, Object _boundObject, Object _extraTemplateData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {

        // Context for every cell in the four rows.
        Context _context = api.getViewContext();
        // Casting here makes a wrongly typed bound object fail during the build; the provider
        // casts its own first argument again and reads values from that.
        RegisterLineItemTemplateValue _updateable = (RegisterLineItemTemplateValue) _boundObject;


        //row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row1 column1
        N4TemplateCellView row_1_column_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // XXS square image in a FIX_SIZE cell, top aligned.
        N4TemplateImageCellView row_1_column_1_content = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        row_1_column_1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        row_1_column_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row_1_column_1.setContentView(row_1_column_1_content);
        // Span of 4; rows two to four each start with a null cell beneath the image.
        row_1_column_1.setRowSpan(4);
        row1.addCell(row_1_column_1);

        //row1 column2
        N4TemplateCellView row_1_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_1_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row_1_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_2_content.setLineSpacing(2);
        row_1_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_2.setContentView(row_1_column_2_content);
        row1.addCell(row_1_column_2);

        //row1 column3
        N4TemplateCellView row_1_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text cell for the price, as its content carries a text class and a character
        // style.
        N4TemplateFormattedTextCellView row_1_column_3_content = new N4TemplateFormattedTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M);
        row_1_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_3_content.setLineSpacing(2);
        row_1_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_3.setContentView(row_1_column_3_content);
        row1.addCell(row_1_column_3);

        // Row one appended; rows two to four follow in order.
        api.addRow(row1);

        //row 2
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row2 column1
        N4TemplateCellView row_2_column_1 = null;
        // The null first cell sits under the spanning image; the variable only names the column
        // and holds no view.
        row2.addCell(row_2_column_1);

        //row2 column2
        N4TemplateCellView row_2_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_2_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_2_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_2_column_2_content.setLineSpacing(2);
        row_2_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_2_column_2.setContentView(row_2_column_2_content);
        row2.addCell(row_2_column_2);

        //row2 column3
        N4TemplateCellView row_2_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView row_2_column_3_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_2_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_2_column_3_content.setLineSpacing(2);
        row_2_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_2_column_3.setContentView(row_2_column_3_content);
        row2.addCell(row_2_column_3);

        // Row two appended: option and its price adjustment.
        api.addRow(row2);

        //row 3
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row3 column1
        N4TemplateCellView row_3_column_1 = null;
        row3.addCell(row_3_column_1);

        //row3 column2
        N4TemplateCellView row_3_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_3_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_3_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_3_column_2_content.setLineSpacing(2);
        row_3_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_3_column_2.setContentView(row_3_column_2_content);
        row3.addCell(row_3_column_2);

        //row3 column3
        N4TemplateCellView row_3_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView row_3_column_3_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_3_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_3_column_3_content.setLineSpacing(2);
        row_3_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_3_column_3.setContentView(row_3_column_3_content);
        row3.addCell(row_3_column_3);

        // Row three appended: discount and its price adjustment.
        api.addRow(row3);

        //row 4
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row4 column1
        N4TemplateCellView row_4_column_1 = null;
        // Null first cell of row four, the last row the image spans.
        row4.addCell(row_4_column_1);

        //row4 column2
        N4TemplateCellView row_4_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateFormattedTextCellView row_4_column_2_content = new N4TemplateFormattedTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M);
        row_4_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_4_column_2_content.setLineSpacing(2);
        row_4_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_4_column_2.setContentView(row_4_column_2_content);
        row4.addCell(row_4_column_2);

        //row4 column3
        N4TemplateCellView row_4_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView row_4_column_3_content = new N4TemplateBadgeCellView(_context);
        row_4_column_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        row_4_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row_4_column_3.setContentView(row_4_column_3_content);
        row4.addCell(row_4_column_3);

        // Row four appended; the image span ends here.
        api.addRow(row4);
        // Provider over the nine content views; the first columns of rows two to four hold null,
        // so the update has nothing to set there.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _updateable, Object _boundObject, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {
                // Inside the provider, _updateable and _boundObject are the update's parameters
                // and shadow the builder's names: _updateable is the line item and _boundObject is
                // the owner object used for the icon, whereas in the builder _boundObject was the
                // line item.
                RegisterLineItemTemplateValue updateable = ((RegisterLineItemTemplateValue) _updateable);
                // imageLoader holds the icon ID derived from the owner object, passed to setImage
                // with the identity image.
                String imageLoader = N4IconHelper.getIconIDForObject(_boundObject);

                //row 1
                //row1 column1
                row_1_column_1_content.setImage(updateable.getIdentityImage(), _boundObject, imageLoader);


                //row1 column2
                row_1_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Name status level from null and two NONE candidates.
                row_1_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row_1_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_1_column_2_content_portion_builder.appendValue(updateable.getName(), null);
                row_1_column_2_content.setContent(row_1_column_2_content_portion_builder.getSpannableText());

                //row1 column3
                N4TemplatePortionBuilder row_1_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // Opens the SECONDARY class; its status and temporal inputs are each chosen from
                // null plus two NONE values.
                row_1_column_3_content_portion_builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Style arguments begin with 0, equal to Typeface.NORMAL, and wrap only the price.
                row_1_column_3_content_portion_builder.appendCharacterStyle(0, 1, null, true, null,null);
                row_1_column_3_content_portion_builder.appendValue(updateable.getPrice(), null);
                row_1_column_3_content_portion_builder.endCharacterStyle();
                // No remaining due is appended, so the class closes right after the style and the
                // price is the cell's only text.
                row_1_column_3_content_portion_builder.endTextClass();
                row_1_column_3_content.setContent(row_1_column_3_content_portion_builder.getSpannableText());

                //row 2
                //row2 column1

                //row2 column2
                row_2_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Option row status level from null then NONE.
                row_2_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_2_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // Primary option text for row two.
                row_2_column_2_content_portion_builder.appendValue(updateable.getPrimaryOption(), null);
                row_2_column_2_content.setContent(row_2_column_2_content_portion_builder.getSpannableText());

                //row2 column3
                row_2_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row_2_column_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_2_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_2_column_3_content_portion_builder.appendValue(updateable.getPrimaryOptionPriceAdjustment(), null);
                row_2_column_3_content.setContent(row_2_column_3_content_portion_builder.getSpannableText());

                //row 3
                //row3 column1

                //row3 column2
                row_3_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row_3_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_3_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // Primary discount text for row three.
                row_3_column_2_content_portion_builder.appendValue(updateable.getPrimaryDiscount(), null);
                row_3_column_2_content.setContent(row_3_column_2_content_portion_builder.getSpannableText());

                //row3 column3
                row_3_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row_3_column_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_3_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_3_column_3_content_portion_builder.appendValue(updateable.getPrimaryDiscountPriceAdjustment(), null);
                row_3_column_3_content.setContent(row_3_column_3_content_portion_builder.getSpannableText());

                //row 4
                //row4 column1

                //row4 column2
                N4TemplatePortionBuilder row_4_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // Emphasis opened around the comment and closed right after it.
                row_4_column_2_content_portion_builder.appendEmphasis();
                row_4_column_2_content_portion_builder.appendValue(updateable.getComment(), null);
                row_4_column_2_content_portion_builder.endEmphasis();
                row_4_column_2_content.setContent(row_4_column_2_content_portion_builder.getSpannableText());

                //row4 column3
                row_4_column_3_content.setText(null, N4TemplateBuilderBase.objectToString(updateable.getTag()), null);
                row_4_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row_4_column_3_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // NORMAL is both display-mode candidate.
                row_4_column_3_content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));


            }
        };
    }

    /**
     * One-row layout for editing a single line: an M-sized square image in an AUTO_SIZE cell,
     * centered vertically, followed by name and price. The image has no row span because only this
     * row exists, and there are no option, discount, comment or tag cells, so the provider fills
     * three views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object _boundObject, Object _extraTemplateData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {

        // Context for the three cells of the single row.
        Context _context = api.getViewContext();
        // Build-time cast; a wrongly typed bound object fails here, while the provider reads from
        // its own first argument.
        RegisterLineItemTemplateValue _updateable = (RegisterLineItemTemplateValue) _boundObject;


        //row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row1 column1
        N4TemplateCellView row_1_column_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // M image in an AUTO_SIZE cell, where the multi-row layouts use a FIX_SIZE cell.
        N4TemplateImageCellView row_1_column_1_content = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        row_1_column_1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // CENTER vertical alignment, where the spanning images of the multi-row layouts use TOP.
        row_1_column_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row_1_column_1.setContentView(row_1_column_1_content);
        // Added without setRowSpan; the image occupies this single row only.
        row1.addCell(row_1_column_1);

        //row1 column2
        N4TemplateCellView row_1_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_1_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row_1_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_2_content.setLineSpacing(2);
        row_1_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_2.setContentView(row_1_column_2_content);
        row1.addCell(row_1_column_2);

        //row1 column3
        N4TemplateCellView row_1_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY plain text cell for the price.
        N4TemplateTextCellView row_1_column_3_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row_1_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_3_content.setLineSpacing(2);
        row_1_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_3.setContentView(row_1_column_3_content);
        row1.addCell(row_1_column_3);

        // The only row; nothing else is appended to the row API.
        api.addRow(row1);
        // Provider over the image, name and price views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _updateable, Object _boundObject, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {
                // The update's parameters shadow the builder's: _updateable is this call's line
                // item and _boundObject its owner object.
                RegisterLineItemTemplateValue updateable = ((RegisterLineItemTemplateValue) _updateable);
                // Icon ID derived from the owner object.
                String imageLoader = N4IconHelper.getIconIDForObject(_boundObject);

                //row 1
                //row1 column1
                row_1_column_1_content.setImage(updateable.getIdentityImage(), _boundObject, imageLoader);


                //row1 column2
                row_1_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Name status level from a null first argument and two NONE candidates.
                row_1_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row_1_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_1_column_2_content_portion_builder.appendValue(updateable.getName(), null);
                row_1_column_2_content.setContent(row_1_column_2_content_portion_builder.getSpannableText());

                //row1 column3
                row_1_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row_1_column_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row_1_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // Price text in the right-hand cell.
                row_1_column_3_content_portion_builder.appendValue(updateable.getPrice(), null);
                row_1_column_3_content.setContent(row_1_column_3_content_portion_builder.getSpannableText());

            }
        };
    }


    /**
     * Builds the rows of the register line item output list template and returns a provider
     * that fills them with a line item's values.
     *
     * @param api An instance of the row API to create a template row
     * @param lineItem The line item the template is built for
     * @param parentObject The parent object
     * @param boxType The box type
     * @param styleSet The style set
     * @return An {@link N4TemplateProvider.TemplateUpdateProvider} to fill the template with runtime values
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_listOUTPUT_LISTVariant1(
            final N4TemplateRowAPI api,
            final Object lineItem,
            final Object parentObject,
            final N4TemplateBoxType boxType,
            final N4BasicTemplateStyleSetType styleSet) {
        // Context for all cells, read from the row API.
        Context context = api.getViewContext();

        // Cast of the build-time line item; a wrong type fails here, while the provider reads
        // values from its own value argument.
        RegisterLineItemTemplateValue valueTemplate =
                (RegisterLineItemTemplateValue) lineItem;

        // First row: image, name, price. Layout and values match the placard_list builder.
        N4TemplateRow templateRow9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Declared final so the anonymous provider can read it; XXS square image aligned to the
        // top.
        final N4TemplateImageCellView imageCellView11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCellView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView10.setContentView(imageCellView11);
        // Span of 4, matched by the null first cells of the next three rows.
        cellView10.setRowSpan(4);
        templateRow9.addCell(cellView10);

        N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell for the name, with LEFT alignment, spacing 2 and TEXT_BASELINE like
        // the other text cells here.
        final N4TemplateTextCellView textCellView13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView13.setLineSpacing(2);
        textCellView13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView12.setContentView(textCellView13);
        templateRow9.addCell(cellView12);

        N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY plain text cell for the price.
        final N4TemplateTextCellView textCellView15 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView15.setLineSpacing(2);
        textCellView15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView14.setContentView(textCellView15);
        templateRow9.addCell(cellView14);

        // Row one appended; the following rows are appended in the same order they are built.
        api.addRow(templateRow9);

        N4TemplateRow templateRow16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null first cell under the spanning image.
        templateRow16.addCell(null);

        N4TemplateCellView cellView17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView18 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView18.setLineSpacing(2);
        textCellView18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView17.setContentView(textCellView18);
        templateRow16.addCell(cellView17);

        N4TemplateCellView cellView19 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView textCellView20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView20.setLineSpacing(2);
        textCellView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView19.setContentView(textCellView20);
        templateRow16.addCell(cellView19);

        // Row two appended: option and option adjustment.
        api.addRow(templateRow16);

        N4TemplateRow templateRow21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRow21.addCell(null);

        N4TemplateCellView cellView22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView23.setLineSpacing(2);
        textCellView23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView22.setContentView(textCellView23);
        templateRow21.addCell(cellView22);

        N4TemplateCellView cellView24 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView textCellView25 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView25.setLineSpacing(2);
        textCellView25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView24.setContentView(textCellView25);
        templateRow21.addCell(cellView24);

        // Row three appended: discount and discount adjustment.
        api.addRow(templateRow21);

        N4TemplateRow templateRow26 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null first cell of row four, the last one under the image.
        templateRow26.addCell(null);

        N4TemplateCellView cellView27 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatted text cell for the emphasized comment.
        final N4TemplateFormattedTextCellView formatCellView28 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        formatCellView28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formatCellView28.setLineSpacing(2);
        formatCellView28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView27.setContentView(formatCellView28);
        templateRow26.addCell(cellView27);

        N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Tag badge, maximum size M, centered vertically.
        final N4TemplateBadgeCellView badgeCellView30 = new N4TemplateBadgeCellView(context);
        badgeCellView30.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView30.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView29.setContentView(badgeCellView30);
        templateRow26.addCell(cellView29);

        // Fourth row appended; the image span ends here.
        api.addRow(templateRow26);

        // The provider's parameters value, parentObject, boxType and styleSet shadow the
        // builder's; the line item comes from value and the icon from parentObject.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value,
                                       final Object parentObject,
                                       final N4TemplateBoxType boxType,
                                       final N4BasicTemplateStyleSetType styleSet) {
                // Cast of this update's line item; a null value fails at the first getter below.
                final RegisterLineItemTemplateValue _valueTemplate =
                        (RegisterLineItemTemplateValue) value;

                // Icon ID from parentObject, the provider's second argument.
                String iconId = N4IconHelper.getIconIDForObject(parentObject);
                imageCellView11.setImage(_valueTemplate.getIdentityImage(), parentObject, iconId);

                // Name temporal value from a null first argument and two NONE candidates.
                textCellView13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                textCellView13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder0 = new N4TemplatePortionBuilder(_valueTemplate);

                // Name text, appended with a null second argument.
                templatePortionBuilder0.appendValue(_valueTemplate.getName(), null);

                textCellView13.setContent(templatePortionBuilder0.getSpannableText());

                textCellView15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                textCellView15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder31 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder31.appendValue(_valueTemplate.getPrice(), null);

                textCellView15.setContent(templatePortionBuilder31.getSpannableText());

                // Option row inputs are null, null, NONE.
                textCellView18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder32 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder32.appendValue(_valueTemplate.getPrimaryOption(), null);

                textCellView18.setContent(templatePortionBuilder32.getSpannableText());

                textCellView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder33 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder33.appendValue(_valueTemplate.getPrimaryOptionPriceAdjustment(), null);

                textCellView20.setContent(templatePortionBuilder33.getSpannableText());

                textCellView23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder34 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder34.appendValue(_valueTemplate.getPrimaryDiscount(), null);

                textCellView23.setContent(templatePortionBuilder34.getSpannableText());

                textCellView25.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView25.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder35 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder35.appendValue(_valueTemplate.getPrimaryDiscountPriceAdjustment(), null);

                textCellView25.setContent(templatePortionBuilder35.getSpannableText());

                // Comment builder: emphasis opens and closes around the comment; this cell gets no
                // temporal or status setter.
                N4TemplatePortionBuilder templatePortionBuilder1 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder1.appendEmphasis();
                templatePortionBuilder1.appendValue(_valueTemplate.getComment(), null);
                templatePortionBuilder1.endEmphasis();

                formatCellView28.setContent(templatePortionBuilder1.getSpannableText());

                // Badge text from the tag through objectToString.
                badgeCellView30.setText(null, N4TemplateBuilderBase.objectToString(_valueTemplate.getTag()), null);

                badgeCellView30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                badgeCellView30.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Display mode chosen from two NORMAL candidates.
                badgeCellView30.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }


    /**
     * Fills in the placard header template: lays out the rows and cells of the
     * header and returns a provider that updates their content for each line item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_placard_headerPLACARD_HEADERVariant1(final N4TemplateRowAPI boundRowToFill,
                                                                                       final Object value,
                                                                                       final Object context,
                                                                                       final N4TemplateBoxType destinationBoxType,
                                                                                       final N4BasicTemplateStyleSetType destinationStyleSetType) {
        // Context for the four rows appended to boundRowToFill.
        final Context templateContext = boundRowToFill.getViewContext();

        // These are final and unassigned here; each is set once inside a block below, which lets
        // the provider read them. Adding another assignment to any of them would not compile.
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView nameCell;
        final N4TemplateTextCellView priceCell;
        final N4TemplateTextCellView optionCell;
        final N4TemplateTextCellView optionPriceCell;
        final N4TemplateTextCellView discountCell;
        final N4TemplateTextCellView discountPriceCell;
        final N4TemplateFormattedTextCellView commentCell;
        final N4TemplateBadgeCellView badgeCell;

        {

            // First row: image, name, price.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.FIX_SIZE);

                // M image, larger than the XXS image of the list layouts, in a FIX_SIZE cell.
                N4TemplateImageCellView cell = new N4TemplateImageCellView(templateContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cellView.setContentView(cell);

                // The block-local cell is published to the outer final variable here, so the
                // provider can reach it after the block ends.
                imageCell = cell;
                // Span of 4 over this row and the next three.
                cellView.setRowSpan(4);
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                // Name cell published for the provider.
                nameCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                // SECONDARY plain text cell for the price.
                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                // Price cell published for the provider.
                priceCell = cell;
                row.addCell(cellView);
            }

            // Row one appended.
            boundRowToFill.addRow(row);
        }

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Null cell under the spanning image.
            row.addCell(null);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                // ADDITIONAL text cell for the primary option.
                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                // Option cell published for the provider.
                optionCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                optionPriceCell = cell;
                row.addCell(cellView);
            }

            // Row two appended.
            boundRowToFill.addRow(row);
        }

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            row.addCell(null);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                discountCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                N4TemplateTextCellView cell = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                discountPriceCell = cell;
                row.addCell(cellView);
            }

            // Row three appended.
            boundRowToFill.addRow(row);
        }

        {

            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Null cell of row four, still under the image.
            row.addCell(null);

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                // Formatted text cell for the comment.
                N4TemplateFormattedTextCellView cell = new N4TemplateFormattedTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M);
                cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell.setLineSpacing(2);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(cell);

                commentCell = cell;
                row.addCell(cellView);
            }

            {
                N4TemplateCellView cellView = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                // Badge for the tag, capped at size M and centered vertically.
                N4TemplateBadgeCellView cell = new N4TemplateBadgeCellView(templateContext);
                cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(cell);

                // Badge cell published for the provider.
                badgeCell = cell;
                row.addCell(cellView);
            }

            // Row four appended; the image span ends here.
            boundRowToFill.addRow(row);
        }

        // Provider over the nine views captured above.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value,
                                       Object context,
                                       N4TemplateBoxType destinationBoxType,
                                       N4BasicTemplateStyleSetType destinationStyleSetType) {
                // The update's parameters shadow the builder's; value is this update's line item
                // and context its owner object.
                RegisterLineItemTemplateValue typedValue = (RegisterLineItemTemplateValue) value;
                // Icon ID derived from the owner object.
                String iconID = N4IconHelper.getIconIDForObject(context);

                {
                    imageCell.setImage(typedValue.getIdentityImage(), context, iconID);
                }

                {
                    // Name temporal value and status level each from null and two NONE candidates.
                    nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fresh builder for the name on each update.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getName(), null);
                    nameCell.setContent(builder.getSpannableText());
                }

                {
                    // Price uses the same null and two-NONE inputs.
                    priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrice(), null);
                    priceCell.setContent(builder.getSpannableText());
                }

                {
                    // Option inputs are null, null, NONE.
                    optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryOption(), null);
                    optionCell.setContent(builder.getSpannableText());
                }

                {
                    optionPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    optionPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryOptionPriceAdjustment(), null);
                    optionPriceCell.setContent(builder.getSpannableText());
                }

                {
                    discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryDiscount(), null);
                    discountCell.setContent(builder.getSpannableText());
                }

                {
                    discountPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    discountPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendValue(typedValue.getPrimaryDiscountPriceAdjustment(), null);
                    discountPriceCell.setContent(builder.getSpannableText());
                }

                {
                    // Comment wrapped in emphasis.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                    builder.appendEmphasis();
                    builder.appendValue(typedValue.getComment(), null);
                    builder.endEmphasis();
                    commentCell.setContent(builder.getSpannableText());
                }

                {

                    // textID and description are passed as null; only the tag text is set on the
                    // badge.
                    String textID = null;
                    String text = N4TemplateBuilderBase.objectToString(typedValue.getTag());
                    String description = null;
                    // Badge receives the tag text converted by objectToString.
                    badgeCell.setText(textID, text, description);

                    // Badge temporal value from null and two NONE candidates.
                    badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // NORMAL display mode from two NORMAL candidates.
                    badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
            }
        };
    }

  /**
   * Builds the four-row layout and returns a provider that fills its cells from a register line item.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_HEADERVariant1(N4TemplateRowAPI row, Object itemData, Object data, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType styleSet)
  {
    // The grid matches the placard header builder, with an M image spanning four rows; only the
    // price cell differs, being a formatted text cell whose content holds a de-emphasized, styled
    // price followed by the remaining due.
    Context context = row.getViewContext();
    // Build-time cast; a wrongly typed object fails here, and the provider casts its own argument
    // again.
    RegisterLineItemTemplateValue item = ((RegisterLineItemTemplateValue) itemData);
    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // M square image aligned to the top.
    final N4TemplateImageCellView imageCell0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    imageCell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
    imageCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell0.setContentView(imageCell0);
    // Span of 4 over rows zero to three.
    cell0.setRowSpan(4);
    row0.addCell(cell0);
    N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell2.setLineSpacing(2);
    textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1.setContentView(textCell2);
    row0.addCell(cell1);
    N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Formatted text cell for the price and remaining due.
    final N4TemplateFormattedTextCellView textCell0_0_0_0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    textCell0_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0_0_0_0.setLineSpacing(2);
    textCell0_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell0_0.setContentView(textCell0_0_0_0);
    row0.addCell(cell0_0);
    row.addRow(row0);
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null cell under the image in row1.
    row1.addCell(null);
    N4TemplateCellView cell1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell1_0_0_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell1_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1_0_0_0.setLineSpacing(2);
    textCell1_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1_0.setContentView(textCell1_0_0_0);
    row1.addCell(cell1_0);
    N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView textCell0_0_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell0_0_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0_0_0_1.setLineSpacing(2);
    textCell0_0_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell0_1.setContentView(textCell0_0_0_1);
    row1.addCell(cell0_1);
    row.addRow(row1);
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row2.addCell(null);
    N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell1_0_1_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell1_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1_0_1_0.setLineSpacing(2);
    textCell1_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1_1.setContentView(textCell1_0_1_0);
    row2.addCell(cell1_1);
    N4TemplateCellView cell0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView textCell0_0_0_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell0_0_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0_0_0_2.setLineSpacing(2);
    textCell0_0_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell0_2.setContentView(textCell0_0_0_2);
    row2.addCell(cell0_2);
    row.addRow(row2);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row3.addCell(null);
    N4TemplateCellView cell1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateFormattedTextCellView textCell1_0_2_0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    textCell1_0_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1_0_2_0.setLineSpacing(2);
    textCell1_0_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1_2.setContentView(textCell1_0_2_0);
    row3.addCell(cell1_2);
    N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // This is a badge cell; it receives the tag text in the update.
    final N4TemplateBadgeCellView textCell0_0_0_3 = new N4TemplateBadgeCellView(context);
    textCell0_0_0_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    textCell0_0_0_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell0_3.setContentView(textCell0_0_0_3);
    row3.addCell(cell0_3);
    // Last row appended; the image span ends here.
    row.addRow(row3);
    
    // Provider over the nine final views declared above.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object itemData, Object data, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType styleSet )
      {
        // itemData and data shadow the builder's parameters; itemData is this update's line item.
        RegisterLineItemTemplateValue item = ((RegisterLineItemTemplateValue) itemData);
        // templateID holds the icon ID derived from the owner object data.
        String templateID = N4IconHelper.getIconIDForObject(data);
        imageCell0.setImage(item.getIdentityImage(), data, templateID);
        // Name temporal value from null and two NONE candidates.
        textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(item);
        builder0.appendValue(item.getName(), null);
        textCell2.setContent(builder0.getSpannableText());
        // Price content is built in nested order: text class, then de-emphasis, then character
        // style around the price. Style and de-emphasis close before the remaining due, which
        // stays inside the text class only.
        N4TemplatePortionBuilder builder0_0 = new N4TemplatePortionBuilder(item);
        // Opens the SECONDARY class with status and temporal inputs from null plus two NONE
        // values.
        builder0_0.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // De-emphasis covers only the price, setting it apart from the remaining due that follows.
        builder0_0.appendDeemphasis();
        // 0 equals Typeface.NORMAL; the style wraps just the price.
        builder0_0.appendCharacterStyle(0, 1, null, true, null, null);
        builder0_0.appendValue(item.getPrice(), null);
        builder0_0.endCharacterStyle();
        // De-emphasis closes after the style, the reverse of their opening order.
        builder0_0.endDeemphasis();
        // Remaining due sits outside the de-emphasis and the style but inside the SECONDARY class.
        builder0_0.appendValue(item.getRemainingDue(), null);
        // The class closes last, after both values.
        builder0_0.endTextClass();
        textCell0_0_0_0.setContent(builder0_0.getSpannableText());
        // Option inputs are null, null, NONE.
        textCell1_0_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell1_0_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder1_0_0 = new N4TemplatePortionBuilder(item);
        builder1_0_0.appendValue(item.getPrimaryOption(), null);
        textCell1_0_0_0.setContent(builder1_0_0.getSpannableText());
        textCell0_0_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell0_0_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder0_0_0 = new N4TemplatePortionBuilder(item);
        builder0_0_0.appendValue(item.getPrimaryOptionPriceAdjustment(), null);
        textCell0_0_0_1.setContent(builder0_0_0.getSpannableText());
        textCell1_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell1_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder1_0_1 = new N4TemplatePortionBuilder(item);
        builder1_0_1.appendValue(item.getPrimaryDiscount(), null);
        textCell1_0_1_0.setContent(builder1_0_1.getSpannableText());
        textCell0_0_0_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell0_0_0_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder0_0_1 = new N4TemplatePortionBuilder(item);
        builder0_0_1.appendValue(item.getPrimaryDiscountPriceAdjustment(), null);
        textCell0_0_0_2.setContent(builder0_0_1.getSpannableText());
        N4TemplatePortionBuilder builder1_0_2 = new N4TemplatePortionBuilder(item);
        // Comment wrapped in emphasis.
        builder1_0_2.appendEmphasis();
        builder1_0_2.appendValue(item.getComment(), null);
        builder1_0_2.endEmphasis();
        textCell1_0_2_0.setContent(builder1_0_2.getSpannableText());
        // Badge text from the tag through objectToString.
        textCell0_0_0_3.setText(null, N4TemplateBuilderBase.objectToString(item.getTag()), null);
        textCell0_0_0_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell0_0_0_3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        textCell0_0_0_3.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
      }
    };
  }


    /**
     * Lays out the rows and cells of the paid placard header variant and returns
     * a provider that fills those cells with the line item's values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_HEADERVariant1(
        N4TemplateRowAPI container,
        Object value,
        Object parameter,
        N4TemplateBoxType n4TemplateBoxType,
        N4BasicTemplateStyleSetType styleAssetGroup) {
        // Context for every cell below.
        final Context __CONTEXT__ = container.getViewContext();
        // Build-time cast; the provider declares its own __VALUE__ from its first argument, which
        // shadows this one.
        final RegisterLineItemTemplateValue __VALUE__ = (RegisterLineItemTemplateValue) value;
        final N4TemplateRow __ROW_0__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The same N4TemplateCellView class as imported, written with its full package.
        com.n4.framework.view.template.N4TemplateCellView identityImage = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.FIX_SIZE);
        // M image spanning four rows, as in the other header builders.
        final N4TemplateImageCellView identityImage_VIEW_ELEMENT = new N4TemplateImageCellView(__CONTEXT__, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage_VIEW_ELEMENT.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImage_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImage.setContentView(identityImage_VIEW_ELEMENT);
        // Span of 4, matched by null first cells in the next three rows.
        identityImage.setRowSpan(4);
        __ROW_0__.addCell(identityImage);
        com.n4.framework.view.template.N4TemplateCellView name_X_price = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView name_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        name_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        name_VIEW_ELEMENT.setLineSpacing(2);
        name_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        name_X_price.setContentView(name_VIEW_ELEMENT);
        __ROW_0__.addCell(name_X_price);
        com.n4.framework.view.template.N4TemplateCellView price = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text cell for the styled price.
        final N4TemplateFormattedTextCellView price_VIEW_ELEMENT = new N4TemplateFormattedTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M);
        price_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        price_VIEW_ELEMENT.setLineSpacing(2);
        price_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        price.setContentView(price_VIEW_ELEMENT);
        __ROW_0__.addCell(price);
        // Row zero appended.
        container.addRow(__ROW_0__);
        final N4TemplateRow __ROW_1__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null cell under the image.
        __ROW_1__.addCell(null);
        com.n4.framework.view.template.N4TemplateCellView primaryOption_X_primaryOptionPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryOption_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOption_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOption_VIEW_ELEMENT.setLineSpacing(2);
        primaryOption_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryOption_X_primaryOptionPriceAdjustment.setContentView(primaryOption_VIEW_ELEMENT);
        __ROW_1__.addCell(primaryOption_X_primaryOptionPriceAdjustment);
        com.n4.framework.view.template.N4TemplateCellView primaryOptionPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView primaryOptionPriceAdjustment_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOptionPriceAdjustment_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOptionPriceAdjustment_VIEW_ELEMENT.setLineSpacing(2);
        primaryOptionPriceAdjustment_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryOptionPriceAdjustment.setContentView(primaryOptionPriceAdjustment_VIEW_ELEMENT);
        __ROW_1__.addCell(primaryOptionPriceAdjustment);
        container.addRow(__ROW_1__);
        final N4TemplateRow __ROW_2__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        __ROW_2__.addCell(null);
        com.n4.framework.view.template.N4TemplateCellView primaryDiscount_X_primaryDiscountPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryDiscount_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryDiscount_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryDiscount_VIEW_ELEMENT.setLineSpacing(2);
        primaryDiscount_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryDiscount_X_primaryDiscountPriceAdjustment.setContentView(primaryDiscount_VIEW_ELEMENT);
        __ROW_2__.addCell(primaryDiscount_X_primaryDiscountPriceAdjustment);
        com.n4.framework.view.template.N4TemplateCellView primaryDiscountPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView primaryDiscountPriceAdjustment_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryDiscountPriceAdjustment_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryDiscountPriceAdjustment_VIEW_ELEMENT.setLineSpacing(2);
        primaryDiscountPriceAdjustment_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryDiscountPriceAdjustment.setContentView(primaryDiscountPriceAdjustment_VIEW_ELEMENT);
        __ROW_2__.addCell(primaryDiscountPriceAdjustment);
        container.addRow(__ROW_2__);
        final N4TemplateRow __ROW_3__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        __ROW_3__.addCell(null);
        com.n4.framework.view.template.N4TemplateCellView comment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatted text cell for the comment.
        final N4TemplateFormattedTextCellView comment_VIEW_ELEMENT = new N4TemplateFormattedTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M);
        comment_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        comment_VIEW_ELEMENT.setLineSpacing(2);
        comment_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        comment.setContentView(comment_VIEW_ELEMENT);
        __ROW_3__.addCell(comment);
        com.n4.framework.view.template.N4TemplateCellView tag = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Tag badge, size M at most, centered vertically.
        final N4TemplateBadgeCellView tag_VIEW_ELEMENT = new N4TemplateBadgeCellView(__CONTEXT__);
        tag_VIEW_ELEMENT.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tag_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        tag.setContentView(tag_VIEW_ELEMENT);
        __ROW_3__.addCell(tag);
        // Last row appended; the image span ends here.
        container.addRow(__ROW_3__);
        // Provider over the nine final views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object parameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleAssetGroup) {
                // This update's line item; the builder's __VALUE__ is shadowed.
                final RegisterLineItemTemplateValue __VALUE__ = (RegisterLineItemTemplateValue) value;
                // Icon ID derived from parameter, the owner object.
                String identityImage_resourceID = N4IconHelper.getIconIDForObject(parameter);
                identityImage_VIEW_ELEMENT.setImage(__VALUE__.getIdentityImage(), parameter, identityImage_resourceID);
                // Name temporal value from null and two NONE candidates, the first written with
                // its full package name.
                com.n4.framework.ui.templates.TemporalValue name_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, TemporalValue.NONE);
                name_VIEW_ELEMENT.setTemporalValue(name_VIEW_ELEMENT_temporalValue);
                StatusLevel name_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                name_VIEW_ELEMENT.setStatusLevel(name_VIEW_ELEMENT_statusLevel);
                // Fresh builder for the name on every update.
                final N4TemplatePortionBuilder name_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                name_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getName(), null);
                name_VIEW_ELEMENT.setContent(
                    name_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // Price builder: SECONDARY text class, then a character style around the price,
                // and no remaining due.
                final N4TemplatePortionBuilder price_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                {
                    // The block only scopes the three inputs passed to appendTextClass.
                    com.n4.framework.view.template.N4TemplateFormattingClass __textClass = com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY;
                    com.n4.framework.model.common.StatusLevel __statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    com.n4.framework.ui.templates.TemporalValue __temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    price_VIEW_ELEMENTPortionBuilder.appendTextClass(__textClass, __statusLevel, __temporalValue);
                }
                // 0 equals Typeface.NORMAL; the style wraps only the price.
                price_VIEW_ELEMENTPortionBuilder.appendCharacterStyle(0, 1, null, true, null, null);
                price_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrice(), null);
                price_VIEW_ELEMENTPortionBuilder.endCharacterStyle();
                // The class closes right after the style, so the price is the only text.
                price_VIEW_ELEMENTPortionBuilder.endTextClass();
                price_VIEW_ELEMENT.setContent(
                    price_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // Option inputs are null, null, NONE.
                com.n4.framework.ui.templates.TemporalValue primaryOption_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryOption_VIEW_ELEMENT.setTemporalValue(primaryOption_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryOption_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryOption_VIEW_ELEMENT.setStatusLevel(primaryOption_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryOption_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryOption_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryOption(), null);
                primaryOption_VIEW_ELEMENT.setContent(
                    primaryOption_VIEW_ELEMENTPortionBuilder.getSpannableText());
                com.n4.framework.ui.templates.TemporalValue primaryOptionPriceAdjustment_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryOptionPriceAdjustment_VIEW_ELEMENT.setTemporalValue(primaryOptionPriceAdjustment_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryOptionPriceAdjustment_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryOptionPriceAdjustment_VIEW_ELEMENT.setStatusLevel(primaryOptionPriceAdjustment_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryOptionPriceAdjustment_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryOptionPriceAdjustment_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryOptionPriceAdjustment(), null);
                primaryOptionPriceAdjustment_VIEW_ELEMENT.setContent(
                    primaryOptionPriceAdjustment_VIEW_ELEMENTPortionBuilder.getSpannableText());
                com.n4.framework.ui.templates.TemporalValue primaryDiscount_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryDiscount_VIEW_ELEMENT.setTemporalValue(primaryDiscount_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryDiscount_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryDiscount_VIEW_ELEMENT.setStatusLevel(primaryDiscount_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryDiscount_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryDiscount_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryDiscount(), null);
                primaryDiscount_VIEW_ELEMENT.setContent(
                    primaryDiscount_VIEW_ELEMENTPortionBuilder.getSpannableText());
                com.n4.framework.ui.templates.TemporalValue primaryDiscountPriceAdjustment_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryDiscountPriceAdjustment_VIEW_ELEMENT.setTemporalValue(primaryDiscountPriceAdjustment_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryDiscountPriceAdjustment_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryDiscountPriceAdjustment_VIEW_ELEMENT.setStatusLevel(primaryDiscountPriceAdjustment_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryDiscountPriceAdjustment_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryDiscountPriceAdjustment_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryDiscountPriceAdjustment(), null);
                primaryDiscountPriceAdjustment_VIEW_ELEMENT.setContent(
                    primaryDiscountPriceAdjustment_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // Comment wrapped in emphasis.
                final N4TemplatePortionBuilder comment_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                comment_VIEW_ELEMENTPortionBuilder.appendEmphasis();
                comment_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getComment(), null);
                comment_VIEW_ELEMENTPortionBuilder.endEmphasis();
                comment_VIEW_ELEMENT.setContent(
                    comment_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // Tag converted to badge text through objectToString.
                String tag_VIEW_ELEMENT_text = N4TemplateBuilderBase.objectToString(__VALUE__.getTag());
                tag_VIEW_ELEMENT.setText(null, tag_VIEW_ELEMENT_text, null);
                com.n4.framework.ui.templates.TemporalValue tag_VIEW_ELEMENT_state = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                tag_VIEW_ELEMENT.setTemporalValue(tag_VIEW_ELEMENT_state);
                StatusLevel tag_VIEW_ELEMENT_StateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                tag_VIEW_ELEMENT.setStateStatusLevel(tag_VIEW_ELEMENT_StateStatusLevel);
                // Display mode from two NORMAL candidates.
                RibbonAndBadgeCellDisplayMode tag_VIEW_ELEMENT_DisplayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL);
                tag_VIEW_ELEMENT.setDisplayMode(tag_VIEW_ELEMENT_DisplayMode);
            }
        };
    }


    /**
     * Default OUTPUT_SELECTION layout: an S image spanning four rows, then the same name, price,
     * option, discount, comment and tag cells as the placard list layout, with the price as a
     * plain SECONDARY text cell. It also serves PLACARD_LIST when its ID is requested, and the
     * customizable default builder creates the same cells and values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateAPI, Object output, Object holder, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyle) {
        // Context for every cell below.
        final Context context = templateAPI.getViewContext();

        // construct views and attach them to the top container view
        RegisterLineItemTemplateValue item = (RegisterLineItemTemplateValue) output;
        // Declared once and reassigned for rows two to four; each previous row is handed to the
        // row API before the next assignment.
        N4TemplateRow columnsNewRow;
        N4TemplateRow row0col1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView image_holder_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // S square image, between the XXS list images and the M header images.
        final N4TemplateImageCellView image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        image_holder_0.setContentView(image);
        // Span of 4 over this row and the three below.
        image_holder_0.setRowSpan(4);
        row0col1.addCell(image_holder_0);
        N4TemplateCellView col1_holder_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_0.setContentView(nameCell);
        row0col1.addCell(col1_holder_0);
        N4TemplateCellView col2_holder_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView priceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        priceCell.setLineSpacing(2);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col2_holder_0.setContentView(priceCell);
        row0col1.addCell(col2_holder_0);
        // Row one appended.
        templateAPI.addRow(row0col1);

        // New row object for row two; row one already belongs to the row API.
        columnsNewRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null cell under the spanning image.
        columnsNewRow.addCell(null);
        N4TemplateCellView col1_holder_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryOptionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOptionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOptionCell.setLineSpacing(2);
        primaryOptionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_2.setContentView(primaryOptionCell);
        columnsNewRow.addCell(col1_holder_2);
        N4TemplateCellView col2_holder_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView primaryOptionPriceAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOptionPriceAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOptionPriceAdjustmentCell.setLineSpacing(2);
        primaryOptionPriceAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col2_holder_2.setContentView(primaryOptionPriceAdjustmentCell);
        columnsNewRow.addCell(col2_holder_2);
        templateAPI.addRow(columnsNewRow);

        // Row three begins with a new row object.
        columnsNewRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        columnsNewRow.addCell(null);
        N4TemplateCellView col1_holder_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView discountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountCell.setLineSpacing(2);
        discountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_4.setContentView(discountCell);
        columnsNewRow.addCell(col1_holder_4);
        N4TemplateCellView col2_holder_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView discountPriceAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountPriceAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountPriceAdjustmentCell.setLineSpacing(2);
        discountPriceAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col2_holder_4.setContentView(discountPriceAdjustmentCell);
        columnsNewRow.addCell(col2_holder_4);
        templateAPI.addRow(columnsNewRow);

        // Row four begins with a new row object.
        columnsNewRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        columnsNewRow.addCell(null);
        N4TemplateCellView col1_holder_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatted text cell for the comment.
        final N4TemplateFormattedTextCellView commentCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        commentCell.setLineSpacing(2);
        commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_6.setContentView(commentCell);
        columnsNewRow.addCell(col1_holder_6);
        N4TemplateCellView col2_holder_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Tag badge, capped at size M, centered vertically.
        final N4TemplateBadgeCellView tagCell = new N4TemplateBadgeCellView(context);
        tagCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tagCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        col2_holder_6.setContentView(tagCell);
        columnsNewRow.addCell(col2_holder_6);
        // Row four appended; the image span ends here.
        templateAPI.addRow(columnsNewRow);

        // return provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object holder, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType style) {
                // Cast of this update's line item; a null value fails at the first getter below.
                RegisterLineItemTemplateValue value = (RegisterLineItemTemplateValue) templateValue;
                // selectionId holds the icon ID derived from the owner object.
                String selectionId = N4IconHelper.getIconIDForObject(holder);
                // One builder variable, reassigned to a new builder before each cell, so each
                // cell's content starts empty.
                N4TemplatePortionBuilder builder;
                // Identity image with the owner object and its icon ID.
                image.setImage(value.getIdentityImage(), holder, selectionId);
                // Name temporal value from null and two NONE candidates.
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the name.
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getName(), null);
                nameCell.setContent(builder.getSpannableText());
                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrice(), null);
                priceCell.setContent(builder.getSpannableText());
                // Option inputs are null, null, NONE.
                primaryOptionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                primaryOptionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryOption(), null);
                primaryOptionCell.setContent(builder.getSpannableText());
                primaryOptionPriceAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                primaryOptionPriceAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryOptionPriceAdjustment(), null);
                primaryOptionPriceAdjustmentCell.setContent(builder.getSpannableText());
                discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryDiscount(), null);
                discountCell.setContent(builder.getSpannableText());
                discountPriceAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountPriceAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryDiscountPriceAdjustment(), null);
                discountPriceAdjustmentCell.setContent(builder.getSpannableText());
                // Comment builder with emphasis around the comment.
                builder = new N4TemplatePortionBuilder(value);
                builder.appendEmphasis();
                builder.appendValue(value.getComment(), null);
                builder.endEmphasis();
                commentCell.setContent(builder.getSpannableText());
                // Badge text from the tag through objectToString.
                tagCell.setText(null, N4TemplateBuilderBase.objectToString(value.getTag()), null);
                tagCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tagCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Display mode from two NORMAL candidates.
                tagCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }


    /**
     * Partial-paid selection layout: an S image spanning four rows and a formatted price cell
     * showing a de-emphasized, styled price followed by the remaining due, as in the partial-paid
     * header. Reached only with its explicit ID in OUTPUT_SELECTION.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTIONVariant1(N4TemplateRowAPI api, 
                                                                                                                                              Object contentItem, 
                                                                                                                                              Object hostApp, 
                                                                                                                                              N4TemplateBoxType defaultBoxType, 
                                                                                                                                              N4BasicTemplateStyleSetType templateStyle) {
        // Context for every cell below.
        Context viewContext = api.getViewContext();

        // Fails early when the content item has the wrong type
        RegisterLineItemTemplateValue typedContentItem = (RegisterLineItemTemplateValue) contentItem;
        
        
        //LOGI.D.Declare cell template views for normal cases.
        N4TemplateRow row;
        // cellView is reused for every grid cell; each is added to its row before the variable is
        // reassigned.
        N4TemplateCellView cellView;
        // Content cells declared unassigned and set once each below, so the provider can capture
        // them.
        N4TemplateImageCellView cell101;
        N4TemplateTextCellView cell102;
        N4TemplateFormattedTextCellView cell103;
        N4TemplateTextCellView cell202;
        N4TemplateTextCellView cell203;
        N4TemplateTextCellView cell302;
        N4TemplateTextCellView cell303;
        N4TemplateFormattedTextCellView cell402;
        N4TemplateBadgeCellView cell403;
        

        //LOGI .Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

        //LOGI .. Cell (Cell type = fixSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        //LOGI ... IdentityImage
        cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        
        // Square aspect ratio for the S image.
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP); 
        
        cellView.setContentView(cell101);
        
        // Cell is spanning over 4 rows, which hold all text elements
        cellView.setRowSpan(4);
        
        // The image cell goes first in row one.
        row.addCell(cellView);
 
        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... TextCell
        cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // LEFT alignment, spacing 2 and TEXT_BASELINE on the name cell, as on every text cell
        // here.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell102);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... FormattedCell
        cell103 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        // Same text setup on the formatted price cell.
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell103);
        row.addCell(cellView);
        
        //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI . Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
        //LOGI.  Add empty cell to take the space for the identity image
        row.addCell(null); 

        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... TextCell
        cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell202);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... TextCell
        cell203 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell203.setLineSpacing(2);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell203);
        row.addCell(cellView);
       //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI . Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
        //LOGI.  Add empty cell to take the space for the identity image
        row.addCell(null); 

        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... TextCell
        cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell302);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... TextCell
        cell303 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell303.setLineSpacing(2);
        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell303);
        row.addCell(cellView);
       //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI . Row (Row Spacing = M)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
        //LOGI.  Add empty cell to take the space for the identity image
        row.addCell(null); 

        //LOGI .. Cell (Cell type = auto)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        //LOGI ... FormattedTextCell
        cell402 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell402);
        row.addCell(cellView);

        //LOGI .. Cell (Cell type = contentSize)
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        //LOGI ... BadgeCell
        cell403 = new N4TemplateBadgeCellView(viewContext);
        cell403.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell403.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cell403);
        row.addCell(cellView);

       //LOGI . Add row to API
        api.addRow(row);
        
        //LOGI Return the runtime content updater now
        return new N4TemplateProvider.TemplateUpdateProvider() {
           //LOGI.begin method updateTemplate 
@Override 
public void updateTemplate(final Object runtimeContentItem, final Object runtimeHostApp, final N4TemplateBoxType runtimeBoxType, final N4BasicTemplateStyleSetType runtimeStyle) {
    // Cast of this update's line item; the parameter names differ from the builder's, and
    // runtimeHostApp is the owner object.
    final RegisterLineItemTemplateValue runtimeTypedContentItem = (RegisterLineItemTemplateValue)runtimeContentItem; 

//LOGI.Get identity image. This code is common for all contentitem projections
        String imageIdentifier = N4IconHelper.getIconIDForObject(runtimeHostApp); 

         // Identity image with the owner object and the icon ID derived from it.
         cell101.setImage(runtimeTypedContentItem.getIdentityImage(), runtimeHostApp, imageIdentifier);

    // Name
    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    // Name status level from null and two NONE candidates.
    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        // Fresh builder for the name on each update.
        N4TemplatePortionBuilder builder_1 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_1.appendValue(runtimeTypedContentItem.getName(), null);

    //LOGI Set the main text to the text cell
    cell102.setContent(builder_1.getSpannableText());

    // Price (de-emphasized) followed by the remaining amount due
        N4TemplatePortionBuilder builder_2 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        // SECONDARY text class; the price cell has no temporal or status setter, so these inputs
        // go into the class instead.
        builder_2.appendTextClass(N4TemplateFormattingClass.SECONDARY,
                N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // De-emphasis covers only the price.
        builder_2.appendDeemphasis();
        // 0 equals Typeface.NORMAL; the style wraps the price.
        builder_2.appendCharacterStyle(0, 1, null, true, null, null);
        builder_2.appendValue(runtimeTypedContentItem.getPrice(), null);
        builder_2.endCharacterStyle();
        // De-emphasis closes after the style, reversing their opening order.
        builder_2.endDeemphasis();
        // Remaining due, outside de-emphasis and style but inside the class.
        builder_2.appendValue(runtimeTypedContentItem.getRemainingDue(), null);
        // The class closes last.
        builder_2.endTextClass();

    //LOGI Set the main text to the text cell
    cell103.setContent(builder_2.getSpannableText());

    // Primary option
    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_3 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        // Primary option text for row two.
        builder_3.appendValue(runtimeTypedContentItem.getPrimaryOption(), null);

    //LOGI Set the main text to the text cell
    cell202.setContent(builder_3.getSpannableText());

    // Primary option price adjustment
    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_4 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_4.appendValue(runtimeTypedContentItem.getPrimaryOptionPriceAdjustment(), null);

    //LOGI Set the main text to the text cell
    cell203.setContent(builder_4.getSpannableText());

    // Primary discount
    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_5 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_5.appendValue(runtimeTypedContentItem.getPrimaryDiscount(), null);

    //LOGI Set the main text to the text cell
    cell302.setContent(builder_5.getSpannableText());

    // Primary discount price adjustment
    cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
    cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder_6 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        builder_6.appendValue(runtimeTypedContentItem.getPrimaryDiscountPriceAdjustment(), null);

    //LOGI Set the main text to the text cell
    cell303.setContent(builder_6.getSpannableText());

    // Comment (emphasized)
        N4TemplatePortionBuilder builder_7 = new N4TemplatePortionBuilder(runtimeTypedContentItem);

        // Emphasis opened for the comment and closed right after it.
        builder_7.appendEmphasis();
        builder_7.appendValue(runtimeTypedContentItem.getComment(), null);
        builder_7.endEmphasis();

    //LOGI Set the main text to the text cell
    cell402.setContent(builder_7.getSpannableText());

    //LOGI Set the value
    cell403.setText(null, N4TemplateBuilderBase.objectToString(runtimeTypedContentItem.getTag()), null);

    // Badge temporal value from null and two NONE candidates.
    cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    // Badge state status level, chosen from two NONE candidates.
    cell403.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

    //LOGI Set enum value
    cell403.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL,
            RibbonAndBadgeCellDisplayMode.NORMAL));
        //LOGI.end method updateTemplate 
      }
    };

  }


	/**
	 * Builds the row layout for a register line item template and returns the
	 * provider that fills those rows with values.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateAPI, Object result, Object identifier, N4TemplateBoxType boxClass, N4BasicTemplateStyleSetType styleSetName)
	{
		// Full-paid selection variant: an S image and a formatted price cell holding only the
		// styled price; context for every cell below.
		Context context = templateAPI.getViewContext();
		// Build-time cast; the provider casts its own first argument into modelValue.
		final RegisterLineItemTemplateValue sourceValue = (RegisterLineItemTemplateValue) result;
		
		// ############## N4TemplateBoxTypeOUTPUT_SELECTION ############
	
		N4TemplateRow row_5d2xj5q3ac = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// FIX_SIZE holder for the image, given a span of 4 below.
		N4TemplateCellView rowspan_2v0lnn83h0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// S square image aligned to the top.
		N4TemplateImageCellView image_5p6q6r99nf = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		image_5p6q6r99nf.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image_5p6q6r99nf.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		rowspan_2v0lnn83h0.setContentView(image_5p6q6r99nf);
		// Span of 4 over the four rows built here.
		rowspan_2v0lnn83h0.setRowSpan(4);
		row_5d2xj5q3ac.addCell(rowspan_2v0lnn83h0);
		N4TemplateCellView auto_6uwmklm2ro = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView content_4hvm6xcwil = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		content_4hvm6xcwil.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_4hvm6xcwil.setLineSpacing(2);
		content_4hvm6xcwil.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_6uwmklm2ro.setContentView(content_4hvm6xcwil);
		row_5d2xj5q3ac.addCell(auto_6uwmklm2ro);
		N4TemplateCellView content_6lmtj9ehwk = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Formatted text cell for the styled price.
		N4TemplateFormattedTextCellView content_5sqtmeg39p = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		content_5sqtmeg39p.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_5sqtmeg39p.setLineSpacing(2);
		content_5sqtmeg39p.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		content_6lmtj9ehwk.setContentView(content_5sqtmeg39p);
		row_5d2xj5q3ac.addCell(content_6lmtj9ehwk);

		// Row one appended.
		templateAPI.addRow( row_5d2xj5q3ac);
		N4TemplateRow row_2jyunm7fs4 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// Null cell under the image.
		row_2jyunm7fs4.addCell(null);
		N4TemplateCellView auto_5uiat4ajsc = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView content_6rgw4bypyt = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_6rgw4bypyt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_6rgw4bypyt.setLineSpacing(2);
		content_6rgw4bypyt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_5uiat4ajsc.setContentView(content_6rgw4bypyt);
		row_2jyunm7fs4.addCell(auto_5uiat4ajsc);
		N4TemplateCellView content_19ggqq8x6d = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateTextCellView content_7avlbsecb8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_7avlbsecb8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_7avlbsecb8.setLineSpacing(2);
		content_7avlbsecb8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		content_19ggqq8x6d.setContentView(content_7avlbsecb8);
		row_2jyunm7fs4.addCell(content_19ggqq8x6d);

		templateAPI.addRow( row_2jyunm7fs4);
		N4TemplateRow row_6t53pokxku = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		row_6t53pokxku.addCell(null);
		N4TemplateCellView auto_3zbpdjkdjm = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView content_48nnltgt3i = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_48nnltgt3i.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_48nnltgt3i.setLineSpacing(2);
		content_48nnltgt3i.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_3zbpdjkdjm.setContentView(content_48nnltgt3i);
		row_6t53pokxku.addCell(auto_3zbpdjkdjm);
		N4TemplateCellView content_3jv3m32hay = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateTextCellView content_18f8unrhgc = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_18f8unrhgc.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_18f8unrhgc.setLineSpacing(2);
		content_18f8unrhgc.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		content_3jv3m32hay.setContentView(content_18f8unrhgc);
		row_6t53pokxku.addCell(content_3jv3m32hay);

		templateAPI.addRow( row_6t53pokxku);
		N4TemplateRow row_yeh3re9bk = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		row_yeh3re9bk.addCell(null);
		N4TemplateCellView auto_p2aht4mqd = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Formatted text cell for the comment.
		N4TemplateFormattedTextCellView content_14pqu87wqk = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		content_14pqu87wqk.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_14pqu87wqk.setLineSpacing(2);
		content_14pqu87wqk.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_p2aht4mqd.setContentView(content_14pqu87wqk);
		row_yeh3re9bk.addCell(auto_p2aht4mqd);
		N4TemplateCellView content_jv2z1fovaf = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Badge cell that shows the tag.
		N4TemplateBadgeCellView groupstatus_1lif7ei6vh = new N4TemplateBadgeCellView(context);
		groupstatus_1lif7ei6vh.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		groupstatus_1lif7ei6vh.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		content_jv2z1fovaf.setContentView(groupstatus_1lif7ei6vh);
		row_yeh3re9bk.addCell(content_jv2z1fovaf);

		// Last row appended; the image span ends here.
		templateAPI.addRow( row_yeh3re9bk);
		// These locals are not declared final but are never reassigned, so the anonymous provider
		// can capture them as effectively final.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object result, Object identifie, N4TemplateBoxType boxClass, N4BasicTemplateStyleSetType styleSetName) {
				// result is this update's line item and shadows the builder's parameter; identifie
				// is the owner object used for the icon.
				RegisterLineItemTemplateValue modelValue = (RegisterLineItemTemplateValue) result;
				
				// Icon ID derived from the owner object.
				String imageDescription = N4IconHelper.getIconIDForObject(identifie);
				// Identity image with the owner object and icon ID.
				image_5p6q6r99nf.setImage(modelValue.getIdentityImage(), identifie, imageDescription);
				
				
				// Name temporal value from null and two NONE candidates.
				content_4hvm6xcwil.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content_4hvm6xcwil.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// Fresh builder for the name.
				N4TemplatePortionBuilder valueBinding1_lyo4hg8wom = new N4TemplatePortionBuilder(modelValue);
				valueBinding1_lyo4hg8wom.appendValue(modelValue.getName(), null);
				content_4hvm6xcwil.setContent(valueBinding1_lyo4hg8wom.getSpannableText());
				
				
				// SECONDARY class around the styled price, with no remaining due.
				N4TemplatePortionBuilder portion_25f3xnn37o = new N4TemplatePortionBuilder(modelValue);
				portion_25f3xnn37o.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Typeface.NORMAL is the same value as the 0 passed by other builders.
				portion_25f3xnn37o.appendCharacterStyle(Typeface.NORMAL, 1, null, true, null, null);
				portion_25f3xnn37o.appendValue(modelValue.getPrice(), null);
				portion_25f3xnn37o.endCharacterStyle();
				// The class closes right after the style, so the price is the only text.
				portion_25f3xnn37o.endTextClass();
				content_5sqtmeg39p.setContent(portion_25f3xnn37o.getSpannableText());
				
				
				// Option inputs are null, null, NONE.
				content_6rgw4bypyt.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_6rgw4bypyt.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding2_34c3gf23cr = new N4TemplatePortionBuilder(modelValue);
				valueBinding2_34c3gf23cr.appendValue(modelValue.getPrimaryOption(), null);
				content_6rgw4bypyt.setContent(valueBinding2_34c3gf23cr.getSpannableText());
				
				
				content_7avlbsecb8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_7avlbsecb8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding3_4168x2vsfl = new N4TemplatePortionBuilder(modelValue);
				valueBinding3_4168x2vsfl.appendValue(modelValue.getPrimaryOptionPriceAdjustment(), null);
				content_7avlbsecb8.setContent(valueBinding3_4168x2vsfl.getSpannableText());
				
				
				content_48nnltgt3i.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_48nnltgt3i.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding4_74r4ygy26g = new N4TemplatePortionBuilder(modelValue);
				valueBinding4_74r4ygy26g.appendValue(modelValue.getPrimaryDiscount(), null);
				content_48nnltgt3i.setContent(valueBinding4_74r4ygy26g.getSpannableText());
				
				
				content_18f8unrhgc.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_18f8unrhgc.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding5_5zr37bnx42 = new N4TemplatePortionBuilder(modelValue);
				valueBinding5_5zr37bnx42.appendValue(modelValue.getPrimaryDiscountPriceAdjustment(), null);
				content_18f8unrhgc.setContent(valueBinding5_5zr37bnx42.getSpannableText());
				
				
				
				// Comment wrapped in emphasis.
				N4TemplatePortionBuilder portion_65if09sk4v = new N4TemplatePortionBuilder(modelValue);
				portion_65if09sk4v.appendEmphasis();
				portion_65if09sk4v.appendValue(modelValue.getComment(), null);
				portion_65if09sk4v.endEmphasis();
				content_14pqu87wqk.setContent(portion_65if09sk4v.getSpannableText());
				
				
				// Badge text from the tag through objectToString.
				groupstatus_1lif7ei6vh.setText(null, N4TemplateBuilderBase.objectToString(modelValue.getTag()), null);
				groupstatus_1lif7ei6vh.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				groupstatus_1lif7ei6vh.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Display mode from two NORMAL candidates.
				groupstatus_1lif7ei6vh.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
	
			}
		};
	}

    /*
     * variant of OUTPUT_SELECTION_CUSTOMIZABLE: builds the four template rows and
     * returns an updater that fills each cell from the bound value
     */

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI rootTemplate, final Object model, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        // Context for every cell; the cells and values of this builder match the output_selection
        // builder, with an S image and a plain SECONDARY price cell.
        Context viewContext = rootTemplate.getViewContext();
        // Build-time cast; a wrong type fails here, and the provider casts its own argument again.
        RegisterLineItemTemplateValue objectModel = (RegisterLineItemTemplateValue)model;

        // 1st ROW
        //--------
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 1.1 - IMAGE
        N4TemplateCellView n4_templateCell11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // S square image.
        N4TemplateImageCellView n4_templateImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        //assignments
        n4_templateImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4_templateImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        // The image becomes the content of the FIX_SIZE grid cell.
        n4_templateCell11.setContentView(n4_templateImageCell);
        //layout
        n4_templateCell11.setRowSpan(4);
        row1.addCell(n4_templateCell11);

        // Cell 1.2 - TEXT
        N4TemplateCellView n4_templateCell12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell for the name.
        N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        //assignments
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell12.setContentView(nameCell);
        //layout
        row1.addCell(n4_templateCell12);

        // Cell 1.3 - TEXT
        N4TemplateCellView n4_templateCell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY plain text cell for the price.
        N4TemplateTextCellView priceCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        //assignments
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        priceCell.setLineSpacing(2);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell13.setContentView(priceCell);
        //layout
        row1.addCell(n4_templateCell13);

        //layout
        rootTemplate.addRow(row1);

        // 2nd ROW
        //--------
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL 2.1
        row2.addCell(null);

        // Cell 2.2 - TEXT
        N4TemplateCellView n4_templateCell21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text cell for the option.
        N4TemplateTextCellView optionCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell21.setContentView(optionCell);
        //layout
        row2.addCell(n4_templateCell21);

        // Cell 2.3 - TEXT
        N4TemplateCellView n4_templateCell22 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView optionAdjustCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        optionAdjustCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionAdjustCell.setLineSpacing(2);
        optionAdjustCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell22.setContentView(optionAdjustCell);
        //layout
        row2.addCell(n4_templateCell22);

        //layout
        rootTemplate.addRow(row2);

        // 3rd ROW
        //--------
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL 3.1
        row3.addCell(null);

        // Cell 3.2 - TEXT
        N4TemplateCellView n4_templateCell31 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView discountCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        discountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountCell.setLineSpacing(2);
        discountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell31.setContentView(discountCell);
        //layout
        row3.addCell(n4_templateCell31);

        // Cell 3.3 - TEXT
        N4TemplateCellView n4_templateCell32 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView discountAdjustCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        //assignments
        discountAdjustCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountAdjustCell.setLineSpacing(2);
        discountAdjustCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell32.setContentView(discountAdjustCell);
        //layout
        row3.addCell(n4_templateCell32);

        //layout
        rootTemplate.addRow(row3);

        // 4th ROW
        //--------
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL 4.1
        row4.addCell(null);

        // Cell 4.2 - FORMATTED TEXT
        N4TemplateCellView n4_templateCell41 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatted text cell for the comment.
        N4TemplateFormattedTextCellView commentCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        //assignments
        commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        commentCell.setLineSpacing(2);
        commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4_templateCell41.setContentView(commentCell);
        //layout
        row4.addCell(n4_templateCell41);

        // Cell 4.3 - BADGE
        N4TemplateCellView n4_templateCell42 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge for the tag.
        N4TemplateBadgeCellView tagCell = new N4TemplateBadgeCellView(viewContext);
        //assignments
        tagCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tagCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4_templateCell42.setContentView(tagCell);
        //layout
        row4.addCell(n4_templateCell42);

        //layout
        rootTemplate.addRow(row4);
        // Provider over the nine content views; they are never reassigned, so the provider can
        // capture them.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // data is this update's line item and objectContext its owner object; both shadow
            // nothing from the builder.
            @Override
            public void updateTemplate(final Object data, final Object objectContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
            {
                //fill components with data
                RegisterLineItemTemplateValue value = (RegisterLineItemTemplateValue)data;

                // Element 1.1 - IMAGE
                String cacheName = N4IconHelper.getIconIDForObject(objectContext);

                // Identity image with the owner object and the icon ID held in cacheName.
                n4_templateImageCell.setImage(value.getIdentityImage(),objectContext, cacheName);

                // Element 1.2 - TEXT
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // Name status level from null and two NONE candidates.
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // Fresh builder for the name.
                N4TemplatePortionBuilder portionBuilderForValue1 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue1.appendValue(value.getName(), null);

                nameCell.setContent(portionBuilderForValue1.getSpannableText());

                // Element 1.3 - TEXT
                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // Fresh builder for the price, a plain value with no class or style.
                N4TemplatePortionBuilder portionBuilderForValue2 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue2.appendValue(value.getPrice(), null);

                priceCell.setContent(portionBuilderForValue2.getSpannableText());

                // Element 2.2 - TEXT
                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue3 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue3.appendValue(value.getPrimaryOption(), null);

                optionCell.setContent(portionBuilderForValue3.getSpannableText());

                // Element 2.3 - TEXT
                optionAdjustCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                optionAdjustCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue4 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue4.appendValue(value.getPrimaryOptionPriceAdjustment(), null);

                optionAdjustCell.setContent(portionBuilderForValue4.getSpannableText());

                // Element 3.2 - TEXT
                discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue5 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue5.appendValue(value.getPrimaryDiscount(), null);

                discountCell.setContent(portionBuilderForValue5.getSpannableText());

                // Element 3.3 - TEXT
                discountAdjustCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                discountAdjustCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilderForValue6 = new N4TemplatePortionBuilder(value);
                portionBuilderForValue6.appendValue(value.getPrimaryDiscountPriceAdjustment(), null);

                discountAdjustCell.setContent(portionBuilderForValue6.getSpannableText());

                // Element 4.2 - FORMATTED TEXT
                N4TemplatePortionBuilder portionBuilderForValue7 = new N4TemplatePortionBuilder(value);

                // Emphasis opened for the comment.
                portionBuilderForValue7.appendEmphasis();
                portionBuilderForValue7.appendValue(value.getComment(), null);
                portionBuilderForValue7.endEmphasis();

                commentCell.setContent(portionBuilderForValue7.getSpannableText());

                // Element 4.3 - BADGE
                tagCell.setText(null, N4TemplateBuilderBase.objectToString(value.getTag()), null);
                // Badge temporal value from null and two NONE candidates.
                tagCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                tagCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // Display mode from two NORMAL candidates.
                tagCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.NORMAL,RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }


    /**
     * Partial-paid customizable layout: an S image spanning four rows and a formatted price cell
     * with a de-emphasized, styled price followed by the remaining due. Reached only with the
     * explicit partial_paid ID in OUTPUT_SELECTION_CUSTOMIZABLE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRowsContainer, Object target, Object uiOwner, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle) {
        // Context for every cell below.
        final Context context = templateRowsContainer.getViewContext();
        // Build-time cast; the provider reads from its own registerLineItem instead.
        final RegisterLineItemTemplateValue readOnlyRegisterLineItem = (RegisterLineItemTemplateValue)target;
        
        // Content cells, filled in by the returned update provider
        final N4TemplateImageCellView imageCell;
        // Declared final without values; each is assigned once in the blocks below, and that
        // single definite assignment is what lets the provider read them.
        final N4TemplateTextCellView nameCell;
        final N4TemplateFormattedTextCellView priceCell;
        final N4TemplateTextCellView primaryOptionCell;
        final N4TemplateTextCellView primaryOptionAdjustmentCell;
        final N4TemplateTextCellView primaryDiscountCell;
        final N4TemplateTextCellView primaryDiscountAdjustmentCell;
        final N4TemplateFormattedTextCellView commentCell;
        final N4TemplateBadgeCellView tagCell;
        
        /* ROW 0 */
        final N4TemplateRow row0n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            {
                // Grid cell for the image, added to row 0 with span 4.
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.FIX_SIZE );
                
                // S square image.
                imageCell = new N4TemplateImageCellView( context, N4TemplateCellGraphicAPI.CellSize.S,
                        null,
                        null );
                imageCell.setAspectRatio( AspectRatio.SQUARE_RATIO );
                imageCell.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
                iconCellnull.setContentView( imageCell);
                // Span of 4 over rows 0 to 3.
                iconCellnull.setRowSpan( 4 );
                row0n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                nameCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY );
                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( nameCell );
                
                
                row0n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                // CONTENT_SIZE holder for the formatted price.
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                
                // Formatted text cell for price and remaining due.
                priceCell = new N4TemplateFormattedTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M );
                priceCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                priceCell.setLineSpacing(2);
                priceCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                iconCellnull.setContentView( priceCell);
                     row0n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
        }
        
        {
        
            // Row 0 appended.
            templateRowsContainer.addRow( row0n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
        /* ROW 1 */
        final N4TemplateRow row1n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            // Null cell under the image in row 1.
            row1n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( null );
        }
        
        {
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                primaryOptionCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.ADDITIONAL );
                primaryOptionCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryOptionCell.setLineSpacing(2);
                primaryOptionCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( primaryOptionCell );
                
                
                row1n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                // ADDITIONAL text cell for the option adjustment.
                primaryOptionAdjustmentCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                primaryOptionAdjustmentCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryOptionAdjustmentCell.setLineSpacing(2);
                primaryOptionAdjustmentCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                iconCellnull.setContentView( primaryOptionAdjustmentCell);
                
                row1n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
        }
        
        {
        
            templateRowsContainer.addRow( row1n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
        /* ROW 2 */
        final N4TemplateRow row2n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            row2n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( null );
        }
        
        {
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                primaryDiscountCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.ADDITIONAL );
                primaryDiscountCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryDiscountCell.setLineSpacing(2);
                primaryDiscountCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( primaryDiscountCell );
                row2n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                primaryDiscountAdjustmentCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                primaryDiscountAdjustmentCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryDiscountAdjustmentCell.setLineSpacing(2);
                
                primaryDiscountAdjustmentCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                iconCellnull.setContentView( primaryDiscountAdjustmentCell);
                
                row2n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
        }
        
        {
        
            templateRowsContainer.addRow( row2n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
        /* ROW 3 */
        final N4TemplateRow row3n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            row3n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( null );
        }
        
        {
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                // Formatted text cell for the comment.
                commentCell = new N4TemplateFormattedTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M );
                commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                commentCell.setLineSpacing(2);
                commentCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( commentCell);
                
                row3n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                // Badge for the tag.
                tagCell = new N4TemplateBadgeCellView( context);
                tagCell.setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize.M );
                tagCell.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
                cell.setContentView( tagCell );
                row3n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
        }
        
        {
        
            // Row 3 appended; the image span ends here.
            templateRowsContainer.addRow( row3n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
            // Provider over the nine final views.
            return new N4TemplateProvider.TemplateUpdateProvider() {
               
                @Override
                public void updateTemplate( Object target, Object uiOwner, final N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleClass ) {
                	// target and uiOwner shadow the builder's parameters; target is this update's
                	// line item.
                	RegisterLineItemTemplateValue registerLineItem = (RegisterLineItemTemplateValue)target;
                	
                   // Icon ID derived from the owner object.
                   String iconID = N4IconHelper.getIconIDForObject( uiOwner );
                   // Identity image with the owner object and icon ID.
                   imageCell.setImage(registerLineItem.getIdentityImage(), uiOwner, iconID);
                   // Name temporal value from null and two NONE candidates.
                   nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ));
                   nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                   N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   nameBuilder.appendValue(registerLineItem.getName(), null);
                   nameCell.setContent( nameBuilder.getSpannableText() );
                   // Price builder: class, de-emphasis, style around the price, closes, then the
                   // remaining due, then the class close.
                   N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   // SECONDARY class with status and temporal inputs from null plus two NONE
                   // values.
                   priceBuilder.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue. NONE, TemporalValue.NONE) );
                   // De-emphasis covers the price only.
                   priceBuilder.appendDeemphasis();
                   // Typeface.NORMAL, the same value as 0 in other builders.
                   priceBuilder.appendCharacterStyle(Typeface.NORMAL,1,null, true,null,null);
                   priceBuilder.appendValue(registerLineItem.getPrice(), null);
                   priceBuilder.endCharacterStyle();
                   priceBuilder.endDeemphasis();
                   // Remaining due, outside de-emphasis and style but inside the class.
                   priceBuilder.appendValue(registerLineItem.getRemainingDue(), null);
                   // The class closes last.
                   priceBuilder.endTextClass();
                   priceCell.setContent(priceBuilder.getSpannableText());
                   
                   // Option inputs are null, null, NONE.
                   primaryOptionCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryOptionCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryOptionBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryOptionBuilder.appendValue(registerLineItem.getPrimaryOption(), null);
                   primaryOptionCell.setContent(primaryOptionBuilder.getSpannableText());
                   
                   primaryOptionAdjustmentCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryOptionAdjustmentCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryOptionAdjustmentBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryOptionAdjustmentBuilder.appendValue(registerLineItem.getPrimaryOptionPriceAdjustment(), null);
                   primaryOptionAdjustmentCell.setContent(primaryOptionAdjustmentBuilder.getSpannableText());
                   
                   primaryDiscountCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryDiscountCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryDiscountBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryDiscountBuilder.appendValue(registerLineItem.getPrimaryDiscount(), null);
                   primaryDiscountCell.setContent(primaryDiscountBuilder.getSpannableText());
                   
                   primaryDiscountAdjustmentCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryDiscountAdjustmentCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryDiscountAdjustmentBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryDiscountAdjustmentBuilder.appendValue(registerLineItem.getPrimaryDiscountPriceAdjustment(), null);
                   primaryDiscountAdjustmentCell.setContent(primaryDiscountAdjustmentBuilder.getSpannableText());
                   
                   // Comment wrapped in emphasis.
                   N4TemplatePortionBuilder commentBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   commentBuilder.appendEmphasis();
                   commentBuilder.appendValue(registerLineItem.getComment(), null);
                   commentBuilder.endEmphasis();
                   commentCell.setContent(commentBuilder.getSpannableText());
                   
                   // Badge text from the tag through objectToString.
                   tagCell.setText( null, N4TemplateBuilderBase.objectToString(registerLineItem.getTag()), null );
                   tagCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,TemporalValue. NONE, TemporalValue.NONE ) );
                   // Badge state status level from two NONE candidates.
                   tagCell.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null,StatusLevel.NONE,StatusLevel.NONE ) );
                   tagCell.setDisplayMode( N4TemplateBuilderBase.chooseValue( null,RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
                   
                }

            };

    }


    /**
     * Full-paid customizable layout: the same grid as the partial-paid one, with a price cell
     * holding only the styled price inside a SECONDARY class.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateAPI, final Object item, Object context, final N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType templateStyleType)
    {

        // Context for every cell below.
        Context viewContext = templateAPI.getViewContext();

        // row and cellView are reused; each is added before it is reassigned.
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // Build-time cast; the provider casts its own first argument into dataBinding.
        RegisterLineItemTemplateValue data = (RegisterLineItemTemplateValue)item;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // S square image, declared final for the provider.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(imageCell);
        // Span of 4 over this row and the next three.
        cellView.setRowSpan(4);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(nameCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text cell for the styled price.
        final N4TemplateFormattedTextCellView priceCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        priceCell.setLineSpacing(2);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(priceCell);
        row.addCell(cellView);
        // Row one appended.
        templateAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null cell under the image.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(optionCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView optionPriceCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        optionPriceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionPriceCell.setLineSpacing(2);
        optionPriceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(optionPriceCell);
        row.addCell(cellView);
        templateAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView discountCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountCell.setLineSpacing(2);
        discountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(discountCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView discountPriceCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountPriceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountPriceCell.setLineSpacing(2);
        discountPriceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(discountPriceCell);
        row.addCell(cellView);
        templateAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatted text cell for the comment.
        final N4TemplateFormattedTextCellView commentCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        commentCell.setLineSpacing(2);
        commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(commentCell);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge for the tag.
        final N4TemplateBadgeCellView tagCell = new N4TemplateBadgeCellView(viewContext);
        tagCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tagCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(tagCell);
        row.addCell(cellView);
        // Row four appended; the image span ends here.
        templateAPI.addRow(row);

        // Provider over the nine final views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyle) {
                // insetKey receives the icon ID derived from context, the owner object.
                String insetKey;
                // Cast of this update's line item.
                RegisterLineItemTemplateValue dataBinding = (RegisterLineItemTemplateValue)item;
                // Icon ID derived from context.
                insetKey = N4IconHelper.getIconIDForObject(context);
                imageCell.setImage(dataBinding.getIdentityImage(), context, insetKey);
                // Name temporal value from null and two NONE candidates.
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(dataBinding);
                nameBuilder.appendValue(dataBinding.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
                // SECONDARY class with the styled price; the full-paid variant has no de-emphasis
                // and no remaining due.
                N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(dataBinding);
                priceBuilder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // 0 equals Typeface.NORMAL; the style wraps the price.
                priceBuilder.appendCharacterStyle(0, 1, null, true, null, null);
                priceBuilder.appendValue(dataBinding.getPrice(), null);
                priceBuilder.endCharacterStyle();
                // The class closes right after the style.
                priceBuilder.endTextClass();
                priceCell.setContent(priceBuilder.getSpannableText());
                // Option inputs are null, null, NONE.
                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder optionBuilder = new N4TemplatePortionBuilder(dataBinding);
                optionBuilder.appendValue(dataBinding.getPrimaryOption(), null);
                optionCell.setContent(optionBuilder.getSpannableText());
                optionPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                optionPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder optionPriceBuilder = new N4TemplatePortionBuilder(dataBinding);
                optionPriceBuilder.appendValue(dataBinding.getPrimaryOptionPriceAdjustment(), null);
                optionPriceCell.setContent(optionPriceBuilder.getSpannableText());
                discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder discountBuilder = new N4TemplatePortionBuilder(dataBinding);
                discountBuilder.appendValue(dataBinding.getPrimaryDiscount(), null);
                discountCell.setContent(discountBuilder.getSpannableText());
                discountPriceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountPriceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder discountPriceBuilder = new N4TemplatePortionBuilder(dataBinding);
                discountPriceBuilder.appendValue(dataBinding.getPrimaryDiscountPriceAdjustment(), null);
                discountPriceCell.setContent(discountPriceBuilder.getSpannableText());
                // Comment wrapped in emphasis.
                N4TemplatePortionBuilder commentBuilder = new N4TemplatePortionBuilder(dataBinding);
                commentBuilder.appendEmphasis();
                commentBuilder.appendValue(dataBinding.getComment(), null);
                commentBuilder.endEmphasis();
                commentCell.setContent(commentBuilder.getSpannableText());
                // Badge text from the tag through objectToString.
                tagCell.setText(null, N4TemplateBuilderBase.objectToString(dataBinding.getTag()), null);
                tagCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tagCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                tagCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

	/**
	 * Partial-paid invoiced selection layout: the four partial-paid rows with an S image, then a
	 * fifth row holding a horizontal divider and a sixth holding a right-aligned invoiced value.
	 * The image span stays 4, so rows five and six begin directly with their own cell and have no
	 * null placeholder. Reached only with the explicit partial_paid_invoiced ID in
	 * OUTPUT_SELECTION or PLACARD_LIST.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paid_invoicedOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI api, Object object, Object model, N4TemplateBoxType rowExclusion, N4BasicTemplateStyleSetType styleSetType) {
		// Context for every cell below.
		Context context = api.getViewContext();
		// Final content cells, each assigned once below so the provider can capture them.
		final N4TemplateImageCellView imageCell;
		final N4TemplateTextCellView nameCell;
		final N4TemplateFormattedTextCellView priceCell;
		final N4TemplateTextCellView primaryOptionCell;
		final N4TemplateTextCellView primaryOptionAdjustmentCell;
		final N4TemplateTextCellView primaryDiscountCell;
		final N4TemplateTextCellView primaryDiscountAdjustmentCell;
		final N4TemplateFormattedTextCellView commentCell;
		final N4TemplateBadgeCellView badgeCell;
		// Value cell for the invoiced amount, placed in row six.
		final N4TemplateValueCellView invoicedCell;
		// Row one: image, name, price.
		final N4TemplateRow _row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView _child2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		_child2.setContentView(imageCell);
		// Span of 4 covers rows one to four only; rows five and six lie outside it.
		_child2.setRowSpan(4);
		_row1.addCell(_child2);
		final N4TemplateCellView _child3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child3.setContentView(nameCell);
		_row1.addCell(_child3);
		final N4TemplateCellView _child4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Formatted text cell for price and remaining due.
		priceCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		priceCell.setLineSpacing(2);
		priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child4.setContentView(priceCell);
		_row1.addCell(_child4);
		// Row one appended.
		api.addRow(_row1);
		final N4TemplateRow _row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null cell under the image.
		_row2.addCell(null);
		final N4TemplateCellView _child5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		primaryOptionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryOptionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryOptionCell.setLineSpacing(2);
		primaryOptionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child5.setContentView(primaryOptionCell);
		_row2.addCell(_child5);
		final N4TemplateCellView _child6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		primaryOptionAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryOptionAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryOptionAdjustmentCell.setLineSpacing(2);
		primaryOptionAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child6.setContentView(primaryOptionAdjustmentCell);
		_row2.addCell(_child6);
		api.addRow(_row2);
		final N4TemplateRow _row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		_row3.addCell(null);
		final N4TemplateCellView _child7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		primaryDiscountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryDiscountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryDiscountCell.setLineSpacing(2);
		primaryDiscountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child7.setContentView(primaryDiscountCell);
		_row3.addCell(_child7);
		final N4TemplateCellView _child8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		primaryDiscountAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		primaryDiscountAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryDiscountAdjustmentCell.setLineSpacing(2);
		primaryDiscountAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child8.setContentView(primaryDiscountAdjustmentCell);
		_row3.addCell(_child8);
		api.addRow(_row3);
		final N4TemplateRow _row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		_row4.addCell(null);
		final N4TemplateCellView _child9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		commentCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		commentCell.setLineSpacing(2);
		commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child9.setContentView(commentCell);
		_row4.addCell(_child9);
		final N4TemplateCellView _child10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Badge for the tag.
		badgeCell = new N4TemplateBadgeCellView(context);
		badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		_child10.setContentView(badgeCell);
		_row4.addCell(_child10);
		// Row four appended; the image span ends here.
		api.addRow(_row4);
		// Row five has no null first cell, since the image span ended at row four; its single cell
		// holds the divider.
		final N4TemplateRow _row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView _child11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Divider with CONTENT size type, cell size NONE and false as the last argument, centered
		// vertically.
		final N4TemplateHorizontalDividerCellView _divider1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		_divider1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		_child11.setContentView(_divider1);
		_row5.addCell(_child11);
		// Divider row appended.
		api.addRow(_row5);
		// Row six holds the invoiced value alone.
		final N4TemplateRow _row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView _child12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Value cell with the SECONDARY class of N4TemplateValueCellView.FormattingClass, not of
		// N4TemplateFormattingClass.
		invoicedCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		// RIGHT alignment and no line-spacing call, unlike the LEFT-aligned text cells above.
		invoicedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		invoicedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		_child12.setContentView(invoicedCell);
		_row6.addCell(_child12);
		// Row six appended last.
		api.addRow(_row6);
		// Provider over the ten final views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object model, N4TemplateBoxType rowExclusion, N4BasicTemplateStyleSetType styleSetType) {
				// The local variable takes the type's name; in expressions the name now resolves
				// to the variable, so the getter calls below are instance calls on this update's
				// line item.
				RegisterLineItemTemplateValue RegisterLineItemTemplateValue = (RegisterLineItemTemplateValue) object;
				// Icon ID derived from model, the owner object.
				String iconId = N4IconHelper.getIconIDForObject(model);
				imageCell.setImage(RegisterLineItemTemplateValue.getIdentityImage(), model, iconId);
				// Explicit type witnesses pin chooseValue's type parameter; the inputs are the
				// same null and two NONE values as elsewhere.
				nameCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _b1 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b1.appendValue(RegisterLineItemTemplateValue.getName(), null);
				nameCell.setContent(_b1.getSpannableText());
				// Price builder in the partial-paid order: class, de-emphasis, style around the
				// price, closes, remaining due, class close.
				N4TemplatePortionBuilder _b2 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b2.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// De-emphasis covers only the price.
				_b2.appendDeemphasis();
				_b2.appendCharacterStyle(0, 1, null, true, null, null);
				_b2.appendValue(RegisterLineItemTemplateValue.getPrice(), null);
				_b2.endCharacterStyle();
				_b2.endDeemphasis();
				// Remaining due, outside de-emphasis and style but inside the class.
				_b2.appendValue(RegisterLineItemTemplateValue.getRemainingDue(), null);
				// The class closes last.
				_b2.endTextClass();
				priceCell.setContent(_b2.getSpannableText());
				// Option inputs are null, null, NONE.
				primaryOptionCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryOptionCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b3 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b3.appendValue(RegisterLineItemTemplateValue.getPrimaryOption(), null);
				primaryOptionCell.setContent(_b3.getSpannableText());
				primaryOptionAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryOptionAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b4 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b4.appendValue(RegisterLineItemTemplateValue.getPrimaryOptionPriceAdjustment(), null);
				primaryOptionAdjustmentCell.setContent(_b4.getSpannableText());
				primaryDiscountCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryDiscountCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b5 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b5.appendValue(RegisterLineItemTemplateValue.getPrimaryDiscount(), null);
				primaryDiscountCell.setContent(_b5.getSpannableText());
				primaryDiscountAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				primaryDiscountAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _b6 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b6.appendValue(RegisterLineItemTemplateValue.getPrimaryDiscountPriceAdjustment(), null);
				primaryDiscountAdjustmentCell.setContent(_b6.getSpannableText());
				// Comment wrapped in emphasis.
				N4TemplatePortionBuilder _b7 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				_b7.appendEmphasis();
				_b7.appendValue(RegisterLineItemTemplateValue.getComment(), null);
				_b7.endEmphasis();
				commentCell.setContent(_b7.getSpannableText());
				// Badge text from the tag through objectToString.
				badgeCell.setText(null, N4TemplateBuilderBase.objectToString(RegisterLineItemTemplateValue.getTag()), null);
				badgeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				badgeCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				badgeCell.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				// Invoiced cell temporal value from null and two NONE candidates.
				invoicedCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The only status choice in this file with a candidate other than NONE: BLUE is
				// offered ahead of NONE.
				invoicedCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.BLUE, StatusLevel.NONE));
				N4TemplatePortionBuilder _b8 = new N4TemplatePortionBuilder(RegisterLineItemTemplateValue);
				// getInvoiced supplies the value cell's text, built like the other plain cells.
				_b8.appendValue(RegisterLineItemTemplateValue.getInvoiced(), null);
				// The invoiced text becomes the value cell content.
				invoicedCell.setContent(_b8.getSpannableText());
			}
		};
	}
}
