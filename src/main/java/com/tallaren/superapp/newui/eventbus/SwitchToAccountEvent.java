package com.tallaren.superapp.newui.eventbus;

/**
 * EventBus để smooth vào trang settings.
**/
public class SwitchToAccountEvent {
}
