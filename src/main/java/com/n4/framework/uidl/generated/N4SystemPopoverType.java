/*
 * Describes a system popover as a flow box with an outer shadow, a pinoekel object, three integer
 * height limits and a content child, each read by key through a typed getter. It also has states
 * packed into a long bit set: a size field and a separate embeddedStyle flag. checkStates passes
 * the size group as required before the superclass runs its own checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SystemPopoverType extends N4FlowBoxType implements N4HasOuterShadowTrait, N4HasPinoekelTrait {
		public static final int KEY_outerShadow = 13;
		/**
		 * Reads the shadow through the generic get rather than getResourceObject, then casts it to
		 * N4OuterShadow.
		 */
		@Override public N4OuterShadow get_outerShadow() {
			return (N4OuterShadow)get(KEY_outerShadow);
		}
		public static final int KEY_pinoekel = 14;
		@Override public N4pinoekel get_pinoekel() {
			return (N4pinoekel)getResourceObject(KEY_pinoekel);
		}
		public static final int KEY_maxHeight = 15;
		/**
		 * The three height limits are plain ints read with getInt rather than resource objects.
		 */
		public int get_maxHeight() {
			return getInt(KEY_maxHeight);
		}
		public static final int KEY_minHeight = 16;
		public int get_minHeight() {
			return getInt(KEY_minHeight);
		}
		public static final int KEY_minHeightForListContent = 17;
		public int get_minHeightForListContent() {
			return getInt(KEY_minHeightForListContent);
		}
		public static final int KEY_SystemOverlayContentCC = 18;
		public N4SystemOverlayContentCCType get_SystemOverlayContentCC() {
			return (N4SystemOverlayContentCCType)getResourceObject(KEY_SystemOverlayContentCC);
		}
		/**
		 * The size values share one three-bit field starting at bit 40: xs is 1<<40, s is 2<<40, m
		 * is 3<<40, l is 4<<40 and xl is 5<<40. STATE_size_MASK is 7<<40 and covers bits 40 to 42.
		 */
		public static final long STATE_size_m = 3298534883328L;
		public static final long STATE_size_l = 4398046511104L;
		public static final long STATE_size_s = 2199023255552L;
		public static final long STATE_size_xl = 5497558138880L;
		public static final long STATE_size_xs = 1099511627776L;
		public static final long STATE_size_MASK = 7696581394432L;
		/**
		 * embeddedStyle is bit 43 (8<<40), just above the size field. Its mask is the flag itself,
		 * so it can be set together with any size value.
		 */
		public static final long STATE_embeddedStyle = 8796093022208L;
		public static final long STATE_embeddedStyle_MASK = 8796093022208L;
		@Override public void checkStates(long Popovers) throws N4ResourceStateException {
			// The literal equals STATE_size_MASK. checkRequiredState receives the size group name
			// with that mask, and only afterwards does the superclass check its own groups.
			checkRequiredState("size", Popovers, 7696581394432L);
			super.checkStates(Popovers);
		}
		@Override public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}
		/**
		 * Covariant override that only narrows the superclass result to N4SystemPopoverType.
		 */
		@Override public N4SystemPopoverType applyStates(N4States States) throws N4ResourceStateException {
			return (N4SystemPopoverType)super.applyStates(States);
		}
		@Override protected N4ResourceObjectBase createNewInstance() { 
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			} catch(Exception ex) {
				throw new N4ResourceException(ex);
			} 	}
		@Override public String getKeyName(int key) {
			switch (key) {
			case KEY_outerShadow: return "outerShadow";
			case KEY_pinoekel: return "pinoekel";
			case KEY_maxHeight: return "maxHeight";
			case KEY_minHeight: return "minHeight";
			case KEY_minHeightForListContent: return "minHeightForListContent";
			case KEY_SystemOverlayContentCC: return "SystemOverlayContentCC";
			default:
				return super.getKeyName(key);
			}
		}
		public @Override String getUIDLName() {
			return "SystemPopover";
		}
		/**
		 * Returns true, matching the size and embeddedStyle states declared above.
		 */
		@Override public boolean hasStates() {
			return true;
		}
	}
