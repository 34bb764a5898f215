package com.tallaren.superapp.newui.eventbus;

/**
 * EventBus xử lý hành động quay về trang chủ
**/
public class ReturnHomeTabEvent {
}
