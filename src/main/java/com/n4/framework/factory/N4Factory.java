/*
 * Process-wide registry of platform services and helpers, reached through one static instance. The
 * hosting app sets each service, and framework code reads it back. Most fields stay null until
 * they are set; the resource bitmap cache and template provider are created eagerly, and view
 * options are created on first read. The storage, user-config, runtime-config and mapping
 * accessors only forward to N4Instance, so those values live there. The class also routes errors
 * to a registered handler and guards against reentry. It builds image-service URLs only when the
 * runtime config has an enforced host. No field is volatile or synchronized.
 */
package com.n4.framework.factory;

import android.content.Context;
import android.graphics.Canvas;
import android.webkit.WebView;

import com.n4.framework.JavaAndroidMappingAPIs;
import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.graphics.N4BitmapAccess;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.graphics.N4GraphicsCreator;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.uidl.N4ResourceFileAccess;
import com.n4.framework.view.N4ViewOptions;

import java.util.function.Function;
import java.util.function.Supplier;

public class N4Factory {
    /**
     * Created when the class loads. The constructor is public, but getInstance always returns this
     * one object.
     */
    private static final N4Factory s_factory = new N4Factory();

    /**
     * Stays null until set or first read through getViewOptions.
     */
    private N4ViewOptions                   m_viewOptions                   = null;
    private N4ResourceFileAccess            m_fileAccess                    = null;
    private N4BitmapAccess                  m_bitmapAccess                  = null;
    private N4ResourceBitmapCache           m_resourceBitmapCache           = null;
    private N4GraphicsCreator               m_graphicsCreator               = null;
    private N4ClipboardAccess               m_clipboardAccess               = null;
    private N4ErrorHandler                  m_errorHandler                  = null;
    private N4SystemAccess                  m_systemAccess                  = null;
    private N4SystemIntegration             m_systemIntegration             = null;
    /**
     * A default provider exists from the start, and setTemplateProvider replaces it.
     */
    private N4TemplateProvider              m_templateProvider              = new N4TemplateProvider();
    /**
     * Null means the value was never set, so callers must check for null before unboxing
     * isSMFInitReady.
     */
    private Boolean                         m_SMFInitReady                  = null;
    private N4CashGuardService              m_cashGuardService              = null;
    private N4WeighingService               m_weighingService               = null;
    private N4PrintingService               m_printingService               = null;
    private N4BarcodeScanningService        m_barcodeScanningService        = null;
    private N4CustomerBarcodeScanningService m_customerBarcodeScanningService        = null;
    private N4OrderService                  m_orderService                  = null;
    private N4ServiceManagerAPI             m_serviceManagerAPI             = null;
    private N4BLEScanService                m_bleScanService                = null;
    /**
     * The lockers of the device, if it has any; null when no locker service is registered.
     */
    private N4LockerService                 m_lockerService                 = null;
    /**
     * Reentry flag shared by both errorOccured overloads. While it is set, any further error
     * report is dropped.
     */
    private boolean                         m_inErrorHandler                = false;
    private Application                     m_mainApplication               = null;
    private N4MediaFileChooser              m_mediaFileChooser              = null;
    private N4FileChooser                   m_fileChooser                   = null;
    private N4NetworkConfigurationService   m_networkConfigurationService   = null;
    private N4MobileDataConfigurationService m_mobileDataConfigurationService = null;
    private N4SoftwareUpdateService          m_softwareUpdateService = null;
    private N4RemoteService                  m_remoteService = null;
    private N4ProvisionService               m_provisionService = null;
    private N4HTML2PDFConverter              m_html2pdfConverter = null;
    private N4DocumentViewer                 m_documentViewer = null;
    /**
     * Optional factory used by createWebView; while it is null, no web view is created.
     */
    private Function<Context, WebView>       m_webViewFactory = null;
    private Supplier<PrintingService>        m_systemPrinterSupplier = null;

    /**
     * The bitmap cache is built here, so getResourceBitmapCache never returns null for an instance
     * made this way.
     */
    public N4Factory() {
        m_resourceBitmapCache = new N4ResourceBitmapCache();
    }

