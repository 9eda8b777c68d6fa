package com.n4.framework.ui.templates.ui.sales;
import com.n4.framework.util.JSONTransformator;

import java.util.Map;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;
import com.n4.framework.view.template.N4TemplateTemplateCellView;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateIconCellView;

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

	/**
	 * Builds the four-row layout for one sales line item once and returns an updater that only
	 * fills content into the views created here. Each cell view is a final local that is assigned
	 * exactly once, before the anonymous updater captures it, so removing a cell block also means
	 * removing its use in the updater.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object iconProvider, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType basicStyle) {

		final Context mContext = templateRowAPI.getViewContext();
		final SalesTemplateValue templateValue = (SalesTemplateValue) object;
		// These views are declared without a value so the blocks below can assign them; Java
		// requires each one to be assigned before the updater class captures it.
		final N4TemplateImageCellView image_imageCellView ;
		final N4TemplateTextCellView primaryInfo_textCellView ;
		final N4TemplateValueCellView primaryValue_valueCellView ;
		final N4TemplateTextCellView secondaryInfo_textCellView ;
		final N4TemplateValueCellView secondaryValue_valueCellView ;
		final N4TemplateFormattedTextCellView derivedValue_formattedCellView ;
		final N4TemplateTextCellView context_textCellView ;

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateImageCellView cellContentView = new N4TemplateImageCellView(mContext , N4TemplateCellGraphicAPI.CellSize.S ,null ,null);
					image_imageCellView = cellContentView;

					cellContentView.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					cellView.setContentView(cellContentView);
				}
				//rowSpan;
				cellView.setRowSpan(2);
				// A row span of 2 makes the image cover both the first and second row. The second
				// row therefore opens with a null placeholder, and changing the span means
				// changing that row as well.
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateTextCellView cellContentView = new N4TemplateTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateFormattingClass.PRIMARY);
					primaryInfo_textCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellContentView.setLineSpacing(2);
					// The info and value cells in this row both align to the text baseline so
					// their text lines up.
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateValueCellView cellContentView = new N4TemplateValueCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateValueCellView.FormattingClass.PRIMARY);
					primaryValue_valueCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// The value is sized to its content but capped at L, so a long value cannot
					// push the info text out of the row.
					cellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// no cell here: the image above spans this column
			row.addCell(null);

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateTextCellView cellContentView = new N4TemplateTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateFormattingClass.SECONDARY);
					secondaryInfo_textCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellContentView.setLineSpacing(2);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateValueCellView cellContentView = new N4TemplateValueCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateValueCellView.FormattingClass.SECONDARY);
					secondaryValue_valueCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //Cell;
				// This row holds only the divider cell, unlike the rows with info and value
				// columns.
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateHorizontalDividerCellView cellContentView = new N4TemplateHorizontalDividerCellView(mContext , N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT ,N4TemplateCellBaseContentAPI.CellSize.NONE ,false);

					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateTextCellView cellContentView = new N4TemplateTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateFormattingClass.CONTEXT);
					context_textCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellContentView.setLineSpacing(2);
					// The context aligns to the top, while the derived value beside it may wrap to
					// a second line and aligns to the baseline.
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateFormattedTextCellView cellContentView = new N4TemplateFormattedTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M);
					derivedValue_formattedCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// Between one and two lines of derived value are shown.
					cellContentView.setMinLines(1);
					cellContentView.setMaxLines(2);
					cellContentView.setLineSpacing(2);
					cellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}


		// The updater may run many times against the same views. Each call sets every cell from
		// the value passed in, not from the object used when the layout was built.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object iconProvider, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType basicStyle){
				// Any object other than a SalesTemplateValue fails here with a ClassCastException.
				SalesTemplateValue value = (SalesTemplateValue) object;

				{
					// The icon ID is derived from the provider on every update, so it follows
					// whichever provider this call receives.
					final String iconID = N4IconHelper.getIconIDForObject(iconProvider);
					image_imageCellView.setImage(value.getIdentityImage(),iconProvider,iconID);
				}

				
				// Temporal value and status level are set again on every update for each cell, so
				// a cell does not keep the state from a previous fill. The arguments are constant,
				// so the result is the same on each call.
				primaryInfo_textCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				primaryInfo_textCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				// A new builder is made for each cell on every update, so text never accumulates
				// across calls.
				N4TemplatePortionBuilder primaryInfo_content = new N4TemplatePortionBuilder(value);
				
				primaryInfo_content.appendValue(value.getPrimaryInfo(),null);
  				
  				primaryInfo_textCellView.setContent(primaryInfo_content.getSpannableText());
  				primaryValue_valueCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				primaryValue_valueCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder primaryValue_content = new N4TemplatePortionBuilder(value);
				
				primaryValue_content.appendValue(value.getPrimaryValue(),null);
  				
  				primaryValue_valueCellView.setContent(primaryValue_content.getSpannableText());
  				secondaryInfo_textCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				secondaryInfo_textCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder secondaryInfo_content = new N4TemplatePortionBuilder(value);
				
				secondaryInfo_content.appendValue(value.getSecondaryInfo(),null);
  				
  				secondaryInfo_textCellView.setContent(secondaryInfo_content.getSpannableText());
  				secondaryValue_valueCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				secondaryValue_valueCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder secondaryValue_content = new N4TemplatePortionBuilder(value);
				
				secondaryValue_content.appendValue(value.getSecondaryValue(),null);
  				
  				secondaryValue_valueCellView.setContent(secondaryValue_content.getSpannableText());
  				// Unlike the other cells, the context cell passes null as the second argument and
  				// gives NONE only as the last one.
  				context_textCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,null ,
						 TemporalValue.NONE));
				context_textCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,null ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder context_content = new N4TemplatePortionBuilder(value);
				
				context_content.appendValue(value.getContext(),null);
  				
  				context_textCellView.setContent(context_content.getSpannableText());

  				N4TemplatePortionBuilder derivedValue_content = new N4TemplatePortionBuilder(value);
  				// The derived value is wrapped in the CONTEXT text class. Every appendTextClass
  				// needs a matching endTextClass before getSpannableText is called.
  				derivedValue_content.appendTextClass(N4TemplateFormattingClass.CONTEXT);
 				derivedValue_content.appendValue(value.getDerivedValue(),null);
				derivedValue_content.endTextClass();
				// The derived value goes to a formatted text cell, which is why its class markup
				// is built here rather than passed to the constructor.
				derivedValue_formattedCellView.setContent(derivedValue_content.getSpannableText());
			}
		};
	}


	// Builds the rows for items of type com.n4.framework.ui.sales.SalesTemplateValue and returns the provider that fills them.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnPLACARD_LISTn4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnwithContextVariant1(final N4TemplateRowAPI api,
		final Object sourceObject, final Object moContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet)
	{
		// Every view in the layout is created with this context.
		final Context context = api.getViewContext();
		
		// A source object that is not a SalesTemplateValue fails here with a ClassCastException
		// before any row is added.
		final SalesTemplateValue object = (SalesTemplateValue)sourceObject;
		
		N4TemplateCellView cell ;

		// Row 1
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Created with no picture; the image is set only in updateTemplate, once per item.
		final N4TemplateImageCellView image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		image.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(image);
		//		Advanced cell formatting.
		cell.setRowSpan(3);

		// With the row span set above, this one cell covers rows 1 to 3. That is why rows 2 and 3
		// start with a null cell instead of a view.
		row1.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
		//		Cell formatting.
		text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text.setLineSpacing(2);
		text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text);

		row1.addCell(cell);

		//		Cell 3
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value=  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
		//		Cell formatting.
		value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Starts at size M but may grow up to L to fit a longer value.
		value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(value);

		row1.addCell(cell);

		// Rows appear in the order they are added, so the image row must be added before the two
		// rows it spans.
		api.addRow(row1);

		// Row 2
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1 (covered by the image spanning three rows)
		cell = null;

		// The null entry holds column 1 so text2 and value2 line up under text and value. It must
		// stay in step with the row span of 3 on the image: changing the span means changing the
		// number of null entries in the rows below.
		row2.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text2=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
		//		Cell formatting.
		text2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text2.setLineSpacing(2);
		text2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text2);

		row2.addCell(cell);

		//		Cell 3
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value2=  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
		//		Cell formatting.
		value2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(value2);

		row2.addCell(cell);

		api.addRow(row2);

		// Row 3
		final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1 (covered by the image spanning three rows)
		cell = null;

		// Third and last row covered by the image span. Without this null entry, text3 and value3
		// would shift one column left.
		row3.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text3=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		//		Cell formatting.
		text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text3.setLineSpacing(2);
		text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text3);

		row3.addCell(cell);

		//		Cell 3
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The DERIVED class matches the content this cell receives, which comes from
		// getDerivedValue.
		final N4TemplateValueCellView value3=  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
		//		Cell formatting.
		value3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(value3);

		row3.addCell(cell);

		api.addRow(row3);

		// Row 4
		final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateTextCellView text4=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
		//		Cell formatting.
		text4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text4.setLineSpacing(2);
		text4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text4);

		row4.addCell(cell);

		//		Cell 2
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Holds a nested template, filled per item from getReplacement.
		final N4TemplateTemplateCellView template =  new N4TemplateTemplateCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		template.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(template);

		row4.addCell(cell);

		api.addRow(row4);

		// Row 5
		final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView divider =  new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
		N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);

		row5.addCell(cell);

		api.addRow(row5);

		// Row 6
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//		Cell 1
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text5=  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
		//		Cell formatting.
		text5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text5.setLineSpacing(2);
		text5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(text5);

		row6.addCell(cell);

		api.addRow(row6);

		// The layout is built once, and the returned provider only refills the cell views captured
		// above. Each call to updateTemplate overwrites their content in place, so the same rows
		// can show another item without being rebuilt.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(final Object sourceObject, final Object moContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet)
			{
				// The item given here may differ from the one the layout was built with. A source
				// object of any other type fails this cast with a ClassCastException.
				final SalesTemplateValue object = (SalesTemplateValue)sourceObject;

				// update cell image.
				if (true)
				{
					// The icon id comes from moContext, not from the item, so items in the same
					// context share it.
					final String iconIDForObject = N4IconHelper.getIconIDForObject(moContext);
					
					image.setImage(object.getIdentityImage(), moContext
					,
					iconIDForObject);
					
				} 

				// update style template for cell text.
				if (true)
				{
					text.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					text.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						// A fresh builder per cell keeps text appended for one cell out of the
						// others.
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getPrimaryInfo(), null);
						
						text.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell value.
				if (true)
				{
					value.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					value.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getPrimaryValue(), null);
						
						value.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell text2.
				if (true)
				{
					text2.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					text2.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getSecondaryInfo(), null);
						
						text2.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell value2.
				if (true)
				{
					value2.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					value2.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getSecondaryValue(), null);
						
						value2.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell text3.
				if (true)
				{
					// Unlike most cells, this one passes null as the middle argument and gives
					// NONE only in the last position. The same pattern appears for text5, so keep
					// both in step when editing.
					text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					TemporalValue.NONE));
					
					text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getAdditionalInfo(), null);
						
						text3.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell value3.
				if (true)
				{
					value3.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					value3.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getDerivedValue(), null);
						
						value3.setContent(builder.getSpannableText());
					}
				} 

				// update style template for cell text4.
				if (true)
				{
					text4.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					TemporalValue.NONE,
					TemporalValue.NONE));
					
					text4.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					StatusLevel.NONE,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						// This cell always shows a single space, the same for every item. No
						// getter of the item is read for it.
						builder.appendTranslate(" ");
						
						text4.setContent(builder.getSpannableText());
					}
				} 

				// update cell template.
				if (true)
				{
					// The nested template receives the caller's box type and style set unchanged,
					// so it renders with the same settings as this template.
					template.setValue(object.getReplacement(), boxType, styleSet);
				} 

				// update style template for cell text5.
				if (true)
				{
					text5.setTemporalValue(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					TemporalValue.NONE));
					
					text5.setStatusLevel(N4TemplateBuilderBase.chooseValue(
					null
					,
					null,
					StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
						builder.appendValue(object.getContext(), null);
						
						text5.setContent(builder.getSpannableText());
					}
				} 

			}
		};
	}

	

	/**
	 * Three-row placard layout: an image spanning all three rows on the left, and a text cell and
	 * a value cell side by side in each row. The view cells are created here. Content is written
	 * only by the returned updater, so this method sets no text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnPLACARD_LISTn4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnnoContextVariant1(N4TemplateRowAPI templateRowAPI, Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
		final Context context = templateRowAPI.getViewContext();

		final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cellContent;
		cellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		cellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellContent);
		// Span must equal the number of rows added below (three). Each later row reserves the
		// image's column with a null cell, so changing one without the other shifts the columns.
		cell.setRowSpan(3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1.setLineSpacing(2);
		cellContent1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent1);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent2);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null placeholder for the column taken by the row-spanning image. Without it this row's
		// text would start under the image.
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3.setLineSpacing(2);
		cellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent4);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as the second row; the image span of 3 covers this row too.
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent5.setLineSpacing(2);
		cellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent5);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.DERIVED);
		cellContent6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent6);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		// The updater keeps the final cell views from this method and writes into them on every
		// call. Adding a cell means declaring it final above and filling it here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
				// Callers must pass a SalesTemplateValue; any other model type fails this cast
				// with a ClassCastException.
				final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

				N4TemplatePortionBuilder builder;
				String fallbackIconID;
				// The icon ID comes from the container, not the model element. It is passed along
				// with the element's identity image.
				fallbackIconID = N4IconHelper.getIconIDForObject(container);
				cellContent.setImage(salesTemplateValue.getIdentityImage(), container, fallbackIconID);
				// The first argument is null in every call in this class, so the value depends
				// only on the two remaining arguments.
				cellContent1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own builder, so values appended for one cell never carry into
				// the next cell's text.
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryInfo(), null);
				cellContent1.setContent(builder.getSpannableText());

				cellContent2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryValue(), null);
				cellContent2.setContent(builder.getSpannableText());

				cellContent3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryInfo(), null);
				cellContent3.setContent(builder.getSpannableText());

				cellContent4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryValue(), null);
				cellContent4.setContent(builder.getSpannableText());

				// Unlike the other cells, the middle argument here is null, so only the last
				// argument supplies the value. The context cell of the second layout uses the same
				// pattern.
				cellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getAdditionalInfo(), null);
				cellContent5.setContent(builder.getSpannableText());

				cellContent6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getDerivedValue(), null);
				cellContent6.setContent(builder.getSpannableText());

			}
		};
	}

	/**
	 * Four-row output-list layout: an image spanning the first two rows, a full-width divider,
	 * then a context line with the derived value at the right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
		final Context context = templateRowAPI.getViewContext();

		final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cellContent;
		cellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		cellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellContent);
		// Spans only the first two rows. The divider and context rows below add no null
		// placeholder, so they start at the left edge beneath the image.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1.setLineSpacing(2);
		cellContent1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent1);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent2);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image column; this is the last row the span of 2 covers.
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3.setLineSpacing(2);
		cellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent4);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		// No placeholder here, because the image span has ended. The divider fills the row from
		// the first column.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Not final and not referenced in the updater, so the divider never changes after layout.
		N4TemplateHorizontalDividerCellView cellContent5 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellContent5);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		// Context row. The text cell is top-aligned, while the formatted value beside it stays on
		// the text baseline.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellContent6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent6.setLineSpacing(2);
		cellContent6.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(cellContent6);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView cellContent7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The derived value shows on at least one line and wraps to two at most. Longer text is
		// cut off by the cell, not by the builder.
		cellContent7.setMinLines(1);
		cellContent7.setMaxLines(2);
		cellContent7.setLineSpacing(2);
		cellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent7);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
				final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

				N4TemplatePortionBuilder builder;
				String fallbackIconID;
				fallbackIconID = N4IconHelper.getIconIDForObject(container);
				cellContent.setImage(salesTemplateValue.getIdentityImage(), container, fallbackIconID);
				cellContent1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryInfo(), null);
				cellContent1.setContent(builder.getSpannableText());

				cellContent2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryValue(), null);
				cellContent2.setContent(builder.getSpannableText());

				cellContent3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryInfo(), null);
				cellContent3.setContent(builder.getSpannableText());

				cellContent4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryValue(), null);
				cellContent4.setContent(builder.getSpannableText());

				// Same null middle argument as the additional-info cell of the placard layout, so
				// only the last argument supplies the value.
				cellContent6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cellContent6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getContext(), null);
				cellContent6.setContent(builder.getSpannableText());

				{
					// A fresh builder again, so the context text appended above does not leak into
					// this cell.
					builder = new N4TemplatePortionBuilder(salesTemplateValue);
					{
						// The derived value is wrapped in the CONTEXT text class so it is styled
						// like the context text on its left. appendTextClass and endTextClass must
						// stay paired around the appended value, or the class would cover whatever
						// is appended after it.
						builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
						builder.appendValue(salesTemplateValue.getDerivedValue(), null);
						builder.endTextClass();
						cellContent7.setContent(builder.getSpannableText());
					}
				}

			}
		};
	}


    /**
     * Two-row header: an identity image in the first column spanning both rows, then an info text
     * and a right-aligned value in each row. data must be a SalesTemplateValue or the cast throws.
     * The cells get their content only from the returned provider, not here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOPLACARD_HEADERVariant1(N4TemplateRowAPI carrier, Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
        Context context = carrier.getViewContext();
        final SalesTemplateValue value = (SalesTemplateValue) data;

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView identityCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identity = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityCell.setContentView(identity);
        // This span of 2 must match the number of rows that open with a null placeholder; row3
        // relies on it.
        identityCell.setRowSpan(2);
        row2.addCell(identityCell);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCell.setContentView(primaryInfo);
        row2.addCell(primaryCell);

        // The value cell sizes to its content, capped at CellSize.L. The info cell beside it is
        // AUTO_SIZE.
        N4TemplateCellView value1Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value1Cell.setContentView(primaryValue);
        row2.addCell(value1Cell);
        carrier.addRow(row2);


        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null holds the first column, which the identity cell covers through its row span, so the
        // secondary cells line up under the primary ones. Drop it and the span count must drop
        // with it.
        row3.addCell(null);

        N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfo);
        row3.addCell(secondaryInfoCell);

        N4TemplateCellView value2Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value2Cell.setContentView(secondaryValue);
        row3.addCell(value2Cell);
        carrier.addRow(row3);

        /**
         * Create and return the provider that will allow for the data to be changed on the elements
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
                // The same cast as the outer method. A non-SalesTemplateValue throws
                // ClassCastException, and a null data throws NullPointerException at the first
                // getter below.
                final SalesTemplateValue value = (SalesTemplateValue) data;

                // The image gets both iconObject and the id derived from it. value supplies only
                // the identity image.
                String iconID = N4IconHelper.getIconIDForObject(iconObject);
                identity.setImage(value.getIdentityImage(), iconObject, iconID);

                // None of the three chooseValue arguments is read from value, so this cell gets
                // the same temporal value and status level on every update, whatever the data
                // holds.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each field gets a fresh builder started from value, so a cell's text holds only
                // its own field and nothing left over from the cell before.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                primaryInfo.setContent(builder.getSpannableText());


                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryValue(), null);
                primaryValue.setContent(builder.getSpannableText());


                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                secondaryInfo.setContent(builder.getSpannableText());


                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(builder.getSpannableText());
            }
        };
    }


    /**
     * Five-row variant: the identity image spans three rows of info/value pairs (primary,
     * secondary, additional/derived), followed by a divider row and a single context line. The
     * same cast rule on data applies.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorOUTPUT_ANCHORn4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorwithContextVariant1(N4TemplateRowAPI adapter, Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
        Context context = adapter.getViewContext();
        final SalesTemplateValue value = (SalesTemplateValue) data;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView identityCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identity = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityCell.setContentView(identity);
        // The span of 3 covers row1 to row3, and rows 2 and 3 each open with a null cell for it.
        // Row4 and row5 have no placeholder, so they start in the first column again.
        identityCell.setRowSpan(3);
        row1.addCell(identityCell);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCell.setContentView(primaryInfo);
        row1.addCell(primaryCell);

        N4TemplateCellView value1Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value1Cell.setContentView(primaryValue);
        row1.addCell(value1Cell);
        adapter.addRow(row1);


        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);

        N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfo);
        row2.addCell(secondaryInfoCell);

        N4TemplateCellView value2Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value2Cell.setContentView(secondaryValue);
        row2.addCell(value2Cell);
        adapter.addRow(row2);

        // Third placeholder for the identity span. Keep it in step with the span of 3 set on the
        // identity cell.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);

        N4TemplateCellView additionalInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfo.setLineSpacing(2);
        additionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        additionalInfoCell.setContentView(additionalInfo);
        row3.addCell(additionalInfoCell);

        N4TemplateCellView value3Cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This cell uses the DERIVED formatting class, unlike the PRIMARY and SECONDARY value
        // cells above it. The update fills it from getDerivedValue.
        final N4TemplateValueCellView additionalValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        additionalValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        additionalValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        additionalValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        value3Cell.setContentView(additionalValue);
        row3.addCell(value3Cell);
        adapter.addRow(row3);



        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView hrCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider sits in its own row with no placeholder, after the three rows the identity
        // cell spans.
        final N4TemplateHorizontalDividerCellView hrCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        hrCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        hrCell.setContentView(hrCellView);
        row4.addCell(hrCell);
        adapter.addRow(row4);


        // The context row holds one cell only, with no null placeholder and no value cell, so
        // nothing else shares its row.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView contextInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextInfo.setLineSpacing(2);
        contextInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfoCell.setContentView(contextInfo);
        row5.addCell(contextInfoCell);
        adapter.addRow(row5);


        /**
         * Create and return the provider that will allow for the data to be changed on the elements
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object iconObject, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicStyleType) {
                final SalesTemplateValue value = (SalesTemplateValue) data;

                String iconID = N4IconHelper.getIconIDForObject(iconObject);
                identity.setImage(value.getIdentityImage(), iconObject, iconID);

                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                primaryInfo.setContent(builder.getSpannableText());


                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryValue(), null);
                primaryValue.setContent(builder.getSpannableText());


                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                secondaryInfo.setContent(builder.getSpannableText());


                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(builder.getSpannableText());

                // Here and for contextInfo the middle argument is null. The other cells pass NONE
                // in both the middle and last places.
                additionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getAdditionalInfo(), null);
                additionalInfo.setContent(builder.getSpannableText());

                additionalValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                additionalValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The cell is named additionalValue but is bound to getDerivedValue, matching the
                // DERIVED class it was created with.
                builder.appendValue(value.getDerivedValue(), null);
                additionalValue.setContent(builder.getSpannableText());

                contextInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getContext(), null);
                contextInfo.setContent(builder.getSpannableText());
            }
        };
    }


	/**
	 * Builds the three-row line-item layout: an image spanning all rows, and paired info and value
	 * columns with primary, secondary and additional/derived text. It returns the provider that
	 * fills those cells for a given item.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorOUTPUT_ANCHORn4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchornoContextVariant1(final N4TemplateRowAPI templateApi,
			Object contentObject, final Object iconObject, final N4TemplateBoxType boxType,
			final N4BasicTemplateStyleSetType styleSetType) {

		final Context viewContext = templateApi.getViewContext();
		final SalesTemplateValue item = (SalesTemplateValue) contentObject;

		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		imageColumn.setContentView(imageCell);
		// The image spans all three rows added below. The second and third rows each start with a
		// null cell to hold its slot, so the span must match the number of rows.
		imageColumn.setRowSpan(3);
		firstRow.addCell(imageColumn);

		final N4TemplateCellView primaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryColumn.setContentView(primaryInfoCell);
		firstRow.addCell(primaryColumn);

		// The value columns size to their content and are capped at size L, right-aligned, while
		// the AUTO_SIZE info column beside each takes what is left.
		final N4TemplateCellView primaryValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueColumn.setContentView(primaryValueCell);
		firstRow.addCell(primaryValueColumn);

		templateApi.addRow(firstRow);

		final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This empty cell keeps the image column's slot under the spanned image, so the info and
		// value columns line up with the first row. Remove it only together with the row span.
		secondRow.addCell(null);

		final N4TemplateCellView secondaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryColumn.setContentView(secondaryInfoCell);
		secondRow.addCell(secondaryColumn);

		final N4TemplateCellView secondaryValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueColumn.setContentView(secondaryValueCell);
		secondRow.addCell(secondaryValueColumn);

		templateApi.addRow(secondRow);

		final N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This placeholder is needed for the same reason as in the second row. The span of 3
		// covers this row.
		thirdRow.addCell(null);

		final N4TemplateCellView additionalColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalInfoCell.setLineSpacing(2);
		additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		additionalColumn.setContentView(additionalInfoCell);
		thirdRow.addCell(additionalColumn);

		final N4TemplateCellView derivedValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView derivedValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		derivedValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		derivedValueColumn.setContentView(derivedValueCell);
		thirdRow.addCell(derivedValueColumn);

		templateApi.addRow(thirdRow);

		// The cells below are created once per row and captured by this provider. Each later call
		// only rebinds their content, so the row layout is fixed when the row is built and cannot
		// change per item.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object contentObject, Object iconObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

				// The cast throws ClassCastException if the row is rebound with anything other
				// than a SalesTemplateValue.
				final SalesTemplateValue item = (SalesTemplateValue) contentObject;
				// The icon ID is derived again on each update, because the icon object may differ
				// from the one passed when the row was built.
				String iobIconId = N4IconHelper.getIconIDForObject(iconObject);

				imageCell.setImage(item.getIdentityImage(), iconObject, iobIconId);

				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is made for each cell on every update, so text from a previously
				// bound item is never appended to.
				final N4TemplatePortionBuilder primInfoBuilder = new N4TemplatePortionBuilder(item);
				primInfoBuilder.appendValue(item.getPrimaryInfo(), null);
				primaryInfoCell.setContent(primInfoBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder primValueBuilder = new N4TemplatePortionBuilder(item);
				primValueBuilder.appendValue(item.getPrimaryValue(), null);
				primaryValueCell.setContent(primValueBuilder.getSpannableText());

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secInfoBuilder = new N4TemplatePortionBuilder(item);
				secInfoBuilder.appendValue(item.getSecondaryInfo(), null);
				secondaryInfoCell.setContent(secInfoBuilder.getSpannableText());

				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secValueBuilder = new N4TemplatePortionBuilder(item);
				secValueBuilder.appendValue(item.getSecondaryValue(), null);
				secondaryValueCell.setContent(secValueBuilder.getSpannableText());

				// Unlike the neighbouring cells, the second choice here is null rather than NONE.
				additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder addInfoBuilder = new N4TemplatePortionBuilder(item);
				addInfoBuilder.appendValue(item.getAdditionalInfo(), null);
				additionalInfoCell.setContent(addInfoBuilder.getSpannableText());

				derivedValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				derivedValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder derValueBuilder = new N4TemplatePortionBuilder(item);
				derValueBuilder.appendValue(item.getDerivedValue(), null);
				derivedValueCell.setContent(derValueBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the two-row list layout. The first row holds the image, the primary info and the
	 * count with the primary value. The second row holds the secondary info and a status badge. It
	 * returns the provider that fills those cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListPLACARD_LISTVariant1(final N4TemplateRowAPI templateApi,
			Object contentObject, final Object iconObject, final N4TemplateBoxType boxType,
			final N4BasicTemplateStyleSetType styleSetType) {

		final Context viewContext = templateApi.getViewContext();
		final SalesTemplateValue item = (SalesTemplateValue) contentObject;

		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		imageColumn.setContentView(imageCell);
		// The span of 2 matches the two rows this variant adds. The second row reserves the slot
		// with a null cell.
		imageColumn.setRowSpan(2);
		firstRow.addCell(imageColumn);

		final N4TemplateCellView primaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryColumn.setContentView(primaryInfoCell);
		firstRow.addCell(primaryColumn);

		final N4TemplateCellView primaryValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// Unlike the line-item variant, this value cell is left-aligned and has no maximum size.
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		primaryValueColumn.setContentView(primaryValueCell);
		firstRow.addCell(primaryValueColumn);

		templateApi.addRow(firstRow);

		final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This null cell holds the place of the spanned image column, so the secondary text and
		// the badge line up under the first row's columns.
		secondRow.addCell(null);

		final N4TemplateCellView secondaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The field is named secondary, but it uses the ADDITIONAL formatting class, the same one
		// the other variant uses for its third-row text.
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryColumn.setContentView(secondaryInfoCell);
		secondRow.addCell(secondaryColumn);

		final N4TemplateCellView badgeColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(viewContext);
		badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		badgeColumn.setContentView(badgeCell);
		secondRow.addCell(badgeColumn);

		templateApi.addRow(secondRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object contentObject, Object iconObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

				final SalesTemplateValue item = (SalesTemplateValue) contentObject;
				String iobIconId = N4IconHelper.getIconIDForObject(iconObject);

				imageCell.setImage(item.getIdentityImage(), iconObject, iobIconId);

				// primary row

				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder primInfoBuilder = new N4TemplatePortionBuilder(item);

				primInfoBuilder.appendValue(item.getPrimaryInfo(), null);
				primaryInfoCell.setContent(primInfoBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder primValueBuilder = new N4TemplatePortionBuilder(item);
				// The count is wrapped as a label and closed before the primary value is appended,
				// so only the count takes the label portion. The primary value follows it in the
				// same cell.
				primValueBuilder.appendLabel();
				primValueBuilder.appendValue(item.getCount(), null);
				primValueBuilder.endLabel();
				primValueBuilder.appendValue(item.getPrimaryValue(), null);
				primaryValueCell.setContent(primValueBuilder.getSpannableText());

				// secondary row

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder secInfoBuilder = new N4TemplatePortionBuilder(item);
				secInfoBuilder.appendValue(item.getSecondaryInfo(), null);
				secondaryInfoCell.setContent(secInfoBuilder.getSpannableText());

				// The badge shows the item's context converted to a string. The other two text
				// arguments are null.
				badgeCell.setText(null, N4TemplateBuilderBase.objectToString(item.getContext()), null);
				badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// This is the only cell whose status level comes from the item. Every other cell
				// passes null as the first choice.
				badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
				badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}

    /**
     * Builds the emphasised gastro list layout. The first row has an image spanning both rows, the
     * primary text, and a count label with the primary value. The second row has the secondary
     * text and a badge. Returns the provider that fills those cells. data must be a
     * SalesTemplateValue or the cast throws.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListEmphasisedPLACARD_LISTVariant1(N4TemplateRowAPI parent, final Object data, final Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context ctx = parent.getViewContext();
        final SalesTemplateValue contextData = (SalesTemplateValue)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image is fixed in size, square and centred, so rows keep the same height whatever
        // image is loaded.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        // The image cell spans both rows. The second row depends on this and starts with a null
        // cell in its place.
        cell1.setRowSpan(2);
        row.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Text cells in all three layouts use line spacing 2 and baseline alignment. This lets the
        // text cell and the value cell next to it sit on the same baseline.
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row.addCell(cell2);

        N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell103);
        row.addCell(cell4);

        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell keeps the image column empty in this row. The image cell above spans
        // two rows, so this keeps cell202 and cell203 lined up under cell102 and cell103 rather
        // than moving one column to the left.
        row.addCell(null);

        N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell202);
        row.addCell(cell6);

        N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(ctx);
        cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(cell203);
        row.addCell(cell8);

        parent.addRow(row);

        // The rows above are built once. The update provider keeps the final cell views and
        // rewrites only their content, image, levels and display mode on each update, so nothing
        // in it adds or removes cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cData, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // The provider casts the cData it is given on every call instead of using the
                // object captured when the layout was built. This lets the same cells be refilled
                // for another SalesTemplateValue. A cData of any other type throws
                // ClassCastException here.
                SalesTemplateValue contextData = (SalesTemplateValue)cData;

                // The icon ID is derived from extra on each update, and extra is passed along with
                // it. The image can therefore differ per call even for the same identity image.
                String recentID = N4IconHelper.getIconIDForObject(extra);
                cell101.setImage(contextData.getIdentityImage(), extra, recentID);
                {
                    {
                        // None of these candidates depends on contextData. The temporal value and
                        // status level of this cell are the same for every sales entry. Only the
                        // content set below changes per update.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell102.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell102.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getPrimaryInfo(), null);
                    }
                    cell102.setContent(builder.getSpannableText());
                }

                {
                    {
                        // Like cell102, the value cell gets only null and NONE as candidates, so
                        // it has no per-entry temporal or status styling.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell103.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell103.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        // Only the count goes between appendLabel and endLabel. The primary value
                        // is appended after the label is closed, so it stays in the same cell but
                        // outside the label portion. Keep this order if fields are added.
                        builder.appendLabel();
                        builder.appendValue(contextData.getCount(), null);
                        builder.endLabel();
                        builder.appendValue(contextData.getPrimaryValue(), null);
                    }
                    cell103.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The second row text cell gets null as its second candidate instead of
                        // NONE, unlike the first row cells. NONE is still given as the last
                        // candidate.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null,
                                TemporalValue.NONE);
                        cell202.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null,
                                StatusLevel.NONE);
                        cell202.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getSecondaryInfo(), null);
                    }
                    cell202.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The badge text is the context object turned into a string. The first and
                        // last setText arguments are always null in these templates.
                        cell203.setText(null, N4TemplateBuilderBase.objectToString(contextData.getContext()), null);
                    }

                    {
                        TemporalValue tempVal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell203.setTemporalValue(tempVal);
                    }

                    {
                        // This is the only status level on the row that comes from the sales
                        // value. The text and value cells are given only null and NONE candidates.
                        // A missing status here still has NONE as a candidate.
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(contextData.getStatusLevel(), null,
                                StatusLevel.NONE);
                        cell203.setStateStatusLevel(statusLevel);
                    }

                    // This EMPHASISED candidate is the only difference from the deemphasised
                    // variant below. The layout, bindings and every other chooseValue call are the
                    // same in both. A change to one variant usually needs the same change in the
                    // other.
                    RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED,
                            RibbonAndBadgeCellDisplayMode.NORMAL);

                    cell203.setDisplayMode(displayMode);
                }

            }
        };
    }

    /**
     * Builds the deemphasised gastro list layout. It has the same rows, cells and bindings as the
     * emphasised variant, and differs only in the badge display mode candidate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListDeemphasisedPLACARD_LISTVariant1(N4TemplateRowAPI parent, final Object data, final Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context ctx = parent.getViewContext();
        final SalesTemplateValue contextData = (SalesTemplateValue)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        cell1.setRowSpan(2);
        row.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row.addCell(cell2);

        N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell103);
        row.addCell(cell4);

        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);

        N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell202);
        row.addCell(cell6);

        N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(ctx);
        cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(cell203);
        row.addCell(cell8);

        parent.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cData, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                SalesTemplateValue contextData = (SalesTemplateValue)cData;

                String recentID = N4IconHelper.getIconIDForObject(extra);
                cell101.setImage(contextData.getIdentityImage(), extra, recentID);
                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell102.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell102.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getPrimaryInfo(), null);
                    }
                    cell102.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell103.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell103.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        // The count is the only labelled portion, and it is closed before the
                        // primary value is appended.
                        builder.appendLabel();
                        builder.appendValue(contextData.getCount(), null);
                        builder.endLabel();
                        builder.appendValue(contextData.getPrimaryValue(), null);
                    }
                    cell103.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null,
                                TemporalValue.NONE);
                        cell202.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null,
                                StatusLevel.NONE);
                        cell202.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getSecondaryInfo(), null);
                    }
                    cell202.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The badge text comes from the context object, and its status level from
                        // the sales value below.
                        cell203.setText(null, N4TemplateBuilderBase.objectToString(contextData.getContext()), null);
                    }

                    {
                        TemporalValue tempVal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell203.setTemporalValue(tempVal);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(contextData.getStatusLevel(), null,
                                StatusLevel.NONE);
                        cell203.setStateStatusLevel(statusLevel);
                    }

                    // DEEMPHASISED here is the only difference from the emphasised variant above.
                    // Keep the two methods otherwise in step.
                    RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED,
                            RibbonAndBadgeCellDisplayMode.NORMAL);

                    cell203.setDisplayMode(displayMode);
                }

            }
        };
    }

    /**
     * Builds the order assembly list layout. There is no image column: the first row has the
     * primary text and a right-aligned primary value, and the second row has the secondary text
     * and a badge. The badge always uses the NORMAL display mode.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListPLACARD_LISTVariant1(N4TemplateRowAPI parent, final Object data, final Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context ctx = parent.getViewContext();
        final SalesTemplateValue contextData = (SalesTemplateValue)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell101);
        row.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // In this layout the value is right-aligned. The gastro lists align it left after the
        // primary text.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row.addCell(cell2);

        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // This is the same setup as cell101 except for the ADDITIONAL formatting class, which
        // marks it as the secondary line.
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell201);
        row.addCell(cell4);

        N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is capped at size M and centred vertically rather than on the text baseline.
        // This is the same as the badge in the gastro lists.
        final N4TemplateBadgeCellView cell202 = new N4TemplateBadgeCellView(ctx);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell6.setContentView(cell202);
        row.addCell(cell6);

        parent.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cData, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                SalesTemplateValue contextData = (SalesTemplateValue)cData;

                {
                    {
                        // The candidates are fixed, so the first line never carries per-entry
                        // temporal or status styling.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell101.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell101.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getPrimaryInfo(), null);
                    }
                    cell101.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell102.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell102.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        // Unlike the gastro lists, this value cell shows only the primary value,
                        // with no count label before it.
                        builder.appendValue(contextData.getPrimaryValue(), null);
                    }
                    cell102.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null,
                                TemporalValue.NONE);
                        cell201.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null,
                                StatusLevel.NONE);
                        cell201.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getSecondaryInfo(), null);
                    }
                    cell201.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The badge is filled the same way as in the gastro lists. Only the
                        // display mode rules differ.
                        cell202.setText(null, N4TemplateBuilderBase.objectToString(contextData.getContext()), null);
                    }

                    {
                        TemporalValue tempVal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell202.setTemporalValue(tempVal);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(contextData.getStatusLevel(), null,
                                StatusLevel.NONE);
                        cell202.setStateStatusLevel(statusLevel);
                    }

                    // Both display mode candidates are NORMAL, so this list always passes NORMAL
                    // regardless of the sales value.
                    RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL,
                            RibbonAndBadgeCellDisplayMode.NORMAL);

                    cell202.setDisplayMode(displayMode);
                }

            }
        };
    }


	/**
	 * Builds the emphasised two-row placard list layout. Row100 holds the primary info beside the
	 * primary value, and row200 holds the secondary info beside a context badge. The returned
	 * updater keeps only the content views, so the rows and cell containers are added to
	 * templateRowAPI once and not touched again.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListEmphasisedPLACARD_LISTVariant1(final N4TemplateRowAPI templateRowAPI, final Object item, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = templateRowAPI.getViewContext();
		final SalesTemplateValue castedItem = (SalesTemplateValue) item;


		N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row100.addCell(cell100);
		N4TemplateCellView cell102 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell103);
		row100.addCell(cell102);
		templateRowAPI.addRow(row100);
		
		N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell200 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		row200.addCell(cell200);
		N4TemplateCellView cell202 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(viewContext);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell202.setContentView(cell203);
		row200.addCell(cell202);
		templateRowAPI.addRow(row200);
		
		// The rows and cells are built once above, and this provider only refills the captured
		// content views. Layout changes belong before this point, binding changes inside
		// updateTemplate.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object item,Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
			{
				// Re-cast from the argument of each update, not the item the layout was built
				// with, because this provider may be called with other items. An item that is not
				// a SalesTemplateValue throws ClassCastException here. A null item gets through
				// the cast and then fails on getPrimaryInfo below.
				final SalesTemplateValue castedItem = (SalesTemplateValue)item;

				// TEXT_ELEMENTS "primaryInfo,"
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder on every update, so the text of a previously bound item is never
				// appended to.
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castedItem);
				builder102.appendValue(castedItem.getPrimaryInfo(), null);
				cell101.setContent(builder102.getSpannableText());
				
				// VALUES "primaryValue,"
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(castedItem);
				builder104.appendValue(castedItem.getPrimaryValue(), null);
				cell103.setContent(builder104.getSpannableText());
				
				// TEXT_ELEMENTS "secondaryInfo,"
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(castedItem);
				builder202.appendValue(castedItem.getSecondaryInfo(), null);
				cell201.setContent(builder202.getSpannableText());
				
				// TEXT_ELEMENTS "context,"
				cell203.setText(null, N4TemplateBuilderBase.objectToString(castedItem.getContext()), null);
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Only the badge's state status level comes from the item. Every other temporal
				// value and status level in this updater is built from constants and nulls.
				cell203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(castedItem.getStatusLevel(), null, StatusLevel.NONE));
				// EMPHASISED is the only difference between this method and the deemphasised
				// variant below. Keep the two in step when the layout or bindings change.
				cell203.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}
	/**
	 * Same rows, cells and bindings as the emphasised variant. Only the badge display mode
	 * differs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListDeemphasisedPLACARD_LISTVariant1(final N4TemplateRowAPI templateRowAPI, final Object item, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = templateRowAPI.getViewContext();
		final SalesTemplateValue castedItem = (SalesTemplateValue) item;


		N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row100.addCell(cell100);
		N4TemplateCellView cell102 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell103);
		row100.addCell(cell102);
		templateRowAPI.addRow(row100);
		
		N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell200 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		row200.addCell(cell200);
		N4TemplateCellView cell202 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(viewContext);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell202.setContentView(cell203);
		row200.addCell(cell202);
		templateRowAPI.addRow(row200);
		
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object item,Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
			{
				final SalesTemplateValue castedItem = (SalesTemplateValue)item;

				// TEXT_ELEMENTS "primaryInfo,"
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castedItem);
				builder102.appendValue(castedItem.getPrimaryInfo(), null);
				cell101.setContent(builder102.getSpannableText());
				
				// VALUES "primaryValue,"
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(castedItem);
				builder104.appendValue(castedItem.getPrimaryValue(), null);
				cell103.setContent(builder104.getSpannableText());
				
				// TEXT_ELEMENTS "secondaryInfo,"
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(castedItem);
				builder202.appendValue(castedItem.getSecondaryInfo(), null);
				cell201.setContent(builder202.getSpannableText());
				
				// TEXT_ELEMENTS "context,"
				cell203.setText(null, N4TemplateBuilderBase.objectToString(castedItem.getContext()), null);
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(castedItem.getStatusLevel(), null, StatusLevel.NONE));
				// DEEMPHASISED is the only difference between this method and the emphasised
				// variant above.
				cell203.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}
	/**
	 * Builds a four-row selection layout. A square S image spans the first two rows. Primary info
	 * and value come first, then secondary info and value, then a divider, then the context beside
	 * the derived value. Values are right-aligned and capped at cell size L.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateRowAPI, final Object item, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = templateRowAPI.getViewContext();
		final SalesTemplateValue castedItem = (SalesTemplateValue) item;


		N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell100.setContentView(cell101);
		// The image spans row100 and row200, so row200 begins with a null cell in its place.
		cell100.setRowSpan(2);
		row100.addCell(cell100);
		N4TemplateCellView cell102 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setLineSpacing(2);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell103);
		row100.addCell(cell102);
		N4TemplateCellView cell104 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell105 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell105.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell104.setContentView(cell105);
		row100.addCell(cell104);
		templateRowAPI.addRow(row100);
		
		N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null takes the first column, which the image from row100 already covers through its
		// row span of 2. Without it, the secondary text and value cells would not line up under
		// the primary ones.
		row200.addCell(null);
		N4TemplateCellView cell201 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell201.setContentView(cell202);
		row200.addCell(cell201);
		N4TemplateCellView cell203 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell204 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell204.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell203.setContentView(cell204);
		row200.addCell(cell203);
		templateRowAPI.addRow(row200);
		
		N4TemplateRow row300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell300 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell301 = new N4TemplateHorizontalDividerCellView(viewContext,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell300.setContentView(cell301);
		row300.addCell(cell300);
		templateRowAPI.addRow(row300);
		
		N4TemplateRow row400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell400 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell400.setContentView(cell401);
		row400.addCell(cell400);
		N4TemplateCellView cell402 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView cell403 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
		cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell403.setMinLines(1);
		// The derived value is the only cell here limited to a number of lines. The other text
		// cells set only line spacing.
		cell403.setMaxLines(2);
		cell403.setLineSpacing(2);
		cell403.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell402.setContentView(cell403);
		row400.addCell(cell402);
		templateRowAPI.addRow(row400);
		
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			public void updateTemplate(Object item,Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
			{
				final SalesTemplateValue castedItem = (SalesTemplateValue)item;

				// UNKNOWN_VALUES "identityImage,"
				String imageFilename103 = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(castedItem.getIdentityImage(), object, imageFilename103);
				
				// TEXT_ELEMENTS "primaryInfo,"
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(castedItem);
				builder104.appendValue(castedItem.getPrimaryInfo(), null);
				cell103.setContent(builder104.getSpannableText());
				
				// VALUES "primaryValue,"
				cell105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(castedItem);
				builder106.appendValue(castedItem.getPrimaryValue(), null);
				cell105.setContent(builder106.getSpannableText());
				
				// TEXT_ELEMENTS "secondaryInfo,"
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder203 = new N4TemplatePortionBuilder(castedItem);
				builder203.appendValue(castedItem.getSecondaryInfo(), null);
				cell202.setContent(builder203.getSpannableText());
				
				// VALUES "secondaryValue,"
				cell204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder205 = new N4TemplatePortionBuilder(castedItem);
				builder205.appendValue(castedItem.getSecondaryValue(), null);
				cell204.setContent(builder205.getSpannableText());
				
				// TEXT_ELEMENTS "context,"
				cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder402 = new N4TemplatePortionBuilder(castedItem);
				builder402.appendValue(castedItem.getContext(), null);
				cell401.setContent(builder402.getSpannableText());
				
				// DERIVED_VALUES "derivedValue,"
				N4TemplatePortionBuilder builder404 = new N4TemplatePortionBuilder(castedItem);
				// The CONTEXT text class is opened just before the derived value and closed right
				// after it, so that formatting covers only this value in the builder.
				builder404.appendTextClass(N4TemplateFormattingClass.CONTEXT);
				builder404.appendValue(castedItem.getDerivedValue(), null);
				builder404.endTextClass();
				cell403.setContent(builder404.getSpannableText());
			}
		};
	}


	/**
	 * Adds four rows to templateView: image with primary info and value, secondary info and value,
	 * a divider, then context with the derived value. The model must be a SalesTemplateValue, or
	 * the cast in the updater throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI templateView,final Object model,final Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
	{
		final Context context = templateView.getViewContext();
		SalesTemplateValue salesValue = (SalesTemplateValue) model;
		
		// create all cell views
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The image column is FIX_SIZE. The text cells are AUTO_SIZE and the value cells
		// CONTENT_SIZE, so the value cells size to their own content.
		N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		// assign individual properties
		image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell201.setContentView(image101);
		// The row span of 2 lets the image cover rows one and two. It pairs with the null first
		// cell added to row102, so change both together.
		cell201.setRowSpan(2);row101.addCell(cell201);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// assign individual properties
		text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text101.setLineSpacing(2);
		// Text and value in the same row both use TEXT_BASELINE so their text lines share one
		// baseline.
		text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(text101);
		row101.addCell(cell202);
		N4TemplateCellView cell203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// assign individual properties
		value101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value starts at size M and may grow up to L, no further.
		value101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell203.setContentView(value101);
		row101.addCell(cell203);
		
		// Rows show in the order they are added, so moving an addRow call moves that row.
		templateView.addRow(row101);
		
		
		
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null keeps the first column free for the image spanning down from row101. Without
		// it, text102 and value102 would shift one column left and stop lining up under text101
		// and value101.
		row102.addCell(null);
		
		N4TemplateCellView cell204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// assign individual properties
		text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text102.setLineSpacing(2);
		text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell204.setContentView(text102);
		row102.addCell(cell204);
		N4TemplateCellView cell205 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		// assign individual properties
		value102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell205.setContentView(value102);
		row102.addCell(cell205);
		
		templateView.addRow(row102);
		
		
		
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell206 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row three holds only this divider, so it separates the two info rows from the context
		// row.
		final N4TemplateHorizontalDividerCellView divider101 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		// assign individual properties
		divider101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell206.setContentView(divider101);
		row103.addCell(cell206);
		
		templateView.addRow(row103);
		
		
		
		N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell207 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// assign individual properties
		text103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text103.setLineSpacing(2);
		// Unlike the other text cells, this one aligns to TOP. The formatted cell beside it may
		// take two lines.
		text103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell207.setContentView(text103);
		row104.addCell(cell207);
		N4TemplateCellView cell208 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView formattedText101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		// assign individual properties
		formattedText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The derived value shows on at least 1 and at most 2 lines.
		formattedText101.setMinLines(1);
		formattedText101.setMaxLines(2);
		formattedText101.setLineSpacing(2);
		formattedText101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		formattedText101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell208.setContentView(formattedText101);
		row104.addCell(cell208);
		
		templateView.addRow(row104);
		
		// The views are final so this updater can reach them. It can be called again with another
		// model to refill the same views without building new rows. Its model and contextHint
		// parameters shadow the method's own.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object model,Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
			{
				// Every value below is read from the model given to this call, not from the one
				// the rows were built with.
				SalesTemplateValue  box = (SalesTemplateValue  )model;
				// The icon ID comes from contextHint and is passed along with the identity image.
				String iconID = N4IconHelper.getIconIDForObject(contextHint);
				//update all sub Views
				image101.setImage(box.getIdentityImage(), contextHint , iconID );
				
				// Temporal value and status level are set on every update, so nothing from an
				// earlier model stays on the view. The candidates here are only null and NONE.
				text101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// Each view gets its own new builder, so no text passes between views or from one
				// update to the next.
				N4TemplatePortionBuilder contentBuilder101 = new N4TemplatePortionBuilder(box);
				// The second argument to appendValue is null for every value in this updater.
				contentBuilder101.appendValue(box.getPrimaryInfo(), null);
				text101.setContent(contentBuilder101.getSpannableText());
				
				
				
				value101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder102 = new N4TemplatePortionBuilder(box);
				contentBuilder102.appendValue(box.getPrimaryValue(), null);
				value101.setContent(contentBuilder102.getSpannableText());
				
				
				
				
				text102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder103 = new N4TemplatePortionBuilder(box);
				contentBuilder103.appendValue(box.getSecondaryInfo(), null);
				text102.setContent(contentBuilder103.getSpannableText());
				
				
				
				value102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder104 = new N4TemplatePortionBuilder(box);
				contentBuilder104.appendValue(box.getSecondaryValue(), null);
				value102.setContent(contentBuilder104.getSpannableText());
				
				
				
				
				
				
				
				// Here the first two candidates are both null and only the last is NONE. The other
				// views pass NONE as the second candidate.
				text103.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				text103.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				// This row's left side shows getContext and its right side shows getDerivedValue.
				N4TemplatePortionBuilder contentBuilder105 = new N4TemplatePortionBuilder(box);
				contentBuilder105.appendValue(box.getContext(), null);
				text103.setContent(contentBuilder105.getSpannableText());
				
				N4TemplatePortionBuilder contentBuilder106 = new N4TemplatePortionBuilder(box);
				// The formatted cell's constructor takes no formatting class, so CONTEXT is
				// applied here. The value must be appended between appendTextClass and
				// endTextClass, and endTextClass must come before getSpannableText, for the span
				// to cover it.
				contentBuilder106.appendTextClass(N4TemplateFormattingClass.CONTEXT);
				contentBuilder106.appendValue(box.getDerivedValue(), null);
				contentBuilder106.endTextClass();
				formattedText101.setContent(contentBuilder106.getSpannableText());
				
				
			}
		};
	}
	
	/**
	 * Builds the same four rows and binds the same getters as the goods variant above; only the
	 * method name differs. The model must be a SalesTemplateValue, or the cast in the updater
	 * throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateView,final Object model,final Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
	{
		final Context context = templateView.getViewContext();
		SalesTemplateValue salesValue = (SalesTemplateValue) model;
		
		// create all cell views
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		// assign individual properties
		image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell201.setContentView(image101);
		// As in the goods variant, the row span of 2 pairs with the null first cell of row102.
		cell201.setRowSpan(2);row101.addCell(cell201);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// assign individual properties
		text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text101.setLineSpacing(2);
		text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(text101);
		row101.addCell(cell202);
		N4TemplateCellView cell203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// assign individual properties
		value101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell203.setContentView(value101);
		row101.addCell(cell203);
		
		templateView.addRow(row101);
		
		
		
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Holds the first column under the spanning image, so this row's cells line up under
		// row101.
		row102.addCell(null);
		
		N4TemplateCellView cell204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// assign individual properties
		text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text102.setLineSpacing(2);
		text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell204.setContentView(text102);
		row102.addCell(cell204);
		N4TemplateCellView cell205 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView value102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		// assign individual properties
		value102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		value102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		value102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell205.setContentView(value102);
		row102.addCell(cell205);
		
		templateView.addRow(row102);
		
		
		
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell206 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView divider101 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		// assign individual properties
		divider101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell206.setContentView(divider101);
		row103.addCell(cell206);
		
		templateView.addRow(row103);
		
		
		
		N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell207 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView text103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// assign individual properties
		text103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		text103.setLineSpacing(2);
		// TOP alignment here, while the formatted cell beside it allows up to two lines.
		text103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell207.setContentView(text103);
		row104.addCell(cell207);
		N4TemplateCellView cell208 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView formattedText101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		// assign individual properties
		formattedText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		formattedText101.setMinLines(1);
		formattedText101.setMaxLines(2);
		formattedText101.setLineSpacing(2);
		formattedText101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		formattedText101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell208.setContentView(formattedText101);
		row104.addCell(cell208);
		
		templateView.addRow(row104);
		
		// Refills the same final views from whatever model each call receives. Its parameters
		// shadow the method's own.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object model,Object contextHint,N4TemplateBoxType theme,N4BasicTemplateStyleSetType type)
			{
				SalesTemplateValue  box = (SalesTemplateValue  )model;
				String iconID = N4IconHelper.getIconIDForObject(contextHint);
				//update all sub Views
				image101.setImage(box.getIdentityImage(), contextHint , iconID );
				
				text101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder101 = new N4TemplatePortionBuilder(box);
				contentBuilder101.appendValue(box.getPrimaryInfo(), null);
				text101.setContent(contentBuilder101.getSpannableText());
				
				
				
				value101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder102 = new N4TemplatePortionBuilder(box);
				contentBuilder102.appendValue(box.getPrimaryValue(), null);
				value101.setContent(contentBuilder102.getSpannableText());
				
				
				
				
				text102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				text102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder103 = new N4TemplatePortionBuilder(box);
				contentBuilder103.appendValue(box.getSecondaryInfo(), null);
				text102.setContent(contentBuilder103.getSpannableText());
				
				
				
				value102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				value102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder104 = new N4TemplatePortionBuilder(box);
				contentBuilder104.appendValue(box.getSecondaryValue(), null);
				value102.setContent(contentBuilder104.getSpannableText());
				
				
				
				
				
				
				
				// The first two candidates are null here, unlike the NONE second candidate used
				// for the other views.
				text103.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				text103.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder105 = new N4TemplatePortionBuilder(box);
				contentBuilder105.appendValue(box.getContext(), null);
				text103.setContent(contentBuilder105.getSpannableText());
				
				N4TemplatePortionBuilder contentBuilder106 = new N4TemplatePortionBuilder(box);
				// CONTEXT formatting must open before the derived value is appended and close
				// before getSpannableText.
				contentBuilder106.appendTextClass(N4TemplateFormattingClass.CONTEXT);
				contentBuilder106.appendValue(box.getDerivedValue(), null);
				contentBuilder106.endTextClass();
				formattedText101.setContent(contentBuilder106.getSpannableText());
				
				
			}
		};
	}


    /**
     * This layout has four rows: the image with primary info and value, secondary info and value,
     * a divider, and then context text with the derived value. The rows are added to the view in
     * this order, and the returned updater writes into the cells created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI view, Object value, Object templateCaller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
        Context viewContext = view.getViewContext();
        // A value that is not a SalesTemplateValue fails this cast with ClassCastException before
        // any row is added to the view.
        SalesTemplateValue salesValue = (SalesTemplateValue) value;
            N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            N4TemplateImageCellView cell_101_2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
            // A square ratio keeps the image's width and height equal within the fixed-size first
            // column.
            cell_101_2.setAspectRatio((AspectRatio.SQUARE_RATIO));
            {
                cell_101_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            }
            cell_1.setContentView(cell_101_2);
            // The image spans this row and the next one. The next row therefore starts with a null
            // cell, and the divider row after it does not.
            cell_1.setRowSpan((2));
            row_101.addCell(cell_1);
            N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_102_4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell_102_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_102_4.setLineSpacing((2));
            }
            // Text and value cells in the same row align on the text baseline, so labels and
            // numbers of different sizes share one line.
            cell_102_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(cell_102_4);
            row_101.addCell(cell_2);
            N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_103_6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell_103_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                // The value cell is created at size M and may grow no larger than L.
                cell_103_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_103_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(cell_103_6);
            row_101.addCell(cell_3);

            view.addRow(row_101);
            N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This null takes the first column, which the image cell spans into from the row
            // above, so the text and value cells line up under the first row's text and value. If
            // the image's row span changes, the null placeholders must change with it.
            row_201.addCell(null);
            N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_202_8 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell_202_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_202_8.setLineSpacing((2));
            }
            cell_202_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(cell_202_8);
            row_201.addCell(cell_4);
            N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_203_10 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell_203_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_203_10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_203_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(cell_203_10);
            row_201.addCell(cell_5);

            view.addRow(row_201);
            N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The divider is the only cell in its row and has no null placeholder. Under the
            // two-row image span it starts in the first column.
            N4TemplateHorizontalDividerCellView cell_301_12 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            cell_301_12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_6.setContentView(cell_301_12);
            row_301.addCell(cell_6);

            view.addRow(row_301);
            N4TemplateRow row_401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_401_14 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            cell_401_14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_401_14.setLineSpacing((2));
            }
            // The context text is aligned to the top, unlike the other text cells, while the
            // formatted value beside it stays on the baseline.
            cell_401_14.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell_7.setContentView(cell_401_14);
            row_401.addCell(cell_7);
            N4TemplateCellView cell_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateFormattedTextCellView cell_402_16 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
            cell_402_16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                // This cell takes one line at least and two at most, so a long derived value wraps
                // once rather than growing the row further.
                cell_402_16.setMinLines((1));
                cell_402_16.setMaxLines((2));
                cell_402_16.setLineSpacing((2));
                cell_402_16.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_402_16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_8.setContentView(cell_402_16);
            row_401.addCell(cell_8);

            view.addRow(row_401);
        // The updater captures the cell objects above, so it must only be used with the view these
        // rows were added to. Each call overwrites the content the previous item left in those
        // cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object templateCallerView, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
                // A value of another type fails this cast on every update call as well.
                SalesTemplateValue item = (SalesTemplateValue) value;
                // The icon id comes from the caller view and is passed along with the image, so
                // the same item can resolve differently for different callers.
                String iconId = N4IconHelper.getIconIDForObject(templateCallerView);
                {
                    {
                        cell_101_2.setImage(item.getIdentityImage(), templateCallerView, iconId);
                    }
                    {
                        // Temporal value and status level are set again on every update, so
                        // nothing carries over from the item shown before. Both alternatives given
                        // are NONE.
                        cell_102_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_102_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        // Each cell gets its own builder, so one cell's portions never end up in
                        // another cell's text.
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryInfo(), null);
                        cell_102_4.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_103_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_103_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryValue(), null);
                        cell_103_6.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_202_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_202_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryInfo(), null);
                        cell_202_8.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_203_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_203_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryValue(), null);
                        cell_203_10.setContent(spannable.getSpannableText());
                    }
                    {
                        // Unlike the cells above, the middle alternative passed here is null, and
                        // only the last argument carries NONE. Keep that in mind before aligning
                        // this call with the others.
                        cell_401_14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell_401_14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getContext(), null);
                        cell_401_14.setContent(spannable.getSpannableText());
                    }
                    {
                        // This formatted text cell gets no temporal value or status level, unlike
                        // the other text cells. The derived value is wrapped in the CONTEXT text
                        // class, so appendTextClass and endTextClass must stay paired around it,
                        // or later portions would carry the class too.
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendTextClass(N4TemplateFormattingClass.CONTEXT);
                        spannable.appendValue(item.getDerivedValue(), null);
                        spannable.endTextClass();
                        cell_402_16.setContent(spannable.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * This layout has three rows beside one image spanning all of them: primary, secondary, and
     * additional info, each with a value on the right. The last value uses the DERIVED formatting
     * class, and there is no divider row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_T20_4xPLACARD_LISTVariant1(N4TemplateRowAPI view, Object value, Object templateCaller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
        Context viewContext = view.getViewContext();
        SalesTemplateValue salesValue = (SalesTemplateValue) value;
            N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            N4TemplateImageCellView cell_101_2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
            // The image is square here too, and it is centered against three rows instead of two.
            cell_101_2.setAspectRatio((AspectRatio.SQUARE_RATIO));
            {
                cell_101_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            }
            cell_1.setContentView(cell_101_2);
            // The image spans all three rows here. Both following rows start with a null cell so
            // their columns match the first row; a span of 2 would leave the last row with one
            // placeholder too many.
            cell_1.setRowSpan((3));
            row_101.addCell(cell_1);
            N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_102_4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell_102_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_102_4.setLineSpacing((2));
            }
            cell_102_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(cell_102_4);
            row_101.addCell(cell_2);
            N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_103_6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell_103_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_103_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_103_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(cell_103_6);
            row_101.addCell(cell_3);

            view.addRow(row_101);
            N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This placeholder is for the image that spans down from the first row.
            row_201.addCell(null);
            N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_202_8 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell_202_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_202_8.setLineSpacing((2));
            }
            cell_202_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(cell_202_8);
            row_201.addCell(cell_4);
            N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_203_10 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell_203_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_203_10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_203_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(cell_203_10);
            row_201.addCell(cell_5);

            view.addRow(row_201);
            N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This is the third row under the image's span of 3. Dropping this null would shift
            // the additional info and derived value one column left.
            row_301.addCell(null);
            N4TemplateCellView cell_6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_302_12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell_302_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_302_12.setLineSpacing((2));
            }
            cell_302_12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_6.setContentView(cell_302_12);
            row_301.addCell(cell_6);
            N4TemplateCellView cell_7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The DERIVED formatting class sets this value apart from the primary and secondary
            // values above it.
            N4TemplateValueCellView cell_303_14 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell_303_14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_303_14.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_303_14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_7.setContentView(cell_303_14);
            row_301.addCell(cell_7);

            view.addRow(row_301);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object templateCallerView, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
                SalesTemplateValue item = (SalesTemplateValue) value;
                String iconId = N4IconHelper.getIconIDForObject(templateCallerView);
                {
                    {
                        cell_101_2.setImage(item.getIdentityImage(), templateCallerView, iconId);
                    }
                    {
                        cell_102_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_102_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryInfo(), null);
                        cell_102_4.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_103_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_103_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryValue(), null);
                        cell_103_6.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_202_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_202_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryInfo(), null);
                        cell_202_8.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_203_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_203_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryValue(), null);
                        cell_203_10.setContent(spannable.getSpannableText());
                    }
                    {
                        // As with the context cell in the other layout, the middle alternative is
                        // null here rather than NONE.
                        cell_302_12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell_302_12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getAdditionalInfo(), null);
                        cell_302_12.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_303_14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_303_14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getDerivedValue(), null);
                        cell_303_14.setContent(spannable.getSpannableText());
                    }
                }
            }
        };
    }

    //
    // template for T20_50 placard header - image beside three text rows
    //
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_T20_50PLACARD_HEADERVariant1(
        final N4TemplateRowAPI ownerTemplate, Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        // Lays out the rows once into ownerTemplate and returns a provider that fills the captured
        // cells later. The provider reaches cells by captured reference, not by row position, so
        // moving a row block keeps each cell bound to the same getter. boxType and styleSetType
        // are not read, either here or in the update.
        final Context context = ownerTemplate.getViewContext();
        // The cast fails with ClassCastException before any row is added if objectData is another
        // type.
        final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

    //
    // Rows, Columns and cells creation with style parameters
    //
    N4TemplateRow _r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Final so the anonymous update provider can reach it; the same view is refilled on every
        // update. The image is square and fixed size, centred vertically across the rows it spans.
        final N4TemplateImageCellView cellView11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cellView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _c11.setContentView(cellView11);
        // the image spans all three rows
        _c11.setRowSpan(3);
        _r1.addCell( _c11 );

        N4TemplateCellView _c12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The three text rows differ here only in formatting class. Which getter each one shows is
        // decided in the provider, not in the layout.
        final N4TemplateTextCellView cellView12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView12.setLineSpacing(2);
        cellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c12.setContentView(cellView12);
        _r1.addCell( _c12 );
        ownerTemplate.addRow( _r1 );


    N4TemplateRow _r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        // first column is covered by the image cell
        _r2.addCell( null );
        N4TemplateCellView _c22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellView22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView22.setLineSpacing(2);
        cellView22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c22.setContentView(cellView22);
        _r2.addCell( _c22 );
        ownerTemplate.addRow( _r2 );


    N4TemplateRow _r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        // Placeholder for the column covered by the image cell's row span, as in the second row.
        // The span of 3 set on the image cell and these null placeholders must change together
        // whenever a row is added to or removed from this template.
        _r3.addCell( null );
        N4TemplateCellView _c32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView32 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView32.setLineSpacing(2);
        cellView32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c32.setContentView(cellView32);
        _r3.addCell( _c32 );
        ownerTemplate.addRow( _r3 );


        //
        // create the row provider for donating the datamodel to cells
        //
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
               // Each update casts the object it is given, not the one passed when the rows were
               // built, so one set of cells is refilled for every bound object. Another type
               // throws ClassCastException here; a null passes the cast and then fails on the
               // first getter call.
               final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

        {
            String iconID = N4IconHelper.getIconIDForObject(extraData);
            // The icon ID comes from extraData, not from the sales value. extraData is also handed
            // to setImage together with the identity image.
            cellView11.setImage( templateData.getIdentityImage(), extraData, iconID );
        }
        {
            cellView12.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView12.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            // A new portion builder for each update, seeded with the current object, so the cell's
            // text reflects only this object's value.
            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getPrimaryInfo(), null );
            cellView12.setContent( _builder1.getSpannableText() );
        }
        {
            cellView22.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView22.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getSecondaryInfo(), null );
            cellView22.setContent( _builder1.getSpannableText() );
        }
        {
            // Unlike the primary and secondary cells, the additional-info cell passes null as the
            // second argument to chooseValue, for both the temporal value and the status level.
            cellView32.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView32.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getAdditionalInfo(), null );
            cellView32.setContent( _builder1.getSpannableText() );
        }
                }
            };
    }
    //
    // template for salesOrder placard header
    //
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderPLACARD_HEADERVariant1(
        final N4TemplateRowAPI ownerTemplate, Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        // Five rows, with no image and no row span, so no row needs a null placeholder. The
        // divider is the only cell left unbound by the provider.
        final Context context = ownerTemplate.getViewContext();
        final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

    //
    // Rows, Columns and cells creation with style parameters
    //
    N4TemplateRow _r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView11.setLineSpacing(2);
        cellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c11.setContentView(cellView11);
        _r1.addCell( _c11 );

        // The value cell on the right is sized to its content and capped at CellSize.L, while the
        // text cell beside it is AUTO_SIZE.
        N4TemplateCellView _c12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellView12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c12.setContentView(cellView12);
        _r1.addCell( _c12 );
        ownerTemplate.addRow( _r1 );


    N4TemplateRow _r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // This is the only cell with no data binding. The update provider never touches it, which
        // is why it is not captured as final. The divider row sits between the secondary pair
        // above and the primary pair below.
        N4TemplateHorizontalDividerCellView cellView21 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellView21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _c21.setContentView(cellView21);
        _r2.addCell( _c21 );
        ownerTemplate.addRow( _r2 );


    N4TemplateRow _r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView31.setLineSpacing(2);
        cellView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c31.setContentView(cellView31);
        _r3.addCell( _c31 );

        N4TemplateCellView _c32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellView32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellView32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView32.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellView32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c32.setContentView(cellView32);
        _r3.addCell( _c32 );
        ownerTemplate.addRow( _r3 );


    N4TemplateRow _r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView41.setLineSpacing(2);
        cellView41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c41.setContentView(cellView41);
        _r4.addCell( _c41 );

        N4TemplateCellView _c42 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The DERIVED formatting class pairs with getDerivedValue on the additional-info row.
        final N4TemplateValueCellView cellView42 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cellView42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView42.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellView42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c42.setContentView(cellView42);
        _r4.addCell( _c42 );
        ownerTemplate.addRow( _r4 );


    N4TemplateRow _r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c51 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Only cell in its row; it shows getContext() beneath the additional-info row.
        final N4TemplateTextCellView cellView51 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellView51.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView51.setLineSpacing(2);
        cellView51.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c51.setContentView(cellView51);
        _r5.addCell( _c51 );
        ownerTemplate.addRow( _r5 );


        //
        // create the row provider for donating the datamodel to cells
        //
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
               // Secondary info and its value fill the top row above the divider; the primary pair
               // goes in the third row.
               final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

        {
            // Every cell in this template sets temporal value and status level before content, in
            // the same order as in the other templates.
            cellView11.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView11.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getSecondaryInfo(), null );
            cellView11.setContent( _builder1.getSpannableText() );
        }
        {
            cellView12.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView12.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getSecondaryValue(), null );
            cellView12.setContent( _builder1.getSpannableText() );
        }
        {
            cellView31.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView31.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getPrimaryInfo(), null );
            cellView31.setContent( _builder1.getSpannableText() );
        }
        {
            cellView32.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView32.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getPrimaryValue(), null );
            cellView32.setContent( _builder1.getSpannableText() );
        }
        {
            // Null second argument to chooseValue, matching the additional-info cell of the T20_50
            // template.
            cellView41.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView41.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getAdditionalInfo(), null );
            cellView41.setContent( _builder1.getSpannableText() );
        }
        {
            cellView42.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView42.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getDerivedValue(), null );
            cellView42.setContent( _builder1.getSpannableText() );
        }
        {
            // The context cell also passes null as the second argument, like the additional-info
            // cell above it.
            cellView51.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView51.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getContext(), null );
            cellView51.setContent( _builder1.getSpannableText() );
        }
                }
            };
    }
    //
    // template for gastroOrder placard header
    //
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroOrderPLACARD_HEADERVariant1(
        final N4TemplateRowAPI ownerTemplate, Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        // Three rows. The top row pairs primary info with a badge that shows getContext(), and the
        // other two rows hold single text cells.
        final Context context = ownerTemplate.getViewContext();
        final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

    //
    // Rows, Columns and cells creation with style parameters
    //
    N4TemplateRow _r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView11.setLineSpacing(2);
        cellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c11.setContentView(cellView11);
        _r1.addCell( _c11 );

        N4TemplateCellView _c12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is content-sized and capped at CellSize.M, whereas the value cells of the
        // salesOrder template are capped at L.
        final N4TemplateBadgeCellView cellView12 = new N4TemplateBadgeCellView(context);
        cellView12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellView12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _c12.setContentView(cellView12);
        _r1.addCell( _c12 );
        ownerTemplate.addRow( _r1 );


    N4TemplateRow _r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView21.setLineSpacing(2);
        cellView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c21.setContentView(cellView21);
        _r2.addCell( _c21 );
        ownerTemplate.addRow( _r2 );


    N4TemplateRow _r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView31.setLineSpacing(2);
        cellView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c31.setContentView(cellView31);
        _r3.addCell( _c31 );
        ownerTemplate.addRow( _r3 );


        //
        // create the row provider for donating the datamodel to cells
        //
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
               final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

        {
            cellView11.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView11.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getPrimaryInfo(), null );
            cellView11.setContent( _builder1.getSpannableText() );
        }
        {
            // The badge takes plain text from objectToString of getContext() rather than a
            // spannable from a portion builder. Its status is set through setStateStatusLevel, not
            // setStatusLevel, and it also gets a display mode, which the text cells do not.
            cellView12.setText(null, N4TemplateBuilderBase.objectToString( templateData.getContext() ), null);
            cellView12.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView12.setStateStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));
            cellView12.setDisplayMode ( N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ));
        }
        {
            cellView21.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView21.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getSecondaryInfo(), null );
            cellView21.setContent( _builder1.getSpannableText() );
        }
        {
            // Null second argument to chooseValue, as in the additional-info cells of the other
            // two templates.
            cellView31.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView31.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( templateData.getAdditionalInfo(), null );
            cellView31.setContent( _builder1.getSpannableText() );
        }
                }
            };
    }


    /**
     * Placard list layout with four rows. Rows 101 to 103 each pair a left text cell with a right
     * value cell: primary, secondary, then additional info with derived value. Row 104 holds only
     * the context text. Every update must go through the returned provider, because the cell views
     * exist only inside it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderListPLACARD_LISTVariant1(final N4TemplateRowAPI api, 
		final Object contentItem, 
		final Object auxValue, 
		final N4TemplateBoxType visualOptions, 
		final N4BasicTemplateStyleSetType hintValue) {
	    final Context context = api.getViewContext();
        // contentItem must be a SalesTemplateValue; anything else fails this cast with a
        // ClassCastException.
        final SalesTemplateValue item = (SalesTemplateValue)contentItem;

		final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Each 3xx content view sits inside the 2xx cell created just before it. Cells reach the
		// row in the order they are added, so the left cell must be added before the right one.
		final N4TemplateCellView cell201 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		// The left text cell is AUTO_SIZE. The right value cell is CONTENT_SIZE, capped at L
		// through setMaxCellSize, so a long value can only take up so much of the row from the
		// text.
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		    
			cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell301.setLineSpacing(2);
			// Text and value cells in a row all use TEXT_BASELINE, so text of different formatting
			// classes lines up on one baseline.
			cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201.setContentView(cell301);
			row101.addCell(cell201);

		final N4TemplateCellView cell202 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		    
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell202.setContentView(cell302);
			row101.addCell(cell202);
api.addRow(row101);
final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell203 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		    
			cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell303.setLineSpacing(2);
			cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell203.setContentView(cell303);
			row102.addCell(cell203);

		final N4TemplateCellView cell204 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell304 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		    
			cell304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell304.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell304.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell204.setContentView(cell304);
			row102.addCell(cell204);
api.addRow(row102);
final N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell205 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell305 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    
			cell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell305.setLineSpacing(2);
			cell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell205.setContentView(cell305);
			row103.addCell(cell205);

		final N4TemplateCellView cell206 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		// Only this value cell uses the DERIVED class, set apart from the PRIMARY and SECONDARY
		// values above it.
		final N4TemplateValueCellView cell306 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		    
			cell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell306.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell206.setContentView(cell306);
			row103.addCell(cell206);
api.addRow(row103);
final N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell207 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell307 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		    
			cell307.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell307.setLineSpacing(2);
			cell307.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell207.setContentView(cell307);
			row104.addCell(cell207);
// Row 104 has no value cell, so the context text has the whole row width.
api.addRow(row104);

				// The anonymous provider keeps the final cell views from the build above. Each
				// updateTemplate call writes temporal value, status level and content again,
				// replacing whatever the previous item left in those cells.
				return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
				        public void updateTemplate(final Object contentItem, 
                                final Object auxValue, 
                                final N4TemplateBoxType visualOptions, 
                                final N4BasicTemplateStyleSetType hintValue) {
                            // This cast follows the same rule as the builder: only
                            // SalesTemplateValue items can be shown.
                            final SalesTemplateValue item = (SalesTemplateValue)contentItem;


						// Row 101
						{ 
							// These chooseValue calls pass only constants, so every item gets the
							// same temporal value and status level here.
							cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							// A new portion builder is made for each cell on each update, so text
							// from one cell or one item never carries into the next.
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryInfo(), null);
							
                             cell301.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							// This is the only cell in the list layout whose status level comes
							// from the item. Every other cell passes null in this position.
							cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryValue(), null);
							
                             cell302.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 102
						{ 
							cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryInfo(), null);
							
                             cell303.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryValue(), null);
							
                             cell304.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 103
						{ 
							// Here the middle argument is null, unlike the NONE passed by the
							// cells above. The third argument is still NONE.
							cell305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							cell305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getAdditionalInfo(), null);
							
                             cell305.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getDerivedValue(), null);
							
                             cell306.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 104
						{ 
							cell307.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							cell307.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getContext(), null);
							
                             cell307.setContent(portionBuilder.getSpannableText());
							
                        }

                    } };

    }


    /**
     * Header layout for a sales return. Secondary info and value are on top, then a horizontal
     * divider, then primary info and value, then additional info with derived value. The divider
     * takes content view number 303, so every later text and value cell is numbered one higher
     * than its counterpart in the list layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderForSalesReturnPLACARD_HEADERVariant1(final N4TemplateRowAPI api, 
		final Object contentItem, 
		final Object auxValue, 
		final N4TemplateBoxType visualOptions, 
		final N4BasicTemplateStyleSetType hintValue) {
	    final Context context = api.getViewContext();
        final SalesTemplateValue item = (SalesTemplateValue)contentItem;

		final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell201 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		    
			cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell301.setLineSpacing(2);
			cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201.setContentView(cell301);
			row101.addCell(cell201);

		final N4TemplateCellView cell202 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		    
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell202.setContentView(cell302);
			row101.addCell(cell202);
api.addRow(row101);
final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell203 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
			// The divider is built with CONTENT size type, size NONE and false. It is the only
			// cell in row 102.
			final N4TemplateHorizontalDividerCellView cell303 =  
			new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			// CENTER, not TEXT_BASELINE, because the divider has no text baseline to line up with.
			cell303.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell203.setContentView(cell303);
			row102.addCell(cell203);
api.addRow(row102);
final N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell204 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell304 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		    
			cell304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell304.setLineSpacing(2);
			cell304.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell204.setContentView(cell304);
			row103.addCell(cell204);

		final N4TemplateCellView cell205 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell305 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		    
			cell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell305.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell205.setContentView(cell305);
			row103.addCell(cell205);
api.addRow(row103);
final N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell206 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell306 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    
			cell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell306.setLineSpacing(2);
			cell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell206.setContentView(cell306);
			row104.addCell(cell206);

		final N4TemplateCellView cell207 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell307 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		    
			cell307.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell307.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell307.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell207.setContentView(cell307);
			row104.addCell(cell207);
api.addRow(row104);

				// The returned provider refills only the text and value cells. The divider in row
				// 102 is not touched on update.
				return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
				        public void updateTemplate(final Object contentItem, 
                                final Object auxValue, 
                                final N4TemplateBoxType visualOptions, 
                                final N4BasicTemplateStyleSetType hintValue) {
                            final SalesTemplateValue item = (SalesTemplateValue)contentItem;


						// Row 101
						{ 
							// No cell in this header layout reads a status level from the item.
							// Every chooseValue call here passes only null and constants.
							cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryInfo(), null);
							
                             cell301.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryValue(), null);
							
                             cell302.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 103
						{ 
							// Row 102 is skipped here because the divider has no content. The
							// primary info therefore goes to cell304, not cell303.
							cell304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryInfo(), null);
							
                             cell304.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryValue(), null);
							
                             cell305.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 104
						{ 
							// As in the list layout, the additional-info cell passes null as the
							// middle argument, where the other cells pass NONE.
							cell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							cell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getAdditionalInfo(), null);
							
                             cell306.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell307.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell307.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getDerivedValue(), null);
							
                             cell307.setContent(portionBuilder.getSpannableText());
							
                        }

                    } };

    }

    /**
     * Footer layout: one row with a left-aligned label beside a right-aligned value. The principal
     * must be a SalesTemplateValue, otherwise the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_replacementsFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryLabel_2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryLabel_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryLabel_2.setLineSpacing(2);
        primaryLabel_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(primaryLabel_2);
        row_0.addCell(cell_1);
        N4TemplateCellView cell_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue_2 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Both cells align on the text baseline, so label and value stay on one line of text even
        // when the value cell grows from M up to its L limit.
        primaryValue_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_2.setContentView(primaryValue_2);
        row_0.addCell(cell_2);
        templateRowAPI.addRow(row_0);

        // The cell views are captured by this provider, so later updates only rewrite their
        // content and never rebuild the row. Each call casts its own principal again, so one
        // provider can be filled from different objects.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                // A null principal passes this cast and then fails at the first getter call below.
                SalesTemplateValue object = (SalesTemplateValue)principal;

                // Temporal value, status level and content are all written on every update, so no
                // cell keeps any of them from an earlier call.
                primaryLabel_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryLabel_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per cell and per update keeps text from a previous call from being
                // appended to.
                N4TemplatePortionBuilder cellContent_2 = new N4TemplatePortionBuilder(object);
                cellContent_2.appendValue(object.getPrimaryInfo(), null);
                primaryLabel_2.setContent(cellContent_2.getSpannableText());
                primaryValue_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_3 = new N4TemplatePortionBuilder(object);
                cellContent_3.appendValue(object.getPrimaryValue(), null);
                primaryValue_2.setContent(cellContent_3.getSpannableText());
            }
        };
    }

    /**
     * Same layout as the footer variant above. Only the formatting classes differ (ADDITIONAL
     * label, DERIVED value), and the label passes null instead of NONE as the second chooseValue
     * argument.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_replacementsAdditionalFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryLabel_2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryLabel_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryLabel_2.setLineSpacing(2);
        primaryLabel_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(primaryLabel_2);
        row_0.addCell(cell_1);
        N4TemplateCellView cell_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue_2 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        primaryValue_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_2.setContentView(primaryValue_2);
        row_0.addCell(cell_2);
        templateRowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                primaryLabel_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                primaryLabel_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_2 = new N4TemplatePortionBuilder(object);
                cellContent_2.appendValue(object.getPrimaryInfo(), null);
                primaryLabel_2.setContent(cellContent_2.getSpannableText());
                primaryValue_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_3 = new N4TemplatePortionBuilder(object);
                cellContent_3.appendValue(object.getPrimaryValue(), null);
                primaryValue_2.setContent(cellContent_3.getSpannableText());
            }
        };
    }

    /**
     * Two-row layout: a square image on the left spanning both rows, with primary text in the
     * first row and additional text in the second.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_customerButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identityImageCell_2 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identityImageCell_2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_1.setContentView(identityImageCell_2);
        // Paired with the null first cell of row_1; changing one without the other moves the
        // additional text into the image column.
        cell_1.setRowSpan(2);
        row_0.addCell(cell_1);
        N4TemplateCellView cell_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell_2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell_2.setLineSpacing(2);
        primaryCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_2.setContentView(primaryCell_2);
        row_0.addCell(cell_2);
        templateRowAPI.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        // Placeholder for the column taken by the spanning image cell, so the additional text
        // lines up under the primary text.
        row_1.addCell(null);
        N4TemplateCellView cell_5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCell_5 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell_5.setLineSpacing(2);
        additionalCell_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_5.setContentView(additionalCell_5);
        row_1.addCell(cell_5);
        templateRowAPI.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                // The icon ID comes from identityObject, not from the principal, and is passed as
                // the style together with the object's identity image.
                String cellStyle_2 = N4IconHelper.getIconIDForObject(identityObject);
                identityImageCell_2.setImage(object.getIdentityImage(), identityObject, cellStyle_2);
                primaryCell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_2 = new N4TemplatePortionBuilder(object);
                cellContent_2.appendValue(object.getPrimaryInfo(), null);
                primaryCell_2.setContent(cellContent_2.getSpannableText());
                additionalCell_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalCell_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_5 = new N4TemplatePortionBuilder(object);
                cellContent_5.appendValue(object.getAdditionalInfo(), null);
                additionalCell_5.setContent(cellContent_5.getSpannableText());
            }
        };
    }

    /**
     * Like the customer button layout without the image: primary text above additional text, each
     * in its own row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell_1.setLineSpacing(2);
        primaryCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(primaryCell_1);
        row_0.addCell(cell_1);
        templateRowAPI.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCell_4 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell_4.setLineSpacing(2);
        additionalCell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_4.setContentView(additionalCell_4);
        row_1.addCell(cell_4);
        templateRowAPI.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                primaryCell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_1 = new N4TemplatePortionBuilder(object);
                cellContent_1.appendValue(object.getPrimaryInfo(), null);
                primaryCell_1.setContent(cellContent_1.getSpannableText());
                additionalCell_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalCell_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_4 = new N4TemplatePortionBuilder(object);
                cellContent_4.appendValue(object.getAdditionalInfo(), null);
                additionalCell_4.setContent(cellContent_4.getSpannableText());
            }
        };
    }

    /**
     * Single row holding only the secondary info, formatted as SECONDARY.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_courseButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
    {
        Context ctx = templateRowAPI.getViewContext();
        SalesTemplateValue object = (SalesTemplateValue)principal;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        N4TemplateCellView cell_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell_1.setLineSpacing(2);
        secondaryCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(secondaryCell_1);
        row_0.addCell(cell_1);
        templateRowAPI.addRow(row_0);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object principal, Object identityObject, N4TemplateBoxType styleID, N4BasicTemplateStyleSetType styleSet)
            {
                SalesTemplateValue object = (SalesTemplateValue)principal;

                secondaryCell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cellContent_1 = new N4TemplatePortionBuilder(object);
                cellContent_1.appendValue(object.getSecondaryInfo(), null);
                secondaryCell_1.setContent(cellContent_1.getSpannableText());
            }
        };
    }

	/**
	 * Lays out a three-row variant. The first row is one full-width text line. The second has a
	 * fixed-size text cell and a square image, both spanning two rows, next to an auto-sized text
	 * cell. The last row adds one more line under that auto-sized cell. The layout is built once
	 * here, and the returned provider only writes content into the captured views, so it can run
	 * again for each new value without adding rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_newReservationOutputAnchorOUTPUT_ANCHORVariant1(
			final N4TemplateRowAPI parentAPI, final Object objectValue, final Object objectImage, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet) {
	    final Context _context = parentAPI.getViewContext();
	    // The cast throws ClassCastException when objectValue is not a SalesTemplateValue, so only
	    // that type may be routed to this variant.
	    final SalesTemplateValue _objectValue = (SalesTemplateValue) objectValue;

				final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_1.setLineSpacing(2);
				content_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_1.setContentView(content_1);
				row.addCell(cell_1);
				parentAPI.addRow(row);

				final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateTextCellView content_2 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
				content_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_2.setLineSpacing(2);
				content_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell_2.setContentView(content_2);
				// Spans two rows, so this cell also covers the position in row_8 below it.
				cell_2.setRowSpan(2);
				row_2.addCell(cell_2);
				final N4TemplateCellView cell_4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Created with no image; the picture and icon are set on every update.
				final N4TemplateImageCellView content_4 = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				content_4.setAspectRatio(AspectRatio.SQUARE_RATIO);
				content_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell_4.setContentView(content_4);
				// Also spans two rows, covering the second position in row_8.
				cell_4.setRowSpan(2);
				row_2.addCell(cell_4);
				final N4TemplateCellView cell_6 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_6 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_6.setLineSpacing(2);
				content_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_6.setContentView(content_6);
				row_2.addCell(cell_6);
				parentAPI.addRow(row_2);

				final N4TemplateRow row_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// These two null cells hold the columns covered by cell_2 and cell_4, whose row
				// span reaches into this row, so cell_8 lines up under cell_6. Dropping a null or
				// changing either row span moves cell_8 out of that column.
				row_8.addCell(null);
				row_8.addCell(null);
				final N4TemplateCellView cell_8 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_8 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				content_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_8.setLineSpacing(2);
				content_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_8.setContentView(content_8);
				row_8.addCell(cell_8);
				parentAPI.addRow(row_8);
	// The provider keeps the content views built above, so it belongs to the layout made in this
	// same call. It casts its own objectValue argument, not the one given to the outer method.
	return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object objectValue, Object objectImage, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
				{
					final SalesTemplateValue _objectValue = (SalesTemplateValue)objectValue;

						content_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A fresh builder is made for each cell on every update, so no text from
						// an earlier value is carried into the next one.
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_1 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_1.appendValue(_objectValue.getContext(), null);
					    content_1.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_1.getSpannableText());

						content_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_2 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_2.appendValue(_objectValue.getPrimaryInfo(), null);
					    content_2.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_2.getSpannableText());

						// The icon ID comes from objectImage, not from the sales value, and is
						// passed along with the identity image.
						String strIconID_4 = N4IconHelper.getIconIDForObject(objectImage);
						content_4.setImage(_objectValue.getIdentityImage(), objectImage, strIconID_4);

						content_6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_6 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_6.appendValue(_objectValue.getAdditionalInfo(), null);
					    content_6.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_6.getSpannableText());

						// This cell passes null as the second choice where the cells above pass
						// NONE; copying settings between them changes that argument.
						content_8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
						content_8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_8 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_8.appendValue(_objectValue.getDerivedValue(), null);
					    content_8.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_8.getSpannableText());

				}
			};
	}
	/**
	 * Header variant. It has a location line with a right-aligned count and number, then a
	 * horizontal divider. Below that come three label and value rows: each left cell stretches,
	 * and each right cell sizes to its content and aligns right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationAssignmentPLACARD_HEADERVariant1(
			final N4TemplateRowAPI parentAPI, final Object objectValue, final Object objectImage, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet) {
	    final Context _context = parentAPI.getViewContext();
	    final SalesTemplateValue _objectValue = (SalesTemplateValue) objectValue;

				final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				content_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_1.setLineSpacing(2);
				content_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_1.setContentView(content_1);
				row.addCell(cell_1);
				final N4TemplateCellView cell_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// A formatted text cell takes no formatting class of its own; its text classes
				// come from the spans the builder adds during the update.
				final N4TemplateFormattedTextCellView content_2 = new N4TemplateFormattedTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M);
				content_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_2.setLineSpacing(2);
				content_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_2.setContentView(content_2);
				row.addCell(cell_2);
				parentAPI.addRow(row);

				final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider row holds no data; the update never writes to content_4.
				final N4TemplateHorizontalDividerCellView content_4 = new N4TemplateHorizontalDividerCellView(_context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				content_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell_4.setContentView(content_4);
				row_2.addCell(cell_4);
				parentAPI.addRow(row_2);

				final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_5 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_5 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_5.setLineSpacing(2);
				content_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_5.setContentView(content_5);
				row_5.addCell(cell_5);
				final N4TemplateCellView cell_6 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateTextCellView content_6 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_6.setLineSpacing(2);
				content_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_6.setContentView(content_6);
				row_5.addCell(cell_6);
				parentAPI.addRow(row_5);

				final N4TemplateRow row_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_8 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_8 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				content_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_8.setLineSpacing(2);
				content_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_8.setContentView(content_8);
				row_8.addCell(cell_8);
				final N4TemplateCellView cell_10 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateTextCellView content_10 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				content_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_10.setLineSpacing(2);
				content_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_10.setContentView(content_10);
				row_8.addCell(cell_10);
				parentAPI.addRow(row_8);

				// Both cells here use the ADDITIONAL class, and in the update they take the second
				// choice as null, like the last line of the other variant.
				final N4TemplateRow row_11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_11 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_11 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				content_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_11.setLineSpacing(2);
				content_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_11.setContentView(content_11);
				row_11.addCell(cell_11);
				final N4TemplateCellView cell_12 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateTextCellView content_12 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				content_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_12.setLineSpacing(2);
				content_12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_12.setContentView(content_12);
				row_11.addCell(cell_12);
				parentAPI.addRow(row_11);
	// Writes into content_1, 2, 5, 6, 8, 10, 11 and 12. These are the same view objects created
	// above, so the cell numbering must stay in step with the layout.
	return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object objectValue, Object objectImage, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
				{
					final SalesTemplateValue _objectValue = (SalesTemplateValue)objectValue;

						content_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_1 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_1.appendValue(_objectValue.getLocation(), null);
					    content_1.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_1.getSpannableText());

						// This cell mixes two text classes: the count in SECONDARY, then the
						// number in ADDITIONAL, in that order. Each appendTextClass is closed by
						// its endTextClass before the next one opens; keep them paired when adding
						// values.
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_2 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendValue(_objectValue.getCount(), null);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.endTextClass();
						// Only the class is given for this span, while the first span also passes
						// status and temporal choices.
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendValue(_objectValue.getNumber(), null);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.endTextClass();
					    content_2.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.getSpannableText());

						content_5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_5 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendValue(_objectValue.getPrimaryInfo(), null);
						// The property is named by the string "context", which the compiler does
						// not tie to getContext; renaming the property means changing this string
						// too. When the check is false, the cell shows the primary info alone,
						// with no trailing space or badge.
						if( N4TemplateBuilderBase.<Object>whenSetOrNot(_objectValue, "context", null) ) {
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
						// appendBadge and endBadge bracket only the context value, so the primary
						// info before it is not drawn as part of the badge.
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendBadge(false);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendValue(_objectValue.getContext(), null);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.endBadge();
						}
					    content_5.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.getSpannableText());

						content_6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_6 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_6.appendValue(_objectValue.getPrimaryValue(), null);
					    content_6.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_6.getSpannableText());

						content_8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_8 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_8.appendValue(_objectValue.getSecondaryInfo(), null);
					    content_8.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_8.getSpannableText());

						content_10.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_10.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_10 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_10.appendValue(_objectValue.getSecondaryValue(), null);
					    content_10.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_10.getSpannableText());

						// The second choice is null for both cells of this last row, where the
						// rows above pass NONE.
						content_11.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
						content_11.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_11 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_11.appendValue(_objectValue.getAdditionalInfo(), null);
					    content_11.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_11.getSpannableText());

						content_12.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
						content_12.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_12 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_12.appendValue(_objectValue.getDerivedValue(), null);
					    content_12.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_12.getSpannableText());

				}
			};
	}


    // Builds the rows of the template; the returned provider fills the cells from the value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationActiveSalesOrderPLACARD_HEADERVariant1(final N4TemplateRowAPI api, Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();
        // The cast throws ClassCastException if anything other than a SalesTemplateValue is
        // passed.
        SalesTemplateValue data = (SalesTemplateValue) rawObject;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Each two-cell row pairs a left-aligned AUTO_SIZE cell with a right-aligned CONTENT_SIZE
        // cell; keep both halves of the pairing when adding or moving a row.
        N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell301.setLineSpacing(2);
        textCell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(textCell301);
        row101.addCell(cell201);
        N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted cell, so one cell can hold text in several formatting classes; see the count
        // and number portions below.
        N4TemplateFormattedTextCellView formattedTextCell303 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCell303.setLineSpacing(2);
        formattedTextCell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(formattedTextCell303);
        row101.addCell(cell202);
        api.addRow(row101);

        N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row carries no data and is never touched by the update provider.
        N4TemplateHorizontalDividerCellView horizontalDividerCell304 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCell304.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell203.setContentView(horizontalDividerCell304);
        row102.addCell(cell203);
        api.addRow(row102);

        N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell305 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell305.setLineSpacing(2);
        textCell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell204.setContentView(textCell305);
        row103.addCell(cell204);
        N4TemplateCellView cell205 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textCell306 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCell306.setLineSpacing(2);
        textCell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell205.setContentView(textCell306);
        row103.addCell(cell205);
        api.addRow(row103);

        N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell206 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell307 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell307.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell307.setLineSpacing(2);
        textCell307.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell206.setContentView(textCell307);
        row104.addCell(cell206);
        N4TemplateCellView cell207 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge has no formatting class of its own; its look comes from the status level and
        // display mode set on each update.
        N4TemplateBadgeCellView badgeCell308 = new N4TemplateBadgeCellView(context);
        badgeCell308.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell308.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell207.setContentView(badgeCell308);
        row104.addCell(cell207);
        api.addRow(row104);

        N4TemplateRow row105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell208 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell309 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell309.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell309.setLineSpacing(2);
        textCell309.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell208.setContentView(textCell309);
        row105.addCell(cell208);
        N4TemplateCellView cell209 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textCell310 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell310.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCell310.setLineSpacing(2);
        textCell310.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell209.setContentView(textCell310);
        row105.addCell(cell209);
        api.addRow(row105);

        // The cells above are captured by this anonymous class, so they must stay effectively
        // final.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // Cells are reused across values, so every cell is set on every call, even when
                // its content ends up empty. Skipping a setter could leave the previous value's
                // text, badge or icon on screen.
                SalesTemplateValue obj = (SalesTemplateValue) rawObject;

                textCell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per call keeps portions from one value out of the
                // next.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(obj);
                portionBuilder.appendValue(obj.getLocation(), null);
                textCell301.setContent(portionBuilder.getSpannableText());

                N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(obj);
                // Count is styled SECONDARY and number ADDITIONAL. Each appendTextClass must be
                // closed by endTextClass before the next class opens, and append order is display
                // order.
                portionBuilder701.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder701.appendValue(obj.getCount(), null);
                portionBuilder701.endTextClass();
                portionBuilder701.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                portionBuilder701.appendValue(obj.getNumber(), null);
                portionBuilder701.endTextClass();
                formattedTextCell303.setContent(portionBuilder701.getSpannableText());

                textCell305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder805 = new N4TemplatePortionBuilder(obj);
                portionBuilder805.appendValue(obj.getPrimaryInfo(), null);
                // The property is named by string here, so this name has to stay in step with the
                // getter used inside the block; if it is not set, only the primary info is shown.
                if (N4TemplateBuilderBase.whenSetOrNot(obj, "context", null)) {
                    // The space comes before the badge so it separates the badge from the primary
                    // info; appendBadge and endBadge must stay paired around the badge text.
                    portionBuilder805.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                    portionBuilder805.appendBadge(false);
                    portionBuilder805.appendValue(obj.getContext(), null);
                    portionBuilder805.endBadge();
                }
                textCell305.setContent(portionBuilder805.getSpannableText());

                textCell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder815 = new N4TemplatePortionBuilder(obj);
                portionBuilder815.appendValue(obj.getPrimaryValue(), null);
                textCell306.setContent(portionBuilder815.getSpannableText());

                textCell307.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell307.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder825 = new N4TemplatePortionBuilder(obj);
                portionBuilder825.appendValue(obj.getSecondaryInfo(), null);
                textCell307.setContent(portionBuilder825.getSpannableText());

                // The badge takes its text as a string, so the secondary value goes through
                // objectToString instead of a portion builder.
                badgeCell308.setText(null, N4TemplateBuilderBase.objectToString(obj.getSecondaryValue()), null);
                badgeCell308.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Unlike the text cells, the badge passes the value's own second status level as
                // the first choice; StatusLevel.NONE is the last choice.
                badgeCell308.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(obj.getSecondStatusLevel(), null, StatusLevel.NONE));
                badgeCell308.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                // The additional-info row passes null as both of the first two choices, leaving
                // TemporalValue.NONE and StatusLevel.NONE as the only non-null values.
                textCell309.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell309.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder835 = new N4TemplatePortionBuilder(obj);
                portionBuilder835.appendValue(obj.getAdditionalInfo(), null);
                textCell309.setContent(portionBuilder835.getSpannableText());

                textCell310.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell310.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder845 = new N4TemplatePortionBuilder(obj);
                portionBuilder845.appendValue(obj.getDerivedValue(), null);
                textCell310.setContent(portionBuilder845.getSpannableText());
            }
        };
    }

    // Builds the rows of the template; the returned provider fills the cells from the value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationLineItemPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();
        SalesTemplateValue data = (SalesTemplateValue) rawObject;

        N4TemplateRow row111 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The FIX_SIZE XS left column in both rows keeps the context text and the count icon
        // aligned above each other.
        N4TemplateCellView cell211 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateFormattedTextCellView formattedTextCell312 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XS);
        formattedTextCell312.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCell312.setLineSpacing(2);
        formattedTextCell312.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell211.setContentView(formattedTextCell312);
        row111.addCell(cell211);
        N4TemplateCellView cell212 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell313 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell313.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell313.setLineSpacing(2);
        textCell313.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell212.setContentView(textCell313);
        row111.addCell(cell212);
        N4TemplateCellView cell213 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView badgeCell314 = new N4TemplateBadgeCellView(context);
        badgeCell314.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell314.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell213.setContentView(badgeCell314);
        // Spanning two rows only works together with the null placeholder added as the third cell
        // of the next row; change or remove both together.
        cell213.setRowSpan(2);
        row111.addCell(cell213);
        api.addRow(row111);

        N4TemplateRow row112 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell214 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateFormattedTextCellView formattedTextCell315 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XS);
        formattedTextCell315.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCell315.setLineSpacing(2);
        formattedTextCell315.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell214.setContentView(formattedTextCell315);
        row112.addCell(cell214);
        N4TemplateCellView cell215 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell316 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell316.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell316.setLineSpacing(2);
        textCell316.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell215.setContentView(textCell316);
        row112.addCell(cell215);
        // Third column is taken by the badge spanning both rows.
        row112.addCell(null);
        api.addRow(row112);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawObject, Object userData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                SalesTemplateValue obj = (SalesTemplateValue) rawObject;

                // Context goes into a formatted cell here with no temporal value or status level
                // set.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(obj);
                portionBuilder.appendValue(obj.getContext(), null);
                formattedTextCell312.setContent(portionBuilder.getSpannableText());

                textCell313.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell313.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder805 = new N4TemplatePortionBuilder(obj);
                portionBuilder805.appendValue(obj.getPrimaryInfo(), null);
                textCell313.setContent(portionBuilder805.getSpannableText());

                // The number is shown as badge text, coloured by the value's status level set
                // below.
                badgeCell314.setText(null, N4TemplateBuilderBase.objectToString(obj.getNumber()), null);
                badgeCell314.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                badgeCell314.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(obj.getStatusLevel(), null, StatusLevel.NONE));
                badgeCell314.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                N4TemplatePortionBuilder portionBuilder825 = new N4TemplatePortionBuilder(obj);
                // When count is not set, the builder stays empty and the cell is still given that
                // empty content, which replaces any icon from a previous value.
                if (N4TemplateBuilderBase.whenSetOrNot(obj, "count", null)) {
                    // The icon is looked up by the same "count" selector used in the check above;
                    // keep the two names in step.
                    portionBuilder825.appendIconWithSelector("count", false);
                }
                formattedTextCell315.setContent(portionBuilder825.getSpannableText());

                textCell316.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell316.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder835 = new N4TemplatePortionBuilder(obj);
                portionBuilder835.appendValue(obj.getSecondaryInfo(), null);
                textCell316.setContent(portionBuilder835.getSpannableText());
            }
        };
    }


    /**
     * Builds a two-row layout: an image and a badge that span both rows, with primary info text
     * between them in the first row and additional info text in the second. Returns an updater
     * that writes one SalesTemplateValue into those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestLineItemPLACARD_LISTVariant1(
            N4TemplateRowAPI templateAPI,
            Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        //First extract references and properties needed for init template
        Context ____context = templateAPI.getViewContext();
        // The cast throws ClassCastException if object is not a SalesTemplateValue. The updater
        // repeats the cast on its own argument because it may be called with other items later.
        SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

        //Create template based on model
        N4TemplateRow row = null;
        N4TemplateRow.RowSpacing rowSpacing = null;
        N4TemplateCellView cell = null;
        N4TemplateCellView.TemplateType cellSize = null;
        //cells
        N4TemplateImageCellView identityImageImageCell101;

        N4TemplateTextCellView primaryInfoTextCell102;

        N4TemplateBadgeCellView primaryValueBadgeCell103;

        N4TemplateTextCellView additionalInfoTextCell202;

        // The row, spacing, cell and size variables are reused by every block below. Each block
        // sets cellSize and creates a new cell before adding it, so no cell object is added twice.
        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Image cell
            N4TemplateCellGraphicAPI.CellSize imageCellSize = N4TemplateCellGraphicAPI.CellSize.M;
            identityImageImageCell101 =
                    new N4TemplateImageCellView(____context, imageCellSize, null, null);
            identityImageImageCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImageImageCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell.setContentView(identityImageImageCell101);
            // The row span of 2 matches the two rows this layout adds. Adding or removing a row
            // means changing this span and the null placeholders in the rows below.
            cell.setRowSpan(2);
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            primaryInfoTextCell102 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.PRIMARY);
            primaryInfoTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoTextCell102.setLineSpacing(2);
            primaryInfoTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryInfoTextCell102);
            row.addCell(cell);
        }

        {
            // The badge column uses CONTENT_SIZE while the text column beside it uses AUTO_SIZE.
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);
            //Ribbon and badge Cell

            primaryValueBadgeCell103 = new N4TemplateBadgeCellView(____context);
            primaryValueBadgeCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);

            primaryValueBadgeCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(primaryValueBadgeCell103);
            // Like the image, the badge spans both rows, so the second row ends with a placeholder
            // for this column.
            cell.setRowSpan(2);
            row.addCell(cell);
        }
        templateAPI.addRow(row);


        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // Null placeholder for the first column, which the image cell in the row above covers
            // with its row span of 2. Dropping it would shift the additional-info text left under
            // the image.
            cell = null;
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell202 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
            additionalInfoTextCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell202.setLineSpacing(2);
            additionalInfoTextCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell202);
            row.addCell(cell);
        }
        {
            // Null placeholder for the last column, covered by the badge cell above with its row
            // span of 2.
            cell = null;
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        // The returned updater fills the cells created above for each item it is given. It
        // captures the cell locals, so each must stay assigned exactly once or the anonymous class
        // no longer compiles.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                //First extract references and properties that will be changed upon loading template based on data items sent from model
                SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

                //Updating template based on model
                //Value cells

                String iconId = N4IconHelper.getIconIDForObject(eventTarget);
                // The icon id comes from eventTarget, not from the seed value, and is passed along
                // with the item's identity image.
                identityImageImageCell101.setImage(____seedValue.getIdentityImage(), eventTarget, iconId);

                TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryInfoTextCell102.setTemporalValue(temporalValue);
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryInfoTextCell102.setStatusLevel(statusLevel);
                N4TemplateSpannable charSequenceValue = null;
                // One builder collects the portions for this cell. Its spannable text is read only
                // after every portion, including the optional context badge, has been appended.
                N4TemplatePortionBuilder builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getPrimaryInfo(), null);
                }

                // The string "context" names the same property that getContext() reads below. It
                // is not checked at compile time, so renaming the property must update this
                // literal too.
                if (N4TemplateBuilderBase.whenSetOrNot(____seedValue, "context", null)) {

                    // The space comes before the badge so the context badge does not touch the
                    // primary info text. The appendBadge and endBadge calls must stay paired
                    // around the value they wrap.
                    builderVariant101.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

                    builderVariant101.appendBadge(false);

                    builderVariant101.appendValue(____seedValue.getContext(), null);

                    builderVariant101.endBadge();
                }
                charSequenceValue = builderVariant101.getSpannableText();
                primaryInfoTextCell102.setContent(charSequenceValue);


                Object object1 = null;
                {
                    object1 = ____seedValue.getPrimaryValue();
                }

                // Here the primary value is shown as badge text, converted with objectToString.
                // The three-row layout instead shows it in a value cell through a portion builder.
                primaryValueBadgeCell103.setText(null, N4TemplateBuilderBase.objectToString(object1), null);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueBadgeCell103.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryValueBadgeCell103.setStateStatusLevel(statusLevel);
                RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL);
                primaryValueBadgeCell103.setDisplayMode(displayMode);

                // Unlike the first-row cells, this call passes null as the second argument and
                // keeps only the final NONE.
                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                additionalInfoTextCell202.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                additionalInfoTextCell202.setStatusLevel(statusLevel);
                // A new builder so this cell's text does not carry the primary info and context
                // portions appended for the cell above.
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell202.setContent(charSequenceValue);


            }
        };
    }

    /**
     * Builds a two-row layout with no image and no cell spanning rows, so no row needs null
     * placeholders. The second row holds a single text cell. Cell names follow layout slots, not
     * the data: the primary info slot shows getSecondaryInfo() and the value slot shows
     * getSecondaryValue().
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestSimpleLineItemPLACARD_LISTVariant1(
            N4TemplateRowAPI templateAPI,
            Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        //First extract references and properties needed for init template
        Context ____context = templateAPI.getViewContext();
        SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

        //Create template based on model
        N4TemplateRow row = null;
        N4TemplateRow.RowSpacing rowSpacing = null;
        N4TemplateCellView cell = null;
        N4TemplateCellView.TemplateType cellSize = null;
        //cells
        N4TemplateTextCellView primaryInfoTextCell101;

        N4TemplateValueCellView primaryValueValueCell102;

        N4TemplateTextCellView additionalInfoTextCell201;

        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            primaryInfoTextCell101 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.SECONDARY);
            primaryInfoTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoTextCell101.setLineSpacing(2);
            primaryInfoTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryInfoTextCell101);
            row.addCell(cell);
        }

        {
            // The right-hand value cell uses CONTENT_SIZE with RIGHT alignment, facing the
            // AUTO_SIZE text cell on the left.
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.SECONDARY;
            primaryValueValueCell102 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            primaryValueValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryValueValueCell102);
            row.addCell(cell);
        }
        templateAPI.addRow(row);


        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell201 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
            additionalInfoTextCell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell201.setLineSpacing(2);
            additionalInfoTextCell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell201);
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                //First extract references and properties that will be changed upon loading template based on data items sent from model
                SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

                //Updating template based on model
                //Value cells

                TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryInfoTextCell101.setTemporalValue(temporalValue);
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryInfoTextCell101.setStatusLevel(statusLevel);
                N4TemplateSpannable charSequenceValue = null;
                N4TemplatePortionBuilder builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                primaryInfoTextCell101.setContent(charSequenceValue);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueValueCell102.setTemporalValue(temporalValue);
                // The only status level here taken from the item: the value cell's status comes
                // from getSecondStatusLevel(), and the other calls pass constants.
                statusLevel = N4TemplateBuilderBase.chooseValue(____seedValue.getSecondStatusLevel(), null, StatusLevel.NONE);
                primaryValueValueCell102.setStatusLevel(statusLevel);
                // A new builder, so the secondary info appended for the previous cell is not
                // repeated here.
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryValue(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                primaryValueValueCell102.setContent(charSequenceValue);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                additionalInfoTextCell201.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                additionalInfoTextCell201.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getAdditionalInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell201.setContent(charSequenceValue);


            }
        };
    }

    /**
     * Builds a three-row layout: a small fixed-size image spanning all three rows, then primary
     * info and value, secondary info and secondary value, and a last row of additional info text.
     * Returns an updater that writes one SalesTemplateValue into those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationRequestLineItem2PLACARD_LISTVariant1(
            N4TemplateRowAPI templateAPI,
            Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        //First extract references and properties needed for init template
        Context ____context = templateAPI.getViewContext();
        SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

        //Create template based on model
        N4TemplateRow row = null;
        N4TemplateRow.RowSpacing rowSpacing = null;
        N4TemplateCellView cell = null;
        N4TemplateCellView.TemplateType cellSize = null;
        //cells
        N4TemplateImageCellView identityImageImageCell101;

        N4TemplateValueCellView primaryInfoValueCell102;

        N4TemplateValueCellView primaryValueValueCell103;

        N4TemplateTextCellView additionalInfoTextCell202;

        N4TemplateValueCellView additionalInfoValueCell203;

        N4TemplateTextCellView additionalInfoTextCell302;

        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // FIX_SIZE with an XXS image and TOP alignment, where the two-row layout uses
            // AUTO_SIZE, M and CENTER.
            cellSize = N4TemplateCellView.TemplateType.FIX_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Image cell
            N4TemplateCellGraphicAPI.CellSize imageCellSize = N4TemplateCellGraphicAPI.CellSize.XXS;
            identityImageImageCell101 =
                    new N4TemplateImageCellView(____context, imageCellSize, null, null);
            identityImageImageCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImageImageCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

            cell.setContentView(identityImageImageCell101);
            // The row span of 3 matches the three rows this layout adds. Each row after the first
            // starts with a null placeholder for this column.
            cell.setRowSpan(3);
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.PRIMARY;
            primaryInfoValueCell102 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            primaryInfoValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryInfoValueCell102);
            row.addCell(cell);
        }

        {
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);
            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.SECONDARY;
            primaryValueValueCell103 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            primaryValueValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(primaryValueValueCell103);
            row.addCell(cell);
        }
        templateAPI.addRow(row);


        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // Null placeholder for the column the image cell covers with its row span of 3. Both
            // following rows need one to keep their text aligned with the primary info.
            cell = null;
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell202 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.SECONDARY);
            additionalInfoTextCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell202.setLineSpacing(2);
            additionalInfoTextCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell202);
            row.addCell(cell);
        }

        {
            // This value cell fills the same right-hand column as the primary value cell in the
            // first row.
            cellSize = N4TemplateCellView.TemplateType.CONTENT_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Value Cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            N4TemplateValueCellView.FormattingClass formattingClass = N4TemplateValueCellView.FormattingClass.SECONDARY;
            additionalInfoValueCell203 =
                    new N4TemplateValueCellView(____context, textCellSize, formattingClass);
            additionalInfoValueCell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            additionalInfoValueCell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoValueCell203);
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        rowSpacing = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing);
        {
            // Second null placeholder under the image. This is the third row, the last one its row
            // span of 3 reaches.
            cell = null;
            row.addCell(cell);
        }
        {
            cellSize = N4TemplateCellView.TemplateType.AUTO_SIZE;
            cell = new N4TemplateCellView(____context, cellSize);

            //Text cell
            N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;
            additionalInfoTextCell302 =
                    new N4TemplateTextCellView(____context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
            additionalInfoTextCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalInfoTextCell302.setLineSpacing(2);
            additionalInfoTextCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell.setContentView(additionalInfoTextCell302);
            row.addCell(cell);
        }
        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object eventTarget, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                //First extract references and properties that will be changed upon loading template based on data items sent from model
                SalesTemplateValue ____seedValue = (SalesTemplateValue) object;

                //Updating template based on model
                //Value cells

                String iconId = N4IconHelper.getIconIDForObject(eventTarget);
                // The icon id is taken from eventTarget and passed with the identity image, as in
                // the two-row layout.
                identityImageImageCell101.setImage(____seedValue.getIdentityImage(), eventTarget, iconId);

                TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryInfoValueCell102.setTemporalValue(temporalValue);
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                primaryInfoValueCell102.setStatusLevel(statusLevel);
                N4TemplateSpannable charSequenceValue = null;
                N4TemplatePortionBuilder builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getPrimaryInfo(), null);
                }

                // Same rule as the other layout: "context" must match the property getContext()
                // reads, and the space, badge start, value and badge end must keep this order.
                if (N4TemplateBuilderBase.whenSetOrNot(____seedValue, "context", null)) {

                    builderVariant101.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

                    builderVariant101.appendBadge(false);

                    builderVariant101.appendValue(____seedValue.getContext(), null);

                    builderVariant101.endBadge();
                }
                charSequenceValue = builderVariant101.getSpannableText();
                primaryInfoValueCell102.setContent(charSequenceValue);


                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueValueCell103.setTemporalValue(temporalValue);
                // In this layout the first-row value cell takes its status from getStatusLevel(),
                // and the second-row value cell below uses getSecondStatusLevel().
                statusLevel = N4TemplateBuilderBase.chooseValue(____seedValue.getStatusLevel(), null, StatusLevel.NONE);
                primaryValueValueCell103.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getPrimaryValue(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                primaryValueValueCell103.setContent(charSequenceValue);


                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                additionalInfoTextCell202.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                additionalInfoTextCell202.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getSecondaryInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell202.setContent(charSequenceValue);

                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                additionalInfoValueCell203.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(____seedValue.getSecondStatusLevel(), null, StatusLevel.NONE);
                additionalInfoValueCell203.setStatusLevel(statusLevel);
                // A new builder for the second-row value cell. Unlike the other cells, content is
                // appended only when the property is set.
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                // With no secondaryValue nothing is appended, so the value cell gets text with no
                // portions instead of an empty badge.
                if (N4TemplateBuilderBase.whenSetOrNot(____seedValue, "secondaryValue", null)) {

                    builderVariant101.appendBadge(false);

                    builderVariant101.appendValue(____seedValue.getSecondaryValue(), null);

                    builderVariant101.endBadge();
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoValueCell203.setContent(charSequenceValue);


                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                additionalInfoTextCell302.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                additionalInfoTextCell302.setStatusLevel(statusLevel);
                builderVariant101 = new N4TemplatePortionBuilder(____seedValue);
                {
                    builderVariant101.appendValue(____seedValue.getAdditionalInfo(), null);
                }

                charSequenceValue = builderVariant101.getSpannableText();
                additionalInfoTextCell302.setContent(charSequenceValue);


            }
        };
    }

	/**
	 * Builds the list placard layout once. The first row holds the primary text and a badge, the
	 * second the secondary text, and the third the additional text beside the derived value. The
	 * returned provider fills those cells and can be called again with new data without rebuilding
	 * the rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAndOrderSwitcherPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api.getViewContext();
		// The cast throws ClassCastException for any other type. A null data passes the cast, but
		// each provider call casts its own argument and fails at the first getter if that is null.
		final SalesTemplateValue value = (SalesTemplateValue) data;

		// cells filled in by the update provider below
		final N4TemplateTextCellView cell0;
		final N4TemplateBadgeCellView cell2;
		final N4TemplateTextCellView cell4;
		final N4TemplateTextCellView cell6;
		final N4TemplateTextCellView cell7;

		{
			// Each block assigns its cell exactly once. The cells must stay final so that the
			// anonymous provider returned at the end can capture them.
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell0 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
					cell0.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell0.setLineSpacing( 2 );
					cell0.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell0 );

					row0.addCell( cellView );
				}
			}

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
				{
					cell2 = new N4TemplateBadgeCellView( context );
					cell2.setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize.M );
					cell2.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
					cellView.setContentView( cell2 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell4 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
					cell4.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell4.setLineSpacing( 2 );
					cell4.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell4 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell6 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell6.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell6.setLineSpacing( 2 );
					cell6.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell6 );

					row0.addCell( cellView );
				}
			}

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.FIX_SIZE );
				{
					cell7 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell7.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell7.setLineSpacing( 2 );
					cell7.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell7 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}
		// The provider keeps references to the cells created above. Each update only sets content
		// and state on them, so the rows stay as built.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate( Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
				// This local shadows the outer value, so each update reads the data passed to
				// updateTemplate rather than the object the layout was built with.
				SalesTemplateValue value = (SalesTemplateValue) data;

				{
					cell0.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					cell0.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

					// A fresh builder per cell keeps one cell's text and spans out of the next
					// cell.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getPrimaryInfo(), null );
					cell0.setContent( builder.getSpannableText() );
				}

				{
					// value.getContext() is a getter on the sales value and is unrelated to the
					// Android Context used to create the views.
					cell2.setText( null, N4TemplateBuilderBase.objectToString( value.getContext() ), null );
					cell2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					cell2.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					cell2.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
				}

				{
					cell4.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					cell4.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getSecondaryInfo(), null );
					cell4.setContent( builder.getSpannableText() );
				}

				{
					cell6.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell6.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getAdditionalInfo(), null );
					cell6.setContent( builder.getSpannableText() );
				}

				{
					cell7.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell7.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getDerivedValue(), null );
					cell7.setContent( builder.getSpannableText() );
				}

			}
		};
	}

	/**
	 * Builds the card placard layout once. It has a floating ribbon with the count, a spacer, a
	 * centred title with the primary text, a spacer, and a divider row. Two rows of paired text
	 * cells follow. The returned provider fills the cells on each update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableReservationCardPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api.getViewContext();
		final SalesTemplateValue value = (SalesTemplateValue) data;

		// cells filled in by the update provider below
		final N4TemplateFloatingRibbonCellView cellfloating;
		final N4TemplateFormattedTextCellView cell0;
		final N4TemplateTextCellView cell6;
		final N4TemplateTextCellView cell7;
		final N4TemplateTextCellView cell10;
		final N4TemplateTextCellView cell11;

		{
			N4TemplateCellView templateView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
			{
				cellfloating = new N4TemplateFloatingRibbonCellView( context );
				cellfloating.setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize.M );
				cellfloating.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
				templateView.setContentView( cellfloating );
				// The ribbon is handed to setFloatingCell instead of being added to a row, so it
				// is not one of the rows added after it.
				api.setFloatingCell( templateView );

			}
		}

		{
			api.addSpacerRow();
		}


		{
			final N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				cell0 = new N4TemplateFormattedTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M );
				cell0.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER );
				cell0.setLineSpacing( 2 );
				cell0.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
				cellView.setContentView( cell0 );
				row0.addCell( cellView );

			}

			api.addRow( row0 );
		}

		{
			api.addSpacerRow();
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
					divider.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
					cellView.setContentView( divider );

				}
				row0.addCell( cellView );
			}
			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell6 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell6.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell6.setLineSpacing( 2 );
					cell6.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell6 );

					row0.addCell( cellView );
				}
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell7 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell7.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell7.setLineSpacing( 2 );
					cell7.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell7 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell10 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell10.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell10.setLineSpacing( 2 );
					cell10.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell10 );

					row0.addCell( cellView );
				}
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell11 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell11.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell11.setLineSpacing( 2 );
					cell11.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell11 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate( Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
				// This shadows the outer value in the same way as the list variant, so updates
				// read the data passed here.
				SalesTemplateValue value = (SalesTemplateValue) data;

				{
					cellfloating.setText( null, N4TemplateBuilderBase.objectToString( value.getCount() ), null );
					cellfloating.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					// The ribbon takes its state level from getStatusLevel(), while the title
					// below takes its own from getSecondStatusLevel(). Changing one does not
					// affect the other.
					cellfloating.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( value.getStatusLevel(), null, StatusLevel.NONE ) );
					cellfloating.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL ) );
				}

				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					// The open and end calls nest, with the value class outside and the title font
					// inside. They are closed innermost first. The primary info is the only text
					// inside both pairs, so it alone gets the title size and the value class
					// styling.
					builder.appendValueClass(
							N4TemplateValueCellView.FormattingClass.PRIMARY,
							N4TemplateBuilderBase.chooseValue( value.getSecondStatusLevel(), null, StatusLevel.NONE ),
							N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					builder.appendFont( null, null, N4TemplateFontSpan.FontSize.TITLE );
					builder.appendValue( value.getPrimaryInfo(), null );
					builder.endFont();
					builder.endValueClass();

					cell0.setContent( builder.getSpannableText() );
				}

				{
					cell6.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell6.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getSecondaryInfo(), null );
					cell6.setContent( builder.getSpannableText() );
				}

				{
					cell7.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell7.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getAdditionalInfo(), null );
					cell7.setContent( builder.getSpannableText() );
				}

				{
					cell10.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell10.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					// Only the context value sits inside the emphasis pair. Appending it after
					// endEmphasis would leave it unemphasised. This value.getContext() is the
					// sales value's own getter, not the Android Context.
					builder.appendEmphasis();
					builder.appendValue( value.getContext(), null );
					builder.endEmphasis();
					cell10.setContent( builder.getSpannableText() );
				}

				{
					cell11.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell11.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					// The derived value is emphasised the same way as the context cell beside it,
					// so the two cells in this row match.
					builder.appendEmphasis();
					builder.appendValue( value.getDerivedValue(), null );
					builder.endEmphasis();
					cell11.setContent( builder.getSpannableText() );
				}

			}
		};
	}


    /**
     * Lays out one card for a sales value: a floating ribbon, a row with the count on both sides
     * of the identity image, the name, the title, a divider, and two rows of secondary details.
     * Returns the updater that fills these cells with the values of an entry.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableReservationCardPeoplePLACARD_CARDVariant1(final N4TemplateRowAPI templateApi, final Object value, final Object contextTag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        final Context context = templateApi.getViewContext();

        final SalesTemplateValue nativeValue = (SalesTemplateValue) value;

        // The ribbon floats over the card and is not part of any row. Its cell is sized to its
        // content and capped at size M so the badge cannot grow past it.
        final N4TemplateFloatingRibbonCellView cellfloating;

        {
            N4TemplateCellView floatingCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

            cellfloating = new N4TemplateFloatingRibbonCellView(context);
            cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            floatingCell.setContentView(cellfloating);
            templateApi.setFloatingCell(floatingCell);
        }

        // Spacer rows set apart the header block and the details block. Dropping one joins the
        // ribbon row, or the divider, to the text next to it.
        templateApi.addSpacerRow();

        final N4TemplateTextCellView cell101;
        final N4TemplateImageCellView cell102;
        final N4TemplateTextCellView cell103;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell101
            {
                N4TemplateCellView cellS101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell101.setLineSpacing(2);
                // TEXT_BASELINE lines up this text with the count text on the other side of the
                // image. The image is centred instead, because it has no baseline.
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS101.setContentView(cell101);
                row.addCell(cellS101);
            }

            // Cell cell102
            {
                // The image cell keeps a fixed square size S, so the text cells on either side
                // take the remaining width of the row.
                N4TemplateCellView cellS102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                cell102 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
                cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellS102.setContentView(cell102);
                row.addCell(cellS102);
            }

            // Cell cell103
            {
                N4TemplateCellView cellS103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell103.setLineSpacing(2);
                cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS103.setContentView(cell103);
                row.addCell(cellS103);
            }

            templateApi.addRow(row);
        }

        final N4TemplateFormattedTextCellView cell201;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell201
            {
                N4TemplateCellView cellS201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Name and title use formatted text cells centred in both directions. The updater
                // sets no temporal value or status level for them.
                cell201 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellS201.setContentView(cell201);
                row.addCell(cellS201);
            }

            templateApi.addRow(row);
        }

        final N4TemplateFormattedTextCellView cell301;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell301
            {
                N4TemplateCellView cellS301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell301 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
                cell301.setLineSpacing(2);
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellS301.setContentView(cell301);
                row.addCell(cellS301);
            }

            templateApi.addRow(row);
        }

        templateApi.addSpacerRow();

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Divider
            {
                N4TemplateCellView cellSDivider = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The divider takes its own row, so it spans the card between the title block and
                // the details rows.
                N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellSDivider.setContentView(divider);
                row.addCell(cellSDivider);
            }

            templateApi.addRow(row);
        }

        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell501
            {
                N4TemplateCellView cellS501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The details rows use the ADDITIONAL formatting class, while the top row uses
                // PRIMARY. This keeps the count visually above the secondary info.
                cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell501.setLineSpacing(2);
                cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS501.setContentView(cell501);
                row.addCell(cellS501);
            }

            // Cell cell502
            {
                N4TemplateCellView cellS502 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell502.setLineSpacing(2);
                cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS502.setContentView(cell502);
                row.addCell(cellS502);
            }

            templateApi.addRow(row);
        }

        final N4TemplateTextCellView cell601;
        final N4TemplateTextCellView cell602;

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Cell cell601
            {
                N4TemplateCellView cellS601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The context and derived value in this row are the only emphasised texts on the
                // card.
                cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell601.setLineSpacing(2);
                cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS601.setContentView(cell601);
                row.addCell(cellS601);
            }

            // Cell cell602
            {
                N4TemplateCellView cellS602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell602.setLineSpacing(2);
                cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellS602.setContentView(cell602);
                row.addCell(cellS602);
            }

            templateApi.addRow(row);
        }

        // The layout above is built only once, and this updater is what runs for each value. It
        // writes only into the final cell references captured from the enclosing method. Adding a
        // cell to the layout without filling it here leaves that cell empty. Filling a cell here
        // that was never added to a row shows nothing.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object contextTag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // Each update casts its own value argument and never uses the value given when the
                // layout was built. A value that is not a SalesTemplateValue throws
                // ClassCastException here, at update time.
                final SalesTemplateValue nativeValue = (SalesTemplateValue) value;

                {
                    cellfloating.setText(null, N4TemplateBuilderBase.objectToString(nativeValue.getCount()), null);
                    cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The ribbon's state follows the entry's own status level. The count shown on
                    // it goes through objectToString, while the row cells append the same count
                    // through a portion builder.
                    cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(nativeValue.getStatusLevel(), null, StatusLevel.NONE));
                    cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                }

                {
                    // Temporal value and status level are set again on every update, so a card
                    // reused for another entry does not keep the state of the one before.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Every update makes a new builder for each cell. Text from an earlier value
                    // is therefore never appended to. The cell's content is set again from
                    // scratch.
                    N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(nativeValue);
                    builder101.appendValue(nativeValue.getCount(), null);
                    cell101.setContent(builder101.getSpannableText());
                }

                {
                    // The icon ID comes from the context tag, not from the value. It is passed
                    // together with that tag so the image can be resolved for the same context.
                    final String tag102 = N4IconHelper.getIconIDForObject(contextTag);
                    cell102.setImage(nativeValue.getIdentityImage(), contextTag, tag102);
                }

                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(nativeValue);
                    builder103.appendValue(nativeValue.getCount(), null);
                    cell103.setContent(builder103.getSpannableText());
                }

                {
                    N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(nativeValue);
                    builder201.appendValue(nativeValue.getName(), null);
                    cell201.setContent(builder201.getSpannableText());
                }

                {
                    N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(nativeValue);
                    builder301.appendValue(nativeValue.getTitle(), null);
                    cell301.setContent(builder301.getSpannableText());
                }

                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder501 = new N4TemplatePortionBuilder(nativeValue);
                    builder501.appendValue(nativeValue.getSecondaryInfo(), null);
                    cell501.setContent(builder501.getSpannableText());
                }

                {
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder502 = new N4TemplatePortionBuilder(nativeValue);
                    builder502.appendValue(nativeValue.getAdditionalInfo(), null);
                    cell502.setContent(builder502.getSpannableText());
                }

                {
                    cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder601 = new N4TemplatePortionBuilder(nativeValue);
                    // Only the text appended between appendEmphasis and endEmphasis is emphasised.
                    // Values appended outside that pair keep the plain style of the cell.
                    builder601.appendEmphasis();
                    builder601.appendValue(nativeValue.getContext(), null);
                    builder601.endEmphasis();
                    cell601.setContent(builder601.getSpannableText());
                }

                {
                    cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(nativeValue);
                    builder602.appendEmphasis();
                    builder602.appendValue(nativeValue.getDerivedValue(), null);
                    builder602.endEmphasis();
                    cell602.setContent(builder602.getSpannableText());
                }

            }
        };
    }


    /**
     * Builds the cell tree on templateRowAPI and returns the updater bound to those cells. The
     * cell views are final locals so the anonymous updater can reach them. Rows show top to bottom
     * in the order they are added here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAssignmentCardPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI, final Object rawUIDataObject, final Object uiDataIndex,
            N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = templateRowAPI.getViewContext();
        final SalesTemplateValue uiDataObject = (SalesTemplateValue) rawUIDataObject;

        N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFloatingRibbonCellView cell1_1_1 = new N4TemplateFloatingRibbonCellView(context);
        cell1_1_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell1_1.setContentView(cell1_1_1);

        // The count ribbon is set as the floating cell rather than added as a row.
        templateRowAPI.setFloatingCell(cell1_1);

        templateRowAPI.addSpacerRow();

        N4TemplateRow row1_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell1_2_1_1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell1_2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell1_2_1_1.setLineSpacing(2);
        cell1_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_2_1.setContentView(cell1_2_1_1);

        row1_2.addCell(cell1_2_1);
        templateRowAPI.addRow(row1_2);

        templateRowAPI.addSpacerRow();

        N4TemplateRow row1_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell1_4_1_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell1_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_4_1.setContentView(cell1_4_1_1);

        row1_4.addCell(cell1_4_1);
        templateRowAPI.addRow(row1_4);

        N4TemplateRow row1_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell1_5_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "Before");
        cell1_5_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_5_1.setContentView(cell1_5_1_1);

        row1_5.addCell(cell1_5_1);

        N4TemplateCellView cell1_5_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell1_5_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1_5_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_5_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_5_2.setContentView(cell1_5_2_1);


        row1_5.addCell(cell1_5_2);

        N4TemplateCellView cell1_5_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell1_5_3_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
        cell1_5_3_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_5_3_1.setLineSpacing(2);
        cell1_5_3_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_5_3.setContentView(cell1_5_3_1);
        // Spans this row and the next one. The next row reserves its third column with a null cell
        // for this span, so changing the span here means changing that row too.
        cell1_5_3.setRowSpan(2);

        row1_5.addCell(cell1_5_3);
        templateRowAPI.addRow(row1_5);

        N4TemplateRow row1_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_8_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell1_8_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "After");
        cell1_8_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_8_1.setContentView(cell1_8_1_1);

        row1_8.addCell(cell1_8_1);

        N4TemplateCellView cell1_8_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell1_8_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1_8_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_8_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_8_2.setContentView(cell1_8_2_1);


        row1_8.addCell(cell1_8_2);

        // Empty slot under the row-spanning text cell of the previous row
        row1_8.addCell(null);
        templateRowAPI.addRow(row1_8);

        // Every cell below is set on every call, including icons set to null. A reused view
        // therefore never keeps a value just because one call skipped it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawUIDataObject, Object uiDataIndex, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // This parameter shadows the outer rawUIDataObject, so updates use the object
                // passed on this call, not the one given when the views were built.
                final SalesTemplateValue uiDataObject = (SalesTemplateValue) rawUIDataObject;

                {
                    // The count reaches the ribbon as text through objectToString.
                    cell1_1_1.setText(null, N4TemplateBuilderBase.objectToString(uiDataObject.getCount()), null);
                    cell1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(uiDataObject.getStatusLevel(), null, StatusLevel.NONE));
                    cell1_1_1.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                }

                {
                    // appendFont opens a TITLE-size span that endFont closes, so only the primary
                    // info in between is drawn at that size. The two calls must stay paired.
                    N4TemplatePortionBuilder builder1_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                    builder1_1_1.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE);
                    builder1_1_1.appendValue(uiDataObject.getPrimaryInfo(), null);
                    builder1_1_1.endFont();

                    cell1_2_1_1.setContent(builder1_1_1.getSpannableText());
                }

                {
                    // The "Before" icon cell gets no icon. Only its status level is set.
                    cell1_5_1_1.setIcon(null);
                    cell1_5_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cell1_5_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The second status level goes to the secondary info value in the "Before"
                    // row.
                    cell1_5_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiDataObject.getSecondStatusLevel(), null, StatusLevel.NONE));
                    {
                        // Each cell gets its own builder so the spans of one cell never run into
                        // another.
                        N4TemplatePortionBuilder builder1_5_2_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                        builder1_5_2_1_1.appendValue(uiDataObject.getSecondaryInfo(), null);

                        cell1_5_2_1.setContent(builder1_5_2_1_1.getSpannableText());
                    }
                    cell1_5_3_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_5_3_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder1_5_3_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                        // getContext() here is a value on the sales data, not the Android Context
                        // used to build the views.
                        builder1_5_3_1_1.appendValue(uiDataObject.getContext(), null);

                        cell1_5_3_1.setContent(builder1_5_3_1_1.getSpannableText());
                    }
                }

                {
                    cell1_8_1_1.setIcon(null);
                    cell1_8_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cell1_8_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The third status level goes to the additional info value in the "After" row.
                    cell1_8_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiDataObject.getThirdStatusLevel(), null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder1_8_2_1_1 = new N4TemplatePortionBuilder(uiDataObject);
                        builder1_8_2_1_1.appendValue(uiDataObject.getAdditionalInfo(), null);

                        cell1_8_2_1.setContent(builder1_8_2_1_1.getSpannableText());
                    }
                }
            }
        };
    }

	
			//--------------------------------------------------
	// Card template


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAssignmentCardPeoplePLACARD_CARDVariant1(
			N4TemplateRowAPI api,
			final Object o, Object helper,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds the card layout once: a floating placard ribbon, then a spacer, count + image +
		// count, name, title, another spacer, a divider, and two icon rows that share one spanning
		// context cell. Returns the provider that fills these cells for each value.
		Context context = api.getViewContext();

		SalesTemplateValue value = (SalesTemplateValue)o;

		// Row#0 - cell#0 - Floating cell
		// Bind Placard
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Note: custom method calls for floating ribbon cell
		final N4TemplateFloatingRibbonCellView cellfloating = new N4TemplateFloatingRibbonCellView(context);
		cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(cellfloating);
		api.setFloatingCell(cellView);

		// Row#0 - Spacer row
		api.addSpacerRow();

		 //Row#1 - count + identity image + count
		 N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#1 - cell#1 - Bind count
		 N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				 N4TemplateFormattingClass.PRIMARY);
		 cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell101.setLineSpacing(2);
		 cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView10.setContentView(cell101);
		 row.addCell(cellView10);

		 // Row#1 - cell#2 - Bind Identity image
		 N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateImageCellView cell102 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		 cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);
		 cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView12.setContentView(cell102);
		 row.addCell(cellView12);

		 // Row#1 - cell#3 - Bind count
		 N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				 N4TemplateFormattingClass.PRIMARY);
		 cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell103.setLineSpacing(2);
		 cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView14.setContentView(cell103);
		 row.addCell(cellView14);
		 api.addRow(row);

		 // Row#2 - name
		 N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#2 - cell#1 - Bind Name
		 N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 // cell201 and cell301 are not declared final but are never reassigned. The provider below
		 // captures them, so reassigning either would stop this from compiling. The same holds for
		 // every cell bound in updateTemplate.
		 N4TemplateFormattedTextCellView cell201 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		 cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		 cell201.setLineSpacing(2);
		 cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView20.setContentView(cell201);
		 row1.addCell(cellView20);
		 api.addRow(row1);

		 // Row#3 - title
		 N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#3 - cell#1 - Bind title
		 N4TemplateCellView cellView30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 N4TemplateFormattedTextCellView cell301 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		 cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		 cell301.setLineSpacing(2);
		 cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView30.setContentView(cell301);
		 row2.addCell(cellView30);
		 api.addRow(row2);

		 // Row#4 - Spacer row
		 api.addSpacerRow();

		 // Row#5 - horizontal line
		 N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#5 - cell#0
		 N4TemplateCellView cellView50 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 N4TemplateHorizontalDividerCellView cell501 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		 cell501.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView50.setContentView(cell501);
		 row3.addCell(cellView50);
		 api.addRow(row3);

		 // Row#6 - icon + secondary information + context
		 N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#6 - cell#0
		 N4TemplateCellView cellView60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateIconCellView cell601 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "Before");
		 cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView60.setContentView(cell601);
		 row4.addCell(cellView60);

		 // Row#6 - cell#1
		 N4TemplateCellView cellView62 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateValueCellView cell602 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		 cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView62.setContentView(cell602);
		 row4.addCell(cellView62);

		 // Row#6 - cell#2 - spans rows #6 and #7
		 N4TemplateCellView cellView64 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateTextCellView cell603 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
		 cell603.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell603.setLineSpacing(2);
		 cell603.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView64.setContentView(cell603);
		 // This span and the null placeholder added as the last cell of row #7 belong together, so
		 // change or remove them together. Row #6 and row #7 each hold three entries.
		 cellView64.setRowSpan(2);
		 row4.addCell(cellView64);
		 api.addRow(row4);

		 // Row#7 - icon + additional information
		 N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		 // Row#7 - cell#0
		 N4TemplateCellView cellView70 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 final N4TemplateIconCellView cell701 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "After");
		 cell701.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		 cellView70.setContentView(cell701);
		 row5.addCell(cellView70);

		 // Row#7 - cell#1 - bind additional information
		 N4TemplateCellView cellView72 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateValueCellView cell702 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		 cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView72.setContentView(cell702);
		 row5.addCell(cellView72);

		 // Row#7 - cell#2 - empty cell, its place is taken by the spanning cell#2 of row#6
		 row5.addCell(null);
		 // Row #7 is added only after its null slot, so it carries three entries like row #6 and
		 // its third position stays free for the spanning cell.
		 api.addRow(row5);

		 //Set the template provider to bind the data
		 return new N4TemplateProvider.TemplateUpdateProvider() {

			 @Override
			 public void updateTemplate(Object o, Object icon,
					 N4TemplateBoxType boxType,
					 N4BasicTemplateStyleSetType styleSetType) {
				 // Bind from the object passed to this call, not from the one given when the
				 // template was built. The same provider and cells serve every later value.
				 // Anything other than a SalesTemplateValue fails here with a ClassCastException.
				 SalesTemplateValue value = (SalesTemplateValue) o;

				 // Data binding in floating ribbon
				 cellfloating.setText(null, N4TemplateBuilderBase.objectToString(value.getCount()), null);
				 cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 // The three status levels go to three places: the first to the ribbon, the second
				 // to the secondary info cell of row #6, and the third to the additional info cell
				 // of row #7.
				 cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
				 cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

				 // Data binding in content cells
				 cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				 // A new builder is made per cell and per call, so text from an earlier value is
				 // never appended to.
				 N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
				 builder101.appendValue(value.getCount(), null);
				 cell101.setContent(builder101.getSpannableText());
				 // The icon ID is derived from the icon passed to this call, so the identity image
				 // follows each update's icon rather than one fixed at build time.
				 String iconID = N4IconHelper.getIconIDForObject(icon);
				 cell102.setImage(value.getIdentityImage(), icon, iconID);
				 cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				 // The same count is bound again on the right of row #1. The ribbon and both side
				 // cells of row #1 all show value.getCount().
				 N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(value);
				 builder103.appendValue(value.getCount(), null);
				 cell103.setContent(builder103.getSpannableText());

				 N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(value);
				 builder201.appendValue(value.getName(), null);
				 cell201.setContent(builder201.getSpannableText());

				 N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(value);
				 builder301.appendValue(value.getTitle(), null);
				 cell301.setContent(builder301.getSpannableText());

				 cell601.setIcon(null);
				 cell601.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				 cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondStatusLevel(), null, StatusLevel.NONE));
				 N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(value);
				 builder602.appendValue(value.getSecondaryInfo(), null);
				 cell602.setContent(builder602.getSpannableText());

				 cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell603.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				 N4TemplatePortionBuilder builder603 = new N4TemplatePortionBuilder(value);
				 builder603.appendValue(value.getContext(), null);
				 cell603.setContent(builder603.getSpannableText());

				 cell701.setIcon(null);
				 cell701.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				 cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				 cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getThirdStatusLevel(), null, StatusLevel.NONE));
				 N4TemplatePortionBuilder builder702 = new N4TemplatePortionBuilder(value);
				 builder702.appendValue(value.getAdditionalInfo(), null);
				 cell702.setContent(builder702.getSpannableText());
			 }
		 };
	}

			//--------------------------------------------------
	// Card template


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableNoAssignmentCardPLACARD_CARDVariant1(
			N4TemplateRowAPI api,
			final Object o, Object helper,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Layout for the card without assignment: a single centered text row between two spacer
		// rows.
		Context context = api.getViewContext();

		SalesTemplateValue value = (SalesTemplateValue)o;

		api.addSpacerRow();

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView10.setContentView(cell101);
		row.addCell(cellView10);
		api.addRow(row);

		api.addSpacerRow();

		// Set the template provider to bind the data
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object o, Object icon,
									   N4TemplateBoxType boxType,
									   N4BasicTemplateStyleSetType styleSetType) {
				// Only the content is set here. Unlike the assignment card, no temporal value or
				// status level is written on this cell.
				SalesTemplateValue value = (SalesTemplateValue) o;

				N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
				builder101.appendValue(value.getPrimaryInfo(), null);
				cell101.setContent(builder101.getSpannableText());
			}
		};
	}

    /**
     * Builds the booking period header placard: a square image on the left spanning three rows,
     * primary info and primary value in row 1, secondary info in row 2, and additional info in row
     * 3. The rows are built once; the returned provider refills the same cells on each update.
     * uiObject must be a SalesTemplateValue or the cast throws.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_bookingPeriodHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI, Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        // The image cell spans all three rows, and rows 2 and 3 each start with a null cell
        // standing in that column. If the span or the number of rows changes, change the leading
        // nulls with it.
        cell1.setRowSpan(3);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        //create value cell
        final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The primary value starts at size M and may be shown up to L; its CONTENT_SIZE cell sits
        // beside the AUTO_SIZE text cell holding the primary info.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell103);
        row1.addCell(cell3);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column the image cell in row 1 spans into; it keeps the
        // secondary info under the primary info.
        row2.addCell(null);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the spanned image column, as in row 2.
        row3.addCell(null);
        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell302);
        row3.addCell(cell5);
        rowAPI.addRow(row3);
        // The provider writes only to the cells created above and never adds rows or cells. Any
        // layout change belongs in the builder part, and every new cell must also be filled here
        // or it stays empty.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                // Casts the update's own argument, not the object captured while building, so one
                // built layout can be refilled with a different value. Anything other than a
                // SalesTemplateValue throws ClassCastException here.
                final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
                // The icon ID is derived from sizeObject on every update, so the image style
                // follows the size passed to this call rather than the one given at build time.
                final String templateStyle = N4IconHelper.getIconIDForObject(sizeObject);
                cell101.setImage(uiTemplate.getIdentityImage(), sizeObject, templateStyle);
                // Temporal value and status level are set before the content for every cell, each
                // with NONE as its fallback.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder, so no text carries over from another
                // cell or from an earlier update.
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder1.appendValue(uiTemplate.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder2.appendValue(uiTemplate.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder3.appendValue(uiTemplate.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // The additional info cell passes null as the middle argument where the other
                // cells pass NONE, leaving NONE only as the last argument.
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder4.appendValue(uiTemplate.getAdditionalInfo(), null);
                cell302.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the booking period list placard. It has the same layout as the header variant, except
     * that row 2 also has a right-aligned value cell holding the count label, the secondary value
     * and the value's status level.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_bookingPeriodListPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        cell1.setRowSpan(3);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        //create value cell
        final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Only the primary value has a maximum size; the secondary value cell in row 2 has none.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell103);
        row1.addCell(cell3);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column the image cell in row 1 spans into; both cells of this
        // row sit to the right of it.
        row2.addCell(null);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Secondary value cell with secondary value formatting, right-aligned opposite the
        // secondary info.
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell203);
        row2.addCell(cell5);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the spanned image column, as in row 2.
        row3.addCell(null);
        final N4TemplateCellView cell6 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell302);
        row3.addCell(cell6);
        rowAPI.addRow(row3);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
                final String templateStyle = N4IconHelper.getIconIDForObject(sizeObject);
                cell101.setImage(uiTemplate.getIdentityImage(), sizeObject, templateStyle);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder1.appendValue(uiTemplate.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder2.appendValue(uiTemplate.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder3.appendValue(uiTemplate.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only cell whose status level comes from the value itself. The
                // value's own level is passed first and NONE last, so only the secondary value
                // cell in row 2 reflects that status.
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiTemplate.getStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(uiTemplate);
                // The count is wrapped as a label and placed ahead of the secondary value in the
                // same cell. Keep appendLabel and endLabel paired around the count, and append the
                // secondary value only after the label is closed.
                portionBuilder4.appendLabel();
                portionBuilder4.appendValue(uiTemplate.getCount(), null);
                portionBuilder4.endLabel();
                portionBuilder4.appendValue(uiTemplate.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder6.appendValue(uiTemplate.getAdditionalInfo(), null);
                cell302.setContent(portionBuilder6.getSpannableText());
            }
        };
    }

    /**
     * Builds the inventory transfer header placard. There is no image, so no row span and no null
     * placeholders, and each row starts at the first column. Row 2 puts the secondary info on the
     * left and the secondary value on the right.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_inventoryTransferHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI, Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell101);
        row1.addCell(cell1);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell201);
        row2.addCell(cell3);
        // Here the secondary value sits in a fixed-size text cell with secondary text formatting,
        // not in a content-size value cell as in the list layout, and it has no maximum cell size.
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //create text cell
        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell301);
        row3.addCell(cell5);
        rowAPI.addRow(row3);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object uiObject, Object sizeObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                final com.n4.framework.ui.sales.SalesTemplateValue uiTemplate = (com.n4.framework.ui.sales.SalesTemplateValue) uiObject;
                // There is no image cell in this layout, so this update does not derive an icon ID
                // from sizeObject.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder1.appendValue(uiTemplate.getPrimaryInfo(), null);
                cell101.setContent(portionBuilder1.getSpannableText());
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder2.appendValue(uiTemplate.getPrimaryValue(), null);
                cell102.setContent(portionBuilder2.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder3.appendValue(uiTemplate.getSecondaryInfo(), null);
                cell201.setContent(portionBuilder3.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder4.appendValue(uiTemplate.getSecondaryValue(), null);
                cell202.setContent(portionBuilder4.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(uiTemplate);
                portionBuilder5.appendValue(uiTemplate.getAdditionalInfo(), null);
                cell301.setContent(portionBuilder5.getSpannableText());
            }
        };
    }

  /**
   * Builds the three placard rows once and returns a provider that refills the same cell views for
   * each value. Layout stays fixed while content changes.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_inventoryTransferItemListPLACARD_LISTVariant1(N4TemplateRowAPI api,  final Object o, final Object optionalListContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
    final Context  context = api.getViewContext();
    SalesTemplateValue t = (SalesTemplateValue)o;
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    N4TemplateImageCellView i101;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        i101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S,null,null);
        i101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        i101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(i101);
        // The image spans all three rows. Rows two and three therefore start with a null cell in
        // this column, so any change to the span must be matched there.
        cell.setRowSpan(3);
        row.addCell(cell);
    }
    
    N4TemplateTextCellView i102;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        i102 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        i102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        i102.setLineSpacing(2);
        // Text and value cells share the baseline alignment, so the info text and the value on
        // each row line up.
        i102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i102);
        row.addCell(cell);
    }
    
    N4TemplateValueCellView i103;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        i103 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        i103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is sized by its content but is capped at L.
        i103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        i103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i103);
        row.addCell(cell);
    }
    api.addRow(row);
    
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // Keeps this row's cells in the same columns as the first row, under the image that spans
    // three rows.
    row.addCell(null);
    
    N4TemplateTextCellView i202;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        i202 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        i202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        i202.setLineSpacing(2);
        i202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i202);
        row.addCell(cell);
    }
    
    N4TemplateValueCellView i203;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        i203 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        i203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        i203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        i203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i203);
        row.addCell(cell);
    }
    api.addRow(row);
    
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    row.addCell(null);
    
    N4TemplateTextCellView i302;
     {
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        i302 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        i302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        i302.setLineSpacing(2);
        i302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(i302);
        row.addCell(cell);
    }
    api.addRow(row);
    
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object oWhole, Object optionalContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      	// The cast throws ClassCastException if the provider is given anything other than a
      	// SalesTemplateValue.
      	SalesTemplateValue x = (SalesTemplateValue)oWhole;
        // The icon id comes from the list context, not from the value, and is passed along with
        // the image.
        String uuid = N4IconHelper.getIconIDForObject(optionalContext);
        	i101.setImage(x.getIdentityImage(), optionalContext,uuid);
        	
        	i102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	// Each update creates new portion builders, so no text from an earlier value carries
        	// over into the cells.
        	N4TemplatePortionBuilder tb101 = new N4TemplatePortionBuilder(x);
        	 
			tb101.appendValue(x.getPrimaryInfo(),null);
			i102.setContent(tb101.getSpannableText());
        	
        	
        	i103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb102 = new N4TemplatePortionBuilder(x);
			// The location is wrapped as a label portion and placed before the primary value in
			// the same cell.
			tb102.appendLabel();
			tb102.appendValue(x.getLocation(),null);
			tb102.endLabel();
			tb102.appendValue(x.getPrimaryValue(),null);
			i103.setContent(tb102.getSpannableText());
        	
        	
        	// The temporal value and status level of i203 are set in separate places, here and
        	// before its content below. Both must stay if the block is reordered.
        	i203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
        	i202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb201 = new N4TemplatePortionBuilder(x);
			tb201.appendValue(x.getSecondaryInfo(),null);
			i202.setContent(tb201.getSpannableText());
        	
        	
        	i203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb202 = new N4TemplatePortionBuilder(x);
			// The count is wrapped as a label portion and placed before the secondary value, the
			// same way as the location in the first row.
			tb202.appendLabel();
			tb202.appendValue(x.getCount(),null);
			tb202.endLabel();
			tb202.appendValue(x.getSecondaryValue(),null);
			i203.setContent(tb202.getSpannableText());
        	
        	        	  
        	// Unlike the other cells, this one passes null rather than NONE as the second choice.
        	i302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
        	i302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        	N4TemplatePortionBuilder tb301 = new N4TemplatePortionBuilder(x);
			tb301.appendValue(x.getAdditionalInfo(),null);
			i302.setContent(tb301.getSpannableText());
        	
      }
    };
  };
}
