/*
 * Checks the feed model's ordering and identity, and the conversions between video, movie and feed
 * models. Only the fields each conversion or comparison reads are set, and results are compared
 * field by field.
 */
package com.tallaren.superapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FeedAndVideoModelsTest {

    /**
     * Builds a feed item with only the row id and timestamp, the two fields the sorting and
     * identity checks read.
     */
    private static FeedModelOnMedia feed(String rowId, long time) {
        FeedModelOnMedia feed = new FeedModelOnMedia();
        feed.setBase64RowId(rowId);
        feed.setTimeStamp(time);
        return feed;
    }

    @Test
    public void feedSortsNewestFirstAndIsIdentifiedByRowId() {
        ArrayList<FeedModelOnMedia> list = new ArrayList<>(Arrays.asList(feed("a", 1), feed("b", 3), feed("c", 2)));
        // Collections.sort uses the model's own compareTo, which orders newest first: times 1, 3
        // and 2 sort as b, c, a.
        Collections.sort(list);
        assertEquals("b", list.get(0).getBase64RowId());
        assertEquals("a", list.get(2).getBase64RowId());
        // Two items with the same row id and different times count as one in a HashSet, so
        // equality does not depend on the timestamp.
        assertEquals(1, new HashSet<>(Arrays.asList(feed("a", 1), feed("a", 9))).size());
    }

    @Test
    public void videoBecomesAVideoFeedItem() {
        Video video = new Video();
        video.setId("v1");
        video.setTitle("Clip");
        video.setLink("https://example.invalid/v1");
        // The converted item carries type "video" and takes its id and url from the video's id and
        // link.
        FeedModelOnMedia feed = FeedModelOnMedia.convertVideoToFeedModelOnMedia(video);
        assertEquals("video", feed.getFeedContent().getItemType());
        assertEquals("v1", feed.getFeedContent().getItemId());
        assertEquals("https://example.invalid/v1", feed.getFeedContent().getUrl());
    }

    @Test
    public void movieAndVideoConvertBothWays() {
        Movie movie = new Movie();
        movie.setId("m1");
        movie.setName("Film");
        movie.setLinkWap("https://example.invalid/m1");
        // movie2Video marks the result as a movie and uses the name as its title; video2Movie
        // brings back the id and wap link.
        Video video = Movie.movie2Video(movie);
        assertTrue(video.isMovie());
        assertEquals("Film", video.getTitle());
        Movie back = Video.video2Movie(video);
        assertEquals("m1", back.getId());
        assertEquals("https://example.invalid/m1", back.getLinkWap());
    }
}
