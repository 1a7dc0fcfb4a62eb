package app.futures

import java.util.concurrent.CompletableFuture

/** The future side of a completer. */
class CompleterFuture : CompletableFuture<Any?>()
