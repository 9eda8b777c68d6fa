/*
 * Picks one of four row layouts for a blind stock-taking item and builds it as template rows.
 * getTemplateIDFor reads the item's variantID through a JSONTransformator expression and returns a
 * function that calls one of the four fill methods. Each fill method builds three rows of cells on
 * the given N4TemplateRowAPI. It then returns an update provider whose updateTemplate writes an
 * item's data into those same cell objects, held as captured final locals. So the fill step must
 * run before any update, and each later update reuses the cells instead of building new ones.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.BlindStockTakingItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.N4TemplateVerticalDividerCellView;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The class declares no fields. All per-row state lives in the cell views captured by the
 * anonymous update providers that the fill methods return, so one instance of this class can serve
 * any number of rows.
 */
public class BlindStockTakingItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{

   /**
    * Picks the fill method for a placard list or footer row, based on the variant of the item.
    *
    * @param currValue       value to be displayed
    * @param parentElementID element the row is displayed in
    * @param typeID          type of the value, or null
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object currValue, int position, String parentElementID, int categoryID, String typeID) {

      // Only list and footer rows of the placard are handled, and only when typeID is null or
      // names the BlindStockTakingItem value type. A null parentElementID fails both equals checks
      // and ends at the final return null. Putting the literal first in equals is what keeps a
      // null parentElementID from throwing here.
      if (("PLACARD_LIST".equals(parentElementID) || "PLACARD_FOOTER".equals(parentElementID))
              && (typeID == null || typeID.equals("n4.ui.templates.stocktaking.BlindStockTakingItemTemplateValue.BlindStockTakingItem") )) {
         // The expression selects variantID from the parameter bound to the name obj. The JSON
         // text is parsed again on every call, because the parsed element is a local that is not
         // kept between calls.
         JSONTransformator.JTLElement x = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
         // A null parse result is turned into an IllegalArgumentException at once rather than
         // being handed to transform.
         if (x == null ) {
            throw new IllegalArgumentException("Generated JTL is invalid");
         }
         // Binds currValue under the key obj, which is the name the selection expression refers
         // to. If the key is renamed, the expression string above must change with it.
         Map<String, Object> paramMap = new HashMap<String, Object>();
         paramMap.put("obj", currValue);
         // The cast is checked at run time, so a variantID that transforms to something other than
         // a String (or null) throws ClassCastException. A null result matches none of the four
         // literal checks below and falls through to return null.
         String val = (String) JSONTransformator.transform(x, currValue, paramMap);

         // The four checks compare against exact, case-sensitive strings. For example, a variantID
         // of "counted" in lower case matches none of them, and the method returns null.
         if ("NotCounted".equals(val)) {

            // The lambda parameter is named x1 because Java forbids a lambda parameter from
            // reusing the name of the local x that holds the parsed expression. The five
            // parameters are passed straight through to the fill method.
            return (api, x1, y, z, i) -> fillNotCountedTemplateView(api, x1, y, z, i);
         }

         // Pending items get the layout built by fillPendingTemplateView. It differs from the
         // NotCounted layout only in its translation key and in the status level of the icon.
         if ("Pending".equals(val)) {

            return (api, x1, y, z, i) -> fillPendingTemplateView(api, x1, y, z, i);
         }

         // Paused items get a layout that shows a labelled counted quantity and a Pause icon. The
         // status level is ORANGE on both the value and the icon.
         if ("Paused".equals(val)) {

            return (api, x1, y, z, i) -> fillPausedTemplateView(api, x1, y, z, i);
         }

         // Counted is the only variant whose layout has a timestamp cell and a staff cell, and its
         // icon is named Checkmark.
         if ("Counted".equals(val)) {

            return (api, x1, y, z, i) -> fillCountedTemplateView(api, x1, y, z, i);
         }

      }
      // Reached for an unhandled parent element, for a non-matching typeID, or for a variantID
      // outside the four known strings, including null.
      return null;

   }

   /**
    * render template for row template
    *
    * @param templateAPI         template API
    * @param newValue            value
    * @param imageProvider       image provider
    * @param templateBoxType     box type
    * @param templateStyleSetMap style class
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillNotCountedTemplateView(N4TemplateRowAPI templateAPI, Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
   {
      // The context comes from the row API and is used to create every cell view in this method.
      // The views belong to the context of the row they are added to.
      Context theContext = templateAPI.getViewContext();

      // capture value
      final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

      // The first row has five cells in a fixed order: image, name, value, divider and icon. The
      // three rows built below depend on this column order, because rows two and three leave their
      // first slot empty for the image.
      N4TemplateRow rowWhatAreYouCountingFirst = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The image cell is fixed-size and starts with no image. The resource name given here is
      // passed again to setImage in updateTemplate, so both places must change together.
      N4TemplateCellView imageCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView vLOVElementIdentity_inside_WhatAreYouCountingFirst = new N4TemplateImageCellView(theContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setAspectRatio(AspectRatio.SQUARE_RATIO);
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      imageCellView.setContentView(vLOVElementIdentity_inside_WhatAreYouCountingFirst);
      // The image spans three rows. This is why the second and third rows begin with a null slot
      // instead of a cell of their own.
      imageCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(imageCellView);

      // The name cell is the only AUTO_SIZE cell in the first row. The value, divider and icon
      // cells are CONTENT_SIZE or FIX_SIZE.
      N4TemplateCellView nameCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The formatting class is PRIMARY, which sets the item name apart from the SECONDARY and
      // ADDITIONAL text cells in the rows below.
      final N4TemplateTextCellView txtCell = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      txtCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      txtCell.setLineSpacing(2);
      txtCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      nameCellView.setContentView(txtCell);
      rowWhatAreYouCountingFirst.addCell(nameCellView);

      // The value cell is CONTENT_SIZE and right-aligned. Its content is filled on each update
      // from the notCounted translation key, not from item data.
      N4TemplateCellView valueCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView valNotCounted = new N4TemplateValueCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      valNotCounted.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      valNotCounted.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      valueCellView.setContentView(valNotCounted);
      rowWhatAreYouCountingFirst.addCell(valueCellView);

      // The divider, like the image and the icon, spans three rows. So in row one the divider and
      // icon occupy the fourth and fifth slots for all three rows.
      N4TemplateCellView dividerCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateVerticalDividerCellView lblPMemberVerticalDivider = new N4TemplateVerticalDividerCellView(theContext, false);
      lblPMemberVerticalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      dividerCellView.setContentView(lblPMemberVerticalDivider);
      dividerCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(dividerCellView);

      // The icon cell is built with the resource name InputFieldsModifierNumpad. In
      // updateTemplate, only setIcon(null) and the state status level are applied to it.
      N4TemplateCellView iconCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      N4TemplateIconCellView iconCell = new N4TemplateIconCellView(theContext, N4TemplateCellIconAPI.CellSize.L, "InputFieldsModifierNumpad");
      iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      iconCellView.setContentView(iconCell);
      iconCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(iconCellView);

      // Rows are added in order: this first row, then the article-ID row, then the sales-category
      // row. The calls to setRowSpan(3) above refer to this sequence of three rows.
      templateAPI.addRow(rowWhatAreYouCountingFirst);

      // In the second row the null slot comes first, then the article-ID text, then two more null
      // slots.
      N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      secondRow.addCell(null);

      // The text cell is AUTO_SIZE and uses the SECONDARY formatting class. Its content comes from
      // the articleID format key in updateTemplate.
      N4TemplateCellView secondLineCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblSecondLineMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      lblSecondLineMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblSecondLineMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblSecondLineMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      secondLineCellView.setContentView(lblSecondLineMemberWhatAreYouCountingFirst);
      secondRow.addCell(secondLineCellView);

      // add a space
      secondRow.addCell(null);

      // add a space
      secondRow.addCell(null);

      // This adds the second of three rows. Each call to this fill method adds three new rows
      // through addRow.
      templateAPI.addRow(secondRow);

      // The third row has the same slot pattern as the second, with the sales category in place of
      // the article ID.
      N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      thirdRow.addCell(null);

      N4TemplateCellView additionalCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The ADDITIONAL formatting class is used only for this sales-category cell in the layout.
      final N4TemplateTextCellView lblAdditionalMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      lblAdditionalMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblAdditionalMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblAdditionalMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      additionalCellView.setContentView(lblAdditionalMemberWhatAreYouCountingFirst);
      thirdRow.addCell(additionalCellView);

      // add a space
      thirdRow.addCell(null);

      // add a space
      thirdRow.addCell(null);

      // All three rows are now added, and the cells are empty until updateTemplate runs.
      templateAPI.addRow(thirdRow);

      // The anonymous provider closes over the final cell views declared above. This lets every
      // updateTemplate call write into the cells added to the row API. Removing final from one of
      // these locals would stop the class from compiling.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         /**
          * updates all elements of the row with
          * new value and graphic
          *
          * @param newValue value representing template values
          * @param imageProvider image to be associated with element's graphic
          * @param templateBoxType box type
          * @param templateStyleSetMap map of styles
          */
         @Override
         public void updateTemplate(Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
         {
            // The parameter is cast again on every update. A value of another type throws
            // ClassCastException, and a null value throws NullPointerException at the first getter
            // call below.
            final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

            // update image vLOVElementIdentity
            vLOVElementIdentity_inside_WhatAreYouCountingFirst.setImage(value.getInventoryItemIdentityImage(), imageProvider, "IdentityPlaceholderResourcesCommodityInventory");

            //update text txtCell
            txtCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Every chooseValue call in this method passes null as its first argument. The name
            // cell receives TemporalValue.NONE and StatusLevel.NONE as its last two arguments.
            txtCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A new portion builder is made for each cell on each update. This way the text from a
            // previous item cannot carry over into the next one.
            N4TemplatePortionBuilder builtLblMember = new N4TemplatePortionBuilder(value);

            // The item name is appended with a null second argument. The spannable text is then
            // built and set as the content of the name cell.
            builtLblMember.appendValue(value.getInventoryItemName(), null);
            txtCell.setContent(builtLblMember.getSpannableText());

            //update Value valNotCounted
            valNotCounted.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            valNotCounted.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtValNotCounted = new N4TemplatePortionBuilder(value);

            // This cell shows a fixed translated message rather than a quantity. So the NotCounted
            // layout never reads the counted quantity.
            builtValNotCounted.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.info.notCounted");
            valNotCounted.setContent(builtValNotCounted.getSpannableText());

            //update icon iconCell
            iconCell.setIcon(null);
            // The icon's state status level uses StatusLevel.BLUE. The Pending and Paused layouts
            // use ORANGE, and the Counted layout uses GREY.
            iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.BLUE, StatusLevel.NONE));


