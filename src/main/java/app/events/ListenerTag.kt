package app.events

/** Tags a listener entry. */
class ListenerTag
