/*
 * Chooses one of eleven fixed augmentation configurations for a pair of base-object name and
 * context name. The pair becomes a key "baseObject:context:", with an unknown context replaced by
 * "header". That key is looked up by binary search in a table of strings that each end in a
 * two-digit suffix. The suffix of the matching entry names a private static field s_augConfigNN,
 * which is read by reflection and returned, so every caller asking for the same pair gets the same
 * shared instance. The table is sorted in place on the first lookup, guarded by a static flag, and
 * a base object missing from the table yields null.
 */
package com.n4.framework.ui.model;

import static com.n4.framework.ui.model.N4AugmentationItemType.*;
import static java.util.Arrays.asList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class N4AugmentationConfig
   {

   /**
    * Built with Arrays.asList, so the list is fixed-size: set works, while add or remove throws
    * UnsupportedOperationException. Because the instances are shared static fields, any set is
    * seen by every later caller.
    */
   public final List<N4AugmentationItemType> primaryTypes;
   /**
    * Every configuration in this class passes Collections.emptyList here, so this list is empty
    * and immutable.
    */
   public final List<N4AugmentationItemType> secondaryTypes;

   /**
    * Private, so the only instances are the eleven static fields below.
    */
   private N4AugmentationConfig( List<N4AugmentationItemType> p_primaryTypes, List<N4AugmentationItemType> p_secondaryTypes )
      {
      primaryTypes = p_primaryTypes;
      secondaryTypes = p_secondaryTypes;
      }

   /**
    * Each name, the last one included, is followed by a comma. This lets the context check in
    * getAugmentationConfig read the character right after a full-name match and reject a match
    * that covers only part of a name.
    */
   private static final String s_knownContextNames = "header,activity_value,activity_object,collection,conversationitem,";

      /**
       * The two-digit suffix in each field name is what the table entries end with.
       * getAugmentationConfig builds the field name from that suffix and reads it by reflection,
       * so renaming one of these fields, or making it non-private or non-static, makes every
       * lookup that points at it return null.
       */
      private static final N4AugmentationConfig s_augConfig01 = new N4AugmentationConfig(
               asList( LIKE, COMMENT, TOPICCHAT, POLL ),
               Collections.<N4AugmentationItemType> emptyList() );

      private static final N4AugmentationConfig s_augConfig02 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, QUOTE, TODO, TOPICCHAT, POLL ),
               Collections.<N4AugmentationItemType> emptyList() );

      private static final N4AugmentationConfig s_augConfig03 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, QUOTE, TODO, TOPICCHAT, QUESTION, POLL ),
               Collections.<N4AugmentationItemType>emptyList() );

      private static final N4AugmentationConfig s_augConfig04 = new N4AugmentationConfig(
               asList( STAR, LIKE, TODO ),
               Collections.<N4AugmentationItemType>emptyList() );

      private static final N4AugmentationConfig s_augConfig05 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, SHARE, TODO,TOPICCHAT,POLL ),
               Collections.<N4AugmentationItemType>emptyList() );

      private static final N4AugmentationConfig s_augConfig06 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, TODO, TOPICCHAT, POLL ),
               Collections.<N4AugmentationItemType>emptyList() );

      private static final N4AugmentationConfig s_augConfig07 = new N4AugmentationConfig(
               asList( QUOTE, TOPICCHAT, QUESTION, POLL ),
               Collections.<N4AugmentationItemType>emptyList() );

      private static final N4AugmentationConfig s_augConfig08 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, SHARE, QUOTE, TODO, TOPICCHAT, POLL ),
               Collections.<N4AugmentationItemType> emptyList() );

      private static final N4AugmentationConfig s_augConfig09 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, SHARE, TODO, TOPICCHAT, QUESTION, POLL ),
               Collections.<N4AugmentationItemType> emptyList() );

      private static final N4AugmentationConfig s_augConfig10 = new N4AugmentationConfig(
               asList( STAR, LIKE, QUOTE ),
               Collections.<N4AugmentationItemType> emptyList() );

      private static final N4AugmentationConfig s_augConfig11 = new N4AugmentationConfig(
               asList( STAR, LIKE, COMMENT, TOPICCHAT, POLL ),
               Collections.<N4AugmentationItemType> emptyList() ); // for SMARTLIST

   // maps "baseObject:context:" to the suffix of the s_augConfigNN field; sorted before the first lookup
   private static boolean s_isSort = false;
   /**
    * Each base object is listed with all five contexts from s_knownContextNames, and every entry
    * is its lookup key plus exactly two suffix characters, which the comparator in
    * getAugmentationConfig depends on. Source order does not matter because the array is sorted in
    * place on first use, so a new entry needs no placement. After the first lookup, though, the
    * array no longer holds the order written here.
    */
   private static String[] s_configMap = new String[]
         {
             "activities_activity:header:01"
            ,"activities_activity:activity_value:01"
            ,"activities_activity:activity_object:01"
            ,"activities_activity:collection:01"
            ,"activities_activity:conversationitem:01"

            ,"activities_activitylike:header:01"
            ,"activities_activitylike:activity_value:01"
            ,"activities_activitylike:activity_object:01"
            ,"activities_activitylike:collection:01"
            ,"activities_activitylike:conversationitem:01"

            ,"activities_externalactivity:header:01"
            ,"activities_externalactivity:activity_value:01"
            ,"activities_externalactivity:activity_object:01"
            ,"activities_externalactivity:collection:01"
            ,"activities_externalactivity:conversationitem:01"

            ,"contacts_contactbase:header:02"
            ,"contacts_contactbase:activity_value:02"
            ,"contacts_contactbase:activity_object:02"
            ,"contacts_contactbase:collection:02"
            ,"contacts_contactbase:conversationitem:02"

            ,"contacts_organizationcontact:header:02"
            ,"contacts_organizationcontact:activity_value:02"
            ,"contacts_organizationcontact:activity_object:02"
            ,"contacts_organizationcontact:collection:02"
            ,"contacts_organizationcontact:conversationitem:02"

            ,"events_event:header:02"
            ,"events_event:activity_value:02"
            ,"events_event:activity_object:02"
            ,"events_event:collection:02"
            ,"events_event:conversationitem:02"

            ,"jobs_project:header:02"
            ,"jobs_project:activity_value:02"
            ,"jobs_project:activity_object:02"
            ,"jobs_project:collection:02"
            ,"jobs_project:conversationitem:02"

            ,"jobs_task:header:02"
            ,"jobs_task:activity_value:02"
            ,"jobs_task:activity_object:02"
            ,"jobs_task:collection:02"
            ,"jobs_task:conversationitem:02"

            ,"resources_invalid2:header:02"
            ,"resources_invalid2:activity_value:02"
            ,"resources_invalid2:activity_object:02"
            ,"resources_invalid2:collection:02"
            ,"resources_invalid2:conversationitem:02"

            ,"resources_invalidcomposite:header:02"
            ,"resources_invalidcomposite:activity_value:02"
            ,"resources_invalidcomposite:activity_object:02"
            ,"resources_invalidcomposite:collection:02"
            ,"resources_invalidcomposite:conversationitem:02"

            ,"resources_human:header:02"
            ,"resources_human:activity_value:02"
            ,"resources_human:activity_object:02"
            ,"resources_human:collection:02"
            ,"resources_human:conversationitem:02"

            ,"resources_commodity:header:02"
            ,"resources_commodity:activity_value:02"
            ,"resources_commodity:activity_object:02"
            ,"resources_commodity:collection:02"
            ,"resources_commodity:conversationitem:02"

            ,"resources_invalid:header:02"
            ,"resources_invalid:activity_value:02"
            ,"resources_invalid:activity_object:02"
            ,"resources_invalid:collection:02"
            ,"resources_invalid:conversationitem:02"

            ,"resources_service:header:02"
            ,"resources_service:activity_value:02"
            ,"resources_service:activity_object:02"
            ,"resources_service:collection:02"
            ,"resources_service:conversationitem:02"

            ,"resources_temporal:header:02"
            ,"resources_temporal:activity_value:02"
            ,"resources_temporal:activity_object:02"
            ,"resources_temporal:collection:02"
            ,"resources_temporal:conversationitem:02"

            ,"contacts_individualcontact:header:03"  
            ,"contacts_individualcontact:activity_value:03"  
            ,"contacts_individualcontact:activity_object:03"  
            ,"contacts_individualcontact:collection:03"  
            ,"contacts_individualcontact:conversationitem:03"  

            ,"conversations_item:header:04"
            ,"conversations_item:activity_value:04"
            ,"conversations_item:activity_object:04"
            ,"conversations_item:collection:04"
            ,"conversations_item:conversationitem:04"

            ,"documents_document:header:05"
            ,"documents_document:activity_value:05"
            ,"documents_document:activity_object:05"
            ,"documents_document:collection:05"
            ,"documents_document:conversationitem:05"

            ,"documents_documentfolder:header:06"
            ,"documents_documentfolder:activity_value:06"
            ,"documents_documentfolder:activity_object:06"
            ,"documents_documentfolder:collection:06"
            ,"documents_documentfolder:conversationitem:06"

            ,"documents_documentlike:header:06"
            ,"documents_documentlike:activity_value:06"
            ,"documents_documentlike:activity_object:06"
            ,"documents_documentlike:collection:06"
            ,"documents_documentlike:conversationitem:06"

            ,"documents_documentlink:header:06"
            ,"documents_documentlink:activity_value:06"
            ,"documents_documentlink:activity_object:06"
            ,"documents_documentlink:collection:06"
            ,"documents_documentlink:conversationitem:06"

            ,"jobs_durationbasedjob:header:06"
            ,"jobs_durationbasedjob:activity_value:06"
            ,"jobs_durationbasedjob:activity_object:06"
            ,"jobs_durationbasedjob:collection:06"
            ,"jobs_durationbasedjob:conversationitem:06"      

            ,"jobs_durationbasedjobitem:header:06"
            ,"jobs_durationbasedjobitem:activity_value:06"
            ,"jobs_durationbasedjobitem:activity_object:06"
            ,"jobs_durationbasedjobitem:collection:06"
            ,"jobs_durationbasedjobitem:conversationitem:06"      

            ,"jobs_job:header:06"
            ,"jobs_job:activity_value:06"
            ,"jobs_job:activity_object:06"
            ,"jobs_job:collection:06"
            ,"jobs_job:conversationitem:06"      

            ,"jobs_item:header:06"
            ,"jobs_item:activity_value:06"
            ,"jobs_item:activity_object:06"
            ,"jobs_item:collection:06"
            ,"jobs_item:conversationitem:06"

            ,"jobs_lineitem:header:06"
            ,"jobs_lineitem:activity_value:06"
            ,"jobs_lineitem:activity_object:06"
            ,"jobs_lineitem:collection:06"
            ,"jobs_lineitem:conversationitem:06" 

            ,"jobs_order:header:06"
            ,"jobs_order:activity_value:06"
            ,"jobs_order:activity_object:06"
            ,"jobs_order:collection:06"
            ,"jobs_order:conversationitem:06" 

            ,"jobs_processingjob:header:06"
            ,"jobs_processingjob:activity_value:06"
            ,"jobs_processingjob:activity_object:06"
            ,"jobs_processingjob:collection:06"
            ,"jobs_processingjob:conversationitem:06"

            ,"jobs_processingjobitem:header:06"
            ,"jobs_processingjobitem:activity_value:06"
            ,"jobs_processingjobitem:activity_object:06"
            ,"jobs_processingjobitem:collection:06"
            ,"jobs_processingjobitem:conversationitem:06"

            ,"jobs_ticketworkitem:header:06"
            ,"jobs_ticketworkitem:activity_value:06"
            ,"jobs_ticketworkitem:activity_object:06"
            ,"jobs_ticketworkitem:collection:06"
            ,"jobs_ticketworkitem:conversationitem:06"

            ,"jobs_timesheet:header:06"
            ,"jobs_timesheet:activity_value:06"
            ,"jobs_timesheet:activity_object:06"
            ,"jobs_timesheet:collection:06"
            ,"jobs_timesheet:conversationitem:06"

            ,"jobs_timeslip:header:06"
            ,"jobs_timeslip:activity_value:06"
            ,"jobs_timeslip:activity_object:06"
            ,"jobs_timeslip:collection:06"
            ,"jobs_timeslip:conversationitem:06"

            ,"ledger_assetvaluationtransaction:header:06"
            ,"ledger_assetvaluationtransaction:activity_value:06"
            ,"ledger_assetvaluationtransaction:activity_object:06"
            ,"ledger_assetvaluationtransaction:collection:06"
            ,"ledger_assetvaluationtransaction:conversationitem:06"

            ,"ledger_balancesheettransaction:header:06"
            ,"ledger_balancesheettransaction:activity_value:06"
            ,"ledger_balancesheettransaction:activity_object:06"
            ,"ledger_balancesheettransaction:collection:06"
            ,"ledger_balancesheettransaction:conversationitem:06"

            ,"ledger_balancesheettransfer:header:06"
            ,"ledger_balancesheettransfer:activity_value:06"
            ,"ledger_balancesheettransfer:activity_object:06"
            ,"ledger_balancesheettransfer:collection:06"
            ,"ledger_balancesheettransfer:conversationitem:06"

            ,"ledger_expense:header:06"
            ,"ledger_expense:activity_value:06"
            ,"ledger_expense:activity_object:06"
            ,"ledger_expense:collection:06"
            ,"ledger_expense:conversationitem:06"

            ,"ledger_income:header:06"
            ,"ledger_income:activity_value:06"
            ,"ledger_income:activity_object:06"
            ,"ledger_income:collection:06"
            ,"ledger_income:conversationitem:06"

            ,"ledger_moneytransfer:header:06"
            ,"ledger_moneytransfer:activity_value:06"
            ,"ledger_moneytransfer:activity_object:06"
            ,"ledger_moneytransfer:collection:06"
            ,"ledger_moneytransfer:conversationitem:06"

            ,"ledger_payment:header:06"
            ,"ledger_payment:activity_value:06"
            ,"ledger_payment:activity_object:06"
            ,"ledger_payment:collection:06"
            ,"ledger_payment:conversationitem:06"

            ,"ledger_transaction:header:06"
            ,"ledger_transaction:activity_value:06"
            ,"ledger_transaction:activity_object:06"
            ,"ledger_transaction:collection:06"
            ,"ledger_transaction:conversationitem:06"

            ,"resources_managedasset:header:06"
            ,"resources_managedasset:activity_value:06"
            ,"resources_managedasset:activity_object:06"
            ,"resources_managedasset:collection:06"
            ,"resources_managedasset:conversationitem:06"

            ,"groups_group:header:07"                  
            ,"groups_group:activity_value:07"                  
            ,"groups_group:activity_object:07"                  
            ,"groups_group:collection:07"                  
            ,"groups_group:conversationitem:07"                  

            ,"jobs_ticket:header:08"
            ,"jobs_ticket:activity_value:08"
            ,"jobs_ticket:activity_object:08"
            ,"jobs_ticket:collection:08"
            ,"jobs_ticket:conversationitem:08"

            ,"statusupdates_statusupdate:header:08"
            ,"statusupdates_statusupdate:activity_value:08"
            ,"statusupdates_statusupdate:activity_object:08"
            ,"statusupdates_statusupdate:collection:08"
            ,"statusupdates_statusupdate:conversationitem:08"

            ,"quotes_quote:header:09"
            ,"quotes_quote:activity_value:09"
            ,"quotes_quote:activity_object:09"
            ,"quotes_quote:collection:09"
            ,"quotes_quote:conversationitem:09"

            ,"sites_site:header:10"
            ,"sites_site:activity_value:10"
            ,"sites_site:activity_object:10"
            ,"sites_site:collection:10"
            ,"sites_site:conversationitem:10" 

            ,"smartlists_smartlist:header:11"
            ,"smartlists_smartlist:activity_value:11"
            ,"smartlists_smartlist:activity_object:11"
            ,"smartlists_smartlist:collection:11"
            ,"smartlists_smartlist:conversationitem:11" 
         };


   public static N4AugmentationConfig getAugmentationConfig( String baseObject, String context )
      {
      // Binary search is valid only on a sorted array; the sort uses natural String order, which
      // the comparator below falls back to.
      if (!s_isSort)
         {
         Arrays.sort( s_configMap );
         s_isSort = true;
         }

      StringBuilder sb = new StringBuilder();
      sb.append( baseObject );
      sb.append( ':' );

      // use the context key once recognized; otherwise, use default
      String t_s = context.toLowerCase();
      // A hit counts only when it starts at the beginning or after a comma and ends at a comma, so
      // that a whole name matched. For example, "value" is found inside "activity_value" but is
      // preceded by '_', so it is rejected and the key falls back to header.
      int iStart = s_knownContextNames.indexOf( t_s );
      if (-1 != iStart && (0 == iStart || ',' == s_knownContextNames.charAt( iStart - 1 ))
            && ',' == s_knownContextNames.charAt( iStart + t_s.length() ))
         {
         // The lowercased form goes into the key, so "Header" and "HEADER" reach the same row.
         sb.append( t_s );
         }
      else
         {
         // Unknown or partial contexts, and the empty string, all map to the header row; for
         // example, "footer" gives "baseObject:header:".
         sb.append( "header" );
         }

      // The trailing colon makes the key exactly two characters shorter than its matching entries,
      // which is the length relation the comparator checks.
      sb.append( ':' );

      final String target = sb.toString();
      // targetLength also marks where the suffix starts in the matched entry.
      final int targetLength = target.length();

      // The comparator treats the key as equal to any entry that is exactly two characters longer
      // and starts with the key, so "jobs_task:collection:" finds "jobs_task:collection:02". The
      // identity test against target means only the key itself triggers this prefix rule, never
      // two table entries compared with each other.
      int iSearchMatch = Arrays.binarySearch( s_configMap, target, new Comparator<String>()
         { // entries are the search key followed by a two-digit config suffix

            public int compare( String o1, String o2 )
               {
               if (targetLength == o1.length() && o2.length() == targetLength + 2 && o1 == target)
                  {
                  return o2.substring( 0, targetLength ).compareTo( target );
                  }

               // The key is the second argument here, so the entry's first targetLength characters
               // decide; a result of 0 means the entry belongs to this key whatever its suffix.
               if (targetLength == o2.length() && o1.length() == targetLength + 2 && o2 == target)
                  {
                  return o1.substring( 0, targetLength ).compareTo( target );
                  }

               // Any other pair falls back to natural order, the same order the array was sorted
               // in.
               return o1.compareTo( o2 );
            }
            } );

      // A negative index means no entry exists for this key, and the method then returns null.
      if (iSearchMatch >= 0)
         {
         // The builder is reused for the field name now that the key is saved in target.
         sb.setLength( 0 );
         sb.append( "s_augConfig" );
         // The text after the key is the two-digit suffix; for example, "02" gives
         // "s_augConfig02".
         sb.append( s_configMap[iSearchMatch].substring( targetLength ) );
         String memberName = sb.toString();

         try
            {
            // getDeclaredField throws NoSuchFieldException instead of returning null, and the
            // catch below absorbs it.
            Field configField = N4AugmentationConfig.class.getDeclaredField( memberName );
            if (null != configField)
               {
               // Both PRIVATE and STATIC must be set, while other bits such as FINAL are allowed.
               // STATIC is needed because get is passed null as the instance. The private field
               // can be read without setAccessible because the reading code is in the same class.
               if ((Modifier.PRIVATE | Modifier.STATIC) == ((Modifier.PRIVATE | Modifier.STATIC) & configField.getModifiers()))
                  {
                  // The same instance is returned on every matching call, so all callers share it.
                  return (N4AugmentationConfig) configField.get( null );
                  }
               }
            }
         catch (Exception e)
            {
            // no usable config field; fall through and return null
            }
         }

      // Reached when no entry matched, or the field was missing, was not both private and static,
      // or could not be read.
      return null;
      }

   }
