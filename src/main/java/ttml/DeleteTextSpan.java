package ttml;

/** Marks text (such as ruby text that is not shown) that the subtitle holder removes before building a cue. */
public final class DeleteTextSpan {
}
