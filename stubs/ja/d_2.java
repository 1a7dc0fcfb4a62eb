// Stand-in for the encoders library's object encoder: encodes an object into an encoder context.
package ja;

public interface d_2 {
    void a(Object value, Object context);
}
