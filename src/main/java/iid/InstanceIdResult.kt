/*
 * Immutable carrier for a single instance ID token string.
 */
package iid

class InstanceIdResult(@JvmField val token: String)
