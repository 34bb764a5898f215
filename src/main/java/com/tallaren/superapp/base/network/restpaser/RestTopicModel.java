/*
 * Topic result type that declares nothing beyond AbsResultData's members.
 */
package com.tallaren.superapp.base.network.restpaser;

public class RestTopicModel extends AbsResultData {
}