    public static final N4Factory getInstance() { return s_factory; }

    public void setViewOptions(N4ViewOptions     viewOptions) { m_viewOptions = viewOptions; }

    /**
     * The first read creates a default and keeps it, and a later setViewOptions replaces that
     * default.
     */
    public N4ViewOptions getViewOptions() {
        if (m_viewOptions == null) m_viewOptions = new N4ViewOptions();
        return m_viewOptions;
    }

    public void setResourceFileAccess(N4ResourceFileAccess fileAccess) { m_fileAccess = fileAccess; }

    public N4ResourceFileAccess getResourceFileAccess() { return m_fileAccess; }

    public void setBitmapAccess(N4BitmapAccess bitmapAccess) { m_bitmapAccess = bitmapAccess; }

    public N4BitmapAccess getBitmapAccess() { return m_bitmapAccess; }

    public N4ResourceBitmapCache getResourceBitmapCache() { return m_resourceBitmapCache; }

    public void setSystemAccess(N4SystemAccess systemAccess) { m_systemAccess = systemAccess; }

    public N4SystemAccess getSystemAccess() { return m_systemAccess; }

    public void setSystemIntegration(N4SystemIntegration systemIntegration) { m_systemIntegration = systemIntegration; }

    public N4SystemIntegration getSystemIntegration() { return m_systemIntegration; }

    public void setGraphicsCreator(N4GraphicsCreator graphicsCreator) { m_graphicsCreator = graphicsCreator; }

    public N4GraphicsCreator getGraphicsCreator() { return m_graphicsCreator; }

    /**
     * Delegates to the registered graphics creator. A missing creator is first reported through
     * errorOccured.
     */
    public N4Graphics createGraphics(Canvas canvas) {
        if (m_graphicsCreator == null) errorOccured("Graphics creater is not set at N4Factory");
        return m_graphicsCreator.createGraphicsFromCanvas(canvas);
    }

    public void setClipboardAccess(N4ClipboardAccess clipboardAccess) { m_clipboardAccess = clipboardAccess; }

    public N4ClipboardAccess getClipboardAccess() { return m_clipboardAccess; }

    public void setErrorHandler(N4ErrorHandler errorHandler) { m_errorHandler = errorHandler; }

    public N4ErrorHandler getErrorHandler() { return m_errorHandler; }

    /**
     * If the handler itself reports an error, the flag makes that nested call return at once
     * instead of recursing. The finally block clears the flag, so the next error is delivered
     * again. Exceptions thrown by the handler are swallowed. With no handler set, the message is
     * simply dropped.
     */
    public void errorOccured(String errorMessage) {
        if (m_inErrorHandler) {
            return;
        }
        try {
            m_inErrorHandler = true;
            if (m_errorHandler != null) m_errorHandler.errorOccured(errorMessage);
        } catch (Exception e) {
            // errors raised while reporting an error are ignored
        } finally {
            m_inErrorHandler = false;
        }
    }


    /**
     * Builds "message; Exception: localized message" and passes it to the handler together with
     * the exception. With no handler, it prints the message and stack trace to standard output
     * instead. It uses the same reentry guard as the one-argument overload.
     */
    public void errorOccured(String errorMessage, Exception exception) {
        if (m_inErrorHandler) {
            return;
        }
        try {
            m_inErrorHandler = true;
            String fullMessage = errorMessage + "; Exception: " + exception.getLocalizedMessage();
            if (m_errorHandler != null)
                m_errorHandler.errorOccured(fullMessage, exception);
            else {
                System.out.println("ERROR: " + fullMessage);
                exception.printStackTrace();
            }
        } catch (Exception e) {
            // errors raised while reporting an error are ignored
        }
        finally {
            m_inErrorHandler = false;
        }
    }

    /**
     * Defaults to the SMALL size.
     */
    public String getImageURI(Object imageObject) {
        return getImageURI( imageObject, ImageLoadSize.SMALL );
    }

