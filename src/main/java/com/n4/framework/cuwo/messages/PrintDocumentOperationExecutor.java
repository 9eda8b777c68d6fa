/*
 * Carries out a print-document operation from the container. It maps the requested printer type to
 * a device service and checks that at least one device for that service is connected. It then
 * resolves the configured printing service and confirms that its hardware ID is among the
 * connected devices. The document comes either from the operation's base64 data or from a download
 * of its URL into a temporary file. It is persisted as a Document in the single print folder and
 * sent through the printing service's print command as a direct print job. The temporary file is
 * removed on success and on failure, and the action given by startExecution is called only after
 * the whole chain succeeds.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.documents.DocumentCDO;
import com.n4.framework.cdo.metacompany.documents.GenericDocumentContentHandler;
import com.n4.framework.cuwo.CUWOContainerContent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintJobStatus;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;

public class PrintDocumentOperationExecutor extends AbstractOperationExecutor {

   private PrintDocumentOperation m_operation;
   private ActionBase m_action;

   public PrintDocumentOperationExecutor(PrintDocumentOperation operation, ActionBase action) {
      m_operation = operation;
      m_action = action;
   }

   /**
    * Returns the id carried by the wrapped operation, which ties this execution to the message it
    * answers.
    */
   public String getOperationID() {
      return m_operation.getId();
   }

   @Override
   public AbstractMessage getOperation() {
      return m_operation;
   }

   /**
    * Resolves with no value once the document is printed and the direct print job reports DONE;
    * fails before startExecution is called if no device is connected for the mapped service.
    */
   public Promise<Void, ?> execute(CUWOContainerContent content) {
      NFDeviceManagerService.ServiceType deviceService = null;
      // A null printer type leaves deviceService null, which takes the empty-list branch below and
      // so ends in the no-device failure.
      if ((null != m_operation.getPrinterType())) {
         switch (m_operation.getPrinterType()) {
            case DOCUMENT:
               deviceService = NFDeviceManagerService.ServiceType.PAGE_PRINTING;
               break;
            case RECEIPT:
               deviceService = NFDeviceManagerService.ServiceType.RECEIPT_PRINTING;
               break;
            case LABEL:
               deviceService = NFDeviceManagerService.ServiceType.LABEL_PRINTING;
               break;
            default:
               break;
         }
      }
      
      List<NFDeviceManagerService.N4DeviceInstance> devices;
      if (deviceService != null)
      {
         devices = NFDeviceManagerService.getDevicesForService(deviceService);
      }
      else
      {
         devices = Collections.emptyList();
      }

      // This failure is returned directly, before startExecution is reached; with a null service
      // the message ends in the text null.
      if (devices.isEmpty()) {
         return Promise.failure("No device connected for " + deviceService);
      }

      // The captured list is read twice below to check that a chosen printer's hardware ID belongs
      // to a connected device.
      final List<NFDeviceManagerService.N4DeviceInstance> connectedDevices = devices;
      return startExecution(action -> {
         N4ApplicationData appData = N4ApplicationData.getInstance();
         // Setup must complete before the cash register service and its configured printers can be
         // read.
         appData.setup().then((resolved) -> {
            CashRegisterService cashRegisterService = appData.getCashRegisterService();
            IDORef<Device2, PrintingService> receiptPrinterRef;
            // Receipt and page printers come from the cash register configuration; label printers
            // are not read from it but searched among all devices offering label printing.
            switch (m_operation.getPrinterType()) {
                  case RECEIPT:
                     receiptPrinterRef = cashRegisterService.getReceiptPrinter();
                     break;
                  case DOCUMENT:
                     receiptPrinterRef = cashRegisterService.getPagePrinter();
                     break;
                  case LABEL:
                     // Picks any label printing service whose device is ACTIVE and whose hardware
                     // ID matches a connected device. For example, an active device with ID A is
                     // chosen only if the connected list holds an entry with hardwareID A. The
                     // returned promise feeds the same next step as the other branches.
                     return NFDeviceManagerService.getDevicesByServiceType(Collections.singletonList(DeviceServiceType.LABEL_PRINTING)).then((labelPrinters) -> {
                        // check if we have a label printer
                        IDORef<Device2, PrintingService> labelService = labelPrinters.stream().filter((printerRef) -> {
                           Device2 pdo = printerRef.getBase();
                           // Inactive devices are skipped even when they are connected.
                           if (ObjectState.ACTIVE != pdo.getObjectState()) {
                              return false;
                           }
                           
                           String deviceHardwareID = pdo.getHardwareID();
                           return connectedDevices.stream().filter((device) -> {
                              return deviceHardwareID.equals(device.hardwareID);
                           }).findAny().isPresent();
                        }).findAny().orElse(null);

                        if (labelService != null) {
                           return labelService.getOrFetchObject();
                        }
                        
                        return Promise.failure("No label printer configured or connected");
                     }, Promise.emptyFailureHandler());
                  // Any other printer type leaves no reference, which ends in the
                  // no-printer-configured failure below.
                  default:
                     receiptPrinterRef = null;
               }

               if (receiptPrinterRef != null) {
                  return receiptPrinterRef.getOrFetchObject();
               }

               return Promise.failure("No printer configured");
         }, Promise.emptyFailureHandler()).then((printingService) -> {
            // check if this one is really connected
            PrintingService pdo = (PrintingService) printingService;
            // The printing service is a child of the device, so its parent's hardware ID is
            // matched against the connected list; for label printers this repeats the match made
            // during the search.
            String deviceHardwareID = ((Device2) pdo.getParentPDO()).getHardwareID();
            boolean found = connectedDevices.stream().filter((device) -> {
               return deviceHardwareID.equals(device.hardwareID);
            }).findAny().isPresent();
            if (!found) {
               return Promise.failure("Configured printer not connected");
            }

            // now create the document and then send it to the printer
            Promise<DocumentCreateResult, ?> documentsPromise;
            // Inline data wins: the download URL is used only when documentData is null.
            if (m_operation.getDocumentData() != null) {
               documentsPromise = createDocFromDocumentData();
            } else {
               documentsPromise = createDocFromExternalURI();
            }
            // Once the document exists, the chain prints it and then deletes the temporary content
            // file in both the success and the failure handler, passing the original result or
            // failure on unchanged.
            return documentsPromise.then((docCreateResult) -> {
               // The print command runs against a reference to the just-persisted document; its
               // secondary result carries the print job that is then printed directly from the
               // local content file.
               return CommandExecutor.executeCommand(pdo.getPrintDocumentCommand(docCreateResult.document.getDOReference(false), null)).then((printJobResult) -> {
                  PrintJob directPrint = printJobResult.secondaryResult;
                  if (directPrint == null) {
                     return Promise.failure("No direct print job returned");
                  }

                  return N4PrintingHelper.printDirectPrintJob(directPrint, docCreateResult.content, true).then((done) -> {
                     // Completion of printDirectPrintJob alone is not enough: the job's status
                     // must be DONE, otherwise this step fails.
                     if (PrintJobStatus.DONE == directPrint.getStatus()) {
                        return null; // null is the Void type
                     }
                     return Promise.failure("PrintJob is flagged as failed");
                  }, Promise.emptyFailureHandler());
               }, Promise.emptyFailureHandler())
                  .then((r) -> {
                     // Delete the temporary document file
                     cleanTempFile(docCreateResult.content);
                     return r;
                  }, (f) -> {
                     cleanTempFile(docCreateResult.content);
                     return f;
                  });
            }, Promise.emptyFailureHandler());
         }, Promise.emptyFailureHandler()).then((done) -> {
            // Signals completion to startExecution only after the whole chain resolved; a failure
            // at any step goes to promiseFailure instead.
            action.call(null);
            return null;
         }, this::promiseFailure);
      });
   }

   /**
    * Attempts to create a document from an externally provided URI.
    * 
    * Downloads the content from the document download URL and stores it as a document in the single print document folder. 
    * @return a promise for the created document and its temporary content file
    */
   private Promise<DocumentCreateResult, ?> createDocFromExternalURI() {
      // retrieve the current organization file
      Promise<OrganizationFile, ?> orgFilePromise = N4Environment.getCurrentOrganizationFile();
      // retrieve the single print document folder
      Promise<DocumentFolder, ?> singlePrintFolderPromise = DocumentsHelper.getSinglePrintDocFolder();
      // Promise to load data from URI
      Promise<File, ?> loadData = loadObject();
      
      // combine all to get all items to create a Document
      return Promise.all(Arrays.asList(orgFilePromise, singlePrintFolderPromise, loadData)).then((items) -> {
         // Results arrive in the order of the list given to Promise.all: organization file,
         // folder, downloaded file.
         OrganizationFile orgFile = (OrganizationFile) items.get(0);
         DocumentFolder folder = (DocumentFolder) items.get(1);
         File content = (File) items.get(2);
         // A random UUID keeps the document name distinct per print request; the document belongs
         // to the current organization file and sits in the single print folder.
         Document doc = new Document("CUWODocument_" + StringHelper.getUUIDString());
         doc.setBelongsTo(orgFile.getDOReference(false));
         doc.getFolderLocations().push(folder.getDOReference(false));

         final DocumentCDO docCDO = new DocumentCDO(doc, new GenericDocumentContentHandler(content));
         // If persisting fails, the downloaded file is deleted here, because no
         // DocumentCreateResult exists to let the caller clean it up.
         return docCDO.cmdPersist().then((result) -> {
            // Everything fine, return the created document with its content file
            return new DocumentCreateResult(result.getPdo(), content);
         }, (failure) -> {
            // delete temporary file
            cleanTempFile(content);
            return failure;
         });
      }, Promise.emptyAllAnyFailureHandler());
   }
   
   /**
    * Downloads the document from the operation's URL into a new temporary file and resolves with
    * it; the caller then owns the file and must delete it.
    */
   public Promise<File, ?> loadObject() {
      N4RuntimeConfig runtimeConfig = N4Factory.getInstance().getRuntimeConfig();

      HTTPRequest request = new HTTPRequest(m_operation.getDocumentDownloadURL());

      // The User-Agent comes from the http.agent system property, with a fixed default when that
      // property is unset.
      request.setProperty("User-Agent", System.getProperty("http.agent", "enforePOS/1.0"));

      return runtimeConfig.executeHTTPRequest(request).then((result) -> {

         final int code = result.getStatusCode();
         // Any status from 200 to 399 counts as success, for example 200 or 302; 404 or 500 fall
         // through to the failure that reports the code and status text.
         if (200 <= code && code < 400) {

            InputStream input = null;
            FileOutputStream fos = null;
            File file = null;
            try {
               file = File.createTempFile("cuwoDoc", ".tmp");
               
               fos = new FileOutputStream(file);
               
               input = result.getInputStream();
               // Copies the response in 8 KB chunks until read returns a negative value at end of
               // stream.
               byte[] buffer = new byte[8192];
               int anz;
               while ((anz = input.read(buffer)) >= 0) {
                  fos.write(buffer, 0, anz);
               }
               // Closing inside the try lets a write error on close reach the catch, which deletes
               // the partial file; the second close in finally then has no effect.
               fos.close();
               return file;

            } catch (Exception e) {
               // On any failure the partly written temporary file is deleted before the error is
               // returned.
               if ( file != null ) {
                  file.delete();
               }
               return Promise.failure(e);
            } finally {
               if (input != null) {
                  try { input.close(); } catch (IOException e) {}
               }
               if (fos != null) {
                  try { fos.close(); } catch (IOException e) {}
               }
            }
         }

         return Promise.failure("Any error detected: (" + code + "): " + result.getStatusText());
      }, Promise.emptyFailureHandler());
   }
   
   /**
    * Attempts to create a document from the given documentData provided by the CUWO operation  
    * @return a promise for a document instance. 
    */
   private Promise<DocumentCreateResult, ?> createDocFromDocumentData() {
      // retrieve the current organization file
      Promise<OrganizationFile, ?> orgFilePromise = N4Environment.getCurrentOrganizationFile();
      // retrieve the single print document folder
      Promise<DocumentFolder, ?> singlePrintFolderPromise = DocumentsHelper.getSinglePrintDocFolder();
      
      // combine all to get all items to create the Document
      return Promise.all(Arrays.asList(orgFilePromise, singlePrintFolderPromise)).then((items) -> {
         // Order matches the Promise.all list: organization file, then folder.
         OrganizationFile orgFile = (OrganizationFile) items.get(0);
         DocumentFolder folder = (DocumentFolder) items.get(1);

         // save documentData to a temporary file
         FileOutputStream fos = null;
         File tmpFile = null;
         try {
             tmpFile = File.createTempFile("cuwoDoc", ".tmp");
             fos = new FileOutputStream(tmpFile);
             
             // The base64 text from the operation is decoded to bytes and written to the temporary
             // file in one call.
             fos.write( N4Instance.getInstance().getJavaAndroidMappingAPIs().base64Decode( m_operation.getDocumentData(), 0));
         } catch (Exception e) {
            // cleanTempFile ignores null, so this works even when createTempFile itself threw;
            // only the exception message is passed on.
            cleanTempFile(tmpFile);
            return Promise.failure(e.getMessage());
         }
         finally {
             if(fos != null) {
                 try {
                     fos.close();
                 } catch (Exception ignore) { }
             }
         }
         // tmpFile is assigned twice and so cannot be captured by the lambdas below; this final
         // copy can.
         final File file = tmpFile;
         
         Document doc = new Document("CUWODocument_" + StringHelper.getUUIDString());
         doc.setBelongsTo(orgFile.getDOReference(false));
         doc.getFolderLocations().push(folder.getDOReference(false));

         final DocumentCDO docCDO = new DocumentCDO(doc, new GenericDocumentContentHandler(file));
         // As in the download path, a persist failure deletes the temporary file here since the
         // caller never receives it.
         return docCDO.cmdPersist().then((result) -> {
            // Everything fine, return the created document with its content file
            return new DocumentCreateResult(result.getPdo(), file);
         }, (failure) -> {
            // delete temporary file
            cleanTempFile(file);
            return failure;
         });
      }, Promise.emptyAllAnyFailureHandler());
   }

   /**
    * Deletes the file at once; if that fails, it is registered for deletion when the JVM exits. A
    * null file is ignored.
    */
   private static void cleanTempFile(File file) {
      if (file != null) {
         if (!file.delete()) {
            // mark to delete on JVM exit
            file.deleteOnExit();
         }
      }
   }

   /**
    * Pairs the persisted document with its local content file, so the print step can use both and
    * the file can be deleted afterwards.
    */
   private static class DocumentCreateResult {
      final Document document;
      final File content;

      DocumentCreateResult(Document document, File content) {
         this.document = document;
         this.content = content;
      }
   }

}