            //update text lblSecondLineMember
            lblSecondLineMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lblSecondLineMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblSecondLineMember = new N4TemplatePortionBuilder(value);

            // The article ID is read by the path articleID and passed to the format key under the
            // parameter name id. For example, with articleID 4711, the format text receives id =
            // 4711.
            builtLblSecondLineMember.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.articleID.format",N4TemplateBuilderBase.toHashMap("id", PathSelector.select(value, "articleID")));
            lblSecondLineMemberWhatAreYouCountingFirst.setContent(builtLblSecondLineMember.getSpannableText());

            //update text lblAdditionalMember
            lblAdditionalMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            // For this cell alone, the second chooseValue argument is null, while the other cells
            // pass a NONE constant in that position.
            lblAdditionalMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblAdditionalMember = new N4TemplatePortionBuilder(value);

            // The sales category name fills the third row. It is the last cell written, and the
            // order of updates follows the order of the rows.
            builtLblAdditionalMember.appendValue(value.getSalesCategoryName(), null);
            lblAdditionalMemberWhatAreYouCountingFirst.setContent(builtLblAdditionalMember.getSpannableText());

         }
      };
   }

   /**
    * render template for row template
    *
    * @param templateAPI         template API
    * @param newValue            value
    * @param imageProvider       image provider
    * @param templateBoxType     box type
    * @param templateStyleSetMap style class
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillPendingTemplateView(N4TemplateRowAPI templateAPI, Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
   {
      // This builds the same structure as the NotCounted layout: five cells in row one, and a
      // null-led article-ID row and sales-category row. Only the contents written on update
      // differ.
      Context theContext = templateAPI.getViewContext();

      // capture value
      final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

      // This first row follows the same column order as the other layouts: image, name, value,
      // divider and icon.
      N4TemplateRow rowWhatAreYouCountingFirst = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplateCellView imageCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView vLOVElementIdentity_inside_WhatAreYouCountingFirst = new N4TemplateImageCellView(theContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setAspectRatio(AspectRatio.SQUARE_RATIO);
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      imageCellView.setContentView(vLOVElementIdentity_inside_WhatAreYouCountingFirst);
      imageCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(imageCellView);

      N4TemplateCellView nameCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView txtCell = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      txtCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      txtCell.setLineSpacing(2);
      txtCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      nameCellView.setContentView(txtCell);
      rowWhatAreYouCountingFirst.addCell(nameCellView);

      N4TemplateCellView valueCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The value cell uses the SECONDARY formatting class, as in NotCounted. The Paused and
      // Counted layouts use PRIMARY here because they show a quantity.
      final N4TemplateValueCellView valBeingCounted = new N4TemplateValueCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      valBeingCounted.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      valBeingCounted.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      valueCellView.setContentView(valBeingCounted);
      rowWhatAreYouCountingFirst.addCell(valueCellView);

      N4TemplateCellView dividerCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateVerticalDividerCellView lblPMemberVerticalDivider = new N4TemplateVerticalDividerCellView(theContext, false);
      lblPMemberVerticalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      dividerCellView.setContentView(lblPMemberVerticalDivider);
      dividerCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(dividerCellView);

      N4TemplateCellView iconCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The icon resource is InputFieldsModifierNumpad, the same as in NotCounted. Only the state
      // status level applied on update tells the two apart.
      N4TemplateIconCellView iconCell = new N4TemplateIconCellView(theContext, N4TemplateCellIconAPI.CellSize.L, "InputFieldsModifierNumpad");
      iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      iconCellView.setContentView(iconCell);
      iconCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(iconCellView);

      // The first row is added before the two rows whose first null slot sits under the image
      // spanning three rows.
      templateAPI.addRow(rowWhatAreYouCountingFirst);

      N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      secondRow.addCell(null);

      N4TemplateCellView secondLineCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblSecondLineMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      lblSecondLineMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblSecondLineMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblSecondLineMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      secondLineCellView.setContentView(lblSecondLineMemberWhatAreYouCountingFirst);
      secondRow.addCell(secondLineCellView);

      // add a space
      secondRow.addCell(null);

      // add a space
      secondRow.addCell(null);

      // The second row, with its article-ID text in the second slot, is added as the middle row.
      templateAPI.addRow(secondRow);

      N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      thirdRow.addCell(null);

      N4TemplateCellView additionalCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblAdditionalMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      lblAdditionalMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblAdditionalMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblAdditionalMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      additionalCellView.setContentView(lblAdditionalMemberWhatAreYouCountingFirst);
      thirdRow.addCell(additionalCellView);

      // add a space
      thirdRow.addCell(null);

      // add a space
      thirdRow.addCell(null);

      // This adds the last of the three rows. After this, a call to updateTemplate on the returned
      // provider fills the cells.
      templateAPI.addRow(thirdRow);

      // The provider captures the cells of this layout only. A value whose variant changes after
      // the build is still shown with the Pending cells until the layout is chosen again.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         /**
          * updates all elements of the row with
          * new value and graphic
          *
          * @param newValue value representing template values
          * @param imageProvider image to be associated with element's graphic
          * @param templateBoxType box type
          * @param templateStyleSetMap map of styles
          */
         @Override
         public void updateTemplate(Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
         {
            // The cast applies the same rules as in the other providers: another type throws
            // ClassCastException, and null fails at the image getter.
            final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

            // update image vLOVElementIdentity
            vLOVElementIdentity_inside_WhatAreYouCountingFirst.setImage(value.getInventoryItemIdentityImage(), imageProvider, "IdentityPlaceholderResourcesCommodityInventory");

            //update text txtCell
            txtCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            txtCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A new builder is used so the name cell shows only the current item's name.
            N4TemplatePortionBuilder builtLblMember = new N4TemplatePortionBuilder(value);

            builtLblMember.appendValue(value.getInventoryItemName(), null);
            txtCell.setContent(builtLblMember.getSpannableText());

            //update Value valBeingCounted
            valBeingCounted.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            valBeingCounted.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtValBeingCounted = new N4TemplatePortionBuilder(value);

            // This key is the beingCounted message, the only text difference from the NotCounted
            // value cell.
            builtValBeingCounted.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.info.beingCounted");
            valBeingCounted.setContent(builtValBeingCounted.getSpannableText());

            //update icon iconCell
            iconCell.setIcon(null);
            // The icon's state status level uses ORANGE here, against BLUE for NotCounted.
            iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.ORANGE, StatusLevel.NONE));

            //update text lblSecondLineMember
            lblSecondLineMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lblSecondLineMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblSecondLineMember = new N4TemplatePortionBuilder(value);

            // The article-ID line is built in the same way in all four layouts, with the value at
            // path articleID passed as the parameter id.
            builtLblSecondLineMember.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.articleID.format",N4TemplateBuilderBase.toHashMap("id", PathSelector.select(value, "articleID")));
            lblSecondLineMemberWhatAreYouCountingFirst.setContent(builtLblSecondLineMember.getSpannableText());

            //update text lblAdditionalMember
            lblAdditionalMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            lblAdditionalMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblAdditionalMember = new N4TemplatePortionBuilder(value);

            // The sales category name goes into the ADDITIONAL-class cell of the third row.
            builtLblAdditionalMember.appendValue(value.getSalesCategoryName(), null);
            lblAdditionalMemberWhatAreYouCountingFirst.setContent(builtLblAdditionalMember.getSpannableText());

         }
      };
   }

   /**
    * render template for row template
    *
    * @param templateAPI         template API
    * @param newValue            value
    * @param imageProvider       image provider
    * @param templateBoxType     box type
    * @param templateStyleSetMap style class
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillPausedTemplateView(N4TemplateRowAPI templateAPI, Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
   {
      // The Paused layout keeps the same three-row grid but swaps two things: the value cell now
      // shows the counted quantity, and the icon is named Pause.
      Context theContext = templateAPI.getViewContext();

      // capture value
      final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

      N4TemplateRow rowWhatAreYouCountingFirst = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplateCellView imageCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView vLOVElementIdentity_inside_WhatAreYouCountingFirst = new N4TemplateImageCellView(theContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setAspectRatio(AspectRatio.SQUARE_RATIO);
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      imageCellView.setContentView(vLOVElementIdentity_inside_WhatAreYouCountingFirst);
      imageCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(imageCellView);

      N4TemplateCellView nameCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView txtCell = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      txtCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      txtCell.setLineSpacing(2);
      txtCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      nameCellView.setContentView(txtCell);
      rowWhatAreYouCountingFirst.addCell(nameCellView);

      N4TemplateCellView valueCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // This layout uses the PRIMARY formatting class for the value cell because it holds a
      // counted quantity, not a fixed message.
      final N4TemplateValueCellView countedValue = new N4TemplateValueCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      countedValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      countedValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      valueCellView.setContentView(countedValue);
      rowWhatAreYouCountingFirst.addCell(valueCellView);

      N4TemplateCellView dividerCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateVerticalDividerCellView lblPMemberVerticalDivider = new N4TemplateVerticalDividerCellView(theContext, false);
      lblPMemberVerticalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      dividerCellView.setContentView(lblPMemberVerticalDivider);
      dividerCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(dividerCellView);

      N4TemplateCellView iconCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The icon resource is Pause. The two earlier variants use InputFieldsModifierNumpad, and
      // the Counted variant uses Checkmark.
      N4TemplateIconCellView iconCell = new N4TemplateIconCellView(theContext, N4TemplateCellIconAPI.CellSize.L, "Pause");
      iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      iconCellView.setContentView(iconCell);
      iconCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(iconCellView);

      // The first row is added before the article-ID row and the sales-category row, matching the
      // spans of three rows set above.
      templateAPI.addRow(rowWhatAreYouCountingFirst);

      N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      secondRow.addCell(null);

      N4TemplateCellView secondLineCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblSecondLineMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      lblSecondLineMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblSecondLineMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblSecondLineMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      secondLineCellView.setContentView(lblSecondLineMemberWhatAreYouCountingFirst);
      secondRow.addCell(secondLineCellView);

      // add a space
      secondRow.addCell(null);

      // add a space
      secondRow.addCell(null);

      // The second row is added with the same slot pattern as in the NotCounted and Pending
      // layouts.
      templateAPI.addRow(secondRow);

      N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      thirdRow.addCell(null);

      N4TemplateCellView additionalCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblAdditionalMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      lblAdditionalMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblAdditionalMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblAdditionalMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      additionalCellView.setContentView(lblAdditionalMemberWhatAreYouCountingFirst);
      thirdRow.addCell(additionalCellView);

      // add a space
      thirdRow.addCell(null);

      // add a space
      thirdRow.addCell(null);

      // This adds the last row. From now on, the cells change only through the provider returned
      // below.
      templateAPI.addRow(thirdRow);

      // The provider writes the name, the labelled quantity, the icon state, the article ID and
      // the sales category into the captured cells on each call.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         /**
          * updates all elements of the row with
          * new value and graphic
          *
          * @param newValue value representing template values
          * @param imageProvider image to be associated with element's graphic
          * @param templateBoxType box type
          * @param templateStyleSetMap map of styles
          */
         @Override
         public void updateTemplate(Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
         {
            // The cast fails with ClassCastException for a value of another type.
            final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

            // update image vLOVElementIdentity
            vLOVElementIdentity_inside_WhatAreYouCountingFirst.setImage(value.getInventoryItemIdentityImage(), imageProvider, "IdentityPlaceholderResourcesCommodityInventory");

            //update text txtCell
            txtCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            txtCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblMember = new N4TemplatePortionBuilder(value);

            builtLblMember.appendValue(value.getInventoryItemName(), null);
            txtCell.setContent(builtLblMember.getSpannableText());

            //update Value countedValue
            countedValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Of all four layouts, only this value cell gets a non-NONE status level, ORANGE,
            // which matches the icon's ORANGE state.
            countedValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.ORANGE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtCountedValue = new N4TemplatePortionBuilder(value);

            // The label is opened before the translated counted caption and closed right after it.
            // So only the caption sits inside the label, and the quantity appended next sits
            // outside it.
            builtCountedValue.appendLabel();
            builtCountedValue.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.valueLabels.counted");
            builtCountedValue.endLabel();
            // The counted quantity is appended after the label with a null second argument, so the
            // cell reads as the caption followed by the number.
            builtCountedValue.appendValue(value.getQuantityCounted(), null);
            countedValue.setContent(builtCountedValue.getSpannableText());

            //update icon iconCell
            iconCell.setIcon(null);
            // The icon's state status level uses ORANGE, the same as for Pending.
            iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.ORANGE, StatusLevel.NONE));

            //update text lblSecondLineMember
            lblSecondLineMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lblSecondLineMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblSecondLineMember = new N4TemplatePortionBuilder(value);

            // The article-ID format and its id parameter are the same as in the other layouts.
            builtLblSecondLineMember.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.articleID.format",N4TemplateBuilderBase.toHashMap("id", PathSelector.select(value, "articleID")));
            lblSecondLineMemberWhatAreYouCountingFirst.setContent(builtLblSecondLineMember.getSpannableText());

            //update text lblAdditionalMember
            lblAdditionalMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            lblAdditionalMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblAdditionalMember = new N4TemplatePortionBuilder(value);

            // The sales category fills the ADDITIONAL cell in the third row.
            builtLblAdditionalMember.appendValue(value.getSalesCategoryName(), null);
            lblAdditionalMemberWhatAreYouCountingFirst.setContent(builtLblAdditionalMember.getSpannableText());

         }
      };
   }

   /**
    * render template for row template
    *
    * @param templateAPI         template API
    * @param newValue            value
    * @param imageProvider       image provider
    * @param templateBoxType     box type
    * @param templateStyleSetMap style class
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillCountedTemplateView(N4TemplateRowAPI templateAPI, Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
   {
      // The Counted layout is the only one that adds value cells to the second and third rows, for
      // the count time and for the staff member.
      Context theContext = templateAPI.getViewContext();

      // capture value
      final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

      N4TemplateRow rowWhatAreYouCountingFirst = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplateCellView imageCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView vLOVElementIdentity_inside_WhatAreYouCountingFirst = new N4TemplateImageCellView(theContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setAspectRatio(AspectRatio.SQUARE_RATIO);
      vLOVElementIdentity_inside_WhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      imageCellView.setContentView(vLOVElementIdentity_inside_WhatAreYouCountingFirst);
      imageCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(imageCellView);

      N4TemplateCellView nameCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView txtCell = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      txtCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      txtCell.setLineSpacing(2);
      txtCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      nameCellView.setContentView(txtCell);
      rowWhatAreYouCountingFirst.addCell(nameCellView);

      N4TemplateCellView valueCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The quantity value cell uses PRIMARY formatting and, unlike in the Paused layout, has no
      // label in front of the number.
      final N4TemplateValueCellView quantityValue = new N4TemplateValueCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      quantityValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      quantityValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      valueCellView.setContentView(quantityValue);
      rowWhatAreYouCountingFirst.addCell(valueCellView);

      N4TemplateCellView dividerCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateVerticalDividerCellView lblPMemberVerticalDivider = new N4TemplateVerticalDividerCellView(theContext, false);
      lblPMemberVerticalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      dividerCellView.setContentView(lblPMemberVerticalDivider);
      dividerCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(dividerCellView);

      N4TemplateCellView iconCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The icon resource is Checkmark, and on update its state status level is set to GREY.
      N4TemplateIconCellView iconCell = new N4TemplateIconCellView(theContext, N4TemplateCellIconAPI.CellSize.L, "Checkmark");
      iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      iconCellView.setContentView(iconCell);
      iconCellView.setRowSpan(3);
      rowWhatAreYouCountingFirst.addCell(iconCellView);

      // The first row is added first, so its three-row spans cover the two rows that follow.
      templateAPI.addRow(rowWhatAreYouCountingFirst);

      N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      secondRow.addCell(null);

      N4TemplateCellView secondLineCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblSecondLineMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      lblSecondLineMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblSecondLineMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblSecondLineMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      secondLineCellView.setContentView(lblSecondLineMemberWhatAreYouCountingFirst);
      secondRow.addCell(secondLineCellView);

      // The timestamp cell is placed after the article-ID text, making it the third slot of the
      // second row. That is the same slot the value cell holds in row one.
      N4TemplateCellView timestampCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView timestampValue = new N4TemplateValueCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      timestampValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      timestampValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      timestampCellView.setContentView(timestampValue);
      secondRow.addCell(timestampCellView);

      // add a space
      secondRow.addCell(null);

      // add a space
      secondRow.addCell(null);

      // In this layout, the second row holds five slots: null, text, timestamp, null and null.
      templateAPI.addRow(secondRow);

      N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // add a space
      thirdRow.addCell(null);

      N4TemplateCellView additionalCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView lblAdditionalMemberWhatAreYouCountingFirst = new N4TemplateTextCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      lblAdditionalMemberWhatAreYouCountingFirst.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      lblAdditionalMemberWhatAreYouCountingFirst.setLineSpacing(2);
      lblAdditionalMemberWhatAreYouCountingFirst.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      additionalCellView.setContentView(lblAdditionalMemberWhatAreYouCountingFirst);
      thirdRow.addCell(additionalCellView);

      // The staff cell uses the DERIVED formatting class, the only use of that class in the file.
      // It fills the third slot of the third row, in the same way the timestamp fills the third
      // slot of the second row.
      N4TemplateCellView staffCellView = new N4TemplateCellView(theContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView staffValue = new N4TemplateValueCellView(theContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      staffValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      staffValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staffCellView.setContentView(staffValue);
      thirdRow.addCell(staffCellView);

      // add a space
      thirdRow.addCell(null);

      // add a space
      thirdRow.addCell(null);

      // This adds the last of the three rows, which now also carries the staff value.
      templateAPI.addRow(thirdRow);

      // This provider is the only one that also writes the timestamp and staff cells. If a cell is
      // added to this layout, it must be captured as final and written here as well.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         /**
          * updates all elements of the row with
          * new value and graphic
          *
          * @param newValue value representing template values
          * @param imageProvider image to be associated with element's graphic
          * @param templateBoxType box type
          * @param templateStyleSetMap map of styles
          */
         @Override
         public void updateTemplate(Object newValue, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetMap)
         {
            // As in the other providers, a value that is not a BlindStockTakingItemTemplateValue
            // throws ClassCastException here.
            final BlindStockTakingItemTemplateValue value = (BlindStockTakingItemTemplateValue) newValue;

            // update image vLOVElementIdentity
            vLOVElementIdentity_inside_WhatAreYouCountingFirst.setImage(value.getInventoryItemIdentityImage(), imageProvider, "IdentityPlaceholderResourcesCommodityInventory");

            //update text txtCell
            txtCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            txtCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblMember = new N4TemplatePortionBuilder(value);

            builtLblMember.appendValue(value.getInventoryItemName(), null);
            txtCell.setContent(builtLblMember.getSpannableText());

            //update Value quantityValue
            quantityValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            quantityValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtQuantityValue = new N4TemplatePortionBuilder(value);

            // The counted quantity is appended on its own, with no label portion, unlike in the
            // Paused layout.
            builtQuantityValue.appendValue(value.getQuantityCounted(), null);
            quantityValue.setContent(builtQuantityValue.getSpannableText());

            //update icon iconCell
            iconCell.setIcon(null);
            // The icon's state status level uses GREY, the only variant to use that level.
            iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREY, StatusLevel.NONE));

            //update text lblSecondLineMember
            lblSecondLineMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lblSecondLineMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblSecondLineMember = new N4TemplatePortionBuilder(value);

            builtLblSecondLineMember.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_BlindStockTakingItemTemplateValue.articleID.format",N4TemplateBuilderBase.toHashMap("id", PathSelector.select(value, "articleID")));
            lblSecondLineMemberWhatAreYouCountingFirst.setContent(builtLblSecondLineMember.getSpannableText());

            //update Value timestampValue
            timestampValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            timestampValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtTimestampValue = new N4TemplatePortionBuilder(value);

            // The counted timestamp is appended with a null second argument and shown
            // right-aligned in the second row.
            builtTimestampValue.appendValue(value.getTimestampCounted(), null);
            timestampValue.setContent(builtTimestampValue.getSpannableText());

            //update text lblAdditionalMember
            lblAdditionalMemberWhatAreYouCountingFirst.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            lblAdditionalMemberWhatAreYouCountingFirst.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builtLblAdditionalMember = new N4TemplatePortionBuilder(value);

            builtLblAdditionalMember.appendValue(value.getSalesCategoryName(), null);
            lblAdditionalMemberWhatAreYouCountingFirst.setContent(builtLblAdditionalMember.getSpannableText());

            //update Value staffValue
            staffValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            staffValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builtStaffValue = new N4TemplatePortionBuilder(value);

            // The staff member who counted is appended with a null second argument. It is the last
            // cell written, and it completes the third row.
            builtStaffValue.appendValue(value.getStaffThatCounted(), null);
            staffValue.setContent(builtStaffValue.getSpannableText());

         }
      };
   }
}
