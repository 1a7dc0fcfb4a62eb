package components

/** What a component's factory builds its instance from. */
interface ComponentContainer
