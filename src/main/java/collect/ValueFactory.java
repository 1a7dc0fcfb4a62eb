package collect;

/** Makes the value lists of a multimap. */
public class ValueFactory {
}
