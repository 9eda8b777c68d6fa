/*
 * Represents a field-set resource with two child objects, Fields under key 18 and Content under
 * key 19. The nested N4ContentConfig adds a CollapsedAnchor child under key 13 and finds its input
 * field by type. createResourceObject builds N4ContentConfig for one id and leaves other ids to
 * the superclass factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4OptionalInputFieldSetType extends N4FieldSetType {
	public final static int KEY_Fields = 18;
	public N4InputFieldsType get_Fields() {
		return (N4InputFieldsType)getResourceObject(KEY_Fields);
	}
	public final static int KEY_Content = 19;
	public N4ContentConfig get_Content() {
		return (N4ContentConfig)getResourceObject(KEY_Content);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		N4ResourceObjectBase n4ResourceObjectBase = null;
		try {
			// Requires a public no-argument constructor; any reflective failure is rethrown as
			// N4ResourceException.
			n4ResourceObjectBase =
					getClass().getConstructor().newInstance();
		} catch (Exception err) {
			throw new N4ResourceException(err);
		}
		return n4ResourceObjectBase;
	}
	@Override
	public String getKeyName(int keyId) {
		switch(keyId) {
		case KEY_Fields:
			return "Fields";
		case KEY_Content:
			return "Content";
		default:
			return super.getKeyName(keyId);
		}
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int keyId) {
		switch(keyId) {
		// Id 848 produces the nested content config; every other id falls through to the
		// superclass factory.
		case 848:
			return new N4ContentConfig();
		default:
			return super.createResourceObject(keyId);
		}
	}
	@Override
	public String getUIDLName() {
		return "OptionalInputFieldSet";
	}
	/**
	 * Content child config whose key numbering starts from its own base type, so its key 13 does
	 * not clash with the outer keys 18 and 19.
	 */
	public static final class N4ContentConfig
		extends N4FieldSetContentType
	{
		public final static int KEY_CollapsedAnchor = 13;
		public N4FieldLikeAnchorType get_CollapsedAnchor() {
			return (N4FieldLikeAnchorType)getResourceObject(KEY_CollapsedAnchor);
		}
		public N4InputFieldType get_InputField() {
			// The input field is found by its class through findPath rather than stored under a
			// key, so getKeyName has no entry for it.
			return (N4InputFieldType)findPath(N4InputFieldType.class, null, null);
		}
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			N4ResourceObjectBase n4ResourceObjectBase = null;
			try {
				n4ResourceObjectBase =
						getClass().getConstructor().newInstance();
			} catch (Exception err) {
				throw new N4ResourceException(err);
			}
			return n4ResourceObjectBase;
		}
		@Override
		public String getKeyName(int keyId) {
			switch(keyId) {
			case KEY_CollapsedAnchor:
				return "CollapsedAnchor";
			default:
				return super.getKeyName(keyId);
			}
		}
		@Override
		public String getUIDLName() {
			// The UIDL name is the short "Content", not a name derived from the class.
			return "Content";
		}
	}
}
