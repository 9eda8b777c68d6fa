/*
 * Converts a booking-period sales-item preview into a value for the "SalesItemInReport" template.
 * The value holds the item's identity image, name and gross total, a sales and a refund line per
 * tax with unit counts in the labels, and an optional overall section. convertInstanceForTemplate
 * dispatches on the template name. The builder merges and rate-sorts the taxes of both lists, then
 * fills taxInfo per tax, sales before refunds. Per-tax entries are matched on nonzero taxed units
 * rather than amounts. Refund money values are negated for display.
 */
package com.n4.framework.ui.templates.metacompany.reports.sales.query;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax;
import com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.reports.SalesItemInReportTemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookingPeriodSalesItemSalesReportPreviewTemplateConvertAPI
	implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	// CONSTANTS --------------------------------------------------------------
	
	private static final Comparator<PDORef<Tax>> TAX_COMPARATOR = new CompareTaxByRate();
	
	// HELPER METHODS ---------------------------------------------------------
	
	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemInReport(
			BookingPeriodSalesItemSalesReportPreview s)
	{
		PDORef item = s.getSalesItem();
		// The identity image is taken from the item's display info and passed on as a ref.
		PDORef img = (PDORef) item.getDisplayInfo().getIdentityImage();
		
		SalesItemInReportTemplateValue t = new SalesItemInReportTemplateValue();
		t.setIdentityImage(img);	
		t.setName(N4CoreHelper.nameFromDataObject(item));
		t.setTotalAmount(s.getSalesTotalGross());
		
		DataList<SalesReportTaxAmountsAndUnitsPerTax> salesComponent = s.getSalesInfoPerTax();
		DataList<SalesReportTaxAmountsAndUnitsPerTax> refundComponent = s.getRefundInfoPerTax();
		// Merging both lists lets a tax with only refunds still produce a refund row.
		List<PDORef<Tax>> taxes = collectTaxes(s.getSalesInfoPerTax(), s.getRefundInfoPerTax());
		
		// A tax whose entries all have zero taxed units adds no row, though it still counts in
		// taxes.size() below.
		for(PDORef<Tax> tax : taxes)
		{
			TextPair salesItem = getSalesInfoForTax(tax, salesComponent);
			TextPair refundItem = getRefundInfoForTax(tax, refundComponent);
			
			if(salesItem != null)
			{
				t.getTaxInfo().push(salesItem);
			}
			
			if(refundItem != null)
			{
				t.getTaxInfo().push(refundItem);
			}
		}
		
		// Determine if there's even something overall to report
		boolean sales = !s.getSalesUnits().getValue().isZero();
		boolean refund = Money.isNotZero(s.getRefundAmountGross());
		// The overall section appears only when both sales and refunds exist or more than one tax
		// was collected; one tax with sales only yields no overall lines.
		if((sales && refund) || taxes.size() > 1)
		{
			// Inside the section only the nonzero side gets a line, so two taxes with sales only
			// produce a single overall sales line.
			if(sales)
			{
				String label = I18N.translateWithParams(
						"n4.ui.templates.templatevalues." +
								"n4_ui_templates_sales_reports_SalesItemInReportTemplateValue." +
								"overall.sales",
						I18N.asParameterMap(
								"quantity", FormatHelper.formatQuantityWithXForPieces(s.getSalesUnits())));
				String value = FormatHelper.formatMoney(s.getSalesAmountGross());
				
				t.getOverallInfo().push(new TextPair(label, value));
			}
			
			if(refund)
			{
				String label = I18N.translateWithParams(
						"n4.ui.templates.templatevalues." +
								"n4_ui_templates_sales_reports_SalesItemInReportTemplateValue." +
								"overall.refunds",
						I18N.asParameterMap(
								"quantity", FormatHelper.formatQuantityWithXForPieces(s.getRefundUnits())));
				// Negated so refunds read as a deduction, e.g. a refund of 30.00 shows as -30.00.
				String value = FormatHelper.formatMoney(s.getRefundAmountGross().negate());
				
				t.getOverallInfo().push(new TextPair(label, value));
			}
		}
		
		return new N4TemplateValueWithTemplateID(
				t,
				"n4.ui.templates.sales.reports.SalesItemInReportTemplateValue." +
						"SalesItemInReport");
	}
	
	private static List<PDORef<Tax>> collectTaxes(
			DataList<SalesReportTaxAmountsAndUnitsPerTax> salesComponent,
			DataList<SalesReportTaxAmountsAndUnitsPerTax> refundComponent)
	{
		// Keyed by tax ID to drop duplicates across the two lists; a later put for the same ID
		// replaces the earlier ref.
		Map<Object, PDORef<Tax>> taxes = new HashMap<Object, PDORef<Tax>>();
		
		for(SalesReportTaxAmountsAndUnitsPerTax t : salesComponent)
		{
			PDORef<Tax> tax = t.getTax();
			taxes.put(tax.getID(), tax);
		}
		
		for(SalesReportTaxAmountsAndUnitsPerTax t : refundComponent)
		{
			PDORef<Tax> tax = t.getTax();
			taxes.put(tax.getID(), tax);
		}
		
		Collection<PDORef<Tax>> taxCollection = taxes.values();
		ArrayList<PDORef<Tax>> taxList = new ArrayList<PDORef<Tax>>(taxCollection);
		Collections.sort(taxList, TAX_COMPARATOR);
		
		return taxList;		
	}
	
	/**
	 * Returns null when no entry for this tax has nonzero taxed units; otherwise the label carries
	 * the unit count and the tax text.
	 */
	private static TextPair getSalesInfoForTax(
			PDORef<Tax> tax,
			DataList<SalesReportTaxAmountsAndUnitsPerTax> list)
	{
		SalesReportTaxAmountsAndUnitsPerTax s = findInfoForTax(tax, list);
		if(s == null)
		{
			return null;
		}
		
		Money taxedAmount = s.getTaxedAmount();
		Money taxAmount = s.getTaxAmount();
		Quantity taxedUnits = s.getTaxedUnits();
		String taxLabel = tax2string(s.getTax());
		
		String label = I18N.translateWithParams(
				"n4.ui.templates.templatevalues." +
						"n4_ui_templates_sales_reports_SalesItemInReportTemplateValue." +
						"quantityPerTax.sales",
				I18N.asParameterMap(
						"quantity", FormatHelper.formatQuantityWithXForPieces(taxedUnits),
						"tax", taxLabel));
		// Gross per tax: 10 units taxed at 100.00 with 19.00 tax show 119.00.
		String value = FormatHelper.formatMoney(taxedAmount.add(taxAmount));
		
		return new TextPair(label, value);		
	}
	
	private static TextPair getRefundInfoForTax(
			PDORef<Tax> tax,
			DataList<SalesReportTaxAmountsAndUnitsPerTax> list)
	{
		SalesReportTaxAmountsAndUnitsPerTax s = findInfoForTax(tax, list);
		if(s == null)
		{
			return null;
		}
		
		Money taxedAmount = s.getTaxedAmount();
		Money taxAmount = s.getTaxAmount();
		Quantity taxedUnits = s.getTaxedUnits();
		String taxLabel = tax2string(s.getTax());
		
		String label = I18N.translateWithParams(
				"n4.ui.templates.templatevalues." +
						"n4_ui_templates_sales_reports_SalesItemInReportTemplateValue." +
						"quantityPerTax.refunds",
				I18N.asParameterMap(
						"quantity", FormatHelper.formatQuantityWithXForPieces(taxedUnits),
						"tax", taxLabel));
		// Same gross sum as for sales but negated, so 50.00 plus 9.50 shows as -59.50.
		String value = FormatHelper.formatMoney(taxedAmount.add(taxAmount).negate());
		
		return new TextPair(label, value);		
	}
	
	private static SalesReportTaxAmountsAndUnitsPerTax findInfoForTax(
			PDORef<Tax> tax,
			DataList<SalesReportTaxAmountsAndUnitsPerTax> list)
	{
		for(SalesReportTaxAmountsAndUnitsPerTax s : list)
		{
			// An entry with zero taxed units is skipped even if its amounts are nonzero; the first
			// remaining match wins.
			if(s.getTax().looseEquals(tax) && !s.getTaxedUnits().getValue().isZero())
			{
				return s;
			}
		}
		return null;
	}
	
	private static String tax2string(PDORef<Tax> taxRef)
	{
		String name = N4CoreHelper.nameFromDataObject(taxRef);
		TaxDisplayInfo d = (TaxDisplayInfo) taxRef.getDisplayInfo();
		// A null rate becomes 0; otherwise the rate is divided by 100 before formatting, so 7 is
		// passed as 0.07.
		double taxRate = (d.getRate() != null ? d.getRate().toDouble() : 0.0) / 100.0;
		
		return I18N.translateWithParams(
				"n4.ui.templates.templatevalues." +
						"n4_ui_templates_sales_reports_SalesItemInReportTemplateValue." +
						"tax.format",
				I18N.asParameterMap(
						"rate", taxRate,
						"name", name));
	}
		
	// N4TEMPLATECONVERTAPIFORTEMPLATE IMPL -----------------------------------
	
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(
			String templateName,
			Object templateValue)
	{
		// Any other template name returns null; the value is cast unchecked and throws
		// ClassCastException if it has another type.
		if("SalesItemInReport".equals(templateName))
		{
			return
				convertInstanceForTemplateSalesItemInReport(
						(BookingPeriodSalesItemSalesReportPreview) templateValue);
		}
		return null;
	}
}
