/*
 * Describes the "ChatContent" flow box, whose children are the date, folding marker, message
 * header, message and state indicator blocks, plus a floating identity kept on its own layer.
 * States on this type cover a two-bit selection field and two single-bit identity flags. This
 * class overrides no checkStates, so it demands none of these states itself. The nested floating
 * identity config is created for type id 1202 and does require a "chatSenderType" state before its
 * inherited checks. Its applyStates overrides narrow the superclass result back to the concrete
 * type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

@SuppressWarnings("unused")
public class N4ChatContentType extends N4FlowBoxType {

	public final static int KEY_DateBlock = 13;
	public final static int KEY_FoldingMarkerBlock = 14;
	public final static int KEY_MessageHeaderBlock = 15;
	public final static int KEY_MessageBlock = 16;
	public final static int KEY_StateIndicatorBlock = 17;
	public final static int KEY_floatingIdentity_FloatingIdentity = 18;
	/**
	 * The selection field uses bits 40 and 41: global is bit 40 and handled is bit 41. The mask
	 * covers both, so a masked state word equal to 1099511627776 means global selection.
	 */
	public final static long STATE_selection_handledSelectionActive = 2199023255552L;
	public final static long STATE_selection_globalSelectionActive = 1099511627776L;
	public final static long STATE_selection_MASK = 3298534883328L;
	/**
	 * Each identity flag is a single bit whose mask equals the flag itself, so the flag is set
	 * exactly when states & mask is nonzero.
	 */
	public final static long STATE_showMeSideIdentities = 4398046511104L;
	public final static long STATE_showMeSideIdentities_MASK = 4398046511104L;
	public final static long STATE_showOtherSideIdentities = 8796093022208L;
	public final static long STATE_showOtherSideIdentities_MASK = 8796093022208L;
	/**
	 * A single layer lists the floating identity key. getLayers merges this shared static array
	 * with the superclass layers on each call.
	 */
	private final static N4Layer[] m_layers = new N4Layer[] {
				new N4Layer(1, 1, new int[]{KEY_floatingIdentity_FloatingIdentity})
	};

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * All six child getters cast the object stored under their key, so a mismatched child type
	 * surfaces as a ClassCastException at the call site.
	 */
	public N4ChatDateBlockType get_DateBlock() {
		return (N4ChatDateBlockType) getResourceObject(KEY_DateBlock);
	}

	public N4FoldingMarkerType get_FoldingMarkerBlock() {
		return (N4FoldingMarkerType) getResourceObject(KEY_FoldingMarkerBlock);
	}

	public N4ChatMessageHeaderBlockType get_MessageHeaderBlock() {
		return (N4ChatMessageHeaderBlockType) getResourceObject(KEY_MessageHeaderBlock);
	}

	public N4ChatMessageBlockType get_MessageBlock() {
		return (N4ChatMessageBlockType) getResourceObject(KEY_MessageBlock);
	}

	public N4ListStateIndicatorType get_StateIndicatorBlock() {
		return (N4ListStateIndicatorType) getResourceObject(KEY_StateIndicatorBlock);
	}

	public N4FloatingIdentityConfig get_floatingIdentity_FloatingIdentity() {
		return (N4FloatingIdentityConfig) getResourceObject(KEY_floatingIdentity_FloatingIdentity);
	}

	/**
	 * The state map is read by the inherited readStateMap without any extra data.
	 */
	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		super.readStateMap(in);
	}

	@Override
	public N4ChatContentType applyStates(N4States states) throws N4ResourceStateException {
		return (N4ChatContentType) super.applyStates(states);
	}

	@Override
	public N4Layer[] getLayers() {
		return N4Layer.combine(super.getLayers(), m_layers);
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
	public String getUIDLName() {
		return "ChatContent";
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case KEY_DateBlock: return "DateBlock";
			case KEY_FoldingMarkerBlock: return "FoldingMarkerBlock";
			case KEY_MessageHeaderBlock: return "MessageHeaderBlock";
			case KEY_MessageBlock: return "MessageBlock";
			case KEY_StateIndicatorBlock: return "StateIndicatorBlock";
			case KEY_floatingIdentity_FloatingIdentity: return "floatingIdentity_FloatingIdentity";
		}
		return super.getKeyName(key);
	}

	/**
	 * Only 1202 is mapped here; every other id goes to the superclass.
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		if (typeId == 1202) return new N4FloatingIdentityConfig();
		return super.createResourceObject(typeId);
	}

	/**
	 * A thumbnail image box that carries the chat sender type trait and does declare states.
	 */
	public static final class N4FloatingIdentityConfig extends N4ThumbnailImageBoxType implements N4HasChatSenderTypeTrait {

		@Override
		public boolean hasStates() {
			return true;
		}

		/**
		 * The literal argument takes the mask position that named STATE_..._MASK constants fill in
		 * the sibling classes. The required check runs before the inherited ones.
		 */
		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			checkRequiredState("chatSenderType",states,206158430208L);

			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			super.readStateMap(in);
		}

		@Override
		public N4FloatingIdentityConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4FloatingIdentityConfig) super.applyStates(states);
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
		public String getUIDLName() {
			return "FloatingIdentity";
		}

		
	}
}
