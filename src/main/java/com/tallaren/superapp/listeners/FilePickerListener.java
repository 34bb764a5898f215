/*
 * Declares the results a picker hands back. These range from photo paths and a taken video with
 * its thumbnail and size to location, contact, file and DocumentClass data.
 */
package com.tallaren.superapp.listeners;

import android.net.Uri;

import com.tallaren.superapp.database.model.DocumentClass;
import com.tallaren.superapp.helper.video.Video;

import java.util.ArrayList;

public interface FilePickerListener {
    void transferPickedPhoto(ArrayList<String> photoPaths);

    void transferTakenPhoto(String photoPath);

    void transferTakenVideo1(String videoPath, String thumbPath, int width, int height, Video video);

    void transferShareLocation(String latitude, String longitude, String address);

    void transferSelectedContact(String name, String phoneNumber);

    void transferPickedFile(String filePath, String fileType, String mediaType);

    /**
     * Unlike the other methods here, this one receives a Uri instead of a file path string.
     */
    void sendFileNeedCopy(Uri uri);

    void transferSelectedDocument(DocumentClass document);

}
