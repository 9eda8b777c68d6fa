package com.n4.framework.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.n4.framework.N4Instance;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.model.common.BarcodeType;

import java.nio.ByteBuffer;

/**
 * Utility Class to convert certain values to the corresponding barcode
 */
public class BarcodeUtility {
	
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

	private static final String LOG_TAG = BarcodeUtility.class.getSimpleName();

    /**
     * Encode a product identifier in the apropriate barcode format.
     */
    public static String getBarcodeFromProductIdentifier(ProductIdentifier productId) { 
    	String encodedBarcode="";
    	switch(productId.getType()){
    	case EAN: 
    		encodedBarcode = encodeEANBarcode(productId); 
    		break;
    	// GTIN is encoded like EAN; every other type yields "".
    	case GTIN:
    		encodedBarcode = encodeEANBarcode(productId); 
    		break;
    	default:
    	}
    	
		return encodedBarcode;
    }
    
	private static String encodeGTINBarcode(ProductIdentifier productId) {
		String encodedBarcode;
		String code = getValidBarcodeNumber(productId.getValue());				
		code = code+getCheckSum(code);
		encodedBarcode = START + code + STOP;
		return encodedBarcode;
	}

	private static String encodeEANBarcode(ProductIdentifier productId) {
		String encodedBarcode;
		//remove leading zeroes
		String code = getBarcodeNumberWithoutLeadingZeroes(productId.getValue());				

		// unofficial handling of 8 and 7 digit EANs

		if (code.length() == 7 || code.length() == 8) {
			//EAN8 number
			encodedBarcode = getValidEan8Barcode(code);
		} else {
			//EAN13 number; the stripped leading zeros come back, up to 13 digits
			code = StringHelper.padLeft(code, Math.min(productId.getValue().length(), 13), '0');
			encodedBarcode = getValidEAN13BarcodeNumber(code.substring(0,12));
		}

		return encodedBarcode;
	}

    private static String START = String.valueOf((char)203);
    private static String STOP=String.valueOf((char)206);
    
    private static int sum(int left, int[] code, int i) {
		int right = code[i-1];
		if(i>1){
			return (left-32)*(i+1) + sum(right, code, i-1);
		}else{
			return (left-32)*2 + (right-32);
		}
	}	
    
    public static String getValidBarcodeNumber(String barcodeString){
    	// A 13- or 14-digit number becomes 16 chars; a shorter one such as "12345" becomes "010"
    	// plus the number left-padded with zeros to 13 digits; longer input is returned unchanged.
    	if(barcodeString.length() == 14)
    		return "01"+barcodeString;
    	if(barcodeString.length() == 13)
    		return "010"+barcodeString;
    	if(barcodeString.length() < 13){
    		return "010"+StringHelper.padLeft(barcodeString, 13, '0');
    	}
    	return barcodeString;
    }

   /**
    * Builds a String from the given resource identifier including a status(?) prefix and the checksum suffix.
    * The resulting String is then forced into a valid bar code string by adding the 'start' and 'stop' values.
    * 
	* @param resourceIdentifier
	* 		the water mark value of resources
	* @return
	* 		the generated barcode string 
	*/
    public static String getBarcodeFromResourceIdentifier(String resourceIdentifier) {
	   	String code = "95"+resourceIdentifier;
	   	
	   	char checkSum = getCheckSum(code);
		code = code +checkSum;
		
		//start index char and stop char gets added in order to form a valid bar code
		return START + code + STOP;
	}
	
    private static char getCheckSum(String code) {
		char[] c128CharArray = code.toCharArray();

		int[] c128CharCodeArray = new int[c128CharArray.length];
		for(int i=0; i<c128CharArray.length; i++) {
			c128CharCodeArray[i] = c128CharArray[i];
		}
	
		// Needs at least two chars, else the index -1 throws.
		int checksumindex = sum(c128CharCodeArray[c128CharCodeArray.length-1], c128CharCodeArray, c128CharCodeArray.length-1);
		
		// The sum is reduced mod 103; values below 95 move up by 32, higher ones by 100 like START and STOP.
		return (char) (checksumindex%103 < 95 ? checksumindex%103 + 32 : checksumindex%103 + 100);
	}

