package com.tallaren.superapp.newui.eventbus;

/**
 * EventBus khi thanh toán giao dịch mã sản phẩm mosan thành công.
**/
public class PaymentMosanEvent {
}
