package com.zalrobex.min.sdk;

import binding.Binding;
import functions.Producer;
import java.util.List;
import lazy.LazyValue;

/**
 * Producer whose result depends on variant. 0 loads the cell repository for the uploader's
 * context. Any other value builds a text line from the buffer's target and list.
 */
public final class SwitchInvoker implements Producer {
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
                return "To " + ((DeviceInfo) buffer.target) + " = " + ((List) ((LazyValue) buffer.delegate).getValue());
        }
    }
}
