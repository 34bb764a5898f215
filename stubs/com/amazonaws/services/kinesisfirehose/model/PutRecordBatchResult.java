// Stand-in for the Kinesis Firehose model class of the AWS Mobile SDK (not served): how many
// records of the batch failed.
package com.amazonaws.services.kinesisfirehose.model;

public class PutRecordBatchResult {
    private Integer failedPutCount;

    public Integer getFailedPutCount() {
        return failedPutCount;
    }

    public void setFailedPutCount(Integer failedPutCount) {
        this.failedPutCount = failedPutCount;
    }
}
