package location

/** Holds a location listener registered with the location client. */
class LocationListenerHolder
