package com.n4.framework.model.datasource;

/**
 * Information on group indices and cluster indices. Every group of a DataSource
 * has a group index and every cluster has a cluster index. Every group has a
 * number of items (divided by parent clusters), where he belongs to, and one
 * position in the whole DataSource. This information may be used to identify
 * clusters and groups to be displayed as a header or footer in e.g. a
 * TableView.
 */
public class Marker {

    /**
     * -1 in either item index means the group has no items; hasItems and countItems check both
     * bounds.
     */
    long firstItemIndex = -1;
    long lastItemIndex = -1;
    long total = 0;
    long groupIndex = 0;
    boolean itemsInvalidInGroup = false;
    public final MarkerType type;
    Object data;

    /**
     * Creates a Marker with given type and data
     */
    private Marker(MarkerType type, Object data, long firstItemIndex, long lastItemIndex) {
        // Markers are built only through the factory methods, which tie the type to the kind of
        // data. total and groupIndex keep their defaults of 0.
        this.type = type;
        this.data = data;
        this.firstItemIndex = firstItemIndex;
        this.lastItemIndex = lastItemIndex;
    }

    /**
     * Returns the index of the first item for the especially marked group
     */
    public long getFirstItemIndex() {
        return firstItemIndex;
    }

    /**
     * Returns the index of the last item for the especially marked group
     */
    public long getLastItemIndex() {
        return lastItemIndex;
    }

    /**
     * Returns the especially marked group info
     */
    public GroupInfo getGroup() {
        // Cluster markers return null here, and group markers return null from getClusterData.
        return MarkerType.GROUP == type ? (GroupInfo) data : null;
    }

    /**
     * Returns the especially marked cluster data
     */
    public Object getClusterData() {
        return MarkerType.CLUSTER == type ? data : null;
    }

    /**
     * Returns amount of clusters or groups in total
     */
    public long getTotal() {
        return total;
    }

    /**
     * Returns true, if the especially marked group has items, otherwise false.
     * If the marker is a cluster marker, has items is always true.
     */
    public boolean hasItems() {
        // Since && binds tighter than ||, this reads: not a group, or both item indices set.
        return MarkerType.GROUP != type || -1 != firstItemIndex && -1 != lastItemIndex;
    }

    /**
     * Returns the amount of items inside the marked group
     */
    public long countItems() {
        if (this.type == MarkerType.GROUP && -1 != firstItemIndex && -1 != lastItemIndex) {
            // Both bounds are inclusive, so first 4 and last 7 give 4 items. Cluster markers count
            // 0 even though hasItems is true for them.
            return lastItemIndex - firstItemIndex + 1;
        }
        return 0;
    }

    /**
     * Creates a new cluster info marker
     */
    public static Marker createClusterMarker(long firstItemIndex, long lastItemIndex, Object data) {
        return new Marker(MarkerType.CLUSTER, data, firstItemIndex, lastItemIndex);
    }

    /**
     * Creates a new group info marker
     */
    public static Marker createGroupMarker(long firstItemIndex, long lastItemIndex, GroupInfo info) {
        return new Marker(MarkerType.GROUP, info, firstItemIndex, lastItemIndex);
    }
}
