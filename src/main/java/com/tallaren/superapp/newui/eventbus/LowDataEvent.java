package com.tallaren.superapp.newui.eventbus;

/**
 * class dùng trong eventbus để check xem có hiện trạng low data đang bật hay không.
**/
public class LowDataEvent {
}
