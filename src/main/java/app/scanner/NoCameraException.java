package app.scanner;

/** The scanner's start failed: see RecorderTask kind 14 for its error code. */
public class NoCameraException extends Exception {
}