	public static int getCheckSumForEAN(String numbers){
		int summEven = 0;
		int summOdd = 0;
		
		for (int i = 0; i < numbers.length(); i++) {
			char number = numbers.charAt(i);
			// Odd indexes and even indexes are summed apart because EAN weights alternate 1 and 3.
			if(i % 2 > 0) {
				summEven += Character.getNumericValue(number);
			}
			else {
				summOdd += Character.getNumericValue(number);
			}
		}
		
		//we have 7 (EAN8) or 12 (EAN13) digits without check sum
		int durchgang2;
		// For 7 digits the even indexes get weight 3, for others the odd ones do; for "5512345"
		// that is 3*(5+1+3+5)+(5+2+4)=53, check digit 10-3=7.
		if(numbers.length() == 7) {
			durchgang2 = summEven + (3*summOdd);
		} else {
			durchgang2 = (3 * summEven) + summOdd;
		}
		
		int teiler = 10;
		
		int pruefSumme = durchgang2 % teiler;
		
		int checkSume = 10 - pruefSumme;
		
		// A remainder of 0 must give check digit 0, not 10.
		if(checkSume == 10) {
			checkSume = 0;
		}

		return checkSume;
	}
	
	private static String getValidEAN13BarcodeNumber(String barcodeNumber){
		// Only exactly 12 digits are encoded; anything else returns "".
		if(barcodeNumber.length()!=12){
			return "";
		}
		
		// The first digit is not drawn as bars; it selects which of digits 2 to 7 use table A or
		// B.
		String[] parityBitTable ={
				"AAAAAA"  //0
				, "AABABB"  //1
				, "AABBAB"  //2
				, "AABBBA"  //3
				, "ABAABB"  //4
				, "ABBAAB"  //5
				, "ABBBAA"  //6
				, "ABABAB"  //7
				, "ABABBA"  //8
				, "ABBABA"  //9
				};
		
		// 15 chars: first digit, 6 left digits, '*', 5 right digits, check digit and '+'.
		StringBuilder encodedNumberSb= new StringBuilder(barcodeNumber.length()+3);
		char digit = barcodeNumber.charAt(0);
		encodedNumberSb.append(digit);		
		
		String parityBit = parityBitTable[digit-'0'];
		String barcodeNumber2ndHalf = barcodeNumber.substring(1,7);	
		char digitValue;
		
		for(int i=0; i< parityBit.length(); i++){
			digitValue = barcodeNumber2ndHalf.charAt(i);
			if(parityBit.charAt(i)=='A'){
				encodedNumberSb.append(getValueFromATable(digitValue-'0'));
			}
			else{
				encodedNumberSb.append(getValueFromBTable(digitValue-'0'));
			}
		}
		
		// '*' marks the centre guard and '+' the end guard in this encoding.
		encodedNumberSb.append('*');
		
		barcodeNumber2ndHalf = barcodeNumber.substring(7);
		for(int i=0; i< barcodeNumber2ndHalf.length(); i++){
			digitValue = barcodeNumber2ndHalf.charAt(i);
			encodedNumberSb.append(getValueFromCTable(digitValue-'0'));
		}
		encodedNumberSb.append(getValueFromCTable(getCheckSumForEAN(barcodeNumber)));
		
		encodedNumberSb.append('+');
		
		return encodedNumberSb.toString();
	}
	
