// Stand-in for Play services' location priority check.
package m9

object n_2 {
    fun a(priority: Int) {
        require(priority == 100 || priority == 102 || priority == 104 || priority == 105) { "priority $priority is not a location priority" }
    }
}
