/*
 * Android entry activity that, depending on the hardware type a subclass passes in, picks a device
 * layout and orientation, loads the layered platform, device and device-context configuration, and
 * registers platform services on the shared factory. It then starts the main application, and a
 * customer-facing application on a secondary presentation display when one exists, and shows the
 * main screen view. A posted runnable then starts the service-messaging layer and settles the
 * startup promise that was handed to the application task before any app started. Lifecycle
 * callbacks are forwarded to the application environment. Permission and activity-result requests
 * each keep one pending holder that is cleared when its answer arrives.
 */
package com.n4.android.app.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Presentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.n4.android.framework.factory.N4AndroidBluetoothBeaconScanner;
import com.n4.android.framework.factory.N4AndroidMobileDataConfigurationService;
import com.n4.android.framework.factory.N4AndroidNativeSoftwareUpdateServiceClient;
import com.n4.android.framework.factory.N4AndroidNetworkConfigurationService;
import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.android.framework.factory.N4AndroidSystemAccess;
import com.n4.android.framework.factory.N4AndroidSystemIntegration;
import com.n4.android.framework.pdfservice.N4AndroidHtml2PdfService;
import com.n4.android.framework.print.N4AndroidPrintingServiceClient;
import com.n4.android.framework.ui.N4AndroidScreen;
import com.n4.android.framework.ui.N4AndroidUIEnvironment;
import com.n4.android.view.scan.N4CameraBarcodeScanner;
import com.n4.framework.JavaAndroidMappingAPIs;
import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationEnvironment;
import com.n4.framework.app.task.N4ApplicationInfo;
import com.n4.framework.app.task.N4ApplicationRegistry;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4CashGuardService;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.N4BLEScanServiceClient;
import com.n4.framework.servicemessage.N4BarcodeScanningServiceClient;
import com.n4.framework.servicemessage.N4NetworkConfigurationServiceClient;
import com.n4.framework.servicemessage.N4ProvisionServiceClient;
import com.n4.framework.servicemessage.N4RemoteServiceClient;
import com.n4.framework.servicemessage.N4SMFNotificationHandler;
import com.n4.framework.servicemessage.N4SoftwareUpdateServiceClient;
import com.n4.framework.servicemessage.N4WeighingServiceClient;
import com.n4.framework.servicemessage.NFDeviceDescriptor;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFService;
import com.n4.framework.servicemessage.NFServicePairingMode;
import com.n4.framework.servicemessage.SMF;
import com.n4.framework.servicemessage.SMSClient;
import com.n4.framework.servicemessage.deviceservice.N4CashGuardServiceClient;
import com.n4.framework.servicemessage.remotesupport.RemoteSupportServiceClient;
import com.n4.framework.ui.N4DebugOptions;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.environment.ui.ScreenType;
import com.n4.framework.uidl.N4ResourceManager;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.generated.N4DeviceConfig;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4PlatformConfig;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.N4ByteArrayOutputStream;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.TimeLog;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.test.N4UITestScreenGenerator;

import eu.quavaro.foundation.FoundationFilesystem;

import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.customerdisplay.module.N4CustomerDisplayApplication;

/**
 * Abstract base. A subclass chooses a hardware variant through the int constructor or a test-frame
 * application id through the String constructor, and the same activity code then serves every
 * variant.
 */
public abstract class N4MainActivity extends Activity
{
	
	///////////////////////////////////////////
	//Public Constants
	public static final int APP_TYPE_DASHER = 1;
	/**
	 * Values for the int constructor. onCreate has explicit branches for 1, 2, 3 and 5. Every
	 * other value, including 4 and 6, takes the fallback branch, which marks the system as native
	 * and picks the layout from the display orientation.
	 */
	public static final int APP_TYPE_RUDOLF = 2;
	public static final int APP_TYPE_DONNER = 3;
	public static final int APP_TYPE_NATIVE = 4;
	public static final int APP_TYPE_MOBILE = 5;
	public static final int APP_TYPE_TESTFRAME = 6;
	
	

	///////////////////////////////////////////
	private static final String APP_CENTER_SECRET = "<APP_CENTER_SECRET>";
	
	private static final String LOG_TAG = "MainActivity";
	
	private static final String LOG_TAG_STARTUP = "Startup";
	
	/**
	 * Each constructor sets this to the newest instance, and this class never clears it. It lets
	 * other code reach the activity without being passed a reference.
	 */
	public static N4MainActivity s_mainActivity = null;
	
	
	///////////////////////////////////////////
	//Private Members
	private int m_appType = 0;
	/**
	 * Set only by the String constructor. In test-frame mode it is looked up in the application
	 * registry, and when it is null or unknown a generated test screen is shown instead.
	 */
	private String m_appId;
	/**
	 * Together with m_device_context this forms the resource names that are read, e.g. "dasher2"
	 * and "landscape" give "device_dasher2" and "device_dasher2_landscape".
	 */
	private String m_device;
	private String m_device_context;
	private N4ScreenView m_screenView;
	/**
	 * Taken from the first presentation-category display in onCreate and set back to null in
	 * onResume once that display is no longer valid.
	 */
	private Display m_presentationDisplay;
	/**
	 * Non-null only between onResume and onPause; onResume builds it again each time from
	 * m_presentationDisplay and m_presentationContent.
	 */
	private Presentation m_presentation;
	/**
	 * The customer-display screen view. It outlives each Presentation so that it can be reattached
	 * on every resume.
	 */
	private View m_presentationContent;
	
	
	private N4PlatformConfig m_platformConfig;
	private String[] m_supportedDevices;
	
