package com.tallaren.superapp.newui.eventbus;

/**
 * eventbus dùng trong quản lý số điện thoại.
 **/
public class TabPhoneSelectedEvent {
}
