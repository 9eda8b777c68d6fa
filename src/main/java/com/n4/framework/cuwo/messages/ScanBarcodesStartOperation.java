package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.util.Map;

/**
 * Messages that trigger the start of barcode scanning. 
 */
public class ScanBarcodesStartOperation extends AbstractMessage implements SupportsNFON, java.io.Serializable {
   
   private static final long serialVersionUID = 20190319144924781L;
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_BARCODETYPES = "barcodeTypes"; 
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_ID = "id"; 
   
   // property names, for internal use only, don't use these fields in your source code  
   protected static final String PROPERTY_INFOMESSAGE = "infoMessage"; 
   
   /**
    * Barcode types to be scanned
    */
   @NFON_READ 
   private DataList<BarcodeType> m_barcodeTypes;
   
   /**
    * Message id to track progress
    */
   @NFON_READ 
   private String m_id;
   
   /**
    * Short info message which shotn shortly after the scanning started
    */
   @NFON_READ 
   private String m_infoMessage;
   
   /** 
    * Private method that initializes all properties to their default values. 
    */
   private final void _setupPropertyDefaults() { 
      m_barcodeTypes = new DataList<BarcodeType>(); 
   } 
   
   public ScanBarcodesStartOperation() { 
      _setupPropertyDefaults(); 
   } 

   public ScanBarcodesStartOperation(String id, String infoMessage) {
      _setupPropertyDefaults();
      if (id != null) {
         m_id = id;
      }
      if (infoMessage != null) {
         m_infoMessage = infoMessage;
      }
   }
   
   protected ScanBarcodesStartOperation(ScanBarcodesStartOperation src, int mode) {
      super(src, mode);
      m_barcodeTypes = N4Object.cloneCopy(src.m_barcodeTypes, mode);
      m_id = src.m_id;
      m_infoMessage = src.m_infoMessage;
   }
   
   public ScanBarcodesStartOperation(Map<String, Object> props) { 
      super(props);  
      if (props.isEmpty()) {
         _setupPropertyDefaults();
         return;
      }
      
      Object value = props.remove(PROPERTY_BARCODETYPES);
      m_barcodeTypes = value != null ? (DataList<BarcodeType>)value : new DataList<BarcodeType>(); 
      
      value = props.remove(PROPERTY_ID);
      if (value != null) {
         m_id = (String)value;
      }
      
      value = props.remove(PROPERTY_INFOMESSAGE);
      if (value != null) {
         m_infoMessage = (String)value;
      }
   }
   
   /**
    * Set Barcode types to be scanned
    * @param barcodeTypes Barcode types to be scanned
    */
   public void setBarcodeTypes(DataList<BarcodeType> barcodeTypes) {
      m_barcodeTypes = barcodeTypes;
   }
   
   /**
    * @return {@link #m_barcodeTypes} Barcode types to be scanned
    */
   public DataList<BarcodeType> getBarcodeTypes() {
      return m_barcodeTypes;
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
    * Set Short info message which shotn shortly after the scanning started
    * @param infoMessage Short info message which shotn shortly after the scanning started
    */
   public void setInfoMessage(String infoMessage) {
      m_infoMessage = infoMessage;
   }
   
   /**
    * @return {@link #m_infoMessage} Short info message which shotn shortly after the scanning started
    */
   public String getInfoMessage() {
      return m_infoMessage;
   }
   
   protected Object _createClone(int mode) {
      return new ScanBarcodesStartOperation(this, mode);
   }
   
   protected void serializeToNFON(NFONSerializerAPI api) throws java.io.IOException {
      if (m_barcodeTypes != null) {
         api.serializeValue(PROPERTY_BARCODETYPES, m_barcodeTypes); 
      }
      
      if (m_id != null) {
         api.serializeValue(PROPERTY_ID, m_id); 
      }
      
      if (m_infoMessage != null) {
         api.serializeValue(PROPERTY_INFOMESSAGE, m_infoMessage); 
      }
      
      super.serializeToNFON(api);
   }
   
   public void toNFON(NFONSerializerAPI api) throws java.io.IOException {
      api.serializeValue("@type", "n4.cuwo.messages.ScanBarcodesStartOperation");
      serializeToNFON(api); 
   }
}
