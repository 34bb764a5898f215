/*
 * Builds a list of local MP3 songs on a background thread and reports progress and the final list
 * to a ScanSongInterface listener. getPlayList first asks MediaStore for music files whose path
 * ends in ".mp3" and adds each non-hidden one. It then also walks the "Zing MP3" folder. If
 * MediaStore returns nothing, it walks the whole external storage tree instead. Every accepted
 * file passes through addSongToList, which reads tag metadata and appends to the shared mSongList.
 * It then publishes the running count. doInBackground publishes 0 first, so the listener gets
 * onScanStart before any counts, and onScanFinish receives the accumulated list.
 */
package com.tallaren.superapp.task;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanSongAsyncTask extends AsyncTask<Void, Integer, ArrayList<LocalSongInfo>> {
    private static final String TAG = ScanSongAsyncTask.class.getSimpleName();
    private ScanSongInterface mListener;
    /**
     * endsWith is case-sensitive, so files ending in ".MP3" are not accepted.
     */
    private String mp3Pattern = ".mp3";
    /**
     * Running count of songs added, published as progress; it is never reset.
     */
    private int mTotalFileScanned = 0;
    /**
     * Evaluated once when the task is constructed, from the external storage root.
     */
    private final String MEDIA_PATH = Environment.getExternalStorageDirectory().getPath() + "/";
    private final String ZING_MP3_PATH = MEDIA_PATH + "/Zing MP3/";
    /**
     * Shared accumulator filled by addSongToList; getPlayList returns this same list and
     * onPostExecute hands it to the listener, so repeated getPlayList calls keep appending.
     */
    private ArrayList<LocalSongInfo> mSongList = new ArrayList<>();
    private ApplicationController mApplication;

    public ScanSongAsyncTask(ScanSongInterface mListener, ApplicationController application) {
        this.mListener = mListener;
        this.mApplication = application;
    }

    /**
     * Recurses depth-first; hidden directories are skipped, but every non-directory entry, hidden
     * or not, goes to addSongToList for filtering.
     */
    private void scanDirectory(File directory) {
        if (directory != null) {
            File[] fileList = directory.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File file : fileList) {
                    if (file.isDirectory() && !file.isHidden()) {
                        scanDirectory(file);
                    } else {
                        addSongToList(file);
                    }
                }
            }
        }
    }

    private void addSongToList(File file) {
        // Zero-length files are skipped along with non-MP3 names.
        if (file.getName().endsWith(mp3Pattern) && file.length() > 0) {
            try {
                // Every entry gets an empty song id.
                String songId = "";
                // Drops the four-character ".mp3" suffix to form a fallback title, e.g.
                // "track01.mp3" becomes "track01".
                String title = file.getName().substring(0, (file.getName().length() - 4));
                MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                metaRetriver.setDataSource(file.getCanonicalPath());
                String artist = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                String songTitle = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                if (TextUtils.isEmpty(songTitle)) {
                    songTitle = title;
                }
                if (TextUtils.isEmpty(artist)) {
                    artist = "";
                }
                // The canonical path stored here has "." and ".." segments resolved.
                LocalSongInfo songInfo = new LocalSongInfo(songTitle, songId, file.getCanonicalPath(), artist, file.length());
                mSongList.add(songInfo);
                // Progress is the running total of added songs, e.g. 1, 2, 3, not a percentage.
                publishProgress(new Integer[]{++mTotalFileScanned});
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    private boolean isFolderWithMusic(String directoryPath) {
        Log.d(TAG, "isFolderWithMusic:-directoryPath: " + directoryPath);
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        String[] columns = new String[]{MediaStore.Audio.Media.IS_MUSIC};
        cursor = mApplication.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                        MediaStore.Audio.Media.DATA + " like ?", new String[]{"%" + directoryPath + "/%"}, null);

        if (cursor != null) {
            boolean isSong = cursor.moveToFirst();

            cursor.close();
            return isSong;
        }
        Log.d(TAG, "isFolderWithMusic take: " + (System.currentTimeMillis() - startTime));
        return false;
    }

    /**
     * Returns null when there is no application or a query error occurs, an empty list when no
     * rows match, otherwise paths in localized ascending order.
     */
    public List<String> getAudioListFromDevice() {
        if (mApplication == null) {
            return null;
        }
        Cursor c = null;
        try {
            List<String> audioList = new ArrayList<>();
            Uri allSongsUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Audio.Media.DATA
            };
            String selection = MediaStore.Audio.Media.IS_MUSIC + "=1";
            // Combines the IS_MUSIC flag with a path filter, bound through the ? placeholder to
            // "%.mp3".
            selection += " AND " + MediaStore.Audio.Media.DATA + " LIKE ? ";
            String sortOrder = MediaStore.Audio.Media.DATA + " COLLATE LOCALIZED ASC";

            c = mApplication.getContentResolver().query(allSongsUri, projection, selection, new String[]{"%.mp3"},
                    sortOrder);
            if (c != null && !c.isClosed()) {

                while (c.moveToNext()) {
                    String path = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));
                    if (!TextUtils.isEmpty(path)) {
                        audioList.add(path);
                    }
                }
            }
            return audioList;
        } catch (Exception e) {
            Log.e(TAG, "getAudioListFromDevice happen an exception: ", e);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return null;
    }

    public ArrayList<LocalSongInfo> getPlayList() {
        Log.d(TAG, "getPlayList: " + MEDIA_PATH);
        long startTime = System.currentTimeMillis();
        List<String> songList = getAudioListFromDevice();
        // A null and an empty MediaStore result are treated alike and both lead to the full
        // storage walk in the else branch.
        if (songList != null && songList.size() > 0) {
            for (String path : songList) {
                File file = new File(path);
                if (!file.isHidden()) {
                    addSongToList(file);
                }
            }
            // This folder is walked in addition to the MediaStore results, with no duplicate
            // check. A file found both ways is therefore added, and counted, twice.
            if (ZING_MP3_PATH != null) {
                File[] folder = new File(ZING_MP3_PATH).listFiles();
                if (folder != null && folder.length > 0) {
                    for (File file : folder) {
                        if (file.isDirectory() && !file.isHidden()) {
                            scanDirectory(file);
                        } else {
                            addSongToList(file);
                        }
                    }
                }
            }
        } else {
            // Fallback walk of the entire external storage tree from its root.
            if (MEDIA_PATH != null) {
                File[] folder = new File(MEDIA_PATH).listFiles();
                if (folder != null && folder.length > 0) {
                    for (File file : folder) {
                        if (file.isDirectory() && !file.isHidden()) {
                            scanDirectory(file);
                        } else {
                            addSongToList(file);
                        }

                    }
                }
            }
        }

        Log.d(TAG, "getPlayList take: " + (System.currentTimeMillis() - startTime));
        return mSongList;
    }

    @Override
    protected ArrayList<LocalSongInfo> doInBackground(Void... voids) {
        // Publishing 0 first makes onProgressUpdate call onScanStart before any song is counted.
        publishProgress(0);
        return getPlayList();
    }

    @Override
    protected void onPostExecute(ArrayList<LocalSongInfo> localSongInfos) {
        super.onPostExecute(localSongInfos);
        // Passes mSongList, which is the same object as localSongInfos.
        mListener.onScanFinish(mSongList);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only the initial 0 triggers onScanStart; every value, 0 included, is then forwarded as
        // progress.
        if (values[0] <= 0) {
            mListener.onScanStart();
        }
        mListener.onScanProgress(values[0]);
    }

    public interface ScanSongInterface {
        void onScanStart();

        void onScanFinish(ArrayList<LocalSongInfo> localSongInfoArrayList);

        void onScanProgress(int size);
    }
}
