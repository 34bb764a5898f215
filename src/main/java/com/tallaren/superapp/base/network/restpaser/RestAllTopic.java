/*
 * Topic result type that adds nothing to AbsResultData itself.
 */
package com.tallaren.superapp.base.network.restpaser;

public class RestAllTopic extends AbsResultData {
}
