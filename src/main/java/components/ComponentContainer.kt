package components

import app.components.DependencyContainer

/** What a component's factory builds its instance from. */
interface ComponentContainer : DependencyContainer
