/*
 * Checks the static text helpers on number grouping, accent folding for search and URL
 * normalising. It also checks the instance methods that recognise the app's own channel and video
 * links built on ConfigLocalized.DOMAIN_VIDEO. Each test calls the helpers directly and compares
 * exact strings, so a changed separator or fold rule shows up here.
 */
package com.tallaren.superapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void amountsAreGrouped() {
        // Dots and spaces in the input are dropped before regrouping, so "1.00 0" becomes 1000 and
        // is grouped as "1.000"; input with no digits gives an empty string.
        assertEquals("1.234.567", TextHelper.formatTextDecember("1234567"));
        assertEquals("1.000", TextHelper.formatTextDecember("1.00 0"));
        assertEquals("", TextHelper.formatTextDecember("abc"));
        // The UMoney variant groups with commas and drops the leading zero; the long parser falls
        // back to its second argument when the text is not a whole number, and counts above 99
        // show as "99+".
        assertEquals("12,345", TextHelper.formatTextDecemberUMoney("012345"));
        assertEquals(12345L, TextHelper.convertTextDecemberToLongUMoney("12,345", 0));
        assertEquals(-1L, TextHelper.parserLongFromString("12a", -1));
        assertEquals("99+", TextHelper.getTextNumberNotify(100));
    }

    @Test
    public void searchFoldsAccents() {
        // Folding lowercases and strips diacritics, and Đ, which has no decomposed form in
        // Unicode, still becomes d.
        assertEquals("dang van lam", TextHelper.convertUnicodeForSearch("Đặng Văn Lâm"));
        assertEquals(2, TextHelper.countSpace("a b c"));
    }

    @Test
    public void urlsCompareWithoutSchemeAndWww() {
        // The domain comes without scheme, www prefix, path or query; replaceUrl maps http and
        // https, with or without www and a trailing slash, to one form.
        assertEquals("example.com", TextHelper.getDomain("https://www.example.com/a?b=1"));
        assertEquals(TextHelper.replaceUrl("http://www.site.com/page/"), TextHelper.replaceUrl("https://site.com/page"));
        // Outer spaces are trimmed and a run of four newlines shrinks to two.
        assertEquals("a\n\nb", TextHelper.trimTextOnMedia("  a\n\n\n\nb  "));
    }

    @Test
    public void ownVideoLinks() {
        TextHelper helper = TextHelper.getInstant();
        String channel = ConfigLocalized.DOMAIN_VIDEO + "/channel/abc123";
        // A channel link needs the video domain and a non-empty id after /channel/; a video path
        // on another host is rejected.
        assertTrue(helper.isLinkLordeNixChannel(channel));
        assertEquals("abc123", helper.getLordeNixChannelId(channel));
        assertTrue(helper.isLinkLordeNixVideo(ConfigLocalized.DOMAIN_VIDEO + "/video/42"));
        assertFalse(helper.isLinkLordeNixVideo("https://other.host/video/42"));
        assertFalse(helper.isLinkLordeNixChannel(ConfigLocalized.DOMAIN_VIDEO + "/channel/"));
        assertTrue(helper.isYoutubeUrl("https://youtu.be/dQw4w9WgXcQ"));
        // getMoviesId keeps the part after the underscore: "film_123" gives "123".
        assertEquals("123", helper.getMoviesId("film_123"));
    }
}
