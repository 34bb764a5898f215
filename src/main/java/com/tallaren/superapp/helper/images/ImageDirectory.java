/*
 * Groups gallery images under one folder path for the picker. Items are appended with addListFile,
 * and the first one serves as the folder's cover. The selected count is stored through its setter
 * rather than counted from the items' own flags.
 */
package com.tallaren.superapp.helper.images;

import java.util.ArrayList;
import java.util.Objects;

/** A folder of the gallery picker: its images and how many of them are selected. */
public class ImageDirectory {
    private String parentPath;
    private String parentName;
    /**
     * getListFile hands out this live list, so changes made through it show up here.
     */
    private final ArrayList<ImageInfo> listFile = new ArrayList<>();
    private int countSelectedImage;

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public ArrayList<ImageInfo> getListFile() {
        return listFile;
    }

    public void addListFile(ImageInfo file) {
        listFile.add(file);
    }

    /**
     * null while the folder has no images yet.
     */
    public ImageInfo getFirstImage() {
        return listFile.isEmpty() ? null : listFile.get(0);
    }

    public int getCountSelectedImage() {
        return countSelectedImage;
    }

    public void setCountSelectedImage(int countSelectedImage) {
        this.countSelectedImage = countSelectedImage;
    }

    /** One folder per path. */
    @Override
    public boolean equals(Object o) {
        // Two folders whose paths are both null count as equal; name, images and count are
        // ignored.
        return o instanceof ImageDirectory && Objects.equals(parentPath, ((ImageDirectory) o).parentPath);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parentPath);
    }
}
