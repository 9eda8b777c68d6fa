/*
 * Converts values between the framework's model types and the generated Thrift command types, in
 * both directions: money, units of mass, length, quantity, time and volume, quantities carrying
 * those units, and barcode types. Decimal amounts travel as a long count of millionths. Outgoing
 * money is multiplied by one million, and every incoming long is read back with
 * BigDecimal.valueOf(value, 6), so each outgoing and incoming pair must agree on that scale. Units
 * cross by name: name() or getName() on the way out, and getInstance(name) on the way back. Every
 * method is static and keeps no state. main runs a round-trip self check over sample money and
 * quantities.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

import eu.quavaro.thrift.commands.AccountingUnit;
import eu.quavaro.thrift.commands.LoyaltyPoints;
import eu.quavaro.thrift.commands.Money;
import eu.quavaro.thrift.commands.Quantity_UnitOfLength;
import eu.quavaro.thrift.commands.Quantity_UnitOfMass;
import eu.quavaro.thrift.commands.Quantity_UnitOfMeasure;
import eu.quavaro.thrift.commands.Quantity_UnitOfQuantity;
import eu.quavaro.thrift.commands.Quantity_UnitOfTime;
import eu.quavaro.thrift.commands.Quantity_UnitOfVolume;
import eu.quavaro.thrift.commands.UnitOfLength;
import eu.quavaro.thrift.commands.UnitOfMass;
import eu.quavaro.thrift.commands.UnitOfQuantity;
import eu.quavaro.thrift.commands.UnitOfTime;
import eu.quavaro.thrift.commands.UnitOfVolume;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * A class used to handle some conversions between the Service Message Framework 
 * classes and the N4 classes. 
 */
public class N4TypeConverter {
	
    /**
     * Scale between a decimal amount and the long sent in a message. For example, 123.45 becomes
     * 123450000, and the incoming methods undo this with a scale of 6.
     */
    private static final BigDecimal MULTIPLIER = BigDecimal.valueOf(1000000);

    /**
     * Returns null for a null amount. longValue drops any digits past the sixth decimal place, so
     * 0.0000015 is sent as 1.
     */
    public static Money convertMoney2SMFMoney(com.n4.framework.model.common.Money amount) {
    	Money result = null;
    	if (null != amount) {
    		result = new Money();
    		result.setAmount(amount.getAmount().toBigDecimal().multiply(MULTIPLIER).longValue());
        	AccountingUnit unit = new AccountingUnit();
 
        	// Only one of currency or loyalty points is set on the AccountingUnit, and
        	// convertSMFMoneyToMoney reads back which one through getValidField.
        	if(amount.getUnit() instanceof Currency) {
                eu.quavaro.thrift.commands.Currency currency = new eu.quavaro.thrift.commands.Currency();
                currency.setCode(((Currency)amount.getUnit()).code);
                unit.setCurrency(currency);
            } else {
            	// Any unit that is not a Currency is taken to be a loyalty points unit, and
            	// another unit type makes this cast throw ClassCastException. Only the program's
            	// reference is sent, as its URI.
            	com.n4.framework.metacompany.loyaltyprogram.LoyaltyPoints loyaltyPointUnit = (com.n4.framework.metacompany.loyaltyprogram.LoyaltyPoints) amount.getUnit();
                LoyaltyPoints points = new LoyaltyPoints();
                points.setProgramUri(loyaltyPointUnit.getProgram().getRef());
                unit.setLoyaltyPoints(points);
            }
            result.setUnit(unit);
    	}
    	return result;
    }