	public static String encodeToOptimisedBarcode128String(String barcodeNumber){
		if(barcodeNumber == null)
			return null;
		
		int len = barcodeNumber.length();
		StringBuilder encodedNumberSb= new StringBuilder(len+4);
		
		if(len==0){
			return null;
		}
		
		//do validation
		char digit;
		for(int i=0; i<len; i++){
			digit=barcodeNumber.charAt(i);
			// Returns null on null, empty or any char outside 32 to 126.
			if(digit<' ' || digit>'~') //only ascii chars from 32 to 126 should be encoded
				return null;
		}
		
		int nextDigitChar;
		int consecutiveNumberLen;
		boolean codetable_B = true;
		int i=0;
		int value;

		while(i < len){
			
			if(codetable_B == true){
				//4 successive number chars are needed at the start or end, 6 in between
				//zeros stay in code set B: a "00" pair would print as a space, and spaces in a row collapse in the HTML documents
				consecutiveNumberLen = (((i==0) || (i+3==len-1))?4:6) - 1;
				
				if(i+consecutiveNumberLen <= len-1){
					for(; consecutiveNumberLen>=0; consecutiveNumberLen--){
						nextDigitChar = i+consecutiveNumberLen;
						digit = barcodeNumber.charAt(nextDigitChar);
						
						//check whether the next digits are numbers as long as possible
						if (!(digit>'0' && digit<='9')){//Stop searching as soon as char is not a number
							break;
						}
					}
				}
				
				// The digit scan only ends at -1 when every checked character passed, so only then
				// is code set C chosen.
				if(consecutiveNumberLen<0){
					//if there are at least 4 or 6 successive number chars we use codetable C instead for encoding these number values
					//we generate a StartCode C/CodeTable C char
					if(i==0){
						encodedNumberSb.append(START_C);
					}
					else{
						encodedNumberSb.append(CODE_C);
					}
					codetable_B = false;
				}
				else if(i==0){
					//if the barcode does not start with 4 successive number chars we generate a codetable start char for codetable B
					encodedNumberSb.append(START_B);
				}
			}
				
			// This block also runs in the iteration that switched to code set C, so the pair
			// starting at i is encoded right away.
			if(codetable_B == false){//codetable C
				consecutiveNumberLen = 1;
				
				if(i+consecutiveNumberLen < len){
					for(; consecutiveNumberLen>=0; consecutiveNumberLen--){//use char i++ in case there are not two consecutive number chars anymore
						nextDigitChar = i+consecutiveNumberLen;
						digit = barcodeNumber.charAt(nextDigitChar);
						
						//check whether the next digits are numbers as long as possible
						if (!(digit>'0' && digit<='9')){//Stop searching as soon as char is not a number
							break;
						}
					}
				}				
				
				if (consecutiveNumberLen<0) {
					value = Integer.parseInt(barcodeNumber.substring(i, i+2));
					
					// Pair values 0 to 94 map to chars 32 to 126 and values 95 to 99 map to chars
					// 200 to 204, the same split the checksum loop undoes.
					if (value<95) {
						value+=32;
					} else {
						value+=105;
					}
					
					encodedNumberSb.append((char)value);
					// Together with the loop's i++ this consumes both digits of the pair.
					i++;//set i to the second char of the pair;
				}
				else{
					// With no pair left, switching back to B lets the block below write char i as
					// plain text.
					encodedNumberSb.append(CODE_B);
					codetable_B = true;
				}					
			}
			if (codetable_B) {
				digit = barcodeNumber.charAt(i);
				encodedNumberSb.append(digit);
			}
			i++;
		}

		//do the checksum calculation for the check character
		int barcodeChar;
		int checkSum = 0;
		for(i=0; i<=encodedNumberSb.length()-1;i++){
			digit = encodedNumberSb.charAt(i);
			if(digit<127)
				barcodeChar = digit-32;
			else
				barcodeChar = digit-105;
			
			// The start character is weighted 1 and later characters by their index, so the start
			// value is taken as is and its own term adds 0.
			if(i==0)
				checkSum = barcodeChar;
			
			checkSum = (checkSum+(barcodeChar*i))%103;
		}
		if(checkSum<95)
			checkSum = checkSum+32;
		else
			checkSum = checkSum+105;
		digit = String.valueOf((char)checkSum).charAt(0);
		//end of checkSum calculation

		encodedNumberSb.append(digit);
		encodedNumberSb.append(STOP_A);

		return encodedNumberSb.toString();
	}

	private static char getValueFromCTable(int i) {
		return (char)('a'+i);
	}

	private static char getValueFromBTable(int i) {
		return (char)('K'+i);
	}

	private static char getValueFromATable(int i) {
		return (char)('A'+i);
	}
	
	/**
	 * Code 128 values 95 and up map to chars at value plus 105: START_B is 104, CODE_C 99, CODE_B
	 * 100, START_C 105, STOP_A 106.
	 */
	private static final String START_B = String.valueOf((char)209);
	private static final String CODE_C = String.valueOf((char)204);
	private static final String CODE_B = String.valueOf((char)205);
	private static final String START_C = String.valueOf((char)210);
	private static final String STOP_A = String.valueOf((char)211);
		
	/**
	 * Checks whether a given String is a valid EAN product barcode number (EAN8 or EAN13).
	 * The given ProductIdentifier is not evaluated.
	 * 
	 * @param productIdentifier
	 * 		the product identifier
	 * @param barcode
	 * 		the barcode string
	 */
	public static boolean isValidEanNumber(ProductIdentifier productIdentifier, String barcode){
		BarcodeType barcodeType = getCurrentBarcodeType(barcode);
		
		if (BarcodeType.EAN13 == barcodeType || BarcodeType.EAN8 == barcodeType)
			return true;
		return false;
	}
	
