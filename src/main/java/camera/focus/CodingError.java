/*
 * Names the failure kinds for encoding and decoding, plus a catch-all UNKNOWN.
 */
package camera.focus;

public enum CodingError {
    ENCODE_FAILED,
    DECODE_FAILED,
    UNKNOWN
}
