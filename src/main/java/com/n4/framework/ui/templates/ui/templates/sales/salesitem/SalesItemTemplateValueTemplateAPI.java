/*
 * Chooses and builds the four-row placard layouts that show a SalesItemTemplateValue in list and
 * card views, one layout per variantID for priced and for unpriced value types. getTemplateIDFor
 * reads variantID from the value through a JSON transformation and returns a lambda that forwards
 * to one of twenty-four private fill methods, or null when view type, fqType or variantID match no
 * case. Each fill method creates and configures the row and cell views, registers the rows with
 * the row API in top-to-bottom order, and returns an updater that captures the content views. The
 * updater's updateTemplate writes images and text from the value it receives and rebuilds every
 * cell from a fresh portion builder. Every layout spans its identity image over four rows and puts
 * null in the first column of the three lower rows.
 */
package com.n4.framework.ui.templates.ui.templates.sales.salesitem;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Extends N4TemplateAPIBase and overrides only getTemplateIDFor; every other member is a private
 * static fill method that is reached solely through the lambdas getTemplateIDFor returns. The
 * class declares no fields, so all state of a built layout lives in the final locals that each
 * returned updater captures.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Picks the view filler for a placard view from the value's variantID.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int rank, String viewType, int sheetSize, String fqType) {
		// First branch: both placard view types together with the priced value type. A null fqType
		// is accepted here, so whenever fqType is null this branch wins and the SalesItemNoPrice
		// branch is never tried. Example: viewType PLACARD_CARD with fqType null selects the
		// priced layouts. The fill method names contain PLACARD_LIST, but the same methods serve
		// PLACARD_CARD too. rank and sheetSize play no part in the choice.
		if(("PLACARD_LIST".equals(viewType) || "PLACARD_CARD".equals(viewType)) && (fqType == null || fqType.equals("n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItem"))) {
			// The transformation selects variantID from whatever object is bound under the name
			// obj. The map built a few lines below supplies that binding, so the selector text and
			// the map key must keep the same name.
			JSONTransformator.JTLElement jtl1 = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
			// A null parse result ends the lookup with IllegalArgumentException, so transform is
			// never called with a null element.
			if (jtl1 == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			} else {
				// meXt binds the name obj to the value so that the obj##variantID selector
				// resolves against it. A fresh map is built on each call, so no binding carries
				// over from an earlier lookup.
				Map<String,Object> meXt = new HashMap<>();
				meXt.put("obj", value);
				// The transform result is cast to String, so a variantID of any other type fails
				// here with ClassCastException. Every comparison below puts the constant first, so
				// a null result matches none of them and control falls through to return null.
				String fq1 = (String) JSONTransformator.transform(jtl1,value,meXt);
				// Twelve variantID strings are tested in turn, and each plain ID and its
				// VariantRoot form get separate layouts. An unknown ID in this branch does not
				// move on to the NoPrice branch; the method returns null. Each lambda passes its
				// five arguments unchanged to the fill method, in the order row API, value, the
				// object later handed to setImage, box type and style set.
				if("Inventory".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("InventoryVariantRoot".equals(fq1)) {
					// InventoryVariantRoot selects the layout that prefixes the price with a
					// translated label and adds a variant count cell to the second row.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowIn".equals(fq1)) {
					// EscrowIn selects the layout whose image placeholder is named EscrowIn rather
					// than the commodity placeholder used for Inventory.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowInVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowOut".equals(fq1)) {
					// EscrowOut selects the same four-row shape as EscrowIn, with the EscrowOut
					// placeholder name.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowOutVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("Voucher".equals(fq1)) {
					// Voucher selects the layout with the SalesVoucher placeholder.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("VoucherVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("BTO".equals(fq1)) {
					// BTO selects a layout whose second row shows optionInfo instead of brand, and
					// whose last row can add an assembly location segment.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("BTOVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("Service".equals(fq1)) {
					// Service selects a layout whose last row starts with the sales channel and
					// can add a service provider segment, with no sales type.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemServiceVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("ServiceVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemServiceVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				}
			}
		} else if(("PLACARD_LIST".equals(viewType) || "PLACARD_CARD".equals(viewType)) && (fqType == null || fqType.equals("n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItemNoPrice"))) {
			JSONTransformator.JTLElement jtl1 = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
			if (jtl1 == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			} else {
				Map<String,Object> meXt = new HashMap<>();
				meXt.put("obj", value);
				// Same cast and null handling as in the first branch: a variantID that is not a
				// String fails with ClassCastException, and a null matches nothing.
				String fq1 = (String) JSONTransformator.transform(jtl1,value,meXt);
				// The NoPrice lambdas have the same five-argument shape as the priced ones, so
				// callers handle both kinds alike.
				if("Inventory".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceInventoryVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("InventoryVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceInventoryVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowIn".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowInVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowInVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowInVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowOut".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowOutVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowOutVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowOutVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("Voucher".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceVoucherVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("VoucherVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceVoucherVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("BTO".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceBTOVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("BTOVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceBTOVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("Service".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceServiceVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("ServiceVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceServiceVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				}
			}
		}
		// Reached for any other viewType, for an fqType that names neither value type, and for a
		// variantID outside the twelve known strings. The caller receives null rather than an
		// exception in all of these cases.
		return null;
	}


  /**
   * Lays out the priced Inventory card and returns the updater that fills it. Building and filling
   * are split: this method only creates views, sets their alignment and registers rows, while text
   * and images are written later by updateTemplate. Row one holds image, item name and price; rows
   * two to four hold brand, article with category, and sales type with channel, each behind a null
   * first cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariant1(N4TemplateRowAPI rowAPI, Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

    // One view context from the row API is shared by every cell view created below, so all of them
    // belong to the same Android context.
    final Context viewContext = rowAPI.getViewContext();
    // Casting at build time makes a value of the wrong type fail with ClassCastException before
    // any row is registered with rowAPI.
    final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;
    // staticTemplateRow and staticTemplateCellView are scratch holders. Each row and cell is
    // handed to its owner before the variable is reassigned, so overwriting them loses nothing.
    N4TemplateRow staticTemplateRow = null;
    N4TemplateCellView staticTemplateCellView = null;
    // The content views are final locals, each assigned exactly once inside the block below. Being
    // final is what lets the anonymous updater capture them; the row and cell containers are not
    // needed after building and stay non-final.
    final N4TemplateImageCellView identityImageCellView;
    final N4TemplateTextCellView itemNameCellView;
    final N4TemplateValueCellView priceInfoCellView;
    final N4TemplateTextCellView brandCellView;
    final N4TemplateTextCellView articleCellView;
    final N4TemplateTextCellView salesTypeCellView;

    {
      // Every row here uses RowSpacing.M, so changing one row's spacing would set it apart from
      // the other three.
      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The image sits in the only FIX_SIZE cell of the layout. The name cell beside it is
      // AUTO_SIZE and the price cell CONTENT_SIZE, the same split the first row uses in every
      // priced layout of this class.
      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The last constructor argument is the placeholder resource name. updateTemplate passes the
      // same string again to setImage, so the two occurrences must be changed together.
      identityImageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      identityImageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
      identityImageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      staticTemplateCellView.setContentView(identityImageCellView);
      // Row span 4 matches the four addRow calls that follow. Adding or removing a row means
      // changing this span and the null placeholders together, or the image column and the text
      // rows would no longer line up.
      staticTemplateCellView.setRowSpan(4);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The item name is the PRIMARY text cell: left-aligned, line spacing 2 and baseline
      // alignment. The three lower text cells use the same settings and differ only in their
      // formatting class.
      itemNameCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      itemNameCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      itemNameCellView.setLineSpacing(2);
      itemNameCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(itemNameCellView);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The price uses N4TemplateValueCellView with that class's own FormattingClass enum instead
      // of a text cell. Unlike the text cells, it gets no line spacing call, only right and
      // baseline alignment.
      priceInfoCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      priceInfoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      priceInfoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(priceInfoCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      // addRow order fixes the vertical order on screen: name and price first, then brand, article
      // and sales type.
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null takes the first column under the spanned image, keeping the brand text in the
      // column of the item name above it.
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Brand uses SECONDARY formatting, one step below the PRIMARY item name.
      brandCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      brandCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      brandCellView.setLineSpacing(2);
      brandCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(brandCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The article line is the ADDITIONAL text cell.
      articleCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      articleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      articleCellView.setLineSpacing(2);
      articleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(articleCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The sales type line is the CONTEXT text cell, the lowest of the four rows.
      salesTypeCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      salesTypeCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      salesTypeCellView.setLineSpacing(2);
      salesTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(salesTypeCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);
    }

    // The returned updater refers only to the content views captured above. Every updateTemplate
    // call reads all values from its own data argument, so the value given at build time does not
    // decide what the cells show.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // This inner currentData shadows the outer one, so every update uses the value passed to
        // this call; a value of another type fails here with ClassCastException.
        final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;

        // element is forwarded as the second argument of setImage together with the placeholder
        // name, the same name that was given to the image cell's constructor.
        identityImageCellView.setImage(currentData.getIdentityImage(), element, "IdentityPlaceholderResourcesCommodityInventory");

        // chooseValue receives null and two NONE constants and no field of the item, so the
        // temporal value and status level set here cannot vary with the data.
        itemNameCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        itemNameCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets a new portion builder; reusing one would carry the item name into the
        // next cell's text, because the builder only appends.
        N4TemplatePortionBuilder staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getItemName(), null);
        itemNameCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        priceInfoCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        priceInfoCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // priceInfo is appended with no label in front, unlike the VariantRoot layouts, which put
        // a translated label before it.
        staticTemplatePortionBuilder.appendValue(currentData.getPriceInfo(), null);
        priceInfoCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        brandCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        brandCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // brandName is appended in every case, and manufacturerName can only be added through the
        // guard below, so a set brand is never replaced by the manufacturer.
        staticTemplatePortionBuilder.appendValue(currentData.getBrandName(), null);
        // the manufacturer is shown only when no brand name is set
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, null, "brandName")) {
          staticTemplatePortionBuilder.appendValue(currentData.getManufacturerName(), null);
        }
        brandCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        // The article and sales type cells pass null in the middle chooseValue slot as well,
        // leaving NONE only in the last slot; still no item field is involved.
        articleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        articleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getArticleID(), null);
        // The DOT separator needs both fields set, so it can only sit between two values. Example:
        // articleID set and salesCategoryName missing gives just the ID; both set give ID, DOT,
        // category; the category alone gives just the category.
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(currentData, "salesCategoryName", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // salesCategoryName is appended whether or not it is set; only the separator before it
        // depends on the guard above.
        staticTemplatePortionBuilder.appendValue(currentData.getSalesCategoryName(), null);
        articleCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        salesTypeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        salesTypeCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // The SalesType icon leads this line in every case, ahead of salesTypeInfo.
        staticTemplatePortionBuilder.appendIcon("SalesType", false);
        staticTemplatePortionBuilder.appendValue(currentData.getSalesTypeInfo(), null);
        // The separator, the SalesChannels icon and the channel text are added together only when
        // salesChannelInfo is set, so an item without a channel ends right after its sales type.
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "salesChannelInfo", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          staticTemplatePortionBuilder.appendIcon("SalesChannels", false);
          staticTemplatePortionBuilder.appendValue(currentData.getSalesChannelInfo(), null);
        }
        // The cell text is replaced only here, after all portions for this cell are appended.
        salesTypeCellView.setContent(staticTemplatePortionBuilder.getSpannableText());
      }

    };
  }

  /**
   * Lays out the priced InventoryVariantRoot card. It has the Inventory layout's four rows, with
   * two changes: the price carries a translated label before it, and row two gains a right-aligned
   * cell that shows the variant count next to the brand.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariantRootVariant1(N4TemplateRowAPI rowAPI, Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

    final Context viewContext = rowAPI.getViewContext();
    // Casts at build time, so a value of the wrong type fails before any row reaches rowAPI.
    final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;
    N4TemplateRow staticTemplateRow = null;
    N4TemplateCellView staticTemplateCellView = null;
    final N4TemplateImageCellView identityImageCellView;
    final N4TemplateTextCellView itemNameCellView;
    final N4TemplateValueCellView priceInfoCellView;
    final N4TemplateTextCellView brandCellView;
    // variantCountCellView is declared between brand and article, following its place at the right
    // end of row two.
    final N4TemplateTextCellView variantCountCellView;
    final N4TemplateTextCellView articleCellView;
    final N4TemplateTextCellView salesTypeCellView;

    {
      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The placeholder is the same commodity resource as in the plain Inventory layout; only the
      // text cells differ between the two.
      identityImageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      identityImageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
      identityImageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      staticTemplateCellView.setContentView(identityImageCellView);
      // The span stays 4 even though row two now has three cells; the extra cell sits to the right
      // and does not change the row count.
      staticTemplateCellView.setRowSpan(4);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      itemNameCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      itemNameCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      itemNameCellView.setLineSpacing(2);
      itemNameCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(itemNameCellView);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      priceInfoCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      priceInfoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      priceInfoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(priceInfoCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      brandCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      brandCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      brandCellView.setLineSpacing(2);
      brandCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(brandCellView);
      staticTemplateRow.addCell(staticTemplateCellView);

      // The count cell is CONTENT_SIZE and right-aligned, like the price above it, but it is a
      // SECONDARY text cell rather than a value cell.
      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      variantCountCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      variantCountCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      variantCountCellView.setLineSpacing(2);
      variantCountCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(variantCountCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      // Row two ends with three cells (placeholder, brand, count), while rows three and four keep
      // two.
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      articleCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      articleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      articleCellView.setLineSpacing(2);
      articleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(articleCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      salesTypeCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      salesTypeCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      salesTypeCellView.setLineSpacing(2);
      salesTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(salesTypeCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);
    }

    // The updater refills seven content views, two more than the plain Inventory updater: the
    // labelled price and the variant count.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;

        // The image call is unchanged from the plain layout, with the same placeholder name as the
        // constructor.
        identityImageCellView.setImage(currentData.getIdentityImage(), element, "IdentityPlaceholderResourcesCommodityInventory");

        itemNameCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        itemNameCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getItemName(), null);
        itemNameCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        priceInfoCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        priceInfoCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // The calls run in the order appendLabel, appendTranslate, endLabel, appendValue, so the
        // translated from-text sits inside the label span and the price follows outside it within
        // the same cell.
        staticTemplatePortionBuilder.appendLabel();
        // The translation key is a fixed resource key; the builder resolves it, and no value from
        // the item goes into it.
        staticTemplatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
        staticTemplatePortionBuilder.endLabel();
        staticTemplatePortionBuilder.appendValue(currentData.getPriceInfo(), null);
        priceInfoCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        brandCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        brandCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getBrandName(), null);
        // the manufacturer is shown only when no brand name is set
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, null, "brandName")) {
          staticTemplatePortionBuilder.appendValue(currentData.getManufacturerName(), null);
        }
        brandCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        variantCountCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        variantCountCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // The translation receives a map with one entry, count, whose value is read by path
        // through PathSelector rather than through a getter. Example: variantCount 5 gives the map
        // {count=5}, which the translation can place into its text.
        staticTemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(currentData, "variantCount")));
        variantCountCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        articleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        articleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getArticleID(), null);
        // Same separator rule as the other layouts: DOT only when both articleID and
        // salesCategoryName are set.
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(currentData, "salesCategoryName", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        staticTemplatePortionBuilder.appendValue(currentData.getSalesCategoryName(), null);
        articleCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        salesTypeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        salesTypeCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendIcon("SalesType", false);
        staticTemplatePortionBuilder.appendValue(currentData.getSalesTypeInfo(), null);
        // The channel part is optional as in the plain layout; an item without a channel shows
        // only the SalesType icon and the type text.
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "salesChannelInfo", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          staticTemplatePortionBuilder.appendIcon("SalesChannels", false);
          staticTemplatePortionBuilder.appendValue(currentData.getSalesChannelInfo(), null);
        }
        salesTypeCellView.setContent(staticTemplatePortionBuilder.getSpannableText());
      }

    };
  }


/**
 * Lays out the priced EscrowIn card: image, name and price in row one, then brand, article with
 * category, and sales type with channel. The shape matches the Inventory layout; only the
 * placeholder resource differs. The cell views are final at declaration, so the updater can
 * capture them directly.
 */
@SuppressWarnings("unchecked")    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = n4TemplateRowAPI.getViewContext();
        // val is cast once here, which fails fast on a wrong value type; the updater casts its own
        // argument again.
        final SalesItemTemplateValue val = (SalesItemTemplateValue)value;
        final N4TemplateRow n4TemplateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 1_1
        final N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // EscrowIn is both the placeholder passed here and the name repeated in the updater's
        // setImage call; the two must match.
        final N4TemplateImageCellView n4TemplateImageCell2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        n4TemplateImageCell2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView1.setContentView(n4TemplateImageCell2);
        // The image spans the four rows added in this method, which is why each later row starts
        // with a null cell.
        n4TemplateCellView1.setRowSpan(4);
        n4TemplateRow4.addCell(n4TemplateCellView1);
        
        // cell 1_2
        final N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell3.setLineSpacing(2);
        n4TemplateTextCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView2.setContentView(n4TemplateTextCell3);
        n4TemplateRow4.addCell(n4TemplateCellView2);
        
        // cell 1_3
        final N4TemplateCellView n4TemplateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The price cell is a value cell with the value-cell FormattingClass, right-aligned and
        // baseline-aligned, without a line spacing call.
        final N4TemplateValueCellView n4TemplateValueCell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4TemplateValueCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView4.setContentView(n4TemplateValueCell5);
        n4TemplateRow4.addCell(n4TemplateCellView4);
        // Row one is registered only after all three of its cells are added; each later row
        // likewise goes to the row API after it is complete.
        n4TemplateRowAPI.addRow(n4TemplateRow4);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.brandName
        final N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow5.addCell(null);
        
        // cell 2_2
        final N4TemplateCellView n4TemplateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        n4TemplateTextCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell7.setLineSpacing(2);
        n4TemplateTextCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView6.setContentView(n4TemplateTextCell7);
        n4TemplateRow5.addCell(n4TemplateCellView6);
        n4TemplateRowAPI.addRow(n4TemplateRow5);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.articleID
        final N4TemplateRow n4TemplateRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow6.addCell(null);
        
        // cell 3_2
        final N4TemplateCellView n4TemplateCellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell9.setLineSpacing(2);
        n4TemplateTextCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView8.setContentView(n4TemplateTextCell9);
        n4TemplateRow6.addCell(n4TemplateCellView8);
        n4TemplateRowAPI.addRow(n4TemplateRow6);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.salesChannelInfo
        final N4TemplateRow n4TemplateRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow7.addCell(null);
        
        // cell 4_2
        final N4TemplateCellView n4TemplateCellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        n4TemplateTextCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell11.setLineSpacing(2);
        n4TemplateTextCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView10.setContentView(n4TemplateTextCell11);
        n4TemplateRow7.addCell(n4TemplateCellView10);
        n4TemplateRowAPI.addRow(n4TemplateRow7);
        
        // The anonymous updater captures the final cell views declared above and nothing else from
        // the build step.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The fresh cast shadows the outer val, so the update always renders the value
                // passed to this call.
                SalesItemTemplateValue val = (SalesItemTemplateValue) value; 
                 // cell 1_1    
                 n4TemplateImageCell2.setImage(val.getIdentityImage(), cellValueAccessor, 
                     "EscrowIn");
                 
                 // cell 1_2
                 n4TemplateTextCell3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 // No item field is passed to chooseValue, so this status level is the same for
                 // every item.
                 n4TemplateTextCell3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 // A new builder per cell keeps each cell's portions separate.
                 N4TemplatePortionBuilder n4TemplatePortionBuilder0 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder0.appendValue(val.getItemName(), null);
                 
                 n4TemplateTextCell3.setContent(n4TemplatePortionBuilder0.getSpannableText());
                 
                 // cell 1_3
                 n4TemplateValueCell5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateValueCell5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(val);
                 
                 // The price is appended with no label, as in every plain (non-root) priced
                 // layout.
                 n4TemplatePortionBuilder1.appendValue(val.getPriceInfo(), null);
                 
                 n4TemplateValueCell5.setContent(n4TemplatePortionBuilder1.getSpannableText());
                 // cell 2_2
                 n4TemplateTextCell7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(val);
                 
                 // The brand is always appended first; manufacturerName comes only through the
                 // guard that follows.
                 n4TemplatePortionBuilder2.appendValue(val.getBrandName(), null);
                 
                 // brandName is passed in the third argument of whenSetOrNot, while the article
                 // and channel guards pass their field in the second argument.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, null, "brandName")) {
                 n4TemplatePortionBuilder2.appendValue(val.getManufacturerName(), null);
                 }
                 
                 n4TemplateTextCell7.setContent(n4TemplatePortionBuilder2.getSpannableText());
                 // cell 3_2
                 n4TemplateTextCell9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 // The article and sales type cells pass null in the middle slot, so NONE appears
                 // only in the last slot.
                 n4TemplateTextCell9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder3.appendValue(val.getArticleID(), null);
                 
                 // Both fields must be set for the DOT; with only one set, the cell shows that one
                 // value with no separator.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "articleID", null)
                  && N4TemplateBuilderBase.whenSetOrNot(val, "salesCategoryName", null)) {
                 n4TemplatePortionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                 }
                 
                 n4TemplatePortionBuilder3.appendValue(val.getSalesCategoryName(), null);
                 
                 n4TemplateTextCell9.setContent(n4TemplatePortionBuilder3.getSpannableText());
                 // cell 4_2
                 n4TemplateTextCell11.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell11.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(val);
                 
                 // The SalesType icon is appended before any text, for every item.
                 n4TemplatePortionBuilder4.appendIcon("SalesType", false);
                 
                 n4TemplatePortionBuilder4.appendValue(val.getSalesTypeInfo(), null);
                 
                 // The separator, the channel icon and the channel text are added together or not
                 // at all.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "salesChannelInfo", null)) {
                 n4TemplatePortionBuilder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                
                 n4TemplatePortionBuilder4.appendIcon("SalesChannels", false);
                 
                 n4TemplatePortionBuilder4.appendValue(val.getSalesChannelInfo(), null);
                 }
                 
                 // The content of the last cell is set here; the cells are written in row order,
                 // top to bottom.
                 n4TemplateTextCell11.setContent(n4TemplatePortionBuilder4.getSpannableText());
            }
        };
    }