	private static boolean hasValidChecksum(String barcode) {
		// The last char is taken as the check digit and compared against the one computed from the
		// rest; an empty barcode throws.
		int checkSum = BarcodeUtility.getCheckSumForEAN(barcode.substring(0, barcode.length()-1));
		return StringHelper.equals(barcode.substring(barcode.length()-1), Integer.toString(checkSum));
	}
	
	/**
	 * Gets the current type for a String representing a barcode number
	 * @param barcode
	 * 		the barcode as String
	 * @return
	 * 		the BarcodeType for a given barcode number
	 */
	public static BarcodeType getCurrentBarcodeType(String barcode) {		
		int length = barcode.length();
		switch (length) {
		case 8:
		case 13:
			//13 digit numbers with the resource prefix are no EANs
			if(13==length && barcode.startsWith("95")) {
				return BarcodeType.CODE128;
			}
			if(hasValidChecksum(barcode)) {
				//we have a EAN13/EAN8 barcode with checksum
				if(13==length) {
					return BarcodeType.EAN13;
				} else {
					return BarcodeType.EAN8;
				}
			}
			break;
		/*
		 * without checksum
		 */
		case 12:
			// A check digit is appended so the 12-digit number can go through the same checksum
			// test as a 13-digit one.
			barcode+=BarcodeUtility.getCheckSumForEAN(barcode);
			if(hasValidChecksum(barcode)) {
				//we have a EAN13 barcode without checksum
				return BarcodeType.EAN13;
			}
			break;
		case 7:
			barcode+=BarcodeUtility.getCheckSumForEAN(barcode);
			if(hasValidChecksum(barcode)) {
				//we have a EAN8 barcode without checksum
				return BarcodeType.EAN8;
			}
		// The 7-digit case falls through here when the test fails, giving CODE128.
		default:
		}
		
		return BarcodeType.CODE128;
	}
	
	/**
	 * Returns valid EAN8 Barcode for given 7 or 8 digit barcode number
	 */
	public static String getValidEan8Barcode(String barcodeNumber) {
		StringBuilder encodedNumberSb = new StringBuilder("");
		//start barcode
		encodedNumberSb.append(':');

		final int len = barcodeNumber.length();
		for (int i=0; i<len;i++) {
			// The first 4 digits use table A and the rest table C, with the centre guard placed
			// before the fifth digit.
			if (i<4) {
				encodedNumberSb.append(getValueFromATable(barcodeNumber.charAt(i) - '0'));
			} else {
				if (i==4) {
					encodedNumberSb.append('*');
				}
				encodedNumberSb.append(getValueFromCTable(barcodeNumber.charAt(i) - '0'));
			}
		}
		
		// Only a 7-digit number needs its check digit computed; an 8-digit one already carries it.
		if (barcodeNumber.length() == 7) {
			encodedNumberSb.append(getValueFromCTable(getCheckSumForEAN(barcodeNumber)));
		}
		
		//end barcode
		encodedNumberSb.append('+');

		return encodedNumberSb.toString();
	}
	
	/**
	 * Checks whether a given EAN8 barcode is valid. The check is not implemented, so every barcode is accepted.
	 * 
	 * @param barcodeNumber
	 * 	The barcode that should be checked.
	 * @return always <tt>true</tt>.
	 */
	public static boolean isValidEan8Barcode(String barcodeNumber) {
		if (barcodeNumber.length() != 7) {
			if (barcodeNumber.length() == 8) {
			}
		}
		
		return true;
	}
	
	/**
	 * Removes leading zeroes from the given barcode number.
	 * 
	 * @param barcodeNumber
	 * 		the string containing the barcode
	 * @return
	 * 		the barcode number without leading zeroes
	 */
	public static String getBarcodeNumberWithoutLeadingZeroes(String barcodeNumber) {
		int length = barcodeNumber.length();
		int index = 0;

		// An all-zero number becomes "".
		while(index < length) {
			if('0'==barcodeNumber.charAt(index)) {
				index++;
			} else {
				break;
			}
		}
		
		if(index > 0) {
			barcodeNumber = barcodeNumber.substring(index);
		}
		
		return barcodeNumber;
	}
	
