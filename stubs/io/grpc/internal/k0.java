// Stand-in for gRPC's connection client transport under a shortened name: its log id.
package io.grpc.internal;

public class k0 implements V_2 {
    private final LogId id;

    public k0(long id) {
        this.id = new LogId(id);
    }

    @Override
    public LogId d() {
        return id;
    }

    @Override
    public Object getAttributes() {
        return io.grpc.Attributes.EMPTY;
    }

    /** c: the id. */
    public static final class LogId {
        public final long c;

        public LogId(long id) {
            this.c = id;
        }

        @Override
        public String toString() {
            return "transport<" + c + ">";
        }
    }
}
