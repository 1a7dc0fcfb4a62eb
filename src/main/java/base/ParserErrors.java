/*
 * A checked IOException for parse failures; the static factory only calls the constructor, so both
 * give the same exception.
 */
package base;

import java.io.IOException;

/** A failure to parse media or a manifest. */
public class ParserErrors extends IOException {
    public ParserErrors(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserErrors createParserException(String message, Throwable cause) {
        return new ParserErrors(message, cause);
    }
}
