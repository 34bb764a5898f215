/*
 * A contract for objects that supply a string identifier through getIdFilter.
 */
package com.tallaren.superapp.model;

public interface Filterable {
    String getIdFilter();
}
