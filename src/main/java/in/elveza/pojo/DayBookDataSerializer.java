/*
 * Jackson deserializer tied to DayBookData by @JsonDeserialize. It passes the parser straight to
 * DayBookData.parseJSON and returns that result.
 */
package in.elveza.pojo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class DayBookDataSerializer extends JsonDeserializer<DayBookData> {
    @Override
    public DayBookData deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        return DayBookData.parseJSON(jp);
    }
}
