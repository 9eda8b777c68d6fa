/*
 * Turns the recorded edit changes into batches of backend commands, driven by mapping tables that
 * model classes expose through reflection. The instance getCommands copies the inherited change
 * list and registered mutables under the inherited lock. It groups the changes by owner and picks
 * the object each group is mapped on: the owner itself, or a clone of a containing object with the
 * owner placed at its containment path. It then calls the static getCommands once per owner. That
 * method matches each change to the longest mapping path and narrows the candidate definitions by
 * conditions and hints. Value changes become merged commands, while collection and set changes
 * become delta-based commands, and each command can be handed to a SecondaryCommandHandler.
 * Consumed changes are removed from the list passed in, which is how the caller learns what was
 * mapped.
 */
package com.n4.framework.model.editing;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.EditSetChangeType;
import com.n4.framework.lang.IDataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.ITechnicalContentAware;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetClearDefaultOperation;
import com.n4.framework.model.common.commands.SetMarkDefaultOperation;
import com.n4.framework.model.common.commands.SetMoveOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetRemoveOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.DataCollectionDeltaEntry;
import com.n4.framework.util.DataListDelta;
import com.n4.framework.util.DataListDeltaEntry;
import com.n4.framework.util.DataSetDelta;
import com.n4.framework.util.DataSetDeltaEntry;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Adds command generation to the change tracking inherited from EditSet. Besides the log tag it
 * holds no state of its own, so everything after the initial copy is done by static helpers that
 * work on their arguments.
 */
public class PersistingEditSet extends EditSet
{
    private static final String LOG_TAG = PersistingEditSet.class.getSimpleName();

    /**
     * Delegates with no out list, so the changes consumed by the mapping are not reported back to
     * the caller.
     */
    public List<CommandBatch> getCommands(Map<Object,List<String>> mdoChanges, EnumSet<MappingCommandHint> extraHints, SecondaryCommandHandler sch) throws EditSetMultipleMappingException
    {
        return getCommands(null, mdoChanges, extraHints, sch);
    }

    /**
     * Returns one batch per owner whose changes produced commands. editSetChanges, when not null,
     * receives the consumed changes. mdoChanges maps an owner to selectors whose changes are
     * consumed without producing a command. Throws when an owner with changes has no object that
     * carries mappings.
     */
    public List<CommandBatch> getCommands(List<EditSetChange> editSetChanges, Map<Object,List<String>> mdoChanges, EnumSet<MappingCommandHint> extraHints, SecondaryCommandHandler sch) throws EditSetMultipleMappingException
    {
        List<CommandBatch> result = new ArrayList<>();

        List<EditSetChange> changes2Map = null;
        Map<Object,Object> regMutables = null;

        // The inherited lock guards both m_changes and m_registeredMutables; copying them here
        // lets the mapping below run without holding the lock.
        m_changesLock.lock();

        try
        {
            // Marker changes are dropped before mapping, so they never reach a command or the out
            // list.
            changes2Map = new ArrayList<>(m_changes).stream().filter((EditSetChange change) -> EditSetChangeType.Marker != change.type).collect(Collectors.toList());
            if (!changes2Map.isEmpty())
            {
                // The mutable map is only copied when there is work, so regMutables is null
                // exactly when changes2Map is empty, which the early return below relies on.
                regMutables = new HashMap<>(m_registeredMutables);
            }
        }
        finally
        {
            m_changesLock.unlock();
        }

        if (changes2Map.isEmpty())
        {
            return result;
        }

        // The key of each entry is the object that owns the changes and is what gets mapped. The
        // value decides which branch applies and, in the first two branches, becomes the command
        // receiver. Changes are tied to owners by reference identity, not equals.
        for (Map.Entry<Object, Object> eMutable : regMutables.entrySet())
        {
            List<EditSetChange> cmdChanges = changes2Map.stream().filter((EditSetChange esc) -> esc.owner == eMutable.getKey()).collect(Collectors.toList());
            if (cmdChanges.isEmpty())
            {
                continue;
            }

            ReferenceableDataObject mapTo;
            CommandReceiver receiver;
            String dir;
            boolean isPersistable = eMutable.getValue() instanceof PersistableDataObject;
            boolean isIdentifiable = !isPersistable && eMutable.getValue() instanceof IdentifiableDataObject;
            // isIdentifiable excludes persistable values. Because of the check below, a value that
            // is neither persistable nor ITechnicalContentAware fails at once, so an identifiable
            // value is only accepted when it is also technical-content aware.
            boolean isTechnical = eMutable.getValue() instanceof ITechnicalContentAware;

            if (!isPersistable && !isTechnical)
            {
                throw new EditSetMultipleMappingException("Can't find any reference mapping class for changes: " + cmdChanges.stream().map(e -> e.selector).collect(Collectors.joining(", ")));
            }

            List<String> mdoSelectors = null;
            // Selectors listed for this owner mark changes that are consumed without a command; a
            // missing entry leaves mdoSelectors null, and then no change is skipped this way.
            if (null != mdoChanges)
            {
                mdoSelectors = mdoChanges.get(eMutable.getKey());
            }

            // A persistable value maps on its own key with an empty containment path, so change
            // selectors are matched exactly as recorded.
            if (isPersistable)
            {
                mapTo = (PersistableDataObject)eMutable.getKey();
                receiver = (CommandReceiver)eMutable.getValue();
                dir = "";
            }
            else if (isIdentifiable && getClassCommandMappings(((N4Object)eMutable.getKey()).getClass()) != null)
            {
                mapTo = (IdentifiableDataObject)eMutable.getKey();
                receiver = (CommandReceiver)eMutable.getValue();
                dir = "";
            }
            else
            {
                // Walk up to the first referenceable container that is persistable or has its own command mappings
                ITechnicalContentAware tca = ((ITechnicalContentAware)eMutable.getValue()).getTechnicalContainer();
                // Stops at the first container that is referenceable and is either persistable or
                // has mappings; running past the top leaves tca null, and no mapping target
                // exists.
                while (tca != null)
                {
                    if ((tca instanceof ReferenceableDataObject) &&
                          ((tca instanceof PersistableDataObject) || null != getClassCommandMappings(tca.getClass())))
                    {
                        break;
                    }
                    tca = tca.getTechnicalContainer();
                }
                if (tca == null)
                {
                    throw new EditSetMultipleMappingException("Can't find any reference mapping class for changes: " + cmdChanges.stream().map(e -> e.selector).collect(Collectors.joining(", ")));
                }
                else
                {
                    // dir is the selection path from the found container down to the mutable
                    // value. A null or empty path means the owner cannot be placed into the
                    // container, so its changes cannot be mapped.
                    dir = ((ITechnicalContentAware)eMutable.getValue()).getContainmentSelectionPath(null, tca);
                    if (null == dir || dir.isEmpty())
                    {
                        throw new EditSetMultipleMappingException("Can't find any reference mapping class for changes: " + cmdChanges.stream().map(e -> e.selector).collect(Collectors.joining(", ")));
                    }

                    // Create a new dummy instance to map on from the found container and set the changed MDO
                    // instance to the mdo insert position into this dummy instance
                    mapTo = (ReferenceableDataObject)((ReferenceableDataObject)tca).cloneObject();
                    // Placing the owner at dir inside the clone lets the container's mapping
                    // paths, once the change selectors are prefixed with dir, resolve into the
                    // changed object.
                    PathSelector.set(mapTo, dir, eMutable.getKey());

                    // Commands for this owner go to the container, since the owner has no mapping
                    // of its own.
                    receiver = (CommandReceiver)tca;
                }
            }

            // Do clone to be able to remove processed change entrys
            List<EditSetChange> toFilter = new ArrayList<>(cmdChanges);

            // The static overload removes the changes it consumes from cmdChanges, so afterwards
            // toFilter minus cmdChanges is exactly the consumed set. For example, with changes A,
            // B and C where only B is consumed, cmdChanges ends as A, C, and B is reported and
            // dropped from changes2Map.
            CommandBatch cb = getCommands(mapTo, receiver, dir, cmdChanges, mdoSelectors, extraHints, sch);
            if (!cb.isEmpty())
            {
                result.add(cb);

                // Transfer the changes of this mutable to the provided out parameter
                if (null != editSetChanges)
                {
                    // Reports only the changes of this owner consumed by the mapping. Nothing is
                    // reported when the batch is empty.
                    editSetChanges.addAll(toFilter.stream().filter(c -> !cmdChanges.contains(c)).collect(Collectors.toList()));
                }
            }
            
            // Keep only the changes consumed by the mapping
            toFilter.removeAll(cmdChanges);
            
            // Remove the consumed changes from the changes still to map
            changes2Map.removeAll(toFilter);
            
            // Once every change is consumed the remaining owners have nothing to map, so the loop
            // ends early. Changes that no owner consumes produce neither a command nor an error.
            if (changes2Map.isEmpty())
            {
                break;
            }
        }

        return result;
    }
    
