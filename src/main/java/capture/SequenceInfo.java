package capture;

/** Describes a submitted capture sequence; broadcasters hand it to each listener as it is. */
public final class SequenceInfo {
}
