package collect;

public final class ValueFactories {
    public static final ValueFactory defaultFactory = new ValueFactory();
}
