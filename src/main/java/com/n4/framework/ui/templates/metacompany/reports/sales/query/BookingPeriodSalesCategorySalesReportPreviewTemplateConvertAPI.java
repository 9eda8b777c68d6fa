/*
 * Converts a booking-period sales-category preview into a value for the "SalesCategoryInReport"
 * template, holding the category name, its gross total and a labelled money line per tax.
 * convertInstanceForTemplate checks the template name and hands the cast preview to the builder.
 * The builder merges the taxes of the sales and refund lists, sorted by descending rate. For each
 * tax, it finds the first entry in each list with a nonzero taxed amount and pushes a sales pair,
 * then a refund pair, into taxInfo.
 */
package com.n4.framework.ui.templates.metacompany.reports.sales.query;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.reports.sales.SalesReportTaxAmountsPerTax;
import com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreview;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.reports.SalesCategoryInReportTemplateValue;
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

public class BookingPeriodSalesCategorySalesReportPreviewTemplateConvertAPI
	implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	// CONSTANTS --------------------------------------------------------------
	
	private static final Comparator<PDORef<Tax>> TAX_COMPARATOR = new CompareTaxByRate();
	
	// HELPER METHODS ---------------------------------------------------------
	
	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesCategoryInReport(
			BookingPeriodSalesCategorySalesReportPreview s)
	{
		PDORef cat = s.getSalesCategory();
		
		SalesCategoryInReportTemplateValue t = new SalesCategoryInReportTemplateValue();
		t.setName(N4CoreHelper.nameFromDataObject(cat));
		t.setTotalAmount(s.getSalesTotalGross());
		
		DataList<SalesReportTaxAmountsPerTax> salesComponent = s.getSalesInfoPerTax();
		DataList<SalesReportTaxAmountsPerTax> refundComponent = s.getRefundInfoPerTax();
		// Taxes come from both lists, so a tax that only occurs among refunds still gets a row.
		List<PDORef<Tax>> taxes = collectTaxes(s.getSalesInfoPerTax(), s.getRefundInfoPerTax());
		
		// Rows interleave per tax, e.g. sales at the highest rate, refunds at the highest rate,
		// then sales at the next rate; a tax whose entries all have a zero taxed amount adds no
		// row.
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
		
		return new N4TemplateValueWithTemplateID(
				t,
				"n4.ui.templates.sales.reports.SalesCategoryInReportTemplateValue." +
						"SalesCategoryInReport");
	}
	
	private static List<PDORef<Tax>> collectTaxes(
			DataList<SalesReportTaxAmountsPerTax> salesComponent,
			DataList<SalesReportTaxAmountsPerTax> refundComponent)
	{
		// Keyed by tax ID, so a tax present in both lists is kept once; for the same ID the refund
		// pass replaces the ref stored by the sales pass.
		Map<Object, PDORef<Tax>> taxes = new HashMap<Object, PDORef<Tax>>();
		
		for(SalesReportTaxAmountsPerTax s : salesComponent)
		{
			PDORef<Tax> tax = s.getTax();
			taxes.put(tax.getID(), tax);
		}
		
		for(SalesReportTaxAmountsPerTax r : refundComponent)
		{
			PDORef<Tax> tax = r.getTax();
			taxes.put(tax.getID(), tax);
		}
		
		Collection<PDORef<Tax>> taxCollection = taxes.values();
		ArrayList<PDORef<Tax>> taxList = new ArrayList<PDORef<Tax>>(taxCollection);
		// Sorting after the merge gives a stable row order; HashMap iteration order alone is
		// undefined.
		Collections.sort(taxList, TAX_COMPARATOR);
		
		return taxList;		
	}

	/**
	 * Returns null when the list has no entry for this tax with a nonzero taxed amount, so the
	 * caller skips the row.
	 */
	private static TextPair getSalesInfoForTax(
			PDORef<Tax> tax,
			DataList<SalesReportTaxAmountsPerTax> list)
	{
		SalesReportTaxAmountsPerTax s = findInfoForTax(tax, list);
		if(s == null)
		{
			return null;
		}
		
		Money taxedAmount = s.getTaxedAmount();
		Money taxAmount = s.getTaxAmount();
		
		String label = I18N.translateWithParams(
				"n4.ui.templates.templatevalues." +
						"n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue." +
						"quantityPerTax.sales",
				I18N.asParameterMap(
						"tax", tax2string(s.getTax())));
		
		// The shown value is gross: a taxed amount of 100.00 plus tax of 19.00 displays as 119.00.
		String value = FormatHelper.formatMoney(taxedAmount.add(taxAmount));
		
		return new TextPair(label, value);		
	}
	
	private static TextPair getRefundInfoForTax(
			PDORef<Tax> tax,
			DataList<SalesReportTaxAmountsPerTax> list)
	{
		SalesReportTaxAmountsPerTax s = findInfoForTax(tax, list);
		if(s == null)
		{
			return null;
		}
		
		Money taxedAmount = s.getTaxedAmount();
		Money taxAmount = s.getTaxAmount();
		
		String label = I18N.translateWithParams(
				"n4.ui.templates.templatevalues." +
						"n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue." +
						"quantityPerTax.refunds",
				I18N.asParameterMap(
						"tax", tax2string(s.getTax())));
		
		// Refunds are shown negated, e.g. 50.00 taxed plus 9.50 tax displays as -59.50.
		String value = FormatHelper.formatMoney(taxedAmount.add(taxAmount).negate());
		
		return new TextPair(label, value);		
	}
	
	private static SalesReportTaxAmountsPerTax findInfoForTax(
			PDORef<Tax> tax,
			DataList<SalesReportTaxAmountsPerTax> list)
	{
		for(SalesReportTaxAmountsPerTax s : list)
		{
			// The first loosely equal entry with a nonzero taxed amount wins; zero-amount entries
			// are skipped even when the tax matches.
			if(s.getTax().looseEquals(tax) && Money.isNotZero(s.getTaxedAmount()))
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
		// A missing rate counts as 0; otherwise the rate is divided by 100, so 19 is passed to the
		// "tax.format" text as 0.19.
		double taxRate = (d.getRate() != null ? d.getRate().toDouble() : 0.0) / 100.0;
		
		return I18N.translateWithParams(
				"n4.ui.templates.templatevalues." +
						"n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue." +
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
		// Only this template name is handled and every other name returns null; templateValue is
		// cast without a check, so a value of another type throws ClassCastException.
		if("SalesCategoryInReport".equals(templateName))
		{
			return
				convertInstanceForTemplateSalesCategoryInReport(
						(BookingPeriodSalesCategorySalesReportPreview) templateValue);
		}
		return null;
	}
}
