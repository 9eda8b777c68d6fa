package com.n4.framework.ui.templates.ui.sales;
import com.n4.framework.util.JSONTransformator;

import java.util.Map;

/**
 * Maps a placement and an optional template name to the fill callback for a SalesTemplateValue
 * template. Branches are tested in source order and the first match wins, so where a new branch is
 * inserted decides whether it becomes the default for its placement when no name is given.
 */
public class SalesTemplateValueTemplateAPI extends com.n4.framework.ui.templates.N4TemplateAPIBase
{

	/**
	 * A null templateName matches any name, so the earliest branch for the placement decides. The
	 * placement is compared as the argument of equals on a literal, so a null placement matches
	 * nothing and the result is null. Only the two context-dependent branches look at obj.
	 */
	@Override
	public com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView getTemplateIDFor(
		Object obj,
		int type,
		java.lang.String placement,
		int psvTypeID,
		java.lang.String templateName)
	{
		// This test is a standalone if rather than the head of the else chain; it returns whenever
		// it matches, so the chain behaves the same. With a null templateName, OUTPUT_LIST always
		// resolves here.
		if (
			("OUTPUT_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderLineItemForGoods"))
			)
		)
		{
			// The lambda only forwards its five arguments; nothing is filled until the returned
			// view is invoked, and obj is not captured.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_LISTVariant1(api, target, context, firstType, secondType);
		}
		// With a null templateName every PLACARD_LIST call enters this branch. The following
		// branches hang off its else, so a variant result other than the two checked below skips
		// them all and reaches the final return null. The gastroList, orderAssemblyList, T20_4x,
		// reservation, tableAndOrderSwitcher, bookingPeriodList and inventoryTransferItemList
		// templates are reached only when named exactly.
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesReturnLineItemForSalesReturn"))
			)
		)
		{
			// The variant depends on whether obj defines a context
			JSONTransformator.JTLElement root = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##context\"}},\"withContext\",\"noContext\"]}");
			// The expression is parsed again on every call. A null root means the embedded
			// expression could not be parsed; this is reported as an exception rather than as a
			// null view.
			if (root == null) throw new IllegalArgumentException("Generated JTL is invalid");
			// The selector path in the expression begins with "obj", the key stored here. obj is
			// also passed as the transform input.
			Map<String, Object> auxilliaryData = new java.util.HashMap<>();
			auxilliaryData.put("obj", obj);
			// The expression yields one of two string literals. A result that is not a String
			// would throw ClassCastException at this cast; a null result passes the cast and
			// matches neither check below.
			String variantResult = (String)JSONTransformator.transform(root, obj, auxilliaryData);
			if ("withContext".equals(variantResult))
			{
				return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnPLACARD_LISTn4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnwithContextVariant1(api, target, context, firstType, secondType);
			}
			// Any other result, including null, leaves the branch without returning, and the
			// method ends with null.
			if ("noContext".equals(variantResult))
			{
				return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnPLACARD_LISTn4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnnoContextVariant1(api, target, context, firstType, secondType);
			}
		}
		else
		if (
			("OUTPUT_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderLineItemForSalesReturn"))
			)
		)
		{
			// Reachable only with this exact templateName, because a null name with OUTPUT_LIST is
			// taken by the first branch.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesLineItemCDO"))
			)
		)
		{
			// With a null templateName, PLACARD_HEADER resolves here, so T20_50, salesOrder,
			// gastroOrder, salesOrderForSalesReturn, reservationAssignment,
			// reservationActiveSalesOrder, bookingPeriodHeader and inventoryTransferHeader need
			// their names.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_ANCHOR".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesLineItemCDOForAnchor"))
			)
		)
		{
			// The variant depends on whether obj defines a context
			JSONTransformator.JTLElement root = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##context\"}},\"withContext\",\"noContext\"]}");
			// Same context check as the sales return branch. A null name with OUTPUT_ANCHOR always
			// lands here, so newReservationOutputAnchor is reached only by name, and an unmatched
			// variant returns null.
			if (root == null) throw new IllegalArgumentException("Generated JTL is invalid");
			Map<String, Object> auxilliaryData = new java.util.HashMap<>();
			auxilliaryData.put("obj", obj);
			String variantResult = (String)JSONTransformator.transform(root, obj, auxilliaryData);
			if ("withContext".equals(variantResult))
			{
				return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorOUTPUT_ANCHORn4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorwithContextVariant1(api, target, context, firstType, secondType);
			}
			if ("noContext".equals(variantResult))
			{
				return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorOUTPUT_ANCHORn4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchornoContextVariant1(api, target, context, firstType, secondType);
			}
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.gastroList"))
			)
		)
		{
			// Reachable only with this exact name; a null name with PLACARD_LIST is taken by the
			// sales return branch.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.gastroListEmphasised"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListEmphasisedPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.gastroListDeemphasised"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListDeemphasisedPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.orderAssemblyList"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.orderAssemblyListEmphasised"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListEmphasisedPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.orderAssemblyListDeemphasised"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListDeemphasisedPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_SELECTION".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderLineItemForGoods"))
			)
		)
		{
			// With a null name, OUTPUT_SELECTION and OUTPUT_SELECTION_CUSTOMIZABLE both resolve to
			// salesOrderLineItemForGoods; the sales return pairs below are reached only by name.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_SELECTIONVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_SELECTION_CUSTOMIZABLE".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderLineItemForGoods"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_SELECTION".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderLineItemForSalesReturn"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_SELECTIONVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_SELECTION_CUSTOMIZABLE".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderLineItemForSalesReturn"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.T20_4x"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_T20_4xPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.T20_50"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_T20_50PLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrder"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.gastroOrder"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroOrderPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderList"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderListPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.salesOrderForSalesReturn"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderForSalesReturnPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_FOOTER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.replacementsFooter"))
			)
		)
		{
			// Default for OUTPUT_FOOTER when no name is given; replacementsAdditionalFooter needs
			// its name.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_replacementsFooterOUTPUT_FOOTERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_FOOTER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.replacementsAdditionalFooter"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_replacementsAdditionalFooterOUTPUT_FOOTERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_BUTTON".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.customerButton"))
			)
		)
		{
			// Default for OUTPUT_BUTTON when no name is given; tableButton and courseButton need
			// their names.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_customerButtonOUTPUT_BUTTONVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_BUTTON".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableButton"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableButtonOUTPUT_BUTTONVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_BUTTON".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.courseButton"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_courseButtonOUTPUT_BUTTONVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("OUTPUT_ANCHOR".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.newReservationOutputAnchor"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_newReservationOutputAnchorOUTPUT_ANCHORVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.reservationAssignment"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationAssignmentPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.reservationActiveSalesOrder"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationActiveSalesOrderPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.reservationLineItem"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationLineItemPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.reservationRequestLineItem"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestLineItemPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.reservationRequestSimpleLineItem"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestSimpleLineItemPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.reservationRequestLineItem2"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestLineItem2PLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableAndOrderSwitcher"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAndOrderSwitcherPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_CARD".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableReservationCard"))
			)
		)
		{
			// Default for PLACARD_CARD when no name is given; the other card templates need their
			// names.
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableReservationCardPLACARD_CARDVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_CARD".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableReservationCardPeople"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableReservationCardPeoplePLACARD_CARDVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_CARD".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableAssignmentCard"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAssignmentCardPLACARD_CARDVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_CARD".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableAssignmentCardPeople"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAssignmentCardPeoplePLACARD_CARDVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_CARD".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.tableNoAssignmentCard"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_tableNoAssignmentCardPLACARD_CARDVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_HEADER".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.bookingPeriodHeader"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_bookingPeriodHeaderPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
		if (
			("PLACARD_LIST".equals(placement))
			&&
			(
				(templateName == null)
				||
				(templateName.equals("n4.ui.sales.SalesTemplateValue.bookingPeriodList"))
			)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_bookingPeriodListPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		else
				if (
					("PLACARD_HEADER".equals(placement))
							&&
							(
									(templateName == null)
											||
											(templateName.equals("n4.ui.sales.SalesTemplateValue.inventoryTransferHeader"))
							)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_inventoryTransferHeaderPLACARD_HEADERVariant1(api, target, context, firstType, secondType);
		}
		else
				if (
					("PLACARD_LIST".equals(placement))
							&&
							(
									(templateName == null)
											||
											(templateName.equals("n4.ui.sales.SalesTemplateValue.inventoryTransferItemList"))
							)
		)
		{
			return (api, target, context, firstType, secondType) -> fillTemplateView_n4_ui_sales_SalesTemplateValue_inventoryTransferItemListPLACARD_LISTVariant1(api, target, context, firstType, secondType);
		}
		// Also reached when a known name is paired with a placement it is not registered for, and
		// when a context-dependent branch gets an unexpected variant result.
		return null;
	}

}
