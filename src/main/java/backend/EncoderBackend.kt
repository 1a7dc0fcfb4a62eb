/*
 * Builds a new TransportRequest with the same payload and a backend entry set to name; a null
 * request throws NullPointerException.
 */
package backend

import transport.TransportRequest

/** An upload backend: prepares a request by adding its own name to the metadata. */
class EncoderBackend(val name: String) {
    fun prepare(request: TransportRequest?): TransportRequest =
        TransportRequest(request!!.payload, request.metadata + ("backend" to name))
}
