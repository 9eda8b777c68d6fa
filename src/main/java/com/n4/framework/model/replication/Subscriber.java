/*
 * Gives access to publications through a map nested two string keys deep.
 */
package com.n4.framework.model.replication;

import com.n4.framework.lang.DataMap;

public interface Subscriber
{
    DataMap<String, DataMap<String, Publication>>
        getSubscribedValues();
}
