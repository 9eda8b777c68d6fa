package com.n4.framework.ui.resourcemodule.products.imports;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVDelimiter;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Controller handling the flow of the Import CSV Guided Flow.
 * 
 */
public class N4ImportCSVGuidedFlowController extends StaticGuidedFlowController
{
	/**
	 * Marker content used when the CSV file can't be read.
	 */
	private static final String CSV_ERROR_CONTENT = "csvErrorContent";

	private static final long serialVersionUID = 7453145298721876698L;

	/**
	 * Identifier of the persistent alert messages used by this controller.
	 */
	private static final String MESSAGE_ID = "alertMessage";


	/** whether the import has finished successfully */
	private boolean m_importDone;

	/** @see #getSalesChannels() */
	private DataList<PDORef<SalesChannel>> m_salesChannels;
	/** @see #hasMultipleSalesChannels() */
	private boolean m_hasMultipleSalesChannels;
	
	/** @see #getCsvFile() */
	private File m_csvFile;
	/** lazily read content of the CSV file */
	private String m_csvContent;
	/** @see #getImagesFile() */
	private File m_imagesFile;

	/** @see #getCsvDelimiter() */
	private N4CSVDelimiter m_csvDelimiter;
	/** @see #getServiceProviderType() */
	private ServiceProviderType m_serviceProviderType;
	/** @see #getQbrType() */
	private QuantityBasedResourceType m_qbrType;
	/** @see #getUpdateExistingResources() */
	private boolean m_updateExistingResources;
	
	
	//// WORKFLOW CONTROL ////

	/** Step which allows the user to input the files in which the information is contained */
	private N4ImportCSVFilesStepController m_filesStep;
	/** Step for summary of the changes to be performed during import */
	private N4ImportCSVSummaryStepController m_summaryStep;


	//// CUSTOM METHODS ////

	/**
	 * Lazily reads the content of the CSV file, handling the error if the file is not accessible.
	 * @return String representing the information of the Resources to be created,
	 *         or {@link #CSV_ERROR_CONTENT} if the file can't be read
	 */
	private String getCSVContent()
	{
		// Null means the file has not been read yet or was invalidated by setCsvFile or by a
		// failed import, so the next call reads the file again.
		if (null == m_csvContent)
		{
			// read the CSV file using UTF-8
			FileInputStream fis = null;
			try
			{
				fis = new FileInputStream(m_csvFile);
				m_csvContent = FileHelper.readStreamAsUtf8String(fis, true);
			}
			catch (final IOException e)
			{
				// mark the content as unreadable
				m_csvContent = CSV_ERROR_CONTENT;
			}
			finally
			{
				// fis stays null when the FileInputStream constructor threw, so there is nothing
				// to close in that case.
				if (fis != null)
				{
					try
					{
						// A failure on close is ignored because the content, or the marker, has
						// already been stored.
						fis.close();
					}
					catch (IOException e)
					{
						// ignore
					}
				}
			}
		}

		return m_csvContent;
	}


