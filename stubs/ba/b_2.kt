// Stand-in for the futures library's listenable future.
package ba

interface b_2<V> : java.util.concurrent.Future<V>
