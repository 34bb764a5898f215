package com.tallaren.superapp.newui.eventbus;

/**
 * EventBus đưa về trang chủ.
**/
public class GoBackMainHomeEvent {
}
