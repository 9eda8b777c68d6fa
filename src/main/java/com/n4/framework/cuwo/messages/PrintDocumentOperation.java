package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.util.Map;

/**
 * Send a document to the container to be printed on the given type printer.
 */
public class PrintDocumentOperation extends AbstractMessage implements SupportsNFON, java.io.Serializable {
   
   private static final long serialVersionUID = 20180905144626585L;
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_DOCUMENTDATA = "documentData"; 
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_DOCUMENTDOWNLOADURL = "documentDownloadURL"; 
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_ID = "id"; 
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_PRINTERTYPE = "printerType"; 
   
   /**
    * base64 encoded document as a raw PDF for instance
    */
   @NFON_READ 
   private String m_documentData;
   
   /**
    * URL to the PDF document which is accessible by without any further authentication or authorization.
    */
   @NFON_READ 
   private String m_documentDownloadURL;
   
   /**
    * Message id to track progress
    */
   @NFON_READ 
   private String m_id;
   
   /**
    * Printer type
    */
   @NFON_READ 
   private PrinterType m_printerType;
   
   public PrintDocumentOperation() { 
   } 

   public PrintDocumentOperation(String id, PrinterType printerType) {
      if (id != null) {
         m_id = id;
      }
      if (printerType != null) {
         m_printerType = printerType;
      }
   }
   
   protected PrintDocumentOperation(PrintDocumentOperation src, int mode) {
      super(src, mode);
      m_documentData = src.m_documentData;
      m_documentDownloadURL = src.m_documentDownloadURL;
      m_id = src.m_id;
      m_printerType = src.m_printerType;
   }
   
   public PrintDocumentOperation(Map<String, Object> props) { 
      super(props);  
      if (props.isEmpty()) {
         
         return;
      }
      
      Object value = props.remove(PROPERTY_DOCUMENTDATA);
      if (value != null) {
         m_documentData = (String)value;
      }
      
      value = props.remove(PROPERTY_DOCUMENTDOWNLOADURL);
      if (value != null) {
         m_documentDownloadURL = (String)value;
      }
      
      value = props.remove(PROPERTY_ID);
      if (value != null) {
         m_id = (String)value;
      }
      
      value = props.remove(PROPERTY_PRINTERTYPE);
      if (value != null) {
         m_printerType = (PrinterType)value;
      }
   }
   
   /**
    * Set base64 encoded document as a raw PDF for instance
    * @param documentData base64 encoded document as a raw PDF for instance
    */
   public void setDocumentData(String documentData) {
      m_documentData = documentData;
   }
   
   /**
    * @return {@link #m_documentData} base64 encoded document as a raw PDF for instance
    */
   public String getDocumentData() {
      return m_documentData;
   }
   
   /**
    * Set URL to the PDF document which is accessible by without any further authentication or authorization.
    * @param documentDownloadURL URL to the PDF document which is accessible by without any further authentication or authorization.
    */
   public void setDocumentDownloadURL(String documentDownloadURL) {
      m_documentDownloadURL = documentDownloadURL;
   }
   
   /**
    * @return {@link #m_documentDownloadURL} URL to the PDF document which is accessible by without any further authentication or authorization.
    */
   public String getDocumentDownloadURL() {
      return m_documentDownloadURL;
   }
   
   /**
    * Set Message id to track progress
    * @param id Message id to track progress
    */
   public void setId(String id) {
      m_id = id;
   }
   
   /**
    * @return {@link #m_id} Message id to track progress
    */
   public String getId() {
      return m_id;
   }
   
   /**
    * Set Printer type
    * @param printerType Printer type
    */
   public void setPrinterType(PrinterType printerType) {
      m_printerType = printerType;
   }
   
   /**
    * @return {@link #m_printerType} Printer type
    */
   public PrinterType getPrinterType() {
      return m_printerType;
   }
   
   protected Object _createClone(int mode) {
      return new PrintDocumentOperation(this, mode);
   }
   
   protected void serializeToNFON(NFONSerializerAPI api) throws java.io.IOException {
      if (m_documentData != null) {
         api.serializeValue(PROPERTY_DOCUMENTDATA, m_documentData); 
      }
      
      if (m_documentDownloadURL != null) {
         api.serializeValue(PROPERTY_DOCUMENTDOWNLOADURL, m_documentDownloadURL); 
      }
      
      if (m_id != null) {
         api.serializeValue(PROPERTY_ID, m_id); 
      }
      
      if (m_printerType != null) {
         api.serializeValue(PROPERTY_PRINTERTYPE, m_printerType); 
      }
      
      super.serializeToNFON(api);
   }
   
   public void toNFON(NFONSerializerAPI api) throws java.io.IOException {
      api.serializeValue("@type", "n4.cuwo.messages.PrintDocumentOperation");
      serializeToNFON(api); 
   }
}
