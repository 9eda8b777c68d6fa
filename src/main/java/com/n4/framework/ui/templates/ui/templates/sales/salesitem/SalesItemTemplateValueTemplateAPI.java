package com.n4.framework.ui.templates.ui.templates.sales.salesitem;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps sales item values to placard view fillers, keyed by view type, fully qualified type name
 * and the value's variantID.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Picks the view filler for a placard view from the value's variantID.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int rank, String viewType, int sheetSize, String fqType) {
		// A null fqType satisfies this test, so untyped values always take the SalesItem fillers
		// and never reach the NoPrice branch below. PLACARD_CARD is served by the same
		// PLACARD_LIST fillers.
		if(("PLACARD_LIST".equals(viewType) || "PLACARD_CARD".equals(viewType)) && (fqType == null || fqType.equals("n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItem"))) {
			// The transformation is parsed again on every call and is not cached between lookups.
			JSONTransformator.JTLElement jtl1 = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
			// A null parse result means the embedded selector text is malformed. It is reported as
			// an exception rather than treated as "no template".
			if (jtl1 == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			} else {
				// The selector addresses the value through the name "obj", so that key must match
				// the "obj##" prefix in the JTL above.
				Map<String,Object> meXt = new HashMap<>();
				meXt.put("obj", value);
				// The cast throws ClassCastException if the selected field is not a String. A null
				// result matches no case and ends in null.
				String fq1 = (String) JSONTransformator.transform(jtl1,value,meXt);
				// Comparison is exact and case-sensitive. The literal is the receiver, so a null
				// fq1 is compared without throwing.
				if("Inventory".equals(fq1)) {
					// The returned filler ignores the value captured here and renders whatever
					// value1 it is given later. It should be invoked with the same object whose
					// variantID chose it.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("InventoryVariantRoot".equals(fq1)) {
					// Each variant has a separate "VariantRoot" id with its own filler, so root
					// and non-root items can render differently.
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowIn".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowInVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowInVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowOut".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("EscrowOutVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("Voucher".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("VoucherVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("BTO".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("BTOVariantRoot".equals(fq1)) {
					return (api, value1, fieldValue, rank1, viewType1) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariantRootVariant1(api, value1, fieldValue, rank1, viewType1);
				} else
				if("Service".equals(fq1)) {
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
				String fq1 = (String) JSONTransformator.transform(jtl1,value,meXt);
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
		// Null means no filler for this combination: an unhandled viewType, a different fqType, or
		// an unrecognised variantID. Callers must handle it.
		return null;
	}
}
