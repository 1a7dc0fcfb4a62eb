package app.components

/** The container that component factories take their dependencies from. */
interface DependencyContainer
