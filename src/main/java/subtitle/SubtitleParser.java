/*
 * A parser reads length bytes of data starting at offset and reports to the given Consumer.
 */
package subtitle;

import common.Consumer;

/** Parses subtitle samples into cues. */
public interface SubtitleParser {
    void parseCues(byte[] data, int offset, int length, OutputOptions options, Consumer output);

    int getType();

    void release();
}
