/*
 * Turns the changes recorded on a DataSet into an ordered list of delta entries, and turns those
 * entries into SetOperations. createDelta first tries to translate each change directly, through
 * changesToOperations. If an add or move cannot be expressed that way, the direct ordering entries
 * are dropped and the order is rebuilt from an LCS diff between the item order by server keys and
 * the item order by current keys. Each diff step is replayed on a working copy so that later steps
 * find the right reference item and key. Item updates, replacements and default marks or clears
 * are collected separately and appended after the ordering entries in both paths.
 */
package com.n4.framework.util;

import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.EditSetChangeType;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetClearDefaultOperation;
import com.n4.framework.model.common.commands.SetMarkDefaultOperation;
import com.n4.framework.model.common.commands.SetMoveOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetRemoveOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * A delta (recorded operations) between two versions of a DataSet.
 *
 */
public final class DataSetDelta<T extends Identifiable> {
    /**
     * Kinds of step emitted by LCSGetDiff. MOVEDTO_A is used when the item's MOVEDFROM has not
     * been emitted yet, and MOVEDTO_B when it already has. MOVEDFROM steps themselves produce no
     * entry.
     */
    private static final int PKEY_ITEM_ADDED = 1;
    private static final int PKEY_ITEM_DELETED = 2;
    private static final int PKEY_ITEM_MOVEDTO_A = 3;
    private static final int PKEY_ITEM_MOVEDTO_B = 4;
    private static final int PKEY_ITEM_MOVEDFROM = 5;

    // Selector of a change on an item: "[#i:<itemID>]<path>".
    private static final Pattern DataSetChangePattern = Pattern.compile("^\\[#i:([^\\]]+)\\](.*)");
    // Selector of a change on a default: "defaults.<key>".
    private static final Pattern DataSetDefaultsChangePattern = Pattern.compile("^defaults\\.([^\\.]+)$");
    
    /**
     * The change list given to createDelta, exposed read-only through getChanges.
     */
    private List<EditSetChange> m_changes;
    /**
     * Ordering entries, either direct or diff-derived, come first, followed by CHANGED and default
     * entries.
     */
    private List<DataSetDeltaEntry<T>> m_deltaEntries;
    
    /**
     * Instances come only from createDelta, which sets both fields.
     */
    private DataSetDelta() {
    }
    
    // ------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------
    
    /**
     * Gets the differences between the initial data and the current one.
     * @return List of {@link DataSetDeltaEntry}.
     */
    public final List<DataSetDeltaEntry<T>> getDeltaEntries() {
        return Collections.unmodifiableList( m_deltaEntries );
    }
    
    /**
     * Gets the list of changes from which the delta has been built.
     * @return List of {@link EditSetChange}.
     */
    public final List<EditSetChange> getChanges() {
        return Collections.unmodifiableList( m_changes );
    }
    
