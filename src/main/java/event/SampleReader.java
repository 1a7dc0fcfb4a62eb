package event;

/** Reads media samples. */
public interface SampleReader {
}