/**
 * Lays out the priced EscrowInVariantRoot card: like the EscrowIn layout, with a from-label before
 * the price and a right-aligned variant count in row two.
 */
@SuppressWarnings("unchecked")    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariantRootVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = n4TemplateRowAPI.getViewContext();
        final SalesItemTemplateValue val = (SalesItemTemplateValue)value;
        final N4TemplateRow n4TemplateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 1_1
        final N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder is EscrowIn, as in the non-root EscrowIn layout, so both escrow-in
        // layouts share one placeholder image.
        final N4TemplateImageCellView n4TemplateImageCell2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        n4TemplateImageCell2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4TemplateImageCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        n4TemplateCellView1.setContentView(n4TemplateImageCell2);
        // Row span 4 still matches the row count; the extra count cell does not add a row.
        n4TemplateCellView1.setRowSpan(4);
        n4TemplateRow4.addCell(n4TemplateCellView1);
        
        // cell 1_2
        final N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4TemplateTextCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell3.setLineSpacing(2);
        n4TemplateTextCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView2.setContentView(n4TemplateTextCell3);
        n4TemplateRow4.addCell(n4TemplateCellView2);
        
        // cell 1_3
        final N4TemplateCellView n4TemplateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView n4TemplateValueCell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4TemplateValueCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView4.setContentView(n4TemplateValueCell5);
        n4TemplateRow4.addCell(n4TemplateCellView4);
        n4TemplateRowAPI.addRow(n4TemplateRow4);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.brandName
        final N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow5.addCell(null);
        
        // cell 2_2
        final N4TemplateCellView n4TemplateCellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        n4TemplateTextCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell7.setLineSpacing(2);
        n4TemplateTextCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView6.setContentView(n4TemplateTextCell7);
        n4TemplateRow5.addCell(n4TemplateCellView6);
        
        // cell 2_3
        final N4TemplateCellView n4TemplateCellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The count is a right-aligned SECONDARY text cell of CONTENT_SIZE, sharing row two with
        // the brand.
        final N4TemplateTextCellView n4TemplateTextCell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        n4TemplateTextCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateTextCell9.setLineSpacing(2);
        n4TemplateTextCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView8.setContentView(n4TemplateTextCell9);
        n4TemplateRow5.addCell(n4TemplateCellView8);
        // Row two holds three cells here (placeholder, brand, count), so it is the only lower row
        // with a right-hand cell.
        n4TemplateRowAPI.addRow(n4TemplateRow5);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.articleID
        final N4TemplateRow n4TemplateRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow6.addCell(null);
        
        // cell 3_2
        final N4TemplateCellView n4TemplateCellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        n4TemplateTextCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell11.setLineSpacing(2);
        n4TemplateTextCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView10.setContentView(n4TemplateTextCell11);
        n4TemplateRow6.addCell(n4TemplateCellView10);
        n4TemplateRowAPI.addRow(n4TemplateRow6);
        
        // row n4_ui_templates_sales_salesitem_SalesItemTemplateValue.salesChannelInfo
        final N4TemplateRow n4TemplateRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // empty cell below the image
        n4TemplateRow7.addCell(null);
        
        // cell 4_2
        final N4TemplateCellView n4TemplateCellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4TemplateTextCell13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        n4TemplateTextCell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCell13.setLineSpacing(2);
        n4TemplateTextCell13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView12.setContentView(n4TemplateTextCell13);
        n4TemplateRow7.addCell(n4TemplateCellView12);
        n4TemplateRowAPI.addRow(n4TemplateRow7);
        
        // The updater writes one more cell than the EscrowIn one: the variant count in row two.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object cellValueAccessor, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                SalesItemTemplateValue val = (SalesItemTemplateValue) value; 
                 // cell 1_1    
                 n4TemplateImageCell2.setImage(val.getIdentityImage(), cellValueAccessor, 
                     "EscrowIn");
                 
                 // cell 1_2
                 n4TemplateTextCell3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder0 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder0.appendValue(val.getItemName(), null);
                 
                 n4TemplateTextCell3.setContent(n4TemplatePortionBuilder0.getSpannableText());
                 
                 // cell 1_3
                 n4TemplateValueCell5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateValueCell5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(val);
                 
                 // "from" label before the price
                 n4TemplatePortionBuilder1.appendLabel();
                 
                 // The from-key is resolved between appendLabel and endLabel, so only the
                 // translated word falls inside the label span.
                 n4TemplatePortionBuilder1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
                 
                 // endLabel closes the label before the price value is appended; appending the
                 // price first would place it ahead of the label.
                 n4TemplatePortionBuilder1.endLabel();
                
                 n4TemplatePortionBuilder1.appendValue(val.getPriceInfo(), null);
                 
                 n4TemplateValueCell5.setContent(n4TemplatePortionBuilder1.getSpannableText());
                 
                 // cell 2_2
                 n4TemplateTextCell7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder2.appendValue(val.getBrandName(), null);
                 
                 if(N4TemplateBuilderBase.whenSetOrNot(val, null, "brandName")) {
                 n4TemplatePortionBuilder2.appendValue(val.getManufacturerName(), null);
                 }
                 
                 n4TemplateTextCell7.setContent(n4TemplatePortionBuilder2.getSpannableText());
                 
                 // cell 2_3
                 n4TemplateTextCell9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         TemporalValue.NONE, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         StatusLevel.NONE, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(val);
                 
                 // PathSelector reads variantCount by path, and its result goes into the parameter
                 // map under the key count. Example: 12 variants give {count=12}.
                 n4TemplatePortionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap(
                 "count", PathSelector.select(val, "variantCount")));
                 
                 n4TemplateTextCell9.setContent(n4TemplatePortionBuilder3.getSpannableText());
                 // cell 3_2
                 n4TemplateTextCell11.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell11.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder4.appendValue(val.getArticleID(), null);
                 
                 // The separator rule is the same as elsewhere: it appears only when both values
                 // exist.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "articleID", null)
                  && N4TemplateBuilderBase.whenSetOrNot(val, "salesCategoryName", null)) {
                 n4TemplatePortionBuilder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                 }
                 
                 n4TemplatePortionBuilder4.appendValue(val.getSalesCategoryName(), null);
                 
                 n4TemplateTextCell11.setContent(n4TemplatePortionBuilder4.getSpannableText());
                 // cell 4_2
                 n4TemplateTextCell13.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                         null, 
                         null, 
                         TemporalValue.NONE));
                 
                 n4TemplateTextCell13.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                         null, 
                         null, 
                         StatusLevel.NONE));
                 
                 N4TemplatePortionBuilder n4TemplatePortionBuilder5 = new N4TemplatePortionBuilder(val);
                 
                 n4TemplatePortionBuilder5.appendIcon("SalesType", false);
                 
                 n4TemplatePortionBuilder5.appendValue(val.getSalesTypeInfo(), null);
                 
                 // Without a sales channel, the line stops after the sales type.
                 if(N4TemplateBuilderBase.whenSetOrNot(val, "salesChannelInfo", null)) {
                 n4TemplatePortionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                
                 n4TemplatePortionBuilder5.appendIcon("SalesChannels", false);
                 
                 n4TemplatePortionBuilder5.appendValue(val.getSalesChannelInfo(), null);
                 }
                 
                 n4TemplateTextCell13.setContent(n4TemplatePortionBuilder5.getSpannableText());
            }
        };
    }


  /**
   * Lays out the priced EscrowOut card, with the same four-row shape as the EscrowIn layout but
   * the EscrowOut placeholder. Unlike most layouts here, the cell view locals are not declared
   * final; Java still lets the updater capture them because each is assigned only once.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType)
  {
    Context context = templateRowAPI.getViewContext();
    // The cast at build time fails on a wrong value type before any view is created.
    SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;

    // row creation

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView row1_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // EscrowOut is the placeholder resource here and again in the updater's setImage call.
    N4TemplateImageCellView row1_cell1_image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
    row1_cell1_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    row1_cell1_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    row1_cell1.setContentView(row1_cell1_image);
    // The span covers the four rows built below: row1 to row4.
    row1_cell1.setRowSpan(4);
    row1.addCell(row1_cell1);
    N4TemplateCellView row1_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row1_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    row1_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row1_cell2_text.setLineSpacing(2);
    row1_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell2.setContentView(row1_cell2_text);
    row1.addCell(row1_cell2);
    N4TemplateCellView row1_cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The price is a value cell in a CONTENT_SIZE cell, right-aligned, closing row one.
    N4TemplateValueCellView row1_cell3_text = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    row1_cell3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    row1_cell3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell3.setContentView(row1_cell3_text);
    row1.addCell(row1_cell3);
    // row1 is registered only once complete; row2, row3 and row4 follow in that order.
    templateRowAPI.addRow(row1);

    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The null first cell keeps the brand in the text column next to the spanned image.
    row2.addCell(null);
    N4TemplateCellView row2_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row2_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    row2_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row2_cell2_text.setLineSpacing(2);
    row2_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2_cell2.setContentView(row2_cell2_text);
    row2.addCell(row2_cell2);
    templateRowAPI.addRow(row2);

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row3.addCell(null);
    N4TemplateCellView row3_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row3_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    row3_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row3_cell2_text.setLineSpacing(2);
    row3_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row3_cell2.setContentView(row3_cell2_text);
    row3.addCell(row3_cell2);
    templateRowAPI.addRow(row3);

    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row4.addCell(null);
    N4TemplateCellView row4_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row4_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    row4_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row4_cell2_text.setLineSpacing(2);
    row4_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4_cell2.setContentView(row4_cell2_text);
    row4.addCell(row4_cell2);
    templateRowAPI.addRow(row4);


    // return updater creation

    return new N4TemplateProvider.TemplateUpdateProvider() {

      // The updater rewrites the image and the five text or value cells each time it is called,
      // from the value it receives.
      @Override
      public void updateTemplate(Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType) {
        // The value is cast again here; a value of the wrong type fails at this point.
        SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;
        
        // row cell content

        row1_cell1_image.setImage(salesItemTemplateValue.getIdentityImage(), identityImageProvider, "EscrowOut");

        // No field of the item reaches chooseValue, so the temporal value is the same for every
        // item.
        row1_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row1_cell2_portionBuilder.appendValue(salesItemTemplateValue.getItemName(), null);
        row1_cell2_text.setContent(row1_cell2_portionBuilder.getSpannableText());
        
        row1_cell3_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell3_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell3_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        // The plain price, without a label.
        row1_cell3_portionBuilder.appendValue(salesItemTemplateValue.getPriceInfo(), null);
        row1_cell3_text.setContent(row1_cell3_portionBuilder.getSpannableText());
        
        row2_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row2_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row2_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getBrandName(), null);
        // The manufacturer is tried only through this guard, after the brand has been appended.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, null, "brandName"))
        {
          row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getManufacturerName(), null);
        }
        row2_cell2_text.setContent(row2_cell2_portionBuilder.getSpannableText());
        
        row3_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row3_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row3_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getArticleID(), null);
        // DOT only when both articleID and salesCategoryName are set. Example: category only gives
        // just the category, with no leading separator.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesCategoryName", null))
        {
          row3_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesCategoryName(), null);
        row3_cell2_text.setContent(row3_cell2_portionBuilder.getSpannableText());
        
        row4_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row4_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row4_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row4_cell2_portionBuilder.appendIcon("SalesType", false);
        row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesTypeInfo(), null);
        // The channel segment brings its own leading separator, so no separator is ever left at
        // the end of the line.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesChannelInfo", null))
        {
          row4_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          row4_cell2_portionBuilder.appendIcon("SalesChannels", false);
          row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesChannelInfo(), null);
        }
        row4_cell2_text.setContent(row4_cell2_portionBuilder.getSpannableText());

      }
    };

  }

  /**
   * Lays out the priced EscrowOutVariantRoot card: the EscrowOut layout plus a from-label on the
   * price and a right-aligned variant count in row two.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariantRootVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType)
  {
    Context context = templateRowAPI.getViewContext();
    SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;

    // row creation

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView row1_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The placeholder is EscrowOut, matching the non-root EscrowOut layout.
    N4TemplateImageCellView row1_cell1_image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
    row1_cell1_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    row1_cell1_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    row1_cell1.setContentView(row1_cell1_image);
    // The span of 4 matches row1 to row4 below.
    row1_cell1.setRowSpan(4);
    row1.addCell(row1_cell1);
    N4TemplateCellView row1_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row1_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    row1_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row1_cell2_text.setLineSpacing(2);
    row1_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell2.setContentView(row1_cell2_text);
    row1.addCell(row1_cell2);
    N4TemplateCellView row1_cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView row1_cell3_text = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    row1_cell3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    row1_cell3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell3.setContentView(row1_cell3_text);
    row1.addCell(row1_cell3);
    templateRowAPI.addRow(row1);

    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row2.addCell(null);
    N4TemplateCellView row2_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row2_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    row2_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row2_cell2_text.setLineSpacing(2);
    row2_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2_cell2.setContentView(row2_cell2_text);
    row2.addCell(row2_cell2);
    // row2_cell3 adds the variant count to the right of the brand, as a CONTENT_SIZE SECONDARY
    // text cell.
    N4TemplateCellView row2_cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateTextCellView row2_cell3_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    row2_cell3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    row2_cell3_text.setLineSpacing(2);
    row2_cell3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2_cell3.setContentView(row2_cell3_text);
    row2.addCell(row2_cell3);
    // row2 is registered with three cells, the only lower row with a right-hand cell.
    templateRowAPI.addRow(row2);

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row3.addCell(null);
    N4TemplateCellView row3_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row3_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    row3_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row3_cell2_text.setLineSpacing(2);
    row3_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row3_cell2.setContentView(row3_cell2_text);
    row3.addCell(row3_cell2);
    templateRowAPI.addRow(row3);

    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row4.addCell(null);
    N4TemplateCellView row4_cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row4_cell2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    row4_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row4_cell2_text.setLineSpacing(2);
    row4_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4_cell2.setContentView(row4_cell2_text);
    row4.addCell(row4_cell2);
    templateRowAPI.addRow(row4);


    // return updater creation

    return new N4TemplateProvider.TemplateUpdateProvider() {

      // The updater writes six text or value cells plus the image.
      @Override
      public void updateTemplate(Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType) {
        SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;
        
        // row cell content

        row1_cell1_image.setImage(salesItemTemplateValue.getIdentityImage(), identityImageProvider, "EscrowOut");

        row1_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row1_cell2_portionBuilder.appendValue(salesItemTemplateValue.getItemName(), null);
        row1_cell2_text.setContent(row1_cell2_portionBuilder.getSpannableText());
        
        row1_cell3_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell3_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell3_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        // The label span wraps only the translated from-text; the price is appended after
        // endLabel.
        row1_cell3_portionBuilder.appendLabel();
        row1_cell3_portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
        row1_cell3_portionBuilder.endLabel();
        row1_cell3_portionBuilder.appendValue(salesItemTemplateValue.getPriceInfo(), null);
        row1_cell3_text.setContent(row1_cell3_portionBuilder.getSpannableText());
        
        row2_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row2_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row2_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getBrandName(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, null, "brandName"))
        {
          row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getManufacturerName(), null);
        }
        row2_cell2_text.setContent(row2_cell2_portionBuilder.getSpannableText());
        
        row2_cell3_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row2_cell3_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row2_cell3_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        // The count parameter is taken by path from the value. Example: variantCount 2 gives
        // {count=2} for the translation.
        row2_cell3_portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(salesItemTemplateValue, "variantCount")));
        row2_cell3_text.setContent(row2_cell3_portionBuilder.getSpannableText());
        
        row3_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row3_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row3_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getArticleID(), null);
        // The DOT separator appears only between two present values.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesCategoryName", null))
        {
          row3_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesCategoryName(), null);
        row3_cell2_text.setContent(row3_cell2_portionBuilder.getSpannableText());
        
        row4_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row4_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row4_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row4_cell2_portionBuilder.appendIcon("SalesType", false);
        row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesTypeInfo(), null);
        // The channel icon and text are skipped as a unit when salesChannelInfo is absent.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesChannelInfo", null))
        {
          row4_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          row4_cell2_portionBuilder.appendIcon("SalesChannels", false);
          row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesChannelInfo(), null);
        }
        row4_cell2_text.setContent(row4_cell2_portionBuilder.getSpannableText());

      }
    };

  }

    /**
     * Lays out the priced Voucher card with the SalesVoucher placeholder. row and cell1View are
     * reused as scratch variables: each row and cell is attached before being reassigned. The
     * content views are final because the updater captures them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariant1(N4TemplateRowAPI rowAPI, Object content, Object
            context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        // c is the view context shared by every cell view of this layout.
        Context c = rowAPI.getViewContext();

        // The cast at build time fails fast on a wrong value type.
        SalesItemTemplateValue value = (SalesItemTemplateValue)content;

        // The first row holds three cells: image, name and price.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        // SalesVoucher is the placeholder here and again in the updater's setImage call.
        final N4TemplateImageCellView cell0Content = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        cell0Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0View.setContentView(cell0Content);
        // The span of 4 matches the four rows added through rowAPI in this method.
        cell0View.setRowSpan(4);
        row.addCell(cell0View);

        N4TemplateCellView cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell1Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Content.setLineSpacing(2);
        cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell1Content);
        row.addCell(cell1View);

        N4TemplateCellView cell2View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell2Content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell2Content);
        row.addCell(cell2View);

        // Row one is registered before row is reassigned, so reusing the variable does not drop
        // it.
        rowAPI.addRow(row);
        // Each new row starts with a null cell so its text lands in the column beside the image.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        // cell1View is reassigned for each lower row; the view it held was already attached to the
        // previous row.
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell3Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3Content.setLineSpacing(2);
        cell3Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell3Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell4Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell4Content.setLineSpacing(2);
        cell4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell4Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell5Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Content.setLineSpacing(2);
        cell5Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell5Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        // The updater captures cell0Content to cell5Content, all final.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
            {
                // tmValue is cast from the update's own argument; the value from the build step
                // plays no part.
                SalesItemTemplateValue tmValue = (SalesItemTemplateValue)value;

                // The context argument of the update goes to setImage; it is a plain Object, not
                // the Android Context c used during building.
                cell0Content.setImage(tmValue.getIdentityImage(), context, "SalesVoucher");
                cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    // Each cell's builder lives in its own block, so every b is a new builder and
                    // no portions leak between cells.
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getItemName(), null);
                    cell1Content.setContent(b.getSpannableText());
                }
                cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getPriceInfo(), null);
                    cell2Content.setContent(b.getSpannableText());
                }
                cell3Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell3Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getBrandName(), null);

                    // Manufacturer only through this guard; the brand above is appended
                    // unconditionally.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, null, "brandName"))
                    {
                        b.appendValue(tmValue.getManufacturerName(), null);
                    }
                    cell3Content.setContent(b.getSpannableText());
                }
                cell4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getArticleID(), null);

                    // Both the ID and the category must be set for the DOT. Example: ID only gives
                    // just the ID.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesCategoryName", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    b.appendValue(tmValue.getSalesCategoryName(), null);
                    cell4Content.setContent(b.getSpannableText());
                }
                cell5Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendIcon("SalesType", false);
                    b.appendValue(tmValue.getSalesTypeInfo(), null);

                    // Without a channel, the line ends after the sales type.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesChannelInfo", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b.appendIcon("SalesChannels", false);
                        b.appendValue(tmValue.getSalesChannelInfo(), null);
                    }
                    cell5Content.setContent(b.getSpannableText());
                }
            }
        };
    }

    /**
     * Lays out the priced VoucherVariantRoot card: the Voucher layout plus a from-label on the
     * price and a right-aligned variant count in row two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariantRootVariant1(N4TemplateRowAPI rowAPI, Object content, Object
            context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        Context c = rowAPI.getViewContext();

        SalesItemTemplateValue value = (SalesItemTemplateValue)content;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        // SalesVoucher is the placeholder, shared with the non-root Voucher layout.
        final N4TemplateImageCellView cell0Content = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        cell0Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0View.setContentView(cell0Content);
        cell0View.setRowSpan(4);
        row.addCell(cell0View);

        N4TemplateCellView cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell1Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Content.setLineSpacing(2);
        cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell1Content);
        row.addCell(cell1View);

        N4TemplateCellView cell2View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell2Content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell2Content);
        row.addCell(cell2View);

        rowAPI.addRow(row);
        // row is reused for the second row only after row one was registered.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell3Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3Content.setLineSpacing(2);
        cell3Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell3Content);
        row.addCell(cell1View);

        // cell2View is reused for the count cell in row two; the price cell it held before is
        // already attached to row one.
        cell2View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The count cell is SECONDARY text, right-aligned, of CONTENT_SIZE.
        final N4TemplateTextCellView cell4Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4Content.setLineSpacing(2);
        cell4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell4Content);
        row.addCell(cell2View);
        // Row two is registered with three cells: placeholder, brand, count.
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell5Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Content.setLineSpacing(2);
        cell5Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell5Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell6Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell6Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell6Content.setLineSpacing(2);
        cell6Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell6Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        // The updater fills seven views, including the labelled price and the count.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
            {
                SalesItemTemplateValue tmValue = (SalesItemTemplateValue)value;

                // The image is refreshed from the given value with the same placeholder name as
                // the constructor.
                cell0Content.setImage(tmValue.getIdentityImage(), context, "SalesVoucher");
                cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getItemName(), null);
                    cell1Content.setContent(b.getSpannableText());
                }
                cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    // The label span is opened before the translation and closed before the price
                    // is appended.
                    b.appendLabel();
                    b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
                    b.endLabel();
                    b.appendValue(tmValue.getPriceInfo(), null);
                    cell2Content.setContent(b.getSpannableText());
                }
                cell3Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell3Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getBrandName(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, null, "brandName"))
                    {
                        b.appendValue(tmValue.getManufacturerName(), null);
                    }
                    cell3Content.setContent(b.getSpannableText());
                }
                cell4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    // The count is read by path and passed as the translation parameter count.
                    // Example: 4 variants give {count=4}.
                    b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap(
                            "count", PathSelector.select(tmValue, "variantCount")));
                    cell4Content.setContent(b.getSpannableText());
                }
                cell5Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getArticleID(), null);

                    // The DOT is added only when both fields are present.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesCategoryName", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    b.appendValue(tmValue.getSalesCategoryName(), null);
                    cell5Content.setContent(b.getSpannableText());
                }
                cell6Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell6Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendIcon("SalesType", false);
                    b.appendValue(tmValue.getSalesTypeInfo(), null);

                    // The channel segment is optional; the SalesType icon and the type always
                    // appear.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesChannelInfo", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b.appendIcon("SalesChannels", false);
                        b.appendValue(tmValue.getSalesChannelInfo(), null);
                    }
                    cell6Content.setContent(b.getSpannableText());
                }
            }
        };
    }


    /**
     * Lays out the priced BTO card. Row two shows optionInfo instead of brand and manufacturer,
     * and the last row can carry up to three segments: sales type, sales channel and assembly
     * location. It uses the commodity placeholder like the Inventory layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariant1(final N4TemplateRowAPI rowApi, Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
        // Let's fetch context object.
        Context ctx = rowApi.getViewContext();

        // Let's cast value to SalesItemTemplateValue.
        SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

        //  Row 0 
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's create cell100, a fix size cell containing image.
        N4TemplateCellView cell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder is the commodity resource, also passed in the updater's setImage call.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                    null, "IdentityPlaceholderResourcesCommodityInventory");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell100.setContentView(cell101);
        // The span of 4 matches row0 to row3 added below.
        cell100.setRowSpan(4);
        row0.addCell(cell100);

        // Let's create cell102, an auto size cell with primary text.
        N4TemplateCellView cell102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell103);
        row0.addCell(cell102);

        // Let's create cell104, a content size cell with a value.
        N4TemplateCellView cell104 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell105 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cell105);
        row0.addCell(cell104);

        // row0 is complete with three cells (image, name, price) before registration.
        rowApi.addRow(row0);

        //  Row 1 
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row1.addCell(null);

        // Let's create cell201, an auto size cell with secondary text.
        N4TemplateCellView cell201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cell202);
        row1.addCell(cell201);

        rowApi.addRow(row1);

        //  Row 2 
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row2.addCell(null);

        // Let's create cell301, an auto size cell with additional text.
        N4TemplateCellView cell301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(cell302);
        row2.addCell(cell301);



        rowApi.addRow(row2);

        //  Row 3 
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row3.addCell(null);

        // Let's create cell401, an auto size cell with context text.
        N4TemplateCellView cell401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell402 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(cell402);
        row3.addCell(cell401);


        rowApi.addRow(row3);

        // The updater writes the image and five text or value cells each time it runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
                // Let's cast value to SalesItemTemplateValue.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

                {
                    //  cell101 
                    // Let's set image and identity placeholder.
                    cell101.setImage(templateValue.getIdentityImage(), contextData,
                            "IdentityPlaceholderResourcesCommodityInventory");

                    {
                        //  cell103 
                        // Let's set temporal value.
                        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getItemName(), null);
                            cell103.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell105 
                        // Let's set temporal value.
                        cell105.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell105.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getPriceInfo(), null);
                            cell105.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell202 
                        // Let's set temporal value.
                        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // optionInfo is appended plainly, with no fallback value.
                            portionBuilder.appendValue(templateValue.getOptionInfo(), null);
                            cell202.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell302 
                        // Let's set temporal value.
                        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getArticleID(), null);

                            // The DOT needs both articleID and salesCategoryName set.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) &&
                                    N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            }

                            portionBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                            cell302.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell402 
                        // Let's set temporal value.
                        cell402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // The sales type segment always comes first, with its icon.
                            portionBuilder.appendIcon("SalesType", false);
                            portionBuilder.appendValue(templateValue.getSalesTypeInfo(), null);

                            // The channel segment is added only when salesChannelInfo is set.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesChannelInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("SalesChannels", false);
                                portionBuilder.appendValue(templateValue.getSalesChannelInfo(), null);
                            }
                            // The assembly segment is tested independently of the channel.
                            // Example: type set, no channel, assembly set gives SalesType icon,
                            // type, DOT, AssemblyLocation icon, assembly. Each optional segment
                            // brings its own leading separator.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "assemblyLocationInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("AssemblyLocation", false);
                                portionBuilder.appendValue(templateValue.getAssemblyLocationInfo(), null);
                            }
                            cell402.setContent(portionBuilder.getSpannableText());
                        }
                    }

                }
            }

        };

    }

    /**
     * Lays out the priced BTOVariantRoot card: the BTO layout plus a from-label on the price and a
     * right-aligned variant count beside optionInfo in row two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariantRootVariant1(final N4TemplateRowAPI rowApi, Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
        // Let's fetch context object.
        Context ctx = rowApi.getViewContext();

        // Let's cast value to SalesItemTemplateValue.
        SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

        //  Row 0 
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's create cell100, a fix size cell containing image.
        N4TemplateCellView cell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Same commodity placeholder as the plain BTO layout.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                    null, "IdentityPlaceholderResourcesCommodityInventory");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell100.setContentView(cell101);
        // The span of 4 still matches the four rows; the count cell widens row1 only.
        cell100.setRowSpan(4);
        row0.addCell(cell100);

        // Let's create cell102, an auto size cell with primary text.
        N4TemplateCellView cell102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell103);
        row0.addCell(cell102);

        // Let's create cell104, a content size cell with a value.
        N4TemplateCellView cell104 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell105 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cell105);
        row0.addCell(cell104);

        rowApi.addRow(row0);

        //  Row 1 
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row1.addCell(null);

        // Let's create cell201, an auto size cell with secondary text.
        N4TemplateCellView cell201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cell202);
        row1.addCell(cell201);

        // Let's create cell203, a content size cell with secondary text.
        N4TemplateCellView cell203 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell204 holds the variant count, right-aligned SECONDARY text of CONTENT_SIZE.
        final N4TemplateTextCellView cell204 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        cell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell204.setLineSpacing(2);
        cell204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell203.setContentView(cell204);
        row1.addCell(cell203);

        // row1 is registered with three cells.
        rowApi.addRow(row1);

        //  Row 2 
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row2.addCell(null);

        // Let's create cell301, an auto size cell with additional text.
        N4TemplateCellView cell301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(cell302);
        row2.addCell(cell301);



        rowApi.addRow(row2);

        //  Row 3 
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row3.addCell(null);

        // Let's create cell401, an auto size cell with context text.
        N4TemplateCellView cell401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell402 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(cell402);
        row3.addCell(cell401);


        rowApi.addRow(row3);

        // The updater writes seven views, adding the labelled price and the count compared with
        // plain BTO.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
                // Let's cast value to SalesItemTemplateValue.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

                {
                    //  cell101 
                    // Let's set image and identity placeholder.
                    cell101.setImage(templateValue.getIdentityImage(), contextData,
                            "IdentityPlaceholderResourcesCommodityInventory");

                    {
                        //  cell103 
                        // Let's set temporal value.
                        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getItemName(), null);
                            cell103.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell105 
                        // Let's set temporal value.
                        cell105.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell105.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // appendLabel and endLabel enclose only the translated from-text; the
                            // price follows outside the label.
                            portionBuilder.appendLabel();
                            portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
                            portionBuilder.endLabel();
                            portionBuilder.appendValue(templateValue.getPriceInfo(), null);
                            cell105.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell202 
                        // Let's set temporal value.
                        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // Row two shows optionInfo, not brand or manufacturer.
                            portionBuilder.appendValue(templateValue.getOptionInfo(), null);
                            cell202.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell204 
                        // Let's set temporal value.
                        cell204.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell204.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // The translation gets {count=value of variantCount}, read by path.
                            // Example: 7 gives {count=7}.
                            portionBuilder.appendTranslateWithParams(
                                    "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount",
                                    N4TemplateBuilderBase.toHashMap(
                                            "count",
                                            PathSelector.select(
                                                            templateValue, "variantCount")));
                            cell204.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell302 
                        // Let's set temporal value.
                        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getArticleID(), null);

                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) &&
                                    N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            }

                            portionBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                            cell302.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell402 
                        // Let's set temporal value.
                        cell402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendIcon("SalesType", false);
                            portionBuilder.appendValue(templateValue.getSalesTypeInfo(), null);

                            // The channel segment is optional, with its own DOT and icon.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesChannelInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("SalesChannels", false);
                                portionBuilder.appendValue(templateValue.getSalesChannelInfo(), null);
                            }
                            // The assembly segment is independent of the channel, so either one,
                            // both or neither may appear after the sales type.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "assemblyLocationInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("AssemblyLocation", false);
                                portionBuilder.appendValue(templateValue.getAssemblyLocationInfo(), null);
                            }
                            cell402.setContent(portionBuilder.getSpannableText());
                        }
                    }

                }
            }

        };

    }


    /**
     * Lays out the priced Service card. Row two shows optionInfo, and the last row starts with the
     * sales channel and can add the service provider; there is no sales type segment. row and cell
     * are scratch holders, and v0 to v5 are the final content views the updater captures.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemServiceVariant1( final N4TemplateRowAPI layout, Object value,  Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet  )
	{
		// The context comes from layout, the row API parameter, and is shared by every cell view
		// created below.
		final Context context          = layout.getViewContext();
		final SalesItemTemplateValue    templateValue    = (SalesItemTemplateValue)  value;
		
		// row and cell are reassigned for each row and column; each is attached to its owner
		// first.
		N4TemplateRow row;
		N4TemplateCellView cell;
		
		
		// v0 to v5 are the six content views in row order: image, name, price, option, article,
		// channel.
		final N4TemplateImageCellView v0;
		final N4TemplateTextCellView  v1;
		final N4TemplateValueCellView v2;
		final N4TemplateTextCellView  v3;
		final N4TemplateTextCellView  v4;
		final N4TemplateTextCellView  v5;
		
				
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 0
		{
		// Column # 0
		{
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The commodity placeholder is used here and again in the updater.
		v0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory" );
        v0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        v0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(v0);
		// The span of 4 matches the four rows registered below.
		cell.setRowSpan(4);		
		row.addCell(cell);
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		v1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v1.setLineSpacing(2);
		v1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v1);		
		row.addCell(cell);
		
		}
			
		// Column # 2
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// v2 is the value cell for the price, right-aligned and baseline-aligned.
		v2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		
		v2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		v2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v2);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 1
		{
		// Column # 0
		{
		// The null first column sits under the spanned image.
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		
		v3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v3.setLineSpacing(2);
		v3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v3);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 2
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		
		v4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v4.setLineSpacing(2);
		v4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v4);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 3
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		
		v5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v5.setLineSpacing(2);
		v5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v5);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		
        // The updater refills v0 to v5 from the given value.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The cast of the update argument fails fast on a wrong type.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

				// Cell # 0
				{
                    v0.setImage(
                            templateValue.getIdentityImage(),
                            paramsObject,
                            "IdentityPlaceholderResourcesCommodityInventory"  );
				}
					
				// Cell # 1
				{
                    // No item field reaches chooseValue here, so the temporal value does not vary
                    // with the item.
                    v1.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v1.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getItemName(), null );

                    v1.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 2
				{
                    v2.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v2.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getPriceInfo(), null );

                    v2.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 3
				{
                    v3.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v3.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    // optionInfo is appended plainly in row two.
                    portionBuilder.appendValue( templateValue.getOptionInfo(), null );

                    v3.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 4
				{
                    v4.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v4.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getArticleID(), null );
            			// The DOT appears only when both the article ID and the category are set.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				portionBuilder.appendValue( templateValue.getSalesCategoryName(), null );

                    v4.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 5
				{
                    v5.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v5.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
				// The SalesChannels icon and salesChannelInfo are appended unconditionally here,
				// unlike the other layouts, where the channel is the optional part.
				portionBuilder.appendIcon("SalesChannels", false);
        			portionBuilder.appendValue( templateValue.getSalesChannelInfo(), null );
            			// The Staff icon and the provider are added only when serviceProviderInfo
            			// is set. Example: channel set, provider missing gives SalesChannels icon
            			// and channel only.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "serviceProviderInfo", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendIcon("Staff", false);
				portionBuilder.appendValue( templateValue.getServiceProviderInfo(), null );
				}

                    v5.setContent( portionBuilder.getSpannableText());
				}
					
            }
		};

        
	}

	

	

	/**
	 * Lays out the priced ServiceVariantRoot card: the Service layout plus a from-label on the
	 * price and a right-aligned variant count in row two.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemServiceVariantRootVariant1( final N4TemplateRowAPI layout, Object value,  Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet  )
	{
		final Context context          = layout.getViewContext();
		final SalesItemTemplateValue    templateValue    = (SalesItemTemplateValue)  value;
		
		N4TemplateRow row;
		N4TemplateCellView cell;
		
		
		final N4TemplateImageCellView v0;
		final N4TemplateTextCellView  v1;
		final N4TemplateValueCellView v2;
		final N4TemplateTextCellView  v3;
		final N4TemplateTextCellView  v4;
		final N4TemplateTextCellView  v5;
		// v6 is the extra view compared with the plain Service layout; the count cell v4 pushes
		// article and channel to v5 and v6.
		final N4TemplateTextCellView  v6;
		
				
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 0
		{
		// Column # 0
		{
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		v0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory" );
        v0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        v0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(v0);
		// The span of 4 matches the four rows below.
		cell.setRowSpan(4);		
		row.addCell(cell);
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		v1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v1.setLineSpacing(2);
		v1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v1);		
		row.addCell(cell);
		
		}
			
		// Column # 2
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		v2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		
		v2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		v2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v2);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 1
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		
		v3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v3.setLineSpacing(2);
		v3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v3);		
		row.addCell(cell);
		
		}
			
		// Column # 2
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// v4 shows the variant count, right-aligned SECONDARY text of CONTENT_SIZE.
		v4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		
		v4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		v4.setLineSpacing(2);
		v4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v4);		
		// Row two is registered with three cells.
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 2
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		
		v5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v5.setLineSpacing(2);
		v5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v5);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 3
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		
		v6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v6.setLineSpacing(2);
		v6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v6);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		
        // The updater fills v0 to v6.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

				// Cell # 0
				{
                    v0.setImage(
                            templateValue.getIdentityImage(),
                            paramsObject,
                            "IdentityPlaceholderResourcesCommodityInventory"  );
				}
					
				// Cell # 1
				{
                    v1.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v1.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getItemName(), null );

                    v1.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 2
				{
                    v2.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v2.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
				// The translated from-label is appended before the price inside the same builder.
				portionBuilder.appendLabel();
					portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
				portionBuilder.endLabel();
				portionBuilder.appendValue( templateValue.getPriceInfo(), null );

                    v2.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 3
				{
                    v3.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v3.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    // Row two shows optionInfo.
                    portionBuilder.appendValue( templateValue.getOptionInfo(), null );

                    v3.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 4
				{
                    v4.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v4.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
					// The translation parameter count comes from the variantCount path. Example: 3
					// gives {count=3}.
					portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap( "count", PathSelector.select(templateValue, "variantCount") ));

                    v4.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 5
				{
                    v5.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v5.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getArticleID(), null );
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				portionBuilder.appendValue( templateValue.getSalesCategoryName(), null );

                    v5.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 6
				{
                    v6.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v6.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
				// The channel leads the line unconditionally, with its icon.
				portionBuilder.appendIcon("SalesChannels", false);
        			portionBuilder.appendValue( templateValue.getSalesChannelInfo(), null );
            			// The provider segment with the Staff icon is appended only when
            			// serviceProviderInfo is set.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "serviceProviderInfo", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendIcon("Staff", false);
				portionBuilder.appendValue( templateValue.getServiceProviderInfo(), null );
				}

                    v6.setContent( portionBuilder.getSpannableText());
				}
					
            }
		};

        
	}


	/** Builds the four rows of the no-price inventory variant layout and returns the provider that fills them. */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceInventoryVariant1 (final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object templateContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

	    // The view context from the row API is shared by every cell view of this unpriced layout.
	    final Context context = templateRowAPI.getViewContext();

		 // ROW_4 names the row span used below and matches the four rows this method registers.
		 final int ROW_4= 4;
        // The cast fails fast on a wrong value type before any row is built.
        SalesItemTemplateValue allData = (SalesItemTemplateValue) templateValue;
        N4TemplateRow rowObject;
        N4TemplateCellView cellView;
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView textCell1;
        final N4TemplateTextCellView textCell2;
        final N4TemplateTextCellView textCell3;
        final N4TemplateTextCellView textCell4;

									// Row one holds only image and name; with no price cell, the
									// name has no right-hand neighbour.
									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
																		imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
																			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
																			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

																			cellView.setContentView(imageCell);
																			// The span set through ROW_4 covers the four rows
																			// registered below.
																			cellView.setRowSpan(ROW_4);
																	rowObject.addCell(cellView);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell1 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
																			textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell1.setLineSpacing(2);
																				textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell1);
																	// Row one ends with two cells here, against three in
																	// the priced Inventory layout.
																	rowObject.addCell(cellView);

				// Registration order fixes the vertical order: name, brand, article, sales type.
				templateRowAPI.addRow(rowObject);

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																// The null placeholder keeps the brand under the
																// name column.
																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell2 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
																			textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell2.setLineSpacing(2);
																				textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell2);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell3 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
																			textCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell3.setLineSpacing(2);
																				textCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell3);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell4 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
																			textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell4.setLineSpacing(2);
																				textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell4);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

			// The updater fills the image and four text cells; there is no price to set.
			return new N4TemplateProvider.TemplateUpdateProvider() {

	@Override
				public void updateTemplate(Object templateValue, Object templateContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

					 // The update's own argument is cast and used for every cell.
					 SalesItemTemplateValue allUpdatedData = (SalesItemTemplateValue) templateValue;

												imageCell.setImage(allUpdatedData.getIdentityImage(),templateContext, "IdentityPlaceholderResourcesCommodityInventory");
													 // One builder variable is reassigned to a new
													 // builder for each cell, so no portions carry over.
													 N4TemplatePortionBuilder portionBuilder;

														textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getItemName(), null);

														textCell1.setContent(portionBuilder.getSpannableText());

														textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  // The brand is appended first in every case.
														  portionBuilder.appendValue(allUpdatedData.getBrandName(), null);

																	// the manufacturer is shown only when no brand is set
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, null,"brandName")) {

																		  portionBuilder.appendValue(allUpdatedData.getManufacturerName(), null);

				}

														textCell2.setContent(portionBuilder.getSpannableText());

														textCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getArticleID(), null);

																	// The two nested guards act like the && of the other
																	// layouts: the DOT is added only when articleID and
																	// salesCategoryName are both set.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "articleID", null)) {

																	// Reached only when articleID is set; the category
																	// check decides the separator.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesCategoryName", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}

				}

																		  portionBuilder.appendValue(allUpdatedData.getSalesCategoryName(), null);

														textCell3.setContent(portionBuilder.getSpannableText());

														textCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  // The SalesType icon starts the line for every item.
														  portionBuilder.appendIcon("SalesType", false);

																	 portionBuilder.appendValue(allUpdatedData.getSalesTypeInfo(), null);

																	// The channel segment, with its separator and icon,
																	// is added only when salesChannelInfo is set.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesChannelInfo", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

																	 portionBuilder.appendIcon("SalesChannels", false);

																				portionBuilder.appendValue(allUpdatedData.getSalesChannelInfo(), null);
			}

														textCell4.setContent(portionBuilder.getSpannableText());

			}
		};

		}

		/** Like the plain variant layout, with an extra variant count cell at the end of the first row. */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceInventoryVariantRootVariant1 (final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object templateContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

			// Lays out the unpriced InventoryVariantRoot card: where the priced root layout shows
			// the price, this one shows the variant count at the right of row one; rows two to
			// four match the unpriced Inventory layout.
			final Context context = templateRowAPI.getViewContext();

			 final int ROW_4= 4;
        SalesItemTemplateValue allData = (SalesItemTemplateValue) templateValue;
        N4TemplateRow rowObject;
        N4TemplateCellView cellView;
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView textCell1;
        // textCell2 is declared as a value cell, not a text cell, and holds the variant count.
        final N4TemplateValueCellView textCell2;
        final N4TemplateTextCellView textCell3;
        final N4TemplateTextCellView textCell4;
        final N4TemplateTextCellView textCell5;

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
																		imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
																			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
																			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

																			cellView.setContentView(imageCell);
																			// ROW_4 again matches the four rows added below.
																			cellView.setRowSpan(ROW_4);
																	rowObject.addCell(cellView);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell1 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
																			textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell1.setLineSpacing(2);
																				textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell1);
																	rowObject.addCell(cellView);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
																		// The count cell is a CONTENT_SIZE value cell with
																		// the value-cell FormattingClass, right-aligned,
																		// taking the price's place.
																		textCell2 = new N4TemplateValueCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
																			textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
																				textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell2);
																	rowObject.addCell(cellView);

				// Row one is registered with three cells: image, name, count.
				templateRowAPI.addRow(rowObject);

											rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell3 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
																			textCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell3.setLineSpacing(2);
																				textCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell3);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

											rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell4 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
																			textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell4.setLineSpacing(2);
																				textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell4);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

											rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell5 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
																			textCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell5.setLineSpacing(2);
																				textCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell5);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

			// The updater fills the image, the name, the count, brand, article and sales type.
			return new N4TemplateProvider.TemplateUpdateProvider() {

	@Override
				public void updateTemplate(Object templateValue, Object templateContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

					 SalesItemTemplateValue allUpdatedData = (SalesItemTemplateValue) templateValue;

												imageCell.setImage(allUpdatedData.getIdentityImage(),templateContext, "IdentityPlaceholderResourcesCommodityInventory");
													 N4TemplatePortionBuilder portionBuilder;

														textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getItemName(), null);

														textCell1.setContent(portionBuilder.getSpannableText());

														textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														// The count goes into the translation as
														// {count=value of variantCount}, read by path.
														// Example: 6 gives {count=6}. No from-label is used
														// here, since there is no price.
														portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(allUpdatedData, "variantCount")));

														textCell2.setContent(portionBuilder.getSpannableText());

														textCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  // The brand is appended first; the guard below adds
														  // the manufacturer.
														  portionBuilder.appendValue(allUpdatedData.getBrandName(), null);

																	// the manufacturer is shown only when no brand is set
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, null,"brandName")) {

																		  portionBuilder.appendValue(allUpdatedData.getManufacturerName(), null);

				}

														textCell3.setContent(portionBuilder.getSpannableText());

														textCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getArticleID(), null);

																	// The nested guards add the DOT only when both the
																	// article ID and the category are set.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "articleID", null)) {

																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesCategoryName", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}

				}

																		  portionBuilder.appendValue(allUpdatedData.getSalesCategoryName(), null);

														textCell4.setContent(portionBuilder.getSpannableText());

														textCell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendIcon("SalesType", false);

																	 portionBuilder.appendValue(allUpdatedData.getSalesTypeInfo(), null);

																	// The channel segment is optional; the line always
																	// starts with the SalesType icon and the type.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesChannelInfo", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

																	 portionBuilder.appendIcon("SalesChannels", false);

																				portionBuilder.appendValue(allUpdatedData.getSalesChannelInfo(), null);
			}

														textCell5.setContent(portionBuilder.getSpannableText());

				}
		};

		}


  /**
   * Lays out the unpriced EscrowIn card: image and name in row one, then brand, article with
   * category, and sales type with channel. The EscrowIn placeholder matches the priced EscrowIn
   * layout.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowInVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
    // Determine context
    Context context = templateRowAPI.getViewContext();
    // Cast object to value type
    SalesItemTemplateValue value = (SalesItemTemplateValue) object;
    // Define row
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cell
    final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Create image cell
    final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
    // Define properties of IMAGE
    imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // TOP alignment anchors the image to the top of the four rows it spans.
    imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Set content of cell
    imageCellView.setContentView(imageCell);
    // The span of 4 matches the four rows registered in this method.
    imageCellView.setRowSpan(4);
    // Add cell to row
    row1.addCell(imageCellView);
    // Create cell
    final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    // Define appearance of cell
    nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    nameCell.setLineSpacing(2);
    nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    nameCellView.setContentView(nameCell);
    // Add cell to row
    row1.addCell(nameCellView);
    // Add row to template
    templateRowAPI.addRow(row1);
    // Define row
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView2 = null;
    // Add cell
    row2.addCell(emptyCellView2);
    // Create cell
    final N4TemplateCellView brandCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView brandCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    // Define appearance of cell
    brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    brandCell.setLineSpacing(2);
    brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    brandCellView.setContentView(brandCell);
    // Add cell to row
    row2.addCell(brandCellView);
    // Add row to template
    templateRowAPI.addRow(row2);
    // Define row
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView3 = null;
    // Add cell
    row3.addCell(emptyCellView3);
    // Create cell
    final N4TemplateCellView articleCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // Define appearance of cell
    articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    articleCell.setLineSpacing(2);
    articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    articleCellView.setContentView(articleCell);
    // Add cell to row
    row3.addCell(articleCellView);
    // Add row to template
    templateRowAPI.addRow(row3);
    // Define row
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView4 = null;
    // Add cell
    row4.addCell(emptyCellView4);
    // Create cell
    final N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Define appearance of cell
    contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextCell.setLineSpacing(2);
    contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    contextCellView.setContentView(contextCell);
    // Add cell to row
    row4.addCell(contextCellView);
    // Add row to template
    templateRowAPI.addRow(row4);
    // The updater captures the image cell and four text cells, all final.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
        // The update casts its own argument, so the value from the build step plays no part.
        SalesItemTemplateValue value = (SalesItemTemplateValue) object;
        // listType is forwarded to setImage together with the EscrowIn placeholder name.
        imageCell.setImage(value.getIdentityImage(), listType, "EscrowIn");
        // Determine temporal information
        nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets its own final builder, numbered apart from the others.
        final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder3.appendValue(value.getItemName(), null);
        // Set text
        nameCell.setContent(portionBuilder3.getSpannableText());
        // Determine temporal information
        brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder4.appendValue(value.getBrandName(), null);
        // The manufacturer can only be appended through this guard.
        if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
          // Determine value
          portionBuilder4.appendValue(value.getManufacturerName(), null);
        }
        // Set text
        brandCell.setContent(portionBuilder4.getSpannableText());
        // Determine temporal information
        articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder6.appendValue(value.getArticleID(), null);
        // The DOT requires both values. Example: no article ID but a category gives just the
        // category.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)
          && N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          // Add separator
          portionBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Determine value
        portionBuilder6.appendValue(value.getSalesCategoryName(), null);
        // Set text
        articleCell.setContent(portionBuilder6.getSpannableText());
        // Determine temporal information
        contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(value);
        // Add icon
        portionBuilder8.appendIcon("SalesType", false);
        // Append text to portion builder
        portionBuilder8.appendValue(value.getSalesTypeInfo(), null);
        // Add condition
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesChannelInfo", null)) {
          // Add separator
          portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder8.appendIcon("SalesChannels", false);
          // Append text to portion builder
          portionBuilder8.appendValue(value.getSalesChannelInfo(), null);
        }
        // The context cell's text is set last, after all its optional segments are decided.
        contextCell.setContent(portionBuilder8.getSpannableText());
      }
    };
  }

  /**
   * Lays out the unpriced EscrowInVariantRoot card: the unpriced EscrowIn layout plus a variant
   * count value cell at the right of row one.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowInVariantRootVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
    // Determine context
    Context context = templateRowAPI.getViewContext();
    // Cast object to value type
    SalesItemTemplateValue value = (SalesItemTemplateValue) object;
    // Define row
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cell
    final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Create image cell
    final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
    // Define properties of IMAGE
    imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // The image is top-aligned across its four-row span.
    imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Set content of cell
    imageCellView.setContentView(imageCell);
    // The span of 4 matches row1 to row4.
    imageCellView.setRowSpan(4);
    // Add cell to row
    row1.addCell(imageCellView);
    // Create cell
    final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    // Define appearance of cell
    nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    nameCell.setLineSpacing(2);
    nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    nameCellView.setContentView(nameCell);
    // Add cell to row
    row1.addCell(nameCellView);
    // Create cell
    final N4TemplateCellView variantCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Create value cell
    final N4TemplateValueCellView variantCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    // Define appearance of cell
    variantCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // variantCell is right-aligned and baseline-aligned and takes the place the priced layouts
    // give to the price.
    variantCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    variantCellView.setContentView(variantCell);
    // Add cell to row
    row1.addCell(variantCellView);
    // Add row to template
    templateRowAPI.addRow(row1);
    // Define row
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView2 = null;
    // Add cell
    row2.addCell(emptyCellView2);
    // Create cell
    final N4TemplateCellView brandCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView brandCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    // Define appearance of cell
    brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    brandCell.setLineSpacing(2);
    brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    brandCellView.setContentView(brandCell);
    // Add cell to row
    row2.addCell(brandCellView);
    // Add row to template
    templateRowAPI.addRow(row2);
    // Define row
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView3 = null;
    // Add cell
    row3.addCell(emptyCellView3);
    // Create cell
    final N4TemplateCellView articleCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // Define appearance of cell
    articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    articleCell.setLineSpacing(2);
    articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    articleCellView.setContentView(articleCell);
    // Add cell to row
    row3.addCell(articleCellView);
    // Add row to template
    templateRowAPI.addRow(row3);
    // Define row
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView4 = null;
    // Add cell
    row4.addCell(emptyCellView4);
    // Create cell
    final N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Define appearance of cell
    contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextCell.setLineSpacing(2);
    contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    contextCellView.setContentView(contextCell);
    // Add cell to row
    row4.addCell(contextCellView);
    // Add row to template
    templateRowAPI.addRow(row4);
    // The updater fills the count in addition to the cells of the plain unpriced EscrowIn layout.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
        SalesItemTemplateValue value = (SalesItemTemplateValue) object;
        // The EscrowIn placeholder name matches the constructor argument.
        imageCell.setImage(value.getIdentityImage(), listType, "EscrowIn");
        // Determine temporal information
        nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder3.appendValue(value.getItemName(), null);
        // Set text
        nameCell.setContent(portionBuilder3.getSpannableText());
        // Determine temporal information
        variantCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        variantCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The count goes in as the translation parameter count. Example: 9 variants give
        // {count=9}.
        final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
        // Append translate with params to portion builder
        portionBuilder4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount",
          N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
        // Set text
        variantCell.setContent(portionBuilder4.getSpannableText());
        // Determine temporal information
        brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder6.appendValue(value.getBrandName(), null);
        // The manufacturer is added only through this guard.
        if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
          // Determine value
          portionBuilder6.appendValue(value.getManufacturerName(), null);
        }
        // Set text
        brandCell.setContent(portionBuilder6.getSpannableText());
        // Determine temporal information
        articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder8.appendValue(value.getArticleID(), null);
        // The DOT appears only between two present values.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)
          && N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          // Add separator
          portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Determine value
        portionBuilder8.appendValue(value.getSalesCategoryName(), null);
        // Set text
        articleCell.setContent(portionBuilder8.getSpannableText());
        // Determine temporal information
        contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(value);
        // Add icon
        portionBuilder10.appendIcon("SalesType", false);
        // Append text to portion builder
        portionBuilder10.appendValue(value.getSalesTypeInfo(), null);
        // Add condition
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesChannelInfo", null)) {
          // Add separator
          portionBuilder10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder10.appendIcon("SalesChannels", false);
          // Append text to portion builder
          portionBuilder10.appendValue(value.getSalesChannelInfo(), null);
        }
        // The context line always holds the sales type, plus the channel when set.
        contextCell.setContent(portionBuilder10.getSpannableText());
      }
    };
  }

	/** Lays out the EscrowOut placard list card of a sales item without price and returns the provider that fills it. */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowOutVariant1(
			N4TemplateRowAPI rowAPI,
			Object templateValue,
			final Object selectionSource,
			N4TemplateBoxType containerSize,
			N4BasicTemplateStyleSetType styleSet)
	{
		// The view context for all cell views of this unpriced EscrowOut layout.
		Context context = rowAPI.getViewContext();
		// The cast fails fast on a wrong value type before building starts.
		final SalesItemTemplateValue value = (SalesItemTemplateValue)templateValue;
		// row and cellView are scratch holders, reassigned after each is attached.
		N4TemplateRow row = null;
		N4TemplateCellView cellView = null;
		final N4TemplateTextCellView nameCell;
		final N4TemplateTextCellView brandCell;
		final N4TemplateTextCellView articleCell;
		final N4TemplateTextCellView salesCell;
		final N4TemplateImageCellView imageCell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// EscrowOut is the placeholder here and in the updater.
		imageCell = new N4TemplateImageCellView(context,
				N4TemplateCellGraphicAPI.CellSize.M,
				null,
				"EscrowOut");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCell);
		// The span of 4 matches the four rows registered below.
		cellView.setRowSpan(4);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		nameCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(nameCell);
		row.addCell(cellView);
		// Row one holds only image and name, since there is no price.
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null keeps the brand text in the column beside the image.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		brandCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		brandCell.setLineSpacing(2);
		brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(brandCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		articleCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.ADDITIONAL);
		articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		articleCell.setLineSpacing(2);
		articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(articleCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		salesCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.CONTEXT);
		salesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		salesCell.setLineSpacing(2);
		salesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(salesCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		// The updater fills the image and four text cells from the value it receives.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object value, Object selectionSource, N4TemplateBoxType containerSize, N4BasicTemplateStyleSetType styleSet)
			{
				// builder is reassigned to a new portion builder for each cell.
				N4TemplatePortionBuilder builder = null;
				// The update's own argument is cast; a wrong type fails here.
				SalesItemTemplateValue salesItem = (SalesItemTemplateValue)value;
				imageCell.setImage(salesItem.getIdentityImage(), selectionSource, "EscrowOut");
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder before each cell keeps earlier portions out of the next cell.
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getItemName(), null);
				nameCell.setContent(builder.getSpannableText());
				brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getBrandName(), null);
				// The manufacturer is appended only through this guard, after the brand.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, null, "brandName"))
				{
				   builder.appendValue(salesItem.getManufacturerName(), null);
				}
				brandCell.setContent(builder.getSpannableText());
				articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getArticleID(), null);
				// The nested guards act as one AND: both the article ID and the category must be
				// set for the DOT.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "articleID", null))
				{
				    // Reached only when the article ID is set.
				    if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesCategoryName", null))
				    {
				       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				    }
				}
				builder.appendValue(salesItem.getSalesCategoryName(), null);
				articleCell.setContent(builder.getSpannableText());
				salesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				salesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendIcon("SalesType", false);
				builder.appendValue(salesItem.getSalesTypeInfo(), null);
				// The separator, the icon and the channel text are added together or not at all.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesChannelInfo", null))
				{
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendIcon("SalesChannels", false);
					builder.appendValue(salesItem.getSalesChannelInfo(), null);
				}
				salesCell.setContent(builder.getSpannableText());
			}
		};
	}

	/** Lays out the EscrowOut placard list card of a sales item without price, with a variant count, and returns the provider that fills it. */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowOutVariantRootVariant1(
			N4TemplateRowAPI rowAPI,
			Object templateValue,
			final Object selectionSource,
			N4TemplateBoxType containerSize,
			N4BasicTemplateStyleSetType styleSet)
	{
		// Lays out the unpriced EscrowOutVariantRoot card: the unpriced EscrowOut layout plus a
		// variant count value cell at the right of row one.
		Context context = rowAPI.getViewContext();
		final SalesItemTemplateValue value = (SalesItemTemplateValue)templateValue;
		N4TemplateRow row = null;
		N4TemplateCellView cellView = null;
		final N4TemplateTextCellView nameCell;
		final N4TemplateTextCellView brandCell;
		final N4TemplateTextCellView articleCell;
		final N4TemplateTextCellView salesCell;
		// variantCell is the extra view compared with the plain unpriced EscrowOut layout.
		final N4TemplateValueCellView variantCell;
		final N4TemplateImageCellView imageCell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		imageCell = new N4TemplateImageCellView(context,
				N4TemplateCellGraphicAPI.CellSize.M,
				null,
				"EscrowOut");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCell);
		// The span of 4 matches the four rows below.
		cellView.setRowSpan(4);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		nameCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(nameCell);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The count is a CONTENT_SIZE value cell, right-aligned.
		variantCell = new N4TemplateValueCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
		variantCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		variantCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(variantCell);
		row.addCell(cellView);
		// Row one is registered with three cells: image, name, count.
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		brandCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		brandCell.setLineSpacing(2);
		brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(brandCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		articleCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.ADDITIONAL);
		articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		articleCell.setLineSpacing(2);
		articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(articleCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		salesCell = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.CONTEXT);
		salesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		salesCell.setLineSpacing(2);
		salesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(salesCell);
		row.addCell(cellView);
		rowAPI.addRow(row);

		// The updater fills six views, including the count.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object value, Object selectionSource, N4TemplateBoxType containerSize, N4BasicTemplateStyleSetType styleSet)
			{
				N4TemplatePortionBuilder builder = null;
				SalesItemTemplateValue salesItem = (SalesItemTemplateValue)value;
				imageCell.setImage(salesItem.getIdentityImage(), selectionSource, "EscrowOut");
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getItemName(), null);
				nameCell.setContent(builder.getSpannableText());
				variantCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				variantCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The count gets its own builder like every other cell.
				builder = new N4TemplatePortionBuilder(salesItem);
				// The translation parameter map has one key, count, read by path. Example:
				// variantCount 1 gives {count=1}.
				builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(salesItem, "variantCount")));
				variantCell.setContent(builder.getSpannableText());
				brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getBrandName(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, null, "brandName"))
				{
				   builder.appendValue(salesItem.getManufacturerName(), null);
				}
				brandCell.setContent(builder.getSpannableText());
				articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendValue(salesItem.getArticleID(), null);
				// Same AND rule through nested guards: the DOT appears only when both fields are
				// set.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "articleID", null))
				{
				    if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesCategoryName", null))
				    {
				       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				    }
				}
				builder.appendValue(salesItem.getSalesCategoryName(), null);
				articleCell.setContent(builder.getSpannableText());
				salesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				salesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesItem);
				builder.appendIcon("SalesType", false);
				builder.appendValue(salesItem.getSalesTypeInfo(), null);
				// The channel segment is skipped as a unit without salesChannelInfo.
				if(N4TemplateBuilderBase.whenSetOrNot(salesItem, "salesChannelInfo", null))
				{
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendIcon("SalesChannels", false);
					builder.appendValue(salesItem.getSalesChannelInfo(), null);
				}
				salesCell.setContent(builder.getSpannableText());
			}
		};
	}


	// PLACARD_LIST -- SalesItemNoPrice -- SalesItemNoPriceVoucher
	@SuppressWarnings("unchecked")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceVoucherVariant1(N4TemplateRowAPI templateRowAPI, Object data,
																																														final Object imageManager, N4TemplateBoxType sizeConfiguration,
																																														final N4BasicTemplateStyleSetType styleSetConfiguration) {
		// The view context shared by the cell views of this unpriced Voucher layout.
		Context context = templateRowAPI.getViewContext();
		// The cast at build time fails fast on a wrong value type.
		final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|1 : [identityImage, itemName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for IdentityImage
		N4TemplateCellView N4TemplateCellView_IdentityImage = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


		// SalesVoucher is the placeholder, repeated in the updater's setImage call.
		N4TemplateImageCellView cv_identityImage_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
// configure the image size
		cv_identityImage_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// configure the vertical alighment
		cv_identityImage_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		N4TemplateCellView_IdentityImage.setContentView(cv_identityImage_1);
		// The span of 4 matches the four rows registered below.
		N4TemplateCellView_IdentityImage.setRowSpan(4);
		// add the image cell view
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0.addCell(N4TemplateCellView_IdentityImage);

		// create the cell view for string SalesItemTemplateValue.itemName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_itemName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_itemName_2 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellView_SalesItemTemplateValue_itemName_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_itemName_2.setLineSpacing(2);
		cellView_SalesItemTemplateValue_itemName_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_itemName.setContentView(cellView_SalesItemTemplateValue_itemName_2);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0.addCell(N4TemplateCellView_SalesItemTemplateValue_itemName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|2 : [*spacer*, brandName, manufacturerName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue = null;


		// The null spacer keeps the brand column aligned with the name above.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue);

		// create the cell view for string SalesItemTemplateValue.brandName.manufacturerName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_brandNamemanufacturerName_3 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setLineSpacing(2);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName.setContentView(cellView_SalesItemTemplateValue_brandNamemanufacturerName_3);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1.addCell(N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|3 : [*spacer*, articleID.salesCategoryName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_1 = null;


		// The second null spacer serves the article row in the same way.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_1);

		// create the cell view for string SalesItemTemplateValue.articleID.salesCategoryName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setLineSpacing(2);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName.setContentView(cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.addCell(N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|4 : [*spacer*, salesTypeInfo, salesChannelInfo]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_2 = null;


		// The third spacer precedes the sales type line, the last of the four rows.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_2);

		// create the cell view for string SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setLineSpacing(2);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo.setContentView(cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.addCell(N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3);

// return the updater for the values
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater captures the image view and the four text views created above.
			@Override
			public void updateTemplate(Object data, Object imageManager, N4TemplateBoxType size,
									   N4BasicTemplateStyleSetType styleSet) {
				// The update casts its own argument; the sourceValue of the build step is
				// shadowed.
				final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;


// set the image
				cv_identityImage_1.setImage(sourceValue.getIdentityImage(), imageManager, "SalesVoucher");



				// configure cell for field SalesItemTemplateValue.itemName
						cellView_SalesItemTemplateValue_itemName_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// No item field reaches chooseValue, so the status level is the same for every item.
cellView_SalesItemTemplateValue_itemName_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_itemName_2 for path itemName
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2 = new N4TemplatePortionBuilder(sourceValue);
	// append the value sourceValue.itemName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.<Object>appendValue(sourceValue.getItemName(), null);
	// The name cell's content is set from its own builder.
	cellView_SalesItemTemplateValue_itemName_2.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.getSpannableText());


				// configure cell for string SalesItemTemplateValue.brandName
						cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_brandNamemanufacturerName_3 for path brandNamemanufacturerName
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3 = new N4TemplatePortionBuilder(sourceValue);
	// append the value brandName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.<Object>appendValue(sourceValue.getBrandName(), null);
	// the manufacturer name depends on the state of brandName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, null, "brandName")) {
	
	// append the value manufacturerName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.<String>appendValue(sourceValue.getManufacturerName(), null);
	}
	// The brand cell holds the brand, plus the manufacturer when the guard allows.
	cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.getSpannableText());


				// configure cell for string SalesItemTemplateValue.articleID
						cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4 for path articleIDsalesCategoryName
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4 = new N4TemplatePortionBuilder(sourceValue);
	// append the value articleID
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.<Object>appendValue(sourceValue.getArticleID(), null);
	// separator between articleID and salesCategoryName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "articleID", null) && N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesCategoryName", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	}
	// append the value salesCategoryName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.<String>appendValue(sourceValue.getSalesCategoryName(), null);
	// The article cell holds the ID, an optional DOT and the category.
	cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.getSpannableText());


				// configure cell for SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
						cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell for the sales type and sales channel info
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5 = new N4TemplatePortionBuilder(sourceValue);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.appendIcon("SalesType", false);
	
	// append the value SalesTypeInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.<String>appendValue(sourceValue.getSalesTypeInfo(), null);
	// sales channel part only when salesChannelInfo is set
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesChannelInfo", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.appendIcon("SalesChannels", false);
	
	// append the value SalesChannelInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.<String>appendValue(sourceValue.getSalesChannelInfo(), null);
	}
	// The context line always shows the sales type, and the channel only when set.
	cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.getSpannableText());

			}
		};

	}
	/**
	 * Lays out the unpriced VoucherVariantRoot card: the unpriced Voucher layout plus a variant
	 * count value cell at the right of row one.
	 */
	@SuppressWarnings("unchecked")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceVoucherVariantRootVariant1(N4TemplateRowAPI templateRowAPI, Object data,
																																														final Object imageManager, N4TemplateBoxType sizeConfiguration,
																																														final N4BasicTemplateStyleSetType styleSetConfiguration) {
		Context context = templateRowAPI.getViewContext();
		final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|1 : [identityImage, itemName, variantCount]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for IdentityImage
		N4TemplateCellView N4TemplateCellView_IdentityImage = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


		// The SalesVoucher placeholder matches the one in the updater.
		N4TemplateImageCellView cv_identityImage_2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
// configure the image size
		cv_identityImage_2.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// configure the vertical alighment
		cv_identityImage_2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		N4TemplateCellView_IdentityImage.setContentView(cv_identityImage_2);
		// The span of 4 matches the four rows added below.
		N4TemplateCellView_IdentityImage.setRowSpan(4);
		// add the image cell view
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0.addCell(N4TemplateCellView_IdentityImage);

		// create the cell view for string SalesItemTemplateValue.itemName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_itemName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_itemName_6 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellView_SalesItemTemplateValue_itemName_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_itemName_6.setLineSpacing(2);
		cellView_SalesItemTemplateValue_itemName_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_itemName.setContentView(cellView_SalesItemTemplateValue_itemName_6);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0.addCell(N4TemplateCellView_SalesItemTemplateValue_itemName);



		// create the cell view for string SalesItemTemplateValue.variantCount
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_variantCount = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);


		// create the value cell view for string SalesItemTemplateValue.variantCount
		N4TemplateValueCellView valueCell_SalesItemTemplateValue_variantCount = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
		// The count value cell is right-aligned and baseline-aligned and stands where priced
		// layouts put the price.
		valueCell_SalesItemTemplateValue_variantCount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell_SalesItemTemplateValue_variantCount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_variantCount.setContentView(valueCell_SalesItemTemplateValue_variantCount);

		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0.addCell(N4TemplateCellView_SalesItemTemplateValue_variantCount);

		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|2 : [*spacer*, brandName, manufacturerName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_3 = null;


		// The null spacer under the image keeps the brand in the name column.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_3);

		// create the cell view for string SalesItemTemplateValue.brandName.manufacturerName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_brandNamemanufacturerName_7 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setLineSpacing(2);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName.setContentView(cellView_SalesItemTemplateValue_brandNamemanufacturerName_7);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1.addCell(N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|3 : [*spacer*, articleID.salesCategoryName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_4 = null;


		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_4);

		// create the cell view for string SalesItemTemplateValue.articleID.salesCategoryName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setLineSpacing(2);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName.setContentView(cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.addCell(N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|4 : [*spacer*, salesTypeInfo, salesChannelInfo]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_5 = null;


		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_5);

		// create the cell view for string SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setLineSpacing(2);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo.setContentView(cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3.addCell(N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3);

