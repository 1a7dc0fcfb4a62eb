// Stand-in for the media parser's external tool parser: reads metadata from the tool's output.
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.tika.metadata.Metadata;

public class ExternalParser {
    /** Each pattern's first group gives the value of the metadata name it maps to. */
    public final Map<Pattern, String> patterns = new LinkedHashMap<>();

    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                for (Map.Entry<Pattern, String> entry : parser.patterns.entrySet()) {
                    Matcher m = entry.getKey().matcher(line);
                    if (m.find()) {
                        metadata.add(entry.getValue(), m.group(1));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
