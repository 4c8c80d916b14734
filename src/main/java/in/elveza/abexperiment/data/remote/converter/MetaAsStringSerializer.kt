package `in`.elveza.abexperiment.data.remote.converter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull

// Reads "meta" as the raw JSON text of its element, whatever its shape
internal object MetaAsStringSerializer : KSerializer<String?> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): String? {
        // Only a JSON decoder can hand back the raw element; any other decoder yields null.
        val jsonDecoder = decoder as? JsonDecoder
        // {"a":1} becomes the text {"a":1}, and a JSON string keeps its surrounding quotes.
        return jsonDecoder?.decodeJsonElement()?.takeIf { it !is JsonNull }?.toString()
    }

    override fun serialize(encoder: Encoder, value: String?) {
        // Meta is never written
    }
}
