// Stand-in for the encoders library's object encoder context.
package ja;

public interface e_2 {
}