	private N4DeviceConfig m_deviceConfig;
	private String[] m_supportedDeviceContexts;
	private N4DeviceContextConfig m_deviceContextConfig;
	private N4RootConfig m_deviceContextRootConfig;
	
	private N4RootConfig m_rootDeviceContextConfig;
	
	private N4GlobalBroadcastReceiver m_broadcastReceiver;
	
	/**
	 * Holds the single pending permission request. Each new request replaces it, and
	 * onRequestPermissionsResult clears it before resolving, so only the latest caller gets an
	 * answer.
	 */
	private PromiseHolder<Boolean, ?> m_permissionPromiseHolder;
	
	/**
	 * One-shot callback: onActivityResult takes it and clears it, so each result is delivered at
	 * most once and only to the handler set most recently.
	 */
	private BiConsumer<Integer, Intent> m_activityResultHandler;
	
	
	
	
	///////////////////////////////////////////
	//Constructor
	protected N4MainActivity(int appType)
	{
		super();
		// Set during construction, so s_mainActivity already points here before onCreate runs.
		s_mainActivity = this;
		
		m_appType = appType;
	}
	
	
	///////////////////////////////////////////
	//Protected Constructor
	protected N4MainActivity(String appId)
	{
		super();
		s_mainActivity = this;
		
		// The String constructor always means test-frame mode, whatever the hardware.
		m_appType = APP_TYPE_TESTFRAME;
		m_appId = appId;
	}
	
	

	///////////////////////////////////////////
	//onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		N4Log.d(LOG_TAG_STARTUP, "onCreate()");
		
		super.onCreate(savedInstanceState);
		
		initAppCenter();
		
		// Resets the created-object counter so that the count printed near the end of onCreate
		// covers only this startup.
		N4ResourceObject.s_created = 0;
		
