package media;

/** A loader that loads in steps, each asked for by its callback. */
public interface SequenceableLoader {
}
