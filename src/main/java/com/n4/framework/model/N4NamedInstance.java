package com.n4.framework.model;

import com.n4.framework.util.I18N;

import java.io.Serializable;

public interface N4NamedInstance extends Serializable
{
	/**
	 * name
	 * 
	 * @return the name of the instance
	 */
	String name();
	
	/**
	 * getLocalizedString
	 * 
	 * @return the translation of the key built from the NFON type name and 'this.name()'
	 */
	default String getLocalizedString()
	{
		StringBuilder sb = new StringBuilder(128);

		sb.append("n4.stdlib.namedinstances.");
		int start = sb.length();
		// Only the type-name part has its dots turned into underscores. Type "n4.model.Color" with
		// name RED gives the key "n4.stdlib.namedinstances.n4_model_Color.RED".
		sb.append(NFONClassMapper.toNFONTypeName(this.getClass()));
		int end = sb.length();
		for (; start < end; ++start)
		{
			if ('.' == sb.charAt(start))
				sb.setCharAt(start, '_');
		}
		
		sb.append('.').append(this.name());
		
		return I18N.translate(sb.toString());
	}
}
