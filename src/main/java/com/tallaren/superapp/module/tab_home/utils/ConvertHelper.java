/*
 * Converts the generic home-tab Content item into the models other screens use: Movie, AllModel
 * for music, NewsModel, Video with a nested Channel, and Channel. It also builds JSON log strings
 * for taps on a content item, a more-home item or a chat thread. Each converter copies only a
 * subset of the fields. Every log builder writes tab_type, content_type and position, adds
 * content_id and link when the data allows, and returns an empty string if building the JSON
 * throws.
 */
package com.tallaren.superapp.module.tab_home.utils;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.model.home.ItemMoreHome;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.tab_home.model.Content;

import org.json.JSONObject;

public class ConvertHelper extends com.tallaren.superapp.base.utils.ConvertHelper {

    /**
     * Expects a non-null content; the single image URL is used for both the poster and the image
     * path.
     */
    public static Movie convert2Movie(Content content) {
        Movie movie = new Movie();
        movie.setId(content.getId());
        movie.setName(content.getName());
        movie.setLinkWap(content.getUrl());

        movie.setPosterPath(content.getImage());
        movie.setImagePath(content.getImage());

        return movie;
    }

    /**
     * Uses the long form of the id and the int form of the item type, as AllModel's setters take
     * numbers, not strings.
     */
    public static AllModel convert2Music(Content content) {
        AllModel music = new AllModel();

        music.setId(content.getIdLong());
        music.setName(content.getName());
        music.setUrl(content.getUrl());
        music.setType(content.getItemTypeInt());

        music.setImagePath(content.getImage());

        return music;
    }

    /**
     * Copies the content's name into the title and its description into the shapo field, alongside
     * ids, timestamp, URL, body and type.
     */
    public static NewsModel convert2News(Content content) {
        NewsModel newsModel = new NewsModel();

        newsModel.setID(content.getIdInt());
        newsModel.setCid(content.getCid());
        newsModel.setPid(content.getPid());
        newsModel.setTimeStamp(content.getTimeStamp());
        newsModel.setTitle(content.getName());
        newsModel.setShapo(content.getDescription());
        newsModel.setUrl(content.getUrl());
        newsModel.setBody(content.getBody());
        newsModel.setType(content.getItemTypeInt());

        // When the single image is empty, the first entry of the image list is used instead; for
        // example image "" and list ["a.jpg", "b.jpg"] set both image and image169 to "a.jpg". If
        // both are empty, the image fields stay unset.
        if (TextUtils.isEmpty(content.getImage())) {
            if (content.getListImage() != null && content.getListImage().size() != 0) {
                newsModel.setImage(content.getListImage().get(0));
                newsModel.setImage169(content.getListImage().get(0));
            }
        } else {
            newsModel.setImage(content.getImage());
            newsModel.setImage169(content.getImage());
        }

        return newsModel;
    }

    /**
     * Builds a Video plus a Channel made from the content's channel id, avatar and name, so the
     * video row can show its channel without a second lookup.
     */
    public static Video convert2Video(Content content) {
        Video videoModel = new Video();

        videoModel.setId(content.getId());
        videoModel.setTitle(content.getName());
        videoModel.setLink(content.getUrl());
        videoModel.setImagePath(content.getImage());
        videoModel.setPublishTime(content.getPublishedTime());
        videoModel.setTotalView(content.getTotalViews());
        // A positive numeric duration is formatted by DateTimeUtils.getDuration; zero or negative
        // falls back to the content's duration string exactly as received.
        if (content.getDurationInt() > 0) {
            videoModel.setDuration(DateTimeUtils.getDuration(content.getDurationInt()));
        } else {
            videoModel.setDuration(content.getDuration());
        }
        Channel channelVideo = new Channel();
        channelVideo.setId(String.valueOf(content.getChannelId()));
        channelVideo.setUrlImage(content.getChannelAvatar());
        channelVideo.setName(content.getChannelName());

        videoModel.setChannel(channelVideo);

        return videoModel;
    }

    /**
     * Only id, name and URL are copied, for items that point to a channel itself rather than to a
     * video.
     */
    public static Channel convert2ChannelVideo(Content content) {
        Channel channelVideo = new Channel();
        channelVideo.setId(content.getId());
        channelVideo.setName(content.getName());
        channelVideo.setUrl(content.getUrl());

        return channelVideo;
    }

    /**
     * The position comes from the content itself; JSONObject.put can throw JSONException, which is
     * caught here so the method returns "" and does not throw.
     */
    public static String convert2Log(Content content, LogApi.ContentType contentType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_type", LogApi.TabType.TAB_HOME.VALUE);
            jsonObject.put("content_type", contentType.VALUE);
            jsonObject.put("content_id", content.getId());
            jsonObject.put("position", content.getPosition());
            jsonObject.put("link", content.getUrl());
            return jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * The position is fixed at 2. For the wap function the logged link is the configured wap item
     * found by the deep link, and it is left out if no configuration matches. Any other function
     * logs the deep link itself.
     */
    public static String convert2Log(ItemMoreHome itemMoreHome, LogApi.ContentType contentType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_type", LogApi.TabType.TAB_HOME.VALUE);
            jsonObject.put("content_type", contentType.VALUE);
            jsonObject.put("content_id", itemMoreHome.getFuncName());
            jsonObject.put("position", 2);
            if (LogApi.FuncName.FUNC_WAP.VALUE.equals(itemMoreHome.getFuncName())) {
                // tim cau hinh wap
                ConfigTabHomeItem itemHome = ApplicationController.self().getConfigBusiness().getConfigTabHomeWap(itemMoreHome.getDeepLink());
                if (itemHome != null) {
                    jsonObject.put("link", itemHome.getLink());
                }
            } else {
                jsonObject.put("link", itemMoreHome.getDeepLink());
            }
            return jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Other thread types are logged by their server id; the position is fixed at 3 and the link is
     * always empty.
     */
    public static String convert2Log(ThreadMessage threadMessage, LogApi.ContentType contentType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_type", LogApi.TabType.TAB_HOME.VALUE);
            jsonObject.put("content_type", contentType.VALUE);
            // thread type 0 is a one-to-one chat
            if (threadMessage.getThreadType() == 0) {
                jsonObject.put("content_id", threadMessage.getSoloNumber());
            } else {
                jsonObject.put("content_id", threadMessage.getServerId());
            }
            jsonObject.put("position", 3);
            jsonObject.put("link", "");
            return jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }
}
