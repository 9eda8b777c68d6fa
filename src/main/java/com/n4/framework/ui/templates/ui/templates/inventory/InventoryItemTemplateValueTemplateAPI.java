/*
 * Chooses and builds the placard-list layout for an inventory item, then fills it from the item's
 * data. getTemplateIDFor accepts only the PLACARD_LIST template with a matching or absent binding
 * class. getTemplateID_InventoryItemPLACARD_LIST evaluates a JSON transformation over the item to
 * get a variant key and maps that key to one of ten static builder methods. Each builder adds rows
 * of cells to the row API from top to bottom and returns an update provider. That provider's
 * updateTemplate writes item values into the cell views it captured, so the build must run before
 * any update.
 */
package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.InventoryItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for inventory item values. It declares no fields, so every call depends only on its
 * arguments and on the static builders below. Any instance gives the same answer for the same
 * inputs.
 */
public class InventoryItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

   /**
    * Returns a fill callback for the requested template, or null when this class has no layout for
    * it. object is the item whose fields choose the variant; the callback itself is run later by
    * the caller. Neither branch throws for a template it does not handle; callers are expected to
    * test the result for null.
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int offset, String templateName, int templateID,  String bindingClassName) {
      N4TemplateAPIFillTemplateView result;

      // A null bindingClassName counts as a match, so callers that give no binding class still get
      // the placard list. Any other class name, or any template name other than PLACARD_LIST,
      // gives null. equals is called on the literal, so a null templateName also yields null
      // instead of throwing NullPointerException.
      if ("PLACARD_LIST".equals(templateName) && (bindingClassName == null || bindingClassName.equals("n4.ui.templates.inventory.InventoryItemTemplateValue.InventoryItem"))) {
         // This helper can also return null, when the item's variant key has no layout. A non-null
         // templateName match therefore does not guarantee a non-null result.
         result = getTemplateID_InventoryItemPLACARD_LIST(object, templateID);
      } else {
         // Null is the "not handled here" signal for the caller; no exception is raised for an
         // unknown template or binding class.
         result = null;
      }

      return result;
   }


   /**
    * Evaluates the item's variant key and wraps the matching builder in a lambda. The lambda does
    * not run here. It runs later with the row API, the view, the data and the box type and size,
    * and it returns the update provider that its builder creates. The key is taken from object at
    * lookup time, so an item whose fields change afterwards keeps the layout chosen now until this
    * method is called again.
    */
   private N4TemplateAPIFillTemplateView getTemplateID_InventoryItemPLACARD_LIST(Object object, int templateID) {
      N4TemplateAPIFillTemplateView result;

      // the variant name is built from variantID, the decommissioned flag and which quantities are defined
      JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"Select\":\"obj##isDecommissioned\"},\"_decommissioned\",{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##availableQuantity\"}},\"_withAvailableQuantity\",\"_withShortageQuantity\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##virtualStockQuantity\"}},\"_andVirtualStockQuantity\",\"\"]}]}]}]}");

      // A null transformation stops the lookup with IllegalArgumentException, so a variant is
      // never chosen from an expression that did not yield a transformation. The expression string
      // is parsed again on every call; nothing here caches the parsed form.
      if (jtl == null) {
         throw new IllegalArgumentException("Generated JTL is invalid");
      }

      // The expression reads fields through the symbol obj, as in obj##variantID, so the item is
      // bound under that exact name. Renaming the key here without changing every Select path in
      // the expression would break each lookup.
      Map<String, Object> symbol_table = new HashMap<String, Object>();
      symbol_table.put("obj", object);

      // The result is cast to String, so a transformation that yields another type throws
      // ClassCastException here. Example: variantID Generic, isDecommissioned false,
      // availableQuantity defined and virtualStockQuantity not defined gives Generic, then
      // _withAvailableQuantity, then nothing, i.e. Generic_withAvailableQuantity. The same item
      // with isDecommissioned true gives Generic_decommissioned, because both quantity checks sit
      // in the else branch.
      String jtlResult = (String)JSONTransformator.transform(jtl, object, symbol_table);

      // Ten keys are handled: variantID Generic or VariantRoot, each combined with decommissioned
      // or with one of four quantity suffixes. Matching uses String.equals, so it is exact and
      // case-sensitive. Any other variantID, or a null result, reaches the final else and returns
      // null.
      if ("Generic_withAvailableQuantity".equals(jtlResult)) {
         // Each lambda casts viewToFill to InventoryItemTemplateValue before calling its builder.
         // A view of another type therefore fails with ClassCastException when the callback runs,
         // not during this lookup.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withAvailableQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("Generic_withAvailableQuantity_andVirtualStockQuantity".equals(jtlResult)) {
         // Same as the first key plus the _andVirtualStockQuantity suffix, which the expression
         // adds only when virtualStockQuantity is defined. Its builder appends a divider row and a
         // virtual stock row below the three common rows.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withAvailableQuantity_andVirtualStockQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("Generic_withShortageQuantity".equals(jtlResult)) {
         // Reached when availableQuantity is not defined. The expression then always picks
         // _withShortageQuantity; it does not check whether a shortage value exists.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withShortageQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("Generic_withShortageQuantity_andVirtualStockQuantity".equals(jtlResult)) {
         // Shortage layout plus the two extra rows for virtual stock, for an item without
         // availableQuantity but with virtualStockQuantity.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withShortageQuantity_andVirtualStockQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("Generic_decommissioned".equals(jtlResult)) {
         // Decommissioned items never get a quantity suffix, so a single key per variantID covers
         // them whatever quantities are defined. Example: Generic with both quantities defined and
         // isDecommissioned true still gives Generic_decommissioned.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_decommissionedVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("VariantRoot_withAvailableQuantity".equals(jtlResult)) {
         // The VariantRoot builders match the Generic ones except that the second-row text shows a
         // translated variant count in place of the article ID.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withAvailableQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("VariantRoot_withAvailableQuantity_andVirtualStockQuantity".equals(jtlResult)) {
         // VariantRoot with available quantity and virtual stock: five rows, the last two being
         // the divider and the virtual stock value.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withAvailableQuantity_andVirtualStockQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("VariantRoot_withShortageQuantity".equals(jtlResult)) {
         // VariantRoot with shortage quantity: three rows, with the third value fixed to a RED
         // status level.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withShortageQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("VariantRoot_withShortageQuantity_andVirtualStockQuantity".equals(jtlResult)) {
         // VariantRoot with shortage quantity and virtual stock: five rows, like the Generic
         // counterpart apart from the variant-count text.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withShortageQuantity_andVirtualStockQuantityVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else if ("VariantRoot_decommissioned".equals(jtlResult)) {
         // VariantRoot decommissioned: a badge in place of the value column, plus the
         // variant-count text in row two.
         result = (api, viewToFill, data, boxType, boxSize) -> fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_decommissionedVariant1(api, (InventoryItemTemplateValue)viewToFill, data, boxType, boxSize);
      } else {
         // An unknown variant key gives null rather than a default layout, so nothing is drawn for
         // it unless the caller handles null.
         result = null;
      }

      return result;
   }

   /**
    * Builds the three-row layout for a Generic item with an available quantity. The image in
    * column one spans all rows. Row one holds the item name and current stock, row two the article
    * ID and disposed quantity, row three the sales category and available quantity. Rows go to api
    * in that order. The returned provider fills the captured cells on each updateTemplate call;
    * building again creates new cells.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withAvailableQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      // All cell views in this layout take their context from api, the same source used for every
      // other layout in this class.
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      // RowSpacing.M is used for every row of every layout in this class; changing it for one row
      // makes that layout differ from its siblings.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The image cell is the only FIX_SIZE cell here. Text cells use AUTO_SIZE and the first
      // three value cells use CONTENT_SIZE, so each of the three columns has its own sizing type.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The placeholder resource name is passed again to setImage in the update provider. Both
      // places use the same literal and should be changed together.
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      // A square aspect ratio and top alignment hold the image at the top of the three rows it
      // spans, whatever the height of the text beside it.
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      // A row span of 3 lets the image cover rows one to three. For that reason rows two and three
      // each begin with a null cell in the image's column; dropping a span or a null shifts the
      // other cells by one column.
      cell.setRowSpan(3);
      row.addCell(cell);

      // The text column is AUTO_SIZE while the value column beside it is CONTENT_SIZE. The name
      // column and the quantity column therefore use different sizing types.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // PRIMARY formatting marks the item name as the main line. Rows two and three use SECONDARY
      // and ADDITIONAL for their text.
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Line spacing 2 and left alignment are repeated for all three text cells, so the text lines
      // share one look.
      cellText1.setLineSpacing(2);
      // Text and value cells in a row all use TEXT_BASELINE, so the name and the number in a row
      // line up on the text baseline.
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      // The value cell has CONTENT_SIZE and right alignment, so numbers stand at the right edge of
      // the row.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // Value cells take N4TemplateValueCellView.FormattingClass, not N4TemplateFormattingClass as
      // text cells do. The two are separate types and cannot be swapped.
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      // Each row gets all of its cells before addRow. Cells are added left to right, so their
      // order here sets the columns: image, text, value.
      api.addRow(row);

      // A new row object is created for each line; one instance is not reused after it has been
      // added to api.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The null cell fills the first column, which the image from row one covers through its row
      // span.
      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // SECONDARY formatting sets the article ID line apart from the PRIMARY item name above it.
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      // The disposed quantity goes in this SECONDARY value cell, matching the text formatting of
      // the same row.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      // The third row follows the same pattern of a null placeholder, a text cell and a value
      // cell.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // ADDITIONAL formatting is used only on the third-row text, which shows the sales category.
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // DERIVED formatting sets the third value apart from the PRIMARY and SECONDARY values above
      // it; in this layout it shows the available quantity.
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      // After this addRow the layout is complete. The divider and virtual stock rows exist only in
      // the builders for keys that end in _andVirtualStockQuantity.
      api.addRow(row);

      // The anonymous provider captures the final cell views declared above, which is why they are
      // final. Each updateTemplate call rewrites those same cells instead of creating new ones, so
      // one built layout can be refilled for different items.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            // The cells are filled from the data passed to updateTemplate, not from the data
            // argument of the builder. That value must be an InventoryItemTemplateValue, or the
            // cast throws ClassCastException.
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            // setImage receives the view being filled and the same placeholder name used when the
            // cell was created.
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            // Here the first argument is null and the other two are NONE; none of them comes from
            // the item, so this cell's temporal value and status level stay the same for every
            // item.
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            // Each cell gets its own portion builder over the item, so the text of one cell never
            // carries over into another. The builder's spannable text becomes the cell content.
            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            // setContent replaces the cell's text on every update, so an earlier item's name does
            // not stay behind when the layout is refilled.
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            // Current stock is shown in the first-row value cell, with nothing but the number;
            // rows two and three put a translated label before their values.
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // Generic layouts show the article ID here. VariantRoot layouts show a translated
            // variant-count text in the same cell.
            builderText2.appendValue(dataValue.getArticleID(), null);
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            // The label is opened, filled with text translated from a fixed key, and closed before
            // the value is appended. The cell therefore shows the label followed by the disposed
            // quantity; appending the value before endLabel would put it inside the label portion.
            builderValue2.appendLabel();
            // The translation key is a fixed string. Renaming it without updating the translation
            // resources would lose the label text.
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            // The value comes from getDisposedQuantity with null as the second argument, the same
            // pattern as every appendValue call in this class.
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            // In both calls the second argument is null as well as the first, with NONE only in
            // third place. The third-row text is the only cell in this class set up this way.
            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            // The sales category name fills the third-row text in every layout of this class,
            // decommissioned ones included.
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // This is the only status level in this layout taken from the item.
            // getAvailableQuantityStatusLevel() goes first, with null second and NONE third, while
            // every other cell passes null first.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValue.getAvailableQuantityStatusLevel(),null,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            // The same label-then-value sequence as the disposed quantity, but with the
            // available-quantity key and value.
            builderValue3.appendLabel();
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity");
            builderValue3.endLabel();
            // Available quantity appears only in layouts for keys containing
            // _withAvailableQuantity, where the expression has already found it defined.
            builderValue3.appendValue(dataValue.getAvailableQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());
         }
      };
   }

   /**
    * Builds the Generic available-quantity layout and then adds two more rows: a horizontal
    * divider and a row holding the virtual stock quantity. The first three rows and their updates
    * match the plain available-quantity builder. The extra rows begin with a real cell instead of
    * a null placeholder, because the image span covers only three rows.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withAvailableQuantity_andVirtualStockQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // The fourth row holds only the divider; it has no image placeholder and no value cell.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The divider sits in an AUTO_SIZE cell, like the text cells above.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The divider is a plain local and not final, because the update provider never uses it; it
      // carries no item data. Size type CONTENT and cell size NONE are its only settings.
      N4TemplateHorizontalDividerCellView cellHorizontalDivider0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      // CENTER vertical alignment is used only for the divider; text and value cells use
      // TEXT_BASELINE and the image uses TOP.
      cellHorizontalDivider0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cellHorizontalDivider0);
      row.addCell(cell);

      // Rows are added in order, so the divider always appears between the three data rows and the
      // virtual stock row.
      api.addRow(row);

      // The fifth row holds a single value cell for the virtual stock quantity.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // cellValue5 sits in an AUTO_SIZE cell, unlike the CONTENT_SIZE cells used for values in
      // rows one to three, and it takes SECONDARY value formatting.
      final N4TemplateValueCellView cellValue5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      // Right alignment keeps the virtual stock value on the same edge as the other values.
      cellValue5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue5);
      row.addCell(cell);

      // The layout now has five rows. Only rows one to three are covered by the image span.
      api.addRow(row);

      // This provider fills the same six cells as the plain available-quantity layout, then
      // cellValue5. It leaves the divider as built.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            // The cast and the cell updates match the plain available-quantity provider; only the
            // block for cellValue5 at the end is new.
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            builderText2.appendValue(dataValue.getArticleID(), null);
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // As in the plain layout, the item's own available-quantity status level is the first
            // argument, so the DERIVED value can change status from item to item.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValue.getAvailableQuantityStatusLevel(),null,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity");
            builderValue3.endLabel();
            builderValue3.appendValue(dataValue.getAvailableQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());

            // All three arguments for the virtual stock cell are constant, so its temporal value
            // and status level do not depend on the item.
            cellValue5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            // A fresh builder for the fifth row keeps its label and value apart from the
            // available-quantity text above.
            N4TemplatePortionBuilder builderValue5 = new N4TemplatePortionBuilder(dataValue);
            builderValue5.appendLabel();
            // Uses the virtualStockQuantity label key, the sixth distinct translation key in this
            // class after disposedQuantity, availableQuantity, shortageQuantity, variantCount and
            // the decommissioned badge label.
            builderValue5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.virtualStockQuantity");
            builderValue5.endLabel();
            // This layout is chosen only when the expression found virtualStockQuantity defined,
            // so the getter is read here only for such items.
            builderValue5.appendValue(dataValue.getVirtualStockQuantity(), null);
            cellValue5.setContent(builderValue5.getSpannableText());
         }
      };
   }

   /**
    * Builds the Generic shortage layout. It is the same three-row grid as the available-quantity
    * builder, but the third value shows the shortage quantity with a fixed RED status level. It is
    * used for non-decommissioned items whose availableQuantity is not defined and whose
    * virtualStockQuantity is not defined.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withShortageQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The image column, row span and placeholder match the other builders, so all ten layouts
      // keep the same first column.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The third value keeps DERIVED formatting, as in the available-quantity layout, although it
      // now shows the shortage.
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // The provider differs from the available-quantity one only in the status level and content
      // of cellValue3.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            // The cast requires an InventoryItemTemplateValue, as in every provider of this class.
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            builderText2.appendValue(dataValue.getArticleID(), null);
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // The status level here is the constant RED, passed second with null first, instead of
            // the item's own level used in the available-quantity layouts. Every item shown
            // through this layout gets the same status on this value.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.RED,StatusLevel.NONE));

            // Label first, then the shortage value, in the same order as the other labelled
            // values.
            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            // The shortageQuantity label key is shared by the four shortage layouts.
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.shortageQuantity");
            builderValue3.endLabel();
            // getShortageQuantity is read even though the variant test checked only that
            // availableQuantity was not defined; nothing here checks the shortage value itself.
            builderValue3.appendValue(dataValue.getShortageQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());
         }
      };
   }

   /**
    * Builds the Generic shortage layout with the divider and virtual stock rows added below. Rows
    * one to three and their updates match the plain shortage builder; rows four and five match
    * those in the available-quantity builder with virtual stock.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_withShortageQuantity_andVirtualStockQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // From here on the layout is the same as the extra rows in the available-quantity builder
      // with virtual stock: a divider row, then a virtual stock row.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Constructed with the same arguments as the dividers in the other virtual stock layouts, so
      // all four show the same separator.
      N4TemplateHorizontalDividerCellView cellHorizontalDivider0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cellHorizontalDivider0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cellHorizontalDivider0);
      row.addCell(cell);

      api.addRow(row);

      // The fifth row again has no null placeholder, since the image span ends with row three.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateValueCellView cellValue5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue5);
      row.addCell(cell);

      api.addRow(row);

      // The provider fills seven cells: the image, three texts, the three values of rows one to
      // three, and cellValue5.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            builderText2.appendValue(dataValue.getArticleID(), null);
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // The fixed RED status level for the shortage value is unaffected by adding the
            // virtual stock row.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.RED,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            // The same shortageQuantity key as the plain shortage layout, so both show the same
            // label.
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.shortageQuantity");
            builderValue3.endLabel();
            builderValue3.appendValue(dataValue.getShortageQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());

            // The virtual stock cell's temporal value and status level are constant here, as in
            // the available-quantity counterpart.
            cellValue5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue5 = new N4TemplatePortionBuilder(dataValue);
            builderValue5.appendLabel();
            builderValue5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.virtualStockQuantity");
            builderValue5.endLabel();
            // The virtual stock value is appended after its label, just as in the
            // available-quantity counterpart.
            builderValue5.appendValue(dataValue.getVirtualStockQuantity(), null);
            cellValue5.setContent(builderValue5.getSpannableText());
         }
      };
   }

   /**
    * Builds the Generic decommissioned layout. It has no value column and shows no quantities. The
    * third column holds a badge that spans all three rows, so rows two and three end with a null
    * cell under it. The text cells show the item name, article ID and sales category, as in the
    * other Generic layouts.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemGeneric_decommissionedVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The image cell is built exactly as in the quantity layouts; only the right-hand column
      // differs.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      // The badge sits in a CONTENT_SIZE cell, the sizing type the quantity layouts use for their
      // values.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The badge view takes only the context; its text, status and display mode are set in the
      // provider on each update.
      final N4TemplateBadgeCellView cellBadge = new N4TemplateBadgeCellView(context);
      // The badge size is capped through setMaxCellSize instead of a size argument to the
      // constructor, unlike the text and value cells.
      cellBadge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
      // TOP alignment keeps the badge at the top of its three-row span, like the image on the
      // left.
      cellBadge.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellBadge);
      // With this row span the badge covers the third column of rows two and three; each of those
      // rows closes with a null cell for it.
      cell.setRowSpan(3);
      row.addCell(cell);

      // Row one has three cells: image, name text and badge.
      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Leading null: the image column covered by the span from row one.
      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      // Trailing null: the badge column covered by the badge's span. Removing it would leave row
      // two with fewer cells than row one.
      row.addCell(null);

      // Row two holds only the article ID text between the two spanned columns.
      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      // Trailing null for the badge column again, mirroring row two.
      row.addCell(null);

      api.addRow(row);

      // The provider sets four cells: the image, the three texts and the badge. There are no value
      // cells in this layout.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            // The same cast and image update as the quantity layouts; a data value of another type
            // throws ClassCastException.
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            // The badge text comes from I18N.translate with a fixed key on every update, so it is
            // the same for every decommissioned item; the first and third arguments to setText are
            // null.
            cellBadge.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.badgeLabels.decommissioned"), null);
            // The badge's temporal value is constant, like that of the text cells.
            cellBadge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // The badge always gets the GREY state status level; nothing from the item is read for
            // it.
            cellBadge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.GREY,StatusLevel.NONE));
            // The display mode is NORMAL in both the second and third positions, so the badge
            // never changes mode between items.
            cellBadge.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.NORMAL,RibbonAndBadgeCellDisplayMode.NORMAL));

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // Article ID again, as in the Generic quantity layouts, but with no disposed quantity
            // beside it.
            builderText2.appendValue(dataValue.getArticleID(), null);
            cellText2.setContent(builderText2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            // The sales category fills the last text cell; the final row has no value next to it,
            // only the null under the badge.
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());
         }
      };
   }

   /**
    * Builds the VariantRoot available-quantity layout. It is the same grid and cell setup as the
    * Generic available-quantity builder; only the second-row text changes, showing a translated
    * variant-count sentence in place of the article ID.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withAvailableQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The image cell and its three-row span are as in the Generic builders, so the two variant
      // families share a column layout.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // The provider matches the Generic available-quantity one except for the content of
      // cellText2.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            // The data value must be an InventoryItemTemplateValue, because both the getters and
            // PathSelector.select below read from it.
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            // A fresh builder for the variant-count text, like every other cell.
            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // appendTranslateWithParams fills a translated text from a map with the single entry
            // count. PathSelector.select reads that value from the item by the path variantCount
            // rather than through a getter. Example: an item whose variantCount is 4 gives the map
            // {count=4} for the translation key.
            builderText2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(dataValue, "variantCount")));
            // The cell shows the translated sentence only; no separate value is appended after it.
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // As in the Generic layout, the item's available-quantity status level goes first, so
            // this value's status can differ between items.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValue.getAvailableQuantityStatusLevel(),null,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity");
            builderValue3.endLabel();
            // The available quantity is shown only after the expression found it defined, the same
            // rule as for Generic items.
            builderValue3.appendValue(dataValue.getAvailableQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());
         }
      };
   }

   /**
    * Builds the VariantRoot available-quantity layout with the divider and virtual stock rows
    * added below. Rows one to three match the plain VariantRoot available-quantity builder; rows
    * four and five match the virtual stock rows of the Generic builders.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withAvailableQuantity_andVirtualStockQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // The divider row starts without a null cell, since the image span covers only rows one to
      // three.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateHorizontalDividerCellView cellHorizontalDivider0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cellHorizontalDivider0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cellHorizontalDivider0);
      row.addCell(cell);

      api.addRow(row);

      // The fifth row holds cellValue5 alone, in an AUTO_SIZE cell, as in the other virtual stock
      // layouts.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateValueCellView cellValue5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue5);
      row.addCell(cell);

      api.addRow(row);

      // The provider fills the VariantRoot cells of rows one to three, then cellValue5; the
      // divider is not touched.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // Same variant-count text as the plain VariantRoot layout: one count entry read by
            // path from the item.
            builderText2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(dataValue, "variantCount")));
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // The item-driven status level for available quantity is kept in this five-row
            // variant.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValue.getAvailableQuantityStatusLevel(),null,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity");
            builderValue3.endLabel();
            builderValue3.appendValue(dataValue.getAvailableQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());

            cellValue5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            // A separate builder for the virtual stock label and value, built the same way as in
            // the Generic virtual stock layouts.
            N4TemplatePortionBuilder builderValue5 = new N4TemplatePortionBuilder(dataValue);
            builderValue5.appendLabel();
            builderValue5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.virtualStockQuantity");
            builderValue5.endLabel();
            // Virtual stock is read only for items whose key ends in _andVirtualStockQuantity, so
            // the expression has already found it defined.
            builderValue5.appendValue(dataValue.getVirtualStockQuantity(), null);
            cellValue5.setContent(builderValue5.getSpannableText());
         }
      };
   }

   /**
    * Builds the VariantRoot shortage layout: the three-row VariantRoot grid with the shortage
    * quantity and a fixed RED status level as the third value. It is used for non-decommissioned
    * VariantRoot items without availableQuantity and without virtualStockQuantity.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withShortageQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      // The DERIVED value cell is built as in the other layouts; only the provider decides that it
      // shows the shortage.
      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // The provider differs from the VariantRoot available-quantity one only in cellValue3's
      // status level and content.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // The variant-count text is built exactly as in the other VariantRoot layouts; only
            // the quantity rows vary among them.
            builderText2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(dataValue, "variantCount")));
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // RED is fixed for the shortage value, as in the Generic shortage layouts; the item's
            // status level is not read.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.RED,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.shortageQuantity");
            builderValue3.endLabel();
            // Shortage quantity with null as the second argument, following the same appendValue
            // pattern as every other value cell.
            builderValue3.appendValue(dataValue.getShortageQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());
         }
      };
   }

   /**
    * Builds the VariantRoot shortage layout with the divider and virtual stock rows added below.
    * It combines the VariantRoot text cells, the fixed RED shortage value and the two extra rows
    * shared by all four virtual stock layouts.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_withShortageQuantity_andVirtualStockQuantityVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cellValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue1);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue2);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cellValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cellValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue3);
      row.addCell(cell);

      api.addRow(row);

      // Divider row with no placeholder, as in the other five-row layouts.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateHorizontalDividerCellView cellHorizontalDivider0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cellHorizontalDivider0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cellHorizontalDivider0);
      row.addCell(cell);

      api.addRow(row);

      // The virtual stock row again holds cellValue5 alone.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateValueCellView cellValue5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellValue5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cellValue5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellValue5);
      row.addCell(cell);

      api.addRow(row);

      // The provider fills eight cell views in all: the image, three texts, four values. The
      // divider stays as built.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            cellValue1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue1 = new N4TemplatePortionBuilder(dataValue);
            builderValue1.appendValue(dataValue.getCurrentStockQuantity(), null);
            cellValue1.setContent(builderValue1.getSpannableText());

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // The variant-count text uses the same key and single count entry as the other
            // VariantRoot layouts.
            builderText2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(dataValue, "variantCount")));
            cellText2.setContent(builderText2.getSpannableText());

            cellValue2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue2 = new N4TemplatePortionBuilder(dataValue);
            builderValue2.appendLabel();
            builderValue2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.disposedQuantity");
            builderValue2.endLabel();
            builderValue2.appendValue(dataValue.getDisposedQuantity(), null);
            cellValue2.setContent(builderValue2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());

            cellValue3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // The constant RED status level is the same for every item that reaches this layout.
            cellValue3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.RED,StatusLevel.NONE));

            N4TemplatePortionBuilder builderValue3 = new N4TemplatePortionBuilder(dataValue);
            builderValue3.appendLabel();
            builderValue3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.shortageQuantity");
            builderValue3.endLabel();
            builderValue3.appendValue(dataValue.getShortageQuantity(), null);
            cellValue3.setContent(builderValue3.getSpannableText());

            cellValue5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellValue5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            // A separate builder keeps the virtual stock label and value apart from the shortage
            // text above.
            N4TemplatePortionBuilder builderValue5 = new N4TemplatePortionBuilder(dataValue);
            builderValue5.appendLabel();
            builderValue5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.virtualStockQuantity");
            builderValue5.endLabel();
            // The virtual stock value closes the last row; nothing follows it in this layout.
            builderValue5.appendValue(dataValue.getVirtualStockQuantity(), null);
            cellValue5.setContent(builderValue5.getSpannableText());
         }
      };
   }

   /**
    * Builds the VariantRoot decommissioned layout: the badge grid of the Generic decommissioned
    * builder, with the variant-count text in row two in place of the article ID. No quantities are
    * shown, and the badge covers the third column of all three rows.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemPLACARD_LISTn4_ui_templates_inventory_InventoryItemTemplateValue_InventoryItemVariantRoot_decommissionedVariant1(N4TemplateRowAPI api, InventoryItemTemplateValue viewToFill, final Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
      final Context context = api.getViewContext();
      N4TemplateRow row;
      N4TemplateCellView cell;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cellImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      cellImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cellImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellImage);
      cell.setRowSpan(3);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cellText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText1.setLineSpacing(2);
      cellText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText1);
      row.addCell(cell);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The badge is created with the context alone; its text and status are set on each update,
      // as in the Generic decommissioned layout.
      final N4TemplateBadgeCellView cellBadge = new N4TemplateBadgeCellView(context);
      cellBadge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
      cellBadge.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell.setContentView(cellBadge);
      // The row span of 3 is why rows two and three below end with a null cell in the badge
      // column.
      cell.setRowSpan(3);
      row.addCell(cell);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText2.setLineSpacing(2);
      cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText2);
      row.addCell(cell);

      // Trailing null under the badge, keeping row two at three column positions.
      row.addCell(null);

      api.addRow(row);

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      row.addCell(null);

      cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cellText3.setLineSpacing(2);
      cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell.setContentView(cellText3);
      row.addCell(cell);

      // Trailing null under the badge in the last row as well.
      row.addCell(null);

      api.addRow(row);

      // The provider sets the image, three texts and the badge; there are no value cells to fill.
      return new N4TemplateProvider.TemplateUpdateProvider(){
         @Override
         public void updateTemplate(Object data, Object viewToFill, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxSize) {
            InventoryItemTemplateValue dataValue = (InventoryItemTemplateValue)data;
            cellImage.setImage(dataValue.getIdentityImage(), viewToFill, "IdentityPlaceholderResourcesCommodityInventory");
            cellText1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText1 = new N4TemplatePortionBuilder(dataValue);
            builderText1.appendValue(dataValue.getItemName(), null);
            cellText1.setContent(builderText1.getSpannableText());

            // The same fixed translation key and null first and third arguments as the Generic
            // decommissioned badge.
            cellBadge.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.badgeLabels.decommissioned"), null);
            cellBadge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            // The GREY state status level is constant, so every decommissioned VariantRoot item
            // shows the same badge status.
            cellBadge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.GREY,StatusLevel.NONE));
            cellBadge.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.NORMAL,RibbonAndBadgeCellDisplayMode.NORMAL));

            cellText2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
            cellText2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

            N4TemplatePortionBuilder builderText2 = new N4TemplatePortionBuilder(dataValue);
            // The variant count is read by path from the item and passed as the single count
            // entry, as in the other VariantRoot layouts.
            builderText2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(dataValue, "variantCount")));
            cellText2.setContent(builderText2.getSpannableText());

            cellText3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellText3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

            N4TemplatePortionBuilder builderText3 = new N4TemplatePortionBuilder(dataValue);
            // The sales category fills the last text cell, the same as in every other layout of
            // this class.
            builderText3.appendValue(dataValue.getSalesCategoryName(), null);
            cellText3.setContent(builderText3.getSpannableText());
         }
      };
   }
}