    /**
     * Gets the list of set operations to perform in order to apply the current delta.
     * @return DataList of {@link SetOperation}.
     */
    public final DataList<SetOperation<T>> getOperations() {
        // Each entry becomes one SetOperation chosen by its type. ADDED and CHANGED entries carry
        // item values, while MOVED and DELETED entries carry item IDs. An entry whose type matches
        // no case leaves a null element in the result.
        return m_deltaEntries.stream().map( d -> {
            SetOperation<T> op = null;
            
            switch ( d.type ) {
                case ADDED:
                    op = new SetAddOperation<T>( new PositionedItems<T>( new DataList<T>( d.values ), d.position ) );
                    break;
                    
                case MOVED:
                    op = new SetMoveOperation<T>( new PositionedItems<String>( new DataList<String>( d.valueIDs ), d.position ) );
                    break;
                    
                case CHANGED:
                    op = new SetUpdateOperation<T>( new DataList<T>( d.values ) );
                    break;
            
                case DELETED:
                    op = new SetRemoveOperation<T>( new DataList<String>( d.valueIDs ) );
                    break;
                    
                case MARK_DEFAULT: {
                    // Default entries built in changesToOperations hold exactly one item ID, so
                    // only index 0 is read.
                    op = new SetMarkDefaultOperation<T>( d.valueIDs.get( 0 ), new DataList<String>( d.tokens ) );
                    break;
                }
                case CLEAR_DEFAULT: {
                    SetClearDefaultOperation<T> op2 = new SetClearDefaultOperation<T>();
                    op2.setItemID( d.valueIDs.get( 0 ) );
                    op2.setTokens( new DataList<String>( d.tokens ) );
                    op = op2;
                    break;
                }
            }
            
            return op;
        })
        .collect( DataList.toDataList() );
    }

    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    /**
     * Creates a new instance of {@link DataSetDelta}.
     * @return The created instance or null if no changes are specified.
     */
    public static <T extends Identifiable> DataSetDelta<T> createDelta( DataSet<T> initialData, List<EditSetChange> changes ) {

        if ( null == changes || 0 == changes.size() ) return null;
        
        // The three maps are read by path. "values" maps item ID to item, while "pkeys" and
        // "srvPKeys" map item ID to a position key that orderedValueIDsByPKeys sorts on.
        Map<String,T> initialValuesById = (Map<String,T>) PathSelector.select( initialData, "values" );
        
        Map<String,String> initialPKeysById = (Map<String,String>) PathSelector.select( initialData, "pkeys" );
        Map<String,String> initialServerPKeysById = (Map<String,String>) PathSelector.select( initialData, "srvPKeys" );
        
        // operations receives the add, move and remove entries. transformOps receives the CHANGED
        // and default entries, which are kept even when the ordering falls back to the diff.
        List<DataSetDeltaEntry<T>> operations = new ArrayList<DataSetDeltaEntry<T>>();
        List<DataSetDeltaEntry<T>> transformOps = new ArrayList<DataSetDeltaEntry<T>>();
        boolean ok = changesToOperations(
            initialValuesById,
            initialPKeysById, 
            initialServerPKeysById,
            changes, 
            operations,
            transformOps
        );

        // Direct translation failed, so the ordering is derived from the difference between the
        // server order and the current order instead.
        if ( !ok ) {
            // Compute the pkey delta.
            operations.clear();

            // Both lists hold item IDs sorted by key. serverPKeyList and serverPKeys are then
            // updated after every emitted entry so that they mirror the server state at that
            // point; later entries rely on this to pick their reference item and key.
            List<String> serverPKeyList = orderedValueIDsByPKeys( initialServerPKeysById );
            List<String> pkeyList = orderedValueIDsByPKeys( initialPKeysById );
            Map<String,String> serverPKeys = new HashMap<String,String>( initialServerPKeysById );

            int serverSize = serverPKeyList.size();
            int size = pkeyList.size();
            int minSize = Math.min(serverSize,size);

            // We remove the common prefix and common suffix before computing the LCS,
            // which keeps the LCS table small.
            
            int prefixSize= 0 ;
            int suffixSize= 0 ;
            // Counts equal items from the front, then from the back, each bounded by the shorter
            // list.
            for (;prefixSize< minSize&&serverPKeyList.get(prefixSize).equals(pkeyList.get(prefixSize));prefixSize++){}
            for (;suffixSize<minSize&&serverPKeyList.get(serverSize-1-suffixSize).equals(pkeyList.get(size-1-suffixSize));suffixSize++){}
            
            String[] str1,str2;
            // Trimming happens only when a prefix or a suffix exists and neither reaches minSize.
            // Example: server [a,b,c,d] and current [a,x,c,d] give prefix 1 and suffix 2, so
            // str1=[b] and str2=[x]. When one list is a prefix of the other, the full arrays are
            // used. Diff positions are relative to str1 and str2, so every index into
            // serverPKeyList adds prefixSize.
            if ((0!=prefixSize&&prefixSize<minSize)||(0!=suffixSize&&suffixSize<minSize)) {
                int remainingServerSize=serverSize-suffixSize-prefixSize;
                str1 = new String[remainingServerSize];
                for (int i=0,k=prefixSize;i<remainingServerSize;k++,i++) str1[i]=serverPKeyList.get(k);
                int remainingSize=size-suffixSize-prefixSize;
                str2 = new String[remainingSize];
                for (int i=0,k=prefixSize;i<remainingSize;k++,i++) str2[i]=pkeyList.get(k);
            }else{
                str1 = serverPKeyList.toArray(new String[serverSize]);
                str2 = pkeyList.toArray(new String[size]);
            }
            // c[i][j] holds the LCS length of the first i server IDs and the first j current IDs.
            int[][] c = LCSLength(str1,str2);
            
            // The steps come back in forward order, and each step's position is an index into the
            // working list at the moment that step is applied.
            List<PKeyDelta> pkeysDeltaList = LCSGetDiff(c,str1,str2,str1.length,str2.length);

            DataSetDeltaEntry<T> de = null;
            
            // j also advances inside the cases, by the number of steps a case absorbs into one
            // entry.
            int prk=pkeysDeltaList.size();
            for (int j=0;j<prk;j++){
                PKeyDelta pkeysDelta=pkeysDeltaList.get(j);

                switch (pkeysDelta.type)
                {
                case PKEY_ITEM_ADDED:
                    int deltaLength=1;
                    // A group starting at absolute index 0 is placed AT_START, keyed relative to
                    // the current first item.
                    if (pkeysDelta.pos+prefixSize==0) {
                        // Compute the operation applicable at the start of the set.
                        de = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.ADDED, initialValuesById.get(pkeysDelta.itemID), new NewPosition( PositionType.AT_START ), null ) ;
                        // Make a sequence: Contiguous added items.
                        for (int k=j+1;k<prk;k++) {
                            PKeyDelta next=pkeysDeltaList.get(k);
                            // The next step joins the group only if it has the same type and its
                            // position is exactly deltaLength above the first one. For example,
                            // ADDED steps at 2, 3 and 4 form one entry with three values, and a
                            // step at 6 starts a new entry.
                            if (next.type!=pkeysDelta.type || next.pos-deltaLength!=pkeysDelta.pos) break;
                            de.values.add(initialValuesById.get(next.itemID));
                            deltaLength++;
                        }
                        // Add and update pkey list.
                        String firstPKey = serverPKeyList.isEmpty() ? null : serverPKeyList.get(0);
                        String firstItemPKey = null!=firstPKey ? serverPKeys.get(firstPKey) : null;
                        // firstItemPKey is null when the working list is empty. The iterator is
                        // read once per item in the group.
                        Iterator<String> itPKeys = DataSet.pkeyIterOfPos(PositionType.AT_START,firstItemPKey,deltaLength);
                        // Inserting at index 0 from the last item to the first leaves the group in
                        // order at the front. The last item of the group takes the first key.
                        for (int k=deltaLength;k>0;k--) {
                            PKeyDelta added=pkeysDeltaList.get(j+k-1);
                            serverPKeyList.add(0,added.itemID);
                            serverPKeys.put(added.itemID,itPKeys.next());
                        }
                        // Skips the steps already absorbed into this entry.
                        j+=deltaLength-1;
                    } else {
                        // Compute the operation applicable after the item at index pkeysDelta.pos-1.
                        String refID=serverPKeyList.get(pkeysDelta.pos+prefixSize-1);
                        String refPKey = serverPKeys.get(refID);
                        NewPosition pos = new NewPosition( PositionType.AFTER );
                        pos.setRefID( refID );
                        pos.setRefPkey( refPKey );
                        de = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.ADDED, initialValuesById.get(pkeysDelta.itemID), pos, null ) ;
                        // Make a sequence: Contiguous added items.
                        for (int k=j+1;k<prk;k++) {
                            PKeyDelta next=pkeysDeltaList.get(k);
                            if (next.type!=pkeysDelta.type || next.pos-deltaLength!=pkeysDelta.pos) break;
                            de.values.add(initialValuesById.get(next.itemID));
                            deltaLength++;
                        }
                        // Add and update pkey list.
                        Iterator<String> itPKeys = DataSet.pkeyIterOfPos(PositionType.AFTER,refPKey,deltaLength);
                        // The iterator is read deltaLength+1 times: the first key replaces the
                        // reference item's own key, then one key goes to each inserted item in
                        // order.
                        serverPKeys.put(refID,itPKeys.next());
                        for (int k=0;k<deltaLength;k++) {
                            PKeyDelta added=pkeysDeltaList.get(j+k);
                            // Positions ascend within the group, so each insert lands right after
                            // the one before it.
                            serverPKeyList.add(added.pos+prefixSize,added.itemID);
                            serverPKeys.put(added.itemID,itPKeys.next());
                        }
                        j+=deltaLength-1;
                    }
                    break;
                case PKEY_ITEM_DELETED:
                    // Make a sequence: Contiguous deleted items.
                    de = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.DELETED, null, new ArrayList<String>(), null, null ) ;
                    for (int k=0;j<prk;k++,j++) {
                        PKeyDelta next=pkeysDeltaList.get(j);
                        // The k-th step must sit at the first step's position plus k. Because j
                        // advances together with k, j points at the first step not absorbed when
                        // the loop breaks.
                        if (next.type!=pkeysDelta.type || next.pos-k!=pkeysDelta.pos) break;
                        de.valueIDs.add(next.itemID);
                        // The deleted item keeps a null key mapping rather than losing its entry
                        // in the map.
                        serverPKeys.put(next.itemID,null);
                        serverPKeyList.remove(next.pos+prefixSize);
                    }
                    // Steps back so that the outer j++ lands on the first step not absorbed.
                    j--;
                    break;
                case PKEY_ITEM_MOVEDTO_A:
                case PKEY_ITEM_MOVEDTO_B:
                    // Steps moved to A and moved to B are grouped together and handled the same
                    // way, except for how the reference index is picked.
                    deltaLength=1;
                    if (pkeysDelta.pos+prefixSize==0) {
                        // Compute the operation applicable at the start of the set.
                        de = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.MOVED, pkeysDelta.itemID, new NewPosition( PositionType.AT_START ), null ) ;
                        // Make a sequence: Contiguous values requested to be moved.
                        for (int k=j+1;k<prk;k++) {
                            // Consider moves to A & moves to B as the same.
                            PKeyDelta next=pkeysDeltaList.get(k);
                            if((PKEY_ITEM_MOVEDTO_A!=next.type&&PKEY_ITEM_MOVEDTO_B!=next.type)||next.pos-deltaLength!=pkeysDelta.pos) break;
                            de.valueIDs.add(next.itemID);
                            deltaLength++;
                        }
                        // Add and update pkey list.
                        String firstPKey = serverPKeyList.isEmpty() ? null : serverPKeyList.get(0);
                        String firstItemPKey = null!=firstPKey ? serverPKeys.get(firstPKey) : null;
                        Iterator<String> itPKeys = DataSet.pkeyIterOfPos(PositionType.AT_START,firstItemPKey,deltaLength);
                        for (int k=deltaLength;k>0;k--) {
                            String movedID=pkeysDeltaList.get(j+k-1).itemID;
                            // The item is taken out of its old slot first, then inserted at the
                            // front. Going from last to first keeps the group's order, as with
                            // adds.
                            serverPKeyList.remove(movedID);
                            serverPKeyList.add(0,movedID);
                            serverPKeys.put(movedID,itPKeys.next());
                        }
                        j+=deltaLength-1;
                    } else{
                        // Compute the operation applicable after the reference value of the move.
                        String refID=serverPKeyList.get(pkeysDelta.pos+prefixSize-((PKEY_ITEM_MOVEDTO_B==pkeysDelta.type)?0:1));
                        String refPKey = serverPKeys.get(refID);
                        NewPosition pos = new NewPosition( PositionType.AFTER );
                        pos.setRefID( refID );
                        pos.setRefPkey( refPKey );
                        de = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.MOVED, pkeysDelta.itemID, pos, null ) ;
                        // Make a sequence: Contiguous values requested to be moved.
                        for (int k=j+1;k<prk;k++) {
                            // Consider moves to A & moves to B as the same.
                            PKeyDelta next=pkeysDeltaList.get(k);
                            if((PKEY_ITEM_MOVEDTO_A!=next.type&&PKEY_ITEM_MOVEDTO_B!=next.type)||next.pos-deltaLength!=pkeysDelta.pos) break;
                            de.valueIDs.add(next.itemID);
                            deltaLength++;
                        }
                        // Add and update pkey list.
                        Iterator<String> itPKeys = DataSet.pkeyIterOfPos(PositionType.AFTER,refPKey,deltaLength);
                        serverPKeys.put(refID,itPKeys.next());
                        for (int k=0;k<deltaLength;k++) {
                            PKeyDelta moved=pkeysDeltaList.get(j+k);
                            // Removing the item before inserting it keeps exactly one copy in the
                            // working list.
                            serverPKeyList.remove(moved.itemID);
                            serverPKeyList.add(moved.pos+prefixSize,moved.itemID);
                            serverPKeys.put(moved.itemID,itPKeys.next());
                        }
                        j+=deltaLength-1;
                    }
                    break;
                case PKEY_ITEM_MOVEDFROM:
                    // nothing to do, since items are considered as moved to somewhere else.
                    break;
                }
                // A MOVEDFROM step leaves de null, so nothing is added. Resetting de keeps an
                // entry from being added twice.
                if (null!=de) {
                    operations.add(de);
                    de = null;
                }
            }
        }

        // On the direct path, operations still holds the entries built by changesToOperations.
        DataSetDelta<T> d = new DataSetDelta<T>();
        d.m_deltaEntries = operations;
        // Change and default entries always follow the ordering entries.
        d.m_deltaEntries.addAll( transformOps );
        d.m_changes = changes;
        
        return d;
    }
    
    /**
     * Walks the changes in order. Collection adds, moves and removes go to regularOps;
     * replacements, item modifications and default marks or clears go to chgAddOps. Returns false
     * as soon as an add or move cannot be expressed in order, which makes createDelta rebuild the
     * ordering from the diff. After that point, Collection add, move and remove changes are
     * skipped, but chgAddOps keeps filling.
     */
    private static <T extends Identifiable> boolean changesToOperations(
        Map<String,T> initialValuesById,
        Map<String,String> initialPKeysById, 
        Map<String,String> initialServerPKeysById,
        List<EditSetChange> changes, 
        List<DataSetDeltaEntry<T>> regularOps,
        List<DataSetDeltaEntry<T>> chgAddOps
    ) {
        boolean regularEnabled = true;
        // removedItemsIDs holds added items missing from the values map; addedItemsIDs holds the
        // IDs that isValidOrderOperation has already used as an item or as a reference.
        List<String> removedItemsIDs = new ArrayList<String>();
        List<String> addedItemsIDs = new ArrayList<String>();
        
        for ( EditSetChange c : changes ) {

            EditSetChangeType chgType = c.type;
            // A change of any other type whose selector targets an item path is handled as a
            // modification of that item.
            if (c.type!=EditSetChangeType.Modified) {
                Matcher m = DataSetChangePattern.matcher( c.selector );
                if (m.matches()&&null!=m.group(2)) {
                    chgType=EditSetChangeType.Modified;
                }
            }

            switch ( chgType ) {
                case CollectionAdded:
                    // Once regularEnabled is false, Collection* changes are skipped, but Modified
                    // changes and replacements are still collected into chgAddOps.
                    if (regularEnabled) {
                        List<T> values = new ArrayList<T>();
                        CollectionChangedItemsEntry[] chgItems = (CollectionChangedItemsEntry[])c.clonedData;
                        for (CollectionChangedItemsEntry e : chgItems) {
                            String k=e.getID();//is an Item ID.
                            // An added item missing from the values map is recorded as removed, so
                            // later moves, removals and replacements of it are dropped.
                            T v = initialValuesById.get(k);
                            if (null!=v) {
                                // Once this fails, the remaining items of the change are not
                                // checked, and no ADDED entry is built from them.
                                if (regularEnabled && !isValidOrderOperation(addedItemsIDs, k, c.position)) {
                                    regularEnabled=false;
                                } else{
                                    values.add(v);
                                }
                            } else{
                                removedItemsIDs.add(k);
                            }
                        }
                        if(regularEnabled&&!values.isEmpty()) {
                            DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.ADDED, values, null, c.position, c );
                            regularOps.add(op);
                        }
                    }
                    break;
                case CollectionMoved:
                    if (regularEnabled) {
                        List<String> itemIDs = new ArrayList<String>();
                        CollectionChangedItemsEntry[] movedItems = (CollectionChangedItemsEntry[])c.clonedData;
                        for (CollectionChangedItemsEntry e : movedItems) {
                            if (regularEnabled) {
                                String k = e.getID();//is an Item ID.
                                T v = initialValuesById.get(k);
                                // Moved items that are missing from the values map, or already
                                // recorded as removed, are skipped without affecting
                                // regularEnabled.
                                if (null!=v && -1==removedItemsIDs.indexOf(k)) {
                                    // When the item already appears in an ADDED or MOVED entry,
                                    // findByID also attaches c to that entry before regularEnabled
                                    // is turned off.
                                    if (any(regularOps, op -> findAddOpByID(op,k,c)) // Can't transform that.
                                    ||any(regularOps, op -> findMoveOpByID(op,k,c)) // Can't transform that.
                                    ||!isValidOrderOperation(addedItemsIDs, k, c.position)) {
                                        regularEnabled=false;
                                    } else {
                                        itemIDs.add(k);
                                    }
                                }
                            }
                        }
                        if(regularEnabled&&!itemIDs.isEmpty()) {
                            DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.MOVED, null, itemIDs, c.position, c );
                            regularOps.add(op);
                        }
                    }
                    break;
                case CollectionRemoved:
                    if (regularEnabled) {
                        List<String> itemIDs = new ArrayList<String>();
                        // Removals are not order-checked, so they never turn regularEnabled off.
                        for (CollectionChangedItemsEntry e : (CollectionChangedItemsEntry[])c.clonedData) {
                            String k=e.getID();//is an Item ID.
                            if(-1==removedItemsIDs.indexOf(k)) {
                                itemIDs.add(k);
                            }
                        }
                        if(!itemIDs.isEmpty()) {
                            DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.DELETED, itemIDs, null, c );
                            regularOps.add(op);
                        }
                    }
                    break;
                case CollectionReplaced:
                    {
                        List<T> items = new ArrayList<T>();
                        for (CollectionChangedItemsEntry e : (CollectionChangedItemsEntry[])c.clonedData) {
                            if (-1==removedItemsIDs.indexOf(e.getID())) {
                                items.add((T)e.value);
                            }
                        }
                        if(!items.isEmpty()) {
                            DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.CHANGED, items, null, null, c );
                            chgAddOps.add(op);
                        }
                    }
                    break;
                case Modified:{
                    Matcher m = DataSetChangePattern.matcher( c.selector );
                    if(m.matches()&&null!=m.group(2)) {
                        String k=m.group(1);
                        T v = initialValuesById.get(k);
                        // Keeps one entry per item. A later change on an item already in an ADDED
                        // or CHANGED entry is attached to that entry instead. The CHANGED entry
                        // carries the value from the values map, not the data in the change.
                        if (null!=v
                            && !any(regularOps, op -> findAddOpByID(op,k,c)) // Can't transform that.
                            && !any(chgAddOps, op->findChgOpByID(op,k,c))) {
                            DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.CHANGED, v, null, c );
                            chgAddOps.add(op);
                        }
                    } else{
                        m = DataSetDefaultsChangePattern.matcher( c.selector );
                        if (m.matches()) {
                            String k=m.group(1);
                            String[] tokens = DataSetWithDefaults.defaultTokensFromKey(k);
                            T v;
                            // A non-null clonedData names the newly marked default item. With only
                            // clonedOldData present, the change is treated as clearing that item's
                            // default.
                            if (null!=c.clonedData) {
                                String defaultItemID=(String)c.clonedData;
                                v = initialValuesById.get(defaultItemID);
                                if (null!=v) {
                                    DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.MARK_DEFAULT, Arrays.asList( defaultItemID ), tokens, c );
                                    chgAddOps.add(op);
                                }
                            } else if (null!=c.clonedOldData) {
                                String defaultItemID = (String)c.clonedOldData;
                                v = initialValuesById.get(defaultItemID);
                                // A pending mark of the same default is cancelled instead of adding a clear.
                                if (null!=v
                                    && !any(chgAddOps, op->{
                                        // Matching is done on the key rebuilt from the entry's
                                        // tokens. any returns true right after this removal, so
                                        // its loop does not continue over the shortened list, and
                                        // no CLEAR_DEFAULT is added.
                                        boolean r= DataSetDeltaEntryType.MARK_DEFAULT==op.type&&k.equals(DataSetWithDefaults.defaultToken2Key(op.tokens));
                                        
                                        if (r) chgAddOps.remove(chgAddOps.indexOf(op));
                                        
                                        return r;
                                    })
                                ) {
                                    DataSetDeltaEntry<T> op = new DataSetDeltaEntry<T>( DataSetDeltaEntryType.CLEAR_DEFAULT, Arrays.asList( defaultItemID ), tokens, c );
                                    chgAddOps.add(op);
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // A false result tells createDelta to discard regularOps and use the diff instead.
        return regularEnabled;
    }
    
    /**
     * Stops at the first match. Predicates with side effects, such as the findBy methods,
     * therefore affect only the first matching entry.
     */
    private static <T extends Identifiable> boolean any( List<DataSetDeltaEntry<T>> ops, Function<DataSetDeltaEntry<T>,Boolean> predicate ) {
        for (DataSetDeltaEntry<T> e : ops) {
            if (true==predicate.apply(e)) return true;
        }
        return false;
    }
    
    /**
     * Searches valueIDs when present, otherwise the IDs of values. On a hit, c is appended to the
     * change list stored at the same index, tying the change to that item's entry.
     */
    private static <T extends Identifiable> boolean findByID( DataSetDeltaEntry<T> op, DataSetDeltaEntryType searchedType, String k, EditSetChange c ) {
        int p;
        if (searchedType==op.type) {
            if (null==op.valueIDs) {
                p=-1;
                for (int i=0,off=op.values.size();i<off;i++) if (op.values.get(i).getID().equals(k)) {p=i;break;}
            } else p=op.valueIDs.indexOf(k);
            if (-1!=p) {
                op.valuesOrValueIDsToChanges.get(p).add(c);
                return true;
            }
        }
        return false;
    }
    
    private static <T extends Identifiable> boolean findAddOpByID( DataSetDeltaEntry<T> op, String itemID, EditSetChange c ) {
        return findByID( op, DataSetDeltaEntryType.ADDED, itemID, c );
    }
    
    private static <T extends Identifiable> boolean findMoveOpByID( DataSetDeltaEntry<T> op,String itemID, EditSetChange c ) {
        return findByID( op, DataSetDeltaEntryType.MOVED, itemID, c );
    }
    
    private static <T extends Identifiable> boolean findChgOpByID( DataSetDeltaEntry<T> op, String itemID, EditSetChange c ) {
        return findByID( op, DataSetDeltaEntryType.CHANGED, itemID, c );
    }
    
    /**
     * Rejects an item that was already used, and, for positions relative to a reference, a
     * reference that was already used. The reference is recorded before the item. Example: adding
     * x after a records [a,x], so a later move of y after a fails, and so does any second
     * operation on x.
     */
    private static boolean isValidOrderOperation( List<String> addedItems, String itemID, NewPosition p ) {
        
        if (-1!=addedItems.indexOf(itemID)) return false;
        if (PositionType.AT_END!=p.getType()&&PositionType.AT_START!=p.getType()){
            if (-1!=addedItems.indexOf(p.getRefID())) return false;
            addedItems.add(p.getRefID());
        }
        addedItems.add(itemID);
        return true;
    }

    private static List<String> orderedValueIDsByPKeys( Map<String,String> keys ) {
        
        // IDs are ordered by comparing their key strings.
        return keys.entrySet().stream().sorted( (a,b) -> a.getValue().compareTo( b.getValue() ) ).map( e -> e.getKey() ).collect( Collectors.toList() );
    }
    
    /**
     * Standard bottom-up LCS table of size (m+1)×(n+1). Row 0 and column 0 stay 0 for empty
     * prefixes.
     */
    private static int[][] LCSLength(String[] X, String[] Y) {
        int m = X.length;
        int n = Y.length;
        int[][] c = new int[m + 1][];

        for (int i = 0; i <= m; i++) {
            c[i]=new int[n+1];
            for (int j = 0; j <= n; j++) {
                c[i][j] = 0;
            }
        }
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                // An equal pair extends the diagonal result; otherwise the cell takes the better
                // of dropping one item from either side.
                if (X[i].equals(Y[j])) {
                    c[i + 1][j + 1] = c[i][j] + 1;
                } else {
                    c[i + 1][j + 1] = Math.max(c[i + 1][j], c[i][j + 1]);
                }
            }
        }

        return c;
    }

    /**
     * Walks the table back from (serverLength, clientLength). Each call recurses before it records
     * its step, so steps come out in forward order. The recursion depth grows with
     * serverLength+clientLength.
     */
    private static List<PKeyDelta> LCSGetDiff(int[][] c,final String[] X, final String[] Y, int serverLength, int clientLength) {
        final List<PKeyDelta> pkeyDeltaList = new ArrayList<PKeyDelta>();
        // Held in a one-element array because the local class cannot reassign a captured local.
        final int[] pos = {0};
        final List<String> movedFrom = new ArrayList<String>();
        final List<String> movedTo = new ArrayList<String>();
        // Walks back the LCS table and records the pkey deltas in order.
        class DiffWalker implements BiConsumer<Integer,Integer> {
            @Override
            public void accept(Integer serverCount,Integer clientCount) {
                int i=serverCount;
                int j=clientCount;
                if (i > 0 && j > 0 && X[i - 1].equals(Y[j - 1])) {
                    accept(i - 1, j - 1);
                    pos[0]++;
                }else if (j > 0 && (i==0 || c[i][j - 1] >= c[i - 1][j])){
                    accept(i, j - 1);
                    String pkey = Y[j - 1];
                    if (-1 == StringHelper.indexOf(X,pkey)) {
                        // The position adds movedFrom.size(), the number of items whose MOVEDFROM
                        // was emitted but whose MOVEDTO was not; those items still sit in the
                        // working list ahead of this point.
                        pkeyDeltaList.add(new PKeyDelta(PKEY_ITEM_ADDED, pos[0]+movedFrom.size(), pkey));
                    } else {
                        int lastMovedFromIndex = movedFrom.indexOf(pkey);
                        // movedTo and movedFrom pair each move's two halves, whichever side the
                        // walk reaches first.
                        if (-1 == lastMovedFromIndex) movedTo.add(pkey);
                        else movedFrom.remove(lastMovedFromIndex);
                        pkeyDeltaList.add(new PKeyDelta(-1 == lastMovedFromIndex ? PKEY_ITEM_MOVEDTO_A : PKEY_ITEM_MOVEDTO_B, pos[0]+movedFrom.size(), pkey));
                    }
                    pos[0]++;
                }else if (i > 0 && (j==0 ||  c[i][j - 1] < c[i - 1][j])){
                    if (j!=0&&c[i][j - 1] >= c[i - 1][j]) return;
        
                    accept(i - 1, j);
                    String pkey = X[i - 1];
                    // pos is not advanced here, because an item present only on the server takes
                    // no slot in the current order.
                    if (-1==StringHelper.indexOf(Y,pkey)) {
                        pkeyDeltaList.add(new PKeyDelta(PKEY_ITEM_DELETED,pos[0] + movedFrom.size(),pkey));
                    } else {
                        pkeyDeltaList.add(new PKeyDelta(PKEY_ITEM_MOVEDFROM,pos[0] + movedFrom.size(),pkey));
                        int lastMovedToIndex = movedTo.indexOf(pkey);
                        if (-1 == lastMovedToIndex) movedFrom.add(pkey);
                        else movedTo.remove(lastMovedToIndex);
                    }
                }
            }
        }
        // Starts from the full lengths of both arrays.
        new DiffWalker().accept(serverLength,clientLength);

        return pkeyDeltaList;
    }
    
    /**
     * One diff step: one of the PKEY_ITEM constants, a position relative to the trimmed arrays,
     * and the item ID.
     */
    private static class PKeyDelta {
        final int type;
        final int pos;
        final String itemID;
        
        PKeyDelta( int type, int pos, String itemID ) {
            this.type = type;
            this.pos = pos;
            this.itemID = itemID;
        }
    }
}
