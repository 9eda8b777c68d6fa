package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Resource config for the nav bar of the dashboard.
 */
public class N4NavBarDashboardType extends N4StyledBoxType {
	
	/**
	 * (config) The main row visible in the navbar.
	 */
	public static final int KEY_MainRow = 10;
	
	/**
	 * (config) An extra row below the main row to display additional search controls in the navbar.
	 */
	public static final int KEY_AuxSearchRow = 11;
	@Override
	public String getUIDLName() {
		return "NavBarDashboard";
		
	}
	
	/**
	 * (config) The main row visible in the navbar.
	 */
	public N4MainRowConfig get_MainRow() {
		// The cast throws ClassCastException if the object stored under KEY_MainRow is not an
		// N4MainRowConfig.
		return (N4MainRowConfig)getResourceObject(KEY_MainRow);
	}
	
	/**
	 * (config) An extra row below the main row to display additional search controls in the navbar.
	 */
	public N4AuxSearchRowConfig opt_AuxSearchRow() {
		// Reads through optResourceObject rather than getResourceObject, so this member is looked
		// up as optional, unlike MainRow.
		return (N4AuxSearchRowConfig)optResourceObject(KEY_AuxSearchRow);
	}
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		// resource type ids of the nested configs, not member keys
		switch(key) {
			// Each id yields a new, empty nested config. These ids are separate from the KEY_
			// numbers, so renumbering a key does not touch them.
			case 761: return new N4MainRowConfig();
			case 764: return new N4AuxSearchRowConfig();
			// Any id not listed here goes to the superclass factory.
			default: return super.createResourceObject(key); 
		}
	};
	
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflects on the runtime class, so a subclass gets an instance of its own type. That
			// class needs a public no-argument constructor, which the static nested classes here
			// have.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			// Every reflective failure is wrapped. N4ResourceException must be unchecked, since
			// this method declares no throws clause.
			throw new N4ResourceException(e);
		}
	}
	
	@Override
	public String getKeyName(int key) {
		switch(key) {
			// Case labels must be distinct. A key equal to a superclass key would hide the
			// superclass name for it.
			case KEY_MainRow: return "MainRow";
			case KEY_AuxSearchRow: return "AuxSearchRow";
			default: return super.getKeyName(key); 
		}
	}
	/**
	 * Nested config with its own key numbering: KEY_RightArea = 10 here is the same number as the
	 * outer KEY_MainRow.
	 */
	public static final class N4MainRowConfig extends N4BoxType {
		
		/**
		 * (config) The box with the logo.
		 */
		public static final int KEY_LeftArea = 8;
		
		/**
		 * (config) An optional search control.
		 */
		public static final int KEY_Search = 9;
		
		/**
		 * (config) The right area box in the main row.
		 */
		public static final int KEY_RightArea = 10;
		@Override
		public String getUIDLName() {
			return "MainRow";
			
		}
		
		/**
		 * (config) The box with the logo.
		 */
		public N4LeftAreaConfig get_LeftArea() {
			return (N4LeftAreaConfig)getResourceObject(KEY_LeftArea);
		}
		
		/**
		 * (config) An optional search control.
		 */
		public N4ToolbarSearchComponentType opt_Search() {
			return (N4ToolbarSearchComponentType)optResourceObject(KEY_Search);
		}
		
		/**
		 * (config) The right area box in the main row.
		 */
		public N4RightAreaConfig get_RightArea() {
			return (N4RightAreaConfig)getResourceObject(KEY_RightArea);
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			// resource type ids of the nested configs, not member keys
			switch(key) {
				case 762: return new N4LeftAreaConfig();
				case 763: return new N4RightAreaConfig();
				default: return super.createResourceObject(key); 
			}
		};
		
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}
		
		@Override
		public String getKeyName(int key) {
			switch(key) {
				case KEY_LeftArea: return "LeftArea";
				case KEY_Search: return "Search";
				case KEY_RightArea: return "RightArea";
				default: return super.getKeyName(key); 
			}
		}
		/**
		 * There is no createResourceObject override, so every resource type id goes to the
		 * N4FlowBoxType factory.
		 */
		public static final class N4LeftAreaConfig extends N4FlowBoxType {
			
			/**
			 * (config) A box with the sidebar item.
			 */
			public static final int KEY_SidebarItem = 13;
			
			public static final int KEY_CompanyLogo = 14;
			@Override
			public String getUIDLName() {
				return "LeftArea";
				
			}
			
			/**
			 * (config) A box with the sidebar item.
			 */
			public N4SidebarItemType get_SidebarItem() {
				return (N4SidebarItemType)getResourceObject(KEY_SidebarItem);
			}
			
			/**
			 * The cast throws ClassCastException if the stored member is not an N4ImageBoxType.
			 */
			public N4ImageBoxType get_CompanyLogo() {
				return (N4ImageBoxType)getResourceObject(KEY_CompanyLogo);
			}
			
			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}
			
			@Override
			public String getKeyName(int key) {
				switch(key) {
					case KEY_SidebarItem: return "SidebarItem";
					case KEY_CompanyLogo: return "CompanyLogo";
					default: return super.getKeyName(key); 
				}
			}
		}
		
		public static final class N4RightAreaConfig extends N4FlowBoxType {
			
			/**
			 * (config) The InfoElement shown in the right area.
			 */
			public static final int KEY_InfoElement = 13;
			@Override
			public String getUIDLName() {
				return "RightArea";
				
			}
			
			/**
			 * (config) The InfoElement shown in the right area.
			 */
			public N4InfoElementType get_InfoElement() {
				return (N4InfoElementType)getResourceObject(KEY_InfoElement);
			}
			
			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}
			
			@Override
			public String getKeyName(int key) {
				switch(key) {
					case KEY_InfoElement: return "InfoElement";
					default: return super.getKeyName(key); 
				}
			}
		}
	}
	
	
	/**
	 * Its KEY_Search = 10 is distinct from N4MainRowConfig.KEY_Search = 9, although both use the
	 * same accessor type.
	 */
	public static final class N4AuxSearchRowConfig extends N4StyledBoxType {
		
		/**
		 * (config) A search control.
		 */
		public static final int KEY_Search = 10;
		@Override
		public String getUIDLName() {
			return "AuxSearchRow";
			
		}
		
		/**
		 * (config) A search control.
		 */
		public N4ToolbarSearchComponentType get_Search() {
			return (N4ToolbarSearchComponentType)getResourceObject(KEY_Search);
		}
		
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}
		
		@Override
		public String getKeyName(int key) {
			switch(key) {
				case KEY_Search: return "Search";
				default: return super.getKeyName(key); 
			}
		}
	}
}
