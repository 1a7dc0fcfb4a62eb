/*
 * Immutable holder of one token string kept in storage.
 */
package iid

class StoredToken(@JvmField val token: String)
