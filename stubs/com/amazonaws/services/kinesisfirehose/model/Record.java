// Stand-in for the Kinesis Firehose model class of the AWS Mobile SDK (not served): one record's data.
package com.amazonaws.services.kinesisfirehose.model;

import java.nio.ByteBuffer;

public class Record {
    private ByteBuffer data;

    public ByteBuffer getData() {
        return data;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }
}
