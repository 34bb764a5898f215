// Stand-in for the Kinesis Firehose client of the AWS Mobile SDK (aws-android-sdk-kinesis is not
// served). Built on the served aws-android-sdk-core: it sends PutRecordBatch through the core's
// HTTP client to the endpoint set by setRegion, or to the one in the system property
// "sdk.firehose.endpoint" when set (the SDK's server stand-in on this machine).
package com.amazonaws.services.kinesisfirehose;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.AmazonWebServiceResponse;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.Request;
import com.amazonaws.Response;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.ExecutionContext;
import com.amazonaws.http.HttpResponse;
import com.amazonaws.http.HttpResponseHandler;
import com.amazonaws.regions.Region;
import com.amazonaws.util.AWSRequestMetrics;

import java.io.InputStream;
import java.util.Scanner;

public class AmazonKinesisFirehoseClient extends AmazonWebServiceClient {
    private final AWSCredentialsProvider credentialsProvider;

    public AmazonKinesisFirehoseClient(AWSCredentialsProvider credentialsProvider, ClientConfiguration configuration) {
        super(configuration);
        this.credentialsProvider = credentialsProvider;
        this.endpointPrefix = "firehose";
        setEndpoint("firehose.us-east-1.amazonaws.com");
    }

    @Override
    public void setRegion(Region region) {
        String override = System.getProperty("sdk.firehose.endpoint");
        if (override != null) {
            setEndpoint(override);
        } else {
            super.setRegion(region);
        }
    }

    @Override
    public ExecutionContext createExecutionContext(AmazonWebServiceRequest request) {
        return super.createExecutionContext(request);
    }

    /** Signs with the given credentials and sends; a non-2xx answer becomes an AmazonServiceException. */
    public <T> Response<T> invoke(Request<?> request, HttpResponseHandler<AmazonWebServiceResponse<T>> handler, ExecutionContext context) {
        request.setEndpoint(endpoint);
        request.setTimeOffset(timeOffset);
        context.setCredentials(credentialsProvider.getCredentials());
        return client.execute(request, handler, new ErrorHandler(), context);
    }

    public void endClientExecution(AWSRequestMetrics metrics, DefaultRequest request, Response response, boolean loggingAwsRequestMetrics) {
        super.endClientExecution(metrics, request, response, loggingAwsRequestMetrics);
    }

    private static final class ErrorHandler implements HttpResponseHandler<AmazonServiceException> {
        @Override
        public AmazonServiceException handle(HttpResponse response) throws Exception {
            InputStream content = response.getContent();
            String body = content == null ? "" : new Scanner(content, "UTF-8").useDelimiter("\\A").next();
            AmazonServiceException error = new AmazonServiceException(body);
            error.setStatusCode(response.getStatusCode());
            error.setServiceName("AmazonKinesisFirehose");
            error.setErrorType(response.getStatusCode() >= 500 ? AmazonServiceException.ErrorType.Service : AmazonServiceException.ErrorType.Client);
            return error;
        }

        @Override
        public boolean needsConnectionLeftOpen() {
            return false;
        }
    }
}
