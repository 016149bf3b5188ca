// Stand-in for Firebase's deferred provider and handler (not served).
package inject

interface DeferredProvider {
    fun get(): Any?
}

interface DeferredHandler {
    fun handle(provider: DeferredProvider)
}
