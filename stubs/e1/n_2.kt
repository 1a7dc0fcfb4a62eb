// Stand-in for the video library's encoder callback: told of the output format and of each encoded piece of data.
package e1

interface n_2 {
    fun h(config: a1.c_2)

    fun c(data: j_2)
}
