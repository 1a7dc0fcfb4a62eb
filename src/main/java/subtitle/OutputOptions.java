package subtitle;

/** Which cues a parser hands out. */
public final class OutputOptions {
}
