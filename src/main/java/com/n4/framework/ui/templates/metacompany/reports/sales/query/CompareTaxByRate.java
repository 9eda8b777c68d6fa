/*
 * Orders tax refs by their display rate, highest first, for the per-tax rows in both report
 * converters.
 */
package com.n4.framework.ui.templates.metacompany.reports.sales.query;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.model.PDORef;

import java.util.Comparator;

public class CompareTaxByRate
	implements Comparator<PDORef<Tax>>
{
	// CONSTRUCTION -----------------------------------------------------------
	
	public CompareTaxByRate()
	{
		
	}
	
	// HELPER METHODS ---------------------------------------------------------
	
	private static double getRate(PDORef<Tax> tax)
	{
		TaxDisplayInfo d = (TaxDisplayInfo) tax.getDisplayInfo();
		// A missing rate counts as 0, so such taxes sort after any positive rate.
		double taxRate = (d.getRate() != null ? d.getRate().toDouble() : 0.0) / 100.0;
		
		return taxRate;
	}
	
	// COMPARATOR IMPL --------------------------------------------------------
	
	@Override
	public int compare(PDORef<Tax> tax1, PDORef<Tax> tax2)
	{
		// Multiplying by -1 reverses Double.compare, giving descending order.
		return Double.compare(getRate(tax1), getRate(tax2)) * -1; // descending
	}
}
