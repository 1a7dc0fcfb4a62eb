// Stand-in for a library's emoji metadata reader: finds the 'Emji' data in an OpenType font's meta table.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class q9_2 {
    private static final int META = 0x6d657461; // 'meta'
    private static final int EMJI = 0x456d6a69; // 'Emji'

    public static ByteBuffer a(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate();
        int tables = in.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (in.getInt(record) == META) {
                int meta = in.getInt(record + 8);
                int maps = in.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (in.getInt(map) == EMJI) {
                        in.position(meta + in.getInt(map + 4));
                        in.limit(in.position() + in.getInt(map + 8));
                        // Returns the raw 'Emji' bytes, while the emoji library's reader goes on
                        // to parse them into its metadata list.
                        return in.slice();
                    }
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
