/*
 * Describes a song file on the device with its name, author, singer, path, size, thumbnail and
 * upload state. The constructor and setName both derive asciiName from the name through TextHelper
 * and lowercase it, so the two stay in step when set through them. The empty constructor leaves
 * asciiName null. Display helpers supply a fallback singer and a formatted size.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.TextHelper;

import java.io.Serializable;

public class LocalSongInfo implements Serializable {
	private String author;
	private String name;
	private String asciiName; // dùng để tìm kiếm ignore dấu
	private long id;
	private boolean uploaded = false;
	private String media_url;
	private String singer;
	private long fileSize;
	private String path;
	private String urlThumb;
	
	public LocalSongInfo(){
	}
	
	/**
	 * The parameter order is name, author, path, singer, file size; id, media URL, thumbnail and
	 * the upload flag keep their defaults.
	 */
	public LocalSongInfo( String name,String author,String path,String singer,long fileSize ) {
	    this.name = name;
	    this.asciiName = TextHelper.getInstant().convertUtf8ToUnicode(name).toLowerCase();
		this.author = author;
		this.path = path;
		this.singer = singer;
		this.fileSize = fileSize;
	}

    public String getAsciiName() {
        return asciiName;
    }

    public String getAuthor() {
		return author;
	}
	
	public long getFileSize() {
		return fileSize;
	}
	
	/**
	 * Delegates the formatting of fileSize to FileHelper.formatFileSize.
	 */
	public String getFileSizeStr() {
		String result = "";
		result = FileHelper.formatFileSize(fileSize);
		return result;
	}
	
	public long getId() {
		return id;
	}

	public String getMediaUrl() {
		return media_url;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

    /**
     * Returns "Various artists" when singer is null or empty.
     */
    public String getSinger() {
        if (!TextUtils.isEmpty(singer)) {
            return singer;
        }
        return "Various artists";
    }


    public String getUrlThumb() {
		return urlThumb;
	}

    public boolean isUploaded() {
        return uploaded;
    }

    public void setAuthor(String author) {
		this.author = author;
	}

    /**
     * Accepts an int that is widened into the long field, so sizes beyond the int range can only
     * be set through the constructor.
     */
    public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

    public void setId(long id) {
		this.id = id;
	}

    public void setMediaUrl(String mediaUrl) {
		this.media_url = mediaUrl;
	}

    public void setName(String name) {
		this.name = name;
        this.asciiName = TextHelper.getInstant().convertUtf8ToUnicode(name).toLowerCase();
	}
	
	public void setPath(String path) {
		this.path = path;
	}

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
	
	public void setUrlThumb(String urlThumb) {
		this.urlThumb = urlThumb;
	}

	/**
	 * Lists name, singer, size, media URL and id only.
	 */
	@Override
	public String toString() {
		StringBuilder content = new StringBuilder("");
		content.append("Name: " + name + "\n");
		content.append("Singer: " + singer + "\n");
		content.append("size : " + fileSize + "\n");
		content.append("media_url: " + media_url + "\n");
		content.append("id: " + id + "\n");
		return content.toString();
	}

}
