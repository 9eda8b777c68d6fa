/*
 * Stores values of type T at long indexes in a HashMap and keeps a logical length m_size, one past
 * the highest index written, so gaps count toward size() but not entriesSize(). add and delete
 * shift the higher keys by one, like a list with holes, and removeRange, appendAll and moveTo
 * re-index whole groups of entries. Mutating methods bump m_changeDetectionNo. KeyIter compares
 * that counter with its own snapshot, so a key iterator is only usable until the next change to
 * the array.
 */
package com.n4.framework.util;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.ObjLongConsumer;
import java.util.stream.Collectors;

public class SparseArray<T>
{
    private Map<Long, T> m_array  = new HashMap<Long, T>();
    /**
     * Logical length, which can exceed the entry count; for keys {0,5} it is 6 while entriesSize()
     * is 2.
     */
    private long         m_size   = 0L;
    /**
     * Modification counter checked by KeyIter; only its equality to a snapshot matters.
     */
    private long         m_changeDetectionNo = 0L;

    public T set(long key, T value)
    {
        T prev = m_array.put(key, value);
        ++m_changeDetectionNo;
        // A negative key is stored but never grows the size.
        if (key >= m_size)
        {
            m_size = key + 1;
        }
        return prev;
    }

    public void add(long key, T value)
    {
        ++m_changeDetectionNo;
        // shift keys at or after the insert position up by one, highest first
        m_array.keySet().stream().filter(k -> k >= key).sorted((k1, k2) -> {
            long sub = k2 - k1;
            return (0 == sub) ? 0 : ((0 > sub) ? -1 : 1);
        }).forEach(k -> {
            T t = m_array.remove(k);
            m_array.put(k + 1, t);
        });
        m_array.put(key, value);

        // Inserting inside the range lengthens it by one; inserting at or past the end makes the
        // new key the last one.
        if (key >= m_size)
        {
            m_size = key + 1;
        }
        else
        {
            ++m_size;
        }
    }

    public void delete(long key)
    {
        T tmp = m_array.remove(key);
        // An absent key changes nothing and leaves the counter alone, so open iterators stay
        // valid.
        if (null != tmp)
        {
            ++m_changeDetectionNo;
            // A one-element array lets the lambda record the last shifted key, since a local
            // captured by a lambda can't be reassigned.
            final long[] newSize = new long[]
            { -1 };
            // shift keys after the removed one down by one, lowest first
            m_array.keySet().stream().filter(k -> k > key).sorted((k1, k2) -> {
                long sub = k1 - k2;
                return (0 == sub) ? 0 : ((0 > sub) ? -1 : 1);
            }).forEach(k -> {
                T t = m_array.remove(k);
                m_array.put(k - 1, t);
                newSize[0] = k;
            });
            // The deleted key was the last position. For a size of 5, deleting key 4 gives a size
            // of 4.
            if (key + 1 >= m_size)
            {
                if (-1 != newSize[0])
                {
                    m_size = newSize[0];
                }
                else
                {
                    m_size = key;
                }
            }
            else
            {
                // For keys {0,2,7} with a size of 8, deleting 2 moves 7 to 6 and the size becomes
                // 7.
                --m_size;
            }
        }
    }

    public T get(long i)
    {
        return m_array.get(i);
    }

    public long indexOf(T obj)
    {
        for (Map.Entry<Long, T> e : m_array.entrySet())
        {
            // Compares by identity, not equals(). With several matches, the key returned depends
            // on HashMap iteration order.
            if (e.getValue() == obj)
            {
                return e.getKey();
            }
        }
        return -1;
    }

    public long indexOf(Function<T, Boolean> func)
    {
        for (Map.Entry<Long, T> e : m_array.entrySet())
        {
            if (func.apply(e.getValue()))
            {
                return e.getKey();
            }
        }
        return -1;
    }

    public long size()
    {
        return m_size;
    }

    public long entriesSize()
    {
        return m_array.size();
    }

    public KeyIter getKeyIter()
    {
        return new KeyIter();
    }

    public SparseArray<T> subArray(long start)
    {
        return subArray(start, m_size);
    }

    public SparseArray<T> subArray(long start, long end)
    {
        SparseArray<T> sub = new SparseArray<T>();
        for (Map.Entry<Long, T> e : m_array.entrySet())
        {
            long k = e.getKey();
            if (start <= k && k < end)
            {
                // Keys are rebased to start. The result's size comes from the highest copied key,
                // not end - start.
                sub.set((k - start), e.getValue());
            }
        }
        return sub;
    }

