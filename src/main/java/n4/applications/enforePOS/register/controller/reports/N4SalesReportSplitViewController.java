/*
 * Split view for the sales reports, pairing the source list with an initially empty target side.
 * setup loads the order singleton settings for the MOTO sales order subtype and derives from them
 * whether reports show gross or net amounts. getSourceViewController builds the source list with
 * the flag value at the time of the call, so that call must come after setup's promise resolves to
 * see the configured value.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesReportSplitViewController extends SplitViewController
{
	private static final long		serialVersionUID		= -4933466862757867508L;

	protected N4ApplicationData		m_appData;
	protected N4RegisterData		m_data;
	
	/**
	 * Stays false until setup resolves, and stays false if the settings give no answer.
	 */
	private boolean	m_useGrossValues;
	

	public N4SalesReportSplitViewController(
			final N4ApplicationData appData,
			final N4RegisterData data )
	{	
		this.m_appData = appData;
		this.m_data = data;	
	}

	//-------------------------------------------------------------------------
	// SplitViewController
	//-------------------------------------------------------------------------
	@Override
	public UsableInSplitViewSource getSourceViewController()
	{
		// A new source controller is built on each call, capturing the flag's current value.
		return new N4SalesReportSourceViewController( this.m_appData, this.m_data, this.m_useGrossValues );
	}

	@Override
	public SplitViewSourceWidth getSourceWidth()
	{
		return SplitViewSourceWidth.M;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Extract the configuration for taking net or gross reports
		DataMap<String,String> subTypeContext = new DataMap<String,String>();
		// The settings are looked up for a context whose subtype entry is the MOTO sales order
		// subtype.
		subTypeContext.set( ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString() );
		Promise<OrderSingletonSettings,?> promisedSettings = JobsHelper.getOrFetchOrderSingletonSettings( 5, subTypeContext );
		
		return promisedSettings.then( settings -> {
			// the report's setting controlls whether net or gross amounts are used
			ReportConfiguration reportConfiguration = settings.getReportConfiguration();
			// Gross is used only when a report configuration exists and its flag is exactly TRUE.
			// A missing configuration, a null flag or FALSE all give net values.
			m_useGrossValues = ( ( reportConfiguration != null ) && Boolean.TRUE.equals( reportConfiguration.getShowSalesReportsWithGrossAmounts() ) );

		    return null;
		    
		}, Promise.emptyFailureHandler() );
	}
	
	@Override
	public UsableInSplitViewTarget getTargetViewController()
	{
		// No initial target controller is supplied. The source list fills the target stack when an
		// entry is activated.
		return null;
	}
}
