/*
 * Serves groups of items to UI tests as one flat, index-addressed list, while keeping per-group
 * totals that may be larger than the loaded items. get, size and jumpToItemID walk the groups in
 * order, so an item's flat index is its position after all loaded items of earlier groups.
 * deleteItem and addItem replace the affected Group with a rebuilt copy and report the flat offset
 * of the change to the adapter listener, so setGroups and setAdapterChangeListener must be called
 * before them. getScopeForGroupValue builds a flat N4UITestScope for one group and fills it up to
 * the group's total with items from the TestDataAPI.
 */
package com.n4.framework.view.test;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.Scope;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4UITestGroupedScope<T> extends Scope<ReferenceableDataObject> implements N4TestScopeAPI<T>
{
    private final static long serialVersionUID = 1L;

    /**
     * Supplies generated items by group position and position inside the group;
     * getScopeForGroupValue uses it to fill a group up to its total and skips null results.
     */
    public interface TestDataAPI<T> {
        T createNewItem(int groupIndex, int itemIndexWithinGroup);
    }

    /**
     * Null means the scope is not grouped; setGroups keeps the given list itself, and add and
     * delete change it in place, so it must be mutable.
     */
    private List<Group<T>> m_groups;
    private ChangeListener m_adapterChangedListener;
    private TestDataAPI<T> m_testDataAPI;

    public N4UITestGroupedScope()
    {
        super("N4UITestGroupedScope", "N4UITestGroupedScope", "N4UITestGroupedScope");
    }

    public void setGroups(List<Group<T>> groups)
    {
        m_groups = groups;
    }

    public void setTestDataAPI(TestDataAPI<T> apiImpl){
        m_testDataAPI = apiImpl;
    }

    @Override
    public boolean isGroupedScope() {
        return m_groups != null;
    }

    @Override
    public N4UITestScope<T> getScopeForGroupValue(Object groupValue) {
        if(!isGroupedScope()){
            throw new IllegalArgumentException("Request Scope on not Grouped Scope");
        }

        if(groupValue == null){
            throw new IllegalArgumentException("Request Scope with invalid GroupValue");
        }

        // Groups are matched by value through CompareHelper rather than by identity; the first
        // equal group is used, and null is returned when none match.
        for(Group<T> group : m_groups) {
            if(CompareToResult.EQUAL == CompareHelper.compareValueTo(group.getGroupValue(), groupValue)) {
                N4UITestScope<T> result = new N4UITestScope<T>();

                // Filling only happens when fewer items are loaded than the group's total and a
                // TestDataAPI is set; e.g. 3 loaded of a total of 5 asks for items 3 and 4 with
                // the group's index.
                if(group.getItems().size() < group.getTotal()  && m_testDataAPI != null) {
                    DataList<T> toDisplay = new DataList<T>(group.getItems());


                    int groupIndex = m_groups.indexOf(group);
                    int startIndex = toDisplay.size();
                    long toIndex = group.getTotal();
                    for(int i= startIndex; i < toIndex; i++) {
                        T newObject = m_testDataAPI.createNewItem(groupIndex, i);
                        if(newObject != null){
                            toDisplay.push(newObject);
                        }
                    }
                    result.setItems(toDisplay);
                } else {
                    result.setItems(group.getItems());
                }

                return result;
            }
        }

        return null;
    }

    @Override
    public Promise<Void, String> fetchData(int startIndex, int displayLength)
    {
        // Grouped data is all held in memory, so the fetch resolves at once; without groups it
        // fails.
        if(m_groups!= null) {
            return Promise.when(null);
        } else {
            return Promise.failure("Not implemeted yet");
        }
    }

    @Override
    public Promise<Integer, String> jumpToItemID(String sItemID, int displayLength)
    {
        if (m_groups == null) {
            return Promise.failure("don't exists");
        }
        // Every item is counted, including ones that are not Identifiable, so the index matches
        // the flat index used by get.
        int index = 0;
        for (Group<T> group : m_groups) {
            for (T item : group.getItems()) {
                if (item instanceof Identifiable) {
                    if(sItemID.equals(((Identifiable) item).getID())){
                        return Promise.when(index);
                    }
                }
                index++;
            }
        }

        return Promise.failure("don't exists");
    }


    public T get(int index)
    {
        if(m_groups!= null) {
            // Each group's loaded count is subtracted until the index falls inside a group; e.g.
            // with groups of 2 and 3 items, index 3 gives item 1 of the second group. An index
            // past the end gives null.
            for (Group<T> group : m_groups) {
                int count = group.getItems().size();
                if (index < count) {
                    return group.getItems().get(index);
                }
                index -= count;
            }
        } else {
            return null;
        }
        //should not happen:
        return null;
    }

    public int size()
    {
        int size = 0;
        // Counts only loaded items, unlike totalNumberOfItems, which sums the declared totals.
        if(m_groups!= null) {
            for (Group<T> group : m_groups) {
                int count = group.getItems().size();
                size += count;
            }
        }
        return size;
    }

    public int totalNumberOfItems()
    {
        int size = 0;
        if(m_groups!= null) {
            for (Group<T> group : m_groups) {
                // getTotal returns a long, and the compound assignment narrows the sum into an
                // int.
                size += group.getTotal();
            }
        }
        return size;
    }

    public List<GroupInfo> getGroups() {
        if(m_groups!= null) {
            List<GroupInfo> result = new ArrayList<GroupInfo>(m_groups.size());
            for (Group<T> group : m_groups) {
                // Each entry carries the group value, the number of loaded items and the declared
                // total.
                result.add(new GroupInfo(group.getGroupValue(), group.getItems().size(), group.getTotal()));
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    public void deleteItem(T item)
    {
        // Every group is searched, and each group holding the item loses its first occurrence;
        // offset is the flat index of the current group's first item. The adapter listener is
        // called without a null check, so it must be set first.
        int countAll = m_groups.size();
        int offset = 0;
        for(int i = 0; i<countAll; i++){
            Group<T> group = m_groups.get(i);
            int index = group.getItems().indexOf(item);
            if(-1 != index){
                // A group whose only item is deleted is dropped. i and countAll step back so that
                // the next group, now at i, is not skipped. The offset stays the same because the
                // dropped group no longer holds any items.
                if(1 >= group.getItems().size()){
                    m_groups.remove(i);
                    i--;
                    countAll--;

                    //no empty group is kept: the whole group is removed
                    m_adapterChangedListener.onChanged(new CollectionChangeEvent(null, CollectionChangeType.REMOVED, new CollectionChangedItemsEntry(offset, null, item)));
                } else {
                    // The group is rebuilt from a new list with its total reduced by one instead
                    // of being changed in place; the event reports the offset plus the index
                    // inside the group.
                    DataList<T> newItems = new DataList<T>(group.getItems());
                    newItems.delete(index);

                    group = new Group<T>(group.getGroupValue(), newItems, group.getTotal() - 1);
                    m_groups.remove(i);
                    m_groups.add(i, group);

                    m_adapterChangedListener.onChanged(new CollectionChangeEvent(null, CollectionChangeType.REMOVED, new CollectionChangedItemsEntry(offset + index, null,  item)));
                    offset += group.getItems().size();;
                }
            } else {
                offset += group.getItems().size();;
            }
        }
    }

    public void addItem(T item, boolean atBottom, Group<T> parentGroup){
        // Without a parent, a new one-item group with a total of 1 is created, named with the
        // current time. It goes first (flat offset 0) or last (offset equal to all loaded items).
        if(parentGroup == null){
            DataList<T> items = new DataList<T>();
            items.push(item);
            Group<T> group = new Group<T>("New group " + new Time().toISOString(), items, 1l);

            int offset = 0;
            if(atBottom) {
                for (Group<T> g : m_groups) {
                    offset += g.getItems().size();
                }
                m_groups.add(group);
            } else {
                m_groups.add(0,group);
            }
            m_adapterChangedListener.onChanged(new CollectionChangeEvent(null, CollectionChangeType.ADDED, new CollectionChangedItemsEntry(offset, item, null)));
        } else {
            // A parent that is not in the list, compared with equals, is ignored and no event is
            // sent.
            int index = m_groups.indexOf(parentGroup);
            if(-1 != index){
                int offset = 0;
                // offset becomes the flat index of the parent's first item; e.g. earlier groups of
                // 2 and 4 items, with atBottom and 3 items in the parent, give 6 + 3 = 9.
                for (int i = 0; i < index; i++){
                    offset += m_groups.get(i).getItems().size();
                }

                int itemOffset = 0;
                if(atBottom) {
                    itemOffset += parentGroup.getItems().size();
                }
                DataList<T> newItems = new DataList<T>(parentGroup.getItems());
                newItems.insertAt(itemOffset, item);

                parentGroup = new Group<T>(parentGroup.getGroupValue(), newItems, parentGroup.getTotal() + 1);
                m_groups.remove(index);
                m_groups.add(index, parentGroup);

                m_adapterChangedListener.onChanged(new CollectionChangeEvent(null, CollectionChangeType.ADDED, new CollectionChangedItemsEntry(offset + itemOffset, item, null)));
            }
        }
    }

    /**
     * Returns the live list, so changes a test makes through it also affect this scope.
     */
    List<Group<T>> getGroupsOnlyForUITest(){
        return m_groups;
    }

    public void setAdapterChangeListener(ChangeListener listener)
    {
        m_adapterChangedListener = listener;
    }

    protected N4UITestGroupedScope(N4UITestGroupedScope<T> other, int callerDepth) {
        super(other, callerDepth);
        if(other.m_groups != null){
            // The list is copied shallowly, so a clone can add or remove groups separately but
            // shares the Group objects; the listener and TestDataAPI are shared as well.
            m_groups = new ArrayList<Group<T>>(other.m_groups);
        }
        m_adapterChangedListener = other.m_adapterChangedListener;
        m_testDataAPI = other.m_testDataAPI;
    }

    @Override
    protected Scope<ReferenceableDataObject> _createClone(int callerDepth) {
        return new N4UITestGroupedScope<T>(this, callerDepth);
    }

}
