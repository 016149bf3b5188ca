// Stand-in for a no-argument function type (renamed here).
package app.functions

interface Action {
    operator fun invoke(): Any?
}
