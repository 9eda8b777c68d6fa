/*
 * Builds the manual barcode entry form and wires it to hardware scanners, a camera sheet and a
 * customer scanning service, reporting every captured code through the consumer given at
 * construction. CUSTOMER_CARD mode gets a numeric field bound to codeNumber; other modes get a
 * text field bound to code, and some also get a barcode-type selector. setupContent and
 * resumeContent attach to the register's barcode scanner or fall back to an ID-scanner device,
 * while suspendContent and disposeContent stop the customer service and detach. m_result is shared
 * by the bindings and every scan path. m_action is set only in setupContent and is dereferenced by
 * the camera and customer-service code.
 */
package com.n4.framework.ui.controller.barcode;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4CustomerBarcodeScanningService;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.data.N4RegisterCustomerDisplayUpdateHandler;

public class N4BarcodeManualContent extends LightDetailContent implements SelectionInputFieldDelegate<SelectionInputField<BarcodeType, BarcodeType>, BarcodeType, BarcodeType>,
							N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler, BiConsumer<BarcodeType, String>
{
	/// MEMBERS
	
	private N4RegisterBarcodeScannerHandler 		m_handler;
	/**
	 * Non-null only while ID scanning or the customer service holds the customer display;
	 * updateCustomerDisplay does nothing when it is null.
	 */
	private N4RegisterCustomerDisplayUpdateHandler	m_customerDisplayHandler;
	/**
	 * Driven by the useIDScanner bidi property and copied into each reported result as its
	 * customer-card flag.
	 */
	private boolean									m_useIDScanner;
	/**
	 * The camera icon action is added to the section only when this is true.
	 */
	private boolean									m_flowContent;
	private Consumer<N4BarcodeResult> 				m_barcodeScanned;
	private N4BarcodeResult 						m_result;
	/**
	 * Set only when the ID-scanner toggle is added to the form; checkOnIDScanner acts only if it
	 * is set.
	 */
	private boolean									m_checkOnIDScanner;
	/**
	 * Lets handleCustomerBarcodeScanningService start or stop the service only when the requested
	 * state differs, so repeated calls are harmless.
	 */
	private boolean									m_customerScanningServiceRunning;
	private N4BarcodeMode							m_barcodeMode;
	private ActionBase								m_action;
	/**
	 * Once startCameraScan has run this stays true, so a pending delayed auto start is skipped.
	 */
	private boolean									m_ignoreAutoStart;
	/**
	 * Reset on each service start so accept handles only the first result of that run.
	 */
	private boolean									m_receivedCustomerScanningServiceResult;
	
	private static boolean showDasherScannerChecker( N4BarcodeMode barcodeMode )
	{
		// Because CUSTOMER_CARD is itself not PRODUCTS_ONLY, the mode test passes for every mode
		// except PRODUCTS_ONLY; the system type must also equal 1, not Android native, and be
		// Dasher.
		return (N4BarcodeMode.CUSTOMER_CARD == barcodeMode || N4BarcodeMode.PRODUCTS_ONLY != barcodeMode)
				&& 1 == N4GlobalConfig.SYSTEM_TYPE
				&& N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE == false
				&& N4GlobalConfig.SYSTEM_IS_DASHER == true;
	}
	
	public N4BarcodeManualContent( N4BarcodeMode barcodeMode, boolean flowContent, String headerTitleKey, N4BarcodeResult result, Consumer<N4BarcodeResult> barcodeScanned )
	{
		m_barcodeMode = barcodeMode;
		m_flowContent = flowContent;
		// A null result is replaced by a fresh object so the bindings always have a target;
		// otherwise the caller's object is edited in place.
		m_result = result != null ? result : new N4BarcodeResult();
		m_barcodeScanned = barcodeScanned;
		
		InputFieldSet field = new InputFieldSet();
		
		if (N4BarcodeMode.CUSTOMER_CARD == barcodeMode)
		{
			NumericInputField inputField = new NumericInputField();
			inputField.label = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.barCode.label" );
			inputField.callToAction = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.barCode.callToAction" );;
			inputField.binding = Bindings.bidiBind(m_result, "codeNumber");
			// Zero fraction digits in the format, so the card number is entered as a whole number.
			inputField.format = NumberFormat.getEnhancedNumberFormat( 0, 0, true, null );
			field.addField( inputField );
			
			if( showDasherScannerChecker( barcodeMode ) )
			{
				BooleanInputField dasherScanner = new BooleanInputField();
				dasherScanner.label = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.dasherIDScanner.label" );
				dasherScanner.binding = Bindings.bidiBind(this, "useIDScanner");
				field.addField( dasherScanner );
				m_checkOnIDScanner = true;
			}
		} 
		else
		{
			TextInputField inputField = new TextInputField();
			inputField.label = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.barCode.label" );
			inputField.callToAction = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.barCode.callToAction" );;
			inputField.binding = Bindings.bidiBind(m_result, "code");
			field.addField( inputField );
			
			//
			// Add in choice on barcode type
			//
			if( N4BarcodeMode.GIFTCARD_AND_CUSTOMER_CARD != barcodeMode && N4BarcodeMode.PRE_PRINTED_GIFTCARD != barcodeMode ) {
				SingleSelectionInputField<BarcodeType,BarcodeType> selection = new SingleSelectionInputField<>();
				
				selection.label = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.barCodeType.label" );
				selection.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
				selection.delegate = this;
				selection.binding = Bindings.bidiBind(m_result, "barcodeType");
				
				selection.options = Arrays.asList( BarcodeType.EAN2, BarcodeType.EAN5, BarcodeType.EAN8, BarcodeType.EAN13, BarcodeType.UPCE, BarcodeType.ITF );
				
				field.addField( selection );
			}
			
			if( showDasherScannerChecker( barcodeMode ) )
			{
				BooleanInputField dasherScanner = new BooleanInputField();
				dasherScanner.label = I18N.translate( "n4.applications.enforePOS.barcode.scanning.editor.field.dasherIDScanner.label" );
				dasherScanner.binding = Bindings.bidiBind(this, "useIDScanner");
				field.addField( dasherScanner );
				m_checkOnIDScanner = true;
			}
		}

		final InputSection section = new InputSection(Collections.singletonList(field));
		if (headerTitleKey != null)
		{
			section.title = I18N.translate(headerTitleKey);
		}
		
		// The camera icon appears only for flow content with camera scanning enabled, and it opens
		// the scanner sheet at once.
		if (m_flowContent)
		{
			if (N4BarcodeAction.useCameraScan())
			{
				final PlainPrimaryAction primaryAction = new PlainPrimaryAction();
				primaryAction.icon = "barcode";
				primaryAction.onTriggered.add( new EventDelegateHandler<PlainPrimaryAction>() {
					
					@Override
					public void onEvent( PlainPrimaryAction instance )
					{
						startCameraScan();
					}
				} );

				final ActionMenu menu = new ActionMenu();
				menu.primaryAction = primaryAction;
				section.setActionMenu( menu );
			}
		}

		this.addSection( section );
	}
	
	/// ACCESSORS
	
	public N4BarcodeResult getResult()
	{
		return m_result;
	}

	/// LightDetailContent
	
	private void updateCustomerDisplay( boolean useCustomerDisplay )
	{
		if( m_customerDisplayHandler != null )
		{
			if( useCustomerDisplay )
			{
				m_customerDisplayHandler.showMessage( I18N.translate( "n4.applications.enforePOS.barcodeScanEditController.customerDisplayMessage" ) );
			}
			else
			{
				m_customerDisplayHandler.hideMessage();
			}
		}
	}
	
	// Note: If attach is false then we cleanup
	private void handleBarcodeScanning( boolean attach, BarcodeScanningService service, final ActionBase action, UIController controller )
	{
		// Both attaching and detaching act only inside an N4EnforePOSApplication; for any other
		// application the call does nothing.
		Application application = action.getApplication();
		
		if( application instanceof N4EnforePOSApplication ) {
			
			final N4EnforePOSApplication enforePOSApplication = (N4EnforePOSApplication)application;
		
			if( attach ) {
				// ID scanning and the customer display are handled here only when no customer
				// scanning service exists, because otherwise handleCustomerBarcodeScanningService
				// manages the display.
				m_handler = enforePOSApplication.attachToBarcodeScanner( action.getNavigation(), controller, this, service );
				
				//
				// We use the ID-Scanner ONLY if we are not using the N4CustomerBarcodeScanningService
				//
				if ( N4Factory.getInstance().getCustomerBarcodeScanningService() == null )
				{
					if( m_handler != null ) {
						m_handler.setIDScanning( m_useIDScanner );
					}
					
					m_customerDisplayHandler = enforePOSApplication.getCustomerDisplayHandler();
					updateCustomerDisplay( m_useIDScanner );
				}

			} else {
				
				if( N4Factory.getInstance().getCustomerBarcodeScanningService() == null ) {
					// Switching ID scanning off also clears the toggle, so a later resumeContent
					// does not restart anything for it.
					if( m_handler != null && m_useIDScanner ) {
						m_handler.setIDScanning( false );
						m_useIDScanner = false;
					}
					updateCustomerDisplay( false );
					m_customerDisplayHandler = null;
				}
				
				// The detach happens with or without a customer service, and the handler reference
				// is dropped.
				enforePOSApplication.detachFromBarcodeScanner( controller, this );
				m_handler = null;
				
			}
		}
	}
	
	//
	// If the ID-Scanner option is shown and we did not find a usb scanner then check on the dasher port
	//
	private void checkOnIDScanner( ActionBase action, UIController controller ) {
		// The fallback attach, with a null service, happens only when there is no customer
		// service, the toggle is shown, and the device manager lists an ID barcode scanning
		// device.
		if ( N4Factory.getInstance().getCustomerBarcodeScanningService() == null ) {
			if( m_checkOnIDScanner ) {
				
				if( !NFDeviceManagerService.getDevicesForService( NFDeviceManagerService.ServiceType.ID_BARCODESCANNING ).isEmpty() ) {
					handleBarcodeScanning( true, null, action, controller );
				}
			}
		}
	}
	
	private Promise< Void, ? > handleBarcodeScanning( final ActionBase action, final UIController controller )
	{
		N4ApplicationData applicationData = N4ApplicationData.getInstance();
		// Waits for application data setup, then fetches the register's scanner. Success attaches
		// with it; a fetch failure or a missing scanner falls back to checkOnIDScanner. The fetch
		// failure is turned into a resolved promise, so callers do not see it as an error.
		return applicationData.setup() 
			.then( (value) -> {
				CashRegisterService crs = DeviceHelper.getCashRegisterService( applicationData.getDevice() );
				if( crs != null && crs.getBarcodeScanner() != null ) {
					return crs.getBarcodeScanner().getOrFetchObject()
							.then( (service) -> {
								handleBarcodeScanning( true, service, action, controller );
								
								return null;
							}, (e) -> {
								
								checkOnIDScanner( action, controller );
								
								return Promise.when( null );
						});
				}
				
				checkOnIDScanner( action, controller );
				
				return null;
		}, Promise.emptyFailureHandler());
	}
	
	public Promise< Void, ? > setupContent( ActionBase action, UIController controller )
	{
		// Stored for later use by setUseIDScanner, the camera methods and accept, which all
		// dereference it.
		m_action = action;
		return handleBarcodeScanning( action, controller );
	}
	
	private void handleCustomerBarcodeScanningService( boolean attach, ActionBase action )
	{
		if( attach != m_customerScanningServiceRunning ) {
			N4CustomerBarcodeScanningService service = N4Factory.getInstance().getCustomerBarcodeScanningService();
			if( service != null ) {
				if( attach ) {
					m_customerScanningServiceRunning = true;
					// Resets the first-result guard before the service can call back into accept.
					m_receivedCustomerScanningServiceResult = false;
					service.startCustomerBarcodeScanningService( this );
					
					Application application = action.getApplication();
					if( application instanceof N4EnforePOSApplication ) {
						m_customerDisplayHandler = ((N4EnforePOSApplication)application).getCustomerDisplayHandler();
						// The display message follows the toggle; when setUseIDScanner starts the
						// service, the toggle is already true, so the message is shown.
						updateCustomerDisplay( m_useIDScanner );
					}
				} else {
					m_customerScanningServiceRunning = false;
					service.stopCustomerBarcodeScanningService();
					
					updateCustomerDisplay( false );
					m_customerDisplayHandler = null;
				}
			}
		}
	}

	public void disposeContent( ActionBase action, UIController controller )
	{
		// Tear-down is the same as in suspendContent: the customer service is stopped first, then
		// the scanner is detached.
		handleCustomerBarcodeScanningService( false, action );
		handleBarcodeScanning( false, null, action, controller );
	}

	public Promise< Void, ? > resumeContent( ActionBase action, UIController controller )
	{
		// The customer service restarts only if the toggle survived suspension; the scanner is
		// then reattached as in setupContent.
		if( m_useIDScanner ) {
			handleCustomerBarcodeScanningService( true, action );
		}
		
		return handleBarcodeScanning( action, controller );
	}

	public void suspendContent( ActionBase action, UIController controller )
	{
		handleCustomerBarcodeScanningService( false, action );
		handleBarcodeScanning( false, null, action, controller );
	}

	@Override
	public Promise< BarcodeType, ? > convertToValue( SelectionInputField< BarcodeType, BarcodeType > instance, BarcodeType option )
	{
		return Promise.when(option);
	}

	@Override
	public TemplateConfig< BarcodeType > getTemplateConfigForOption( SelectionInputField< BarcodeType, BarcodeType > instance, BarcodeType option )
	{
		TemplateConfig<BarcodeType> templateConfig = new TemplateConfig<>();
		// Each option is shown as one line of its localized name.
		templateConfig.templateValue = new SingleLineTemplateValue( option.getLocalizedString() );
		return templateConfig;
	}

	//
	// BarcodeDetectedHandler
	//

	@Override
	public void barcodeDetected( BarcodeType barcodeType, String barcode )
	{
		// Writes into the shared m_result and passes that same instance to the consumer, so every
		// callback receives one object whose fields change with each scan.
		m_result.setCode( barcode );
		m_result.setBarcodeType( barcodeType );
		
		m_result.setIsCustomerCardScanner( m_useIDScanner ); // This is some sort of hack to let the caller know that 
															 // the card is the customer card and not just some other
															 // UPC label
		
		// Feed it back to our parent
		m_barcodeScanned.accept( m_result );
	}
	
	/// PROPERTIES FOR BIDI
	
	public void setUseIDScanner( Boolean value )
	{
		// A null value counts as false. For example, turning the toggle on with no customer
		// service leaves the service call idle, enables ID scanning on the handler if there is
		// one, and shows the display message.
		if( value == null ) {
			value = Boolean.FALSE;
		}
		
		// Nothing happens when the value is unchanged, so bindings writing the same value trigger
		// no start or stop.
		if( m_useIDScanner != value.booleanValue() ) {
			m_useIDScanner = value.booleanValue();
			handleCustomerBarcodeScanningService( m_useIDScanner, m_action );
			
			//
			// We use the ID-Scanner ONLY if we are not using the N4CustomerBarcodeScanningService
			//
			if ( N4Factory.getInstance().getCustomerBarcodeScanningService() == null )
			{
				if( m_handler != null ) {
					m_handler.setIDScanning( value.booleanValue() );
				}
				
				updateCustomerDisplay( value.booleanValue() );
			}
		}
	}
	public boolean getUseIDScanner() {
		return m_useIDScanner;
	}
	
	//
	// Start camera scan in a delayed manner so that we may dispatch events now
	//
	
	public void startAutoDelayedCameraScan()
	{
		if (N4BarcodeAction.useCameraScan())
		{
			// The start is posted through the action with a delay of 150, and is skipped if the
			// camera was already opened by hand.
			m_action.impl_postCallbackDelayed(() -> {
				
				if (m_ignoreAutoStart == false)
				{
					startCameraScan();
				}
				
			}, 150 );
		}
	}
	
	public void startCameraScan()
	{
		if (N4BarcodeAction.useCameraScan())
		{
			// Set before presenting so a pending delayed auto start does not open a second sheet.
			m_ignoreAutoStart = true;
			// The sheet works on a clone of m_result, so the form changes only when a code comes
			// back through barcodeDetected.
			m_action.getNavigation().presentAsSheet( new N4BarcodeScannerViewController( m_barcodeMode, (N4BarcodeResult)m_result.cloneObject(), new Consumer<N4BarcodeResult>() {

				@Override
				public void accept( N4BarcodeResult t )
				{
					barcodeDetected( t.getBarcodeType(), t.getCode() );
					
				}
				
			}, true ), true );
		}
	}

	@Override
	public void accept( BarcodeType sourceType, String barcode )
	{
		// Later results are ignored until the service is started again, which resets this flag.
		if (m_receivedCustomerScanningServiceResult)
		{
			return;
		}
	
		m_receivedCustomerScanningServiceResult = true;
		
		//
		// Unregister
		//
		handleCustomerBarcodeScanningService( false, m_action );
		//
		// We received a value
		//
		m_result.setCode( barcode );
		m_result.setBarcodeType( sourceType );
		
		m_result.setIsCustomerCardScanner( m_useIDScanner ); // This is some sort of hack to let the caller know that 
															 // the card is the customer card and not just some other
															 // UPC label
		
		// Feed it back to our parent
		m_barcodeScanned.accept( m_result );
	}
}
