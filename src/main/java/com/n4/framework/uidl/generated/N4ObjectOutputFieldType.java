/*
 * Describes the ObjectOutputField resource: an output field with an info icon string at key 0. Two
 * static helpers take an output field configuration owner, fetch the template config and the
 * clear-text config from it by the fixed index paths {0, 0, 5} and {1, 0}, and cast each to its
 * nested type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ObjectOutputFieldType extends N4OutputFieldType  {
	
	/**
	 * Key 0 is the only key declared here. getKeyName names it and passes every other key to the
	 * superclass.
	 */
	public static final int KEY_infoIcon = 0;
	
	public N4ObjectOutputFieldType() {}
	
	public String get_infoIcon() { return getString(0); }
	
	/**
	 * The cast succeeds only while the owner's node at {0, 0, 5} is a TemplateConfig, so the path
	 * must follow any change to the owner's layout.
	 */
	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template(N4OutputFieldComponentConfigurationType oOwnerType) {
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig)oOwnerType.findChild(new int[] {0, 0, 5}, null);
	}
	
	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType oOwnerType) {
		return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)oOwnerType.findChild(new int[] {1, 0}, null);
	}
	
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
		}
		catch(Exception ex) {
			throw new N4ResourceException(ex);
		}
	}
	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_infoIcon: { return "infoIcon"; }
		}
		return super.getKeyName(key);
	}
	
	public String getUIDLName() {
		return "ObjectOutputField";
	}
	
}
