/*
 * Computes the differences between a new and an old value as Change records added to a caller's
 * list, each addressed by a selector path. calculate is the entry point and recurses. Lists, sets
 * and maps of the same class go to their own routines, which call calculate again for matched
 * element pairs, while other N4Object pairs are walked field by field through reflection. Set
 * comparison also reports moves, gives positions to created items and compares default
 * assignments. Selectors grow by ".field", "[index]", "[#i:id]" or "[key]" segments joined by
 * toSelector.
 */
package com.n4.framework.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.util.CompareHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CalculateChangesBetween
{
   /**
    * Descends only when both values are N4Object instances of exactly the same class. Every other
    * pair, including a null on one side or two different classes, is compared by strict equality
    * and yields at most one change for the whole selector.
    */
   static void calculate( Object newValue, Object oldValue, String selector, List<Change> toFill )
   {
      if ( newValue == oldValue ) {
         // Either same identity or both are null
         return;
      }
      boolean bothPresent = (newValue != null) && (oldValue != null);
      boolean compareEquality = bothPresent && (newValue.getClass() == oldValue.getClass());
      if ( compareEquality && (newValue instanceof N4Object) && (oldValue instanceof N4Object) ) {
         if ( newValue instanceof DataList ) {
            calculateListChanges( (DataList<?>) newValue, (DataList<?>) oldValue, selector, toFill );
         }
         else if ( newValue instanceof DataSet ) {
            calculateSetChanges( (DataSet<?>) newValue, (DataSet<?>) oldValue, selector, toFill );
         }
         else if ( newValue instanceof DataMap ) {
            calculateMapChanges( (DataMap<Object, ?>) newValue, (DataMap<Object, ?>) oldValue, selector, toFill );
         }
         else if ( newValue instanceof DataEnumSet ) {
            // An enum set is compared as a whole, so any difference gives one MODIFIED change
            // rather than one entry per element.
            if ( !((DataEnumSet) newValue).same( oldValue ) ) {
               toFill.add( new Change( ChangeType.MODIFIED, selector, oldValue, newValue ) );
            }
         }
         else {
            boolean calculate = true;
            // Objects with different IDs count as replaced and give one MODIFIED change with no
            // field recursion. With equal IDs, a persistable object whose target URI text differs
            // is treated the same way; otherwise its fields are compared below.
            if ( newValue instanceof Identifiable ) {
               if ( ((Identifiable) newValue).getID().equals( ((Identifiable) oldValue).getID() ) ) {
                  if ( newValue instanceof PersistableDataObject ) {
                     if ( !((PersistableDataObject) newValue).getTargetURI().toString()
                     .equals( ((PersistableDataObject) oldValue).getTargetURI().toString() ) ) {
                        calculate = false;
                        toFill.add( new Change( ChangeType.MODIFIED, selector, oldValue, newValue ) );
                     }
                  }
               }
               else {
                  calculate = false;
                  toFill.add( new Change( ChangeType.MODIFIED, selector, oldValue, newValue ) );
               }
            }
            if ( calculate ) {
               // Compare all readable fields up to N4Object
               Class<?> clazz = newValue.getClass();
               // Walks the class and its superclasses, stopping before N4Object, and compares each
               // NFON_READ field unless its IgnoreFor value has bit 4 set. An m_ prefix is
               // dropped, so field m_content under selector topic is compared at "topic.content".
               while ( (clazz != null) && (clazz != N4Object.class) ) {
                  for ( Field field : clazz.getDeclaredFields() ) {
                     IgnoreFor ignoreMode = field.getAnnotation( IgnoreFor.class );
                     NFON_READ readable = field.getAnnotation( NFON_READ.class );
                     if ( (readable != null) && ((ignoreMode == null) || ((ignoreMode.value() & 4) == 0)) ) {
                        String name = field.getName();
                        if ( name.startsWith( "m_" ) ) {
                           name = name.substring( 2 );
                        }
                        field.setAccessible( true );
                        // A field that cannot be read is skipped without recording any change.
                        try {
                           calculate( field.get( newValue ), field.get( oldValue ), toSelector( selector, ".", name ), toFill );
                        }
                        catch (IllegalAccessException e) {
                           // ignored
                        }
                     }
                  }
                  clazz = clazz.getSuperclass();
                  if ( (clazz == null) || (clazz == N4Object.class) ) {
                     break;
                  }
               }
            }
         } // else
      }
      else {
         if ( !CompareHelper.strictOrLooseEquals( newValue, oldValue, true ) ) {
            // A null new value gives DELETED, a null old value gives CREATED, and anything else
            // gives MODIFIED. Both null never gets here, because the identity check at the top
            // already returned.
            toFill.add( new Change( (newValue == null) ? ChangeType.DELETED : ((oldValue == null) ?
            ChangeType.CREATED : ChangeType.MODIFIED), selector, oldValue, newValue ) );
         }
      }
   }

   /**
    * Pairs new elements with old ones greedily; free[p] turns true once old element p is used, so
    * each old element pairs at most once. An element first looks for a strictly equal old one,
    * which counts as unchanged. Failing that, a reference with the same ref or an identifiable
    * with the same ID is paired and compared recursively under the new index. Example with no IDs:
    * old [A, B] and new [B, C] give B paired with old index 1, C CREATED at [1], and A DELETED.
    */
   private static void calculateListChanges( DataList<?> newValue, DataList<?> oldValue, String selector, List<Change> toFill )
   {
      int oldSize = oldValue.size();
      boolean[] free = new boolean[oldSize];
      int newSize = newValue.length;
      main:
      for ( int idx = 0; idx < newSize; ++idx ) {
         Object value = newValue.get( idx );
         boolean unchanged = false;
         for ( int p = 0; p < oldSize; ++p ) {
            if ( !free[p] ) {
               Object oldObject = oldValue.get( p );
               if ( CompareHelper.strictOrLooseEquals( value, oldObject, true ) ) {
                  free[p] = true;
                  unchanged = true;
                  break;
               }
            }
         }
         if ( !unchanged ) {
            String actual = toSelector( selector, null, toIndexPath( idx ) );
            if ( value instanceof DORef ) {
               if ( value instanceof N4IdentityImageDORef ) {
                  for ( int p = 0; p < oldSize; ++p ) {
                     if ( !free[p] ) {
                        Object oldObject = oldValue.get( p );
                        // Identity-image references pair with any identity-image reference of
                        // equal ref; other references must also have the same class.
                        if ( (oldObject instanceof N4IdentityImageDORef) && ((N4IdentityImageDORef) value)
                        .getRef().equals( ((N4IdentityImageDORef) oldObject).getRef() ) ) {
                           calculate( value, oldObject, actual, toFill );
                           free[p] = true;
                           continue main;
                        }
                     }
                  }
               }
               else {
                  for ( int p = 0; p < oldSize; ++p ) {
                     if ( !free[p] ) {
                        Object oldObject = oldValue.get( p );
                        if ( (oldObject instanceof DORef) && (oldObject.getClass() == value.getClass()) && ((DORef) value).getRef()
                        .equals( ((DORef) oldObject).getRef() ) ) {
                           calculate( value, oldObject, actual, toFill );
                           free[p] = true;
                           continue main;
                        }
                     }
                  }
               }
            }
            else if ( value instanceof Identifiable ) {
               for ( int p = 0; p < oldSize; ++p ) {
                  if ( !free[p] ) {
                     Object oldObject = oldValue.get( p );
                     if ( (oldObject instanceof Identifiable) && ((Identifiable) value).getID()
                     .equals( ((Identifiable) oldObject).getID() ) ) {
                        calculate( value, oldObject, actual, toFill );
                        free[p] = true;
                        continue main;
                     }
                  }
               }
            }
            // Reached only when no pair was found, since every pairing jumps straight to the next
            // new element through continue main.
            toFill.add( new Change( ChangeType.CREATED, actual, null, value ) );
         }
      }
      // Every unpaired old element is reported DELETED at the index equal to the new list's size,
      // so with two new elements the selector ends in "[2]".
      String actual = toSelector( selector, null, toIndexPath( newValue.size() ) );
      for ( int p = 0; p < oldSize; ++p ) {
         if ( !free[p] ) {
            toFill.add( new Change( ChangeType.DELETED, actual, oldValue.get( p ), null ) );
         }
      }
   }

   /**
    * The first pass compares each new item with the old item of the same ID. It stores in
    * newValueInOrder either that ID or, for a new item, its CREATED change, so the change can get
    * a position later. The second pass reports old IDs missing from the new set as DELETED and
    * lists the kept IDs in old order.
    */
   private static void calculateSetChanges( DataSet<?> newValue, DataSet<?> oldValue, String selector, List<Change> toFill )
   {
      List<String> toFindInOrder = new ArrayList<>( oldValue.size() );
      List<Object> newValueInOrder = new ArrayList<>( newValue.size() );
      for ( Identifiable object : newValue ) {
         String id = object.getID();
         Object toAddInOrder = id;
         String actual = toSelector( selector, null, toIDPath( id ) );
         int changesSize = toFill.size();
         calculate( object, oldValue.getByID( id ), actual, toFill );
         // A missing old item makes calculate add exactly one CREATED change at this selector;
         // that single entry is how a new item is told apart from a changed one.
         if ( (changesSize + 1) == toFill.size() ) {
            Change candidate = toFill.get( changesSize );
            if ( actual.equals( candidate.getSelector() ) && (ChangeType.CREATED == candidate.getChangeType()) ) {
               // Object was created, its change is kept to assign a position later
               toAddInOrder = candidate;
            }
         }
         newValueInOrder.add( toAddInOrder );
      }
      // find deleted objects and compile list of kept elements in old order
      for ( Identifiable object : oldValue ) {
         String id = object.getID();
         Object newObject = newValue.getByID( id );
         if ( newObject == null ) {
            toFill.add( new Change( ChangeType.DELETED, toSelector( selector, null, toIDPath( id ) ), object, null ) );
         }
         else {
            toFindInOrder.add( id );
         }
      }
      int newValueInOrderSize = newValueInOrder.size();
      int movedStartsAt = -1;
      // Detect runs of kept items whose order differs from the old set and record them as moves
      int j = 0;

      // j points at the next kept old ID expected in place. A matching ID advances j, and one that
      // does not match opens a run of moved IDs. A run closed by an in-place ID goes BEFORE it; a
      // run closed by a created entry goes AFTER the last in-place ID, or AT_START if there is
      // none. Example: old [a, b, c] and new [c, a, b] make c MOVED_IN_SET BEFORE a, leaving [a,
      // b] for b to match.
      for ( int i = 0; i < newValueInOrderSize; ++i ) {
         Object isString = newValueInOrder.get( i );
         if ( isString instanceof String ) {
            if ( (j < toFindInOrder.size()) && isString.equals( toFindInOrder.get( j ) ) ) {
               if ( movedStartsAt != -1 ) {
                  String refID = (String) isString;
                  NewPosition beforePositionChange = new NewPosition( PositionType.BEFORE );
                  beforePositionChange.setRefID( refID );
                  beforePositionChange.setRefPkey( oldValue.getPkey( refID ) );

                  handleMoveChain( movedStartsAt, i, newValueInOrder, toFindInOrder, selector, beforePositionChange, toFill );
                  movedStartsAt = -1;
               }
               ++j;
            }
            else if ( movedStartsAt == -1 ) {
               movedStartsAt = i;
            }
         }
         else if ( movedStartsAt != -1 ) {
            String refID = j != 0 ? toFindInOrder.get( j - 1 ) : null;
            NewPosition changeTo;
            if ( refID != null ) {
               changeTo = new NewPosition( PositionType.AFTER );
               changeTo.setRefID( refID );
               changeTo.setRefPkey( oldValue.getPkey( refID ) );
            }
            else {
               changeTo = new NewPosition( PositionType.AT_START );
            }
            handleMoveChain( movedStartsAt, i, newValueInOrder, toFindInOrder, selector, changeTo, toFill );
            movedStartsAt = -1;
         }
      }
      // A run still open at the end covers the rest of the new order.
      if ( movedStartsAt != -1 ) {
         String refID = j != 0 ? toFindInOrder.get( j ) : null;
         NewPosition changeTo;
         if ( refID != null ) {
            changeTo = new NewPosition( PositionType.AFTER );
            changeTo.setRefID( refID );
            changeTo.setRefPkey( oldValue.getPkey( refID ) );
         }
         else {
            changeTo = new NewPosition( PositionType.AT_START );
         }
         handleMoveChain( movedStartsAt, newValueInOrderSize, newValueInOrder, toFindInOrder, selector, changeTo, toFill );
      }
      // Assign positions to created objects relative to their neighbours in the new set
      movedStartsAt = -1;

      // Created entries are grouped into runs of consecutive Change items, and each run is placed
      // BEFORE the next kept ID, using primary keys from the new set.
      for ( int i = 0; i < newValueInOrderSize; ++i ) {
         Object itemIsStr = newValueInOrder.get( i );
         if ( itemIsStr instanceof String ) {
            if ( movedStartsAt != -1 ) {
               String refID = (String) itemIsStr;
               NewPosition rPosCh = new NewPosition( PositionType.BEFORE );
               rPosCh.setRefID( refID );
               rPosCh.setRefPkey( newValue.getPkey( refID ) );
               for ( int moveIndex = movedStartsAt; moveIndex < i; ++moveIndex ) {
                  Change newObjChange = (Change) newValueInOrder.get( moveIndex );
                  newObjChange.setPosition( rPosCh );
               }
               movedStartsAt = -1;
            }
         }
         else if ( movedStartsAt == -1 ) {
            movedStartsAt = i;
         }
      }
      // A trailing run follows the entry just before it, which is a String because a run starts
      // only after a String or at index 0; a run that starts at 0 goes AT_START.
      if ( movedStartsAt != -1 ) {
         String refID = (movedStartsAt != 0) ? (String) newValueInOrder.get( movedStartsAt - 1 ) : null;
         NewPosition _newPos;
         if ( refID != null ) {
            _newPos = new NewPosition( PositionType.AFTER );
            _newPos.setRefID( refID );
            _newPos.setRefPkey( newValue.getPkey( refID ) );
         }
         else {
            _newPos = new NewPosition( PositionType.AT_START );
         }
         for ( int moveInd = movedStartsAt; moveInd < newValueInOrderSize; ++moveInd ) {
            Change newObjChange = (Change) newValueInOrder.get( moveInd );
            newObjChange.setPosition( _newPos );
         }
      }
      // Compare the default assignments
      if ( newValue instanceof DataSetWithDefaults ) {
         DataSetWithDefaults<?> newWithDefaults = (DataSetWithDefaults<?>) newValue;
         DataSetWithDefaults<?> oldWithDefaults = (DataSetWithDefaults<?>) oldValue;
         Iterator<String> keyIterator = newWithDefaults.getDefaultKeyIterator();
         while ( keyIterator.hasNext() ) {
            String key = keyIterator.next();
            String[] keyTokens = DataSetWithDefaults.defaultTokensFromKey( key );
            // Relies on every key from the new set's iterator having a default item.
            String currentID = newWithDefaults.getDefaultFor( keyTokens ).getID();
            Identifiable oldItem = oldWithDefaults.getDefaultFor( keyTokens );
            String oldID = (oldItem != null) ? oldItem.getID() : null;
            if ( !currentID.equals( oldID ) ) {
               String selectorText = toSelector( selector, null, ".defaults." + key );
               if ( oldID != null ) {
                  toFill.add( new Change( ChangeType.DELETED, selectorText, oldID, null ) );
               }
               toFill.add( new Change( ChangeType.CREATED, selectorText, null, currentID ) );
            }
         }
         // An old default with no counterpart among the new defaults is reported DELETED only
         // while its item is still in the new set.
         keyIterator = oldWithDefaults.getDefaultKeyIterator();
         while ( keyIterator.hasNext() ) {
            String key = keyIterator.next();
            String[] keyTokens = DataSetWithDefaults.defaultTokensFromKey( key );
            String oldID = oldWithDefaults.getDefaultFor( keyTokens ).getID();
            Identifiable currentItem = newWithDefaults.getDefaultFor( keyTokens );
            String currentID = (currentItem != null) ? currentItem.getID() : null;
            if ((currentID == null) && (newWithDefaults.getByID( oldID ) != null)) {
               toFill.add( new Change( ChangeType.DELETED, toSelector( selector, null, ".defaults."
               + key ), oldID, null ) );
            }
         }
      }
   }

   /**
    * Every ID in the range from start up to end gets a MOVED_IN_SET change sharing the same
    * NewPosition. Each one is also removed from the kept old-order list, so later in-place checks
    * compare against the IDs that remain.
    */
   private static void handleMoveChain( int start, int end, List<Object> objectsChanges, List<String> oldNoChangedList, String selector, NewPosition newPos, List<Change> toFill )
   {
      for ( int i = start; i < end; ++i ) {
         String id = (String) objectsChanges.get( i );
         toFill.add( new Change( ChangeType.MOVED_IN_SET, toSelector( selector, null, toIDPath( id ) ),
         newPos, false ) );
         int index = oldNoChangedList.indexOf( id );
         if ( -1 != index ) {
            oldNoChangedList.remove( index );
         }
      }
   }

   /**
    * Every key of the new map goes through calculate, with a null old value when the old map lacks
    * it; keys found only in the old map are reported DELETED here.
    */
   private static void calculateMapChanges( DataMap<Object, ?> newValue, DataMap<Object, ?> oldValue, String selector, List<Change> toFill )
   {
      for ( Object key : newValue.keys() ) {
         calculate( newValue.get( key ), oldValue.get( key ), toSelector( selector, null, toKeyPath( key ) ), toFill );
      }
      for ( Object key : oldValue.keys() ) {
         if ( !newValue.has( key ) ) {
            toFill.add( new Change( ChangeType.DELETED, toSelector( selector, null, toKeyPath( key ) ), oldValue.get( key ), null ) );
         }
      }
   }

   /**
    * Index 3 gives "[3]"; likewise toIDPath turns ID abc into "[#i:abc]" and toKeyPath turns key k
    * into "[k]".
    */
   private static String toIndexPath( int index )
   {
      return "[" + index + ']';
   }

   private static String toIDPath( String id )
   {
      return "[#i:" + id + ']';
   }

   private static String toKeyPath( Object key )
   {
      return '[' + key.toString() + ']';
   }

   /**
    * A null prefix returns the segment alone, so top-level selectors have no leading separator.
    * The separator is used only for field names, giving "a.b", while bracket segments attach
    * directly, as in "a[0]".
    */
   private static String toSelector( String single, String seperator, String after )
   {
      if ( single == null ) {
         return after;
      }
      StringBuilder builder = new StringBuilder();
      builder.append( single );
      if ( seperator != null ) {
         builder.append( seperator );
      }
      builder.append( after );
      return builder.toString();
   }
}
