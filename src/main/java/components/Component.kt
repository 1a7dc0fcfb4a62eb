package components

/** A registered component, built by its [factory]. */
class Component(@JvmField val factory: ComponentFactory)
