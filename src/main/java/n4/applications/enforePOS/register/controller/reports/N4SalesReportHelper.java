/*
 * Static helpers for the sales report screens. They read gross or net totals from a report's data
 * and print or email a set of report specs as asynchronous UI work run on the calling action. They
 * also fetch full reports for a list of previews in parallel, format money and quantities for
 * display with a placeholder for missing or zero values, and turn a selected context object into a
 * base persistent reference. The print and email flows chain promises: each step starts only after
 * the previous one resolves, and every stage passes the framework's empty failure handler.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.model.command.CommandResult;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.reports.sales.SalesReport;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportData;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForContext;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForSalesItem;
import com.n4.framework.metacompany.reports.sales.SalesReportSpec;
import com.n4.framework.metacompany.reports.sales.SalesReports;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreview;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

public class N4SalesReportHelper
{

	public static Money getTotalSalesRevenue( SalesReport report, boolean isGross )
	{
		// Only two data subtypes carry totals. Any other subtype, including null data, falls
		// through to the final branch and yields null, which money2string then shows as the
		// null-money placeholder.
		SalesReportData data = report.getData();
		if ( data instanceof SalesReportDataForContext )
		{
			return ( ( isGross ) ? ( (SalesReportDataForContext) data ).getSalesTotalGross() : ( (SalesReportDataForContext) data ).getSalesTotalNet() );
		} else if ( data instanceof SalesReportDataForSalesItem )
		{
			return ( ( isGross ) ? ( (SalesReportDataForSalesItem) data ).getSalesTotalGross() : ( (SalesReportDataForSalesItem) data ).getSalesTotalNet() );
		} else
		{
			return null;
		}
	}

	public static final void printSalesReports( DataList<SalesReportSpec> specs, boolean isGross, ActionBase fromAction )
	{
		// One PDF request covers all specs together, not one request per spec. The call's primary
		// and secondary results are handed unchanged to printReport, with true as its first
		// argument, once the promise resolves.
		fromAction.asyncUI.execute( () -> SalesReports.createPDFForReports( specs, N4EmailPickerAndReportHelper.getLocaleString(), isGross ).then( result -> 
				N4EmailPickerAndReportHelper.printReport( true, result.primaryResult, result.secondaryResult, fromAction ), Promise.emptyFailureHandler() ), null );
	}

	public static final void emailSalesReports( DataList<SalesReportSpec> specs, boolean isGross, ActionBase fromAction )
	{
		N4EmailRecipientsPickerEditor thePickerEditor = new N4EmailRecipientsPickerEditor();
		// The email flow has three steps: the user picks recipients in the editor, the recipients
		// are validated, then the reports are sent. Each step runs only after the previous promise
		// succeeds.
		fromAction.getNavigation().presentValueEditor( thePickerEditor ).then( result -> {
			// A canceled picker ends the flow here, so nothing is validated or sent.
			if ( !result.wasCanceled )
				fromAction.asyncUI.execute( () -> N4EmailPickerAndReportHelper.validateReceipients( result.value ).then( recipients -> 
					SalesReports.sendReports( specs, recipients, N4EmailPickerAndReportHelper.getLocaleString(), isGross ).then( new N4UIActionPromiseSuccessHandler<CommandResult<Void, Void>, Void>( fromAction, pdfMessage -> {
						// The success popup lists the validated recipients, not the raw editor
						// value.
						String message = I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.periodViewController.action.email.alert.success.message", I18N.asParameterMap( "recipients", N4EmailPickerAndReportHelper.getRecipients( recipients ) ) );
						String title = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.action.email.alert.success.tile" );
						PopupAlert
								.createWithTitleAndMessage( title, message, PopupAlertActions.getActionsConfirm() ).present( fromAction );
						return null;
					} ), Promise.emptyFailureHandler() )
				, Promise.emptyFailureHandler() ), null );
			// The handler must return a value for the Void-typed promise, so it returns null.
			return null;
		}, Promise.emptyFailureHandler() );
	}

	public static final Promise<List<SalesReport>, ?> fetchReportsForPreviews(
			final List<SalesReportPreview> previews,
			final SalesReportContextType reportType, 
			final PDORef<?> contextRef )
	{
		// Every request is started inside the loop before any result is awaited, so the reports
		// load concurrently.
		List<Promise<SalesReport, ?>> allPromises = new ArrayList<Promise<SalesReport, ?>>();

		for ( final SalesReportPreview preview : previews )
		{
			// Only the primary result of each getReport call is kept; the command's other results
			// are dropped.
			Promise<SalesReport, ?> reportPromised = SalesReports.getReport( preview.getTimePeriodType(), preview.getTimePeriodStart(), reportType, contextRef ).then( result -> {
				return result.primaryResult;
			}, Promise.emptyFailureHandler() );

			allPromises.add( reportPromised );
		}

		// Promise.all waits for every per-preview promise before this handler runs.
		Promise<List<SalesReport>, ?> promisedReports = Promise.all( allPromises ).then( result -> {
			// isInstance is false for null, so previews whose promise resolved to null are left
			// out. Three previews with one null result give a list of two reports.
			List<SalesReport> reports = result.stream()
					.filter( SalesReport.class::isInstance )
					.map( SalesReport.class::cast )
					.collect( Collectors.toCollection( () -> new ArrayList<SalesReport>() ) );
			return reports;
		}, Promise.emptyAllAnyFailureHandler() );
		return promisedReports;
	}

	public static String money2string( Money money )
	{
		// A zero amount shows the same translated placeholder as a missing one, not a formatted
		// zero.
		String valueString = ( ( money == null ) || money.isZero() ) ? I18N.translate( "n4.stdlib.defaultstringrepresentations.nullMoney" ) : FormatHelper.formatMoney( money );
		return valueString;
	}

	public static String quantity2string( Quantity<?> quantity )
	{
		// A null quantity and a quantity whose value is zero both show the null-quantity
		// placeholder.
		String valueString = ( ( quantity == null ) || quantity.getValue().isZero() ) ? I18N.translate( "n4.stdlib.defaultstringrepresentations.nullQuantity" ) : FormatHelper.formatQuantity( quantity );
		return valueString;
	}

	public static PDORef<?> contextObjectToPROef( ReferenceableDataObject contextObject )
	{
		PDORef<?> contextRef = null;

		// A null input yields a null reference, the same result as an object without a reference.
		if ( contextObject == null )
			return null;

		// search results carry the reference of their display object
		DORef<?> ref = null;
		if ( contextObject instanceof SearchResultObject )
		{
			ref = ( (SearchResultObject) contextObject ).getDisplayObject().getReference();
		} else
		{
			// otherwise use the object's own reference
			ref = contextObject.getDOReference( false );
		}

		if ( ref != null )
		{
			// An IDORef is unwrapped to its base reference. Any other reference must already be a
			// PDORef, or the cast throws ClassCastException.
			contextRef = ( ref instanceof IDORef<?, ?> ) ? ( (IDORef<?, ?>) ref ).getBaseReference() : (PDORef<?>) ref;
		}

		return contextRef;
	}

}
