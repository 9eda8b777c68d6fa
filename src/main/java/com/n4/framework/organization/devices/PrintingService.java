/*
 * Models a device's printing service: it holds four page border lengths, an optional print queue
 * reference and a map from string keys to lists of business document class types, and it builds
 * queueable commands for printing and for registering clients. State enters through the plain,
 * typed, map-based or cloning constructors, changes only through the border setters, is compared
 * field by field in attributesEquals and is written out by serializeToNFON. The command getters
 * only package their arguments into a command with this object as target; they read and change
 * none of its fields.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.devices.PrintJobOptions;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintQueue;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentLink;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PrintingService extends DeviceService implements SupportsNFON {
   protected static final String PROPERTY_BOTTOMBORDER = "bottomBorder";
   protected static final String PROPERTY_LEFTBORDER = "leftBorder";
   protected static final String PROPERTY_LOCALCLIENTS = "localClients";
   protected static final String PROPERTY_PRINTQUEUE = "printQueue";
   protected static final String PROPERTY_RIGHTBORDER = "rightBorder";
   protected static final String PROPERTY_TOPBORDER = "topBorder";
   private static final long serialVersionUID = 201907310840259553L;
   /**
    * Class-wide map filled once by the static initializer below, mapping the deviceServiceType key
    * to UNDEFINED; all instances share it.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
   @NFON_READ
   private final DataMap<String, DataList<N4BusinessDocumentClassType>> m_localClients;
   @NFON_READ
   private Quantity<UnitOfLength> m_bottomBorder;
   @NFON_READ
   private Quantity<UnitOfLength> m_leftBorder;
   @NFON_READ
   private PDORef<PrintQueue> m_printQueue;
   @NFON_READ
   private Quantity<UnitOfLength> m_rightBorder;
   @NFON_READ
   private Quantity<UnitOfLength> m_topBorder;

   static {
      s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
   }

   /**
    * Each of the plain, typed and map-based constructors creates the empty localClients map
    * itself, because the field is final and must be assigned exactly once.
    */
   public PrintingService() {
      this._setupPropertyDefaults();
      this.m_localClients = new DataMap<>();
   }

   /**
    * Hands the service type to DeviceService; the own fields start out as in the plain
    * constructor.
    */
   public PrintingService(DeviceServiceType deviceServiceType) {
      super(deviceServiceType);
      this._setupPropertyDefaults();
      this.m_localClients = new DataMap<>();
   }

   /**
    * Borders and print queue are copied by plain assignment, so the clone shares the same Quantity
    * and PDORef instances as obj. Only localClients is copied through N4Object.cloneCopy with the
    * given cloneMode and then passed through checkProperty.
    */
   protected PrintingService(PrintingService obj, int cloneMode) {
      super(obj, cloneMode);
      this.m_bottomBorder = obj.m_bottomBorder;
      this.m_leftBorder = obj.m_leftBorder;
      this.m_localClients = 
         this.checkProperty(
            "localClients", null, N4Object.cloneCopy(obj.m_localClients, cloneMode)
         );
      this.m_printQueue = obj.m_printQueue;
      this.m_rightBorder = obj.m_rightBorder;
      this.m_topBorder = obj.m_topBorder;
   }

   /**
    * Cloning goes through the protected copy constructor, which applies the same cloneMode to the
    * localClients copy.
    */
   @Override
   protected N4Object _createClone(int cloneMode) {
      return new PrintingService(this, cloneMode);
   }

   /**
    * The parent constructor sees the map first, and the emptiness test sees the map as it stands
    * afterwards. Each own key is then removed from the caller's map, so afterwards the map no
    * longer holds these six keys. For example, a map holding only topBorder gives a set
    * m_topBorder, an empty localClients map and null for the other four fields.
    */
   public PrintingService(Map<String, Object> values) {
      super(values);
      if (values.isEmpty()) {
         this._setupPropertyDefaults();
         this.m_localClients = new DataMap<>();
      } else {
         Object value = values.remove("bottomBorder");
         if (value != null) {
            // The raw cast to Quantity throws ClassCastException if the stored value is of another
            // type; the generic cast itself is unchecked.
            this.m_bottomBorder = (Quantity<UnitOfLength>) this.checkProperty("bottomBorder", null, (Object)(Quantity)value);
         }

         value = values.remove("leftBorder");
         if (value != null) {
            this.m_leftBorder = (Quantity<UnitOfLength>) this.checkProperty("leftBorder", null, (Object)(Quantity)value);
         }

         value = values.remove("localClients");
         if (value != null) {
            // A supplied map is used as given, after checkProperty; it is not copied here.
            this.m_localClients = (DataMap<String, DataList<N4BusinessDocumentClassType>>)
               this.checkProperty(
                  "localClients", null, (Object)(DataMap<String, DataList<N4BusinessDocumentClassType>>)value
               );
         } else {
            // An absent or null localClients value still yields an empty map rather than null.
            this.m_localClients = new DataMap<>();
         }

         value = values.remove("printQueue");
         if (value != null) {
            this.m_printQueue = (PDORef<PrintQueue>) this.checkProperty("printQueue", null, (Object)(PDORef<PrintQueue>)value);
         }

         value = values.remove("rightBorder");
         if (value != null) {
            this.m_rightBorder = (Quantity<UnitOfLength>) this.checkProperty("rightBorder", null, (Object)(Quantity)value);
         }

         value = values.remove("topBorder");
         if (value != null) {
            this.m_topBorder = (Quantity<UnitOfLength>) this.checkProperty("topBorder", null, (Object)(Quantity)value);
         }
      }
   }

   /**
    * Any instance of PrintingService, subclasses included, passes the type test; the comparison
    * then runs in strict mode.
    */
   @Override
   public boolean strictEquals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         return !(obj instanceof PrintingService) ? false : this.attributesEquals((PrintingService)obj, true);
      }
   }

   /**
    * Compares bottom, left, localClients, printQueue, right and top in that order, stops at the
    * first mismatch and only then defers to the parent's attributes; strict picks strict or loose
    * comparison in CompareHelper for every field.
    */
   protected boolean attributesEquals(PrintingService obj, boolean strict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_bottomBorder, obj.m_bottomBorder, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_leftBorder, obj.m_leftBorder, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_localClients, obj.m_localClients, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_printQueue, obj.m_printQueue, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_rightBorder, obj.m_rightBorder, strict)) {
         return false;
      } else {
         return !CompareHelper.strictOrLooseEquals(this.m_topBorder, obj.m_topBorder, strict) ? false : super.attributesEquals(obj, strict);
      }
   }

   /**
    * checkImmutable runs before any change, so a frozen object rejects the call before the field
    * is touched. checkAndSetChangedValue receives the property name, the old and new values and a
    * lambda that performs the assignment; the other border setters follow the same pattern.
    */
   public void setBottomBorder(Quantity<UnitOfLength> bottomBorder) {
      this.checkImmutable();
      this.checkAndSetChangedValue(
         "bottomBorder", this.m_bottomBorder, bottomBorder, newValue -> this.m_bottomBorder = newValue
      );
   }

   public Quantity<UnitOfLength> getBottomBorder() {
      return this.m_bottomBorder;
   }

   public void setLeftBorder(Quantity<UnitOfLength> leftBorder) {
      this.checkImmutable();
      this.checkAndSetChangedValue(
         "leftBorder", this.m_leftBorder, leftBorder, newValue -> this.m_leftBorder = newValue
      );
   }

   public Quantity<UnitOfLength> getLeftBorder() {
      return this.m_leftBorder;
   }

   /**
    * Returns the live map, not a copy, so edits made through it change this object's state.
    */
   public DataMap<String, DataList<N4BusinessDocumentClassType>> getLocalClients() {
      return this.m_localClients;
   }

   public PDORef<PrintQueue> getPrintQueue() {
      return this.m_printQueue;
   }

   public void setRightBorder(Quantity<UnitOfLength> rightBorder) {
      this.checkImmutable();
      this.checkAndSetChangedValue(
         "rightBorder", this.m_rightBorder, rightBorder, newValue -> this.m_rightBorder = newValue
      );
   }

   public Quantity<UnitOfLength> getRightBorder() {
      return this.m_rightBorder;
   }

   public void setTopBorder(Quantity<UnitOfLength> topBorder) {
      this.checkImmutable();
      this.checkAndSetChangedValue(
         "topBorder", this.m_topBorder, topBorder, newValue -> this.m_topBorder = newValue
      );
   }

   public Quantity<UnitOfLength> getTopBorder() {
      return this.m_topBorder;
   }

   /**
    * localClients is the only field handed to checkForObserving; the borders change only through
    * setters, and printQueue is assigned only in constructors.
    */
   @Override
   protected void observingChanged(boolean observing) {
      this.checkForObserving(observing, "localClients", this.m_localClients);
      super.observingChanged(observing);
   }

   /**
    * The arguments go into two places: a parameters map keyed by argument name, and an apply
    * parameter array in the same order as the signature. The command id, the method name
    * printEnforePage, the true flag and the N4_TOKEN_SCOPE permission group are fixed; the result
    * type is a DocumentLink reference.
    */
   public BatchableQueueableCommand<PDORef<DocumentLink>, Void> getPrintEnforePageCommand(
      String n4ml, PrintJobOptions jobOptions
   ) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("n4ml", n4ml);
      parameters.put("jobOptions", jobOptions);
      BatchableQueueableCommand<PDORef<DocumentLink>, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.PrintingService.PrintEnforePageCommand",
         PersistenceOperation.OTHER,
         "printEnforePage",
         true,
         parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, n4ml),
            new ApplyCommandParameter(128, null, jobOptions)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * Same layout as getPrintEnforePageCommand, but it takes a document reference instead of n4ml
    * text. Its command id ends in PrintCommandNotUsed, while getPrintDocumentCommand uses the id
    * ending in PrintCommand.
    */
   public BatchableQueueableCommand<PDORef<DocumentLink>, Void> getPrintCommand(
      PDORef<Document> document, PrintJobOptions jobOptions
   ) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("document", document);
      parameters.put("jobOptions", jobOptions);
      BatchableQueueableCommand<PDORef<DocumentLink>, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.PrintingService.PrintCommandNotUsed",
         PersistenceOperation.OTHER,
         "print",
         true,
         parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, document),
            new ApplyCommandParameter(128, null, jobOptions)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * All five arguments go into the parameters map and the apply array in the same order as the
    * signature; the command has no result value.
    */
   public BatchableQueueableCommand<Void, Void> getPrintEDIFormatWithTemplateCommand(
      PrintJobOptions jobOptions,
      N4BusinessDocumentClassType businessDocumentClassType,
      Country country,
      String language,
      EDIFormat ediFormat
   ) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("jobOptions", jobOptions);
      parameters.put("businessDocumentClassType", businessDocumentClassType);
      parameters.put("country", country);
      parameters.put("language", language);
      parameters.put("ediFormat", ediFormat);
      BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.PrintingService.PrintEDIFormatWithTemplateCommand",
         PersistenceOperation.OTHER,
         "printEDIFormatWithTemplate",
         true,
         parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, jobOptions),
            new ApplyCommandParameter(128, null, businessDocumentClassType),
            new ApplyCommandParameter(128, null, country),
            new ApplyCommandParameter(128, null, language),
            new ApplyCommandParameter(128, null, ediFormat)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * Same layout as the other print commands, carrying the options and the raw HTML string.
    */
   public BatchableQueueableCommand<Void, Void> getPrintHTMLCommand(PrintJobOptions jobOptions, String html) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("jobOptions", jobOptions);
      parameters.put("html", html);
      BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.PrintingService.PrintHTMLCommand",
         PersistenceOperation.OTHER,
         "printHTML",
         true,
         parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, jobOptions),
            new ApplyCommandParameter(128, null, html)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * Passes no permission group array, unlike the print commands above; its second type argument
    * is PrintJob.
    */
   public BatchableQueueableCommand<Void, PrintJob> getPrintDocumentCommand(
      PDORef<Document> document, PrintJobOptions jobOptions
   ) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("document", document);
      parameters.put("jobOptions", jobOptions);
      BatchableQueueableCommand<Void, PrintJob> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this, "n4.metacompany.devices.PrintingService.PrintCommand", PersistenceOperation.OTHER, "printDocument", true, parameters
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)}
      );
      return batchableQueueableCommand;
   }

   /**
    * Overload without print options; it uses the same command id and method name, with the
    * document as the only parameter.
    */
   public BatchableQueueableCommand<Void, PrintJob> getPrintDocumentCommand(PDORef<Document> document) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("document", document);
      BatchableQueueableCommand<Void, PrintJob> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this, "n4.metacompany.devices.PrintingService.PrintCommand", PersistenceOperation.OTHER, "printDocument", true, parameters
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)}
      );
      return batchableQueueableCommand;
   }

   /**
    * Carries no arguments: the parameters map is empty, no apply parameters are set and no
    * permission group is passed; the flag is false.
    */
   public BatchableQueueableCommand<Void, Void> getEnforcePrintQueueCommand() {
      Map<String, Object> parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.EnforcePrintQueueCommand",
         PersistenceOperation.OTHER,
         "enforcePrintQueue",
         false,
         parameters
      );
   }

   /**
    * Builds the same command id, method name and parameter layout as
    * PrintingServiceDORef.getRegisterCurrentClientCommand, but with this service object as target.
    */
   public BatchableQueueableCommand<Void, Void> getRegisterCurrentClientCommand(
      DataList<N4BusinessDocumentClassType> businessDocumentClassTypes
   ) {
      Map<String, Object> parameters = new HashMap<>();
      parameters.put("businessDocumentClassTypes", businessDocumentClassTypes);
      BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.RegisterClientCommand",
         PersistenceOperation.OTHER,
         "registerCurrentClient",
         false,
         parameters
      );
      batchableQueueableCommand.setApplyCommandParameters(
         new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, businessDocumentClassTypes)
         }
      );
      return batchableQueueableCommand;
   }

   /**
    * Like the enforce command, it has an empty parameters map and no apply parameters.
    */
   public BatchableQueueableCommand<Void, Void> getUnregisterCurrentClientCommand() {
      Map<String, Object> parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(
         this,
         "n4.metacompany.devices.UnregisterClientCommand",
         PersistenceOperation.OTHER,
         "unregisterCurrentClient",
         false,
         parameters
      );
   }

   /**
    * Both reference getters ask _getDOReference for a PrintingServiceDORef; this one returns it
    * under the general IDORef type.
    */
   @Override
   public IDORef<Device2, PrintingService> getDOReference(boolean reduced) {
      return this._getDOReference(PrintingServiceDORef.class, reduced);
   }

   /**
    * The cast relies on _getDOReference returning an instance of the class it is given.
    */
   public PrintingServiceDORef getPrintingServiceDOReference(boolean reduced) {
      return (PrintingServiceDORef)this._getDOReference(PrintingServiceDORef.class, reduced);
   }

   /**
    * Writes the own fields first, in alphabetical order, and then the parent's. Null borders and a
    * null print queue are left out, while localClients is always written, even when it is empty.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      Quantity<UnitOfLength> bottomBorder = this.m_bottomBorder;
      if (bottomBorder != null) {
         api.serializeValue("bottomBorder", bottomBorder);
      }

      Quantity<UnitOfLength> leftBorder = this.m_leftBorder;
      if (leftBorder != null) {
         api.serializeValue("leftBorder", leftBorder);
      }

      api.serializeValue("localClients", this.m_localClients);
      PDORef<PrintQueue> printQueue = this.m_printQueue;
      if (printQueue != null) {
         api.serializeValue("printQueue", printQueue);
      }

      Quantity<UnitOfLength> rightBorder = this.m_rightBorder;
      if (rightBorder != null) {
         api.serializeValue("rightBorder", rightBorder);
      }

      Quantity<UnitOfLength> topBorder = this.m_topBorder;
      if (topBorder != null) {
         api.serializeValue("topBorder", topBorder);
      }

      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(NFONSerializerAPI api) throws IOException {
      api.serializeValue("@type", "n4.organization.devices.PrintingService");
      this.serializeToNFON(api);
   }

   private final void _setupPropertyDefaults() {
   }

   /**
    * Lowercase type tag; WeighingService uses the same devices_ prefix.
    */
   @Override
   protected String getTypeShortName() {
      return "devices_printingservice";
   }
}
