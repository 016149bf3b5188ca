package v4

/** The app's colours as the compiled-form screens read them (packed values). */
object a_2 {
    @JvmField val g = PrimaryColor.value.toLong()
    @JvmField val k = AccentColor.value.toLong()
}