    /**
     * Resolves an image object to a URI. An identity-image reference returns its own URI and a
     * String is returned as is, while anything that is not a DORef yields null. For a DORef, the
     * referenced object (or an IDORef's base) supplies its first identity image if it has any;
     * otherwise the reference's display info may supply one. The result is the image's own URI or
     * a built image-service URL. It is null when nothing resolves or no enforced host is
     * configured.
     */
    public String getImageURI(Object imageObject, ImageLoadSize size) {
        if (imageObject instanceof N4IdentityImageDORef) {
            return ((N4IdentityImageDORef)imageObject).getURI();
        }
        if (imageObject instanceof String) {
            return (String)imageObject;
        }
        if (!(imageObject instanceof DORef)) return null;
        DORef imageObjectRef = (DORef)imageObject;
        HasIdentityImages identityImages = null;
        ReferenceableDataObject item = imageObjectRef.getObject();
        // For an IDORef, the base object replaces the object resolved from the reference.
        if (imageObjectRef instanceof IDORef) item = ((IDORef)imageObjectRef).getBase();
        if (item instanceof HasIdentityImages) {
            identityImages = (HasIdentityImages)item;
            // An object that has identity images but an empty list yields null, and no display
            // info is tried.
            if( identityImages.getIdentityImages().size() <= 0 ) return null;
            imageObjectRef = (DORef) identityImages.getIdentityImages().get( 0 );
        } else {
            if( imageObjectRef.getDisplayInfo()!= null && imageObjectRef.getDisplayInfo().getIdentityImage() != null ){
                imageObjectRef = imageObjectRef.getDisplayInfo().getIdentityImage();
            }
        }
        // A null first entry in the identity-image list lands here.
        if (imageObjectRef == null) return null;
        // URL building applies when nothing better than the original reference was found, or when
        // the resolved reference is not an identity image. Both cases need the target URI's space
        // and object ids.
        if (imageObjectRef == imageObject || !(imageObjectRef instanceof N4IdentityImageDORef)) {
            N4RuntimeConfig runtimeConfig = getRuntimeConfig();
            if (runtimeConfig != null && runtimeConfig.getEnforeHost()!=null) {
                N4URI imageURI = imageObjectRef.getTargetURI();
                StringBuilder imageURL = new StringBuilder(256);
                // The URL is the images host from N4Environment, path /image, and query i=<space
                // id>-<pdo id>, followed by scaling parameters.
                imageURL.append("https://");
                imageURL.append(N4Environment.getOPRHost("images"));
                imageURL.append("/image?i=");
                imageURL.append(imageURI.getSpaceID());
                imageURL.append('-');
                imageURL.append(imageURI.getPdoID());
                // SMALL asks for scale-down to 180x180, LARGE to 380x380 and NOT_LIMITED to
                // 1980x1080. Any other size, or null, adds no scaling parameters.
                if(size==ImageLoadSize.SMALL){
                    imageURL.append("&f=scale-down");
                    imageURL.append("&w=");
                    imageURL.append(180);
                    imageURL.append("&h=");
                    imageURL.append(180);
                } else if (size == ImageLoadSize.LARGE) {
                    imageURL.append("&f=scale-down");
                    imageURL.append("&w=");
                    imageURL.append(380);
                    imageURL.append("&h=");
                    imageURL.append(380);
                } else if (size == ImageLoadSize.NOT_LIMITED) {
                    imageURL.append("&f=scale-down");
                    imageURL.append("&w=");
                    imageURL.append(1980);
                    imageURL.append("&h=");
                    imageURL.append(1080);
                }
                return imageURL.toString();
            }
        }
        else {
            // A resolved identity-image reference carries its own URI, so no enforced host is
            // needed here.
            return ((N4IdentityImageDORef)imageObjectRef).getURI();
        }
        return null;
    }

    public String getImageServiceImageURI(String imageId) {
        return getImageServiceImageURI( imageId, false );
    }

