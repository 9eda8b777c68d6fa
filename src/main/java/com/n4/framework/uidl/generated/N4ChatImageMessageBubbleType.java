/*
 * Describes the "ChatImageMessageBubble" type, which extends the shared message bubble base with
 * one image child under key 20 and names that key in getKeyName.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

@SuppressWarnings("unused")
public class N4ChatImageMessageBubbleType extends N4ChatMessageBubbleBaseType {

	public final static int KEY_Image = 20;


	@Override
	public String getUIDLName() {
		return "ChatImageMessageBubble";
	}

	/**
	 * The child is cast to N4ImageBoxType, so a differently typed child under key 20 throws a
	 * ClassCastException.
	 */
	public N4ImageBoxType get_Image() {
		return (N4ImageBoxType) getResourceObject(KEY_Image);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case KEY_Image: return "Image";
		}
		return super.getKeyName(key);
	}

	
}
