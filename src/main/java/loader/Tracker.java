/*
 * Parser for loaded data; reading failures surface as IOException.
 */
package loader;

import android.net.Uri;

import java.io.IOException;

import datasource.DataReader;

/** Parses what a loader loaded from a uri. */
public interface Tracker {
    Object parse(Uri uri, DataReader inputStream) throws IOException;
}
