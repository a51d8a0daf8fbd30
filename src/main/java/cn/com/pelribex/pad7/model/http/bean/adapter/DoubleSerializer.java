package cn.com.pelribex.pad7.model.http.bean.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DoubleSerializer implements JsonSerializer<Double> {

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext
            context) {
        // new BigDecimal(double) keeps the exact binary value, so 0.5 stays 0.5 but 0.1 becomes a
        // long expansion; NaN or infinity throws NumberFormatException.
        return new JsonPrimitive(new BigDecimal(src));
    }
}
