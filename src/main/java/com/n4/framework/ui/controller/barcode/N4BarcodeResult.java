package com.n4.framework.ui.controller.barcode;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;

/**
 * Barcode value whose setters report changes through checkAndSetChangedValue under the names
 * "isCustomerCardScanner", "barcodeType", "code" and "codeNumber".
 */
public class N4BarcodeResult extends N4Object {
   private static final long serialVersionUID = 615193976122687479L;

   /**
    * A new result is not from a customer card scanner and has type EAN13 until set otherwise.
    */
   private Boolean m_isCustomerCardScanner = false;
   private BarcodeType m_barcodeType = BarcodeType.EAN13;
   private String m_code;
   private BigDecimal m_codeNumber;


   public N4BarcodeResult() {
   }

   /**
    * The constructor
    * 
    * @param barcode the {@link N4BarcodeResult} from which to create this instance
    * @param cloneIndex the clone index
    */
   public N4BarcodeResult(N4BarcodeResult barcode, int cloneIndex) {
      m_isCustomerCardScanner = barcode.m_isCustomerCardScanner;
      m_barcodeType = barcode.m_barcodeType;
      m_code = barcode.m_code;
      m_codeNumber = barcode.m_codeNumber;
   }

   @Override
   protected N4Object _createClone(int cloneIndex) {
      return new N4BarcodeResult(this, cloneIndex);
   }

   /**
    * Sets if barcode comes from a customer card scanner
    * @param isCustomerCardScanner {@code true} for a customer card scanner, otherwise {@code false}
    */
   public void setIsCustomerCardScanner(Boolean isCustomerCardScanner) {
      checkAndSetChangedValue("isCustomerCardScanner", m_isCustomerCardScanner, isCustomerCardScanner, value -> m_isCustomerCardScanner = value);
   }
   
   /**
    * Getter for the is customer card scanner flag
    * @return {@link Boolean} is customer card scanner
    */
   public Boolean getIsCustomerCardScanner() {
      return m_isCustomerCardScanner;
   }

   /**
    * Sets the barcode type
    * @param barcodeType the {@link BarcodeType}
    */
   public void setBarcodeType(BarcodeType barcodeType) {
      checkAndSetChangedValue("barcodeType", m_barcodeType, barcodeType, value -> m_barcodeType = value);
   }

   /**
    * Getter for barcode type
    * @return {@link BarcodeType} BarcodeType
    */
   public BarcodeType getBarcodeType() {
      return m_barcodeType;
   }

   /**
    * Setter for barcode
    * @param code - the barcode
    */
   public void setCode(String code) {
      // Spaces are removed before storing, e.g. "4006 3810 0000" is stored as "400638100000".
      String newValue = StringHelper.replaceAll(code, " ", "");
      checkAndSetChangedValue("code", m_code, newValue, value -> m_code = value);
   }

   /**
    * Getter for barcode
    * @return barcode
    */
   public String getCode() {
      return m_code;
   }

   /**
    * Sets the value for barcode number 
    * @param codeNumber - the barcode as number
    */
   public void setCodeNumber(BigDecimal codeNumber) {
      // Setting the number also rewrites the code, so the code follows the number. E.g. 1.23E+5
      // gives code "123000" through toPlainString. A null number clears the code. Setting the code
      // alone leaves the number unchanged.
      checkAndSetChangedValue("codeNumber", m_codeNumber, codeNumber, value -> {
         m_codeNumber = value;

         if (value != null) {
            setCode(m_codeNumber.toPlainString());
         } else {
            setCode(null);
         }
      });
   }

   /**
    * Getter for barcode as bigdecimal
    * @return barcode as BigDecimal
    */
   public BigDecimal getCodeNumber() {
      return m_codeNumber;
   }
}
