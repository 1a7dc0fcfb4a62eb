/*
 * Singleton ja.d_2 that, once at class load, hands ProtoMarker and five ProtoFieldInfo values
 * numbered 1 to 5, each with DEFAULT retention, to Helpers.withProperty and then
 * Helpers.buildDescriptor.
 */
package face.detect;

import unnamed.Helpers;

public final class ProtoRegistrarE implements ja.d_2 {
    public static final ProtoRegistrarE INSTANCE = new ProtoRegistrarE();

    static {
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(1, ProtoRetention.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(2, ProtoRetention.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(3, ProtoRetention.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(4, ProtoRetention.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withProperty(ProtoMarker.class, new ProtoFieldInfo(5, ProtoRetention.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) {
        // a ends in an exception whatever it gets: null casts context to ja.e_2 and throws
        // NullPointerException, and anything else throws ClassCastException.
        if (value == null) {
            ja.e_2 encoder = (ja.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
