/*
 * Implementers are handed a PreviewSurfaceRequest through provideSurface.
 */
package app.imaging

/** Provides a surface for a preview's request. */
interface SurfaceSupplier {
    fun provideSurface(request: PreviewSurfaceRequest)
}
