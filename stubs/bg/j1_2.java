// Stand-in for the coroutines library's marker of a continuation not yet completed.
package bg;

public interface j1_2 {
}
