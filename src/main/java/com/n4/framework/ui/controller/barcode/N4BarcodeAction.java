/*
 * Presents a barcode editor and turns a scanned or typed code into an inventory popup. The action
 * instance picks camera scanning or manual entry from the global config and pushes the matching
 * view controller, which hands its result to resolveOk. The present method wraps either path into
 * a ValueEditorResult. scanBarcode chains these steps: it presents the editor and, unless
 * canceled, calls handleBarcode. That helper resolves the code first as a resource link and then
 * as a product barcode, and opens N4InventoryScanAction for the first match or fails with a
 * translated not-found message.
 */
package com.n4.framework.ui.controller.barcode;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.List;
import java.util.function.Supplier;

import n4.applications.enforePOS.inventory.controller.list.N4InventoryScanAction;

public class N4BarcodeAction extends EditAction <N4BarcodeResult, N4BarcodeResult>
{
	/**
	 * Initial value handed to whichever view controller setup pushes; scanBarcode sets it to null
	 * before presenting.
	 */
	private N4BarcodeResult m_value;
	/**
	 * Fixed at construction and forwarded unchanged to both view controllers.
	 */
	private N4BarcodeMode m_barcodeMode;
	
	public N4BarcodeAction( N4BarcodeMode barcodeMode)
	{
		m_barcodeMode = barcodeMode;
		
		// Asks for an extra-small top layer whose height follows its content instead of a fixed
		// size.
		this.preferredLayerSize = LayerSize.XS;
		this.preferredLayerWithDynamicHeight = true;
	}

	@Override
	public void setValue( N4BarcodeResult value )
	{
		m_value = value;
	}
	
	@Override
	public N4BarcodeResult getValue()
	{
		return m_value;
	}
	
	@Override
	public String getOperationDescription()
	{
		return null;
	}
	
	@Override
	public String getIdentifier()
	{
		// The class name is the identifier, so every instance of this action reports the same
		// identifier regardless of mode or value.
		return (N4BarcodeAction.class.getName());
	}
	
	@Override
	public Promise< ActionBase, ? > setup()
	{
		// The camera/manual choice is read from the global config on each call; present makes the
		// same check, so both agree as long as the config does not change in between.
		if (useCameraScan())
		{
			// The lambda captures this action so the view controller's result reaches resolveOk on
			// it.
			N4BarcodeAction action = this;
			this.getNavigation().getTopLayer().push( new N4BarcodeScannerViewController<>( m_barcodeMode, m_value, 
					( result ) -> action.resolveOk( result ), false) );
		}
		else
		{
			N4BarcodeAction action = this;
			this.getNavigation().getTopLayer().push( new N4BarcodeManualViewController( m_barcodeMode, m_value, 
					( result ) -> action.resolveOk( result ), false) );
		}
		
		
		// Setup resolves at once with the action itself; the barcode arrives later through the
		// resolveOk callback.
		return Promise.when(this);
	}

	@Override
	public Promise< Void, ? > dispose()
	{
		return Promise.when((Void)null);
	}

	@Override
	public Promise< Void, ? > suspend()
	{
		return Promise.when((Void)null);
	}

	@Override
	public Promise< ActionBase, ? > resume( ActionResult result )
	{
		return Promise.when((ActionBase)null);
	}

	@Override
	public Promise< SerializedActionState, ? > persist()
	{
		return Promise.when((SerializedActionState)null);
	}

	@Override
	public Promise< ActionBase, ? > restore( SerializedActionState state )
	{
		// Returns this without reading the state, matching persist, which saves nothing.
		return Promise.when((ActionBase)this);
	}
	
	public static void handleBarcode( final BarcodeType barcodeType, final String barcode, final UIController controller,
			final Navigation navigationController)
	{
		// Passing a null context means the scan action never has setInventoryContextSupplier
		// called.
		handleBarcode( barcodeType, barcode, controller, navigationController, null );
	}

