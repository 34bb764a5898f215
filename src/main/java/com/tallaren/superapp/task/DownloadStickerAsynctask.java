/*
 * Downloads a sticker pack as a zip over HTTPS on a background thread, unpacks it, and records the
 * result on the StickerCollection it was given. The flow is onPreExecute, then doInBackground,
 * then onPostExecute. Each of these hands the collection to the caller's callback. doInBackground
 * first installs a process-wide SSL socket factory, then streams the response to a file path built
 * by StickerHelper while publishing throttled percentages. It extracts the zip only if some bytes
 * arrived. On success the main thread marks the collection downloaded and persists it through the
 * sticker business layer; on failure it marks it not downloaded and new again.
 */
package com.tallaren.superapp.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.sticker.StickerHelper;
import com.tallaren.superapp.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Takes no input parameters, publishes integer progress percentages, and returns whether the
 * download and extraction finished.
 */
public class DownloadStickerAsynctask extends AsyncTask<Void, Integer, Boolean> {

    private static final String TAG = DownloadStickerAsynctask.class.getSimpleName();

    /**
     * The task calls onPreExecute once before work starts and onProgressUpdate zero or more times.
     * It calls onPostExecute once at the end, all on the main thread.
     */
    public interface DownloadStickerCallBack {
        public void onProgressUpdate(int percent);

        public void onPostExecute(Boolean result, StickerCollection stickerCollection);

        public void onPreExecute(StickerCollection stickerCollection);
    }

    private StickerCollection mStickerCollection;
    private DownloadStickerCallBack mCallback;
    private ApplicationController mApplicationController;
    /**
     * When true, onPostExecute skips setting the sticky time and registering the collection id.
     */
    private boolean isUpdate;

    private boolean isDownloadCancel = false;
    /**
     * 32 KiB, used both as the BufferedInputStream size and as the copy buffer length.
     */
    private static final int READ_SIZE = 1024 * 32;

    public DownloadStickerAsynctask(ApplicationController application,
                                    StickerCollection stickerCollection, boolean isUpdate,
                                    DownloadStickerCallBack callback) {
        this.mCallback = callback;
        this.mApplicationController = application;
        this.mStickerCollection = stickerCollection;
        this.isUpdate = isUpdate;
    }

    // Installs a default SSL socket factory that validates the server chain with the
    // platform trust store and additionally restricts the auth type and checks validity.
    private void trustEveryone() {
        // Any failure here is only printed, so whatever default socket factory was already
        // installed stays in effect and the download still goes ahead.
        try {
            // Re-installs the current default hostname verifier, so hostname checking is left as
            // it was.
            HttpsURLConnection
                    .setDefaultHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No default X509TrustManager");
            }
            final X509TrustManager defaultTrustManager = found;
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new X509TrustManager[]{new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] cert, String authType)
                        throws CertificateException {
                    if (cert == null || cert.length == 0) {
                        throw new IllegalArgumentException("Certificate is null or empty");
                    }

                    if (authType == null || authType.length() == 0) {
                        throw new IllegalArgumentException("Authtype is null or empty");
                    }
                    // Only these four key-exchange types get past this point. The chain is then
                    // checked by the platform manager, and last of all the leaf's dates.
                    if (!(authType.equalsIgnoreCase("ECDHE_RSA")
                            || authType.equalsIgnoreCase("ECDHE_ECDSA")
                            || authType.equalsIgnoreCase("RSA")
                            || authType.equalsIgnoreCase("ECDSA"))) {
                        throw new CertificateException("Certificate is not trust");
                    }
                    defaultTrustManager.checkServerTrusted(cert, authType);
                    try {
                        // cert[0] is the server's own certificate; checkValidity compares its
                        // notBefore/notAfter against the current time.
                        cert[0].checkValidity();
                    } catch (Exception e) {
                        throw new CertificateException("Certificate is not valid or trusted");
                    }
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());
            // This replaces the default for every HttpsURLConnection the process opens afterwards,
            // not only this task's.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, letting the caller show a pending state
        // for this collection.
        mCallback.onPreExecute(mStickerCollection);
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (mStickerCollection == null) {
            return false;
        }

        // Set before the URL and path checks, so an early false return below leaves it true until
        // onPostExecute clears it.
        mStickerCollection.setIsDownloading(true);

        String urlDownload = StickerHelper.getUrlDownloadStickerPacket(mStickerCollection, mApplicationController);
        String filePath = StickerHelper.createStickerZipFilePath(mStickerCollection);
        boolean requestSuccess = false;

