package app.window

/** What a check carries along for the case that it fails; checks hand it on unchanged. */
open class CheckFallback