    /**
     * Builds the same URL shape as getImageURI from an id given as is. big selects 380x380 and
     * otherwise 180x180, and the result is null without an enforced host.
     */
    public String getImageServiceImageURI(String imageId, boolean big) {
        N4RuntimeConfig runtimeConfig = getRuntimeConfig();
        if (runtimeConfig != null && runtimeConfig.getEnforeHost()!=null) {
            StringBuilder imageURL = new StringBuilder(256);
            imageURL.append("https://");
            imageURL.append(N4Environment.getOPRHost("images"));
            imageURL.append("/image?i=");
            imageURL.append(imageId);
            imageURL.append("&f=scale-down");
            imageURL.append("&w=");
            imageURL.append(big ? 380: 180);
            imageURL.append("&h=");
            imageURL.append(big ? 380: 180);
            return imageURL.toString();
        }
        return null;
    }


    public N4OrderService getOrderService() {return m_orderService;}
    public void setOrderService(N4OrderService orderService) { m_orderService = orderService; }

    public N4TemplateProvider getTemplateProvider() { return m_templateProvider; }

    public void setTemplateProvider(N4TemplateProvider provider) { m_templateProvider = provider; }

    public void setCashGuardService(N4CashGuardService cashGuardService) { m_cashGuardService = cashGuardService; }

    public N4CashGuardService getCashGuardService() { return m_cashGuardService; }

    public N4WeighingService getWeighingService() { return m_weighingService; }

    public void setWeighingService(N4WeighingService weighingService) { m_weighingService = weighingService; }

    public N4PrintingService getPrintingService() { return m_printingService; }

    public void setPrintingService(N4PrintingService printingService) { m_printingService = printingService; }

    public N4HTML2PDFConverter getHTML2PDFConverter() { return m_html2pdfConverter; }

    public void setHTML2PDFConverter(N4HTML2PDFConverter html2pdfConverter) { m_html2pdfConverter = html2pdfConverter; }

    public N4BarcodeScanningService getBarcodeScanningService() { return m_barcodeScanningService; }

    public void setBarcodeScanningService(N4BarcodeScanningService barcodeScanningService) { m_barcodeScanningService = barcodeScanningService; }

    public void setCustomerBarcodeScanningService(N4CustomerBarcodeScanningService customerBarcodeScanningService) { m_customerBarcodeScanningService = customerBarcodeScanningService; }

    public N4CustomerBarcodeScanningService getCustomerBarcodeScanningService() { return m_customerBarcodeScanningService; }

    public N4NetworkConfigurationService getNetworkConfigurationService() { return m_networkConfigurationService; }

    public void setNetworkConfigurationService(N4NetworkConfigurationService networkConfigurationService) { m_networkConfigurationService = networkConfigurationService; }

    public void setMobileDataConfigurationService(N4MobileDataConfigurationService mobileDataConfigurationService) { m_mobileDataConfigurationService = mobileDataConfigurationService; }

    public N4MobileDataConfigurationService getMobileDataConfigurationService() { return m_mobileDataConfigurationService; }

    public void setSoftwareUpdateService(N4SoftwareUpdateService softwareUpdateService) { m_softwareUpdateService = softwareUpdateService; }

    public N4SoftwareUpdateService getSoftwareUpdateService() { return m_softwareUpdateService; }

    public void setRemoteService(N4RemoteService remoteService) { m_remoteService = remoteService; }

    public N4RemoteService getRemoteService() { return m_remoteService; }

    public void setProvisionService(N4ProvisionService provisionService) { m_provisionService = provisionService; }

    public N4ProvisionService getProvisionService() { return m_provisionService; }

    public void setServiceManagerAPI(N4ServiceManagerAPI serviceManagerAPI) { m_serviceManagerAPI = serviceManagerAPI; }
    public N4ServiceManagerAPI getServiceManagerAPI() { return m_serviceManagerAPI; }

    public void setBLEScanService(N4BLEScanService bleScanService) { m_bleScanService = bleScanService; }
    public N4BLEScanService getBLEScanService() { return m_bleScanService; }

    public N4LockerService getLockerService() { return m_lockerService; }

    /**
     * These storage accessors store nothing here. The getters cast whatever N4Instance holds to
     * N4DefaultLocalStorageAccess, so any other implementation there makes the cast throw
     * ClassCastException.
     */
    public void setLocalStorageAccess(N4DefaultLocalStorageAccess localStorageAccess) { N4Instance.getInstance().setLocalStorageAccess(localStorageAccess); }
    public N4DefaultLocalStorageAccess getLocalStorageAccess() { return (N4DefaultLocalStorageAccess)N4Instance.getInstance().getLocalStorageAccess(); }

