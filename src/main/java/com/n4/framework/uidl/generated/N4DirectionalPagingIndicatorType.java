/*
 * Describes the DirectionalPagingIndicator box type, which has three child slots at keys 8 to 10:
 * a fade-out config, a styled background and an icon box. When a child must be built for code 691,
 * createResourceObject returns the nested FadeOut class, and every other code falls back to the
 * parent. FadeOut is a styled box that reads two integers, gradient and gradientDirection, for its
 * linear-gradient trait. getKeyName maps each slot key to its name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DirectionalPagingIndicatorType extends N4BoxType
{
	public static final int KEY_FadeOut = 8;
	public static final int KEY_Background = 9;
	public static final int KEY_Icon = 10;

	public N4FadeOutConfig get_FadeOut()
	{
		return ((N4FadeOutConfig)(this.getResourceObject(8)));
	}

	public N4StyledBoxType get_Background()
	{
		return ((N4StyledBoxType)(this.getResourceObject(9)));
	}

	public N4IconBoxType get_Icon()
	{
		return ((N4IconBoxType)(this.getResourceObject(10)));
	}

	@Override
	public String getUIDLName()
	{
		return "DirectionalPagingIndicator";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflection works on the runtime class, so a subclass gets a new object of its own
			// type. The class needs a public no-argument constructor, and any reflective failure
			// is rethrown wrapped in N4ResourceException.
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_FadeOut:
			return "FadeOut";

		case KEY_Background:
			return "Background";

		case KEY_Icon:
			return "Icon";

		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		case 691:
			return new N4FadeOutConfig();

		default:
			return super.createResourceObject(key);
		}
	}

	public static final class N4FadeOutConfig extends N4StyledBoxType implements N4HasLinearGradientTrait
	{
		/**
		 * Keys are numbered per class, so 10 means gradient on a FadeOut object even though 10
		 * means Icon on the outer type.
		 */
		public static final int KEY_gradient = 10;
		public static final int KEY_gradientDirection = 11;

		@Override
		public int get_gradient()
		{
			return (this.getInt(10));
		}

		@Override
		public int get_gradientDirection()
		{
			return (this.getInt(11));
		}

		@Override
		public String getUIDLName()
		{
			return "FadeOut";
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case KEY_gradient:
				return "gradient";

			case KEY_gradientDirection:
				return "gradientDirection";

			default:
				return super.getKeyName(key);
			}
		}
	}
}
