/*
 * Prepares lists of AllModel items and converts between the app's music, search, news, movie and
 * video model classes. The convertData overloads stamp a source code on each item, and some also
 * filter the list by type. For type-1 items with no image path, they pick an image from the item's
 * own image list, cycling through it across consecutive items with the same singer id. The other
 * methods copy fields from one model into a new instance of another. getListDatas cuts a wrapped
 * window of up to 20 items. Every method is static and no state is shared between calls.
 */
package com.tallaren.superapp.base.utils;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.PlayListModel;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.base.model.Topic;
import com.tallaren.superapp.base.model.UserInfo;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no fields, so its methods can be called in any order and from any caller.
 */
public class ConvertHelper {

	// Songs without their own image take one from the singer's image list;
	// consecutive songs of the same singer cycle through that list.
	public static void convertData(List<AllModel> listDatas, int source) {
		if (listDatas == null || listDatas.isEmpty()) {
			return;
		}
        // Both values carry across iterations: idCurrent is the singer id of the previous song,
        // and positionImage is the index last used in an image list. idCurrent starts at 0, so a
        // first song with singer id 0 counts as a continuation; positionImage then goes from -1 to
        // 0, which is the same result as a new singer.
        long idCurrent = 0;
        int positionImage = -1;
		for (int i = 0; i < listDatas.size(); i++) {
			if (listDatas.get(i) == null) {
				continue;
			}
            AllModel data = listDatas.get(i);
			data.setSource(source);
            // A null item is skipped without resetting the run, but any item whose type is not 1
            // does reset it. A song after such an item starts again at image 0, even if it has the
            // same singer as the song before the gap.
            if (data.getType()!=1){
                idCurrent = 0;
                positionImage = -1;
                continue;
            }
            // Songs that already have an image path keep it. They set positionImage to -1 but
            // still update idCurrent below, so the next song of the same singer with no image path
            // gets index 0.
            if (TextUtils.isEmpty(data.getImagePath())){
                List<String> listImage = data.getListImage();
                // An empty list assigns nothing and sets the index to -1, so the next same-singer
                // song begins at index 0.
                if (!listImage.isEmpty()){
                    // Example: three songs in a row by singer 7, each with no image path and two
                    // listed images. The first takes index 0 (new singer), the second index 1, and
                    // the third wraps back to 0.
                    if (idCurrent == data.getSinger_id()){
                        positionImage++;
                        // The bound is the current item's own list size, so the index wraps
                        // correctly even when songs of the same singer carry lists of different
                        // lengths.
                        if (positionImage >= listImage.size()){
                            positionImage = 0;
                        }
                        data.setImage(listImage.get(positionImage));
                        data.setImage310(listImage.get(positionImage));
                    } else {
                        positionImage = 0;
                        data.setImage(listImage.get(positionImage));
                        data.setImage310(listImage.get(positionImage));
                    }
                } else {
                    positionImage = -1;
                }
            } else {
                positionImage = -1;
            }
            idCurrent = data.getSinger_id();
		}
	}
    /**
     * Filters the list in place down to items of the given type and stamps the source on those
     * that remain. The image pass runs only when type is 1.
     */
    public static void convertData(List<AllModel> listDatas, int source, int type) {
        if (listDatas == null || listDatas.isEmpty()) {
            return;
        }
        // Walking backward lets remove(i) shift only indices already visited. Null items are
        // removed too, so the loop below needs no null check.
        for (int i = listDatas.size() - 1; i >= 0; i--) {
            if (listDatas.get(i) == null || listDatas.get(i).getType() != type) {
                listDatas.remove(i);
                continue;
            }
            listDatas.get(i).setSource(source);
        }
        if (type==1){
            long idCurrent = 0;
            int positionImage = -1;
            // Every remaining item is a song, so removed items no longer separate songs. Two
            // same-singer songs that had another type between them now continue one cycle.
            for (int i = 0; i < listDatas.size(); i++) {
                AllModel data = listDatas.get(i);
                if (TextUtils.isEmpty(data.getImagePath())){
                    List<String> listImage = data.getListImage();
                    if (!listImage.isEmpty()){
                        if (idCurrent == data.getSinger_id()){
                            positionImage++;
                            if (positionImage >= listImage.size()){
                                positionImage = 0;
                            }
                            data.setImage(listImage.get(positionImage));
                            data.setImage310(listImage.get(positionImage));
                        } else {
                            positionImage = 0;
                            data.setImage(listImage.get(positionImage));
                            data.setImage310(listImage.get(positionImage));
                        }
                    } else {
                        positionImage = -1;
                    }
                } else {
                    positionImage = -1;
                }
                idCurrent = data.getSinger_id();
            }
        }
    }
    /**
     * Same image pass as the first overload, but it leaves the source untouched.
     */
    public static void convertData(List<AllModel> listDatas) {
        if (listDatas == null || listDatas.isEmpty()) {
            return;
        }

        long idCurrent = 0;
        int positionImage = -1;
        for (int i = 0; i < listDatas.size(); i++) {
            if (listDatas.get(i) == null) {
                continue;
            }
            AllModel data = listDatas.get(i);
            if (data == null || data.getType()!=1){
                idCurrent = 0;
                positionImage = -1;
                continue;
            }
            if (TextUtils.isEmpty(data.getImagePath())){
                List<String> listImage = data.getListImage();
                if (!listImage.isEmpty()){
                    if (idCurrent == data.getSinger_id()){
                        positionImage++;
                        if (positionImage >= listImage.size()){
                            positionImage = 0;
                        }
                        data.setImage(listImage.get(positionImage));
                        data.setImage310(listImage.get(positionImage));
                    } else {
                        positionImage = 0;
                        data.setImage(listImage.get(positionImage));
                        data.setImage310(listImage.get(positionImage));
                    }
                } else {
                    positionImage = -1;
                }
            } else {
                positionImage = -1;
            }
            idCurrent = data.getSinger_id();
        }
    }
    /**
     * Filters and assigns images in a single backward pass, so the cycling runs from the last item
     * toward the first. Example: two image-less songs of one singer at positions 0 and 1: position
     * 1 gets index 0, and position 0 gets index 1.
     */
    public static void convertDataOld(List<AllModel> listDatas, int source, int type) {
        if (listDatas == null || listDatas.isEmpty()) {
            return;
        }

        long idCurrent = 0;
        int positionImage = -1;
        for (int i = listDatas.size() - 1; i >= 0; i--) {
            if (listDatas.get(i) == null || listDatas.get(i).getType() != type) {
                listDatas.remove(i);
                continue;
            }
            AllModel data = listDatas.get(i);
            data.setSource(source);
            if (type == 1) {
                if (TextUtils.isEmpty(data.getImagePath())) {
                    List<String> listImage = data.getListImage();
                    if (!listImage.isEmpty()) {
                        if (idCurrent == data.getSinger_id()) {
                            positionImage++;
                            if (positionImage >= listImage.size()) {
                                positionImage = 0;
                            }
                            data.setImage(listImage.get(positionImage));
                            data.setImage310(listImage.get(positionImage));
                        } else {
                            positionImage = 0;
                            data.setImage(listImage.get(positionImage));
                            data.setImage310(listImage.get(positionImage));
                        }
                    } else {
                        positionImage = -1;
                    }
                } else {
                    positionImage = -1;
                }
                idCurrent = data.getSinger_id();
            }
        }
    }

