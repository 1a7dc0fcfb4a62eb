/*
 * An untyped function: callers pass the database as an Object and cast the result themselves.
 */
package sql;

/** Work done on an open database that gives a result. */
public interface SqlFunction {
    Object apply(Object input);
}