// return the updater for the values
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater fills the image, name, count, brand, article and sales type views.
			@Override
			public void updateTemplate(Object data, Object imageManager, N4TemplateBoxType size,
									   N4BasicTemplateStyleSetType styleSet) {
				// The update's own argument is cast and shadows the sourceValue of the build step.
				final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;


// set the image
				cv_identityImage_2.setImage(sourceValue.getIdentityImage(), imageManager, "SalesVoucher");



				// configure cell for field SalesItemTemplateValue.itemName
						cellView_SalesItemTemplateValue_itemName_6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_itemName_6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_itemName_6 for path itemName
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2 = new N4TemplatePortionBuilder(sourceValue);
	// append the value sourceValue.itemName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.<Object>appendValue(sourceValue.getItemName(), null);
	cellView_SalesItemTemplateValue_itemName_6.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.getSpannableText());

				// configure cell for SalesItemTemplateValue.variantCount
// set temporal value
		valueCell_SalesItemTemplateValue_variantCount.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
valueCell_SalesItemTemplateValue_variantCount.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		// create the cell value builder
		N4TemplatePortionBuilder builderCell_SalesItemTemplateValue_variantCount_10 = new N4TemplatePortionBuilder(sourceValue);
	// The count is passed to the translation as {count=value of variantCount}, read by path.
	// Example: 8 gives {count=8}.
	builderCell_SalesItemTemplateValue_variantCount_10
			.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", 
					N4TemplateBuilderBase.toHashMap("count", 
						PathSelector.select(sourceValue, "variantCount")));
	// The count cell is set before the brand, following the row order.
	valueCell_SalesItemTemplateValue_variantCount.setContent(builderCell_SalesItemTemplateValue_variantCount_10.getSpannableText());


				// configure cell for string SalesItemTemplateValue.brandName
						cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_brandNamemanufacturerName_7 for path brandNamemanufacturerName
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4 = new N4TemplatePortionBuilder(sourceValue);
	// append the value brandName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4.<Object>appendValue(sourceValue.getBrandName(), null);
	// the manufacturer name depends on the state of brandName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, null, "brandName")) {
	
	// append the value manufacturerName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4.<String>appendValue(sourceValue.getManufacturerName(), null);
	}
	cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4.getSpannableText());


				// configure cell for string SalesItemTemplateValue.articleID
						cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8 for path articleIDsalesCategoryName
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5 = new N4TemplatePortionBuilder(sourceValue);
	// append the value articleID
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.<Object>appendValue(sourceValue.getArticleID(), null);
	// separator between articleID and salesCategoryName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "articleID", null) && N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesCategoryName", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	}
	// append the value salesCategoryName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.<String>appendValue(sourceValue.getSalesCategoryName(), null);
	// The article cell follows the same DOT rule as every layout here.
	cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.getSpannableText());


				// configure cell for SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
						cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell for the sales type and sales channel info
		N4TemplatePortionBuilder builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6 = new N4TemplatePortionBuilder(sourceValue);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.appendIcon("SalesType", false);
	
	// append the value SalesTypeInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.<String>appendValue(sourceValue.getSalesTypeInfo(), null);
	// sales channel part only when salesChannelInfo is set
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesChannelInfo", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.appendIcon("SalesChannels", false);
	
	// append the value SalesChannelInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.<String>appendValue(sourceValue.getSalesChannelInfo(), null);
	}
	// The last cell written is the context line with sales type and optional channel.
	cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.getSpannableText());

			}
		};

	}


    /**
     * Lays out the unpriced BTO card: image and name in row one, optionInfo in row two, then
     * article with category and a context line of sales type, optional channel and optional
     * assembly location.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceBTOVariant1(final N4TemplateRowAPI rowApi, Object templateModel_, Object imageResolver_, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowApi.getViewContext();

        // The cast at build time fails fast on a wrong value type.
        final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView fixSizeCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The commodity placeholder is used here and in the updater.
        final N4TemplateImageCellView fixSizeCell_imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        fixSizeCell_imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        fixSizeCell_imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        fixSizeCell.setContentView(fixSizeCell_imageCell);
        // The span of 4 matches the four rows registered below.
        fixSizeCell.setRowSpan(4);
        row.addCell(fixSizeCell);
        N4TemplateCellView cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell01_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01_textCell.setLineSpacing(2);
        cell01_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell01_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        // row is reused only after row one is registered.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty first cell: the image above spans this row
        N4TemplateCellView fixSizeCell2 = null;
        // fixSizeCell2 is null, so this adds the empty first column under the image.
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell11_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell11_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell11_textCell.setLineSpacing(2);
        cell11_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell11_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // fixSizeCell2 is set to null again before each lower row, so every lower row gets the
        // same empty first cell.
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell21_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell21_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21_textCell.setLineSpacing(2);
        cell21_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell21_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell31_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell31_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell31_textCell.setLineSpacing(2);
        cell31_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell31_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);

        // The updater fills the image and four text cells from the value it receives.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateModel_, Object imageResolver, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType styleSet) {
                final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
                fixSizeCell_imageCell.setImage(templateModel.getIdentityImage(), imageResolver, "IdentityPlaceholderResourcesCommodityInventory");
                cell01_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell01_builder = new N4TemplatePortionBuilder(templateModel);
                textCell01_builder.appendValue(templateModel.getItemName(), null);
                cell01_textCell.setContent(textCell01_builder.getSpannableText());
                cell11_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell11_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell11_builder = new N4TemplatePortionBuilder(templateModel);
                // Row two shows optionInfo, not the brand.
                textCell11_builder.appendValue(templateModel.getOptionInfo(), null);
                cell11_textCell.setContent(textCell11_builder.getSpannableText());
                cell21_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell21_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell21_builder = new N4TemplatePortionBuilder(templateModel);
                textCell21_builder.appendValue(templateModel.getArticleID(), null);
                // The DOT needs both the article ID and the category.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesCategoryName", null)) {
                    textCell21_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                textCell21_builder.appendValue(templateModel.getSalesCategoryName(), null);
                cell21_textCell.setContent(textCell21_builder.getSpannableText());
                cell31_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell31_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell31_builder = new N4TemplatePortionBuilder(templateModel);
                textCell31_builder.appendIcon("SalesType", false);
                textCell31_builder.appendValue(templateModel.getSalesTypeInfo(), null);
                // The channel segment, with its own DOT and icon, is optional.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesChannelInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("SalesChannels", false);
                    textCell31_builder.appendValue(templateModel.getSalesChannelInfo(), null);
                }
                // The assembly segment is tested separately. Example: channel and assembly both
                // set give type, DOT, channel, DOT, assembly, each behind its icon.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "assemblyLocationInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("AssemblyLocation", false);
                    textCell31_builder.appendValue(templateModel.getAssemblyLocationInfo(), null);
                }
                cell31_textCell.setContent(textCell31_builder.getSpannableText());
            }

        };

    }

    /**
     * Lays out the unpriced BTOVariantRoot card: the unpriced BTO layout plus a variant count
     * value cell at the right of row one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceBTOVariantRootVariant1(final N4TemplateRowAPI rowApi, Object templateModel_, Object imageResolver_, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowApi.getViewContext();

        final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView fixSizeCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView fixSizeCell_imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        fixSizeCell_imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        fixSizeCell_imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        fixSizeCell.setContentView(fixSizeCell_imageCell);
        fixSizeCell.setRowSpan(4);
        row.addCell(fixSizeCell);
        N4TemplateCellView cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell01_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01_textCell.setLineSpacing(2);
        cell01_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell01_textCell);
        row.addCell(cell01);
        N4TemplateCellView cell02 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell02_textCell is a value cell despite its name, and holds the variant count.
        final N4TemplateValueCellView cell02_textCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02_textCell);
        row.addCell(cell02);
        // Row one is registered with three cells: image, name, count.
        rowApi.addRow(row);
        // The lower rows match the unpriced BTO layout.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty first cell: the image above spans this row
        N4TemplateCellView fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell11_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell11_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell11_textCell.setLineSpacing(2);
        cell11_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell11_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell21_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell21_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21_textCell.setLineSpacing(2);
        cell21_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell21_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell31_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell31_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell31_textCell.setLineSpacing(2);
        cell31_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell31_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);

        // The updater fills six views, including the count.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateModel_, Object imageResolver, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType styleSet) {
                final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
                fixSizeCell_imageCell.setImage(templateModel.getIdentityImage(), imageResolver, "IdentityPlaceholderResourcesCommodityInventory");
                cell01_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell01_builder = new N4TemplatePortionBuilder(templateModel);
                textCell01_builder.appendValue(templateModel.getItemName(), null);
                cell01_textCell.setContent(textCell01_builder.getSpannableText());
                cell02_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell02_builder = new N4TemplatePortionBuilder(templateModel);
                // The count parameter comes from the variantCount path. Example: 2 gives
                // {count=2}.
                textCell02_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateModel, "variantCount")));
                cell02_textCell.setContent(textCell02_builder.getSpannableText());
                cell11_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell11_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell11_builder = new N4TemplatePortionBuilder(templateModel);
                // optionInfo fills row two.
                textCell11_builder.appendValue(templateModel.getOptionInfo(), null);
                cell11_textCell.setContent(textCell11_builder.getSpannableText());
                cell21_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell21_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell21_builder = new N4TemplatePortionBuilder(templateModel);
                textCell21_builder.appendValue(templateModel.getArticleID(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesCategoryName", null)) {
                    textCell21_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                textCell21_builder.appendValue(templateModel.getSalesCategoryName(), null);
                cell21_textCell.setContent(textCell21_builder.getSpannableText());
                cell31_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell31_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell31_builder = new N4TemplatePortionBuilder(templateModel);
                textCell31_builder.appendIcon("SalesType", false);
                textCell31_builder.appendValue(templateModel.getSalesTypeInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesChannelInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("SalesChannels", false);
                    textCell31_builder.appendValue(templateModel.getSalesChannelInfo(), null);
                }
                // The assembly segment is appended independently of the channel.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "assemblyLocationInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("AssemblyLocation", false);
                    textCell31_builder.appendValue(templateModel.getAssemblyLocationInfo(), null);
                }
                // The context line is written last.
                cell31_textCell.setContent(textCell31_builder.getSpannableText());
            }

        };

    }




    // --------------------------------
    // PLACARD stuff
    // --------------------------------
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceServiceVariant1(N4TemplateRowAPI rowAPI, Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
        // The view context shared by every cell view of this unpriced Service layout.
        final Context context = rowAPI.getViewContext();
        // The cast at build time fails fast on a wrong value type.
        final SalesItemTemplateValue value = (SalesItemTemplateValue) data;
        // row and cellView are scratch holders, reassigned after each is attached.
        N4TemplateRow row = null;
        N4TemplateCellView cellView = null;

        // Image Cell
        N4TemplateImageCellView imageCell;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The commodity placeholder, also passed in the updater's setImage call.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
            {
                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cellView.setContentView(imageCell);
                // The span of 4 matches the four rows registered in this method.
                cellView.setRowSpan(4);
                row.addCell(cellView);
            }
        }
        // Text Cell
        N4TemplateTextCellView nameCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            {
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(nameCell);
            // Row one ends with the name; there is no price cell.
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 2 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView optionCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            optionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            {
                optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                optionCell.setLineSpacing(2);
                optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(optionCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 3 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView articleCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            {
                articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                articleCell.setLineSpacing(2);
                articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(articleCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 4 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView channelCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            channelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            {
                channelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                channelCell.setLineSpacing(2);
                channelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(channelCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Return provider for filling this template
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The updater captures imageCell, nameCell, optionCell, articleCell and channelCell,
            // which are effectively final since each is assigned once.
            @Override
            public void updateTemplate(Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
                // The update's own argument is cast and used for every cell.
                SalesItemTemplateValue value = (SalesItemTemplateValue) data;

                // Update image cell
                    imageCell.setImage(value.getIdentityImage(), imageContext, "IdentityPlaceholderResourcesCommodityInventory");

                // Update nameCell cell
                    nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(value);
                    nameCellBuilder.appendValue(value.getItemName(), null);
                    nameCell.setContent(nameCellBuilder.getSpannableText());

                // Update optionCell cell
                    optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(value);
                    // optionInfo fills row two.
                    optionCellBuilder.appendValue(value.getOptionInfo(), null);
                    optionCell.setContent(optionCellBuilder.getSpannableText());

                // Update articleCell cell
                    articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder articleCellBuilder = new N4TemplatePortionBuilder(value);
                    articleCellBuilder.appendValue(value.getArticleID(), null);
                    // The DOT needs both the article ID and the category.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)  &&   N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)  ) {
                        articleCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    articleCellBuilder.appendValue(value.getSalesCategoryName(), null);
                    articleCell.setContent(articleCellBuilder.getSpannableText());

                // Update channelCell cell
                    channelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder channelCellBuilder = new N4TemplatePortionBuilder(value);
                    // The channel leads the last line unconditionally, with the SalesChannels
                    // icon.
                    channelCellBuilder.appendIcon("SalesChannels", false);
                    channelCellBuilder.appendValue(value.getSalesChannelInfo(), null);
                    // The provider, behind a DOT and the Staff icon, is added only when
                    // serviceProviderInfo is set.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "serviceProviderInfo", null)) {
                        channelCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        channelCellBuilder.appendIcon("Staff", false);
                        channelCellBuilder.appendValue(value.getServiceProviderInfo(), null);
                    }
                    channelCell.setContent(channelCellBuilder.getSpannableText());
            }
        };
    }
    /**
     * Lays out the unpriced ServiceVariantRoot card: the unpriced Service layout plus a variant
     * count value cell at the right of row one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceServiceVariantRootVariant1(N4TemplateRowAPI rowAPI, Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
        final Context context = rowAPI.getViewContext();
        final SalesItemTemplateValue value = (SalesItemTemplateValue) data;
        N4TemplateRow row = null;
        N4TemplateCellView cellView = null;

        // Image Cell
        N4TemplateImageCellView imageCell;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
            {
                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cellView.setContentView(imageCell);
                cellView.setRowSpan(4);
                row.addCell(cellView);
            }
        }
        // Text Cell
        N4TemplateTextCellView nameCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            {
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(nameCell);
            row.addCell(cellView);
        }
        // Value Cell
        N4TemplateValueCellView variantCountCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // variantCountCell is a CONTENT_SIZE value cell, right-aligned, in the place of the
            // price.
            variantCountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            {
                variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(variantCountCell);
            // Row one is registered with three cells: image, name, count.
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 2 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView optionCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            optionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            {
                optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                optionCell.setLineSpacing(2);
                optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(optionCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 3 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView articleCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            {
                articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                articleCell.setLineSpacing(2);
                articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(articleCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 4 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView channelCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            channelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            {
                channelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                channelCell.setLineSpacing(2);
                channelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(channelCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Return provider for filling this template
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The updater fills the image and five text or value cells.
            @Override
            public void updateTemplate(Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
                SalesItemTemplateValue value = (SalesItemTemplateValue) data;

                // Update image cell
                    imageCell.setImage(value.getIdentityImage(), imageContext, "IdentityPlaceholderResourcesCommodityInventory");

                // Update nameCell cell
                    nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(value);
                    nameCellBuilder.appendValue(value.getItemName(), null);
                    nameCell.setContent(nameCellBuilder.getSpannableText());

                // Update variantCount cell
                    variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder variantCountCellBuilder = new N4TemplatePortionBuilder(value);
                    // The count goes into the translation as {count=value of variantCount}.
                    // Example: 10 gives {count=10}.
                    variantCountCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
                    variantCountCell.setContent(variantCountCellBuilder.getSpannableText());

                // Update optionCell cell
                    optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(value);
                    // optionInfo is appended plainly in row two.
                    optionCellBuilder.appendValue(value.getOptionInfo(), null);
                    optionCell.setContent(optionCellBuilder.getSpannableText());

                // Update articleCell cell
                    articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder articleCellBuilder = new N4TemplatePortionBuilder(value);
                    articleCellBuilder.appendValue(value.getArticleID(), null);
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)  &&   N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)  ) {
                        articleCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    articleCellBuilder.appendValue(value.getSalesCategoryName(), null);
                    articleCell.setContent(articleCellBuilder.getSpannableText());

                // Update channelCell cell
                    channelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder channelCellBuilder = new N4TemplatePortionBuilder(value);
                    // The channel is appended unconditionally at the start of the last line.
                    channelCellBuilder.appendIcon("SalesChannels", false);
                    channelCellBuilder.appendValue(value.getSalesChannelInfo(), null);
                    // The Staff icon and the provider appear only when serviceProviderInfo is set.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "serviceProviderInfo", null)) {
                        channelCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        channelCellBuilder.appendIcon("Staff", false);
                        channelCellBuilder.appendValue(value.getServiceProviderInfo(), null);
                    }
                    // The context line is the last content written; the cells are updated in row
                    // order.
                    channelCell.setContent(channelCellBuilder.getSpannableText());
            }
        };
    }
}
