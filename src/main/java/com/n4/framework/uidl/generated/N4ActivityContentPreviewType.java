/*
 * Holds three optional preview children under keys 0x000D to 0x000F, each fetched with
 * optResourceObject and cast to its type. Only the text child has a nested class:
 * createResourceObject builds N4TextConfig for resource type id 1192 and leaves the ids for the
 * template and the poll result to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * A container for elements that preview the contents of an activity: text, a template or a poll
 * result.
 */
public class N4ActivityContentPreviewType  extends N4FlowBoxType
{

	public static final int KEY_Text = 0x000D;
	public static final int KEY_Template = 0x000E;
	public static final int KEY_PollResult = 0x000F;

	public N4TextConfig opt_Text()
	{
		return (N4TextConfig)optResourceObject(KEY_Text);
	}

	public N4ActionTemplateBoxType opt_Template()
	{
		return (N4ActionTemplateBoxType)optResourceObject(KEY_Template);
	}

	public N4PollOrVoteDisplayType opt_PollResult()
	{
		return (N4PollOrVoteDisplayType)optResourceObject(KEY_PollResult);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch( Exception ex )
		{
			throw new N4ResourceException(ex);
		}
	}
	
	@Override
	public String getKeyName(int key)
	{
	    switch( key )
	    {
	    case KEY_Text: return "Text";
	    case KEY_Template: return "Template";
	    case KEY_PollResult: return "PollResult";
	    }

		return super.getKeyName(key);
	}

	// the argument is a resource type id
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
	    switch( key )
	    {
	    case 1192:
	        return new N4TextConfig();
	    }

	    return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityContentPreview";
	}


	/**
	 * A structured text box that also carries the N4MultilineTrait values; its keys 0x000c and
	 * 0x000d are numbered apart from the outer class, so KEY_maxLines equals the outer KEY_Text
	 * without conflict.
	 */
	public static final class N4TextConfig  extends N4StructuredTextBoxType implements N4MultilineTrait
	{

		public static final int KEY_lineSpacing = 0x000c;
		public static final int KEY_maxLines = 0x000d;

		@Override
		public int get_lineSpacing()
		{
			return getInt(KEY_lineSpacing);
		}

		@Override
		public int get_maxLines()
		{
			return getInt(KEY_maxLines);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();
			}
			catch( Exception ex )
			{
				throw new N4ResourceException(ex);
			}
		}
		
		@Override
		public String getKeyName(int key)
		{
		    switch( key )
		    {
		    case KEY_lineSpacing: return "lineSpacing";
		    case KEY_maxLines: return "maxLines";
		    }

			return super.getKeyName(key);
		}

		@Override
		public String getUIDLName()
		{
			return "Text";
		}

	}

}
