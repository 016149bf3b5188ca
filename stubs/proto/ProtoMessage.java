// Stand-in for the PolyGamma SDK's proto message type (not served): written to and merged from the wire.
package proto;

import wire.ProtoReader;

public interface ProtoMessage {
    void writeTo(ProtoWriter writer);

    ProtoMessage mergeFrom(ProtoReader reader);
}
