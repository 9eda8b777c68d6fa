package com.n4.framework.model.datasource;

/**
 * The type of an especially marked group index or cluster index.
 */
public enum MarkerType {
    /**
     * Decides which of getGroup and getClusterData hands out the data of a Marker.
     */
    CLUSTER, GROUP;
}
