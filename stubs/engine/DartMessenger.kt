// Stands in for the Flutter engine's Dart messenger: the host hands in an implementation.
package engine

import channel.BinaryMessenger

interface DartMessenger : BinaryMessenger
