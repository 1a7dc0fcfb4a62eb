// Stands in for Sentry's transaction interface.
package io.sentry

interface ITransaction
