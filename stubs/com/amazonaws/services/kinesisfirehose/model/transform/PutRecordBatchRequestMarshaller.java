// Stand-in for the Kinesis Firehose marshaller of the AWS Mobile SDK (not served): writes the
// PutRecordBatch JSON call (records as base64) with its target header.
package com.amazonaws.services.kinesisfirehose.model.transform;

import android.util.Base64;

import com.amazonaws.DefaultRequest;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchRequest;
import com.amazonaws.services.kinesisfirehose.model.Record;
import com.amazonaws.transform.Marshaller;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Builds a POST to the service root whose JSON body holds the stream name and each record's
 * remaining bytes as unwrapped base64, with the Firehose target, JSON content type and body length
 * as headers.
 */
public class PutRecordBatchRequestMarshaller implements Marshaller<DefaultRequest<PutRecordBatchRequest>, PutRecordBatchRequest> {
    @Override
    public DefaultRequest<PutRecordBatchRequest> marshall(PutRecordBatchRequest batch) throws Exception {
        DefaultRequest<PutRecordBatchRequest> request = new DefaultRequest<>(batch, "AmazonKinesisFirehose");
        request.addHeader("X-Amz-Target", "Firehose_20150804.PutRecordBatch");
        request.addHeader("Content-Type", "application/x-amz-json-1.1");
        request.setHttpMethod(HttpMethodName.POST);
        request.setResourcePath("/");
        JSONArray records = new JSONArray();
        for (Record record : batch.getRecords()) {
            ByteBuffer data = record.getData().duplicate();
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            records.put(new JSONObject().put("Data", Base64.encodeToString(bytes, Base64.NO_WRAP)));
        }
        byte[] body = new JSONObject().put("DeliveryStreamName", batch.getDeliveryStreamName()).put("Records", records)
                .toString().getBytes(StandardCharsets.UTF_8);
        request.setContent(new ByteArrayInputStream(body));
        request.addHeader("Content-Length", Integer.toString(body.length));
        return request;
    }
}
