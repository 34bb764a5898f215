// Stand-in for the Kinesis Firehose unmarshaller of the AWS Mobile SDK (not served): reads
// FailedPutCount from the PutRecordBatch answer and skips the rest.
package com.amazonaws.services.kinesisfirehose.model.transform;

import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public class PutRecordBatchResultJsonUnmarshaller implements Unmarshaller<PutRecordBatchResult, JsonUnmarshallerContext> {
    @Override
    public PutRecordBatchResult unmarshall(JsonUnmarshallerContext context) throws Exception {
        PutRecordBatchResult result = new PutRecordBatchResult();
        AwsJsonReader reader = context.getReader();
        reader.beginObject();
        while (reader.hasNext()) {
            if ("FailedPutCount".equals(reader.nextName())) {
                result.setFailedPutCount(Integer.valueOf(reader.nextString()));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }
}