    public SparseArray<T> removeRange(long start, long end)
    {
        SparseArray<T> sub = new SparseArray<T>();
        for (Map.Entry<Long, T> e : m_array.entrySet())
        {
            long k = e.getKey();
            if (start <= k && k < end)
            {
                sub.set((k - start), e.getValue());
            }
        }

        // delete from the highest key down so earlier deletes don't shift later ones
        sub.m_array.keySet().stream().sorted((k1, k2) -> {
            long sub12 = k2 - k1;
            return (0 == sub12) ? 0 : ((0 > sub12) ? -1 : 1);
        }).forEach(k -> {
            delete(start+k);
        });

        return sub;
    }

    public void appendAll(T[] objs)
    {
        if (null != objs && 0 < objs.length)
        {
            ++m_changeDetectionNo;
            for (T obj : objs)
            {
                // Elements go to consecutive slots after the current end, null elements included.
                m_array.put(m_size, obj);
                ++m_size;
            }
        }
    }

    public void appendAll(Iterable<T> iter)
    {
        if (null != iter)
        {
            // The counter is bumped even when the iterable yields nothing.
            ++m_changeDetectionNo;
            Iterator<T> itr = iter.iterator();
            while (itr.hasNext())
            {
                m_array.put(m_size, itr.next());
                ++m_size;
            }
        }
    }

    public void appendAll(SparseArray<T> objs)
    {
        if (null != objs && 0 < objs.entriesSize())
        {
            ++m_changeDetectionNo;
            // The offset is taken once because set() grows m_size during the loop. With a size of
            // 3 and source keys {0,4}, the entries land at 3 and 7 and the size becomes 8.
            long offset = m_size;
            for (Map.Entry<Long, T> e : objs.m_array.entrySet())
            {
                set(e.getKey() + offset, e.getValue());
            }
        }
    }

    public void forEach(ObjLongConsumer<T> consumer)
    {
        forEach(consumer, false);
    }

    public void forEach(ObjLongConsumer<T> consumer, boolean isInDescOrder)
    {
        if (isInDescOrder)
        {
            // When the flag is true, entries are visited in ascending key order; otherwise the
            // visit follows HashMap order.
            m_array.entrySet().stream().sorted((k1, k2) -> {
                long sub = k1.getKey() - k2.getKey();
                return (0 == sub) ? 0 : ((0 > sub) ? -1 : 1);
            }).forEach(e -> {
                consumer.accept(e.getValue(), e.getKey());
            });
        }
        else
        {
            for (Map.Entry<Long, T> e : m_array.entrySet())
            {
                consumer.accept(e.getValue(), e.getKey());
            }
        }
    }

    public boolean any(BiFunction<T, Long, Boolean> func)
    {
        for (Map.Entry<Long, T> e : m_array.entrySet())
        {
            if (func.apply(e.getValue(), e.getKey()))
            {
                return true;
            }
        }
        return false;
    }
    
    // shifts every entry at or after toIdx by rows
    public void moveTo(long toIdx, long rows)
    {
        // Builds a new map so moved entries never overwrite keys still to be read. With keys
        // {1,2,4}, a size of 5, toIdx 2 and rows 3, the result is {1,5,7} with a size of 8. The
        // size only grows.
        Map<Long, T> tmpM_array = new HashMap<Long, T>();
        long tmpM_size = m_size;
        for (Map.Entry<Long, T> e : m_array.entrySet())
        {
            if(e.getKey() >= toIdx)
            {
                long k = e.getKey()+rows;
                tmpM_array.put(k, e.getValue());
                if(k>=tmpM_size)
                {
                    tmpM_size = k+1;
                }
            }
            else
            {
                tmpM_array.put(e.getKey(), e.getValue());
            }
        }
        ++m_changeDetectionNo;
        m_array = tmpM_array;
        m_size = tmpM_size;
    }

    public class KeyIter {
    	/**
    	 * Snapshot of the counter at creation. next() and last() throw once it differs, but
    	 * hasNext() does not check it.
    	 */
    	private final long m_currChangeDetectionNo = m_changeDetectionNo;
    	private Iterator<Long> m_iter;
    	private Long m_last;
    	
        private KeyIter() {
        	List<Long> keys = m_array.keySet().stream().sorted((k1, k2) -> {
                long sub = k1 - k2;
                return (0 == sub) ? 0 : ((0 > sub) ? -1 : 1);
            }).collect(Collectors.toList());
            m_iter = keys.iterator();
            // Holds the highest key. On an empty array it is null, so last() unboxes null and
            // throws NullPointerException.
            m_last = (keys.isEmpty())?null:keys.get(keys.size()-1);
        }

        public long next() {
            if (m_currChangeDetectionNo != m_changeDetectionNo) {
                throw new ConcurrentModificationException("SparseArray has been changed");
            }
            return m_iter.next();
        }

        public boolean hasNext() {
            return m_iter.hasNext();
        }
        
        public long last() {
            if (m_currChangeDetectionNo != m_changeDetectionNo) {
                throw new ConcurrentModificationException("SparseArray has been changed");
            }
            return m_last;
        }
    }
    
}
