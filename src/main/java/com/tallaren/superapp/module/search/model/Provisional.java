/*
 * Base of the search result blocks, each of which defines its own getSize count.
 */
package com.tallaren.superapp.module.search.model;

import java.io.Serializable;

public abstract class Provisional implements Serializable {
    public abstract int getSize();
}
