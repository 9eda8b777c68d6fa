/*
 * Describes a selection component that pages its content. The component holds a paging container,
 * which holds a page container and a positional paging indicator, and the page container holds a
 * page whose one slot is a selection. Each level reads its children by integer slot key, casts
 * them to the declared type and names its keys in getKeyName. Each level also creates the next
 * nested config in createResourceObject for one type number: 803, 804 and 805 going down. Anything
 * a level does not handle goes to its superclass, and createNewInstance copies the runtime class
 * by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionComponentType extends N4StyledBoxType {
	
	public static final int KEY_PagingContainer = 10;

	
	/**
	 * The cast throws ClassCastException if slot 10 holds an object other than this nested config.
	 */
	public N4PagingContainerConfig get_PagingContainer() {
		return (N4PagingContainerConfig) getResourceObject(KEY_PagingContainer);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		} catch (Exception e) {
			// Any reflection failure, including one thrown by the constructor, is wrapped in the
			// unchecked N4ResourceException.
			throw new N4ResourceException(e);
		}
	}
	@Override
	public String getKeyName(int key) {
		switch (key) {
		case 10: return "PagingContainer";
		default: return super.getKeyName(key);
		}
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
		// Type 803 builds the paging container config; other types go to the superclass.
		case 803: return new N4PagingContainerConfig();
		}
		return super.createResourceObject(key);
	}
	@Override
	public String getUIDLName() {
		return "SelectionComponent";
	}

	/**
	 * Page container at key 13 and paging indicator at key 14; only the page container has a
	 * nested class, created for type 804.
	 */
	public static final class N4PagingContainerConfig extends N4PagingContainerType {
		
		public static final int KEY_PageContainer = 13;
		public static final int KEY_PagingIndicator = 14;

		
        public N4PageContainerConfig get_PageContainer() {
			return (N4PageContainerConfig) getResourceObject(KEY_PageContainer);
		}
        public N4PositionalPagingIndicatorType get_PagingIndicator() {
			return (N4PositionalPagingIndicatorType) getResourceObject(KEY_PagingIndicator);
		}
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}
		@Override
		public String getKeyName(int key) {
			switch (key) {
			case 13: return "PageContainer";
			case 14: return "PagingIndicator";
			default: return super.getKeyName(key);
			}
		}
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch (key) {
			case 804: return new N4PageContainerConfig();
			}
			return super.createResourceObject(key);
		}
		@Override
		public String getUIDLName() {
			return "PagingContainer";
		}

		public static final class N4PageContainerConfig extends N4PageContainerType {
			
			public static final int KEY_Page = 13;

			
            public N4PageConfig get_Page() {
				return (N4PageConfig) getResourceObject(KEY_Page);
			}
			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}
			@Override
			public String getKeyName(int key) {
				switch (key) {
				case 13: return "Page";
				default: return super.getKeyName(key);
				}
			}
			@Override
			protected N4ResourceObjectBase createResourceObject(int key) {
				switch (key) {
				// Type 805 builds the page config, the last nested level.
				case 805: return new N4PageConfig();
				}
				return super.createResourceObject(key);
			}
			@Override
			public String getUIDLName() {
				return "PageContainer";
			}

			/**
			 * Page whose single slot, key 13, holds the selection; with no createResourceObject
			 * override, that object is built by the superclass.
			 */
			public static final class N4PageConfig extends N4FlowBoxType {
				
				public static final int KEY_Selection = 13;

				
	            public N4SelectionType get_Selection() {
					return (N4SelectionType) getResourceObject(KEY_Selection);
				}
				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}
				@Override
				public String getKeyName(int key) {
					switch (key) {
					case 13: return "Selection";
					default: return super.getKeyName(key);
					}
				}
				@Override
				public String getUIDLName() {
					return "Page";
				}

				
			}

			
		}

				}

	
}
