/*
 * Describes a picker resource as a typed tree of UIDL resource objects. Typed getters fetch
 * children by integer key, and getKeyName maps those keys back to names. createResourceObject
 * builds the nested config classes for the ids it recognises and passes any other id to the
 * superclass. The tree runs from the picker through EditorContainer to EditorArea, whose children
 * include the Back and Clear icon boxes, and to ActionArea, which holds Action. Two state
 * dimensions, size and context, are bit fields in a long, and both go to checkRequiredState before
 * the superclass check runs.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PickerBaseType extends N4EditorOrPickerBaseType
{
	/**
	 * Size occupies bits 44 and 45: singleLine is 2^44, doubleLine is 2^45, and the mask is their
	 * sum, so states_ & STATE_size_MASK isolates just this dimension.
	 */
	public static final long STATE_size_MASK = 52776558133248L;
	public static final long STATE_size_singleLine = 17592186044416L;
	public static final long STATE_size_doubleLine = 35184372088832L;
	/**
	 * Context is a three-bit field at bits 41 to 43 holding 1 to 7 times 2^41. The mask is 7 times
	 * 2^41, which is also the value of embeddedInFieldInSlideoutEditor. For example, 4398046511104
	 * & mask gives 2 times 2^41, which is embeddedInFieldInFieldSet.
	 */
	public static final long STATE_context_MASK = 15393162788864L;
	public static final long STATE_context_standAlone = 2199023255552L;
	public static final long STATE_context_embeddedInFieldInFieldSet = 4398046511104L;
	public static final long STATE_context_embeddedInFieldInCompoundIF = 6597069766656L;
	public static final long STATE_context_embeddedInFieldInSequencedCE = 8796093022208L;
	public static final long STATE_context_embeddedInFieldInToolbar = 10995116277760L;
	public static final long STATE_context_embeddedInFieldInSimpleIdentitySection = 13194139533312L;
	public static final long STATE_context_embeddedInFieldInSlideoutEditor = 15393162788864L;
	
	/**
	 * Keys are numbered per class. The nested configs below reuse 13 and 14 for their own
	 * children, and each class's getKeyName resolves its own numbering before falling back to its
	 * superclass.
	 */
	public static final int KEY_anchoredSystemPopover = 13;

	public N4anchoredSystemPopover get_anchoredSystemPopover()
	{
		return (N4anchoredSystemPopover)getResourceObject( KEY_anchoredSystemPopover );
	}

	public static final int KEY_Header = 14;

	/**
	 * Unlike the get_ accessors, this one reads through optResourceObject; the opt_ prefix marks
	 * every accessor in this file that does so.
	 */
	public N4EditorOrPickerHeaderType opt_Header()
	{
		return (N4EditorOrPickerHeaderType)optResourceObject( KEY_Header );
	}

	/**
	 * Flow box for the picker's editor row, with a required EditorArea, an optional Divider and an
	 * optional ActionArea, keyed 13 to 15 within this class.
	 */
	public static final class N4EditorContainerConfig extends N4FlowBoxType
	{
		public static final int KEY_EditorArea = 13;

		public N4EditorAreaConfig get_EditorArea()
		{
			return (N4EditorAreaConfig)getResourceObject( KEY_EditorArea );
		}

		public static final int KEY_Divider = 14;

		public N4DividerType opt_Divider()
		{
			return (N4DividerType)optResourceObject( KEY_Divider );
		}

		public static final int KEY_ActionArea = 15;

		public N4ActionAreaConfig opt_ActionArea()
		{
			return (N4ActionAreaConfig)optResourceObject( KEY_ActionArea );
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				// getClass() makes the new instance the runtime subclass rather than the declared
				// type, built through its public no-argument constructor. Any reflective failure,
				// including an exception thrown by that constructor, is wrapped in
				// N4ResourceException, which must be unchecked since this method declares no
				// throws clause.
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			}
			catch( Exception exc )
			{
				throw new N4ResourceException( exc );
			}
		}

		@Override
		public String getKeyName( int key_ )
		{
			switch( key_ )
			{
			case KEY_EditorArea:
				return "EditorArea";

			case KEY_Divider:
				return "Divider";

			case KEY_ActionArea:
				return "ActionArea";
			}

			// Any key not listed above falls through to the superclass, so inherited keys keep
			// their names.
			return super.getKeyName( key_ );
		}

		@Override
		protected N4ResourceObjectBase createResourceObject( int key_ )
		{
			switch( key_ )
			{
			// These ids are a separate numbering from the KEY_ constants. Only the nested config
			// classes are constructed here, and every other id is passed to the superclass.
			case 972:
				return new N4EditorAreaConfig();

			case 975:
				return new N4ActionAreaConfig();
			}

			return super.createResourceObject( key_ );
		}

		@Override
		public String getUIDLName()
		{
			return "EditorContainer";
		}

		/**
		 * Inner flow box with eight children keyed 13 to 20. Object, Editor and Prompt are read
		 * through getResourceObject, and the other five through optResourceObject.
		 */
		public static final class N4EditorAreaConfig extends N4FlowBoxType
		{
			public static final int KEY_Back = 13;

			public N4BackConfig opt_Back()
			{
				return (N4BackConfig)optResourceObject( KEY_Back );
			}

			public static final int KEY_LeftDivider = 14;

			public N4DividerType opt_LeftDivider()
			{
				return (N4DividerType)optResourceObject( KEY_LeftDivider );
			}

			public static final int KEY_Object = 15;

			public N4ObjectValueTemplateBoxType get_Object()
			{
				return (N4ObjectValueTemplateBoxType)getResourceObject( KEY_Object );
			}

			public static final int KEY_Editor = 16;

			public N4TextEditorType get_Editor()
			{
				return (N4TextEditorType)getResourceObject( KEY_Editor );
			}

			public static final int KEY_Prompt = 17;

			public N4TextBoxType get_Prompt()
			{
				return (N4TextBoxType)getResourceObject( KEY_Prompt );
			}

			public static final int KEY_Clear = 18;

			public N4ClearConfig opt_Clear()
			{
				return (N4ClearConfig)optResourceObject( KEY_Clear );
			}

			public static final int KEY_RightDivider = 19;

			public N4DividerType opt_RightDivider()
			{
				return (N4DividerType)optResourceObject( KEY_RightDivider );
			}

			public static final int KEY_Return = 20;

			public N4ReturnType opt_Return()
			{
				return (N4ReturnType)optResourceObject( KEY_Return );
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch( Exception exc )
				{
					throw new N4ResourceException( exc );
				}
			}

			@Override
			public String getKeyName( int key_ )
			{
				switch( key_ )
				{
				case KEY_Back:
					return "Back";

				case KEY_LeftDivider:
					return "LeftDivider";

				case KEY_Object:
					return "Object";

				case KEY_Editor:
					return "Editor";

				case KEY_Prompt:
					return "Prompt";

				case KEY_Clear:
					return "Clear";

				case KEY_RightDivider:
					return "RightDivider";

				case KEY_Return:
					return "Return";
				}

				return super.getKeyName( key_ );
			}

			@Override
			protected N4ResourceObjectBase createResourceObject( int key_ )
			{
				switch( key_ )
				{
				// Only Back and Clear are classes nested in this one, so these are the only two
				// ids handled at this level.
				case 973:
					return new N4BackConfig();

				case 974:
					return new N4ClearConfig();
				}

				return super.createResourceObject( key_ );
			}

			@Override
			public String getUIDLName()
			{
				return "EditorArea";
			}

			/**
			 * Icon box for the Back child. hasStates returns true and readStateMapData reads its
			 * map with readStateMap, so the class opts into per-state data.
			 */
			public static final class N4BackConfig extends N4IconBoxType implements N4ActionableTrait
			{
				@Override
				public boolean hasStates()
				{
					return true;
				}

				@Override
				public void readStateMapData( BinaryReaderWriter rw_ ) throws N4ResourceException
				{
					readStateMap( rw_ );
				}

				@Override
				public N4BackConfig applyStates( N4States states_ ) throws N4ResourceStateException
				{
					// Narrows the superclass result so callers get an N4BackConfig without
					// casting. The cast throws ClassCastException if the superclass returns any
					// other type.
					return (N4BackConfig)super.applyStates( states_ );
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch( Exception exc )
					{
						throw new N4ResourceException( exc );
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Back";
				}
			}

			/**
			 * Same structure as N4BackConfig, for the Clear child, with its own UIDL name and a
			 * covariant applyStates.
			 */
			public static final class N4ClearConfig extends N4IconBoxType implements N4ActionableTrait
			{
				@Override
				public boolean hasStates()
				{
					return true;
				}

				@Override
				public void readStateMapData( BinaryReaderWriter rw_ ) throws N4ResourceException
				{
					readStateMap( rw_ );
				}

				@Override
				public N4ClearConfig applyStates( N4States states_ ) throws N4ResourceStateException
				{
					return (N4ClearConfig)super.applyStates( states_ );
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch( Exception exc )
					{
						throw new N4ResourceException( exc );
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Clear";
				}
			}
		}

		/**
		 * Uniform grid box with a single required child, Action, keyed 25 in this class.
		 */
		public static final class N4ActionAreaConfig extends N4UniformGridBoxType
		{
			public static final int KEY_Action = 25;

			public N4ActionConfig get_Action()
			{
				return (N4ActionConfig)getResourceObject( KEY_Action );
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch( Exception exc )
				{
					throw new N4ResourceException( exc );
				}
			}

			@Override
			public String getKeyName( int key_ )
			{
				switch( key_ )
				{
				case KEY_Action:
					return "Action";
				}

				return super.getKeyName( key_ );
			}

			@Override
			protected N4ResourceObjectBase createResourceObject( int key_ )
			{
				switch( key_ )
				{
				// The only id matched at this level; any other id goes to the createResourceObject
				// of N4UniformGridBoxType.
				case 976:
					return new N4ActionConfig();
				}

				return super.createResourceObject( key_ );
			}

			@Override
			public String getUIDLName()
			{
				return "ActionArea";
			}

			/**
			 * State-mapped icon box for the Action child, built the same way as Back and Clear.
			 */
			public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait
			{
				@Override
				public boolean hasStates()
				{
					return true;
				}

				@Override
				public void readStateMapData( BinaryReaderWriter rw_ ) throws N4ResourceException
				{
					readStateMap( rw_ );
				}

				@Override
				public N4ActionConfig applyStates( N4States states_ ) throws N4ResourceStateException
				{
					return (N4ActionConfig)super.applyStates( states_ );
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch( Exception exc )
					{
						throw new N4ResourceException( exc );
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Action";
				}
			}
		}
	}

	/**
	 * Continues the picker's own key sequence after 13 and 14; the nested class declared in
	 * between does not affect the numbering.
	 */
	public static final int KEY_EditorContainer = 15;

	public N4EditorContainerConfig get_EditorContainer()
	{
		return (N4EditorContainerConfig)getResourceObject( KEY_EditorContainer );
	}

	public static final int KEY_Context = 16;

	public N4FieldContextElementType opt_Context()
	{
		return (N4FieldContextElementType)optResourceObject( KEY_Context );
	}

	@Override
	public void checkStates( long states_ ) throws N4ResourceStateException
	{
		// Context is checked before size, and both before super.checkStates. If checkRequiredState
		// throws, the picker's own dimensions are therefore reported ahead of any inherited ones.
		checkRequiredState( "context", states_, STATE_context_MASK );

		checkRequiredState( "size", states_, STATE_size_MASK );

		super.checkStates( states_ );
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch( Exception exc )
		{
			throw new N4ResourceException( exc );
		}
	}

	@Override
	public String getKeyName( int key_ )
	{
		switch( key_ )
		{
		case KEY_anchoredSystemPopover:
			return "anchoredSystemPopover";

		case KEY_Header:
			return "Header";

		case KEY_EditorContainer:
			return "EditorContainer";

		case KEY_Context:
			return "Context";
		}

		return super.getKeyName( key_ );
	}

	@Override
	protected N4ResourceObjectBase createResourceObject( int key_ )
	{
		switch( key_ )
		{
		// Only EditorContainer is nested at this level; its own createResourceObject then builds
		// EditorArea and ActionArea.
		case 971:
			return new N4EditorContainerConfig();
		}

		return super.createResourceObject( key_ );
	}

	@Override
	public String getUIDLName()
	{
		return "PickerBase";
	}
}