    /**
     * Uses no hints, no MDO selectors and no secondary handler, so every generated command lands
     * in the returned batches.
     */
    public List<CommandBatch> getCommands () throws EditSetMultipleMappingException
    {
        return getCommands(null, null, null);
    }
    
    /**
     * Same as the three-argument form, but without a secondary handler.
     */
    public List<CommandBatch> getCommands(Map<Object,List<String>> mdoChanges, EnumSet<MappingCommandHint> extraHints) throws EditSetMultipleMappingException
    {
        return getCommands(mdoChanges, extraHints, null);
    }

    /**
     * Maps the changes of one object onto commands for receiver. selector is the containment path
     * put in front of each change selector, and it is empty for objects with their own mappings.
     * The changes list is modified: every consumed change is removed, and the ones left were
     * unmatched or skipped. Returns an empty batch, leaving changes as it was, when there are no
     * changes or mapTo's class declares no mappings.
     */
    public static CommandBatch getCommands(ReferenceableDataObject mapTo, CommandReceiver receiver, String selector, List<EditSetChange> changes, List<String> mdoChanges, EnumSet<MappingCommandHint> extraHints, SecondaryCommandHandler sch) throws EditSetMultipleMappingException
    {
        CommandBatch result = new CommandBatch(receiver);
        if (null == changes || changes.isEmpty())
        {
            return result;
        }

        Mapping clsCommandMapping = getClassCommandMappings(mapTo.getClass());
        if (clsCommandMapping == null)
        {
            return result;
        }

        List<CommandAndChangesDefinition> commandAndChangesList;
        List<EditSetChange> consumedChanges;
        List<CommandChangeMapEntry> collChanges;
        CommandChangeMapEntry colElement;
        String realPath;
        List<MappingCommandParameterEntry> params;
        DataSetDelta<Identifiable> setDelta;
        boolean isFirst;
        DataList<SetOperation<?>> sops;
        DataListDelta<Object> listDelta;
        List<MappingCommandParameterEntry> params2Add;
        MappingCommandDefinition addCommandDefinition;
        MappingCommandDefinition chgCommandDefinition;
        MappingCommandDefinition delCommandDefinition;
        List<DataCollectionDeltaEntry<?>> collChanges2;

        // commandAndChangesList collects one entry per final command. collChanges groups
        // collection and set changes by command entry and path, and it is only created when the
        // first such change occurs.
        commandAndChangesList = new ArrayList<>(changes.size());
        consumedChanges = new ArrayList<>(changes.size());
        collChanges = null;

        // Priority order of hints for this class, used to break ties between definitions; null
        // when the class declares none.
        MappingCommandHint[] classDirectPathForMappings = getClassDirectPathForMappings(mapTo.getClass());

        for (EditSetChange change : changes)
        {
            // A change matching any of the MDO selectors counts as consumed but produces no
            // command.
            if (null != mdoChanges && 0 != mdoChanges.stream().filter(e -> PathSelector.matchSelector(change.selector, e, true)).count())
            {
                consumedChanges.add(change);
                continue;
            }

            // Mapping paths are written from mapTo's root, so the containment path is put in front
            // of the change selector before matching.
            String fullPathToTest = PathSelector.appendSelector(selector, change.selector);

            MappingEntry foundMapping = null;
            // On equal length the earlier mapping stays, because an equal length is skipped; for
            // example, matching paths of length 5 and 9 yield the one of length 9.
            for (MappingEntry me : clsCommandMapping.mappings)
            {
                // pick the longest matching mapping path
                if (!PathSelector.matchSelector(fullPathToTest, me.path, true) ||
                    (null != foundMapping && foundMapping.path.length() >= me.path.length()))
                {
                    continue;
                }
                foundMapping = me;
            }
            // A change that no mapping covers is neither mapped nor consumed, and it stays in
            // changes.
            if (null == foundMapping)
            {
                continue;
            }

            // cmdToApplyToSelector is the concrete path of the object the command acts on, derived
            // from the mapping pattern and the full path. If the derived path is shorter than the
            // pattern, the pattern itself is used as the path.
            String cmdToApplyToSelector = PathSelector.realPathFromPatternAndPath(foundMapping.path, fullPathToTest);
            if (cmdToApplyToSelector.length() < foundMapping.path.length())
            {
                int idx = foundMapping.path.indexOf('*');
                cmdToApplyToSelector = foundMapping.path;
            } 

            boolean cmdEntryShared;
            MappingCommandEntry cmdEntry;
            // cmdEntryShared marks an entry taken straight from the mapping, whose change
            // definitions still have to be narrowed to one. A false value means the entry was
            // built here with one definition already picked.
            if (1 == foundMapping.entries.length)
            {
                cmdEntry = foundMapping.entries[0];
                cmdEntryShared = true;
            }
            else
            {
                // split the entries into value (ID only) entries and complex entries
                List<MappingCommandEntry> complexEntries = new ArrayList<>();
                List<MappingCommandDefinition> idOnlyEntries = new ArrayList<>();
                // The definitions of all VALUE entries are pooled and compared together, while
                // each non-VALUE entry stays whole.
                for (MappingCommandEntry me : foundMapping.entries)
                {
                    if (MappingCommandType.VALUE == me.type)
                    {
                        idOnlyEntries.addAll(Arrays.asList(me.chgCommandDefinition));
                    }
                    else
                    {
                        complexEntries.add(me);
                    }
                }
                if (!idOnlyEntries.isEmpty())
                {
                    // A mapping that has both kinds of entry for one path is ambiguous, so it
                    // throws.
                    if (!complexEntries.isEmpty())
                    {
                        throw new EditSetMultipleMappingException("For change of '" + fullPathToTest + "' more than one mapping is found");
                    }

                    List<MappingCommandDefinition> whereConditions = new ArrayList<>(idOnlyEntries);
                    // Hints narrow the candidates only when at least one candidate carries a
                    // requested hint. If none does, all candidates are kept, so an unmatched hint
                    // does not discard the change.
                    if (null != extraHints && !extraHints.isEmpty())
                    {
                        whereConditions = whereConditions.stream().filter(e -> extraHints.contains(e.hintID)).collect(Collectors.toList());
                        if (whereConditions.isEmpty())
                        {
                            whereConditions = new ArrayList<>(idOnlyEntries);
                        }
                    }

                    // Conditions are checked against the object the command acts on;
                    // filterConditions decides how conditional and unconditional definitions
                    // combine.
                    List<MappingCommandDefinition> matchedDefinitions = filterConditions(whereConditions, PathSelector.select(mapTo, cmdToApplyToSelector), fullPathToTest);

                    // No definition applies to the current state of the object, so the change is
                    // skipped and stays unconsumed.
                    if (matchedDefinitions.isEmpty())
                    {
                        continue;
                    }
                    else if (1 != matchedDefinitions.size())
                    {
                        // Class hint priority picks one definition. If none of the candidates has
                        // a listed hint, the list keeps its size and the check below throws.
                        matchedDefinitions = findBestMatch(classDirectPathForMappings, matchedDefinitions);
                    }

                    if (1 != matchedDefinitions.size())
                    {
                        throw new EditSetMultipleMappingException("For change of '" + fullPathToTest + "' more than one mapping is found");
                    }
                    else
                    {
                        cmdEntry = new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{ matchedDefinitions.get(0) });
                        cmdEntryShared = false;
                    }
                }
                else if (complexEntries.isEmpty())
                {
                    // Both lists are empty only when the mapping has no entries at all; such a
                    // change is skipped and stays unconsumed.
                    continue;
                }
                else if (1 < complexEntries.size())
                {
                    throw new EditSetMultipleMappingException("For change of '" + fullPathToTest + "' more than one mapping is found");
                }
                else
                {
                    // A single complex entry is kept as the mapping's own object, which lets later
                    // changes on the same path join the same group by identity.
                    cmdEntry = complexEntries.get(0);
                    cmdEntryShared = true;
                }
            }

            // Check if it is a simple command. If so add parameters and mark as parameter done
            if (MappingCommandType.VALUE == cmdEntry.type)
            {
                // A VALUE entry that comes straight from a single-entry mapping goes through the
                // same hint, condition and priority narrowing as the pooled entries above.
                if (cmdEntryShared)
                {
                    List<MappingCommandDefinition> whereConditions = Arrays.asList(cmdEntry.chgCommandDefinition);
                    if (null != extraHints && !extraHints.isEmpty())
                    {
                        whereConditions = whereConditions.stream().filter(e -> extraHints.contains(e.hintID)).collect(Collectors.toList());
                        if (whereConditions.isEmpty())
                        {
                            whereConditions = Arrays.asList(cmdEntry.chgCommandDefinition);
                        }
                    }

                    List<MappingCommandDefinition> matchedDefinitions = filterConditions(whereConditions, PathSelector.select(mapTo, cmdToApplyToSelector), fullPathToTest);
                    if (matchedDefinitions.isEmpty())
                    {
                        continue;
                    }
                    else if (1 != matchedDefinitions.size())
                    {
                        matchedDefinitions = findBestMatch(classDirectPathForMappings, matchedDefinitions);
                    }

                    if (1 != matchedDefinitions.size())
                    {
                        throw new EditSetMultipleMappingException("For change of '" + fullPathToTest + "' more than one mapping is found");
                    }
                    else
                    {
                        cmdEntry = new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{ matchedDefinitions.get(0) });
                    }
                }
                // Parameter values are resolved against the object at the command path; PATH
                // parameters use the mapping path to place their own paths relative to that
                // object.
                params = addCmdParams(mapTo, cmdEntry.chgCommandDefinition[0].params, PathSelector.select(mapTo, cmdToApplyToSelector), cmdToApplyToSelector, foundMapping.path);

                // Changes that pick a command of the same name share one command. Their parameters
                // are appended to the existing entry, and their change, selectors and mapping path
                // are recorded on it. For example, two field changes mapped to the same command
                // name yield one command carrying both sets of parameters.
                for (CommandAndChangesDefinition e2 : commandAndChangesList)
                {
                    if (e2.mapCmdDefinition.name.equals(cmdEntry.chgCommandDefinition[0].name))
                    {
                        e2.params.addAll(params);
                        e2.editSetChanges.add(change);
                        toParamChangeSelectorMap(cmdEntry.chgCommandDefinition[0].params, Collections.singletonList(fullPathToTest), e2.paramMapToChangeSelector);
                        e2.mappingPathes.add(foundMapping.path);

                        // Prevent to add this MappingCommandDefinition twice
                        cmdEntry = null;
                        break;
                    }
                }

                // cmdEntry is still set only when no existing entry had the same name, so a new
                // entry is started for this change.
                if (null != cmdEntry)
                {
                    commandAndChangesList.add(new CommandAndChangesDefinition(cmdEntry.chgCommandDefinition[0], params, change, fullPathToTest, foundMapping.path));
                }

                consumedChanges.add(change);
            }
            else if (!cmdToApplyToSelector.equals(fullPathToTest) || PathSelector.matchSelector(fullPathToTest, foundMapping.path, false))
            {
                // Change is a collection or set change type
                colElement = null;
                if (null == collChanges)
                {
                    collChanges = new ArrayList<>();
                }
                else
                {
                    for (CommandChangeMapEntry e :  collChanges)
                    {
                        // Groups are keyed by the identity of the mapping entry plus the concrete
                        // collection path, so the same entry applied to two different collections
                        // gives two groups.
                        if (e.mapCmdEntry == cmdEntry && e.path.equals(cmdToApplyToSelector))
                        {
                            colElement = e;
                            break;
                        }
                    }
                }

                if (null == colElement)
                {
                    // A new group starts with this change as its first original change. Its
                    // relative copy is added below, so collectionChanges and editSetChanges stay
                    // index-aligned, and the delta post-processing relies on that.
                    colElement = new CommandChangeMapEntry(cmdToApplyToSelector, foundMapping.path, cmdEntry, change);

                    collChanges.add(colElement);
                }
                else
                {
                    colElement.editSetChanges.add(change);
                }

                // For example, with the command path items and the full path items.name, index 5
                // holds a dot, so realPath becomes name. When the full path equals the command
                // path, realPath is empty.
                int tmpIdx = cmdToApplyToSelector.length();
                if (tmpIdx < fullPathToTest.length() && '.' == fullPathToTest.charAt(tmpIdx))
                {
                    // Skip the separating '.'
                    tmpIdx++;
                    realPath = fullPathToTest.substring(tmpIdx);
                }
                else
                {
                    realPath = fullPathToTest.substring(tmpIdx);
                }

                // Record the change relative to the collection path
                colElement.collectionChanges.add(new EditSetChange(change, realPath));

                consumedChanges.add(change);
            }
        }

        List<MappingCommandParameterEntry> collParams;
        Object paramValue;
        if (null != collChanges)
        {
            for (CommandChangeMapEntry ce : collChanges)
            {
                MappingCommandEntry cmdEntry;
                // The collection is read at its concrete path, and the delta is computed from its
                // current state together with the relative changes.
                Object collObject = PathSelector.select(mapTo, ce.path);

                boolean isSet = collObject instanceof IDataSet;

                // The XOR flags a mismatch: a SET mapping on an object that is not an IDataSet, or
                // a non-SET mapping on an object that is one.
                if (MappingCommandType.SET == ce.mapCmdEntry.type ^ isSet)
                {
                    throw new EditSetMultipleMappingException("Change of on path '" + ce.path + "' can't be persisted because " + (isSet ? "Set changes defines collection mapping" : "Collection changes defines set mapping"));
                }

                if (isSet)
                {
                    setDelta = DataSetDelta.createDelta((DataSet<Identifiable>)collObject, ce.collectionChanges);

                    // An empty delta produces no command, yet the group's changes stay consumed
                    // because they were marked while grouping.
                    if (setDelta.getDeltaEntries().isEmpty())
                    {
                        continue;
                    }

                    cmdEntry = ce.mapCmdEntry;

                    // For sets only the change definitions are used; checkHints returns null when
                    // it cannot settle on a single definition.
                    chgCommandDefinition = checkHints(cmdEntry.chgCommandDefinition, extraHints, classDirectPathForMappings);
                    if (null == chgCommandDefinition)
                    {
                        throw new EditSetMultipleMappingException("Change of set delta on path '" + ce.path + "' can't be persisted");
                    }

                    // Replace auto generated set-changes with their original MDO changes to get 'proper' path selectors
                    for (DataSetDeltaEntry<Identifiable> dse : setDelta.getDeltaEntries())
                    {
                        for (List<EditSetChange> chgs : dse.valuesOrValueIDsToChanges)
                        {
                            int chgsSize = chgs.size();
                            for (int i = 0; i < chgsSize; i++)
                            {
                                EditSetChange c = chgs.get(i);
                                // indexOf searches the relative copies. The same index in
                                // editSetChanges holds the original change, which works because
                                // the two lists are aligned. A change that is not found is left in
                                // place and only logged.
                                int idx = ce.collectionChanges.indexOf(c);
                                if (-1 != idx)
                                {
                                    chgs.set(i, ce.editSetChanges.get(idx));
                                }
                                else
                                {
                                    N4Log.w(LOG_TAG, "Can't map set Change to a MDO change");
                                }
                            }
                        }
                    }

                    cmdEntry = ce.mapCmdEntry;

                    collParams = new ArrayList<>();
                    Map<String,List<String>> paramToChangeSelectors = new HashMap<>();

                    isFirst = true;
                    // The first parameter of the definition receives the whole list of set
                    // operations, and every later parameter is resolved from the mapping as usual,
                    // so parameter order in the definition matters.
                    for (MappingCommandParameterEntry mcpe : chgCommandDefinition.params)
                    {
                        if (isFirst)
                        {
                            isFirst = false;

                            sops = new DataList<>();
                            collParams.add(new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, mcpe.name, sops));

                            // idx is the position of the operation in sops and becomes the index
                            // in the selector keys. For example, a second operation with two
                            // items, under a parameter named ops, gives the keys ops[1].items[0]
                            // and ops[1].items[1].
                            int idx = 0;
                            for (DataSetDeltaEntry<Identifiable> deltaEntry : setDelta.getDeltaEntries())
                            {
                                // mark if the operation carries an item id and tokens instead of items
                                SetOperation<?> sop;
                                boolean hasAttributes;
                                List<String> tmpAttrSelectors;
                                switch (deltaEntry.type)
                                {
                                    case ADDED:
                                    {
                                        // Adds and moves keep the delta position. Adds carry the
                                        // items themselves, while moves and removes carry only
                                        // their IDs.
                                        sop = new SetAddOperation<>(new PositionedItems<>(new DataList<>(deltaEntry.values), deltaEntry.position));
                                        hasAttributes = false;
                                        break;
                                    }
                                    case MOVED:
                                    {
                                        sop = new SetMoveOperation<>(new PositionedItems<>(new DataList<>(deltaEntry.valueIDs), deltaEntry.position));
                                        hasAttributes = false;
                                        break;
                                    }
                                    case CHANGED:
                                    {
                                        sop = new SetUpdateOperation<>(new DataList<>(deltaEntry.values));
                                        hasAttributes = false;
                                        break;
                                    }
                                    case DELETED:
                                    {
                                        sop = new SetRemoveOperation<>(new DataList<>(deltaEntry.valueIDs));
                                        hasAttributes = false;
                                        break;
                                    }
                                    case MARK_DEFAULT:
                                    {
                                        // Default marking uses only the first ID, together with
                                        // the tokens.
                                        sop = new SetMarkDefaultOperation<>(deltaEntry.valueIDs.get(0), new DataList<>(deltaEntry.tokens));
                                        hasAttributes = true;
                                        break;
                                    }
                                    case CLEAR_DEFAULT:
                                    {
                                        sop = new SetClearDefaultOperation<>();
                                        // Clearing targets the item ID when there is one, and
                                        // otherwise targets the tokens.
                                        if (null != deltaEntry.valueIDs.get(0))
                                        {
                                            ((SetClearDefaultOperation<?>)sop).setItemID(deltaEntry.valueIDs.get(0));
                                        }
                                        else
                                        {
                                            ((SetClearDefaultOperation<?>)sop).setTokens(new DataList<>(deltaEntry.tokens));
                                        }
                                        hasAttributes = true;
                                        break;
                                    }
                                    default:
                                    {
                                        // should never happen
                                        throw new EditSetChangeException("Unknown Set operation type found");
                                    }
                                }
                                sops.push(sop);

                                //
                                // Map the operation parameters to the selectors of their MDO changes
                                //
                                if (hasAttributes)
                                {
                                    // Attribute operations take the selectors of the first change
                                    // list for the itemID key and reuse the same list for every
                                    // token key.
                                    tmpAttrSelectors = EditSetChange.mapToSelector(deltaEntry.valuesOrValueIDsToChanges.get(0));
                                    paramToChangeSelectors.put(mcpe.name + "[" + idx + "].itemID", tmpAttrSelectors);

                                    int tmpTokenCount = deltaEntry.tokens.length;
                                    for (int j = 0; j < tmpTokenCount; j++)
                                    {
                                        paramToChangeSelectors.put(mcpe.name + "[" + idx + "].tokens[" + j + "]", tmpAttrSelectors);
                                    }
                                }
                                else
                                {
                                    // For item operations, each item gets the selectors of its own
                                    // change list under its own index.
                                    int tmpItemCount = deltaEntry.valuesOrValueIDsToChanges.size();
                                    for (int j = 0; j < tmpItemCount; j++)
                                    {
                                        paramToChangeSelectors.put(mcpe.name + "[" + idx + "].items[" + j + "]", EditSetChange.mapToSelector(deltaEntry.valuesOrValueIDsToChanges.get(j)));
                                    }
                                }
                                idx++;
                            }
                        }
                        else
                        {
                            // Parameters after the first resolve against the collection object,
                            // with ce.path as the command path and ce.defPath as the mapping path.
                            paramValue = getCmdParamValue(mapTo, mcpe, PathSelector.select(mapTo, ce.path), ce.path, ce.defPath);
                            collParams.add(new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, mcpe.name, paramValue));
                        }
                    }

                    // The entry records the relative change copies, the selector map built above,
                    // and the mapping path that is later handed to the secondary handler.
                    commandAndChangesList.add(new CommandAndChangesDefinition(chgCommandDefinition, collParams, ce.collectionChanges, paramToChangeSelectors, ce.defPath));
                }
                else
                {
                    // The mapping entry can have separate add, change and delete definitions, and
                    // each one is narrowed by hints on its own.
                    listDelta = DataListDelta.createDelta((DataList<Object>)collObject, ce.collectionChanges);
                    cmdEntry = ce.mapCmdEntry;

                    addCommandDefinition = checkHints(cmdEntry.addCommandDefinition, extraHints, classDirectPathForMappings);
                    chgCommandDefinition = checkHints(cmdEntry.chgCommandDefinition, extraHints, classDirectPathForMappings);
                    delCommandDefinition = checkHints(cmdEntry.delCommandDefinition, extraHints, classDirectPathForMappings);
                    
                    // If a delta kind is present but has no usable definition, the whole
                    // collection cannot be persisted, so it throws before any command of this
                    // group is built.
                    if ((!listDelta.getAddEntries().isEmpty() && null == addCommandDefinition) ||
                        (!listDelta.getChgEntries().isEmpty() && null == chgCommandDefinition) ||
                        (!listDelta.getDelEntries().isEmpty() && null == delCommandDefinition))
                    {
                        throw new EditSetMultipleMappingException("Change of collection delta on path '" + ce.path + "' can't be persisted");
                    }

                    // Replace auto generated collection- changes with their original MDO changes to get 'proper' path selectors
                    collChanges2 = new ArrayList<>();
                    // Add, delete and change entries get the same replacement, so the order in
                    // which they are listed here does not matter.
                    collChanges2.addAll(listDelta.getAddEntries());
                    collChanges2.addAll(listDelta.getDelEntries());
                    collChanges2.addAll(listDelta.getChgEntries());
                    for (DataCollectionDeltaEntry<?> cdce : collChanges2)
                    {
                        // Entries without a change list have nothing to replace and are skipped.
                        if (null != cdce.changes)
                        {
                            int idx;
                            int chgsSize = cdce.changes.size();
                            for (int i = 0; i < chgsSize; i++)
                            {
                                EditSetChange c = cdce.changes.get(i);
                                idx = ce.collectionChanges.indexOf(c);
                                if (-1 != idx)
                                {
                                    cdce.changes.set(i, ce.editSetChanges.get(idx));
                                }
                                else
                                {
                                    N4Log.w(LOG_TAG, "Can't map set Change to a MDO change");
                                }
                            }
                        }
                    }

                    // Commands are emitted as adds, then deletes, then changes, and that fixes
                    // their order within the batch.
                    if (!listDelta.getAddEntries().isEmpty())
                    {
                        // With allowMultiple, a single command carries every added item in its
                        // first parameter; otherwise each item gets its own command.
                        if (addCommandDefinition.allowMultiple)
                        {
                            if (!listDelta.getAddEntries().isEmpty())
                            {
                                commandAndChangesList.add(buildCmdEntryForMultiple(mapTo, addCommandDefinition, addCommandDefinition.params, listDelta.getAddEntries(), null, ce.defPath));
                            }
                        }
                        else
                        {
                            for (DataListDeltaEntry<Object> e : listDelta.getAddEntries())
                            {
                                // Added items have no command path, so null is passed as cmdPath,
                                // and the REFPATH fallback through the reference mappings is not
                                // tried for them.
                                params2Add = addCmdParams(mapTo, addCommandDefinition.params, e.value, null, ce.defPath);
                                commandAndChangesList.add(new CommandAndChangesDefinition(addCommandDefinition, params2Add, e.changes, toParamChangeSelectorMap(addCommandDefinition.params, EditSetChange.mapToSelector(e.changes), null), ce.defPath));
                            }
                        }
                    }
                    if (!listDelta.getDelEntries().isEmpty())
                    {
                        if (delCommandDefinition.allowMultiple)
                        {
                            if (!listDelta.getDelEntries().isEmpty())
                            {
                                commandAndChangesList.add(buildCmdEntryForMultiple(mapTo, delCommandDefinition, delCommandDefinition.params, listDelta.getDelEntries(), ce.path, ce.defPath));
                            }
                        }
                        else
                        {
                            for (DataListDeltaEntry<Object> e : listDelta.getDelEntries())
                            {
                                // Deleted items are addressed in the collection by ID when one is
                                // known, otherwise by position. For example, ce.path items with
                                // realPos 2 gives items[2], and with an ID it gives
                                // items[#i:<ID>].
                                params2Add = addCmdParams(mapTo, delCommandDefinition.params, e.value, ce.path + "[" + (null == e.valueID ? e.realPos : "#i:" + e.valueID) + "]", ce.defPath);
                                commandAndChangesList.add(new CommandAndChangesDefinition(delCommandDefinition, params2Add, e.changes, toParamChangeSelectorMap(delCommandDefinition.params, EditSetChange.mapToSelector(e.changes), null), ce.defPath));
                            }
                        }
                    }
                    if (!listDelta.getChgEntries().isEmpty())
                    {
                        if (chgCommandDefinition.allowMultiple)
                        {
                            if (!listDelta.getChgEntries().isEmpty())
                            {
                                commandAndChangesList.add(buildCmdEntryForMultiple(mapTo, chgCommandDefinition, chgCommandDefinition.params, listDelta.getChgEntries(), null, ce.defPath));
                            }
                        }
                        else
                        {
                            for (DataListDeltaEntry<Object> e : listDelta.getChgEntries())
                            {
                                params2Add = addCmdParams(mapTo, chgCommandDefinition.params, e.value, null, ce.defPath);
                                commandAndChangesList.add(new CommandAndChangesDefinition(chgCommandDefinition, params2Add, e.changes, toParamChangeSelectorMap(chgCommandDefinition.params, EditSetChange.mapToSelector(e.changes), null), ce.defPath));
                            }
                        }
                    }
                }
            }
        }

        // Add default values, if there are any
        if (null != clsCommandMapping.defaults) {
            // Default definitions are matched to commands by name; when two defaults share a name,
            // the last one declared wins.
            Map<String,MappingCommandDefinition> defaults = new HashMap<>();
            for (MappingCommandDefinition declaredDefault : clsCommandMapping.defaults)
            {
                defaults.put(declaredDefault.name, declaredDefault);
            }
            for (CommandAndChangesDefinition e : commandAndChangesList)
            {
                MappingCommandDefinition defaultsDefinition = defaults.get(e.mapCmdDefinition.name);
                if (null != defaultsDefinition) {
                    // Default parameters are appended after the computed ones. Because the
                    // parameter map below keeps the last value for each name, a default overrides
                    // a computed parameter of the same name.
                    e.params.addAll(Arrays.asList(defaultsDefinition.params));
                }
            }
        }

        // Because we had picked the final command we need to convert the commandAndChangesList into a command and add
        // this to the result list
        for (CommandAndChangesDefinition e : commandAndChangesList)
        {
            // Parameters with the same name, for example from merged value changes, collapse to
            // the last one added.
            Map<String,Object> paramMap = new HashMap<String,Object>();

            for (MappingCommandParameterEntry p : e.params)
            {
                paramMap.put(p.name, p.pathOrValue);
            }

            String cName = e.mapCmdDefinition.name;
            PersistenceOperation operationType = e.mapCmdDefinition.operationType;
            String cPath = e.mapCmdDefinition.additionalPath;
            boolean requiresRevision = e.mapCmdDefinition.requiresRevision;
            String[] allowedSecondaryCommandPayloads = e.mapCmdDefinition.allowedSecondaryCommandPayloads;

            BatchableCommand<Void, Void> command = new BatchableCommand<>(receiver, cName, operationType, cPath, requiresRevision, paramMap, allowedSecondaryCommandPayloads);

            boolean cmdAdded = false;

            // Only commands whose definition allows secondary payloads are offered to the handler.
            // If it returns true, it has taken over the command, and the command is left out of
            // this batch. If it throws, the error is logged and the command is added here as
            // usual.
            if (null != sch && null != e.mapCmdDefinition.allowedSecondaryCommandPayloads)
            {
                try
                {
                    if (sch.addSecondaryCommand(receiver, mapTo, e.mappingPathes, command, paramMap))
                    {
                        cmdAdded = true;
                    }
                }
                catch (Exception ex)
                {
                    N4Log.w(LOG_TAG, "Exception in addSecondaryCommand handler: " + ex.getMessage());
                }
            }

            if (!cmdAdded)
            {
                result.addCommand(command);
            }
        }
        
        // Remove the consumed changes from the passed change list
        changes.removeAll(consumedChanges);

        return result;
    }

    /**
     * Folds several list delta entries into one command with one parameter: the first parameter
     * entry is resolved for each entry's value, and the results are pushed into one list. The
     * changes of all entries are attached to that command. Any further parameter entries are not
     * emitted. path, when given, builds a per-item path for resolution, as in the delete case.
     */
    private static CommandAndChangesDefinition buildCmdEntryForMultiple(ReferenceableDataObject obj, MappingCommandDefinition mappingCommandDefinition, MappingCommandParameterEntry[] mappingCommandParameterEntrys, List<DataListDeltaEntry<Object>> changes, String path, String defPath)
    {
        List<EditSetChange> additionalChanges = new ArrayList<>(changes.size());

        DataList<Object> resultItems = new DataList<>();

        for (DataListDeltaEntry<Object> e : changes)
        {
            additionalChanges.addAll(e.changes);

            StringBuilder sb;
            if (null != path)
            {
                sb = new StringBuilder();
                sb.append(path);
                sb.append('[');
                if (null == e.valueID)
                {
                    sb.append(e.realPos);
                }
                else
                {
                    sb.append("#i:");
                    sb.append(e.valueID);
                }
                sb.append(']');
            }
            else
            {
                sb = null;
            }

            resultItems.push(getCmdParamValue(obj, mappingCommandParameterEntrys[0], e.value, (null != sb ? sb.toString() : null), defPath));
        }

        Map<String,List<String>> paramMap = new HashMap<>();
        // All changes of the folded entries are mapped to the one parameter name.
        paramMap.put(mappingCommandParameterEntrys[0].name, EditSetChange.mapToSelector(additionalChanges));
        return new CommandAndChangesDefinition(mappingCommandDefinition, Arrays.asList(new MappingCommandParameterEntry[]{ new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, mappingCommandParameterEntrys[0].name, resultItems) }), additionalChanges, paramMap, defPath);
    }

    /**
     * Resolves every parameter entry, in order, into a VALUE entry holding its final value, so
     * later steps only deal with plain values.
     */
    private static List<MappingCommandParameterEntry> addCmdParams(ReferenceableDataObject obj, MappingCommandParameterEntry[] entries, Object realObject, String cmdPath, String defPathMapping)
    {
        List<MappingCommandParameterEntry> result = new ArrayList<>(entries.length);
        for (MappingCommandParameterEntry e : entries)
        {
            result.add(new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, e.name, getCmdParamValue(obj, e, realObject, cmdPath, defPathMapping)));
        }
        return result;
    }

    // defPathMapping is the path of the matched mapping, cmdPath the resolved path of the command sub object
    private static Object getCmdParamValue(ReferenceableDataObject obj, MappingCommandParameterEntry paramEntry, Object realObject, String cmdPath, String defPathMapping)
    {
        // The result depends on the parameter type. REFPATH gives a data-object reference to
        // realObject, RELPATH selects below realObject, CHANGESET gives null, VALUE gives the
        // literal from the mapping, and PATH gives a value selected from obj. Any other type, or
        // PATH without a path, returns realObject unchanged.
        Object result = realObject;
        if (MappingCommandParameterType.REFPATH == paramEntry.type)
        {
            result = null;

            if (null != realObject)
            {
                if (realObject instanceof PersistableDataObject)
                {
                    // Persistable objects provide their own reference, and a null realObject
                    // leaves the result null.
                    result = ((PersistableDataObject)realObject).getDOReference(false);
                }
                else if (realObject instanceof IdentifiableDataObject)
                {
                    try
                    {
                        result = ((IdentifiableDataObject)realObject).getDOReference(false);
                    }
                    catch (IllegalArgumentException iae)
                    {
                        // Identifiable objects may refuse to give a reference. The fallback below
                        // needs a non-empty command path; without one the result stays null.
                        if (null != cmdPath && !cmdPath.isEmpty()) {
                            // Resolve the reference through the reference mappings. This only works if the
                            // IDO implementation class maps to exactly one short name
                            ReferenceMappings.ClassShortNameAndSpaceType shortNameAndType = ReferenceMappings.s_classNameToShortNameAndSpaceType.get(obj.getClass().getCanonicalName());

                            // The chain finds the short name registered for mapTo's class, then
                            // that short name's class entry, then the single IDO table entry whose
                            // second element is realObject's class name. Exactly one such entry
                            // must exist: its first element is the IDO short name and its third is
                            // the reference class name.
                            if (null != shortNameAndType) {
                                ReferenceMappings.ClassNameAndClass nc = ReferenceMappings.s_shortName2ClassNameAndClass.get(shortNameAndType.shortName);

                                if (null != nc) {
                                    String nameOfIDOImplementationClass = realObject.getClass().getCanonicalName();
                                    Object[] mappedShortNames = ReferenceMappings.s_idoShortNamesToClassNames.values().stream().filter(e -> e[1].equals(nameOfIDOImplementationClass)).toArray();
                                    if (null != mappedShortNames && 1 == mappedShortNames.length && null != mappedShortNames[0])
                                    {
                                        String[] oneAndOnly = (String[])mappedShortNames[0];
                                        String[] selectors = nc.getSelectors(oneAndOnly[0]);
                                        if (null != selectors)
                                        {
                                            for (String s : selectors)
                                            {
                                                // The first selector that matches cmdPath and yields
                                                // a constructed reference is used; a failure on one
                                                // selector moves on to the next.
                                                if (PathSelector.matchSelector(cmdPath, s))
                                                {
                                                    // Build the reference object via reflection
                                                    try
                                                    {
                                                        Class<?> refClass = Class.forName(oneAndOnly[2]);
                                                        // The reference URI is mapTo's target URI with the
                                                        // IDO short name and the ID of realObject set on it.
                                                        N4URI refUri = new N4URI(obj.getTargetURI());
                                                        refUri.setIdoShortName(oneAndOnly[0]);
                                                        refUri.setIdoID(((IdentifiableDataObject)realObject).getID());
                                                        
                                                        // The constructor is looked up by four parameter
                                                        // types, with the IDO class taken from the URI; null
                                                        // is passed for the first three arguments.
                                                        result = (IDORef)refClass.getDeclaredConstructor(refUri.getIdoClass(), DisplayInfo.class, DisplayInfo.class, N4URI.class).newInstance(null, null, null, refUri);
                                                        break;
                                                    }
                                                    catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e)
                                                    {
                                                        // skip this selector
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (MappingCommandParameterType.RELPATH == paramEntry.type)
        {
            // RELPATH paths are relative to realObject, not to mapTo.
            result = PathSelector.select(realObject, (String)paramEntry.pathOrValue);
        }
        else if ((MappingCommandParameterType.CHANGESET == paramEntry.type))
        {
            result = null;
        }
        else if (MappingCommandParameterType.VALUE == paramEntry.type)
        {
            result = paramEntry.pathOrValue;
        }
        else if (MappingCommandParameterType.PATH == paramEntry.type && null != paramEntry.pathOrValue)
        {
            // Resolve the path relative to the command sub object
            String prefix = PathSelector.commonPath((String)paramEntry.pathOrValue, defPathMapping);
            // The part of the parameter path shared with the mapping path is turned into its
            // concrete form for cmdPath, and the rest of the parameter path is appended; the
            // result is then selected from obj.
            result = PathSelector.select(obj, PathSelector.realPathFromPatternAndPath(prefix, cmdPath) + ((String)paramEntry.pathOrValue).substring(prefix.length()));
        }
        return result;
    }

    /**
     * Builds, for each parameter name, the change selectors that fed it, into result or into a new
     * map when result is null. RELPATH parameters get each selector cut back from the end until it
     * ends with the relative path. VALUE parameters get none, and all other types get every
     * selector.
     */
    private static Map<String,List<String>> toParamChangeSelectorMap(MappingCommandParameterEntry[] mappingCommandParameterEntrys, List<String> selectors, Map<String,List<String>> result)
    {
        if (null == result)
        {
            result = new HashMap<>();
        }

        for (MappingCommandParameterEntry e : mappingCommandParameterEntrys)
        {
            if (MappingCommandParameterType.RELPATH == e.type)
            {
                for (String s : selectors)
                {
                    do
                    {
                        // A selector that does not contain the relative path at all, or that has
                        // been cut down to empty, adds nothing.
                        if (s.isEmpty() || -1 == s.indexOf((String)e.pathOrValue))
                        {
                            break;
                        }
                        if (s.endsWith((String)e.pathOrValue))
                        {
                            // For example, with the relative path name and the selector a.name,
                            // the selector already ends with name, so a.name is recorded.
                            addToParamChangeSelectorMap(result, e.name, null, s);
                            break;
                        }
                        else
                        {
                            // now a loop to strip of the last segments of the selector
                            s = PathSelector.stripLastPart(s);
                        }
                    }
                    while (true);
                }
            }
            else if (MappingCommandParameterType.VALUE != e.type)
            {
                addToParamChangeSelectorMap(result, e.name, selectors, null);
            }
        }

        return result;
    }

    /**
     * Appends to the list stored under paramName, creating it first if needed; singleSelector,
     * when not null, is added instead of paramSelectors.
     */
    private static void addToParamChangeSelectorMap(Map<String,List<String>> map, String paramName, List<String> paramSelectors, String singleSelector)
    {
        List<String> tmpSelectors = map.get(paramName);
        if (null == tmpSelectors)
        {
            tmpSelectors = new ArrayList<>();

            if (null != singleSelector)
            {
                tmpSelectors.add(singleSelector);
            }
            else
            {
                tmpSelectors.addAll(paramSelectors);
            }

            map.put(paramName, tmpSelectors);
        }
        else
        {
            if (null != singleSelector)
            {
                tmpSelectors.add(singleSelector);
            }
            else
            {
                tmpSelectors.addAll(paramSelectors);
            }
        }
    }

    /**
     * Narrows definitions to one. A null array gives null, and a single definition is returned
     * without checks. Otherwise a definition whose hint is the only one requested in extraHints
     * wins. If none or several match, class hint priority decides, and null is returned when that
     * cannot settle on one either.
     */
    private static MappingCommandDefinition checkHints(MappingCommandDefinition[] mappingCommandDefinitions, EnumSet<MappingCommandHint> extraHints, MappingCommandHint[] classDirectPathForMappings)
    {
        if (null == mappingCommandDefinitions)
        {
            return null;
        }

        if (1 == mappingCommandDefinitions.length)
        {
            return mappingCommandDefinitions[0];
        }

        MappingCommandDefinition tmp = null;
        if (null != extraHints)
        {
            for (MappingCommandDefinition lmcd : mappingCommandDefinitions)
            {
                if (extraHints.contains(lmcd.hintID))
                {
                    // A second definition with a requested hint makes the hint choice ambiguous,
                    // so it is discarded and priority decides instead.
                    if (null != tmp)
                    {
                        tmp = null;
                        break;
                    }
                    tmp = lmcd;
                }
            }
        }

        if (null != tmp)
        {
            // if a single command matches return this
            return tmp;
        }
        else if (null != classDirectPathForMappings)
        {
            // findBestMatch returns the whole list when no definition has a listed hint; here that
            // list never has exactly one element, so null results.
            List<MappingCommandDefinition> bestCommand = findBestMatch(classDirectPathForMappings, Arrays.asList(mappingCommandDefinitions));
            if (1 == bestCommand.size())
            {
                // if a single command matches return this
                return bestCommand.get(0);
            }
        }

        return null;
    }

    /**
     * Definitions without a condition always pass, while a conditional one only counts when its
     * condition holds for obj. If exactly one condition holds, that definition alone is returned
     * and the unconditional ones are dropped. If none hold, the unconditional ones are returned,
     * and two holding conditions throw. For example, A with a true condition and B without one
     * gives A; with A's condition false it gives B.
     */
    private static List<MappingCommandDefinition> filterConditions(List<MappingCommandDefinition> condCommands, Object obj, String origChangeSelector) throws EditSetMultipleMappingException
    {
        final MappingCommandDefinition[] tmp = new MappingCommandDefinition[1]; // need to signal that a command matched
        List<MappingCommandDefinition> result;

        try
        {
            result =
            condCommands.stream().filter( (MappingCommandDefinition cpce) ->  {
                if (null != cpce.checkCondition)
                {
                    if (cpce.checkCondition.apply(obj))
                    {
                        if (null == tmp[0])
                        {
                            tmp[0] = cpce;
                        }
                        else
                        {
                            // this is an error need to stop processing stream
                            throw new EditSetChangeException("For change of '" + origChangeSelector + "' more than one mapping is found");
                        }
                    }
                    // Conditional definitions are always removed from the stream result; a match
                    // is reported only through tmp.
                    return false;
                }
                return true;
            }).collect(Collectors.toList());
        }
        catch (EditSetChangeException e)
        {
            // The exception thrown inside the lambda is rethrown as the checked exception this
            // method declares.
            throw new EditSetMultipleMappingException(e.getMessage());
        }

        if (null != tmp[0])
        {
            // a single condition matched; return it
            result = Collections.singletonList(tmp[0]);
        }
        return result;
    }

    /**
     * Picks the definition whose hint appears earliest in classDirectPathForMappings. For example,
     * with priority H2, H1 and candidates X with H1 and Y with H2, Y wins at index 0. On an equal
     * index the earlier candidate stays. The given list is returned unchanged when the array is
     * null or no candidate's hint is in it.
     */
    private static List<MappingCommandDefinition> findBestMatch(MappingCommandHint[] classDirectPathForMappings, List<MappingCommandDefinition> condCommands)
    {
        MappingCommandDefinition tmp = null;

        if (null != classDirectPathForMappings)
        {
            // Starting at the array length lets any found index win the first comparison.
            int tmpIdx = classDirectPathForMappings.length;
            for (MappingCommandDefinition cpce : condCommands)
            {
                for (int i = 0; i < classDirectPathForMappings.length; i++)
                {
                    if (cpce.hintID == classDirectPathForMappings[i])
                    {
                        if (tmpIdx > i)
                        {
                            tmpIdx = i;
                            tmp = cpce;
                        }
                        break;
                    }
                }
            }
        }

        if (null != tmp)
        {
            // Simple return; fall back to orig list if tmp is null
            condCommands = Collections.singletonList(tmp);
        }

        return condCommands;
    }

    /**
     * Reads the mapping table from a private static no-argument method named
     * getClassCommandMappings, declared on exactly this class, since getDeclaredMethod does not
     * see inherited methods. Returns null when the method is missing, does not return Mapping,
     * lacks either modifier, or fails when invoked.
     */
    private static Mapping getClassCommandMappings(Class<?> c)
    {
        try
        {
            final Method method = c.getDeclaredMethod("getClassCommandMappings");
            final Class<?> returnType = method.getReturnType();

            // Check if method matches the 'contract' (private static, returning Mapping)
            if (Mapping.class == returnType && (Modifier.PRIVATE | Modifier.STATIC) == (method.getModifiers() & (Modifier.PRIVATE | Modifier.STATIC)))
            {
                // setAccessible is needed because the contract requires the method to be private.
                method.setAccessible(true);
                try
                {
                    return (Mapping)method.invoke((Object)null);
                }
                catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
                {
                    N4Log.e(LOG_TAG, "Can't fetch mappings from " + c.getSimpleName(), e);
                }
            }
        } 
        catch (NoSuchMethodException e)
        {
            // Just ignore this exception and return null
        }
        return null;
    }

    /**
     * Reads the hint priority array from a private static field of exactly this class, and returns
     * null when the field is absent or has another type or other modifiers. The order of the array
     * sets the priority used by findBestMatch.
     */
    private static MappingCommandHint[] getClassDirectPathForMappings(Class<?> c)
    {
        try
        {
            Field f = c.getDeclaredField("classDirectPathForMappings");
            Class<?> fc = f.getType();

            // Check if field type matches the 'contract' (private static MappingCommandHint[])
            if (MappingCommandHint[].class == fc && (Modifier.PRIVATE | Modifier.STATIC) == (f.getModifiers() & (Modifier.PRIVATE | Modifier.STATIC)))
            {
                f.setAccessible(true);
                try
                {
                    return (MappingCommandHint[])f.get((Object)null);
                }
                catch (IllegalArgumentException | IllegalAccessException e)
                {
                    N4Log.e(LOG_TAG, "Can't fetch classDirectPathForMappings from " + c.getSimpleName(), e);
                }
            }
        }
        catch (NoSuchFieldException e)
        {
            // Just ignore this and return null
        }
        return null;
    }

    /**
     * One final command under construction. It holds the chosen definition, the parameters in
     * insertion order, the changes it covers, the change selectors for each parameter, and the
     * mapping paths handed to the secondary handler.
     */
    private static class CommandAndChangesDefinition
    {
        /**
         * A set, so merging value changes from the same mapping path records that path only once.
         */
        private final Set<String> mappingPathes = new HashSet<>();

        private MappingCommandDefinition mapCmdDefinition;
        private List<MappingCommandParameterEntry> params;
        private List<EditSetChange> editSetChanges;
        private Map<String,List<String>> paramMapToChangeSelector;

        /**
         * Used for value changes: starts with one change and builds the selector map from the
         * definition's parameters and the full change path.
         */
        private CommandAndChangesDefinition(MappingCommandDefinition mapCmdDefinition, List<MappingCommandParameterEntry> params, EditSetChange editSetChange, String selector, String path)
        {
            this.mapCmdDefinition = mapCmdDefinition;
            this.params = (null == params ? new ArrayList<>() : new ArrayList<>(params));
            this.editSetChanges = new ArrayList<>();
            this.editSetChanges.add(editSetChange);
            this.paramMapToChangeSelector = toParamChangeSelectorMap(mapCmdDefinition.params, Collections.singletonList(selector), null);
            this.mappingPathes.add(path);
        }

        /**
         * Used for collection and set commands: the change list and selector map are kept as
         * given, while params is copied, so later default appends do not alter the caller's list.
         */
        private CommandAndChangesDefinition(MappingCommandDefinition mapCmdDefinition, List<MappingCommandParameterEntry> params, List<EditSetChange> editSetChanges, Map<String,List<String>> paramMapToChangeSelector, String defPath)
        {
            this.mapCmdDefinition = mapCmdDefinition;
            this.params = (null == params ? new ArrayList<>() : new ArrayList<>(params));
            this.editSetChanges = editSetChanges;
            this.paramMapToChangeSelector = paramMapToChangeSelector;
            this.mappingPathes.add(defPath);
        }
    }

    /**
     * Groups the changes of one collection or set handled by the same mapping entry. path is the
     * concrete collection path and defPath the mapping pattern. editSetChanges holds the original
     * changes and collectionChanges their copies relative to path, both in the same order.
     */
    private static class CommandChangeMapEntry
    {
       private String path;
       private String defPath;
       private MappingCommandEntry mapCmdEntry;
       private List<EditSetChange> collectionChanges;
       private List<EditSetChange> editSetChanges;

       private CommandChangeMapEntry(String path, String defPath, MappingCommandEntry cmdEntry, EditSetChange esc)
       {
           this.path = path;
           this.defPath = defPath;
           this.mapCmdEntry = cmdEntry;
           this.collectionChanges = new ArrayList<>();
           this.editSetChanges = new ArrayList<>();
           this.editSetChanges.add(esc);
       }
    }
    
    /**
     * Lets a caller take over generated commands. Returning true means the command was handled and
     * is not added to the batch; path holds the mapping paths the command came from.
     */
    public interface SecondaryCommandHandler
    {
        boolean addSecondaryCommand(CommandReceiver primaryCmdReceiver, ReferenceableDataObject mapTo, Set<String> path, BatchableCommand<Void,Void> primaryCommand, Map<String, Object> paramMap);
    }
}
