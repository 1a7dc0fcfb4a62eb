/*
 * Passes every read straight to the wrapped stream; closing the reader closes that stream too.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The bytes of a loaded resource, read as a stream. */
public class DataReader extends FilterInputStream {
    public DataReader(InputStream in) {
        super(in);
    }
}