	public static void handleBarcode( final BarcodeType barcodeType, final String barcode, final UIController controller,
									  final Navigation navigationController, Supplier<List<StorageLocation>> inventoryContext )
	{
		// The lookup starts after a delay of 100 given to syncDelayedWithUIThread, then runs as an
		// async UI task on the controller.
		N4UISyncWithUIThread.syncDelayedWithUIThread( controller, 100, () -> {
			
			controller.asyncUI.execute( () -> {
				
				// check we have this link
				DataList<LinkIntent> intents = new DataList<>();
				// Only the RESOURCE intent is requested, so the loop below sees nothing else that
				// could match.
				intents.push( LinkIntent.RESOURCE );
				
				return LinkResolver.resolveIdentifier( barcode, intents )
					.then( new N4UIControllerPromiseSuccessHandler<>( controller, linkResults -> {
						
						DataList<ResolveLinkResult> results = linkResults.primaryResult;
						
						// The first RESOURCE result holding a QuantityBasedResource wins and
						// returning null ends the chain; a resource of any other kind falls
						// through to the product lookup.
						for (int i=0; i < results.size(); i++)
						{
							ResolveLinkResult result = results.get( i );
							
							if (result.getIntent() == LinkIntent.RESOURCE )
							{
								Resource resource = (Resource) result.getPrimaryObject();
								
								// if resource then open the quantity editor for it
								if (resource instanceof QuantityBasedResource)
								{
									N4InventoryScanAction action = new N4InventoryScanAction( ((QuantityBasedResource)resource) );
									if( inventoryContext != null )
									{
										action.setInventoryContextSupplier( inventoryContext );
									}
									action.invokeAsPopup( null, false) ;
									return null;
								}
							}
						}
						
						// we were unable to resolve, or the item was just info type - so check if we have the product with BarCode
						ProductIdentifier identifier = ResourcesHelper.createWithBarCode( barcode, barcodeType );
						if (identifier != null)
						{
							// A successful lookup that yields null information fails with the scan
							// editor's not-found message, distinct from the link-resolve key used
							// below.
							return ResourcesHelper.getCachedModelInformation( identifier, false, false )
								.then( 
									new N4UIControllerPromiseSuccessHandler<>( controller, ( information ) ->
									{
										if (information != null)
										{
											N4InventoryScanAction action = new N4InventoryScanAction( information );
											if( inventoryContext != null )
											{
												action.setInventoryContextSupplier( inventoryContext );
											}
											action.invokeAsPopup( null, false) ;
											return null;
										}
										
										AsyncFailureInfo failureInfo = new AsyncFailureInfo();
										failureInfo.message = I18N.translate( "n4.applications.enforePOS.barcodeScanEditController.error.notFound" );
										
										return Promise.failure( failureInfo );
											
									}),
									(Object e) -> 
									{
										// Maps lookup errors to user messages: a CommandError with
										// NOT_FOUND gets the not-found text, BAD_PRODUCT_NUMBER
										// gets the storage text, and any other code or error type
										// is returned unchanged.
										if (e instanceof CommandError)
										{
											final CommandError commandError = (CommandError) e;
											final ErrorCode errorCode = commandError.getCode();
											
											if (ErrorCode.NOT_FOUND == errorCode )
											{
												AsyncFailureInfo afi = new AsyncFailureInfo();
												afi.message = I18N.translate( "n4.applications.enforePOS.barcodeScanEditController.error.notFound" );
												e = afi;
											}
											else if (ErrorCode.BAD_PRODUCT_NUMBER == errorCode )
											{
												AsyncFailureInfo afi = new AsyncFailureInfo();
												afi.message = I18N.translate( "n4.applications.enforePOS.barcodeScanEditController.error.storage" );
												e = afi;
											}
										}
										
										return e;
									} );
									
						}
						
						AsyncFailureInfo failureInfo = new AsyncFailureInfo();
						failureInfo.message = I18N.translate( "n4.applications.enforePOS.register.linkResolve.code.error.notFound" );
						return Promise.failure( failureInfo );
						
					}),
					Promise.emptyFailureHandler() );
			}, null );
		} );
	}

	public static void scanBarcode( final UIController controller, final ActionBase action ){
		scanBarcode( controller, action, null );
	}
	public static void scanBarcode( final UIController controller, final ActionBase action, Supplier<List<StorageLocation>> inventoryContext )
	{
		// Scanning from here always uses PRODUCTS_ONLY mode and starts from an empty value.
		N4BarcodeAction barcodeAction = new N4BarcodeAction( N4BarcodeMode.PRODUCTS_ONLY );
		barcodeAction.setValue( null );
		barcodeAction.present( action ).then( (ValueEditorResult<N4BarcodeResult> result)  -> {

			// A canceled edit does nothing; otherwise the code and its type go to handleBarcode
			// with the presenting action's navigation.
			if ( result.wasCanceled == false )
			{
				String barCode = result.value.getCode();
				handleBarcode( result.value.getBarcodeType(), barCode, controller, action.getNavigation(), inventoryContext );
			}

			return null;
		}, Promise.emptyFailureHandler() );
	}
	
	public Promise< ValueEditorResult< N4BarcodeResult >, ? > present( ActionBase action )
	{
		if (useCameraScan())
		{
			// On the camera path the sheet's resolved value is wrapped as the value, and the first
			// flag is true exactly when that value is null.
			return 	this.invokeAsSheet(true)
					.then ((errorCode) ->
					{
						return new ValueEditorResult<>( errorCode == null, errorCode);
					}, Promise.emptyFailureHandler());
		}

		// The manual path is presented through the calling action's navigation as a value editor,
		// not through this action's own navigation.
		return  action.getNavigation().presentValueEditor(this);
	}
	
	/**
	 * @return TRUE if a device camera is to be used -- otherwise returns FALSE
 	 */
	public static final boolean useCameraScan()
	{
		return N4GlobalConfig.useCameraScan();
	}
}
