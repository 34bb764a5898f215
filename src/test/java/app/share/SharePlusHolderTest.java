/*
 * Robolectric tests of SharePlusHolder in three roles: sharing text without an activity,
 * rebuilding a Firebase topic operation queue from SharedPreferences, and building TTML subtitle
 * cues from a TimedTextNode tree and a TimedTextRegion map. Each test builds its inputs directly
 * and checks the results through public fields, the started activity or the holder's methods.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.media3.common.text.Cue;

import app.share2.ShareResultListener;
import io.flutter.plugin.common.MethodChannel;
import ttml.TimedTextNode;
import ttml.TimedTextRegion;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePlusHolderTest {

    // share_plus without an activity: a text chooser is started as a new task and the pending Dart
    // result is answered "unavailable" once.
    @Test
    public void textShareWithoutActivityStartsChooserAndAnswersUnavailable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShareResultListener tracker = new ShareResultListener();
        // Starts unsent, so the holder may still deliver its one answer.
        tracker.resultSent = new AtomicBoolean(false);
        // The one-element array lets the anonymous callback record the value it receives.
        Object[] answer = new Object[1];
        tracker.pendingResult = new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        Map<String, Object> content = new HashMap<>();
        content.put("text", "hello");
        content.put("uri", null);
        new SharePlusHolder(app, tracker).share(content);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("hello", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("dev.fluttercommunity.plus/share/unavailable", answer[0]);
    }

    // Firebase topic queue: items are rebuilt from the stored string; empty items are skipped and
    // a stored value without the separator gives an empty queue.
    @Test
    public void topicQueueIsRebuiltFromPreferences() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before createTopicQueue reads it.
        prefs.edit().putString("topic_operation_queue", "a,,b,").commit();
        SharePlusHolder queue = SharePlusHolder.createTopicQueue(prefs, null);
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(((ArrayDeque<?>) queue.delegate).toArray()));

        prefs.edit().putString("topic_operation_queue", "single").commit();
        assertTrue(((ArrayDeque<?>) SharePlusHolder.createTopicQueue(prefs, null).delegate).isEmpty());
    }

    // TTML subtitle (kind 15): event times come from the paragraph, and the active paragraph's text
    // becomes one cue placed by its region with runs of spaces collapsed.
    @Test
    public void ttmlCuesFollowTheActiveParagraphAndItsRegion() {
        // The body sets region r1 and no times; the paragraph and the text run use the anonymous
        // id, so both inherit r1.
        TimedTextNode root = new TimedTextNode("body", null, TimedTextNode.TIME_UNSET, TimedTextNode.TIME_UNSET, null, "r1", null);
        TimedTextNode p = new TimedTextNode("p", null, 1_000_000L, 2_000_000L, null, TimedTextNode.ANONYMOUS_REGION_ID, null);
        // A text run has a null tag. The three inner spaces and the trailing one exercise the
        // collapsing.
        p.addChild(new TimedTextNode(null, "Hello   world ", TimedTextNode.TIME_UNSET, TimedTextNode.TIME_UNSET, null, TimedTextNode.ANONYMOUS_REGION_ID, null));
        root.addChild(p);
        HashMap<String, Object> regions = new HashMap<>();
        regions.put("r1", new TimedTextRegion("r1", 0.1f, 0.8f, Cue.LINE_TYPE_FRACTION, Cue.ANCHOR_TYPE_START, 0.5f, 0.2f,
                Cue.TEXT_SIZE_TYPE_FRACTIONAL, 0.05f, Cue.TYPE_UNSET));
        SharePlusHolder subtitle = new SharePlusHolder(root, new HashMap<String, Object>(), regions, new HashMap<String, Object>());

        // The paragraph gives two event times, 1_000_000 and 2_000_000; the body and the run add
        // none because their bounds are unset.
        assertEquals(2, subtitle.eventTimeCount());
        // The index returned is that of the first event time after the given one: after 1_000_000
        // that is 2_000_000 at index 1, and after the last time there is none, giving -1.
        assertEquals(1, subtitle.nextEventIndex(1_000_000L));
        assertEquals(-1, subtitle.nextEventIndex(2_000_000L));
        // At 500_000 the paragraph has not started, so no text is collected.
        assertTrue(subtitle.cuesAt(500_000L).isEmpty());
        List<Object> cues = subtitle.cuesAt(1_500_000L);
        assertEquals(1, cues.size());
        Cue cue = (Cue) cues.get(0);
        // Runs of spaces collapse to one, and the trailing space and the paragraph's added newline
        // do not appear in the cue text.
        assertEquals("Hello world", cue.text.toString());
        // line comes from the region's line of 0.8, and size from its width of 0.5.
        assertEquals(0.8f, cue.line, 0f);
        assertEquals(0.5f, cue.size, 0f);
    }
}
