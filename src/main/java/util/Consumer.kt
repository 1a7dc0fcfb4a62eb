package util

/** The same consumer as [common.Consumer], under the name the event dispatch code uses. */
fun interface Consumer : common.Consumer
