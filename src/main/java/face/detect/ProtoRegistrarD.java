/*
 * Singleton ja.d_2 whose static block builds two descriptors from ProtoMarker and ProtoFieldInfo
 * numbers 1 and 2.
 */
package face.detect;

import unnamed.Helpers;

public final class ProtoRegistrarD implements ja.d_2 {
    public static final ProtoRegistrarD INSTANCE = new ProtoRegistrarD();

    static {
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(1, ProtoRetention.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(2, ProtoRetention.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) {
        // No path returns: null leads to NullPointerException after the context cast, and non-null
        // leads to ClassCastException.
        if (value == null) {
            ja.e_2 encoder = (ja.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
