// Stand-in for the Kinesis Firehose model class of the AWS Mobile SDK (not served): a batch of
// records for one delivery stream.
package com.amazonaws.services.kinesisfirehose.model;

import com.amazonaws.AmazonWebServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class PutRecordBatchRequest extends AmazonWebServiceRequest {
    private String deliveryStreamName;
    private List<Record> records = new ArrayList<>();

    public String getDeliveryStreamName() {
        return deliveryStreamName;
    }

    public void setDeliveryStreamName(String deliveryStreamName) {
        this.deliveryStreamName = deliveryStreamName;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }
}