    /**
     * Inverse of convertMoney2SMFMoney. It returns null for a null amount, and also when the valid
     * field is neither 1 nor 2, so callers can get null even for non-null input.
     */
    public static com.n4.framework.model.common.Money convertSMFMoneyToMoney (Money amount) {
    	
    	com.n4.framework.model.common.Money result = null;
    	
    	if (null != amount) {
    		// valid field 1: currency, 2: loyalty points
    		if (1 == amount.getUnit().getValidField()) { 
    			// Reads the long back as millionths: 123450000 with scale 6 gives 123.450000, and
    			// -1000000 gives -1.000000.
    			BigDecimal value = BigDecimal.valueOf(amount.getAmount(), 6);
    			// The currency is resolved from its code through Currency.getInstance.
    			result = new com.n4.framework.model.common.Money(FixedPoint6.fromBigDecimal(value), 
    					Currency.getInstance(amount.getUnit().getCurrency().getCode()));
    		} else if (2 == amount.getUnit().getValidField()) {
    			BigDecimal value = BigDecimal.valueOf(amount.getAmount(), 6);
    			// The program reference is rebuilt from a map that holds the received URI under
    			// the key "uri", handed to IDORef.fromNFON, and cast to IDORef.
    			Map<String, Object> fonObject = new HashMap<String, Object>();
        		fonObject.put("uri", amount.getUnit().getLoyaltyPoints().getProgramUri());
    			com.n4.framework.metacompany.loyaltyprogram.LoyaltyPoints unit = new com.n4.framework.metacompany.loyaltyprogram.LoyaltyPoints();
        		unit.setProgram((IDORef) IDORef.fromNFON(fonObject));
    			result = new com.n4.framework.model.common.Money(FixedPoint6.fromBigDecimal(value), unit);
    		} 		
    	}
    	
    	return result;
    }
  
    
    /**
     * The unit converters come in pairs for each unit kind. Outgoing ones copy name() into the
     * message unit, and incoming ones resolve the name with getInstance. Both return null for null
     * input, and a unit survives a round trip only if getInstance accepts the string that name()
     * produced.
     */
    public static UnitOfMass convertUnit2SMFUnit(com.n4.framework.model.common.UnitOfMass unit) {
    	UnitOfMass result = null;
    	if (null != unit) {
    		result = new UnitOfMass();
    		result.setName(unit.name());
    	}
    	return result;
    }    
    
    /**
     * The result is exactly what getInstance yields for the received name.
     */
    public static com.n4.framework.model.common.UnitOfMass convertSMFUnit2Unit(UnitOfMass unit) {
    	com.n4.framework.model.common.UnitOfMass result = null;
    	if (null != unit) {
    		result = com.n4.framework.model.common.UnitOfMass.getInstance(unit.getName());
    	}
    	return result;
    }    
    
    public static UnitOfLength convertUnit2SMFUnit(com.n4.framework.model.common.UnitOfLength unit) {
    	UnitOfLength result = null;
    	if (null != unit) {
    		result = new UnitOfLength();
    		result.setName(unit.name());
    	}
    	return result;
    }    
    
    public static com.n4.framework.model.common.UnitOfLength convertSMFUnit2Unit(UnitOfLength unit) {
    	com.n4.framework.model.common.UnitOfLength result = null;
    	if (null != unit) {
    		result = com.n4.framework.model.common.UnitOfLength.getInstance(unit.getName());
    	}
    	return result;
    }    
    
    public static UnitOfQuantity convertUnit2SMFUnit(com.n4.framework.model.common.UnitOfQuantity unit) {
    	UnitOfQuantity result = null;
    	if (null != unit) {
    		result = new  UnitOfQuantity();
    		result.setName(unit.name());
    	}
    	return result;
    }    
    
    public static com.n4.framework.model.common.UnitOfQuantity convertSMFUnit2Unit(UnitOfQuantity unit) {
    	com.n4.framework.model.common.UnitOfQuantity result = null;
    	if (null != unit) {
    		result = com.n4.framework.model.common.UnitOfQuantity.getInstance(unit.getName());
    	}
    	return result;
    }    
    
    public static UnitOfTime convertUnit2SMFUnit(com.n4.framework.model.common.UnitOfTime unit) {
    	UnitOfTime result = null;
    	if (null != unit) {
    		result = new  UnitOfTime();
    		result.setName(unit.name());
    	}
    	return result;
    }    
    
    public static com.n4.framework.model.common.UnitOfTime convertSMFUnit2Unit(UnitOfTime unit) {
    	com.n4.framework.model.common.UnitOfTime result = null;
    	if (null != unit) {
    		result = com.n4.framework.model.common.UnitOfTime.getInstance(unit.getName());
    	}
    	return result;
    }    
 
