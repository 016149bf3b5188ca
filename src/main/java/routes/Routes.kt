package routes

/** The image picker, registered in the navigation graph as ImageGridRoute. */
typealias ImagePickerRoute = nav.ImageGridRoute

typealias ImageSelectRoute = nav.ImageGridRoute
