/*
 * An empty interface with no methods or constants of its own.
 */
package com.tallaren.superapp.restful.mosan;

public interface MosanApis {
}