        if (TextUtils.isEmpty(urlDownload) || TextUtils.isEmpty(filePath)) {
            return false;
        }

        Log.d(TAG, "url: " + urlDownload + " filePath: " + filePath);

        HttpsURLConnection httpConn = null;
        InputStream inputStream = null;

        try {
            trustEveryone();
            URL url = new URL(urlDownload);
            httpConn = (HttpsURLConnection) url.openConnection();
            httpConn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            httpConn.setConnectTimeout(30000);
            httpConn.connect();
            // Despite the name, this holds the Content-Length in bytes, or -1 when the server does
            // not send one.
            int responseCode = httpConn.getContentLength();

            inputStream = httpConn.getInputStream();
            BufferedInputStream in = new BufferedInputStream(inputStream, READ_SIZE);

            OutputStream os = new FileOutputStream(filePath);
            byte[] buffer = new byte[READ_SIZE];
            int size = 0;
            int downloaded = 0;
            int progress = 0;

            // -1 tells the callback the total size is unknown; 0 starts a known-length progress
            // bar.
            if (responseCode <= 0) {
                publishProgress(new Integer[]{-1});
            } else {
                publishProgress(new Integer[]{0});
            }
            // Progress is published only after it grows by at least 3 points. For 1,000,000 bytes
            // read in 32,768-byte chunks, chunk 1 gives 3276800/1000000 = 3, which is published.
            // Chunk 2 gives 6, also published, so roughly one update per chunk.
            int updateValue = 3;
            int currentUpdate = 0;
            // The loop stops at end of stream or when isDownloadCancel is true; a cancelled copy
            // still reaches the extraction step below if any bytes were written.
            while ((size = in.read(buffer)) != -1 && !isDownloadCancel) {
                downloaded += size;
                os.write(buffer, 0, size);

                progress = (downloaded * 100) / responseCode;

                if (progress >= currentUpdate + updateValue) {
                    currentUpdate = progress;
                    publishProgress(new Integer[]{progress});
                }
            }

            // A final 100 is sent only when the length was known, since a -1 total had no
            // percentage scale.
            if (responseCode > 0) {
                publishProgress(new Integer[]{100});
            }

            // These closes run only on the normal path; the finally block closes the raw stream
            // again and disconnects in every case.
            os.flush();
            os.close();
            in.close();

            // An empty body leaves requestSuccess false, so nothing is extracted and onPostExecute
            // treats it as a failure.
            if (downloaded > 0) {
                Log.i(TAG, "sizeOfFile: " + responseCode + " sizeDownloaded: " + downloaded);
                StickerHelper.extractZipFile(mApplicationController, mStickerCollection.getServerId(),
                        filePath, StickerHelper.createSubFileSticker(mStickerCollection).getPath());

                requestSuccess = true;
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException", e);
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                }
            }

            if (httpConn != null) {
                Log.i(TAG, " httpConn disconnected");
                httpConn.disconnect();
            }
        }
        return requestSuccess;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Unboxes the Boolean returned by doInBackground.
        if (result == true) {
            mStickerCollection.setDownloaded(true);
            // Only a fresh download of a collection not already marked sticky (value 1) gets a new
            // sticky time. Of those, only a non-default collection also has its server id added to
            // the sticker business list.
            if (!isUpdate && mStickerCollection.isSticky() != 1) {
                mStickerCollection.setLastSticky(TimeHelper.getCurrentTime());
                if (mStickerCollection.isDefault() != 1) {
                    mApplicationController.getStickerBusiness().addCollectionId(mStickerCollection.getServerId());
                }
            }
            mStickerCollection.setCollectionState(0);
            // Setting the local update value one above the server's value makes local state count
            // as newer than the last server update.
            mStickerCollection.setLastLocalUpdate(mStickerCollection.getLastServerUpdate() + 1);
            mStickerCollection.setIsNew(false);

            // Persists all the flag changes above in one update call.
            mApplicationController.getStickerBusiness().
                    updateStickerCollection(mStickerCollection);
        } else {
            // Failure flags are set on the in-memory object only; no update call is made here.
            mStickerCollection.setDownloaded(false);
            mStickerCollection.setIsNew(true);
        }
        // The callback runs before isDownloading is cleared, so it still sees the collection as
        // downloading.
        mCallback.onPostExecute(result, mStickerCollection);
        mStickerCollection.setIsDownloading(false);
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] may be -1 for an unknown total, 0 to 100 otherwise.
        Log.d(TAG, "onProgressUpdate: " + values[0]);
        mCallback.onProgressUpdate(values[0]);
        super.onProgressUpdate(values);
    }
}
