/*
 * Describes the Source element: a flow box whose only Content slot is a nested config built on the
 * content type. That config adds three dynamic slots, a header container, a collection content and
 * a footer container, read by keys 14 to 16 on the nested object. createResourceObject maps
 * container key 759 to the nested config, and other keys go to the parent's factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SourceType extends N4FlowBoxType
{
	public static final int KEY_Content = 13;

	public N4ContentConfig get_Content()
	{
		return (N4ContentConfig) getResourceObject(KEY_Content);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
			case KEY_Content: return "Content";
			default: return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int containerKey)
	{
		switch(containerKey)
		{
			case 759: return new N4ContentConfig();
			default: return super.createResourceObject(containerKey);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "Source";
	}

	/**
	 * Its getKeyName answers its own three keys and passes every other key to super.
	 */
	public static final class N4ContentConfig extends N4ContentType
	{
		public static final int KEY_HeaderContainerCC = 14;
		public static final int KEY_CollectionContentCC = 15;
		public static final int KEY_FooterContainerCC = 16;

		public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
		{
			return (N4DynamicHeaderContainerCCType) getResourceObject(KEY_HeaderContainerCC);
		}

		public N4DynamicCollectionContentCCType get_CollectionContentCC()
		{
			return (N4DynamicCollectionContentCCType) getResourceObject(KEY_CollectionContentCC);
		}

		public N4DynamicFooterContainerCCType get_FooterContainerCC()
		{
			return (N4DynamicFooterContainerCCType) getResourceObject(KEY_FooterContainerCC);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				// getConstructor finds the implicit public no-argument constructor of this public
				// static nested class, so no outer instance is needed.
				return getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
				case KEY_HeaderContainerCC: return "HeaderContainerCC";
				case KEY_CollectionContentCC: return "CollectionContentCC";
				case KEY_FooterContainerCC: return "FooterContainerCC";
				default: return super.getKeyName(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "Content";
		}
	}
}
