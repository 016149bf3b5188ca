// Stand-in for Firebase's user agent source (not served).
package platforminfo

interface UserAgentSource
