/*
 * One node of a TTML tree. A tree is walked several times for a single playback time. First
 * collectEventTimes gathers cue boundaries and collectImages finds image divs. Then
 * collectTextBuilders appends paragraph text into one Cue.Builder per region and records where in
 * each region's text this node's output starts and ends. Finally applyStyles reads those offsets
 * to place spans. applyStyles depends on the offsets the last collectTextBuilders call left
 * behind, so both must run for the same time.
 */
package legacyttml;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * One node of a parsed TTML document (tt/body/div/p/span/br or a text run). The subtitle holder
 * walks the tree for a time: event times, the image cues of active divs, the text of active
 * paragraphs per region, then the styles named by the nodes over the text each node produced.
 */
public final class LegacyTimedTextNode {
    /**
     * Marks an open start or end; such a bound never limits isActive and is left out of event
     * times.
     */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final String ANONYMOUS_REGION_ID = "";

    public final String tag;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String[] styleIds;
    public final String regionId;
    public final String imageId;
    private final List<LegacyTimedTextNode> children = new ArrayList<>();
    /**
     * Filled by collectTextBuilders with each region's text length before and after this node's
     * output, and read by applyStyles as the span range.
     */
    private final Map<String, Integer> nodeStartsByRegion = new HashMap<>();
    private final Map<String, Integer> nodeEndsByRegion = new HashMap<>();

    /** tag is null for a text run (text set); regionId is ANONYMOUS_REGION_ID to inherit the parent's. */
    public LegacyTimedTextNode(String tag, String text, long startTimeUs, long endTimeUs, String[] styleIds, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.styleIds = styleIds;
        this.regionId = regionId;
        this.imageId = imageId;
    }

    public void addChild(LegacyTimedTextNode child) {
        children.add(child);
    }

    public boolean isActive(long timeUs) {
        // Start is inclusive, end exclusive: a node from 1000 to 2000 µs is active at 1000 but not
        // at 2000.
        return (startTimeUs == TIME_UNSET || startTimeUs <= timeUs) && (endTimeUs == TIME_UNSET || timeUs < endTimeUs);
    }

    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isP = "p".equals(tag);
        // Only paragraphs, nodes inside a paragraph and divs carrying an image add times. A body
        // or plain div adds none of its own, though its children are still visited.
        if (descendsPNode || isP || ("div".equals(tag) && imageId != null)) {
            if (startTimeUs != TIME_UNSET) {
                out.add(startTimeUs);
            }
            if (endTimeUs != TIME_UNSET) {
                out.add(endTimeUs);
            }
        }
        for (LegacyTimedTextNode child : children) {
            child.collectEventTimes(out, descendsPNode || isP);
        }
    }

    public void collectImages(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        // An empty region id takes the region passed down from the parent, so one id set on a div
        // covers everything below it.
        String region = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        if (isActive(timeUs) && "div".equals(tag) && imageId != null) {
            out.add(new Pair<>(region, imageId));
            // An active image div yields one cue and its children are not searched.
            return;
        }
        for (LegacyTimedTextNode child : children) {
            child.collectImages(timeUs, region, out);
        }
    }

    public void collectTextBuilders(long timeUs, boolean descendsPNode, String inheritedRegion, Map<String, Cue.Builder> out) {
        // Cleared first, so an inactive node, or one left from an earlier time, holds no stale
        // offsets.
        nodeStartsByRegion.clear();
        nodeEndsByRegion.clear();
        if (!isActive(timeUs)) {
            return;
        }
        String region = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        // Records each existing region's current length as this node's start. A region first
        // created inside this subtree has no entry, and applyStyles then starts it at 0.
        for (Map.Entry<String, Cue.Builder> entry : out.entrySet()) {
            nodeStartsByRegion.put(entry.getKey(), entry.getValue().getText().length());
        }
        boolean isP = "p".equals(tag);
        // A text run or line break adds text only inside a paragraph; outside one it is dropped.
        if (tag == null) {
            if (descendsPNode && text != null) {
                regionText(region, out).append(text);
            }
        } else if ("br".equals(tag)) {
            if (descendsPNode) {
                regionText(region, out).append('\n');
            }
        } else {
            for (LegacyTimedTextNode child : children) {
                child.collectTextBuilders(timeUs, descendsPNode || isP, region, out);
            }
            if (isP) {
                SpannableStringBuilder builder = regionText(region, out);
                int end = builder.length();
                // A paragraph ends its line; a trailing break it already has is kept single.
                if (end > 0 && builder.charAt(end - 1) != '\n') {
                    builder.append('\n');
                }
            }
        }
        // Lengths after the children ran. For example, region "r" going from 5 to 12 chars means
        // this node produced chars 5 to 12.
        for (Map.Entry<String, Cue.Builder> entry : out.entrySet()) {
            nodeEndsByRegion.put(entry.getKey(), entry.getValue().getText().length());
        }
    }

    /** Sets the spans that the global styles map holds under this node's style ids over the text this node produced. */
    public void applyStyles(long timeUs, Map<String, ?> globalStyles, Map<String, ?> regionMap, String inheritedRegion, Map<String, Cue.Builder> builders) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        for (Map.Entry<String, Integer> entry : nodeEndsByRegion.entrySet()) {
            Integer startValue = nodeStartsByRegion.get(entry.getKey());
            int start = startValue == null ? 0 : startValue;
            int end = entry.getValue();
            Cue.Builder builder = builders.get(entry.getKey());
            // Skips nodes that produced no text in a region, regions with no builder, and nodes
            // with no style ids.
            if (start != end && builder != null && styleIds != null) {
                SpannableStringBuilder out = (SpannableStringBuilder) builder.getText();
                for (String id : styleIds) {
                    Object style = globalStyles.get(id);
                    // Only CharacterStyle values are applied; other style objects are ignored.
                    // Wrapping gives each range its own span object, because setting the same
                    // object again would move the earlier span instead of adding one.
                    if (style instanceof CharacterStyle) {
                        out.setSpan(CharacterStyle.wrap((CharacterStyle) style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        for (LegacyTimedTextNode child : children) {
            child.applyStyles(timeUs, globalStyles, regionMap, region, builders);
        }
    }

    /**
     * Makes a region's builder the first time text goes there, with a SpannableStringBuilder as
     * its text so later appends and setSpan calls work on it.
     */
    private static SpannableStringBuilder regionText(String region, Map<String, Cue.Builder> out) {
        Cue.Builder builder = out.get(region);
        if (builder == null) {
            builder = new Cue.Builder().setText(new SpannableStringBuilder());
            out.put(region, builder);
        }
        return (SpannableStringBuilder) builder.getText();
    }
}
