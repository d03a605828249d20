package aws.sdk.kotlin.services.appsync.serde

import aws.sdk.kotlin.services.appsync.model.PutGraphqlApiEnvironmentVariablesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * When environmentVariables is null the key is omitted and the body is {}. An empty map gives
 * "environmentVariables":{}.
 */
internal fun serializePutGraphqlApiEnvironmentVariablesOperationBody(context: ExecutionContext, input: PutGraphqlApiEnvironmentVariablesRequest): ByteArray {
    val serializer = JsonSerializer()

    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                // Entries are written in the map's own iteration order.
                input.environmentVariables.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
