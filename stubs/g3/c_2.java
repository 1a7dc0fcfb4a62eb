// Stand-in for a library's guarded owner: c is its session, b the guard whose lock a covers each guarded run, counted by b().
package g3;

public class c_2 {
    public final Object a = new Object();
    public c_2 b = this;
    public final s_2 c;
    public int d;

    public c_2(s_2 c) {
        this.c = c;
    }

    public void b() {
        d++;
    }
}
