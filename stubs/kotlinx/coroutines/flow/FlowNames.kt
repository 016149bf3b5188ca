// Shortened names of kotlinx.coroutines' flow types, handed on to the real ones.
package kotlinx.coroutines.flow

typealias i_2<T> = FlowCollector<T>
