// Stand-in for kotlinx.serialization's descriptor kind (renamed here): hands on to the served SerialKind.
package app.kinds

typealias DescriptorKind = kotlinx.serialization.descriptors.SerialKind