    /**
     * Builds a playable MediaModel from an AllModel. The media url keeps only the text between its
     * first and second '?' and appends it to the configured music domain plus the play path. For
     * example, "x?id=5" becomes domain + "/api/keeng/play?id=5". A url with no '?' is kept as it
     * is. Any exception, such as a null url, leaves cloneUrl unchanged.
     */
    public static MediaModel convertKeengToAudioLordeNix(AllModel keengModel) {
		MediaModel data = new MediaModel();
		String cloneUrl = keengModel.getMediaUrl();
		try {
			String[] temp = cloneUrl.split("\\?");
			if(temp.length > 1){
				String params = temp[1];
				UrlConfigHelper urlConfigHelper =
					UrlConfigHelper.getInstance(ApplicationController.self().getApplicationContext());
				String domainPlayLink = urlConfigHelper.getDomainKeengMusic() + "/api/keeng/play?";
				cloneUrl = domainPlayLink + params;
			}
		}catch (Exception e){}

		data.setMedia_url(cloneUrl);
		// Type and fromSource are fixed at 1 for every item converted here, whatever the input's
		// own type.
		data.setType(1);
		data.setImage(keengModel.getImage());
		data.setId(keengModel.getId() + "");
		data.setSinger(keengModel.getSinger());
		data.setName(keengModel.getName());
		data.setUrl(keengModel.getUrl());
		data.setListened(keengModel.getListened());
		data.setLyricUrl(keengModel.getLyricUrl());
		data.setLyric(keengModel.getLyric());
		data.setImage310(keengModel.getImage310());
		data.setMonopoly(keengModel.getDocQuyen());
		data.setFromSource(1);
        data.setIdentify(keengModel.getIdentify());
		return data;
	}