		// Any exception thrown during setup reaches the catch at the end, which prints it and ends
		// the whole process with status 1000. A partial startup never continues.
		try
		{
			
			//-------------------------------------------------------------------------------
			//Init process
			long ms_time = TimeLog.startLog();
	
			
			// A debug locale such as "de-AT" is split at the first dash into Locale("de", "AT"). A
			// value with no dash, such as "fr", becomes a language-only Locale. An empty value
			// leaves the locale unchanged.
			N4DebugOptions debugOptions = new N4DebugOptions();
			
			String debugLocale = debugOptions.getLocale();
			if (!StringHelper.isEmpty(debugLocale))
			{
				int idx = debugLocale.indexOf('-');
				if (-1 == idx)
					I18N.setLocale(new Locale(debugLocale));
				else
					I18N.setLocale(new Locale(debugLocale.substring(0, idx), debugLocale.substring(idx + 1)));
			}
			
			Resources resources = this.getResources();
			
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			
			// These may be swapped in the mobile branch below and are later passed to the
			// screen-scale setters. Only the mobile and fallback branches use them for scaling.
			int displayWidth = displayMetrics.widthPixels;
			int displayHeight = displayMetrics.heightPixels;
			int density = displayMetrics.densityDpi;
			
			N4Log.d("SystemInfo", "Display Size: %d / %d; Density: %d / %f / %f", displayWidth, displayHeight, density, displayMetrics.density, displayMetrics.scaledDensity);
			
			
			// Only the mobile and fallback branches turn these on. The hardware branches keep the
			// scale that comes from the configuration alone.
			boolean setScreenSize = false;
			boolean setScreenScaleExtended = false;
			
			if(m_appType == APP_TYPE_DASHER)
			{
				m_device = "dasher2";
				m_device_context = "landscape";
				
				N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = false;
				
				// getSystemProperty returns null when the reflective lookup fails. A null never
				// equals "comet", so an unreadable property falls through to the Dasher flag.
				if("comet".equals(getSystemProperty("n4.device")))
				{
					N4GlobalConfig.SYSTEM_IS_COMET = true;
					
				}
				else
				{
					N4GlobalConfig.SYSTEM_IS_DASHER = true;
					
				}
			}
			else if(m_appType == APP_TYPE_RUDOLF)
			{
				m_device = "dasher2";
				m_device_context = "landscape";
				
				N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = false;
				N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE = true;
				
				String deviceType = getSystemProperty("n4.device");
				System.out.println("DeviceType: " + deviceType);
				
				// Unlike the Dasher branch, this branch treats both "comet" and "comet2" as Comet.
				if("comet2".equals(deviceType) || "comet".equals(deviceType))
				{
					N4GlobalConfig.SYSTEM_IS_COMET = true;
					
				}
				else
				{
					N4GlobalConfig.SYSTEM_IS_DASHER = true;
					
				}
			}
			else if(m_appType == APP_TYPE_DONNER)
			{
				m_device = "donner";
				m_device_context = "portrait";
				
				N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = false;
				N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE = true;
				N4GlobalConfig.SYSTEM_IS_DONNER = true;
				N4GlobalConfig.USE_MOBILE_MODE = true;
				
				
				// The property is read here only for the log line; the Donner branch sets its
				// flags no matter what the device reports.
				String deviceType = getSystemProperty("n4.device");
				System.out.println("DeviceType: " + deviceType);
			}
			else if(m_appType == APP_TYPE_MOBILE)
			{
				// Forces portrait sizes for scaling, e.g. a 1920×1080 landscape report becomes
				// width 1080 and height 1920 before setScreenScaleExtended.
				if(displayWidth > displayHeight)
				{
					int h = displayHeight;
					
					displayHeight = displayWidth;
					displayWidth = h;
				}
				
				m_device = "donner";
				m_device_context = "portrait";
				
				N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = true;
				N4GlobalConfig.SYSTEM_IS_DONNER = false;
				
				N4GlobalConfig.USE_MOBILE_MODE = true;
				
				setScreenSize = true;
				setScreenScaleExtended = true;
			}
			else
			{
				N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = true;
				
				// A display taller than it is wide uses the portrait "ipad" layout; square or
				// wider displays use the "dasher2" landscape layout.
				if(displayWidth < displayHeight)
				{
					m_device = "ipad";
					m_device_context = "portrait";
				}
				else
				{
					m_device = "dasher2";
					m_device_context = "landscape";
				}
				
				setScreenSize = true;
			}
			
			
			
			//Read Platform Config
			N4RootConfig  platformRootConfig = (N4RootConfig)N4ResourceManager.getInstance().readResource("platform");
			// The three configuration layers are read in order: platform, then device, then
			// device-context. Each read casts to N4RootConfig, and any failure here ends in the
			// outer catch.
			m_platformConfig = platformRootConfig.get_Platform();
			
			m_supportedDevices = m_platformConfig.get_supportedDevices();
			
			
			//Read Device Config
			N4RootConfig deviceRootConfig = (N4RootConfig)N4ResourceManager.getInstance().readResource("device_" + m_device);
			m_deviceConfig = deviceRootConfig.get_Device();
			
			m_supportedDeviceContexts = m_deviceConfig.get_supportedDeviceContexts();
			
			
			//Read DeviceContext Config
			N4RootConfig deviceContextRootConfig = (N4RootConfig)N4ResourceManager.getInstance().readResource("device_" + m_device + "_" + m_device_context);
			// Kept as a field because the test-frame branch and the final updateContent call both
			// read it after this block.
			m_deviceContextRootConfig = deviceContextRootConfig;
			m_deviceContextConfig = deviceContextRootConfig.get_DeviceContext();
			
			
			//Set the ViewOptions
			final N4ViewOptions viewOptions = new N4ViewOptions();
			// The same options object goes to the factory and to m_screenView, so the screen-scale
			// calls further down change what both of them see.
			viewOptions.init(deviceContextRootConfig);
			
			
			
			
			//-------------------------------------------------------------------------------
			//Set up the factory
			N4Factory factory = N4Factory.getInstance();
			
			
			
			factory.setViewOptions(viewOptions);
			
			factory.setSystemAccess(new N4AndroidSystemAccess(this));
			
			// Maps the caller's flag bits onto Android Base64 flags: bit 0x01 becomes URL_SAFE (8)
			// and bit 0x02 becomes NO_PADDING (1). Decoding starts from DEFAULT (0).
			factory.setJavaAndroidMappingAPIs(new JavaAndroidMappingAPIs() {
				
				@Override public byte[] base64Decode(String str, int ntype)
				{
					int type = 0;
					
					if((ntype & 0x01) != 0) type |= 0x08;
					if((ntype & 0x02) != 0) type |= 0x01; 
					
					return Base64.decode(str, type);
				}
				
				@Override public String base64EncodeToString(byte[] data, int ntype)
				{
					// Encoding starts from NO_WRAP (2), so the output has no line breaks. For
					// example, ntype 3 gives 2|8|1 = 11, which is URL-safe, unpadded and
					// unwrapped.
					int type = 2;
					
					if((ntype & 0x01) != 0) type |= 0x08;
					if((ntype & 0x02) != 0) type |= 0x01;
					
					return Base64.encodeToString(data, type);
				}
				
				@Override public String base64EncodeToString(ByteBuffer data, int ntype)
				{
					int type = 2;
					
					if((ntype & 0x01) != 0) type |= 0x08;
					if((ntype & 0x02) != 0) type |= 0x01;
					
					
					
					// Copies the buffer's remaining bytes in 1024-byte chunks. Each get advances
					// the buffer's position, so the ByteBuffer is consumed. For example, 2500
					// remaining bytes give chunks of 1024, 1024 and 452. An empty buffer skips the
					// loop and encodes zero bytes.
					N4ByteArrayOutputStream buffer = new N4ByteArrayOutputStream();
					
					
					int nBufferSize = 1024;
					int nOffset = 0;
					int nRemaining = data.remaining();
					byte[] byteBuffer = null;
					
					while(nOffset < nRemaining)
					{
						// The last chunk needs an array of exactly the leftover size, because
						// get(byte[]) fills the whole array and throws BufferUnderflowException
						// when fewer bytes remain. Full-size chunks reuse one array.
						if(nOffset + nBufferSize > nRemaining)
						{
							nBufferSize = nRemaining - nOffset;
							byteBuffer = new byte[nBufferSize];
						}
						else
						{
							if(byteBuffer == null)
							{
								byteBuffer = new byte[nBufferSize];
							}
						}
						
						data.get(byteBuffer);
						buffer.write(byteBuffer);
						
						nOffset += nBufferSize;
					}
					
					
					// Encodes only the bytes that were written, not any spare capacity in the
					// stream's backing array.
					return Base64.encodeToString(buffer.getByteArray(), 0, buffer.getSize(), type);
				}
				
				@Override public boolean exportBitmapPixelsAsPNG(int[] pixels, int width, int height, OutputStream target)
				{
					// Pixels are read as ARGB_8888 and written as PNG into the caller's stream.
					// The return value is whether compress succeeded; the stream is not closed
					// here.
					Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
					
					return bitmap.compress(Bitmap.CompressFormat.PNG, 100, target);
				}
			});
			
			factory.setWebViewFactory((Context context) -> new WebView(context));
			
			
			// Scale is applied only after the view options were initialised from configuration, so
			// it overrides the configured values.
			if(setScreenSize)
			{
				if(setScreenScaleExtended)
				{
					viewOptions.setScreenScaleExtended(displayWidth, displayHeight);
					
					System.out.println("ScreenScale: displayWidth=" + displayWidth + "; displayHeight=" + displayHeight + "; scale=" + viewOptions.getScale() + "; screenScaleX=" + viewOptions.getScreenScaleX() + "; screenScaleY=" + viewOptions.getScreenScaleY());
				}
				else
				{
					viewOptions.setScreenScale(displayWidth, displayHeight);
				}
			}
			
			
			TimeLog.printLog("Resource load", ms_time);
			
			
			//-------------------------------------------------------------------------------
			//Startup Promise
			PromiseHolder<Void, Exception> startup_finished_promise_holder = new PromiseHolder<Void, Exception>();
			
			N4ApplicationTask.impl_set_initial_startup_promise(startup_finished_promise_holder.promise);
			
			
			
			
			//-------------------------------------------------------------------------------
			//Hauptapplikation

			
			m_screenView = new N4ScreenView(this);
			// The main screen uses fixed scaling from the view options; only the customer display
			// may switch on automatic scaling.
			m_screenView.m_useAutoScreenScale = false;
			
			N4DesktopView desktView = new N4DesktopView(this);
			
			
			// Native hardware services are registered only when the system is not native and the
			// new-hardware flag is set, which the Rudolf and Donner branches do. Other types get
			// their network configuration and BLE clients from setupSMF.
			if(!N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE && N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE)
			{
				
				//Network-Configuration-Service
				factory.setNetworkConfigurationService(new N4AndroidNetworkConfigurationService(this));
				
				
				//Mobile-Data-Configuration-Service
				factory.setMobileDataConfigurationService(new N4AndroidMobileDataConfigurationService(this));
				
				
				//N4AndroidSystemIntegration
				factory.setSystemIntegration(new N4AndroidSystemIntegration(this, m_screenView));
				
				
				// The camera customer scanner is registered only on Dasher-flagged devices, and
				// BLE scanning on every new-hardware device except Donner.
				if(N4GlobalConfig.SYSTEM_IS_DASHER)
				{
					//N4AndroidCustomerScanner
					factory.setCustomerBarcodeScanningService(new N4CameraBarcodeScanner(this));
				}
				
				if(!N4GlobalConfig.SYSTEM_IS_DONNER)
				{
					//BLE-Service
					factory.setBLEScanService(new N4AndroidBluetoothBeaconScanner(this));
				}
				
			}
			
			
			
			if(m_appType != APP_TYPE_TESTFRAME)
			{
				// The cast assumes the runtime config's UI environment is the Android one.
				N4AndroidUIEnvironment environment = (N4AndroidUIEnvironment)N4Factory.getInstance().getRuntimeConfig().getUIEnvironment();
				
				N4EnforePOSApplication enfore_app = new N4EnforePOSApplication();
				
				
				// Only Dasher and Rudolf types look for a customer display, and only the first
				// presentation-category display is used. With none, m_presentationContent stays
				// null and onResume never creates a Presentation.
				if(m_appType == APP_TYPE_DASHER || m_appType == APP_TYPE_RUDOLF)
				{
					final DisplayManager displayManager = (DisplayManager)this.getSystemService(Context.DISPLAY_SERVICE);
			        Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
			        if(displays.length > 0)
			        {
			        	Display display = displays[0];
			        	
			        	m_presentationDisplay = display;
						
						
						//Read Device Config
						N4RootConfig deviceRootConfig2 = (N4RootConfig)N4ResourceManager.getInstance().readResource("device_" + "customerdisplay");
						N4DeviceConfig deviceConfig2 = deviceRootConfig2.get_Device();
						
						//Read DeviceContext Config
						N4RootConfig deviceContextRootConfig2 = (N4RootConfig)N4ResourceManager.getInstance().readResource("device_" + "customerdisplay" + "_" + "landscape");
						
						N4ViewOptions viewOptions2 = new N4ViewOptions();
						viewOptions2.init(deviceContextRootConfig2);
						
			        	
			        	// The customer display gets its own screen view, desktop view and view
			        	// options, read from the "device_customerdisplay_landscape" configuration,
			        	// so it is scaled independently of the main screen.
			        	N4ScreenView screenView2 = new N4ScreenView(this);
						N4DesktopView desktView2 = new N4DesktopView(this);
						
						N4AndroidScreen secondaryScreen = new N4AndroidScreen(ScreenType.EXTERNAL_PRESENTATION, "customerDisplay");
						
						environment.setPresentationScreen(secondaryScreen);
						
						
						N4CustomerDisplayApplication customer_app = new N4CustomerDisplayApplication();
						
						// The customer application is set up on its secondary screen before the
						// main application starts, and it is registered as the environment's
						// presentation screen first.
						N4ApplicationTask.setupAndStartApplication(secondaryScreen, customer_app, screenView2, desktView2, deviceContextRootConfig2, false);
						
						
						// Automatic scaling is turned on only when the display reports exactly 800
						// by 480. The immersive full-screen mode is turned off for the
						// presentation window.
						screenView2.m_useAutoScreenScale = display.getWidth() == 800 && display.getHeight() == 480;
						screenView2.m_noImmersiveFullScreenMode = true;
						
						screenView2.setViewOptions(viewOptions2);
						screenView2.setDesktopView(desktView2);
						screenView2.updateContent(deviceContextRootConfig2);
						
						// Only stored here; onResume wraps it in a Presentation, so nothing
						// appears on the second display until the first resume.
						m_presentationContent = screenView2;
						
						
						// Links the main application to the customer application's main action;
						// this needs customer_app to have been set up above.
						enfore_app.connectCustomerScreen(customer_app.getMainAction());
			        }
				}
				
				
				N4ApplicationTask.setupAndStartApplication(environment.getPrimaryScreen(), enfore_app, m_screenView, desktView, deviceContextRootConfig, true);
				
				
				// The HTML-to-PDF converter is registered only for the three hardware types, after
				// the main application has started.
				if(m_appType == APP_TYPE_DASHER || m_appType == APP_TYPE_DONNER || m_appType == APP_TYPE_RUDOLF)
				{
					factory.setHTML2PDFConverter(new N4AndroidHtml2PdfService(this));
				}
			}
			else
			{
				// Test-frame mode runs the registry application named by m_appId when it resolves;
				// otherwise it falls back to a generated test screen.
				boolean testmode = true;
				
				N4UITestScreenGenerator testScreenGenerator = N4UITestScreenGenerator.getInstance();
				
				if(m_appId != null)
				{
					N4ApplicationRegistry registry = N4ApplicationRegistry.getInstance();
					
					N4ApplicationInfo appInfo = registry.getApplicationInfo(m_appId);
					if(appInfo != null)
					{
						Application application = registry.createApplicationFromInfo(appInfo);
						
						testScreenGenerator.setupApplication(m_screenView, desktView, m_deviceContextRootConfig, application, true);
						
						testmode = false;
					}
				}
				
				if(testmode)
				{
					testScreenGenerator.generateTestScreen(m_screenView, desktView, m_deviceContextRootConfig, 10);
				}
			}
			
			
			
			// Options and desktop view must be set before updateContent builds the view tree from
			// the root configuration.
			m_screenView.setViewOptions(viewOptions);
			m_screenView.setDesktopView(desktView);
			
			
			
			//Set Content view with the root config
			m_screenView.updateContent(m_deviceContextRootConfig);
			
			
			setContentView(m_screenView);
			
			
			// Native systems get the native update service here, while non-native systems get the
			// service-messaging update client in setupSMF, so each build gets only one of them.
			if(N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE)
			{
				//Software-Update-Service
				factory.setSoftwareUpdateService(new N4AndroidNativeSoftwareUpdateServiceClient(this));
			}
			
			
			TimeLog.printLog("Create Time (Config objects=" + N4ResourceObject.s_created + ")", ms_time);
			
			
		    // Dynamically registered for boot, connectivity and screen on/off broadcasts, and
		    // unregistered in onDestroy.
		    IntentFilter intentFilter = new IntentFilter();
		    intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
		    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		    
		    intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		    
		    
		    m_broadcastReceiver = new N4GlobalBroadcastReceiver();
		    registerReceiver(m_broadcastReceiver, intentFilter);
			
		    
		    
		    // post queues this on the UI thread, so it runs after onCreate has returned and the
		    // content view has been set, not during onCreate.
		    m_screenView.post(new Runnable() {
                @Override
                public void run() {
                	
                	try
                	{
                		//Now app is initialized - now we continue with SMF-Setup in next phase...
                		if(N4Config.DEVELOPER_OPTIONS_ENABLED)
                		{
                			ActivityManager actManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                			
                			int nMemoryClass = actManager.getMemoryClass();
                			int nLargeMemoryClass = actManager.getLargeMemoryClass();
                			
                			N4Log.d("SystemInfo", "Memory: %s", String.valueOf(nMemoryClass));
                			N4Log.d("SystemInfo", "Large-Memory: %s", String.valueOf(nLargeMemoryClass));
                		}
                		
                		N4Log.d(LOG_TAG_STARTUP, "startSMF()");
                		
                		// startSMF rethrows any failure as a RuntimeException, which is caught
                		// here to reject the startup promise. The update check and final timing
                		// log run either way.
                		startSMF(N4MainActivity.this);
                		
                		N4Log.d(LOG_TAG_STARTUP, "startSMF() - done");
                		
                		startup_finished_promise_holder.resolve(null);
                	}
                	catch(Exception ex)
                	{
                		startup_finished_promise_holder.reject(ex);
                	}
                	
                	
                	checkForUpdates();
                	
					
                	TimeLog.printLog("Startup 2 finished", ms_time);
                	
                	
                	
                }
             });
			
		}
		catch (Exception e)
		{
			// Setup failures end the process instead of leaving a half-built activity on screen.
			System.out.println("Exception occured: " + e.getLocalizedMessage());
			e.printStackTrace();
			System.exit(1000);
		}
		

		
		
