/*
 * Marker interface adding no members to protobuf's MessageLiteOrBuilder contract.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AllowedPiiOrBuilder extends MessageLiteOrBuilder {}
