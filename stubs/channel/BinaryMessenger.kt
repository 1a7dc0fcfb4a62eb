// Stands in for the Flutter engine's messenger: the host hands in an implementation that carries channel messages.
package channel

import messaging.Messenger

interface BinaryMessenger : Messenger