		N4Log.d(LOG_TAG_STARTUP, "onCreate() - done");
	}
	
	
	///////////////////////////////////////////
	//Public Methods
	public void startSMF(Context activityContext)
	{
		try
		{
			N4Log.d(LOG_TAG_STARTUP, "startSMF");
			
			// A failure is logged and rethrown unchecked, so the runnable in onCreate can reject
			// the startup promise.
			setupSMF();
			
			N4Log.d(LOG_TAG_STARTUP, "SMF done");
		}
		catch(Exception ex)
		{
			N4Log.wtf(LOG_TAG_STARTUP, ex);
			throw new RuntimeException(ex);
		}
	}
	
	
	
	
	
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		// Only the custom EXECUTE action is forwarded, with its "action" and "params" string
		// extras; a missing extra is passed on as null.
		if(intent != null && StringHelper.equals(intent.getAction(), "com.enfore.action.EXECUTE"))
		{
			
			N4ApplicationEnvironment.onAction(intent.getStringExtra("action"), intent.getStringExtra("params"));
		}
	}
	
	
	///////////////////////////////////////////
	//onResume()
	@Override protected void onResume()
	{
		super.onResume();
		
		N4Log.d(LOG_TAG, "onResume()");
		
		N4ApplicationEnvironment.onResume();
		
		// A Presentation is created only when customer content exists and none is showing. If the
		// display has become invalid it is dropped for good, and later resumes do not retry.
		if(m_presentationContent != null && m_presentation == null)
		{
			if(m_presentationDisplay != null)
			{
				if(m_presentationDisplay.isValid())
				{
					m_presentation = new Presentation(this, m_presentationDisplay);
					m_presentation.setContentView(m_presentationContent);
					m_presentation.show();
				}
				else
				{
					m_presentationDisplay = null;
				}
			}
		}
	}
	
	
	
	///////////////////////////////////////////
	//onPause()
	@Override protected void onPause()
	{
		N4Log.d(LOG_TAG, "onPause()");
		
		N4ApplicationEnvironment.onPause();
		
		if(m_presentation != null)
		{
			// Swapping in an empty layout detaches the reused customer screen view from this
			// dialog, so it can become the content of a new Presentation on the next resume. A
			// view can have only one parent.
			m_presentation.setContentView(new FrameLayout(this));
			m_presentation.dismiss();
			m_presentation = null;
		}
		
		// The environment and the presentation are torn down before the framework pause runs.
		super.onPause();
	}
	
	
	//onStart()
	@Override protected void onStart()
	{
		N4Log.d(LOG_TAG, "onStart()");
		
		N4ApplicationEnvironment.onForeground();
		
		super.onStart();
	}
	
	//onStop()
	@Override protected void onStop()
	{
		N4Log.d(LOG_TAG, "onStop() - 1");
		
		N4ApplicationEnvironment.onBackground();
		
		N4Log.d(LOG_TAG, "onStop() - 2");
		
		super.onStop();
	}
	
	
	///////////////////////////////////////////
	//onDestroy()
	@Override protected void onDestroy()
	{
		// Only the new-hardware, non-native path registers an Android system integration, so this
		// is null on other types and the hook is skipped.
		N4AndroidSystemIntegration systemIntegration = (N4AndroidSystemIntegration)N4Factory.getInstance().getSystemIntegration();
		if(systemIntegration != null)
		{
			systemIntegration.onDestroy();
		}
		
		// Pairs with the registerReceiver call in onCreate; the null check covers a run where
		// setup never reached registration.
		if(m_broadcastReceiver!= null)
		{
			unregisterReceiver(m_broadcastReceiver);
		}
		
		if(m_screenView != null)
		{
			// The statics are cleared after shutdown, so no static field keeps the destroyed views
			// reachable.
			N4ScreenView.setDestroyMode();
			
			N4ApplicationEnvironment.onShutdown();
			
			m_screenView = null;
			N4ScreenView.s_screenView = null;
			
			N4DesktopView.s_desktopView = null;
		}
		
		super.onDestroy();
	}
	
	
	///////////////////////////////////////////
	//onConfigurationChanged()
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
	}
	
	
	///////////////////////////////////////////
	//startManufacturingApp()
	private boolean startManufacturingApp()
	{
		// Only older hardware can hand over to the manufacturing test app. If the default home
		// activity is not the expected home package and the test package is installed, the
		// agreement is reset, the test app is launched and true is returned. Any exception,
		// including an unresolved home activity, leads to false.
		if(!N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE)
		{
			try
			{
				PackageManager packageManager = getPackageManager();
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				ResolveInfo resolveInfo = packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
				if(resolveInfo.activityInfo.packageName == null || !resolveInfo.activityInfo.packageName.equals("com.example.android.home"))
				{
					String startPackage = "eu.quavaro.manufacturetestapp";
					
					Intent launchIntent = packageManager.getLaunchIntentForPackage(startPackage);
					if(launchIntent != null)
					{
						N4ReleaseNotesAndLicenseAgreementController.resetAgreement();
						
						startActivity(launchIntent);
						
						return true;
					}
				}
			}
			catch(Exception ex)
			{
				
			}
		}
		return false;
	}
	
	
	///////////////////////////////////////////
	//exitApplication()
	public void exitApplication()
	{
		// The activity finishes only when no manufacturing app was launched in its place.
		if(!startManufacturingApp())
		{
			finish();
		}
	}
	//onBackPressed()
	@Override public void onBackPressed()
	{
		// Back first closes an open soft keyboard. Otherwise the task moves to the background, and
		// the default back handling runs only when that move fails.
		if(m_screenView != null && m_screenView.isInputMethodShown())
		{
			m_screenView.hideInputMethod(null);
		}
		else
		{
			
			if(!moveTaskToBack(true))
			{
				super.onBackPressed();
			}
		}
	}
	
	
	///////////////////////////////////////////
	//Permission Checker
	
	public Promise<Boolean, ?> checkAndRequestPermission(String permission)
	{
		return checkAndRequestPermissions(new String[]{permission});
	}
	
	
	public Promise<Boolean, ?> checkAndRequestPermissions(String[] permissions)
	{
		// Requests the permissions only when at least one is missing. An empty array counts as all
		// granted and resolves true at once.
		boolean bAllGranted = true;
		
		
		for(String permission : permissions)
		{
			if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				bAllGranted = false;
				break;
			}
		}
		
		
		if(bAllGranted)
		{
			return Promise.when(Boolean.valueOf(true));
		}
		
		// Replaces any earlier pending holder. The request code 4711 must match the check in
		// onRequestPermissionsResult.
		m_permissionPromiseHolder = new PromiseHolder<Boolean, Void>();
		
		requestPermissions(permissions, 4711);
		
		return m_permissionPromiseHolder.promise;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		if(requestCode == 4711)
		{
			boolean bAllGranted;
			
			// An empty result array, as happens when the request is interrupted, counts as not
			// granted.
			bAllGranted = grantResults.length > 0;
			
			for(int grantResult : grantResults)
			{
				if (grantResult != PackageManager.PERMISSION_GRANTED)
				{
		            bAllGranted = false;
		            break;
				}
			}
			
			// The holder is cleared before it resolves, so a callback that starts a new request
			// installs its own holder without this one overwriting it.
			PromiseHolder<Boolean, ?> permissionPromiseHolder = m_permissionPromiseHolder;
			m_permissionPromiseHolder = null;
			
			if(permissionPromiseHolder != null)
			{
				permissionPromiseHolder.resolve(Boolean.valueOf(bAllGranted));
			}
		}
	}

	
	///////////////////////////////////////////
	//set ActivityResultHandler
	public void setActivityResultHandler(BiConsumer<Integer, Intent> activityResultHandler)
	{
		m_activityResultHandler = activityResultHandler;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The field is cleared before the handler runs, so a handler that sets a new handler keeps
		// it. requestCode is ignored, so any result goes to whichever handler is pending.
		BiConsumer<Integer, Intent> activityResultHandler = m_activityResultHandler;
		m_activityResultHandler = null;
		
		if(activityResultHandler != null)
		{
			activityResultHandler.accept(resultCode, data);
		}
	}
	
	
	///////////////////////////////////////////
	//setupSMF
	private void setupSMF()
	{
		// The native library is loaded and both temporary directories are set before the
		// descriptor is built and startSMF is called. mkdirs is fine when the directory already
		// exists.
		SMF.loadLibrary();
		
		FoundationFilesystem.setTempDirectory(getCacheDir().getAbsolutePath());
		
		File tempDirectory = new File(getFilesDir(), "N4SMFWorkingDir");
		tempDirectory.mkdirs();
		
		N4Factory factory = N4Factory.getInstance();
		N4AndroidRuntimeConfig runtimeConfig = (N4AndroidRuntimeConfig)factory.getRuntimeConfig();
		LocalStorageAccess localStorageAccess = factory.getSystemLocalStorageAccess();
		
		// Each branch below overwrites both initial values. Donner gets 0x1104. Comet gets 0x1106
		// on new hardware and 0x1103 otherwise. Every remaining device gets 0x1105 on new hardware
		// and 0x1101 otherwise.
		int nDeviceClass = 0x1100;
		String sDeviceName = "";
		if(N4GlobalConfig.SYSTEM_IS_DONNER)
		{
			nDeviceClass = 0x1104;
			sDeviceName = "Donner";
		}
		else if(N4GlobalConfig.SYSTEM_IS_COMET)
		{
			if(N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE)
			{
				nDeviceClass = 0x1106;
				sDeviceName = "Comet2";
			}
			else
			{
				nDeviceClass = 0x1103;
				sDeviceName = "Comet";
			}
		}
		else
		{
			if(N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE)
			{
				nDeviceClass = 0x1105;
				sDeviceName = "Dasher2";
			}
			else
			{
				nDeviceClass = 0x1101;
				sDeviceName = "Dasher";
			}
		}
		
		NFDeviceDescriptor device = new NFDeviceDescriptor(0x4E34, nDeviceClass, "Enfore", true, sDeviceName, true);
		
		// When startSMF returns false, no service clients are registered and the init-ready flag
		// is never set.
		if(SMF.startSMF
		(
				getApplicationContext(), 
				device, 
				sDeviceName, 
				N4Environment.getAPIEnforeHost("api"), 
				null, 
				tempDirectory.getAbsolutePath(), 
				false, 
				false, 
				() -> 
				{
					// Supplies a device UUID that stays the same across runs. The first run
					// generates a random UUID and stores it under the key. Later runs parse the
					// stored string, and UUID.fromString throws IllegalArgumentException if that
					// string is malformed.
					String uuidSystemKey = "nativeDeviceUniqueID";
					
					String strGeneratedUUID = localStorageAccess.getStringItem(uuidSystemKey, null);
					
					UUID uuidDevice;            
					if(StringHelper.isEmpty(strGeneratedUUID))
					{
						uuidDevice = UUID.randomUUID();
						
						strGeneratedUUID = uuidDevice.toString();
						
						localStorageAccess.setStringItem(uuidSystemKey, strGeneratedUUID);
						
					}
					else
					{
						uuidDevice = UUID.fromString(strGeneratedUUID);
					}
					
					return uuidDevice;
					
				}
		))
		{
			
			// The cloud identifier is read only after a successful start.
			NFDeviceManagerService.setCloudDeviceIdentifier(SMF.getCloudIdentifier());
			
			
			N4Factory incomingFactory = N4Factory.getInstance();
			
			
			incomingFactory.setWeighingService(new N4WeighingServiceClient());
			incomingFactory.setBarcodeScanningService(new N4BarcodeScanningServiceClient());
			
			incomingFactory.setPrintingService(new N4AndroidPrintingServiceClient((clientSession, printSource, printOptions, printCallback) -> 
				SMSClient.printFile
				(
						N4Environment.getApplicationOrClientApplicationID(),
						clientSession,
						printSource.getAbsolutePath(),
						(int)printSource.length(),
						printOptions,
						new ClientAction<>(),
						printCallback
						)
			));
			
			
			// The local daemon identifier is passed to every client that talks to the local
			// service-messaging daemon.
			NFDeviceIdentifier localSMF = SMF.getLocalSMFDaemonIdentifier(null);
			
			
			if(!N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE)
			{
				// Only older hardware uses the daemon's network configuration client; new hardware
				// already has the native one from onCreate.
				if(!N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE)
				{
					incomingFactory.setNetworkConfigurationService(new N4NetworkConfigurationServiceClient(localSMF));
				}
				
				
				incomingFactory.setSoftwareUpdateService(new N4SoftwareUpdateServiceClient(localSMF, N4ScreenView.getGlobalScreenView()));
				
				
				incomingFactory.setRemoteService(new N4AndroidRemoteServiceClient());
				
				
				incomingFactory.setProvisionService(new N4ProvisionServiceClient(localSMF));
				
				
				incomingFactory.setCashGuardService(new N4CashGuardService() {
					
					@Override
					public N4CashGuardServiceClient startCashGuardService()
					{
						return new N4CashGuardServiceClient();
					}
					
				});
				
				
				// The same split as the network service: BLE comes through the daemon on older
				// hardware and from the native scanner registered in onCreate on new hardware.
				if(!N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE)
				{
					incomingFactory.setBLEScanService(new N4BLEScanServiceClient(localSMF));
				}
				
				SMF.setCurrentNotificationCallback(new N4SMFNotificationHandler());
				
			}
			
			
			
			
			// Set last, so code that waits on this flag finds every service above already
			// registered.
			incomingFactory.setSMFInitReady(true);
			
		}
		
	}
	
	
	///////////////////////////////////////////
	//AppCenter
	private void initAppCenter()
	{
		// Runs first in onCreate, so analytics and crash reporting are active for the rest of
		// startup.
		AppCenter.start(getApplication(), APP_CENTER_SECRET, Analytics.class, Crashes.class);
	}
	
	
	///////////////////////////////////////////
	//getContentView
	public View getContentView()
	{
		// Returns null once onDestroy has run.
		return m_screenView;
	}
	
	
	///////////////////////////////////////////
	//enableKeepScreenOn
	public void enableKeepScreenOn(boolean bEnable)
	{
		if(bEnable)
		{
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//getSystemProperty()
	public String getSystemProperty(String strPropertyName)
	{
		String result = null;
		
		try
		{
			// Reads the property through reflection on android.os.SystemProperties. Any failure is
			// printed and null is returned.
			Class<?> sysClazz = Class.forName("android.os.SystemProperties");
			java.lang.reflect.Method method = sysClazz.getMethod("get", String.class);
			
			result = (String) method.invoke(null, strPropertyName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//checkForUpdates
	private void checkForUpdates()
	{
	}
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//N4AndroidRemoteServiceClient
	private static final class N4AndroidRemoteServiceClient extends N4RemoteServiceClient
	{
		
		/**
		 * Returns null when no local daemon identifier is known; otherwise it returns a
		 * remote-support client bound to that daemon.
		 */
		@Override
		protected RemoteSupportServiceClient createRemoteSupportServiceClient()
		{
			NFService service = new NFService();
			service.setName("RemoteSupportService");
			service.setIsDeviceService(false);
			service.setPairingMode(NFServicePairingMode.NONE);
			
			
			NFDeviceIdentifier localSMF = NFDeviceManagerService.getLocalSMFDaemon();
			if(localSMF == null) return null;
			
			return new RemoteSupportServiceClient(localSMF);
		}
		
	}
	
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//N4GlobalBroadcastReceiver
	public static final class N4GlobalBroadcastReceiver extends BroadcastReceiver
	{
		/**
		 * Dispatches on the intent action, and each handler looks up the system integration again
		 * on every broadcast. Actions other than the four registered ones do nothing.
		 */
		@Override
		public void onReceive(Context context, Intent intent)
		{
			N4Log.d("Broadcast", "N4GlobalBroadcastReceiver:onReceive(): %s", intent.getAction());
			
			//Netzwerk
			if(StringHelper.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION))
			{
				ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				// A connected network notifies the system integration; losing the network is only
				// logged.
				if(activeNetwork != null && activeNetwork.isConnected())
				{
					N4AndroidSystemIntegration systemIntegration = (N4AndroidSystemIntegration)N4Factory.getInstance().getSystemIntegration();
					if(systemIntegration != null)
					{
						N4Log.d(LOG_TAG_STARTUP, "N4GlobalBroadcastReceiver::OnReceive() - Network connected");
						
						systemIntegration.notifyNetworkAvailable();
					}
				}
				else
				{
					N4Log.d(LOG_TAG_STARTUP, "N4GlobalBroadcastReceiver::OnReceive() - Network not connected");
				}
			}
			
			//Booting
			else if(StringHelper.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED))
			{
				N4AndroidSystemIntegration systemIntegration = (N4AndroidSystemIntegration)N4Factory.getInstance().getSystemIntegration();
				if(systemIntegration != null)
				{
					systemIntegration.checkPersonalNetwork();
				}
			}
			
			//Sleep Mode
			else if(StringHelper.equals(intent.getAction(), Intent.ACTION_SCREEN_ON))
			{
				handleSleepMode(true);
			}
			else if(StringHelper.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF))
			{
				handleSleepMode(false);
			}
		}
		
		
		/**
		 * Called with true for screen on and false for screen off; it does nothing when no Android
		 * system integration is registered.
		 */
		private static final void handleSleepMode(boolean bActive)
		{
			N4AndroidSystemIntegration systemIntegration = (N4AndroidSystemIntegration)N4Factory.getInstance().getSystemIntegration();
			if(systemIntegration != null)
			{
				systemIntegration.notifySleepModeChanged(bActive);
			}
		}
	}
	
	
	
	//END
}
