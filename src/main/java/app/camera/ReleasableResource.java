/*
 * One call to release() gives the resource back; nothing is returned.
 */
package app.camera;

/** A resource given back with release(). */
public interface ReleasableResource {
    void release();
}