    public static UnitOfVolume convertUnit2SMFUnit(com.n4.framework.model.common.UnitOfVolume unit) {
    	UnitOfVolume result = null;
    	if (null != unit) {
    		result = new  UnitOfVolume();
    		result.setName(unit.name());
    	}
    	return result;
    }    
    
    public static com.n4.framework.model.common.UnitOfVolume convertSMFUnit2Unit(UnitOfVolume unit) {
    	com.n4.framework.model.common.UnitOfVolume result = null;
    	if (null != unit) {
    		result = com.n4.framework.model.common.UnitOfVolume.getInstance(unit.getName());
    	}
    	return result;
    }    
    
    /**
     * Builds the general message quantity, whose unit may be any of the five kinds. It returns
     * null for a null quantity.
     */
    public static Quantity_UnitOfMeasure convertQuantity2SMFQuantityOfMeasure(final Quantity<? extends UnitOfMeasure> quantity) {
    	Quantity_UnitOfMeasure result = null;
    	
    	if (null != quantity) {
    		result = new Quantity_UnitOfMeasure();
    		// The long is parsed from the FixedPoint6 value string, so that string must be a plain
    		// integer or parseLong throws NumberFormatException. Because
    		// convertSMFQuantity2Quantity reads it back with scale 6, the string must hold the
    		// amount in millionths for a round trip, for example 321.987 as 321987000.
    		result.setValue(Long.parseLong(quantity.getValue().value));
    		eu.quavaro.thrift.commands.UnitOfMeasure unitOfMeasure = new eu.quavaro.thrift.commands.UnitOfMeasure();
    		UnitOfMeasure unit = quantity.getUnit();
    		// The unit's runtime class picks which single field of the message unit is filled. A
    		// unit of none of the five classes leaves every field unset, but the empty message
    		// unit is still attached to the result.
    		if (unit instanceof com.n4.framework.model.common.UnitOfLength) {
    			UnitOfLength unitOfLength = new UnitOfLength();
        		unitOfLength.setName(unit.getName());
    			unitOfMeasure.setUnitOfLength(unitOfLength);
    		} else if (unit instanceof com.n4.framework.model.common.UnitOfMass) {
    			UnitOfMass unitOfMass = new UnitOfMass();
        		unitOfMass.setName(unit.getName());
    			unitOfMeasure.setUnitOfMass(unitOfMass);
    		} else if (unit instanceof com.n4.framework.model.common.UnitOfVolume) {
    			UnitOfVolume unitOfVolume = new UnitOfVolume();
        		unitOfVolume.setName(unit.getName());
    			unitOfMeasure.setUnitOfVolume(unitOfVolume);
    		} else if (unit instanceof com.n4.framework.model.common.UnitOfTime) {
    			UnitOfTime unitOfTime = new UnitOfTime();
        		unitOfTime.setName(unit.getName());
    			unitOfMeasure.setUnitOfTime(unitOfTime);
    		} else if (unit instanceof com.n4.framework.model.common.UnitOfQuantity) {
    			UnitOfQuantity unitOfQuantity = new UnitOfQuantity();
        		unitOfQuantity.setName(unit.getName());
    			unitOfMeasure.setUnitOfQuantity(unitOfQuantity);
    		} 
    		result.setUnit(unitOfMeasure);
    	}
    	
    	return result;
    	
    }
    
