// Stand-in for the session type DescriptorInvoker's last kind resolves (not served): only its called member.
package app.support

interface NativeAdSession {
    fun resolve(): Any?
}
