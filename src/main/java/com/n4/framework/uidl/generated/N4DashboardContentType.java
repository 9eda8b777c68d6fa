/*
 * Builds a three-level content tree: a paging container holding a page container and a positional
 * paging indicator, with the page container holding one N4DashboardPageType page. Each level
 * exposes typed get_ accessors over numeric keys. Each level also names its keys in getKeyName,
 * falling back to its parent. createResourceObject builds a nested config for one id only: 1220
 * for the paging container and 1221 for the page container. No level adds any state handling.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DashboardContentType extends N4StyledBoxType
{
	/**
	 * Key 10 belongs to this class alone; the nested configs number their keys from 13 within
	 * their own hierarchies.
	 */
	public static final int KEY_PagingContainer = 10;

	public N4DashboardContentType.N4PagingContainerConfig get_PagingContainer()
	{
		return (N4DashboardContentType.N4PagingContainerConfig) getResourceObject(KEY_PagingContainer);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Creates a new instance of the runtime class through reflection, turning any failure
			// into N4ResourceException.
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
		if (key == KEY_PagingContainer)
			return "PagingContainer";
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Id 1220 makes the paging container config; other ids fall through to N4StyledBoxType's
		// chain.
		if (key == 1220)
			return new N4PagingContainerConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardContent";
	}

	public static final class N4PagingContainerConfig extends N4PagingContainerType
	{
		/**
		 * These are this config's own keys. The nested N4PageContainerConfig also uses 13, for
		 * KEY_Page, but each value is resolved only against its own object.
		 */
		public static final int KEY_PageContainer = 13;
		public static final int KEY_PagingIndicator = 14;

		public N4PagingContainerConfig.N4PageContainerConfig get_PageContainer()
		{
			return (N4PagingContainerConfig.N4PageContainerConfig) getResourceObject(KEY_PageContainer);
		}

		/**
		 * Unlike PageContainer, this child has no nested config type and is cast to the shared
		 * N4PositionalPagingIndicatorType.
		 */
		public N4PositionalPagingIndicatorType get_PagingIndicator()
		{
			return (N4PositionalPagingIndicatorType) getResourceObject(KEY_PagingIndicator);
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
			if (key == KEY_PageContainer)
				return "PageContainer";
			if (key == KEY_PagingIndicator)
				return "PagingIndicator";
			return super.getKeyName(key);
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			// Only 1221 is handled here; everything else goes to super.
			if (key == 1221)
				return new N4PageContainerConfig();
			return super.createResourceObject(key);
		}

		@Override
		public String getUIDLName()
		{
			return "PagingContainer";
		}

		public static final class N4PageContainerConfig extends N4PageContainerType
		{
			/**
			 * Shares the value 13 with the enclosing config's KEY_PageContainer, but keys a
			 * different object.
			 */
			public static final int KEY_Page = 13;

			/**
			 * No createResourceObject override exists in this class; the page is typed as the
			 * shared N4DashboardPageType.
			 */
			public N4DashboardPageType get_Page()
			{
				return (N4DashboardPageType) getResourceObject(KEY_Page);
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
				if (key == KEY_Page)
					return "Page";
				return super.getKeyName(key);
			}

			@Override
			public String getUIDLName()
			{
				return "PageContainer";
			}
		}

	}

}
