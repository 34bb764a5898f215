package com.zalrobex.min.sdk;

import binding.Binding;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result depends on variant. 0 loads the cell repository for the uploader's
 * context. Any other value builds a text line from the buffer's target and list.
 */
public final class SwitchInvoker implements Function0 {
    public final int variant;
    public final FirehoseUploader uploader;

    public SwitchInvoker(FirehoseUploader firehoseUploader, int variant) {
        this.variant = variant;
        this.uploader = firehoseUploader;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return TelephonyUtils.getCellRepository(this.uploader.context).load();
            default:
                Binding buffer = this.uploader.buffer;
                return "To " + ((DeviceInfo) buffer.target) + " = " + ((List) ((Lazy) buffer.delegate).getValue());
        }
    }
}