	/**
	 * The video's link is the page url and its original path is the media url. The video is always
	 * marked as not private.
	 */
	public static Video convertKeengToVideoLordeNix(AllModel data) {
		Video video = new Video();
		video.setLink(data.getUrl());
		video.setTitle(data.getName());
		video.setImagePath(data.getImage());
		video.setOriginalPath(data.getMediaUrl());
		video.setId(data.getId() + "");
		video.setTotalLike(data.getTotal_like());
		video.setTotalComment(data.getTotalComment());
		video.setTotalShare(data.getTotal_share());
		video.setIsPrivate(0);
		return video;
	}

	/**
	 * Adds the news site's base address in front of the url unless that address already appears
	 * anywhere in it. The url is read without a null check.
	 */
	public static Video convertNetnewsToVideoLordeNix(NewsModel data) {
		String url = data.getUrl();
		if (!url.contains("http://netnews.vn/")) {
			url = "http://netnews.vn/" + url;
		}

		Video video = new Video();
		video.setLink(url);
		video.setTitle(data.getTitle());
		video.setImagePath(data.getImage());
		video.setOriginalPath(data.getMediaUrl());
		video.setId(data.getID() + "");
		video.setTotalLike(data.getLike());
		video.setTotalComment(data.getComment());
		video.setIsPrivate(0);
		return video;
	}
	
	/**
	 * Returns null for null input. If the id text cannot be parsed as a long, the exception is
	 * dropped and id keeps the value the new AllModel starts with.
	 */
	public static AllModel convertSearchDataToMedia(SearchModel data) {
		if (data == null) {
			return null;
		}
		AllModel media = new AllModel();
		try {
			media.id = Long.valueOf(data.id);
		} catch (Exception e) {}
	    media.name = data.getFullName();
	    media.singer = data.getFullSinger();
	    media.setListened(data.getListened());
	    media.type = data.getType();
	    media.setIsLossless(data.getIsLossless());
	    media.setSource(2);
		
		return media;
	}

	/**
	 * Null input gives null, and an id that cannot be parsed is ignored as above. The full singer
	 * text is wrapped in a new UserInfo that serves as the playlist's user.
	 */
	public static PlayListModel convertSearchDataToPlaylist(SearchModel data) {
		if (data == null) {
			return null;
		}
		PlayListModel playlist = new PlayListModel();
		try {
			playlist.id = Long.valueOf(data.id);
		}catch (Exception e){}
	    playlist.setName(data.getFullName());
	    playlist.setUser(new UserInfo(data.getFullSinger()));
	    playlist.setType(data.getType());
		
		return playlist;
	}