    /**
     * Inverse of the general outgoing converter. A null input gives null.
     */
    public static Quantity<? extends UnitOfMeasure> convertSMFQuantity2Quantity(final Quantity_UnitOfMeasure quantity) {
    	if (null == quantity) { return null; }
		// For example, 321987000 becomes 321.987000 before it is wrapped as FixedPoint6.
		BigDecimal value = BigDecimal.valueOf(quantity.getValue(), 6);
		FixedPoint6 fixedPoint6 = FixedPoint6.fromBigDecimal(value);
		eu.quavaro.thrift.commands.UnitOfMeasure smfUnit = quantity.getUnit();
		// Unit fields are tried in the order mass, length, time, volume, quantity. The first field
		// that is set and whose name getInstance resolves to a non-null unit decides the result. A
		// set field whose name does not resolve falls through to the next check.
		if (null != smfUnit.getUnitOfMass()) {
			com.n4.framework.model.common.UnitOfMass unitOfMass = com.n4.framework.model.common.UnitOfMass.getInstance(smfUnit.getUnitOfMass().getName());
			if (null != unitOfMass) { return new Quantity<com.n4.framework.model.common.UnitOfMass>(unitOfMass, fixedPoint6); }
		} 
		if (null != smfUnit.getUnitOfLength()) {
			com.n4.framework.model.common.UnitOfLength unitOfLength = com.n4.framework.model.common.UnitOfLength.getInstance(smfUnit.getUnitOfLength().getName());
			if (null != unitOfLength) { return new Quantity<com.n4.framework.model.common.UnitOfLength>(unitOfLength, fixedPoint6); }
		} 
		if (null != smfUnit.getUnitOfTime()) {
			com.n4.framework.model.common.UnitOfTime unitOfTime = com.n4.framework.model.common.UnitOfTime.getInstance(smfUnit.getUnitOfTime().getName());
			if (null != unitOfTime) { return new Quantity<com.n4.framework.model.common.UnitOfTime>(unitOfTime, fixedPoint6); }
		} 
		if (null != smfUnit.getUnitOfVolume()) {
			com.n4.framework.model.common.UnitOfVolume unitOfVolume = com.n4.framework.model.common.UnitOfVolume.getInstance(smfUnit.getUnitOfVolume().getName());
			if (null != unitOfVolume) { return new Quantity<com.n4.framework.model.common.UnitOfVolume>(unitOfVolume, fixedPoint6); }
		} 
		if (null != smfUnit.getUnitOfQuantity()) {
			com.n4.framework.model.common.UnitOfQuantity unitOfQuantity = com.n4.framework.model.common.UnitOfQuantity.getInstance(smfUnit.getUnitOfQuantity().getName());
			if (null != unitOfQuantity) { return new Quantity<com.n4.framework.model.common.UnitOfQuantity>(unitOfQuantity, fixedPoint6); }
		} 
		
		// Reached when no unit field is set or none resolves, so a non-null input can still give
		// null.
		return null;
    }
    
    /**
     * The typed outgoing converters follow the same value rule as the general one, parsing the
     * FixedPoint6 string as millionths. Each sends the unit by name() through the message type's
     * constructor.
     */
    public static Quantity_UnitOfMass convertQuantity2SMFQuantityOfWeight(final Quantity<com.n4.framework.model.common.UnitOfMass> quantity) {
    	Quantity_UnitOfMass result = null;
    	
    	if (null != quantity) {
    		result = new Quantity_UnitOfMass();
    		result.setValue(Long.parseLong(quantity.getValue().value));
    		result.setUnit(new eu.quavaro.thrift.commands.UnitOfMass(quantity.getUnit().name()));
    	}
    	
    	return result;
    	
    }
    
    /**
     * The typed incoming converters scale the long by 10^-6, like the general one. Each builds the
     * Quantity with whatever getInstance returns for the name, without trying other unit kinds.
     */
    public static Quantity<com.n4.framework.model.common.UnitOfMass> convertSMFQuantity2Quantity(final Quantity_UnitOfMass quantity) {
    	Quantity<com.n4.framework.model.common.UnitOfMass> result = null;
    	if (null != quantity) {
    		BigDecimal value = BigDecimal.valueOf(quantity.getValue(), 6);
    		com.n4.framework.model.common.UnitOfMass unit = com.n4.framework.model.common.UnitOfMass.getInstance(quantity.getUnit().getName());
    		result = new Quantity<com.n4.framework.model.common.UnitOfMass>(unit, FixedPoint6.fromBigDecimal(value));
    	}
    	return result;
    }
    
    public static Quantity_UnitOfLength convertQuantity2SMFQuantityOfLength(final Quantity<com.n4.framework.model.common.UnitOfLength> quantity) {
    	Quantity_UnitOfLength result = null;
    	
    	if (null != quantity) {
    		result = new Quantity_UnitOfLength();
    		result.setValue(Long.parseLong(quantity.getValue().value));
    		result.setUnit(new eu.quavaro.thrift.commands.UnitOfLength(quantity.getUnit().name()));
    	}
    	
    	return result;
    	
    }
    
