package app.scan;

import app.scandetect.FloatPoint;

/** Told of each candidate point while a detector searches. */
public interface ResultPointCallback {
    void foundPossibleResultPoint(FloatPoint point);
}