	/**
	 * Renders the matrix as black and white pixels and exports them as PNG.
	 * The exported size is at least the size of the matrix.
	 */
	private static N4ByteArrayOutputStream getBitMatrixAsPixelStream(BitMatrix matrix, int requestedWidth, int requestedHeight) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int pixels[] = new int[width*height];
		int yPixelOffset;
	
		for(int y=0; y<height; y++){
			yPixelOffset = y*width;
			for(int x=0; x<width; x++){
				pixels[yPixelOffset+x] = matrix.get(x, y)?BLACK:WHITE;
			}
		}
		
		// The exported size is never smaller than the matrix, so no module is lost.
		if(requestedWidth<width)
			requestedWidth = width;
		if(requestedHeight<height)
			requestedHeight = height;

		N4ByteArrayOutputStream baos = new N4ByteArrayOutputStream();
		// A failed PNG export gives null instead of a partly written stream.
		if(N4Instance.getInstance().getJavaAndroidMappingAPIs().exportBitmapPixelsAsPNG(pixels, requestedWidth, requestedHeight, baos)){
			return baos;
		}
		return null;
	}
	
	public static N4ByteArrayOutputStream getQRCode(String data, int width, int height){
		QRCodeWriter writer = new QRCodeWriter();
		N4ByteArrayOutputStream baos = null;
		try {
			BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height);
			baos = getBitMatrixAsPixelStream(bitMatrix, width, height);
			if(baos != null){
				return baos;
			}
			N4Log.d(LOG_TAG, "Cont't create QRCode PNG");
			
		} catch (WriterException e) {
			N4Log.e(LOG_TAG, e);
		}
		return null;
	}
	
	public static String getQRCodeAsURIDataImage(String data, int width, int height){
		N4ByteArrayOutputStream baos = getQRCode(data, width, height);
		if(baos == null)
			return null;
		// flag 2: no line wrapping
		return "data:image/png;base64,"+N4Instance.getInstance().getJavaAndroidMappingAPIs().base64EncodeToString(ByteBuffer.wrap(baos.getByteArray(), 0, baos.getSize()), 2);
	}
	
	public static String getBarCodeAsURIDataImage(String data, int width, int height, boolean isEAN){
		Writer writer;
		BarcodeFormat format;
		if(isEAN){
			// Eight chars or fewer are written as EAN-8, longer data as EAN-13.
			if(8>=data.length()){
				format = BarcodeFormat.EAN_8;
				writer = new EAN8Writer();
			}
			else{
				format = BarcodeFormat.EAN_13;
				writer = new EAN13Writer();
			}
		}
		else{
			format = BarcodeFormat.CODE_128;
			writer = new Code128Writer();
		}
	    
		try {
			BitMatrix bitMatrix = writer.encode(data, format, width, height);
			N4ByteArrayOutputStream baos = getBitMatrixAsPixelStream(bitMatrix, width, height);
			// flag 2: no line wrapping
			if(baos != null)
				return "data:image/png;base64,"+N4Instance.getInstance().getJavaAndroidMappingAPIs().base64EncodeToString(ByteBuffer.wrap(baos.getByteArray(), 0, baos.getSize()), 2);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		N4Log.d(LOG_TAG, "Cont't create BarCode PNG");
		return null;
	}
	
	public static void main(String[] args) {
		String[] exampleBarcodes = {"036000291452", "57072", "41001301", "4015533010828", "6935364071158", "01230123"};
		for (String barcode : exampleBarcodes) {
			String type = "CODE128";
			String code = BarcodeUtility.getBarcodeNumberWithoutLeadingZeroes(barcode);
			// The zero-stripped code is checked, and a match is padded back to 8 or 13 digits.
			if (BarcodeUtility.isValidEanNumber(null, code)) {
				BarcodeType barcodeType = BarcodeUtility.getCurrentBarcodeType(code);
				type = BarcodeType.EAN8 == barcodeType ? "EAN8" : "EAN13";
				if (BarcodeType.EAN8 == barcodeType && 8 > code.length())
					code = StringHelper.padLeft(code, 8, '0');
				else if (BarcodeType.EAN13 == barcodeType && 13 > code.length())
					code = StringHelper.padLeft(code, 13, '0');
			} else {
				code = barcode;
			}
			
			System.out.println("code: "+barcode+" detected as: "+type+" with: "+code);
		}
		System.out.println("done.");
	}
	
}