    public static Quantity<com.n4.framework.model.common.UnitOfLength> convertSMFQuantity2Quantity(final Quantity_UnitOfLength quantity) {
    	Quantity<com.n4.framework.model.common.UnitOfLength> result = null;
    	if (null != quantity) {
    		BigDecimal value = BigDecimal.valueOf(quantity.getValue(), 6);
    		com.n4.framework.model.common.UnitOfLength unit = com.n4.framework.model.common.UnitOfLength.getInstance(quantity.getUnit().getName());
    		result = new Quantity<com.n4.framework.model.common.UnitOfLength>(unit, FixedPoint6.fromBigDecimal(value));
    	}
    	return result;
    }
    
    public static Quantity_UnitOfQuantity convertQuantity2SMFQuantityOfQuantity(final Quantity<com.n4.framework.model.common.UnitOfQuantity> quantity) {
    	Quantity_UnitOfQuantity result = null;
    	
    	if (null != quantity) {
    		result = new Quantity_UnitOfQuantity();
    		result.setValue(Long.parseLong(quantity.getValue().value));
    		result.setUnit(new eu.quavaro.thrift.commands.UnitOfQuantity(quantity.getUnit().name()));
    	}
    	
    	return result;
    	
    }
    
    public static Quantity<com.n4.framework.model.common.UnitOfQuantity> convertSMFQuantity2Quantity(final Quantity_UnitOfQuantity quantity) {
    	Quantity<com.n4.framework.model.common.UnitOfQuantity> result = null;
    	if (null != quantity) {
    		BigDecimal value = BigDecimal.valueOf(quantity.getValue(), 6);
    		com.n4.framework.model.common.UnitOfQuantity unit = com.n4.framework.model.common.UnitOfQuantity.getInstance(quantity.getUnit().getName());
    		result = new Quantity<com.n4.framework.model.common.UnitOfQuantity>(unit, FixedPoint6.fromBigDecimal(value));
    	}
    	return result;
    }
    
    public static Quantity_UnitOfTime convertQuantity2SMFQuantityOfTime(final Quantity<com.n4.framework.model.common.UnitOfTime> quantity) {
    	Quantity_UnitOfTime result = null;
    	
    	if (null != quantity) {
    		result = new Quantity_UnitOfTime();
    		result.setValue(Long.parseLong(quantity.getValue().value));
    		result.setUnit(new eu.quavaro.thrift.commands.UnitOfTime(quantity.getUnit().name()));
    	}
    	
    	return result;
    	
    }
    
    public static Quantity<com.n4.framework.model.common.UnitOfTime> convertSMFQuantity2Quantity(final Quantity_UnitOfTime quantity) {
    	Quantity<com.n4.framework.model.common.UnitOfTime> result = null;
    	if (null != quantity) {
    		BigDecimal value = BigDecimal.valueOf(quantity.getValue(), 6);
    		com.n4.framework.model.common.UnitOfTime unit = com.n4.framework.model.common.UnitOfTime.getInstance(quantity.getUnit().getName());
    		result = new Quantity<com.n4.framework.model.common.UnitOfTime>(unit, FixedPoint6.fromBigDecimal(value));
    	}
    	return result;
    }
    
    public static Quantity_UnitOfVolume convertQuantity2SMFQuantityOfVolume(final Quantity<com.n4.framework.model.common.UnitOfVolume> quantity) {
    	Quantity_UnitOfVolume result = null;
    	
    	if (null != quantity) {
    		result = new Quantity_UnitOfVolume();
    		result.setValue(Long.parseLong(quantity.getValue().value));
    		result.setUnit(new eu.quavaro.thrift.commands.UnitOfVolume(quantity.getUnit().name()));
    	}
    	
    	return result;
    	
    }

