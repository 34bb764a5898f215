package com.tallaren.superapp.newui.interfaces;

/**
 * The outer interface declares no methods of its own; callbacks live only in the nested
 * FontDownloadCallback.
 */
public interface IFontDownloadListener {
    /**
     * A callback interface that you can implement to listen to the events regarding the status of the download.
     */
    interface FontDownloadCallback{
        /**
         * Called when a file download fails to complete successfully.
         * @param e Any java exception that caused the download to fail.
         */
        void onFontDownloadFail(Exception e);

        /**
         * Called when a file is downloaded successfully.
         * @param fontName The name of the Font that was downloaded.
         * @param filePath The path to the newly downloaded font.
         */
        void onFontDownloadComplete(String fontName,String filePath);
    }

}
