// Stand-in for a one-argument function type (renamed here).
package app.functions

interface ResultCallback : (Any?) -> Any?
