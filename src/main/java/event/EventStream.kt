package event

import channel.BinaryMessenger

/** The event stream on the engine's messenger. */
open class EventStream(messenger: BinaryMessenger, name: String) : stream.EventStream(messenger, name)
