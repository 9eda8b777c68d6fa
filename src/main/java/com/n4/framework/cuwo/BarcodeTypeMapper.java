/*
 * Converts barcode types in both directions between the enum in the cuwo messages package and the
 * service message barcode scanning enum, which use the same constant names. Each direction is a
 * switch that maps a constant to the one with the identical name. A constant with no case returns
 * null, and the list conversion drops those nulls. Because of this, its result can be shorter than
 * its input.
 */
package com.n4.framework.cuwo;

import com.n4.framework.cuwo.messages.BarcodeType;
import com.n4.framework.lang.DataList;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class BarcodeTypeMapper
{
	/**
	 * Switching on a null argument throws NullPointerException, so callers must pass a non-null
	 * type.
	 */
	public static BarcodeType toCUWOBarcodeType(com.n4.framework.servicemessage.barcodescanning.BarcodeType t)
	{
		switch (t)
		{
			case CODABAR:
				return BarcodeType.CODABAR;
			case CODE128:
				return BarcodeType.CODE128;
			case CODE39:
				return BarcodeType.CODE39;
			case CODE93:
				return BarcodeType.CODE93;
			case DATABAR:
				return BarcodeType.DATABAR;
			case DATABAR_EXPANDED:
				return BarcodeType.DATABAR_EXPANDED;
			case DATAMATRIX:
				return BarcodeType.DATAMATRIX;
			case EAN13:
				return BarcodeType.EAN13;
			case EAN2:
				return BarcodeType.EAN2;
			case EAN5:
				return BarcodeType.EAN5;
			case EAN8:
				return BarcodeType.EAN8;
			case INTERLEAVED2_5:
				return BarcodeType.INTERLEAVED2_5;
			case ITF:
				return BarcodeType.ITF;
			case PDF417:
				return BarcodeType.PDF417;
			case QRCODE:
				return BarcodeType.QRCODE;
			case UPCE:
				return BarcodeType.UPCE;
		}
		// Reached only for a constant of the source enum that none of the cases above names.
		return null;
	}
	
	/**
	 * Reverse of toCUWOBarcodeType, with the same null rules: a null argument throws, and an
	 * unmatched constant gives null.
	 */
	public static com.n4.framework.servicemessage.barcodescanning.BarcodeType toSMFBarcodeType(BarcodeType t)
	{
		switch (t)
		{
			case CODABAR:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODABAR;
			case CODE128:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODE128;
			case CODE39:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODE39;
			case CODE93:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODE93;
			case DATABAR:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.DATABAR;
			case DATABAR_EXPANDED:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.DATABAR_EXPANDED;
			case DATAMATRIX:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.DATAMATRIX;
			case EAN13:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN13;
			case EAN2:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN2;
			case EAN5:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN5;
			case EAN8:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN8;
			case INTERLEAVED2_5:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.INTERLEAVED2_5;
			case ITF:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.ITF;
			case PDF417:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.PDF417;
			case QRCODE:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.QRCODE;
			case UPCE:
				return com.n4.framework.servicemessage.barcodescanning.BarcodeType.UPCE;
		}
		return null;
	}
	
	/**
	 * Keeps input order and silently drops types that map to null; for example, three types of
	 * which one has no case give a list of two. A null element in the input throws
	 * NullPointerException inside toSMFBarcodeType, because the filter runs only after the
	 * mapping.
	 */
	public static List<com.n4.framework.servicemessage.barcodescanning.BarcodeType> toSMFBarcodeTypes(DataList<BarcodeType> input)
	{
		return input.stream()
						.map(t -> toSMFBarcodeType(t ))
						.filter(o -> Objects.nonNull(o))
						.collect(Collectors.toList());
	}
}
