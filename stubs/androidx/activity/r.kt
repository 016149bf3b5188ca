// Stand-in for androidx.activity's ComponentActivity under a machine-shortened name: hands on to it.
package androidx.activity

typealias r = ComponentActivity