    public void setOrganizationLocalStorageAccess(N4DefaultLocalStorageAccess organizationLocalStorageAccess) { N4Instance.getInstance().setOrganizationLocalStorageAccess(organizationLocalStorageAccess); }
    public N4DefaultLocalStorageAccess getOrganizationLocalStorageAccess() { return (N4DefaultLocalStorageAccess)N4Instance.getInstance().getOrganizationLocalStorageAccess(); }

    public void setSystemLocalStorageAccess(N4DefaultLocalStorageAccess systemLocalStorageAccess) { N4Instance.getInstance().setSystemLocalStorageAccess(systemLocalStorageAccess); }
    public N4DefaultLocalStorageAccess getSystemLocalStorageAccess() { return (N4DefaultLocalStorageAccess)N4Instance.getInstance().getSystemLocalStorageAccess(); }

    public void setSMFInitReady(Boolean SMFInitReady){m_SMFInitReady = SMFInitReady;}
    public Boolean isSMFInitReady(){return m_SMFInitReady;}

    /**
     * Held by N4Instance. The getter's cast requires the stored config to be an
     * N4DefaultUserConfig.
     */
    public void setUserConfig(N4DefaultUserConfig userConfig){N4Instance.getInstance().setUserConfig(userConfig);}
    public N4DefaultUserConfig getUserConfig(){return (N4DefaultUserConfig)N4Instance.getInstance().getUserConfig();}

    /**
     * Held by N4Instance and read by both image URL builders. The getter's cast requires an
     * N4DMLRuntimeConfig.
     */
    public void setRuntimeConfig(N4DMLRuntimeConfig runtimeConfig){N4Instance.getInstance().setRuntimeConfig(runtimeConfig);}
    public N4DMLRuntimeConfig getRuntimeConfig(){return (N4DMLRuntimeConfig)N4Instance.getInstance().getRuntimeConfig();}

    public void setJavaAndroidMappingAPIs(JavaAndroidMappingAPIs javaAndroidMappingAPIs){N4Instance.getInstance().setJavaAndroidMappingAPIs(javaAndroidMappingAPIs);}
    public JavaAndroidMappingAPIs getJavaAndroidMappingAPIs() {return N4Instance.getInstance().getJavaAndroidMappingAPIs();}
    public void setMainApplication( Application mainApplication) { m_mainApplication = mainApplication; }
    public Application getMainApplication() { return m_mainApplication; }
    public void setMediaFileChooser(N4MediaFileChooser mediaFileChooser) { m_mediaFileChooser = mediaFileChooser; }
    public N4MediaFileChooser getMediaFileChooser() { return m_mediaFileChooser; }
    public void setFileChooser(N4FileChooser fileChooser) { m_fileChooser = fileChooser; }
    public N4FileChooser getFileChooser() { return m_fileChooser; }
    public void setDocumentViewer(N4DocumentViewer documentViewer) { m_documentViewer = documentViewer; }
    public N4DocumentViewer getDocumentViewer() { return m_documentViewer; }
    public void setWebViewFactory(Function<Context, WebView> factory) { m_webViewFactory = factory; }
    /**
     * The field is read once into a local, so the null check and the apply use the same factory.
     * Without a factory the result is null.
     */
    public WebView createWebView(Context context) {
        Function<Context, WebView> factory = m_webViewFactory;
        return factory == null ? null : factory.apply(context);
    }
    /**
     * The supplier runs on every call, and without a supplier the result is null.
     */
    public PrintingService getSystemPrinter() {
        Supplier<PrintingService> systemPrinterSupplier = m_systemPrinterSupplier;
        return systemPrinterSupplier != null ? systemPrinterSupplier.get() : null;
    }
    public void setSystemPrinterSupplier(Supplier<PrintingService> systemPrinterSupplier) {
        m_systemPrinterSupplier = systemPrinterSupplier;
    }
}
