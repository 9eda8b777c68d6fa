/*
 * Supplies JTL operation definitions as source strings and a name-keyed table of transformations
 * that is filled once, when the class is initialized. Nothing in this class parses or registers
 * the definition strings. The table is filled by the static initializer before other code can read
 * the field.
 */
package com.n4.framework.util;

import com.n4.framework.model.persistence.NFON;

import java.util.HashMap;
import java.util.Map;

// Holds the JTL operation definitions as strings and a static map of transformations.
public class JTLTransformations{
	/**
	 * IndexOfSub checks the element at offset and recurses with offset+1 while offset is less than
	 * the element count, else returns -1. For example, searching for b in [a,b] fails at 0,
	 * recurses, and returns 1. Version is revision*1000000 + minorRevision, so revision 3 with
	 * minor 42 gives 3000042. Space becomes organization or user joined by ':' with the matching
	 * pdo field, and graph otherwise.
	 */
	public static final String[] s_defineOperations = new String[] {
			"{'DefineOperation':['Attribute',['name','value'],{'IfThenElse':[{'And':[{'IsDefined':{'Select':'name##'}},{'IsDefined':{'Select':'value##'}}]},{'MultiValue':[{'Select':'name##'},{'Select':'value##'}]},{'MultiValue':[]}]}]}"
			, "{'DefineOperation':['IndexOfSub',['collection','value','offset'],{'IfThenElse':[{'Equals':[{'Select':'value##'},{'SelectDynamic':{'Concat':['','collection##[',{'Select':'offset##'},']']}}]},{'Select':'offset##'},{'IfThenElse':[{'IsLess':[{'Select':'offset##'},{'Count':{'Each':[{'Select':'collection##'},null]}}]},{'IndexOfSub':[{'Select':'collection##'},{'Select':'value##'},{'Sum':[{'Select':'offset##'},1]}]},-1]}]}]}"
			, "{'DefineOperation':['IndexOf',['collection','value'],{'IndexOfSub':[{'Select':'collection##'},{'Select':'value##'},0]}]}"
			, "{'DefineOperation':['SearchableObjectFromPDO',['pdo','space'],{'TypedObject':['n4.model.SearchableObject',{'Attribute':['id',{'Select':'pdo##id'}]},{'Attribute':['space',{'IfThenElse':[{'Equals':[{'Select':'space##'},'organization']},{'Concat':[':','organization',{'Select':'pdo##spaceOrg'}]},{'Equals':[{'Select':'space##'},'user']},{'Concat':[':','user',{'Select':'pdo##spaceUser'}]},'graph']}]},{'Attribute':['version',{'Sum':[{'Multiply':[{'Select':'pdo##revision'},1000000]},{'Select':'pdo##minorRevision'}]}]},{'Attribute':['sourceReference',{'PDOToRef':{'Select':'pdo##'}}]},{'Attribute':['sourceDisplayObject',{'PDOToDisplayObject':{'Select':'pdo##'}}]},{'Attribute':['objectState',{'Select':'pdo##objectState'}]}]}]}"
			, "{'DefineOperation':['SearchableObjectFromIDO',['ido','pdo','space'],{'TypedObject':['n4.model.SearchableObject',{'Attribute':['id',{'Concat':[':',{'Select':'pdo##id'},{'Select':'ido##id'}]}]},{'Attribute':['space',{'IfThenElse':[{'Equals':[{'Select':'space##'},'organization']},{'Concat':[':','organization',{'Select':'pdo##spaceOrg'}]},{'Equals':[{'Select':'space##'},'user']},{'Concat':[':','user',{'Select':'pdo##spaceUser'}]},'graph']}]},{'Attribute':['version',{'Sum':[{'Multiply':[{'Select':'pdo##revision'},1000000]},{'Select':'pdo##minorRevision'}]}]},{'Attribute':['sourceReference',{'IDOToRef':[{'Select':'ido##'},{'Select':'pdo##'}]}]},{'Attribute':['sourceDisplayObject',{'IDOToDisplayObject':[{'Select':'ido##'},{'Select':'pdo##'}]}]},{'Attribute':['baseReference',{'PDOToRef':{'Select':'pdo##'}}]},{'Attribute':['objectState',{'Select':'pdo##objectState'}]}]}]}"
			, "{'DefineOperation':['DateTimeFromDate',['date'],{'IfThenElse':[{'IsDefined':{'Select':'date##'}},{'Object':['@type','n4.model.common.DateTime','value',{'Select':'date##value'}]}]}]}"
			};
			
	
	/**
	 * The named transformations, read from JTLTransformations.json beside this class when it loads;
	 * final fixes only the map instance, not its contents.
	 */
	public static final Map<String, Map<String, Object>> s_allTransformations = new HashMap<String, Map<String, Object>>();

	static
	{
		// The parsed result is copied into the existing final map with putAll. If parsing throws,
		// class initialization fails with ExceptionInInitializerError.
		s_allTransformations.putAll(NFON.<Map<String, Map<String, Object>>>parse(JTLTransformations.class.getResourceAsStream("JTLTransformations.json"), NFON.NFONFMT_SIMPLEJSON));
	}
	
}
