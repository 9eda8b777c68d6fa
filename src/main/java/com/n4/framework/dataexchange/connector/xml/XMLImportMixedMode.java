package com.n4.framework.dataexchange.connector.xml;

import com.n4.framework.lang.N4EnumObject;

/**
 * Flags for defining the XML import behavior when the content
 * contains mixed content: elements with sub-elements and containing text. 
 * <ul>
 * <li>ERROR: Raise an error if a type cannot be determined.
 * <li>IGNORE_TEXT: Do not add the text but continue to process sub-elements.
 * <li>IGNORE_MARKUP: Ignore the complete element with attributes and subelements. 
 * <li>IGNORE_ELEMENT_MARKUP: Ignore the element.
 * <li>COLLECT: Collect content of the element and subelements and do not continue parsing them
 * <li>KEEP: Keep the whole markup.
 * </ul>
 *
 */
public enum XMLImportMixedMode implements N4EnumObject {

	/**
	 * The constants follow the order of the list in the comment above. Keep both in the same order
	 * when adding a mode.
	 */
	ERROR,
	
	IGNORE_TEXT,
	
    IGNORE_MARKUP,
	
	IGNORE_ELEMENT_MARKUP,
	
	COLLECT,
	
	KEEP
	

}