    /**
     * Maps each barcode constant of the service message enum to the model enum constant with the
     * same name. A constant not listed in the switch leaves the result null, and a null argument
     * makes the switch throw NullPointerException.
     */
    public static BarcodeType convertBarCodeType (com.n4.framework.servicemessage.barcodescanning.BarcodeType fwbarcode) {
    	
    	BarcodeType result = null;
    	switch (fwbarcode) {
         case CODABAR:
             result = BarcodeType.CODABAR;
             break;
         case CODE128:
             result = BarcodeType.CODE128;
             break;
         case CODE39:
             result = BarcodeType.CODE39;
             break;
         case CODE93:
             result = BarcodeType.CODE93;
             break;
         case DATABAR:
             result = BarcodeType.DATABAR;
             break;
         case DATABAR_EXPANDED:
             result = BarcodeType.DATABAR_EXPANDED;
             break;
         case DATAMATRIX:
             result = BarcodeType.DATAMATRIX;
             break;
         case EAN13:
             result = BarcodeType.EAN13;
             break;
         case EAN2:
             result = BarcodeType.EAN2;
             break;
         case EAN5:
             result = BarcodeType.EAN5;
             break;
         case EAN8:
             result = BarcodeType.EAN8;
             break;
         case ITF:
             result = BarcodeType.ITF;
             break;
         case PDF417:
             result = BarcodeType.PDF417;
             break;
         case QRCODE:
             result = BarcodeType.QRCODE;
             break;
         case UPCE:
             result = BarcodeType.UPCE;
             break;
         case INTERLEAVED2_5:
        	 result = BarcodeType.INTERLEAVED2_5;
        	 break;
    	}
    	return result;
    }    
   

    /**
     * Round-trip self check: each sample is converted to the message form and back, and must equal
     * the original, or a RuntimeException ends the run. "done." is printed only when every sample
     * passes.
     */
    public static void main (String [] args) {
    	
    	com.n4.framework.model.common.Money [] fwmoneys = new com.n4.framework.model.common.Money[3];
    	fwmoneys[0] = com.n4.framework.model.common.Money.euros("123.45");
    	// The money samples cover a fractional euro amount, a whole yen amount and a negative
    	// dollar amount, which travels as -1000000.
    	fwmoneys[1] = new com.n4.framework.model.common.Money(FixedPoint6.fromString("123"), Currency.JPY);
    	fwmoneys[2] = new com.n4.framework.model.common.Money(FixedPoint6.fromString("-1"), Currency.USD);
    	for (com.n4.framework.model.common.Money fwmoney: fwmoneys) {
        	if (!fwmoney.equals(convertSMFMoneyToMoney(convertMoney2SMFMoney(fwmoney)))) {
        		throw new RuntimeException ("Invalid money conversion");
        	}
    	}
    	
    	// Quantities of all five unit kinds, two of them mass, go through the general pair of
    	// converters, so both the field selection and the value scaling are checked in each
    	// direction.
    	Quantity<?>[] quantities = new Quantity<?>[6];
    	quantities[0] = new Quantity<com.n4.framework.model.common.UnitOfMass>(com.n4.framework.model.common.UnitOfMass.MILLIGRAMS, FixedPoint6.fromString("321.987"));
    	quantities[1] = new Quantity<com.n4.framework.model.common.UnitOfMass>(com.n4.framework.model.common.UnitOfMass.TONS, FixedPoint6.fromString("321.987"));
    	quantities[2] = new Quantity<com.n4.framework.model.common.UnitOfLength>
    		(com.n4.framework.model.common.UnitOfLength.METERS, FixedPoint6.fromString("123.789"));
    	quantities[3] = new Quantity<com.n4.framework.model.common.UnitOfQuantity>
			(com.n4.framework.model.common.UnitOfQuantity.PIECES, FixedPoint6.fromString("123.789"));
    	quantities[4] = new Quantity<com.n4.framework.model.common.UnitOfTime>
    			(com.n4.framework.model.common.UnitOfTime.SECONDS, FixedPoint6.fromString("123.789"));
    	quantities[5] = new Quantity<com.n4.framework.model.common.UnitOfVolume>
    			(com.n4.framework.model.common.UnitOfVolume.MILLILITERS, FixedPoint6.fromString("123.789"));
    	
    	
    	for (Quantity<?> quantity: quantities) {
    		if (!quantity.equals(N4TypeConverter.convertSMFQuantity2Quantity(N4TypeConverter.convertQuantity2SMFQuantityOfMeasure(quantity)))) {
    			throw new RuntimeException ("Invalid quantity conversion");
    		}		
    	}
    	System.out.println("done.");
    }
    
}
