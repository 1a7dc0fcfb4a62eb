package app.support

/** Notifies of a change. */
class Notifier