	/**
	 * Constructor
	 */
	N4ImportCSVGuidedFlowController(QuantityBasedResourceType pQbrType)
	{
		// A null type means services are imported instead of quantity based resources; the title
		// and the import command both branch on this.
		m_qbrType = pQbrType;
		// create the sales channel list to be populated
		m_salesChannels = new DataList<PDORef<SalesChannel>>();

		// set defaults for the app
		setDefaultFor("csvDelimiter", N4CSVDelimiter.Excel);
		// The property names match the ones the setters pass to checkAndSetChangedValue.
		setDefaultFor("serviceProviderType", ServiceProviderType.EQUIPMENT);

		// guided flow title
		if (m_qbrType == null)
		{
			this.title = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.title.services");
		} else if (QuantityBasedResourceType.BUILD_TO_ORDER == pQbrType) {
			this.title = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.title.bto");
		}  else if (QuantityBasedResourceType.ESCROW == pQbrType) {
			this.title = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.title.escrow");
		} else {
			this.title = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.title.inventory");
		}

		// no toolbar items
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
	}


	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{
		// The flow shows a single step, the file selection step created in setup.
		return Arrays.<GuidedFlowStepController>asList( m_filesStep );
	}


	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController pStep)
	{
		GuidedFlowNavigationActions result = super.getActionsForStep(pStep);

		// if the current step is the file selection step, then the primary action
		// to be shown is 'Import' or 'Complete' depending on whether the import
		// has already been done.
		if (pStep == m_filesStep)
		{
			if (m_importDone)
			{
				// After a successful import the same step switches its primary action from the
				// custom import action to completing the flow.
				result.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
				result.primary.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");

				// once the import is done, complete is always enabled
				result.primary.isEnabled = true;
			}
			else
			{
				// CUSTOM makes the primary action go to handleCustomAction, which runs the import.
				result.primary.type = GuidedFlowNavigationActionType.CUSTOM;
				result.primary.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.import.action.label");

				// if there are sales channels and the CSV file is present, then the button should be enabled
				result.primary.isEnabled = (0 < m_salesChannels.size()) && m_csvFile != null;
			}
		}

		return result;
	}


	@Override
	public void handleCustomAction(GuidedFlowNavigationAction pAction)
	{
		// The last argument is the message passed along with the asynchronous import.
		asyncUI.execute(()-> {

			Promise importPromise;

			// check if the CSV content is available
			String csvContent = getCSVContent();
			// This compares references, so only the constant that getCSVContent stores on a read
			// error is recognised as the marker.
			if ( CSV_ERROR_CONTENT == csvContent )
				// promise indicating there was a problem reading the .csv file
				importPromise = Promise.<Boolean, Object>failure("Can't read the .csv file content");

			// check if we're importing services or products
			else if ( m_qbrType == null )
				// import the services
				importPromise = Service.importServices(Long.valueOf(1L), csvContent, m_csvDelimiter.toDelimiterString(), null, m_serviceProviderType, null, null, Boolean.TRUE, m_updateExistingResources, m_salesChannels, new DataList<ContactRef>(), null, null ).then(
						// if the import succeeded, pass the command result on so that the success handler can count the imported items
						pResponse -> pResponse,
						Promise.<Object>emptyFailureHandler()
				);
			else
				importPromise = QuantityBasedResource.importQuantityBasedResources(Long.valueOf(1L), csvContent, m_csvDelimiter.toDelimiterString(), m_updateExistingResources, Boolean.TRUE, null, m_qbrType,IntendedUse.SELL, null, null, m_salesChannels, new DataList<ContactRef>(), null);

			// Both handlers apply to the marker failure and to the import commands alike, so a
			// read error also resets m_csvContent and allows a retry.
			return importPromise.then(
				/*
				 * If the import succeeded, then we will show the confirmation
				 * alert with the number of imported items.
				 */
				new N4UIControllerPromiseSuccessHandler<>(
						this, pResponse -> {
					
					DataList<?> responseList = pResponse instanceof CommandResult ? (DataList<?>) ((CommandResult<?, ?>) pResponse).primaryResult : null;
					// A missing primaryResult is reported as 0 imported items.
					Long itemsImportedCount = responseList != null ? // protecting in case the DataList is null
							(long)responseList.length :
							0L;
					
					// create an alert message for displaying it to the user
					AlertMessage alert = new AlertMessage();
					alert.severity = AlertSeverity.INFO;
					alert.body = new StructuredText(
							I18N.translateWithParams("n4.ui.sharedappcomponents.resources.imports.flow.import.success.message.count",
									I18N.asParameterMap("count", itemsImportedCount)));
					alert.icon = "checkmark";
					alert.iconSize = RelativeIconSize.LARGE;
					alert.identifier = MESSAGE_ID;

					// dismiss possible previous alert, and show the newly arrived one
					HeaderArea headerArea = getHeaderArea();
					// Both alerts use MESSAGE_ID, so dismissing first keeps at most one import
					// alert in the header.
					headerArea.dismissMessage(MESSAGE_ID);
					headerArea.showAlert(alert);

					// finish the import state
					m_importDone = true;

					// update actions so that the "Complete" button is shown 
					invalidateActions();

					return null;
				}),

				/*
				 * If the import failed because the CSV file is not well formatted,
				 * then we will show an error alert and return an empty promise
				 * instead of the error.
				 */
				new N4UIControllerPromiseFailureHandler<Object>(
						this, pError -> {

					// reset the content, just in case the user edits the CSV file before the next import attempt
					m_csvContent = null;

					// Stays null for every error except a CommandError with BAD_INPUT, and such
					// errors are passed on unchanged.
					String message = null;

					/*
					 * Check if it's because the CSV file is not well formatted, in which
					 * case we want to explain it in an alert
					 */
					if ( pError instanceof CommandError )
					{
						CommandError error = (CommandError)pError;
						if ( ErrorCode.BAD_INPUT == error.getCode() )
						{
							// create a meaningful message
							message = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.import.failure.format.message");							
							// The server detail is appended after a colon, as "<format message>:
							// <detail>", and only when it is non-empty.
							String errorMessage = error.getMessage();
							if ( ! StringHelper.isEmpty(errorMessage) )
								message += ": "+errorMessage;
						}
					}

					/*
					 * If a message was created, then we create the alert and return a promise
					 * without value instead of the error
					 */
					if ( message != null )
					{
						// create an alert message for displaying it to the user
						AlertMessage alert = new AlertMessage();
						alert.severity = AlertSeverity.ERROR;
						alert.body = new StructuredText( message );
						alert.icon = "conflictindicator";
						alert.iconSize = RelativeIconSize.LARGE;
						alert.identifier = MESSAGE_ID;
						
						// dismiss possible previous alert, and show the newly arrived one
						HeaderArea headerArea = this.getHeaderArea();
						headerArea.dismissMessage(MESSAGE_ID);
						headerArea.showAlert(alert);
						
						// return an empty promise instead of the error
						return Promise.<Void, Object>when( null );
					}

					// Errors without a user message are returned as they are, so they keep failing
					// the promise for the caller.
					return pError;
				})
			);

		}, I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.import.message"));
	}


	/**
	 * Sales channels are resolved here, so getActionsForStep can only enable import once this
	 * promise has completed.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// create the file selection step
		m_filesStep = new N4ImportCSVFilesStepController();

		// create a data source for querying sales channels
		final DataSource salesChannelsDS = new SalesChannelAllSalesChannelsScope().createDataSource();

		// set data source in order to always have the first element within its data
		salesChannelsDS.setBlockSize(1);

		// get the N4ApplicationData instance for accessing the current sales channel to be used during the import
		N4ApplicationData appData = N4ApplicationData.getInstance();

		// wait for both the data source query to return the proper data, and the application data setup to have finished
		return Promise.all(
				Arrays.asList (
						salesChannelsDS.fetchRange(0L, 0L),
						appData.setup()
						)
				).then(
						pResult -> {

							// if there's one single sales channel, then we'll pass it to the import command
							if ( 1L == salesChannelsDS.getNumberOfItems() )
							{
								// if there's one data and it can be read correctly, then we create a PDORef that will be used as a parameter to the import command
								SalesChannel salesChannel = (SalesChannel) salesChannelsDS.get(0L);
								// A null item is treated like the multiple-channel case, but no
								// reference is added to the list.
								if (salesChannel != null)
								{
									PDORef<SalesChannel> salesChannelRef = salesChannel.getSalesChannelDOReference(false);
									m_salesChannels.push( salesChannelRef );
								}
								else
									// the sales channel data can't be read
									m_hasMultipleSalesChannels = true;
							}
							else
							{
								// there isn't exactly one sales channel
								m_hasMultipleSalesChannels = true;

								// set the current sales channel to be used during the import
								PDORef<SalesChannel> salesChannelRef = appData.getSalesChannel().getSalesChannelDOReference(false);
								// With zero or several channels, the application's current sales
								// channel is the one passed to the import.
								m_salesChannels.push( salesChannelRef );
							}

							return null;
						},
						Promise.<Void>emptyAllAnyFailureHandler()
				);
	}


	/**
	 * @return the selected source CSV file
	 */
	public File getCsvFile()
	{
		return m_csvFile;
	}


	/**
	 * @param pCsvFile the source CSV file to set
	 */
	public void setCsvFile(File pCsvFile)
	{
		// m_csvContent is reset only when the file actually changes, so the new file is read on
		// the next import.
		checkAndSetChangedValue("csvFile", m_csvFile, pCsvFile, pValue -> {
			m_csvFile = pValue;
			// invalidate the CSV content, so that it's read lazily only when needed
			m_csvContent = null;
		});
	}


	/**
	 * @return the selected ZIP file containing images
	 */
	public File getImagesFile()
	{
		return m_imagesFile;
	}


	/**
	 * @param pImagesFile the ZIP file with images to set
	 */
	public void setImagesFile(File pImagesFile)
	{
		checkAndSetChangedValue("imagesFile", m_imagesFile, pImagesFile, pValue -> m_imagesFile = pValue );
	}
	
	/**
	 * @return the type of quantity based resources to import, or null when importing services
	 */
	public QuantityBasedResourceType getQbrType()
	{
		return m_qbrType;
	}


	/**
	 * @param pQbrType the type of quantity based resources to import
	 */
	public void setQbrType(QuantityBasedResourceType pQbrType)
	{
		checkAndSetChangedValue("qbrType", m_qbrType, pQbrType, pValue -> m_qbrType = pValue );
	}

	/**
	 * Sets the service provider type.
	 * 
	 * @param pServiceProviderType the service provider type used when importing services
	 */
	public void setServiceProviderType(ServiceProviderType pServiceProviderType)
	{
		checkAndSetChangedValue("serviceProviderType", m_serviceProviderType, pServiceProviderType, serviceProviderType-> m_serviceProviderType = serviceProviderType);
	}

	/**
	 * @return the service provider type used when importing services
	 */
	public ServiceProviderType getServiceProviderType()
	{
		return m_serviceProviderType;
	}

	/**
	 * @return The sales channels used for the import.
	 */
	public DataList<PDORef<SalesChannel>> getSalesChannels()
	{
		return m_salesChannels;
	}


	/**
	 * @return 'true' if there isn't exactly one readable sales channel.
	 */
	public boolean hasMultipleSalesChannels()
	{
		return m_hasMultipleSalesChannels;
	}


	/**
	 * @param pCsvDelimiter symbol used to delimit values in the CSV file
	 */
	public void setCsvDelimiter(N4CSVDelimiter pCsvDelimiter) 
	{	
		checkAndSetChangedValue("csvDelimiter", m_csvDelimiter, pCsvDelimiter, pCsvValue -> m_csvDelimiter = pCsvValue);
	}


	/**
	 * @return symbol used to delimit values in the CSV file
	 */
	public N4CSVDelimiter getCsvDelimiter()
	{
		return m_csvDelimiter;
	}


	/**
	 * Sets the flag to control whether existing resources should be updated or not
	 * 
	 * @param pUpdateExistingResources
	 *            'true' if existing resources should be updated
	 */
	public void setUpdateExistingResources(Boolean pUpdateExistingResources)
	{
		// only notify listeners if the value changed
		checkAndSetChangedValue(
				"updateExistingResources",
				m_updateExistingResources,
				pUpdateExistingResources,
				pValue -> m_updateExistingResources = Boolean.TRUE.equals(pUpdateExistingResources)
				);
	}


	/**
	 * @return 'true' if existing resources should be updated
	 */
	public Boolean getUpdateExistingResources()
	{
		// This is boxed from the primitive field, so it is never null.
		return m_updateExistingResources;
	}
}
