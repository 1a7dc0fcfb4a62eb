// Stand-in for the local auth plugin's authentication helper: f is the prompt it shows.
package io.flutter.plugins.localauth

class c_2(@JvmField val f: Any?)
