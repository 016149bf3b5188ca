package app.background

/** BackgroundTask reads the core under this name. */
typealias ModuleCore = OriginMobileCore
