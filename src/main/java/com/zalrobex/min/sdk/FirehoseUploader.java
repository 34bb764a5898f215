package com.zalrobex.min.sdk;

import android.content.Context;

import app.datetime.ZonedMoment;
import app.share.SharePlusHolder;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.Response;
import com.amazonaws.http.ExecutionContext;
import com.amazonaws.http.JsonResponseHandler;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.services.kinesisfirehose.AmazonKinesisFirehoseClient;
import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchRequest;
import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchResult;
import com.amazonaws.services.kinesisfirehose.model.Record;
import com.amazonaws.services.kinesisfirehose.model.transform.PutRecordBatchRequestMarshaller;
import com.amazonaws.services.kinesisfirehose.model.transform.PutRecordBatchResultJsonUnmarshaller;
import com.amazonaws.util.AWSRequestMetrics;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class FirehoseUploader implements DataSender {
    public final Context context;
    public final NamedBase namedBase;
    public final ServiceMarker serviceMarker;
    public final SharePlusHolder sharePlusHolder;
    public final KpiUsageDataSource kpiUsageDataSource;
    public RequestCallback callback;
    public final Lazy configLazy;

    public FirehoseUploader(Context context, NamedBase namedBase, SharePlusHolder sharePlusHolder) {
        KpiUsageDataSource kpiUsageDataSource = TelephonyUtils.getCellRepository(context).getKpiUsageDataSource();
        ServiceMarker serviceMarker = SdkUtils4.getSharedStore(context).getServiceMarker();
        this.context = context;
        this.namedBase = namedBase;
        this.sharePlusHolder = sharePlusHolder;
        this.kpiUsageDataSource = kpiUsageDataSource;
        this.serviceMarker = serviceMarker;
        this.configLazy = kotlin.LazyKt.lazy(new SwitchInvoker(this, 0));
    }

    @Override
    public AsyncRequest setCallback(RequestCallback requestCallback) {
        this.callback = requestCallback;
        return this;
    }

    @Override
    public AsyncRequest setHandlers(ErrorHandler errorHandler, SuccessHandler successHandler) {
        // Replaces any callback set earlier.
        setCallback(new CallbackAdapter(19, successHandler, errorHandler));
        return this;
    }

    /**
     * Sends every encoded line from the holder as one PutRecordBatch call, then logs it and stores
     * the byte total as KPI usage. Returns null without sending anything when the Firehose config
     * is not available.
     */
    public final PutRecordBatchResult sendRecords() {
        try {
            DisplayNameFormatter displayNameFormatter = ((RemoteConfigManager) this.configLazy.getValue()).getSettings().getFirehoseConfig();
            if (!displayNameFormatter.isAvailable()) {
                return null;
            }
            ConfigCredentials credentials = new ConfigCredentials(displayNameFormatter, 19);
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            StaticCredentialsProvider credentialsProvider = new StaticCredentialsProvider(credentials);
            AmazonKinesisFirehoseClient firehoseClient = new AmazonKinesisFirehoseClient(credentialsProvider, clientConfiguration);
            SharePlusHolder sharePlusHolder = this.sharePlusHolder;
            String shortName = displayNameFormatter.toShortName((DeviceInfo) sharePlusHolder.target);
            Region region = RegionUtils.getRegion(shortName);
            // When the configured short name gives no region, the upload falls back to EU_WEST_1.
            if (region == null) {
                ((DeviceInfo) sharePlusHolder.target).getClass();
                region = RegionUtils.getRegion("EU_WEST_1");
            }
            firehoseClient.setRegion(region);
            PutRecordBatchRequest batchRequest = new PutRecordBatchRequest();
            batchRequest.setDeliveryStreamName(displayNameFormatter.toDisplayName((DeviceInfo) sharePlusHolder.target));
            List<byte[]> encodedLines = sharePlusHolder.getEncodedLines();
            Collection recordList = new ArrayList(CollectionsKt.collectionSizeOrDefault(encodedLines, 10));
            for (byte[] bytes : encodedLines) {
                Record record = new Record();
                // ByteBuffer.wrap shares the array, so the bytes must not be changed until the
                // request is marshalled.
                record.setData(ByteBuffer.wrap(bytes));
                recordList.add(record);
            }
            batchRequest.setRecords(new ArrayList<>(recordList));
            ExecutionContext executionContext = firehoseClient.createExecutionContext(batchRequest);
            DefaultRequest request = null;
            Response response = null;
            AWSRequestMetrics awsRequestMetrics = executionContext.getAwsRequestMetrics();
            AWSRequestMetrics.Field field = AWSRequestMetrics.Field.ClientExecuteTime;
            // Marshalls and sends the batch while timing both steps in the request metrics
            awsRequestMetrics.startEvent(field);
            PutRecordBatchResult putRecordBatchResult;
            try {
                AWSRequestMetrics.Field field2 = AWSRequestMetrics.Field.RequestMarshallTime;
                awsRequestMetrics.startEvent(field2);
                try {
                    request = new PutRecordBatchRequestMarshaller().marshall(batchRequest);
                    request.setAWSRequestMetrics(awsRequestMetrics);
                } finally {
                    awsRequestMetrics.endEvent(field2);
                }
                JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(new PutRecordBatchResultJsonUnmarshaller());
                response = firehoseClient.invoke(request, jsonResponseHandler, executionContext);
                putRecordBatchResult = (PutRecordBatchResult) response.getAwsResponse();
            } finally {
                awsRequestMetrics.endEvent(field);
                firehoseClient.endClientExecution(awsRequestMetrics, request, response, true);
            }
            // Fails with a NullPointerException if the response carried no result, before any
            // usage is logged.
            putRecordBatchResult.getClass();
            TelephonyUtils.ensureStringNotNullLazy("Firehose", new ConfigLogMessage(5, this, displayNameFormatter));
            // Bookkeeping failures are swallowed so that a batch that was already sent is never
            // reported as an error.
            try {
                long totalBytes = 0;
                // Adds up the lengths of the encoded lines again, so lines of 120 and 80 bytes
                // count as 200 bytes.
                for (byte[] bytes : (List<byte[]>) sharePlusHolder.getEncodedLines()) {
                    totalBytes += bytes.length;
                }
                TelephonyUtils.ensureStringNotNullLazy("KpiUsage", new BytesLogMessage(this, totalBytes, 0));
                ConnectionType connectionType = (ConnectionType) this.serviceMarker.getCurrent();
                // A missing current connection type is saved as UNKNOWN.
                SdkUtils4.saveKpiUsage$default(this.kpiUsageDataSource, new ZonedMoment(true), this.namedBase, connectionType == null ? ConnectionType.UNKNOWN : connectionType, 0, 0, 0L, totalBytes, 0L, 0L, 0, 928);
            } catch (Exception unused) {
            }
            return putRecordBatchResult;
        } catch (Throwable throwable) {
            // Callers get the original throwable with its own type, checked ones included, not a
            // wrapper.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    @Override
    public void start() {
        executor.SdkExecutor.execute(this, new AsyncAction(this, 5));
    }
}
