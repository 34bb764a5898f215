/*
 * Result type that declares nothing beyond what AbsResultData gives.
 */
package com.tallaren.superapp.base.network.restpaser;

public class RestMusicHome extends AbsResultData {
}
