// Stand-in for a gRPC transport entry under a shortened name.
package io.grpc;

public final class C_2 {
}
