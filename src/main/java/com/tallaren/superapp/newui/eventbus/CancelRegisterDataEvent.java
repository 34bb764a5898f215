package com.tallaren.superapp.newui.eventbus;

 /**
 * class dùng trong eventbus để check dữ liệu nhập  ở trang register có mất đi không khi ấn hủy.
**/
public class CancelRegisterDataEvent {
}
