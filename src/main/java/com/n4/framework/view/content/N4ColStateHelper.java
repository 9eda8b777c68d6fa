/*
 * Maps a requested column count to the nearest count that the current states support.
 * updateSupportedColumnStates builds a flat array of (state key, columns) pairs from the supported
 * keys and the API's possible keys and columns. columns2StateKey picks the key whose column count
 * is equal or closest, and stateKey2columns maps a key back to its count.
 * getCheckedSupportedColumns chains the two, and it returns the count unchanged until the pair
 * array has been built.
 */
package com.n4.framework.view.content;

public class N4ColStateHelper {
    private long[] m_allowedSortedStateKeys;
    private Object m_cachedSupportedStateKeys;
    private N4ColStateHelperAPI m_colStateAPI;
    
    public N4ColStateHelper(N4ColStateHelperAPI api) {
        m_colStateAPI = api;
    }
    
    public int[] getPossibleSortedColumns() {
        return m_colStateAPI.getPossibleSortedColumns();
    }
    
    public long[] getPossibleSortedColumnsStateKeys() {
        return m_colStateAPI.getPossibleSortedColumnsStateKeys();
    }
    
    public long columns2StateKey(int columns) {
        // The pairs are read as if sorted by ascending column count. With columns 2, 4 and 6, a
        // request for 3 reaches 4 and compares 3-2=1 with 4-3=1; a tie goes to the smaller count,
        // so the key for 2 is chosen.
        for (int i = 0, len = m_allowedSortedStateKeys.length; i < len; i+=2) {
            int allowedColumns = (int)m_allowedSortedStateKeys[i+1]; // second entry is number of columns, first is stateKey
            if (columns == allowedColumns) {
                return m_allowedSortedStateKeys[i];
            }
            else if (columns < allowedColumns) {
                int stateIdx = i;
                if (i > 0) {
                    // select previous entry - it has less columns
                    int prevColumns = (int)m_allowedSortedStateKeys[i-1];
                    // When the request is at equal distance from both neighbours, the smaller
                    // column count wins.
                    if (columns - prevColumns <= allowedColumns - columns) {
                        stateIdx = i-2;
                    }
                }
                // If the very first pair already has more columns than requested, its key is
                // returned; for example, 1 with pairs 2, 4 and 6 gives the key for 2.
                return m_allowedSortedStateKeys[stateIdx];
            }
        }
        // A request above every count returns the last pair's key; for example, 7 gives the key
        // for 6. This needs at least one pair.
        return m_allowedSortedStateKeys[m_allowedSortedStateKeys.length-2];
    }

    public int stateKey2columns(long stateKey) {
        for (int i = 0, len = m_allowedSortedStateKeys.length; i < len; i+=2) {
            long allowedStateKey = m_allowedSortedStateKeys[i];
            if (stateKey == allowedStateKey) {
                return (int)m_allowedSortedStateKeys[i+1];
            }
        }
        // A key not found in the pairs gives 0.
        return 0;
    }
    
    /** Calculate cell width depending to supported states */
    public int getCheckedSupportedColumns(int columns) {
        if (m_allowedSortedStateKeys != null) {
            // For example, with supported counts 2 and 4, a request for 3 maps to the key for 2
            // and then back to 2.
            return stateKey2columns(columns2StateKey(columns));
        }
        else {
            return columns;
        }
    }
    
    public void updateSupportedColumnStates(long[] supportedColumnStates) {
        if ((m_allowedSortedStateKeys != null) &&
            (m_cachedSupportedStateKeys == m_allowedSortedStateKeys)) {
            // pass only once
            return;
        }
        
        // get state keys and supported columns from the column state API
        int[] possibleColumns = getPossibleSortedColumns();
        long[] possibleColumnsStateKeys = getPossibleSortedColumnsStateKeys();
        // If the API has either array missing, nothing is rebuilt, and the earlier pairs (or null)
        // stay in place.
        if (possibleColumns == null || possibleColumnsStateKeys == null) {
            return;
        }
        m_cachedSupportedStateKeys = supportedColumnStates;
        
        final int count = supportedColumnStates.length;
        // There are two slots for each supported key. A key that is not among the possible keys
        // leaves its pair as 0 and 0.
        m_allowedSortedStateKeys = new long[count*2]; // store pairs stateKey to columns
        for (int i = 0; i < count; i++) {
            // check if state key is in possibleStateKeys
            long stateKey = supportedColumnStates[i];
            for (int j = 0, len = possibleColumnsStateKeys.length; j < len; j++) {
                if (stateKey == possibleColumnsStateKeys[j]) {
                    // first entry is stateKey, second is number of columns
                    m_allowedSortedStateKeys[i*2] = stateKey;
                    // possibleColumns and possibleColumnsStateKeys are read as parallel arrays, so
                    // index j links a key to its column count.
                    m_allowedSortedStateKeys[i*2+1] = possibleColumns[j];
                    break;
                }
            }
        }
    }
}
