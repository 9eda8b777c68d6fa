/*
 * Describes a half circle gauge chart built on N4ChartBaseType. Integer geometry (radius, scale
 * thickness, pointer width and length, gradient blend width percentage) is read with getInt, and
 * the pointer color is a plain N4Color from get. The scale and value colors are fetched as
 * N4statusLevelColor child resources. getKeyName names keys 11 to 18 and passes any other key to
 * the parent. The class neither overrides hasStates nor declares state bits.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4HalfCircleGaugeType extends N4ChartBaseType
{
	public static final int KEY_radius = 11;
	public int get_radius()
	{
		return getInt( KEY_radius );
	}

	public static final int KEY_scaleThickness = 12;
	public int get_scaleThickness()
	{
		return getInt( KEY_scaleThickness );
	}

	public static final int KEY_scaleColor = 13;
	public N4statusLevelColor get_scaleColor()
	{
		// scaleColor and valueColor are child resources fetched with getResourceObject, unlike
		// pointerColor, which is a plain value from get.
		return (N4statusLevelColor)getResourceObject( KEY_scaleColor );
	}

	public static final int KEY_pointerWidth = 14;
	public int get_pointerWidth()
	{
		return getInt( KEY_pointerWidth );
	}

	public static final int KEY_pointerLength = 15;
	public int get_pointerLength()
	{
		return getInt( KEY_pointerLength );
	}

	public static final int KEY_pointerColor = 16;
	public N4Color get_pointerColor()
	{
		return (N4Color)get( KEY_pointerColor );
	}

	public static final int KEY_valueColor = 17;
	public N4statusLevelColor get_valueColor()
	{
		return (N4statusLevelColor)getResourceObject( KEY_valueColor );
	}

	public static final int KEY_gradientBlendWidthPercentage = 18;
	public int get_gradientBlendWidthPercentage()
	{
		return getInt( KEY_gradientBlendWidthPercentage );
	}

	@Override
	public String getUIDLName()
	{
		return "HalfCircleGauge";
	}

	@Override
	public String getKeyName( int key )
	{
		switch ( key )
		{
			case KEY_radius:
				return "radius";

			case KEY_scaleThickness:
				return "scaleThickness";

			case KEY_scaleColor:
				return "scaleColor";

			case KEY_pointerWidth:
				return "pointerWidth";

			case KEY_pointerLength:
				return "pointerLength";

			case KEY_pointerColor:
				return "pointerColor";

			case KEY_valueColor:
				return "valueColor";

			case KEY_gradientBlendWidthPercentage:
				return "gradientBlendWidthPercentage";

			default:
				return super.getKeyName( key );
		}
	}

	protected N4ResourceObjectBase createNewInstance()
	{
		try {
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception ex) {
			throw new N4ResourceException( ex );
		}
	}


}
