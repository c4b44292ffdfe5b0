/*
 * Read view of a protobuf-lite message holding a list of Firestore Value entries.
 */
package firestore.grpc;

import com.google.firestore.v1.Value;

import java.util.List;

public interface ValueListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

  List<Value> getValuesList();
}
