package com.tallaren.superapp.newui.eventbus;

/**
 * EventBus xử lý hành động cắt vào trang chủ.
**/
public class SwitchHomeTabEvent {
}
