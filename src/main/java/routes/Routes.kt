package routes

import nav.ImageGridRoute

/** The image picker, registered in the graph as ImageGridRoute. */
typealias ImagePickerRoute = ImageGridRoute

typealias ImageSelectRoute = ImageGridRoute