	/**
	 * Unlike convertSearchDataToMedia, null input returns an empty AllModel rather than null. The
	 * image is prefixCover followed directly by the item's image, with no separator added.
	 */
	public static AllModel convertToMedia(SearchModel data, String prefixCover) {
		AllModel media = new AllModel();
		if (data != null) {
            media.setId(data.getIdInt().intValue());
            media.setName(data.getFullName());
            media.setSinger(data.getFullSinger());
            media.setType(data.getType());
            media.setImage(prefixCover + data.getImage());
            media.setListened(data.getListened());
            media.setSource(2);
		}
		return media;
	}

	/**
	 * Null input returns an empty Movie, so callers always get an object back.
	 */
	public static Movie convertToMovies(SearchModel data) {
		Movie movie = new Movie();
		if (data != null) {
			movie.setId(data.getId());
			movie.setName(data.getName());
			movie.setImagePath(data.getImage());
			movie.setPosterPath(data.getPosterPath());
			movie.setTypeFilm(data.getTypeFilm());
			movie.setType(data.getType());
			movie.setDescription(data.getDescription());
		}
		return movie;
	}

	/**
	 * Null input returns an empty playlist. The user and favorite flag come straight from the
	 * AllModel.
	 */
	public static PlayListModel convertToPlaylist(AllModel data) {
		PlayListModel playlist = new PlayListModel();
		if (data != null) {
            playlist.setId(data.getId());
            playlist.setName(data.getName());
            playlist.setType(data.getType());
            playlist.setUrl(data.getUrl());
            playlist.setUser(data.getUserInfo());
            playlist.setFavorite(data.isFavorite());
		}
		return playlist;
	}

	/**
	 * Builds a Topic for a singer. The image is prefixCover followed by the image field, read
	 * directly rather than through its getter, and the source is set to 2.
	 */
	public static Topic convertToSinger(SearchModel data, String prefixCover) {
		Topic singer = new Topic();
		if (data != null) {
            singer.setName(data.getFullName());
            singer.setSingerId(data.getIdInt().intValue());
            singer.setImage(prefixCover + data.image);
            singer.setType(data.getType());
            singer.setSource(2);
		}
		return singer;
	}

	// Takes up to 20 items starting at position, wrapping around to the start of the list.
	public static List<AllModel> getListDatas(int position, List<AllModel> listDatas) {
		// Example: with 25 items and position 10, the first loop takes items 10–24 (15 items) and
		// the second takes 0–4, making 20. With 12 items and position 5, the result holds each
		// item once, rotated to start at item 5. The second loop reads items below position, so
		// position should be at most the list size.
		List<AllModel> arDatasOnNetwork = new ArrayList<>();
		int count = 0;
		for (int i = position; i < listDatas.size()
				&& count < 20; i++, count++) {
			arDatasOnNetwork.add(listDatas.get(i));
		}
		if (count < 20) {
			for (int i = 0; i < position && count < 20; i++, count++) {
				AllModel item = listDatas.get(i);
				arDatasOnNetwork.add(item);
			}
		}
		return arDatasOnNetwork;
	}

	/**
	 * The cover gets the whole image string, while the avatar list gets its parts split on ';'.
	 * For example, "a;b" gives cover "a;b" and avatars [a, b]. Arrays.asList returns a fixed-size
	 * list backed by the split array.
	 */
	public static PlayListModel convertToPlaylist(SearchModel data) {
		PlayListModel playlist = new PlayListModel();
		if (data != null) {
            playlist.setId(data.getIdInt().intValue());
            playlist.setName(data.getFullName());
            playlist.setCover(data.getImage());
            playlist.setType(data.getType());
            playlist.setUser(new UserInfo(data.getFullSinger()));
            playlist.setListenNo(data.getListened());
            String url = data.getImage();
            if (!TextUtils.isEmpty(url)) {
                String[] temp = url.split(";");
                if (temp.length > 0) {
                    playlist.setListAvatar(Arrays.asList(temp));
                }
            }
            playlist.setSource(2);
		}
		return playlist;
	}
}
